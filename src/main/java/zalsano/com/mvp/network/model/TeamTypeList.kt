/*
 * Holds one group's id and name, both nullable; Serializable.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class TeamTypeList : Serializable {

    var group_id: String? = null
    var group_name: String? = null
}
