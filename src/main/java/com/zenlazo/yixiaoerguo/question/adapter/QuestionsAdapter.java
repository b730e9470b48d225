/*
 * Feeds a RecyclerView that shows one header row followed by one row per course. The header holder
 * builds an auto-scrolling banner ViewPager and four entry icons, three of which follow the
 * exercise flags. It also sets a text from the days data and three link rows that report to an
 * OnHeaderClickListener. Course rows show title, time range, sign-up count, a price chosen by the
 * first activity status, a corner flag and a cover image. The banners, days, exercises and courses
 * setters each store their value and call notifyDataSetChanged, so the header is rebuilt from
 * whatever was set last. Item clicks report course indices, which skip the header.
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_utils.intent.WebLauncher;
import com.zenlazo.yixiaoerguo.question.activity.ChaptersActivity;
import com.zenlazo.yixiaoerguo.question.activity.ExerciseActivity;
import com.zenlazo.yixiaoerguo.question.activity.RankingActivity;
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.question.moudle.DaysEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity;
import com.zenlazo.yixiaoerguo.question.widget.banner.BannerAdapter;
import com.zenlazo.yixiaoerguo.question.widget.banner.ScalePageTransformer;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.transform.CornerMarkTransform;
import com.zenlazo.yixiaoerguo.video.moudle.TotalHoursEntity;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "QuestionsAdapter";
    private final int spanSize = 3;
    private final int minSpanSize = 1;
    private final int maxSpanSize = 2;
    private final LayoutInflater inflater;
    /**
     * Positions below headerCount get type 0, the rest type 1; onCreateViewHolder inflates a
     * different layout and holder for each.
     */
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Number of leading header rows; getItemCount, getItemViewType and the index shift in
     * onBindViewHolder all use it. With 1, adapter position 3 binds course index 2.
     */
    private int headerCount = 1;
    private Context context;
    private List<BannerAdEntity.ListBean> banners;
    private List<CourseEntity.ListBean> courses;
    /**
     * Read by bind2 for the visibility of three icons and by onViewClicked to pick the exercise or
     * chapter screen.
     */
    private ExercisesExisEntity exercises;
    /**
     * While null, bind2 leaves the record text as it was.
     */
    private DaysEntity days;
    public OnItemClickListener itemClickListener;
    public OnHeaderClickListener headerClickListener;

    /**
     * The list only reaches the header on its next bind, which notifyDataSetChanged triggers.
     */
    public void setBanners(List<BannerAdEntity.ListBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }
    public void setDays(DaysEntity days) {
        this.days = days;
        notifyDataSetChanged();
    }

    public void setExercises(ExercisesExisEntity exercises) {
        this.exercises = exercises;
        notifyDataSetChanged();
    }

    public QuestionsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null course list still counts the header, so the header row is shown before any course
        // data arrives.
        return courses == null ? headerCount : headerCount + courses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount > 0 && position < headerCount) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class. The header receives the adapter-level banner list, and
        // course rows receive the position shifted past the header rows.
        if (holder instanceof QuestionsAdapter.HeaderViewHolder) {
            QuestionsAdapter.HeaderViewHolder headerViewHolder = (QuestionsAdapter.HeaderViewHolder) holder;
            headerViewHolder.bind2(banners);
        } else if (holder instanceof QuestionsAdapter.ViewHolder) {
            QuestionsAdapter.ViewHolder itemViewHolder = (QuestionsAdapter.ViewHolder) holder;
            itemViewHolder.bind(position - headerCount);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.header_fragment_question, parent, false);
            QuestionsAdapter.HeaderViewHolder headerViewHolder = new QuestionsAdapter.HeaderViewHolder(view);
            return headerViewHolder;
        } else if (viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_timetable, parent, false);
            QuestionsAdapter.ViewHolder itemViewHolder = new QuestionsAdapter.ViewHolder(view);
            return itemViewHolder;
        }
        return null;
    }

    /**
     * Stores the passed list reference itself, so the adapter reads that same list on every later
     * bind.
     */
    public void refreshData(List<CourseEntity.ListBean> newData) {
        courses = newData;
        notifyDataSetChanged();
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tv_record_des)
        TextView tvRecordDes;
        @BindView(R.id.ic_exercise)
        View icExercise;
        @BindView(R.id.ic_exams)
        View icExams;
        @BindView(R.id.ic_simulation)
        View icSimulation;
        @BindView(R.id.ic_ranking_list)
        View icRankingList;
        /**
         * Last non-null list handed to setupBanner.
         */
        private List<BannerAdEntity.ListBean> banners;
        /**
         * URLs of the banners that have a non-empty image URL, in list order. Its size decides
         * whether auto-scroll runs, both here and in the attach listener.
         */
        private List<String> imageUrls;

        @BindView(R.id.banner)
        ViewPager mMZBanner;
        @BindView(R.id.ll_go_record)
        LinearLayout llGoRecord;
        @BindView(R.id.ll_go_error)
        LinearLayout llGoError;
        @BindView(R.id.ll_go_favorites)
        LinearLayout llGoFavorites;
        /**
         * Assigned by showRuleDialog and read by that dialog's own buttons to dismiss it.
         */
        private PopupWindow popupWindow;
        /**
         * Auto-advance loop on the looper of the thread that creates the holder. Each message 0
         * moves the pager one page forward and schedules the next in 3000 ms. setupBanner and both
         * attach callbacks clear the queue first, so at most one loop is pending.
         */
        private final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    // Pages are advanced without wrapping; the start near Integer.MAX_VALUE / 2
                    // set in setupBanner leaves room to keep running forward.
                    int currentItem = mMZBanner.getCurrentItem();
                    mMZBanner.setCurrentItem(++currentItem);
                    sendEmptyMessageDelayed(0, 3000); // Continue the loop
                }
            }
        };

        /**
         * Rebuilds the banner from scratch. It stops auto-scroll, keeps only entries with an image
         * URL, installs a new BannerAdapter and starts near the middle of a very large page range.
         * A null list stops the scroll and leaves the pager as it was. An empty list hides the
         * pager.
         */
        private void setupBanner(List<BannerAdEntity.ListBean> banner) {
            if (handler!=null) {
                // Clears any pending advance so that repeated binds do not stack several 3-second
                // loops.
                handler.removeCallbacksAndMessages(null);
            }
            if (banner!=null) {
                banners = banner;
                if (mMZBanner!=null&&banners!=null&&banners.size()>0) {
                    imageUrls = new ArrayList<>();
                    // Kept parallel to imageUrls, so a click position from the pager maps back to
                    // the entry whose image is shown, even when entries without an image were
                    // skipped.
                    final List<BannerAdEntity.ListBean> shownBanners = new ArrayList<>();
                    for (BannerAdEntity.ListBean data : banners) {
                        if (data!=null&&data.getImage()!=null) {
                            String picUrl = data.getImage().getUrl();
                            if (!TextUtils.isEmpty(picUrl)) {
                                imageUrls.add(picUrl);
                                shownBanners.add(data);
                                LogUtils2.debug(TAG, "url:"+picUrl);
                            }
                        }
                    }
                    // Negative page margin lets the neighbouring pages peek in at the sides
                    mMZBanner.setPageMargin(-ViewUtils.dp2px(20));
                    // Keeps up to three pages on each side of the current one alive, so the
                    // neighbours that peek in are already built while the pager scrolls.
                    mMZBanner.setOffscreenPageLimit(3);
                    mMZBanner.setPageTransformer(false, new ScalePageTransformer());
                    BannerAdapter adapter = new BannerAdapter(context, imageUrls);
                    adapter.setItemClickListener(new BannerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A click passes the fast-click check first. Then type 1 opens
                            // LinkActivity, type 3 opens the course detail when a course is
                            // present, and type 2 goes through WebLauncher; any other type does
                            // nothing.
                            if (!ViewUtils.isFastClick()) {
                                BannerAdEntity.ListBean listBean = shownBanners.get(position);
                                if (listBean!=null) {
                                    int type = listBean.getType();
                                    if (type==1) {
                                        Bundle bundle = new Bundle();
                                        // Concatenating with an empty string turns a null link
                                        // into the text "null" rather than a null extra.
                                        bundle.putString("url", listBean.getLink()+"");
                                        ((BaseActivity)context).navigateToWithBundle(LinkActivity.class, bundle);
                                    } else if (type==3) {
                                        if (listBean.getCourse()!=null) {
                                            CourseDetailActivity.start((BaseActivity) context, listBean.getCourse().getId()+"");
                                        }
                                    } else if (type==2) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", listBean.getLink()+"");
                                        WebLauncher.open(false, bundle, (BaseActivity) context, listBean.getLink()+"", WebReFreshType.NONE.getType(), false, "", null);
                                    }
                                }
                            }

                        }
                    });

                    mMZBanner.setAdapter(adapter);
                    // middle is 1073741823; with 4 banners, 1073741823 % 4 = 3, so the pager
                    // starts at page 1073741820, a multiple of banners.size().
                    int middle = Integer.MAX_VALUE / 2;
                    int startPosition = middle -middle % banners.size();
                    mMZBanner.setCurrentItem(startPosition);
                    if (imageUrls!=null&&imageUrls.size()>0) {
                        mMZBanner.setVisibility(View.VISIBLE);
                        // With a single image the pager is shown but does not auto-scroll.
                        if (imageUrls.size()>1) {
                            handler.sendEmptyMessageDelayed(0, 3000);
                        }
                    } else {
                        mMZBanner.setVisibility(View.GONE);
                    }
                } else {
                    mMZBanner.setVisibility(View.GONE);
                }
            }
        }

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Auto-scroll follows window attachment. It restarts when the header returns on screen
            // with more than one image and a visible pager, and it stops when the header is
            // detached, so no advances run while the row is off screen.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                    if (imageUrls != null && imageUrls.size() > 1 && mMZBanner.getVisibility() == View.VISIBLE) {
                        handler.sendEmptyMessageDelayed(0, 3000);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    handler.removeCallbacksAndMessages(null);
                }
            });
        }

        /**
         * A null list returns at once, leaving the pager, icons, texts and link listeners exactly
         * as the previous bind left them.
         */
        public void bind2(List<BannerAdEntity.ListBean> banners2) {
            if (banners2==null) {
                return;
            }
            ViewGroup.LayoutParams params = mMZBanner.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // The height keeps a 326:125 ratio to the screen width. For a 1080 px screen that is
            // 1080 * 125 / 326 = 414 px after integer division. context is cast to BaseActivity
            // here.
            params.height = ((ViewUtils.getScreenWidth((BaseActivity) QuestionsAdapter.this.context)*125) / 326);
            mMZBanner.setLayoutParams(params);
            setupBanner(banners2);

            ((ImageView) icExercise.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_exercise);
            ((TextView) icExercise.findViewById(R.id.tv_message)).setText("\u7ec3\u4e60\u5237\u9898");
            ((ImageView) icExams.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_exams);
            ((TextView) icExams.findViewById(R.id.tv_message)).setText("\u5386\u5e74\u771f\u9898");
            ((ImageView)  icSimulation.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_simulation);
            ((TextView) icSimulation.findViewById(R.id.tv_message)).setText("\u4e07\u4eba\u6a21\u8003");
            ((ImageView) icRankingList.findViewById(R.id.iv_picture)).setImageResource(R.mipmap.icon_ranking_list);
            ((TextView) icRankingList.findViewById(R.id.tv_message)).setText("\u6392\u884c\u699c");

            // Only the exercise, exams and simulation icons depend on these flags; the ranking
            // icon keeps its layout visibility. While exercises is null, the three keep whatever
            // visibility they had.
            if (exercises!=null) {
                ExercisesExisEntity.ExerciseBean exercise = exercises.getExercise();

                if (exercise!=null&&exercises.getExercise().isAsExist()) {
                    icExercise.setVisibility(View.VISIBLE);
                } else {
                    icExercise.setVisibility(View.GONE);
                }
                ExercisesExisEntity.RealBean real = exercises.getReal();

                if (real!=null&&exercises.getReal().isAsExist()) {
                    icExams.setVisibility(View.VISIBLE);
                } else {
                    icExams.setVisibility(View.GONE);
                }
                ExercisesExisEntity.MockBean mock = exercises.getMock();

                if (mock!=null&&exercises.getMock().isAsExist()) {
                    icSimulation.setVisibility(View.VISIBLE);
                } else {
                    icSimulation.setVisibility(View.GONE);
                }
            }
            if (days!=null) {
                // String concatenation turns a null content into the text "null".
                tvRecordDes.setText(days.getContent()+"");
            }
            // All three link rows forward the clicked view to headerClickListener, which tells
            // them apart by view. The field is read at click time, so a listener set after binding
            // is still used.
            llGoRecord.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    headerClickListener.onHeaderClick(v);
                }
            });
            llGoError.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    headerClickListener.onHeaderClick(v);
                }
            });
            llGoFavorites.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    headerClickListener.onHeaderClick(v);
                }
            });
        }

        /**
         * Dims the MainActivity window to alpha 0.2 and shows a focusable popup, 302 dp wide,
         * centred and raised 60 dp. The dismiss listener restores alpha 1. The rule's name and
         * value replace the layout's texts only when they are non-empty. context is cast to
         * MainActivity.
         */
        public void showRuleDialog(int layoutRes, TotalHoursEntity.RuleBean ruleBean) {
            ViewUtils.setBackgroundAlpha((MainActivity) QuestionsAdapter.this.context, 0.2f);
            View rootView = LayoutInflater.from(QuestionsAdapter.this.context).inflate(layoutRes, null, false);
            TextView tv_value = (TextView) rootView.findViewById(R.id.tv_value);
            // The title and close ids come from the livemodule R class, so the inflated layout
            // must contain views with those ids.
            TextView tv_title = (TextView) rootView.findViewById(com.bokecc.livemodule.R.id.tv_title);
            if (ruleBean!=null) {
                if (!TextUtils.isEmpty(ruleBean.getName())) {
                    tv_title.setText(ruleBean.getName());
                }
                if (!TextUtils.isEmpty(ruleBean.getValue())) {
                    tv_value.setText(ruleBean.getValue());
                }
            }
            // Both buttons dismiss through popupWindow, which is assigned below before the popup
            // is shown, so it is set by the time either can be clicked.
            rootView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!ViewUtils.isFastClick()) {
                        popupWindow.dismiss();
                    }
                }
            });
            View iv = rootView.findViewById(com.bokecc.livemodule.R.id.iv_close);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            popupWindow = new PopupWindow(rootView, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, -ViewUtils.dp2px(60));
            // Restore the window brightness once the dialog is gone
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    ViewUtils.setBackgroundAlpha((MainActivity) QuestionsAdapter.this.context, 1f);
                }
            });
        }

        /**
         * Sends the user to login through ActivityRouter with the tag "MineFragment";
         * onViewClicked calls it when the user is not logged in.
         */
        public void openMineTab() {
                ActivityRouter.getInstance().toLogin((MainActivity) QuestionsAdapter.this.context, "MineFragment");
        }

        @OnClick({R.id.ic_exams, R.id.ic_exercise, R.id.ic_ranking_list, R.id.ic_simulation})
        public void onViewClicked(View view) {
            // The stored isLogin value defaults to 0 and only 2 counts as logged in; any other
            // value goes to login and no icon action runs.
            if (((Integer) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0)) != 2) {
                openMineTab();
            } else {
                switch (view.getId()) {
                    // asShowExercise picks the target. When true, ExerciseActivity opens with type
                    // 1 here or type 3 for the exercise icon; when false, ChaptersActivity opens
                    // with the entry's exerciseId.
                    case R.id.ic_exams:
                        if (!ViewUtils.isFastClick()) {
                            ExercisesExisEntity.RealBean real = QuestionsAdapter.this.exercises.getReal();
                            Bundle bundle = new Bundle();
                            boolean asShowExercise = real.isAsShowExercise();
                            if (asShowExercise) {
                                bundle.putString("title", "\u5386\u5e74\u771f\u9898");
                                bundle.putInt("type", 1);
                                ((BaseActivity) QuestionsAdapter.this.context).navigateToWithBundle(ExerciseActivity.class, bundle);
                            } else {
                                bundle.putString("title", "\u5386\u5e74\u771f\u9898");
                                bundle.putString("exerciseId", real.getExerciseId());
                                ((BaseActivity) QuestionsAdapter.this.context).navigateToWithBundle(ChaptersActivity.class, bundle);
                            }
                        }
                        break;
                    case R.id.ic_exercise:
                        if (!ViewUtils.isFastClick()) {
                            ExercisesExisEntity.ExerciseBean exercise = QuestionsAdapter.this.exercises.getExercise();
                            Bundle bundle = new Bundle();
                            boolean asShowExercise = exercise.isAsShowExercise();
                            if (asShowExercise) {
                                bundle.putString("title", "\u7ec3\u4e60\u5237\u9898");
                                bundle.putInt("type", 3);
                                ((BaseActivity) QuestionsAdapter.this.context).navigateToWithBundle(ExerciseActivity.class, bundle);
                            } else {
                                bundle.putString("title", "\u7ec3\u4e60\u5237\u9898");
                                bundle.putString("exerciseId", exercise.getExerciseId());
                                ((BaseActivity) QuestionsAdapter.this.context).navigateToWithBundle(ChaptersActivity.class, bundle);
                            }
                        }

                        break;
                    // The ranking screen needs no exercise data. The simulation icon has no case,
                    // so for a logged-in user its click does nothing.
                    case R.id.ic_ranking_list:
                        if (!ViewUtils.isFastClick()) {
                            ((BaseActivity)context).navigateTo(RankingActivity.class);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Banner page holder. createView() must run before onBind(), which loads into the imageView that createView()
     * caches.
     */
    class BannerViewHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<String> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = view.findViewById(R.id.banner_image);
            return view;
        }
        @Override
        public void onBind(Context context, int position, String data) {
            // The rounding transform uses the adapter's context rather than the one passed in,
            // with a 10 dp radius.
            RoundedCornersTransform transform = new RoundedCornersTransform(QuestionsAdapter.this.context, ViewUtils.dp2px(10));
            ImageLoader.load(data, imageView, transform);
        }
    }

    final class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_people)
        TextView tvPeople;
        @BindView(R.id.iv_pictuer)
        ImageView ivPicture;
        @BindView(R.id.ll_picture)
        LinearLayout llPicture;
        @BindView(R.id.layout_root)
        RelativeLayout layoutRoot;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }
        @SuppressLint("StringFormatMatches")
        public void bind(int position) {
            // A null entry returns early, leaving the recycled row showing its previous course.
            if (QuestionsAdapter.this.courses.get(position) == null) {
                return;
            }
            CourseEntity.ListBean courseEntity = QuestionsAdapter.this.courses.get(position);

            tvTitle.setText(courseEntity.getName()+"");
            String startTime = "" + courseEntity.getStartTime();
            String endTime = "" + courseEntity.getExpiredTime();
            // Both times are turned into strings, so null becomes "null", and each is passed to
            // DateUtils2.formatDate with the yyyy-MM-dd HH:mm:ss pattern before PriceUtils joins
            // them into one range.
            tvTime.setText(PriceUtils.formatTimeRange(DateUtils2.formatDate(startTime,"yyyy-MM-dd HH:mm:ss"),DateUtils2.formatDate(endTime,"yyyy-MM-dd HH:mm:ss")));
            String sellCount = null;
            // With a positive limit, the sellCount string resource is formatted with the purchase
            // and limit counts, for example 12 and 50. Otherwise a fixed text wraps the purchase
            // count alone.
            if (courseEntity.getLimitNumber() > 0) {
                sellCount = QuestionsAdapter.this.context.getString(R.string.sellCount, courseEntity.getPurchaseNumber(), courseEntity.getLimitNumber());
            } else {
                sellCount = "\u5df2\u62a5\u540d"+courseEntity.getPurchaseNumber()+"\u4eba";
            }
            tvPeople.setText(sellCount);
            double sellPrice = QuestionsAdapter.this.courses.get(position).getSellingPrice();
            List<String> activityStatus = QuestionsAdapter.this.courses.get(position).getActivityStatuses();
            if (activityStatus!=null&&activityStatus.size()>0) {
                // Only the first status is used. It is parsed as a double and truncated, so "2"
                // and "2.0" both select case 2, and a non-numeric value throws
                // NumberFormatException. Values other than 1 to 3 leave the price text and flag as
                // the previous binding set them.
                int status = Double.valueOf(activityStatus.get(0)).intValue();
                switch (status) {
                    case 1:
                        if (sellPrice==0) {
                            tvPrice.setText("\u514d\u8d39");
                        } else {
                            // The RelativeSizeSpan covers indices 0 to 1, so only the leading
                            // character is drawn at 60% size and the formatted price keeps full
                            // size.
                            SpannableString ss = new SpannableString("\uffe5" + PriceUtils.formatPrice(sellPrice));
                            RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
                            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(ss);
                        }
                        ivFlag.setVisibility(View.VISIBLE);
                        CornerMarkTransform cornerTransform = new CornerMarkTransform(ViewUtils.dp2px(5),0, CornerMarkTransform.CornerPosition.BOTTOM_RIGHT);
                        ImageLoader.loadTransformed(R.mipmap.icon_promotion, ivFlag, cornerTransform);
                        break;
                    case 2:
                        // Case 2 shows the assemble price with its flag when an assemble is
                        // present, and otherwise the selling price with the flag hidden; a zero
                        // price is not replaced by a label here.
                        CourseEntity.ListBean.AssembleBean assemble = courseEntity.getAssemble();
                        if (assemble!=null) {
                            SpannableString ss = new SpannableString("\uffe5" + PriceUtils.formatPrice(assemble.getPrice()));
                            RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
                            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(ss);
                            ivFlag.setVisibility(View.VISIBLE);
                            cornerTransform = new CornerMarkTransform(ViewUtils.dp2px(5),0, CornerMarkTransform.CornerPosition.BOTTOM_RIGHT);
                            ImageLoader.loadTransformed(R.mipmap.icon_together, ivFlag, cornerTransform);
                        } else {
                            SpannableString ss = new SpannableString("\uffe5" + PriceUtils.formatPrice(courses.get(position).getSellingPrice()));
                            RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
                            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(ss);
                            ivFlag.setVisibility(View.GONE);
                        }

                        break;
                    case 3:
                        if (sellPrice==0) {
                            tvPrice.setText("\u514d\u8d39");
                        } else {
                            SpannableString ss = new SpannableString("\uffe5" + PriceUtils.formatPrice(sellPrice));
                            RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
                            ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvPrice.setText(ss);
                        }
                        ivFlag.setVisibility(View.VISIBLE);
                        cornerTransform = new CornerMarkTransform(ViewUtils.dp2px(5),0, CornerMarkTransform.CornerPosition.BOTTOM_RIGHT);
                        ImageLoader.loadTransformed(R.mipmap.icon_joint, ivFlag, cornerTransform);
                        break;
                }
            } else {
                // Without statuses the flag is hidden, and a zero price shows the fixed label
                // instead of a number.
                if (sellPrice==0) {
                    tvPrice.setText("\u514d\u8d39");
                } else {
                    SpannableString ss = new SpannableString("\uffe5" + PriceUtils.formatPrice(courses.get(position).getSellingPrice()));
                    RelativeSizeSpan span = new RelativeSizeSpan(0.6f);
                    ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvPrice.setText(ss);
                }
                ivFlag.setVisibility(View.GONE);
            }
            // The cover image is loaded with top-corner rounding; a null image skips loading, so a
            // recycled row keeps its previous picture.
            CornerMarkTransform cornerTransform = new CornerMarkTransform(ViewUtils.dp2px(5),0, CornerMarkTransform.CornerPosition.TOP);
            if (courses.get(position).getImage()!=null) {
                ImageLoader.load("" + courses.get(position).getImage().getUrl(), ivPicture, cornerTransform);
            }
            // The listener captures the course index, not the adapter position, so the callback
            // gets the adapter position minus headerCount. It is replaced on every bind, so the
            // captured index stays current as rows are recycled.
            layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener!=null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Receives the index into the course list, which is the adapter position minus the header
     * count.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Receives the clicked link row of the header: llGoRecord, llGoError or llGoFavorites.
     */
    public interface OnHeaderClickListener {
        void onHeaderClick(View view);
    }
}
