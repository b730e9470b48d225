/*
 * Collects the twenty required child views of the video_layout_sample_ad layout into final fields
 * under a RelativeLayout root. These include adTime and jumpAd texts, a SeekBar and a ProgressBar,
 * control images and three RelativeLayout containers. inflate creates the tree and passes it to
 * bind. bind looks up every id in a fixed order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.zenlazo.yixiaoerguo.binding;

import com.zenlazo.yixiaoerguo.R;

/**
 * Binding class for layout: video_layout_sample_ad.xml
 */
public final class VideoLayoutSampleAdBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.TextView adTime;

    @androidx.annotation.NonNull
    public final android.widget.ImageView back;

    @androidx.annotation.NonNull
    public final android.widget.ImageView backTiny;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar bottomProgressbar;

    @androidx.annotation.NonNull
    public final android.widget.TextView current;

    @androidx.annotation.NonNull
    public final android.widget.ImageView fullscreen;

    @androidx.annotation.NonNull
    public final android.widget.TextView jumpAd;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutBottom;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutTop;

    @androidx.annotation.NonNull
    public final com.zenlazo.yixiaoerguo.new_gsy.enviews.ENDownloadView loading;

    @androidx.annotation.NonNull
    public final android.widget.ImageView lockScreen;

    /**
     * Two progress widgets are held: this SeekBar under R.id.progress, and bottomProgressbar, a
     * ProgressBar under R.id.bottom_progressbar. Each is checked by its own lookup.
     */
    @androidx.annotation.NonNull
    public final android.widget.SeekBar progress;

    @androidx.annotation.NonNull
    public final android.widget.ImageView smallClose;

    @androidx.annotation.NonNull
    public final android.widget.ImageView start;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout surfaceContainer;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout thumb;

    @androidx.annotation.NonNull
    public final android.widget.TextView title;

    @androidx.annotation.NonNull
    public final android.widget.TextView total;

    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout widgetContainer;

    /**
     * Argument order follows the bind lookups, and each parameter is stored in the field of the
     * same name.
     */
    private VideoLayoutSampleAdBinding(
            @androidx.annotation.NonNull android.widget.RelativeLayout rootView
                ,@androidx.annotation.NonNull  android.widget.TextView adTime
                ,@androidx.annotation.NonNull  android.widget.ImageView back
                ,@androidx.annotation.NonNull  android.widget.ImageView backTiny
                ,@androidx.annotation.NonNull  android.widget.ProgressBar bottomProgressbar
                ,@androidx.annotation.NonNull  android.widget.TextView current
                ,@androidx.annotation.NonNull  android.widget.ImageView fullscreen
                ,@androidx.annotation.NonNull  android.widget.TextView jumpAd
                ,@androidx.annotation.NonNull  android.widget.LinearLayout layoutBottom
                ,@androidx.annotation.NonNull  android.widget.LinearLayout layoutTop
                ,@androidx.annotation.NonNull  com.zenlazo.yixiaoerguo.new_gsy.enviews.ENDownloadView loading
                ,@androidx.annotation.NonNull  android.widget.ImageView lockScreen
                ,@androidx.annotation.NonNull  android.widget.SeekBar progress
                ,@androidx.annotation.NonNull  android.widget.ImageView smallClose
                ,@androidx.annotation.NonNull  android.widget.ImageView start
                ,@androidx.annotation.NonNull  android.widget.RelativeLayout surfaceContainer
                ,@androidx.annotation.NonNull  android.widget.RelativeLayout thumb
                ,@androidx.annotation.NonNull  android.widget.TextView title
                ,@androidx.annotation.NonNull  android.widget.TextView total
                ,@androidx.annotation.NonNull  android.widget.RelativeLayout widgetContainer
    ) {
        this.rootView = rootView;
                this.adTime = adTime;
                this.back = back;
                this.backTiny = backTiny;
                this.bottomProgressbar = bottomProgressbar;
                this.current = current;
                this.fullscreen = fullscreen;
                this.jumpAd = jumpAd;
                this.layoutBottom = layoutBottom;
                this.layoutTop = layoutTop;
                this.loading = loading;
                this.lockScreen = lockScreen;
                this.progress = progress;
                this.smallClose = smallClose;
                this.start = start;
                this.surfaceContainer = surfaceContainer;
                this.thumb = thumb;
                this.title = title;
                this.total = total;
                this.widgetContainer = widgetContainer;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static VideoLayoutSampleAdBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to anything.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static VideoLayoutSampleAdBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root is still passed to the inflater with attach false, which lets it supply layout
        // params. The attach happens separately below and needs root non-null.
        android.view.View rootView = inflater.inflate(R.layout.video_layout_sample_ad, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        // If bind throws after addView ran, the inflated tree stays attached to root.
        return bind(rootView);
    }

    @androidx.annotation.NonNull
    public static VideoLayoutSampleAdBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Twenty lookups run in order. The first null result breaks out with id left at that
        // lookup's value, so when several views are missing only the earliest in this order is
        // named.
        missingId: {
                id = R.id.ad_time;
                // Each assignment to a typed local carries a cast from findViewById's generic
                // result. A view of the wrong class under an id throws ClassCastException instead
                // of reaching the missing-id path.
                final android.widget.TextView adTimeView = rootView.findViewById(id);
                if (adTimeView == null) {
                    break missingId;
                }

                // This id comes from the com.tortavo.qxcclasslivepluginsdk R class, not the app's own.
                // The lookup only succeeds if that value is the id the layout gives its back view.
                id = com.tortavo.qxcclasslivepluginsdk.R.id.back;
                final android.widget.ImageView backView = rootView.findViewById(id);
                if (backView == null) {
                    break missingId;
                }

                id = R.id.back_tiny;
                final android.widget.ImageView backTinyView = rootView.findViewById(id);
                if (backTinyView == null) {
                    break missingId;
                }

                id = R.id.bottom_progressbar;
                final android.widget.ProgressBar bottomProgressbarView = rootView.findViewById(id);
                if (bottomProgressbarView == null) {
                    break missingId;
                }

                id = R.id.current;
                final android.widget.TextView currentView = rootView.findViewById(id);
                if (currentView == null) {
                    break missingId;
                }

                id = R.id.fullscreen;
                final android.widget.ImageView fullscreenView = rootView.findViewById(id);
                if (fullscreenView == null) {
                    break missingId;
                }

                id = R.id.jump_ad;
                final android.widget.TextView jumpAdView = rootView.findViewById(id);
                if (jumpAdView == null) {
                    break missingId;
                }

                id = R.id.layout_bottom;
                final android.widget.LinearLayout layoutBottomView = rootView.findViewById(id);
                if (layoutBottomView == null) {
                    break missingId;
                }

                id = R.id.layout_top;
                final android.widget.LinearLayout layoutTopView = rootView.findViewById(id);
                if (layoutTopView == null) {
                    break missingId;
                }

                id = R.id.loading;
                // This is the only lookup of a custom view type. The layout's view under
                // R.id.loading must be an ENDownloadView, or the assignment cast throws.
                final com.zenlazo.yixiaoerguo.new_gsy.enviews.ENDownloadView loadingView = rootView.findViewById(id);
                if (loadingView == null) {
                    break missingId;
                }

                id = R.id.lock_screen;
                final android.widget.ImageView lockScreenView = rootView.findViewById(id);
                if (lockScreenView == null) {
                    break missingId;
                }

                id = R.id.progress;
                final android.widget.SeekBar progressView = rootView.findViewById(id);
                if (progressView == null) {
                    break missingId;
                }

                id = R.id.small_close;
                final android.widget.ImageView smallCloseView = rootView.findViewById(id);
                if (smallCloseView == null) {
                    break missingId;
                }

                id = R.id.start;
                final android.widget.ImageView startView = rootView.findViewById(id);
                if (startView == null) {
                    break missingId;
                }

                id = R.id.surface_container;
                final android.widget.RelativeLayout surfaceContainerView = rootView.findViewById(id);
                if (surfaceContainerView == null) {
                    break missingId;
                }

                id = R.id.thumb;
                final android.widget.RelativeLayout thumbView = rootView.findViewById(id);
                if (thumbView == null) {
                    break missingId;
                }

                // Like back, this id is taken from another package's R class rather than the app's
                // R. The lookup finds the title TextView only if the layout's title view carries
                // that same value.
                id = com.necer.R.id.title;
                final android.widget.TextView titleView = rootView.findViewById(id);
                if (titleView == null) {
                    break missingId;
                }

                id = R.id.total;
                final android.widget.TextView totalView = rootView.findViewById(id);
                if (totalView == null) {
                    break missingId;
                }

                id = R.id.widget_container;
                final android.widget.RelativeLayout widgetContainerView = rootView.findViewById(id);
                if (widgetContainerView == null) {
                    break missingId;
                }

        // The cast requires a RelativeLayout root, matching getRoot. All twenty views are non-null
        // by this point, as the constructor's annotations state.
        return new VideoLayoutSampleAdBinding((android.widget.RelativeLayout) rootView
                ,adTimeView
                ,backView
                ,backTinyView
                ,bottomProgressbarView
                ,currentView
                ,fullscreenView
                ,jumpAdView
                ,layoutBottomView
                ,layoutTopView
                ,loadingView
                ,lockScreenView
                ,progressView
                ,smallCloseView
                ,startView
                ,surfaceContainerView
                ,thumbView
                ,titleView
                ,totalView
                ,widgetContainerView
        );
        }
        // Example: if the layout lacks small_close, the lookups stop there with id equal to
        // R.id.small_close, and the message built here ends with its full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
