/*
 * Holds the pay channel list that the wallet presenters read through getChannel_list and pass on
 * to their views, next to a total string. Each ChannelListBean entry carries an id, a title and
 * two flags that the UI can change later through the setters.
 */
package com.brametec.planner.ui.mine.wallet.bean;

import java.util.List;

public class PayChannelBean {

    private String total;
    /**
     * This may be null until it is set. The presenters pass it to the view as it stands, so a view
     * can receive null or an empty list.
     */
    private List<ChannelListBean> channel_list;

    public List<ChannelListBean> getChannel_list() {
        return channel_list;
    }

    public String getTotal() {
        return total;
    }

    public void setChannel_list(List<ChannelListBean> channel_list) {
        this.channel_list = channel_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "PayChannelBean{" +
                "total='" + total + '\'' +
                ", channel_list=" + channel_list +
                '}';
    }

    public static class ChannelListBean {

        private String id;
        private String title;
        /**
         * Starts true, so a channel counts as enabled unless setEnable(false) is called;
         * isSelected starts false.
         */
        private boolean enable = true;
        private boolean isSelected;

        public String getId() {
            return this.id;
        }

        public String getTitle() {
            return this.title;
        }

        public boolean isEnable() {
            return this.enable;
        }

        public boolean isSelected() {
            return this.isSelected;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            this.isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            return "ChannelListBean{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", enable=" + enable +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
