/*
 * Carries a user profile as fifty text fields plus one list of label strings, and lets Android
 * pass it between components as a Parcel. The Parcel constructor and writeToParcel walk the same
 * fifty string fields in the same order and then handle the list, so the stream one writes is
 * exactly what the other reads back. CREATOR is how the platform reaches that constructor, and the
 * getters expose the values afterwards. The class declares no setters and no other constructor.
 */
package com.brametec.planner.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every scalar field is a String, including the score_ fields and the is_ and has_ fields, so
 * callers must parse or compare text themselves. A value that was null when written comes back as
 * null.
 */
public class UserInfoBean implements Parcelable {
    /**
     * Required by Parcelable: the platform looks up this static field to rebuild instances.
     * createFromParcel hands the parcel straight to the constructor, which must consume exactly
     * what writeToParcel produced.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel parcel) {
            return new UserInfoBean(parcel);
        }

        @Override
        public UserInfoBean[] newArray(int i) {
            return new UserInfoBean[i];
        }
    };
    /**
     * Fields are declared in the same order in which both parcel methods handle them, so the three
     * blocks can be checked side by side when one changes.
     */
    private String uid;
    private String open_mid;
    private String mobile;
    private String planner_type;
    private String user_name;
    private String wx_account;
    private String name;
    private String real_name;
    private String icon;
    private String school;
    private String advantage;
    private String score;
    private String score_fczs;
    private String score_fwys;
    private String score_gflc;
    private String score_yhhp;
    private String score_yz;
    private String serve_num;
    private String section_name;
    private String description;
    private String has_pass;
    private String has_company;
    private String company_id;
    private String company_status;
    private String company_audited;
    private String company_ai_center_opened;
    private String is_leader;
    private String company_auth_type;
    private String member_num_new;
    private String video;
    private String has_complete;
    private String has_check_real_name;
    private String id_card;
    private String has_modify_nickname;
    private String has_follow_wx;
    private String empty_number_test_unit_price;
    private String is_vip;
    private String vip_valid_date;
    private String is_tvip;
    private String tvip_valid_date;
    private String is_svip;
    private String svip_valid_date;
    private String is_cvip;
    private String cvip_valid_date;
    private String report_status_num;
    private String share_url;
    private String open_qcc;
    private String open_ai_data_center;
    private String assign_switch;
    private String sea_switch;
    /**
     * Read and written after all the strings, with createStringArrayList and writeStringList, so
     * it must stay last in both methods unless both are changed together.
     */
    private List<String> lables;

    /**
     * Reads fields in a fixed order that mirrors writeToParcel line for line. A Parcel carries no
     * field names, so position is the only key. For example, if a new string were written after
     * mobile but not read here, its value would land in planner_type, every later field would
     * shift by one, and the list would be read from a string slot. Any added, removed or reordered
     * field needs the same edit in both methods.
     */
    public UserInfoBean(Parcel parcel) {
        this.uid = parcel.readString();
        this.open_mid = parcel.readString();
        this.mobile = parcel.readString();
        this.planner_type = parcel.readString();
        this.user_name = parcel.readString();
        this.wx_account = parcel.readString();
        this.name = parcel.readString();
        this.real_name = parcel.readString();
        this.icon = parcel.readString();
        this.school = parcel.readString();
        this.advantage = parcel.readString();
        this.score = parcel.readString();
        this.score_fczs = parcel.readString();
        this.score_fwys = parcel.readString();
        this.score_gflc = parcel.readString();
        this.score_yhhp = parcel.readString();
        this.score_yz = parcel.readString();
        this.serve_num = parcel.readString();
        this.section_name = parcel.readString();
        this.description = parcel.readString();
        this.has_pass = parcel.readString();
        this.has_company = parcel.readString();
        this.company_id = parcel.readString();
        this.company_status = parcel.readString();
        this.company_audited = parcel.readString();
        this.company_ai_center_opened = parcel.readString();
        this.is_leader = parcel.readString();
        this.company_auth_type = parcel.readString();
        this.member_num_new = parcel.readString();
        this.video = parcel.readString();
        this.has_complete = parcel.readString();
        this.has_check_real_name = parcel.readString();
        this.id_card = parcel.readString();
        this.has_modify_nickname = parcel.readString();
        this.has_follow_wx = parcel.readString();
        this.empty_number_test_unit_price = parcel.readString();
        this.is_vip = parcel.readString();
        this.vip_valid_date = parcel.readString();
        this.is_tvip = parcel.readString();
        this.tvip_valid_date = parcel.readString();
        this.is_svip = parcel.readString();
        this.svip_valid_date = parcel.readString();
        this.is_cvip = parcel.readString();
        this.cvip_valid_date = parcel.readString();
        this.report_status_num = parcel.readString();
        this.share_url = parcel.readString();
        this.open_qcc = parcel.readString();
        this.open_ai_data_center = parcel.readString();
        this.assign_switch = parcel.readString();
        this.sea_switch = parcel.readString();
        // createStringArrayList returns null when a null list was written, so getLables can return
        // null.
        this.lables = parcel.createStringArrayList();
    }

    /**
     * Getters return the stored values unchanged, and any of them may be null if it was null when
     * written.
     */
    public String getAdvantage() {
        return advantage;
    }

