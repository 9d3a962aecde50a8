/*
 * Shows a dismissible dialog with a heading, a description and a remotely loaded image.
 * newInstance puts the three strings into an arguments bundle, onCreate copies them into fields,
 * and onCreateView binds them to the inflated layout. A fragment must therefore be built through
 * newInstance before it is shown.
 */
package zalsano.com.mvp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import zalsano.com.R
import zalsano.com.mvp.network.ServerExecuteApi

class WelcomeDialogFragment : DialogFragment() {
    private var title: String? = ""
    private var image_url: String? = ""
    private var description: String? = ""

    /**
     * Builds and returns a separate fragment instead of configuring this one. The bundle keys used
     * here must match the keys that onCreate reads back.
     */
    fun newInstance(title: String, image_url: String, description: String): WelcomeDialogFragment {
        val frag = WelcomeDialogFragment()
        val args = Bundle()
        args.putString("title", title)
        args.putString("image_url", image_url)
        args.putString("description", description)
        frag.setArguments(args)
        return frag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The values are read from the arguments because Android keeps that bundle when it
        // recreates the fragment. A fragment with no arguments throws here.
        title = arguments!!.getString("title")
        image_url = arguments!!.getString("image_url")
        description = arguments!!.getString("description")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_welcome, container, false)
        val heading = view.findViewById<View>(R.id.startdialog_hearing_tv) as TextView
        val description = view.findViewById<View>(R.id.startdialog_description_tv) as TextView
        val image = view.findViewById<View>(R.id.startdialog_image_iv) as ImageView
        val ok = view.findViewById<View>(R.id.startdialog_gotit_btn) as Button
        ok.setOnClickListener {
            dismiss()
        }
        // Prefixing an empty string turns a null title into the text "null" instead of throwing.
        heading.setText("" + title)
        description.setText("" + this.description)
        ServerExecuteApi().downloadImage(activity!!, image_url!!, image)
        return view
    }
}
