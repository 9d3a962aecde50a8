/*
 * Shows the gifts the user can redeem and runs a three-step OTP redemption through the injected
 * presenter. onCreateView attaches the presenter and requests the list, and onLoadGift fills the
 * RecyclerView and stores the points. Tapping a row whose gift_value_status is "1" calls
 * presenter.otp with mode "0". onOtpSendSucessfully then builds a dialog whose resend button sends
 * mode "1" and whose OK button sends mode "2" with the typed code. The result callbacks re-enable
 * OK and show toasts or dialogs.
 */
package zalsano.com.mvp.ui.gift

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.dialog.CommonDialogFragment
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

@Suppress("DEPRECATION", "IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
class GiftListFragment : BaseFragment(), GiftContract.View {

    /**
     * Filled by Dagger in onCreate, so it is ready before onCreateView attaches it and asks for
     * the gift list.
     */
    @Inject
    lateinit var presenter: GiftContract.Presenter
    @Inject
    lateinit var context1: Context
    @Inject
    lateinit var adapter: GiftListAdapter
    @Inject
    lateinit var sharePref: SharePref
    /**
     * Assigned in onCreateView from the inflated layout; onLoadGift relies on both being set.
     */
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var myPointsTv: TextView
    /**
     * Set only in onOtpSendSucessfully, which replaces all three with a fresh dialog each time an
     * OTP is sent. Callbacks that run earlier reach ok inside try/catch, which catches the
     * uninitialized-property exception.
     */
    internal lateinit var dialogOtp: Dialog
    internal lateinit var ok: Button
    internal lateinit var otpEdit: EditText
    /**
     * Row to scroll to after the list loads; 0 means no scroll.
     */
    var redemptionIndex = 0
    /**
     * Gift id from the last accepted tap, reused by the resend and confirm requests.
     */
    internal lateinit var giftID: String

    override lateinit var context: Context


    override fun showProgress(show: Boolean) {
        TODO("not implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before the view is created, because onCreateView uses presenter
        // and sharePref at once.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Throws if the fragment is inflated without a parent container.
        context = container!!.context
        val view = inflater.inflate(R.layout.fragment_gift, container, false)
        recyclerView = view.findViewById(R.id.merchant_listview) as RecyclerView
        myPointsTv = view.findViewById(R.id.mygift_points_btn) as TextView
        presenter.attach(this)

        try {
            // getInt gives 0 when the key is absent; the exception path is hit only when arguments
            // is null, which also leaves the index at 0.
            redemptionIndex = arguments!!.getInt("redemptionIndex")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        setToolBar("Redemption Center")

        // The list comes back through onLoadGift, which uses recyclerView and myPointsTv, so both
        // must be bound above.
        presenter.giftList(sharePref.userSecurityHash, sharePref.userLoginSalt,
                sharePref.selectedUserId)

        // Row taps are detected here rather than in the adapter; the reported position indexes
        // allList.
        recyclerView.addOnItemTouchListener(RecyclerTouchListener(context, recyclerView,
                object : GiftListFragment.ClickListener {

                    override fun onClick(view: View, position: Int) {
                        // Only status "1", compared case-insensitively, starts a redemption; other
                        // rows ignore the tap. Mode "0" requests the first OTP with an empty code.
                        if (allList[position].gift_value_status.equals("1", ignoreCase = true)) {
                            giftID = allList[position].gift_id!!.toString()
                            presenter.otp(sharePref.userSecurityHash, sharePref.userLoginSalt,
                                    sharePref.selectedUserId, allList[position].gift_id!!, "0", "")
                        }

                    }

                    override fun onLongClick(view: View?, position: Int) {}
                }))

        return view
    }

    /**
     * The last list delivered by the presenter; the same instance is passed to the adapter, so tap
     * positions line up with rows.
     */
    internal lateinit var allList: ArrayList<Gift>

    /**
     * Sets the layout manager, animator and adapter on every call. For example, with
     * redemptionIndex 5 the list scrolls so row 5 is visible.
     */
    override fun onLoadGift(points: String, allList: ArrayList<Gift>) {

        myPointsTv.text = "Current Available Value: " + points
        // Held in the companion, so it is shared by every instance and keeps the latest points
        // string.
        totalPoint = points
        this.allList = allList
        adapter.addGiftToList(allList)
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        if (redemptionIndex != 0) {
            recyclerView.scrollToPosition(redemptionIndex)
        }

    }

    /**
     * Re-enabling OK lets the user retry after a failed confirm request.
     */
    override fun onError(s: String) {
        Utils.customeToast(context, s)
        try {
            ok.setClickable(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReOtp(s: String, mobile: String) {
        try {
            ok.setClickable(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Utils.customeToast(context, s)
    }

    /**
     * Builds a new OTP dialog on every call and shows the mobile number it is given.
     */
    override fun onOtpSendSucessfully(s: String, mobile: String) {


        dialogOtp = Dialog(context)
        dialogOtp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogOtp.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogOtp.window!!.attributes.windowAnimations = R.style.dialog_animation_fade
        dialogOtp.setContentView(R.layout.dialog_redemption_otp)
        val mobileNoTv = dialogOtp.findViewById<TextView>(R.id.dialogotp_mobile_tv)
        otpEdit = dialogOtp.findViewById<EditText>(R.id.dialogotp_otp_edt)
        ok = dialogOtp.findViewById<Button>(R.id.dialogotp_ok_btn)
        val cancel = dialogOtp.findViewById<Button>(R.id.dialogotp_cancel_btn)
        val otp_btn = dialogOtp.findViewById<Button>(R.id.dialogotp_reotp_btn)
        try {
            ok.setClickable(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mobileNoTv.text = "" + mobile
        otp_btn.setOnClickListener {
            Constant.bolTrue = true
            presenter.otp(sharePref.userSecurityHash, sharePref.userLoginSalt,
                    sharePref.selectedUserId, giftID, "1", "")
        }
        ok.setOnClickListener {


            // Only an empty field is rejected; any non-empty text is sent as the code.
            if (otpEdit.text.length == 0) {
                Toast.makeText(context, "Please enter valid otp", Toast.LENGTH_SHORT).show()
            } else {
                // Disabled to stop repeated confirm requests; onError, onReOtp, onGiftRedeem and
                // onShowMessage enable it again.
                ok.setClickable(false)
                Constant.bolTrue = true
                presenter.otp(sharePref.userSecurityHash, sharePref.userLoginSalt,
                        sharePref.selectedUserId, giftID, "2", otpEdit.text.toString())
            }
        }
        cancel.setOnClickListener { dialogOtp.dismiss() }
        dialogOtp.show()
        // Back and outside touches do not close the dialog; only the cancel button dismisses it.
        dialogOtp.setCancelable(false)


    }

    /**
     * On success the OTP dialog closes and a message dialog opens; tapping its text dismisses it
     * and moves back through the activity.
     */
    override fun onGiftRedeem(message: String) {
        try {
            ok.setClickable(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        dialogOtp.dismiss()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.dialog_sucessful_redemption)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogText = dialog.findViewById<TextView>(R.id.dialog_sucessfulupload_tv)
        val txtCaution = dialog.findViewById<TextView>(R.id.txtCaution)

        txtCaution.text = "" + message
        dialogText.setOnClickListener {
            dialog.dismiss()
            activity!!.onBackPressed()
        }

        dialog.show()
        dialog.setCancelable(false)

    }

    /**
     * Like onGiftRedeem, but the OTP dialog stays open and the screen is not left.
     */
    override fun onShowMessage(message: String) {
        try {
            ok.setClickable(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.dialog_show_message)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogText = dialog.findViewById<TextView>(R.id.dialog_sucessfulupload_tv)
        dialogText.text = "" + message
        dialogText.setOnClickListener { dialog.dismiss() }
        dialog.show()
        dialog.setCancelable(false)
    }

    /**
     * Shows a non-cancelable CommonDialogFragment with the message and a "Close" label.
     */
    override fun onSetTarget(message: String) {
        val commonDialogFragment = CommonDialogFragment().newInstance("", message, "Close", false,
                true)

        commonDialogFragment.show(fragmentManager, "CommonDialogFragment")
        commonDialogFragment.setCancelable(false)
    }

    /**
     * Builds the component with the host activity, so the fragment must be attached when onCreate
     * runs.
     */
    private fun injectDependency() {
        DaggerFragmentComponent.builder()
                .fragmentModule(FragmentModule(activity!!))
                .build()
                .inject(this)
    }

    /**
     * Watches touches without consuming them, because onInterceptTouchEvent always returns false
     * and scrolling keeps working.
     */
    class RecyclerTouchListener(context: Context, recyclerView: RecyclerView, private val clickListener: GiftListFragment.ClickListener?) : RecyclerView.OnItemTouchListener {

        private val gestureDetector: GestureDetector

        init {
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true makes the detector report a single tap when the finger lifts, and
                // that is when onClick fires.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    // Finds the row under the long press. The fragment's onLongClick ignores it.
                    val child = recyclerView.findChildViewUnder(e.x, e.y)
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child))
                    }
                }
            })
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            val child = rv.findChildViewUnder(e.x, e.y)
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                // getChildPosition gives the row's adapter position, which the fragment uses as an
                // index into allList.
                clickListener.onClick(child, rv.getChildPosition(child))
            }
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }

    interface ClickListener {
        fun onClick(view: View, position: Int)

        fun onLongClick(view: View?, position: Int)
    }

    companion object {
        /**
         * Stays "0" until the first onLoadGift call stores the points string.
         */
        var totalPoint = "0"
    }
}
