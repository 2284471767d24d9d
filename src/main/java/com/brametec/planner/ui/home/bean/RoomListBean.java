/*
 * Holds three lists of video detail entries plus a total string, and makes each entry and its five
 * coded attributes Parcelable so they can be placed in a Parcel and rebuilt from it.
 * VideoDetailBean writes its twelve strings, its string list and its five TypeBean fields in one
 * fixed order, and its Parcel constructor, which CREATOR calls, reads them back in that same
 * order. TypeBean does the same for its code and title pair. RoomListBean itself is not
 * Parcelable, so only single entries or lists of entries can be parcelled.
 */
package com.brametec.planner.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The three lists have getters but no setters in this class, so nothing here can assign them.
 */
public class RoomListBean {
    private List<VideoDetailBean> hire_list;
    private List<VideoDetailBean> secondhand_list;
    private List<VideoDetailBean> showroom_list;
    /**
     * Kept as a String, so any numeric use needs parsing first, and it is null until setTotal
     * runs.
     */
    private String total;

    public List<VideoDetailBean> getHire_list() {
        return hire_list;
    }

    public List<VideoDetailBean> getSecondhand_list() {
        return secondhand_list;
    }

    public List<VideoDetailBean> getShowroom_list() {
        return showroom_list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * The only constructor takes a Parcel, so there is no no-argument constructor and every
     * instance built here comes from parcel data.
     */
    public static class VideoDetailBean implements Parcelable {

        private String aid;
        private String subject;
        private String price;
        private String thumb;
        private String video;
        private String size;
        private String clicks;
        private String shares;
        private String plays;
        private String created_at;
        private String updated_at;
        private String introduction;
        /**
         * Written with writeStringList and rebuilt as a new ArrayList by createStringArrayList, so
         * a null list comes back null and an empty list comes back empty.
         */
        private List<String> special;
        /**
         * Each of these five nested values may be null: writeParcelable records the null, and
         * readParcelable returns null for it.
         */
        private TypeBean sale_status;
        private TypeBean house_type;
        private TypeBean pay_type;
        private TypeBean type;
        private TypeBean hire_type;

        public String getAid() {
            return aid;
        }

        public String getClicks() {
            return clicks;
        }

        public String getCreated_at() {
            return created_at;
        }

        public TypeBean getHire_type() {
            return hire_type;
        }

        public TypeBean getHouse_type() {
            return house_type;
        }

        public String getIntroduction() {
            return introduction;
        }

        public TypeBean getPay_type() {
            return pay_type;
        }

        public String getPlays() {
            return plays;
        }

        public String getPrice() {
            return price;
        }

        public TypeBean getSale_status() {
            return sale_status;
        }

        public String getShares() {
            return shares;
        }

        public String getSize() {
            return size;
        }

        public List<String> getSpecial() {
            return special;
        }

        public String getSubject() {
            return subject;
        }

        public String getThumb() {
            return thumb;
        }

        public TypeBean getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getVideo() {
            return video;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setHire_type(TypeBean hire_type) {
            this.hire_type = hire_type;
        }

        public void setHouse_type(TypeBean house_type) {
            this.house_type = house_type;
        }

        public void setPay_type(TypeBean pay_type) {
            this.pay_type = pay_type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSpecial(List<String> special) {
            this.special = special;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setType(TypeBean type) {
            this.type = type;
        }

        /**
         * Only this constructor assigns thumb, video, shares, plays, updated_at, introduction and
         * sale_status, since they have no setters. Parcel stores no field names, so reads must
         * follow the exact order of writeToParcel; a mismatch shifts every later value. For
         * example, swapping the price and thumb reads would put the thumbnail string into price
         * and the price into thumb.
         */
        public VideoDetailBean(Parcel in) {
            this.aid = in.readString();
            this.subject = in.readString();
            this.price = in.readString();
            this.thumb = in.readString();
            this.video = in.readString();
            this.size = in.readString();
            this.clicks = in.readString();
            this.shares = in.readString();
            this.plays = in.readString();
            this.created_at = in.readString();
            this.updated_at = in.readString();
            this.introduction = in.readString();
            this.special = in.createStringArrayList();
            // TypeBean's class loader lets readParcelable find and build the TypeBean class named
            // in the parcel data.
            this.sale_status = in.readParcelable(TypeBean.class.getClassLoader());
            this.house_type = in.readParcelable(TypeBean.class.getClassLoader());
            this.pay_type = in.readParcelable(TypeBean.class.getClassLoader());
            this.type = in.readParcelable(TypeBean.class.getClassLoader());
            this.hire_type = in.readParcelable(TypeBean.class.getClassLoader());
        }

        /**
         * This write order is the format shared with the Parcel constructor, so a new field must
         * go at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.aid);
            dest.writeString(this.subject);
            dest.writeString(this.price);
            dest.writeString(this.thumb);
            dest.writeString(this.video);
            dest.writeString(this.size);
            dest.writeString(this.clicks);
            dest.writeString(this.shares);
            dest.writeString(this.plays);
            dest.writeString(this.created_at);
            dest.writeString(this.updated_at);
            dest.writeString(this.introduction);
            dest.writeStringList(this.special);
            // The flags are passed on unchanged, so each nested TypeBean is written under the same
            // context as this object.
            dest.writeParcelable(this.sale_status, flags);
            dest.writeParcelable(this.house_type, flags);
            dest.writeParcelable(this.pay_type, flags);
            dest.writeParcelable(this.type, flags);
            dest.writeParcelable(this.hire_type, flags);
        }

        /**
         * Zero means the contents hold no file descriptors, which fits because every field is a
         * string, a string list or a TypeBean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static field by name when it rebuilds a VideoDetailBean.
         * createFromParcel hands off to the Parcel constructor, and newArray supplies typed arrays
         * when a parcel holds several entries.
         */
        public static final Parcelable.Creator<VideoDetailBean> CREATOR = new Parcelable.Creator<VideoDetailBean>() {
            @Override
            public VideoDetailBean createFromParcel(Parcel source) {
                return new VideoDetailBean(source);
            }

            @Override
            public VideoDetailBean[] newArray(int size) {
                return new VideoDetailBean[size];
            }
        };


        /**
         * A code and title pair. Like its outer class it has only a Parcel constructor. It writes
         * code first and then title, and reads them back in that order, so swapping either pair of
         * lines would exchange the two values.
         */
        public static class TypeBean implements Parcelable{
            private String code;
            private String title;

            public String getCode() {
                return code;
            }

            public String getTitle() {
                return title;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public TypeBean(Parcel in) {
                this.code = in.readString();
                this.title = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.code);
                dest.writeString(this.title);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * readParcelable uses this when VideoDetailBean rebuilds its five TypeBean fields.
             */
            public static final Parcelable.Creator<TypeBean> CREATOR = new Parcelable.Creator<TypeBean>() {
                @Override
                public TypeBean createFromParcel(Parcel source) {
                    return new TypeBean(source);
                }

                @Override
                public TypeBean[] newArray(int size) {
                    return new TypeBean[size];
                }
            };
        }
    }
}
