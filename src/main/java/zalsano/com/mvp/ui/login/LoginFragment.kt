/*
 * Runs a mobile-number login screen that leads to an OTP dialog and then to the home screen. A
 * Dagger-injected presenter gets this view through attach and is called as login(mobile, type,
 * otp). It answers through the View callbacks here: errors open a non-cancelable dialog,
 * onLoginSucess opens the OTP dialog, and onOtpSucess swaps in the home fragment. The OTP dialog
 * reports back through onFinishOtpDialog, which calls login again with the dialog's values.
 * mMobile links the login click to the OTP dialog, so it must be set before onLoginSucess reads
 * it.
 */
package zalsano.com.mvp.ui.login

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.dialog.CommonDialogFragment
import zalsano.com.mvp.ui.dialog.OtpDialogFragment
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment
import zalsano.com.mvp.ui.register.RegisterFragment
import zalsano.com.mvp.utils.Utils

/**
 * Implements both the presenter's View contract and the OTP dialog's callback interface, so both
 * can hand results back to this one fragment.
 */
class LoginFragment : BaseFragment(), LoginContract.View,OtpDialogFragment.OtpDialogVieww{
    /**
     * Filled by injectDependency during onCreate; as a lateinit, reading it earlier throws.
     */
    @Inject
    lateinit var presenter: LoginContract.Presenter

     lateinit var toolbar1: Toolbar
     lateinit var loginBtn: Button
     lateinit var registerBtn: Button
     lateinit var mobileNumber: EditText
     /**
      * Trimmed number from the last valid login click; onLoginSucess reads it, so that callback
      * must come after such a click.
      */
     lateinit var mMobile: String
     /**
      * Kept so onOtpSucess can dismiss the dialog that onLoginSucess opened.
      */
     lateinit var otpDialogFragment: OtpDialogFragment

     /**
      * Set from the container in onCreateView; every dialog and permission check here uses it, so
      * none of them may run before the view is created.
      */
     override lateinit var context: Context


    companion  object{

        /**
         * Shared by both permission requests and matched in onRequestPermissionsResult.
         */
        private val PERMISSION_REQUEST_CODE = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onCreateView, which needs presenter for attach.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The fragment must be inflated into a parent view; a null container throws here.
        context = container!!.context
        val rootView = inflater.inflate(R.layout.fragment_login, container, false)
        setToolBar(rootView)
        // Attached before the click listeners exist, so every presenter reply has a view to reach.
        presenter.attach(this)
        loginBtn=rootView.findViewById(R.id.login_login_btn) as Button
        registerBtn=rootView.findViewById(R.id.login_register_btn) as Button
        mobileNumber=rootView.findViewById(R.id.login_emailormobile_edt) as EditText

            // Runtime permissions start at Android M; on older versions this whole block,
            // including the network check, is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkPermission()) {
                    if(!Utils.isNetwork(context)){
                        Utils.showNetworkAlert(context)
                    }

                } else {
                    // Requests the same seven permissions that checkPermission tests, in the order
                    // onRequestPermissionsResult reads them by index.
                    ActivityCompat.requestPermissions(activity!!, arrayOf(android.Manifest.permission.INTERNET,android.Manifest.permission.ACCESS_NETWORK_STATE,
                            android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.ACCESS_FINE_LOCATION,
                            android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)


                }
            }

        loginBtn.setOnClickListener{
            it.startAnimation(Utils.buttonClickAnimation())
            // The raw text must be exactly 10 characters; the trimmed number is sent, and the
            // presenter rejects it when spaces made up the length.
            if(mobileNumber.text.length==10){

                // The trim strips every leading and trailing char at or below space, so "
                // 987654321" (length 10) becomes nine digits.
                mMobile=mobileNumber.text.toString().trim { it <= ' ' }
                // "0" and an empty OTP mark the first request; onFinishOtpDialog later repeats the
                // call with the dialog's type and code.
                presenter.login(mMobile,"0","")
            }
            else{
                val commonDialogFragment=CommonDialogFragment().newInstance("Error Message","Please enter correct mobile number","Close", true)
                commonDialogFragment.show(fragmentManager,"CommonDialogFragment")
                // With cancel turned off, back presses and outside taps do not close the error
                // dialog.
                commonDialogFragment.isCancelable=false
            }

        }

