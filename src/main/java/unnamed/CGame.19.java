package unnamed;

import com.tencent.mbox.MBoxClient;
import com.tencent.mbox.cp.InfoListener;
import com.tencent.mbox.cp.ResponseInfo;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class CGame extends Canvas implements InfoListener, Runnable {
	private static String[] GLIName;
	static int GLI_MAX;
	public static CGLI[] s_animationsGLI;
	static CAnimation[] m_anims;
	static byte[] s_originData;
	private static short[] s_nTrailersDuration;			// 过场动画总时长
	private static byte[] s_nTrailersTimeLinesCount;
	private static short[][] s_nTrailersTimeLinesActorID;
	static byte[][][] s_trailers;

	static int s_currentTrailerIndex;		// 当前过场动画索引
	static int s_currentTrailerFrame;
	static int s_currentTrailerCameraActorID;		// 电影镜头锁定的角色
	static CActor s_currentTrailerCamera;
	private static boolean s_bCovering;					// 过场动画是否遮住游戏
	private static short[] s_cameraBox;
	static int[] s_actorsBasicInfo;
	static int s_curLevelID;
	private static short[] s_actorsShellID;
	private static int s_levelTicker;
	private static boolean s_bShakeEffect;
	public static UserPlay s_userPlay;

	private MBoxClient MBC;

	static int server_animation_id;
	static int client_animation_id;
	private static boolean isUpDateScore = false;
	private static boolean isGetUserInfor = false;
	private static int isExceedScore;
	private static int S_UpdateScroeState;
	//用来存取成绩
	static int s_SaveScore = 0;

	static Graphics s_g;

	static int FontLineX;
	private static int s_curScene;

	private static int nCurrentSoundIndex;
	private static Player currentSound;			// 当前声音播放器
	private static String[] SOUNDS;
	private static int SOUND_VOLUME;
	private static Player m_PlayerScript;		//脚本音乐
	private int m_nPlaySoundIndex;				//播放音乐的ID

	private String rankInfo;
	private String userInfo;
	private int hightScore;
	private static boolean isRankInfo;
	private static boolean isRankInfoLoading;

	static int drawFontString(byte[][] text, Graphics g, int x, int y, int onelineWidth, int space, int mode,
							  int color) {
		if (mode == 0) {
			// 从左至右输出text
			int startX = x;

			//循环画出字
			for (int charIndex = 0; charIndex < text.length; charIndex++) {
				drawFont(text[charIndex], g, x, y, color);
				x += 12;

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
		if (x >= 240) {
			return;
		}

		if (y >= 320) {
			return;
		}

		//设定颜色
		g.setColor(color);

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

		StringBuffer sb = new StringBuffer("loadGli : ");
		sb.append(gliId);
	}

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
		VolumeControl volume = (VolumeControl) ((Controllable) currentSound).getControl("VolumeControl");

		volume.setLevel(100);
		return;
	}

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

	private void drawTHSstr(int x, int y, String[] str) {
		if (str == null) {
			return;
		}
		int tempNum = 0;
		if (str.length > 6) {
			tempNum = str.length - 6;
		} else {
			tempNum = 0;
		}
		s_g.setColor(0x0000ff);
		for (int i = 0; i < str.length - tempNum - 1; i++) {
			s_g.drawString(new StringBuffer().append(i + 1).toString(), 20, 55 + i * 25, Graphics.LEFT | Graphics.TOP);
			String[] temp = split(str[i], "|");
			for (int j = 0; j < temp.length; j++) {
				if (j == 1) {
					char[] tempChar = temp[j].toCharArray();
					int tempLength = 0;
					if (tempChar.length > 4) {
						tempLength = 4;
					} else {
						tempLength = tempChar.length;
					}
					for (int k = 0; k < tempLength; k++) {
						s_g.drawChar(tempChar[k], 120
								+ k * s_g.getFont().charWidth('\u5b57'), 55 + i * 25, Graphics.LEFT | Graphics.TOP);
					}
				} else {
					s_g.drawString(temp[j], 55, 55 + i * 25, Graphics.LEFT | Graphics.TOP);
				}
			}
		}
	}

	private String[] getRankInf() {
		if (rankInfo == null) {
			return null;
		}
		String[] temp = null;
		temp = split(rankInfo, "|#|");
		if (temp.length < 2) {
			return temp;
		}
		for (int i = 0; i < temp.length; i++) {
			for (int j = i + 1; j < temp.length - 1; j++) {
				String[] tempStr = split(temp[i], "|");
				String[] tempStr2 = split(temp[j], "|");
				if (Integer.parseInt(tempStr[0]) < Integer.parseInt(tempStr2[0])) {
					String temp2 = temp[i];
					temp[i] = temp[j];
					temp[j] = temp2;
				}
			}
		}
		return temp;
	}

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

	public final void notify(int status, ResponseInfo obj) {
		int results = 0;

		switch (status) {
			case 1:
				break;
			case 3:         //提交成绩
				results = obj.getCode();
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
				results = obj.getCode();
				if (results == 0) {
					userInfo = MBC.getUserInfo().uid;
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
				results = obj.getCode();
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
				results = obj.getCode();
				if (results == 0) {
					rankInfo = obj.getMessage();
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

	private void createMBC() {
		if (MBC == null) {
			MBC = new MBoxClient(Main.m_midlet, Main.display, this, this, 240,
					320,
					-6, -7, 91, 8, "");
		}
	}
}
