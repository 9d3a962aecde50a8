/*
 * Adds a site from the sites list reached through drawer item 4 and checks it appears as pending.
 * The count is read before adding, so the new row is expected at index before and the count at
 * before plus one, whatever sites the backend already holds. The same form is used in order for
 * the pincode lookup, the missing site-type check, a failed add-site call and a successful one.
 */
package zalsano.com.mvp.ui.site

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import zalsano.com.Driver
import zalsano.com.Driver.choose
import zalsano.com.Driver.click
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.type
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.ui.site.add.MySiteFragment

@RunWith(RobolectricTestRunner::class)
class SiteTest {

    @Test
    fun addsASiteThatShowsPendingInTheList() {
        val activity = Driver.openFromDrawer(4)
        val sites = screen<MySiteFragment>(activity).view!!
        val list = sites.findViewById<RecyclerView>(R.id.merchant_listview)
        // Waiting for a non-empty list makes the count read next reflect the loaded data, not an
        // empty adapter.
        waitUntil("sites") { (list.adapter?.itemCount ?: 0) > 0 }
        val before = list.adapter!!.itemCount

        click(sites, R.id.add_site_btn)
        val form = screen<AddSiteFragment>(activity).view!!
        type(form, R.id.addsite_pincode_edt, "400001")
        waitUntil("state") { text(form, R.id.addsite_state_edt) == "Maharashtra" }
        assertEquals("Mumbai", text(form, R.id.addsite_district_edt))
        type(form, R.id.addsite_name_edt, "Deepa Nair")
        type(form, R.id.addsite_mobile_edt, "9822233344")
        type(form, R.id.addsite_address1_edt, "7 Harbour View")
        type(form, R.id.addsite_area_edt, "900")
        click(form, R.id.addsite_submit_btn)
        // Without a site type the submit is refused with a toast that is asserted straight after
        // the click, with no wait.
        assertEquals("Please Select Site Type", ShadowToast.getTextOfLatestToast())

        choose(form.findViewById<Spinner>(R.id.addsite_type_spr), 1)
        // failing makes the add-site call return an error only inside the block. The form stays
        // open, and the same submit is repeated afterwards.
        Driver.failing(Constant::addSite) {
            click(form, R.id.addsite_submit_btn)
            waitUntil("failure shown") { ShadowToast.getTextOfLatestToast() == "404 Not Found." }
        }
        click(form, R.id.addsite_submit_btn)
        waitUntil("added") { ShadowToast.getTextOfLatestToast() == "Site added, it is pending approval" }

        // After the success toast the sites list is looked up again from the current screen and
        // waited on until it has the extra row.
        val again = screen<MySiteFragment>(activity).view!!.findViewById<RecyclerView>(R.id.merchant_listview)
        waitUntil("new site") { again.adapter?.itemCount == before + 1 }
        val row = Driver.row(again, before)
        // The row shows the name and mobile joined by a newline, and a new site shows Pending.
        assertEquals("Deepa Nair\n9822233344", text(row, R.id.list_account_totalclaimed_tv))
        assertEquals("Pending", text(row, R.id.list_account_viewclaim_tv))
    }
}
