/*
 * Binds chat-list rows to one of three layouts keyed by item type, reading a ChatShowBean stored
 * under the "item" field of each MultipleItemEntity. convert first resets recycled views, then
 * picks either the text view or the GIF/image container as the visible message body. It then sets
 * the role label, bubble background, avatar, head decoration, VIP styling and index. Because rows
 * are recycled, each property it touches (visibility, scale, click listener, padding, text colour)
 * is written in every branch, so state from a previous row does not carry over.
 */
package com.tortavo.classcommonlib.chatmodule.chatlist;

import android.app.Dialog;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.chatmodule.chatshow.ChatShowBean;
import com.tortavo.classcommonlib.recycler.MultipleItemEntity;
import com.tortavo.classcommonlib.recycler.MultipleViewHolder;
import com.tortavo.classcommonlib.recycler.MutipleRecyclerAdapter;
import com.tortavo.classcommonlib.ui.ImageDialog;
import com.tortavo.classcommonlib.utils.DensityUtil;
import com.tortavo.classcommonlib.utils.image.ImageUtils;

import java.util.List;

public class ChatListShowAdapter extends MutipleRecyclerAdapter {

    /**
     * Item type codes, with the same values as ChatShowAdapter's codes and as the literals
     * ChatShowView passes when adding rows.
     */
    public static final int TYPE_LEFT=20001;
    public static final int TYPE_RIGHT=20002;
    public static final int TYPE_SYSTEM=20003;
    // 使用全局的RequestOptions
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .dontAnimate()
            .centerInside();
    /**
     * Maps each item type code to its row layout; TYPE_RIGHT and TYPE_LEFT share one layout, so
     * those two differ only in the TYPE_LEFT branches of convert.
     */
    public ChatListShowAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(TYPE_RIGHT, R.layout.item_chatlistshow_left);
        addItemType(TYPE_LEFT, R.layout.item_chatlistshow_left);
        addItemType(TYPE_SYSTEM, R.layout.item_chatshow_sys);

    }
    private void loadImage(ImageView img,int resId) {
        ImageUtils.loadImage(img, resId);
    }
    private void loadImage(ImageView img,String url) {
        ImageUtils.loadImage(img, url);
    }

    @Override
    protected void convert(MultipleViewHolder helper, final MultipleItemEntity item) {

        // The bean is read back from the "item" field, so every entity given to this adapter must
        // carry a ChatShowBean there or the cast fails.
        final ChatShowBean chatShowBean=(ChatShowBean)item.getField("item");
        AppCompatTextView name=(AppCompatTextView) helper.getView(R.id.name_tv);

        AppCompatTextView messageContent=(AppCompatTextView) helper.getView(R.id.message_tv);

        final ImageView gifImg=(ImageView) helper.getView(R.id.message_gif);

        // Resets mirroring on a recycled view; it is flipped to -1 further down only for the
        // tagged left-side message.
        gifImg.setScaleX(1.0f);
        ViewGroup gifTextContainer=(ViewGroup) helper.getView(R.id.gif_message_tv);

        name.setText(chatShowBean.getName());


        messageContent.setText(chatShowBean.getSs());

        // Both bodies start hidden, and only the one chosen below is shown again, so a row that
        // switches between text and GIF never shows both.
        messageContent.setVisibility(View.GONE);
        gifTextContainer.setVisibility(View.GONE);
        View messageView = messageContent;
        // Lets link spans inside the spannable text respond to taps.
        messageContent.setMovementMethod(LinkMovementMethod.getInstance());

        if (chatShowBean.getContentType() == ChatShowBean.CHAT_TYPE_GIF) {
            loadImage(gifImg,chatShowBean.getGifResId());
            // Clears any preview listener left on a recycled view by an earlier image row.
            gifImg.setOnClickListener(null);
            messageView = gifTextContainer;
        } else if (chatShowBean.getContentType() == ChatShowBean.MSG_TYPE_IMAGE) {
            // For image messages the message string itself serves as the image URL, both for the
            // thumbnail and for the full-size ImageDialog opened on tap.
            loadImage(gifImg,chatShowBean.getMessage());
            gifImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dialog imageDialog = new ImageDialog(mContext, chatShowBean.getMessage());
                    imageDialog.show();
                }
            });
            messageView = gifTextContainer;
        }



        messageView.setVisibility(View.VISIBLE);
        TextView usertype_tv=(TextView) helper.getView(R.id.usertype_tv);
        // Type 1 shows the lecturer label and type 2 the assistant label; any other type hides the
        // label view.
        if (chatShowBean.getType()==1){
            usertype_tv.setVisibility(View.VISIBLE);
            usertype_tv.setText("讲师");
        }
        else if (chatShowBean.getType()==2){
            usertype_tv.setVisibility(View.VISIBLE);
            usertype_tv.setText("助教");
        }
        else {
            usertype_tv.setVisibility(View.GONE);
        }
        // Left rows get the plain bubble, swapped for the highlighted bubble only when both
        // isAtSelf and isAtSelfClick are set; a message equal to "[qingzhu]" mirrors the image
        // horizontally.
        if(item.getItemType()==TYPE_LEFT){
            messageView.setBackgroundResource(R.drawable.background_chatlistshow_left);
            if (chatShowBean.isAtSelfClick()&&chatShowBean.isAtSelf()){
                messageView.setBackgroundResource(R.drawable.background_chatshow_light_left);

            }
            if("[qingzhu]".equals(chatShowBean.getMessage())){
                gifImg.setScaleX(-1.0f);
            }
        }
        // GIF and image bodies drop the bubble, overriding any background chosen above.
        if(chatShowBean.getContentType()==ChatShowBean.CHAT_TYPE_GIF||chatShowBean
                .getContentType()==ChatShowBean.MSG_TYPE_IMAGE){
            messageView.setBackgroundResource(R.drawable.background_chatshow_none);
        }
         String headUrl =chatShowBean.getHeadUrl();

        AppCompatImageView headImage = (AppCompatImageView) helper.getView(R.id.header_img_iv);
        AppCompatImageView vipIcon= (AppCompatImageView) helper.getView(R.id.vip_icon_iv);
        AppCompatImageView headtop= (AppCompatImageView) helper.getView(R.id.hat_img_iv);

        // The avatar is circle-cropped; a null or empty URL falls back to the bundled default
        // avatar.
        if (chatShowBean.getHeadUrl() != null && !chatShowBean.getHeadUrl().equals("")) {
            Glide.with(headImage.getContext())
                    .load(chatShowBean.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headImage);//头像
        } else {
            Glide.with(headImage.getContext())
                    .load(R.drawable.default_user)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headImage);//头像
        }

        // The head decoration is always visible and uses the bundled hat image when no background
        // URL is present.
        headtop.setVisibility(View.VISIBLE);

        if (chatShowBean.getHeadBgUrl() != null && !"".equals(chatShowBean.getHeadBgUrl())) {
            Glide.with(headImage.getContext())
                    .load(chatShowBean.getHeadBgUrl())
                    .apply(OPTIONS)
                    .into(headtop);//头饰
        } else {
            Glide.with(headImage.getContext())
                    .load(R.drawable.vip_hat)  // 默认本地图片
                    .apply(OPTIONS)
                    .into(headtop);
        }
        //判断是否是vip用户
        if (chatShowBean.getVipType() != null && !chatShowBean.getVipType().equals("")) {
            // VIP rows load vipType as an image into the icon, colour the text #ED8946 and pad the
            // avatar 8dp. Other rows hide the icon, use #111111 and 3dp padding, so recycled rows
            // are fully reset either way.
            setPadding(headImage, DensityUtil.dp2px(headImage.getContext(), 8));
            final int color = Color.parseColor("#ED8946");
            messageContent.setTextColor(color);
            vipIcon.setVisibility(View.VISIBLE);
            Glide.with(vipIcon.getContext())
                    .load(chatShowBean.getVipType())
                    .into(vipIcon);
        }else {
            vipIcon.setVisibility(View.GONE);
            final int color = Color.parseColor("#111111");
            messageContent.setTextColor(color);
            setPadding(headImage, DensityUtil.dp2px(headImage.getContext(), 3));
        }

        // A second pass for left rows applies the highlight to the text view itself and repeats
        // the mirroring check.
        if(item.getItemType()== TYPE_LEFT){
            if (chatShowBean.isAtSelfClick()&&chatShowBean.isAtSelf()){
                messageContent.setBackgroundResource(R.drawable.background_chatshow_light_left);

            }
            if("[qingzhu]".equals(chatShowBean.getMessage())){
                gifImg.setScaleX(-1.0f);
            }
        }
        // Shows the bean's index as a string.
        helper.setText(R.id.chatIndex_tv,chatShowBean.getIndex() + "");
    }


    /**
     * Applies the same padding to all four sides.
     */
    private void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }
}
