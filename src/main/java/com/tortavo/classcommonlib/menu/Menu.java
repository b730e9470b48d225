/*
 * Drawing toolbar view that inflates its layout, then wires a free-drag button, a text button, a
 * delete button and a colour menu to one MenuListener. The drag and colour buttons act as an
 * exclusive pair: choosing one deselects the other and reports both new states to the listener.
 * Colour and thickness choices from the colour menu are forwarded, and text and delete clicks are
 * passed on as plain events. Each callback checks for a null listener, so events before
 * setMenuListener are dropped.
 */
package com.tortavo.classcommonlib.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.menu.color.ColorMenu;
import com.tortavo.classcommonlib.menu.color.ColorMenuClickListener;
import com.tortavo.classcommonlib.menu.color.ColorSelectListener;

/**
 * 菜单
 */
public class Menu extends RelativeLayout {
    private ImageView btn_drag;  //自由拖动按钮
    private ImageView btn_text;  //文字按钮
    private ImageView btn_dele;  //删除按钮
    private ColorMenu colorMenu; //颜色按钮

    /**
     * Null until setMenuListener is called; every use checks it first.
     */
    private MenuListener menuListener;


    public Menu(Context context) {
        super(context);
        init(context);
    }

    public Menu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Menu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflates into this view, so the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.layout_menu, this);

        btn_drag = (ImageView) findViewById(R.id.btn_drag);
        btn_text = (ImageView) findViewById(R.id.btn_text);
        btn_dele = (ImageView) findViewById(R.id.btn_dele);
        colorMenu = (ColorMenu) findViewById(R.id.colorMenu);

        // Hands the value 1 to the colour menu before any listener exists.
        setPaintDefaultColor(1);

        initListener();
    }

    private void initListener(){
        colorMenu.setColorMenuClickListener(new ColorMenuClickListener() {
            @Override
            public void onColorMenuClick() {
                // Opening the colour menu turns drag mode off first, then colour mode on,
                // reporting both to the listener.
                setSelectDragBtn(false);
                setSelectColorBtn(true);
            }
        });
        colorMenu.setColorSelectListener(new ColorSelectListener() {
            @Override
            public void onChoose(int color) {
                if(menuListener != null){
                    menuListener.onColorChoose(color);
                }
            }

            @Override
            public void onThickness(int thickness) {
                if(menuListener != null){
                    menuListener.onThickness(thickness);
                }
            }
        });


        btn_drag.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Passes the click to VdsAgent before handling it.
                VdsAgent.onClick(this, v);
                // Closes the colour menu before switching to drag mode, mirroring the colour-click
                // handler.
                colorMenu.disColorMenu();
                setSelectColorBtn(false);
                setSelectDragBtn(true);
            }
        });

        btn_text.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(menuListener != null){
                    menuListener.onTextBtnClick();
                }
            }
        });

        btn_dele.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(menuListener != null){
                    menuListener.onDeleBtnClick();
                }
            }
        });
    }

    public void setMenuListener(MenuListener menuListener){
        this.menuListener = menuListener;
    }

    public interface MenuListener{
        void onColorBtnClick(boolean isClick);  //颜色按钮选中状态
        void onColorChoose(int color);          //选中颜色
        void onThickness(int thickness);        //颜色粗细
        void onDragBtnCilck(boolean isClick);   //自由拖动按钮选中状态
        void onTextBtnClick();                  //插入文字
        void onDeleBtnClick();                  //删除
    }

    public void setPaintDefaultColor(int color){
        colorMenu.setPaintDefaultColor(color);
    }

    //设置自由拖动按钮选中状态
    public void setSelectDragBtn(boolean isFlag){
        // Changes the button state and notifies the listener; setSelectBtnSelected changes only
        // the state.
        btn_drag.setSelected(isFlag);
        if(menuListener != null){
            menuListener.onDragBtnCilck(isFlag);
        }
    }

    //设置颜色按钮选中状态
    public void setSelectColorBtn(boolean isFlag){
        // Changes the colour button's state and notifies the listener.
        colorMenu.getColorMenuBtn().setSelected(isFlag);
        if(menuListener != null){
            menuListener.onColorBtnClick(isFlag);
        }
    }

    //选择颜色按钮是否选中
    public void setPenBtnSelected(boolean isFlag){
        // Changes the colour button's state without raising onColorBtnClick, unlike
        // setSelectColorBtn.
        colorMenu.getColorMenuBtn().setSelected(isFlag);
    }

    public void setSelectBtnSelected(boolean isFlag){
        // Changes the drag button's state without raising onDragBtnCilck.
        btn_drag.setSelected(isFlag);
    }
}
