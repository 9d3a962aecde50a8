/*
 * Holds one site type id and its name, both nullable; Serializable.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class SiteTypeList : Serializable {

    var site_type_id: String? = null
    var site_type_name: String? = null
}
