package unnamed;
import com.tencent.mbox.cp.InfoListener;
import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener,
Runnable {
public static UserPlay s_userPlay;
static Graphics s_g;
private boolean isGameWorldToPause;
private CActor menuBoxFrame;
private Image titleBox;
private Image tipBack;
private static int m_nSelectEffectFrameIndex;
private int m_nMoveUIOffsetX;
private boolean m_bIsMoveOverFlag;
private boolean m_bIsChangeStateFlag;
private int m_nDirectionFlag;
private int m_nSelectIndex;
private int isNO;
private int displayHelpIndex;
public static int STR_HEIGTH_HELP_SPACE;
private int stringLeftTopX;
private int stringLeftTopY;
private int stringDisplayW;
private int stringDisplayH;
private int stringMoveH;
private int looksH;
private int displayAboutIndex;
private boolean isloadover;
private Image okImage;
private Image returnImage;
private Image chooseArrow;
private String[] SystemType;
private Image largeTitle2;
private static int ChooseSystemMenu;
private boolean isInHeroStatis;
private boolean isInHeroBackPack;
private boolean isInHeroShoping;
private Image moveChooseBox;
private int boxX;
private int boxY;
private int moveBoxX;
private int moveBoxY;
private Image itemsBoxBack;
private Image heroItemsBoxBack;
private Image heroItemsChooseBox;
private boolean isheroItems;
private static int tipStringPos;
private static int tipStringSpeed;
private Image boxDown;
private Image shopBoxDown1;
private int tipFontStingX;
private boolean isMoveBox;
private boolean isMoveBoxTop;
private Image largeTitleChoose;
private Image heroStatusBack;
private short HeroPropsSelect_index;
private short HeroPropsSelect_page;
private byte StatueTopPropsSelect_LIFT;
private byte StatueTopPropsSelect_TOP;
private boolean isInChoose;
private boolean isMoveChoose;
private int ChooseBackPack;
private static short ChoosePropsPage;
private Image chooseBuyImage;
private boolean isDisplayChooseMoveBox;
private Image moneyBack;
private Image moneyIcon;
private Image itemsTipBack;
private Image shopBack;
static Image moneyNum;
static byte[][][] loading_fonts;
static int FontLineX;

private void drawGameHelp() {
    drawMenuBlack();
    drawMenuBackGround();
    setHeroPosition(menuBoxFrame, 240 / 2 - m_nMoveUIOffsetX, 320 / 2);
    drawGameMenuFrame(0);
    switch (displayHelpIndex) {
    case -1:
        int heplchooselefttopx = (240 - titleBox.getWidth()) / 2;
        int heplchooselefttopy = 75;
        drawSmallTile(heplchooselefttopx, heplchooselefttopy, 2,
                m_nMoveUIOffsetX);
        drawCornerRect(tipBack, 44, 115, 150, m_nMoveUIOffsetX);
        DrawAlphaRect(50 - m_nMoveUIOffsetX, 120, 138, 120,
                5578513, s_g);
        drawTopDownMoveArrow(m_nMoveUIOffsetX);
        s_g.setClip(stringLeftTopX - m_nMoveUIOffsetX, stringLeftTopY, stringDisplayW + 20 , stringDisplayH);
        int hx = this.stringLeftTopX - m_nMoveUIOffsetX;
        int hy = this.stringLeftTopY - stringMoveH;

        int gbkColor;
        for (int nHelpIndex = 0; nHelpIndex < 43; nHelpIndex++) {
            // 标题行使用高亮颜色
            gbkColor = (nHelpIndex == 1 | nHelpIndex == 23 | nHelpIndex == 26
                    | nHelpIndex == 29 | nHelpIndex == 32 | nHelpIndex == 35
                    | nHelpIndex == 38 | nHelpIndex == 41) ? 0x3E0074 : 0x000000;
            hy = drawFontString(loading_fonts[nHelpIndex + 59], s_g, hx, hy,
                    stringDisplayW + 20, STR_HEIGTH_HELP_SPACE, 0, gbkColor) + STR_HEIGTH_HELP_SPACE;
        }
        this.looksH = hy;
        s_g.setClip(0, 0, 240, 320);

        drawIsOkorNO(isNO);

        break;
    default:
        break;
    }
    updateMoveUIOffset();

    if (!m_bIsMoveOverFlag) {
        return;
    }
    if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
        if (isGameWorldToPause) {
            looksH = 0;
            LoadPause();
            isGameWorldToPause = false;
            ChangeStatus(11);

            m_nSelectIndex = -1;
        } else {
            initMoveUI(0);
            ChangeStatus(7);
        }
    }

    if (isGameWorldToPause) {
        switch (displayHelpIndex) {
        case -1:
            if (IsKeyPressed(65)) {
                stringMoveH -= STR_HEIGTH_HELP_SPACE;
                if (stringMoveH < 0) {
                    stringMoveH = 0;
                }
            } else if (IsKeyPressed(4098)) 
            {
                if (looksH > stringLeftTopY + stringDisplayH) {
                    stringMoveH += STR_HEIGTH_HELP_SPACE;
                }
            } else if (IsKeyPressed(131072)) 
            {
                m_nDirectionFlag = 1;
                m_nSelectEffectFrameIndex = 0;
                setMoveUIDirection();
                stringMoveH = 0;
            }
            break;
        case 0:
            break;

        case 1:
            break;
        }
    } else {
        switch (displayHelpIndex) {
        case -1:
            if (IsKeyPressed(65)) {
                m_nSelectEffectFrameIndex = 0;
                stringMoveH -= STR_HEIGTH_HELP_SPACE;
                if (stringMoveH < 0) {
                    stringMoveH = 0;
                }
            } else if (IsKeyPressed(4098)) 
            {
                m_nSelectEffectFrameIndex = 0;
                if (looksH > stringLeftTopY + stringDisplayH) {
                    stringMoveH += STR_HEIGTH_HELP_SPACE;
                }
            } else if (IsKeyPressed(131072)) 
            {
                m_nDirectionFlag = 1;
                setMoveUIDirection();
                stringMoveH = 0;
            }
            break;
        default:
            break;
        }
    }
}

