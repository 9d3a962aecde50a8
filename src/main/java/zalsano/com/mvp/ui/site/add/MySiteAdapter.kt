/*
 * Binds a list of site records to rows inflated from list_mysite, filling five text views per row.
 * The view holder looks up those views once when the row is created, and onBindViewHolder then
 * writes the record at the given position into them. Each text view is filled inside its own try
 * block, so a failure in one field is printed and the others are still filled. The adapter keeps
 * the list it is given and never changes it.
 */
package zalsano.com.mvp.ui.site.add

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import zalsano.com.R

class MySiteAdapter(private val arrayList: ArrayList<MySite>) : RecyclerView.Adapter<MySiteAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_mysite, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Every field is read by index from the same list, so each row shows one record only.
     */
    override fun onBindViewHolder(holder: MySiteAdapter.MyViewHolder, position: Int) {

        try {
            // The first text view shows the creation value, then the type name on the line below.
            holder.userName.text = arrayList[position].site_created + "\n" + arrayList[position].site_type_name
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.totalClaim.text = arrayList[position].site_user_name + "\n" + arrayList[position].site_user_mobile
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            // The two address lines are joined with nothing between them, so "12 Main" and "Block
            // B" show as "12 MainBlock B". The city name follows on a new line.
            holder.accepted.text = arrayList[position].site_address_line1 + arrayList[position].site_address_line2 + "\n" + arrayList[position].site_city_name
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.area.text = arrayList[position].site_area
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Matching ignores case, but only "0" and "1" are checked, so any other value, such as
            // "2", falls through to the rejected branch.
            if (arrayList[position].site_status.equals("0", ignoreCase = true)) {
                holder.viewClaim.setBackgroundResource(R.drawable.pending)
                holder.viewClaim.text = "Pending"
            } else if (arrayList[position].site_status.equals("1", ignoreCase = true)) {
                holder.viewClaim.setBackgroundResource(R.drawable.stats_active)
                holder.viewClaim.text = "Approved"
            } else {
                holder.viewClaim.text = "Rejected"
                holder.viewClaim.setBackgroundResource(R.drawable.reject)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * It is an inner class, so each holder keeps a reference to its adapter.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        internal var userName: TextView = itemView.findViewById<View>(R.id.list_account_username_tv) as TextView
        internal var totalClaim: TextView = itemView.findViewById<View>(R.id.list_account_totalclaimed_tv) as TextView
        internal var accepted: TextView = itemView.findViewById<View>(R.id.list_account_accepted_tv) as TextView
        internal var viewClaim: TextView = itemView.findViewById<View>(R.id.list_account_viewclaim_tv) as TextView
        internal var area: TextView = itemView.findViewById<View>(R.id.list_account_approxmate_tv) as TextView

    }
}
