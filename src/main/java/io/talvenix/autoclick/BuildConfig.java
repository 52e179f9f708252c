/*
 * The build's constants, which an Android build generates; this build writes them here.
 */
package io.talvenix.autoclick;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "io.talvenix.autoclick";
}
