/*
 * Feeds Category records to a Spinner and shows a placeholder item in slot 0 until the drop-down
 * first opens. The constructor saves the real first item in firstElement and writes defaultText
 * into its place in the shared list. The first getDropDownView call puts the real item back and
 * clears isFirstTime. Both the closed view and the drop-down rows come from getCustomView, which
 * shows each category's name.
 */
package zalsano.com.mvp.ui.communication.video

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import java.util.ArrayList

import zalsano.com.R

class CategoryAdapter(
    internal var context: Context,
    textViewResourceId: Int,
    internal var objects: ArrayList<Category>,
    defaultText: Category, internal var isFirstTime: Boolean
) : ArrayAdapter<Category>(context, textViewResourceId, objects) {
    internal lateinit var firstElement: Category

    /**
     * setDefaultText reads index 0, so constructing this with an empty list throws.
     */
    init {
        Log.e("","======objects==size=" + this.objects.size)
        setDefaultText(defaultText)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Put the real first item back once the list is opened
        if (isFirstTime) {
            // ArrayAdapter holds this same list, so the swap changes what every later row shows.
            objects[0] = firstElement
            isFirstTime = false
        }
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        notifyDataSetChanged()
        return getCustomView(position, convertView, parent)
    }

    fun setDefaultText(defaultText: Category) {
        firstElement = objects!![0]
        objects[0] = defaultText
    }

    /**
     * convertView is ignored and a new row is inflated on each call. A null name or bad position
     * is caught, and the label keeps the layout's own text.
     */
    fun getCustomView(position: Int, convertView : View?,  parent : ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row = inflater.inflate(R.layout.spinner_row, parent, false)
        // Inflating the layout for the custom Spinner
        val label = row.findViewById(R.id.spinner_text) as TextView
        try {
            label.text = objects!![position].product_category_name!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return row
    }

}
