/*
 * Holds one story's detail: text and count fields kept as strings, a list of image strings, a list
 * of ParseDetailBean.CommentsBeanX comments with comments_total, and a HouseBean. It implements
 * Serializable, but Java serialization of an instance succeeds only if CommentsBeanX and HouseBean
 * are Serializable too, because both are non-transient fields.
 */
package com.brametec.planner.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class BuyStoryDetailBean implements Serializable {
    private String content;
    private String date;
    private String is_like;
    private String view_count;
    private String tale_id;
    private String contact;
    private List<String> images;
    private String like_count;
    /**
     * Comments reuse ParseDetailBean's element type, so a change to that class changes how these
     * comments map.
     */
    private List<ParseDetailBean.CommentsBeanX> comments;
    /**
     * comments_total is a separate string, not derived from comments, so nothing here keeps it in
     * step with the list size.
     */
    private String comments_total;
    private String video;
    /**
     * The field is named houses but holds one HouseBean object, unlike TaleListBean, where houses
     * is a string.
     */
    private HouseBean houses;

    public List<ParseDetailBean.CommentsBeanX> getComments() {
        return comments;
    }

    public String getComments_total() {
        return comments_total;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public HouseBean getHouses() {
        return houses;
    }

    public List<String> getImages() {
        return images;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getTale_id() {
        return tale_id;
    }

    public String getVideo() {
        return video;
    }

    public String getView_count() {
        return view_count;
    }

    public void setComments(List<ParseDetailBean.CommentsBeanX> comments) {
        this.comments = comments;
    }

    public void setComments_total(String comments_total) {
        this.comments_total = comments_total;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHouses(HouseBean houses) {
        this.houses = houses;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setTale_id(String tale_id) {
        this.tale_id = tale_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

}
