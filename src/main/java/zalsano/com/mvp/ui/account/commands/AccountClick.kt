package zalsano.com.mvp.ui.account.commands

import android.content.Context

/**
 * Holds context and totalTnxs; onClickAccount has an empty body, so calling it has no effect.
 */
class AccountClick (val context: Context?, var totalTnxs: String?) {

    fun onClickAccount() {
    }

}
