/*
 * Drives the home dashboard after login: its figures, the welcome dialog shown once, and the
 * screens some users are sent to instead. It also covers the update prompt for a newer server
 * version, the reload after the phone permission is granted, and the purchase lookup spinners.
 * Finally it checks that each drawer item and two tiles open their screens. Tests that change
 * backend.settings restore the values in finally blocks, because Driver shares one backend across
 * the whole run.
 */
package zalsano.com.mvp.ui.home

import android.Manifest
import android.content.Context
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zalsano.com.Driver
import zalsano.com.Driver.assertText
import zalsano.com.Driver.backend
import zalsano.com.Driver.click
import zalsano.com.Driver.current
import zalsano.com.Driver.dialog
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.ui.account.MyAccountFragment
import zalsano.com.mvp.ui.catalogue.CatalogueFragment
import zalsano.com.mvp.ui.communication.CommuincationFragment
import zalsano.com.mvp.ui.covid.CovidFragment
import zalsano.com.mvp.ui.covid.CovidThanksFragment
import zalsano.com.mvp.ui.gift.GiftListFragment
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment
import zalsano.com.mvp.ui.offer.OfferFragment
import zalsano.com.mvp.ui.other.WebFragment
import zalsano.com.mvp.ui.profile.MyProfileFragment
import zalsano.com.mvp.ui.site.add.MySiteFragment
import zalsano.com.mvp.ui.support.SupportFragment
import zalsano.com.mvp.ui.team.MyTeamFragment
import zalsano.com.mvp.utils.MySpiner

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * screen only waits for the fragment's view, so a non-empty first points text is awaited to
     * mark the dashboard response as applied.
     */
    private fun home(activity: HomeActivity): View {
        val view = screen<HomeFragmentFragment>(activity).view!!
        waitUntil("dashboard") { text(view, R.id.home_group1points_tv).isNotEmpty() }
        return view
    }

    @Test
    fun dashboardShowsTheFiguresTheStandInComputed() {
        val home = home(Driver.login())
        assertText("1250", home, R.id.home_group1points_tv)
        assertText("Total Points", home, R.id.home_group1pointstext_tv)
        assertText("150", home, R.id.home_group2points_tv)
        assertText("Pending Points", home, R.id.home_group2pointstext_tv)
        assertText("Earn points on every purchase", home, R.id.home_header_tv)
        assertText("Gold", home, R.id.currentslab_label_tv)
        assertText("1000", home, R.id.currentslab_point_tv)
        assertText("Platinum", home, R.id.nextslab_label_tv)
        assertText("5000", home, R.id.nextslab_point_tv)
        // 3750 matches 5000 - 1250, the next slab's points less the total points.
        assertText("3750", home, R.id.home_mytarget_points_tv)
        assertText("Approved purchases: 1250 points", home, R.id.home_lastsixmonth_tv)
        assertText("Silk Emulsion", home, R.id.home_purchase_title_tv)
        assertText("Ravi Kumar", home, R.id.slider_profile_fname_tvv)
        assertText("9876543210", home, R.id.slider_profile_email_tv)
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("zalsano.com", Context.MODE_PRIVATE)
        // The support number is expected to be saved in the app's shared preferences, and is read
        // back here directly.
        assertEquals("18001234567", prefs.getString("support_number", ""))
    }

    @Test
    fun welcomeMessageShowsOnce() {
        // firstTime is held on the class, so another test may have cleared it; setting it here
        // keeps this test independent of run order.
        HomeFragmentFragment.firstTime = true
        val activity = Driver.login()
        val welcome = dialog(activity, "WelcomeDialogFragment")
        assertText("Welcome", welcome.view!!, R.id.startdialog_hearing_tv)
        assertText("Thank you for joining the loyalty programme.", welcome.view!!, R.id.startdialog_description_tv)
        click(welcome.view!!, R.id.startdialog_gotit_btn)
        // The tagged fragment disappears only once the dismissal is committed, hence the wait.
        waitUntil("welcome closed") { activity.supportFragmentManager.findFragmentByTag("WelcomeDialogFragment") == null }

        click(home(activity), R.id.home_group1points_la)
        screen<MyAccountFragment>(activity)
        activity.onBackPressed()
        home(activity)
        // Coming back to the dashboard must not show the welcome a second time.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("WelcomeDialogFragment"))
    }

    @Test
    fun dashboardSendsTheUserWhereTheServerSays() {
        // Each of these mobiles is expected to land on a different screen instead of the
        // dashboard.
        screen<CovidFragment>(Driver.login("9123456780"))
        screen<CovidThanksFragment>(Driver.login("9000044444"))
        screen<MyProfileFragment>(Driver.login("9000022222"))

        // With version set to "2" the login is expected to end in the update prompt, matched by
        // the message Utils.updateApp sets.
        backend.settings["version"] = "2"
        try {
            Driver.login()
            waitUntil("update prompt") {
                ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)
                    ?.text?.toString() == "A new version of the app is available. Please update to continue."
            }
        } finally {
            // Restored in finally so later tests in the run see version "1" again.
            backend.settings["version"] = "1"
        }
    }

    @Test
    fun figuresLoadWithoutAWelcomeAndOnceThePhonePermissionIsGranted() {
        // An empty welcome title is expected to skip the welcome dialog, so the figures are read
        // straight away.
        backend.settings["welcome_title"] = ""
        try {
            val activity = Driver.login()
            assertText("1250", home(activity), R.id.home_group1points_tv)

            val app = shadowOf(RuntimeEnvironment.getApplication())
            // With the phone permission denied, the dashboard is expected to ask for it again when
            // it is next shown after the drawer round trip.
            app.denyPermissions(Manifest.permission.READ_PHONE_STATE)
            Driver.openDrawerItem(activity, 1)
            activity.onBackPressed()
            val home = screen<HomeFragmentFragment>(activity).view!!
            // Changed before the grant, so the new header can only appear through a fresh request
            // made after the grant.
            backend.settings["header_text"] = "Double points this week"
            val request = shadowOf(activity).lastRequestedPermission
            // The phone permission is the third of the permissions requested together.
            assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[2])
            app.grantPermissions(Manifest.permission.READ_PHONE_STATE)
            // IntArray(3) holds three zeros, and zero is PERMISSION_GRANTED, so the result reports
            // all three as granted.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3))
            waitUntil("reload") { text(home, R.id.home_header_tv) == "Double points this week" }
        } finally {
            backend.settings["welcome_title"] = "Welcome"
            backend.settings["header_text"] = "Earn points on every purchase"
        }
    }

    @Test
    fun purchaseLookupShowsTheChosenProduct() {
        val home = home(Driver.login())
        // Position 1 is the second category; its products fill the product spinner, whose first
        // entry is shown at once.
        Driver.choose(home.findViewById(R.id.video_category_spiner), 1)
        val products = home.findViewById<MySpiner>(R.id.subcategory_spiner)
        waitUntil("products") { products.adapter != null && products.adapter.count == 2 }
        assertText("Silk Emulsion", home, R.id.home_purchase_title_tv)
        assertText("2", home, R.id.home_purchase_point_tv)

        Driver.choose(products, 1)
        waitUntil("purchase") { text(home, R.id.home_purchase_title_tv) == "Weather Shield" }
        assertText("5", home, R.id.home_purchase_point_tv)
    }

    @Test
    fun drawerAndTilesOpenEveryScreen() {
        val activity = Driver.login()
        // The drawer is opened and closed with the toolbar's navigation button, found as its
        // ImageButton child.
        val drawer = home(activity).findViewById<DrawerLayout>(R.id.drawer_layout)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        // Robolectric draws no frames, so the drawer's slide is stepped here as a frame would.
        waitUntil("drawer open") { drawer.computeScroll(); drawer.isDrawerOpen(home(activity).findViewById<View>(R.id.left_drawer)) }
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        waitUntil("drawer closed") { drawer.computeScroll(); !drawer.isDrawerOpen(home(activity).findViewById<View>(R.id.left_drawer)) }
        // Lists the drawer positions in order, each with the fragment it opens. The two web items
        // also carry the URL they must receive: Constant.myProgram or Constant.termConditions with
        // "1" appended.
        val expected = listOf<Pair<Class<out Fragment>, String?>>(
            MyProfileFragment::class.java to null, MyAccountFragment::class.java to null,
            WebFragment::class.java to Constant.myProgram + "1", MyTeamFragment::class.java to null,
            MySiteFragment::class.java to null, OfferFragment::class.java to null,
            GiftListFragment::class.java to null, CatalogueFragment::class.java to null,
            CommuincationFragment::class.java to null, WebFragment::class.java to Constant.termConditions + "1",
            SupportFragment::class.java to null)
        // Each pass starts from the dashboard and goes back to it, so every drawer item is opened
        // from the same state.
        expected.forEachIndexed { position, (screenClass, url) ->
            home(activity)
            Driver.openDrawerItem(activity, position)
            waitUntil(screenClass.simpleName) { screenClass.isInstance(current(activity)) }
            if (url != null) assertEquals(url, current(activity)!!.arguments!!.getString("str_url"))
            activity.onBackPressed()
        }
        // The total points tile opens My Purchases.
        click(home(activity), R.id.home_group1points_la)
        screen<MyAccountFragment>(activity)
        activity.onBackPressed()
        click(home(activity), R.id.currentslab_layout_la)
        // The current slab tile opens the gift list with redemptionIndex 1 in its arguments.
        assertEquals(1, screen<GiftListFragment>(activity).arguments!!.getInt("redemptionIndex"))
        activity.onBackPressed()

    }
}
