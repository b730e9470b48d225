/*
 * Holds one course's detail data as Gson reads it from JSON, with nested static bean classes for
 * the promotion, group-buy, pay-state, teacher, category, image and coupon sub-objects. Gson fills
 * the private fields by name, or by the key given in @SerializedName. An absent key leaves a
 * primitive at 0 or false and an object or list at null. The *Var methods meet BaseCourseEntity
 * and related interfaces by returning the same fields as the plain getters. Two ObservableField
 * members hold the order status and button type, so data-binding observers react when set is
 * called on them. Every class declared here implements Serializable, so instances can go through
 * Java serialization.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.google.gson.annotations.SerializedName;
import com.zenlazo.yixiaoerguo.mine.moudle.MyCouponsEntity;
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseCategoriesEntity;
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseEntity;
import com.zenlazo.yixiaoerguo.new_beans.BaseCourseTeacherEntity;
import com.zenlazo.yixiaoerguo.new_enum.CourseBtnShowType;
import com.zenlazo.yixiaoerguo.new_enum.CourseOrderStatus;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.data.ItemReceiveDiscountFo;
import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewCourseDetailEntity implements Serializable, BaseCourseEntity {

    /**
     * id : ff8080817b442090017b4595d1950070
     * originPrice : 0.0
     * sellingPrice : 566.0
     * globalPromotion : {"description":"活动描述文字","id":"活动Id","label":"活动标签","reserved":false,"hasReservation":true,"reservationLabel":"预约活动（本系列的全局活动）","reservationDescription":"预约活动描述字段（本系列的全局活动）"}
     * name : 你是谁
     * startTime : 1572606240000
     * endTime : 1572606240000
     * expiredTime : 1572606240000
     * limitNumber : 0
     * purchaseNumber : 0
     * classHour : 0.0
     * summary : 总结点
     * servicePack
     * hasServicePack
     * hasGiftPack
     * payInfo : {"sellState":0,"sellStateName":"售罄","startSellingTime":1572606240000,"startSellingLeftSeconds":2320335}
     * hasTrySections : true
     * hasCertificate : true
     * showFreeStyle : true
     * displayPurchase true显示立即购买
     * assemble : {"id":"本系列的全局拼团活动 拼团活动标识","price":12.99,"showIncomplete":false,"payInfo":{"sellState":0,"sellStateName":"售罄","assembleEventId":"活动id"}}
     * promotion : {"description":"活动描述文字","id":"活动Id","label":"活动标签","reserved":false,"hasReservation":true,"reservationLabel":"预约活动（本系列的全局活动）","reservationDescription":"预约活动描述字段（本系列的全局活动）"}
     * hasActivation
     * hasPremiumServer
     * activityStatuses : ["暂停销售"]
     * detailImages : [{"url":"系列课详情图","hyperLink":"跳转地址"}]
     * teachers
     * jointGroupRule
     * freedomJoints
     * expansionGold
     * categories
     * recommendVideoUrl
     * relatedCoursesBeans
     * bookId
     * courseOrderStatus
     * courseBtnShowType
     * h5DetailUrl
     */

    private String id;
    /**
     * Prices are plain doubles, so arithmetic on them carries binary rounding: 0.1 + 0.2 yields
     * 0.30000000000000004. Round or format before comparing or showing a computed amount.
     */
    private double originPrice;
    /**
     * Both prices default to 0.0 when the key is absent, which reads the same as a free course;
     * nothing here checks that sellingPrice is at most originPrice.
     */
    private double sellingPrice;
    private double cash;

    /**
     * Typed as PricePreviewEntity's GlobalPromotionBean rather than this file's PromotionBean, so
     * its fields are defined by that class. platformSubsidy uses the same type.
     */
    private PricePreviewEntity.GlobalPromotionBean globalPromotion;
    private String name;
    /**
     * ImageBean has no toString of its own, so the toString below prints this field in the default
     * class-and-hash form rather than showing the url.
     */
    private ImageBean image;
    //originPrice的学习金
    private double deduction;
    /**
     * Neither deduction nor deductions is included in toString, so log output of this object does
     * not show them.
     */
    private List<PricePreviewEntity.DeductionsBean> deductions;

    /**
     * The time fields are raw longs copied from the payload with no conversion here. An absent key
     * and an explicit 0 both read as 0 and cannot be told apart.
     */
    private long startTime;
    private long endTime;
    private long expiredTime;
    /**
     * Both counts default to 0 when absent; no relation between limitNumber and purchaseNumber is
     * enforced in this class.
     */
    private int limitNumber;
    private int purchaseNumber;
    /**
     * classHour is a double, so fractional hours such as 1.5 are kept as sent.
     */
    private double classHour;
    private String summary;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON token: a map for an object,
     * a list for an array, or a String, Double or Boolean for a scalar. Callers must check the
     * type before casting.
     */
    private Object servicePack;
    /**
     * A separate flag from servicePack and servicePackets; nothing here keeps it consistent with
     * whether those are null or empty.
     */
    private boolean hasServicePack;
    //主推礼包
    private boolean hasGiftPack;
    /**
     * This is the outer PayInfoBean with the start-selling fields; AssembleBean.payInfo is a
     * different class that shares the simple name.
     */
    private PayInfoBean payInfo;
    private boolean hasTrySections;
    private boolean hasCertificate;
    private boolean showFreeStyle;
    //显示立即购买
    private boolean displayPurchase;
    /**
     * assemble uses this file's AssembleBean and promotion uses this file's PromotionBean.
     * globalPromotion and platformSubsidy use PricePreviewEntity's type, so code reading
     * promotions handles two shapes.
     */
    private AssembleBean assemble;
    private PromotionBean promotion;
    private boolean hasActivation;
    private boolean hasPremiumServer;
    /**
     * List fields stay null, not empty, when their key is absent, so null-check them before
     * iterating. The getters return the stored list itself, so changes made through a returned
     * list show in this object.
     */
    private List<String> activityStatuses;
    /**
     * Each entry pairs an image url with a hyperLink, both strings kept exactly as sent with no
     * checking here.
     */
    private List<DetailImagesBean> detailImages;
    private List<TeachersBean> teachers;
    /**
     * The rule object embeds a whole NewCourseDetailEntity in its joint field, so one payload can
     * nest a second course detail. Java serialization writes that nested course as well.
     */
    private JointGroupRuleBean jointGroupRule;
    private List<FreedomJointsBean> freedomJoints;
    /**
     * ExpansionGold is the only bean declared in this file with its own toString, so its fields
     * are the only nested ones spelled out in this class's toString output.
     */
    private ExpansionGold expansionGold;
    /**
     * Entries are Categorie beans, which also serve getCategoriesVar through
     * BaseCourseCategoriesEntity.
     */
    private List<Categorie> categories;
    private String recommendVideoUrl;
    /**
     * Maps the JSON key relatedCourses onto this field, whose Java name differs. Renaming the
     * field keeps the mapping as long as the annotation stays.
     */
    @SerializedName("relatedCourses")
    private List<RelatedCoursesBean> relatedCoursesBeans;
    private String bookId;
    /**
     * Starts as a holder of CourseOrderStatus.NULL, so readers get a non-null holder before any
     * status is known. The initializer runs in the implicit no-arg constructor, which Gson calls
     * when it builds this class.
     */
    private ObservableField<CourseOrderStatus> courseOrderStatus = new ObservableField<>(CourseOrderStatus.NULL);
    /**
     * Starts at CourseBtnShowType.COMMON. Change the shown value with
     * getCourseBtnShowType().set(...) so existing observers are notified. The setters swap the
     * holder itself, and observers registered on the old holder do not see later changes.
     */
    private ObservableField<CourseBtnShowType> courseBtnShowType = new ObservableField<>(CourseBtnShowType.COMMON);
    private String h5DetailUrl;
    /**
     * Not included in toString; null until parsed or set.
     */
    private List<ServicePacket> servicePackets;
    /**
     * Shares the coupon bean type with ActivityCouponInfo.coupon, so a coupon from either place
     * can be handled by the same code.
     */
    private List<MyCouponsEntity.ListBean.CouponBean> relateCoupons;
    /**
     * Defaults to true, not false, so a payload without this key reads as already received. That
     * default exists only because the initializer runs in the no-arg constructor.
     */
    private boolean receivedCoupon = true;
    private List<ItemReceiveDiscountFo> itemReceiveDiscountFos;
    private PricePreviewEntity.GlobalPromotionBean platformSubsidy;
    private ActivityCouponInfo activityCouponInfo;
    private List<String> tags;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * These display and pay flags are plain booleans that read false when the payload omits them.
     * None of them appears in toString.
     */
    private boolean showServicePackVo;

    public boolean isShowServicePackVo() {
        return showServicePackVo;
    }

    public void setShowServicePackVo(boolean showServicePackVo) {
        this.showServicePackVo = showServicePackVo;
    }

    private boolean payWithServicePack;

    public boolean isPayWithServicePack() {
        return payWithServicePack;
    }

    public void setPayWithServicePack(boolean payWithServicePack) {
        this.payWithServicePack = payWithServicePack;
    }

    private boolean showCoursePriceVo;

    public boolean isShowCoursePriceVo() {
        return showCoursePriceVo;
    }

    public void setShowCoursePriceVo(boolean showCoursePriceVo) {
        this.showCoursePriceVo = showCoursePriceVo;
    }

    private boolean showServicePackInDetail;

    public boolean isShowServicePackInDetail() {
        return showServicePackInDetail;
    }

    public void setShowServicePackInDetail(boolean showServicePackInDetail) {
        this.showServicePackInDetail = showServicePackInDetail;
    }

    private int chapterShowType;

    public int getChapterShowType() {
        return chapterShowType;
    }

    public void setChapterShowType(int chapterShowType) {
        this.chapterShowType = chapterShowType;
    }

    /**
     * Defaults to 0 when absent; the setter stores any int without a bounds check.
     */
    private int sectionAuditionLimitCount;

    public int getSectionAuditionLimitCount() {
        return sectionAuditionLimitCount;
    }

    public void setSectionAuditionLimitCount(int sectionAuditionLimitCount) {
        this.sectionAuditionLimitCount = sectionAuditionLimitCount;
    }

    @Override
    @Nullable
    public String getIdVar() {
        return id;
    }

    @Override
    @Nullable
    public String getNameVar() {
        return name;
    }

    /**
     * Returns the stored teachers list itself, the same reference getTeachers gives, or null when
     * absent.
     */
    @Nullable
    @Override
    public List<TeachersBean> getTeachersVar() {
        return teachers;
    }

    public List<ItemReceiveDiscountFo> getItemReceiveDiscountFos() {
        return itemReceiveDiscountFos;
    }

    public PricePreviewEntity.GlobalPromotionBean getPlatformSubsidy() {
        return platformSubsidy;
    }

    public void setPlatformSubsidy(PricePreviewEntity.GlobalPromotionBean platformSubsidy) {
        this.platformSubsidy = platformSubsidy;
    }

    @Nullable
    @Override
    public List<String> getActivityStatusesVar() {
        return activityStatuses;
    }

    @Nullable
    @Override
    public List<Categorie> getCategoriesVar() {
        return categories;
    }

    /**
     * Same value as isShowFreeStyle; as a primitive it reads false, never null, when absent.
     */
    @Override
    public boolean isShowFreeStyleVar() {
        return showFreeStyle;
    }

    public String getH5DetailUrl() {
        return h5DetailUrl;
    }

    public void setH5DetailUrl(String h5DetailUrl) {
        this.h5DetailUrl = h5DetailUrl;
    }

    /**
     * Shares the id field with getIdVar, so setId changes what both return.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getDeduction() {
        return deduction;
    }

    public void setDeduction(double deduction) {
        this.deduction = deduction;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public int getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(int limitNumber) {
        this.limitNumber = limitNumber;
    }

    public int getPurchaseNumber() {
        return purchaseNumber;
    }

    public void setPurchaseNumber(int purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public double getClassHour() {
        return classHour;
    }

    public void setClassHour(double classHour) {
        this.classHour = classHour;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public Object getServicePack() {
        return servicePack;
    }

    public void setServicePack(Object servicePack) {
        this.servicePack = servicePack;
    }

    public boolean isHasServicePack() {
        return hasServicePack;
    }

    public void setHasServicePack(boolean hasServicePack) {
        this.hasServicePack = hasServicePack;
    }

    public boolean isHasGiftPack() {
        return hasGiftPack;
    }

    public void setHasGiftPack(boolean hasGiftPack) {
        this.hasGiftPack = hasGiftPack;
    }

    public PayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public boolean isHasTrySections() {
        return hasTrySections;
    }

    public void setHasTrySections(boolean hasTrySections) {
        this.hasTrySections = hasTrySections;
    }

    public boolean isHasCertificate() {
        return hasCertificate;
    }

    public void setHasCertificate(boolean hasCertificate) {
        this.hasCertificate = hasCertificate;
    }

    public boolean isShowFreeStyle() {
        return showFreeStyle;
    }

    public void setShowFreeStyle(boolean showFreeStyle) {
        this.showFreeStyle = showFreeStyle;
    }

    public boolean isDisplayPurchase() {
        return displayPurchase;
    }

    public void setDisplayPurchase(boolean displayPurchase) {
        this.displayPurchase = displayPurchase;
    }

    public AssembleBean getAssemble() {
        return assemble;
    }

    public void setAssemble(AssembleBean assemble) {
        this.assemble = assemble;
    }

    public PromotionBean getPromotion() {
        return promotion;
    }

    public void setPromotion(PromotionBean promotion) {
        this.promotion = promotion;
    }

    public boolean isHasActivation() {
        return hasActivation;
    }

    public void setHasActivation(boolean hasActivation) {
        this.hasActivation = hasActivation;
    }

    public boolean isHasPremiumServer() {
        return hasPremiumServer;
    }

    public void setHasPremiumServer(boolean hasPremiumServer) {
        this.hasPremiumServer = hasPremiumServer;
    }

    public List<String> getActivityStatuses() {
        return activityStatuses;
    }

    public void setActivityStatuses(List<String> activityStatuses) {
        this.activityStatuses = activityStatuses;
    }

    public List<DetailImagesBean> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<DetailImagesBean> detailImages) {
        this.detailImages = detailImages;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public JointGroupRuleBean getJointGroupRule() {
        return jointGroupRule;
    }

    public void setJointGroupRule(JointGroupRuleBean jointGroupRule) {
        this.jointGroupRule = jointGroupRule;
    }

    public List<FreedomJointsBean> getFreedomJoints() {
        return freedomJoints;
    }

    public void setFreedomJoints(List<FreedomJointsBean> freedomJoints) {
        this.freedomJoints = freedomJoints;
    }

    public ExpansionGold getExpansionGold() {
        return expansionGold;
    }

    public void setExpansionGold(ExpansionGold expansionGold) {
        this.expansionGold = expansionGold;
    }

    public List<Categorie> getCategories() {
        return categories;
    }

    public void setCategories(List<Categorie> categories) {
        this.categories = categories;
    }

    public String getRecommendVideoUrl() {
        return recommendVideoUrl;
    }

    public void setRecommendVideoUrl(String recommendVideoUrl) {
        this.recommendVideoUrl = recommendVideoUrl;
    }

    public List<RelatedCoursesBean> getRelatedCoursesBeans() {
        return relatedCoursesBeans;
    }

    public void setRelatedCoursesBeans(List<RelatedCoursesBean> relatedCoursesBeans) {
        this.relatedCoursesBeans = relatedCoursesBeans;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    /**
     * Returns the holder, not its value; call get() on it for the current CourseBtnShowType.
     */
    public ObservableField<CourseBtnShowType> getCourseBtnShowType() {
        return courseBtnShowType;
    }

    public void setCourseBtnShowType(ObservableField<CourseBtnShowType> courseBtnShowType) {
        this.courseBtnShowType = courseBtnShowType;
    }

    /**
     * Makes the same assignment as setCourseBtnShowType under a different capitalization; both
     * replace the holder rather than its value.
     */
    public void setCourseBtnShowtype(ObservableField<CourseBtnShowType> courseBtnShowtype) {
        this.courseBtnShowType = courseBtnShowtype;
    }

    /**
     * Returns the live holder, so set() on it notifies observers of this same object.
     */
    public ObservableField<CourseOrderStatus> getCourseOrderStatus() {
        return courseOrderStatus;
    }

    /**
     * Passing null stores null, after which getCourseOrderStatus().get() throws
     * NullPointerException.
     */
    public void setCourseOrderStatus(ObservableField<CourseOrderStatus> courseOrderStatus) {
        this.courseOrderStatus = courseOrderStatus;
    }

    public List<PricePreviewEntity.DeductionsBean> getDeductions() {
        return deductions;
    }

    public void setDeductions(List<PricePreviewEntity.DeductionsBean> deductions) {
        this.deductions = deductions;
    }

    public PricePreviewEntity.GlobalPromotionBean getGlobalPromotion() {
        return globalPromotion;
    }

    public void setGlobalPromotion(PricePreviewEntity.GlobalPromotionBean globalPromotion) {
        this.globalPromotion = globalPromotion;
    }

    public List<ServicePacket> getServicePackets() {
        return servicePackets;
    }

    public void setServicePackets(List<ServicePacket> servicePackets) {
        this.servicePackets = servicePackets;
    }

    /** The sale state the detail page refreshes onto the course it holds. */
    private String sellName;
    /**
     * None of the fields from sellName to serviceCash is included in toString. Each defaults to 0,
     * false or null until Gson or a setter fills it.
     */
    private int promotionStatus;
    private long promotionStartTime;
    private long activityEndTime;
    private boolean packChecked;
    private boolean hasAuth;
    /**
     * A list of this file's PromotionBean, held apart from the single promotion field; nothing
     * links the two.
     */
    private List<PromotionBean> promotions;
    private double expenses;
    private double serviceCash;

    public String getSellName() { return sellName; }
    public void setSellName(String sellName) { this.sellName = sellName; }
    public int getPromotionStatus() { return promotionStatus; }
    public void setPromotionStatus(int promotionStatus) { this.promotionStatus = promotionStatus; }
    public long getPromotionStartTime() { return promotionStartTime; }
    public void setPromotionStartTime(long promotionStartTime) { this.promotionStartTime = promotionStartTime; }
    public long getActivityEndTime() { return activityEndTime; }
    public void setActivityEndTime(long activityEndTime) { this.activityEndTime = activityEndTime; }
    public boolean getPackChecked() { return packChecked; }
    public void setPackChecked(boolean packChecked) { this.packChecked = packChecked; }
    public boolean getHasAuth() { return hasAuth; }
    public void setHasAuth(boolean hasAuth) { this.hasAuth = hasAuth; }
    public List<PromotionBean> getPromotions() { return promotions; }
    public void setPromotions(List<PromotionBean> promotions) { this.promotions = promotions; }
    public double getExpenses() { return expenses; }
    public void setExpenses(double expenses) { this.expenses = expenses; }
    public double getServiceCash() { return serviceCash; }
    public void setServiceCash(double serviceCash) { this.serviceCash = serviceCash; }

    public List<MyCouponsEntity.ListBean.CouponBean> getRelateCoupons() {
        return relateCoupons;
    }

    public void setRelateCoupons(List<MyCouponsEntity.ListBean.CouponBean> relateCoupons) {
        this.relateCoupons = relateCoupons;
    }

    public boolean isReceivedCoupon() {
        return receivedCoupon;
    }

    public void setReceivedCoupon(boolean receivedCoupon) {
        this.receivedCoupon = receivedCoupon;
    }

    public void setItemReceiveDiscountFos(List<ItemReceiveDiscountFo> itemReceiveDiscountFos) {
        this.itemReceiveDiscountFos = itemReceiveDiscountFos;
    }

    public void setActivityCouponInfo(ActivityCouponInfo activityCouponInfo) {
        this.activityCouponInfo = activityCouponInfo;
    }

    public ActivityCouponInfo getActivityCouponInfo() {
        return activityCouponInfo;
    }

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and the setter accepts
     * only that type.
     */
    private ArrayList<AdditionalBenefit> additionalBenefits;

    public ArrayList<AdditionalBenefit> getAdditionalBenefits() {
        return additionalBenefits;
    }

    public void setAdditionalBenefits(ArrayList<AdditionalBenefit> additionalBenefits) {
        this.additionalBenefits = additionalBenefits;
    }

    /**
     * Three strings, each null until parsed or set.
     */
    public static class AdditionalBenefit implements Serializable {
        //活动标识
        private String id;
        //描述
        private String description;
        //工具名称
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ExpansionGold implements Serializable {
        //膨胀金
        @SerializedName("id")
        private String id;
        @SerializedName("payStatus")
        private int payStatus;
        @SerializedName("orderProductId")
        private String orderProductId;
        @SerializedName("deposit")
        private double deposit;
        @SerializedName("expandTo")
        private double expandTo;
        @SerializedName("buyDeduction")
        private double buyDeduction;
        @SerializedName("payStartTime")
        private long payStartTime;
        @SerializedName("payEndTime")
        private long payEndTime;
        @SerializedName("payLeftSeconds")
        private long payLeftSeconds;
        @SerializedName("reservationEndTime")
        private long reservationEndTime;
        @SerializedName("reservationLeftSeconds")
        private long reservationLeftSeconds;
        @SerializedName("allCoursesExpectingCash")
        private double allCoursesExpectingCash;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getOrderProductId() {
            return orderProductId;
        }

        public void setOrderProductId(String orderProductId) {
            this.orderProductId = orderProductId;
        }

        public double getDeposit() {
            return deposit;
        }

        public void setDeposit(double deposit) {
            this.deposit = deposit;
        }

        public double getExpandTo() {
            return expandTo;
        }

        public void setExpandTo(double expandTo) {
            this.expandTo = expandTo;
        }

        public double getBuyDeduction() {
            return buyDeduction;
        }

        public void setBuyDeduction(double buyDeduction) {
            this.buyDeduction = buyDeduction;
        }

        public long getPayStartTime() {
            return payStartTime;
        }

        public void setPayStartTime(long payStartTime) {
            this.payStartTime = payStartTime;
        }

        public long getPayEndTime() {
            return payEndTime;
        }

        public void setPayEndTime(long payEndTime) {
            this.payEndTime = payEndTime;
        }

        public long getPayLeftSeconds() {
            return payLeftSeconds;
        }

        public void setPayLeftSeconds(long payLeftSeconds) {
            this.payLeftSeconds = payLeftSeconds;
        }

        public long getReservationEndTime() {
            return reservationEndTime;
        }

        public void setReservationEndTime(long reservationEndTime) {
            this.reservationEndTime = reservationEndTime;
        }

        public long getReservationLeftSeconds() {
            return reservationLeftSeconds;
        }

        public void setReservationLeftSeconds(long reservationLeftSeconds) {
            this.reservationLeftSeconds = reservationLeftSeconds;
        }

        public double getAllCoursesExpectingCash() {
            return allCoursesExpectingCash;
        }

        public void setAllCoursesExpectingCash(double allCoursesExpectingCash) {
            this.allCoursesExpectingCash = allCoursesExpectingCash;
        }

        /**
         * Prints all twelve fields and quotes the two String ones. A null id prints as id='null'
         * because string concatenation turns null into the text null.
         */
        @Override
        public String toString() {
            return "ExpansionGold{" +
                    "id='" + id + '\'' +
                    ", payStatus=" + payStatus +
                    ", orderProductId='" + orderProductId + '\'' +
                    ", deposit=" + deposit +
                    ", expandTo=" + expandTo +
                    ", buyDeduction=" + buyDeduction +
                    ", payStartTime=" + payStartTime +
                    ", payEndTime=" + payEndTime +
                    ", payLeftSeconds=" + payLeftSeconds +
                    ", reservationEndTime=" + reservationEndTime +
                    ", reservationLeftSeconds=" + reservationLeftSeconds +
                    ", allCoursesExpectingCash=" + allCoursesExpectingCash +
                    '}';
        }
    }

    /**
     * getIdVar and getNameVar return the same fields as getId and getName, so the interface view
     * and the bean never disagree.
     */
    public static class Categorie implements Serializable, BaseCourseCategoriesEntity {
        /**
         * id : 分类id
         * name : 分类名称
         */

        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Nullable
        @Override
        public String getIdVar() {
            return id;
        }

        @Nullable
        @Override
        public String getNameVar() {
            return name;
        }
    }

    public static class ImageBean implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * startSellingTime and startSellingLeftSeconds are boxed Long, so an absent key leaves null
     * rather than 0. Assigning the getter's result to a long then throws NullPointerException on
     * unboxing. sellState is a primitive int and reads 0 when absent.
     */
    public static class PayInfoBean implements Serializable {
        /**
         * sellState : 0
         * sellStateName : 售罄
         * startSellingTime : 1572606240000
         * startSellingLeftSeconds : 2320335
         */

        private int sellState;
        private String sellStateName;
        private Long startSellingTime;
        private Long startSellingLeftSeconds;

        public int getSellState() {
            return sellState;
        }

        public void setSellState(int sellState) {
            this.sellState = sellState;
        }

        public String getSellStateName() {
            return sellStateName;
        }

        public void setSellStateName(String sellStateName) {
            this.sellStateName = sellStateName;
        }

        public Long getStartSellingTime() {
            return startSellingTime;
        }

        public void setStartSellingTime(Long startSellingTime) {
            this.startSellingTime = startSellingTime;
        }

        public Long getStartSellingLeftSeconds() {
            return startSellingLeftSeconds;
        }

        public void setStartSellingLeftSeconds(Long startSellingLeftSeconds) {
            this.startSellingLeftSeconds = startSellingLeftSeconds;
        }
    }

    public static class AssembleBean implements Serializable {
        /**
         * id : 本系列的全局拼团活动 拼团活动标识
         * price : 12.99
         * showIncomplete : false
         * payInfo : {"sellState":0,"sellStateName":"售罄","assembleEventId":"活动id"}
         */

        private String id;
        private double price;
        private boolean showIncomplete;
        /**
         * Inside AssembleBean the name PayInfoBean resolves to the nested
         * AssembleBean.PayInfoBean, which shadows the outer class. This field therefore has
         * assembleEventId and no start-selling times.
         */
        private PayInfoBean payInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isShowIncomplete() {
            return showIncomplete;
        }

        public void setShowIncomplete(boolean showIncomplete) {
            this.showIncomplete = showIncomplete;
        }

        public PayInfoBean getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(PayInfoBean payInfo) {
            this.payInfo = payInfo;
        }

        /**
         * Shares its simple name with the outer PayInfoBean but is a separate type. Code outside
         * must write AssembleBean.PayInfoBean to reach it, and the two are not interchangeable.
         */
        public static class PayInfoBean implements Serializable {
            /**
             * sellState : 0
             * sellStateName : 售罄
             * assembleEventId : 活动id
             */

            private int sellState;
            private String sellStateName;
            private String assembleEventId;

            public int getSellState() {
                return sellState;
            }

            public void setSellState(int sellState) {
                this.sellState = sellState;
            }

            public String getSellStateName() {
                return sellStateName;
            }

            public void setSellStateName(String sellStateName) {
                this.sellStateName = sellStateName;
            }

            public String getAssembleEventId() {
                return assembleEventId;
            }

            public void setAssembleEventId(String assembleEventId) {
                this.assembleEventId = assembleEventId;
            }
        }
    }

    /**
     * Times and second counts are primitive longs, so an absent startTime, endTime,
     * startAfterSeconds or expireAfterSeconds reads 0, the same as an explicit 0. reserved and
     * hasReservation are separate flags with no link enforced between them.
     */
    public static class PromotionBean implements Serializable {
        /**
         * description : 活动描述文字
         * endTime : 1572606240000
         * expireAfterSeconds : 2320335
         * id : 活动Id
         * label : 活动标签
         * reserved : false
         * hasReservation : true
         * reservationLabel : 预约活动（本系列的全局活动）
         * reservationDescription : 预约活动描述字段（本系列的全局活动）
         * startAfterSeconds
         * startTime
         */

        private String description;
        private long endTime;
        private long expireAfterSeconds;
        private String id;
        private String label;
        private boolean reserved;
        private boolean hasReservation;
        private String reservationLabel;
        private String reservationDescription;
        private long startAfterSeconds;
        private long startTime;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getExpireAfterSeconds() {
            return expireAfterSeconds;
        }

        public void setExpireAfterSeconds(long expireAfterSeconds) {
            this.expireAfterSeconds = expireAfterSeconds;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isReserved() {
            return reserved;
        }

        public void setReserved(boolean reserved) {
            this.reserved = reserved;
        }

        public boolean isHasReservation() {
            return hasReservation;
        }

        public void setHasReservation(boolean hasReservation) {
            this.hasReservation = hasReservation;
        }

        public String getReservationLabel() {
            return reservationLabel;
        }

        public void setReservationLabel(String reservationLabel) {
            this.reservationLabel = reservationLabel;
        }

        public String getReservationDescription() {
            return reservationDescription;
        }

        public void setReservationDescription(String reservationDescription) {
            this.reservationDescription = reservationDescription;
        }

        public long getStartAfterSeconds() {
            return startAfterSeconds;
        }

        public void setStartAfterSeconds(long startAfterSeconds) {
            this.startAfterSeconds = startAfterSeconds;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * Also used as JointGroupRuleBean.CoursesBean's image type.
     */
    public static class DetailImagesBean implements Serializable {
        /**
         * url : 系列课详情图
         * hyperLink : 跳转地址
         */

        private String url;
        private String hyperLink;


        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getHyperLink() {
            return hyperLink;
        }

        public void setHyperLink(String hyperLink) {
            this.hyperLink = hyperLink;
        }
    }

    /**
     * Holds the avatar in two forms, a nested AvatarBean and a plain avatarImageUrl string. Each
     * is filled only from its own JSON key, and neither is derived from the other here.
     */
    public static class TeachersBean implements Serializable, BaseCourseTeacherEntity {
        /**
         * id : xxx
         * introduction : 教授数学24年
         * name : 老师头像
         * sign : 老师
         */

        private AvatarBean avatar;
        private String id;
        private String introduction;
        private String name;
        private String sign;
        private String avatarImageUrl;

        public String getAvatarImageUrl() {
            return avatarImageUrl;
        }

        public void setAvatarImageUrl(String avatarImageUrl) {
            this.avatarImageUrl = avatarImageUrl;
        }

        public AvatarBean getAvatar() {
            return avatar;
        }

        public void setAvatar(AvatarBean avatar) {
            this.avatar = avatar;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Nullable
        @Override
        public String getIdVar() {
            return id;
        }

        @Nullable
        @Override
        public String getNameVar() {
            return name;
        }

        public static class AvatarBean implements Serializable {

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }

    /**
     * actualAmount and totalAmount are stored as sent; nothing here computes one from the other.
     */
    public static class JointGroupRuleBean implements Serializable {
        /**
         * id : 返回一个id
         * explain : 规则
         * actualAmount : 1.0
         * totalAmount : 2.0
         * hasMore : false
         * courses : [{"id":"1","name":"1","image":{"url":"1"}}]
         * joint
         */

        private String id;
        private String explain;
        private double actualAmount;
        private double totalAmount;
        private boolean hasMore;
        private List<CoursesBean> courses;
        /**
         * A full NewCourseDetailEntity, so this bean and the outer class refer to each other and
         * payloads can nest as deep as the server sends.
         */
        private NewCourseDetailEntity joint;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public double getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(double actualAmount) {
            this.actualAmount = actualAmount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public NewCourseDetailEntity getJoint() {
            return joint;
        }

        public void setJoint(NewCourseDetailEntity joint) {
            this.joint = joint;
        }

        public static class CoursesBean implements Serializable {
            /**
             * id : 1
             * image : {"url":"1"}
             * name : 1
             */

            private String id;
            /**
             * Typed as DetailImagesBean, so a payload image of the form {"url": ...} fills url and
             * leaves hyperLink null.
             */
            private DetailImagesBean image;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public DetailImagesBean getImage() {
                return image;
            }

            public void setImage(DetailImagesBean image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Three display strings with no logic; each is null until parsed or set.
     */
    public static class FreedomJointsBean implements Serializable {

        /**
         * id : 拼团ID
         * discountExplain : 九折购买
         * buttonExplain : 完成任务购买
         */

        private String id;
        private String discountExplain;
        private String buttonExplain;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDiscountExplain() {
            return discountExplain;
        }

        public void setDiscountExplain(String discountExplain) {
            this.discountExplain = discountExplain;
        }

        public String getButtonExplain() {
            return buttonExplain;
        }

        public void setButtonExplain(String buttonExplain) {
            this.buttonExplain = buttonExplain;
        }
    }

    /**
     * Has no no-arg constructor, so Gson creates instances without running any constructor and
     * fills the fields by reflection.
     */
    public static class RelatedCoursesBean implements Serializable {
        /**
         * id : ff80818173bc959e0173bc9e0b300000
         * alias : 系列课别名
         * itself : true
         * mark : 标签名称
         */

        @SerializedName("id")
        private String id;
        @SerializedName("alias")
        private String alias;
        /**
         * The JSON key itself maps onto isSelected. setSelected therefore changes the value the
         * payload sent under that key, and isSelected reads it back.
         */
        @SerializedName("itself")
        private boolean isSelected;
        @SerializedName("mark")
        private String mark;

        /**
         * For building entries directly in code; mark keeps its default null until setMark is
         * called.
         */
        public RelatedCoursesBean(String id, String alias, boolean isSelected) {
            this.id = id;
            this.alias = alias;
            this.isSelected = isSelected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }
    }

    /**
     * received here and the outer receivedCoupon flag are separate fields; setting one leaves the
     * other unchanged.
     */
    public static class ActivityCouponInfo implements Serializable {

        /**
         * id : 坐标
         * couponId : 优惠券id
         * coupon : {"id":"优惠券id","description":"优惠券描述","title":"优惠券标题","amount":50,"requiredAmount":500,"useExpirationTime":1583151294000,"outDateTime":1585829694000}
         * received : false
         */

        private String id;
        private String couponId;
        private MyCouponsEntity.ListBean.CouponBean coupon;
        private boolean received;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public MyCouponsEntity.ListBean.CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(MyCouponsEntity.ListBean.CouponBean coupon) {
            this.coupon = coupon;
        }

        public boolean isReceived() {
            return received;
        }

        public void setReceived(boolean received) {
            this.received = received;
        }
    }

    /**
     * Builds its text from the fields from id through courseBtnShowType, in declaration order, but
     * skips deduction and deductions. Later fields such as servicePackets, the coupons, tags and
     * the display flags are left out. String fields are quoted, so a null name prints as
     * name='null'.
     */
    @Override
    public String toString() {
        return "NewCourseDetailEntity{" +
                "id='" + id + '\'' +
                ", originPrice=" + originPrice +
                ", sellingPrice=" + sellingPrice +
                ", cash=" + cash +
                ", globalPromotion=" + globalPromotion +
                ", name='" + name + '\'' +
                ", image=" + image +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", expiredTime=" + expiredTime +
                ", limitNumber=" + limitNumber +
                ", purchaseNumber=" + purchaseNumber +
                ", classHour=" + classHour +
                ", summary='" + summary + '\'' +
                ", servicePack=" + servicePack +
                ", hasServicePack=" + hasServicePack +
                ", hasGiftPack=" + hasGiftPack +
                ", payInfo=" + payInfo +
                ", hasTrySections=" + hasTrySections +
                ", hasCertificate=" + hasCertificate +
                ", showFreeStyle=" + showFreeStyle +
                ", displayPurchase=" + displayPurchase +
                ", assemble=" + assemble +
                ", promotion=" + promotion +
                ", hasActivation=" + hasActivation +
                ", hasPremiumServer=" + hasPremiumServer +
                ", activityStatuses=" + activityStatuses +
                ", detailImages=" + detailImages +
                ", teachers=" + teachers +
                ", jointGroupRule=" + jointGroupRule +
                ", freedomJoints=" + freedomJoints +
                ", expansionGold=" + expansionGold +
                ", categories=" + categories +
                ", recommendVideoUrl='" + recommendVideoUrl + '\'' +
                ", relatedCoursesBeans=" + relatedCoursesBeans +
                ", bookId='" + bookId + '\'' +
                ", courseOrderStatus=" + courseOrderStatus +
                ", courseBtnShowType=" + courseBtnShowType +
                '}';
    }
}
