/*
 * Holds a page of parse posts about listings, with a total and a list of entries, and lets it move
 * between Android components as a Parcel. writeToParcel writes total and then the typed list, and
 * the Parcel constructor reads them back in that same order, through the nested CREATOR for each
 * entry. Each ParseListBean writes its fields in a fixed order, and its Parcel constructor must
 * read them in exactly that order, or every later value lands in the wrong field. houses_info is
 * not part of the parcel, so an entry rebuilt from a Parcel has houses_info set to null.
 */
package com.brametec.planner.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brametec.planner.ui.mine.bean.PlannerBean;

import java.util.List;

public class HouseParseBean implements Parcelable {

    private String total;
    /**
     * Each element is written with writeTypedList; a null list is written as a null marker, and
     * reading it back gives null again.
     */
    private List<ParseListBean> parse_list;

    public List<ParseListBean> getParse_list() {
        return parse_list;
    }

    public String getTotal() {
        return total;
    }

    public static class ParseListBean implements Parcelable {
        /**
         * Used by createTypedArrayList in HouseParseBean to rebuild each list element from the
         * Parcel.
         */
        public final static Creator<ParseListBean> CREATOR = new Creator<ParseListBean>() {
            @Override
            public ParseListBean createFromParcel(Parcel in) {
                return new ParseListBean(in);
            }

            @Override
            public ParseListBean[] newArray(int size) {
                // Returns an array of the given size with every slot null; the framework fills it.
                return new ParseListBean[size];
            }
        };

        private String parse_id;
        private String houses_id;
        private String houses_name;
        private String content;
        private String like_count;
        private String view_count;
        private String comment_count;
        private String date;
        private String is_like;
        private PlannerBean planner;
        /**
         * Written with writeStringArray and read with createStringArray, so a null array survives
         * as null and an empty one as empty.
         */
        private String[] images;
        private String video;
        /**
         * Not written to or read from the Parcel, so it only survives while the object stays in
         * memory, for example after Gson decoding.
         */
        private HouseBean houses_info;

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        /**
         * Reads strings, then the image array, then the planner, then video: the same order as
         * writeToParcel. Adding a field means adding it at the same position in both methods.
         */
        public ParseListBean(Parcel in) {
            parse_id = in.readString();
            houses_id = in.readString();
            houses_name = in.readString();
            content = in.readString();
            like_count = in.readString();
            view_count = in.readString();
            comment_count = in.readString();
            date = in.readString();
            is_like = in.readString();
            images = in.createStringArray();
            // PlannerBean's class loader is needed so the Parcel can find that class's CREATOR;
            // the value is null if null was written.
            planner = in.readParcelable(PlannerBean.class.getClassLoader());
            video = in.readString();
        }

        /**
         * Field order here is the wire format that the Parcel constructor expects; houses_info is
         * left out on purpose as far as this code goes.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(parse_id);
            dest.writeString(houses_id);
            dest.writeString(houses_name);
            dest.writeString(content);
            dest.writeString(like_count);
            dest.writeString(view_count);
            dest.writeString(comment_count);
            dest.writeString(date);
            dest.writeString(is_like);
            dest.writeStringArray(images);
            // flags are passed through so the nested PlannerBean sees the same write context as
            // its parent.
            dest.writeParcelable(planner, flags);
            dest.writeString(video);
        }

        /**
         * 0 means the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getHouses_id() {
            return houses_id;
        }

        public String getHouses_name() {
            return houses_name;
        }

        public String[] getImages() {
            return images;
        }

        public String getLike_count() {
            return like_count;
        }

        public String getIs_like() {
            return is_like;
        }

        public String getParse_id() {
            return parse_id;
        }

        public PlannerBean getPlanner() {
            return planner;
        }

        public String getVideo() {
            return video;
        }

        public String getView_count() {
            return view_count;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHouses_name(String houses_name) {
            this.houses_name = houses_name;
        }

        public void setImages(String[] images) {
            this.images = images;
        }

        public void setIs_like(String is_like) {
            this.is_like = is_like;
        }

        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public void setParse_id(String parse_id) {
            this.parse_id = parse_id;
        }

        public void setPlanner(PlannerBean planner) {
            this.planner = planner;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setView_count(String view_count) {
            this.view_count = view_count;
        }

        public HouseBean getHouses_info() {
            return houses_info;
        }

        public void setHouses_info(HouseBean houses_info) {
            this.houses_info = houses_info;
        }
    }

    /**
     * Declared because adding the Parcel constructor removes Java's implicit no-arg constructor,
     * which other code needs to make an empty page.
     */
    public HouseParseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(total);
        // Writes a length and then each entry through ParseListBean.writeToParcel; the count read
        // back equals the count written.
        dest.writeTypedList(parse_list);
    }

    public HouseParseBean(Parcel in) {
        total = in.readString();
        // Mirrors writeTypedList: it reads the length and calls ParseListBean.CREATOR once per
        // entry.
        parse_list = in.createTypedArrayList(ParseListBean.CREATOR);
    }

    /**
     * Android looks up this static field by name to rebuild the object from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<HouseParseBean> CREATOR = new Parcelable.Creator<HouseParseBean>() {

        @Override
        public HouseParseBean createFromParcel(Parcel source) {
            return new HouseParseBean(source);
        }

        @Override
        public HouseParseBean[] newArray(int size) {
            return new HouseParseBean[size];
        }
    };
}
