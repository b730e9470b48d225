/*
 * Lists the user's addresses and lets them edit, delete, set a default or pick one. The list is
 * reloaded from the server on every onResume through PagedListLoader. The extras read in
 * onToolbarReady fill selectedId, fromEntrance and selectAddress. Together these decide which row
 * is marked selected after a load and whether tapping a row picks it. The list in addresses is
 * shared by the load callback, the adapter and onItemClick, which indexes it by adapter position.
 * Leaving through onBackPressed always posts selectedAddress over EventBus as an "address"
 * MessageEvent.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.AddressRequests;
import com.zenlazo.yixiaoerguo.api.presenter.PagedListLoader;
import com.zenlazo.yixiaoerguo.event.AddressHolder;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.adapter.AddressAdapter;
import com.zenlazo.yixiaoerguo.mine.activity.NewAddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * @DESC :增加、删除、编辑、切换默认地址
 */
public class AddressActivity extends BaseActivity implements AddressAdapter.OnItemClickListener, CancelAdapt {


    /**
     * Package-private so AddressActivity_ViewBinding can assign it.
     */
    @BindView(R.id.rc_address)
    RecyclerView rcAddress;
    /**
     * Created in initView; both the load callback and the click handlers call it, so it must exist
     * before the first load result arrives.
     */
    private AddressAdapter addressAdapter;
    /**
     * Id of the row to mark selected. It starts from the "id" extra, changes on a row tap, and
     * falls back to the default row's id when no row matches.
     */
    private String selectedId;
    /***
     * 为 true 时点击条目不选择地址
     */
    public boolean fromEntrance = false;
    public static String entranceKey = "entrance";
    public static String selectAddressKey = "isSelectAddress";
    /**
     * When true, a row tap also posts an AddressHolder for the tapped address.
     */
    public boolean selectAddress = false;
    /**
     * Sent back in onBackPressed; it stays null if no row matched and no row is flagged default.
     */
    private AddressEntity selectedAddress;
    /**
     * Set by loadAddresses to the last loaded row flagged default, so if several rows are flagged,
     * the later one wins.
     */
    private  AddressEntity defaultAddress;

