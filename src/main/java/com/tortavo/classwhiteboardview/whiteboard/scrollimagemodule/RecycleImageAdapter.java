/*
 * Shows the pages of a document as rows in a RecyclerView, each row a DrawView with the page image
 * under the drawing. Binding a row reports the page to the page-select and scroll listeners and
 * sets up the DrawView for the document id, page id and whiteboard key. It then sizes the row to
 * the parent width at the image's aspect ratio and loads the image with Glide. A layout listener
 * on the parent records its size and rebinds all rows when it changes, because sizing and loading
 * are skipped until both dimensions are known. Refresh and laser-pen calls find a page's DrawView
 * through the layout manager by 1-based page number.
 */
package com.tortavo.classwhiteboardview.whiteboard.scrollimagemodule;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.view.DrawView;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerSelectListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnScrollPositionListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;
import com.tortavo.classwhiteboardview.whiteboard.utils.Utils;

import java.io.File;
import java.util.List;

public class RecycleImageAdapter extends RecyclerView.Adapter<RecycleImageAdapter.ImViewHolder> {

    private List<ImageItemModule> imageItemModuleList;
    private int rootViewWidth;
    private int rootViewHeight;
    private Context context;
    private DrawPointListener drawPointListener;
    private OnViewClickListener onViewClickListener;
    private OnPagerSelectListener onPagerSelectListener;
    private OnScrollPositionListener onScrollPositionListener;
    private MyTouchRecyclerView recyclePartentView;
    private WhiteBoardView whiteBoardView;