private void drawGameAbout() {
    drawMenuBlack();
    drawMenuBackGround();
    setHeroPosition(menuBoxFrame, 240 / 2 - m_nMoveUIOffsetX, 320 / 2);
    drawGameMenuFrame(0);
    switch (displayAboutIndex) {
    case -1:
        int heplchooselefttopx = (240 - titleBox.getWidth()) / 2;
        int heplchooselefttopy = 75;
        drawSmallTile(heplchooselefttopx, heplchooselefttopy, 3,
                m_nMoveUIOffsetX);
        drawCornerRect(tipBack, 44, 115, 150, m_nMoveUIOffsetX);
        DrawAlphaRect(50 - m_nMoveUIOffsetX, 120, 138, 120,
                5578513, s_g);
        drawTopDownMoveArrow(m_nMoveUIOffsetX);
        s_g.setClip(stringLeftTopX - m_nMoveUIOffsetX - 5, stringLeftTopY, stringDisplayW + 20 + 5, stringDisplayH);
        int hx = 240 / 2 - m_nMoveUIOffsetX;
        int hy = this.stringLeftTopY - stringMoveH;
        
        for (int nAboutIndex = 0; nAboutIndex < 8; nAboutIndex++) {
            if (nAboutIndex + 19 == 26 || nAboutIndex + 19 == 24) {
                // 每行固定 23 个字，整行从左侧开始，剩余部分居中
                byte[][] str = loading_fonts[nAboutIndex + 19];
                int lines = str.length / 23;
                int rest = str.length % 23;
                int fontX = 0;
                for (int line = 0; line < lines; line++) {
                    fontX = hx - 70;
                    for (int c = 0; c < 23; c++) {
                        drawFont(str[c + line * 23], s_g, fontX, hy, 0);
                        fontX += 6;
                    }
                    hy += STR_HEIGTH_HELP_SPACE;
                }
                if (rest != 0) {
                    fontX = hx - (rest * 6 >> 1);
                    for (int c = str.length - rest; c < str.length; c++) {
                        drawFont(str[c], s_g, fontX, hy, 0);
                        fontX += 6;
                    }
                }
                FontLineX = fontX;
                hy += STR_HEIGTH_HELP_SPACE;
            } else {
                hy = drawFontString(loading_fonts[nAboutIndex + 19], s_g,
                        hx, hy, 140, STR_HEIGTH_HELP_SPACE, 2, 0x000000) + STR_HEIGTH_HELP_SPACE;
            }
        }
        this.looksH = hy;
        s_g.setClip(0, 0, 240, 320);
        drawIsOkorNO(isNO);
        break;
    default:
        break;
    }
    updateMoveUIOffset();

    if (!m_bIsMoveOverFlag) {
        return;
    }
    if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
        looksH = 0;
        initMoveUI(0);
        ChangeStatus(7);
    }
    switch (displayAboutIndex) {
    case -1:
        if (IsKeyPressed(65)) {
            stringMoveH -= STR_HEIGTH_HELP_SPACE;
            if (stringMoveH < 0) {
                stringMoveH = 0;
            }
        } else if (IsKeyPressed(4098)) {
            if (looksH > stringLeftTopY + stringDisplayH) {
                stringMoveH += STR_HEIGTH_HELP_SPACE;
            }
        } else if (IsKeyPressed(131072)) {
            stringMoveH = 0;
            m_nDirectionFlag = 1;
            setMoveUIDirection();
        }
        break;
    default:
        break;

    }
}
private void loadSystemMenuImage() {
    try {
        if (okImage == null) {
            okImage = Image.createImage("/ok.img");
        }
        if (returnImage == null) {
            returnImage = Image.createImage("/return.img");
        }
        if (chooseArrow == null) {
            chooseArrow = Image.createImage("/arrow.img");
        }
        if (chooseBuyImage == null) {
            chooseBuyImage = Image.createImage("/isbuyorsale.img");
        }
        boxDown = createImage("/boxdown.img");
        shopBoxDown1 = createImage("/shopdownmin.img");
        largeTitleChoose = createImage("/largeTitleChoose.img");
        largeTitle2 = createImage("/large2Title.img");
        moveChooseBox = createImage("/chooseBox2.img");
        itemsBoxBack = createImage("/itmesBox.img");
        moneyBack = createImage("/MoneyBack.img");
        moneyIcon = createImage("/MoneyICON.img");
        itemsTipBack = createImage("/itmesTipBack.img");
        shopBack = createImage("/shopBack.img");
        moneyNum = createImage("/Num01.img");
        heroItemsBoxBack = createImage("/heroItemsBack.img");
        heroItemsChooseBox = createImage("/heroItemsChooseBox.img");

        if (heroStatusBack == null) {
            heroStatusBack = createImage("/heroStatusBack.img");
        }
    } catch (IOException e) {
        e.printStackTrace();
    }
    isloadover = true;
}

