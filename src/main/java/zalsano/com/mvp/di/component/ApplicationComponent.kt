/*
 * Dagger component built from ApplicationModule; BaseApp.setup calls its inject method on the
 * running application.
 */
package zalsano.com.mvp.di.component

import dagger.Component

import zalsano.com.mvp.BaseApp
import zalsano.com.mvp.di.module.ApplicationModule

@Component(modules = [ApplicationModule::class])
interface ApplicationComponent {
    fun inject(application: BaseApp)
}
