package unnamed;

import Tencent.tencent;

import com.tencent.mbox.MBoxClient;
import com.tencent.mbox.cp.InfoListener;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * This file is an excerpt of the CGame class. It holds the fields and the
 * methods for the opening logo sequence and the level result screens.
 * Members used here but declared in other parts of the class:
 *   private void LevelPaint(Graphics g)
 *   static void ChangeStatus(int newState)
 *   private void releaseGameRes()
 *   private void DrawInterface()
 *   static void drawImageNum(Image img, int number, int x, int y, int space, int align, Graphics g)
 *   private static void addLevelFlag(int flag)
 *   static boolean isLevelFlag(int flag)
 *   private void paintTranslucenceRect$3ecf9269(int x, int y)
 *   private void drawAnyKeyStartImage()
 *   private static void drawClipsImage(Image img, int x, int y, int nWidth, int nHeight, int dx, int dy)
 *   private void initMoveUI(int nDirection)
 *   private int getActorRandomID()
 *   private void initActorVector()
 *   private void removeActorID(int nActorID)
 *   private void drawIsOkorNO(int type)
 *   private static boolean IsAnyKeyPressed()
 *   public static boolean IsKeyPressed(int gKey)
 *   static int drawFontNumber(int num, Graphics g, int x, int y, int color)
 *   static int drawFontString(byte[][] str, Graphics g, int x, int y, int onelineWidth, int space, int i, int color)
 *   private static void stopSoundScript()
 *   private static void playSound(int soundIndex, int nloopCounts)
 *   public static void drawRegion(Image image, int mx, int my, int mw, int mh, int flipFlag, int x, int y, int anchor)
 *   public static Image createImage(String imageName)
 */
public final class CGame extends Canvas implements InfoListener, Runnable 
{
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	对象实例区域
	public static UserPlay s_userPlay;	
	public static GMessage s_GMsg;
    //	所有CGLI的动画实例
    public static CGLI[] s_animationsGLI;
    static CAnimation[] m_anims;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	logo动画实例
	private static CG logo1;
	private static CG logo2;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	当前关卡ID
	static int s_curLevelID;
	//	游戏结算 行列表
	private static Image img_resultList;
	private static Image img_resultTitle;
	private static Image img_Num05;
	private static Image img_Num06;
	private static Image img_Yuanbao;	
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	服务器控制的主角动画ID
	static int server_animation_id; 
	//	客户端控制的主角动画ID
	static int client_animation_id;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	是否正在显示logo2动画
	private boolean m_bIsShowLogo2CG;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	闪烁动画索引
	private static byte[] LIGHT_DATA;
	//	闪烁动画 索引
	private int m_nLightFrameIndex;
	//	闪烁动画 图片资源
	private Image[] m_imgLightEffects;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	//	0-无 1-服务器主角 2-客户端主角
	private static int lastHurt;
	//	战斗CG绘制的帧
	private static int cur_zhan_dis_frame_id;
	//	上次显示的连击数
	private static int lastDisLianji_count;
	//	最长连击数
	static int max_lianJi_count;
	//	加权连击
	private static int lianji_bonus;
	//	加权时间
	private static int time_bonus;
	//	加权精气
	private static int hp_bonus;	
	//	是否通关了
	private static boolean s_isTongguan;
	//	挑战模式 主角血量
	static short s_TiaozhanHP;
	///////////////////////////////////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////////////
	static boolean isFirstKaiQQ;
	private static boolean isFKQQ_display;
	//	挑战模式在结算界面点击任意键，是退出 还是继续下一场之类的控制
	private boolean m_isOutTiaozhan;
	private static boolean isUpDate;
	private static boolean isUpDateScore;
	private static int last_ConnetState;
	private static boolean isGetUserInfor;
	private static int isExceedScore;
	private static int S_UpdateScroeState;
	private static boolean isUpdateConnet;
	private static int updateConnet_Time;
	private static int userScore;
	private static boolean isDisplayFen;
	static int s_SaveScore;
	private MBoxClient MBC;
	//	挑战模式失败的时候，退到选人模式的界面过度效果
	static int game_over_state;
	static int cur_black_height;
	//	挑战模式 挑战总数
	private static short s_tiaozhanCount;
	//	挑战模式 挑战胜利数
	private static short s_tiaozhanWinCount;
	static Graphics s_g;
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	private boolean isOverGameToMenu;
	private boolean isGameWorldToPause;
	//	云彩移动动画的偏移和方向
	private static int m_nCloudMoveOffsetY;
	private static int m_nCloudMoveDirection;
	//	挑战结算界面的软键提示图，上下两半
	static Image isMixing;
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	////////////////////////////////////////////////////////////////////////////////////////
	//	“按任意键开始”提示图
	private Image anyKeyStart;
	//	选择特效图片
	private Image m_imgSelectEffect;
	//	游戏模式选择
	private static int ChooseGameMode;
	//	可随机选取的角色ID列表
	private Vector m_actorVector;
	//	当前随机选中的角色ID
	private int m_ncurrentRandomActor;
	private Image passStory;
	private int isOK;	
	static int s_curSubLevelID;
	//	字体字串数据
	static byte[][][] s_fonts;
	private String userInfo;
	private int hightScore;	
		
