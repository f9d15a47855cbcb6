/*
 * Holds an activity's name, advertisement text and unit, with banner images nested under data as a
 * list of uri entries.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * A volunteer activity.
 */
public class VolunteerDetailResponse {

    private String name;
    private String advertisement;
    private String unit;
    /**
     * The first banner uri is getData().getBanner().get(0).getUri(), where data and banner can
     * each be null and the list can be empty.
     */
    private DataBean data;

    public String getName() {
        return name;
    }

    public String getAdvertisement() {
        return advertisement;
    }

    public String getUnit() {
        return unit;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public static class BannerBean {

            private String uri;

            public String getUri() {
                return uri;
            }
        }
    }
}
