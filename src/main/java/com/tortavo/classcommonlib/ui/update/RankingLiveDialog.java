/*
 * Shows a student's live-class ranking result in a dialog that back and outside taps cannot close,
 * and can save the dialog as a PNG for sharing. The constructor stores the ranking and room data
 * and then calls initView, which fills in the score, percentage, rank, per-source values, title,
 * date and teacher name. initView reads those fields, so they must be set before it runs. Tapping
 * the share image swaps the title to teacher/shareTitle, and captureAndSaveDialogImage then draws
 * the root view into a bitmap on the main thread and writes it to app-specific external storage.
 * The result goes to the static listener in ShareLiveRankingListHelper: on success the dialog
 * dismisses, and on failure the room title is put back.
 */
package com.tortavo.classcommonlib.ui.update;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.model.ShareLiveRankingListHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * 排行榜分享
 */
public class RankingLiveDialog extends Dialog {
    /**
     * Score, rank, per-source, title and date views, all looked up in initView from the
     * dialog_ranking layout.
     */
    private TextView tvNumber, tvRanking, tvLiveOnline, tvChat, tvQuestion, tvMedia, tvTitleName, tvBegin,
            tvPercentage;
    private ImageView mClose,ivSharePicture;
    private RankingUserTopBean userTopBean;
    private RankingRoomInfo roomInfoBean;
    /**
     * Stays null unless the room's teacherinfo JSON parses to a non-empty list; the share tap
     * rewrites the title only when it is set.
     */
    private String teacherName;//老师的名字
    /**
     * Only the value "StuBigLive" is checked: it hides the share image, and only when room info is
     * present.
     */
    private String typeName;//接收类型
    private String shareTitle;
    /**
     * Used together with the user's sort: in a one-entry ranking where the user is first, "100%"
     * is shown instead of the computed percentage.
     */
    private int rankingSize;
    /**
     * The fields are assigned and setContentView runs before initView, because initView reads the
     * fields and every findViewById needs the inflated layout. Back and outside taps are disabled,
     * so within this class the dialog closes only through the close button or after a successful
     * share.
     */
    public RankingLiveDialog(@NonNull Context context, RankingUserTopBean topBean, RankingRoomInfo roomInfoBean, int rankingSize, String typeName,String shareTitle) {
        super(context);
        setContentView(R.layout.dialog_ranking);
        this.userTopBean = topBean;
        this.roomInfoBean = roomInfoBean;
        this.rankingSize = rankingSize;
        this.typeName = typeName;
        this.shareTitle = shareTitle;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }


