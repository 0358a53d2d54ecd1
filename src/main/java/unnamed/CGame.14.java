package unnamed;
import com.tencent.mbox.cp.InfoListener;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas
    implements InfoListener, Runnable {

	public static UserPlay s_userPlay;
	static Graphics s_g;
	private CActor menuBoxFrame;
	private Image isOKorNO;

	// 更新界面菜单移动的距离 
	private int m_nMoveUIOffsetX;

	//箭头切换
	private Image chooseArrow;
	
	// 文件系统首页选择项索引
	private static int ChooseSystemMenu;
	
	//是否进入英雄界面
	private boolean isInHeroStatis;

	private Image moveChooseBox;
	private int boxX, boxY, moveBoxX, moveBoxY;
	// 道具箱行列
	private int boxRowNum, boxListNum, boxWidth, boxHeight;
	private Image heroItemsChooseBox;
	//是否是英雄道具
	private boolean isheroItems;
	private Image boxDown;
	private Image smallTitleDown;
	
	// 键头选择项索引
	private short HeroPropsSelect_index, 
	// 翻页选择项索引
	HeroPropsSelect_page;
	
	//是否进入拓展装备
	private boolean isInChoose;
	// 剪头闪烁移动距离
	private int chooseArrowMove2,chooseArrowMove3;
	// 背包项索引
	private int ChooseBackPack;
	//拓展装备索引
	private byte StatueTopPropsSelect_LIFT, StatueTopPropsSelect_TOP;
	
	//选择框动画帧索引
	private static short ChooseBoxCount;
	
	//箱子动画
	private static short[] chooseBoxMove;
	
	//道具介绍文本x开始
	private int tipFontStingX;
	// 是否可以移动
	private boolean isMoveBox;
	private boolean isMoveBoxTop, isMoveBoxDown;
	//选择框当前位置
	private int[] moveBoxCoordinate;
	private Image largeTitleChoose;
	private Image heroStatusBack;
	private Image moneyBack;
	private Image moneyIcon;
	private Image itemsTipBack;
	static Image moneyNum;
	private int selectBuyindex;
	
	private void drawHeroStatus() {

		int heroTotalMoney = s_userPlay.getMoney();
		drawMenuBlack();
		drawMenuBackGround();  
		//竖框
		setHeroPosition(menuBoxFrame, 120 - m_nMoveUIOffsetX, 160);
		drawGameMenuFrame(0);
		//大标题
		int titleX = (240 - largeTitleChoose.getWidth()) / 2;
		drawLargeTitle(titleX - m_nMoveUIOffsetX, 45, 0);
		
		moveBoxCoordinate[0] = moveBoxX;
		moveBoxCoordinate[1] = moveBoxY;
		//英雄状态显示背景
		drawCornerRect(heroStatusBack, 45, 95, 150, m_nMoveUIOffsetX);
		// 英雄拓展，道具挤占背景
		drawCornerRect(boxDown, 45, 70, 150, m_nMoveUIOffsetX);
		//道具，拓展 item
		drawSystemMenuTop(m_nMoveUIOffsetX);
		//Key
		drawIsOkorNO(0);
		
		isheroItems = false;
		setItemsBoxCoordinate(45, 170);
		boxListNum = 5;
		boxRowNum = 1;
		// 绘制道具框
		drawItemsBox(boxRowNum, boxListNum, boxWidth, boxHeight, 0, 0xff00ff,
				m_nMoveUIOffsetX);
		s_userPlay.drawUserZBProps(s_g, boxX, boxY, boxRowNum, boxListNum, boxWidth,
				boxHeight, 0, HeroPropsSelect_page, 0, m_nMoveUIOffsetX);
		//英雄头像
		drawMenuHero(0, 120 - m_nMoveUIOffsetX, 170 + 1);
		
		int TOPZBPropsID =( StatueTopPropsSelect_TOP << 1) + StatueTopPropsSelect_LIFT;
		if(isMoveBoxDown)
		{
			if (isMoveBox) {
				/*
				 * 绘制提示字符
				 */
				int selectBuyindex = HeroPropsSelect_index + HeroPropsSelect_page;
				s_g.setColor(0x00ff00);
				drawCornerRect(itemsTipBack, 50,
						223, 140, m_nMoveUIOffsetX);
				if (selectBuyindex >= 0
						&& selectBuyindex < s_userPlay.TempPropsID.size()) {
					int id = Integer.parseInt((String) s_userPlay.TempPropsID
							.elementAt(selectBuyindex));
					
					GProps props = s_userPlay.getHeroProps(id);
					tipFontStingX = drawTipFontString$5ba0ca61(s_g,
							125 + ((props.getPropsID() - 1) << 1),
							isOKorNO.getWidth(),
							240 - isOKorNO.getWidth(), isOKorNO
									.getWidth(),
							320 - (isOKorNO.getHeight() / 5 << 2)
									+ 13, 240
									- (isOKorNO.getWidth() << 1), isOKorNO
									.getHeight() / 5, 0x502012);
				}
			}
		}
		else if(isInHeroStatis)
		{
			drawCornerRect(itemsTipBack, 50,
					223, 140, m_nMoveUIOffsetX);
			if (s_userPlay.ZBPROPSID[TOPZBPropsID] != null) {
				GProps props = s_userPlay.ZBPROPSID[TOPZBPropsID];
				tipFontStingX = drawTipFontString$5ba0ca61(s_g,
						125 + ((props.getPropsID() - 1) << 1),
						isOKorNO.getWidth(),
						240 - isOKorNO.getWidth(), isOKorNO
								.getWidth(),
						320 - (isOKorNO.getHeight() / 5 << 2)
								+ 13, 240
								- (isOKorNO.getWidth() << 1), isOKorNO
								.getHeight() / 5, 0x502012);
			}
		}

		isheroItems = true;
		setItemsBoxCoordinate(50, 100);
		// 两个拓展框
		drawItemsBox(2, 1, boxWidth, boxHeight, 5, 0xff00ff, m_nMoveUIOffsetX);

		setItemsBoxCoordinate(50 + 118 - 10, 100);
		drawItemsBox(2, 1, boxWidth, boxHeight, 5, 0xff00ff, m_nMoveUIOffsetX);

		if (isInHeroStatis) {
			s_g.setColor(0x00ff00);
			if (moveBoxY >= 170) {
				//动画框
				drawRegion(moveChooseBox, 0, 0
						+ (moveChooseBox.getHeight() >> 1)
						* chooseBoxMove[ChooseBoxCount], moveChooseBox
						.getWidth(), moveChooseBox.getHeight() >> 1, 0,
						moveBoxX, moveBoxY, 20);
				ChooseBoxCount++;
				if (ChooseBoxCount > (chooseBoxMove.length - 1)) {
					ChooseBoxCount = 0;
				}
			} else {
				//框
				s_g.drawImage(heroItemsChooseBox, moveBoxX - 2, moveBoxY - 2,
						20);
			}
			// 金钱总数
			drawCornerRect(moneyBack, 50,
					200, 140, m_nMoveUIOffsetX);
			s_g.drawImage(moneyIcon, 60, 205, 20);
			drawImageNum(moneyNum, heroTotalMoney, 80, 205 , 1, 0,
					s_g);
		}
		
		s_userPlay.drawZBProps(s_g, m_nMoveUIOffsetX);
		
		if (isInHeroStatis) {

			if (isMoveBoxTop) {
				if (IsKeyPressed(4) | IsKeyPressed(256)) {
					tipFontStingX = 220;
					//左移动
					if (moveBoxX == 50) {
						moveBoxX = 50 + 118 - 10;
						StatueTopPropsSelect_LIFT = 1;
					} else if (moveBoxX == 50 + 118 - 10) {
						moveBoxX = 50;
						StatueTopPropsSelect_LIFT = 0;
					}
				} else if (IsKeyPressed(8) | IsKeyPressed(1024)) {
					tipFontStingX = 220;
					//右移动
					if (moveBoxX == 50) {
						moveBoxX = 50 + 118 - 10;
						StatueTopPropsSelect_LIFT = 1;
					} else if (moveBoxX == 50 + 118 - 10) {
						moveBoxX = 50;
						StatueTopPropsSelect_LIFT = 0;
					}
				} else if (IsKeyPressed(1) | IsKeyPressed(64)) {
					tipFontStingX = 220;
					//上移动
					if (moveBoxY > 100) {
						moveBoxY = 100;
						StatueTopPropsSelect_TOP = 0;
					}
				} else if (IsKeyPressed(2) | IsKeyPressed(4096)) {
					tipFontStingX = 220;
					//下移动
					if (moveBoxY <= (100 + 5 + boxHeight)) {
						moveBoxY = (100 + 5 + boxHeight);
						StatueTopPropsSelect_TOP = 1;
					}
				} else if (IsKeyPressed(1048576) | IsKeyPressed(512)
						| IsKeyPressed(65536)) {
					tipFontStingX = 220;
					
					if (TOPZBPropsID != 0 && TOPZBPropsID != 1) {
						s_userPlay.getTypeProps((byte) 1);
					} else {
						s_userPlay.getTypeProps((byte) 0);
					}
					moveBoxX = 45;
					moveBoxY = 170;
					isMoveBoxTop = false;
					isMoveBoxDown = true;

				} else if (IsKeyPressed(131072)) {
					isMoveBox = false;
					StatueTopPropsSelect_TOP = 0;
					StatueTopPropsSelect_LIFT = 0;
				}
			} else if (isMoveBoxDown) {

				
				if ((IsKeyPressed(4) | IsKeyPressed(256))) {
					tipFontStingX = 220;
					//左移动
					if (moveBoxX > 45) {
						moveBoxX -= boxWidth;
						if (moveBoxX <= 45) {
							moveBoxX = 45;
						}
					}
					HeroPropsSelect_index--;
					if (HeroPropsSelect_index < 0) {
						HeroPropsSelect_index = 0;
						HeroPropsSelect_page--;
						if (HeroPropsSelect_page < 0) {
							HeroPropsSelect_page = 0;
						}
					}

				} else if (IsKeyPressed(8) | IsKeyPressed(1024)) {
					tipFontStingX = 220;
					//右移动
					if (moveBoxX >= 45) {
						moveBoxX += boxWidth;
						if (moveBoxX >= 45 + 120) {
							moveBoxX = 45 + 120;
						}
					}
					HeroPropsSelect_index++;
					if (HeroPropsSelect_index > 4) {
						HeroPropsSelect_index = 4;
						HeroPropsSelect_page++;
						short maxline = (short) (s_userPlay.TempPropsID.size() - 5);
						if (maxline < 0) {
							maxline = 0;
						}
						if (s_userPlay.TempPropsID.size() >= 5) {
							maxline++;
						}
						if (HeroPropsSelect_page > maxline) {
							HeroPropsSelect_page = maxline;
						}
					}
				} else if ((IsKeyPressed(1) | IsKeyPressed(64))
						|| (IsKeyPressed(2) | IsKeyPressed(4096))) {
					// 上下键在此无操作
				} else if (IsKeyPressed(1048576) | IsKeyPressed(512)
						| IsKeyPressed(65536)) {
					tipFontStingX = 220;
					
					moveBoxX = 50;
					moveBoxY = 100;
					isMoveBoxTop = true;
					isMoveBoxDown = false;
					int selectBuyindex = HeroPropsSelect_index + HeroPropsSelect_page;
					s_userPlay.addZBPropsID(selectBuyindex, TOPZBPropsID);
					
					HeroPropsSelect_page = 0;
					HeroPropsSelect_index = 0;
					StatueTopPropsSelect_TOP = 0;
					StatueTopPropsSelect_LIFT = 0;
				} else if (IsKeyPressed(131072)) {
					moveBoxX = 50;
					moveBoxY = 100;
					isMoveBoxTop = true;
					isMoveBoxDown = false;
					HeroPropsSelect_page = 0;
					HeroPropsSelect_index = 0;
					StatueTopPropsSelect_TOP = 0;
					StatueTopPropsSelect_LIFT = 0;
				}
			}
		}
	}
    
	/*
     * 绘制光标
     */
	private void drawMoveDoubleArrow(int type, int nOffsetX) {
		switch (type) {
		case 0://首页
			s_g.drawImage(chooseArrow, 50 + chooseArrowMove2 + ChooseSystemMenu
					* 50 - nOffsetX, 73, 24);
			drawRegion(chooseArrow, 0, 0, chooseArrow.getWidth(), chooseArrow
					.getHeight(), 2, 85 - chooseArrowMove2 + ChooseSystemMenu
					* 50 - nOffsetX, 73, 20);
			if (chooseArrowMove2 < 3) {
				chooseArrowMove2++;
				if (chooseArrowMove2 >= 3) {
					chooseArrowMove2 = 0;
				}
			}
			break;
		case 1://拓展道具
			s_g.drawImage(chooseArrow, 50 + chooseArrowMove3 + ChooseBackPack
					* 48 - nOffsetX, 93, 24);
			drawRegion(chooseArrow, 0, 0, chooseArrow.getWidth(), chooseArrow
					.getHeight(), 2, 90 - chooseArrowMove3 + ChooseBackPack
					* 48 - nOffsetX, 93, 20);
			if (chooseArrowMove3 < 3) {
				chooseArrowMove3++;
				if (chooseArrowMove3 >= 3) {
					chooseArrowMove3 = 0;
				}
			}
			break;
		}

	}
    
    // 绘制道具分类标签
    private void drawItemsChooseTypeTop(int nOffsetX) {
		/*
		 * 绘制道具
		 */

		s_g.setColor(0x000000);
		
		for (int i = 0; i < 3; i++) {
			if (isInChoose && i == ChooseBackPack) 
			{
				drawCornerRect(smallTitleDown, 54 + i * 49, 91, 35, m_nMoveUIOffsetX);
			}

			drawFontString(loading_fonts[52 + i], s_g, 58 + i * 49 - nOffsetX, 95, 40, 15, 0, 0xa24816);
			if (isInChoose) {
				 if (ChooseBackPack == 0) {
					drawFontString(loading_fonts[52], s_g, 58 + ChooseBackPack
							* 49 - nOffsetX, 95, 40, 15, 0, 0x000000);
				} else if (ChooseBackPack == 1) {
					drawFontString(loading_fonts[53], s_g, 58 + ChooseBackPack
							* 49 - nOffsetX, 95, 40, 15, 0, 0x000000);
				} else if (ChooseBackPack == 2) {
					drawFontString(loading_fonts[54], s_g, 58 + ChooseBackPack
							* 49 - nOffsetX, 95, 40, 15, 0, 0x000000);

				}
			}
		}

		if (isInChoose && !isMoveBox) {
			drawMoveDoubleArrow(1, m_nMoveUIOffsetX);
		}
    } 
	
	static byte[][][] loading_fonts;
}
