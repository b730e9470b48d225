/*
 * One page of a document or whiteboard pager: a fragment that hosts a DrawView and loads the page
 * image into it with Glide. onCreate reads the page data from arguments written by newInstance.
 * onCreateView builds the drawing view, hooks it up and starts the image load. When an image loads
 * or the root layout changes size, the drawing view is resized to fit the page's true aspect ratio
 * inside the root, then redrawn. Click, load-size and drawing events from the view are forwarded
 * to listeners the host may set at any time.
 */
package com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.core.DoodleView;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.doodle.view.DrawView;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WhiteBoardLoadListener;
import com.tortavo.classwhiteboardview.whiteboard.utils.Utils;

import java.io.File;

@Instrumented
public class PagerFragment extends Fragment {

    /**
     * The fields from pageUrl down to imageTrueHeight are filled only from arguments in onCreate.
     * The two true sizes are the image's pixel size, and a missing value reads as 0.
     */
    private String pageUrl;
    private String docID;
    private String pageId;
    private String key;
    private float imageTrueWidth;
    private float imageTrueHeight;

    private DoodleView myDrawView;
    /**
     * rootViewH and rootViewW are the last root size seen by the layout listener. They are
     * compared so the image size is recomputed only when the root actually changes size.
     */
    private float rootViewH;
    private float rootViewW;
    private float imageViewH;
    private float imageViewW;
    private RelativeLayout fragmentRootView;
    private RelativeLayout.LayoutParams layoutParams;
    private boolean isWhiteBoard;

    private OnViewClickListener onViewClickListener;
    private WhiteBoardLoadListener whiteBoardLoadListener;
    private DrawPointListener drawPointListener;

    /**
     * Fits the image inside the root while keeping its aspect ratio. For a 1000 wide by 2000 tall
     * root and a 1920 by 1080 image, 2 >= 0.5625, so width fills: W=1000 and H=562.5, which is
     * cast to 562. For a 1000 by 500 root, 0.5 < 0.5625, so height fills: H=500 and W=888.9, which
     * is cast to 888.
     */
    private void getImageViewSize() {
        float rootViewHeight = fragmentRootView.getHeight();
        float rootViewWidth = fragmentRootView.getWidth();
        // If any of the four sizes is zero (for example, before layout or with missing arguments),
        // the method returns and leaves the previous size. This also avoids dividing by zero.
        if (rootViewHeight * rootViewWidth * imageTrueWidth * imageTrueHeight == 0) {
            return;
        }
        if ((rootViewHeight / rootViewWidth) >= (imageTrueHeight / imageTrueWidth)) {
            imageViewW = rootViewWidth;
            imageViewH = (imageTrueHeight / imageTrueWidth) * imageViewW;
        } else {
            imageViewH = rootViewHeight;
            imageViewW = (imageTrueWidth / imageTrueHeight) * imageViewH;
        }

        if (myDrawView != null) {
            // The cast requires the DoodleView to be an ImageView. Glide loads into the same view
            // through this cast as well.
            ImageView myDrawImageview = (ImageView) myDrawView;
            ViewGroup.LayoutParams layoutParams = myDrawImageview.getLayoutParams();
            layoutParams.height = (int) imageViewH;
            layoutParams.width = (int) imageViewW;
            myDrawImageview.setLayoutParams(layoutParams);
        }
    }

    private void initPager() {
        //加载图片
        loadImage(pageUrl, myDrawView);
    }

