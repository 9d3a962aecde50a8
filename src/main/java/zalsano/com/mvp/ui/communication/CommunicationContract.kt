/*
 * Declares the view callbacks and the presenter call for the communication screen: loadData takes
 * three credential values, and the reply comes back through onSuccess or onError.
 */
package zalsano.com.mvp.ui.communication

import zalsano.com.mvp.network.model.MainCommunication
import zalsano.com.mvp.ui.base.BaseContract

class CommunicationContract {
    interface View : BaseContract.View {
        fun onSuccess(header_text: String, list: ArrayList<MainCommunication>, bottom_image: String)
        fun onError(s: String)

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun loadData(user_security_hash: String, user_login_salt: String, users_id: String)
    }
}
