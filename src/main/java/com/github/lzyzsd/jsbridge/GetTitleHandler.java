/*
 * Implements TitleHandler as a no-op: handlerTitle discards the title it receives.
 */
package com.github.lzyzsd.jsbridge;

public class GetTitleHandler implements TitleHandler {
    String TAG = "GetTitleHandler";
    public GetTitleHandler(){



    }


    @Override
    public void handlerTitle(String data) {
    }

}
