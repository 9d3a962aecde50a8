/*
 * Holds a nullable language id and name, both null until set; the explicit accessors only store
 * and return the value.
 */
package zalsano.com.mvp.network.model

class ConnectionType {
    var language_id: String? = null
        get() = field
        set(language_id) {
            field = language_id
        }

    var language_name: String? = null
        get() = field
        set(language_name) {
            field = language_name
        }

}
