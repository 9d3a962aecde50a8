/*
 * Holds one redemption transaction as lateinit strings; reading any field before it is set throws.
 */
package zalsano.com.mvp.network.model

class RedemTranscation {


    lateinit var user_name: String
    lateinit var gift_name: String
    lateinit var redemption_points: String
    lateinit var redemption_status: String
    lateinit var redemption_transaction_id: String
    lateinit var redemption_created: String
}
