/*
 * Dagger module for ActivityComponent that hands back the Activity given to its constructor and
 * builds a new HomePresenter whenever HomeContract.Presenter is requested.
 */
package zalsano.com.mvp.di.module

import android.app.Activity

import dagger.Module
import dagger.Provides

import zalsano.com.mvp.ui.home.HomeContract
import zalsano.com.mvp.ui.home.HomePresenter

@Module
class ActivityModule(private var activity: Activity) {

    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @Provides
    fun providePresenter(): HomeContract.Presenter {
        return HomePresenter()
    }
}
