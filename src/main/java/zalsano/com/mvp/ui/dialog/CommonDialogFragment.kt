/*
 * A reusable message dialog with a title, a description and one button. newInstance packs these
 * texts and two flags into the arguments bundle, onCreate unpacks them into fields, and
 * onCreateView renders them. newInstance is an instance method, so callers build a throwaway
 * instance to call it, as OtpDialogFragment does. The flags decide whether the title shows and
 * whether closing the dialog also triggers a back press on the host activity.
 */
package zalsano.com.mvp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import zalsano.com.R

class CommonDialogFragment : DialogFragment() {

    /**
     * These defaults are overwritten in onCreate from the arguments bundle.
     */
    private var strTitle = ""
    private var strDesc = ""
    private var button_name = ""
    private var isShowTitle = true
    private var isActivityFinish = false

    fun newInstance(
        strTitle: String, strDesc: String, button_name: String,
        isShowTitle: Boolean = true, isActivityFinish: Boolean = false
    ): CommonDialogFragment {
        val frag = CommonDialogFragment()

        val args = Bundle()
        args.putString("strTitle", strTitle)
        args.putString("strDesc", strDesc)
        args.putString("button_name", button_name)
        args.putBoolean("isShowTitle", isShowTitle)
        args.putBoolean("isActivityFinish", isActivityFinish)
        frag.arguments = args
        return frag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All three string keys are required, because getString(...)!! throws if one is missing;
        // instances must come from newInstance.
        strTitle = arguments!!.getString("strTitle")!!
        strDesc = arguments!!.getString("strDesc")!!
        button_name = arguments!!.getString("button_name")!!
        // A missing boolean key reads as false.
        isShowTitle = arguments!!.getBoolean("isShowTitle")
        isActivityFinish = arguments!!.getBoolean("isActivityFinish")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_show, container, false)

        val titleTv = view.findViewById(R.id.show_title_tv) as TextView
        val descTv = view.findViewById(R.id.show_desc_tv) as TextView
        val closeBtn = view.findViewById(R.id.show_close_btn) as TextView

        if (isShowTitle) {
            titleTv.setText(strTitle)
            titleTv.setVisibility(View.VISIBLE)
        } else {
            // GONE rather than INVISIBLE, so the hidden title takes no space in the layout.
            titleTv.setVisibility(View.GONE)
        }

        descTv.setText(strDesc)
        closeBtn.setText(button_name)
        closeBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Dismisses first and then backs out. With isActivityFinish true, one tap both
                // closes the dialog and backs out of the current screen.
                this@CommonDialogFragment.dismiss()
                if (isActivityFinish)
                    activity!!.onBackPressed()
            }
        })
        return view
    }

}
