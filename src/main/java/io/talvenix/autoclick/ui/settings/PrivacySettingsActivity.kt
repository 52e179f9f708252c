/*
 * Shows the privacy settings screen. It hosts a PermissionFragment in R.id.container and lets the
 * user toggle personalized ads. Each toggle flips the view model's LiveData and writes the new
 * value to MMKV under "personal_ads_enabled", so the stored value and the value shown in the UI
 * stay the same.
 */
package io.talvenix.autoclick.ui.settings

import android.os.Bundle
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.PrivacySettingsActivityBinding
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.ui.permission.PermissionFragment

class PrivacySettingsActivity : BaseBindingActivity<PrivacySettingsViewModel, PrivacySettingsActivityBinding>() {
    override fun getLayoutId() = R.layout.privacy_settings_activity

    override fun getViewModelClass() = PrivacySettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.titleBar.tvTitle.text = "隐私设置"
        binding.titleBar.ivBack.setOnClickListener { finish() }

        // replace() swaps out whatever is already in the container, so a recreated activity ends
        // up with one fragment and not two.
        supportFragmentManager.beginTransaction().replace(R.id.container, PermissionFragment().apply {
            setData(0, emptyList())
        }).commit()

        binding.ivPersonalAds.setOnClickListener {
            // The !! assumes the view model has already set personalAdsEnabled. The value is read
            // back after the flip, so encode stores the new state.
            viewModel.personalAdsEnabled.value = !viewModel.personalAdsEnabled.value!!
            MyApplication.getMMKV().encode("personal_ads_enabled", viewModel.personalAdsEnabled.value!!)
        }
    }
}
