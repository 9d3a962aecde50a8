/*
 * Shows a form with a terms checkbox and up to four name and age pairs. On submit it checks the
 * checkbox and the first two pairs, then fills a field map with the stored credentials and all
 * eight inputs. An AsyncTask posts that map to Constant.covidInsuranceUser off the main thread,
 * and the server message is shown as a toast. On success the fragment backs out. Dagger injects
 * sharePref in onCreate, before any click can read it.
 */
package zalsano.com.mvp.ui.covid

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import zalsano.com.R
import zalsano.com.databinding.ActivtyCovidBinding
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerAgent
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils
import org.json.JSONObject

class CovidFragment : BaseFragment() {

    lateinit var binding: ActivtyCovidBinding
    /**
     * Replaces the Fragment context with the container's context, assigned in onCreateView; later
     * toasts and the progress dialog use it.
     */
    override lateinit var context: Context
    private var mView: View? = null

    @Inject
    lateinit var sharePref: SharePref

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependency()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // container!! throws if the fragment is inflated without a parent container.
        context = container!!.context
        setToolBar("")
        binding = DataBindingUtil.inflate<ActivtyCovidBinding>(inflater, R.layout.activty_covid, container, false)
        // Lets the binding observe LiveData with this fragment's lifecycle.
        binding.lifecycleOwner = this
        mView = binding.root
        initViews()
        return mView!!
    }

    private fun initViews() {
        binding.covidTncTv.setOnClickListener {

            var url = Constant.covid_insurance_terms_link;
            if (!url.startsWith("http://") && !url.startsWith("https://"))
                url = "http://$url"
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(browserIntent)
        }
        binding.covidSubmitBtn.setOnClickListener {

            // Checks run in this order and stop at the first failure; only pairs one and two are
            // required, and pairs three and four are sent even when empty, as "".
            if (!binding.covidTncChk.isChecked) {
                Utils.customeToast(context, """Pls Accept terms and conditions""")
            } else if(binding.covidNameOneEdt.length() == 0){
                Utils.customeToast(context, """Enter name""")
            }else if(binding.covidAgeOneEdt.length() == 0){
                Utils.customeToast(context, """Enter age""")
            }else if(binding.covidNameTwoEdt.length() == 0){
                Utils.customeToast(context, """Enter name""")
            }else if(binding.covidAgeTwoEdt.length() == 0){
                Utils.customeToast(context, """Enter age""")
            }  else {
                val nameValuePairs: HashMap<String, String> = HashMap<String, String>()
                try {
                    nameValuePairs["user_security_hash"] = sharePref.userSecurityHash
                    nameValuePairs["user_login_salt"] = sharePref.userLoginSalt
                    nameValuePairs["users_id"] = sharePref.userId
                    nameValuePairs["user_mode"] = "1"
                    nameValuePairs["user_name1"] = binding.covidNameOneEdt!!.text.toString()
                    nameValuePairs["user_age1"] = binding.covidAgeOneEdt!!.text.toString()
                    nameValuePairs["user_name2"] = binding.covidNameTwoEdt!!.text.toString()
                    nameValuePairs["user_age2"] = binding.covidAgeTwoEdt!!.text.toString()
                    nameValuePairs["user_name3"] = binding.covidNameThreeEdt!!.text.toString()
                    nameValuePairs["user_age3"] = binding.covidAgeThreeEdt!!.text.toString()
                    nameValuePairs["user_name4"] = binding.covidNameFourEdt!!.text.toString()
                    nameValuePairs["user_age4"] = binding.covidAgeFourEdt!!.text.toString()

                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                // Runs the post on a worker thread; the task holds the map until doInBackground
                // uses it.
                ImageCompressionAsyncTask(nameValuePairs).execute()

            }
        }
    }

    private fun injectDependency() {
        DaggerFragmentComponent
            .builder()
            .fragmentModule(FragmentModule(activity!!))
            .build()
            .inject(this)
    }

    /**
     * Inner, so it can reach the fragment's context and activity in onPreExecute and
     * onPostExecute.
     */
    inner class ImageCompressionAsyncTask(var data: HashMap<String, String>) :
        AsyncTask<String, Void, String>() {
        internal var progressDialog: ProgressDialog? = null
        /**
         * Raw reply, written in doInBackground on the worker thread and read in onPostExecute on
         * the main thread.
         */
        var message: String = ""

        override fun onPreExecute() {
            super.onPreExecute()
            try {
                progressDialog = ProgressDialog(context)
                if (progressDialog != null) {
                    progressDialog!!.setMessage("Please wait...")
                    progressDialog!!.show()
                    // Lets a tap outside the dialog close it, which is the only way out if the
                    // dialog is never dismissed below.
                    progressDialog!!.setCanceledOnTouchOutside(true)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        override fun doInBackground(vararg params: String?): String? {
            // The reply goes into message rather than the return value, so onPostExecute ignores
            // its result argument.
            message = ServerAgent().loadData(Constant.covidInsuranceUser, data)
            return null
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            try {
                // dismiss comes after parsing, so a reply that is not JSON or lacks "code" or
                // "message" throws first and leaves the dialog showing.
                val jsonObject: JSONObject = JSONObject(message)
                val code = jsonObject.getString("code")
                // This local shadows the message field and holds the server's text, not the raw
                // reply.
                val message = jsonObject.getString("message")
                progressDialog!!.dismiss()

                if (code.equals("0", ignoreCase = true)) {
                    Utils.customeToast(context, message)
                }
                // Code "1" shows the message and leaves the screen with onBackPressed, while code
                // "0" only shows it, so the user can edit and resubmit.
                if (code.equals("1", ignoreCase = true)) {
                    Utils.customeToast(context, message)
                    activity!!.onBackPressed()
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
