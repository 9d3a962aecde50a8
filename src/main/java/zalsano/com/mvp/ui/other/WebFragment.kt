package zalsano.com.mvp.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import zalsano.com.R
import zalsano.com.mvp.ui.base.BaseFragment

/**
 * Shows the page at the "str_url" argument inside the app, titled with the "name" argument.
 */
class WebFragment : BaseFragment() {

    internal lateinit var webView: WebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        context = container!!.context
        val view = inflater.inflate(R.layout.fragment_web, container, false)
        setToolBar("" + arguments!!.getString("name"))
        webView = view.findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        // Links open in this view instead of a browser.
        webView.webViewClient = WebViewClient()
        webView.loadUrl("" + arguments!!.getString("str_url"))
        return view
    }
}
