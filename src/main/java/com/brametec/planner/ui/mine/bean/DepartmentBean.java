/*
 * Lets a list of departments be flattened into an Android Parcel and rebuilt from it, by making
 * both the outer holder and each DepartmentListBean entry Parcelable. The outer writeToParcel
 * writes the list with writeTypedList, and the Parcel constructor reads it back with
 * createTypedArrayList through the entry's CREATOR. Each entry's own write and read order
 * therefore decides the layout of the whole list.
 */
package com.brametec.planner.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DepartmentBean implements Parcelable {

    private List<DepartmentListBean> department_list;

    public List<DepartmentListBean> getDepartment_list() {
        return department_list;
    }

    public void setDepartment_list(List<DepartmentListBean> department_list) {
        this.department_list = department_list;
    }


    /**
     * This is the outer class's only constructor, so an instance can be built only from a Parcel.
     * A list that was written as null is read back as null.
     */
    public DepartmentBean(Parcel in) {
        department_list = in.createTypedArrayList(DepartmentListBean.CREATOR);
    }

    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel in) {
            return new DepartmentBean(in);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(department_list);
    }


    public static class DepartmentListBean implements Parcelable {
        public static final android.os.Parcelable.Creator<DepartmentListBean> CREATOR = new android.os.Parcelable.Creator<DepartmentListBean>() {
            @Override
            public DepartmentListBean createFromParcel(Parcel in) {
                return new DepartmentListBean(in);
            }

            @Override
            public DepartmentListBean[] newArray(int size) {
                return new DepartmentListBean[size];
            }
        };

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        private String id;
        private String name;
        /**
         * viewType stays 0 when the two-argument constructor is used. It is the only field with a
         * setter, so id and name are fixed once constructed.
         */
        private int viewType;

        public DepartmentListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public DepartmentListBean(String id, String name, int viewType) {
            this.id = id;
            this.name = name;
            this.viewType = viewType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Reads id, name, then viewType, the exact order writeToParcel writes them. Adding or
         * reordering a field in one method but not the other shifts every later value into the
         * wrong field.
         */
        public DepartmentListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            viewType = in.readInt();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeInt(viewType);
        }
    }
}
