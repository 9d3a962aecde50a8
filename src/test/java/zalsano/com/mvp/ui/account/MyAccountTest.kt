/*
 * Checks the My Purchases screen opened from the second drawer item. It checks the four totals and
 * the six purchase rows the backend returns. It then checks that the data binding puts each
 * counter in its own view and redraws when the model changes.
 */
package zalsano.com.mvp.ui.account

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zalsano.com.Driver
import zalsano.com.Driver.assertText
import zalsano.com.Driver.screen
import zalsano.com.Driver.text
import zalsano.com.Driver.waitUntil
import zalsano.com.R
import zalsano.com.mvp.ui.account.model.Account
import zalsano.com.mvp.ui.account.viewmodel.AccountModel

@RunWith(RobolectricTestRunner::class)
class MyAccountTest {

    @Test
    fun showsTheTotalsAndEachPurchaseWithItsStatus() {
        val activity = Driver.openFromDrawer(1)
        val account = screen<MyAccountFragment>(activity).view!!
        // The heading text marks the response as applied, so the totals are read only after it.
        waitUntil("account") { text(account, R.id.myaccount_heading_tv) == "My Purchases" }
        assertText("Total Tnx - 6", account, R.id.shopboy_account_total_tv)
        assertText("Total Approved - 3", account, R.id.shopboy_account_approve_tv)
        assertText("Total Pending - 1", account, R.id.shopboy_account_pending_tv)
        assertText("Total Rejected - 2", account, R.id.shopboy_account_rejected_tv)

        val list = account.findViewById<RecyclerView>(R.id.merchant_listview)
        assertEquals(6, list.adapter!!.itemCount)
        // Driver.row scrolls to each position first, so each holder is laid out before its text is
        // read.
        val rows = (0 until 6).map { position ->
            val row = Driver.row(list, position)
            text(row, R.id.list_account_viewclaim_tv) to text(row, R.id.list_account_totalclaimed_tv)
        }
        assertEquals(listOf("Approved", "Approved", "Approved", "Pending", "Rejected", "Rejected"), rows.map { it.first })
        assertEquals("Roof Coat\nTNX1006", rows[4].second)
    }

    @Test
    fun eachCounterShowsItsOwnFigureAndFollowsChanges() {
        val fragment = screen<MyAccountFragment>(Driver.openFromDrawer(1))
        val account = fragment.view!!
        waitUntil("account") { text(account, R.id.myaccount_heading_tv) == "My Purchases" }
        // The strings are passed with rejected before pending, so a layout that swapped those two
        // views fails the two checks below.
        val model = AccountModel(Account("Total Tnx - 6", "Total Approved - 3", "Total Rejected - 2", "Total Pending - 1", "Mine"))
        fragment.binding.account = model
        fragment.binding.executePendingBindings()
        assertText("Total Pending - 1", account, R.id.shopboy_account_pending_tv)
        assertText("Total Rejected - 2", account, R.id.shopboy_account_rejected_tv)
        // Changing a field of the already bound model, with no new binding set, must reach the
        // view after executePendingBindings.
        model.total_tnxs = "Total Tnx - 7"
        fragment.binding.executePendingBindings()
        assertText("Total Tnx - 7", account, R.id.shopboy_account_total_tv)
    }
}
