/*
 * Full-screen video form of GMNewInterstitialAd: FullVideoAdOption supplies the orientation, which
 * picks the vertical or landscape placement type, plus the loading dialog and the mute setting.
 */
package org.nordaren.easyads.gm

import ad.core.AdTemplate
import options.FullVideoAdOption
import androidx.activity.ComponentActivity

internal class GMFullVideoAd(
    activity: ComponentActivity,
    provider: GroMoreAdProvider,
    val option: FullVideoAdOption
) : GMNewInterstitialAd(activity, provider, option) {

    override fun getPlacementType(): String {
        return if (option.portrait) "full_video_vertical" else "full_video_landscape"
    }
    override fun getLoadingDialog(): AdTemplate? = option.loadingDialog
    override fun isMuted(): Boolean = option.muted

    override fun isPortrait(): Boolean = option.portrait
}
