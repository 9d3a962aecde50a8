/*
 * Posts the stored credentials to the communication endpoint through ServerExecuteApi and turns
 * the JSON reply into calls on the attached view. attach must run before a reply can arrive, since
 * the view is lateinit. The shared responseListener ignores replies for other URLs. It reads the
 * code, message, header and footer image, sends code 0 to onError, and sends code 1 to onSuccess
 * with the parsed list. Transport errors also go to onError.
 */
package zalsano.com.mvp.ui.communication

import android.content.Context

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONArray
import org.json.JSONObject

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.network.model.MainCommunication

class CommunicationPresenter(val context: Context): CommunicationContract.Presenter{

    private val subscriptions = CompositeDisposable()
    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
       subscriptions.clear()
    }
    private lateinit var view: CommunicationContract.View
    private val api = ApiServiceInterface.create()

    override fun attach(view: CommunicationContract.View) {
        this.view=view
    }

    override fun loadData(user_security_hash: String, user_login_salt: String, users_id: String) {
            // The keys are the request field names this endpoint receives.
            val params_communication = HashMap<String, String>()
            try {
                params_communication["user_security_hash"] = user_security_hash
                params_communication["user_login_salt"] = user_login_salt
                params_communication["users_id"] = users_id


            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The URL passed here is the one responseListener compares against to accept the
            // reply.
            ServerExecuteApi().Parse(context,"login", Constant.commuication,params_communication,responseListener)

    }

    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onResponse(response: String, url: String, gson: Gson) {
            if (url == Constant.commuication) {
                try {
                    var mList: ArrayList<MainCommunication>
                    val json: JSONObject = JSONObject(response)
                    // A missing key among these four makes getString throw, which the catch below
                    // swallows, so the view gets neither callback.
                    val code: String =json.getString("code")
                    val message: String =json.getString("message")
                    val header_text: String =json.getString("header_text")
                    val bottom_image: String =json.getString("footer_image")

                    // The codes are compared ignoring case; any code other than 0 or 1 produces no
                    // callback at all.
                    if(code.equals("0",true)){
                        view.onError(message)
                    }

                    if(code.equals("1",true)){
                        // optJSONArray yields null when data is absent, and assigning that to this
                        // non-null type throws into the catch below.
                        var jsonArray:JSONArray=json.optJSONArray("data")
                        mList= ArrayList()
                        // An empty array still reaches onSuccess, with an empty list, so the
                        // fragment sets the heading and image but no button texts.
                        if(jsonArray.length() > 0) {
                            // Gson parses into an array, which is copied into an ArrayList because
                            // the view's signature requires one.
                            val result = Gson().fromJson(jsonArray.toString(), Array<MainCommunication>::class.java)
                            mList = ArrayList(result.toMutableList())

                        }

                        view.onSuccess(header_text,mList,bottom_image)

                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        override fun onApiProgress(progress: Long, total: Long) {

        }

        // Transport-level failures reach the same view method as a code 0 reply.
        override fun onError(message: String) {
            view.onError(message)
        }
    }

}
