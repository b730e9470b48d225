/*
 * Data holder for one question with its replies and attachments, shaped so both the question and
 * each reply can sit in one detail list. QuestionEntity and its nested WorkOrderReplyVOsBean both
 * extend QuesDetailBaseEntity, so each carries the item type tag. Nothing here sets that tag, so
 * it reads 0 until a caller assigns it. A question holds a reply list and an AttachmentVOsBean
 * list; each reply holds its own AttachmentVOsBean list plus an AudioAttachmentBean list. All
 * members are plain getters and setters with no validation.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question;

import java.util.List;

/**
 * Extending the base type lets a question object share a list element type with its replies.
 */
public class QuestionEntity extends QuesDetailBaseEntity{

    private String userId;
    private String id;
    /**
     * A long, wide enough for large timestamp-sized values that would overflow an int.
     */
    private long created;
    private String courseId;
    private String courseName;
    private String nickName;
    /**
     * A String here, while the reply and attachment beans hold masterId as a long, so comparing
     * them across types needs a conversion.
     */
    private String masterId;
    private String avatarImageUrl;
    private String content;
    /**
     * orderLevel, status and orderType are plain ints with no constants defined here, so their
     * meaning comes from whoever fills them.
     */
    private int orderLevel;
    private int status;
    /**
     * The boolean flags from here on default to false when not set, so an absent value reads the
     * same as an explicit false.
     */
    private boolean reply;
    private boolean canRevoke;
    private int orderType;
    private boolean replySlave;
    private boolean replyNew;
    /**
     * Null until set. Each element is itself a QuesDetailBaseEntity, so replies can be placed next
     * to this question in one list.
     */
    private List<WorkOrderReplyVOsBean> workOrderReplyVOs;
    /**
     * Question-level attachments; each reply keeps its own separate list of the same bean type.
     */
    private List<AttachmentVOsBean> attachmentVOs;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getAvatarImageUrl() {
        return avatarImageUrl;
    }

    public void setAvatarImageUrl(String avatarImageUrl) {
        this.avatarImageUrl = avatarImageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getOrderLevel() {
        return orderLevel;
    }

    public void setOrderLevel(int orderLevel) {
        this.orderLevel = orderLevel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isReply() {
        return reply;
    }

    public void setReply(boolean reply) {
        this.reply = reply;
    }

    public boolean isCanRevoke() {
        return canRevoke;
    }

    public void setCanRevoke(boolean canRevoke) {
        this.canRevoke = canRevoke;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isReplySlave() {
        return replySlave;
    }

    public void setReplySlave(boolean replySlave) {
        this.replySlave = replySlave;
    }

    public boolean isReplyNew() {
        return replyNew;
    }

    public void setReplyNew(boolean replyNew) {
        this.replyNew = replyNew;
    }

    public List<WorkOrderReplyVOsBean> getWorkOrderReplyVOs() {
        return workOrderReplyVOs;
    }

    public void setWorkOrderReplyVOs(List<WorkOrderReplyVOsBean> workOrderReplyVOs) {
        this.workOrderReplyVOs = workOrderReplyVOs;
    }

    public List<AttachmentVOsBean> getAttachmentVOs() {
        return attachmentVOs;
    }

    public void setAttachmentVOs(List<AttachmentVOsBean> attachmentVOs) {
        this.attachmentVOs = attachmentVOs;
    }

    /**
     * Extends the base type so each reply can be flattened into the same detail list as its
     * question, with its own type tag.
     */
    public static class WorkOrderReplyVOsBean extends QuesDetailBaseEntity{

        private String id;
        private long created;
        /**
         * A long here but a String on QuestionEntity; the same id in both needs a conversion to
         * compare.
         */
        private long masterId;
        private String nickName;
        private String content;
        private String position;
        private String avatarImageUrl;
        private long orderId;
        /**
         * hasAppraise and appraisedAuth are independent flags; nothing here ties either one to
         * appraisedScore.
         */
        private boolean hasAppraise;
        private boolean appraisedAuth;
        /**
         * An Integer, so null can mean no score, distinct from 0. Unboxing it into an int while
         * null throws NullPointerException.
         */
        private Integer appraisedScore;
        /**
         * Backs two accessor pairs: getAudioAttachmentVOs/setAudioAttachmentVOs and
         * getAudioAttachmentBean/setAudioAttachmentBean.
         */
        private List<AudioAttachmentBean> audioAttachmentVOs;
        private List<AttachmentVOsBean> attachmentVOs;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getAvatarImageUrl() {
            return avatarImageUrl;
        }

        public void setAvatarImageUrl(String avatarImageUrl) {
            this.avatarImageUrl = avatarImageUrl;
        }

        public long getOrderId() {
            return orderId;
        }

        public void setOrderId(long orderId) {
            this.orderId = orderId;
        }

        public boolean isHasAppraise() {
            return hasAppraise;
        }

        public void setHasAppraise(boolean hasAppraise) {
            this.hasAppraise = hasAppraise;
        }

        public boolean isAppraisedAuth() {
            return appraisedAuth;
        }

        public void setAppraisedAuth(boolean appraisedAuth) {
            this.appraisedAuth = appraisedAuth;
        }

        public Integer getAppraisedScore() {
            return appraisedScore;
        }

        public void setAppraisedScore(Integer appraisedScore) {
            this.appraisedScore = appraisedScore;
        }

        public List<AudioAttachmentBean> getAudioAttachmentVOs() {
            return audioAttachmentVOs;
        }

        public void setAudioAttachmentVOs(List<AudioAttachmentBean> audioAttachmentVOs) {
            this.audioAttachmentVOs = audioAttachmentVOs;
        }

        public List<AttachmentVOsBean> getAttachmentVOs() {
            return attachmentVOs;
        }

        public void setAttachmentVOs(List<AttachmentVOsBean> attachmentVOs) {
            this.attachmentVOs = attachmentVOs;
        }

        /**
         * Returns the same list as getAudioAttachmentVOs.
         */
        public List<AudioAttachmentBean> getAudioAttachmentBean() {
            return audioAttachmentVOs;
        }

        public void setAudioAttachmentBean(List<AudioAttachmentBean> audioAttachmentBean) {
            // Writes the same field as setAudioAttachmentVOs, so whichever setter runs last wins.
            this.audioAttachmentVOs = audioAttachmentBean;
        }

    }

    /**
     * Shared by questions and replies; not a QuesDetailBaseEntity, so it carries no item type tag.
     */
    public static class AttachmentVOsBean {

        private String id;
        /**
         * relationId and masterId are longs, while id and url are Strings.
         */
        private long relationId;
        private long masterId;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getRelationId() {
            return relationId;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
        }

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Separate from AttachmentVOsBean; it adds fileType and duration and lists its fields in a
     * different order.
     */
    public static class AudioAttachmentBean {
        private String id;
        private String url;
        private long masterId;
        private long relationId;
        /**
         * fileType and duration are plain ints with no constants or units defined here; both read
         * 0 when unset.
         */
        private int fileType;
        private int duration;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getMasterId() {
            return masterId;
        }

        public void setMasterId(long masterId) {
            this.masterId = masterId;
        }

        public long getRelationId() {
            return relationId;
        }

        public void setRelationId(long relationId) {
            this.relationId = relationId;
        }
    }
}
