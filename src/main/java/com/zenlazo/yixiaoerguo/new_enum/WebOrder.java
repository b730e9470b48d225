/*
 * Fifty-one commands, each pairing a constant with the word read through getOrder, and no two
 * constants share a word. Most words are the constant name in lower case, but three differ:
 * GO_DETAIL carries goDetail, GO_QUESTION_BANK_PAGE carries go_questionbank_page, and
 * GO_VIDEO_CALENDAR carries go_video_calender. GO_VIDO_COURSE_DETAIL and GO_VIDEO_COURSE_DETAIL
 * are separate constants with separate words. Because of these, an incoming word must be matched
 * against getOrder, not against name() or valueOf.
 */
package com.zenlazo.yixiaoerguo.new_enum;

/**
 * The orders a web page or a push sends to the app; order is the type word they carry.
 */
public enum WebOrder {
    LOGIN("login"),
    PAY("pay"),
    SHARE("share"),
    QUICK_SHARE("quick_share"),
    NO_SHARE("no_share"),
    GO_HOME_PAGE("go_home_page"),
    GO_DETAIL("goDetail"),
    GO_VIDEO_PAGE("go_video_page"),
    GO_QUESTION_BANK_PAGE("go_questionbank_page"),
    GO_MINE_PAGE("go_mine_page"),
    GO_INTERNAL_LINK("go_internal_link"),
    GO_EXTERNAL_LINK("go_external_link"),
    COURSE_DETAIL("course_detail"),
    ADD_QQ_GROUP("add_qq_group"),
    GO_VIDO_COURSE_DETAIL("go_vido_course_detail"),
    GO_EXAMINATION_PAPER("go_examination_paper"),
    GO_EXAMINATION_GUIDER("go_examination_guider"),
    GO_EXAMINATION_RESULT("go_examination_result"),
    GO_EXAMINATION_SECTION_EXERCISE("go_examination_section_exercise"),
    GO_EXAMINATION_SECTION_REAL("go_examination_section_real"),
    GO_EXAMINATION_SECTION_LIST("go_examination_section_list"),
    GO_EXAMINATION_MORE("go_examination_more"),
    GO_EXAMINATION_PAPER_DEAL("go_examination_paper_deal"),
    MEMBER_CARD_RECORD("member_card_record"),
    MYCORN_EXCHANGE_CONFIRM_ORDER("mycorn_exchange_confirm_order"),
    FINISH("finish"),
    PUBLISH("publish"),
    DRAFT("draft"),
    EXAMINATION("examination"),
    PAGE_CONFIG("page_config"),
    GO_PENDANT("go_pendant"),
    WX_SHARE_IMG("wx_share_img"),
    WX_SHARE_MOMENTS("wx_share_moments"),
    XHS_TO_POST("xhs_to_post"),
    CLOSE_ORDER_LOTTERY("close_order_lottery"),
    NOTICE_PERMISSION("notice_permission"),
    NOTICE_CONFIGURE_PAGE("notice_configure_page"),
    LAUNCH_MINI_PROGRAM("launch_mini_program"),
    GIFT_PACK_DOCUMENT_UPDATE("gift_pack_document_update"),
    GO_QUESTION_PAGE("go_question_page"),
    GO_VIDEO_COURSE_DETAIL("go_video_course_detail"),
    GO_VIDEO_CALENDAR("go_video_calender"),
    WORK_ORDER("work_order"),
    COURSE_VIP_TASK_CORRECT("course_vip_task_correct"),
    COURSE_VIP_TASK_COMMUNICATION("course_vip_task_communication"),
    HOMEWORK("homework"),
    GIFT_PACK_NO_ADDRESS("gift_pack_no_address"),
    GIFT_PACK_SEND("gift_pack_send"),
    SYSTEM_MSG_TEXT("system_msg_text"),
    UN_SUPPORT("un_support"),
    UNREAD_NUMBER("unread_number");

    private final String order;

    WebOrder(String order) {
        this.order = order;
    }

    /**
     * Returns the word fixed at construction. Since every word is unique, comparing getOrder
     * across values() finds at most one constant, and an unmatched word finds none.
     */
    public String getOrder() {
        return order;
    }
}
