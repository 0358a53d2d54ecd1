package unnamed;

import Tencent.tencent;
import com.tencent.mbox.cp.InfoListener;

import java.io.DataInputStream;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas
    implements InfoListener, Runnable 
{
	static CAnimation[] m_anims;	
	private static int s_count;
	private static byte[]
	                      m_animationID;
	
	private static DataInputStream 
	                      s_currentInputStream;
	

	static byte[][][] loading_fonts;
	
	private static Vector
	           TempGPropsList;
	
	private static short
	           ChoosePropsPage;
		
	private static short
	           ChooseBoxCount;
	
	private static short[]
	           chooseBoxMove;
	
	private static boolean
	           isShowBuySMS;
	
	static boolean
	           isShowTencentSms;
	
	public static UserPlay s_userPlay;
	public static GMessage s_GMsg;
	private static GTrainingMenu s_GTMenu;
	public static GProps[] s_AllProps;
	
	static int s_gameStatus;
	
	static Graphics s_g;
	
	static boolean isMoneyFew;
	
	static Image moneyNum;
	
	public static int STR_HEIGTH_HELP_SPACE;
	
	private boolean isGameWorldToPause;
	
	private CActor menuBoxFrame;
	
	private Image isOKorNO;
	
	private int m_nMoveUIOffsetX;
	
	private Image okImage;
	
	private Image chooseArrow;
	
	private boolean isInHeroShoping;
	
	private Image moveChooseBox;
	
	private int boxX;
	private int boxY;
	private int moveBoxX;
	private int moveBoxY;
	private int boxRowNum;
	private int boxListNum;
	private int boxWidth;
	private int boxHeight;
	
	private Image itemsBoxBack;
	private Image boxDown;
	private Image shopBoxDown1;
	
	private int tipFontStingX;
	
	private boolean isMoveBox;
	
    private Image largeTitleChoose;
    
    private String[] itemsChooseType;
    
    private boolean isInChoose;
    
    private int ChooseBackPack;
    
    private Image chooseBuyImage;
    
    private boolean isChooseBuy;
	
    private boolean isChooseBuyNum;
    
    private boolean isDisplayBox;
    
    private boolean isDisplayChooseMoveBox;
    
    private int chooseOffset;
    
    private boolean isBuyOrSell;
    
    private int chooseArrowMove;
    
    private Image moneyBack;
    private Image moneyIcon;
    private Image itemsTipBack;
    private Image shopBack;
	
	private int selectBuyindex;
	

	
	private void drawShoping()
	{	
		int heroTotalMoney = s_userPlay.getMoney();
		short Max_page = 0;
		if(!isBuyOrSell){
		if((Max_page = (short)(s_userPlay.TempPropsID.size()/5))!=0&&s_userPlay.TempPropsID.size()%5 != 0) Max_page++;
		if((Max_page-=2) <= 0) Max_page = 1;
		}   	
        drawMenuBlack();
        drawMenuBackGround();
        
        setHeroPosition(menuBoxFrame,120-m_nMoveUIOffsetX,160);
        drawGameMenuFrame(0);
        
        drawLargeTitle((240-largeTitleChoose.getWidth())/2-m_nMoveUIOffsetX, 45, 2); 
        drawCornerRect(boxDown,45,70,150,m_nMoveUIOffsetX);
        drawSystemMenuTop(m_nMoveUIOffsetX);
        if(!isChooseBuy){
	        drawItemsChooseTypeTop(m_nMoveUIOffsetX);
	        if(isDisplayBox){
	        	
	        drawCornerRect(shopBoxDown1,42,105,155,m_nMoveUIOffsetX);
	         setItemsBoxCoordinate(44-m_nMoveUIOffsetX,110);
		     boxListNum = 5;
		     boxRowNum = 3;
		     drawItemsBox(boxRowNum, boxListNum, 30-m_nMoveUIOffsetX, 26, 0, 0x00ff00ff,m_nMoveUIOffsetX);
		     if(isBuyOrSell)
		     drawGPropsList(s_g, boxX, boxY, boxRowNum, boxListNum, 30, 26, 0);
		     else
		     s_userPlay.drawUserZBProps(s_g,
	                    boxX, boxY, boxRowNum, 
	                    boxListNum, 
	                    boxWidth, 
	                    boxHeight, 
	                    0,
	                    0,
	                    ChoosePropsPage-1,m_nMoveUIOffsetX);
	        if(isMoveBox)
	        {
	        	selectBuyindex = (moveBoxX-44)/boxWidth + ((moveBoxY-110)/itemsBoxBack.getHeight())*5;
	        	s_g.setColor(0x00ff00);
	        drawRegion(moveChooseBox, 0, 0+(moveChooseBox.getHeight()>>1)*chooseBoxMove[ChooseBoxCount], moveChooseBox.getWidth(),
	                 moveChooseBox.getHeight()>>1, 0, moveBoxX, moveBoxY, Graphics.TOP|Graphics.LEFT);
	                ChooseBoxCount++;
	        if(ChooseBoxCount>chooseBoxMove.length-1) ChooseBoxCount = 0;
	        drawCornerRect(itemsTipBack,50,223,140,m_nMoveUIOffsetX);	  
	        if(isBuyOrSell)
	        {
	        	if(selectBuyindex >= 0 && selectBuyindex < TempGPropsList.size())
		        {
		        	GProps prop = 
		        		s_AllProps[Integer.parseInt(
		        				(String)TempGPropsList.elementAt(selectBuyindex))];
		        	tipFontStingX = drawTipFontString$5ba0ca61(s_g, 125 + ((prop.getPropsID()-1) << 1),
		        			isOKorNO.getWidth(), 240-isOKorNO.getWidth(), isOKorNO.getWidth(),320 -(isOKorNO.getHeight()/5)*4+13,
		        			240-(isOKorNO.getWidth()<<1), isOKorNO.getHeight()/5, 0x502012);
		        }
	        }
	        else
	        {
	        	selectBuyindex+=(Max_page-1)*5;
	        	if(selectBuyindex < s_userPlay.TempPropsID.size())
		        {
		        	GProps prop = 
		        		s_userPlay.getHeroProps(Integer.parseInt(
		        				(String)s_userPlay.TempPropsID.elementAt(selectBuyindex)));
		        	drawTipFontString$5ba0ca61(s_g, 125 + ((prop.getPropsID()-1) << 1),
		        			isOKorNO.getWidth(), 240-isOKorNO.getWidth(), isOKorNO.getWidth(),320 -(isOKorNO.getHeight()/5)*4+13,
		        			240-(isOKorNO.getWidth()<<1), isOKorNO.getHeight()/5, 0x502012);
		        }
	        }
	        }
	     }
	        if(isChooseBuyNum){
	        	s_g.setColor(0xABCDEF);
	        	setHeroPosition(menuBoxFrame, 120, 145);
	        	GMessage.drawMessageBox(s_g,120,140);
	        	int tmpTipsID,objPrice;
	        	GProps p;
	            if(isBuyOrSell)
	            {	
	            tmpTipsID = Integer.parseInt((String)TempGPropsList.elementAt(selectBuyindex));
	            p = s_AllProps[tmpTipsID]; 
	            objPrice = p.getMoney();
	            }
	            else
	            {
	            tmpTipsID = Integer.parseInt((String)s_userPlay.TempPropsID.elementAt(selectBuyindex));
	            p = s_userPlay.getHeroProps(tmpTipsID);
	            // selling returns a tenth of the price
	            objPrice = p.getMoney()/10;
	            }
	            s_g.drawImage(itemsBoxBack, 40, 127, Graphics.TOP|Graphics.LEFT);
	            p.drawGProps(42, 129, m_nMoveUIOffsetX);
	            drawFontString(loading_fonts[179],s_g, okImage.getWidth()+5+(boxWidth<<1),okImage.getHeight()*6+8-3, 40, STR_HEIGTH_HELP_SPACE, 0, 0xffffff);
	            drawFontString(loading_fonts[180],s_g, okImage.getWidth()+5+(boxWidth<<1),okImage.getHeight()*6+13-3+boxHeight-10-3, 40, STR_HEIGTH_HELP_SPACE, 0, 0xffffff);
	            p.drawName(s_g, okImage.getWidth()+5+(boxWidth<<2)-20, okImage.getHeight()*6+8-3, 240, 0, 0xff0000);
	            drawImageNum(moneyNum, objPrice, okImage.getWidth()+5+(boxWidth<<2)-m_nMoveUIOffsetX-20, okImage.getHeight()*6+5-3+boxHeight-3, 1, 0, s_g);
	        }
	     }
	        drawIsOkorNO(0);
	    if(isChooseBuy){
	    	drawCornerRect(shopBack,75,100,80,m_nMoveUIOffsetX);
	    	drawCornerRect(shopBack,45,180,150,m_nMoveUIOffsetX);
	        drawActImg$27e2befc(chooseBuyImage, (240-chooseBuyImage.getWidth())/2-m_nMoveUIOffsetX, 110, chooseBuyImage.getWidth(), 
	        		chooseBuyImage.getHeight()/2, 0, 1, 0);
	        drawActImg$27e2befc(chooseBuyImage, (240-chooseBuyImage.getWidth())/2-m_nMoveUIOffsetX, 140, chooseBuyImage.getWidth(), 
	        		chooseBuyImage.getHeight()/2, 1, 1, 0);
	        if(isDisplayChooseMoveBox)
            {
	        	drawRegion(chooseArrow, 0, 0, chooseArrow.getWidth(), chooseArrow.getHeight(), 2, 
	 	        		85+chooseArrowMove, 115+chooseOffset,
	                 Graphics.TOP|Graphics.LEFT);
	            if(chooseArrowMove<4){
	            	chooseArrowMove++;
	            	if(chooseArrowMove >= 4)
	            	chooseArrowMove = 0;
	            }
            }
	    }
	    if(isShowTencentSms)
		{		
			tencent.getInstance().drawNotice(s_g);
			if(IsKeyPressed(65536))
			{
				if(tencent.getInstance().sendSms()){
					s_userPlay.addMoney(20000);
					s_GMsg.setGetMessage(15, 20000, (byte)1);
					tencent.b_SendNumCount[2] = 0;
					if(s_gameStatus == 0x83 && isLevelFlag(4))
					s_userPlay.isSaveDrama = true;
						s_userPlay.SaveHeroProps();
					    s_userPlay.RefreshPlayeOpen();
						isShowBuySMS = false;
						isMoveBox = true;
						tencent.saveSmsId();
				}
				else {
					return;
				}
				isShowTencentSms = false;
				isMoneyFew = false;
			}
			else if(IsKeyPressed(131072))
			{
				// the notice can only be closed in sms status 1 or 2
				if(tencent.sms_Status == 4 ||
						(tencent.sms_Status != 2 && tencent.sms_Status != 1))
					return;
				isShowTencentSms = false;
				isMoneyFew = false;
			}
			return;
		}
	    else if(isInHeroShoping){
	    	if(isChooseBuy)
	    	{
	    		 if(IsKeyPressed(65)){
	 	        	chooseOffset = 0;
	 	         }else if(IsKeyPressed(4098)){
	 	        	 chooseOffset = (chooseBuyImage.getHeight()/2)+10;
	 	         }else if(IsKeyPressed(1114624)){
	 	        	 if(chooseOffset == (chooseBuyImage.getHeight()/2)+10){
	 	        		isChooseBuy = false;
	 	 	            isDisplayBox = true;
	 	 	            isInChoose = true;
	 	 	            isBuyOrSell = false;
	 	 	            s_userPlay.getTypeProps((byte)0);
	 	            ChoosePropsPage = 1;
	 	               ChooseBackPack = 0;
	 	             }
	 	        	 else if(chooseOffset == 0){
	 	        		isChooseBuy = false;
	   	 	            isDisplayBox = true;
	   	 	            isInChoose = true;
	   	 	            isBuyOrSell = true;
	   	 	            ChooseBackPack = 0;
	 	        	 }
	 	         }
	 	        else if(IsKeyPressed(131072)){
	 	        	isDisplayChooseMoveBox = false;
	 	        	isInHeroShoping = false;
	 	        }
	 	        else if(IsKeyPressed(16)){
	    	   	 	s_userPlay.addMoney(100000);
	    	    }
	    	}
	    	else
	    	if(isInChoose)
	        { 	
	            if(IsKeyPressed(260)){
	            	isMoneyFew = false;
	            	ChooseBackPack--;
	            	if(ChooseBackPack<0) ChooseBackPack = 0;
	            	else{
	            		if(isBuyOrSell){
	            			if(ChooseBackPack == 0)
	            				getGPropsType(0);
	            			else if(ChooseBackPack == 1)
	    	            		getGPropsType(1);
	            			else if(ChooseBackPack == 2)
	    	            		getGPropsType(4);
	            		}else{
	            		reRefreshTempUProps();
	            		}
	            	}
				}else if(IsKeyPressed(1032)){
					isMoneyFew = false;
					ChooseBackPack++;
					if(ChooseBackPack > itemsChooseType.length-1)
					ChooseBackPack = itemsChooseType.length-1;
					else{
						if(isBuyOrSell){
							if(ChooseBackPack == 0)
	            				getGPropsType(0);
	            			else if(ChooseBackPack == 1)
	    	            		getGPropsType(1);
	            			else if(ChooseBackPack == 2)
	    	            		getGPropsType(4);
	            		}else{
	            		reRefreshTempUProps();
	            		}
					}
	            }else if(IsKeyPressed(1118722)){
	    				isMoveBox = true;
	    				isInChoose = false;
	    		   	    tipFontStingX = 220;
	    		   	    setMoveBox(44,110);
	    			}
	    			else if(IsKeyPressed(131072)){
	    			    isChooseBuy = true;
	        		    isInChoose = false;
	    			}
	        }
	    	else if(isMoveBox)
	    	{
	    		if(IsKeyPressed(260)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			moveBoxX -= boxWidth;
	    			if(moveBoxX < 44)
	    				moveBoxX = 44+(boxWidth<<2) ;
	    		}else if(IsKeyPressed(1032)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			moveBoxX += boxWidth;
	    			if(moveBoxX > 44+(boxWidth<<2))
	    				moveBoxX = 44 ;
	    		}else if(IsKeyPressed(65)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			if(moveBoxY>110)
	    			moveBoxY -= itemsBoxBack.getHeight();
	    			else
	    			{
	    					if(!isBuyOrSell)
	    				       if(--ChoosePropsPage <= 0) ChoosePropsPage = 1;
	    			}
	    		}else if(IsKeyPressed(4098)){
	    			isMoneyFew = false;
	    			tipFontStingX = 220;
	    			if(moveBoxY<110+(itemsBoxBack.getHeight()<<1))
	    			moveBoxY += itemsBoxBack.getHeight();
	    			else 
	    			{
	    				if(!isBuyOrSell)
	    				if(++ChoosePropsPage >= Max_page) ChoosePropsPage = Max_page;
	    			}
	    		}else if(IsKeyPressed(1114624)){
	    			tipFontStingX = 220;
	    			if(isBuyOrSell)
	    			{
	    			if(selectBuyindex >= 0 && selectBuyindex < TempGPropsList.size())
	    			{
	    				isChooseBuyNum = true;
	    				isMoveBox = false;
	    				isDisplayBox = false;
	    			}}
	    			else if(selectBuyindex >= 0 && selectBuyindex < s_userPlay.TempPropsID.size())
	    			{
	    				isChooseBuyNum = true;
	    				isMoveBox = false;
	    				isDisplayBox = false;
	    			}}
	    		else if(!IsKeyPressed(65536))
	    		{
	    			if(IsKeyPressed(131072))
	    			{
	    				isMoveBox = false;
	    				isInChoose = true;
	    				ChoosePropsPage = 1;
	    			}
	    
	    	}
	    }
	    	else if(isChooseBuyNum)
	    	{
	    		if(IsKeyPressed(1114624)&&!isMoneyFew)
		    	{
		    	isChooseBuyNum = false;
		    	isDisplayBox = true;
		    	isMoveBox = true;
		    	if(isBuyOrSell)
		    	{
		    	int tmpTipsID = Integer.parseInt((String)TempGPropsList.elementAt(selectBuyindex));
		    	GProps p = s_AllProps[tmpTipsID];
                if (s_userPlay.chackBuyProps(p))
                {
                    if (s_userPlay.getMoney() < p.getMoney())
                    {
                    	isMoneyFew = true;
            	        s_GMsg.setSystemMessage(0, (byte)1);
                    }
                    else
                    {
                    	isMoneyFew = false;
                    	s_userPlay.addHeroProps(p);
                    	s_userPlay.minusMoney(p.getMoney());
                    	s_GMsg.setGetMessage(p.getPropsNameID(), 1, (byte)1);
                    	if(isGameWorldToPause && isLevelFlag(4))
                    	{
                    		s_userPlay.isSaveDrama = true;
                    	}
                    	s_userPlay.SaveHeroProps();
                    	s_userPlay.RefreshPlayeOpen();
                    }
                }
		    	}else{
		    	   int tmpTipsID = Integer.parseInt((String)s_userPlay.TempPropsID.elementAt(selectBuyindex));
		    	   GProps p = s_userPlay.getHeroProps(tmpTipsID);
		    	   if(p.getMoney() != -1){
			    	      s_userPlay.addMoney(p.getMoney()/10);
			    	      s_userPlay.removeProps(tmpTipsID);
			    	      if(isGameWorldToPause && isLevelFlag(4))
	                    	{
	                    		s_userPlay.isSaveDrama = true;
	                    	}
			    	      s_userPlay.SaveHeroProps();
		    	   }
		    	   else {
		    		   s_GMsg.setSystemMessage(1, (byte)1);
		    	   }
		    	   reRefreshTempUProps();
		    	   setMoveBox(44,110);
		    	}
		    }
        else if(IsKeyPressed(131072)){
		    	 isChooseBuyNum = false;
		    	 isMoveBox = true;
		    	 isDisplayBox = true;
	    	}
	    }
	   }
	    s_g.setColor(0xff00);
	    drawCornerRect(moneyBack,50,195,140,m_nMoveUIOffsetX);
	    s_g.drawImage(moneyIcon, 60-m_nMoveUIOffsetX, 199, Graphics.TOP|Graphics.LEFT);
		drawImageNum(moneyNum, heroTotalMoney, 80-m_nMoveUIOffsetX, 200, 1, 0, s_g);
	}
	
	
	private void reRefreshTempUProps(){
		if(ChooseBackPack == 0)
		s_userPlay.getTypeProps((byte)0);
		else if(ChooseBackPack == 1)
		s_userPlay.getTypeProps((byte)1);
		else if(ChooseBackPack == 2)
		s_userPlay.getTypeProps((byte)5);
	}

	private void LoadLogoRes()
	{
		
		try 
		{

			String fileName=null;
			
		    s_currentInputStream =   new DataInputStream("/a.bin".getClass().getResourceAsStream("/a.bin"));
			s_count = s_currentInputStream.readUnsignedShort();
			m_animationID = new byte[s_count];
			CAnimation.s_AnimationInUsedFlag = new long[s_count];
			
			for(int i=0;i<s_count;i++)
			{
				m_animationID[i] = s_currentInputStream.readByte();
				CAnimation.s_AnimationInUsedFlag[i] = s_currentInputStream.readLong();
			}
			m_anims = new CAnimation[s_count];
			CAnimation.AnimationFlags = new int[s_count];
			for(int i=0;i<s_count;i++)
			{				
				if((m_animationID[i] & 0x80) != 0)
				{ 						
					m_anims[i] = m_anims[m_animationID[i] & 0x7F];
					
					CAnimation.AnimationFlags[i] = s_currentInputStream.readInt();							
				}	
				else
				{
					// skip the length field
					s_currentInputStream.readUnsignedShort();
					CAnimation a = new CAnimation();								
					m_anims[i] = a;										
					a.load(s_currentInputStream);	
					CAnimation.AnimationFlags[i] = a.Flags;
				}
				
			}
			s_currentInputStream.close();
			s_currentInputStream = null;
		}
		catch (Exception e) 
		{
			debug("CGame LoadingLogoRes",e);
		}
		
		loadProperties();
	        LoadString();    
		    loadFonts("/menufont.bin");
		    loadLoadingFonts();
			InitProps();	
		    initTask();
		    
		        s_userPlay = new UserPlay(); 
		        s_userPlay.intiHeroProps();
		        s_GMsg = new GMessage();
		        s_GTMenu = new GTrainingMenu((byte)3);
}
	
}
