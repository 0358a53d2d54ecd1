package unnamed;

public final class CActor {
	int m_shellID;
	int m_actionIDNow;
	boolean m_isFlagFlipX;
	int m_state;
	int m_x;
	int m_y;

	int m_animationID;
	boolean m_isActionOver;
	static short s_colBox1[] = new short[4];
	private static short s_colBox2[] = new short[4];
	static final int PLAYER_STATE_PHY[];
	/**
	 * 杀的特殊效果
	 */
	private static boolean s_server_bisha;
	private static boolean s_client_bisha;
	private static short[] attPoint;
	int m_parent_shell_id;
	private byte m_LightSkillType = -1;//-1 没有效果
	private int m_qigong_dis_action_id;//动画
	private boolean isActionUP;
	
	private static boolean isBiShaCannotMove;
	
	private static short KILLFACEMAX;
	private static short s_server_faceMove;
	private static boolean s_server_faceMoveFlag;
	private static short s_server_TopPosY;
	private static boolean s_server_faceStart ;
	private static short s_server_id ;
	private static short s_client_faceMove ;
	private static boolean s_client_faceMoveFlag ;
	private static short s_client_TopPosY ;
	private static boolean s_client_faceStart ;
	private static short s_client_id  ;
	private static short s_sKillBackShowCont;
	private static short s_cKillBackShowCont;
	private static short s_sKillBackOverCount ;
	private static short s_cKillBackOverCount;
	
	static CActor s_player_server;
	static CActor s_player_client;
	private int m_vX;
	private int m_vY;
	private int m_aX;
	
	private int m_aY;
	
