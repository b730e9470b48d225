/*
 * Shows the discount page for a bundle of courses ("联报"), reads `jointId` from the launching
 * intent and loads the rules, courses and optional service pack for it. The activity owns the
 * course tree, and each course's `isSelect` flag is the only record of what is selected. Adapter
 * callbacks change those flags and then call `refreshPrice`, which requests either an
 * expansion-gold price or an ordinary price preview and redraws the bottom bar. After that request
 * the adapter is redrawn, and on failure the clicked course is flipped back. The pay buttons check
 * login, run a signed request over every course id and then open the order screen with only the
 * selected ids. Cart widgets and EventBus popups are tied to the same lifecycle.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.PricePreviewPresenter;
import com.zenlazo.yixiaoerguo.ad.repo.SaleDescPresenter;
import com.zenlazo.yixiaoerguo.ad.repo.SignedGetApi;
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier;
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction;
import com.zenlazo.yixiaoerguo.homestatistics.CourseTrackingKt;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.adapter.SaleDescAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.PricePreviewEntity;
import com.zenlazo.yixiaoerguo.home.moudle.SaleDescEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.new_enum.OrderType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.binding.CourseDetailBindingKt;
import com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;
import com.zenlazo.yixiaoerguo.new_ui.shopping.popup.ShoppingCartPopup;
import com.zenlazo.yixiaoerguo.new_widget.expand.ExpandableTextView;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 优惠详情页面
 */
@AndroidEntryPoint
public class SaleDescActivity extends SaleDescInjectActivity implements SaleDescAdapter.OnSelectListener, CancelAdapt {
	/**
	 * Created in `initView`; every load or price result pushes the current `courseClassifications`
	 * and `servicePack` back into it through `updateData`.
	 */
	private SaleDescAdapter adapter;
	/**
	 * Read from the "jointId" extra; sent with price requests and order creation, and when it is
	 * empty `initData` loads nothing.
	 */
	private String jointId;
	@BindView(R.id.rc_sale_desc)
	RecyclerView rcSaleDesc;
	@BindView(R.id.tv_total_describe)
	TextView tvTotalDescribe;
	@BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
	@BindView(R.id.tv_total_original)
	TextView tvTotalOriginal;
	@BindView(R.id.btn_total_pay)
	Button btnTotalPay;
	@BindView(R.id.tvManJian)
	TextView tvManJian;
	@BindView(R.id.btnShoppingAdd)
	Button btnShoppingAdd;
	@BindView(R.id.btnShoppingPay)
	Button btnShoppingPay;
	@BindView(R.id.tvShoppingTotalPrice)
	TextView tvShoppingTotalPrice;
	@BindView(R.id.tvShoppingDiscountsDes)
	TextView tvShoppingDiscountsDes;
	@BindView(R.id.ilShoppingPay)
	ConstraintLayout ilShoppingPay;
	@BindView(R.id.btnExpandPay)
	Button btnExpandPay;
	@BindView(R.id.ilExpandPay)
	ConstraintLayout ilExpandPay;
	@BindView(R.id.tvExpandTotalPrice)
	TextView tvExpandTotalPrice;
	@BindView(R.id.tvCanGetExpandMoney)
	TextView tvCanGetExpandMoney;
	/**
	 * Its `isCartEnabled` decides whether the cart bar and cart-count badge are used instead of
	 * the plain pay bar.
	 */
	@Inject
	ActionHandler userManager;
	@Inject
	ShoppingCarQueryAction cartManager;
	/**
	 * Dismissing it reloads the cart count (see `initView`), so the badge reflects changes made
	 * inside the popup.
	 */
	@Inject
	ShoppingCartPopup shoppingCartPopup;

	@StatisticsQualifier
	@Inject
	StatisticsAction jointPresenter;
	/**
	 * Set once the sale description loads; it picks the pricing endpoint in `refreshPrice` and the
	 * order type in `submitJointOrder`.
	 */
	private boolean isExpandJoint = false; // 是否是膨胀金联报

