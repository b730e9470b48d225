/*
 * Injects the five dependencies of an existing ActionHandler through its setters. injectMembers
 * takes the three repositories directly from their providers. It wraps the SectionAction and
 * MessageReadAction providers in lazy holders instead. Each static inject method forwards a single
 * value. QueryActionFactory also calls these methods right after it constructs a handler, so both
 * paths set the same members in the same order.
 */
package com.zenlazo.yixiaoerguo.di;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarRepository;
import com.zenlazo.yixiaoerguo.section.SectionAction;
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class QueryActionMembersInjector implements MembersInjector<ActionHandler> {
  private final Provider<CommonRepository> sessionProvider;

  private final Provider<ShoppingCarRepository> cartRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SectionAction> userSessionProvider;

  private final Provider<MessageReadAction> userCenterProvider;

  public QueryActionMembersInjector(
      Provider<CommonRepository> sessionProvider, Provider<ShoppingCarRepository> cartRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SectionAction> userSessionProvider, Provider<MessageReadAction> userCenterProvider) {
    this.sessionProvider = sessionProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface; each call wraps the given providers in
   * a new injector.
   */
  public static MembersInjector<ActionHandler> create(
      Provider<CommonRepository> sessionProvider, Provider<ShoppingCarRepository> cartRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SectionAction> userSessionProvider, Provider<MessageReadAction> userCenterProvider) {
    return new QueryActionMembersInjector(sessionProvider, cartRepositoryProvider, orderRepositoryProvider, userSessionProvider, userCenterProvider);
  }

  /**
   * Takes a lazy holder rather than a MessageReadAction, so the action is created only when the
   * handler calls get() on it.
   */
  public static void injectUserCenter(ActionHandler instance, Lazy<MessageReadAction> userCenter) {
    instance.setUserCenter(userCenter);
  }

  /**
   * Like the other static helpers, this only forwards to the handler's setter; no null check
   * happens here, so a null repository is passed on unchanged.
   */
  public static void injectOrderRepository(ActionHandler instance, OrderRepository orderRepository) {
    instance.setOrderRepository(orderRepository);
  }

  public static void injectSession(ActionHandler instance, CommonRepository session) {
    instance.setSession(session);
  }

  public static void injectUserSession(ActionHandler instance, Lazy<SectionAction> userSession) {
    instance.setUserSession(userSession);
  }

  public static void injectCartRepository(ActionHandler instance, ShoppingCarRepository cartRepository) {
    instance.setCartRepository(cartRepository);
  }

  @Override
  public void injectMembers(ActionHandler instance) {
    // The three repositories are fetched eagerly, with one provider.get() for each per
    // injectMembers call, while the last two dependencies are deferred.
    injectSession(instance, sessionProvider.get());
    injectCartRepository(instance, cartRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    // After its first get(), the wrapper keeps its value, so the handler reuses one SectionAction
    // for as long as it holds this Lazy.
    injectUserSession(instance, DoubleCheck.lazy(userSessionProvider));
    injectUserCenter(instance, DoubleCheck.lazy(userCenterProvider));
  }
}
