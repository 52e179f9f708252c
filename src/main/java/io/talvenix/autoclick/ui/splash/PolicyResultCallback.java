/*
 * Adapts PolicyDialog.ignoreResult to a one-argument function; passing anything other than a
 * Boolean makes the cast fail with a ClassCastException.
 */
package io.talvenix.autoclick.ui.splash;

import kotlin.jvm.functions.Function1;

public final class PolicyResultCallback implements Function1 {
    public PolicyResultCallback() {}

    @Override
    public final Object invoke(Object object) {
        return PolicyDialog.ignoreResult((Boolean) object);
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public PolicyResultCallback(int i) {}
}
