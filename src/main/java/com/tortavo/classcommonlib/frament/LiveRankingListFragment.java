/*
 * Shows a ranking list for either a live class (type "StuBigLive") or a playback, along with the
 * current user's own rank, name and avatar. initView finds the views and restores saved switch and
 * rules settings, and initData then reads the arguments written by create and calls loadData once.
 * loadData starts several independent async requests: room info, the user's own rank, and a
 * signature request. The ranking list is fetched only after the signature succeeds, and its
 * entries are filled with names, avatars and frames from a SharedPreferences cache or a remote
 * user lookup. In live mode, setUserVisibleHint starts a main-thread Handler loop that repeats
 * loadData every interval milliseconds, and onDestroy stops it.
 */
package com.tortavo.classcommonlib.frament;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.api.ApiUtils;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.ui.ToastUtils;
import com.tortavo.classcommonlib.ui.update.PlayRoomInfo;
import com.tortavo.classcommonlib.ui.update.RankingAdatarBean;
import com.tortavo.classcommonlib.ui.update.RankingAvatarBean;
import com.tortavo.classcommonlib.ui.update.RankingListAdapter;
import com.tortavo.classcommonlib.ui.update.RankingListBean;
import com.tortavo.classcommonlib.ui.update.RankingListUtil;
import com.tortavo.classcommonlib.ui.update.RankingLiveDialog;
import com.tortavo.classcommonlib.ui.update.RankingRoomInfo;
import com.tortavo.classcommonlib.ui.update.RankingUserTopBean;
import com.tortavo.classcommonlib.ui.update.RulesDialogBean;
import com.tortavo.classcommonlib.ui.update.RulesLiveDialog;
import com.tortavo.classcommonlib.ui.update.StuRoomInfoBean;
import com.tortavo.classcommonlib.utils.SPUtils;
import com.tortavo.classcommonlib.utils.SwitchButton;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//在线排行榜
public class LiveRankingListFragment extends BaseFragment implements SwitchButton.OnCheckedChangeListener {
    private RecyclerView recyclerView;
    /**
     * Filled from the argument bundle in initData. typeLive equal to "StuBigLive" selects live
     * mode, and any other value, including null, is treated as playback.
     */
    private String token, typeLive, name, imgUrl,shareTitle;

    private SwitchButton mSwitchButton;
    private LinearLayout llStatistics;
    private ImageView ivError;
    private ImageView ivRules;
    private TextView rkName;
    private TextView rkNum;
    private TextView rkXueLi;
    private ImageView ivRankImg;
    private RelativeLayout rlRankingMeBy;
    private TextView tvContext;
    /**
     * Bound to the main looper, so the polling runnable and the loadData call inside it run on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between reloads, 5000 meaning 5 s. It is also the delay before the first run
     * after startTimer.
     */
    private long interval = 5000;
    /**
     * True from startTimer until stopTimer. It keeps the runnable from being posted twice and lets
     * setUserVisibleHint avoid replacing a runnable that is still pending.
     */
    private boolean isTimerRunning = false;
    /**
     * Stays null until getCountSort builds it, and startTimer posts whatever this field holds at
     * that moment.
     */
    private Runnable RankingRunnable;
    private RankingListAdapter rankingListAdapter;
    private RulesDialogBean dialogBean;
    private RankingUserTopBean topBean;
    private RulesLiveDialog dialog;
    private RankingLiveDialog StatisticsDialog;
    //房间信息
    private StuRoomInfoBean roomInfoBean;
    /**
     * Set only by the playback branch of loadData. The live branch copies teacher info from it
     * only when it is non-null, so in live mode teacher info depends on an earlier playback
     * response in this same fragment.
     */
    private PlayRoomInfo playRoomInfo;
    /**
     * Raw JSON of the most recent room response, written by both branches of loadData.
     */
    private String stuRoomInfo;
    /**
     * Signature response whose content (sign, timestamp, address) getAvatarUrl uses to build the
     * user-lookup request.
     */
    private RankingAdatarBean adatarBean;
    /**
     * Created eagerly so the statistics dialog always gets a non-null object, even before any room
     * response has filled its title, begin time or teacher info.
     */
    private RankingRoomInfo rankingRoomInfo=new RankingRoomInfo();
    /**
     * Latest ranking list from stuRoomTopUrl. Its size is the count passed to the statistics
     * dialog, or 0 while it is null or empty.
     */
    private List<RankingListBean> listBeans;

