/*
 * Read-only view of one ad network's id, name, app credentials and enabled flag.
 */
package org.nordaren.easyads.bean;

import androidx.annotation.NonNull;

public interface ADN {
    @NonNull
    String getId();
    @NonNull
    String getName();
    @NonNull
    String getAppId();
    @NonNull
    String getAppKey();
    boolean isEnabled();
}
