/*
 * Binds chat rows for a RecyclerView. Each row's ChatShowBean, read from the entity field "item",
 * drives the name color, bubble background, role label, avatar, avatar decoration, VIP badge, and
 * whether a text bubble or an image/GIF is shown. Two item types map to a left and a right layout.
 * convert resets every view it touches because rows are recycled.
 */
package com.tortavo.classcommonlib.chatmodule.bigchatshow;

import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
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

public class ChatShowAdapter extends MutipleRecyclerAdapter {

    /**
     * Item type keys registered in the constructor; convert applies the left-only highlight and
     * GIF mirroring when an entity's type equals TYPE_LEFT.
     */
    public static final int TYPE_LEFT = 20001;
    public static final int TYPE_RIGHT = 20002;
    /**
     * Shared Glide options for the avatar decoration image: disk caching of all data and no load
     * animation.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .dontAnimate()
            .centerInside();

    /**
     * Registers both layouts; ChatShowView passes null data when it creates an empty adapter.
     */
    public ChatShowAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(TYPE_RIGHT, R.layout.item_chatshow_right);
        addItemType(TYPE_LEFT, R.layout.item_chatshow_left);
    }

    @Override
    protected void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        // Every entity must carry its ChatShowBean under "item", since all branches below
        // dereference it.
        final ChatShowBean chatShowBean = item.getField("item");
        AppCompatTextView nameTv = helper.getView(R.id.name_tv);
        AppCompatTextView messageTv = helper.getView(R.id.message_tv);
        ImageView messagegif = helper.getView(R.id.message_gif);
        // Reset state a recycled row may carry: a mirrored GIF (set for "[qingzhu]" below) and an
        // image-click listener (set only for content type 11).
        messagegif.setScaleX(1);
        messagegif.setOnClickListener(null);

        ViewGroup gifMessage = helper.getView(R.id.gif_message_tv);
        // leftView is the container that ends up visible. It is the GIF container for content
        // types 10 and 11, otherwise the text bubble, and it also takes the plain background
        // further down.
        View leftView = gifMessage;
        View arrowView = helper.getView(R.id.arrow_left);
        messageTv.setText(chatShowBean.getSs());
        nameTv.setText(chatShowBean.getName());

        // Sender styling goes in priority order: the user's own message, then type 1 or 2 (the
        // roles labelled below), then everyone else. A left row may still swap the background
        // later for a mention highlight.
        if(chatShowBean.isMe()) {
            nameTv.setTextColor(Color.parseColor("#111111"));
            messageTv.setBackgroundResource(R.drawable.background_chatshow_me_left);
        }else if(chatShowBean.getType() ==1 || chatShowBean.getType() ==2){
            nameTv.setTextColor(Color.parseColor("#FF8135"));
            messageTv.setBackgroundResource(R.drawable.background_chatshow_admin_left);
        }else{
            nameTv.setTextColor(Color.parseColor("#999999"));
            messageTv.setBackgroundResource(R.drawable.background_chatshow_other_left);
        }
        messageTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Hide both containers first so only the one chosen below becomes visible; otherwise a
        // recycled row could show text and image together.
        messageTv.setVisibility(View.GONE);
        gifMessage.setVisibility(View.GONE);
        // Content type 10 loads a GIF by resource id. Type 11 loads an image from the message
        // string and opens it in an ImageDialog when tapped. Any other type shows the text bubble.
        if(chatShowBean.getContentType()==10){
            loadImage(messagegif, chatShowBean.getGifResId());
        }else if(chatShowBean.getContentType()==11){
            loadImage(messagegif, chatShowBean.getMessage());
            messagegif.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = new ImageDialog(mContext,chatShowBean.getMessage());
                    dialog.show();
                }
            });
        }else{
            leftView = messageTv;
        }
        leftView.setVisibility(View.VISIBLE);
        TextView tv = helper.getView(R.id.usertype_tv);
        String name = "";
        // Type 1 and 2 get a label prefix and the label is shown; any other type leaves it empty
        // and hidden. tv and tv2 refer to the same view.
        if(chatShowBean.getType() ==1){
            name = "老师:";
        }else if(chatShowBean.getType() ==2){
            name = "助教:";
        }
        TextView tv2 = helper.getView(R.id.usertype_tv);
        tv2.setText(name);
        if (!TextUtils.equals("", name)) {
            tv.setVisibility(View.VISIBLE);
            tv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tv.setVisibility(View.GONE);
        }
        AppCompatImageView imgimage = helper.getView(R.id.header_img_iv);
        AppCompatImageView vipImage = helper.getView(R.id.vip_icon_iv);
        AppCompatImageView hatImage = helper.getView(R.id.hat_img_iv);

        //头像图片
        if(chatShowBean.getHeadUrl()!=null && !chatShowBean.getHeadUrl().equals("")){
            Glide.with(imgimage.getContext())
                    .load(chatShowBean.getHeadUrl())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imgimage);
        }else{
            Glide.with(imgimage.getContext())
                    .load(R.drawable.default_user)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imgimage);
        }

        // The decoration view is always visible; without a decoration URL the default hat drawable
        // is shown.
        hatImage.setVisibility(View.VISIBLE);
        //头像装饰
        if(chatShowBean.getHeadBgUrl() !=null && !"".equals(chatShowBean.getHeadBgUrl())){
            Glide.with(imgimage.getContext())
                    .load(chatShowBean.getHeadBgUrl())
                    .apply(OPTIONS)
                    .into(hatImage);
        }else{
            Glide.with(imgimage.getContext())
                    .load(R.drawable.vip_hat)
                    .apply(OPTIONS)
                    .into(hatImage);
        }
        //vip
        if(chatShowBean.getVipType()!=null && !chatShowBean.getVipType().equals("")){
            setPadding(imgimage, DensityUtil.dp2px(imgimage.getContext(),8));
            messageTv.setTextColor(Color.parseColor("#ED8946"));
            vipImage.setVisibility(View.VISIBLE);
            Glide.with(vipImage.getContext())
                    .load(chatShowBean.getVipType())
                    .into(vipImage);
        }else{
            vipImage.setVisibility(View.GONE);
            messageTv.setTextColor(Color.parseColor("#111111"));
            setPadding(imgimage, DensityUtil.dp2px(imgimage.getContext(),3));
        }

        // Left rows only: a mention marked atSelfClick (set by ChatShowView.scrollToChatById) gets
        // the highlight background, and the "[qingzhu]" GIF is mirrored horizontally.
        if(item.getItemType() == TYPE_LEFT){//item左边
            if(chatShowBean.isAtSelfClick() && chatShowBean.isAtSelf()){
                messageTv.setBackgroundResource(R.drawable.background_chatshow_light_left);
            }
            if("[qingzhu]".equals(chatShowBean.getMessage())){
                messagegif.setScaleX(-1);
            }
        }
        //表情不需要箭头
        if(chatShowBean.getContentType()==10 || chatShowBean.getContentType()==11){
            arrowView.setVisibility(View.GONE);
            leftView.setBackgroundResource(R.drawable.background_chatshow_none);
        }else{
            arrowView.setVisibility(View.VISIBLE);
        }
    }

    /** 加载图片 */
    private void loadImage(ImageView view, int id) {
        // Delegates to ImageUtils; this overload takes a drawable resource id, the next one a URL
        // string.
        ImageUtils.loadImage(view,id);
    }
    private void loadImage(ImageView view, String url) {
        ImageUtils.loadImage(view,url);
    }
    /** 设置padding */
    private void setPadding(View view, int p) {
        // Same padding on all four sides, in pixels.
        view.setPadding(p, p, p, p);
    }
}
