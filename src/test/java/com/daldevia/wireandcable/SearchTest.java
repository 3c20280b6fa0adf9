/*
 * Opens SearchActivity the way a user does, from MainActivity's search icon, and follows its web
 * view. Typing a key rewrites the loaded search URL, and links load in place or start other
 * screens. The close and search icons switch between the title bar and the search bar.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.daldevia.wireandcable.ui.activity.LoginActivity;
import com.daldevia.wireandcable.ui.activity.MainActivity;
import com.daldevia.wireandcable.ui.activity.NewPageActivity;
import com.daldevia.wireandcable.ui.activity.SearchActivity;
import com.daldevia.wireandcable.utils.AppConfig;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Search, opened from the main screen's search icon.
 */
public class SearchTest extends AppTestBase {

    @Test
    public void searchLoadsKeyAndFollowsLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_top_search).performClick();
        // SearchActivity is built from the very intent Main started, so its extras are the real
        // ones.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                started(main, SearchActivity.class)).setup().get();
        BridgeWebView web = search.findViewById(R.id.bridgeWebView);
        EditText key = search.findViewById(R.id.et_top_search);
        String base = AppConfig.BASE_NET_SEARCH_URL;
        assertEquals(base, Page.loadedUrl(web));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_layout_search).getVisibility());

        // Typing "a b" loads the base URL with key=a+b, with the space encoded as a plus.
        key.setText("a b");
        assertEquals(base + "?key=a+b", Page.loadedUrl(web));
        Page.link(web, base + "?userId=7&isAdjust=0&orderBy=price");
        assertEquals(base + "?userId=7&isAdjust=0&orderBy=price", Page.loadedUrl(web));
        // After a link with its own query, a new key is placed in that query right after userId,
        // and the other parameters keep their order.
        key.setText("c");
        assertEquals(base + "?userId=7&key=c&isAdjust=0&orderBy=price", Page.loadedUrl(web));

        search.findViewById(R.id.iv_top_close).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_layout_title).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.rl_layout_search).getVisibility());
        search.findViewById(R.id.iv_top_search).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_layout_search).getVisibility());

        // A product link starts NewPageActivity and keeps search open; a login link starts
        // LoginActivity and finishes search.
        Page.link(web, "http://www.shop.example/jeeshop/app/product/productDetail.html?id=3");
        started(search, NewPageActivity.class);
        assertFalse(search.isFinishing());
        Page.link(web, "http://www.shop.example/jeeshop/app/login.html");
        started(search, LoginActivity.class);
        assertTrue(search.isFinishing());
    }
}
