package unnamed;

public final class CActor
{
	static CActor	s_player_server;
	static CActor	s_player_client;
	private int	m_flickerTick	= 50;
	int				m_shellID;																				// id号
	int				m_actionIDNow;																			// 当前动作动ID
	boolean			m_isFlagFlipX;																			// 是否翻转
	int				m_state;																				// 当前动作状态
	int				m_x;																					// x坐标
	int				m_y;																					// y坐标
	private int		m_vX;																					// x轴速度
	private int		m_vY;																					// y轴速度
	private int		m_aX;																					// x轴加速度
	private int		m_aY;																					// y轴加速度
	int				m_animationID;																			// 动画id
	private int		m_frameIDNow;																			// 当前帧id
	boolean			m_isActionOver;																			// 当前帧数组是否播放完毕
	static short[]	s_colBox1		= new short[4];
	private static short[]	s_colBox2		= new short[4];
	private int		m_aiStateTick;																			// ai状态机关键变量（内部计时器）
	private int		m_aiType;																				// ai状态机关键变量
	private static boolean	isNextCheck;
	private int		m_nRecord_M_x;																			// 记录的坐标
	private int		m_nRecord_M_y;
	final static int[]	PLAYER_STATE_PHY;																		// 玩家各状态的物理类型
	private static byte	isNum0SkillOver;
	private static short[]	attPoint;
	int				m_parent_shell_id;																		// 父shell id
	private int		m_qigong_dis_action_id;																	// 受气功实例攻击的反应动画id
	private static byte	hero02_ACR_Count;
	private static boolean	isBiShaCannotMove;
	final void Update()																														// 角色状态机
	{
		if (m_shellID == -1)
		{
			return;
		}
		if ( !isBiShaCannotMove)
		{
			m_aiStateTick++;
			m_flickerTick++;
		}
		CActor actor = this;
		animation: switch (m_animationID)
		{
		case 0: // 实例id 0-5为主角实例
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			if (CGame.s_curSubLevelID == 0 && ! isBiShaCannotMove)
			{
				if ( ! actor.isPhyType( 8388608))
				{
					actor.heroUpdate();
					break;
				}
				if (actor.m_animationID == 0)
				{
					CActor skill = actor;
					CActor target;
					CActor owner;
					if (skill.m_parent_shell_id == s_player_server.m_shellID)
					{
						target = s_player_client;
						owner = s_player_server;
					} else
					{
						target = s_player_server;
						owner = s_player_client;
					}
					switch (skill.m_actionIDNow)
					{
					case 71:
						if (skill.m_isActionOver)
						{
							skill.ChangeAction( 72, true);
						}
						break;
					case 72:
						target.GetActorBoxInfo( 0, s_colBox1);
						skill.GetActorBoxInfo( 1, s_colBox2);
						if (s_colBox2[0] != s_colBox2[2])
						{
							target.setBeAttackState( skill, s_colBox2, s_colBox1);
						}
						if (skill.m_isActionOver)
						{
							skill.ChangeAction( 73, true);
							target.setAcionJumping( owner);
						}
						break;
					case 73:
						target.GetActorBoxInfo( 0, s_colBox1);
						skill.GetActorBoxInfo( 1, s_colBox2);
						if (s_colBox2[0] != s_colBox2[2])
						{
							target.setBeAttackState( skill, s_colBox2, s_colBox1);
						}
						skill.m_x += skill.m_vX;
						skill.m_y += skill.m_vY;
						skill.m_vX += skill.m_aX;
						skill.m_vY += skill.m_aY;
						// 仍在屏幕内或前几帧时继续飞行
						if (skill.m_x >= CGame.s_cameraLeft << 8 && skill.m_x <= CGame.s_cameraLeft + 240 << 8 && skill.m_y >= 0 || skill.m_frameIDNow <= 4)
						{
							break;
						}
						target.m_state = 18;
						target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
						target.ChangeAction( 18, true);
						skill.ChangeAction( 75, true);
						break;
					case 75:
						if (skill.m_isActionOver)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
							isNum0SkillOver++;
							if (isNum0SkillOver > 1)
							{
								owner.m_state = 78;
								owner.m_x = owner.m_nRecord_M_x;
								owner.m_y = owner.m_nRecord_M_y;
								owner.setPhyType( PLAYER_STATE_PHY[owner.m_state]);
								owner.ChangeAction( 71, true);
							}
						}
						break;
					default:
						break;
					}
					break;
				}
				if (actor.m_animationID == 4)
				{
					CActor skill = actor;
					byte isEffective = 0;
					short next;
					for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
					{
						next = CGame.s_nextActorShellID[shellID];
						CActor target = CGame.s_actorShells[shellID];
						if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
						{
							if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									skill.getAttPoint( s_colBox2, s_colBox1);
									AllocActor( 10, 3, attPoint[0] << 8, attPoint[1] << 8, skill.m_isFlagFlipX);
									if ( ! target.isPhyType( 16))
									{
										target.addPhyType( 64);
									}
									target.setBeAttackState( skill, s_colBox2, s_colBox1);
									if (target.isPhyType( 16))
									{
										target.m_state = 33;
										target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
										target.ChangeAction( 54, false);
									} else
									{
										int hitX = attPoint[0] << 8;
										int hitY = attPoint[1] << 8;
										if (skill.m_actionIDNow == 69)
										{
											target.m_state = 86;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 35, false);
											if (target == s_player_client)
											{
												s_player_server.m_state = 85;
												s_player_server.setPhyType( PLAYER_STATE_PHY[s_player_server.m_state]);
												s_player_server.ChangeAction( 0, true);
											} else
											{
												s_player_client.m_state = 85;
												s_player_client.setPhyType( PLAYER_STATE_PHY[s_player_client.m_state]);
												s_player_client.ChangeAction( 0, true);
											}
											CActor effect = AllocActor( 7, 3, target.m_x, target.m_y, skill.m_isFlagFlipX);
											effect.m_parent_shell_id = skill.m_parent_shell_id;
											hitX = target.m_x;
											hitY = target.m_y;
										}
										CActor effect = AllocActor( 7, 2, hitX, hitY, skill.m_isFlagFlipX);
										effect.m_parent_shell_id = skill.m_parent_shell_id;
									}
									destorySkill( skill);
									CGame.ActorShellDeactivate( skill.m_shellID);
									isEffective = 1;
								}
							}
						} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
						{
							target.GetActorBoxInfo( 0, s_colBox1);
							if (skill.IntersectAttBox( s_colBox1))
							{
								skill.getAttPoint( s_colBox2, s_colBox1);
								CActor effect = AllocActor( 7, 2, attPoint[0] << 8, attPoint[1] << 8, skill.m_isFlagFlipX);
								effect.m_parent_shell_id = skill.m_parent_shell_id;
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
								target.ChangeAction( target.m_qigong_dis_action_id, true);
								isEffective = 1;
							}
						}
					}
					if (isEffective == 0)
					{
						skill.GetActorBoxInfo( 1, s_colBox1);
						if (skill.m_isFlagFlipX)
						{
							if (s_colBox1[2] < CGame.s_cameraLeft)
							{
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
							}
						} else if (s_colBox1[0] > CGame.s_cameraLeft + 240)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
					}
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					skill.m_vX += skill.m_aX;
					skill.m_vY += skill.m_aY;
					break;
				}
				if (actor.m_animationID == 2)
				{
					CActor skill = actor;
					switch (actor.m_actionIDNow)
					{
					case 76:
					case 77:
					case 78:
					{
						if (skill.m_isActionOver)
						{
							if (skill.m_actionIDNow >= 78)
							{
								if (skill.m_parent_shell_id == s_player_client.m_shellID)
								{
									s_player_client.m_state = 0;
									s_player_client.setPhyType( PLAYER_STATE_PHY[s_player_client.m_state]);
									s_player_client.ChangeAction( 0, false);
									s_player_server.m_state = 18;
									s_player_server.setPhyType( PLAYER_STATE_PHY[s_player_server.m_state]);
									s_player_server.ChangeAction( 18, false);
								} else if (skill.m_parent_shell_id == s_player_server.m_shellID)
								{
									s_player_server.m_state = 0;
									s_player_server.setPhyType( PLAYER_STATE_PHY[s_player_server.m_state]);
									s_player_server.ChangeAction( 0, false);
									s_player_client.m_state = 18;
									s_player_client.setPhyType( PLAYER_STATE_PHY[s_player_client.m_state]);
									s_player_client.ChangeAction( 18, false);
								}
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
								break;
							}
							skill.ChangeAction( skill.m_actionIDNow + 1, true);
						}
						if (skill.m_parent_shell_id == s_player_server.m_shellID)
						{
							s_player_client.m_x = skill.m_x;
							s_player_client.m_y = skill.m_y;
						} else
						{
							s_player_server.m_x = skill.m_x;
							s_player_server.m_y = skill.m_y;
						}
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										skill.getAttPoint( s_colBox2, s_colBox1);
										AllocActor( 10, 3, attPoint[0] << 8, attPoint[1] << 8, skill.m_isFlagFlipX);
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						break;
					}
					default:
						break;
					}
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					skill.m_vX += skill.m_aX;
					skill.m_vY += skill.m_aY;
				}
			}
			break;
		case 6:
		case 7:
		case 14:
		case 15:
		case 18:
		case 20:
		case 21:
		case 22:
		case 23:
		case 24:
			if (CGame.s_curSubLevelID == 0 && ! isBiShaCannotMove)
			{
				CActor skill = actor;
				switch (actor.m_animationID)
				{
				case 6:
				{
					switch (skill.m_actionIDNow)
					{
					case 0:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										}
										skill.ChangeAction( skill.m_qigong_dis_action_id, false);
										if (skill.m_parent_shell_id == s_player_client.m_shellID)
										{
											if (s_player_client.m_state == 28)
											{
												s_player_client.addPhyType( 1024);
											}
										} else if (s_player_server.m_state == 28)
										{
											s_player_server.addPhyType( 1024);
										}
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									skill.ChangeAction( skill.m_qigong_dis_action_id, false);
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						skill.GetActorBoxInfo( 0, s_colBox1);
						if (skill.m_isFlagFlipX)
						{
							if (s_colBox1[2] < CGame.s_cameraLeft)
							{
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
							}
							break;
						}
						if (s_colBox1[0] > CGame.s_cameraLeft + 240)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					}
					case 1:
					case 2:
					case 12:
					case 19:
					case 21:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										skill.getAttPoint( s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										} else if (skill.m_actionIDNow != 2 && skill.m_actionIDNow != 21)
										{
											if (skill.m_actionIDNow == 12)
											{
												attPoint[0] = (short) (target.m_x >> 8);
												attPoint[1] = (short) ((target.m_y >> 8) - 20);
												skill.createSkillLight( 3);
											}
										} else
										{
											skill.getAttPoint( s_colBox2, s_colBox1);
											skill.createSkillLight( -1);
										}
										if (skill.m_parent_shell_id == s_player_client.m_shellID)
										{
											if (s_player_client.m_state == 28)
											{
												s_player_client.addPhyType( 1024);
											}
										} else if (s_player_server.m_state == 28)
										{
											s_player_server.addPhyType( 1024);
										}
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						if (skill.m_isActionOver)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					}
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					case 8:
					case 9:
					case 10:
					case 11:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										} else
										{
											skill.getAttPoint( s_colBox2, s_colBox1);
											attPoint[0] = s_colBox1[0];
											attPoint[1] = s_colBox1[1];
											skill.createSkillLight( -1);
										}
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						if (skill.m_isActionOver)
						{
							if (skill.m_actionIDNow < 11)
							{
								skill.ChangeAction( skill.m_actionIDNow + 1, true);
								break;
							}
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					}
					case 13:
					{
						int isEffective = 0;
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256) && ! CGame.isGameOver)
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if ( ! target.isPhyType( 16))
										{
											CActor owner;
											if (target == s_player_client)
											{
												owner = s_player_server;
											} else
											{
												owner = s_player_client;
											}
											target.m_state = 90;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 37, true);
											target.RemovePhyType( 256);
											owner.m_state = 89;
											owner.setPhyType( PLAYER_STATE_PHY[owner.m_state]);
											owner.ChangeAction( 71, true);
											hero02_ACR_Count = 0;
											skill.ChangeAction( 14, true);
											target.m_x = skill.m_x;
											target.m_y = skill.m_y;
											isEffective = 1;
											break;
										}
										target.m_state = 33;
										target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
										target.ChangeAction( 54, false);
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						if (isEffective == 0)
						{
							int isOutOfScreen = 0;
							skill.GetActorBoxInfo( 0, s_colBox1);
							if (skill.m_isFlagFlipX)
							{
								if (s_colBox1[2] < CGame.s_cameraLeft)
								{
									isOutOfScreen = 1;
									destorySkill( skill);
									CGame.ActorShellDeactivate( skill.m_shellID);
								}
							} else if (s_colBox1[0] > CGame.s_cameraLeft + 240)
							{
								isOutOfScreen = 1;
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
							}
							if (isOutOfScreen != 0) // 放大招失败
							{
								if (skill.m_parent_shell_id == s_player_client.m_shellID)
								{
									s_player_client.m_state = 0;
									s_player_client.setPhyType( PLAYER_STATE_PHY[s_player_client.m_state]);
									s_player_client.ChangeAction( 0, false);
									break;
								}
								s_player_server.m_state = 0;
								s_player_server.setPhyType( PLAYER_STATE_PHY[s_player_server.m_state]);
								s_player_server.ChangeAction( 0, false);
							}
						}
						break;
					}
					case 20:
						if (skill.m_isActionOver)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					default:
						break;
					}
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					skill.m_vX += skill.m_aX;
					skill.m_vY += skill.m_aY;
					switch (skill.m_actionIDNow)
					{
					case 14:
					{
						CGame.setScreenColor( 0, 0, 0);
						CActor owner;
						CActor victim;
						if (skill.m_parent_shell_id == s_player_client.m_shellID)
						{
							owner = s_player_client;
							victim = s_player_server;
						} else
						{
							owner = s_player_server;
							victim = s_player_client;
						}
						victim.m_x = skill.m_x;
						victim.m_y = skill.m_y;
						if (skill.m_isActionOver)
						{
							skill.ChangeAction( 15, true);
							if (owner.m_isActionOver)
							{
								skill.m_vX = -15360;
								skill.m_aX = -2560;
							} else
							{
								skill.m_vX = 15360;
								skill.m_aX = 2560;
							}
							skill.m_vY = -7680;
							skill.m_aY = -2560;
						}
						break;
					}
					case 15:
					{
						CGame.setScreenColor( 0, 0, 0);
						CActor victim;
						if (skill.m_parent_shell_id == s_player_client.m_shellID)
						{
							victim = s_player_server;
						} else
						{
							victim = s_player_client;
						}
						if (hero02_ACR_Count >= 10)
						{
							skill.ChangeAction( 16, true);
							skill.m_x = CGame.s_cameraLeft + 120 << 8;
							skill.m_y = CGame.s_cameraTop + 160 << 8;
							skill.m_aY = 0;
							skill.m_vY = 0;
							skill.m_aX = 0;
							skill.m_vX = 0;
							victim.m_x = skill.m_x;
							victim.m_y = skill.m_y;
							break;
						}
						if (skill.m_x < CGame.s_cameraLeft << 8)
						{
							skill.m_x = CGame.s_cameraLeft << 8;
							skill.m_vX = 15360 + getRandomMoveV();
							skill.m_aX = 2560 + getRandomMoveA();
							CGame.s_CanNextFrame = 1;
							CGame.startVibration( 6);
							AllocActor( 10, 3, skill.m_x, skill.m_y, skill.m_isFlagFlipX);
							hero02_ACR_Count++;
							victim.setBeAttackState( skill, s_colBox2, s_colBox1);
							CGame.setScreenColor( 255, 0, 0);
						} else if (skill.m_x > CGame.s_cameraLeft + 240 << 8)
						{
							skill.m_x = CGame.s_cameraLeft + 240 << 8;
							skill.m_vX = -(15360 + getRandomMoveV());
							skill.m_aX = -(2560 + getRandomMoveA());
							CGame.s_CanNextFrame = 1;
							CGame.startVibration( 6);
							AllocActor( 10, 3, skill.m_x, skill.m_y, skill.m_isFlagFlipX);
							hero02_ACR_Count++;
							victim.setBeAttackState( skill, s_colBox2, s_colBox1);
							CGame.setScreenColor( 255, 0, 0);
						} else if (skill.m_y > 61440)
						{
							skill.m_y = 61440;
							skill.m_vY = -(15360 + getRandomMoveV());
							skill.m_aY = -(2560 + getRandomMoveA());
							CGame.s_CanNextFrame = 1;
							CGame.startVibration( 6);
							AllocActor( 10, 3, skill.m_x, skill.m_y, skill.m_isFlagFlipX);
							hero02_ACR_Count++;
							victim.setBeAttackState( skill, s_colBox2, s_colBox1);
							CGame.setScreenColor( 255, 0, 0);
						} else if (skill.m_y < 0)
						{
							skill.m_y = 0;
							skill.m_vY = 15360 + getRandomMoveV();
							skill.m_aY = 2560 + getRandomMoveA();
							CGame.s_CanNextFrame = 1;
							CGame.startVibration( 6);
							AllocActor( 10, 3, skill.m_x, skill.m_y, skill.m_isFlagFlipX);
							hero02_ACR_Count++;
							victim.setBeAttackState( skill, s_colBox2, s_colBox1);
							CGame.setScreenColor( 255, 0, 0);
						}
						victim.m_x = skill.m_x;
						victim.m_y = skill.m_y;
						break;
					}
					case 16:
					case 17:
					case 18:
					{
						CGame.setScreenColor( 0, 0, 0);
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										}
										if (skill.m_actionIDNow == 18 && s_colBox1[0] != s_colBox1[2])
										{
											attPoint[0] = (short) (skill.m_x >> 8);
											attPoint[1] = (short) (skill.m_y >> 8);
											skill.createSkillLight( 21);
											CGame.setScreenColor( 255, 0, 0);
										}
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						if (skill.m_isActionOver)
						{
							if (skill.m_actionIDNow < 18)
							{
								skill.ChangeAction( skill.m_actionIDNow + 1, true);
							} else
							{
								CActor owner;
								CActor victim;
								if (skill.m_parent_shell_id == s_player_client.m_shellID)
								{
									owner = s_player_client;
									victim = s_player_server;
								} else
								{
									owner = s_player_server;
									victim = s_player_client;
								}
								owner.m_state = 0;
								owner.setPhyType( PLAYER_STATE_PHY[owner.m_state]);
								owner.ChangeAction( 0, false);
								victim.m_state = 18;
								victim.setPhyType( PLAYER_STATE_PHY[victim.m_state]);
								victim.ChangeAction( 18, false);
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
							}
						}
						break;
					}
					default:
						break;
					}
					break;
				}
				case 7:
					skill.hero5SkillUpdate();
					break;
				case 14:
				{
					switch (skill.m_actionIDNow)
					{
					case 0:
					case 1:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										if ( ! target.isPhyType( 16))
										{
											target.addPhyType( 64);
										}
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										}
										if (skill.m_actionIDNow != 3)
										{
											skill.ChangeAction( 3, true);
										}
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1) && skill.m_actionIDNow != 3)
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						skill.GetActorBoxInfo( 1, s_colBox1);
						if (skill.m_isFlagFlipX)
						{
							if (s_colBox1[2] < CGame.s_cameraLeft && skill.m_actionIDNow != 3)
							{
								skill.ChangeAction( 3, true);
							}
						} else if (s_colBox1[0] > CGame.s_cameraLeft + 240 && skill.m_actionIDNow != 3)
						{
							skill.ChangeAction( 3, true);
						}
						if (skill.m_isActionOver && skill.m_aiType == 0)
						{
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						if (skill.m_actionIDNow == 3 && skill.m_isActionOver)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					}
					default:
						break;
					}
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					break;
				}
				case 15:
				{
					switch (skill.m_actionIDNow)
					{
					case 0:
					case 1:
					case 2:
					case 3:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										}
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						break;
					}
					default:
						break;
					}
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					skill.m_vX += skill.m_aX;
					skill.m_vY += skill.m_aY;
					if (skill.m_y >= 64000)
					{
						skill.m_y = 64000;
					}
					switch (skill.m_actionIDNow)
					{
					case 0:
						if (skill.m_y >= 61440)
						{
							if (Common.random( 0, 1) == 0)
							{
								skill.m_y = 61440;
								break;
							}
							skill.m_y = 64000;
							break;
						}
						break animation;
					case 1:
					case 3:
						if (skill.m_isActionOver)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break animation;
					case 2:
						if (skill.m_y >= 58880)
						{
							skill.m_y = 58880;
							break;
						}
						break animation;
					default:
						break animation;
					}
					skill.ChangeAction( skill.m_actionIDNow + 1, true);
					break;
				}
				case 18:
					skill.hero4SkillUpdate();
					break;
				case 20:
					skill.hero6kill01Update();
					break;
				case 21:
					skill.hero6kill02Update();
					break;
				case 22:
					skill.hero6Skill01Update();
					break;
				case 23:
					skill.hero6Skill02Update();
					break;
				case 24:
				{
					switch (skill.m_actionIDNow)
					{
					case 0:
					case 1:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										}
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						if (skill.m_actionIDNow == 0)
						{
							if (skill.m_isActionOver)
							{
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
							}
							break;
						}
						if (skill.m_actionIDNow == 1)
						{
							skill.GetActorBoxInfo( 0, s_colBox1);
							if (skill.m_isFlagFlipX)
							{
								if (s_colBox1[2] < CGame.s_cameraLeft)
								{
									destorySkill( skill);
									CGame.ActorShellDeactivate( skill.m_shellID);
								}
								break;
							}
							if (s_colBox1[0] > CGame.s_cameraLeft + 240)
							{
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
							}
						}
						break;
					}
					case 2:
					case 3:
					case 4:
					case 5:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if (target.isPhyType( 16))
										{
											target.m_state = 33;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 54, false);
										}
										skill.ChangeAction( skill.m_qigong_dis_action_id, true);
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									skill.ChangeAction( skill.m_qigong_dis_action_id, true);
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						skill.GetActorBoxInfo( 0, s_colBox1);
						if (skill.m_isFlagFlipX)
						{
							if (s_colBox1[2] < CGame.s_cameraLeft)
							{
								destorySkill( skill);
								CGame.ActorShellDeactivate( skill.m_shellID);
							}
							break;
						}
						if (s_colBox1[0] > CGame.s_cameraLeft + 240)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					}
					case 6:
					{
						short next;
						for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
						{
							next = CGame.s_nextActorShellID[shellID];
							CActor target = CGame.s_actorShells[shellID];
							if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
							{
								if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256) && ! CGame.isGameOver)
								{
									target.GetActorBoxInfo( 0, s_colBox1);
									if (skill.IntersectAttBox( s_colBox1))
									{
										target.setBeAttackState( skill, s_colBox2, s_colBox1);
										if ( ! target.isPhyType( 16))
										{
											CActor owner;
											if (target == s_player_client)
											{
												owner = s_player_server;
											} else
											{
												owner = s_player_client;
											}
											target.m_state = 88;
											target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
											target.ChangeAction( 36, true);
											owner.m_state = 87;
											owner.setPhyType( PLAYER_STATE_PHY[owner.m_state]);
											owner.ChangeAction( 75, true);
											s_colBox1[0] = (short) (target.m_x >> 8);
											s_colBox1[1] = (short) (target.m_y >> 8);
											skill.allocSingleHeor( owner, 2, 76);
											destorySkill( skill);
											CGame.ActorShellDeactivate( skill.m_shellID);
											break;
										}
										target.m_state = 33;
										target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
										target.ChangeAction( 54, false);
									}
								}
							} else if (target.isPhyType( 65536) && target != skill && target.m_parent_shell_id != skill.m_parent_shell_id)
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									skill.ChangeAction( skill.m_qigong_dis_action_id, true);
									target.ChangeAction( target.m_qigong_dis_action_id, true);
								}
							}
						}
						skill.GetActorBoxInfo( 0, s_colBox1);
						if (skill.m_isFlagFlipX)
						{
							if (s_colBox1[2] < CGame.s_cameraLeft)
							{
								skill.ChangeAction( skill.m_qigong_dis_action_id, true);
							}
							break;
						}
						if (s_colBox1[0] > CGame.s_cameraLeft + 240)
						{
							skill.ChangeAction( skill.m_qigong_dis_action_id, true);
						}
						break;
					}
					case 7:
						if (skill.m_isActionOver)
						{
							if (skill.m_parent_shell_id == s_player_client.m_shellID)
							{
								s_player_client.m_state = 0;
								s_player_client.setPhyType( PLAYER_STATE_PHY[s_player_client.m_state]);
								s_player_client.ChangeAction( 0, true);
							} else
							{
								s_player_server.m_state = 0;
								s_player_server.setPhyType( PLAYER_STATE_PHY[s_player_server.m_state]);
								s_player_server.ChangeAction( 0, true);
							}
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					default:
						break;
					}
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					skill.m_vX += skill.m_aX;
					skill.m_vY += skill.m_aY;
					break;
				}
				default:
					break;
				}
			}
			break;
		case 8: // id为8的实例
			if (CGame.s_curSubLevelID == 0)
			{
				CActor trainer = actor;
				switch (actor.m_actionIDNow)
				{
				case 17:
					if (isNextCheck && s_player_server.m_state == 0)
					{
						isNextCheck = false;
						if (CGame.isTrainingOver)
						{
							trainer.ChangeAction( 18, true);
						} else
						{
							trainer.ChangeAction( CGame.training_properties[CGame.cur_training_id + CGame.server_animation_id * CGame.per_training_count][2], true);
						}
					}
					if (trainer.m_isActionOver)
					{
						isNextCheck = true;
					}
					break;
				default:
					break;
				}
			}
			break;
		case 9: // id为9的实例
			if (CGame.s_curSubLevelID == 0)
			{
				CActor tutor = actor;
				switch (actor.m_actionIDNow)
				{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					if (tutor.m_isActionOver)
					{
						tutor.ChangeAction( 6, true);
					}
					break;
				case 6:
					if (tutor.m_isActionOver)
					{
						CGame.ActorShellDeactivate( tutor.m_shellID);
						CGame.ChangeStatus( 10);
					}
					break;
				default:
					break;
				}
			}
			break;
		case 10: // 10 光效
			if (CGame.s_curSubLevelID == 0)
			{
				actor.updateLight();
			}
			break;
		case 12: // 对话框
			actor.updateDialogBox();
			break;
		case 13:
			if (CGame.s_curSubLevelID == 0)
			{
				actor.updatePig();
			}
			break;
		case 25: // 道具光效更新
			if (CGame.s_curSubLevelID == 0)
			{
				actor.updatePropsLight();
			}
			break;
		default:
			break;
		}
		setDisScreen();
	}
}
