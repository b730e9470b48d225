/*
 * Shows a full-width, undimmed chat input dialog anchored to the bottom of the screen, with an
 * emoji grid and a barrage toggle. onCreate sets up the window and layout, then initEmojiAndChat
 * wires the length cap, the emoji, send and barrage buttons, and fills the grid through
 * initEmojiAdapter. isEmojiShow and isSoftInput decide whether showEmoji and hideEmoji reveal the
 * grid or take the keyboard path. The send button trims the text and posts it through DWLive's
 * public chat, while the keyboard's send action hands the raw text to the registered
 * OnStateChangeListener. Views are looked up by id on every use, so onCreate must run before show,
 * showEmoji or clearChatInput.
 */
package com.bokecc.livemodule.danam

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.blankj.utilcode.util.ah
import com.bokecc.livemodule.R
import com.bokecc.livemodule.live.DWLiveCoreHandler
import com.bokecc.livemodule.live.chat.adapter.EmojiAdapter
import com.bokecc.livemodule.live.chat.util.EmojiUtil
import com.bokecc.sdk.mobile.live.DWLive

class DanmaDialog(context: Context) : Dialog(context) {

    /**
     * True only while the emoji grid is visible. showEmoji sets it in its non-keyboard branch, and
     * hideEmoji clears it.
     */
    private var isEmojiShow = false

    private var isEmoji = false

    /**
     * Starts true and follows the last value passed to setBarrageStatus. It also picks which icon
     * the barrage button shows.
     */
    private var isBarrageOn = true

    private var isSoftInput = false

    private var mOnStateChangeListener: OnStateChangeListener? = null

    /**
     * The single 300-character cap used by both the text watcher and the emoji click handler. It
     * is a Short, so it is converted with toInt wherever substring or setSelection need an Int.
     */
    private val maxInput: Short = 300

    /**
     * onClickSendDanma receives the untrimmed input text from the keyboard's send action.
     */
    interface OnStateChangeListener {

        fun onClickSendDanma(content: String)

        fun onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to come before setContentView, because a window feature cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_danma)
        //设置dialog布局大小属性
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        //设置dialog对齐方式
        window?.setGravity(Gravity.BOTTOM)
        //点击外部可关闭dialog
        setCanceledOnTouchOutside(true)
        //设置dialog属性如宽高
        val dialogWindow = window?.attributes
        dialogWindow?.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置dialog阴影
        dialogWindow?.dimAmount = 0f
        // Assigning the edited attributes back to the window applies the width and zero dim
        // amount.
        window?.attributes = dialogWindow

        // Must follow setContentView, because every view it wires is looked up in the inflated
        // layout.
        initEmojiAndChat()

        findViewById<Button>(R.id.id_push_chat_send).setOnClickListener {
            mOnStateChangeListener?.onClickSendDanma(findViewById<EditText>(R.id.id_push_chat_input).text.toString())
            clearChatInput()
        }

