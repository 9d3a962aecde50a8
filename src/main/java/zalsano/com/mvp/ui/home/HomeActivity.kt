/*
 * Hosts the home screen: it sets up the layout and toolbar, has Dagger inject its presenter, and
 * attaches itself as that presenter's view. The presenter then drives which fragment is shown in
 * fragment_container.
 */
package zalsano.com.mvp.ui.home

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerActivityComponent
import zalsano.com.mvp.di.module.ActivityModule
import zalsano.com.mvp.ui.splash.SplashFragment

class HomeActivity : AppCompatActivity(), HomeContract.View {


    /**
     * Filled by injectDependency. Using it earlier throws, because the field is lateinit.
     */
    @Inject
    lateinit var presenter: HomeContract.Presenter


    internal lateinit var  toolbar : Toolbar

    override fun showSplashFragment() {
        val fragment = SplashFragment()
        val fragmentManager= getSupportFragmentManager()
        // After a recreation the restored screen stays.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) return
        val ft = fragmentManager.beginTransaction()
        ft.replace(R.id.fragment_container, fragment)
        // Kept off the back stack, so pressing back on the splash leaves the app.
        ft.disallowAddToBackStack()
        ft.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            setContentView(R.layout.activity_fragment_home)

        toolbar=findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The toolbar's navigation button behaves like the system back button.
        toolbar.setNavigationOnClickListener(View.OnClickListener { onBackPressed() })

        // Injection runs after the layout is set and before attach, so the presenter exists and
        // fragment_container is present when the presenter calls back into this view.
        injectDependency()

        presenter.attach(this)

    }

    private fun injectDependency() {
        DaggerActivityComponent.builder()
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }
    override fun  showListFragment(){

    }


}
