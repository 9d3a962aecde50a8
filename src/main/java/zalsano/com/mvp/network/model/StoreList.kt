/*
 * Describes one gift entry (points, id, image, status), all nullable strings.
 */
package zalsano.com.mvp.network.model

class StoreList {

    var gift_point_count: String? = null
    var gifts_id: String? = null
    var image_url: String? = null
    var gift_status: String? = null
}
