package unnamed;

import com.tencent.mbox.cp.InfoListener;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener, Runnable
{
	static Graphics s_g;
	public static GMessage s_GMsg;
	public static UserPlay s_userPlay;
	static CAnimation[] m_anims;	
	public static CGLI[] s_animationsGLI;
	static int server_animation_id;
	static int client_animation_id;
	static Image isMixing;
	static byte[][][] loading_fonts;
	private Image isMixingBack;
	private int ChooseMainMenu;// 选择主菜单项
	private CActor menuBoxFrame;
	private Image chooseBox;
	private Image titleBox;
	private Image samllTitle;
	private Image tipBack;
	private Image m_imgSelectEffect;
	private Image  mainMenu;
	
	private int m_nMoveUIOffsetX;//ui 移动偏移量
	private static int MOVE_ARRAY[][];
	private int m_nMoveArrayIndex;//ui 移动数组下标
	private int m_nMoveDirection;
	private boolean m_bIsMoveOverFlag;//ui是否移动完毕
	private boolean m_bIsChangeStateFlag;//状态改变标志
	private int m_nDirectionFlag;//移动方向标志
	private int m_nSelectIndex;//要进入的状态下标
	private Image modeChange;//模式选择
	private Image upCloud;//云
	private Image downCloud;//地云
	private Image isChooseRole;
	private Image taskTypeImage;//任务类型
	private static int challengeStringH;//挑战信息字符串高度
	private int taskChooseIndex ;//任务选择下标
	private int taskTitleChooseIndex;
	private int taskInfId;
	private CTask[] m_task;
	private Vector TempTask;
	private int arrowMoveindex;
	private static boolean isDisplayTaskInf;
	private Image heroNameImage;//总名字
	private Image heroIconImage;
	private Image heroChooseBox;//英雄选择框  
	private Image heroCloud;//英雄的云
	private Image reZhan;//热战
	private Image backGround1;//背景
	private static Random r;
	private Image isStartGame;
	private Image isStartGameBack;
	private Image isStartTask;
	private Image DramStart ;
	private int displayHelpIndex;
	public static int STR_HEIGTH_HELP_SPACE;
	private int stringLeftTopX ;
	private int stringLeftTopY ;
	private int stringDisplayW ;
	private int stringDisplayH ;
	private int stringMoveH;//向下移动多少
	private int looksH;
	private Image okImage;// 确定
	private Image returnImage ;// 回去
	private Image chooseArrow ;//选中动画
	private Image smallTitleDown;
	private Image heroStatusBack;
	static Image moneyNum ;
	
	private void drawMainMenuBack(int nOffsetY) //绘制主菜单界面
	{
		int Count = 5;
		byte PosY = 80;
		if(Const.isOutLink) {byte count2 = 8; Count=count2; PosY = 55;}
		for(int i = 0; i<Count; i++)//背景框
		{
			drawActImg(chooseBox,(240 - chooseBox.getWidth() )/2- nOffsetY , PosY + i * (chooseBox.getHeight()/2+7-6),chooseBox.getWidth(),chooseBox.getHeight()/2, 0, 1,0);
			drawActImg(mainMenu,(240 - mainMenu.getWidth()/2 )/2- nOffsetY , PosY + i * (mainMenu.getHeight()/Count+10-6), mainMenu.getWidth()/2,mainMenu.getHeight()/Count, i, 1,0);
		}
		drawActImg(chooseBox,(240 - chooseBox.getWidth() )/2- nOffsetY , PosY + ChooseMainMenu * (chooseBox.getHeight()/2+7-6), chooseBox.getWidth(),chooseBox.getHeight()/2, 1, 1,0);
		drawSelectEffectItem(((240 - m_imgSelectEffect.getWidth() )/2)- nOffsetY, PosY + ChooseMainMenu * (chooseBox.getHeight()/2+7-6)-5);
		drawActImg(mainMenu,(240 - mainMenu.getWidth()/2 )/2- nOffsetY , PosY + ChooseMainMenu * (mainMenu.getHeight()/Count+10-6), mainMenu.getWidth()/2,mainMenu.getHeight()/Count, ChooseMainMenu, 1,1);

		updateSelectEffect();
	}
	private static void drawClipsImage(Image img,
            int x,
            int y, int nWidth, int nHeight, int dx, int dy)
	{
		if( img == null )
		return ;

		s_g.setClip( x, y, nWidth, nHeight );
		s_g.drawImage( img, x, y - dy, 20 );
	}
	 private void initMoveUI(int nDirection){
		m_nMoveDirection = nDirection;//移动方向
		m_nMoveUIOffsetX = MOVE_ARRAY[m_nDirectionFlag==0? m_nMoveDirection:m_nMoveDirection+2][0];
		m_nMoveArrayIndex = 0;
		m_bIsMoveOverFlag = false;
		m_bIsChangeStateFlag = false;
	}
	 private void setSelectIndex(int nIndex){
		 m_nSelectIndex = nIndex;
	 }
	 private void setDirectionFlag(int nDirection){
		 m_nDirectionFlag = nDirection;
	 }
	 private int getMoveOffsetX(){
		 return m_nMoveUIOffsetX;
	 }
	 private boolean IsMoveOverFlag(){
		 return m_bIsMoveOverFlag;
	 }
	 private boolean IsChangeStateFlag(){
		 return m_bIsChangeStateFlag;
	 }
	 private void updateMoveUIOffset(){
		 if(m_nMoveArrayIndex < (MOVE_ARRAY[m_nDirectionFlag==0? m_nMoveDirection:m_nMoveDirection+2].length - 1))
		 {
			 m_nMoveArrayIndex++;
			 m_nMoveUIOffsetX = MOVE_ARRAY[m_nDirectionFlag==0? m_nMoveDirection:m_nMoveDirection+2][m_nMoveArrayIndex];
		 }else{
			 m_bIsMoveOverFlag = true;
		 }
	 }
	
	 
	 private void loadGameMode(){
		 if(modeChange ==null ){
			 modeChange = createImage("/modechange.img");
		 }
		 try {
			LoadGli(11,true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		 if(okImage ==null){
			 okImage = createImage("/ok.img");
		 }
		 if(returnImage ==null){
			 returnImage = createImage("/return.img");
		 }
		 heroNameImage = createImage("/heroName.img");
		 heroIconImage = createImage("/heroIcon.img");
		 heroChooseBox = createImage("/heroChooseBox.img");
		 heroCloud = createImage("/cloud.img");
		 reZhan = createImage("/rezhan.img");
		 backGround1 = createImage("/background1.img");
		 isStartGame = createImage("/isStartGame.img");
		 isStartTask = createImage("/isStartTask.img");
		 DramStart = createImage("/DramStart.img");
		 isStartGameBack = createImage("/isStartGameBack.img");
		 heroStatusBack = createImage("/heroStatusBack.img");
		 smallTitleDown = createImage("/titleChooseDown.img");
		 m_anims[11].m_gli = s_animationsGLI[11];
	 }
	 private void drawGameModeSmallString(int nOffsetY){
		 for(int i = 0; i < 4; i++)//背景框
		{
		 drawActImg(modeChange,(240 - modeChange.getWidth()/2 )/2- nOffsetY , 110 + i * (modeChange.getHeight()/4+13),modeChange.getWidth()/2,modeChange.getHeight()/4,i,1,0);
		}
	 }
	 private void drawChooseBoxDown(int nOffsetY){
		 for(int i = 0; i < 4; i++)//背景框
		{
			drawActImg(chooseBox,(240 - chooseBox.getWidth() )/2- nOffsetY , 110 + i * (chooseBox.getHeight()/2+10),chooseBox.getWidth(),chooseBox.getHeight()/2,0,1,0);
		}
	 }
	 private void drawMenuBackGround(){
		 s_g.drawImage(backGround1,0,0,20);
		 s_g.drawImage(upCloud,0,0,20);
		 s_g.drawImage(downCloud,0,320-downCloud.getHeight(),20);
	 }
	 private void drawSmallTile(int x,int y,int type,int nOffsetX){
			s_g.drawImage(titleBox , x - nOffsetX, y ,20);
			drawActImg(samllTitle,(240 - samllTitle.getWidth() )/2- nOffsetX , y + 4, samllTitle.getWidth(),samllTitle.getHeight()/6,type, 1,0);
	 }
	 
	 private void drawChallengeMode(){
		drawMenuBlack();
		drawMenuBackGround();
		CGame.setHeroPosition(menuBoxFrame,240/2-m_nMoveUIOffsetX,160);
		drawGameMenuFrame(0);
		s_g.drawImage(titleBox, (240 - titleBox.getWidth() )/2- m_nMoveUIOffsetX , 75, 20);
		drawActImg(samllTitle,(240 - samllTitle.getWidth() )/2- m_nMoveUIOffsetX , 80, samllTitle.getWidth(),samllTitle.getHeight()/6,5, 1,0);
		drawCornerRect(tipBack,44,115,150,m_nMoveUIOffsetX); 
		// 文字区域底框
		int[] rgb = new int[138*120];
		for(int j=0;j<rgb.length;j++){
			rgb[j] = 0x551F11;
		}
		s_g.drawRGB(rgb, 0, 138, 50-m_nMoveUIOffsetX, 120, 138, 120, true);
		s_g.setColor(0x551F11);
		s_g.drawRoundRect(49-m_nMoveUIOffsetX, 119, 139, 121, 10,10);
		s_g.drawRoundRect(48-m_nMoveUIOffsetX, 118, 141, 123, 10,10);
		s_g.setClip(stringLeftTopX-m_nMoveUIOffsetX, stringLeftTopY, stringDisplayW+20, challengeStringH);
       looksH=stringLeftTopY-stringMoveH;
		for(int i=0;i<2;i++){
				looksH=drawFontString(loading_fonts[i+106], s_g, stringLeftTopX-m_nMoveUIOffsetX, looksH, stringDisplayW+20, STR_HEIGTH_HELP_SPACE, 0,0x000000)+STR_HEIGTH_HELP_SPACE;
				
		}
		s_g.setClip(0,0,240,320);
		drawCornerRect(isMixingBack,55,220,50,m_nMoveUIOffsetX); 
		drawCornerRect(isMixingBack,135,220,50,m_nMoveUIOffsetX); 
		drawActImg(isMixing,70-m_nMoveUIOffsetX , 223, isMixing.getWidth(),isMixing.getHeight()/2,0, 1,0);
		drawActImg(isMixing,150-m_nMoveUIOffsetX , 223, isMixing.getWidth(),isMixing.getHeight()/2,1, 1,0);
		 if(looksH>(stringLeftTopY+challengeStringH)){
			 drawTopDownMoveArrow(m_nMoveUIOffsetX);
		 }
		
		updateMoveUIOffset();
		if(m_bIsMoveOverFlag   &&  m_bIsChangeStateFlag)
		{
			initMoveUI(0);
				switch (m_nSelectIndex) {
				case 0:
					playSound(1,-1);
					CGame.ChangeStatus(67);
					break;
				case 1:
					CGame.ChangeStatus(108);
					m_nSelectIndex = -1;
					break;
				}
			}
		if ((IsKeyPressed(65)))
		{
			stringMoveH-=STR_HEIGTH_HELP_SPACE;
			if(stringMoveH<0){
				stringMoveH=0;
			}
			
		}
		else if(IsKeyPressed(4098)){
			if(looksH>(stringLeftTopY+stringDisplayH)){
				stringMoveH+=STR_HEIGTH_HELP_SPACE;
			}
		}
		else if( IsKeyPressed(131072) )
		{
			displayHelpIndex=-1;
			stringMoveH=0;
			m_nDirectionFlag = 1;
			setMoveUIDirection();
			m_nSelectIndex = 0;
		}
		else if(IsKeyPressed(1114112)){
			if(s_userPlay.getMoney()>=100){
				s_userPlay.minusMoney(100);
				m_nDirectionFlag = 0;
				setMoveUIDirection();//重新设置移动的方向和状态
				m_nSelectIndex = 1;
			}else{
				s_GMsg.setSystemMessage(6, (byte) 2);
			}
		}
	 }
	 private void reSetTaskData(){

			isDisplayTaskInf = false;
			taskChooseIndex = 0;
	}

	private int getChooseTaskID(){
        int taskid = -1;
        taskid = Integer.parseInt((String) TempTask.elementAt(taskChooseIndex + taskInfId));
        return taskid;
	}
	private void drawGameTask(){
		drawMenuBlack();
		drawMenuBackGround();
		CGame.setHeroPosition(menuBoxFrame,240/2,160);
		drawGameMenuFrame(0);
		if(!isDisplayTaskInf){
			drawCornerRect(heroStatusBack,42,90,155,m_nMoveUIOffsetX);
			//----------任务类型
			drawCornerRect(smallTitleDown,62+taskTitleChooseIndex*(taskTypeImage.getWidth()/2+18),76, 35, m_nMoveUIOffsetX);
			for(int i=0;i<3;i++){
				drawActImg(taskTypeImage,65+i*(taskTypeImage.getWidth()/2+18),77,taskTypeImage.getWidth()/2,taskTypeImage.getHeight()/3,i, 1,0);
				}
			drawActImg(taskTypeImage,65+taskTitleChooseIndex*(taskTypeImage.getWidth()/2+18),77, taskTypeImage.getWidth()/2,taskTypeImage.getHeight()/3,taskTitleChooseIndex, 1,1);
			//--------
			int z=0;
			while(z<5){
				drawActImg(isChooseRole, 47, 98 + z*(isChooseRole.getHeight()/2+3), isChooseRole.getWidth(), isChooseRole.getHeight()/2,0, 1,0);
				if(z==taskChooseIndex){
					drawActImg(isChooseRole, 47, 98 + z*(isChooseRole.getHeight()/2+3), isChooseRole.getWidth(), isChooseRole.getHeight()/2,1, 1,0);
				}
				if((z+taskInfId)<TempTask.size()){
					CTask task = getTask(Integer.parseInt((String) TempTask.elementAt(z+taskInfId)));
					int color = 0xFF00FF;
					if(task.getM_TaskQianzhi()!=-1){
						color = 0x333333;
					}
					int M_TaskNameID=task.getM_TaskNameID();
					drawFontString(loading_fonts[181+(M_TaskNameID<<1)], s_g, 98, 105 + z*(isChooseRole.getHeight()/2+3), isChooseRole.getWidth(), 20, 0,color);
				}
				z++;
			}
			drawRegion(chooseArrow, 0, 0, chooseArrow.getWidth(), chooseArrow.getHeight(), 7, (240 - chooseArrow.getWidth())/2, 250 + arrowMoveindex, 20);
			if(arrowMoveindex<4){
				arrowMoveindex++;
				if(arrowMoveindex>=4){
					arrowMoveindex=0;
				}
			}
		}else{
			drawCornerRect(heroStatusBack,42,90,155,m_nMoveUIOffsetX);
			int taskid = getChooseTaskID();
			CTask task = getTask(taskid);
			int M_TaskHelp=task.getM_TaskHelp();
			drawFontString(loading_fonts[182+(M_TaskHelp<<1)], s_g, 47, 98, isChooseRole.getWidth(), 20, 0,0x000000);
			drawFontString(loading_fonts[175], s_g, 47, 153, isChooseRole.getWidth(), 20, 0,0xFF0000);
			drawFontString(loading_fonts[176], s_g, 47, 173, isChooseRole.getWidth(), 20, 0,0xFF0000);
			drawFontString(loading_fonts[177], s_g, 47, 193, isChooseRole.getWidth(), 20, 0,0xFF0000);
			CTask task1 = getTask(getChooseTaskID());
			int taskfeeNum = task1.getM_TaskFeeNum();
			CGame.drawImageNum(moneyNum, taskfeeNum, 97, 193, 1, 0,s_g);
			
		}
		drawIsOkorNO(0);
		if(isDisplayTaskInf){
			if(IsKeyPressed(1048576)){
				CGame.ChangeStatus(107);
			}
			else if( IsKeyPressed(65536) )
			{
				CGame.ChangeStatus(107);
				isDisplayTaskInf=false;
			}else if(IsKeyPressed(131072)){
				isDisplayTaskInf=false;
			}
			
		}else{
			if(IsKeyPressed(260)){
				taskTitleChooseIndex--;
				if(taskTitleChooseIndex<0){
					taskTitleChooseIndex=0;
				}else{
					upTaskType(taskTitleChooseIndex+1);
				}
			}
			else if(IsKeyPressed(1032)){
				taskTitleChooseIndex++;
				if(taskTitleChooseIndex>2){
					taskTitleChooseIndex=2;
				}else{
					upTaskType(taskTitleChooseIndex+1);
				}
			}
			else if ((IsKeyPressed(65)))
			{
				taskChooseIndex--;
				if(taskChooseIndex<0){
					taskChooseIndex=0;
					taskInfId--;
					if(taskInfId<0){
						taskInfId=0;
					}
				}
				
			}
			else if(IsKeyPressed(4098)){
				taskChooseIndex++;
				if(taskChooseIndex>4){
					taskChooseIndex=4;
					int max = TempTask.size()-5;
					if(max<0){
						max=0;
					}
					taskInfId++;
					if(taskInfId>max){
						taskInfId=max;
					}
				}
			}
			else if(IsKeyPressed(1048576)){
				
			}
			else if( IsKeyPressed(65536) )
			{
				if(taskChooseIndex+taskInfId<TempTask.size()&&m_task[taskChooseIndex+taskInfId].getM_TaskQianzhi()==-1){
					isDisplayTaskInf=true;
				}
			}else if(IsKeyPressed(131072)){
				CGame.ChangeStatus(67);
				isDisplayTaskInf=false;
			}
		}
		
	}
	private void releaseChooseHeroImage(){
		modeChange=null;
		heroNameImage=null;
		heroIconImage=null;
		heroChooseBox=null;
		heroCloud=null;
		reZhan=null;
		isStartGame=null;
		isStartGameBack=null;
		DramStart=null;

	}
	 private static void drawActImg(Image img,int x1,int y1,int w1,int h1,int frame,int type,int Xtype)
	 {
		 	img.getHeight();
			img.getWidth();
			if(type==0){
				drawRegion( img, w1 * frame, 0, w1 , h1, 0,x1 , y1, 0);
			}else if(type==1){
				if(Xtype==0){
					drawRegion( img, 0, h1 * frame, w1 , h1, 0,x1 , y1, 0);
				}else if(Xtype==1){
					drawRegion( img, img.getWidth()/2, h1 * frame, w1 , h1, 0,x1 , y1, 0);
				}
			}
	 }
	 private void drawMenuHeroNmae(){
		    	drawActImg(heroNameImage,120 - (heroCloud.getWidth()+40) ,320-(heroCloud.getHeight()<<2)+30, heroNameImage.getWidth(),heroNameImage.getHeight()/6,server_animation_id, 1,0);
				drawActImg(heroNameImage,160 ,320-(heroCloud.getHeight()<<2)+30, heroNameImage.getWidth(),heroNameImage.getHeight()/6,client_animation_id,1,0);
	 }
	 
	 /**
	 * 生成随机数（0~12），参数未使用
	 * @return int
	 */
	private static int randomNumber(int minNum, int maxNum){
	     int num = 0;
	     try {
	    	 num = (r.nextInt() >>> 1) % (13);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	     return num;
	}
}
