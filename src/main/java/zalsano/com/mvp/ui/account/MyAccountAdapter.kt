/*
 * Renders a list of MyAccount records in a RecyclerView, one list_myaccount row per record.
 * onCreateViewHolder inflates a row and MyViewHolder looks up its four TextViews once;
 * onBindViewHolder then fills them from the record at that position, joining fields with newlines
 * and colouring a status badge.
 */
package zalsano.com.mvp.ui.account

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import zalsano.com.R

class MyAccountAdapter(private val arrayList: ArrayList<MyAccount>) :
    RecyclerView.Adapter<MyAccountAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_myaccount, parent, false)
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {


        // Each group of fields is set inside its own try, so an exception in one group is printed
        // and the remaining groups are still bound.
        try {
            holder.userName.text = "${arrayList[position].purchase_type}\n" +
                    "${arrayList[position].purchase_invoice_number}\n" +
                    "${arrayList[position].purchase_invoice_date}\n" +
                    "${arrayList[position].site_codes}"

        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.totalClaim.text = "${arrayList[position].product_name}\n" +
                    "${arrayList[position].purchase_tnx_number}"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.accepted.text = "${arrayList[position].purchase_quantity}\n" +
                    "${arrayList[position].purchase_point}\n" +
                    "${arrayList[position].purchase_approve_remarks}"

        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // Status matching ignores case: "0" shows Pending, "1" shows Approved, and any other
            // value, such as "2", shows Rejected.
            if (arrayList[position].purchase_status.equals("0",true)) {
                holder.viewClaim.setBackgroundResource(R.drawable.pending)
                holder.viewClaim.text = "Pending"
            }
            else if (arrayList[position].purchase_status.equals("1",true)) {
                holder.viewClaim.setBackgroundResource(R.drawable.stats_active)
                holder.viewClaim.text = "Approved"
            }
            else{
                holder.viewClaim.text = "Rejected"
                holder.viewClaim.setBackgroundResource(R.drawable.reject)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The row count follows the list passed at construction, which the adapter holds by
        // reference.
        return arrayList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are resolved once per holder, so rebinding on scroll reuses them.
         */
        internal var userName: TextView = itemView.findViewById(R.id.list_account_username_tv)
        internal var totalClaim: TextView = itemView.findViewById(R.id.list_account_totalclaimed_tv)
        internal var accepted: TextView = itemView.findViewById(R.id.list_account_accepted_tv)
        internal var viewClaim: TextView = itemView.findViewById(R.id.list_account_viewclaim_tv)



    }
}
