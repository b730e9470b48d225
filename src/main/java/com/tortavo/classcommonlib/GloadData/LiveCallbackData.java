/*
 * Mutable holder for one live-callback event: a status code, a URL, a product id, an untyped extra
 * object and a Context. There is no validation. Fields that are never set stay null, and
 * liveStatus stays 0.
 */
package com.tortavo.classcommonlib.GloadData;

import android.content.Context;

public class LiveCallbackData {


    private int liveStatus;
    private String url;
    private String productId;
    private Object exParams;
    /**
     * Keeps a strong reference to whatever Context is set, for as long as this object is
     * reachable.
     */
    private Context context;

    public Context getContext() {
        return context;
    }

    public Object getExParams() {
        return exParams;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getProductId() {
        return productId;
    }

    public String getUrl() {
        return url;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setExParams(Object exParams) {
        this.exParams = exParams;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
