/*
 * Wraps an Account for data binding, forwarding each bindable property's reads and writes to the
 * wrapped object so both share the same values.
 */
package zalsano.com.mvp.ui.account.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import zalsano.com.BR
import zalsano.com.mvp.ui.account.model.Account

data class AccountModel(private val account: Account?) : BaseObservable() {


    /**
     * Every getter and setter dereferences account with !!, so a null account throws
     * NullPointerException on first access.
     */
    @get:Bindable
    var total_tnxs : String
        get() = account!!.total_tnxs
        set(value) {
            account!!.total_tnxs = value
            // Tells the binding layer that total_tnxs changed, so views bound to it re-read the
            // getter.
            notifyPropertyChanged(BR.total_tnxs)
        }
    @get:Bindable
    var total_approved_tnxs : String
        get() = account!!.total_approved_tnxs
        set(value) {
            account!!.total_approved_tnxs = value
        }
    @get:Bindable
    var total_pending_tnxs : String
        get() = account!!.total_pending_tnxs
        set(value) {
            account!!.total_pending_tnxs = value
        }

    @get:Bindable
    var total_rejected_tnxs : String
        get() = account!!.total_rejected_tnxs
        set(value) {
            account!!.total_rejected_tnxs = value
        }
    @get:Bindable
    var account_heading : String
        get() = account!!.account_heading
        set(value) {
            account!!.account_heading = value
        }
}
