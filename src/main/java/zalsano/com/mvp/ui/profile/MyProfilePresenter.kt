/*
 * Runs the profile screen's server calls. Each of three request methods packs its arguments into a
 * string map and hands it to a new ServerExecuteApi, together with an operation constant and the
 * shared responseListener. That listener parses the JSON reply and picks a branch by comparing
 * methodName with those same constants. A "code" of "1" leads to success callbacks on the view and
 * "0" leads to updateProfileUnSucessful. A profile fetch also writes contact and address fields
 * into the injected SharePref and can replace Constant.bankList.
 */
package zalsano.com.mvp.ui.profile

import android.content.Context
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.network.model.Banks
import zalsano.com.mvp.utils.SharePref
import org.json.JSONObject

/**
 * The Context is only passed on to each ServerExecuteApi call.
 */
class MyProfilePresenter(val context: Context) : MyProfileContract.Presenter {
    private val subscriptions: CompositeDisposable = CompositeDisposable()
    private val api = ApiServiceInterface.create()
    /**
     * Set by attach. Reading it earlier throws UninitializedPropertyAccessException, which the
     * onResponse branches catch but onError and stateByPincode do not.
     */
    private lateinit var view: MyProfileContract.View
    /**
     * Field-injected, so it must be filled in after construction. Every use in the listener sits
     * in its own try, so an uninjected field only prints a stack trace and skips that write.
     */
    @Inject
    lateinit var sharePref: SharePref

    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        // clear, unlike dispose, disposes the held disposables but leaves the container usable for
        // later additions.
        subscriptions.clear()
    }

    override fun attach(view: MyProfileContract.View) {
        this.view = view
    }

    // Handles every response according to the API it came from
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onApiProgress(progress: Long, total: Long) {

        }

        // An updateProfile reply passes the first if and then reaches the
        // getProfile/pincodeDetails chain, where it matches neither as long as the constants
        // differ.
        override fun onResponse(response: String, methodName: String, gson: Gson) {
            if (methodName == Constant.updateProfile) {
                try {
                    val obj = JSONObject(response)

                    // getString throws JSONException when "code" is missing, which lands in the
                    // outer catch, so the view gets no callback. Any code other than "1" or "0" is
                    // also ignored.
                    val status = obj.getString("code")
                    if (status.equals("1", ignoreCase = true)) {
                        view.updateProfileSucessful(obj.getString("message"))

                        try {
                            // Runs after the success callback, so a failure here cannot suppress
                            // the message already shown.
                            sharePref.setIsProfileFill(true)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                    if (status.equals("0", ignoreCase = true)) {
                        view.updateProfileUnSucessful(obj.getString("message"))
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (methodName == Constant.getProfile) {
                try {
                    val obj = JSONObject(response)

                    val status = obj.getString("code")
                    if (status.equals("1", ignoreCase = true)) {
                        // getJSONObject throws if "data" is absent or not an object, which ends
                        // the branch in the outer catch. An empty object is reported through
                        // updateProfileSucessful with the server message, and nothing is stored.
                        val data = obj.getJSONObject("data")
                        if (data.length() == 0) {
                            view.updateProfileSucessful(obj.getString("message"))

                        } else {

                            try {
                                // banks_array is read from the top level, not from data. If it is
                                // absent, optJSONArray returns null and length() throws, which the
                                // inner catch absorbs. An absent or empty array leaves the earlier
                                // Constant.bankList in place.
                                val bank_data = obj.optJSONArray("banks_array")
                                if(bank_data.length()>0){
                                    // Gson maps each array element to a Banks, and the result is
                                    // copied into a new ArrayList that replaces the shared
                                    // Constant.bankList.
                                    val banks = Gson().fromJson<Array<Banks>>(bank_data.toString(), Array<Banks>::class.java)
                                    val bankList:MutableList<Banks> = banks.toMutableList()
                                    Constant.bankList = ArrayList(bankList)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            // Defaults to empty strings, so a bank key missing from data reaches
                            // view.getProfile as "" instead of aborting the branch.
                            var user_bank_account_name = ""
                            var user_bank_account_number = ""
                            var banks_id = ""
                            var user_bank_account_ifsc = ""
                            var user_bank_account_image1 = ""
                            var user_bank_account_image2 = ""
                            // Each field is read in its own try, so one missing key skips only
                            // that assignment. For example, with no banks_id the other five values
                            // are still passed.
                            try {
                                user_bank_account_name = data.getString("user_bank_account_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                user_bank_account_number = data.getString("user_bank_account_number")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                banks_id = data.getString("banks_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                user_bank_account_ifsc = data.getString("user_bank_account_ifsc")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                user_bank_account_image1 = data.getString("user_bank_account_image1")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                user_bank_account_image2 = data.getString("user_bank_account_image2")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                // Contact and address fields are written straight into SharePref,
                                // one try per key, so a missing key leaves only that preference
                                // unassigned.
                                sharePref.userMobileSecoundary = data.getString("user_mobile_secondary")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            try {
                                sharePref.userEmail = data.getString("user_email")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.pincodeId = data.getString("pincode_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userFirmName = data.getString("user_firm_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.pincode = data.getString("pincode")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddressLandmark = data.getString("user_address_landmark")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.statesName = data.getString("state_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.statesId = data.getString("state_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress1 = data.getString("user_address_line1")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress2 = data.getString("user_address_line2")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress3 = data.getString("user_address_line3")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                // The city is read from user_address_city, while updateProfile
                                // sends it as user_city.
                                sharePref.userAddressCity = data.getString("user_address_city")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userCode = data.getString("user_code")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Any non-empty data object marks the profile as filled, even if every
                            // individual key was missing.
                            try {
                                sharePref.setIsProfileFill(true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Called after all SharePref writes, so by the time the view receives
                            // the six bank values, the stored profile fields are already updated.
                            view.getProfile(
                                    user_bank_account_name,
                                    user_bank_account_number,
                                    banks_id,
                                    user_bank_account_ifsc,
                                    user_bank_account_image1,
                                    user_bank_account_image2
                            )

                        }
                    }

                    // A failed fetch uses the same updateProfileUnSucessful callback as a failed
                    // update.
                    if (status.equals("0", ignoreCase = true)) {
                        view.updateProfileUnSucessful(obj.getString("message"))
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (methodName == Constant.pincodeDetails) {
                try {
                    val obj = JSONObject(response)
                    val status = obj.getString("code")
                    // Only code "1" is handled. Any other code, including "0", produces no view
                    // callback for a pincode lookup.
                    if (status.equals("1", ignoreCase = true)) {
                        try {

                            // All four keys must be present, because one missing key throws before
                            // the call and the view then gets none of the values.
                            view.updateStateID(
                                    "" + obj.getString("state_name"),
                                    "" + obj.getString("state_id"),
                                    "" + obj.getString("pincode_id"),
                                    "" + obj.getString("district_name")
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

        override fun onError(message: String) {
            // Not inside a try, so it throws if attach has not yet set view.
            view.Error(message)
        }
    }

    override fun updateProfile(
            user_security_hash: String,
            user_login_salt: String,
            users_id: String,
            user_name: String,
            user_mobile: String,
            user_firm_name: String,
            user_address1: String,
            user_address2: String,
            landmark: String,
            city: String,
            pincode_id: String,
            user_profile_image: String
    ) {
        // Several keys differ from the parameter names. The address lines go as user_address_line1
        // and user_address_line2, landmark as user_address_landmark, city as user_city and
        // pincode_id as national_pincode_id.
        val params = HashMap<String, String>()
        try {
            params.put("user_security_hash", user_security_hash)
            params.put("user_login_salt", user_login_salt)
            params.put("users_id", users_id)

            params.put("user_name", user_name)
            params.put("user_mobile", user_mobile)
            params.put("user_firm_name", user_firm_name)
            params.put("user_address_line1", user_address1)
            params.put("user_address_line2", user_address2)
            params.put("user_address_landmark", landmark)
            params.put("user_city", city)
            params.put("national_pincode_id", pincode_id)
            params.put("user_profile_image", user_profile_image)


        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Passes Constant.updateProfile, the same value the listener compares methodName against
        // to reach the update branch.
        ServerExecuteApi().Parse(context, "login", Constant.updateProfile, params, responseListener)
    }

    override fun getProfile(user_security_hash: String, user_login_salt: String, users_id: String
    ) {
        val params = HashMap<String, String>()
        try {
            params.put("user_security_hash", user_security_hash)
            params.put("user_login_salt", user_login_salt)
            params.put("users_id", users_id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sends only the credentials and users_id. The matching listener branch stores the profile
        // and calls view.getProfile.
        ServerExecuteApi().Parse(context, "login", Constant.getProfile, params, responseListener)
    }

    override fun stateByPincode(user_pincode: String) {

        // Only an empty string is rejected, and no request is sent in that case. A blank pincode
        // such as " " is still sent.
        if (user_pincode.length == 0) {
            view.Error("Please enter pincode")
        } else {
            val params = HashMap<String, String>()
            try {
                params.put("user_pincode", user_pincode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ServerExecuteApi().Parse(context, "login", Constant.pincodeDetails, params, responseListener)
        }
    }
}
