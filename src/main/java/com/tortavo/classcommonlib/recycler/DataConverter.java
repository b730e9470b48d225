/*
 * Base for converters that turn a stored JSON string into list entities; subclasses read it with
 * getJsonData and may collect results in ENTITES.
 */
package com.tortavo.classcommonlib.recycler;

import java.util.ArrayList;

public abstract class DataConverter {

    protected final ArrayList<MultipleItemEntity> ENTITES = new ArrayList<>();

    //填充简单的json
    private String mjsonData = null;

    //储存获取的原生的数据
    protected String getJsonData(){
        return mjsonData;
    }

    public DataConverter setJsonData(String json){
        this.mjsonData=json;
        return this;
    }


    public abstract ArrayList<MultipleItemEntity> convert();
}