    /**
     * Stores the five strings under lowercase keys ("token", "type", "name", "imgurl",
     * "sharetitle"), and initData reads them back with those same keys, so both sides must change
     * together.
     */
    public static LiveRankingListFragment create(String token, String type, String name, String imgUrl,String shareTitle) {
        LiveRankingListFragment fragment = new LiveRankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("type", type);
        bundle.putString("name", name);
        bundle.putString("imgurl", imgUrl);
        bundle.putString("sharetitle", shareTitle);
        fragment.setArguments(bundle);
        return fragment;
    }
    // 获取定时器刷新数据
    private void getCountSort(){
        // Builds a self-rescheduling runnable but does not post it. After startTimer posts it
        // once, each run reloads and then reposts itself, giving one reload every interval until
        // removeCallbacks cancels it.
        RankingRunnable= new Runnable() {
            @Override
            public void run() {
                loadData();
                // loadData only starts async requests, so the next run is spaced from when
                // requests begin, not from when their responses arrive.
                handler.postDelayed(this, interval);
            }
        };
    }

    /**
     * 获取本地头像
     */
    public static List<RankingAvatarBean.DataBean> getRankingAvatarUsersFromLocal(Context context) {
        // Reads the list that getAvatarUrl saves after a successful lookup. A missing or empty
        // value returns null, which getAvatarUser treats as having no cache.
        String addressJson = SPUtils.getInstance(context).getString("rankingAvatar", "");
        if (addressJson == null || addressJson.isEmpty()) {
            return null;
        }
        return JSON.parseArray(addressJson, RankingAvatarBean.DataBean.class);
    }

    private void initViews() {
        // Every view field stays null until this runs, so initData and the callbacks depend on
        // initView having been called first.
        recyclerView = mRootView.findViewById(R.id.live_ranking_rv_list);
        mSwitchButton = mRootView.findViewById(R.id.live_ranking_switch);
        llStatistics = mRootView.findViewById(R.id.live_ranking_ll_statistics);
        ivError = mRootView.findViewById(R.id.live_ranking_iv_error);
        ivRules = mRootView.findViewById(R.id.live_ranking_rules);
        rkName = mRootView.findViewById(R.id.fragment_ranking_name);
        rkNum = mRootView.findViewById(R.id.fragment_ranking_num);
        rkXueLi = mRootView.findViewById(R.id.fragment_ranking_xl);
        ivRankImg = mRootView.findViewById(R.id.fragment_ranking_img);
        rlRankingMeBy = mRootView.findViewById(R.id.rl_ranking_me);
        tvContext = mRootView.findViewById(R.id.item_rules_context);
    }

