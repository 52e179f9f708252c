/*
 * Static logging used across the app, written to android.util.Log through an AbstractLogger.
 */
package util;

import android.util.Log;

public class Logger {
    private static final AbstractLogger logger = new AbstractLogger() {
        @Override
        public boolean log(int level, String tag, String log) {
            return Log.println(level, tag, log) > 0;
        }
    };

    public static void d(String tag, String msg) {
        logger.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        logger.debug(tag, msg);
    }

    public static void w(String tag, String msg) {
        logger.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        logger.error(tag, msg);
    }

    public static void log(String tag, String msg) {
        logger.info(tag, msg);
    }
}
