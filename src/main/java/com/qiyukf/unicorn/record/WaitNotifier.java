/*
 * Keeps the last non-null queue notice; a null update leaves the previous one in place.
 */
package com.qiyukf.unicorn.record;

/**
 * 排队提示语
 */
public class WaitNotifier {

    private String queueNotice;

    public void update(String queueNotice) {
        if (queueNotice != null) {
            this.queueNotice = queueNotice;
        }
    }

    public String getQueueNotice() {
        return queueNotice;
    }
}
