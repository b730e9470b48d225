/*
 * Shows the third-party accounts in a SocialUserEntity list, each with a nickname, a platform icon
 * and an unbind button. The base adapter holds the data and calls createMyViewHolder and
 * bindMyViewHolder. Each holder's bind fills the row from the entry at its position. A tap on the
 * unbind button passes that position to the listener from setItemClickListener.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.mine.moudle.SocialUserEntity;

public class MyThirdAdapter extends BaseRecyclerAdapter2<SocialUserEntity> {

    private LayoutInflater inflater;
    /**
     * Optional. While it is null, a tap on the unbind button only records the analytics event.
     */
    public OnItemClickListener itemClickListener;

    public MyThirdAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching so that RecyclerView adds the row itself.
        return  new ViewHolder(inflater.inflate(R.layout.item_my_third, parent, false));
    }

    @Override
    public int getEmptyView() {
        return R.layout.layout_empty_third;
    }

    final
    class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.iv_icon)
         ImageView ivIcon;
         @BindView(R.id.tv_nick)
         TextView tvNick;
         @BindView(R.id.tv_unbind)
         TextView tvUnbind;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // A null entry returns early, leaving the row's earlier content and click handler in
            // place.
            if (data.get(position)==null){
                return;
            }

            // A null nickname appears as the text "null" because of the empty-string prefix.
            tvNick.setText(""+data.get(position).getNickname());
            //第三方类型(WECHAT：微信；WEIBO：微博；QQ：qq)
            String  type = data.get(position).getType();
            // A null or empty type, or a type other than the three cases, sets no icon. The row
            // then keeps the icon from its previous item or from the layout.
            if (!TextUtils.isEmpty(type)){
                switch (type){
                    case "WEIBO":
                        ivIcon.setImageResource(R.mipmap.icon_webo);
                        break;
                    case "WECHAT":
                        ivIcon.setImageResource(R.mipmap.icon_wechat);
                        break;
                    case "QQ":
                        ivIcon.setImageResource(R.mipmap.icon_weqq);
                        break;
                    default:
                        break;
                }
            }
            // Replaced on every bind so that the tap reports this bind's position.
            tvUnbind.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (itemClickListener!=null){
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Receives the position of the row whose unbind button was tapped.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