    public RecycleImageAdapter(Context context, final WhiteBoardView whiteBoardView, final MyTouchRecyclerView recyclePartentView, List<ImageItemModule> imageItemModuleList, OnViewClickListener onViewClickListener, DrawPointListener drawPointListener) {
        this.context = context;
        this.whiteBoardView = whiteBoardView;
        this.imageItemModuleList = imageItemModuleList;
        this.drawPointListener = drawPointListener;
        this.onViewClickListener = onViewClickListener;
        this.recyclePartentView = recyclePartentView;
        // Runs on every layout pass but only rebinds when the width or height differs from the
        // stored value. A change in both triggers two notifyDataSetChanged calls, and a size of 0
        // is stored without rebinding.
        recyclePartentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rootViewWidth != recyclePartentView.getWidth()) {
                    rootViewWidth = recyclePartentView.getWidth();
                    if (rootViewWidth > 0)
                        notifyDataSetChanged();
                }
                if (rootViewHeight != recyclePartentView.getHeight()) {
                    rootViewHeight = recyclePartentView.getHeight();
                    if (rootViewHeight > 0)
                        notifyDataSetChanged();
                }
            }
        });
    }

    // 布局 图片
    private void layoutImageView(View view, float imageTh, float imageTw) {
        // Rows bound before the parent has a size keep their inflated layout; the later size
        // change rebinds them.
        if (rootViewWidth == 0 || rootViewHeight == 0)
            return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int w = rootViewWidth;
        // Height follows the image ratio at full width. An image 1920 wide and 1080 high in a
        // 1080-wide parent gives h = (1080 / 1920) * 1080 = 607.5, cast to 607. A zero imageTw
        // makes the float ratio infinite or NaN, which the int cast turns into Integer.MAX_VALUE
        // or 0.
        int h = (int) ((imageTh / imageTw) * w);
        layoutParams.width = w;
        layoutParams.height = h;
        view.setLayoutParams(layoutParams);
    }

    private void loadImage(String url, ImageView imageview) {
        // Skipped until the parent has a size. The view passed in must be a DrawView, since it is
        // cast to attach the drawing-point listener.
        if (rootViewWidth == 0 || rootViewHeight == 0)
            return;
        ((DrawView) imageview).setDrawPointListener(drawPointListener);
        // Placeholder and error both show the default page drawable. Images are cached on disk but
        // not in memory, with no fade and with center-crop scaling.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.error(R.drawable.background_scrollimage_defult);
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions.skipMemoryCache(true);
        requestOptions.dontAnimate();
        requestOptions.placeholder(R.drawable.background_scrollimage_defult);
        requestOptions.centerCrop();
        // 以"/"开头的按本地文件加载
        if (url.startsWith("/")) {
            // Paths starting with a slash load as a local File, and any other string goes to Glide
            // unchanged. A null url would throw at startsWith.
            loadLocalUrl(url, requestOptions, imageview);
        } else {
            loadUrl(url, requestOptions, imageview);
        }
    }

    private void loadLocalUrl(String url, RequestOptions requestOptions, ImageView imageview) {
        // Returns early without loading when Utils.isDestroy reports true for the context.
        if (Utils.isDestroy(context))
            return;
        File file = new File(url);
        Glide.with(context).load(file).apply(requestOptions).into(imageview);
    }

    private void loadUrl(String url, RequestOptions requestOptions, ImageView imageview) {
        if (Utils.isDestroy(context))
            return;
        Glide.with(context).load(url).apply(requestOptions).into(imageview);
    }

    public String getDocId() {
        // Reads the first item only; returns null for a missing or empty list.
        if (imageItemModuleList != null && imageItemModuleList.size() > 0) {
            return imageItemModuleList.get(0).getDocId();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return imageItemModuleList.size();
    }

    public List getItemModuleList() {
        return imageItemModuleList;
    }

    public void refreshDrawView(String docid, String pageId) {

        // An empty pageId means the first visible row, found with findFirstVisibleItemPosition +
        // 1. Otherwise pageId is parsed as a 1-based number, so "3" looks up position 2, and
        // non-numeric text throws NumberFormatException. findViewByPosition returns null for rows
        // not currently laid out, which ends the call. On an empty list, the first visible
        // position is -1, giving page 0 and position -1, which also returns null.
        int page = 1;

        if (pageId.equals(""))
            page = ((LinearLayoutManager) recyclePartentView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
        else
            page = Integer.valueOf(pageId);
        View view = recyclePartentView.getLayoutManager().findViewByPosition(page - 1);
        if (view == null)
            return;
        DrawView imageView = view.findViewById(R.id.docImage);
        if (imageView != null) {
            imageView.refresh();
        }
    }

    public void refreshPage(String docid, String pageId) {
        // Finds the page exactly as refreshDrawView does but calls refreshForDelete on its
        // DrawView instead of refresh.
        int page = 1;
        if (pageId.equals(""))
            page = ((LinearLayoutManager) recyclePartentView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
        else
            page = Integer.valueOf(pageId);

        View view = recyclePartentView.getLayoutManager().findViewByPosition(page - 1);
        if (view == null)
            return;
        DrawView imageView = view.findViewById(R.id.docImage);
        if (imageView != null) {

            imageView.refreshForDelete();

        }
    }

    public void setOnPagerSelectListener(OnPagerSelectListener onPagerSelectListener) {
        this.onPagerSelectListener = onPagerSelectListener;
    }

    public void setOnScrollPositionListener(OnScrollPositionListener onScrollPositionListener) {
        this.onScrollPositionListener = onScrollPositionListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    public void showLaserPen(PointInfo pointInfo) {

        // pagerId is parsed as a 1-based page number. A point with both x and y under 0.01, such
        // as (0, 0), removes the laser pen, and any other point moves it there. Pages not laid out
        // are ignored.
        int page = Integer.valueOf(pointInfo.getPagerId());
        View view = recyclePartentView.getLayoutManager().findViewByPosition(page - 1);
        if (view == null)
            return;
        DrawView imageView = view.findViewById(R.id.docImage);
        if (imageView != null) {
            if (pointInfo.x < 0.01 && pointInfo.y < 0.01)
                imageView.removeLaserPen();
            else
                imageView.addLaserPen(pointInfo);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull final ImViewHolder imViewHolder, int position) {

        Log.d("onBindViewHolder", position + "");
        // The item comes from getAdapterPosition while page ids use position + 1, so row 0 is page
        // 1.
        final ImageItemModule imageItemModule = imageItemModuleList.get(imViewHolder.getAdapterPosition());

        //更新页面设置
        if (onPagerSelectListener != null) {
            // Fires on every bind, so it reports the page just bound, which may not be the one on
            // screen.
            onPagerSelectListener.onPageSelect(imageItemModule.getDocId(), LoadImageUtils.getPageId(position + 1));
        }

        if (onScrollPositionListener != null) {
            onScrollPositionListener.onScroll();
        }

        // 设置id初始化画笔
        imViewHolder.docImage.initDrawData(imageItemModule.getDocId(), LoadImageUtils.getPageId(position + 1), whiteBoardView.getKey());
        imViewHolder.docImage.setImageTrueH(imageItemModule.getImageTH());
        imViewHolder.docImage.setImageTrueW(imageItemModule.getImageTW());
        //透传界面点击事件
        imViewHolder.docImage.setViewClickListener(new OnViewClickListener() {
            @Override
            public void onClick() {
                if (onViewClickListener != null)
                    onViewClickListener.onClick();
            }
        });


        //动态布局
        layoutImageView(imViewHolder.docImage, imageItemModule.getImageTH(), imageItemModule.getImageTW());
        // 加载图片
        loadImage(imageItemModule.getImageUrl(), imViewHolder.docImage);
    }

    @NonNull
    @Override
    public ImViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_imaegeodc_recycle, parent, false);
        return new ImViewHolder(view);
    }


    /**
     * Holds the row's DrawView, looked up once by R.id.docImage when the row is inflated.
     */
    public static class ImViewHolder extends RecyclerView.ViewHolder {
        DrawView docImage;

        public ImViewHolder(@NonNull View itemView) {
            super(itemView);
            docImage = itemView.findViewById(R.id.docImage);
        }
    }
}
