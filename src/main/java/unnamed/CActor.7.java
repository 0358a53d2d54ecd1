package unnamed;

public final class CActor
{
	/**
	 * 本机玩家
	 */
	static CActor s_player_server;
	/**
	 * 联机玩家
	 */
	static CActor s_player_client;
	/**
	 * shell中的索引号
	 */
	int m_shellID;
	/**
	 * 当前动作ID
	 */
	int m_actionIDNow;
	/**
	 * 是否将CActor左右翻转
	 */
	boolean m_isFlagFlipX;
	/**
	 * 人物状态
	 */
	int m_state;
	
	/**
	 * 人物当前位置（ * 256）
	 */
	int m_x, m_y;
	
	/**
	 * 人物移动速度（ * 256）
	 */
	private int m_vX;
	
	int m_z;
	
	/**
	 * 人物动画
	 */
	int m_animationID;
	/**
	 * 当前动作中的帧ID
	 */
	private int m_frameIDNow;
	
	/**
	 * 动作是否结束
	 */
	boolean m_isActionOver;
	/**
	 * 存储当前玩家的碰撞信息
	 */
	static short[]	s_colBox1	= new short[4];
	/**
	 * 存储对方的碰撞信息
	 */
	private static short[]	s_colBox2	= new short[4];
	/**
	 * 存储玩家的基本信息
	 */
	public static short[]	GAME_PROPERTIES;
	/**
	 * 玩家能量最大值
	 */
	static int					PLAYER_STRENGTH_MAX;
	/**
	 * 玩家被攻击后涨气多少
	 */
	private static int					PLAYER_POWER_UP_AFTER_BE_HURT;
	/**
	 * 攻击对方后,己方涨气多少
	 */
	private static int					PLAYER_POWER_UP_AFTER_HURT_ENEMY;
	/**
	 * 游戏的基本参数
	 */
	private static short[][]	addHeroProperties;
	/**
	 * 不可下一帧 0为普通，1为必杀
	 */
	private static short[][][] player_no_nextFrame;
	/**
	 * 浮空技能，每个人物按{skillid, actionid, frameidNow}分组
	 */
	private static short[][] player_Skill_ji_fei;
	/**
	 * 玩家不同状态，对应的Phy
	 */
	static final int[]			PLAYER_STATE_PHY;
	/**
	 * 玩家攻击点,图像显示的命中位置
	 */
	private static short[]	attPoint;
	/**
	 * 判断是否可以分配出技能精灵
	 */
	private static boolean[]	isCanAllocSKill;
	/**
	 * 父精灵的shell索引
	 */
	int						m_parent_shell_id;

	/**
	 * 轻功技能类型
	 */
	private byte m_LightSkillType = -1;
	/**
	 * 被气功技能破除时切换的动作ID
	 */
	private int m_qigong_dis_action_id;

