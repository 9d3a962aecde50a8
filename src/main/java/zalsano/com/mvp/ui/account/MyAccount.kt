/*
 * Holds one purchase record's text fields for display, every value a string defaulting to empty.
 * Only product_name is set on construction; the rest are assigned afterwards.
 */
package zalsano.com.mvp.ui.account

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class MyAccount(product_name: String) : BaseObservable() {

    var purchase_id : String = ""
    @Bindable
    var purchase_type  : String = ""
    @Bindable
    var purchase_tnx_number : String = ""
    @Bindable
    var purchase_invoice_number : String = ""
    @Bindable
    var purchase_invoice_date : String = ""
    @Bindable
    var site_codes : String = ""
    @Bindable
    var product_name : String = ""
    @Bindable
    var purchase_quantity : String = ""
    @Bindable
    var purchase_point : String = ""
    @Bindable
    var purchase_approve_remarks : String = ""
    @Bindable
    var purchase_status : String = ""


    init {
        this.product_name = product_name

    }

}
