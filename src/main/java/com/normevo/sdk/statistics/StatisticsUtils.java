/*
 * Turns throwables into text for statistics records.
 */
package com.normevo.sdk.statistics;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StatisticsUtils {

    /**
     * The throwable's full stack trace as text, causes included.
     */
    public static String getStackTrace(Throwable t) {
        // Null gives an empty string instead of an exception.
        if (t == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Prints into memory, not to a stream.
        t.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
