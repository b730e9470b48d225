/*
 * Document viewer that shows one PagerFragment per page inside MyViewPager, with a page counter,
 * an add-whiteboard button and a switch-mode button from one inflated layout. showPage either
 * jumps within the document whose id is in nowDocId or calls setUpViewPager to rebuild the
 * fragment list; addWhitePage and updateWhiteBoardBack rebuild through the same method. Fragments
 * forward clicks, image sizes and drawing events to this view's listener fields. Page selection
 * updates the counter and reports 1-based pages. After release, rebuilds and showPage do nothing.
 */
package com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.doodle.core.DoodleView;
import com.tortavo.classwhiteboardview.doodle.core.DrawPointListener;
import com.tortavo.classwhiteboardview.doodle.module.BaseLineInfo;
import com.tortavo.classwhiteboardview.doodle.module.PointInfo;
import com.tortavo.classwhiteboardview.doodle.module.PostPointInfo;
import com.tortavo.classwhiteboardview.doodle.module.TextInfo;
import com.tortavo.classwhiteboardview.whiteboard.WhiteBoardView;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWBListener;
import com.tortavo.classwhiteboardview.whiteboard.core.AddWhitePageListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerNumListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnPagerSelectListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnSwitchModeListener;
import com.tortavo.classwhiteboardview.whiteboard.core.OnViewClickListener;
import com.tortavo.classwhiteboardview.whiteboard.core.WhiteBoardLoadListener;
import com.tortavo.classwhiteboardview.whiteboard.module.DocumentModule;
import com.tortavo.classwhiteboardview.whiteboard.utils.LoadImageUtils;
import com.tortavo.classwhiteboardview.whiteboard.utils.PageCountView;
import com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.fragment.FragmentVPAdapter;
import com.tortavo.classwhiteboardview.whiteboard.viewpagermodule.fragment.PagerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按页用fragment展示文档的view
 * 实现文档的加载、翻页、白板页新增等功能
 */
public class ViewPageBoardView extends RelativeLayout {
    /**
     * 页面点击监听事件
     */
    private OnViewClickListener onViewClickListener;
    /**
     * PPT页面选中监听事件
     */
    private OnPagerSelectListener onPagerSelectListener;
    /**
     * 当前页码回调接口
     */
    private OnPagerNumListener onPagerNumListener;
    /**
     * PPT加载监听事件
     */
    private WhiteBoardLoadListener whiteBoardLoadListener;
    /**
     * 白板画笔监听事件，用于画笔回调
     */
    private DrawPointListener drawPointListener;
    /**
     * 页码切换类，主要用于体现当前页码有多少页、展示第几页
     */
    private PageCountView pageCountViewViewPage;
    /**
     * 每一页显示的fragment
     */
    private CopyOnWriteArrayList<PagerFragment> fragmentList;
    /**
     * 线程辅助工具
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 数据适配器
     */
    private FragmentVPAdapter fragmentVPAdapter;
    /**
     * 翻滚处理辅助类
     */
    private ViewPageHelper helper;
    /**
     * 翻滚处理（过场动画）
     */
    private MScroller scroller;
    /**
     * 可进行页面翻滚的view
     */
    private MyViewPager viewPager;
    /**
     * 切换模式按钮点击监听
     */
    private OnSwitchModeListener onSwitchModeListener;
    /**
     * 白板添加事件监听
     */
    private AddWBListener addWBListener;
    /**
     * 所属白板view
     */
    private WhiteBoardView whiteBoardView;
    /**
     * 添加白板按钮、切换模式按钮
     */
    private View addWbButton, switchModeButton;
    /**
     * 添加白板按钮布局
     */
    private RelativeLayout addWbLayout;
    /**
     * 上下文
     */
    private Context context;
    /**
     * Set by casting the constructor's context, so this view must be created with an
     * AppCompatActivity or init throws ClassCastException. Its support FragmentManager hosts the
     * page fragments.
     */
    private AppCompatActivity mActivity;
    /**
     * Fragment管理器
     */
    private FragmentManager fragmentManager;
    /**
     * 滚动状态记录
     */
    private List tempList = new ArrayList();
    private int backgroundUrl;