    /**
     * Passes only the select flag and no "id" extra, so selectedId is null and the loaded default
     * row becomes the selection.
     */
    public static void launchForSelect(BaseActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(selectAddressKey, true);
        activity.navigateToWithBundle(AddressActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {

    }


    /**
     * Cleared and refilled on each load and handed to the adapter, so its order must match the
     * adapter positions that onItemClick receives.
     */
    private List<AddressEntity> addresses = new ArrayList<>();


    /**
     * 加载地址数据
     */
    private void loadAddresses() {
        // The payload from data.getData() is turned back into JSON text with Gson and parsed as a
        // JSONObject to reach its "list" array. Each element's JSON text is then mapped to an
        // AddressEntity with Gson.
        PagedListLoader.loadPagedList(this, new PagedListLoader.PagedListCallback() {
            @Override
            public void onResult(BaseEntity<Object> data) {
                if (data != null) {
                    // Clearing first means a payload without "list", or one that fails to parse,
                    // leaves an empty list, which is still pushed to the adapter below.
                    addresses.clear();
                    String res = new Gson().toJson(data.getData());
                    try {
                        JSONObject object = new JSONObject(res);

                        if (object.has("list")) {
                            JSONArray array = object.getJSONArray("list");
                            boolean temp = false;//判断传进来的选中地址id是否能在本地寻找对应的地址数据
                            for (int i = 0; i < array.length(); i++) {
                                String item = array.getString(i);
                                AddressEntity address = new Gson().fromJson(item, AddressEntity.class);
                                //给当前选中的赋值
                                if (!TextUtils.isEmpty(address.getId())) {
                                    if (address.getId().equals(selectedId)){
                                        address.setSelect(true);
                                        selectedAddress = address;
                                        temp = true;
                                    }
                                }
                                if (address.isDefaultValue()) {
                                    //这里需要给找一个默认选中值
                                    defaultAddress = address;
                                }

                                addresses.add(address);
                            }

                            // Example: selectedId "7" is absent and row "3" is flagged default, so
                            // row 3 becomes selectedAddress, selectedId becomes "3" and the row is
                            // marked selected.
                            if (!temp){
                                //没能找到指定的条目，改用默认条目
                                LogUtils.log("未能找到指定id对应的地址、改用默认地址");
                                selectedAddress = defaultAddress;
                                if (defaultAddress != null) {
                                    selectedId = defaultAddress.getId();
                                    defaultAddress.setSelect(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs even after a JSONException, showing whatever rows were added before the
                    // failure.
                    addressAdapter.refreshData(addresses);
                }
            }
        });
    }


    /**
     * Rapid repeat taps are dropped. The clicked child view id picks the action, and position
     * indexes addresses.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        AddressEntity addressEntity;
        switch (view.getId()) {
            case R.id.tvEditAddress://编辑地址
                // Type 1 and the row itself are passed to NewAddressActivity; any edits show up
                // through the reload in onResume.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("address", addresses.get(position));
                navigateToWithBundle(NewAddressActivity.class, bundle);
                break;
            case R.id.tvDeleteAddress://删除地址
                AddressEntity address = addresses.get(position);
                if (address != null){
                    // Default rows cannot be deleted; the others go through a confirmation popup
                    // first.
                    if (address.isDefaultValue()){
                        ToastUtils2.show("默认地址不能删除");
                    }else {
                        showDeleteConfirm(addresses.get(position).getId());
                    }
                }

                break;
            case R.id.llDefaultSelectAddress://是否是默认地址
                addressEntity = addresses.get(position);
                // Resends every field of the row with defaultValue set to true.
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("userName", addressEntity.getUserName());
                params.put("userTel", addressEntity.getUserTel());
                params.put("province", addressEntity.getProvince());
                params.put("city", addressEntity.getCity());
                params.put("district", addressEntity.getDistrict());
                params.put("address", addressEntity.getAddress());
                params.put("defaultValue", true);
                AddressRequests.updateAddress(this, addressEntity.getId() + "", params, new AddressRequests.AddressUpdateCallback() {
                    @Override
                    public void onResult(BaseEntity<Object> data) {
                        // Updates the local flags without reloading. For example, with position 2
                        // of 4, rows 0, 1 and 3 become non-default and row 2 becomes default.
                        for (int i = 0; i < addresses.size(); i++) {
                            addresses.get(i).setDefaultValue(position == i ? true : false);
                        }
                        addressAdapter.notifyDataSetChanged();
                    }
                });
                break;
            case R.id.itemContainerAddress://点击整个条目
                // Marks only the tapped row selected and records it as the selection. It then
                // refreshes the list, optionally posts AddressHolder, and leaves through
                // onBackPressed, which posts the MessageEvent and finishes.
                if (!fromEntrance){
                    if (addresses != null) {
                        for (int i = 0; i < addresses.size(); i++) {
                            AddressEntity entity = addresses.get(i);
                            if (entity != null) {
                                if (i == position) {
                                    selectedAddress = entity;
                                    selectedId= entity.getId();
                                    entity.setSelect(true);
                                }else {
                                    entity.setSelect(false);
                                }
                            }
                        }
                        addressAdapter.refreshData(addresses);
                    }

                    if (selectAddress && addresses != null && !addresses.isEmpty()) {
                        (new AddressHolder(addresses.get(position))).post();
                    }
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    protected void onViewsBound() {
        setTitleText("地址管理");
    }

    /**
     * Missing boolean extras read as false, and a missing "id" reads as null.
     */
    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedId = extras.getString("id");
            fromEntrance =extras.getBoolean(entranceKey);
            selectAddress = extras.getBoolean(selectAddressKey);
        }
    }

    /**
     * Sets up a vertical list whose adapter reports item clicks back to onItemClick on this
     * activity.
     */
    @Override
    protected void initView() {

        LinearLayoutManager ms = new LinearLayoutManager(this);
        ms.setOrientation(RecyclerView.VERTICAL);
        rcAddress.setLayoutManager(ms);

        addressAdapter = new AddressAdapter(this);
        addressAdapter.setListener(this);
        rcAddress.setAdapter(addressAdapter);

    }

    /**
     * Reached both by the back key and by a row tap. The event carries selectedAddress, which may
     * be null.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        //回传当前选中的地址
        EventBus.getDefault().post(new MessageEvent("address",selectedAddress));
        finish();
    }

    /**
     * Reloading here makes additions and edits made in NewAddressActivity appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAddresses();
    }

    /**
     * 删除确认
     */
    private void showDeleteConfirm(String id) {
        // Shows a centered popup at most 300dp wide. Cancel only reports the click to GrowingIO,
        // while confirm deletes the id captured from the argument and then reloads the list.
        QuickPopupBuilder.with(this).contentView(R.layout.popup_address_delete_confirm)
                .config(new QuickPopupConfig().gravity(Gravity.CENTER).maxWidth(ViewUtils.dpToPx(300.0F))
                        .withClick(R.id.tvCancel, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {//取消
                                VdsAgent.onClick(this, view);
                            }
                        }, true)
                        .withClick(R.id.tvSure, new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View view) {//确定
                                VdsAgent.onClick(this, view);
                                AddressRequests.deleteAddress(AddressActivity.this, id, new AddressRequests.AddressDeleteCallback() {
                                    @Override
                                    public void onResult(BaseEntity<Object> data) {
                                        loadAddresses();
                                    }
                                });

                            }
                        }, true)).show();
    }




    /**
     * Bound by AddressActivity_ViewBinding. It opens NewAddressActivity with no extras, guarded
     * against rapid repeat taps.
     */
    @OnClick(R.id.btn_new_address)
    public void onViewClicked() {

        if (ViewUtils.isFastClick()) {
            return;
        }

        navigateTo(NewAddressActivity.class);
    }


}
