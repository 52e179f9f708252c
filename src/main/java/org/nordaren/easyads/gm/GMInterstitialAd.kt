/*
 * Interstitial form of GMNewInterstitialAd: InterstitialAdOption supplies orientation, which picks
 * the placement type, and mute; unlike the full-screen video form it never supplies a loading
 * dialog.
 */
package org.nordaren.easyads.gm

import ad.core.AdTemplate
import options.InterstitialAdOption
import androidx.activity.ComponentActivity

internal class GMInterstitialAd(
    activity: ComponentActivity,
    provider: GroMoreAdProvider,
    val option: InterstitialAdOption
) : GMNewInterstitialAd(activity, provider, option) {

    override fun getPlacementType(): String {
        return if (option.portrait) "interstitial_vertical" else "interstitial_landscape"
    }
    override fun getLoadingDialog(): AdTemplate? = null
    override fun isMuted(): Boolean = option.muted
    override fun isPortrait(): Boolean = option.portrait
}
