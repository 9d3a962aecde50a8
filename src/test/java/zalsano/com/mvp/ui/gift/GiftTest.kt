/*
 * Tests gift redemption from the seventh drawer item. A redemption with a resent OTP lowers the
 * balance by the gift's points. It also checks the out-of-stock and invalid-OTP refusals. Finally
 * it checks the toasts shown when the gift list request fails or the saved session hash is
 * refused.
 */
package zalsano.com.mvp.ui.gift

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import zalsano.com.Driver
import zalsano.com.Driver.backend
import zalsano.com.Driver.screen
import zalsano.com.Driver.tap
import zalsano.com.Driver.text
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.ui.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class GiftTest {

    /**
     * Opens nothing itself: it waits for the gift screen and for the balance button to show this
     * value, which marks the list response as applied.
     */
    private fun gifts(activity: HomeActivity, balance: String): RecyclerView {
        val screen = screen<GiftListFragment>(activity).view!!
        waitUntil("balance $balance") { text(screen, R.id.mygift_points_btn) == "Current Available Value: $balance" }
        return screen.findViewById(R.id.merchant_listview)
    }

    /**
     * Reads a view from the most recent platform Dialog, where the OTP and result dialogs appear;
     * it is null while no dialog has that view.
     */
    private fun latestDialogText(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun redeemsAGiftWithItsOtpAndSpendsThePoints() {
        val activity = Driver.openFromDrawer(6, "9000033333")
        val list = gifts(activity, "2000")
        tap(list, 1)
        waitUntil("otp dialog") { latestDialogText(R.id.dialogotp_mobile_tv) == "9000033333" }
        val otpDialog = ShadowDialog.getLatestDialog()

        otpDialog.findViewById<TextView>(R.id.dialogotp_reotp_btn).performClick()
        waitUntil("resent") { ShadowToast.getTextOfLatestToast() == "OTP sent again to 9000033333" }
        // Typing backend.lastOtp after the resend checks that the code sent last is accepted.
        otpDialog.findViewById<TextView>(R.id.dialogotp_otp_edt).text = backend.lastOtp("9000033333")
        otpDialog.findViewById<TextView>(R.id.dialogotp_ok_btn).performClick()
        waitUntil("redeemed") { latestDialogText(R.id.txtCaution) == "Your redemption of Wrist Watch for 1500 points is placed" }

        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_sucessfulupload_tv).performClick()
        Driver.openDrawerItem(activity, 6)
        // The balance drops from 2000 to 500, the 1500 points of the redeemed gift.
        gifts(activity, "500")
    }

    @Test
    fun showsTheStandInsRefusals() {
        val activity = Driver.openFromDrawer(6, "9876543210")
        val list = gifts(activity, "1250")
        tap(list, 3)
        waitUntil("out of stock") { latestDialogText(R.id.dialog_sucessfulupload_tv) == "Headphones is out of stock" }

        tap(list, 0)
        waitUntil("otp dialog") { latestDialogText(R.id.dialogotp_mobile_tv) == "9876543210" }
        val otpDialog = ShadowDialog.getLatestDialog()
        // A code other than the one sent must be refused with a toast.
        otpDialog.findViewById<TextView>(R.id.dialogotp_otp_edt).text = "0000"
        otpDialog.findViewById<TextView>(R.id.dialogotp_ok_btn).performClick()
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
    }

    @Test
    fun listFailuresReachTheUser() {
        val activity = Driver.login()
        Driver.failing(Constant::giftList) {
            Driver.openDrawerItem(activity, 6)
            waitUntil("failure shown") { ShadowToast.getTextOfLatestToast() == "404 Not Found." }
        }
        activity.onBackPressed()
        // Overwriting the saved security hash makes the next request carry a session the backend
        // is expected to refuse.
        activity.getSharedPreferences("zalsano.com", 0).edit().putString("user_security_hash", "expired").commit()
        Driver.openDrawerItem(activity, 6)
        waitUntil("session refused") { ShadowToast.getTextOfLatestToast() == "Invalid session, please log in again" }
    }
}
