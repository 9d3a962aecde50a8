/*
 * Presenter that sends a user's bank account details to the server and turns the JSON reply into
 * view callbacks. attach must run before any reply arrives, because the response listener uses the
 * lateinit view. addBankDetails packs its arguments into a form map and passes it to
 * ServerExecuteApi together with responseListener. The listener then branches on the API name. For
 * updateBankDetail it reports the server message. For getProfile it also copies profile fields
 * into SharePref and asks the view to load bank names.
 */
package zalsano.com.mvp.ui.profile.bank_details

import android.content.Context

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.utils.SharePref

import org.json.JSONObject

class BankDetailsPresenter(val context: Context) :
    BankDetailsContract.Presenter {


    /**
     * Injected from outside the class. Only the getProfile branch of the listener reads it, and
     * each of those reads sits inside its own try block.
     */
    @Inject
    lateinit var sharePref: SharePref

    /**
     * Set only by attach. A response or onError call that arrives before attach throws when this
     * property is accessed.
     */
    private lateinit var view: BankDetailsContract.View
    override fun subscribe() {
        TODO("not implemented")
    }

    private val subscriptions: CompositeDisposable = CompositeDisposable()
    override fun unsubscribe() {
        subscriptions.clear()
    }

    override fun attach(view: BankDetailsContract.View) {
        this.view = view
    }

    private val api: ApiServiceInterface = ApiServiceInterface.create()

    override fun addBankDetails(
        user_security_hash: String,
        user_login_salt: String,
        users_id: String,
        user_bank_account_name: String,
        user_bank_account_number: String,
        banks_id: String,
        user_bank_account_ifsc: String,
        user_bank_account_image1: String,
        user_bank_account_image2: String
    ) {


        // Each form key repeats its parameter's name exactly, so renaming a key changes what the
        // server receives.
        val params = HashMap<String, String>()
        try {
            params["user_security_hash"] = user_security_hash

            params["user_login_salt"] = user_login_salt

            params["users_id"] = users_id

            params["user_bank_account_name"] = user_bank_account_name

            params["user_bank_account_number"] = user_bank_account_number

            params["banks_id"] = banks_id

            params["user_bank_account_ifsc"] = user_bank_account_ifsc

            params["user_bank_account_image1"] = user_bank_account_image1

            params["user_bank_account_image2"] = user_bank_account_image2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The reply comes back through responseListener, which compares the API name against
        // Constant.updateBankDetail to choose how to handle it.
        ServerExecuteApi().Parse(context, "login", Constant.updateBankDetail, params, responseListener)
    }

    /**
     * Shared by every request this presenter sends. Progress callbacks are ignored, and onResponse
     * chooses its handling purely from the apiName string it is given.
     */
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object :
        ServerExecuteApi.ApiResponseListener {
        override fun onApiProgress(progress: Long, total: Long) {

        }

        override fun onResponse(response: String, apiName: String, gson: Gson) {

            // The reply must be JSON with a string code. A code of "1" passes message to
            // addDetailsSucessful, "0" passes it to Error, and any other code reaches the view not
            // at all. Non-JSON text or a missing code or message throws, and the exception is
            // caught and only printed.
            if (apiName.equals(Constant.updateBankDetail)) {

                try {
                    val mainObj = JSONObject(response);
                    val code = mainObj.getString("code")
                    if (code.equals("1", ignoreCase = true)) {
                        view.addDetailsSucessful(mainObj.getString("message").toString())
                    }
                    if (code.equals("0", ignoreCase = true)) {
                        view.Error(mainObj.getString("message").toString())
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // addBankDetails only ever requests updateBankDetail, so this branch runs only when
            // the listener is handed a getProfile reply.
            if (apiName.equals(Constant.getProfile)) {

                try {
                    val mainObj = JSONObject(response);
                    val code = mainObj.getString("code")
                    if (code.equals("1", ignoreCase = true)) {
                        val userDetails = mainObj.getJSONObject("user_details")
                        // An empty user_details object reports success without writing to
                        // SharePref or asking for bank names.
                        if (userDetails.length() == 0) {
                            view.addDetailsSucessful(mainObj.getString("message").toString())
                        } else {
                            // Each field gets its own try because JSONObject.getString throws when
                            // a key is absent. A missing field therefore skips only its own
                            // assignment, and the remaining fields are still stored.
                            try {
                                sharePref.userMobileSecoundary = userDetails.getString("user_mobile_secondary")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userEmail = userDetails.getString("user_email")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.pincodeId = userDetails.getString("pincode_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userFirmName = userDetails.getString("user_firm_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.pincode = userDetails.getString("pincode")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddressLandmark = userDetails.getString("user_address_landmark")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.statesName = userDetails.getString("state_name")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.statesId = userDetails.getString("state_id")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress1 = userDetails.getString("user_address_line1")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress2 = userDetails.getString("user_address_line2")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddress3 = userDetails.getString("user_address_line3")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userAddressCity = userDetails.getString("user_address_city")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            try {
                                sharePref.userCode = userDetails.getString("user_code")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Set once a non-empty user_details has been processed, even if some
                            // of the fields above were missing.
                            try {
                                sharePref.setIsProfileFill(true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Bank names are requested before the success message is shown to the
                            // user.
                            view.getBankNames()
                            view.addDetailsSucessful(mainObj.getString("message").toString())
                        }
                    }
                    // Checked after the "1" block, so if that block throws (for example, when
                    // user_details is missing), this check is skipped and the exception is only
                    // printed.
                    if (code.equals("0", ignoreCase = true)) {

                        view.Error(mainObj.getString("message").toString())
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Passes the error text straight to the view for any request. No API name is available
        // here to tell which request failed.
        override fun onError(message: String) {
            view.Error(message)
        }
    }
}
