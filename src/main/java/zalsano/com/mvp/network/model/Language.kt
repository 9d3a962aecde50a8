/*
 * Pairs a language identifier with its name; both start as null.
 */
package zalsano.com.mvp.network.model

class Language {
    var language_id: String? = null
    var language_name: String? = null
}
