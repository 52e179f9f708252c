/*
 * Base of a pay screen: lets its AbstractPayViewModel follow this activity, loads the goods when
 * the screen wants them, shows a loading message while goods load, a payment runs or its result is
 * queried, and hands the outcome to onPaySuccess or onPayResultQueryFail. A WeChat H5 payment is
 * opened in the screen's web view, and its order is queried when the user comes back.
 */
package com.github.dormedor.pay

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.ViewDataBinding
import galbedex.lib.ui.BaseBindingActivity

abstract class AbstractPayActivity<VM : AbstractPayViewModel, B : ViewDataBinding> : BaseBindingActivity<VM, B>() {

    /**
     * The order of an H5 payment handed to the web page, queried on the next onResume.
     */
    private var h5OrderId: String? = null

    abstract fun initViewModel()

    abstract fun goodsListLoadRequired(): Boolean

    abstract fun showLoading(text: String)

    abstract fun dismissLoading()

    abstract fun onPaySuccess()

    abstract fun onPayResultQueryFail()

    abstract fun getH5WebView(): WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        viewModel.loading.observe(this) { updateLoading() }
        viewModel.paying.observe(this) { updateLoading() }
        viewModel.queryingResult.observe(this) { updateLoading() }
        viewModel.paySuccess.observe(this) { event -> event.getContentIfNotHandled()?.let { onPaySuccess() } }
        viewModel.payResultQueryFail.observe(this) { event ->
            event.getContentIfNotHandled()?.let { onPayResultQueryFail() }
        }
        viewModel.requestWXH5Pay.observe(this) { event -> event.getContentIfNotHandled()?.let { openH5Pay() } }
        if (goodsListLoadRequired()) {
            viewModel.loadGoods()
        }
    }

    private fun updateLoading() {
        when {
            viewModel.queryingResult.value == true -> showLoading("正在查询支付结果...")
            viewModel.paying.value == true -> showLoading("正在支付...")
            viewModel.loading.value == true -> showLoading("加载中...")
            else -> dismissLoading()
        }
    }

    private fun openH5Pay() {
        val data = viewModel.paymentData ?: return
        viewModel.paying.value = false
        h5OrderId = data.orderId
        val webView = getH5WebView()
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url
                if (url.scheme == "http" || url.scheme == "https") return false
                // The page hands the payment to the WeChat app.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                } catch (e: Exception) {
                    h5OrderId = null
                    viewModel.onFailedToLaunchPay()
                }
                return true
            }
        }
        webView.visibility = View.VISIBLE
        webView.loadUrl(data.wapUrl!!)
    }

    override fun onResume() {
        super.onResume()
        h5OrderId?.let {
            h5OrderId = null
            getH5WebView().visibility = View.GONE
            viewModel.queryPayResult(it)
        }
    }
}
