/*
 * Groups the gift screen's view and presenter interfaces. Each presenter call takes the user's
 * security hash, login salt and id. The View declares the callbacks for reporting results: a
 * points balance with the gift list, target and redeem messages, and OTP messages that carry the
 * mobile number.
 */
package zalsano.com.mvp.ui.gift

import java.util.ArrayList

import zalsano.com.mvp.ui.base.BaseContract

class GiftContract {
    interface View : BaseContract.View {
        fun onLoadGift(points: String, allList: ArrayList<Gift>)
        fun onError(msg: String)
        fun onShowMessage(message: String)
        fun showProgress(show: Boolean)
        fun onSetTarget(message: String)
        fun onOtpSendSucessfully(message: String, mobile:String)
        fun onGiftRedeem(message: String)
        fun onReOtp(message: String, mobile:String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun giftList(user_security_hash: String, user_login_salt: String, users_id: String)
        fun setTarget(user_security_hash: String, user_login_salt: String, users_id: String, gifts_id: String)
        fun otp(user_security_hash: String, user_login_salt: String, users_id: String, gifts_id: String,sms_type:String,user_otp:String)
    }
}
