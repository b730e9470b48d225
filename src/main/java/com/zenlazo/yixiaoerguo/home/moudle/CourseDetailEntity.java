/*
 * Holds one course record as a tree of plain mutable objects. The outer class carries scalar
 * course fields, references to several nested beans, and lists of chapters, try-list entries,
 * gift-peck entries and detail image strings. Each class keeps private fields behind plain
 * accessors that neither validate nor convert, so what a setter or a reflective reader stores is
 * exactly what the getter hands back. Nesting runs CourseDetailEntity to ChaptersBean to
 * SectionsBean, which holds a RecordInfoBean and a TeacherBean, while each TryListBean holds a
 * TeacherBeanX. No class declares a constructor, equals, hashCode or toString, so instances start
 * empty, are filled field by field and compare by identity.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts at its Java default: null for references and lists, 0 for ints, 0.0 for the double and
 * false for booleans. No serialVersionUID is declared either, so the JVM derives one from the
 * class shape; adding, removing or renaming a member changes it, and bytes written before such a
 * change fail to read back with InvalidClassException.
 */
public class CourseDetailEntity implements Serializable {

    /**
     * The image URL fields are stored as plain strings with no format check; an empty or null
     * value is kept as is and passed straight back by its getter.
     */
    private String appImageUrl;
    private String appListImageUrl;
    /**
     * The assemble and assembleActivity references are two independent objects. AssembleBean only
     * records an assembleActivityId string, and nothing here checks it against assembleActivity's
     * id.
     */
    private AssembleBean assemble;
    private AssembleActivityBean assembleActivity;
    /**
     * An int left unset reads as 0, the same as an explicit 0, so code that branches on
     * assembleState, courseAction or saleStatus cannot tell a missing value from a zero one.
     */
    private int assembleState;
    /**
     * before and last are two plain strings declared far apart; nothing here relates their values
     * or derives one from the other.
     */
    private String before;
    /**
     * Like every boolean here, buy defaults to false, so a record never filled in reports false
     * rather than an unknown state.
     */
    private boolean buy;
    private CategoryBean category;
    /**
     * classHour is a String while learningDuration is a double; no conversion between them happens
     * here, so each must be set on its own.
     */
    private String classHour;
    private int courseAction;
    private String courseBtnText;
    private String create;
    private boolean free;
    /**
     * giftPeckIds, hasGiftPeck and giftPeckList are three separate fields. Setting the list does
     * not update the flag or the id string, so they agree only if whoever fills the object keeps
     * them in step.
     */
    private String giftPeckIds;
    private boolean hasGiftPeck;
    private String id;
    private int index;
    private JointEnlistBean jointEnlist;
    /**
     * This field is exposed through getKey and setKey, not getQqKey, so accessor-based bean tools
     * see a property named key while field-based tools see qqKey. Renaming either side changes
     * what such tools read and write.
     */
    private String qqKey;
    /**
     * learningDuration is the only floating-point field in this class; every other numeric field
     * here is an int.
     */
    private double learningDuration;
    /**
     * limitPerson also exists in AssembleActivityBean as a separate int; the two are never copied
     * into each other.
     */
    private int limitPerson;
    private String name;
    /**
     * oldOrder and order are independent ints; setting one leaves the other unchanged.
     */
    private int oldOrder;
    private int order;
    /**
     * Prices are whole ints, so no fraction below one unit can be held. AssembleBean and
     * AssembleActivityBean each carry their own originalPrice and sellingPrice; calling
     * setSellingPrice(99) here leaves assemble.getSellingPrice() at whatever it held before.
     */
    private int originalPrice;
    private String pcImageUrl;
    private int playbackDay;
    /**
     * The name playbackExpird recurs as a String in TryListBean, ChaptersBean and SectionsBean;
     * each copy is held separately and none is derived from this one.
     */
    private String playbackExpird;
    /**
     * promotionSales and promotionSalesSubscribe are separate objects of different types; either
     * can be null while the other is set.
     */
    private PromotionSalesBean promotionSales;
    private PromotionSalesSubscribeBean promotionSalesSubscribe;
    private String qqNumber;
    private String qrCodeUrl;
    private boolean reservation;
    private int saleStatus;
    private int sellCount;
    private int sellingPrice;
    /**
     * ServicePackageEntity's code is defined elsewhere. Serializing this object succeeds only if
     * that object, when non-null, is itself serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    private ServicePackageEntity servicePackage;
    private String spId;
    private String summary;
    private String tag;
    private String teacherName;
    private boolean top;
    /**
     * The four lists stay null until a setter assigns them, so callers must check for null before
     * iterating. Serialization also needs the concrete list and each element to be serializable.
     */
    private List<String> detailImages;
    private List<ChaptersBean> chapters;
    private List<TryListBean> tryList;
    private List<GiftPeckListBean> giftPeckList;
    /**
     * The field is named isSelect, but its accessors are isSelect() and setSelect, so bean tools
     * see a property called select while field-based tools see isSelect.
     */
    private boolean isSelect;
    private String last;

