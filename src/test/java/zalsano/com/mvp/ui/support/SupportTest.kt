/*
 * Covers the support screen reached from drawer item 10. Sending a message needs both a subject
 * and a text, and only then does the backend record it and the app return home. Calling uses the
 * support_number from backend.settings in an ACTION_DIAL intent, and a blank number gives a toast
 * instead. The last test only builds the support request through ApiServiceInterface.create().
 */
package zalsano.com.mvp.ui.support

import android.content.Intent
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
import zalsano.com.Driver.type
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.network.ApiServiceInterface
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment

@RunWith(RobolectricTestRunner::class)
class SupportTest {

    @Test
    fun sendsAMessageOnlyWithSubjectAndText() {
        val activity = Driver.openFromDrawer(10)
        val form = screen<SupportFragment>(activity).view!!
        // The backend's message count is compared before and after the refused sends. An unchanged
        // count shows that validation stops them before any request is recorded.
        val before = backend.supportMessages().size
        click(form, R.id.btnSend)
        assertEquals("Please Enter Subject", ShadowToast.getTextOfLatestToast())
        type(form, R.id.edtMsgSubject, "Points missing")
        click(form, R.id.btnSend)
        assertEquals("Please Enter Message", ShadowToast.getTextOfLatestToast())
        assertEquals(before, backend.supportMessages().size)

        type(form, R.id.edtMsg, "Invoice INV-3 is still pending")
        click(form, R.id.btnSend)
        waitUntil("sent") { ShadowToast.getTextOfLatestToast() == "Thank you, we have received your message" }
        screen<HomeFragmentFragment>(activity)
        // The newest recorded message holds the subject and text as typed.
        val sent = backend.supportMessages().last()
        assertEquals("Points missing", sent["subject"])
        assertEquals("Invoice INV-3 is still pending", sent["message"])
    }

    @Test
    fun callsTheSupportNumberTheDashboardGave() {
        val activity = Driver.openFromDrawer(10)
        click(screen<SupportFragment>(activity).view!!, R.id.lin_call)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number goes out as a tel: URI in a dial intent, and ACTION_DIAL needs no call
        // permission.
        assertEquals("tel:18001234567", dial.dataString)

        // A newly opened screen picks up the cleared number. The finally block puts the usual
        // number back even if an assertion fails.
        backend.settings["support_number"] = ""
        try {
            val without = Driver.openFromDrawer(10)
            // This uses the lin_call_federal button; with no number it shows a toast.
            click(screen<SupportFragment>(without).view!!, R.id.lin_call_federal)
            assertEquals("Phone number not available", ShadowToast.getTextOfLatestToast())
        } finally {
            backend.settings["support_number"] = "18001234567"
        }
    }

    @Test
    fun theSupportServiceMethodBuildsItsRequest() {
        // There is no assertion: the test passes when creating the service and building the call
        // do not throw, and the returned value is not used.
        ApiServiceInterface.create().support(hashMapOf("message" to "Points missing"))
    }
}
