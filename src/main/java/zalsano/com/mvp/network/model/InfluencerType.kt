/*
 * Holds a user type's identifier and name, both nullable and initially null.
 */
package zalsano.com.mvp.network.model

class InfluencerType {
    var user_type_id: String? = null
    var user_type_name: String? = null
}
