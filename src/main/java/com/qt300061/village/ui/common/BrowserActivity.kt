/*
 * Shows the page named by the starting intent's url and title extras, with pull-to-refresh unless
 * refresh_enable is false. The page talks back through a JavaScript object named by BRIDGE_NAME.
 * Each call becomes an H5CallBean that is posted on the default EventBus and may close the screen
 * or step back. Back presses walk the page history before leaving.
 */
package com.qt300061.village.ui.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qt300061.village.R
import com.qt300061.village.bean.H5CallBean
import com.qt300061.village.ui.base.AppBaseActivity
import com.qt300061.village.widget.AppWebView
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 应用内浏览器：打开url，可下拉刷新；页面的回调以H5CallBean发到EventBus
 */
class BrowserActivity : AppBaseActivity() {

    private lateinit var webView: AppWebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        setTitleText(intent.getStringExtra("title"))

        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val refreshEnable = intent.getBooleanExtra("refresh_enable", true)
        refreshLayout.isEnabled = refreshEnable
        // The lambda reads webView only when the user pulls, by which time webView has been
        // assigned below.
        refreshLayout.setOnRefreshListener { webView.reload() }

        webView = findViewById(R.id.web_view)
        webView.setSupportRefresh(refreshEnable)
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(PageBridge(), BRIDGE_NAME)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // Stops the spinner that a pull started, once the reloaded page has finished.
                refreshLayout.isRefreshing = false
            }
        }
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    /**
     * Posts the page's callback, then closes the page or goes back as its opt code says.
     */
    fun onPageCallback(bean: H5CallBean) {
        // Posted before any closing, so subscribers receive every callback.
        EventBus.getDefault().post(bean)
        if (H5CallBean.PREVIOUS_PAGE == bean.opt) {
            // Goes back in the page's history first, and leaves the screen only when there is
            // none.
            onBackPressed()
        } else if (bean.opt / H5CallBean.OPT_RANGE == H5CallBean.FINISH_TO_NATIVE
            || bean.opt / H5CallBean.OPT_RANGE == H5CallBean.FINISH_AND_OPERATE) {
            finish()
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called by the page as window.android.callback(opt, dataJson).
     */
    inner class PageBridge {
        @JavascriptInterface
        fun callback(opt: Int, data: String?) {
            // Bridge methods are called off the main thread, so the work moves onto it. Missing or
            // blank data becomes null; any other data is parsed as a JSON object.
            runOnUiThread { onPageCallback(H5CallBean(opt, data?.takeIf { it.isNotBlank() }?.let { JSONObject(it) })) }
        }
    }

    companion object {
        const val BRIDGE_NAME = "android"
    }
}
