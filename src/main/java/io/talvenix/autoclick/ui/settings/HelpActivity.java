/*
 * Shows the tutorial screen from the help_activity layout, titled "使用教程", with a back button that
 * closes it.
 */
package io.talvenix.autoclick.ui.settings;

import android.os.Bundle;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.databinding.HelpActivityBinding;

import galbedex.lib.ui.BaseSimpleBindingActivity;

import androidx.annotation.Nullable;

public final class HelpActivity extends galbedex.lib.ui.BaseSimpleBindingActivity<HelpActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.help_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.titleView.ivBack.setOnClickListener(v -> finish());
        binding.titleView.tvTitle.setText("使用教程");
    }
}
