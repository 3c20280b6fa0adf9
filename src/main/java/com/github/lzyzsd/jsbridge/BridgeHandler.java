package com.github.lzyzsd.jsbridge;

/**
 * 页面调用java的处理器
 */
public interface BridgeHandler {

	/**
	 * A page's call of the name this handler is registered under.
	 *
	 * @param jsName   the handler name the page called
	 * @param data     the data the page sent
	 * @param function answers the page
	 */
	public void handler(String jsName, String data, CallBackFunction function);

	/**
	 * A link the page opened; it is not loaded in place.
	 */
	public void handlerUrl(String url);

	public void handlerUrlError(int errorCode, String description, String failingUrl);

	public void handlerUrlFinished(String url);

}
