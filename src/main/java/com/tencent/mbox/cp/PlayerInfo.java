package com.tencent.mbox.cp;

/**
 * 玩家信息结构
 */
public final class PlayerInfo {
	/**
	 * 玩家ID
	 */
	public String uid;
}
