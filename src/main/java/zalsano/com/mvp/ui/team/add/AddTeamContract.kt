/*
 * Defines the contract between a presenter and a view for adding a team member. The presenter
 * sends registration fields or a pincode lookup to a server, and the view receives results only
 * through these callbacks.
 */
package zalsano.com.mvp.ui.team.add

import zalsano.com.mvp.ui.base.BaseContract

class AddTeamContract {

    interface Presenter : BaseContract.Presenter<View> {

        fun addTeam(user_security_hash:String, user_login_salt:String, users_id:String, user_name:String, user_email:String,user_mobile:String,sms_type:String,sms_otp:String,user_registration_mode:String,groups_id:String)

        fun getPincodeDetail(user_pincode: String)

    }

    interface View : BaseContract.View {
        fun newRegistrationOtpPopupSucessful()
        fun newRegistrationReOtp(message: String)
        fun newRegistrationSucessful(message: String)
        fun onRegistrationSucessful(message: String)
        fun Error(message: String)
        /**
         * This is called with the state name and pincode id that the server returns from a
         * getPincodeDetail lookup.
         */
        fun updateStateID(state_name: String, pincode_id: String)
    }
}
