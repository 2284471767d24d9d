/*
 * Holds the detail view of one parse post: its text, media, counts, the listing it refers to and a
 * two-level comment thread. Top-level comments are CommentsBeanX, and each one carries its own
 * list of CommentsBean replies with its own total. Counts and dates are kept as strings as
 * received, and the whole graph is Serializable so it can be handed between screens. Only the
 * isOpen flag is client-side state; everything else comes from the response.
 */
package com.brametec.planner.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes the nested HouseBean and both comment lists, so every element type
 * must stay Serializable.
 */
public class ParseDetailBean implements Serializable {

    private String parse_id;
    private String content;
    private String date;
    private String like_count;
    private String view_count;
    private String is_like;
    /**
     * Reuses the full listing bean; it is null when the response has no "houses" object.
     */
    private HouseBean houses;
    private String video;
    /**
     * Kept apart from the comments list, so it can differ from comments.size(), for example when
     * only the first page of comments is included.
     */
    private String comments_total;
    /**
     * Top-level comments only; replies sit in each element's own comments list.
     */
    private List<CommentsBeanX> comments;
    /**
     * May be null when there are no images; callers should check before iterating.
     */
    private List<String> images;

    public List<CommentsBeanX> getComments() {
        return comments;
    }

    public String getComments_total() {
        return comments_total;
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

    public String getParse_id() {
        return parse_id;
    }

    public String getVideo() {
        return video;
    }

    public String getView_count() {
        return view_count;
    }

    /**
     * Stores the caller's list reference, not a copy.
     */
    public void setComments(List<CommentsBeanX> comments) {
        this.comments = comments;
    }

    public void setComments_total(String comments_total) {
        this.comments_total = comments_total;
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

    public void setParse_id(String parse_id) {
        this.parse_id = parse_id;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setView_count(String view_count) {
        this.view_count = view_count;
    }

    /**
     * One top-level comment together with its replies; the class is static, so it holds no
     * reference to the enclosing ParseDetailBean.
     */
    public static class CommentsBeanX implements Serializable {

        private String id;
        private String uid;
        private String thumb;
        private String name;
        private String create_time;
        private String content;
        /**
         * Reply count as received, which can be higher than the number of replies actually present
         * in comments.
         */
        private String comments_total;
        /**
         * Replies to this comment; may be null or empty when it has none.
         */
        private List<CommentsBean> comments;
        /**
         * Client-side expand state for the reply list; it starts false each time the object is
         * built, and a JSON key "isOpen" would overwrite it.
         */
        private boolean isOpen = false;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public String getComments_total() {
            return comments_total;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Read by the UI to decide whether to show the reply list; nothing in the response is
         * changed by it.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public void setComments_total(String comments_total) {
            this.comments_total = comments_total;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Changes only this comment's expand state; other comments keep their own flags.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * A single reply; it has no nested list, so the thread is at most two levels deep.
         */
        public static class CommentsBean implements Serializable {
            private String id;
            private String uid;
            private String name;
            private String to_uid;
            private String to_name;
            private String content;
            private String create_time;

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTo_name() {
                return to_name;
            }

            public String getTo_uid() {
                return to_uid;
            }

            public String getUid() {
                return uid;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTo_name(String to_name) {
                this.to_name = to_name;
            }

            public void setTo_uid(String to_uid) {
                this.to_uid = to_uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }


}
