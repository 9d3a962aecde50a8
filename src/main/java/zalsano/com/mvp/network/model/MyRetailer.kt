/*
 * Holds a retailer's identity, contact details, firm, city, geo-tag status and code as strings,
 * and is Serializable for passing between components.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class MyRetailer : Serializable {
    /**
     * Every field is lateinit, so reading one that was never assigned throws.
     */
    lateinit var user_id: String
    lateinit var user_first_name: String
    lateinit var user_last_name: String
    lateinit var user_image: String
    lateinit var user_mobile: String
    lateinit var user_landline: String
    lateinit var user_email: String
    lateinit var user_firm_name: String
    lateinit var user_geo_tag_status: String
    lateinit var user_address_city: String
    lateinit var user_code: String
}
