/*
 * Read-only record linking a code id to an ADN name, a mediation code id and app credentials.
 */
package org.nordaren.easyads.bean;

import androidx.annotation.NonNull;

public interface CustomBottomCode {
    @NonNull String getCodeId();
    @NonNull String getAdnName();
    @NonNull String getMediationCodeId();
    @NonNull String getAppId();
    @NonNull String getAppKey();
}
