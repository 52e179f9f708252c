package io.talvenix.autoclick.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import manager.ActivityStack
import com.github.commons.util.ToastUtils
import com.github.pelrivio.login.RegisterByPasswordViewModel
import dialog.LoadingDialog
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.RegisterActivityBinding
import io.talvenix.autoclick.utils.ActivityNavigator
import galbedex.lib.entity.Event
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class RegisterActivity : BaseBindingActivity<RegisterByPasswordViewModel, RegisterActivityBinding>() {
    private val loadingDialog by lazy { LoadingDialog(this) }

    override fun getViewModelClass() = RegisterByPasswordViewModel::class.java

    override fun getLayoutId() = R.layout.register_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        binding.phoneEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        viewModel.phoneErrorEvent.observe(this, EventObserver {
            ToastUtils.show("手机号格式错误")
        })
        viewModel.finishEvent.observe(this, EventObserver {
            ActivityStack.getInstance().finishActivity(LoginPasswordActivity::class.java.name)
            ActivityNavigator.onLoginSuccess(this@RegisterActivity)
            finish()
        })
        viewModel.toastEvent.observe(this, EventObserver {
            ToastUtils.show(it)
        })
        viewModel.registerErrorEvent.observe(this, EventObserver {
            ToastUtils.show(it)
        })
        viewModel.loggingIn.observe(this) { onLoginStateChanged(it) }
        viewModel.registering.observe(this) { onRegisterStateChanged(it) }
        viewModel.registerSuccessEvent.observe(this) { onRequestEvent(it) }
        binding.submitButton.setOnClickListener(this::onSubmitClicked)
    }

    private fun onLoginStateChanged(loggingIn: Boolean?) {
        if (loggingIn == true) {
            loadingDialog.setText("登录中...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun onRegisterStateChanged(registering: Boolean?) {
        if (registering == true) {
            loadingDialog.setText("注册中...")
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private fun onRequestEvent(event: Event) {
        this.viewModel.sendRequest()
    }

    private fun onSubmitClicked(v: View) {
        if (AppUtils.isPhoneNumRight(viewModel.phoneNumber.value)) {
            viewModel.register()
        } else {
            ToastUtils.show("手机号格式错误")
        }
    }
}
