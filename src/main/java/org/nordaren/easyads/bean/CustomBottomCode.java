/*
 * Read-only record linking a code id to an ADN name, a mediation code id and app credentials.
 */
package org.nordaren.easyads.bean;

import p5.d_2;

public interface CustomBottomCode {
    @d_2 String getCodeId();
    @d_2 String getAdnName();
    @d_2 String getMediationCodeId();
    @d_2 String getAppId();
    @d_2 String getAppKey();
}
