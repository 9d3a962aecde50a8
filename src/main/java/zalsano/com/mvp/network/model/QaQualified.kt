/*
 * Holds one qualification record as eleven mutable strings; being Serializable, it can be written
 * by Java serialization.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class QaQualified : Serializable{
    /**
     * Each lateinit field throws UninitializedPropertyAccessException if read before it is
     * assigned.
     */
    lateinit var ao_remarks: String
    lateinit var office_id: String
    lateinit var cmo_remarks: String
    lateinit var area_office: String
    lateinit var zone_office: String
    lateinit var a: String
    lateinit var b: String
    lateinit var c: String
    lateinit var user_purchase_qualify_id: String
    lateinit var user_purchase_request_ids: String
    lateinit var user_purchase_request_purchase_date: String

}
