package adconfig

import ad.core.AdListener

/**
 * How a splash ad is asked for (AdHelper.showSplash): its size, its skip and countdown marks, how
 * long to wait for it, whom to tell of its events and, through [callback], whether one was shown.
 */
class SplashAdOption {
    var height: Int = 0
    var showSkip: Boolean = true
    var showCountdown: Boolean = true
    var timeout: Long = 5000L
    var callback: ((Boolean) -> Unit)? = null
    var listener: AdListener? = null
}
