/*
 * Checks two behaviours of the HaoConnect library. The API host changes from the production host
 * to the test host once the saved "url" setting is "test" and init runs again. ExampleResult reads
 * typed fields from the JSON object it is given.
 */
package com.daldevia.wireandcable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sylatia.HaoConnect.HaoConfig;
import com.sylatia.HaoConnect.HaoConnect;
import com.sylatia.HaoConnect.results.ExampleResult;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The HaoConnect library's settings, API host and results.
 */
public class HaoConnectTest extends AppTestBase {

    @Test
    public void apiHostFollowsTheSavedSetting() {
        assertEquals("api-prod.example", HaoConfig.getApiHost());
        HaoConnect.putString("url", "test");
        // init runs after putString so that the saved setting is read; the assertion above gives
        // the host before any setting exists.
        HaoConnect.init(RuntimeEnvironment.getApplication());
        assertEquals("api-test.example", HaoConfig.getApiHost());
    }

    @Test
    public void resultFindsItsFields() throws Exception {
        ExampleResult result = new ExampleResult();
        result.setResults(new JSONObject("{\"id\":5,\"title\":\"示例\",\"logo\":null}"));
        assertEquals(5, result.findId());
        assertEquals("示例", result.findTitle());
        // logo is present but JSON null and status is absent, and both come back as null.
        assertNull(result.findLogo());
        assertNull(result.findStatus());
    }
}
