/*
 * Holds one page of a document: the image location, its true width and height, the owning document
 * id and the strokes drawn on it. Setters return this, so an item can be built in one chained
 * expression.
 */
package com.tortavo.classwhiteboardview.whiteboard.scrollimagemodule;

import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageItemModule {
    private String imageUrl;
    private float imageTW;
    private float imageTH;
    private String docId;
    /**
     * Starts empty and is returned directly by getItemPaintList, so callers add to or change this
     * same list.
     */
    private List<BaseLineInfo> itemPaintList = new ArrayList<>();

    public ImageItemModule addItemPaints(BaseLineInfo baseLineInfo){

        itemPaintList.add(baseLineInfo);
        return this;
    }

    public String getDocId() {
        return docId;
    }

    public float getImageTH() {
        return imageTH;
    }

    public float getImageTW() {
        return imageTW;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<BaseLineInfo> getItemPaintList() {
        return itemPaintList;
    }

    public ImageItemModule setDocId(String docId) {
        this.docId = docId;

        return this;
    }

    public ImageItemModule setImageTH(float imageTH) {
        this.imageTH = imageTH;

        return this;
    }

    public ImageItemModule setImageTW(float imageTW) {
        this.imageTW = imageTW;

        return this;
    }

    public ImageItemModule setImageUrl(String imageurl) {
        this.imageUrl = imageurl;
        return this;
    }
}
