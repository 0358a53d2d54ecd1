/*
 * Empty final class with no fields or methods; it holds no data.
 */
package com.tencent.mbox.cp;

public final class OppUserInfo {
}
