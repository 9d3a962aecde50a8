/*
 * Loads offers for an attached view and hands back either a parsed list or an error message.
 * loadOffers packs four credential strings into a form map and passes it, tagged with
 * Constant.offers, to ServerExecuteApi. The server's reply comes back through responseListener,
 * which parses the JSON and calls the view. attach must run before any response arrives, because
 * the listener writes to the lateinit view. unsubscribe clears the shared CompositeDisposable.
 */
package zalsano.com.mvp.ui.offer

import android.content.Context
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import org.json.JSONObject

class OfferPresenter(val context: Context) : OfferContract.Presenter {

    /**
     * Set only by attach; reading it earlier throws UninitializedPropertyAccessException inside
     * the listener.
     */
    private lateinit var view: OfferContract.View
    private val subscriptions = CompositeDisposable()
    private val api = ApiServiceInterface.create()


    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {

        subscriptions.clear()
    }


    override fun attach(view: OfferContract.View) {
        this.view = view
    }

    override fun loadOffers(user_security_hash: String, user_login_salt: String, users_id: String, user_device_id: String) {
        val postParam = HashMap<String, String>()
        try {
            postParam["user_security_hash"] = user_security_hash
            postParam["user_login_salt"] = user_login_salt
            postParam["users_id"] = users_id
            postParam["user_device_id"] = user_device_id


        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The Constant.offers tag travels with the request and comes back as apiName in
        // responseListener, which only handles responses carrying this tag.
        ServerExecuteApi().Parse(context, "login",
                Constant.offers, postParam, responseListener)
    }



    /**
     * Receives every ServerExecuteApi callback for requests this presenter starts and routes them
     * to the view.
     */
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onResponse(response: String, apiName: String, gson: Gson) {

            if (apiName == Constant.offers) {
                try {

                    val jObject = JSONObject(response)

                    val code = jObject.getString("code")
                    val message = jObject.getString("message")

                    // Both code checks ignore case. Code "0" shows the server message and code "1"
                    // loads the list. Any other code matches neither branch, so the view gets no
                    // call.
                    if (code.equals("0", true)) {
                        view.onError(message)

                    }
                    if (code.equals("1",true)) {
                        var  items = ArrayList<Offer>()
                        var arrayData = jObject.optJSONArray("data")

                        // An empty or missing data array leaves items empty, so the view still
                        // receives an empty list.
                        if (arrayData != null && arrayData.length() > 0) {
                            // Gson maps the JSON array onto Array<Offer>, which is then copied
                            // into an ArrayList. For example, a data array with three objects
                            // becomes a three-item list.
                            items = ArrayList(Gson().fromJson(arrayData.toString(), Array<Offer>::class.java).toMutableList())
                        }

                        view.onLoadList(items)
                    }
                } catch (e: Exception) {
                    // A malformed body, or a missing "code" or "message" key, makes JSONObject or
                    // getString throw. The error is only printed here, so the view is not
                    // notified.
                    e.printStackTrace()
                }

            }

        }

        // Request-level failures reported by ServerExecuteApi go straight to the view.
        override fun onError(message: String) { view.onError(message) }

        // Upload and download progress is not shown.
        override fun onApiProgress(progress: Long, total: Long) { }
    }
}
