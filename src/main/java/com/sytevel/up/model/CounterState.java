/*
 * A Payload holding a single int count, which is 0 until it is set.
 */
package com.sytevel.up.model;

import com.sytevel.lib_base.payload.Payload;

public class CounterState extends Payload {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
