/*
 * Base activity with a top bar that switches between a title row and a search row. initView binds
 * the bar's views from the layout, wires the back button to this class's click handler and shows
 * the title row. Subclasses then call initSearch or initTitle, which need initView to have run
 * first because they use the fields it sets.
 */
package com.daldevia.wireandcable.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldevia.wireandcable.R;

/**
 * 自定义基类 包括搜索布局
 */
public abstract class BaseBackTitleActivity extends BaseActivity implements
        View.OnClickListener {

    protected ImageView ivTopBack;
    protected RelativeLayout rlLayoutSearch;
    protected RelativeLayout rlLayoutTitle;
    protected TextView tvTopTitle;
    protected ImageView ivTopSearch;
    protected EditText etTopSearch;
    protected ImageView ivTopClose;

    @Override
    public void initView() {
        ivTopBack = findViewById(R.id.iv_top_back);

        rlLayoutSearch = findViewById(R.id.rl_layout_search);
        rlLayoutTitle = findViewById(R.id.rl_layout_title);
        tvTopTitle = findViewById(R.id.tv_top_title);
        ivTopSearch = findViewById(R.id.iv_top_search);
        etTopSearch = findViewById(R.id.et_top_search);
        ivTopClose = findViewById(R.id.iv_top_close);


        // Only the back button gets this listener; onClick finishes the activity for it and
        // ignores any other view a subclass routes here.
        ivTopBack.setOnClickListener(this);

        initDefault();
    }

    protected void initDefault() {
        rlLayoutSearch.setVisibility(View.GONE);
        rlLayoutTitle.setVisibility(View.VISIBLE);
    }

    protected void initSearch() {
        rlLayoutTitle.setVisibility(View.GONE);
        rlLayoutSearch.setVisibility(View.VISIBLE);
    }

    protected void initTitle(String title) {
        tvTopTitle.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back://回退
                finish();
                break;
        }
    }

}
