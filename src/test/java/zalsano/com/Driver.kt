package zalsano.com

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import java.time.Duration
import kotlin.reflect.KMutableProperty0
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zalsano.com.mvp.ui.home.HomeActivity

/**
 * Drives the app as a user does: one backend stand-in for the whole run (the app's URLs are fixed
 * when Constant is first used), the activity started through its splash, and waits for the
 * background requests to come back.
 */
object Driver {

    val backend: Backend by lazy {
        Backend(0).also { System.setProperty("zalsano.website_url", it.url()) }
    }

    /** Starts HomeActivity with the permissions granted and waits out the splash. */
    fun start(): HomeActivity {
        backend
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Each run is a new process on a device: FileProvider's cache of storage roots starts empty.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        return activity
    }

    /** Runs the main looper until the condition holds, while requests finish in the background. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun current(activity: HomeActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /** Waits for the fragment of that type to be on screen and returns it. */
    inline fun <reified T : Fragment> screen(activity: HomeActivity): T {
        waitUntil(T::class.java.simpleName) { current(activity) is T && current(activity)!!.view != null }
        return current(activity) as T
    }

    /** Waits for a shown dialog fragment with this tag and returns it. */
    fun dialog(activity: HomeActivity, tag: String): DialogFragment {
        waitUntil(tag) { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** Waits for the message dialog and checks its text. */
    fun assertMessage(activity: HomeActivity, text: String) {
        waitUntil("message '$text'") {
            val shown = activity.supportFragmentManager.findFragmentByTag("CommonDialogFragment") as DialogFragment?
            shown?.view?.let { text(it, R.id.show_desc_tv) } == text
        }
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    fun type(view: View, id: Int, text: String) = view.findViewById<TextView>(id).setText(text)

    fun click(view: View, id: Int) {
        view.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in with the OTP the stand-in sent, and returns once the login screen is gone. */
    fun login(mobile: String = "9876543210"): HomeActivity {
        // A fresh install: nobody is logged in yet.
        RuntimeEnvironment.getApplication().getSharedPreferences("zalsano.com", 0).edit().clear().commit()
        val activity = start()
        val login = current(activity)!!.view!!
        type(login, R.id.login_emailormobile_edt, mobile)
        click(login, R.id.login_login_btn)
        val otp = dialog(activity, "OtpDialogFragment").view!!
        type(otp, R.id.dialogotp_otp_edt, backend.lastOtp(mobile)!!)
        click(otp, R.id.dialogotp_ok_btn)
        waitUntil("login done") { current(activity)!!.javaClass.simpleName != "LoginFragment" }
        return activity
    }

    /** Scrolls the list to this position and returns its row once it is laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the list row at this position, as a finger would. */
    fun tap(list: RecyclerView, position: Int) {
        val row = row(list, position)
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks an item of a spinner once it shows its selection, as a user would. */
    fun choose(spinner: Spinner, position: Int) {
        waitUntil("spinner shown") { spinner.selectedView != null }
        spinner.setSelection(position)
        waitUntil("selection") { !spinner.isLayoutRequested }
    }

    /** Opens this drawer item from the home screen (positions as in the drawer, from 0). */
    fun openDrawerItem(activity: HomeActivity, position: Int) {
        waitUntil("home") { current(activity)?.view?.findViewById<ListView>(R.id.listview_drawer) != null }
        val list = current(activity)!!.view!!.findViewById<ListView>(R.id.listview_drawer)
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in and opens this drawer item. */
    fun openFromDrawer(position: Int, mobile: String = "9876543210"): HomeActivity {
        val activity = login(mobile)
        openDrawerItem(activity, position)
        return activity
    }

    /** Puts a camera app on the device, so the screens' capture intents resolve. */
    fun installCameraApp() {
        val info = ResolveInfo()
        info.activityInfo = ActivityInfo()
        info.activityInfo.packageName = "camera.app"
        info.activityInfo.name = "camera.app.Capture"
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), info)
    }

    /** Does what the camera app does with a capture intent: writes a photo to its output. */
    fun takePhoto(capture: Intent) {
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        RuntimeEnvironment.getApplication().contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
    }

    fun assertText(expected: String, view: View, id: Int) = assertEquals(expected, text(view, id))

    /** Runs the block while this endpoint of the app's answers with a server error (HTTP 404). */
    fun <T> failing(endpoint: KMutableProperty0<String>, block: () -> T): T {
        val url = endpoint.get()
        endpoint.set(backend.url() + "/down")
        try {
            return block()
        } finally {
            endpoint.set(url)
        }
    }
}
