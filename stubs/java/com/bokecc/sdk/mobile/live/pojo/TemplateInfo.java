// Stand-in for the CC live-class SDK's TemplateInfo, written from the app's calls: the SDK hands it to
// the app's listeners on a login; the replay stand-in's login hands the template that the API stand-in
// gives the replay, the others a plain one (no documents, chat or questions).
package com.bokecc.sdk.mobile.live.pojo;

public class TemplateInfo {
    private String pdfView = "0";
    private String chatView = "0";
    private String qaView = "0";

    public TemplateInfo() {
    }

    /** A template as CC's login answers it. */
    public TemplateInfo(String pdfView, String chatView) {
        this.pdfView = pdfView;
        this.chatView = chatView;
    }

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
