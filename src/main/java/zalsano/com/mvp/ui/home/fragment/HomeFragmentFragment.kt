/*
 * Builds the home screen: a points dashboard, two linked product spinners and a side drawer with
 * eleven menu rows. onCreate injects sharePref and presenter. onCreateView attaches the presenter,
 * finds the views and fills the drawer. Each onResume checks three permissions (on API 23+) and
 * the network, then calls presenter.loadHome with the stored security hash, login salt and user
 * id. The View callbacks homeScreenData and loadProductCategoryData fill the dashboard and the
 * spinners, while drawer rows, dashboard tiles and the load* callbacks navigate through
 * changeFragment with a Bundle holding a "name" title and keys specific to each screen.
 */
package zalsano.com.mvp.ui.home.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.daimajia.slider.library.Tricks.ViewPagerEx
import javax.inject.Inject
import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.model.ProductCategory
import zalsano.com.mvp.network.model.Products
import zalsano.com.mvp.ui.account.MyAccountFragment
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.catalogue.CatalogueFragment
import zalsano.com.mvp.ui.communication.CommuincationFragment
import zalsano.com.mvp.ui.covid.CovidFragment
import zalsano.com.mvp.ui.covid.CovidThanksFragment
import zalsano.com.mvp.ui.dialog.WelcomeDialogFragment
import zalsano.com.mvp.ui.gift.GiftListFragment
import zalsano.com.mvp.ui.offer.OfferFragment
import zalsano.com.mvp.ui.other.ProductAdapter
import zalsano.com.mvp.ui.other.ProductCategoryAdapter
import zalsano.com.mvp.ui.other.WebFragment
import zalsano.com.mvp.ui.profile.MyProfileFragment
import zalsano.com.mvp.ui.site.add.MySiteFragment
import zalsano.com.mvp.ui.support.SupportFragment
import zalsano.com.mvp.ui.team.MyTeamFragment
import zalsano.com.mvp.utils.MySpiner
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

/**
 * Home screen with the points dashboard, the product spinners and the side drawer menu.
 */
class HomeFragmentFragment : BaseFragment(), HomeFragmentContract.View, ViewPagerEx.OnPageChangeListener {

    /**
     * Supplies the user id, mobile number, name and the hash and salt pair sent with every
     * presenter call. It also receives selectedUserId before the redemption and catalogue screens
     * open.
     */
    @Inject
    lateinit var sharePref: SharePref

    /**
     * Attached in onCreateView before the views are looked up. Every load request goes through it.
     */
    @Inject

    lateinit var presenter: HomeFragmentContract.Presenter

    /**
     * Emptied on each category selection and replaced by loadProductCategoryData; it backs the
     * product spinner's adapter.
     */
    internal lateinit var productList: ArrayList<Products>

    /**
     * Set in homeScreenData. The category listener reads product_category_id from this list at the
     * spinner's selected position, so the list and the adapter must keep the same order.
     */
    internal lateinit var productCategoryList: ArrayList<ProductCategory>

    /**
     * Category spinner; a selection here triggers loadProjects and resets subCategory.
     */
    internal lateinit var category: MySpiner

    /**
     * Product spinner; a selection here overwrites the purchase title and points on the dashboard.
     */
    internal lateinit var subCategory: MySpiner

    /**
     * Value views of the four dashboard tiles: group1 shows total points, group2 points for the
     * next slab, group3 redeemed points and group4 balance points.
     */
    internal lateinit var group1PointsTv: TextView

    internal lateinit var group2PointsTv: TextView

    internal lateinit var group3PointsTv: TextView

    internal lateinit var group4PointsTv: TextView

    /**
     * Label views that pair with the group*PointsTv values, filled from the matching *_label
     * arguments of homeScreenData.
     */
    internal lateinit var group1PointsText: TextView

    internal lateinit var group2PointsText: TextView

    internal lateinit var group3PointsText: TextView

    internal lateinit var group4PointsText: TextView

    /**
     * The four slab views show the current and next slab label and points exactly as received,
     * with no arithmetic done here.
     */
    internal lateinit var currentSlabLabelText: TextView

