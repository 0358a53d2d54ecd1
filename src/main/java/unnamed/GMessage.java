/*
 * Keeps a queue of up to 20 pop-up messages in parallel slot arrays, where -1 in MessageList marks
 * a free slot, plus a separate 20-slot list of short toasts. The set methods fill the first free
 * slot and drop the message when none is free. When nothing is open, drawMessage calls
 * updateMessage to open the lowest occupied slot, paging system and story text into the static
 * MessageStr through updateMessageStr. Later calls draw the current page inside a frame made from
 * four copies of one image. MessageKey moves through the pages and frees the slot after the last
 * one. drawGameMsg shows the first toast for 10 calls and then frees it.
 */
package unnamed;

import Tencent.tencent;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class GMessage {

	/* Prop */
	public static byte MSG_TYPE_GET = 0;
	/**
	 * Type codes kept per slot in MessageType; drawMessage and updateMessage branch on them.
	 */
	private static byte MSG_TYPE_SYSTEM = 1;
	private static byte MSG_TYPE_OPENPLAYER = 2;
	private static byte MSG_TYPE_NUM = 3;
	private static byte MSG_TYPE_DRAME = 5;

	/**
	 * isKey becomes true only after a message has been drawn once, so MessageKey ignores keys
	 * pressed before that.
	 */
	private boolean isShowMessage;
	private boolean isKey;

	/**
	 * MessagePage is the total page count and MessagePageCount the page being shown; MessageID is
	 * the slot on screen.
	 */
	private int MessagePage = 0;
	private int MessagePageCount = 0;
	private int MessageID;

	private int[] MessageList;

	private byte[] MessageType;
	private int[] MsgShowNum;	

	/**
	 * A value of 1 takes text from CGame.loading_fonts; any other value takes it from
	 * CGame.s_fonts.
	 */
	private byte[] MessgaeSTRType;

	static Image helpTrainingBack;
	/**
	 * Indexed as [page][glyph]; rebuilt for each system or story message and set to null when one
	 * closes.
	 */
	public static byte[][][] MessageStr;

	GMessage() {
		MessageList = new int[20];
		MessageType = new byte[20];
		MsgShowNum = new int[20];

		MessgaeSTRType = new byte[20];
		for (byte i = 0; i < MessageList.length; i++) {
			MessageList[i] = -1;
		}
		// The frame image is static, so drawMessageBox can use it once any GMessage has been
		// built.
		helpTrainingBack = CGame.createImage("/helpTrainingBack.img");
	}

	public final void setSystemMessage(int messageSTRID, byte strType) {
		for (byte i = 0; i < 20; i++) {
			if (MessageList[i] == -1) {
				MessageList[i] = messageSTRID;
				MessageType[i] = MSG_TYPE_SYSTEM;
				MessgaeSTRType[i] = strType;
				break;
			}
		}
	}

	/**
	 * Always stores string type 0, so the text comes from s_fonts whatever strType is passed.
	 */
	public final void setDrameMessage(int messageSTRID, byte strType) {
		for (byte i = 0; i < 20; i++) {
			if (MessageList[i] == -1) {
				MessageList[i] = messageSTRID;
				MessageType[i] = MSG_TYPE_DRAME;
				MessgaeSTRType[i] = 0;
				break;
			}
		}
	}

	public final void setGetMessage(int PropsStrID, int Num, byte strType) {
		for (byte i = 0; i < 20; i++) {
			if (MessageList[i] == -1) {
				MessageList[i] = PropsStrID;
				MessageType[i] = MSG_TYPE_GET;
				MsgShowNum[i] = Num;
				MessgaeSTRType[i] = strType;
				break;
			}
		}
	}

	/**
	 * Always string type 1, which takes the label from loading_fonts.
	 */
	public final void setGetNumMessage(int StrID, int num) {
		for (byte i = 0; i < 20; i++) {
			if (MessageList[i] == -1) {
				MessageList[i] = StrID;
				MessageType[i] = MSG_TYPE_NUM;
				MsgShowNum[i] = num;
				MessgaeSTRType[i] = 1;
				break;
			}
		}
	}

	public final void drawMessage(Graphics g) {

		if (isShowMessage) {
			// The anchors 40, 24, 36 and 20 place copies at the bottom-right, top-right,
			// bottom-left and top-left of (120,160), so together they tile a frame around that
			// point.
			g.drawImage(helpTrainingBack, 120, 160, 40);
			CGame.drawRegion(helpTrainingBack, 0, 0, helpTrainingBack
					.getWidth(), helpTrainingBack.getHeight(), 1,120,160, 24);
			CGame.drawRegion(helpTrainingBack, 0, 0, helpTrainingBack
					.getWidth(), helpTrainingBack.getHeight(), 2, 120, 160, 36);
			CGame.drawRegion(helpTrainingBack, 0, 0, helpTrainingBack
					.getWidth(), helpTrainingBack.getHeight(), 3, 120, 160, 20);
			
			
			isKey = true;
			
			if (MessageType[MessageID] == MSG_TYPE_SYSTEM) {
				CGame.drawFontString(MessageStr[MessagePageCount], g, 120, 155,222, 15, 2,
						16777215);
			} else if (MessageType[MessageID] == MSG_TYPE_GET) {
				CGame.drawFontString(CGame.loading_fonts[MessageList[MessageID]],
						g, 100, 155,222, 15, 2, 16777215);
				CGame.drawFontString(CGame.loading_fonts[51], g, CGame.FontLineX + 8,
						155,222, 15, 2, 16777215);
				CGame.drawFontNumber(MsgShowNum[MessageID], g, CGame.FontLineX,
						155, 0xffffff);
			}else if (MessageType[MessageID] == MSG_TYPE_OPENPLAYER) {
				CGame.drawFontString(CGame.loading_fonts[MessageList[MessageID]],
						g, 30, 155,222, 15, 0, 0xff0000);
				CGame.drawFontString(CGame.loading_fonts[4], g, CGame.FontLineX + 12,
						155,222, 15, 0, 0xffffff);
			} else if (MessageType[MessageID] == MSG_TYPE_NUM) {
				CGame.drawFontString(CGame.loading_fonts[MessageList[MessageID]],
						g, 120, 147,222, 15, 2, 16777215);
				// For example, 350 has 3 digits, which take 36 px, so x = 120 - 18 = 102.
				String numString = "" + MsgShowNum[MessageID];
				// centre the number horizontally (12 px per digit)
				int x = 120 - (numString.length() * 12 >> 1);
				CGame.drawFontNumber(MsgShowNum[MessageID], g, x, 162, 0xffc000);
			} else if (MessageType[MessageID] == MSG_TYPE_DRAME) {
				CGame.drawFontString(MessageStr[MessagePageCount], g, 9,
						147,222, 15, 0, 16777215);
			}
		} else {
			// Only opens the next message; it is drawn on the next call.
			updateMessage();
		}
	}

	/**
	 * On status 105 with isMoneyFew set, only keys -6 and -7 close the box: -6 also starts the SMS
	 * flow, and -7 clears isMoneyFew. Otherwise any key moves to the next page. Get and number
	 * messages keep MessagePage at 0, so the first key press closes them.
	 */
	public final void MessageKey(int key) {
		if(CGame.s_gameStatus == 105 && CGame.isMoneyFew){
			if (isKey && key == -6) {
				isShowMessage = false;
				MessageStr = null;
				MessageList[MessageID] = -1;
				if(CGame.isTraning && CGame.server_animation_id!=0){
					CGame.isResetGameTraining = true;
				}
				
				CGame.isShowTencentSms = true;
				tencent.getInstance();
				tencent.getInstance().getClass();
				tencent.setSendSMS((byte)2);
				tencent.getInstance().loadSMS(2);
			}else if (isKey && key == -7) {
				isShowMessage = false;
				MessageStr = null;
				MessageList[MessageID] = -1;
				if(CGame.isTraning && CGame.server_animation_id!=0){
					CGame.isResetGameTraining = true;
				}
				
				CGame.isMoneyFew = false;
				
			}
			
		}else {
			if (isKey) {
				MessagePageCount++;
				if (MessagePageCount >= MessagePage) {
					isShowMessage = false;
					MessageStr = null;
					MessageList[MessageID] = -1;

					UserPlay.isReturnGame = true;
					CGame.isFirstKaiQQ = false;
					if(CGame.isTraning && CGame.server_animation_id!=0){
						CGame.isResetGameTraining = true;
					}
					
				}
			}
		}
	}

	/**
	 * Scans from slot 0, so a freed low slot that is refilled is shown before older messages in
	 * higher slots.
	 */
	private void updateMessage() {
		for (byte Count = 0; Count < 20; Count++) {
			if (MessageList[Count] != -1) {
				MessageID = Count;
				isKey = false;
				isShowMessage = true;
				MessagePage = 0;
				MessagePageCount = 0;
				if (MessageType[MessageID] == MSG_TYPE_SYSTEM) {

					MessagePage = updateMessageStr(MessageList[MessageID],
							MessgaeSTRType[MessageID], 222, 20);
				} else if (MessageType[MessageID] == MSG_TYPE_DRAME) {

					MessagePage = updateMessageStr(MessageList[MessageID],
							MessgaeSTRType[MessageID], 222, 40);
				}
				return;
			}
		}

	}

	/**
	 * Uses 12 px per glyph and 15 px per line. With width 222 and height 20, that is 18 glyphs per
	 * line and 1 line per page: 40 glyphs give 3 lines, 3 pages, and 40 % 18 = 4 glyphs on the
	 * last page.
	 */
	public static int updateMessageStr(int msgID, int strType, int msgWidht,
			int msgHeigth) {
		MessageStr = null;
		int dis_word_count = msgWidht / 12;
		int line_count;
		if (strType == 1) {
			line_count = CGame.loading_fonts[msgID].length / dis_word_count;
		} else {
			line_count = CGame.s_fonts[msgID].length / dis_word_count;
		}

		int MessagePage;
		if (strType == 1) {
			// A partly filled last line adds one more line.
			if (CGame.loading_fonts[msgID].length % dis_word_count != 0
					|| line_count == 0) {
				line_count++;
			}
		} else {
			if (CGame.s_fonts[msgID].length % dis_word_count != 0
					|| line_count == 0) {
				line_count++;
			}
		}

		int msgOnePLine = msgHeigth / 15;

		MessagePage = (line_count / msgOnePLine)+ (line_count%msgOnePLine==0?0:1);

		MessageStr = new byte[MessagePage][][];

		for (byte i = 0; i < MessagePage; i++) {
			int CopyCount = dis_word_count * msgOnePLine;
			if (i == MessagePage - 1) {
				if (strType == 1) {
					CopyCount = CGame.loading_fonts[msgID].length % CopyCount;
				} else {
					CopyCount = CGame.s_fonts[msgID].length % CopyCount;
				}
				if (CopyCount == 0) {
					CopyCount = dis_word_count * msgOnePLine;
				}
			}
			// arraycopy copies references to the glyph arrays, so the pages share them with the
			// font tables.
			MessageStr[i] = new byte[CopyCount][];
			if (strType == 1) {
				System.arraycopy(CGame.loading_fonts[msgID], 0 + i
						* dis_word_count * msgOnePLine, MessageStr[i], 0,
						CopyCount);
			} else {
				System.arraycopy(CGame.s_fonts[msgID], 0 + i * dis_word_count
						* msgOnePLine, MessageStr[i], 0, CopyCount);
			}

		}
		return MessagePage;
	}

	public static boolean drawMessageBox(Graphics g, int x, int y) {
		// Draws the same four-piece frame centred at x 120 on the given y.
		g.drawImage(helpTrainingBack, 120, y, 40);
		CGame.drawRegion(helpTrainingBack, 0, 0, helpTrainingBack
				.getWidth(), helpTrainingBack.getHeight(), 1,120,y, 24);
		CGame.drawRegion(helpTrainingBack, 0, 0, helpTrainingBack
				.getWidth(), helpTrainingBack.getHeight(), 2, 120, y, 36);
		CGame.drawRegion(helpTrainingBack, 0, 0, helpTrainingBack
				.getWidth(), helpTrainingBack.getHeight(), 3, 120, y, 20);
		return true;
	}

	public final boolean isShowMessage() {
		return isShowMessage;
	}

	public final boolean isMessageNull() {
		for (byte Count = 0; Count < 20; Count++) {
			if (MessageList[Count] != -1) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each toast slot holds its type, where 0 means free; its string id; and a count of draws,
	 * which doubles as its age.
	 */
	private byte[] gameMsgList = new byte[20];

	private int[] gameMsgStrID = new int[20];
	private int[] gameMsgStr_Posx = new int[20];

	/**
	 * Drops the toast when all 20 slots are in use.
	 */
	public final void setGameMsg(byte MSGType, int PROPSID) {
		for (byte i = 0; i < gameMsgList.length; i++) {
			if (gameMsgList[i] == 0) {
				gameMsgList[i] = MSGType;
				gameMsgStrID[i] = PROPSID;
				gameMsgStr_Posx[i] = 0;
				break;
			}
		}
	}

	/**
	 * Only the first occupied slot is drawn and aged on each call. For type 1, misu is half the
	 * combined width: 3 + 5 glyphs give 96 / 2 = 48, so drawing starts at x 72.
	 */
	public final void drawGameMsg(Graphics g, int x, int y) {
		byte i = 0;
		while (i < gameMsgList.length) {
			if (gameMsgList[i] == 0) {
				i++;
				continue;
			}
			if (gameMsgList[i] == 1) {
				int misu = (CGame.loading_fonts[5].length
						+ CGame.loading_fonts[gameMsgStrID[i]].length) * 12
						>> 1;
				CGame.drawFontString(CGame.loading_fonts[5], g, 120 - misu,
						303,120, 15, 0, 0xffff00);
				CGame.drawFontString(CGame.loading_fonts[gameMsgStrID[i]], g,
						CGame.FontLineX, 303,120, 15, 0, 0xffff00);
			} else if (gameMsgList[i] == 3) {
				CGame.drawFontString(CGame.loading_fonts[gameMsgStrID[i]], g,
						120, 303,120, 15, 2, 0xffff00);
			}
			break;
		}
		// The second scan finds that same first slot and frees it after 10 draws, so the next
		// toast shows on the following call.
		i = 0;
		while (i < gameMsgList.length) {
			if (gameMsgList[i] == 0) {
				i++;
				continue;
			}
			if (gameMsgList[i] == 1) {
				gameMsgStr_Posx[i]++;
				if (gameMsgStr_Posx[i] >= 10) {
					gameMsgList[i] = 0;
					gameMsgStr_Posx[i] = 0;
					break;
				}
			} else if (gameMsgList[i] == 3) {
				gameMsgStr_Posx[i]++;
				if (gameMsgStr_Posx[i] >= 10) {
					gameMsgList[i] = 0;
					gameMsgStr_Posx[i] = 0;
					break;
				}
			}
			break;
		}
	}
}
