/*
 * Holds a list of entries, each with a reply string, a wealth amount and a nested account carrying
 * an avatar and a name.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class ZezoZGListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private AccountBean account;
        private String reply;
        private double wealth;

        public AccountBean getAccount() {
            return account;
        }

        public String getReply() {
            return reply;
        }

        public double getWealth() {
            return wealth;
        }

        /**
         * This is distinct from the AccountBean types in other responses even where the shape
         * matches, so they cannot be swapped.
         */
        public static class AccountBean {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }
    }
}
