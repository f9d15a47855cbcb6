// Stand-in for the chat library's analytics upload: counts the reports instead of sending them.
package com.qiyukf.unicorn.analytics;

public final class AnalyticsReporter {

    private static int reports;

    public static void report() {
        reports++;
    }

    public static int getReports() {
        return reports;
    }
}
