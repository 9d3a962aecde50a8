/*
 * Serializable image record whose four nullable strings stay null until assigned.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class ImageDetails : Serializable {
    var image_remarks: String? = null
    var image_point: String? = null
    var image_url: String? = null
    var image_created_date: String? = null
}
