/*
 * Holds a page of stories, total as a string and tale_list of TaleListBean entries, and lets both
 * pass between Android components as a Parcelable. writeToParcel writes total and then the list,
 * and the Parcel constructor reads them back in that order. Each list entry is written and rebuilt
 * through TaleListBean's own writeToParcel and CREATOR.
 */
package com.brametec.planner.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BuyStoryBean implements Parcelable {
    private String total;
    private List<TaleListBean> tale_list;

    /**
     * Builds an instance whose fields stay null until they are set.
     */
    public BuyStoryBean() {
    }

    /**
     * Called by CREATOR. It reads total first and then the list, the same order writeToParcel
     * uses; changing one order without the other misreads the parcel.
     */
    public BuyStoryBean(Parcel in) {
        total = in.readString();
        // readList fills an existing list instead of returning one, so an empty ArrayList is
        // created first; the class loader lets it find TaleListBean when rebuilding each element.
        tale_list = new ArrayList<>();
        in.readList(tale_list,TaleListBean.class.getClassLoader());
    }

    /**
     * Android requires a public static CREATOR field on each Parcelable; createFromParcel
     * delegates to the Parcel constructor, and newArray allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<BuyStoryBean> CREATOR = new Creator<BuyStoryBean>() {
        @Override
        public BuyStoryBean createFromParcel(Parcel in) {
            return new BuyStoryBean(in);
        }

        @Override
        public BuyStoryBean[] newArray(int size) {
            return new BuyStoryBean[size];
        }
    };

    public List<TaleListBean> getTale_list() {
        return tale_list;
    }

    public String getTotal() {
        return total;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: total, then
        // tale_list.
        dest.writeString(total);
        dest.writeList(tale_list);
    }

    /**
     * One story entry. It is also Parcelable, so a list of entries can be written inside
     * BuyStoryBean's parcel.
     */
    public static class TaleListBean implements Parcelable {
        private String content;
        private String tale_id;
        private String houses_id;
        private String contact;
        private HouseBean houses_info;
        private String title;
        private String houses;
        private String buy_date;
        private String like_count;
        private String view_count;
        private String is_like;
        private String comment_count;
        /**
         * Image references as strings; in the parcel this list is written as one string list
         * between houses_id and video.
         */
        private List<String> images;
        private String video;

        /**
         * Reads fields in exactly the order writeToParcel writes them: tale_id, title, contact,
         * buy_date, content, houses, houses_id, images, video, like_count, view_count,
         * comment_count, is_like. Parcel values carry no names, so a new field must go at the same
         * position in both methods.
         */
        public TaleListBean(Parcel in) {
            tale_id = in.readString();
            title = in.readString();
            contact = in.readString();
            buy_date = in.readString();
            content = in.readString();
            houses = in.readString();
            houses_id = in.readString();
            // createStringArrayList pairs with writeStringList in writeToParcel and returns a new
            // list of the strings.
            images = in.createStringArrayList();
            video = in.readString();
            like_count = in.readString();
            view_count = in.readString();
            comment_count = in.readString();
            is_like = in.readString();
        }

        public TaleListBean() {
        }

        /**
         * Required CREATOR for Parcelable; readList in the outer class finds it through the class
         * loader passed there.
         */
        public static final Creator<TaleListBean> CREATOR = new Creator<TaleListBean>() {
            @Override
            public TaleListBean createFromParcel(Parcel in) {
                return new TaleListBean(in);
            }

            @Override
            public TaleListBean[] newArray(int size) {
                return new TaleListBean[size];
            }
        };

        public String getBuy_date() {
            return buy_date;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getContact() {
            return contact;
        }

        public String getContent() {
            return content;
        }

        public String getHouses() {
            return houses;
        }

        public String getHouses_id() {
            return houses_id;
        }

        public HouseBean getHouses_info() {
            return houses_info;
        }

        public List<String> getImages() {
            return images;
        }

        public String getIs_like() {
            return is_like;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getTale_id() {
            return tale_id;
        }

        public String getTitle() {
            return title;
        }

        public String getVideo() {
            return video;
        }

        public String getView_count() {
            return view_count;
        }

        public void setBuy_date(String buy_date) {
            this.buy_date = buy_date;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHouses(String houses) {
            this.houses = houses;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setHouses_info(HouseBean houses_info) {
            this.houses_info = houses_info;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public void setTale_id(String tale_id) {
            this.tale_id = tale_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tale_id);
            dest.writeString(title);
            dest.writeString(contact);
            dest.writeString(buy_date);
            dest.writeString(content);
            dest.writeString(houses);
            dest.writeString(houses_id);
            dest.writeStringList(images);
            dest.writeString(video);
            dest.writeString(like_count);
            dest.writeString(view_count);
            dest.writeString(comment_count);
            dest.writeString(is_like);
        }
    }
}
