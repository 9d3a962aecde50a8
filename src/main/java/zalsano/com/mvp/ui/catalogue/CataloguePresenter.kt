/*
 * Loads catalogue data from the server and hands it to the attached view. loadCatalogue puts the
 * five credential and product values into a map and passes it, with responseListener, to
 * ServerExecuteApi().Parse. onResponse acts only on replies tagged Constant.catalogue. From those
 * it reads a status code and turns two JSON arrays into Products and Catalogue lists through Gson.
 * Results and errors go to the view, so attach must run before any callback fires.
 */
package zalsano.com.mvp.ui.catalogue

import android.content.Context

import com.google.gson.Gson

import io.reactivex.disposables.CompositeDisposable

import org.json.JSONObject

import java.util.Arrays

import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.ServerExecuteApi
import zalsano.com.mvp.network.model.Products

class CataloguePresenter(val context: Context) : CatalogueContract.Presenter {

    /**
     * lateinit, so any listener callback that runs before attach throws
     * UninitializedPropertyAccessException instead of reaching a view.
     */
    private lateinit var view: CatalogueContract.View
    private val subscriptions = CompositeDisposable()
    private val api: ApiServiceInterface

    /**
     * onError passes the message to the view unchanged, and progress updates are ignored.
     */
    internal var responseListener: ServerExecuteApi.ApiResponseListener = object : ServerExecuteApi.ApiResponseListener {
        override fun onError(msg: String) {
            view.onError(msg)
        }

        override fun onApiProgress(progress: Long, totalSize: Long) {

        }

        override fun onResponse(response: String, apiName: String, gson: Gson) {

            if (apiName == Constant.catalogue) {

                try {
                    val jObj = JSONObject(response)


                    // If "code" or "message" is missing, getString throws JSONException, which the
                    // outer catch prints, and the view gets nothing.
                    val code = jObj.getString("code")
                    val message = jObj.getString("message")

                    // Code "0" only reports the message and code "1" builds the lists. Any other
                    // code matches neither branch, so the view is never called.
                    if (code.equals("0", ignoreCase = true)) {
                        view.onError(message)
                    }
                    if (code.equals("1", ignoreCase = true)) {
                        var productCategoryList: ArrayList<Products> = ArrayList()
                        // A failure in this inner block leaves productCategoryList empty but still
                        // goes on to products and onLoadCatalogue.
                        try {
                            val jsonArr_product = jObj.getJSONArray("categories_array")

                            // For example, a categories_array with two objects becomes an
                            // Array<Products> of size 2, then an ArrayList of size 2. An empty
                            // array keeps the empty list.
                            if (jsonArr_product.length() > 0) {
                                val productCategories = Gson().fromJson(jsonArr_product.toString(), Array<Products>::class.java)
                                productCategoryList = ArrayList(Arrays.asList<Products>(*productCategories))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        var products: ArrayList<Catalogue> = ArrayList()
                        // optJSONArray gives null when the key is absent. length() then throws,
                        // and the outer catch skips onLoadCatalogue.
                        val jsonArr = jObj.optJSONArray("products_array")
                        if (jsonArr.length() > 0) {
                            val productsCategories = Gson().fromJson(jsonArr.toString(), Array<Catalogue>::class.java)
                            products = ArrayList(Arrays.asList<Catalogue>(*productsCategories))
                        }
                        view.onLoadCatalogue(products,productCategoryList)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun subscribe() {
        TODO("not implemented")
    }


    override fun unsubscribe() {
        // clear disposes what was added but leaves the CompositeDisposable usable for later
        // additions.
        subscriptions.clear()
    }

    override fun attach(view: CatalogueContract.View) {
        this.view = view
    }

    init {
        this.api = ApiServiceInterface.Factory.create()
    }

    override fun loadCatalogue(user_security_hash: String, user_login_salt: String, users_id:String,product_type:String,product_id:String) {
        val params = HashMap<String, String>()
        try {

            params["user_security_hash"] = user_security_hash
            params["user_login_salt"] = user_login_salt
            params["users_id"] = users_id
            params["product_type"] = product_type
            params["product_id"] = product_id

        } catch (event: Exception) {
            event.printStackTrace()
        }

        // A new ServerExecuteApi is created on every call. All results come back through
        // responseListener, not a return value.
        ServerExecuteApi().Parse(context, "login", Constant.catalogue, params , responseListener )

    }


}
