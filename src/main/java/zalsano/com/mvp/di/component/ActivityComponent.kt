/*
 * Dagger component built from ActivityModule whose single inject method fills a HomeActivity's
 * injectable members.
 */
package zalsano.com.mvp.di.component

import dagger.Component

import zalsano.com.mvp.di.module.ActivityModule
import zalsano.com.mvp.ui.home.HomeActivity

@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    fun inject(mainActivity: HomeActivity)
}
