/*
 * Holds one entry of a cloud-drive listing, either a folder or a file, together with a selection
 * flag that the list UI toggles. Type 0 marks a folder. getFileType maps the name's ending to an
 * icon category: 0 folder, 1 doc or unrecognised, 2 ppt/pptx, 3 pdf, 4 media. The static
 * getFileType1 maps a folder flag and a name the same way without an instance, but it tests ".mp3"
 * and "mp4" endings instead of calling ToolUtils.isMedia.
 */
package com.tortavo.classcommonlib.ui.docmanager;

import com.tortavo.classcommonlib.utils.ToolUtils;

public class FileBean {

    private String fileUrl;
    private int pageNum;
    private String id;
    private String name;
    private long size;
    private String md5;
    private String date;
    /**
     * Defaults to 1, so a bean built with the no-argument constructor counts as a file, not a
     * folder, until setType changes it.
     */
    private int type = 1;
    private String extName;
    /**
     * DocManagerView hands this to the listener for media and ordinary documents; it is a separate
     * value from id.
     */
    private String guid;

    /**
     * Example: (true, anything) gives 0, (false, "a.pptx") gives 2, and (false, "notes.txt")
     * matches nothing and falls through to 1.
     */
    public static int getFileType1(boolean isFold, String fileName){
        if(isFold){
            return 0;
        }
        if(fileName.endsWith(".doc")){
            return 1;
        }else if(fileName.endsWith(".pdf")){
            return 3;
        }else if(fileName.endsWith(".ppt") || fileName.endsWith(".pptx")){
            return 2;
        }else if(fileName.endsWith(".mp3") || fileName.endsWith("mp4")){
            return 4;
        }
        return 1;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    private String parentId;
    /**
     * Set when a row is clicked. The fragment's reSetData sets it on the bean with the clicked id
     * and clears it on every bean whose id differs.
     */
    private boolean isSelect = false;
    public FileBean(String id, String name, long size, String date, int type) {
        this.id = id;
        this.name = name;
        this.size = size;
        this.date = date;
        this.type = type;
    }

    public FileBean() {
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getExtName() {
        return extName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    /**
     * Any type other than 0 is classified by name, so name must be non-null here. The checks run
     * in order, so the .doc, .pdf and .ppt endings are tested before the media check. Example:
     * "lesson.pdf" returns 3.
     */
    public int getFileType(){
        if(type == 0){
            return 0;
        }

        if(name.endsWith(".doc")){
            return 1;
        }else if(name.endsWith(".pdf")){
            return 3;
        }else if(name.endsWith(".ppt") || name.endsWith(".pptx")){
            return 2;
        }else if(ToolUtils.isMedia(name)){
            return 4;
        }
        return 1;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
