/*
 * Presents the home screen: it sends a dashboard request and a product-by-category request, parses
 * each JSON reply and turns it into calls on the attached view. loadHome and loadProjects each
 * build a parameter map from the user's credentials and pass it to ServerExecuteApi together with
 * the shared responseListener. The callback hands back the API name, and onResponse uses it to
 * choose the parsing branch. attach must run before any reply arrives, because every branch calls
 * the view. A dashboard reply also writes shared state outside the view: two fields on Constant
 * and the support number in SharePref.
 */
package zalsano.com.mvp.ui.home.fragment

import android.content.Context
import android.content.pm.PackageManager

import com.google.gson.Gson

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.network.model.ProductCategory
import zalsano.com.mvp.network.model.Products
import zalsano.com.mvp.utils.SharePref

import org.json.JSONObject

/**
 * Holds no parsed data between calls. Each reply is read in full inside onResponse and delivered
 * straight to the view, so calling loadHome again simply redraws from the new reply.
 */
class HomeFragmentPresenter(val context: Context, var sharePref: SharePref) : HomeFragmentContract.Presenter {
    /**
     * Set only by attach. Reading it earlier throws. Inside the nested try blocks of the dashboard
     * branch that throw is caught and printed, but the onSucess calls are outside any try and
     * would fail.
     */
    private lateinit var view: HomeFragmentContract.View
    private val api = ApiServiceInterface.create()
    override fun subscribe() {
        TODO("not implemented")
    }

    /**
     * Must be called before loadHome or loadProjects, since the listener's branches read this
     * field when a response comes back.
     */
    override fun attach(view: HomeFragmentContract.View) {
        this.view = view
    }

    /**
     * One listener serves both requests. The apiName argument picks the branch, so any other API
     * name is ignored.
     */
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onApiProgress(progress: Long, total: Long) {

        }

