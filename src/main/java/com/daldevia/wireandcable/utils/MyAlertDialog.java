/*
 * Two-button prompt dialog built by chained calls. builder() inflates the layout, finds the title,
 * message and both buttons, and creates the dialog, so it must run before any setter. After that
 * the title, message and buttons can be set in any order, and show() opens it. Each button runs
 * the caller's listener and then closes the dialog.
 */
package com.daldevia.wireandcable.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daldevia.wireandcable.R;

/**
 * 提示对话框：标题、内容和两个按钮，按钮执行其监听后关闭对话框
 */
public class MyAlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        txtTitle = view.findViewById(R.id.txt_title);
        txtMsg = view.findViewById(R.id.txt_msg);
        btnNeg = view.findViewById(R.id.btn_neg);
        btnPos = view.findViewById(R.id.btn_pos);
        // Uses the same sheet_dialog style as ActionSheetDialog.
        dialog = new Dialog(context, R.style.sheet_dialog);
        dialog.setContentView(view);
        return this;
    }

    public MyAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public MyAlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    /**
     * Both buttons go through setButton, so they close the dialog in the same way.
     */
    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(btnNeg, text, listener);
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(btnPos, text, listener);
    }

    /**
     * The listener must not be null; it gets the clicked button as v.
     */
    private MyAlertDialog setButton(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's action runs first; the dialog closes even if that action starts
                // another screen.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
