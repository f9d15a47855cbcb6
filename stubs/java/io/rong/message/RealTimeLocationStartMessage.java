// Stand-in for RongCloud's built-in "location sharing started" message (io.rong.message.RealTimeLocationStartMessage).
package io.rong.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * A location-sharing start message carrying just one content string.
 */
@MessageTag("RC:RLStart")
public class RealTimeLocationStartMessage extends MessageContent {
    private String content;

    public static RealTimeLocationStartMessage obtain(String content) {
        RealTimeLocationStartMessage message = new RealTimeLocationStartMessage();
        message.content = content;
        return message;
    }

    public String getContent() {
        return content;
    }
}