	private void setBeAttackState(final CActor attActor,
			final short[] attbox, final short[] colbox)
	{
		int type = 0;
		int id = attActor.m_animationID;
		if (!isHero(attActor.m_animationID)) { //攻击者为技能精灵
			type = 1;
			if (attActor.m_parent_shell_id == s_player_server.m_shellID)
				id = s_player_server.m_animationID;

			else
				id = s_player_client.m_animationID;

			for (short i = 0; i < player_Skill_ji_fei[id].length; i +=3) {
				final short skillid = player_Skill_ji_fei[id][i];
				final short actionid = player_Skill_ji_fei[id][i+1];
				final short frameidnow = player_Skill_ji_fei[id][i+2];
				if (attActor.m_animationID == CGame.HERO_SKILLS[id][skillid]) {
					if(attActor.m_actionIDNow == actionid)
						if (attActor.m_frameIDNow == frameidnow) {
							addPhyType(64);
							break;
						}
				}
			}
		}
		if (type == 0) {
			for (short i = 0; i < player_no_nextFrame[type][id].length; i += 4) {
				if (attActor.m_actionIDNow == player_no_nextFrame[type][id][i])
					if (attActor.m_frameIDNow == player_no_nextFrame[type][id][i + 1]) {
						CGame.s_CanNextFrame = (byte) player_no_nextFrame[type][id][i + 2];
						CGame.startVibration(player_no_nextFrame[type][id][i + 3]);
						break;
					}
			}
		} else {
			if (type == 1) {//必杀技能加震动
				for (short i = 0; i < player_no_nextFrame[type][id].length; i +=5) {
					if (attActor.m_animationID == CGame.HERO_SKILLS[id][player_no_nextFrame[type][id][i]])
						if (attActor.m_actionIDNow == player_no_nextFrame[type][id][i + 1])
							if (attActor.m_frameIDNow == player_no_nextFrame[type][id][i + 2]) {
								CGame.s_CanNextFrame = (byte) player_no_nextFrame[type][id][i + 3];
								CGame.startVibration(player_no_nextFrame[type][id][i + 4]);
								break;
							}
				}
			}
		}

		if (m_state == 73
				|| m_state == 77
				|| m_state == 70
				|| m_state == 88
				|| m_state == 90) {
			// 出现浮空的状态下(对方刚击中我方时，无更改)
		} else if (m_state == 86) {
			//佛光普照的状态下，只生成特效
			final CActor actawand = AllocActor(7, 2, m_x, m_y, m_isFlagFlipX);
			actawand.m_z = 16;
		} else if (isPhyType(16)
				|| isPhyType(128)) {
			//产生水柱//对方的一技能打中我方//对方的水系技能打中我方
			attActor.getAttPoint(attbox, colbox);
			int temp;
			if (this == s_player_server)
				temp = 13;
			else if (this == s_player_client)
				temp = 14;
			else
				return;

			if (isHero(attActor.m_animationID))
				GAME_PROPERTIES[temp] -= attActor.getPlayerAttValue();
			else
				GAME_PROPERTIES[temp] -= attActor.getPlayerSkillAttValue();

			if (GAME_PROPERTIES[temp] <= 0
					&& isPhyType(16)) {
				// 冰封
				m_state = 34;
				setPhyType(PLAYER_STATE_PHY[m_state]);
				ChangeAction(12, true);
				AllocActor(10, 6, attPoint[0] << 8, attPoint[1] << 8,
						m_isFlagFlipX);
				GAME_PROPERTIES[temp] = (short) PLAYER_STRENGTH_MAX;
			} else {
				GetActorBoxInfo(0, s_colBox1);
				int tx = s_colBox1[0];
				final int ty = (s_colBox1[1] + (s_colBox1[3] - s_colBox1[1] >> 1));
				if (!m_isFlagFlipX)
					tx = s_colBox1[2];
				AllocActor(10, 5, tx << 8, ty << 8, m_isFlagFlipX);
			}
			return;
		} else if (m_state == 81) {
			//被遥遥高飞
			if (attActor.m_actionIDNow == 84) {
				setAcionJumping(attActor);
			} else if (m_actionIDNow == 26) {
				//遥遥高飞状态
				ChangeAction(33, true);
			}
		} else if (isPhyType(64)) {
			setAcionJumping(attActor);
		} else if (m_state == 21) {
			//已经被击中,再被打
			if (isGPropsType(16)) {
				//对方是水系技能
				setPlayeYun();
			} else {
				m_state = 21;
				setPhyType(PLAYER_STATE_PHY[m_state]);
				ChangeAction(15, true);
			}
		} else if (m_state == 22
				|| m_state == 74
				|| m_state == 75
				|| m_state == 83) //一禅指的状态下{取障:浮空(别人出一禅指)}
		{
			//无改变
		} else {
			if (isGPropsType(16)) {
				//对方是水系技能
				setPlayeYun();
			} else {
				m_state = 21;
				setPhyType(PLAYER_STATE_PHY[m_state]);
				ChangeAction(15, true);
			}
		}
		CGame.updateLianJi(this);
		{
			// player_one 为被攻击方, player_two 为攻击方
			final CActor player_one = this;
			final CActor player_two = attActor;
			if (CGame.isGameOver || CGame.isLevelFlag(2))
				return;

			if (player_one == s_player_server)//本地
			{
				final int i = addHeroProperties[1][0]
						- addHeroProperties[0][1];
				int i1;
				if (isHero(player_two.m_animationID))
					i1 = i + player_two.getPlayerAttValue();
				else
					i1 = i + player_two.getPlayerSkillAttValue();

				if (i1 <= 0)
					i1 = 1;
				if (!player_one.isGPropsType(32)) {
					GAME_PROPERTIES[0] -= i1;
					if (GAME_PROPERTIES[0] <= 0)
						player_one.gameOver(player_two);
				}
			} else if (player_one == s_player_client) {
				final int i = addHeroProperties[0][0]
						- addHeroProperties[1][1];
				int i1;
				if (isHero(player_two.m_animationID))
					i1 = i + player_two.getPlayerAttValue();
				else
					i1 = i + player_two.getPlayerSkillAttValue();

				if (i1 <= 0)
					i1 = 1;
				GAME_PROPERTIES[1] -= i1;
				if (GAME_PROPERTIES[1] <= 0)
					player_one.gameOver(player_two);
			}
			player_one.upSpecialLine(PLAYER_POWER_UP_AFTER_BE_HURT);
			player_two.upSpecialLine(PLAYER_POWER_UP_AFTER_HURT_ENEMY);
		}
	}

