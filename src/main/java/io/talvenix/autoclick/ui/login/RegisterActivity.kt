/*
 * Drives a phone-and-password registration screen bound to RegisterByPasswordViewModel. Submitting
 * checks the phone number, then calls register(). A registerSuccessEvent triggers login(), and a
 * loginSuccessEvent closes the password login screen, navigates on and finishes. The loggingIn and
 * registering flags share one loading dialog, and error events appear as toasts.
 */
package io.talvenix.autoclick.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import manager.ActivityStack
import util.ToastUtils
import com.github.pelrivio.login.RegisterByPasswordViewModel
import io.talvenix.autoclick.ui.dialog.LoadDialog
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.RegisterActivityBinding
import io.talvenix.autoclick.utils.ActivityNavigator
import galbedex.lib.entity.Event
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class RegisterActivity : BaseBindingActivity<RegisterByPasswordViewModel, RegisterActivityBinding>() {
    /**
     * Created lazily and shared by both state handlers, so whichever flag becomes false dismisses
     * it, even while the other flag is still true.
     */
    private val loadingDialog by lazy { LoadDialog(this) }

    override fun getViewModelClass() = RegisterByPasswordViewModel::class.java

    override fun getLayoutId() = R.layout.register_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        // Limits the phone input to 11 characters; the number's format is checked only on submit.
        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
        viewModel.invalidPhoneEvent.observe(this, EventObserver {
            ToastUtils.show("手机号格式错误")
        })
        viewModel.loginSuccessEvent.observe(this, EventObserver {
            // Finishes the LoginPasswordActivity tracked by ActivityStack before navigating
            // onward.
            ActivityStack.getInstance().finishActivity(LoginPasswordActivity::class.java.name)
            ActivityNavigator.onLoginSuccess(this@RegisterActivity)
            finish()
        })
        viewModel.errorMessageEvent.observe(this, EventObserver {
            ToastUtils.show(it)
        })
        viewModel.registerErrorEvent.observe(this, EventObserver {
            ToastUtils.show(it)
        })
        viewModel.loggingIn.observe(this) { onLoginStateChanged(it) }
        viewModel.registering.observe(this) { onRegisterStateChanged(it) }
        // Uses a plain observer, so onRequestEvent gets the Event wrapper and calls login() for
        // every value delivered.
        viewModel.registerSuccessEvent.observe(this) { onRequestEvent(it) }
        binding.tvRegister.setOnClickListener(this::onSubmitClicked)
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

    private fun onRequestEvent(event: Event<Unit>) {
        this.viewModel.login()
    }

    private fun onSubmitClicked(v: View) {
        // An invalid number blocks register() and shows the same toast that invalidPhoneEvent
        // shows.
        if (AppUtils.isPhoneNumRight(viewModel.phone.value)) {
            viewModel.register()
        } else {
            ToastUtils.show("手机号格式错误")
        }
    }
}
