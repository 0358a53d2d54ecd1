package unnamed;

import com.tencent.mbox.cp.InfoListener;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener, Runnable {

    public static UserPlay s_userPlay;
    private static GTrainingMenu s_GTMenu;
    static int server_animation_id;
    static int client_animation_id;
    static Graphics s_g;
    private boolean isGameWorldToPause;
    private CActor menuBoxFrame;
    private Image isOKorNO;
    private Image chooseBox;
    private Image titleBox;
    private static int m_nSelectEffectFrameIndex;
    private int m_nMoveUIOffsetX;
    private boolean m_bIsMoveOverFlag;
    private boolean m_bIsChangeStateFlag;
    private int m_nDirectionFlag;
    private int m_nSelectIndex;
    static byte m_DramaCount;
    private int ChooseHeroMode;
    private Image isStartGameBack;
    private Image DramStart;
    private byte chooseDram;
    private Image tranningModeChoose;
    private int tranningChooseIndex;
    private int isNO;
    private Image setChoose;
    private int chooseSetIndex;
    private int stringLeftTopY;
    private int stringDisplayH;
    private int stringMoveH;
    private int looksH;
    private Image chooseArrow;
    private int chooseArrowMove2;
    private byte[] m_byDialogScriptIndex;
    private boolean[] m_bPlayFlags;
    private static int g_ScriptSoundLength;
    private static int SOUND_VOLUME;
    private int m_nPlaySoundIndex;

    private void drawDramStart$272d79b7() {
        drawMenuBlack();
        drawMenuBackGround();
        this.setHeroPosition(this.menuBoxFrame, 120 - this.m_nMoveUIOffsetX, 160);
        this.drawGameMenuFrame(2);
        for (int i = 0; i < 2; i++) {
            this.drawActImg$27e2befc(this.isStartGameBack, ((240 - this.isStartGameBack.getWidth()) / 2) - this.m_nMoveUIOffsetX, 230 + (i * ((this.isStartGameBack.getHeight() / 2) + 15)) - 96, this.isStartGameBack.getWidth(), this.isStartGameBack.getHeight() / 2, 0, 1, 0);
            this.drawActImg$27e2befc(this.DramStart, ((240 - (this.DramStart.getWidth() / 2)) / 2) - this.m_nMoveUIOffsetX, 233 + (i * ((this.DramStart.getHeight() / 2) + 22)) - 96, this.DramStart.getWidth() / 2, this.DramStart.getHeight() / 2, i, 1, 0);
        }
        this.drawActImg$27e2befc(this.isStartGameBack, ((240 - this.isStartGameBack.getWidth()) / 2) - this.m_nMoveUIOffsetX, 230 + (this.chooseDram * ((this.isStartGameBack.getHeight() / 2) + 15)) - 96, this.isStartGameBack.getWidth(), this.isStartGameBack.getHeight() / 2, 1, 1, 0);
        this.drawSelectEffectItem(((240 - this.isStartGameBack.getWidth()) / 2) - 3 - this.m_nMoveUIOffsetX, 230 + (this.chooseDram * ((this.isStartGameBack.getHeight() / 2) + 15)) - 3 - 96);
        this.drawActImg$27e2befc(this.DramStart, ((240 - (this.DramStart.getWidth() / 2)) / 2) - this.m_nMoveUIOffsetX, 233 + (this.chooseDram * ((this.DramStart.getHeight() / 2) + 22)) - 96, this.DramStart.getWidth() / 2, this.DramStart.getHeight() / 2, this.chooseDram, 1, 1);
        updateSelectEffect();
        this.drawIsOkorNO(0);
        updateMoveUIOffset();
        if (this.m_bIsMoveOverFlag && this.m_bIsChangeStateFlag) {
            initMoveUI(0);
            switch (this.m_nSelectIndex) {
                case 0:
                    ChangeStatus(67);
                    break;
                case 1:
                    playSound(11, -1);
                    this.g_ScriptSoundLength = m_byDialogScriptIndex.length >> 1;
                    this.m_bPlayFlags = new boolean[this.g_ScriptSoundLength];
                    this.m_nPlaySoundIndex = 0;
                    if (this.chooseDram == 0) {
                        m_DramaCount = (byte) 0;
                        this.s_userPlay.SaveHeroProps();
                        ChangeStatus(72);
                    } else {
                        if (m_DramaCount < 0) {
                            m_DramaCount = (byte) 0;
                        } else if (m_DramaCount > 2) {
                            m_DramaCount = (byte) 2;
                        }
                        if (m_DramaCount == 0) {
                            this.s_userPlay.SaveHeroProps();
                            server_animation_id = 0;
                            client_animation_id = 2;
                            ChangeStatus(72);
                        } else {
                            if (m_DramaCount == 1) {
                                this.server_animation_id = 0;
                                this.client_animation_id = 5;
                            } else if (m_DramaCount == 2) {
                                this.server_animation_id = 0;
                                this.client_animation_id = 3;
                            }
                            ChangeStatus(9);
                        }
                    }
                    releaseImage();
                    setLevelFlag(4);
                    break;
            }
            this.chooseDram = (byte) 0;
        }
        if (IsKeyPressed(65)) {
            this.chooseDram = (byte) (this.chooseDram - 1);
            if (this.chooseDram < 0) {
                this.chooseDram = (byte) 1;
                return;
            }
            return;
        }
        if (IsKeyPressed(4098)) {
            this.chooseDram = (byte) (this.chooseDram + 1);
            if (this.chooseDram > 1) {
                this.chooseDram = (byte) 0;
                return;
            }
            return;
        }
        if (IsKeyPressed(131072)) {
            this.m_nDirectionFlag = 1;
            setMoveUIDirection();
            this.m_nSelectIndex = 0;
            return;
        }
        if (IsKeyPressed(1114624)) {
            this.m_nDirectionFlag = 0;
            setMoveUIDirection();
            this.m_nSelectIndex = 1;
        }
    }

    private void drawTraniningMode(Graphics graphics2d) {
        drawMenuBlack();
        drawMenuBackGround();
        setHeroPosition(this.menuBoxFrame, 120, 160);
        drawGameMenuFrame(0);
        for (int i = 0; i < 3; i++) {
            drawActImg$27e2befc(this.chooseBox, (240 - this.chooseBox.getWidth()) / 2, 125 + (i * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 0, 1, 0);
            drawActImg$27e2befc(this.tranningModeChoose, (240 - (this.tranningModeChoose.getWidth() / 2)) / 2, 125 + (i * ((this.tranningModeChoose.getHeight() / 3) + 18)), this.tranningModeChoose.getWidth() / 2, this.tranningModeChoose.getHeight() / 3, i, 1, 1);
        }
        drawSmallTile((240 - this.titleBox.getWidth()) / 2, 75, 0, this.m_nMoveUIOffsetX);
        drawActImg$27e2befc(this.chooseBox, (240 - this.chooseBox.getWidth()) / 2, 125 + (this.tranningChooseIndex * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 1, 1, 0);
        drawActImg$27e2befc(this.tranningModeChoose, (240 - (this.tranningModeChoose.getWidth() / 2)) / 2, 125 + (this.tranningChooseIndex * ((this.tranningModeChoose.getHeight() / 3) + 18)), this.tranningModeChoose.getWidth() / 2, this.tranningModeChoose.getHeight() / 3, this.tranningChooseIndex, 1, 1);
        drawIsOkorNO(0);
        s_g.setColor(16777215);
        String[] MenuName = {"1界面操作教学", "2游戏操作教学", "3试玩对战教学"};
        for (byte i2 = 0; i2 < MenuName.length; i2++) {
            graphics2d.drawString(MenuName[i2], 0, 18 + (i2 * 18), 0);
        }
        if (IsKeyPressed(65)) {
            this.tranningChooseIndex--;
            if (this.tranningChooseIndex < 0) {
                this.tranningChooseIndex = 0;
            }
        } else if (IsKeyPressed(4098)) {
            this.tranningChooseIndex++;
            if (this.tranningChooseIndex >= 2) {
                this.tranningChooseIndex = 2;
            }
        } else if (IsKeyPressed(65536)) {
            if (this.tranningChooseIndex == 0) {
                releaseImage();
                s_GTMenu.setTraininLogic$13462e();
                ChangeStatus(110);
            } else if (this.tranningChooseIndex == 1) {
                releaseImage();
                ChangeStatus(111);
            } else if (this.tranningChooseIndex == 2) {
                releaseImage();
                ChangeStatus(112);
            }
        } else if (IsKeyPressed(131072)) {
            ChangeStatus(67);
        }
        String[] HeroType = {new StringBuffer("主角ID=").append(this.server_animation_id).toString(), new StringBuffer("敌人ID=").append(this.client_animation_id).toString(), new StringBuffer("AI难度=").append(CActor.cur_ai_level).toString()};
        for (int i3 = 0; i3 < HeroType.length; i3++) {
            if (i3 == this.ChooseHeroMode) {
                s_g.setColor(16711680);
            } else {
                s_g.setColor(16777215);
            }
            s_g.drawString(HeroType[i3], 0, 0 + (i3 * 18), 0);
        }
        if (IsKeyPressed(260)) {
            if (this.ChooseHeroMode == 0) {
                this.server_animation_id--;
                if (this.server_animation_id < 0) {
                    this.server_animation_id = 0;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 1) {
                this.client_animation_id--;
                if (this.client_animation_id < 0) {
                    this.client_animation_id = 0;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 2) {
                CActor.cur_ai_level--;
                if (CActor.cur_ai_level < 0) {
                    CActor.cur_ai_level = 0;
                    return;
                }
                return;
            }
            return;
        }
        if (IsKeyPressed(1032)) {
            if (this.ChooseHeroMode == 0) {
                this.server_animation_id++;
                if (this.server_animation_id > 5) {
                    this.server_animation_id = 5;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 1) {
                this.client_animation_id++;
                if (this.client_animation_id > 5) {
                    this.client_animation_id = 5;
                    return;
                }
                return;
            }
            if (this.ChooseHeroMode == 2) {
                CActor.cur_ai_level++;
                if (CActor.cur_ai_level > 2) {
                    CActor.cur_ai_level = 2;
                    return;
                }
                return;
            }
            return;
        }
        if (IsKeyPressed(65)) {
            this.ChooseHeroMode--;
            if (this.ChooseHeroMode < 0) {
                this.ChooseHeroMode = 0;
                return;
            }
            return;
        }
        if (IsKeyPressed(4098)) {
            this.ChooseHeroMode++;
            if (this.ChooseHeroMode > HeroType.length - 1) {
                this.ChooseHeroMode = HeroType.length - 1;
                return;
            }
            return;
        }
        if (!IsKeyPressed(131072) && IsKeyPressed(1049088)) {
            if (this.tranningChooseIndex == 0) {
                releaseImage();
                s_GTMenu.setTraininLogic$13462e();
                ChangeStatus(110);
            } else if (this.tranningChooseIndex == 1) {
                releaseImage();
                ChangeStatus(111);
            } else if (this.tranningChooseIndex == 2) {
                releaseImage();
                ChangeStatus(112);
            }
            ChangeStatus(111);
        }
    }

    private static void drawMenuBlack() {
        s_g.setColor(0);
        s_g.fillRect(0, 0, 240, 320);
    }

    private void drawIsOkorNO(int OK) {
        s_g.setClip(0, 0, 240, 320);
        switch (OK) {
            case 0:
                // type 0 draws the left button and falls through to also draw the right one
                drawActImg$27e2befc(this.isOKorNO, 0, 320 - (this.isOKorNO.getHeight() / 5), this.isOKorNO.getWidth(), this.isOKorNO.getHeight() / 5, 0, 1, 0);
            case 2:
                drawActImg$27e2befc(this.isOKorNO, 240 - this.isOKorNO.getWidth(), 320 - (this.isOKorNO.getHeight() / 5), this.isOKorNO.getWidth(), this.isOKorNO.getHeight() / 5, 1, 1, 0);
                return;
            case 1:
                drawActImg$27e2befc(this.isOKorNO, 0, 320 - (this.isOKorNO.getHeight() / 5), this.isOKorNO.getWidth(), this.isOKorNO.getHeight() / 5, 0, 1, 0);
                return;
            default:
                return;
        }
    }

    private void drawTopDownMoveArrow(int OffsetX) {
        if (this.stringMoveH != 0) {
            drawRegion(this.chooseArrow, 0, 0, this.chooseArrow.getWidth(), this.chooseArrow.getHeight(), 4, ((240 - this.chooseArrow.getWidth()) / 2) - OffsetX, 108 - this.chooseArrowMove2, 20);
        }
        if (this.looksH > this.stringLeftTopY + this.stringDisplayH) {
            drawRegion(this.chooseArrow, 0, 0, this.chooseArrow.getWidth(), this.chooseArrow.getHeight(), 7, ((240 - this.chooseArrow.getWidth()) / 2) - OffsetX, 247 + this.chooseArrowMove2, 20);
        }
        if (this.chooseArrowMove2 < 4) {
            this.chooseArrowMove2++;
            if (this.chooseArrowMove2 >= 4) {
                this.chooseArrowMove2 = 0;
            }
        }
    }

    private void drawGameSet() {
        drawMenuBlack();
        drawMenuBackGround();
        setHeroPosition(this.menuBoxFrame, 120 - this.m_nMoveUIOffsetX, 160);
        drawGameMenuFrame(2);
        int OffsetX1 = this.m_nMoveUIOffsetX;
        for (int i = 0; i < 2; i++) {
            drawActImg$27e2befc(this.chooseBox, ((240 - this.chooseBox.getWidth()) / 2) - OffsetX1, 140 + (i * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 0, 1, 0);
            drawActImg$27e2befc(this.setChoose, ((240 - (this.setChoose.getWidth() / 2)) / 2) - OffsetX1, 140 + (i * ((this.setChoose.getHeight() / 4) + 18)), this.setChoose.getWidth() / 2, this.setChoose.getHeight() / 4, i, 1, 0);
        }
        drawSmallTile((240 - this.titleBox.getWidth()) / 2, 90, 1, this.m_nMoveUIOffsetX);
        int OffsetX2 = this.m_nMoveUIOffsetX;
        drawActImg$27e2befc(this.chooseBox, ((240 - this.chooseBox.getWidth()) / 2) - OffsetX2, 140 + (this.chooseSetIndex * ((this.chooseBox.getHeight() / 2) + 15)), this.chooseBox.getWidth(), this.chooseBox.getHeight() / 2, 1, 1, 0);
        drawSelectEffectItem((((240 - this.chooseBox.getWidth()) / 2) - 5) - OffsetX2, 140 + (this.chooseSetIndex * ((this.chooseBox.getHeight() / 2) + 15)) - 5);
        drawActImg$27e2befc(this.setChoose, ((240 - (this.setChoose.getWidth() / 2)) / 2) - OffsetX2, 140 + (this.chooseSetIndex * ((this.setChoose.getHeight() / 4) + 18)), this.setChoose.getWidth() / 2, this.setChoose.getHeight() / 4, this.chooseSetIndex, 1, 1);
        updateSelectEffect();
        drawIsOkorNO(this.isNO);
        updateMoveUIOffset();
        if (this.m_bIsMoveOverFlag) {
            if (this.m_bIsMoveOverFlag && this.m_bIsChangeStateFlag) {
                if (this.isGameWorldToPause) {
                    releaseGameMenuImage();
                    LoadPause();
                    this.isGameWorldToPause = false;
                    ChangeStatus(11);
                    this.m_nSelectIndex = -1;
                } else {
                    initMoveUI(0);
                    ChangeStatus(7);
                }
            }
            if (this.isGameWorldToPause) {
                if (IsKeyPressed(65)) {
                    m_nSelectEffectFrameIndex = 0;
                    this.chooseSetIndex--;
                    if (this.chooseSetIndex < 0) {
                        this.chooseSetIndex = 1;
                    }
                    if (this.chooseSetIndex == 0) {
                        this.SOUND_VOLUME = 5;
                        return;
                    } else {
                        this.SOUND_VOLUME = 0;
                        stopSound();
                        return;
                    }
                }
                if (IsKeyPressed(4098)) {
                    m_nSelectEffectFrameIndex = 0;
                    this.chooseSetIndex++;
                    if (this.chooseSetIndex > 1) {
                        this.chooseSetIndex = 0;
                    }
                    if (this.chooseSetIndex == 0) {
                        this.SOUND_VOLUME = 5;
                        return;
                    } else {
                        this.SOUND_VOLUME = 0;
                        stopSound();
                        return;
                    }
                }
                if (!IsKeyPressed(1114624) && IsKeyPressed(131072)) {
                    if (this.chooseSetIndex == 0) {
                        this.SOUND_VOLUME = 5;
                    } else {
                        this.SOUND_VOLUME = 0;
                        stopSound();
                    }
                    this.m_nDirectionFlag = 1;
                    setMoveUIDirection();
                    return;
                }
                return;
            }
            if (IsKeyPressed(65)) {
                m_nSelectEffectFrameIndex = 0;
                this.chooseSetIndex--;
                if (this.chooseSetIndex < 0) {
                    this.chooseSetIndex = 1;
                }
                if (this.chooseSetIndex == 0) {
                    this.SOUND_VOLUME = 5;
                    playSound(getSoundID(), -1);
                    return;
                } else {
                    this.SOUND_VOLUME = 0;
                    stopSound();
                    return;
                }
            }
            if (IsKeyPressed(4098)) {
                m_nSelectEffectFrameIndex = 0;
                this.chooseSetIndex++;
                if (this.chooseSetIndex > 1) {
                    this.chooseSetIndex = 0;
                }
                if (this.chooseSetIndex == 0) {
                    this.SOUND_VOLUME = 5;
                    playSound(getSoundID(), -1);
                    return;
                } else {
                    this.SOUND_VOLUME = 0;
                    stopSound();
                    return;
                }
            }
            if (!IsKeyPressed(1114624) && IsKeyPressed(131072)) {
                if (this.chooseSetIndex == 0) {
                    this.SOUND_VOLUME = 5;
                    playSound(getSoundID(), -1);
                } else {
                    this.SOUND_VOLUME = 0;
                    stopSound();
                }
                this.m_nDirectionFlag = 1;
                setMoveUIDirection();
            }
        }
    }

    private static void DrawAlphaRect(int x, int y, int width, int height, int color, Graphics graphics) {
        graphics.setColor(5578513);
        graphics.drawRoundRect(x - 1, 119, 139, 121, 10, 10);
        graphics.drawRoundRect(x - 2, 118, 141, 123, 10, 10);
    }
}
