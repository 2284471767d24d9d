/*
 * Carries two lists of tags, checked and unchecked, across Android parcels. Each list is written
 * with writeTypedList and rebuilt with TagBean.CREATOR, and each nested TagBean flattens its four
 * fields in one fixed order that reading must follow.
 */
package com.brametec.planner.ui.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class TagListBean implements Parcelable {


    private List<TagBean> checked_tag_list;
    private List<TagBean> unchecked_tag_list;

    public List<TagBean> getChecked_tag_list() {
        return checked_tag_list;
    }

    public List<TagBean> getUnchecked_tag_list() {
        return unchecked_tag_list;
    }


    public void setChecked_tag_list(List<TagBean> checked_tag_list) {
        this.checked_tag_list = checked_tag_list;
    }

    public void setUnchecked_tag_list(List<TagBean> unchecked_tag_list) {
        this.unchecked_tag_list = unchecked_tag_list;
    }

    /**
     * Reads the two lists in the same order writeToParcel wrote them, checked first. Swapping
     * either side would hand each list the other's tags. A list written as null comes back as
     * null.
     */
    public TagListBean(Parcel in) {
        checked_tag_list = in.createTypedArrayList(TagBean.CREATOR);
        unchecked_tag_list = in.createTypedArrayList(TagBean.CREATOR);
    }

    /**
     * Used by the framework, and by createTypedArrayList callers, to rebuild instances from a
     * parcel.
     */
    public static final Creator<TagListBean> CREATOR = new Creator<TagListBean>() {
        @Override
        public TagListBean createFromParcel(Parcel in) {
            return new TagListBean(in);
        }

        @Override
        public TagListBean[] newArray(int size) {
            return new TagListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(checked_tag_list);
        dest.writeTypedList(unchecked_tag_list);
    }

    /**
     * One tag entry, where selected holds its checked state. Only the parcel constructor sets
     * tag_id, since no other constructor or setter assigns it.
     */
    public static class TagBean implements Parcelable {
        private String id;
        private String tag;
        private boolean selected;
        private String tag_id;

        public TagBean(String tag) {
            this.tag = tag;
        }

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getTag_id() {
            return tag_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public TagBean(String tag, boolean selected) {
            this.tag = tag;
            this.selected = selected;
        }

        public TagBean(String id, String tag, boolean selected) {
            this.id = id;
            this.tag = tag;
            this.selected = selected;
        }

        /**
         * Field order must mirror writeToParcel: id, tag, the selected byte, then tag_id. The
         * boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
         * back as true.
         */
        public TagBean(Parcel in) {
            id = in.readString();
            tag = in.readString();
            selected = in.readByte() != 0;
            tag_id = in.readString();
        }

        public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
            @Override
            public TagBean createFromParcel(Parcel in) {
                return new TagBean(in);
            }

            @Override
            public TagBean[] newArray(int size) {
                return new TagBean[size];
            }
        };

        @NonNull
        @Override
        public String toString() {
            return "TagBean{" +
                    "id='" + id + '\'' +
                    ", tag='" + tag + '\'' +
                    ", selected=" + selected +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes selected as a single byte, which the parcel constructor reads back with readByte
         * at the same position.
         */
        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(tag);
            dest.writeByte((byte) (selected ? 1 : 0));
            dest.writeString(tag_id);
        }
    }

}