        findViewById<EditText>(R.id.id_push_chat_input).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Returns true only for IME_ACTION_SEND, which consumes that action. Every other
            // action falls through to the EditText's default handling. The text is passed on as
            // is, not trimmed or cleared.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var result = false
                // 软键盘发送键
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    mOnStateChangeListener?.onClickSendDanma(findViewById<EditText>(R.id.id_push_chat_input).text.toString())
                    result = true
                }
                return result
            }
        })
    }

    fun hideEmoji() {
        // Does nothing when the grid is not showing, so it can be called from dismiss at any time.
        if (isEmojiShow) {
            findViewById<GridView>(R.id.id_push_emoji_grid).visibility = View.GONE
            isEmojiShow = false
            findViewById<ImageView>(R.id.id_push_chat_emoji).setImageResource(R.drawable.push_chat_emoji_normal)
        }
    }

    fun showEmoji() {
        // isSoftInput starts false, so by default the grid is shown directly. The icon switches to
        // the active image in both branches.
        if (isSoftInput) {
            isEmoji = true
            findViewById<EditText>(R.id.id_push_chat_input).clearFocus()
            ah.b(findViewById<EditText>(R.id.id_push_chat_input))
        } else {
            findViewById<GridView>(R.id.id_push_emoji_grid).visibility = View.VISIBLE
            isEmojiShow = true
        }
        findViewById<ImageView>(R.id.id_push_chat_emoji).setImageResource(R.drawable.push_chat_emoji)
    }

    override fun show() {
        super.show()
        // Focus is requested twice: once right after super.show, and again 50 ms later through the
        // input's postDelayed.
        findViewById<EditText>(R.id.id_push_chat_input).requestFocus()

        findViewById<EditText>(R.id.id_push_chat_input).postDelayed({
            findViewById<EditText>(R.id.id_push_chat_input).requestFocus()
        }, 50)
    }

    override fun dismiss() {
        // The ?.let skips the ah.b call when the input view is not found. hideEmoji then resets
        // the grid state, so the next show starts with the grid hidden.
        findViewById<EditText>(R.id.id_push_chat_input)?.let {
            ah.b(it)
        }
        hideEmoji()
        super.dismiss()
    }

    fun setStateChangeListener(l: OnStateChangeListener) {
        mOnStateChangeListener = l
    }

    /**
     * 初始化表情和聊天
     */
    private fun initEmojiAndChat() {
        findViewById<EditText>(R.id.id_push_chat_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                val text = findViewById<EditText>(R.id.id_push_chat_input).text.toString()
                // Example: pasting text that brings the length to 305 shows the toast, keeps the
                // first 300 characters and puts the caret at 300. The setText call re-enters this
                // watcher, but the length is then exactly 300, so it does not repeat.
                if (text.length > maxInput) {
                    Toast.makeText(context, "字数超过300字", Toast.LENGTH_SHORT).show()
                    findViewById<EditText>(R.id.id_push_chat_input).setText(text.substring(0, maxInput.toInt()))
                    findViewById<EditText>(R.id.id_push_chat_input).setSelection(maxInput.toInt())
                }
            }
        })

        findViewById<ImageView>(R.id.id_push_chat_emoji).setOnClickListener {
            // Closing the grid moves focus back to the input and puts the caret at the end of the
            // text.
            if (isEmojiShow) {// 如果表情键盘已经打开 则隐藏反之显示
                hideEmoji()
                findViewById<EditText>(R.id.id_push_chat_input).requestFocus()
                findViewById<EditText>(R.id.id_push_chat_input).setSelection(
                        findViewById<EditText>(R.id.id_push_chat_input).editableText.length)
            } else {// 隐藏软键盘打开表情面板
                ah.b(findViewById<EditText>(R.id.id_push_chat_input))
                showEmoji()
            }
        }
        initEmojiAdapter()//初始化表情
        // The trim runs in two phases. First i advances past leading blanks; once a non-blank
        // character is seen, len moves back over trailing blanks. Example: for "  hi  ", i stops
        // at 2 and len drops from 5 to 3, so characters 2 to 3 give "hi".
        findViewById<Button>(R.id.id_push_chat_send).setOnClickListener {
            val chatMsg = findViewById<EditText>(R.id.id_push_chat_input).text.toString()

            // 去除首尾空白字符
            var msgInputText = ""
            var i = 0
            var len = chatMsg.length - 1
            var noSpaceChar = false
            while (i <= len) {
                // Any character at or below the space code counts as blank, so control characters
                // are trimmed too.
                val blankChar = chatMsg[if (noSpaceChar) len else i] <= ' '
                if (!noSpaceChar) {
                    if (!blankChar)
                        noSpaceChar = true
                    else
                        i++
                } else {
                    if (!blankChar)
                        break
                    len--
                }
            }
            // For empty or all-blank input, i ends at len + 1, so the subsequence is empty and the
            // empty-message toast is shown instead of sending.
            msgInputText = chatMsg.subSequence(i, len + 1).toString()
            if (TextUtils.isEmpty(msgInputText)) {
                Toast.makeText(context, "聊天内容不能为空", Toast.LENGTH_SHORT).show()
            } else {
                //发送消息
                DWLive.getInstance().sendPublicChatMsg(msgInputText)
                clearChatInput()
            }
        }
        findViewById<ImageView>(R.id.iv_barrage_control).setOnClickListener {
            val liveCoreHandler = DWLiveCoreHandler.getInstance()
            // When getInstance returns null, the click does nothing, and both the icon and
            // isBarrageOn stay unchanged.
            if (liveCoreHandler != null) {
                if (isBarrageOn) {
                    findViewById<ImageView>(R.id.iv_barrage_control).setImageResource(R.mipmap.barrage_off)
                    isBarrageOn = false
                    liveCoreHandler.setBarrageStatus(false)
                } else {
                    findViewById<ImageView>(R.id.iv_barrage_control).setImageResource(R.mipmap.barrage_on)
                    isBarrageOn = true
                    liveCoreHandler.setBarrageStatus(true)
                }
            }
        }
    }

    /**
     * 清除发言框
     */
    fun clearChatInput() {
        // Setting empty text fires the length watcher with length 0, which does nothing.
        findViewById<EditText>(R.id.id_push_chat_input).setText("")
        ah.b(findViewById<EditText>(R.id.id_push_chat_input))
    }

    private fun initEmojiAdapter() {
        // Every cell of the grid comes from EmojiUtil.imgs. The last position acts as delete, and
        // every other position is passed as is to EmojiUtil.addEmoji.
        val adapter = EmojiAdapter(context)
        adapter.bindData(EmojiUtil.imgs)
        val emoji_grid = findViewById<GridView>(R.id.id_push_emoji_grid)
        emoji_grid.adapter = adapter
        emoji_grid.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (findViewById<EditText>(R.id.id_push_chat_input) != null) {
                val s = findViewById<EditText>(R.id.id_push_chat_input).text
                // Each emoji is budgeted as 8 characters, so from 293 characters on (293 + 8 =
                // 301) nothing happens but the toast. The delete cell is handled first, so it
                // still works at any length.
                if (position == EmojiUtil.imgs.size - 1) {
                    EmojiUtil.deleteInputOne(findViewById<EditText>(R.id.id_push_chat_input))
                } else if (s.length + 8 > maxInput) {
                    Toast.makeText(context, "字符数超过300字", Toast.LENGTH_SHORT).show()
                } else {
                    EmojiUtil.addEmoji(context, findViewById<EditText>(R.id.id_push_chat_input), position)
                }
            }
        }
    }
}
