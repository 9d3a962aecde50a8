/*
 * Drives the OTP login flow through Driver's helpers. Entering a mobile number and pressing login
 * opens OtpDialogFragment, and the backend records the code it issued. Entering that code lands on
 * HomeFragmentFragment and writes the user's details to the zalsano.com shared preferences. Other
 * tests cover a saved login that skips the login screen on the next start. They also cover the
 * messages for a short number, an unknown number, a failing login call, an empty OTP and a wrong
 * OTP.
 */
package zalsano.com.mvp.ui.login

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zalsano.com.Driver
import zalsano.com.Driver.assertMessage
import zalsano.com.Driver.backend
import zalsano.com.Driver.click
import zalsano.com.Driver.current
import zalsano.com.Driver.dialog
import zalsano.com.Driver.type
import zalsano.com.R
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Test
    fun logsInWithTheOtpTheStandInSent() {
        val activity = Driver.start()
        val login = current(activity)!!.view!!
        type(login, R.id.login_emailormobile_edt, "9876543210")
        click(login, R.id.login_login_btn)
        val otp = dialog(activity, "OtpDialogFragment").view!!
        // The dialog shows back the number typed on the login screen.
        assertEquals("9876543210", Driver.text(otp, R.id.dialogotp_mobile_tv))

        click(otp, R.id.dialogotp_reotp_btn)
        assertMessage(activity, "OTP sent again to 9876543210")

        // lastOtp returns the latest code the backend recorded for this number, here the one after
        // the resend, so the test needs no fixed code.
        type(otp, R.id.dialogotp_otp_edt, backend.lastOtp("9876543210")!!)
        click(otp, R.id.dialogotp_ok_btn)
        Driver.screen<HomeFragmentFragment>(activity)
        // Login must persist the user under these keys, and the keys must match the ones the app
        // writes exactly as written here.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("zalsano.com", Context.MODE_PRIVATE)
        assertEquals("1", prefs.getString("user_id", ""))
        assertEquals("Ravi Kumar", prefs.getString("user_name", ""))
        assertEquals("Kumar Traders", prefs.getString("user_firm_name:", ""))
    }

    @Test
    fun staysLoggedInOnTheNextStart() {
        // Driver.login leaves a saved session in preferences, so a second start must go straight
        // to the home screen instead of login.
        Driver.login()
        val again = Driver.start()
        assertTrue(current(again) is HomeFragmentFragment)
    }

    @Test
    fun refusesBadMobilesAndOtps() {
        val activity = Driver.start()
        val login = current(activity)!!.view!!
        // A five-digit number is refused with a validation message. A ten-digit number the backend
        // does not know is refused with a message naming that number.
        type(login, R.id.login_emailormobile_edt, "98765")
        click(login, R.id.login_login_btn)
        assertMessage(activity, "Please enter correct mobile number")

        type(login, R.id.login_emailormobile_edt, "9999999999")
        click(login, R.id.login_login_btn)
        assertMessage(activity, "Mobile number 9999999999 is not registered")

        type(login, R.id.login_emailormobile_edt, "9876543210")
        // failing makes calls to the path held in Constant.login fail only inside the block, so
        // the app must show the server's error text. The same click after the block then goes
        // through to the OTP dialog.
        Driver.failing(Constant::login) {
            click(login, R.id.login_login_btn)
            assertMessage(activity, "404 Not Found.")
        }
        click(login, R.id.login_login_btn)
        val otp = dialog(activity, "OtpDialogFragment").view!!
        click(otp, R.id.dialogotp_ok_btn)
        assertMessage(activity, "Please enter OTP")
        type(otp, R.id.dialogotp_otp_edt, "0000")
        click(otp, R.id.dialogotp_ok_btn)
        assertMessage(activity, "Invalid OTP")
        // After both OTP errors the user is still on the login screen.
        assertTrue(current(activity) is LoginFragment)
    }
}
