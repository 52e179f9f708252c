/*
 * Runs SplashActivity.initAds when the runnable is executed.
 */
package io.talvenix.autoclick.ui.splash;

public final class SplashRunnable implements Runnable {
    public SplashRunnable() {}

    @Override
    public final void run() {
        SplashActivity.initAds();
    }

    public SplashRunnable(int i) {}
}
