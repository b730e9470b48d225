/*
 * Builds the course detail list: position 0 is a header showing the course name, a day count and
 * three entrance buttons, and each later position shows one entry of items. getItemViewType turns
 * a String into a title row and a SectionsBean into a recorded/replay row or a live row;
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the position minus
 * headerCount to that holder. Row taps go to OnCourseClickListener, while download icons call
 * course APIs and queue tasks in DownloadManager. Many handlers cast context to
 * MyCourseDetailActivity or BaseActivity, so the adapter must be created with that activity.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.bumptech.glide.Glide;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.AppInstallUtil;
import com.zenlazo.yixiaoerguo.utils.DateUtil;
import com.zenlazo.yixiaoerguo.utils.NetworkUtil;
import com.zenlazo.yixiaoerguo.utils.PlaybackUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ScreenUtil;
import com.zenlazo.yixiaoerguo.utils.SpUtil;
import com.zenlazo.yixiaoerguo.utils.ToastUtil;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.ad.repo.DownloadApi;
import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity.ChaptersBean;
import com.zenlazo.yixiaoerguo.home.moudle.DownloadInfoEntity;
import com.zenlazo.yixiaoerguo.api.presenter.SaveQqNumberPresenter;
import com.zenlazo.yixiaoerguo.mine.activity.MyExpressActivity;
import com.zenlazo.yixiaoerguo.mine.activity.SettingActivity;
import com.zenlazo.yixiaoerguo.video.activity.CourseFilesActivity;
import com.zenlazo.yixiaoerguo.video.activity.MyCourseDetailActivity;
import com.zenlazo.yixiaoerguo.video.activity.ReplayPlayActivity;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.course.api.CourseInfoApi;
import com.zenlazo.yixiaoerguo.course.api.PlayApi;
import com.zenlazo.yixiaoerguo.app.DownloadManager;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloadTask;
import com.zenlazo.yixiaoerguo.video.moudle.IsHaveExpressEntity;
import com.zenlazo.yixiaoerguo.video.moudle.MyCourseDetailActivityHeaderEntity;
import com.zenlazo.yixiaoerguo.video.moudle.RecordEntity;
import com.zenlazo.yixiaoerguo.widget.CommonDialog;
import com.zenlazo.yixiaoerguo.widget.TagSpan;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description :课程详情
 */

