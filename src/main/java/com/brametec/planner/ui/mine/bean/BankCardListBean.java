/*
 * Holds a list of bank cards, where each BankCardBean implements Android Parcelable so that a card
 * can be flattened into a Parcel and rebuilt from it. writeToParcel writes seven strings and the
 * Parcel constructor reads them back in the same order; the two must stay in step. CREATOR is the
 * factory Android uses to rebuild cards from a Parcel. The outer list bean itself is not
 * Parcelable.
 */
package com.brametec.planner.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BankCardListBean {

    private List<BankCardBean> card_list;

    public List<BankCardBean> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<BankCardBean> card_list) {
        this.card_list = card_list;
    }

    /**
     * This is the only declared constructor, so there is no no-argument constructor; every
     * instance is built from a Parcel.
     */
    public static class BankCardBean implements Parcelable {

        private String id;
        private String card_number;
        private String open_bank;
        private String card_type_icon;
        private String card_type_water;
        private String card_type_title;

        /**
         * true_name is written last and read last; keep that position in both parcel methods when
         * adding fields.
         */
        private String true_name;

        /**
         * Reads the seven strings in exactly the order writeToParcel writes them; adding, removing
         * or reordering a field in one method without the other shifts every later value into the
         * wrong field.
         */
        public BankCardBean(Parcel in) {
            id = in.readString();
            card_number = in.readString();
            open_bank = in.readString();
            card_type_icon = in.readString();
            card_type_water = in.readString();
            card_type_title = in.readString();
            true_name = in.readString();
        }

        /**
         * Android requires a public static final field named CREATOR on every Parcelable class to
         * rebuild instances; renaming it breaks unparcelling.
         */
        public static final Creator<BankCardBean> CREATOR = new Creator<BankCardBean>() {
            @Override
            public BankCardBean createFromParcel(Parcel in) {
                return new BankCardBean(in);
            }

            @Override
            public BankCardBean[] newArray(int size) {
                return new BankCardBean[size];
            }
        };

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getCard_type_icon() {
            return card_type_icon;
        }

        public String getCard_type_title() {
            return card_type_title;
        }

        public String getCard_type_water() {
            return card_type_water;
        }

        public String getId() {
            return id;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public void setCard_type_icon(String card_type_icon) {
            this.card_type_icon = card_type_icon;
        }

        public void setCard_type_title(String card_type_title) {
            this.card_type_title = card_type_title;
        }

        public void setCard_type_water(String card_type_water) {
            this.card_type_water = card_type_water;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns 0 because no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(card_number);
            dest.writeString(open_bank);
            dest.writeString(card_type_icon);
            dest.writeString(card_type_water);
            dest.writeString(card_type_title);
            dest.writeString(true_name);
        }
    }
}