// 系统菜单顶部标签栏
private void drawSystemMenuTop(int nOffsetX) {
    okImage.getWidth();

    if (isloadover) {
        for (int index = 0; index < 3; index++) {
            if (index == ChooseSystemMenu) {
                s_g.setColor(0xff0000);
                drawActImg$27e2befc(largeTitle2, 55 + index * 50 - nOffsetX, 72, 
                        largeTitle2.getWidth() / 2,
                        largeTitle2.getHeight() / 3, index, 1,
                        0);
            } else {
                s_g.setColor(0x00ff00);
                drawActImg$27e2befc(largeTitle2, 55 + index * 50 - nOffsetX, 72,
                        largeTitle2.getWidth() / 2,
                        largeTitle2.getHeight() / 3, index, 1,
                        1);
            }
        }

        if (!(isInHeroShoping | isInHeroBackPack | isInHeroStatis)) {
            drawMoveDoubleArrow(0, m_nMoveUIOffsetX);
        }
    }
    
}

private void drawSystemMenu() {
    drawMenuBlack();
    drawSystemMenuTop(m_nMoveUIOffsetX);
    int[] ChangeStatus = { 102, 103, 105 };

    switch (ChooseSystemMenu) {
    case 0:
        drawHeroStatus();
        break;
    case 1:
        isheroItems = false;
        drawBackPack();
        break;
    case 2:
        isheroItems = false;
        drawShoping();
        break;
    case 3:

        break;
    }
    updateMoveUIOffset();
    if (!m_bIsMoveOverFlag) {
        return;
    }
    if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
        initMoveUI(0);
        releaseChooseHeroImage();
        ChangeStatus(11);
        m_nSelectIndex = -1;
    }
    if (IsKeyPressed(260)) {
        ChooseSystemMenu--;
        if (ChooseSystemMenu < 0) {

            ChooseSystemMenu = 0;
        }

        else if (ChooseSystemMenu == 1) {
            s_userPlay.getTypeProps((byte) 0);
        }

    } else if (IsKeyPressed(1032)) {
        ChooseSystemMenu++;
        if (ChooseSystemMenu > SystemType.length -1) {
            ChooseSystemMenu = SystemType.length -1;

        }

        else if (ChooseSystemMenu == 1) {
            s_userPlay.getTypeProps((byte) 0);
        }
    } else if (IsKeyPressed(1118722)) {
        switch (ChooseSystemMenu) {
        case 0:
            ChangeStatus(ChangeStatus[0]);
            // 是否在状态界面
            isInHeroStatis = true;
            isMoveBox = true;
            isMoveBoxTop = true;
            isheroItems = true;
            setMoveBox(50, 100);
            tipFontStingX = 220;
            HeroPropsSelect_index = 0;
            HeroPropsSelect_page = 0;
            StatueTopPropsSelect_TOP = 0;
            StatueTopPropsSelect_LIFT = 0;
            break;
        case 1:
            ChangeStatus(ChangeStatus[1]);
            isInHeroBackPack = true;
            isInChoose = true;
            ChooseBackPack = 0;
            isMoveChoose = true;
            setMoveBox(44, 110);
            s_userPlay.getTypeProps((byte) 0);
            StatueTopPropsSelect_TOP = 0;
            StatueTopPropsSelect_LIFT = 0;
            ChoosePropsPage = 1;
            break;
        case 2:
            ChangeStatus(ChangeStatus[2]);
            isInHeroShoping = true;
            isDisplayChooseMoveBox = true;
            ChooseBackPack = 0;
            break;
        case 3:
            break;
        }
    } else if (IsKeyPressed(131072)) {
        if (isGameWorldToPause) {
            m_nDirectionFlag = 1;
            setMoveUIDirection();
        } else {
            ChooseSystemMenu = 0;
            ChangeStatus(107);
            
        }
    }

}

