package com.sytevel.lib_base.payload;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class EventBusManagerTest
{
    public static class Screen
    {
        final List<Object> heard = new ArrayList<>();

        @Subscribe
        public void onEvent(String event)
        {
            heard.add(event);
        }
    }

    @Test
    public void postsReachRegisteredScreensAndUnregisterToleratesStrangers()
    {
        Screen screen = new Screen();
        EventBusManager.getInstance().register(screen);
        EventBusManager.getInstance().register(screen);
        EventBusManager.getInstance().post("paid");
        EventBusManager.getInstance().unregister(screen);
        EventBusManager.getInstance().post("again");
        // MainActivity unregisters in onDestroy without having registered
        EventBusManager.getInstance().unregister(new Screen());
        assertEquals("[paid]", screen.heard.toString());
    }
}
