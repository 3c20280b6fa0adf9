package com.github.lzyzsd.jsbridge;

/**
 * Receives what no registered handler takes: links, load errors, finished loads and calls of
 * unregistered names. It does nothing with them; screens extend the methods they need.
 */
public class DefaultHandler implements BridgeHandler {

	@Override
	public void handler(String jsName, String data, CallBackFunction function) {
	}

	@Override
	public void handlerUrl(String url) {
	}

	@Override
	public void handlerUrlError(int errorCode, String description, String failingUrl) {
	}

	@Override
	public void handlerUrlFinished(String url) {
	}

}
