/*
 * Holds one comment entry as eleven strings, including vote and like counts, flags, a star value,
 * a head value, a name and a time. It implements Serializable, and every accessor reads or writes
 * a single field.
 */
package com.brametec.planner.ui.mine.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields changes the derived id and breaks
 * reading older serialized copies.
 */
public class CommentListBean implements Serializable {

    private String comment_id;
    /**
     * up, down and like_count are strings; arithmetic on them needs Integer.parseInt, which throws
     * on null or non-digit text.
     */
    private String up;
    private String down;
    private String like_count;
    /**
     * is_like and is_view are strings rather than booleans, so compare them with equals.
     */
    private String is_like;
    private String is_view;
    private String content;
    private String star;
    private String head;
    private String name;
    /**
     * time is kept as a string and is not parsed here.
     */
    private String time;

    public String getComment_id() {
        return comment_id;
    }

    public String getUp() {
        return up;
    }

    public String getDown() {
        return down;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getIs_like() {
        return is_like;
    }

    public String getIs_view() {
        return is_view;
    }

    public String getContent() {
        return content;
    }

    public String getStar() {
        return star;
    }

    public String getHead() {
        return head;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setIs_like(String is_like) {
        this.is_like = is_like;
    }

    public void setIs_view(String is_view) {
        this.is_view = is_view;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
