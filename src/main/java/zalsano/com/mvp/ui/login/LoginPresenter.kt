/*
 * Runs a phone-number and OTP login for one screen. It checks the number, posts a form to the
 * login endpoint through ServerExecuteApi, and passes the JSON reply back to the attached view.
 * attach must run before login, because the view is lateinit and every callback uses it. When the
 * reply reports a verified OTP, each profile field in data is copied into SharePref on its own,
 * the registered flag is set, and the view is told the login succeeded. unsubscribe clears the
 * presenter's disposable container.
 */
package zalsano.com.mvp.ui.login

import android.content.Context

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.utils.SharePref

import org.json.JSONObject

/**
 * The Context is passed to ServerExecuteApi for each request. SharePref is where the profile
 * fields are written once the OTP is verified.
 */
class LoginPresenter(val context: Context, var sharePref: SharePref) : LoginContract.Presenter {
    /**
     * If anything reads this before attach runs, it throws UninitializedPropertyAccessException,
     * and that includes the response callbacks.
     */
    private lateinit var view: LoginContract.View
    private val subscriptions = CompositeDisposable()
    private val api: ApiServiceInterface = ApiServiceInterface.create()

    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        // clear disposes whatever the container holds but leaves it usable, unlike dispose, so the
        // same presenter can be subscribed again.
        subscriptions.clear();
    }

    override fun attach(view: LoginContract.View) {
         // This stores the view that every later validation and response callback reaches, so it
         // has to be called before login.
         this.view=view
    }

    override fun login(mobile: String, sms_type: String, user_otp: String) {

        // Only the length is checked, so any ten-character string passes. For example, "98765" has
        // length 5, so the view gets onValidation and no request is sent.
        if(mobile.length != 10)
        {
            view.onValidation("Please enter correct mobile number")
        }else
        {
            // These are the form fields posted to Constant.login. sms_type and sms_otp are sent
            // exactly as the caller passed them.
            val params = HashMap<String, String>()
            try {
                params["user_mobile"] = mobile
                params["user_device_id"] = ""
                params["user_device_type"] = "1"
                params["sms_type"] = sms_type
                params["sms_otp"] = user_otp

            }catch (e:Exception)
            {
                e.printStackTrace()
            }
            // The reply comes back through responseListener, in either onResponse or onError.
            ServerExecuteApi().Parse(context, "login", Constant.login, params, responseListener)
        }


    }

    /**
     * onApiProgress does nothing; a failed request reaches the view through onLoginError.
     */
    internal var responseListener = object : ServerExecuteApi.ApiResponseListener {

        override fun onApiProgress(progress: Long, total: Long) {

        }

        override fun onResponse(response: String, apiName: String, gson: Gson) {

            // A reply whose apiName is not Constant.login is ignored and produces no view
            // callback.
            if (apiName.equals(Constant.login)) {
                try {

                    // A body that is not valid JSON, or that lacks code or message, throws here
                    // and lands in the outer catch, so no view method is called.
                    val json = JSONObject(response)

                    val code = json.getString("code")
                    val message = json.getString("message")

                    // Codes are compared ignoring case. A code other than "0" or "1" reaches
                    // neither branch and the view hears nothing.
                    if (code.equals("0", true)) {
                        view.onLoginError(message)

                    }
                    if (code.equals("1", true)) {

                        // getString throws if sms_type is missing, which again ends in the outer
                        // catch with no callback.
                        val sms_type: String = json.getString("sms_type")

                        // "1": OTP resent, "0": OTP sent, "2": OTP verified and profile returned
                        if (sms_type.equals("1", true)) {
                            view.onReOtp(message)
                        } else if (sms_type.equals("0", true)) {
                            view.onLoginSucess(message)
                        } else if (sms_type.equals("2", true)) {

                            // If data is missing, this throws before any field is stored and
                            // before onOtpSucess, so neither SharePref nor the view changes.
                            val dataObj = json.getJSONObject("data")
                            try {
                                // Each field has its own try, so a missing key skips only that one
                                // write. For example, without user_email the previously stored
                                // email stays and the later fields are still saved.
                                sharePref.userSecurityHash = dataObj.getString("user_security_hash")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userLoginSalt = dataObj.getString("user_login_salt")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userId = dataObj.getString("user_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userEmail = dataObj.getString("user_email")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.groupsId = dataObj.getString("groups_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.userFirmName = dataObj.getString("user_firm_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userMobile = dataObj.getString("user_mobile")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                // Both keys must be present for the write. A first name "A" and
                                // last name "B" give "A B", and if either key is missing userName
                                // is left as it was.
                                sharePref.userName = dataObj.getString("user_first_name")  + " "+ dataObj.getString("user_last_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.userMobileSecoundary = dataObj.getString("user_mobile_secondary")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.pincodeId = dataObj.getString("pincode_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            try {
                                sharePref.userFirmName = dataObj.getString("user_firm_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.pincode = dataObj.getString("pincode")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            try {
                                sharePref.userAddressLandmark = dataObj.getString("user_address_landmark")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.statesName = dataObj.getString("state_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.statesId = dataObj.getString("state_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.userAddress1 = dataObj.getString("user_address_line1")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress2 = dataObj.getString("user_address_line2")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress3 = dataObj.getString("user_address_line3")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.userAddressCity = dataObj.getString("user_address_city")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // Written after the profile fields, whether or not each of them
                                // was stored. The Boolean? overload is the one that stores the flag
                                // the splash reads.
                                sharePref.setRegisterSucessfully(true as Boolean?)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The view gets an empty string here, not the server's message, once
                            // the profile writes and the registered flag are done.
                            view.onOtpSucess("")
                        }
                    }


                } catch (e: Exception) {
                    // Every JSON failure in this branch ends here, so the view is left without any
                    // callback.
                    e.printStackTrace()
                }


            }


        }

        override fun onError(message: String) {
            // A failure reported by ServerExecuteApi goes to the same view method that a server
            // code "0" uses, so the view cannot tell the two apart.
            view.onLoginError(message)
        }
    }

}
