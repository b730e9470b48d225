/*
 * A bottom dialog where the user picks one of six preset labels or types custom text, picks one of
 * six color swatches, and gets both back through OnListener. The selection state lives in fields:
 * commonNumber and content for the preset label, commonBack and colorNumber for the swatch, and
 * etContent and etLength for the typed text. Click handlers and the text watcher update those
 * fields, then call getTvBackground or getAllBackgroundTv to repaint the labels. Confirm, or the
 * keyboard's done/enter action, runs getQuest, which dismisses the dialog and reports typed text
 * when any exists, otherwise the chosen preset label.
 */
package com.tortavo.xyandroidplayskd.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.server.utils.Log;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.utils.VideoPlayerUtils;

/**
 * Must be built with a Context that is kept in a field, because onCreate uses it to choose the
 * layout; the views exist only after onCreate has run.
 */
public class BotDialog extends Dialog implements View.OnClickListener {
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvConfirm;
    private RegexEditText etCustom;
    private Context context;
    private AppCompatImageView ivYellow,ivOrange,ivCarnification,ivRed,ivComm,ivFour;
    private AppCompatTextView tvTwo;
    private AppCompatTextView tvThree;
    private AppCompatTextView tvFour;
    private AppCompatTextView tvFive;
    private AppCompatTextView tvSix;
    private AppCompatTextView tvSeven;
    /**
     * Index 1 to 6 of the selected preset label (1 is tvTwo, 6 is tvSeven); it starts at 1 to
     * match the highlight that onCreate puts on tvTwo.
     */
    private int commonNumber=1;
    /**
     * Label reported on confirm when the input box is empty; it keeps this default until a preset
     * label is clicked, which replaces it with that label's text.
     */
    private String content="重点";
    /**
     * Starts with the same value the yellow swatch sets, so confirming without touching a swatch
     * reports the yellow color; "e0b35f" parses to 224*65536 + 179*256 + 95 = 14725983.
     */
    private int colorNumber=getColorNumber("e0b35f");
    /**
     * Drawable id used to highlight the selected label; each swatch click overwrites it, so a
     * later label click is painted in the current swatch's style.
     */
    private int commonBack;
    private int yellowTv;
    private int orangeTv;
    private int carnificationTv;
    private int redTv;
    private int commTv;
    private int fourTv;
    /**
     * Trimmed copy of the input, refreshed only while the box is non-empty, so after the box is
     * cleared it still holds the last text; getQuest ignores it then because etLength is 0.
     */
    private String etContent;
    /**
     * Untrimmed length of the input, which decides whether typed text or the preset label wins,
     * and whether getTvBackground repaints anything at all.
     */
    private int etLength;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the context stored by the constructor; the two layouts must both declare every view
        // id looked up below, or a cast or listener call fails.
        if (VideoPlayerUtils.isPad(context)){
            setContentView(R.layout.dot_dialog_pad);
        }else {
            setContentView(R.layout.dot_dialog);
        }

        // Resource ids are kept in fields so each swatch branch of onClick can store its own into
        // commonBack and pass it on to getTvBackground.
        yellowTv=R.drawable.bg_dot_storke_corner_yellow_tv;
        orangeTv=R.drawable.bg_dot_storke_corner_orange_tv;
        carnificationTv=R.drawable.bg_dot_storke_corner_carnification_tv;
        redTv=R.drawable.bg_dot_storke_corner_red_tv;
        commTv=R.drawable.bg_dot_storke_corner_comm_tv;
        fourTv=R.drawable.bg_dot_storke_corner_four_tv;
        // Yellow is the initial highlight, matching the initial colorNumber and the selected
        // yellow swatch image set further down.
        commonBack=yellowTv;

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//主要是让window不要添加白色背景
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//不让背后变暗
        // Asks for the soft keyboard to be shown when the dialog window takes focus, so the user
        // can type custom text right away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        tvCancel = (AppCompatTextView) findViewById(R.id.tv_ui_cancel);
        tvConfirm = (AppCompatTextView) findViewById(R.id.tv_ui_confirm);
        etCustom = (RegexEditText) findViewById(R.id.et_ui_custom);

