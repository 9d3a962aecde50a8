/*
 * Handles registration and pincode lookup for a RegisterContract.View, which must be set through
 * attach first because view is lateinit. register and stateByPincode each send a form map to their
 * own Constant endpoint through ServerExecuteApi, and both pass the one shared responseListener.
 * That listener tells replies apart by apiName. Registration replies with code "1" branch on
 * sms_type into the view's popup, re-OTP, OTP-validated or success callbacks, and pincode replies
 * supply state, pincode id and district. Errors that ServerExecuteApi reports go to registerError.
 */
package zalsano.com.mvp.ui.register

import android.content.Context

import com.google.gson.Gson

import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi

import org.json.JSONObject

class RegisterPresenter( val context: Context) : RegisterContract.Presenter {
    override fun unsubscribe() {
    }

    override fun subscribe() {
        TODO("not implemented")
    }

    /**
     * Reading it before attach throws UninitializedPropertyAccessException, so attach must come
     * before any call that can reach the view.
     */
    private lateinit var view: RegisterContract.View // Presenter needs to communicate with view

    override fun attach(view: RegisterContract.View) {
        this.view = view
    }


    override fun register( sms_type: String, sms_otp: String, user_mobile: String, user_pan_number: String, user_name: String, user_email: String, user_address_city: String, national_pincodes_id: String, user_profile_image: String) {
        val map = HashMap<String, String>()
        try {
            map.put("sms_type", sms_type)
            map.put("sms_otp", sms_otp)
            map.put("user_mobile", user_mobile)
            // Always sent as "1", whatever the caller passes.
            map.put("user_registration_mode", "1")
            map.put("user_pan_number", user_pan_number)
            map.put("user_name", user_name)
            map.put("user_email", user_email)
            map.put("user_address_city", user_address_city)
            map.put("national_pincodes_id", national_pincodes_id)
            map.put("user_profile_image", user_profile_image)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The reply is routed inside responseListener by comparing apiName with
        // Constant.registration.
        ServerExecuteApi().Parse(context, "login", Constant.registration, map, responseListener)
    }





    override fun stateByPincode(user_pincode: String) {
        // Only an empty string is rejected here; a pincode of any other length is sent unchanged.
        if (user_pincode.length == 0) {
            view.registerError("Please enter pincode")
        } else {
            val map = HashMap<String, String>()
            try {
                map.put("user_pincode", user_pincode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ServerExecuteApi().Parse(context, "login", Constant.pincodeDetails, map, responseListener)
        }
    }




    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onResponse(response: String, apiName: String, gson: Gson) {
            if (apiName == Constant.registration) {
                try {
                    val jsonObject = JSONObject(response)
                    val code = jsonObject.getString("code")
                    val message = jsonObject.getString("message")
                    // Code "1" dispatches on sms_type, and code "0" reports the message as an
                    // error; any other code reaches no view callback.
                    if (code.equals("1", ignoreCase = true)) {
                        val sms_type = jsonObject.getString("sms_type")
                        // An sms_type outside "0" to "3" matches no branch, so the view is not
                        // called.
                        if (sms_type.equals("0")) {
                            view.newRegistrationShowPopup()
                        } else if (sms_type.equals("1")) {
                            view.newRegistrationReOtp(message)
                        } else if (sms_type.equals("2")) {
                            view.newRegistrationSuccessfulValidateOtp(message)
                        } else if (sms_type.equals("3")) {
                            view.registerSucessful(message!!)
                        }
                    }
                    if (code.equals("0", ignoreCase = true)) {
                        view.registerError(message)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (apiName == Constant.pincodeDetails) {
                try {
                    val jsonObject = JSONObject(response)
                    // A code other than "1" is ignored without any view callback.
                    if (jsonObject.getString("code").equals("1", ignoreCase = true)) {
                        try {
                            // The "" prefix only builds new strings; getString already returns
                            // String, and a missing key lands in the inner catch.
                            view.updateStateID("" + jsonObject.getString("state_name"), "" + jsonObject.getString("pincode_id"), "" + jsonObject.getString("district_name"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // Progress updates from ServerExecuteApi are ignored.
        override fun onApiProgress(progress: Long, total: Long) {}

        override fun onError(message: String) { view.registerError(message) }


    }
}
