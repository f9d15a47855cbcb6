// Stand-in for RongCloud IMLib's customer-service visitor info (io.rong.imlib.model.CSCustomServiceInfo): the
// visitor's nick name and the app's own payload (define), handed to the service desk with the chat.
package io.rong.imlib.model;

public class CSCustomServiceInfo {
    private String nickName;
    private String define;

    public static class Builder {
        private final CSCustomServiceInfo info = new CSCustomServiceInfo();

        public Builder nickName(String nickName) {
            info.nickName = nickName;
            return this;
        }

        public Builder define(String define) {
            info.define = define;
            return this;
        }

        public CSCustomServiceInfo build() {
            return info;
        }
    }
}
