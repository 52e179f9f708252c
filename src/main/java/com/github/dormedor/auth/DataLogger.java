/*
 * Logs a titled piece of data, such as an order answer as JSON, under a tag.
 */
package com.github.dormedor.auth;

import util.Logger;

public class DataLogger {
    public static void log(String title, String data, String tag) {
        Logger.debug(tag, title + data);
    }
}
