/*
 * Gson model of the home response. Its @Expose marks matter when Gson is built to exclude unmarked
 * fields. The initialisers only hold when a key is missing, because an explicit JSON null
 * overwrites them, hence the nullable types.
 */
package zalsano.com.mvp.ui.home.fragment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import zalsano.com.mvp.network.model.Products

import com.google.gson.JsonObject

class HomeResponse {
    @SerializedName("message")
    @Expose
    var message: String? = ""

    @SerializedName("code")
    @Expose
    var code: String? = "0"

    @SerializedName("version")
    @Expose
    var version: String? = "0"

    @SerializedName("support_number")
    @Expose
    var support_number: String? = "0"

    @SerializedName("header_text")
    @Expose
    var header_text: String? = "0"

    /**
     * Nested objects are kept as raw JsonObject and stay null when the key is absent.
     */
    @SerializedName("pop_detail")
    @Expose
    var pop_detail : JsonObject? = null

    @SerializedName("target_detail")
    @Expose
    var target_detail : JsonObject? = null

    @SerializedName("dashboard_detail")
    @Expose
    var dashboard_detail : JsonObject? = null

    /**
     * Filled from the JSON key "product_array", not from a key named data.
     */
    @SerializedName("product_array")
    @Expose
    var data:ArrayList<Products> = arrayListOf()

}
