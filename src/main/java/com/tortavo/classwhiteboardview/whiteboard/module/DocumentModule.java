/*
 * Serializable description of a document shown on the whiteboard: id, file location, type, name,
 * extension, page count, per-page size maps and page width and height. DocType drives the
 * isStatic, isAnimation and isWide checks, and several setters return this so they can be chained.
 * Custom writeObject and readObject carry sizeMap through serialization by converting its Point
 * values to int pairs, written after the default field data and rebuilt on reading.
 */
package com.tortavo.classwhiteboardview.whiteboard.module;

import android.graphics.Point;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentModule implements Serializable {

    /** 文档id*/
    private String DocID;
    /** 文件地址*/
    private String BKFile;
    /** 文件类型*/
    private String DocType;
    /** 文件名称*/
    private String DocName;
    /** 文件后缀*/
    private String docExt;
    /** 翻页页数*/
    private String PageCount;

    /**
     * PageSize is an inner class, so each value holds a reference to this DocumentModule and
     * serializing the map writes that enclosing object along with it.
     */
    private Map<String, PageSize> pageSizeMap;
    /**
     * Not written by default serialization; writeObject and readObject carry it as a map of int
     * arrays.
     */
    private Map<String, Point> sizeMap;
    /** 页面宽高 */
    private int width;
    private int height;
    private boolean isWhiteBoard=false;

    public boolean isStatic(){
        // TextUtils.equals treats null as unequal to a non-null string, so a null DocType makes
        // all three type checks false.
        if (TextUtils.equals("static",DocType))
            return true;
        return false;
    }

    public boolean isAnimation(){
        if (TextUtils.equals("animation",DocType))
            return true;
        return false;
    }

    public boolean isWide(){
        if (TextUtils.equals("wide",DocType))
            return true;
        return false;
    }


    public String getBKFile() {
        return BKFile;
    }

    public String getDocID() {
        return DocID;
    }

    public String getDocName() {
        return DocName;
    }

    public String getDocType() {
        return DocType;
    }

    public String getPageCount() {
        return PageCount;
    }


    public boolean isWhiteBoard() {
        return isWhiteBoard;
    }

    public void setWhiteBoard(boolean whiteBoard) {
        isWhiteBoard = whiteBoard;
    }

    public String getDocExt() {
        return docExt;
    }

    public void setDocExt(String docExt) {
        this.docExt = docExt;
    }

    public DocumentModule setDocID(String docID) {
        DocID = docID;
        return this;
    }

    public DocumentModule setBKFile(String BKFile) {
        this.BKFile = BKFile;
        return this;
    }

    public DocumentModule setDocType(String docType) {
        DocType = docType;
        return this;
    }

    public DocumentModule setDocName(String docName) {
        DocName = docName;
        return this;
    }

    public DocumentModule setPageCount(String pageCount) {
        PageCount = pageCount;
        return this;
    }

    public Map<String, PageSize> getPageSizeMap() {
        return pageSizeMap;
    }

    public DocumentModule setPageSizeMap(Map<String, PageSize> pageSizeMap) {
        this.pageSizeMap = pageSizeMap;
        return this;
    }

    public class PageSize implements Serializable{
        public float imageTwidth;
        public float imageTheight;

        public PageSize(float imageTwidth, float imageTheight) {
            this.imageTwidth = imageTwidth;
            this.imageTheight = imageTheight;
        }

        public float getImageTheight() {
            return imageTheight;
        }

        public float getImageTwidth() {
            return imageTwidth;
        }

        public void setImageTheight(float imageTheight) {
            this.imageTheight = imageTheight;
        }

        public void setImageTwidth(float imageTwidth) {
            this.imageTwidth = imageTwidth;
        }
    }

    public Map<String, Point> getSizeMap() {
        return sizeMap;
    }

    public void setSizeMap(Map<String, Point> sizeMap) {
        this.sizeMap = sizeMap;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The live map is kept so it can be restored. Each Point becomes [x, y], e.g. {"1": (800,
        // 600)} becomes {"1": [800, 600]}; null values stay null, and LinkedHashMap keeps the
        // source iteration order.
        Map<String, Point> points = sizeMap;
        Map<String, int[]> sizes = null;
        if (points != null) {
            sizes = new LinkedHashMap<>();
            for (Map.Entry<String, Point> e : points.entrySet()) {
                Point p = e.getValue();
                sizes.put(e.getKey(), p == null ? null : new int[]{p.x, p.y});
            }
        }
        // Nulling the field makes defaultWriteObject write null for sizeMap; the finally block
        // puts the caller's map back even if writing throws.
        sizeMap = null;
        try {
            out.defaultWriteObject();
        } finally {
            sizeMap = points;
        }
        // The converted map follows the default data, so readObject must read it immediately after
        // defaultReadObject.
        out.writeObject(sizes);
    }

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        Map<String, int[]> sizes;
        try {
            sizes = (Map<String, int[]>) in.readObject();
        } catch (OptionalDataException e) {
            return;
        }
        // A null trailing map leaves sizeMap as read; otherwise each [x, y] pair is rebuilt as a
        // Point under the same key and in the same order.
        if (sizes != null) {
            sizeMap = new LinkedHashMap<>();
            for (Map.Entry<String, int[]> e : sizes.entrySet()) {
                int[] v = e.getValue();
                sizeMap.put(e.getKey(), v == null ? null : new Point(v[0], v[1]));
            }
        }
    }
}
