/*
 * Wraps one share info object whose four strings are set and read independently through plain
 * accessors. All are null until set, so a caller building a share card must supply fallbacks for
 * missing text or picture.
 */
package com.dorvefen.reader.data.entity.answer;

/**
 * What to share for a task.
 */
public class AnswerShareIndexBean {

    private ShareInfoBean share_info;

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    /**
     * Share card title, text, picture URL and link.
     */
    public static class ShareInfoBean {

        private String desc;
        /**
         * Kept as text and not parsed or checked as a URL here, so a malformed value passes
         * through unchanged.
         */
        private String link;
        private String picture;
        private String title;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
