package zalsano.com.mvp.ui.home

import io.reactivex.disposables.CompositeDisposable

class HomePresenter : HomeContract.Presenter {


    private  lateinit var view : HomeContract.View

    private val subscriptions = CompositeDisposable()



    override fun subscribe() { }

    override fun unsubscribe() {
        subscriptions.clear()
    }

    /**
     * Every attach, including one after activity recreation, shows the splash again.
     */
    override fun attach(view: HomeContract.View) {
        this.view = view
        view.showSplashFragment()
    }

    /**
     * Needs attach() to have run first.
     */
    override fun onDrawerOptionAboutClick() {
        view.showListFragment()
    }

}
