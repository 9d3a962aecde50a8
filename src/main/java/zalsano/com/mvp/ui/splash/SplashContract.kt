/*
 * Pairs a splash view that shows progress and a loaded message with a presenter that loads that
 * message.
 */
package zalsano.com.mvp.ui.splash

import zalsano.com.mvp.ui.base.BaseContract

class SplashContract{
    interface View : BaseContract.View {
        fun showProgress(show : Boolean)
        fun loadMessageSuccess(message: String)
    }
    interface Presenter : BaseContract.Presenter<View>{
        fun loadMessage()
    }
}
