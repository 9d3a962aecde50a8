/*
 * Declares the catalogue screen's view and presenter. loadCatalogue takes the user's credentials
 * plus a product type and id, and the view receives both lists back or an error string.
 */
package zalsano.com.mvp.ui.catalogue

import zalsano.com.mvp.network.model.Products
import zalsano.com.mvp.ui.base.BaseContract

class CatalogueContract {

    interface View : BaseContract.View {
        fun onLoadCatalogue(allList: ArrayList<Catalogue>,product :ArrayList<Products>)
        fun onError(s: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadCatalogue(user_security_hash: String, user_login_salt: String, users_id: String, product_type: String, product_id: String)
    }
}
