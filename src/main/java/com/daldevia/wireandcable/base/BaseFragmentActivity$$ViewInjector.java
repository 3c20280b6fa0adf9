package com.daldevia.wireandcable.base;

import butterknife.ButterKnife;

/**
 * In the form of Butter Knife's generated injectors. BaseFragmentActivity declares no
 * {@code @InjectView} field, so there is nothing to bind.
 */
public class BaseFragmentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.daldevia.wireandcable.base.BaseFragmentActivity target, Object source) {
  }

  public static void reset(com.daldevia.wireandcable.base.BaseFragmentActivity target) {
  }
}
