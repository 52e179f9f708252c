/*
 * Read-only description of one ad slot: enabled flag, type, code id, render type and aspect ratio.
 */
package org.nordaren.easyads.bean;

import androidx.annotation.NonNull;

public interface MediationCode {
    boolean isEnabled();
    @NonNull String getType();
    @NonNull String getCodeId();
    int getRenderType();
    @NonNull String getAspectRatio();
}
