/*
 * Shows Products category names in a spinner, with a placeholder item until the drop-down is first
 * opened. The constructor moves objects[0] into firstElement and writes defaultText in its place.
 * The first getDropDownView call puts the real item back. objects must hold at least one item, or
 * the constructor throws IndexOutOfBoundsException. The swap writes into the list the caller
 * passed in, so the caller sees it too.
 */
package zalsano.com.mvp.ui.catalogue

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import zalsano.com.R
import zalsano.com.mvp.network.model.Products

class ProductCategoryAdapter(context: Context, textViewResourceId: Int, internal var objects: ArrayList<Products>, defaultText: Products, internal var isFirstTime: Boolean) : ArrayAdapter<Products>(context, textViewResourceId, objects) {
    internal var context = context
    internal lateinit var firstElement: Products


    init {

        Log.e("", "======objects==size=" + objects.size)
        setDefaultText(defaultText)
    }

    /**
     * The restore runs only while isFirstTime is true. If isFirstTime is passed as false, index 0
     * shows defaultText for good and firstElement is never shown.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Restore the real first item once the list is opened
        if (isFirstTime) {
            objects[0] = firstElement
            isFirstTime = false
        }
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        this.notifyDataSetChanged()
        return getCustomView(position, convertView, parent)
    }

    // Keeps the first item aside and shows the default text in its place
    fun setDefaultText(defaultText: Products) {
        this.firstElement = objects[0]
        objects[0] = defaultText
    }

    /**
     * convertView is ignored, so a new spinner_row is inflated on every call. A null category name
     * throws on !!, and the catch leaves the label with its layout default.
     */
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row = inflater.inflate(
                R.layout.spinner_row, parent, false)
        val label = row.findViewById(R.id.spinner_text) as TextView


        try {
            label.text = objects[position].product_category_name!!.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }


        return row
    }
}
