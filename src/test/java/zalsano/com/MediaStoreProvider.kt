/*
 * Records each inserted image path in memory and answers every query with all recorded paths. Code
 * that saves a photo through the media store and reads its path back therefore gets a row during a
 * test.
 */
package zalsano.com

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

/**
 * The platform's media store, which Robolectric lacks: keeps the image rows inserted into it and
 * answers queries with their paths.
 */
class MediaStoreProvider : ContentProvider() {
    private val paths = ArrayList<String>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        paths.add(values!!.getAsString(MediaStore.Images.Media.DATA))
        // The returned id is the row's 1-based position: the first insert gets id 1 and the second
        // gets id 2.
        return ContentUris.withAppendedId(uri, paths.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media.DATA))
        // Projection, selection and sort are ignored, and the paths come back in insertion order.
        paths.forEach { cursor.addRow(arrayOf(it)) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
