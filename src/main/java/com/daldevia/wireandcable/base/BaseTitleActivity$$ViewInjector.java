/*
 * Binds and clears the three annotated view fields of BaseTitleActivity: inject looks each id up
 * in source through the Finder and casts it, and reset sets them back to null.
 */
package com.daldevia.wireandcable.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daldevia.wireandcable.R;

/**
 * Butter knife生成的
 */
public class BaseTitleActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.daldevia.wireandcable.base.BaseTitleActivity target, Object source) {
    View view;
    // The text names the field in the error that findRequiredView raises when the id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.iv_top_menu, "field 'ivTopMenu'");
    target.ivTopMenu = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle'");
    target.tvTopTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_top_search, "field 'ivTopSearch'");
    target.ivTopSearch = (ImageView) view;
  }

  public static void reset(com.daldevia.wireandcable.base.BaseTitleActivity target) {
    target.ivTopMenu = null;
    target.tvTopTitle = null;
    target.ivTopSearch = null;
  }
}
