/*
 * Lists the user's saved addresses and opens NewAddressActivity from both the add button and the
 * adapter's empty-state click. Each onResume asks PagedListLoader for data, so the list is fetched
 * again whenever the screen returns to the front, including after coming back from
 * NewAddressActivity. The response data is serialized back to JSON with Gson, its list array is
 * read entry by entry, and each entry is parsed into an AddressEntity before the adapter receives
 * the whole list.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.PagedListLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.MyAddressAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAddressActivity extends BaseActivity implements BaseRecyclerAdapter2.EmptyClickListener, CancelAdapt {

    @BindView(R.id.rc_address)
    RecyclerView rcAddress;
    private MyAddressAdapter adapter;
    /**
     * Reused across loads: cleared before each response is parsed and then passed whole to the
     * adapter.
     */
    private List<AddressEntity> addresses = new ArrayList<>();

    @Override
    protected void onViewsBound() {
        setTitleText("收货地址");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcAddress.setLayoutManager(manager);
        adapter = new MyAddressAdapter(this);
        adapter.setEmptyClickListener(this);
        rcAddress.setAdapter(adapter);
    }


    @Override
    public void onEmptyClick() {
        // Taps that isFastClick reports as too quick are ignored.
        if (!ViewUtils.isFastClick()) {
            navigateTo(NewAddressActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PagedListLoader.loadPagedList(this, new PagedListLoader.PagedListCallback() {
            @Override
            public void onResult(BaseEntity<Object> entity) {
                // A null entity leaves the list and adapter untouched. Otherwise the list is
                // cleared first; if getData is null, toJson yields the text null, new JSONObject
                // throws JSONException, and the adapter is refreshed with an empty list.
                if (entity != null) {
                    addresses.clear();
                    Gson gson = new Gson();
                    // The data comes as an untyped Object, so it is turned back into a JSON string
                    // to be walked with org.json.
                    String s = gson.toJson(entity.getData());
                    try {
                        JSONObject object = new JSONObject(s);
                        // Without a list key nothing is added and the adapter receives an empty
                        // list.
                        if (object.has("list")) {
                            JSONArray array = object.getJSONArray("list");
                            for (int i = 0; i < array.length(); i++) {
                                String content = array.getString(i);
                                AddressEntity address = new Gson().fromJson(content, AddressEntity.class);
                                addresses.add(address);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    adapter.refreshData(addresses);
                }
            }
        });
    }

    @OnClick(R.id.btn_new_address)
    public void onViewClicked() {
        if (!ViewUtils.isFastClick()) {
            navigateTo(NewAddressActivity.class);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }
}
