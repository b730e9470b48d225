/*
 * Shows one square button per Line in a list supplied by the host and marks the chosen line
 * through each button's selected state. updateLinesView is the single refresh path: it rebuilds
 * the buttons when their count differs from the list, then copies each Line's select flag onto the
 * button at the same index. A tap moves selection to the tapped line, tells the listener the old
 * and new lines, and refreshes. switchLine makes the same move by key without calling the
 * listener. The selection lives in the Line objects, so the host's list is changed in place.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.ui.button.CommonBlackButton;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLiveLineSetViewListener;

import java.util.ArrayList;
import java.util.List;

public class LiveLineSetView extends BaseLinearLayout {

    private ViewGroup linesContainer;
    /**
     * Supplied by the caller; selection flags are written straight into its items.
     */
    private List<Line> lineBeanList;
    /**
     * Index i holds the button for item i of lineBeanList, and each button's tag stores that
     * index.
     */
    private List<CommonBlackButton> lineBtnList;
    private OnLiveLineSetViewListener onLiveLineSetViewListener;

    public LiveLineSetView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_liveline_set1;
    }

    @Override
    protected void initData() {
        updateLinesView();
    }

    @Override
    protected void initView() {
        linesContainer = (ViewGroup) bindViewId(R.id.line_container);
    }

    public void setLineBeanList(List<Line> lineBeanList) {
        this.lineBeanList = lineBeanList;
        updateLinesView();
    }

    public void setOnLiveLineSetViewListener(OnLiveLineSetViewListener onLiveLineSetViewListener) {
        this.onLiveLineSetViewListener = onLiveLineSetViewListener;
    }

    /**
     * Runs while lineBtnList is null or its size no longer matches lineBeanList, so buttons are
     * rebuilt for the list present at that time. Other updates only restyle them by index.
     */
    private void createLineBtnList() {
        // Starts a fresh list; updateLinesView has already removed any earlier buttons from the
        // container.
        lineBtnList = new ArrayList<>();
        //创建线路btn
        for (int i = 0; i < lineBeanList.size(); i++) {
            CommonBlackButton btn = new CommonBlackButton(getContext());
            btn.setText(lineBeanList.get(i).getTitle());
            lineBtnList.add(btn);
            linesContainer.addView(btn);
            //初始化
            btn.setTag(i);
            //布局初始化
            LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(DensityUtil.dp2px(getContext(), 44), DensityUtil.dp2px(getContext(), 44));
            // Buttons are 44 dp square, converted to pixels for this context, and the 20 dp right
            // margin spaces them along the container.
            layoutParams.rightMargin = DensityUtil.dp2px(getContext(), 20);
            btn.setLayoutParams(layoutParams);
            //监听
            btn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes from the tag, and lineBeanList is read at tap time, so the
                    // index is looked up in whatever list is current.
                    int currIndex = (int) v.getTag();
                    Line targetLine = lineBeanList.get(currIndex);
                    // Tapping the line that is already selected does nothing, so the listener
                    // never receives the same line as both old and new.
                    if (targetLine.isSelect()) {
                        return;
                    }
                    // Captured before the reset. It is null when no line was selected, and the
                    // listener then gets null as the previous line.
                    Line currLine = getLineSelected();
                    reSetLineSelected();
                    targetLine.setSelect(true);

                    if (onLiveLineSetViewListener != null) {
                        onLiveLineSetViewListener.onLineClick(currLine, targetLine);
                    }
                    // Restyles every button so that only the tapped one shows as selected.
                    updateLinesView();
                }
            });
        }
    }

    /**
     * 获取当前选中的线路
     */
    public Line getLineSelected() {
        // Returns the first selected line in list order, or null when none is selected.
        for (int i = 0; i < lineBeanList.size(); i++) {
            if (lineBeanList.get(i).isSelect()) {
                return lineBeanList.get(i);
            }
        }
        return null;
    }

    /**
     * 重置当前选中的线路
     */
    public void reSetLineSelected() {
        // Clears every flag, so no line is selected until one is set again.
        for (int i = 0; i < lineBeanList.size(); i++) {
            if (lineBeanList.get(i).isSelect()) {
                lineBeanList.get(i).setSelect(false);
            }
        }
    }

    /**
     * 更新线路界面
     */
    public void updateLinesView() {
        // Nothing can be drawn until initView binds the container and a list is set; whichever of
        // initData and setLineBeanList comes later does the first build.
        if (linesContainer == null || lineBeanList == null) {
            return;
        }
        // Example: a list of 3 after 2 buttons were built removes those 2 and creates 3. An equal
        // count keeps the existing buttons and their titles.
        if (lineBtnList == null || lineBtnList.size() != lineBeanList.size()) {
            if (lineBtnList != null) {
                for (CommonBlackButton oldBtn : lineBtnList) {
                    linesContainer.removeView(oldBtn);
                }
            }
            createLineBtnList();
        }
        for (int i = 0; i < lineBeanList.size(); i++) {
            Line lineItem = lineBeanList.get(i);
            CommonBlackButton button = lineBtnList.get(i);
            boolean isSelected = lineItem.isSelect();
            button.setSelected(isSelected);
        }
    }

    private Line getLineByKey(String lineKey) {
        for (int i = 0; i < lineBeanList.size(); i++) {
            // Compares with equals on each line's key; the first match wins, and null is returned
            // when none matches.
            if (lineBeanList.get(i).getKey().equals(lineKey)) {
                return lineBeanList.get(i);
            }
        }
        return null;
    }

    /**
     * 线路切换
     */
    public void switchLine(String lineKey) {
        // Because every flag is cleared first, an unknown key leaves no line selected.
        reSetLineSelected();
        Line line = getLineByKey(lineKey);
        if (line != null) {
            line.setSelect(true);
        }
        // Unlike a tap, this path does not call the listener.
        updateLinesView();
    }

    public LiveLineSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveLineSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
