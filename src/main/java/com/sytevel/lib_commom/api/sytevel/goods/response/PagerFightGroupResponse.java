/*
 * Holds one page of entries: row bounds and a limit around a list of items. Each item gives an id,
 * a name, a number, a row position, an end value in seconds and image strings. No paging
 * arithmetic happens here; start, end and limit are stored exactly as given.
 */
package com.sytevel.lib_commom.api.sytevel.goods.response;

import java.io.Serializable;
import java.util.List;

public class PagerFightGroupResponse implements Serializable {
    /**
     * endRowNumber : 0
     * limit : 0
     * startRowNumber : 0
     * items : [{"distanceCount":0,"endSecond":0,"fightGroupId":0,"figntGroupName":"string","figntGroupNumber":0,"rowNumber":0,"images":["string"]}]
     */

    private int endRowNumber;
    /**
     * This is stored as given; nothing here checks that the span from startRowNumber to
     * endRowNumber fits within limit.
     */
    private int limit;
    private int startRowNumber;
    private List<ItemsBean> items;

    public int getEndRowNumber() {
        return endRowNumber;
    }

    public void setEndRowNumber(int endRowNumber) {
        this.endRowNumber = endRowNumber;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getStartRowNumber() {
        return startRowNumber;
    }

    public void setStartRowNumber(int startRowNumber) {
        this.startRowNumber = startRowNumber;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * This class is Serializable like its outer class, so a page and its items can be written
     * together.
     */
    public static class ItemsBean implements Serializable {
        /**
         * distanceCount : 0
         * endSecond : 0
         * fightGroupId : 0
         * figntGroupName : string
         * figntGroupNumber : 0
         * rowNumber : 0
         * images : ["string"]
         */

        private int distanceCount;
        /**
         * This is the only long among the item's numbers, so it holds values above 2147483647
         * without overflow.
         */
        private long endSecond;
        private int fightGroupId;
        private String figntGroupName;
        private int figntGroupNumber;
        /**
         * This is each item's own row position, which can be compared with the page's start and
         * end row numbers.
         */
        private int rowNumber;
        /**
         * These image strings are null until set; the getter hands back the stored list itself,
         * not a copy.
         */
        private List<String> images;

        public int getDistanceCount() {
            return distanceCount;
        }

        public void setDistanceCount(int distanceCount) {
            this.distanceCount = distanceCount;
        }

        public long getEndSecond() {
            return endSecond;
        }

        public void setEndSecond(long endSecond) {
            this.endSecond = endSecond;
        }

        public int getFightGroupId() {
            return fightGroupId;
        }

        public void setFightGroupId(int fightGroupId) {
            this.fightGroupId = fightGroupId;
        }

        public String getFigntGroupName() {
            return figntGroupName;
        }

        public void setFigntGroupName(String figntGroupName) {
            this.figntGroupName = figntGroupName;
        }

        public int getFigntGroupNumber() {
            return figntGroupNumber;
        }

        public void setFigntGroupNumber(int figntGroupNumber) {
            this.figntGroupNumber = figntGroupNumber;
        }

        public int getRowNumber() {
            return rowNumber;
        }

        public void setRowNumber(int rowNumber) {
            this.rowNumber = rowNumber;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }
    }
}
