package unnamed;
import com.tencent.mbox.cp.InfoListener;

import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener, Runnable {

	public static boolean isNextFrame = true;

	// =============================PLAYER=============================
	public static UserPlay s_userPlay;
	public static GProps s_AllProps[];

	private static String GLIName[];

	public static CGLI[] s_animationsGLI;

	public static CGLI client_player_gli;

	static CAnimation[] m_anims;

	// =============================SCENE===============================
	static byte[] s_originData; // 有各种信息的
	static int[] s_actorOffset;
	static short[] activeZones;
	private static int[] s_mapLayersWidthByTile;
	private static int[] s_mapLayersHeightByTile;
	private static int[] s_mapLayersWidthByPixel;
	private static int[] s_mapLayersHeightByPixel;
	// -------
	private static int s_nTrailersCount;
	private static short[] s_nTrailersDuration;
	private static byte[] s_nTrailersTimeLinesCount;
	private static short[][] s_nTrailersTimeLinesActorID;
	static byte[][][] s_trailers;
	private static int s_nActorsCount;
	static int[] s_actorsBasicInfo;
	static int s_curLevelID;
	private static short[] s_actorsShellID;

	// =============================游戏界面背景==========================================
	private Image game_bg;

	// =============================场景宽度和高度==========================================
	public static int MAP_WIDTH;
	private static int MAP_HEIGHT;
	// =============================游戏界面图片资源相关数据==========================================
	static Image img_interface_body_server;
	static Image img_interface_body_client;
	static Image[] img_interFaceAll;

	static int server_animation_id; // 设置玩家编号的变量
	static int client_animation_id; // 设置电脑编号的变量

	private boolean m_isOutTiaozhan;

	static int cur_black_height;

	// =============================挑战模式的胜利关数=========================================
	private static short s_tiaozhanCount;
	static short s_tiaozhanLevel;// 挑战模式的当前难度

	// =============================训练相关===========================================
	static boolean isTrainingOver;

	static int cur_training_id;// 当前训练功能的ID 针对没次出现的属性
	private static CActor actor_training;
	static short[][] training_properties;
	static int per_training_count;// 每种角色已知的训练属性的条数

	// ===========================载入新的游戏关卡初始数据==================================
	private CTask[] m_task;


	// =============================游戏状态和当前关卡===================================

	private static int s_loadingProgress;
	static int s_gameStatus;// 当前的游戏状态
	// ----------------Drama
	static byte m_DramaCount;
	private static byte DRAMA_LEVEL[];

	// =============================游戏资源加载===========================
	private static byte StageNums[];

	private static int s_curScene;

	static int s_curSubLevelID;

	// =============================资源头相关==========================================
	private static byte s_indexbytes[];
	private static int s_blockNum;

	public static String m_text[];

	private static short[][] properties;

	// ---------------------------------------
	private static byte s_bVSPlayCount;
	static boolean s_isJUQINGKILL;
	// ------------------------------字库相关-------------

	static byte[][][] s_fonts;

	// maps device key codes to game key bits
	private static int GetKey(int nKey) {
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

	private static void CalCurrentSceneNumber() {
		for (int i = 0; i < StageNums.length; i++) {
			if (i < s_curLevelID)
				s_curScene += StageNums[i];
		}
		s_curScene += s_curSubLevelID;
	}

	private static void LoadScene() throws Exception {
		int index = s_curScene;
		DataInputStream is = new DataInputStream("/c.bin".getClass()
				.getResourceAsStream("/c.bin"));
		s_blockNum = is.readUnsignedShort();
		s_indexbytes = new byte[s_blockNum << 2];
		is.readFully(s_indexbytes, 0, s_blockNum << 2);
		int skip_len = 0;
		if (index > 0) {
			skip_len = ReadNumber$7dcd25eb(s_indexbytes, (index - 1) << 2, 4);
		}
		is.skip(skip_len);
		{
			int start = 0;
			if (index > 0) {
				start = ReadNumber$7dcd25eb(s_indexbytes, (index - 1) << 2, 4);
			}
			int total = ReadNumber$7dcd25eb(s_indexbytes, index << 2, 4) - start;
			s_originData = new byte[total];
			is.readFully(s_originData, 0, total);
		}
		is.close();
		System.gc();
	}

	private static void LoadActors() {
		s_actorOffset = new int[s_nActorsCount = ReadNumber$7dcd25eb(s_originData, 0, 2)];
		int length = 2;
		activeZones = new short[s_nActorsCount << 2];
		s_actorsBasicInfo = new int[s_nActorsCount];
		for (int i = 0; i < s_nActorsCount; i++) {
			s_actorOffset[i] = length;
			s_actorsBasicInfo[i] = (short) ReadNumber$7dcd25eb(s_originData,
					length + 4, 4);
			activeZones[i << 2] = (short) ReadNumber$7dcd25eb(s_originData, length + 10
					+ 3 + 1, 2);
			activeZones[(i << 2) + 1] = (short) ReadNumber$7dcd25eb(s_originData,
					length + 12 + 3 + 1, 2);
			activeZones[(i << 2) + 2] = (short) ReadNumber$7dcd25eb(s_originData,
					length + 14 + 3 + 1, 2);
			activeZones[(i << 2) + 3] = (short) ReadNumber$7dcd25eb(s_originData,
					length + 16 + 3 + 1, 2);
			length += 6 + ReadNumber$7dcd25eb(s_originData, length, 2);
		}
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

	private static short ReadShort(byte[] src, int offset) {
		short retVal = 0;
		retVal = (short) ((src[offset] << 8) + (src[offset + 1] & 0xFF));
		return retVal;
	}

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
				int i = s_curLevelID + 1;
				if (i > 3)
					i = Common.random(1, 3);
				try {
					game_bg = Image
							.createImage(new StringBuffer("/bg_").append(i)
									.append(".img").toString());
				} catch (IOException ioe) {
				}
				MAP_WIDTH = game_bg.getWidth();
				MAP_HEIGHT = game_bg.getHeight();
				CalCurrentSceneNumber();
				s_loadingProgress = 3;
			} else if (s_loadingProgress < 3 + s_animationsGLI.length) {
				int i = s_loadingProgress - 3;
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
					short[] props;
					int training_type = (props = training_properties[cur_training_id
							+ server_animation_id * per_training_count])[0];
					actor_training = CActor.AllocActor(
							8, props[2], 0, 100 << 8, false);
					CActor.GAME_PROPERTIES[4] = (short) CActor.PLAYER_MAX_SPECIAL;
					CActor.GAME_PROPERTIES[5] = (short) CActor.PLAYER_MAX_SPECIAL;
				}
				if (isLevelFlag(16)) {
					CActor.cur_ai_level = 2;
				} else if (isLevelFlag(64)) {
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
			new StringBuffer("loading level ").append(s_loadingProgress)
					.append("%, : ").toString();
		} catch (Exception e) {
			debug("CGame LoadLevel", e);
		}
		return s_loadingProgress;
	}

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

	static byte[][][] loading_fonts;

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
		} catch (IOException ioe) {

		}
	}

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
		} catch (IOException ioe) {

		}
	}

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

}
