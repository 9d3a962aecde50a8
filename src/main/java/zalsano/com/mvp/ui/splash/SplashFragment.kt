/*
 * Shows the splash layout and, four seconds after each resume, replaces itself in the fragment
 * container with the home screen when preferences record a registration, or with the login screen
 * otherwise. Dagger fills the presenter and preferences in onCreate, before any view work. Once
 * the view exists, the presenter is attached and asked to load its message, and it is unsubscribed
 * when the view is destroyed. onResume posts the delayed navigation and onPause removes it.
 */
package zalsano.com.mvp.ui.splash

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import javax.inject.Inject
import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.ui.home.fragment.HomeFragmentFragment
import zalsano.com.mvp.ui.login.LoginFragment
import zalsano.com.mvp.utils.SharePref

/**
 * A simple [Fragment] subclass.
 * Use the [SplashFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class SplashFragment : Fragment(),SplashContract.View {
    lateinit var mcontext: Context
    @Inject
    lateinit var presenter : SplashContract.Presenter

    @Inject
    lateinit var sharePref: SharePref

    // Holds the pending navigation, so that a pause can take it back.
    private val handler = Handler()

    companion object {
        // Delay in milliseconds: 4000 becomes 4000L in postDelayed, so navigation fires four
        // seconds after a resume, and a pause at three seconds restarts the full wait.
        private var SPLASH_TIME_OUT = 4000
        }

    fun newInstance() : SplashFragment {
        return SplashFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependency()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires a non-null container; inflating this fragment without one throws
        // NullPointerException here.
        mcontext = container!!.context
        val view = inflater.inflate(R.layout.fragment_splash, container, false)

        // These seven values are appended to the shared list on each view creation; this method
        // does not clear the list first.
        Constant.myIds.add("15")
        Constant.myIds.add("14")
        Constant.myIds.add("6")
        Constant.myIds.add("5")
        Constant.myIds.add("4")
        Constant.myIds.add("3")
        Constant.myIds.add("2")
        return view

    }
    override fun onResume() {
        super.onResume()

        startTimer()
    }

    override fun onPause() {
        super.onPause()
        // The state may be saved next, so no navigation is left to run; onResume posts it again.
        handler.removeCallbacksAndMessages(null)
    }
    private fun startTimer()
    {
        handler.postDelayed({
            if (sharePref.isRegisterSucessfully())
            {
                val homeFragment: Fragment = HomeFragmentFragment()
                // fragmentManager is null once the fragment is detached, and the safe calls then
                // skip navigation without error.
                val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()

                transaction?.replace(R.id.fragment_container, homeFragment)

                // No back stack entry is recorded, so back does not return to the splash screen.
                transaction?.disallowAddToBackStack()

                transaction?.commit()
            }
            else {
                val loginFragment: Fragment = LoginFragment()
                val transaction: FragmentTransaction? = fragmentManager?.beginTransaction()

                transaction?.replace(R.id.fragment_container, loginFragment)
                transaction?.disallowAddToBackStack()

                transaction?.commit()
            }
        },
            SPLASH_TIME_OUT.toLong()
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attach must run before loadMessage, because the presenter's view is lateinit and its
        // delayed callback reads it.
        presenter.attach(this)
        presenter.subscribe()
        initView()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the presenter's pending one-second load so it cannot call into a destroyed view.
        presenter.unsubscribe()
    }
    private fun injectDependency(){
        // Runs from onCreate, so activity!! assumes the fragment is attached; both fields must be
        // set before onResume and onViewCreated use them.
        DaggerFragmentComponent
            .builder()
            .fragmentModule(FragmentModule(activity!!))
            .build().inject(this)

    }
    private fun initView(){
        presenter.loadMessage()
    }
    override fun showProgress(show: Boolean) {

    }

    override fun loadMessageSuccess(message: String) {

    }

}
