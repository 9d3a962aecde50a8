/*
 * Plain data holder with one mutable String property per field of a record, all lateinit and none
 * set by the class itself, so whatever builds an instance must assign each one before it is read.
 * Implementing Serializable lets a whole instance be written and restored through Java object
 * serialization.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

/**
 * Has only the default no-argument constructor; reading any property that was never assigned
 * throws UninitializedPropertyAccessException rather than returning null.
 */
class CTSApproval : Serializable {
    lateinit var area: String
    lateinit var area_office: String
    lateinit var ars_status: String
    lateinit var category: String
    lateinit var created_by_user: String
    lateinit var created_by_user_type: String
    lateinit var district_name: String
    lateinit var jk_monthaly_lifting: String
    lateinit var language_name: String
    lateinit var languages_id: String
    lateinit var market: String
    lateinit var national_pincode_id: String
    lateinit var parent_city: String
    lateinit var parent_dealer_mobile: String
    lateinit var parent_dealer_name: String
    lateinit var parent_firm_name: String
    lateinit var parent_profile_pic: String
    lateinit var pincode: String
    lateinit var shop: String
    lateinit var state_name: String
    lateinit var total_potentials_in_beg: String
    lateinit var user_address_city: String
    lateinit var user_address_city_full: String
    lateinit var user_address_landmark: String
    lateinit var user_code: String
    lateinit var user_created: String
    lateinit var user_firm_name: String
    lateinit var user_first_name: String
    lateinit var user_id: String
    lateinit var user_mobile: String
    lateinit var user_profile_pic: String
    lateinit var user_type: String
    lateinit var user_vayam_status: String

}
