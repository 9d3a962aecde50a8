/*
 * Shows four communication categories, a heading and a bottom image, and opens a detail screen for
 * whichever category is tapped. onCreate injects the presenter and SharePref. onCreateView then
 * binds the views, attaches itself to the presenter and asks it to load data with the stored
 * credentials. The presenter answers through onSuccess, which fills the texts and image. The click
 * listeners read the same list by fixed position: 0 brochure, 1 video, 2 audio, 3 presentation.
 */
package zalsano.com.mvp.ui.communication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.model.MainCommunication
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.communication.video.VideoFragment
import zalsano.com.mvp.utils.SharePref

class CommuincationFragment : BaseFragment(), CommunicationContract.View {
    /**
     * This is assigned only in onSuccess. It is empty before data arrives, and the click listeners
     * skip an item it does not hold.
     */
    var mList: ArrayList<MainCommunication> = ArrayList()

    override fun onError(s: String) {


    }
    @Inject
    lateinit var presenter: CommunicationContract.Presenter

    @Inject
    lateinit var sharePref: SharePref

    /**
     * Set from the container in onCreateView and later used by Picasso in onSuccess; reading it
     * before onCreateView throws, since it is lateinit.
     */
    override lateinit var context: Context

    internal lateinit var mHeader: TextView
    internal lateinit var brochure: TextView
    internal lateinit var presentation: TextView
    internal lateinit var video: TextView
    internal lateinit var audio: TextView
    internal lateinit var image: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView, because that method calls the
        // lateinit presenter and sharePref at once.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This needs a non-null container, or it throws; the context is taken from that container
        // rather than from the fragment.
        context = container!!.context
        val view: View = inflater.inflate(R.layout.fragment_communication, container, false)
        // Attaching first matters because the presenter's view is lateinit and its response
        // callback calls into it.
        presenter.attach(this)
        setToolBar("Communication")
        brochure = view.findViewById(R.id.commnuication_brocher_tv) as TextView
        presentation = view.findViewById(R.id.commnuication_presentation_tv) as TextView
        video = view.findViewById(R.id.commnuication_video_tv) as TextView
        audio = view.findViewById(R.id.commnuication_audio_tv) as TextView
        image = view.findViewById(R.id.commnuication_image_iv) as ImageView
        mHeader = view.findViewById(R.id.commnuication_heading_tv) as TextView
        // All views are bound above this line, so a response that fills them in onSuccess finds
        // them set; the request's result arrives later through onSuccess or onError.
        presenter.loadData(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId)

        // All four buttons open VideoFragment with their item's name, header and id, once the list
        // holds that item. Only the video button passes type 1; the others pass 0.
        brochure.setOnClickListener({
            // Each guard checks that the list is long enough for its index; for example, with two
            // items this one passes (2 > 0) but the audio guard (2 <= 2) stops the tap.
            if (mList.size <= 0) return@setOnClickListener
            var mBundle = Bundle()
            mBundle.putInt("type", 0)
            mBundle.putString("actionbar_name", mList.get(0).communication_type_name)
            mBundle.putString("header_text", mList.get(0).header_text)
            mBundle.putString("id", mList.get(0).communication_type_id)
            // All four buttons reuse the same back-stack tag, so only the bundle tells the pushed
            // screens apart.
            changeFragment(VideoFragment(), "CatalogueFragment", mBundle)
        })
        video.setOnClickListener({
            if (mList.size <= 1) return@setOnClickListener
            var mBundle = Bundle()
            mBundle.putInt("type", 1)
            mBundle.putString("actionbar_name", mList.get(1).communication_type_name)
            mBundle.putString("header_text", mList.get(1).header_text)
            mBundle.putString("id", mList.get(1).communication_type_id)
            changeFragment(VideoFragment(), "CatalogueFragment", mBundle)
        })
        audio.setOnClickListener({
            if (mList.size <= 2) return@setOnClickListener
            var mBundle = Bundle()
            mBundle.putInt("type", 0)
            mBundle.putString("actionbar_name", mList.get(2).communication_type_name)
            mBundle.putString("header_text", mList.get(2).header_text)
            mBundle.putString("id", mList.get(2).communication_type_id)
            changeFragment(VideoFragment(), "CatalogueFragment", mBundle)
        })
        presentation.setOnClickListener({
            if (mList.size <= 3) return@setOnClickListener
            var mBundle = Bundle()
            mBundle.putInt("type", 0)
            mBundle.putString("actionbar_name", mList.get(3).communication_type_name)
            mBundle.putString("header_text", mList.get(3).header_text)
            mBundle.putString("id", mList.get(3).communication_type_id)
            changeFragment(VideoFragment(), "CatalogueFragment", mBundle)
        })


        return view
    }

    /**
     * Positions map to buttons as 0 brochure, 1 video, 2 audio, 3 presentation, each labelled as
     * its name, then a newline, then its count.
     */
    override fun onSuccess(header_text: String, list: java.util.ArrayList<zalsano.com.mvp.network.model.MainCommunication>, bottom_image: String) {
        mList = list
        mHeader.setText(header_text)


        // Each button has its own try, so a short list only skips the missing positions: with two
        // items, brochure and video are set and the audio and presentation lookups throw and are
        // printed.
        try {
            brochure.setText(mList.get(0).communication_type_name + "\n" + mList.get(0).communications_count)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            presentation.setText(mList.get(3).communication_type_name + "\n" + mList.get(3).communications_count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            video.setText(mList.get(1).communication_type_name + "\n" + mList.get(1).communications_count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            audio.setText(mList.get(2).communication_type_name + "\n" + mList.get(2).communications_count)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // The loading drawable serves as both placeholder and error image, so a failed
            // download still shows something.
            Picasso.with(context)
                    .load(bottom_image)
                    .error(R.drawable.loading)
                    .placeholder(R.drawable.loading)
                    .into(image)
        } catch (e: Exception) {
            // If building the request throws, the same view is given the loading drawable
            // directly.
            Picasso.with(context)
                    .load(R.drawable.loading)
                    .error(R.drawable.loading)
                    .placeholder(R.drawable.loading)
                    .into(image)

            e.printStackTrace()
        }

    }

    /**
     * Builds the Dagger component from the host activity, which must already be attached; onCreate
     * is the only caller shown.
     */
    private fun injectDependency() {

        DaggerFragmentComponent.builder()
                .fragmentModule(FragmentModule(activity!!))
                .build()
                .inject(this)

    }

}
