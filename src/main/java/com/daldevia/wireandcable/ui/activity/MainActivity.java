/*
 * Main screen that swaps four tab fragments into one container as the bottom radio group changes.
 * onCheckedChanged records the tab, creates its fragment on first use and calls showFragment only
 * when the checked id really changes. onNewIntent picks a tab from the "index" extra, and the
 * search icon opens SearchActivity. Pressing back twice within two seconds exits the app.
 */
package com.daldevia.wireandcable.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseFragmentActivity;
import com.daldevia.wireandcable.ui.fragment.CartFragment;
import com.daldevia.wireandcable.ui.fragment.HomeFragment;
import com.daldevia.wireandcable.ui.fragment.MineFragment;
import com.daldevia.wireandcable.ui.fragment.ProductFragment;
import com.daldevia.wireandcable.utils.AppConfig;
import com.daldevia.wireandcable.utils.UIHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本页面
 */
public class MainActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @InjectView(R.id.rg_radio)
    RadioGroup rgRadio;
    @InjectView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @InjectView(R.id.iv_top_search)
    ImageView ivTopSearch;
    /**
     * Kept after first creation, so returning to a tab reuses the same fragment object.
     */
    private HomeFragment homeFragment;
    private ProductFragment productFragment;
    private CartFragment cartFragment;
    private MineFragment mineFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private final String TagHome = "home";
    private final String TagProduct = "product";
    private final String TagCart = "cart";
    private final String TagMine = "mine";
    private List<String> listTAGS = new ArrayList<String>();
    /**
     * Id of the tab last shown. It starts at 0, which no resource id takes, so the first selection
     * always shows a fragment.
     */
    private int mCheckedId;
    /**
     * Tag of the tab last selected, compared in onNewIntent.
     */
    private String mCheckedTag = TagHome;
    private long exitTime = 0;

    @Override
    public void initView() {
        super.initView();
        // Must be set before rgRadio.check below, because check fires onCheckedChanged, which
        // reaches showFragment and uses this manager.
        fragmentManager = getSupportFragmentManager();
        // Binds rgRadio and the other views before the listener is attached.
        ButterKnife.inject(this);
        rgRadio.setOnCheckedChangeListener(this);
        rgRadio.check(R.id.tab_radio_home);
        ivTopSearch.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String index = intent.getStringExtra("index");
        switch (index) {
            case TagHome:
                // RadioGroup.check does not notify for the id already checked, so the current tab
                // calls onCheckedChanged directly. There mCheckedId already matches, so only
                // mCheckedTag is set and the fragment is not replaced.
                if (mCheckedTag.equals(TagHome)) {
                    onCheckedChanged(rgRadio, R.id.tab_radio_home);
                } else {
                    rgRadio.check(R.id.tab_radio_home);
                }
                break;
            case TagProduct:
                if (mCheckedTag.equals(TagProduct)) {
                    onCheckedChanged(rgRadio, R.id.tab_radio_product);
                } else {
                    rgRadio.check(R.id.tab_radio_product);
                }
                break;
            case TagCart:
                if (mCheckedTag.equals(TagCart)) {
                    onCheckedChanged(rgRadio, R.id.tab_radio_cart);
                } else {
                    rgRadio.check(R.id.tab_radio_cart);
                }
                break;
            case TagMine:
                if (mCheckedTag.equals(TagMine)) {
                    onCheckedChanged(rgRadio, R.id.tab_radio_mine);
                } else {
                    rgRadio.check(R.id.tab_radio_mine);
                }
                break;
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_main;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.tab_radio_home:
                mCheckedTag = TagHome;
                if (homeFragment == null) homeFragment = new HomeFragment();
                if (mCheckedId != checkedId) {
                    mCheckedId = checkedId;
                    showFragment(homeFragment, TagHome);
                }
                break;
            case R.id.tab_radio_product:
                mCheckedTag = TagProduct;
                if (productFragment == null) productFragment = new ProductFragment();
                if (mCheckedId != checkedId) {
                    mCheckedId = checkedId;
                    showFragment(productFragment, TagCart);
                }
                break;
            case R.id.tab_radio_cart:
                mCheckedTag = TagCart;
                if (cartFragment == null) cartFragment = new CartFragment();
                if (mCheckedId != checkedId) {
                    mCheckedId = checkedId;
                    showFragment(cartFragment, TagCart);
                }
                break;
            case R.id.tab_radio_mine:
                mCheckedTag = TagMine;
                if (mineFragment == null) mineFragment = new MineFragment();
                if (mCheckedId != checkedId) {
                    mCheckedId = checkedId;
                    showFragment(mineFragment, TagMine);
                }
                break;
        }
    }

    /**
     * replace removes whatever fragment the container held, so only the selected tab's fragment is
     * attached; the commit is carried out asynchronously.
     */
    private void showFragment(Fragment fragment, String tag) {
        transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.layout_fragment, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_search://顶部搜索
                Bundle bundle = new Bundle();
                // SearchActivity receives the search page address under the handlerUri key.
                bundle.putString("handlerUri", AppConfig.BASE_NET_SEARCH_URL);
                UIHelp.startActivity(activity, SearchActivity.class, bundle);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // exitTime starts at 0, so the first press always shows the toast. For example, a
            // press at 10,000 ms sets exitTime, and one at 11,500 ms (1,500 apart) exits. One at
            // 12,500 ms would instead show the toast again and restart the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                exitTime = 0;
                UIHelp.exitAPP();
                finish();
            }
            // Consumes the back key either way, so the default handling is never reached for this
            // key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.getFragments().clear();
    }
}
