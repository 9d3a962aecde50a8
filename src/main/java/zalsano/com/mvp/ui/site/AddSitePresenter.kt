/*
 * Builds form fields into string maps and sends them through ServerExecuteApi for two requests:
 * adding a site and looking up a pincode. Both calls share one responseListener, which tells the
 * replies apart by requestTag, parses the JSON body and forwards results to the attached view.
 * attach must run before any request finishes, since view is lateinit and every callback reads it.
 */
package zalsano.com.mvp.ui.site

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi

import org.json.JSONObject

class AddSitePresenter : AddSiteContract.Presenter {

    private lateinit var view: AddSiteContract.View
    private val subscriptions = CompositeDisposable()

    private val api = ApiServiceInterface.Factory.create()
    val context: Context

    constructor(context: Context) {
        this.context = context
    }

    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        subscriptions.clear()
    }

    override fun attach(view: AddSiteContract.View) {
        this.view = view
    }

    override fun addSite(user_security_hash: String, user_login_salt: String,
                         users_id: String, user_name: String, user_email: String,
                         user_mobile: String, site_address_line1: String,
                         site_address_line2: String, site_address_city: String,
                         national_pincodes_id: String, site_area: String,
                         site_remarks: String, site_types_id: String) {
        // Keys are the server's form field names; the user name, email and mobile go out under
        // site_-prefixed keys, while the site fields keep their own names.
        var map: HashMap<String, String> = HashMap()
        try {
            map["user_security_hash"] = user_security_hash
            map["user_login_salt"] = user_login_salt
            map["users_id"] = users_id
            map["site_user_name"] = user_name
            map["site_user_email"] = user_email
            map["site_user_mobile"] = user_mobile

            map["site_address_line1"] = site_address_line1
            map["site_address_line2"] = site_address_line2
            map["site_address_city"] = site_address_city
            map["national_pincodes_id"] = national_pincodes_id
            map["site_area"] = site_area
            map["site_remarks"] = site_remarks
            map["site_types_id"] = site_types_id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ServerExecuteApi().Parse(context, "login", Constant.addSite, map, responseListener)
    }

    override fun getPincodeDetail(user_pincode: String) {
        // An empty pincode is reported straight to the view and no request is sent.
        if (user_pincode.length == 0) {
            view.Error("Please enter pincode")
        } else {
            var map: HashMap<String, String> = HashMap()
            try {
                map["pincode"] = user_pincode
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ServerExecuteApi().Parse(context, "pincode_details", Constant.getPincodeDetail, map, responseListener)
        }
    }


    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {

        override fun onResponse(response: String, requestTag: String, gson: Gson) {
            // Reply for a new site: code "1" passes the server message to onSucessful, code "0"
            // passes it to Error, and any other code or a parse failure leaves the view untouched.
            if (requestTag == Constant.addSite) {
                try {
                    Log.e("", "" + response)
                    var json = JSONObject(response)
                    var code = json.getString("code")
                    if (code.equals("1", true)) {
                        var message = json.getString("message").toString()
                        view.onSucessful(message)
                    }
                    if (code.equals("0", true)) {
                        var message = json.getString("message").toString()
                        view.Error(message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (requestTag == Constant.getPincodeDetail) {
                try {
                    var json = JSONObject(response)
                    var code = json.getString("code")
                    // Only a code of "1" updates the view; for example
                    // {"code":"1","state_name":"X","pincode_id":"7","district_name":"Y"} calls
                    // updateStateID("X", "7", "Y"), while any other code is ignored silently.
                    if (code.equals("1", true)) {
                        try {
                            // If any of the three keys is missing, getString throws and the view
                            // is not updated at all.
                            view.updateStateID("" + json.getString("state_name"),
                                    "" + json.getString("pincode_id"),
                                    "" + json.getString("district_name"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Transport-level failures reach the user through the same Error callback as server-side
        // rejections.
        override fun onError(errorMessage: String) {
            view.Error(errorMessage)
        }

        // Progress reports are ignored by this screen.
        override fun onApiProgress(progress: Long, size: Long) {

        }
    }
}
