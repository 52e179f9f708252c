/*
 * Gives subclasses per-level helpers such as verbose, debug and error that all call the single
 * abstract log method with the matching android.util.Log priority. A subclass decides where
 * messages go by implementing log; every helper throws away the boolean that log returns.
 */
package util;

import android.util.Log;

public abstract class AbstractLogger {

    public AbstractLogger() {}

    public void verbose(String tag, String message) {
        // Log.VERBOSE is the lowest priority; each helper only picks the level constant before it
        // delegates.
        log(Log.VERBOSE, tag, message);
    }

    public void verbose(String tag, String message, Throwable ex) {
        // The overloads that take a Throwable call log with the same three arguments as the ones
        // that do not.
        log(Log.VERBOSE, tag, message);
    }

    public void debug(String tag, String message) {
        log(Log.DEBUG, tag, message);
    }

    public void debug(String tag, String message, Throwable ex) {
        log(Log.DEBUG, tag, message);
    }

    public void info(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    public void info(String tag, String message, Throwable ex) {
        log(Log.INFO, tag, message);
    }

    public void warn(String tag, String message) {
        log(Log.WARN, tag, message);
    }

    public void warn(String tag, String message, Throwable ex) {
        log(Log.WARN, tag, message);
    }

    public void error(String tag, String message) {
        log(Log.ERROR, tag, message);
    }

    public void error(String tag, String message, Throwable ex) {
        log(Log.ERROR, tag, message);
    }

    /**
     * Receives one of the Log priority constants from VERBOSE to ERROR, together with the tag and
     * the message text.
     */
    public abstract boolean log(int level, String tag, String log);
}
