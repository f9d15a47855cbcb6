/*
 * Holds search facets, where each facet has a name and a list of statistics entries that take
 * values only through setters.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.util.List;

/**
 * Search result facets.
 */
public class SearchGoodsResponse {

    public static class FacetResultsBean {

        private String name;
        private List<StatisticsBean> statistics;

        public String getName() {
            return name;
        }

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        public static class StatisticsBean {

            /**
             * praentName and select can be set per entry; select starts false, and nothing here
             * enforces a single choice per facet.
             */
            private String praentName;
            private boolean select;

            public void setPraentName(String praentName) {
                this.praentName = praentName;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
