/*
 * Fills a spinner with product names and shows a placeholder in the closed spinner until the list
 * is first opened. The constructor moves the real first product into firstElement and puts the
 * placeholder in slot 0 of the list it shares with ArrayAdapter. The first drop-down render puts
 * the real product back and clears isFirstTime. getView and getDropDownView both build their rows
 * through getCustomView.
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
import zalsano.com.mvp.network.model.Products

class ProductAdapter(
    context: Context,
    textViewResourceId: Int,
    objects: ArrayList<Products>,
    defaultText: Products, isFirstTime: Boolean
) :
    ArrayAdapter<Products>(context, textViewResourceId, objects) {
    /**
     * Holds the product that setDefaultText moved out of slot 0; init sets it, so it exists before
     * any view is requested.
     */
    internal lateinit var firstElement: Products
    internal var context: Context = context
    internal var objects: ArrayList<Products> = objects
    internal var isFirstTime: Boolean = isFirstTime

    init {
        Log.e("", "======objects==size=" + objects.size)
        setDefaultText(defaultText)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Example: the list [A, B] with placeholder D becomes [D, B]; the first drop-down call
        // restores [A, B], and later calls skip this step.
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
     * The list must not be empty, because index 0 is both read and overwritten here.
     */
    fun setDefaultText(defaultText: Products) {
        this.firstElement = objects[0]
        objects[0] = defaultText
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {

        // Inflating the layout for the custom Spinner

        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.spinner_row, parent, false)

        // Declaring and Typecasting the textview in the inflated layout

        val tvName = layout
            .findViewById(R.id.spinner_text) as TextView

        // Setting the text using the array
        try {

            // If product_name is null, the !! throws; the catch prints the trace and the row keeps
            // the layout's own text.
            tvName.text = objects.get(position).product_name!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return layout
    }

}
