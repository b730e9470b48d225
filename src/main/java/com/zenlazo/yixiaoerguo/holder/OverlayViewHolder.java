/*
 * Builds a full-screen FrameLayout for a DialogBuilder host, with a stretched ImageView inside,
 * and keeps click handlers and a view lookup cache keyed by view id. Handlers are registered first
 * with addClickHandler and attached later by bindClickHandlers. bindClickHandlers finds each view
 * through findView and passes the host and the clicked view to its handler. The overlay is only
 * stored and returned here, not added to the root.
 */
package com.zenlazo.yixiaoerguo.holder;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IdRes;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class OverlayViewHolder {
    private final FrameLayout root;
    private final ImageView imageView;
    private final DialogBuilder host;
    private View overlay = null;

    /**
     * Both views use the host's context and fill their parent; the image is added first, so
     * anything added to root later draws on top of it.
     */
    OverlayViewHolder(DialogBuilder host) {
        this.host = host;
        root = new FrameLayout(host.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView = new ImageView(host.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        root.addView(imageView);
    }

    /**
     * Created on the first findView call; it also keeps ids for which no view was found.
     */
    private SparseArray<View> viewCache = null;
    private SparseArray<ClickHandler> clickHandlers = null;

    /**
     * 绑定点击事件
     *
     * @param ids           控件ID
     * @param clickHandlers 处理回调
     */
    void addClickHandler(@IdRes int ids, ClickHandler clickHandlers) {
        if (null == this.clickHandlers) {
            this.clickHandlers = new SparseArray<>();
        }
        // The first handler registered for an id wins; a later call with the same id is ignored
        // rather than replacing it.
        if (this.clickHandlers.indexOfKey(ids) < 0) {
            this.clickHandlers.put(ids, clickHandlers);
        }
    }

    /**
     * 为将要呈现的dialog中的控件绑定点击事件
     */
    void bindClickHandlers() {
        if (null == this.clickHandlers) {
            return;
        }
        for (int i = 0; i < this.clickHandlers.size(); i++) {
            int ids = this.clickHandlers.keyAt(i);
            final ClickHandler handler = this.clickHandlers.valueAt(i);
            // Each registered id must resolve to a view under root by this point, because the
            // result is used directly; calling this again replaces each listener with an
            // equivalent one.
            findView(ids).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    handler.handle(host, v);
                }
            });
        }
    }

    /**
     * 获取ImageView
     *
     * @return dialog 中使用的ImageView
     */
    public ImageView getImageView() {
        return this.imageView;
    }

    /**
     * 获取跟布局
     *
     * @return dialog中使用的FrameLayout
     */
    public FrameLayout getRoot() {
        return this.root;
    }

    /**
     * 获取dialog内容布局
     *
     * @return dialog中内容布局
     */
    public View getOverlay() {
        return this.overlay;
    }

    /**
     * 查找dialog中的View
     *
     * @param id       ID值
     * @param <V>      返回View
     * @return View
     */
    <V extends View> V findView(@IdRes int id) {
        if (null == viewCache) {
            viewCache = new SparseArray<>();
        }
        // A miss is cached as well, so a view with this id that is attached after the first lookup
        // is not found through this method.
        if (viewCache.indexOfKey(id) < 0) {
            View view = root.findViewById(id);
            viewCache.put(id, view);
            return (V) view;
        } else {
            return (V) viewCache.get(id);
        }
    }

    /**
     * 设置dialog中的内容布局
     *
     * @param overlay 内容布局
     */
    void setOverlay(View overlay) {
        this.overlay = overlay;
    }
}
