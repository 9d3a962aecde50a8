/*
 * Contract for sending a support message with stored credentials; the view gets either a success
 * or a validation text.
 */
package zalsano.com.mvp.ui.support

import zalsano.com.mvp.ui.base.BaseContract

class SupportContract{
    interface View : BaseContract.View {
        fun onSucess(s: String)
        fun onValidation(s: String)

    }
    interface Presenter : BaseContract.Presenter<View>{
        fun sendSupportMessage(user_security_hash:String,user_login_salt:String,users_id:String,subject:String,message:String)
    }
}
