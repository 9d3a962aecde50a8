/*
 * Declares the MVP contract for the profile screen. The Presenter takes requests to load a
 * profile, update it or look up a state by pincode, and the View receives the results through
 * callbacks. Both interfaces extend the BaseContract types, and the Presenter is bound to this
 * View.
 */
package zalsano.com.mvp.ui.profile

import zalsano.com.mvp.ui.base.BaseContract

class MyProfileContract {
    interface View : BaseContract.View {
        //Set all the message and text here
        fun getProfile(
            user_bank_account_name: String,
            user_bank_account_number: String,
            banks_id: String,
            user_bank_account_ifsc: String,
            user_bank_account_image1: String,
            user_bank_account_image2: String
        )

        fun updateProfileSucessful(message:String)
        fun updateProfileUnSucessful(message:String)

        /**
         * Receives the state name, state id, pincode id and district, all as strings.
         */
        fun updateStateID(
            state_name: String,
            state_id: String,
            pincode_id: String,
            district: String
        )


        fun Error(message:String)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getProfile(user_security_hash: String,user_login_salt:String,users_id: String)

        /**
         * Takes the same hash, salt and user id as getProfile, plus the editable profile and
         * address fields, all as strings.
         */
        fun updateProfile(
            user_security_hash: String,
            user_login_salt: String,
            users_id: String,
            user_name: String,
            user_mobile: String,
            user_firm_name: String,
            user_address1: String,
            user_address2: String,
            landmark: String,
            city: String,
            pincode_id: String,
            user_profile_image: String
        )

        fun stateByPincode(user_pincode:String)



    }
}
