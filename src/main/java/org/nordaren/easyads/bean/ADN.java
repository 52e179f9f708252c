/*
 * Read-only view of one ad network's id, name, app credentials and enabled flag.
 */
package org.nordaren.easyads.bean;

import p5.d_2;

public interface ADN {
    @d_2
    String getId();
    @d_2
    String getName();
    @d_2
    String getAppId();
    @d_2
    String getAppKey();
    boolean isEnabled();
}
