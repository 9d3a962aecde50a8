/*
 * Shows a user's purchase records with transaction totals. On creation Dagger injects the
 * presenter and preferences; onCreateView binds placeholder totals, attaches itself to the
 * presenter and requests data with stored credentials and the "selType" argument. The presenter
 * answers through onSucess, which installs a fresh adapter and rebinds the totals, or onFail,
 * which rebinds the labels with no counts.
 */
package zalsano.com.mvp.ui.account

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.databinding.FragmentMyAccountBinding
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.ui.account.commands.AccountClick
import zalsano.com.mvp.ui.account.model.Account
import zalsano.com.mvp.ui.account.viewmodel.AccountModel
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.SharePref

class MyAccountFragment : BaseFragment(), MyAccountContract.View {
    @Inject
    lateinit var presenter: MyAccountContract.Presenter
    @Inject
    lateinit var sharePref: SharePref
    override lateinit var context: Context
    lateinit var binding: FragmentMyAccountBinding
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var list: ArrayList<MyAccount>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onCreateView reads presenter and sharePref.
        injectDependency()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The container must be non-null; its context is later used for the layout manager.
        context = container!!.context


        list = arrayListOf()
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_my_account, container, false)
        val root: View = binding.root
        // Labels without counts, shown until the presenter responds.
        val account = Account(
            "Total Tnx - ",
            "Total Approved - ",
            "Total Rejected - ",
            "Total Pending - ", "",
        )

        binding.account = AccountModel(account)
        binding.accountFirstClick = AccountClick(getContext(), binding.account!!.total_tnxs)


        // Both "name" and "selType" arguments are required; a missing one throws on the !!
        // operator.
        setToolBar(arguments!!.getString("name")!!)

        // Attached before loadData so the presenter has a view to report back to.
        presenter.attach(this)
        val sharePrefHash = sharePref.userSecurityHash
        val userLoginSalt = sharePref.userLoginSalt
        val userId = sharePref.userId
        presenter.loadData(sharePrefHash,
            userLoginSalt,
            userId,
            arguments!!.getString("selType")!!,
            "")

        recyclerView = root.findViewById(R.id.merchant_listview)

        return root
    }

    override fun onSucess(
        list: ArrayList<MyAccount>,
        total_tnxs: String,
        total_approved_tnxs: String,
        total_rejected_tnxs: String,
        total_pending_tnxs: String,
        account_heading: String,
    ) {
        this.list = list
        // A new adapter is built on every success, replacing any earlier rows instead of appending
        // to them.
        val adapter = MyAccountAdapter(list);


        val manager: RecyclerView.LayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = manager

        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        // Each count is appended after its label, so a total_tnxs of "12" gives "Total Tnx - 12".
        val account = Account(
            "Total Tnx - " + total_tnxs,
            "Total Approved - " + total_approved_tnxs,
            "Total Rejected - " + total_rejected_tnxs,
            "Total Pending - " + total_pending_tnxs,
            account_heading,
        )

        binding.account = AccountModel(account)
        // Applies the new binding immediately rather than on the next frame.
        binding.executePendingBindings()

    }

    override fun onFail(account_heading: String) {
        // On failure the labels show no counts, alongside the heading the presenter supplies.
        val account = Account(
            "Total Tnx -",
            "Total Approved -",
            "Total Rejected -",
            "Total Pending -",
            account_heading,
        )
        binding.account = AccountModel(account)
        binding.executePendingBindings()
    }

    private fun injectDependency() {
        // Needs the fragment attached to an activity, since the module is built from it.
        DaggerFragmentComponent.builder()
            .fragmentModule(FragmentModule(this.activity!!)).build()
            .inject(
                this
            )
    }
}