	/**
	 * Shared course tree; the adapter only displays the `isSelect` flags that this activity
	 * toggles.
	 */
	private List<SaleDescEntity.CourseClassificationsBean> courseClassifications;
	/**
	 * Groups of mutually exclusive courses; whether it is empty also decides which description map
	 * `updatePriceView` reads.
	 */
	private List<List<SaleDescEntity.MutexCoursesBean>> mutexCourses;

	private SaleDescEntity.ServicePackBean servicePack;
	public boolean servicePackSelected;
	@BindView(R.id.tvDiscountDes)
	ExpandableTextView tvDiscountDes;
	@BindView(R.id.rlDiscountContainer)
	View rlDiscountContainer;

	@BindView(R.id.colShoppingContainer)
	ConstraintLayout colJointShoppingContainer;
	@BindView(R.id.ivShoppingIcon)
	ImageView ivJointShoppingIcon;
	@BindView(R.id.tvShoppingCarGoodsNum)
	TextView tvJointShoppingGoodsNum;

	@BindView(com.zenlazo.yixiaoerguo.R.id.il_pay)
	RelativeLayout ilPay;

	/**
	 * Its id is sent as `expansionGoldId` with price requests and passed to the expansion order.
	 */
	private SaleDescEntity.ExpansionGold expansionGold;
	/**
	 * Parsed from the deposit string of the latest expansion price; `null` or a value of zero or
	 * less blocks the expansion order.
	 */
	private Double expandMoney;
	@Inject
	OrderApiActions pricePresenter;

	//课程优惠规则<验证规则数，规则描述>
	private HashMap<Integer, String> descriptions = new HashMap<>();

	/**
	 * Keyed by rule trigger number, like `descriptions`; this map is used instead when the page
	 * has no mutex groups.
	 */
	private HashMap<Integer, String> descriptionsForMore = new HashMap<>();

	/**
	 * Last previewed payable amount; `totalAmount` holds the matching pre-discount amount.
	 */
	private double cash;
	private double totalAmount;

	@Override
	protected void onViewsBound() {
		setTitleText("联报优惠");
	}

