/*
 * Holds one Serializable user category record; its non-null fields start as empty strings.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class UserCategory : Serializable {

    var user_type_categoy_id: String= ""
    var user_type_category: String =""
    var user_type_category_status: String =""
    var user_type_category_created: String =""
}
