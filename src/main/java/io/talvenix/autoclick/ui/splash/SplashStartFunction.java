/*
 * Wraps SplashActivity.isMkmpNotInitialized as a no-argument function and returns its result
 * unchanged.
 */
package io.talvenix.autoclick.ui.splash;

import kotlin.jvm.functions.Function0;

public final class SplashStartFunction implements Function0 {
    public SplashStartFunction() {}

    @Override
    public final Object invoke() {
        return SplashActivity.isMkmpNotInitialized();
    }

    public SplashStartFunction(int i) {}
}
