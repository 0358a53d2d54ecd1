package unnamed;

import Tencent.tencent;
import com.tencent.mbox.cp.InfoListener;
import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

//point 直接继承Canvas，并实现Runnable接口
public final class CGame extends Canvas implements InfoListener,Runnable
{
	private int TempLeftHpWidth;
	private int TempRightHpWidht;

	private int temp_img_hp_left;
	private int temp_img_hp_Right;

	public static UserPlay s_userPlay;

	private Image game_bg;

	static boolean s_bGameWillExit = false;
	private String Servies_Address;

	/***** 帧率控制 *******************************/
	private static long s_timeCur, s_tick_start;
	private static long s_hideTime;// 上次切出的时间
	private static long loadingInf;

	private static boolean isFKQQ_display;

	private boolean m_isOutTiaozhan = false;

	static int s_SaveScore;

	private static int s_loadingProgress;

	static int s_gameStatus = 0;

	private static int lastStatus;

	private int temps_gameStatus = -99;

	// 被切出中断的标记
	private boolean m_bIsInterrupt = false;

	private static int state_before_pause;

	private Image pauseChoose = null;
	private int pauseChooseIndex = 0;

	private Image back = null;

	private boolean isOverGameToMenu;

	private boolean isGameWorldToPause;

	private static int loadingGametoMenuIndex;
	
	private Image moveCloudImage2 = null;

	private static int m_nCloudMoveOffsetY;
	private static int m_nCloudMoveDirection = 0;

	private Image activeteGameBack;

	private Image isMixingBack;

	private int numIndex;

	private Image anyKeyStart;

	private Image issound;

	private Image sound;

	private byte soundIndex;

	private byte[] soundMoveY = new byte[] { 0, 1, 2, 3, 4, 3, 2, 1, 0 };

	/** 初识界面 */
	private Image megafunlogo;
	private byte logoCount;
	private Image spLogo;
	private int ChooseMainMenu = 0;

	private CActor menuBoxFrame = null;

	private Image isOKorNO;

	private Image chooseBox;

	private Image titleBox;

	private Image samllTitle;

	private Image tipBack;

	private static int m_nSelectEffectFrameIndex;// 选中时的效果。

	private Image QQtitle;

	private Image mainMenu;// 游戏主界面图

	private boolean isExitGame;
	
	private Image modeChange;

	private Image upCloud;

	private Image downCloud;

	private Image taskBack;

	private Image taskSmallTitle;

	private int taskChooseIndex = 0;

	private int taskTitleChooseIndex = 0;

	private int taskInfId = 0;

	private int arrowMoveindex = 0;

	private int ChooseHeroMode=0;// 选去某个模式

	// point 加载技能选择图
	private Image heroNameImage;// 加载技能选择图标及其他
	private Image heroIconImage;// 角色头像
	private Image heroChooseBox;// 两个闪动的红框

	private Image moveCloudImage;

	private Image heroCloud;

	private Image reZhan;

	private Image backGround1;

	private int numIndexL = -50;// 闪动的位置

	private int numIndexR = 290;

	private boolean isLeftGliOver;// 左右闪动是否结束

	private boolean isRightGliOver;

	private int numTimes;// 闪动的次数

	private int numTimesIndex;

	private boolean isChooseOver;// 头像选择是否结束

	private boolean isChooseOver2;

	private boolean isReadyChoose;// 准备选择与否

	private int readyChoose;// 选择的技能

	private Image isStartGame;// 决定进入游戏

	private Image isStartGameBack;

	private static int rectWidth;

	private boolean isDrawLoadingBar;// 绘制加载信息条

	private int nummm;// 加载的时间间隔

	private Image loadingBar;// 加载图形

	private Image mifeng;// 加载专属图

	private static int loadingStringNum;// 加载语句的随机

	private int loadingBarNum;// 加载图形，剥离

	private int StroyStrCount;// 随机的语句

	private Image passStory;// 打开关键故事情节

	private boolean isOpenTaskTip;// 打开故事剧情

	private byte chooseDram;// 根据选择的剧本加载不同的剧情对话

