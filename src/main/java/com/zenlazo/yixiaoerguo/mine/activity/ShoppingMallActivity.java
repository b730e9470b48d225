/*
 * Shows the coin shop: the user's coin balance plus a paged, vertically scrolling list of goods
 * that grows as the user pulls up to load more. initView must run before initData, because the
 * load callbacks use the adapter and the refresh layout that initView sets up. page and goodsList
 * are shared by every goods load, and goodsList is also read by the item click handler. Each
 * load-more fetches the balance and the next page together. Coming back to the screen through
 * onRestart restarts it, so both are fetched again from page 1.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.GoodsPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.GoodsAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.GoodsEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ShoppingMallActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_goods)
    RecyclerView rcGoods;
    @BindView(R.id.ll_floating)
    LinearLayout llFloating;
    @BindView(R.id.tv_coins_count)
    TextView tvCoinsCount;
    private GoodsAdapter goodsAdapter;
    /**
     * Holds every page loaded so far, in order. The adapter is handed this same list, so a click
     * position indexes straight into it.
     */
    private ArrayList<GoodsEntity.ListBean> goodsList = new ArrayList<>();
    /**
     * 当前页
     */
    private int page = 0;

    /**
     * 加载商品
     */
    private void loadGoods() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("length", 20);
        // Pre-increment, so the first request after initData asks for page 1, the next for page 2,
        // and so on.
        map.put("page", ++page);
        GoodsPresenter.loadGoods(this, map, new GoodsPresenter.GoodsCallback() {
            @Override
            public void onSuccess(BaseEntity<GoodsEntity> entity) {
                if (entity == null || entity.getObjectData(GoodsEntity.class) == null) {
                    // Rolls the counter back so the next pull retries the same page instead of
                    // skipping it.
                    page--;
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                List<GoodsEntity.ListBean> list = entity.getObjectData(GoodsEntity.class).getList();
                if (list != null) {
                    // A page with fewer than the requested 20 items is taken as the last one. For
                    // example, with 45 goods, pages 1 and 2 return 20 each, page 3 returns 5, and
                    // load-more is then switched off.
                    if (list.size() < 20) {
                       refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    goodsList.addAll(list);
                    goodsAdapter.refreshData(goodsList);
                }
            }
        });
    }

    /**
     * 加载余额
     */
    private void loadBalance() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", "1");
        ScoresPresenter.loadScores(this, map, new ScoresPresenter.ScoresCallback() {
            @Override
            public void onSuccess(BaseEntity<ScoresEntity> entity) {
                if (entity == null || entity.getObjectData(ScoresEntity.class) == null) {
                    return;
                }
                ScoresEntity objectData = entity.getObjectData(ScoresEntity.class);
                // The balance is concatenated with an empty string so that setText gets a String.
                tvCoinsCount.setText(objectData.getBalance() + "");
                // The adapter also receives the whole scores object, so item rendering can use the
                // current balance.
                goodsAdapter.setScores(objectData);
            }
        });
    }

    @Override
    protected void onViewsBound() {
        setTitleText("过币商城");
        setSubtitleText("记录", getResources().getColor(R.color.black));
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        if (ViewUtils.isFastClick()) {
            return;
        }
        navigateTo(CoinsRecordActivity.class);

    }

    @Override
    public void finish() {
        super.finish();
        // A 0, 0 transition removes the exit animation, as onRestart also does.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void initData() {
        loadBalance();
        // Resets paging before the fetch, so the list always starts again from page 1 with no
        // stale rows.
        page = 0;
        goodsList.clear();
        loadGoods();

    }

    @Override
    protected void initView() {
        rcGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Signed sum of every vertical scroll step since the listener was added, used as a
            // running offset from the top.
            private int totalDy = 0;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                // Shows the floating bar only while the list is more than 90dp below its start.
                // For example, scrolling down 200px and then up 150px leaves totalDy at 50px,
                // which hides the bar again if 90dp is more than that.
                if (totalDy > ViewUtils.dp2px(90f)) {
                    llFloating.setVisibility(View.VISIBLE);
                    // Each visibility change is also reported to VdsAgent, alongside the real
                    // setVisibility call.
                    VdsAgent.onSetViewVisibility(llFloating, View.VISIBLE);
                } else {
                    llFloating.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llFloating, View.GONE);
                }
            }
        });

        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // No pull-to-refresh handler is set here; only pulling up at the bottom triggers loading.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadBalance();
            loadGoods();
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcGoods.setLayoutManager(layoutManager);
        goodsAdapter = new GoodsAdapter(this);
        goodsAdapter.setOnItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (goodsList != null && goodsList.get(pos) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", goodsList.get(pos).getId());
                    navigateToWithBundle(CoinOrderActivity.class, bundle);
                }
            }
        });
        rcGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Replaces this instance with a new one of the same class, so the balance and goods are
        // reloaded. The 0, 0 transition that follows makes the swap invisible.
        navigateAndFinish(ShoppingMallActivity.class);
        overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_mall;
    }
}
