/*
 * Holds a total count and a list of entries, each a list of paragraphs with type, content and
 * attribute strings. Fields are private with getters only; nothing ties total to the list's size,
 * and an unset list reads as null.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class AnsEntity {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<ParagraphsBean> paragraphs;

        public List<ParagraphsBean> getParagraphs() {
            return paragraphs;
        }

        public static class ParagraphsBean {
            private String type;
            private String content;
            private String attribute;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getAttribute() {
                return attribute;
            }
        }
    }
}
