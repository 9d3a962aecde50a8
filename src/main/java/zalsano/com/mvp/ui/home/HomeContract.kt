/*
 * Declares the home screen's view, which shows splash or list fragments, and its presenter's
 * drawer callback.
 */
package zalsano.com.mvp.ui.home

import zalsano.com.mvp.ui.base.BaseContract

class HomeContract {

    interface View : BaseContract.View {

        fun showSplashFragment()
        fun showListFragment()
    }


    interface Presenter : BaseContract.Presenter<View> {

        fun onDrawerOptionAboutClick()
    }
}
