package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CActor {
	boolean m_isFlagFlipX;
	private boolean m_isFlagFlipY;
	int m_animationID;
	int m_actionIDNow;
	int m_shellID;
	int m_actorID;
	int m_state;
	int m_flags;
	int m_x;
	int m_y;
	int m_z;
	private int m_vX;
	private int m_vY;
	private int m_aX;
	private int m_aY;
	private int m_palette;
	private int m_nRefs;
	private int m_state_flag;
	private int m_flickerTick = 50;
	private short[] m_parameters;
	private CAnimation m_anim;
	private int m_frameIDNow;
	private int m_durNow;
	private int m_frameIndex;
	boolean isHide = false;
	int m_timelineIndex;
	int m_currentKeyFrameIndex = 0;
	private int m_frameDur;
	boolean m_isActionOver;
	private int last_action_id;
	static CActor s_player_server;
	static CActor s_player_client;
	private boolean m_isHaveKey5_att;
	static boolean isTrailerPause = false;
	private static byte[] tempBoxData = new byte[4];
	private int cur_att_delay_count;
	static short[] s_colBox1 = new short[4];
	private static short[] s_colBox2 = new short[4];
	private int m_aiStateTick;
	private int m_aiType;
	static boolean isTalkOver = true;
	static int cur_dialog_Face;
	private static boolean isMove_heroBody;
	static int cur_heroBody_X;
	private static boolean isNextCheck;
	static boolean is_can_alloc_game_over_word = true;
	public static short[] GAME_PROPERTIES;
	static byte s_Drama_face_id;
	static int PLAYER_MAX_HP;
	static int PLAYER_MAX_SPECIAL;
	static int PLAYER_STRENGTH_MAX;
	static int PLAYER_POWER_VALUES_TOBE_SPECIAL;
	private static int GAME_TIMES;
	private static int PLAYER_POWER_UP_AFTER_BE_HURT;
	private static int PLAYER_POWER_UP_AFTER_SPECIAL;
	private static int PLAYER_POWER_UP_AFTER_HURT_ENEMY;
	private static short[][] addHeroProperties;

	private static short[][] enemy_addHeroProperties;
	static int player_count;
	private static short[] player_auto_power_up_value;

	private static short[] player_auto_strength_up_value;

	private static short[][][] player_att_screen_shine;

	private static short[][][] player_screen_shine;

	private static int ATT_CONTINUE_DELAY;

	private static short[][] player_ji_fei_actions;

	private static short[][][] player_no_nextFrame;

	private static short[][] player_Skill_ji_fei;

	private static short[][] smoke_properties;
	private static short[][] player_ai_distance;
	private static short[][][][] player_ai_properties;
	private static int QI_GONG_AI_DISTANCE;
	private static short[] AI_FREE_FRAME_COUNTS;
	static int cur_ai_level = 0;
	private static short[] AI_NEAR_DEFEND_RATE;
	private static short[][] player_att_values;
	private static short[][] player_daoguang;
	private static boolean isAtt = false;

	private static short[][] s_SpecialSkillValue = null;

	private int m_nRecord_M_x;

	private int m_nRecord_M_y;

	private int m_actorType;
	private int m_phy_type;

	private int m_GProps_type;
	static final int[] PLAYER_STATE_PHY = new int[91];

	static {
		PLAYER_STATE_PHY[3] = 0x21;
		PLAYER_STATE_PHY[4] = 0x20;
		PLAYER_STATE_PHY[5] = 0x24;
		PLAYER_STATE_PHY[6] = 0x20;
		PLAYER_STATE_PHY[7] = 0x20;
		PLAYER_STATE_PHY[8] = 0x20;
		PLAYER_STATE_PHY[9] = 0x20;
		PLAYER_STATE_PHY[10] = 0x20;
		PLAYER_STATE_PHY[11] = 0x20;
		PLAYER_STATE_PHY[12] = 0x20;
		PLAYER_STATE_PHY[13] = 0x10;
		PLAYER_STATE_PHY[14] = 0x80;
		PLAYER_STATE_PHY[15] = 0x80;
		PLAYER_STATE_PHY[16] = 0x320;
		PLAYER_STATE_PHY[17] = 0x320;
		PLAYER_STATE_PHY[18] = 0x1040060;
		PLAYER_STATE_PHY[19] = 0x1040060;
		PLAYER_STATE_PHY[20] = 0x120;
		PLAYER_STATE_PHY[21] = 0x40000;
		PLAYER_STATE_PHY[22] = 0x40000;
		PLAYER_STATE_PHY[23] = 0x40000;
		PLAYER_STATE_PHY[26] = 0x1100;
		PLAYER_STATE_PHY[27] = 0x100;
		PLAYER_STATE_PHY[28] = 0x28;
		PLAYER_STATE_PHY[29] = 0x28;
		PLAYER_STATE_PHY[30] = 0x28;
		PLAYER_STATE_PHY[31] = 0x20;
		PLAYER_STATE_PHY[32] = 0x20;
		PLAYER_STATE_PHY[33] = 0x30;
		PLAYER_STATE_PHY[34] = 0x2000;
		PLAYER_STATE_PHY[35] = 0x1040060;
		PLAYER_STATE_PHY[36] = 0x100;
		PLAYER_STATE_PHY[37] = 0x1040060;
		PLAYER_STATE_PHY[38] = 0x20;
		PLAYER_STATE_PHY[40] = 0x28;
		PLAYER_STATE_PHY[41] = 0x1028;
		PLAYER_STATE_PHY[42] = 0x1028;
		PLAYER_STATE_PHY[43] = 0x601028;
		PLAYER_STATE_PHY[44] = 0x1028;
		PLAYER_STATE_PHY[45] = 0x1028;
		PLAYER_STATE_PHY[46] = 0x1028;
		PLAYER_STATE_PHY[47] = 0x1028;
		PLAYER_STATE_PHY[48] = 0x1028;
		PLAYER_STATE_PHY[49] = 0x1028;
		PLAYER_STATE_PHY[50] = 0x28;
		PLAYER_STATE_PHY[51] = 0x28;
		PLAYER_STATE_PHY[52] = 0x1128;
		PLAYER_STATE_PHY[53] = 0x1028;
		PLAYER_STATE_PHY[54] = 0x1028;
		PLAYER_STATE_PHY[55] = 0x28;
		PLAYER_STATE_PHY[56] = 0x28;
		PLAYER_STATE_PHY[57] = 0x1028;
		PLAYER_STATE_PHY[58] = 0x1028;
		PLAYER_STATE_PHY[59] = 0x1028;
		PLAYER_STATE_PHY[60] = 0x1028;
		PLAYER_STATE_PHY[61] = 0x1028;
		PLAYER_STATE_PHY[62] = 0x28;
		PLAYER_STATE_PHY[63] = 0x1028;
		PLAYER_STATE_PHY[64] = 0x1028;
		PLAYER_STATE_PHY[65] = 0x1020;
		PLAYER_STATE_PHY[66] = 0x1020;
		PLAYER_STATE_PHY[67] = 0x1028;
		PLAYER_STATE_PHY[68] = 0x28;
		PLAYER_STATE_PHY[69] = 0x1028;
		PLAYER_STATE_PHY[70] = 0x101100;
		PLAYER_STATE_PHY[71] = 0x1100;
		PLAYER_STATE_PHY[74] = 0x200000;
		PLAYER_STATE_PHY[75] = 0x20;
		PLAYER_STATE_PHY[76] = 0x200000;
		PLAYER_STATE_PHY[77] = 0x1020;
		PLAYER_STATE_PHY[82] = 0x1000060;
		PLAYER_STATE_PHY[84] = 0x20;
		PLAYER_STATE_PHY[85] = 0x200320;
		PLAYER_STATE_PHY[86] = 0x200020;
		PLAYER_STATE_PHY[87] = 0x100;
		PLAYER_STATE_PHY[89] = 0x200320;
		PLAYER_STATE_PHY[90] = 0x200020;
	}

	private static short[][] JUMP_ATT_FRAME_ID;
	private int m_jump_att_index;
	private boolean m_isCanJump_ATT = true;
	private static byte isNum0SkillOver;
	byte P_NoDefend_Count = 0;
	static int NotDefEdCount = 0;
	private static int ai_cur_frame_count;
	private static int ai_target_frame_count;
	private static int ai_flag;
	private static int ai_last_key;
	private static int cur_ai_att_index;
	private short[] ai_lianji_array;
	private static boolean s_server_bisha = false;
	private static boolean s_client_bisha = false;
	private static short[] attPoint = new short[2];
	private static boolean[] isCanAllocSKill;
	int m_parent_shell_id;
	private byte m_LightSkillType = -1;
	private int m_qigong_dis_action_id;
	private static byte hero02_ACR_Count = 0;
	private boolean isActionUP;
	private static boolean isBiShaCannotMove = false;
	private static short KILLFACEMAX = 90;
	private static short s_server_faceMove = 1;
	private static boolean s_server_faceMoveFlag = false;
	private static short s_server_TopPosY = 0;
	private static boolean s_server_faceStart = false;
	private static short s_server_id = 0;
	private static short s_client_faceMove = 1;
	private static boolean s_client_faceMoveFlag = false;
	private static short s_client_TopPosY = 0;
	private static boolean s_client_faceStart = false;
	private static short s_client_id = 0;
	private static short s_sKillBackShowCont = 0;
	private static short s_cKillBackShowCont = 0;
	private static short s_sKillBackOverCount = 0;
	private static short s_cKillBackOverCount = 0;

	public CActor() {
		m_shellID = -1;
	}

	final boolean ShellLoad(int shellID, int actorID) {
		if (this.m_shellID >= 0) {
			return false;
		}
		this.m_actorID = actorID;
		Reset();
		if (actorID >= 0) {
			byte[] data = CGame.s_originData;
			int offset = CGame.s_actorOffset[actorID];
			m_animationID = data[offset + 2];
			m_actionIDNow = (data[offset + 2 + 1]);
			int flags = CGame.ReadNumber(data, offset + 2 + 2, 4);
			m_isFlagFlipX = (flags & 1) != 0;
			m_isFlagFlipY = (flags & 2) != 0;
			m_z = (data[offset + 2 + 2 + 4]);
			short num_parameteres = (short) ((data[offset + 2 + 2 + 4 + 1]) >> 1);
			m_parameters = (new short[num_parameteres]);
			offset += 10;
			this.m_x = CGame.ReadNumber(data, offset, 2) << 8;
			offset += 2;
			this.m_y = CGame.ReadNumber(data, offset, 2) << 8;
			offset += 2;
			offset += 8;
			if (num_parameteres > 0) {
				for (int i = 0; i < num_parameteres; i++) {
					this.m_parameters[i] = (short) CGame.ReadNumber(data,
							offset, 2);
					offset += 2;
				}
			}
			this.m_anim = CGame.m_anims[m_animationID];
			ChangeAction(m_actionIDNow, true);
		} else {
			m_animationID = -1;
		}
		this.m_shellID = shellID;
		return true;
	}

	final boolean ShellPack() {
		this.m_isFlagFlipX = false;
		this.m_isFlagFlipY = false;
		if (m_anim != null) {
			this.m_anim = null;
		}
		if (this.m_shellID < 0) {
			return false;
		}
		if ((this.m_state_flag & 0x400) != 0) {
			CGame.s_actorsBasicInfo[this.m_actorID] |= 1024;
		}
		this.m_shellID = -1;
		return true;
	}

	static CActor AllocActor(int animationID, int actionID, int x, int y,
			boolean flipX) {
		CActor actor = CGame.ActorActivate(-1, true);
		actor.m_x = x;
		actor.m_y = y;
		actor.m_animationID = animationID;
		actor.m_anim = CGame.m_anims[animationID];
		actor.m_isFlagFlipX = flipX;
		actor.m_z = 10;
		actor.m_aiType = -1;
		if (actionID != -1) {
			actor.ChangeAction(actionID, true);
		}
		actor.ActivateAI$13462e();
		return actor;
	}

	final boolean Reset() {
		this.m_vX = (this.m_vY = this.m_aX = this.m_aY = 0);
		this.m_z = -1;
		this.m_flickerTick = 50;
		this.m_palette = (this.m_nRefs = this.m_flags = this.m_state_flag = 0);
		this.m_parameters = null;
		this.m_anim = null;
		return true;
	}

	final short[] GetActorBoxInfo(int boxType, short[] outInfo) {
		int tmp = this.m_frameIndex * 12;
		try{
		if (boxType != 2) {
			if (boxType == 0) {
				System.arraycopy(this.m_anim.m_frameData, tmp, tempBoxData,
						0, 4);
			} else if (boxType == 1) {
				System.arraycopy(this.m_anim.m_frameData, tmp + 4,
						tempBoxData, 0, 4);
			} else {
				System.arraycopy(this.m_anim.m_frameData, tmp + 8,
						tempBoxData, 0, 4);
			}
			outInfo[0] = (short) tempBoxData[0];
			outInfo[1] = (short) tempBoxData[1];
			outInfo[2] = (short) tempBoxData[2];
			outInfo[3] = (short) tempBoxData[3];
			if (this.m_isFlagFlipX) {
				tmp = outInfo[0];
				outInfo[0] = (short) (-outInfo[2]);
				outInfo[2] = (short) (-tmp);
			}
			if (this.m_isFlagFlipY) {
				tmp = outInfo[1];
				outInfo[1] = (short) (-outInfo[3]);
				outInfo[3] = (short) (-tmp);
			}
			Common.ShiftBox(outInfo, this.m_x >> 8, this.m_y >> 8);
		} else {
			System.arraycopy(CGame.activeZones, this.m_actorID << 2,
					outInfo, 0, 4);
		}
		}catch(Exception ex){
		}
		return outInfo;
	}

	final void ChangeAction(int action_id, boolean isForce) {
		if ((action_id != this.m_actionIDNow) || (isForce)) {
			this.m_isActionOver = false;
			this.m_actionIDNow = action_id;
			this.m_frameIDNow = 0;
			this.m_durNow = 0;
			GetFrameInfo();
			this.m_aX = (this.m_aY = this.m_vX = this.m_vY = 0);
			int id = this.m_anim.mechModelID[this.m_actionIDNow];
			this.m_vY = this.m_anim.mechModel[(id << 2) + 1];
			this.m_aY = this.m_anim.mechModel[(id << 2) + 3];
			this.m_vX = this.m_anim.mechModel[(id << 2)];
			if (this.m_isFlagFlipX) {
				this.m_vX = -this.m_vX;
			}
			this.m_aX = this.m_anim.mechModel[(id << 2) + 2];
			if (this.m_isFlagFlipX) {
				this.m_aX = -this.m_aX;
			}
			this.m_aiStateTick = 0;
			if (isPhyType(0x04)) {
				this.m_vX = -this.m_vX;
				this.m_aX = -this.m_aX;
			}
		}
	}

	private int nextFrame() {
		if (this.m_durNow >= 0) {
			this.m_durNow++;
		}
		if (this.m_durNow < this.m_frameDur) {
			return this.m_frameIndex;
		}
		this.m_frameIDNow++;
		try{
		if (this.m_frameIDNow >= this.m_anim.m_numFrame[this.m_actionIDNow]) {
			if ((this.m_state_flag & 0x10) == 0) {
				this.m_frameIDNow = -1;
			} else {
				this.m_frameIDNow -= 1;
			}
			this.m_isActionOver = true;
			return 0;
		}
		}catch(Exception ex){}
		this.m_durNow = 0;
		GetFrameInfo();
		return this.m_frameIndex;	
	}

	private void GetFrameInfo() {
          int frIn;
		  byte[] actionData = this.m_anim.m_actionData[this.m_actionIDNow];
		  frIn= (actionData[(this.m_frameIDNow << 1)] << 8)
					+ (actionData[(this.m_frameIDNow << 1) + 1] & 0xFF);
		  this.m_frameIndex = (frIn >> 5);
		  this.m_frameDur = (frIn & 0x1F);
	}

	final void Paint(Graphics g) {
		if (CGame.isGameOver) {
			CGame.s_CanNextFrame = 0;
		}
		if (CGame.s_curSubLevelID != 0 && isHide) {
			return;
		}
		if (CGame.s_gameStatus == 76 && m_animationID == 9) {
			return;
		}
		if (this.m_animationID == 8) {
				this.m_x = ((CGame.s_cameraLeft + 120) << 8);
		}
		try {
			if ((this.m_isActionOver) && ((this.m_state_flag & 0x4000) != 0)) {
				CGame.ActorShellDeactivate(this.m_shellID);
				return;
			}
			if (this.m_actorType == 0) {
				if (CGame.server_animation_id == CGame.client_animation_id) {
					this.m_anim.m_gli = CGame.s_animationsGLI[this.m_animationID];
				}
			} else if (this.m_actorType == 1) {
				if (CGame.server_animation_id == CGame.client_animation_id) {
					this.m_anim.m_gli = CGame.client_player_gli;
				}
			}
			if (this.m_animationID == 10 && (this.m_actionIDNow == 11 || this.m_actionIDNow ==23)){
				g.setColor(0x000038);
				g.fillRect(0, 0, 240, 320);
			}
			if(this.m_animationID == 26){
				return;
			}

			if (((isHero(this.m_animationID) && !isPhyType(0x800000)) || this.m_animationID == 13)
					&& (m_animationID != 0 || m_state != 76)) {
				if (!isGPropsType(4)) {
					GetActorBoxInfo(0, s_colBox1);
					if ((this.m_isFlagFlipX ? s_colBox1[2] >= CGame.s_cameraLeft
							: s_colBox1[0] <= CGame.s_cameraLeft + 240)
							&& s_colBox1[3] <= 240) {
						byte shadow_value = 0;
						int boxlen = Math.abs(s_colBox1[2] - s_colBox1[0]);
						int shadowX = boxlen
								- (238 - (this.m_y >> 8) >> 3);
						if (this.m_y >= 61440) {
							if (shadowX < 40) {
								shadow_value = 0;
							}
						} else {
							if (shadowX < 8) {
								shadow_value = (byte) (CGame.img_ShadowValue.length - 1);
							}
						}
						shadowX = 8 - (238 - (this.m_y >> 8) >> 3);
						// shadow size depends on the height above y = 238
						int hide_height = 60928 - this.m_y>>8;
						if (hide_height > 80) {
							shadow_value = -1;
						} else if (hide_height > 60) {
							shadow_value = 3;
						} else if (hide_height > 30) {
							shadow_value = 2;
						} else if (hide_height > 20) {
							shadow_value = 1;
						} else {
							shadow_value = 0;
						}
						if (shadow_value >= 0) {
							CGame.drawRegion(
									CGame.img_Shadow,
									CGame.img_ShadowValue[shadow_value][0],
									CGame.img_ShadowValue[shadow_value][1],
									CGame.img_ShadowValue[shadow_value][2],
									CGame.img_ShadowValue[shadow_value][3], 0,
									(this.m_x >> 8) - CGame.s_cameraLeft,
									238 - shadowX / 2, Graphics.TOP
											| Graphics.RIGHT);
							CGame.drawRegion(
									CGame.img_Shadow,
									CGame.img_ShadowValue[shadow_value][0],
									CGame.img_ShadowValue[shadow_value][1],
									CGame.img_ShadowValue[shadow_value][2],
									CGame.img_ShadowValue[shadow_value][3], 2,
									(this.m_x >> 8) - CGame.s_cameraLeft,
									238 - shadowX / 2,
									0);
						}
					}
				}
			}
			int now_frame = this.m_frameIndex;
			if (this.m_animationID == 12 && this.m_actionIDNow == 1) {
				if (CGame.isLevelFlag(4) && CGame.s_curSubLevelID != 0) {
					if (CActor.cur_dialog_Face % 2 == 0) {
						CGame.drawRegion(
								CGame.img_interFaceAll[s_Drama_face_id], 0, 0,
								CGame.img_interFaceAll[s_Drama_face_id]
										.getWidth(),
								CGame.img_interFaceAll[s_Drama_face_id]
										.getHeight(), 2, cur_heroBody_X,
								280
										- CGame.img_interFaceAll[s_Drama_face_id]
												.getHeight(),
								0);
					} else {
						CGame.s_g
								.drawImage(
										CGame.img_interFaceAll[s_Drama_face_id],
										cur_heroBody_X,
										280
												- CGame.img_interFaceAll[s_Drama_face_id]
														.getHeight(),
										Graphics.TOP | Graphics.LEFT);
					}
				} else if (CActor.cur_dialog_Face % 2 == 0) {
					CGame.s_g.drawImage(CGame.img_interface_body_server,
							cur_heroBody_X, 320
									- CGame.img_interface_body_server
											.getHeight(),
							Graphics.TOP | Graphics.LEFT);
				} else {
					CGame.s_g.drawImage(CGame.img_interface_body_client,
							cur_heroBody_X, 320
									- CGame.img_interface_body_client
											.getHeight(),
							Graphics.TOP | Graphics.LEFT);
				}
			}
			if (m_animationID == 19||m_animationID == 11) {
				m_anim.DrawFrame(0, now_frame, m_x >> 8, m_y >> 8,
						m_isFlagFlipX, m_isFlagFlipY);
			} else if (m_animationID == 10 && (m_actionIDNow == 11 || m_actionIDNow ==23)) {
				m_anim.DrawFrame(0, now_frame, 120, 150, m_isFlagFlipX,
						m_isFlagFlipY);
			} else {
				m_anim.DrawFrame(0, now_frame,
						(this.m_x >> 8) - CGame.s_cameraLeft,
						(this.m_y >> 8) - CGame.s_cameraTop, this.m_isFlagFlipX,
						this.m_isFlagFlipY);
			}
			g.setClip(0, 0, 240, Const.CAMERA_HEIGHT);
			if ((CGame.s_CanNextFrame == 0) 
					&& CGame.isNextFrame && !CGame.s_GMsg.isShowMessage()) {
				if (isBiShaCannotMove) {
					if (this.m_animationID == 10
							&& this.m_actionIDNow == 8
							|| this.m_animationID == 10
							&& this.m_actionIDNow == 11) {
						nextFrame();
					}
				} else if (CGame.CanNextFrame()) {
					nextFrame();
				}
			}
			if (m_animationID == 12 && this.m_actionIDNow == 1&& !isMove_heroBody) {
				CGame.drawFontString(GMessage.MessageStr[CGame.s_TalkNextPage],
						CGame.s_g, 17,(this.m_y >> 8) - 47, 203, 16,0, 0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	final void UpdateTrailer() {
		if (isTrailerPause) {
			return;
		}
		byte trailer_data[] = CGame.s_trailers[CGame.s_currentTrailerIndex][this.m_timelineIndex];
		int num_keyFrame = trailer_data.length / 8;
		int offset;
		while (true) {
			byte[] trailer_keyframe_data = trailer_data;
			offset = (this.m_currentKeyFrameIndex) * 8;

			int tag = trailer_keyframe_data[offset + 7];

			if (CGame.s_currentTrailerFrame == (trailer_keyframe_data[offset] & 0xFF)) {
				if (CGame.s_currentTrailerFrameX3 % 3 == 0) {
					if ((tag & 4) != 0) {
						CGame.ActorShellDeactivate(this.m_shellID);
						CGame.s_actorsBasicInfo[this.m_actorID] |= 0x400;
						return;
					}
					isHide = false;
					if ((tag & 2) != 0) {
						isHide = true;
						return;
					}
					int text = trailer_keyframe_data[offset + 2];

					int actionID = trailer_keyframe_data[(offset + 1)] & 255;

					this.m_isFlagFlipX = ((tag & 1) == 1);

					ChangeAction(actionID, true);

					if (text >= 0) {
						isTrailerPause = true;
						CGame.CreateStory(CGame.m_text[(text + 0)]);
						CGame.ChangeStatus(16);

						return;
					}
				}
				break;
			}
			if ((CGame.s_currentTrailerFrame > (trailer_keyframe_data[(trailer_keyframe_data.length - 8)] & 0xFF))
					|| ((CGame.s_currentTrailerFrame > (trailer_keyframe_data[offset] & 0xFF)) && (CGame.s_currentTrailerFrame < (trailer_keyframe_data[(offset + 8)] & 0xFF)))) {
				break;
			}
			if (CGame.s_currentTrailerFrame < (trailer_keyframe_data[offset] & 0xFF)) {
				this.m_currentKeyFrameIndex -= 1;
				if (this.m_currentKeyFrameIndex < 0) {
					this.m_currentKeyFrameIndex = 0;
					return;
				}
			} else {
				if (CGame.s_currentTrailerFrame < (trailer_keyframe_data[(offset + 8)] & 0xFF))
					continue;
				this.m_currentKeyFrameIndex += 1;
			}
		}

		if (this.m_currentKeyFrameIndex < num_keyFrame - 1) {
			int currentKeyFramePreX = CGame.CombineShort(
					trailer_data[offset + 3],
					trailer_data[(offset + 3 + 1)]);
			int currentKeyFramePreY = CGame.CombineShort(
					trailer_data[(offset + 5)],
					trailer_data[(offset + 5 + 1)]);
			int currentKeyFrameNextX = CGame.CombineShort(
					trailer_data[(offset + 3 + 8)],
					trailer_data[(offset + 3 + 8 + 1)]);
			int currentKeyFrameNextY = CGame.CombineShort(
					trailer_data[(offset + 5 + 8)],
					trailer_data[(offset + 5 + 8 + 1)]);

			int keyFrameIndexCount = ((trailer_data[(offset + 8)] & 0xFF) - (trailer_data[offset] & 0xFF)) * 3;
			int frameIndex = CGame.s_currentTrailerFrameX3
					- (trailer_data[(offset)] & 0xFF) * 3;
			int curX = currentKeyFramePreX
					+ (currentKeyFrameNextX - currentKeyFramePreX)
					* frameIndex / keyFrameIndexCount;
			int curY = currentKeyFramePreY
					+ (currentKeyFrameNextY - currentKeyFramePreY)
					* frameIndex / keyFrameIndexCount;
			this.m_x = (curX << 8);
			this.m_y = (curY << 8);
		}
	}
}
