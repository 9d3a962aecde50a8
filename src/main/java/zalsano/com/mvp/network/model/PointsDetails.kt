/*
 * Records one purchase line: the product name, when it was created, its points and its quantity.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class PointsDetails : Serializable {
    var sku_name: String? = null
    var user_purchase_created: String? = null
    var user_purchase_point: String? = null
    var user_purchase_quantity: String? = null
}
