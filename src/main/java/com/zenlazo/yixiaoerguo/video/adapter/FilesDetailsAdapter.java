/*
 * Shows course material files in a RecyclerView. Each row has a type icon, a name, a size and a
 * download state read from DownloadManager. The base adapter calls createMyViewHolder and
 * bindMyViewHolder. ViewHolder.bind then turns the DownloadManager status, plus whether the file
 * or its temp file exists on disk, into a label, a button image and a numeric status. That status
 * is written back into the entity through setStatus. Every row's touch listener writes one shared
 * touching flag, so refreshIfNotTouching skips a full redraw while a finger is down. Row clicks
 * pass the bound position to itemClickListener.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.download2.DownloadManager;
import com.zenlazo.yixiaoerguo.download2.DownloadTask;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.new_enum.FileExtType;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.video.moudle.FileDetailsEntity;

import java.io.File;

/**
 * @描述: 课程资料适配器
 */
public class FilesDetailsAdapter extends BaseRecyclerAdapter2<FileDetailsEntity.ListBean> {

    /**
     * Field initializers run after super(context) returns, so this reads whatever context the
     * superclass constructor left set.
     */
    private LayoutInflater inflater= LayoutInflater.from(context);

    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * takes effect.
     */
    public ItemClickListener itemClickListener;

    /**
     * Shared by all rows: set true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL in any
     * row's touch listener.
     */
    private boolean touching;

    public FilesDetailsAdapter(Context context){
        super(context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder){
            ((ViewHolder) viewHolder).bind(position);
        }
    }

