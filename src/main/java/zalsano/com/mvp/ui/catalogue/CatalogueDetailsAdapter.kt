/*
 * Binds Catalogue entries into list_catalogue_details rows, each showing the product image and
 * four labelled text lines. Image loading follows the same Picasso path and loading-drawable
 * fallback as CatalogueAdapter. Three of the labelled lines take their value from product_name,
 * and the MRP line takes product_description. Each line is set in its own try block, so one null
 * field does not stop the rest.
 */
package zalsano.com.mvp.ui.catalogue

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import zalsano.com.R
import zalsano.com.mvp.network.Constant

/**
 * Unlike CatalogueAdapter, activity is a non-null Activity here, so Picasso is always given a
 * context.
 */
class CatalogueDetailsAdapter(private val activity: Activity, private val arrayList: ArrayList<Catalogue>) : RecyclerView.Adapter<CatalogueDetailsAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_catalogue_details, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        try {
            Picasso.with(activity)
                    .load(Constant.website_url + "/uploads/products/" + arrayList[position].product_image)
                    .error(R.drawable.loading)
                    .placeholder(R.drawable.loading)
                    .into(holder.image)
        } catch (e: Exception) {
            // Fall back to the placeholder image if the product image cannot be loaded
            Picasso.with(activity)
                    .load(R.drawable.loading)
                    .error(R.drawable.loading)
                    .placeholder(R.drawable.loading)
                    .into(holder.image)
            e.printStackTrace()
        }

        try {
            // Each label is a fixed prefix joined to the field text; for example, a product_name
            // of "X1" gives "Application :- X1". A null field throws at !! and leaves that line
            // unchanged.
            holder.name!!.text = "Application :- " + arrayList[position].product_name!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.name1!!.text = "JK Part No :- " + arrayList[position].product_name!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.name2!!.text =  "Type :- " +arrayList[position].product_name!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // For a product_description of "250", this line reads "MRP :- 250".
            holder.name3!!.text = "MRP :- " + arrayList[position].product_description!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The row count follows the list size at the moment RecyclerView asks.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These views are declared without initialisers and assigned in init, so each is found
         * once per holder.
         */
        var image: ImageView
        var name: TextView?
        var name1: TextView?
        var name2: TextView?
        var name3: TextView?

        init {
            image = itemView.findViewById<View>(R.id.imageView) as ImageView
            name = itemView.findViewById<View>(R.id.liststore_name_tv) as TextView
            name1 = itemView.findViewById<View>(R.id.liststore_name1_tv) as TextView
            name2 = itemView.findViewById<View>(R.id.liststore_name2_tv) as TextView
            name3 = itemView.findViewById<View>(R.id.liststore_name3_tv) as TextView
        }
    }
}
