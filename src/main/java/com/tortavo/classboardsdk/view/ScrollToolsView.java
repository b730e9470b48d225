/*
 * Vertical tool bar for a drawing board, held in a ScrollView, whose tool buttons form a
 * single-choice group: PPT, select/drag, pen colour menu, brush menu, text and text colour menu.
 * Each tool click handler in initEvent calls all six selection setters so that one tool ends
 * selected, and reports to MenuListener. The pen, brush and text colour setters report their state
 * on every call, so one click yields several callbacks. Delete, clear, pen-show and text-size
 * events go straight to their own listeners, and the show methods and two mode methods switch
 * which buttons are visible.
 */
package com.tortavo.classboardsdk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classboardsdk.R;
import com.tortavo.classboardsdk.base.view.BaseLayout;
import com.tortavo.classcommonlib.menu.brush.BrushButton;
import com.tortavo.classcommonlib.menu.color.ColorMenu;
import com.tortavo.classcommonlib.menu.color.ColorMenuClickListener;
import com.tortavo.classcommonlib.menu.color.ColorSelectListener;
import com.tortavo.classcommonlib.menu.text.TextColorMenu;
import com.tortavo.classcommonlib.utils.ClickUtils;

public class ScrollToolsView extends BaseLayout {
    private Handler handler = null;
    private ScrollView scrollView;
    /**
     * The select/drag, delete and clear buttons are plain images; delete and clear only forward
     * clicks and never join the selection group.
     */
    private ImageView pptBtn, dragBtn, deleBtn, clearBtn;
    private View penShowView;
    private BrushButton brushButton;
    private InputTextViewButton textBtn;
    private TextColorMenu textColorBtn;
    private ColorMenu colorBtn;
    /**
     * May be null; every call to it is guarded, so setter calls made before setMenuListener only
     * change views and flags.
     */
    private MenuListener menuListener;
    /**
     * Remembers the wanted text button visibility, so a setTextBtnVisable call made before the
     * button is bound is applied in initView.
     */
    private boolean showTextBtn = false;
    private OnClearClickListener onClearClickListener;
    /**
     * These flags follow the selection setters only; onlyShowPPTClickModel, showStuModel,
     * setBrushBtnSelected and setPenBtnSelected set views alone and leave every flag as it was.
     */
    private boolean isPPTSelected = false;
    private boolean isSelectDragSelected = false;
    private boolean isSelectedTextSelected = false;
    private boolean isSelectBrushSelected = false;
    private boolean isSelectTextColorSelected = false;
    /**
     * Starts true; initView does not call setSelectColorBtn, so this value holds until a click or
     * an outside call changes it.
     */
    private boolean isSelectColorSelected = true;

    private OnTextSizeListener onTextSizeListener;
    private OnPenShowViewClick onPenShowViewClick;

    public ScrollToolsView(Context context) {
        super(context);
    }

