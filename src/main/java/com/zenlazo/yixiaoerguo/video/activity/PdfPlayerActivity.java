/*
 * Displays a local PDF whose name, path and size arrive as intent extras, in a vertically
 * scrolling viewer with a current-page/total label, and offers a bottom menu to share or delete
 * the file. The extras are read in onToolbarReady. initView uses them to open the file, and the
 * menu uses them for its labels and actions. Deleting the file posts a FileDeletedEvent before the
 * screen closes.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.event.FileDeletedEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.utils.FileOpener;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.io.File;

import me.jessyan.autosize.internal.CancelAdapt;

public class PdfPlayerActivity extends BaseActivity implements CancelAdapt{

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_page)
    TextView tvPage;
    private String fileName;
    private String filePath;
    private String fileSize;
    private PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_player;
    }

    /**
     * Nothing to load here; the document is opened in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fileName = bundle.getString("name");
            filePath = bundle.getString("path");
            fileSize = bundle.getString("size");
        }
    }

    @Override
    protected void onViewsBound() {
        setTitleText(""+fileName);
        setSubtitleImage(R.mipmap.icon_subtitle_more);
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        showDeleteMenu(R.layout.view_hint_file_delet);
    }

    @Override
    protected void initView() {
        // filePath from the extras must already be set; a path that does not exist only shows a
        // toast and leaves the viewer empty.
        File file = new File(filePath);
        if(file.exists()){
            // Loads with swipe enabled, vertical scrolling, the first page as default and a
            // spacing of 10 between pages; the two listeners keep tvPage in sync.
            pdfView.fromFile(file)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int pageCount) {
                            // The viewer opens at page 0, so the label starts at 1.
                            tvPage.setText("1"+"/"+pageCount);
                        }
                    })
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int currentPage, int pageCount) {
                            // Page callbacks use zero-based indices, so one is added to get the
                            // displayed number: index 2 of 5 shows "3/5". Values past the total
                            // are clamped, so index 5 of 5 still shows "5/5".
                            currentPage++;
                            if(currentPage<=pageCount){
                                tvPage.setText(currentPage+"/"+pageCount);
                            }else{
                                tvPage.setText(pageCount+"/"+pageCount);
                            }
                        }
                    })
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .defaultPage(0)
                    .spacing(10)
                    .load();
        }else{
            ToastUtils2.showToast("文件不存在");
        }
    }

    /**
     * Builds a new full-width popup at the bottom of the window on each call and stores it in
     * popupWindow for the three handlers to dismiss. The 0.2f dim applied here is set back to 1f
     * by the dismiss listener, whichever button closes it.
     */
    public void showDeleteMenu(int pop_layout) {
        ViewUtils.drawble(this,0.2f); //设置透明背景

        View view = LayoutInflater.from(this).inflate(pop_layout, null, false);
        ImageView iv_file = view.findViewById(R.id.iv_file);
        TextView tv_file_name = view.findViewById(R.id.tv_file_name);
        TextView tv_file_size = view.findViewById(R.id.tv_file_size);
        LinearLayout ll_share = view.findViewById(R.id.ll_share);
        LinearLayout ll_delet = view.findViewById(R.id.ll_delet);

        iv_file.setImageResource(R.mipmap.icon_pdf);
        tv_file_name.setText(fileName);
        tv_file_size.setText(fileSize);

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                FileOpener.getInstance().shareFile(PdfPlayerActivity.this, filePath);
                popupWindow.dismiss();
            }
        });

        ll_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if(new File(filePath).delete()){
                    // Listeners for FileDeletedEvent are notified before this screen finishes; on
                    // failure nothing is posted and the popup stays open for another try.
                    new FileDeletedEvent().post();
                    ToastUtils2.showToast("已删除文件");
                    popupWindow.dismiss();
                    finish();
                }else{
                    ToastUtils2.showToast("删除失败，请重试");
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                popupWindow.dismiss();
            }
        });
        // Focusable, so the popup takes input while open; its width matches the window and its
        // height wraps its content.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(popupWindow, getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.drawble(PdfPlayerActivity.this,1f);
            }
        });
    }

}
