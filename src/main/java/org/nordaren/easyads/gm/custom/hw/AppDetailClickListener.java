/*
 * A click listener that opens the wrapped Huawei NativeAd's app detail page with the context given
 * at construction, whichever view was clicked.
 */
package org.nordaren.easyads.gm.custom.hw;

import android.content.Context;
import android.view.View;

import com.huawei.hms.ads.nativead.NativeAd;

public final class AppDetailClickListener implements View.OnClickListener {
    public final Context context;
    public final NativeAd nativeAd;

    public AppDetailClickListener(NativeAd nativeAd, Context context) {
        this.nativeAd = nativeAd;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        nativeAd.showAppDetailPage(context);
    }
}
