/*
 * Shows the user's offers in a RecyclerView and opens a WebFragment for a tapped offer.
 * Dependencies are injected in onCreate, so presenter and sharePref are set before onCreateView
 * attaches this view and requests offers with the stored credentials. The presenter answers
 * through onLoadList, which keeps the list and installs a fresh adapter. Taps are detected by the
 * nested touch listener, which maps the touched row to its adapter position and calls back into
 * the click handler.
 */
package zalsano.com.mvp.ui.offer

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.other.WebFragment
import zalsano.com.mvp.utils.SharePref

class OfferFragment : BaseFragment(), OfferContract.View {

    /**
     * Assigned only in onLoadList, and read by the click handler, so clicks rely on the list
     * having been delivered first.
     */
    internal lateinit var list: ArrayList<Offer>
    /**
     * Replaced by the container's context in onCreateView; the touch listener and layout manager
     * are built from it.
     */
    override lateinit var context: Context
    @Inject
    lateinit var presenter: OfferContract.Presenter
    @Inject
    lateinit var sharePref: SharePref
    internal lateinit var recyclerView:RecyclerView

    override fun showProgress(show: kotlin.Boolean) {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the @Inject fields are filled before onCreateView uses them.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container is asserted non-null, so inflating without a parent throws here.
        context = container!!.context
        val view = inflater.inflate(R.layout.fragment_offer, container, false)
        recyclerView = view.findViewById(R.id.merchant_listview) as RecyclerView
        // Attaching before loadOffers gives the presenter a view to deliver results to.
        presenter.attach(this)
        setToolBar("Offers & Promotion")
        presenter.loadOffers(
            sharePref.userSecurityHash,
            sharePref.userLoginSalt,
            sharePref.userId,
            "1"
        )
        // The position indexes list directly, and the name and str_url bundle keys carry the offer
        // to WebFragment under the title Offer Details.
        recyclerView.addOnItemTouchListener(RecyclerTouchListener(context, recyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {
                val bundle = Bundle()
                bundle.putString("name", "" + list[position].rrk_offer_name)
                bundle.putString("str_url", "" + list[position].rrk_offer_url)
                changeFragment(WebFragment(), "Offer Details", bundle)
            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }))
        return view
    }

    /**
     * Every delivery builds a new adapter and layout manager, replacing what was shown before;
     * activity is asserted non-null.
     */
    override fun onLoadList(list: ArrayList<Offer>) {
        this.list = list
        val adapter = OfferAdapter(activity!!, list)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
    }


    /**
     * Turns raw touches into click callbacks: the gesture detector decides what gesture happened,
     * and findChildViewUnder picks the row under the touch point.
     */
    class RecyclerTouchListener(
        context: Context,
        recyclerView: RecyclerView,
        private val clickListener: ClickListener?
    ) : RecyclerView.OnItemTouchListener {
        private val gestureDetector: GestureDetector

        init {
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report a finished single tap, which
                // onInterceptTouchEvent treats as a click.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    val child = recyclerView.findChildViewUnder(e.x, e.y)
                    if (child != null && clickListener != null) {
                        // Long presses reach onLongClick, which the fragment leaves empty.
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child))
                    }
                }
            })
        }


        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            val child = rv.findChildViewUnder(e.x, e.y)
            // The detector is fed every intercepted event, so it also sees long presses; the click
            // fires when it returns true, which with this listener comes from onSingleTapUp.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child))
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling
            // normally and this listener's onTouchEvent is not invoked.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {


        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {


        }

    }

    interface ClickListener {
        fun onClick(view: View, position: Int)

        fun onLongClick(view: View?, position: Int)
    }

    override fun onError(s: String) {


    }

    private fun injectDependency() {
        // Builds the fragment component from the host activity and fills the @Inject fields; the
        // fragment must already be attached.
        DaggerFragmentComponent.builder().fragmentModule(FragmentModule(activity!!)).build().inject(this)
    }
}
