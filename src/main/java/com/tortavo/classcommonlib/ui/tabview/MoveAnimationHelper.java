/*
 * Slides an underline view under the tab at a given index. The target offset is computed from the
 * tab index and the fixed tab and line widths, and the line animates from its current horizontal
 * translation to that offset.
 */
package com.tortavo.classcommonlib.ui.tabview;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides a tab row's underline to the chosen tab, centred under it.
 */
public class MoveAnimationHelper {
    private final View line;
    private final int count;
    private final int lineWidth;
    private final int tabWidth;

    public MoveAnimationHelper(View line, int count, int lineWidth, int tabWidth) {
        this.line = line;
        this.count = count;
        this.lineWidth = lineWidth;
        this.tabWidth = tabWidth;
    }

    public void startAnimation(int index) {
        // Indices outside 0 to count-1 are ignored, and the line stays where it is.
        if (index < 0 || index >= count) {
            return;
        }
        // The tab's left edge plus half the spare space: tabWidth 200, lineWidth 60 and index 2
        // give 400 + 70 = 470.
        float x = index * tabWidth + (tabWidth - lineWidth) / 2f;
        ObjectAnimator.ofFloat(line, "translationX", line.getTranslationX(), x).setDuration(200).start();
    }
}
