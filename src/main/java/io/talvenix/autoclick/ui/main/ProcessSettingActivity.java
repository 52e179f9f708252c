/*
 * Edits one Process that arrives as the "process" parcelable extra and hands it back to the caller
 * after a successful save. onCreate binds the view model to the layout, loads the Process into it
 * through updateValue, and wires the back and save buttons. The order of calls matters: the extra
 * is checked before updateValue, and the same instance is later passed to save and returned. A
 * missing extra closes the screen with no result.
 */
package io.talvenix.autoclick.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.talvenix.autoclick.R;
import io.talvenix.autoclick.databinding.ProcessSettingActivityBinding;
import io.talvenix.autoclick.db.entity.Process;

import galbedex.lib.ui.BaseBindingActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ProcessSettingActivity extends galbedex.lib.ui.BaseBindingActivity<ProcessSettingViewModel, ProcessSettingActivityBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.process_setting_activity;
    }

    @Override
    @NonNull
    public Class<ProcessSettingViewModel> getViewModelClass() {
        return ProcessSettingViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding the view model lets the layout read and write its fields directly.
        binding.setViewModel(viewModel);
        binding.titleBar.ivBack.setOnClickListener(view -> {
            finish();
        });

        binding.titleBar.tvTitle.setText("流程设置");

        // The caller must supply a Process under the key "process"; without it there is nothing to
        // edit, so the activity ends at once.
        Process parcelableResult = getIntent().getParcelableExtra("process");

        if(parcelableResult == null) {
            finish();
            return;
        }

        // Copies the incoming Process into the view model so the form opens with its current
        // values.
        viewModel.updateValue(parcelableResult);

        binding.tvSave.setOnClickListener(view -> {
            // If save returns false the screen stays open and no result is set, so the user can
            // correct the input.
            if(viewModel.save(parcelableResult)) {
                final Intent intent = new Intent();
                // Returns the same Process instance that was passed to save, together with
                // RESULT_OK, under the same "process" key it arrived with.
                intent.putExtra("process", parcelableResult);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        });
    }
}