    internal lateinit var currentSlabPointText: TextView

    internal lateinit var nextSlabLabelText: TextView

    internal lateinit var nextSlabPointText: TextView

    /**
     * Drawer labels. Index i must match icon[i] and branch i of onItemClickListener.
     */
    internal lateinit var title: Array<String>



    /**
     * The drawer panel that the toolbar's navigation icon opens and closes.
     */
    internal lateinit var mDrawerLinear: LinearLayout

    /**
     * Drawer icons, parallel to title.
     */
    internal lateinit var icon: IntArray

    internal lateinit var  drawerLayout: DrawerLayout

    internal lateinit var mMenuFragmentAdapter: HomeFragmentAdapter


    internal lateinit var listView: ListView

    internal lateinit var sliderName: TextView

    internal lateinit var sliderEmail: TextView

    internal lateinit var headerTv: TextView

    /**
     * Set to true on the first homeScreenData call and never reset in this class.
     */
    internal var isShowing = false

    internal lateinit var group1La: LinearLayout

    internal lateinit var group2La: LinearLayout

    internal lateinit var group3La: LinearLayout

    internal lateinit var group4La: LinearLayout

    /**
     * Tapping the current slab area opens the Redemption Center at redemptionIndex.
     */
    internal lateinit var currentslab_layout_la: LinearLayout

    /**
     * Shows my_account_info_text; its click listener does nothing.
     */
    internal lateinit var lastSixMonth: TextView


    /**
     * Starts with the dashboard's purchase_title and is overwritten when a real product is
     * selected.
     */
    internal lateinit var purchaseTitle: TextView

    internal lateinit var purchasePoints: TextView

    internal lateinit var myTargetPoints: TextView

    internal lateinit var myTargetPointsLabel: TextView

    /**
     * Stays 0 until homeScreenData supplies redemption_index. Only the slab tap passes this value;
     * the drawer's Redemption row always passes 0.
     */
    var redemptionIndex = 0

    /**
     * Assigned from the container in onCreateView, so adapters, dialogs and permission checks work
     * only after that call.
     */
    override lateinit var context: Context

    /**
     * Belongs to the host activity, not to the inflated layout. It is made visible again in
     * initViews and in every onResume.
     */
    internal lateinit var toolbar1: Toolbar

    /**
     * Injection has to happen here so that sharePref and presenter exist before onCreateView uses
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The container!! call requires the fragment to be added into a container view; a null
        // container throws NullPointerException.
        context=container!!.context
        val mView = inflater.inflate(R.layout.fragment_home, container, false)
        presenter.attach(this)
        initViews(mView)
        // Must run after initViews, because setSlider needs listView and context already assigned.
        setSlider()
        sliderEmail.setText(sharePref.userMobile)
        sliderName.setText("" + sharePref.userName)
        listView.setOnItemClickListener(onItemClickListener)

        return mView
    }

    /**
     * Pairs the eleven labels with eleven drawables and hands both arrays to HomeFragmentAdapter.
     * Adding or reordering a row means changing title, icon and the when branches together.
     */
    private fun setSlider() {
        title = arrayOf("My Profile", "My Account", "My Program", "My Team", "My Sites", "My Offers", "Redemption Center", "Product Catalogue", "Communications", "Terms & Conditions", "Support")
        icon = intArrayOf(R.drawable.sidebar_profile, R.drawable.sidebar_myaccount, R.drawable.sidebar_program, R.drawable.sidebar_myteam, R.drawable.sidebar_mysite, R.drawable.sidebar_myoffers, R.drawable.sidebar_redemption_center, R.drawable.sidebar_product_catelog, R.drawable.slider_communication, R.drawable.sidebar_tnc, R.drawable.slider_support_icon)


       mMenuFragmentAdapter = HomeFragmentAdapter(context, title, icon)

        listView.setAdapter(mMenuFragmentAdapter)

    }

    /**
     * position is the row in the drawer list, which is the index into title and icon.
     */
    private val onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, position, id ->
        listView.setItemChecked(position, true)

