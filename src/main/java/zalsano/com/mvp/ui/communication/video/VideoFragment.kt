/*
 * Shows a list of videos in a RecyclerView and lets the user filter it with two spinners, with the
 * data coming from an injected presenter. onCreate injects the presenter and SharePref, and
 * onCreateView attaches the presenter and requests an unfiltered list. The presenter answers
 * through onLoad, which fills the list and the spinners. Choosing a category calls
 * loadSubCategory, and its answer arrives in onLoadSubCategory to fill the product spinner.
 * Choosing a product reloads the videos filtered by both ids. When the "type" argument is 1,
 * RecyclerTouchListener turns taps on rows into opening each video's link in a browser.
 */
package zalsano.com.mvp.ui.communication.video

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import javax.inject.Inject

import zalsano.com.R
import zalsano.com.mvp.di.component.DaggerFragmentComponent
import zalsano.com.mvp.di.module.FragmentModule
import zalsano.com.mvp.network.model.Video
import zalsano.com.mvp.ui.base.BaseFragment
import zalsano.com.mvp.utils.MySpiner
import zalsano.com.mvp.utils.SharePref
import zalsano.com.mvp.utils.Utils

/**
 * Acts as the view side of VideoContract: the presenter reports results back through onLoad,
 * onLoadSubCategory and onError.
 */
class VideoFragment : BaseFragment() , VideoContract.View{

    @Inject
    lateinit var presenter: VideoContract.Presenter

    @Inject
    lateinit var sharePref : SharePref


    /**
     * Assigned from the container in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var context: Context

    internal lateinit var recyclerView: RecyclerView

    /**
     * The click handler indexes this list by row position, so it has to hold exactly the rows the
     * current adapter shows.
     */
    internal lateinit var allList: ArrayList<Video>
    internal lateinit var ok : Button

    internal lateinit var category: MySpiner
    internal lateinit var subCategory: MySpiner

    /**
     * Both listeners index this list by spinner position, so it must stay in the same order as the
     * category spinner's adapter.
     */
    internal var categoryList = ArrayList<Category>()
    internal var subCategoryList = ArrayList<SubCategory>()
    /**
     * Set in onLoad so the category spinner adapter is built only once; later reloads keep the
     * user's category selection.
     */
    var isFirstTime = false

    internal lateinit var heading: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that presenter and sharePref are ready before onCreateView uses
        // them.
        injectDependency()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws if the fragment is inflated with no container.
        context = container!!.context

        val view=inflater.inflate(R.layout.fragment_video, container, false)

        // Attaching before the first request ensures the presenter has a view to call back.
        presenter.attach(this)


        recyclerView = view.findViewById(R.id.merchant_listview)

        category = view.findViewById(R.id.video_category_spr)
        subCategory = view.findViewById(R.id.video_subcategory_spr)
        heading=view.findViewById(R.id.fragment_video_tv)


        // The first load passes the "id" argument with empty category and product ids, which
        // requests the unfiltered list.
        presenter.loadVideos(sharePref.userSecurityHash,
                sharePref.userLoginSalt,
                sharePref.userId,arguments!!.getString("id")!!,"","")



        heading.text=arguments!!.getString("header_text")


        category.visibility=View.VISIBLE
        subCategory.visibility=View.VISIBLE



        try{
            category.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                    try {

                        // The prompt entry is recognised by its display text, so choosing "Select
                        // Category" sends no request.
                        val selectedCategory = category.selectedItem as Category


                        if(!selectedCategory.product_category_name.equals("Select Category")) {
                                // The position from the callback is used to pick the category id
                                // out of categoryList.
                                presenter.loadSubCategory(sharePref.userSecurityHash,
                                        sharePref.userLoginSalt,
                                        sharePref.userId,
                                        categoryList[position].product_category_id.toString())
                        }

                    }catch(e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }

        }catch (e:Exception){
            e.printStackTrace()
        }

        try{
            subCategory.onItemSelectedListener=object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {

                    try {

                        val subCat = subCategory.selectedItem as SubCategory


                        if(!subCat.product_name.equals("Select Product", ignoreCase = false)) {
                            // Clearing the list and the adapter removes the old rows while the
                            // filtered request is pending.
                            allList = arrayListOf()

                            recyclerView.adapter=null

                            // The category comes from the category spinner, the product from this one
                            presenter.loadVideos(sharePref.userSecurityHash,
                                    sharePref.userLoginSalt,
                                    sharePref.userId,
                                    arguments!!.getString("id")!!,
                                    categoryList[category.selectedItemPosition].product_category_id.toString(),
                                    subCategoryList[position].product_id.toString())
                        }


                    }catch(e:Exception){
                        e.printStackTrace()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {
                }

            }

        }catch (e:Exception){
            e.printStackTrace()
        }

        // The toolbar title comes from the "actionbar_name" argument, which must be present or the
        // call throws.
        setToolBar(arguments!!.getString("actionbar_name")!!)

        recyclerView.addOnItemTouchListener(RecyclerTouchListener(context, recyclerView, object : ClickListener {
            override fun onClick(view: View, position: Int) {

                // Rows respond to taps only for type 1; for any other type, taps do nothing.
                if(arguments!!.getInt("type")==1) {
                    try {
                        if (!URLUtil.isValidUrl(allList[position].communication_link.toString())) {
                            Toast.makeText(activity, " This is not a valid link", Toast.LENGTH_LONG).show()
                        } else {
                            // This is an implicit ACTION_VIEW intent, so ActivityNotFoundException
                            // is thrown when no installed app can handle the URI.
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(allList[position].communication_link.toString())
                            startActivity(intent)
                        }
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(activity, " You don't have any browser to open web page", Toast.LENGTH_LONG).show()

                        // Let user know he doesnt have a browser to open
                    }
                }

            }

            override fun onLongClick(view: View?, position: Int) {

            }
        }))


        return view
    }

