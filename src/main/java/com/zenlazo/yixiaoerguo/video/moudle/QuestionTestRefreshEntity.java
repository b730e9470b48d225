/*
 * Read-only result holding examState, name and score. It has no setters, so values arrive only
 * through deserialization, and each annotation binds a field to the JSON key of the same name.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionTestRefreshEntity implements Serializable{

    @SerializedName("examState")
    private int examState;
    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private String score;

    public int getExamState() {
        return examState;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

}
