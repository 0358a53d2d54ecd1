/*
 * Plain mutable holder pairing a user id string with an integer score.
 */
package com.tencent.mbox.cp;

/**
 * 用户信息结构
 */
public final class UserInfo {
	public String uid;
	public int score;
}
