/*
 * Turns one product JSON object into display-ready text: price, time range, enrollment count,
 * class hours, activity label, first category name and teachers. parse does all of the conversion
 * inside a single try. Any exception makes it return null, and ProductListSCData.parse skips null
 * results. The getTime and getIntValue helpers turn absent keys into null so that parse can branch
 * on presence.
 */
package com.tortavo.classcommonlib.GloadData;

import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.ui.date.DateUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ProductSCData {
    /**
     * id：id
     * sellingPrice：售价
     * name: 名称
     * startTime:报名开始时间
     * expiredTime:报名结束时间
     * endTime:直播结束时间
     * purchaseNumber:购买数量
     * classHour:课程时长(h)
     * limitNumber:购买限制数量
     */
    private String id;
    private String sellingPrice;
    private String name;
    private String activityName;
    private String classHour;
    private String personNum;
    private String time;

    private List<TeacherBean> teacherBeanList;
    private String categorieName;

    public String getActivityName() {
        return activityName;
    }

    public String getCategorieName() {
        return categorieName;
    }

    public String getClassHour() {
        return classHour;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPersonNum() {
        return personNum;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public List<TeacherBean> getTeacherBeanList() {
        return teacherBeanList;
    }

    public String getTime() {
        return time;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setCategorieName(String categorieName) {
        this.categorieName = categorieName;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setTeacherBeanList(List<TeacherBean> teacherBeanList) {
        this.teacherBeanList = teacherBeanList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * 人数格式如：已报名10人/限66
     */
    public static ProductSCData parse(JSONObject object) {
        // Stays null unless every step succeeds, so one bad field discards the whole product.
        ProductSCData productSCData=null;

        try{
            String id=object.getString("id");
            String sellingPrice=object.getString("sellingPrice");
            String name=object.getString("name");
            KLog.d("ProductSCData:"+name);

            // The three time fields come back as numeric text or null, and the date formatting
            // below branches on which ones are present.
            String startTime=getTime(object,"startTime");
            String expiredTime=getTime(object,"expiredTime");
            String endTime=getTime(object,"endTime");
            String peopleNum=getIntValue(object,"purchaseNumber");

            String classHour=object.getString("classHour");
            String limitNumber=getIntValue(object,"limitNumber");

            JSONArray tags=object.getJSONArray("activityStatuses");
            JSONArray contacts=object.getJSONArray("teachers");
            JSONArray categories=object.getJSONArray("categories");
            JSONObject assemble=object.getJSONObject("assemble");
            // A missing displayPurchase is treated as false. showFreeStyle may stay null and is
            // null-checked where it is used.
            Boolean displayPurchase=object.getBoolean("displayPurchase");
            Boolean showFreeStyle=object.getBoolean("showFreeStyle");
            if(displayPurchase==null){
                displayPurchase=false;
            }

            String categorieName=null;
            // Only the first category's name is kept. Empty or absent categories leave
            // categorieName null.
            if(categories!=null&&categories.size()>0){
                JSONObject categorie=categories.getJSONObject(0);
                if(categorie!=null){
                    categorieName=categorie.getString("name");
                }
            }
            String time=null;
            // With both times present, the result is the start date as yyyy.MM.dd, a dash, the
            // expiry date as MM.dd and two trailing spaces. With only the start time it is "".
            // With only the expiry time it is one yyyy.MM.dd date. With neither it stays null.
            if(startTime!=null&&expiredTime!=null){
                time=DateUtil.formatDate(Long.parseLong(startTime),"yyyy.MM.dd")+"-"+DateUtil.formatDate(Long.parseLong(expiredTime),"MM.dd")+"  ";

            }else if(startTime!=null&&expiredTime==null){
                time="";
            }else if(expiredTime!=null){
                time=DateUtil.formatDate(Long.parseLong(expiredTime),"yyyy.MM.dd");
            }

            boolean isActivity=false;
            String activityName=null;
            // The checks run in a fixed order: JOINT wins over ASSEMBLE, which wins over
            // PROMOTION. Only ASSEMBLE sets isActivity.
            if(tags!=null){
                if(tags.contains("JOINT")){
                    isActivity=false;
                    activityName="联报";
                }else if(tags.contains("ASSEMBLE")){
                    isActivity=true;
                    activityName="拼团";
                }else if(tags.contains("PROMOTION")){
                    isActivity=false;
                    activityName="促销";
                }
            }


            // The group price replaces sellingPrice before the zero check, so a zero group price
            // can also receive the free label.
            if(isActivity&&assemble!=null){
                String assemblePrice=assemble.getString("price");
                if(assemblePrice!=null){
                    sellingPrice=assemblePrice;
                }
            }


            // A null price counts as 0. A non-numeric price makes Double.parseDouble throw, and
            // parse returns null. "0.00" parses to 0, and with showFreeStyle true the price text
            // becomes the fixed free label. Otherwise the original text, or null, is kept.
            double sellingPriceNum=0;
            if(sellingPrice!=null){
                sellingPriceNum=Double.parseDouble(sellingPrice);
            }
            if(sellingPriceNum==0){
                if(showFreeStyle!=null&&showFreeStyle) {
                    sellingPrice = "免费";
                }
            }

            // With displayPurchase false the text stays empty. With only limitNumber present, the
            // result is just the limit part, without the slash.
            String personNum="";
            if(displayPurchase){
                if(peopleNum!=null){
                    personNum+="已报名"+peopleNum+"人";
                }
                if(limitNumber!=null){
                    if(!personNum.isEmpty())
                        personNum+="/";
                    personNum+="限"+limitNumber;
                }
            }


            // A null element in "teachers" makes TeacherBean.parse throw, which discards the whole
            // product.
            List<TeacherBean> list=new ArrayList<>();
            if(contacts!=null) {
                for (int j = 0; j < contacts.size(); j++) {
                    JSONObject teacherObj = contacts.getJSONObject(j);
                    TeacherBean teacherBean=TeacherBean.parse(teacherObj);
                    list.add(teacherBean);
                }
            }


            productSCData=new ProductSCData();
            productSCData.setId(id);
            productSCData.setActivityName(activityName);
            // A missing classHour becomes "". Otherwise the class-hour suffix is appended to the
            // raw value.
            productSCData.setClassHour(classHour!=null?classHour+"课时":"");
            productSCData.setName(name);
            productSCData.setPersonNum(personNum);
            productSCData.setSellingPrice(sellingPrice);
            productSCData.setTeacherBeanList(list);
            productSCData.setTime(time);
            productSCData.setCategorieName(categorieName);


        }catch (Exception e){
            e.printStackTrace();
            KLog.d("ProductSCData:"+e.toString());

        }
        return productSCData;
    }

    /**
     * Returns null when getString gives null for the key. Otherwise returns getLong's value as decimal long
     * text, which is later passed to Long.parseLong.
     */
    private static String getTime(JSONObject object, String key) {

        if(object.getString(key)==null){
            return null;
        }else{
            // A value that getLong cannot convert throws here, and parse's catch then returns null
            // for the whole product.
            return object.getLong(key).longValue()+"";
        }
    }

    /**
     * Returns null when getString gives null for the key. Otherwise returns getInteger's value as decimal text.
     */
    private static String getIntValue(JSONObject object, String key) {

        if(object.getString(key)==null){
            return null;
        }else{
            // As with getTime, a conversion failure in getInteger propagates up to parse's catch.
            return object.getInteger(key)+"";
        }
    }
}
