/*
 * Walks the catalogue from the eighth drawer item: four products, a category filter down to two,
 * and a product's details. It checks that images load and that the datasheet button opens the PDF
 * URL. It then goes back and checks the toast for a product whose datasheet is missing.
 */
package zalsano.com.mvp.ui.catalogue

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zalsano.com.Driver
import zalsano.com.Driver.backend
import zalsano.com.Driver.click
import zalsano.com.Driver.screen
import zalsano.com.Driver.tap
import zalsano.com.Driver.text
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.ui.catalogue.details.CatalogueDetailsFragment

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {

    /**
     * Picasso sets its own drawable once a load finishes, so the class name tells a loaded image
     * from a placeholder or an empty view.
     */
    private fun loaded(image: ImageView) = image.drawable?.javaClass?.simpleName == "PicassoDrawable"

    @Test
    fun browsesFiltersAndOpensAProduct() {
        val activity = Driver.openFromDrawer(7)
        val catalogue = screen<CatalogueFragment>(activity).view!!
        val list = catalogue.findViewById<RecyclerView>(R.id.merchant_listview)
        waitUntil("products") { list.adapter?.itemCount == 4 }
        val first = Driver.row(list, 0)
        assertEquals("Silk Emulsion", text(first, R.id.liststore_name_tv))
        assertEquals("Interior Paints", text(first, R.id.liststore_category_tv))
        waitUntil("product image") { loaded(first.findViewById(R.id.imageView)) }

        // Position 1 is the second category, after which the list is expected to hold two
        // products.
        Driver.choose(catalogue.findViewById(R.id.video_category_spr), 1)
        waitUntil("exterior products") { list.adapter?.itemCount == 2 }

        tap(list, 0)
        val details = screen<CatalogueDetailsFragment>(activity).view!!
        assertEquals("Roof Coat", text(details, R.id.meeting_dashboard_name_tv))
        assertEquals("Exterior Paints", text(details, R.id.meeting_dashboard_localtion_tv))
        assertEquals("Keeps roofs cool.", text(details, R.id.meeting_dashboard_heading_text_tv).trim())
        waitUntil("details image") { loaded(details.findViewById(R.id.meeting_dashboard_heading_image_iv)) }
        // The list was switched to the details rows as the product opened; their images load too.
        val detailRows = list.adapter as CatalogueDetailsAdapter
        // Creating and binding a holder directly, outside layout, is enough to start the row's
        // image load checked below.
        val row = detailRows.onCreateViewHolder(list, 0)
        detailRows.onBindViewHolder(row, 0)
        waitUntil("details row image") { loaded(row.image) }

        click(details, R.id.catalogue_details_download_btn)
        // nextStartedActivity takes the intent the download button fired from Robolectric's record
        // of started activities.
        val pdf = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals(backend.url() + "/files/roof.pdf", pdf.dataString)

        activity.onBackPressed()
        val again = screen<CatalogueFragment>(activity).view!!.findViewById<RecyclerView>(R.id.merchant_listview)
        waitUntil("products again") { again.adapter?.itemCount == 4 }
        // For row 3 the button shows a toast instead of starting a viewer, and the leading and
        // trailing spaces are part of the expected text.
        tap(again, 3)
        click(screen<CatalogueDetailsFragment>(activity).view!!, R.id.catalogue_details_download_btn)
        assertEquals(" PDS Not Available ", ShadowToast.getTextOfLatestToast())
    }
}
