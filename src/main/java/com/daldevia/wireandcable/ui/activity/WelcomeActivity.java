/*
 * Splash screen: after its image view is injected, it waits 4000 ms on that view's queue, then
 * opens MainActivity and closes itself unless it is already finishing.
 */
package com.daldevia.wireandcable.ui.activity;

import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseActivity;
import com.daldevia.wireandcable.utils.UIHelp;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {
    @InjectView(R.id.iv_welcome)
    ImageView ivWelcome;

    @Override
    public void initView() {
        // Must come before postDelayed, because ivWelcome stays null until injection.
        ButterKnife.inject(this);//注入视图
        ivWelcome.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;// 用户已按返回离开
                UIHelp.startActivity(activity, MainActivity.class);
                finish();
            }
        }, 4000);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_welcome;
    }
}
