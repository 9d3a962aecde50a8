/*
 * Defines how the add-site screen and its presenter talk: the presenter sends a new site or a
 * pincode lookup, and reports success, errors or the looked-up location back through View.
 */
package zalsano.com.mvp.ui.site

import zalsano.com.mvp.ui.base.BaseContract

class AddSiteContract {
    interface View : BaseContract.View {
        fun onSucessful(message: String)
        /**
         * Receives the state name, pincode id and district name found by a pincode lookup, in that
         * order.
         */
        fun updateStateID(state_name: String, pincode_id: String, district_name: String)
        fun Error(message: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun addSite(user_security_hash: String, user_login_salt: String,
                    users_id: String, user_name: String,
                    user_email: String, user_mobile: String,
                    site_address_line1: String, site_address_line2: String,
                    site_address_city: String, national_pincodes_id: String,
                    site_area: String, site_remarks: String, site_types_id: String)

        fun getPincodeDetail(user_pincode: String)
    }
}