	private Image tranningModeChoose;// 训练模式的镜像加载

	private int tranningChooseIndex;// 选择训练模式的防具

	private int isOKNO;// 二级菜单

	private int isOK = 1;

	private int isNO = 2;

	private Image setChoose;// 设置菜单

	private int chooseSetIndex;// 选择调整设置

	// 帮助说明

	private int displayHelpIndex = -1;// 显示哪一页帮助

	private int stringLeftTopX = 53;

	private int stringLeftTopY = 123;// 帮助文字

	private int stringDisplayW = 120;

	private int stringDisplayH = 117;// 帮助文字

	private int stringMoveH = 0;// 文字上移位置

	private int looksH = 0;// 滑动条移动位置

	private int displayAboutIndex = -1;

	// 系统菜单图片路径
	private String[] SystemMenuImageString = new String[] { "/p00.img", "/p01.img", "/p02.img", "/p10.img", "/p11.img", "/p12.img" };

	private Image okImage;

	private Image returnImage;

	private Image chooseArrow;

	private String[] propsname = new String[] { "/props01.img", "/props02.img", "/props03.img", "/props04.img", "/props05.img",
			"/props06.img", "/props07.img" };

	private String[] SystemType = new String[] { "状态", "背包", "商店" };

	private Image largeTitle2;

	private static int ChooseSystemMenu;

	/* 技能界面 */
	private boolean isInHeroStatis;// 英雄能力界面

	private boolean isInHeroBackPack;// 背包界面

	private boolean isInHeroShoping;// 商店界面

	private Image moveChooseBox;// 移动选择框

	private int boxWidth = 30;

	private int boxHeight = 26;

	private Image itemsBoxBack;

	private Image heroItemsBoxBack;

	private Image heroItemsChooseBox;

	private boolean isheroItems;

	private Image boxDown;

	private Image shopBoxDown1;

	private Image smallTitleDown;

	private int[] moveBoxCoordinate = new int[2];

	private Image largeTitleChoose;// 大标题

	// 英雄状态系统
	private Image heroStatusBack;

	private short HeroPropsSelect_index = 0;

	private short HeroPropsSelect_page = 0;

	private byte StatueTopPropsSelect_LIFT = 0;
	private byte StatueTopPropsSelect_TOP = 0;

	private String[] itemsChooseType = new String[] { "药品", "道具", "人偶" };

	private int chooseArrowMove2 = 0;

	private int chooseArrowMove3 = 0;

	private int ChooseBackPack = 0;

	private boolean isShowPropsDes = false;

	private Image chooseBuyImage;

	private boolean isChooseBuy = true;

	private boolean isChooseBuyNum = false;

	private boolean isChargeOver = false;

	private boolean isDisplayBox = false;

	private boolean isDisplayChooseMoveBox = false;

	private int chooseOffset = 0;// 选择的偏移量

	private boolean isBuyOrSell = false;

	private int chooseArrowMove = 0;// 选择箭头偏移的数量

	private Image moneyBack;

	private Image moneyIcon;

	private Image itemsTipBack;

	private Image shopBack;

	private int selectBuyindex = 0;

	private byte[] m_byDialogScriptIndex = new byte[] { 0, 11, 11, 12, 25, 13,
			41, 11, 55, 13, 60, 13, 70, 13, 74, 12, 84, 12, 90, 8, 94, 8, 113,
			13, 116, 14 };

	/*** Life Cycles ***/
	public CGame() {
		int[] keyList = { 32, 128, 2048, 8192 };

		Font.getFont(32, 0, 8);
		Font.getFont(32, 0, 0);
		Font.getFont(32, 0, 16);

		s_SaveScore = 0;

		// 加载图片
		loadingBar = createImage("/loadingBar.img");
		mifeng = createImage("/mifeng.img");
		issound = createImage("/issound.img");
		sound = createImage("/sound.img");
		megafunlogo = createImage("/IMANIMALLog.img");
		anyKeyStart = createImage("/anykeystart.img");
				
		// data
		ActorShellListCreate();
		LoadLogoRes();
		readGLIName();
		createMBC();

		// 初始化 tencent 短信
		tencent.getInstance().initSMS(Main.m_midlet);
		Servies_Address = Main.m_midlet.getAppProperty("GameCenterUrl");

		spLogo = createImage("/logo.img");
		ChangeStatus(135);

		this.setFullScreenMode(true);

	}

