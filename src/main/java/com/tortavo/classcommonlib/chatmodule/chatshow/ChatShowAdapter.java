/*
 * Binds live chat rows, putting other users' messages in a left layout, own messages in a right
 * layout and system rows in a third. Each item's ChatShowBean is read from its "item" field.
 * convert chooses text or GIF as the visible body, sets the role label, and styles the bubble and
 * its arrow. It resets the mirrored scale and the visibilities on every call because rows are
 * recycled.
 */
package com.tortavo.classcommonlib.chatmodule.chatshow;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.utils.image.ImageUtils;

import java.util.List;

public class ChatShowAdapter extends MutipleRecyclerAdapter {

    public static final int TYPE_LEFT=20001;
    public static final int TYPE_RIGHT=20002;
    public static final int TYPE_SYSTEM=20003;
    /**
     * Codes 20001 and 20002 are the values ChatShowView.addChat passes for others' and own
     * messages.
     */
    public ChatShowAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(TYPE_RIGHT, R.layout.item_chatshow_right);
        addItemType(TYPE_LEFT, R.layout.item_chatshow_left);
        addItemType(TYPE_SYSTEM, R.layout.item_chatshow_sys);

    }
    private void loadImage(ImageView img,int resId) {
        ImageUtils.loadImage(img, resId);
    }
    @Override
    protected void convert(MultipleViewHolder helper, final MultipleItemEntity item) {

        final ChatShowBean chatShowBean=(ChatShowBean)item.getField("item");
        AppCompatTextView name=(AppCompatTextView) helper.getView(R.id.name_tv);

        AppCompatTextView messageContent=(AppCompatTextView) helper.getView(R.id.message_tv);
        View messageView=messageContent;
        final ImageView gifImg=(ImageView) helper.getView(R.id.message_gif);
        gifImg.setScaleX(1.0f);
        ViewGroup gifTextContainer=(ViewGroup) helper.getView(R.id.gif_message_tv);

        name.setText(chatShowBean.getName());


        messageContent.setText(chatShowBean.getSs());

        // Both bodies are hidden first; only messageView, which is the text view unless the
        // content type is GIF, is shown again.
        messageContent.setVisibility(View.GONE);
        gifTextContainer.setVisibility(View.GONE);
        if (chatShowBean.getContentType() == ChatShowBean.CHAT_TYPE_GIF) {
            loadImage(gifImg,chatShowBean.getGifResId());
            messageView = gifTextContainer;
        }
        messageView.setVisibility(View.VISIBLE);
        TextView usertype_tv=(TextView) helper.getView(R.id.usertype_tv);
        // An empty label means no role: type 1 gives the teacher label, type 2 the assistant
        // label, and the view is hidden whenever the label stays empty.
        String userType="";
        if (chatShowBean.getType()==1){
            userType="老师";

        }
        else if (chatShowBean.getType()==2){
            userType="助教";
        }

        usertype_tv.setText(userType);

        if ( !TextUtils.equals("", userType)){
            usertype_tv.setVisibility(View.VISIBLE);
        }
        else {
            usertype_tv.setVisibility(View.GONE);
        }
        // On left rows the arrow gets the normal or highlighted drawable to match the bubble, and
        // the highlight needs both isAtSelf and isAtSelfClick.
        View arrow=helper.getView(R.id.arrow_left);
        if(item.getItemType()==TYPE_LEFT){
            arrow.setBackgroundResource(R.drawable.chat_arrow_left);
            arrow.setVisibility(View.GONE);
            messageView.setBackgroundResource(R.drawable.background_chatshow_left);
            if (chatShowBean.isAtSelfClick()&&chatShowBean.isAtSelf()){
                messageView.setBackgroundResource(R.drawable.background_chatshow_light_left);
                arrow.setBackgroundResource(R.drawable.chat_arrow_light_left);

            }
            if("[qingzhu]".equals(chatShowBean.getMessage())){
                gifImg.setScaleX(-1.0f);
            }
        }
        // Final arrow visibility is decided here. GIF rows hide the arrow and drop the bubble, and
        // every other row shows it, so the GONE set for left rows above is always overridden.
        if(chatShowBean.getContentType()==ChatShowBean.CHAT_TYPE_GIF){
            arrow.setVisibility(View.GONE);
            messageView.setBackgroundResource(R.drawable.background_chatshow_none);
       }
        else{
            arrow.setVisibility(View.VISIBLE);

        }


    }
}
