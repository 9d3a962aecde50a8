/*
 * Runs a fragment for adding a team member in three rounds, and each round calls
 * presenter.addTeam. First, a mobile-number dialog appears as soon as the view opens. Second, an
 * OTP dialog sends its result back through onFinishOtpDialog. Third, a form's save button sends
 * the name, email, stored mobile and chosen employee type. The mobile typed in the first dialog is
 * kept in myMobile and reused by the OTP dialog, the form submission and the mobile field. The
 * presenter reports back through the AddTeamContract.View callbacks, which open or close these
 * dialogs or show messages.
 */
package zalsano.com.mvp.ui.team.add

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.model.TeamTypeList
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.dialog.CommonDialogFragment
import zalsano.com.mvp.ui.dialog.OtpDialogFragment
import zalsano.com.mvp.utils.ImageLoadingUtils
import zalsano.com.mvp.utils.MySpiner
import zalsano.com.mvp.utils.SharePref

class AddTeamFragment : BaseFragment(), AddTeamContract.View, OtpDialogFragment.OtpDialogVieww {

    @Inject
    lateinit var presenter: AddTeamContract.Presenter

    @Inject
    lateinit var sharePref: SharePref

    /**
     * Set only when newRegistrationOtpPopupSucessful runs; until then reading it throws, which
     * newRegistrationSucessful catches.
     */
    lateinit var otpDialogFragment: OtpDialogFragment
    /**
     * Overrides Fragment's context and is assigned from the container in onCreateView, so the
     * helpers, adapter and mobile dialog are all built with the container's context.
     */
    override lateinit var context: Context
    internal lateinit var nameEdt: EditText
    internal lateinit var emailEdt: EditText
    internal lateinit var mobileEdt: EditText
    internal lateinit var save: Button
    internal lateinit var registrationSpr: MySpiner
    internal lateinit var text_iv: TextView
    internal lateinit var mobile_dialog: Dialog
    internal lateinit var utils: ImageLoadingUtils
    /**
     * Empty until the mobile dialog's OK is pressed with text. The save button sends this value
     * rather than the text in mobileEdt.
     */
    internal var myMobile = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // container!! requires the fragment to be inflated into a parent view; a null container
        // throws here.
        context = container!!.context
        val view = inflater.inflate(R.layout.fragment_add_team, container, false)
        setToolBar("Add New Team Member")
        // Attached before the dialogs are built, since the mobile dialog's OK button calls the
        // presenter.
        presenter.attach(this)
        try {
            utils = ImageLoadingUtils(context)
            initViews(view)
            // The mobile dialog is shown over the form and cannot be cancelled, so the user either
            // enters a number or leaves with Cancel.
            mobileDialog()
        } catch (e: Exception) {
            utils = ImageLoadingUtils(context)
            initViews(view)
            mobileDialog()
            e.printStackTrace()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onCreateView opens a new mobile dialog.
        mobile_dialog.dismiss()
    }

