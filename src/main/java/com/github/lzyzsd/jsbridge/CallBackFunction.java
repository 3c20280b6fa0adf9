package com.github.lzyzsd.jsbridge;

/**
 * Receives the other side's reply to a call.
 */
public interface CallBackFunction {

	public void onCallBack(String data);

}
