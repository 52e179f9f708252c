/*
 * Read-only description of one ad slot: enabled flag, type, code id, render type and aspect ratio.
 */
package org.nordaren.easyads.bean;

import p5.d_2;

public interface MediationCode {
    boolean isEnabled();
    @d_2 String getType();
    @d_2 String getCodeId();
    int getRenderType();
    @d_2 String getAspectRatio();
}
