/*
 * Runs the screen for resetting a password with a phone number and an SMS code. It binds the view
 * model to the layout and limits the phone and code fields. It then turns the view model's
 * LiveData and one-shot events into toasts, a loading dialog and the send-button label. The
 * sending and resetting flags share one dialog, so whichever flag turns false hides it, even if
 * the other is still true.
 */
package io.talvenix.autoclick.ui.login

import android.os.Bundle
import android.text.InputFilter
import util.ToastUtils
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.ResetPasswordActivityBinding
import io.talvenix.autoclick.ui.dialog.LoadDialog
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class ResetPasswordActivity : BaseBindingActivity<ResetPasswordViewModel, ResetPasswordActivityBinding>() {

    /**
     * Built on first use and shared by both progress states; only its text changes between sending
     * a code and resetting.
     */
    private val loadingDialog by lazy {
        LoadDialog(this)
    }

    override fun getLayoutId() = R.layout.reset_password_activity
    override fun getViewModelClass() = ResetPasswordViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.ivBack.setOnClickListener { finish() }

        //限制输入手机号长度为11
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))
        // Verification codes are capped at six characters.
        binding.etCode.filters = arrayOf(InputFilter.LengthFilter(6))
        viewModel.onResetSuccess.observe(this, EventObserver {
            ToastUtils.show("重置成功")
            finish()
        })

        viewModel.sending.observe(this) {
            // Comparing with true treats a null value as false, so null also dismisses the dialog.
            if (it == true) {
                loadingDialog.setText("正在发送验证码...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.resetting.observe(this) {
            if (it == true) {
                loadingDialog.setText("修改中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        viewModel.onCodeResendRequired.observe(this, EventObserver { ToastUtils.show("验证码已过期，请重新获取") })
        viewModel.onCodeSentResult.observe(this, EventObserver {
            ToastUtils.show("验证码已发送")
            // Saves the moment of this successful send in MMKV under the key sms_last_send_time.
            MyApplication.getMMKV().encode("sms_last_send_time", System.currentTimeMillis())
        })
        viewModel.onCodeError.observe(this, EventObserver { ToastUtils.show("验证码错误") })
        viewModel.onPhoneNumError.observe(this, EventObserver { ToastUtils.show("手机号格式错误") })
        viewModel.onResetFail.observe(this, EventObserver { ToastUtils.show(it) })
        viewModel.onDownCount.observe(this, EventObserver {
            // The event carries a count that is subtracted from 60: a count of 15 shows "45", and
            // any count of 60 or more restores the original button text.
            viewModel.sendText.value = if (it >= 60) {
                "获取验证码"
            } else {
                "${60 - it}"
            }
        })

        viewModel.onPasswordEmpty.observe(this, EventObserver { ToastUtils.show("密码不能为空") })
        viewModel.onUserNotExist.observe(this, EventObserver { ToastUtils.show("手机号未注册") })

        // Starts the Mob SDK, whose SMSSDK the view model calls to request codes.
        MyApplication.instance.initMobSdk()
    }
}
