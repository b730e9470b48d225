/*
 * Binds rule rows for RulesLiveDialog: each entry of the bean's data_ext_config list becomes one
 * row with its title and a description. buildDescriptionText picks the description by entry type,
 * and each piece goes through replaceValueWithColoredSpan, which swaps the {} placeholder for a
 * signed value and colors it. The sub-chat and sub-question beans are shared by all rows and are
 * read only for the chatvalue and questionvalue types.
 */
package com.tortavo.classcommonlib.ui.update;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.classcommonlib.R;

public class RulesLiveDialogAdapter extends RecyclerView.Adapter<RulesLiveDialogAdapter.ImViewHolder> {
    private Context mContext;
    /**
     * A single RulesDialogBean holding the rule list and the shared sub-beans.
     */
    private RulesDialogBean beanList;

    public RulesLiveDialogAdapter(Context context, RulesDialogBean rulesDialogBean) {
        this.mContext = context;
        this.beanList = rulesDialogBean;
    }

    /**
     * 构建描述文本
     */
    @NonNull
    private SpannableStringBuilder buildDescriptionText(RulesDialogBean.DataExtConfigBean item, RulesDialogBean.DataExtConfigSubChatBean chatItem, RulesDialogBean.DataExtConfigSubQuestionBean questionBean) {
        // Pieces are appended with no separator, so multi-part types read as one run of text
        // unless the descriptions carry their own breaks.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // item.getType() must be non-null, because a switch on a null String throws
        // NullPointerException.
        switch (item.getType()) {
            // liveonline and chatvalue use new_desc, while mediavalue and unknown types use desc;
            // all of them fill it with the item's value.
            case "liveonline":
                if (item.getNew_desc() != null) {
                    builder.append(replaceValueWithColoredSpan(item.getNew_desc(), item.getValue()));
                }
                break;
            case "chatvalue":
                if (item.getNew_desc() != null) {
                    builder.append(replaceValueWithColoredSpan(item.getNew_desc(), item.getValue()));
                }
                // chatItem must be non-null for chatvalue rows; its desc is filled with maxvalue,
                // not the item's value.
                if (chatItem.getDesc() != null) {
                    builder.append(replaceValueWithColoredSpan(chatItem.getDesc(), chatItem.getMaxvalue()));
                }
                break;
            case "mediavalue":
                if (item.getDesc() != null) {
                    builder.append(replaceValueWithColoredSpan(item.getDesc(), item.getValue()));
                }
                break;
            case "questionvalue":
                // questionvalue ignores the item's own text and value: up to three pieces come
                // from the shared question bean with the right, wrong and consecutive-right
                // values, and each piece is skipped when its desc is null.
                if (questionBean.getRight_desc() != null) {
                    builder.append(replaceValueWithColoredSpan(questionBean.getRight_desc(), questionBean.getRight()));
                }
                if (questionBean.getWrong_desc() != null) {
                    builder.append(replaceValueWithColoredSpan(questionBean.getWrong_desc(), questionBean.getWrong()));
                }
                if (questionBean.getConsecutiveright_desc() != null) {
                    builder.append(replaceValueWithColoredSpan(questionBean.getConsecutiveright_desc(), questionBean.getConsecutiveright()));
                }
                break;
            default:
                if (item.getDesc() != null) {
                    builder.append(replaceValueWithColoredSpan(item.getDesc(), item.getValue()));
                }
                break;
        }

        return builder;
    }
    @NonNull
    private SpannableStringBuilder replaceValueWithColoredSpan(@NonNull String description, int value) {
        // 拼接数值（前面加"+"，如+2）
        String valueStr = "+" + value;
        // 替换描述中的占位符（如"答对一题获得{}个学力值"→"答对一题获得+2个学力值"）
        String fullText = description.replace("{}", valueStr);

        // 创建带样式的文本构建器
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        // 找到当前数值字符串的位置
        int start = fullText.indexOf(valueStr);
        // Every {} is replaced, but only the first match of the value string is colored. Example:
        // "Earn {} points" with 5 becomes "Earn +5 points", and the span covers indexes 5 to 7.
        // With no {} nothing is colored, unless the text already contains "+5".
        if (start >= 0 && start + valueStr.length() <= fullText.length()) {
            int end = start + valueStr.length();
            // 数值统一标为橙红色
            int color = Color.parseColor("#FF5211");
            builder.setSpan(
                    new ForegroundColorSpan(color),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        return builder;
    }
    @Override
    public int getItemCount() {
        // One row per rule entry; the shared sub-beans add no rows.
        return beanList.getData_ext_config().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImViewHolder holder, int position) {
        if (beanList != null) {
            RulesDialogBean.DataExtConfigBean item = beanList.getData_ext_config().get(position);
            // The same sub-beans are passed for every row, and the row's type decides whether they
            // are read.
            RulesDialogBean.DataExtConfigSubChatBean subChat = beanList.getData_ext_config_sub_chat();
            RulesDialogBean.DataExtConfigSubQuestionBean subQuestion = beanList.getData_ext_config_sub_question();
            holder.mName.setText(item.getTitle());
            // 拼接带高亮数值的描述文本
            SpannableStringBuilder spannable = buildDescriptionText(item, subChat, subQuestion);
            holder.mContent.setText(spannable);
        }
    }

    @NonNull
    @Override
    public ImViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself; passing
        // parent keeps the item's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_rules, parent, false);
        return new ImViewHolder(view);
    }

    /**
     * Holds the title and content views found once at creation, so binding needs no lookups.
     */
    public static class ImViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private TextView mContent;

        public ImViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.item_rules_name);
            mContent = itemView.findViewById(R.id.item_rules_content);
        }
    }
}
