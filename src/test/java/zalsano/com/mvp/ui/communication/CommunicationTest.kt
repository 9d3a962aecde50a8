/*
 * Exercises the communication hub from the ninth drawer item: its four type counts and its footer
 * image. It checks the video list, narrowed by category and then product to one entry whose
 * thumbnail opens its file URL, and the brochure list's download link. It also checks that tapping
 * the type labels while the hub's request fails leaves the hub on screen.
 */
package zalsano.com.mvp.ui.communication

import android.widget.ImageView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalsano.com.Driver
import zalsano.com.Driver.assertText
import zalsano.com.Driver.backend
import zalsano.com.Driver.choose
import zalsano.com.Driver.click
import zalsano.com.Driver.row
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.ui.communication.video.VideoFragment

@RunWith(RobolectricTestRunner::class)
class CommunicationTest {

    @Test
    fun browsesEachTypeAndOpensItsLinks() {
        val activity = Driver.openFromDrawer(8)
        val hub = screen<CommuincationFragment>(activity).view!!
        // Waiting on the heading makes sure the hub response is applied before the counts are
        // read.
        waitUntil("hub") { text(hub, R.id.commnuication_heading_tv) == "Stay up to date" }
        assertText("Brochure\n1", hub, R.id.commnuication_brocher_tv)
        // Each label shows the type name and its count on two lines.
        assertText("Video\n2", hub, R.id.commnuication_video_tv)
        assertText("Audio\n1", hub, R.id.commnuication_audio_tv)
        assertText("Presentation\n1", hub, R.id.commnuication_presentation_tv)
        waitUntil("footer image") {
            hub.findViewById<ImageView>(R.id.commnuication_image_iv).drawable?.javaClass?.simpleName == "PicassoDrawable"
        }

        click(hub, R.id.commnuication_video_tv)
        val videos = screen<VideoFragment>(activity).view!!
        val list = videos.findViewById<RecyclerView>(R.id.merchant_listview)
        waitUntil("videos") { list.adapter?.itemCount == 2 }
        assertText("Videos", videos, R.id.fragment_video_tv)
        choose(videos.findViewById<Spinner>(R.id.video_category_spr), 1)
        val products = videos.findViewById<Spinner>(R.id.video_subcategory_spr)
        // Choosing a category loads the product spinner, so the test waits for its two entries
        // before choosing the second.
        waitUntil("products") { products.adapter?.count == 2 }
        choose(products, 1)
        waitUntil("filtered") { list.adapter?.itemCount == 1 }
        val video = row(list, 0)
        assertText("Weather Shield on site", video, R.id.video_name_tv)
        // Tapping the thumbnail, not the row, starts a viewer for the video's file URL.
        click(video, R.id.video_image_iv)
        assertEquals(backend.url() + "/files/shield_video.mp4", shadowOf(activity).nextStartedActivity.dataString)

        activity.onBackPressed()
        click(screen<CommuincationFragment>(activity).view!!, R.id.commnuication_brocher_tv)
        val brochures = screen<VideoFragment>(activity).view!!.findViewById<RecyclerView>(R.id.merchant_listview)
        waitUntil("brochures") { brochures.adapter?.itemCount == 1 }
        val brochure = row(brochures, 0)
        assertText("Silk Emulsion brochure", brochure, R.id.video_name_tv)
        click(brochure, R.id.video_download_iv)
        assertEquals(backend.url() + "/files/silk_brochure.pdf", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aTapBeforeTheListArrivesStaysOnTheHub() {
        val activity = Driver.login()
        // Driver.failing points Constant.commuication at a path that answers 404 and restores it
        // afterwards, even if the block throws.
        Driver.failing(Constant::commuication) {
            Driver.openDrawerItem(activity, 8)
            val hub = screen<CommuincationFragment>(activity)
            listOf(R.id.commnuication_brocher_tv, R.id.commnuication_video_tv, R.id.commnuication_audio_tv,
                R.id.commnuication_presentation_tv).forEach { click(hub.view!!, it) }
            // This is the same fragment instance, so no type screen was pushed by any of the four
            // taps.
            assertEquals(hub, Driver.current(activity))
        }
    }
}
