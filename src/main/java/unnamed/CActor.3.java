package unnamed;

public final class CActor
{
    static CActor s_player_server;
    static CActor s_player_client;

    int m_shellID;
    int m_actorID;
    private CAnimation m_anim;
    int m_actionIDNow;

    private boolean m_isHaveKey5_att;

    boolean m_isFlagFlipX;
    int m_x;
    int m_y;
    int m_z;
    int m_animationID;
    private int m_state_flag;
    private int m_frameIndex;
    private int m_frameIDNow;
    boolean m_isActionOver;
    static byte s_Drama_face_id;
    int m_timelineIndex;
    private int m_aiStateTick;
    static boolean isTalkOver = true;
    static int cur_dialog_Face;
    private static boolean isMove_heroBody;
    static int cur_heroBody_X;
    private static boolean isNextCheck;
    public static short[] GAME_PROPERTIES;
    static int PLAYER_MAX_HP;
    static int PLAYER_MAX_SPECIAL;
    static int PLAYER_STRENGTH_MAX;
    static int PLAYER_POWER_VALUES_TOBE_SPECIAL;
    private static int GAME_TIMES;
    private static int PLAYER_POWER_UP_AFTER_BE_HURT;
    private static int PLAYER_POWER_UP_AFTER_SPECIAL;
    private static int PLAYER_POWER_UP_AFTER_HURT_ENEMY;
    private static short[][] addHeroProperties;
    private static short[][] enemy_addHeroProperties;
    static int player_count;
    private static short[] player_auto_power_up_value;
    private static short[] player_auto_strength_up_value;
    private static short[][][] player_att_screen_shine;
    private static short[][][] player_screen_shine;
    private static int ATT_CONTINUE_DELAY;
    private static short[][] player_ji_fei_actions;
    private static short[][][] player_no_nextFrame;
    private static short[][] player_Skill_ji_fei;
    private static short[][] smoke_properties;
    private static short[][] player_ai_distance;
    private static short[][][][] player_ai_properties;

    private static int QI_GONG_AI_DISTANCE;

    private static short[] AI_FREE_FRAME_COUNTS;
    private static short[] AI_NEAR_DEFEND_RATE;

    private static short[][] player_att_values;

    private static short[][] player_daoguang;
    private static boolean isAtt;

    private static short[][] s_SpecialSkillValue;

    private int m_actorType;


    private int m_phy_type;

    private static short[][] JUMP_ATT_FRAME_ID;

    private int m_jump_att_index;

    private boolean m_isCanJump_ATT = true;

    private static short[] attPoint;

    private static boolean isCanAllocSKill[];

    int m_parent_shell_id;
    private int m_qigong_dis_action_id;

    private static boolean isBiShaCannotMove;
    private static short s_server_faceMove;
    private static boolean s_server_faceMoveFlag;
    private static short s_server_TopPosY;
    private static boolean s_server_faceStart;
    private static short s_server_id;
    private static short s_client_faceMove;
    private static boolean s_client_faceMoveFlag;
    private static short s_client_TopPosY;
    private static boolean s_client_faceStart;
    private static short s_client_id;
    private static short s_sKillBackShowCont;
    private static short s_cKillBackShowCont;
    private static short s_sKillBackOverCount;
    private static short s_cKillBackOverCount;

