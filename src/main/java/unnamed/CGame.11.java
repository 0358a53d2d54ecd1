package unnamed;
import com.tencent.mbox.cp.InfoListener;
import java.util.Random;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas
	implements InfoListener, Runnable
{
      
	public static CGLI[] s_animationsGLI;                                                                                            
	static int s_gameStatus;
        public static int STR_HEIGTH_HELP_SPACE;
	private static int s_loadingProgress;
	private static int loadingGametoMenuIndex = 0;        

       /** ********************************* Select Mode ************************** */
	private static final byte GAME_TASK_MODE = 0;
	private static final byte GAME_DOUBLE_MODE = 2;
	private static final byte GAME_RAND_MODE = 3;
	private static    int ChooseGameMode;

	static CAnimation m_anims[];
	static int client_animation_id;
	static int server_animation_id;
	static Graphics s_g;

	private boolean isGameWorldToPause;

	/** ********************************* Draw Move Cloud ************************** */
	private static int m_nCloudMoveOffsetY;
	private static int m_nSelectEffectFrameIndex;
	private static final int MENU_NEWGAME = 0;

	/** ********************************* Choose Hero & Draw ************************** */
	private static final byte NPC_MODE = 0 , DRAMA_MODE = 3	;
	private int ChooseHeroMode;
	private Image heroIconImage;
	private Image heroChooseBox;

	static boolean isTraning;

	private static int moveCloudImageW = 0;
	private Image heroCloud;
	private Image reZhan;
	private Image backGround1;
	private int numIndexL;
	private int numIndexR;
	private boolean isLeftGliOver;
	private boolean isRightGliOver;
	private int moveCloudTopx;
	private int moveCloudDownx;
	private int downx;
	private int topx;

	/** ********************************* Choose Hero Random ************************** */
	private static Random r = new Random();
	private int numTimes;
	private int numTimesIndex;

	private boolean isChooseOver;
	private boolean isChooseOver2;
	private boolean isReadyChoose;
	private int readyChoose;
	private Image isStartGame;
	private Image isStartGameBack;
	private Image isStartTask;

	private static int rectWidth;
	private int nummm;
	private Image loadingBar;
	private Image mifeng;
	private static  int loadingStringNum=0;
	private int loadingBarNum;

	private static final int HERO_1 = 240;

	/********* Foe Draw Menu 2 Hero *********/
	private static byte[][] MenuHeroFreeFrame ;
        
	private static byte menuHeroFrameIDNow = 0;
	private static byte menuHero2FrameIDNow = 0;
	/********* Foe Draw Menu 2 Hero *********/

	private Vector m_actorVector;
	private int m_ncurrentRandomActor;
	/** ********************************* Choose Hero Random ************************** */

	private int StroyStrCount;
	private Image passStory;

	static boolean isResetGameTraining = false;
	public static UserPlay s_userPlay;
	public static GMessage s_GMsg;	

	private boolean isOpenTaskTip;

	private static int ChooseSystemMenu;

	static byte[][][] s_fonts,loading_fonts;
        
	private int getActorRandomID(){
		String[] szActorID = new String[ m_actorVector.size() ];
		m_actorVector.copyInto(szActorID);

		if( (m_actorVector.size()) == 0 ) return 0;
		int randomValue = r.nextInt() & 0x7FFFFFF;
		randomValue = randomValue % (m_actorVector.size());
		int nActorID = Integer.parseInt(szActorID[randomValue]);
		return nActorID;
	}
	private void p2RandomChoose(){
		
		numTimesIndex++;
		if(numTimesIndex%2==0){
			menuHero2FrameIDNow=0;
			client_animation_id = getActorRandomID();
			numTimes++;
		}
		if(numTimes==15){
			isChooseOver2 = false;
			isReadyChoose = true;
			readyChoose =0;
			m_ncurrentRandomActor = client_animation_id;
			if(isTraning){
				ChangeStatus(111);
			}
		}
	}
       
	private void resetDataChooseHero(){		
		server_animation_id = 0;
		client_animation_id = 4;
		downx = -moveCloudImageW;
		topx = moveCloudImageW;
		moveCloudTopx =0;
		moveCloudDownx =0;
		numIndexL = -50;
		numIndexR = HERO_1+50;
		isChooseOver = false;
		isRightGliOver=false;
		isLeftGliOver=false;
		ChooseHeroMode = NPC_MODE;
		numTimes=0;
		isReadyChoose = false;
	}
	private void drawStartLoadingBar(){
		if( s_loadingProgress >= 100 ){
			rectWidth = 260;
		}else{
			rectWidth = (s_loadingProgress << 1);
		}
		if(((s_gameStatus == 121) | (s_gameStatus == 122) )){
			rectWidth =(loadingGametoMenuIndex << 1);
		}
	
		s_g.setColor(0x123DEF);
		
		if( loadingStringNum == 4 ){
			loadingStringNum = 5;
		}
		int loadStringNum_64  = loadingStringNum + 108;
			drawFontString(loading_fonts[loadStringNum_64],s_g, 20, 106, 200, STR_HEIGTH_HELP_SPACE, 0, -1);
		
		drawRegion(loadingBar, 0, 0,loadingBar.getWidth()-36+loadingBarNum, loadingBar.getHeight(), 0, (240-loadingBar.getWidth())/2+8, 320-loadingBar.getHeight(),Graphics.TOP|Graphics.LEFT);
		loadingBarNum+=12;
		if(loadingBarNum > 36){
			loadingBarNum = 0;	
		}
		drawRegion(mifeng, 0+(mifeng.getWidth()/2)*nummm, 0,(mifeng.getWidth()/2), mifeng.getHeight(), 0, rectWidth, 320-(mifeng.getHeight()<<1), Graphics.TOP|Graphics.LEFT);
		nummm++;
		if(nummm>=2){
			nummm =0;
		}	
	}

	private static void setHeroPosition(CActor name,int x,int y){
		name.m_x = x<<8;
		name.m_y = y<<8;		
	}
	private static void drawMenuHero(int menuModec,int menuHeroX,int menuHeroY){
		m_anims[11].m_gli = CGame.s_animationsGLI[11];
		if( menuModec==0 ){
			menuHeroFrameIDNow++;
			if( menuHeroFrameIDNow >= MenuHeroFreeFrame[server_animation_id].length ){
				menuHeroFrameIDNow=0;
			}	
			m_anims[11].DrawFrame(0, MenuHeroFreeFrame[server_animation_id][menuHeroFrameIDNow], menuHeroX, menuHeroY, false, false);
			return;
		}else{
			menuHero2FrameIDNow++;
			if( menuHero2FrameIDNow >= MenuHeroFreeFrame[client_animation_id].length ){
				menuHero2FrameIDNow = 0;
			}
			m_anims[11].DrawFrame(0, MenuHeroFreeFrame[client_animation_id][menuHero2FrameIDNow], menuHeroX, menuHeroY, true, false);
			return;
		}	
	}
	private void initActorVector(){
		
		m_actorVector = new Vector();
		for(int i =0;i <6;i++){
			m_actorVector.addElement( "" + i );
		}
	}
	private void removeActorID(int nActorID){
		m_actorVector.removeElement("" + nActorID);
	}

	private void drawChooseHero() {		
		drawMenuBlack();
		s_g.setColor(16777215);
		s_g.fillRect(0,0,240,320);
		s_g.drawImage(backGround1, 0, 0, 20);
		if(isChooseOver2){			
			if( (server_animation_id == 0) && (ChooseHeroMode == 0) ){
				p2RandomChoose();	
			}
		}
		if(isChooseOver2){
			p2RandomChoose();	
		}
		drawMoveDoubleCloud(m_nCloudMoveOffsetY);
		drawIsOkorNO(0);
			if( !isReadyChoose){
				for(int i =0;i<6;i++){
					if(numIndexL < (240-heroIconImage.getWidth()/2)/2){
						numIndexL+=5;
					}else if(numIndexL >= (240-heroIconImage.getWidth()/2)/2){
						isLeftGliOver = true;
						numIndexL = (240-heroIconImage.getWidth()/2)/2;
					}			
					if( i %2 ==0){
						drawActImg(heroIconImage, numIndexL, 80+(i*((heroIconImage.getHeight()/6)+5)), (heroIconImage.getWidth()/2), (heroIconImage.getHeight()/6),i, 1,0);
					}				
					if(numIndexR > (240-heroIconImage.getWidth()/2)/2){
						numIndexR-=5;
					}else if(numIndexR <=(240-heroIconImage.getWidth()/2)/2){
						isRightGliOver = true;
						numIndexR = (240-heroIconImage.getWidth()/2)/2;
					}	
					if( i %2!=0){
						drawActImg(heroIconImage, numIndexR, 80+(i*((heroIconImage.getHeight()/6)+5)), (heroIconImage.getWidth()/2), (heroIconImage.getHeight()/6),i, 1,0);
					}
				}
			} else if(isReadyChoose){// Draw Fight & Task
				s_g.drawImage(reZhan, (240-reZhan.getWidth())/2, 130, 20);
				drawMenuHeroNmae();
                                
				if( !isTraning){					
					if( (ChooseHeroMode == DRAMA_MODE) ){	
						int index = 0;
						if ( ChooseGameMode == GAME_RAND_MODE){
							index=1;
						}
						for( int i = 0;i < (2 - index) ;i++){	
							s_g.setClip(0,0,240,320);
							drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(i*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1), 1, 1,0);
							if( readyChoose ==i){
								drawSelectEffectItem((240-isStartGameBack.getWidth())/2-3, 230+(i*((isStartGameBack.getHeight()>>1)+5))-3);							
							} else {
								drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(i*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1), 0, 1,0);
							}					
							int state=0;
							if( readyChoose == i)state=1;
							if(i==MENU_NEWGAME){
								drawActImg(isStartGame, (240-(isStartGame.getWidth()>>1))/2, 233+(i*(((isStartGame.getHeight()>>1))+10)), isStartGame.getWidth()>>1, (isStartGame.getHeight()>>1), state,0,0);						
							} else {
								drawRegion(isStartTask, 0 + (state * (isStartTask.getWidth() >> 1)), 0, (isStartTask.getWidth() >> 1),isStartTask.getHeight(), 0, 240 / 2, 233+(i*((isStartGame.getHeight()>>1)+10)), Graphics.HCENTER  | Graphics.TOP);
							}
						}	
						updateSelectEffect();
					}else{
                                                for(int i = 0;i < 2 ;i++){
							
							drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(i*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1),0,1,0);
							drawActImg(isStartGame, (240-(isStartGame.getWidth()>>1))/2, 233+(i*(((isStartGame.getHeight()>>1))+10)), isStartGame.getWidth()>>1, (isStartGame.getHeight()>>1), i,1,0);
						}
						drawActImg(isStartGameBack, (240-isStartGameBack.getWidth())/2, 230+(readyChoose*((isStartGameBack.getHeight()>>1)+5)), isStartGameBack.getWidth(), (isStartGameBack.getHeight()>>1), 1,1,0);
						drawSelectEffectItem((240-isStartGameBack.getWidth())/2-3, 230+(readyChoose*((isStartGameBack.getHeight()>>1)+5))-3);
						
						drawActImg(isStartGame, (240-(isStartGame.getWidth()>>1))/2, 233+(readyChoose*(((isStartGame.getHeight()>>1))+10)), isStartGame.getWidth()>>1, (isStartGame.getHeight()>>1), readyChoose,1,1);						
						updateSelectEffect();
					}
				}
			}                        
		if(isResetGameTraining){			
			if( ChooseHeroMode == NPC_MODE){
				m_actorVector = null;
				initActorVector();
				isChooseOver2 = false;
				resetDataChooseHero();
				isResetGameTraining = false;
			}
		}
		if((isRightGliOver&isLeftGliOver)){
			if( !isReadyChoose ){
				drawMenuHeroNmae();
				drawActImg(heroChooseBox, (240-(heroChooseBox.getWidth()/2))/2-20, 80+(server_animation_id*((heroIconImage.getHeight()/6)+5))-5, heroChooseBox.getWidth(), (heroChooseBox.getHeight()/2),0, 1,0);
				drawActImg(heroChooseBox, (240-(heroChooseBox.getWidth()/2))/2-13, 80+(client_animation_id*((heroIconImage.getHeight()/6)+5))-5, heroChooseBox.getWidth(), (heroChooseBox.getHeight()/2),1, 1,0);
			}
			s_g.setClip(0, 0, 240, 320);
			s_g.drawImage(heroCloud, 120-(heroCloud.getWidth()+30), (320-((heroCloud.getHeight()<<2)+(heroCloud.getHeight()))+30), 20);
			drawRegion(heroCloud, 0, 0, heroCloud.getWidth(), heroCloud.getHeight(), 2, 150, (320-((heroCloud.getHeight()<<2)+(heroCloud.getHeight()))+30), 20);
			drawMenuHero(0, 120-(heroCloud.getWidth()+30)+30, (320-(heroCloud.getHeight()<<2)+10));
			drawMenuHero(1, 120+heroCloud.getWidth(), (320-(heroCloud.getHeight()<<2)+10));
		}
		
		
		if(IsKeyPressed(260)||IsKeyPressed(1032)){
			// these keys do nothing on this screen
		}else if(IsKeyPressed(65)){ //up
			m_nSelectEffectFrameIndex = 0;
			if( ChooseHeroMode == NPC_MODE ){
				/** ******** Choose  Hero********* */
				menuHeroFrameIDNow = 0;
				server_animation_id--;
				if( server_animation_id < 0 ){
					server_animation_id = 5;
				}
				return;
			}else if( ChooseHeroMode == DRAMA_MODE ){
				if( (ChooseHeroMode == DRAMA_MODE) ){		
					if(ChooseGameMode==GAME_RAND_MODE){
						readyChoose =0;
						return;
					}
					if(ChooseGameMode==GAME_TASK_MODE){
						readyChoose =0;
						return;
					}
					readyChoose--;
					if(readyChoose<0){
						readyChoose=1;
						return;
					}
				}
			}
		}else if(IsKeyPressed(4098)){ //down
			m_nSelectEffectFrameIndex = 0;
			if( ChooseHeroMode == NPC_MODE ){
				menuHeroFrameIDNow = 0;
				server_animation_id++;
				if( server_animation_id >5 )server_animation_id = 0;
				return;
			}else if( (ChooseHeroMode == DRAMA_MODE) ){	
				if(ChooseGameMode==GAME_RAND_MODE){
					readyChoose =0;
					return;
				}
				if(ChooseGameMode==GAME_TASK_MODE){
					readyChoose =0;
					return;
				}
				readyChoose++;
				if(readyChoose>1){
					
					readyChoose=0;
					return;
				}
			}
		}else if( IsKeyPressed(131072) ) { //clear
			if( isChooseOver ){	
				/**********************IF Cancel Choose Hero ************************/
				m_actorVector = null;
				initActorVector();
				isChooseOver2 = false;
				resetDataChooseHero();
				return;
			}else{
				if(ChooseGameMode == GAME_DOUBLE_MODE){
					CGame.playSound(1, -1);
					ChangeStatus(67);
				}
				else if(ChooseGameMode == GAME_RAND_MODE){
					ChangeStatus(124);// back
				}
				if(isTraning){
					isTraning=false;
					CGame.playSound(1, -1);
					ChangeStatus(67);
				}
			}
			reSetTaskData();
			resetDataChooseHero();
			return;
		}else if( IsKeyPressed(1114624) ){// IS_FIRE
			if((UserPlay.m_isOpenTask !=1)&&(isTraning)&&(server_animation_id!=0)&&(ChooseGameMode == GAME_TASK_MODE)){
				s_GMsg.setSystemMessage(3, (byte) 2);
				return;
			}                       
			if( !isChooseOver ){
				/*************** Random Choose ********************************************/
				{
					ChooseHeroMode = DRAMA_MODE;
					removeActorID(server_animation_id);				
					isChooseOver = true;
					isChooseOver2 = true;
					m_nSelectEffectFrameIndex = 0;
					
					return;
				}
			}
			if( ( ChooseHeroMode == DRAMA_MODE) && isReadyChoose){
				if(readyChoose==MENU_NEWGAME){
					ChooseHeroMode = -1;		
                                     
                                        
					releaseImage();
					rectWidth =0;
					ChangeStatus(9);
					return;
				}else{
					isGameWorldToPause=false;
					ChooseSystemMenu =2;
					ChangeStatus(71);
				}
			}
		}	
	}

	private void drawShowHeroSkills(Graphics g){
		drawMenuBlack();
		g.setColor(0xffffff);
		g.drawString("装备技能界面", 120, 0, 0);
		String[] showKill={"1装备*="+s_userPlay.getHeroKill(server_animation_id, 0),
			"2装备0="+s_userPlay.getHeroKill(server_animation_id, 1),
			"3装备#="+s_userPlay.getHeroKill(server_animation_id, 2),
			"4装备7="+s_userPlay.getHeroSKill(server_animation_id, 0),
			"5装备9="+s_userPlay.getHeroSKill(server_animation_id, 1),
			"6清空当前人物装备",
			};
		for(byte i=0;i<showKill.length;i++){
			g.drawString(showKill[i], 0, 18+i*18 , 0);
		}
		if(IsKeyPressed(32)){
			s_userPlay.setHeroKill(server_animation_id,2,16384);
			return;
		}
		if(IsKeyPressed(64)){
			s_userPlay.setHeroKill(server_animation_id,0, 16);
			return;
		}
		if(IsKeyPressed(128)){
			s_userPlay.setHeroKill(server_animation_id,1, 32768);
			return;
		}
		 if(IsKeyPressed(256)){
			s_userPlay.setHeroSKill(server_animation_id, 1,2048);
			return;
		 }
		 if(IsKeyPressed(512)){
			s_userPlay.setHeroSKill(server_animation_id, 0, 8192);
			return;
		 }
		 if(IsKeyPressed(1024)){
			s_userPlay.intiHeroKill(server_animation_id);
			return;
		 }
		if(IsKeyPressed(131072)){
			ChangeStatus(71);
		}
	}

	private void drawShowStory(Graphics g,int STRID,boolean Over){

		
		drawMenuBlack();
		int AlpabarWidth=IMGManager.getImgWidth(1);
		int AlpabarHeight=IMGManager.getImgHeight(1);
                
                g.setClip(0,76,AlpabarWidth,AlpabarHeight+224-76);
                int FontY=drawFontString(s_fonts[STRID], g, 120, AlpabarHeight+224-StroyStrCount, 160, 20,2,0xf0c070);
                
                IMGManager.drawImage(1, g, 0, 76, 0);
                IMGManager.drawRegion(1, 0, 0,AlpabarWidth,AlpabarHeight,3,0,224,0);                 
                
                
                 		
		g.setClip(0, 0, 240, 320);
		s_g.drawImage(passStory, 240 - passStory.getWidth(), 320 - passStory.getHeight(), 20);
		StroyStrCount+=2;
		
		if(FontY<76){
			StroyStrCount=0;
			if(!Over){
				ChangeStatus(9);
			}else{
				if(UserPlay.m_DramaShowOpenTask==0){
					isOpenTaskTip = true;
					UserPlay.m_DramaShowOpenTask = 1;
					UserPlay.m_isOpenTask=1;
					s_userPlay.SaveHeroProps();
				}
				gotoMenu();
			}
		}
               
                if(!CGame.IsKeyPressed(512)){
                	if(CGame.IsKeyPressed(131072)){
                          StroyStrCount = 0;
                          if(!Over){
                                  ChangeStatus(9);
                          }else{
                                  if(UserPlay.m_DramaShowOpenTask==0){
                                          isOpenTaskTip = true;
                                          UserPlay.m_DramaShowOpenTask = 1;
                                          UserPlay.m_isOpenTask=1;
                                          s_userPlay.SaveHeroProps();
                                  }		
                                  gotoMenu();
                          }
                    }
             }
	}
}
