/*
 * Pairs a language name with its id; both stay null until set.
 */
package zalsano.com.mvp.network.model

class DthConnection {
    var language_name: String? = null
    var language_id: String? = null
}
