// Stand-in for the IM SDK's local message database query: the latest stored message of a session (from the stand-in IM server's store).
package com.qiyukf.nimlib.k;

import com.qiyukf.nimlib.sdk.message.model.MessageInfo;
import com.qiyukf.nimlib.sdk.message.type.SessionType;
import com.qiyukf.stub.ImServer;

public final class f {

    public static MessageInfo a(String sessionId, int sessionType) {
        return ImServer.get().latest(sessionId, SessionType.fromValue(sessionType));
    }
}
