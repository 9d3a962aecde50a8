/*
 * Groups the generic presenter and view interfaces for MVP screens.
 */
package zalsano.com.mvp.ui.base

class BaseContract {

    interface Presenter<in T> {
        fun subscribe()
        fun unsubscribe()
        fun attach(view:T)
    }

    interface View {

    }

}
