/*
 * Walks through self-registration from the login screen. A dialog takes the mobile number,
 * OtpDialogFragment verifies it with the code the backend issued, and the pincode fills state and
 * district. The photo comes from CameraPreviewTestActivity, built as a real activity from the
 * launch intent. Saving shows CommonDialogFragment with the success text, closing it returns to
 * login, and the new user can then log in. A second test cancels the camera and checks the photo
 * value stays empty. Both tests register MediaStoreProvider under the media authority before
 * starting the app.
 */
package zalsano.com.mvp.ui.register

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zalsano.com.Driver
import zalsano.com.Driver.backend
import zalsano.com.Driver.click
import zalsano.com.Driver.current
import zalsano.com.Driver.dialog
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.type
import zalsano.com.Driver.waitUntil
import zalsano.com.MediaStoreProvider
import zalsano.com.R
import zalsano.com.mvp.customcamera.CameraPreviewTestActivity
import zalsano.com.mvp.ui.login.LoginFragment

@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun registersANewUserWhoCanThenLogIn() {
        // MediaStoreProvider is registered under the media authority so content URIs under that
        // authority resolve during the camera step.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val activity = Driver.start()
        click(current(activity)!!.view!!, R.id.login_register_btn)
        val form = screen<RegisterFragment>(activity).view!!

        // The number dialog is read through ShadowDialog as the latest Dialog, while the OTP step
        // is a DialogFragment found by its tag.
        val mobileDialog = ShadowDialog.getLatestDialog()
        mobileDialog.findViewById<android.widget.EditText>(R.id.dialogotp_otp_edt).setText("9555500001")
        mobileDialog.findViewById<android.view.View>(R.id.dialogotp_ok_btn).performClick()
        val otp = dialog(activity, "OtpDialogFragment").view!!
        type(otp, R.id.dialogotp_otp_edt, backend.lastOtp("9555500001")!!)
        click(otp, R.id.dialogotp_ok_btn)
        // The verified number reaches the form's mobile field only after the OTP is accepted, so
        // the test waits for it.
        waitUntil("verified mobile") { text(form, R.id.myprofie_mobile_no_edt) == "9555500001" }

        type(form, R.id.myprofie_pincode_edt, "560001")
        waitUntil("state") { text(form, R.id.myprofie_state_edt) == "Karnataka" }
        assertEquals("Bengaluru", text(form, R.id.myprofie_district_edt))

        click(form, R.id.mechanic_registration_image_upload_la)
        val cameraIntent = shadowOf(activity).nextStartedActivityForResult
        // The photo area must launch CameraPreviewTestActivity. The test builds that activity from
        // the same intent, presses capture and passes its own result code back, so the fragment
        // gets what the camera screen returned.
        assertEquals(CameraPreviewTestActivity::class.java.name, cameraIntent.intent.component!!.className)
        val camera = Robolectric.buildActivity(CameraPreviewTestActivity::class.java, cameraIntent.intent).setup().get()
        camera.findViewById<android.view.View>(R.id.camera_capture_btn).performClick()
        assertTrue(camera.isFinishing)
        shadowOf(activity).receiveResult(cameraIntent.intent, shadowOf(camera).resultCode, null)
        val fragment = current(activity) as RegisterFragment
        // The photo arrives asynchronously, so the test waits until selectedPath1 holds more than
        // 1000 characters.
        waitUntil("photo") { fragment.selectedPath1.length > 1000 }

        // This full name, including a non-ASCII letter, comes back as typed in preferences after
        // login. The backend's user_first_name holds only its first word.
        type(form, R.id.myprofie_name_edt, "Kiran Rāo")
        type(form, R.id.myprofie_emailid_edt, "kiran@example.com")
        type(form, R.id.myprofie_city_edt, "Bengaluru")
        click(form, R.id.myprofie_save_btn11)
        val done = dialog(activity, "CommonDialogFragment").view!!
        waitUntil("success") { text(done, R.id.show_desc_tv) == "Registration successful, you can now log in" }
        click(done, R.id.show_close_btn)
        screen<LoginFragment>(activity)

        val user = backend.user("9555500001")!!
        assertEquals("Kiran", user["user_first_name"])
        assertEquals("560001", user["pincode"])
        assertEquals(fragment.selectedPath1, user["user_profile_image"])
        Driver.login("9555500001")
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("zalsano.com", Context.MODE_PRIVATE)
        assertEquals("9555500001", prefs.getString("user_mobile", ""))
        assertEquals("Kiran Rāo", prefs.getString("user_name", ""))
    }

    @Test
    fun closingTheCameraWithoutAPhotoKeepsTheForm() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val activity = Driver.start()
        click(current(activity)!!.view!!, R.id.login_register_btn)
        val fragment = screen<RegisterFragment>(activity)
        click(fragment.view!!, R.id.mechanic_registration_image_upload_la)
        val cameraIntent = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(cameraIntent.intent, android.app.Activity.RESULT_CANCELED, null)
        // A cancelled capture leaves selectedPath1 as the empty string.
        assertEquals("", fragment.selectedPath1)
    }
}
