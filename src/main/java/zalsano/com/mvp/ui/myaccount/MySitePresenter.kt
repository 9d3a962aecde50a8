/*
 * Sends a sites request with the user's credentials and turns the JSON reply into a site list for
 * the view, while refreshing the shared site-type list in Constant. loadData builds the parameter
 * map and passes it, with responseListener, to ServerExecuteApi.Parse. onResponse acts only on
 * replies named Constant.sites. attach must run first, because view is lateinit and is read only
 * inside the outer try.
 */
package zalsano.com.mvp.ui.myaccount

import android.content.Context
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.network.model.SiteTypeList
import zalsano.com.mvp.ui.site.add.MySite
import zalsano.com.mvp.ui.site.add.MySiteContract
import org.json.JSONObject

public class MySitePresenter internal constructor(val context: Context) : MySiteContract.Presenter {

    private lateinit var view: MySiteContract.View
    private val subscriptions = CompositeDisposable()
    private val api: ApiServiceInterface = ApiServiceInterface.create()


    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        subscriptions.clear()
    }

    override fun attach(view: MySiteContract.View) {
        this.view = view
    }

    override fun loadData(user_security_hash: String,
                           user_login_salt : String,
                           users_id : String) {
        val params = HashMap<String, String>()
        try {
            params["user_security_hash"] = user_security_hash
            params["user_login_salt"] = user_login_salt
            params["users_id"] = users_id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // onResponse compares apiName against this same Constant.sites value to pick out its
        // reply.
        ServerExecuteApi().Parse(context, "myaccount", Constant.sites, params, responseListener)
    }


    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onApiProgress(downloaded: Long, total: Long) {

        }

        override fun onResponse(response: String, apiName: String, gson: Gson) {
            if (apiName == Constant.sites) {

                try {
                    val jsonObj = JSONObject(response)
                    val code = jsonObj.getString("code")
                    // Both keys are required: if either is missing, getString throws to the outer
                    // catch and no view method runs.
                    val message = jsonObj.getString("message")

                    var sitelist = ArrayList<MySite>()

                    try {
                        // Site types are parsed before the code check, so Constant.siteTypeList is
                        // refreshed whatever the code is. An empty or absent array leaves the
                        // previous list in place.
                        val sitetypes = jsonObj.optJSONArray("site_types_array")
                        if (sitetypes.length() > 0) {
                            val sitetypelist = Gson().fromJson(sitetypes.toString(), Array<SiteTypeList>::class.java)
                            Constant.siteTypeList = ArrayList(sitetypelist.toMutableList())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only a code of "1", compared ignoring case, reaches the view; other codes
                    // end here with no callback.
                    if (code.equals("1", true)) {

                        //site list
                        val dataArray = jsonObj.optJSONArray("data")

                        // This read has no inner try, so a reply without a "data" array fails in
                        // the outer catch and onSucess is not called. An empty array instead sends
                        // an empty list.
                        if (dataArray.length() > 0) {
                            val mysitelist = Gson().fromJson(dataArray.toString(), Array<MySite>::class.java)
                            sitelist = ArrayList(mysitelist.toMutableList())
                        }

                        view.onSucess(message, sitelist)
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        override fun onError(error: String) {

        }

    }

}
