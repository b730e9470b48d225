/*
 * Fills in and submits an admission-ticket form for one of three exam types. onToolbarReady reads
 * the mode, the exam type and any existing ticket from the intent extras. initView draws the
 * header and prefills the name and number. initData loads the ticket categories and takes the
 * current and next exam dates and the category id from the one whose type matches. The date popup
 * switches examTime between those two dates, and the finish button validates the fields and then
 * adds a new ticket or updates the existing one.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.AdmissionTicketPresenter;
import com.zenlazo.yixiaoerguo.api.presenter.TicketCategoryLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketCategoryEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketsEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.CenterImageSpan;
import com.zenlazo.yixiaoerguo.widget.CustomAlertDialog;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 我的页面/添加准考证
 */
public class EditMyTicketActivity extends BaseActivity implements CancelAdapt {

    @BindView(com.tortavo.qxcclasslivepluginsdk.R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time_picker)
    ImageView ivTimePicker;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    private PopupWindow datePopup;//日历弹出模式窗口对象
    /**
     * Exam type from the intent: 0 matches category type cet4, 1 matches cet6 and 2 matches
     * postgraduate; it also picks the header icon and title.
     */
    private int ticketType;
    /**
     * Id of the matching category, sent with the form; it stays null if no loaded category has the
     * chosen type.
     */
    private String categoryId;
    /**
     * Timestamps of the current and next exam sessions, taken from the matching category; the
     * popup offers only these two.
     */
    private long thisTime, nextTime;
    /**
     * Exam time that gets submitted; it starts as thisTime after loading and is switched by the
     * popup's choices.
     */
    private long examTime;

    /**
     * 0 adds a new ticket and 1 updates the ticket passed in; any other value makes the finish
     * button send nothing.
     */
    private int fromSource;
    /**
     * Existing ticket used to prefill the form and, in update mode, to supply the id; it may be
     * null when adding.
     */
    private TicketsEntity.ListBean ticket;

    private List<TicketCategoryEntity.ListBean> categories;

