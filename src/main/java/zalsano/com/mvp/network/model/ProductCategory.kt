/*
 * Pairs a product category identifier with its name, both defaulting to empty text.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class ProductCategory : Serializable {
    var product_category_id: String? = ""
    var product_category_name: String? = ""
}