    /**
     * Once release sets this, setUpViewPager and showPage return at once; no shown code clears it.
     */
    private boolean isRelease = false;

    /**
     * Page count of the last built document, parsed from its module. onRightClick uses it as the
     * upper bound.
     */
    public int allPageNum;
    /**
     * Id of the document last passed to setUpViewPager. showPage compares against it to choose
     * between jumping to a page and rebuilding.
     */
    private String nowDocId = "";

    /**
     * Copied from the module on each build; updateWhiteBoardBack only rebuilds while it is true.
     */
    private boolean isWhiteBoard = false;

    private boolean isInitSwitchModeBtn = false;

    /**
     * init inflates the views and wires listeners. initData then creates the fragment list, which
     * those listeners read only when events fire after construction.
     */
    public ViewPageBoardView(Context context, WhiteBoardView whiteBoardView) {
        super(context);
        this.whiteBoardView = whiteBoardView;
        init(context);
        initData();
    }

    //获取当前的drawView
    private DoodleView getCurrentDrawView() {
        // Gives null when no fragment matches the current item, so callers must check before
        // drawing.
        PagerFragment f = getCurrentFragment();
        if (f != null) return f.getDrawView();
        return null;
    }

    private PagerFragment getCurrentFragment() {
        // The current item can point past the list, for example while a rebuild has emptied it.
        // Out-of-range or negative items therefore give null instead of an exception.
        if (fragmentList == null ||
                fragmentList.size() <= viewPager.getCurrentItem() ||
                viewPager.getCurrentItem() < 0)
            return null;
        return fragmentList.get(viewPager.getCurrentItem());
    }

    /**
     * 初始化函数
     */
    private void init(Context context) {
        this.context = context;
        mActivity = (AppCompatActivity) context;
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_viewpager, this, true);
        pageCountViewViewPage = findViewById(R.id.pageCountViewViewPage);
        addWbLayout = findViewById(R.id.addwb_btn);
        addWbButton = findViewById(R.id.addWb_button);
        switchModeButton = findViewById(R.id.switchMode_button);
        viewPager = findViewById(R.id.viewPager);
        //翻页辅助类
        helper = new ViewPageHelper(viewPager);
        scroller = helper.getScroller();