        // Every branch plays the click animation and then replaces this fragment. Some tags repeat
        // across destinations: "Account" is used for rows 2, 3 and 4, and "My Offers" for rows 5
        // and 7.
        when (position) {
            0 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                changeFragment(MyProfileFragment(), "MyProfile")
            }
            1 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                val mBundle = Bundle()
                mBundle.putString("name", "My Account")
                mBundle.putString("selType", "0")
                changeFragment(MyAccountFragment(), "MyAccountFragment", mBundle)
            }
            2 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                val mBundle = Bundle()
                mBundle.putString("name", "My Program")
                // The page URL is Constant.myProgram with the user id appended; WebFragment reads
                // it from str_url.
                mBundle.putString("str_url", Constant.myProgram + sharePref.userId)
                changeFragment(WebFragment(), "Account", mBundle)
            }
            3 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                changeFragment(MyTeamFragment(), "Account")
            }
            4 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                changeFragment(MySiteFragment(), "Account")
            }
            5 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                changeFragment(OfferFragment(), "My Offers")
            }
            6 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                // Sets selectedUserId to the logged-in user's own id before the gift list opens,
                // the same way the slab tap does.
                sharePref.selectedUserId = sharePref.userId
                val mBundle = Bundle()
                mBundle.putString("name", "Redemption Center")
                // The drawer entry always starts the Redemption Center at index 0.
                mBundle.putInt("redemptionIndex", 0)

                changeFragment(GiftListFragment(), "GiftListFragment", mBundle)
            }
            7 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                sharePref.selectedUserId = sharePref.userId
                val mBundle = Bundle()
                mBundle.putString("name", "Product Catalogue")
                changeFragment(CatalogueFragment(), "My Offers")
            }
            8 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                val mBundle = Bundle()
                mBundle.putString("name", "Communications")
                mBundle.putInt("product_type", 0)
                // Communications opens with product_type 0.
                changeFragment(CommuincationFragment(), "CatalogueFragment", mBundle)
            }
            9 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                val mBundle = Bundle()
                mBundle.putString("name", "Terms & Conditions")
                // Same URL scheme as My Program: the base from Constant followed by the user id.
                mBundle.putString("str_url", Constant.termConditions + sharePref.userId)
                changeFragment(WebFragment(), "Terms&Conditions", mBundle)
            }
            10 -> {
                view.startAnimation(Utils.buttonClickAnimation())
                changeFragment(SupportFragment(), "Support")
            }
        }

    }

    /**
     * Finds the dashboard, drawer and spinner views and registers every listener. It runs once per
     * created view, from onCreateView.
     */
    private fun initViews(view: View) {

        // activity!! requires the fragment to be attached, which holds during onCreateView.
        toolbar1 = activity!!.findViewById(R.id.toolbar)
        group1PointsTv = view.findViewById(R.id.home_group1points_tv)
        group2PointsTv = view.findViewById(R.id.home_group2points_tv)
        group3PointsTv = view.findViewById(R.id.home_group3points_tv)
        group4PointsTv = view.findViewById(R.id.home_group4points_tv)

        group1PointsText = view.findViewById(R.id.home_group1pointstext_tv)
        group2PointsText = view.findViewById(R.id.home_group2pointstext_tv)
        group3PointsText = view.findViewById(R.id.home_group3pointstext_tv)
        group4PointsText = view.findViewById(R.id.home_group4pointstext_tv)
        drawerLayout = view.findViewById(R.id.drawer_layout)
        listView = view.findViewById(R.id.listview_drawer)
        mDrawerLinear = view.findViewById(R.id.left_drawer)
        sliderName = view.findViewById(R.id.slider_profile_fname_tvv)
        sliderEmail = view.findViewById(R.id.slider_profile_email_tv)
        headerTv = view.findViewById(R.id.home_header_tv)
        group1La = view.findViewById(R.id.home_group1points_la)
        group2La = view.findViewById(R.id.home_group2points_la)
        group3La = view.findViewById(R.id.home_group3points_la)
        group4La = view.findViewById(R.id.home_group4points_la)

        currentslab_layout_la = view.findViewById(R.id.currentslab_layout_la)
        currentSlabLabelText = view.findViewById(R.id.currentslab_label_tv)
        currentSlabPointText = view.findViewById(R.id.currentslab_point_tv)
        nextSlabLabelText = view.findViewById(R.id.nextslab_label_tv)
        nextSlabPointText = view.findViewById(R.id.nextslab_point_tv)
        lastSixMonth = view.findViewById(R.id.home_lastsixmonth_tv)

        // Opens the Redemption Center at the index supplied by the last homeScreenData call, or 0
        // before the first one.
        currentslab_layout_la.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                sharePref.selectedUserId = sharePref.userId
                val mBundle = Bundle()
                mBundle.putString("name", "Redemption Center")
                mBundle.putInt("redemptionIndex", redemptionIndex)
                changeFragment(GiftListFragment(), "GiftListFragment", mBundle)
            }
        })



        // The total-points tile leads to the same My Account screen, with selType "0", as drawer
        // row 1.
        group1La.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val mBundle = Bundle()
                mBundle.putString("name", "My Account")
                mBundle.putString("selType", "0")
                changeFragment(MyAccountFragment(), "MyAccountFragment", mBundle)
            }
        })

        lastSixMonth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

            }
        })




        category = view.findViewById<MySpiner>(R.id.video_category_spiner)

        subCategory = view.findViewById<MySpiner>(R.id.subcategory_spiner)


        // Each listener body has its own try block, so a bad selection is logged and the other
        // step still runs.
        try {
            category.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?, position: Int, id: Long
                ) {
                    try {
                        val selectedCategory = category.selectedItem as ProductCategory
                        // A selection whose name equals the prompt text "Select Category" sends no
                        // request.
                        if (!selectedCategory.product_category_name.equals("Select Category")) {
                            val token = sharePref.userSecurityHash
                            val authtoken = sharePref.userLoginSalt
                            val userId = sharePref.userId
                            // If the id is null or the position is outside productCategoryList,
                            // the exception is caught and logged, and no request is sent.
                            val category_id =
                                productCategoryList[position].product_category_id!!
                            // Requests the products of the chosen category;
                            // loadProductCategoryData is the View method that fills the product
                            // spinner.
                            presenter.loadProjects(token, authtoken, userId, category_id)

                        }

                    } catch (e: Exception) {

                        e.printStackTrace()
                    }

                    // Runs on every category selection, including the prompt. The product spinner
                    // is reset to an empty list with a "Select Product" prompt, so products from
                    // the previous category do not stay visible.
                    try {
                        productList = ArrayList()
                        val prompt = Products()
                        prompt.product_name = "Select Product"
                        val adapter = ProductAdapter(context, R.layout.home_spinner_row, productList, prompt, true)
                        subCategory.setAdapter(adapter)

                    } catch (e: Exception) {

                        e.printStackTrace()
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }



        try {
            subCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?, position: Int, id: Long
                ) {
                    try {
                        // If the selected item is not a Products, the cast fails and the exception
                        // is caught and logged.
                        val selectedProduct = subCategory.selectedItem as Products
                        if (!selectedProduct.product_name.equals("Select Product")) {

                            // Shows the chosen product's name and its purchase_product_quantity in
                            // place of the dashboard's purchase title and points.
                            purchaseTitle.setText("" + selectedProduct.product_name)
                            purchasePoints.setText("" + selectedProduct.purchase_product_quantity)
                        }

                    } catch (e: Exception) {

                        e.printStackTrace()
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (e: Exception) {

            e.printStackTrace()
        }





        // The product listener reads these views, so they must be assigned before any product
        // adapter is set. That first happens in the category listener or in
        // loadProductCategoryData, both after this method.
        purchaseTitle = view.findViewById(R.id.home_purchase_title_tv)
        purchasePoints = view.findViewById(R.id.home_purchase_point_tv)
        myTargetPoints = view.findViewById(R.id.home_mytarget_points_tv)
        myTargetPointsLabel = view.findViewById(R.id.home_mytarget_points_label_tv)


        toolbar1.visibility = View.VISIBLE
        toolbar1.setTitle("Home")
        toolbar1.setNavigationIcon(R.drawable.home_slider)
        // Tapping the navigation icon closes the drawer when it is open and opens it otherwise.
        toolbar1.setNavigationOnClickListener(View.OnClickListener {
            if (drawerLayout.isDrawerOpen(mDrawerLinear)) {
                drawerLayout.closeDrawer(mDrawerLinear)
            } else {

                drawerLayout.openDrawer(mDrawerLinear)
            }
        })




        drawerLayout.setDrawerShadow(R.drawable.list_back, Gravity.START)

    }


    /**
     * Handing off to Utils.updateApp is the only response to an update notice.
     */
    override fun showUpdate() {
        Utils.updateApp(context)
    }

    /**
     * Clears the companion flag firstTime, which is shared by every instance in the process. It
     * then shows a welcome dialog that cannot be cancelled, with this fragment as its target under
     * request code 1.
     */
    override fun welcomeOffer(header: String, body: String, img: String) {
        firstTime = false
        var mDialogFragment = WelcomeDialogFragment().newInstance(header, img, body)
        mDialogFragment.setTargetFragment(this, 1)
        mDialogFragment.show(getFragmentManager(), "WelcomeDialogFragment")
        mDialogFragment.setCancelable(false)
    }

    /**
     * Fills the dashboard from already formatted strings. Each setText sits in its own try block,
     * so one failing view is logged and the rest are still filled. At the end it rebuilds the
     * category spinner.
     */
    override fun homeScreenData(total_point_label: String, total_point: String, total_redeemed_point_label: String, total_redeemed_point: String, total_balance_point_label: String, total_balance_point: String, point_for_next_slab: String, my_mechanic_label: String, dashboard_text: String, purchase_title: String, purchase_points: String, product: ArrayList<ProductCategory>, my_target_giftName: String, my_target_points: String, my_target_pointsLabel: String, my_target_image: String, my_account_info_text: String, current_slab_label: String, current_slab_point: String, next_slab_label: String, next_slab_point: String, redemption_index: Int) {
        try{
            redemptionIndex = redemption_index

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            group1PointsTv.setText(total_point)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            group1PointsText.setText(total_point_label)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            // The second tile shows point_for_next_slab under the label my_mechanic_label.
            group2PointsTv.setText(point_for_next_slab)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            group2PointsText.setText(my_mechanic_label)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            group3PointsTv.setText(total_redeemed_point)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            group3PointsText.setText(total_redeemed_point_label)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            group4PointsTv.setText(total_balance_point)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            group4PointsText.setText(total_balance_point_label)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            headerTv.setText(dashboard_text)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            lastSixMonth.setText(my_account_info_text)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            purchaseTitle.setText(purchase_title)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            purchasePoints.setText(purchase_points)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            myTargetPoints.setText(my_target_points)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            myTargetPointsLabel.setText(my_target_pointsLabel)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            currentSlabLabelText.setText(current_slab_label)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            currentSlabPointText.setText(current_slab_point)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            nextSlabLabelText.setText(next_slab_label)

        }catch (e: Exception){

            e.printStackTrace()
        }

        try{
            nextSlabPointText.setText(next_slab_point)

        }catch (e: Exception){

            e.printStackTrace()
        }


        // The only effect is to set isShowing the first time data arrives.
        if(isShowing == false){

            isShowing = true
            }

        // Each call replaces the category list and builds a new adapter with a "Select Category"
        // prompt.
        try {

            productCategoryList = product
            val prompt = ProductCategory()
            prompt.product_category_name = "Select Category"
            val adapter = ProductCategoryAdapter(context, R.layout.home_spinner_row, productCategoryList, prompt, true)
            category.setAdapter(adapter)

        } catch (e: Exception) {
            e.printStackTrace()

        }

    }



    /**
     * Swaps in the product list for the chosen category, wrapped in a new adapter with a "Select
     * Product" prompt.
     */
    override fun loadProductCategoryData(product: ArrayList<Products>) {

        try {

            productList = product
            val prompt = Products()
            prompt.product_name = "Select Product"
            val adapter = ProductAdapter(context, R.layout.home_spinner_row, productList, prompt, true)
            subCategory.setAdapter(adapter)

        } catch (e: Exception) {
            e.printStackTrace()

        }


    }

    /**
     * Reads the results in the order onResume requested them: internet, network state, phone
     * state. Home data loads only when all three are granted and the network is up. For example,
     * results [GRANTED, GRANTED, DENIED] take the else branch, where the rationale dialog offers
     * to request all three again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.size > 0) {
                val internetAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val networkAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED
                val phoneStateAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED


                if (internetAccepted && networkAccepted && phoneStateAccepted) {


                    if (!Utils.isNetwork(context)) {

                        Utils.showNetworkAlert(context)
                    } else {

                        // Same load as in onResume, but reached from the permission dialog's
                        // result.
                        gcm()
                        val token = sharePref.userSecurityHash
                        val authtoken = sharePref.userLoginSalt
                        presenter.loadHome(token, authtoken, sharePref.userId)
                    }




                } else {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // With no rationale to show, nothing more happens and the home data is not
                        // loaded.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {

                            showMessageOKCancel("You need to allow access to both the permissions",
                                DialogInterface.OnClickListener { dialog, which ->
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE),
                                            PERMISSION_REQUEST_CODE)
                                    }
                                })
                            return
                        }
                    }


                }
            }
        }

    }

    /**
     * OK runs okListener; Cancel only dismisses the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }


    /**
     * Returns true only when all three permissions are already granted.
     */
    private fun checkPermission(): Boolean {
        val result = ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET)
        val result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
        val result2 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Loads the home data on every resume, so returning from any pushed screen refreshes the
     * dashboard.
     */
    override fun onResume() {
        super.onResume()
        toolbar1.visibility = View.VISIBLE

        try {
            // Seeds Constant.myIds only while it is empty, so later resumes do not add duplicates.
            if(Constant.myIds.size==0) {
                Constant.myIds.add("15")
                Constant.myIds.add("14")
                Constant.myIds.add("6")
                Constant.myIds.add("5")
                Constant.myIds.add("4")
                Constant.myIds.add("3")
                Constant.myIds.add("2")
            }
        }catch (e: Exception){

            e.printStackTrace()
        }


        // Below API 23 the permissions are granted at install time, so the runtime check is
        // skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {

                requestPermissions(arrayOf(
                    Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE),
                    PERMISSION_REQUEST_CODE)
            } else {
                gcm()
                if (!Utils.isNetwork(context)) {

                    Utils.showNetworkAlert(context)
                } else {
                    val token = sharePref.userSecurityHash
                    val authtoken = sharePref.userLoginSalt
                    presenter.loadHome(token, authtoken, sharePref.userId)
                }


            }
        } else {
            gcm()
            if (!Utils.isNetwork(context)) {

                Utils.showNetworkAlert(context)
            } else {
                val token = sharePref.userSecurityHash
                val authtoken = sharePref.userLoginSalt
                presenter.loadHome(token, authtoken, sharePref.userId)
            }
        }
    }


    override fun onSucess(s: String) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Page selection only logs the new index.
     */
    override fun onPageSelected(position: Int) {
        Log.d("Slider Demo", "Page Changed: " + position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    /**
     * PERMISSION_REQUEST_CODE ties the requests to the check in onRequestPermissionsResult.
     */
    companion object {

        private var PERMISSION_REQUEST_CODE = 200

        /**
         * Lives in the companion, so it is shared by all instances and cleared by welcomeOffer.
         */
        var firstTime = true

    }

    private fun gcm() {
    }

    private fun injectDependency() {

        DaggerFragmentComponent.builder().
            fragmentModule(FragmentModule(activity!!)).build().inject(this)

    }

    /**
     * Presenter-driven navigation to the profile screen, as drawer row 0 does.
     */
    override fun loadProfile() {
        changeFragment(MyProfileFragment(), "MyProfile")
    }


    /**
     * Presenter-driven navigation to the Covid screen.
     */
    override fun loadCovid() {
        changeFragment(CovidFragment(), "CovidFragment")
    }

    /**
     * Presenter-driven navigation to the Covid thanks screen.
     */
    override fun loadCovidThanks() {
        changeFragment(CovidThanksFragment(), "CovidThanksFragment")
    }
}