    public ScrollToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollToolsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_scrolltools;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        handler = new Handler(Looper.getMainLooper());
        scrollView = (ScrollView) bindViewId(R.id.scrollview);
        pptBtn = (ImageView) bindViewId(R.id.btn_ppt);
        dragBtn = (ImageView) bindViewId(R.id.btn_drag);
        colorBtn = (ColorMenu) bindViewId(R.id.colorMenu);
        deleBtn = (ImageView) bindViewId(R.id.btn_dele);
        clearBtn = (ImageView) bindViewId(R.id.btn_clear);
        textBtn = (InputTextViewButton) bindViewId(R.id.btn_text);
        textColorBtn = (TextColorMenu) bindViewId(R.id.btn_textcolor);
        brushButton = (BrushButton) bindViewId(R.id.brushMenu);
        // This must follow the bindings above: it calls the three colour menus and the text and
        // drag setters, which touch textBtn and dragBtn.
        setPaintDefaultColor(1);  //默认颜色
        setPPTSelectedBtn(true);
        // Applies any visibility that was set before the view was bound.
        setTextBtnVisable(showTextBtn);
        penShowView = bindViewId(R.id.pen_show_iv1);
        // The pen-show view starts selected, and nothing in this class changes that later.
        penShowView.setSelected(true);
        // This runs last because the listeners attach to the views bound above, penShowView
        // included.
        initEvent();
    }

    private void initEvent() {
        new ClickUtils(penShowView).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                if (onPenShowViewClick != null)
                    onPenShowViewClick.click();
            }
        });


        new ClickUtils(pptBtn).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                // Both pop-up menus close first; the listener then receives
                // onTextColorBtnClick(false), onColorBtnClick(false) and onBrushBtnClick(false)
                // before onPPTClick.
                colorBtn.disColorMenu();
                brushButton.disColorMenu();
                setPPTSelectedBtn(true);
                setSelectDragBtn(false);
                setSelectedTextBtn(false);
                setSelectTextColorBtn(false);
                setSelectColorBtn(false);
                setSelectBrushBtn(false);
                if (menuListener != null)
                    menuListener.onPPTClick();
            }
        });
        colorBtn.setColorMenuClickListener(new ColorMenuClickListener() {
            @Override
            public void onColorMenuClick() {
                // The listener receives onTextColorBtnClick(false), onBrushBtnClick(false), then
                // onColorBtnClick(true); there is no separate click callback.
                setPPTSelectedBtn(false);
                setSelectDragBtn(false);
                setSelectedTextBtn(false);
                setSelectTextColorBtn(false);
                setSelectBrushBtn(false);
                setSelectColorBtn(true);
            }
        });

        brushButton.setColorMenuClickListener(new ColorMenuClickListener() {
            @Override
            public void onColorMenuClick() {
                // The brush follows the same pattern: text colour false, pen colour false, then
                // onBrushBtnClick(true).
                setPPTSelectedBtn(false);
                setSelectDragBtn(false);
                setSelectedTextBtn(false);
                setSelectTextColorBtn(false);
                setSelectColorBtn(false);
                setSelectBrushBtn(true);
            }
        });


        // Pen and brush choices go to separate listener methods, so the receiver can keep their
        // colours and thicknesses apart.
        colorBtn.setColorSelectListener(new ColorSelectListener() {
            @Override
            public void onChoose(int color) {
                if (menuListener != null)
                    menuListener.onColorChoose(color);
            }

            @Override
            public void onThickness(int ThicknessType) {
                if (menuListener != null)
                    menuListener.onThickness(ThicknessType);
            }
        });
        brushButton.setColorSelectListener(new ColorSelectListener() {
            @Override
            public void onChoose(int color) {
                if (menuListener != null)
                    menuListener.onBrushColorChoose(color);
            }

            @Override
            public void onThickness(int ThicknessType) {
                if (menuListener != null)
                    menuListener.onBrushThickness(ThicknessType);
            }
        });

        //选择按钮
        new ClickUtils(dragBtn).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                // onDragBtnCilck always receives true; drag is deselected only through other
                // tools' clicks, which send no drag callback.
                colorBtn.disColorMenu();
                brushButton.disColorMenu();
                setPPTSelectedBtn(false);
                setSelectColorBtn(false);
                setSelectedTextBtn(false);
                setSelectDragBtn(true);
                setSelectBrushBtn(false);
                setSelectTextColorBtn(false);

                if (menuListener != null)
                    menuListener.onDragBtnCilck(true);
            }
        });
        new ClickUtils(textBtn).setOnClickListener(new ClickUtils.OnClickListener() {
            // Like the other tools this clears the text colour menu, which sends
            // onTextColorBtnClick(false).
            @Override
            public void onClick() {
                // Besides the text colour call, onColorBtnClick(false) and onBrushBtnClick(false)
                // are sent before onTextBtnClick.
                colorBtn.disColorMenu();
                brushButton.disColorMenu();
                setPPTSelectedBtn(false);
                setSelectColorBtn(false);
                setSelectDragBtn(false);
                setSelectedTextBtn(true);
                setSelectBrushBtn(false);
                setSelectTextColorBtn(false);
                if (menuListener != null)
                    menuListener.onTextBtnClick();
            }
        });

        textColorBtn.setColorMenuClickListener(new ColorMenuClickListener() {
            @Override
            public void onColorMenuClick() {
                // Selecting the text colour menu sends onColorBtnClick(false) and
                // onBrushBtnClick(false) before onTextColorBtnClick(true), and it leaves the text
                // tool deselected.
                setPPTSelectedBtn(false);
                setSelectDragBtn(false);
                setSelectedTextBtn(false);
                setSelectColorBtn(false);
                setSelectTextColorBtn(true);
                setSelectBrushBtn(false);
            }
        });

        textColorBtn.setColorSelectListener(new ColorSelectListener() {
            @Override
            public void onChoose(int textColorType) {
                // The text button's colour bar is updated only when a menu listener is set,
                // because both calls share this check; a colour type such as 3 goes unchanged to
                // both.
                if (menuListener != null) {
                    menuListener.onTextColorChoose(textColorType);
                    //设置按钮默认颜色
                    textBtn.setColor(textColorType);
                }
            }

            @Override
            public void onThickness(int size) {
                // Here the thickness value is a text size, and it goes to onTextSizeListener
                // rather than to the menu listener.
                if (onTextSizeListener != null)
                    onTextSizeListener.onTextSize(size);
            }
        });

        //删除按钮
        new ClickUtils(deleBtn).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                // Delete forwards the click and leaves every selection as it was.
                if (menuListener != null)
                    menuListener.onDeleBtnClick();
            }
        });


        new ClickUtils(clearBtn).setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick() {
                // Clear has its own listener and makes no selection change.
                if (onClearClickListener != null)
                    onClearClickListener.onClear();
            }
        });

    }


    /**
     * Gives the pen, brush and text colour menus the same colour type and deselects the text and
     * drag tools; neither of those two setters notifies the listener, and the PPT, pen and brush
     * flags stay unchanged.
     */
    public void setPaintDefaultColor(int yanzhengColorType) {
        setSelectedTextBtn(false);
        setSelectDragBtn(false);
        colorBtn.setPaintDefaultColor(yanzhengColorType);
        brushButton.setPaintDefaultColor(yanzhengColorType);
        textColorBtn.setPaintDefaultColor(yanzhengColorType);
    }


    /**
     * The getters return flags, which can differ from what the views show after calls that set
     * only views.
     */
    public boolean isSelectBrushSelected() {
        return isSelectBrushSelected;
    }

    public boolean isPPTSelected() {
        return isPPTSelected;
    }

    public boolean isSelectColorSelected() {
        return isSelectColorSelected;
    }

    public boolean isSelectDragSelected() {
        return isSelectDragSelected;
    }

    /**
     * Reads the text colour flag, which only the text colour setter writes.
     */
    public boolean isSelectTextColorSelected() {
        return isSelectTextColorSelected;
    }


    public boolean isSelectedTextSelected() {
        return isSelectedTextSelected;
    }

    /**
     * Does nothing if called before the button is bound; it changes visibility only and leaves
     * selection as it was.
     */
    public void showDelBtn(final boolean visible) {
        if (null != deleBtn)
            deleBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The view is set on every call; the early return only skips writing an equal value, so the
     * flag always ends equal to the argument, and no listener is told.
     */
    public void setPPTSelectedBtn(boolean isPPTSelected) {
        pptBtn.setSelected(isPPTSelected);
        if (this.isPPTSelected == isPPTSelected) {
            return;
        }
        this.isPPTSelected = isPPTSelected;
    }


    public void setSelectedTextBtn(boolean selectedTextSelected) {
        textBtn.setSelected(selectedTextSelected);
        if (this.isSelectedTextSelected == selectedTextSelected) {
            return;
        }
        this.isSelectedTextSelected = selectedTextSelected;

    }

    public void setSelectDragBtn(boolean selectDragSelected) {
        dragBtn.setSelected(selectDragSelected);
        if (this.isSelectDragSelected == selectDragSelected) {
            return;
        }
        this.isSelectDragSelected = selectDragSelected;


    }

    /**
     * 设置文字颜色按钮
     */
    public void setSelectTextColorBtn(final boolean selectedTextSelected) {
        // Unlike the PPT, text and drag setters, this notifies the listener on every call,
        // including repeated and false values; the pen and brush setters below do the same.
        textColorBtn.getColorMenuBtn().setSelected(selectedTextSelected);
        if (null != menuListener) {
            menuListener.onTextColorBtnClick(selectedTextSelected);
        }

        this.isSelectTextColorSelected = selectedTextSelected;
    }

    /**
     * 设置彩笔按钮
     */
    public void setSelectColorBtn(final boolean selectColorSelected) {
        colorBtn.getColorMenuBtn().setSelected(selectColorSelected);

        if (null != menuListener) {
            menuListener.onColorBtnClick(selectColorSelected);
        }
        this.isSelectColorSelected = selectColorSelected;
    }


    /**
     * 设置毛笔按钮
     */
    public void setSelectBrushBtn(final boolean isSelectBrushSelected) {
        brushButton.getColorMenuBtn().setSelected(isSelectBrushSelected);
        if (null != menuListener) {
            menuListener.onBrushBtnClick(isSelectBrushSelected);
        }
        this.isSelectBrushSelected = isSelectBrushSelected;
    }


    /**
     * Sets only the brush menu button's view; the flag and the listener are not touched.
     */
    public void setBrushBtnSelected(boolean isSelected) {
        brushButton.getColorMenuBtn().setSelected(isSelected);
    }

    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Stores the value first so that initView can apply it if the button is not bound yet;
     * VdsAgent is told of each visibility change.
     */
    public void setTextBtnVisable(boolean visable) {
        this.showTextBtn = visable;
        if (null != textBtn) {
            int visibility = visable ? VISIBLE : GONE;
            textBtn.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(textBtn, visibility);
        }
    }


    /**
     * Selects the PPT view without setting isPPTSelected and without menu listener callbacks; the
     * clear button and the text tool button keep their visibility.
     */
    public void onlyShowPPTClickModel() {
        pptBtn.setSelected(true);
        showPPTClickBtn(true);
        showTextBtn(false);
        showDelBtn(false);
        showSelectBtnBtn(false);
        showPenColorBtn(false);
    }

    public void showSelectBtnBtn(final boolean visible) {
        if (null != dragBtn)
            dragBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Acts on the text colour menu; the text tool button's visibility is set by setTextBtnVisable.
     */
    public void showTextBtn(final boolean visible) {
        if (null != textColorBtn) {
            int visibility = visible ? VISIBLE : GONE;
            textColorBtn.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(textColorBtn, visibility);
        }
    }

    public void showClearBtn(final boolean visible) {
        if (null != clearBtn)
            clearBtn.setVisibility(visible ? VISIBLE : GONE);


    }

    public void showPPTClickBtn(final boolean visible) {
        if (null != pptBtn)
            pptBtn.setVisibility(visible ? VISIBLE : GONE);


    }

    public void showPenColorBtn(final boolean visible) {

        if (null != colorBtn) {
            int visibility = visible ? VISIBLE : GONE;
            colorBtn.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(colorBtn, visibility);
        }

    }

    /**
     * Calls setSelected on the pen colour menu itself rather than on its getColorMenuBtn() and
     * changes no flag; it shows delete, select and pen colour, and hides PPT and text colour.
     */
    public void showStuModel() {
        pptBtn.setSelected(false);
        colorBtn.setSelected(true);
        showPPTClickBtn(false);
        showTextBtn(false);
        showDelBtn(true);
        showSelectBtnBtn(true);
        showPenColorBtn(true);
    }


    public void setOnClearClickListener(OnClearClickListener onClearClickListener) {
        this.onClearClickListener = onClearClickListener;
    }

    public interface OnClearClickListener {
        void onClear();
    }

    public void setOnTextSizeListener(OnTextSizeListener onTextSizeListener) {
        this.onTextSizeListener = onTextSizeListener;
    }

    public interface OnTextSizeListener {
        void onTextSize(int size);
    }


    /**
     * onColorBtnClick, onBrushBtnClick and onTextColorBtnClick are sent by the setters on every
     * call, deselection included; the other click callbacks come only from button clicks.
     */
    public interface MenuListener {
        void onPPTClick();

        void onDragBtnCilck(boolean isSelected);  //拖拽按钮

        void onColorBtnClick(boolean isSelected); //彩笔按钮

        void onBrushBtnClick(boolean isSelected); //毛笔按钮

        void onTextBtnClick();  //文本按钮

        void onTextColorBtnClick(boolean isSelected); //文字颜色按钮

        void onDeleBtnClick();  //橡皮擦

        void onColorChoose(int colorType);

        void onBrushColorChoose(int colorType);

        void onBrushThickness(int ThicknessType);

        void onTextColorChoose(int colorType);

        void onThickness(int ThicknessType);

    }


    public void setPenBtnSelected(boolean isSelected) {
        colorBtn.getColorMenuBtn().setSelected(isSelected);
    }

    public interface OnPenShowViewClick {
        void click();
    }

    public void scrollToBottom() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

    }

    public void scrollToUp() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }


    public void setOnPenShowViewClick(OnPenShowViewClick onPenShowViewClick) {
        this.onPenShowViewClick = onPenShowViewClick;
    }

}
