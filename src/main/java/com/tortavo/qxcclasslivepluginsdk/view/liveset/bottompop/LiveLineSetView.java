/*
 * Renders one button per line entry and mirrors each entry's isSelect flag onto its button's
 * selected state. setLineBeanList swaps in a new list and drops the old buttons. updateLinesView
 * builds the buttons on demand and refreshes their state, but only once both the container and the
 * list exist. Selection lives in the Line objects themselves, shared with the caller's list. A tap
 * clears every flag, sets the tapped one and reports the old and new lines to the listener;
 * switchLine does the same from code without notifying.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.bottompop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.ui.button.CommonButton;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLiveLineSetViewListener;

import java.util.ArrayList;
import java.util.List;

public class LiveLineSetView extends BaseLinearLayout {

    private OnLiveLineSetViewListener onLiveLineSetViewListener;

    /**
     * Bound in initView; until then updateLinesView returns early.
     */
    private ViewGroup linesContainer;

    // 线路数据list
    private List<Line> lineBeanList;

    // 线路按钮list
    private List<CommonButton> lineBtnList;


    public LiveLineSetView(Context context) {
        super(context);
    }

    public LiveLineSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveLineSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_liveline_set;
    }

    /**
     * 创建线路显示控件
     */
    private void createLineBtnList(){
        // Buttons are built on the first updateLinesView that has both a container and a list,
        // and are built again after each setLineBeanList.
        lineBtnList = new ArrayList<>();
        for (int i = 0; i < lineBeanList.size(); i++) {
            CommonButton button = new CommonButton(getContext());
            button.setText(lineBeanList.get(i).getTitle());
            lineBtnList.add(button);
            linesContainer.addView(button);
            // Each button is fixed at 51 by 37 dp, converted to pixels for the current display.
            button.setLayoutParams(new LinearLayoutCompat.LayoutParams(DensityUtil.dp2px(getContext(),51), DensityUtil.dp2px(getContext(),37)));
            // The index tag lets the shared click logic find its Line; it lines up with
            // lineBeanList as built when the buttons were created.
            button.setTag(i);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Line line = lineBeanList.get(position);
                    // Tapping the line that is already selected does nothing and fires no
                    // callback.
                    if (line.isSelect()) return;

                    // Captured before the reset so the listener gets the previous line; it is null
                    // when none was selected.
                    Line oldLine = getLineSelected();
                    reSetLineSelected();
                    line.setSelect(true);
                    if(onLiveLineSetViewListener != null){
                        onLiveLineSetViewListener.onLineClick(oldLine,line);
                    }
                    // Refreshes every button so only the tapped one shows as selected.
                    updateLinesView();
                }
            });
        }

    }

    @Override
    protected void initData() {
        updateLinesView();
    }

    @Override
    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        linesContainer = bindViewId(R.id.line_container);

    }

    /**
     * 设置线路数据
     * @param lineBeanList
     */
    public void setLineBeanList(List<Line> lineBeanList){
        this.lineBeanList = lineBeanList;
        // Old buttons are removed from the container and the list is nulled, so updateLinesView
        // rebuilds buttons for the new data.
        if (lineBtnList != null) {
            for (CommonButton button : lineBtnList) {
                linesContainer.removeView(button);
            }
            lineBtnList = null;
        }
        updateLinesView();
    }

    /**
     * 线路切换更新
     * @param key
     */
    public void switchLine(String key){
        // Clears all flags first, so a key that matches nothing leaves no line selected.
        reSetLineSelected();
        Line line = getLineByKey(key);
        if(line != null){
            line.setSelect(true);
        }
        updateLinesView();
    }
    public void updateLinesView() {
        if (linesContainer == null || lineBeanList == null) return;
        // Buttons are created once, then reused on each later refresh.
        if (lineBtnList == null) {
            createLineBtnList();
        }
        // Index i pairs each entry with the button built for it at the same position.
        for (int i = 0; i < lineBeanList.size(); i++) {
            Line line = lineBeanList.get(i);
            lineBtnList.get(i).setSelected(line.isSelect());
        }
    }

    /**
     * 根据key获取线路
     * @param key
     * @return
     */
    private Line getLineByKey(String key){
        for (int i = 0; i < lineBeanList.size(); i++) {
            // Returns the first entry whose key equals the argument, or null when none does.
            if(lineBeanList.get(i).getKey().equals(key)){
                return lineBeanList.get(i);
            }
        }
        return null;
    }


    /**
     * 获取已选中的线路
     * @return
     */
    public Line getLineSelected(){
        // Returns the first selected entry. The click handler and switchLine keep at most one
        // selected, because each resets all flags before selecting.
        for (int i = 0; i < lineBeanList.size(); i++) {
            if(lineBeanList.get(i).isSelect()){
                return lineBeanList.get(i);
            }
        }
        return null;
    }

    /**
     * 清除所有选择
     */
    public void reSetLineSelected(){
        // Unsets flags in place on the shared Line objects without touching the buttons, so
        // callers follow it with updateLinesView.
        for (int i = 0; i < lineBeanList.size(); i++) {
            if(lineBeanList.get(i).isSelect()){
                lineBeanList.get(i).setSelect(false);
            }
        }
    }

    public void setOnLiveLineSetViewListener(OnLiveLineSetViewListener onLiveLineSetViewListener) {
        this.onLiveLineSetViewListener = onLiveLineSetViewListener;
    }
}
