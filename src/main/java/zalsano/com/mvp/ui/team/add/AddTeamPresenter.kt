/*
 * Builds request maps from form input and sends them through ServerExecuteApi, either to add a
 * team member or to look up pincode details. Both requests share one responseListener. The
 * listener tells the two replies apart by apiName, parses the JSON and calls the matching view
 * callback. attach must run before any request, because every result and error path uses the
 * lateinit view. unsubscribe only clears the CompositeDisposable.
 */
package zalsano.com.mvp.ui.team.add

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi

import org.json.JSONObject

class AddTeamPresenter(val context: Context) : AddTeamContract.Presenter {
    /**
     * Reading this before attach throws UninitializedPropertyAccessException, so a reply that
     * arrives first would fail.
     */
    private lateinit var view: AddTeamContract.View
    private val subscriptions = CompositeDisposable()
    private val api: ApiServiceInterface = ApiServiceInterface.create()

    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        subscriptions.clear()
    }

    override fun attach(view: AddTeamContract.View) {
        this.view = view
    }

    override fun addTeam(user_security_hash: String, user_login_salt: String, users_id: String, user_name: String, user_email: String, user_mobile: String, sms_type: String, sms_otp: String, user_registration_mode: String, groups_id: String) {
        val hashmap = HashMap<String, String>()

        try {
            hashmap["user_security_hash"] = user_security_hash
            hashmap["user_login_salt"] = user_login_salt
            hashmap["users_id"] = users_id
            hashmap["user_name"] = user_name
            hashmap["user_email"] = user_email
            hashmap["user_mobile"] = user_mobile
            hashmap["sms_type"] = sms_type
            hashmap["sms_otp"] = sms_otp
            hashmap["user_registration_mode"] = user_registration_mode
            hashmap["groups_id"] = groups_id

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The listener handles the reply only when its apiName equals Constant.addTeam.
        ServerExecuteApi().Parse(context, "login", Constant.addTeam, hashmap, responseListener)
    }

    /**
     * Only a code of "1" or "0" reaches the view. Any other code, and any JSON parse failure, is
     * printed and dropped, so the view gets no callback at all.
     */
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onResponse(response: String, apiName: String, gson: Gson) {
            if (apiName == Constant.addTeam) {
                try {
                    Log.e("", "" + response)
                    val json = JSONObject(response)
                    val code = json.getString("code")
                    if (code.equals("1", ignoreCase = true)) {
                        val sms_type = json.getString("sms_type")
                        // The sms_type value picks the screen state. "1" calls
                        // newRegistrationReOtp with the message, "0" calls the OTP popup with no
                        // message, "2" calls newRegistrationSucessful and "3" calls
                        // onRegistrationSucessful. Any other value is ignored.
                        if(sms_type.equals("1", ignoreCase = true)) {
                            view.newRegistrationReOtp(json.getString("message").toString())
                        } else if(sms_type.equals("0", ignoreCase = true)) {
                            view.newRegistrationOtpPopupSucessful()
                        } else if(sms_type.equals("2", ignoreCase = true)) {
                            view.newRegistrationSucessful(json.getString("message").toString())
                        } else if(sms_type.equals("3", ignoreCase = true)) {
                            view.onRegistrationSucessful(json.getString("message").toString())
                        }

                    }
                    // This is a separate check rather than an else branch, and it forwards the
                    // server's message for code "0" to Error.
                    if (code.equals("0", ignoreCase = true)) {
                        view.Error( json.getString("message").toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (apiName == Constant.getPincodeDetail) {
                try {
                    val json = JSONObject(response)
                    val code = json.getString("code")
                    if (code.equals("1", ignoreCase = true)) {
                        try {
                            // Both values come from the nested "data" object. If either key is
                            // missing, the inner catch swallows the exception and the view is not
                            // updated.
                            view.updateStateID("" + json.getJSONObject("data").getString("state_name"),
                                    "" + json.getJSONObject("data").getString("pincode_id"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Upload and download progress is ignored for these requests.
        override fun onApiProgress(progress: Long, total: Long) {}

        // Transport-level failures go to the same Error callback as server code "0".
        override fun onError(message: String) { view.Error(message) }
    }

    override fun getPincodeDetail(user_pincode: String) {
        // An empty pincode is rejected locally, with no network call. A value of only spaces has a
        // length greater than 0, so it is still sent.
        if (user_pincode.length == 0) {
            view.Error("Please enter pincode")
        } else {
            val hashmap = HashMap<String, String>()
            try {
                hashmap["pincode"] = user_pincode
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ServerExecuteApi().Parse(context, "pincode_details", Constant.getPincodeDetail, hashmap, responseListener)
        }
    }

}
