/*
 * Loads menu images on demand and caches them by numeric ID, where an ID is a position in both the
 * file name list and the image cache. LoadIMGImage must run for an ID before its image can appear.
 * Until then, or if loading failed, the size queries return 0 and both draw methods do nothing.
 * Once a slot holds an image, further loads of that ID are skipped, and nothing in this class
 * clears a slot.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class IMGManager {

	/**
	 * Each trailing number is the ID of that name. Inserting or reordering entries shifts every
	 * later ID that callers use.
	 */
	private static String[] IMG_FileName = {
            "activateBack",	//  0
            "Alphabar",	    //  1
            "anykeystart",	//  2
            "arrow",	    //  3
            "back",	        //  4
            "background1",	//  5
            "boxdown",	    //  6
            "choosebox",	//  7
            "chooseBox2",	//  8
            "cloud",	    //  9
            "downCloud",	//  10
            "DramStart",	//  11
            "gameAlphabar",	//  12
            "gameblackbar",	//  13
            "helpTrainingBack", // 14
            "hero01_body",	//  15
            "hero02_body",	//  16
            "hero03_body",	//  17
            "hero04_body",	//  18
            "hero05_body",	//  19
            "hero06_body",	//  20
            "heroChooseBox",//  21
            "heroIcon",	    //  22
            "heroItemsBack", // 23
            "heroItemsChooseBox", // 24
            "heroKillFaceBack", // 25
            "heroName",     //  26
            "heroStatusBack", // 27
            "Hp01",	        //  28
            "Hp01back",	    //  29
            "Hp02",	        //  30
            "Hp03",	        //  31
            "hpshan01",	    //  32
            "hpshan02",	    //  33
            "hpshan03",	    //  34
            "isbuyorsale",	//  35
            "isMixing",	      //  36
            "isMixingBack",	  //  37
            "isokorno",	      //  38
            "issound",	      //  39
            "isStartGame",	  //  40
            "isStartGameBack",// 41
            "isStartTask",	  //  42
            "itmesBox",	      //  43
            "itmesTipBack",	  //  44
            "large2Title",	  //  45
            "largeTitleChoose", // 46
            "light1",	      //  47
            "loadingBar",	  //  48
            "mainMenu",	      //  49
            "megafunlogo",	  //  50
            "menu",	          //  51
            "mifeng",	      //  52
            "modechange",	  //  53
            "MoneyBack",	  //  54
            "MoneyICON",	  //  55
            "moveCloud",	  //  56
            "movecloud2",	  //  57
            "Num01",	      //  58
            "Num03",	      //  59
            "Num04",	      //  60
            "Num05",	      //  61
            "Num06",	      //  62
            "ok",	          //  63
            "okbuy",	      //  64
            "pausechoose",	  //  65
            "props",	      //  66
            "resultList",	  //  67
            "resultTitle",	  //  68
            "return",	      //  69
            "rezhan",	      //  70
            "selectEffect",	  //  71
            "setchoose",	  //  72
            "Shadow",	      //  73
            "shopBack",	      //  74
            "shopdownmin",	  //  75
            "SkillNum",	      //  76
            "smalltitle",	  //  77
            "sound",	      //  78
            "Sp",	          //  79
            "Spback",	      //  80
            "taskBack",	      //  81
            "taskSmallTitle", //  82
            "tiaoguo",	      //  83
            "tipBack",	      //  84
            "titlebox",	      //  85
            "titleChooseDown",//  86
            "titleLight",	  //  87
            "Tp",	          //  88
            "Tpback",	      //  89
            "upCloud",	      //  90
            "yuanbao"	      //  91
        };

	
	/**
	 * Sized from the name list so that both arrays share indices. An ID outside 0..91 throws
	 * ArrayIndexOutOfBoundsException in every method.
	 */
	private static Image[] MenuImage = new Image[IMGManager.IMG_FileName.length];
	
	/**
	 * 加载所需图片
	 * @param IMGID 图片id
	 */
	public static void LoadIMGImage(int IMGID)
	{
		if(null == IMGManager.MenuImage[IMGID])
		{
			try 
			{
				// The resource path is the name with a leading slash and an .img suffix, so ID 3
				// loads /arrow.img.
				IMGManager.MenuImage[IMGID] = Image.createImage("/" + IMG_FileName[IMGID] + ".img");
			} 
			catch (IOException e) 
			{
				// On failure the slot stays null, so the next call for this ID tries the load
				// again.
				System.out.println("Load IMGID=" + IMGID);
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * 获取图片的宽度
	 * @param IMGID 图片id
	 * @return 未加载时为0
	 */
	public static int getImgWidth(int IMGID)
	{
		if(null != IMGManager.MenuImage[IMGID])
			return IMGManager.MenuImage[IMGID].getWidth();
		// An image that is not loaded, or failed to load, reports 0 here and in getImgHeight.
		return 0;
	}
	
	/**
	 * 获取图片的高度
	 * @param IMGID 图片id
	 * @return 未加载时为0
	 */
	public static int getImgHeight(int IMGID)
	{
		if(null != IMGManager.MenuImage[IMGID])
			return IMGManager.MenuImage[IMGID].getHeight();
		return 0;
	}
	
	/**
	 * 绘制指定区域
	 */
	public static void drawRegion(int IMGID,int clipx,int clipy,int clipw,int cliph,int flipFlag,int x,int y,int anchor)
	{
		// Hands the cached image to CGame.drawRegion, and skips a missing image without any error.
		if(null != IMGManager.MenuImage[IMGID])
			CGame.drawRegion(IMGManager.MenuImage[IMGID],clipx,clipy,clipw,cliph,flipFlag,x,y,anchor);
	}
	
	/**
	 * 绘制图片
	 */
	public static void drawImage(int IMGID,Graphics g,int x,int y,int anchor)
	{
		// Draws the whole image directly through the given Graphics, unlike drawRegion, which goes
		// through CGame.
		if(null != IMGManager.MenuImage[IMGID])
			g.drawImage(IMGManager.MenuImage[IMGID],x,y,anchor);
	}
	
}