    @SuppressLint({"SetTextI18n", "NewApi"})
    private void initView() {
        //自身分数
        tvNumber = findViewById(R.id.dialog_xl_number_tv);
        //自身超过人数百分比
        tvPercentage = findViewById(R.id.dialog_percentage_tv);
        //关闭按钮
        mClose = findViewById(R.id.dialog_close);
        //自身排名
        tvRanking = findViewById(R.id.dialog_number_tv);
        //直播在线
        tvLiveOnline = findViewById(R.id.tv_liveonline);
        //关键词库
        tvChat = findViewById(R.id.tv_Chat);
        //加餐动画
        tvQuestion = findViewById(R.id.tv_question);
        //手机日签
        tvMedia = findViewById(R.id.tv_media);
        //标题名称（直播课名称）
        tvTitleName = findViewById(R.id.dialog_name_tv);
        //直播课开始时间
        tvBegin = findViewById(R.id.dialog_data_tv);
        // The title is switched before the capture, so the saved picture carries the teacher name
        // and share title.
        ivSharePicture = findViewById(R.id.btn_share_xiaohongshu);
        ivSharePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Without a parsed teacher name, the title stays as initView set it.
                if(teacherName!=null){
                    tvTitleName.setText(teacherName+"/"+shareTitle);
                }
                captureAndSaveDialogImage(getContext(), new OnImageSavedListener() {
                    @Override
                    public void onImageSaved(String imagePath) {
                        // Posted instead of called directly, so the helper's listener runs on a
                        // later main-loop turn, after the dismiss below has already run.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // The listener is a static field read at callback time, so whatever is
                            // registered when the save finishes receives the path; if it is null,
                            // the result is dropped.
                            ShareLiveRankingListHelper.OnRankingImageSavedListener listener = ShareLiveRankingListHelper.rankingImageSavedListener;
                            if (listener != null) {
                                listener.onImageSaved(imagePath);
                            }
                        });
                        RankingLiveDialog.this.dismiss();
                    }
                    @Override
                    public void onImageSaveFailed() {
                        // 处理保存失败
                        new Handler(Looper.getMainLooper()).post(() -> {
                            Log.d("图片保存失败","imagePath");
                            // Undoes the teacher/shareTitle swap made before the capture, using
                            // the same text that initView sets.
                            if (roomInfoBean != null) {
                                RankingLiveDialog.this.tvTitleName.setText("正在学习【" + roomInfoBean.getTitle() + "】");
                            }
                            // 反馈保存失败回调
                            ShareLiveRankingListHelper.OnRankingImageSavedListener listener = ShareLiveRankingListHelper.rankingImageSavedListener;
                            if (listener != null) {
                                listener.onImageSaveFailed("图片保存失败");
                            }
                        });
                    }
                });
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        if (userTopBean != null) {
            //超过百分比
            if (userTopBean.getDefeat() != null && !userTopBean.getDefeat().isEmpty()) {
                // defeat is a fraction held as text. Going through Float.toString keeps the
                // float's short decimal form, and movePointRight(2) turns it into a percent.
                // Example: "0.8567" becomes 85.67, so intPart is 85; the remainder 0.67 moved two
                // places gives 67, and the result is "85.67%". Digits past the second decimal are
                // cut off, "0.05" gives "05.00%", and non-numeric text makes parseFloat throw.
                BigDecimal floatValue = new BigDecimal(Float.toString(Float.parseFloat(userTopBean.getDefeat()))).movePointRight(2);
                int intPart = floatValue.intValue();
                // 补零处理整数部分，保留固定两位小数
                String result = String.format("%02d", intPart) + "." + String.format("%02d", floatValue.subtract(BigDecimal.valueOf(intPart)).movePointRight(2).intValue()) + "%";
                SpannableString spannableString = new SpannableString(result);
                int dotIndex = result.indexOf(".");
                // Shrinks the two fraction digits to 70% size; for "85.67%" the dot is at index 2
                // and the span covers indexes 3 to 5.
                if (dotIndex != -1 && dotIndex + 3 < result.length()) {
                    spannableString.setSpan(new RelativeSizeSpan(0.7f), dotIndex + 1, dotIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Overrides the formatted value when the user is the only entry and ranked first.
                if (rankingSize == 1 && userTopBean.getSort() == 1) {
                    tvPercentage.setText("100%");
                } else {
                    tvPercentage.setText(spannableString);
                }
            } else {
                // A missing or empty defeat shows zero in the same two-digit format.
                tvPercentage.setText("00.00%");
            }
            //直播在线数据
            tvLiveOnline.setText("+" + userTopBean.getLivevalue() + "学力值");
            //关键词库
            tvChat.setText("+" + userTopBean.getChatvalue() + "学力值");
            //手机日签
            tvMedia.setText("+" + userTopBean.getMediavalue() + "学力值");
            //加餐动画
            tvQuestion.setText("+" + userTopBean.getAnswervalue() + "学力值");
            //判断是否未上榜
            if (userTopBean.getSort() == 0 || userTopBean.getSort() > 100 || userTopBean.getSort() > RankingListUtil.getInstance().getShowNum()) {
                // Sort 0, a sort above 100 or a sort above RankingListUtil's getShowNum count all
                // show as unranked; otherwise the rank is shown as 第N名.
                tvRanking.setText("未上榜");
            } else {
                tvRanking.setText("第" + userTopBean.getSort() + "名");
            }
            //判断排行榜数字的字数进行字体缩小
            int length = String.valueOf(userTopBean.getTotal()).length();
            // Font size follows the digit count of total: 1–2 digits get 55, 3 digits get 45 and 4
            // digits get 35, so 1234 (length 4) gets 35. Five or more digits keep the size from
            // the layout, and a minus sign counts toward the length.
            if (length == 1 || length == 2) {
                tvNumber.setTextSize(55f);
            } else if (length == 3) {
                tvNumber.setTextSize(45f);
            } else if (length == 4) {
                tvNumber.setTextSize(35f);
            }
            tvNumber.setText(userTopBean.getTotal() + "");
        }
        if (roomInfoBean != null) {
            // Default title; the share flow replaces it for a while, and the failure path writes
            // this same text back.
            tvTitleName.setText("正在学习【" + roomInfoBean.getTitle() + "】");
            String beginTime = roomInfoBean.getBeginTime();
            if (beginTime != null) {
                // beginTime must be in yyyy-MM-dd HH:mm:ss form; any other form makes
                // LocalDateTime.parse throw DateTimeParseException, which is not caught here. The
                // output has no leading zeros on month and day.
                DateTimeFormatter originalFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                DateTimeFormatter targetFormatter = DateTimeFormatter.ofPattern("yyyy年M月d日");
                LocalDateTime originalDateTime = LocalDateTime.parse(beginTime, originalFormatter);
                String formattedDate = originalDateTime.format(targetFormatter);
                tvBegin.setText(formattedDate);
            }
            String teacherInfo = roomInfoBean.getTeacherinfo();
            if(teacherInfo!=null && !teacherInfo.isEmpty()){
                List<RankingRoomTeacherinfo> teacherinfoList = RankingRoomTeacherinfo.parseTeacherInfo(teacherInfo);
                if (teacherinfoList != null && !teacherinfoList.isEmpty()) {
                    // Only the first teacher in the list is used.
                    teacherName = teacherinfoList.get(0).getName();
                }
            }

            // Visibility is set only when room info exists; with a null room the layout's default
            // applies.
            if("StuBigLive".equals(typeName)){
                ivSharePicture.setVisibility(View.GONE);
            }else{
                ivSharePicture.setVisibility(View.VISIBLE);
            }
        }
        // A transparent window background lets the layout's own shape show in place of the default
        // dialog frame; the attributes are written back unchanged.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }
    }
    /**
     * 截取整个弹窗布局并保存到本地文件
     * @param context 上下文
     * @param listener 保存结果监听器
     */
    public void captureAndSaveDialogImage(Context context, OnImageSavedListener listener) {
        // 获取弹窗根 View（优先通过ID查找，其次取DecorView）
        View dialogRootView = this.findViewById(R.id.dialog_root_layout);
        // Falls back to the window's decor view when the layout has no dialog_root_layout.
        if (dialogRootView == null) {
            Window window = getWindow();
            dialogRootView = window.getDecorView();
        }
        if (dialogRootView == null) {
            // This failure is reported on the caller's thread, while every later outcome comes
            // from the posted runnable on the main thread.
            if (listener != null) listener.onImageSaveFailed();
            return;
        }
        // 需要临时隐藏的View
        View finalDialogRootView = dialogRootView;
        // Found under the root so they can be hidden while drawing; a null button is left alone.
        View shareButton = dialogRootView.findViewById(R.id.btn_share_xiaohongshu);
        View closeButton = dialogRootView.findViewById(R.id.dialog_close);
        // 关键：等待布局完成后再测量和绘制
        finalDialogRootView.post(new Runnable() {
            // Runs on the main thread after pending layout, so width and height reflect the
            // laid-out view.
            @Override
            public void run() {
                // 在主线程中获取布局后的尺寸
                int width = finalDialogRootView.getWidth();
                int height = finalDialogRootView.getHeight();
                // 检查尺寸是否有效
                if (width <= 0 || height <= 0) {
                    // A view not yet measured reports 0; this is reported as a failure, since
                    // createBitmap rejects zero or negative sizes.
                    if (listener != null) listener.onImageSaveFailed();
                    return;
                }

                // 临时隐藏分享按钮和关闭按钮
                if (shareButton != null) {
                    // Hiding, drawing and restoring all happen in one runnable, so the screen
                    // never shows the buttons missing; only the bitmap leaves them out.
                    shareButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(shareButton, View.GONE);
                }
                if (closeButton != null) {
                    closeButton.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(closeButton, View.GONE);
                }
                // 创建Bitmap（根据布局尺寸）
                Bitmap dialogBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(dialogBitmap);
                // 直接在Canvas中绘制对话框内容
                finalDialogRootView.draw(canvas);
                if (shareButton != null) {
                    shareButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(shareButton, View.VISIBLE);
                }
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(closeButton, View.VISIBLE);
                }
                // 获取保存目录（应用私有外部存储的Pictures目录）
                File saveDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // getExternalFilesDir returns null when shared storage is unavailable; the drawn
                // bitmap is then discarded and a failure reported.
                if (saveDir == null) {
                    if (listener != null) listener.onImageSaveFailed();
                    return;
                }
                // 生成唯一文件名
                String fileName = "share_ranking_" + System.currentTimeMillis() + ".png";
                // The name uses the current millisecond, so each capture normally lands in a new
                // file in the app's Pictures directory.
                File imageFile = new File(saveDir, fileName);
                // 保存图片到本地
                try (FileOutputStream fos = new FileOutputStream(imageFile)) {
                    // 压缩质量100（保持高清），格式为PNG（支持透明背景）
                    if (dialogBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                        // A compress that returns false is handled like an IOException: both end
                        // in onImageSaveFailed, and only success passes the absolute path.
                        // try-with-resources closes the stream in every case.
                        fos.flush();
                        if (listener != null) {
                            listener.onImageSaved(imageFile.getAbsolutePath()); // 返回文件路径
                        }
                    } else {
                        if (listener != null) listener.onImageSaveFailed();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener != null) listener.onImageSaveFailed();
                }
            }
        });
    }
    /**
     * 图片保存结果监听器
     */
    public interface OnImageSavedListener {
        /**
         * imagePath is the absolute path of the PNG written under the app's external Pictures
         * directory.
         */
        void onImageSaved(String imagePath); // 保存成功，返回图片路径

        void onImageSaveFailed(); // 保存失败
    }
}