        //初始化FragmentManager
        fragmentManager = mActivity.getSupportFragmentManager();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based and the counter is 1-based: position 2 shows "3".
                pageCountViewViewPage.updateCurrPageNum(String.valueOf(position + 1));
                PagerFragment currentFragment = getCurrentFragment();
                // The newly selected page redraws its items.
                if (currentFragment != null) currentFragment.drawItem();
                if (onPagerSelectListener != null)
                    onPagerSelectListener.onPageSelect(nowDocId, LoadImageUtils.getPageId(position + 1));
                if (onPagerNumListener != null)
                    onPagerNumListener.onPageNum(nowDocId, position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager.SCROLL_STATE_IDLE, so the list only holds the states of the
                // scroll in progress.
                tempList.add(state);
                if (state == 0) {
                    tempList.clear();
                }
            }
        });

        pageCountViewViewPage.setOnTurnPageClickListener(new PageCountView.OnTurnPageClickListener() {
            @Override
            public void onLeftClick() {
                // The listener gets the target page before the move. At item 3 (page 4) it
                // receives the id for page 3, and onPageSelected reports the same page again once
                // the item changes.
                if (viewPager.getCurrentItem() > 0) {
                    if (onPagerSelectListener != null)
                        onPagerSelectListener.onPageSelect(nowDocId, LoadImageUtils.getPageId(viewPager.getCurrentItem()));
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                }
            }

            @Override
            public void onRightClick() {
                // With allPageNum 6, item 4 moves to item 5 and reports page 6; at item 5 nothing
                // happens.
                if (viewPager.getCurrentItem() < allPageNum - 1) {
                    if (onPagerSelectListener != null)
                        onPagerSelectListener.onPageSelect(nowDocId, LoadImageUtils.getPageId(viewPager.getCurrentItem() + 2));
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                }
            }
        });

        addWbButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only the layout's presence is checked, not its visibility.
                if (addWbLayout != null && addWBListener != null) {
                    //添加白板回调
                    addWBListener.adWbClick();
                }
            }
        });

        switchModeButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onSwitchModeListener != null) {
                    onSwitchModeListener.onClick();
                }
            }
        });
    }

    private void initData() {
        fragmentList = new CopyOnWriteArrayList<>();
    }

    public void setWhiteBoardLoadListener(WhiteBoardLoadListener whiteBoardLoadListener) {
        this.whiteBoardLoadListener = whiteBoardLoadListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        // Taps on the pager reach the listener directly, while taps inside a page arrive through
        // the forwarder each fragment gets in setUpViewPager.
        if (viewPager != null) viewPager.setOnViewClickListener(onViewClickListener);
    }

    public void setOnPagerNumListener(OnPagerNumListener onPagerNumListener) {
        this.onPagerNumListener = onPagerNumListener;
    }

    public void setOnPagerSelectListener(OnPagerSelectListener onPagerSelectListener) {
        this.onPagerSelectListener = onPagerSelectListener;
    }

    public void setDrawPointListener(DrawPointListener drawPointListener) {
        this.drawPointListener = drawPointListener;
    }

    /**
     * 5、核心功能实现，设置加载对应页面或者增加一页加载
     * （加载过程，无论是页码加载还是增加页码，都会调用该函数）
     *
     * @param docModule   docModule 加载页面指令对象
     * @param currentPage currentPage 加载的页索引
     */
    private void setUpViewPager(final DocumentModule docModule, int currentPage) {
        if (isRelease) {
            return;
        }

        // The page count arrives as a string; a non-numeric value throws NumberFormatException
        // here, before any view is changed.
        allPageNum = Integer.valueOf(docModule.getPageCount());

        nowDocId = docModule.getDocID();

        isWhiteBoard = docModule.isWhiteBoard();

        //更新文档总页码
        pageCountViewViewPage.updateTotalPageNum(String.valueOf(allPageNum));
        //更新文档当前页
        pageCountViewViewPage.updateCurrPageNum(String.valueOf(currentPage));

        // The list is emptied and refilled in place, so the adapter is handed the same instance on
        // every build.
        fragmentList.clear();

        for (int pageIndex = 0; pageIndex < allPageNum; pageIndex++) {

            //无页面尺寸时使用默认尺寸
            int height = 900;
            int width = 1600;
            if (docModule.getPageSizeMap() != null) {
                if (docModule.getPageSizeMap().get(docModule.getDocID() + LoadImageUtils.getPageId(pageIndex + 1)) != null) {
                    height = (int) docModule.getPageSizeMap().get(docModule.getDocID() + LoadImageUtils.getPageId(pageIndex + 1)).getImageTheight();
                    width = (int) docModule.getPageSizeMap().get(docModule.getDocID() + LoadImageUtils.getPageId(pageIndex + 1)).getImageTwidth();
                }
            }

            //为每一页创建fragment
            PagerFragment fragment = PagerFragment.
                    newInstance(whiteBoardView.getKey(), LoadImageUtils.getPageNum(docModule.getBKFile(), pageIndex + 1),
                            docModule.getDocID(), LoadImageUtils.getPageId(pageIndex + 1), docModule.isWhiteBoard(), height, width);

            // This runs once per page, so after the loop the pager's id is the last fragment's
            // hash code, which differs on each rebuild.
            viewPager.setId(fragment.hashCode());

            // Each forwarder reads this view's listener field when it fires, so a listener set
            // after the build is still used and a null one is skipped.
            fragment.setOnViewClickListener(new OnViewClickListener() {
                @Override
                public void onClick() {
                    if (onViewClickListener != null) onViewClickListener.onClick();
                }
            });

            //设置图片加载的回调
            fragment.setWhiteBoardLoadListener(new WhiteBoardLoadListener() {
                @Override
                public void onImageSizeChange(float offsetX, float offsetY, int width, int height) {
                    if (whiteBoardLoadListener != null)
                        whiteBoardLoadListener.onImageSizeChange(offsetX, offsetY, width, height);
                }
            });


            // 将画笔回调转发给外部监听
            fragment.setDrawPointListener(new DrawPointListener() {
                @Override
                public void drawPoint(PostPointInfo mBoard) {
                    if (drawPointListener != null) drawPointListener.drawPoint(mBoard);
                }

                @Override
                public void drawPointEnd(PostPointInfo s) {
                    if (drawPointListener != null) drawPointListener.drawPointEnd(s);
                }

                @Override
                public void drawPointStart(BaseLineInfo s) {
                    if (drawPointListener != null) drawPointListener.drawPointStart(s);
                }

                @Override
                public void drawText(TextInfo s) {
                    if (drawPointListener != null) drawPointListener.drawText(s);
                }

                @Override
                public void moveAndScaling(PostPointInfo s) {
                    if (drawPointListener != null) drawPointListener.moveAndScaling(s);
                }

                @Override
                public void rotatDegree(int degree) {
                    if (drawPointListener != null) drawPointListener.rotatDegree(degree);
                }
            });

            //添加到fragment集合
            fragmentList.add(fragment);
        }

        // The first build creates the adapter and attaches it; later builds hand the refilled list
        // to the same adapter. After release clears the field, isRelease stops rebuilds before
        // this point.
        if (fragmentVPAdapter == null) {
            //创建数据适配器
            fragmentVPAdapter = new FragmentVPAdapter(fragmentManager, fragmentList);
            //设置适配器
            viewPager.setAdapter(fragmentVPAdapter);
            //数据更新改变
            fragmentVPAdapter.notifyDataSetChanged();
        } else {
            fragmentVPAdapter.setFragments(fragmentList);
        }

        //页码在范围内时，设置当前viewPage为currentPage
        if (allPageNum > currentPage - 1) {
            viewPager.setCurrentItem(currentPage - 1, true);
        }

        // Runs on every build, so the adapter refreshes after the list is replaced.
        fragmentVPAdapter.notifyDataSetChanged();
    }

    /**
     * 6、添加白板页初始化
     *
     * @param docsMap
     * @param addWhitePageListener
     */
    public void addWhitePage(Map<String, DocumentModule> docsMap, AddWhitePageListener addWhitePageListener) {
        // The whiteboard document is stored under "0000"; a missing entry throws
        // NullPointerException on the next line.
        DocumentModule docModule = docsMap.get("0000");
        int whitePageNum = Integer.valueOf(docModule.getPageCount()) + 1;
        // The module in the map is changed in place, so later lookups see the larger count. For
        // example, 3 pages becomes 4, and the view rebuilds and moves to page 4.
        docModule.setPageCount(String.valueOf(whitePageNum));
        setUpViewPager(docModule, whitePageNum);
        // The listener receives the new total only after the rebuild.
        if (addWhitePageListener != null) addWhitePageListener.whiteTotalPage(whitePageNum);
    }

    /**
     * 7、获取当前页索引
     */
    public int getPageNum() {
        // 0-based, unlike the 1-based page numbers sent to the listeners.
        return viewPager.getCurrentItem();
    }

    /**
     * 8、是否允许设置翻页属性
     */
    public void isEnablePage(boolean isEnabled) {
        // Only the counter's enabled state changes; swiping is set separately by setCanScroll.
        pageCountViewViewPage.setEnabled(isEnabled);
    }

    /**
     * 9、是否展示翻页及添加白板布局
     */
    public void isShowPageUp(boolean isShow) {
        // The counter and the add-whiteboard layout are always shown or hidden together.
        if (pageCountViewViewPage != null) {
            if (!isShow) {
                pageCountViewViewPage.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(pageCountViewViewPage, GONE);

                addWbLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(addWbLayout, GONE);
            } else {
                pageCountViewViewPage.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(pageCountViewViewPage, VISIBLE);

                addWbLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(addWbLayout, VISIBLE);
            }
        }
    }

    /**
     * 10、重新加载当前页及相邻页图片
     */
    public void reLoadImage() {
        // The current page reloads first, then any neighbours.
        PagerFragment fra = getCurrentFragment();
        if (fra != null) {
            fra.reloadImage();
        }

        // Neighbours reload only when they exist: item 0 skips the previous page and the last item
        // skips the next.
        if (viewPager.getCurrentItem() > 0) {
            PagerFragment pre = fragmentList.get(viewPager.getCurrentItem() - 1);
            if (pre != null) {
                pre.reloadImage();
            }
        }

        if (viewPager.getCurrentItem() < fragmentList.size() - 1) {
            PagerFragment pre = fragmentList.get(viewPager.getCurrentItem() + 1);
            if (pre != null) {
                pre.reloadImage();
            }
        }
    }

    /**
     * 11、.重新刷新画板
     */
    public void refreshCurrentDrawView() {
        DoodleView dv = getCurrentDrawView();
        // Nothing is refreshed when the current page has no draw view.
        if (dv != null) dv.refresh();
    }

    /**
     * 12、资源释放
     */
    public void release() {
        // Set first, so any showPage or rebuild that arrives afterwards does nothing.
        isRelease = true;

        // Glide's clearMemory has to be called on the main thread.
        if (context != null) Glide.get(context).clearMemory();//清理内存缓存
        if (fragmentVPAdapter != null) {
            fragmentVPAdapter = null;
        }

    }

    /**
     * 13、是否可以滑动
     *
     * @param canScroll 是否可以滑动
     */
    public void setCanScroll(boolean canScroll) {
        // Controls both interception and swipe handling in MyViewPager; the tap check keeps
        // running either way.
        viewPager.setPagingEnabled(canScroll);
    }

    /**
     * 显示或移除激光笔，坐标接近原点时移除
     *
     * @param mBoard 激光笔坐标
     */
    public void showLaserPen(PointInfo mBoard) {
        if (getCurrentFragment() != null && getCurrentDrawView() != null) {
            // Both coordinates under 0.01, negative ones included, remove the pen: (0.005, 0.004)
            // removes it, while (0.005, 0.2) draws it.
            if (mBoard.x < 0.01 && mBoard.y < 0.01) {
                getCurrentDrawView().removeLaserPen();
            } else {
                getCurrentDrawView().addLaserPen(mBoard);
            }
        }
    }

    public void setOnSwitchModeListener(OnSwitchModeListener onSwitchModeListener) {
        this.onSwitchModeListener = onSwitchModeListener;
    }

    /**
     * 14.显示文档某一页
     */
    public void showPage(DocumentModule docModule, String pageIndex) {

        if (isRelease) return;

        if (!isInitSwitchModeBtn) {
            // The switch-mode button follows the document's extension and name. The add-whiteboard
            // button shows only for the whiteboard document "0000".
            int switchModeVisibility = LoadImageUtils.showSwitchModeBtn(docModule.getDocExt(), docModule.getDocName()) ? VISIBLE : GONE;
            switchModeButton.setVisibility(switchModeVisibility);
            VdsAgent.onSetViewVisibility(switchModeButton, switchModeVisibility);
            if (!("0000".equals(docModule.getDocID()))) {
                addWbButton.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(addWbButton, GONE);
            } else {
                addWbButton.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(addWbButton, VISIBLE);
            }
            // Leaves the flag false, so the button setup above runs again on each call.
            isInitSwitchModeBtn = false;
        }

        // pageIndex is a 1-based page number given as text.
        int nowPageNum = Integer.valueOf(pageIndex);
        if (docModule != null) {
            int currentDocPageNum = Integer.valueOf(docModule.getPageCount());
            // For the same document, the pager moves only when the page differs from the current
            // one and fits the count: with 10 pages, "10" moves to item 9 and "11" is ignored.
            // Another document is rebuilt with that page selected.
            if (nowDocId.equals(docModule.getDocID())) {//同一个文档，显示某一页
                if (viewPager.getCurrentItem() != nowPageNum - 1
                        && currentDocPageNum > nowPageNum - 1) {
                    viewPager.setCurrentItem(nowPageNum - 1, true);
                }
            } else {
                //不同文档，重新加载
                setUpViewPager(docModule, Integer.valueOf(pageIndex));
            }

        }
    }

    /**
     * 15.刷新白板所有页
     */
    public void updateWhiteBoardBack() {

        // The whiteboard document is rebuilt from the map entry "0000" and stays on the current
        // page: item 2 rebuilds with page 3 selected.
        if (isWhiteBoard)
            setUpViewPager(whiteBoardView.getPptMap().get("0000"), viewPager.getCurrentItem() + 1);
    }

    public void setAddWBListener(AddWBListener addWBListener) {
        this.addWBListener = addWBListener;
    }
}
