/*
 * Simulates loading the splash message: after one second it tells the attached view, on the main
 * thread, to hide progress and report success.
 */
package zalsano.com.mvp.ui.splash

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashPresenter : SplashContract.Presenter {

    private val subscriptions = CompositeDisposable()

    override fun subscribe() {

    }

    override fun unsubscribe() {
        subscriptions.clear()
    }

    private lateinit var view : SplashContract.View
    override fun attach(view: SplashContract.View) {
        this.view = view
    }


    override fun loadMessage() {
        // Added to the composite so unsubscribe can cancel it; clear() disposes pending work but
        // keeps the container usable, so later loads still run.
        subscriptions.add(Observable.just(true)
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                view.showProgress(false)
                view.loadMessageSuccess("Success")
            })
    }

}
