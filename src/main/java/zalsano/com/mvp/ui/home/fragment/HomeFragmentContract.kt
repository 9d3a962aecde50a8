/*
 * Sets out the home screen's MVP contract between a view and a presenter. The presenter receives
 * the caller's credentials through loadHome or loadProjects. The view has one callback per kind of
 * result: a welcome offer, an update prompt, covid and profile prompts, the dashboard values and a
 * product list. Every callback takes ready-made strings or lists, so any parsing must happen
 * before a callback is called.
 */
package zalsano.com.mvp.ui.home.fragment

import java.util.ArrayList

import zalsano.com.mvp.network.model.ProductCategory
import zalsano.com.mvp.network.model.Products
import zalsano.com.mvp.ui.base.BaseContract

class HomeFragmentContract {
    interface View : BaseContract.View {
          fun welcomeOffer(header: String, body: String, img: String)
          fun showUpdate()
          fun onSucess(msg: String)
          fun loadCovid()
          fun loadCovidThanks()
          fun loadProfile()
          /**
           * Every dashboard value is passed as display text except redemption_index. It also takes
           * the category list as ProductCategory, while loadProductCategoryData takes Products.
           */
          fun homeScreenData(
              total_point_label: String,
              total_point: String,
              total_redeemed_point_label: String,
              total_redeemed_point: String,
              total_balance_point_label: String,
              total_balance_point: String,

              point_for_next_slab: String,
              my_mechanic_label: String,
              dashboard_text: String,
              purchase_title: String,
              purchase_points: String,
              product: ArrayList<ProductCategory>,

              my_target_giftName :String,
              my_target_points :String,
              my_target_pointsLabel : String,
              my_target_image :String,
              my_account_info_text :String,

              current_slab_label :String,
              current_slab_point :String,
              next_slab_label :String,
              next_slab_point :String,
              redemption_index :Int
          )
          fun loadProductCategoryData(product: ArrayList<Products>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadHome(user_security_hash: String, user_login_salt: String, users_id: String)
        /**
         * Takes the same three credential values as loadHome, plus categories_id to pick one
         * category.
         */
        fun loadProjects(user_security_hash: String, user_login_salt: String, users_id: String, categories_id: String)
    }
}
