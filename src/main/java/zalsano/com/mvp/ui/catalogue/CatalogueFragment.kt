/*
 * Shows a product catalogue as a two-column grid that the user can narrow by picking a product
 * category in a spinner. The fragment injects its presenter in onCreate, attaches itself in
 * onCreateView, then asks for the catalogue with the stored user hash, salt and id plus the
 * product_type and product_id arguments. The presenter answers through onLoadCatalogue, which
 * keeps the whole result in allList, shows it and fills the spinner, or through onError. allList
 * holds everything loaded while myList holds what is on screen, and a tap on a cell reads its item
 * from myList by position and opens CatalogueDetailsFragment with that item's fields.
 */
package zalsano.com.mvp.ui.catalogue

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.Constant
import zalsano.com.mvp.network.model.Products
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.ui.catalogue.details.CatalogueDetailsFragment
import zalsano.com.mvp.utils.MySpiner
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

class CatalogueFragment : BaseFragment(), CatalogueContract.View {

    /**
     * Taken from the container in onCreateView and used later by the adapters, the touch listener
     * and onError, so none of those may run before the view is created.
     */
    override lateinit var context: Context
    internal lateinit var productList: ArrayList<Products>
    internal lateinit var recyclerView: RecyclerView
    /**
     * Items currently shown, whose positions match the grid cells; the tap handler indexes into
     * it.
     */
    internal lateinit var myList: ArrayList<Catalogue>
    /**
     * Full result of the last load; only the category filter reads it.
     */
    internal lateinit var allList: ArrayList<Catalogue>
    internal lateinit var adapter: CatalogueAdapter

    @Inject lateinit var sharePref: SharePref
    @Inject lateinit var presenter: CatalogueContract.Presenter

    internal lateinit var category: MySpiner
    internal lateinit var ok: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so presenter and sharePref are ready when the view asks for
        // data.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {

        // Needs a non-null container; the !! throws otherwise.
        this.context = container!!.context
        val rootView = inflater.inflate(R.layout.fragment_catalogue, container, false)
        recyclerView = rootView.findViewById(R.id.merchant_listview) as RecyclerView

        category = rootView.findViewById(R.id.video_category_spr) as MySpiner

        // Attach before requesting data so that onLoadCatalogue and onError reach this view.
        presenter.attach(this)
        setToolBar("Product Catalogue")


        try {
            category.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: android.view.View, position: Int, id: Long) {
                    try {
                        val selectedProduct = category.selectedItem as Products

                        // Filter the catalogue by the chosen category, ignoring the placeholder entry
                        if (!selectedProduct.product_category_name.equals("Select Product")) {

                            // A new list rather than clear(), because after onLoadCatalogue myList
                            // is the same object as allList, and clearing it would also empty the
                            // list being filtered.
                            myList = ArrayList()
                            recyclerView.adapter = null

                            // With allList category ids "3", "5", "3" and a selected category id
                            // of "3", myList gets the first and third items, in their original
                            // order.
                            for (catalogue in allList) {

                                if (catalogue.product_categories_id.equals(selectedProduct.product_category_id)) {

                                    myList.add(catalogue)

                                }
                            }

                            // When nothing matches, the adapter stays null from the step above, so
                            // the grid shows no cells.
                            if (myList.size > 0) {
                                val mLayoutManager = GridLayoutManager(context, 2)
                                adapter = CatalogueAdapter(activity, myList)
                                recyclerView.layoutManager = mLayoutManager
                                recyclerView.itemAnimator = DefaultItemAnimator()
                                recyclerView.adapter = adapter
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The "" + prefix turns a missing argument into the text "null" rather than a Kotlin null,
        // but arguments itself must be present or !! throws.
        presenter.loadCatalogue(sharePref.userSecurityHash, sharePref.userLoginSalt, sharePref.userId,""+arguments!!.getString("product_type"),""+arguments!!.getString("product_id"))


        recyclerView.addOnItemTouchListener(RecyclerTouchListener(context, recyclerView, object : ClickListener {

            override fun onClick(view: android.view.View, position: Int) {

                val mAdapter =  CatalogueDetailsAdapter(context as Activity, myList)
                val mLayoutManager = LinearLayoutManager(context)
                recyclerView.layoutManager = mLayoutManager
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = mAdapter

                // The tapped position indexes myList, so after filtering a cell maps to the
                // filtered item; the image address is the product_image file name appended to
                // Constant.website_url plus /uploads/products/.
                val bundle = Bundle()
                bundle.putString("image",Constant.website_url+"/uploads/products/"+myList.get(position).product_image)
                bundle.putString("desc",""+myList.get(position).product_description)

                bundle.putString("name",""+myList.get(position).product_name)
                bundle.putString("location",""+myList.get(position).product_category_name)
                bundle.putString("pdf_url",""+myList.get(position).product_pdf_url)
                changeFragment(CatalogueDetailsFragment(), "CatalogueDetailsFragment", bundle)


            }

            override fun onLongClick(view: android.view.View?, position: Int) {

            }
        }))

        return rootView
    }

    /**
     * Shows the full catalogue and builds the category spinner; it also sets allList, which
     * filtering needs first.
     */
    override fun onLoadCatalogue(allList: ArrayList<Catalogue>,product: java.util.ArrayList<Products>) {
        this.allList = allList
        // Both names now refer to the same list object.
        myList = allList

        val mLayoutManager = GridLayoutManager(context, 2)
        adapter = CatalogueAdapter(activity!!, myList)
        recyclerView.layoutManager = mLayoutManager
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter

        try {
            productList = product
            // This entry is handed to ProductCategoryAdapter together with the real categories;
            // the selection listener skips any item named "Select Product".
            val placeholderProduct = Products()
            placeholderProduct.product_category_name = "Select Product"

            val arrayAdapter = ProductCategoryAdapter(context, R.layout.spinner_row, productList, placeholderProduct, true)

            category.adapter = arrayAdapter
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Shows the message as a custom toast, then makes ok clickable again inside a try, so a
     * failure there is only printed.
     */
    override fun onError(msg: String) {
        Utils.customeToast(context, msg)
        try {
            ok.setClickable(true)


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    interface ClickListener {
        fun onClick(view: android.view.View, position: Int)

        fun onLongClick(view: android.view.View?, position: Int)
    }


    /**
     * Turns raw touches on the RecyclerView into per-item click and long-click callbacks, finding
     * the item under the finger by its x and y.
     */
    internal class RecyclerTouchListener(context: Context, recyclerView: RecyclerView, private val clickListener: ClickListener?) : RecyclerView.OnItemTouchListener {

        private val gestureDetector: GestureDetector

        init {

            // Returning true from onSingleTapUp makes gestureDetector.onTouchEvent report a
            // completed tap, which onInterceptTouchEvent uses to decide on a click.
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    val child = recyclerView.findChildViewUnder(e.x, e.y)
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child))
                    }
                }
            })
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            val child = rv.findChildViewUnder(e.x, e.y)
            // A click fires only when there is a child under the touch, a listener, and a tap the
            // detector recognises.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child))
            }
            // Always false, so the RecyclerView never claims the gesture and scrolling and child
            // views still get every touch.
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }


    private fun injectDependency() {
        DaggerFragmentComponent.builder()
                .fragmentModule(FragmentModule(activity!!))
                .build()
                .inject(this)
    }
}