	@Override
	public void onToolbarReady() {
		super.onToolbarReady();
		// Without extras `jointId` stays `null`, and `initData` then skips every request.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			jointId = bundle.getString("jointId");
		}
		// The page view is reported even when `jointId` is `null`.
		CourseTrackingKt.reportJoinPageView(jointId, jointPresenter);
	}

	private void submitJointOrder() {
		// Debounces repeated taps so only one signed request and order screen can start.
		if (ViewUtils.isFastClick()) {
			return;
		}
		// Only a stored login flag of 2 counts as logged in. Anything else sends the user to login
		// with the same "SaleDescActivity" tag that `handleEvent` filters on.
		int isLogin = (int) SpUtils.get(ScApplication.getContext(), "isLogin", 0);
		if (isLogin != 2) {
			ActivityRouter.getInstance().toLogin(this, "SaleDescActivity");
			return;
		}
		// Every course id goes into the signed request, but only the selected ids reach the order
		// screen.
		ArrayList<String> allCourseIds = new ArrayList<>();
		ArrayList<String> selectedIds = new ArrayList<>();
		List<SaleDescEntity.CourseClassificationsBean> list = courseClassifications;
		if (list != null) {
			for (SaleDescEntity.CourseClassificationsBean classes : list) {
				if (classes != null) {
					for (SaleDescEntity.CourseClassificationsBean.CoursesBean course : classes.getCourses()) {
						if (course != null) {
							allCourseIds.add(course.getId());
							// 获取选中项的课程ID
							if (course.isSelect()) {
								selectedIds.add(course.getId());
							}
						}
					}
				}
			}
		}
		// 选中的联报课程ID
		if (selectedIds.size() < 1) {
			// With nothing selected no request is made.
			ToastUtils2.show("请选择需要联报的课程");
			return;
		}
		HashMap<String, Object> params = new HashMap<>();
		params.put("courseIds", allCourseIds);
		SignedGetApi.loadSignedGet(this, params, new SignedGetApi.SignedGetCallback() {
			@Override
			public void onLoaded(BaseEntity<Object> entitys) {
				// The deposit check runs inside the callback, so it uses the `expandMoney` left by
				// the most recent expansion price result.
				if (isExpandJoint) {
					if (expandMoney == null || expandMoney <= 0) {
						ToastUtils2.show("您未享受到活动优惠，请重新选择课程");
						return;
					}
					// 创建膨胀金联报订单
					NewOrderActivity.startForExpandJoint(SaleDescActivity.this, selectedIds, expansionGold.getId(), jointId, null);
				} else {
					// 创建普通联报订单
					NewOrderActivity.startForJoint(SaleDescActivity.this, jointId, selectedIds, null);
				}
			}
		});
	}

	@Override
	protected void initData() {
		// An empty id leaves the page with its zeroed initial prices and skips the cart count.
		if (!TextUtils.isEmpty(jointId)) {
			SaleDescPresenter.loadSaleDesc(this, jointId, new SaleDescPresenter.SaleDescCallback() {
				@Override
				public void onResult(BaseEntity<SaleDescEntity> entitys) {
					if (entitys != null && entitys.getObjectData(SaleDescEntity.class) != null) {
						// `entity` and the repeated `getObjectData` calls read the same response;
						// later steps mix both forms.
						SaleDescEntity entity = entitys.getObjectData(SaleDescEntity.class);

						courseClassifications = entitys.getObjectData(SaleDescEntity.class).getCourseClassifications();
						mutexCourses = entitys.getObjectData(SaleDescEntity.class).getMutexCourses();
						//添加描述
						for (SaleDescEntity.FreedomRulesBean rules : entitys.getObjectData(SaleDescEntity.class).getFreedomRules()) {
							// `null` rules are skipped. When two rules share a trigger number, the
							// later one overwrites the earlier in both maps.
							if (rules != null) {
								descriptions.put(rules.getTriggerNumber(), rules.getDescription());
								descriptionsForMore.put(rules.getTriggerNumber(), rules.getDescriptionForMore());
							}
						}

						servicePack = entitys.getObjectData(SaleDescEntity.class).getServicePack();

						if (courseClassifications != null) {
							// Redraws the list with the loaded tree; when the tree is `null` the
							// adapter keeps whatever it showed.
							adapter.updateData(courseClassifications, servicePack);
						}
						//设定折扣优惠说明
						String discountDes = entity.getDiscountExplain();
						// The discount explanation box shows only when the text is non-empty and
						// is hidden otherwise.
						if (!ListUtils.isEmpty(discountDes)) {
							tvDiscountDes.setContent(discountDes);
							ViewUtils.setRoundBackground(rlDiscountContainer, "#FF5E22", 10.0f);
							rlDiscountContainer.setVisibility(View.VISIBLE);
						} else {
							rlDiscountContainer.setVisibility(View.GONE);
						}

						// 复写支付模式
						expansionGold = entitys.getObjectData(SaleDescEntity.class).getExpansionGold();
						// Expansion-gold mode applies only when the gold object has an id. It
						// hides both the cart and the plain pay bars, so `btnExpandPay` is the
						// only pay button left.
						if (expansionGold != null && expansionGold.getId() != null) {
							// 膨胀金联报
							colJointShoppingContainer.setVisibility(View.GONE);
							ilExpandPay.setVisibility(View.VISIBLE);
							ilPay.setVisibility(View.GONE);
							isExpandJoint = true;
						} else {
							// Outside expansion mode, the cart setting chooses between the cart
							// bar with its badge and the plain `ilPay` bar.
							if (userManager.isCartEnabled()) {
								colJointShoppingContainer.setVisibility(View.VISIBLE);
								ilShoppingPay.setVisibility(View.VISIBLE);
								ilPay.setVisibility(View.GONE);
							} else {
								colJointShoppingContainer.setVisibility(View.GONE);
								ilShoppingPay.setVisibility(View.GONE);
								ilPay.setVisibility(View.VISIBLE);
							}
							ilExpandPay.setVisibility(View.GONE);
							isExpandJoint = false;
						}
					}
				}
			});
			// Runs right after the sale-description request starts, not inside its callback, so
			// the badge loads independently.
			if (userManager.isCartEnabled()) loadCartCount();
		}
	}

	@Override
	protected void initView() {
		// Zeroes both price areas before any data arrives; `null` makes each update method fall
		// back to zero values.
		updatePriceView(null, 0);
		updateExpansionPrice(null);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rcSaleDesc.setLayoutManager(layoutManager);
		rcSaleDesc.addItemDecoration(new LinearDividerDecoration(this,
				0, (int) getResources().getDimension(R.dimen.margin_middle),
				getResources().getColor(R.color.color_line), true));
		adapter = new SaleDescAdapter(this);
		// Routes course and package taps to `onCourseSelected` and `onPackageSelected`.
		adapter.setListener(this);
		rcSaleDesc.setAdapter(adapter);
		shoppingCartPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				loadCartCount();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered here and unregistered in `onDestroy`, so `handleEvent` receives events only
		// while the activity exists.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@OnClick({R.id.btn_total_pay, R.id.btnShoppingAdd, R.id.btnShoppingPay, R.id.colShoppingContainer, R.id.btnExpandPay})
	public void onViewClick(View view) {
		switch (view.getId()) {
			// The three pay buttons belong to the three bottom bars, but only one bar is visible
			// at a time and all three submit the same way.
			case R.id.btn_total_pay: // 提交联报订单
			case R.id.btnShoppingPay:
			case R.id.btnExpandPay:
				submitJointOrder();
				break;
			case R.id.btnShoppingAdd:
				// 获取选中的课程并加入购物车
				ArrayList<String> list = getSelectedCourseIds();
				String[] ids = new String[list.size()];
				list.toArray(ids);
				cartManager.addCourses(this.jointId, ShoppingCarQueryAction.getCartSource(), ids, () -> resetShoppingCart());
				break;
			case R.id.colShoppingContainer:
				// 这里显示购物车详情
				shoppingCartPopup.showPopupWindow();
				break;
		}
	}

	/**
	 * Returns `Unit` (as `null`) so it can serve as the Kotlin callback passed to `addCourses`.
	 */
	private Unit resetShoppingCart() {
		cartManager.refresh();
		shoppingCartPopup.showPopupWindow();
		return null;
	}

	private Unit updateCartCount(Integer n) {
		// A `null` count leaves the badge text and background unchanged.
		if (n != null) {
			ViewUtils.setStrokeRoundBackground(tvJointShoppingGoodsNum, "#FF7F46", 1, "#FFFFFF", 20.0f);
			tvJointShoppingGoodsNum.setText(n + "");
		}
		return null;
	}

	private void loadCartCount() {
		// Refreshes the cart state before asking for the count.
		cartManager.refresh();
		cartManager.queryCount(n -> updateCartCount(n));
	}

	/**
	 * Walks the tree in display order and returns the ids of selected courses only.
	 */
	private ArrayList<String> getSelectedCourseIds() {
		ArrayList<String> allIds = new ArrayList<>();
		ArrayList<String> selectedIds = new ArrayList<>();
		List<SaleDescEntity.CourseClassificationsBean> list = courseClassifications;
		if (list != null) {
			for (SaleDescEntity.CourseClassificationsBean classes : list) {
				if (classes != null) {
					for (SaleDescEntity.CourseClassificationsBean.CoursesBean course : classes.getCourses()) {
						if (course != null) {
							allIds.add(course.getId());
							// 获取选中项的课程ID
							if (course.isSelect()) {
								selectedIds.add(course.getId());
							}
						}
					}
				}
			}
		}
		return selectedIds;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_sale_desc;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEvent(MessageEvent event) {
		String tag = event.getKey();
		String fromType = event.getMessage();
		if ("show_new_user_gift".equals(tag)) {
			// Both popups react only to events whose message names this page.
			if ("SaleDescActivity".equals(fromType)) {
				// 从接口中获取大红包，并显示到当前页面
				GiftLoader.loadNewUserGift(this, entitys -> {
					if (entitys != null && entitys.getObjectData(NewUserGiftEntity.class) != null) {
						if (!TextUtils.isEmpty(entitys.getObjectData(NewUserGiftEntity.class).getId())) {
							showNewUserGiftPopup(entitys.getObjectData(NewUserGiftEntity.class));
						}
					}
				});
			}
		} else if ("show_live_incomes".equals(tag)) {
			if ("SaleDescActivity".equals(fromType)) {
				// Limits the coin popup to once per day by comparing the stored `yyyyMMdd` string
				// with today's. The stamp is written only when the score is above zero, so a
				// zero-score reply lets a later event try again the same day.
				String incomeShow = (String) SpUtils.get(ScApplication.getContext(), "incomeShowTime", "");
				String currentTime = DateUtils2.formatNow("yyyyMMdd");
				if (!TextUtils.equals(incomeShow, currentTime)) {
					HashMap param = new HashMap();
					param.put("current", "1");
					ScoresPresenter.loadScoreAlert(this, param, entitys -> {
						if (entitys != null && entitys.getObjectData(ScoresAlertEntity.class) != null) {
							ScoresAlertEntity alert = entitys.getObjectData(ScoresAlertEntity.class);
							if (alert.getScore() > 0) {
								// The alert gives seconds; the popup is passed milliseconds, so 3
								// seconds becomes 3000.
								showCoinRewardPopup(R.layout.view_hint_get_coin, alert.getSeconds() * 1000, alert.getFirstText(), alert.getScore(), alert.getLastText());
								SpUtils.put(ScApplication.getContext(), "incomeShowTime", DateUtils2.formatNow("yyyyMMdd"));
							}
						}
					});
				}
			}
		}
	}

	/**
	 * 根据已选课程刷新价格；请求失败时恢复 classIndex/courseIndex 对应课程的选中状态
	 * （classIndex 为 -1 时不恢复）
	 *
	 * @param classIndex
	 * @param courseIndex
	 * @param useServicePack
	 */
	public void refreshPrice(int classIndex, int courseIndex, boolean useServicePack) {
		// Selection is rebuilt from the tree rather than from the indices, so package taps and
		// course taps price the same set.
		List<String> selectedIds = new ArrayList<>();
		// 获取已选课程
		if (courseClassifications != null) {
			for (SaleDescEntity.CourseClassificationsBean classes : courseClassifications) {
				if (classes != null) {
					for (SaleDescEntity.CourseClassificationsBean.CoursesBean course : classes.getCourses()) {
						if (course != null) {
							if (course.isSelect()) selectedIds.add(course.getId());
						}
					}
				}
			}
		}
		if (selectedIds.size() > 0) {
			HashMap<String, Object> params = new HashMap<>();
			params.put("courseIds", selectedIds);
			params.put("jointId", this.jointId);
			// 服务包
			if (servicePack != null && useServicePack) {
				params.put("servicePackId", servicePack.getId());
			}
			if (isExpandJoint) {
				params.put("expansionGoldId", expansionGold.getId());
				// Expansion mode asks for a joint price instead of the ordinary preview; a `null`
				// result counts as failure.
				pricePresenter.getJointPrice(OrderType.EXPAND_JOINT_FRONT_MONEY_TYPE, this, params, entity -> {
					if (entity != null) {
						updateExpansionPrice(entity);
					} else {
						// On failure only the tapped course is flipped back; courses cleared as
						// mutex partners stay cleared. Package taps pass -1, so nothing is
						// restored.
						if (classIndex != -1) {
							boolean select = courseClassifications
									.get(classIndex).getCourses()
									.get(courseIndex).isSelect();
							courseClassifications
									.get(classIndex)
									.getCourses()
									.get(courseIndex).setSelect(!select);
						}
					}
					// Runs after success or failure, so the list always matches the tree.
					if (courseClassifications != null) {
						adapter.updateData(courseClassifications, servicePack);
					}
					return null;
				});
			} else {
				PricePreviewPresenter.previewPrice(this, params, new PricePreviewPresenter.PricePreviewCallback() {
					@Override
					public void onResult(BaseEntity<PricePreviewEntity> entitys) {
						if (entitys != null && entitys.getObjectData(PricePreviewEntity.class) != null) {
							PricePreviewEntity priceEntity = entitys.getObjectData(PricePreviewEntity.class);
							// The selected count is passed so the rule description can be looked
							// up by how many courses are chosen.
							updatePriceView(priceEntity, selectedIds.size());
						} else {
							if (classIndex != -1) {
								boolean select = courseClassifications.get(classIndex).getCourses().get(courseIndex).isSelect();
								courseClassifications.get(classIndex).getCourses().get(courseIndex).setSelect(!select);
							}
						}
						if (courseClassifications != null) {
							adapter.updateData(courseClassifications, servicePack);
						}
					}
				});
			}
		} else {
			// 未选课程时只计服务包价格
			PricePreviewEntity priceEntity = new PricePreviewEntity();
			// With no course selected no request is made; the payable amount is the pack price if
			// the pack is used, else 0.0.
			if (servicePack != null && useServicePack) {
				priceEntity.setCash(servicePack.getPrice());
			} else {
				priceEntity.setCash(0.0);
			}
			// 重置价格
			updatePriceView(priceEntity, 0);
			// Fed the same local entity; the next line then sets the expansion total to zero
			// whatever that entity carries.
			updateExpansionPrice(priceEntity);
			tvExpandTotalPrice.setText("¥0.0");
			if (courseClassifications != null) {
				adapter.updateData(courseClassifications, servicePack);
			}
		}
	}

	@Override
	public void onCourseSelected(int groupIndex, int childIndex, boolean selected) {
		//查询互斥
		if (courseClassifications != null) {
			// The state is captured before mutex clearing, because the tapped course is in its own
			// mutex group and gets cleared. Example: group {A, B} with A selected; tapping A reads
			// `true`, clears A and B, then sets A to `!true`, so A ends deselected. With B
			// selected instead, tapping A clears B and selects A.
			boolean status = courseClassifications.get(groupIndex).getCourses().get(childIndex).isSelect();
			String anchorId = courseClassifications.get(groupIndex).getCourses().get(childIndex).getId();
			List<SaleDescEntity.MutexCoursesBean> mutexCoursesBeans = new ArrayList<>();
			if (mutexCourses != null) {
				// Every group containing the tapped course is added, so a course in two groups
				// clears the members of both.
				for (List<SaleDescEntity.MutexCoursesBean> beans : mutexCourses) {
					for (SaleDescEntity.MutexCoursesBean bean : beans) {
						if (bean != null && (TextUtils.equals(bean.getId(), anchorId))) {
							// 添加至互斥课程
							mutexCoursesBeans.addAll(beans);
							break;
						}
					}
				}
			}
			//更新互斥选中状态
			List<String> mutexCourseIds = new ArrayList<>();
			if (mutexCoursesBeans.size() > 0) {
				for (SaleDescEntity.MutexCoursesBean mutex : mutexCoursesBeans) {
					if (mutex != null) {
						// Ids are compared as strings; `null` ids never match.
						mutexCourseIds.add(mutex.getId() + "");
					}
				}
			}
			if (mutexCourseIds.size() > 0) {
				for (SaleDescEntity.CourseClassificationsBean classes : courseClassifications) {
					if (classes != null) {
						for (SaleDescEntity.CourseClassificationsBean.CoursesBean courses : classes.getCourses()) {
							if (courses != null) {
								for (String id : mutexCourseIds) {
									if (TextUtils.equals(courses.getId(), id)) {
										courses.setSelect(false);
									}
								}
							}
						}
					}
				}
			}
			//切换课程选中状态
			courseClassifications.get(groupIndex).getCourses().get(childIndex).setSelect(!status);
			// The index pair lets `refreshPrice` undo this toggle if pricing fails.
			refreshPrice(groupIndex, childIndex, selected);
		}
	}

	@Override
	public void onPackageSelected(boolean selected) {
		// Repricing with -1 indices means a failed request leaves course selection untouched.
		servicePackSelected = selected;
		refreshPrice(-1, -1, selected);
	}

	/**
	 * 更新 普通联报的价格信息
	 *
	 * @param entity
	 * @param size
	 */
	private void updatePriceView(PricePreviewEntity entity, int size) {
		// A `null` entity (initial state) shows zero for both amounts.
		if (entity != null) {
			cash = entity.getCash();
			totalAmount = entity.getTotalAmount();
		} else {
			cash = 0.0d;
			totalAmount = 0.0d;
		}
		SpannableString cashPrice = new SpannableString("￥" + PriceUtils.format(cash));
		// Shrinks only the first character, the currency sign, to 60% of the text size.
		cashPrice.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvTotalPrice.setText(cashPrice);
		tvShoppingTotalPrice.setText(cashPrice);
		// 设置划线价
		SpannableString originPrice = new SpannableString("￥" + PriceUtils.format(totalAmount));
		StrikethroughSpan span = new StrikethroughSpan();
		// The struck-through original price is filled in but kept `INVISIBLE`, so it still takes
		// its space in the layout.
		originPrice.setSpan(span, 0, originPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvTotalOriginal.setText(originPrice);
		tvTotalOriginal.setVisibility(View.INVISIBLE);
		// 验证优惠规则
		String description = descriptions.get(size);
		String descriptionForMore = descriptionsForMore.get(size);
		Spanned limit = CourseDetailBindingKt.buildPromotionText(entity);
		// When the promotion text builder returns `null`, the full-reduction line is hidden.
		if (limit == null) {
			tvManJian.setVisibility(View.GONE);
		} else {
			tvManJian.setVisibility(View.VISIBLE);
			tvManJian.setText(limit);
		}

		// Pages without mutex groups use the "for more" texts; pages with them use the plain
		// descriptions.
		if (mutexCourses == null || mutexCourses.size() <= 0) {
			if (!TextUtils.isEmpty(descriptionForMore)) {
				tvTotalDescribe.setText(descriptionForMore);
				tvShoppingDiscountsDes.setText(descriptionForMore);
			} else {
				tvTotalDescribe.setText("联报可享折扣优惠");
				tvShoppingDiscountsDes.setText("联报可享折扣优惠");
			}
		} else {
			if (!TextUtils.isEmpty(description)) {
				tvTotalDescribe.setText(description);
				tvShoppingDiscountsDes.setText(description);
			} else {
				tvTotalDescribe.setText("联报可享折扣优惠");
				tvShoppingDiscountsDes.setText("联报可享折扣优惠");
			}
		}
	}

	/**
	 * 更新 膨胀金联报的价格
	 *
	 * @param entity
	 */
	private void updateExpansionPrice(PricePreviewEntity entity) {
		// 总价，可获得膨胀金，实付定金
		// 兼容空对象
		if (entity == null) {
			// Used before any price arrives: both amounts read zero.
			tvExpandTotalPrice.setText("¥0.0");
			tvCanGetExpandMoney.setText("可获膨胀金¥0.0");
		} else {
			PricePreviewEntity.ExpansionGold expansionGold = entity.getExpansionGold();
			// An entity without expansion-gold data leaves all three expansion views unchanged.
			if (expansionGold != null) {
				String icc = expansionGold.getAllCoursesExpectingCash();
				String expandTo = expansionGold.getExpandTo();
				String deposit = expansionGold.getDeposit();
				tvExpandTotalPrice.setText("¥" + icc);
				tvCanGetExpandMoney.setText("可获膨胀金¥" + expandTo);
				// A `null` deposit leaves `expandMoney` at its previous value, so the pay check in
				// `submitJointOrder` still sees the old deposit.
				if (deposit != null) {

					expandMoney = Double.parseDouble(deposit);
				}
				btnExpandPay.setText("付定金¥" + deposit);
			}
		}
	}
}