    override fun onError(s: String) {
        // On failure the list is emptied and the presenter's message is shown as a toast.
        recyclerView.adapter=null
        Utils.customeToast(context,s)

            try {
                ok.isClickable = true
            } catch(e:Exception){
                e.printStackTrace()
            }
    }

    /**
     * Both fields are replaced with the presenter's lists, so later spinner positions index the
     * newest categories.
     */
    override fun onLoad(s: String, allList: ArrayList<Video>,categoryList:ArrayList<Category>) {

        this.allList = allList
        this.categoryList = categoryList


        // An empty result clears the rows instead of showing an empty adapter.
        if(allList.size==0){
            recyclerView.adapter=null

        } else {

            // The two branches differ only in the boolean passed to VideoAdapter: false for type
            // 0, true otherwise.
            if(arguments!!.getInt("type")==0) {

                val adapter: VideoAdapter? = VideoAdapter(activity!!, allList,false)

                val linearLayoutManager = LinearLayoutManager(context)
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = adapter
            }
            else{
                val adapter: VideoAdapter? = VideoAdapter(activity!!, allList,true)

                val linearLayoutManager = LinearLayoutManager(context)
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.itemAnimator = DefaultItemAnimator()
                recyclerView.adapter = adapter
            }


        }


      if(!isFirstTime) {
          try {
              isFirstTime = true
              val prompt = Category()
              prompt.product_category_name = "Select Category"

              // The prompt item is given to the adapter separately from categoryList rather than
              // added to it.
              val adapter = CategoryAdapter(context, R.layout.spinner_row, categoryList, prompt,true)

              this.category.adapter = adapter
          } catch (e: Exception) {
              e.printStackTrace()
          }
      }
        // The product spinner is rebuilt on every load with whatever subCategoryList holds, which
        // stays empty until onLoadSubCategory has run.
        try {
            val prompt = SubCategory()
            prompt.product_name = "Select Product"

            val adapter = SubCategoryAdapter(context, R.layout.spinner_row, subCategoryList, prompt,true)

            subCategory.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Despite the parameter name, this receives subcategories; the result replaces
     * subCategoryList, which the product listener indexes by position.
     */
    override fun onLoadSubCategory(categoryList: ArrayList<SubCategory>) {

        subCategoryList = categoryList
        try {
            val prompt = SubCategory()
            prompt.product_name = "Select Product"

            var adapter = SubCategoryAdapter(context, R.layout.spinner_row, subCategoryList, prompt,true)

            subCategory.adapter = adapter
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun injectDependency() {
        // Passing activity!! requires the fragment to be attached, which is true during onCreate.
        DaggerFragmentComponent.builder()
                .fragmentModule(FragmentModule(activity!!))
                .build().inject(this)
    }


    /**
     * Receives row taps and long presses from RecyclerTouchListener along with the child view and
     * its position.
     */
    interface ClickListener {
        fun onClick(view: View, position: Int)

        fun onLongClick(view: View?, position: Int)

    }


    /**
     * Detects taps and long presses over RecyclerView rows with a GestureDetector and reports them
     * to the ClickListener without consuming the touch stream.
     */
    class RecyclerTouchListener : RecyclerView.OnItemTouchListener {

        private val clickListener: VideoFragment.ClickListener?
        private val gestureDetector: GestureDetector

        constructor(context: Context, recycleView: RecyclerView, clickListener: VideoFragment.ClickListener?) {
            this.clickListener = clickListener
            gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                // Returning true makes gestureDetector.onTouchEvent return true on the up event of
                // a tap, and that triggers onClick below.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {
                    // The row is found from the press coordinates, so a long press over empty
                    // space reports nothing.
                    val child = recycleView.findChildViewUnder(e.x, e.y)
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recycleView.getChildPosition(child))
                    }
                }
            })
        }

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {

            val child = rv.findChildViewUnder(e.x, e.y)
            // Every event is fed to the detector, but onClick fires only when the detector reports
            // a completed tap over a row.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child))
            }
            // Always returning false means the listener never intercepts, so scrolling and the
            // rows' own views still receive every event.
            return false
        }

        /**
         * This is empty because onInterceptTouchEvent never returns true, so the RecyclerView
         * never routes events here.
         */
        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

        }
    }


}
