/*
 * Shows exam admission tickets in a RecyclerView built on BaseRecyclerAdapter2, whose data list
 * and context this class reads. createMyViewHolder inflates item_ticket into a ViewHolder whose
 * fields ButterKnife binds, and bindMyViewHolder passes the position to ViewHolder.bind. bind
 * fills in the icon, category, exam month, name and ticket number from the entry at that position.
 * The copy icon places the bare ticket number on the clipboard, and the modify control forwards
 * the position to the listener given to setOnItemClickListener.
 */
package com.zenlazo.yixiaoerguo.mine.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketsEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

public class MyTicketAdapter extends BaseRecyclerAdapter2<TicketsEntity.ListBean> {
    private LayoutInflater inflater;
    /**
     * Must be set before the modify control is tapped, because the click handler calls it without
     * a null check.
     */
    public OnItemClickListener onItemClickListener;

    public MyTicketAdapter(Context context) {
        super(context);
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only this adapter's own ViewHolder is bound; holders of any other type are left
        // untouched.
        if (holder instanceof  ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }

    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, as RecyclerView
        // attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_ticket, parent, false));
    }

    @Override
    public int getEmptyView() {
        // Layout resource the base adapter can use when there are no tickets.
        return R.layout.layout_empty_ticket;
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tvd_modify)
        TextViewDrawable tvdModify;
        @BindView(R.id.iv_copy)
        ImageView ivCopy;
        @BindView(R.id.ll_ticket)
        LinearLayout llTicket;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // A null entry leaves the row as it is, including any content from a recycled binding.
            if (data.get(position) == null) {
                return;
            }

            TicketsEntity.ListBean.CategoryBean category =
                    data.get(position).getCategory();

            if (category != null) {
                // Appending "" lets a null type reach the switch as the string "null" instead of
                // throwing; unmatched types set no icon, so the view keeps whatever image it
                // already had.
                switch (category.getType() + "") {
                    //四级
                    case "cet4":
                        ivIcon.setImageResource(R.mipmap.icon_four);
                        break;
                    //六级
                    case "cet6":
                        ivIcon.setImageResource(R.mipmap.icon_six);
                        break;
                    //考研
                    case "postgraduate":
                        ivIcon.setImageResource(R.mipmap.icon_height);
                        break;
                    default:
                        break;
                }
            }

            // Shows an empty category when the entry has no category.
            tvCategory.setText(category != null ? category.getName() + "" : "");
            // Exam time is shown as year and month only.
            tvTime.setText(DateUtils2.formatTimestamp(data.get(position).getExamTime(), "yyyy年MM月"));
            tvName.setText("姓名：" + data.get(position).getUserName());
            tvNumber.setText("准考证号：" + data.get(position).getNumber());

            ivCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Ignores rapid repeat taps.
                    if (ViewUtils.isFastClick()) {
                        return;
                    }

                    // Copies the raw ticket number, without the label shown in tvNumber.
                    String number = (data.get(position).getNumber() + "").trim();
                    //获取剪贴板的管理器
                    ClipboardManager cm = (ClipboardManager)
                            context.getSystemService(Context.CLIPBOARD_SERVICE);
                    //设置內容到剪贴板的管理器
                    cm.setText(number);
                    ToastUtils2.show("复制成功");
                }
            });

            tvdModify.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (ViewUtils.isFastClick()) {
                        return;
                    }

                    // Reports the position captured when this row was bound.
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
    /**
     * Callback for the modify control, receiving the adapter position of the tapped ticket.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
