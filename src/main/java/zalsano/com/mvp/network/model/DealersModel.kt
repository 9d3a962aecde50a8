/*
 * Carries dealer fields as mutable properties with no logic; unlike DealerVisit, it is not
 * Serializable.
 */
package zalsano.com.mvp.network.model

class DealersModel {
    lateinit var user_id: String
    lateinit var user_name: String
    lateinit var user_mobile: String
    lateinit var user_image: String
    lateinit var check_in_id: String
    lateinit var check_in_name: String
    lateinit var user_city: String
    lateinit var user_beat_plan_id: String
    lateinit var company_code: String
    lateinit var user_address_line1: String
    lateinit var user_address_line2: String
    lateinit var user_address_line3: String
    lateinit var user_address_landmark: String
    lateinit var user_geo_tag_status: String
    lateinit var user_email: String
    /**
     * This is the only property that is not lateinit. It defaults to 0, so reading it never
     * throws.
     */
    var check_in_status: Int = 0
}
