/*
 * Wraps SplashActivity.isAdFlagUnset as a no-argument function and returns its result unchanged.
 */
package io.talvenix.autoclick.ui.splash;

import kotlin.jvm.functions.Function0;

public final class SplashCheckFunction implements Function0 {
    public SplashCheckFunction() {}

    @Override
    public final Object invoke() {
        return SplashActivity.isAdFlagUnset();
    }

    public SplashCheckFunction(int i) {}
}