    public final void ActivateAI$13462e()
    {
        if (m_animationID == -1)
            return;
        if (m_animationID < CGame.GLI_MAX)
            m_anim.m_gli = CGame.s_animationsGLI[m_animationID];

        m_actorType = 2;
        m_phy_type = 0;
        switch (m_animationID) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                if (CGame.s_curSubLevelID == 0) {
                    m_z = 12;
                    m_phy_type = 0;
                    m_jump_att_index = 0;
                    m_isHaveKey5_att = false;
                    m_isCanJump_ATT = true;
                    if (isPhyType(8388608)) {
                        if (m_animationID == 4) {
                            setPhyType(196608);
                        }
                        m_z = 15;
                    }
                }
                break;
            case 6:
            case 7:
            case 14:
            case 15:
            case 18:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                if (CGame.s_curSubLevelID == 0) {
                    m_z = 16;
                    switch (m_animationID) {
                        case 6:
                            if (m_actionIDNow == 0) {
                                m_qigong_dis_action_id = 20;
                                setPhyType(196608);
                            } else {
                                setPhyType(131072);
                            }
                            break;
                        case 7:
                            if (m_actionIDNow != 2) {
                                setPhyType(131072);
                            }
                            break;
                        case 14:
                            switch (m_actionIDNow) {
                                case 0:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                    m_qigong_dis_action_id = 3;
                                    setPhyType(196608);
                                    break;
                                default:
                                    setPhyType(131072);
                                    break;
                            }
                            break;
                        case 15:
                            if (m_actionIDNow == 0) {
                                setPhyType(131072);
                            } else if (m_actionIDNow == 2) {
                                m_z = 10;
                                setPhyType(131072);
                                setPhyType(131072);
                            }
                            break;
                        case 18:
                            break;
                        case 20:
                        case 21:
                        case 22:
                            setPhyType(131072);
                            break;
                        case 23:
                            if (m_actionIDNow == 0) {
                                m_qigong_dis_action_id = 1;
                                setPhyType(196608);
                            } else {
                                setPhyType(131072);
                            }
                            break;
                        case 24:
                            if (m_actionIDNow == 0 || m_actionIDNow == 1) {
                                setPhyType(131072);
                            } else if (m_actionIDNow == 6) {
                                m_qigong_dis_action_id = 7;
                                setPhyType(196608);
                            } else {
                                m_qigong_dis_action_id = 0;
                                setPhyType(196608);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 8:
                if (CGame.s_curSubLevelID == 0) {
                    m_z = 11;
                    isNextCheck = false;
                }
                break;
            case 9:
                if (CGame.s_curSubLevelID == 0) {
                    m_state_flag |= 0x10;
                    m_z = 16;
                }
                break;
            case 10:
                if (CGame.s_curSubLevelID == 0) {
                    switch (m_actionIDNow) {
                        case 8:
                            isBiShaCannotMove = true;
                            m_z = 16;
                            break;
                        case 11:
                            m_z = 11;
                            break;
                        case 22:
                        case 23:
                            break;
                        default:
                            m_z = 16;
                            break;
                    }
                }
                break;
            case 12:
                isTalkOver = false;
                m_z = 16;
                m_x = (120 + CGame.s_cameraLeft) << 8;
                m_y = 81920;
                cur_dialog_Face = 0;
                isMove_heroBody = false;
                break;
            case 13:
                break;
            case 17:
                // this actor becomes the active trailer camera
                CGame.trailer_running = true;
                if (CGame.s_currentTrailerCamera != null && CGame.s_currentTrailerCamera != this) {
                    CGame.s_currentTrailerCamera.m_timelineIndex = -1;
                }
                CGame.s_currentTrailerIndex = CGame.GetTrailerIDByCameraID(m_actorID);
                CGame.s_currentTrailerCameraActorID = m_actorID;
                CGame.s_currentTrailerCamera = this;
                CGame.s_currentTrailerFrame = -1;
                CGame.s_actorsBasicInfo[m_actorID] |= 0x400;
                break;
            case 25:
                if (CGame.s_curSubLevelID == 0) {
                    m_z = 16;
                }
                break;
            case 26:
                break;
            default:
                break;
        }
    }

    private void updateDialogBox() {

        switch (this.m_actionIDNow) {
            case 0: {
                if (!this.m_isActionOver) {
                    return;
                }
                this.ChangeAction(1, true);
                this.isMove_heroBody = true;
                if (this.cur_dialog_Face % 2 == 0) {
                    if (CGame.isLevelFlag(4) && CGame.s_curSubLevelID != 0) {
                        this.cur_heroBody_X = 0 - CGame.img_interFaceAll[this.s_Drama_face_id].getWidth();
                        return;
                    }
                    this.cur_heroBody_X = 0 - CGame.img_interface_body_server.getWidth();
                    return;
                }
                this.cur_heroBody_X = 240;
                return;
            }
            case 1: {
                if (this.isMove_heroBody) {
                    if (this.cur_dialog_Face % 2 == 0) {
                        this.cur_heroBody_X += 40;
                        if (this.cur_heroBody_X >= 0) {
                            this.cur_heroBody_X = 0;
                            this.isMove_heroBody = false;
                        }
                    } else if (CGame.isLevelFlag(4) && CGame.s_curSubLevelID != 0) {
                        this.cur_heroBody_X -= 40;
                        if (this.cur_heroBody_X <= 240 - CGame.img_interFaceAll[this.s_Drama_face_id].getWidth()) {
                            this.cur_heroBody_X = 240 - CGame.img_interFaceAll[this.s_Drama_face_id].getWidth();
                            this.isMove_heroBody = false;
                        }
                    } else {
                        this.cur_heroBody_X -= 40;
                        if (this.cur_heroBody_X <= 240 - CGame.img_interface_body_client.getWidth()) {
                            this.cur_heroBody_X = 240 - CGame.img_interface_body_client.getWidth();
                            this.isMove_heroBody = false;
                        }
                    }
                }
                if (this.isMove_heroBody) {
                    return;
                }
                if (CGame.IsKeyPressed(1048576) || CGame.IsKeyPressed(512)) {
                    ++CGame.s_TalkNextPage;
                    if (CGame.s_TalkNextPage >= CGame.s_TalkPageMax) {
                        isTalkOver = true;
                        GMessage.MessageStr = null;
                        CGame.ActorShellDeactivate(this.m_shellID);
                    }
                }
            }
        }
    }

    static void initGameProperties() {
        PLAYER_MAX_HP = CGame.getShortPropetie(168);
        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[0] = (short) PLAYER_MAX_HP;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[0] = CGame.s_TiaozhanHP;
        }
        GAME_PROPERTIES[1] = (short) PLAYER_MAX_HP;
        GAME_PROPERTIES[2] = (short) PLAYER_MAX_HP;
        GAME_PROPERTIES[3] = (short) PLAYER_MAX_HP;
        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[4] = 0;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[4] = CGame.s_TiaozhanMPMax;
        }
        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[6] = 0;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[6] = CGame.s_TiaozhanMP;
        }
        GAME_PROPERTIES[5] = 0;
        if (CGame.isLevelFlag(4) && CGame.client_animation_id == 4 && CGame.s_curSubLevelID == 0) {
            GAME_PROPERTIES[5] = (short) 20;
        }
        GAME_PROPERTIES[7] = (short) 0;
        GAME_PROPERTIES[8] = (short) GAME_TIMES;
        GAME_PROPERTIES[9] = (short) 10;
        GAME_PROPERTIES[11] = (short) CGame.s_cameraLeft;
        GAME_PROPERTIES[12] = (short) CGame.s_cameraTop;

