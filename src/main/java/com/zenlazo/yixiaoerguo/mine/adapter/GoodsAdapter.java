/*
 * Feeds a RecyclerView of goods that can be bought with coins. Position 0 is the header with the
 * coin balance and yesterday's income from ScoresEntity, and position 1 is a goods-type row. Every
 * later position is one row per goods item, or a single empty-state row when the list is null or
 * empty. setScores and refreshData replace data and redraw every row. A tap on a row's action view
 * sends the item's list index to the OnItemClickListener, except for taps ViewUtils.isFastClick
 * flags.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.mine.moudle.GoodsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresEntity;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    /**
     * Consecutive view types: EMPTY 0, HEADER 1, GOODS_TYPE 2, CONTENT 3; onCreateViewHolder
     * inflates a different layout for each.
     */
    private static final int VIEW_TYPE_EMPTY = 0, VIEW_TYPE_HEADER = 1, VIEW_TYPE_GOODS_TYPE = VIEW_TYPE_HEADER + 1, VIEW_TYPE_CONTENT = VIEW_TYPE_GOODS_TYPE + 1;
    private List<GoodsEntity.ListBean> goodsList;
    /**
     * Rows before the goods-type row; content positions subtract this and one more for the
     * goods-type row.
     */
    private int headerCount = 1;
    /**
     * Called from content rows without a null check, so it has to be set before the user can tap
     * an action.
     */
    public OnItemClickListener onItemClickListener;
    private ScoresEntity scores;


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public GoodsAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    public void setScores(ScoresEntity scores) {
        this.scores = scores;
        // Redraws every row, not just the header, even though only the header shows scores.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // With 5 goods: 5 + 1 + 1 = 7 rows (header, type row, five items). With a null or empty
        // list: 1 + 1 + 1 = 3 rows, the third being the empty-state row.
        return (goodsList != null && goodsList.size() > 0) ? goodsList.size() + headerCount + 1 : headerCount + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed here rather than derived from headerCount, and they match
        // its value of 1.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        }
        if (position == 1) {
            return VIEW_TYPE_GOODS_TYPE;
        }
        // Every position from 2 on shares one type, chosen by whether the list has any items.
        return (goodsList != null && goodsList.size() > 0) ? VIEW_TYPE_CONTENT : VIEW_TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; content position 2 maps to list index 2 - 1 - 1 = 0.
        if (holder instanceof EmptyGoodsViewHolder) {
            ((EmptyGoodsViewHolder) holder).bind();
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(scores);
        } else if (holder instanceof GoodsTypeViewHolder) {
            ((GoodsTypeViewHolder) holder).bind();
        } else if (holder instanceof ContentViewHolder2) {
            ((ContentViewHolder2) holder).bind(goodsList, position - headerCount - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.layout_empty_goods, parent, false);
            return new EmptyGoodsViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.header_goods, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_GOODS_TYPE) {
            View view = inflater.inflate(R.layout.item_goods_type, parent, false);
            return new GoodsTypeViewHolder(view);
        } else if (viewType == VIEW_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.item_goods_content, parent, false);
            return new ContentViewHolder2(view);
        }
        return null;
    }

    final class EmptyGoodsViewHolder extends RecyclerView.ViewHolder {

        public EmptyGoodsViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() { }
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coins_count)
        TextView tvCoinsCount;

        @BindView(R.id.tv_coins_count_yesterday)
        TextView tvCoinsCountYesterday;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ScoresEntity scores) {
            // With null scores nothing is written, so the header keeps the layout text or whatever
            // an earlier bind set.
            if (scores != null) {
                // Prefixed with an empty string so the balance is turned into text rather than
                // treated as a resource id.
                tvCoinsCount.setText("" + scores.getBalance());
                tvCoinsCountYesterday.setText("昨日收集:" + scores.getYesterdayIncome());
            }
        }
    }

    final class GoodsTypeViewHolder extends RecyclerView.ViewHolder {

        public GoodsTypeViewHolder(View itemView) {
            super(itemView);
        }

        public void bind() {

        }
    }

    final class ContentViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_root)
        FrameLayout layoutRoot;

        @BindView(R.id.ll_left)
        RelativeLayout llLeft;


        @BindView(R.id.iv_goods)
        ImageView ivGoods;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_price)
        TextView tvPrice;

        @BindView(R.id.tv_action)
        TextView tvAction;

        @BindView(R.id.rl_order)
        RelativeLayout rlOrder;

        public ContentViewHolder2(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(List<GoodsEntity.ListBean> lists, int position) {
            // Skips binding if the list is null or the entry at this index is null; the index
            // itself must be within the list.
            if (lists != null && lists.get(position) != null) {
                GoodsEntity.ListBean item = lists.get(position);
                // Appending an empty string turns a null URL into the text null before it reaches
                // the loader.
                ImageLoader.loadImage(item.getImageUrl() + "", ivGoods);
                if (item.getTarget() != null) {
                    tvName.setText(item.getTarget().getName() + "");
                } else {
                    tvName.setText("");
                }
                // Price followed by the coin unit label, e.g. 120 becomes 120过币.
                tvPrice.setText(item.getPrice() + "过币");
                // A fresh listener is set on each bind and captures this bind's list index, so a
                // recycled row reports the item it now shows.
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the analytics agent before it is handled.
                        VdsAgent.onClick(this, v);
                        // Taps that isFastClick treats as repeats are dropped.
                        if (!ViewUtils.isFastClick()) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
            }
        }
    }

    public void refreshData(List<GoodsEntity.ListBean> listBeans) {
        // The given list is stored as is, not copied, so later changes to it show only after
        // another notify.
        this.goodsList = listBeans;
        notifyDataSetChanged();
    }

}
