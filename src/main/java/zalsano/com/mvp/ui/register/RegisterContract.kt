package zalsano.com.mvp.ui.register

import zalsano.com.mvp.ui.base.BaseContract

class RegisterContract {
    interface View : BaseContract.View { //Interface define the task that can be performed from view
        fun registerSucessful(message: String)
        fun registerError(message: String)
        /**
         * Called with the lookup result after a successful pincode query.
         */
        fun updateStateID(state_name: String, pincode_id: String, district_name: String)
        fun newRegistrationShowPopup()
        fun newRegistrationReOtp(message: String)
        fun newRegistrationSuccessfulValidateOtp(message: String)
    }

    interface Presenter : BaseContract.Presenter<View> { // Interface to define the task performed by the presenter
        /**
         * sms_type and sms_otp drive the OTP steps. The sms_type in the reply picks which View
         * callback runs.
         */
        fun register(sms_type: String, sms_otp: String, user_mobile: String, user_pan_number: String, user_name: String, user_email: String, user_address_city: String, national_pincodes_id: String, user_profile_image: String)
        fun stateByPincode(user_pincode: String)
    }
}
