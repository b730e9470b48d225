/*
 * Mutable holder of one class's scoring rules. It has a list of general rule entries plus three
 * single sections: chat, answers, and an optional description text. Every part is a plain field
 * with a getter and setter, and each part stays null until it is set.
 */
package com.tortavo.classcommonlib.ui.update;

import java.util.List;

/**
 * A class's scoring rules (how each activity earns study points), shown by the rules dialog.
 */
public class RulesDialogBean {
    /**
     * General rule entries. This is null, not an empty list, until setData_ext_config is called.
     */
    private List<DataExtConfigBean> data_ext_config;
    /**
     * Chat section: a description text and a maximum value.
     */
    private DataExtConfigSubChatBean data_ext_config_sub_chat;
    /**
     * Answer section: a number and a text for each of right, wrong and consecutively right
     * answers.
     */
    private DataExtConfigSubQuestionBean data_ext_config_sub_question;
    /**
     * Description section: a show flag and the text to show.
     */
    private DataExtConfigSubDescriptionBean data_ext_config_sub_description;

    /**
     * The getters and setters keep the snake_case names, so each property name matches its field
     * name exactly. Renaming only one side breaks that pairing.
     */
    public List<DataExtConfigBean> getData_ext_config() {
        return data_ext_config;
    }

    public void setData_ext_config(List<DataExtConfigBean> data_ext_config) {
        this.data_ext_config = data_ext_config;
    }

    public DataExtConfigSubChatBean getData_ext_config_sub_chat() {
        return data_ext_config_sub_chat;
    }

    public void setData_ext_config_sub_chat(DataExtConfigSubChatBean data_ext_config_sub_chat) {
        this.data_ext_config_sub_chat = data_ext_config_sub_chat;
    }

    public DataExtConfigSubQuestionBean getData_ext_config_sub_question() {
        return data_ext_config_sub_question;
    }

    public void setData_ext_config_sub_question(DataExtConfigSubQuestionBean data_ext_config_sub_question) {
        this.data_ext_config_sub_question = data_ext_config_sub_question;
    }

    public DataExtConfigSubDescriptionBean getData_ext_config_sub_description() {
        return data_ext_config_sub_description;
    }

    public void setData_ext_config_sub_description(DataExtConfigSubDescriptionBean data_ext_config_sub_description) {
        this.data_ext_config_sub_description = data_ext_config_sub_description;
    }

    /**
     * One rule entry. type is free text. title, desc and new_desc are display strings, and both
     * desc and new_desc are kept because nothing here chooses between them.
     */
    public static class DataExtConfigBean {
        private String type;
        private String title;
        private String desc;
        private String new_desc;
        /**
         * This is a primitive int, so an entry with no value reads as 0, not null.
         */
        private int value;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getNew_desc() {
            return new_desc;
        }

        public void setNew_desc(String new_desc) {
            this.new_desc = new_desc;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class DataExtConfigSubChatBean {
        private String desc;
        /**
         * This is a primitive int, so an unset maximum reads as 0.
         */
        private int maxvalue;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getMaxvalue() {
            return maxvalue;
        }

        public void setMaxvalue(int maxvalue) {
            this.maxvalue = maxvalue;
        }
    }

    /**
     * Each count is paired with its own description string. The _desc fields stay null when unset.
     */
    public static class DataExtConfigSubQuestionBean {
        /**
         * The three counts are primitive ints that default to 0.
         */
        private int right;
        private String right_desc;
        private int wrong;
        private String wrong_desc;
        private int consecutiveright;
        private String consecutiveright_desc;

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public String getRight_desc() {
            return right_desc;
        }

        public void setRight_desc(String right_desc) {
            this.right_desc = right_desc;
        }

        public int getWrong() {
            return wrong;
        }

        public void setWrong(int wrong) {
            this.wrong = wrong;
        }

        public String getWrong_desc() {
            return wrong_desc;
        }

        public void setWrong_desc(String wrong_desc) {
            this.wrong_desc = wrong_desc;
        }

        public int getConsecutiveright() {
            return consecutiveright;
        }

        public void setConsecutiveright(int consecutiveright) {
            this.consecutiveright = consecutiveright;
        }

        public String getConsecutiveright_desc() {
            return consecutiveright_desc;
        }

        public void setConsecutiveright_desc(String consecutiveright_desc) {
            this.consecutiveright_desc = consecutiveright_desc;
        }
    }

    public static class DataExtConfigSubDescriptionBean {
        /**
         * isShow() returns false until setShow(true) is called.
         */
        private boolean show;
        private String desc;

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
