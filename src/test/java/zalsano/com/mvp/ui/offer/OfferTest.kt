/*
 * Checks the offers screen reached through drawer item 5, whose list loads two offers from the
 * backend. The second row shows a title, date and description and gets its image through Picasso.
 * Tapping that row opens WebFragment on the backend's offer page, with the toolbar title set to
 * the offer's name.
 */
package zalsano.com.mvp.ui.offer

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalsano.com.Driver
import zalsano.com.Driver.backend
import zalsano.com.Driver.screen
import zalsano.com.Driver.tap
import zalsano.com.Driver.text
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.ui.other.WebFragment

@RunWith(RobolectricTestRunner::class)
class OfferTest {

    @Test
    fun listsOffersAndOpensOneInTheWebPage() {
        val activity = Driver.openFromDrawer(5)
        val list = screen<OfferFragment>(activity).view!!.findViewById<RecyclerView>(R.id.merchant_listview)
        // The list fills after an asynchronous load, so the test waits for the item count instead
        // of asserting at once.
        waitUntil("offers") { list.adapter?.itemCount == 2 }
        val row = Driver.row(list, 1)
        assertEquals("Extra gifts in October", text(row, R.id.listmeeting_name_tv))
        assertEquals("01-10-2026", text(row, R.id.listmeeting_date_tv))
        assertEquals("Redeem any gift and pick a second one free", text(row, R.id.listmeeting_description_tv))
        // Picasso sets a PicassoDrawable on the ImageView when it delivers an image, so checking
        // the class name confirms the image came through Picasso.
        waitUntil("offer image") {
            row.findViewById<ImageView>(R.id.listmeeting_image_iv).drawable?.javaClass?.simpleName == "PicassoDrawable"
        }

        tap(list, 1)
        val page = screen<WebFragment>(activity)
        // The page URL is built on backend.url(), so it points at whichever server this run uses.
        assertEquals(backend.url() + "/pages/offer/2", page.arguments!!.getString("str_url"))
        assertEquals("Festive Gifts", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
    }
}
