/*
 * The class an Android build generates for its constants; MyApplication hands it to MKMP
 * (buildConfigClass), and nothing reads a constant of it, so it holds none.
 */
package io.talvenix.autoclick;

public final class BuildConfig {
}
