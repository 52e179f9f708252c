/*
 * Forwards the list of granted permissions from a permission request to
 * MainActivity.recordPhoneStatePermission.
 */
package io.talvenix.autoclick.ui.main;

import permission.PermissionHelper;

import java.util.List;

public final class MainListCallback implements PermissionHelper.PermissionCallback {
    public MainListCallback() {}

    @Override
    public final void onGranted(List list) {
        MainActivity.recordPhoneStatePermission(list);
    }

    /**
     * The int argument is ignored; this constructor behaves like the no-argument one.
     */
    public MainListCallback(int i) {}
}
