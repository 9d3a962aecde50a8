/*
 * Holds one site record as shown in the site list, with every field a string that defaults to
 * empty.
 */
package zalsano.com.mvp.ui.site.add

class MySite {
    var user_id: String = ""
    var site_created: String = ""
    var site_type_name: String = ""
    var site_user_name: String = ""
    var site_user_mobile: String = ""
    var site_address_line1: String = ""
    var site_address_line2: String = ""
    var site_city_name: String = ""
    var site_area: String = ""
    /**
     * The adapter reads 0 as pending and 1 as approved, and treats any other value as rejected.
     */
    var site_status: String = ""
}
