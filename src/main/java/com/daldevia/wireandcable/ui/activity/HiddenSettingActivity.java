/*
 * Screen for choosing between a test and a normal server address, stored through HaoConnect under
 * "setting_url" and "net_url". initView binds the views and then initData restores the stored
 * choice. Pressing commit saves the selected mode and its address, then exits the app.
 */
package com.daldevia.wireandcable.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylatia.HaoConnect.HaoConnect;
import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseBackTitleActivity;
import com.daldevia.wireandcable.utils.UIHelp;

public class HiddenSettingActivity extends BaseBackTitleActivity implements View.OnClickListener {
    private RadioGroup group;
    private Button btnCommit;
    private EditText etTest;
    private TextView tvNormal;

    @Override
    public void initView() {
        super.initView();
        group = findViewById(R.id.setting);
        btnCommit = findViewById(R.id.commit);
        etTest = findViewById(R.id.et_test);
        tvNormal = findViewById(R.id.tv_normal);

        btnCommit.setOnClickListener(this);
        initData();
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_hidden_setting;
    }

    public void initData() {
        String setting = HaoConnect.getString("setting_url");
        // Any stored value other than "test", including none, selects normal; only test mode
        // refills the address field.
        if ("test".equals(setting)) {
            group.check(R.id.test);
            etTest.setText(HaoConnect.getString("net_url"));
        } else {
            group.check(R.id.normal);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                if (group.getCheckedRadioButtonId() == -1) {//没有选择测试地址按钮
                    return;
                } else if (group.getCheckedRadioButtonId() == R.id.test) {//测试地址
                    HaoConnect.putString("setting_url", "test");
                    HaoConnect.putString("net_url", etTest.getText().toString().trim());
                } else if (group.getCheckedRadioButtonId() == R.id.normal) {//正式地址
                    HaoConnect.putString("setting_url", "normal");
                    // Normal mode saves the address text shown in tvNormal, not the editable
                    // field.
                    HaoConnect.putString("net_url", tvNormal.getText().toString().trim());
                }
                break;
        }

        // Reached after a choice is saved; the early return above skips it when no button is
        // checked.
        UIHelp.exitAPP();
    }
}
