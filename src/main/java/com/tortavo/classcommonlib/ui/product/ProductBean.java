/*
 * Holds one product's fields as strings and builds lists of them from a JSON array whose objects
 * use lowercase keys such as "productname". formatListByJson is the only parser here and feeds
 * each element's seven values into the constructor in its fixed order. upStatus is never filled by
 * the constructor or the parser, so it stays null until setUpStatus is called.
 */
package com.tortavo.classcommonlib.ui.product;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductBean {

    private String productId;
    private String productName;
    private String productDesc;
    private String productImgUrl;
    private String productPrice;
    private String productCount;
    private String productDetailUrl;

    /**
     * Left null by the constructor and by formatListByJson; only setUpStatus assigns it.
     */
    private String upStatus;

    /**
     * The order is id, name, desc, imgUrl, price, count, detailUrl; since every parameter is a
     * String, swapping two arguments compiles and silently puts values in the wrong fields, as
     * formatListByJson relies on this exact order.
     */
    public ProductBean( String id, String name,String desc,String imgUrl,String price
            ,String count,String detailUrl){
        this.productId = id;
        this.productName = name;
        this.productDesc = desc;
        this.productImgUrl = imgUrl;
        this.productPrice = price;
        this.productCount =count;
        this.productDetailUrl = detailUrl;
    }




    /**
     * Returns a new list, empty for the input "[]", or null when anything thrown while parsing or
     * reading elements is caught, so callers must check for null.
     */
    public static List<ProductBean> formatListByJson(String json){
        List<ProductBean> list = new ArrayList<>();
        try {
            JSONArray data = JSON.parseArray(json);
            for(int i=0;i<data.size();i++){
                // Every element must be a JSON object; a missing key such as "productimgurl" gives
                // a null field for that bean instead of an error.
                JSONObject jo = data.getJSONObject(i);
                String name = jo.getString("productname");
                String productId = jo.getString("productid");
                String c = jo.getString("productcount");
                String productPrice = jo.getString("productprice");
                String url = jo.getString("productdetailurl");
                String desc = jo.getString("productdesc");
                String img = jo.getString("productimgurl");
                ProductBean productBean = new ProductBean(productId,name,desc,img,productPrice,c,url);
                list.add(productBean);
            }

            return list;
        }catch (Exception e){
            e.printStackTrace();
            // A failure on any element discards the beans already built, so a caller never gets a
            // partial list.
            return null;
        }
    }


    public String getProductCount() {
        return productCount;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductDetailUrl() {
        return productDetailUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getUpStatus() {
        return upStatus;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductDetailUrl(String productDetailUrl) {
        this.productDetailUrl = productDetailUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setUpStatus(String upStatus) {
        this.upStatus = upStatus;
    }
}