	private void gotoMenu()
	{
		ChooseGameMode = 0;
		isGameWorldToPause = false;
		isOverGameToMenu   = false;
		s_userPlay.SaveHeroProps();		
		stopSoundScript();
		ChangeStatus(121);
	}
		
	private void drawCG()
	{
		if(!m_bIsShowLogo2CG)
		{
			logo1.paint$11c44857(119, 159);
			
			boolean flag = false;
			CG logo1;
			if((logo1 = CGame.logo1).cur_frame_id>=logo1.frames.length)
				flag = true;

			if(flag)
			{
				m_bIsShowLogo2CG = true;
				return;
			}
		}
		else
		{
			if(logo1 != null) 
			{
	            logo1.releaseCG();
	            logo1 = null;
	   		 }
	   		//	开始logo2
	        logo2.paint$11c44857(119, 159);		        
	
	        if (LIGHT_DATA[m_nLightFrameIndex] != -1) 
	        {
	            if (m_nLightFrameIndex < 5) 
	            {
	                drawClipsImage(m_imgLightEffects[0],
	                        39, 200, 
	                        m_imgLightEffects[0].getWidth(), 34, 0,
	                        LIGHT_DATA[m_nLightFrameIndex] * 34);
	            } 
	            else 
	            {
	                drawClipsImage(m_imgLightEffects[1],
	                        145, 155,
	                        m_imgLightEffects[1].getWidth(), 95,
	                        0, LIGHT_DATA[m_nLightFrameIndex] * 95);
	            }
	        }
	        
	        m_nLightFrameIndex = (m_nLightFrameIndex + 1) % LIGHT_DATA.length;
	        if (logo2.cur_frame_id == logo2.frames.length - 1) 
	        {
	            logo2.cur_frame_id = 0;
	        }
	        drawAnyKeyStartImage();
	        		        
	        if(IsAnyKeyPressed())
	        {
	        	m_bIsShowLogo2CG = false;
	        	logo2.releaseCG();
	    		logo2 = null;
	    		anyKeyStart = null;
	    		m_imgLightEffects[0] = null;
	    		m_imgLightEffects[1] = null;
	    		m_imgLightEffects = null;
	    		
	    		m_imgSelectEffect = createImage("/selectEffect.img");
	    		
	    		initMoveUI(0);
	    		ChangeStatus(7);
	    		CGame.m_nCloudMoveDirection = 0;
	    		CGame.m_nCloudMoveOffsetY = 79;
	    		playSound(1, -1);
	    		return;
	        }
		}
	}
	
