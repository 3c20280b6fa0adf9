package com.github.lzyzsd.jsbridge;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.lzyzsd.library.R;

/**
 * The loading dialog that shows while a BridgeWebView page loads; one at a time.
 */
public class BridgeUtil {

	private static Dialog progressDialog;

	static void showProgressBar(Context context) {
		new BridgeUtil().dismissProgressBar();
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
			return;
		}
		View view = LayoutInflater.from(context).inflate(R.layout.layout, null);
		view.findViewById(R.id.img).startAnimation(
				AnimationUtils.loadAnimation(context, R.anim.large_progressbar_animator));
		progressDialog = new Dialog(context, R.style.loading_dialog);
		progressDialog.setOwnerActivity((Activity) context);
		progressDialog.setContentView(view);
		progressDialog.show();
	}

	public void dismissProgressBar() {
		if (progressDialog != null) {
			// A dialog whose screen has gone is no longer attached to a window.
			Activity owner = progressDialog.getOwnerActivity();
			if (progressDialog.isShowing() && !owner.isDestroyed()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
	}

}
