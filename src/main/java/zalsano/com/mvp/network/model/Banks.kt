/*
 * Bank id and name pair, both starting as empty strings.
 */
package zalsano.com.mvp.network.model

class Banks {
    var bank_id = ""
    var bank_name = ""
}