        registerBtn.setOnClickListener{
            it.startAnimation(Utils.buttonClickAnimation())
            changeFragment(RegisterFragment(), "Register")
        }
        return rootView
    }
    /**
     * Results are read by position, so indices 0 to 6 must follow the order of the request arrays.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty()) {
                val internetPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val accessNetPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val phoneStatePermission = grantResults[2] == PackageManager.PERMISSION_GRANTED
                val fineLocPermission = grantResults[3] == PackageManager.PERMISSION_GRANTED
                val coarseLocPermission = grantResults[4] == PackageManager.PERMISSION_GRANTED
                val writePermission = grantResults[5] == PackageManager.PERMISSION_GRANTED
                val cameraPermission = grantResults[6] == PackageManager.PERMISSION_GRANTED

                // The network check runs only when all seven are granted; any denial leads to the
                // rationale branch.
                if (internetPermission && accessNetPermission && phoneStatePermission && fineLocPermission && coarseLocPermission && writePermission && cameraPermission) {
                    if(!Utils.isNetwork(context)){
                        Utils.showNetworkAlert(context)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Only coarse location decides whether to explain and ask again; if no
                        // rationale is due, nothing more happens.
                        if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            showMessageOKCancel("You need to allow access to both the permissions",
                                    DialogInterface.OnClickListener { dialog, which ->
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // OK sends the same request with the same code, so its
                                            // result comes back through this method.
                                            requestPermissions(arrayOf(android.Manifest.permission.INTERNET,android.Manifest.permission.ACCESS_NETWORK_STATE,
                                                    android.Manifest.permission.READ_PHONE_STATE,android.Manifest.permission.ACCESS_FINE_LOCATION,
                                                    android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    android.Manifest.permission.CAMERA), PERMISSION_REQUEST_CODE)
                                        }
                                    })
                        }
                    }
                }
            }


        }


    }
    /**
     * Cancel has no listener, so it only closes the alert.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
    }
    /**
     * One denied permission makes this false, which triggers the request in onCreateView.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.INTERNET)
        val result1 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_NETWORK_STATE)
        val result2 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE)
        val result3 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val result4 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val result5 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val result6 = ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA)
        return (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
                && result2 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED
                && result4 == PackageManager.PERMISSION_GRANTED && result5 == PackageManager.PERMISSION_GRANTED
                && result6 == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Presenter callback for input it refuses; its message appears in a non-cancelable error
     * dialog.
     */
    override fun onValidation(s: String) {
        val commonDialogFragment=CommonDialogFragment().newInstance("Error Message",s,"Close", true)
        commonDialogFragment.show(fragmentManager,"CommonDialogFragment")
        commonDialogFragment.isCancelable=false
    }

    override fun onLoginSucess(s: String) {

        // Shows the number from the last login click; the dialog later returns mobile, type and
        // OTP through onFinishOtpDialog, with this fragment set as its target.
        otpDialogFragment=OtpDialogFragment().newInstance("Confirmation","One Time Password Sent to Registered Mobile Number:",mMobile)
        otpDialogFragment.setTargetFragment(this, 1)
        otpDialogFragment.show(fragmentManager,"OtpDialogFragment")
        otpDialogFragment.isCancelable=false
    }

    override fun onLoginError(s: String) {
        val commonDialogFragment=CommonDialogFragment().newInstance("Error Message",s,"Close", true)
        commonDialogFragment.show(fragmentManager,"CommonDialogFragment")
        commonDialogFragment.isCancelable=false
    }

    override fun onFinishOtpDialog(mobile:String,sms_type:String,otp:String) {

       // Reuses the same login call, so the presenter's reply lands again in one of the View
       // callbacks here.
       presenter.login(mobile,sms_type,otp)

    }
    override fun onOtpSucess(s: String) {
        // Any exception from dismiss is printed and swallowed, so the move to the home screen
        // still happens.
        try {
            otpDialogFragment.dismiss()
        }catch (e: Exception){
            e.printStackTrace()
        }
        // The home fragment replaces login in fragment_container with no back-stack entry, so Back
        // does not return to login.
        fragmentManager!!.beginTransaction()
                .replace(R.id.fragment_container, HomeFragmentFragment())
                .disallowAddToBackStack()
                .commit()

    }

    /**
     * Shows a presenter message under the title "Otp" in the same non-cancelable dialog style.
     */
    override fun onReOtp(s: String) {
        val commonDialogFragment=CommonDialogFragment().newInstance("Otp",s,"Close", true)
        commonDialogFragment.show(fragmentManager,"CommonDialogFragment")
        commonDialogFragment.isCancelable=false
    }

    private fun setToolBar(rootView: View) {
        // The toolbar is looked up in the host activity, so the fragment must be attached to an
        // activity here.
        toolbar1 = activity!!.findViewById(R.id.toolbar) as Toolbar
        toolbar1.visibility=View.GONE


    }
    /**
     * The component is built around the host activity, so the fragment must already be attached
     * when onCreate runs; inject fills presenter.
     */
    private fun injectDependency() {
        DaggerFragmentComponent.builder()
                .fragmentModule(FragmentModule(activity!!))
                .build()
                .inject(this)
    }


}
