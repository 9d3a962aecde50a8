/*
 * Holds one check-in entry as lateinit String properties, with check-in and check-out times kept
 * as text, and is Serializable so instances pass whole through Java serialization.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class CheckInHistory : Serializable{
    lateinit var check_out_status: String
    lateinit var full_address:String
    lateinit var location: String
    lateinit var profile_image: String
    lateinit var sapcode: String
    lateinit var user_check_in_time:String
    lateinit var user_check_out_time:String
    lateinit var user_firm_name:String
    lateinit var user_id:String
    lateinit var user_mobile: String
    lateinit var user_name: String
    lateinit var user_sec_mobile: String
    lateinit var  user_visit_id:String
}
