/*
 * Form screen for creating or editing a delivery address. It collects a name, a phone number, a
 * province, city and district picked from a three-level picker, a street address, a
 * default-address switch and a logistics payment type. The launch bundle supplies an optional
 * address and a type code, and the type decides both which sections are visible and which request
 * saveAddress sends. The area picker is built from area JSON obtained through the injected
 * ActionHandler and flattened into city and district lists that share the province list's
 * indexing. fillForm copies an address into the fields and snapshots them, and onBackPressed
 * compares the fields against that snapshot to decide whether to leave at once or ask about
 * unsaved changes.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.AddressRequests;
import com.zenlazo.yixiaoerguo.api.presenter.LogisticsLoader;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.event.AddressHolder;
import com.zenlazo.yixiaoerguo.event.AddressUpdateEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.AddressActivity;
import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewProvince;
import com.zenlazo.yixiaoerguo.new_enum.LogisticPaymentType;
import com.zenlazo.yixiaoerguo.utils.EventBusHelper;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import lib.page.annotation.ContentView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CancelAdapt, so the AndroidAutoSize library skips its screen-size adaptation for this
 * activity.
 */
@ContentView
public class NewAddressActivity extends InjectableBaseActivity implements CancelAdapt {

    /**
     * Injected dependency, used only to obtain the raw area JSON in loadProvinces.
     */
    @Inject
    ActionHandler commonAction;
    @BindView(R.id.rl_default_address)
    RelativeLayout rlDefaultAddress;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.logisticsContainer)
    View logisticsContainer;
    @BindView(R.id.rgLogistics)
    RadioGroup rgLogistics;
    /**
     * Default-address switch; its listener in initView keeps defaultAddress and the switch text
     * style in step with the checked state.
     */
    @BindView(R.id.sw)
    Switch aSwitch;
    @BindView(R.id.btnSaveAddress)
    Button btnSaveAddress;
    @BindView(R.id.toolbarNavigation)
    ImageView toolbarNavigation;
    @BindView(R.id.toolbarSubtitleText)
    TextView toolbarSubtitleText;

    /**
     * Type codes read from the "type" extra. A missing extra reads as 0, which is TYPE_CREATE.
     * They select the branch in saveAddress and the visible sections in initView.
     */
    public static final int TYPE_CREATE = 0;
    public static final int TYPE_UPDATE_DEFAULT = 1;
    public static final int TYPE_UPDATE = 2;
    public static final int TYPE_DELETE = 3;

    /**
     * Mirrors the switch; sent as defaultValue only by the create and TYPE_UPDATE_DEFAULT
     * requests.
     */
    private boolean defaultAddress;
    /**
     * The values actually submitted, set by the picker or by fillForm; etArea only displays them
     * joined by spaces.
     */
    private String province, city, district;
    private List<NewProvince> provinces = new ArrayList<>();
    /**
     * Kept in step with rgLogistics by its change listener; sent only by the TYPE_UPDATE and
     * TYPE_DELETE requests.
     */
    private int paymentType = LogisticPaymentType.COMMON.getType();
    /**
     * Snapshot of the form taken at the end of fillForm, compared in onBackPressed.
     */
    private String originalName;
    private String originalPhone;
    private String originalArea;
    private String originalAddress;
    /**
     * Field initializers run in declaration order, so these start as false and the COMMON type
     * until fillForm overwrites them from an address.
     */
    private boolean originalDefaultAddress = defaultAddress;
    private int originalPaymentType = paymentType;

    private PopupWindow popupWindow;
    private AddressEntity addressEntity;
    private int addressType;
    /**
     * Parallel to provinces: cityNames.get(p) holds the city names of province p, and
     * areaNames.get(p).get(c) holds the district names of city c in that province; loadProvinces
     * appends to them.
     */
    private ArrayList<List<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Set from the selectAddressKey extra; onViewsBound shows the subtitle action only when it is
     * true.
     */
    public boolean showSubtitle = false;

    private void onToolbarSubtitleClick(View view) {
        AddressActivity.launchForSelect(NewAddressActivity.this);
    }

    /**
     * Both the address and the type are optional; with no type, getInt later returns 0, so the
     * screen acts as TYPE_CREATE. selectAddressKey is always true here, so the subtitle is shown.
     */
    public static void start(AddressEntity addressEntity,Integer type, BaseActivity baseActivity) {
        Bundle bundle = new Bundle();
        if(type != null){
            bundle.putInt("type", type);
        }
        bundle.putBoolean(AddressActivity.selectAddressKey, true);
        if(addressEntity != null){
            bundle.putSerializable("address", addressEntity);
        }
        baseActivity.navigateToWithBundle(NewAddressActivity.class, bundle);
    }



    private void onNavigationClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveAddress();
    }

    /**
     * Checks the fields in order: name, phone present, phone format, area, address. The first
     * failure shows a toast and returns without sending anything. After that it branches on
     * addressType, and each branch builds a map with the same six base fields.
     */
    private void saveAddress() {

        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils2.showToast("请输入收货人地址");
            return;
        }

        final String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showToast("请输入手机号");
            return;
        }
        if (!PriceUtils.isValidPhone(phone)) {
            ToastUtils2.showToast("请输入正确的手机号");
            return;
        }
        // Only the displayed area text is checked; the submitted values come from the province,
        // city and district fields.
        String area = etArea.getText().toString();
        if (TextUtils.isEmpty(area)) {
            ToastUtils2.showToast("请选择所在区域");
            return;
        }

        final String address = etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils2.showToast("请输入详细地址");
            return;
        }
        // Sends defaultValue but no paymentType, with the address id as a string, and finishes on
        // the result without posting an event. This branch and the next two need addressEntity to
        // be non-null.
        if(addressType ==TYPE_UPDATE_DEFAULT){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userName", name);
            hashMap.put("userTel", phone);
            hashMap.put("province", province);
            hashMap.put("city", city);
            hashMap.put("district", district);
            hashMap.put("address", address);
            hashMap.put("defaultValue", this.defaultAddress);
            AddressRequests.updateAddress(this, addressEntity.getId()+"", hashMap, new AddressRequests.AddressUpdateCallback() {
                @Override
                public void onResult(BaseEntity<Object> baseEntity) {
                    finish();
                }
            });

        }else if(addressType==TYPE_UPDATE){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userName", name);
            hashMap.put("userTel", phone);
            hashMap.put("province", province);
            hashMap.put("city", city);
            hashMap.put("district", district);
            hashMap.put("address", address);
            //用于配送
            hashMap.put("paymentType", paymentType);
            // On the result, the submitted values are copied into addressEntity before the
            // AddressUpdateEvent is posted, so subscribers receive the edited entity; then the
            // screen finishes.
            LogisticsLoader.loadLogistics(this, addressEntity.getId()+"", hashMap, new LogisticsLoader.LogisticsCallback() {
                @Override
                public void onResult(BaseEntity<Object> baseEntity) {
                    addressEntity.setUserName(name);
                    addressEntity.setUserTel(phone);
                    addressEntity.setProvince(province);
                    addressEntity.setCity(city);
                    addressEntity.setDistrict(district);
                    addressEntity.setAddress(address);
                    addressEntity.setPaymentType(paymentType);
                    AddressUpdateEvent addressUpdateEvent = new AddressUpdateEvent();
                    addressUpdateEvent.setAddressEntity(addressEntity);
                    addressUpdateEvent.post();
                    finish();
                }
            });
        }else if( addressType == TYPE_DELETE){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("userName", name);
            hashMap.put("userTel", phone);
            hashMap.put("province", province);
            hashMap.put("city", city);
            hashMap.put("district", district);
            hashMap.put("address", address);
            //用于配送
            hashMap.put("paymentType", paymentType);
            // Sends the same map, including paymentType, through loadOrderAddress and only
            // finishes on the result.
            LogisticsLoader.loadOrderAddress(this, addressEntity.getId()+"", hashMap, new LogisticsLoader.OrderAddressCallback() {
                @Override
                public void onResult(BaseEntity<Object> baseEntity) {
                    finish();
                }
            });
        }else {
            // Handles TYPE_CREATE and any unmatched type; no id is sent. On the result it finishes
            // and posts the "addressRefresh" MessageEvent.
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("userName",name);
            hashMap.put("userTel",phone);
            hashMap.put("province",province);
            hashMap.put("city",city);
            hashMap.put("district",district);
            hashMap.put("address",address);
            hashMap.put("defaultValue",this.defaultAddress);
            AddressRequests.addAddress(this, hashMap, new AddressRequests.AddressAddCallback() {
                @Override
                public void onResult(BaseEntity<Object> baseEntity) {
                    finish();
                    EventBus.getDefault().post(new MessageEvent("addressRefresh", null));
                }
            });
        }
    }

    /**
     * Parses the area JSON with Gson; parse exceptions propagate to the catch in the etArea focus
     * listener. A null parse result shows a toast and leaves the lists unchanged.
     */
    private void loadProvinces() {
        String areaJson = commonAction.getAreaJson();
        List<NewProvince> provinces = new Gson().fromJson(areaJson, new TypeToken<List<NewProvince>>() {
        }.getType());
        if (null != provinces) {
            this.provinces = provinces;

            //三级联动效果
            for (int i = 0; i < provinces.size(); i++) {
                ArrayList<String> province_CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<String>> city_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                //遍历该省份的所有城市
                for (int c = 0; c < provinces.get(i).getCity().size(); c++) {
                    // Skipped null cities take no slot, so each province's city list and district
                    // list stay aligned with each other.
                    if (provinces.get(i).getCity().get(c) == null) {
                        continue;
                    }
                    //添加城市
                    province_CityList.add(provinces.get(i).getCity().get(c).getName());

                    //该城市的所有地区列表
                    ArrayList<String> city_AreaList_temp = new ArrayList<>();
                    List<NewProvince.Area> area = provinces.get(i).getCity().get(c).getArea();
                    //无地区数据时添加空字符串
                    if (area == null || area.size() == 0) {
                        // The empty entry gives the picker's third column one row for a city with
                        // no districts.
                        city_AreaList_temp.add("");
                    } else {
                        List<String> areaNames = new ArrayList<>();
                        for (NewProvince.Area areaName : area) {
                            if (areaName == null) {
                                continue;
                            }
                            areaNames.add(areaName.getName());
                        }
                        // Example: areas a, null, b give the district list [a, b, 其他]; a city with
                        // no areas gives [""].
                        areaNames.add("其他");
                        city_AreaList_temp.addAll(areaNames);
                    }

                    city_AreaList.add(city_AreaList_temp);//添加该省所有地区数据
                }


                /**
                 * 添加城市数据
                 */
                cityNames.add(province_CityList);

                /**
                 * 添加地区数据
                 */
                areaNames.add(city_AreaList);

            }
        } else {
            ToastUtils2.showToast("地址错误");
        }

    }

    /**
     * With a null addressEntity this only snapshots the current fields. Each field is copied only
     * when it is non-empty, and the area is filled only when all three parts are present. A
     * payment type other than SF or COMMON leaves the radio group and paymentType unchanged.
     */
    private void fillForm() {
        if(addressEntity != null){
            if (!TextUtils.isEmpty(addressEntity.getUserName())) {
                etName.setText(addressEntity.getUserName());
            }
            if (!TextUtils.isEmpty(addressEntity.getUserTel())) {
                // Strips dashes and spaces; for example, "138-0000 0000" becomes "13800000000".
                String s = addressEntity.getUserTel().replaceAll("-", "").replaceAll(" ", "");
                etPhone.setText(s);
            }
            if (!TextUtils.isEmpty(addressEntity.getProvince())&&!TextUtils.isEmpty(addressEntity.getCity())&&!TextUtils.isEmpty(addressEntity.getDistrict())){
                province = addressEntity.getProvince();
                city = addressEntity.getCity();
                district = addressEntity.getDistrict();
                etArea.setText(province + " " + city + " " + district);
            }

            if (!TextUtils.isEmpty(addressEntity.getAddress())) {
                etAddress.setText(addressEntity.getAddress());
                // Focuses the street field and places the cursor after its last character.
                etAddress.requestFocus();
                etAddress.setSelection(etAddress.getText().toString().length());
            }
            if (LogisticPaymentType.SF.getType() == addressEntity.getPaymentType()) {
                // Checking the radio also fires the rgLogistics listener, which sets the same
                // paymentType.
                selectSfLogistics();
                paymentType = LogisticPaymentType.SF.getType();
                originalPaymentType = LogisticPaymentType.SF.getType();
            } else if (LogisticPaymentType.COMMON.getType() ==addressEntity.getPaymentType()) {
                selectCommonLogistics();
                paymentType = LogisticPaymentType.COMMON.getType();
                originalPaymentType = LogisticPaymentType.COMMON.getType();
            }
            if (addressEntity.isDefaultValue()) {
                // setChecked also fires the switch listener once it is registered, which sets the
                // same flag and text style.
                aSwitch.setChecked(true);
                defaultAddress = true;
                originalDefaultAddress = true;
            }else {
                aSwitch.setChecked(false);
                defaultAddress = false;
                originalDefaultAddress = false;
            }
        }
        // The snapshot is read from the fields rather than from the entity, so without an address
        // it holds whatever the fields contain.
        originalName = etName.getText().toString();
        originalPhone = etPhone.getText().toString();
        originalArea = etArea.getText().toString();
        originalAddress = etAddress.getText().toString();
    }

    private void selectCommonLogistics() {
        rgLogistics.check(R.id.rbCommonLogistics);
    }

    private void selectSfLogistics() {
        rgLogistics.check(R.id.rbSfLogistics);
    }


    /**
     * An empty provinces list means loadProvinces failed or was never run, so a toast is shown
     * instead of the picker.
     */
    private void showAreaPicker() {
        if(provinces.isEmpty()){
            ToastUtils2.showToast("地址错误");
            return;
        }
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1_index, int options2_index, int options3_index, View v) {
                //返回的分别是三个级别的选中位置
                province = provinces.get(options1_index).getName();
                city = cityNames.get(options1_index).get(options2_index);
                district = areaNames.get(options1_index).get(options2_index).get(options3_index);
                etArea.setText(province + " " + city + " " + district);
            }
        })
                .setTitleText("城市选择")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();


        //三级联动效果
        /*设置城市级联*/
        pvOptions.setPicker(provinces, cityNames, areaNames);

        pvOptions.show();
    }

    /**
     * Hides the inherited toolbar, because this layout provides its own navigation and subtitle
     * views.
     */
    @Override
    protected void onViewsBound() {
        if(getToolbar() != null){
            getToolbar().setVisibility(View.GONE);
        }
        if(showSubtitle){
            ViewUtils.setTextColorAndSize(toolbarSubtitleText,"#FF7F46",14.0F);
            toolbarSubtitleText.setOnClickListener(this::onToolbarSubtitleClick);
        }else{
            toolbarSubtitleText.setVisibility(View.GONE);
        }
        toolbarNavigation.setOnClickListener(this::onNavigationClick);
    }

    @Override
    public void onToolbarReady() {
        super.onToolbarReady();
        // A missing "address" extra leaves addressEntity null, and fillForm then only snapshots
        // empty fields. showSubtitle is read here but used in onViewsBound, so the extras must be
        // stored first for the subtitle to appear.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            addressEntity = (AddressEntity) bundle.getSerializable("address");
            addressType = bundle.getInt("type");
            showSubtitle = bundle.getBoolean(AddressActivity.selectAddressKey);
        }
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_address_activity;
    }

    @Override
    protected void initData() {
        // Depends on the extras already being stored, since fillForm reads addressEntity.
        fillForm();
    }

    @Override
    protected void initView() {
        // Registration lets setSelectAddress receive AddressHolder events; onDestroy unregisters.
        EventBusHelper.registerIfAbsent(this);
        // Focusing the area field hides the keyboard, then reparses the JSON and opens the picker;
        // any exception becomes a toast.
        etArea.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ViewUtils.hideSoftKeyboard(NewAddressActivity.this);
                    try {
                        loadProvinces();
                        showAreaPicker();
                    } catch (Exception e) {
                        ToastUtils2.showToast("地址解析失败");
                    }
                }
            }
        });

        rgLogistics.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbCommonLogistics:
                    paymentType = LogisticPaymentType.COMMON.getType();
                    break;
                    case R.id.rbSfLogistics:
                    paymentType = LogisticPaymentType.SF.getType();
                    break;
                    default:{
                        break;
                    }
                }
            }
        });
        // Defaults for a new address; fillForm may change both afterwards.
        selectCommonLogistics();
        aSwitch.setChecked(false);
        aSwitch.setSwitchTextAppearance(this, R.style.s_false);
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    aSwitch.setSwitchTextAppearance(NewAddressActivity.this, R.style.s_true);
                    defaultAddress = true;
                } else {
                    aSwitch.setSwitchTextAppearance(NewAddressActivity.this, R.style.s_false);
                    defaultAddress = false;
                }
            }
        });
        // The default switch is hidden and the logistics choice shown for UPDATE and DELETE,
        // matching which keys saveAddress sends for each type.
        if(addressType == TYPE_UPDATE||addressType==TYPE_DELETE) {
            rlDefaultAddress.setVisibility(View.GONE);
            logisticsContainer.setVisibility(View.VISIBLE);
        }else {
            rlDefaultAddress.setVisibility(View.VISIBLE);
            logisticsContainer.setVisibility(View.GONE);
        }
        btnSaveAddress.setOnClickListener(this::onSaveClick);
    }


    /**
     * Leaves directly only when the four texts, the payment type and the default flag all equal
     * the snapshot; otherwise it shows the unsaved-changes popup. For example, reopening an
     * address and toggling the switch makes back show the popup. super is never called, so leaving
     * always goes through finish.
     */
    @Override
    public void onBackPressed() {


        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String area = etArea.getText().toString();
        String address = etAddress.getText().toString();

        if (name.equals(originalName) && phone.equals(originalPhone) && area.equals(originalArea) && address.equals(originalAddress)) {
            if(paymentType == originalPaymentType){
                if(defaultAddress == originalDefaultAddress){
                    postAddressRefresh();
                    finish();
                    return;
                }
            }

        }
        showSaveHintPopup(R.layout.view_hint_save);
    }

    /**
     * Only a newly created address triggers the list refresh when leaving without saving.
     */
    private void postAddressRefresh() {
        if(addressType == TYPE_CREATE){
            EventBus.getDefault().post(new MessageEvent("addressRefresh",null));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterSafely(this);
    }

    /**
     * anchorViewResId is the layout inflated as the popup content. The activity background is
     * dimmed to 0.2 alpha while the popup is up.
     */
    public void showSaveHintPopup(int anchorViewResId) {
        //设置背景昏暗度
        ViewUtils.setBackgroundAlpha(this, 0.2f);

        //设置PopupWindow的View
        View contentView = LayoutInflater.from(this).inflate(anchorViewResId, null, false);
        // Discards the edits: closes the popup, posts the refresh when needed and leaves.
        contentView.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                postAddressRefresh();
                finish();
            }
        });

        // Only closes the popup, so the user stays on the form to keep editing.
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup is 302dp wide, sized to its content in height, and not focusable.
        popupWindow = new PopupWindow(contentView, ViewUtils.dp2px(302.0F), ViewGroup.LayoutParams.WRAP_CONTENT, false);

        //显示PopupWindow
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, -ViewUtils.dp2px(60.0F));

        //PopupWindow消失屏幕变为不透明
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(NewAddressActivity.this, 1.0f);
            }
        });
    }


    /**
     * Runs on the main thread. An existing entity is updated in place, and its id is not copied,
     * so later update requests still target the address this screen opened with. The form and the
     * snapshot are then rebuilt, so back afterwards shows no prompt unless the user edits
     * something.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setSelectAddress(AddressHolder addressHolder) {
        AddressEntity addressEntity = addressHolder.getAddressEntity();
        if(this.addressEntity != null){
            this.addressEntity.setDefaultValue(addressEntity.isDefaultValue());
            this.addressEntity.setSelect(addressEntity.isSelect());
            this.addressEntity.setDistrict(addressEntity.getDistrict());
            this.addressEntity.setUserName(addressEntity.getUserName());
            this.addressEntity.setUserTel(addressEntity.getUserTel());
            this.addressEntity.setProvince(addressEntity.getProvince());
            this.addressEntity.setCity(addressEntity.getCity());
            this.addressEntity.setAddress(addressEntity.getAddress());
            this.addressEntity.setPaymentType(addressEntity.getPaymentType());
            this.addressEntity.setPaymentTypeShow(addressEntity.getPaymentTypeShow());
        } else {
            this.addressEntity = addressEntity;
        }
        fillForm();
    }
}
