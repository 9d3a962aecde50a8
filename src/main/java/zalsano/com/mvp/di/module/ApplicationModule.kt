/*
 * Dagger module for ApplicationComponent that exposes the BaseApp passed in by BaseApp.setup as
 * the Application binding.
 */
package zalsano.com.mvp.di.module

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import zalsano.com.mvp.BaseApp
import zalsano.com.mvp.di.scope.PerApplication

@Module
class ApplicationModule(private val baseApp: BaseApp) {

    @Provides
    @Singleton
    @PerApplication
    fun provideApplication(): Application {
        return baseApp
    }
}
