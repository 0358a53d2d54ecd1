package unnamed;

import com.tencent.mbox.MBoxClient;
import com.tencent.mbox.cp.InfoListener;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener, Runnable {

    static CAnimation[] m_anims;
    static int server_animation_id;
    static int client_animation_id;
    public static CGLI[] s_animationsGLI;
    private Image pauseChoose;
    private int pauseChooseIndex;
    private boolean isOverGameToMenu;
    private int moveCloudTopx2;
    private int moveCloudDownx2;
    private int downx2;
    private int topx2;
    private Image moveCloudImage2;
    private static int m_nCloudMoveOffsetY;
    private static int m_nCloudMoveDirection;
    private Image activeteGameBack;
    static Image isMixing;
    private Image isMixingBack;
    private int numIndex;
    private Image anyKeyStart;
    private CActor menuBoxFrame;
    private Image isOKorNO;
    private Image chooseBox;
    private Image titleBox;
    private Image samllTitle;
    private Image tipBack;
    private Image m_imgSelectEffect;
    private static byte[] SELECT_EFFECT;
    private static int m_nSelectEffectFrameIndex;
    private Image QQtitle;
    private Image mainMenu;
    public static GMessage s_GMsg;
    static int s_gameStatus;
    public static boolean isNextFrame = true;
    static Graphics s_g;
    private static CActor s_Story;
    static byte s_TalkPageMax;      //剧情共多少页
    static byte s_TalkNextPage;     //剧情走到哪了,为当前页数
    private static byte s_temp_Drama_face_id; //当前剧情对话人物相同与否;
    private static int s_VibrationFrame;
    private static boolean s_isVibration;
    private static int state_before_pause;
    static int s_cameraLeft;
    static Image[] img_interFaceAll;
    private MBoxClient MBC;
    private boolean isGameWorldToPause;
    private boolean m_bIsMoveOverFlag;
    private boolean m_bIsChangeStateFlag;
    private int m_nDirectionFlag;
    private int m_nSelectIndex;
    private int m_nMoveUIOffsetX;
    private static int ChooseGameMode;

    private int moveCloudTopx;
    private int moveCloudDownx;
    private int downx;
    private int topx;
    private Image backGround1;
    private Image back;
    private Image upCloud;
    private Image downCloud;
    private Image moveCloudImage;
    private static int moveCloudImageW;
    private static int moveCloudImage2W;
    private Image chooseArrow;
    private Image passStory;
    private Image tranningModeChoose;
    private Image setChoose;
    private static int ChooseSystemMenu;
    static byte m_DramaCount;
    private Image boxDown;
    static Image moneyNum;
    //剧情
    private static int s_textStartPos;//剧情存储的起始地址
    static byte[][][] loading_fonts;

    private void setMoveUIDirection() {
        if (m_bIsMoveOverFlag) {
            initMoveUI(1);
            m_bIsChangeStateFlag = true;
        }
    }

    private void returnGameLevel() {
        if (isLevelFlag(4)) {
            playSound(5 + client_animation_id, -1);
        } else if (isLevelFlag(1)) {
            playSound(5 + server_animation_id, -1);
        }
        isNextFrame = true;
        ActorShellDeactivate(menuBoxFrame.m_shellID);
        ChangeStatus(state_before_pause);
    }

    static void CreateStory(String Story) {
        s_Story = null;
        short[] Stroy = Common.ParseArrayProperties(Story);
        if (Stroy[0] == 0) {
            CActor.s_Drama_face_id = (byte) Stroy[1];
            // a new speaker gets a fresh dialog actor, the same speaker keeps talking
            if (s_temp_Drama_face_id != CActor.s_Drama_face_id) {
                s_Story = CActor.AllocActor(12, 0, (120 + s_cameraLeft) << 8, 48640, false);
                s_temp_Drama_face_id = CActor.s_Drama_face_id;
            } else {
                s_Story = CActor.AllocActor(12, 1, (120 + s_cameraLeft) << 8, 48640, false);
                if (Stroy[3] == 0) {
                    CActor.cur_heroBody_X = 0;
                } else {
                    CActor.cur_heroBody_X = 240 - img_interFaceAll[CActor.s_Drama_face_id].getWidth();
                }
            }
            s_Story.isHide = false;
            CActor.cur_dialog_Face = Stroy[3];
            s_textStartPos = Stroy[4];
            s_TalkNextPage = 0;
            s_TalkPageMax = (byte) GMessage.updateMessageStr(28 + s_textStartPos, 0, 203, 60);
            startVibration(Stroy[5]);
        } else if (Stroy[0] == 1) {
            s_textStartPos = Stroy[4];
            s_GMsg.setDrameMessage(28 + s_textStartPos, (byte) 0);
        } else if (Stroy[0] == 2) {
            startVibration(Stroy[5]);
        }
    }

    static void startVibration(int Frame) {
        if (Frame > 0 && !s_isVibration) {
            // the vibration frame count is kept even
            if (Frame % 2 != 0) {
                Frame--;
            }
            s_VibrationFrame = Frame;
            s_isVibration = true;
        }
    }

    private void toPause() {
        if (IsKeyPressed(131072)) {
            pauseChooseIndex = 0;
            m_nDirectionFlag = 0;
            initMoveUI(0);
            loadPause();
        }
    }

    private void loadPause() {
        stopSound();
        LoadPause();
        stopSoundScript();
        state_before_pause = s_gameStatus;
        ChangeStatus(11);
    }

    private void paintTranslucenceRect$3ecf9269(int x, int y) {
        for (int i = 0; i < (320 / back.getHeight()); ++i) {
            s_g.drawImage(back, 0, 0 + back.getHeight() * i, 0);
        }
    }

    private void LoadPause() {
        m_anims[19].m_gli = s_animationsGLI[19];
        menuBoxFrame = CActor.AllocActor(19, 0, 0, 0, false);
    }

    private void drawPauseMenu() {
        isGameWorldToPause = true;
        paintTranslucenceRect$3ecf9269(0, 0);
        setHeroPosition(menuBoxFrame, 120 - this.m_nMoveUIOffsetX, 160);
        drawGameMenuFrame(3);

        for (int i = 0; i < 6; i++) {
            drawActImg$27e2befc(chooseBox, (240 - chooseBox.getWidth()) / 2 - m_nMoveUIOffsetX,
                    75 + i * (chooseBox.getHeight() / 2 + 1), chooseBox.getWidth(), chooseBox.getHeight() / 2, 0, 1, 0);
            drawActImg$27e2befc(pauseChoose, (240 - pauseChoose.getWidth() / 2) / 2 - m_nMoveUIOffsetX,
                    75 + i * (pauseChoose.getHeight() / 6 + 4), pauseChoose.getWidth() / 2,
                    pauseChoose.getHeight() / 6, i, 1, 0);
        }
        drawActImg$27e2befc(chooseBox, (240 - chooseBox.getWidth()) / 2 - m_nMoveUIOffsetX,
                75 + pauseChooseIndex * (chooseBox.getHeight() / 2 + 1), chooseBox.getWidth(), chooseBox.getHeight() / 2, 1, 1, 0);
        drawSelectEffectItem((240 - chooseBox.getWidth()) / 2 - 5 - m_nMoveUIOffsetX,
                75 + pauseChooseIndex * (chooseBox.getHeight() / 2 + 1) - 5);
        drawActImg$27e2befc(pauseChoose, (240 - pauseChoose.getWidth() / 2) / 2 - m_nMoveUIOffsetX,
                75 + pauseChooseIndex * (pauseChoose.getHeight() / 6 + 4), pauseChoose.getWidth() / 2,
                pauseChoose.getHeight() / 6, pauseChooseIndex, 1, 1);
        updateSelectEffect();

        drawIsOkorNO(0);

        updateMoveUIOffset();

        if (!m_bIsMoveOverFlag) {
            return;
        }
        if (m_bIsMoveOverFlag && m_bIsChangeStateFlag) {
            if (m_nSelectIndex != 6) {
                initMoveUI(0);
            }

            switch (m_nSelectIndex) {
                case 0:
                    returnGameLevel();
                    break;
                case 6:
                    returnGameLevel();
                    break;
                case 5:
                    returnGameLevel();
                    break;
                case 3:
                    isGameWorldToPause = true;
                    ChangeStatus(22);
                    break;
                case 2:
                    isGameWorldToPause = true;
                    ChangeStatus(71);
                    break;
                case 4:
                    isGameWorldToPause = true;
                    ChangeStatus(18);
                    break;
                default:
                    break;
            }
        }

        if (isOverGameToMenu) {
            setHeroPosition(menuBoxFrame, 120, 160);
            drawGameMenuFrame(4);
            drawFontString(loading_fonts[105], s_g, 120, 154, 240, 15, 2, 5251090);
            if (IsKeyPressed(65536)) {

                if (isLevelFlag(4)) {
                    m_DramaCount--;
                    if (m_DramaCount < 0) {
                        m_DramaCount = 0;
                    }
                }

                gotoMenu();

                ChooseGameMode = 0;
            } else if (IsKeyPressed(131072)) {
                isOverGameToMenu = false;
                m_nSelectIndex = 5;
            }
        } else if (IsKeyPressed(65)) {
            m_nSelectEffectFrameIndex = 0;
            pauseChooseIndex--;
            if (pauseChooseIndex < 0) {
                pauseChooseIndex = 5;
            }
        } else if (IsKeyPressed(4098)) {
            m_nSelectEffectFrameIndex = 0;
            pauseChooseIndex++;
            if (pauseChooseIndex > 5) {
                pauseChooseIndex = 0;
            }
        } else if (IsKeyPressed(1114624)) {

            if (pauseChooseIndex == 0) {
                m_nDirectionFlag = 1;
                setMoveUIDirection();
                m_nSelectIndex = 0;
            } else if (pauseChooseIndex == 1) {
                MBC.startMBox(1, 10);
            } else if (pauseChooseIndex == 2) {

                if(pauseChooseIndex==2)
                {
                if(ChooseGameMode==3)
                {
                    s_GMsg.setSystemMessage(27,(byte) 2);
                    
                    return;
                }
                }

                isGameWorldToPause = true;
                ChooseSystemMenu = 2;

                m_nDirectionFlag = 0;
                setMoveUIDirection();
                m_nSelectIndex = 2;
            } else if (pauseChooseIndex == 3) {
                    m_nDirectionFlag = 0;
                setMoveUIDirection();
                m_nSelectIndex = 3;
            } else if (pauseChooseIndex == 4) {
                m_nDirectionFlag = 0;
                setMoveUIDirection();
                m_nSelectIndex = 4;
            } else if (pauseChooseIndex == 5) {
                isGameWorldToPause = false;
                isOverGameToMenu = true;
                m_nSelectIndex = 5;
            }

        } else if (IsKeyPressed(131072)) {
            InitKey();
            m_nDirectionFlag = 1;
            setMoveUIDirection();
            m_nSelectIndex = 6;
        }
    }

    private void loadingGameToMenu() {
        drawMenuBlack();
    }

    private static void setCloudMoveDirection(int nDirection) {
        m_nCloudMoveDirection = nDirection;
    }

    private static void initCloudMoveOffsetY() {
        m_nCloudMoveOffsetY = 79;
    }

    private void drawMoveDoubleCloud(int nOffsetY) {
        s_g.drawImage(moveCloudImage2, moveCloudDownx2, 320 - moveCloudImage2.getHeight() + 40 + nOffsetY, 20);
        s_g.drawImage(moveCloudImage2, downx2, 320 - moveCloudImage2.getHeight() + 40 + nOffsetY, 20);
        drawRegion(moveCloudImage2, 0, 0, moveCloudImage2.getWidth(), moveCloudImage2.getHeight(), 1, moveCloudTopx2, -40 - nOffsetY, 20);
        drawRegion(moveCloudImage2, 0, 0, moveCloudImage2.getWidth(), moveCloudImage2.getHeight(), 1, topx2, -40 - nOffsetY, 20);
        moveCloudDownx2++;
        if (moveCloudDownx2 > moveCloudImage2W - 1) {
            moveCloudDownx2 = -1 * moveCloudImage2W;
        }
        downx2++;
       
        if (downx2 > moveCloudImage2W - 1) {
            downx2 = -1 * moveCloudImage2W;
        }
        moveCloudTopx2--;
        if (moveCloudTopx2 < -1 * moveCloudImage2W + 1) {
            moveCloudTopx2 = moveCloudImage2W;
        }
        topx2--;
        if (topx2 < -1 * moveCloudImage2W + 1) {
            topx2 = moveCloudImage2W;
        }
        // second cloud layer, moving twice as fast
        s_g.drawImage(moveCloudImage, moveCloudDownx, 320 - moveCloudImage.getHeight() + 30 + nOffsetY, 20);
        s_g.drawImage(moveCloudImage, downx, 320 - moveCloudImage.getHeight() + 30 + nOffsetY, 20);
        drawRegion(moveCloudImage, 0, 0, moveCloudImage.getWidth(), moveCloudImage.getHeight(), 1, moveCloudTopx, -30 - nOffsetY, 20);
        drawRegion(moveCloudImage, 0, 0, moveCloudImage.getWidth(), moveCloudImage.getHeight(), 1, topx, -30 - nOffsetY, 20);
        moveCloudDownx += 2;
        if (moveCloudDownx > moveCloudImageW - 2) {
            moveCloudDownx = -1 * moveCloudImageW;
        }
        downx += 2;
        if (downx > moveCloudImageW - 2) {
            downx = -1 * moveCloudImageW;
        }
        moveCloudTopx -= 2;
        if (moveCloudTopx < -1 * moveCloudImageW + 2) {
            moveCloudTopx = moveCloudImageW;
        }
        topx -= 2;
        if (topx < -1 * moveCloudImageW + 2) {
            topx = moveCloudImageW;
        }

        switch (m_nCloudMoveDirection) {
            case 0:
                if (m_nCloudMoveOffsetY > 0) {
                    m_nCloudMoveOffsetY -= 10;
                }
                break;
            case 1:
                if (m_nCloudMoveOffsetY < 79) {
                    m_nCloudMoveOffsetY += 10;
                }
                break;
            default:
                break;
        }
    }

    private void drawAnyKeyStartImage() {
        numIndex++;

        if (numIndex % 6 == 0 || numIndex % 6 == 1 || numIndex % 6 == 2) {
        } else {
            s_g.setClip(0, 0, 240, 320);
            s_g.drawImage(anyKeyStart, 120, 283, 17);
        }
    }

    private static void updateSelectEffect() {
        ++m_nSelectEffectFrameIndex;
        if (m_nSelectEffectFrameIndex >= SELECT_EFFECT.length) {
            m_nSelectEffectFrameIndex = 1;
        }
    }

    private static void initSelectEffectIndex() {
        m_nSelectEffectFrameIndex = 0;
    }

    private void drawSelectEffect(int x, int y, int nFrameIndex) {
        drawClipsImage(m_imgSelectEffect, x, y, m_imgSelectEffect.getWidth(), 36, 0, nFrameIndex * 36);
    }

    private void drawSelectEffectItem(int x, int y) {
        drawSelectEffect(x, y, 1);
        drawSelectEffect(x, y, SELECT_EFFECT[m_nSelectEffectFrameIndex]);
    }

    private void loadMenuData() {

        //一级菜单
        if (pauseChoose == null) {
            pauseChoose = createImage("/pausechoose.img");
        }
        if (chooseBox == null) {
            chooseBox = createImage("/choosebox.img");
        }
        upCloud = createImage("/upCloud.img");
        downCloud = createImage("/downCloud.img");
        boxDown = createImage("/boxdown.img");
        QQtitle = createImage("/QQtitle.img");


        if (isGameWorldToPause) {
            if (pauseChooseIndex == 2) {
                tipBack = createImage("/tipBack.img");
                titleBox = createImage("/titlebox.img");
                samllTitle = createImage("/smalltitle.img");
                createImage("/helpchoose.img");
                isOKorNO = createImage("/isokorno.img");
                backGround1 = createImage("/background1.img");
                upCloud = createImage("/upCloud.img");
                downCloud = createImage("/downCloud.img");
                chooseArrow = createImage("/arrow.img");
                return;
            }

            if (pauseChooseIndex == 3) {
                tipBack = createImage("/tipBack.img");
                titleBox = createImage("/titlebox.img");
                samllTitle = createImage("/smalltitle.img");
                setChoose = createImage("/setchoose.img");
                isOKorNO = createImage("/isokorno.img");
                backGround1 = createImage("/background1.img");
                upCloud = createImage("/upCloud.img");
                downCloud = createImage("/downCloud.img");
                chooseArrow = createImage("/arrow.img");
                return;
            }

            if (pauseChooseIndex == 4) {
                loadGameMode();
                try {
                    LoadGli(19, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tipBack = createImage("/tipBack.img");
                titleBox = createImage("/titlebox.img");
                samllTitle = createImage("/smalltitle.img");
                isOKorNO = createImage("/isokorno.img");
                chooseBox = createImage("/choosebox.img");
                moneyNum = createImage("/Num01.img");
                backGround1 = createImage("/background1.img");
                upCloud = createImage("/upCloud.img");
                downCloud = createImage("/downCloud.img");

                createImage("/aboutchoose.img");
                createImage("/helpchoose.img");
                setChoose = createImage("/setchoose.img");
                tranningModeChoose = createImage("/tranningmodechoose.img");
                activeteGameBack = createImage("/activateBack.img");
                isMixing = createImage("/isMixing.img");
                isMixingBack = createImage("/isMixingBack.img");
                passStory = createImage("/tiaoguo.img");
                back = createImage("/back.img");
                chooseArrow = createImage("/arrow.img");
                mainMenu = createImage("/mainMenu.img");
                moveCloudImage2 = createImage("/movecloud2.img");
                moveCloudImage = createImage("/moveCloud.img");

                moveCloudImageW = moveCloudImage.getWidth();
                moveCloudImage2W = moveCloudImage2.getWidth();


                downx = -1 * moveCloudImageW;
                topx = moveCloudImageW;

                m_anims[19].m_gli = s_animationsGLI[19];
                menuBoxFrame = CActor.AllocActor(19, 0, 0, 0, false);

                downx2 = -1 * moveCloudImage2W;
                topx2 = moveCloudImage2W;

                return;
            }
        } else {
            loadGameMode();

            try {
                LoadGli(19, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            tipBack = createImage("/tipBack.img");
            titleBox = createImage("/titlebox.img");
            samllTitle = createImage("/smalltitle.img");
            isOKorNO = createImage("/isokorno.img");
            chooseBox = createImage("/choosebox.img");
            moneyNum = createImage("/Num01.img");
            backGround1 = createImage("/background1.img");
            upCloud = createImage("/upCloud.img");
            downCloud = createImage("/downCloud.img");
            setChoose = createImage("/setchoose.img");
            activeteGameBack = createImage("/activateBack.img");
            isMixing = createImage("/isMixing.img");
            isMixingBack = createImage("/isMixingBack.img");
              passStory = createImage("/tiaoguo.img");
              back=createImage("/back.img");
              chooseArrow = createImage("/arrow.img");
              mainMenu = createImage("/mainMenu.img");
              moveCloudImage2 = createImage("/movecloud2.img");
              moveCloudImage = createImage("/moveCloud.img");

              if (pauseChoose == null) {
                  pauseChoose = createImage("/pausechoose.img");
              }
              if (chooseBox == null) {
                  chooseBox = createImage("/choosebox.img");
              }

            moveCloudImageW = moveCloudImage.getWidth();
            moveCloudImage2W = moveCloudImage2.getWidth();

            downx = -1 * moveCloudImageW;
            topx = moveCloudImageW;

            m_anims[19].m_gli = s_animationsGLI[19];
            menuBoxFrame = CActor.AllocActor(19, 0, 0, 0, false);


            downx2 = -1 * moveCloudImage2W;
            topx2 = moveCloudImage2W;
        }
    }

    private void releaseGameMenuImage() {
        activeteGameBack = null;
        isMixingBack = null;
        mainMenu = null;
        moveCloudImage2 = null;
        moveCloudImage = null;
    }

    private void releaseImage() {
        releaseGameMenuImage();
        releaseChooseHeroImage();
    }

    private void drawGameMenuFrame(int type) {
        if (this.menuBoxFrame != null) {
            this.menuBoxFrame.ChangeAction(type, true);
            this.menuBoxFrame.Paint(s_g);
        }
    }
}
