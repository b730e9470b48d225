/*
 * Shows an empty-state panel inflated from view_empty: an image, main and minor description texts,
 * a top placeholder, a course block and two buttons. The service button opens a chat, and the
 * choose-course button posts an EventBus event asking the host to switch to the home tab. Setters
 * let the owner change text, image, colour, size and visibility after construction. Clicks and
 * visibility changes are also reported to VdsAgent.
 */
package com.zenlazo.yixiaoerguo.new_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.json.DensityUtils;
import com.zenlazo.yixiaoerguo.mine.sobotservice.SobotChatLauncher;
import com.zenlazo.yixiaoerguo.new_enum.HostTab;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.utils.PlayerFullscreenHelper;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class EmptyView extends FrameLayout implements View.OnClickListener {
    private ImageView ivEmpty;
    private TextView tvDescription;
    private TextView tvService;
    /**
     * Only the two-argument constructor records the attributes, and the others leave this null.
     */
    private AttributeSet attributeSet;
    private View topPlaceholder;
    private TextView tvDescriptionMinor;
    TextView tvChoiceCourse;
    private LinearLayout llEmptyCourse;


    /**
     * Every constructor inflates the layout.
     */
    public EmptyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        attributeSet = attrs;
        initView(context);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's views become children of this FrameLayout and
        // mView is this view itself.
        View mView = LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        ivEmpty = mView.findViewById(R.id.empty_img);
        tvDescription = mView.findViewById(R.id.tvDescriptionMain);
        topPlaceholder = mView.findViewById(R.id.topPlaceholder);
        tvDescriptionMinor = mView.findViewById(R.id.tvDescriptionMinor);
        tvService = mView.findViewById(R.id.tvService);
        llEmptyCourse = mView.findViewById(R.id.llEmptyCourse);
        // tvService gets a filled #FF7F46 background and tvChoiceCourse a 1dp #FF7F46 outline over
        // white, both with a 17f corner radius.
        ViewUtils.setCornerBackground(tvService, "#FF7F46", 17f);

        tvChoiceCourse = mView.findViewById(R.id.tvChoiceCourse);
        ViewUtils.setStrokeCornerBackground(tvChoiceCourse, "#FF7F46", DensityUtils.dp2px(context, 1f), "#FFFFFF", 17f);
        tvService.setOnClickListener(this);
        tvChoiceCourse.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the VdsAgent instrumentation before it is handled, and clicks are
        // told apart by view id.
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.tvService) {
            // Opens the chat from this view's context, passing null for both other arguments.
            SobotChatLauncher.openChat(getContext(), null, null);
        } else if (v.getId() == R.id.tvChoiceCourse) {
            // Builds a "change_tab" MessageEvent carrying HostTab.HOME_PAGE's index and hands it
            // to EventBus.getDefault().post.
            EventBus.getDefault().post(new MessageEvent("change_tab", HostTab.HOME_PAGE.getIndex()));
        }
    }

    public void setDescription(String description) {
        // Does nothing when the layout had no tvDescriptionMain view.
        if (tvDescription != null)
            tvDescription.setText(description);
    }

    public void setDescriptionColor(int color) {
        tvDescription.setTextColor(color);
    }

    public void setIvEmpty(int img) {
        if (ivEmpty != null) {
            ivEmpty.setImageResource(img);
        }
    }

    public void setLlEmptyCourseVisibility(int llEmptyCourseVisibility) {
        if (llEmptyCourse != null) {
            llEmptyCourse.setVisibility(llEmptyCourseVisibility);
            // VdsAgent is told of the change after the visibility is applied, and every visibility
            // setter in this class repeats that pairing.
            VdsAgent.onSetViewVisibility(llEmptyCourse, llEmptyCourseVisibility);
        }

    }


    public void setMatchParent() {
        // Height is the screen height minus 100dp, so on a 1920px screen at density 3, 1920 − 300
        // gives 1620px. Width matches the parent.
        int scrollHeight = PlayerFullscreenHelper.getScreenHeight(getContext()) - PlayerFullscreenHelper.dp2px(getContext(), 100f);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight);
        // Replaces any existing layout params, dropping margins set earlier.
        setLayoutParams(params);
    }

    public void setTopPlaceholderVisibility(int topPlaceholderVisibility) {
        topPlaceholder.setVisibility(topPlaceholderVisibility);
        VdsAgent.onSetViewVisibility(topPlaceholder, topPlaceholderVisibility);
    }

    public void setTvDescriptionMinor(String tvDescriptionMinor) {
        // Setting minor text also makes it visible, and nothing in this class hides it again.
        this.tvDescriptionMinor.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this.tvDescriptionMinor, VISIBLE);
        this.tvDescriptionMinor.setText(tvDescriptionMinor);
    }


}