	private void drawTiaoguoImg()
	{
		if(CActor.isTalkOver)
		{
			s_g.drawImage(passStory, 240 - passStory.getWidth()-1, 
					320 - passStory.getHeight()+2
					, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	static void initLianJi()
	{
		CActor.GAME_PROPERTIES[22] = 0;
		cur_zhan_dis_frame_id = 36;
		if(lastHurt == 2)
		{
			lianji_bonus += (lastDisLianji_count +1)*lastDisLianji_count/2;
		}
		lastDisLianji_count = 0;
		lastHurt = 0;
	}
	
	static void updateLianJi(CActor hurtActor) 
	{
		if(lastHurt==0)
		{
			CActor.GAME_PROPERTIES[22]++;
			if(hurtActor == CActor.s_player_server)
			{
				lastHurt = 1;
			}
			else
			{
				lastHurt = 2;
			}
		}
		else if(lastHurt==1)
		{
			if(hurtActor == CActor.s_player_server)
			{
				CActor.GAME_PROPERTIES[22]++;
			}
			else
			{
				lastHurt = 2;
			}
		}
		else
		{
			if(hurtActor == CActor.s_player_client)
			{
				 CActor.GAME_PROPERTIES[22]++;
			}
			else if(hurtActor == CActor.s_player_server)
			{
				lastHurt = 1;
			}
		}
		
		if(hurtActor == CActor.s_player_client && CActor.GAME_PROPERTIES[22]>max_lianJi_count)
		{
			 max_lianJi_count = CActor.GAME_PROPERTIES[22];
		}
	}
	
	static void initGameResult()
	{
		lianji_bonus = 0;
		time_bonus = 0;
		hp_bonus = 0;
	}
	
	private static void setUpdateCount(boolean isconnet)
	{
		isUpdateConnet = isconnet;
		updateConnet_Time = 0;
	}
	
	private void drawGameResultList()
	{
		int addMoney;		
		boolean isWin = game_over_state == 0 ? true : false;
		LevelPaint(s_g); 
	    DrawInterface();
	    paintTranslucenceRect$3ecf9269(0, 0);		    
	    m_anims[19].m_gli = s_animationsGLI[19];
	    int caozuo = (1+max_lianJi_count)*max_lianJi_count/10;
	    int jiqiao = (hp_bonus >>1)/6;
	    int shijian = (time_bonus>> 1)/2;
	    addMoney = caozuo + jiqiao + shijian;
	    //双倍开关是否开启
	    if(Const.isDoubleMoney != 0)
	    {
	    	addMoney+=addMoney;
	    }
	    int TiaozhanAddMoney = 0;
	    for(short i=0;i<s_tiaozhanWinCount;i++)
	    {
	    	if(i==0)
	    	{
	    		TiaozhanAddMoney += (i+1)*50;
	    	}else
	    	{
	    		TiaozhanAddMoney<<=1;
	    	}
	    }
	    //双倍开关是否开启
	    if(Const.isDoubleMoney != 0)
	    {
	    	TiaozhanAddMoney+=TiaozhanAddMoney;
	    }
	    if(!isLevelFlag(64))
	    {
	    	m_anims[19].DrawFrame(0, 5, 120, 176, false, false);
		    s_g.drawImage(img_resultTitle, 120, 112, Graphics.TOP | Graphics.HCENTER);
		    	
		    for(byte i=0;i<3;i++)
		    {
		    	drawRegion(img_resultList, 0, 0+(i<<4), 
		    			img_resultList.getWidth(), 
		    			16, 0, 60, 147+i*23, 0);
		    }
		    
		    drawImageNum(img_Num05, caozuo, 92+26, 147+3, 1, 0, s_g);
		    drawImageNum(img_Num05, jiqiao, 92+26, 169+4, 1, 0, s_g);
		    drawImageNum(img_Num05, shijian, 92+26, 192+3, 1, 0, s_g);
		    drawImageNum(img_Num06, addMoney, 92+26+9, 215+4, 1, 0, s_g);//yuanbao
		    s_g.drawImage(img_Yuanbao, 69, 216, 0);
		    
		    drawIsOkorNO(isOK);
	    }
	    else
	    {
	    	m_anims[19].DrawFrame(0, 7, 120, 154, false, false);
	    	if(isWin)
	    	{
	    		drawFontString(s_fonts[16], s_g, 52,  72, 136, 15,  0, 0);
	    	}
	    	else
	    	{
	    		TiaozhanAddMoney = 0;
	    		drawFontString(s_fonts[17], s_g, 52,  72, 136, 15,  0, 0);
	    	}
	    	drawFontString(s_fonts[18], s_g, 60,  163, 240,15, 0,0);
	    	drawFontNumber(s_tiaozhanCount,  s_g, 123, 163, 0);
	    	drawFontString(s_fonts[19], s_g, 60,  179, 240,15, 0,0);
	    	drawFontNumber(s_tiaozhanWinCount,  s_g, 123, 179, 0);
	    	drawFontString(s_fonts[20], s_g, 60,  195, 240,15, 0,0);
	    	if(isWin)
	    	{
	    		drawFontNumber(TiaozhanAddMoney,  s_g, 123, 195, 0xff0000);
	    	}
	    	else
	    	{
	    		drawFontNumber(0,  s_g, 123, 195, 0xff0000);
	    	}
	    	drawFontString(s_fonts[21], s_g, 60,  211, 240,15, 0,0);
	    	if(isWin)
	    	{
	    		drawFontNumber(TiaozhanAddMoney<<1,  s_g, 123, 211, 0);
	    	}
	    	else
	    	{
	    		drawFontNumber(0,  s_g, 123, 211, 0);
	    	}
	    	
	    	drawRegion(isMixing, 0, 0, isMixing.getWidth(), isMixing.getHeight()>>1, 0, 44, 235, 0 );
	    	if(isWin)
	    	{
	    		drawRegion(isMixing, 0, isMixing.getHeight()>>1, isMixing.getWidth(), isMixing.getHeight()>>1, 0, 180, 235, 0 );	    		
	    	}
	    	
	    	if(isLevelFlag(64)&&isWin)
	    	{
	    		if(isDisplayFen)
	    		{
	    			s_g.setColor(0xff0000);
	    			s_g.drawString("\u4e0a\u4f20\u79ef\u5206", 5, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    		}	    		
	    	}	
	    	
	    	if(isLevelFlag(64) 
	        		&& !isUpDate)
	    	{
	    		s_g.setColor(0);
	    		s_g.fillRect(0, 0, 240, 320);
	    		
	    		s_g.setColor(0xffffff);
	    		s_g.drawString("\u672a\u767b\u9646\uff0c", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    		s_g.drawString("\u79ef\u5206\u4e0a\u4f20\u65e0\u6548\uff01", 120, 160, Graphics.TOP|Graphics.HCENTER);

	    		s_g.setColor(0xffffff);
	    		s_g.drawString("\u767b\u5f55", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    		s_g.drawString("\u7ee7\u7eed\u6e38\u620f", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
	    		if(IsKeyPressed(131072))
	    		{
	    			addLevelFlag(32);
		    		removeActorID(m_ncurrentRandomActor);
		    		client_animation_id = getActorRandomID();	
		    		m_ncurrentRandomActor = client_animation_id;
		    		if(m_actorVector.size()<=0)
		    		{	    			
		    			initActorVector();
		    			removeActorID(server_animation_id);
		    			client_animation_id = getActorRandomID();	
			    		m_ncurrentRandomActor = client_animation_id;
		    		}
		    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
				    releaseGameRes();
				    ChangeStatus(9);	 
				    isUpDate = true;
				    isUpDateScore = true;
				    return;
	    		}
	    		else if(IsKeyPressed(65536))
    			{
	    			MBC.startMBox(1, 10);
	    			isUpDate = true;
    			}
	    		return;
	    	}	  
	    	
	    	if(isLevelFlag(64) 
	        		&& !isUpDateScore)
	    	{
	    		s_g.setColor(0);
	    		s_g.fillRect(0, 0, 240, 320);
	    		s_g.setColor(0xffffff);
	    		if(isExceedScore == 0)
	    		{
	    			s_g.drawString("\u4e0a\u4f20\u79ef\u5206\u6210\u529f\uff0c\u79ef\u5206\u6709\u6548\uff01", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    		}
	    		else if(isExceedScore == 1)
	    		{
	    			s_g.drawString("\u6ca1\u6709\u8d85\u8fc7\u6700\u9ad8\u5206\uff01", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    			s_g.drawString("\u4e0a\u4f20\u79ef\u5206\u65e0\u6548\uff01", 120, 160, Graphics.TOP|Graphics.HCENTER);
	    		}
	    		else if(isExceedScore == 2)
	    		{
	    			s_g.drawString("\u4e0a\u4f20\u5931\u8d25\uff01", 120, 130, Graphics.TOP|Graphics.HCENTER);
	    			s_g.drawString("\u8bf7\u68c0\u67e5\u7f51\u7edc\uff01", 120, 160, Graphics.TOP|Graphics.HCENTER);
	    		}
	    		if(isExceedScore!=2)
	    		{
	    			s_g.drawString("\u662f\u5426\u7ee7\u7eed\u6311\u6218\uff01", 120, 190, Graphics.TOP|Graphics.HCENTER);
	    			s_g.setColor(0xffffff);
	    			s_g.drawString("\u662f", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    			s_g.drawString("\u5426", 240-s_g.getFont().charWidth('\u5426')-2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    			if(IsKeyPressed(65536))
	        		{
	    				addLevelFlag(32);
	                	removeActorID(m_ncurrentRandomActor);
	    	    		client_animation_id = getActorRandomID();	
	    	    		m_ncurrentRandomActor = client_animation_id;
	    	    		if(m_actorVector.size()<=0)
	    	    		{	    			
	    	    			initActorVector();
	    	    			removeActorID(server_animation_id);
	    	    			client_animation_id = getActorRandomID();	
	    		    		m_ncurrentRandomActor = client_animation_id;
	    	    		}
	    	    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
	    			    releaseGameRes();
	    			    ChangeStatus(9);	 
	    			    isUpDate = true;
	    			    isUpDateScore = true;
	    			    return;
	        		}
	        		else if(IsKeyPressed(131072))
	        		{  
	        			s_userPlay.addMoney(TiaozhanAddMoney);
	    	        	
	    	            s_GMsg.setGetNumMessage(9, TiaozhanAddMoney);
		        			m_isOutTiaozhan = true;
			    			isUpDateScore = true;
	    	        		isUpDate = true;
	        		}
	    		}
	    		else
	    		{
	    			s_g.setColor(0xff0000);
	    			s_g.drawString("\u5148\u6311\u6218", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
	    			s_g.setColor(0xffffff);
	    			s_g.drawString("\u8fd4\u56de", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
	    			if(IsKeyPressed(65536))
	        		{
	        		    addLevelFlag(32);
	                	removeActorID(m_ncurrentRandomActor);
	    	    		client_animation_id = getActorRandomID();	
	    	    		m_ncurrentRandomActor = client_animation_id;
	    	    		if(m_actorVector.size()<=0)
	    	    		{	    			
	    	    			initActorVector();
	    	    			removeActorID(server_animation_id);
	    	    			client_animation_id = getActorRandomID();	
	    		    		m_ncurrentRandomActor = client_animation_id;
	    	    		}
	    	    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
	    			    releaseGameRes();
	    			    ChangeStatus(9);	 
	    			    isUpDateScore = true;
	    	        		isUpDate = true;
	    			    return;
	        		}
	        		else if(IsKeyPressed(131072))
	        		{
	        			isUpDateScore = true;
	        			isUpDate = true;
	        		}
	    		}
	    		
	    		return;
	    	}	  
	    	
	    	if(isLevelFlag(64) 
	        		&& isGetUserInfor)
	    	{
	    		s_g.setColor(0);
	    		s_g.fillRect(0, 0, 240, 320);
	    		s_g.setColor(0xffffff);
	    		if(S_UpdateScroeState == 0)
	    		{
	        		s_g.drawString("\u83b7\u53d6\u4fe1\u606f\u6210\u529f!", 120, 130,
	                        Graphics.TOP | Graphics.HCENTER);
	        		s_g.drawString("\u8fd4\u56de\u4e0a\u4f20\u79ef\u5206", 120, 160,
	                        Graphics.TOP | Graphics.HCENTER);
	        		s_g.drawString("\u8fd4\u56de", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
	        		if(IsKeyPressed(131072))
	        		{
	        			isGetUserInfor = false;
	        		}
	    		}else
	    		{
	        		s_g.drawString("\u83b7\u53d6\u4fe1\u606f\u5931\u8d25!", 120, 130,
	                        Graphics.TOP | Graphics.HCENTER);
	        		s_g.drawString("\u662f\u5426\u7ee7\u7eed\u6311\u6218\uff01", 120, 190,
	                        Graphics.TOP | Graphics.HCENTER);
				    		s_g.drawString("\u662f", 2, 320-s_g.getFont().getHeight()-2, Graphics.LEFT|Graphics.TOP);
				    		s_g.drawString("\u8fd4\u56de", 238, 320-s_g.getFont().getHeight()-2, Graphics.RIGHT|Graphics.TOP);
				    	if(IsKeyPressed(65536))
			        		{
				    		addLevelFlag(32);
			                	removeActorID(m_ncurrentRandomActor);
			    	    		client_animation_id = getActorRandomID();	
			    	    		m_ncurrentRandomActor = client_animation_id;
			    	    		if(m_actorVector.size()<=0)
			    	    		{	    			
			    	    			initActorVector();
			    	    			removeActorID(server_animation_id);
			    	    			client_animation_id = getActorRandomID();	
			    		    		m_ncurrentRandomActor = client_animation_id;
			    	    		}
			    	    		
			    	    		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
			    			    releaseGameRes();
			    			    ChangeStatus(9);	 
			    			    isUpDate = true;
			    			    isUpDateScore = true;
			    			    return;
			        		}
				    		else if(IsKeyPressed(131072))
				        	{
				    			isGetUserInfor = false;
				        	}
	    		}
	    		return;
	    	}	  
	    }
	    
	    if(isLevelFlag(64))
	    {
	    	if(m_isOutTiaozhan)
	    	{
				{
	    			if(s_GMsg.isMessageNull())
	    			{
						gotoMenu();
	    			}
					return;
				}
	    	}
	    }
	    else if(isLevelFlag(16))
	    {
	    	if(s_isTongguan)
	    	{
				{
	    			if(s_GMsg.isMessageNull())
				    {
						gotoMenu();
				    }
					return;
				}
	    	}
	    }		
	    
    	if(IsKeyPressed(65536) || IsKeyPressed(1048576) || IsKeyPressed(512))
        {        
	    	if(isLevelFlag(4))
        	{
	    		if((UserPlay.ActivGameRms == 0)
	    				&& s_curSubLevelID == 0 
	    				&& s_curLevelID == 0)
	    		{
	    			tencent.getInstance();
	    			tencent.getInstance();
					tencent.setSendSMS((byte)0);
	    			tencent.getInstance().loadSMS(0);	//调用短信SDK
	    			
	    			ChangeStatus(133);
	    			isFirstKaiQQ = true;
	    			isFKQQ_display = true;
	    			return;
	    		}
	    		
	    		s_userPlay.addMoney(addMoney);
            	
                {
	    			cur_black_height = 0;
	    			ChangeStatus(127);
            		return;
                }
        	}
	    	else if(isLevelFlag(16))
	    	{
	    		s_userPlay.addMoney(addMoney);
	    		removeActorID(m_ncurrentRandomActor);
	    		client_animation_id = getActorRandomID();	
	    		m_ncurrentRandomActor = client_animation_id;
	    		//	所有角色都已挑战过，即通关
	    		if(m_actorVector.size()<=0)
	    		{
	    			s_isTongguan = true;
	    			s_GMsg.setGetNumMessage(10, 1000);
	    			s_userPlay.addMoney(1000);
	    			return;
	    		}
	    		releaseGameRes();
	    		ChangeStatus(9);
	    		return;
	    	}
    		else if(isLevelFlag(64))
        	{
    			if(isWin)
        		{
            		{
            			if(userScore+1<=s_SaveScore)
    		        	{
            				userScore++;
    		        		isUpDateScore = false;
        				    isExceedScore = 1;  
    		        		return;
    		        	}
    		        	
    		        	if(!MBC.isLogin())
    		        	{    			        		
    		        		isUpDate = false;
    			    		if(true)
    			    		{
    			    			return;
    			    		}
    			    		/////////////////////////连接失败的情况下，页面切回到选人界面             		    			    		
    		    			addLevelFlag(32);
    		            	removeActorID(m_ncurrentRandomActor);
    		        		client_animation_id = getActorRandomID();	
    		        		m_ncurrentRandomActor = client_animation_id;
    		        		if(m_actorVector.size()<=0)
    		        		{	    			
    		        			initActorVector();
    		        			removeActorID(server_animation_id);
    		        			client_animation_id = getActorRandomID();	
    			        		m_ncurrentRandomActor = client_animation_id;
    		        		}
    		        		s_TiaozhanHP += CActor.PLAYER_MAX_HP/10;
    					    releaseGameRes();
    					    ChangeStatus(9);	 
    					    return;	
    		        	}
    		        	if(MBC.getUserInfo()!=null)
    	    	    	{
    		        		userInfo = MBC.getUserInfo().uid;
    	    	    		hightScore  = MBC.getUserInfo().score;
    	    	    		if(userInfo == null)
    	    	    		{
    	    	    			isUpDate = false; 
    	    	    			
        		    			return;
    	    	    		}	 
    	    	    		else
    	    	    		{
    	    	    			isUpDate = true;
    	    	    		}
    	    	    		s_SaveScore = ++userScore; 
    	    	    		if(hightScore >= userScore)
    	    	    		{
    	    	    			isUpDateScore = false;
        	        		    isExceedScore = 1;  
        			    		return;
    	    	    		}
    	    	    		        	        	    
    	        	        last_ConnetState = 3;
    	        	    	setUpdateCount(true);//启动连接检测计数
    	        	    	if(userScore == 0)
    	        	    	{
    	        	    		userScore = 1;
    	        	    	}
    	        	    	MBC.uploadUserData(userScore, 
    		        	               userInfo,
    		        	               0,							   
    		        	               0,
    		        	               "",
    		        	               "",
    		        	               "");	
    	    	    	}
    	    	    	else
    	    	    	{
    	                	setUpdateCount(true);//启动连接检测计数
    	                	isGetUserInfor = true;
    	                	S_UpdateScroeState = 1;
    	                	last_ConnetState = 7;
    	                	MBC.requestData(1001);
    	    	    	}   		        	
    		        }
            	}
    			else
    			{
    				isDisplayFen = false;
                	s_GMsg.setGetNumMessage(9, 0);
        			m_isOutTiaozhan = true;
        			return;
    			}
        		
        	}
    	}
    	else if(IsKeyPressed(131072))
        {
    		if(isLevelFlag(64))
        	{
    			if(isWin)
        		{
    				s_userPlay.addMoney(TiaozhanAddMoney);
    	        	
    	            s_GMsg.setGetNumMessage(9, TiaozhanAddMoney);
        			m_isOutTiaozhan = true;
        		}  
        	}
        }
    }
}
