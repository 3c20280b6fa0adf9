package com.sylatia.HaoConnect;

import org.json.JSONObject;

/**
 * One API result; results/* read its fields by name.
 */
public class HaoResult {

    protected JSONObject results;

    public HaoResult setResults(JSONObject results) {
        this.results = results;
        return this;
    }

    /**
     * @return the field of that name, null when the result lacks it or holds null
     */
    public Object find(String key) {
        if (results == null || results.isNull(key)) {
            return null;
        }
        return results.opt(key);
    }
}
