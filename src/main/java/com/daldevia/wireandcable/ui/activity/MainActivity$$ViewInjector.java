/*
 * Binds MainActivity's three injected views for ButterKnife. inject first runs the base-class
 * binding, then looks up each id as a required view, using the field name as its description.
 * reset clears the base bindings and sets the three fields back to null.
 */
package com.daldevia.wireandcable.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseFragmentActivity$$ViewInjector;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.daldevia.wireandcable.ui.activity.MainActivity target, Object source) {
    BaseFragmentActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rg_radio, "field 'rgRadio'");
    target.rgRadio = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_top_search, "field 'ivTopSearch'");
    target.ivTopSearch = (ImageView) view;
  }

  public static void reset(com.daldevia.wireandcable.ui.activity.MainActivity target) {
    BaseFragmentActivity$$ViewInjector.reset(target);
    target.rgRadio = null;
    target.tvTopTitle = null;
    target.ivTopSearch = null;
  }
}
