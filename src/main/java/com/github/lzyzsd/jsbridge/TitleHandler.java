package com.github.lzyzsd.jsbridge;

/**
 * 获取网页标题
 *
 */
public interface TitleHandler {

	/**
	 * Receives the page title.
	 *
	 * @param data
	 *            the title
	 */
	public void handlerTitle(String data);

}
