/*
 * Bottom-anchored option menu built by chained calls. builder() must run first, since it creates
 * the dialog and the content layout that every other method uses. Next comes addSheetItem for each
 * option, then show(). Each item is a TextView whose click passes its number to the listener and
 * then closes the dialog.
 */
package com.daldevia.wireandcable.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldevia.wireandcable.R;

/**
 * 底部选项菜单：每项执行其监听后关闭菜单
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout lLayoutContent;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Inflated with no parent; the Dialog becomes the view's owner through setContentView.
     */
    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_action_sheet, null);
        lLayoutContent = view.findViewById(R.id.lLayout_content);
        dialog = new Dialog(context, R.style.sheet_dialog);
        dialog.setContentView(view);
        // Puts the window at the bottom of the screen, where the menu slides in.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          final OnSheetItemClickListener listener) {
        // Numbered from one on the children already in the content layout: the first item gets 1,
        // and with two items added the third gets 3. It is final so the click listener keeps the
        // value for this item.
        final int which = lLayoutContent.getChildCount() + 1;
        TextView textView = new TextView(context);
        textView.setText(strItem);
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        // The enum holds a hex string such as "#037BFF", which parseColor turns into a colour int.
        textView.setTextColor(Color.parseColor(color.getName()));
        // Vertical padding is in pixels, not dp.
        textView.setPadding(0, 32, 0, 32);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the open dialog; a null
                // listener would throw here on click.
                listener.onClick(which);
                dialog.dismiss();
            }
        });
        lLayoutContent.addView(textView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    public enum SheetItemColor {
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
