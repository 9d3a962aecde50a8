/*
 * Checks HomeActivity's start-up under Robolectric. The splash fragment fills fragment_container
 * first and gives way to the login fragment once the main looper has been idled for a few seconds
 * of virtual time. The second test covers three cases: a splash paused and stopped before its wait
 * ends, a recreation after the login screen is shown, and Back pressed on a fresh start. Each test
 * touches Driver.backend before building any activity when no zalsano.website_url property is set.
 */
package zalsano.com.mvp.ui.home

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import zalsano.com.Driver
import zalsano.com.R
import zalsano.com.mvp.ui.login.LoginFragment
import zalsano.com.mvp.ui.splash.SplashFragment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsSplashThenLogin() {
        // The app fixes its server address once per run: unless one is given, the tests' own
        // stand-in is started first, so that the other tests reach it too.
        if (System.getProperty("zalsano.website_url") == null) Driver.backend
        // setup() takes the activity through create, start and resume, so the splash is already in
        // the container when the next assertion runs.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is SplashFragment)

        // idleFor moves the paused main looper's clock on by four seconds and runs the tasks that
        // fall due in that window. This lets the splash delay elapse without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertTrue(fragments.findFragmentById(R.id.fragment_container) is LoginFragment)
        assertNotNull(activity.findViewById(R.id.login_login_btn))
    }

    @Test
    fun splashWaitsOutAPauseAndBackLeavesTheApp() {
        if (System.getProperty("zalsano.website_url") == null) Driver.backend
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val fragments = controller.get().supportFragmentManager
        // The activity is paused, stopped and its state saved before idling. This checks that the
        // splash stays in place while the activity is in the background, and that login appears
        // only after start and resume.
        controller.pause().stop().saveInstanceState(android.os.Bundle())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is SplashFragment)
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is LoginFragment)

        // recreate() destroys and rebuilds the activity. The restored container must still hold
        // the login screen with an empty back stack.
        controller.recreate()
        assertTrue(controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginFragment)
        assertEquals(0, controller.get().supportFragmentManager.backStackEntryCount)

        // A separate fresh activity is used: pressing Back while its splash is showing must finish
        // that activity.
        val again = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        again.onBackPressed()
        assertTrue(again.isFinishing)
    }
}
