package unnamed;

import Tencent.tencent;

import com.tencent.mbox.MBoxClient;
import com.tencent.mbox.cp.InfoListener;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class CGame extends Canvas implements InfoListener, Runnable {
    public static boolean isNextFrame = true;
    public static UserPlay s_userPlay;
    public static GMessage s_GMsg;
    private static GTrainingMenu s_GTMenu;
    private static CG logo1;
    private static CG logo2;
    private static boolean s_bCovering;
    static int s_cameraLeft;
    private String Servies_Address;
    private MBoxClient MBC;
    private static long loadingInf;
    static int client_animation_id;
    private Image[] m_imgLightEffects;
    private static int total_bonus;
    private static int lianji_bonus;
    private static int time_bonus;
    private static int hp_bonus;
    private static boolean s_isTongguan;
    static short s_TiaozhanHP;
    static short s_TiaozhanMP;
    static short s_TiaozhanMPMax;
    static short s_TiaozhanDefond;
    static boolean isFirstKaiQQ;
    private static boolean isFKQQ_display;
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
    static int game_over_state;
    static int cur_black_height;
    static boolean isLastGameDraw;
    static boolean[] isStartActionOver;
    private static short s_tiaozhanCount;
    private static short s_tiaozhanWinCount;
    static short s_tiaozhanLevel;
    private static int s_loadingProgress;
    static int s_gameStatus;
    static int s_tickCount;
    static Graphics s_g;
    private int temps_gameStatus;
    private static int shakeTime;
    private boolean m_bIsInterrupt;
    private static CActor s_Story;
    private static int dis_result_count;
    private int pauseChooseIndex;
    private static int loadingGametoMenuIndex;
    private int moveCloudTopx2;
    private int moveCloudDownx2;
    private int downx2;
    private int topx2;
    private static int moveCloudImage2W;
    private static int m_nCloudMoveOffsetY;
    private static int m_nCloudMoveDirection;
    private Image activeteGameBack;
    static Image isMixing;
    private Image isMixingBack;
    private Image issound;
    private Image sound;
    private byte soundIndex;
    private byte[] soundMoveY;
    private Image megafunlogo;
    private byte logoCount;
    private Image spLogo;
    private int ChooseMainMenu;
    private CActor menuBoxFrame;
    private Image chooseBox;
    private Image titleBox;
    private Image QQtitle;
    private boolean isExitGame;
    private int m_nMoveUIOffsetX;
    private boolean m_bIsMoveOverFlag;
    private boolean m_bIsChangeStateFlag;
    private int m_nDirectionFlag;
    private int m_nSelectIndex;
    private static int ChooseGameMode;
    static byte m_DramaCount;
    private Image modeChange;
    static boolean isTraning;
    private static int moveCloudImageW;
    private Image backGround1;
    private int moveCloudTopx;
    private int moveCloudDownx;
    private int downx;
    private int topx;
    private static int rectWidth;
    private int nummm;
    private boolean isOpenTaskTip;
    private int isNO;
    private int chooseSetIndex;
    private boolean isInHeroStatis;
    private boolean isInHeroShoping;
    private int moveBoxX;
    private int moveBoxY;
    private boolean isMoveBox;
    private boolean isMoveBoxTop;
    private boolean isMoveBoxDown;
    private boolean isInChoose;
    private boolean isMoveChoose;
    private static boolean isShowBuySMS;
    private static int s_textStartPos;
    private static int s_fastCurrentKey;
    static byte[][][] s_fonts;
    static byte[][][] loading_fonts;
    private byte[] m_byDialogScriptIndex;
    private boolean[] m_bPlayFlags;
    private static int g_ScriptSoundLength;
    private static int SOUND_VOLUME;
    private static String[] heightScoreStr;
    private static boolean isRankInfo;
    private static boolean isRankInfoLoading;

    protected final void paint(Graphics g) {
        try {
            if (CGame.shakeTime > 0) {
                switch (CGame.shakeTime) {
                    case 1:
                        g.translate(-1, 1);
                        break;
                    case 2:
                        g.translate(1, -1);
                        break;
                    case 3:
                        g.translate(-1, 1);
                        break;
                    case 4:
                        g.translate(1, -1);
                        break;
                    case 5:
                        g.translate(2, 2);
                        break;
                    case 6:
                        g.translate(-2, -2);
                        break;
                    case 7:
                        g.translate(2, 2);
                        break;
                    case 8:
                        g.translate(-2, -2);
                        break;
                    default:
                        break;
                }
                CGame.shakeTime--;
            } else {
                g.translate(0, 0);
            }
            if (m_bIsInterrupt) {
                g.setColor(0);
                g.fillRect(0, 0, 240, 320);
                g.setColor(-1);
                g.drawString("\u6309\u786e\u5b9a\u952e\u7ee7\u7eed", 120, 148, 17);
                return;
            } else {
                s_g = g;
                UpdateKey();
                if (s_GMsg.isShowMessage()) InitKey();
                if (isLevelFlag(4) && s_gameStatus != 9) {
                    if (s_gameStatus != 72) {
                        for (int i = 0; i < g_ScriptSoundLength; i++) {
                            if (s_textStartPos == m_byDialogScriptIndex[i << 1]
                                    && !m_bPlayFlags[i]) {
                                playScriptSound(m_byDialogScriptIndex[(i << 1) + 1]);
                                m_bPlayFlags[i] = true;
                            }
                        }
                    }
                    if (s_gameStatus == 10) stopSoundScript();
                }
                boolean isBlockDraw = false;
                if (isUpdateConnet) {
                    isBlockDraw = true;
                    s_g.setColor(0);
                    s_g.fillRect(0, 0, 240, 320);
                    s_g.setColor(0xFFFFFF);
                    if (++updateConnet_Time > 120) {
                        s_g.drawString("\u94fe\u63a5\u5931\u8d25\uff01", 120, 130, 17);
                        s_g.drawString("\u53d6\u6d88", 238, 320 - s_g.getFont().getHeight() - 2, 24);
                        if (IsKeyPressed(131072)) {
                            if (last_ConnetState == 7) isGetUserInfor = true;
                            S_UpdateScroeState = 1;
                            if (last_ConnetState == 3) {
                                isUpDateScore = false;
                                isExceedScore = 2;
                            }
                            setUpdateCount(false);
                        }
                    } else {
                        s_g.drawString("\u8054\u7f51\u4e2d...", 120, 130, 17);
                        // progress in percent of the 120-frame timeout
                        int ret = updateConnet_Time * 100 / 120;
                        CGame.s_g.drawString(ret + "/100", 120, 160, 17);
                    }
                }
                if (isBlockDraw) return;
                if (temps_gameStatus != s_gameStatus) System.out.println("s_gameStatus=" + s_gameStatus);
                temps_gameStatus = s_gameStatus;
                String[] s;
                switch (s_gameStatus) {
                    case 0:
                        PushQueue(s_fastCurrentKey |= 0x20000);
                        UpdateKey();
                        break;
                    case 1:
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        drawAnyKeyStartImage();
                        if (IsAnyKeyPressed()) {
                            initMoveUI(0);
                            ChangeStatus(7);
                            m_nCloudMoveDirection = 0;
                            m_nCloudMoveOffsetY = 79;
                        }
                        break;
                    case 5:
                        if (IsKeyPressed(1048576)) {
                            stopSound();
                            GameDestroy();
                        }
                        break;
                    case 6:
                        drawGameAbout();
                        break;
                    case 7: // '\007'
                    {
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        s = (new String[]{"\u5f00\u59cb\u6e38\u620f", "QQ\u793e\u533a", "\u79ef\u5206\u699c\u5355", "QQ\u6e38\u620f\u4e2d\u5fc3", "\u8bbe\u7f6e", "\u5e2e\u52a9", "\u5173\u4e8e",
                                "\u9000\u51fa"});
                        int lastLin = s.length;
                        int[] statu = {
                                67, -5, 138, -1, 18, 22, 6, 800
                        };
                        CGame.s_g.drawImage(backGround1, 0, 0, 20);
                        drawMoveDoubleCloud(m_nCloudMoveOffsetY);
                        setHeroPosition(menuBoxFrame, 120 - m_nMoveUIOffsetX, 160);
                        if (Const.isOutLink)
                            drawGameMenuFrame(8);
                        else
                            drawGameMenuFrame(0);
                        drawMainMenuBack(m_nMoveUIOffsetX);
                        updateMoveUIOffset();
                        if (isExitGame) {
                            CGame.s_g.setClip(0, 0, 240, 320);
                            paintTranslucenceRect$3ecf9269(0, 0);
                            setHeroPosition(menuBoxFrame, 120, 160);
                            drawGameMenuFrame(4);
                            drawFontString(loading_fonts[104], CGame.s_g, 120, 154, 240, 15, 2, 0x502012);
                        }
                        drawIsOkorNO(0);
                        if (m_bIsMoveOverFlag) {
                            if (m_bIsMoveOverFlag && IsChangeStateFlag()) {
                                initMoveUI(0);
                                if (statu[ChooseMainMenu] == 18)
                                    chooseSetIndex = SOUND_VOLUME == 5 ? 0 : 1;
                                ChangeStatus(statu[ChooseMainMenu]);
                                if (ChooseMainMenu == 2) {
                                    loadingInf = System.currentTimeMillis();
                                    MBC.requestData(2002);
                                }
                            }
                            if (IsKeyPressed(65)) {
                                if (!isExitGame) {
                                    initSelectEffectIndex();
                                    ChooseMainMenu--;
                                    if (ChooseMainMenu < 0) ChooseMainMenu = lastLin - 1;
                                }

                            } else if (IsKeyPressed(4098)) {
                                if (!isExitGame) {
                                    initSelectEffectIndex();
                                    ChooseMainMenu++;
                                    if (ChooseMainMenu > lastLin - 1) ChooseMainMenu = 0;
                                }

                            } else if (IsKeyPressed(1114624)) {
                                if (isExitGame) {
                                    s_userPlay.SaveHeroProps();
                                    Main.m_midlet.destroyApp(true);
                                } else if (ChooseMainMenu == lastLin - 1)
                                    isExitGame = true;
                                else if (Const.isOutLink && ChooseMainMenu == 3) {
                                    try {
                                        ((MIDlet) Main.m_midlet).platformRequest(Servies_Address);
                                        System.out.println("Servies_Address:" + Servies_Address);
                                    } catch (ConnectionNotFoundException connectionnotfoundexception) {
                                    }
                                    break;
                                } else if (Const.isOutLink && ChooseMainMenu == 1) {
                                    createMBC();
                                    MBC.startMBox(1, 10);
                                } else {
                                    isRankInfoLoading = true;
                                    setCloudMoveDirection(1);
                                    setDirectionFlag(0);
                                    setMoveUIDirection();
                                }
                            } else if (IsKeyPressed(131072)) {
                                if (isExitGame) {
                                    isExitGame = false;
                                    ChangeStatus(7);
                                } else {
                                    isExitGame = true;
                                }
                            }
                        }
                        break;
                    }
                    case 63: // '?'
                        LevelPaint(g);
                        LevelUpdate();
                        DrawInterface();
                        if (CActor.isTalkOver) {
                            int monsterID = 0 + (CActor.GAME_PROPERTIES[10] << 1);
                            CActor.AllocActor(9, monsterID, 120 + s_cameraLeft << 8, 48640, false);
                            ChangeStatus(64);
                        }
                        break;
                    case 10: // '\n'
                        toPause();
                        if (s_gameStatus != 11 && (isLevelFlag(16) || isLevelFlag(64) || isLevelFlag(4)))
                            playSound(5 + client_animation_id, -1);
                        if (UserPlay.isReturnGame) {
                            if (CanNextFrame())
                                LevelUpdate();
                            CActor.updateGameProperties();
                        }
                        LevelPaint(g);
                        if (UserPlay.isReturnGame)
                            UpdateInterface();
                        DrawInterface();
                        drawMenuImg();
                        if (Const.isSMSShoping && ChooseGameMode != 3) {
                            drawFontString(loading_fonts[13], CGame.s_g, 1, 305, 240, 15, 0, 0xff0000);
                            if (IsKeyPressed(65536)) {
                                if (UserPlay.isGameStart()) {
                                    stopSound();
                                    LoadPause();
                                    stopSoundScript();
                                    isMoveBox = true;
                                    setTipFontStringX();
                                    moveBoxX = 44;
                                    moveBoxY = 110;
                                    pauseChooseIndex = 0;
                                    setDirectionFlag(0);
                                    initMoveUI(0);
                                    isShowBuySMS = false;
                                    getGPropsType(6);
                                    ChangeStatus(131);
                                } else {
                                    stopSound();
                                    stopSoundScript();
                                }
                            }
                        }
                        break;
                    case 11: // '\013'
                        isNextFrame = false;
                        LevelPaint(g);
                        DrawInterface();
                        drawPauseMenu();
                        if (IsKeyPressed(131072)) ;
                        break;
                    case 9: // '\t'
                        drawMenuBlack();
                        if (s_loadingProgress == 0)
                            stopSound();
                        drawStartLoadingBar();
                        LoadLevel();
                        break;
                    case 16: // '\020'
                        LevelPaint(g);
                        DrawInterface();
                        if (s_Story != null)
                            s_Story.Update();
                        if (s_Story != null && CActor.isTalkOver || s_Story == null && !s_GMsg.isShowMessage()) {
                            CActor.isTrailerPause = false;
                            ChangeStatus(113);
                        }
                        break;
                    case 18:
                    case 88:
                        drawGameSet();
                        break;
                    case 22:
                    case 89:
                        drawGameHelp();
                        break;
                    case 62: // '>'
                        toPause();
                        LevelPaint(g);
                        LevelUpdate();
                        DrawInterface();
                        drawMenuImg();
                        if (isStartActionOver[0] && isStartActionOver[1]) {
                            if (isLevelFlag(4) && CActor.GAME_PROPERTIES[10] == 0 && !isLastGameDraw) {
                                int monID = 0 + (CActor.GAME_PROPERTIES[10] << 1);
                                CActor.AllocActor(9, monID, 120 + s_cameraLeft << 8, 48640, false);
                                ChangeStatus(64);
                            } else {
                                int monID = 0 + (CActor.GAME_PROPERTIES[10] << 1);
                                if (isLastGameDraw) {
                                    isLastGameDraw = false;
                                    monID++;
                                }
                                CActor.AllocActor(9, monID, 120 + s_cameraLeft << 8, 48640, false);
                                ChangeStatus(64);
                            }
                        }
                        CActor.updateGameProperties();
                        break;
                    case 61: // '='
                    case 123:
                        if (s_gameStatus != 123)
                            toPause();
                        if (s_gameStatus == 61 && (isLevelFlag(16) || isLevelFlag(64) || isLevelFlag(4)))
                            playSound(5 + client_animation_id, -1);
                        LevelPaint(g);
                        DrawInterface();
                        updateGameStartBlack();
                        drawGameStartBlack();
                        CActor.updateGameProperties();
                        break;
                    case 64: // '@'
                        toPause();
                        LevelPaint(g);
                        LevelUpdate();
                        DrawInterface();
                        updateTime();
                        drawMenuImg();
                        CActor.updateGameProperties();
                        break;
                    case 65: // 'A'
                        toPause();
                        LevelUpdate();
                        LevelPaint(g);
                        DrawInterface();
                        dis_result_count++;
                        if (CActor.is_can_alloc_game_over_word)
                            initGameOverText();
                        if (dis_result_count / 60 > 0) {
                            cur_black_height = 0;
                            if (isLevelFlag(4) || isLevelFlag(16)) {
                                if (CActor.GAME_PROPERTIES[15] >= 2) {
                                    total_bonus += lianji_bonus + time_bonus + hp_bonus;
                                    ChangeStatus(76);
                                } else {
                                    ChangeStatus(66);
                                }
                            } else if (isLevelFlag(8)) {
                                updateTask();
                            } else if (isLevelFlag(64)) {
                                boolean is_win = game_over_state == 0;
                                if (is_win)
                                    s_tiaozhanWinCount++;
                                s_TiaozhanHP = CActor.GAME_PROPERTIES[0];
                                s_TiaozhanMPMax = CActor.GAME_PROPERTIES[4];
                                s_TiaozhanMP = CActor.GAME_PROPERTIES[6];
                                s_TiaozhanDefond = CActor.GAME_PROPERTIES[13];
                                ChangeStatus(76);
                            } else {
                                ChangeStatus(66);
                            }
                        }
                        CActor.updateGameProperties();
                        break;
                    case 66: // 'B'
                        LevelUpdate();
                        LevelPaint(g);
                        DrawInterface();
                        boolean is_show_black = true;
                        boolean miss_finish = CActor.GAME_PROPERTIES[15] < 2;

                        if ((miss_finish & CActor.GAME_PROPERTIES[16] < 2) | CActor.GAME_PROPERTIES[16] < 2) {
                            updateGameOverBlack();
                        } else {
                            is_show_black = false;
                            drawGameOverBlack(CGame.s_g);
                        }
                        if (!is_show_black) {
                            if (IsKeyPressed(65536) || IsKeyPressed(1048576) || IsKeyPressed(512)) {
                                LevelRestore();
                                CActor.initSetProperties();
                                initLevel();
                                InitInterface();
                                initGameStart();
                                total_bonus = 0;
                                ChangeStatus(61);
                            } else if (IsKeyPressed(131072)) {
                                if (isLevelFlag(4)) {
                                    m_DramaCount--;
                                    if (m_DramaCount < 0)
                                        m_DramaCount = 0;
                                }
                                gotoMenu();
                            }
                        }
                        if (is_show_black) {
                            CGame.s_g.setColor(0);
                            CGame.s_g.fillRect(0, 0, 240, cur_black_height);
                            CGame.s_g.fillRect(0, 320 - cur_black_height, 240, cur_black_height);
                            int img_width = IMGManager.getImgWidth(1);
                            int img_height = IMGManager.getImgHeight(1);
                            IMGManager.drawImage(1, CGame.s_g, 0, cur_black_height, 0);
                            IMGManager.drawRegion$7a58ffde(1, 0, 0, img_width, img_height, 3, 0, 320 - cur_black_height, 36);
                        }
                        CActor.updateGameProperties();
                        break;
                    case 52: // '4'
                        return;

                    case 71: // 'G'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.setColor(0xffffff);
                        CGame.s_g.drawString("\u683c\u6597\u6a21\u5f0f", 0, 0, 0);
                        CGame.s_g.drawString("\u6218\u5907", 0, 20, 0);
                        CGame.s_g.drawString("1 \u72b6\u6001", 0, 40, 0);
                        CGame.s_g.drawString("2 \u80cc\u5305", 0, 60, 0);
                        CGame.s_g.drawString("3 \u88c5\u5907", 0, 80, 0);
                        CGame.s_g.drawString("4 \u5546\u5e97", 0, 100, 0);
                        CGame.s_g.drawString("5 \u5408\u6210", 0, 120, 0);
                        CGame.s_g.drawString("0 \u8fdb\u5165\u6e38\u620f", 0, 140, 0);
                        drawSystemMenu();
                        break;
                    case 102: // 'f'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        drawHeroStatus();
                        if (IsKeyPressed(131072) | IsKeyPressed(1) && !isMoveBox) {
                            ChangeStatus(71);
                            isInHeroStatis = false;
                            isMoveBox = false;
                            isMoveBoxTop = false;
                            isMoveBoxDown = false;
                        }
                        break;
                    case 103: // 'g'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        drawBackPack();
                        if (IsKeyPressed(131072) | IsKeyPressed(1) && !isInChoose) {
                            ChangeStatus(71);
                            isInChoose = false;
                            isMoveChoose = false;
                            isMoveBox = false;
                        }
                        break;
                    case 105: // 'i'
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        drawShoping();
                        if (IsKeyPressed(131072) | IsKeyPressed(1) && !isInHeroShoping) {
                            ChangeStatus(71);
                            isInChoose = false;
                        }
                        break;
                    case 130: // '\202'
                        CGame.s_g.setColor(0xffffff);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.drawImage(megafunlogo, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                        logoCount++;
                        if (logoCount > 20) {
                            megafunlogo = null;
                            ChangeStatus(100);
                        }
                        break;
                    case 72: // 'H'
                        drawShowStory(CGame.s_g, 0, false);
                        break;
                    case 125:
                        drawShowStory(CGame.s_g, 159, true);
                        break;
                    case 81:
                    case 92:
                    case 93:
                    case 96:
                        releaseGameRes();
                        if (s_fonts == null)
                            loadFonts("/menufont.bin");
                        break;
                    default:
                        break;
                    case 100:
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        CGame.s_g.drawImage(sound, (240 - sound.getWidth()) / 2, (160 - sound.getHeight()) - 15 + soundMoveY[soundIndex], nummm);
                        drawRegion(issound, 0, 0, issound.getWidth(), issound.getHeight(), 0, (240 - issound.getWidth()) / 2, 166, 0);
                        drawRegion(issound, 0, 0, issound.getWidth() / 6, issound.getHeight(), 0, 5, (320 - issound.getHeight()) - 5, 0);
                        drawRegion(issound, issound.getWidth() / 6, 0, issound.getWidth() / 6, issound.getHeight(), 0, (240 - issound.getWidth() / 6) - 5, (320 - issound.getHeight()) - 5, 0);
                        soundIndex++;
                        if (soundIndex > soundMoveY.length - 1)
                            soundIndex = 0;
                        if (IsKeyPressed(65536)) {
                            SOUND_VOLUME = 5;
                            issound = null;
                            sound = null;
                            rectWidth = 0;
                            ChangeStatus(122);
                        } else if (IsKeyPressed(131072)) {
                            SOUND_VOLUME = 0;
                            issound = null;
                            sound = null;
                            rectWidth = 0;
                            ChangeStatus(122);
                        }
                        break;
                    case 131:
                        drawSMSShoping();
                        if (IsKeyPressed(65536)) {
                        }
                        break;
                    case 132:
                        drawSMSShoping();
                        break;
                    case 133:
                        tencent.getInstance().drawNotice(CGame.s_g);
                        if (IsKeyPressed(65536)) {
                            if (tencent.getInstance().sendSms()) {
                                tencent.b_SendNumCount[0] += 3;
                                tencent.sms_Status = 6;
                                tencent.getInstance().saveSmsId();
                                UserPlay.ActivGameRms = 1;
                                if (isLevelFlag(4))
                                    s_userPlay.isSaveDrama = true;
                                UserPlay.m_isOpenTask = 1;
                                UserPlay.m_DramaShowOpenTask = 1;
                                UserPlay.isFirstKaiGame = 0;
                                addHeroProps(4);
                                addHeroProps(5);
                                s_userPlay.addMoney(20000);
                                s_userPlay.SaveHeroProps();
                                if (isFirstKaiQQ && !isFKQQ_display) {
                                    ChangeStatus(67);
                                } else {
                                    ChangeDrama(false);
                                }
                                return;
                            }
                        } else if (IsKeyPressed(131072)) {
                            if (tencent.getInstance().sms_Status == 4)
                                return;
                            if (tencent.getInstance().sms_Status == 0 || tencent.getInstance().sms_Status == 0) {
                                if (isLevelFlag(4)) {
                                    m_DramaCount--;
                                    if (m_DramaCount < 0)
                                        m_DramaCount = 0;
                                }
                                UserPlay.isFirstKaiGame = 1;
                                s_userPlay.SaveHeroProps();
                                isFKQQ_display = false;
                                gotoMenu();
                                ChooseGameMode = 0;
                            }
                        }
                        break;
                    case 134:
                        CGame.s_g.setColor(0);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.setColor(0xffffff);
                        break;
                    case 135:
                        CGame.s_g.setColor(0xffffff);
                        CGame.s_g.fillRect(0, 0, 240, 320);
                        CGame.s_g.drawImage(spLogo, 120, 160, Graphics.HCENTER | Graphics.VCENTER);
                        logoCount++;
                        if (logoCount > 20) {
                            spLogo = null;
                            logoCount = 0;
                            ChangeStatus(130);
                        }
                        break;
                    case 137:
                        CGame.s_g.drawImage(backGround1, 0, 0, 20);
                        drawMoveDoubleCloud(m_nCloudMoveOffsetY);
                        CGame.s_g.setColor(0xff0000);
                        CGame.s_g.drawString("\u79ef\u5206\u699c\u5355", 120, 5, 17);
                        drawRegion(QQtitle, 0, 0, QQtitle.getWidth(), QQtitle.getHeight() / 3, 0, 5, 35, 20);
                        drawRegion(QQtitle, 0, QQtitle.getHeight() / 3, QQtitle.getWidth(), QQtitle.getHeight() / 3, 0, 55, 35, 20);
                        drawRegion(QQtitle, 0, (QQtitle.getHeight() / 3) * 2, QQtitle.getWidth(), QQtitle.getHeight() / 3, 0, 125, 35, 20);
                        if ((isRankInfo || isRankInfoLoading) && heightScoreStr != null)
                            drawTHSstr(30, 55, heightScoreStr);
                        else {
                            CGame.s_g.drawImage(backGround1, 0, 0, 20);
                            CGame.s_g.setColor(255);
                            CGame.s_g.drawString("\u6570\u636e\u52a0\u8f7d\u5931\u8d25", 120, 160, 17);
                        }
                        drawIsOkorNO(isNO);
                        CGame.s_g.setColor(0xff0000);
                        CGame.s_g.drawString("QQ\u793e\u533a", 5, 320 - CGame.s_g.getFont().getHeight() - 2, 20);
                        updateMoveUIOffset();
                        if (m_bIsMoveOverFlag) {
                            if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
                                initMoveUI(0);
                                ChangeStatus(7);
                            }
                        }
                        if (IsKeyPressed(65536))
                            MBC.startMBox(1, 10);
                        else if (IsKeyPressed(131072)) {
                            m_nDirectionFlag = 1;
                            setMoveUIDirection();
                        }
                        break;
                    case 138:
                        if (isRankInfoLoading && ChooseMainMenu == 2) {
                            CGame.s_g.drawImage(backGround1, 0, 0, 20);
                            CGame.s_g.setColor(255);
                            CGame.s_g.drawString("\u6570\u636e\u52a0\u8f7d\u4e2d...", 120, 160, 17);
                        } else if (!isRankInfoLoading && !isRankInfo) {
                            CGame.s_g.drawImage(backGround1, 0, 0, 20);
                            CGame.s_g.setColor(255);
                            CGame.s_g.drawString("\u6570\u636e\u52a0\u8f7d\u5931\u8d25", 120, 160, 17);
                            drawIsOkorNO(isNO);
                        }
                        updateMoveUIOffset();
                        if (m_bIsMoveOverFlag) {
                            if (!isRankInfo && !isRankInfoLoading) {
                                if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
                                    initMoveUI(0);
                                    ChangeStatus(7);
                                }
                            } else {
                                heightScoreStr = getRankInf();
                                ChangeStatus(137);
                            }
                            if (!isRankInfo && !isRankInfoLoading && IsKeyPressed(131072)) {
                                m_nDirectionFlag = 1;
                                setMoveUIDirection();
                            }
                        }
                        break;
                    case 111:
                        isTraning = false;
                        releaseImage();
                        ChangeStatus(9);
                        break;
                    case 99:
                        CActor.initGameProperties();
                        LevelUpdate();
                        ChangeStatus(123);
                        break;
                    case 113: // 'q'
                        LevelUpdate();
                        LevelPaint(g);
                        DrawInterface();
                        drawTiaoguoImg();
                        if (!s_bCovering) {
                            cur_black_height = 0;
                            s_tickCount = 0;
                            ChangeStatus(114);
                        }
                        break;
                    case 114: // 'r'
                        LevelPaint(g);
                        DrawInterface();
                        drawTiaoguoImg();
                        if (cur_black_height > 160) ChangeDrama(false);
                        else cur_black_height += 15 + (s_tickCount << 1);
                        drawGameStartBlack();
                        break;
                    case 128: // '\200'
                        LevelPaint(g);
                        DrawInterface();
                        if (cur_black_height < 0)
                            ChangeStatus(113);
                        else
                            cur_black_height -= 15;
                        drawGameStartBlack();
                        break;
                    case 127: // '\177'
                        LevelPaint(g);
                        DrawInterface();
                        if (cur_black_height < 0)
                            ChangeStatus(113);
                        else
                            cur_black_height -= 15;
                        drawGameStartBlack();
                        break;
                    case 76: // 'L'
                        drawGameResultList();
                        break;
                    case 115:
                        TaskReSet();
                        break;
                    case 116:
                        Task1();
                        break;

                    case 119:
                        drawMenuBlack();
                        drawMenuBackGround();
                        paintTranslucenceRect$3ecf9269(0, 0);
                        setHeroPosition(menuBoxFrame, 120, 160);
                        drawGameMenuFrame(1);
                        drawMoveDoubleCloud(m_nCloudMoveOffsetY);
                        drawCornerRect(activeteGameBack, 44, 110, 150, m_nMoveUIOffsetX);
                        drawCornerRect(isMixingBack, 55, 220, 50, m_nMoveUIOffsetX);
                        drawCornerRect(isMixingBack, 135, 220, 50, m_nMoveUIOffsetX);
                        drawActImg$27e2befc(isMixing, 70, 223, isMixing.getWidth(), isMixing.getHeight() / 2, 0, 1, 0);
                        drawActImg$27e2befc(isMixing, 150, 223, isMixing.getWidth(), isMixing.getHeight() / 2, 1, 1, 0);
                        drawFontString(loading_fonts[80], CGame.s_g, 50, 115, 140, 15, 0, 0xff00);
                        drawSmallTile((240 - titleBox.getWidth()) / 2, 75, 4, m_nMoveUIOffsetX);
                        break;

                    case 120:
                        drawGameTask$272d79b7();
                        break;
                    case 121:
                        drawMenuBlack();
                        loadingGameToMenu();
                        drawStartLoadingBar();
                        if (loadingGametoMenuIndex == 20) {
                            resetDataChooseHero();
                            downx2 = -moveCloudImage2W;
                            topx2 = moveCloudImage2W;
                            moveCloudTopx2 = 0;
                            moveCloudDownx2 = 0;
                            downx = -moveCloudImageW;
                            topx = moveCloudImageW;
                            moveCloudTopx = 0;
                            moveCloudDownx = 0;
                            releaseGameRes();
                        } else if (loadingGametoMenuIndex == 30) {
                            loadFonts("/menufont.bin");
                            loadSystemMenuImage();
                        } else if (loadingGametoMenuIndex == 50) {
                            loadMenuData();
                        } else if (loadingGametoMenuIndex == 100) {
                            playSound(1, -1);
                            if (isOpenTaskTip) {
                                s_GMsg.setSystemMessage(2, (byte) 0);
                                isOpenTaskTip = false;
                            }
                            if (UserPlay.m_isOpenTask == 1)
                                ChangeStatus(67);
                            else
                                ChangeStatus(7);
                        }
                        loadingGametoMenuIndex++;
                        break;
                    case 122:
                        drawMenuBlack();
                        loadingGameToMenu();
                        drawStartLoadingBar();
                        if (loadingGametoMenuIndex == 20)
                            loadMenuData();
                        else if (loadingGametoMenuIndex == 22)
                            IMGManager.LoadIMGImage(1);
                        else if (loadingGametoMenuIndex == 50)
                            loadSystemMenuImage();
                        else if (loadingGametoMenuIndex == 70) {
                            logo1 = new CG();
                            logo2 = new CG();
                            logo1.readRes("logo.bin", ".img");
                            logo1.initCG();
                            logo2.readRes("logo2.bin", ".img");
                            logo2.initCG();
                        } else if (loadingGametoMenuIndex == 100) {
                            ChangeStatus(126);
                            playSound(0, -1);
                            m_imgLightEffects = new Image[2];
                            m_imgLightEffects[0] = createImage("/titleLight.img");
                            m_imgLightEffects[1] = createImage("/light1.img");
                        }
                        loadingGametoMenuIndex++;
                        break;
                    case 124:
                        drawChallengeMode();
                        break;
                    case 126:
                        drawCG();
                        break;
                    case 129:
                        drawDramStart$272d79b7();
                        break;
                    case 67: // 'C'
                    {
                        drawMenuBlack();
                        CGame.s_g.setColor(0xffffff);
                        String[] menuArr = {"\u6559\u5b66\u6a21\u5f0f", "\u5267\u60c5\u6a21\u5f0f", "\u4e71\u6597\u6a21\u5f0f", "\u6311\u6218\u6a21\u5f0f"};
                        int[] statu = {107, 129, 108, 124};
                        drawMenuBackGround();
                        setHeroPosition(menuBoxFrame, 120 - getMoveOffsetX(), 160);
                        drawGameMenuFrame(0);
                        drawSmallTile((240 - titleBox.getWidth()) / 2, 75, 0, getMoveOffsetX());
                        drawChooseBoxDown(getMoveOffsetX());
                        drawGameModeSmallString(getMoveOffsetX());
                        drawActImg$27e2befc(chooseBox, (240 - chooseBox.getWidth()) / 2 - getMoveOffsetX(), 110 + ChooseGameMode * (10 + (chooseBox.getHeight()) / 2), chooseBox.getWidth(), chooseBox.getHeight() / 2, 1, 1, 0);
                        drawSelectEffectItem((240 - chooseBox.getWidth()) / 2 - 5 - getMoveOffsetX(), 110 + ChooseGameMode * (10 + (chooseBox.getHeight()) / 2) - 5);
                        drawActImg$27e2befc(modeChange, (240 - modeChange.getWidth() / 2) / 2 - getMoveOffsetX(), 110 + ChooseGameMode * (13 + (modeChange.getHeight() / 4)), modeChange.getWidth() / 2, modeChange.getHeight() / 4, ChooseGameMode, 1, 1);
                        updateSelectEffect();
                        updateMoveUIOffset();
                        drawIsOkorNO(0);
                        if (IsMoveOverFlag()) {
                            if (IsMoveOverFlag() && IsChangeStateFlag()) {
                                initMoveUI(0);
                                switch (m_nSelectIndex) {
                                    case 0: // '\0'
                                        isTraning = true;
                                        playSound(4, -1);
                                        reSetTaskData();
                                        resetDataChooseHero();
                                        initActorVector();
                                        setLevelFlag(1);
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 1: // '\001'
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 2: // '\002'
                                        playSound(4, -1);
                                        s_isTongguan = false;
                                        resetDataChooseHero();
                                        initActorVector();
                                        setLevelFlag(16);
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 3: // '\003'
                                        playSound(4, -1);
                                        resetDataChooseHero();
                                        initActorVector();
                                        s_tiaozhanCount = 0;
                                        s_tiaozhanWinCount = 0;
                                        s_tiaozhanLevel = 0;
                                        isDisplayFen = true;
                                        setLevelFlag(64);
                                        ChangeStatus(statu[ChooseGameMode]);
                                        break;

                                    case 4: // '\004'
                                        playSound(1, -1);
                                        ChooseGameMode = 0;
                                        setSelectIndex(-1);
                                        ChangeStatus(7);
                                        break;
                                }
                            }
                            if (IsKeyPressed(65)) {
                                initSelectEffectIndex();
                                ChooseGameMode--;
                                if (ChooseGameMode < 0) ChooseGameMode = menuArr.length - 1;
                            } else if (IsKeyPressed(4098)) {
                                initSelectEffectIndex();
                                ChooseGameMode++;
                                if (ChooseGameMode > menuArr.length - 1) ChooseGameMode = 0;
                            } else if (IsKeyPressed(131072)) {
                                setSelectIndex(4);
                                setCloudMoveDirection(1);
                                setDirectionFlag(1);
                                setMoveUIDirection();
                            } else if (IsKeyPressed(1114624)) {
                                if (UserPlay.ActivGameRms == 0 && UserPlay.isFirstKaiGame == 1) {
                                    tencent.getInstance().setSendSMS((byte) 0);
                                    tencent.getInstance().loadSMS(0);
                                    ChangeStatus(133);
                                } else if (ChooseGameMode == 0) {
                                    setDirectionFlag(0);
                                    setMoveUIDirection();
                                    setCloudMoveDirection(0);
                                    initCloudMoveOffsetY();
                                    setSelectIndex(0);
                                } else if (ChooseGameMode == 1) {
                                    setDirectionFlag(0);
                                    setMoveUIDirection();
                                    setSelectIndex(1);
                                } else if (ChooseGameMode == 2) {
                                    if (s_userPlay.isOpenLuandou()) {
                                        setDirectionFlag(0);
                                        setMoveUIDirection();
                                        setCloudMoveDirection(0);
                                        initCloudMoveOffsetY();
                                        setSelectIndex(2);
                                    }
                                } else if (ChooseGameMode == 3) {
                                    isUpDateScore = true;
                                    isUpDate = true;
                                    userScore = 0;
                                    if (UserPlay.isOpenTask()) {
                                        setDirectionFlag(0);
                                        setMoveUIDirection();
                                        setSelectIndex(3);
                                    }
                                }
                            }
                        }
                        break;
                    }

                    case 104: // 'h'
                        drawShowHeroSkills(CGame.s_g);
                        break;

                    case 110: // 'n'
                        drawMenuBlack();
                        int msgID = 0;
                        if (s_GTMenu.isStart)
                            msgID = s_GTMenu.TStartStrID[s_GTMenu.NextTrainingCount];
                        else if (s_GTMenu.isEnd)
                            msgID = s_GTMenu.TEndStrID[s_GTMenu.NextTrainingCount];
                        if (s_GTMenu.isStart || s_GTMenu.isEnd) {
                            if (msgID != -1)
                                drawFontString(loading_fonts[msgID], CGame.s_g, 0, 0, s_GTMenu.MsgBox_Width, 15, 0, 0xffffff);
                            byte trainingIndex = s_GTMenu.NextTrainingCount;
                            int trainingKey = 1 << s_GTMenu.TrainingKey[trainingIndex][s_GTMenu.TrainingCount[trainingIndex]];
                            if (s_GTMenu.isStart) {
                                if (IsKeyPressed(trainingKey)) {
                                    s_GTMenu.TrainingCount[trainingIndex]++;
                                    if (s_GTMenu.TrainingCount[trainingIndex] > s_GTMenu.TrainingKey[trainingIndex].length - 1) {
                                        s_GTMenu.TrainingCount[trainingIndex] = 0;
                                        s_GTMenu.isStart = false;
                                        s_GTMenu.isEnd = true;
                                        if (s_GTMenu.TEndStrID[s_GTMenu.NextTrainingCount] == -1) {
                                            s_GTMenu.NextTrainingCount++;
                                            s_GTMenu.isEnd = false;
                                            s_GTMenu.isStart = true;
                                            if (s_GTMenu.NextTrainingCount > s_GTMenu.TRAINING_MAX - 1) {
                                                s_GTMenu.NextTrainingCount = 0;
                                                s_GTMenu.isStart = false;
                                            }
                                        }

                                    }
                                }
                            } else if (s_GTMenu.isEnd && IsKeyPressed(1049088)) {
                                s_GTMenu.NextTrainingCount++;
                                s_GTMenu.isEnd = false;
                                s_GTMenu.isStart = true;
                                if (s_GTMenu.NextTrainingCount > s_GTMenu.TRAINING_MAX - 1) {
                                    s_GTMenu.NextTrainingCount = 0;
                                    s_GTMenu.isStart = false;
                                }
                            }
                        }
                        break;

                    case 109: // 'm'
                        drawTraniningMode(CGame.s_g);
                        break;

                    case 107: // 'k'
                    case 108: // 'l'
                        drawChooseHero$272d79b7();
                        break;
                }
                s_GMsg.drawMessage(CGame.s_g);
                s_tickCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (IsKeyPressed(65536))
            keyReleased(-6);
        else if (IsKeyPressed(131072))
            keyReleased(-7);
    }
}