    private fun initViews(rootView: View) {
        nameEdt = rootView.findViewById<View>(R.id.newregistration_name_edt) as EditText
        emailEdt = rootView.findViewById<View>(R.id.newregistration_email_edt) as EditText
        mobileEdt = rootView.findViewById<View>(R.id.newregistration_mobile_edt) as EditText
        save = rootView.findViewById<View>(R.id.newregistration_submit_btn) as Button
        registrationSpr = rootView.findViewById<View>(R.id.mechanic_registration_spr) as MySpiner
        text_iv = rootView.findViewById<View>(R.id.mechanic_registration_text_tv) as TextView

        try {
            // The placeholder's group_name is the exact text the save handler compares against to
            // detect that no real type was picked, so the two strings must stay identical.
            val selectType = TeamTypeList()
            selectType.group_name = "Select Employee Type"
            val adapter = EmployeeTypeAdapter(context, R.layout.spinner_row, Constant.teamTypeList, selectType, true)
            registrationSpr.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

        save.setOnClickListener {
            try {
                val selectedType = registrationSpr.selectedItem as TeamTypeList
                val name = selectedType.group_name
                if (name == "Select Employee Type") {
                    val dialog = CommonDialogFragment().newInstance("", "Please Select Employee Type", "OK")
                    dialog.show(fragmentManager, "CommonDialogFragment")
                    dialog.isCancelable = false
                } else {
                    // Full-details round: the mobile is myMobile, and the literals "3", "" and "1"
                    // are sent as they are. A real list item with a null group_id makes the !!
                    // throw, and the surrounding catch only logs it.
                    presenter.addTeam(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId, nameEdt.text.toString(), emailEdt.text.toString(), myMobile, "3", "", "1", selectedType.group_id!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        try {
            // Both callbacks are empty; the chosen type is read from selectedItem only when save
            // is pressed.
            registrationSpr.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(arg0: AdapterView<*>) {

                }

                override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override  fun newRegistrationReOtp(s: String) {
        val dialog = CommonDialogFragment().newInstance("Message", s, "OK", true)
        dialog.show(fragmentManager, "CommonDialogFragment")
        dialog.setCancelable(false)
    }


    override fun newRegistrationOtpPopupSucessful() {
        // Shows myMobile in the OTP message. setTargetFragment gives the dialog a reference to
        // this fragment, which implements OtpDialogFragment.OtpDialogVieww.
        otpDialogFragment = OtpDialogFragment().newInstance("Confirmation", "One Time Password Sent to Mobile Number:", myMobile)
        otpDialogFragment.setTargetFragment(this, 1)
        otpDialogFragment.show(fragmentManager, "OtpDialogFragment")
        otpDialogFragment.setCancelable(false)
    }


    override fun onRegistrationSucessful(s: String) {

        // Users whose stored groupsId is in Constant.myIds get a custom dialog that navigates back
        // only when its button is tapped. Everyone else gets a CommonDialogFragment, and the
        // activity goes back at once without waiting for Close.
        if (Constant.myIds.contains(sharePref.groupsId)) {
            val dialog = Dialog(activity!!)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.attributes.windowAnimations = R.style.dialog_animation_fade

            dialog.setContentView(R.layout.dialog_show)


            val heading = dialog.findViewById<View>(R.id.show_title_tv) as TextView
            val yes = dialog.findViewById<View>(R.id.show_close_btn) as TextView
            val description = dialog.findViewById<View>(R.id.show_desc_tv) as TextView
            heading.visibility = View.GONE
            description.text = s
            yes.text = "ok"
            yes.setOnClickListener {
                dialog.dismiss()
                activity!!.onBackPressed()
            }

            dialog.setCancelable(false)
            dialog.show()
        } else {
            val dialog = CommonDialogFragment().newInstance("Success", s, "Close", true)
            dialog.show(fragmentManager, "CommonDialogFragment")
            dialog.setCancelable(false)
            activity!!.onBackPressed()
        }
    }


    override fun newRegistrationSucessful(s: String) {
        try {
            // Each dismiss has its own try, so a failure in one still lets the other dialog close
            // and the mobile field get filled. For example, otpDialogFragment may never have been
            // set.
            otpDialogFragment.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            mobile_dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Copies the number from the first round into the form's mobile field.
        mobileEdt.setText(myMobile)
    }


    override fun Error(s: String) {
        val dialog = CommonDialogFragment().newInstance("Error Message", s, "Close", true)
        dialog.show(fragmentManager, "CommonDialogFragment")
        dialog.setCancelable(false)
    }

    fun mobileDialog() {

        // Rebuilt on every onCreateView and stored in the field that onDestroyView and
        // newRegistrationSucessful dismiss.
        mobile_dialog = Dialog(context)
        mobile_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mobile_dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mobile_dialog.window!!.attributes.windowAnimations = R.style.dialog_animation_fade

        mobile_dialog.setContentView(R.layout.dialog_mobile)


        val otp = mobile_dialog.findViewById<View>(R.id.dialogotp_otp_edt) as EditText
        val yes = mobile_dialog.findViewById<View>(R.id.dialogotp_ok_btn) as Button
        val no = mobile_dialog.findViewById<View>(R.id.dialogotp_cancel_btn) as Button
        val heading = mobile_dialog.findViewById<View>(R.id.dialogotp_heading) as TextView
        heading.text = "Please enter Mobile number of you wish to register in Team"
        yes.setOnClickListener {
            // Only checks that something was typed; the text is stored and sent without any other
            // check.
            if (otp.text.length > 0) {
                myMobile = otp.text.toString()
                // Mobile-only round: name and email are empty, and the remaining arguments are the
                // literals "0", "0", "" and "0".
                presenter.addTeam(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId, "", "", myMobile, "0", "0", "", "0")
            } else {
                val dialog = CommonDialogFragment().newInstance("", "Please Enter Mobile Number", "Close")
                dialog.show(fragmentManager, "CommonDialogFragment")
                dialog.isCancelable = false
            }
        }

        no.setOnClickListener {
            // Cancel closes the dialog and also navigates back out of this screen.
            mobile_dialog.dismiss()
            activity!!.onBackPressed()
        }


        mobile_dialog.show()
        // Because the dialog is not cancellable, back presses and outside taps leave it open. It
        // closes only through Cancel, newRegistrationSucessful or onDestroyView.
        mobile_dialog.setCancelable(false)

    }



    private fun injectDependency() {
        DaggerFragmentComponent.builder()
                .fragmentModule(FragmentModule(activity!!))
                .build()
                .inject(this)
    }

    override fun onFinishOtpDialog(mobile: String, sms_type: String, otp: String) {
        // OTP round: passes the mobile, sms_type and otp reported by the OTP dialog, with empty
        // name, email and group arguments.
        presenter.addTeam(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId, "", "", mobile, sms_type, otp, "", "")
    }

    /**
     * Has no body; the override exists only to satisfy an interface this class implements.
     */
    override fun updateStateID(state_name: String, pincode_id: String) {

    }
}
