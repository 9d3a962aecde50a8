package zalsano.com.mvp.utils

import android.content.Context
import android.graphics.BitmapFactory

/**
 * Helps decode large photos at a reduced size.
 */
class ImageLoadingUtils(val context: Context) {

    /**
     * The largest power of two that keeps both sides of the decoded image at least as large as
     * the requested size; 1 when the image is already no larger.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            while (height / (inSampleSize * 2) >= reqHeight && width / (inSampleSize * 2) >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
