/*
 * Nests the messages two levels deep, lists and then rows, matching the response shape, and each
 * row holds only an id, a title and content. Because rows are stored locally as JSON of the row
 * class, adding or renaming a field changes what is written to that store and read back from it.
 */
package com.dorvefen.reader.data.entity.main;

import java.util.List;

/**
 * The user's notification messages (public/message/index).
 */
public class MessageBean {
    private ListsBean lists;

    public ListsBean getLists() {
        return lists;
    }

    public void setLists(ListsBean lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One message. NotiMessageActivity caches it in the local database as JSON of this class.
         */
        public static class RowsBean {
            /**
             * Kept as text; nothing here checks that it is unique.
             */
            private String id;
            private String title;
            private String content;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
