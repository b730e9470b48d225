package com.bokecc.livemodule.replay;

import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;

/**
 * What the CC replay screen knows of the replay it logged into: its template, handed to the
 * screen's listener once known (at once when it already is).
 */
public class DWReplayCoreHandler {
    private static final DWReplayCoreHandler INSTANCE = new DWReplayCoreHandler();
    private TemplateInfo templateInfo;
    private DwReplayTemplateListener dwReplayTemplateListener;

    public static DWReplayCoreHandler getInstance() {
        return INSTANCE;
    }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
        if (dwReplayTemplateListener != null) {
            dwReplayTemplateListener.gotTemplateInfo();
        }
    }

    public void setDwReplayTemplateListener(DwReplayTemplateListener listener) {
        this.dwReplayTemplateListener = listener;
        if (templateInfo != null && listener != null) {
            listener.gotTemplateInfo();
        }
    }

    public boolean hasPdfView() {
        return templateInfo != null && "1".equals(templateInfo.getPdfView());
    }

    public boolean hasChatView() {
        return templateInfo != null && "1".equals(templateInfo.getChatView());
    }
}
