/*
 * Shows each title with the icon at the same index as one row of a list, inflating the row from
 * list_slider. The row count comes from mTitle alone, so mIcon needs at least as many entries as
 * mTitle.
 */
package zalsano.com.mvp.ui.home.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import zalsano.com.R

class HomeFragmentAdapter(internal var context: Context, internal var mTitle: Array<String>, internal var mIcon: IntArray) : BaseAdapter() {

    override fun getCount(): Int {
        // Starts at 0 so that the adapter reports an empty list if reading the size throws.
        var count = 0
        try {

            count = mTitle.size
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count
    }

    override fun getItem(position: Int): Any {
        return mTitle[position]
    }

    override fun getItemId(position: Int): Long {
        // The row id is just its position, so ids change when the arrays are reordered.
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // The last argument is false because the parent list attaches the returned row itself.
        val rowView = inflater.inflate(R.layout.list_slider, parent, false)
        val titleTextView = rowView.findViewById<View>(R.id.title) as TextView
        val imageView = rowView.findViewById<View>(R.id.icon) as ImageView
        titleTextView.text = mTitle[position]
        // This throws if mIcon is shorter than mTitle, because position ranges over the title
        // count.
        imageView.setImageResource(mIcon[position])
        return rowView
    }
}
