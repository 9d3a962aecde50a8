/*
 * Shows Gift records in a RecyclerView, one list_gift row each, with the gift image, name and
 * value. The adapter displays the list it was given rather than a copy, so addGiftToList also
 * changes the caller's list. Binding runs the image, name and points steps in separate try blocks,
 * so a failure in one step still lets the others run.
 */
package zalsano.com.mvp.ui.gift

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.ArrayList

import zalsano.com.R

class GiftListAdapter(private val activity: Activity, private val arrayList: ArrayList<Gift>) :
        RecyclerView.Adapter<GiftListAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftListAdapter.MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_gift, parent, false)

        return MyViewHolder(view)
    }

    /**
     * Replaces the current items, so a reload does not repeat them, then redraws every row.
     */
    internal fun addGiftToList(gift: ArrayList<Gift>){
        arrayList.clear()
        arrayList.addAll(gift)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GiftListAdapter.MyViewHolder, position: Int) {
        try {
            // Shows the loading drawable while gift_image_full is fetched and again if that load
            // fails. The catch handles only exceptions thrown while the request is being set up,
            // and it falls back to user_icon.
            Picasso.with(activity)
                    .load(arrayList.get(position).gift_image_full)
                    .error(R.drawable.loading)
                    .placeholder(R.drawable.loading)
                    .into(holder.image)
        } catch (e: Exception) {
            Picasso.with(activity)
                    .load(R.drawable.user_icon)
                    .error(R.drawable.user_icon)
                    .placeholder(R.drawable.user_icon)
                    .into(holder.image)
            e.printStackTrace()
        }
        try {
            holder.name!!.setText("" + arrayList.get(position).gift_name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // A null gift_value fails the !! and the exception is caught. The points text then
            // stays as it was, which in a recycled row is an earlier gift's value.
            holder.totalpoints!!.setText("" + arrayList.get(position).gift_value!!.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun getItemCount(): Int {
        return arrayList.size
    }


    /**
     * Looks up the row's views once, when the row is inflated, so binding does not search the
     * layout again. A cast throws if list_gift lacks one of these ids.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView?
        var name: TextView?
        var totalpoints: TextView?
        var nameBtn: TextView?
        var balancePoint: TextView?

        init {

            image = itemView.findViewById<View>(R.id.imageView) as ImageView
            name = itemView.findViewById<View>(R.id.liststore_name_tv) as TextView
            totalpoints = itemView.findViewById<View>(R.id.liststore_totalpoints_tv) as TextView
            nameBtn = itemView.findViewById<View>(R.id.liststore_name_btn) as TextView
            balancePoint = itemView.findViewById<View>(R.id.balance_point) as TextView
        }
    }

}
