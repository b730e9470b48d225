/*
 * A mutable model for one thumbnail in the thumbnail strip. It holds the document and page ids, an
 * image url, a timestamp used for ordering and labels, a selection flag that drives the highlight
 * border, and a flag that marks pages added locally.
 */
package com.tortavo.xyandroidplayskd.thumbnail;

/**
 * 缩略图item
 */
public class ThumbNailItem {
    private String docId;
    private String pageId;
    private long ts;//时间戳的意思
    private String url;
    /**
     * ThumbNailView sets this to true only for the item that was clicked and shows the border from
     * it.
     */
    private boolean isSelected = false;
    /**
     * When true, the page's shapes are loaded with loadLocalNoteShape instead of
     * loadCloudNoteShape.
     */
    private boolean isLocal = false;

    public ThumbNailItem(String docId, String pageId, String url) {
        this.docId = docId;
        this.pageId = pageId;
        this.url = url;
    }

    /**
     * Carries ids, url, ts, selection and isLocal.
     */
    public ThumbNailItem copy() {
        // The copy is shallow: the new item shares the same String references and takes ts and
        // both flags through setters.
        ThumbNailItem thumbNailItem = new ThumbNailItem(getDocId(),getPageId(),getUrl());
        thumbNailItem.setTs(getTs());
        thumbNailItem.setSelected(isSelected);
        thumbNailItem.setLocal(isLocal);
        return thumbNailItem;
    }

    public String getDocId() {
        return docId;
    }

    public String getPageId() {
        return pageId;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public long getTs() {
        return this.ts;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
