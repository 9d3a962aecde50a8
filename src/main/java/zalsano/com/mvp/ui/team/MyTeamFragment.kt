/*
 * Shows the signed-in user's team members and links to a screen for adding one. onCreate injects
 * the presenter and shared preferences. onCreateView attaches this fragment to the presenter and
 * asks it to load data with credentials read from SharePref. The presenter reports back through
 * onSucess, which fills the RecyclerView.
 */
package zalsano.com.mvp.ui.team

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.team.add.AddTeamFragment
import zalsano.com.mvp.utils.SharePref

class MyTeamFragment : BaseFragment(), MyTeamContract.View {
    override lateinit var context: Context
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var addBt: Button
    internal lateinit var list: ArrayList<MyTeam>

    @Inject
    lateinit var presenter: MyTeamContract.Presenter

    @Inject
    lateinit var sharePref: SharePref


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView reads presenter and sharePref.
        injectDependency()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        context = container!!.context
        var rootView = inflater.inflate(R.layout.fragment_my_team, container, false)
        setToolBar("My Team")
        initViews(rootView)

        // Attaching before loadData ensures the view is set when the reply comes back.
        presenter.attach(this)

        val userSecurityHash = sharePref.userSecurityHash
        val userLoginSalt = sharePref.userLoginSalt
        presenter.loadData(userSecurityHash, userLoginSalt, sharePref.userId)

        return rootView
    }

    private fun initViews(rootView: View) {

        // Starts empty; onSucess replaces it with the loaded list.
        list = ArrayList()
        recyclerView = rootView.findViewById<View>(R.id.merchant_listview) as RecyclerView
        addBt = rootView.findViewById(R.id.add_site_btn)
        addBt.setOnClickListener { changeFragment(AddTeamFragment(), "AddSiteFragment") }
    }


    /**
     * Each call builds a new adapter and layout manager over the given list instead of updating
     * the old ones, and the s message is not used.
     */
    override fun onSucess(s: String, list: ArrayList<MyTeam>) {
        this.list = list
        var accountAdapter = MyTeamAdapter(list)
        val mLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = accountAdapter
    }


    private fun injectDependency() {
        // The component is built from the hosting activity, so the fragment must be attached when
        // this runs.
        val fragmentComponent = DaggerFragmentComponent.builder()
            .fragmentModule(FragmentModule(activity!!))
            .build()
        fragmentComponent.inject(this)
    }

}