    public String getAssign_switch() {
        return assign_switch;
    }

    public String getCompany_ai_center_opened() {
        return company_ai_center_opened;
    }

    public String getCompany_audited() {
        return company_audited;
    }

    public String getCompany_auth_type() {
        return company_auth_type;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_status() {
        return company_status;
    }

    public String getCvip_valid_date() {
        return cvip_valid_date;
    }

    public String getDescription() {
        return description;
    }

    public String getEmpty_number_test_unit_price() {
        return empty_number_test_unit_price;
    }

    public String getHas_check_real_name() {
        return has_check_real_name;
    }

    public String getHas_company() {
        return has_company;
    }

    public String getHas_complete() {
        return has_complete;
    }

    public String getHas_follow_wx() {
        return has_follow_wx;
    }

    public String getHas_modify_nickname() {
        return has_modify_nickname;
    }

    public String getHas_pass() {
        return has_pass;
    }

    public String getIcon() {
        return icon;
    }

    public String getId_card() {
        return id_card;
    }

    public String getIs_cvip() {
        return is_cvip;
    }

    public String getIs_leader() {
        return is_leader;
    }

    public String getIs_svip() {
        return is_svip;
    }

    public String getIs_tvip() {
        return is_tvip;
    }

    public String getIs_vip() {
        return is_vip;
    }

    /**
     * Returns the list object itself rather than a copy, so changes made by a caller show up in
     * this bean and in anything written from it later.
     */
    public List<String> getLables() {
        return lables;
    }

    public String getMember_num_new() {
        return member_num_new;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOpen_ai_data_center() {
        return open_ai_data_center;
    }

    public String getOpen_mid() {
        return open_mid;
    }

    public String getOpen_qcc() {
        return open_qcc;
    }

    public String getPlanner_type() {
        return planner_type;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getReport_status_num() {
        return report_status_num;
    }

    public String getSchool() {
        return school;
    }

    public String getScore() {
        return score;
    }

    public String getScore_fczs() {
        return score_fczs;
    }

    public String getScore_fwys() {
        return score_fwys;
    }

    public String getScore_gflc() {
        return score_gflc;
    }

    public String getScore_yhhp() {
        return score_yhhp;
    }

    public String getScore_yz() {
        return score_yz;
    }

    public String getSea_switch() {
        return sea_switch;
    }

    public String getSection_name() {
        return section_name;
    }

    public String getServe_num() {
        return serve_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSvip_valid_date() {
        return svip_valid_date;
    }

    public String getTvip_valid_date() {
        return tvip_valid_date;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getVideo() {
        return video;
    }

    public String getVip_valid_date() {
        return vip_valid_date;
    }

    public String getWx_account() {
        return wx_account;
    }

    /**
     * Returns 0 because the bean holds only strings and a string list, with no file descriptors
     * that would need the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fifty strings in declaration order and the list last, and the flags argument is
     * not consulted. This order is the contract the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.uid);
        parcel.writeString(this.open_mid);
        parcel.writeString(this.mobile);
        parcel.writeString(this.planner_type);
        parcel.writeString(this.user_name);
        parcel.writeString(this.wx_account);
        parcel.writeString(this.name);
        parcel.writeString(this.real_name);
        parcel.writeString(this.icon);
        parcel.writeString(this.school);
        parcel.writeString(this.advantage);
        parcel.writeString(this.score);
        parcel.writeString(this.score_fczs);
        parcel.writeString(this.score_fwys);
        parcel.writeString(this.score_gflc);
        parcel.writeString(this.score_yhhp);
        parcel.writeString(this.score_yz);
        parcel.writeString(this.serve_num);
        parcel.writeString(this.section_name);
        parcel.writeString(this.description);
        parcel.writeString(this.has_pass);
        parcel.writeString(this.has_company);
        parcel.writeString(this.company_id);
        parcel.writeString(this.company_status);
        parcel.writeString(this.company_audited);
        parcel.writeString(this.company_ai_center_opened);
        parcel.writeString(this.is_leader);
        parcel.writeString(this.company_auth_type);
        parcel.writeString(this.member_num_new);
        parcel.writeString(this.video);
        parcel.writeString(this.has_complete);
        parcel.writeString(this.has_check_real_name);
        parcel.writeString(this.id_card);
        parcel.writeString(this.has_modify_nickname);
        parcel.writeString(this.has_follow_wx);
        parcel.writeString(this.empty_number_test_unit_price);
        parcel.writeString(this.is_vip);
        parcel.writeString(this.vip_valid_date);
        parcel.writeString(this.is_tvip);
        parcel.writeString(this.tvip_valid_date);
        parcel.writeString(this.is_svip);
        parcel.writeString(this.svip_valid_date);
        parcel.writeString(this.is_cvip);
        parcel.writeString(this.cvip_valid_date);
        parcel.writeString(this.report_status_num);
        parcel.writeString(this.share_url);
        parcel.writeString(this.open_qcc);
        parcel.writeString(this.open_ai_data_center);
        parcel.writeString(this.assign_switch);
        parcel.writeString(this.sea_switch);
        // writeStringList writes a length, or a marker for null, followed by each element, which
        // is the layout createStringArrayList reads.
        parcel.writeStringList(this.lables);
    }
}
