/*
 * Wraps a response with an int code, a message and a ContentBean that holds three strings:
 * address, sign and timestamp. All members are plain getters and setters with no checks.
 */
package com.tortavo.classcommonlib.ui.update;

public class RankingAdatarBean {


    /**
     * code : 0
     * content : {"sign":"test","timestamp":"test"}
     * message :
     */

    private int code;
    private ContentBean content;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Adds an address field beyond the sample keys; all three fields are Strings and stay null
     * until set.
     */
    public static class ContentBean {
        /**
         * sign : test
         * timestamp : test
         */

        private String address;
        private String sign;
        private String timestamp;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