public class MyCourseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * These are the view type codes returned by getItemViewType. TYPE_HEADER is 0, which is also
     * the value getItemViewType falls back to when an item matches no other type.
     */
    private static final int TYPE_HEADER = 0; //顶部头局
    private static final int TYPE_TITLE = 1; //标题
    private static final int TYPE_REPLAY = 2; //录播/回放
    private static final int TYPE_LIVE = 3; //直播


    /**
     * Used for inflating, resources, dialogs and navigation. The casts in the click handlers
     * require it to be a MyCourseDetailActivity, and the header and download calls also cast it to
     * BaseActivity.
     */
    private Context context;
    private final LayoutInflater inflater;
    /**
     * Public, and also settable through setListener. Every row tap checks it for null, so taps
     * forward nothing until a listener is set.
     */
    public OnCourseClickListener listener;

    /**
     * Starts as a new empty entity rather than null, so the header row can be bound before
     * setHeader is ever called.
     */
    private MyCourseDetailActivityHeaderEntity header = new MyCourseDetailActivityHeaderEntity();
    /**
     * Mixed list: String entries render as titles and ChaptersBean.SectionsBean entries as lesson
     * rows; index 0 here is adapter position headerCount.
     */
    private List<Object> items = new ArrayList<>();

    /*此变量为头的个数*/
    private int headerCount = 1;


    /**
     * The inflater is taken from this context once and reused for every row the adapter creates.
     */
    public MyCourseDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the entity as given and redraws the whole list, even though only the header row reads
     * it.
     */
    public void setHeader(MyCourseDetailActivityHeaderEntity header) {
        this.header = header;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself, not a copy. Null is accepted, and getItemCount then reports
     * only the header row.
     */
    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.header_my_course_detail, parent, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = inflater.inflate(R.layout.item_my_course_title, parent, false);
            holder = new ViewHolderTitle(view);
        } else if (viewType == TYPE_REPLAY) {
            View view = inflater.inflate(R.layout.item_my_course_detail1, parent, false);
            holder = new ViewHolder1(view);
        } else if (viewType == TYPE_LIVE) {
            View view = inflater.inflate(R.layout.item_my_course_detail2, parent, false);
            holder = new ViewHolder2(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type. List rows get position -
        // headerCount, so with one header, adapter position 3 reads items index 2.
        if (holder instanceof HeaderViewHolder) { //头
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder.bind(header);
        } else if (holder instanceof ViewHolderTitle) { //标题
            ViewHolderTitle viewHolderTitle = (ViewHolderTitle) holder;
            viewHolderTitle.bind(items, position - headerCount);
        } else if (holder instanceof ViewHolder1) { //录播/回放
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.bind(items, position - headerCount);
        } else if (holder instanceof ViewHolder2) { //直播
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            viewHolder2.bind(items, position - headerCount);
        }
    }

    @Override
    public int getItemCount() {
        // Example: three items with one header gives 4 rows; a null list gives 1 row, the header
        // alone.
        return items == null ? headerCount : items.size() + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        // type starts at 0, equal to TYPE_HEADER. So an item that is null, or is neither a String
        // nor a SectionsBean, is reported with the header type and gets a header holder.
        int type = 0;
        // With headerCount 1, only position 0 is the header.
        if (headerCount > 0 && position < headerCount) {
            type = TYPE_HEADER;
        } else {
            // This is the index into items. items.get is not range-checked here, so it relies on
            // getItemCount matching the list size.
            int realPostion = position - headerCount;
            if (items != null) {
                if (items.get(realPostion) != null) {
                    if (items.get(realPostion) instanceof String) {
                        type = TYPE_TITLE;
                    } else if (items.get(realPostion) instanceof ChaptersBean.SectionsBean) {
                        ChaptersBean.SectionsBean data =
                                (ChaptersBean.SectionsBean) items.get(realPostion);
                        // Writing "RECORD".equals(...) also handles a null type. RECORD sections
                        // always use the replay layout; any other section uses it only when its
                        // state is 4. Example: a non-RECORD section with state 2 yields TYPE_LIVE,
                        // and with state 4 it yields TYPE_REPLAY.
                        type = "RECORD".equals(data.getType()) ? TYPE_REPLAY :
                                (data.getState() == 4 ? TYPE_REPLAY : TYPE_LIVE);
                    }
                }
            }
        }
        return type;
    }




    /**
     * 课程表头VIEW
     */
    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerTitle;
        TextView headerTime;
        LinearLayout qqEntrance;
        LinearLayout fileEntrance;
        LinearLayout  expressEntrance;

        /**
         * Views are found with findViewById rather than ButterKnife, so this holder has no binding
         * class.
         */
        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.tv_header_title);
            headerTime = itemView.findViewById(R.id.tv_header_time);
            qqEntrance = itemView.findViewById(R.id.ll_entrance_qq);
            fileEntrance= itemView.findViewById(R.id.ll_entrance_file);
            expressEntrance = itemView.findViewById(R.id.ll_entrance_express);

        }

        /**
         * When header is null nothing is set, and the row keeps any text and listeners from an
         * earlier bind. Each listener captures the header passed in this call, so it acts on that
         * entity until the row is bound again.
         */
        public void bind(final MyCourseDetailActivityHeaderEntity header) {
            if (header != null) {
                // An empty course name leaves whatever title the view already shows.
                if (!TextUtils.isEmpty(header.getCourseName())) {
                    headerTitle.setText(header.getCourseName());
                }
                // The header time is concatenated as it is and shown with the 天 (day) suffix.
                headerTime.setText(header.getHeaderTime()+"天");
                qqEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFastClick filters out repeated taps; a tap it flags does nothing.
                        if(!ScreenUtil.isFastClick()) {
                            // Both the group id and the key must be non-empty. The key is also
                            // what isQqAvailable receives for its check of the QQ app.
                            if (!TextUtils.isEmpty(header.getQqId()) && !TextUtils.isEmpty(header.getQqKey())) {
                                if (AppInstallUtil.isQqAvailable(context, header.getQqKey())) {
                                    // Sends courseId and qqId through SaveQqNumberPresenter, which
                                    // takes context as a BaseActivity.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("courseId", header.getCourseId());
                                    params.put("qqId",header.getQqId());
                                    SaveQqNumberPresenter.saveQqNumber((BaseActivity) context, params);
                                } else {
                                    // Shown when the QQ check fails; the single button has no
                                    // listener attached.
                                    String msg = "当前用户没有安装QQ应用或安装的版本过低,请先下载安装或更新该程序";
                                    new CommonDialog.CommonDialogBuilder(context).setMessage(msg)
                                            .setPositiveButton("我知道了",null)
                                            .create().show();
                                }
                            } else {
                                ToastUtil.show("暂无QQ群");
                            }
                        }
                    }

                });
                // Uses the same CourseInfoApi request as the express entrance but checks
                // isHasVirtualGiftPack. A null entity or null data ends silently with no toast.
                fileEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //防止快速点击
                        if(!ScreenUtil.isFastClick()) {
                            // The course info request takes context as a BaseActivity and answers
                            // through the callback below, so navigation happens only once the
                            // response arrives.
                            CourseInfoApi.getCourseInfo((BaseActivity) context, header.getCourseId(), new CourseInfoApi.CourseInfoCallback() {
                                @Override
                                public void onResult(BaseEntity<IsHaveExpressEntity> entity) {
                                    if (entity != null && entity.getObjectData(IsHaveExpressEntity.class) != null) {
                                        if (entity.getObjectData(IsHaveExpressEntity.class).isHasVirtualGiftPack()) {
                                            Bundle bundle = new Bundle();
                                            // Bundle keys are matched by exact string, so
                                            // playbackExpird must be read back with that same
                                            // spelling.
                                            bundle.putString("courseId", header.getCourseId());
                                            bundle.putString("courseName", header.getCourseName());
                                            bundle.putString("playbackExpird", header.getPlaybackExpird());
                                            ((MyCourseDetailActivity) context).navigateToWithBundle(CourseFilesActivity.class, bundle);
                                        } else {
                                            ToastUtil.show("资料正在准备中");
                                        }
                                    }
                                }
                            });
                        }
                    }
                });

                expressEntrance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //防止快速点击
                        if(!ScreenUtil.isFastClick()) {
                            // This is the same request as the file entrance, but the
                            // isHasLogistics flag decides between opening MyExpressActivity and
                            // showing a toast. A null response or null data does nothing.
                            CourseInfoApi.getCourseInfo((BaseActivity) context, header.getCourseId(), new CourseInfoApi.CourseInfoCallback() {
                                @Override
                                public void onResult(BaseEntity<IsHaveExpressEntity> entity) {
                                    if (entity != null && entity.getObjectData(IsHaveExpressEntity.class) != null) {
                                        if (entity.getObjectData(IsHaveExpressEntity.class).isHasLogistics()) {
                                            ((MyCourseDetailActivity) context).navigateTo(MyExpressActivity.class);
                                        } else {
                                            ToastUtil.show("暂无资料寄送");
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * 标题数据
     */
    final class ViewHolderTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolderTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(List<Object> items, int position) {
            // position is an index into items. Only null and type are checked, not the range, and
            // a non-String entry leaves the previous title in place.
            if (items != null && items.get(position) != null && items.get(position) instanceof String) {
                tvTitle.setText("" + (String) items.get(position));
            }
        }
    }

    /**
     * 子课程数据
     */
    final class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_course)
        RelativeLayout rlCourse;

        @BindView(R.id.fl_iv_download)
        FrameLayout flIvDownload;

        @BindView(R.id.iv_download)
        ImageView ivDownload;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        @BindView(R.id.tv_review)
        TextView tvReview;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * position here is already the items index, shifted by headerCount, and the row click
         * listeners below capture it. So onItemClick receives that index rather than the adapter
         * position.
         */
        public void bind(List<Object> items, final int position) {
            // Unlike the title holder, this checks the size, so an out-of-range index binds
            // nothing and leaves the recycled row's old content.
            if (items != null && items.size() > position && items.get(position) != null && items.get(position) instanceof ChaptersBean.SectionsBean) {
                final ChaptersBean.SectionsBean data = (ChaptersBean.SectionsBean) items.get(position);

                if (data.getTeacher() != null) {
                    tvTeacher.setText("讲师：" + data.getTeacher().getName());
                } else {
                    tvTeacher.setText("");
                }

                // wrapperStatus values 2, 1 and 0 pick the finished, in-progress and add icons.
                // Any other value leaves the icon from the row's previous binding.
                if (data.getWrapperStatus() == 2) {
                    ivDownload.setImageResource(R.mipmap.icon_download_finish);
                } else if (data.getWrapperStatus() == 1) {
                    ivDownload.setImageResource(R.mipmap.icon_download_ing);
                } else if (data.getWrapperStatus() == 0) {
                    ivDownload.setImageResource(R.mipmap.icon_download_add);
                }

                if (data.isReview()) {
                    tvReview.setVisibility(View.VISIBLE);
                } else {
                    tvReview.setVisibility(View.GONE);
                }

                // The two branches build the same row. They differ in tag colour, listener flag (2
                // for RECORD, 1 otherwise), how a finished download is opened, and which download
                // routine runs.
                if ("RECORD".equals(data.getType())) { //录播
                    // Example: the name Intro gives "录播 Intro". Both spans cover indices 0 to 2,
                    // the two-character label, drawn at 0.7 size inside a purple TagSpan with
                    // white text.
                    SpannableString text = new SpannableString("录播" + " " + data.getName());
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
                    TagSpan tagSpan = new TagSpan(context.getResources().getColor(R.color.purple), context.getResources().getColor(R.color.white),
                            (int) context.getResources().getDimension(R.dimen.text_13sp));
                    text.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setSpan(tagSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(text);

                    rlCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                // Flag 2 tells the listener this tap came from a recorded row.
                                listener.onItemClick(position, 2);
                            }
                        }
                    });

                    flIvDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // wrapperStatus is read from data when the tap happens, not at bind
                            // time, so the branch follows any later change to the same bean.
                            if (data.getWrapperStatus() == 2) {
                                String fileName = data.getWrapperFileName();
                                // A finished download with an empty file name does nothing;
                                // otherwise the local video is opened by section id.
                                if (!TextUtils.isEmpty(fileName)) {
                                    //播放本地视频
                                    CCCommonVideoActivity.launch((MyCourseDetailActivity) context, "" + data.getId(), NewVideoType.RECORD, true);
                                }
                            } else if (data.getWrapperStatus() == 1) {
                                ToastUtil.show("已加入下载，请去离线中心管理");
                            } else if (data.getWrapperStatus() == 0) {
                                // A network type of 0 shows an error toast. Type 2 takes the
                                // non-Wi-Fi path, whose dialogs warn about data use or about the
                                // Wi-Fi-only setting. Any other value downloads at once.
                                int networkType = NetworkUtil.getNetworkType(context);
                                if (networkType == 0) {
                                    ToastUtil.show("网络异常，请检查网络");
                                } else if (networkType == 2) {
                                    // If mobile data is allowed, the user must confirm before
                                    // downloadRecord runs. Otherwise the dialog offers
                                    // SettingActivity and does not download. Both negative buttons
                                    // have empty handlers, so they only close the dialog.
                                    if (PlaybackUtils.isMobileDataAllowed()) {
                                        new CommonDialog.CommonDialogBuilder(context).setMessage("正在使用非wifi网络下载，继续下载将消耗流量")
                                                .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        downloadRecord(data);
                                                    }
                                                }).setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).create().show();
                                    } else {
                                        new CommonDialog.CommonDialogBuilder(context).setMessage("当前设置为仅wifi下允许下载")
                                                .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        ((MyCourseDetailActivity) context).navigateTo(SettingActivity.class);
                                                    }
                                                }).setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).create().show();
                                    }
                                } else {
                                    downloadRecord(data);
                                }
                            }
                        }
                    });
                } else { //回放
                    // Replay rows use a blue tag with white text and report flag 1 to the
                    // listener.
                    SpannableString text = new SpannableString("回放" + " " + data.getName());
                    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.7f);
                    TagSpan tagSpan = new TagSpan(context.getResources().getColor(R.color.blue), context.getResources().getColor(R.color.white),
                            (int) context.getResources().getDimension(R.dimen.text_13sp));
                    text.setSpan(sizeSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    text.setSpan(tagSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvName.setText(text);

                    rlCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onItemClick(position, 1);
                            }
                        }
                    });

                    flIvDownload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (data.getWrapperStatus() == 2) {
                                String fileName = data.getWrapperFileName();
                                if (!TextUtils.isEmpty(fileName)) {
                                    //自己封装的参数，供ReplayPlayActivity使用（回放播放页面）
                                    ReplayLocalConfig.fileName = fileName;
                                    ReplayLocalConfig.type = 1;
                                    //跳转我的课程详情 -> 回放 -> 播放本地离线缓存视频
                                    Intent intent = new Intent(context, ReplayPlayActivity.class);
                                    Bundle bundle = new Bundle();
                                    // courseId comes from the hosting activity, not from data;
                                    // sectionId and sectionName come from the section.
                                    bundle.putString("courseId", "" +((MyCourseDetailActivity) context).getCourseId());
                                    bundle.putString("sectionId", "" + data.getId());
                                    bundle.putString("sectionName", "" + data.getName());
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                }
                            } else if (data.getWrapperStatus() == 1) {
                                ToastUtil.show("已加入下载，请去离线中心管理");
                            }else if (data.getWrapperStatus() == 0) {
                                int networkType = NetworkUtil.getNetworkType(context);
                                if (networkType == 0) {
                                    ToastUtil.show("网络异常，请检查网络");
                                } else if(networkType == 2){
                                    // The outcomes match the record branch with the condition
                                    // inverted: when mobile data is not allowed the dialog offers
                                    // settings, and when it is allowed the dialog asks before
                                    // downloadReplay runs.
                                    if(!PlaybackUtils.isMobileDataAllowed()){ //不允许
                                        new CommonDialog.CommonDialogBuilder(context).setMessage("当前设置为仅wifi下允许下载")
                                                .setPositiveButton("更改设置", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        ((MyCourseDetailActivity) context).navigateTo(SettingActivity.class);
                                                    }
                                                }).setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).create().show();
                                    } else { //允许
                                        new CommonDialog.CommonDialogBuilder(context).setMessage("正在使用非wifi网络下载，继续下载将消耗流量")
                                                .setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        downloadReplay(data);
                                                    }
                                                }).setNegativeButton("暂不下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).create().show();
                                    }

                                }else {
                                    // Any network type other than 0 and 2 downloads without
                                    // asking.
                                    downloadReplay(data);
                                }


                            }
                        }
                    });
                }
            }
        }

        /**
         * Checks the section id, asks PlayApi for the record info, and queues a DownloadTask built
         * from the response and the hosting activity. The toast covers only a missing id and a
         * null response.
         */
        private void downloadRecord(final ChaptersBean.SectionsBean data) {
            if (data == null || TextUtils.isEmpty(data.getId())) {
                ToastUtil.show("无法获取sectionId");
                return;
            }

            String sectionId = data.getId();

            PlayApi.getRecordInfo((MyCourseDetailActivity) context, sectionId, new PlayApi
                    .RecordCallback() {
                @Override
                public void onResult(BaseEntity<RecordEntity> entity) {
                    if (entity == null || entity.getObjectData(RecordEntity.class) == null) {
                        ToastUtil.show("无法获取下载地址");
                        return;
                    }
                    RecordEntity recordEntity = entity.getObjectData(RecordEntity.class);
                    // A missing cc or app block ends silently, without the toast used above.
                    if (recordEntity.getCc() == null || recordEntity.getCc().getApp() == null) {
                        return;
                    }

                    DownloadTask downloadTaskInfo = new DownloadTask();
                    // The task carries these values: videoId holds the stored userId (empty if
                    // none), url the recordVideoId, imagePath the app id, fileName the record API
                    // key, teacher the course id, description the image URL, key the teacher name,
                    // resolution the playback expiry, definition the section name, and token the
                    // section id.
                    downloadTaskInfo.setVideoId((String) SpUtil.get(context, "userId", ""));
                    downloadTaskInfo.setStatus(1);//录播
                    downloadTaskInfo.setPath(null);//清空url
                    // Concatenating with "" turns each value into a String; a null value becomes
                    // the text "null".
                    downloadTaskInfo.setUrl(recordEntity.getCc().getApp().getRecordVideoId() + "");
                    downloadTaskInfo.setImagePath(recordEntity.getCc().getApp().getId() + "");
                    downloadTaskInfo.setFileName(recordEntity.getCc().getApp().getRecordApiKey() + "");
                    MyCourseDetailActivity activity = ((MyCourseDetailActivity) context);
                    downloadTaskInfo.setCourseName(activity.getCourseName());
                    downloadTaskInfo.setTeacher(activity.getCourseId());
                    downloadTaskInfo.setDescription(activity.getAppImageUrl());
                    downloadTaskInfo.setKey(activity.getTeacherName());
                    downloadTaskInfo.setResolution(activity.getPlaybackExpired());
                    downloadTaskInfo.setDefinition(data.getName());
                    downloadTaskInfo.setToken(data.getId());
                    downloadTaskInfo.setRemark(data.getTeacher() != null ? data.getTeacher()
                            .getName() : "");
                    // Runs after DownloadManager.add, announcing the change under the name
                    // download_data_refreshed.
                    DownloadManager.add(downloadTaskInfo);
                    EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));

                }
            });
        }

        /**
         * Same flow as downloadRecord, but the download comes from the URL returned by
         * DownloadApi. No source type is set, so the task keeps DownloadTaskInfo's default. A
         * null response returns silently, and an empty URL shows a toast.
         */
        private void downloadReplay(final ChaptersBean.SectionsBean data) {
            if (data == null || TextUtils.isEmpty(data.getId())) {
                ToastUtil.show("无法获取sectionId");
                return;
            }

            String sectionId = data.getId();

            DownloadApi.loadDownloadInfo((MyCourseDetailActivity) context, sectionId, new
                    DownloadApi.DownloadCallback() {
                @Override
                public void onLoaded(BaseEntity<DownloadInfoEntity> entity) {
                    if (entity == null || entity.getObjectData(DownloadInfoEntity.class) == null) {
                        return;
                    }
                    String url = entity.getObjectData(DownloadInfoEntity.class).getUrl();
                    if (TextUtils.isEmpty(url)) {
                        ToastUtil.show("无法获取下载地址");
                        return;
                    }

                    DownloadTask downloadTaskInfo = new DownloadTask();
                    downloadTaskInfo.setVideoId((String) SpUtil.get(context, "userId", ""));
                    // Unlike downloadRecord, path holds the fetched URL, and url, imagePath and
                    // fileName are never set. The other fields are filled the same way.
                    downloadTaskInfo.setPath(url);
                    MyCourseDetailActivity activity = ((MyCourseDetailActivity) context);
                    downloadTaskInfo.setCourseName(activity.getCourseName());
                    downloadTaskInfo.setTeacher(activity.getCourseId());
                    downloadTaskInfo.setDescription(activity.getAppImageUrl());
                    downloadTaskInfo.setKey(activity.getTeacherName());
                    downloadTaskInfo.setResolution(activity.getPlaybackExpired());
                    downloadTaskInfo.setDefinition(data.getName());
                    downloadTaskInfo.setToken(data.getId());
                    downloadTaskInfo.setRemark(data.getTeacher() != null ? data.getTeacher()
                            .getName() : "");

                    DownloadManager.add(downloadTaskInfo);

                    EventBus.getDefault().post(new MessageEvent("download_data_refreshed"));
                }
            });
        }

    }


    final class ViewHolder2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.btn_play)
        Button btnPlay;

        public ViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Uses the same range and type checks as ViewHolder1. position is the items index, and the
         * live tap captures it.
         */
        public void bind(List<Object> items, final int position) {
            if (items != null && items.size() > position && items.get(position) != null && items.get(position) instanceof ChaptersBean.SectionsBean) {
                ChaptersBean.SectionsBean data = (ChaptersBean.SectionsBean) items.get(position);
                tvName.setText("" + data.getName());
                if (data.getTeacher() != null) {
                    tvTeacher.setText("讲师：" + data.getTeacher().getName());
                } else {
                    tvTeacher.setText("");
                }

                // The animated live image is loaded on every bind but made visible only in state
                // 2.
                ImageLoader.loadResource(R.mipmap.gif_live, ivImage);

                long startTime = data.getStartTime();
                long endTime = data.getEndTime();
                // Both times are formatted as yyyy-MM-dd HH:mm:ss before joinDateRange combines
                // them into one label.
                tvTime.setText(PriceUtils.joinDateRange(DateUtil.format(startTime, "yyyy-MM-dd HH:mm:ss"), DateUtil.format(endTime, "yyyy-MM-dd HH:mm:ss")));

                // States 0 and 1 count as not started, 2 as live, and 3 as ended. Any other state
                // sets nothing and leaves the button as a recycled row left it. A non-RECORD
                // section with state 4 never reaches this holder, because getItemViewType sends it
                // to the replay layout.
                switch (data.getState()) {
                    case 0:
                    case 1: //暂未开始
                        ivImage.setVisibility(View.GONE);
                        btnPlay.setText("未开始");
                        btnPlay.setClickable(false);
                        btnPlay.setTextColor(context.getResources().getColor(R.color.black));
                        btnPlay.setBackgroundResource(R.mipmap.bg_cancle);
                        // setOnClickListener makes the button clickable again, so the
                        // setClickable(false) above does not stop this toast.
                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.show("直播尚未开始");
                            }
                        });
                        break;
                    case 2: //直播中
                        ivImage.setVisibility(View.VISIBLE);
                        btnPlay.setText("马上听课");
                        btnPlay.setTextColor(context.getResources().getColor(R.color.white));
                        btnPlay.setBackgroundResource(R.mipmap.bg_back);
                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    // Flag 0 marks the live action; only this state forwards
                                    // anything to the listener.
                                    listener.onItemClick(position, 0);
                                }
                            }
                        });
                        break;
                    case 3: //已结束
                        ivImage.setVisibility(View.GONE);
                        btnPlay.setText("已结束");
                        btnPlay.setClickable(false);
                        btnPlay.setTextColor(context.getResources().getColor(R.color.black));
                        btnPlay.setBackgroundResource(R.mipmap.bg_cancle);
                        // As in the not-started case, attaching this listener re-enables clicks so
                        // the ended toast can show.
                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.show("直播已结束");
                            }
                        });
                        break;
                }
            }
        }
    }


    public void setListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    /**
     * flag tells which action fired: 0 for a live row's play button, 1 for a replay row, and 2 for
     * a recorded row. position is the index into items, not the adapter position.
     */
    public interface OnCourseClickListener {
        void onItemClick(int position, int flag);
    }
}
