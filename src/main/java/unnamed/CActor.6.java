package unnamed;

public final class CActor 
{ 	
	static CActor s_player_server;
    static CActor s_player_client;

    int     m_shellID;
    int     m_state;					//状态
    int     m_actionIDNow;          //当前动作
    /**
     * 旧的动作ID
     */
    private int		last_action_id;		//旧动作
    private boolean	m_isHaveKey5_att;
    int m_x;
    int m_y;
    
    private int     m_vX;
    private int     m_vY;
    private int		m_aX;
    private int		m_aY;
    
    int m_z;
    boolean m_isActionOver;
    
    static short[] s_colBox1 = new short[4];
    boolean		m_isFlagFlipX;
  
    int 	m_animationID;	  	//人物ID
    int     m_parent_shell_id;
    
    private static short[][] player_ai_distance;
	private static short[][][][] player_ai_properties;
	private static int QI_GONG_AI_DISTANCE;
    private static short[] AI_FREE_FRAME_COUNTS;
    static int  cur_ai_level = 0;    
    private static short[] AI_NEAR_DEFEND_RATE;
    
    
    private void initNum0Kill(CActor enemy_player)
    {
    	enemy_player.m_state = 77;
    	enemy_player.setPhyType(PLAYER_STATE_PHY[m_state]);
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
 		isNum0SkillOver = 0;
 		
    }
    
    //各状态对应的物理类型
    static final int[] PLAYER_STATE_PHY;
    
    private static byte isNum0SkillOver;
    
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

    static int NotDefEdCount;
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
    
    byte P_NoDefend_Count = 0; /*保持击打时间*/    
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
    
    private static int ai_cur_frame_count;
    private static int ai_target_frame_count;
    private static int ai_flag ;
    private static int ai_last_key;
    
    private static int cur_ai_att_index;
    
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
    
    private static boolean isBiShaCannotMove = false;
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

    private static boolean s_server_bisha;
    private static boolean s_client_bisha;
    private short[] ai_lianji_array; //连击动作数组
    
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

}
