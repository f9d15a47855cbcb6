/*
 * One page of evaluation entries, with current and total counters stored beside the list. Each
 * entry has content, a createTime string, an account with avatar and name, and data as a list of
 * strings.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class GoodsEvaluationResponse {

    private int current;
    private List<ListBean> list;
    /**
     * Stored as given, so it need not equal the size of list.
     */
    private int total;

    public int getCurrent() {
        return current;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private AccountBean account;
        private String content;
        private String createTime;
        /**
         * Held as plain strings, not objects, and null when no list was assigned.
         */
        private List<String> data;

        public AccountBean getAccount() {
            return account;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<String> getData() {
            return data;
        }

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
