/*
 * Callback contract for ranking number updates and ranking animation start.
 */
package com.tortavo.qxcclasslivepluginsdk.inter;

public interface RankingUpdateListener {
    void onRankingNumberUpdate(String number);
    void onRankingAnimationStart();
}