    private void initView(View view) {
        // This shared MATCH_PARENT params object is created here because initDrawView adds a
        // centering rule to it before adding the view. The real size is set later by
        // getImageViewSize.
        layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        fragmentRootView = (RelativeLayout) view.findViewById(R.id.fragmentRootView);
        final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                float currRootHeight = fragmentRootView.getHeight();
                float currRootWidth = fragmentRootView.getWidth();
                if (currRootHeight * currRootWidth == 0) return;
                if (rootViewH != currRootHeight || rootViewW != currRootWidth) {
                    rootViewH = fragmentRootView.getHeight();
                    rootViewW = fragmentRootView.getWidth();
                    getImageViewSize();
                }
            }
        };
        // The listener lives in the window's observer only while the root is attached; the view is
        // already detached when onDestroyView runs.
        fragmentRootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            }
        });

        // The order matters: the drawing view must exist before initPager, because loadImage
        // targets myDrawView.
        initDrawView();


        initPager();

    }

    /**
     * The wrappers set on the DrawView read the fragment's listener fields when each event
     * happens. The host can therefore set listeners before or after the view is created, and
     * events with no listener set are dropped.
     */
    private void initDrawView() {
        myDrawView = new DrawView(getContext());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fragmentRootView.addView((View) myDrawView, layoutParams);
        // The drawing view gets the page identity and true image size here, before any image is
        // loaded into it.
        myDrawView.initDrawData(docID, pageId, key);
        myDrawView.setImageTrueW(imageTrueWidth);
        myDrawView.setImageTrueH(imageTrueHeight);
        myDrawView.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                if (onViewClickListener != null) {
                    onViewClickListener.onClick();
                }
            }
        });

        myDrawView.setWhiteBoardLoadListener(new WhiteBoardLoadListener() {
            @Override
            public void onImageSizeChange(float W, float H, int imageTrueW, int imageTrueH) {
                if (whiteBoardLoadListener != null) {
                    whiteBoardLoadListener.onImageSizeChange(W, H, imageTrueW, imageTrueH);
                }
            }
        });
        myDrawView.setDrawPointListener(new DrawPointListener() {
            @Override
            public void drawPoint(PostPointInfo postPointInfo) {

                if (drawPointListener != null) {
                    drawPointListener.drawPoint(postPointInfo);
                }
            }

            @Override
            public void drawText(TextInfo textInfo) {

                if (drawPointListener != null) {
                    drawPointListener.drawText(textInfo);
                }
            }

            @Override
            public void drawPointEnd(PostPointInfo postPointInfo) {
                if (drawPointListener != null) {
                    drawPointListener.drawPointEnd(postPointInfo);
                }
            }

            @Override
            public void moveAndScaling(PostPointInfo postPointInfo) {
                if (drawPointListener != null) {
                    drawPointListener.moveAndScaling(postPointInfo);
                }
            }

            @Override
            public void drawPointStart(BaseLineInfo baseLineInfo) {

                if (drawPointListener != null) {
                    drawPointListener.drawPointStart(baseLineInfo);
                }
            }

            @Override
            public void rotatDegree(int degree) {
                if (drawPointListener != null) {
                    drawPointListener.rotatDegree(degree);
                }
            }
        });

    }

    /**
     * Loads a page stored as a local file path. The callback returns false, so Glide still applies
     * the resource to the view itself. After the resource is ready, the view is resized and the
     * saved drawing is redrawn over the new image.
     */
    private void loadLocalUrl(String imageUrl, RequestOptions requestOptions, DoodleView myDrawView) {
        if (Utils.isDestroy(getContext())) {
            return;
        }
        File file = new File(imageUrl);

        Glide.with(getContext()).load(file).apply(requestOptions).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable set in loadImage.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //计算 imageview 的大小
                        getImageViewSize();
                        //重绘
                        drawItem();
                        return false;
                    }
                }).into((ImageView) myDrawView);
    }

    /**
     * 网络url
     */
    private void loadUrl(String imageUrl, RequestOptions requestOptions, DoodleView myDrawView) {
        if (Utils.isDestroy(getContext())) {
            return;
        }
        Glide.with(getContext()).load(imageUrl).apply(requestOptions).
                listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //计算 imageview 的大小
                        getImageViewSize();
                        //重绘
                        drawItem();
                        return false;
                    }
                }).into((ImageView) myDrawView);
    }

    /**
     * The bundle keys must match those read in onCreate. The key is stored with putSerializable
     * but read with getString, which works because the stored object is a String.
     */
    public static PagerFragment newInstance(String key, String pageUrl, String docID, String pageId, boolean isWhiteBoard, int imageTrueH, int imageTrueW) {
        Bundle bundle = new Bundle();
        bundle.putString("pageUrl", pageUrl);
        bundle.putString("docID", docID);
        bundle.putString("pageId", pageId);
        bundle.putInt("imageTrueH", imageTrueH);
        bundle.putInt("imageTrueW", imageTrueW);
        bundle.putBoolean("isWhiteBoard", isWhiteBoard);
        bundle.putSerializable("key", key);
        PagerFragment fragment = new PagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public DoodleView getDrawView() {
        return myDrawView;
    }

    //绘制保存数据
    public void drawItem() {
        if (myDrawView != null) {
            myDrawView.refresh();
        }
    }


    /**
     * On a whiteboard page with a non-empty pageUrl, the URL doubles as a drawable resource name
     * for the error image, and "bk1" is mapped to "bk1_sc". If no such drawable exists,
     * getIdentifier returns 0. Other pages use the default scroll-image drawable.
     */
    public void loadImage(String pageUrl, DoodleView myDrawView) {
        RequestOptions requestOptions = new RequestOptions();
        Log.d("loadImage:", "url  " + pageUrl + " getContext= " + getContext().getPackageName());
        if (isWhiteBoard && !TextUtils.isEmpty(pageUrl)) {
            String resName = "bk1".equals(pageUrl) ? "bk1_sc" : pageUrl;
            int resIDUrl = getContext().getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
            requestOptions.error(resIDUrl);
        } else {
            requestOptions.error(R.drawable.background_scrollimage_defult);
        }
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.dontAnimate();
        // A leading slash is taken to mean a local file path. Anything else is handed to Glide as
        // a URL string.
        if (pageUrl.startsWith("/")) {//代表是本地存储
            String filePath = pageUrl;
            loadLocalUrl(filePath, requestOptions, myDrawView);
        } else {//网络下载
            loadUrl(pageUrl, requestOptions, myDrawView);
        }


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sizes are stored as ints and widened to float here, so the aspect-ratio divisions in
        // getImageViewSize use floating-point math.
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageUrl = arguments.getString("pageUrl");
            docID = arguments.getString("docID");
            pageId = arguments.getString("pageId");
            imageTrueWidth = arguments.getInt("imageTrueW");
            imageTrueHeight = arguments.getInt("imageTrueH");
            isWhiteBoard = arguments.getBoolean("isWhiteBoard", false);
            key = arguments.getString("key");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment, container, false);
        initView(view);
        return view;

    }

    @Override
    public void onDestroy() {
        // The Glide request is cleared before the view is removed, so a load still in flight
        // cannot set an image on a detached view. Any exception during this teardown is ignored,
        // so super.onDestroy still runs.
        if (myDrawView != null && getContext() != null) {
            try {
                Glide.with(getContext()).clear((View) myDrawView);
                fragmentRootView.removeView((View) myDrawView);
                myDrawView = null;
            } catch (Exception e) {
            }
        }
        super.onDestroy();
    }

    /**
     * Starts the load again with the original pageUrl and the current drawing view. Its callbacks
     * then resize and redraw the view as on the first load.
     */
    public void reloadImage() {
        loadImage(pageUrl, myDrawView);
    }

    public void setDrawPointListener(DrawPointListener drawPointListener) {
        this.drawPointListener = drawPointListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes the visible one in the pager, its stored drawing is
        // refreshed.
        if (isVisibleToUser) {
            drawItem();
        }
    }

    public void setWhiteBoardLoadListener(WhiteBoardLoadListener whiteBoardLoadListener) {
        this.whiteBoardLoadListener = whiteBoardLoadListener;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}
