/*
 * Runs the phone and password login screen, bound to PhoneLoginViewModel. Each change to the
 * phone, password or logging flag makes the view model recheck whether login is allowed. The
 * logging flag also shows or hides a loading dialog. A login-success event opens the main screen
 * and closes both this activity and LoginActivity.
 */
package io.talvenix.autoclick.ui.login

import android.os.Bundle
import android.text.InputFilter
import manager.ActivityStack
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.PhoneLoginActivityBinding
import io.talvenix.autoclick.ui.dialog.LoadDialog
import io.talvenix.autoclick.utils.JumpUtils
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity

class PhoneLoginActivity: BaseBindingActivity<PhoneLoginViewModel, PhoneLoginActivityBinding>() {

    override fun getLayoutId() = R.layout.phone_login_activity

    override fun getViewModelClass(): Class<PhoneLoginViewModel> = PhoneLoginViewModel::class.java

    override fun useLightMode() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel

        binding.ivBack.setOnClickListener { onBackPressed() }
        // LengthFilter caps input at 11 characters; pasting 12 digits into an empty field keeps
        // the first 11.
        binding.etPhone.filters = arrayOf(InputFilter.LengthFilter(11))

        viewModel.onLoginSuccess.observe(this, EventObserver {
            JumpUtils.goMain(this)
            // LoginActivity stays open under this screen, so it is finished by class name through
            // ActivityStack.
            ActivityStack.getInstance().finishActivity(LoginActivity::class.java.name)
            finish()
        })

        val loadingDialog = LoadDialog(this)

        viewModel.phone.observe(this) {
            viewModel.checkCanLogin()
        }
        viewModel.password.observe(this) {
            viewModel.checkCanLogin()
        }
        // Any value other than true, including null, dismisses the dialog.
        viewModel.logging.observe(this) { logging ->
            viewModel.checkCanLogin()
            if (logging == true) {
                loadingDialog.setText("登录中...")
                loadingDialog.show()
            } else loadingDialog.dismiss()
        }

    }

}
