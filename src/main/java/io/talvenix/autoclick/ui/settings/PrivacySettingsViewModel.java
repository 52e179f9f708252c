/*
 * Exposes whether personalised ads are enabled as LiveData, set once from the value stored in MMKV
 * when the view model is built. Nothing in this class writes the stored value back.
 */
package io.talvenix.autoclick.ui.settings;

import androidx.lifecycle.MutableLiveData;

import io.talvenix.autoclick.MyApplication;

import galbedex.lib.ui.BaseViewModel;

import androidx.annotation.NonNull;

public final class PrivacySettingsViewModel extends galbedex.lib.ui.BaseViewModel {
    @NonNull
    private final MutableLiveData<Boolean> personalAdsEnabled;

    public PrivacySettingsViewModel() {
        final MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Reads "personal_ads_enabled" from MMKV, falling back to true when the key has never been
        // stored.
        liveData.setValue(MyApplication.Companion.getMMKV().decodeBool("personal_ads_enabled", true));
        this.personalAdsEnabled = liveData;
    }

    @NonNull
    public final MutableLiveData<Boolean> getPersonalAdsEnabled() {
        return this.personalAdsEnabled;
    }
}
