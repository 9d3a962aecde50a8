/*
 * Serializable employee type record in which every field defaults to an empty string rather than
 * null.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class EmployeeType : Serializable {
    var user_type_categoy_id: String = ""
    var user_type_category: String = ""
    var user_type_category_status: String = ""
    var user_type_category_created: String = ""
}
