/*
 * Collects the many option lists a follow-up or client form can choose from, such as follow types,
 * levels, modes and sources, plus groups of client, house and sale attributes. Every list uses the
 * same element type, LevelListBean, a code and title pair with an optional description and a
 * selection flag, so code that handles one list can handle any of them. The bean itself only
 * stores and returns the lists, while selection state lives on each option object.
 */
package com.brametec.planner.ui.client.bean;

import java.util.List;

public class FollowOptionBean {


    /**
     * types_list : [{"code":"1","title":"置业顾问电话"},{"code":"2","title":"带看"},{"code":"3","title":"客户上门"},{"code":"4","title":"活动"},{"code":"5","title":"短信邀约"},{"code":"6","title":"其他"}]
     * level_list : [{"code":"A（级别说明）","title":"A"},{"code":"B（级别说明）","title":"B"},{"code":"C（级别说明）","title":"C"}]
     * mode_list : [{"code":"1","title":"微信"},{"code":"2","title":"短信"},{"code":"3","title":"电话"},{"code":"4","title":"现场"},{"code":"5","title":"其他"}]
     */

    private List<LevelListBean> types_list;
    /**
     * Like every list here it holds LevelListBean elements and stays null until it is set.
     */
    private List<LevelListBean> level_list;
    private List<LevelListBean> acreage_list;
    private List<LevelListBean> mode_list;
    private List<LevelListBean> source_list;

    /**
     * The first of three groups of option lists separated by blank lines; each group is handled
     * the same way as the lists above.
     */
    private List<LevelListBean> family_income_list;
    private List<LevelListBean> family_member_list;
    private List<LevelListBean> job_position_list;
    private List<LevelListBean> marital_status_list;
    private List<LevelListBean> age_group_list;
    private List<LevelListBean> education_list;
    private List<LevelListBean> mold_list;

    private List<LevelListBean> house_type_list;
    private List<LevelListBean> focus_list;
    private List<LevelListBean> total_price_list;
    private List<LevelListBean> trade_times_list;
    private List<LevelListBean> use_list;
    private List<LevelListBean> feature_list;
    private List<LevelListBean> resistance_list;

    /**
     * The third group; some of its lists, and a few others, have getters but no setters in this
     * class.
     */
    private List<LevelListBean> hire_types_list;
    private List<LevelListBean> house_types_list;
    private List<LevelListBean> sale_status_list;
    private List<LevelListBean> floor_list;
    private List<LevelListBean> pay_types_list;
    private List<LevelListBean> payment_list;

    /**
     * Getters return the stored list itself, not a copy, so a selection changed on an option
     * through one caller is seen by every later reader of this bean.
     */
    public List<LevelListBean> getAcreage_list() {
        return acreage_list;
    }

    public List<LevelListBean> getAge_group_list() {
        return age_group_list;
    }

    public List<LevelListBean> getEducation_list() {
        return education_list;
    }

    public List<LevelListBean> getFamily_income_list() {
        return family_income_list;
    }

    public List<LevelListBean> getFamily_member_list() {
        return family_member_list;
    }

    public List<LevelListBean> getFeature_list() {
        return feature_list;
    }

    public List<LevelListBean> getFloor_list() {
        return floor_list;
    }

    public List<LevelListBean> getFocus_list() {
        return focus_list;
    }

    public List<LevelListBean> getHire_types_list() {
        return hire_types_list;
    }

    public List<LevelListBean> getHouse_type_list() {
        return house_type_list;
    }

    public List<LevelListBean> getHouse_types_list() {
        return house_types_list;
    }

    public List<LevelListBean> getJob_position_list() {
        return job_position_list;
    }

    public List<LevelListBean> getLevel_list() {
        return level_list;
    }

    public List<LevelListBean> getMarital_status_list() {
        return marital_status_list;
    }

    public List<LevelListBean> getMode_list() {
        return mode_list;
    }

    public List<LevelListBean> getMold_list() {
        return mold_list;
    }

    public List<LevelListBean> getPay_types_list() {
        return pay_types_list;
    }

    public List<LevelListBean> getPayment_list() {
        return payment_list;
    }

    public List<LevelListBean> getResistance_list() {
        return resistance_list;
    }

    public List<LevelListBean> getSale_status_list() {
        return sale_status_list;
    }

    public List<LevelListBean> getSource_list() {
        return source_list;
    }

    public List<LevelListBean> getTotal_price_list() {
        return total_price_list;
    }

    public List<LevelListBean> getTrade_times_list() {
        return trade_times_list;
    }

    public List<LevelListBean> getTypes_list() {
        return types_list;
    }

    public List<LevelListBean> getUse_list() {
        return use_list;
    }

    public void setAcreage_list(List<LevelListBean> acreage_list) {
        this.acreage_list = acreage_list;
    }

    public void setAge_group_list(List<LevelListBean> age_group_list) {
        this.age_group_list = age_group_list;
    }

    public void setFamily_income_list(List<LevelListBean> family_income_list) {
        this.family_income_list = family_income_list;
    }

    public void setFamily_member_list(List<LevelListBean> family_member_list) {
        this.family_member_list = family_member_list;
    }

    public void setFocus_list(List<LevelListBean> focus_list) {
        this.focus_list = focus_list;
    }

    public void setHouse_type_list(List<LevelListBean> house_type_list) {
        this.house_type_list = house_type_list;
    }

    public void setJob_position_list(List<LevelListBean> job_position_list) {
        this.job_position_list = job_position_list;
    }

    public void setLevel_list(List<LevelListBean> level_list) {
        this.level_list = level_list;
    }

    public void setMarital_status_list(List<LevelListBean> marital_status_list) {
        this.marital_status_list = marital_status_list;
    }

    public void setMode_list(List<LevelListBean> mode_list) {
        this.mode_list = mode_list;
    }

    public void setMold_list(List<LevelListBean> mold_list) {
        this.mold_list = mold_list;
    }

    public void setResistance_list(List<LevelListBean> resistance_list) {
        this.resistance_list = resistance_list;
    }

    public void setSource_list(List<LevelListBean> source_list) {
        this.source_list = source_list;
    }

    public void setTotal_price_list(List<LevelListBean> total_price_list) {
        this.total_price_list = total_price_list;
    }

    public void setUse_list(List<LevelListBean> use_list) {
        this.use_list = use_list;
    }

    /**
     * One selectable option. In the sample above the code holds more text than the title, so code
     * and title cannot be used in place of each other.
     */
    public static class LevelListBean {
        /**
         * code : A（级别说明）
         * title : A
         */
        private String code;
        private String title;
        /**
         * Readable through getDescribe(), but no constructor or setter here assigns it, so it
         * stays null unless something outside this class fills it.
         */
        private String describe;
        /**
         * Selection is stored on each option, so marking one option as chosen does not clear any
         * other; code that needs a single choice must clear the rest itself.
         */
        private boolean isSelected;

        /**
         * Builds an option that starts unselected with a null describe. For example, new
         * LevelListBean("1", "x") gives code "1", title "x" and isSelected false.
         */
        public LevelListBean(String code, String title) {
            this.isSelected = false;
            this.code = code;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public String getDescribe() {
            return describe;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Changes only this option's flag; other options in the same list keep their own state.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
