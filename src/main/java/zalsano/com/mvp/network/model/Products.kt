/*
 * Describes a product, its category and the quantity chosen for purchase.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class Products : Serializable {
    var product_id: String? = null
    var product_category_id: String? = null
    var product_category_name: String? = null
    var product_name: String? = null
    /**
     * The quantity starts as the text "0" rather than null, unlike the other fields.
     */
    var purchase_product_quantity: String? = "0"
}
