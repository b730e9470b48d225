/*
 * Lists the user's exam tickets and requires an SMS code check before one can be edited. Each
 * onResume reloads the list through TicketsLoader, refreshes the adapter and recomputes the three
 * category flags that the add button passes to SelectMyTicketActivity. Tapping a ticket loads the
 * user profile, and VerifyPopupCallback then shows the code popup. That popup's listeners call
 * back into startCountDown and use the shared popupWindow field, and onDestroy cancels
 * countDownTimer.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.TicketsLoader;
import com.zenlazo.yixiaoerguo.api.presenter.UserLoader;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.MyTicketAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.TicketsEntity;
import com.zenlazo.yixiaoerguo.utils.CountDownHelper;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class MyTicketActivity extends BaseActivity implements MyTicketAdapter.OnItemClickListener, CancelAdapt {


    @BindView(R.id.rc_tickets)
    RecyclerView rcTickets;
    private MyTicketAdapter adapter;
    /**
     * Holds the last list received in onResume. It is null until the first load returns and is
     * kept as it is when a later load brings no list.
     */
    private List<TicketsEntity.ListBean> tickets;
    /**
     * These three flags are set in onResume when any loaded ticket has that category, and they are
     * sent along with the add request.
     */
    private boolean hasCet4;
    private boolean hasCet6;
    private boolean hasPostgraduate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_ticket;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onViewsBound() {
        setTitleText("我的准考证");
    }

    @Override
    protected void initView() {
        LinearLayoutManager lnManager = new LinearLayoutManager(MyTicketActivity.this);
        lnManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcTickets.setLayoutManager(lnManager);
        adapter = new MyTicketAdapter(MyTicketActivity.this);
        adapter.setOnItemClickListener(this);
        rcTickets.setAdapter(adapter);

    }

    @Override
    public void onItemClick(int position) {
        TicketsEntity.ListBean ticket = tickets.get(position);
        // A null entry or category stops here. Otherwise the type is turned into text by
        // concatenation, so a null type becomes "null" and, like any unlisted type, matches no
        // case below, so the tap does nothing.
        if (ticket == null || ticket.getCategory() == null) {
            return;
        }
        // Ticket type passed on: 0 = CET-4, 1 = CET-6, 2 = postgraduate
        switch (ticket.getCategory().getType() + "") {
            case "cet4":
                requestVerifyPopup(R.layout.view_hint_verify, 0, ticket);
                break;
            case "cet6":
                requestVerifyPopup(R.layout.view_hint_verify, 1, ticket);
                break;
            case "postgraduate":
                requestVerifyPopup(R.layout.view_hint_verify, 2, ticket);
                break;
        }
    }

    private CountDownTimer countDownTimer;

    /**
     * Starts a 60000 ms countdown with 1000 ms ticks on the given label, which is unclickable
     * while the countdown runs. Integer division truncates, so a tick with 41500 ms left shows
     * "41S". The new timer replaces any earlier one in countDownTimer.
     */
    final void startCountDown(TextView timeView) {
        countDownTimer = new CountDownHelper.CountDownTick(60000, 1000) {
            @Override
            public void onCountDownFinish() {
                timeView.setText("重新获取");
                timeView.setClickable(true);
                countDownTimer.cancel();
            }

            @Override
            public void onCountDownTick(long l) {
                timeView.setClickable(false);
                timeView.setText(l / 1000 + "S");
            }
        }.start();
    }

    /**
     * Dims the window to alpha 0.2 and restores 1 on dismiss. The popup goes into popupWindow,
     * the same field the verification popup uses.
     */
    public void showHintPopup(int id) {
        ViewUtils.setBackgroundAlpha(MyTicketActivity.this, 0.2f);
        View view = LayoutInflater.from(MyTicketActivity.this).inflate(id, null, false);
        ImageView iv = view.findViewById(R.id.iv_icon);
        TextView tv_describe = view.findViewById(R.id.tv_describe);
        TextView tv_know = view.findViewById(R.id.tv_know);
        iv.setImageResource(R.mipmap.icon_58);
        tv_describe.setText("准考证已达上限，如需添加请修改已有的准考证，考试时间会自动更新");
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindow.dismiss();
            }
        });
        // The popup is 302 dp wide with content height and takes focus, and it is shown centred 60
        // dp above the middle of the decor view.
        popupWindow = new PopupWindow(view, ViewUtils.dp2px(302), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        int offsetY = -ViewUtils.dp2px(60);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, offsetY);
        VdsAgent.showAtLocation(popupWindow, getWindow().getDecorView(), Gravity.CENTER, 0, offsetY);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(MyTicketActivity.this, 1f);
            }
        });
    }

    /**
     * Holds whichever popup was shown last, hint or verification, and SubmitCodeCallback dismisses
     * through it. It is null until a popup is first shown.
     */
    PopupWindow popupWindow;

    @OnClick({R.id.btn_add})
    public void onViewClick(View v) {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // At most three tickets; beyond that the user is asked to edit an existing one
        if (tickets != null && tickets.size() >= 3) {
            showHintPopup(R.layout.view_hint_isinstall);
            return;
        }
        // Also reached while tickets is still null, before the first load returns, so the count is
        // not checked then and the flags keep their false defaults.
        Bundle bundle = new Bundle();
        // The flags go out under the keys four, six and height; for example, a list holding only a
        // CET-6 ticket sends false, true, false.
        bundle.putBoolean("four", hasCet4);
        bundle.putBoolean("six", hasCet6);
        bundle.putBoolean("height", hasPostgraduate);
        navigateToWithBundle(SelectMyTicketActivity.class, bundle);
    }

    public void requestVerifyPopup(int layoutId, int type, TicketsEntity.ListBean ticket) {
        // The popup is built only after the user profile arrives, because it needs the phone
        // number, and the callback keeps the layout, type and ticket until then.
        UserLoader.loadUser(MyTicketActivity.this, new VerifyPopupCallback(this, layoutId, type, ticket));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the add or edit screens shows the updated list.
        TicketsLoader.loadTickets(MyTicketActivity.this, new TicketsLoader.TicketsCallback() {
            @Override
            public void onResult(BaseEntity<TicketsEntity> entity) {
                // A missing entity, data or list keeps the previous list and flags.
                if (entity == null || entity.getObjectData(TicketsEntity.class) == null) {
                    return;
                }
                List<TicketsEntity.ListBean> list = entity.getObjectData(TicketsEntity.class).getList();
                if (list == null) {
                    return;
                }
                tickets = list;
                if (tickets != null) {
                    // Flags are cleared before the scan so a category no longer in the list reads
                    // false, and duplicate categories just set the same flag again.
                    hasCet4 = false;
                    hasCet6 = false;
                    hasPostgraduate = false;
                    for (TicketsEntity.ListBean ticket : tickets) {
                        if (ticket == null || ticket.getCategory() == null) {
                            continue;
                        }
                        switch (ticket.getCategory().getType() + "") {
                            case "cet4":
                                hasCet4 = true;
                                break;
                            case "cet6":
                                hasCet6 = true;
                                break;
                            case "postgraduate":
                                hasPostgraduate = true;
                                break;
                        }
                    }
                    adapter.refreshData(tickets);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // countDownTimer stays null until startCountDown runs, hence the null check; cancelling
        // stops ticks from writing to a label of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
