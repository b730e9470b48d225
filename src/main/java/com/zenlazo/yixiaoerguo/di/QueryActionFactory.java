/*
 * Creates ActionHandler objects and fills their dependencies through setters. get() first
 * constructs a bare handler with newInstance. It then passes the handler, one value at a time, to
 * the static inject methods of QueryActionMembersInjector. The CommonRepository,
 * ShoppingCarRepository and OrderRepository are fetched from their providers straight away.
 * SectionAction and MessageReadAction are wrapped in lazy holders, so they are obtained only when
 * the handler first asks for them.
 */
package com.zenlazo.yixiaoerguo.di;

import com.zenlazo.yixiaoerguo.api3.OrderRepository;
import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarRepository;
import com.zenlazo.yixiaoerguo.section.SectionAction;
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QueryActionFactory implements Factory<ActionHandler> {
  /**
   * Despite its name, this supplies the CommonRepository that reaches setSession, and
   * userSessionProvider and userCenterProvider likewise supply the two actions; go by the generic
   * types.
   */
  private final Provider<CommonRepository> sessionProvider;

  private final Provider<ShoppingCarRepository> cartRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<SectionAction> userSessionProvider;

  private final Provider<MessageReadAction> userCenterProvider;

  public QueryActionFactory(
      Provider<CommonRepository> sessionProvider, Provider<ShoppingCarRepository> cartRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SectionAction> userSessionProvider, Provider<MessageReadAction> userCenterProvider) {
    this.sessionProvider = sessionProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.userCenterProvider = userCenterProvider;
  }

  public static QueryActionFactory create(
      Provider<CommonRepository> sessionProvider, Provider<ShoppingCarRepository> cartRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<SectionAction> userSessionProvider, Provider<MessageReadAction> userCenterProvider) {
    return new QueryActionFactory(sessionProvider, cartRepositoryProvider, orderRepositoryProvider, userSessionProvider, userCenterProvider);
  }

  /**
   * Returns a handler with none of its five members set; get() shows the sequence that fills them.
   */
  public static ActionHandler newInstance() {
    return new ActionHandler();
  }

  @Override
  public ActionHandler get() {
    ActionHandler instance = newInstance();
    QueryActionMembersInjector.injectSession(instance, sessionProvider.get());
    QueryActionMembersInjector.injectCartRepository(instance, cartRepositoryProvider.get());
    QueryActionMembersInjector.injectOrderRepository(instance, orderRepositoryProvider.get());
    // DoubleCheck.lazy postpones userSessionProvider.get() until the handler's first Lazy.get(),
    // then returns the cached result on every later call, so building the handler does not build a
    // SectionAction.
    QueryActionMembersInjector.injectUserSession(instance, DoubleCheck.lazy(userSessionProvider));
    QueryActionMembersInjector.injectUserCenter(instance, DoubleCheck.lazy(userCenterProvider));
    return instance;
  }
}
