/*
 * Shows one offer's details from values passed in the fragment's arguments bundle. onCreateView
 * inflates the layout, sets the toolbar title and binds the views through initViews. It then
 * copies the image URL, description, dates and name into fields and text views. Picasso loads the
 * header image, and the loading drawable stands in as the placeholder, the error image and the
 * fallback.
 */
package zalsano.com.mvp.ui.offer.details

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import zalsano.com.R
import zalsano.com.mvp.ui.base.BaseFragment

class OfferDetailsFragment : BaseFragment() {

    override lateinit var context: Context

    internal lateinit var sdate: TextView
    internal lateinit var edate: TextView
    internal lateinit var location: TextView
    internal lateinit var ename: TextView
    internal lateinit var heading: TextView
    internal lateinit var heading_image: ImageView
    internal var image: String  = ""
    internal var desc: String  = ""
    internal var to_date: String = ""
    internal var from_date: String = ""
    internal var name: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The !! throws NullPointerException when the fragment is created without a parent
        // container.
        context = container!!.context

        val rootView = inflater.inflate(R.layout.fragment_offer_details, container, false)
        setToolBar("Offers & Promotion")

        // This must run before the arguments are read, since the text views it assigns are
        // lateinit.
        initViews(rootView)


        try {
            // Each !! throws when its key is absent. The outer catch then skips every later
            // assignment, so a missing "desc" leaves the location, heading, dates and name unset.
            image = arguments!!.getString("image")!!
            desc = arguments!!.getString("desc")!!
            to_date = arguments!!.getString("to_date")!!
            from_date = arguments!!.getString("from_date")!!
            name = arguments!!.getString("name")!!

            // No !! is used here, so a missing "location" key does not abort filling the rest of
            // the screen.
            location.text  = arguments!!.getString("location")

            // If building or starting the request throws, the catch loads the loading drawable
            // instead. Download failures are handled by the error drawable.
            try{
                val imageHeading = Picasso.with(context).load(image)
                        .error(R.drawable.loading)
                        .placeholder(R.drawable.loading)
                imageHeading.into(heading_image)
            }catch (exception: Exception){

                val  imageHeading = Picasso.with(context).load(R.drawable.loading)
                        .error(R.drawable.loading)
                        .placeholder(R.drawable.loading)
                imageHeading.into(heading_image)
                exception.printStackTrace()
            }


            // Renders the HTML markup in desc as styled text rather than showing the raw tags.
            heading.text = Html.fromHtml(desc)
            sdate.text = from_date
            edate.text = to_date
            ename.text = name
        } catch (e: Exception) {
            e .printStackTrace()
        }

        return rootView
    }


    private fun initViews(rootView: View) {

            // Each view is looked up by id in the inflated layout and cast to its widget type. The
            // cast throws if the layout's view is a different type.
            sdate = rootView.findViewById<View>(R.id.meeting_dashboard_sdate_tv) as TextView
            edate = rootView.findViewById<View>(R.id.meeting_dashboard_edate_tv) as TextView
            location = rootView.findViewById<View>(R.id.meeting_dashboard_localtion_tv) as TextView
            ename = rootView.findViewById<View>(R.id.meeting_dashboard_name_tv) as TextView
            heading = rootView.findViewById<View>(R.id.meeting_dashboard_heading_text_tv) as TextView
            heading_image= rootView.findViewById<View>(R.id.meeting_dashboard_heading_image_iv) as ImageView


    }
}
