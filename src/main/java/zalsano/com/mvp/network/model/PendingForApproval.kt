/*
 * Describes a mechanic awaiting approval along with the linked retailer's details.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class PendingForApproval : Serializable {
    /**
     * These fields are non-null Strings that start empty, so reading them never throws.
     */
    var mechanic_id= ""
    var date= ""
    var mechanic_name= ""
    var mechanic_mobile= ""
    var mechanic_city= ""
    var retailer_name= ""
    var retailer_mobile= ""
    var retailer_city= ""
}
