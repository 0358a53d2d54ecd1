/*
 * Holds one stage's rules, parsed from a comma-separated record, and checks a finished fight
 * against them. TaskStart picks the opponent and AI level and writes them into CGame and CActor
 * globals. The static s_ClientLeveCount counts opponents faced; TaskNext raises it, ResetTask
 * clears it, and updateTask compares it with the stage's opponent count. chackTask tests the win
 * limits against CActor.GAME_PROPERTIES and CGame.max_lianJi_count, and updateGift queues reward
 * messages on CGame.s_GMsg.
 */
package unnamed;

//游戏关卡任务实现类
// CTask - A class that contains every property associated with a task.
public final class CTask {

	public static byte s_SelectTaskID = 0;

	/**
	 * Opponents started in the current stage; shared by every CTask, so only one stage can be
	 * tracked at a time.
	 */
	public static byte s_ClientLeveCount = 0;

	// 关卡ID
	private byte m_TaskID;

	// 关卡类型(0：闯关，1：PK赛，2：挑战赛)
	private byte m_TaskType;

	// 关卡要求胜利状态(0：必须胜利,1：至少1场必须平手,2：2场必须平手,-1不限制)
	private byte m_TaskWinState;

	// 关卡要求胜利残血(S actor血值,-1不限制)
	private short m_TaskWinHP;

	// 关卡要求胜利时间(分钟)
	private byte m_TaskWinTime;

	// 关卡要求胜利连击数(0不限制,-1不可以连击)
	private byte m_TaskLianji;

	// 关卡挑战费用
	private int m_TaskFeeNum;

	// 关卡前置关卡
	private byte m_TaskQianzhi;

	// 关卡敌手的ID,动画ID(-1随机对手,0S...,1, ...)
	private byte m_TaskClientID;

	// 关卡对手级别总数
	private byte m_TaskClientLevelNum;

	// 关卡名称
	private int m_TaskNameID;

	// 关卡帮助
	private int m_TaskHelp;

	/* 关卡AI */
	private byte m_TaskAIType;

	/* 通关奖励钱 */
	private int m_Get_Money;

	/* 通关奖励Props */
	private byte[] m_GiftPropsList;

	/**
	 * Fields are read by position 0 to 15, so a record needs at least 16 fields, each in range for
	 * its type, or parsing throws. Field 15 is an '&'-separated list of bytes.
	 */
	public CTask(String str) {
		String[] fields = Common.ParseArrayPropertieString(str);
		m_TaskID = Byte.parseByte(fields[0]);
		m_TaskType = Byte.parseByte(fields[1]);
		m_TaskWinState = Byte.parseByte(fields[2]);
		m_TaskWinHP = Short.parseShort(fields[3]);
		m_TaskWinTime = Byte.parseByte(fields[4]);
		m_TaskLianji = Byte.parseByte(fields[5]);
		m_TaskFeeNum = Integer.parseInt(fields[6]);
		m_TaskQianzhi = Byte.parseByte(fields[7]);
		m_TaskClientID = Byte.parseByte(fields[8]);
		m_TaskClientLevelNum = Byte.parseByte(fields[9]);
		m_TaskNameID = Integer.parseInt(fields[10]);
		m_TaskHelp = Integer.parseInt(fields[11]);
		m_TaskAIType = Byte.parseByte(fields[12]);

		m_Get_Money = Integer.parseInt(fields[13]);
		Common.ParseArrayPropertiesint(fields[14], "&");
		m_GiftPropsList = Common.ParseArrayPropertiesint(fields[15], "&");
	}

	public final void TaskStart() {
		// The count is reset and then raised, so it is 1 once the first opponent is set.
		s_ClientLeveCount = 0;
		int ClientID = m_TaskClientID;
		if (m_TaskClientID == -1) {
			// A stored id of -1 means a random opponent from 1 to 5, both ends included.
			ClientID = Common.random(1, 5);
		}
		CGame.client_animation_id = ClientID;
		CGame.s_curLevelID = (ClientID);
		s_ClientLeveCount++;
		CActor.cur_ai_level = (m_TaskAIType);
	}

	public static void TaskNext() {
		s_ClientLeveCount++;
	}

	public static boolean ResetTask() {
		s_ClientLeveCount = 0;
		return false;
	}

	/**
	 * Each limit fails on its own. The time check uses integer division: a GAME_PROPERTIES[8] of
	 * 130 gives 10, so a limit of 11 fails.
	 */
	public final boolean chackTask() {
		if (m_TaskWinHP != -1 && m_TaskWinHP > CActor.GAME_PROPERTIES[0]) {
			return false;
		} else if (m_TaskWinState > CActor.GAME_PROPERTIES[17]) {
			return false;
		} else if (m_TaskWinTime != -1 && m_TaskWinTime > CActor.GAME_PROPERTIES[8] / 12) {
			return false;
		} else if (m_TaskLianji == -1 ? CGame.max_lianJi_count > 1 : m_TaskLianji > CGame.max_lianJi_count) {
			return false;
		}
		return true;
	}

	/**
	 * With 3 opponents, TaskStart plus two TaskNext calls bring the count to 3, and this returns
	 * true.
	 */
	public final boolean updateTask() {
		if (s_ClientLeveCount >= m_TaskClientLevelNum) {
			return true;
		}
		return false;
	}
	
	
	public final void updateGift(){
		if(m_Get_Money>0){
			CGame.s_GMsg.setGetMessage(0, m_Get_Money,(byte)0 );
		}
		// The list is read as (prop id, chance) pairs, so it needs an even length. A chance of 100
		// always passes against a roll of 0 to 100.
		for(byte i=0;i<m_GiftPropsList.length;i+=2){
			if(Common.random(0, 100)<=m_GiftPropsList[i+1]){
				CGame.s_GMsg.setGetMessage(m_GiftPropsList[i],1 ,(byte)0);
			}
		}
	}

	/**
	 * @return the m_TaskFeeNum
	 */
	public final int getM_TaskFeeNum() {
		return m_TaskFeeNum;
	}

	/**
	 * @return the m_TaskHelp
	 */
	public final int getM_TaskHelp() {
		return m_TaskHelp;
	}

	/**
	 * @return the m_TaskID
	 */
	public final byte getM_TaskID() {
		return m_TaskID;
	}

	/**
	 * @return the m_TaskNameID
	 */
	public final int getM_TaskNameID() {
		return m_TaskNameID;
	}

	/**
	 * @return the m_TaskQianzhi
	 */
	public final int getM_TaskQianzhi() {
		return m_TaskQianzhi;
	}

	/**
	 * @return the m_TaskType
	 */
	public final byte getM_TaskType() {
		return m_TaskType;
	}

}