	private void hero5SkillUpdate() {
		switch (m_actionIDNow) {
		case 0:
			CActor a;
			for (int hNode = CGame.s_activeActorsListHead, hNodeNext; hNode >= 0; hNode = hNodeNext) {
				hNodeNext = CGame.s_nextActorShellID[hNode];
				a = CGame.s_actorShells[hNode];
				if (isHero(a.m_animationID)
						&& !a.isPhyType(8388608)) {
					if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {//this 自己不能打自己.
						continue;
					}
				} else {
					if (!a.isPhyType(65536)//非子弹
							|| a==this //是自己
							|| a.m_parent_shell_id == m_parent_shell_id) {//其父为自己的父
						continue;
					}
				}

				a.GetActorBoxInfo(0, s_colBox1);
				if (IntersectAttBox(s_colBox1)) {
					if (isHero(a.m_animationID)
							&& !a.isPhyType(8388608)) {
						if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {
							continue;
						}
						getAttPoint(s_colBox2, s_colBox1);
						AllocActor(10, 3, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
						a.setBeAttackState(this, s_colBox2, s_colBox1);
						if (a.isPhyType(16)) {
							a.m_state = 33;
							a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
							a.ChangeAction(54, false);
						}
					} else {
						if (a==this //是自己
								|| a.m_parent_shell_id == m_parent_shell_id) {
							continue;
						}
						a.ChangeAction(a.m_qigong_dis_action_id, true);
					}
				}
			}
			if (m_isActionOver) {
				destorySkill(this);
				CGame.ActorShellDeactivate(m_shellID);
				return;
			}
			break;
		case 1:
			for (int hNode = CGame.s_activeActorsListHead, hNodeNext; hNode >= 0; hNode = hNodeNext) {
				hNodeNext = CGame.s_nextActorShellID[hNode];
				a = CGame.s_actorShells[hNode];
				if (isHero(a.m_animationID) && !a.isPhyType(8388608) && a.m_shellID != m_parent_shell_id) {//this 自己不能打自己.
					if (!a.isPhyType(256)) {
						a.GetActorBoxInfo(0, s_colBox1);
						if (IntersectAttBox(s_colBox1)) {
							getAttPoint(s_colBox2, s_colBox1);
							a.setBeAttackState(this, s_colBox2, s_colBox1);
							if (a.isPhyType(16)) {
								a.m_state = 33;
								a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
								a.ChangeAction(54, false);
							}
						}
					}
				}
			}
			if (m_isActionOver) {
				if (m_parent_shell_id == s_player_server.m_shellID) {
					s_player_server.m_state = 8;
					s_player_server.setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
					s_player_server.ChangeAction(6, true);
					s_player_client.m_state = 18;
					s_player_client.setPhyType(PLAYER_STATE_PHY[s_player_client.m_state]);
					s_player_client.ChangeAction(18, true);
				} else {
					s_player_client.m_state = 8;
					s_player_client.setPhyType(PLAYER_STATE_PHY[s_player_client.m_state]);
					s_player_client.ChangeAction(6, true);
					s_player_server.m_state = 18;
					s_player_server.setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
					s_player_server.ChangeAction(18, true);
				}
				destorySkill(this);
				CGame.ActorShellDeactivate(m_shellID);
				return;
			}
			break;
		case 2:
			if (m_isActionOver) {
				CGame.ActorShellDeactivate(m_shellID);
				return;
			}
			break;
		case 3:
			if ((m_y >> 8) <= 140) {
				m_y = 140 << 8;
				if (m_parent_shell_id == s_player_client.m_shellID) {
					s_player_client.isActionUP = true;
				} else if (m_parent_shell_id == s_player_server.m_shellID) {
					s_player_server.isActionUP = true;
				}
				ChangeAction(1, true);
			}

			if (m_parent_shell_id == s_player_client.m_shellID) {
				s_player_server.m_y = m_y;
			} else if (m_parent_shell_id == s_player_server.m_shellID) {
				s_player_client.m_y = m_y;
			}

			m_x += m_vX;
			m_y += m_vY;
			m_vX += m_aX;
			m_vY += m_aY;
			break;
		}
	}

	private void hero6kill01Update() {
		CActor a;
		for (int hNode = CGame.s_activeActorsListHead, hNodeNext; hNode >= 0; hNode = hNodeNext) {
			hNodeNext = CGame.s_nextActorShellID[hNode];
			a = CGame.s_actorShells[hNode];
			if (isHero(a.m_animationID)
					&& !a.isPhyType(8388608)) {
				if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {//this 自己不能打自己.
					continue;
				}
			} else {
				if (!a.isPhyType(65536)//非子弹
				||a==this //是自己
				|| a.m_parent_shell_id == m_parent_shell_id) {//其父为自己的父
					continue;
				}
			}

			a.GetActorBoxInfo(0, s_colBox1);
			if (IntersectAttBox(s_colBox1)) {
				if (isHero(a.m_animationID)
						&& !a.isPhyType(8388608)) {
					if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {
						continue;
					}
					getAttPoint(s_colBox2, s_colBox1);
					AllocActor(10, 3, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
					a.setBeAttackState(this, s_colBox2, s_colBox1);
					if (a.isPhyType(16)) {
						a.m_state = 33;
						a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
						a.ChangeAction(54, false);
					}
				} else {
					if (a==this //是自己
							|| a.m_parent_shell_id == m_parent_shell_id) {
						continue;
					}
					a.ChangeAction(a.m_qigong_dis_action_id, true);
				}
			}
		}
		
		GetActorBoxInfo(0, s_colBox1);
		if (m_isFlagFlipX) {
			if (s_colBox1[2] < CGame.s_cameraLeft) {
				destorySkill(this);
				CGame.ActorShellDeactivate(m_shellID);
			}
		} else {
			if (s_colBox1[0] > (CGame.s_cameraLeft + 240)) {
				destorySkill(this);
				CGame.ActorShellDeactivate(m_shellID);
			}
		}
		m_x += m_vX;
		m_y += m_vY;
		m_vX += m_aX;
		m_vY += m_aY;
	}

	private void hero6kill02Update() {
		CActor a;
		for (int hNode = CGame.s_activeActorsListHead, hNodeNext; hNode >= 0; hNode = hNodeNext) {
			hNodeNext = CGame.s_nextActorShellID[hNode];
			a = CGame.s_actorShells[hNode];
			if (isHero(a.m_animationID)
					&& !a.isPhyType(8388608)) {
				if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {//this 自己不能打自己.
					continue;
				}
			} else {
				if (!a.isPhyType(65536)//非子弹
				||a==this //是自己
				|| a.m_parent_shell_id == m_parent_shell_id) {//其父为自己的父
					continue;
				}
			}

			a.GetActorBoxInfo(0, s_colBox1);
			if (IntersectAttBox(s_colBox1)) {
				if (isHero(a.m_animationID)
						&& !a.isPhyType(8388608)) {
					if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {
						continue;
					}
					getAttPoint(s_colBox2, s_colBox1);
					AllocActor(10, 3, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
					a.setBeAttackState(this, s_colBox2, s_colBox1);
					if (a.isPhyType(16)) {
						a.m_state = 33;
						a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
						a.ChangeAction(54, false);
					}
				} else {
					if (a==this //是自己
							|| a.m_parent_shell_id == m_parent_shell_id) {
						continue;
					}
					a.ChangeAction(a.m_qigong_dis_action_id, true);
				}
			}
		}

		if (m_isActionOver) {
			destorySkill(this);
			CGame.ActorShellDeactivate(m_shellID);
			return;
		}
	}

	private void hero6Skill01Update() {
		CActor a;
		for (int hNode = CGame.s_activeActorsListHead, hNodeNext; hNode >= 0; hNode = hNodeNext) {
			hNodeNext = CGame.s_nextActorShellID[hNode];
			a = CGame.s_actorShells[hNode];
			if (isHero(a.m_animationID)
					&& !a.isPhyType(8388608)) {
				if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {//this 自己不能打自己.
					continue;
				}
			} else {
				if (!a.isPhyType(65536)//非子弹
				||a==this //是自己
				|| a.m_parent_shell_id == m_parent_shell_id) {//其父为自己的父
					continue;
				}
			}

			a.GetActorBoxInfo(0, s_colBox1);
			if (IntersectAttBox(s_colBox1)) {
				if (isHero(a.m_animationID)
						&& !a.isPhyType(8388608)) {
					if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {
						continue;
					}
					getAttPoint(s_colBox2, s_colBox1);
					AllocActor(10, 3, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
					a.setBeAttackState(this, s_colBox2, s_colBox1);
					if (a.isPhyType(16)) {
						a.m_state = 33;
						a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
						a.ChangeAction(54, false);
					}
				} else {
					if (a==this //是自己
							|| a.m_parent_shell_id == m_parent_shell_id) {
						continue;
					}
					a.ChangeAction(a.m_qigong_dis_action_id, true);
				}
			}
		}

		if (m_isActionOver) {
			destorySkill(this);
			CGame.ActorShellDeactivate(m_shellID);
			return;
		}
	}

	private void hero6Skill02Update() {
		CActor a;
		switch (m_actionIDNow) {
		case 0:
		case 1:
			for (int hNode = CGame.s_activeActorsListHead, hNodeNext; hNode >= 0; hNode = hNodeNext) {
				hNodeNext = CGame.s_nextActorShellID[hNode];
				a = CGame.s_actorShells[hNode];
				if (isHero(a.m_animationID)
						&& !a.isPhyType(8388608)) {
					if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {//this 自己不能打自己.
						continue;
					}
				} else {
					if (!a.isPhyType(65536)//非子弹
					||a==this //是自己
					|| a.m_parent_shell_id == m_parent_shell_id) {//其父为自己的父
						continue;
					}
				}

				a.GetActorBoxInfo(0, s_colBox1);
				if (IntersectAttBox(s_colBox1)) {
					if (isHero(a.m_animationID)
							&& !a.isPhyType(8388608)) {
						if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {
							continue;
						}
						getAttPoint(s_colBox2, s_colBox1);
						AllocActor(10, 3, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
						a.setBeAttackState(this, s_colBox2, s_colBox1);
						if (a.isPhyType(16)) {
							a.m_state = 33;
							a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
							a.ChangeAction(54, false);
						}
						if (m_actionIDNow == 0) {
							ChangeAction(1, true);
						}
					} else {
						if (a==this //是自己
								|| a.m_parent_shell_id == m_parent_shell_id) {
							continue;
						}
						if (m_actionIDNow == 0) {
							ChangeAction(1, true);
						}
						a.ChangeAction(a.m_qigong_dis_action_id, true);
					}
				}
			}
			GetActorBoxInfo(0, s_colBox1);
			if (m_isFlagFlipX) {
				if (s_colBox1[2] < CGame.s_cameraLeft) {
					destorySkill(this);
					CGame.ActorShellDeactivate(m_shellID);
					break;
				}
			} else {
				if (s_colBox1[0] > (CGame.s_cameraLeft + 240)) {
					destorySkill(this);
					CGame.ActorShellDeactivate(m_shellID);
					break;
				}
			}
			if (m_actionIDNow == 1 && m_isActionOver) {
				destorySkill(this);
				CGame.ActorShellDeactivate(m_shellID);
			}
			break;
		case 2:
		case 3:
			for (int hNode = CGame.s_activeActorsListHead, hNodeNext; hNode >= 0; hNode = hNodeNext) {
				hNodeNext = CGame.s_nextActorShellID[hNode];
				a = CGame.s_actorShells[hNode];
				if (isHero(a.m_animationID)
						&& !a.isPhyType(8388608)) {
					if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {//this 自己不能打自己.
						continue;
					}
				} else {
					if (!a.isPhyType(65536)//非子弹
					||a==this //是自己
					|| a.m_parent_shell_id == m_parent_shell_id) {//其父为自己的父
						continue;
					}
				}

				a.GetActorBoxInfo(0, s_colBox1);
				if (IntersectAttBox(s_colBox1)) {
					if (isHero(a.m_animationID)
							&& !a.isPhyType(8388608)) {
						if (!(a.m_shellID != m_parent_shell_id && !a.isPhyType(256))) {
							continue;
						}
						getAttPoint(s_colBox2, s_colBox1);
						AllocActor(10, 3, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
						if (a.isPhyType(16)) {
							a.m_state = 33;
							a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
							a.ChangeAction(54, false);
							ChangeAction(1, true);
						} else {
							if (m_actionIDNow == 2) {
								ChangeAction(3, true);
								a.m_state = 83;
								a.setPhyType(PLAYER_STATE_PHY[a.m_state]);
								a.ChangeAction(34, false);
							}
						}
					} else {
						if (a==this //是自己
								|| a.m_parent_shell_id == m_parent_shell_id) {
							continue;
						}
						a.ChangeAction(a.m_qigong_dis_action_id, true);
					}
				}
			}
			GetActorBoxInfo(0, s_colBox1);
			if (m_isFlagFlipX) {
				if (s_colBox1[2] < CGame.s_cameraLeft) {
					destorySkill(this);
					CGame.ActorShellDeactivate(m_shellID);
					break;
				}
			} else {
				if (s_colBox1[0] > (CGame.s_cameraLeft + 240)) {
					destorySkill(this);
					CGame.ActorShellDeactivate(m_shellID);
					break;
				}
			}
			if (m_actionIDNow == 3 && m_isActionOver) {
				destorySkill(this);
				CGame.ActorShellDeactivate(m_shellID);
			}
			break;
		}
		m_x += m_vX;
		m_y += m_vY;
		m_vX += m_aX;
		m_vY += m_aY;
	}

	private void updateLight() {
		CActor a;
		switch (m_actionIDNow) {
			case 8:
				if (m_isActionOver) {
					if (m_parent_shell_id == s_player_server.m_shellID) {
						a = s_player_server;
						s_server_faceMoveFlag = a.m_isFlagFlipX;
						s_server_faceStart = true;
						s_server_TopPosY = 65;
						if (s_client_faceStart) {
							s_server_TopPosY = 250;
						}
						s_server_faceMove = 1;
						s_sKillBackShowCont = 14;
						s_sKillBackOverCount = 0;
						s_server_id = (byte) a.m_animationID;
						KILLFACEMAX = CGame.img_interface_body_clip[s_server_id][2];
					} else {
						a = s_player_client;
						s_client_faceMoveFlag = a.m_isFlagFlipX;
						s_client_faceStart = true;
						s_client_TopPosY = 65;
						if (s_server_faceStart) {
							s_client_TopPosY = 250;
						}
						s_client_faceMove = 1;
						s_cKillBackShowCont = 14;
						s_cKillBackOverCount = 0;
						s_client_id = (byte) a.m_animationID;
						KILLFACEMAX = CGame.img_interface_body_clip[s_client_id][2];
					}
					CGame.ActorShellDeactivate(m_shellID);
					return;
				}
				break;
			case 11:
				// the bisha flags are only cleared while the owner's face display was running on entry
				boolean faceShowing;
				if (m_parent_shell_id == s_player_server.m_shellID) {
					faceShowing = s_server_faceStart;
					if (s_server_faceStart) {
						s_sKillBackShowCont += s_sKillBackShowCont;
						if (s_sKillBackShowCont >= CGame.img_interface_kill_back_H) {
							s_sKillBackShowCont = CGame.img_interface_kill_back_H;
							s_server_faceMove += s_server_faceMove;
							if (s_server_faceMove >= KILLFACEMAX) {
								s_server_faceMove = KILLFACEMAX;
								++s_sKillBackOverCount;
								if (s_sKillBackOverCount >= 0xb) {
									s_sKillBackOverCount = 11;
									s_server_faceStart = false;
								}
							}
						}
					}
				} else {
					faceShowing = s_client_faceStart;
					if (s_client_faceStart) {
						s_cKillBackShowCont += s_cKillBackShowCont;
						if (s_cKillBackShowCont >= CGame.img_interface_kill_back_H) {
							s_cKillBackShowCont = CGame.img_interface_kill_back_H;
							s_client_faceMove += s_client_faceMove;
							if (s_client_faceMove >= KILLFACEMAX) {
								s_client_faceMove = KILLFACEMAX;
								++s_cKillBackOverCount;
								if (s_cKillBackOverCount >= 0xb) {
									s_cKillBackOverCount = 11;
									s_client_faceStart = false;
								}
							}
						}
					}
				}
				if (faceShowing) {
					if (!s_server_faceStart) {
						s_server_bisha = false;
					}
					if (!s_client_faceStart) {
						s_client_bisha = false;
					}
				}
				if (m_parent_shell_id == s_player_server.m_shellID) {
					if (!s_server_bisha) {
						CGame.ActorShellDeactivate(m_shellID);
					}
				} else {
					if (!s_client_bisha) {
						CGame.ActorShellDeactivate(m_shellID);
					}
				}
				if ((!s_server_bisha)
				&& (!s_client_bisha)) {
					isBiShaCannotMove = false;
					return;
				}
				break;
				// 绑定针位置更新
			case 13:
				if (m_parent_shell_id == s_player_client.m_shellID) {
					s_player_client.GetActorBoxInfo(0, s_colBox1);
					s_colBox1[1] -= 10;
					m_x = s_player_client.m_x;
					m_y = s_colBox1[1] << 8;
				}else if (m_parent_shell_id == s_player_server.m_shellID) {
					s_player_server.GetActorBoxInfo(0, s_colBox1);
					m_x = s_player_server.m_x;
					m_y = s_colBox1[1] << 8;
				}
				if (m_isActionOver) {
					CGame.ActorShellDeactivate(m_shellID);
					return;
				}
				break;
				// 气功
			case 14:
			case 15:
				if (m_isActionOver && m_actionIDNow < 0x10) {
					ChangeAction((m_actionIDNow + 1), true);
					return;
				}
				break;
				// 飞针
			case 17:
			case 18:
				if (m_LightSkillType == 1) {
					a = this;
					a.GetActorBoxInfo(1, s_colBox1);
					if (a.m_actionIDNow == 0x11) {
						if (s_colBox1[0] != s_colBox1[2]) {
							if (a.m_parent_shell_id == s_player_client.m_shellID) {
								a.allocSingleSkill(s_player_client, 13, 0);
							} else {
								a.allocSingleSkill(s_player_server, 13, 0);
							}
						}
					} else if (a.m_actionIDNow == 0x12 && s_colBox1[0] != s_colBox1[2]) {
						if (a.m_parent_shell_id == s_player_client.m_shellID) {
							s_player_client.m_x = a.m_x;
							s_player_client.m_y = a.m_y;
							s_player_client
							    .setAcionJumping(s_player_server);
						} else {
							s_player_server.m_x = a.m_x;
							s_player_server.m_y = a.m_y;
							s_player_server
							    .setAcionJumping(s_player_client);
						}
					}
					if (a.m_isActionOver) {
						CGame.ActorShellDeactivate(a.m_shellID);
					}
					return;
				}
				break;
		default:
			if (m_isActionOver) {
				CGame.ActorShellDeactivate(m_shellID);
			}
			break;
		}
	}
}
