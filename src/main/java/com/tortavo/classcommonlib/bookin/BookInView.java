package com.tortavo.classcommonlib.bookin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.base.view.BaseLayout;
import com.tortavo.classcommonlib.utils.AnimatorUtils;
import com.tortavo.classcommonlib.utils.DensityUtil;

/**
 * Panel that switches between a full-width expanded state and a 34 dp strip holding only the
 * arrow, with an animation between them. isMinimize holds the target state and is flipped before
 * each animation starts, and onAnimationEnd applies the final visibility and arrow rotation.
 * Tapping the EditText opens a BookInInputEditDialog, and text typed there is copied back into the
 * EditText. The submit button reports the EditText's text and then collapses the panel. isActivity
 * is true only between show() and close(). When a collapse ends with isActivity false, the whole
 * view goes GONE instead of leaving the strip.
 */
public class BookInView extends BaseLayout {

    private RelativeLayout rootSelectView;
    private ImageView iv_choose_horizontal_controller;
    private ViewGroup bookInView;
    private Button bookInBtn;
    private EditText editText;

    /**
     * These initializers run after BaseLayout's constructor has already called initView.
     * isMinimize is set to false there as well, so the values agree.
     */
    private boolean isMinimize = false;
    private boolean isActivity = false;

    private AnimatorUtils.OnAnimatorListener onAnimatorListener;
    private OnBookInListener onBookInListener;
    private BookInInputEditDialog bookInInputEditDialog;

    public BookInView(Context context) {
        super(context);
    }
    public BookInView(Context context, AttributeSet attrs) {
        super( context, attrs);
    }

    public BookInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context, attrs, defStyleAttr);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bookin;
    }

    @Override
    protected void initView() {
        rootSelectView = findViewById( R.id.rootSelectView);
        iv_choose_horizontal_controller = findViewById( R.id.iv_choose_horizontal_controller );
        // 90° marks the collapsed arrow and 270° the expanded one; each collapse or expand sets it
        // again when its animation ends.
        iv_choose_horizontal_controller.setRotation(90f);

        bookInView = findViewById( R.id.bookin_view);
        bookInBtn = findViewById( R.id.bookin_btn);
        editText = findViewById( R.id.edit_text);


        // Built from getContext(), which must be an Activity because the dialog's constructor
        // casts it.
        bookInInputEditDialog = new BookInInputEditDialog( getContext() );

        isMinimize = false;
        // The panel starts expanded at full width, with no animation.
        setWeightMini();
        initListener();
    }


    private void initListener() {
        bookInBtn.setOnClickListener(new OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick( this, v );
                if( onBookInListener != null)
                    onBookInListener.onBookInSubmit( editText.getText().toString());
                // The text is sent before collapsing. close() also clears isActivity, so this
                // collapse ends with the whole view GONE.
                close();
            }
        });


        onAnimatorListener = new AnimatorUtils.OnAnimatorListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {
                if (isMinimize) {
                    // After close(), the whole view is hidden. After a tap on the arrow, only the
                    // content is hidden, leaving the 34 dp strip.
                    if(!isActivity){
                        setVisibility( GONE );
                        VdsAgent.onSetViewVisibility( BookInView.this, GONE );
                    }
                    bookInView.setVisibility( GONE );
                    VdsAgent.onSetViewVisibility( bookInView, GONE );
                    iv_choose_horizontal_controller.setRotation( 90f );
                } else {
                    iv_choose_horizontal_controller.setRotation( 270f );
                    ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();
                    // Once expanded, the width is fixed to MATCH_PARENT so the panel follows its
                    // parent.
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rootSelectView.setLayoutParams( layoutParams );
                }
            }

            @Override
            public void onAnimationRepeat() {

            }
        };

        OnClickListener onMinimizeClickListener = new OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick( this, v );
                // Collapsing animates from screen width to 34 dp. Expanding makes the content
                // visible first, so it shows while the panel grows.
                if (!isMinimize) {
                    isMinimize = true;
                    AnimatorUtils.startPropertyAnimation( rootSelectView, DensityUtil.getScreenWidth( getContext() ), getPx( 34 ), onAnimatorListener );
                } else {
                    isMinimize = false;
                    bookInView.setVisibility( VISIBLE );
                    VdsAgent.onSetViewVisibility( bookInView, VISIBLE );
                    AnimatorUtils.startPropertyAnimation( rootSelectView, getPx( 34 ), DensityUtil.getScreenWidth( getContext() ), onAnimatorListener );
                }
            }
        };
        iv_choose_horizontal_controller.setOnClickListener( onMinimizeClickListener );
        editText.setOnClickListener(new OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick( this, v );
                // The same dialog instance is reused on each tap.
                bookInInputEditDialog.show();
            }
        });
        bookInInputEditDialog.setOnInputEditDialogListener(new BookInInputEditDialog.OnInputEditDialogListener() {
            @Override
            public void onTextChange(String string) {
                // Each edit in the dialog overwrites the EditText with the dialog's full text.
                editText.setText( string );
            }
        });
    }

    /**
     * 关闭面板，隐藏到看不到了
     */
    public void close(){
        isActivity = false;
        // If the panel is already minimized, no animation runs. isActivity is still cleared, but
        // the view's visibility stays as it is.
        if (!isMinimize){
            isMinimize = true;
            AnimatorUtils.startPropertyAnimation( rootSelectView, DensityUtil.getScreenWidth( getContext() ), getPx( 34 ), onAnimatorListener );
        }
    }

    /**
     * 设置弹窗状态----是否收起状态还是打开状态
     */
    public void setWeightMini() {
        // Sets the width for the current isMinimize directly, without animating; 34 dp matches the
        // collapsed strip used by the animations.
        ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();
        if (isMinimize) {
            layoutParams.width = DensityUtil.dp2px( getContext(), 34 );
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        rootSelectView.setLayoutParams( layoutParams );
    }

    private int getPx(int size) {
        // Converts dp to pixels; 34 gives the collapsed strip width.
        return DensityUtil.dp2px( getContext(), size );
    }

    public void setViewHeight(int boardHeight) {
        ViewGroup.LayoutParams layoutParams = rootSelectView.getLayoutParams();
        // boardHeight is used as given, so callers pass pixels.
        layoutParams.height = boardHeight;
        rootSelectView.setLayoutParams( layoutParams );
    }

    /**
     * 展示面板。如果已经展示过则不会重复展示
     */
    public void show(){
        isActivity = true;
        setVisibility( VISIBLE );
        VdsAgent.onSetViewVisibility( this, VISIBLE );
        // Only a minimized panel animates open. If it is already expanded, it is just made
        // visible.
        if(isMinimize) {
            isMinimize = false;
            bookInView.setVisibility( VISIBLE );
            VdsAgent.onSetViewVisibility( bookInView, VISIBLE );
            AnimatorUtils.startPropertyAnimation( rootSelectView, getPx( 34 ), DensityUtil.getScreenWidth( getContext() ), onAnimatorListener );
        }
    }


    public void setOnBookInListener(OnBookInListener onBookInListener){
        this.onBookInListener = onBookInListener;
    }

    public void setData(String data) {
        // Updates both the EditText and the dialog. The dialog keeps the text until its view
        // exists.
        editText.setText( data );
        bookInInputEditDialog.setText( data );
    }

    //-------------------接口------------------------

    public interface OnBookInListener{
        /**
         * Receives the EditText's text when the submit button is tapped.
         */
        void onBookInSubmit(String data);
    }
}
