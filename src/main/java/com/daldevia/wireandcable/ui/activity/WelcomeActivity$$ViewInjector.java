/*
 * Binds WelcomeActivity's ivWelcome field to the iv_welcome view in source, through
 * findRequiredView, which fails when that view is absent; reset clears the field again.
 */
package com.daldevia.wireandcable.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daldevia.wireandcable.R;

// Generated code from Butter Knife. Do not modify!
public class WelcomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.daldevia.wireandcable.ui.activity.WelcomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_welcome, "field 'ivWelcome'");
    target.ivWelcome = (ImageView) view;
  }

  public static void reset(com.daldevia.wireandcable.ui.activity.WelcomeActivity target) {
    target.ivWelcome = null;
  }
}
