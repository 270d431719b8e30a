/*
 * Builds PickViableViewModel instances, which need no dependencies. The factory is stateless, so
 * create returns one shared instance held in InstanceHolder, while each get call still constructs
 * a new view model.
 */
package com.evlera.android.roger_pay.ui.p2p.contacts.base;

import dagger.internal.Factory;

public final class PickViableViewModel_Factory implements Factory<PickViableViewModel> {
  @Override
  public PickViableViewModel get() {
    return newInstance();
  }

  public static PickViableViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickViableViewModel newInstance() {
    return new PickViableViewModel();
  }

  private static final class InstanceHolder {
    private static final PickViableViewModel_Factory INSTANCE = new PickViableViewModel_Factory();
  }
}
