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

public final class CGame extends Canvas
  implements InfoListener, Runnable
{
  public static boolean isNextFrame = true;


  public static UserPlay s_userPlay;
  public static GMessage s_GMsg;
  private static GTrainingMenu s_GTMenu;
  public static GProps[] s_AllProps;
  private static CG logo1;
  private static CG logo2;
  static boolean trailer_running = false;
  private static String[] GLIName;
  static final byte[][] HERO_SKILLS;
  static int GLI_MAX;
  public static CGLI[] s_animationsGLI;
  public static CGLI client_player_gli;
  static CAnimation[] m_anims;
  static byte[] s_originData;
  static int[] s_actorOffset;
  static short[] activeZones;
  private static int s_count;

  static CActor[] s_actorShells;
  static short[] s_nextActorShellID;
  private static short[] s_prevActorShellID;

  static int s_activeActorsListHead;
  private static int s_inactiveActorsListHead;

  private static short[] s_nextDisplayedShellID;
  private static int s_nextUpdateShellID;
  private static int[] s_nextAllocedActorID;

  private static int s_nActiveActorsCount;

  private static int[] s_mapLayersWidthByTile;
  private static int[] s_mapLayersHeightByTile;
  private static int[] s_mapLayersWidthByPixel;
  private static int[] s_mapLayersHeightByPixel;


  static int CAMERA_TOP;
  private static int s_nTrailersCount;
  private static short[] s_nTrailersDuration;
  private static byte[] s_nTrailersTimeLinesCount;
  private static short[][] s_nTrailersTimeLinesActorID;
  static byte[][][] s_trailers;
  static int s_currentTrailerIndex;
  static int s_currentTrailerFrame;
  static int s_currentTrailerFrameX3;
  static int s_currentTrailerCameraActorID;
  static CActor s_currentTrailerCamera;
  private static boolean s_bCovering;
  private static int s_forceCameraCenterX;
  private static int s_forceCameraCenterY;
  private static int s_forceCameraWeightX;
  private static int s_forceCameraWeightY;
  static int s_cameraLeft;
  static int s_cameraTop;

  private static short[] s_cameraBox;

  private static int s_cameraCenterX;
  private static int s_cameraCenterY;
  private static boolean bMapLook;
  private static int s_nActorsCount;
  static int[] s_actorsBasicInfo;

  static int s_curLevelID;

  private static short[] s_actorsShellID;

  private static int s_levelTicker;

  private static int nActiveTrialer;

  private static boolean s_bShakeEffect;
  private static int s_shakeTimer;
  private static int s_shakeOffset;


  static int player_server_start_pos_x;
  private static int player_server_start_pos_y;
  static int player_client_start_pos_x;
  private int player_client_start_pos_y;
  private Image game_bg;


  public static int MAP_WIDTH;
  private static int MAP_HEIGHT;

  private static byte s_NotCanNextFrame = 0;
  static boolean s_bGameWillExit = false;
  private String Servies_Address;
  private MBoxClient MBC;
  private static long s_timeCur;
  private static long s_tick_start;

  private static long s_hideTime;
  private static long loadingInf;

  private Image img_interface_hp1;
  private Image img_interface_hp2;
  private Image img_interface_hp3;

  private int hp_image_width;

  private Image img_interface_sp;
  private int sp_image_width;

  private Image img_interface_tp;
  private int tp_image_width;

  private static Image img_interface_number_special_kill; //左上角或右上角的连击数
  private Image img_interface_number_time;
  private Image img_interface_number_lianji;


  static Image img_interface_body_server, img_interface_body_client;
  private static Image img_interface_kill_back;
  static short img_interface_kill_back_H;
  static Image[] img_interFaceAll;
 static short[][] img_interface_body_clip;


  private static Image img_menu;
  private static Image img_resultList;
  private static Image img_resultTitle;
  private static Image img_Num05;
  private static Image img_Num06;
  private static Image img_Yuanbao; //元宝
  private Image img_hpback;
  private Image img_spback;
  private Image img_tpback;
    private Image img_gameTopBar;
  private Image img_gameBlackBar;
  private Image img_hpshan[];



  private int TempLeftHpWidth = 0;
  private int TempLeftsanCount = 0;

  private int TempRightHpWidht = 0;
  private int TempRightsanCount = 0;




  static Image img_Shadow;
  static byte[][] img_ShadowValue;
  static boolean isDrawInterFace;


  static int server_animation_id;
  static int client_animation_id;


  private static short[] cur_canYing_pos_x = null;
  private static short[] cur_spcanying_pox_x=null;
  private static short[] cur_tpcanying_pox_x=null;

  private static short cur_decrease_frame_count_left;
  private static short cur_decrease_frame_count_right;

  private static short cur_decrease_SPframe_count_left;
  private static short cur_decrease_SPframe_count_right;

  private static short cur_decrease_TPframe_count_left;
  private static short cur_decrease_TPframe_count_right;

  private int temp_img_hp_left;
  private int temp_img_hp_Right;




  private boolean m_bIsShowLogo2CG;
  private static byte[] LIGHT_DATA;
  private int m_nLightFrameIndex;
  private Image[] m_imgLightEffects;

  static boolean[] isSpecialKillCountChanged;
  static int cur_game_time;
  private static short[] WIN_DOU_POS_X;
  private static short[] WIN_DOU_POS_Y;

  private static int lastHurt;

  private static int cur_zhan_dis_frame_id = 0;

  private static int lastDisLianji_count;




  static int max_lianJi_count;



  private static int total_bonus;
  private static int lianji_bonus;
  private static int time_bonus;
  private static int hp_bonus;





  private static boolean s_isTongguan;



  static short s_TiaozhanHP, s_TiaozhanMP, s_TiaozhanMPMax, s_TiaozhanDefond;

  static boolean isFirstKaiQQ;
  private static boolean isFKQQ_display;
  private boolean m_isOutTiaozhan = false;

  private static boolean isUpDate = false;

  private static boolean isUpDateScore = false;
  private static int last_ConnetState;

  private static boolean isGetUserInfor = false;
  private static int isExceedScore;
  private static int S_UpdateScroeState = 0; 

  private static boolean isUpdateConnet = false;
  private static int updateConnet_Time = 0;
  private static int userScore = 0;
  private static boolean isDisplayFen;
    static int s_SaveScore = 0;


  /**
   * 游戏结束标志
   */
  static boolean isGameOver = false;
  static int game_over_state = 0;
  static boolean[] isGameOverActionOver;


  static int screen_color_r, screen_color_g, screen_color_b;
  static boolean isDisScreenColor = false;
  static boolean isDrawGameOverSlow;
  static short[][] GAME_OVER_SLOW;
  static short[][] GAME_OVER_SLOW_SHINE;

  private static int cur_game_slow_id;
  private static int cur_game_slow_index = 0;
  private static int cur_game_slow_delay_count = 0;
  private static boolean is_CanNextFrame;
  static byte s_CanNextFrame = 0;

  private static int imageNumLastX;

  static int cur_black_height;
  static boolean isLastGameDraw;

  static boolean[] isStartActionOver;
  static int playwinLevel;

  /**挑战模式**/
  private static short s_tiaozhanCount;
  private static short s_tiaozhanWinCount;
  static short s_tiaozhanLevel;

  /**训练模式*/
  static boolean isTrainingOver = false; //训练结束与否
  static int cur_training_id;
  private static CActor actor_training;
  private static int level_type;
  static short[][] training_properties;
  static int per_training_count; //训练中每个轮次的训练个数

  private CTask[] m_task;
  private static int s_loadingProgress;
  static int s_gameStatus;
  static int s_tickCount;
  private static int lastStatus;
  static Graphics s_g;
  private int temps_gameStatus;

  private static int shakeTime; //震屏
  private boolean m_bIsInterrupt; //打断技能发动
  private static CActor s_Story;
  static byte s_TalkPageMax;
  static byte s_TalkNextPage; //没说完的话
  private static byte s_temp_Drama_face_id;
  private static int s_VibrationFrame;
  private static boolean s_isVibration;//如果isGameOver为真，把这个值设为真就可以做震动
  private static int dis_result_count;//如果isGameOver为真，可以把这个值设为真可以做停一段时间的效果，时间由dis_result_count控制

  private static int state_before_pause;
  private Image pauseChoose;
  private int pauseChooseIndex;
  private Image back;

  private boolean isOverGameToMenu;
  private boolean isGameWorldToPause;
  private static int loadingGametoMenuIndex;
  private int moveCloudTopx2;
  private int moveCloudDownx2;
  private int downx2;
  private int topx2;
  private Image moveCloudImage2;
  private static int moveCloudImage2W;
  private static int m_nCloudMoveOffsetY;
  private static int m_nCloudMoveDirection;
  private Image activeteGameBack;
  static Image isMixing;
  private Image isMixingBack;
  private int numIndex;
  private Image anyKeyStart;
  private Image issound;
  private Image sound;
  private byte soundIndex;
  private byte[] soundMoveY;
  private Image megafunlogo;
  private byte logoCount;
  private Image spLogo;
  private int ChooseMainMenu;
  private CActor menuBoxFrame;
  private Image isOKorNO;
  private Image chooseBox;
  private Image titleBox;
  private Image samllTitle;
  private Image tipBack;
  private Image m_imgSelectEffect;
  private static byte[] SELECT_EFFECT;
  private static int m_nSelectEffectFrameIndex;

  private Image QQtitle;
  private Image mainMenu;
  private boolean isExitGame;
  private int m_nMoveUIOffsetX;
  private static int[][] MOVE_ARRAY;
  private int m_nMoveArrayIndex;
  private int m_nMoveDirection;//向上为-1 向下为+1
  private boolean m_bIsMoveOverFlag;
  private boolean m_bIsChangeStateFlag;
  private int m_nDirectionFlag;

  private int m_nSelectIndex;
  private static int ChooseGameMode;
  static byte m_DramaCount;
  private Image modeChange;
  private Image upCloud;
  private Image downCloud;
  static boolean isTraning;
  private static int challengeStringH;
  private Image taskBack;
  private Image taskSmallTitle;
  private int taskChooseIndex;
  private int taskTitleChooseIndex;
  private int taskInfId;
  private Vector TempTask;
  private int arrowMoveindex;
  private static boolean isDisplayTaskInf = false;

  private int ChooseHeroMode;
  private Image heroNameImage;
  private Image heroIconImage;
  private Image heroChooseBox;
  private Image moveCloudImage;
  private static int moveCloudImageW;
  private Image heroCloud;
  private Image reZhan;
  private Image backGround1;
  private int numIndexL;
  private int numIndexR;
  private boolean isLeftGliOver;
  private boolean isRightGliOver;
  private int moveCloudTopx;
  private int moveCloudDownx;
  private int downx;
  private int topx;
  private static Random r;
  private int numTimes;
  private int numTimesIndex;
  private boolean isChooseOver;
  private boolean isChooseOver2;
  private boolean isReadyChoose;
  private int readyChoose;
  private Image isStartGame;
  private Image isStartGameBack;
  private Image isStartTask;
  private static int rectWidth;
  private boolean isDrawLoadingBar;
  private int nummm;
  private Image loadingBar;
  private Image mifeng;
  private static int loadingStringNum;
  private int loadingBarNum;
  private static byte[][] MenuHeroFreeFrame;
  private static byte menuHeroFrameIDNow;
  private static byte menuHero2FrameIDNow;

  private Vector m_actorVector;
  private int m_ncurrentRandomActor;
  static boolean isResetGameTraining = false;
  private int StroyStrCount;
  private Image passStory;
  private boolean isOpenTaskTip;


  private Image DramStart;
  private byte chooseDram;

  private Image tranningModeChoose;
  private int tranningChooseIndex;



  private int isOKNO;
  private int isOK;
  private int isNO;

  private Image setChoose;
  private int chooseSetIndex;
  private int displayHelpIndex;
  public static int STR_HEIGTH_HELP_SPACE;
  private int stringLeftTopX;
  private int stringLeftTopY;
  private int stringDisplayW;
  private int stringDisplayH;
  private int stringMoveH;
  private int looksH;
  private int displayAboutIndex;
  private String[] SystemMenuImageString;
  private boolean isloadover;
  private Image okImage;
  private Image returnImage;
  private Image chooseArrow;




  private String[] propsname;
  private String[] SystemType;

  private Image largeTitle2;
  private static int ChooseSystemMenu;

  private boolean isInHeroStatis;
  private boolean isInHeroBackPack;
  private boolean isInHeroShoping;

  private Image moveChooseBox;
  private int boxX;  
  private int boxY;
  private int moveBoxX;
  private int moveBoxY;
  private int boxRowNum;//行数
  private int boxListNum;//列数
  private int boxWidth;//宽
  private int boxHeight;//高

    private Image itemsBoxBack;
    private Image heroItemsBoxBack;
    private Image heroItemsChooseBox;
    private boolean isheroItems;
    private static int tipStringPos;
    private static int tipStringSpeed;
    private Image boxDown;
    private Image shopBoxDown1;
    private Image smallTitleDown;
    private int tipFontStingX;

    private boolean isMoveBox;
    private boolean isMoveBoxTop;
    private boolean isMoveBoxDown;
    private int[] moveBoxCoordinate;



    private Image largeTitleChoose;

    private Image heroStatusBack;
    private short HeroPropsSelect_index;
    private short HeroPropsSelect_page;
    private byte StatueTopPropsSelect_LIFT;
    private byte StatueTopPropsSelect_TOP;
    private String[] itemsChooseType;
    private boolean isInChoose;
    private boolean isMoveChoose;
    private int chooseArrowMove2;
    private int chooseArrowMove3;
    private int ChooseBackPack;
    private static short ChoosePropsPage;

    private boolean isShowPropsDes;
    private static short ChooseBoxCount;
    private static short[] chooseBoxMove;
    private static boolean isShowBuySMS;
    static boolean isShowTencentSms;



    private Image chooseBuyImage;
    private boolean isChooseBuy;
    private boolean isChooseBuyNum;
    private boolean isChargeOver;
    private boolean isDisplayBox;
    private boolean isDisplayChooseMoveBox;
    private int chooseOffset;
    private boolean isBuyOrSell;
    private int chooseArrowMove;

    private Image moneyBack;
    private Image moneyIcon;
    private Image itemsTipBack;
    private Image shopBack;
    static Image moneyNum;
    private int selectBuyindex;
    static boolean isMoneyFew;
  static Image img_Props;
  private static Vector TempGPropsList;
  private static int s_textStartPos;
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
  private static byte[] StageNums;
  private static int s_curScene;
  static int s_curSubLevelID;
  private static byte[] s_indexbytes;
  private static int s_blockNum;
  public static String[] m_text;// txt文本分行成单条数据
  private static short[][] properties; //txt文本截取数字后的单条数据
  private static byte[] m_animationID;
  private static byte s_bVSPlayCount; //target count
  static boolean s_isJUQINGKILL;
  static byte[][][] s_fonts;
  static byte[][][] loading_fonts;
  static int FontLineX;
  private static DataInputStream s_currentInputStream;
  //SOUNDS[nCurrentSoundIndex]
  private static int nCurrentSoundIndex;
  private static Player currentSound;
  private static String[] SOUNDS;

  // 剧情
  private byte[] m_byDialogScriptIndex;
  private boolean[] m_bPlayFlags;
  private static int g_ScriptSoundLength;  //音频的总播放时间
  private static int SOUND_VOLUME;
  private static Player m_PlayerScript;    //播放器
  private int m_nPlaySoundIndex;

    private static String[] heightScoreStr;
    private String rankInfo;
    private String userInfo;

    private int hightScore;//当前积分
    private static boolean isRankInfo = false;
    private static boolean isRankInfoLoading = false;

}