	/**
	 * 被击飞，朝向攻击者
	 * @param attActor 攻击者
	 */
	private void setAcionJumping(final CActor attActor)
	{
		if (isHero(attActor.m_animationID)) {
			if (attActor.m_x < m_x)
				m_isFlagFlipX = true;
			else
				m_isFlagFlipX = false;
		} else if (CGame.s_actorShells[attActor.m_parent_shell_id].m_x < m_x)
			m_isFlagFlipX = true;
		else
			m_isFlagFlipX = false;

		if (isPhyType(16777216)) {
			// 抓抓断线
			m_state = 82;
			setPhyType(PLAYER_STATE_PHY[m_state]);
			ChangeAction(17, true);
			CGame.s_CanNextFrame = 3;
			CGame.startVibration(10);
		} else {
			m_state = 18;
			setPhyType(PLAYER_STATE_PHY[m_state]);
			ChangeAction(18, true);
		}
	}

	/**
	 * 计算攻击命中点
	 * @param attbox 攻击框
	 * @param colbox 被攻击方碰撞方框
	 */
	private void getAttPoint(final short[] attbox, final short[] colbox)
	{
		if (m_isFlagFlipX)
			attPoint[0] = (short) (attbox[0] + colbox[2] >> 1);
		else
			attPoint[0] = (short) (attbox[2] + colbox[0] >> 1);
		attPoint[1] = (short) (attbox[1] + attbox[3] >> 1);
	}

/***
 * 玩家被击倒，结算本局
 * @param att_player 攻击者
 */
	private void gameOver(final CActor att_player)
	{
		if (att_player.isGPropsType(32))
			att_player.RemoveGPropsType(32);
		m_state = 18;
		setPhyType(PLAYER_STATE_PHY[m_state]);
		if (isHero(att_player.m_animationID)
				&& !att_player.isPhyType(8388608)) {
			if (att_player.m_x < m_x)
				m_isFlagFlipX = true;
			else
				m_isFlagFlipX = false;
		} else if (CGame.s_actorShells[att_player.m_parent_shell_id].m_x < m_x)
			m_isFlagFlipX = true;
		else
			m_isFlagFlipX = false;
		ChangeAction(18, true);
		if (!CGame.isGameOver) {
			if (isHero(att_player.m_animationID)
					&& !att_player.isPhyType(8388608)) {
				if (att_player == s_player_server) {
					CGame.game_over_state = 0;
					GAME_PROPERTIES[15]++;
				} else {
					CGame.game_over_state = 1;
					GAME_PROPERTIES[16]++;
				}
			} else {
				if (CGame.s_actorShells[att_player.m_parent_shell_id] == s_player_server) {
					CGame.game_over_state = 0;
					GAME_PROPERTIES[15]++;
				} else {
					CGame.game_over_state = 1;
					GAME_PROPERTIES[16]++;
				}
			}
			CGame.gameOver();
		}
	}
/***
 * 得到玩家角色
 */
	private int getPlayerID()
	{
		return m_animationID;
	}
/***
 * 判断是否是玩家角色AnimationID的ID
 * @param animation_id 角色ID
 * @return false表示不是，true表示是
 */
	static boolean isHero(final int animation_id)
	{
		if (animation_id < 0 || animation_id > 5)
			return false;
		return true;
	}
	
/**
 * 摄象机移动
 */
	private void updateCamera(final CActor enemy_player)
	{
		if (m_vX < 0) {
			GetActorBoxInfo(0, s_colBox1);
			if ((m_x >> 8) - CGame.s_cameraLeft < 80) {
				CGame.s_cameraLeft += m_vX >> 8;
				if (s_colBox1[0] < 0) {
					m_x += 0 - s_colBox1[0] << 8;
					CGame.s_cameraLeft = 0;
				} else if (CGame.s_cameraLeft < 0)
					CGame.s_cameraLeft = 0;

				enemy_player.GetActorBoxInfo(0, s_colBox2);
				if (s_colBox2[2] > CGame.s_cameraLeft + 240) {
					final int step = s_colBox2[2] - (CGame.s_cameraLeft + 240);
					CGame.s_cameraLeft += step;
					if (s_colBox1[0] < CGame.s_cameraLeft)
						m_x += CGame.s_cameraLeft - s_colBox1[0] << 8;
				}
			}
		} else if (m_vX > 0) {
			GetActorBoxInfo(0, s_colBox1);
			if ((m_x >> 8) - (CGame.s_cameraLeft + 240) > -80) {
				CGame.s_cameraLeft += m_vX >> 8;
				if (s_colBox1[2] > CGame.MAP_WIDTH) {
					m_x -= s_colBox1[2] - CGame.MAP_WIDTH << 8;
					CGame.s_cameraLeft = CGame.MAP_WIDTH - 240;
				} else if (CGame.s_cameraLeft + 240 > CGame.MAP_WIDTH)
					CGame.s_cameraLeft = CGame.MAP_WIDTH - 240;
				enemy_player.GetActorBoxInfo(0, s_colBox2);
				if (s_colBox2[0] < CGame.s_cameraLeft) {
					final int step = CGame.s_cameraLeft - s_colBox2[0];
					CGame.s_cameraLeft -= step;
					if (s_colBox1[2] > CGame.s_cameraLeft + 240)
						m_x -= step << 8;
				}
			}
		}
	}
	
