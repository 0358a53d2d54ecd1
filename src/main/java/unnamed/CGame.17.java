package unnamed;
import com.tencent.mbox.cp.InfoListener;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener, Runnable {
	public static UserPlay s_userPlay;
	public static GMessage s_GMsg;
	public static GProps[] s_AllProps;

	private static long s_hideTime;
	static int server_animation_id;
	static boolean isGameOver;
	static int s_gameStatus;
	private boolean m_bIsInterrupt;
	private int pauseChooseIndex;
	private int ChooseMainMenu;
	private int m_nMoveUIOffsetX;
	private static int ChooseGameMode;
	private boolean isChooseOver;
	private boolean isReadyChoose;
	private int readyChoose;
	private int chooseSetIndex;
	private static int ChooseSystemMenu;
	private int moveBoxX;
	private int moveBoxY;
	private int boxWidth;
	private int boxHeight;
	private Image itemsBoxBack;
	private boolean isMoveBox;
	private boolean isMoveBoxTop;
	private boolean isMoveBoxDown;
	private short HeroPropsSelect_index;
	private short HeroPropsSelect_page;
	private byte StatueTopPropsSelect_LIFT;
	private boolean isInChoose;
	private boolean isMoveChoose;
	private int ChooseBackPack;
	private static short ChoosePropsPage;
	private Image chooseBuyImage;
	private boolean isChooseBuy;
	private int chooseOffset;
	private boolean isBuyOrSell;
	static Image img_Props;
	private static Vector TempGPropsList;
	private static int s_keyPressed_client;
	private static int s_keyDblPressed_client;
	private static int s_keyCurrent_client;
	private static int s_keyCurrent;
	private static int s_keyPressed;
	private static int s_keyDblPressed;
	private static int s_lastPressed;
	private static int s_keyTick;
	private static int s_fastCurrentKey;
	private static int[] s_gkQueue;
	private static int s_queueStart;
	private static int s_queueEnd;
	private static short[][] properties;
	private int m_nPlaySoundIndex;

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
				if (props.getMoney() > 0) {
					TempGPropsList.addElement(i + "");
				} else if (Type == 6) {
					TempGPropsList.addElement(i + "");
				}
			}
		}
	}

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
		if (!s_GMsg.isShowMessage()) {
			int key = GetKey(keyCode);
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

	public final void pointerPressed(int x, int y) {
		keyPressed(getPointer(x, y));
	}

	public final void pointerReleased(int x, int y) {
		keyReleased(getPointer(x, y));
	}
}
