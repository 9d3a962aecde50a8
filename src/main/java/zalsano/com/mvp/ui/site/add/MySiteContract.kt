/*
 * Defines the view and presenter pair for the site list. The presenter loads sites using
 * credentials, and the view receives them through onSucess.
 */
package zalsano.com.mvp.ui.site.add

import java.util.ArrayList

import zalsano.com.mvp.ui.base.BaseContract

class MySiteContract {

    interface View : BaseContract.View {
        fun onSucess(s: String, list: ArrayList<MySite>)
    }

    interface Presenter : BaseContract.Presenter<MySiteContract.View> {
        fun loadData(user_security_hash: String, user_login_salt: String, users_id: String)
    }
}
