/*
 * Shows a thank-you screen that greets the stored user by name, offers a terms link, and on the
 * download button posts the stored login credentials to a configured download endpoint once the
 * terms box is ticked. Dagger injection runs in onCreate, so sharePref is ready by the time
 * onCreateView calls initViews. The request runs in an AsyncTask: the background step stores the
 * raw reply in a field, and the main-thread step parses it as JSON. Code "0" shows the server's
 * message, while code "1" opens a second configured link in a browser and then goes back.
 */
package zalsano.com.mvp.ui.covid

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.databinding.DataBindingUtil

import java.util.HashMap

import javax.inject.Inject

import zalsano.com.databinding.ActivityCovidThanksOnceBinding
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerAgent
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils
import zalsano.com.R

import org.json.JSONObject

class CovidThanksFragment : BaseFragment() {

    /**
     * Filled by injectDependency in onCreate; initViews reads userName from it, so injection must
     * happen first.
     */
    @Inject
    lateinit var sharePref: SharePref

    lateinit var binding: ActivityCovidThanksOnceBinding

    /**
     * Overrides BaseFragment's context and is only assigned in onCreateView, so the click
     * handlers, toasts and the progress dialog depend on the view having been created.
     */
    override lateinit var context: Context
    private var mView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // container!! throws if the fragment is added without a parent view group.
        context = container!!.context
        setToolBar("")
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_covid_thanks_once, container, false)
        binding.lifecycleOwner = this
        mView = binding.root

        initViews()

        return mView!!
    }

    private fun initViews() {
        binding.covidthanksNameTv.text = "Dear ${sharePref.userName},"

        binding.covidTncTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                var url: String = Constant.covid_insurance_terms_link
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://$url"
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
            }
        })

        binding.covidDownloadBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // validation
                if (!binding.covidTncChk.isChecked) {
                    Utils.customeToast(context, "Pls Accept terms and conditions")
                } else {
                    val data = HashMap<String, String>()
                    // If a preference read throws, the exception is printed and the request still
                    // goes out with whichever keys were put before it.
                    try {
                        data["user_security_hash"] = sharePref.userSecurityHash
                        data["user_login_salt"] = sharePref.userLoginSalt
                        data["users_id"] = sharePref.userId

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each tap that passes the checkbox check starts a new task and a new progress
                    // dialog.
                    ImageCompressionAsyncTask(data).execute()
                }
            }
        })

    }

    /**
     * Declared inner so it can use the fragment's context and activity from its callbacks.
     */
    inner class ImageCompressionAsyncTask(var data: HashMap<String, String>) :
        AsyncTask<String?, Void?, String?>() {

        var progressDialog: ProgressDialog? = null
        var message: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
            try {
                progressDialog = ProgressDialog(context)
                progressDialog!!.setMessage("Please wait...")
                progressDialog!!.show()
                // A tap outside closes the dialog but does not stop the request.
                progressDialog!!.setCanceledOnTouchOutside(true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun doInBackground(vararg strings: String?): String? {

            // The response is passed through the message field, not the return value.
            message = ServerAgent().loadData(Constant.covid_insurance_download, data)
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                // A reply that is not JSON, or lacks "code" or "message", jumps to the outer
                // catch, where the exception is printed.
                val json = JSONObject(message)
                val code = json.getString("code")
                // This local shadows the field, so from here on message is the server's text
                // rather than the raw reply.
                val message = json.getString("message")
                progressDialog!!.dismiss()
                // Any code other than "0" or "1" only dismisses the progress dialog.
                if (code.equals("0", ignoreCase = true)) {
                    Utils.customeToast(context, message)
                }
                if (code.equals("1", ignoreCase = true)) {
                    try {
                        if (!URLUtil.isValidUrl(Constant.covid_insurance_terms_link_thanks)) {
                            Toast.makeText(context, " This is not a valid link", Toast.LENGTH_LONG).show()
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(Constant.covid_insurance_terms_link_thanks)
                            context.startActivity(intent)
                        }
                    } catch (activityNotFoundException: ActivityNotFoundException) {
                        Toast.makeText(
                            context,
                            " You don't have any browser to open web page",
                            Toast.LENGTH_LONG
                        )
                            .show()
                    }
                    // Runs for code "1" whether the browser opened, the link was rejected as
                    // invalid, or no browser was found.
                    activity!!.onBackPressed()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * activity!! requires the fragment to be attached, which holds during onCreate.
     */
    private fun injectDependency() {
        DaggerFragmentComponent
            .builder()
            .fragmentModule(FragmentModule(activity!!))
            .build()
            .inject(this)
    }

}
