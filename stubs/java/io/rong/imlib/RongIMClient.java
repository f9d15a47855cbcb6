// Stand-in for RongCloud IMLib's client types (io.rong.imlib.RongIMClient): the callbacks, error codes and the
// receive listener the app uses. The work is done by io.rong.imkit.RongIM.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public class RongIMClient {

    public enum ErrorCode {
        /** The token was not issued by the server (the mall server's /chat/token). */
        RC_CONN_USER_OR_PASSWD_ERROR,
        /** Sending before connect. */
        RC_NET_UNAVAILABLE,
        /** No stored message has that id. */
        PARAMETER_ERROR
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** Callers override either onSuccess(String) or onSuccess(Object); both are delivered. */
    public static abstract class ConnectCallback {
        public void onSuccess(String userId) {
            onSuccess((Object) userId);
        }

        public void onSuccess(Object userId) {
        }

        public abstract void onTokenIncorrect();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }
}
