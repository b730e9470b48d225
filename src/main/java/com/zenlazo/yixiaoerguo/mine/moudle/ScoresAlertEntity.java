/*
 * Holds a score, a count of seconds and two pieces of text, all read-only; numbers read 0 and
 * texts null when unset.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class ScoresAlertEntity {
    private int score;
    private int seconds;
    private String firstText;
    private String lastText;

    public int getScore() {
        return score;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getFirstText() {
        return firstText;
    }

    public String getLastText() {
        return lastText;
    }
}
