package unnamed;

import com.tencent.mbox.cp.InfoListener;
import java.util.Random;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

public final class CGame extends Canvas implements InfoListener, Runnable
{
	static final byte[][] HERO_SKILLS;

	// pool of actor shells, linked into an active and an inactive list
	static CActor[] s_actorShells;
	static short[] s_nextActorShellID;
	private static short[] s_prevActorShellID;
	static int s_activeActorsListHead;
	private static int s_inactiveActorsListHead;
	private static short[] s_nextDisplayedShellID;
	private static int[] s_nextAllocedActorID;
	private static int s_nActiveActorsCount;

	static int CAMERA_TOP;

	private static int s_nTrailersCount;
	private static byte[] s_nTrailersTimeLinesCount;
	private static short[][] s_nTrailersTimeLinesActorID;
	static int s_currentTrailerIndex;
	static int s_currentTrailerFrame;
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
	private static boolean bMapLook;

	private static int s_nActorsCount;
	private static short[] s_actorsShellID;
	private static int s_levelTicker;
	private static int nActiveTrialer;

	private static boolean s_bShakeEffect;
	private static int s_shakeTimer;
	private static int s_shakeOffset;
	private static byte s_NotCanNextFrame;
	private static long s_hideTime;
	private static long loadingInf;

	static short[][] img_interface_body_clip;
	static byte[][] img_ShadowValue;
	static int server_animation_id;
	static int client_animation_id;

	private static short[] cur_canYing_pos_x;
	private static short[] cur_spcanying_pox_x;
	private static short[] cur_tpcanying_pox_x;
	private static short cur_decrease_frame_count_left;
	private static short cur_decrease_frame_count_right;
	private static short cur_decrease_SPframe_count_left;
	private static short cur_decrease_SPframe_count_right;
	private static short cur_decrease_TPframe_count_left;
	private static short cur_decrease_TPframe_count_right;

	private static byte[] LIGHT_DATA;
	static boolean[] isSpecialKillCountChanged;
	private static short[] WIN_DOU_POS_X;
	private static short[] WIN_DOU_POS_Y;
	private static boolean s_isTongguan;
	static boolean isFirstKaiQQ;
	private static boolean isFKQQ_display;
	private static boolean isUpDate;
	private static boolean isUpDateScore;
	private static int last_ConnetState;
	private static boolean isGetUserInfor;
	private static int isExceedScore;
	private static int S_UpdateScroeState;
	private static boolean isUpdateConnet;
	private static int userScore;
	private static boolean isDisplayFen;
	static boolean[] isGameOverActionOver;
	static boolean isDrawGameOverSlow;
	static short[][] GAME_OVER_SLOW;
	static short[][] GAME_OVER_SLOW_SHINE;
	private static boolean is_CanNextFrame;
	static byte s_CanNextFrame;
	static boolean isLastGameDraw;
	static boolean[] isStartActionOver;
	static int playwinLevel;
	private static int s_loadingProgress;
	static int s_tickCount;
	private static int shakeTime;
	private static CActor s_Story;
	static byte s_TalkPageMax;
	static byte s_TalkNextPage;
	private static byte s_temp_Drama_face_id;
	private static int s_VibrationFrame;
	private static boolean s_isVibration;
	private static int loadingGametoMenuIndex;
	static Image isMixing;
	private static byte[] SELECT_EFFECT;
	private static int[][] MOVE_ARRAY;
	private static int ChooseGameMode;
	static byte m_DramaCount;
	static boolean isTraning;
	private static int challengeStringH;
	private static boolean isDisplayTaskInf;
	private static Random r;
	private static int loadingStringNum;
	private static byte[][] MenuHeroFreeFrame;
	private static byte menuHeroFrameIDNow;
	private static byte menuHero2FrameIDNow;
	static boolean isResetGameTraining;
	public static int STR_HEIGTH_HELP_SPACE;
	private static int ChooseSystemMenu;
	private static int tipStringPos;
	private static int tipStringSpeed;
	private static short ChoosePropsPage;
	private static short[] chooseBoxMove;
	static Image moneyNum;
	static boolean isMoneyFew;
	public static final Font SmallFont;
	private static int[] s_gkQueue;
	private static byte[] DRAMA_LEVEL;
	private static byte[] StageNums;
	private static byte s_bVSPlayCount;
	static boolean s_isJUQINGKILL;
	static int FontLineX;
	private static int nCurrentSoundIndex;
	private static Player currentSound;
	private static String[] SOUNDS;
	private static int SOUND_VOLUME;
	private static boolean isRankInfo;
	private static boolean isRankInfoLoading;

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
		loadingInf = 0L;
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
		LIGHT_DATA = new byte[]{0, 1, 2, 3, 4, -1, -1, -1, 0, 1, 2, 1, 3, 4, -1, -1, -1, -1, -1, -1, -1, -1};
		isSpecialKillCountChanged = new boolean[2];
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
		StageNums = new byte[]{5, 5, 8, 1, 1, 1};
		s_bVSPlayCount = 0;
		s_isJUQINGKILL = true;
		FontLineX = 0;
		nCurrentSoundIndex = -1;
		currentSound = null;
		SOUNDS = new String[]{"/game_cg", "/game_menu", "/game_win", "/game_lose", "/hero_select", "/hero01", "/hero02",
				"/hero03", "/hero04", "/hero05", "/hero06", "/story_0", "/story_1", "/story_2", "/story_4", "/story_3"};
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
		s_prevActorShellID[0] = -1;
		s_nextActorShellID[199] = -1;
		s_activeActorsListHead = -1;
		s_inactiveActorsListHead = 0;
	}

	static CActor ActorActivate(int actorID, boolean bForcely) {
		new StringBuffer("actor #").append(actorID).append(" has been already activated.").toString();
		short shell_id = (short) s_inactiveActorsListHead;
		if (shell_id < 0) {
			return null;
		}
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
			if (actorID >= 0) {
				s_actorShells[shell_id].ActivateAI$13462e();
			}
			return s_actorShells[shell_id];
		}
		return null;
	}

	static CActor ActorShellDeactivate(int shellID) {
		try {
			if (!s_actorShells[shellID].ShellPack()) {
				return null;
			}
			int actor_id = s_actorShells[shellID].m_actorID;
			if (actor_id >= 0) {
				s_actorsShellID[actor_id] = -1;
			} else {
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

	private static void InitCameraHints() {
		s_forceCameraWeightX = 0;
		s_forceCameraWeightY = 0;
		s_forceCameraCenterX = -1;
		s_forceCameraCenterY = -1;
		s_cameraLeft = 0;
		s_cameraTop = 0;
	}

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
}
