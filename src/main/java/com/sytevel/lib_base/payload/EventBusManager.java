/*
 * One shared wrapper around the default EventBus. register and unregister check isRegistered
 * first, so repeated calls for the same subscriber are skipped instead of reaching the bus.
 */
package com.sytevel.lib_base.payload;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线
 */
public class EventBusManager {
    private static final EventBusManager instance = new EventBusManager();

    public static EventBusManager getInstance() {
        return instance;
    }

    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        // Goes to every registered subscriber method that takes the event's type.
        EventBus.getDefault().post(event);
    }
}
