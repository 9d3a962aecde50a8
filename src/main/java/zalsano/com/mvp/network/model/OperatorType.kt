/*
 * Pairs a mobile operator identifier with its name; both start as null.
 */
package zalsano.com.mvp.network.model

class OperatorType {
    var mobile_operator_id: String? = null
    var mobile_operator_name: String? = null
}
