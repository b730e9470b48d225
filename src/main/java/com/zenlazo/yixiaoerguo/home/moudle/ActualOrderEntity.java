/*
 * Carries two alternative payment payloads: one string in ali, and a group of signing fields in
 * WechatBean. Nothing in this class assigns the fields, so they stay null until filled from
 * outside it.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class ActualOrderEntity {
    private String ali;
    private WechatBean wechat;

    public String getAli() {
        return ali;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    /**
     * Every field here is a String, timestamp included, so a reader gets the exact text it was
     * given with no numeric parsing. Any field left unset reads as null.
     */
    public static class WechatBean {
        private String partnerId;
        private String prePayId;
        private String nonceStr;
        private String timestamp;
        private String paySign;
        private String signType;
        private String packageStr;

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrePayId() {
            return prePayId;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPaySign() {
            return paySign;
        }

        public String getSignType() {
            return signType;
        }

        public String getPackageStr() {
            return packageStr;
        }
    }
}
