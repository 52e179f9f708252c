/*
 * Shows the page passed in the "url" extra inside an in-app WebView, with a title bar whose text
 * comes from the "title" extra or from the loaded page. rootUrl is fixed at start. currentUrl is
 * updated by the page client, the URL-override hooks and the pop-up window client. Back compares
 * the two so it walks the WebView history before the screen closes. Links that are not http or
 * file are handed to other apps, and pop-up windows are loaded into the main WebView. initWebView
 * runs before the first loadUrl so the settings and clients already apply to it.
 */
package io.talvenix.autoclick.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.WebViewActivityBinding

import util.Logger

import galbedex.lib.ui.BaseSimpleBindingActivity

class WebViewActivity : BaseSimpleBindingActivity<WebViewActivityBinding>() {
    /**
     * Set once in onCreate from the "url" extra. If it is empty the activity finishes at once, so
     * everything below can assume it is non-empty.
     */
    private var rootUrl = ""
    private var currentUrl = ""

    override fun getLayoutId(): Int {
        return R.layout.web_view_activity
    }

    override fun onBackPressed() {
        // While away from the root page, Back steps through the WebView history. With no history
        // left it reloads the root page. Back closes the activity only when already on the root
        // page.
        if (currentUrl != rootUrl) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                // currentUrl is set before the load, so a second Back press closes the screen even
                // if onPageFinished has not fired yet.
                currentUrl = rootUrl
                binding.webView.loadUrl(rootUrl)
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootUrl = intent.getStringExtra("url") ?: ""
        // A missing extra becomes "" through the elvis operator, so both the missing and the empty
        // case end here. The return keeps the WebView from being touched after finish.
        if (TextUtils.isEmpty(rootUrl)) {
            finish()
            return
        }
        currentUrl = rootUrl
        binding.titleBar.tvTitle.text = intent.getStringExtra("title")
        //初始化WebView
        binding.webView.apply {
            // The receivers are qualified with this@WebViewActivity because inside apply the
            // receiver is the WebView, which has its own webViewClient and webChromeClient
            // properties.
            initWebView(this, this@WebViewActivity.webViewClient, this@WebViewActivity.webChromeClient)
        }
        binding.webView.loadUrl(rootUrl)
        binding.titleBar.ivBack.setOnClickListener { finish() }
        // The open-in-browser button stays hidden unless the extra is true. When shown, it always
        // opens rootUrl, not the page currently displayed.
        if (intent.getBooleanExtra("can_open_in_browser", false)) {
            binding.titleBar.ivEnd.visibility = View.VISIBLE
            binding.titleBar.ivEnd.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(rootUrl)))
            }
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy while the binding is still usable.
        binding.webView.destroy()
        super.onDestroy()
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            // If there is back history, the title shows the page's own title. If there is none and
            // the page is the root, the title from the extra is restored. Otherwise the title is
            // left unchanged.
            if (view != null && view.canGoBack()) {
                binding.titleBar.tvTitle.text = view.title
            } else if (url == rootUrl) {
                binding.titleBar.tvTitle.text = intent.getStringExtra("title")
            }
            currentUrl = url ?: ""
        }

        // API < 24
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            currentUrl = url ?: ""
            //处理各种非网络请求
            if (!currentUrl.startsWith("http") && !currentUrl.startsWith("file")) {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and the selector makes the intent resolve only by
                    // action, category and data, never to an explicit target.
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.log("WebViewActivity", "APP拉起失败")
                }
                // Returning true stops the WebView from loading the scheme itself, even when no
                // app could handle it.
                return true
            }
            // For http and file URLs, super returns false and the WebView loads the page normally.
            return super.shouldOverrideUrlLoading(view, url)
        }

        // API >= 24
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            currentUrl = request?.url.toString()
            // Delegates to the string overload so both API paths share the same scheme handling.
            return shouldOverrideUrlLoading(view, request?.url.toString())
        }
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onCreateWindow(
            webView: WebView?,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            // The pop-up WebView is never shown. Its client catches the first navigation and loads
            // that URL into the main WebView, so new-window links open in place.
            val newWebView = WebView(this@WebViewActivity)
            newWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    currentUrl = url
                    binding.webView.loadUrl(url)
                    return true
                }
            }
            // The transport hands the new WebView to the engine, and sendToTarget completes the
            // window creation.
            val transport = resultMsg!!.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The progress bar is hidden one second after loading reaches 100. Nothing in this
            // class makes it visible again.
            if (newProgress >= 100) {
                //加载完成，就将ProgressBar(进度条)隐藏
                binding.webView.postDelayed({ binding.progressBar.visibility = View.GONE }, 1000)
            }
        }
    }

    companion object {
        /**
         * Kept in the companion object so it works on any WebView. The annotation silences the
         * lint warning about enabling JavaScript.
         */
        @SuppressLint("SetJavaScriptEnabled")
        fun initWebView(
            webView: WebView,
            webViewClient: WebViewClient,
            webChromeClient: WebChromeClient
        ) {
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.allowFileAccess = true
            // Every load skips the cache. Zoom works by pinch and wide viewport, but the on-screen
            // zoom controls are hidden.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.setSupportZoom(true)
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // Together with setSupportMultipleWindows below, this lets window.open and target
            // links reach onCreateWindow.
            settings.javaScriptCanOpenWindowsAutomatically = true
            //设置混合模式
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            //支持多窗口（必须设置支持多窗口，否则多窗口无效）
            settings.setSupportMultipleWindows(true)
            webView.webChromeClient = webChromeClient
            webView.webViewClient = webViewClient
        }
    }
}