        if (!CGame.isLevelFlag(32)) {
            GAME_PROPERTIES[13] = (short) PLAYER_STRENGTH_MAX;
        } else if (CGame.isLevelFlag(64)) {
            GAME_PROPERTIES[13] = CGame.s_TiaozhanDefond;
        }
        GAME_PROPERTIES[14] = (short) PLAYER_STRENGTH_MAX;
        GAME_PROPERTIES[19] = -1;
        GAME_PROPERTIES[20] = -1;
        GAME_PROPERTIES[21] = -1;
        CGame.cur_game_time = GAME_TIMES;
        CGame.isDisScreenColor = false;
        CActor.isAtt = false;
        CActor.isCanAllocSKill = new boolean[2];
        CActor.isBiShaCannotMove = false;
        CActor.isCanAllocSKill[0] = true;
        CActor.isCanAllocSKill[1] = true;
        CGame.initLianJi();
        CGame.isSpecialKillCountChanged = new boolean[2];
        CGame.isGameOver = false;
        CGame.isGameOverActionOver = new boolean[2];
        CGame.game_over_state = -1;
        s_server_faceMove = 1;
        s_server_faceMoveFlag = false;
        s_server_TopPosY = 0;
        s_server_faceStart = false;
        s_server_id = 0;
        s_client_faceMove = 1;
        s_client_faceMoveFlag = false;
        s_client_TopPosY = 0;
        s_client_faceStart = false;
        s_client_id = 0;
        s_sKillBackShowCont = 0;
        s_cKillBackShowCont = 0;
        s_sKillBackOverCount = 0;
        s_cKillBackOverCount = 0;
    }

    static void initSetProperties() {
        addHeroProperties = new short[2][4];
        short delta;
        short maxHp;
        short attack;
        if (!CGame.isLevelFlag(1)) {
            delta = 0;
            maxHp = 0;
            attack = 0;
            if (CGame.isLevelFlag(64)) {
                delta = (short) (CGame.s_tiaozhanLevel >> 1);
                maxHp = (short) (CGame.s_tiaozhanLevel >> 1);
                attack = (short) (-(CGame.s_tiaozhanLevel >> 1));
            }
            addHeroProperties[1][0] = (short) (enemy_addHeroProperties[0][0] + delta);
            addHeroProperties[1][1] = (short) (enemy_addHeroProperties[0][1] + maxHp);
            addHeroProperties[1][2] = (short) (enemy_addHeroProperties[0][2] + attack);
            addHeroProperties[1][3] = (short) enemy_addHeroProperties[0][3];
        }
        GAME_PROPERTIES = new short[25];
        CGame.isLastGameDraw = false;
        GAME_PROPERTIES[10] = 0;
        GAME_PROPERTIES[15] = 0;
        GAME_PROPERTIES[16] = 0;
        CGame.max_lianJi_count = 0;
        CGame.initGameResult();
    }

    static void updateGameProperties() {
        GAME_PROPERTIES[11] = (short) CGame.s_cameraLeft;
        GAME_PROPERTIES[12] = (short) CGame.s_cameraTop;
        GAME_PROPERTIES[8] = (short) CGame.cur_game_time;
        GAME_PROPERTIES[9] = (short) CGame.s_gameStatus;
        GAME_PROPERTIES[23] = (short) CGame.cur_black_height;
        if (isBiShaCannotMove) {
            GAME_PROPERTIES[24] = (short) 1;
        } else {
            GAME_PROPERTIES[24] = (short) 0;
        }
        if (CGame.isDisScreenColor) {
            GAME_PROPERTIES[19] = (short) CGame.screen_color_r;
            GAME_PROPERTIES[20] = (short) CGame.screen_color_g;
            GAME_PROPERTIES[21] = (short) CGame.screen_color_b;
            return;
        }
        GAME_PROPERTIES[19] = -1;
        GAME_PROPERTIES[20] = -1;
        GAME_PROPERTIES[21] = -1;
    }

    static void loadStringProperties() throws Exception {
        player_count = CGame.getShortPropetie(167);
        PLAYER_MAX_HP = CGame.getShortPropetie(168);
        PLAYER_MAX_SPECIAL = CGame.getShortPropetie(175);
        PLAYER_STRENGTH_MAX = CGame.getShortPropetie(176);
        player_auto_power_up_value = CGame.getArrayPropetie(178);
        player_auto_strength_up_value = CGame.getArrayPropetie(179);
        PLAYER_POWER_VALUES_TOBE_SPECIAL = CGame.getShortPropetie(180);
        GAME_TIMES = CGame.getShortPropetie(181) * 12;
        PLAYER_POWER_UP_AFTER_BE_HURT = CGame.getShortPropetie(182);
        PLAYER_POWER_UP_AFTER_SPECIAL = CGame.getShortPropetie(183);
        PLAYER_POWER_UP_AFTER_HURT_ENEMY = CGame.getShortPropetie(184);
        CActor.player_att_screen_shine = new short[player_count][][];
        CActor.player_screen_shine = new short[player_count][][];
        short[][] player_att_screen_shine_count = Common.LoadArrayProperties(240, player_count);
        short[][] player_screen_shine_count = Common.LoadArrayProperties(246, player_count);
        int start_id = 252;
        for (int i = 0; i < player_count; i++) {
            CActor.player_att_screen_shine[i] = Common.LoadArrayProperties(start_id, player_att_screen_shine_count[i][0]);
            start_id += player_att_screen_shine_count[i][0];
        }
        start_id = 372;
        for (int i = 0; i < player_count; i++) {
            CActor.player_screen_shine[i] = Common.LoadArrayProperties(start_id, player_screen_shine_count[i][0]);
            start_id += player_screen_shine_count[i][0];
        }
        CActor.JUMP_ATT_FRAME_ID = Common.LoadArrayProperties(228, player_count);
        CActor.ATT_CONTINUE_DELAY = CGame.getShortPropetie(186);
        CActor.player_ji_fei_actions = Common.LoadArrayProperties(234, player_count);
        CActor.player_no_nextFrame = new short[2][][];
        CActor.player_no_nextFrame[0] = Common.LoadArrayProperties(486, player_count);
        CActor.player_no_nextFrame[1] = Common.LoadArrayProperties(492, player_count);
        CActor.player_Skill_ji_fei = Common.LoadArrayProperties(498, player_count);
        CActor.player_daoguang = Common.LoadArrayProperties(462, player_count);
        CActor.player_att_values = Common.LoadArrayProperties(468, player_count << 1);
        int count = CGame.getShortPropetie(199);
        CGame.GAME_OVER_SLOW = Common.LoadArrayProperties(200, count);
        CGame.GAME_OVER_SLOW_SHINE = Common.LoadArrayProperties(214, count);
        Common.LoadArrayProperties(187, player_count << 1);
        CActor.s_SpecialSkillValue = Common.LoadArrayProperties(504, player_count);
        CActor.AI_FREE_FRAME_COUNTS = CGame.getArrayPropetie(510);
        CActor.QI_GONG_AI_DISTANCE = CGame.getShortPropetie(511);
        player_ai_distance = Common.LoadArrayProperties(515, player_count << 1);
        CActor.AI_NEAR_DEFEND_RATE = new short[3];
        for (int i = 0; i < 3; i++) {
            CActor.AI_NEAR_DEFEND_RATE[i] = CGame.getShortPropetie(i + 512);
        }
        int i = 515 + (player_count << 1);
        CActor.player_ai_properties = new short[player_count][6][][];
        for (start_id = 0; start_id < CActor.player_count; start_id++) {
            for (count = 0; count < 6; count++) {
                int i1 = CGame.getShortPropetie(i) * 3;
                CActor.player_ai_properties[start_id][count] = Common.LoadArrayProperties(i + 1, i1);
                i += i1 + 1;
            }
        }
        CGame.loadTrainingProperties();
        CActor.smoke_properties = Common.LoadArrayProperties(480, player_count);
        CActor.enemy_addHeroProperties = Common.LoadArrayProperties(169, player_count);
    }

    private void allocActionSmoke() {
        int hero_ID = this.m_animationID;
        short[] temp;
        if ((temp=smoke_properties[hero_ID])==null)return;
        for (int i = 0; i < temp.length / 3; i++) {
            int spcial_action_id=temp[i * 3];
            if (spcial_action_id == this.m_actionIDNow
                    && this.m_aiStateTick == temp[i * 3 + 1]) {
                AllocActor(10, temp[i * 3 + 2], this.m_x, this.m_y, this.m_isFlagFlipX);
                return;
            }
        }
    }

    private int getPlayerAttValue() {
        if (CGame.isGameOver) {
            return 0;
        }
        int player_id = this.m_animationID;
        for (int i = 0; i < player_att_values[player_id << 1].length; i += 2) {
            if (this.m_frameIndex == player_att_values[player_id << 1][i]) {
                int value;
                return value = player_att_values[player_id << 1][i + 1];
            }
        }
        return 0;
    }

    private int getPlayerSkillAttValue() {
        if (CGame.isGameOver) {
            return 0;
        }
        int player_id = CGame.s_actorShells[this.m_parent_shell_id].m_animationID;
        for (int i = 0; i < player_att_values[(player_id << 1) + 1].length; i += 4) {
            short skillid = player_att_values[(player_id << 1) + 1][i];
            short actionid = player_att_values[(player_id << 1) + 1][i + 1];
            short frameidnow = player_att_values[(player_id << 1) + 1][i + 2];
            short ATTVALUE = player_att_values[(player_id << 1) + 1][i + 3];
            int id;
            if (this.m_parent_shell_id == CActor.s_player_server.m_shellID) {
                id = CActor.s_player_server.m_animationID;
            } else {
                id = CActor.s_player_client.m_animationID;
            }
            if (this.m_animationID == CGame.HERO_SKILLS[id][skillid] && actionid == this.m_actionIDNow

                    && frameidnow == this.m_frameIDNow) {

                return ATTVALUE;
            }
        }
        return 0;
    }

    private void setAttEffect() {
        int hero_ID = this.m_animationID;

        for (int i = 0; i < player_daoguang[hero_ID].length / 3; i++) {
            int daoguang_action_id = player_daoguang[hero_ID][i * 3];
            int daoguang_frame_id = player_daoguang[hero_ID][i * 3 + 1];
            int daoguang_id = player_daoguang[hero_ID][i * 3 + 2];
            if (this.m_actionIDNow == daoguang_action_id
                    && this.m_aiStateTick == daoguang_frame_id) {
                AllocActor(10, daoguang_id, CActor.attPoint[0] << 8, CActor.attPoint[1] << 8, this.m_isFlagFlipX);
                AllocActor(10, 4, CActor.attPoint[0] << 8, CActor.attPoint[1] << 8, this.m_isFlagFlipX);
                return;
            }
        }
        AllocActor(10, 3, CActor.attPoint[0] << 8, CActor.attPoint[1] << 8, this.m_isFlagFlipX);
    }

    private void setDisScreen() {
        if (isHero(this.m_animationID)) {
            if (CActor.isAtt) {
                setScreenShine(player_att_screen_shine);
                CActor.isAtt = false;
            }
            setScreenShine(player_screen_shine);
        }
    }
}
