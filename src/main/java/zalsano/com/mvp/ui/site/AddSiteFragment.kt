/*
 * Injects the presenter and preferences in onCreate, then in onCreateView attaches itself to the
 * presenter and wires the form. A pincode of exactly six characters, or the keyboard's Next action
 * on that field, asks the presenter for that pincode's details. The presenter answers through
 * updateStateID, and the id it stores there goes out with the submit. Submit sends the user's
 * credentials from SharePref, the form texts and the chosen site type's id. onSucessful shows a
 * toast and goes back, while Error only shows a toast.
 */
package zalsano.com.mvp.ui.site

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.model.SiteTypeList
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.MySpiner
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

/**
 * Adds a site for the current user. The site types come from the last sites list (MySitePresenter
 * caches them in Constant.siteTypeList), and the pincode fills state and district.
 */
class AddSiteFragment : BaseFragment(), AddSiteContract.View {

    /**
     * Set by injectDependency in onCreate, before onCreateView calls attach on it, so that order
     * must hold.
     */
    @Inject
    lateinit var presenter: AddSiteContract.Presenter

    @Inject
    lateinit var sharePref: SharePref

    /**
     * Overrides the base class's context and is set from the container in onCreateView.
     */
    override lateinit var context: Context
    internal lateinit var nameEdt: EditText
    internal lateinit var emailEdt: EditText
    internal lateinit var mobileEdt: EditText
    internal lateinit var address1Edt: EditText
    internal lateinit var address2Edt: EditText
    internal lateinit var cityEdt: EditText
    internal lateinit var pincodeEdt: EditText
    internal lateinit var stateEdt: EditText
    internal lateinit var districtEdt: EditText
    internal lateinit var areaEdt: EditText
    internal lateinit var remarksEdt: EditText
    internal lateinit var siteTypeSpr: MySpiner
    internal lateinit var submit: Button
    /**
     * The id of the last pincode looked up, empty until a lookup succeeds.
     */
    internal var pincode_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which uses the presenter, and activity!! needs the
        // fragment to be attached to an activity.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // !! throws if the fragment's view is created without a parent container.
        context = container!!.context
        val view = inflater.inflate(R.layout.fragment_add_site, container, false)
        setToolBar("Add New Site")
        // The presenter gets this view before any listener below can call it, so its callbacks
        // have a target.
        presenter.attach(this)
        initViews(view)
        return view
    }

    private fun initViews(rootView: View) {
        nameEdt = rootView.findViewById(R.id.addsite_name_edt)
        emailEdt = rootView.findViewById(R.id.addsite_email_edt)
        mobileEdt = rootView.findViewById(R.id.addsite_mobile_edt)
        address1Edt = rootView.findViewById(R.id.addsite_address1_edt)
        address2Edt = rootView.findViewById(R.id.addsite_address2_edt)
        cityEdt = rootView.findViewById(R.id.addsite_city_edt)
        pincodeEdt = rootView.findViewById(R.id.addsite_pincode_edt)
        stateEdt = rootView.findViewById(R.id.addsite_state_edt)
        districtEdt = rootView.findViewById(R.id.addsite_district_edt)
        areaEdt = rootView.findViewById(R.id.addsite_area_edt)
        remarksEdt = rootView.findViewById(R.id.addsite_remarks_edt)
        siteTypeSpr = rootView.findViewById(R.id.addsite_type_spr)
        submit = rootView.findViewById(R.id.addsite_submit_btn)

        // An adapter failure is only logged. The spinner then has no adapter, selectedItem is
        // null, and submit shows the select-type toast.
        try {
            val selectType = SiteTypeList()
            // This label must match the string the submit check compares with, or the placeholder
            // row could be sent as a real type.
            selectType.site_type_name = "Select Site Type"
            siteTypeSpr.adapter = SiteTypeAdapter(context, R.layout.spinner_row, Constant.siteTypeList, selectType, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        pincodeEdt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(mEdit: Editable) {
                // Only a length of exactly six starts a lookup. Typing 56001 does nothing, the
                // sixth digit (560011) fires one request, a seventh fires none, and deleting back
                // to six fires another.
                if (mEdit.length == 6) {
                    presenter.getPincodeDetail(mEdit.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        pincodeEdt.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Next looks up whatever the field holds, at any length. Returning true marks the
                // action as handled, so the default move to the next field does not happen.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    presenter.getPincodeDetail(pincodeEdt.text.toString())
                    return true
                }
                return false
            }
        })

        submit.setOnClickListener {
            // This is a nullable cast. selectedItem is null when the spinner has no rows, and that
            // case goes to the toast branch.
            val siteType = siteTypeSpr.selectedItem as SiteTypeList?
            if (siteType == null || siteType.site_type_name == "Select Site Type") {
                Utils.customeToast(context, "Please Select Site Type")
            } else {
                // The state and district fields are not sent, and the pincode goes only as
                // pincode_id from updateStateID. site_type_id!! throws if the chosen row has no
                // id.
                presenter.addSite(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId,
                        nameEdt.text.toString(), emailEdt.text.toString(), mobileEdt.text.toString(),
                        address1Edt.text.toString(), address2Edt.text.toString(), cityEdt.text.toString(),
                        pincode_id, areaEdt.text.toString(), remarksEdt.text.toString(), siteType.site_type_id!!)
            }
        }
    }

    override fun updateStateID(state_name: String, pincode_id: String, district_name: String) {
        // Kept for submit. A later lookup overwrites it, but editing the pincode text alone does
        // not clear it.
        this.pincode_id = pincode_id
        stateEdt.setText(state_name)
        districtEdt.setText(district_name)
    }

    override fun onSucessful(message: String) {
        Utils.customeToast(context, message)
        // The screen closes only on success, and activity!! throws if the fragment was detached
        // before the reply arrived.
        activity!!.onBackPressed()
    }

    override fun Error(message: String) {
        // The form keeps its input, so the user can correct it and submit again.
        Utils.customeToast(context, message)
    }

    private fun injectDependency() {
        // Each onCreate builds a new component over a FragmentModule made from the host activity.
        DaggerFragmentComponent.builder().fragmentModule(FragmentModule(activity!!))
                .build().inject(this)
    }
}
