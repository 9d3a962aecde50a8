/*
 * Sends gift requests built from a user's security hash, login salt and id, and turns the server's
 * JSON replies into calls on an attached gift view. Each request method builds a string map and
 * hands it, with an api name from Constant and the shared responseListener, to a new
 * ServerExecuteApi. The listener's onResponse then branches on that api name. Every reply is read
 * for a code and a message: "0" reports an error and "1" carries the result. attach must run
 * before any reply arrives, because the listener reaches view, which is set only there.
 */
package zalsano.com.mvp.ui.gift

import android.content.Context

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi

import org.json.JSONObject

class GiftListPresenter(val context: Context) : GiftContract.Presenter {
    private lateinit var view: GiftContract.View
    private val subscriptions = CompositeDisposable()
    private val api = ApiServiceInterface.create()

    /**
     * Built once in init and shared by all three requests, so one listener must tell the replies
     * apart by apiName.
     */
    internal lateinit var responseListener: ServerExecuteApi.ApiResponseListener


    init {
        responseListener = object : ServerExecuteApi.ApiResponseListener {
            override fun onResponse(response: String, apiName: String, gson: Gson) {
                // A setTarget reply sends code "0" to onError and "1" to onSetTarget. Any other
                // code calls nothing on the view. A malformed body or a missing key is only
                // printed.
                if (apiName == Constant.setTarget) {
                    try {
                        val jsonObject = JSONObject(response)
                        val code = jsonObject.getString("code")
                        val msgs = jsonObject.getString("message")
                        if (code.equals("0", ignoreCase = true)) {
                            view.onError(msgs)
                        }
                        if (code.equals("1", ignoreCase = true)) {
                            view.onSetTarget(msgs)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (apiName == Constant.giftList) {
                    try {
                        val jsonObject = JSONObject(response)
                        val code = jsonObject.getString("code")
                        val msgs = jsonObject.getString("message")
                        if (code.equals("0", ignoreCase = true)) {
                            view.onError(msgs)
                        }
                        if (code.equals("1", ignoreCase = true)) {
                            // "data.total_balance_point" is needed only for a success.
                            val dataObject = jsonObject.getJSONObject("data")
                            val total_point = dataObject.getString("total_balance_point")
                            var listOfGift = ArrayList<Gift>()
                            // gifts_array is read from the top level, not from "data". An empty
                            // or missing array still calls onLoadGift, with an empty list.
                            val giftArray = jsonObject.optJSONArray("gifts_array")
                            if (giftArray != null && giftArray.length() > 0) {
                                // Gson reads the array's JSON text as an Array<Gift>, which is
                                // then copied into an ArrayList. For example, a gifts_array of
                                // three objects reaches onLoadGift as a three-item list together
                                // with total_point.
                                val gift = Gson().fromJson(
                                    giftArray.toString(),
                                    Array<Gift>::class.java
                                )
                                listOfGift = ArrayList(gift.toMutableList())
                            }
                            view.onLoadGift(total_point, listOfGift)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else if (apiName == Constant.addRedemption) {
                    try {
                        val jsonObject = JSONObject(response)
                        val code = jsonObject.getString("code")
                        val msgs = jsonObject.getString("message")
                        if (code.equals("0", ignoreCase = true)) {
                            view.onError(msgs)
                        }
                        if (code.equals("1", ignoreCase = true)) {
                            // user_mobile is read before sms_type. A success without it throws
                            // into the catch and reaches no view method, even for the plain
                            // redemption with sms_type "2".
                            val user_mobile = jsonObject.getString("user_mobile")
                            val sms_type = jsonObject.getString("sms_type")
                            // Only sms_type "0", "1" and "2" are handled, leading to the OTP-sent,
                            // OTP-resent and redeemed callbacks. Any other value calls nothing on
                            // the view.
                            if (sms_type.equals("0", ignoreCase = true)) {
                                view.onOtpSendSucessfully(msgs, user_mobile)

                            } else if (sms_type.equals("1", ignoreCase = true)) {
                                view.onReOtp(msgs, user_mobile)
                            } else if (sms_type.equals("2", ignoreCase = true)) {
                                view.onGiftRedeem(msgs)
                            }

                        }
                        // Codes "2" and "3" both just show the server's message.
                        if (code.equals("2", ignoreCase = true)) {
                            view.onShowMessage(msgs)
                        }
                        if (code.equals("3", ignoreCase = true)) {
                            view.onShowMessage(msgs)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Progress is ignored; a failed request is shown through the view's onError.
            override fun onError(message: String) {
                // A failed request reports through the same view method as a code "0" reply.
                view.onError(message)
            }

            override fun onApiProgress(progress: Long, total: Long) {


            }
        }

    }

    /**
     * The reply is handled by the setTarget branch of onResponse.
     */
    override fun setTarget(
        user_security_hash: String,
        user_login_salt: String,
        users_id: String,
        gifts_id: String
    ) {
        val map = HashMap<String, String>()
        try {
            map["user_security_hash"] = user_security_hash
            map["user_login_salt"] = user_login_salt
            map["users_id"] = users_id
            map["gifts_id"] = gifts_id

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A new ServerExecuteApi is made for each call. The map travels with it, whatever it holds
        // after the try.
        ServerExecuteApi().Parse(context, "login", Constant.setTarget, map, responseListener)


    }

    override fun subscribe() {
        TODO("not implemented")
    }

    /**
     * Clears subscriptions but leaves view set, so a reply arriving later still reaches the old
     * view.
     */
    override fun unsubscribe() {
        subscriptions.clear()
    }

    /**
     * Must come before any request, since responseListener calls view without checking it.
     */
    override fun attach(view: GiftContract.View) {
        this.view = view
    }

    /**
     * Unlike the other two requests, it sends no gifts_id. The reply carries the balance and the
     * gifts.
     */
    override fun giftList(
        user_security_hash: String,
        user_login_salt: String,
        users_id: String
    ) {
        val map = HashMap<String, String>()
        try {
            map["user_security_hash"] = user_security_hash
            map["user_login_salt"] = user_login_salt
            map["users_id"] = users_id

        } catch (e: Exception) {
            e.printStackTrace()
        }

        ServerExecuteApi().Parse(context, "login", Constant.giftList, map, responseListener)
    }

    /**
     * user_otp is sent under the key "sms_otp", and redemption_mode is fixed at "2" on every call.
     * The reply goes through the addRedemption branch.
     */
    override fun otp(
        user_security_hash: String,
        user_login_salt: String,
        users_id: String,
        gifts_id: String,
        sms_type: String,
        user_otp: String
    ) {
        val map = HashMap<String, String>()
        try {
            map["user_security_hash"] = user_security_hash
            map["user_login_salt"] = user_login_salt
            map["users_id"] = users_id
            map["gifts_id"] = gifts_id
            map["sms_type"] = sms_type
            map["sms_otp"] = user_otp
            map["redemption_mode"] = "2"

        } catch (e: Exception) {
            e.printStackTrace()
        }

        ServerExecuteApi().Parse(context, "otp", Constant.addRedemption, map, responseListener)
    }
}
