/*
 * Holds one page of client list data: a total, a status count string and a list of ClientListBean
 * rows, each carrying its sign details, recommended houses and tags. Every class here implements
 * Parcelable so a page or a single row can be passed between Android components. Each
 * writeToParcel has a matching Parcel constructor that reads the same values in the same order,
 * and each CREATOR hands Android that constructor. Nesting is flattened level by level: ClientBean
 * writes its row list, and each row writes its SignBean and its two lists. A change to the write
 * order of any class must therefore be made in that class's reader as well.
 */
package com.brametec.planner.ui.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 客户 - 列表Bean
 */
public class ClientBean implements Parcelable {

    /**
     * Kept as the string it arrives as; nothing in this class parses it into a number.
     */
    private String total;
    private List<ClientListBean> client_list;
    private String report_status_num;

    public List<ClientListBean> getClient_list() {
        return client_list;
    }

    public String getReport_status_num() {
        return report_status_num;
    }

    public String getTotal() {
        return total;
    }

    public void setClient_list(List<ClientListBean> client_list) {
        this.client_list = client_list;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * One client row. Its parcel holds the strings client_id through next_time in field order,
     * then sign and the two lists. The Parcel constructor reads them back in exactly that sequence.
     */
    public static class ClientListBean implements Parcelable {

        private String client_id;
        private String name;
        private String thumb;
        private String sex;
        private String mobile;
        private String disabled;
        private String status;
        private String status_text;
        private String updated_at;
        private String memo;
        private String remarks;
        private String label;
        private String is_transfer;
        private String need_confirm;
        private String last_follow_time;
        private String level;
        private String recommend_user_name;
        private String created_at;//客户登记时间
        private String relation_date;//带客时间
        private String store_name;
        private String relation_type_text;
        private String next_time;
        /**
         * A single nested Parcelable rather than a list, written with writeParcelable so that a
         * null sign comes back as null after a round trip.
         */
        private SignBean sign;
        /**
         * Both lists are written as typed lists, so their element classes must be Parcelable and
         * expose a CREATOR that the Parcel constructor can pass to createTypedArrayList.
         */
        private List<RecommendHouses> recommend_houses_list;
        /**
         * Its element type comes from TagListBean, and the Parcel constructor reads it through
         * TagListBean.TagBean.CREATOR, so that class must keep that field for this row to
         * unparcel.
         */
        private List<TagListBean.TagBean> tag_list;

        public List<TagListBean.TagBean> getTag_list() {
            return tag_list;
        }

        public void setTag_list(List<TagListBean.TagBean> tag_list) {
            this.tag_list = tag_list;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDisabled() {
            return disabled;
        }

        public String getIs_transfer() {
            return is_transfer;
        }

        public String getLabel() {
            return label;
        }

        public String getLast_follow_time() {
            return last_follow_time;
        }


        public String getLevel() {
            return level;
        }

        public String getMemo() {
            return memo;
        }


        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getNeed_confirm() {
            return need_confirm;
        }

        public String getNext_time() {
            return next_time;
        }

        public List<RecommendHouses> getRecommend_houses_list() {
            return recommend_houses_list;
        }

        public String getRecommend_user_name() {
            return recommend_user_name;
        }

        public String getRelation_date() {
            return relation_date;
        }

        public String getRelation_type_text() {
            return relation_type_text;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSex() {
            return sex;
        }

        public SignBean getSign() {
            return sign;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUpdated_at() {
            return updated_at;
        }


        public void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public void setLast_follow_time(String last_follow_time) {
            this.last_follow_time = last_follow_time;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }


        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeed_confirm(String need_confirm) {
            this.need_confirm = need_confirm;
        }


        public void setSex(String sex) {
            this.sex = sex;
        }


        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }


        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * Sign details of one client row, as four strings. Its parcel order is the same as its
         * field order: houses_id, houses, area, business.
         */
        public static class SignBean implements Parcelable{

            private String houses_id;
            private String houses;
            private String area;
            private String business;


            public String getArea() {
                return area;
            }

            public String getBusiness() {
                return business;
            }

            public String getHouses() {
                return houses;
            }

            public String getHouses_id() {
                return houses_id;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public void setHouses(String houses) {
                this.houses = houses;
            }

            public void setHouses_id(String houses_id) {
                this.houses_id = houses_id;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.houses_id);
                dest.writeString(this.houses);
                dest.writeString(this.area);
                dest.writeString(this.business);
            }

            /**
             * Lets code build an empty sign and fill it through the setters, alongside the Parcel
             * constructor below.
             */
            public SignBean() {
            }

            /**
             * Reads the four strings in the order writeToParcel wrote them; a string written as
             * null is read back as null.
             */
            public SignBean(Parcel in) {
                this.houses_id = in.readString();
                this.houses = in.readString();
                this.area = in.readString();
                this.business = in.readString();
            }

            /**
             * Found by readParcelable after it resolves the class name stored in the parcel, then
             * used to rebuild the sign from the bytes that follow.
             */
            public static final Creator<SignBean> CREATOR = new Creator<SignBean>() {
                @Override
                public SignBean createFromParcel(Parcel source) {
                    return new SignBean(source);
                }

                @Override
                public SignBean[] newArray(int size) {
                    return new SignBean[size];
                }
            };
        }
        /**
         * A recommended house with an id and a title, exposed through getters only. Its one
         * constructor takes a Parcel, so instances here come only from parcel data.
         */
        public static class RecommendHouses implements Parcelable {
            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The id is written before the title, and the constructor below reads them in that
                // same order.
                dest.writeString(this.id);
                dest.writeString(this.title);
            }

            public RecommendHouses(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
            }

            /**
             * Passed to createTypedArrayList when a ClientListBean reads its recommended houses
             * list.
             */
            public static final Creator<RecommendHouses> CREATOR = new Creator<RecommendHouses>() {
                @Override
                public RecommendHouses createFromParcel(Parcel source) {
                    return new RecommendHouses(source);
                }

                @Override
                public RecommendHouses[] newArray(int size) {
                    return new RecommendHouses[size];
                }
            };
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // First of 22 writeString calls, and position is the only link between a value and its
            // field. If a new string were written before next_time but not read at the same spot,
            // next_time would receive the new value and the sign would be read from the wrong
            // bytes.
            dest.writeString(this.client_id);
            dest.writeString(this.name);
            dest.writeString(this.thumb);
            dest.writeString(this.sex);
            dest.writeString(this.mobile);
            dest.writeString(this.disabled);
            dest.writeString(this.status);
            dest.writeString(this.status_text);
            dest.writeString(this.updated_at);
            dest.writeString(this.memo);
            dest.writeString(this.remarks);
            dest.writeString(this.label);
            dest.writeString(this.is_transfer);
            dest.writeString(this.need_confirm);
            dest.writeString(this.last_follow_time);
            dest.writeString(this.level);
            dest.writeString(this.recommend_user_name);
            dest.writeString(this.created_at);
            dest.writeString(this.relation_date);
            dest.writeString(this.store_name);
            dest.writeString(this.relation_type_text);
            dest.writeString(this.next_time);
            // writeParcelable stores the class name and then the sign's own four strings; for a
            // null sign it stores only a null marker.
            dest.writeParcelable(this.sign, flags);
            // writeTypedList writes the element count, or -1 for a null list, and then each
            // element through its own writeToParcel.
            dest.writeTypedList(this.recommend_houses_list);
            dest.writeTypedList(this.tag_list);
        }

        public ClientListBean() {
        }

        /**
         * Mirrors writeToParcel step for step; any reordering on one side shifts every value read
         * after that point.
         */
        public ClientListBean(Parcel in) {
            this.client_id = in.readString();
            this.name = in.readString();
            this.thumb = in.readString();
            this.sex = in.readString();
            this.mobile = in.readString();
            this.disabled = in.readString();
            this.status = in.readString();
            this.status_text = in.readString();
            this.updated_at = in.readString();
            this.memo = in.readString();
            this.remarks = in.readString();
            this.label = in.readString();
            this.is_transfer = in.readString();
            this.need_confirm = in.readString();
            this.last_follow_time = in.readString();
            this.level = in.readString();
            this.recommend_user_name = in.readString();
            this.created_at = in.readString();
            this.relation_date = in.readString();
            this.store_name = in.readString();
            this.relation_type_text = in.readString();
            this.next_time = in.readString();
            // readParcelable needs a class loader to resolve the stored class name, and the one
            // that loaded SignBean is supplied for that.
            this.sign = in.readParcelable(SignBean.class.getClassLoader());
            // createTypedArrayList returns null when -1 was written, so a null list stays null
            // after unparceling instead of becoming empty.
            this.recommend_houses_list = in.createTypedArrayList(RecommendHouses.CREATOR);
            this.tag_list = in.createTypedArrayList(TagListBean.TagBean.CREATOR);
        }

        /**
         * Used by ClientBean's Parcel constructor to rebuild each row of its client list.
         */
        public static final Creator<ClientListBean> CREATOR = new Creator<ClientListBean>() {
            @Override
            public ClientListBean createFromParcel(Parcel source) {
                return new ClientListBean(source);
            }

            @Override
            public ClientListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null; Android fills the
                // slots itself.
                return new ClientListBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order here, total, report_status_num and then client_list, differs from the
        // field order, and the Parcel constructor follows this parcel order.
        dest.writeString(this.total);
        dest.writeString(this.report_status_num);
        dest.writeTypedList(this.client_list);
    }

    /**
     * Lets code create an empty page and fill it through the setters.
     */
    public ClientBean() {
    }

    public ClientBean(Parcel in) {
        this.total = in.readString();
        this.report_status_num = in.readString();
        // Each row is rebuilt by ClientListBean.CREATOR, which in turn reads that row's sign and
        // both lists, so the whole tree is restored by this one call.
        this.client_list = in.createTypedArrayList(ClientListBean.CREATOR);
    }

    /**
     * Lets Android rebuild a whole page, with its rows, from a parcel through the Parcel
     * constructor.
     */
    public static final Creator<ClientBean> CREATOR = new Creator<ClientBean>() {
        @Override
        public ClientBean createFromParcel(Parcel source) {
            return new ClientBean(source);
        }

        @Override
        public ClientBean[] newArray(int size) {
            return new ClientBean[size];
        }
    };
}
