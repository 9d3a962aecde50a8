/*
 * Plain holder for five transaction summary strings: the constructor arguments are copied into
 * mutable properties in the init block, and each property's getter and setter just read and write
 * its backing field.
 */
package zalsano.com.mvp.ui.account.model

class Account constructor (total_tnxs: String, total_approved_tnxs: String, total_rejected_tnxs: String, total_pending_tnxs: String, account_heading:String) {

    var total_tnxs : String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }


    var total_approved_tnxs : String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var total_rejected_tnxs : String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var total_pending_tnxs : String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var account_heading : String = ""
        get() {
            return field
        }
        set(value) {
            field = value
        }
    /**
     * Runs after the property initializers set each field to an empty string, so the constructor
     * values replace those defaults.
     */
    init {
        this.total_tnxs = total_tnxs
        this.total_approved_tnxs = total_approved_tnxs
        this.total_rejected_tnxs = total_rejected_tnxs
        this.total_pending_tnxs = total_pending_tnxs
        this.account_heading = account_heading
    }

}
