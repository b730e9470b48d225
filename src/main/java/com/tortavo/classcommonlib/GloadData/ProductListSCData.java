/*
 * Process-wide holder for a List<ProductSCData>, starting as an empty ArrayList. parse turns a
 * response string into product entries and replaces the stored list on every path, including a
 * null string and any parsing failure.
 */
package com.tortavo.classcommonlib.GloadData;

import com.tortavo.classcommonlib.log.KLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductListSCData {
    private static ProductListSCData instance=new ProductListSCData();

    private List<ProductSCData> productListDataList=new ArrayList<>();
    public static ProductListSCData getInstance() {
        return instance;
    }

    public void clean(){
        if(productListDataList!=null) {
            productListDataList.clear();
        }
    }

    public boolean isEmpty(){
        if(productListDataList==null || productListDataList.size()==0) {
            return true;
        }
        return false;
    }

    public List<ProductSCData> getProductListDataList() {
        return productListDataList;
    }

    /**
     * Replaces the field with the given list reference. It does not copy the list, and it leaves
     * the previous list object uncleared.
     */
    public static void addCourseList(List<ProductSCData> productListDataList){
        ProductListSCData.getInstance().productListDataList=productListDataList;
    }

    /**
     * Null json stores an empty list. Otherwise "code" must be 0, and entries come from the "list"
     * array inside the "data" object. Each entry goes through ProductSCData.parse, and null
     * results are skipped: with three entries where the second fails, two are stored. A non-zero
     * code or a missing "data" object stores an empty list.
     */
    public static void parse(String json) {
        KLog.d("ProductSCData:"+" json = "+json);
        List<ProductSCData> data=new ArrayList<>();

        if(json==null){
            addCourseList(data);
            return;
        }
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            int code = jsonObject.getInteger("code");
            if (code == 0) {
                JSONObject dataJson = jsonObject.getJSONObject("data");
                if (dataJson != null) {
                    JSONArray arr = dataJson.getJSONArray("list");
                    for (int i = 0; i < arr.size(); i++) {
                        KLog.d("ProductSCData:"+" index = "+i);
                        JSONObject object = arr.getJSONObject(i);
                        ProductSCData productSCData = ProductSCData.parse(object);
                        if (productSCData != null) {
                            data.add(productSCData);
                        }
                    }
                }

            }
            addCourseList(data);
        }catch (Exception e){
            e.printStackTrace();
            addCourseList(data);
        }

    }

}
