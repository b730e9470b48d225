/*
 * Binds downloaded videos, given as groups of DownloaderWrapper lists, to a two-level expandable
 * list in which each group row is described only by its first child. Callers load data with
 * setGroups and switch checkboxes with setEditMode, and each of these redraws the list. Checkbox
 * taps change no state here: they go to OnItemCheckListener with a type code and positions. The
 * play button asks PermissionHelper for the local-play permissions and then opens the item in a
 * player chosen by its file type, reporting the entry to EventReporter. Play casts the
 * constructor's Context to Activity and BaseActivity, so that Context must be a BaseActivity.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bokecc.livemodule.utils.ReplayLocalConfig;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.HideCourseApi;
import com.zenlazo.yixiaoerguo.analytics.EventReporter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.new_enum.DownloadFileType;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.new_utils.LiveEvaluateHelper;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.TimeUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.video.download.manage.DownloaderWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class DownloadedExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Used for the rounded-corner transform and cast when launching players; row inflation uses
     * the parent's context instead.
     */
    private Context context;
    /**
     * The outer list holds the groups and each inner list holds a group's children. It starts
     * empty, so every count is zero until setGroups runs. Group rows read element 0, so each
     * non-null group needs at least one child.
     */
    private List<List<DownloaderWrapper>> groups = new ArrayList<>();

    private OnItemCheckListener listener;
    /**
     * A value of 0 hides every checkbox and 1 shows them. Any other value leaves a recycled row's
     * checkbox as it was. The default is 0.
     */
    private int editMode;

    public DownloadedExpandableAdapter(Context context){
        this.context = context;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setGroups(List<List<DownloaderWrapper>> groups) {
        // Keeps the caller's list object itself, so later changes the caller makes to it show on
        // the next redraw.
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setListener(OnItemCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        // The child views are looked up once and cached in a holder stored as the tag. Recycled
        // rows reuse that holder, so every value below must be set again on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_downloaded_child, parent, false);
            holder = new ChildViewHolder();

            holder.checkBox = (ImageButton) convertView.findViewById(R.id.ib_checkbox);
            holder.sectionName = (TextView) convertView.findViewById(R.id.tv_section_name);
            holder.teacherName = (TextView) convertView.findViewById(R.id.tv_surname);
            holder.playButton = (Button) convertView.findViewById(R.id.btn_loacl_play);

            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The divider is not cached in the holder, so it is found on each bind. It is hidden for
        // the first child, so lines appear only between siblings.
        View line = convertView.findViewById(R.id.v_line);
        int lineVisibility = childPosition == 0 ? View.GONE : View.VISIBLE;
        line.setVisibility(lineVisibility);
        VdsAgent.onSetViewVisibility(line, lineVisibility);
        if (groups.get(groupPosition) != null) {

            if (editMode == 0) {
                holder.checkBox.setVisibility(View.GONE);
            } else if (editMode == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }

            holder.sectionName.setText(groups.get(groupPosition).get(childPosition).getKey());
            holder.teacherName.setText("讲师：" + groups.get(groupPosition).get(childPosition).getUserName());

            // A new listener is set on each bind and captures this bind's positions, so a recycled
            // row never plays the item it showed before.
            holder.playButton.setOnClickListener(new View.OnClickListener() {

                // Picks the player from getFileType(), and a type that matches none of the three
                // branches does nothing. It returns null typed as Kotlin Unit so it can serve as
                // the permission callback's result.
                private Unit openDownloadedItem(int groupsPosition, int childsPosition) {
                    final int fileType = groups.get(groupsPosition).get(childsPosition).getFileType();
                    if (fileType == DownloadFileType.CC_PLAYBACK.getValue()) {
                        String path = groups.get(groupsPosition).get(childsPosition).getFileName();
                        String title = groups.get(groupsPosition).get(childsPosition).getTitle();
                        String skuName = groups.get(groupsPosition).get(childsPosition).getDescription();
                        String key = groups.get(groupsPosition).get(childsPosition).getKey();
                        String id = groups.get(groupsPosition).get(childsPosition).getVideoId();
                        // The replay launch takes no path, so the path travels through the static
                        // ReplayLocalConfig.fileName, which must be set before launch. An empty or
                        // null path skips both the launch and the tracking call.
                        if (!TextUtils.isEmpty(path)) {
                            ReplayLocalConfig.fileName = path;
                            CCCommonVideoActivity.launch((Activity) context, id, NewVideoType.REPLAY, true);
                            EventReporter.instance.trackCourseVideoEnter("下载列表页入口","","",title,skuName,
                                    id,key, "回放");
                        }
                    } else if (fileType == DownloadFileType.CC_RECORD.getValue()) {
                        String path = groups.get(groupsPosition).get(childsPosition).getFileName();
                        String title = groups.get(groupsPosition).get(childsPosition).getTitle();
                        String skuName = groups.get(groupsPosition).get(childsPosition).getDescription();
                        String key = groups.get(groupsPosition).get(childsPosition).getKey();
                        String id = groups.get(groupsPosition).get(childsPosition).getVideoId();
                        groups.get(groupsPosition).get(childsPosition).getSalt();
                        // Record items need a non-empty file name and a non-null title, yet the
                        // path itself is not passed to launch.
                        if (!TextUtils.isEmpty(path) && title != null) {
                            CCCommonVideoActivity.launch((Activity) context, id, NewVideoType.RECORD, false);
                            EventReporter.instance.trackCourseVideoEnter("下载列表页入口","","",title,skuName,
                                    id,key, "录播");
                        }

                    } else if (fileType == DownloadFileType.QX_PLAYBACK.getValue() || fileType == DownloadFileType.QX_RECORD.getValue()) {

                        String title = groups.get(groupsPosition).get(childsPosition).getTitle();
                        String skuName = groups.get(groupsPosition).get(childsPosition).getDescription();
                        String key = groups.get(groupsPosition).get(childsPosition).getKey();
                        String id = groups.get(groupsPosition).get(childsPosition).getVideoId();
                        // These types use getFilePath() rather than getFileName() and open without
                        // checking path or title.
                        String path = groups.get(groupsPosition).get(childsPosition).getFilePath();

                        String token = groups.get(groupsPosition).get(childsPosition).getToken();

                        LogUtils.debug("测试 千学path=" + path);

                        final String findYouId = (String) SpUtils.get(ScApplication.getAppContext(), "findYouId", "");

                        // Concatenation turns a null key into the text "null" before it reaches
                        // the helper.
                        LiveEvaluateHelper.openCachePlayback((BaseActivity) context, id, path, "" + key, findYouId, true, token);
                        EventReporter.instance.trackCourseVideoEnter("下载列表页入口","","",title,skuName,
                                id,key, "回放");
                    }
                    return null;
                }

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // Opening is passed as a callback for the LOCAL_PLAY_PERMISSIONS set, so the
                    // item opens only when PermissionHelper runs that callback.
                    PermissionHelper.INSTANCE.requestPermissions(HideCourseApi.LOCAL_PLAY_PERMISSIONS, (BaseActivity) context, PermissionHelper.INSTANCE.getDefaultConfig(), () -> {
                        return openDownloadedItem(groupPosition, childPosition);
                    });
                }
            });

            // The child checkbox's selected state follows the item's getFinished().
            holder.checkBox.setSelected(groups.get(groupPosition).get(childPosition).getFinished());
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        // Type 1 marks a child tap. The adapter changes nothing itself, so the
                        // listener must update the data and redraw for the mark to change.
                        listener.onItemCheck(1, groupPosition, childPosition);
                    }
                }
            });

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_downloaded_partent, parent, false);
            holder = new GroupViewHolder();
            holder.checkBox = (ImageView) convertView.findViewById(R.id.iv_checkbox);
            holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_picture);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_course_name);
            holder.teacherName = (TextView) convertView.findViewById(R.id.tv_teacher_name);
            holder.expireView = (TextView) convertView.findViewById(R.id.tv_playback_expird);
            holder.flagView = (ImageView) convertView.findViewById(R.id.iv_flag);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        if (groups.get(groupPosition) != null) {

            if (editMode == 0) {
                holder.checkBox.setVisibility(View.GONE);
            } else if (editMode == 1) {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            // Group rows have no data of their own. Title, teacher text, expiry and image come
            // from the first child's getDescription(), getLanguage(), getUrl() and getRoomId().
            holder.titleView.setText("" + groups.get(groupPosition).get(0).getDescription());
            holder.teacherName.setText("讲师：" + groups.get(groupPosition).get(0).getLanguage());
            holder.expireView.setText("视频播放有效期至：" + PriceUtils.extractDate(groups.get(groupPosition).get(0).getUrl()));

            // A new transform with a 5 dp corner radius is built on every bind.
            RoundedCornersTransform transform = new RoundedCornersTransform(context, ViewUtils.dp2px(5f));
            ImageLoader.loadImage("" + groups.get(groupPosition).get(0).getRoomId(), holder.pictureView, transform);

            // The same getUrl() value feeds both the shown date and this check. A parsed time
            // earlier than now shows the overdue flag; otherwise the flag is hidden so a recycled
            // row does not keep it.
            long url = TimeUtils.parseTime(groups.get(groupPosition).get(0).getUrl());

            if (TimeUtils.currentTime() > url) {
                holder.flagView.setVisibility(View.VISIBLE);
                holder.flagView.setImageResource(R.mipmap.icon_overdue);

            } else {
                holder.flagView.setVisibility(View.GONE);
            }
            // The group box is selected only when every child is finished. For children marked
            // true then false, the loop stops at the second and leaves the box unselected.
            boolean isAllFinished = true;
            for (DownloaderWrapper child : groups.get(groupPosition)) {
                if (!child.getFinished()) {
                    isAllFinished = false;
                    break;
                }
            }
            holder.checkBox.setSelected(isAllFinished);
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        // Type 0 marks a group tap, and the child position is always sent as 0.
                        listener.onItemCheck(0, groupPosition, 0);
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static final class GroupViewHolder {
        ImageView checkBox;
        ImageView pictureView;
        TextView titleView;
        TextView teacherName;
        TextView expireView;
        ImageView flagView;
    }

    static final class ChildViewHolder {
        ImageButton checkBox;
        TextView sectionName;
        TextView teacherName;
        Button playButton;
    }

    /**
     * The type is 0 from a group checkbox and 1 from a child checkbox, as the click handlers above
     * send it.
     */
    public interface OnItemCheckListener {
        void onItemCheck(int type, int groupPosition, int childPosition);
    }

}
