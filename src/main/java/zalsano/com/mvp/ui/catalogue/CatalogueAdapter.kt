/*
 * Binds a list of Catalogue entries into RecyclerView rows inflated from list_catalogue, one row
 * per list element. Each bind loads the product image with Picasso from the site's
 * uploads/products path, then fills the name and category text views. Each of the three steps runs
 * in its own try block, so a failure in one is only logged and the remaining steps still run.
 */
package zalsano.com.mvp.ui.catalogue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import zalsano.com.R
import zalsano.com.mvp.network.Constant

/**
 * The list is held by reference, so the adapter shows whatever the caller's list holds when rows
 * are bound.
 */
class CatalogueAdapter(private val activity: FragmentActivity?, private val arrayList: ArrayList<Catalogue>) : RecyclerView.Adapter<CatalogueAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_catalogue, parent, false)

        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        try {
            // If product_image is null, Kotlin string joining puts the text "null" at the end of
            // the URL. The loading drawable is shown while loading and when the load fails.
            Picasso.with(activity)
                    .load(Constant.website_url+"/uploads/products/"+arrayList[position].product_image)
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
            // A null product_name throws at !!. The catch logs it, and the text view keeps
            // whatever text it already had.
            holder.name!!.text = "" + arrayList[position].product_name!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.category!!.text = "" + arrayList[position].product_category_name!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * There is one row per list element, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The three views are looked up once when the holder is created, not on every bind. The casts
     * throw if an id is missing or belongs to another view type.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById<View>(R.id.imageView) as ImageView
        var name: TextView? = itemView.findViewById<View>(R.id.liststore_name_tv) as TextView
        var category: TextView? = itemView.findViewById<View>(R.id.liststore_category_tv) as TextView

    }
}
