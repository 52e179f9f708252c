/*
 * Shows a consent dialog sized to 85% of screen width and 70% of screen height. Both buttons
 * dismiss it and then pass the choice to listener: false for the negative button, true for the
 * positive one. setContent shows the given text, or a default notice when the text is empty, and
 * links the first copy of each bracketed document title to the agreement or policy URL in a web
 * view. listener should be assigned before the user taps, because the default does nothing.
 */
package io.talvenix.autoclick.ui.splash

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.text.NoUnderlineClickableSpan
import cn.wandersnail.widget.dialog.BaseDialog
import io.talvenix.autoclick.databinding.PolicyDialogBinding
import io.talvenix.autoclick.utils.JumpUtils
import galbedex.lib.utils.AppUtils
import util.DensityUtil

class PolicyDialog(activity: Activity, private val binding: PolicyDialogBinding = PolicyDialogBinding.inflate(activity.layoutInflater)): BaseDialog<PolicyDialog>(activity, binding.root, 0) {
    var listener: (Boolean) -> Unit = {}

    init {
        setSize((DensityUtil.getScreenWidth() * 0.85).toInt(), (DensityUtil.getScreenHeight() * 0.7).toInt())
        binding.tvNegative.setOnClickListener {
            dismiss()
            listener(false)
        }
        binding.tvPositive.setOnClickListener {
            dismiss()
            listener(true)
        }
    }

    fun setContent(content: String) {
        val ssb = SpannableStringBuilder()
        val defaultMsg = "为向您提供更好的服务，我们可能会收集您的个人信息，并承诺将根据您的意愿和相关法律，严格保管并谨慎使用您的个人信息。我们使用的一些第三方SDK会在静默或后台情况下获取您的设备信息，如设备标识符（Android ID、OAID、IMSI等相关信息）、应用信息（应用崩溃信息、通知开关状态、软件列表等相关信息）、设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息）。获取这些信息的SDK名称和其具体使用目的，以及其他隐私相关信息使用情况我们已在《隐私政策》和《用户协议》中说明，请在使用本应用前认真阅读。\n" +
                "阅读后如果同意我们的政策，请点击下方“同意”按钮开始我们的服务；否则点击“不同意”退出应用，我们不会收集任何您的信息。"
        ssb.append(content.ifEmpty { defaultMsg })
        val userAgreement = object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.goWebView(activity, AppUtils.getAgreementUrl(), "")
            }
        }
        val privacyPolicy = object : NoUnderlineClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.goWebView(activity, AppUtils.getPolicyUrl(), "")
            }
        }
        // indexOf finds only the first occurrence. The span length of 6 is the number of
        // characters in the bracketed title, brackets included, and text without the title gets no
        // link.
        val findUser = ssb.indexOf("《用户协议》")
        if (findUser >= 0) {
            ssb.setSpan(userAgreement, findUser, findUser + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        val findPri = ssb.indexOf("《隐私政策》")
        if (findPri >= 0) {
            ssb.setSpan(
                privacyPolicy,
                findPri,
                findPri + 6,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        binding.tvContent.text = ssb
        // Without LinkMovementMethod, the TextView does not pass taps on to the clickable spans.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }


}
