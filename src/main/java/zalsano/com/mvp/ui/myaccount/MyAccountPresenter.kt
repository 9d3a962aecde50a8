/*
 * Sends an account request built from the user's credentials and a selection type, then turns the
 * JSON reply into a transaction list and four total strings for the view. loadData builds a string
 * map and hands it, with responseListener, to ServerExecuteApi.Parse. The reply comes back through
 * onResponse, which acts only when apiName equals Constant.myAccount. attach must run before a
 * reply arrives: view is lateinit, and reading it unset throws inside the outer try, so the view
 * hears nothing.
 */
package zalsano.com.mvp.ui.myaccount

import android.content.Context
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.ui.account.MyAccount
import zalsano.com.mvp.ui.account.MyAccountContract
import org.json.JSONObject

public class MyAccountPresenter internal constructor(val context: Context) : MyAccountContract.Presenter {

    private lateinit var view: MyAccountContract.View
    private val subscriptions = CompositeDisposable()
    private val api: ApiServiceInterface = ApiServiceInterface.create()


    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        // Nothing shown adds loadData's request to this set, so clearing it does not stop a reply
        // already on its way to responseListener.
        subscriptions.clear()
    }

    override fun attach(view: MyAccountContract.View) {
        this.view = view
    }

    override fun loadData(user_security_hash: String,
                           user_login_salt : String,
                           users_id : String,sel_type : String,
                          account_heading : String) {
        val params = HashMap<String, String>()
        try {
            params["user_security_hash"] = user_security_hash
            params["user_login_salt"] = user_login_salt
            params["users_id"] = users_id
            params["sel_type"] = sel_type

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onResponse compares apiName against this same Constant.myAccount, so only replies
        // carrying that name reach the view.
        ServerExecuteApi().Parse(context, "myaccount", Constant.myAccount, params, responseListener)
    }


    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onApiProgress(downloaded: Long, total: Long) {

        }

        override fun onResponse(response: String, apiName: String, gson: Gson) {
            if (apiName == Constant.myAccount) {

                try {
                    val jsonObj = JSONObject(response)
                    // getString throws when a key is missing, and control jumps to the outer
                    // catch, so neither onSucess nor onFail runs.
                    val code = jsonObj.getString("code")
                    // The value is discarded, but a reply without "message" still aborts here.
                    jsonObj.getString("message")
                    // This is read before the code check because both the success and the failure
                    // branch pass it to the view.
                    val account_heading = jsonObj.getString("account_heading");
                    var transactionlist = ArrayList<MyAccount>()

                    // The comparison ignores case, so only "1" passes; a reply with code "0" goes
                    // to onFail with the heading.
                    if (code.equals("1", true)) {

                        //transaction list
                        try {
                            // optJSONArray gives null when "data" is absent or not an array, and
                            // length() then throws into the inner catch. The list stays empty and
                            // onSucess still runs.
                            val dataArray = jsonObj.optJSONArray("data")

                            if (dataArray.length() > 0) {
                                // Each array element becomes one MyAccount; a two-element array
                                // yields a two-item list.
                                val myaccountlist = Gson().fromJson(dataArray.toString(), Array<MyAccount>::class.java)
                                transactionlist = ArrayList(myaccountlist.toMutableList())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Each total starts as "" and is read in its own try, so a reply lacking
                        // only "total_pending_tnxs" still delivers the other three.
                        var total_tnxs = ""
                        var total_approved_tnxs = ""
                        var total_rejected_tnxs = ""
                        var total_pending_tnxs = ""
                        try {
                            total_tnxs = jsonObj.getString("total_tnxs")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            total_approved_tnxs = jsonObj.getString("total_approved_tnxs")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            total_rejected_tnxs = jsonObj.getString("total_rejected_tnxs")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            total_pending_tnxs = jsonObj.getString("total_pending_tnxs")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        view.onSucess(transactionlist,total_tnxs,total_approved_tnxs,total_rejected_tnxs,
                                total_pending_tnxs,account_heading)
                    } else {
                        view.onFail(account_heading)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        override fun onError(error: String) {

        }

    }

}