	/**
	 * 判断玩家碰撞状态：右碰
	 * @param enemy_player 对方角色
	 */
	private void phyRight(final CActor enemy_player)
	{
		final int step = s_colBox2[2] - s_colBox1[0];
		if (s_colBox1[2] + step > CGame.MAP_WIDTH)
		{
			enemy_player.m_x += CGame.MAP_WIDTH - s_colBox1[2] << 8;
			m_x -= s_colBox1[2] + step - CGame.MAP_WIDTH << 8;
		} else {
			m_x -= step << 8;
			enemy_player.m_x += step >> 1 << 8;
		}
	}
/**
 * 判断玩家碰撞状态：左碰
 * @param enemy_player 对方角色
 */
	private void phyLeft(final CActor enemy_player)
	{
		final int step = s_colBox1[2] - s_colBox2[0];
		if (s_colBox1[0] - step < 0) {
			enemy_player.m_x -= s_colBox1[0] << 8;
			m_x += Math.abs(s_colBox1[0] - step << 8);
		} else {
			m_x += step << 8;
			enemy_player.m_x -= step >> 1 << 8;
		}
	}

	/***
	 * 判断玩家角色碰撞状态
	 * @param enemy_player 对方角色
	 */
	private void updatePlayerPhy(final CActor enemy_player)
	{
		// 双人模式中如果有群攻,两个人不胡甫顶.
		if (!isPhyType(4194304)
				&& !enemy_player.isPhyType(4194304)) {
			// 我方已经在其它地方做过胡甫顶,所以我方不能跟弓箭手胡甫顶
			if (!isPhyType(512)
					&& !enemy_player.isPhyType(512)) {
				enemy_player.GetActorBoxInfo(0, s_colBox1);
				boolean flag;
				// 对方BOX不可碰撞
				if (s_colBox1[0] == s_colBox1[2] && s_colBox1[1] == s_colBox1[3]) {
					flag = false;
				} else//对方盒子可碰撞
				{
					GetActorBoxInfo(0, s_colBox2);
					// 己方Box不可碰撞
					if (s_colBox2[0] == s_colBox2[2]
							&& s_colBox2[1] == s_colBox2[3])
						flag = false;
					else
						flag = s_colBox2[0] < s_colBox1[2]
								&& s_colBox2[1] < s_colBox1[3]
								&& s_colBox2[2] > s_colBox1[0]
								&& s_colBox2[3] > s_colBox1[1];
				}
				// 玩家发生碰撞
				if (flag) {
					GetActorBoxInfo(0, s_colBox2);
					//自己移动
					if (m_vX < 0) {
						if (m_x > enemy_player.m_x)
							phyLeft(enemy_player);
						else
							phyRight(enemy_player);
					} 
					else if (m_vX > 0) {
						if (m_x < enemy_player.m_x)
							phyRight(enemy_player);
						else
							phyLeft(enemy_player);
					} 
					else if (getPlayerColCenter(s_colBox2) < getPlayerColCenter(s_colBox1)) {
						final int step = s_colBox2[2] - s_colBox1[0];
						if (s_colBox2[0] - step < 0) {
							enemy_player.m_x -= s_colBox2[0] - step << 8;
							m_x += Math.abs(s_colBox2[0] << 8);
						} else
							m_x -= step << 8;
					} else if (getPlayerColCenter(s_colBox2) > getPlayerColCenter(s_colBox1)) {
						final int step = s_colBox1[2] - s_colBox2[0];
						if (s_colBox2[2] + step > CGame.MAP_WIDTH) {
							m_x += CGame.MAP_WIDTH - s_colBox2[2] << 8;
							enemy_player.m_x -= s_colBox2[2] + step
									- CGame.MAP_WIDTH << 8;
						} else
							m_x += step << 8;
					} 
					else {
						// 中心重合时推开2像素后重新判断
						if (s_colBox2[0] == 0)
							enemy_player.m_x += 512;
						else if (s_colBox1[0] == 0)
							m_x += 512;
						else if (s_colBox2[2] == CGame.MAP_WIDTH)
							enemy_player.m_x -= 512;
						else
							m_x -= 512;
						updatePlayerPhy(enemy_player);
					}
				}
				GetActorBoxInfo(0, s_colBox1);
				final int __l = CGame.s_cameraLeft;
				if (s_colBox1[0] < CGame.s_cameraLeft)
					m_x += CGame.s_cameraLeft - s_colBox1[0] << 8;
				if (s_colBox1[2] > __l + 240)
					m_x -= s_colBox1[2] - (__l + 240) << 8;
			}
		}
	}
/***
 * 得到玩家角色碰撞框中心点的位置
 * @param colBox 玩家角色碰撞框数组
 * @return 碰撞框中心点的位置
 */
	private static int getPlayerColCenter(final short[] colBox)
	{
		return (colBox[2] - colBox[0] >> 1) + colBox[0];
	}

/**
 * 生成角色技能精灵
 * @param actor 玩家
 * @return true 可以生成 false 不可生成
 * 
 */
	private static boolean isCanAllocSkill(final CActor actor)
	{
		if (actor == s_player_server && isCanAllocSKill[0])
			return true;
		if (actor == s_player_client && isCanAllocSKill[1])
			return true;
		return false;
	}

