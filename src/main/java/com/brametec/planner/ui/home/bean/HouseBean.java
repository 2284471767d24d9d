/*
 * Holds one property listing as decoded from a JSON response and shown in the home screens. Nearly
 * every value is kept as a String, including prices, areas, counts and yes/no flags, so callers
 * parse or compare the text themselves. The class is Serializable so a whole listing, with its
 * nested objects, can be passed between screens. It also implements the picker library's
 * IPickerViewData, so a list of these beans can feed a picker wheel directly, with the title as
 * the label. Most fields have only getters; fields without setters can only be filled by
 * reflection, as Gson does when decoding.
 */
package com.brametec.planner.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a HouseBean writes every non-transient field, so each nested type stored
 * here (SaleStatusBean, CompanyProjectInfo) must itself be serializable whenever its field is
 * non-null, or writing throws NotSerializableException.
 */
public class HouseBean implements Serializable, IPickerViewData {

    private String houses_id;
    private String id;
    private String title;
    private String type;
    private List<String> feature;
    private String address;
    private String area;
    private String business;
    private String min_acreage;
    private String max_acreage;
    private String min_price;
    private String total_price;
    private String image;
    private String video;
    private String thumb;
    private String thumb_small;
    private String description;
    private String is_ad;
    private String wx_money;
    private String recommend_money;
    private String commission;
    private String company_money;
    private String is_coupon;
    private String coupon_price;
    private String coupon_description;
    private String jump_id;
    private String jump_type;
    private String gif;
    private String average_price;
    /**
     * The only numeric field; when the JSON has no "rating" key it stays at the int default 0, so
     * 0 cannot be told apart from a missing value.
     */
    private int rating;
    private String is_prepay;
    private String has_parse;
    private String has_collection;
    private String has_vr;
    private String discount_txt;
    /**
     * Nested object decoded from the "sale_status" key; it is null when the response leaves it
     * out.
     */
    private SaleStatusBean sale_status;
    private String acreage_scope;
    private String report_num;
    private String visit_num;
    private String sign_num;
    private String link;
    private List<String> images;
    private String is_mine;
    private String remarks;
    private String lat;
    /**
     * "long" is a Java keyword and cannot be a field name, so the annotation maps the JSON key
     * "long" onto longX; renaming the field is safe, but removing the annotation would leave it
     * always null.
     */
    @SerializedName("long")
    private String longX;
    private String i_has_parsed;
    /**
     * Null when the response has no "company_project_info" object; callers must check before
     * reading its fields.
     */
    private CompanyProjectInfo company_project_info;
    /**
     * Selection flag kept only on the client side, with its own accessors; it is separate from
     * is_check, and setting one never changes the other.
     */
    private boolean isChecked;
    /**
     * Second client-side flag, starting false; a JSON key "is_check" would overwrite it during
     * decoding.
     */
    private boolean is_check = false;


    /**
     * The picker library calls this to get each item's label; a listing with a null title gives a
     * null label.
     */
    @Override
    public String getPickerViewText() {
        return title;
    }


    /**
     * Non-static inner class, so each instance holds a hidden reference to its enclosing
     * HouseBean, and Java serialization of it also writes that enclosing bean.
     */
    public class CompanyProjectInfo implements Serializable {

        private String is_sale;
        private String is_stop;
        private String report_limit_hours;
        private String report_limit_type;
        private String sale_commission;
        private String sale_commission_end;
        private String sale_commission_money;
        private String sale_commission_start;
        private String visit_limit_date;
        private String visit_limit_times;

        public String getIs_sale() {
            return is_sale;
        }

        public void setIs_sale(String is_sale) {
            this.is_sale = is_sale;
        }

        public String getIs_stop() {
            return is_stop;
        }

        public void setIs_stop(String is_stop) {
            this.is_stop = is_stop;
        }

        public String getReport_limit_hours() {
            return report_limit_hours;
        }

        public String getReport_limit_type() {
            return report_limit_type;
        }

        public String getSale_commission() {
            return sale_commission;
        }

        public String getSale_commission_end() {
            return sale_commission_end;
        }

        public String getSale_commission_money() {
            return sale_commission_money;
        }

        public String getSale_commission_start() {
            return sale_commission_start;
        }

        public String getVisit_limit_date() {
            return visit_limit_date;
        }

        public String getVisit_limit_times() {
            return visit_limit_times;
        }
    }


    public String getAcreage_scope() {
        return acreage_scope;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getAverage_price() {
        return average_price;
    }

    public String getBusiness() {
        return business;
    }

    public String getCommission() {
        return commission;
    }

    public String getCompany_money() {
        return company_money;
    }

    public CompanyProjectInfo getCompany_project_info() {
        return company_project_info;
    }

    public String getCoupon_description() {
        return coupon_description;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscount_txt() {
        return discount_txt;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * bean; it may be null when the key was absent.
     */
    public List<String> getFeature() {
        return feature;
    }

    public String getGif() {
        return gif;
    }

    public String getHas_collection() {
        return has_collection;
    }

    public String getHas_parse() {
        return has_parse;
    }

    public String getHas_vr() {
        return has_vr;
    }

    public String getHouses_id() {
        return houses_id;
    }

    public String getI_has_parsed() {
        return i_has_parsed;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the live list reference, the same one that setImages stored, or null.
     */
    public List<String> getImages() {
        return images;
    }

    public String getIs_ad() {
        return is_ad;
    }

    public String getIs_coupon() {
        return is_coupon;
    }

    public String getIs_mine() {
        return is_mine;
    }

    public String getIs_prepay() {
        return is_prepay;
    }

    public String getJump_id() {
        return jump_id;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getLat() {
        return lat;
    }

    public String getLink() {
        return link;
    }

    /**
     * Value decoded from the JSON key "long", kept as text like lat.
     */
    public String getLongX() {
        return longX;
    }

    public String getMax_acreage() {
        return max_acreage;
    }

    public String getMin_acreage() {
        return min_acreage;
    }

    public String getMin_price() {
        return min_price;
    }

    public int getRating() {
        return rating;
    }

    public String getRecommend_money() {
        return recommend_money;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getReport_num() {
        return report_num;
    }

    public SaleStatusBean getSale_status() {
        return sale_status;
    }

    public String getSign_num() {
        return sign_num;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumb_small() {
        return thumb_small;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getVisit_num() {
        return visit_num;
    }

    public String getWx_money() {
        return wx_money;
    }

    /**
     * Reads isChecked only; is_check is read through isIs_check.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public boolean isIs_check() {
        return is_check;
    }

    /**
     * Writes isChecked only; is_check is left as it was.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setHas_collection(String has_collection) {
        this.has_collection = has_collection;
    }

    public void setHouses_id(String houses_id) {
        this.houses_id = houses_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Stores the caller's list reference, so later changes to that list are seen through
     * getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIs_ad(String is_ad) {
        this.is_ad = is_ad;
    }

    /**
     * Writes is_check only; isChecked is left unchanged.
     */
    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
