/*
 * Pairs a team view that receives a message and member list with a presenter that loads members
 * for a user.
 */
package zalsano.com.mvp.ui.team

import zalsano.com.mvp.ui.base.BaseContract

class MyTeamContract {

    interface View : BaseContract.View {
        fun onSucess(s: String,list: ArrayList<MyTeam>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadData(user_security_hash: String, user_login_salt: String, users_id: String)
    }
}
