/*
 * Shows the password login screen, bound to LoginByPasswordViewModel through the layout's data
 * binding. onCreate fills the fields from stored credentials on a fresh start, then subscribes to
 * the view model. A login success navigates on and finishes the screen, error and invalid-phone
 * events become toasts, and the loggingIn flag shows or hides a loading dialog. Cancel hands off
 * to ActivityNavigator.
 */
package io.talvenix.autoclick.ui.login

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import util.ToastUtils
import com.github.pelrivio.login.LoginByPasswordViewModel
import io.talvenix.autoclick.ui.dialog.LoadDialog
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.LoginPasswordActivityBinding
import io.talvenix.autoclick.utils.ActivityNavigator
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils

class LoginPasswordActivity : BaseBindingActivity<LoginByPasswordViewModel, LoginPasswordActivityBinding>() {

    /**
     * Lazy, so the dialog is built with a ready activity context on first use rather than while
     * the activity is being constructed.
     */
    private val loadingDialog: LoadDialog by lazy { LoadDialog(this@LoginPasswordActivity) }

    override fun getViewModelClass(): Class<LoginByPasswordViewModel> {
        return LoginByPasswordViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.login_password_activity
    }

    override fun useFullScreenMode(): Boolean {
        return true
    }

    override fun useLightMode(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.setViewModel(viewModel)
        binding.btnCancel.setOnClickListener { this.onCancelClick(it) }

        binding.etPhone.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))

        // On a fresh start the view model gets the stored username and password; a recreated
        // screen keeps the values the user edited.
        if (savedInstanceState == null) {
            viewModel.phone.value = AppUtils.getUsername()
            viewModel.password.value = AppUtils.getPassword()
        }
        viewModel.loginSuccessEvent.observe(this, EventObserver {
            ActivityNavigator.onLoginSuccess(this@LoginPasswordActivity)
            finish()
        })
        viewModel.errorMessageEvent.observe(this, EventObserver {
            // The view model sends this exact text for an empty password, and it is replaced by a
            // localized message; any other text, such as a server message, is shown unchanged.
            if (it == "password is empty") {
                ToastUtils.show("密码不能为空")
            } else {
                ToastUtils.show(it)
            }
        })
        // loggingIn is a state, not an Event, and is observed directly. LiveData therefore
        // redelivers its latest value after recreation, so the dialog matches whether a login is
        // still running.
        viewModel.loggingIn.observe(this) {
            if (it == true) {
                loadingDialog.setText("登录中...")
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.invalidPhoneEvent.observe(this, EventObserver { ToastUtils.show("手机号格式错误") })
    }

    private fun onCancelClick(v: View?) {
        ActivityNavigator.cancelLogin(this)
    }
}
