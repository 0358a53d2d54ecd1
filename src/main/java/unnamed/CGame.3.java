package unnamed;
import com.tencent.mbox.cp.InfoListener;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener,Runnable {
	static boolean trailer_running;
	static short[] activeZones;
	static CActor[] s_actorShells;
	static short[] s_nextActorShellID;
	static int s_activeActorsListHead;

	private static short s_nextDisplayedShellID[];
	private static int s_nextUpdateShellID;
	private static int[] s_nextAllocedActorID;
	private static int[] s_mapLayersWidthByTile;
	private static int[] s_mapLayersHeightByTile;
	private static int[] s_mapLayersWidthByPixel;
	private static int[] s_mapLayersHeightByPixel;
	private static short[] s_nTrailersDuration;
	private static byte[] s_nTrailersTimeLinesCount;
	private static short[][] s_nTrailersTimeLinesActorID;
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
	private static short s_cameraBox[];
	private static int s_cameraCenterX;
	private static int s_cameraCenterY;
	private static int s_nActorsCount;
	static int[] s_actorsBasicInfo;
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
	private static byte s_NotCanNextFrame;
	static int server_animation_id;
	static int client_animation_id;
	static int screen_color_r;
	static int screen_color_g;
	static int screen_color_b;
	static boolean isDisScreenColor;
	static byte s_CanNextFrame;
	static boolean isTrainingOver;
	static int cur_training_id;
	private static CActor actor_training;
	static short training_properties[][];
	static int per_training_count;
	static int s_gameStatus;
	static Graphics s_g;
	private static int s_VibrationFrame;
	private static boolean s_isVibration;
	static byte[][][] s_fonts;

	private static void LevelUpdate() {
		int shell_id, timeline_id, actor_id, actor_flag, id, pressKey;

		if (trailer_running && s_bCovering) {
			if (IsKeyPressed(131072)) {
				s_bCovering = false;
			}
			InitKey();
		}
		shell_id = s_activeActorsListHead;
		if (isLevelFlag(1) && !isTrainingOver) {
			short[] training_prop = training_properties[(cur_training_id + (server_animation_id * per_training_count))];
			CActor player_train = actor_training;
			if (player_train.m_actionIDNow != 17) {
				if (training_prop[0] == 0) {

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

		while (shell_id >= 0) {
			s_nextUpdateShellID = s_nextActorShellID[shell_id];
			CActor shell_actor = s_actorShells[shell_id];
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
						id = ((-actor_id) & 0x3f);
						shellID = (actor_id == s_nextAllocedActorID[id]) ? id : -1;
					}
					if (shellID < 0) {
						(timeline_actor = ((actor_id >= 0) ? ActorActivate(actor_id, true) : null)).m_timelineIndex = timeline_id;
					} else {
						(timeline_actor = s_actorShells[shellID]).m_timelineIndex = timeline_id;
					}
					timeline_actor.m_currentKeyFrameIndex = 0;
					timeline_actor.m_flags = 0;
					timeline_actor.UpdateTrailer();
				}
				s_currentTrailerFrame = 1;
				s_currentTrailerFrameX3 = 3;
				s_bCovering = true;
				s_bCovering = true;
			} else {
				s_currentTrailerFrameX3 += 3;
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

		for (actor_id = 0; actor_id < s_nActorsCount; actor_id++) {
			actor_flag = s_actorsBasicInfo[actor_id];
			if ((shell_id = s_actorsShellID[actor_id]) < 0) {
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
				if ((in_view && (actor_flag & (1 << 2)) == 0 && (actor_flag & (1 << 10)) == 0)
						|| (nActiveTrialer == actor_id && (actor_flag & (1 << 10)) == 0)) {
					ActorActivate(actor_id, false);
				}

			}
		}
		if (s_currentTrailerCamera != null) {
			int triX, triY;

			if (trailer_running) {
				triX = (s_forceCameraWeightX < 0) ? s_forceCameraCenterX : (s_currentTrailerCamera.m_x >> 8);
				triY = (s_forceCameraWeightY < 0) ? s_forceCameraCenterY : (s_currentTrailerCamera.m_y >> 8);
			} else {
				triX = (s_forceCameraWeightX < 0) ? s_forceCameraCenterX : (s_currentTrailerCamera.m_x >> 8);
				triY = (s_forceCameraWeightY < 0) ? s_forceCameraCenterY : (s_currentTrailerCamera.m_y >> 8);
			}

			pressKey = triX - 120;
			if (pressKey <= 0) {
				pressKey = 0;
			}
			if (pressKey >= CGame.s_mapLayersWidthByPixel[0] - 240) {
				pressKey = s_mapLayersWidthByTile[0] * 10 - 240;
			}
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

			s_cameraLeft = pressKey;
			s_cameraTop = triX;
			if (s_bShakeEffect) {
				s_bShakeEffect = (--s_shakeTimer >= 0) ? true : false;
				s_shakeOffset = -s_shakeOffset;
				s_cameraTop += s_shakeOffset;
			}
			CGame.s_cameraBox[0] = (short) s_cameraLeft;
			CGame.s_cameraBox[1] = (short) s_cameraTop;
			CGame.s_cameraBox[2] = (short) (s_cameraLeft + 240);
			CGame.s_cameraBox[3] = (short) (s_cameraTop + Const.CAMERA_HEIGHT);
			s_cameraCenterX = s_cameraLeft + 120;
			s_cameraCenterY = s_cameraTop + Const.CAMERA_HEIGHT / 2;
			s_cameraCenterX = s_cameraLeft + 120;
			s_cameraCenterY = s_cameraTop + Const.CAMERA_HEIGHT / 2;
			s_forceCameraWeightX = (s_forceCameraWeightY = 0);
			s_forceCameraCenterX = (s_forceCameraCenterY = -1);
		}

		if (s_currentTrailerCamera != null && s_bCovering) {
			int tmpX = s_currentTrailerCamera.m_x >> 8;
			int tmpY = s_currentTrailerCamera.m_y >> 8;
			int tmpI = -5;
			if (tmpI < s_forceCameraWeightX) {
				s_forceCameraWeightX = tmpI;
				s_forceCameraCenterX = tmpX;
			}

			tmpI = -5;
			if (tmpI < s_forceCameraWeightY) {
				s_forceCameraWeightY = tmpI;
				s_forceCameraCenterY = tmpY;
			}
		}

		s_levelTicker++;
		return;
	}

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

	private void LevelPaint(Graphics g) {
		int i, before_shell, insert_shell, temp;
		int display_list_head;
		byte isDrawTraining = 0;
		boolean isAlreadyDisScreenShine = false;

		if (s_isVibration) {
			s_isVibration = (--s_VibrationFrame > 0) ? true : false;
			if ((s_VibrationFrame % 2) == 0) {
				s_cameraTop += (s_VibrationFrame << 8) >> 9;
			} else {
				s_cameraTop -= (s_VibrationFrame << 8) >> 9;
			}
		}

		if (--s_NotCanNextFrame <= 0) {
			s_NotCanNextFrame = 0;
			if (--s_CanNextFrame < 0) {
				s_CanNextFrame = 0;
				s_NotCanNextFrame = 3;
			}
		} else {
			s_CanNextFrame = 0;
		}

		g.setClip(0, 0, 240, 320);

		s_g.drawImage(game_bg, -s_cameraLeft, -s_cameraTop, 0);

		display_list_head = -1;

		// build the display list sorted by ascending z
		for (i = s_activeActorsListHead; i >= 0; i = s_nextActorShellID[i]) {
			int z;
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

			if (!isAlreadyDisScreenShine && s_actorShells[s_nextUpdateShellID].m_z > 10) {
				isAlreadyDisScreenShine = true;
				if (CActor.GAME_PROPERTIES[19] != -1 && isDisScreenColor) {

					s_g.setColor(screen_color_r, screen_color_g, screen_color_b);
					s_g.fillRect(0, 0, 240, 320);

					isDisScreenColor = false;
				}
			}

			if ((server_animation_id == s_actorShells[s_nextUpdateShellID].m_animationID
					|| client_animation_id == s_actorShells[s_nextUpdateShellID].m_animationID) && isLevelFlag(1)
					&& isDrawTraining == 0) {
				if (actor_training.m_actionIDNow != 17) {
					temp = GMessage.helpTrainingBack.getWidth();
					insert_shell = GMessage.helpTrainingBack.getHeight();
					before_shell = (insert_shell + 3 + (actor_training.m_y >> 8));

					s_g.drawImage(GMessage.helpTrainingBack, 120, before_shell, Graphics.BOTTOM | Graphics.RIGHT);

					drawRegion(GMessage.helpTrainingBack, 0, 0, temp, insert_shell, 1, 120,
							before_shell, Graphics.TOP | Graphics.RIGHT);

					drawRegion(GMessage.helpTrainingBack, 0, 0, temp, insert_shell, 2,
							120, before_shell, Graphics.BOTTOM | Graphics.LEFT);

					drawRegion(GMessage.helpTrainingBack, 0, 0, temp, insert_shell, 3,
							120, before_shell, Graphics.TOP | Graphics.LEFT);

					drawFontString(s_fonts[0 + cur_training_id], s_g, 120, (actor_training.m_y >> 8) + 18,
							222, 15, 2, 0xffffff);

				}
				isDrawTraining = 1;

			}
			if (s_actorShells[s_nextUpdateShellID].m_animationID != 19
					&& s_actorShells[s_nextUpdateShellID].m_animationID != 11) {
				s_actorShells[s_nextUpdateShellID].Paint(g);
			}
			s_nextUpdateShellID = s_nextDisplayedShellID[s_nextUpdateShellID];
		}
		s_g.setClip(0, 0, 240, 320);

		return;
	}

}
