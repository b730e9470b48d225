/*
 * Holds a name together with a list of FileDetailsEntity.ListBean items.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class MessageFileDetailsEntity {


    private String name;
    private List<FileDetailsEntity.ListBean> documents;

    /**
     * getList and setList read and write the documents field, so the property name differs from
     * the field name.
     */
    public List<FileDetailsEntity.ListBean> getList() {
        return documents;
    }

    public String getName() {
        return name;
    }

    public void setList(List<FileDetailsEntity.ListBean> documents) {
        this.documents = documents;
    }

    public void setName(String name) {
        this.name = name;
    }
}
