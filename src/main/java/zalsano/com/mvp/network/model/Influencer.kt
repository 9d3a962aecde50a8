/*
 * Serializable influencer record made only of string properties.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class Influencer : Serializable {
    /**
     * All are lateinit, so reading any unassigned one throws UninitializedPropertyAccessException.
     */
    lateinit var user_id: String
    lateinit var user_first_name: String
    lateinit var user_last_name: String
    lateinit var user_mobile: String
    lateinit var user_image: String
    lateinit var user_code: String
    lateinit var user_firm_name: String
    lateinit var user_address_city: String
    lateinit var user_email: String
}
