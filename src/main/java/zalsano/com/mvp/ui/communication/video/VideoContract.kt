/*
 * Declares what the video screen and its presenter exchange. Both presenter loads take the user's
 * security hash, login salt and id, plus ids to filter by. The view receives a video list with
 * categories, a sub-category list, or an error message.
 */
package zalsano.com.mvp.ui.communication.video

import java.util.ArrayList

import zalsano.com.mvp.network.model.Video
import zalsano.com.mvp.ui.base.BaseContract

class VideoContract {

    interface View : BaseContract.View {
        fun onLoad(message: String, allList: ArrayList<Video>,categoryList: ArrayList<Category>)
        fun onLoadSubCategory( categoryList: ArrayList<SubCategory>)
        fun onError(message: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun loadVideos(user_security_hash: String, user_login_salt: String, users_id: String, communication_types_id: String, categories_id: String,products_id: String)
        fun loadSubCategory(user_security_hash: String, user_login_salt: String, users_id: String, brochure_category_id: String)
    }


}
