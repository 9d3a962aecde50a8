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
     * Every attach asks for the splash; after an activity recreation the view keeps its restored
     * screen instead.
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
