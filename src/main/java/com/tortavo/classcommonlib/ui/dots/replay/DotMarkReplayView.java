/*
 * Replay panel for dot marks. Once a token is set, the embedded DotMarkView loads marks in
 * non-live mode and hands them back as JSON. DotMarkUtils then merges them into one list per tag
 * type, sorted by count. The first response that yields any tag makes the whole panel visible and
 * sets hasDotTag, which show() requires. The mode button switches between the seekbar row and a
 * DotMarkShowView that lists every aggregated tag. Tapping one mark lists only that mark's tags,
 * and a timestamp tapped in the show view is passed to the outside listener.
 */
package com.tortavo.classcommonlib.ui.dots.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.ui.dots.DotTagBean;
import com.tortavo.classcommonlib.ui.dots.dotmark.DotMarkView;
import com.tortavo.classcommonlib.ui.dots.dotmarkshow.DotMarkShowView;
import com.tortavo.classcommonlib.utils.StringUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

public class DotMarkReplayView extends BaseLayout {
    private DotMarkView dotMarkView;
    private DotMarkShowView dotMarkShowView;
    private ViewGroup dotmarkSeekbarViewGroup;
    private AppCompatImageView modeBtnIv;
    private String token;
    private boolean isSelftMark = false;

    /**
     * False shows the seekbar row; true hides it and lists every aggregated tag in the show view.
     * Only the mode button flips it.
     */
    private boolean isShowAllMark = false;
    /**
     * Holds the aggregate built from the latest data response; updateMode reads its list.
     */
    private DotMarkUtils dotMarkUtils = new DotMarkUtils();
    private DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener;
    /**
     * Becomes true on the first response with at least one known tag and is not reset anywhere in
     * this class.
     */
    private boolean hasDotTag = false;

    public DotMarkReplayView(Context context) {
        super(context);
    }

    public DotMarkReplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DotMarkReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_dotmarkreplay;
    }

    @Override
    protected void initData() {
        // This dereferences dotMarkView, so initView must have bound it first. A token stored by
        // an earlier setToken call is applied here, once the child exists; a null or empty token
        // leaves the child unconfigured.
        if (!StringUtils.isEmpty(token)) {
            dotMarkView.setLive(false);
            dotMarkView.setToken(token);
        }
        dotMarkView.setOnDotMarkDataReqListener(new DotMarkView.OnDotMarkDataReqListener() {
            @Override
            public void onReqData(JSONArray marks) {
                // The aggregate is rebuilt from scratch on each response. A response with no known
                // tags leaves hasDotTag as it was, so a panel that is already visible stays
                // visible.
                dotMarkUtils.formatDotMarkFotReplay(marks);
                boolean _hasDotTag = dotMarkUtils.hasDotTags();
                if (_hasDotTag) {
                    if (_hasDotTag && !hasDotTag) {
                        // Only the change from no tags to some tags reveals the panel. VdsAgent is
                        // told of each visibility change right after it is made, a pairing
                        // repeated throughout this class.
                        ViewGroup v = DotMarkReplayView.this;
                        (v).setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(v, View.VISIBLE);
                    }
                    hasDotTag = _hasDotTag;
                }
            }
        });

    }

    @Override
    protected void initView() {
        dotMarkShowView = bindViewId(R.id.dotMarkShowView);
        dotmarkSeekbarViewGroup = bindViewId(R.id.dotmark_seekbar_ll);
        dotMarkView = bindViewId(R.id.dot_replaymark_view);
        modeBtnIv = bindViewId(R.id.mark_iv);
        // The show view is put into replay mode before any data can reach it.
        dotMarkShowView.setLive(false);
        modeBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                isShowAllMark = !isShowAllMark;
                updateMode();
            }
        });
        dotMarkView.setOnDotMarkClickListener(new DotMarkView.OnDotMarkClickListener() {
            @Override
            public void onDotMatkClick(List<DotTagBean> dotTagList) {
                // Shows only the tags of the tapped mark, whatever the current mode.
                dotMarkShowView.setData(dotTagList);
                ViewGroup v = dotMarkShowView;
                (v).setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(v, View.VISIBLE);
            }
        });
        dotMarkShowView.setOnDotMarkTsClickListener(new DotMarkShowView.OnDotMarkTsClickListener() {
            @Override
            public void onTsClick(int ts) {
                // The outer listener is optional; timestamp taps are dropped while it is null.
                if (onDotMarkTsClickListener != null) {
                    onDotMarkTsClickListener.onTsClick(ts);
                }
            }
        });
    }

    public void isLoadData(boolean isLoad) {
        // The null checks let callers use these methods before initView has bound the children.
        if (dotMarkView != null) {
            dotMarkView.setLoadData(isLoad);
        }
    }

    public void release() {
        if (dotMarkView != null) {
            dotMarkView.release();
        }
    }

    public void setOnDotMarkTsClickListener(DotMarkShowView.OnDotMarkTsClickListener onDotMarkTsClickListener) {
        this.onDotMarkTsClickListener = onDotMarkTsClickListener;
    }

    public void setToken(String token) {
        this.token = token;
        // Before binding, the token is only stored and initData applies it later; after binding,
        // it is applied at once.
        if (dotMarkView != null) {
            dotMarkView.setLive(false);
            dotMarkView.setToken(token);
        }
    }

    public void setVerscreen(boolean isVerscreen) {
        if (dotMarkShowView != null) {
            dotMarkShowView.setVerscreen(isVerscreen);
        }
    }

    public void show() {
        // Does nothing until a response has produced tags, so a replay with no marks never shows
        // the panel. Otherwise it reapplies the current mode.
        if (hasDotTag) {
            ViewGroup v = this;
            (v).setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(v, View.VISIBLE);
            updateMode();
        }
    }

    public void hiden() {
        // INVISIBLE keeps the panel's layout space. The show view is set to GONE and emptied, so a
        // later show() rebuilds it through updateMode.
        ViewGroup v1 = this;
        (v1).setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(v1, View.INVISIBLE);
        ViewGroup v = dotMarkShowView;
        (v).setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(v, View.GONE);
        dotMarkShowView.cleanData();
    }

    private void updateMode() {
        if (isShowAllMark) {
            ViewGroup v1 = dotmarkSeekbarViewGroup;
            (v1).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(v1, View.GONE);
            ViewGroup v = dotMarkShowView;
            (v).setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(v, View.VISIBLE);
            // The show view is cleared and then refilled with the aggregated list, which
            // DotMarkUtils keeps sorted by descending count.
            dotMarkShowView.cleanData();
            dotMarkShowView.setData(dotMarkUtils.getDotTagBeanList());
        } else {
            ViewGroup v1 = dotmarkSeekbarViewGroup;
            (v1).setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(v1, View.VISIBLE);
            ViewGroup v = dotMarkShowView;
            (v).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(v, View.GONE);
            dotMarkShowView.cleanData();
        }
    }

    public interface OnDotMarkTsClickListener {
        void onTsClick(int ts);
    }

    public void updateTsViewSize(int size) {

    }
}
