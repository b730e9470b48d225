/*
 * A text view used as a submit button that turns itself on only when a bound input holds exactly
 * 11 characters. The constructor reads one bound view id from the SubmitView styleable. The first
 * measure pass turns that id into an EditText, either directly or through an EditTextWrapper, and
 * registers this view as its TextWatcher. It then rewrites each field's current text to set the
 * starting look. After that, each edit re-checks all bound fields.
 */
package com.zenlazo.yixiaoerguo.new_widget.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlazo.yixiaoerguo.R;

/**
 * 可以通过xml属性 bind editText 的SubmitView<br/>
 * 在{@link #onMeasure(int, int)}中findView并监听edit text的输入事件,
 * 一旦有输入就判断{@link SubmitView}是否需要设置为enable状态:
 * 绑定的edit text中有长度为11的内容时设置为enable, 否则为disable, 并相应设置背景与透明度<br/>
 */
@SuppressWarnings("unused")
public class SubmitView extends AppCompatTextView implements TextWatcher {

    /**
     * 通过{@link SubmitView#initAttrs(AttributeSet)}读入的绑定id
     */
    private int[] mBindIds;
    /**
     * 通过{@link SubmitView#mBindIds}延后初始化确定大小
     */
    private EditText[] mEditTexts;
    /**
     * 标识这个view是否enable
     */
    private boolean isEnabled;
    /**
     * Guards initViews. Without it, every later onMeasure would add the watcher again, so one edit
     * would run afterTextChanged several times.
     */
    private boolean mHasInit = false;

    /**
     * 构造
     *
     * @param context context
     */
    public SubmitView(Context context) {
        this(context, null);
    }

    /**
     * 构造
     *
     * @param context context
     * @param attrs   attrs
     */
    public SubmitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     */
    public SubmitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    /**
     * 初始化属性
     *
     * @param attrs attrs
     */
    private void initAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SubmitView);
        // Index 0 is the first attribute of the styleable, and -1 is the fallback when the
        // attribute is absent; the resulting array has one slot.
        int s = 0;
        mBindIds = new int[]{
                a.getResourceId(s++, -1)
        };
        a.recycle();
    }

    /**
     * 初始化views
     */
    private void initViews() {
        if (mHasInit) {
            return;
        }
        mHasInit = true;
        mEditTexts = new EditText[mBindIds.length];
        for (int i = 0; i < mBindIds.length; i++) {
            // Searches the whole window hierarchy, so the bound field may sit anywhere in the
            // layout, not only next to this view.
            View view = getRootView().findViewById(mBindIds[i]);
            EditText editText = null;
            if (view instanceof EditText) {
                editText = (EditText) view;
            } else if (view instanceof EditTextWrapper) {
                editText = ((EditTextWrapper) view).getEditText();
            }
            // A slot stays null when the id matched nothing or matched a view of neither kind; the
            // later loops skip such slots.
            mEditTexts[i] = editText;
            if (mEditTexts[i] != null) {
                mEditTexts[i].addTextChangedListener(this);
            }
        }
        // 重新设置已有的文本, 以触发输入监听并初始化view的状态
        for (EditText editText : mEditTexts) {
            if (editText != null) {
                EditTextUtils.setTextWithSelection(editText, editText.getText().toString());
            }
        }
    }

    /**
     * 判断绑定的edit text中是否有长度为11的内容, 并更新view的状态
     *
     * @param s editable
     */
    @Override
    public void afterTextChanged(Editable s) {
        // mEditTexts is assigned before any watcher is added, so it is non-null here. One field of
        // length 11 is enough: with fields of 11 and 5 characters the loop stops at the first. A
        // field of 10 or 12 characters does not enable the view.
        this.isEnabled = false;
        for (EditText editText : mEditTexts) {
            if (editText != null && editText.getText().toString().length() == 11) {
                this.isEnabled = true;
                break;
            }
        }
        if (isEnabled) {
            this.setBackground(getResources().getDrawable(R.drawable.oauth_btn));
            this.setAlpha((float) 1);
            this.setEnabled(true);
        } else {
            this.setBackground(getResources().getDrawable(R.drawable.bg_solid_disable));
            this.setAlpha((float) 0.7);
            this.setEnabled(false);
        }
    }

    /**
     * 在{@link View#onMeasure(int, int)}的回调中尝试初始化views
     *
     * @param widthMeasureSpec  widthMeasureSpec
     * @param heightMeasureSpec heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initViews();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    /**
     * 包含EditText的view, 绑定时使用其内部的EditText
     */
    public interface EditTextWrapper {
        /**
         * Returns the field to watch; a null result leaves that slot unbound.
         */
        EditText getEditText();
    }
}
