/*
 * Shows one catalogue entry from string arguments: the name in the toolbar and a text view, a
 * location, an image loaded by Picasso, and an HTML description. A download button opens pdf_url
 * with an ACTION_VIEW intent. Most arguments are read inside their own try, so a missing key only
 * leaves that field at its "" default. "name" is read first without a try, so the fragment needs
 * it.
 */
package zalsano.com.mvp.ui.catalogue.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.squareup.picasso.Picasso

import zalsano.com.R
import zalsano.com.mvp.ui.base.BaseFragment

class CatalogueDetailsFragment : BaseFragment(){

    /**
     * Each of these keeps "" when its argument is missing, because the !! on a null getString
     * result throws and the empty catch swallows it.
     */
    internal var image = ""
    internal var desc = ""
    internal var pdf_url = ""
    internal var name = ""

    /**
     * Set from the container in onCreateView, so the fragment must be inflated into a non-null
     * container.
     */
    override lateinit var context: Context

    internal lateinit var ename: TextView
    internal lateinit var location: TextView
    internal lateinit var heading: TextView
    internal lateinit var sdate: TextView
    internal lateinit var edate: TextView
    internal lateinit var download: Button
    internal lateinit var heading_image: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        context = container!!.context
        val rootview = inflater.inflate(R.layout.fragment_catalogue_details, container, false)
        // Unlike the later reads, this one is outside any try: missing arguments or a missing
        // "name" key crashes view creation.
        val title = arguments!!.getString("name")!!
        setToolBar(title)
        // Must run before the argument reads below, because they write to views that initViews
        // binds.
        initViews(rootview)
        try {
            image = arguments!!.getString("image")!! }
        catch (e: Exception) {}

        try {
            desc = arguments!!.getString("desc")!! }
        catch (e: Exception) {}

        try {
            pdf_url = arguments!!.getString("pdf_url")!! }
        catch (e: Exception) {}

        try {
            name = arguments!!.getString("name")!! }
        catch (e: Exception) {}
        try {
            // There is no !! here, so a missing key passes null to setText rather than throwing.
            location.text = arguments!!.getString("location") }
        catch (e: Exception) {}

        try {
            Picasso.with(context).load(image).error(R.drawable.loading).placeholder(R.drawable.loading).into(heading_image)
        } catch (e: Exception) {
            // If the first load throws, the drawable alone is loaded instead. If that throws too,
            // the view is returned early, and the description and name are never set.
            try {
                Picasso.with(context).load(R.drawable.loading).error(R.drawable.loading).placeholder(R.drawable.loading).into(heading_image)
                e.printStackTrace()
            } catch (ex: Exception) {
                ex.printStackTrace()
                return rootview
            }

        }

        try {
            // Html.fromHtml renders the markup in desc as styled text instead of showing raw tags.
            heading.text = Html.fromHtml(desc)
            ename.text = name
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rootview
    }


    /**
     * Binds the views and opens the PDF link on download.
     */
    private fun initViews(rootView: View) {
        sdate = rootView.findViewById(R.id.meeting_dashboard_sdate_tv) as TextView
        edate = rootView.findViewById(R.id.meeting_dashboard_edate_tv) as TextView
        location = rootView.findViewById(R.id.meeting_dashboard_localtion_tv) as TextView
        ename = rootView.findViewById(R.id.meeting_dashboard_name_tv) as TextView
        heading = rootView.findViewById(R.id.meeting_dashboard_heading_text_tv) as TextView
        heading_image = rootView.findViewById(R.id.meeting_dashboard_heading_image_iv) as ImageView
        download = rootView.findViewById(R.id.catalogue_details_download_btn) as Button
        download.setOnClickListener(
                object : View.OnClickListener {

                    override fun onClick(view: View) {

                        try {
                            try {
                                // The URL is checked before any intent is built, so malformed
                                // values only show the toast.
                                if (URLUtil.isValidUrl(pdf_url)) {
                                    val intent = Intent(Intent.ACTION_VIEW)
                                    intent.data = Uri.parse(pdf_url)
                                    activity!!.startActivity(intent)
                                } else {
                                    Toast.makeText(activity, " PDS Not Available ", Toast.LENGTH_LONG).show()
                                }
                            } catch (e: ActivityNotFoundException) {
                                Toast.makeText(activity, " PDS Not Available ", Toast.LENGTH_LONG).show()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                })
    }


}
