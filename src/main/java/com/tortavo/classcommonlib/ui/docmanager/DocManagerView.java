/*
 * Shows a document picker with two tabs, each a MyYunPanFragment listing cloud files, and reports
 * the chosen file to a registered OnDocManagerViewListener. The token and group id must be
 * supplied through setData or the setters before loadData, because loadData passes them into the
 * fragments it creates. Once the fragments exist, later loadData calls return early. A tab
 * listener keeps tabIndex current, and the ok button uses it to pick which fragment's selected
 * FileBean to report before hiding the view; the close button only hides it.
 */
package com.tortavo.classcommonlib.ui.docmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.ui.docmanager.fragment.MyYunPanFragment;
import com.tortavo.classcommonlib.ui.tabview.XYViewTab;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;

public class DocManagerView extends BaseRelativeLayout {

    private String token;
    private String groupId;
    private String teacherId;
    private AppCompatImageView closeBtn;
    private AppCompatButton okBtn;
    private XYViewTab viewTab;
    /**
     * Created by loadData: tab index 0 holds myYunPanFragment with type "teacher", and index 1
     * holds groupYunPanFragment with type "group".
     */
    private MyYunPanFragment myYunPanFragment, groupYunPanFragment;
    /**
     * The ok handler calls this without a null check, so it must be set before the ok button can
     * be pressed.
     */
    private OnDocManagerViewListener onDocManagerViewListener;
    /**
     * Read only when loadData creates the fragments, so changing it after loadData has run does
     * not reach them.
     */
    public boolean isPaas = true;
    public DocManagerView(Context context) {
        super(context);
    }

    public DocManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DocManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initEvent() {
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view is hidden rather than removed, so the fragments and their current
                // selection are still there the next time it is shown.
                setVisibility(INVISIBLE);
            }
        });

        okBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                FileBean curSelectFile = null;
                String type = "0";// 我的云还是机构云
                // Tab 0 is the teacher-type fragment and reports type "1". Any other index reads
                // the group fragment and reports "0".
                if(tabIndex == 0){
                    type = "1";
                    curSelectFile = myYunPanFragment.getSelectFileBean();
                }else{
                    type = "0";
                    curSelectFile = groupYunPanFragment.getSelectFileBean();
                }
                if(curSelectFile != null){
                    // Media is tested before image, so a name that both helpers accept goes to
                    // onMediaSelect. There the guid is passed as the url argument and getPageNum
                    // as the page count.
                    if(ToolUtils.isMedia(curSelectFile.getName())){
                        onDocManagerViewListener.onMediaSelect(curSelectFile.getName(), curSelectFile.getGuid(), curSelectFile.getPageNum(), ToolUtils.isMp4(curSelectFile.getName()));
                    }else if(ToolUtils.isImage(curSelectFile.getName())){
                        onDocManagerViewListener.onImageSelect(curSelectFile.getName(), curSelectFile.getFileUrl(), curSelectFile.getId());
                    }else{
                        // Files that are neither media nor image report guid, id and the tab type
                        // chosen above.
                        onDocManagerViewListener.onOkBtnClick(curSelectFile.getGuid(), curSelectFile.getId(), type);
                    }

                }else{
                    // With nothing selected the listener still receives onOkBtnClick, with all
                    // three arguments null, so implementations must accept nulls.
                    onDocManagerViewListener.onOkBtnClick(null, null, null);
                }

                setVisibility(INVISIBLE);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_docmanager;
    }

    @Override
    protected void initView() {
        closeBtn = (AppCompatImageView)bindViewId(R.id.close_btn);
        okBtn = (AppCompatButton)bindViewId(R.id.ok_btn);
        initEvent();
    }
    /**
     * Index of the visible tab, updated by the listener set in loadData. It starts at 0 to match
     * the first tab the view shows.
     */
    private int tabIndex = 0;
    public void loadData() {
        // Stops the tabs from being built twice. After the first successful call, later calls do
        // nothing, even if the token or group id has changed.
        if(myYunPanFragment != null){
            return;
        }
        myYunPanFragment = MyYunPanFragment.create(groupId, token, "teacher", isPaas);
        groupYunPanFragment = MyYunPanFragment.create(groupId, token, "group", isPaas);
        viewTab = (XYViewTab) bindViewId(R.id.docviewtab);
        viewTab.addView("我的云盘", myYunPanFragment)
                .addView("机构云盘", groupYunPanFragment).build();

        viewTab.setViewSelecteListener(new XYViewTab.ViewSelecteListener() {
            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }
        });
    }

    /**
     * Derives groupId and teacherId from the token through TokenParse. Call it before loadData; it
     * overwrites any values given earlier to setGroupId or setTeacherId.
     */
    public void setData(String token){
        this.groupId = TokenParse.getGroupId(token);
        this.token = token;
        this.teacherId = TokenParse.getUserId(token);
    }

    @Override
    protected void initData() {

    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setOnDocManagerViewListener(OnDocManagerViewListener onDocManagerViewListener) {
        this.onDocManagerViewListener = onDocManagerViewListener;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Callbacks fired by the ok button. onMediaSelect receives the guid as url and getPageNum as
     * pageCount. onImageSelect receives the file url and id. onOkBtnClick receives the guid, id
     * and tab type, or three nulls when nothing is selected.
     */
    public interface OnDocManagerViewListener{
        void onMediaSelect(String fileName, String url, int pageCount, boolean isMp4);
        void onImageSelect(String fileName, String imgUrl, String id);
        void onOkBtnClick(String url, String id, String type);
    }
}