	/**
	 * @param actorParent
	 * 父精灵
	 * @param action_id
	 * 技能ID 
	 */
	private CActor allocSingleSkill(final CActor actorParent,
			final int animation_id, final int action_id)
	{
		final CActor actor = AllocActor(animation_id, action_id,
				s_colBox1[0] << 8, s_colBox1[1] << 8, m_isFlagFlipX);
		actor.m_parent_shell_id = actorParent.m_shellID;
		if (actorParent == s_player_server)
			isCanAllocSKill[0] = false;
		else
			isCanAllocSKill[1] = false;
		return actor;
	}

	private static CActor allocSingleSkill(final CActor actorParent,
			final int animation_id, final int action_id, final boolean isFlagFlipx)
	{
		final CActor actor = AllocActor(20, 0, s_colBox1[0] << 8,
				s_colBox1[1] << 8, isFlagFlipx);
		actor.m_parent_shell_id = actorParent.m_shellID;
		if (actorParent == s_player_server)
			isCanAllocSKill[0] = false;
		else
			isCanAllocSKill[1] = false;
		return actor;
	}
/***
 * 金色英雄技
 * @param actorParent 自己
 * @param animation_id 英雄的编号
 * @param action_id 英雄放金色技能的状态编号
 * @return CActor型
 */
	private CActor allocSingleHeor(final CActor actorParent,
			final int animation_id, final int action_id)
	{
		final CActor actor = AllocActor(animation_id, action_id,
				s_colBox1[0] << 8, s_colBox1[1] << 8, m_isFlagFlipX);
		actor.addPhyType(8388608);
		actor.m_parent_shell_id = actorParent.m_shellID;
		if (actorParent == s_player_server)
			isCanAllocSKill[0] = false;
		else
			isCanAllocSKill[1] = false;
		return actor;
	}

	/**
	 * @param type 轻功技能类型
	 */
	final CActor createLightSkill(final CActor actorParent, final int animation_id,
			final int action_id, final byte type)
	{
		final CActor actor = AllocActor(10, action_id, s_colBox1[0] << 8,
				s_colBox1[1] << 8, m_isFlagFlipX);
		actor.m_parent_shell_id = actorParent.m_shellID;
		actor.m_LightSkillType = type;
		return actor;
	}

