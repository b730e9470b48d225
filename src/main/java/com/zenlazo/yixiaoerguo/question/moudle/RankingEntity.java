/*
 * Holds a list of leaderboard entries, each with a nickname, an avatar URL and five groups of
 * figures. Each group pairs a value with a rank and a text: number with rank and content,
 * totalNumber with totalRank and totalContent, accuracy with accuracyRank and accuracyContent,
 * learnDay with learnDayRank and learnDayContent, and noteHot with noteHotRank and noteHotContent.
 * Every field only has a getter, and the list comes back by reference.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class RankingEntity {
    private List<LeaderBoardsBean> leaderBoards;

    public List<LeaderBoardsBean> getLeaderBoards() {
        return leaderBoards;
    }

    public static class LeaderBoardsBean {
        private String nickname;
        private String avatarImageUrl;
        private String content;
        private int number;
        private int rank;
        private int totalNumber;
        private int totalRank;
        private String totalContent;
        /**
         * accuracy is the only double among the figures; every other value and rank is an int, so
         * only accuracy can hold a fraction.
         */
        private double accuracy;
        private int accuracyRank;
        private String accuracyContent;
        private int learnDay;
        private int learnDayRank;
        private String learnDayContent;
        private int noteHot;
        private int noteHotRank;
        private String noteHotContent;

        public String getNickname() {
            return nickname;
        }

        public String getAvatarImageUrl() {
            return avatarImageUrl;
        }

        public String getContent() {
            return content;
        }

        public int getNumber() {
            return number;
        }

        public int getRank() {
            return rank;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getTotalRank() {
            return totalRank;
        }

        public String getTotalContent() {
            return totalContent;
        }

        public double getAccuracy() {
            return accuracy;
        }

        public int getAccuracyRank() {
            return accuracyRank;
        }

        public String getAccuracyContent() {
            return accuracyContent;
        }

        public int getLearnDay() {
            return learnDay;
        }

        public int getLearnDayRank() {
            return learnDayRank;
        }

        public String getLearnDayContent() {
            return learnDayContent;
        }

        public int getNoteHot() {
            return noteHot;
        }

        public int getNoteHotRank() {
            return noteHotRank;
        }

        public String getNoteHotContent() {
            return noteHotContent;
        }
    }
}
