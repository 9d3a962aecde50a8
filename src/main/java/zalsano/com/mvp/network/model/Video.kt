/*
 * Holds one communication entry together with its communication type, as non-null strings that
 * start empty, so an unset field reads as an empty string rather than null.
 */
package zalsano.com.mvp.network.model

class Video {

    var communication_id: String = ""
    var communication_types_id: String = ""
    var users_id: String = ""
    var products_id: String = ""
    var groups_id: String = ""
    var user_categories_id: String = ""
    var offices_id: String = ""
    var communication_date: String = ""
    var communication_name: String = ""
    var communication_title: String = ""
    var communication_description: String = ""
    var communication_link: String = ""
    var communication_image: String = ""
    var communication_status: String = ""
    var communication_created: String = ""
    /**
     * The fields from here on describe the communication type rather than the communication
     * itself.
     */
    var communication_type_id: String = ""
    var communication_type_for: String = ""
    var communication_type_name: String = ""
    var communication_type_slug: String = ""
    var communication_type_status: String = ""
    var communication_type_created: String = ""
    var communication_type_modified: String = ""
    /**
     * Like communication_date, these fields hold plain text; this class does no conversion.
     */
    var communication_date_format: String = ""
    var communication_actual_image: String = ""


}
