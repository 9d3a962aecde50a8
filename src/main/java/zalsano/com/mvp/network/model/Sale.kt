/*
 * Carries one purchase request with the user's contact details as nullable strings that all start
 * as null; being Serializable, it can be written by Java serialization.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class Sale : Serializable {

    var profile_pic: String? = null
    var user_name: String? = null
    var user_address_city: String? = null
    var user_mobile: String? = null
    var user_email: String? = null
    var sku_name: String? = null
    var user_purchase_request_id: String? = null
    /**
     * Quantity is stored as text, so parse it before doing any arithmetic.
     */
    var user_purchase_request_qty: String? = null
    var user_purchase_request_invoice: String? = null
    var user_purchase_request_remarks: String? = null
    var code: String? = null
    var invoice_date: String? = null
    var user_purchase_request_created: String? = null

    var group_name: String? = null
}
