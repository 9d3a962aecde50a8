/*
 * Covers the covid insurance flow that login leads to for some mobiles. A full enrolment of two
 * members leads to the thank-you screen, where the certificate downloads only once the terms are
 * accepted. The user then returns to the dashboard, with the download recorded in the backend's
 * user record. A second test checks the order in which an incomplete form is refused.
 */
package zalsano.com.mvp.ui.covid

import android.widget.CheckBox
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import zalsano.com.Driver
import zalsano.com.Driver.backend
import zalsano.com.Driver.click
import zalsano.com.Driver.current
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.type
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment

@RunWith(RobolectricTestRunner::class)
class CovidTest {

    @Test
    fun enrolsThenDownloadsTheCertificate() {
        // After login with this mobile the test expects the enrolment screen rather than the
        // dashboard.
        val activity = Driver.login("9000055555")
        val enrol = screen<CovidFragment>(activity).view!!
        click(enrol, R.id.covid_tnc_tv)
        // The terms link opens the backend's terms page in a viewer.
        assertEquals(backend.url() + "/pages/covid_terms/", shadowOf(activity).nextStartedActivity.dataString)
        type(enrol, R.id.covid_name_one_edt, "Anil Joshi")
        type(enrol, R.id.covid_age_one_edt, "44")
        type(enrol, R.id.covid_name_two_edt, "Rita Joshi")
        type(enrol, R.id.covid_age_two_edt, "41")
        enrol.findViewById<CheckBox>(R.id.covid_tnc_chk).isChecked = true
        click(enrol, R.id.covid_submit_btn)
        waitUntil("enrolled") { ShadowToast.getTextOfLatestToast() == "You are enrolled for covid insurance" }

        val thanks = screen<CovidThanksFragment>(activity).view!!
        assertEquals("Dear Anil Joshi,", text(thanks, R.id.covidthanks_name_tv))
        click(thanks, R.id.covid_download_btn)
        assertEquals("Pls Accept terms and conditions", ShadowToast.getTextOfLatestToast())
        thanks.findViewById<CheckBox>(R.id.covid_tnc_chk).isChecked = true
        click(thanks, R.id.covid_download_btn)
        // The certificate URL arrives through a request, so the test waits for the start to be
        // recorded before reading it.
        waitUntil("certificate") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(backend.url() + "/files/covid_certificate.pdf", shadowOf(activity).nextStartedActivity.dataString)

        val home = screen<HomeFragmentFragment>(activity).view!!
        waitUntil("dashboard") { text(home, R.id.home_group1points_tv).isNotEmpty() }
        assertTrue(current(activity) is HomeFragmentFragment)
        // The download is expected to be reported to the server, where the user record holds the
        // string "1".
        assertEquals("1", backend.user("9000055555")!!["covid_insurance_downloaded"])
    }

    @Test
    fun refusesAnIncompleteEnrolment() {
        val activity = Driver.login("9123456780")
        val enrol = screen<CovidFragment>(activity).view!!
        click(enrol, R.id.covid_submit_btn)
        assertEquals("Pls Accept terms and conditions", ShadowToast.getTextOfLatestToast())
        enrol.findViewById<CheckBox>(R.id.covid_tnc_chk).isChecked = true
        // The checks run in form order. Each step submits, expects the message for the first empty
        // field, then fills that field so the next submit reaches the following check. Once all
        // four fields are filled, the loop ends without a last submit.
        val steps = listOf(
            R.id.covid_name_one_edt to "Enter name", R.id.covid_age_one_edt to "Enter age",
            R.id.covid_name_two_edt to "Enter name", R.id.covid_age_two_edt to "Enter age")
        for ((field, message) in steps) {
            click(enrol, R.id.covid_submit_btn)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            type(enrol, field, "40")
        }
        assertTrue(current(activity) is CovidFragment)
        assertEquals("1", backend.user("9123456780")!!["covid_insurance_status"])
    }
}
