/*
 * Pairs a document id with a page id; CloudNote passes one to its note manager for each page it
 * modifies.
 */
package com.tortavo.classboardsdk.cloudnote;

public class DocPageBean{
    private String pageId;
    private String docId;

    public DocPageBean(String docId,String pageId){
        this.docId = docId;
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    public String getDocId() {
        return docId;
    }

    /**
     * Joined with no separator, so ("a","bc") and ("ab","c") give the same key.
     */
    public String getKey(){
        return docId+pageId;
    }

    public boolean isValidData(){
        return docId!=null && pageId!=null;
    }

    public boolean equal(DocPageBean docPageBean){
        if(docPageBean==null){
            return false;
        }
        return docPageBean.getDocId().equals(docId) && docPageBean.getPageId().equals(pageId);
    }
}