	// 游戏初始化。
	final void GameInit() {
		// 游戏开始，进入队列
		s_loadingProgress = 0;
		new Thread(this).start();
	}

	private static void GameDestroy() {
		Main.m_midlet.destroyApp(true);
	}

	// 多线程响应
	public final void run() {
		s_timeCur = System.currentTimeMillis();
		if (!s_bGameWillExit) {
			if ((s_timeCur >= s_tick_start + 80l) || s_timeCur < s_tick_start) {
				// 进入下一帧渲染
				if (s_gameStatus == 9) {
					s_tick_start = System.currentTimeMillis() + 5 - 80l;
				} else {
					s_tick_start = System.currentTimeMillis();
				}
				repaint();
			}
			// 在事件队列中再次排入自身，形成循环
			Display.getDisplay(Main.m_midlet).callSerially(this);
		} else {
			stopSound();
			GameDestroy();
		}
	}

	protected final void hideNotify() {

		long thisloadingTime;
		InitKey();

		if (((thisloadingTime = System.currentTimeMillis()) - loadingInf < 3000l)) {
			return;
		}
		if (s_gameStatus != 131 && s_gameStatus != 132
				&& s_gameStatus != 133) {
			m_bIsInterrupt = true;
		}

		// 距上次切出超过2秒才处理
		long thisTime;
		if (((thisTime = System.currentTimeMillis()) - s_hideTime) > 2000l) {
			if (s_gameStatus == 10 || s_gameStatus == 62
					|| s_gameStatus == 63
					|| s_gameStatus == 64
					|| s_gameStatus == 65
					|| s_gameStatus == 66) {
				stopSound();

				state_before_pause = s_gameStatus;

				loadPause();
			} else {
				stopSound();
			}
			// 停止引起阻塞的背景声效
			stopSoundScript();
			s_hideTime = thisTime;
		}
	}

	protected final void showNotify() {
	}

	static void ChangeStatus(int newState) {
		lastStatus = s_gameStatus;
		s_gameStatus = newState;

		m_nSelectEffectFrameIndex = 0;

		if (s_gameStatus == 9)
				stopSoundScript();// 进入该状态时停止剧情声效
		if (s_gameStatus == 7
				|| s_gameStatus == 108) {
			newState = 0;
			m_nCloudMoveDirection = 0;
			m_nCloudMoveOffsetY = 79;
		}

		switch (s_gameStatus) {
		case 67:
			UserPlay.isReturnGame = true;
			isFKQQ_display = false;
			break;
		case 71:
			if (ChooseSystemMenu == 0) {
				s_userPlay.getTypeProps((byte) -1);
			} else {
				s_userPlay.getTypeProps((byte) 0);
			}
			// 获取type为0的道具
			getGPropsType(0);
			break;
		default:
				break;
		}

		if (s_gameStatus == 61) {
			return;
		}
		rectWidth = 0;
		loadingGametoMenuIndex = 0;

		s_loadingProgress = 0;
		loadingStringNum = randomNumber(0, 12);
	}