        // Branches on apiName against the two Constant names. Within the dashboard branch the
        // order matters: flags and stored values come first, then the version check, which can end
        // the method before the popup and home data are read.
        override fun onResponse(response: String, apiName: String, gson: Gson) {
            // These start as empty objects rather than null. A missing section therefore keeps
            // length 0, which later decides whether the popup and home data are shown, and
            // getString on it throws into the local catch instead of failing on null.
            var popUpDetailsJsonObj = JSONObject()
            var dashboardDetailsJsonObj = JSONObject()
            var targetDetailsJsonObj = JSONObject()

            // DASHBOARD RESPONSE
            if (apiName.equals(Constant.dashboard)) {

                // code, message and version are read with no catch of their own, so a reply
                // missing any of them throws out of onResponse before any view call.
                val responseJsonObj = JSONObject(response)
                val code = responseJsonObj.getString("code")
                val message = responseJsonObj.getString("message")
                val appVersion = responseJsonObj.getString("version")


                // Stays empty unless category_array holds at least one entry, and homeScreenData
                // receives it either way.
                var productCatList = ArrayList<ProductCategory>()

                // Any code other than the exact string "1" skips all parsing and shows only the
                // server message.
                if (code.equals("1")) {

                    try{
                        try {
                            // Stored on Constant instead of being passed to the view. If the key
                            // is missing, the previous value is kept.
                            Constant.covid_insurance_terms_link=responseJsonObj.getString("covid_insurance_terms_link")
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        try{
                            // The status is compared ignoring case, so "1" triggers loadCovid and
                            // any other value or a missing key does nothing. This check is
                            // independent of the next one, so both loadCovid and loadCovidThanks
                            // can fire on the same reply.
                            if (responseJsonObj.getString("covid_insurance_status").equals("1",true)){
                                view.loadCovid()
                            }}catch (e:Exception){
                            e.printStackTrace()
                        }

                        try {
                            // A value of "0" (not "1") is what triggers the thanks view here.
                            if (responseJsonObj.getString("covid_insurance_downloaded").equals("0",true)){
                               view.loadCovidThanks()

                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        try {
                            Constant.covid_insurance_terms_link_thanks=responseJsonObj.getString("covid_insurance_pdf")
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        try {
                            // Likewise, "0" triggers loadProfile. These flag checks all run before
                            // the version check, so they fire even when an update prompt follows.
                            if (responseJsonObj.getString("force_change_profile").equals("0",true)){
                                view.loadProfile()
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        try {
                            // Persisted through SharePref. On a missing key the earlier stored
                            // number remains.
                            sharePref.supportNumber = responseJsonObj.getString("support_number")
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                        try {


                            // Gson maps the array's JSON text straight to an array of
                            // ProductCategory. A missing key or a parse error leaves the list
                            // empty and lets parsing continue.
                            val productCategoryArr = responseJsonObj.getJSONArray("category_array")

                            if (productCategoryArr!!.length() > 0) {
                                val productCat = Gson().fromJson(productCategoryArr.toString(), Array<ProductCategory>::class.java)
                                productCatList = ArrayList(productCat.toMutableList())
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Compares the installed versionCode as text with the server's version
                        // string. For example, 12 becomes "12" and matches "12", but would not
                        // match "12.0". A lookup failure for the app's own package lands in the
                        // NameNotFoundException catch at the bottom.
                        val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                        if (pInfo.versionCode.toString().equals(appVersion)) {
                            // ok
                        } else {
                            // On a mismatch the method returns here. No welcome popup or home data
                            // is delivered, only the update prompt.
                            view.showUpdate()
                            return
                        }
                        try {
                            // Each section is fetched separately, so a missing pop_detail does not
                            // stop dashboard_detail or target_detail from being read.
                            popUpDetailsJsonObj = responseJsonObj.getJSONObject("pop_detail")
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                        try {
                            dashboardDetailsJsonObj = responseJsonObj.getJSONObject("dashboard_detail")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            targetDetailsJsonObj = responseJsonObj.getJSONObject("target_detail")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }



                        try {
                            // An empty or missing pop_detail skips the welcome offer entirely.
                            // When it is present, each of its three fields falls back to "" on its
                            // own.
                            if (popUpDetailsJsonObj.length() == 0) {

                            } else {


                                var welcomeMsgTitle = ""
                                try {
                                    welcomeMsgTitle = popUpDetailsJsonObj.getString("welcome_message_title")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var welcomeMsgBody = ""
                                try {
                                    welcomeMsgBody = popUpDetailsJsonObj.getString("welcome_message_body")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var welcomeMsgImgUrl = ""
                                try {
                                    welcomeMsgImgUrl = popUpDetailsJsonObj.getString("welcome_message_image")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // The offer is shown only while HomeFragmentFragment.firstTime is
                                // true. Nothing in this class changes that flag.
                                if(HomeFragmentFragment.firstTime){
                                    view.welcomeOffer(welcomeMsgTitle,welcomeMsgBody,welcomeMsgImgUrl)
                                }

                            }
                        }

                        catch (e: Exception) {
                            e.printStackTrace()
                        }
                        try {
                            // Home data is gated on dashboard_detail. If it is missing or empty,
                            // homeScreenData() is not called.
                            if (dashboardDetailsJsonObj.length() == 0) {

                            } else {
                                // Every field below follows the same pattern: it defaults to ""
                                // and is read in its own try, so one missing key does not block
                                // the rest of the screen data.
                                var topLabel = ""
                                try {
                                    topLabel = dashboardDetailsJsonObj.getString("total_point_label")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var point = ""
                                try {
                                    point = dashboardDetailsJsonObj.getString("total_point")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var totalRedeemedPointLabel = ""
                                try {
                                    totalRedeemedPointLabel = dashboardDetailsJsonObj.getString("total_redeemed_point_label")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var totalRedeemedPoint = ""
                                try {
                                    totalRedeemedPoint = dashboardDetailsJsonObj.getString("total_redeemed_point")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var totalBalancePointLabel = ""
                                try {
                                    totalBalancePointLabel = dashboardDetailsJsonObj.getString("total_balance_point_label")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var totalBalancePoint = ""
                                try {
                                    totalBalancePoint = dashboardDetailsJsonObj.getString("total_balance_point")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var totalPendingPoint = ""
                                try {
                                    totalPendingPoint = dashboardDetailsJsonObj.getString("total_pending_point")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var totalPendingPointLabel = ""
                                try {
                                    totalPendingPointLabel = dashboardDetailsJsonObj.getString("total_pending_point_label")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                var headerText = ""
                                try {
                                    // Read from the top-level reply, not from dashboard_detail
                                    // like its neighbours.
                                    headerText = responseJsonObj.getString("header_text")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var topTickerText = ""
                                try {
                                    topTickerText = dashboardDetailsJsonObj.getString("purchase_product_name")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var topTickerValue = ""
                                try {
                                    topTickerValue = dashboardDetailsJsonObj.getString("purchase_product_quantity")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var targetLbl = ""
                                try {
                                    targetLbl = dashboardDetailsJsonObj.getString("point_required_label")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var targetValue = ""
                                try {
                                    targetValue = dashboardDetailsJsonObj.getString("point_required_point")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var batchText = ""
                                try {
                                    batchText = dashboardDetailsJsonObj.getString("my_account_info_text")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                var reward = ""
                                try {
                                    // Name and value are joined with a newline, e.g. "Watch" and
                                    // "500" become "Watch\n500". If either key is missing,
                                    // getString throws before the assignment and reward stays "",
                                    // not half-filled.
                                    reward = targetDetailsJsonObj.getString("gift_name") + "\n" + targetDetailsJsonObj.getString("gift_value")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                // Comes from target_detail, so it stays "" whenever that section
                                // is absent. The same holds for reward.
                                var rewardImage = ""
                                try {
                                    rewardImage = targetDetailsJsonObj.getString("gift_image")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                var currentSlab = ""
                                try {
                                    currentSlab = dashboardDetailsJsonObj.getString("current_slab_label")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var currentSlabValue = ""
                                try {
                                    currentSlabValue = dashboardDetailsJsonObj.getString("current_slab_point")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                var nextSlab = ""
                                try {
                                    nextSlab = dashboardDetailsJsonObj.getString("next_slab_label")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var nextSlabValue = ""
                                try {
                                    nextSlabValue = dashboardDetailsJsonObj.getString("next_slab_point")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                                var currentSlabIndex = 0
                                try {
                                    // getInt also accepts a numeric string such as "2". A missing
                                    // or non-numeric value leaves the index at 0.
                                    currentSlabIndex = dashboardDetailsJsonObj.getInt("current_slab_index")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }


                                // Arguments are positional and must match the View's parameter
                                // order. Note that the pending-point value comes before its label
                                // and targetValue comes before targetLbl, unlike the other pairs.
                                view.homeScreenData(topLabel, point, totalRedeemedPointLabel, totalRedeemedPoint, totalBalancePointLabel, totalBalancePoint, totalPendingPoint, totalPendingPointLabel, headerText, topTickerText, topTickerValue, productCatList, reward, targetValue, targetLbl, rewardImage, batchText, currentSlab, currentSlabValue, nextSlab, nextSlabValue, currentSlabIndex)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Reached for any code other than "1". The server's message is passed to
                    // onSucess whatever that code means.
                    view.onSucess(message)
                }

            } else if(apiName.equals(Constant.productByCategory)){
                // As in the dashboard branch, code and message are read outside any catch and must
                // be present.
                val responseJsonObj = JSONObject(response)

                val code = responseJsonObj.getString("code")
                val message = responseJsonObj.getString("message")
                var productsList = ArrayList<Products>()

                if (code.equals("1")) {
                    try {

                        val productsArr = responseJsonObj.getJSONArray("data")
                        // The view is called only for a non-empty data array. An empty or missing
                        // array leads to no view call at all, so the view keeps its previous
                        // product list.
                        if (productsArr!!.length() > 0) {
                            // Gson maps each array element to a Products object. A parse failure
                            // is caught below and likewise leaves the view untouched.
                            val products = Gson().fromJson(productsArr.toString(), Array<Products>::class.java)
                            productsList  = ArrayList(products.toMutableList())
                            view.loadProductCategoryData(productsList)
                        }
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }
                } else {
                    // As in the dashboard branch, any non-"1" code shows only the server message.
                    view.onSucess(message)
                }
            }

        }
        override fun onError(message: String) {

        }
    }


    /**
     * Sends the three credential values as the dashboard request. The reply comes back through
     * responseListener under Constant.dashboard.
     */
    override fun loadHome(user_security_hash: String, user_login_salt: String, users_id: String) {
        val inputMap = HashMap<String, String>()
        try {
            inputMap.put("user_security_hash", user_security_hash)
            inputMap.put("user_login_salt", user_login_salt)
            inputMap.put("users_id", users_id)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A fresh ServerExecuteApi is made per call. The reply is matched to its parser only by
        // the API name passed here, not by which method sent it.
        ServerExecuteApi().Parse(context, "login",Constant.dashboard, inputMap, responseListener)
    }

    /**
     * Sends the same credentials plus the category id. Its reply is routed to the
     * productByCategory branch of responseListener.
     */
    override fun loadProjects(user_security_hash: String, user_login_salt: String, users_id: String,categories_id: String) {
        val inputMap = HashMap<String, String>()
        try {
            inputMap.put("user_security_hash", user_security_hash)
            inputMap.put("user_login_salt", user_login_salt)
            inputMap.put("users_id", users_id)
            inputMap.put("categories_id", categories_id)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Uses the same listener as loadHome, so both requests can be in flight at once and each
        // reply is still parsed by its own branch.
        ServerExecuteApi().Parse(context, "login",Constant.productByCategory, inputMap, responseListener)
    }


    override fun unsubscribe() {
    }
}
