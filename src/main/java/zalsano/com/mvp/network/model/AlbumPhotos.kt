/*
 * Serializable model for one photo album: nullable text fields plus a list of image details.
 */
package zalsano.com.mvp.network.model

import java.io.Serializable

class AlbumPhotos : Serializable {

    var album_id: String? = null
    var dealer_image_id: String? = null
    var album_name: String? = null
    var album_description: String? = null
    var album_created: String? = null
    var dealer_image: String? = null
    private var mList = ArrayList<ImageDetails>()

    fun getmList(): ArrayList<ImageDetails> {
        return mList
    }

    /**
     * Stores the caller's list itself rather than a copy, so the caller's later edits to it show
     * here.
     */
    fun setmList(mList: ArrayList<ImageDetails>) {
        this.mList = mList
    }
}
