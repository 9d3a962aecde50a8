/*
 * Binds a list of MyTeam entries to rows of the list_myteam layout. The adapter keeps the list it
 * is given and reads it by position on each bind, so getItemCount and onBindViewHolder both follow
 * that same list. Each row fills four text views, and the last is chosen from user_status.
 */
package zalsano.com.mvp.ui.team

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zalsano.com.R

class MyTeamAdapter constructor(private val arrayList: ArrayList<MyTeam>) : RecyclerView.Adapter<MyTeamAdapter.MyViewHolder>(){

    /**
     * Looks up the four text views once per inflated row, so binding does not repeat findViewById.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var userName: TextView
        internal var totalClaim: TextView
        internal var accepted: TextView
        internal var viewClaim: TextView



        init {
            userName = itemView.findViewById<View>(R.id.list_account_username_tv) as TextView
            totalClaim = itemView.findViewById<View>(R.id.list_account_totalclaimed_tv) as TextView
            accepted = itemView.findViewById<View>(R.id.list_account_accepted_tv) as TextView
            viewClaim = itemView.findViewById<View>(R.id.list_account_viewclaim_tv) as TextView

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyTeamAdapter.MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_myteam, parent, false)

        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyTeamAdapter.MyViewHolder, position: Int) {

        // Each field is set in its own try block, so an exception while filling one view is
        // printed and the remaining views still get filled.
        try {
            holder.userName.setText("" + arrayList[position].user_created)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.totalClaim.text = "" + arrayList[position].group_name
        } catch (e: Exception) {
            e.printStackTrace()
        }



        try {
            // First and last name are joined with no space, and the mobile number goes on a second
            // line: first "A", last "B" and mobile "1" show "AB", then "1".
            holder.accepted.text = "" + arrayList[position].user_first_name.toString()+arrayList[position].user_last_name.toString() + "\n" +
                    ""+arrayList[position].user_mobile.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // Status "0" shows Pending and "1" shows Approved; any other value, including empty,
            // falls to Rejected. Every branch sets both text and background, which matters because
            // a recycled holder keeps whatever the previous row set.
            if (arrayList[position].user_status.equals("0", ignoreCase = true)) {
                holder.viewClaim.setBackgroundResource(R.drawable.pending)
                holder.viewClaim.text = "Pending"
            } else if (arrayList[position].user_status.equals("1", ignoreCase = true)) {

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
}
