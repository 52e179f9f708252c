/*
 * Supplies default mappings from ad network names and loss-reason integers to string codes, which
 * implementers inherit without overriding.
 */
package org.nordaren.easyads.gm.custom.bz;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BzAd {
    @NonNull
    default String getAdnCode(@Nullable String adnName) {
        // Unknown names fall through to "9999". For example, "gdt" gives "1012", and matching is
        // case-sensitive, so "GDT" gives "9999".
        String code = "9999";
        // This check is required because a switch on a null String throws NullPointerException.
        if (adnName == null) return code;
        switch (adnName) {
            case "baidu":
                code = "1018";
                break;

            case "gdt":
                code = "1012";
                break;

            case "pangle":
                code = "1022";
                break;

            case "ks":
                code = "1019";
                break;

            default:
                code = "9999";
        }
        return code;
    }

    @NonNull
    default String getLoseReason(int reason) {
        // Only 10001 maps to "2" and 1 maps to "1"; any other value, such as 0, keeps "999".
        String returnCode = "999";
        switch (reason) {
            case 10001:
                returnCode = "2";
                break;
            case 1:
                returnCode = "1";
                break;
        }
        return returnCode;
    }
}
