package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class CActor {
	boolean			m_isFlagFlipX;																			// 是否翻转
	/**
	 * Mirrors the boxes vertically in GetActorBoxInfo and is passed to DrawFrame; only ShellLoad
	 * sets it, from bit 2 of the level flags, and ShellPack clears it.
	 */
	private boolean m_isFlagFlipY;
	int				m_animationID;																			// 动画id
	int				m_actionIDNow;																			// 当前动作动ID
	int				m_shellID;																				// id号
	/**
	 * Index of this actor's record in the level tables (CGame.s_actorOffset, s_actorsBasicInfo and
	 * activeZones); ShellLoad reads no record when it is negative.
	 */
	int m_actorID;
	/**
	 * For heroes this indexes PLAYER_STATE_PHY, and the transitions in this file write m_state,
	 * then call setPhyType from that table, then call ChangeAction, in that order.
	 */
	int				m_state;																				// 当前动作状态
	int m_flags;
	/**
	 * Kept with 8 fractional bits, like m_y: m_x >> 8 is the pixel column, so a hero at pixel 120
	 * holds 30720.
	 */
	int				m_x;																					// x坐标
	int				m_y;																					// y坐标
	/**
	 * Depth layer set per kind in ActivateAI (10 to 16), -1 after Reset; heroUpdate raises an
	 * attacking hero to 14 and puts the opponent at 13.
	 */
	int m_z;
	/**
	 * Each tick the owning update adds the velocity to the position first and then the
	 * acceleration to the velocity; ChangeAction reloads all four values from the action's
	 * mechanics model.
	 */
	private int		m_vX;																					// x轴速度
	private int		m_vY;																					// y轴速度
	private int		m_aX;																					// x轴加速度
	private int		m_aY;																					// y轴加速度
	private int m_palette;
	private int m_nRefs;
	/**
	 * Behaviour bits: 0x10 makes nextFrame hold the last frame instead of looping, 0x400 is copied
	 * into the level record when the shell is packed, and 0x4000 makes Paint free the actor once
	 * its action is over.
	 */
	private int m_state_flag;
	private int m_flickerTick = 50;
	/**
	 * Per-actor values read from the level record in ShellLoad, as many as the record's byte count
	 * divided by two.
	 */
	private short[] m_parameters;
	/**
	 * Animation shared through CGame.m_anims; it supplies frame boxes, action frame lists and the
	 * mechanics models ChangeAction reads.
	 */
	private CAnimation m_anim;
	private int		m_frameIDNow;																			// 当前帧id
	/**
	 * Calls already spent on the current frame; nextFrame moves to the next frame once this
	 * reaches m_frameDur.
	 */
	private int m_durNow;
	/**
	 * Index of the drawn frame inside the animation, decoded from the action data; GetActorBoxInfo
	 * reads that frame's 12-byte box record at m_frameIndex * 12.
	 */
	private int m_frameIndex;
	/**
	 * Set by trailer keyframe tag bit 2; Paint skips hidden actors only when CGame.s_curSubLevelID
	 * is not 0.
	 */
	boolean isHide = false;
	/**
	 * Row of the current trailer that this actor follows; ActivateAI sets it to -1 on a camera
	 * that is being replaced.
	 */
	int m_timelineIndex;
	/**
	 * Cursor into the 8-byte keyframes of this actor's trailer row; UpdateTrailer moves it back or
	 * forward to match the trailer frame.
	 */
	int m_currentKeyFrameIndex = 0;
	/**
	 * Ticks the current frame lasts, the low 5 bits of its action entry, so 0 to 31.
	 */
	private int m_frameDur;
	boolean			m_isActionOver;																			// 当前帧数组是否播放完毕
    /**
     * 旧的动作ID
     */
    private int		last_action_id;		//旧动作

	/**
	 * 本机玩家
	 */
	static CActor s_player_server;
	/**
	 * 联机玩家
	 */
	static CActor s_player_client;
	/**
	 * Combo window: set when a basic attack that connected ends, cleared after ATT_CONTINUE_DELAY
	 * calls or when the chain ends; CheckKey5att continues the chain while it is true, and
	 * isEnemyAttacking treats it as an attack.
	 */
	private boolean m_isHaveKey5_att;
	/**
	 * Freezes every UpdateTrailer call while a keyframe's story text is shown; it is set when such
	 * a keyframe fires.
	 */
	static boolean isTrailerPause = false;
	/**
	 * Scratch for the four signed box bytes copied out of the frame data before they are widened
	 * into the short output box.
	 */
	private static byte[] tempBoxData = new byte[4];
	/**
	 * Calls since the combo window opened; compared against ATT_CONTINUE_DELAY.
	 */
	private int cur_att_delay_count;
	/**
	 * 存储当前玩家的碰撞信息
	 */
	static short[]	s_colBox1	= new short[4];
	/**
	 * 存储对方的碰撞信息
	 */
	private static short[]	s_colBox2	= new short[4];
	/**
	 * Reset to 0 by ChangeAction and raised once per Update unless a bisha freeze is on, so it
	 * counts calls since the current action began; the smoke, player_daoguang and screen-shine
	 * tables are matched against it.
	 */
	private int		m_aiStateTick;																			// ai状态机关键变量（内部计时器）
	/**
	 * AllocActor sets it to -1 for run-time actors; the animation 14 branch of Update compares it
	 * with 0.
	 */
	private int		m_aiType;																				// ai状态机关键变量
	/**
	 * Cleared when a dialog box actor is activated and set again when its last page has been
	 * passed.
	 */
	static boolean isTalkOver = true;
	/**
	 * Its parity picks the dialog portrait side: even values slide in from the left, odd ones from
	 * the right screen edge.
	 */
	static int cur_dialog_Face;
	/**
	 * True while the dialog portrait is still sliding in; paging keys and the dialog text both
	 * wait until it becomes false.
	 */
	private static boolean isMove_heroBody;
	/**
	 * Left x of the sliding dialog portrait in screen pixels.
	 */
	static int cur_heroBody_X;
	/**
	 * Lets the trainer (animation 8) pick its next move only once per finished action.
	 */
	private static boolean isNextCheck;
	static boolean is_can_alloc_game_over_word = true;
	/**
	 * 存储玩家的基本信息
	 */
	public static short[]	GAME_PROPERTIES;
	/**
	 * Index into CGame.img_interFaceAll for the portrait shown when level flag 4 is set outside
	 * sublevel 0.
	 */
	static byte s_Drama_face_id;
	/**
	 * Full HP, property 168; initGameProperties writes it into the HP slots and item revival
	 * restores it.
	 */
	static int PLAYER_MAX_HP;
	/**
	 * Cap on stored special counts (GAME_PROPERTIES slots 4 and 5); upSpecialLine stops filling
	 * the power line once a side reaches it.
	 */
	static int PLAYER_MAX_SPECIAL;
	/**
	 * 玩家能量最大值
	 */
	static int					PLAYER_STRENGTH_MAX;
	/**
	 * Power-line threshold: upSpecialLine turns a full line into one special count, and
	 * isHaveSpecialSKill adds it back when a cost is paid from a new count.
	 */
	static int PLAYER_POWER_VALUES_TOBE_SPECIAL;
	/**
	 * Round time, property 181 multiplied by 12 at load; initGameProperties copies it into
	 * CGame.cur_game_time and slot 8.
	 */
	private static int GAME_TIMES;
	/**
	 * 玩家被攻击后涨气多少
	 */
	private static int					PLAYER_POWER_UP_AFTER_BE_HURT;
	/**
	 * Power given to the user of each move started from the key 7 and key 9 handlers.
	 */
	private static int PLAYER_POWER_UP_AFTER_SPECIAL;
	/**
	 * 攻击对方后,己方涨气多少
	 */
	private static int					PLAYER_POWER_UP_AFTER_HURT_ENEMY;
	/**
	 * 游戏的基本参数
	 */
	private static short[][]	addHeroProperties;

	/**
	 * Per-hero bonus rows from property 169; initSetProperties copies row 0 into the client side's
	 * bonus.
	 */
	private static short[][] enemy_addHeroProperties;
	/**
	 * Number of heroes; the per-hero tables below have this many rows, or twice as many where a
	 * hero has a body row and a skill row.
	 */
	static int player_count;
	/**
	 * Pair {period, amount}: autoUpSpecialLine adds the amount to the power line whenever
	 * CGame.s_tickCount is a multiple of the period.
	 */
	private static short[] player_auto_power_up_value;

	/**
	 * Pair {period, amount} for strength regeneration in autoUpStrength, capped at
	 * PLAYER_STRENGTH_MAX.
	 */
	private static short[] player_auto_strength_up_value;

	/**
	 * Per hero, rows of {action, then groups of tick, r, g, b}; setDisScreen applies them only
	 * once after a hit lands (isAtt).
	 */
	private static short[][][] player_att_screen_shine;

	/**
	 * Same layout as player_att_screen_shine, but checked on every Update of a hero animation.
	 */
	private static short[][][] player_screen_shine;

	/**
	 * Calls the combo window stays open after an attack that connected, property 186.
	 */
	private static int ATT_CONTINUE_DELAY;

	/**
	 * Per hero, action IDs whose body hits also set bit 64 on the target, so setBeAttackState
	 * sends it flying through setAcionJumping.
	 */
	private static short[][] player_ji_fei_actions;
	/**
	 * 不可下一帧 0为普通，1为必杀
	 */
	private static short[][][] player_no_nextFrame;
	/**
	 * 浮空技能，每个人物按{skillid, actionid, frameidNow}分组
	 */
	private static short[][] player_Skill_ji_fei;

	/**
	 * Per hero, triples {action, tick, effect action}; allocActionSmoke spawns effect animation 10
	 * with that action on the matching tick. A null row means the hero has no smoke.
	 */
	private static short[][] smoke_properties;
	/**
	 * Two rows per hero, each a {min, max} pixel distance range; updateAI takes the first row
	 * whose half-open range holds the distance and falls back to row 0.
	 */
	private static short[][] player_ai_distance;
	/**
	 * Per hero, six weighted AI tables chosen by ai_type + distance row * 3; each table holds
	 * three equal blocks, one per AI level.
	 */
	private static short[][][][] player_ai_properties;
	/**
	 * Pixel distance within which an enemy projectile makes updateAI use its projectile table
	 * (ai_type 1).
	 */
	private static int QI_GONG_AI_DISTANCE;
	/**
	 * Pair {min, max} of idle calls for AI code 50.
	 */
	private static short[] AI_FREE_FRAME_COUNTS;
    /**
     * Selects the level block inside each AI table and the entry of AI_NEAR_DEFEND_RATE, so it is
     * used as 0, 1 or 2.
     */
    static int  cur_ai_level = 0;    
	/**
	 * Per AI level, the percent chance (rolled 0 to 100) that the AI backs away when attacked at
	 * close range.
	 */
	private static short[] AI_NEAR_DEFEND_RATE;
	/**
	 * Two rows per hero: row 2*id holds {frame index, value} pairs for body hits and row 2*id+1
	 * holds {skill slot, action, frame id, value} quads for skill sprites.
	 */
	private static short[][] player_att_values;
	/**
	 * Per hero, triples {action, tick, effect action} used by setAttEffect to choose an extra hit
	 * effect.
	 */
	private static short[][] player_daoguang;
	/**
	 * Set when a hero's hit lands and cleared by setDisScreen after it has applied the attack
	 * screen flash once.
	 */
	private static boolean isAtt = false;

	/**
	 * Per hero, the power cost of the key 7 move (index 0) and the key 9 move (index 1), paid in
	 * isHaveSpecialSKill.
	 */
	private static short[][] s_SpecialSkillValue = null;
	/**
	 * Hero 0 saves its position here when its key 0 move starts; the move writes it back when it
	 * ends or its body leaves the screen.
	 */
	private int		m_nRecord_M_x;																			// 记录的坐标
	private int		m_nRecord_M_y;

	/**
	 * 0 for the server player, 1 for the client player and 2 for every other actor, as set by the
	 * init methods and ActivateAI; Paint uses it to swap graphics when both heroes share one
	 * animation.
	 */
	private int m_actorType;
	/**
	 * Physics bits. Uses traced in this file: 1 freezes x, 2 freezes y, 4 reverses an action's x
	 * motion, 32 keeps the facing, 64 marks airborne, 256 makes the actor unhittable, 4096 stops
	 * its own body hits, 65536 lets other skills break it, 131072 marks a projectile and 8388608 a
	 * hero-animation skill sprite.
	 */
	private int m_phy_type;

	/**
	 * Item effect bits set through addGPropsType; for example 1 cancels physics bits 16 and 256 in
	 * isPhyType, 2 revives on defeat, 32 blocks the server's HP loss, 64 makes specials free and
	 * 128 shields the client from the server's status items.
	 */
	private int m_GProps_type;
	/**
	 * Physics bits per hero state; each transition sets m_state and then calls
	 * setPhyType(PLAYER_STATE_PHY[m_state]). States not filled in below keep 0, and the array has
	 * 91 entries, so states run 0 to 90.
	 */
	static final int[] PLAYER_STATE_PHY = new int[91];

	static {
		// Most entries include 0x20, so heroes in those states keep their facing instead of
		// turning toward the opponent each call.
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

	/**
	 * Per hero, the frame indices shown one per heroUpdate during an air attack, replacing the
	 * frame the animation would draw.
	 */
	private static short[][] JUMP_ATT_FRAME_ID;
	/**
	 * Position inside the hero's JUMP_ATT_FRAME_ID row while an air attack plays.
	 */
	private int m_jump_att_index;
    private boolean m_isCanJump_ATT = true; // 初始为TRUE，落地为TRUE，空中攻击后为FALSE；为TRUE时可空中攻击
	/**
	 * Counts how many of the two key 0 side sprites have finished; initNum0Kill resets it and the
	 * second one to finish ends the move.
	 */
	private static byte num0SkillOverCount;
    
    byte P_NoDefend_Count = 0; /*保持击打时间*/    
	/**
	 * Calls the pig has run while its parent holds item bit 4; once it passes 60 the bit is
	 * removed.
	 */
	static int NotDefEdCount = 0;
	/**
	 * AI wait counter; setAI_delayFrame zeroes it and picks a random target in
	 * ai_target_frame_count.
	 */
	private static int ai_cur_frame_count;
	private static int ai_target_frame_count;
    /**
     * Bits of the pending multi-call AI task: 1 holds a walk key, 2 idles, 4 plays a combo, 8
     * closes in and attacks, 16 jumps and presses key 7.
     */
    private static int ai_flag ;
	/**
	 * Direction key bit the AI keeps holding while task 1 runs.
	 */
	private static int ai_last_key;
	/**
	 * Next step of ai_lianji_array while AI task 4 plays a combo.
	 */
	private static int cur_ai_att_index;
    /**
     * Copy of the chosen AI row: [0] rate, [1] first key, then pairs {rate, key} for the following
     * hits.
     */
    private short[] ai_lianji_array; //连击动作数组
	/**
	 * Per-side bisha flags: allocBishaEffect sets one, the portrait logic in updateLight clears
	 * it, and the freeze ends when both are false.
	 */
	private static boolean s_server_bisha = false;
	private static boolean s_client_bisha = false;
	/**
	 * Hit point in pixels, written by getAttPoint or set directly, then read by the effect
	 * spawners.
	 */
	private static short[] attPoint = new short[2];
	/**
	 * 判断是否可以分配出技能精灵
	 */
	private static boolean[]	isCanAllocSKill;
	/**
	 * Set by the spawn helpers to the shell of the hero that owns the sprite; destorySkill and the
	 * target filters read it.
	 */
	int				m_parent_shell_id;																		// 父shell id

	/**
	 * 轻功技能类型
	 */
	private byte m_LightSkillType = -1;
	/**
	 * ActivateAI sets it for skills that other skills can break; when another side's skill box
	 * overlaps, this actor is switched to this action.
	 */
	private int		m_qigong_dis_action_id;																	// 受气功实例攻击的反应动画id
	/**
	 * Counts screen-edge bounces of animation 6's action 15; the tenth ends the bounce phase.
	 */
	private static byte hero02_ACR_Count = 0;
	/**
	 * Set on the owner when its animation 7 action 3 sprite reaches y 140; state 85 waits for it
	 * before leaping.
	 */
	private boolean isActionUP;
	/**
	 * While true, Update skips the tick counters and all hero and skill logic, and Paint only
	 * animates effect 10 actions 8 and 11.
	 */
	private static boolean isBiShaCannotMove = false;
	/**
	 * Width of the current bisha portrait clip; the portrait offset grows until it reaches this.
	 */
	private static short KILLFACEMAX = 90;
	/**
	 * Server portrait slide offset, doubled each call from 1 up to KILLFACEMAX.
	 */
	private static short s_server_faceMove = 1;
	/**
	 * Server hero's facing when its bisha began; drawKillFace draws mirrored from the left when
	 * false and plain from the right when true.
	 */
	private static boolean s_server_faceMoveFlag = false;
	/**
	 * Screen y of the server portrait band: 65, or 250 if the client's portrait was already
	 * showing.
	 */
	private static short s_server_TopPosY = 0;
	/**
	 * True while the server's bisha portrait is showing.
	 */
	private static boolean s_server_faceStart = false;
	/**
	 * Server hero animation ID, used to index CGame.img_interface_body_clip.
	 */
	private static short s_server_id = 0;
	/**
	 * Client counterparts of the five server fields above.
	 */
	private static short s_client_faceMove = 1;
	private static boolean s_client_faceMoveFlag = false;
	private static short s_client_TopPosY = 0;
	private static boolean s_client_faceStart = false;
	private static short s_client_id = 0;
	/**
	 * Height of the server's portrait band, doubled each call from 14 up to
	 * CGame.img_interface_kill_back_H.
	 */
	private static short s_sKillBackShowCont = 0;
	/**
	 * Client counterpart of s_sKillBackShowCont.
	 */
	private static short s_cKillBackShowCont = 0;
	/**
	 * Calls the server portrait has held after sliding fully in, capped at 11; drawKillFace
	 * flashes white on its even values from 8.
	 */
	private static short s_sKillBackOverCount = 0;
	/**
	 * Client counterpart of s_sKillBackOverCount.
	 */
	private static short s_cKillBackOverCount = 0;

	/**
	 * A shell ID of -1 marks the slot as free; ShellLoad refuses any slot whose ID is 0 or more.
	 */
	public CActor() {
		m_shellID = -1;
	}

	/**
	 * Binds this free shell to level record actorID, or to no record when actorID is negative, and
	 * returns false without any change if the shell is already in use.
	 */
	final boolean ShellLoad(int shellID, int actorID) {
		if (this.m_shellID >= 0) {
			return false;
		}
		// Reset runs before the record is read, so velocities, flags and parameters of the
		// previous occupant do not leak into this one.
		this.m_actorID = actorID;
		Reset();
		if (actorID >= 0) {
			// Record layout after two leading bytes: animation, action, 4 flag bytes, z, parameter
			// byte count, then x and y as 2-byte values, 8 skipped bytes and the parameters.
			byte[] data = CGame.s_originData;
			int offset = CGame.s_actorOffset[actorID];
			m_animationID = data[offset + 2];
			m_actionIDNow = (data[offset + 2 + 1]);
			int flags = CGame.ReadNumber(data, offset + 2 + 2, 4);
			m_isFlagFlipX = (flags & 1) != 0;
			m_isFlagFlipY = (flags & 2) != 0;
			m_z = (data[offset + 2 + 2 + 4]);
			// The count byte is in bytes, so it is halved: a count byte of 6 gives three 2-byte
			// parameters.
			short num_parameteres = (short) ((data[offset + 2 + 2 + 4 + 1]) >> 1);
			m_parameters = (new short[num_parameteres]);
			offset += 10;
			// Level coordinates are whole pixels; the shift gives the 8-bit fixed point used
			// everywhere else.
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
			// Forced, so the first frame and the action's velocities are loaded even when the
			// action ID already matches.
			ChangeAction(m_actionIDNow, true);
		} else {
			m_animationID = -1;
		}
		// The shell ID is written last; until then the slot still reads as free.
		this.m_shellID = shellID;
		return true;
	}

	/**
	 * Frees this shell and returns false when it was already free; the flips and the animation
	 * link are cleared either way.
	 */
	final boolean ShellPack() {
		this.m_isFlagFlipX = false;
		this.m_isFlagFlipY = false;
		if (m_anim != null) {
			this.m_anim = null;
		}
		if (this.m_shellID < 0) {
			return false;
		}
		// State flag 0x400 is copied into the actor's basic info, so the level table keeps that
		// mark after the shell is released.
		if ((this.m_state_flag & 0x400) != 0) {
			CGame.s_actorsBasicInfo[this.m_actorID] |= 1024;
		}
		this.m_shellID = -1;
		return true;
	}

	/**
	 * Takes a shell from CGame.ActorActivate with no level record and places it at fixed-point x
	 * and y, so callers pass pixels shifted left by 8. Depth 10 and AI type -1 are defaults that
	 * ActivateAI may change; an action of -1 leaves the shell's current action untouched.
	 */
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
		// ActivateAI runs after ChangeAction because several of its branches pick flags from
		// m_actionIDNow.
		actor.ActivateAI();
		return actor;
	}

	/**
	 * Clears motion, flags, parameters and the animation link; the depth goes to -1 until a loader
	 * sets it. Always returns true.
	 */
	final boolean Reset() {
		this.m_vX = (this.m_vY = this.m_aX = this.m_aY = 0);
		this.m_z = -1;
		this.m_flickerTick = 50;
		this.m_palette = (this.m_nRefs = this.m_flags = this.m_state_flag = 0);
		this.m_parameters = null;
		this.m_anim = null;
		return true;
	}

	/**
	 * Fills outInfo with a box {left, top, right, bottom} in world pixels and returns it. Types 0
	 * and 1 read the frame's first and second 4-byte groups, and any other type except 2 reads the
	 * third; type 2 copies the level's active zone for m_actorID unchanged. Callers treat a box
	 * with left equal to right as absent.
	 */
	final short[] GetActorBoxInfo(int boxType, short[] outInfo) {
		// Each frame keeps three 4-byte boxes in a 12-byte record, as signed byte offsets from the
		// actor's origin.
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
			outInfo[0] = tempBoxData[0];
			outInfo[1] = tempBoxData[1];
			outInfo[2] = tempBoxData[2];
			outInfo[3] = tempBoxData[3];
			// Mirroring swaps and negates the edges: {-10, -40, 6, 0} becomes {-6, -40, 10, 0}, so
			// left stays below right.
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
			// Shifted by the pixel position: an actor at m_x = 25600 (100 px) turns a left edge of
			// -6 into 94.
			Common.ShiftBox(outInfo, this.m_x >> 8, this.m_y >> 8);
		} else {
			System.arraycopy(CGame.activeZones, this.m_actorID << 2,
					outInfo, 0, 4);
		}
		}catch(Exception ex){
		}
		// Any exception from the copy is swallowed, and outInfo is then returned with whatever
		// values it already held.
		return outInfo;
	}

	/**
	 * Switches to action_id, or restarts it when isForce is set; asking for the current action
	 * without force does nothing. It rewinds to frame 0, loads that frame and reloads velocity and
	 * acceleration from the action's mechanics model.
	 */
	final void ChangeAction(int action_id, boolean isForce) {
		if ((action_id != this.m_actionIDNow) || (isForce)) {
			this.m_isActionOver = false;
			this.m_actionIDNow = action_id;
			this.m_frameIDNow = 0;
			this.m_durNow = 0;
			GetFrameInfo();
			this.m_aX = (this.m_aY = this.m_vX = this.m_vY = 0);
			// The mechanics model stores four values per ID in the order vX, vY, aX, aY.
			int id = this.m_anim.mechModelID[this.m_actionIDNow];
			this.m_vY = this.m_anim.mechModel[(id << 2) + 1];
			this.m_aY = this.m_anim.mechModel[(id << 2) + 3];
			this.m_vX = this.m_anim.mechModel[(id << 2)];
			// X values are negated for a flipped actor, so the stored values describe motion in
			// the unflipped direction.
			if (this.m_isFlagFlipX) {
				this.m_vX = -this.m_vX;
			}
			this.m_aX = this.m_anim.mechModel[(id << 2) + 2];
			if (this.m_isFlagFlipX) {
				this.m_aX = -this.m_aX;
			}
			this.m_aiStateTick = 0;
			// Bit 4 negates x once more, so such an action moves against the facing. This reads
			// the current bits, which is why callers call setPhyType before ChangeAction.
			if (isPhyType(0x04)) {
				this.m_vX = -this.m_vX;
				this.m_aX = -this.m_aX;
			}
		}
	}

	/**
	 * Advances the animation by one call and returns the frame index to draw. When the last frame
	 * has run it sets m_isActionOver and returns 0 without reloading the frame, so the last frame
	 * index stays in m_frameIndex.
	 */
	private int nextFrame() {
		if (this.m_durNow >= 0) {
			this.m_durNow++;
		}
		// A frame with duration d stays for d calls: with d = 3, calls 1 and 2 return early and
		// call 3 moves on; d = 0 or 1 moves on every call.
		if (this.m_durNow < this.m_frameDur) {
			return this.m_frameIndex;
		}
		this.m_frameIDNow++;
		try{
		if (this.m_frameIDNow >= this.m_anim.m_numFrame[this.m_actionIDNow]) {
			// Without state flag 0x10 the frame ID becomes -1, so the next call starts again at
			// frame 0 while m_isActionOver stays true until ChangeAction; with the flag the frame
			// ID stays on the last frame.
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

	/**
	 * Decodes the current frame's 16-bit big-endian entry: the high 11 bits are the frame index
	 * and the low 5 bits the duration, so 0x0123 gives index 9 and duration 3.
	 */
	private void GetFrameInfo() {
          int frIn;
		  byte[] actionData = this.m_anim.m_actionData[this.m_actionIDNow];
		  frIn= (actionData[(this.m_frameIDNow << 1)] << 8)
					+ (actionData[(this.m_frameIDNow << 1) + 1] & 0xFF);
		  this.m_frameIndex = (frIn >> 5);
		  this.m_frameDur = (frIn & 0x1F);
	}

	/**
	 * Draws this actor for the current camera and then, when allowed, advances its animation
	 * through nextFrame, so animation timing follows the paint calls. Exceptions are caught and
	 * printed, ending the call.
	 */
	final void Paint(Graphics g) {
		// Once the game is over the hit-stop counter is forced to 0, so frames keep advancing.
		if (CGame.isGameOver) {
			CGame.s_CanNextFrame = 0;
		}
		// Hidden trailer actors are skipped only outside sublevel 0.
		if (CGame.s_curSubLevelID != 0 && isHide) {
			return;
		}
		if (CGame.s_gameStatus == 76 && m_animationID == 9) {
			return;
		}
		// Animation 8 is pinned to the camera's horizontal centre, 120 pixels from its left edge.
		if (this.m_animationID == 8) {
				this.m_x = ((CGame.s_cameraLeft + 120) << 8);
		}
		try {
			// Actors with state flag 0x4000 free themselves once their action has ended instead of
			// drawing.
			if ((this.m_isActionOver) && ((this.m_state_flag & 0x4000) != 0)) {
				CGame.ActorShellDeactivate(this.m_shellID);
				return;
			}
			// When both heroes use the same animation, the shared CAnimation gets the right
			// graphics set just before each hero draws: the table entry for the server,
			// CGame.client_player_gli for the client.
			if (this.m_actorType == 0) {
				if (CGame.server_animation_id == CGame.client_animation_id) {
					this.m_anim.m_gli = CGame.s_animationsGLI[this.m_animationID];
				}
			} else if (this.m_actorType == 1) {
				if (CGame.server_animation_id == CGame.client_animation_id) {
					this.m_anim.m_gli = CGame.client_player_gli;
				}
			}
			// These two effect actions first fill the 240x320 screen with the colour 0x000038.
			if (this.m_animationID == 10 && (this.m_actionIDNow == 11 || this.m_actionIDNow ==23)){
				g.setColor(0x000038);
				g.fillRect(0, 0, 240, 320);
			}
			if(this.m_animationID == 26){
				return;
			}

			// Shadows are drawn for real heroes (not bit 8388608 sprites) and for animation 13,
			// except hero 0 in state 76.
			if (((isHero(this.m_animationID) && !isPhyType(0x800000)) || this.m_animationID == 13)
					&& (m_animationID != 0 || m_state != 76)) {
				if (!isGPropsType(4)) {
					GetActorBoxInfo(0, s_colBox1);
					// Only when the body box reaches into the camera's 240-pixel window on the
					// side the actor faces and its bottom is at or above y 240.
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
						// shadowX is reused as a vertical nudge, 8 - ((238 - y) >> 3): at y 200 it
						// is 4 and the shadow's top sits at 236.
						shadowX = 8 - (238 - (this.m_y >> 8) >> 3);
						// shadow size depends on the height above y = 238
						int hide_height = 60928 - this.m_y>>8;
						// Over 80 px above the line no shadow is drawn, over 60 size 3, over 30
						// size 2, over 20 size 1, else 0; at m_y = 51200 (200 px) the height is
						// 38, giving size 2.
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
							// The shadow is drawn as two halves meeting at the actor's x: the
							// first anchored by its right edge, the second mirrored (transform 2)
							// and anchored by its left.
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
			// now_frame is read before drawing, so this call shows the frame chosen by the
			// previous advance.
			int now_frame = this.m_frameIndex;
			// The dialog box actor (animation 12, action 1) also draws the speaker portrait at
			// cur_heroBody_X, with its bottom at y 280 for img_interFaceAll images and at 320 for
			// the body images.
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
			// Animations 19 and 11 are drawn at their raw pixel position rather than relative to
			// the camera.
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
			// The clip is reset to the camera area after drawing, since drawRegion calls may have
			// changed it.
			g.setClip(0, 0, 240, Const.CAMERA_HEIGHT);
			// Frames advance only when no hit stop is running, CGame allows frames and no game
			// message is open.
			if ((CGame.s_CanNextFrame == 0) 
					&& CGame.isNextFrame && !CGame.s_GMsg.isShowMessage()) {
				// During a bisha freeze only the two effect actions that run it keep animating, so
				// every other actor holds its pose.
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
			// The dialog text is drawn 47 pixels above the box's y once the portrait has stopped
			// sliding.
			if (m_animationID == 12 && this.m_actionIDNow == 1&& !isMove_heroBody) {
				CGame.drawFontString(GMessage.MessageStr[CGame.s_TalkNextPage],
						CGame.s_g, 17,(this.m_y >> 8) - 47, 203, 16,0, 0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Moves this trailer actor along its timeline for CGame.s_currentTrailerFrame. Keyframes are 8
	 * bytes: frame number, action, text index (negative for none), x and y as 2-byte values, and a
	 * tag whose bits 1, 2 and 4 flip, hide and remove the actor. Between two keyframes the
	 * position is interpolated linearly.
	 */
	final void UpdateTrailer() {
		if (isTrailerPause) {
			return;
		}
		byte trailer_data[] = CGame.s_trailers[CGame.s_currentTrailerIndex][this.m_timelineIndex];
		int num_keyFrame = trailer_data.length / 8;
		int offset;
		// The loop moves m_currentKeyFrameIndex back or forward until the current frame sits on a
		// keyframe or strictly between two, so a jump in the trailer frame is followed from the
		// previous cursor.
		while (true) {
			byte[] trailer_keyframe_data = trailer_data;
			offset = (this.m_currentKeyFrameIndex) * 8;

			// Tag bit 4 frees the actor and marks its level record with 0x400; bit 2 hides it
			// until a keyframe without that bit is reached.
			int tag = trailer_keyframe_data[offset + 7];

			if (CGame.s_currentTrailerFrame == (trailer_keyframe_data[offset] & 0xFF)) {
				// Keyframe events fire only when CGame.s_currentTrailerFrameX3 is a multiple of 3.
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

					// Tag bit 1 sets the flip before the action starts, so ChangeAction mirrors
					// the action's velocities.
					this.m_isFlagFlipX = ((tag & 1) == 1);

					ChangeAction(actionID, true);

					// A non-negative text index pauses the trailer and opens that story text in
					// status 16; this actor then waits until isTrailerPause is cleared.
					if (text >= 0) {
						isTrailerPause = true;
						CGame.CreateStory(CGame.m_text[(text + 0)]);
						CGame.ChangeStatus(16);

						return;
					}
				}
				break;
			}
			// Past the last keyframe, or strictly between the cursor's keyframe and the next one,
			// the search stops.
			if ((CGame.s_currentTrailerFrame > (trailer_keyframe_data[(trailer_keyframe_data.length - 8)] & 0xFF))
					|| ((CGame.s_currentTrailerFrame > (trailer_keyframe_data[offset] & 0xFF)) && (CGame.s_currentTrailerFrame < (trailer_keyframe_data[(offset + 8)] & 0xFF)))) {
				break;
			}
			// Before the cursor's keyframe the cursor steps back, and at keyframe 0 the call ends
			// without moving the actor.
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

		// On the last keyframe there is no interpolation and the actor keeps its position.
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

			// Interpolation runs in X3 units: keyframes at frames 10 (x 0) and 20 (x 100) with X3
			// = 45 give 15 of 30 steps, so x = 50.
			int keyFrameIndexCount = ((trailer_data[(offset + 8)] & 0xFF) - (trailer_data[offset] & 0xFF)) * 3;
			int frameIndex = CGame.s_currentTrailerFrameX3
					- (trailer_data[(offset)] & 0xFF) * 3;
			int curX = currentKeyFramePreX
					+ (currentKeyFrameNextX - currentKeyFramePreX)
					* frameIndex / keyFrameIndexCount;
			int curY = currentKeyFramePreY
					+ (currentKeyFrameNextY - currentKeyFramePreY)
					* frameIndex / keyFrameIndexCount;
			// Trailer coordinates are pixels and are converted to fixed point here.
			this.m_x = (curX << 8);
			this.m_y = (curY << 8);
		}
	}
	/**
	 * Per-call logic chosen by animation ID: real heroes go to heroUpdate, hero-animation sprites
	 * and skill animations run their hit scans and motion, and 8, 9, 10, 12, 13 and 25 run
	 * trainer, tutor, light, dialog, pig and item-light logic. setDisScreen runs at the end of
	 * every call on a used shell.
	 */
	final void Update()																														// 角色状态机
	{
		if (m_shellID == -1)
		{
			return;
		}
		// A bisha freeze also stops the tick counters, so tick-based effect tables resume where
		// they left off.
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
			// Hero logic runs only in sublevel 0 and outside a bisha freeze.
			if (CGame.s_curSubLevelID == 0 && ! isBiShaCannotMove)
			{
				// Bit 8388608 marks a hero-animation skill sprite made by allocSingleHeor or
				// initNum0Kill; actors without it are playable heroes.
				if ( ! actor.isPhyType( 8388608))
				{
					actor.heroUpdate();
					break;
				}
				// Hero 0 sprites are the two side sprites from initNum0Kill: action 71 appears, 72
				// strikes, 73 flies off and 75 fades.
				if (actor.m_animationID == 0)
				{
					CActor skill = actor;
					CActor target;
					CActor owner;
					// Target and owner follow from which player spawned the sprite; anything not
					// spawned by the server is treated as the client's.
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
						// The target is hit on every call that the sprite's frame has an attack
						// box; no overlap test is made.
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
						// Once the sprite is off screen and past its first frames, the target is
						// knocked flying (state 18) and the sprite switches to its fade action.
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
							// Each sprite counts itself as it ends; the second one to finish
							// returns the owner to the recorded position and to state 78.
							num0SkillOverCount++;
							if (num0SkillOverCount > 1)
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
				// Hero 4 sprites fly as projectiles: a hit on a hero spawns effects, hurts the
				// target and frees the sprite.
				if (actor.m_animationID == 4)
				{
					CActor skill = actor;
					byte isEffective = 0;
					short next;
					// The next link is read before the body, so the walk does not rely on the
					// current shell's link after it may have been deactivated.
					for (int shellID = CGame.s_activeActorsListHead; shellID >= 0; shellID = next)
					{
						next = CGame.s_nextActorShellID[shellID];
						CActor target = CGame.s_actorShells[shellID];
						// Targets are real heroes other than the sprite's owner and without bit
						// 256; sprites of the other side with bit 65536 are handled in the else
						// branch.
						if ( isHero( target.m_animationID) && ! target.isPhyType( 8388608))
						{
							if (target.m_shellID != skill.m_parent_shell_id && ! target.isPhyType( 256))
							{
								target.GetActorBoxInfo( 0, s_colBox1);
								if (skill.IntersectAttBox( s_colBox1))
								{
									skill.getAttPoint( s_colBox2, s_colBox1);
									AllocActor( 10, 3, attPoint[0] << 8, attPoint[1] << 8, skill.m_isFlagFlipX);
									// Targets without bit 16 get the airborne bit before
									// setBeAttackState, so they are launched rather than
									// staggered.
									if ( ! target.isPhyType( 16))
									{
										target.addPhyType( 64);
									}
									target.setBeAttackState( skill, s_colBox2, s_colBox1);
									// A target with bit 16 is put into state 33 with action 54
									// instead.
									if (target.isPhyType( 16))
									{
										target.m_state = 33;
										target.setPhyType( PLAYER_STATE_PHY[target.m_state]);
										target.ChangeAction( 54, false);
									} else
									{
										int hitX = attPoint[0] << 8;
										int hitY = attPoint[1] << 8;
										// Action 69 puts the target in state 86 and the other
										// player in state 85, then adds a second effect at the
										// target and moves the main effect there too.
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
					// A sprite that hit nothing is freed once its attack box has left the camera
					// window on the side it travels toward.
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
					// Motion is integrated after the checks, position first and velocity second.
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					skill.m_vX += skill.m_aX;
					skill.m_vY += skill.m_aY;
					break;
				}
				// Hero 2 sprites in actions 76 to 78 carry the victim with them and strike it each
				// call; after 78 the owner returns to idle and the victim is knocked flying.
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
						// The victim is the player that did not spawn the sprite, glued to the
						// sprite's position each call.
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
			// Skill animations also run only in sublevel 0 and outside a bisha freeze; each was
			// spawned with m_parent_shell_id set to its owner.
			if (CGame.s_curSubLevelID == 0 && ! isBiShaCannotMove)
			{
				CActor skill = actor;
				switch (actor.m_animationID)
				{
				// Animation 6 holds all of hero 1's sprites, told apart by action.
				case 6:
				{
					switch (skill.m_actionIDNow)
					{
					// Action 0 is a projectile: hitting a hero switches it to
					// m_qigong_dis_action_id (20 from ActivateAI), and it is freed once it passes
					// the camera edge.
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
										// If the owner is still in attack state 28 it gets bit
										// 1024, which opens the combo window when that attack
										// ends.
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
					// These actions hit on every call while they play and are freed when the
					// action ends.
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
						// Freed at action end whether or not anything was hit.
						if (skill.m_isActionOver)
						{
							destorySkill( skill);
							CGame.ActorShellDeactivate( skill.m_shellID);
						}
						break;
					}
					// Actions 3 to 11 play as a chain: each finished action starts the next, and
					// the sprite is freed after 11.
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
					// Action 13 is a grab: the first hit on a hero without bit 16 puts the target
					// in state 90 and the owner in state 89, and the sprite carries the target
					// through actions 14 to 18.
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
											// Bit 256 is cleared, so the held target can still be
											// struck by the later actions.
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
					// Action 20, the broken projectile, is freed when it ends.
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
					// Second pass after movement: actions 14 to 18 run the carry sequence.
					switch (skill.m_actionIDNow)
					{
					case 14:
					{
						// The tint is set to black on each call here; a bounce below sets it red
						// for that call.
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
						// When action 14 ends the flight starts: 15360 is 60 px per call and 2560
						// is 10 px per call squared, with the x direction chosen by whether the
						// owner's action has ended.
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
						// After ten bounces the sprite is parked at the camera point (120, 160)
						// with no motion and action 16 begins.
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
						// Each edge sends the sprite back inward with a fresh random speed, starts
						// hit stop and vibration, spawns a spark, counts a bounce and hurts the
						// victim; the bottom edge is y 240 and the top y 0.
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
						// The victim is glued to the sprite every call.
						victim.m_x = skill.m_x;
						victim.m_y = skill.m_y;
						break;
					}
					// Actions 16 to 18 finish the sequence; only 18 adds effect 21 and a red tint
					// on contact, and when 18 ends the owner goes idle and the victim is knocked
					// flying.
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
					// Animation 7 is spawned by hero 4's state 62; see hero5SkillUpdate.
					skill.hero5SkillUpdate();
					break;
				// Animation 14 holds hero 0's sprites from states 41 and 42. On the first hit, or
				// on leaving the screen, the sprite switches to action 3 and is freed when that
				// ends.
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
					// This animation moves at constant velocity; its acceleration is not applied.
					skill.m_x += skill.m_vX;
					skill.m_y += skill.m_vY;
					break;
				}
				// Animation 15 is the drop from hero 0's state 44, spawned 40 px above the screen;
				// actions 0 to 3 hurt heroes they touch.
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
					// The drop never goes below y 250 (64000).
					if (skill.m_y >= 64000)
					{
						skill.m_y = 64000;
					}
					switch (skill.m_actionIDNow)
					{
					// Action 0 lands at 61440 or 64000 (240 or 250 px), chosen at random, and
					// moves to action 1; action 2 stops at 58880 (230 px) and moves to 3; 1 and 3
					// are freed when they end. The other paths leave the outer switch and skip the
					// action change.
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
				// Animation 24 holds hero 2's sprites: 0 and 1 strike, 2 to 5 are projectiles that
				// break on contact, 6 is a grab and 7 ends it.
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
						// Action 0 is freed when it ends; action 1 only when it leaves the camera
						// window.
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
										// Contact switches the projectile to
										// m_qigong_dis_action_id, which ActivateAI set to 0 for
										// these actions.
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
								// The grab is ignored once the game is over.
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
											// The victim's pixel position goes into s_colBox1
											// because allocSingleHeor spawns there; the hero 2
											// sprite in action 76 then carries the victim.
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
						// A grab that leaves the screen switches to m_qigong_dis_action_id, which
						// is 7 for action 6.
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
						// When action 7 ends the owner goes back to idle and the sprite is freed.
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
				// The trainer waits in action 17 until the server is idle, then plays the next
				// training move from column 2 of CGame.training_properties row cur_training_id +
				// server_animation_id * per_training_count, or action 18 when training is over.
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
					// isNextCheck is re-armed only when the trainer's action ends, so one move is
					// chosen per finished action.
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
				// Actions 0 to 5 lead to 6; when 6 ends the tutor frees itself and the game
				// switches to status 10.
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

    /**
     * Sets per-kind defaults after an actor is created or loaded: the graphics set, actor type 2,
     * no physics bits, depth, and for breakable skills the action they switch to when struck.
     * Animation ID -1 means no animation and is skipped.
     */
    public final void ActivateAI()
    {
        if (m_animationID == -1)
            return;
        // Only animations below CGame.GLI_MAX have a graphics set in s_animationsGLI.
        if (m_animationID < CGame.GLI_MAX)
            m_anim.m_gli = CGame.s_animationsGLI[m_animationID];

        m_actorType = 2;
        m_phy_type = 0;
        switch (m_animationID) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Hero defaults for a fight: depth 12, no air-attack progress, combo window closed
                // and air attacks allowed.
                if (CGame.s_curSubLevelID == 0) {
                    m_z = 12;
                    m_phy_type = 0;
                    m_jump_att_index = 0;
                    m_isHaveKey5_att = false;
                    m_isCanJump_ATT = true;
                    if (isPhyType(8388608)) {
                        if (m_animationID == 4) {
                            setPhyType(196608);
                        }
                        m_z = 15;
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
                if (CGame.s_curSubLevelID == 0) {
                    m_z = 16;
                    switch (m_animationID) {
                        // 196608 is 131072 | 65536, a projectile that other skills can break into
                        // m_qigong_dis_action_id; 131072 alone is a projectile that cannot be
                        // broken.
                        case 6:
                            // Animation 6 action 0 breaks into action 20; its other actions are
                            // plain projectiles.
                            if (m_actionIDNow == 0) {
                                m_qigong_dis_action_id = 20;
                                setPhyType(196608);
                            } else {
                                setPhyType(131072);
                            }
                            break;
                        case 7:
                            if (m_actionIDNow != 2) {
                                setPhyType(131072);
                            }
                            break;
                        case 14:
                            switch (m_actionIDNow) {
                                case 0:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    // Animation 14's actions 0 and 4 to 7 break into action 3.
                                    m_qigong_dis_action_id = 3;
                                    setPhyType(196608);
                                    break;
                                default:
                                    setPhyType(131072);
                                    break;
                            }
                            break;
                        case 15:
                            if (m_actionIDNow == 0) {
                                setPhyType(131072);
                            } else if (m_actionIDNow == 2) {
                                // Action 2 of animation 15 draws at depth 10, below the other
                                // drops.
                                m_z = 10;
                                setPhyType(131072);
                                setPhyType(131072);
                            }
                            break;
                        case 18:
                            break;
                        case 20:
                        case 21:
                        case 22:
                            setPhyType(131072);
                            break;
                        case 23:
                            if (m_actionIDNow == 0) {
                                // Animation 23 action 0 breaks into action 1.
                                m_qigong_dis_action_id = 1;
                                setPhyType(196608);
                            } else {
                                setPhyType(131072);
                            }
                            break;
                        case 24:
                            // Animation 24 actions 0 and 1 cannot be broken; 6 breaks into 7 and 2
                            // to 5 into 0.
                            if (m_actionIDNow == 0 || m_actionIDNow == 1) {
                                setPhyType(131072);
                            } else if (m_actionIDNow == 6) {
                                m_qigong_dis_action_id = 7;
                                setPhyType(196608);
                            } else {
                                m_qigong_dis_action_id = 0;
                                setPhyType(196608);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 8:
                if (CGame.s_curSubLevelID == 0) {
                    // The trainer starts without a pending pick, so its first choice waits for an
                    // action end.
                    m_z = 11;
                    isNextCheck = false;
                }
                break;
            case 9:
                if (CGame.s_curSubLevelID == 0) {
                    // Tutor actions hold their last frame instead of looping.
                    m_state_flag |= 0x10;
                    m_z = 16;
                }
                break;
            case 10:
                if (CGame.s_curSubLevelID == 0) {
                    switch (m_actionIDNow) {
                        case 8:
                            // Effect 10 action 8 starts the bisha freeze; the action 11 actor ends
                            // it in updateLight once both sides' flags are clear.
                            isBiShaCannotMove = true;
                            m_z = 16;
                            break;
                        case 11:
                            m_z = 11;
                            break;
                        case 22:
                        case 23:
                            break;
                        default:
                            m_z = 16;
                            break;
                    }
                }
                break;
            case 12:
                // A new dialog box centres on the camera at y 320 (81920) and starts with the
                // left-side portrait.
                isTalkOver = false;
                m_z = 16;
                m_x = (120 + CGame.s_cameraLeft) << 8;
                m_y = 81920;
                cur_dialog_Face = 0;
                isMove_heroBody = false;
                break;
            case 13:
                break;
            case 17:
                // this actor becomes the active trailer camera
                CGame.trailer_running = true;
                // The previous camera's timeline is detached by setting it to -1.
                if (CGame.s_currentTrailerCamera != null && CGame.s_currentTrailerCamera != this) {
                    CGame.s_currentTrailerCamera.m_timelineIndex = -1;
                }
                // The trailer is looked up by this actor's level record, and the record is marked
                // with 0x400.
                CGame.s_currentTrailerIndex = CGame.GetTrailerIDByCameraID(m_actorID);
                CGame.s_currentTrailerCameraActorID = m_actorID;
                CGame.s_currentTrailerCamera = this;
                CGame.s_currentTrailerFrame = -1;
                CGame.s_actorsBasicInfo[m_actorID] |= 0x400;
                break;
            case 25:
                if (CGame.s_curSubLevelID == 0) {
                    m_z = 16;
                }
                break;
            case 26:
                break;
            default:
                break;
        }
    }

    /**
     * Action 0 opens the box; when it ends the box switches to action 1 and puts the portrait just
     * off screen on its side. In action 1 the portrait slides 40 px per call, and then the two
     * page keys advance CGame.s_TalkNextPage until the last page closes the box.
     */
    private void updateDialogBox() {

        switch (this.m_actionIDNow) {
            case 0: {
                if (!this.m_isActionOver) {
                    return;
                }
                this.ChangeAction(1, true);
                this.isMove_heroBody = true;
                if (this.cur_dialog_Face % 2 == 0) {
                    if (CGame.isLevelFlag(4) && CGame.s_curSubLevelID != 0) {
                        // Even faces start fully off the left edge, at minus the image width.
                        this.cur_heroBody_X = 0 - CGame.img_interFaceAll[this.s_Drama_face_id].getWidth();
                        return;
                    }
                    this.cur_heroBody_X = 0 - CGame.img_interface_body_server.getWidth();
                    return;
                }
                // Odd faces start at the right screen edge, x 240.
                this.cur_heroBody_X = 240;
                return;
            }
            case 1: {
                if (this.isMove_heroBody) {
                    if (this.cur_dialog_Face % 2 == 0) {
                        // Sliding stops flush with the left edge: a 100-px image starting at -100
                        // reaches -60, -20 and then is set to 0.
                        this.cur_heroBody_X += 40;
                        if (this.cur_heroBody_X >= 0) {
                            this.cur_heroBody_X = 0;
                            this.isMove_heroBody = false;
                        }
                    } else if (CGame.isLevelFlag(4) && CGame.s_curSubLevelID != 0) {
                        this.cur_heroBody_X -= 40;
                        // Right-side portraits stop with their right edge at x 240.
                        if (this.cur_heroBody_X <= 240 - CGame.img_interFaceAll[this.s_Drama_face_id].getWidth()) {
                            this.cur_heroBody_X = 240 - CGame.img_interFaceAll[this.s_Drama_face_id].getWidth();
                            this.isMove_heroBody = false;
                        }
                    } else {
                        this.cur_heroBody_X -= 40;
                        if (this.cur_heroBody_X <= 240 - CGame.img_interface_body_client.getWidth()) {
                            this.cur_heroBody_X = 240 - CGame.img_interface_body_client.getWidth();
                            this.isMove_heroBody = false;
                        }
                    }
                }
                if (this.isMove_heroBody) {
                    return;
                }
                // Only fresh presses count; isTalkOver is set before the box frees itself on the
                // last page.
                if (CGame.IsKeyPressed(1048576) || CGame.IsKeyPressed(512)) {
                    ++CGame.s_TalkNextPage;
                    if (CGame.s_TalkNextPage >= CGame.s_TalkPageMax) {
                        isTalkOver = true;
                        GMessage.MessageStr = null;
                        CGame.ActorShellDeactivate(this.m_shellID);
                    }
                }
            }
        }
    }

    /**
     * Resets GAME_PROPERTIES and the round statics for a new round. Slots 0, 4, 6 and 13 get fresh
     * values when level flag 32 is clear, values from the CGame s_Tiaozhan fields when flags 32
     * and 64 are both set, and keep their old values when only flag 32 is set. It needs
     * GAME_PROPERTIES from initSetProperties and the limits from loadStringProperties.
     */
    static void initGameProperties() {
        PLAYER_MAX_HP = CGame.getShortPropetie(168);
        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[0] = (short) PLAYER_MAX_HP;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[0] = CGame.s_TiaozhanHP;
        }
        // Slots 1 to 3 always start at full HP.
        GAME_PROPERTIES[1] = (short) PLAYER_MAX_HP;
        GAME_PROPERTIES[2] = (short) PLAYER_MAX_HP;
        GAME_PROPERTIES[3] = (short) PLAYER_MAX_HP;
        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[4] = 0;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[4] = CGame.s_TiaozhanMPMax;
        }
        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[6] = 0;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[6] = CGame.s_TiaozhanMP;
        }
        GAME_PROPERTIES[5] = 0;
        // The client starts with 20 special counts only with level flag 4, against hero 4, in
        // sublevel 0.
        if (CGame.isLevelFlag(4) && CGame.client_animation_id == 4 && CGame.s_curSubLevelID == 0) {
            GAME_PROPERTIES[5] = (short) 20;
        }
        GAME_PROPERTIES[7] = (short) 0;
        GAME_PROPERTIES[8] = (short) GAME_TIMES;
        GAME_PROPERTIES[9] = (short) 10;
        GAME_PROPERTIES[11] = (short) CGame.s_cameraLeft;
        GAME_PROPERTIES[12] = (short) CGame.s_cameraTop;

        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[13] = (short) PLAYER_STRENGTH_MAX;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[13] = CGame.s_TiaozhanDefond;
        }
        GAME_PROPERTIES[14] = (short) PLAYER_STRENGTH_MAX;
        // -1 in all three colour slots means no screen tint.
        GAME_PROPERTIES[19] = -1;
        GAME_PROPERTIES[20] = -1;
        GAME_PROPERTIES[21] = -1;
        // The running clock in CGame starts from the full round time.
        CGame.cur_game_time = GAME_TIMES;
        CGame.isDisScreenColor = false;
        CActor.isAtt = false;
        // Both sides may spawn a skill again: index 0 is the server and 1 the client; a spawn
        // clears its entry and destorySkill sets it back.
        CActor.isCanAllocSKill = new boolean[2];
        CActor.isBiShaCannotMove = false;
        CActor.isCanAllocSKill[0] = true;
        CActor.isCanAllocSKill[1] = true;
        CGame.initLianJi();
        CGame.isSpecialKillCountChanged = new boolean[2];
        CGame.isGameOver = false;
        CGame.isGameOverActionOver = new boolean[2];
        CGame.game_over_state = -1;
        s_server_faceMove = 1;
        s_server_faceMoveFlag = false;
        s_server_TopPosY = 0;
        s_server_faceStart = false;
        s_server_id = 0;
        s_client_faceMove = 1;
        s_client_faceMoveFlag = false;
        s_client_TopPosY = 0;
        s_client_faceStart = false;
        s_client_id = 0;
        s_sKillBackShowCont = 0;
        s_cKillBackShowCont = 0;
        s_sKillBackOverCount = 0;
        s_cKillBackOverCount = 0;
    }

    /**
     * Builds the bonus table and allocates GAME_PROPERTIES with 25 slots. addHeroProperties rows
     * are sides (0 server, 1 client) with columns {attack, defence, power period, power amount};
     * row 0 stays zero here, and row 1 copies enemy_addHeroProperties row 0 when level flag 1 is
     * clear, so loadStringProperties must have run.
     */
    static void initSetProperties() {
        addHeroProperties = new short[2][4];
        short attackAdd;
        short defenceAdd;
        short powerTickAdd;
        if (!CGame.isLevelFlag(1)) {
            attackAdd = 0;
            defenceAdd = 0;
            powerTickAdd = 0;
            // With level flag 64, half of CGame.s_tiaozhanLevel is added: level 5 gives +2 attack,
            // +2 defence and a power period shorter by 2.
            if (CGame.isLevelFlag(64)) {
                attackAdd = (short) (CGame.s_tiaozhanLevel >> 1);
                defenceAdd = (short) (CGame.s_tiaozhanLevel >> 1);
                powerTickAdd = (short) (-(CGame.s_tiaozhanLevel >> 1));
            }
            addHeroProperties[1][0] = (short) (enemy_addHeroProperties[0][0] + attackAdd);
            addHeroProperties[1][1] = (short) (enemy_addHeroProperties[0][1] + defenceAdd);
            addHeroProperties[1][2] = (short) (enemy_addHeroProperties[0][2] + powerTickAdd);
            addHeroProperties[1][3] = enemy_addHeroProperties[0][3];
        }
        // Slots as used in this file: 0/1 HP of server/client, 2/3 full HP, 4/5 special counts,
        // 6/7 power lines, 8 time, 9 status, 11/12 camera, 13/14 strength, 15/16 knockouts scored
        // by server/client, 19-21 tint, 23 black-bar height, 24 freeze flag.
        GAME_PROPERTIES = new short[25];
        CGame.isLastGameDraw = false;
        GAME_PROPERTIES[10] = 0;
        GAME_PROPERTIES[15] = 0;
        GAME_PROPERTIES[16] = 0;
        CGame.max_lianJi_count = 0;
        CGame.initGameResult();
    }

    /**
     * Copies per-call values from CGame into GAME_PROPERTIES: camera, time, status, black-bar
     * height, freeze flag and tint, which is -1 in all three slots when no tint is active.
     */
    static void updateGameProperties() {
        GAME_PROPERTIES[11] = (short) CGame.s_cameraLeft;
        GAME_PROPERTIES[12] = (short) CGame.s_cameraTop;
        GAME_PROPERTIES[8] = (short) CGame.cur_game_time;
        GAME_PROPERTIES[9] = (short) CGame.s_gameStatus;
        GAME_PROPERTIES[23] = (short) CGame.cur_black_height;
        if (isBiShaCannotMove) {
            GAME_PROPERTIES[24] = (short) 1;
        } else {
            GAME_PROPERTIES[24] = (short) 0;
        }
        if (CGame.isDisScreenColor) {
            GAME_PROPERTIES[19] = (short) CGame.screen_color_r;
            GAME_PROPERTIES[20] = (short) CGame.screen_color_g;
            GAME_PROPERTIES[21] = (short) CGame.screen_color_b;
            return;
        }
        GAME_PROPERTIES[19] = -1;
        GAME_PROPERTIES[20] = -1;
        GAME_PROPERTIES[21] = -1;
    }

    /**
     * Loads all tables from CGame's numbered properties. Variable-length tables are packed back to
     * back: a count table first, then each hero's rows starting where the previous hero's ended.
     * It must run before initSetProperties and before any hero update.
     */
    static void loadStringProperties() throws Exception {
        player_count = CGame.getShortPropetie(167);
        PLAYER_MAX_HP = CGame.getShortPropetie(168);
        PLAYER_MAX_SPECIAL = CGame.getShortPropetie(175);
        PLAYER_STRENGTH_MAX = CGame.getShortPropetie(176);
        player_auto_power_up_value = CGame.getArrayPropetie(178);
        player_auto_strength_up_value = CGame.getArrayPropetie(179);
        PLAYER_POWER_VALUES_TOBE_SPECIAL = CGame.getShortPropetie(180);
        // Stored as 12 times the property value, so 60 in the data gives a round time of 720.
        GAME_TIMES = CGame.getShortPropetie(181) * 12;
        PLAYER_POWER_UP_AFTER_BE_HURT = CGame.getShortPropetie(182);
        PLAYER_POWER_UP_AFTER_SPECIAL = CGame.getShortPropetie(183);
        PLAYER_POWER_UP_AFTER_HURT_ENEMY = CGame.getShortPropetie(184);
        CActor.player_att_screen_shine = new short[player_count][][];
        CActor.player_screen_shine = new short[player_count][][];
        short[][] player_att_screen_shine_count = Common.LoadArrayProperties(240, player_count);
        short[][] player_screen_shine_count = Common.LoadArrayProperties(246, player_count);
        // Hero 0's attack-flash rows start at property 252, hero 1's right after hero 0's count of
        // rows, and so on.
        int start_id = 252;
        for (int i = 0; i < player_count; i++) {
            CActor.player_att_screen_shine[i] = Common.LoadArrayProperties(start_id, player_att_screen_shine_count[i][0]);
            start_id += player_att_screen_shine_count[i][0];
        }
        start_id = 372;
        for (int i = 0; i < player_count; i++) {
            CActor.player_screen_shine[i] = Common.LoadArrayProperties(start_id, player_screen_shine_count[i][0]);
            start_id += player_screen_shine_count[i][0];
        }
        CActor.JUMP_ATT_FRAME_ID = Common.LoadArrayProperties(228, player_count);
        CActor.ATT_CONTINUE_DELAY = CGame.getShortPropetie(186);
        CActor.player_ji_fei_actions = Common.LoadArrayProperties(234, player_count);
        CActor.player_no_nextFrame = new short[2][][];
        CActor.player_no_nextFrame[0] = Common.LoadArrayProperties(486, player_count);
        CActor.player_no_nextFrame[1] = Common.LoadArrayProperties(492, player_count);
        CActor.player_Skill_ji_fei = Common.LoadArrayProperties(498, player_count);
        CActor.player_daoguang = Common.LoadArrayProperties(462, player_count);
        // Two rows per hero, hence player_count << 1 rows.
        CActor.player_att_values = Common.LoadArrayProperties(468, player_count << 1);
        int count = CGame.getShortPropetie(199);
        CGame.GAME_OVER_SLOW = Common.LoadArrayProperties(200, count);
        CGame.GAME_OVER_SLOW_SHINE = Common.LoadArrayProperties(214, count);
        Common.LoadArrayProperties(187, player_count << 1);
        CActor.s_SpecialSkillValue = Common.LoadArrayProperties(504, player_count);
        CActor.AI_FREE_FRAME_COUNTS = CGame.getArrayPropetie(510);
        CActor.QI_GONG_AI_DISTANCE = CGame.getShortPropetie(511);
        player_ai_distance = Common.LoadArrayProperties(515, player_count << 1);
        CActor.AI_NEAR_DEFEND_RATE = new short[3];
        for (int i = 0; i < 3; i++) {
            CActor.AI_NEAR_DEFEND_RATE[i] = CGame.getShortPropetie(i + 512);
        }
        // AI tables follow the distance rows: with 6 heroes they start at 515 + 12 = 527. Each of
        // a hero's six tables is a count c followed by 3c rows, so the next table starts 3c + 1
        // properties later.
        int ai_start_id = 515 + (player_count << 1);
        CActor.player_ai_properties = new short[player_count][6][][];
        for (int i = 0; i < CActor.player_count; i++) {
            for (int j = 0; j < 6; j++) {
                int ai_count = CGame.getShortPropetie(ai_start_id) * 3;
                CActor.player_ai_properties[i][j] = Common.LoadArrayProperties(ai_start_id + 1, ai_count);
                ai_start_id += ai_count + 1;
            }
        }
        CGame.loadTrainingProperties();
        CActor.smoke_properties = Common.LoadArrayProperties(480, player_count);
        CActor.enemy_addHeroProperties = Common.LoadArrayProperties(169, player_count);
    }

    /**
     * Spawns the first smoke effect whose action and tick match: with row {5, 3, 12}, effect
     * action 12 appears on the third Update of action 5.
     */
    private void allocActionSmoke() {
        int hero_ID = this.m_animationID;
        short[] smoke;
        if ((smoke=smoke_properties[hero_ID])==null)return;
        for (int i = 0; i < smoke.length / 3; i++) {
            int spcial_action_id=smoke[i * 3];
            if (spcial_action_id == this.m_actionIDNow
                    && this.m_aiStateTick == smoke[i * 3 + 1]) {
                AllocActor(10, smoke[i * 3 + 2], this.m_x, this.m_y, this.m_isFlagFlipX);
                return;
            }
        }
    }

    /**
     * Returns the damage of this hero's current frame from row 2*id of player_att_values, matching
     * on m_frameIndex, or 0 when the game is over or no pair matches; hero 2 uses row 4.
     */
    private int getPlayerAttValue() {
        if (CGame.isGameOver) {
            return 0;
        }
        int player_id = this.m_animationID;
        for (int i = 0; i < player_att_values[player_id << 1].length; i += 2) {
            if (this.m_frameIndex == player_att_values[player_id << 1][i]) {
                return player_att_values[player_id << 1][i + 1];
            }
        }
        return 0;
    }

    /**
     * Returns the damage of this skill sprite's current frame: the owner's row 2*id+1 holds quads
     * {skill slot, action, frame id, value}, and the slot is turned into an animation ID through
     * CGame.HERO_SKILLS. Matching uses m_frameIDNow, the position in the action, not the frame
     * index.
     */
    private int getPlayerSkillAttValue() {
        if (CGame.isGameOver) {
            return 0;
        }
        // m_parent_shell_id must index a live shell, since its animation selects the row.
        int player_id = CGame.s_actorShells[this.m_parent_shell_id].m_animationID;
        for (int i = 0; i < player_att_values[(player_id << 1) + 1].length; i += 4) {
            short skillid = player_att_values[(player_id << 1) + 1][i];
            short actionid = player_att_values[(player_id << 1) + 1][i + 1];
            short frameidnow = player_att_values[(player_id << 1) + 1][i + 2];
            short ATTVALUE = player_att_values[(player_id << 1) + 1][i + 3];
            int id;
            // The owner is found by comparing shells with the server, so any other parent counts
            // as the client.
            if (this.m_parent_shell_id == CActor.s_player_server.m_shellID) {
                id = CActor.s_player_server.m_animationID;
            } else {
                id = CActor.s_player_client.m_animationID;
            }
            if (this.m_animationID == CGame.HERO_SKILLS[id][skillid] && actionid == this.m_actionIDNow

                    && frameidnow == this.m_frameIDNow) {

                return ATTVALUE;
            }
        }
        return 0;
    }

    /**
     * Spawns the matching player_daoguang effect plus effect 4 at attPoint when an entry matches
     * the current action and tick, otherwise only effect 3. attPoint must already hold this hit's
     * point.
     */
    private void setAttEffect() {
        int hero_ID = this.m_animationID;

        for (int i = 0; i < player_daoguang[hero_ID].length / 3; i++) {
            int daoguang_action_id = player_daoguang[hero_ID][i * 3];
            int daoguang_frame_id = player_daoguang[hero_ID][i * 3 + 1];
            int daoguang_id = player_daoguang[hero_ID][i * 3 + 2];
            if (this.m_actionIDNow == daoguang_action_id
                    && this.m_aiStateTick == daoguang_frame_id) {
                AllocActor(10, daoguang_id, CActor.attPoint[0] << 8, CActor.attPoint[1] << 8, this.m_isFlagFlipX);
                AllocActor(10, 4, CActor.attPoint[0] << 8, CActor.attPoint[1] << 8, this.m_isFlagFlipX);
                return;
            }
        }
        AllocActor(10, 3, CActor.attPoint[0] << 8, CActor.attPoint[1] << 8, this.m_isFlagFlipX);
    }

    /**
     * Runs for hero animations at the end of Update. The attack flash table is applied once per
     * landed hit and then cleared, followed by the always-on table; a match in the second
     * overwrites the colour from the first.
     */
    private void setDisScreen() {
        if (isHero(this.m_animationID)) {
            if (CActor.isAtt) {
                setScreenShine(player_att_screen_shine);
                CActor.isAtt = false;
            }
            setScreenShine(player_screen_shine);
        }
    }

    // Each row per hero: action id, then groups of (tick, r, g, b).
    private void setScreenShine(short[][][] screen_shine) {
        int i;
        int j;
        int hero_ID = this.m_animationID;
        for (i = 0; i < screen_shine[hero_ID].length; i++) {
            if (screen_shine[hero_ID][i][0] == this.m_actionIDNow) {
                // (length - 1) / 4 groups: a row {7, 2, 255, 0, 0, 5, 0, 0, 0} tints red on tick 2
                // and black on tick 5 of action 7, and the first matching group ends the search.
                for (j = 0; j < (screen_shine[hero_ID][i].length - 1) / 4; j++) {
                    if (this.m_aiStateTick == screen_shine[hero_ID][i][1 + (j << 2)]) {
                        CGame.isDisScreenColor = true;
                        CGame.screen_color_r = screen_shine[hero_ID][i][2 + (j << 2)];
                        CGame.screen_color_g = screen_shine[hero_ID][i][3 + (j << 2)];
                        CGame.screen_color_b = screen_shine[hero_ID][i][4 + (j << 2)];
                        return;
                    }
                }
            }
        }
    }

    /**
     * Action 30 is the pose heroUpdate plays for game_over_state 3 and for the winner.
     */
    static boolean isActionWin(CActor actor) {
        if (actor.m_actionIDNow == 30) {
            return true;
        }
        return false;
    }

    /**
     * Action 31 is the pose heroUpdate plays for game_over_state 4 and for the loser.
     */
    static boolean isActionLose(CActor actor) {
        if (actor.m_actionIDNow == 31) {
            return true;
        }
        return false;
    }

    /**
     * Sets the action to 62 for hero 0 and 61 for heroes 1 to 5.
     */
    static void ActionKaiShi(CActor actor) {
        int actionID = 62;
        if (actor.m_animationID == 1) {
            actionID = 61;
        } else if (actor.m_animationID == 2) {
            actionID = 61;
        } else if (actor.m_animationID == 3) {
            actionID = 61;
        } else if (actor.m_animationID == 4) {
            actionID = 61;
        } else if (actor.m_animationID == 5) {
            actionID = 61;
        }
        actor.ChangeAction(actionID, true);
    }

    /**
     * Pays the power cost of move type 0 (key 7) or 1 (key 9) and returns whether it could. Level
     * flag 2 and item bit 64 make it free. The power line pays first; if it is short, one stored
     * special count is spent and the remainder kept. Actors other than the two players get false.
     */
    private boolean isHaveSpecialSKill(byte type) {
        int Skillvalue;
        int special_line;
        int special_Count;
        if (CGame.isLevelFlag(2)) {
            return true;
        }
        if (isGPropsType(64)) {
            return true;
        }
        Skillvalue = s_SpecialSkillValue[this.m_animationID][type];
        special_line = GAME_PROPERTIES[6];
        special_Count = GAME_PROPERTIES[4];
        if (this == s_player_server) {
            if (Skillvalue <= special_line) {
                GAME_PROPERTIES[6] -= Skillvalue;
                return true;
            } else if (special_Count > 0) {
                GAME_PROPERTIES[4]--;
                GAME_PROPERTIES[6] = (short) (PLAYER_POWER_VALUES_TOBE_SPECIAL + special_line - Skillvalue);
                return true;
            }
        } else if (this == s_player_client) {
            special_line = GAME_PROPERTIES[7];
            special_Count = GAME_PROPERTIES[5];
            if (Skillvalue <= special_line) {
                GAME_PROPERTIES[7] -= Skillvalue;
                return true;
            } else if (special_Count > 0) {
                GAME_PROPERTIES[5]--;
                GAME_PROPERTIES[7] = (short) (PLAYER_POWER_VALUES_TOBE_SPECIAL + special_line - Skillvalue);
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the hero's key 7 move (states 40, 45, 50, 55, 60 and 65 for heroes 0 to 5) and adds
     * PLAYER_POWER_UP_AFTER_SPECIAL. The server pays its cost here when its side may spawn a
     * skill; updateAI pays for the client before pressing the key.
     */
    private void ActionKeyNum7() {
        if (isCanAllocSkill(this) && this == s_player_server && !isHaveSpecialSKill((byte) 0)) {
            // Message 6 of group 3 is shown and nothing starts when the cost cannot be paid.
            CGame.s_GMsg.setGameMsg((byte) 3, 6);
            return;
        }
        switch (this.m_animationID) {
            case 0:
                this.m_state = 40;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(64, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 1:
                this.m_state = 45;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 2:
                this.m_state = 50;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 3:
                this.m_state = 55;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 4:
                this.m_state = 60;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 5:
                this.m_state = 65;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            default:
                return;
        }
    }

    /**
     * Key 9 counterpart of ActionKeyNum7 (states 41, 46, 51, 56, 61 and 66); heroes 0 and 5 start
     * only when their side may spawn a skill.
     */
    private void ActionKeyNum9() {
        if (isCanAllocSkill(this) && this == s_player_server && !isHaveSpecialSKill((byte) 1)) {
            CGame.s_GMsg.setGameMsg((byte) 3, 6);
            return;
        }
        switch (this.m_animationID) {
            case 0:
                if (isCanAllocSkill(this)) {
                    this.m_state = 41;
                    setPhyType(PLAYER_STATE_PHY[this.m_state]);
                    ChangeAction(67, true);
                    upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                    return;
                }
                return;
            case 1:
                this.m_state = 46;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(64, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 2:
                this.m_state = 51;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(64, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 3:
                this.m_state = 56;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 4:
                this.m_state = 61;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 5:
                if (isCanAllocSkill(this)) {
                    this.m_state = 66;
                    setPhyType(PLAYER_STATE_PHY[this.m_state]);
                    ChangeAction(64, true);
                    upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Starts each hero's key * special (states 42, 47, 52, 57, 62, 67) and spends one special
     * count; callers check isHaveSpecialKill first.
     */
    private void ActionKeySTAR() {
        switch (this.m_animationID) {
            case 0:
                this.m_state = 42;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(80, true);
                decreaseSpecialKill();
                return;
            case 1:
                this.m_state = 47;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(69, true);
                decreaseSpecialKill();
                return;
            case 2:
                this.m_state = 52;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(73, true);
                decreaseSpecialKill();
                return;
            case 3:
                this.m_state = 57;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(77, true);
                decreaseSpecialKill();
                return;
            case 4:
                this.m_state = 62;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(82, true);
                decreaseSpecialKill();
                return;
            case 5:
                this.m_state = 67;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(67, true);
                decreaseSpecialKill();
                return;
            default:
                return;
        }
    }

    /**
     * Key # special (states 44, 48, 53, 58, 64, 68); hero 0's state 44 starts only when its side
     * may spawn a skill and is set up after the switch.
     */
    private void ActionKeyPound() {
        switch (this.m_animationID) {
            case 0:
                if (!isCanAllocSkill(this)) {
                    return;
                }
                break;
            case 1:
                this.m_state = 48;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(67, true);
                decreaseSpecialKill();
                return;
            case 2:
                this.m_state = 53;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(71, true);
                decreaseSpecialKill();
                return;
            case 3:
                this.m_state = 58;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(73, true);
                decreaseSpecialKill();
                return;
            case 4:
                this.m_state = 64;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(74, true);
                decreaseSpecialKill();
                return;
            case 5:
                this.m_state = 68;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(69, true);
                decreaseSpecialKill();
                return;
            default:
                return;
        }
        this.m_state = 44;
        setPhyType(PLAYER_STATE_PHY[this.m_state]);
        ChangeAction(77, true);
        decreaseSpecialKill();
    }

    /**
     * Key 0 special (states 43, 49, 54, 59, 63, 69); hero 0 also records its position, which the
     * move restores when it ends.
     */
    private void ActionKeyNum0() {
        switch (this.m_animationID) {
            case 0:
                this.m_state = 43;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(69, true);
                this.m_nRecord_M_x = this.m_x;
                this.m_nRecord_M_y = this.m_y;
                decreaseSpecialKill();
                return;
            case 1:
                this.m_state = 49;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                decreaseSpecialKill();
                return;
            case 2:
                this.m_state = 54;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(66, true);
                decreaseSpecialKill();
                return;
            case 3:
                this.m_state = 59;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(66, true);
                decreaseSpecialKill();
                return;
            case 4:
                this.m_state = 63;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(67, true);
                decreaseSpecialKill();
                return;
            case 5:
                this.m_state = 69;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                decreaseSpecialKill();
                return;
            default:
                return;
        }
    }

    /**
     * Registers this actor as the server player (type 0); outside level flag 1 CGame sets the
     * starting action, otherwise the hero starts in state 0.
     */
    final void player_server_Init() {
        s_player_server = this;
        this.m_actorType = 0;
        if (!CGame.isLevelFlag(1)) {
            CGame.initServerStartAction();
        } else {
            this.m_state = 0;
        }
    }

    /**
     * Client counterpart of player_server_Init; it also clears any pending AI task.
     */
    final void player_client_Init() {
        s_player_client = this;
        this.m_actorType = 1;
        if (!CGame.isLevelFlag(1)) {
            CGame.initClientStartAction();
        } else {
            this.m_state = 0;
        }
        ai_flag = 0;
    }

    /**
     * Replaces all physics bits with type.
     */
    final void setPhyType(int type) {
        this.m_phy_type = 0;
        addPhyType(type);
    }

    private void addPhyType(int type) {
        this.m_phy_type |= type;
    }

    /**
     * True when any bit of type is set, except that bits 256 and 16, asked alone, read false while
     * item bit 1 is active.
     */
    final boolean isPhyType(int type) {
        if ((type == 256 || type == 16) && isGPropsType(1)) {
            return false;
        }
        if ((this.m_phy_type & type) != 0) {
            return true;
        }
        return false;
    }

    /**
     * Clears the given bits and keeps the rest.
     */
    private void RemovePhyType(int type) {
        this.m_phy_type = (~type) & this.m_phy_type;
    }

    final void addGPropsType(int type) {
        this.m_GProps_type |= type;
    }

    final boolean isGPropsType(int type) {
        if ((this.m_GProps_type & type) != 0) {
            return true;
        }
        return false;
    }

    private void RemoveGPropsType(int type) {
        this.m_GProps_type = (~type) & this.m_GProps_type;
    }

    final void clearGPropsType() {
        this.m_GProps_type = 0;
    }

    /**
     * Regenerates power on a timer: the common rule adds player_auto_power_up_value[1] every [0]
     * ticks, and the side's bonus row adds column 3 every column-2 ticks when both are non-zero.
     * With period 30 and amount 2, power rises by 2 on ticks 30, 60, 90 and so on.
     */
    private void autoUpSpecialLine() {
        if (CGame.s_tickCount % player_auto_power_up_value[0] == 0) {
            upSpecialLine(player_auto_power_up_value[1]);
        }
        if (this == s_player_server) {
            if (!(addHeroProperties[0][2] == 0 || addHeroProperties[0][3] == 0 || CGame.s_tickCount % addHeroProperties[0][2] != 0)) {
                upSpecialLine(addHeroProperties[0][3]);
            }
        } else if (!(addHeroProperties[1][2] == 0 || addHeroProperties[1][3] == 0 || CGame.s_tickCount % addHeroProperties[1][2] != 0)) {
            upSpecialLine(addHeroProperties[1][3]);
        }
    }

    /**
     * Adds the strength regeneration to slot 13 for the server or 14 otherwise and clamps it at
     * PLAYER_STRENGTH_MAX.
     */
    private void autoUpStrength() {
        if (CGame.s_tickCount % player_auto_strength_up_value[0] == 0) {
            int strength_index;
            if (this == s_player_server) {
                strength_index = 13;
            } else {
                strength_index = 14;
            }
            GAME_PROPERTIES[strength_index] += player_auto_strength_up_value[1];
            if (GAME_PROPERTIES[strength_index] > PLAYER_STRENGTH_MAX) {
                GAME_PROPERTIES[strength_index] = (short) PLAYER_STRENGTH_MAX;
            }
        }
    }

    /**
     * Checks, without spending, whether a *, 0 or # special may start: always with level flag 2,
     * never with level flag 4 unless CGame.s_isJUQINGKILL, always with item bit 64, otherwise only
     * with a stored count. Refusals show a message only for the server.
     */
    private boolean isHaveSpecialKill() {
        if (CGame.isLevelFlag(2)) {
            return true;
        }
        if (CGame.isLevelFlag(4) && !CGame.s_isJUQINGKILL) {
            if (this == s_player_server) {
                CGame.s_GMsg.setGameMsg((byte) 3, 8);
            }
            return false;
        } else if (isGPropsType(64)) {
            return true;
        } else {
            if (this == s_player_server) {
                if (GAME_PROPERTIES[4] > 0) {
                    return true;
                }
            } else if (this == s_player_client && GAME_PROPERTIES[5] > 0) {
                return true;
            }
            if (this == s_player_server) {
                CGame.s_GMsg.setGameMsg((byte) 3, 6);
            }
            return false;
        }
    }

    /**
     * Spends one stored count after a *, 0 or # special, clamped at 0, and marks the side's
     * counter as changed; nothing is spent with level flag 1, and the server keeps its count with
     * item bit 64.
     */
    private void decreaseSpecialKill() {
        if (CGame.isLevelFlag(1)) {
            return;
        }
        if (this == s_player_server) {
            if (!isGPropsType(64)) {
                GAME_PROPERTIES[4]--;
                if (GAME_PROPERTIES[4] < 0) {
                    GAME_PROPERTIES[4] = (short) 0;
                }
            }
            CGame.isSpecialKillCountChanged[0] = true;
        } else if (this == s_player_client) {
            GAME_PROPERTIES[5]--;
            CGame.isSpecialKillCountChanged[1] = true;
            if (GAME_PROPERTIES[5] < 0) {
                GAME_PROPERTIES[5] = (short) 0;
            }
        }
    }

    private void upSpecialLine(int value) {
        if (this == s_player_server) {
            if (GAME_PROPERTIES[6] < PLAYER_POWER_VALUES_TOBE_SPECIAL && GAME_PROPERTIES[4] < PLAYER_MAX_SPECIAL) {
                GAME_PROPERTIES[6] += value;
            }
            if (GAME_PROPERTIES[6] >= PLAYER_POWER_VALUES_TOBE_SPECIAL) {
                if (GAME_PROPERTIES[4] < PLAYER_MAX_SPECIAL) {
                    GAME_PROPERTIES[4]++;
                    CGame.isSpecialKillCountChanged[0] = true;
                }
                GAME_PROPERTIES[6] = (short) 0;
            }
        } else {
            if (GAME_PROPERTIES[7] < PLAYER_POWER_VALUES_TOBE_SPECIAL && GAME_PROPERTIES[5] < PLAYER_MAX_SPECIAL) {
                GAME_PROPERTIES[7] += value;
            }
            if (GAME_PROPERTIES[7] >= PLAYER_POWER_VALUES_TOBE_SPECIAL) {
                if (GAME_PROPERTIES[5] < PLAYER_MAX_SPECIAL) {
                    GAME_PROPERTIES[5]++;
                    CGame.isSpecialKillCountChanged[1] = true;
                }
                GAME_PROPERTIES[7] = (short) 0;
            }
        }
    }

    /**
     * Per-call logic for a playable hero: game-over and opening sequences, then, only in game
     * status 10, regeneration, items, AI, the input state machine, air attacks, the hit test
     * against the opponent, motion, camera, pushing and facing. Each state change sets m_state,
     * then the physics bits from PLAYER_STATE_PHY, then the action.
     */
    private void heroUpdate() {
        CActor enemy_player;
        if (this == s_player_server) {
            // game_over_state 3 and 4 put an idle server into its win (30) or lose (31) pose; flag
            // 0x10 holds the last frame, and when the pose ends both sides are reported done.
            if (CGame.isGameOver && CGame.game_over_state == 3) {
                if (m_state == 0) {
                    m_state = 26;
                    setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
                    ChangeAction(30, true);
                    m_state_flag |= 0x10;
                }
                if (m_isActionOver && m_state == 26) {
                    CGame.isGameOverActionOver[0] = true;
                    CGame.isGameOverActionOver[1] = true;
                    return;
                }
            } else if (CGame.isGameOver && CGame.game_over_state == 4) {
                if (m_state == 0) {
                    m_state = 27;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(31, true);
                    m_state_flag |= 0x10;
                }
                if (m_isActionOver && m_state == 27) {
                    CGame.isGameOverActionOver[0] = true;
                    CGame.isGameOverActionOver[1] = true;
                    return;
                }
            }
            // After a knockout in status 10, game_over_state 0 means the server scored and 1 the
            // client. The loser reaching state 23, or both heroes being idle, starts the winner's
            // pose; state 2 waits for this hero's lose pose to end.
            if (CGame.isGameOver && CGame.s_gameStatus == 10) {
                if (CGame.game_over_state == 0) {
                    if (m_state == 26) {
                        CGame.isGameOverActionOver[0] = true;
                    }
                } else if (CGame.game_over_state == 1) {
                    if (m_state == 23 && m_isActionOver && s_player_client.m_state == 0 && !CGame.isDrawGameOverSlow) {
                        CGame.isGameOverActionOver[0] = true;
                        s_player_client.m_state = 26;
                        s_player_client.setPhyType(PLAYER_STATE_PHY[s_player_client.m_state]);
                        s_player_client.ChangeAction(30, true);
                        s_player_client.m_state_flag |= 0x10;
                    } else if (s_player_client.m_state == 0 && m_state == 0) {
                        CGame.isGameOverActionOver[0] = true;
                        s_player_client.m_state = 26;
                        s_player_client.setPhyType(PLAYER_STATE_PHY[s_player_client.m_state]);
                        s_player_client.ChangeAction(30, true);
                        s_player_client.m_state_flag |= 0x10;
                        m_state = 27;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(31, true);
                        m_state_flag |= 0x10;
                    }
                } else if (CGame.game_over_state == 2) {
                    if (m_state == 27 && m_isActionOver) {
                        CGame.isGameOverActionOver[0] = true;
                    }
                }
            }
            enemy_player = s_player_client;
            if (m_state == 39) {
                switch (m_animationID) {
                    case 0:
                        if (m_x < CGame.player_server_start_pos_x << 8) {
                            m_x = CGame.player_server_start_pos_x<< 8;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            m_isFlagFlipX = !m_isFlagFlipX;
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                        }
                        break;
                    case 1:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 2:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 3:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 4:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 5:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                }
                m_x += m_vX;
                m_y += m_vY;
                return;
            }
        } else {
            if (CGame.isGameOver && CGame.s_gameStatus == 10) {
                if (CGame.game_over_state == 1) {
                    if (m_state == 26) {
                        CGame.isGameOverActionOver[1] = true;
                    }
                } else if (CGame.game_over_state == 0) {
                    if (m_state == 23 && m_isActionOver && s_player_server.m_state == 0 && !CGame.isDrawGameOverSlow) {
                        CGame.isGameOverActionOver[1] = true;
                        s_player_server.m_state = 26;
                        s_player_server.setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
                        s_player_server.ChangeAction(30, true);
                        s_player_server.m_state_flag |= 0x10;
                    } else if (s_player_server.m_state == 0 && m_state == 0) {
                        CGame.isGameOverActionOver[1] = true;
                        s_player_server.m_state = 26;
                        s_player_server.setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
                        s_player_server.ChangeAction(30, true);
                        s_player_server.m_state_flag |= 0x10;
                        m_state = 27;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(31, true);
                        m_state_flag |= 0x10;
                    }
                } else if (CGame.game_over_state == 2) {
                    if (m_state == 27 && m_isActionOver) {
                        CGame.isGameOverActionOver[1] = true;
                    }
                }
            }
            enemy_player = s_player_server;
            if (m_state == 39) {
                switch (m_animationID) {
                    case 0:
                        if (m_x > CGame.player_client_start_pos_x << 8) {
                            m_x = CGame.player_client_start_pos_x<< 8;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            m_isFlagFlipX = !m_isFlagFlipX;
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                        }
                        break;
                    case 1:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 2:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 3:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 4:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 5:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                }
                m_x += m_vX;
                m_y += m_vY;
                return;
            }
        }

        if (CGame.s_gameStatus != 10) {
            return;
        }

        autoUpSpecialLine();
        autoUpStrength();
        updateGPropsHPMP(enemy_player);

        if (!CGame.isLevelFlag(1)) {
            updateAI();
        }

        if (m_isHaveKey5_att) {
            cur_att_delay_count++;
            if (cur_att_delay_count >= ATT_CONTINUE_DELAY) {
                m_isHaveKey5_att = false;
            }
        }

        switch (m_state) {
            case 0: // 0
            case 13:
            case 36: {
                if (CGame.game_over_state == 2) {
                    m_state = 27;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(31, true);
                    m_state_flag |= 0x10;
                }

                if ((CGame.IsKeyDblPressed(this, 8) || CGame.IsKeyDblPressed(this, 1024))) {
                    if (!m_isFlagFlipX) {
                        m_state = 16;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(13, true);
                    } else {
                        m_state = 17;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(14, true);
                    }
                    AllocActor(10, 12, m_x, m_y, false);
                } else if (CGame.IsKeyDblPressed(this, 4) || CGame.IsKeyDblPressed(this, 256)) {
                    if (!m_isFlagFlipX) {
                        m_state = 17;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(14, true);
                    } else {
                        m_state = 16;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(13, true);
                    }
                    AllocActor(10, 12, m_x, m_y, true);
                } else if (CGame.IsKeyPressed(this, 4) || CGame.IsKeyHold(this, 4) || (CGame.IsKeyPressed(this, 256) || CGame.IsKeyHold(this, 256))) {       //左←
                    if (!m_isFlagFlipX) {

                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, true);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, true);
                        }
                    }
                } else if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024) || CGame.IsKeyHold(this, 1024))) {                                                // 向右→
                    if (m_isFlagFlipX) {
                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, true);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, true);
                        }
                    }
                } else if (CGame.IsKeyPressed(this, 1) || CGame.IsKeyPressed(this, 64) || CGame.IsKeyHold(this, 1) || (CGame.IsKeyHold(this, 64))) { // ↑
                    m_state = 3;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 128) || CGame.IsKeyHold(this, 128)) {                                   // ↓
                    if (m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 32) || CGame.IsKeyHold(this, 32)) {                                      // 猥琐
                    if (!m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) { // key 5
                    CheckKey5att();
                } else if (CGame.IsKeyPressed(this, 4096)) {
                    break;
                } else if (CGame.IsKeyPressed(this, 2048)) {        // key 7
                    ActionKeyNum7();
                } else if (CGame.IsKeyPressed(this, 8192)) {        // key 9
                    ActionKeyNum9();
                } else if (CGame.IsKeyPressed(this, 16384)) {       // key *
                    if (!isHaveSpecialKill()) {
                        break;
                    }
                    ActionKeySTAR();
                } else if (CGame.IsKeyPressed(this, 16)) {                 // key 0
                    if (!isHaveSpecialKill()) {
                        break;
                    }
                    ActionKeyNum0();
                } else if (CGame.IsKeyPressed(this, 32768)) {        // key #
                    if (!isHaveSpecialKill()) {
                        break;
                    }
                    ActionKeyPound();
                } else if (m_state == 13 || m_state == 36) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, false);
                }
                // 61440 (240 << 8) 为地面高度
                if (m_state == 0 && m_y < 61440) {
                    m_state = 9;
                    ChangeAction(7, true);
                }
                break;
            }

            case 1: {// ←
                if (CGame.IsKeyPressed(this, 1) || (CGame.IsKeyPressed(this, 64))) {       //↑↑
                    m_state = 4;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 128)) {       // ↓
                    if (this.m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 32)) { //猥琐
                    if (!this.m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else {
                    if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) {
                        CheckKey5att();
                    } else if (CGame.IsKeyPressed(this, 4096)) {

                    } else if (CGame.IsKeyPressed(this, 2048)) {
                        ActionKeyNum7();
                    } else if (CGame.IsKeyPressed(this, 8192)) {
                        ActionKeyNum9();
                    } else if (CGame.IsKeyPressed(this, 16384)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeySTAR();
                    } else if (CGame.IsKeyPressed(this, 16)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyNum0();
                    } else if (CGame.IsKeyPressed(this, 32768)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyPound();
                    } else if (!CGame.IsKeyPressed(this, 4) && (!CGame.IsKeyHold(this, 4)) && (!CGame.IsKeyPressed(this, 256)) && (!CGame.IsKeyHold(this, 256))) {
                        if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       // 向右左左
                            if (m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, false);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, false);
                                }
                            }
                        } else {
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    } else {
                        if (!m_isFlagFlipX) {
                            if (isEnemyAttacking(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 2;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(2, false);
                            }
                        } else {
                            if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 1;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(1, false);
                            }
                        }
                    }
                }
                break;
            }
            case 2: { // →
                if (CGame.IsKeyPressed(this, 1) || (CGame.IsKeyPressed(this, 64))) { //↑
                    m_state = 5;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 128)) {  // ↓
                    if (this.m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 32)) { //猥琐
                    if (!m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else {
                    if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) {
                        CheckKey5att();
                    } else if (CGame.IsKeyPressed(this, 4096)) {

                    } else if (CGame.IsKeyPressed(this, 2048)) {
                        ActionKeyNum7();
                    } else if (CGame.IsKeyPressed(this, 8192)) {
                        ActionKeyNum9();
                    } else if (CGame.IsKeyPressed(this, 16384)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeySTAR();
                    } else if (CGame.IsKeyPressed(this, 16)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyNum0();
                    } else if (CGame.IsKeyPressed(this, 32768)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyPound();
                    } else if (!CGame.IsKeyPressed(this, 4) && (!CGame.IsKeyHold(this, 4)) && (!CGame.IsKeyPressed(this, 256)) && (!CGame.IsKeyHold(this, 256))) {
                        if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       // 向右右相对
                            if (m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, false);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, false);
                                }
                            }

                        } else {
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    } else {                                    //向右右
                        if (!m_isFlagFlipX) {
                            if (isEnemyAttacking(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 2;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(2, false);
                            }
                        } else {
                            if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 1;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(1, false);
                            }
                        }
                    }
                }
                break;
            }
            case 3: { // 上腿
                if (m_isActionOver) {
                    m_state = 6;
                    addPhyType(64);
                    ChangeAction(4, true);
                    AllocActor(10, 10, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 4: { // 右左腿
                if (m_isActionOver) {
                    m_state = 6;
                    addPhyType(64);
                    ChangeAction(4, true);
                    AllocActor(10, 10, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 5: { // 左右腿
                if (m_isActionOver) {
                    m_state = 6;
                    addPhyType(64);
                    ChangeAction(4, true);
                    AllocActor(10, 10, m_x, m_y, !m_isFlagFlipX);
                }
                break;
            }
            case 6: { // 上升
                if (m_isActionOver) {
                    m_state = 7;
                    ChangeAction(5, true);
                }
                break;
            }
            case 7: { // 下落
                if (m_isActionOver) {
                    m_state = 8;
                    ChangeAction(6, true);
                }
                break;
            }
            case 8: { // 下腿
                if (m_isActionOver) {
                    m_state = 9;
                    ChangeAction(7, true);
                }
                break;
            }
            case 9: {
                if (m_y == 61440) {
                    m_state = 10;
                    RemovePhyType(64);
                    ChangeAction(8, true);
                }
                break;
            }
            case 10: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    AllocActor(10, 9, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 11: {
                switch (m_animationID) {
                    case 5: {
                        if (m_isActionOver) {
                            m_isCanJump_ATT = false;
                            m_state = 8;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(6, true);
                        }
                        break;
                    }
                }
                break;
            }

            case 14: {
                if (m_isActionOver) {
                    m_state = 15;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(11, true);
                }
                break;
            }
            case 15: {
                if (m_y == 61440) {
                    m_state = 10;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(8, true);
                }
                break;
            }
            case 16:
            case 17: { // 翻滚换位
                if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) {
                    CheckKey5att();
                } else if (CGame.IsKeyPressed(this, 65)) {
                    if (m_state == 17) {
                        if (m_isFlagFlipX) {
                            m_state = 5;
                        } else {
                            m_state = 5;
                        }
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                }
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 18: {         // " Gameover: 落地"
                if (m_isActionOver) {
                    if (m_y >> 8 < 200) {
                        m_state = 37;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(21, true);
                    } else {
                        m_state = 35;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(19, true);
                    }
                }
                break;
            }
            case 19: {         // "Gameover: 跳跃 "
                if (m_y == 61440) {
                    m_state = 20;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(22, true);
                    AllocActor(10, 9, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 20: {         // "Gameover: 跳跃 停顿"
                if (m_isActionOver) {
                    int hpIndex;
                    if (this == s_player_server) {
                        hpIndex = 0;
                    } else {
                        hpIndex = 1;
                    }
                    if (CGame.isGameOver && (GAME_PROPERTIES[hpIndex]) <= 0) {
                        if (this == s_player_server) {
                            for (byte i = 0; i < CGame.s_userPlay.ZBPROPSID.length; i++) {
                                GProps props = CGame.s_userPlay.getZBProps(i);
                                if (UserPlay.UseGameMonKeyGod(this, props) != false) {
                                    CGame.s_userPlay.UseZBProps(i);
                                }
                            }
                        }
                        if (isGPropsType(2)) {
                            if (this == s_player_client) {
                                m_state = 71;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(0, true);
                                CGame.game_over_state = -1;
                                GAME_PROPERTIES[15]--;
                                GAME_PROPERTIES[1] = (short) PLAYER_MAX_HP;
                            } else {
                                m_state = 71;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(0, true);
                                CGame.game_over_state = -1;
                                GAME_PROPERTIES[16]--;
                                GAME_PROPERTIES[0] = (short) PLAYER_MAX_HP;
                            }
                            enemy_player.m_state = 18;
                            enemy_player.setPhyType(PLAYER_STATE_PHY[enemy_player.m_state]);
                            enemy_player.ChangeAction(18, true);
                            RemoveGPropsType(2);
                        } else if (isGPropsType(256)) {
                            enemy_player.initNum0Kill(this);
                        } else {
                            m_state = 23;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(26, true);
                        }
                    } else {
                        if (isGPropsType(256)) {
                            enemy_player.initNum0Kill(this);
                        } else {
                            if (isGPropsType(16)) {
                                setPlayeYun();
                                CGame.initLianJi();
                            } else {
                                m_state = 36;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(27, true);
                                CGame.initLianJi();
                            }
                        }
                    }

                }
                break;
            }
            case 21:        //"GameOver: 撞击"
            case 22: {       //"Gameover: 跳跃中"
                if (m_isActionOver) {
                    if (m_actionIDNow < 16) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    CGame.initLianJi();
                    break;
                }
                break;
            }
            case 24: {    // 站着挨打
                if (!CGame.IsKeyHold(this, 512) || (CGame.IsKeyPressed(this, 1048576))) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }
            case 25: {  // 倒地
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }

            case 28: {  // 攻击
                if (m_isActionOver) {
                    if (isPhyType(1024)) {
                        cur_att_delay_count = 0;
                        if (m_animationID == 1) {
                            addPhyType(4096);
                        }

                        if ((m_animationID != 0) || (m_actionIDNow != 61)) {
                            if ((m_animationID != 0) && (m_actionIDNow == 60)) {
                                m_isHaveKey5_att = false;
                            } else {
                                m_isHaveKey5_att = true;
                            }
                        } else {
                            m_isHaveKey5_att = false;
                        }
                        last_action_id = m_actionIDNow;
                        if (CGame.IsKeyPressed(this, 4) || CGame.IsKeyHold(this, 4) || (CGame.IsKeyPressed(this, 256)) || (CGame.IsKeyHold(this, 256))) {       //左左←
                            if (!m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, true);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, true);
                                }
                            }
                        } else if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       // 右右向右
                            if (m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, true);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, true);
                                }
                            }
                        } else {
                            m_state = 0; // 0
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    } else if ((m_animationID == 0) && (m_actionIDNow == 60)) {
                        ChangeAction(61, true);
                        m_state = 28;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                        m_isHaveKey5_att = false;
                    }
                }

                if ((m_animationID == 3) && ((m_actionIDNow == 59) || (m_actionIDNow == 60))) {
                    createLightSmoke();
                } else if ((m_animationID == 1) && (m_actionIDNow != 57)) {
                    createKey_5_Skill();
                }
                break;
            }

            case 31: {         // Gameover: 下落
                if (m_y == 61440) {
                    m_state = 10;
                    RemovePhyType(64);
                    ChangeAction(8, true);
                }
                break;
            }
            case 32: {
                if (m_isActionOver) {
                    switch (m_animationID) {
                        default:
                            break;
                    }

                }
                break;
            }
            case 33: {

                if (CGame.IsKeyPressed(this, 4) || CGame.IsKeyHold(this, 4) || (CGame.IsKeyPressed(this, 256)) || (CGame.IsKeyHold(this, 256))) {       //左左←
                    if (!m_isFlagFlipX) {
                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, false);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, false);
                        }
                    }
                } else if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       //  右→
                    if (m_isFlagFlipX) {
                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, false);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, false);
                        }
                    }
                } else if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                break;
            }
            case 34: {

                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 35: {//" Gameover: 倒地 "
                if (m_isActionOver) {
                    m_state = 37;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(21, true);
                }
                break;
            }
            case 37: { // " Gameover: 撞击地面 "
                if (m_isActionOver) {
                    m_state = 19;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(20, true);
                }
                break;
            }
            case 40: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 66) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 41:
            {
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 67) {
                    //-------被攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 14, 1);
                        allocSingleSkill(this, 14, 0);
                    }
                }
                break;
            }
            case 42: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 87) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 80) {
                    allocBishaEffect();
                } else {
                    //-------被攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        if (m_actionIDNow == 81) {
                            allocSingleSkill(this, 14, 4);
                        } else if (m_actionIDNow == 82) {
                            allocSingleSkill(this, 14, 5);
                        } else if (m_actionIDNow == 83) {
                            allocSingleSkill(this, 14, 6);
                        } else if (m_actionIDNow == 84) {
                            allocSingleSkill(this, 14, 7);
                        } else if (m_actionIDNow == 85) {
                            allocSingleSkill(this, 14, 4);
                        } else if (m_actionIDNow == 86) {
                            allocSingleSkill(this, 14, 5);
                        } else if (m_actionIDNow == 87) {
                            allocSingleSkill(this, 14, 6);
                        }

                    }
                }

                break;
            }
            case 43: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow == 69) {
                        ChangeAction(m_actionIDNow + 1, true);
                    }
                }
                GetActorBoxInfo(0, s_colBox1);
                if (m_actionIDNow != 71) {
                    //-------攻击区域--------
                    boolean isOver = false;
                    GetActorBoxInfo(0, s_colBox1);
                    if (m_isFlagFlipX) {
                        if (s_colBox1[2] < CGame.s_cameraLeft) {
                            isOver = true;
                        }
                    } else {
                        if (s_colBox1[0] > (CGame.s_cameraLeft + 240)) {
                            isOver = true;
                        }
                    }

                    if (isOver) {
                        m_state = 79;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(71, true);
                        m_x = m_nRecord_M_x;
                        m_y = m_nRecord_M_y;
                    }
                }
                if (m_actionIDNow == 69) {
                    allocBishaEffect();
                }

                break;
            }
            case 44: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 79) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 78) {
                    int SkillActionID = 0;
                    int rand = Common.random(0, 1);
                    if (rand == 1) {
                        SkillActionID = 2;
                    }
                    CActor actor = allocSingleSkill(this, 15, SkillActionID);
                    int enemy_x = enemy_player.m_x;
                    actor.m_x = Common.random(enemy_x - 7680, enemy_x + 7680);
                    actor.m_y = -10240;
                }
                allocBishaEffect();

                break;
            }

            case 45: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 6, 21);
                }
                break;
            }
            case 46: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 6, 19);
                }
                break;
            }

            case 47: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 71) {
                        ChangeAction(m_actionIDNow + 1, true);
                    }
                }
                if (m_actionIDNow == 69) {
                    allocBishaEffect();

                } else if (m_actionIDNow == 70) {
                    //-------攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 6, 13);
                    }
                }
                break;
            }

            case 48: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 68) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        s_colBox1[0] += ((m_isFlagFlipX) ? -128 : 128);
                        allocSingleSkill(this, 6, 12);
                    }
                } else if (m_actionIDNow == 67) {
                    allocBishaEffect();

                }
                break;
            }
            case 49: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 66) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }

                if (m_actionIDNow == 65) {
                    allocBishaEffect();

                } else if (m_actionIDNow == 66) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        s_colBox1[1] -= 120;
                        allocSingleSkill(this, 6, 3);
                    }
                }
                break;
            }

            case 50: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 24, 2);
                }
                break;
            }
            case 51: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 65) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 52: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 75) {
                        ChangeAction(m_actionIDNow + 1, true);
                    }
                } else if (m_actionIDNow == 73) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 74) {
                    //-------被攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 24, 6);
                    }
                }
                break;
            }
            case 53: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 72) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 71) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 72) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 24, 1);
                    }
                }
                break;
            }


            case 54: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 70) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }

                if (m_actionIDNow == 66) {
                    allocBishaEffect();
                }
                break;
            }

            case 55: {

                if (m_isActionOver) {
                    if (m_actionIDNow < 64) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    if (m_y < 61440) {
                        m_y = 61440;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }


            case 56: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                GetActorBoxInfo(3, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    s_colBox1[1] -= 51;
                    allocSingleSkill(this, 18, 0);
                }
                break;
            }

            case 57: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 80) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }

                if (m_actionIDNow == 77) {
                    allocBishaEffect();
                }
                break;
            }

            case 58: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 76) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                } else if (m_actionIDNow == 73) {
                    allocBishaEffect();
                }
                GetActorBoxInfo(3, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    s_colBox1[1] -= 51;
                    if (m_actionIDNow == 74) {
                        allocSingleSkill(this, 18, 0);
                    }

                    if (!m_isFlagFlipX) {
                        s_colBox1[0] += 40;
                    } else {
                        s_colBox1[0] -= 40;
                    }
                    if (m_actionIDNow == 75) {
                        allocSingleSkill(this, 18, 0);
                    }

                    if (!m_isFlagFlipX) {
                        s_colBox1[0] += 40;
                    } else {
                        s_colBox1[0] -= 40;
                    }
                    if (m_actionIDNow == 76) {
                        allocSingleSkill(this, 18, 0);
                    }
                }
                break;
            }

            case 59: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 72) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 70) {
                    createLightSmoke();
                } else if (m_actionIDNow == 72) {
                    GetActorBoxInfo(3, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        s_colBox1[1] -= 51;
                        allocSingleSkill(this, 18, 0);
                    }
                } else if (m_actionIDNow == 66) {
                    allocBishaEffect();
                }
                break;
            }
            case 60: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                addPhyType(4096);
                //-------被攻击区域--------
                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleHeor(this, 4, 64);
                }
                break;
            }
            case 61: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                //-------被攻击区域--------
                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleHeor(this, 4, 66);
                }
                break;
            }

            case 62: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 84) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 82) {
                    allocBishaEffect();
                }
                if (m_actionIDNow == 84) {
                    //-------攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 7, 0);
                    }
                }
                break;
            }

            case 63: {//一陷
                isActionUP = false;
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 67) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 68) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);

                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleHeor(this, 4, 69);
                    }
                }

                break;
            }

            case 64: {//二陷
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 81) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 74) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 81) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleHeor(this, 4, 64);
                    }
                }

                break;
            }

            case 65: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    s_colBox1[0] += m_isFlagFlipX ? -128 : 128;
                    allocSingleSkill(this, 22, 0);
                }
                break;
            }
            case 66: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 23, 0);
                }
                break;
            }
            case 67: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 67) {
                    allocBishaEffect();
                } else {
                    RemovePhyType(4096);
                    addPhyType(8);
                    if (m_actionIDNow == 68) {
                        // 被攻击区域
                        GetActorBoxInfo(1, s_colBox1);
                        if (s_colBox1[0] != s_colBox1[2]) {
                            s_colBox1[1] -= 20;
                            allocSingleSkill(this, 21, 0);
                            s_colBox1[1] -= 8;
                            if (!m_isFlagFlipX) {
                                s_colBox1[0] += 40;
                            } else {
                                s_colBox1[0] -= 40;
                            }
                            allocSingleSkill(this, 21, 1);
                            s_colBox1[1] += 44;
                            if (!m_isFlagFlipX) {
                                s_colBox1[0] -= 60;
                            } else {
                                s_colBox1[0] += 60;
                            }
                            allocSingleSkill(this, 21, 2);
                        }
                    }
                }
                break;
            }
            case 68: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 72) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        if (enemy_player.m_state == 83) {
                            m_state = 84;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(73, true);
                        } else {
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    }
                }

                if (m_actionIDNow == 69) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 71) {
                    // 攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 23, 2);
                    }
                }

                break;
            }
            case 69: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 66) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 65) {
                    allocBishaEffect();
                } else {
                    //-------攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        boolean isFlipx;
                        if (m_x >> 8 < CGame.s_cameraLeft + 120) {
                            s_colBox1[0] = (short) CGame.s_cameraLeft;
                            isFlipx = true;
                        } else {
                            s_colBox1[0] = (short) (CGame.s_cameraLeft + 240);
                            isFlipx = false;
                        }
                        CActor actor = allocSingleSkill(this, 20, 0, !isFlipx);
                        actor.m_isFlagFlipX = !actor.m_isFlagFlipX;
                    }
                }
                break;
            }
            case 70: {
                RemovePhyType(8);
                break;
            }
            case 71: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    CGame.isGameOver = false;
                    CGame.isGameOverActionOver = new boolean[2];
                    CGame.game_over_state = -1;
                }
                break;
            }
            case 72: {
            }
            case 73: {
                if (m_isActionOver) {
                    if (isGPropsType(8)) {
                        RemoveGPropsType(8);
                    }
                    if (isGPropsType(16)) {
                        RemoveGPropsType(16);
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 74: {
                GetActorBoxInfo(0, s_colBox1);
                if (s_colBox1[0] > CGame.s_cameraLeft && s_colBox1[2] < CGame.s_cameraLeft + 240) {

                } else {
                    m_state = 75;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                }
                break;
            }
            case 75: {
                if (m_isActionOver) {
                    setAcionJumping(enemy_player);
                }
                break;
            }
            case 76: {
                if (m_isActionOver) {
                }
                break;
            }
            case 78: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 79: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 80: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 84) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                GetActorBoxInfo(3, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    if (m_actionIDNow == 80) {
                        createLightSmoke();
                    } else {
                        s_colBox1[1] -= 51;
                        allocSingleSkill(this, 18, 0);
                    }

                }
                break;
            }
            case 81: {
                if (m_isActionOver) {
                    ChangeAction(26, true);
                }
                break;
            }
            case 82: {
                if (m_isActionOver) {
                    m_state = 18;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(18, true);
                }
                break;
            }
            case 83: {
                if (CGame.isGameOver) {
                    m_state = 18;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(18, true);
                }
                break;

            }
            case 84: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 75) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }
            case 85: // 跳起来拍桌子的那个
            {
                if (m_actionIDNow == 0 && isActionUP) {
                    ChangeAction(70, true);
                }

                if (m_actionIDNow == 70) {
                    if (m_y <= enemy_player.m_y) {
                        m_y = enemy_player.m_y;
                        ChangeAction(71, true);
                    }
                } else if (m_actionIDNow == 71) {
                    if (m_isActionOver) {
                        ChangeAction(72, true);
                    }
                } else if (m_actionIDNow == 72) {
                    GetActorBoxInfo(0, s_colBox1);
                    if (m_isFlagFlipX) {
                        if (s_colBox1[2] < (enemy_player.m_x >> 8) - 100) {
                            m_isFlagFlipX = !m_isFlagFlipX;
                            ChangeAction(72, true);
                        }
                    } else {
                        if (s_colBox1[0] > (enemy_player.m_x >> 8) + 100) {
                            m_isFlagFlipX = !m_isFlagFlipX;
                            ChangeAction(72, true);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        if (isPhyType(64) && (!isPhyType(262144))) {
            if ((m_state == 6 || m_state == 7 || m_state == 8 || m_state == 9 || m_state == 31)) {
                if (!(CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) || m_isCanJump_ATT != true) {
                    if (this == s_player_server && CGame.isLevelFlag(8)) {
                        if (CGame.IsKeyPressed(this, CGame.s_userPlay.getHeroSKill(CGame.server_animation_id, 0))) {
                            if (m_isCanJump_ATT == true) {
                                ActionKeyNum7();
                            }
                        }
                    }
                } else if (!isPhyType(32768)) {
                    addPhyType(16384);
                    addPhyType(8);
                    m_isCanJump_ATT = false;
                    m_jump_att_index = 0;
                    last_action_id = m_actionIDNow;
                    if (m_animationID == 0) {
                        m_actionIDNow = 63;
                    } else if (m_animationID == 1) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 2) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 3) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 4) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 5) {
                        m_actionIDNow = 62;
                    }
                }
            }
        }

        if (isPhyType(16384) == true) {
            m_frameIndex = JUMP_ATT_FRAME_ID[getPlayerID()][m_jump_att_index];
            m_jump_att_index++;
            if (m_jump_att_index >= JUMP_ATT_FRAME_ID[getPlayerID()].length) {
                m_actionIDNow = last_action_id;
                m_jump_att_index = 0;
                addPhyType(32768);
                RemovePhyType(16384);
            }
        }
        enemy_player.GetActorBoxInfo(0, s_colBox1);
        if (IntersectAttBox(s_colBox1) && !isPhyType(4096)) {
            getAttPoint(s_colBox2, s_colBox1);
            if (!enemy_player.isPhyType(256)) {
                if (enemy_player.isPhyType(128)) {
                    AllocActor(10, 5, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
                } else if (enemy_player.isPhyType(16)) {
                    enemy_player.setBeAttackState(this, s_colBox2, s_colBox1);
                } else if (m_animationID == 3 && m_state == 57 && m_actionIDNow == 79) {
                    m_state = 80;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(80, true);

                    enemy_player.m_state = 81;
                    enemy_player.setPhyType(PLAYER_STATE_PHY[enemy_player.m_state]);
                    enemy_player.ChangeAction(26, true);
                    isAtt = true;
                } else if (enemy_player.isPhyType(64)) {
                    setAttEffect();
                    enemy_player.setBeAttackState(this, s_colBox2, s_colBox1);
                    if (isPhyType(4194304)) {
                        m_state = 76;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(76, true);
                        enemy_player.addGPropsType(256);
                    }
                    isAtt = true;
                } else {
                    if (!isPhyType(4194304)) { // 不是大招的话
                        setAttEffect();
                        for (int i = 0; i < player_ji_fei_actions[m_animationID].length; i++) {
                            if (player_ji_fei_actions[m_animationID][i] == m_actionIDNow) {
                                enemy_player.addPhyType(64); // 飞起来
                                break;
                            }
                        }
                        enemy_player.setBeAttackState(this, s_colBox2, s_colBox1);
                    } else {
                        m_state = 76;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(76, true);
                        initNum0Kill(enemy_player);
                    }
                    isAtt = true;
                }
                if (m_state == 28) {
                    addPhyType(1024);
                }
            }
        }

        boolean isXChange = true;
        if (!isPhyType(1)) {
            if (isPhyType(16)) {
                GetActorBoxInfo(0, s_colBox1);
                if (enemy_player.IntersectAttBox(s_colBox1)) {
                    m_x += m_vX;
                } else {
                    isXChange = false;
                }
            } else {
                m_x += m_vX;
            }
        }
        if (!isPhyType(2)) {
            m_y += m_vY;
        }

        m_vX += m_aX;
        m_vY += m_aY;

        if (m_y < 61440) {
            addPhyType(64);
        } else {
            if (m_state != 19) {
                RemovePhyType(64);
                m_isCanJump_ATT = true;
            }
        }

        if (m_y > 61440) {
            m_y = 61440;
        }

        if (isPhyType(2097152) == true || isPhyType(4194304) == true) {
            isXChange = false;
        }
        if (isXChange) {
            updateCamera(enemy_player);
        }
        updatePlayerPhy(enemy_player);
        if (!isPhyType(32)) {
            if (m_x < enemy_player.m_x) {
                m_isFlagFlipX = false;
            } else {
                m_isFlagFlipX = true;
            }
        }

        if (isPhyType(8) || (isPhyType(16384) == true)) {
            m_z = 14;
            if (this == s_player_server) {
                s_player_client.m_z = 13;
            } else {
                s_player_server.m_z = 13;
            }
        }
        allocActionSmoke();
    }
    
    
    private void initNum0Kill(CActor enemy_player)
    {
    	enemy_player.m_state = 77;
    	enemy_player.setPhyType(PLAYER_STATE_PHY[enemy_player.m_state]);
    	enemy_player.ChangeAction(38, true);
    	enemy_player.RemoveGPropsType(256);
    	enemy_player.m_vX = 0;
    	enemy_player.m_vY = 0;
    	enemy_player.m_aX = 0;
    	enemy_player.m_aY = 0;
    	//在敌人左右两侧各放一个
    	CActor actorTemp = allocSingleSkill(this, 0, 71);
 		actorTemp.m_parent_shell_id = m_shellID;
 		actorTemp.m_isFlagFlipX = false;	
 		actorTemp.m_x = enemy_player.m_x - 12800;
 		actorTemp.m_y = enemy_player.m_y;
 		actorTemp.m_z = 16;
 		actorTemp.setPhyType(8388608);
 		
 		actorTemp = allocSingleSkill(this, 0, 71);
 		actorTemp.m_parent_shell_id = m_shellID;
 		actorTemp.m_isFlagFlipX = true;	
 		actorTemp.m_x = enemy_player.m_x + 12800;
 		actorTemp.m_y = enemy_player.m_y;
 		actorTemp.m_z = 16;
 		actorTemp.setPhyType(8388608);
 		num0SkillOverCount = 0;
 		
    }
    
    private void updatePig()
    {
		CActor enemy_player = null; //被攻击的角色
		CActor att_player = null;//攻击的人

	   	if(m_parent_shell_id == CActor.s_player_client.m_shellID)
    	{
    		enemy_player = CActor.s_player_client;
    		att_player = CActor.s_player_server;
    	}
    	else
    	{
    		enemy_player = CActor.s_player_server;
    		att_player = CActor.s_player_client;
    	}
		 //获取CBOX(攻击CBOX)信息
		short[] box1 = GetActorBoxInfo(0, s_colBox1);
		short[] box2 = new short[4];
		att_player.GetActorBoxInfo(1, box2);   
		if (Common.IsIntersecting(box1, box2))
		{
			ChangeAction(4, true);
			enemy_player.setBeAttackState(att_player, box2, box1);
		}
	
		if(m_actionIDNow == 0){//下掉
			if(m_y == 61440&&m_isActionOver){
				ChangeAction(1,true);
			}
		}else if(m_actionIDNow == 1){//移动
			enemy_player.m_x = m_x;
			enemy_player.m_y = m_y;
			//判断边缘位置
			GetActorBoxInfo(0,s_colBox1);//获得猪的左右X坐标
			if(!m_isFlagFlipX){
				short s = s_colBox1[0];
				s_colBox1[0] = s_colBox1[2];
				s_colBox1[2] = s;
			}
			if(s_colBox1[0]<CGame.s_cameraLeft||s_colBox1[0]>CGame.s_cameraLeft + 240){//到达边缘则掉头
				m_isFlagFlipX = !m_isFlagFlipX;
				ChangeAction(1,true);
			}
		}else if(m_actionIDNow == 4){//受属性惩罚
			if(m_isActionOver)
				ChangeAction(0,true);
		}
	
		m_x += m_vX;//重设物理坐标
		m_y += m_vY;
		
		if(m_y >= 61440){
			m_y = 61440;
		}
		
		if(enemy_player.isGPropsType(4) )
    	{
			NotDefEdCount++;
			if(NotDefEdCount>60 || CGame.isGameOver == true)
			{
				enemy_player.RemoveGPropsType(4);
				NotDefEdCount = 0;

			    s_colBox1[0] = (short)(m_x >> 8);
 				s_colBox1[1] = (short)(m_y >> 8);	
			    createLightSkill(enemy_player, 10, 18, (byte) 1);
			    CGame.ActorShellDeactivate(m_shellID);
			}
    	}
		
    }
    /**
     * 道具关于hp mp 人物属性
     */
    private void updateGPropsHPMP(CActor enemy_player)
    {
    	//不可防御
		if(isGPropsType(1))
		{	
			P_NoDefend_Count++;
			if(P_NoDefend_Count >= 30)
			{
				P_NoDefend_Count = 0;
				RemoveGPropsType(1);
			}
		}

		if(enemy_player == s_player_client)
		{
			for(byte i = 0; i < CGame.s_userPlay.ZBPROPSID.length; i++)
			{
				GProps gps = CGame.s_userPlay.getZBProps(i);
				if(UserPlay.UseGameTonicProps(this, gps))
					CGame.s_userPlay.UseZBProps(i);
			}		
		}
    }
    private void setPlayeYun()
    {
	    m_state = 73;                 //昏厥
	    setPhyType( PLAYER_STATE_PHY[m_state]);
	    
	    ChangeAction(40,true);
	    
	    GetActorBoxInfo(0,s_colBox1);
	    s_colBox1[0] = (short)(m_x >> 8);
	    s_colBox1[1] -= 10; //中心点偏上
	    createLightSkill(this, 10, 13, (byte) 3);
    }
    
    private void CheckKey5att()
    {
    	if(!m_isHaveKey5_att)
    		ChangeAction(57,true);        	        			
		  else
		  {
		    if(last_action_id != 60)
		    	ChangeAction( last_action_id + 1, true);
		  }
		  m_state = 28;
		   
		  setPhyType(PLAYER_STATE_PHY[m_state]);
    }
    
    private void setAiFlag(int flag)
    {
    	ai_flag = 0;
    	ai_flag |= flag;
    }
    
    private static boolean isAiFlag(int flag)
    {
    	if((ai_flag & flag)!=0)
    		return true;
    	else
    		return false;
    }
    
    private static void RemoveAiFlag(int flag)
    {
    	ai_flag &= ~flag;
    }
    
    private static void setAI_delayFrame(int min, int max)
    {
		ai_cur_frame_count = 0;
		ai_target_frame_count = Common.random(min,max);
    }
    
    private static boolean isEnemyAttHeroKill(CActor enemy_player)
    {
    	if(enemy_player.m_animationID == 2 &&
    		enemy_player.m_state == 54)
    		return true;
    	return false;
    }
    
    private boolean isEnemyAttacking(CActor enemy_player)
    {
    	if(enemy_player.isPhyType(8) 
    		|| enemy_player.m_isHaveKey5_att )
    	{
    		return true;
    	}
    	else
    	{
    		int actorID = CGame.s_activeActorsListHead;
			CActor actor;
			while(actorID >= 0)
		   	{
		 		int nextUpdateActorID = CGame.s_nextActorShellID[actorID];
		 		actor = CGame.s_actorShells [ actorID ];

		 		if(actor.isPhyType(131072) &&
		 				m_shellID != actor.m_parent_shell_id  )
		 		{
		   			//飞向自己的飞行物
	   				if( CGame.s_actorShells[ actor.m_parent_shell_id ].m_x > m_x
		   			    && actor.m_vX < 0  )
		   			{				
		  				return true;
		   			}
		   			if(CGame.s_actorShells[ actor.m_parent_shell_id ].m_x < m_x &&
		  				actor.m_vX > 0)
		   			{
						return true;
		  			}
		   			if(actor.m_animationID == 15)
	   				{
						return true;				  					
					}
					int posx = Math.abs( m_x - actor.m_x  >> 8);
		  			if( posx < 120)
		   			{
		   				return true;
		   			}
			  	}
			  	actorID = nextUpdateActorID;
		   }
       }
       
       return false;
    }
    private void allocBishaEffect()   //必杀效果
    {
    	//获取攻击点
     	GetActorBoxInfo(1,s_colBox1);

     	if(s_colBox1[0] != m_x >> 8 &&s_colBox1[1] != m_y >> 8
     		&&s_colBox1[2] != m_x >> 8 && s_colBox1[3] != m_y >> 8)
     	{
	       	//分配角色特效
	  		CActor bishaEffect = CActor.AllocActor( 10 ,8 ,s_colBox1[0] << 8,
	  				s_colBox1[1] << 8,m_isFlagFlipX);
	  		//分配背景特效
	  		CActor bjEffect = CActor.AllocActor( 10 ,11 ,(CGame.s_cameraLeft+120) << 8,
	  				40960,m_isFlagFlipX);	
	  		bishaEffect.m_parent_shell_id = m_shellID;
	  		bjEffect.m_parent_shell_id = m_shellID;   
	  		isBiShaCannotMove = true;
	  		m_isActionOver = true;    
	  		if(this == CActor.s_player_server )
	    		s_server_bisha = true;
	    	else
	    		s_client_bisha = true;
     	}
    }
    
    private void updateAI()
    {
    	if(this != CActor.s_player_client || isPhyType(1048576) ){
    		return ;
    	}  
    	short[][] ai_properties;
    	CGame.InitAIKey();
    	
		int player_id = CGame.client_animation_id;	
		int distance = Math.abs(CActor.s_player_server.m_x - m_x) >> 8;
		int dis_type_id = 0 ;
		for(int i = 0; i < 2; i++)
		{
		    if(player_ai_distance[(player_id << 1) + i][0] <= distance && 
		    player_ai_distance[(player_id << 1) + i][1] > distance)
		    {
				dis_type_id = i;
				break;
			}
		}
		
		boolean isEnemyCannon = false;
       	CActor actor = this;
       	int actorID = CGame.s_activeActorsListHead;
	   	while(actorID >= 0)
	   	{
	 		int nextUpdateActorID = CGame.s_nextActorShellID[actorID];
	 		CActor enemyCannon = CGame.s_actorShells [ actorID ];
	 		if( enemyCannon.isPhyType(131072) && 
	 				actor.m_shellID != enemyCannon.m_parent_shell_id )
	 		{
				if( ((Math.abs(enemyCannon.m_x - actor.m_x)) >> 8) <= QI_GONG_AI_DISTANCE )
	 			{
					isEnemyCannon = true;
			  		break;
			  	}	
		  	}
		  	actorID = nextUpdateActorID;
	   }
		int ai_type = 0;
		if(isEnemyCannon) ai_type = 1;
		else if(CActor.s_player_server.isPhyType(8))
	 	{
		    ai_type = 0;
		}
		else 
		{
		    ai_type = 2;
		}
		
		ai_properties = player_ai_properties[player_id][ai_type + dis_type_id * 3];
		int ai_id = 0;
		int random = Common.random(0,99);//随机造数
	
		int one_level_ai_length = ai_properties.length / 3;	
		int cur_rate = 0;   
		for(int j = cur_ai_level * one_level_ai_length; j  < cur_ai_level * one_level_ai_length + one_level_ai_length; j ++)
		{
			cur_rate += ai_properties[j][0];
			if(cur_rate >= random)
			{
		    	ai_id = j;
				break;
			}
		}
		ai_id -= cur_ai_level * one_level_ai_length;

		if(isEnemyAttacking(CActor.s_player_server)) //主动攻击
		{				
			if(dis_type_id == 0) //近距离探测
			{                
				if(m_state == 0||m_state == 1||
						m_state == 2)
				{   
					//用随机数决定是否防御
					random = Common.random(0,100);//随机造数
					int defend_rate = AI_NEAR_DEFEND_RATE[cur_ai_level];
					if(random <= defend_rate)
					{                                      
						if(m_x < CActor.s_player_server.m_x)
						{
			    			CGame.setAIKeyHold(4);
			    			ai_last_key = 4;
						}else
						{
							CGame.setAIKeyHold(8);
			    			ai_last_key = 8;				
						}
						setAI_delayFrame(10, 25);
						setAiFlag(1);
						return;
					}
				}                      
			}
          		
		}
		if(m_state == 20) //自强力斩使用
		{
			if(m_x < CActor.s_player_server.m_x)
			{
	    		CGame.setAIKeyHold(4);
	    		ai_last_key = 4;
			}else
			{
				CGame.setAIKeyHold(8);
	    		ai_last_key = 8;				
			}
			setAI_delayFrame(10, 10);
			setAiFlag(1);
			return;
		}

		if(isPhyType(262144))
		{
			ai_flag = 0;
		}

		if(isAiFlag(8))//查询人物是否需要判靠的标志位
		{
			if(Math.abs(CActor.s_player_server.m_x - m_x) <= 10*256) 
			{					
				CGame.setAIKeyPressed(512);
				ai_flag = 0; //取消改AI的执行

			}
			if(m_state == 10)
			{
				ai_flag = 0; //取消改AI的执行
			}
			return;
		}
		else if(isAiFlag(16))
		{

			if(m_state == 7)
			{
				CGame.setAIKeyPressed(2048);
				ai_flag = 0; //取消改AI的执行
				
			}   	
			if(m_state == 10)
			{
				ai_flag = 0; //取消改AI的执行
			}
			return;
		}
		else if(isAiFlag(4))
		{
			if(!CActor.s_player_server.isPhyType(262144)
					&& !CActor.s_player_server.isPhyType(16))
			{
				RemoveAiFlag(4);
				return ;
			}
			if(cur_ai_att_index < ((ai_lianji_array.length - 2) / 2)//如果小于，连击中最后一个不算
			&&   m_state == 0) //取出key值并按append释放
			{

				random = Common.random(0,100);
				cur_rate = ai_lianji_array[1 + (cur_ai_att_index << 1) + 1];
				if(random <= cur_rate) //概率成功就释放
				{
					int key = ai_lianji_array[ 1 + ((cur_ai_att_index << 1) + 2)];
					if(key < 10)
					{
						CGame.setAIKeyPressed( 1 << (4 + key));
					}
					else
					{
						switch(key)
						{
						case 30:
							CGame.setAIKeyPressed(16384);
							break;
						default:
							break;							
						}
					}
				}
				else
				{
					RemoveAiFlag(4);
					return ;
				}
				cur_ai_att_index++;
			}
			return;        
		}
		else if(isAiFlag(2))
		{
			if(ai_cur_frame_count >= ai_target_frame_count)
			{
				RemoveAiFlag(2);
			}
			else
				ai_cur_frame_count++;
			return;
		}
		else if(isAiFlag(1)) //走动
		{
			if(ai_cur_frame_count >= ai_target_frame_count)
			{
				RemoveAiFlag(1);
			}
			else
			{
				CGame.setAIKeyHold(ai_last_key);
				ai_cur_frame_count++;
			}
			return;
		} 
		
		if(m_state == 0) //非特殊操作正常AI运动
		{	
			try
			{
				if(ai_properties[ai_id][1] < 10)  //直接单次攻击
				{
					if(ai_properties[ai_id][1] == 7 )
					{
						if(!isHaveSpecialSKill((byte) 0))
						{
							updateAI();
							return;
						}
					}
					else if(ai_properties[ai_id][1] == 9 )
					{
						if(!isHaveSpecialSKill((byte) 1))
						{
							updateAI();
							return;
						}
					
					}
					CGame.setAIKeyPressed( 1 << (4 + ai_properties[ai_id][1]));
					
					if(ai_properties[ai_id].length > 1) //为连击动作 按顺序释放连击
					{ 
						ai_lianji_array = new short[ai_properties[ai_id].length];
						System.arraycopy(ai_properties[ai_id],0,ai_lianji_array,
						 0,ai_properties[ai_id].length);
				
						cur_ai_att_index = 0;
						m_isHaveKey5_att = false;
						setAiFlag(4);
					}		
				}
				else
				{
					switch(ai_properties[ai_id][1])
					{ 
						case 10: /*向前*/ 
							if(m_x < CActor.s_player_server.m_x)
							{
				    			CGame.setAIKeyHold(8);
				    			ai_last_key = 8;
								
							}else
							{
								CGame.setAIKeyHold(4);
				    			ai_last_key = 4;
							}
							setAI_delayFrame(ai_properties[ai_id][2],ai_properties[ai_id][3]);
							setAiFlag(1);
							break;
						case 11: //双击前
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyDblPressed(8);
							}
							else
							{
								CGame.setAIKeyDblPressed(4);
							}
							break;                          
						case 12:
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyPressed(128);
							}
							else
							{
								CGame.setAIKeyPressed(32);
							}
							break;
						case 13:
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyPressed(128);
							}
							else
							{
								CGame.setAIKeyPressed(32);
							}
							setAiFlag(8);
							break;
						case 14:
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyPressed(128);
							}
							else
							{
								CGame.setAIKeyPressed(32);
							}
							setAiFlag(16);
							break;
						case 20: /*向后*/ 
							if(m_x < CActor.s_player_server.m_x)
							{

				    			CGame.setAIKeyHold(4);
				    			ai_last_key = 4;
							}else
							{
								CGame.setAIKeyHold(8);
				    			ai_last_key = 8;
							}
							setAI_delayFrame(ai_properties[ai_id][2],ai_properties[ai_id][3]);
							setAiFlag(1);
							break;
						case 21:  //双击后
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyDblPressed(4);
							}
							else
							{
								CGame.setAIKeyDblPressed(8);
							}
							break;
						case 22:
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyPressed(32);
							}
							else 
							{
								CGame.setAIKeyPressed(128);
							}
							break;

						case 23:
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyPressed(32);
							}
							else 
							{
								CGame.setAIKeyPressed(128);
							}
							setAiFlag(8);
							break;
						case 24:
							if(m_x < CActor.s_player_server.m_x)
							{
								CGame.setAIKeyPressed(32);
							}
							else 
							{
								CGame.setAIKeyPressed(128);
							}
							setAiFlag(16);
							break;
						case 30:
							CGame.setAIKeyPressed(16384);
							break;
						case 40:
							CGame.setAIKeyPressed(32768);
							break;
						case 50: 
							setAI_delayFrame(AI_FREE_FRAME_COUNTS[0],AI_FREE_FRAME_COUNTS[1]);
							setAiFlag(2);
							break;
						default:
							break;
					}
				}
			}
			catch(Exception e)
			{
				return;
			}
		}
    }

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
			int strengthIndex;
			if (this == s_player_server)
				strengthIndex = 13;
			else if (this == s_player_client)
				strengthIndex = 14;
			else
				return;

			if (isHero(attActor.m_animationID))
				GAME_PROPERTIES[strengthIndex] -= attActor.getPlayerAttValue();
			else
				GAME_PROPERTIES[strengthIndex] -= attActor.getPlayerSkillAttValue();

			if (GAME_PROPERTIES[strengthIndex] <= 0
					&& isPhyType(16)) {
				// 冰封
				m_state = 34;
				setPhyType(PLAYER_STATE_PHY[m_state]);
				ChangeAction(12, true);
				AllocActor(10, 6, attPoint[0] << 8, attPoint[1] << 8,
						m_isFlagFlipX);
				GAME_PROPERTIES[strengthIndex] = (short) PLAYER_STRENGTH_MAX;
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
				final int damageBonus = addHeroProperties[1][0]
						- addHeroProperties[0][1];
				int damage;
				if (isHero(player_two.m_animationID))
					damage = damageBonus + player_two.getPlayerAttValue();
				else
					damage = damageBonus + player_two.getPlayerSkillAttValue();

				if (damage <= 0)
					damage = 1;
				if (!player_one.isGPropsType(32)) {
					GAME_PROPERTIES[0] -= damage;
					if (GAME_PROPERTIES[0] <= 0)
						player_one.gameOver(player_two);
				}
			} else if (player_one == s_player_client) {
				final int damageBonus = addHeroProperties[0][0]
						- addHeroProperties[1][1];
				int damage;
				if (isHero(player_two.m_animationID))
					damage = damageBonus + player_two.getPlayerAttValue();
				else
					damage = damageBonus + player_two.getPlayerSkillAttValue();

				if (damage <= 0)
					damage = 1;
				GAME_PROPERTIES[1] -= damage;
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
				boolean isColliding;
				// 对方BOX不可碰撞
				if (s_colBox1[0] == s_colBox1[2] && s_colBox1[1] == s_colBox1[3]) {
					isColliding = false;
				} else//对方盒子可碰撞
				{
					GetActorBoxInfo(0, s_colBox2);
					// 己方Box不可碰撞
					if (s_colBox2[0] == s_colBox2[2]
							&& s_colBox2[1] == s_colBox2[3])
						isColliding = false;
					else
						isColliding = s_colBox2[0] < s_colBox1[2]
								&& s_colBox2[1] < s_colBox1[3]
								&& s_colBox2[2] > s_colBox1[0]
								&& s_colBox2[3] > s_colBox1[1];
				}
				// 玩家发生碰撞
				if (isColliding) {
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
				final int cameraLeft = CGame.s_cameraLeft;
				if (s_colBox1[0] < CGame.s_cameraLeft)
					m_x += CGame.s_cameraLeft - s_colBox1[0] << 8;
				if (s_colBox1[2] > cameraLeft + 240)
					m_x -= s_colBox1[2] - (cameraLeft + 240) << 8;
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
			if (Common.random(0, 1) == 0)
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
				int nextUpdateActorID;
				for (int actorID = CGame.s_activeActorsListHead; actorID >= 0; actorID = nextUpdateActorID) {
					nextUpdateActorID = CGame.s_nextActorShellID[actorID];
					final CActor target = CGame.s_actorShells[actorID];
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
								if (s_sKillBackOverCount >= 11) {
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
								if (s_cKillBackOverCount >= 11) {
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
					s_colBox1[1] -= 10;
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
				if (m_isActionOver && m_actionIDNow < 16) {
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
					if (a.m_actionIDNow == 17) {
						if (s_colBox1[0] != s_colBox1[2]) {
							if (a.m_parent_shell_id == s_player_client.m_shellID) {
								a.allocSingleSkill(s_player_client, 13, 0);
							} else {
								a.allocSingleSkill(s_player_server, 13, 0);
							}
						}
					} else if (a.m_actionIDNow == 18 && s_colBox1[0] != s_colBox1[2]) {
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
			g.setClip(0, 0, 240, Const.CAMERA_HEIGHT);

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
			g.setClip(0, 0, 240, Const.CAMERA_HEIGHT);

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
			CActor enemy_player = s_player_client;

			// 对手没有护罩时施加装备道具
			if (!enemy_player.isGPropsType(128)) {
				for (byte i = 0; i < CGame.s_userPlay.ZBPROPSID.length; i++) {
					UserPlay.UseGameStatusProps(this, enemy_player,
							CGame.s_userPlay.getZBProps(i));
				}
			}
		}

		return isATT_isHIT;
	}
}
