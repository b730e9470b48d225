package com.bokecc.livemodule.live;

import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

/**
 * What the CC live screen knows of the room it logged into: which parts its template has
 * (documents, chat, questions), and who hears the barrage switch.
 */
public class DWLiveCoreHandler {
    private static final DWLiveCoreHandler INSTANCE = new DWLiveCoreHandler();
    private TemplateInfo templateInfo;
    private DWLiveBarrageListener dwLiveBarrageListener;

    public static DWLiveCoreHandler getInstance() {
        return INSTANCE;
    }

    /** The template of the room the viewer just logged into. */
    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public boolean hasPdfView() {
        return templateInfo != null && "1".equals(templateInfo.getPdfView());
    }

    public boolean hasChatView() {
        return templateInfo != null && "1".equals(templateInfo.getChatView());
    }

    public boolean hasQaView() {
        return templateInfo != null && "1".equals(templateInfo.getQaView());
    }

    public void setDwLiveBarrageListener(DWLiveBarrageListener listener) {
        this.dwLiveBarrageListener = listener;
    }
}
