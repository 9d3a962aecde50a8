/*
 * Spinner adapter over a list of Banks that shows a placeholder entry in slot 0 until the
 * drop-down is first opened. The constructor saves the real first entry in firstElement and puts
 * the placeholder in its place. getDropDownView swaps the real entry back once. Both view methods
 * build their rows through getCustomView.
 */
package zalsano.com.mvp.ui.profile.bank_details

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import zalsano.com.R
import zalsano.com.mvp.network.model.Banks

class BankAdapter(context: Context, textViewResourceId: Int, objects: ArrayList<Banks>, defaultText: Banks, isFirstTime: Boolean) : ArrayAdapter<Banks>(context, textViewResourceId, objects) {
    internal var context: Context
    internal var objects: ArrayList<Banks>
    /**
     * Holds the entry that setDefaultText moved out of slot 0. It is set during init, so it is
     * always initialised before any view method reads it.
     */
    internal lateinit var firstElement: Banks
    internal var isFirstTime: Boolean

    init {

        this.context = context
        this.objects = objects
        this.isFirstTime = isFirstTime
        Log.e("", "======objects==size=" + objects.size)
        setDefaultText(defaultText)

    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // The real first element is restored once the drop-down is opened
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
     * Needs a non-empty list, because index 0 is both read and written. Example: [A, B, C] with
     * placeholder D becomes [D, B, C] with firstElement A, and the first drop-down open turns it
     * back into [A, B, C].
     */
    fun setDefaultText(defaultText: Banks) {
        firstElement = objects[0]
        objects[0] = defaultText
    }

    /**
     * Inflates a new spinner_row on every call and never reuses convertView. If the entry at that
     * position or its bank_name is null, the exception is caught and the label keeps the text from
     * the layout.
     */
    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row = inflater.inflate(R.layout.spinner_row, parent, false)
        val label = row.findViewById(R.id.spinner_text) as TextView
        try {
            val file = objects[position]?.bank_name!!
            label.text = file.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return row
    }
}
