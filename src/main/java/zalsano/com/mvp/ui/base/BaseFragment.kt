/*
 * Base fragment for screens hosted in a container with id fragment_container: it inflates a shared
 * layout, swaps fragments into that container with or without a back-stack entry, and sets up the
 * activity toolbar. Subclasses should call setToolBar and the change methods only while attached
 * to an activity, since both reach activity or fragmentManager through !!.
 */
package zalsano.com.mvp.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import zalsano.com.R

open class BaseFragment : Fragment() {

    internal open lateinit var context : Context
    internal lateinit var toolbar :Toolbar

     override fun onCreateView(inflater: LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {
        // Takes the context from the parent container, so a null container throws here.
        context = container!!.getContext()
        return inflater.inflate(R.layout.fragment_base, container, false)
    }

    protected fun changeFragment(fragment: Fragment, title: String, bundle: Bundle = Bundle()) {
        try {
            // Failures, including a detached fragment with no manager, are caught below and only
            // printed.
            val fragmentManager = fragmentManager!!
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragment.arguments = bundle
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            // The title becomes the back-stack entry name, so Back undoes this replacement.
            fragmentTransaction.addToBackStack(title)
            fragmentTransaction.commit()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    protected fun changeFragmentNotAddBackStack(fragment: Fragment, title: String, bundle: Bundle = Bundle()) {
        try {
            val fragmentManager = fragmentManager!!
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragment.arguments = bundle
            fragmentTransaction.replace(R.id.fragment_container, fragment)
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setToolBar(title: String) {
        toolbar = activity!!.findViewById(R.id.toolbar)
        // An empty title hides the toolbar; any other title shows it with a back icon that
        // forwards to the activity's back handling.
        if (title.length == 0) {
            toolbar.visibility = View.GONE
        } else {
            toolbar.visibility = View.VISIBLE
            toolbar.setNavigationIcon(R.drawable.back_icon)
            toolbar.title = title

            toolbar.setNavigationOnClickListener { activity!!.onBackPressed() }
        }
    }
}
