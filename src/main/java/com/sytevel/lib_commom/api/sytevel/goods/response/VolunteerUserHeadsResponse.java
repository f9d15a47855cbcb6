/*
 * Wraps supporter entries whose only field is a read-only portrait string, while the outer class
 * has no fields.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

/**
 * Portraits of an activity's supporters.
 */
public class VolunteerUserHeadsResponse {

    public static class ProtiesBean {

        private String portrait;

        public String getPortrait() {
            return portrait;
        }
    }
}
