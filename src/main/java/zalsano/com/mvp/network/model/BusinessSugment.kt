/*
 * Serializable id and name pair, both lateinit, so read them only after setting.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class BusinessSugment : Serializable {
    lateinit var business_segment_id: String
    lateinit var business_segment_name: String
}