private void setMoveBox(int x, int y) {
    moveBoxX = x;
    moveBoxY = y;
}

private void setItemsBoxCoordinate(int x, int y) {
    boxX = x;
    boxY = y;
}
private void drawItemsBox(int row, int list, int width, int height, int interval, int color, int nOffsetX) {
    s_g.setColor(0xff00ff);
    for (int l = 0; l < list; l++) {
        for (int r = 0; r < row; r++) {
            if (isheroItems) {
                s_g.drawImage(heroItemsBoxBack, boxX  + l* width + l*interval - nOffsetX, r*
                        height + boxY + r*interval , Graphics.LEFT | Graphics.TOP);
            } else {
                s_g.drawImage(itemsBoxBack, boxX  + l* width + l*interval - nOffsetX, r*
                        height + boxY + r*interval , Graphics.LEFT | Graphics.TOP);
            }
        }
    }

}

private static void drawCornerRect(Image image, int x, int y, int w, int nOffsetX) {
    int num = w / (image.getWidth() / 2);
    for (int index = 0; index < num; index++) {
        if (0 == index) {
            drawRegion(image, 0, 0, image.getWidth() / 2, image
                    .getHeight(), 0, x - nOffsetX, y,
                    Graphics.LEFT | Graphics.TOP);
        } else if (index == num - 1) {
            drawRegion(image, 0, 0, image.getWidth() / 2, image
                    .getHeight(), 2, x
                    + (num - 1) * (image.getWidth() / 2) - nOffsetX, y,
                    Graphics.LEFT | Graphics.TOP);
        } else {
            drawRegion(image, image.getWidth() / 2, 0, image
                    .getWidth() / 2, image.getHeight(),
                    0, x + index * (image.getWidth() / 2) -nOffsetX, y,
                    Graphics.LEFT | Graphics.TOP);
        }
    }
}

// =======================================自动走字
private void setTipFontStringX() {
    tipFontStingX = 220;
}
private int drawTipFontString$5ba0ca61(Graphics g, int strID, int TIPSTR_LEFT,
        int TIPSTR_RIGHT, int rx, int ry, int rw, int rh, int color) {
    int w = (loading_fonts[strID].length * 12);
    tipStringPos = tipFontStingX;
    tipStringPos -= tipStringSpeed;
    if (tipStringPos + w < TIPSTR_LEFT) {
        tipStringPos = TIPSTR_RIGHT;
    }
    int clipx = g.getClipX();
    int clipy = g.getClipY();
    int clipw = g.getClipWidth();
    int cliph = g.getClipHeight();
    g.setClip(rx, ry, rw, rh);
    drawFontString(loading_fonts[strID], g, tipStringPos, ry, 960, 15, 0,
            0x502012);
    g.setClip(clipx, clipy, clipw, cliph);

    return tipStringPos;
}
private void drawLargeTitle(int x, int y, int frame) {
    drawActImg$27e2befc(largeTitleChoose, x, 45, largeTitleChoose.getWidth(),
            largeTitleChoose.getHeight() / 3, frame, 1,
            0);
}
}
