/*
 * Shows answer entries as rows of rich text. For each AnsEntity.ListBean, ViewHolder.bind joins
 * the paragraphs in order into one SpannableStringBuilder. CONTENT paragraphs become plain text,
 * and HYPERLINK paragraphs become clickable spans carrying the paragraph's attribute as the URL.
 * The constructor passes the initial list to refreshData, and createMyViewHolder inflates
 * item_simple_ans for each row.
 */
package com.zenlazo.yixiaoerguo.video.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.utils.UrlClickableSpan;
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity;

import java.util.List;

public class SimpleAnsAdapter extends BaseRecyclerAdapter2<AnsEntity.ListBean> {

    private LayoutInflater inflater;

    public SimpleAnsAdapter(Context context, List<AnsEntity.ListBean> dates) {
        super(context);
        refreshData(dates);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_simple_ans, parent, false));
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(int position) {
            // A null entry returns before anything is read from it.
            if (data.get(position) == null) return;
            AnsEntity.ListBean listBean = data.get(position);
            if (listBean != null) {
                SpannableStringBuilder spannableStr = new SpannableStringBuilder();
                List<AnsEntity.ListBean.ParagraphsBean> paragraphsBeans = listBean.getParagraphs();
                // With no paragraph list, tvContent keeps whatever text it had before.
                if (paragraphsBeans != null) {
                    for (int i = 0; i < paragraphsBeans.size(); i++) {
                        AnsEntity.ListBean.ParagraphsBean paragraphsBean = paragraphsBeans.get(i);
                        if (paragraphsBean != null) {
                            String type = paragraphsBean.getType();
                            // Putting the constant first makes a null type fail the comparison
                            // instead of throwing. Types other than CONTENT and HYPERLINK add
                            // nothing.
                            if ("CONTENT".equals(type)) {
                                spannableStr.append("" + paragraphsBean.getContent());
                            } else if ("HYPERLINK".equals(type)) {
                                //获得你点击的字符串
                                String spItem = "" + paragraphsBean.getContent();
                                //获得你点击的字符串的网址
                                String spUrl = "" + paragraphsBean.getAttribute();
                                // The text is appended before the span is set, so the span covers
                                // exactly the last spItem.length() characters. spItem is built
                                // from the same content. For example, with "See " already present
                                // and content "here", the length becomes 8 and the span covers
                                // 4..8. A null attribute becomes the URL text null.
                                spannableStr.append("" + paragraphsBean.getContent());
                                //设置点击位置
                                UrlClickableSpan clickableSpan = new UrlClickableSpan(context, spUrl);
                                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start
                                // joins the link, while text appended after it stays outside.
                                spannableStr.setSpan(clickableSpan, spannableStr.length() - spItem.length(),
                                        spannableStr.length(),
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        }
                    }
                    //激活点击事件
                    tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                    // The whole text is replaced on each bind, so a recycled row shows only this
                    // entry's paragraphs.
                    tvContent.setText(spannableStr);
                }
            }

        }
    }

}
