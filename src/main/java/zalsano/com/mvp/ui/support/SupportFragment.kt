/*
 * Builds the support form and sends its subject and message to the presenter, together with the
 * security hash, login salt and user id from preferences. Two rows open the phone dialer with a
 * stored support number. The presenter answers through onValidation, which only shows a toast, or
 * onSucess, which shows a toast and leaves through the activity's back handling. Injection runs in
 * onCreate, and the presenter is attached in onCreateView before any button exists.
 */
package zalsano.com.mvp.ui.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import javax.inject.Inject
import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

class SupportFragment : BaseFragment(), SupportContract.View {
    @Inject
    lateinit var presenter: SupportContract.Presenter

    @Inject
    lateinit var sharePref: SharePref

    internal lateinit var subject: EditText
    internal lateinit var message: EditText
    internal lateinit var send: Button
    internal lateinit var callFederal: LinearLayout
     internal lateinit var call: LinearLayout
    internal lateinit var textTv: TextView
    /**
     * Assigned from the container in onCreateView; the toasts read it, so they assume the view was
     * created.
     */
    override lateinit var context: Context;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependency()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        context = container!!.context
        val view = inflater.inflate(R.layout.fragment_support, container, false)
        presenter.attach(this)
        setToolBar("Support")
        subject = view.findViewById<View>(R.id.edtMsgSubject) as EditText
        message = view.findViewById<View>(R.id.edtMsg) as EditText
        send = view.findViewById<View>(R.id.btnSend) as Button
        callFederal = view.findViewById<View>(R.id.lin_call_federal) as LinearLayout
        call = view.findViewById<View>(R.id.lin_call) as LinearLayout
        textTv = view.findViewById<View>(R.id.support_hcwhy_tv) as TextView

        // Field text is read at click time, so empty fields are sent as empty strings.
        send.setOnClickListener {
            presenter.sendSupportMessage(
                sharePref.userSecurityHash,
                sharePref.userLoginSalt,
                sharePref.userId,
                subject.text.toString(),
                message.text.toString()
            )
        }

        call.setOnClickListener{
            makeACall()
        }
        // Both rows dial the same stored number.
        callFederal.setOnClickListener{
            makeACall()
        }

        return view
    }

    /**
     * get the stored support number
     * and open the dialer with it
     */
    private fun makeACall() {
        var supportNumber  = ""
        // Any exception while reading the stored number leaves it empty, which leads to the toast
        // below.
        try {
            supportNumber = sharePref.supportNumber
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (supportNumber.isNotEmpty()) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$supportNumber")
            startActivity(intent)
        } else {
            Toast.makeText(context, "Phone number not available", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSucess(s: String) {
        Utils.customeToast(context, s)
        // activity!! assumes the fragment is still attached when the result arrives.
        activity!!.onBackPressed()
    }

    override fun onValidation(s: String) {
        Utils.customeToast(context, s)
    }

    private fun injectDependency() {
        DaggerFragmentComponent
            .builder()
            .fragmentModule(FragmentModule(activity!!))
            .build().inject(this)
    }
}
