package com.tencent.mbox.cp;

/**
 * 请求响应结构
 */
public final class ResponseInfo {
	/**
	 * 请求结果
	 */
	private int code;
	
	/**
	 * 服务端返回的消息
	 */
	private String message;

	/**
	 * 构造函数
	 * @param code 错误码
	 * @param errCode 服务端返回的错误码（未使用）
	 * @param message 服务端返回的信息
	 */
	public ResponseInfo(int code, int errCode, String message) {
		// Only the first code is kept; getCode never returns errCode.
		this.code = code;
		this.message = message;
	}

	/**
	 * 获取请求结果
	 * @return	错误码
	 */
	public final int getCode() {
		return code;
	}

	/**
	 * 获取服务端返回消息
	 * @return	消息字符串
	 */
	public final String getMessage() {
		return message;
	}
}
