/*
 * Backs a spinner of product category names, keeping a placeholder category in slot 0 while the
 * spinner is closed. On construction, setDefaultText saves the real first category and writes the
 * placeholder over it in the list shared with ArrayAdapter. If isFirstTime was passed as true, the
 * first getDropDownView call restores the saved category, so the opened list shows real entries.
 * If it was passed as false, the placeholder stays in slot 0.
 */
package zalsano.com.mvp.ui.other

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import zalsano.com.R
import zalsano.com.mvp.network.model.ProductCategory

class ProductCategoryAdapter(
    context: Context,
    textViewResourceId: Int,
    objects: ArrayList<ProductCategory>,
    defaultText: ProductCategory, isFirstTime: Boolean
) :
    ArrayAdapter<ProductCategory>(context, textViewResourceId, objects) {
    /**
     * Stores the category that the placeholder replaced, so it can be written back into slot 0
     * later.
     */
    internal lateinit var firstElement: ProductCategory
    internal var context: Context = context
    internal var objects: ArrayList<ProductCategory> = objects
    internal var isFirstTime: Boolean = isFirstTime

    init {
        Log.e("", "======objects==size=" + objects.size)
        setDefaultText(defaultText)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The check runs only on the first drop-down render; after that the flag is false and slot
        // 0 keeps whatever it holds.
        if (isFirstTime) {
            objects[0] = firstElement
            isFirstTime = false
        }
        return getCustomView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        notifyDataSetChanged()
        return getCustomView(position, convertView, parent)
    }

    /**
     * This needs at least one element, because an empty list makes objects[0] throw
     * IndexOutOfBoundsException.
     */
    fun setDefaultText(defaultText: ProductCategory) {
        this.firstElement = objects[0]
        objects[0] = defaultText
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Inflating the layout for the custom Spinner

        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new row is inflated on every call and convertView is not reused.
        val layout = inflater.inflate(R.layout.spinner_row, parent, false)

        // Declaring and Typecasting the textview in the inflated layout

        val tvName = layout
            .findViewById(R.id.spinner_text) as TextView

        // Setting the text using the array
        try {

            // A null product_category_name makes the !! throw; the catch prints the trace and the
            // row is returned with its default text.
            tvName.text = objects.get(position).product_category_name!!.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return layout
    }

}