    /**
     * Getters return the stored value directly, with no fallback for null.
     */
    public String getAppImageUrl() {
        return appImageUrl;
    }

    public String getAppListImageUrl() {
        return appListImageUrl;
    }

    public AssembleBean getAssemble() {
        return assemble;
    }

    public AssembleActivityBean getAssembleActivity() {
        return assembleActivity;
    }

    public int getAssembleState() {
        return assembleState;
    }

    public String getBefore() {
        return before;
    }

    public CategoryBean getCategory() {
        return category;
    }

    /**
     * The returned list is the same object the entity holds, so adding or removing chapters
     * through it changes this entity's state.
     */
    public List<ChaptersBean> getChapters() {
        return chapters;
    }

    public String getClassHour() {
        return classHour;
    }

    public int getCourseAction() {
        return courseAction;
    }

    public String getCourseBtnText() {
        return courseBtnText;
    }

    public String getCreate() {
        return create;
    }

    /**
     * detailImages is handed back as the held reference; an empty list and a null list are both
     * possible and mean different things to callers that only check size.
     */
    public List<String> getDetailImages() {
        return detailImages;
    }

    public String getGiftPeckIds() {
        return giftPeckIds;
    }

    public List<GiftPeckListBean> getGiftPeckList() {
        return giftPeckList;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public JointEnlistBean getJointEnlist() {
        return jointEnlist;
    }

    /**
     * Reads qqKey; the getter's name does not match the field.
     */
    public String getKey() {
        return qqKey;
    }

    public String getLast() {
        return last;
    }

    /**
     * Returns 0.0 when the value was never set.
     */
    public double getLearningDuration() {
        return learningDuration;
    }

    public int getLimitPerson() {
        return limitPerson;
    }

    public String getName() {
        return name;
    }

    public int getOldOrder() {
        return oldOrder;
    }

    public int getOrder() {
        return order;
    }

    /**
     * The outer originalPrice; the nested beans keep their own separate values.
     */
    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getPcImageUrl() {
        return pcImageUrl;
    }

    public int getPlaybackDay() {
        return playbackDay;
    }

    public String getPlaybackExpird() {
        return playbackExpird;
    }

    public PromotionSalesBean getPromotionSales() {
        return promotionSales;
    }

    public PromotionSalesSubscribeBean getPromotionSalesSubscribe() {
        return promotionSalesSubscribe;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public int getSellCount() {
        return sellCount;
    }

    public int getSellingPrice() {
        return sellingPrice;
    }

    public ServicePackageEntity getServicePackage() {
        return servicePackage;
    }

    public String getSpId() {
        return spId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public List<TryListBean> getTryList() {
        return tryList;
    }

    /**
     * Boolean getters use the is prefix, so bean tools derive the property names buy, free,
     * hasGiftPeck, reservation, select and top.
     */
    public boolean isBuy() {
        return buy;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isHasGiftPeck() {
        return hasGiftPeck;
    }

    public boolean isReservation() {
        return reservation;
    }

    /**
     * Returns the isSelect field through a getter whose derived property name drops the is prefix.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public boolean isTop() {
        return top;
    }

    /**
     * Setters store the argument exactly as given, null included, with no range or format check.
     */
    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }

    public void setAppListImageUrl(String appListImageUrl) {
        this.appListImageUrl = appListImageUrl;
    }

    public void setAssemble(AssembleBean assemble) {
        this.assemble = assemble;
    }

    public void setAssembleActivity(AssembleActivityBean assembleActivity) {
        this.assembleActivity = assembleActivity;
    }

    public void setAssembleState(int assembleState) {
        this.assembleState = assembleState;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setCategory(CategoryBean category) {
        this.category = category;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show up in this entity.
     */
    public void setChapters(List<ChaptersBean> chapters) {
        this.chapters = chapters;
    }

    public void setClassHour(String classHour) {
        this.classHour = classHour;
    }

    public void setCourseAction(int courseAction) {
        this.courseAction = courseAction;
    }

    public void setCourseBtnText(String courseBtnText) {
        this.courseBtnText = courseBtnText;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    /**
     * Same reference rule as setChapters: the entity and the caller share one list afterward.
     */
    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setGiftPeckIds(String giftPeckIds) {
        this.giftPeckIds = giftPeckIds;
    }

    public void setGiftPeckList(List<GiftPeckListBean> giftPeckList) {
        this.giftPeckList = giftPeckList;
    }

    public void setHasGiftPeck(boolean hasGiftPeck) {
        this.hasGiftPeck = hasGiftPeck;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setJointEnlist(JointEnlistBean jointEnlist) {
        this.jointEnlist = jointEnlist;
    }

    /**
     * Writes the qqKey field; the parameter is named key to match the setter rather than the
     * field.
     */
    public void setKey(String key) {
        this.qqKey = key;
    }

    public void setLast(String last) {
        this.last = last;
    }

    /**
     * Any double is accepted, including negative values, NaN and infinity.
     */
    public void setLearningDuration(double learningDuration) {
        this.learningDuration = learningDuration;
    }

    public void setLimitPerson(int limitPerson) {
        this.limitPerson = limitPerson;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOldOrder(int oldOrder) {
        this.oldOrder = oldOrder;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPcImageUrl(String pcImageUrl) {
        this.pcImageUrl = pcImageUrl;
    }

    public void setPlaybackDay(int playbackDay) {
        this.playbackDay = playbackDay;
    }

    public void setPlaybackExpird(String playbackExpird) {
        this.playbackExpird = playbackExpird;
    }

    public void setPromotionSales(PromotionSalesBean promotionSales) {
        this.promotionSales = promotionSales;
    }

    public void setPromotionSalesSubscribe(PromotionSalesSubscribeBean promotionSalesSubscribe) {
        this.promotionSalesSubscribe = promotionSalesSubscribe;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public void setReservation(boolean reservation) {
        this.reservation = reservation;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSellCount(int sellCount) {
        this.sellCount = sellCount;
    }

    public void setSellingPrice(int sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setServicePackage(ServicePackageEntity servicePackage) {
        this.servicePackage = servicePackage;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Stores the caller's list as is; a null argument puts the field back to its unset state.
     */
    public void setTryList(List<TryListBean> tryList) {
        this.tryList = tryList;
    }

    /**
     * A static nested class holds no reference to an outer CourseDetailEntity, so it can be
     * created, filled and serialized on its own.
     */
    public static class JointEnlistBean implements Serializable{

        private boolean appointment;
        /**
         * buyCourseIds and giveCourseIds are single strings, not lists; nothing here splits them
         * into separate ids.
         */
        private String buyCourseIds;
        private String create;
        private boolean deleted;
        private int detailShowType;
        private int discountType;
        private boolean enabled;
        /**
         * endDate and startDate are plain strings with no parsing, so nothing checks that the
         * start comes before the end.
         */
        private String endDate;
        private String giveCourseIds;
        private String headImage;
        private String id;
        private int index;
        private String jointEnlistType;
        private int status;
        private String topic;
        private String userId;
        /**
         * servicePackageId is only a string; it is not checked against the outer servicePackage
         * object.
         */
        private String servicePackageId;
        private String saleDesc;
        private String styleUrl;
        private String tailImage;
        private String startDate;

        /**
         * Getters return fields directly; an unset id field reads as null.
         */
        public String getBuyCourseIds() {
            return buyCourseIds;
        }

        public String getCreate() {
            return create;
        }

        public int getDetailShowType() {
            return detailShowType;
        }

        public int getDiscountType() {
            return discountType;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getGiveCourseIds() {
            return giveCourseIds;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getJointEnlistType() {
            return jointEnlistType;
        }

        public String getSaleDesc() {
            return saleDesc;
        }

        public String getServicePackageId() {
            return servicePackageId;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getStatus() {
            return status;
        }

        public String getStyleUrl() {
            return styleUrl;
        }

        public String getTailImage() {
            return tailImage;
        }

        public String getTopic() {
            return topic;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * The three boolean getters return false for an object that was never filled in.
         */
        public boolean isAppointment() {
            return appointment;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Setters accept any value without checks, so status codes outside whatever range callers
         * expect are stored unchanged.
         */
        public void setAppointment(boolean appointment) {
            this.appointment = appointment;
        }

        public void setBuyCourseIds(String buyCourseIds) {
            this.buyCourseIds = buyCourseIds;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setDetailShowType(int detailShowType) {
            this.detailShowType = detailShowType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGiveCourseIds(String giveCourseIds) {
            this.giveCourseIds = giveCourseIds;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setJointEnlistType(String jointEnlistType) {
            this.jointEnlistType = jointEnlistType;
        }

        public void setSaleDesc(String saleDesc) {
            this.saleDesc = saleDesc;
        }

        public void setServicePackageId(String servicePackageId) {
            this.servicePackageId = servicePackageId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStyleUrl(String styleUrl) {
            this.styleUrl = styleUrl;
        }

        public void setTailImage(String tailImage) {
            this.tailImage = tailImage;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

    }

    /**
     * A static nested bean with its own price pair and counters, separate from both the outer
     * entity and AssembleActivityBean.
     */
    public static class AssembleBean implements Serializable {

        private int activityCount;
        private String assembleActivityId;
        private String create;
        private String creator;
        private String id;
        private boolean inGroup;
        private int index;
        private boolean notified;
        private int originalPrice;
        private int sellingPrice;
        /**
         * The element type is unknown (List<?>), so callers must cast each element. Serialization
         * succeeds only if the list and its elements are serializable.
         */
        private List<?> users;
        /**
         * virtualUserNum is not derived from users.size(); with three users and virtualUserNum set
         * to 5, both values are returned unchanged.
         */
        private int virtualUserNum;

        public int getActivityCount() {
            return activityCount;
        }

        public String getAssembleActivityId() {
            return assembleActivityId;
        }

        public String getCreate() {
            return create;
        }

        public String getCreator() {
            return creator;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        /**
         * Through a List<?> reference the compiler allows adding only null, so new users must be
         * added through a typed reference to the same list.
         */
        public List<?> getUsers() {
            return users;
        }

        public int getVirtualUserNum() {
            return virtualUserNum;
        }

        public boolean isInGroup() {
            return inGroup;
        }

        public boolean isNotified() {
            return notified;
        }

        public void setActivityCount(int activityCount) {
            this.activityCount = activityCount;
        }

        public void setAssembleActivityId(String assembleActivityId) {
            this.assembleActivityId = assembleActivityId;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInGroup(boolean inGroup) {
            this.inGroup = inGroup;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setNotified(boolean notified) {
            this.notified = notified;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        /**
         * Any list type is accepted, and the reference is kept as given.
         */
        public void setUsers(List<?> users) {
            this.users = users;
        }

        public void setVirtualUserNum(int virtualUserNum) {
            this.virtualUserNum = virtualUserNum;
        }
    }

    /**
     * Describes its own counts, dates and prices; none of its values are derived from one another.
     */
    public static class AssembleActivityBean implements Serializable {

        /**
         * activityCount, actualCount, baseCount, count and virtualizationCount are five
         * independent ints. With baseCount 10 and actualCount 4, getCount still returns whatever
         * setCount stored, because no total is computed here.
         */
        private int activityCount;
        /**
         * activityExpird is an int here, while fields of the same name in the other classes are
         * Strings.
         */
        private int activityExpird;
        private int actualCount;
        private String assembleActivityRule;
        private int baseCount;
        private int count;
        /**
         * courseId and courseName are copies held in this bean; changing the outer id or name does
         * not update them.
         */
        private String courseId;
        private String courseName;
        private String create;
        /**
         * end and start are plain strings with no parsing or ordering check.
         */
        private String end;
        private String id;
        private int index;
        private int limitPerson;
        private int originalPrice;
        private int sellingPrice;
        private String start;
        /**
         * The flag and virtualizationCount are set separately, so a count can be non-zero while
         * the flag is false.
         */
        private boolean virtualizationActivity;
        private int virtualizationCount;

        public int getActivityCount() {
            return activityCount;
        }

        public int getActivityExpird() {
            return activityExpird;
        }

        public int getActualCount() {
            return actualCount;
        }

        public String getAssembleActivityRule() {
            return assembleActivityRule;
        }

        public int getBaseCount() {
            return baseCount;
        }

        public int getCount() {
            return count;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCreate() {
            return create;
        }

        public String getEnd() {
            return end;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getLimitPerson() {
            return limitPerson;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getSellingPrice() {
            return sellingPrice;
        }

        public String getStart() {
            return start;
        }

        public int getVirtualizationCount() {
            return virtualizationCount;
        }

        /**
         * Returns false when the flag was never set.
         */
        public boolean isVirtualizationActivity() {
            return virtualizationActivity;
        }

        public void setActivityCount(int activityCount) {
            this.activityCount = activityCount;
        }

        public void setActivityExpird(int activityExpird) {
            this.activityExpird = activityExpird;
        }

        public void setActualCount(int actualCount) {
            this.actualCount = actualCount;
        }

        public void setAssembleActivityRule(String assembleActivityRule) {
            this.assembleActivityRule = assembleActivityRule;
        }

        public void setBaseCount(int baseCount) {
            this.baseCount = baseCount;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLimitPerson(int limitPerson) {
            this.limitPerson = limitPerson;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setSellingPrice(int sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setVirtualizationActivity(boolean virtualizationActivity) {
            this.virtualizationActivity = virtualizationActivity;
        }

        public void setVirtualizationCount(int virtualizationCount) {
            this.virtualizationCount = virtualizationCount;
        }
    }

    /**
     * A small bean whose fields are all set and read as is; no method here orders categories.
     */
    public static class CategoryBean implements Serializable {

        private String create;
        private String id;
        /**
         * index and sort are independent ints, and nothing in this class sorts by either.
         */
        private int index;
        private String name;
        private String picUrl;
        private int sort;

        public String getCreate() {
            return create;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getSort() {
            return sort;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    /**
     * Holds three separate subscription booleans, and its accessor names do not line up one-to-one
     * with its field names.
     */
    public static class PromotionSalesBean implements Serializable {

        /**
         * countDown is a stored int and is never decremented here; it keeps its value until
         * setCountDown is called again.
         */
        private int countDown;
        private String courseId;
        private String create;
        private String desc;
        /**
         * discount is a String while price is an int, so no arithmetic between them happens in
         * this class.
         */
        private String discount;
        private String endTime;
        private String id;
        private int index;
        /**
         * Both isSubscribed and subscribed are fields. isSubscribed() returns subscribed, while
         * isIsSubscribed() returns isSubscribed. After setIsSubscribed(true) alone, isSubscribed()
         * still returns false.
         */
        private boolean isSubscribed;
        private int price;
        /**
         * start, startTime and endTime are three separate strings with no parsing.
         */
        private String start;
        private String startTime;
        private int status;
        private boolean subscribed;
        private int type;
        /**
         * userSubscribed is a third flag, independent of the other two.
         */
        private boolean userSubscribed;

        public int getCountDown() {
            return countDown;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCreate() {
            return create;
        }

        public String getDesc() {
            return desc;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getPrice() {
            return price;
        }

        public String getStart() {
            return start;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        /**
         * Reads the isSubscribed field, the only getter that does.
         */
        public boolean isIsSubscribed() {
            return isSubscribed;
        }

        /**
         * Reads the subscribed field, not isSubscribed, despite the method's name.
         */
        public boolean isSubscribed() {
            return subscribed;
        }

        public boolean isUserSubscribed() {
            return userSubscribed;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        /**
         * Writes only isSubscribed; subscribed and userSubscribed are untouched.
         */
        public void setIsSubscribed(boolean isSubscribed) {
            this.isSubscribed = isSubscribed;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Writes only subscribed, which is what isSubscribed() reports.
         */
        public void setSubscribed(boolean subscribed) {
            this.subscribed = subscribed;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserSubscribed(boolean userSubscribed) {
            this.userSubscribed = userSubscribed;
        }
    }

    /**
     * Its fields are a subset of PromotionSalesBean's, but there is no shared supertype, so moving
     * values between the two means copying each field by hand.
     */
    public static class PromotionSalesSubscribeBean implements Serializable {

        private String courseId;
        private String desc;
        private String discount;
        private String id;
        private int index;
        private int price;
        private String start;
        /**
         * The only boolean here; it defaults to false.
         */
        private boolean userSubscribed;

        public String getCourseId() {
            return courseId;
        }

        public String getDesc() {
            return desc;
        }

        public String getDiscount() {
            return discount;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public int getPrice() {
            return price;
        }

        public String getStart() {
            return start;
        }

        public boolean isUserSubscribed() {
            return userSubscribed;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setUserSubscribed(boolean userSubscribed) {
            this.userSubscribed = userSubscribed;
        }
    }

    /**
     * Shares most of its fields with SectionsBean but has no common type with it, so code handling
     * both must treat them separately or copy fields across.
     */
    public static class TryListBean implements Serializable {

        private String chapterId;
        private String chapterName;
        private String courseId;
        private String courseName;
        private String directRoomId;
        private String endTime;
        private String id;
        private int index;
        private boolean liveClosed;
        /**
         * liveState is a String while liveClosed and recorded are booleans; nothing here keeps
         * them consistent with each other.
         */
        private String liveState;
        private String playbackExpird;
        private boolean recorded;
        private String roomId;
        private String startTime;
        /**
         * This is TeacherBeanX, a different type from the TeacherBean used in SectionsBean, even
         * though their fields mostly match.
         */
        private TeacherBeanX teacher;
        /**
         * teacherId is stored on its own and is not checked against teacher.getId().
         */
        private String teacherId;
        private String title;
        private boolean tryListener;
        /**
         * Both lists have unknown element types and stay null until set.
         */
        private List<?> secondary;
        private List<?> secondaryIds;

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getDirectRoomId() {
            return directRoomId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getLiveState() {
            return liveState;
        }

        public String getPlaybackExpird() {
            return playbackExpird;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getStartTime() {
            return startTime;
        }

        public TeacherBeanX getTeacher() {
            return teacher;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public String getTitle() {
            return title;
        }

        public boolean isLiveClosed() {
            return liveClosed;
        }

        public boolean isRecorded() {
            return recorded;
        }

        public boolean isTryListener() {
            return tryListener;
        }

        /**
         * Returns the held wildcard list; callers must cast its elements.
         */
        public List<?> getSecondary() {
            return secondary;
        }

        public List<?> getSecondaryIds() {
            return secondaryIds;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setDirectRoomId(String directRoomId) {
            this.directRoomId = directRoomId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setLiveClosed(boolean liveClosed) {
            this.liveClosed = liveClosed;
        }

        public void setLiveState(String liveState) {
            this.liveState = liveState;
        }

        public void setPlaybackExpird(String playbackExpird) {
            this.playbackExpird = playbackExpird;
        }

        public void setRecorded(boolean recorded) {
            this.recorded = recorded;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setSecondary(List<?> secondary) {
            this.secondary = secondary;
        }

        public void setSecondaryIds(List<?> secondaryIds) {
            this.secondaryIds = secondaryIds;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setTeacher(TeacherBeanX teacher) {
            this.teacher = teacher;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTryListener(boolean tryListener) {
            this.tryListener = tryListener;
        }

        /**
         * Has the same fields as SectionsBean.TeacherBean except hasPwd, and the two types cannot
         * be assigned to each other.
         */
        public static class TeacherBeanX implements Serializable {

            private boolean accountNonExpired;
            private boolean accountNonLocked;
            private String baseRight;
            private String client;
            private String create;
            private boolean credentialsNonExpired;
            private boolean enabled;
            private String id;
            private String imageUrl;
            private int index;
            private String nickname;
            private String profileUrl;
            private int sex;
            private String source;
            private String surname;
            private String userType;
            private String username;
            private boolean virtual;
            /**
             * rights is a wildcard list, null until set.
             */
            private List<?> rights;

            public String getBaseRight() {
                return baseRight;
            }

            public String getClient() {
                return client;
            }

            public String getCreate() {
                return create;
            }

            public String getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getIndex() {
                return index;
            }

            public String getNickname() {
                return nickname;
            }

            public String getProfileUrl() {
                return profileUrl;
            }

            public int getSex() {
                return sex;
            }

            public String getSource() {
                return source;
            }

            public String getSurname() {
                return surname;
            }

            public String getUserType() {
                return userType;
            }

            public String getUsername() {
                return username;
            }

            /**
             * The account and credential booleans are plain stored values; nothing here computes
             * them.
             */
            public boolean isAccountNonExpired() {
                return accountNonExpired;
            }

            public boolean isAccountNonLocked() {
                return accountNonLocked;
            }

            public boolean isCredentialsNonExpired() {
                return credentialsNonExpired;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public boolean isVirtual() {
                return virtual;
            }

            public List<?> getRights() {
                return rights;
            }

            public void setAccountNonExpired(boolean accountNonExpired) {
                this.accountNonExpired = accountNonExpired;
            }

            public void setAccountNonLocked(boolean accountNonLocked) {
                this.accountNonLocked = accountNonLocked;
            }

            public void setBaseRight(String baseRight) {
                this.baseRight = baseRight;
            }

            public void setClient(String client) {
                this.client = client;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setCredentialsNonExpired(boolean credentialsNonExpired) {
                this.credentialsNonExpired = credentialsNonExpired;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setProfileUrl(String profileUrl) {
                this.profileUrl = profileUrl;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSurname(String surname) {
                this.surname = surname;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setVirtual(boolean virtual) {
                this.virtual = virtual;
            }

            public void setRights(List<?> rights) {
                this.rights = rights;
            }
        }
    }

    /**
     * Its sections list leads to the deepest level of the tree, where each section holds its own
     * RecordInfoBean and TeacherBean.
     */
    public static class ChaptersBean implements Serializable {

        private String courseId;
        private String courseName;
        private String id;
        private int index;
        private String name;
        /**
         * Held separately from the outer entity's and each section's playbackExpird.
         */
        private String playbackExpird;
        /**
         * Null until set; callers should check before iterating.
         */
        private List<SectionsBean> sections;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public String getPlaybackExpird() {
            return playbackExpird;
        }

        /**
         * Returns the held list itself, so changes made through it alter this chapter.
         */
        public List<SectionsBean> getSections() {
            return sections;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlaybackExpird(String playbackExpird) {
            this.playbackExpird = playbackExpird;
        }

        public void setSections(List<SectionsBean> sections) {
            this.sections = sections;
        }

        /**
         * Fields that TryListBean also has are duplicated here rather than shared through a common
         * type.
         */
        public static class SectionsBean implements Serializable {

            private String id;
            private int index;
            private String chapterName;
            private String title;
            private String liveState;
            private String playbackExpird;
            private boolean recorded;
            private boolean liveClosed;
            private String roomId;
            private String startTime;
            private String endTime;
            /**
             * Null until set, so callers must check before reading any recording fields.
             */
            private RecordInfoBean recordInfo;
            /**
             * wrapperStatus and wrapperType are ints defaulting to 0, and wrapperFileName and
             * wrapperVideoId are strings defaulting to null; none is derived from the others.
             */
            private int wrapperStatus;
            private int wrapperType;
            private String wrapperFileName;
            private String teacherId;
            private TeacherBean teacher;
            private String courseName;
            private String courseId;
            private String chapterId;
            private List<?> secondary;
            private List<?> secondaryIds;
            private String wrapperVideoId;
            /**
             * Accessed through isShowChapter() and setShowChapter, so bean tools derive the
             * property name showChapter while field-based tools see isShowChapter.
             */
            private boolean isShowChapter;
            private boolean tryListener;
            /**
             * review is an independent flag, false by default.
             */
            private boolean review;
            /**
             * Declared last but behaves like any other string field, stored and returned as is.
             */
            private String directRoomId;

            public String getId() {
                return id;
            }

            public int getIndex() {
                return index;
            }

            public String getChapterName() {
                return chapterName;
            }

            public String getTitle() {
                return title;
            }

            public String getLiveState() {
                return liveState;
            }

            public String getPlaybackExpird() {
                return playbackExpird;
            }

            public boolean isRecorded() {
                return recorded;
            }

            public boolean isLiveClosed() {
                return liveClosed;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            /**
             * May return null when no recording info was set.
             */
            public RecordInfoBean getRecordInfo() {
                return recordInfo;
            }

            public int getWrapperStatus() {
                return wrapperStatus;
            }

            public int getWrapperType() {
                return wrapperType;
            }

            public String getWrapperFileName() {
                return wrapperFileName;
            }

            public String getTeacherId() {
                return teacherId;
            }

            public TeacherBean getTeacher() {
                return teacher;
            }

            public String getCourseName() {
                return courseName;
            }

            public String getCourseId() {
                return courseId;
            }

            public String getChapterId() {
                return chapterId;
            }

            public List<?> getSecondary() {
                return secondary;
            }

            public List<?> getSecondaryIds() {
                return secondaryIds;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setChapterName(String chapterName) {
                this.chapterName = chapterName;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setLiveState(String liveState) {
                this.liveState = liveState;
            }

            public void setPlaybackExpird(String playbackExpird) {
                this.playbackExpird = playbackExpird;
            }

            public void setRecorded(boolean recorded) {
                this.recorded = recorded;
            }

            public void setLiveClosed(boolean liveClosed) {
                this.liveClosed = liveClosed;
            }

            public void setRoomId(String roomId) {
                this.roomId = roomId;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setRecordInfo(RecordInfoBean recordInfo) {
                this.recordInfo = recordInfo;
            }

            public void setWrapperStatus(int wrapperStatus) {
                this.wrapperStatus = wrapperStatus;
            }

            public void setWrapperType(int wrapperType) {
                this.wrapperType = wrapperType;
            }

            public void setWrapperFileName(String wrapperFileName) {
                this.wrapperFileName = wrapperFileName;
            }

            public void setTeacherId(String teacherId) {
                this.teacherId = teacherId;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }

            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public void setSecondary(List<?> secondary) {
                this.secondary = secondary;
            }

            public void setSecondaryIds(List<?> secondaryIds) {
                this.secondaryIds = secondaryIds;
            }

            /**
             * Reads the isShowChapter field.
             */
            public boolean isShowChapter() {
                return isShowChapter;
            }

            /**
             * The parameter name differs from the field, so no this qualifier is needed.
             */
            public void setShowChapter(boolean showChapter) {
                isShowChapter = showChapter;
            }

            public String getWrapperVideoId() {
                return wrapperVideoId;
            }

            public void setWrapperVideoId(String wrapperVideoId) {
                this.wrapperVideoId = wrapperVideoId;
            }

            public boolean isTryListener() {
                return tryListener;
            }

            public void setTryListener(boolean tryListener) {
                this.tryListener = tryListener;
            }

            public boolean isReview() {
                return review;
            }

            public void setReview(boolean review) {
                this.review = review;
            }

            public String getDirectRoomId() {
                return directRoomId;
            }

            public void setDirectRoomId(String directRoomId) {
                this.directRoomId = directRoomId;
            }

            /**
             * Every field is a String, including the duration and times, so any numeric or time
             * handling has to parse them outside this class.
             */
            public static class RecordInfoBean implements Serializable {

                private String liveid;
                private String replayUrl;
                private String recordStatus;
                private String recordVideoId;
                /**
                 * The duration is kept as text; no unit or number format is enforced.
                 */
                private String recordVideoDuration;
                private String recordid;
                private String endTime;
                private String startTime;

                public String getLiveid() {
                    return liveid;
                }

                public String getReplayUrl() {
                    return replayUrl;
                }

                public String getRecordStatus() {
                    return recordStatus;
                }

                public String getRecordVideoId() {
                    return recordVideoId;
                }

                public String getRecordVideoDuration() {
                    return recordVideoDuration;
                }

                public String getRecordid() {
                    return recordid;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                /**
                 * The setters are listed in a different order from the fields, but each writes
                 * only its own field.
                 */
                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setLiveid(String liveid) {
                    this.liveid = liveid;
                }

                public void setRecordStatus(String recordStatus) {
                    this.recordStatus = recordStatus;
                }

                public void setRecordVideoDuration(String recordVideoDuration) {
                    this.recordVideoDuration = recordVideoDuration;
                }

                public void setRecordVideoId(String recordVideoId) {
                    this.recordVideoId = recordVideoId;
                }

                public void setRecordid(String recordid) {
                    this.recordid = recordid;
                }

                public void setReplayUrl(String replayUrl) {
                    this.replayUrl = replayUrl;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * Matches TeacherBeanX except for the extra hasPwd flag.
             */
            public static class TeacherBean implements Serializable {

                private String id;
                private int index;
                private String username;
                private String nickname;
                private String surname;
                private String source;
                private int sex;
                private String imageUrl;
                private String userType;
                private boolean enabled;
                private boolean virtual;
                private boolean accountNonExpired;
                private boolean accountNonLocked;
                private boolean credentialsNonExpired;
                private String baseRight;
                private String create;
                private String client;
                private String profileUrl;
                /**
                 * hasPwd exists only on this teacher type, so code that copies from TeacherBeanX
                 * has no value to fill it with.
                 */
                private boolean hasPwd;
                private List<?> rights;

                public String getId() {
                    return id;
                }

                public int getIndex() {
                    return index;
                }

                public String getUsername() {
                    return username;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getSurname() {
                    return surname;
                }

                public String getSource() {
                    return source;
                }

                public int getSex() {
                    return sex;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getUserType() {
                    return userType;
                }

                public boolean isEnabled() {
                    return enabled;
                }

                public boolean isVirtual() {
                    return virtual;
                }

                public boolean isAccountNonExpired() {
                    return accountNonExpired;
                }

                public boolean isAccountNonLocked() {
                    return accountNonLocked;
                }

                public boolean isCredentialsNonExpired() {
                    return credentialsNonExpired;
                }

                public String getBaseRight() {
                    return baseRight;
                }

                public String getCreate() {
                    return create;
                }

                public String getClient() {
                    return client;
                }

                public String getProfileUrl() {
                    return profileUrl;
                }

                public List<?> getRights() {
                    return rights;
                }

                /**
                 * Returns false unless setHasPwd(true) was called.
                 */
                public boolean isHasPwd() {
                    return hasPwd;
                }

                public void setAccountNonExpired(boolean accountNonExpired) {
                    this.accountNonExpired = accountNonExpired;
                }

                public void setAccountNonLocked(boolean accountNonLocked) {
                    this.accountNonLocked = accountNonLocked;
                }

                public void setBaseRight(String baseRight) {
                    this.baseRight = baseRight;
                }

                public void setClient(String client) {
                    this.client = client;
                }

                public void setCreate(String create) {
                    this.create = create;
                }

                public void setCredentialsNonExpired(boolean credentialsNonExpired) {
                    this.credentialsNonExpired = credentialsNonExpired;
                }

                public void setEnabled(boolean enabled) {
                    this.enabled = enabled;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setIndex(int index) {
                    this.index = index;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public void setSurname(String surname) {
                    this.surname = surname;
                }

                public void setUserType(String userType) {
                    this.userType = userType;
                }

                public void setUsername(String username) {
                    this.username = username;
                }

                /**
                 * Stores mVirtual into virtual; the parameter name does not affect the bean
                 * property name, which comes from the method name.
                 */
                public void setVirtual(boolean mVirtual) {
                    this.virtual = mVirtual;
                }

                public void setProfileUrl(String profileUrl) {
                    this.profileUrl = profileUrl;
                }

                /**
                 * Stores the given wildcard list reference unchanged.
                 */
                public void setRights(List<?> rights) {
                    this.rights = rights;
                }

                public void setHasPwd(boolean hasPwd) {
                    this.hasPwd = hasPwd;
                }
            }
        }
    }

    /**
     * Each gift-peck entry is a separate bean, and no field here points back to the course that
     * holds it.
     */
    public static class GiftPeckListBean implements Serializable {

        /**
         * content is an unparsed string and is returned exactly as stored.
         */
        private String content;
        private String create;
        private String id;
        private int index;
        private String name;
        /**
         * status and type are ints defaulting to 0, stored without range checks.
         */
        private int status;
        private int type;
        private String userId;

        public String getContent() {
            return content;
        }

        public String getCreate() {
            return create;
        }

        public String getId() {
            return id;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        /**
         * userId is stored and returned as given, null included.
         */
        public String getUserId() {
            return userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The last setter, like the rest, assigns with no validation.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