	private void createLightSmoke()
	{
		GetActorBoxInfo(3, s_colBox1);
		if (s_colBox1[0] != s_colBox1[2]) {
			boolean isFlagFilipx;
			if (m_isFlagFlipX)
				isFlagFilipx = false;
			else
				isFlagFilipx = true;
			AllocActor(10, 12, s_colBox1[0] << 8,
					s_colBox1[1] << 8, isFlagFilipx);
		}
	}

	private void createKey_5_Skill()
	{
		GetActorBoxInfo(1, s_colBox1);
		if (s_colBox1[0] != s_colBox1[2]) {
			if (m_actionIDNow == 58) {
				final CActor actor = AllocActor(6, 0, s_colBox1[0] << 8,
						s_colBox1[1] << 8, m_isFlagFlipX);
				actor.m_parent_shell_id = m_shellID;
			} else if (m_actionIDNow == 59) {
				final CActor actor = AllocActor(6, 1, s_colBox1[0] << 8,
						s_colBox1[1] << 8, m_isFlagFlipX);
				actor.m_parent_shell_id = m_shellID;
			} else if (m_actionIDNow == 60) {
				final CActor actor = AllocActor(6, 2, s_colBox1[0] << 8,
						s_colBox1[1] << 8, m_isFlagFlipX);
				actor.m_parent_shell_id = m_shellID;
			}
		}
	}
/**
 * 销毁该技能
 * @param actor
 */
	private static void destorySkill(final CActor actor)
	{
		final CActor actorParent = CGame.s_actorShells[actor.m_parent_shell_id];// 得到技能父精灵.
		if (actorParent == s_player_server)
			isCanAllocSKill[0] = true;
		else
			isCanAllocSKill[1] = true;
	}

	/**
	 * 随机获得移动速度 x256
	 */
	private static int getRandomMoveV()
	{
		return Common.random(0, 9) << 8;
	}

	/**
	 * 随机获得加速度 x256
	 */
	private static int getRandomMoveA()
	{
		return Common.random(0, 2) << 8;
	}

	private void createSkillLight(final int Actionid)
	{
		if (Actionid == -1) {
			final int temp = Common.random(0, 1);
			if (temp == 0)
				AllocActor(10, 20, attPoint[0] << 8, attPoint[1] << 8,
						m_isFlagFlipX);
			else
				AllocActor(10, 21, attPoint[0] << 8, attPoint[1] << 8,
						m_isFlagFlipX);
		} else
			AllocActor(10, Actionid, attPoint[0] << 8, attPoint[1] << 8,
					m_isFlagFlipX);
	}

	/**
	 * 4#英雄技能
	 */
	private void hero4SkillUpdate()
	{
		switch (m_actionIDNow) {
			case 0://降魔杵
			case 1:
			case 2:
			case 3: {
				int s_nextUpdateShellID;
				for (int s_activeActorsListHead = CGame.s_activeActorsListHead; s_activeActorsListHead >= 0; s_activeActorsListHead = s_nextUpdateShellID) {
					s_nextUpdateShellID = CGame.s_nextActorShellID[s_activeActorsListHead];
					final CActor target = CGame.s_actorShells[s_activeActorsListHead];
					//对方角色无金色状态,非自己的英雄技//此技能不破
					if (isHero(target.m_animationID)
							&& !target.isPhyType(8388608)) {
						if (target.m_shellID != m_parent_shell_id && !target.isPhyType(256)) {
							target.GetActorBoxInfo(0, s_colBox1);
							if (IntersectAttBox(s_colBox1)) {
								target.setBeAttackState(this, s_colBox2, s_colBox1);
								if (target.isPhyType(16)) {
									target.m_state = 33;
									target.setPhyType(PLAYER_STATE_PHY[target.m_state]);
									target.ChangeAction(54, false);
								}
								CGame.setScreenColor(0xFF, 0, 0);
							}
						}
					}
					// 可被气功破除的对方技能精灵
					else if (target.isPhyType(65536)
							&& target != this) {
						if (target.m_parent_shell_id != m_parent_shell_id) {
							target.GetActorBoxInfo(0, s_colBox1);
							if (IntersectAttBox(s_colBox1))
								target
										.ChangeAction(target.m_qigong_dis_action_id,
												true);
						}
					}
				}

				break;
			}
		}
		if (m_isActionOver) {
			destorySkill(this);
			CGame.ActorShellDeactivate(m_shellID);
		}
	}

}