	// 释放游戏资源。
	private void releaseGameRes() {
		// 常用图形自动引用指针赋null，以备回收。
		UnloadLevel(true);

		img_interface_hp1 = null;
		img_interface_hp3 = null;// 血条位置
		img_interface_sp = null;
		img_interface_tp = null;

		img_interface_number_special_kill = null;// 必杀计数
		img_interface_number_time = null;
		img_interface_number_lianji = null;

		img_interface_body_server = null; // 服务器端的头像
		img_interface_body_client = null; // 客户端的头像
		// 菜单图标
		img_menu = null;
		// 结算图标
		img_Num05 = null;
		img_Num06 = null;
		img_resultTitle = null;
		img_Yuanbao = null;

		// 释放所有角色头像
		if (img_interFaceAll != null) {
			for (byte i = 0; i < img_interFaceAll.length; i++) {
				img_interFaceAll[i] = null;
			}
		}

		img_interFaceAll = null;

		img_interface_kill_back = null; // 必杀头像背景
		img_hpback = null;
		img_spback = null;
		img_tpback = null;
		img_gameTopBar = null;
		img_gameBlackBar = null;
		if (img_hpshan != null) {
			for (byte i = 0; i < img_hpshan.length; i++) {
				img_hpshan[i] = null;
			}
		}
		img_hpshan = null;
		img_interface_kill_back = null; // 必杀头像背景
		img_resultList = null;
		img_Shadow = null;

		System.gc();

		s_fonts = null;
		game_bg = null;

	}

	/**
	 * 加载游戏界面的一些资源 其中hp的添加为3个，不同的血量
	 */
	private void loadInterfaceRes() {
		try {

			img_interface_hp1 = Image.createImage("/Hp01.img");
			img_interface_hp2 = Image.createImage("/Hp02.img");
			img_interface_hp3 = Image.createImage("/Hp03.img");
			hp_image_width = img_interface_hp1.getWidth();

			img_interface_sp = Image.createImage("/Sp.img");
			sp_image_width = img_interface_sp.getWidth();

			img_interface_tp = Image.createImage("/Tp.img");
			tp_image_width = img_interface_tp.getWidth();

			img_interface_number_special_kill = Image.createImage("/SkillNum.img");
			img_interface_number_time = Image.createImage("/Num03.img");
			img_interface_number_lianji = Image.createImage("/Num04.img");

			img_interFaceAll = new Image[6];

			for (byte i = 0; i < 6; i++) {
				img_interFaceAll[i] = Image.createImage("/hero0" + (i + 1)
						+ "_body.img");
			}
			for (byte i = 0; i < img_interFaceAll.length; i++) {
				if (i == server_animation_id) {
					img_interface_body_server = img_interFaceAll[i];
				}
				if (i == client_animation_id) {
					img_interface_body_client = img_interFaceAll[i];
				}
			}

			img_interface_kill_back = Image.createImage("/heroKillFaceBack.img");
			img_interface_kill_back_H = (short) img_interface_kill_back
					.getHeight();

			img_menu = Image.createImage("/menu.img");

			img_hpback = Image.createImage("/Hp01back.img");
			img_spback = Image.createImage("/Spback.img");
			img_tpback = Image.createImage("/Tpback.img");
			img_gameTopBar = Image.createImage("/gameAlphabar.img");

			img_hpshan = new Image[3];
			img_hpshan[0] = Image.createImage("/hpshan01.img");
			img_hpshan[1] = Image.createImage("/hpshan02.img");
			img_hpshan[2] = Image.createImage("/hpshan03.img");

			img_resultList = Image.createImage("/resultList.img");
			img_Num05 = Image.createImage("/Num05.img");
			img_Num06 = Image.createImage("/Num06.img");
			img_resultTitle = Image.createImage("/resultTitle.img");
			img_Yuanbao = Image.createImage("/yuanbao.img");

			img_Shadow = Image.createImage("/Shadow.img");

			img_gameBlackBar = Image.createImage("/gameblackbar.img");

			TempLeftHpWidth = 0;
			TempRightHpWidht = 0;
			TempLeftsanCount = 6;
			TempRightsanCount = 6;
			temp_img_hp_left = 0;
			temp_img_hp_Right = 0;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static void drawMenuImg() {
		int space;
		if (s_tickCount % 2 == 0) {
			space = 1;
		} else {
			space = 2;
		}

		s_g.drawImage(img_menu, 240 - img_menu.getWidth() - 1, 320
				- img_menu.getHeight() - 1 - space, 0);
	}

	private void InitInterface() {
		m_anims[16].m_gli = s_animationsGLI[16];

		cur_canYing_pos_x[0] = (short) (4);
		cur_canYing_pos_x[1] = (short) (hp_image_width);
		
	}
}
