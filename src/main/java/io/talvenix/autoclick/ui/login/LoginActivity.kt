/*
 * Runs the login screen. It reads per-platform app keys from the app info and creates a login
 * helper only for platforms whose key is non-blank. WeiXin, QQ or DouYin login then goes through
 * one shared loading dialog and callback chain. AuthCallback receives the platform result and
 * forwards it to the server. LoginRespCallback then handles the server's reply and finishes this
 * activity on success. Every entry point checks the agreement checkbox first.
 */
package io.talvenix.autoclick.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.text.NoUnderlineClickableSpan
import com.github.dormedor.auth.DouYinLogin
import com.github.dormedor.auth.QQLogin
import com.github.dormedor.auth.WXLogin
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.LoginActivityBinding
import io.talvenix.autoclick.ui.dialog.LoadDialog
import io.talvenix.autoclick.utils.JumpUtils
import galbedex.lib.MKMP
import galbedex.lib.ui.BaseSimpleBindingActivity
import galbedex.lib.utils.AppUtils
import util.ToastUtils

class LoginActivity: BaseSimpleBindingActivity<LoginActivityBinding>() {

    /**
     * These stay null when the matching key is missing; each click path checks for null and shows
     * an unavailable toast instead of logging in.
     */
    private var wxLogin: WXLogin? = null
    private var qqLogin: QQLogin? = null
    private var dyLogin: DouYinLogin? = null

    override fun getLayoutId() = R.layout.login_activity

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the QQ helper is given activity results; the other helpers receive none from here.
        qqLogin?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleAgreeText()

        var qqClientId: String? = null
        var wxClientId: String? = null
        var dyClientKey: String? = null

        val appInfo = AppUtils.getAppInfo()
        val openPlatformApps = appInfo?.openPlatformApps
        if (appInfo != null && openPlatformApps != null) {
            // Platform names other than the three listed are ignored, and if two entries share a
            // platform the later appKey overwrites the earlier one.
            openPlatformApps.forEach {
                when (it.platform) {
                    "QQ" -> {
                        qqClientId = it.appKey
                    }
                    "WeiXin" -> {
                        wxClientId = it.appKey
                    }
                    "DouYin" -> {
                        dyClientKey = it.appKey
                    }
                }
            }
        }

        binding.tvAppName.text = AppUtils.getAppName()
        // This one dialog instance is shown by every third-party login path and dismissed later by
        // AuthCallback or LoginRespCallback.
        val loadingDialog = LoadDialog(this).apply {
            setText("登录中...")
        }
        val loginCallback = LoginRespCallback(loadingDialog, this)
        // The chain is built once: authCallback gets the platform result and passes loginCallback
        // on to the server request, so both share the same dialog.
        val authCallback = AuthCallback(loadingDialog, loginCallback)

        // The !! holds because the blank check on the same variable rules out null just before it.
        if (!qqClientId.isNullOrBlank()) {
            qqLogin = QQLogin(this, qqClientId!!)
        }
        if (!wxClientId.isNullOrBlank()) {
            wxLogin = WXLogin(this, wxClientId!!)
        }
        if (!dyClientKey.isNullOrBlank()) {
            dyLogin = DouYinLogin(this, dyClientKey!!)
        }

        binding.btnWXLogin.setOnClickListener {
            if (binding.chkAgree.isChecked) {
                if (wxLogin == null) {
                    ToastUtils.show("当前登录方式不可用，请更换其他方式")
                    return@setOnClickListener
                }
                // auto_login is cleared before each attempt; only LoginRespCallback sets it back
                // to true, after the server accepts the login.
                MKMP.getInstance().getMMKV().encode("auto_login", false)
                loadingDialog.show()
                wxLogin!!.login(this, authCallback)
            } else {
                ToastUtils.show("请先阅读我们的隐私政策并勾选同意")
            }
        }

        // These flags come from the same blank checks that decide whether qqLogin and dyLogin were
        // created, so they agree with the helpers.
        val qqActive = !qqClientId.isNullOrBlank()
        val dyActive = !dyClientKey.isNullOrBlank()
        // The callback maps which to a login type: 0 is QQ, 1 is DouYin, 2 opens phone login, and
        // any other value does nothing.
        val selectDialog = SelectLoginTypeDialog(
            this,
            qqActive, dyActive,
            { which: Int ->
                when (which) {
                    0 -> { //qq
                        if (qqLogin == null) {
                            ToastUtils.show("当前登录方式不可用，请更换其他方式")
                            // The labeled return leaves only this lambda, so the dialog callback
                            // ends without starting a login.
                            return@SelectLoginTypeDialog
                        }
                        MKMP.getInstance().getMMKV().encode("auto_login", false)
                        loadingDialog.show()
                        qqLogin!!.login(this, authCallback)
                    }
                    1 -> { //douyin
                        if (dyLogin == null) {
                            ToastUtils.show("当前登录方式不可用，请更换其他方式")
                            return@SelectLoginTypeDialog
                        }
                        MKMP.getInstance().getMMKV().encode("auto_login", false)
                        loadingDialog.show()
                        dyLogin!!.login(this, authCallback)
                    }
                    2 -> { //phone
                        // Phone login skips the loading dialog and auto_login. This activity stays
                        // open and is finished by PhoneLoginActivity after success.
                        JumpUtils.startActivity(this, Intent(this, PhoneLoginActivity::class.java))
                    }
                }
            })
        binding.tvSelectOtherType.setOnClickListener {
            if (binding.chkAgree.isChecked) {
                selectDialog.show()
            } else {
                ToastUtils.show("请先阅读我们的隐私政策并勾选同意")
            }
        }

        // The notice cannot be dismissed by back or outside taps, only through its button, which
        // has no extra action.
        if (intent.getBooleanExtra("forced_to_logout", false)) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您的登录状态已失效，请重新登录")
                .setPositiveButton("确定", null)
                .setCancelable(false)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each helper that was created is released here; helpers never created are skipped by the
        // safe calls.
        qqLogin?.destroy()
        wxLogin?.destroy()
        dyLogin?.destroy()
    }

    override fun useLightMode() = true

    private fun handleAgreeText() {
        binding.tvAgreeText.setOnClickListener {
            binding.chkAgree.isChecked = !binding.chkAgree.isChecked
        }

        // The spans are set on a copy of the layout text, which then replaces the original text.
        this.binding.tvAgreeText.text.apply {
            val ssb = SpannableStringBuilder()
            ssb.append(this)

            val agreeSpan: NoUnderlineClickableSpan = object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtils.goWebView(this@LoginActivity, AppUtils.getAgreementUrl(), "用户协议")
                }
            }
            val policySpan: NoUnderlineClickableSpan = object : NoUnderlineClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtils.goWebView(this@LoginActivity, AppUtils.getPolicyUrl(), "隐私政策")
                }
            }
            // Each span covers the keyword's four characters. For example, if "用户协议" starts at
            // index 7, the span runs from 7 up to 11.
            val indexAgree = this.indexOf("用户协议")
            ssb.setSpan(agreeSpan, indexAgree, indexAgree + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            val indexPolicy = this.indexOf("隐私政策")
            ssb.setSpan(policySpan, indexPolicy, indexPolicy + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            binding.tvAgreeText.text = ssb
            // LinkMovementMethod is what lets the ClickableSpans receive taps on the TextView.
            binding.tvAgreeText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
