/*
 * Holds a dealer's code, firm name, id, point and sale totals, and tier as Serializable strings.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class MyDealer : Serializable {
    /**
     * These are lateinit, so reading one before it is set throws.
     */
    lateinit var user_code: String
    lateinit var user_firm_name: String
    lateinit var user_id: String
    lateinit var total_point: String
    lateinit var total_fy_point: String
    lateinit var total_sale: String
    lateinit var total_fy_sale: String
    lateinit var h2_tier: String
}
