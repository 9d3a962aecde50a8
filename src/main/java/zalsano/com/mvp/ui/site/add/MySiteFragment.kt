/*
 * Shows the current user's sites in a RecyclerView and opens AddSiteFragment when the add button
 * is pressed. Dependencies are injected in onCreate. The views are built in onCreateView, and the
 * same method then attaches this fragment to the presenter and asks it for data using the stored
 * hash, salt and user id. Results arrive in onSucess, which sets up the list display.
 */
package zalsano.com.mvp.ui.site.add

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.site.AddSiteFragment
import zalsano.com.mvp.utils.SharePref

class MySiteFragment : BaseFragment(), MySiteContract.View {


    @Inject
    lateinit var presenter: MySiteContract.Presenter
    internal lateinit var list: ArrayList<MySite>

    @Inject
    lateinit var sharePref: SharePref

    internal lateinit var recyclerView: RecyclerView
    override lateinit var context: Context
    internal lateinit var addBt: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so presenter and sharePref are already set before
        // onCreateView uses them.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A null container throws here, so this fragment must be inflated into a parent view.
        context = container!!.context

        val v = inflater.inflate(R.layout.fragment_mysite, container, false)

        setToolBar("My Site")
        initViews(v)
        // The fragment is attached before loadData is called, so the presenter already holds the
        // view when results come back.
        presenter.attach(this)
        presenter.loadData(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId)
        return v
    }

    private fun initViews(v: View) {
        // The list starts empty, and the RecyclerView has no adapter until onSucess runs.
        list = ArrayList()
        recyclerView = v.findViewById<View>(R.id.merchant_listview) as RecyclerView

        addBt = v.findViewById(R.id.add_site_btn)

        addBt.setOnClickListener {
            changeFragment(AddSiteFragment(), "AddSiteFragment")
        }

    }

    /**
     * Each call builds a new adapter and layout manager for the incoming list rather than updating
     * the existing ones.
     */
    override fun onSucess(s: String, list: ArrayList<MySite>) {
        this.list = list
        val myAdapter = MySiteAdapter(list)
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = myAdapter
    }

    private fun injectDependency() {
        // This requires the fragment to be attached to an activity, because a null activity throws
        // here.
        DaggerFragmentComponent.builder().fragmentModule(FragmentModule(activity!!))
                .build().inject(this)
    }
}
