package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class CActor {

	static CActor s_player_server;
	static CActor s_player_client;

	int m_shellID;

	int m_actionIDNow;

	int m_x, m_y;

	boolean m_isActionOver;

	static short[] s_colBox1 = new short[4];
	private static short[] s_colBox2 = new short[4];

	int m_parent_shell_id;

	private static short KILLFACEMAX;
	private static short s_server_faceMove;
	private static boolean s_server_faceMoveFlag;
	private static short s_server_TopPosY;
	private static boolean s_server_faceStart;
	private static short s_server_id;

	private static short s_client_faceMove;
	private static boolean s_client_faceMoveFlag;
	private static short s_client_TopPosY;
	private static boolean s_client_faceStart;
	private static short s_client_id;

	private static short s_sKillBackShowCont;
	private static short s_cKillBackShowCont;
	private static short s_sKillBackOverCount;
	private static short s_cKillBackOverCount;

	private void updatePropsLight() {
		switch (m_actionIDNow) {
		case 0: {
			if (m_isActionOver) {
				CGame.ActorShellDeactivate(m_shellID);
			}
		}
			break;
		case 1: {
			if (m_isActionOver) {
				CGame.ActorShellDeactivate(m_shellID);
			}

			if (m_parent_shell_id == s_player_client.m_shellID) {
				m_x = s_player_client.m_x;
				m_y = s_player_client.m_y;
			} else if (m_parent_shell_id == s_player_server.m_shellID) {
				m_x = s_player_server.m_x;
				m_y = s_player_server.m_y;
			}
		}
			break;
		case 2: {
			if (m_isActionOver) {
				CGame.ActorShellDeactivate(m_shellID);
			}

			if (m_parent_shell_id == s_player_client.m_shellID) {
				m_x = s_player_client.m_x;
				m_y = s_player_client.m_y;
			} else if (m_parent_shell_id == s_player_server.m_shellID) {
				m_x = s_player_server.m_x;
				m_y = s_player_server.m_y;
			}
		}
			break;
		case 3: {
			if (m_isActionOver) {
				ChangeAction(4, false);
			}

			if (m_parent_shell_id == s_player_client.m_shellID) {
				s_player_client.GetActorBoxInfo(0, s_colBox1);
				m_x = s_player_client.m_x;
				m_y = s_colBox1[1] << 8;
			} else if (m_parent_shell_id == s_player_server.m_shellID) {
				s_player_server.GetActorBoxInfo(0, s_colBox1);
				m_x = s_player_server.m_x;
				m_y = s_colBox1[1] << 8;
			}
		}
			break;
		case 4: {
			if (m_parent_shell_id == s_player_client.m_shellID) {
				s_player_client.GetActorBoxInfo(0, s_colBox1);
				m_x = s_player_client.m_x;
				m_y = s_colBox1[1] << 8;

				// 气结束
				if (!s_player_client.isGPropsType(1)) {
					CGame.ActorShellDeactivate(m_shellID);
				}
			} else if (m_parent_shell_id == s_player_server.m_shellID) {
				s_player_server.GetActorBoxInfo(0, s_colBox1);
				m_x = s_player_server.m_x;
				m_y = s_colBox1[1] << 8;

				// 气结束
				if (!s_player_server.isGPropsType(1)) {
					CGame.ActorShellDeactivate(m_shellID);
				}
			}
		}
			break;
		}
	}

	// draw Kill Back
	static void drawKillFace(Graphics g) {
		if (s_server_faceStart) {
			CGame.drawKillFaceBack(g, 0, s_server_TopPosY, s_sKillBackShowCont);

			// 设置截取区域
			g.setClip(0, 0, 240, 320);

			if (!s_server_faceMoveFlag) {
				CGame.drawRegion(CGame.img_interface_body_server, CGame.img_interface_body_clip[s_server_id][0],
						CGame.img_interface_body_clip[s_server_id][1], CGame.img_interface_body_clip[s_server_id][2],
						CGame.img_interface_body_clip[s_server_id][3], Sprite.TRANS_MIRROR,
						s_server_faceMove - KILLFACEMAX, s_server_TopPosY, 0);
			} else {
				CGame.drawRegion(CGame.img_interface_body_server, CGame.img_interface_body_clip[s_server_id][0],
						CGame.img_interface_body_clip[s_server_id][1], CGame.img_interface_body_clip[s_server_id][2],
						CGame.img_interface_body_clip[s_server_id][3], Sprite.TRANS_NONE,
						240 - s_server_faceMove, s_server_TopPosY, 0);
			}

			// 杀重击白帧
			if (s_sKillBackOverCount >= 8 && s_sKillBackOverCount % 2 == 0) {
				g.setColor(0xffffff);
				g.fillRect(0, s_server_TopPosY, 240, CGame.img_interface_kill_back_H);
			}
		} else if (s_client_faceStart) {
			CGame.drawKillFaceBack(g, 0, s_client_TopPosY, s_cKillBackShowCont);

			// 设置截取区域
			g.setClip(0, 0, 240, 320);

			if (!s_client_faceMoveFlag) {
				CGame.drawRegion(CGame.img_interface_body_client, CGame.img_interface_body_clip[s_client_id][0],
						CGame.img_interface_body_clip[s_client_id][1], CGame.img_interface_body_clip[s_client_id][2],
						CGame.img_interface_body_clip[s_client_id][3], Sprite.TRANS_MIRROR,
						s_client_faceMove - KILLFACEMAX, s_client_TopPosY, 0);
			} else {
				CGame.drawRegion(CGame.img_interface_body_client, CGame.img_interface_body_clip[s_client_id][0],
						CGame.img_interface_body_clip[s_client_id][1], CGame.img_interface_body_clip[s_client_id][2],
						CGame.img_interface_body_clip[s_client_id][3], Sprite.TRANS_NONE,
						240 - s_client_faceMove, s_client_TopPosY, 0);
			}

			// 杀重击白帧
			if (s_cKillBackOverCount >= 8 && s_cKillBackOverCount % 2 == 0) {
				g.setColor(0xffffff);
				g.fillRect(0, s_client_TopPosY, 240, CGame.img_interface_kill_back_H);
			}
		}
	}

	private boolean IntersectAttBox(short[] hitBox) {
		// 空盒子不参与检测
		if (hitBox[0] == hitBox[2]) {
			if (hitBox[1] == hitBox[3]) {
				return false;
			}
		}

		this.GetActorBoxInfo(1, s_colBox2);

		// 空盒子不参与检测
		if (s_colBox2[0] == s_colBox2[2]) {
			if (s_colBox2[1] == s_colBox2[3]) {
				return false;
			}
		}

		boolean isATT_isHIT = s_colBox2[0] < hitBox[2]
				&& s_colBox2[1] < hitBox[3]
				&& s_colBox2[2] > hitBox[0]
				&& s_colBox2[3] > hitBox[1];

		if (isATT_isHIT && (this == s_player_server
				|| (this != s_player_client && m_parent_shell_id == s_player_server.m_shellID))) {
			CActor tmpPlayer = s_player_client;
			CActor tmpHit = this;

			// 对手没有护罩时施加装备道具
			if (!tmpPlayer.isGPropsType(128)) {
				for (byte i = 0; i < CGame.s_userPlay.ZBPROPSID.length; i++) {
					UserPlay.UseGameStatusProps(tmpHit, tmpPlayer,
							CGame.s_userPlay.getZBProps(i));
				}
			}
		}

		return isATT_isHIT;
	}
}
