/*
 * Stand-in for Tencent's SMS billing SDK (Tencent.tencent), which no registry serves.
 * It holds only the members the game calls. It never sends an SMS and answers unpaid:
 * sendSms() fails (sms_Status 2) unless a test's own call to setPaidForTest(true) says otherwise.
 */
package Tencent;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class tencent {
	/** 0 idle, 1 sent, 2 failed, 4 sending, 6 set by the game after an activation */
	public static int sms_Status;
	/** messages sent per product: 0 activation, 1 double money, 2 gold pack */
	public static byte[] b_SendNumCount = new byte[3];

	private static final String[] PRODUCTS = { "正版激活", "双倍金钱", "20000金币" };
	private static tencent instance;
	private static byte product;
	private static boolean paid;

	public static tencent getInstance() {
		if (instance == null) {
			instance = new tencent();
		}
		return instance;
	}

	/** For tests only: nothing in the product calls it. */
	public static void setPaidForTest(boolean isPaid) {
		paid = isPaid;
	}

	public void initSMS(MIDlet midlet) {
	}

	public static void setSendSMS(byte type) {
		product = type;
	}

	public void loadSMS(int type) {
		product = (byte) type;
		sms_Status = 0;
	}

	public void drawNotice(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(20, 110, 200, 100);
		g.setColor(0xffffff);
		g.drawRect(20, 110, 200, 100);
		g.setFont(Font.getDefaultFont());
		g.drawString("购买: " + PRODUCTS[product], 120, 120, Graphics.TOP | Graphics.HCENTER);
		g.drawString(sms_Status == 2 ? "发送失败 (未付费)" : "左软键发送短信", 120, 150, Graphics.TOP | Graphics.HCENTER);
		g.drawString("右软键返回", 120, 180, Graphics.TOP | Graphics.HCENTER);
	}

	public boolean sendSms() {
		sms_Status = paid ? 1 : 2;
		return paid;
	}

	public static void saveSmsId() {
	}
}
