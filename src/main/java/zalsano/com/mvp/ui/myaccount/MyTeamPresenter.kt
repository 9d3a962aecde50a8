/*
 * Sends a team request with the user's credentials and turns the JSON reply into a team list for
 * the view, while refreshing the shared team-type list in Constant. loadData builds the parameter
 * map and passes it, with responseListener, to ServerExecuteApi.Parse. onResponse handles only
 * replies named Constant.team. attach has to run before the reply arrives, since view is lateinit
 * and is read inside the outer try.
 */
package zalsano.com.mvp.ui.myaccount

import android.content.Context
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.network.model.TeamTypeList
import zalsano.com.mvp.ui.team.MyTeam
import zalsano.com.mvp.ui.team.MyTeamContract
import org.json.JSONObject

class MyTeamPresenter internal constructor(val context: Context) : MyTeamContract.Presenter
{
    private lateinit var view: MyTeamContract.View
    private val subscriptions = CompositeDisposable()
    private val api: ApiServiceInterface = ApiServiceInterface.create()


    override fun subscribe()
    {
        TODO("not implemented")
    }
    override fun unsubscribe()
    {
        subscriptions.clear()
    }
    override fun attach(view: MyTeamContract.View)
    {
        this.view =view
    }
    override fun loadData(user_security_hash:String,
                          user_login_salt:String,
                          users_id:String)
    {
        val params = HashMap<String, String>()
        try {
            params["user_security_hash"] =user_security_hash
            params["user_login_salt"] =user_login_salt
            params["users_id"] =users_id
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Constant.team here is the same value onResponse checks, which tells this reply apart
        // from other API names.
        ServerExecuteApi().Parse(context, "myaccount", Constant.team, params, responseListener)
    }

    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onApiProgress(downloaded: Long, total: Long) {

        }

        override fun onResponse(response: String, apiName: String, gson: Gson) {
            if (apiName == Constant.team) {

                try {
                    val jsonObj = JSONObject(response)
                    val code = jsonObj.getString("code")
                    // A missing "code" or "message" throws to the outer catch, so the view gets no
                    // callback.
                    val message = jsonObj.getString("message")

                    var myteamlist = ArrayList<MyTeam>()

                    try {
                        // Team types are stored in Constant.teamTypeList before the code check, so
                        // they are updated even on a non-"1" code. An empty array keeps the old
                        // list.
                        val teamtypes = jsonObj.optJSONArray("team_types_array")
                        if (teamtypes.length() > 0) {
                            val teamtypelist = Gson().fromJson(teamtypes.toString(), Array<TeamTypeList>::class.java)
                            Constant.teamTypeList = ArrayList(teamtypelist.toMutableList())
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                    // Any code other than "1" (case ignored) gets no view callback.
                    if (code.equals("1", true)) {

                        //team list
                        val dataArray = jsonObj.optJSONArray("data")

                        // Unlike the type array, this read is outside an inner try, so a missing
                        // "data" key ends in the outer catch. An empty array still yields an empty
                        // list for onSucess.
                        if (dataArray.length() > 0) {
                            val myteamdata = Gson().fromJson(dataArray.toString(), Array<MyTeam>::class.java)
                            myteamlist = ArrayList(myteamdata.toMutableList())
                        }

                        view.onSucess(message,myteamlist)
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
