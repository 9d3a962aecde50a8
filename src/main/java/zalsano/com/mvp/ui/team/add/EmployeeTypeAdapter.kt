/*
 * Adapts a list of TeamTypeList items for a spinner and shows each item's group_name. The
 * constructor swaps a placeholder into slot 0 and keeps the real first item aside. The real item
 * is put back the first time the drop-down opens, so the closed spinner shows the placeholder
 * until then. Both getView and getDropDownView render through getCustomView, which inflates a new
 * spinner_row each time.
 */
package zalsano.com.mvp.ui.team.add

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import zalsano.com.R
import zalsano.com.mvp.network.model.TeamTypeList

class EmployeeTypeAdapter(internal var context: Context, textViewResourceId: Int,
                          internal var objects: ArrayList<TeamTypeList>, defaultText: TeamTypeList, internal var isFirstTime: Boolean) : ArrayAdapter<TeamTypeList>(context, textViewResourceId, objects) {
    internal lateinit var firstElement: TeamTypeList
    init {
        Log.e("","======objects==size="+objects.size)
        setDefaultText(defaultText)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        // For example, [A,B] with placeholder D is stored as [D,B]. The first drop-down opening
        // turns it back into [A,B], so position 0 then maps to A.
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
     * This needs a non-empty list, otherwise the init call throws an IndexOutOfBoundsException. It
     * changes the caller's list in place.
     */
    fun setDefaultText(defaultText: TeamTypeList) {
        firstElement = objects[0]
        objects.set(0, defaultText)
    }

    fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {


        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val row = inflater.inflate(R.layout.spinner_row, parent, false)
        val tv = row.findViewById<View>(R.id.spinner_text) as TextView
        try {


            // If group_name is null, the !! throws, the catch handles it, and the row keeps the
            // layout's default text.
            val groupName = this.objects!!.get(position).group_name!!
            tv.text = groupName

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return row
    }


}
