/*
 * Carries one product's display fields, all as strings except the int type. An instance is filled
 * either by the eleven-argument constructor or by the nested Builder. There are no setters, so the
 * values stay as built. Several getter names differ from the field names, so read the getter
 * bodies rather than matching names.
 */
package com.tortavo.classcommonlib.GloadData;

public class ProductData {
    private  String productId;
    private  String productName;
    private  String productDesc;
    private  String productUrl;
    private  String imgUrl;
    private  String price;
    private  String productTeacherName;
    private  String stockCount;
    private int type;
    private String buyNum;
    private String date;

    public String getBuyNum() {
        return buyNum;
    }

    /**
     * Returns stockCount, the field set by the constructor's count argument or by
     * Builder.stockCount.
     */
    public String getCount() {
        return stockCount;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return productDesc;
    }

    /**
     * Returns productUrl, which is filled from the descUrl argument or from Builder.productUrl.
     */
    public String getDescUrl() {
        return productUrl;
    }

    /**
     * Returns productId. The Builder sets it through productId(String).
     */
    public String getId() {
        return productId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getTeacherName() {
        return productTeacherName;
    }

    public int getType() {
        return type;
    }
    /**
     * Arguments are stored in the order id, name, desc, descUrl, imgUrl, price, teacherName,
     * count, type, buyNum, date. Nothing is checked or copied.
     */
    public ProductData(String id, String name, String desc, String descUrl, String imgUrl, String price, String teacherName, String count, int type, String buyNum,String date) {
        this.productId =id;
        this.productName = name;
        this.productDesc = desc;
        this.productUrl = descUrl;
        this.imgUrl = imgUrl;
        this.price = price;
        this.productTeacherName = teacherName;
        this.stockCount = count;
        this.type = type;
        this.buyNum=buyNum;
        this.date=date;
    }
    /**
     * Each setter stores one value and returns this builder for chaining. Setters that are never
     * called leave their field null, and type 0, in the built object.
     */
    public static class Builder {
        private  String id;
        private  String name;
        private  String desc;
        private  String descUrl;
        private  String imgUrl;
        private  String price;
        private  String teacherName;
        private  String count;
        private int type;
        private String buyNum;
        private String date;

        public Builder productId(String id){
            this.id=id;
            return this;
        }

        public Builder productName(String name){
            this.name=name;
            return this;
        }

        public Builder productDesc(String desc){
            this.desc=desc;
            return this;
        }

        public Builder productUrl(String descUrl){
            this.descUrl=descUrl;
            return this;
        }

        public Builder buyNum(String buyNum){
            this.buyNum=buyNum;
            return this;
        }
        public Builder date(String date){
            this.date=date;
            return this;
        }
        public Builder imgUrl(String imgUrl){
            this.imgUrl=imgUrl;
            return this;
        }
        public Builder price(String price){
            this.price=price;
            return this;
        }
        public Builder teacherName(String teacherName){
            this.teacherName=teacherName;
            return this;
        }
        public Builder stockCount(String count){
            this.count=count;
            return this;
        }
        public Builder type(int type){
            this.type=type;
            return this;
        }
        /**
         * Passes the builder's fields in exactly the constructor's parameter order. Adding a field
         * means updating both this call and the constructor.
         */
        public ProductData build(){
            return new ProductData(id,name,desc,descUrl,imgUrl,price,teacherName,count,type,buyNum,date);
        }
    }


}
