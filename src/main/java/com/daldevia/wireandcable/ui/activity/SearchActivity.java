/*
 * Search screen built on the bridge WebView. Every change to the header text reloads handlerUri
 * with the text as the URL-encoded key. Links opened from the page are handled in getHandlerUri,
 * which also stores the link in clickUrl, so later searches reuse that link's userId, isAdjust and
 * orderBy values.
 */
package com.daldevia.wireandcable.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.daldevia.wireandcable.R;
import com.daldevia.wireandcable.base.BaseBridgeActivity;
import com.daldevia.wireandcable.utils.UIHelp;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchActivity extends BaseBridgeActivity implements TextWatcher {
    private String clickUrl;

    @Override
    public void initView() {
        super.initView();
        initSearch();
        ivTopSearch.setVisibility(View.VISIBLE);//右侧搜索按钮
        ivTopSearch.setOnClickListener(this);
        ivTopClose.setOnClickListener(this);
        etTopSearch.addTextChangedListener(this);
        bridgeWebView.loadUrl(handlerUri);
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_search;
    }

    @Override
    public void getHandlerUriTitle(String urlTitle) {
        tvTopTitle.setText(urlTitle);
    }


    @Override
    public void getHandlerUri(String handlerUrl) {
        // As in NewPageActivity, the bridge's loaded signal is ignored. Product detail links open
        // a new page, login links replace this screen, and all other links load here.
        if(!"wvjbscheme://__BRIDGE_LOADED__".equals(handlerUrl)){
            if (handlerUrl.contains("login")) {
                Bundle bundle = new Bundle();
                bundle.putString("handlerUri", handlerUrl);
                UIHelp.startActivity(activity, LoginActivity.class, bundle);
                finish();
            }else if (handlerUrl.contains("productDetail")) {
                Bundle bundle = new Bundle();
                bundle.putString("handlerUri", handlerUrl);
                UIHelp.startActivity(activity, NewPageActivity.class, bundle);
            }else
            {
                bridgeWebView.loadUrl(handlerUrl);
            }
            // Recorded for every handled link, login and detail links included, so the next search
            // takes its query values from it.
            clickUrl = handlerUrl;
        }
    }


    @Override
    public void getJsResponse(String jsName, String data) {

    }


    @Override
    public void getSendJsResponse(String jsname, String data) {

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_top_search:
                initSearch();
                break;
            case R.id.iv_top_close:
                initDefault();
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on each text change, so every keystroke reloads the page; clearing the field sends
        // an empty key.
        doSearch(editable.toString().trim());
    }

    private void doSearch(String mSearchText) {
        try {
            String search;
            // Only the key is URL-encoded; the other values are copied decoded, and a missing one
            // becomes the text "null". Example: clickUrl "…?userId=7&isAdjust=0&orderBy=price"
            // with text "a b" gives handlerUri + "?userId=7&key=a+b&isAdjust=0&orderBy=price".
            if (clickUrl!=null) {
                Uri uri = Uri.parse(clickUrl);
                String userId = uri.getQueryParameter("userId");
                String isAdjust = uri.getQueryParameter("isAdjust");
                String orderBy = uri.getQueryParameter("orderBy");
                search = handlerUri + "?userId=" + userId + "&key="
                        + URLEncoder.encode(mSearchText, "UTF-8") + "&isAdjust="
                        + isAdjust + "&orderBy="
                        + orderBy;
            }else
            {
                // Until a link has been handled, only the key is sent, e.g. "cable" gives
                // handlerUri + "?key=cable".
                search = handlerUri + "?key="
                        + URLEncoder.encode(mSearchText, "UTF-8");
            }
            bridgeWebView.loadUrl(search);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
