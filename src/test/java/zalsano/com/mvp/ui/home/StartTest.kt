package zalsano.com.mvp.ui.home

import android.os.Looper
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
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        assertTrue(fragments.findFragmentById(R.id.fragment_container) is SplashFragment)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertTrue(fragments.findFragmentById(R.id.fragment_container) is LoginFragment)
        assertNotNull(activity.findViewById(R.id.login_login_btn))
    }
}