    /**
     * Starts three request chains with no ordering among them: room info for the statistics
     * dialog, the user's own rank for the bottom row, and the signature followed by the ranking
     * list. Each chain updates different fields or views when it completes.
     */
    private void loadData() {
        if ("StuBigLive".equals(typeLive)) {
            //课堂
            ApiUtils.getBigRoomInfo(token, new ApiUtils.ApiUtilsListener() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        // The success object is cast to a String of JSON and parsed into the live
                        // room bean, whose title and begin time go into rankingRoomInfo.
                        stuRoomInfo = (String) object;
                        if (stuRoomInfo != null) {
                            roomInfoBean = JSON.parseObject(stuRoomInfo, StuRoomInfoBean.class);
                            rankingRoomInfo.setTitle(roomInfoBean.getData().getTitle());
                            rankingRoomInfo.setBeginTime(roomInfoBean.getData().getBegintime());
                            if (playRoomInfo != null) {
                                rankingRoomInfo.setTeacherinfo(playRoomInfo.getContent().getTeacherinfo());
                            }
                        }
                    }

                }

                @Override
                public void onError(int code, String msg) {

                }
            });

        } else {
            //回放
            ApiUtils.getRankingPlayUrl(token, new ApiUtils.ApiUtilsListener() {
                @Override
                public void onSuccess(Object object) {
                    if (object != null) {
                        stuRoomInfo = (String) object;
                        if (stuRoomInfo != null) {
                            // The playback response supplies title, begin time and teacher info
                            // all at once, and is also kept in playRoomInfo for the live branch.
                            playRoomInfo = JSON.parseObject(stuRoomInfo, PlayRoomInfo.class);
                            rankingRoomInfo.setBeginTime(playRoomInfo.getContent().getBeginTime());
                           rankingRoomInfo.setTitle(playRoomInfo.getContent().getTitle());
                           rankingRoomInfo.setTeacherinfo(playRoomInfo.getContent().getTeacherinfo());
                        }
                    }

                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        }

        //排名(我所在)
        ApiUtils.stuUserTopUrl(token, typeLive, new StuBigLivePresenterView() {
            @Override
            public void UserTopUrlSuccess(RankingUserTopBean bean) {
                //设置排名、学力值的文本
                if (bean.getSort() == 0 ||
                        bean.getSort() > RankingListUtil.getInstance().getShowNum()) {
                    // Sort 0, or a sort above the configured show count, displays a fixed text
                    // instead of a number. For example, with a show count of 50, sort 51 shows the
                    // fixed text and sort 7 shows "7".
                    rkNum.setText("\u672a\u4e0a\u699c");
                } else if (bean.getSort() > 100) {
                    // Reached only when the sort is above 100 but not above the show count. For
                    // example, with a show count of 200, sort 150 shows "99+".
                    rkNum.setText("99+");
                } else {
                    rkNum.setText(bean.getSort() + "");
                }
                // The total is shown followed by a fixed suffix, and the name comes from the
                // arguments rather than from the response.
                rkXueLi.setText(bean.getTotal() + "\u5b66\u529b\u503c");
                rkName.setText(name);
                // Glide is given the activity only while the fragment is attached, because
                // getActivity would be null after it detaches.
                if (isAdded() && getActivity() != null) {
                    if (imgUrl != null) {
                        // Only a null imgUrl falls back to the bundled default drawable. An empty
                        // string still goes to Glide as a URL. Corners are rounded with a radius
                        // of 50 pixels.
                        Glide.with(getActivity())
                                .load(imgUrl)
                                .transform(new RoundedCorners(50))
                                .into(ivRankImg);
                    } else {
                        Glide.with(getActivity())
                                .load(R.drawable.default_user)  // 默认头像资源 id
                                .transform(new RoundedCorners(50))
                                .into(ivRankImg);
                    }
                }
            }

            @Override
            public void UserTopUrlError(int code, String msg) {

            }

            @Override
            public void RankingSortConfigSuccess(RulesDialogBean dialogBean) {

            }

            @Override
            public void RankingSortConfigError(int code, String msg) {

            }
        });

        //头像
        ApiUtils.getRankingAvatar(token, new ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                if (object != null) {
                    adatarBean = (RankingAdatarBean) object;

                    //排行榜学力值
                    ApiUtils.stuRoomTopUrl(token, typeLive, new ApiUtils.ApiUtilsListener() {
                        @Override
                        public void onSuccess(Object object) {
                            // The list is requested only after the signature call succeeds, so a
                            // signature failure leaves the list hidden and the error image shown.
                            listBeans = (List<RankingListBean>) object;
                            // An empty list is handled the same as a failure: the error image is
                            // shown and the list and own-rank row are hidden.
                            if (object != null && listBeans != null && !listBeans.isEmpty()) {
                                ivError.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                // Each setVisibility call is paired with a VdsAgent call that
                                // passes the same view and value.
                                VdsAgent.onSetViewVisibility(recyclerView, View.VISIBLE);
                                rlRankingMeBy.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(rlRankingMeBy, View.VISIBLE);
                                Log.d("\u83b7\u53d6\u96c6\u5408\u6392\u884c\u699c\u6570\u636e", JSON.toJSONString(listBeans));
                                Log.d("\u89e3\u6790\u672c\u5730\u5934\u50cf\u6570\u636e", JSON.toJSONString(getRankingAvatarUsersFromLocal(mContext)));
                                // The local avatar cache is read again here, separately from the
                                // log line above, and is handed to getAvatarUser together with the
                                // fresh list and the signature data.
                                getAvatarUser(adatarBean, listBeans, getRankingAvatarUsersFromLocal(mContext));
                            } else {
                                ivError.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                                rlRankingMeBy.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(rlRankingMeBy, View.GONE);
                            }
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // Shows the error code and message in a centered toast before
                            // switching to the error view.
                            ToastUtils.showCenter(getContext(),"code:"+code+"msg:"+msg);
                            Log.d("\u83b7\u53d6\u96c6\u5408\u6392\u884c\u699c\u6570\u636e","code:" + code + "====" + msg);
                            ivError.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                            rlRankingMeBy.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rlRankingMeBy, View.GONE);
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String msg) {
                // A failed signature request only logs and shows the error state. The ranking list
                // is not requested.
                Log.d("\u83b7\u53d6\u6392\u884c\u699c\u5b66\u5458\u7aefsign", "code:" + code + "====" + msg);
                ivError.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recyclerView, View.GONE);
                rlRankingMeBy.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rlRankingMeBy, View.GONE);
            }
        });

    }

    /**
     * Builds an id-to-avatar map, then sets name, avatar and frame on each ranking entry from the
     * entry with a matching user id, or sets all three to null. For example, if the ranking has
     * users A and B and the data has only A, B ends up with null name, avatar and frame. The first
     * call creates and attaches the adapter, and later calls hand the list to setRankingBean.
     */
    public void getAvatarData(List<RankingListBean> rankingBean, List<RankingAvatarBean.DataBean> dataBeanList) {
        if (rankingBean == null) return;

        // 把所有头像数据存 map 方便查找
        Map<String, RankingAvatarBean.DataBean> avatarMap = new HashMap<>();
        for (RankingAvatarBean.DataBean data : dataBeanList) {
            // If an id appears more than once, the later entry replaces the earlier one in the
            // map.
            avatarMap.put(data.getId(), data);
        }

        // 遍历排行榜列表，统一设置字段
        for (RankingListBean bean : rankingBean) {
            RankingAvatarBean.DataBean data = avatarMap.get(bean.getUserid());
            if (data != null) {
                bean.setName(data.getName());
                bean.setAvatar(data.getAvatar());
                bean.setFrame(data.getFrame());
            } else {
                // 找不到匹配的，清空
                bean.setName(null);
                bean.setAvatar(null);
                bean.setFrame(null);
            }
        }

        Log.d("\u91cd\u7ec4\u7684\u6392\u884c\u699c\u6570\u636e", JSON.toJSONString(rankingBean));

        // 更新 adapter
        if (rankingListAdapter == null) {
            rankingListAdapter = new RankingListAdapter(getContext(), rankingBean == null ? new ArrayList<>() : rankingBean);
            recyclerView.setAdapter(rankingListAdapter);
        } else {
            rankingListAdapter.setRankingBean(rankingBean == null ? new ArrayList<>() : rankingBean);
        }
    }


    /**
     * Sends a JSON body of the form {userIds: [...in ranking order], sign, timestamp} to the
     * address taken from the signature response. A JSONException is rethrown unchecked.
     */
    public void getAvatarUrl(RankingAdatarBean bean, List<RankingListBean> list) {
        JSONArray userIds = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            userIds.put(list.get(i).getUserid());
        }
        Log.d("\u6574\u5408\u6392\u884c\u699cUserId\u6570\u636e", userIds.toString());

        JSONObject paramsJson = new JSONObject();
        try {
            paramsJson.put("userIds", userIds);
            paramsJson.put("sign", bean.getContent().getSign());
            paramsJson.put("timestamp", bean.getContent().getTimestamp());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // With no address, or an empty one, no lookup is made and the list is shown as the server
        // returned it, without merged names or avatars.
        if (bean.getContent().getAddress() != null && !bean.getContent().getAddress().equals("")) {
            List<RankingListBean> urlAvatarBean = list;
            ApiUtils.getRankingUsers(bean.getContent().getAddress(), paramsJson.toString(), new ApiUtils.ApiUtilsListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onSuccess(Object object) {
                    // The fetched list is saved as the cache, so the next getAvatarUser call can
                    // skip the network when the ranking still has the same user ids.
                    List<RankingAvatarBean.DataBean> dataBeanList = ((RankingAvatarBean) object).getData();
                    SPUtils.getInstance(getContext()).putString("rankingAvatar", JSON.toJSONString(dataBeanList));
                    getAvatarData(urlAvatarBean, dataBeanList);
                }

                @Override
                public void onError(int code, String msg) {
                    // On failure the list is still displayed, just without avatar data merged into
                    // it.
                    if (rankingListAdapter == null) {
                        rankingListAdapter = new RankingListAdapter(getContext(), urlAvatarBean);
                        recyclerView.setAdapter(rankingListAdapter);
                    } else {
                        rankingListAdapter.setRankingBean(urlAvatarBean);
                    }

                }
            });
        } else {
            if (rankingListAdapter == null) {
                rankingListAdapter = new RankingListAdapter(getContext(), list == null ? new ArrayList<>() : list);
                recyclerView.setAdapter(rankingListAdapter);
            } else {
                rankingListAdapter.setRankingBean(list == null ? new ArrayList<>() : list);
            }
        }
    }

    /**
     * 比较是否获取新的url数据
     */
    public void getAvatarUser(RankingAdatarBean bean,List<RankingListBean> list,List<RankingAvatarBean.DataBean> avatarUsers){
        // 提取用户ID
        List<String> userIds = new ArrayList<>();
        // Decides between the cached avatar data and a new lookup by comparing user id sets,
        // ignoring order. For example, ranking [A,B,C] with cache [C,A,B] uses the cache, while
        // cache [A,B,D] triggers a new request. Lists such as [A,A,B] and [A,B,B] also count as
        // equal, because only size and mutual containment are checked.
        for (RankingListBean user : list) {
            userIds.add(user.getUserid());
        }
        Log.d("\u5f53\u524d\u6570\u636eA\u7684userid\u5217\u8868", userIds.toString());

        // 检查本地缓存数据
        if (avatarUsers == null || avatarUsers.isEmpty()) {
            Log.d("\u65e0\u672c\u5730\u7f13\u5b58", "\u91cd\u65b0\u8bf7\u6c42\u63a5\u53e3");
            // With no cache, the lookup is always made before anything is shown.
            getAvatarUrl(bean,list);
            return;
        }

        // 提取缓存数据的ID
        List<String> cachedIds = new ArrayList<>();
        for (RankingAvatarBean.DataBean user : avatarUsers) {
            cachedIds.add(user.getId());
        }
        Log.d("\u672c\u5730\u7f13\u5b58\u6570\u636eB\u7684id\u5217\u8868", cachedIds.toString());

        // 比较 ID 列表是否完全相同（不考虑顺序）
        if (userIds.size() == cachedIds.size() &&
                userIds.containsAll(cachedIds) &&
                cachedIds.containsAll(userIds)) {
            Log.d("\u7528\u6237ID\u65e0\u53d8\u5316", "\u4f7f\u7528\u672c\u5730\u7f13\u5b58");
            getAvatarData(list, avatarUsers);
        } else {
            Log.d("\u7528\u6237ID\u6709\u53d8\u5316", "\u91cd\u65b0\u8bf7\u6c42\u63a5\u53e3");
            getAvatarUrl(bean, list);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.stu_play_live_fragment_ranking;
    }

    @Override
    protected void initData() {
        // Reads the values stored by create. The switch is visible only in live mode, and this
        // touches mSwitchButton, so initView must already have found it.
        Bundle bundle = getArguments();
        token = bundle.getString("token");
        typeLive = bundle.getString("type");
        name = bundle.getString("name");
        imgUrl = bundle.getString("imgurl");
        shareTitle=bundle.getString("sharetitle");
        if ("StuBigLive".equals(typeLive)) {
            mSwitchButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(mSwitchButton, View.VISIBLE);
        } else {
            //回放
            mSwitchButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mSwitchButton, View.GONE);
        }
        // The only load that is not timer-driven. Later reloads happen only through the timer
        // started in setUserVisibleHint.
        loadData();
        llStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                //获取 统计分析对话框
                ApiUtils.stuUserTopUrl(token, typeLive, new StuBigLivePresenterView() {
                    @Override
                    public void UserTopUrlSuccess(RankingUserTopBean bean) {
                        if (bean != null) {
                            if (listBeans != null && !listBeans.isEmpty()) {
                                StatisticsDialog = new RankingLiveDialog(getContext(), bean, rankingRoomInfo, listBeans.size(), typeLive,shareTitle);
                            } else {
                                StatisticsDialog = new RankingLiveDialog(getContext(), bean, rankingRoomInfo, 0, typeLive,shareTitle);
                            }
                            StatisticsDialog.show();
                            VdsAgent.showDialog(StatisticsDialog);
                        }
                    }

                    @Override
                    public void UserTopUrlError(int code, String msg) {

                    }

                    @Override
                    public void RankingSortConfigSuccess(RulesDialogBean dialogBean) {

                    }

                    @Override
                    public void RankingSortConfigError(int code, String msg) {

                    }
                });


            }
        });

    }

    @Override
    protected void initView() {
        //初始控件
        initViews();
        // Runs before initData uses the views, so everything that needs the looked-up views is
        // prepared here.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);

        mSwitchButton.setOnCheckedChangeListener(this);
        // The switch state is kept under "switchButton". A saved value is restored, and otherwise
        // the widget's current state is saved as the starting value.
        if (SPUtils.getInstance(getContext()).contains("switchButton")) {
            mSwitchButton.setChecked(SPUtils.getInstance(getContext()).getBoolean("switchButton", false));
        } else {
            SPUtils.getInstance(getContext()).putBoolean("switchButton", mSwitchButton.isChecked());
        }

        if(SPUtils.getInstance(getContext()).contains("configJson")){
            // Rules config is read from the cached "configJson" entry. When the config has a
            // sub-description, its show flag controls the description's visibility and its text
            // fills the view.
            dialogBean = JSON.parseObject(SPUtils.getInstance(getContext()).getString("configJson", ""), RulesDialogBean.class);
        }
        // If the config exists but has no sub-description, the description view keeps whatever
        // visibility the layout gives it.
        if(dialogBean!=null) {
            if (dialogBean.getData_ext_config_sub_description() != null) {
                int visibility = dialogBean.getData_ext_config_sub_description().isShow() ? View.VISIBLE : View.GONE;
                tvContext.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(tvContext, visibility);
                tvContext.setText(dialogBean.getData_ext_config_sub_description().getDesc());
            }
        }else {
            tvContext.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tvContext, View.GONE);
        }
        //规则文字（点击）
        ivRules.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The rules dialog receives null when no config was cached or when its ext config
                // is empty.
                if (dialogBean != null && !dialogBean.getData_ext_config().isEmpty()) {
                    dialog = new RulesLiveDialog(getContext(), dialogBean);
                } else {
                    dialog = new RulesLiveDialog(getContext(), null);
                }

                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        });
    }

    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        // The new state is saved so the next initView restores it, and each state shows its own
        // fixed toast.
        SPUtils.getInstance(getContext()).putBoolean("switchButton", isChecked);
        if (isChecked) {
            ToastUtils.showCenter(getContext(),"\u5b66\u4e60\u52a8\u753b\u5df2\u5f00\u542f");
        } else {
            ToastUtils.showCenter(getContext(),"\u5b66\u4e60\u52a8\u753b\u5df2\u5173\u95ed");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("Fragment\u751f\u547d\u5468\u671f\u8d70\u5411", "onDestroy");
        // Removes any pending reload so no loadData runs after the fragment is destroyed.
        stopTimer(); // Fragment 销毁时停止定时器
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Fragment\u751f\u547d\u5468\u671f\u8d70\u5411", "onResume");
    }


    @Override
    public void onStart() {
        super.onStart();
        Log.d("Fragment\u751f\u547d\u5468\u671f\u8d70\u5411", "onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("Fragment\u751f\u547d\u5468\u671f\u8d70\u5411", "onStop");

    }

    public void startTimer() {
        // The first reload comes one interval after this call, not immediately, and it posts the
        // runnable that getCountSort built.
        if (isTimerRunning) return; // 如果已在运行，不重复启动
        isTimerRunning = true;
        handler.postDelayed(RankingRunnable, interval);
        Log.d("Timer", "\u5b9a\u65f6\u5668\u542f\u52a8");
    }

    public void stopTimer() {
        if (!isTimerRunning) return; // 如果没运行，不需要停止
        isTimerRunning = false;
        handler.removeCallbacks(RankingRunnable);
        Log.d("Timer", "\u5b9a\u65f6\u5668\u505c\u6b62");
    }

    /**
     * Because stopTimer removes the pending run and startTimer waits a full interval, the next
     * reload happens one interval after this call.
     */
    public void restartTimer() {
        stopTimer();
        startTimer();
        Log.d("Timer", "\u5b9a\u65f6\u5668\u91cd\u542f");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only live mode polls. typeLive is null until initData runs, so a visibility hint
        // delivered before then starts nothing, and becoming hidden does not stop the timer here.
        if(typeLive !=null && "StuBigLive".equals(typeLive)){
            if (isVisibleToUser&& getUserVisibleHint()) {
                // A new runnable is built only while the timer is stopped, so a pending runnable
                // is never replaced and removeCallbacks still targets the instance that was
                // posted.
                if (!isTimerRunning) getCountSort();
                startTimer(); // 页面可见时启动计时器
            }
        }

    }

}
