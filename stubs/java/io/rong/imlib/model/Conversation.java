// Stand-in for RongCloud IMLib's conversation (io.rong.imlib.model.Conversation): the conversation types.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"),
        SYSTEM("system"),
        CUSTOMER_SERVICE("customer_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name used in rong:// routes. */
        public String getName() {
            return name;
        }
    }
}
