/*
 * Exercises the profile and bank-details screens for one mobile number, logged in through Driver.
 * The profile helper opens drawer item 0 and waits until the landmark field shows an expected
 * value. That wait is how each test knows the form has been filled from the server before it reads
 * or edits it. Photos come from a camera app Driver installs and acts on through takePhoto, or
 * from a JPEG written to the cache directory for the gallery path. Results are fed back with
 * receiveResult, and saves are checked both on screen and in the backend's stored user map.
 */
package zalsano.com.mvp.ui.profile

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import zalsano.com.Driver
import zalsano.com.Driver.backend
import zalsano.com.Driver.choose
import zalsano.com.Driver.click
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.type
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.model.Banks
import zalsano.com.mvp.ui.home.HomeActivity
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment
import zalsano.com.mvp.ui.profile.bank_details.BankDetailsFragment

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Every test here logs in with this number. Later tests read the landmark from the backend's
     * record for it rather than a fixed value, so they work whatever that record holds.
     */
    private val mobile = "9000066666"

    /**
     * The form is filled asynchronously. Waiting until the landmark field equals the expected
     * value is what shows the server's data has arrived before the profile is returned.
     */
    private fun profile(activity: HomeActivity, landmark: String): MyProfileFragment {
        Driver.openDrawerItem(activity, 0)
        val profile = screen<MyProfileFragment>(activity)
        waitUntil("profile '$landmark'") { text(profile.view!!, R.id.myprofie_landmark_edt) == landmark }
        return profile
    }

    @Test
    fun showsTheProfileTheStandInHolds() {
        val activity = Driver.login(mobile)
        // The backend record is changed before the form opens, so the expected landmark proves the
        // fields come from the server at open time.
        backend.user(mobile)!!["user_address_landmark"] = "Opposite Park"
        val form = profile(activity, "Opposite Park").view!!
        assertEquals("Sunita Rao", text(form, R.id.myprofie_name_edt))
        assertEquals("Rao Interiors", text(form, R.id.myprofie_address1_edt))
    }

    @Test
    fun pincodeFillsStateAndDistrict() {
        val form = profile(Driver.login(mobile), backend.user(mobile)!!["user_address_landmark"] as String).view!!
        type(form, R.id.myprofie_pincode_edt, "400001")
        waitUntil("state") { text(form, R.id.myprofie_state_edt) == "Maharashtra" }
        assertEquals("Mumbai", text(form, R.id.myprofie_district_edt))

        // A five-digit code is typed first. A full code is then set and the Next action sent, and
        // the state must switch to the one for the new code.
        type(form, R.id.myprofie_pincode_edt, "11000")
        form.findViewById<EditText>(R.id.myprofie_pincode_edt).setText("110001")
        form.findViewById<EditText>(R.id.myprofie_pincode_edt).onEditorAction(EditorInfo.IME_ACTION_NEXT)
        waitUntil("state by Next") { text(form, R.id.myprofie_state_edt) == "Delhi" }
    }

    @Test
    fun savesTheFormAndThePhotoAndShowsThemAgain() {
        // A camera app is made available before the photo area is clicked, so that the capture
        // intent is started for a result.
        Driver.installCameraApp()
        val activity = Driver.login(mobile)
        val profile = profile(activity, backend.user(mobile)!!["user_address_landmark"] as String)
        val form = profile.view!!
        click(form, R.id.mechanic_registration_image_upload_la)
        // nextStartedActivityForResult takes the intent the screen launched. Driver.takePhoto acts
        // on it before receiveResult hands RESULT_OK back to the activity, as a camera app would.
        val capture = shadowOf(activity).nextStartedActivityForResult
        Driver.takePhoto(capture.intent)
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        assertNotNull(form.findViewById<ImageView>(R.id.mechanic_registration_image_iv).drawable)
        // selectedPath1 is later compared with the user_profile_image the backend stores. A length
        // over 100 shows it holds image data rather than an empty string.
        assertTrue(profile.selectedPath1.length > 100)

        type(form, R.id.myprofie_name_edt, "Sunita Rao")
        type(form, R.id.myprofie_address1_edt, "Rao Interiors and Decor")
        type(form, R.id.myprofie_address2_edt, "22 Sampige Road")
        type(form, R.id.myprofie_address3_edt, "18th Cross")
        type(form, R.id.myprofie_landmark_edt, "Near Market")
        type(form, R.id.myprofie_city_edt, "Bengaluru")
        // On success the app shows a toast and returns to the home screen, which
        // screen<HomeFragmentFragment> waits for.
        click(form, R.id.myprofie_save_btn11)
        waitUntil("saved") { ShadowToast.getTextOfLatestToast() == "Profile updated" }
        screen<HomeFragmentFragment>(activity)
        assertEquals(profile.selectedPath1, backend.user(mobile)!!["user_profile_image"])

        // Reopening and waiting for the new landmark shows the form was reloaded from the server,
        // so the checks below read saved values.
        val again = profile(activity, "Near Market").view!!
        assertEquals("Rao Interiors and Decor", text(again, R.id.myprofie_address1_edt))
        assertEquals("22 Sampige Road", text(again, R.id.myprofie_address2_edt))
        assertEquals("18th Cross", text(again, R.id.myprofie_address3_edt))
        assertEquals("Bengaluru", text(again, R.id.myprofie_city_edt))
    }

    @Test
    fun updatesBankDetailsWithCameraAndGalleryPhotos() {
        Driver.installCameraApp()
        val activity = Driver.login(mobile)
        // The bank screen is opened from the profile, whose landmark must load first.
        click(profile(activity, backend.user(mobile)!!["user_address_landmark"] as String).view!!, R.id.myprofie_bandetails_btn)
        val bank = screen<BankDetailsFragment>(activity)
        val form = bank.view!!
        assertEquals("Sunita Rao", text(form, R.id.bankdetails_name_edt))
        assertEquals("HDFC0000789", text(form, R.id.bankdetails_ifsc_edt))
        val banks = form.findViewById<Spinner>(R.id.video_category_spiner)
        // The bank spinner is filled and set from the saved record asynchronously. Its selected
        // item is a Banks object, and the wait compares its bank_id.
        waitUntil("saved bank") { (banks.selectedItem as Banks).bank_id == "2" }

        click(form, R.id.bankdetails_upload_chequebook_la)
        // The upload area opens a dialog with two buttons. Here the now button leads to the
        // camera, and for the second upload the previously button leads to a picker.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialoupcon_nowclick_btn).performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        Driver.takePhoto(capture.intent)
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)

        click(form, R.id.bankdetails_upload_documents_la)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.dialoupcon_previously_btn).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "document.jpg")
        // A 30 by 40 JPEG is written to the cache so the pick result carries a file URI with real
        // image data behind it.
        picked.outputStream().use { Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(Uri.fromFile(picked)))

        // Spinner position 0 counts as no bank chosen. The refusal toast is asserted straight
        // after the click, with no wait.
        choose(banks, 0)
        click(form, R.id.myprofie_save_btn11)
        assertEquals("Please select Bank", ShadowToast.getTextOfLatestToast())

        // Position 2 selects the bank that the backend then records as banks_id 3.
        choose(banks, 2)
        type(form, R.id.bankdetails_account_no_edt, "112233445566")
        // Inside failing, the bank-update call returns an error and the server's text is shown as
        // a toast. The unchanged form is then saved again outside the block.
        Driver.failing(Constant::updateBankDetail) {
            click(form, R.id.myprofie_save_btn11)
            waitUntil("failure shown") { ShadowToast.getTextOfLatestToast() == "404 Not Found." }
        }
        click(form, R.id.myprofie_save_btn11)
        waitUntil("bank saved") { ShadowToast.getTextOfLatestToast() == "Bank details updated" }
        val user = backend.user(mobile)!!
        assertEquals("3", user["banks_id"])
        assertEquals("112233445566", user["user_bank_account_number"])
        // Both images, one from the camera and one from the picked file, are stored as strings
        // longer than 100 characters.
        assertTrue((user["user_bank_account_image1"] as String).length > 100)
        assertTrue((user["user_bank_account_image2"] as String).length > 100)
    }
}
