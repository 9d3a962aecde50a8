/*
 * Serializable record of one purchase request with its dealer, influencer, product, SKU and area
 * office details, every field a non-null string.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class ApprovalStatusLifting : Serializable {
    /**
     * Every field is lateinit: reading one before it is set throws
     * UninitializedPropertyAccessException, so each must be assigned before use.
     */
    lateinit var user_id: String
    lateinit var user_purchase_request_date: String
    lateinit var user_purchase_request_created: String
    lateinit var user_purchase_request_qty: String
    lateinit var user_purchase_request_invoice: String
    lateinit var user_purchase_request_remarks: String
    lateinit var user_purchase_request_status: String
    lateinit var dealer_name: String
    lateinit var dealer_email: String
    lateinit var dealer_mobile: String
    lateinit var influencer_code: String
    lateinit var influencer_name: String
    lateinit var influencer_mobile: String
    lateinit var influencer_email: String
    lateinit var product_name: String
    lateinit var sku_name: String
    lateinit var area_office: String
}
