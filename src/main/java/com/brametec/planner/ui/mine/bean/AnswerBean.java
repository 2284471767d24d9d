/*
 * Models one question-and-answer record: string ids and text for the ask and the answer, a name,
 * and five nested id-plus-title pairs for business, area, catalog, houses and total price. Each
 * nested pair is its own static class with the same two-field shape but a differently named id
 * field. AnswerListBean and AskBean use this class as their list element type. No accessor
 * computes anything, and every reference stays null until it is set.
 */
package com.brametec.planner.ui.mine.bean;

public class AnswerBean {

    /**
     * The ids here and in the nested classes are kept as strings, not numbers, so compare them
     * with equals; a numeric comparison would need parsing first.
     */
    private String ask_id;
    private String ask;
    /**
     * The five nested references are independent and any of them may be null, so check the
     * reference before reading its id or title.
     */
    private BusinessBean business;
    private AreaBean area;
    private CatalogBean catalog;
    private HousesBean houses;
    private TotalPriceBean total_price;
    private String name;
    private String answer_id;
    private String answer;

    public String getAsk_id() {
        return ask_id;
    }

    public String getAsk() {
        return ask;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public AreaBean getArea() {
        return area;
    }

    public CatalogBean getCatalog() {
        return catalog;
    }

    public HousesBean getHouses() {
        return houses;
    }

    public TotalPriceBean getTotal_price() {
        return total_price;
    }

    public String getName() {
        return name;
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAsk_id(String ask_id) {
        this.ask_id = ask_id;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public void setArea(AreaBean area) {
        this.area = area;
    }

    public void setCatalog(CatalogBean catalog) {
        this.catalog = catalog;
    }

    public void setHouses(HousesBean houses) {
        this.houses = houses;
    }

    public void setTotal_price(TotalPriceBean total_price) {
        this.total_price = total_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * The five nested classes share a shape but are distinct types, so one cannot be assigned
     * where another is expected, even though each holds just an id and a title.
     */
    public static class BusinessBean {

        private String business_id;
        private String title;

        public String getBusiness_id() {
            return business_id;
        }

        public String getTitle() {
            return title;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same id-plus-title shape as BusinessBean, with the id stored in area_id.
     */
    public static class AreaBean {

        private String area_id;
        private String title;

        public String getArea_id() {
            return area_id;
        }

        public String getTitle() {
            return title;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape again, with the id stored in catalog_id.
     */
    public static class CatalogBean {

        private String catalog_id;
        private String title;

        public String getCatalog_id() {
            return catalog_id;
        }

        public String getTitle() {
            return title;
        }

        public void setCatalog_id(String catalog_id) {
            this.catalog_id = catalog_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Same shape, with the id stored in houses_id.
     */
    public static class HousesBean {

        private String houses_id;
        private String title;

        public String getHouses_id() {
            return houses_id;
        }

        public String getTitle() {
            return title;
        }

        public void setHouses_id(String houses_id) {
            this.houses_id = houses_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Its id field is named total_id, not total_price_id, unlike the outer field that holds it.
     */
    public static class TotalPriceBean {

        private String total_id;
        private String title;

        public String getTotal_id() {
            return total_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTotal_id(String total_id) {
            this.total_id = total_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
