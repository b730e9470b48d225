/*
 * Process-wide holder for a List<ProductData>. addCourseList stores the caller's list reference
 * itself, so the caller's later changes show here, and clean clears that same list. The field
 * starts null. isEmpty treats null and an empty list alike, but getProductListDataList can return
 * null before the first addCourseList.
 */
package com.tortavo.classcommonlib.GloadData;

import java.util.List;

public class ProductListData {
    private static ProductListData instance=new ProductListData();

    private List<ProductData> productListDataList;
    public static ProductListData getInstance() {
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

    public List<ProductData> getProductListDataList() {
        return productListDataList;
    }

    public static void addCourseList(List<ProductData> productListDataList){
        ProductListData.getInstance().productListDataList=productListDataList;
    }
}
