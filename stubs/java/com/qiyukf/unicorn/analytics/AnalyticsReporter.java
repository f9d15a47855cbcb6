// Stand-in for the chat library's analytics upload: drops the reports instead of sending them.
package com.qiyukf.unicorn.analytics;

public final class AnalyticsReporter {

    public static void report() {
    }
}
