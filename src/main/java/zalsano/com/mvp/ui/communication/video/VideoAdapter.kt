/*
 * Binds each Video to a list_video row in a RecyclerView, with a Picasso thumbnail, title,
 * description and formatted date. The isVideo flag decides how a row opens its link. When it is
 * true, tapping the thumbnail opens the link; when false, a visible download icon does. In both
 * cases the link is checked with URLUtil.isValidUrl and, if valid, opened with an ACTION_VIEW
 * intent started from the given activity. A toast appears when the link is invalid or no app can
 * handle it.
 */
package zalsano.com.mvp.ui.communication.video

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.ArrayList

import zalsano.com.R
import zalsano.com.mvp.network.model.Video

class VideoAdapter(private val activity: Activity, private val arrayList: ArrayList<Video>, private val isVideo: Boolean) : RecyclerView.Adapter<VideoAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_video, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        try {
            // Picasso itself swaps in the loading drawable on a failed load. The catch below only
            // runs if a call here throws at once, and then it loads user_icon instead.
            Picasso.with(activity).load(arrayList[position].communication_actual_image).error(R.drawable.loading).placeholder(R.drawable.loading).into(holder.image)
        } catch (e: Exception) {
            Picasso.with(activity).load(R.drawable.user_icon).error(R.drawable.user_icon).placeholder(R.drawable.user_icon).into(holder.image)
            e.printStackTrace()
        }


        try {
            // Each field has its own try so that one null value skips only that label. A skipped
            // label keeps whatever text the recycled holder showed for an earlier item.
            holder.name!!.text = "" + arrayList[position].communication_title!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            holder.description!!.text = "" + arrayList[position].communication_description!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            holder.date!!.text = "" + arrayList[position].communication_date_format!!.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {

            // Visibility is set in both branches because holders are recycled between rows of
            // either kind. In video mode the icon is hidden and only the thumbnail responds to
            // taps.
            if (isVideo) {
                holder.imageDownload!!.visibility = View.GONE
                holder.image!!.setOnClickListener {
                    try {
                        // A null link becomes the text "null" through toString(), which isValidUrl
                        // rejects, so the toast is shown.
                        if (!URLUtil.isValidUrl(arrayList[position].communication_link.toString())) {
                            Toast.makeText(activity, " This is not a valid link", Toast.LENGTH_LONG).show()
                        } else {
                            val myIntent = Intent(Intent.ACTION_VIEW)
                            myIntent.data = Uri.parse(arrayList[position].communication_link.toString())
                            activity.startActivity(myIntent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                holder.imageDownload!!.visibility = View.VISIBLE
                holder.imageDownload!!.setOnClickListener {
                    try {
                        if (!URLUtil.isValidUrl(arrayList[position].communication_link.toString())) {
                            Toast.makeText(activity, " This is not a valid link", Toast.LENGTH_LONG).show()
                        } else {
                            val myIntent = Intent(Intent.ACTION_VIEW)
                            myIntent.data = Uri.parse(arrayList[position].communication_link.toString())
                            activity.startActivity(myIntent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Finds the row's views once per holder so that binding does not search the layout again. The
     * casts throw if any id is absent from list_video.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView? = itemView.findViewById(R.id.video_image_iv) as ImageView
        var name: TextView? = itemView.findViewById(R.id.video_name_tv) as TextView
        var description: TextView? = itemView.findViewById(R.id.video_desc_tv) as TextView
        var date: TextView? = itemView.findViewById(R.id.video_date_tv) as TextView
        var imageDownload: ImageView? = itemView.findViewById(R.id.video_download_iv) as ImageView

    }
}
