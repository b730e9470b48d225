/*
 * Inline bar with a title and one button which, through showDialog, opens either the master or the
 * slave control dialog depending on isMaster. Tapping the bar's button reports onButtonClick and
 * hides the bar. A dialog's action button is forwarded to that same listener, while its close icon
 * makes the bar visible again. Each dialog is created on first use and then reused. The shared
 * listener field is read at click time, so setting it later still takes effect.
 */
package com.tortavo.qxcclasslivepluginsdk.view.shuangshi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.view.base.BaseRelativeLayout;
import com.tortavo.qxcclasslivepluginsdk.R;

public class ClassControlToolView extends BaseRelativeLayout {

    /**
     * 弹窗点击回调
     */
    private OnClassControlToolListener onClassControlToolListener;

    public ClassControlToolView(Context context) {
        super(context);
    }

    public ClassControlToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClassControlToolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Chooses both the texts that updateView applies and which dialog showDialog opens; false, the
     * default, takes the slave path.
     */
    private boolean isMaster = false;


    private AppCompatTextView buttonTv;
    private AppCompatTextView titleTv;

    /**
     * Only the master case writes texts. When isMaster is false the layout's own texts stay, and
     * setting it back from true to false does not restore them.
     */
    private void updateView() {
        if (isMaster) {
            titleTv.setText("\u5f53\u524d\u89c6\u9891\u548cPPT\u4ec5\u672c\u73ed\u5b66\u751f\u53ef\u89c1");
            buttonTv.setText("\u5141\u8bb8\u5168\u4f53\u53ef\u89c1");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_class_controltool;
    }

    @Override
    protected void initView() {

        titleTv = bindViewId(R.id.control_title_tv);

        buttonTv = bindViewId(R.id.control_class_btn);
        buttonTv.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (onClassControlToolListener != null) {
                    onClassControlToolListener.onButtonClick();
                }
                // The bar hides itself after the click and comes back only through a dialog's
                // onClose callback set up in showDialog.
                setVisibility(GONE);
                VdsAgent.onSetViewVisibility(ClassControlToolView.this, GONE);
            }
        });
    }

    /**
     * Calls updateView at once, so when isMaster is true titleTv and buttonTv must already be
     * bound by initView.
     */
    public void setIsMaster(boolean isMaster) {
        this.isMaster = isMaster;
        updateView();
    }

    /**
     * 回调监听点击事件
     *
     * @param onClassControlToolListener
     */
    public void setOnClassControlToolListener(OnClassControlToolListener onClassControlToolListener) {
        this.onClassControlToolListener = onClassControlToolListener;
    }

    private ClassControlMasterDialog classControlMasterDialog;

    private ClassControlSlaveDialog classControlSlaveDialog;


    /**
     * On the first call for a role this builds that dialog and attaches a forwarding listener;
     * later calls show the same instance again. The listener is attached right after show, before
     * any tap can arrive.
     */
    public void showDialog() {
        if (isMaster) {
            if (classControlMasterDialog != null) {
                classControlMasterDialog.show();
            } else {
                classControlMasterDialog = new ClassControlMasterDialog(getContext());
                classControlMasterDialog.show();
                classControlMasterDialog.setOnClassControlToolListener(new ClassControlMasterDialog.OnClassControlSlaveDialogListener() {
                    @Override
                    public void onButtonClick() {
                        if (onClassControlToolListener != null) {
                            onClassControlToolListener.onButtonClick();
                        }
                    }

                    @Override
                    public void onClose() {
                        // Brings the bar back after the dialog's close icon is used; the dialog
                        // dismisses itself afterwards.
                        setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(ClassControlToolView.this, VISIBLE);
                    }
                });
            }
        } else {
            if (classControlSlaveDialog != null) {
                classControlSlaveDialog.show();
            } else {
                classControlSlaveDialog = new ClassControlSlaveDialog(getContext());
                classControlSlaveDialog.show();
                classControlSlaveDialog.setOnClassControlToolListener(new ClassControlSlaveDialog.OnClassControlSlaveDialogListener() {
                    @Override
                    public void onButtonClick() {
                        if (onClassControlToolListener != null) {
                            onClassControlToolListener.onButtonClick();
                        }
                    }

                    @Override
                    public void onClose() {
                        setVisibility(VISIBLE);
                        VdsAgent.onSetViewVisibility(ClassControlToolView.this, VISIBLE);
                    }
                });
            }
        }
    }


    public interface OnClassControlToolListener {
        void onButtonClick();
    }
}
