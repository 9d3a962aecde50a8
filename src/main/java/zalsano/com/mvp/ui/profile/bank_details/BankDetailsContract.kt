/*
 * Declares the bank-details MVP pair. The presenter submits a user's bank account fields to the
 * server, and the view receives success or error messages along with a request to load bank names.
 */
package zalsano.com.mvp.ui.profile.bank_details

import zalsano.com.mvp.ui.base.BaseContract

class BankDetailsContract {
    interface Presenter : BaseContract.Presenter<BankDetailsContract.View> {
        fun addBankDetails(user_security_hash: String, user_login_salt: String, users_id: String, user_bank_account_name: String, user_bank_account_number: String, banks_id: String, user_bank_account_ifsc: String, user_bank_account_image1: String, user_bank_account_image2: String)
    }

    interface View : BaseContract.View {
        fun addDetailsSucessful(message:String)
        fun getBankNames()
        fun Error(message:String)
    }
}
