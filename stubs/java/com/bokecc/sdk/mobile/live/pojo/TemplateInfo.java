// Stand-in for the CC live-class SDK's TemplateInfo, written from the app's calls: the SDK hands it to
// the app's listeners on a login; as no CC server is reached, the stand-in's logins hand a plain one
// (no documents, chat or questions).
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private String pdfView = "0";
    private String chatView = "0";
    private String qaView = "0";

    /** "1" when the room's template has documents. */
    public String getPdfView() {
        return pdfView;
    }

    /** "1" when the room's template has a chat. */
    public String getChatView() {
        return chatView;
    }

    /** "1" when the room's template has questions and answers. */
    public String getQaView() {
        return qaView;
    }
}
