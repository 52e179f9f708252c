/*
 * The body of PolicyDialog's default listener, which ignores the result; passing anything other
 * than a Boolean makes the cast fail with a ClassCastException.
 */
package io.talvenix.autoclick.ui.splash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PolicyResultCallback implements Function1 {
    public PolicyResultCallback() {}

    @Override
    public final Object invoke(Object object) {
        Boolean ignored = (Boolean) object;
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public PolicyResultCallback(int i) {}
}
