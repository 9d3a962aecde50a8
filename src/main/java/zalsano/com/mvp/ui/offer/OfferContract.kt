/*
 * Declares the two roles of the offer screen: the presenter loads offers from four credential
 * strings, and reports back through the view's list, error and progress callbacks.
 */
package zalsano.com.mvp.ui.offer

import java.util.ArrayList

import zalsano.com.mvp.ui.base.BaseContract

class OfferContract {
    interface View : BaseContract.View {
        fun onLoadList(allList: ArrayList<Offer>)
        fun onError(s: String)
        fun showProgress(show: kotlin.Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadOffers(
            user_security_hash: String,
            user_login_salt: String,
            users_id: String,
            user_device_id: String
        )
    }
}
