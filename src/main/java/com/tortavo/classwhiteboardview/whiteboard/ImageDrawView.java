/*
 * Shows a page image with a DoodleView on top and sizes the drawing area to the image's aspect
 * ratio. Calls run loadImage, then a cached or freshly loaded real image size, then startLoadData,
 * then updateImageSize and showImage, and finally a Glide-ready callback that refreshes the
 * drawing. Stroke edits from DrawDataListener go to ItemDataFactory. The paint, shape and
 * selection maps are also published through MyEvent under keys prefixed with a random per-instance
 * key. A list given to setWbData is replayed as fresh copies after each resize.
 */
package com.tortavo.classwhiteboardview.whiteboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.core.DoodleView;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.DrawType;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.utils.DensityUtil;
import com.tortavo.classwhiteboardview.event.MyEvent;
import com.tortavo.classwhiteboardview.whiteboard.core.DrawDataListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPaintDeleteListener;
import com.tortavo.classwhiteboardview.whiteboard.data.ItemDataFactory;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;
import com.tortavo.classwhiteboardview.whiteboard.utils.RandomUtils;
import com.tortavo.classwhiteboardview.whiteboard.utils.ViewSizeChangeObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageDrawView extends FrameLayout implements DrawDataListener {

  /**
   * Bound to the main looper; the URL size path posts its result here so fields and the callback
   * are set on the main thread.
   */
  private Handler handler;
  private DoodleView drawView;
  private String url;
  /**
   * A 10-character random string made in init; it prefixes the three MyEvent keys and is passed to
   * drawView.initDrawData.
   */
  private String key;
  /**
   * The value "0000" selects the built-in whiteboard path in isWb, loadImageRealSize and
   * showImage.
   */
  private String docId;
  private String pageId;
  private ItemDataFactory itemDataFactory;

  //图片真实宽高
  private int imageRealW = 0;
  /**
   * Zero means the size is not known yet; updateImageSize does nothing while either value is 0.
   */
  private int imageRealH = 0;
  //父布局宽高
  private int viewW = 0;
  /**
   * Filled by the ViewSizeChangeObserver listener registered in init.
   */
  private int viewH = 0;
  /**
   * Keyed by docId + pageId; any non-null entry means paint data for that page was already
   * requested.
   */
  private Map paintTagMap;//白板数据获取状态
  private Map<String, ArrayList<BaseLineInfo>> paintDataMap;//笔迹数据
  private HashMap<String, HashMap<String, BaseLineInfo>> shapeMap;//shape数据
  private HashMap<String, BaseLineInfo> selectList;//已选数据

  /**
   * Last list from setWbData, kept by reference; refreshShape replays copies of it.
   */
  private List<BaseLineInfo> _baseLineInfoList;
  /**
   * Static, so every instance shares it; the key is docId and pageId joined directly, e.g. "d1" +
   * "p2" gives "d1p2".
   */
  private static Map<String, Size> sizeMap = new HashMap<>();

  /**
   * Each of the three constructors ends in init, so every instance inflates its layout and
   * registers its events.
   */
  public ImageDrawView(@NonNull Context context) {
    super(context);
    init(context);
  }

  public ImageDrawView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public ImageDrawView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  public void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.layout_imagedraw_whiteboard, this);

    handler = new Handler(context.getMainLooper());
    drawView = findViewById(R.id.image_draw_view);

    paintTagMap = new HashMap();
    paintDataMap = new HashMap();
    shapeMap = new HashMap<>();
    selectList = new HashMap<>();
    itemDataFactory = new ItemDataFactory(context, this);

    // Must be set before the registrations below, because each event key is built from it.
    key = RandomUtils.getRandomString(10);

    ViewSizeChangeObserver.getInstance().listener(this, new ViewSizeChangeObserver.ViewSizeChangeListener() {
      @Override
      public void viewSize(int w, int h) {
        // Only a height change triggers a resize, since updateImageSize derives the width from
        // viewH alone.
        if (viewH != h) {
          viewH = h;
          viewW = w;
          updateImageSize();
        }
      }
    });

    // These callbacks read the field at call time and return the live map. release() unregisters
    // them, so MyEvent.call gives null for them afterwards.
    MyEvent.registEvent(key + "_getPaintDataMap", new MyEvent.IMyEvent() {
      @Override
      public Object callback(Object data) {
        return paintDataMap;
      }
    });

    MyEvent.registEvent(key + "_getShapeMap", new MyEvent.IMyEvent() {
      @Override
      public Object callback(Object data) {
        return shapeMap;
      }
    });

    MyEvent.registEvent(key + "_getSelectItemList", new MyEvent.IMyEvent() {
      @Override
      public Object callback(Object data) {
        return selectList;
      }
    });
  }

  /**
   * getIdentifier returns 0 when no drawable has that name.
   */
  private int getResId(String imageName) {
    return getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());
  }

  private boolean isWb() {
    return "0000".equals(docId);
  }

  /**
   * On success the size is stored in sizeMap and callBack runs. If an IOException is caught,
   * callBack never fires and startLoadData is not reached for this load.
   */
  private void loadImageRealSize(String docId, String pageId, CommonCallBack callBack) {
    try {
      if (isWb()) {
        String imageName = url;
        // In the whiteboard case url is a drawable name, not a link.
        int id = getContext().getResources().getIdentifier(imageName, "drawable", getContext().getPackageName());

        LoadImageUtils.loadImageSize(getContext(), id, new LoadImageUtils.OnLoadImageSizeListener() {
          @Override
          public void onSize(int w, int h) {
            // The measured w and h are ignored; the whiteboard always uses a fixed 1600 x 900
            // size.
            imageRealH = 900;
            imageRealW = 1600;
            Size size = new Size(imageRealW, imageRealH);
            sizeMap.put(docId + pageId, size);
            if (callBack != null) {
              callBack.onCall(null);
            }
          }
        });

      } else {
        LoadImageUtils.loadImageSize(url, new LoadImageUtils.OnLoadImageSizeListener() {
          @Override
          public void onSize(int w, int h) {
            handler.post(new Runnable() {
              @Override
              public void run() {
                imageRealH = h;
                imageRealW = w;
                Size size = new Size(imageRealW, imageRealH);
                sizeMap.put(docId + pageId, size);
                if (callBack != null) {
                  callBack.onCall(null);
                }
              }
            });
          }
        });

      }

    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * The real size must be known before this runs; updateImageSize sets the width and replays
   * shapes before showImage starts the Glide load.
   */
  private void startLoadData() {
    drawView.initDrawData(docId, pageId, key);
    drawView.setImageTrueW(imageRealW);
    drawView.setImageTrueH(imageRealH);
    updateImageSize();
    showImage();
  }

  /**
   * Both branches use 6 dp rounded corners, full disk caching, no memory cache and no animation.
   * They load into drawView as an ImageView and call drawItem once the drawable is ready.
   */
  private void showImage() {
    RoundedCorners roundedCorners = new RoundedCorners(DensityUtil.dp2px(getContext(), 6));
    //通过RequestOptions扩展功能
    RequestOptions options = new RequestOptions();
    options.diskCacheStrategy(DiskCacheStrategy.ALL);
    options.skipMemoryCache(true);
    options.dontAnimate();

    options.transform(roundedCorners);

    if (isWb()) {
      // The whiteboard background is always the "bk1_sc" drawable; url only feeds the size lookup.
      int id = getResId("bk1_sc");
      try {
        Glide.with(getContext())
          .load(id)
          .apply(options)
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              // Returning false lets Glide handle the failure itself.
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              drawItem();
              // Returning false lets Glide still set the drawable on the view after drawItem runs.
              return false;
            }
          }).into((ImageView) drawView);
      } catch (Exception e) {
        e.printStackTrace();
      }

    } else {
      try {
        // A failed URL load shows page_default instead.
        options.error(R.drawable.page_default);
        Glide.with(getContext())
          .load(url)
          .apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              drawItem();
              return false;
            }
          }).into((ImageView) drawView);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

  }

  /**
   * 更新画图宽高
   */
  private void updateImageSize1() {

    // Fits the image inside the view with its aspect ratio kept: either the full view width and a
    // scaled height, or the full view height and a scaled width. For a 1600 x 900 image in an
    // 800-wide fit, newH is 900 / 1600 × 800 = 450.
    if (imageRealW * imageRealH == 0) return;
    //1.获取imageview和image的宽高比
    int newW;
    int newH;
    if (viewH / viewW * 1.0 >= imageRealH / imageRealW * 1.0) {
      newW = viewW;
      newH = (int) (1.0 * imageRealH / imageRealW * newW);
    } else {
      newH = viewH;
      newW = (int) (1.0 * imageRealW / imageRealH * newH);
    }
    if (drawView != null) {
      View drawV = (View) drawView;
      ViewGroup.LayoutParams layoutParams = drawV.getLayoutParams();
      layoutParams.height = newH;
      layoutParams.width = newW;
      drawV.setLayoutParams(layoutParams);
    }

  }

  /**
   * 按父布局高度更新画图宽度
   */
  private void updateImageSize() {
    // Returns early if viewH or either image dimension is 0. Otherwise only the width changes:
    // width = viewH × imageRealW / imageRealH, so viewH 450 with a 1600 x 900 image gives 450 /
    // 0.5625 = 800.
    if (viewH * imageRealW * imageRealH == 0) return;

    if (drawView != null) {
      View drawV = (View) drawView;
      ViewGroup.LayoutParams layoutParams = drawV.getLayoutParams();
      layoutParams.width = (int) (viewH / (imageRealH / (imageRealW * 1.0f)));
      drawV.setLayoutParams(layoutParams);
      // Shapes are rebuilt after each width change so they are laid out against the new size.
      refreshShape();
    }
  }

  /**
   * These DrawDataListener setters are empty here, so multi-select, colour, width, draw type, edit
   * mode, true size, student state and user fields have no effect; getEditState always returns
   * false.
   */
  @Override
  public void setCanSelectMultiple(boolean isMultiply) {

  }

  @Override
  public void setLineColor(int lineColor) {

  }

  @Override
  public void setLineWidth(int lineWidth) {

  }

  @Override
  public void setDrawType(DrawType drawType) {

  }

  @Override
  public boolean getEditState() {
    return false;
  }

  @Override
  public void setImageTrueSize(float w, float h) {

  }

  @Override
  public void refreshPage(String docid, String pageid) {
    // The ids are ignored; the whole view is redrawn.
    if (drawView != null) {
      drawView.refresh();
    }
  }

  @Override
  public void refreshCurrentDrawView(String docId, String pageId) {
    if (drawView != null) {
      drawView.refresh();
    }
  }

  @Override
  public void showLaserPen(PointInfo pointInfo) {
    if (drawView != null) {
      drawView.addLaserPen(pointInfo);
    }
  }

  @Override
  public void setStuState(int Status) {

  }

  @Override
  public void updatePoint(PostPointInfo postPointInfo) {
    itemDataFactory.updatePoint(postPointInfo);
  }

  @Override
  public void moveAndScaleItem(PostPointInfo postPointInfo) {
    itemDataFactory.moveAndScale(postPointInfo);
  }

  @Override
  public boolean isNeedGetPaint(String docId, String pageId) {
    // True when the map is null or the page has no marker yet; setGetPaintState stores the marker.
    return paintTagMap == null || paintTagMap.get(docId + pageId) == null;
  }

  @Override
  public void setGetPaintState(String docId, String pageId) {
    if (paintTagMap != null) {
      // The joined key doubles as the marker value; only its non-null presence is checked.
      paintTagMap.put(docId + pageId, docId + pageId);
    }
  }

  @Override
  public void setEditState(boolean canEdit) {

  }

  @Override
  public void addItem(BaseLineInfo info, boolean iseEndStage) {
    itemDataFactory.addItem(info, iseEndStage);
  }

  @Override
  public void deleteAll() {
    // Null checks are needed because release nulls paintDataMap and shapeMap. refreshShape calls
    // this before each replay.
    if (paintDataMap != null) {
      paintDataMap.clear();
    }
    if (shapeMap != null) {
      shapeMap.clear();
    }
    itemDataFactory.deleteAll();
  }

  @Override
  public void deleteAllSelectItem(String key, OnPaintDeleteListener onDeleteListener) {
    itemDataFactory.deleteAllSelectItem(key, onDeleteListener);
  }

  @Override
  public void deleteItemByShapeId(String docId, String pageId, String shapeId) {
    itemDataFactory.deleteItemById(docId, pageId, shapeId);
  }

  @Override
  public List<String> getDeleteItemList(String docId, String pageId) {
    return itemDataFactory.getDeleteItemList(docId, pageId);
  }

  @Override
  public void deleteSelectItem(String docId, String pageId) {
    itemDataFactory.deleteSelectItem(docId, pageId);
  }

  @Override
  public void deleteForPageId(String docId, String pageId) {
    itemDataFactory.deleteForPageId(docId, pageId);
  }

  @Override
  public void deleteForPageIdAndUserId(String docId, String pageId, String UserId) {
    itemDataFactory.deleteForPageIdAndUserId(docId, pageId, UserId);
  }

  @Override
  public void deleteForDocId(String deleteFlag) {
    itemDataFactory.deleteForDocId(deleteFlag);
  }


  /**
   * Called from the Glide ready callbacks in showImage.
   */
  public void drawItem() {
    if (drawView != null) {
      drawView.refresh();
    }
  }

  public String getDocId() {
    return docId;
  }

  public String getPageId() {
    return pageId;
  }

  @Override
  public void setDrawPointListener(DrawPointListener listener) {
    if (drawView != null) {
      drawView.setDrawPointListener(listener);
    }
  }

  @Override
  public Map<String, ArrayList<BaseLineInfo>> getPaintDataMap() {
    // Returns the live map rather than a copy; it is null after release.
    return paintDataMap;
  }

  @Override
  public HashMap<String, BaseLineInfo> getSelectItemList() {
    return selectList;
  }

  @Override
  public HashMap<String, HashMap<String, BaseLineInfo>> getShapeMap() {
    return shapeMap;
  }

  @Override
  public void setUserId(String userId) {

  }

  @Override
  public void setUserName(String userName) {

  }

  /**
   * Height comes before width here. docId and pageId are left unchanged, and sizeMap is neither
   * read nor written.
   */
  public void loadImage(String url, int imageRealH, int imageRealW) {
    this.url = url;
    this.imageRealH = imageRealH;
    this.imageRealW = imageRealW;
    startLoadData();
  }

  public void loadImage(String url, String docId, String pageId) {
    this.url = url;
    this.docId = docId;
    this.pageId = pageId;

    // A cache hit starts loading synchronously; a miss waits for loadImageRealSize's callback.
    if (sizeMap.containsKey(docId + pageId)) {
      Size size = sizeMap.get(docId + pageId);
      imageRealH = size.getH();
      imageRealW = size.getW();
      startLoadData();

    } else {
      loadImageRealSize(docId, pageId, new CommonCallBack() {
        @Override
        public void onCall(Object data) {
          startLoadData();
        }
      });
    }

  }

  public void setWbData(List<BaseLineInfo> baseLineInfoList) {
    // A null list is ignored, so the previous list stays and is still replayed on resize.
    if (baseLineInfoList == null) return;
    _baseLineInfoList = baseLineInfoList;
    refreshShape();
  }

  public void refreshShape() {
    if (_baseLineInfoList == null) return;
    deleteAll();
    // Null entries are skipped. Each item is copied, stamped with this view's docId and pageId,
    // and added with iseEndStage false, so the stored list itself is never changed.
    for (BaseLineInfo baseLine : _baseLineInfoList) {
      if (baseLine == null) continue;
      BaseLineInfo _baseLineInfo = baseLine.copy();
      _baseLineInfo.setDocId(docId);
      _baseLineInfo.setPageid(pageId);
      addItem(_baseLineInfo, false);
    }
  }

  @Override
  public void release() {
    if (paintDataMap != null) {
      paintDataMap.clear();
    }
    paintDataMap = null;
    if (selectList != null) {
      selectList.clear();
    }
    if (shapeMap != null) {
      shapeMap.clear();
    }
    shapeMap = null;
    MyEvent.unregister(key + "_getPaintDataMap");
    MyEvent.unregister(key + "_getShapeMap");
    MyEvent.unregister(key + "_getSelectItemList");
  }

  public interface CommonCallBack {
    void onCall(Object data);
  }

  /**
   * A width and height pair stored in sizeMap per docId + pageId.
   */
  public static class Size {
    int w;
    int h;

    public Size(int w, int h) {
      this.w = w;
      this.h = h;
    }

    public int getH() {
      return h;
    }

    public int getW() {
      return w;
    }
  }
}
