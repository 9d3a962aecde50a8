/*
 * Binds a list of Offer objects to rows inflated from list_offer in a RecyclerView. The fragment
 * creates it with the host activity and the list the presenter delivered. The activity is used
 * only as Picasso's context. Each row shows the offer image, start date, short description and
 * nick name, and the row count is the list size.
 */
package zalsano.com.mvp.ui.offer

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

class OfferAdapter(private  val activity: Activity, private val arrayList: ArrayList<Offer>) : RecyclerView.Adapter<OfferAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_offer, parent, false)
        return  MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // Picasso shows the loading drawable while fetching and when the fetch fails; only an
            // exception thrown while building the request falls back to user_icon.
            Picasso.with(activity).load(arrayList[position].offer_image).error(R.drawable.loading).placeholder(R.drawable.loading).into(holder.image)
        } catch (e: Exception) {
            Picasso.with(activity).load(R.drawable.user_icon).error(R.drawable.user_icon).placeholder(R.drawable.user_icon).into(holder.image)
            e.printStackTrace()
        }
        try {
            // Each text is set in its own try block, so a failure on one field still lets the rest
            // of the row bind.
            holder.date.text = "" + arrayList[position].rrk_offer_from_date.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            holder.desc.text = "" + arrayList[position].rrk_offer_short_descriptions.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            holder.mview.text = "" + arrayList[position].rrk_offer_nick_name.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    override fun getItemCount(): Int {
        return arrayList.size

    }

    /**
     * The four views are looked up once per inflated row and reused on every rebind; each id must
     * exist in list_offer, or the cast fails at creation.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var date: TextView
         var  desc:TextView
        var image:ImageView
        var  mview: TextView
        init {
            date = itemView.findViewById(R.id.listmeeting_date_tv) as TextView
            desc = itemView.findViewById(R.id.listmeeting_description_tv) as TextView
            image = itemView.findViewById(R.id.listmeeting_image_iv) as ImageView
            mview = itemView.findViewById(R.id.listmeeting_name_tv) as TextView
        }

    }
}