    /**
     * 显示日期选择框
     */
    public void showDatePicker(int layoutID) {
        // Dims the activity behind the popup to 0.2 alpha; both buttons and the dismiss listener
        // set it back to 1.
        ViewUtils.setBackgroundAlpha(this, 0.2f);
        View contentView = LayoutInflater.from(this).inflate(layoutID, null, false);
        contentView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Leaves the label alone while examTime is still 0, its value until initData has
                // set it.
                if (examTime != 0) {
                    tvTime.setText(DateUtils2.formatTimestamp(examTime, "yyyy年MM月"));
                }
                datePopup.dismiss();
                ViewUtils.setBackgroundAlpha(EditMyTicketActivity.this, 1f);
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                datePopup.dismiss();
                ViewUtils.setBackgroundAlpha(EditMyTicketActivity.this, 1f);
            }
        });

        // The two options show thisTime and nextTime. Tapping one highlights it in orange, greys
        // the other and copies its timestamp into examTime, which reaches tvTime only when OK is
        // pressed.
        TextView tv_time1 = contentView.findViewById(R.id.tv_time1);
        TextView tv_time2 = contentView.findViewById(R.id.tv_time2);
        tv_time1.setText(DateUtils2.formatTimestamp(thisTime, "yyyy年MM月"));
        tv_time2.setText(DateUtils2.formatTimestamp(nextTime, "yyyy年MM月"));

        tv_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                tv_time1.setTextColor(getResources().getColor(R.color.orange_text));
                tv_time2.setTextColor(getResources().getColor(R.color.gray));

                examTime = thisTime;
            }
        });
        tv_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                tv_time2.setTextColor(getResources().getColor(R.color.orange_text));
                tv_time1.setTextColor(getResources().getColor(R.color.gray));

                examTime = nextTime;
            }
        });

        // The true flag makes the popup focusable. Closes not made through the two buttons are
        // caught by the dismiss listener below, which restores the background alpha.
        datePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //显示PopupWindow
        datePopup.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Reports the popup's display to VdsAgent as well.
        VdsAgent.showAtLocation(datePopup, contentView, Gravity.BOTTOM, 0, 0);
        datePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(EditMyTicketActivity.this, 1f);
            }
        });
    }

    @Override
    protected void onViewsBound() {
        setSubtitleImage(R.mipmap.icon_x_black);
        setTitleText("我的准考证");
    }

    @Override
    public void onToolbarReady() {
        // Reads the launch extras here, and initView and initData depend on ticketType, fromSource
        // and ticket already being set. Bundle.getInt returns 0 for a missing key, so a missing
        // from means add mode and a missing type means the cet4 category.
        super.onToolbarReady();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromSource = bundle.getInt("from");
            ticketType = bundle.getInt("type");
            ticket = (TicketsEntity.ListBean) bundle.getSerializable("ticket");
        }
    }

    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        finish();
    }

    @Override
    protected void initData() {
        // Loads the categories asynchronously. The callback either fills the date and category
        // fields or, when the response or its data is missing, offers a retry.
        TicketCategoryLoader.loadTicketCategories(this, new TicketCategoryLoader.TicketCategoryCallback() {
            @Override
            public void onResult(BaseEntity<TicketCategoryEntity> entity) {
                if (entity != null && entity.getObjectData(TicketCategoryEntity.class) != null) {
                    categories = entity.getObjectData(TicketCategoryEntity.class).getList();

                    if (categories != null) {
                        for (TicketCategoryEntity.ListBean categoryBean : categories) {
                            if (categoryBean != null) {
                                // Prepending an empty string turns the type into text so it can be
                                // matched against the string cases; for example, a category of
                                // type cet6 is taken only when ticketType is 1. If several
                                // categories match, the last one in the list wins.
                                switch ("" + categoryBean.getType()) {
                                    case "cet4":
                                        if (ticketType == 0) {
                                            thisTime = categoryBean.getThisTime();
                                            nextTime = categoryBean.getNextTime();
                                            categoryId = categoryBean.getId();
                                        }
                                        break;
                                    case "cet6":
                                        if (ticketType == 1) {
                                            thisTime = categoryBean.getThisTime();
                                            nextTime = categoryBean.getNextTime();
                                            categoryId = categoryBean.getId();
                                        }
                                        break;
                                    case "postgraduate":
                                        if (ticketType == 2) {
                                            thisTime = categoryBean.getThisTime();
                                            nextTime = categoryBean.getNextTime();
                                            categoryId = categoryBean.getId();
                                        }
                                        break;
                                }
                            }
                        }
                    }

                    // Defaults the submitted time to the current session. If nothing matched,
                    // thisTime keeps its earlier value, which is 0 on a first load.
                    examTime = thisTime;
                    tvTime.setText(DateUtils2.formatTimestamp(thisTime, "yyyy年MM月"));
                } else {
                    Dialog dialog = new CustomAlertDialog.Builder(EditMyTicketActivity.this)
                            .setMessage("准考证信息获取失败，请重新获取")
                            .setPositiveButton("重新获取", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // Retry runs the whole load again, which shows this dialog again if it
                            // still fails.
                            initData();
                        }
                    }).setNegativeButton("不获取", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            finish();
                        }
                    }).create();
                    // The dialog is not cancelable, so the user has to either retry or leave the
                    // screen.
                    dialog.setCancelable(false);
                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
            }
        });
    }

    @Override
    protected void initView() {
        // Builds the hint with its first two characters, indices 0 and 1, drawn as a 12dp square
        // icon that CenterImageSpan places in the line.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_light);
        drawable.setBounds(0, 0, ViewUtils.dp(12.0F), ViewUtils.dp(12.0F));
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        SpannableString spannableString = new SpannableString("图标  每种类型的准考证只能添加一张，如果想要再次添加，则直接修改已添加过的准考证");
        spannableString.setSpan(imageSpan, 0, 2, 1);
        tvHint.setText(spannableString);

        // Any type other than 0, 1 or 2 leaves the layout's default icon and title.
        if (ticketType == 0) {
            ivIcon.setImageResource(R.mipmap.icon_four);
            tvTitle.setText("大学英语四级考试");
        } else if (ticketType == 1) {
            ivIcon.setImageResource(R.mipmap.icon_six);
            tvTitle.setText("大学英语六级考试");
        } else if (ticketType == 2) {
            ivIcon.setImageResource(R.mipmap.icon_height);
            tvTitle.setText("研究生考试");
        }

        // Prefills from an existing ticket and moves each cursor to the end of its text; appending
        // an empty string converts each value to text first.
        if (ticket != null) {
            etName.setText(ticket.getUserName() + "");
            etName.setSelection((ticket.getUserName() + "").length());

            etNumber.setText(ticket.getNumber() + "");
            etNumber.setSelection((ticket.getNumber() + "").length());
        }
    }

    @OnClick({R.id.iv_time_picker, R.id.btn_finish})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_time_picker) {
            showDatePicker(R.layout.view_hint_select);
        } else if (id == R.id.btn_finish) {
            // Both fields are trimmed first, so input made only of spaces counts as empty. The
            // name is checked before the number, so one tap shows at most one toast.
            String userName = etName.getText().toString().trim();
            String number = etNumber.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                ToastUtils2.show("请输入准考证上边的姓名");
            } else if (TextUtils.isEmpty(number)) {
                ToastUtils2.show("请输入本次考试的准考证号");
            } else {
                //提交个人信息到服务器
                HashMap<String, Object> params = new HashMap<>();
                // categoryId and examTime are whatever initData and the popup last set.
                params.put("categoryId", categoryId);
                params.put("examTime", examTime);
                params.put("userName", userName);
                params.put("number", number);

                // The mode decides the call: 0 adds a ticket and 1 updates one. In both cases the
                // screen closes only in the success callback.
                if (fromSource == 0) {
                    AdmissionTicketPresenter.addAdmissionTicket(this, params, new AdmissionTicketPresenter.AdmissionTicketCallback() {
                        @Override
                        public void onSuccess(BaseEntity<Object> entity) {
                            ToastUtils2.show("添加成功");
                            finish();
                        }
                    });
                } else if (fromSource == 1) {
                    // Update mode needs a ticket to have been passed in, because its id is read
                    // here.
                    AdmissionTicketPresenter.updateAdmissionTicket(this, ticket.getId(), params, new AdmissionTicketPresenter.AdmissionTicketCallback() {
                        @Override
                        public void onSuccess(BaseEntity<Object> entity) {
                            ToastUtils2.show("修改成功");
                            finish();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_my_ticket;
    }
}
