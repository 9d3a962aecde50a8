/*
 * Validates a support request, posts it to the server and routes the reply back to the view.
 * attach must run before sendSupportMessage, because the lateinit view is used both for validation
 * prompts and inside responseListener. The request goes through ServerExecuteApi with
 * responseListener. Its onResponse reads a JSON body with code and message fields, and its onError
 * passes the error text to onValidation.
 */
package zalsano.com.mvp.ui.support

import android.content.Context
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import org.json.JSONObject

class SupportPresenter(val context: Context) : SupportContract.Presenter  {

    private val subscriptions = CompositeDisposable()
    private lateinit var view: SupportContract.View

    private val api = ApiServiceInterface.Factory.create()

    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        subscriptions.clear()
    }

    override fun attach(view: SupportContract.View) {
        this.view = view
    }
    /**
     * Subject is checked before message, so when both are empty only the subject prompt appears
     * and nothing is sent.
     */
    override fun sendSupportMessage(user_security_hash: String, user_login_salt: String, users_id: String,subject: String, message: String) {
        if (subject.isEmpty()) {
            view.onValidation("Please Enter Subject")
        } else if (message.isEmpty()) {
            view.onValidation("Please Enter Message")
        } else {
            // Form fields go out under these exact keys alongside the session credentials.
            val map = HashMap<String, String>()
            try {
                map.put("user_security_hash", user_security_hash)
                map.put("user_login_salt", user_login_salt)
                map.put("users_id", users_id)
                map.put("subject", subject)
                map.put("message", message)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            ServerExecuteApi().Parse(context, "support", Constant.support, map, responseListener)
        }

    }
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onResponse(response: String, apiName: String, gson: Gson) {
                // Replies for other API names are ignored without notifying the view.
                if (apiName.equals(Constant.support)) {
                    try {
                        val jsonObject = JSONObject(response)
                        var code = jsonObject.getString("code")
                        // A code of "1", compared ignoring case, counts as success; any other code
                        // passes the server's message to onValidation instead.
                        if (code.equals("1", ignoreCase = true)) {
                            var message = jsonObject.getString("message")
                            view.onSucess(message)
                        } else {
                            var message = jsonObject.getString("message")
                            view.onValidation(message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }

        override fun onApiProgress(progress: Long, total: Long) {

        }

        override fun onError(message: String) {
            view.onValidation(message)
        }


    }
}
