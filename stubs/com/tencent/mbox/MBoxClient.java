/*
 * Stand-in for Tencent's MBox client (QQ community, sign-in, leaderboard, score upload), which no
 * registry serves. It holds only the members the game calls: a plain community screen that signs the
 * local player in, and a leaderboard kept in its own record store on this device. Every request is
 * answered right away through the game's InfoListener.
 */
package com.tencent.mbox;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import com.tencent.mbox.cp.InfoListener;
import com.tencent.mbox.cp.ResponseInfo;
import com.tencent.mbox.cp.UserInfo;

public class MBoxClient {
	private static final String STORE = "mboxScores";
	private static final String LOCAL_UID = "player";

	private final Display display;
	private final Displayable game;
	private final InfoListener listener;
	private final int backKey;
	private boolean login;

	public MBoxClient(MIDlet midlet, Display display, Displayable game, InfoListener listener, int width,
			int height, int leftSoftKey, int rightSoftKey, int gameId, int channelId, String extra) {
		this.display = display;
		this.game = game;
		this.listener = listener;
		this.backKey = rightSoftKey;
	}

	/** Shows the community screen and signs the local player in; its back key returns to the game. */
	public void startMBox(int page, int count) {
		login = true;
		display.setCurrent(new Canvas() {
			protected void paint(Graphics g) {
				g.setColor(0x000000);
				g.fillRect(0, 0, getWidth(), getHeight());
				g.setColor(0xffffff);
				g.drawString("QQ社区", getWidth() / 2, 40, Graphics.TOP | Graphics.HCENTER);
				g.drawString("已登录: " + LOCAL_UID, 20, 100, Graphics.TOP | Graphics.LEFT);
				g.drawString("最高分: " + getUserInfo().score, 20, 130, Graphics.TOP | Graphics.LEFT);
				g.drawString("返回", getWidth() - 4, getHeight() - 4, Graphics.BOTTOM | Graphics.RIGHT);
			}

			protected void keyPressed(int keyCode) {
				if (keyCode == backKey) {
					display.setCurrent(game);
				}
			}
		});
	}

	public boolean isLogin() {
		return login;
	}

	public UserInfo getUserInfo() {
		if (!login) {
			return null;
		}
		UserInfo info = new UserInfo();
		info.uid = LOCAL_UID;
		Vector scores = readScores();
		for (int i = 0; i < scores.size(); i += 2) {
			if (LOCAL_UID.equals(scores.elementAt(i))) {
				info.score = ((Integer) scores.elementAt(i + 1)).intValue();
			}
		}
		return info;
	}

	/** 1001: the signed-in player's info (answered by notify 7); 2002: the rank list (notify 12). */
	public void requestData(int type) {
		if (type == 1001) {
			listener.notify(7, new ResponseInfo(login ? 0 : -1, 0, ""));
		} else if (type == 2002) {
			Vector scores = readScores();
			StringBuffer list = new StringBuffer();
			boolean[] used = new boolean[scores.size() / 2];
			for (int n = 0; n < used.length; n++) {
				int best = -1;
				for (int i = 0; i < used.length; i++) {
					if (!used[i] && (best < 0 || score(scores, i) > score(scores, best))) {
						best = i;
					}
				}
				used[best] = true;
				list.append(score(scores, best)).append('|').append(scores.elementAt(best * 2)).append("|#|");
			}
			listener.notify(12, new ResponseInfo(0, 0, list.toString()));
		}
	}

	/** Keeps the best score per uid and answers notify 3. */
	public void uploadUserData(int score, String uid, int a, int b, String c, String d, String e) {
		int code = 0;
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			RecordEnumeration en = rs.enumerateRecords(null, null, false);
			int id = -1;
			int old = -1;
			while (en.hasNextElement()) {
				int rid = en.nextRecordId();
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(rid)));
				if (in.readUTF().equals(uid)) {
					id = rid;
					old = in.readInt();
				}
			}
			if (score > old) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream out = new DataOutputStream(bytes);
				out.writeUTF(uid);
				out.writeInt(score);
				byte[] data = bytes.toByteArray();
				if (id < 0) {
					rs.addRecord(data, 0, data.length);
				} else {
					rs.setRecord(id, data, 0, data.length);
				}
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
			code = -1;
		}
		listener.notify(3, new ResponseInfo(code, 0, ""));
	}

	private static int score(Vector scores, int i) {
		return ((Integer) scores.elementAt(i * 2 + 1)).intValue();
	}

	/** uid, score, uid, score, ... as kept in the record store. */
	private static Vector readScores() {
		Vector scores = new Vector();
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			RecordEnumeration en = rs.enumerateRecords(null, null, false);
			while (en.hasNextElement()) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(en.nextRecord()));
				scores.addElement(in.readUTF());
				scores.addElement(new Integer(in.readInt()));
			}
			rs.closeRecordStore();
		} catch (Exception ex) {
		}
		return scores;
	}
}