        ivYellow = (AppCompatImageView) findViewById(R.id.iv_yellow);
        ivOrange = (AppCompatImageView) findViewById(R.id.iv_orange);
        ivCarnification = (AppCompatImageView) findViewById(R.id.iv_carnification);
        ivRed = (AppCompatImageView) findViewById(R.id.iv_red);
        tvTwo = (AppCompatTextView) findViewById(R.id.tv_bot_kd);
        tvThree = (AppCompatTextView) findViewById(R.id.tv_bot_nd);
        tvFour = (AppCompatTextView) findViewById(R.id.tv_bot_xd);
        tvFive = (AppCompatTextView) findViewById(R.id.tv_bot_zd);
        tvSix = (AppCompatTextView) findViewById(R.id.tv_bot_dz);
        tvSeven = (AppCompatTextView) findViewById(R.id.tv_bot_yc);
        ivComm = (AppCompatImageView) findViewById(R.id.iv_comm);
        ivFour = (AppCompatImageView) findViewById(R.id.iv_four);

        // All fourteen clickable views share this dialog as their listener; onClick tells them
        // apart by view id.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvTwo.setOnClickListener(this);
        tvThree.setOnClickListener(this);
        tvFour.setOnClickListener(this);
        tvFive.setOnClickListener(this);
        tvSix.setOnClickListener(this);
        tvSeven.setOnClickListener(this);
        ivYellow.setOnClickListener(this);
        ivOrange.setOnClickListener(this);
        ivComm.setOnClickListener(this);
        ivFour.setOnClickListener(this);
        ivCarnification.setOnClickListener(this);
        ivRed.setOnClickListener(this);
        // Puts the first screen in the same state that clicking the yellow swatch and then the
        // first label would produce.
        ivYellow.setImageResource(R.drawable.bg_dot_storke_corner_yellow_im);
        tvTwo.setBackgroundResource(commonBack);
        // Attaches the input listeners only after etCustom has been found, since they call into
        // views and fields set above.
        getEditText();
    }
    private void getEditText() {

        etCustom.addTextChangedListener(new TextWatcher() {
            //1、beforeTextChanged：编辑框内容改变之前会调用的事件
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //2、onTextChanged:编辑框内容改变过程中会调用的事件
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //3、afterTextChanged:编辑框内容改变之后会调用的事件，s 改变后的内容
            @Override
            public void afterTextChanged(Editable s) {
                // etLength is written before any repaint below, because getTvBackground reads it
                // and only draws while it is 0.
                Log.d("输入框"+s.length());
               etLength=s.length();
                // Any typed text, even only spaces, counts as non-empty; all six labels then get
                // the neutral background so no preset looks selected, and etContent may be an
                // empty string after trimming.
                if (s.length()>0){
                    Log.d("输出dialog文字"+etCustom.getText().toString());
                    etContent=etCustom.getText().toString().trim();
                    getAllBackgroundTv(R.drawable.bg_dot_shape_corner_carnification);
                }else {
                    // When the box is cleared, the highlight comes back on the preset and swatch
                    // that were chosen before typing, since commonNumber and commonBack were left
                    // unchanged.
                    getTvBackground(commonNumber,commonBack,R.drawable.bg_dot_shape_corner_carnification);
                }
            }
        });
        // Lets the keyboard action key confirm the dialog, as the confirm button does.
        etCustom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, an unspecified action, or a hardware Enter key all count; some keyboards
                // send only a KeyEvent with no specific action id.
                if (actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // An Enter key arrives as a down and an up event; only the down event, or a
                    // pure IME action with a null event, calls getQuest, so the dialog is not
                    // confirmed twice.
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        getQuest();
                    }
                    // Consumes both events of the pair so the key is not handled anywhere else.
                    return true;
                }
                return false;
            }


        });
    }

    /**
     * Paints every label with the same background; used to clear the preset highlight while custom
     * text is present.
     */
    private void getAllBackgroundTv(int i) {
        tvTwo.setBackgroundResource(i);
        tvThree.setBackgroundResource(i);
        tvFour.setBackgroundResource(i);
        tvFive.setBackgroundResource(i);
        tvSix.setBackgroundResource(i);
        tvSeven.setBackgroundResource(i);

    }

    /**
     * Parses the string as base-16 digits with no prefix; a six-digit value fits in 24 bits, so
     * the top byte of the result stays zero, and a string that is not hex makes parseInt throw
     * NumberFormatException.
     */
    private  int getColorNumber(String colorString){
        int colorNumber =0 ;
        colorNumber = Integer.parseInt(colorString, 16);
        return colorNumber;
    }

    /**
     * Keeps the context because onCreate needs it to pick the layout.
     */
    public BotDialog(@NonNull Context context) {
        super(context);
        this.context=context;
    }

    public BotDialog(@NonNull Context context, int theme) {
        super(context, theme);
        this.context=context;
    }
    /**
     * Returning true consumes every touch that reaches the dialog itself, so Dialog's default
     * handling, which can cancel on a touch outside the window, does not run.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return true;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to VdsAgent first, before the dialog's own handling.
        VdsAgent.onClick(this,v);
        if (v.getId() == R.id.tv_ui_cancel) {

            // The dialog closes even when no listener is set; the listener is told only
            // afterwards.
            dismiss();

            if (mListener == null) {
                return;
            }
            mListener.onCancel(this);
        } else if (v.getId() == R.id.tv_ui_confirm) {
            getQuest();
        }else if (v.getId() == R.id.tv_bot_kd) {
            // Each label branch stores the clicked label's text and index, then repaints; the
            // repaint is skipped while custom text exists, but the choice is still kept for when
            // the box is cleared.
            content=tvTwo.getText().toString();
            commonNumber=1;
            getTvBackground(1,commonBack,R.drawable.bg_dot_shape_corner_carnification);
        }else if (v.getId() == R.id.tv_bot_nd) {
            content=tvThree.getText().toString();
            commonNumber=2;
            getTvBackground(2,commonBack,R.drawable.bg_dot_shape_corner_carnification);
        }else if (v.getId() == R.id.tv_bot_xd) {
            commonNumber=3;
            content=tvFour.getText().toString();
            getTvBackground(3,commonBack,R.drawable.bg_dot_shape_corner_carnification);
        }else if (v.getId() == R.id.tv_bot_zd) {
            commonNumber=4;
            content=tvFive.getText().toString();
            getTvBackground(4,commonBack,R.drawable.bg_dot_shape_corner_carnification);
        }else if (v.getId() == R.id.tv_bot_dz) {
            commonNumber=5;
            content=tvSix.getText().toString();
            getTvBackground(5,commonBack,R.drawable.bg_dot_shape_corner_carnification);
        }else if (v.getId() == R.id.tv_bot_yc) {
            commonNumber=6;
            content=tvSeven.getText().toString();
            getTvBackground(6,commonBack,R.drawable.bg_dot_shape_corner_carnification);
        }else if (v.getId() == R.id.iv_yellow) {
            // Each swatch branch stores its label background and parsed color, repaints the
            // selected label, then gives the picked swatch its _storke_ image and the other five
            // their _shape_ images, so one swatch always looks selected.
            commonBack=yellowTv;
            String colorString="e0b35f";
            colorNumber = getColorNumber(colorString);
            getTvBackground(commonNumber,yellowTv,R.drawable.bg_dot_shape_corner_carnification);
            ivYellow.setImageResource(R.drawable.bg_dot_storke_corner_yellow_im);
            ivOrange.setImageResource(R.drawable.bg_dot_shape_corner_orange_im);
            ivCarnification.setImageResource(R.drawable.bg_dot_shape_corner_carnification_im);
            ivRed.setImageResource(R.drawable.bg_dot_shape_corner_red_im);
            ivComm.setImageResource(R.drawable.bg_dot_shape_corner_comm_im);
            ivFour.setImageResource(R.drawable.bg_dot_shape_corner_four_im);
        }else if (v.getId() == R.id.iv_orange) {
            commonBack=orangeTv;
            String colorString="bcceda";
            colorNumber = getColorNumber(colorString);
            getTvBackground(commonNumber,orangeTv,R.drawable.bg_dot_shape_corner_carnification);
            ivYellow.setImageResource(R.drawable.bg_dot_shape_corner_yellow_im);
            ivOrange.setImageResource(R.drawable.bg_dot_storke_corner_orange_im);
            ivCarnification.setImageResource(R.drawable.bg_dot_shape_corner_carnification_im);
            ivRed.setImageResource(R.drawable.bg_dot_shape_corner_red_im);
            ivComm.setImageResource(R.drawable.bg_dot_shape_corner_comm_im);
            ivFour.setImageResource(R.drawable.bg_dot_shape_corner_four_im);
        }else if (v.getId() == R.id.iv_carnification) {
            commonBack=carnificationTv;
            String colorString="99c9be";
            colorNumber = getColorNumber(colorString);
            getTvBackground(commonNumber,carnificationTv,R.drawable.bg_dot_shape_corner_carnification);
            ivYellow.setImageResource(R.drawable.bg_dot_shape_corner_yellow_im);
            ivOrange.setImageResource(R.drawable.bg_dot_shape_corner_orange_im);
            ivCarnification.setImageResource(R.drawable.bg_dot_storke_corner_carnification_im);
            ivRed.setImageResource(R.drawable.bg_dot_shape_corner_red_im);
            ivComm.setImageResource(R.drawable.bg_dot_shape_corner_comm_im);
            ivFour.setImageResource(R.drawable.bg_dot_shape_corner_four_im);
        }else if (v.getId() == R.id.iv_red) {
            commonBack=redTv;
            String colorString="86bbba";
            colorNumber = getColorNumber(colorString);
            getTvBackground(commonNumber,redTv,R.drawable.bg_dot_shape_corner_carnification);
            ivYellow.setImageResource(R.drawable.bg_dot_shape_corner_yellow_im);
            ivOrange.setImageResource(R.drawable.bg_dot_shape_corner_orange_im);
            ivCarnification.setImageResource(R.drawable.bg_dot_shape_corner_carnification_im);
            ivRed.setImageResource(R.drawable.bg_dot_storke_corner_red_im);
            ivComm.setImageResource(R.drawable.bg_dot_shape_corner_comm_im);
            ivFour.setImageResource(R.drawable.bg_dot_shape_corner_four_im);
        }else if (v.getId() == R.id.iv_comm) {
            commonBack=commTv;
            String colorString="be2d3a";
            colorNumber = getColorNumber(colorString);
            getTvBackground(commonNumber,commTv,R.drawable.bg_dot_shape_corner_carnification);
            ivYellow.setImageResource(R.drawable.bg_dot_shape_corner_yellow_im);
            ivOrange.setImageResource(R.drawable.bg_dot_shape_corner_orange_im);
            ivCarnification.setImageResource(R.drawable.bg_dot_shape_corner_carnification_im);
            ivRed.setImageResource(R.drawable.bg_dot_shape_corner_red_im);
            ivComm.setImageResource(R.drawable.bg_dot_storke_corner_comm_im);
            ivFour.setImageResource(R.drawable.bg_dot_shape_corner_four_im);
        }else if (v.getId() == R.id.iv_four) {
            commonBack=fourTv;
            String colorString="fbc9be";
            colorNumber = getColorNumber(colorString);
            getTvBackground(commonNumber,fourTv,R.drawable.bg_dot_shape_corner_carnification);
            ivYellow.setImageResource(R.drawable.bg_dot_shape_corner_yellow_im);
            ivOrange.setImageResource(R.drawable.bg_dot_shape_corner_orange_im);
            ivCarnification.setImageResource(R.drawable.bg_dot_shape_corner_carnification_im);
            ivRed.setImageResource(R.drawable.bg_dot_shape_corner_red_im);
            ivComm.setImageResource(R.drawable.bg_dot_shape_corner_comm_im);
            ivFour.setImageResource(R.drawable.bg_dot_storke_corner_four_im);
        }
    }

    /**
     * numberTv picks which of the six labels gets temp, the current swatch background, and the
     * other five get numberBak; for example, numberTv 3 with orangeTv gives tvFour the orange
     * background and the rest the neutral one.
     */
    private void getTvBackground(int numberTv,int temp,int numberBak) {
        // While the input holds text the labels stay neutral, so a label or swatch click only
        // updates fields and shows no change until the box is emptied.
        if (etLength==0){
        switch (numberTv) {
            case 1:
                tvTwo.setBackgroundResource(temp);
                tvThree.setBackgroundResource(numberBak);
                tvFour.setBackgroundResource(numberBak);
                tvFive.setBackgroundResource(numberBak);
                tvSix.setBackgroundResource(numberBak);
                tvSeven.setBackgroundResource(numberBak);
                break;
            case 2:
                tvTwo.setBackgroundResource(numberBak);
                tvThree.setBackgroundResource(temp);
                tvFour.setBackgroundResource(numberBak);
                tvFive.setBackgroundResource(numberBak);
                tvSix.setBackgroundResource(numberBak);
                tvSeven.setBackgroundResource(numberBak);
                break;
            case 3:
                tvTwo.setBackgroundResource(numberBak);
                tvThree.setBackgroundResource(numberBak);
                tvFour.setBackgroundResource(temp);
                tvFive.setBackgroundResource(numberBak);
                tvSix.setBackgroundResource(numberBak);
                tvSeven.setBackgroundResource(numberBak);
                break;
            case 4:
                tvTwo.setBackgroundResource(numberBak);
                tvThree.setBackgroundResource(numberBak);
                tvFour.setBackgroundResource(numberBak);
                tvFive.setBackgroundResource(temp);
                tvSix.setBackgroundResource(numberBak);
                tvSeven.setBackgroundResource(numberBak);
                break;
            case 5:
                tvTwo.setBackgroundResource(numberBak);
                tvThree.setBackgroundResource(numberBak);
                tvFour.setBackgroundResource(numberBak);
                tvFive.setBackgroundResource(numberBak);
                tvSix.setBackgroundResource(temp);
                tvSeven.setBackgroundResource(numberBak);
                break;
            case 6:
                tvTwo.setBackgroundResource(numberBak);
                tvThree.setBackgroundResource(numberBak);
                tvFour.setBackgroundResource(numberBak);
                tvFive.setBackgroundResource(numberBak);
                tvSix.setBackgroundResource(numberBak);
                tvSeven.setBackgroundResource(temp);
                break;
            // An index outside 1 to 6 leaves every background as it was.
            default:
                break;
        }}
    }





    /**
     * Null until setListener is called; cancel and confirm then only dismiss the dialog.
     */
    private OnListener mListener;

    /**
     * Returns this so a caller can create, set the listener and show the dialog in one chained
     * expression.
     */
    public BotDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    public interface OnListener {

        /**
         * textColor is the int from getColorNumber for the chosen swatch; content is either the
         * trimmed typed text or the selected preset label.
         */
        void onConfirm(Dialog dialog, String content,int textColor);
        void onCancel(Dialog dialog);

    }

    /**
     * Shared by the confirm button and the keyboard action, so both report the result the same
     * way.
     */
    private void getQuest() {
        // Dismisses before checking the listener, so confirming with no listener still closes the
        // dialog.
        dismiss();

        if (mListener == null) {
            return;
        }

        // Typed text takes priority over any preset label; with the box empty, content is sent,
        // which is the last clicked label or the default.
        if (etLength>0){
            mListener.onConfirm(this,etContent,colorNumber);
        }else {
            mListener.onConfirm(this,content,colorNumber);
        }

    }
}
