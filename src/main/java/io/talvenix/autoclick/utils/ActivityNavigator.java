package io.talvenix.autoclick.utils;

import android.app.Activity;

import io.talvenix.autoclick.ui.login.LoginActivity;
import manager.ActivityStack;

/**
 * Where the account screens go when a login ends.
 */
public class ActivityNavigator {
    /**
     * Opens the main screen and closes the login screen left under the caller.
     */
    public static void onLoginSuccess(Activity activity) {
        JumpUtils.INSTANCE.goMain(activity);
        ActivityStack.getInstance().finishActivity(LoginActivity.class.getName());
    }

    public static void cancelLogin(Activity activity) {
        activity.finish();
    }
}
