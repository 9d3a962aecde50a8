/*
 * On startup the application stores itself in a companion-object field, then builds its Dagger
 * ApplicationComponent around an ApplicationModule wrapping this instance and injects into itself.
 */
package zalsano.com.mvp

import android.app.Application

import zalsano.com.mvp.di.component.ApplicationComponent
import zalsano.com.mvp.di.component.DaggerApplicationComponent
import zalsano.com.mvp.di.module.ApplicationModule

class BaseApp : Application() {

    lateinit var component: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        // Runs before setup, so getInstance already works while the component is being built;
        // calling getInstance before onCreate throws, because instance is lateinit.
        setInstance(this)
        setup()
    }

    companion object {
        private lateinit var instance: BaseApp
        private fun setInstance(app: BaseApp) {
            instance = app
        }

        fun getInstance(): BaseApp {
            return instance
        }
    }

    fun setup() {
        component = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        component.inject(this)
    }

    fun getApplicationComponent(): ApplicationComponent {
        return component
    }

}
