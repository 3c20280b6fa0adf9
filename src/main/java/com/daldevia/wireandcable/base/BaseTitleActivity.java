/*
 * Activity base with a title bar whose tab label is hidden by default and shown by initCompany;
 * initView finds that label and hides it through initNormal.
 */
package com.daldevia.wireandcable.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.daldevia.wireandcable.R;

/**
 * 自定义Activity基类，
 * 包括标题栏，顶部搜索
 */

public abstract class BaseTitleActivity extends BaseActivity {

    @InjectView(R.id.iv_top_menu)
    ImageView ivTopMenu;
    @InjectView(R.id.tv_top_title)
    TextView tvTopTitle;
    @InjectView(R.id.iv_top_search)
    ImageView ivTopSearch;
    TextView tvTabMain;

    @Override
    public void initView() {
        tvTabMain = findViewById(R.id.tv_tab_main);

        initNormal();
    }

    protected void initNormal() {
        tvTabMain.setVisibility(View.GONE);
    }

    protected void initCompany() {
        tvTabMain.setVisibility(View.VISIBLE);
    }

    /**
     * tvTopTitle is assigned only by the view injector's inject, so that must run before this
     * call.
     */
    protected void initTitle(String title) {
        tvTopTitle.setText(title);
    }
}
