/*
 * Sends the user's credentials and selection ids to one of two endpoints through ServerExecuteApi,
 * then turns the JSON reply into lists for the view. loadVideos reads back Video and Category
 * lists, and loadSubCategory reads back SubCategory lists. Both requests share responseListener,
 * which picks a branch by the endpoint constant it gets back. attach must run before any reply
 * arrives, because every branch of the listener calls view. unsubscribe clears subscriptions,
 * though no shown method adds to it.
 */
package zalsano.com.mvp.ui.communication.video

import android.content.Context
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.network.model.Video
import org.json.JSONArray
import org.json.JSONObject

class VideoPresenter(val context: Context):VideoContract.Presenter {

    /**
     * Set only by attach; since it is lateinit, reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: VideoContract.View
    private val subscriptions = CompositeDisposable()
    private val api = ApiServiceInterface.create()

    override fun subscribe() {
        TODO("not implemented")
    }

    override fun unsubscribe() {
        // clear() disposes what the container holds but leaves it usable, so the presenter can be
        // reused after unsubscribe.
        subscriptions.clear()
    }

    override fun attach(view: VideoContract.View) {
        this.view=view
    }

    /**
     * Each argument goes into the map under its own parameter name, and the map is posted to
     * Constant.communicationDetail; the reply reaches the first branch of responseListener.
     */
    override fun loadVideos(user_security_hash: String, user_login_salt: String, users_id: String, communication_types_id: String, categories_id: String, products_id: String) {
        var nameValuePairs = HashMap<String, String>()
        try {
            nameValuePairs["user_security_hash"] = user_security_hash
            nameValuePairs["user_login_salt"] = user_login_salt
            nameValuePairs["users_id"] = users_id
            nameValuePairs["communication_types_id"] = communication_types_id
            nameValuePairs["categories_id"] = categories_id
            nameValuePairs["products_id"] = products_id


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A new ServerExecuteApi is made per call; the endpoint constant passed here is what comes
        // back as apiName.
        ServerExecuteApi().Parse(context, "login", Constant.communicationDetail, nameValuePairs, responseListener)
    }

    /**
     * The same flow as loadVideos with four fields, posted to Constant.brochureSubCategoryDetail
     * and answered by the second branch of responseListener.
     */
    override fun loadSubCategory(user_security_hash: String, user_login_salt: String, users_id: String, brochure_category_id: String) {

        var nameValuePairs = HashMap<String, String>()
        try {
            nameValuePairs["user_security_hash"] = user_security_hash
            nameValuePairs["user_login_salt"] = user_login_salt
            nameValuePairs["users_id"] = users_id
            // The brochure category goes out under the same "categories_id" key that loadVideos
            // uses.
            nameValuePairs["categories_id"] = brochure_category_id
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        ServerExecuteApi().Parse(context, "login", Constant.brochureSubCategoryDetail, nameValuePairs, responseListener)

    }

    /**
     * One listener serves both requests. apiName picks the branch and must equal the endpoint
     * constant passed to Parse. Any other name is ignored.
     */
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {

        override fun onResponse(response: String, apiName: String, gson: Gson) {

            if (apiName.equals(Constant.communicationDetail)) {
                try {
                    val jsonObject: JSONObject = JSONObject(response)
                    val code = jsonObject.getString("code")
                    val message = jsonObject.getString("message")
                    // Code "0" sends the server message to onError and "1" parses the lists; any
                    // other code calls neither, so the view gets no callback.
                    if (code.equals("0", ignoreCase = true)) {
                        view.onError(message)
                    }
                    if (code.equals("1", ignoreCase = true)) {
                        var banners = ArrayList<Video>()
                        var categories = ArrayList<Category>()
                        // optJSONArray gives null when the key is missing or is not an array, and
                        // assigning that to a non-null JSONArray throws; the catch below swallows
                        // it.
                        val jArray: JSONArray = jsonObject.optJSONArray("data")
                        val jCategoryArray: JSONArray = jsonObject.optJSONArray("categories_array")
                        // An empty array keeps the empty list, so onLoad still runs; e.g. two
                        // items in "data" and none in "categories_array" give onLoad(message, 2
                        // videos, empty list).
                        if (jArray.length() > 0) {
                            // Gson fills a typed array, which is copied into an ArrayList for the
                            // view.
                            val bannerList = Gson().fromJson(
                                    jArray.toString(),
                                    Array<Video>::class.java
                            )
                            banners = ArrayList(bannerList.toMutableList())
                        }
                        if (jCategoryArray.length() > 0) {
                            val categoriesList = Gson().fromJson(
                                    jCategoryArray.toString(),
                                    Array<Category>::class.java
                            )
                            categories = ArrayList(categoriesList.toMutableList())
                        }
                        view.onLoad(message, banners, categories)
                    }



                } catch (ex: Exception) {
                    // Malformed JSON, or a missing "code" or "message" (getString throws), ends up
                    // here and is only logged.
                    ex.printStackTrace()
                }
            }else if(apiName.equals(Constant.brochureSubCategoryDetail)){
                try {
                    val jsonObject: JSONObject = JSONObject(response)
                    val code = jsonObject.getString("code")
                    val message = jsonObject.getString("message")
                    if (code.equals("0", ignoreCase = true)) {
                        view.onError(message)
                    }
                    // Same rules as the branch above, with a single "data" array read as
                    // SubCategory items.
                    if (code.equals("1", ignoreCase = true)) {
                        var brochures = ArrayList<SubCategory>()
                        val jArray: JSONArray = jsonObject.optJSONArray("data")
                        if (jArray.length() > 0) {
                            val brochureList = Gson().fromJson(
                                jArray.toString(),
                                Array<SubCategory>::class.java
                            )
                            brochures = ArrayList(brochureList.toMutableList())
                        }
                        view.onLoadSubCategory(brochures)
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()

                }

            }

        }

        // Progress is dropped here; a failed call goes to the view's onError.
        override fun onApiProgress(totalByteTransferred: Long, totalByteToTransfer: Long) {}
        // Transport failures reported by ServerExecuteApi reach the view through the same onError
        // as code "0".
        override fun onError(message: String) { view.onError(message) }


    }
}