    /**
     * A refresh skipped while touching is not queued. The change only shows after a later call
     * made once the press has ended.
     */
    public void refreshIfNotTouching(){
        if (!touching) {
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params of item_file apply.
        return new ViewHolder(inflater.inflate(R.layout.item_file,parent,false));
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_document;
    }

    /**
     * Non-static so that bind can read the adapter's data, context, touching flag and listener.
     */
    final class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_file)
        ImageView ivFile;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R.id.iv_download)
        ImageView ivDownload;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(com.tortavo.qxcclasslivepluginsdk.R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through FilesDetailsAdapter$ViewHolder_ViewBinding, and
            // fails if any of the six views is missing from item_file.
            ButterKnife.bind(this,itemView);
        }

        public void bind(final int position){
            // A null entry returns early. The recycled holder then keeps the text, images and
            // listeners from its previous bind.
            if (data.get(position)==null)return;
            FileDetailsEntity.ListBean listBean = data.get(position);
            listBean.getExt();
            String extType = listBean.getExtType();
            // An empty or unmatched type leaves ivFile with no image. PDF
            // is matched case-sensitively, while MP3 and WORD are matched ignoring case.
            ivFile.setImageDrawable(null);
            if (!TextUtils.isEmpty(extType)){
                if (FileExtType.PDF.getType().equals(extType)){
                    ivFile.setImageResource(R.mipmap.icon_pdf);
                }else if (FileExtType.MP3.getType().equalsIgnoreCase(extType)){
                    ivFile.setImageResource(R.mipmap.icon_music);
                }else if (FileExtType.WORD.getType().equalsIgnoreCase(extType)){
                    ivFile.setImageResource(R.mipmap.icon_word);
                }
            }
            // Concatenating with "" turns a null name into the text "null" instead of throwing.
            tvFileName.setText(data.get(position).getName()+"");


            long fileSize = listBean.getFileSize();

            String sizeString = FileUtils2.formatFileSize(fileSize);

            // The " | " suffix separates the size from the progress label that sits beside it.
            tvFileSize.setText(sizeString+" | ");

            // Until the download service is connected, every row shows the loading label with a
            // start button and status 10, whatever its real download state.
            if (!DownloadManager.getInstance().isServiceConnected()){
                tvProgress.setTextColor(context.getResources().getColor(R.color.black));
                tvProgress.setText("加载中");
                ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                listBean.setStatus(10);
            }else {

                // A null task means this file was never queued, so the row falls to the
                // not-downloaded state (status 0).
                DownloadTask downloadTask = DownloadManager.getInstance().getTaskById(listBean.getId());

                if (downloadTask!=null){

                    // The int returned here decides every branch below.
                    int downloadStatus = DownloadManager.getInstance().updatePath(downloadTask.getRowId(), downloadTask.getPath());
                    // 状态 6、2、1 视为等待中
                    if (downloadStatus==6||downloadStatus==2||downloadStatus==1){
                        tvProgress.setTextColor(context.getResources().getColor(R.color.gray));
                        tvProgress.setText("等待中");
                        ivDownload.setBackgroundResource(R.mipmap.icon_download_wait);
                        listBean.setStatus(1);
                    }else {
                        // 文件或临时文件存在
                        if (new File(downloadTask.getPath()).exists()||new File(FileDownloadUtils.getTempPath(downloadTask.getPath())).exists()){
                            // When isErrorStatus is true for the status and a file is on disk, the
                            // row is shown as downloaded (status 5).
                            if (DownloadManager.getInstance().isErrorStatus(downloadStatus)){
                                tvProgress.setTextColor(context.getResources().getColor(R.color.black));
                                tvProgress.setText("已下载");
                                ivDownload.setBackgroundResource(R.mipmap.icon_go_gray);
                                listBean.setStatus(5);
                            }else {
                                // 正在下载
                                if (downloadStatus==3){
                                    long soFarBytes = DownloadManager.getInstance().getSoFarBytes(downloadTask.getRowId());
                                    long totalBytes = DownloadManager.getInstance().getTotalBytes(downloadTask.getRowId());
                                    // 下载了多少
                                    int progress = 0;
                                    // The guard avoids dividing by zero, and multiplying before
                                    // dividing keeps integer precision. Example: 512000 of 2048000
                                    // bytes gives 51200000 / 2048000 = 25, shown as "已下载25%" with
                                    // status 2.
                                    if (soFarBytes>0&&totalBytes>0){
                                        progress = (int) (soFarBytes*100/totalBytes);
                                    }
                                    tvProgress.setTextColor(context.getResources().getColor(R.color.green));
                                    tvProgress.setText("已下载"+progress+"%");
                                    ivDownload.setBackgroundResource(R.mipmap.icon_download_stop);
                                    listBean.setStatus(2);
                                }else if (downloadStatus==-2){
                                    tvProgress.setTextColor(context.getResources().getColor(R.color.orange_text));
                                    tvProgress.setText("暂停中");
                                    ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                                    listBean.setStatus(3);
                                }else if (downloadStatus==-1){
                                    // 下载出错
                                    tvProgress.setTextColor(context.getResources().getColor(R.color.orange_text));
                                    tvProgress.setText("网络较弱，请重试");
                                    ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                                    listBean.setStatus(4);
                                }else {
                                    tvProgress.setTextColor(context.getResources().getColor(R.color.black));
                                    tvProgress.setText("未下载");
                                    ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                                    listBean.setStatus(0);
                                }
                            }
                        } else {
                            // 文件不存在

                            if (downloadStatus==-2){
                                tvProgress.setTextColor(context.getResources().getColor(R.color.orange_text));
                                tvProgress.setText("暂停中");
                                ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                                listBean.setStatus(3);
                            }else if (downloadStatus==-1){
                                // 下载出错
                                tvProgress.setTextColor(context.getResources().getColor(R.color.orange_text));
                                tvProgress.setText("网络较弱，请重试");
                                ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                                listBean.setStatus(4);
                            }else {
                                tvProgress.setTextColor(context.getResources().getColor(R.color.black));
                                tvProgress.setText("未下载");
                                ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                                listBean.setStatus(0);
                            }
                        }
                    }
                }else {
                    tvProgress.setTextColor(context.getResources().getColor(R.color.black));
                    tvProgress.setText("未下载");
                    ivDownload.setBackgroundResource(R.mipmap.icon_download_start);
                    listBean.setStatus(0);
                }
            }
            // Re-attached on every bind, so the latest listener replaces the one from the holder's
            // previous position.
            rlRoot.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touching = true;
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            touching = false;
                            break;
                    }
                    // Returning false lets the event go on to the view's own handling, so the
                    // click listener below still fires.
                    return false;
                }
            });
            rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Reports the click to the GrowingIO SDK before the app handles it.
                    VdsAgent.onClick(this, view);
                    // Copied to a local so the null check and the call use the same reference.
                    ItemClickListener listener = itemClickListener;
                    if (listener!=null){
                        // Passes the position captured when the row was bound, not the holder's
                        // current adapter position.
                        listener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Implemented by the screen to react to a tap on a file row, given the bound position.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }
}
