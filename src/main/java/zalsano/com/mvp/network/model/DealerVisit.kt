/*
 * Holds one dealer visit record as plain mutable string properties with no behavior of its own. It
 * implements Serializable so instances can be written and read back by Java serialization.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class DealerVisit : Serializable {
    /**
     * Every property is lateinit, so reading one that was never assigned throws
     * UninitializedPropertyAccessException. Whatever fills this object must set all of them, and
     * none can hold null.
     */
    lateinit var total_bags: String
    lateinit var check_out_status: String
    lateinit var user_visit_id: String
    lateinit var user_id: String
    lateinit var first_visit_status: String
    lateinit var dealer_last_visit_time: String
    lateinit var dealer_type: String
    lateinit var user_name: String
    lateinit var user_check_in_time: String
    lateinit var user_mobile: String
    lateinit var firm_name: String
    lateinit var user_email: String
    lateinit var user_mobile_secondary: String
    lateinit var user_email_secondary: String
    lateinit var user_address_line1: String
    lateinit var user_address_line2: String
    lateinit var user_address_city: String
    lateinit var dealer_geo_tag_status: String
    lateinit var profile_pic: String
    lateinit var code: String
    lateinit var user_sale_period: String
    lateinit var dealer_segmentation_status: String
    lateinit var user_status: String
}
