/*
 * Wraps a read-only list of entries, each holding three strings, img, jump and name, none of which
 * this code interprets and each null when unset.
 */
package com.sytevel.lib_commom.api.newApi.response;

import java.util.List;

public class HomeIconResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String img;
        private String jump;
        private String name;

        public String getImg() {
            return img;
        }

        public String getJump() {
            return jump;
        }

        public String getName() {
            return name;
        }
    }
}
