/*
 * Login contract: the presenter sends the mobile number, SMS type and OTP, and the view receives
 * OTP, resend, token, error or validation callbacks.
 */
package zalsano.com.mvp.ui.login

import zalsano.com.mvp.ui.base.BaseContract

class LoginContract {
    interface View : BaseContract.View {
        fun onOtpSucess(str: String)
        fun onReOtp(msg:String)
        fun onLoginSucess(token:String)
        fun onLoginError(msg: String)
        fun onValidation(str: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun login(mobile: String,sms_type:String,user_otp:String)
    }
}
