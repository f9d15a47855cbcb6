/*
 * Holds a list of entries, each with an account avatar, an end-time string, three int counters and
 * ids, and a nested list of further accounts with avatars. Every field is private with only a
 * getter, so nothing in these classes sets them. Unset fields keep Java defaults: null for lists
 * and strings, 0 for ints.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class OpenGroupDataResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Nothing here relates raiseCount to successCount, or either count to the size of
     * groupProductAccountList.
     */
    public static class ListBean {
        private AccountBean account;
        private String enableEndTime;
        private List<GroupProductAccountListBean> groupProductAccountList;
        private int id;
        private int raiseCount;
        private int successCount;
        private int userId;

        public AccountBean getAccount() {
            return account;
        }

        public String getEnableEndTime() {
            return enableEndTime;
        }

        public List<GroupProductAccountListBean> getGroupProductAccountList() {
            return groupProductAccountList;
        }

        public int getId() {
            return id;
        }

        public int getRaiseCount() {
            return raiseCount;
        }

        public int getSuccessCount() {
            return successCount;
        }

        public int getUserId() {
            return userId;
        }

        public static class AccountBean {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        public static class GroupProductAccountListBean {
            private AccountBean account;

            public AccountBean getAccount() {
                return account;
            }

            /**
             * This is a separate type from ListBean.AccountBean despite the same name and shape,
             * so one cannot be assigned to the other.
             */
            public static class AccountBean {
                private String avatar;

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
