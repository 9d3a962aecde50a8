/*
 * Adds a team member from the team list reached through drawer item 3. A plain dialog takes the
 * member's mobile, and then OtpDialogFragment is tested in three steps: it resends the code,
 * rejects a wrong one, and accepts the code the backend last issued. After that the form shows the
 * verified number. Submitting without an employee type is refused, while choosing spinner position
 * 1 lets it through. The list reloaded afterwards has one more row at index before, showing the
 * member as pending.
 */
package zalsano.com.mvp.ui.team

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import zalsano.com.Driver
import zalsano.com.Driver.assertMessage
import zalsano.com.Driver.backend
import zalsano.com.Driver.choose
import zalsano.com.Driver.click
import zalsano.com.Driver.dialog
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.type
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.ui.team.add.AddTeamFragment

@RunWith(RobolectricTestRunner::class)
class TeamTest {

    @Test
    fun addsAMemberAfterTheirOtp() {
        val activity = Driver.openFromDrawer(3)
        val team = screen<MyTeamFragment>(activity).view!!
        val list = team.findViewById<RecyclerView>(R.id.merchant_listview)
        // The count is taken only after the list has loaded, so before plus one is the size
        // expected later.
        waitUntil("team") { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount

        click(team, R.id.add_site_btn)
        val form = screen<AddTeamFragment>(activity).view!!
        val mobileDialog = ShadowDialog.getLatestDialog()
        mobileDialog.findViewById<EditText>(R.id.dialogotp_otp_edt).setText("9811100022")
        mobileDialog.findViewById<View>(R.id.dialogotp_ok_btn).performClick()
        val otp = dialog(activity, "OtpDialogFragment").view!!
        click(otp, R.id.dialogotp_reotp_btn)
        assertMessage(activity, "OTP sent again to 9811100022")
        // A wrong code keeps the dialog open, so the same dialog view then takes the right code.
        type(otp, R.id.dialogotp_otp_edt, "0000")
        click(otp, R.id.dialogotp_ok_btn)
        assertMessage(activity, "Invalid OTP")
        // The code is read after the resend, so it is the latest one recorded for this number.
        type(otp, R.id.dialogotp_otp_edt, backend.lastOtp("9811100022")!!)
        click(otp, R.id.dialogotp_ok_btn)
        waitUntil("verified") { text(form, R.id.newregistration_mobile_edt) == "9811100022" }

        type(form, R.id.newregistration_name_edt, "Suresh Pal")
        type(form, R.id.newregistration_email_edt, "suresh@example.com")
        click(form, R.id.newregistration_submit_btn)
        assertMessage(activity, "Please Select Employee Type")
        // Position 1 of the employee-type spinner appears in the list row as Supervisor.
        choose(form.findViewById<Spinner>(R.id.mechanic_registration_spr), 1)
        click(form, R.id.newregistration_submit_btn)
        assertMessage(activity, "Team member added, pending approval")

        val again = screen<MyTeamFragment>(activity).view!!.findViewById<RecyclerView>(R.id.merchant_listview)
        waitUntil("new member") { again.adapter?.itemCount == before + 1 }
        val row = Driver.row(again, before)
        // The row shows the name and mobile joined by a newline, with the chosen type and the
        // Pending status in separate fields.
        assertEquals("SureshPal\n9811100022", text(row, R.id.list_account_accepted_tv))
        assertEquals("Supervisor", text(row, R.id.list_account_totalclaimed_tv))
        assertEquals("Pending", text(row, R.id.list_account_viewclaim_tv))
    }
}
