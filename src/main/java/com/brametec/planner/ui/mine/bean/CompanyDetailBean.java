/*
 * Holds sixteen strings describing a company record: names, bank account, credit code, address,
 * legal person details with front and back card values, and auth type, audit status, audit error
 * and creation time. Every accessor reads or writes one field with no checks. Unlike some beans in
 * this package, it implements neither Serializable nor Parcelable, so it cannot go through Java
 * serialization or a Parcel as it stands.
 */
package com.brametec.planner.ui.mine.bean;

public class CompanyDetailBean {

    private String company_name;
    /**
     * bank_card and credit_code are strings, which keeps leading zeros and letters that a numeric
     * type would lose.
     */
    private String bank_card;
    private String open_bank;
    private String credit_code;
    private String short_name;
    private String address;
    private String account_name;
    private String business_license;
    private String legal_person;
    /**
     * legal_id_card_num and the two card values have no format check in their setters.
     */
    private String legal_id_card_num;
    private String legal_id_card_front;
    private String legal_id_card_back;
    /**
     * auth_type and audit_status are strings, so compare them with equals rather than parsing
     * them.
     */
    private String auth_type;
    private String audit_status;
    /**
     * audit_error is a separate field; nothing here ties it to a particular audit_status value.
     */
    private String audit_error;
    /**
     * created_at is a raw string; parsing it into a date is left to callers.
     */
    private String created_at;

    public String getCompany_name() {
        return company_name;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getOpen_bank() {
        return open_bank;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getAddress() {
        return address;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public String getLegal_id_card_num() {
        return legal_id_card_num;
    }

    public String getLegal_id_card_front() {
        return legal_id_card_front;
    }

    public String getLegal_id_card_back() {
        return legal_id_card_back;
    }

    public String getAuth_type() {
        return auth_type;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public String getAudit_error() {
        return audit_error;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public void setOpen_bank(String open_bank) {
        this.open_bank = open_bank;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public void setLegal_id_card_num(String legal_id_card_num) {
        this.legal_id_card_num = legal_id_card_num;
    }

    public void setLegal_id_card_front(String legal_id_card_front) {
        this.legal_id_card_front = legal_id_card_front;
    }

    public void setLegal_id_card_back(String legal_id_card_back) {
        this.legal_id_card_back = legal_id_card_back;
    }

    public void setAuth_type(String auth_type) {
        this.auth_type = auth_type;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public void setAudit_error(String audit_error) {
        this.audit_error = audit_error;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
