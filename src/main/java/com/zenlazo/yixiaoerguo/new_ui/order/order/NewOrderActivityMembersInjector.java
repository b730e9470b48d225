/*
 * Fills the injectable members of a NewOrderActivity from six providers. The three action
 * dependencies are fetched eagerly and written straight into fields. Each of the three popups is
 * wrapped in a Lazy and handed to a setter, so none of them is built during injection. The static
 * inject methods perform single assignments and can be called on their own.
 */
package com.zenlazo.yixiaoerguo.new_ui.order.order;

import com.zenlazo.yixiaoerguo.di.ActionHandler;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.ExtraGroupAction;
import com.zenlazo.yixiaoerguo.new_ui.order.order.api.OrderApiActions;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.CodeSelectPopWindow;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.ExtrasPopup;
import com.zenlazo.yixiaoerguo.new_ui.order.order.pop.PaySelectPopWindow;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NewOrderActivityMembersInjector implements MembersInjector<NewOrderActivity> {

  private final Provider<OrderApiActions> orderApiActionProvider;

  private final Provider<ActionHandler> commonActionProvider;

  private final Provider<ExtraGroupAction> extraGroupActionProvider;

  private final Provider<CodeSelectPopWindow> codeSelectPopWindowProvider;

  private final Provider<PaySelectPopWindow> paySelectPopWindowProvider;

  private final Provider<ExtrasPopup> extrasPopupProvider;

  public NewOrderActivityMembersInjector(Provider<OrderApiActions> orderApiActionProvider,

      Provider<ActionHandler> commonActionProvider,

      Provider<ExtraGroupAction> extraGroupActionProvider,

      Provider<CodeSelectPopWindow> codeSelectPopWindowProvider,

      Provider<PaySelectPopWindow> paySelectPopWindowProvider,

      Provider<ExtrasPopup> extrasPopupProvider) {

    // Stores the providers only; no dependency is requested until injectMembers runs.
    this.orderApiActionProvider = orderApiActionProvider;

    this.commonActionProvider = commonActionProvider;

    this.extraGroupActionProvider = extraGroupActionProvider;

    this.codeSelectPopWindowProvider = codeSelectPopWindowProvider;

    this.paySelectPopWindowProvider = paySelectPopWindowProvider;

    this.extrasPopupProvider = extrasPopupProvider;

  }

  /**
   * Static counterpart of the constructor, returning the result as a MembersInjector.
   */
  public static MembersInjector<NewOrderActivity> create(Provider<OrderApiActions> orderApiActionProvider,

      Provider<ActionHandler> commonActionProvider,

      Provider<ExtraGroupAction> extraGroupActionProvider,

      Provider<CodeSelectPopWindow> codeSelectPopWindowProvider,

      Provider<PaySelectPopWindow> paySelectPopWindowProvider,

      Provider<ExtrasPopup> extrasPopupProvider) {

    return new NewOrderActivityMembersInjector(orderApiActionProvider, commonActionProvider, extraGroupActionProvider, codeSelectPopWindowProvider, paySelectPopWindowProvider, extrasPopupProvider);

  }

  /**
   * A second call installs new Lazy wrappers, whose popups are built again on first use.
   */
  @Override

  public void injectMembers(NewOrderActivity instance) {

    // Each of these three get() calls builds or looks up its dependency now, during injection.
    injectOrderApiActionImpl(instance, orderApiActionProvider.get());

    injectCommonAction(instance, commonActionProvider.get());

    injectExtraGroupActionImpl(instance, extraGroupActionProvider.get());

    // Each DoubleCheck.lazy wraps its own provider: the popup is created on the first get() on
    // that Lazy, and the same instance is returned afterwards. A popup that is never requested is
    // never created.
    injectCodeSelectPopWindow(instance, DoubleCheck.lazy(codeSelectPopWindowProvider));

    injectPaySelectPopWindow(instance, DoubleCheck.lazy(paySelectPopWindowProvider));

    injectExtrasPopup(instance, DoubleCheck.lazy(extrasPopupProvider));

  }

  /**
   * The annotation names the field this method writes; the plain assignment needs that field to be
   * reachable from this package.
   */
  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity.orderApiActionImpl")

  public static void injectOrderApiActionImpl(NewOrderActivity instance,

      OrderApiActions orderApiActionImpl) {

    instance.orderApiActionImpl = orderApiActionImpl;

  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity.commonAction")

  public static void injectCommonAction(NewOrderActivity instance, ActionHandler commonAction) {

    instance.commonAction = commonAction;

  }

  @InjectedFieldSignature("com.zenlazo.yixiaoerguo.new_ui.order.order.NewOrderActivity.extraGroupActionImpl")

  public static void injectExtraGroupActionImpl(NewOrderActivity instance,

      ExtraGroupAction extraGroupActionImpl) {

    instance.extraGroupActionImpl = extraGroupActionImpl;

  }

  /**
   * Goes through setCodeSelectPopWindow instead of a field, so the activity controls how the Lazy
   * is kept.
   */
  public static void injectCodeSelectPopWindow(NewOrderActivity instance,

      dagger.Lazy<CodeSelectPopWindow> codeSelectPopWindow) {

    instance.setCodeSelectPopWindow(codeSelectPopWindow);

  }

  public static void injectPaySelectPopWindow(NewOrderActivity instance,

      dagger.Lazy<PaySelectPopWindow> paySelectPopWindow) {

    instance.setPaySelectPopWindow(paySelectPopWindow);

  }

  public static void injectExtrasPopup(NewOrderActivity instance,

      dagger.Lazy<ExtrasPopup> extrasPopup) {

    instance.setExtrasPopup(extrasPopup);

  }

}
