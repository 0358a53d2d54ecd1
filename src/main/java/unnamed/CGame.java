package unnamed;

import com.tencent.mbox.MBoxClient;
import com.tencent.mbox.cp.InfoListener;
import java.io.DataInputStream;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;
import Tencent.tencent;
import java.io.IOException;
import javax.microedition.lcdui.Display;
import javax.microedition.io.ConnectionNotFoundException;
import com.tencent.mbox.cp.ResponseInfo;
import java.io.InputStream;
import javax.microedition.media.Manager;
import javax.microedition.media.control.VolumeControl;

/**
 * The whole game lives in this one MIDP Canvas. paint() both updates and draws whichever screen
 * s_gameStatus selects. run() requests a repaint at most every 80 ms, and notify() receives
 * MBoxClient replies. Almost all state is static, so every instance would share it.
 */
public final class CGame extends Canvas
  implements InfoListener, Runnable
{
	/** 游戏数据定义开始 */
	public static boolean isNextFrame = true;

	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	对象实例区域
	public static UserPlay s_userPlay;	
  public static GMessage s_GMsg;
  private static GTrainingMenu s_GTMenu;
	public static GProps[] s_AllProps; //所有道具的全局变量
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	logo动画实例
	private static CG logo1;
  private static CG logo2;
  static boolean trailer_running = false;
  private static String[] GLIName;
  /**
   * One row per hero, indexed by animation id 0-5. Each entry is a GLI id that the hero's moves
   * need. isHeroSkillUsed scans only the rows of the two heroes in play, so skill GLIs for absent
   * heroes stay unloaded.
   */
  static final byte[][] HERO_SKILLS;
  static int GLI_MAX;
        public static CGLI[] s_animationsGLI;                       //GAME所有动画所有的GLI
  public static CGLI client_player_gli;
        static CAnimation[] m_anims;		    //与 s_animationsGLI 对应，指向 GAME 所有的 CAnimation

	// =============================SCENE===============================
	static byte[] s_originData; // 有各种信息的
  static int[] s_actorOffset;
  static short[] activeZones;
  private static int s_animationCount;

	// pool of actor shells, linked into an active and an inactive list
	static CActor[] s_actorShells;
  /**
   * Next and previous links index into s_actorShells, and -1 ends a list. ActorActivate and
   * ActorShellDeactivate keep every shell on exactly one list: the active list or the inactive
   * list.
   */
  static short[] s_nextActorShellID;
  private static short[] s_prevActorShellID;

  static int s_activeActorsListHead;
  private static int s_inactiveActorsListHead;

  /**
   * A third link per shell, rebuilt in z order on every LevelPaint. It only means something for
   * shells with z >= 0 during that paint.
   */
  private static short[] s_nextDisplayedShellID;
  /**
   * This is static rather than a local so the walk in LevelUpdate continues from a successor read
   * before Update. That matters because Update may deactivate the current actor and relink it.
   * LevelPaint reuses the field to walk the draw list.
   */
  private static int s_nextUpdateShellID;
  /**
   * Id handed to the next dynamic (negative id) actor on each shell. It starts at -shell_id - 64
   * and drops by 64 on every release. For shell 5 that gives -69, -133, -197, all with (-id) & 63
   * == 5.
   */
  private static int[] s_nextAllocedActorID;

  private static int s_nActiveActorsCount;

  private static int[] s_mapLayersWidthByTile;
  private static int[] s_mapLayersHeightByTile;
  private static int[] s_mapLayersWidthByPixel;
  private static int[] s_mapLayersHeightByPixel;


  static int CAMERA_TOP;
	// -------
	private static int s_nTrailersCount;
	private static short[] s_nTrailersDuration;			// 过场动画总时长
  private static byte[] s_nTrailersTimeLinesCount;
  private static short[][] s_nTrailersTimeLinesActorID;
  /**
   * Per trailer and per timeline, the raw key-frame bytes, 8 bytes per action, as copied by
   * LoadActors.
   */
  static byte[][][] s_trailers;

	static int s_currentTrailerIndex;		// 当前过场动画索引
  static int s_currentTrailerFrame;
  /**
   * Always three times s_currentTrailerFrame; both advance together in LevelUpdate.
   */
  static int s_currentTrailerFrameX3;
	static int s_currentTrailerCameraActorID;		// 电影镜头锁定的角色
  static CActor s_currentTrailerCamera;
	private static boolean s_bCovering;					// 过场动画是否遮住游戏
  /**
   * A negative weight makes the next camera update use these centers instead of the camera actor's
   * position. After each use both are reset to weight 0 and center -1.
   */
  private static int s_forceCameraCenterX;
  private static int s_forceCameraCenterY;
  private static int s_forceCameraWeightX;
  private static int s_forceCameraWeightY;
  static int s_cameraLeft;
  static int s_cameraTop;

  /**
   * Left, top, right and bottom of the 240 x CAMERA_HEIGHT view, in map pixels. LevelUpdate tests
   * actor active zones against it.
   */
  private static short[] s_cameraBox;

  private static int s_cameraCenterX;
  private static int s_cameraCenterY;
  private static boolean bMapLook;
  private static int s_nActorsCount;
  /**
   * One flag word per scene actor, read from the scene file. Bit 4 makes the actor active
   * regardless of view. Bits 2 and 10 block activation. Bit 6 is set on a trailer camera actor
   * when its trailer ends.
   */
  static int[] s_actorsBasicInfo;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	当前关卡ID
	static int s_curLevelID;

  /**
   * Maps a scene actor id to its shell id, -1 while inactive. It is reallocated at size
   * s_nActorsCount on every scene load.
   */
  private static short[] s_actorsShellID;

  private static int s_levelTicker;

  /**
   * Scene actor id allowed to activate even outside the camera view; -1 when none. It is reset
   * when a trailer finishes.
   */
  private static int nActiveTrialer;

  private static boolean s_bShakeEffect;
  private static int s_shakeTimer;
  private static int s_shakeOffset;


  /**
   * Each fighter starts 60 px inside its screen edge of the centered camera, and both start at y
   * 240 (see initLevel).
   */
  static int player_server_start_pos_x;
  private static int player_server_start_pos_y;
  static int player_client_start_pos_x;
  private int player_client_start_pos_y;

	// =============================游戏界面背景==========================================
	private Image game_bg;

	// =============================场景宽度和高度==========================================
	public static int MAP_WIDTH;
  private static int MAP_HEIGHT;

  /**
   * Cooldown, in paints, after a freeze ends. While it is positive, LevelPaint forces
   * s_CanNextFrame back to 0, so new freeze requests are discarded.
   */
  private static byte s_NotCanNextFrame = 0;
  static boolean s_bGameWillExit = false;
  private String Servies_Address;
  private MBoxClient MBC;
  private static long s_timeCur;
  private static long s_tick_start;
	private static long s_hideTime;// 上次切出的时间
  /**
   * Time the ranking request was sent from the main menu. hideNotify ignores a hide within 3000 ms
   * of it.
   */
  private static long rankRequestTime;

        //血气相关图片
        private Image img_interface_hp1;
  private Image img_interface_hp2;
  private Image img_interface_hp3;

  /**
   * Width of the HP bar images. Each image holds two rows of equal height: the top row is the
   * fill, the bottom row is the ghost drawn behind it.
   */
  private int hp_image_width;

  private Image img_interface_sp;
  private int sp_image_width;

  private Image img_interface_tp;
  private int tp_image_width;

        //所有的数字都在这些里面
        private static Image img_interface_number_special_kill;
  private Image img_interface_number_time;
  private Image img_interface_number_lianji;
        
        private static Image img_interface_kill_back; //击杀画面的背景图片
  static short img_interface_kill_back_H;
  static Image[] img_interFaceAll;
 static short[][] img_interface_body_clip;


  private static Image img_menu;
	//	游戏结算 行列表
	private static Image img_resultList;
  private static Image img_resultTitle;
  private static Image img_Num05;
  private static Image img_Num06;
  private static Image img_Yuanbao; //元宝

        //各种血气的背景图片
        private Image img_hpback;
  private Image img_spback;
  private Image img_tpback;

        //界面顶部和底部的装饰条
        private Image img_gameTopBar;

        //界面的黑色背景条
        private Image img_gameBlackBar;
  private Image img_hpshan[];



  /**
   * Last drawn left HP width. A change restarts the flash counter TempLeftsanCount; a value of 6
   * means no flash is running.
   */
  private int TempLeftHpWidth = 0;
  private int TempLeftsanCount = 0;

  private int TempRightHpWidht = 0;
  private int TempRightsanCount = 0;




  static Image img_Shadow;
  static byte[][] img_ShadowValue;

        //正在绘制游戏内的界面（血、魔法、时间等）时为 true
        static boolean isDrawInterFace;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	服务器控制的主角动画ID
	static int server_animation_id; 
	//	客户端控制的主角动画ID
	static int client_animation_id;


  /**
   * Ghost bar edges that trail the real HP, SP and TP widths by 3 px per frame. Index 0 is the
   * left fighter, index 1 the right fighter.
   */
  private static short[] cur_canYing_pos_x = null;
  private static short[] cur_spcanying_pox_x=null;
  private static short[] cur_tpcanying_pox_x=null;

  private static short cur_decrease_frame_count_left;
  private static short cur_decrease_frame_count_right;

        private static short cur_decrease_SPframe_count_left;			//魔法值left
        private static short cur_decrease_SPframe_count_right;			//魔法值right
        private static short cur_decrease_TPframe_count_left;			//最大力量值left
        private static short cur_decrease_TPframe_count_right;			//最大力量值right

        private int temp_img_hp_left;				//上一次左侧所用的 hp 图类型
  private int temp_img_hp_Right;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	是否正在显示logo2动画
	private boolean m_bIsShowLogo2CG;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	闪烁动画索引
	private static byte[] LIGHT_DATA;
	//	闪烁动画 索引
	private int m_nLightFrameIndex;
	//	闪烁动画 图片资源
	private Image[] m_imgLightEffects;

        static boolean[] isSpecialKillCountChanged;	//标志绝技杀死的次数是否改变了
  static int cur_game_time;
  private static short[] WIN_DOU_POS_X;
  private static short[] WIN_DOU_POS_Y;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	0-无 1-服务器主角 2-客户端主角
	private static int lastHurt;

  /**
   * Frame of animation 9 drawn after the combo digits. Each changed count steps it 37 → 38 → 36 →
   * 37; an unchanged count shows 37.
   */
  private static int cur_zhan_dis_frame_id = 0;
	//	上次显示的连击数
	private static int lastDisLianji_count;
	//	最长连击数
	static int max_lianJi_count;



  /**
   * Running sum of combo, time and HP bonuses across a match. A retry from the between-round
   * screen clears it.
   */
  private static int total_bonus;
	//	加权连击
	private static int lianji_bonus;
	//	加权时间
	private static int time_bonus;
	//	加权精气
	private static int hp_bonus;	
	//	是否通关了
	private static boolean s_isTongguan;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	static boolean isFirstKaiQQ;
  private static boolean isFKQQ_display;
  private boolean m_isOutTiaozhan = false;

  /**
   * In challenge results, false makes drawGameResultList show the not-logged-in screen (isUpDate)
   * or the upload-result screen (isUpDateScore) in place of the normal summary.
   */
  private static boolean isUpDate = false;

  private static boolean isUpDateScore = false;
  private static int last_ConnetState;

  private static boolean isGetUserInfor = false;
  /**
   * Upload outcome shown on the result screen: 0 accepted, 1 not above the saved best, 2 failed.
   */
  private static int isExceedScore;
  private static int S_UpdateScroeState = 0; 

  /**
   * While true, paint draws only the connecting overlay. updateConnet_Time counts its frames
   * toward the 120-frame timeout.
   */
  private static boolean isUpdateConnet = false;
  private static int updateConnet_Time = 0;
  /**
   * Challenge wins counted for upload; reset when challenge mode is entered from the mode menu.
   */
  private static int userScore = 0;
  private static boolean isDisplayFen;
	//用来存取成绩
	static int s_SaveScore = 0;


  /**
   * 游戏结束标志
   */
  static boolean isGameOver = false;
  /**
   * 0 means the server fighter won, 1 the client fighter won, 2 a draw. initGameOverText also
   * handles 3 and 4.
   */
  static int game_over_state = 0;
  static boolean[] isGameOverActionOver;
  static boolean isDisScreenColor = false;
  static boolean isDrawGameOverSlow;
  /**
   * Slow-motion stages. Each GAME_OVER_SLOW row is {ticks held, repeats}, and GAME_OVER_SLOW_SHINE
   * has one {r, g, b} row per stage. Both tables start empty.
   */
  static short[][] GAME_OVER_SLOW;
  static short[][] GAME_OVER_SLOW_SHINE;

  private static int cur_game_slow_id;
  private static int cur_game_slow_index = 0;
  private static int cur_game_slow_delay_count = 0;
  private static boolean is_CanNextFrame;
  /**
   * Freeze counter. LevelUpdate calls Update on actors only while this is 0, and LevelPaint counts
   * it down.
   */
  static byte s_CanNextFrame = 0;

  private static int imageNumLastX;

  /**
   * Height in pixels of each letterbox bar. 160 covers the whole 320 px screen, 0 leaves it open.
   */
  static int cur_black_height;
  static boolean isLastGameDraw;

  static boolean[] isStartActionOver;
  static int playwinLevel;

	// =============================挑战模式的胜利关数=========================================
	private static short s_tiaozhanCount;
	//	挑战模式 挑战胜利数
	private static short s_tiaozhanWinCount;
	static short s_tiaozhanLevel;// 挑战模式的当前难度

  /**训练模式*/
  static boolean isTrainingOver = false; //训练结束与否

	static int cur_training_id;// 当前训练功能的ID 针对没次出现的属性
  private static CActor actor_training;
  private static int level_type;
  /**
   * Training steps, per_training_count rows per hero. Column 0 holds the step kind that
   * LevelUpdate checks.
   */
  static short[][] training_properties;
	static int per_training_count;// 每种角色已知的训练属性的条数

	// ===========================载入新的游戏关卡初始数据==================================
	private CTask[] m_task;


	// =============================游戏状态和当前关卡===================================

	private static int s_loadingProgress;

	/**
	 * Screen state dispatched by paint(). Change it only through ChangeStatus so lastStatus, the
	 * selection glow and the loading counters stay in step.
	 */
	static int s_gameStatus = 0;
  static int s_tickCount;
  private static int lastStatus;
  static Graphics s_g;

	/**
	 * Starts at -99 so the first paint logs the initial status.
	 */
	private int temps_gameStatus = -99;

  private static int shakeTime; //震屏

	// 被切出中断的标记
	private boolean m_bIsInterrupt = false;
  private static CActor s_Story;
    static byte s_TalkPageMax;      //剧情共多少页
    static byte s_TalkNextPage;     //剧情走到哪了,为当前页数
    private static byte s_temp_Drama_face_id; //当前剧情对话人物相同与否;
  private static int s_VibrationFrame;
  private static boolean s_isVibration;//如果isGameOver为真，把这个值设为真就可以做震动
  private static int dis_result_count;//如果isGameOver为真，可以把这个值设为真可以做停一段时间的效果，时间由dis_result_count控制

  /**
   * Status that returnGameLevel restores when the pause menu closes.
   */
  private static int state_before_pause;

	private Image pauseChoose = null;
	private int pauseChooseIndex = 0;

	private Image back = null;
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	private boolean isOverGameToMenu;
  private boolean isGameWorldToPause;
	/**
	 * Frame counter for the staged menu loads in statuses 121 and 122. Specific values trigger one
	 * load step each, and 100 ends the load.
	 */
	private static int loadingGametoMenuIndex = 0;        
  private int moveCloudTopx2;
  private int moveCloudDownx2;
  private int downx2;
  private int topx2;
	
	private Image moveCloudImage2 = null;
  private static int moveCloudImage2W;

	/** ********************************* Draw Move Cloud ************************** */
	private static int m_nCloudMoveOffsetY;
	private static int m_nCloudMoveDirection = 0;
  private Image activeteGameBack;
	//	挑战结算界面的软键提示图，上下两半
	static Image isMixing;
  private Image isMixingBack;
  private int anyKeyBlinkCount;
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	//	“按任意键开始”提示图
	private Image anyKeyStart;
  private Image issound;
  private Image sound;
  private byte soundIndex;

	/**
	 * Vertical bob of the sound prompt image, one entry per frame, in a 9-frame cycle.
	 */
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
	//	选择特效图片
	private Image m_imgSelectEffect;
  /**
   * Frame list for the selection glow. Index 0 shows once after initSelectEffectIndex; after that
   * updateSelectEffect cycles through indexes 1 to 13.
   */
  private static byte[] SELECT_EFFECT;

	private static int m_nSelectEffectFrameIndex;// 选中时的效果。

  private Image QQtitle;

	private Image mainMenu;// 游戏主界面图
  private boolean isExitGame;

	// 更新界面菜单移动的距离 
	private int m_nMoveUIOffsetX;
  /**
   * Slide offsets in pixels, one per frame, subtracted from x. The row is the direction (0 in, 1
   * out), plus 2 when m_nDirectionFlag is 1. Row 0 enters from the right with a 10 px overshoot
   * and row 1 leaves to the left; rows 2 and 3 mirror them.
   */
  private static int[][] MOVE_ARRAY;
	private int m_nMoveArrayIndex;//ui 移动数组下标
  private int m_nMoveDirection;//向上为-1 向下为+1
	private boolean m_bIsMoveOverFlag;//ui是否移动完毕
	private boolean m_bIsChangeStateFlag;//状态改变标志
	private int m_nDirectionFlag;//移动方向标志
	private int m_nSelectIndex;//要进入的状态下标
	//	游戏模式选择
	private static int ChooseGameMode;
	// ----------------Drama
	static byte m_DramaCount;
	private Image modeChange;//模式选择
	private Image upCloud;//云
	private Image downCloud;//地云
  static boolean isTraning;
	private static int challengeStringH;//挑战信息字符串高度
  private Image taskBack;
  private Image taskSmallTitle;

	private int taskChooseIndex = 0;

	private int taskTitleChooseIndex = 0;

	private int taskInfId = 0;
  private Vector TempTask;

	private int arrowMoveindex = 0;
  private static boolean isDisplayTaskInf = false;

	private int ChooseHeroMode=0;// 选去某个模式

	// point 加载技能选择图
	private Image heroNameImage;// 加载技能选择图标及其他
	private Image heroIconImage;// 角色头像
	private Image heroChooseBox;// 两个闪动的红框
  private Image moveCloudImage;

	private static int moveCloudImageW = 0;
	private Image heroCloud;//英雄的云
	private Image reZhan;//热战
	private Image backGround1;//背景

	/**
	 * x positions of the hero icons sliding in from both sides, 5 px per frame, until they reach
	 * the center column.
	 */
	private int numIndexL = -50;// 闪动的位置

	private int numIndexR = 290;

	private boolean isLeftGliOver;// 左右闪动是否结束
  private boolean isRightGliOver;
  private int moveCloudTopx;
  private int moveCloudDownx;
  private int downx;
  private int topx;

	/** ********************************* Choose Hero Random ************************** */
	private static Random r = new Random();

	private int numTimes;// 闪动的次数
  private int numTimesIndex;

	private boolean isChooseOver;// 头像选择是否结束
  private boolean isChooseOver2;

	private boolean isReadyChoose;// 准备选择与否

	private int readyChoose;// 选择的技能

	private Image isStartGame;// 决定进入游戏
  private Image isStartGameBack;
  private Image isStartTask;
  /**
   * x of the loading bee, 2 px per percent of progress.
   */
  private static int rectWidth;

	private boolean isDrawLoadingBar;// 绘制加载信息条

	private int mifengFrame;// 加载的时间间隔

	private Image loadingBar;// 加载图形

	private Image mifeng;// 加载专属图
	private static  int loadingStringNum=0;

	private int loadingBarNum;// 加载图形，剥离

	/********* Foe Draw Menu 2 Hero *********/
	private static byte[][] MenuHeroFreeFrame ;
        
	private static byte menuHeroFrameIDNow = 0;
	private static byte menuHero2FrameIDNow = 0;
	/********* Foe Draw Menu 2 Hero *********/

	private Vector m_actorVector;
	//	当前随机选中的角色ID
	private int m_ncurrentRandomActor;
  static boolean isResetGameTraining = false;
	/** ********************************* Choose Hero Random ************************** */

	private int StroyStrCount;

	private Image passStory;// 打开关键故事情节

	private boolean isOpenTaskTip;// 打开故事剧情
	private Image DramStart ;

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
  public static int STR_HEIGTH_HELP_SPACE;

	private int stringLeftTopX = 53;

	private int stringLeftTopY = 123;// 帮助文字

	private int stringDisplayW = 120;

	private int stringDisplayH = 117;// 帮助文字

	private int stringMoveH = 0;// 文字上移位置

	private int looksH = 0;// 滑动条移动位置

	private int displayAboutIndex = -1;

	// 系统菜单图片路径
	private String[] SystemMenuImageString = new String[] { "/p00.img", "/p01.img", "/p02.img", "/p10.img", "/p11.img", "/p12.img" };
  private boolean isloadover;
	private Image okImage;// 确定
	private Image returnImage ;// 回去

	//箭头切换
	private Image chooseArrow;

	private String[] propsname = new String[] { "/props01.img", "/props02.img", "/props03.img", "/props04.img", "/props05.img",
			"/props06.img", "/props07.img" };

	private String[] SystemType = new String[] { "状态", "背包", "商店" };

  private Image largeTitle2;
	
	// 文件系统首页选择项索引
	private static int ChooseSystemMenu;

	/* 技能界面 */
	private boolean isInHeroStatis;// 英雄能力界面

	private boolean isInHeroBackPack;// 背包界面

	private boolean isInHeroShoping;// 商店界面

	private Image moveChooseBox;// 移动选择框
  private int boxX;  
  private int boxY;
  private int moveBoxX;
  private int moveBoxY;
  private int boxRowNum;//行数
  private int boxListNum;//列数

	private int boxWidth = 30;

	private int boxHeight = 26;

    private Image itemsBoxBack;
    private Image heroItemsBoxBack;
    private Image heroItemsChooseBox;
	//是否是英雄道具
	private boolean isheroItems;
    /**
     * Marquee state shared by drawTipFontString: the text's x and the number of pixels it moves
     * per frame.
     */
    private static int tipStringPos;
    private static int tipStringSpeed;
    private Image boxDown;
    private Image shopBoxDown1;
    private Image smallTitleDown;
	
	//道具介绍文本x开始
	private int tipFontStingX;
	// 是否可以移动
	private boolean isMoveBox;
    private boolean isMoveBoxTop;
    private boolean isMoveBoxDown;

	private int[] moveBoxCoordinate = new int[2];

	private Image largeTitleChoose;// 大标题

	// 英雄状态系统
	private Image heroStatusBack;

	/**
	 * Cursor column 0-4 in the five-slot list of the status screen. The page adds a one-item
	 * scroll, so the chosen item is index + page.
	 */
	private short HeroPropsSelect_index = 0;

	private short HeroPropsSelect_page = 0;

	/**
	 * Cursor in the 2x2 equipment grid; the slot is TOP * 2 + LIFT, giving 0-3.
	 */
	private byte StatueTopPropsSelect_LIFT = 0;
	private byte StatueTopPropsSelect_TOP = 0;

	private String[] itemsChooseType = new String[] { "药品", "道具", "人偶" };
	
	//是否进入拓展装备
	private boolean isInChoose;
    private boolean isMoveChoose;

	private int chooseArrowMove2 = 0;

	private int chooseArrowMove3 = 0;

	private int ChooseBackPack = 0;
	
	private static short
	           ChoosePropsPage;

	private boolean isShowPropsDes = false;
	
	//选择框动画帧索引
	private static short ChooseBoxCount;
	
	//箱子动画
	private static short[] chooseBoxMove;
	
	private static boolean
	           isShowBuySMS;
	
	static boolean
	           isShowTencentSms;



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
	static Image moneyNum ;

	private int selectBuyindex = 0;
    static boolean isMoneyFew;
  static Image img_Props;
	
	private static Vector
	           TempGPropsList;
    //剧情
    private static int s_textStartPos;//剧情存储的起始地址
  public static final Font SmallFont;
  private static int s_keyPressed_client;
  private static int s_keyDblPressed_client;
  private static int s_keyCurrent_client;
  private static int s_keyCurrent;
  private static int s_keyPressed;
  private static int s_keyDblPressed;
  private static int s_lastPressed;
  private static int s_keyTick;
  private static int s_fastCurrentKey;
  private static int[] s_gkQueue; //高8位为按键次数，低8位为按键值，采用push，pop方式读取
  private static int s_queueStart;
  private static int s_queueEnd;
 private static byte[] DRAMA_LEVEL;

	// =============================游戏资源加载===========================
	private static byte StageNums[];
  private static int s_curScene;
  static int s_curSubLevelID;

	// =============================资源头相关==========================================
	private static byte s_indexbytes[];
  private static int s_blockNum;
  public static String[] m_text;// txt文本分行成单条数据
  private static short[][] properties; //txt文本截取数字后的单条数据
	private static byte[]
	                      m_animationID;

	// ---------------------------------------
	private static byte s_bVSPlayCount;
  static boolean s_isJUQINGKILL;
	// ------------------------------字库相关-------------

	static byte[][][] s_fonts;
  static byte[][][] loading_fonts;
  static int FontLineX;
	
	private static DataInputStream 
	                      s_currentInputStream;
  //SOUNDS[nCurrentSoundIndex]
  private static int nCurrentSoundIndex;
	private static Player currentSound;			// 当前声音播放器
  private static String[] SOUNDS;

	/**
	 * Pairs of {story text position, SOUNDS index}. When the drama text reaches a listed position,
	 * the paired track starts once, tracked by m_bPlayFlags. The 26 values give 13 pairs.
	 */
	private byte[] m_byDialogScriptIndex = new byte[] { 0, 11, 11, 12, 25, 13,
			41, 11, 55, 13, 60, 13, 70, 13, 74, 12, 84, 12, 90, 8, 94, 8, 113,
			13, 116, 14 };
  private boolean[] m_bPlayFlags;
  private static int g_ScriptSoundLength;  //音频的总播放时间
  /**
   * 5 means sound on and 0 off. playSound does nothing unless the value is exactly 5;
   * playScriptSound runs whenever it is non-zero.
   */
  private static int SOUND_VOLUME;
  private static Player m_PlayerScript;    //播放器
	private int m_nPlaySoundIndex;				//播放音乐的ID

    private static String[] heightScoreStr;
    private String rankInfo;
    private String userUid;

    private int hightScore;//当前积分
    private static boolean isRankInfo = false;
    private static boolean isRankInfoLoading = false;

	static {
		String[] musicPaths = {"/b1_1", "/b1_2", "/b1_1", "/b1_2", "/b3_2", "/b3_1", "/b3_2", "/b3_1", "/b3_2", "/b3_1",
				"/b1_1", "/b1_2", "/b1_1", "/b1_2", "/b1_1", "/b1_2", "/b1_1", "/b1_2"};
		byte[] musicTypes = {0, 0, 0, 2, 1, 1, 1, 2, 0, 2};
		HERO_SKILLS = new byte[][]{{14, 15, 10}, {6, 10}, {24, 10}, {18, 10}, {7, 10}, {20, 21, 22, 23, 10}};
		CAMERA_TOP = 0;
		s_cameraBox = new short[4];
		bMapLook = false;
		nActiveTrialer = -1;
		s_bShakeEffect = false;
		s_shakeTimer = 0;
		s_shakeOffset = 4;
		s_NotCanNextFrame = 0;
		s_hideTime = 0L;
		rankRequestTime = 0L;
		img_interface_body_clip = new short[][]{
				{0, 54, 104, 68},
				{0, 52, 75, 68},
				{0, 28, 81, 68},
				{0, 21, 116, 68},
				{0, 26, 83, 68},
				{0, 34, 102, 68}
		};
		img_ShadowValue = new byte[][]{
				{0, 0, 19, 10},
				{0, 10, 19, 8},
				{0, 18, 19, 7},
				{0, 25, 19, 3}
		};
		server_animation_id = 0;
		client_animation_id = 1;
		cur_canYing_pos_x = new short[2];
		cur_spcanying_pox_x = new short[2];
		cur_tpcanying_pox_x = new short[2];
		cur_decrease_frame_count_left = 0;
		cur_decrease_frame_count_right = 0;
		cur_decrease_SPframe_count_left = 0;
		cur_decrease_SPframe_count_right = 0;
		cur_decrease_TPframe_count_left = 0;
		cur_decrease_TPframe_count_right = 0;
		// Title light sweep frames. Positions 0-4 draw from the 34 px strip, later positions from
		// the 95 px strip, and -1 draws nothing. The cycle is 22 entries long.
		LIGHT_DATA = new byte[]{0, 1, 2, 3, 4, -1, -1, -1, 0, 1, 2, 1, 3, 4, -1, -1, -1, -1, -1, -1, -1, -1};
		isSpecialKillCountChanged = new boolean[2];
		// Round-win marker positions. Entries 0-1 belong to the left fighter and 2-3 to the right,
		// so each side shows at most two markers.
		WIN_DOU_POS_X = new short[]{13, 34, 212, 191};
		WIN_DOU_POS_Y = new short[]{58, 58, 58, 58};
		s_isTongguan = false;
		isFirstKaiQQ = false;
		isFKQQ_display = false;
		isUpDate = false;
		isUpDateScore = false;
		last_ConnetState = 0;
		isGetUserInfor = false;
		isExceedScore = 0;
		S_UpdateScroeState = 0;
		isUpdateConnet = false;
		userScore = 0;
		isDisplayFen = false;
		isGameOverActionOver = new boolean[2];
		isDrawGameOverSlow = false;
		GAME_OVER_SLOW = new short[0][];
		GAME_OVER_SLOW_SHINE = new short[0][];
		is_CanNextFrame = false;
		s_CanNextFrame = 0;
		isLastGameDraw = false;
		isStartActionOver = new boolean[2];
		playwinLevel = 0;
		s_loadingProgress = 0;
		s_tickCount = 0;
		shakeTime = 0;
		s_Story = null;
		s_TalkPageMax = 0;
		s_TalkNextPage = 0;
		s_temp_Drama_face_id = -1;
		s_VibrationFrame = 0;
		s_isVibration = false;
		loadingGametoMenuIndex = 0;
		isMixing = null;
		SELECT_EFFECT = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 1, 1, 1, 1};
		MOVE_ARRAY = new int[][]{
				{-240, -200, -160, -120, -60, -40, 0, 3, 7, 10, 7, 3, 0},
				{0, -3, -7, -10, -7, -3, 0, 30, 140, 240, 250},
				{120, 70, 30, 0, -10, -7, -3, 0},
				{0, 3, 7, 10, 7, 3, 0, -30, -140, -240, -250}
		};
		ChooseGameMode = 0;
		m_DramaCount = 0;
		isTraning = false;
		challengeStringH = 95;
		isDisplayTaskInf = false;
		r = new Random();
		byte[] loadingFrames = {0, 1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 1, 0};
		loadingStringNum = 0;
		MenuHeroFreeFrame = new byte[][]{
				{0, 0, 1, 2, 2, 3},
				{4, 5, 6, 5},
				{7, 8, 9, 10, 11},
				{12, 12, 13, 14, 14, 13},
				{15, 16, 17, 16},
				{18, 19, 20, 19}
		};
		menuHeroFrameIDNow = 0;
		menuHero2FrameIDNow = 0;
		isResetGameTraining = false;
		STR_HEIGTH_HELP_SPACE = 17;
		ChooseSystemMenu = 0;
		tipStringPos = 190;
		tipStringSpeed = 4;
		ChoosePropsPage = 1;
		chooseBoxMove = new short[]{0, 0, 1, 1};
		moneyNum = null;
		isMoneyFew = false;
		SmallFont = Font.getFont(0, 0, 8);
		Font.getFont(0, 1, 16);
		// Six slots, one of which always stays empty, so at most five key states wait.
		s_gkQueue = new int[6];
		int[][] touchRects = {
				{0, 291, 50, 30},
				{190, 291, 50, 30},
				{0, 236, 45, 46},
				{46, 264, 50, 50},
				{144, 264, 48, 50},
				{96, 264, 48, 50},
				{194, 236, 46, 46},
				{64, 270, 113, 44}
		};
		DRAMA_LEVEL = new byte[]{0, 1, 2, 3, 4, 5, 6};
		byte[] stageOrder = {2, 1, 5, 4, 3, 2};
		// Number of scenes in each level of c.bin. CalCurrentSceneNumber adds up the counts of the
		// earlier levels.
		StageNums = new byte[]{5, 5, 8, 1, 1, 1};
		s_bVSPlayCount = 0;
		s_isJUQINGKILL = true;
		FontLineX = 0;
		nCurrentSoundIndex = -1;
		currentSound = null;
		// Resource names without extension; playSound appends .mid. Index 5 + hero id picks that
		// hero's fight track.
		SOUNDS = new String[]{"/game_cg", "/game_menu", "/game_win", "/game_lose", "/hero_select", "/hero01", "/hero02",
				"/hero03", "/hero04", "/hero05", "/hero06", "/story_0", "/story_1", "/story_2", "/story_4", "/story_3"};
		// Neither 0 nor 5, so playSound stays silent until the sound prompt chooses on (5) or off
		// (0).
		SOUND_VOLUME = 2;
		isRankInfo = false;
		isRankInfoLoading = false;
	}

	// true when one of the two heroes in play owns the given skill
	private static boolean isHeroSkillUsed(int id) {
		for (int i = 0; i < HERO_SKILLS.length; i++) {
			if (server_animation_id == i || client_animation_id == i) {
				for (int j = 0; j < HERO_SKILLS[i].length; j++) {
					if (HERO_SKILLS[i][j] == id) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Allocates the fixed pool of 200 shells once. No shell is created later, so activation
	 * returns null when all 200 are in use.
	 */
	private static void ActorShellListCreate() {
		s_actorShells = new CActor[200];
		s_nextActorShellID = new short[200];
		s_prevActorShellID = new short[200];
		s_nextDisplayedShellID = new short[200];
		s_nextAllocedActorID = new int[200];
		for (int shell_id = 0; shell_id < 200; shell_id++) {
			s_actorShells[shell_id] = new CActor();
		}
		ActorShellListReset();
	}

	// puts every shell back into the inactive list
	private static void ActorShellListReset() {
		s_nActiveActorsCount = 0;
		for (int shell_id = 0; shell_id < 200; shell_id++) {
			s_nextActorShellID[shell_id] = (short) (shell_id + 1);
			s_prevActorShellID[shell_id] = (short) (shell_id - 1);
			s_actorShells[shell_id].m_shellID = -1;
			s_actorShells[shell_id].Reset();
			// dynamic actors get negative ids, unique per shell
			s_nextAllocedActorID[shell_id] = -shell_id - 64;
		}
		// The loop linked each shell to i - 1 and i + 1; these two lines fix the ends so the
		// inactive list runs 0 → 1 → … → 199 → -1.
		s_prevActorShellID[0] = -1;
		s_nextActorShellID[199] = -1;
		// After a reset nothing is active. CActor references taken before it point to shells that
		// are about to be reused.
		s_activeActorsListHead = -1;
		s_inactiveActorsListHead = 0;
	}

	/**
	 * Moves the head of the inactive list to the head of the active list. A non-negative actorID
	 * is a scene actor and is skipped when already active unless bForcely is set. A negative id
	 * requests a dynamic actor, which takes the shell's next allocated id. Returns null when the
	 * pool is empty or ShellLoad fails; the lists are then unchanged.
	 */
	static CActor ActorActivate(int actorID, boolean bForcely) {
		new StringBuffer("actor #").append(actorID).append(" has been already activated.").toString();
		short shell_id = (short) s_inactiveActorsListHead;
		// A head of -1 means all 200 shells are active.
		if (shell_id < 0) {
			return null;
		}
		// A scene actor whose shell id is already >= 0 is not loaded again unless the call forces
		// it.
		boolean load_it = actorID < 0 || bForcely || s_actorsShellID[actorID] < 0;
		if (load_it && s_actorShells[shell_id].ShellLoad(shell_id, actorID)) {
			if (actorID >= 0) {
				s_actorsShellID[actorID] = shell_id;
			} else {
				actorID = s_actorShells[shell_id].m_actorID = s_nextAllocedActorID[shell_id];
			}
			// move the shell from the inactive list to the head of the active list
			s_inactiveActorsListHead = s_nextActorShellID[shell_id];
			if (s_inactiveActorsListHead >= 0) {
				s_prevActorShellID[s_inactiveActorsListHead] = -1;
			}
			s_nextActorShellID[shell_id] = (short) s_activeActorsListHead;
			if (s_activeActorsListHead >= 0) {
				s_prevActorShellID[s_activeActorsListHead] = shell_id;
			}
			s_activeActorsListHead = shell_id;
			s_nActiveActorsCount++;
			new StringBuffer(" ++ _active_actors_count ").append(s_nActiveActorsCount).append(" : actorID = ")
					.append(actorID).append(" : shellID = ").append(shell_id).append(", pos = (")
					.append(s_actorShells[shell_id].m_x >> 8).append(", ").append(s_actorShells[shell_id].m_y >> 8)
					.append(")").append(", class = ")
					.append(actorID < 0 ? "unknown now"
					: new StringBuffer(" kActorClass.ACTOR_CLASS_NAMES[ s_actorShells[shell_id].m_classID ](").append(0)
					.append(")").toString()).toString();
			// Only scene actors start their AI here; dynamic actors are set up by whoever
			// allocated them.
			if (actorID >= 0) {
				s_actorShells[shell_id].ActivateAI();
			}
			return s_actorShells[shell_id];
		}
		return null;
	}

	/**
	 * Reverse of ActorActivate. If ShellPack declines, the shell stays active and the call returns
	 * null. A scene actor becomes activatable again. A dynamic actor's shell moves its next id
	 * down by 64, so the released id no longer matches the shell. Any exception also returns null.
	 */
	static CActor ActorShellDeactivate(int shellID) {
		try {
			if (!s_actorShells[shellID].ShellPack()) {
				return null;
			}
			int actor_id = s_actorShells[shellID].m_actorID;
			if (actor_id >= 0) {
				s_actorsShellID[actor_id] = -1;
			} else {
				// Example: shell 5, after releasing -69, next hands out -133.
				s_nextAllocedActorID[shellID] -= 64;
			}
			// unlink from the active list
			if (s_prevActorShellID[shellID] >= 0) {
				s_nextActorShellID[s_prevActorShellID[shellID]] = s_nextActorShellID[shellID];
			} else {
				s_activeActorsListHead = s_nextActorShellID[shellID];
			}
			if (s_nextActorShellID[shellID] >= 0) {
				s_prevActorShellID[s_nextActorShellID[shellID]] = s_prevActorShellID[shellID];
			}
			// push onto the inactive list
			s_prevActorShellID[shellID] = -1;
			s_nextActorShellID[shellID] = (short) s_inactiveActorsListHead;
			if (s_inactiveActorsListHead >= 0) {
				s_prevActorShellID[s_inactiveActorsListHead] = (short) shellID;
			}
			s_inactiveActorsListHead = shellID;
			s_nActiveActorsCount--;
			new StringBuffer(" -- _active_actors_count ").append(s_nActiveActorsCount).append(" : actorID = ")
					.append(actor_id).append(" : shellID = ").append(shellID).append(", pos = (")
					.append(s_actorShells[shellID].m_x >> 8).append(", ").append(s_actorShells[shellID].m_y >> 8)
					.append(")").append(", class = ")
					.append(" kActorClass.ACTOR_CLASS_NAMES[ s_actorShells[shellID].m_classID ]").append("(").append(0)
					.append(")").toString();
			return s_actorShells[shellID];
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns the first trailer that has a timeline for this actor id, or -1. When several
	 * trailers use the same actor, the lowest trailer index wins.
	 */
	static int GetTrailerIDByCameraID(int cameraID) {
		for (int trailer_id = 0; trailer_id < s_nTrailersCount; trailer_id++) {
			for (int timeline_id = 0; timeline_id < s_nTrailersTimeLinesCount[trailer_id]; timeline_id++) {
				if (s_nTrailersTimeLinesActorID[trailer_id][timeline_id] == cameraID) {
					return trailer_id;
				}
			}
		}
		return -1;
	}

	/**
	 * Weight 0 with center -1 means no camera position is forced.
	 */
	private static void InitCameraHints() {
		s_forceCameraWeightX = 0;
		s_forceCameraWeightY = 0;
		s_forceCameraCenterX = -1;
		s_forceCameraCenterY = -1;
		s_cameraLeft = 0;
		s_cameraTop = 0;
	}

	/**
	 * Returns the loaded scene to its initial state without reloading data. All shells are freed,
	 * no scene actor is active, and trailers, camera hints and the camera box are cleared. Callers
	 * that go on to a fight run initLevel next to allocate the fighters again.
	 */
	private static void LevelRestore() {
		ActorShellListReset();
		s_levelTicker = 0;
		for (int actor_id = 0; actor_id < s_nActorsCount; actor_id++) {
			s_actorsShellID[actor_id] = -1;
		}
		s_currentTrailerIndex = -1;
		s_currentTrailerFrame = -1;
		s_currentTrailerCameraActorID = -1;
		s_currentTrailerCamera = null;
		s_bCovering = false;
		InitCameraHints();
		s_bShakeEffect = false;
		s_cameraBox[0] = 0;
		s_cameraBox[1] = 0;
		s_cameraBox[2] = 0;
		s_cameraBox[3] = 0;
		System.gc();
	}
	static int screen_color_r;
	static int screen_color_g;
	static int screen_color_b;

	/**
	 * One simulation step of the scene, in this order: training checks, actor updates, trailer
	 * timing, activation of scene actors that come into view, then the camera. The camera uses
	 * hints set at the end of the previous call, so it follows the trailer camera one update late.
	 */
	private static void LevelUpdate() {
		int shell_id, timeline_id, actor_id, actor_flag, id, camera_left;

		// While a covering trailer runs, the right soft key ends the covering. InitKey then clears
		// all input on every such frame, so nothing pressed during the trailer reaches the
		// fighters.
		if (trailer_running && s_bCovering) {
			if (IsKeyPressed(131072)) {
				s_bCovering = false;
			}
			InitKey();
		}
		shell_id = s_activeActorsListHead;
		// Training step check. The row for the current step is cur_training_id + hero *
		// per_training_count. Nothing is checked while the trainer actor shows action 17, which
		// nextTraining sets after each passed step.
		if (isLevelFlag(1) && !isTrainingOver) {
			short[] training_prop = training_properties[(cur_training_id + (server_animation_id * per_training_count))];
			CActor player_train = actor_training;
			if (player_train.m_actionIDNow != 17) {
				// Kind 0 asks for a key press. prop[1] is a digit n, tested as bit 1 << (4 + n),
				// so digit 0 is bit 16. The value 30 means the star bit 16384 and 40 the hash bit
				// 32768. Digit 2 also accepts bit 0 (up) and digit 5 also accepts bit 20 (fire),
				// matching GetKey.
				if (training_prop[0] == 0) {

					// Checked only while the server fighter's m_state is 0.
					if (CActor.s_player_server.m_state == 0) {
						if (training_prop[1] == 30) {
							if (IsKeyPressed(CActor.s_player_server, 16384)) {
								nextTraining();
							}
						} else if (training_prop[1] == 40) {
							if (IsKeyPressed(CActor.s_player_server, 32768)) {
								nextTraining();
							}
						} else if (training_prop[1] == 2) {
							if (IsKeyPressed(CActor.s_player_server, (1 << (4 + training_prop[1])))) {
								nextTraining();
							} else if (IsKeyPressed(CActor.s_player_server, (1 << 0))) {
								nextTraining();
							}
						} else if (training_prop[1] == 5) {
							if (IsKeyPressed(CActor.s_player_server, (1 << (4 + training_prop[1])))) {
								nextTraining();
							} else if (IsKeyPressed(CActor.s_player_server, (1 << 20))) {
								nextTraining();
							}
						} else if (IsKeyPressed(CActor.s_player_server, (1 << (4 + training_prop[1])))) {
							nextTraining();
						}
					}

				} else if (training_prop[0] == 1) {
					if (CActor.s_player_server.m_x < CActor.s_player_client.m_x) {
						player_train.ChangeAction(training_prop[2], false);
						if (CActor.s_player_server.m_actionIDNow == training_prop[1]) {
							nextTraining();
						}
					} else if (training_prop.length > 3) {
						player_train.ChangeAction(training_prop[4], false);
						if (CActor.s_player_server.m_actionIDNow == training_prop[3]) {
							nextTraining();
						}
					} else if (CActor.s_player_server.m_actionIDNow == training_prop[1]) {
						nextTraining();
					}
				} else if (training_prop[0] == 2) {
					if (CActor.s_player_server.m_x < CActor.s_player_client.m_x) {
						player_train.ChangeAction(training_prop[2], false);
						if (CActor.s_player_server.m_actionIDNow == training_prop[1]) {
							if (!CActor.s_player_server.isPhyType(5)) {
								nextTraining();
							}
						}
					} else if (training_prop.length > 3) {
						player_train.ChangeAction(training_prop[4], false);
						if (CActor.s_player_server.m_actionIDNow == training_prop[3]) {
							if (!CActor.s_player_server.isPhyType(5)) {
								nextTraining();
							}
						}
					} else if (CActor.s_player_server.m_actionIDNow == training_prop[1]) {
						if (!CActor.s_player_server.isPhyType(5)) {
							nextTraining();
						}
					}
				}

			}

		}

		// Updates every active shell. The successor is read before Update because Update may
		// deactivate the actor and move it to the inactive list.
		while (shell_id >= 0) {
			s_nextUpdateShellID = s_nextActorShellID[shell_id];
			CActor shell_actor = s_actorShells[shell_id];
			// Actors bound to a timeline play their key frames while a covering trailer runs.
			// Every other actor keeps updating unless s_CanNextFrame is non-zero.
			if (trailer_running && shell_actor.m_timelineIndex >= 0 && s_bCovering) {
				for (timeline_id = 0; timeline_id < s_nTrailersTimeLinesCount[s_currentTrailerIndex]; timeline_id++) {
					if (s_nTrailersTimeLinesActorID[s_currentTrailerIndex][timeline_id] == shell_actor.m_actorID) {
						shell_actor.UpdateTrailer();
					}
				}
			} else {
				if (s_CanNextFrame == 0) {
					shell_actor.Update();
				}
			}
			shell_id = s_nextUpdateShellID;
		}

		// A trailer index with frame -1 means the trailer was just requested. Every active actor's
		// timeline index is cleared, then each timeline actor is bound, activated if needed, and
		// given its first key frame.
		if (s_currentTrailerIndex >= 0) {
			if (s_currentTrailerFrame < 0) {
				for (id = s_activeActorsListHead; id >= 0; id = s_nextActorShellID[id]) {
					s_actorShells[id].m_timelineIndex = -1;
				}
				s_currentTrailerFrame = 0;
				s_currentTrailerFrameX3 = 0;
				for (timeline_id = 0; timeline_id < s_nTrailersTimeLinesCount[s_currentTrailerIndex]; timeline_id++) {
					int shellID;
					CActor timeline_actor;
					actor_id = s_nTrailersTimeLinesActorID[s_currentTrailerIndex][timeline_id];

					// negative ids refer to dynamically allocated actors
					if (actor_id >= 0) {
						shellID = (s_actorsShellID[(actor_id)]);
					} else {
						// Recovers the shell from a dynamic id, e.g. -133 → 133 & 63 = shell 5.
						// The id must still equal that shell's current id, otherwise the actor
						// counts as gone.
						id = ((-actor_id) & 0x3f);
						shellID = (actor_id == s_nextAllocedActorID[id]) ? id : -1;
					}
					// A scene actor that is not active is activated by force, so its timeline can
					// start.
					if (shellID < 0) {
						timeline_actor = (actor_id >= 0) ? ActorActivate(actor_id, true) : null;
						timeline_actor.m_timelineIndex = timeline_id;
					} else {
						timeline_actor = s_actorShells[shellID];
						timeline_actor.m_timelineIndex = timeline_id;
					}
					timeline_actor.m_currentKeyFrameIndex = 0;
					timeline_actor.m_flags = 0;
					timeline_actor.UpdateTrailer();
				}
				// Frame 0 was played above, so counting continues at 1, with X3 at 3.
				s_currentTrailerFrame = 1;
				s_currentTrailerFrameX3 = 3;
				s_bCovering = true;
				s_bCovering = true;
			} else {
				s_currentTrailerFrameX3 += 3;
				// When the duration is reached the trailer ends. The camera actor, if still
				// active, gets bit 6 set and its shell released, and covering, trailer_running and
				// nActiveTrialer are cleared.
				if (++s_currentTrailerFrame >= s_nTrailersDuration[s_currentTrailerIndex]) {
					s_currentTrailerIndex = -1;
					s_currentTrailerFrame = -1;
					if ((shell_id = s_actorsShellID[s_currentTrailerCameraActorID]) >= 0) {
						s_actorsBasicInfo[s_currentTrailerCameraActorID] |= 64;
						ActorShellDeactivate(s_actorShells[shell_id].m_shellID);
					}
					s_currentTrailerCameraActorID = -1;
					s_currentTrailerCamera = null;
					s_bCovering = false;
					trailer_running = false;
					nActiveTrialer = -1;
				}
			}
		}

		// Runs every update. A scene actor that was deactivated while still in view, or that has
		// bit 4, is activated again on the next pass unless bit 2 or bit 10 is set.
		for (actor_id = 0; actor_id < s_nActorsCount; actor_id++) {
			actor_flag = s_actorsBasicInfo[actor_id];
			if (s_actorsShellID[actor_id] < 0) {
				// actors without bit 4 are only visible when their active zone meets the camera box
				boolean in_view = true;
				if ((actor_flag & (1 << 4)) == 0) {
					short[] zone = CActor.s_colBox1;
					zone[0] = activeZones[actor_id << 2];
					zone[1] = activeZones[(actor_id << 2) + 1];
					zone[2] = activeZones[(actor_id << 2) + 2];
					zone[3] = activeZones[(actor_id << 2) + 3];
					in_view = Common.IsIntersecting(s_cameraBox, zone);
				}
				// The actor named by nActiveTrialer activates even out of view, but never when bit
				// 10 is set.
				if ((in_view && (actor_flag & (1 << 2)) == 0 && (actor_flag & (1 << 10)) == 0)
						|| (nActiveTrialer == actor_id && (actor_flag & (1 << 10)) == 0)) {
					ActorActivate(actor_id, false);
				}

			}
		}
		// The camera follows s_currentTrailerCamera; >> 8 turns its fixed-point position into map
		// pixels.
		if (s_currentTrailerCamera != null) {
			int triX, triY;

			if (trailer_running) {
				triX = (s_forceCameraWeightX < 0) ? s_forceCameraCenterX : (s_currentTrailerCamera.m_x >> 8);
				triY = (s_forceCameraWeightY < 0) ? s_forceCameraCenterY : (s_currentTrailerCamera.m_y >> 8);
			} else {
				triX = (s_forceCameraWeightX < 0) ? s_forceCameraCenterX : (s_currentTrailerCamera.m_x >> 8);
				triY = (s_forceCameraWeightY < 0) ? s_forceCameraCenterY : (s_currentTrailerCamera.m_y >> 8);
			}

			// Centers the view horizontally in the 240 px screen and clamps it to the map. For
			// example, center x 100 gives left 0, and on a 480 px map center 400 gives left 240.
			camera_left = triX - 120;
			if (camera_left <= 0) {
				camera_left = 0;
			}
			if (camera_left >= CGame.s_mapLayersWidthByPixel[0] - 240) {
				camera_left = s_mapLayersWidthByTile[0] * 10 - 240;
			}
			// Outside status 36 the followed point sits 19 px below the view center
			// ((CAMERA_HEIGHT + 38) / 2). From here on triX holds the camera top.
			if (CGame.s_gameStatus != 36) {
				triX = triY - (Const.CAMERA_HEIGHT + 38) / 2;
			} else {
				triX = triY - Const.CAMERA_HEIGHT / 2;
			}

			if (triX <= 0) {
				triX = 0;
			}
			if (triX >= s_mapLayersHeightByPixel[0] - Const.CAMERA_HEIGHT) {
				triX = s_mapLayersHeightByTile[0] * 10 - Const.CAMERA_HEIGHT;
			}

			s_cameraLeft = camera_left;
			s_cameraTop = triX;
			// Shake flips the top by ±s_shakeOffset on each update until s_shakeTimer runs out.
			if (s_bShakeEffect) {
				s_bShakeEffect = (--s_shakeTimer >= 0) ? true : false;
				s_shakeOffset = -s_shakeOffset;
				s_cameraTop += s_shakeOffset;
			}
			// The box is only refreshed when there is a camera actor; without one it keeps its
			// last value.
			CGame.s_cameraBox[0] = (short) s_cameraLeft;
			CGame.s_cameraBox[1] = (short) s_cameraTop;
			CGame.s_cameraBox[2] = (short) (s_cameraLeft + 240);
			CGame.s_cameraBox[3] = (short) (s_cameraTop + Const.CAMERA_HEIGHT);
			s_cameraCenterX = s_cameraLeft + 120;
			s_cameraCenterY = s_cameraTop + Const.CAMERA_HEIGHT / 2;
			s_cameraCenterX = s_cameraLeft + 120;
			s_cameraCenterY = s_cameraTop + Const.CAMERA_HEIGHT / 2;
			// Hints are used once. The block below may set new ones for the next update.
			s_forceCameraWeightX = (s_forceCameraWeightY = 0);
			s_forceCameraCenterX = (s_forceCameraCenterY = -1);
		}

		// Weight -5 beats the default 0, so the next update centers exactly on the trailer camera.
		if (s_currentTrailerCamera != null && s_bCovering) {
			int cameraX = s_currentTrailerCamera.m_x >> 8;
			int cameraY = s_currentTrailerCamera.m_y >> 8;
			int weight = -5;
			if (weight < s_forceCameraWeightX) {
				s_forceCameraWeightX = weight;
				s_forceCameraCenterX = cameraX;
			}

			weight = -5;
			if (weight < s_forceCameraWeightY) {
				s_forceCameraWeightY = weight;
				s_forceCameraCenterY = cameraY;
			}
		}

		s_levelTicker++;
		return;
	}

	/**
	 * Centers the camera on the map and allocates both fighters 60 px inside the screen edges at y
	 * 240, in fixed point (<< 8). For a 480 px map: camera left 120, server x 180, client x 300.
	 * Needs free shells, so it follows LevelRestore or UnloadLevel.
	 */
	private void initLevel() {
		s_cameraLeft = (MAP_WIDTH - 240) >> 1;
		s_cameraTop = 0;

		player_server_start_pos_y = 240;
		player_client_start_pos_y = 240;

		player_server_start_pos_x = s_cameraLeft + 60;
		player_client_start_pos_x = s_cameraLeft + 240 - 60;

		CActor.initGameProperties();

		CActor player_Server = CActor.AllocActor(0 + server_animation_id, 0,
				(player_server_start_pos_x << 8), (player_server_start_pos_y << 8), false);
		CActor player_Client = CActor.AllocActor(0 + client_animation_id, 0,
				(player_client_start_pos_x << 8), (player_client_start_pos_y << 8), true);
		player_Server.player_server_Init();
		player_Client.player_client_Init();
		CActor.is_can_alloc_game_over_word = true;
	}

	/**
	 * Draws the scene: vibration offset, freeze bookkeeping, the background (the whole map as one
	 * image, placed at minus the camera offset), then active actors with z >= 0 in z order.
	 */
	private void LevelPaint(Graphics g) {
		int i, before_shell, insert_shell, back_width;
		int display_list_head;
		byte isDrawTraining = 0;
		boolean isAlreadyDisScreenShine = false;

		// Vibration moves the camera top by s_VibrationFrame / 2 px, alternating direction and
		// shrinking each frame. Starting at 10 the offsets are -4, +4, -3, +3, -2, +2, -1, +1, 0.
		if (s_isVibration) {
			s_isVibration = (--s_VibrationFrame > 0) ? true : false;
			if ((s_VibrationFrame % 2) == 0) {
				s_cameraTop += (s_VibrationFrame << 8) >> 9;
			} else {
				s_cameraTop -= (s_VibrationFrame << 8) >> 9;
			}
		}

		// Freeze bookkeeping. While s_NotCanNextFrame is positive, any freeze request is cleared.
		// Otherwise a positive s_CanNextFrame drops by one per paint. When it would go below 0, a
		// cooldown of 3 starts, and the next two paints clear any new request.
		if (--s_NotCanNextFrame <= 0) {
			s_NotCanNextFrame = 0;
			if (--s_CanNextFrame < 0) {
				s_CanNextFrame = 0;
				s_NotCanNextFrame = 3;
			}
		} else {
			s_CanNextFrame = 0;
		}

		// Full-screen clip. Actor Paint may change the clip, so it is also reset before each
		// actor.
		g.setClip(0, 0, 240, 320);

		s_g.drawImage(game_bg, -s_cameraLeft, -s_cameraTop, 0);

		// The draw list is rebuilt from scratch each paint as an insertion sort on m_z.
		display_list_head = -1;

		// build the display list sorted by ascending z
		for (i = s_activeActorsListHead; i >= 0; i = s_nextActorShellID[i]) {
			int z;
			// Actors with negative z are not drawn. A new actor goes ahead of the first entry
			// whose z is not smaller. The active list starts with the newest activation, so among
			// equal z the more recently activated actor is drawn on top.
			if ((z = s_actorShells[i].m_z) >= 0) {
				before_shell = display_list_head;
				insert_shell = -1;
				for (; before_shell >= 0; before_shell = s_nextDisplayedShellID[before_shell]) {
					if (!(s_actorShells[before_shell].m_z < z))
						break;
					insert_shell = before_shell;
				}
				if (insert_shell < 0) {
					display_list_head = i;
				} else {
					s_nextDisplayedShellID[insert_shell] = (short) i;
				}
				s_nextDisplayedShellID[i] = (short) before_shell;
			}
		}
		s_nextUpdateShellID = display_list_head;
		while (s_nextUpdateShellID >= 0) {

			s_g.setClip(0, 0, 240, 320);

			// The full-screen color flash is drawn once, below every actor with z above 10 and
			// above the rest, and is then cleared.
			if (!isAlreadyDisScreenShine && s_actorShells[s_nextUpdateShellID].m_z > 10) {
				isAlreadyDisScreenShine = true;
				if (CActor.GAME_PROPERTIES[19] != -1 && isDisScreenColor) {

					s_g.setColor(screen_color_r, screen_color_g, screen_color_b);
					s_g.fillRect(0, 0, 240, 320);

					isDisScreenColor = false;
				}
			}

			// The training tip is drawn once, before the first fighter in draw order. It is a box
			// made of four copies of helpTrainingBack, transformed 0-3 and meeting at x 120.
			if ((server_animation_id == s_actorShells[s_nextUpdateShellID].m_animationID
					|| client_animation_id == s_actorShells[s_nextUpdateShellID].m_animationID) && isLevelFlag(1)
					&& isDrawTraining == 0) {
				if (actor_training.m_actionIDNow != 17) {
					back_width = GMessage.helpTrainingBack.getWidth();
					insert_shell = GMessage.helpTrainingBack.getHeight();
					before_shell = (insert_shell + 3 + (actor_training.m_y >> 8));

					s_g.drawImage(GMessage.helpTrainingBack, 120, before_shell, Graphics.BOTTOM | Graphics.RIGHT);

					drawRegion(GMessage.helpTrainingBack, 0, 0, back_width, insert_shell, 1, 120,
							before_shell, Graphics.TOP | Graphics.RIGHT);

					drawRegion(GMessage.helpTrainingBack, 0, 0, back_width, insert_shell, 2,
							120, before_shell, Graphics.BOTTOM | Graphics.LEFT);

					drawRegion(GMessage.helpTrainingBack, 0, 0, back_width, insert_shell, 3,
							120, before_shell, Graphics.TOP | Graphics.LEFT);

					drawFontString(s_fonts[0 + cur_training_id], s_g, 120, (actor_training.m_y >> 8) + 18,
							222, 15, 2, 0xffffff);

				}
				isDrawTraining = 1;

			}
			// Animation 19 (menu frame) and 11 (menu hero poses) are drawn by their own screens,
			// not here.
			if (s_actorShells[s_nextUpdateShellID].m_animationID != 19
					&& s_actorShells[s_nextUpdateShellID].m_animationID != 11) {
				s_actorShells[s_nextUpdateShellID].Paint(g);
			}
			s_nextUpdateShellID = s_nextDisplayedShellID[s_nextUpdateShellID];
		}
		s_g.setClip(0, 0, 240, 320);

		return;
	}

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
		// Creates s_animationsGLI, which LoadLevel and LoadGli index with the same ids as m_anims.
		readGLIName();
		createMBC();

		// 初始化 tencent 短信
		tencent.getInstance().initSMS(Main.m_midlet);
		// Returns null when the application descriptor lacks the property. The main menu opens
		// this address through platformRequest.
		Servies_Address = Main.m_midlet.getAppProperty("GameCenterUrl");

		spLogo = createImage("/logo.img");
		ChangeStatus(135);

		this.setFullScreenMode(true);

	}

	// 游戏初始化。
	final void GameInit() {
		// 游戏开始，进入队列
		s_loadingProgress = 0;
		// Starts the loop once. After that run() re-queues itself through callSerially, so each
		// later pass runs on the event thread.
		new Thread(this).start();
	}

	private static void GameDestroy() {
		Main.m_midlet.destroyApp(true);
	}

	// 多线程响应
	public final void run() {
		// Frame pacing: repaint at most every 80 ms (12.5 per second), and a clock that jumps
		// backwards also triggers a frame. During loading (status 9) the next frame is allowed
		// after 5 ms, so LoadLevel steps run quickly. When exiting, sound stops and the MIDlet is
		// destroyed instead of re-queuing.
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

	/**
	 * Called when the canvas is hidden. Keys are cleared first so none stays held while away.
	 */
	protected final void hideNotify() {

		InitKey();

		// A hide within 3 s of the ranking request is ignored.
		if ((System.currentTimeMillis() - rankRequestTime < 3000l)) {
			return;
		}
		// The SMS screens 131-133 are not covered by the resume overlay.
		if (s_gameStatus != 131 && s_gameStatus != 132
				&& s_gameStatus != 133) {
			m_bIsInterrupt = true;
		}

		// 距上次切出超过2秒才处理
		long thisTime;
		// Repeated hides within 2 s are handled once. In fight statuses (10, 62-66) the game
		// pauses and remembers the status to return to; elsewhere only sound stops.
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

	/**
	 * Single entry point for state changes. It records lastStatus, restarts the selection glow,
	 * and resets the loading counters and the loading tip. Status 61 returns before the counters
	 * are reset.
	 */
	static void ChangeStatus(int newState) {
		lastStatus = s_gameStatus;
		s_gameStatus = newState;

		m_nSelectEffectFrameIndex = 0;

		// Entering the loader stops drama voice playback.
		if (s_gameStatus == 9)
				stopSoundScript();// 进入该状态时停止剧情声效
		// The main menu (7) and status 108 start with the clouds fully open (79) and closing.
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
			// Status 71 fills TempPropsID with props of type -1 when the first tab is selected,
			// otherwise type 0. TempGPropsList gets the shop's type 0 list.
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
		// Random loading tip, 0-12.
		loadingStringNum = randomNumber(0, 12);
	}

	// 释放游戏资源。
	private void releaseGameRes() {
		// 常用图形自动引用指针赋null，以备回收。
		UnloadLevel(true);

		// Interface images and fonts are dropped after UnloadLevel(true) has freed the scene and
		// every GLI. Screens that draw text afterwards reload fonts first (statuses 81, 92, 93, 96
		// and 121 do).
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
		// Loads all fight HUD images. One IOException aborts the rest and leaves the later images
		// null. Flash counters start at 6, which means no flash.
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

			// Body images for all six heroes, /hero01_body.img to /hero06_body.img. CreateStory
			// also indexes them by face id.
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

	/**
	 * Menu icon in the bottom-right corner, bobbing between 1 and 2 px on alternate frames.
	 */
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

	/**
	 * Binds HUD animation 16 and puts the HP ghosts at the full bars: the left edge at x 4 and the
	 * right width at the full image width.
	 */
	private void InitInterface() {
		m_anims[16].m_gli = s_animationsGLI[16];

		cur_canYing_pos_x[0] = 4;
		cur_canYing_pos_x[1] = (short) (hp_image_width);
		
	}

        /**
         * Draws the fight HUD. Both HP bars drain toward the screen center; the right bars are
         * mirrored (transform 2). Each bar has a ghost that follows the real value at 3 px per
         * frame. isDrawInterFace is true while this runs.
         */
        private void DrawInterface() {
                isDrawInterFace = true;
                //画顶部的血气背景条
                s_g.drawImage(img_gameBlackBar, 0, 0, 0);
                // The bottom bar is drawn only when no dialog is running (isTalkOver).
                if (CActor.isTalkOver) {
                        s_g.drawImage(img_gameBlackBar, 0, 301, 20);
                }
                s_g.drawImage(img_hpback, 4, 31, 0);
                drawRegion(img_hpback, 0, 0, img_hpback.getWidth(), img_hpback.getHeight(), 0, 150, 31, 0);
                s_g.drawImage(img_tpback, 3, 47, 0);
                drawRegion(img_tpback, 0, 0, img_tpback.getWidth(), img_tpback.getHeight(), 0, 158, 47, 0);
                // In drama mode the SP area is hidden while a message shows.
                if (!isLevelFlag(4) || !s_GMsg.isShowMessage()) {
                        if (CActor.isTalkOver) {
                                s_g.drawImage(img_spback, 0, 284, 0);
                                drawRegion(img_spback, 0, 0, img_spback.getWidth(), img_spback.getHeight(), 0, 170, 284, 0);
                        }
                }

                m_anims[16].DrawFrame(0, 0, 120, 13, false, false);

                // 左侧力量条
                int TpHeight = img_interface_tp.getHeight() >> 1;
                // Bar width grows linearly with strength, e.g. 50 of a 100 maximum on a 60 px
                // image gives 30 px. The top half of the TP image is the fill and the bottom half
                // the ghost.
                int dis_width = CActor.GAME_PROPERTIES[13] * tp_image_width / CActor.PLAYER_STRENGTH_MAX;
                int Tp_left_pox_x = 3 + (tp_image_width - dis_width);

                s_g.setClip(cur_tpcanying_pox_x[0], 47, tp_image_width, TpHeight);
                drawRegion(img_interface_tp, 0, TpHeight, img_interface_tp.getWidth(), TpHeight, 0, 3, 47, 0);
                // The left ghost edge moves right 3 px per frame until it meets the fill edge. It
                // never moves left, so a rise in value snaps it.
                if (cur_tpcanying_pox_x[0] < Tp_left_pox_x) {
                        if (++cur_decrease_TPframe_count_left > 0) {
                                cur_tpcanying_pox_x[0] += 3;
                                cur_decrease_TPframe_count_left = 0;
                        }
                } else {
                        cur_tpcanying_pox_x[0] = (short) Tp_left_pox_x;
                        cur_decrease_TPframe_count_left = 0;
                }
                s_g.setClip(Tp_left_pox_x, 47, dis_width, TpHeight);
                drawRegion(img_interface_tp, 0, 0, img_interface_tp.getWidth(), TpHeight, 0, 3, 47, 0);
                dis_width = CActor.GAME_PROPERTIES[14] * tp_image_width / CActor.PLAYER_STRENGTH_MAX;
                s_g.setClip(158, 47, cur_tpcanying_pox_x[1], TpHeight);
                drawRegion(img_interface_tp, 0, TpHeight, img_interface_tp.getWidth(), TpHeight, 0, 158, 47, 0);
                // The right ghost grows 3 px per frame up to the fill width and snaps when the
                // value falls.
                if (cur_tpcanying_pox_x[1] < dis_width) {
                        if (++cur_decrease_TPframe_count_right > 0) {
                                cur_tpcanying_pox_x[1] += 3;
                                cur_decrease_TPframe_count_right = 0;
                        }
                } else {
                        cur_tpcanying_pox_x[1] = (short) dis_width;
                        cur_decrease_TPframe_count_right = 0;
                }
                s_g.setClip(158, 47, dis_width, TpHeight);
                drawRegion(img_interface_tp, 0, 0, img_interface_tp.getWidth(), TpHeight, 2, 158, 47, 0);

                //画出表示顶部sp tp血量的背景图
                s_g.setClip(0, 57 - img_gameTopBar.getHeight(), img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 0, 0, 57, 36);
                s_g.setClip(240 - img_gameTopBar.getWidth(), 57 - img_gameTopBar.getHeight(), img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 2, 240, 57, 40);
                s_g.setClip(0, 0, img_gameTopBar.getWidth(), 6);
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), 6, 0, 0, 0, 20);
                s_g.setClip(240 - img_gameTopBar.getWidth(), 0, img_gameTopBar.getWidth(), 6);
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), 6, 2, 240, 0, 24);

                //显示左侧血气
                int HpHeight = img_interface_hp1.getHeight() >> 1;
                // Each HP bar shows half of PLAYER_MAX_HP at a time. Above half, it shows hp -
                // max/2 on hp1 over a full hp2 row; below half, it shows hp on hp2. With a maximum
                // of 200, hp 150 gives hp1 at 50 of 100 (half width) and hp 80 gives hp2 at 80 of
                // 100.
                int img_hp_left_type = 0;
                int len_MaxHP = CActor.PLAYER_MAX_HP >> 1;
                int serverHP;
                serverHP = CActor.GAME_PROPERTIES[0];

                if (serverHP < len_MaxHP) {
                        img_hp_left_type = 1;
                } else {
                        serverHP -= len_MaxHP;
                }
                // Switching layers restarts the ghost at the full bar.
                if (temp_img_hp_left != img_hp_left_type) {
                        cur_canYing_pos_x[0] = 4;
                        temp_img_hp_left = img_hp_left_type;
                }
                if (img_hp_left_type == 0) {
                        s_g.setClip(4, 31, img_interface_hp1.getWidth(), img_interface_hp1.getWidth());
                        drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                }
                s_g.setClip(cur_canYing_pos_x[0], 31, hp_image_width, HpHeight);

                if (img_hp_left_type == 0) {
                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                } else {
                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                }
                // Flash overlay for the frames after a width change. Counts 0-4 draw hpshan01 and
                // count 5 draws hpshan02; count 6 draws nothing.
                if (TempLeftsanCount < 6) {
                        if (TempLeftsanCount < 4) {
                                s_g.drawImage(img_hpshan[0], 4, 31, 0);
                        } else {
                                s_g.drawImage(img_hpshan[TempLeftsanCount - 4], 4, 31, 0);
                        }
                }
                if (serverHP <= 0) {
                        serverHP = 0;
                }
                // Pixel width of the remaining HP. The fill starts at x 4 + (w - width), so the
                // bar empties from its outer end.
                len_MaxHP = Math.abs(serverHP) * hp_image_width / len_MaxHP;
                int hp_left_pos_x = 4 + (hp_image_width - len_MaxHP);
                s_g.setClip(hp_left_pos_x, 31, len_MaxHP, HpHeight);
                // On the lower layer, a width smaller than the hp3 image blinks hp3 on even
                // frames.
                if (len_MaxHP < img_interface_hp3.getWidth() && img_hp_left_type == 1) {
                        if (s_tickCount % 2 == 0) {
                                s_g.drawImage(img_interface_hp3, hp_left_pos_x, 31, 0);
                        } else {
                                if (img_hp_left_type == 0) {
                                        // 0 hp1
                                        drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                } else if (img_hp_left_type == 1) {
                                        // 1 hp2
                                        drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                }
                        }
                } else {
                        if (img_hp_left_type == 0) {
                                // 0 hp1
                                drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                        } else if (img_hp_left_type == 1) {
                                // 1 hp2
                                drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                        }
                }
                // A changed width restarts the flash. The ghost only starts moving after the
                // 6-frame flash.
                if (TempLeftHpWidth != len_MaxHP) {
                        TempLeftsanCount = 0;
                        TempLeftHpWidth = len_MaxHP;
                }
                TempLeftsanCount++;
                if (TempLeftsanCount >= 6) {
                        TempLeftsanCount = 6;
                }
                if (TempLeftsanCount == 6) {
                        if (cur_canYing_pos_x[0] < hp_left_pos_x) {
                                if (++cur_decrease_frame_count_left > 0) {
                                        cur_canYing_pos_x[0] += 3;
                                        cur_decrease_frame_count_left = 0;
                                }
                        } else {
                                cur_canYing_pos_x[0] = (short) hp_left_pos_x;
                                cur_decrease_frame_count_left = 0;
                        }
                }
                // While the fighter has props type 32, the ghost row blinks over the whole bar on
                // even frames.
                if (CActor.s_player_server != null && CActor.s_player_server.isGPropsType(32)) {
                        s_g.setClip(4, 31, img_interface_hp1.getWidth(), HpHeight);
                        if (s_tickCount % 2 == 0) {
                                if (img_hp_left_type == 0) {
                                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                } else if (img_hp_left_type == 1) {
                                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                }
                        }
                }
                //显示右侧血气
                int img_hp_Right_type = 0;
                len_MaxHP = CActor.PLAYER_MAX_HP >> 1;

                int ClientHP;
                ClientHP = CActor.GAME_PROPERTIES[1];
                if (ClientHP < len_MaxHP) {
                        img_hp_Right_type = 1;
                } else {
                        ClientHP -= len_MaxHP;
                }
                if (temp_img_hp_Right != img_hp_Right_type) {
                        cur_canYing_pos_x[1] = (short) hp_image_width;
                        temp_img_hp_Right = img_hp_Right_type;
                }
                int X = 150;
                if (img_hp_Right_type == 0) {
                        s_g.setClip(X, 31, hp_image_width, img_interface_hp1.getHeight());
                        drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                }
                s_g.setClip(X, 31, cur_canYing_pos_x[1], img_interface_hp1.getHeight());
                if (img_hp_Right_type == 0) {
                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                } else if (img_hp_Right_type == 1) {
                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                }
                if (TempRightsanCount < 6) {
                        if (TempRightsanCount < 4) {
                                s_g.drawImage(img_hpshan[0], X, 31, 0);
                        } else {
                                s_g.drawImage(img_hpshan[TempRightsanCount - 4], X, 31, 0);
                        }
                }

                if (ClientHP <= 0) {
                        ClientHP = 0;
                }
                len_MaxHP = Math.abs(ClientHP) * hp_image_width / len_MaxHP;
                s_g.setClip(X, 31, len_MaxHP, HpHeight);
                if (len_MaxHP < img_interface_hp3.getWidth() && img_hp_Right_type == 1) {
                        if (s_tickCount % 2 == 0) {
                                drawRegion(img_interface_hp3, 0, 0, img_interface_hp3.getWidth(), img_interface_hp3.getHeight(), 2, X, 31, 0);
                        } else if (img_hp_Right_type == 0) {
                                drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        } else {
                                drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        }
                } else {
                        if (img_hp_Right_type == 0) {
                                drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        } else {
                                drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        }
                }
                if (TempRightHpWidht != len_MaxHP) {
                        TempRightsanCount = 0;
                        TempRightHpWidht = len_MaxHP;
                }
                TempRightsanCount++;
                if (TempRightsanCount >= 6) {
                        TempRightsanCount = 6;
                }
                if (TempRightsanCount == 6) {
                        // The right HP ghost shrinks 3 px per frame toward the fill and snaps when
                        // HP rises.
                        if (cur_canYing_pos_x[1] > len_MaxHP) {
                                if (++cur_decrease_frame_count_right > 0) {
                                        cur_canYing_pos_x[1] -= 3;
                                        cur_decrease_frame_count_right = 0;
                                }
                        } else {
                                cur_canYing_pos_x[1] = (short) len_MaxHP;
                        }
                }
                if (CActor.s_player_client != null && CActor.s_player_client.isGPropsType(32)) {
                        s_g.setClip(150, 31, img_interface_hp1.getWidth(), HpHeight);
                        if (s_tickCount % 2 == 0) {
                                if (img_hp_Right_type == 0) {
                                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, 150, 31, 0);
                                } else {
                                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, 150, 31, 0);
                                }
                        }
                }


                //显示战斗时间
                drawImageNum(img_interface_number_time, CActor.GAME_PROPERTIES[8] / 12, 120, 23, 0, 2, s_g);

                if (!isLevelFlag(4) || !s_GMsg.isShowMessage()) {//显示 sp值
                        if (CActor.isTalkOver) {
                                m_anims[16].DrawFrame(0, 1, 120, 264, false, false);
                                s_g.setClip(0, 280, img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 0, 0, 280, 20);
                                s_g.setClip(240 - img_gameTopBar.getWidth(), 280, img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 2, 240, 280, 24);
                                //画左侧sp能量
                                int spLeftWidth = CActor.GAME_PROPERTIES[6] * sp_image_width / CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL;
                                // SP width is SP * w / PLAYER_POWER_VALUES_TOBE_SPECIAL, so a full
                                // gauge fills the bar. The bottom half of the image is drawn first
                                // as the fill and the top half over it as the ghost.
                                int spHeight = img_interface_sp.getHeight() >> 1;
                                s_g.setClip(0, 284, spLeftWidth, spHeight);
                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 0, 0, 284, 0);

                                s_g.setClip(0, 284, cur_spcanying_pox_x[0], spHeight);
                                drawRegion(img_interface_sp, 0, 0, img_interface_sp.getWidth(), spHeight, 0, 0, 284, 0);
                                if (cur_spcanying_pox_x[0] < spLeftWidth) {
                                        if (++cur_decrease_SPframe_count_left > 0) {
                                                cur_spcanying_pox_x[0] += 3;
                                                cur_decrease_SPframe_count_left = 0;
                                        }
                                } else {
                                        cur_spcanying_pox_x[0] = (short) spLeftWidth;
                                        cur_decrease_SPframe_count_left = 0;
                                }
                                if (CActor.s_player_server != null && CActor.s_player_server.isGPropsType(64)) {
                                        if (s_tickCount % 2 == 0) {
                                                s_g.setClip(0, 284, img_interface_sp.getWidth(), spHeight);
                                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 0, 0, 284, 0);
                                        }
                                }
                                //画右侧sp能量
                                int spRightWidth = CActor.GAME_PROPERTIES[7] * sp_image_width / CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL;
                                // The right SP is mirrored from x 170, so its clip starts at 170 +
                                // (w - width) and the bar empties from its left, inner end.
                                s_g.setClip((170) + (sp_image_width - spRightWidth), 284, spRightWidth, spHeight);
                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 2, 170, 284, 0);
                                s_g.setClip((170) + (sp_image_width - cur_spcanying_pox_x[1]), 284, cur_spcanying_pox_x[1], spHeight);
                                drawRegion(img_interface_sp, 0, 0, img_interface_sp.getWidth(), spHeight, 2, 170, 284, 0);
                                if (cur_spcanying_pox_x[1] < spRightWidth) {
                                        if (++cur_decrease_SPframe_count_right > 0) {
                                                cur_spcanying_pox_x[1] += 3;
                                                cur_decrease_SPframe_count_right = 0;
                                        }
                                } else {
                                        cur_spcanying_pox_x[1] = (short) spRightWidth;
                                        cur_decrease_SPframe_count_right = 0;
                                }
                                if (CActor.s_player_client != null && CActor.s_player_client.isGPropsType(64)) {
                                        if (s_tickCount % 2 == 0) {
                                                s_g.setClip(170, 284, img_interface_sp.getWidth(), spHeight);
                                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 2, 170, 284, 0);
                                        }
                                }

                                //地图上显示对战胜利次数
                                s_g.setClip(0, 0, 240, 320);
                                int i;
                                // Normal fights show up to two markers per side from
                                // GAME_PROPERTIES[15] and [16]. Task mode lays out
                                // s_ClientLeveCount markers 21 px apart from the left position.
                                if (!isLevelFlag(8)) {
                                        for (i = 0; i < CActor.GAME_PROPERTIES[15]; i++) {
                                                m_anims[16].DrawFrame(0, 2, WIN_DOU_POS_X[i], WIN_DOU_POS_Y[i], false, false);
                                        }
                                        for (i = 0; i < CActor.GAME_PROPERTIES[16]; i++) {
                                                m_anims[16].DrawFrame(0, 2, WIN_DOU_POS_X[i + 2], WIN_DOU_POS_Y[i], false, false);
                                        }
                                } else {
                                        for (i = 0; i < CTask.s_ClientLeveCount; i++) {
                                                m_anims[16].DrawFrame(0, 2, WIN_DOU_POS_X[0] + i * (WIN_DOU_POS_X[1] - WIN_DOU_POS_X[0]), WIN_DOU_POS_Y[0], false, false);
                                        }
                                }

                                //显示必杀次数,两边的数字
                                {
                                        Image killNumImage;
                                        if (isSpecialKillCountChanged[0]) {
                                                killNumImage = img_interface_number_special_kill;
                                                isSpecialKillCountChanged[0] = false;
                                        } else {
                                                killNumImage = img_interface_number_special_kill;
                                        }
                                        drawImageNum(killNumImage, CActor.GAME_PROPERTIES[4], 5, 257, 0, 0, s_g);

                                        if (isSpecialKillCountChanged[1]) {
                                                killNumImage = img_interface_number_special_kill;
                                                isSpecialKillCountChanged[1] = false;
                                        } else {
                                                killNumImage = img_interface_number_special_kill;
                                        }
                                        drawImageNum(killNumImage, CActor.GAME_PROPERTIES[5], 238, 257, 0, 1, s_g);
                                }
                        }
                }

                s_GMsg.drawGameMsg(s_g, 120, 303);

                //显示连击数
                if (CActor.GAME_PROPERTIES[22] > 1) {
                        // The combo shows only from 2 hits. The word animation follows the digits
                        // at imageNumLastX + 5.
                        drawImageNum(img_interface_number_lianji, CActor.GAME_PROPERTIES[22], 10, 75, 0, 0, s_g);
                        s_g.setClip(0, 0, 240, 320);
                        m_anims[9].m_gli = s_animationsGLI[9];
                        m_anims[9].DrawFrame(0, cur_zhan_dis_frame_id, imageNumLastX + 5, 70, false, false);
                        if (lastDisLianji_count != CActor.GAME_PROPERTIES[22]) {
                                if (cur_zhan_dis_frame_id == 38) {
                                        cur_zhan_dis_frame_id = 36;
                                } else if (cur_zhan_dis_frame_id != 36) {
                                        //设置战(斗)字的动画动作
                                        cur_zhan_dis_frame_id = 38;
                                } else {
                                        cur_zhan_dis_frame_id = 37;
                                }
                        } else {
                                cur_zhan_dis_frame_id = 37;
                        }
                        lastDisLianji_count = CActor.GAME_PROPERTIES[22];
                }

                isDrawInterFace = false;
                CActor.drawKillFace(s_g);
        }

        /**
         * Opens the banner from its middle line. showH is the visible height, half above and half
         * below y + H/2, and the image is tiled across the 240 px width.
         */
        static void drawKillFaceBack(Graphics g, int x, int y, int showH) {
                int img_width = img_interface_kill_back.getWidth();
                g.setClip(0, y + (img_interface_kill_back_H >> 1) - (showH >> 1), 240, showH >> 1);
                for (byte i = 0; i < 240 / img_width + 1; i++) {
                        drawRegion(img_interface_kill_back, 0, 0, img_width, img_interface_kill_back_H >> 1, 0, 0 + i * img_width, y, 0);
                }
                g.setClip(0, y + (img_interface_kill_back_H >> 1), 240, showH >> 1);
                for (byte i = 0; i < 240 / img_width + 1; i++) {
                        drawRegion(img_interface_kill_back, 0, img_interface_kill_back_H >> 1, img_width, img_interface_kill_back_H >> 1, 0, 0 + i * img_width, y + (img_interface_kill_back_H >> 1), 0);
                }
        }

        private void drawGameOverBlack(Graphics g) {
                m_anims[19].m_gli = s_animationsGLI[19];
                m_anims[19].DrawFrame(0, 6, 120, 176, false, false);
                drawFontString(s_fonts[23], g, 120, 156, 320, STR_HEIGTH_HELP_SPACE, 2, 0);
                drawFontString(s_fonts[24], g, 120, 182, 320, STR_HEIGTH_HELP_SPACE, 2, 0);
                drawIsOkorNO(0);
        }
	//	挑战模式 主角血量
	static short s_TiaozhanHP;
		
	/**
	 * Returns to the menu through the staged loader (121), saving hero props first.
	 */
	private void gotoMenu()
	{
		ChooseGameMode = 0;
		isGameWorldToPause = false;
		isOverGameToMenu   = false;
		s_userPlay.SaveHeroProps();		
		stopSoundScript();
		ChangeStatus(121);
	}
		
	/**
	 * Title sequence. logo1 plays once, then logo2 loops with the light sweep until any key is
	 * pressed. The key frees both CGs and the light images and enters the main menu with its
	 * music.
	 */
	private void drawCG()
	{
		if(!m_bIsShowLogo2CG)
		{
			logo1.paint(119, 159);
			
			boolean flag = false;
			if(logo1.cur_frame_id>=logo1.frames.length)
				flag = true;

			if(flag)
			{
				m_bIsShowLogo2CG = true;
				return;
			}
		}
		else
		{
			if(logo1 != null) 
			{
	            logo1.releaseCG();
	            logo1 = null;
	   		 }
	   		//	开始logo2
	        logo2.paint(119, 159);		        
	
	        // -1 entries in LIGHT_DATA leave a pause between sweeps.
	        if (LIGHT_DATA[m_nLightFrameIndex] != -1) 
	        {
	            if (m_nLightFrameIndex < 5) 
	            {
	                drawClipsImage(m_imgLightEffects[0],
	                        39, 200, 
	                        m_imgLightEffects[0].getWidth(), 34, 0,
	                        LIGHT_DATA[m_nLightFrameIndex] * 34);
	            } 
	            else 
	            {
	                drawClipsImage(m_imgLightEffects[1],
	                        145, 155,
	                        m_imgLightEffects[1].getWidth(), 95,
	                        0, LIGHT_DATA[m_nLightFrameIndex] * 95);
	            }
	        }
	        
	        m_nLightFrameIndex = (m_nLightFrameIndex + 1) % LIGHT_DATA.length;
	        // Rewinds logo2 at its last frame so it loops.
	        if (logo2.cur_frame_id == logo2.frames.length - 1) 
	        {
	            logo2.cur_frame_id = 0;
	        }
	        drawAnyKeyStartImage();
	        		        
	        if(IsAnyKeyPressed())
	        {
	        	m_bIsShowLogo2CG = false;
	        	logo2.releaseCG();
	    		logo2 = null;
	    		anyKeyStart = null;
	    		m_imgLightEffects[0] = null;
	    		m_imgLightEffects[1] = null;
	    		m_imgLightEffects = null;
	    		
	    		m_imgSelectEffect = createImage("/selectEffect.img");
	    		
	    		initMoveUI(0);
	    		ChangeStatus(7);
	    		CGame.m_nCloudMoveDirection = 0;
	    		CGame.m_nCloudMoveOffsetY = 79;
	    		playSound(1, -1);
	    		return;
	        }
		}
	}
	
	private void drawTiaoguoImg()
	{
		if(CActor.isTalkOver)
		{
			s_g.drawImage(passStory, 240 - passStory.getWidth()-1, 
					320 - passStory.getHeight()+2
					, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	/**
	 * Ends a combo. If the last hits were on the client fighter, the triangular number n(n+1)/2 is
	 * added to lianji_bonus, e.g. 4 hits add 10.
	 */
	static void initLianJi()
	{
		CActor.GAME_PROPERTIES[22] = 0;
		cur_zhan_dis_frame_id = 36;
		if(lastHurt == 2)
		{
			lianji_bonus += (lastDisLianji_count +1)*lastDisLianji_count/2;
		}
		lastDisLianji_count = 0;
		lastHurt = 0;
	}
	
	/**
	 * Consecutive hits on the same fighter raise GAME_PROPERTIES[22]. A hit on the other side only
	 * switches lastHurt; initLianJi does the reset. max_lianJi_count tracks combos on the client
	 * fighter only.
	 */
	static void updateLianJi(CActor hurtActor) 
	{
		if(lastHurt==0)
		{
			CActor.GAME_PROPERTIES[22]++;
			if(hurtActor == CActor.s_player_server)
			{
				lastHurt = 1;
			}
			else
			{
				lastHurt = 2;
			}
		}
		else if(lastHurt==1)
		{
			if(hurtActor == CActor.s_player_server)
			{
				CActor.GAME_PROPERTIES[22]++;
			}
			else
			{
				lastHurt = 2;
			}
		}
		else
		{
			if(hurtActor == CActor.s_player_client)
			{
				 CActor.GAME_PROPERTIES[22]++;
			}
			else if(hurtActor == CActor.s_player_server)
			{
				lastHurt = 1;
			}
		}
		
		if(hurtActor == CActor.s_player_client && CActor.GAME_PROPERTIES[22]>max_lianJi_count)
		{
			 max_lianJi_count = CActor.GAME_PROPERTIES[22];
		}
	}
	
	static void initGameResult()
	{
		lianji_bonus = 0;
		time_bonus = 0;
		hp_bonus = 0;
	}
	
	private static void setUpdateCount(boolean isconnet)
	{
		isUpdateConnet = isconnet;
		updateConnet_Time = 0;
	}
	
	/**
	 * Result screen after a fight. Money is caozuo = n(n+1)/10 from the best combo, plus jiqiao =
	 * HP bonus / 12, plus shijian = time bonus / 4, all integer. Example: combo 10, HP 120, time
	 * 40 gives 11 + 10 + 10 = 31, doubled when Const.isDoubleMoney is set. Challenge mode (flag
	 * 64) shows its own summary and upload screens instead.
	 */
	private void drawGameResultList()
	{
		int addMoney;		
		boolean isWin = game_over_state == 0;
		LevelPaint(s_g); 
	    DrawInterface();
	    paintTranslucenceRect(0, 0);		    
	    m_anims[19].m_gli = s_animationsGLI[19];
	    int caozuo = (1+max_lianJi_count)*max_lianJi_count/10;
	    int jiqiao = (hp_bonus >>1)/6;
	    int shijian = (time_bonus>> 1)/2;
	    addMoney = caozuo + jiqiao + shijian;
	    //双倍开关是否开启
	    if(Const.isDoubleMoney != 0)
	    {
	    	addMoney+=addMoney;
	    }
	    // Challenge reward: 50 for the first win, doubled for each later win, so 1 win → 50, 2 →
	    // 100, 3 → 200.
	    int TiaozhanAddMoney = 0;
	    for(short i=0;i<s_tiaozhanWinCount;i++)
	    {
	    	if(i==0)
	    	{
	    		TiaozhanAddMoney += (i+1)*50;
	    	}else
	    	{
	    		TiaozhanAddMoney<<=1;
	    	}
	    }
	    //双倍开关是否开启
	    if(Const.isDoubleMoney != 0)
	    {
	    	TiaozhanAddMoney+=TiaozhanAddMoney;
	    }
	    if(!isLevelFlag(64))
	    {
	    	m_anims[19].DrawFrame(0, 5, 120, 176, false, false);
		    s_g.drawImage(img_resultTitle, 120, 112, Graphics.TOP | Graphics.HCENTER);
		    	
		    // Three 16 px rows from resultList, drawn 23 px apart.
		    for(byte i=0;i<3;i++)
		    {
		    	drawRegion(img_resultList, 0, 0+(i<<4), 
		    			img_resultList.getWidth(), 
		    			16, 0, 60, 147+i*23, 0);
		    }
		    
		    drawImageNum(img_Num05, caozuo, 92+26, 147+3, 1, 0, s_g);
		    drawImageNum(img_Num05, jiqiao, 92+26, 169+4, 1, 0, s_g);
		    drawImageNum(img_Num05, shijian, 92+26, 192+3, 1, 0, s_g);
		    drawImageNum(img_Num06, addMoney, 92+26+9, 215+4, 1, 0, s_g);//yuanbao
		    s_g.drawImage(img_Yuanbao, 69, 216, 0);
		    
		    drawIsOkorNO(isOK);
	    }
	    else
	    {
	    	m_anims[19].DrawFrame(0, 7, 120, 154, false, false);
	    	if(isWin)
	    	{
	    		drawFontString(s_fonts[16], s_g, 52,  72, 136, 15,  0, 0);
	    	}
	    	else
	    	{
	    		TiaozhanAddMoney = 0;
	    		drawFontString(s_fonts[17], s_g, 52,  72, 136, 15,  0, 0);
	    	}
	    	drawFontString(s_fonts[18], s_g, 60,  163, 240,15, 0,0);
	    	drawFontNumber(s_tiaozhanCount,  s_g, 123, 163, 0);
	    	drawFontString(s_fonts[19], s_g, 60,  179, 240,15, 0,0);
	    	drawFontNumber(s_tiaozhanWinCount,  s_g, 123, 179, 0);
	    	drawFontString(s_fonts[20], s_g, 60,  195, 240,15, 0,0);
	    	if(isWin)
	    	{
	    		drawFontNumber(TiaozhanAddMoney,  s_g, 123, 195, 0xff0000);
	    	}
	    	else
	    	{
	    		drawFontNumber(0,  s_g, 123, 195, 0xff0000);
	    	}
	    	drawFontString(s_fonts[21], s_g, 60,  211, 240,15, 0,0);
	    	if(isWin)
	    	{
	    		drawFontNumber(TiaozhanAddMoney<<1,  s_g, 123, 211, 0);
	    	}
	    	else
	    	{
	    		drawFontNumber(0,  s_g, 123, 211, 0);
	    	}
	    	
	    	drawRegion(isMixing, 0, 0, isMixing.getWidth(), isMixing.getHeight()>>1, 0, 44, 235, 0 );
	    	if(isWin)
	    	{
	    		drawRegion(isMixing, 0, isMixing.getHeight()>>1, isMixing.getWidth(), isMixing.getHeight()>>1, 0, 180, 235, 0 );	    		
	    	}
	    	
	    	if(isLevelFlag(64)&&isWin)
	    	{
	    		if(isDisplayFen)
	    		{
	    			s_g.setColor(0xff0000);
	    			s_g.drawString("\u4e0a\u4f20\u79ef\u5206", 5, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    		}	    		
	    	}	
	    	
	    	// Not logged in: left soft opens MBoxClient, right soft continues the challenge
	    	// without uploading.
	    	if(isLevelFlag(64) 
	        		&& !isUpDate)
	    	{
	    		s_g.setColor(0);
	    		s_g.fillRect(0, 0, 240, 320);
	    		
	    		s_g.setColor(0xffffff);
	    		s_g.drawString("\u672a\u767b\u9646\uff0c", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    		s_g.drawString("\u79ef\u5206\u4e0a\u4f20\u65e0\u6548\uff01", 120, 160, Graphics.TOP|Graphics.HCENTER);

	    		s_g.setColor(0xffffff);
	    		s_g.drawString("\u767b\u5f55", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    		s_g.drawString("\u7ee7\u7eed\u6e38\u620f", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
	    		if(IsKeyPressed(131072))
	    		{
	    			// Continuing a challenge: the beaten opponent leaves the pool and a random one
	    			// is drawn. When the pool is empty it is refilled with every hero except the
	    			// player's. A tenth of PLAYER_MAX_HP is added to s_TiaozhanHP.
	    			addLevelFlag(32);
		    		removeActorID(m_ncurrentRandomActor);
		    		client_animation_id = getActorRandomID();	
		    		m_ncurrentRandomActor = client_animation_id;
		    		if(m_actorVector.size()<=0)
		    		{	    			
		    			initActorVector();
		    			removeActorID(server_animation_id);
		    			client_animation_id = getActorRandomID();	
			    		m_ncurrentRandomActor = client_animation_id;
		    		}
		    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
				    releaseGameRes();
				    ChangeStatus(9);	 
				    isUpDate = true;
				    isUpDateScore = true;
				    return;
	    		}
	    		else if(IsKeyPressed(65536))
    			{
	    			MBC.startMBox(1, 10);
	    			isUpDate = true;
    			}
	    		return;
	    	}	  
	    	
	    	// Upload result. On 0 or 1 the player may continue or take the reward. On 2 (failure)
	    	// left soft still continues and right soft leaves this screen.
	    	if(isLevelFlag(64) 
	        		&& !isUpDateScore)
	    	{
	    		s_g.setColor(0);
	    		s_g.fillRect(0, 0, 240, 320);
	    		s_g.setColor(0xffffff);
	    		if(isExceedScore == 0)
	    		{
	    			s_g.drawString("\u4e0a\u4f20\u79ef\u5206\u6210\u529f\uff0c\u79ef\u5206\u6709\u6548\uff01", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    		}
	    		else if(isExceedScore == 1)
	    		{
	    			s_g.drawString("\u6ca1\u6709\u8d85\u8fc7\u6700\u9ad8\u5206\uff01", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    			s_g.drawString("\u4e0a\u4f20\u79ef\u5206\u65e0\u6548\uff01", 120, 160, Graphics.TOP|Graphics.HCENTER);
	    		}
	    		else if(isExceedScore == 2)
	    		{
	    			s_g.drawString("\u4e0a\u4f20\u5931\u8d25\uff01", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    			s_g.drawString("\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01", 120, 160, Graphics.TOP|Graphics.HCENTER);
	    		}
	    		if(isExceedScore!=2)
	    		{
	    			s_g.drawString("\u662f\u5426\u7ee7\u7eed\u6311\u6218\uff01", 120, 190, Graphics.TOP|Graphics.HCENTER);
	    			s_g.setColor(0xffffff);
	    			s_g.drawString("\u662f", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    			s_g.drawString("\u5426", 240-s_g.getFont().charWidth('\u5426')-2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    			if(IsKeyPressed(65536))
	        		{
	    				addLevelFlag(32);
	                	removeActorID(m_ncurrentRandomActor);
	    	    		client_animation_id = getActorRandomID();	
	    	    		m_ncurrentRandomActor = client_animation_id;
	    	    		if(m_actorVector.size()<=0)
	    	    		{	    			
	    	    			initActorVector();
	    	    			removeActorID(server_animation_id);
	    	    			client_animation_id = getActorRandomID();	
	    		    		m_ncurrentRandomActor = client_animation_id;
	    	    		}
	    	    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
	    			    releaseGameRes();
	    			    ChangeStatus(9);	 
	    			    isUpDate = true;
	    			    isUpDateScore = true;
	    			    return;
	        		}
	        		else if(IsKeyPressed(131072))
	        		{  
	        			s_userPlay.addMoney(TiaozhanAddMoney);
	    	        	
	    	            s_GMsg.setGetNumMessage(9, TiaozhanAddMoney);
		        			m_isOutTiaozhan = true;
			    			isUpDateScore = true;
	    	        		isUpDate = true;
	        		}
	    		}
	    		else
	    		{
	    			s_g.setColor(0xff0000);
	    			s_g.drawString("\u5148\u6311\u6218", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    			s_g.setColor(0xffffff);
	    			s_g.drawString("\u8fd4\u56de", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
	    			if(IsKeyPressed(65536))
	        		{
	        		    addLevelFlag(32);
	                	removeActorID(m_ncurrentRandomActor);
	    	    		client_animation_id = getActorRandomID();	
	    	    		m_ncurrentRandomActor = client_animation_id;
	    	    		if(m_actorVector.size()<=0)
	    	    		{	    			
	    	    			initActorVector();
	    	    			removeActorID(server_animation_id);
	    	    			client_animation_id = getActorRandomID();	
	    		    		m_ncurrentRandomActor = client_animation_id;
	    	    		}
	    	    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
	    			    releaseGameRes();
	    			    ChangeStatus(9);	 
	    			    isUpDateScore = true;
	    	        		isUpDate = true;
	    			    return;
	        		}
	        		else if(IsKeyPressed(131072))
	        		{
	        			isUpDateScore = true;
	        			isUpDate = true;
	        		}
	    		}
	    		
	    		return;
	    	}	  
	    	
	    	// Outcome of the user info request. On failure the player may still continue the
	    	// challenge.
	    	if(isLevelFlag(64) 
	        		&& isGetUserInfor)
	    	{
	    		s_g.setColor(0);
	    		s_g.fillRect(0, 0, 240, 320);
	    		s_g.setColor(0xffffff);
	    		if(S_UpdateScroeState == 0)
	    		{
	        		s_g.drawString("\u83b7\u53d6\u4fe1\u606f\u6210\u529f!", 120, 130,
	                        Graphics.TOP | Graphics.HCENTER);
	        		s_g.drawString("\u8fd4\u56de\u4e0a\u4f20\u79ef\u5206", 120, 160,
	                        Graphics.TOP | Graphics.HCENTER);
	        		s_g.drawString("\u8fd4\u56de", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
	        		if(IsKeyPressed(131072))
	        		{
	        			isGetUserInfor = false;
	        		}
	    		}else
	    		{
	        		s_g.drawString("\u83b7\u53d6\u4fe1\u606f\u5931\u8d25!", 120, 130,
	                        Graphics.TOP | Graphics.HCENTER);
	        		s_g.drawString("\u662f\u5426\u7ee7\u7eed\u6311\u6218\uff01", 120, 190,
	                        Graphics.TOP | Graphics.HCENTER);
				    		s_g.drawString("\u662f", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
				    		s_g.drawString("\u8fd4\u56de", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
				    	if(IsKeyPressed(65536))
			        		{
				    		addLevelFlag(32);
			                	removeActorID(m_ncurrentRandomActor);
			    	    		client_animation_id = getActorRandomID();	
			    	    		m_ncurrentRandomActor = client_animation_id;
			    	    		if(m_actorVector.size()<=0)
			    	    		{	    			
			    	    			initActorVector();
			    	    			removeActorID(server_animation_id);
			    	    			client_animation_id = getActorRandomID();	
			    		    		m_ncurrentRandomActor = client_animation_id;
			    	    		}
			    	    		
			    	    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
			    			    releaseGameRes();
			    			    ChangeStatus(9);	 
			    			    isUpDate = true;
			    			    isUpDateScore = true;
			    			    return;
			        		}
				    		else if(IsKeyPressed(131072))
				        	{
				    			isGetUserInfor = false;
				        	}
	    		}
	    		return;
	    	}	  
	    }
	    
	    if(isLevelFlag(64))
	    {
	    	if(m_isOutTiaozhan)
	    	{
				{
	    			if(s_GMsg.isMessageNull())
	    			{
						gotoMenu();
	    			}
					return;
				}
	    	}
	    }
	    else if(isLevelFlag(16))
	    {
	    	if(s_isTongguan)
	    	{
				{
	    			if(s_GMsg.isMessageNull())
				    {
						gotoMenu();
				    }
					return;
				}
	    	}
	    }		
	    
    	// Confirm keys: fire, left soft or key 5.
    	if(IsKeyPressed(65536) || IsKeyPressed(1048576) || IsKeyPressed(512))
        {        
	    	if(isLevelFlag(4))
        	{
	    		// After the first story fight, while the game is not activated (ActivGameRms 0),
	    		// confirming opens the SMS activation notice (133) instead of paying out.
	    		if((UserPlay.ActivGameRms == 0)
	    				&& s_curSubLevelID == 0 
	    				&& s_curLevelID == 0)
	    		{
	    			tencent.getInstance();
	    			tencent.getInstance();
					tencent.setSendSMS((byte)0);
	    			tencent.getInstance().loadSMS(0);	//调用短信SDK
	    			
	    			ChangeStatus(133);
	    			isFirstKaiQQ = true;
	    			isFKQQ_display = true;
	    			return;
	    		}
	    		
	    		s_userPlay.addMoney(addMoney);
            	
                {
	    			cur_black_height = 0;
	    			ChangeStatus(127);
            		return;
                }
        	}
	    	else if(isLevelFlag(16))
	    	{
	    		s_userPlay.addMoney(addMoney);
	    		removeActorID(m_ncurrentRandomActor);
	    		client_animation_id = getActorRandomID();	
	    		m_ncurrentRandomActor = client_animation_id;
	    		//	所有角色都已挑战过，即通关
	    		if(m_actorVector.size()<=0)
	    		{
	    			s_isTongguan = true;
	    			s_GMsg.setGetNumMessage(10, 1000);
	    			s_userPlay.addMoney(1000);
	    			return;
	    		}
	    		releaseGameRes();
	    		ChangeStatus(9);
	    		return;
	    	}
    		else if(isLevelFlag(64))
        	{
    			if(isWin)
        		{
            		{
            			// A win only uploads when it beats s_SaveScore. Otherwise it is counted
            			// locally and the result is shown as 1 (not above the best).
            			if(userScore+1<=s_SaveScore)
    		        	{
            				userScore++;
    		        		isUpDateScore = false;
        				    isExceedScore = 1;  
    		        		return;
    		        	}
    		        	
    		        	if(!MBC.isLogin())
    		        	{    			        		
    		        		isUpDate = false;
    			    		if(true)
    			    		{
    			    			return;
    			    		}
    			    		/////////////////////////连接失败的情况下，页面切回到选人界面             		    			    		
    		    			addLevelFlag(32);
    		            	removeActorID(m_ncurrentRandomActor);
    		        		client_animation_id = getActorRandomID();	
    		        		m_ncurrentRandomActor = client_animation_id;
    		        		if(m_actorVector.size()<=0)
    		        		{	    			
    		        			initActorVector();
    		        			removeActorID(server_animation_id);
    		        			client_animation_id = getActorRandomID();	
    			        		m_ncurrentRandomActor = client_animation_id;
    		        		}
    		        		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
    					    releaseGameRes();
    					    ChangeStatus(9);	 
    					    return;	
    		        	}
    		        	// With user info, the score userScore + 1 is uploaded if it beats the
    		        	// server score. Without it, user info is requested (1001) and the
    		        	// connecting overlay shows.
    		        	if(MBC.getUserInfo()!=null)
    	    	    	{
    		        		userUid = MBC.getUserInfo().uid;
    	    	    		hightScore  = MBC.getUserInfo().score;
    	    	    		if(userUid == null)
    	    	    		{
    	    	    			isUpDate = false; 
    	    	    			
        		    			return;
    	    	    		}	 
    	    	    		else
    	    	    		{
    	    	    			isUpDate = true;
    	    	    		}
    	    	    		s_SaveScore = ++userScore; 
    	    	    		if(hightScore >= userScore)
    	    	    		{
    	    	    			isUpDateScore = false;
        	        		    isExceedScore = 1;  
        			    		return;
    	    	    		}
    	    	    		        	        	    
    	        	        // last_ConnetState tells the timeout path in paint which result to
    	        	        // show: 3 for the upload, 7 for user info.
    	        	        last_ConnetState = 3;
    	        	    	setUpdateCount(true);//启动连接检测计数
    	        	    	// A score of 0 is sent as 1.
    	        	    	if(userScore == 0)
    	        	    	{
    	        	    		userScore = 1;
    	        	    	}
    	        	    	MBC.uploadUserData(userScore, 
    		        	               userUid,
    		        	               0,							   
    		        	               0,
    		        	               "",
    		        	               "",
    		        	               "");	
    	    	    	}
    	    	    	else
    	    	    	{
    	                	setUpdateCount(true);//启动连接检测计数
    	                	isGetUserInfor = true;
    	                	S_UpdateScroeState = 1;
    	                	last_ConnetState = 7;
    	                	MBC.requestData(1001);
    	    	    	}   		        	
    		        }
            	}
    			else
    			{
    				isDisplayFen = false;
                	s_GMsg.setGetNumMessage(9, 0);
        			m_isOutTiaozhan = true;
        			return;
    			}
        		
        	}
    	}
    	else if(IsKeyPressed(131072))
        {
    		// Right soft in challenge mode takes the reward so far and leaves.
    		if(isLevelFlag(64))
        	{
    			if(isWin)
        		{
    				s_userPlay.addMoney(TiaozhanAddMoney);
    	        	
    	            s_GMsg.setGetNumMessage(9, TiaozhanAddMoney);
        			m_isOutTiaozhan = true;
        		}  
        	}
        }
    }


    /**
     * Per-frame fight bookkeeping: clock, end-of-round detection and slow motion.
     */
    private void UpdateInterface() {
        updateTime();

        // When both fighters have finished their end actions and slow motion is over, the combo is
        // closed and the result delay (65) starts.
        if(isGameOverActionOver[0] && isGameOverActionOver[1] && !isDrawGameOverSlow) {

            initLianJi();
            ChangeStatus(65);
            dis_result_count = 0;
        }



        // Slow-motion game over: each stage holds frames for a number of ticks
        if(isDrawGameOverSlow) {
            // For example, row {2, 3} holds for two ticks then allows one frame, three times over:
            // 9 ticks for the stage.
            if(cur_game_slow_id < GAME_OVER_SLOW.length) {
                if(cur_game_slow_delay_count < GAME_OVER_SLOW[cur_game_slow_id][1]) {

                    if(cur_game_slow_index < GAME_OVER_SLOW[cur_game_slow_id][0]) {
                        cur_game_slow_index++;
                        is_CanNextFrame = false;
                    } else {
                        is_CanNextFrame = true;
                        cur_game_slow_index = 0;
                        cur_game_slow_delay_count++;
                    }
                } else {
                    cur_game_slow_id++;
                    cur_game_slow_index = 0;
                    cur_game_slow_delay_count = 0;
                    if(cur_game_slow_id >= GAME_OVER_SLOW.length) {
                        isDrawGameOverSlow = false;
                        is_CanNextFrame = true;
                    }
                }
            }
            // The flash color follows the current stage's row in GAME_OVER_SLOW_SHINE.
            if(isDrawGameOverSlow) {
                isDisScreenColor = true;
                screen_color_r = GAME_OVER_SLOW_SHINE[cur_game_slow_id][0];
                screen_color_g = GAME_OVER_SLOW_SHINE[cur_game_slow_id][1];
                screen_color_b = GAME_OVER_SLOW_SHINE[cur_game_slow_id][2];
            }
        }
    }















    /**
     * Spawns the end word (animation 9) once the deciding fighter's win or lose action has
     * finished. is_can_alloc_game_over_word stops repeats. A server win also adds the time and HP
     * bonuses. y 48640 is 190 px in 8-bit fixed point.
     */
    private static void initGameOverText() {
        switch(game_over_state) {
            case 0:
                if(CActor.isActionWin(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {


                    playSound(2, 1);
                    // + binds tighter than <<, so this is (120 + s_cameraLeft) << 8: the screen
                    // center in map fixed point.
                    CActor.AllocActor(9, 7, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;

                    time_bonus += CActor.GAME_PROPERTIES[8] / 12;
                    hp_bonus += CActor.GAME_PROPERTIES[0];
                    return;
                }
                break;
            case 1:
                if(CActor.isActionWin(CActor.s_player_client) && CActor.s_player_client.m_isActionOver) {


                    playSound(3, 1);
                    CActor.AllocActor(9, 9, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                    return;
                }
                break;

            case 2:
                if(CActor.isActionLose(CActor.s_player_client) && CActor.s_player_client.m_isActionOver && CActor.isActionLose(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {


                    CActor.AllocActor(9, 8, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                    return;
                }
                break;
            case 3:
                if(CActor.isActionWin(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {


                    CActor.AllocActor(9, 7, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                    return;
                }
                break;
            case 4:
                if(CActor.isActionLose(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {



                    CActor.AllocActor(9, 9, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                }
                break;
        }
    }


    /**
     * Counts the fight clock down once per frame, only in status 10 and not in training (flag 2).
     * At zero the higher HP wins; equal HP is a draw (state 2, counted in [17]). Wins are counted
     * in [15] for the server and [16] for the client.
     */
    private static void updateTime() {
        if(!isLevelFlag(2) && !isGameOver && s_gameStatus == 10) {

            if(--cur_game_time <= 0) {
                cur_game_time = 0;
                if(CActor.GAME_PROPERTIES[0] == CActor.GAME_PROPERTIES[1]) {
                    isLastGameDraw = true;
                    game_over_state = 2;
                    CActor.GAME_PROPERTIES[17]++; // 平手局数

                } else if(CActor.GAME_PROPERTIES[0] >= CActor.GAME_PROPERTIES[1]) {
                    game_over_state = 0;
                    CActor.GAME_PROPERTIES[15]++;
                } else if(CActor.GAME_PROPERTIES[0] < CActor.GAME_PROPERTIES[1]) {
                    game_over_state = 1;
                    CActor.GAME_PROPERTIES[16]++;
                }

                isDrawGameOverSlow = false;

                isGameOver = true;
            }
        }
    }



























    /**
     * Starts the slow-motion ending at stage 0. The round result itself is decided by the callers.
     */
    static void gameOver() {
        isGameOver = true;
        isDrawGameOverSlow = true;
        cur_game_slow_id = 0;
        cur_game_slow_index = 0;
        cur_game_slow_delay_count = 0;
        is_CanNextFrame = true;
    }


    static void setScreenColor(int color_r, int color_g, int color_b) {
        isDisScreenColor = true;
        screen_color_r = color_r;
        screen_color_g = 0;
        screen_color_b = 0;
    }


    /**
     * Outside slow motion every frame advances.
     */
    static boolean CanNextFrame() {
        if(isDrawGameOverSlow) {
            return is_CanNextFrame;
        }
        return true;
    }



    // Draws a number from a strip image of ten digit glyphs; align 0 = left, 1 = right, 2 = center
    static void drawImageNum(Image img, int number, int x, int y, int space, int align, Graphics g) {
        int i;
        // The strip holds ten equal glyphs. Each digit is drawn by clipping one glyph width and
        // shifting the strip left by digit * width. Example: an 80 px strip has 8 px digits, and
        // "123" centered at x 120 starts at 108.
        int perNumWidth = img.getWidth() / 10;
        int imgHeight = img.getHeight();
        String str = Integer.toString(number);
        if(align == 0)
        {
            for(i = 0; i < str.length(); i++) {
                int numID = str.charAt(i) - 48;
                g.setClip(x, y, perNumWidth, imgHeight);
                g.drawImage(img, x - numID * perNumWidth, y, 0);
                x += perNumWidth + space;
            }
        } else if(align == 1) {
            for(i = str.length() - 1; i >= 0; i--) {
                x -= perNumWidth;
                int numID = str.charAt(i) - 48;
                g.setClip(x, y, perNumWidth, imgHeight);
                g.drawImage(img, x - numID * perNumWidth, y, 0);
                x -= space;
            }
        } else if(align == 2) {
            x -= str.length() * perNumWidth / 2;
            for(i = 0; i < str.length(); i++) {
                int numID = str.charAt(i) - 48;
                g.setClip(x, y, perNumWidth, imgHeight);
                g.drawImage(img, x - numID * perNumWidth, y, 0);
                x += perNumWidth + space;
            }
        }

        // x just past the last digit; the combo word is placed from it.
        imageNumLastX = x;
        g.setClip(0, 0, 240, 320);
    }










    /**
     * The letterbox starts at 160 px per bar, so the screen is closed. Prop effects on both
     * fighters are cleared.
     */
    private static void initGameStart() {
        cur_black_height = 20 << 3;
        isStartActionOver = new boolean[2];
        s_tickCount = 0;
        if(CActor.s_player_client != null)
            CActor.s_player_client.clearGPropsType();
        if(CActor.s_player_server != null) {
            CActor.s_player_server.clearGPropsType();
        }
    }


    /**
     * The bars open by 15 + 2 * tick px per frame: 160 → 145 → 128 → 109 → 88 → 65 → 40 → 13 →
     * -16. Then status 123 moves to 113 and others to 62.
     */
    private static void updateGameStartBlack() {
        if(cur_black_height <= 0) {
            if(s_gameStatus == 123) {
                ChangeStatus(113);
                return;
            }
            ChangeStatus(62);
            return;
        }
        cur_black_height -= 15 + (s_tickCount << 1);
    }


    /**
     * Black bars plus the gradient edge from IMGManager image 1. At the lower bar the edge is
     * rotated 180° (transform 3) and anchored bottom-left (36).
     */
    private static void drawGameStartBlack() {
        s_g.setColor(0);
        s_g.fillRect(0, 0, 240, cur_black_height);
        s_g.fillRect(0, 320 - cur_black_height, 240, cur_black_height);



        int AlpabarWidth = IMGManager.getImgWidth(1);
        int AlpabarHeight = IMGManager.getImgHeight(1);
        IMGManager.drawImage(1, s_g, 0, cur_black_height, 0);

        IMGManager.drawRegion(1, 0, 0, AlpabarWidth, AlpabarHeight, 3, 0, 320 - cur_black_height, 36);
    }








    /**
     * Closes the bars 15 px per frame, about 22 frames to 320. Then the round counter [10]
     * advances unless the round was a draw. The first fighter to two wins ends the match, and a
     * server win loads the next opponent; otherwise the level resets for the next round.
     */
    private void updateGameOverBlack() {
        if(cur_black_height >= 320) {


            if(!isLastGameDraw)
                CActor.GAME_PROPERTIES[10]++;
            if(CActor.GAME_PROPERTIES[15] >= 2 || CActor.GAME_PROPERTIES[16] >= 2) {

                stopSound();

                if(CActor.GAME_PROPERTIES[15] >= 2) {

                    releaseGameRes();

                    ChangeStatus(9);

                    removeActorID(m_ncurrentRandomActor);
                    client_animation_id = getActorRandomID();
                    m_ncurrentRandomActor = client_animation_id;

                }
            } else {
                InitKey();
                LevelRestore();
                initLevel();
                InitInterface();
                initGameStart();
                ChangeStatus(61);
            }
        } else {
            cur_black_height += 15;
        }
    }


    /**
     * Entrance setup with state 39. Hero 0 starts 110 px beyond the right screen edge. On the
     * server side only hero 0 is flipped; initClientStartAction does the reverse.
     */
    static void initServerStartAction() {
        CActor.s_player_server.m_state = 39;

        switch(CActor.s_player_server.m_animationID) {
            case 0:
                CActor.s_player_server.m_x = s_cameraLeft + 240 + 110 << 8;
                CActor.s_player_server.m_isFlagFlipX = true;
                break;
            case 1:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 2:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 3:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 4:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 5:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
        }
        CActor.ActionKaiShi(CActor.s_player_server);
    }


    static void initClientStartAction() {
        CActor.s_player_client.m_state = 39;

        switch(CActor.s_player_client.m_animationID) {
            case 0:
                CActor.s_player_client.m_x = s_cameraLeft - 110 << 8;
                CActor.s_player_client.m_isFlagFlipX = false;
                break;
            case 1:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 2:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 3:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 4:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 5:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
        }
        CActor.ActionKaiShi(CActor.s_player_client);
    }

    /**
     * Replaces every mode flag. Bits: 1 training, 2 no clock, 4 drama, 8 task, 16 and 64 for mode
     * menu entries 2 and 3, 32 while continuing or resetting.
     */
    private static void setLevelFlag(int flag) {
        level_type = 0;
        addLevelFlag(flag);
    }

    private static void addLevelFlag(int flag) {
        level_type |= flag;
    }

    static boolean isLevelFlag(int flag) {
        if((level_type & flag) != 0) {
            return true;
        }
        return false;
    }



    private static void RemoveLevelFlag(int flag) {
        level_type &= ~0x20;
    }








    /**
     * Property row 4 holds the number of steps per hero. Steps for all heroes are loaded as one
     * block.
     */
    static void loadTrainingProperties() {
        per_training_count = properties[4][0];
        training_properties = Common.LoadArrayProperties(5, per_training_count * CActor.player_count);
    }

    /**
     * Advances one step and puts the trainer into action 17, which pauses the checks. After the
     * last step, isTrainingOver stops them.
     */
    private static void nextTraining() {
        cur_training_id++;
        actor_training.ChangeAction(17, true);
        if(cur_training_id >= per_training_count) {
            isTrainingOver = true;
        }
    }

    /**
     * Task definitions parsed by CTask. The leading number of each string, 0-9, is the id that
     * getTask looks for.
     */
    private void initTask() {
        String[] str = {
                "0,1,0,100,10,0,0,-1,3,3,0,0,2,0,0&100&1&10,1&100&2&30&3&40",
                "1,1,0,100,10,0,0,1,3,3,1,1,2,0,0&100&1&10,1&100&2&30&3&40",
                "2,1,0,100,10,0,0,1,3,3,2,2,2,100,0&100&1&10,1&100&2&30&3&40",
                "3,1,0,100,10,0,0,1,3,3,3,3,2,100,0&100&1&10,1&100&2&30&3&40",
                "4,2,0,100,10,0,100,-1,3,3,4,4,2,10,0&100&1&10,1&100&2&30&3&40",
                "5,2,0,100,10,0,100,1,3,3,5,5,2,100,0&100&1&10,1&100&2&30&3&40",
                "6,2,0,100,10,0,1000,1,3,3,6,6,2,5000,0&100&1&10,1&100&2&30&3&40",
                "7,3,0,100,10,0,0,-1,3,3,7,7,2,100,0&100&1&10,1&100&2&30&3&40",
                "8,3,0,100,10,0,0,1,3,3,8,8,2,500,0&100&1&10,1&100&2&30&3&40",
                "9,3,0,100,10,0,0,1,3,3,9,9,2,1000,0&100&1&10,1&100&2&30&3&40"
        };
        this.m_task = new CTask[str.length];
        for(byte i = 0; i < this.m_task.length; i++) {
            this.m_task[i] = new CTask(str[i]);
        }
        this.TempTask = new Vector();

    }

    private CTask getTask(int taskID) {
        for(byte i = 0; i < this.m_task.length; i++) {
            if(this.m_task[i].getM_TaskID() == taskID) {
                return this.m_task[i];
            }
        }
        return null;
    }

    /**
     * TempTask holds task ids of the given type as strings, in definition order.
     */
    private void upTaskType(int TaskType) {
        this.TempTask.removeAllElements();
        for(int i = 0; i < this.m_task.length; i++) {
            if(this.m_task[i].getM_TaskType() == TaskType) {
                this.TempTask.addElement("" + this.m_task[i].getM_TaskID());
            }
        }
    }

    /**
     * After a task fight: a win that completes task 0 shows 116; a win on a part that is not final
     * moves to the next part and resets the level. A loss or a failed check shows 115.
     */
    private void updateTask() {
        boolean isTaskOK = true;
        if(game_over_state == 0) {
            if(this.m_task[0].updateTask()) {
                if(this.m_task[0].chackTask()) {


                    ChangeStatus(116);
                    this.m_task[0].updateGift();
                } else {
                    isTaskOK = false;
                }
            } else {
                CTask.TaskNext();

                addLevelFlag(32);
                reSetGame();
                RemoveLevelFlag(32);
            }
        } else {
            isTaskOK = false;
        }
        if(!isTaskOK) {


            ChangeStatus(115);
        }
    }

    private void TaskReSet() {
        LevelPaint(s_g);
        DrawInterface();
        if(IsKeyPressed(1114624)) {

            CTask.ResetTask();
            RemoveLevelFlag(32);
            reSetGame();
        }
    }

    private void Task1() {
        LevelPaint(s_g);
        DrawInterface();
    }

    /**
     * The same reset as between rounds: clear keys, restore and rebuild the level, then the
     * opening bars (61).
     */
    private void reSetGame() {
        InitKey();
        LevelRestore();
        initLevel();
        InitInterface();
        initGameStart();
        ChangeStatus(61);
    }
    static short s_TiaozhanMP;
    static short s_TiaozhanMPMax;
    static short s_TiaozhanDefond;

    /**
     * Each frame: optional shake offset, interrupt overlay, key sampling, drama voice cues,
     * connecting overlay, then the status switch, which both updates and draws. Exceptions are
     * printed and the frame still ends normally. Soft keys are released after every frame so each
     * press acts once.
     */
    protected final void paint(Graphics g) {
        try {
            // shakeTime values 1-8 jitter the frame by 1-2 px while counting down; larger values
            // draw unshifted until they reach that range.
            if (CGame.shakeTime > 0) {
                switch (CGame.shakeTime) {
                    case 1:
                        g.translate(-1, 1);
                        break;
                    case 2:
                        g.translate(1, -1);
                        break;
                    case 3:
                        g.translate(-1, 1);
                        break;
                    case 4:
                        g.translate(1, -1);
                        break;
                    case 5:
                        g.translate(2, 2);
                        break;
                    case 6:
                        g.translate(-2, -2);
                        break;
                    case 7:
                        g.translate(2, 2);
                        break;
                    case 8:
                        g.translate(-2, -2);
                        break;
                    default:
                        break;
                }
                CGame.shakeTime--;
            } else {
                g.translate(0, 0);
            }
            // After an interruption nothing else runs until keyPressed sees a resume key.
            if (m_bIsInterrupt) {
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                g.setColor(-1);
                g.drawString("\u6309\u786e\u5b9a\u952e\u7ee7\u7eed", 120, 148, 17);
                return;
            } else {
                s_g = g;
                // One key state per frame. While a message box is open all keys are dropped.
                UpdateKey();
                if (s_GMsg.isShowMessage()) InitKey();
                // Drama voice cues start when the story text reaches a listed position. Status 10
                // (fighting) stops them.
                if (isLevelFlag(4) && s_gameStatus != 9) {
                    if (s_gameStatus != 72) {
                        for (int i = 0; i < g_ScriptSoundLength; i++) {
                            if (s_textStartPos == m_byDialogScriptIndex[i << 1]
                                    && !m_bPlayFlags[i]) {
                                playScriptSound(m_byDialogScriptIndex[(i << 1) + 1]);
                                m_bPlayFlags[i] = true;
                            }
                        }
                    }
                    if (s_gameStatus == 10) stopSoundScript();
                }
                boolean isBlockDraw = false;
                // Connecting overlay. After 120 frames (about 9.6 s) it offers cancel, and
                // cancelling sets the failure result for the request named in last_ConnetState.
                // Progress example: frame 60 shows 50/100.
                if (isUpdateConnet) {
                    isBlockDraw = true;
                    s_g.setColor(0);
                    s_g.fillRect(0, 0, 240, 320);
                    s_g.setColor(0xFFFFFF);
                    if (++updateConnet_Time > 120) {
                        s_g.drawString("\u94fe\u63a5\u5931\u8d25\uff01", 120, 130, 17);
                        s_g.drawString("\u53d6\u6d88", 238, 320 - s_g.getFont().getHeight() - 2, 24);
                        if (IsKeyPressed(131072)) {
                            if (last_ConnetState == 7) isGetUserInfor = true;
                            S_UpdateScroeState = 1;
                            if (last_ConnetState == 3) {
                                isUpDateScore = false;
                                isExceedScore = 2;
                            }
                            setUpdateCount(false);
                        }
                    } else {
                        s_g.drawString("\u8054\u7f51\u4e2d...", 120, 130, 17);
                        // progress in percent of the 120-frame timeout
                        int percent = updateConnet_Time * 100 / 120;
                        CGame.s_g.drawString(percent + "/100", 120, 160, 17);
                    }
                }
                if (isBlockDraw) return;
                if (temps_gameStatus != s_gameStatus) System.out.println("s_gameStatus=" + s_gameStatus);
                temps_gameStatus = s_gameStatus;
                String[] mainMenuArr;
                switch (s_gameStatus) {
                    case 0:
                        // Status 0 presses the right soft key once; the end of the frame releases
                        // it.
                        PushQueue(s_fastCurrentKey |= 0x20000);
                        UpdateKey();
                        break;
                    case 1:
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        drawAnyKeyStartImage();
                        if (IsAnyKeyPressed()) {
                            initMoveUI(0);
                            ChangeStatus(7);
                            m_nCloudMoveDirection = 0;
                            m_nCloudMoveOffsetY = 79;
                        }
                        break;
                    case 5:
                        if (IsKeyPressed(1048576)) {
                            stopSound();
                            GameDestroy();
                        }
                        break;
                    case 6:
                        drawGameAbout();
                        break;
                    case 7: // '\007'
                    {
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        // A menu index maps to the status in statu. Index 2 also requests ranking
                        // data (2002) and stamps the time checked by hideNotify.
                        mainMenuArr = (new String[]{"\u5f00\u59cb\u6e38\u620f", "QQ\u793e\u533a", "\u79ef\u5206\u699c\u5355", "QQ\u6e38\u620f\u4e2d\u5fc3", "\u8bbe\u7f6e", "\u5e2e\u52a9", "\u5173\u4e8e",
                                "\u9000\u51fa"});
                        int lastLin = mainMenuArr.length;
                        int[] statu = {
                                67, -5, 138, -1, 18, 22, 6, 800
                        };
                        CGame.s_g.drawImage(backGround1, 0, 0, 20);
                        drawMoveDoubleCloud(m_nCloudMoveOffsetY);
                        setHeroPosition(menuBoxFrame, 120 - m_nMoveUIOffsetX, 160);
                        // With Const.isOutLink the menu shows eight rows, and entries 1 and 3 open
                        // MBoxClient and the GameCenterUrl page instead of changing status.
                        if (Const.isOutLink)
                            drawGameMenuFrame(8);
                        else
                            drawGameMenuFrame(0);
                        drawMainMenuBack(m_nMoveUIOffsetX);
                        updateMoveUIOffset();
                        if (isExitGame) {
                            CGame.s_g.setClip(0, 0, 240, 320);
                            paintTranslucenceRect(0, 0);
                            setHeroPosition(menuBoxFrame, 120, 160);
                            drawGameMenuFrame(4);
                            drawFontString(loading_fonts[104], CGame.s_g, 120, 154, 240, 15, 2, 0x502012);
                        }
                        drawIsOkorNO(0);
                        if (m_bIsMoveOverFlag) {
                            if (m_bIsMoveOverFlag && IsChangeStateFlag()) {
                                initMoveUI(0);
                                // The settings cursor starts on the current sound state.
                                if (statu[ChooseMainMenu] == 18)
                                    chooseSetIndex = SOUND_VOLUME == 5 ? 0 : 1;
                                ChangeStatus(statu[ChooseMainMenu]);
                                if (ChooseMainMenu == 2) {
                                    rankRequestTime = System.currentTimeMillis();
                                    MBC.requestData(2002);
                                }
                            }
                            // 65 is up or key 2; 4098 is down or key 8 (see GetKey).
                            if (IsKeyPressed(65)) {
                                if (!isExitGame) {
                                    initSelectEffectIndex();
                                    ChooseMainMenu--;
                                    if (ChooseMainMenu < 0) ChooseMainMenu = lastLin - 1;
                                }

                            } else if (IsKeyPressed(4098)) {
                                if (!isExitGame) {
                                    initSelectEffectIndex();
                                    ChooseMainMenu++;
                                    if (ChooseMainMenu > lastLin - 1) ChooseMainMenu = 0;
                                }

                            } else if (IsKeyPressed(1114624)) {
                                if (isExitGame) {
                                    s_userPlay.SaveHeroProps();
                                    Main.m_midlet.destroyApp(true);
                                } else if (ChooseMainMenu == lastLin - 1)
                                    isExitGame = true;
                                else if (Const.isOutLink && ChooseMainMenu == 3) {
                                    try {
                                        Main.m_midlet.platformRequest(Servies_Address);
                                        System.out.println("Servies_Address:" + Servies_Address);
                                    } catch (ConnectionNotFoundException e) {
                                    }
                                    break;
                                } else if (Const.isOutLink && ChooseMainMenu == 1) {
                                    createMBC();
                                    MBC.startMBox(1, 10);
                                } else {
                                    isRankInfoLoading = true;
                                    setCloudMoveDirection(1);
                                    setDirectionFlag(0);
                                    setMoveUIDirection();
                                }
                            } else if (IsKeyPressed(131072)) {
                                if (isExitGame) {
                                    isExitGame = false;
                                    ChangeStatus(7);
                                } else {
                                    isExitGame = true;
                                }
                            }
                        }
                        break;
                    }
                    case 63: // '?'
                        LevelPaint(g);
                        LevelUpdate();
                        DrawInterface();
                        if (CActor.isTalkOver) {
                            // Round word ids come in pairs per round: 2 * round, plus 1 for a
                            // replay after a draw.
                            int roundWordID = 0 + (CActor.GAME_PROPERTIES[10] << 1);
                            CActor.AllocActor(9, roundWordID, 120 + s_cameraLeft << 8, 48640, false);
                            ChangeStatus(64);
                        }
                        break;
                    case 10: // '\n'
                        toPause();
                        // In drama, brawl and challenge modes the client hero's track plays
                        // (SOUNDS 5 + id). playSound ignores a track that is already playing.
                        if (s_gameStatus != 11 && (isLevelFlag(16) || isLevelFlag(64) || isLevelFlag(4)))
                            playSound(5 + client_animation_id, -1);
                        // UserPlay.isReturnGame gates the simulation; while it is false the scene
                        // is only drawn.
                        if (UserPlay.isReturnGame) {
                            if (CanNextFrame())
                                LevelUpdate();
                            CActor.updateGameProperties();
                        }
                        LevelPaint(g);
                        if (UserPlay.isReturnGame)
                            UpdateInterface();
                        DrawInterface();
                        drawMenuImg();
                        // SMS shop shortcut during fights, except in challenge mode.
                        if (Const.isSMSShoping && ChooseGameMode != 3) {
                            drawFontString(loading_fonts[13], CGame.s_g, 1, 305, 240, 15, 0, 0xff0000);
                            if (IsKeyPressed(65536)) {
                                if (UserPlay.isGameStart()) {
                                    stopSound();
                                    LoadPause();
                                    stopSoundScript();
                                    isMoveBox = true;
                                    setTipFontStringX();
                                    moveBoxX = 44;
                                    moveBoxY = 110;
                                    pauseChooseIndex = 0;
                                    setDirectionFlag(0);
                                    initMoveUI(0);
                                    isShowBuySMS = false;
                                    getGPropsType(6);
                                    ChangeStatus(131);
                                } else {
                                    stopSound();
                                    stopSoundScript();
                                }
                            }
                        }
                        break;
                    case 11: // '\013'
                        isNextFrame = false;
                        LevelPaint(g);
                        DrawInterface();
                        drawPauseMenu();
                        break;
                    // One LoadLevel step per frame; run() shortens the frame delay to 5 ms here.
                    case 9: // '\t'
                        drawMenuBlack();
                        if (s_loadingProgress == 0)
                            stopSound();
                        drawStartLoadingBar();
                        LoadLevel();
                        break;
                    case 16: // '\020'
                        LevelPaint(g);
                        DrawInterface();
                        if (s_Story != null)
                            s_Story.Update();
                        // The dialog ends when the story actor finishes talking, or, with no story
                        // actor, once the message closes.
                        if (s_Story != null && CActor.isTalkOver || s_Story == null && !s_GMsg.isShowMessage()) {
                            CActor.isTrailerPause = false;
                            ChangeStatus(113);
                        }
                        break;
                    case 18:
                    case 88:
                        drawGameSet();
                        break;
                    case 22:
                    case 89:
                        drawGameHelp();
                        break;
                    case 62: // '>'
                        toPause();
                        LevelPaint(g);
                        LevelUpdate();
                        DrawInterface();
                        drawMenuImg();
                        // Both entrance actions are done: spawn the round word and move to 64.
                        if (isStartActionOver[0] && isStartActionOver[1]) {
                            if (isLevelFlag(4) && CActor.GAME_PROPERTIES[10] == 0 && !isLastGameDraw) {
                                int roundWordID = 0 + (CActor.GAME_PROPERTIES[10] << 1);
                                CActor.AllocActor(9, roundWordID, 120 + s_cameraLeft << 8, 48640, false);
                                ChangeStatus(64);
                            } else {
                                int roundWordID = 0 + (CActor.GAME_PROPERTIES[10] << 1);
                                if (isLastGameDraw) {
                                    isLastGameDraw = false;
                                    roundWordID++;
                                }
                                CActor.AllocActor(9, roundWordID, 120 + s_cameraLeft << 8, 48640, false);
                                ChangeStatus(64);
                            }
                        }
                        CActor.updateGameProperties();
                        break;
                    case 61: // '='
                    case 123:
                        if (s_gameStatus != 123)
                            toPause();
                        if (s_gameStatus == 61 && (isLevelFlag(16) || isLevelFlag(64) || isLevelFlag(4)))
                            playSound(5 + client_animation_id, -1);
                        LevelPaint(g);
                        DrawInterface();
                        updateGameStartBlack();
                        drawGameStartBlack();
                        CActor.updateGameProperties();
                        break;
                    case 64: // '@'
                        toPause();
                        LevelPaint(g);
                        LevelUpdate();
                        DrawInterface();
                        updateTime();
                        drawMenuImg();
                        CActor.updateGameProperties();
                        break;
                    case 65: // 'A'
                        toPause();
                        LevelUpdate();
                        LevelPaint(g);
                        DrawInterface();
                        dis_result_count++;
                        if (CActor.is_can_alloc_game_over_word)
                            initGameOverText();
                        // Result delay of 60 frames, then a branch by mode.
                        if (dis_result_count / 60 > 0) {
                            cur_black_height = 0;
                            if (isLevelFlag(4) || isLevelFlag(16)) {
                                // Drama and brawl: a server match win (two rounds) goes to the
                                // result list, anything else to the between-round screen.
                                if (CActor.GAME_PROPERTIES[15] >= 2) {
                                    total_bonus += lianji_bonus + time_bonus + hp_bonus;
                                    ChangeStatus(76);
                                } else {
                                    ChangeStatus(66);
                                }
                            } else if (isLevelFlag(8)) {
                                updateTask();
                            } else if (isLevelFlag(64)) {
                                // Challenge mode carries GAME_PROPERTIES[0], [4], [6] and [13]
                                // into the next fight.
                                boolean is_win = game_over_state == 0;
                                if (is_win)
                                    s_tiaozhanWinCount++;
                                s_TiaozhanHP = CActor.GAME_PROPERTIES[0];
                                s_TiaozhanMPMax = CActor.GAME_PROPERTIES[4];
                                s_TiaozhanMP = CActor.GAME_PROPERTIES[6];
                                s_TiaozhanDefond = CActor.GAME_PROPERTIES[13];
                                ChangeStatus(76);
                            } else {
                                ChangeStatus(66);
                            }
                        }
                        CActor.updateGameProperties();
                        break;
                    case 66: // 'B'
                        LevelUpdate();
                        LevelPaint(g);
                        DrawInterface();
                        boolean is_show_black = true;
                        boolean miss_finish = CActor.GAME_PROPERTIES[15] < 2;

                        // The condition reduces to [16] < 2. The bars close and the next round or
                        // opponent follows unless the client fighter has two wins, which shows the
                        // retry prompt.
                        if ((miss_finish & CActor.GAME_PROPERTIES[16] < 2) | CActor.GAME_PROPERTIES[16] < 2) {
                            updateGameOverBlack();
                        } else {
                            is_show_black = false;
                            drawGameOverBlack(CGame.s_g);
                        }
                        if (!is_show_black) {
                            // Retry resets the properties and the whole match.
                            if (IsKeyPressed(65536) || IsKeyPressed(1048576) || IsKeyPressed(512)) {
                                LevelRestore();
                                CActor.initSetProperties();
                                initLevel();
                                InitInterface();
                                initGameStart();
                                total_bonus = 0;
                                ChangeStatus(61);
                            } else if (IsKeyPressed(131072)) {
                                if (isLevelFlag(4)) {
                                    m_DramaCount--;
                                    if (m_DramaCount < 0)
                                        m_DramaCount = 0;
                                }
                                gotoMenu();
                            }
                        }
                        if (is_show_black) {
                            CGame.s_g.setColor(0);
                            CGame.s_g.fillRect(0, 0, 240, cur_black_height);
                            CGame.s_g.fillRect(0, 320 - cur_black_height, 240, cur_black_height);
                            int img_width = IMGManager.getImgWidth(1);
                            int img_height = IMGManager.getImgHeight(1);
                            IMGManager.drawImage(1, CGame.s_g, 0, cur_black_height, 0);
                            IMGManager.drawRegion(1, 0, 0, img_width, img_height, 3, 0, 320 - cur_black_height, 36);
                        }
                        CActor.updateGameProperties();
                        break;
                    case 52: // '4'
                        return;

                    case 71: // 'G'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.setColor(0xffffff);
                        CGame.s_g.drawString("\u683c\u6597\u6a21\u5f0f", 0, 0, 0);
                        CGame.s_g.drawString("\u6218\u5907", 0, 20, 0);
                        CGame.s_g.drawString("1 \u72b6\u6001", 0, 40, 0);
                        CGame.s_g.drawString("2 \u80cc\u5305", 0, 60, 0);
                        CGame.s_g.drawString("3 \u88c5\u5907", 0, 80, 0);
                        CGame.s_g.drawString("4 \u5546\u5e97", 0, 100, 0);
                        CGame.s_g.drawString("5 \u5408\u6210", 0, 120, 0);
                        CGame.s_g.drawString("0 \u8fdb\u5165\u6e38\u620f", 0, 140, 0);
                        drawSystemMenu();
                        break;
                    case 102: // 'f'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        drawHeroStatus();
                        if (IsKeyPressed(131072) | IsKeyPressed(1) && !isMoveBox) {
                            ChangeStatus(71);
                            isInHeroStatis = false;
                            isMoveBox = false;
                            isMoveBoxTop = false;
                            isMoveBoxDown = false;
                        }
                        break;
                    case 103: // 'g'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        drawBackPack();
                        if (IsKeyPressed(131072) | IsKeyPressed(1) && !isInChoose) {
                            ChangeStatus(71);
                            isInChoose = false;
                            isMoveChoose = false;
                            isMoveBox = false;
                        }
                        break;
                    case 105: // 'i'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        drawShoping();
                        if (IsKeyPressed(131072) | IsKeyPressed(1) && !isInHeroShoping) {
                            ChangeStatus(71);
                            isInChoose = false;
                        }
                        break;
                    case 130: // '\202'
                        CGame.s_g.setColor(0xffffff);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.drawImage(megafunlogo, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                        // Each logo shows for 21 frames.
                        logoCount++;
                        if (logoCount > 20) {
                            megafunlogo = null;
                            ChangeStatus(100);
                        }
                        break;
                    case 72: // 'H'
                        drawShowStory(CGame.s_g, 0, false);
                        break;
                    case 125:
                        drawShowStory(CGame.s_g, 159, true);
                        break;
                    case 81:
                    case 92:
                    case 93:
                    case 96:
                        releaseGameRes();
                        if (s_fonts == null)
                            loadFonts("/menufont.bin");
                        break;
                    default:
                        break;
                    case 100:
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        // Sound prompt: left soft turns sound on (5), right soft off (0), then the
                        // staged load 122 starts.
                        CGame.s_g.drawImage(sound, (240 - sound.getWidth()) / 2, (160 - sound.getHeight()) - 15 + soundMoveY[soundIndex], mifengFrame);
                        drawRegion(issound, 0, 0, issound.getWidth(), issound.getHeight(), 0, (240 - issound.getWidth()) / 2, 166, 0);
                        drawRegion(issound, 0, 0, issound.getWidth() / 6, issound.getHeight(), 0, 5, (320 - issound.getHeight()) - 5, 0);
                        drawRegion(issound, issound.getWidth() / 6, 0, issound.getWidth() / 6, issound.getHeight(), 0, (240 - issound.getWidth() / 6) - 5, (320 - issound.getHeight()) - 5, 0);
                        soundIndex++;
                        if (soundIndex > soundMoveY.length - 1)
                            soundIndex = 0;
                        if (IsKeyPressed(65536)) {
                            SOUND_VOLUME = 5;
                            issound = null;
                            sound = null;
                            rectWidth = 0;
                            ChangeStatus(122);
                        } else if (IsKeyPressed(131072)) {
                            SOUND_VOLUME = 0;
                            issound = null;
                            sound = null;
                            rectWidth = 0;
                            ChangeStatus(122);
                        }
                        break;
                    case 131:
                        drawSMSShoping();
                        if (IsKeyPressed(65536)) {
                        }
                        break;
                    case 132:
                        drawSMSShoping();
                        break;
                    case 133:
                        // SMS activation notice. A sent message records the activation, grants
                        // props 4 and 5 and 20000 money, and saves.
                        tencent.getInstance().drawNotice(CGame.s_g);
                        if (IsKeyPressed(65536)) {
                            if (tencent.getInstance().sendSms()) {
                                tencent.b_SendNumCount[0] += 3;
                                tencent.sms_Status = 6;
                                tencent.getInstance().saveSmsId();
                                UserPlay.ActivGameRms = 1;
                                if (isLevelFlag(4))
                                    s_userPlay.isSaveDrama = true;
                                UserPlay.m_isOpenTask = 1;
                                UserPlay.m_DramaShowOpenTask = 1;
                                UserPlay.isFirstKaiGame = 0;
                                addHeroProps(4);
                                addHeroProps(5);
                                s_userPlay.addMoney(20000);
                                s_userPlay.SaveHeroProps();
                                if (isFirstKaiQQ && !isFKQQ_display) {
                                    ChangeStatus(67);
                                } else {
                                    ChangeDrama(false);
                                }
                                return;
                            }
                        } else if (IsKeyPressed(131072)) {
                            // While sms_Status is 4, right soft does nothing.
                            if (tencent.getInstance().sms_Status == 4)
                                return;
                            if (tencent.getInstance().sms_Status == 0 || tencent.getInstance().sms_Status == 2) {
                                if (isLevelFlag(4)) {
                                    m_DramaCount--;
                                    if (m_DramaCount < 0)
                                        m_DramaCount = 0;
                                }
                                UserPlay.isFirstKaiGame = 1;
                                s_userPlay.SaveHeroProps();
                                isFKQQ_display = false;
                                gotoMenu();
                                ChooseGameMode = 0;
                            }
                        }
                        break;
                    case 134:
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.setColor(0xffffff);
                        break;
                    case 135:
                        CGame.s_g.setColor(0xffffff);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.drawImage(spLogo, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                        logoCount++;
                        if (logoCount > 20) {
                            spLogo = null;
                            logoCount = 0;
                            ChangeStatus(130);
                        }
                        break;
                    case 137:
                        CGame.s_g.drawImage(backGround1, 0, 0, 20);
                        drawMoveDoubleCloud(m_nCloudMoveOffsetY);
                        CGame.s_g.setColor(0xff0000);
                        CGame.s_g.drawString("\u79ef\u5206\u699c\u5355", 120, 5, 17);
                        drawRegion(QQtitle, 0, 0, QQtitle.getWidth(), QQtitle.getHeight() / 3, 0, 5, 35, 20);
                        drawRegion(QQtitle, 0, QQtitle.getHeight() / 3, QQtitle.getWidth(), QQtitle.getHeight() / 3, 0, 55, 35, 20);
                        drawRegion(QQtitle, 0, (QQtitle.getHeight() / 3) * 2, QQtitle.getWidth(), QQtitle.getHeight() / 3, 0, 125, 35, 20);
                        if ((isRankInfo || isRankInfoLoading) && heightScoreStr != null)
                            drawTHSstr(30, 55, heightScoreStr);
                        else {
                            CGame.s_g.drawImage(backGround1, 0, 0, 20);
                            CGame.s_g.setColor(255);
                            CGame.s_g.drawString("\u6570\u636e\u52a0\u8f7d\u5931\u8d25", 120, 160, 17);
                        }
                        drawIsOkorNO(isNO);
                        CGame.s_g.setColor(0xff0000);
                        CGame.s_g.drawString("QQ\u793e\u533a", 5, 320 - CGame.s_g.getFont().getHeight() - 2, 20);
                        updateMoveUIOffset();
                        if (m_bIsMoveOverFlag) {
                            if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
                                initMoveUI(0);
                                ChangeStatus(7);
                            }
                        }
                        if (IsKeyPressed(65536))
                            MBC.startMBox(1, 10);
                        else if (IsKeyPressed(131072)) {
                            m_nDirectionFlag = 1;
                            setMoveUIDirection();
                        }
                        break;
                    case 138:
                        // 138 waits for the ranking reply that notify stores. When the slide ends
                        // in any state other than failed, it builds the table from what has
                        // arrived and moves to 137.
                        if (isRankInfoLoading && ChooseMainMenu == 2) {
                            CGame.s_g.drawImage(backGround1, 0, 0, 20);
                            CGame.s_g.setColor(255);
                            CGame.s_g.drawString("\u6570\u636e\u52a0\u8f7d\u4e2d...", 120, 160, 17);
                        } else if (!isRankInfoLoading && !isRankInfo) {
                            CGame.s_g.drawImage(backGround1, 0, 0, 20);
                            CGame.s_g.setColor(255);
                            CGame.s_g.drawString("\u6570\u636e\u52a0\u8f7d\u5931\u8d25", 120, 160, 17);
                            drawIsOkorNO(isNO);
                        }
                        updateMoveUIOffset();
                        if (m_bIsMoveOverFlag) {
                            if (!isRankInfo && !isRankInfoLoading) {
                                if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
                                    initMoveUI(0);
                                    ChangeStatus(7);
                                }
                            } else {
                                heightScoreStr = getRankInf();
                                ChangeStatus(137);
                            }
                            if (!isRankInfo && !isRankInfoLoading && IsKeyPressed(131072)) {
                                m_nDirectionFlag = 1;
                                setMoveUIDirection();
                            }
                        }
                        break;
                    case 111:
                        isTraning = false;
                        releaseImage();
                        ChangeStatus(9);
                        break;
                    case 99:
                        CActor.initGameProperties();
                        LevelUpdate();
                        ChangeStatus(123);
                        break;
                    case 113: // 'q'
                        LevelUpdate();
                        LevelPaint(g);
                        DrawInterface();
                        drawTiaoguoImg();
                        if (!s_bCovering) {
                            cur_black_height = 0;
                            s_tickCount = 0;
                            ChangeStatus(114);
                        }
                        break;
                    case 114: // 'r'
                        LevelPaint(g);
                        DrawInterface();
                        drawTiaoguoImg();
                        if (cur_black_height > 160) ChangeDrama(false);
                        else cur_black_height += 15 + (s_tickCount << 1);
                        drawGameStartBlack();
                        break;
                    case 128: // '\200'
                        LevelPaint(g);
                        DrawInterface();
                        if (cur_black_height < 0)
                            ChangeStatus(113);
                        else
                            cur_black_height -= 15;
                        drawGameStartBlack();
                        break;
                    case 127: // '\177'
                        LevelPaint(g);
                        DrawInterface();
                        if (cur_black_height < 0)
                            ChangeStatus(113);
                        else
                            cur_black_height -= 15;
                        drawGameStartBlack();
                        break;
                    case 76: // 'L'
                        drawGameResultList();
                        break;
                    case 115:
                        TaskReSet();
                        break;
                    case 116:
                        Task1();
                        break;

                    case 119:
                        drawMenuBlack();
                        drawMenuBackGround();
                        paintTranslucenceRect(0, 0);
                        setHeroPosition(menuBoxFrame, 120, 160);
                        drawGameMenuFrame(1);
                        drawMoveDoubleCloud(m_nCloudMoveOffsetY);
                        drawCornerRect(activeteGameBack, 44, 110, 150, m_nMoveUIOffsetX);
                        drawCornerRect(isMixingBack, 55, 220, 50, m_nMoveUIOffsetX);
                        drawCornerRect(isMixingBack, 135, 220, 50, m_nMoveUIOffsetX);
                        drawActImg(isMixing, 70, 223, isMixing.getWidth(), isMixing.getHeight() / 2, 0, 1, 0);
                        drawActImg(isMixing, 150, 223, isMixing.getWidth(), isMixing.getHeight() / 2, 1, 1, 0);
                        drawFontString(loading_fonts[80], CGame.s_g, 50, 115, 140, 15, 0, 0xff00);
                        drawSmallTile((240 - titleBox.getWidth()) / 2, 75, 4, m_nMoveUIOffsetX);
                        break;

                    case 120:
                        drawGameTask();
                        break;
                    case 121:
                        drawMenuBlack();
                        loadingGameToMenu();
                        drawStartLoadingBar();
                        // Staged return to the menu, one step per frame: 20 frees fight data, 30
                        // loads fonts and system images, 50 loads menu images, 100 enters the
                        // menu.
                        if (loadingGametoMenuIndex == 20) {
                            resetDataChooseHero();
                            downx2 = -moveCloudImage2W;
                            topx2 = moveCloudImage2W;
                            moveCloudTopx2 = 0;
                            moveCloudDownx2 = 0;
                            downx = -moveCloudImageW;
                            topx = moveCloudImageW;
                            moveCloudTopx = 0;
                            moveCloudDownx = 0;
                            releaseGameRes();
                        } else if (loadingGametoMenuIndex == 30) {
                            loadFonts("/menufont.bin");
                            loadSystemMenuImage();
                        } else if (loadingGametoMenuIndex == 50) {
                            loadMenuData();
                        } else if (loadingGametoMenuIndex == 100) {
                            playSound(1, -1);
                            if (isOpenTaskTip) {
                                s_GMsg.setSystemMessage(2, (byte) 0);
                                isOpenTaskTip = false;
                            }
                            if (UserPlay.m_isOpenTask == 1)
                                ChangeStatus(67);
                            else
                                ChangeStatus(7);
                        }
                        loadingGametoMenuIndex++;
                        break;
                    case 122:
                        drawMenuBlack();
                        loadingGameToMenu();
                        drawStartLoadingBar();
                        // Staged first load after the sound prompt: 20 menu data, 22 the gradient
                        // bar, 50 system images, 70 the logo CGs, 100 starts the title.
                        if (loadingGametoMenuIndex == 20)
                            loadMenuData();
                        else if (loadingGametoMenuIndex == 22)
                            IMGManager.LoadIMGImage(1);
                        else if (loadingGametoMenuIndex == 50)
                            loadSystemMenuImage();
                        else if (loadingGametoMenuIndex == 70) {
                            logo1 = new CG();
                            logo2 = new CG();
                            logo1.readRes("logo.bin", ".img");
                            logo1.initCG();
                            logo2.readRes("logo2.bin", ".img");
                            logo2.initCG();
                        } else if (loadingGametoMenuIndex == 100) {
                            ChangeStatus(126);
                            playSound(0, -1);
                            m_imgLightEffects = new Image[2];
                            m_imgLightEffects[0] = createImage("/titleLight.img");
                            m_imgLightEffects[1] = createImage("/light1.img");
                        }
                        loadingGametoMenuIndex++;
                        break;
                    case 124:
                        drawChallengeMode();
                        break;
                    case 126:
                        drawCG();
                        break;
                    case 129:
                        drawDramStart();
                        break;
                    case 67: // 'C'
                    {
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        String[] menuArr = {"\u6559\u5b66\u6a21\u5f0f", "\u5267\u60c5\u6a21\u5f0f", "\u4e71\u6597\u6a21\u5f0f", "\u6311\u6218\u6a21\u5f0f"};
                        int[] statu = {107, 129, 108, 124};
                        drawMenuBackGround();
                        setHeroPosition(menuBoxFrame, 120 - getMoveOffsetX(), 160);
                        drawGameMenuFrame(0);
                        drawSmallTile((240 - titleBox.getWidth()) / 2, 75, 0, getMoveOffsetX());
                        drawChooseBoxDown(getMoveOffsetX());
                        drawGameModeSmallString(getMoveOffsetX());
                        drawActImg(chooseBox, (240 - chooseBox.getWidth()) / 2 - getMoveOffsetX(), 110 + ChooseGameMode * (10 + (chooseBox.getHeight()) / 2), chooseBox.getWidth(), chooseBox.getHeight() / 2, 1, 1, 0);
                        drawSelectEffectItem((240 - chooseBox.getWidth()) / 2 - 5 - getMoveOffsetX(), 110 + ChooseGameMode * (10 + (chooseBox.getHeight()) / 2) - 5);
                        drawActImg(modeChange, (240 - modeChange.getWidth() / 2) / 2 - getMoveOffsetX(), 110 + ChooseGameMode * (13 + (modeChange.getHeight() / 4)), modeChange.getWidth() / 2, modeChange.getHeight() / 4, ChooseGameMode, 1, 1);
                        updateSelectEffect();
                        updateMoveUIOffset();
                        drawIsOkorNO(0);
                        if (IsMoveOverFlag()) {
                            if (IsMoveOverFlag() && IsChangeStateFlag()) {
                                initMoveUI(0);
                                // m_nSelectIndex is set when the key is pressed; the state change
                                // happens here, once the slide-out has finished.
                                switch (m_nSelectIndex) {
                                    case 0: // '\0'
                                        isTraning = true;
                                        playSound(4, -1);
                                        reSetTaskData();
                                        resetDataChooseHero();
                                        initActorVector();
                                        setLevelFlag(1);
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 1: // '\001'
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 2: // '\002'
                                        playSound(4, -1);
                                        s_isTongguan = false;
                                        resetDataChooseHero();
                                        initActorVector();
                                        setLevelFlag(16);
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 3: // '\003'
                                        playSound(4, -1);
                                        resetDataChooseHero();
                                        initActorVector();
                                        s_tiaozhanCount = 0;
                                        s_tiaozhanWinCount = 0;
                                        s_tiaozhanLevel = 0;
                                        isDisplayFen = true;
                                        setLevelFlag(64);
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 4: // '\004'
                                        playSound(1, -1);
                                        ChooseGameMode = 0;
                                        setSelectIndex(-1);
                                        ChangeStatus(7);
                                        break;
                                }
                            }
                            if (IsKeyPressed(65)) {
                                initSelectEffectIndex();
                                ChooseGameMode--;
                                if (ChooseGameMode < 0) ChooseGameMode = menuArr.length - 1;
                            } else if (IsKeyPressed(4098)) {
                                initSelectEffectIndex();
                                ChooseGameMode++;
                                if (ChooseGameMode > menuArr.length - 1) ChooseGameMode = 0;
                            } else if (IsKeyPressed(131072)) {
                                setSelectIndex(4);
                                setCloudMoveDirection(1);
                                setDirectionFlag(1);
                                setMoveUIDirection();
                            } else if (IsKeyPressed(1114624)) {
                                // An unactivated game that already declined once (isFirstKaiGame
                                // 1) goes to the activation notice.
                                if (UserPlay.ActivGameRms == 0 && UserPlay.isFirstKaiGame == 1) {
                                    tencent.getInstance().setSendSMS((byte) 0);
                                    tencent.getInstance().loadSMS(0);
                                    ChangeStatus(133);
                                } else if (ChooseGameMode == GAME_TASK_MODE) {
                                    setDirectionFlag(0);
                                    setMoveUIDirection();
                                    setCloudMoveDirection(0);
                                    initCloudMoveOffsetY();
                                    setSelectIndex(0);
                                } else if (ChooseGameMode == 1) {
                                    setDirectionFlag(0);
                                    setMoveUIDirection();
                                    setSelectIndex(1);
                                } else if (ChooseGameMode == GAME_DOUBLE_MODE) {
                                    if (s_userPlay.isOpenLuandou()) {
                                        setDirectionFlag(0);
                                        setMoveUIDirection();
                                        setCloudMoveDirection(0);
                                        initCloudMoveOffsetY();
                                        setSelectIndex(2);
                                    }
                                } else if (ChooseGameMode == GAME_RAND_MODE) {
                                    // Entering challenge mode resets the upload flags and the
                                    // score.
                                    isUpDateScore = true;
                                    isUpDate = true;
                                    userScore = 0;
                                    if (UserPlay.isOpenTask()) {
                                        setDirectionFlag(0);
                                        setMoveUIDirection();
                                        setSelectIndex(3);
                                    }
                                }
                            }
                        }
                        break;
                    }

                    case 104: // 'h'
                        drawShowHeroSkills(CGame.s_g);
                        break;

                    case 110: // 'n'
                        drawMenuBlack();
                        int msgID = 0;
                        // Guided key lesson. Each step shows a start text and waits for the
                        // TrainingKey bits in order. An end text of -1 skips straight to the next
                        // step.
                        if (s_GTMenu.isStart)
                            msgID = s_GTMenu.TStartStrID[s_GTMenu.NextTrainingCount];
                        else if (s_GTMenu.isEnd)
                            msgID = s_GTMenu.TEndStrID[s_GTMenu.NextTrainingCount];
                        if (s_GTMenu.isStart || s_GTMenu.isEnd) {
                            if (msgID != -1)
                                drawFontString(loading_fonts[msgID], CGame.s_g, 0, 0, s_GTMenu.MsgBox_Width, 15, 0, 0xffffff);
                            byte trainingIndex = s_GTMenu.NextTrainingCount;
                            int trainingKey = 1 << s_GTMenu.TrainingKey[trainingIndex][s_GTMenu.TrainingCount[trainingIndex]];
                            if (s_GTMenu.isStart) {
                                if (IsKeyPressed(trainingKey)) {
                                    s_GTMenu.TrainingCount[trainingIndex]++;
                                    if (s_GTMenu.TrainingCount[trainingIndex] > s_GTMenu.TrainingKey[trainingIndex].length - 1) {
                                        s_GTMenu.TrainingCount[trainingIndex] = 0;
                                        s_GTMenu.isStart = false;
                                        s_GTMenu.isEnd = true;
                                        if (s_GTMenu.TEndStrID[s_GTMenu.NextTrainingCount] == -1) {
                                            s_GTMenu.NextTrainingCount++;
                                            s_GTMenu.isEnd = false;
                                            s_GTMenu.isStart = true;
                                            if (s_GTMenu.NextTrainingCount > s_GTMenu.TRAINING_MAX - 1) {
                                                s_GTMenu.NextTrainingCount = 0;
                                                s_GTMenu.isStart = false;
                                            }
                                        }

                                    }
                                }
                            } else if (s_GTMenu.isEnd && IsKeyPressed(1049088)) {
                                s_GTMenu.NextTrainingCount++;
                                s_GTMenu.isEnd = false;
                                s_GTMenu.isStart = true;
                                if (s_GTMenu.NextTrainingCount > s_GTMenu.TRAINING_MAX - 1) {
                                    s_GTMenu.NextTrainingCount = 0;
                                    s_GTMenu.isStart = false;
                                }
                            }
                        }
                        break;

                    case 109: // 'm'
                        drawTraniningMode(CGame.s_g);
                        break;

                    case 107: // 'k'
                    case 108: // 'l'
                        drawChooseHero();
                        break;
                }
                s_GMsg.drawMessage(CGame.s_g);
                s_tickCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The frame itself releases the soft keys, so a press acts once even without a release
        // event.
        if (IsKeyPressed(65536))
            keyReleased(-6);
        else if (IsKeyPressed(131072))
            keyReleased(-7);
    }

    /**
     * Starts the slide-out only when the previous slide has finished, so requests during a slide
     * are ignored. The state change follows when the slide ends.
     */
    private void setMoveUIDirection() {
        if (m_bIsMoveOverFlag) {
            initMoveUI(1);
            m_bIsChangeStateFlag = true;
        }
    }

    private void returnGameLevel() {
        if (isLevelFlag(4)) {
            playSound(5 + client_animation_id, -1);
        } else if (isLevelFlag(1)) {
            playSound(5 + server_animation_id, -1);
        }
        isNextFrame = true;
        ActorShellDeactivate(menuBoxFrame.m_shellID);
        ChangeStatus(state_before_pause);
    }

    /**
     * Parses one story command. [0] is the kind: 0 dialog, 1 message, 2 vibration only. [1] is the
     * face id, [3] the side (0 left), [4] the text position (text id 28 + position), [5] the
     * vibration frames.
     */
    static void CreateStory(String Story) {
        s_Story = null;
        short[] Stroy = Common.ParseArrayProperties(Story);
        if (Stroy[0] == 0) {
            CActor.s_Drama_face_id = (byte) Stroy[1];
            // a new speaker gets a fresh dialog actor, the same speaker keeps talking
            if (s_temp_Drama_face_id != CActor.s_Drama_face_id) {
                s_Story = CActor.AllocActor(12, 0, (120 + s_cameraLeft) << 8, 48640, false);
                s_temp_Drama_face_id = CActor.s_Drama_face_id;
            } else {
                s_Story = CActor.AllocActor(12, 1, (120 + s_cameraLeft) << 8, 48640, false);
                if (Stroy[3] == 0) {
                    CActor.cur_heroBody_X = 0;
                } else {
                    // The portrait on the right is aligned to the screen edge.
                    CActor.cur_heroBody_X = 240 - img_interFaceAll[CActor.s_Drama_face_id].getWidth();
                }
            }
            s_Story.isHide = false;
            CActor.cur_dialog_Face = Stroy[3];
            s_textStartPos = Stroy[4];
            s_TalkNextPage = 0;
            s_TalkPageMax = (byte) GMessage.updateMessageStr(28 + s_textStartPos, 0, 203, 60);
            startVibration(Stroy[5]);
        } else if (Stroy[0] == 1) {
            s_textStartPos = Stroy[4];
            s_GMsg.setDrameMessage(28 + s_textStartPos, (byte) 0);
        } else if (Stroy[0] == 2) {
            startVibration(Stroy[5]);
        }
    }

    static void startVibration(int Frame) {
        if (Frame > 0 && !s_isVibration) {
            // the vibration frame count is kept even
            if (Frame % 2 != 0) {
                Frame--;
            }
            s_VibrationFrame = Frame;
            s_isVibration = true;
        }
    }

    private void toPause() {
        if (IsKeyPressed(131072)) {
            pauseChooseIndex = 0;
            m_nDirectionFlag = 0;
            initMoveUI(0);
            loadPause();
        }
    }

    /**
     * Stops music and voice, creates the menu frame actor and switches to pause (11). The current
     * status becomes the return target.
     */
    private void loadPause() {
        stopSound();
        LoadPause();
        stopSoundScript();
        state_before_pause = s_gameStatus;
        ChangeStatus(11);
    }

    /**
     * Draws 320 / height copies of back, from y 0 downward.
     */
    private void paintTranslucenceRect(int x, int y) {
        for (int i = 0; i < (320 / back.getHeight()); ++i) {
            s_g.drawImage(back, 0, 0 + back.getHeight() * i, 0);
        }
    }

    private void LoadPause() {
        m_anims[19].m_gli = s_animationsGLI[19];
        menuBoxFrame = CActor.AllocActor(19, 0, 0, 0, false);
    }

    /**
     * Six entries; pauseChoose holds six rows in two columns (normal, selected). Entry 5 opens a
     * confirm prompt before leaving for the menu. Right soft resumes through select index 6.
     */
    private void drawPauseMenu() {
        isGameWorldToPause = true;
        paintTranslucenceRect(0, 0);
        setHeroPosition(menuBoxFrame, 120 - this.m_nMoveUIOffsetX, 160);
        drawGameMenuFrame(3);

        for (int i = 0; i < 6; i++) {
            drawActImg(chooseBox, (240 - chooseBox.getWidth()) / 2 - m_nMoveUIOffsetX,
                    75 + i * (chooseBox.getHeight() / 2 + 1), chooseBox.getWidth(), chooseBox.getHeight() / 2, 0, 1, 0);
            drawActImg(pauseChoose, (240 - pauseChoose.getWidth() / 2) / 2 - m_nMoveUIOffsetX,
                    75 + i * (pauseChoose.getHeight() / 6 + 4), pauseChoose.getWidth() / 2,
                    pauseChoose.getHeight() / 6, i, 1, 0);
        }
        drawActImg(chooseBox, (240 - chooseBox.getWidth()) / 2 - m_nMoveUIOffsetX,
                75 + pauseChooseIndex * (chooseBox.getHeight() / 2 + 1), chooseBox.getWidth(), chooseBox.getHeight() / 2, 1, 1, 0);
        drawSelectEffectItem((240 - chooseBox.getWidth()) / 2 - 5 - m_nMoveUIOffsetX,
                75 + pauseChooseIndex * (chooseBox.getHeight() / 2 + 1) - 5);
        drawActImg(pauseChoose, (240 - pauseChoose.getWidth() / 2) / 2 - m_nMoveUIOffsetX,
                75 + pauseChooseIndex * (pauseChoose.getHeight() / 6 + 4), pauseChoose.getWidth() / 2,
                pauseChoose.getHeight() / 6, pauseChooseIndex, 1, 1);
        updateSelectEffect();

        drawIsOkorNO(0);

        updateMoveUIOffset();

        if (!m_bIsMoveOverFlag) {
            return;
        }
        if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
            if (m_nSelectIndex != 6) {
                initMoveUI(0);
            }

            switch (m_nSelectIndex) {
                case 0:
                    returnGameLevel();
                    break;
                case 6:
                    returnGameLevel();
                    break;
                case 5:
                    returnGameLevel();
                    break;
                case 3:
                    isGameWorldToPause = true;
                    ChangeStatus(22);
                    break;
                case 2:
                    isGameWorldToPause = true;
                    ChangeStatus(71);
                    break;
                case 4:
                    isGameWorldToPause = true;
                    ChangeStatus(18);
                    break;
                default:
                    break;
            }
        }

        if (isOverGameToMenu) {
            setHeroPosition(menuBoxFrame, 120, 160);
            drawGameMenuFrame(4);
            drawFontString(loading_fonts[105], s_g, 120, 154, 240, 15, 2, 5251090);
            if (IsKeyPressed(65536)) {

                if (isLevelFlag(4)) {
                    m_DramaCount--;
                    if (m_DramaCount < 0) {
                        m_DramaCount = 0;
                    }
                }

                gotoMenu();

                ChooseGameMode = 0;
            } else if (IsKeyPressed(131072)) {
                isOverGameToMenu = false;
                m_nSelectIndex = 5;
            }
        } else if (IsKeyPressed(65)) {
            m_nSelectEffectFrameIndex = 0;
            pauseChooseIndex--;
            if (pauseChooseIndex < 0) {
                pauseChooseIndex = 5;
            }
        } else if (IsKeyPressed(4098)) {
            m_nSelectEffectFrameIndex = 0;
            pauseChooseIndex++;
            if (pauseChooseIndex > 5) {
                pauseChooseIndex = 0;
            }
        } else if (IsKeyPressed(1114624)) {

            if (pauseChooseIndex == 0) {
                m_nDirectionFlag = 1;
                setMoveUIDirection();
                m_nSelectIndex = 0;
            } else if (pauseChooseIndex == 1) {
                MBC.startMBox(1, 10);
            } else if (pauseChooseIndex == 2) {

                if(pauseChooseIndex==2)
                {
                // The bag is unavailable during a challenge fight; a message shows instead.
                if(ChooseGameMode==GAME_RAND_MODE)
                {
                    s_GMsg.setSystemMessage(27,(byte) 2);
                    
                    return;
                }
                }

                isGameWorldToPause = true;
                ChooseSystemMenu = 2;

                m_nDirectionFlag = 0;
                setMoveUIDirection();
                m_nSelectIndex = 2;
            } else if (pauseChooseIndex == 3) {
                    m_nDirectionFlag = 0;
                setMoveUIDirection();
                m_nSelectIndex = 3;
            } else if (pauseChooseIndex == 4) {
                m_nDirectionFlag = 0;
                setMoveUIDirection();
                m_nSelectIndex = 4;
            } else if (pauseChooseIndex == 5) {
                isGameWorldToPause = false;
                isOverGameToMenu = true;
                m_nSelectIndex = 5;
            }

        } else if (IsKeyPressed(131072)) {
            InitKey();
            m_nDirectionFlag = 1;
            setMoveUIDirection();
            m_nSelectIndex = 6;
        }
    }

    private void loadingGameToMenu() {
        drawMenuBlack();
    }

    private static void setCloudMoveDirection(int nDirection) {
        m_nCloudMoveDirection = nDirection;
    }

    private static void initCloudMoveOffsetY() {
        m_nCloudMoveOffsetY = 79;
    }

    /**
     * Two cloud layers, each made of two copies one image width apart that wrap around, so the
     * strip looks endless. The bottom clouds move right and the top clouds (flipped, transform 1)
     * move left; the second layer moves 2 px per frame. Then the offset moves 10 px per frame
     * toward closed (0) or open (79).
     */
    private void drawMoveDoubleCloud(int nOffsetY) {
        s_g.drawImage(moveCloudImage2, moveCloudDownx2, 320 - moveCloudImage2.getHeight() + 40 + nOffsetY, 20);
        s_g.drawImage(moveCloudImage2, downx2, 320 - moveCloudImage2.getHeight() + 40 + nOffsetY, 20);
        drawRegion(moveCloudImage2, 0, 0, moveCloudImage2.getWidth(), moveCloudImage2.getHeight(), 1, moveCloudTopx2, -40 - nOffsetY, 20);
        drawRegion(moveCloudImage2, 0, 0, moveCloudImage2.getWidth(), moveCloudImage2.getHeight(), 1, topx2, -40 - nOffsetY, 20);
        moveCloudDownx2++;
        if (moveCloudDownx2 > moveCloudImage2W - 1) {
            moveCloudDownx2 = -1 * moveCloudImage2W;
        }
        downx2++;
       
        if (downx2 > moveCloudImage2W - 1) {
            downx2 = -1 * moveCloudImage2W;
        }
        moveCloudTopx2--;
        if (moveCloudTopx2 < -1 * moveCloudImage2W + 1) {
            moveCloudTopx2 = moveCloudImage2W;
        }
        topx2--;
        if (topx2 < -1 * moveCloudImage2W + 1) {
            topx2 = moveCloudImage2W;
        }
        // second cloud layer, moving twice as fast
        s_g.drawImage(moveCloudImage, moveCloudDownx, 320 - moveCloudImage.getHeight() + 30 + nOffsetY, 20);
        s_g.drawImage(moveCloudImage, downx, 320 - moveCloudImage.getHeight() + 30 + nOffsetY, 20);
        drawRegion(moveCloudImage, 0, 0, moveCloudImage.getWidth(), moveCloudImage.getHeight(), 1, moveCloudTopx, -30 - nOffsetY, 20);
        drawRegion(moveCloudImage, 0, 0, moveCloudImage.getWidth(), moveCloudImage.getHeight(), 1, topx, -30 - nOffsetY, 20);
        moveCloudDownx += 2;
        if (moveCloudDownx > moveCloudImageW - 2) {
            moveCloudDownx = -1 * moveCloudImageW;
        }
        downx += 2;
        if (downx > moveCloudImageW - 2) {
            downx = -1 * moveCloudImageW;
        }
        moveCloudTopx -= 2;
        if (moveCloudTopx < -1 * moveCloudImageW + 2) {
            moveCloudTopx = moveCloudImageW;
        }
        topx -= 2;
        if (topx < -1 * moveCloudImageW + 2) {
            topx = moveCloudImageW;
        }

        switch (m_nCloudMoveDirection) {
            case 0:
                if (m_nCloudMoveOffsetY > 0) {
                    m_nCloudMoveOffsetY -= 10;
                }
                break;
            case 1:
                if (m_nCloudMoveOffsetY < 79) {
                    m_nCloudMoveOffsetY += 10;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hidden for 3 frames out of every 6.
     */
    private void drawAnyKeyStartImage() {
        anyKeyBlinkCount++;

        if (anyKeyBlinkCount % 6 == 0 || anyKeyBlinkCount % 6 == 1 || anyKeyBlinkCount % 6 == 2) {
        } else {
            s_g.setClip(0, 0, 240, 320);
            s_g.drawImage(anyKeyStart, 120, 283, 17);
        }
    }

    /**
     * Loops back to 1, so frame 0 only shows right after initSelectEffectIndex.
     */
    private static void updateSelectEffect() {
        ++m_nSelectEffectFrameIndex;
        if (m_nSelectEffectFrameIndex >= SELECT_EFFECT.length) {
            m_nSelectEffectFrameIndex = 1;
        }
    }

    private static void initSelectEffectIndex() {
        m_nSelectEffectFrameIndex = 0;
    }

    private void drawSelectEffect(int x, int y, int nFrameIndex) {
        drawClipsImage(m_imgSelectEffect, x, y, m_imgSelectEffect.getWidth(), 36, 0, nFrameIndex * 36);
    }

    /**
     * Frame 1 is the steady base, and the second call adds the animated frame. Each frame is 36 px
     * high in selectEffect.img.
     */
    private void drawSelectEffectItem(int x, int y) {
        drawSelectEffect(x, y, 1);
        drawSelectEffect(x, y, SELECT_EFFECT[m_nSelectEffectFrameIndex]);
    }

    /**
     * Loads menu images. When coming from the pause menu, only the images for pauseChooseIndex 2,
     * 3 or 4 are loaded. Otherwise everything is loaded, including the menu frame actor and the
     * cloud widths.
     */
    private void loadMenuData() {

        //一级菜单
        if (pauseChoose == null) {
            pauseChoose = createImage("/pausechoose.img");
        }
        if (chooseBox == null) {
            chooseBox = createImage("/choosebox.img");
        }
        upCloud = createImage("/upCloud.img");
        downCloud = createImage("/downCloud.img");
        boxDown = createImage("/boxdown.img");
        QQtitle = createImage("/QQtitle.img");


        if (isGameWorldToPause) {
            if (pauseChooseIndex == 2) {
                tipBack = createImage("/tipBack.img");
                titleBox = createImage("/titlebox.img");
                samllTitle = createImage("/smalltitle.img");
                createImage("/helpchoose.img");
                isOKorNO = createImage("/isokorno.img");
                backGround1 = createImage("/background1.img");
                upCloud = createImage("/upCloud.img");
                downCloud = createImage("/downCloud.img");
                chooseArrow = createImage("/arrow.img");
                return;
            }

            if (pauseChooseIndex == 3) {
                tipBack = createImage("/tipBack.img");
                titleBox = createImage("/titlebox.img");
                samllTitle = createImage("/smalltitle.img");
                setChoose = createImage("/setchoose.img");
                isOKorNO = createImage("/isokorno.img");
                backGround1 = createImage("/background1.img");
                upCloud = createImage("/upCloud.img");
                downCloud = createImage("/downCloud.img");
                chooseArrow = createImage("/arrow.img");
                return;
            }

            if (pauseChooseIndex == 4) {
                loadGameMode();
                try {
                    LoadGli(19, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tipBack = createImage("/tipBack.img");
                titleBox = createImage("/titlebox.img");
                samllTitle = createImage("/smalltitle.img");
                isOKorNO = createImage("/isokorno.img");
                chooseBox = createImage("/choosebox.img");
                moneyNum = createImage("/Num01.img");
                backGround1 = createImage("/background1.img");
                upCloud = createImage("/upCloud.img");
                downCloud = createImage("/downCloud.img");

                createImage("/aboutchoose.img");
                createImage("/helpchoose.img");
                setChoose = createImage("/setchoose.img");
                tranningModeChoose = createImage("/tranningmodechoose.img");
                activeteGameBack = createImage("/activateBack.img");
                isMixing = createImage("/isMixing.img");
                isMixingBack = createImage("/isMixingBack.img");
                passStory = createImage("/tiaoguo.img");
                back = createImage("/back.img");
                chooseArrow = createImage("/arrow.img");
                mainMenu = createImage("/mainMenu.img");
                moveCloudImage2 = createImage("/movecloud2.img");
                moveCloudImage = createImage("/moveCloud.img");

                moveCloudImageW = moveCloudImage.getWidth();
                moveCloudImage2W = moveCloudImage2.getWidth();


                downx = -1 * moveCloudImageW;
                topx = moveCloudImageW;

                m_anims[19].m_gli = s_animationsGLI[19];
                menuBoxFrame = CActor.AllocActor(19, 0, 0, 0, false);

                downx2 = -1 * moveCloudImage2W;
                topx2 = moveCloudImage2W;

                return;
            }
        } else {
            loadGameMode();

            try {
                LoadGli(19, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tipBack = createImage("/tipBack.img");
            titleBox = createImage("/titlebox.img");
            samllTitle = createImage("/smalltitle.img");
            isOKorNO = createImage("/isokorno.img");
            chooseBox = createImage("/choosebox.img");
            moneyNum = createImage("/Num01.img");
            backGround1 = createImage("/background1.img");
            upCloud = createImage("/upCloud.img");
            downCloud = createImage("/downCloud.img");
            setChoose = createImage("/setchoose.img");
            activeteGameBack = createImage("/activateBack.img");
            isMixing = createImage("/isMixing.img");
            isMixingBack = createImage("/isMixingBack.img");
              passStory = createImage("/tiaoguo.img");
              back=createImage("/back.img");
              chooseArrow = createImage("/arrow.img");
              mainMenu = createImage("/mainMenu.img");
              moveCloudImage2 = createImage("/movecloud2.img");
              moveCloudImage = createImage("/moveCloud.img");

              if (pauseChoose == null) {
                  pauseChoose = createImage("/pausechoose.img");
              }
              if (chooseBox == null) {
                  chooseBox = createImage("/choosebox.img");
              }

            moveCloudImageW = moveCloudImage.getWidth();
            moveCloudImage2W = moveCloudImage2.getWidth();

            downx = -1 * moveCloudImageW;
            topx = moveCloudImageW;

            m_anims[19].m_gli = s_animationsGLI[19];
            menuBoxFrame = CActor.AllocActor(19, 0, 0, 0, false);


            downx2 = -1 * moveCloudImage2W;
            topx2 = moveCloudImage2W;
        }
    }

    private void releaseGameMenuImage() {
        activeteGameBack = null;
        isMixingBack = null;
        mainMenu = null;
        moveCloudImage2 = null;
        moveCloudImage = null;
    }

    private void releaseImage() {
        releaseGameMenuImage();
        releaseChooseHeroImage();
    }

    private void drawGameMenuFrame(int type) {
        if (this.menuBoxFrame != null) {
            this.menuBoxFrame.ChangeAction(type, true);
            this.menuBoxFrame.Paint(s_g);
        }
    }
	private Image isChooseRole;
	private Image taskTypeImage;//任务类型
	
	private void drawMainMenuBack(int nOffsetY) //绘制主菜单界面
	{
		int Count = 5;
		byte PosY = 80;
		if(Const.isOutLink) {Count=8; PosY = 55;}
		for(int i = 0; i<Count; i++)//背景框
		{
			drawActImg(chooseBox,(240 - chooseBox.getWidth() )/2- nOffsetY , PosY + i * (chooseBox.getHeight()/2+7-6),chooseBox.getWidth(),chooseBox.getHeight()/2, 0, 1,0);
			drawActImg(mainMenu,(240 - mainMenu.getWidth()/2 )/2- nOffsetY , PosY + i * (mainMenu.getHeight()/Count+10-6), mainMenu.getWidth()/2,mainMenu.getHeight()/Count, i, 1,0);
		}
		drawActImg(chooseBox,(240 - chooseBox.getWidth() )/2- nOffsetY , PosY + ChooseMainMenu * (chooseBox.getHeight()/2+7-6), chooseBox.getWidth(),chooseBox.getHeight()/2, 1, 1,0);
		drawSelectEffectItem(((240 - m_imgSelectEffect.getWidth() )/2)- nOffsetY, PosY + ChooseMainMenu * (chooseBox.getHeight()/2+7-6)-5);
		drawActImg(mainMenu,(240 - mainMenu.getWidth()/2 )/2- nOffsetY , PosY + ChooseMainMenu * (mainMenu.getHeight()/Count+10-6), mainMenu.getWidth()/2,mainMenu.getHeight()/Count, ChooseMainMenu, 1,1);

		updateSelectEffect();
	}
	private static void drawClipsImage(Image img,
            int x,
            int y, int nWidth, int nHeight, int dx, int dy)
	{
		if( img == null )
		return ;

		s_g.setClip( x, y, nWidth, nHeight );
		s_g.drawImage( img, x, y - dy, 20 );
	}
	 /**
	  * Starts a slide at the first offset of the chosen row; 0 slides in, 1 slides out.
	  */
	 private void initMoveUI(int nDirection){
		m_nMoveDirection = nDirection;//移动方向
		m_nMoveUIOffsetX = MOVE_ARRAY[m_nDirectionFlag==0? m_nMoveDirection:m_nMoveDirection+2][0];
		m_nMoveArrayIndex = 0;
		m_bIsMoveOverFlag = false;
		m_bIsChangeStateFlag = false;
	}
	 private void setSelectIndex(int nIndex){
		 m_nSelectIndex = nIndex;
	 }
	 private void setDirectionFlag(int nDirection){
		 m_nDirectionFlag = nDirection;
	 }
	 private int getMoveOffsetX(){
		 return m_nMoveUIOffsetX;
	 }
	 private boolean IsMoveOverFlag(){
		 return m_bIsMoveOverFlag;
	 }
	 private boolean IsChangeStateFlag(){
		 return m_bIsChangeStateFlag;
	 }
	 /**
	  * Advances one table step per frame. m_bIsMoveOverFlag is set on the frame after the last
	  * entry.
	  */
	 private void updateMoveUIOffset(){
		 if(m_nMoveArrayIndex < (MOVE_ARRAY[m_nDirectionFlag==0? m_nMoveDirection:m_nMoveDirection+2].length - 1))
		 {
			 m_nMoveArrayIndex++;
			 m_nMoveUIOffsetX = MOVE_ARRAY[m_nDirectionFlag==0? m_nMoveDirection:m_nMoveDirection+2][m_nMoveArrayIndex];
		 }else{
			 m_bIsMoveOverFlag = true;
		 }
	 }
	
	 
	 private void loadGameMode(){
		 if(modeChange ==null ){
			 modeChange = createImage("/modechange.img");
		 }
		 try {
			LoadGli(11,true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 if(okImage ==null){
			 okImage = createImage("/ok.img");
		 }
		 if(returnImage ==null){
			 returnImage = createImage("/return.img");
		 }
		 heroNameImage = createImage("/heroName.img");
		 heroIconImage = createImage("/heroIcon.img");
		 heroChooseBox = createImage("/heroChooseBox.img");
		 heroCloud = createImage("/cloud.img");
		 reZhan = createImage("/rezhan.img");
		 backGround1 = createImage("/background1.img");
		 isStartGame = createImage("/isStartGame.img");
		 isStartTask = createImage("/isStartTask.img");
		 DramStart = createImage("/DramStart.img");
		 isStartGameBack = createImage("/isStartGameBack.img");
		 heroStatusBack = createImage("/heroStatusBack.img");
		 smallTitleDown = createImage("/titleChooseDown.img");
		 m_anims[11].m_gli = s_animationsGLI[11];
	 }
	 private void drawGameModeSmallString(int nOffsetY){
		 for(int i = 0; i < 4; i++)//背景框
		{
		 drawActImg(modeChange,(240 - modeChange.getWidth()/2 )/2- nOffsetY , 110 + i * (modeChange.getHeight()/4+13),modeChange.getWidth()/2,modeChange.getHeight()/4,i,1,0);
		}
	 }
	 private void drawChooseBoxDown(int nOffsetY){
		 for(int i = 0; i < 4; i++)//背景框
		{
			drawActImg(chooseBox,(240 - chooseBox.getWidth() )/2- nOffsetY , 110 + i * (chooseBox.getHeight()/2+10),chooseBox.getWidth(),chooseBox.getHeight()/2,0,1,0);
		}
	 }
	 private void drawMenuBackGround(){
		 s_g.drawImage(backGround1,0,0,20);
		 s_g.drawImage(upCloud,0,0,20);
		 s_g.drawImage(downCloud,0,320-downCloud.getHeight(),20);
	 }
	 private void drawSmallTile(int x,int y,int type,int nOffsetX){
			s_g.drawImage(titleBox , x - nOffsetX, y ,20);
			drawActImg(samllTitle,(240 - samllTitle.getWidth() )/2- nOffsetX , y + 4, samllTitle.getWidth(),samllTitle.getHeight()/6,type, 1,0);
	 }
	 
	 /**
	  * Challenge entry. The text scrolls in 17 px steps. Fire or left soft pays 100 to start
	  * (status 108 through select index 1), and right soft returns to the mode menu.
	  */
	 private void drawChallengeMode(){
		drawMenuBlack();
		drawMenuBackGround();
		CGame.setHeroPosition(menuBoxFrame,240/2-m_nMoveUIOffsetX,160);
		drawGameMenuFrame(0);
		s_g.drawImage(titleBox, (240 - titleBox.getWidth() )/2- m_nMoveUIOffsetX , 75, 20);
		drawActImg(samllTitle,(240 - samllTitle.getWidth() )/2- m_nMoveUIOffsetX , 80, samllTitle.getWidth(),samllTitle.getHeight()/6,5, 1,0);
		drawCornerRect(tipBack,44,115,150,m_nMoveUIOffsetX); 
		// 文字区域底框
		int[] rgb = new int[138*120];
		for(int j=0;j<rgb.length;j++){
			rgb[j] = 0x551F11;
		}
		try {
			// MicroEmulator does not clip drawRGB: off screen while the page slides in, it throws
			s_g.drawRGB(rgb, 0, 138, 50-m_nMoveUIOffsetX, 120, 138, 120, true);
		} catch (Exception e) {
		}
		s_g.setColor(0x551F11);
		s_g.drawRoundRect(49-m_nMoveUIOffsetX, 119, 139, 121, 10,10);
		s_g.drawRoundRect(48-m_nMoveUIOffsetX, 118, 141, 123, 10,10);
		// Text is clipped to challengeStringH (95 px). looksH ends as the y below the last line
		// and decides whether scrolling down is allowed.
		s_g.setClip(stringLeftTopX-m_nMoveUIOffsetX, stringLeftTopY, stringDisplayW+20, challengeStringH);
       looksH=stringLeftTopY-stringMoveH;
		for(int i=0;i<2;i++){
				looksH=drawFontString(loading_fonts[i+106], s_g, stringLeftTopX-m_nMoveUIOffsetX, looksH, stringDisplayW+20, STR_HEIGTH_HELP_SPACE, 0,0x000000)+STR_HEIGTH_HELP_SPACE;
				
		}
		s_g.setClip(0,0,240,320);
		drawCornerRect(isMixingBack,55,220,50,m_nMoveUIOffsetX); 
		drawCornerRect(isMixingBack,135,220,50,m_nMoveUIOffsetX); 
		drawActImg(isMixing,70-m_nMoveUIOffsetX , 223, isMixing.getWidth(),isMixing.getHeight()/2,0, 1,0);
		drawActImg(isMixing,150-m_nMoveUIOffsetX , 223, isMixing.getWidth(),isMixing.getHeight()/2,1, 1,0);
		 if(looksH>(stringLeftTopY+challengeStringH)){
			 drawTopDownMoveArrow(m_nMoveUIOffsetX);
		 }
		
		updateMoveUIOffset();
		if(m_bIsMoveOverFlag   &&  m_bIsChangeStateFlag)
		{
			initMoveUI(0);
				switch (m_nSelectIndex) {
				case 0:
					playSound(1,-1);
					CGame.ChangeStatus(67);
					break;
				case 1:
					CGame.ChangeStatus(108);
					m_nSelectIndex = -1;
					break;
				}
			}
		if ((IsKeyPressed(65)))
		{
			stringMoveH-=STR_HEIGTH_HELP_SPACE;
			if(stringMoveH<0){
				stringMoveH=0;
			}
			
		}
		else if(IsKeyPressed(4098)){
			if(looksH>(stringLeftTopY+stringDisplayH)){
				stringMoveH+=STR_HEIGTH_HELP_SPACE;
			}
		}
		else if( IsKeyPressed(131072) )
		{
			displayHelpIndex=-1;
			stringMoveH=0;
			m_nDirectionFlag = 1;
			setMoveUIDirection();
			m_nSelectIndex = 0;
		}
		else if(IsKeyPressed(1114112)){
			if(s_userPlay.getMoney()>=100){
				s_userPlay.minusMoney(100);
				m_nDirectionFlag = 0;
				setMoveUIDirection();//重新设置移动的方向和状态
				m_nSelectIndex = 1;
			}else{
				s_GMsg.setSystemMessage(6, (byte) 2);
			}
		}
	 }
	 private void reSetTaskData(){

			isDisplayTaskInf = false;
			taskChooseIndex = 0;
	}

	/**
	 * Task id at the cursor: the row plus the scroll offset into TempTask.
	 */
	private int getChooseTaskID(){
        int taskid = -1;
        taskid = Integer.parseInt((String) TempTask.elementAt(taskChooseIndex + taskInfId));
        return taskid;
	}
	/**
	 * Five visible rows; taskInfId scrolls the list when the cursor pushes past row 0 or row 4.
	 * Tasks with a prerequisite other than -1 are greyed and cannot be opened. Left and right
	 * switch the type tab 0-2 (task type + 1).
	 */
	private void drawGameTask(){
		drawMenuBlack();
		drawMenuBackGround();
		CGame.setHeroPosition(menuBoxFrame,240/2,160);
		drawGameMenuFrame(0);
		if(!isDisplayTaskInf){
			drawCornerRect(heroStatusBack,42,90,155,m_nMoveUIOffsetX);
			//----------任务类型
			drawCornerRect(smallTitleDown,62+taskTitleChooseIndex*(taskTypeImage.getWidth()/2+18),76, 35, m_nMoveUIOffsetX);
			for(int i=0;i<3;i++){
				drawActImg(taskTypeImage,65+i*(taskTypeImage.getWidth()/2+18),77,taskTypeImage.getWidth()/2,taskTypeImage.getHeight()/3,i, 1,0);
				}
			drawActImg(taskTypeImage,65+taskTitleChooseIndex*(taskTypeImage.getWidth()/2+18),77, taskTypeImage.getWidth()/2,taskTypeImage.getHeight()/3,taskTitleChooseIndex, 1,1);
			//--------
			int z=0;
			while(z<5){
				drawActImg(isChooseRole, 47, 98 + z*(isChooseRole.getHeight()/2+3), isChooseRole.getWidth(), isChooseRole.getHeight()/2,0, 1,0);
				if(z==taskChooseIndex){
					drawActImg(isChooseRole, 47, 98 + z*(isChooseRole.getHeight()/2+3), isChooseRole.getWidth(), isChooseRole.getHeight()/2,1, 1,0);
				}
				if((z+taskInfId)<TempTask.size()){
					CTask task = getTask(Integer.parseInt((String) TempTask.elementAt(z+taskInfId)));
					int color = 0xFF00FF;
					if(task.getM_TaskQianzhi()!=-1){
						color = 0x333333;
					}
					int M_TaskNameID=task.getM_TaskNameID();
					// Task names are loading_fonts 181 + 2 * name id; help texts are 182 + 2 *
					// help id.
					drawFontString(loading_fonts[181+(M_TaskNameID<<1)], s_g, 98, 105 + z*(isChooseRole.getHeight()/2+3), isChooseRole.getWidth(), 20, 0,color);
				}
				z++;
			}
			drawRegion(chooseArrow, 0, 0, chooseArrow.getWidth(), chooseArrow.getHeight(), 7, (240 - chooseArrow.getWidth())/2, 250 + arrowMoveindex, 20);
			if(arrowMoveindex<4){
				arrowMoveindex++;
				if(arrowMoveindex>=4){
					arrowMoveindex=0;
				}
			}
		}else{
			drawCornerRect(heroStatusBack,42,90,155,m_nMoveUIOffsetX);
			int taskid = getChooseTaskID();
			CTask task = getTask(taskid);
			int M_TaskHelp=task.getM_TaskHelp();
			drawFontString(loading_fonts[182+(M_TaskHelp<<1)], s_g, 47, 98, isChooseRole.getWidth(), 20, 0,0x000000);
			drawFontString(loading_fonts[175], s_g, 47, 153, isChooseRole.getWidth(), 20, 0,0xFF0000);
			drawFontString(loading_fonts[176], s_g, 47, 173, isChooseRole.getWidth(), 20, 0,0xFF0000);
			drawFontString(loading_fonts[177], s_g, 47, 193, isChooseRole.getWidth(), 20, 0,0xFF0000);
			CTask task1 = getTask(getChooseTaskID());
			int taskfeeNum = task1.getM_TaskFeeNum();
			CGame.drawImageNum(moneyNum, taskfeeNum, 97, 193, 1, 0,s_g);
			
		}
		drawIsOkorNO(0);
		if(isDisplayTaskInf){
			if(IsKeyPressed(1048576)){
				CGame.ChangeStatus(107);
			}
			else if( IsKeyPressed(65536) )
			{
				CGame.ChangeStatus(107);
				isDisplayTaskInf=false;
			}else if(IsKeyPressed(131072)){
				isDisplayTaskInf=false;
			}
			
		}else{
			if(IsKeyPressed(260)){
				taskTitleChooseIndex--;
				if(taskTitleChooseIndex<0){
					taskTitleChooseIndex=0;
				}else{
					upTaskType(taskTitleChooseIndex+1);
				}
			}
			else if(IsKeyPressed(1032)){
				taskTitleChooseIndex++;
				if(taskTitleChooseIndex>2){
					taskTitleChooseIndex=2;
				}else{
					upTaskType(taskTitleChooseIndex+1);
				}
			}
			else if ((IsKeyPressed(65)))
			{
				taskChooseIndex--;
				if(taskChooseIndex<0){
					taskChooseIndex=0;
					taskInfId--;
					if(taskInfId<0){
						taskInfId=0;
					}
				}
				
			}
			else if(IsKeyPressed(4098)){
				taskChooseIndex++;
				if(taskChooseIndex>4){
					taskChooseIndex=4;
					int max = TempTask.size()-5;
					if(max<0){
						max=0;
					}
					taskInfId++;
					if(taskInfId>max){
						taskInfId=max;
					}
				}
			}
			else if(IsKeyPressed(1048576)){
				
			}
			else if( IsKeyPressed(65536) )
			{
				if(taskChooseIndex+taskInfId<TempTask.size()&&getTask(getChooseTaskID()).getM_TaskQianzhi()==-1){
					isDisplayTaskInf=true;
				}
			}else if(IsKeyPressed(131072)){
				CGame.ChangeStatus(67);
				isDisplayTaskInf=false;
			}
		}
		
	}
	private void releaseChooseHeroImage(){
		modeChange=null;
		heroNameImage=null;
		heroIconImage=null;
		heroChooseBox=null;
		heroCloud=null;
		reZhan=null;
		isStartGame=null;
		isStartGameBack=null;
		DramStart=null;

	}
	 /**
	  * Draws one cell of a sprite sheet. Type 0 has cells side by side (x = frame * w). Type 1 has
	  * cells stacked (y = frame * h), and Xtype 1 takes the right half column, the highlighted
	  * variant.
	  */
	 private static void drawActImg(Image img,int x1,int y1,int w1,int h1,int frame,int type,int Xtype)
	 {
		 	img.getHeight();
			img.getWidth();
			if(type==0){
				drawRegion( img, w1 * frame, 0, w1 , h1, 0,x1 , y1, 0);
			}else if(type==1){
				if(Xtype==0){
					drawRegion( img, 0, h1 * frame, w1 , h1, 0,x1 , y1, 0);
				}else if(Xtype==1){
					drawRegion( img, img.getWidth()/2, h1 * frame, w1 , h1, 0,x1 , y1, 0);
				}
			}
	 }
	 private void drawMenuHeroNmae(){
		    	drawActImg(heroNameImage,120 - (heroCloud.getWidth()+40) ,320-(heroCloud.getHeight()<<2)+30, heroNameImage.getWidth(),heroNameImage.getHeight()/6,server_animation_id, 1,0);
				drawActImg(heroNameImage,160 ,320-(heroCloud.getHeight()<<2)+30, heroNameImage.getWidth(),heroNameImage.getHeight()/6,client_animation_id,1,0);
	 }
	 
	 /**
	 * 生成随机数（0~12），参数未使用
	 * @return int
	 */
	private static int randomNumber(int minNum, int maxNum){
	     int num = 0;
	     try {
	    	 // >>> 1 clears the sign, so the modulo is never negative.
	    	 num = (r.nextInt() >>> 1) % (13);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	     return num;
	}

       /** ********************************* Select Mode ************************** */
	private static final byte GAME_TASK_MODE = 0;
	private static final byte GAME_DOUBLE_MODE = 2;
	private static final byte GAME_RAND_MODE = 3;
	private static final int MENU_NEWGAME = 0;

	/** ********************************* Choose Hero & Draw ************************** */
	private static final byte NPC_MODE = 0 , DRAMA_MODE = 3	;

	private static final int HERO_1 = 240;
        
	/**
	 * Random hero id from m_actorVector, whose entries are strings. Masking keeps the value
	 * non-negative before the modulo. An empty vector gives hero 0.
	 */
	private int getActorRandomID(){
		String[] szActorID = new String[ m_actorVector.size() ];
		m_actorVector.copyInto(szActorID);

		if( (m_actorVector.size()) == 0 ) return 0;
		int randomValue = r.nextInt() & 0x7FFFFFF;
		randomValue = randomValue % (m_actorVector.size());
		int nActorID = Integer.parseInt(szActorID[randomValue]);
		return nActorID;
	}
	/**
	 * Opponent roulette: a new random hero every second frame. After 15 picks (30 frames) the
	 * choice is fixed, and training goes straight to loading (111).
	 */
	private void p2RandomChoose(){
		
		numTimesIndex++;
		if(numTimesIndex%2==0){
			menuHero2FrameIDNow=0;
			client_animation_id = getActorRandomID();
			numTimes++;
		}
		if(numTimes==15){
			isChooseOver2 = false;
			isReadyChoose = true;
			readyChoose =0;
			m_ncurrentRandomActor = client_animation_id;
			if(isTraning){
				ChangeStatus(111);
			}
		}
	}
       
	private void resetDataChooseHero(){		
		server_animation_id = 0;
		client_animation_id = 4;
		downx = -moveCloudImageW;
		topx = moveCloudImageW;
		moveCloudTopx =0;
		moveCloudDownx =0;
		numIndexL = -50;
		numIndexR = HERO_1+50;
		isChooseOver = false;
		isRightGliOver=false;
		isLeftGliOver=false;
		ChooseHeroMode = NPC_MODE;
		numTimes=0;
		isReadyChoose = false;
	}
	/**
	 * The bee moves 2 px per percent, reaching 260 once loading is done; menu loads use the step
	 * counter instead. The bar grows 12 px per frame in a 36 px cycle.
	 */
	private void drawStartLoadingBar(){
		if( s_loadingProgress >= 100 ){
			rectWidth = 260;
		}else{
			rectWidth = (s_loadingProgress << 1);
		}
		if(((s_gameStatus == 121) | (s_gameStatus == 122) )){
			rectWidth =(loadingGametoMenuIndex << 1);
		}
	
		s_g.setColor(0x123DEF);
		
		if( loadingStringNum == 4 ){
			loadingStringNum = 5;
		}
		int loadingFontIndex  = loadingStringNum + 108;
			drawFontString(loading_fonts[loadingFontIndex],s_g, 20, 106, 200, STR_HEIGTH_HELP_SPACE, 0, -1);
		
		drawRegion(loadingBar, 0, 0,loadingBar.getWidth()-36+loadingBarNum, loadingBar.getHeight(), 0, (240-loadingBar.getWidth())/2+8, 320-loadingBar.getHeight(),Graphics.TOP|Graphics.LEFT);
		loadingBarNum+=12;
		if(loadingBarNum > 36){
			loadingBarNum = 0;	
		}
		drawRegion(mifeng, 0+(mifeng.getWidth()/2)*mifengFrame, 0,(mifeng.getWidth()/2), mifeng.getHeight(), 0, rectWidth, 320-(mifeng.getHeight()<<1), Graphics.TOP|Graphics.LEFT);
		mifengFrame++;
		if(mifengFrame>=2){
			mifengFrame =0;
		}	
	}

	private static void setHeroPosition(CActor actor,int x,int y){
		actor.m_x = x<<8;
		actor.m_y = y<<8;		
	}
	private static void drawMenuHero(int heroIndex,int menuHeroX,int menuHeroY){
		m_anims[11].m_gli = CGame.s_animationsGLI[11];
		if( heroIndex==0 ){
			menuHeroFrameIDNow++;
			if( menuHeroFrameIDNow >= MenuHeroFreeFrame[server_animation_id].length ){
				menuHeroFrameIDNow=0;
			}	
			m_anims[11].DrawFrame(0, MenuHeroFreeFrame[server_animation_id][menuHeroFrameIDNow], menuHeroX, menuHeroY, false, false);
			return;
		}else{
			menuHero2FrameIDNow++;
			if( menuHero2FrameIDNow >= MenuHeroFreeFrame[client_animation_id].length ){
				menuHero2FrameIDNow = 0;
			}
			m_anims[11].DrawFrame(0, MenuHeroFreeFrame[client_animation_id][menuHero2FrameIDNow], menuHeroX, menuHeroY, true, false);
			return;
		}	
	}
	/**
	 * Pool of the six hero ids as strings for random opponents. removeElement matches entries by
	 * String.equals.
	 */
	private void initActorVector(){
		
		m_actorVector = new Vector();
		for(int i =0;i <6;i++){
			m_actorVector.addElement( "" + i );
		}
	}
	private void removeActorID(int nActorID){
		m_actorVector.removeElement("" + nActorID);
	}

	/**
	 * Hero select. Icons slide in from both sides, up and down pick the player hero, and fire
	 * locks it and starts the opponent roulette. Fire again starts the fight, or option 1 opens
	 * the shop.
	 */
	private void drawChooseHero() {		
		drawMenuBlack();
		s_g.setColor(0xFFFFFF);
		s_g.fillRect(0,0,240,320);
		s_g.drawImage(backGround1, 0, 0, 20);
		if(isChooseOver2){			
			if( (server_animation_id == 0) && (ChooseHeroMode == NPC_MODE) ){
				p2RandomChoose();	
			}
		}
		if(isChooseOver2){
			p2RandomChoose();	
		}
		drawMoveDoubleCloud(m_nCloudMoveOffsetY);
		drawIsOkorNO(0);
			if( !isReadyChoose){
				for(int i =0;i<6;i++){
					if(numIndexL < (240-heroIconImage.getWidth()/2)/2){
						numIndexL+=5;
					}else if(numIndexL >= (240-heroIconImage.getWidth()/2)/2){
						isLeftGliOver = true;
						numIndexL = (240-heroIconImage.getWidth()/2)/2;
					}			
					if( i %2 ==0){
						drawActImg(heroIconImage, numIndexL, 80+(i*((heroIconImage.getHeight()/6)+5)), (heroIconImage.getWidth()/2), (heroIconImage.getHeight()/6),i, 1,0);
					}				
					if(numIndexR > (240-heroIconImage.getWidth()/2)/2){
						numIndexR-=5;
					}else if(numIndexR <=(240-heroIconImage.getWidth()/2)/2){
						isRightGliOver = true;
						numIndexR = (240-heroIconImage.getWidth()/2)/2;
					}	
					if( i %2!=0){
						drawActImg(heroIconImage, numIndexR, 80+(i*((heroIconImage.getHeight()/6)+5)), (heroIconImage.getWidth()/2), (heroIconImage.getHeight()/6),i, 1,0);
					}
				}
			} else if(isReadyChoose){// Draw Fight & Task
				s_g.drawImage(reZhan, (240-reZhan.getWidth())/2, 130, 20);
				drawMenuHeroNmae();
                                
				if( !isTraning){					
					if( (ChooseHeroMode == DRAMA_MODE) ){	
						int index = 0;
						if ( ChooseGameMode == GAME_RAND_MODE){
							index=1;
						}
						for( int i = 0;i < (2 - index) ;i++){	
							s_g.setClip(0,0,240,320);
							drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(i*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1), 1, 1,0);
							if( readyChoose ==i){
								drawSelectEffectItem((240-isStartGameBack.getWidth())/2-3, 230+(i*((isStartGameBack.getHeight()>>1)+5))-3);							
							} else {
								drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(i*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1), 0, 1,0);
							}					
							int state=0;
							if( readyChoose == i)state=1;
							if(i==MENU_NEWGAME){
								drawActImg(isStartGame, (240-(isStartGame.getWidth()>>1))/2, 233+(i*(((isStartGame.getHeight()>>1))+10)), isStartGame.getWidth()>>1, (isStartGame.getHeight()>>1), state,0,0);						
							} else {
								drawRegion(isStartTask, 0 + (state * (isStartTask.getWidth() >> 1)), 0, (isStartTask.getWidth() >> 1),isStartTask.getHeight(), 0, 240 / 2, 233+(i*((isStartGame.getHeight()>>1)+10)), Graphics.HCENTER  | Graphics.TOP);
							}
						}	
						updateSelectEffect();
					}else{
                                                for(int i = 0;i < 2 ;i++){
							
							drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(i*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1),0,1,0);
							drawActImg(isStartGame, (240-(isStartGame.getWidth()>>1))/2, 233+(i*(((isStartGame.getHeight()>>1))+10)), isStartGame.getWidth()>>1, (isStartGame.getHeight()>>1), i,1,0);
						}
						drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(readyChoose*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1), 1,1,0);
						drawSelectEffectItem((240-isStartGameBack.getWidth())/2-3, 230+(readyChoose*((isStartGameBack.getHeight()>>1)+5))-3);
						
						drawActImg(isStartGame, (240-(isStartGame.getWidth()>>1))/2, 233+(readyChoose*(((isStartGame.getHeight()>>1))+10)), isStartGame.getWidth()>>1, (isStartGame.getHeight()>>1), readyChoose,1,1);						
						updateSelectEffect();
					}
				}
			}                        
		if(isResetGameTraining){			
			if( ChooseHeroMode == NPC_MODE){
				m_actorVector = null;
				initActorVector();
				isChooseOver2 = false;
				resetDataChooseHero();
				isResetGameTraining = false;
			}
		}
		if((isRightGliOver&isLeftGliOver)){
			if( !isReadyChoose ){
				drawMenuHeroNmae();
				drawActImg(heroChooseBox, (240-(heroChooseBox.getWidth()/2))/2-20, 80+(server_animation_id*((heroIconImage.getHeight()/6)+5))-5, heroChooseBox.getWidth(), (heroChooseBox.getHeight()/2),0, 1,0);
				drawActImg(heroChooseBox, (240-(heroChooseBox.getWidth()/2))/2-13, 80+(client_animation_id*((heroIconImage.getHeight()/6)+5))-5, heroChooseBox.getWidth(), (heroChooseBox.getHeight()/2),1, 1,0);
			}
			s_g.setClip(0, 0, 240, 320);
			s_g.drawImage(heroCloud, 120-(heroCloud.getWidth()+30), (320-((heroCloud.getHeight()<<2)+(heroCloud.getHeight()))+30), 20);
			drawRegion(heroCloud, 0, 0, heroCloud.getWidth(), heroCloud.getHeight(), 2, 150, (320-((heroCloud.getHeight()<<2)+(heroCloud.getHeight()))+30), 20);
			drawMenuHero(0, 120-(heroCloud.getWidth()+30)+30, (320-(heroCloud.getHeight()<<2)+10));
			drawMenuHero(1, 120+heroCloud.getWidth(), (320-(heroCloud.getHeight()<<2)+10));
		}
		
		
		if(IsKeyPressed(260)||IsKeyPressed(1032)){
			// these keys do nothing on this screen
		}else if(IsKeyPressed(65)){ //up
			m_nSelectEffectFrameIndex = 0;
			if( ChooseHeroMode == NPC_MODE ){
				/** ******** Choose  Hero********* */
				menuHeroFrameIDNow = 0;
				server_animation_id--;
				if( server_animation_id < 0 ){
					server_animation_id = 5;
				}
				return;
			}else if( ChooseHeroMode == DRAMA_MODE ){
				if( (ChooseHeroMode == DRAMA_MODE) ){		
					if(ChooseGameMode==GAME_RAND_MODE){
						readyChoose =0;
						return;
					}
					if(ChooseGameMode==GAME_TASK_MODE){
						readyChoose =0;
						return;
					}
					readyChoose--;
					if(readyChoose<0){
						readyChoose=1;
						return;
					}
				}
			}
		}else if(IsKeyPressed(4098)){ //down
			m_nSelectEffectFrameIndex = 0;
			if( ChooseHeroMode == NPC_MODE ){
				menuHeroFrameIDNow = 0;
				server_animation_id++;
				if( server_animation_id >5 )server_animation_id = 0;
				return;
			}else if( (ChooseHeroMode == DRAMA_MODE) ){	
				if(ChooseGameMode==GAME_RAND_MODE){
					readyChoose =0;
					return;
				}
				if(ChooseGameMode==GAME_TASK_MODE){
					readyChoose =0;
					return;
				}
				readyChoose++;
				if(readyChoose>1){
					
					readyChoose=0;
					return;
				}
			}
		}else if( IsKeyPressed(131072) ) { //clear
			if( isChooseOver ){	
				/**********************IF Cancel Choose Hero ************************/
				m_actorVector = null;
				initActorVector();
				isChooseOver2 = false;
				resetDataChooseHero();
				return;
			}else{
				if(ChooseGameMode == GAME_DOUBLE_MODE){
					CGame.playSound(1, -1);
					ChangeStatus(67);
				}
				else if(ChooseGameMode == GAME_RAND_MODE){
					ChangeStatus(124);// back
				}
				if(isTraning){
					isTraning=false;
					CGame.playSound(1, -1);
					ChangeStatus(67);
				}
			}
			reSetTaskData();
			resetDataChooseHero();
			return;
		}else if( IsKeyPressed(1114624) ){// IS_FIRE
			// Unless UserPlay.m_isOpenTask is 1, training only allows hero 0.
			if((UserPlay.m_isOpenTask !=1)&&(isTraning)&&(server_animation_id!=0)&&(ChooseGameMode == GAME_TASK_MODE)){
				s_GMsg.setSystemMessage(3, (byte) 2);
				return;
			}                       
			if( !isChooseOver ){
				/*************** Random Choose ********************************************/
				{
					ChooseHeroMode = DRAMA_MODE;
					removeActorID(server_animation_id);				
					isChooseOver = true;
					isChooseOver2 = true;
					m_nSelectEffectFrameIndex = 0;
					
					return;
				}
			}
			if( ( ChooseHeroMode == DRAMA_MODE) && isReadyChoose){
				if(readyChoose==MENU_NEWGAME){
					ChooseHeroMode = -1;		
                                     
                                        
					releaseImage();
					rectWidth =0;
					ChangeStatus(9);
					return;
				}else{
					isGameWorldToPause=false;
					ChooseSystemMenu =2;
					ChangeStatus(71);
				}
			}
		}	
	}

	private void drawShowHeroSkills(Graphics g){
		drawMenuBlack();
		g.setColor(0xffffff);
		g.drawString("装备技能界面", 120, 0, 0);
		String[] showKill={"1装备*="+s_userPlay.getHeroKill(server_animation_id, 0),
			"2装备0="+s_userPlay.getHeroKill(server_animation_id, 1),
			"3装备#="+s_userPlay.getHeroKill(server_animation_id, 2),
			"4装备7="+s_userPlay.getHeroSKill(server_animation_id, 0),
			"5装备9="+s_userPlay.getHeroSKill(server_animation_id, 1),
			"6清空当前人物装备",
			};
		for(byte i=0;i<showKill.length;i++){
			g.drawString(showKill[i], 0, 18+i*18 , 0);
		}
		if(IsKeyPressed(32)){
			s_userPlay.setHeroKill(server_animation_id,2,16384);
			return;
		}
		if(IsKeyPressed(64)){
			s_userPlay.setHeroKill(server_animation_id,0, 16);
			return;
		}
		if(IsKeyPressed(128)){
			s_userPlay.setHeroKill(server_animation_id,1, 32768);
			return;
		}
		 if(IsKeyPressed(256)){
			s_userPlay.setHeroSKill(server_animation_id, 1,2048);
			return;
		 }
		 if(IsKeyPressed(512)){
			s_userPlay.setHeroSKill(server_animation_id, 0, 8192);
			return;
		 }
		 if(IsKeyPressed(1024)){
			s_userPlay.intiHeroKill(server_animation_id);
			return;
		 }
		if(IsKeyPressed(131072)){
			ChangeStatus(71);
		}
	}

	/**
	 * Scrolling story text. It moves up 2 px per frame from below the 76-224 window and ends when
	 * the last line passes y 76. Right soft skips unless key 5 is pressed in the same frame. With
	 * Over set, it returns to the menu and unlocks tasks the first time.
	 */
	private void drawShowStory(Graphics g,int STRID,boolean Over){

		
		drawMenuBlack();
		int AlpabarWidth=IMGManager.getImgWidth(1);
		int AlpabarHeight=IMGManager.getImgHeight(1);
                
                g.setClip(0,76,AlpabarWidth,AlpabarHeight+224-76);
                int FontY=drawFontString(s_fonts[STRID], g, 120, AlpabarHeight+224-StroyStrCount, 160, 20,2,0xf0c070);
                
                IMGManager.drawImage(1, g, 0, 76, 0);
                IMGManager.drawRegion(1, 0, 0,AlpabarWidth,AlpabarHeight,3,0,224,0);                 
                
                
                 		
		g.setClip(0, 0, 240, 320);
		s_g.drawImage(passStory, 240 - passStory.getWidth(), 320 - passStory.getHeight(), 20);
		StroyStrCount+=2;
		
		if(FontY<76){
			StroyStrCount=0;
			if(!Over){
				ChangeStatus(9);
			}else{
				if(UserPlay.m_DramaShowOpenTask==0){
					isOpenTaskTip = true;
					UserPlay.m_DramaShowOpenTask = 1;
					UserPlay.m_isOpenTask=1;
					s_userPlay.SaveHeroProps();
				}
				gotoMenu();
			}
		}
               
                if(!CGame.IsKeyPressed(512)){
                	if(CGame.IsKeyPressed(131072)){
                          StroyStrCount = 0;
                          if(!Over){
                                  ChangeStatus(9);
                          }else{
                                  if(UserPlay.m_DramaShowOpenTask==0){
                                          isOpenTaskTip = true;
                                          UserPlay.m_DramaShowOpenTask = 1;
                                          UserPlay.m_isOpenTask=1;
                                          s_userPlay.SaveHeroProps();
                                  }		
                                  gotoMenu();
                          }
                    }
             }
	}

    /**
     * Story start. Option 0 restarts at chapter 0 with the prologue. Option 1 resumes
     * m_DramaCount, clamped to 0-2, with that chapter's preset opponent.
     */
    private void drawDramStart() {
        drawMenuBlack();
        drawMenuBackGround();
        this.setHeroPosition(this.menuBoxFrame, 120 - this.m_nMoveUIOffsetX, 160);
        this.drawGameMenuFrame(2);
        for (int i = 0; i < 2; i++) {
            this.drawActImg(this.isStartGameBack, ((240 - this.isStartGameBack.getWidth()) / 2) - this.m_nMoveUIOffsetX, 230 + (i * ((this.isStartGameBack.getHeight() / 2) + 15)) - 96, this.isStartGameBack.getWidth(), this.isStartGameBack.getHeight() / 2, 0, 1, 0);
            this.drawActImg(this.DramStart, ((240 - (this.DramStart.getWidth() / 2)) / 2) - this.m_nMoveUIOffsetX, 233 + (i * ((this.DramStart.getHeight() / 2) + 22)) - 96, this.DramStart.getWidth() / 2, this.DramStart.getHeight() / 2, i, 1, 0);
        }
        this.drawActImg(this.isStartGameBack, ((240 - this.isStartGameBack.getWidth()) / 2) - this.m_nMoveUIOffsetX, 230 + (this.chooseDram * ((this.isStartGameBack.getHeight() / 2) + 15)) - 96, this.isStartGameBack.getWidth(), this.isStartGameBack.getHeight() / 2, 1, 1, 0);
        this.drawSelectEffectItem(((240 - this.isStartGameBack.getWidth()) / 2) - 3 - this.m_nMoveUIOffsetX, 230 + (this.chooseDram * ((this.isStartGameBack.getHeight() / 2) + 15)) - 3 - 96);
        this.drawActImg(this.DramStart, ((240 - (this.DramStart.getWidth() / 2)) / 2) - this.m_nMoveUIOffsetX, 233 + (this.chooseDram * ((this.DramStart.getHeight() / 2) + 22)) - 96, this.DramStart.getWidth() / 2, this.DramStart.getHeight() / 2, this.chooseDram, 1, 1);
        updateSelectEffect();
        this.drawIsOkorNO(0);
        updateMoveUIOffset();
        if (this.m_bIsMoveOverFlag && this.m_bIsChangeStateFlag) {
            initMoveUI(0);
            switch (this.m_nSelectIndex) {
                case 0:
                    ChangeStatus(67);
                    break;
                case 1:
                    playSound(11, -1);
                    this.g_ScriptSoundLength = m_byDialogScriptIndex.length >> 1;
                    this.m_bPlayFlags = new boolean[this.g_ScriptSoundLength];
                    this.m_nPlaySoundIndex = 0;
                    if (this.chooseDram == 0) {
                        m_DramaCount = 0;
                        this.s_userPlay.SaveHeroProps();
                        ChangeStatus(72);
                    } else {
                        if (m_DramaCount < 0) {
                            m_DramaCount = 0;
                        } else if (m_DramaCount > 2) {
                            m_DramaCount = 2;
                        }
                        if (m_DramaCount == 0) {
                            this.s_userPlay.SaveHeroProps();
                            server_animation_id = 0;
                            client_animation_id = 2;
                            ChangeStatus(72);
                        } else {
                            if (m_DramaCount == 1) {
                                this.server_animation_id = 0;
                                this.client_animation_id = 5;
                            } else if (m_DramaCount == 2) {
                                this.server_animation_id = 0;
                                this.client_animation_id = 3;
                            }
                            ChangeStatus(9);
                        }
                    }
                    releaseImage();
                    setLevelFlag(4);
                    break;
            }
            this.chooseDram = 0;
        }
        if (IsKeyPressed(65)) {
            this.chooseDram--;
            if (this.chooseDram < 0) {
                this.chooseDram = 1;
                return;
            }
            return;
        }
        if (IsKeyPressed(4098)) {
            this.chooseDram++;
            if (this.chooseDram > 1) {
                this.chooseDram = 0;
                return;
            }
            return;
        }
        if (IsKeyPressed(131072)) {
            this.m_nDirectionFlag = 1;
            setMoveUIDirection();
            this.m_nSelectIndex = 0;
            return;
        }
        if (IsKeyPressed(1114624)) {
            this.m_nDirectionFlag = 0;
            setMoveUIDirection();
            this.m_nSelectIndex = 1;
        }
    }

    /**
     * Three lessons: 0 the key lesson (110), 1 loads a fight (111), 2 goes to status 112.
     */
    private void drawTraniningMode(Graphics g) {
        drawMenuBlack();
        drawMenuBackGround();
        setHeroPosition(this.menuBoxFrame, 120, 160);
        drawGameMenuFrame(0);
        for (int i = 0; i < 3; i++) {
            drawActImg(this.chooseBox, (240 - this.chooseBox.getWidth()) / 2, 125 + (i * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 0, 1, 0);
            drawActImg(this.tranningModeChoose, (240 - (this.tranningModeChoose.getWidth() / 2)) / 2, 125 + (i * ((this.tranningModeChoose.getHeight() / 3) + 18)), this.tranningModeChoose.getWidth() / 2, this.tranningModeChoose.getHeight() / 3, i, 1, 1);
        }
        drawSmallTile((240 - this.titleBox.getWidth()) / 2, 75, 0, this.m_nMoveUIOffsetX);
        drawActImg(this.chooseBox, (240 - this.chooseBox.getWidth()) / 2, 125 + (this.tranningChooseIndex * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 1, 1, 0);
        drawActImg(this.tranningModeChoose, (240 - (this.tranningModeChoose.getWidth() / 2)) / 2, 125 + (this.tranningChooseIndex * ((this.tranningModeChoose.getHeight() / 3) + 18)), this.tranningModeChoose.getWidth() / 2, this.tranningModeChoose.getHeight() / 3, this.tranningChooseIndex, 1, 1);
        drawIsOkorNO(0);
        s_g.setColor(0xFFFFFF);
        String[] MenuName = {"1界面操作教学", "2游戏操作教学", "3试玩对战教学"};
        for (byte i = 0; i < MenuName.length; i++) {
            g.drawString(MenuName[i], 0, 18 + (i * 18), 0);
        }
        if (IsKeyPressed(65)) {
            this.tranningChooseIndex--;
            if (this.tranningChooseIndex < 0) {
                this.tranningChooseIndex = 0;
            }
        } else if (IsKeyPressed(4098)) {
            this.tranningChooseIndex++;
            if (this.tranningChooseIndex >= 2) {
                this.tranningChooseIndex = 2;
            }
        } else if (IsKeyPressed(65536)) {
            if (this.tranningChooseIndex == 0) {
                releaseImage();
                s_GTMenu.setTraininLogic();
                ChangeStatus(110);
            } else if (this.tranningChooseIndex == 1) {
                releaseImage();
                ChangeStatus(111);
            } else if (this.tranningChooseIndex == 2) {
                releaseImage();
                ChangeStatus(112);
            }
        } else if (IsKeyPressed(131072)) {
            ChangeStatus(67);
        }
        String[] HeroType = {new StringBuffer("主角ID=").append(this.server_animation_id).toString(), new StringBuffer("敌人ID=").append(this.client_animation_id).toString(), new StringBuffer("AI难度=").append(CActor.cur_ai_level).toString()};
        for (int i = 0; i < HeroType.length; i++) {
            if (i == this.ChooseHeroMode) {
                s_g.setColor(0xFF0000);
            } else {
                s_g.setColor(0xFFFFFF);
            }
            s_g.drawString(HeroType[i], 0, 0 + (i * 18), 0);
        }
        if (IsKeyPressed(260)) {
            if (this.ChooseHeroMode == 0) {
                this.server_animation_id--;
                if (this.server_animation_id < 0) {
                    this.server_animation_id = 0;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 1) {
                this.client_animation_id--;
                if (this.client_animation_id < 0) {
                    this.client_animation_id = 0;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 2) {
                CActor.cur_ai_level--;
                if (CActor.cur_ai_level < 0) {
                    CActor.cur_ai_level = 0;
                    return;
                }
                return;
            }
            return;
        }
        if (IsKeyPressed(1032)) {
            if (this.ChooseHeroMode == 0) {
                this.server_animation_id++;
                if (this.server_animation_id > 5) {
                    this.server_animation_id = 5;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 1) {
                this.client_animation_id++;
                if (this.client_animation_id > 5) {
                    this.client_animation_id = 5;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 2) {
                CActor.cur_ai_level++;
                if (CActor.cur_ai_level > 2) {
                    CActor.cur_ai_level = 2;
                    return;
                }
                return;
            }
            return;
        }
        if (IsKeyPressed(65)) {
            this.ChooseHeroMode--;
            if (this.ChooseHeroMode < 0) {
                this.ChooseHeroMode = 0;
                return;
            }
            return;
        }
        if (IsKeyPressed(4098)) {
            this.ChooseHeroMode++;
            if (this.ChooseHeroMode > HeroType.length - 1) {
                this.ChooseHeroMode = HeroType.length - 1;
                return;
            }
            return;
        }
        if (!IsKeyPressed(131072) && IsKeyPressed(1049088)) {
            if (this.tranningChooseIndex == 0) {
                releaseImage();
                s_GTMenu.setTraininLogic();
                ChangeStatus(110);
            } else if (this.tranningChooseIndex == 1) {
                releaseImage();
                ChangeStatus(111);
            } else if (this.tranningChooseIndex == 2) {
                releaseImage();
                ChangeStatus(112);
            }
        }
    }

    private static void drawMenuBlack() {
        s_g.setColor(0);
        s_g.fillRect(0, 0, 240, 320);
    }

    /**
     * isokorno.img has five stacked rows. Row 0 is drawn bottom-left and row 1 bottom-right.
     */
    private void drawIsOkorNO(int type) {
        s_g.setClip(0, 0, 240, 320);
        switch (type) {
            case 0:
                // type 0 draws the left button and falls through to also draw the right one
                drawActImg(this.isOKorNO, 0, 320 - (this.isOKorNO.getHeight() / 5), this.isOKorNO.getWidth(), this.isOKorNO.getHeight() / 5, 0, 1, 0);
            case 2:
                drawActImg(this.isOKorNO, 240 - this.isOKorNO.getWidth(), 320 - (this.isOKorNO.getHeight() / 5), this.isOKorNO.getWidth(), this.isOKorNO.getHeight() / 5, 1, 1, 0);
                return;
            case 1:
                drawActImg(this.isOKorNO, 0, 320 - (this.isOKorNO.getHeight() / 5), this.isOKorNO.getWidth(), this.isOKorNO.getHeight() / 5, 0, 1, 0);
                return;
            default:
                return;
        }
    }

    /**
     * The up arrow shows once the text has scrolled, the down arrow while text extends below the
     * window. Both bob over 4 frames.
     */
    private void drawTopDownMoveArrow(int OffsetX) {
        if (this.stringMoveH != 0) {
            drawRegion(this.chooseArrow, 0, 0, this.chooseArrow.getWidth(), this.chooseArrow.getHeight(), 4, ((240 - this.chooseArrow.getWidth()) / 2) - OffsetX, 108 - this.chooseArrowMove2, 20);
        }
        if (this.looksH > this.stringLeftTopY + this.stringDisplayH) {
            drawRegion(this.chooseArrow, 0, 0, this.chooseArrow.getWidth(), this.chooseArrow.getHeight(), 7, ((240 - this.chooseArrow.getWidth()) / 2) - OffsetX, 247 + this.chooseArrowMove2, 20);
        }
        if (this.chooseArrowMove2 < 4) {
            this.chooseArrowMove2++;
            if (this.chooseArrowMove2 >= 4) {
                this.chooseArrowMove2 = 0;
            }
        }
    }

    /**
     * Two options applied at once: 0 sound on (volume 5), 1 off (0). Inside the pause menu music
     * is not restarted; returnGameLevel starts the fight track.
     */
    private void drawGameSet() {
        drawMenuBlack();
        drawMenuBackGround();
        setHeroPosition(this.menuBoxFrame, 120 - this.m_nMoveUIOffsetX, 160);
        drawGameMenuFrame(2);
        int OffsetX1 = this.m_nMoveUIOffsetX;
        for (int i = 0; i < 2; i++) {
            drawActImg(this.chooseBox, ((240 - this.chooseBox.getWidth()) / 2) - OffsetX1, 140 + (i * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 0, 1, 0);
            drawActImg(this.setChoose, ((240 - (this.setChoose.getWidth() / 2)) / 2) - OffsetX1, 140 + (i * ((this.setChoose.getHeight() / 4) + 18)), this.setChoose.getWidth() / 2, this.setChoose.getHeight() / 4, i, 1, 0);
        }
        drawSmallTile((240 - this.titleBox.getWidth()) / 2, 90, 1, this.m_nMoveUIOffsetX);
        int OffsetX2 = this.m_nMoveUIOffsetX;
        drawActImg(this.chooseBox, ((240 - this.chooseBox.getWidth()) / 2) - OffsetX2, 140 + (this.chooseSetIndex * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 1, 1, 0);
        drawSelectEffectItem((((240 - this.chooseBox.getWidth()) / 2) - 5) - OffsetX2, 140 + (this.chooseSetIndex * ((this.chooseBox.getHeight() / 2) + 15)) - 5);
        drawActImg(this.setChoose, ((240 - (this.setChoose.getWidth() / 2)) / 2) - OffsetX2, 140 + (this.chooseSetIndex * ((this.setChoose.getHeight() / 4) + 18)), this.setChoose.getWidth() / 2, this.setChoose.getHeight() / 4, this.chooseSetIndex, 1, 1);
        updateSelectEffect();
        drawIsOkorNO(this.isNO);
        updateMoveUIOffset();
        if (this.m_bIsMoveOverFlag) {
            if (this.m_bIsMoveOverFlag && this.m_bIsChangeStateFlag) {
                if (this.isGameWorldToPause) {
                    releaseGameMenuImage();
                    LoadPause();
                    this.isGameWorldToPause = false;
                    ChangeStatus(11);
                    this.m_nSelectIndex = -1;
                } else {
                    initMoveUI(0);
                    ChangeStatus(7);
                }
            }
            if (this.isGameWorldToPause) {
                if (IsKeyPressed(65)) {
                    m_nSelectEffectFrameIndex = 0;
                    this.chooseSetIndex--;
                    if (this.chooseSetIndex < 0) {
                        this.chooseSetIndex = 1;
                    }
                    if (this.chooseSetIndex == 0) {
                        this.SOUND_VOLUME = 5;
                        return;
                    } else {
                        this.SOUND_VOLUME = 0;
                        stopSound();
                        return;
                    }
                }
                if (IsKeyPressed(4098)) {
                    m_nSelectEffectFrameIndex = 0;
                    this.chooseSetIndex++;
                    if (this.chooseSetIndex > 1) {
                        this.chooseSetIndex = 0;
                    }
                    if (this.chooseSetIndex == 0) {
                        this.SOUND_VOLUME = 5;
                        return;
                    } else {
                        this.SOUND_VOLUME = 0;
                        stopSound();
                        return;
                    }
                }
                if (!IsKeyPressed(1114624) && IsKeyPressed(131072)) {
                    if (this.chooseSetIndex == 0) {
                        this.SOUND_VOLUME = 5;
                    } else {
                        this.SOUND_VOLUME = 0;
                        stopSound();
                    }
                    this.m_nDirectionFlag = 1;
                    setMoveUIDirection();
                    return;
                }
                return;
            }
            if (IsKeyPressed(65)) {
                m_nSelectEffectFrameIndex = 0;
                this.chooseSetIndex--;
                if (this.chooseSetIndex < 0) {
                    this.chooseSetIndex = 1;
                }
                if (this.chooseSetIndex == 0) {
                    this.SOUND_VOLUME = 5;
                    playSound(getSoundID(), -1);
                    return;
                } else {
                    this.SOUND_VOLUME = 0;
                    stopSound();
                    return;
                }
            }
            if (IsKeyPressed(4098)) {
                m_nSelectEffectFrameIndex = 0;
                this.chooseSetIndex++;
                if (this.chooseSetIndex > 1) {
                    this.chooseSetIndex = 0;
                }
                if (this.chooseSetIndex == 0) {
                    this.SOUND_VOLUME = 5;
                    playSound(getSoundID(), -1);
                    return;
                } else {
                    this.SOUND_VOLUME = 0;
                    stopSound();
                    return;
                }
            }
            if (!IsKeyPressed(1114624) && IsKeyPressed(131072)) {
                if (this.chooseSetIndex == 0) {
                    this.SOUND_VOLUME = 5;
                    playSound(getSoundID(), -1);
                } else {
                    this.SOUND_VOLUME = 0;
                    stopSound();
                }
                this.m_nDirectionFlag = 1;
                setMoveUIDirection();
            }
        }
    }

    private static void DrawAlphaRect(int x, int y, int width, int height, int color, Graphics graphics) {
        graphics.setColor(0x551F11);
        graphics.drawRoundRect(x - 1, 119, 139, 121, 10, 10);
        graphics.drawRoundRect(x - 2, 118, 141, 123, 10, 10);
    }

/**
 * Help text: 43 strings from loading_fonts 59 onward, scrolled 17 px per key press. The listed
 * indexes are drawn in the heading color.
 */
private void drawGameHelp() {
    drawMenuBlack();
    drawMenuBackGround();
    setHeroPosition(menuBoxFrame, 240 / 2 - m_nMoveUIOffsetX, 320 / 2);
    drawGameMenuFrame(0);
    switch (displayHelpIndex) {
    case -1:
        int heplchooselefttopx = (240 - titleBox.getWidth()) / 2;
        int heplchooselefttopy = 75;
        drawSmallTile(heplchooselefttopx, heplchooselefttopy, 2,
                m_nMoveUIOffsetX);
        drawCornerRect(tipBack, 44, 115, 150, m_nMoveUIOffsetX);
        DrawAlphaRect(50 - m_nMoveUIOffsetX, 120, 138, 120,
                0x551F11, s_g);
        drawTopDownMoveArrow(m_nMoveUIOffsetX);
        s_g.setClip(stringLeftTopX - m_nMoveUIOffsetX, stringLeftTopY, stringDisplayW + 20 , stringDisplayH);
        int hx = this.stringLeftTopX - m_nMoveUIOffsetX;
        int hy = this.stringLeftTopY - stringMoveH;

        int gbkColor;
        for (int nHelpIndex = 0; nHelpIndex < 43; nHelpIndex++) {
            // 标题行使用高亮颜色
            gbkColor = (nHelpIndex == 1 | nHelpIndex == 23 | nHelpIndex == 26
                    | nHelpIndex == 29 | nHelpIndex == 32 | nHelpIndex == 35
                    | nHelpIndex == 38 | nHelpIndex == 41) ? 0x3E0074 : 0x000000;
            hy = drawFontString(loading_fonts[nHelpIndex + 59], s_g, hx, hy,
                    stringDisplayW + 20, STR_HEIGTH_HELP_SPACE, 0, gbkColor) + STR_HEIGTH_HELP_SPACE;
        }
        this.looksH = hy;
        s_g.setClip(0, 0, 240, 320);

        drawIsOkorNO(isNO);

        break;
    default:
        break;
    }
    updateMoveUIOffset();

    if (!m_bIsMoveOverFlag) {
        return;
    }
    if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
        if (isGameWorldToPause) {
            looksH = 0;
            LoadPause();
            isGameWorldToPause = false;
            ChangeStatus(11);

            m_nSelectIndex = -1;
        } else {
            initMoveUI(0);
            ChangeStatus(7);
        }
    }

    if (isGameWorldToPause) {
        switch (displayHelpIndex) {
        case -1:
            if (IsKeyPressed(65)) {
                stringMoveH -= STR_HEIGTH_HELP_SPACE;
                if (stringMoveH < 0) {
                    stringMoveH = 0;
                }
            } else if (IsKeyPressed(4098)) 
            {
                if (looksH > stringLeftTopY + stringDisplayH) {
                    stringMoveH += STR_HEIGTH_HELP_SPACE;
                }
            } else if (IsKeyPressed(131072)) 
            {
                m_nDirectionFlag = 1;
                m_nSelectEffectFrameIndex = 0;
                setMoveUIDirection();
                stringMoveH = 0;
            }
            break;
        case 0:
            break;

        case 1:
            break;
        }
    } else {
        switch (displayHelpIndex) {
        case -1:
            if (IsKeyPressed(65)) {
                m_nSelectEffectFrameIndex = 0;
                stringMoveH -= STR_HEIGTH_HELP_SPACE;
                if (stringMoveH < 0) {
                    stringMoveH = 0;
                }
            } else if (IsKeyPressed(4098)) 
            {
                m_nSelectEffectFrameIndex = 0;
                if (looksH > stringLeftTopY + stringDisplayH) {
                    stringMoveH += STR_HEIGTH_HELP_SPACE;
                }
            } else if (IsKeyPressed(131072)) 
            {
                m_nDirectionFlag = 1;
                setMoveUIDirection();
                stringMoveH = 0;
            }
            break;
        default:
            break;
        }
    }
}

private void drawGameAbout() {
    drawMenuBlack();
    drawMenuBackGround();
    setHeroPosition(menuBoxFrame, 240 / 2 - m_nMoveUIOffsetX, 320 / 2);
    drawGameMenuFrame(0);
    switch (displayAboutIndex) {
    case -1:
        int heplchooselefttopx = (240 - titleBox.getWidth()) / 2;
        int heplchooselefttopy = 75;
        drawSmallTile(heplchooselefttopx, heplchooselefttopy, 3,
                m_nMoveUIOffsetX);
        drawCornerRect(tipBack, 44, 115, 150, m_nMoveUIOffsetX);
        DrawAlphaRect(50 - m_nMoveUIOffsetX, 120, 138, 120,
                0x551F11, s_g);
        drawTopDownMoveArrow(m_nMoveUIOffsetX);
        s_g.setClip(stringLeftTopX - m_nMoveUIOffsetX - 5, stringLeftTopY, stringDisplayW + 20 + 5, stringDisplayH);
        int hx = 240 / 2 - m_nMoveUIOffsetX;
        int hy = this.stringLeftTopY - stringMoveH;
        
        for (int nAboutIndex = 0; nAboutIndex < 8; nAboutIndex++) {
            if (nAboutIndex + 19 == 26 || nAboutIndex + 19 == 24) {
                // 每行固定 23 个字，整行从左侧开始，剩余部分居中
                byte[][] str = loading_fonts[nAboutIndex + 19];
                int lines = str.length / 23;
                int rest = str.length % 23;
                int fontX = 0;
                for (int line = 0; line < lines; line++) {
                    fontX = hx - 70;
                    for (int c = 0; c < 23; c++) {
                        drawFont(str[c + line * 23], s_g, fontX, hy, 0);
                        fontX += 6;
                    }
                    hy += STR_HEIGTH_HELP_SPACE;
                }
                if (rest != 0) {
                    fontX = hx - (rest * 6 >> 1);
                    for (int c = str.length - rest; c < str.length; c++) {
                        drawFont(str[c], s_g, fontX, hy, 0);
                        fontX += 6;
                    }
                }
                FontLineX = fontX;
                hy += STR_HEIGTH_HELP_SPACE;
            } else {
                hy = drawFontString(loading_fonts[nAboutIndex + 19], s_g,
                        hx, hy, 140, STR_HEIGTH_HELP_SPACE, 2, 0x000000) + STR_HEIGTH_HELP_SPACE;
            }
        }
        this.looksH = hy;
        s_g.setClip(0, 0, 240, 320);
        drawIsOkorNO(isNO);
        break;
    default:
        break;
    }
    updateMoveUIOffset();

    if (!m_bIsMoveOverFlag) {
        return;
    }
    if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
        looksH = 0;
        initMoveUI(0);
        ChangeStatus(7);
    }
    switch (displayAboutIndex) {
    case -1:
        if (IsKeyPressed(65)) {
            stringMoveH -= STR_HEIGTH_HELP_SPACE;
            if (stringMoveH < 0) {
                stringMoveH = 0;
            }
        } else if (IsKeyPressed(4098)) {
            if (looksH > stringLeftTopY + stringDisplayH) {
                stringMoveH += STR_HEIGTH_HELP_SPACE;
            }
        } else if (IsKeyPressed(131072)) {
            stringMoveH = 0;
            m_nDirectionFlag = 1;
            setMoveUIDirection();
        }
        break;
    default:
        break;

    }
}
/**
 * Loads the system menu images and then sets isloadover, which enables drawing the tab bar.
 */
private void loadSystemMenuImage() {
    try {
        if (okImage == null) {
            okImage = Image.createImage("/ok.img");
        }
        if (returnImage == null) {
            returnImage = Image.createImage("/return.img");
        }
        if (chooseArrow == null) {
            chooseArrow = Image.createImage("/arrow.img");
        }
        if (chooseBuyImage == null) {
            chooseBuyImage = Image.createImage("/isbuyorsale.img");
        }
        boxDown = createImage("/boxdown.img");
        shopBoxDown1 = createImage("/shopdownmin.img");
        largeTitleChoose = createImage("/largeTitleChoose.img");
        largeTitle2 = createImage("/large2Title.img");
        moveChooseBox = createImage("/chooseBox2.img");
        itemsBoxBack = createImage("/itmesBox.img");
        moneyBack = createImage("/MoneyBack.img");
        moneyIcon = createImage("/MoneyICON.img");
        itemsTipBack = createImage("/itmesTipBack.img");
        shopBack = createImage("/shopBack.img");
        moneyNum = createImage("/Num01.img");
        heroItemsBoxBack = createImage("/heroItemsBack.img");
        heroItemsChooseBox = createImage("/heroItemsChooseBox.img");

        if (heroStatusBack == null) {
            heroStatusBack = createImage("/heroStatusBack.img");
        }
    } catch (IOException e) {
        e.printStackTrace();
    }
    isloadover = true;
}

// 系统菜单顶部标签栏
private void drawSystemMenuTop(int nOffsetX) {
    okImage.getWidth();

    if (isloadover) {
        for (int index = 0; index < 3; index++) {
            if (index == ChooseSystemMenu) {
                s_g.setColor(0xff0000);
                drawActImg(largeTitle2, 55 + index * 50 - nOffsetX, 72, 
                        largeTitle2.getWidth() / 2,
                        largeTitle2.getHeight() / 3, index, 1,
                        0);
            } else {
                s_g.setColor(0x00ff00);
                drawActImg(largeTitle2, 55 + index * 50 - nOffsetX, 72,
                        largeTitle2.getWidth() / 2,
                        largeTitle2.getHeight() / 3, index, 1,
                        1);
            }
        }

        if (!(isInHeroShoping | isInHeroBackPack | isInHeroStatis)) {
            drawMoveDoubleArrow(0, m_nMoveUIOffsetX);
        }
    }
    
}

/**
 * Three tabs from SystemType, switched with left and right.
 */
private void drawSystemMenu() {
    drawMenuBlack();
    drawSystemMenuTop(m_nMoveUIOffsetX);
    // Fire enters the tab's sub-screen: 102, 103 or 105.
    int[] subMenuStatus = { 102, 103, 105 };

    switch (ChooseSystemMenu) {
    case 0:
        drawHeroStatus();
        break;
    case 1:
        isheroItems = false;
        drawBackPack();
        break;
    case 2:
        isheroItems = false;
        drawShoping();
        break;
    case 3:

        break;
    }
    updateMoveUIOffset();
    if (!m_bIsMoveOverFlag) {
        return;
    }
    if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
        initMoveUI(0);
        releaseChooseHeroImage();
        ChangeStatus(11);
        m_nSelectIndex = -1;
    }
    if (IsKeyPressed(260)) {
        ChooseSystemMenu--;
        if (ChooseSystemMenu < 0) {

            ChooseSystemMenu = 0;
        }

        else if (ChooseSystemMenu == 1) {
            s_userPlay.getTypeProps((byte) 0);
        }

    } else if (IsKeyPressed(1032)) {
        ChooseSystemMenu++;
        if (ChooseSystemMenu > SystemType.length -1) {
            ChooseSystemMenu = SystemType.length -1;

        }

        else if (ChooseSystemMenu == 1) {
            s_userPlay.getTypeProps((byte) 0);
        }
    } else if (IsKeyPressed(1118722)) {
        switch (ChooseSystemMenu) {
        case 0:
            ChangeStatus(subMenuStatus[0]);
            // 是否在状态界面
            isInHeroStatis = true;
            isMoveBox = true;
            isMoveBoxTop = true;
            isheroItems = true;
            setMoveBox(50, 100);
            tipFontStingX = 220;
            HeroPropsSelect_index = 0;
            HeroPropsSelect_page = 0;
            StatueTopPropsSelect_TOP = 0;
            StatueTopPropsSelect_LIFT = 0;
            break;
        case 1:
            ChangeStatus(subMenuStatus[1]);
            isInHeroBackPack = true;
            isInChoose = true;
            ChooseBackPack = 0;
            isMoveChoose = true;
            setMoveBox(44, 110);
            s_userPlay.getTypeProps((byte) 0);
            StatueTopPropsSelect_TOP = 0;
            StatueTopPropsSelect_LIFT = 0;
            ChoosePropsPage = 1;
            break;
        case 2:
            ChangeStatus(subMenuStatus[2]);
            isInHeroShoping = true;
            isDisplayChooseMoveBox = true;
            ChooseBackPack = 0;
            break;
        case 3:
            break;
        }
    } else if (IsKeyPressed(131072)) {
        if (isGameWorldToPause) {
            m_nDirectionFlag = 1;
            setMoveUIDirection();
        } else {
            ChooseSystemMenu = 0;
            ChangeStatus(107);
            
        }
    }

}

private void setMoveBox(int x, int y) {
    moveBoxX = x;
    moveBoxY = y;
}

private void setItemsBoxCoordinate(int x, int y) {
    boxX = x;
    boxY = y;
}
private void drawItemsBox(int row, int list, int width, int height, int interval, int color, int nOffsetX) {
    s_g.setColor(0xff00ff);
    for (int l = 0; l < list; l++) {
        for (int r = 0; r < row; r++) {
            if (isheroItems) {
                s_g.drawImage(heroItemsBoxBack, boxX  + l* width + l*interval - nOffsetX, r*
                        height + boxY + r*interval , Graphics.LEFT | Graphics.TOP);
            } else {
                s_g.drawImage(itemsBoxBack, boxX  + l* width + l*interval - nOffsetX, r*
                        height + boxY + r*interval , Graphics.LEFT | Graphics.TOP);
            }
        }
    }

}

/**
 * Horizontal frame built from an image whose left half is the end cap and right half the middle
 * tile. It uses w / (width / 2) pieces, with the last cap mirrored. Example: a 20 px image and w
 * 150 give 15 pieces of 10 px.
 */
private static void drawCornerRect(Image image, int x, int y, int w, int nOffsetX) {
    int num = w / (image.getWidth() / 2);
    for (int index = 0; index < num; index++) {
        if (0 == index) {
            drawRegion(image, 0, 0, image.getWidth() / 2, image
                    .getHeight(), 0, x - nOffsetX, y,
                    Graphics.LEFT | Graphics.TOP);
        } else if (index == num - 1) {
            drawRegion(image, 0, 0, image.getWidth() / 2, image
                    .getHeight(), 2, x
                    + (num - 1) * (image.getWidth() / 2) - nOffsetX, y,
                    Graphics.LEFT | Graphics.TOP);
        } else {
            drawRegion(image, image.getWidth() / 2, 0, image
                    .getWidth() / 2, image.getHeight(),
                    0, x + index * (image.getWidth() / 2) -nOffsetX, y,
                    Graphics.LEFT | Graphics.TOP);
        }
    }
}

// =======================================自动走字
private void setTipFontStringX() {
    tipFontStingX = 220;
}
/**
 * Marquee for a text of 12 px glyphs. It starts from tipFontStingX, moves tipStringSpeed px left
 * per call, and restarts at TIPSTR_RIGHT once it is wholly left of TIPSTR_LEFT. The caller must
 * store the result back in tipFontStingX. The width 960 keeps the text on one line. The caller's
 * clip is restored.
 */
private int drawTipFontString(Graphics g, int strID, int TIPSTR_LEFT,
        int TIPSTR_RIGHT, int rx, int ry, int rw, int rh, int color) {
    int w = (loading_fonts[strID].length * 12);
    tipStringPos = tipFontStingX;
    tipStringPos -= tipStringSpeed;
    if (tipStringPos + w < TIPSTR_LEFT) {
        tipStringPos = TIPSTR_RIGHT;
    }
    int clipx = g.getClipX();
    int clipy = g.getClipY();
    int clipw = g.getClipWidth();
    int cliph = g.getClipHeight();
    g.setClip(rx, ry, rw, rh);
    drawFontString(loading_fonts[strID], g, tipStringPos, ry, 960, 15, 0,
            0x502012);
    g.setClip(clipx, clipy, clipw, cliph);

    return tipStringPos;
}
private void drawLargeTitle(int x, int y, int frame) {
    drawActImg(largeTitleChoose, x, 45, largeTitleChoose.getWidth(),
            largeTitleChoose.getHeight() / 3, frame, 1,
            0);
}
	
	/**
	 * Status screen: 2x2 equipment slots at x 50/158 and y 100/131, with a five-slot list below.
	 * Fire on a slot opens the list filtered to type 0 (top row) or type 1 (bottom row). Fire in
	 * the list equips item index + page into that slot.
	 */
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
					tipFontStingX = drawTipFontString(s_g,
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
				tipFontStingX = drawTipFontString(s_g,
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
						// Page limit: item count - 5, plus one once there are at least 5 items.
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

	/**
	 * Bag: a 5 x 3 grid whose pages scroll by one row of 5. Max_page is rows - 2, at least 1; e.g.
	 * 17 items make 4 rows and 2 pages. The selected item is column + row * 5 + (page - 1) * 5.
	 */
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
				tipFontStingX = drawTipFontString(s_g, 125 + (props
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

	/**
	 * SMS shop. Choosing an item opens a confirmation. Type 5 items start an SMS through the
	 * tencent helper, and the reward is granted only when sendSms returns true: skill type 0 turns
	 * on double money, skill type 1 adds 20000. Type 3 items grant the prop and 10000.
	 */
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
					drawActImg(largeTitle2, 105 - m_nMoveUIOffsetX, 72, largeTitle2.getWidth() / 2,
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
			props.drawGProps(42, 129, m_nMoveUIOffsetX);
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
			tipFontStingX = drawTipFontString(s_g, 125 + (props.getPropsID() - 1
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
	

	
	/**
	 * Shop flow: choose buy or sell, then a tab, then an item, then confirm. Selling pays a tenth
	 * of the price and refuses items priced -1. In sell mode pages scroll like the bag.
	 */
	private void drawShoping()
	{	
		int heroTotalMoney = s_userPlay.getMoney();
		short Max_page = 0;
		if(!isBuyOrSell){
		if((Max_page = (short)(s_userPlay.TempPropsID.size()/5))!=0&&s_userPlay.TempPropsID.size()%5 != 0) Max_page++;
		if((Max_page-=2) <= 0) Max_page = 1;
		}   	
        drawMenuBlack();
        drawMenuBackGround();
        
        setHeroPosition(menuBoxFrame,120-m_nMoveUIOffsetX,160);
        drawGameMenuFrame(0);
        
        drawLargeTitle((240-largeTitleChoose.getWidth())/2-m_nMoveUIOffsetX, 45, 2); 
        drawCornerRect(boxDown,45,70,150,m_nMoveUIOffsetX);
        drawSystemMenuTop(m_nMoveUIOffsetX);
        if(!isChooseBuy){
	        drawItemsChooseTypeTop(m_nMoveUIOffsetX);
	        if(isDisplayBox){
	        	
	        drawCornerRect(shopBoxDown1,42,105,155,m_nMoveUIOffsetX);
	         setItemsBoxCoordinate(44-m_nMoveUIOffsetX,110);
		     boxListNum = 5;
		     boxRowNum = 3;
		     drawItemsBox(boxRowNum, boxListNum, 30-m_nMoveUIOffsetX, 26, 0, 0x00ff00ff,m_nMoveUIOffsetX);
		     if(isBuyOrSell)
		     drawGPropsList(s_g, boxX, boxY, boxRowNum, boxListNum, 30, 26, 0);
		     else
		     s_userPlay.drawUserZBProps(s_g,
	                    boxX, boxY, boxRowNum, 
	                    boxListNum, 
	                    boxWidth, 
	                    boxHeight, 
	                    0,
	                    0,
	                    ChoosePropsPage-1,m_nMoveUIOffsetX);
	        if(isMoveBox)
	        {
	        	selectBuyindex = (moveBoxX-44)/boxWidth + ((moveBoxY-110)/itemsBoxBack.getHeight())*5;
	        	s_g.setColor(0x00ff00);
	        drawRegion(moveChooseBox, 0, 0+(moveChooseBox.getHeight()>>1)*chooseBoxMove[ChooseBoxCount], moveChooseBox.getWidth(),
	                 moveChooseBox.getHeight()>>1, 0, moveBoxX, moveBoxY, Graphics.TOP|Graphics.LEFT);
	                ChooseBoxCount++;
	        if(ChooseBoxCount>chooseBoxMove.length-1) ChooseBoxCount = 0;
	        drawCornerRect(itemsTipBack,50,223,140,m_nMoveUIOffsetX);	  
	        if(isBuyOrSell)
	        {
	        	if(selectBuyindex >= 0 && selectBuyindex < TempGPropsList.size())
		        {
		        	GProps prop = 
		        		s_AllProps[Integer.parseInt(
		        				(String)TempGPropsList.elementAt(selectBuyindex))];
		        	tipFontStingX = drawTipFontString(s_g, 125 + ((prop.getPropsID()-1) << 1),
		        			isOKorNO.getWidth(), 240-isOKorNO.getWidth(), isOKorNO.getWidth(),320 -(isOKorNO.getHeight()/5)*4+13,
		        			240-(isOKorNO.getWidth()<<1), isOKorNO.getHeight()/5, 0x502012);
		        }
	        }
	        else
	        {
	        	selectBuyindex+=(ChoosePropsPage-1)*5;
	        	if(selectBuyindex < s_userPlay.TempPropsID.size())
		        {
		        	GProps prop = 
		        		s_userPlay.getHeroProps(Integer.parseInt(
		        				(String)s_userPlay.TempPropsID.elementAt(selectBuyindex)));
		        	drawTipFontString(s_g, 125 + ((prop.getPropsID()-1) << 1),
		        			isOKorNO.getWidth(), 240-isOKorNO.getWidth(), isOKorNO.getWidth(),320 -(isOKorNO.getHeight()/5)*4+13,
		        			240-(isOKorNO.getWidth()<<1), isOKorNO.getHeight()/5, 0x502012);
		        }
	        }
	        }
	     }
	        if(isChooseBuyNum){
	        	s_g.setColor(0xABCDEF);
	        	setHeroPosition(menuBoxFrame, 120, 145);
	        	GMessage.drawMessageBox(s_g,120,140);
	        	int propsID,price;
	        	GProps p;
	            if(isBuyOrSell)
	            {	
	            propsID = Integer.parseInt((String)TempGPropsList.elementAt(selectBuyindex));
	            p = s_AllProps[propsID]; 
	            price = p.getMoney();
	            }
	            else
	            {
	            propsID = Integer.parseInt((String)s_userPlay.TempPropsID.elementAt(selectBuyindex));
	            p = s_userPlay.getHeroProps(propsID);
	            // selling returns a tenth of the price
	            price = p.getMoney()/10;
	            }
	            s_g.drawImage(itemsBoxBack, 40, 127, Graphics.TOP|Graphics.LEFT);
	            p.drawGProps(42, 129, m_nMoveUIOffsetX);
	            drawFontString(loading_fonts[179],s_g, okImage.getWidth()+5+(boxWidth<<1),okImage.getHeight()*6+8-3, 40, STR_HEIGTH_HELP_SPACE, 0, 0xffffff);
	            drawFontString(loading_fonts[180],s_g, okImage.getWidth()+5+(boxWidth<<1),okImage.getHeight()*6+13-3+boxHeight-10-3, 40, STR_HEIGTH_HELP_SPACE, 0, 0xffffff);
	            p.drawName(s_g, okImage.getWidth()+5+(boxWidth<<2)-20, okImage.getHeight()*6+8-3, 240, 0, 0xff0000);
	            drawImageNum(moneyNum, price, okImage.getWidth()+5+(boxWidth<<2)-m_nMoveUIOffsetX-20, okImage.getHeight()*6+5-3+boxHeight-3, 1, 0, s_g);
	        }
	     }
	        drawIsOkorNO(0);
	    if(isChooseBuy){
	    	drawCornerRect(shopBack,75,100,80,m_nMoveUIOffsetX);
	    	drawCornerRect(shopBack,45,180,150,m_nMoveUIOffsetX);
	        drawActImg(chooseBuyImage, (240-chooseBuyImage.getWidth())/2-m_nMoveUIOffsetX, 110, chooseBuyImage.getWidth(), 
	        		chooseBuyImage.getHeight()/2, 0, 1, 0);
	        drawActImg(chooseBuyImage, (240-chooseBuyImage.getWidth())/2-m_nMoveUIOffsetX, 140, chooseBuyImage.getWidth(), 
	        		chooseBuyImage.getHeight()/2, 1, 1, 0);
	        if(isDisplayChooseMoveBox)
            {
	        	drawRegion(chooseArrow, 0, 0, chooseArrow.getWidth(), chooseArrow.getHeight(), 2, 
	 	        		85+chooseArrowMove, 115+chooseOffset,
	                 Graphics.TOP|Graphics.LEFT);
	            if(chooseArrowMove<4){
	            	chooseArrowMove++;
	            	if(chooseArrowMove >= 4)
	            	chooseArrowMove = 0;
	            }
            }
	    }
	    if(isShowTencentSms)
		{		
			tencent.getInstance().drawNotice(s_g);
			if(IsKeyPressed(65536))
			{
				if(tencent.getInstance().sendSms()){
					s_userPlay.addMoney(20000);
					s_GMsg.setGetMessage(15, 20000, (byte)1);
					tencent.b_SendNumCount[2] = 0;
					if(s_gameStatus == 0x83 && isLevelFlag(4))
					s_userPlay.isSaveDrama = true;
						s_userPlay.SaveHeroProps();
					    s_userPlay.RefreshPlayeOpen();
						isShowBuySMS = false;
						isMoveBox = true;
						tencent.saveSmsId();
				}
				else {
					return;
				}
				isShowTencentSms = false;
				isMoneyFew = false;
			}
			else if(IsKeyPressed(131072))
			{
				// the notice can only be closed in sms status 1 or 2
				if(tencent.sms_Status == 4 ||
						(tencent.sms_Status != 2 && tencent.sms_Status != 1))
					return;
				isShowTencentSms = false;
				isMoneyFew = false;
			}
			return;
		}
	    else if(isInHeroShoping){
	    	if(isChooseBuy)
	    	{
	    		 if(IsKeyPressed(65)){
	 	        	chooseOffset = 0;
	 	         }else if(IsKeyPressed(4098)){
	 	        	 chooseOffset = (chooseBuyImage.getHeight()/2)+10;
	 	         }else if(IsKeyPressed(1114624)){
	 	        	 if(chooseOffset == (chooseBuyImage.getHeight()/2)+10){
	 	        		isChooseBuy = false;
	 	 	            isDisplayBox = true;
	 	 	            isInChoose = true;
	 	 	            isBuyOrSell = false;
	 	 	            s_userPlay.getTypeProps((byte)0);
	 	            ChoosePropsPage = 1;
	 	               ChooseBackPack = 0;
	 	             }
	 	        	 else if(chooseOffset == 0){
	 	        		isChooseBuy = false;
	   	 	            isDisplayBox = true;
	   	 	            isInChoose = true;
	   	 	            isBuyOrSell = true;
	   	 	            ChooseBackPack = 0;
	   	 	            getGPropsType(0);
	 	        	 }
	 	         }
	 	        else if(IsKeyPressed(131072)){
	 	        	isDisplayChooseMoveBox = false;
	 	        	isInHeroShoping = false;
	 	        }
	 	        else if(IsKeyPressed(16)){
	    	   	 	s_userPlay.addMoney(100000);
	    	    }
	    	}
	    	else
	    	if(isInChoose)
	        { 	
	            if(IsKeyPressed(260)){
	            	isMoneyFew = false;
	            	ChooseBackPack--;
	            	if(ChooseBackPack<0) ChooseBackPack = 0;
	            	else{
	            		if(isBuyOrSell){
	            			if(ChooseBackPack == 0)
	            				getGPropsType(0);
	            			else if(ChooseBackPack == 1)
	    	            		getGPropsType(1);
	            			else if(ChooseBackPack == 2)
	    	            		getGPropsType(4);
	            		}else{
	            		reRefreshTempUProps();
	            		}
	            	}
				}else if(IsKeyPressed(1032)){
					isMoneyFew = false;
					ChooseBackPack++;
					if(ChooseBackPack > itemsChooseType.length-1)
					ChooseBackPack = itemsChooseType.length-1;
					else{
						if(isBuyOrSell){
							if(ChooseBackPack == 0)
	            				getGPropsType(0);
	            			else if(ChooseBackPack == 1)
	    	            		getGPropsType(1);
	            			else if(ChooseBackPack == 2)
	    	            		getGPropsType(4);
	            		}else{
	            		reRefreshTempUProps();
	            		}
					}
	            }else if(IsKeyPressed(1118722)){
	    				isMoveBox = true;
	    				isInChoose = false;
	    		   	    tipFontStingX = 220;
	    		   	    setMoveBox(44,110);
	    			}
	    			else if(IsKeyPressed(131072)){
	    			    isChooseBuy = true;
	        		    isInChoose = false;
	    			}
	        }
	    	else if(isMoveBox)
	    	{
	    		if(IsKeyPressed(260)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			moveBoxX -= boxWidth;
	    			if(moveBoxX < 44)
	    				moveBoxX = 44+(boxWidth<<2) ;
	    		}else if(IsKeyPressed(1032)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			moveBoxX += boxWidth;
	    			if(moveBoxX > 44+(boxWidth<<2))
	    				moveBoxX = 44 ;
	    		}else if(IsKeyPressed(65)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			if(moveBoxY>110)
	    			moveBoxY -= itemsBoxBack.getHeight();
	    			else
	    			{
	    					if(!isBuyOrSell)
	    				       if(--ChoosePropsPage <= 0) ChoosePropsPage = 1;
	    			}
	    		}else if(IsKeyPressed(4098)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			if(moveBoxY<110+(itemsBoxBack.getHeight()<<1))
	    			moveBoxY += itemsBoxBack.getHeight();
	    			else 
	    			{
	    				if(!isBuyOrSell)
	    				if(++ChoosePropsPage >= Max_page) ChoosePropsPage = Max_page;
	    			}
	    		}else if(IsKeyPressed(1114624)){
	    			tipFontStingX = 220;
	    			if(isBuyOrSell)
	    			{
	    			if(selectBuyindex >= 0 && selectBuyindex < TempGPropsList.size())
	    			{
	    				isChooseBuyNum = true;
	    				isMoveBox = false;
	    				isDisplayBox = false;
	    			}}
	    			else if(selectBuyindex >= 0 && selectBuyindex < s_userPlay.TempPropsID.size())
	    			{
	    				isChooseBuyNum = true;
	    				isMoveBox = false;
	    				isDisplayBox = false;
	    			}}
	    		else if(!IsKeyPressed(65536))
	    		{
	    			if(IsKeyPressed(131072))
	    			{
	    				isMoveBox = false;
	    				isInChoose = true;
	    				ChoosePropsPage = 1;
	    			}
	    
	    	}
	    }
	    	else if(isChooseBuyNum)
	    	{
	    		// A purchase needs chackBuyProps and enough money. When bought from the pause menu
	    		// in drama mode, the drama save flag is set too.
	    		if(IsKeyPressed(1114624)&&!isMoneyFew)
		    	{
		    	isChooseBuyNum = false;
		    	isDisplayBox = true;
		    	isMoveBox = true;
		    	if(isBuyOrSell)
		    	{
		    	int propsID = Integer.parseInt((String)TempGPropsList.elementAt(selectBuyindex));
		    	GProps p = s_AllProps[propsID];
                if (s_userPlay.chackBuyProps(p))
                {
                    if (s_userPlay.getMoney() < p.getMoney())
                    {
                    	isMoneyFew = true;
            	        s_GMsg.setSystemMessage(0, (byte)1);
                    }
                    else
                    {
                    	isMoneyFew = false;
                    	s_userPlay.addHeroProps(p);
                    	s_userPlay.minusMoney(p.getMoney());
                    	s_GMsg.setGetMessage(p.getPropsNameID(), 1, (byte)1);
                    	if(isGameWorldToPause && isLevelFlag(4))
                    	{
                    		s_userPlay.isSaveDrama = true;
                    	}
                    	s_userPlay.SaveHeroProps();
                    	s_userPlay.RefreshPlayeOpen();
                    }
                }
		    	}else{
		    	   int propsID = Integer.parseInt((String)s_userPlay.TempPropsID.elementAt(selectBuyindex));
		    	   GProps p = s_userPlay.getHeroProps(propsID);
		    	   if(p.getMoney() != -1){
			    	      s_userPlay.addMoney(p.getMoney()/10);
			    	      s_userPlay.removeProps(propsID);
			    	      if(isGameWorldToPause && isLevelFlag(4))
	                    	{
	                    		s_userPlay.isSaveDrama = true;
	                    	}
			    	      s_userPlay.SaveHeroProps();
		    	   }
		    	   else {
		    		   s_GMsg.setSystemMessage(1, (byte)1);
		    	   }
		    	   reRefreshTempUProps();
		    	   setMoveBox(44,110);
		    	}
		    }
        else if(IsKeyPressed(131072)){
		    	 isChooseBuyNum = false;
		    	 isMoveBox = true;
		    	 isDisplayBox = true;
	    	}
	    }
	   }
	    s_g.setColor(0xff00);
	    drawCornerRect(moneyBack,50,195,140,m_nMoveUIOffsetX);
	    s_g.drawImage(moneyIcon, 60-m_nMoveUIOffsetX, 199, Graphics.TOP|Graphics.LEFT);
		drawImageNum(moneyNum, heroTotalMoney, 80-m_nMoveUIOffsetX, 200, 1, 0, s_g);
	}
	
	
	private void reRefreshTempUProps(){
		if(ChooseBackPack == 0)
		s_userPlay.getTypeProps((byte)0);
		else if(ChooseBackPack == 1)
		s_userPlay.getTypeProps((byte)1);
		else if(ChooseBackPack == 2)
		s_userPlay.getTypeProps((byte)5);
	}

	/**
	 * Reads /a.bin: a count, then per animation an id byte and a 64-bit scene-use mask. Then, per
	 * animation, either a reference (high bit of the id set: share m_anims[id & 0x7F] and read a
	 * flags int) or a length short followed by CAnimation data. A reference must name an earlier
	 * index, since later entries are still null. Properties, strings, fonts, props, tasks and user
	 * data follow.
	 */
	private void LoadLogoRes()
	{
		
		try 
		{

			
		    s_currentInputStream =   new DataInputStream("/a.bin".getClass().getResourceAsStream("/a.bin"));
			s_animationCount = s_currentInputStream.readUnsignedShort();
			m_animationID = new byte[s_animationCount];
			CAnimation.s_AnimationInUsedFlag = new long[s_animationCount];
			
			for(int i=0;i<s_animationCount;i++)
			{
				m_animationID[i] = s_currentInputStream.readByte();
				CAnimation.s_AnimationInUsedFlag[i] = s_currentInputStream.readLong();
			}
			m_anims = new CAnimation[s_animationCount];
			CAnimation.AnimationFlags = new int[s_animationCount];
			for(int i=0;i<s_animationCount;i++)
			{				
				if((m_animationID[i] & 0x80) != 0)
				{ 						
					m_anims[i] = m_anims[m_animationID[i] & 0x7F];
					
					CAnimation.AnimationFlags[i] = s_currentInputStream.readInt();							
				}	
				else
				{
					// skip the length field
					s_currentInputStream.readUnsignedShort();
					CAnimation a = new CAnimation();								
					m_anims[i] = a;										
					a.Load(s_currentInputStream);	
					CAnimation.AnimationFlags[i] = a.Flags;
				}
				
			}
			s_currentInputStream.close();
			s_currentInputStream = null;
		}
		catch (Exception e) 
		{
			debug("CGame LoadingLogoRes",e);
		}
		
		loadProperties();
	        LoadString();    
		    loadFonts("/menufont.bin");
		    loadLoadingFonts();
			InitProps();	
		    initTask();
		    
		        s_userPlay = new UserPlay(); 
		        s_userPlay.intiHeroProps();
		        s_GMsg = new GMessage();
		        s_GTMenu = new GTrainingMenu((byte)3);
}

	/**
	 * Property row 95 holds the prop count, and rows 96 onward hold one prop each. Rows are nulled
	 * after parsing to free memory, so this can run only once.
	 */
	private static void InitProps() {
		int propsMax = properties[95][0];
		properties[95] = null;
		s_AllProps = new GProps[propsMax];
		for (short i = 0; i < s_AllProps.length; i++) {
			int propsid = i + 96;

			s_AllProps[i] = new GProps(properties[propsid]);
			properties[propsid] = null;
		}
		img_Props = createImage("/props.img");
	}

	public static GProps getGProps(int propsID) {
		return s_AllProps[propsID];
	}

	private static void getGPropsType(int Type) {
		if (TempGPropsList == null) {
			TempGPropsList = new Vector();
		}
		TempGPropsList.removeAllElements();
		for (int i = 0; i < s_AllProps.length; i++) {
			GProps props = s_AllProps[i];
			// type 6 collects types 5 and 3, skipping type 5 props whose skill type is 0
			if ((Type == 0) ? (props.getType() == Type)
					: (Type == 1) ? (props.getType() == Type)
							: (Type == 2) ? (props.getType() == Type)
									: (Type == 3) ? (props.getType() == Type)
											: (Type == 4) ? (props.getType() == Type)
													: (Type != 6) || ((props.getType() == 5) || (props
															.getType() == 3))
															&& (props.getType() != 5 || props
																	.getSkill_type() != 0)) {
				// Only props with a price are listed, except in the type 6 list.
				if (props.getMoney() > 0) {
					TempGPropsList.addElement(i + "");
				} else if (Type == 6) {
					TempGPropsList.addElement(i + "");
				}
			}
		}
	}

	/**
	 * list rows by row columns of 30 x 26 px cells, filled from TempGPropsList in order.
	 */
	private void drawGPropsList(Graphics g, int boxX, int boxY, int list, int row, int width, int height, int interval) {
		for (int i = 0; i < list; i++) {
			for (int j = 0; j < row; j++) {
				int Countid = i * row + j;
				if (Countid < TempGPropsList.size()) {
					int id = Integer.parseInt((String) TempGPropsList.elementAt(Countid));
					GProps props = s_AllProps[id];
					props.drawGProps(boxX + 2 + j * 30 + 0, boxY + 2 + i * 26 + 0, m_nMoveUIOffsetX);
				}
			}
		}
	}

	private static void addHeroProps(int propsID) {
		s_userPlay.addHeroProps(s_AllProps[propsID]);
	}

	/**
	 * The client fighter is driven through these AI key fields instead of the keypad.
	 */
	static void InitAIKey() {
		s_keyCurrent_client = 0;
		s_keyPressed_client = 0;
		s_keyDblPressed_client = 0;
	}

	static void setAIKeyDblPressed(int key) {
		s_keyDblPressed_client |= key;
	}

	static void setAIKeyPressed(int key) {
		s_keyPressed_client |= key;
	}

	static void setAIKeyHold(int key) {
		s_keyCurrent_client |= key;
	}

	/**
	 * Every fighter key query returns false once the game is over.
	 */
	static boolean IsKeyDblPressed(CActor player, int gameKey) {
		if (isGameOver) {
			return false;
		}
		if (player == CActor.s_player_server) {
			if ((s_keyDblPressed & gameKey) != 0) {
				return true;
			}
		} else if ((s_keyDblPressed_client & gameKey) != 0) {
			return true;
		}
		return false;
	}

	static boolean IsKeyPressed(CActor player, int gKey) {
		if (isGameOver) {
			return false;
		}
		if (player == CActor.s_player_server) {
			if ((s_keyPressed & gKey) != 0) {
				return true;
			}
		} else if ((s_keyPressed_client & gKey) != 0) {
			return true;
		}
		return false;
	}

	static boolean IsKeyHold(CActor player, int gameKey) {
		if (isGameOver) {
			return false;
		}
		if (player == CActor.s_player_server) {
			if ((s_keyCurrent & gameKey) != 0) {
				return true;
			}
		} else if ((s_keyCurrent_client & gameKey) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Drops all key state and queued states. A key still held must be pressed again to register.
	 */
	private static void InitKey() {
		s_fastCurrentKey = s_keyPressed = s_keyCurrent = s_keyDblPressed = s_lastPressed = s_keyTick = 0;
		for (int i = 0; i < 6; i++) {
			s_gkQueue[i] = 0;
		}
		s_queueStart = s_queueEnd = 0;
	}

	// ring buffer of 6 key states; drops the key when full
	private static boolean PushQueue(int key) {
		if (((s_queueStart + 1) % 6) == s_queueEnd) {
			return false;
		}
		s_gkQueue[s_queueStart] = key;
		s_queueStart = (s_queueStart + 1) % 6;
		return true;
	}

	/**
	 * Takes one queued state per frame, or the live state when the queue is empty, so a tap and
	 * release between two frames is still seen. Pressed bits are those set now and clear in the
	 * previous frame.
	 */
	private static void UpdateKey() {
		int currentKey = 0;
		if (s_queueStart == s_queueEnd) {
			currentKey = s_fastCurrentKey;
		} else {
			currentKey = s_gkQueue[s_queueEnd];
			s_queueEnd = (s_queueEnd + 1) % 6;
		}
		s_keyPressed = ~s_keyCurrent & currentKey;
		s_keyCurrent = currentKey;
		s_keyTick++;
		if (s_keyPressed != 0) {
			// same key pressed again within 4 ticks counts as a double press
			if (s_lastPressed != 0 && s_keyTick < 4 && s_lastPressed == s_keyPressed) {
				s_keyDblPressed = s_keyPressed;
				s_lastPressed = 0;
				return;
			}
			s_keyTick = 0;
			s_keyDblPressed = 0;
			s_lastPressed = s_keyPressed;
			return;
		} else if (s_keyDblPressed != 0) {
			s_keyDblPressed = 0;
		}
	}

	private static boolean IsAnyKeyPressed() {
		if (s_keyPressed != 0) {
			return true;
		}
		return false;
	}

	public static boolean IsKeyPressed(int gKey) {
		if ((s_keyPressed & gKey) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Track for the current screen: -1 in fight and story statuses (playSound ignores it), 0 on
	 * the title, 4 on selection screens, 1 otherwise.
	 */
	private static int getSoundID() {
		if (s_gameStatus == 10 || s_gameStatus == 62 || s_gameStatus == 63 || s_gameStatus == 64 || s_gameStatus == 65
				|| s_gameStatus == 66 || s_gameStatus == 16 || s_gameStatus == 113) {
			return -1;
		}
		if (s_gameStatus == 126) {
			return 0;
		}
		if (s_gameStatus == 107 || s_gameStatus == 108 || s_gameStatus == 124) {
			return 4;
		}
		return 1;
	}

	/**
	 * While interrupted, only fire, key 5 or left soft resume. Music restarts except in statuses
	 * 131, 11 and 9, and story statuses 16 and 113 also restart the voice. s_hideTime is
	 * refreshed, so a hide right afterwards does not pause again.
	 */
	protected final void keyPressed(int keyCode) {
		if (m_bIsInterrupt) {
			if (GetKey(keyCode) == 1048576 || GetKey(keyCode) == 512 || GetKey(keyCode) == 65536) {
				if (s_gameStatus != 131 && s_gameStatus != 11 && s_gameStatus != 9) {
					playSound(getSoundID(), -1);
					if (s_gameStatus == 16 || s_gameStatus == 113) {
						playScriptSound(m_nPlaySoundIndex);
					}
				}
				m_bIsInterrupt = false;
				s_hideTime = System.currentTimeMillis();
			}
			return;
		}
		// While a message box is open, keys go to it instead of the game.
		if (!s_GMsg.isShowMessage()) {
			int key = GetKey(keyCode);
			// s_fastCurrentKey is the live held state; each change is queued for UpdateKey.
			PushQueue(s_fastCurrentKey |= key);
			return;
		}
		s_GMsg.MessageKey(keyCode);
	}

	protected final void keyReleased(int keyCode) {
		if (!s_GMsg.isShowMessage()) {
			PushQueue(s_fastCurrentKey &= ~GetKey(keyCode));
		}
	}

	/**
	 * Maps a touch to a key code for keyPressed and keyReleased, or sets a menu selection directly
	 * and returns 0 (no key). -6 and -7 act as the soft keys, -5 as fire, -1 and -2 as up and
	 * down, and digits use their character codes. On every screen the bottom corners act as the
	 * soft keys.
	 */
	private int getPointer(int x, int y) {
		switch (s_gameStatus) {
		case 6:
			if (x >= 110 && x <= 135) {
				if (y >= 100 && y <= 120) {
					return -1;
				}
				if (y >= 240 && y <= 260) {
					return -2;
				}
			}
			break;
		case 7:
			if (x >= 54 && x <= 185) {
				if (y >= 80 && y <= 105) {
					ChooseMainMenu = 0;
					break;
				}
				if (y >= 113 && y <= 138) {
					ChooseMainMenu = 1;
					break;
				}
				if (y >= 146 && y <= 171) {
					ChooseMainMenu = 2;
					break;
				}
				if (y >= 179 && y <= 204) {
					ChooseMainMenu = 3;
					break;
				}
				if (y >= 212 && y <= 237) {
					ChooseMainMenu = 4;
				}
			}
			break;
		case 10:
			if (y >= 290 && y <= 290) {
				if (x >= 120 && x <= 120) {
					return 49;
				}
				if (x >= 120 && x <= 120) {
					return 51;
				}
			}

			if (y >= 295 && y <= 295) {
				if (x >= 120 && x <= 120) {
					return 48;
				}
				if (x >= 105 && x <= 105) {
					return 35;
				}
				if (x >= 135 && x <= 135) {
					return 42;
				}
			}

			if (y >= 300 && y <= 300) {
				if (x >= 120 && x <= 120) {
					return 55;
				}
				if (x >= 120 && x <= 120) {
					return 57;
				}
			}
			break;
		case 11:
			if (x >= 54 && x <= 185) {
				if (y >= 75 && y <= 100) {
					pauseChooseIndex = 0;
					break;
				}
				if (y >= 108 && y <= 133) {
					pauseChooseIndex = 1;
					break;
				}
				if (y >= 141 && y <= 166) {
					pauseChooseIndex = 2;
					break;
				}
				if (y >= 174 && y <= 199) {
					pauseChooseIndex = 3;
					break;
				}
				if (y >= 207 && y <= 232) {
					pauseChooseIndex = 4;
				}
			}
			break;
		case 16:
			if (x >= 210 && y >= 300) {
				return -5;
			}
			break;
		case 18:
			if (x >= 54 && x <= 185) {
				if (y >= 140 && y <= 166) {
					chooseSetIndex = 0;
					break;
				}
				if (y >= 173 && y <= 199) {
					chooseSetIndex = 1;
				}
			}
			break;
		case 22:
			if (x >= 110 && x <= 135) {
				if (y >= 100 && y <= 120) {
					return -1;
				}
				if (y >= 240 && y <= 260) {
					return -2;
				}
			}
			break;
		case 67:
			if (x >= 54 && x <= 185) {
				if (y >= 110 && y <= 136) {
					ChooseGameMode = 0;
					break;
				}
				if (y >= 146 && y <= 172) {
					ChooseGameMode = 1;
					break;
				}
				if (y >= 182 && y <= 208) {
					ChooseGameMode = 2;
					break;
				}
				if (y >= 218 && y <= 244) {
					ChooseGameMode = 3;
				}
			}
			break;
		case 71:
			if (y >= 69 && y <= 87) {
				if (x >= 52 && x <= 82) {
					ChooseSystemMenu = 0;
					break;
				}
				if (x >= 100 && x <= 130) {
					ChooseSystemMenu = 1;
					break;
				}
				if (x >= 152 && x <= 182) {
					ChooseSystemMenu = 2;
				}
			}
			break;
		case 102:
			if (isMoveBoxTop) {
				if (y >= 102 && y <= 128) {
					if (x >= 52 && x <= 80) {
						moveBoxX = 50;
						moveBoxY = 100;
						StatueTopPropsSelect_LIFT = 0;
					} else if (x >= 160 && x <= 188) {
						moveBoxX = 158;
						moveBoxY = 100;
						StatueTopPropsSelect_LIFT = 1;
					}
				}
				if (y >= 135 && y <= 160) {
					if (x >= 52 && x <= 80) {
						moveBoxX = 50;
						moveBoxY = 105 + boxHeight;
						StatueTopPropsSelect_LIFT = 0;
					} else if (x >= 160 && x <= 188) {
						moveBoxX = 158;
						moveBoxY = 105 + boxHeight;
						StatueTopPropsSelect_LIFT = 1;
					}
				}
			}
			if (isMoveBoxDown) {
				if (y >= 170 && y <= 195) {
					if (x >= 45 && x <= 74) {
						moveBoxX = 45;
						HeroPropsSelect_index = 0;
						HeroPropsSelect_page = 0;
					} else if (x > 75 && x <= 104) {
						moveBoxX = 45 + boxWidth;
						HeroPropsSelect_index = 1;
						HeroPropsSelect_page = 0;
					} else if (x > 105 && x <= 134) {
						moveBoxX = 45 + 2 * boxWidth;
						HeroPropsSelect_index = 2;
						HeroPropsSelect_page = 0;
					} else if (x > 135 && x <= 164) {
						moveBoxX = 45 + 3 * boxWidth;
						HeroPropsSelect_index = 3;
						HeroPropsSelect_page = 0;
					} else if (x > 165 && x <= 194) {
						moveBoxX = 45 + 4 * boxWidth;
						HeroPropsSelect_index = 4;
						HeroPropsSelect_page = 0;
					}
				}
			}
			break;
		case 103:
			if (isMoveChoose) {
				if (y >= 90 && y <= 110) {
					reRefreshTempUProps();
					if (x >= 54 && x <= 84) {
						ChooseBackPack = 0;
					} else if (x >= 103 && x <= 134) {
						ChooseBackPack = 1;
					} else if (x >= 152 && x <= 182) {
						ChooseBackPack = 2;
					}
				}
				if (y >= 295 && x <= 45) {
					return -2;
				}
			}
			if (isMoveBox) {
				if (y >= 110 && y <= 135) {
					moveBoxY = 110;
					if (x >= 45 && x <= 74) {
						moveBoxX = 45;
					} else if (x > 75 && x <= 104) {
						moveBoxX = 45 + boxWidth;
					} else if (x > 105 && x <= 134) {
						moveBoxX = 45 + 2 * boxWidth;
					} else if (x > 135 && x <= 164) {
						moveBoxX = 45 + 3 * boxWidth;
					} else if (x > 165 && x <= 194) {
						moveBoxX = 45 + 4 * boxWidth;
					}
				}
				if (y >= 136 && y <= 160) {
					moveBoxY = 110 + itemsBoxBack.getHeight();
					if (x >= 45 && x <= 74) {
						moveBoxX = 45;
					} else if (x > 75 && x <= 104) {
						moveBoxX = 45 + boxWidth;
					} else if (x > 105 && x <= 134) {
						moveBoxX = 45 + 2 * boxWidth;
					} else if (x > 135 && x <= 164) {
						moveBoxX = 45 + 3 * boxWidth;
					} else if (x > 165 && x <= 194) {
						moveBoxX = 45 + 4 * boxWidth;
					}
				}
				if (y >= 162 && y <= 187) {
					moveBoxY = 110 + 2 * itemsBoxBack.getHeight();
					if (x >= 45 && x <= 74) {
						moveBoxX = 45;
					} else if (x > 75 && x <= 104) {
						moveBoxX = 45 + boxWidth;
					} else if (x > 105 && x <= 134) {
						moveBoxX = 45 + 2 * boxWidth;
					} else if (x > 135 && x <= 164) {
						moveBoxX = 45 + 3 * boxWidth;
					} else if (x > 165 && x <= 194) {
						moveBoxX = 45 + 4 * boxWidth;
					}
				}
			}
			break;
		case 105:
			if (isChooseBuy) {
				if (x >= 100 && x <= 140) {
					if (y >= 110 && y <= 130) {
						chooseOffset = 0;
					}
					if (y >= 140 && y <= 160) {
						chooseOffset = chooseBuyImage.getHeight() / 2 + 10;
					}
				}
			}
			if (isInChoose) {
				if (y >= 90 && y <= 110) {
					if (x >= 54 && x <= 84) {
						ChooseBackPack = 0;
						if (isBuyOrSell) {
							getGPropsType(0);
						} else {
							reRefreshTempUProps();
						}
					} else if (x >= 103 && x <= 134) {
						ChooseBackPack = 1;
						if (isBuyOrSell) {
							getGPropsType(1);
						} else {
							reRefreshTempUProps();
						}
					} else if (x >= 152 && x <= 182) {
						ChooseBackPack = 2;
						if (isBuyOrSell) {
							getGPropsType(4);
						} else {
							reRefreshTempUProps();
						}
					}
				}
				if (y >= 295 && x <= 45) {
					return -2;
				}
			}
			if (isMoveBox) {
				if (y >= 110 && y <= 135) {
					moveBoxY = 110;
					ChoosePropsPage = 1;
					if (x >= 45 && x <= 74) {
						moveBoxX = 44;
					} else if (x > 75 && x <= 104) {
						moveBoxX = 44 + boxWidth;
					} else if (x > 105 && x <= 134) {
						moveBoxX = 44 + 2 * boxWidth;
					} else if (x > 135 && x <= 164) {
						moveBoxX = 44 + 3 * boxWidth;
					} else if (x > 165 && x <= 194) {
						moveBoxX = 44 + 4 * boxWidth;
					}
				}
				if (y >= 136 && y <= 160) {
					moveBoxY = 110 + itemsBoxBack.getHeight();
					ChoosePropsPage = 2;
					if (x >= 45 && x <= 74) {
						moveBoxX = 44;
					} else if (x > 75 && x <= 104) {
						moveBoxX = 44 + boxWidth;
					} else if (x > 105 && x <= 134) {
						moveBoxX = 44 + 2 * boxWidth;
					} else if (x > 135 && x <= 164) {
						moveBoxX = 44 + 3 * boxWidth;
					} else if (x > 165 && x <= 194) {
						moveBoxX = 44 + 4 * boxWidth;
					}
				}
				if (y >= 162 && y <= 187) {
					moveBoxY = 110 + 2 * itemsBoxBack.getHeight();
					ChoosePropsPage = 3;
					if (x >= 45 && x <= 74) {
						moveBoxX = 44;
					} else if (x > 75 && x <= 104) {
						moveBoxX = 44 + boxWidth;
					} else if (x > 105 && x <= 134) {
						moveBoxX = 44 + 2 * boxWidth;
					} else if (x > 135 && x <= 164) {
						moveBoxX = 44 + 3 * boxWidth;
					} else if (x > 165 && x <= 194) {
						moveBoxX = 44 + 4 * boxWidth;
					}
				}
			}
			break;
		case 107:
		case 108:
			if (!isChooseOver && x >= 104 && x <= 135) {
				if (y >= 80 && y <= 105) {
					server_animation_id = 0;
				} else if (y >= 111 && y <= 136) {
					server_animation_id = 1;
				} else if (y >= 142 && y <= 167) {
					server_animation_id = 2;
				} else if (y >= 173 && y <= 198) {
					server_animation_id = 3;
				} else if (y >= 204 && y <= 229) {
					server_animation_id = 4;
				} else if (y >= 235 && y <= 260) {
					server_animation_id = 5;
				}
			}
			if (isReadyChoose && x >= 54 && x <= 185) {
				if (y >= 230 && y <= 258) {
					readyChoose = 0;
					break;
				}
				if (y >= 265 && y <= 290) {
					readyChoose = 1;
				}
			}
			break;
		case 124:
			if (y >= 220 && y <= 240) {
				if (x >= 60 && x <= 95) {
					return -6;
				}
				if (x >= 140 && x <= 175) {
					return -7;
				}
			}
			break;
		case 126:
			if (x > 0 && y > 0) {
				return -5;
			}
			break;
		}
		if (y >= 295) {
			if (x <= 45) {
				return -6;
			}
			if (x >= 190) {
				return -7;
			}
		}
		return 0;
	}

	/**
	 * Press and release use the same mapping. A release over a different spot maps to another
	 * code, and keyReleased clears that code's bit.
	 */
	public final void pointerPressed(int x, int y) {
		keyPressed(getPointer(x, y));
	}

	public final void pointerReleased(int x, int y) {
		keyReleased(getPointer(x, y));
	}
	// =============================游戏界面图片资源相关数据==========================================
	static Image img_interface_body_server;
	static Image img_interface_body_client;

	// maps device key codes to game key bits
	private static int GetKey(int nKey) {
		// Soft keys: -6, 21 and -21 map to left (65536); -7, 22 and -22 to right (131072). -5 and
		// 20 map to fire (1048576). Arrow codes -1 to -4 and 1, 2, 5, 6 map to bits 1, 4, 2 and 8.
		// Digits '0'-'9' map to 16 << n, '*' to 16384, '#' to 32768. Unknown codes give 0.
		switch (nKey) {
		case -22:
		case -7:
		case 22:
			return 131072;
		case -21:
		case -6:
		case 21:
			return 65536;
		case -5:
		case 20:
			return 1048576;
		case -4:
		case 5:
			return 8;
		case -3:
		case 2:
			return 4;
		case -2:
		case 6:
			return 2;
		case -1:
		case 1:
			return 1;
		case 35:
			return 32768;
		case 42:
			return 16384;
		case 48:
			return 16;
		case 49:
			return 32;
		case 50:
			return 64;
		case 51:
			return 128;
		case 52:
			return 256;
		case 53:
			return 512;
		case 54:
			return 1024;
		case 55:
			return 2048;
		case 56:
			return 4096;
		case 57:
			return 8192;
		default:
			return 0;
		}
	}

	/**
	 * Adds to s_curScene, so it must follow a reset to 0 (UnloadLevel does that). The scene is the
	 * scene count of earlier levels plus the sub-level, e.g. level 2 sub 3 → 5 + 5 + 3 = 13.
	 */
	private static void CalCurrentSceneNumber() {
		for (int i = 0; i < StageNums.length; i++) {
			if (i < s_curLevelID)
				s_curScene += StageNums[i];
		}
		s_curScene += s_curSubLevelID;
	}

	/**
	 * /c.bin holds a block count, one 4-byte cumulative end offset per block, then the blocks.
	 * Block i spans end[i-1] to end[i], and block 0 starts at 0. Example: with ends 100 and 250,
	 * block 1 skips 100 bytes and reads 150.
	 */
	private static void LoadScene() throws Exception {
		int index = s_curScene;
		DataInputStream is = new DataInputStream("/c.bin".getClass()
				.getResourceAsStream("/c.bin"));
		s_blockNum = is.readUnsignedShort();
		s_indexbytes = new byte[s_blockNum << 2];
		is.readFully(s_indexbytes, 0, s_blockNum << 2);
		int skip_len = 0;
		if (index > 0) {
			skip_len = ReadNumber(s_indexbytes, (index - 1) << 2, 4);
		}
		is.skip(skip_len);
		{
			int start = 0;
			if (index > 0) {
				start = ReadNumber(s_indexbytes, (index - 1) << 2, 4);
			}
			int total = ReadNumber(s_indexbytes, index << 2, 4) - start;
			s_originData = new byte[total];
			is.readFully(s_originData, 0, total);
		}
		is.close();
		System.gc();
	}

	/**
	 * Parses s_originData. First comes the actor count (2 bytes). Each actor record has a length
	 * short, basic info at +4 (low 16 bits kept), and the active zone as four shorts at +14 to
	 * +20; the next record starts 6 + length bytes later. The trailer section follows: a count,
	 * then per trailer a duration short and timeline count, and per timeline an actor id short, an
	 * action count and 8 bytes per action.
	 */
	private static void LoadActors() {
		s_actorOffset = new int[s_nActorsCount = ReadNumber(s_originData, 0, 2)];
		int length = 2;
		activeZones = new short[s_nActorsCount << 2];
		s_actorsBasicInfo = new int[s_nActorsCount];
		for (int i = 0; i < s_nActorsCount; i++) {
			s_actorOffset[i] = length;
			s_actorsBasicInfo[i] = (short) ReadNumber(s_originData,
					length + 4, 4);
			activeZones[i << 2] = (short) ReadNumber(s_originData, length + 10
					+ 3 + 1, 2);
			activeZones[(i << 2) + 1] = (short) ReadNumber(s_originData,
					length + 12 + 3 + 1, 2);
			activeZones[(i << 2) + 2] = (short) ReadNumber(s_originData,
					length + 14 + 3 + 1, 2);
			activeZones[(i << 2) + 3] = (short) ReadNumber(s_originData,
					length + 16 + 3 + 1, 2);
			length += 6 + ReadNumber(s_originData, length, 2);
		}
		// A zero trailer count leaves the trailer arrays as UnloadLevel left them.
		if ((s_nTrailersCount = s_originData[length]) != 0) {
			length++;
			s_nTrailersDuration = new short[s_nTrailersCount];
			s_nTrailersTimeLinesCount = new byte[s_nTrailersCount];
			s_nTrailersTimeLinesActorID = new short[s_nTrailersCount][];
			s_trailers = new byte[s_nTrailersCount][][];
			for (int i = 0; i < s_nTrailersCount; i++) {
				s_nTrailersDuration[i] = ReadShort(s_originData, length);
				length += 2;
				int nTimeLineCount = s_originData[length++];
				s_nTrailersTimeLinesCount[i] = (byte) nTimeLineCount;
				s_nTrailersTimeLinesActorID[i] = new short[nTimeLineCount];
				s_trailers[i] = new byte[nTimeLineCount][];
				for (int j = 0; j < nTimeLineCount; j++) {
					s_nTrailersTimeLinesActorID[i][j] = ReadShort(s_originData,
							length);
					length += 2;
					int nTimeLineActionCount = s_originData[length++];
					s_trailers[i][j] = new byte[nTimeLineActionCount << 3];
					System.arraycopy(s_originData, length, s_trailers[i][j], 0,
							s_trailers[i][j].length);
					length += s_trailers[i][j].length;
				}
			}
		}
	}

	/**
	 * Big-endian with a signed high byte: 0xFF 0x9C gives -100.
	 */
	private static short ReadShort(byte[] src, int offset) {
		return (short) ((src[offset] << 8) + (src[offset + 1] & 0xFF));
	}

	/**
	 * /s.bin holds a count followed by that many UTF strings.
	 */
	private static void LoadString() {
		String filename = null;
		DataInputStream is;
		int count;
		try {
			filename = "/s.bin";
			is = new DataInputStream(filename.getClass().getResourceAsStream(
					filename));
			m_text = new String[count = is.readUnsignedShort()];
			for (int i = 0; i < count; i++) {
				m_text[i] = is.readUTF();
			}
			is.close();
			CActor.loadStringProperties();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Values are stored unsigned and cast to short, so 65535 reads as -1.
	 */
	private static void loadProperties() {
		String filename = null;
		DataInputStream is;
		int count, value_count;
		try {
			filename = "/properties.bin";
			is = new DataInputStream(filename.getClass().getResourceAsStream(
					filename));
			properties = new short[count = is.readUnsignedShort()][];
			for (int i = 0; i < count; i++) {
				value_count = is.readUnsignedShort();
				properties[i] = new short[value_count];
				for (int j = 0; j < value_count; j++) {
					properties[i][j] = (short) is.readUnsignedShort();
				}
			}
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static short[] getArrayPropetie(int Pid) {
		return properties[Pid];
	}

	public static short getShortPropetie(int Pid) {
		return properties[Pid][0];
	}

	public static void ClearPropetie(int Pid) {
		properties[Pid] = null;
	}

	/**
	 * Loads a fight one step per call, one call per frame in status 9. s_loadingProgress is both
	 * the step and the shown progress. Step 0 picks the level by mode, 1 loads fonts and unloads,
	 * 2 loads the background, 3 to 3 + GLI count - 1 load one GLI each. Then come the interface,
	 * map size, scene and actors, and at 100 the fighters and the next status.
	 */
	private int LoadLevel() {
		try {
			if (s_loadingProgress <= 0) {
				isNextFrame = true;
				s_bVSPlayCount = 0;
				InitAIKey();
				if (isLevelFlag(4)) {
					s_curLevelID = DRAMA_LEVEL[m_DramaCount];
					s_isJUQINGKILL = true;
					m_DramaCount++;
				} else if (isLevelFlag(8)) {
					m_task[0].TaskStart();
				} else {
					// Outside story and task modes the level id is the opponent hero, so each
					// opponent has its own scene.
					s_curLevelID = client_animation_id;
				}
				if (isLevelFlag(64)) {
					s_tiaozhanCount++;
					s_tiaozhanLevel++;
				}
				m_isOutTiaozhan = false;
				if (isLevelFlag(4)) {
					s_curSubLevelID = 1;
				} else {
					s_curSubLevelID = 0;
				}
				s_loadingProgress = 1;
			} else if (s_loadingProgress < 2) {
				loadFonts("/gamefont.bin");
				UnloadLevel(true);
				s_loadingProgress = 2;
			} else if (s_loadingProgress < 3) {
				// Level ids above 2 use one of /bg_1 to /bg_3 at random.
				int i = s_curLevelID + 1;
				if (i > 3)
					i = Common.random(1, 3);
				try {
					game_bg = Image
							.createImage(new StringBuffer("/bg_").append(i)
									.append(".img").toString());
				} catch (IOException ioe) {
				}
				// The map is exactly the size of the background image.
				MAP_WIDTH = game_bg.getWidth();
				MAP_HEIGHT = game_bg.getHeight();
				CalCurrentSceneNumber();
				s_loadingProgress = 3;
			} else if (s_loadingProgress < 3 + s_animationsGLI.length) {
				int i = s_loadingProgress - 3;
				// Always loaded: the two fighters, their skills, and GLIs 16, 9, 12, 19, 25, 11
				// and 13, plus 8 in training. Every other GLI loads only if the level's use mask
				// has the bit.
				if (CActor.isHero(i)) {
					LoadGli(i, true);
				} else if (isHeroSkillUsed(i))
					LoadGli(i, true);
				else if (i == 16 || i == 9 || i == 12)
					LoadGli(i, true);
				else if (i == 19 || i == 25 || i == 11)
					LoadGli(i, true);
				else if (i == 8 && isLevelFlag(1)) {
					LoadGli(i, true);
				} else if (i == 13) {
					LoadGli(i, true);
				} else {
					LoadGli(i, false);
				}
				s_loadingProgress++;
			} else if (s_loadingProgress < 68) {
				// Mirror match: a second instance of the same hero GLI, prepared with
				// EnablePrecalcImage(1, 0) rather than (0, 0), is kept in client_player_gli.
				if (server_animation_id == client_animation_id) {
					client_player_gli = new CGLI();
					client_player_gli
							.load(GLIName[server_animation_id]);
					client_player_gli.EnablePrecalcImage(1, 0);
					client_player_gli.FreeData();
				}
				s_loadingProgress = 68;
			} else if (s_loadingProgress == 68) {
				loadInterfaceRes();
				s_loadingProgress = 69;
			} else if (s_loadingProgress == 69) {
				s_loadingProgress = 70;
			} else if (s_loadingProgress == 70) {
				s_loadingProgress = 71;
			} else if (s_loadingProgress == 71) {
				s_mapLayersWidthByTile = new int[1];
				s_mapLayersHeightByTile = new int[1];
				s_mapLayersWidthByPixel = new int[1];
				s_mapLayersHeightByPixel = new int[1];
				// The map measured in 10 px tiles, e.g. 480 x 320 → 48 x 32.
				s_mapLayersWidthByTile[0] = MAP_WIDTH / 10;
				s_mapLayersHeightByTile[0] = MAP_HEIGHT / 10;
				s_mapLayersWidthByPixel[0] = MAP_WIDTH;
				s_mapLayersHeightByPixel[0] = MAP_HEIGHT;
				s_loadingProgress = 72;
			} else if (s_loadingProgress == 72) {
				s_loadingProgress = 73;
				LoadScene();
			} else if (s_loadingProgress == 73) {
				s_loadingProgress = 80;
			} else if (s_loadingProgress == 80) {
				s_loadingProgress = 90;
			} else if (s_loadingProgress == 90) {
				s_loadingProgress++;
			} else if (s_loadingProgress < 9 + 90) {
				s_loadingProgress++;
			} else if (s_loadingProgress == 9 + 90) {
				LoadActors();
				s_actorsShellID = new short[s_nActorsCount];
				LevelRestore();
				s_loadingProgress++;
			} else if (s_loadingProgress == 10 + 90) {
				CActor.initSetProperties();
				if (!isLevelFlag(4)) {
					initLevel();
				}
				InitInterface();
				initGameStart();
				if (isLevelFlag(1)) {
					m_anims[8].m_gli = s_animationsGLI[8];
					cur_training_id = 0;
					addLevelFlag(2);
					isTrainingOver = false;
					short[] props = training_properties[cur_training_id
							+ server_animation_id * per_training_count];
					actor_training = CActor.AllocActor(
							8, props[2], 0, 100 << 8, false);
					CActor.GAME_PROPERTIES[4] = (short) CActor.PLAYER_MAX_SPECIAL;
					CActor.GAME_PROPERTIES[5] = (short) CActor.PLAYER_MAX_SPECIAL;
				}
				if (isLevelFlag(16)) {
					CActor.cur_ai_level = 2;
				} else if (isLevelFlag(64)) {
					// Challenge AI level by fight number (already incremented): fights 1-2 use 2,
					// fights 3-4 use 1, later fights 0.
					switch (s_tiaozhanLevel) {
					case 0:
					case 1:
					case 2:
						CActor.cur_ai_level = 2;
						break;
					case 3:
					case 4:
						CActor.cur_ai_level = 1;
						break;
					default:
						CActor.cur_ai_level = 0;
						break;
					}
				}
				if ((isLevelFlag(16)
						|| isLevelFlag(64) || isLevelFlag(4))
						&& s_curSubLevelID == 0) {
					playSound(5 + client_animation_id, -1);
				}
				LevelUpdate();
				if (isLevelFlag(1)) {
					if (s_gameStatus != 11) {
						playSound(5 + server_animation_id, -1);
					}
					ChangeStatus(10);
				} else if (isLevelFlag(4)) {
					ChangeStatus(99);
				} else {
					ChangeStatus(61);
				}
			}
			System.gc();
		} catch (Exception e) {
			debug("CGame LoadLevel", e);
		}
		return s_loadingProgress;
	}

	/**
	 * Story state machine, run when a talk or fight segment ends. s_curSubLevelID picks the scene
	 * inside the level, where 0 is a fight and the others are talk scenes; s_bVSPlayCount counts
	 * fights. Level 0: 1 → 2 → fight hero 2 → 3 → fight hero 1 → 4 → next level with hero 5. Level
	 * 1: 1 → fight → 2 (grants prop 9 once) → 3 → fight hero 4 → 4 → next level with hero 3. Level
	 * 2: 1 → fight hero 3 → 2 → fight hero 2 → 3 → ending story (125).
	 */
	private void ChangeDrama(boolean isStartBlack) {
		if (s_curLevelID == 0) {
			CActor.cur_ai_level = 2;
			if (s_curSubLevelID == 1) {
				s_curSubLevelID = 2;
			} else if (s_curSubLevelID == 2) {
				if (s_bVSPlayCount == 0) {
					client_animation_id = 2;
					s_curSubLevelID = 0;
				}
				s_bVSPlayCount++;
			} else if (s_curSubLevelID == 0) {
				if (s_bVSPlayCount == 1) {
					s_curSubLevelID = 3;
				} else if (s_bVSPlayCount == 2) {
					s_curSubLevelID = 4;

				}
			} else if (s_curSubLevelID == 3) {
				if (s_bVSPlayCount == 1) {
					client_animation_id = 1;
					s_curSubLevelID = 0;
					s_bVSPlayCount++;
				}
			} else if (s_curSubLevelID == 4) {
				if (s_bVSPlayCount == 2) {
					releaseGameRes();
					client_animation_id = 5;
					s_userPlay.SaveHeroProps();
					ChangeStatus(9);
					return;
				}
			}
		} else if (s_curLevelID == 1) {
			CActor.cur_ai_level = 1;
			if (s_curSubLevelID == 1) {
				s_curSubLevelID = 0;
				s_bVSPlayCount++;
			} else if (s_curSubLevelID == 0) {
				if (s_bVSPlayCount == 1) {
					s_curSubLevelID = 2;
					if (UserPlay.m_DramaAddPig == 0) {
						int id = 9;
						GProps props = s_AllProps[id];
						if (s_userPlay.ZBPROPSID[2] == null) {
							s_userPlay.ZBPROPSID[2] = new GProps(props);
						} else {
							s_userPlay.addHeroProps(s_userPlay.ZBPROPSID[2]);
							s_userPlay.ZBPROPSID[2] = new GProps(props);
						}
						UserPlay.m_DramaAddPig = 1;
						s_userPlay.SaveHeroProps();
					}
				} else if (s_bVSPlayCount == 2) {
					s_curSubLevelID = 4;
				}
			} else if (s_curSubLevelID == 2) {
				s_curSubLevelID = 3;
			} else if (s_curSubLevelID == 3) {
				s_curSubLevelID = 0;
				s_bVSPlayCount++;
				client_animation_id = 4;
			} else if (s_curSubLevelID == 4) {
				if (s_bVSPlayCount == 2) {
					releaseGameRes();
					client_animation_id = 3;
					ChangeStatus(9);
					s_userPlay.SaveHeroProps();
					return;
				}
			}
		} else if (s_curLevelID == 2) {
			CActor.cur_ai_level = 0;
			if (s_curSubLevelID == 1) {
				s_curSubLevelID = 0;
				s_bVSPlayCount++;
				client_animation_id = 3;
			} else if (s_curSubLevelID == 0) {
				if (s_bVSPlayCount == 1) {
					s_curSubLevelID = 2;
				} else if (s_bVSPlayCount == 2) {
					s_curSubLevelID = 3;
				}
			} else if (s_curSubLevelID == 2) {
				s_curSubLevelID = 0;
				s_bVSPlayCount++;
				client_animation_id = 2;
				s_isJUQINGKILL = false;
			} else if (s_curSubLevelID == 3) {
				m_DramaCount--;
				ChangeStatus(125);
				return;
			}
		}
		// HUD portraits follow the opponent, which may have just changed.
		img_interface_body_server = null;
		img_interface_body_client = null;
		for (byte i = 0; i < img_interFaceAll.length; i++) {
			if (i == server_animation_id) {
				img_interface_body_server = img_interFaceAll[i];
			}
			if (i == client_animation_id) {
				img_interface_body_client = img_interFaceAll[i];
			}
		}
		// Reloads the scene without dropping loaded GLIs; LoadGli only fills in missing ones.
		UnloadLevel(false);
		CalCurrentSceneNumber();
		int i = 0;
		try {
			while (i < GLIName.length) {
				if (isHeroSkillUsed(i)) {
					LoadGli(i, true);
				} else
					LoadGli(i, false);
				i++;
			}
			LoadScene();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LoadActors();
		s_actorsShellID = new short[s_nActorsCount];
		LevelRestore();

		CActor.initSetProperties();
		CActor.initGameProperties();
		InitKey();
		if (s_curSubLevelID == 0)
			initLevel();
		InitInterface();
		initGameStart();
		LevelUpdate();

		if (s_curSubLevelID != 0) { // if CURRENT IS TALK,FADE IN
			cur_black_height = 160;
			ChangeStatus(128);
		} else { // IF CURRENT IS PLAY
			stopSoundScript();
			if (isLevelFlag(16)
					|| isLevelFlag(64)
					|| isLevelFlag(4))
				playSound(5 + client_animation_id, -1);
			ChangeStatus(62);
		}
	}

	/**
	 * Each string is a glyph count byte followed by 18 bytes per 12 x 12 glyph. A read error
	 * leaves a partly filled table.
	 */
	private static void loadLoadingFonts() {
		try {
			loading_fonts = null;
			DataInputStream is = new DataInputStream("/loadingfont.bin"
					.getClass().getResourceAsStream("/loadingfont.bin"));
			int string_count = is.readShort();
			loading_fonts = new byte[string_count][][];
			for (int i = 0; i < string_count; i++) {
				int word_count = is.readByte();
				loading_fonts[i] = new byte[word_count][18];
				for (int j = 0; j < word_count; j++) {
					is.read(loading_fonts[i][j], 0, 18);
				}

			}
			is.close();
		} catch (IOException ioe) {

		}
	}

	/**
	 * Replaces s_fonts; it is null while the file is read.
	 */
	private static void loadFonts(String font_name) {
		try {
			s_fonts = null;
			DataInputStream is = new DataInputStream(font_name.getClass()
					.getResourceAsStream(font_name));
			int string_count = is.readShort();
			s_fonts = new byte[string_count][][];
			for (int i = 0; i < string_count; i++) {
				int word_count = is.readByte();
				s_fonts[i] = new byte[word_count][18];
				for (int j = 0; j < word_count; j++) {
					is.read(s_fonts[i][j], 0, 18);
				}

			}
			is.close();
		} catch (IOException ioe) {

		}
	}

	/**
	 * Digits come from loading_fonts 39-48, drawn 12 px apart. Returns the x after the last digit.
	 */
	static int drawFontNumber(int num, Graphics g, int x, int y, int color) {
		int cur_pos_x = x;
		String str_num = new StringBuffer(String.valueOf(num)).toString();
		for (int i = 0; i < str_num.length(); i++) {
			drawFontString(
					loading_fonts[39 + Integer.parseInt(str_num.substring(i,
							i + 1))], g, cur_pos_x, y, -1, 15, 0, color);
			cur_pos_x += 12;
		}

		return cur_pos_x;
	}

	/**
	 * Draws 12 px bitmap glyphs. Mode 0 runs left to right from x and wraps before a glyph would
	 * pass onelineWidth; -1 never wraps. Mode 2 centers lines on x: width 140 gives 11 glyphs per
	 * line, so 25 glyphs make two lines from x - 70 and a last line of 3 from x - 18. Returns the
	 * y of the last line, and callers add the spacing. Other modes draw nothing.
	 */
	static int drawFontString(byte[][] text, Graphics g, int x, int y, int onelineWidth, int space, int mode,
							  int color) {
		if (mode == 0) {
			// 从左至右输出text
			int startX = x;

			//循环画出字
			for (int charIndex = 0; charIndex < text.length; charIndex++) {
				drawFont(text[charIndex], g, x, y, color);
				x += 12;

				// The wrap happens after drawing, so a line holds floor(width / 12) glyphs, e.g.
				// 11 for width 140.
				if (((x - startX) + 12 > onelineWidth) && (onelineWidth != -1)) {
					//输出点y增加space
					y += space;
					//输出点x重置到startX
					x = startX;
				}
			}
			FontLineX = x;
			return y;
		}

		if (mode == 2) {
			// 居中输出字
			// 每行字数
			int dis_word_count = onelineWidth / 12;

			// 整行的行数
			int line_count = text.length / dis_word_count;

			// 余出的字数
			int add_count = text.length % dis_word_count;

			//计算每行开始的位置
			int cur_dis_line_id = 0;
			int startX = x - (onelineWidth >> 1);

			int dis_x = 0;

			for (int lineIndex = 0; lineIndex < line_count; lineIndex++) {
				// 每个循环画一行
				dis_x = startX;

				for (int j = 0; j < dis_word_count; j++) {
					drawFont(text[j + cur_dis_line_id * dis_word_count], g, dis_x, y, color);

					dis_x += 12;
				}
				y += space;
				cur_dis_line_id++;
			}

			//画不够行数的字
			if (add_count != 0) {
				dis_x = x - ((add_count * 12) >> 1);

				for (int charIndex = (text.length - add_count); charIndex < text.length; charIndex++) {
					drawFont(text[charIndex], g, dis_x, y, color);
					dis_x += 12;
				}
			}
			FontLineX = dis_x;
			return y;
		}

		return y;
	}

	//画出一个12x12的点阵字
	private static void drawFont(byte[] font, Graphics g, int x, int y, int color) {
		// Glyphs starting right of or below the 240 x 320 screen are skipped; the clip handles
		// partial ones.
		if (x >= 240) {
			return;
		}

		if (y >= 320) {
			return;
		}

		//设定颜色
		g.setColor(color);

		// 18 bytes give 144 bits, one per pixel, most significant bit first, row by row.
		int bitIndex = 7;	//按位取数据 7->0
		int index = 0;
		int curX = x;
		int curY = y;

		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 12; j++) {
				int value = font[index] & 0x00ff;
				int bitSet = value & (1 << bitIndex);
				--bitIndex;

				if (bitIndex < 0) {
					bitIndex = 7;
					++index;
				}

				if (bitSet != 0) {
					//画点
					g.drawLine(curX, curY, curX, curY);

				}
				//画完X++
				++curX;
			}
			//换行
			++curY;
			curX = x;
		}
	}

	/**
	 * Frees scene data and resets the shell pool, trailers, camera and keys; both fighters are
	 * forgotten. With isUnloadAll every GLI is dropped as well. Resetting s_curScene here is what
	 * CalCurrentSceneNumber relies on.
	 */
	private static void UnloadLevel(boolean isUnloadAll) {
		s_curScene = 0;
		s_actorsBasicInfo = null;
		s_actorsShellID = null;
		s_nTrailersDuration = null;
		s_nTrailersTimeLinesCount = null;
		s_nTrailersTimeLinesActorID = null;
		s_trailers = null;
		s_currentTrailerIndex = -1;
		s_currentTrailerFrame = -1;
		s_currentTrailerCameraActorID = -1;
		s_bCovering = false;

		CActor.s_player_server = null;
		CActor.s_player_client = null;

		InitKey();
		ActorShellListReset();

		s_levelTicker = 0;
		s_currentTrailerIndex = -1;
		s_currentTrailerFrame = -1;
		s_currentTrailerCameraActorID = -1;
		s_currentTrailerCamera = null;
		s_bCovering = false;

		InitCameraHints();
		s_bShakeEffect = false;
		s_cameraBox[0] = 0;
		s_cameraBox[1] = 0;
		s_cameraBox[2] = 0;
		s_cameraBox[3] = 0;

		System.gc();

		if (isUnloadAll) {
			for (int i = 0; i < s_animationsGLI.length; i++) {
				s_animationsGLI[i] = null;
			}
			for (int i = 0; i < m_anims.length; i++) {
				m_anims[i].m_gli = null;
			}
		}
		s_originData = null;
		System.gc();
	}

	/**
	 * Loads one GLI unless it is already loaded. In story mode it loads when the current scene's
	 * bit is set in the use mask (never for GLI 17), or when forced. In other modes forced loads
	 * always happen, and otherwise the level id's bit decides. Forced hero GLIs load only for the
	 * two heroes in play. Masks are 64-bit, so scene and level ids must stay below 64.
	 */
	private static void LoadGli(int gliId, boolean loadInAnyCondition) throws Exception {
		if (isLevelFlag(4)) {
			if ((CAnimation.s_AnimationInUsedFlag[gliId] & (1L << s_curScene)) != 0L) {
				if (gliId == 17) {
					return;
				}
				if (s_animationsGLI[gliId] == null) {
					s_animationsGLI[gliId] = new CGLI();
					s_animationsGLI[gliId].load(GLIName[gliId]);
					s_animationsGLI[gliId].EnablePrecalcImage(0, 0);
					s_animationsGLI[gliId].FreeData();
				}
			} else if (loadInAnyCondition) {
				// 英雄动画只加载双方玩家使用的
				if (CActor.isHero(gliId)) {
					if ((server_animation_id != gliId) &&
							(client_animation_id != gliId)) {
						return;
					}
				}

				if (s_animationsGLI[gliId] == null) {
					s_animationsGLI[gliId] = new CGLI();
					s_animationsGLI[gliId].load(GLIName[gliId]);
					s_animationsGLI[gliId].EnablePrecalcImage(0, 0);
					s_animationsGLI[gliId].FreeData();
				}
			}
		} else {
			if (loadInAnyCondition) {
				if (CActor.isHero(gliId)) {
					if ((server_animation_id != gliId) &&
							(client_animation_id != gliId)) {
						return;
					}
				}

				if (s_animationsGLI[gliId] == null) {
					s_animationsGLI[gliId] = new CGLI();
					s_animationsGLI[gliId].load(GLIName[gliId]);
					s_animationsGLI[gliId].EnablePrecalcImage(0, 0);
					s_animationsGLI[gliId].FreeData();
				}
			} else if (((CAnimation.s_AnimationInUsedFlag[gliId] & (1L << s_curLevelID)) != 0L)) {
				if (s_animationsGLI[gliId] == null) {
					s_animationsGLI[gliId] = new CGLI();
					s_animationsGLI[gliId].load(GLIName[gliId]);
					s_animationsGLI[gliId].EnablePrecalcImage(0, 0);
					s_animationsGLI[gliId].FreeData();
				}
			}
		}
	}

	/**
	 * Big-endian and unsigned for 1-3 bytes. With 4 bytes, a set top bit makes the result
	 * negative.
	 */
	static int ReadNumber(byte[] data, int off, int num) {
		int result = 0;
		for (int i = 0; i < num; i++) {
			result <<= 8;
			result |= (data[off + i]) & 0xFF;
		}

		return result;
	}

	static short CombineShort(byte high, byte low) {
		return (short) ((high << 8) | (low & 0xFF));
	}

	private static void setVolume(int vol) {
		VolumeControl volume = (VolumeControl) currentSound.getControl("VolumeControl");

		volume.setLevel(100);
		return;
	}

	/**
	 * Voice track on its own Player. It stops the music and any previous voice first, then loops
	 * until stopped. Silent when sound is off; errors are swallowed.
	 */
	private void playScriptSound(int nSoundIndex) {
		try {
			if (SOUND_VOLUME == 0) {
				return;
			}

			stopSound();
			stopSoundScript();

			m_nPlaySoundIndex = nSoundIndex;

			{
				InputStream is = getClass().getResourceAsStream(new StringBuffer(String.valueOf(SOUNDS[nSoundIndex])).append(".mid").toString());
				m_PlayerScript = Manager.createPlayer(is, "audio/midi");
				m_PlayerScript.realize();
				m_PlayerScript.prefetch();
				m_PlayerScript.setLoopCount(-1);
				m_PlayerScript.start();
			}
		} catch (Exception e) {
		}
	}

	private static void stopSoundScript() {
		if (m_PlayerScript != null) {
			try {
				m_PlayerScript.stop();
				m_PlayerScript.close();
				m_PlayerScript = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Music plays only at volume 5. A negative index (see getSoundID) or the track already playing
	 * is ignored. nloopCounts -1 loops forever.
	 */
	private static void playSound(int soundIndex, int nloopCounts) {
		if (SOUND_VOLUME != 5) {
			return;
		}

		if (soundIndex < 0) {
			return;
		}

		try {
			if (nCurrentSoundIndex == soundIndex) {
				return;
			}

			stopSound();

			nCurrentSoundIndex = soundIndex;

			InputStream is = "".getClass().getResourceAsStream(
					new StringBuffer(String.valueOf(SOUNDS[soundIndex])).append(".mid").toString());
			currentSound = Manager.createPlayer(is, "audio/midi");

			currentSound.realize();
			currentSound.prefetch();
			nCurrentSoundIndex = soundIndex;
			//设置音量
			int value = SOUND_VOLUME;
			setVolume(value);
			//循环次数
			currentSound.setLoopCount(nloopCounts);
			currentSound.start();

			setVolume(value);
		} catch (Exception e) {
			System.out.println(new StringBuffer("playsound=").append(e.toString()).toString());
		}
	}

	/**
	 * Also clears nCurrentSoundIndex, so the same track can be started again.
	 */
	public static void stopSound() {
		nCurrentSoundIndex = -1;
		try {
			if (currentSound == null) {
				return;
			}

			currentSound.stop();
			currentSound.close();
			currentSound = null;
			System.gc();
		} catch (Exception e) {
		}
	}

	static byte readByte(DataInputStream is) throws Exception {
		int value = is.readByte();
		return (byte) value;
	}

	static byte readUnsignedByte(DataInputStream is) throws Exception {
		int value = is.readByte() & 0xFF;
		return (byte) value;
	}

	static int readUnsignedShort(DataInputStream is) throws Exception {
		int value = (is.readByte() & 0xFF) << 8;
		value |= is.readByte() & 0xFF;
		return value;
	}

	static short readShort(DataInputStream is) throws Exception {
		int value = (is.readByte()) << 8;
		value |= is.readByte() & 0xFF;
		return (short) value;
	}

	static int readInt(DataInputStream is) throws Exception {
		int value = (is.readByte() & 0xFF) << 24;
		value |= ((is.readByte()) & 0xFF) << 16;
		value |= ((is.readByte()) & 0xFF) << 8;
		value |= (is.readByte()) & 0xFF;
		return value;
	}

	static int read(DataInputStream is, byte[] b, int off, int len)
			throws Exception {
		if (b == null) {
			return -1;
		}
		if (len > b.length) {
			return -1;
		}

		int i = 0;
		try {
			for (; i < len; i++) {
				b[i] = is.readByte();
			}

		} catch (Exception e) {
			return -1;
		}

		return i;
	}

	/**
	 * Graphics.drawRegion throws when the source region falls outside the image; this wrapper
	 * turns that into drawing nothing. s_g is set by paint.
	 */
	public static void drawRegion(Image image, int mx, int my, int mw, int mh,
								  int flipFlag, int x, int y, int anchor) {
		try {
			s_g.drawRegion(image, mx, my, mw, mh, flipFlag, x, y, anchor);
		} catch (Exception e) {
		}
	}

	private static void debug(String method, Exception e) {
		s_g.setColor(0xff0000);
		s_g.drawString(method, 10, 10, 0x14);
		s_g.drawString(e.toString(), 0, 50, 0x14);
		e.printStackTrace();
	}

	/**
	 * Returns null when the resource is missing or cannot be decoded.
	 */
	public static Image createImage(String imageName) {
		Image image = null;
		try {
			image = Image.createImage(imageName);
		} catch (Exception e) {
			debug(new StringBuffer("CGame createImage=").append(imageName).toString(), e);
		}

		return image;
	}

	/**
	 * 读取GLI的名字
	 */
	private void readGLIName() {
		// /GLIName.lst holds a count short followed by UTF names. It also sizes s_animationsGLI; a
		// failure leaves both null.
		DataInputStream dis = null;

		// GLI数量
		int nAnimationCounts;

		try {
			dis = new DataInputStream(getClass().getResourceAsStream("/GLIName.lst"));
			GLIName = new String[nAnimationCounts = dis.readShort()];

			GLI_MAX = nAnimationCounts;
			s_animationsGLI = new CGLI[nAnimationCounts];

			for (int i = 0; i < nAnimationCounts; i++) {
				GLIName[i] = dis.readUTF();
			}

			dis.close();
		} catch (Exception e) {
		} finally {
			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Ranking rows 25 px apart, at most five of them. Field 1 is cut to 4 characters placed one
	 * CJK character width apart; the other fields are drawn at x 55.
	 */
	private void drawTHSstr(int x, int y, String[] str) {
		if (str == null) {
			return;
		}
		int extraCount = 0;
		if (str.length > 6) {
			extraCount = str.length - 6;
		} else {
			extraCount = 0;
		}
		s_g.setColor(0x0000ff);
		for (int i = 0; i < str.length - extraCount - 1; i++) {
			s_g.drawString(new StringBuffer().append(i + 1).toString(), 20, 55 + i * 25, Graphics.LEFT | Graphics.TOP);
			String[] fields = split(str[i], "|");
			for (int j = 0; j < fields.length; j++) {
				if (j == 1) {
					char[] chars = fields[j].toCharArray();
					int charCount = 0;
					if (chars.length > 4) {
						charCount = 4;
					} else {
						charCount = chars.length;
					}
					for (int k = 0; k < charCount; k++) {
						s_g.drawChar(chars[k], 120
								+ k * s_g.getFont().charWidth('\u5b57'), 55 + i * 25, Graphics.LEFT | Graphics.TOP);
					}
				} else {
					s_g.drawString(fields[j], 55, 55 + i * 25, Graphics.LEFT | Graphics.TOP);
				}
			}
		}
	}

	/**
	 * Entries are separated by |#| and fields by |. The first field of each compared entry must
	 * parse as an int.
	 */
	private String[] getRankInf() {
		if (rankInfo == null) {
			return null;
		}
		String[] entries = split(rankInfo, "|#|");
		if (entries.length < 2) {
			return entries;
		}
		for (int i = 0; i < entries.length; i++) {
			for (int j = i + 1; j < entries.length - 1; j++) {
				String[] fields = split(entries[i], "|");
				String[] otherFields = split(entries[j], "|");
				if (Integer.parseInt(fields[0]) < Integer.parseInt(otherFields[0])) {
					String entry = entries[i];
					entries[i] = entries[j];
					entries[j] = entry;
				}
			}
		}
		return entries;
	}

	/**
	 * Always returns at least one element: "" gives {""}, and "a|b|" gives {"a", "b", ""}.
	 */
	private static String[] split(String original, String separator) {
		Vector nodes = new Vector();
		int index = original.indexOf(separator);
		while (index >= 0) {
			nodes.addElement(original.substring(0, index));
			original = original.substring(index + separator.length());
			index = original.indexOf(separator);
		}
		nodes.addElement(original);

		String[] result = new String[nodes.size()];
		if (nodes.size() > 0) {
			for (int loop = 0; loop < nodes.size(); loop++) {
				result[loop] = (String) nodes.elementAt(loop);
			}
			return result;
		}
		return result;
	}

	/**
	 * MBoxClient callback. Status 3 is the score upload, 7 user info and 12 ranking, and a code of
	 * 0 means success. Upload and user info replies end the connecting overlay.
	 */
	public final void notify(int status, ResponseInfo response) {
		int results = 0;

		switch (status) {
			case 1:
				break;
			case 3:         //提交成绩
				results = response.getCode();
				if (results == 0) {
					isUpDateScore = false;
					isExceedScore = 0;
					if (s_userPlay != null) {
						s_userPlay.SaveHeroProps();
					}
				} else {
					isUpDateScore = false;
					isExceedScore = 2;
				}
				setUpdateCount(false);
				break;
			case 6:
				break;
			case 7:       //用户基本信息
				results = response.getCode();
				if (results == 0) {
					userUid = MBC.getUserInfo().uid;
					hightScore = MBC.getUserInfo().score;
					s_SaveScore = hightScore;
					isGetUserInfor = false;
					S_UpdateScroeState = 0;
				} else if (results == -1) {
					isGetUserInfor = true;
					S_UpdateScroeState = 1;
					System.out.println("获取信息错误！！！！！");
				}
				setUpdateCount(false);
				break;
			case 8:  //对手信息
				results = response.getCode();
				if (results == -1) {
					System.out.println("获取对手信息错误！！！！！");
				}
				break;
			case 9:
				break;
			case 10:
				break;
			case 11:
				break;
			case 12:    //排行榜
				results = response.getCode();
				if (results == 0) {
					rankInfo = response.getMessage();
					isRankInfo = true;
					isRankInfoLoading = false;
				} else if (results == -1) {
					isRankInfo = false;
					isRankInfoLoading = false;
					System.out.println("获取排行榜错误！！！！！");
				}
				break;
			case 13:
				break;
		}
	}

	/**
	 * Created once. 240 and 320 match the screen size; -6 and -7 are the soft key codes that
	 * GetKey maps.
	 */
	private void createMBC() {
		if (MBC == null) {
			MBC = new MBoxClient(Main.m_midlet, Main.display, this, this, 240,
					320,
					-6, -7, 91, 8, "");
		}
	}
}
