/*
 * Unchecked error for a successful call that returned no data, always with the same message and
 * the caller's code.
 */
package com.lib.sheriff.mvp.netComponet;

public class NoDataException extends RuntimeException {

	private int errorCode = 0;

	private static String getErrMessage() {
		return "api请求成功但未返回数据";
	}

	public NoDataException(int code) {
		super(getErrMessage());
		this.errorCode = code;
	}

	public int getErrorCode() {
		return errorCode;
	}

}
