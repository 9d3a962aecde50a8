/*
 * Pairs the account screen's view and presenter: loadData asks for a user's records of one
 * selection type, answered by onSucess with rows and four totals or by onFail with just a heading.
 */
package zalsano.com.mvp.ui.account

import zalsano.com.mvp.ui.base.BaseContract

class MyAccountContract {

    interface View : BaseContract.View {

        fun onSucess(
            list: ArrayList<MyAccount>,
            total_tnxs: String,
            total_approved_tnxs: String,
            total_rejected_tnxs: String,
            total_pending_tnxs: String,
            account_heading: String,
        )

        fun onFail(account_heading: String)

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadData(user_security_hash: String,
                     user_login_salt: String,
                     users_id: String,
                     sel_type: String,
                     account_heading: String)
    }

}
