package com.tencent.mbox.cp;

/**
 * 定义获取信息回调函数的接口
 */
public interface InfoListener {
	/**
	 * 获取信息的回调函数
	 * @param m		命令类型
	 * @param ri	请求响应对象
	 */
	public void notify(int m, ResponseInfo ri);
}
