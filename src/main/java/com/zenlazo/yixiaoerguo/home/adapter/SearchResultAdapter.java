/*
 * Drives one RecyclerView for a search screen whose rows are a mixed list of objects: a HotsEntity
 * row of hot-search tags, a HistoriesEntity row of past keywords, the String "empty" for a
 * no-result row, any other String for a recommend header, and CourseEntity.ListBean course cards.
 * refreshData swaps in the whole list, and getItemViewType maps each object's runtime class to a
 * type constant. onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches
 * to that holder's bind. The inner holders read the adapter's shared items, inflater, context and
 * listeners directly. Tapping a tag reports its keyword through OnSearchClickListener, and the
 * history row's delete icon opens a confirm popup that clears the cached history.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.di.grayscale.CardActionListener;
import com.zenlazo.yixiaoerguo.di.grayscale.CourseCardBinder;
import com.zenlazo.yixiaoerguo.home.activity.SearchActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.HistoriesEntity;
import com.zenlazo.yixiaoerguo.home.moudle.HotsEntity;
import com.zenlazo.yixiaoerguo.new_enum.SearchType;
import com.zenlazo.yixiaoerguo.utils.CacheManager2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to differ from each other.
     */
    private static final int TYPE_EMPTY = 10;
    private static final int TYPE_HOT = 11;
    private static final int TYPE_HISTORY = 12;
    private static final int TYPE_RECOMMEND_FLAG = 13;
    private static final int TYPE_COURSE = 14;
    public OnSearchClickListener searchClickListener;
    public CardActionListener cardCallback;
    public OnCourseClickListener courseClickListener;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Mixed row models, held by reference from refreshData; null means zero rows. Holders index
     * into it by adapter position, so it must not change without notifying the adapter.
     */
    private List<Object> items;
    private CourseCardBinder cardBinder;

    public SearchResultAdapter(Context context) {
        cardBinder = new CourseCardBinder();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setSearchClickListener(OnSearchClickListener searchClickListener) {
        this.searchClickListener = searchClickListener;
    }

    public void setCardCallback(CardActionListener cardCallback) {
        this.cardCallback = cardCallback;
    }

    public void setCourseClickListener(OnCourseClickListener courseClickListener) {
        this.courseClickListener = courseClickListener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type comes from the runtime class of each item; a null entry matches no
        // instanceof check and falls through to the base type.
        Object item = items.get(position);
        if (item instanceof HotsEntity) {
            return TYPE_HOT;
        } else if (item instanceof HistoriesEntity) {
            return TYPE_HISTORY;
        } else if (item instanceof String) {
            // Only the exact string "empty" is the no-result row; every other string becomes the
            // recommend header.
            if ("empty".equals((String) item)) {
                return TYPE_EMPTY;
            }
            return TYPE_RECOMMEND_FLAG;
        } else if (item instanceof CourseEntity.ListBean) {
            return TYPE_COURSE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not view type; the recommend header is an EmptyViewHolder
        // too, so it gets the same no-op bind.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).bind(position);
        } else if (holder instanceof HotsViewHolder) {
            ((HotsViewHolder) holder).bind(position);
        } else if (holder instanceof HistoryViewHolder) {
            ((HistoryViewHolder) holder).bind(position);
        } else if (holder instanceof CourseViewHolder) {
            ((CourseViewHolder) holder).bind(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            View view = inflater.inflate(R.layout.layout_search_result_empty, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == TYPE_HOT) {
            View view = inflater.inflate(R.layout.layout_search_hot, parent, false);
            return new HotsViewHolder(view);
        } else if (viewType == TYPE_HISTORY) {
            View view = inflater.inflate(R.layout.layout_search_history, parent, false);
            return new HistoryViewHolder(view);
        } else if (viewType == TYPE_RECOMMEND_FLAG) {
            // The recommend header needs no data, so it reuses EmptyViewHolder with its own
            // layout.
            View view = inflater.inflate(R.layout.layout_search_recommend_flag, parent, false);
            return new EmptyViewHolder(view);
        } else if (viewType == TYPE_COURSE) {
            View view = inflater.inflate(R.layout.item_card_course, parent, false);
            return new CourseViewHolder(view);
        }
        return null;
    }

    /**
     * Replaces the list wholesale and redraws every row; passing null empties the view, since
     * getItemCount treats null as zero.
     */
    public void refreshData(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Shows hot-search keywords as tag views built at bind time inside the flexbox.
     */
    final class HotsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.fbl_hot)
        FlexboxLayout fblHot;

        public HotsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            if (items.get(position) == null) {
                return;
            }
            // The cast holds because only a HotsEntity item is given TYPE_HOT and so reaches this
            // holder.
            List<HotsEntity.HotEntity> hots = ((HotsEntity) items.get(position)).getHots();
            if (hots != null && hots.size() > 0) {
                // A recycled holder still contains tags from an earlier bind, so the flexbox is
                // emptied before re-adding; this happens only when the new list has entries.
                fblHot.removeAllViews();
                for (int i = 0; i < hots.size(); i++) {
                    // Inflated without a parent, so the flexbox supplies default layout params
                    // when the tag is added.
                    View tag_hot = inflater.inflate(R.layout.item_flag, null);
                    TextView tv_hot = tag_hot.findViewById(R.id.tv_hot);
                    ImageView iv_hot = tag_hot.findViewById(R.id.iv_hot);
                    // Important hots get the second background, orange text and the icon; the rest
                    // get the first background, gray text and no icon.
                    if (hots.get(i).isImportant()) {
                        tv_hot.setBackgroundResource(R.drawable.bg_hot_2);
                        tv_hot.setTextColor(context.getResources().getColor(R.color.orange));
                        iv_hot.setVisibility(View.VISIBLE);
                    } else {
                        tv_hot.setBackgroundResource(R.drawable.bg_hot_1);
                        tv_hot.setTextColor(context.getResources().getColor(R.color.gray));
                        iv_hot.setVisibility(View.GONE);
                    }
                    // Content and id are copied into locals so each click listener reports its own
                    // tag's values; k + "" turns a null content into the text "null".
                    String k = hots.get(i).getContent();
                    String j = hots.get(i).getId();
                    tv_hot.setText(k + "");
                    tag_hot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // searchClickListener must be set before a tag is tapped, since it is
                            // called without a null check, with the hot's id, keyword and the
                            // HOT_SEARCH type value.
                            searchClickListener.onSearchClick(j, k + "", SearchType.HOT_SEARCH.getValue());
                        }
                    });
                    fblHot.addView(tag_hot);
                }
            }
        }
    }

    /**
     * Holds a course card whose entire item view is filled by the shared CourseCardBinder.
     */
    final class CourseViewHolder extends RecyclerView.ViewHolder {

        private View cardView;

        public CourseViewHolder(View itemView) {
            super(itemView);
            cardView = itemView;
        }

        @SuppressLint("StringFormatMatches")
        public void bind(int position) {
            // Null row models are skipped, so the card keeps whatever it showed before.
            if (items.get(position) == null) {
                return;
            }
            CourseEntity.ListBean listBean = (CourseEntity.ListBean) items.get(position);
            if (listBean == null) {
                return;
            }

            if (cardBinder != null) {
                // The two null arguments and cardCallback are passed straight through to the
                // binder together with the adapter's context.
                cardBinder.bindCard(cardView, listBean, position, null, null, cardCallback, context);
            }
        }
    }

    final class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_delet)
        ImageView ivDelet;
        @BindView(R.id.fbl_history)
        FlexboxLayout fblHistory;
        /**
         * The popup most recently opened by showPopup; the close and delete handlers dismiss it
         * through this field.
         */
        private PopupWindow popup;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Opens a centered confirm dialog for clearing search history. context must be an Activity
         * for the dimming calls, and a SearchActivity for the delete handler, or the casts fail.
         */
        public void showPopup(int view_id) {

            // Dim the activity while the popup is shown
            ViewUtils.setBackgroundAlpha((Activity) context, 0.2f);
            View contentView = LayoutInflater.from(context).inflate(view_id, null, false);
            // The close button id comes from the com.bokecc.livemodule R class, so the inflated
            // layout must contain a view with that id.
            contentView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    popup.dismiss();
                }
            });
            contentView.findViewById(R.id.tv_delet).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Clearing stores an empty list under the "histories" cache key, then asks
                    // SearchActivity to rebuild its default list before closing.
                    CacheManager2.getInstance().putObject("histories", new ArrayList<String>());
                    ((SearchActivity) context).showDefaultList(false);
                    popup.dismiss();
                }
            });
            // Focusable popup 302dp wide with content height. It is created after the listeners,
            // which read popup only when clicked.
            popup = new PopupWindow(contentView, ViewUtils.dp2px(302.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Moves the centered popup 60dp up; dp2px converts that to pixels for the current
            // density.
            int offsetY = -ViewUtils.dp2px(60.0F);
            popup.showAtLocation(contentView, Gravity.CENTER, 0, offsetY);
            VdsAgent.showAtLocation(popup, contentView, Gravity.CENTER, 0, offsetY);
            // Set after showing; whichever path dismisses the popup restores full activity
            // brightness.
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ViewUtils.setBackgroundAlpha((Activity) context, 1f);
                }
            });
        }

        public void bind(int position) {
            if (items.get(position) == null) {
                return;
            }
            // Each history entry is a plain keyword string; only a HistoriesEntity item reaches
            // this holder.
            List<String> histories = ((HistoriesEntity) items.get(position)).getHistories();
            if (histories != null && histories.size() > 0) {
                // Cleared only when new entries exist, then refilled with one tag per keyword.
                fblHistory.removeAllViews();
                for (int i = 0; i < histories.size(); i++) {
                    View tag_hot = inflater.inflate(R.layout.item_flag, null);
                    TextView tv_hot = tag_hot.findViewById(R.id.tv_hot);
                    String j = histories.get(i);
                    tv_hot.setText(j + "");
                    tag_hot.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // History taps carry no id, only the keyword and the HISTORY_SEARCH
                            // type value.
                            searchClickListener.onSearchClick(null, j + "", SearchType.HISTORY_SEARCH.getValue());
                        }
                    });
                    fblHistory.addView(tag_hot);
                }
            }
            // The delete icon is rewired on every bind, even with an empty history, and opens the
            // confirm popup.
            ivDelet.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showPopup(R.layout.view_hint_histories_delet);
                }
            });
        }
    }

    /**
     * Serves both the no-result row and the recommend header; neither has anything to bind.
     */
    final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(int position) {

        }
    }

    /**
     * Receives a tapped keyword; id is the hot's id for hot tags and null for history tags, and
     * type is a SearchType value string.
     */
    public interface OnSearchClickListener {
        void onSearchClick(String id, String keyword, String type);
    }

    public interface OnCourseClickListener {
        void onCourseClick(CourseEntity.ListBean course, int position);
    }
}
