/*
 * Backs a site-type spinner whose closed state shows a placeholder item instead of the first real
 * entry. The constructor swaps the placeholder into slot 0 of the caller's list, and the first
 * drop-down request puts the real entry back, so the list is changed in place.
 */
package zalsano.com.mvp.ui.site

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import zalsano.com.R
import zalsano.com.mvp.network.model.SiteTypeList

class SiteTypeAdapter(
    context: Context,
    textViewResourceId: Int,
    objects: ArrayList<SiteTypeList>,
    defaultText: SiteTypeList,
    isFirstTime: Boolean
) :
    ArrayAdapter<SiteTypeList>(context, textViewResourceId, objects) {
    internal var context: Context
    internal var objects: ArrayList<SiteTypeList>
    internal var isFirstTime: Boolean
    internal lateinit var firstElement: SiteTypeList

    init {
        this.context = context
        this.objects = objects
        this.isFirstTime = isFirstTime
        Log.e("", "======objects==size=" + this.objects.size)
        // Reads objects[0], so an empty list throws IndexOutOfBoundsException while the adapter is
        // built.
        setDefaultText(defaultText)
    }


    override fun getDropDownView(position: Int, convertView: View?, parent: android.view.ViewGroup): android.view.View {
        // Runs once: after the swap back, later drop-down and closed views show the real first
        // item.
        if (isFirstTime) {
            objects.set(0, firstElement)
            isFirstTime = false
        }
        return getCustomView(position, convertView, parent)
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: android.view.ViewGroup
    ): android.view.View {
        notifyDataSetChanged()
        return getCustomView(position, convertView, parent)
    }

    // Shows the placeholder in the first slot and keeps the real first item until the drop-down opens
    fun setDefaultText(defaultText: SiteTypeList) {
        firstElement = objects.get(0)
        objects.set(0, defaultText)
    }

    fun getCustomView(position: Int, convertView: View?, parent: android.view.ViewGroup): android.view.View {
        var row: View
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row is inflated on every call; convertView is never reused.
        row = inflater.inflate(R.layout.spinner_row, parent, false)
        var spinnerText = row.findViewById(R.id.spinner_text) as TextView
        try {
            // A null site_type_name throws at !!, the exception is caught, and the row keeps the
            // layout's default text.
            spinnerText.setText(objects.get(position).site_type_name!!.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return row
    }

}
