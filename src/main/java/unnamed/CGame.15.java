package unnamed;

import Tencent.tencent;
import com.tencent.mbox.cp.InfoListener;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener, Runnable {
	/** 游戏数据定义开始 */
	public static boolean isNextFrame = true;
	public static UserPlay s_userPlay;
	public static GMessage s_GMsg;
	public static GProps[] s_AllProps; //所有道具的全局变量
	static int server_animation_id;
	static int client_animation_id;

	/** 游戏数据定义结束 */
	/** 游戏内部变量开始 */
	static int s_gameStatus;
	private static int lastStatus;

	static Graphics s_g;

	private CActor menuBoxFrame;
	private Image isOKorNO;
	private int m_nMoveUIOffsetX; //移动的像素
	public static int STR_HEIGTH_HELP_SPACE;

	private boolean isloadover;
	private Image okImage;
	private Image largeTitle2;

	private boolean isInHeroBackPack;

	private Image moveChooseBox;

	private int boxX;
	private int boxY;
	private int moveBoxX;
	private int moveBoxY;
	private int boxRowNum;
	private int boxListNum;
	private int boxWidth;
	private int boxHeight;

	private Image itemsBoxBack;

	private Image boxDown;
	private Image shopBoxDown1;

	private int tipFontStingX;
	private boolean isMoveBox;
	private Image largeTitleChoose;
	private String[] itemsChooseType;

	private boolean isInChoose;
	private boolean isMoveChoose;
	private int ChooseBackPack;
	private static short ChoosePropsPage;
	private static short ChooseBoxCount;
	private static short[] chooseBoxMove;
	private static boolean isShowBuySMS;
	static boolean isShowTencentSms;

	private Image moneyBack;
	private Image moneyIcon;
	private Image itemsTipBack;
	static Image moneyNum;

	private int selectBuyindex;
	private static Vector TempGPropsList;

	static byte[][][] loading_fonts;

	private void drawBackPack() {
		int heroTotalMoney = s_userPlay.getMoney();
		int total_property = s_userPlay.TempPropsID.size();
		short Max_page = (short) (total_property / 5);
		if (Max_page != 0 && total_property % 5 != 0) {
			Max_page++;
		}
		Max_page -= 2;
		if (Max_page <= 0) {
			Max_page = 1;
		}

		drawMenuBlack();
		drawMenuBackGround();
		setHeroPosition(menuBoxFrame, 120 - m_nMoveUIOffsetX, 160);
		drawGameMenuFrame(0);
		drawLargeTitle((240 - largeTitleChoose.getWidth()) / 2 - m_nMoveUIOffsetX, 45, 1);
		drawCornerRect(boxDown, 45, 70, 150, m_nMoveUIOffsetX);
		drawSystemMenuTop(m_nMoveUIOffsetX);
		drawCornerRect(shopBoxDown1, 42, 105, 155, m_nMoveUIOffsetX);
		drawItemsChooseTypeTop(m_nMoveUIOffsetX);
		setItemsBoxCoordinate(44, 110);
		boxListNum = 5;
		boxRowNum = 3;
		drawItemsBox(boxRowNum, boxListNum, 30, 26, 0,
				0xff00ff, m_nMoveUIOffsetX);
		drawIsOkorNO(0);
		if (isInHeroBackPack) {
			drawCornerRect(moneyBack, 50, 195, 140, m_nMoveUIOffsetX);
			s_g.drawImage(moneyIcon, 60 - m_nMoveUIOffsetX, 199,
					Graphics.LEFT | Graphics.TOP);
			drawCornerRect(itemsTipBack, 50, 223, 140, m_nMoveUIOffsetX);
			drawImageNum(moneyNum, heroTotalMoney, 80 - m_nMoveUIOffsetX, 200,
					1, 0, s_g);
		}

		if (ChooseBackPack == 2) {
			s_userPlay.drawUserZBProps2(s_g, boxX, boxY, boxRowNum, boxListNum,
					boxWidth, boxHeight, 0, 0, ChoosePropsPage - 1,
					m_nMoveUIOffsetX);
		} else {
			s_userPlay.drawUserZBProps(s_g, boxX, boxY, boxRowNum, boxListNum,
					boxWidth, boxHeight, 0, 0, ChoosePropsPage - 1,
					m_nMoveUIOffsetX);
		}

		if (isMoveBox) {
			selectBuyindex = (moveBoxX - 44) / boxWidth
					+ ((moveBoxY - 110) / itemsBoxBack.getHeight()) * 5
					+ (ChoosePropsPage - 1) * 5;
			if (selectBuyindex < s_userPlay.TempPropsID.size()) {
				int id = Integer
						.parseInt((String) s_userPlay.TempPropsID.elementAt(selectBuyindex));
				GProps props = s_userPlay.getHeroProps(id);
				tipFontStingX = drawTipFontString$5ba0ca61(s_g, 125 + (props
						.getPropsID() - 1 << 1), isOKorNO.getWidth(),
						240 - isOKorNO.getWidth(), isOKorNO
								.getWidth(), 320 - (isOKorNO.getHeight() / 5
								<< 2) + 13, 240 - (isOKorNO.getWidth() << 1),
						isOKorNO.getHeight() / 5, 0x502012);
			}
            //绘制移动选择框
			drawRegion(moveChooseBox, 0, 0 + (moveChooseBox.getHeight() >> 1)
					* chooseBoxMove[ChooseBoxCount], moveChooseBox.getWidth(),
					moveChooseBox.getHeight() >> 1, 0, moveBoxX, moveBoxY,
					Graphics.TOP | Graphics.LEFT);
			if (++ChooseBoxCount > chooseBoxMove.length - 1) {
				ChooseBoxCount = 0;
			}
		}
		if (isInHeroBackPack && isInChoose) {
			if (isMoveChoose) {
				if (IsKeyPressed(260)) {
					ChooseBackPack--;
					if (ChooseBackPack < 0) {
						ChooseBackPack = 0;
						return;
					} else {
						reRefreshTempUProps();
					}
				} else if (IsKeyPressed(1032)) {
					ChooseBackPack++;
					if (ChooseBackPack > itemsChooseType.length - 1) {
						ChooseBackPack = itemsChooseType.length - 1;
						return;
					} else {
						reRefreshTempUProps();
					}
				} else if (IsKeyPressed(1118722)) {
					tipFontStingX = 220;
					isMoveChoose = false;
					isMoveBox = true;
				} else if (IsKeyPressed(131072)) {
					isInChoose = false;
					isInHeroBackPack = false;
				}
			} else if (isMoveBox) {
				if (IsKeyPressed(260)) {
					tipFontStingX = 220;
					moveBoxX -= boxWidth;
					if (moveBoxX < 44) {
						moveBoxX = 44 + (boxWidth << 2);
					} else {
						return;
					}
				} else if (IsKeyPressed(1032)) {
					tipFontStingX = 220;
					moveBoxX += boxWidth;
					if (moveBoxX > 44 + (boxWidth << 2)) {
						moveBoxX = 44;
					} else {
						return;
					}
				} else if (IsKeyPressed(65)) {
					tipFontStingX = 220;

                    if (moveBoxY > 110) moveBoxY -= itemsBoxBack.getHeight();
                    else{
                        ChoosePropsPage -= 1;
                        if (ChoosePropsPage <= 0){
                            ChoosePropsPage = 1;
                            return;
                        }
                    }
				} else if (IsKeyPressed(4098)) {
					tipFontStingX = 220;

                    if (moveBoxY < 110 + (itemsBoxBack.getHeight() << 1)) moveBoxY += itemsBoxBack.getHeight();
                    else{
                        ChoosePropsPage += 1;

                        if (ChoosePropsPage >= Max_page){
                            ChoosePropsPage = Max_page;
                            return;
                        }
                    }
				} else if (IsKeyPressed(65536)) {
				} else if (IsKeyPressed(131072)) {
					isMoveChoose = true;
					isMoveBox = false;
					moveBoxX = 44;
					moveBoxY = 110;
					ChoosePropsPage = 1;
				}
			}
		}
	}

	private void drawSMSShoping() // 腾讯短信支付
	{
		int heroTotalMoney = s_userPlay.getMoney();

		drawMenuBlack();
		drawMenuBackGround();
		setHeroPosition(menuBoxFrame, 120 - m_nMoveUIOffsetX, 160);
		drawGameMenuFrame(0);
		drawLargeTitle((240 - largeTitleChoose.getWidth()) / 2 - m_nMoveUIOffsetX, 45, 1);
		drawCornerRect(boxDown, 45, 70, 150, m_nMoveUIOffsetX);
		if (isloadover) {
			for (int i = 0; i < 3; i++) {
				if (i == 1) {
					s_g.setColor(0xff0000);
					drawActImg$27e2befc(largeTitle2, 105 - m_nMoveUIOffsetX, 72, largeTitle2.getWidth() / 2,
                            largeTitle2.getHeight() / 3, 1, i, 0);
				}
			}
		}

		drawCornerRect(shopBoxDown1, 42, 105, 155, m_nMoveUIOffsetX);

		setItemsBoxCoordinate(44, 110);
		boxListNum = 5;
		boxRowNum = 3;
		drawItemsBox(boxRowNum, boxListNum, 30, 26, 0,
				0xff00ff, m_nMoveUIOffsetX);

		drawGPropsList(s_g, boxX, boxY, boxRowNum, boxListNum, 30,
				26, 0);
		drawIsOkorNO(0);

		drawCornerRect(moneyBack, 50, 195, 140, m_nMoveUIOffsetX);
		s_g.drawImage(moneyIcon, 60 - m_nMoveUIOffsetX, 199, Graphics.LEFT
				| Graphics.TOP);
		drawCornerRect(itemsTipBack, 50, 223, 140, m_nMoveUIOffsetX);
		drawImageNum(moneyNum, heroTotalMoney, 80 - m_nMoveUIOffsetX, 200, 1,
				0, s_g);

		if (isMoveBox) {
			selectBuyindex = (moveBoxX - 44) / boxWidth
					+ ((moveBoxY - 110) / itemsBoxBack.getHeight()) * 5
					+ (ChoosePropsPage - 1) * 5;
			drawRegion(moveChooseBox, 0, 0 + (moveChooseBox.getHeight() >> 1)
					* chooseBoxMove[ChooseBoxCount], moveChooseBox.getWidth(),
					moveChooseBox.getHeight() >> 1, 0, moveBoxX
							- m_nMoveUIOffsetX, moveBoxY,
					Graphics.TOP | Graphics.LEFT);
			if (++ChooseBoxCount > chooseBoxMove.length - 1) {
				ChooseBoxCount = 0;
			}
		} else if (isShowBuySMS) {
			s_g.setColor(0xabcdef);
			setHeroPosition(menuBoxFrame, 120, 145);
			GMessage.drawMessageBox(s_g, 120, 140);
			int id = Integer
					.parseInt((String) TempGPropsList.elementAt(selectBuyindex));
			GProps props = s_AllProps[id];
			s_g.drawImage(itemsBoxBack, 40, 127, Graphics.LEFT | Graphics.TOP);
			props.drawGProps$26c5358c(42, 129, m_nMoveUIOffsetX);
			drawFontString(loading_fonts[179], s_g, okImage.getWidth() + 5
					+ (boxWidth << 1), okImage.getHeight() * 6 + 8 + 3 - 3,
					40, STR_HEIGTH_HELP_SPACE, 0, 0xffffff);
			props.drawName(s_g, okImage.getWidth() + 5 + (boxWidth << 2) - 20,
					okImage.getHeight() * 6 + 8 + 3 - 3, 240,
					0, 0xff0000);
		}
		if (selectBuyindex >= 0
				&& selectBuyindex < TempGPropsList.size()) {
			int id = Integer
					.parseInt((String) TempGPropsList.elementAt(selectBuyindex));
			GProps props = s_AllProps[id];
			tipFontStingX = drawTipFontString$5ba0ca61(s_g, 125 + (props.getPropsID() - 1
					<< 1), isOKorNO.getWidth(), 240 - isOKorNO.getWidth(),
					isOKorNO.getWidth(), 320 - (isOKorNO.getHeight() / 5
							<< 2) + 13, 240 - (isOKorNO.getWidth() << 1),
					isOKorNO.getHeight() / 5, 0x502012);
		}

		updateMoveUIOffset();

		if (isShowTencentSms) {
			tencent.getInstance().drawNotice(s_g);
			if (IsKeyPressed(65536)) {
				if (!tencent.getInstance().sendSms()) {
					return;
				}
				int id = Integer
						.parseInt((String) TempGPropsList.elementAt(selectBuyindex));
				GProps props;
				if ((props = s_AllProps[id]).getType() == 3) {
					s_GMsg.setGetMessage(props.getPropsNameID(), 1, (byte) 1);
					s_userPlay.addHeroProps(props);
					s_GMsg.setGetMessage(15, 10000, (byte) 1);
					s_userPlay.addMoney(10000);
				} else if (props.getType() == 5) {
					if (props.getSkill_type() == 0) {
						Const.isDoubleMoney = 1;
						s_GMsg.setSystemMessage(14, (byte) 1);
					} else if (props.getSkill_type() == 1) {
						s_userPlay.addMoney(20000);
						s_GMsg.setGetMessage(15, 20000, (byte) 1);
						tencent.getInstance().b_SendNumCount[2] = 0;
					}
				}
				if (s_gameStatus == 131 && isLevelFlag(4)) {
					s_userPlay.isSaveDrama = true;
				}
				s_userPlay.SaveHeroProps();
				s_userPlay.RefreshPlayeOpen();
				isShowBuySMS = false;
				isMoveBox = true;
				tencent.getInstance();
				tencent.getInstance().saveSmsId();
			} else if (IsKeyPressed(131072)) {
				tencent.getInstance();
				tencent.getInstance();
				if (tencent.sms_Status != 4
						&& (tencent.sms_Status == 2
						|| tencent.sms_Status == 1)) {
				} else {
					return;
				}
			} else {
				return;
			}
			isShowTencentSms = false;
		} else {
			if (isMoveBox) {
				if (IsKeyPressed(260)) {
					tipFontStingX = 220;
					moveBoxX -= boxWidth;
					if (moveBoxX < 44) {
						moveBoxX = 44 + (boxWidth << 2);
					} else {
						return;
					}
				} else if (IsKeyPressed(1032)) {
					tipFontStingX = 220;
					moveBoxX += boxWidth;
					if (moveBoxX > 44 + (boxWidth << 2)) {
						moveBoxX = 44;
					} else {
						return;
					}
				} else if (IsKeyPressed(65)) {
					tipFontStingX = 220;
					if (moveBoxY > 110) {
						moveBoxY -= itemsBoxBack.getHeight();
						return;
					}
					if (--ChoosePropsPage <= 0) {
						ChoosePropsPage = 1;
						return;
					}
				} else if (IsKeyPressed(4098)) {
					tipFontStingX = 220;
					if (moveBoxY < 110 + (itemsBoxBack.getHeight() << 1)) {
						moveBoxY += itemsBoxBack.getHeight();
						return;
					}
					if (++ChoosePropsPage >= 0) {
						ChoosePropsPage = 0;
						return;
					}
				} else if (IsKeyPressed(1114624)) { // 购买道具
					tipFontStingX = 220;
					if (selectBuyindex >= 0
							&& selectBuyindex < TempGPropsList.size()) {
						isShowBuySMS = true;
						isMoveBox = false;
						return;
					}
				} else if (IsKeyPressed(131072)) { // 退出此界面
					isShowBuySMS = false;
					isMoveBox = false;
					moveBoxX = 44;
					moveBoxY = 110;
					ChoosePropsPage = 1;
					if (lastStatus == 10) {
						if (isLevelFlag(4)) {
							playSound(5 + client_animation_id, -1);
						} else if (isLevelFlag(1)) {
							playSound(5 + server_animation_id, -1);
						}
						isNextFrame = true;
						ActorShellDeactivate(menuBoxFrame.m_shellID);
					}
					ChangeStatus(lastStatus);
					return;
				}
			} else if (isShowBuySMS) {
				if (IsKeyPressed(1114624)) {
					if (selectBuyindex >= 0
							&& selectBuyindex < TempGPropsList.size()) {
						int id = Integer
								.parseInt((String) TempGPropsList.elementAt(selectBuyindex));
						GProps props = s_AllProps[id];
						if (props.getType() == 3) {
							int playerID;
							if (props.getSkill_type() == 0
									&& !UserPlay
											.isPlayeOpen(playerID = props
													.getOpenHero_type())) {
								s_GMsg.setSystemMessage(3, (byte) 1);
							}
						} else if (props.getType() == 5) {
							if (props.getSkill_type() == 0) {
								if (Const.isDoubleMoney != 1) {
									isShowTencentSms = true;
									tencent.getInstance();
									tencent.getInstance();
									tencent.setSendSMS((byte) 1);
									tencent.getInstance().loadSMS(1);
								} else {
									s_GMsg.setSystemMessage(14, (byte) 1);
								}
							} else if (props.getSkill_type() == 1) {
								isShowTencentSms = true;
								tencent.getInstance();
								tencent.getInstance();
								tencent.setSendSMS((byte) 2);
								tencent.getInstance().loadSMS(2);
							}
						}
						InitKey();
						return;
					}
				} else if (IsKeyPressed(131072)) {
					isShowBuySMS = false;
					isMoveBox = true;
				}
			}
		}
	}
}
