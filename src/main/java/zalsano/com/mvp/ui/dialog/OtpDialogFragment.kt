/*
 * An OTP entry dialog that shows a heading, a description and the mobile number, and reports the
 * user's action to its target fragment through OtpDialogVieww. The resend button reports sms_type
 * "1" with an empty code. The OK button reports "2" with the typed code, or shows a
 * CommonDialogFragment prompt if the field is empty. The caller must set a target fragment that
 * implements the interface, otherwise the cast in either handler throws. Only the cancel button
 * dismisses this dialog, so the target decides when to close it after resend or submit.
 */
package zalsano.com.mvp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import zalsano.com.R

class OtpDialogFragment : DialogFragment() {

    /**
     * Nullable because Bundle.getString returns null for a missing key.
     */
    private var myMobile: String? = ""
    private var heading: String? = ""
    private var description: String? = ""

    // Creates a dialog instance carrying the given texts as arguments
    fun newInstance(heading: String, description: String, mobile_str: String): OtpDialogFragment {
        val frag = OtpDialogFragment()
        val args = Bundle()
        args.putString("mobile", mobile_str)
        args.putString("heading", heading)
        args.putString("description", description)
        frag.arguments = args
        return frag
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws unless arguments were set, as newInstance does.
        myMobile = arguments!!.getString("mobile")
        heading = arguments!!.getString("heading")
        description = arguments!!.getString("description")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_otp, container, false)
        val mobile_tv = view.findViewById(R.id.dialogotp_mobile_tv) as TextView
        val heading_tv = view.findViewById(R.id.dialogotp_heading_tv) as TextView
        val text_tv = view.findViewById(R.id.dialogotp_text_tv) as TextView
        val otp_edt = view.findViewById(R.id.dialogotp_otp_edt) as EditText
        val ok_btn = view.findViewById(R.id.dialogotp_ok_btn) as Button
        val cancel_btn = view.findViewById(R.id.dialogotp_cancel_btn) as Button
        val reotp_btn = view.findViewById(R.id.dialogotp_reotp_btn) as Button


        // Concatenating with "" turns the nullable fields into Strings; a null one displays as
        // "null".
        mobile_tv.text = "" + myMobile
        heading_tv.text = "" + heading
        text_tv.text = "" + description

        // Results are passed back to the target fragment
        reotp_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (targetFragment as OtpDialogVieww).onFinishOtpDialog(myMobile!!, "1", "")
            }
        })

        ok_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only emptiness is checked, so whitespace counts as input.
                if (otp_edt.text.length == 0) {
                    val commonFragment =
                        CommonDialogFragment().newInstance("", "Please enter OTP", "Close")
                    commonFragment.show(fragmentManager, "CommonDialogFragment")
                    // With isCancelable false, back presses and outside taps do not close the
                    // prompt; only its Close button does.
                    commonFragment.isCancelable = false
                } else {
                    (targetFragment as OtpDialogVieww).onFinishOtpDialog(myMobile!!, "2",
                        otp_edt.text.toString())
                }
            }
        })

        cancel_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Only this button dismisses the dialog; resend and OK leave it open.
                dismiss()
            }
        })
        return view
    }


    // Implemented by the target fragment to receive the dialog's result
    interface OtpDialogVieww {
        /**
         * sms_type is "1" for resend (otp empty) and "2" for submit (otp is the typed code).
         */
        fun onFinishOtpDialog(mobile: String, sms_type: String, otp: String)
    }


}
