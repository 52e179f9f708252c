/*
 * Fixes the payment options of the base pay view model: H5 payment is supported but not forced,
 * test-only mode is off, and the original price is not used.
 */
package io.talvenix.autoclick.ui.pay;

import com.github.dormedor.pay.AbstractPayViewModel;

public final class PayViewModel extends AbstractPayViewModel {
    @Override
    public boolean forceH5() {
        return false;
    }

    @Override
    public boolean supportH5Pay() {
        return true;
    }

    @Override
    public boolean testOnly() {
        return false;
    }

    @Override
    public boolean useOriginPrice() {
        return false;
    }
}
