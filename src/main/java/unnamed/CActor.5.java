package unnamed;

public final class CActor {
    static CActor s_player_server;
    static CActor s_player_client;
    int m_actionIDNow;
    private int last_action_id;
    private boolean m_isHaveKey5_att;
    private int cur_att_delay_count;
    boolean m_isFlagFlipX;
    int m_state;
    int m_x;
    int m_y;
    private int m_vX;
    private int m_vY;
    private int m_aX;
    private int m_aY;
    int m_z;
    int m_animationID;
    private int m_state_flag;
    private int m_frameIndex;
    boolean m_isActionOver;

    private int m_jump_att_index;
    private boolean m_isCanJump_ATT = true; // 初始为TRUE，落地为TRUE，空中攻击后为FALSE；为TRUE时可空中攻击
    static short[] s_colBox1 = new short[4];
    private static short[] s_colBox2 = new short[4];
    public static short[] GAME_PROPERTIES;
    static int PLAYER_MAX_HP;
    private static int ATT_CONTINUE_DELAY;
    private static short[][] player_ji_fei_actions;
    private static boolean isAtt = false;
    private int m_nRecord_M_x;
    private int m_nRecord_M_y;
    static final int[] PLAYER_STATE_PHY;
    private static short[][] JUMP_ATT_FRAME_ID;
    private boolean isActionUP;

    private static short[] attPoint;

    private void heroUpdate() {
        CActor enemy_player;
        if (this == s_player_server) {
            if (CGame.isGameOver && CGame.game_over_state == 3) {
                if (m_state == 0) {
                    m_state = 26;
                    setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
                    ChangeAction(30, true);
                    m_state_flag |= 0x10;
                }
                if (m_isActionOver && m_state == 26) {
                    CGame.isGameOverActionOver[0] = true;
                    CGame.isGameOverActionOver[1] = true;
                    return;
                }
            } else if (CGame.isGameOver && CGame.game_over_state == 4) {
                if (m_state == 0) {
                    m_state = 27;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(31, true);
                    m_state_flag |= 0x10;
                }
                if (m_isActionOver && m_state == 27) {
                    CGame.isGameOverActionOver[0] = true;
                    CGame.isGameOverActionOver[1] = true;
                    return;
                }
            }
            if (CGame.isGameOver && CGame.s_gameStatus == 10) {
                if (CGame.game_over_state == 0) {
                    if (m_state == 26) {
                        CGame.isGameOverActionOver[0] = true;
                    }
                } else if (CGame.game_over_state == 1) {
                    if (m_state == 23 && m_isActionOver && s_player_client.m_state == 0 && !CGame.isDrawGameOverSlow) {
                        CGame.isGameOverActionOver[0] = true;
                        s_player_client.m_state = 26;
                        s_player_client.setPhyType(PLAYER_STATE_PHY[s_player_client.m_state]);
                        s_player_client.ChangeAction(30, true);
                        s_player_client.m_state_flag |= 0x10;
                    } else if (s_player_client.m_state == 0 && m_state == 0) {
                        CGame.isGameOverActionOver[0] = true;
                        s_player_client.m_state = 26;
                        s_player_client.setPhyType(PLAYER_STATE_PHY[s_player_client.m_state]);
                        s_player_client.ChangeAction(30, true);
                        s_player_client.m_state_flag |= 0x10;
                        m_state = 27;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(31, true);
                        m_state_flag |= 0x10;
                    }
                } else if (CGame.game_over_state == 2) {
                    if (m_state == 27 && m_isActionOver) {
                        CGame.isGameOverActionOver[0] = true;
                    }
                }
            }
            enemy_player = s_player_client;
            if (m_state == 39) {
                switch (m_animationID) {
                    case 0:
                        if (m_x < CGame.player_server_start_pos_x << 8) {
                            m_x = CGame.player_server_start_pos_x<< 8;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            m_isFlagFlipX = !m_isFlagFlipX;
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                        }
                        break;
                    case 1:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 2:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 3:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 4:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 5:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_server.ChangeAction(0, true);
                            CGame.isStartActionOver[0] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                }
                m_x += m_vX;
                m_y += m_vY;
                return;
            }
        } else {
            if (CGame.isGameOver && CGame.s_gameStatus == 10) {
                if (CGame.game_over_state == 1) {
                    if (m_state == 26) {
                        CGame.isGameOverActionOver[1] = true;
                    }
                } else if (CGame.game_over_state == 0) {
                    if (m_state == 23 && m_isActionOver && s_player_server.m_state == 0 && !CGame.isDrawGameOverSlow) {
                        CGame.isGameOverActionOver[1] = true;
                        s_player_server.m_state = 26;
                        s_player_server.setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
                        s_player_server.ChangeAction(30, true);
                        s_player_server.m_state_flag |= 0x10;
                    } else if (s_player_server.m_state == 0 && m_state == 0) {
                        CGame.isGameOverActionOver[1] = true;
                        s_player_server.m_state = 26;
                        s_player_server.setPhyType(PLAYER_STATE_PHY[s_player_server.m_state]);
                        s_player_server.ChangeAction(30, true);
                        s_player_server.m_state_flag |= 0x10;
                        m_state = 27;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(31, true);
                        m_state_flag |= 0x10;
                    }
                } else if (CGame.game_over_state == 2) {
                    if (m_state == 27 && m_isActionOver) {
                        CGame.isGameOverActionOver[1] = true;
                    }
                }
            }
            enemy_player = s_player_server;
            if (m_state == 39) {
                switch (m_animationID) {
                    case 0:
                        if (m_x > CGame.player_client_start_pos_x << 8) {
                            m_x = CGame.player_client_start_pos_x<< 8;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            m_isFlagFlipX = !m_isFlagFlipX;
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                        }
                        break;
                    case 1:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 2:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 3:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 4:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                        break;
                    case 5:
                        if (m_isActionOver && m_actionIDNow != 0) {
                            s_player_client.ChangeAction(0, true);
                            CGame.isStartActionOver[1] = true;
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                        }
                }
                m_x += m_vX;
                m_y += m_vY;
                return;
            }
        }

        if (CGame.s_gameStatus != 10) {
            return;
        }

        autoUpSpecialLine();
        autoUpStrength();
        updateGPropsHPMP(enemy_player);

        if (!CGame.isLevelFlag(1)) {
            updateAI();
        }

        if (m_isHaveKey5_att) {
            cur_att_delay_count++;
            if (cur_att_delay_count >= ATT_CONTINUE_DELAY) {
                m_isHaveKey5_att = false;
            }
        }

        switch (m_state) {
            case 0: // 0
            case 13:
            case 36: {
                if (CGame.game_over_state == 2) {
                    m_state = 27;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(31, true);
                    m_state_flag |= 0x10;
                }

                if ((CGame.IsKeyDblPressed(this, 8) || CGame.IsKeyDblPressed(this, 1024))) {
                    if (!m_isFlagFlipX) {
                        m_state = 16;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(13, true);
                    } else {
                        m_state = 17;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(14, true);
                    }
                    AllocActor(10, 12, m_x, m_y, false);
                } else if (CGame.IsKeyDblPressed(this, 4) || CGame.IsKeyDblPressed(this, 256)) {
                    if (!m_isFlagFlipX) {
                        m_state = 17;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(14, true);
                    } else {
                        m_state = 16;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(13, true);
                    }
                    AllocActor(10, 12, m_x, m_y, true);
                } else if (CGame.IsKeyPressed(this, 4) || CGame.IsKeyHold(this, 4) || (CGame.IsKeyPressed(this, 256) || CGame.IsKeyHold(this, 256))) {       //左←
                    if (!m_isFlagFlipX) {

                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, true);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, true);
                        }
                    }
                } else if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024) || CGame.IsKeyHold(this, 1024))) {                                                // 向右→
                    if (m_isFlagFlipX) {
                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, true);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, true);
                        }
                    }
                } else if (CGame.IsKeyPressed(this, 1) || CGame.IsKeyPressed(this, 64) || CGame.IsKeyHold(this, 1) || (CGame.IsKeyHold(this, 64))) { // ↑
                    m_state = 3;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 128) || CGame.IsKeyHold(this, 128)) {                                   // ↓
                    if (m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 32) || CGame.IsKeyHold(this, 32)) {                                      // 猥琐
                    if (!m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) { // key 5
                    CheckKey5att();
                } else if (CGame.IsKeyPressed(this, 4096)) {
                    break;
                } else if (CGame.IsKeyPressed(this, 2048)) {        // key 7
                    ActionKeyNum7();
                } else if (CGame.IsKeyPressed(this, 8192)) {        // key 9
                    ActionKeyNum9();
                } else if (CGame.IsKeyPressed(this, 16384)) {       // key *
                    if (!isHaveSpecialKill()) {
                        break;
                    }
                    ActionKeySTAR();
                } else if (CGame.IsKeyPressed(this, 16)) {                 // key 0
                    if (!isHaveSpecialKill()) {
                        break;
                    }
                    ActionKeyNum0();
                } else if (CGame.IsKeyPressed(this, 32768)) {        // key #
                    if (!isHaveSpecialKill()) {
                        break;
                    }
                    ActionKeyPound();
                } else if (m_state == 13 || m_state == 36) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, false);
                }
                // 61440 (240 << 8) 为地面高度
                if (m_state == 0 && m_y < 61440) {
                    m_state = 9;
                    ChangeAction(7, true);
                }
                break;
            }

            case 1: {// ←
                if (CGame.IsKeyPressed(this, 1) || (CGame.IsKeyPressed(this, 64))) {       //↑↑
                    boolean m_isFlagFlipX = this.m_isFlagFlipX;
                    m_state = 4;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 128)) {       // ↓
                    if (this.m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 32)) { //猥琐
                    if (!this.m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else {
                    if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) {
                        CheckKey5att();
                    } else if (CGame.IsKeyPressed(this, 4096)) {

                    } else if (CGame.IsKeyPressed(this, 2048)) {
                        ActionKeyNum7();
                    } else if (CGame.IsKeyPressed(this, 8192)) {
                        ActionKeyNum9();
                    } else if (CGame.IsKeyPressed(this, 16384)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeySTAR();
                    } else if (CGame.IsKeyPressed(this, 16)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyNum0();
                    } else if (CGame.IsKeyPressed(this, 32768)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyPound();
                    } else if (!CGame.IsKeyPressed(this, 4) && (!CGame.IsKeyHold(this, 4)) && (!CGame.IsKeyPressed(this, 256)) && (!CGame.IsKeyHold(this, 256))) {
                        if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       // 向右左左
                            if (m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, false);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, false);
                                }
                            }
                        } else {
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    } else {
                        if (!m_isFlagFlipX) {
                            if (isEnemyAttacking(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 2;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(2, false);
                            }
                        } else {
                            if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 1;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(1, false);
                            }
                        }
                    }
                }
                break;
            }
            case 2: { // →
                if (CGame.IsKeyPressed(this, 1) || (CGame.IsKeyPressed(this, 64))) { //↑
                    boolean m_isFlagFlipX = this.m_isFlagFlipX;
                    m_state = 5;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 128)) {  // ↓
                    if (this.m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else if (CGame.IsKeyPressed(this, 32)) { //猥琐
                    if (!m_isFlagFlipX) {
                        m_state = 5;
                    } else {
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                } else {
                    if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) {
                        CheckKey5att();
                    } else if (CGame.IsKeyPressed(this, 4096)) {

                    } else if (CGame.IsKeyPressed(this, 2048)) {
                        ActionKeyNum7();
                    } else if (CGame.IsKeyPressed(this, 8192)) {
                        ActionKeyNum9();
                    } else if (CGame.IsKeyPressed(this, 16384)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeySTAR();
                    } else if (CGame.IsKeyPressed(this, 16)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyNum0();
                    } else if (CGame.IsKeyPressed(this, 32768)) {
                        if (!isHaveSpecialKill()) {
                            break;
                        }
                        ActionKeyPound();
                    } else if (!CGame.IsKeyPressed(this, 4) && (!CGame.IsKeyHold(this, 4)) && (!CGame.IsKeyPressed(this, 256)) && (!CGame.IsKeyHold(this, 256))) {
                        if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       // 向右右相对
                            if (m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, false);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, false);
                                }
                            }

                        } else {
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    } else {                                    //向右右
                        if (!m_isFlagFlipX) {
                            if (isEnemyAttacking(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 2;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(2, false);
                            }
                        } else {
                            if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                m_state = 13;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(9, false);
                            } else {
                                m_state = 1;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(1, false);
                            }
                        }
                    }
                }
                break;
            }
            case 3: { // 上腿
                if (m_isActionOver) {
                    m_state = 6;
                    addPhyType(64);
                    ChangeAction(4, true);
                    AllocActor(10, 10, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 4: { // 右左腿
                if (m_isActionOver) {
                    m_state = 6;
                    addPhyType(64);
                    ChangeAction(4, true);
                    AllocActor(10, 10, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 5: { // 左右腿
                if (m_isActionOver) {
                    m_state = 6;
                    addPhyType(64);
                    ChangeAction(4, true);
                    AllocActor(10, 10, m_x, m_y, !m_isFlagFlipX);
                }
                break;
            }
            case 6: { // 上升
                if (m_isActionOver) {
                    m_state = 7;
                    ChangeAction(5, true);
                }
                break;
            }
            case 7: { // 下落
                if (m_isActionOver) {
                    m_state = 8;
                    ChangeAction(6, true);
                }
                break;
            }
            case 8: { // 下腿
                if (m_isActionOver) {
                    m_state = 9;
                    ChangeAction(7, true);
                }
                break;
            }
            case 9: {
                if (m_y == 61440) {
                    m_state = 10;
                    RemovePhyType(64);
                    ChangeAction(8, true);
                }
                break;
            }
            case 10: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    AllocActor(10, 9, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 11: {
                switch (m_animationID) {
                    case 5: {
                        if (m_isActionOver) {
                            m_isCanJump_ATT = false;
                            m_state = 8;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(6, true);
                        }
                        break;
                    }
                }
                break;
            }

            case 14: {
                if (m_isActionOver) {
                    m_state = 15;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(11, true);
                }
                break;
            }
            case 15: {
                if (m_y == 61440) {
                    m_state = 10;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(8, true);
                }
                break;
            }
            case 16:
            case 17: { // 翻滚换位
                if (CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) {
                    CheckKey5att();
                } else if (CGame.IsKeyPressed(this, 65)) {
                    if (m_state == 17) {
                        if (m_isFlagFlipX) {
                            m_state = 5;
                        } else {
                            m_state = 5;
                        }
                    } else {
                        boolean m_isFlagFlipX = this.m_isFlagFlipX;
                        m_state = 4;
                    }
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(3, true);
                }
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 18: {         // " Gameover: 落地"
                if (m_isActionOver) {
                    if (m_y >> 8 < 200) {
                        m_state = 37;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(21, true);
                    } else {
                        m_state = 35;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(19, true);
                    }
                }
                break;
            }
            case 19: {         // "Gameover: 跳跃 "
                if (m_y == 61440) {
                    m_state = 20;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(22, true);
                    AllocActor(10, 9, m_x, m_y, m_isFlagFlipX);
                }
                break;
            }
            case 20: {         // "Gameover: 跳跃 停顿"
                if (m_isActionOver) {
                    int temp;
                    if (this == s_player_server) {
                        temp = 0;
                    } else {
                        temp = 1;
                    }
                    if (CGame.isGameOver && (GAME_PROPERTIES[temp]) <= 0) {
                        if (this == s_player_server) {
                            for (byte i = 0; i < CGame.s_userPlay.ZBPROPSID.length; i++) {
                                GProps props = CGame.s_userPlay.getZBProps(i);
                                if (UserPlay.UseGameMonKeyGod(this, props) != false) {
                                    CGame.s_userPlay.UseZBProps(i);
                                }
                            }
                        }
                        if (isGPropsType(2)) {
                            if (this == s_player_client) {
                                m_state = 71;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(0, true);
                                CGame.game_over_state = -1;
                                GAME_PROPERTIES[15]--;
                                GAME_PROPERTIES[1] = (short) PLAYER_MAX_HP;
                            } else {
                                m_state = 71;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(0, true);
                                CGame.game_over_state = -1;
                                GAME_PROPERTIES[16]--;
                                GAME_PROPERTIES[0] = (short) PLAYER_MAX_HP;
                            }
                            enemy_player.m_state = 18;
                            enemy_player.setPhyType(PLAYER_STATE_PHY[enemy_player.m_state]);
                            enemy_player.ChangeAction(18, true);
                            RemoveGPropsType(2);
                        } else if (isGPropsType(256)) {
                            enemy_player.initNum0Kill(this);
                        } else {
                            m_state = 23;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(26, true);
                        }
                    } else {
                        if (isGPropsType(256)) {
                            enemy_player.initNum0Kill(this);
                        } else {
                            if (isGPropsType(16)) {
                                setPlayeYun();
                                CGame.initLianJi();
                            } else {
                                m_state = 36;
                                setPhyType(PLAYER_STATE_PHY[m_state]);
                                ChangeAction(27, true);
                                CGame.initLianJi();
                            }
                        }
                    }

                }
                break;
            }
            case 21:        //"GameOver: 撞击"
            case 22: {       //"Gameover: 跳跃中"
                if (m_isActionOver) {
                    if (m_actionIDNow < 16) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    CGame.initLianJi();
                    break;
                }
                break;
            }
            case 24: {    // 站着挨打
                if (!CGame.IsKeyHold(this, 512) || (CGame.IsKeyPressed(this, 1048576))) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }
            case 25: {  // 倒地
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }

            case 28: {  // 攻击
                if (m_isActionOver) {
                    if (isPhyType(1024)) {
                        cur_att_delay_count = 0;
                        if (m_animationID == 1) {
                            addPhyType(4096);
                        }

                        if ((m_animationID != 0) || (m_actionIDNow != 61)) {
                            if ((m_animationID != 0) && (m_actionIDNow == 60)) {
                                m_isHaveKey5_att = false;
                            } else {
                                m_isHaveKey5_att = true;
                            }
                        } else {
                            m_isHaveKey5_att = false;
                        }
                        last_action_id = m_actionIDNow;
                        if (CGame.IsKeyPressed(this, 4) || CGame.IsKeyHold(this, 4) || (CGame.IsKeyPressed(this, 256)) || (CGame.IsKeyHold(this, 256))) {       //左左←
                            if (!m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, true);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, true);
                                }
                            }
                        } else if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       // 右右向右
                            if (m_isFlagFlipX) {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 2;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(2, true);
                                }
                            } else {
                                if (isEnemyAttacking(enemy_player)) {
                                    m_state = 13;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(9, false);
                                } else {
                                    m_state = 1;
                                    setPhyType(PLAYER_STATE_PHY[m_state]);
                                    ChangeAction(1, true);
                                }
                            }
                        } else {
                            m_state = 0; // 0
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    } else if ((m_animationID == 0) && (m_actionIDNow == 60)) {
                        ChangeAction(61, true);
                        m_state = 28;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                        m_isHaveKey5_att = false;
                    }
                }

                if ((m_animationID == 3) && ((m_actionIDNow == 59) || (m_actionIDNow == 60))) {
                    createLightSmoke();
                } else if ((m_animationID == 1) && (m_actionIDNow != 57)) {
                    createKey_5_Skill();
                }
                break;
            }

            case 31: {         // Gameover: 下落
                if (m_y == 61440) {
                    m_state = 10;
                    RemovePhyType(64);
                    ChangeAction(8, true);
                }
                break;
            }
            case 32: {
                if (m_isActionOver) {
                    switch (m_animationID) {
                        default:
                            break;
                    }

                }
                break;
            }
            case 33: {

                if (CGame.IsKeyPressed(this, 4) || CGame.IsKeyHold(this, 4) || (CGame.IsKeyPressed(this, 256)) || (CGame.IsKeyHold(this, 256))) {       //左左←
                    if (!m_isFlagFlipX) {
                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, false);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, false);
                        }
                    }
                } else if (CGame.IsKeyPressed(this, 8) || CGame.IsKeyHold(this, 8) || (CGame.IsKeyPressed(this, 1024)) || (CGame.IsKeyHold(this, 1024))) {       //  右→
                    if (m_isFlagFlipX) {
                        if (isEnemyAttacking(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 2;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(2, false);
                        }
                    } else {
                        if (isEnemyAttacking(enemy_player) && isEnemyAttHeroKill(enemy_player)) {
                            m_state = 13;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(9, false);
                        } else {
                            m_state = 1;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(1, false);
                        }
                    }
                } else if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                break;
            }
            case 34: {

                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 35: {//" Gameover: 倒地 "
                if (m_isActionOver) {
                    m_state = 37;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(21, true);
                }
                break;
            }
            case 37: { // " Gameover: 撞击地面 "
                if (m_isActionOver) {
                    m_state = 19;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(20, true);
                }
                break;
            }
            case 40: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 66) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 41:
            {
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 67) {
                    //-------被攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 14, 1);
                        allocSingleSkill(this, 14, 0);
                    }
                }
                break;
            }
            case 42: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 87) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 80) {
                    allocBishaEffect();
                } else {
                    //-------被攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        if (m_actionIDNow == 81) {
                            allocSingleSkill(this, 14, 4);
                        } else if (m_actionIDNow == 82) {
                            allocSingleSkill(this, 14, 5);
                        } else if (m_actionIDNow == 83) {
                            allocSingleSkill(this, 14, 6);
                        } else if (m_actionIDNow == 84) {
                            allocSingleSkill(this, 14, 7);
                        } else if (m_actionIDNow == 85) {
                            allocSingleSkill(this, 14, 4);
                        } else if (m_actionIDNow == 86) {
                            allocSingleSkill(this, 14, 5);
                        } else if (m_actionIDNow == 87) {
                            allocSingleSkill(this, 14, 6);
                        }

                    }
                }

                break;
            }
            case 43: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow == 69) {
                        ChangeAction(m_actionIDNow + 1, true);
                    }
                }
                GetActorBoxInfo(0, s_colBox1);
                if (m_actionIDNow != 71) {
                    //-------攻击区域--------
                    boolean isOver = false;
                    GetActorBoxInfo(0, s_colBox1);
                    if (m_isFlagFlipX) {
                        if (s_colBox1[2] < CGame.s_cameraLeft) {
                            isOver = true;
                        }
                    } else {
                        if (s_colBox1[0] > (CGame.s_cameraLeft + 240)) {
                            isOver = true;
                        }
                    }

                    if (isOver) {
                        m_state = 79;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(71, true);
                        m_x = m_nRecord_M_x;
                        m_y = m_nRecord_M_y;
                    }
                }
                if (m_actionIDNow == 69) {
                    allocBishaEffect();
                }

                break;
            }
            case 44: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 79) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 78) {
                    int SkillActionID = 0;
                    int rand;
                    rand = Common.random(0, 1);
                    if (rand == 1) {
                        SkillActionID = 2;
                    }
                    CActor actor = allocSingleSkill(this, 15, SkillActionID);
                    int enemy_x = enemy_player.m_x;
                    actor.m_x = Common.random(enemy_x - 7680, enemy_x + 7680);
                    actor.m_y = -10240;
                }
                allocBishaEffect();

                break;
            }

            case 45: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 6, 21);
                }
                break;
            }
            case 46: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 6, 19);
                }
                break;
            }

            case 47: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 71) {
                        ChangeAction(m_actionIDNow + 1, true);
                    }
                }
                if (m_actionIDNow == 69) {
                    allocBishaEffect();

                } else if (m_actionIDNow == 70) {
                    //-------攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 6, 13);
                    }
                }
                break;
            }

            case 48: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 68) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        s_colBox1[0] += ((m_isFlagFlipX) ? -128 : 128);
                        allocSingleSkill(this, 6, 12);
                    }
                } else if (m_actionIDNow == 67) {
                    allocBishaEffect();

                }
                break;
            }
            case 49: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 66) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }

                if (m_actionIDNow == 65) {
                    allocBishaEffect();

                } else if (m_actionIDNow == 66) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        s_colBox1[1] -= 120;
                        allocSingleSkill(this, 6, 3);
                    }
                }
                break;
            }

            case 50: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 24, 2);
                }
                break;
            }
            case 51: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 65) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 52: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 75) {
                        ChangeAction(m_actionIDNow + 1, true);
                    }
                } else if (m_actionIDNow == 73) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 74) {
                    //-------被攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 24, 6);
                    }
                }
                break;
            }
            case 53: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 72) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 71) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 72) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 24, 1);
                    }
                }
                break;
            }


            case 54: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 70) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }

                if (m_actionIDNow == 66) {
                    allocBishaEffect();
                }
                break;
            }

            case 55: {

                if (m_isActionOver) {
                    if (m_actionIDNow < 64) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    if (m_y < 61440) {
                        m_y = 61440;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }


            case 56: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                GetActorBoxInfo(3, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    s_colBox1[1] -= 51;
                    allocSingleSkill(this, 18, 0);
                }
                break;
            }

            case 57: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 80) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }

                if (m_actionIDNow == 77) {
                    allocBishaEffect();
                }
                break;
            }

            case 58: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 76) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                } else if (m_actionIDNow == 73) {
                    allocBishaEffect();
                }
                GetActorBoxInfo(3, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    s_colBox1[1] -= 51;
                    if (m_actionIDNow == 74) {
                        allocSingleSkill(this, 18, 0);
                    }

                    if (!m_isFlagFlipX) {
                        s_colBox1[0] += 40;
                    } else {
                        s_colBox1[0] -= 40;
                    }
                    if (m_actionIDNow == 75) {
                        allocSingleSkill(this, 18, 0);
                    }

                    if (!m_isFlagFlipX) {
                        s_colBox1[0] += 40;
                    } else {
                        s_colBox1[0] -= 40;
                    }
                    if (m_actionIDNow == 76) {
                        allocSingleSkill(this, 18, 0);
                    }
                }
                break;
            }

            case 59: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 72) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 70) {
                    createLightSmoke();
                } else if (m_actionIDNow == 72) {
                    GetActorBoxInfo(3, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        s_colBox1[1] -= 51;
                        allocSingleSkill(this, 18, 0);
                    }
                } else if (m_actionIDNow == 66) {
                    allocBishaEffect();
                }
                break;
            }
            case 60: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                addPhyType(4096);
                //-------被攻击区域--------
                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleHeor(this, 4, 64);
                }
                break;
            }
            case 61: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                //-------被攻击区域--------
                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleHeor(this, 4, 66);
                }
                break;
            }

            case 62: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 84) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 82) {
                    allocBishaEffect();
                }
                if (m_actionIDNow == 84) {
                    //-------攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 7, 0);
                    }
                }
                break;
            }

            case 63: {//一陷
                isActionUP = false;
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 67) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 68) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);

                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleHeor(this, 4, 69);
                    }
                }

                break;
            }

            case 64: {//二陷
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 81) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 74) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 81) {
                    // 被攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleHeor(this, 4, 64);
                    }
                }

                break;
            }

            case 65: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    s_colBox1[0] += m_isFlagFlipX ? -128 : 128;
                    allocSingleSkill(this, 22, 0);
                }
                break;
            }
            case 66: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }

                GetActorBoxInfo(1, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    allocSingleSkill(this, 23, 0);
                }
                break;
            }
            case 67: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 68) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }

                if (m_actionIDNow == 67) {
                    allocBishaEffect();
                } else {
                    RemovePhyType(4096);
                    addPhyType(8);
                    if (m_actionIDNow == 68) {
                        // 被攻击区域
                        GetActorBoxInfo(1, s_colBox1);
                        if (s_colBox1[0] != s_colBox1[2]) {
                            s_colBox1[1] -= 20;
                            allocSingleSkill(this, 21, 0);
                            s_colBox1[1] -= 8;
                            if (!m_isFlagFlipX) {
                                s_colBox1[0] += 40;
                            } else {
                                s_colBox1[0] -= 40;
                            }
                            allocSingleSkill(this, 21, 1);
                            s_colBox1[1] += 44;
                            if (!m_isFlagFlipX) {
                                s_colBox1[0] -= 60;
                            } else {
                                s_colBox1[0] += 60;
                            }
                            allocSingleSkill(this, 21, 2);
                        }
                    }
                }
                break;
            }
            case 68: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 72) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        if (enemy_player.m_state == 83) {
                            m_state = 84;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(73, true);
                        } else {
                            m_state = 0;
                            setPhyType(PLAYER_STATE_PHY[m_state]);
                            ChangeAction(0, true);
                        }
                    }
                }

                if (m_actionIDNow == 69) {
                    allocBishaEffect();
                } else if (m_actionIDNow == 71) {
                    // 攻击区域
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        allocSingleSkill(this, 23, 2);
                    }
                }

                break;
            }
            case 69: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 66) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                if (m_actionIDNow == 65) {
                    allocBishaEffect();
                } else {
                    //-------攻击区域--------
                    GetActorBoxInfo(1, s_colBox1);
                    if (s_colBox1[0] != s_colBox1[2]) {
                        boolean isFlipx;
                        if (m_x >> 8 < CGame.s_cameraLeft + 120) {
                            s_colBox1[0] = (short) CGame.s_cameraLeft;
                            isFlipx = true;
                        } else {
                            s_colBox1[0] = (short) (CGame.s_cameraLeft + 240);
                            isFlipx = false;
                        }
                        CActor actor = allocSingleSkill(this, 20, 0, !isFlipx);
                        actor.m_isFlagFlipX = !actor.m_isFlagFlipX;
                    }
                }
                break;
            }
            case 70: {
                RemovePhyType(8);
                break;
            }
            case 71: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    CGame.isGameOver = false;
                    CGame.isGameOverActionOver = new boolean[2];
                    CGame.game_over_state = -1;
                }
                break;
            }
            case 72: {
            }
            case 73: {
                if (m_isActionOver) {
                    if (isGPropsType(8)) {
                        RemoveGPropsType(8);
                    }
                    if (isGPropsType(16)) {
                        RemoveGPropsType(16);
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 74: {
                GetActorBoxInfo(0, s_colBox1);
                if (s_colBox1[0] > CGame.s_cameraLeft && s_colBox1[2] < CGame.s_cameraLeft + 240) {

                } else {
                    m_state = 75;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                }
                break;
            }
            case 75: {
                if (m_isActionOver) {
                    setAcionJumping(enemy_player);
                }
                break;
            }
            case 76: {
                if (m_isActionOver) {
                }
                break;
            }
            case 78: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 79: {
                if (m_isActionOver) {
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                }
                break;
            }
            case 80: {
                if (m_isActionOver) {
                    RemovePhyType(4096);
                    if (m_actionIDNow < 84) {
                        ChangeAction(m_actionIDNow + 1, true);
                    } else {
                        m_state = 0;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(0, true);
                    }
                }
                GetActorBoxInfo(3, s_colBox1);
                if (s_colBox1[0] != s_colBox1[2]) {
                    if (m_actionIDNow == 80) {
                        createLightSmoke();
                    } else {
                        s_colBox1[1] -= 51;
                        allocSingleSkill(this, 18, 0);
                    }

                }
                break;
            }
            case 81: {
                if (m_isActionOver) {
                    ChangeAction(26, true);
                }
                break;
            }
            case 82: {
                if (m_isActionOver) {
                    m_state = 18;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(18, true);
                }
                break;
            }
            case 83: {
                if (CGame.isGameOver) {
                    m_state = 18;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(18, true);
                }
                break;

            }
            case 84: {
                if (m_isActionOver) {
                    if (m_actionIDNow < 75) {
                        ChangeAction(m_actionIDNow + 1, true);
                        break;
                    }
                    m_state = 0;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(0, true);
                    break;
                }
                break;
            }
            case 85: // 跳起来拍桌子的那个
            {
                if (m_actionIDNow == 0 && isActionUP) {
                    ChangeAction(70, true);
                }

                if (m_actionIDNow == 70) {
                    if (m_y <= enemy_player.m_y) {
                        m_y = enemy_player.m_y;
                        ChangeAction(71, true);
                    }
                } else if (m_actionIDNow == 71) {
                    if (m_isActionOver) {
                        ChangeAction(72, true);
                    }
                } else if (m_actionIDNow == 72) {
                    GetActorBoxInfo(0, s_colBox1);
                    if (m_isFlagFlipX) {
                        if (s_colBox1[2] < (enemy_player.m_x >> 8) - 100) {
                            m_isFlagFlipX = !m_isFlagFlipX;
                            ChangeAction(72, true);
                        }
                    } else {
                        if (s_colBox1[0] > (enemy_player.m_x >> 8) + 100) {
                            m_isFlagFlipX = !m_isFlagFlipX;
                            ChangeAction(72, true);
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
        if (isPhyType(64) && (!isPhyType(262144))) {
            if ((m_state == 6 || m_state == 7 || m_state == 8 || m_state == 9 || m_state == 31)) {
                if (!(CGame.IsKeyPressed(this, 512) || CGame.IsKeyPressed(this, 1048576)) || m_isCanJump_ATT != true) {
                    if (this == s_player_server && CGame.isLevelFlag(8)) {
                        if (CGame.IsKeyPressed(this, CGame.s_userPlay.getHeroSKill(CGame.server_animation_id, 0))) {
                            if (m_isCanJump_ATT == true) {
                                ActionKeyNum7();
                            }
                        }
                    }
                } else if (!isPhyType(32768)) {
                    addPhyType(16384);
                    addPhyType(8);
                    m_isCanJump_ATT = false;
                    m_jump_att_index = 0;
                    last_action_id = m_actionIDNow;
                    if (m_animationID == 0) {
                        m_actionIDNow = 63;
                    } else if (m_animationID == 1) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 2) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 3) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 4) {
                        m_actionIDNow = 62;
                    } else if (m_animationID == 5) {
                        m_actionIDNow = 62;
                    }
                }
            }
        }

        if (isPhyType(16384) == true) {
            m_frameIndex = JUMP_ATT_FRAME_ID[getPlayerID()][m_jump_att_index];
            m_jump_att_index++;
            if (m_jump_att_index >= JUMP_ATT_FRAME_ID[getPlayerID()].length) {
                m_actionIDNow = last_action_id;
                m_jump_att_index = 0;
                addPhyType(32768);
                RemovePhyType(16384);
            }
        }
        enemy_player.GetActorBoxInfo(0, s_colBox1);
        if (IntersectAttBox(s_colBox1) && !isPhyType(4096)) {
            getAttPoint(s_colBox2, s_colBox1);
            if (!enemy_player.isPhyType(256)) {
                if (enemy_player.isPhyType(128)) {
                    AllocActor(10, 5, attPoint[0] << 8, attPoint[1] << 8, m_isFlagFlipX);
                } else if (enemy_player.isPhyType(16)) {
                    enemy_player.setBeAttackState(this, s_colBox2, s_colBox1);
                } else if (m_animationID == 3 && m_state == 57 && m_actionIDNow == 79) {
                    m_state = 80;
                    setPhyType(PLAYER_STATE_PHY[m_state]);
                    ChangeAction(80, true);

                    enemy_player.m_state = 81;
                    enemy_player.setPhyType(PLAYER_STATE_PHY[enemy_player.m_state]);
                    enemy_player.ChangeAction(26, true);
                    isAtt = true;
                } else if (enemy_player.isPhyType(64)) {
                    setAttEffect();
                    enemy_player.setBeAttackState(this, s_colBox2, s_colBox1);
                    if (isPhyType(4194304)) {
                        m_state = 76;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(76, true);
                        enemy_player.addGPropsType(256);
                    }
                    isAtt = true;
                } else {
                    if (!isPhyType(4194304)) { // 不是大招的话
                        setAttEffect();
                        for (int i = 0; i < player_ji_fei_actions[m_animationID].length; i++) {
                            if (player_ji_fei_actions[m_animationID][i] == m_actionIDNow) {
                                enemy_player.addPhyType(64); // 飞起来
                                break;
                            }
                        }
                        enemy_player.setBeAttackState(this, s_colBox2, s_colBox1);
                    } else {
                        m_state = 76;
                        setPhyType(PLAYER_STATE_PHY[m_state]);
                        ChangeAction(76, true);
                        initNum0Kill(enemy_player);
                    }
                    isAtt = true;
                }
                if (m_state == 28) {
                    addPhyType(1024);
                }
            }
        }

        boolean isXChange = true;
        if (!isPhyType(1)) {
            if (isPhyType(16)) {
                GetActorBoxInfo(0, s_colBox1);
                if (enemy_player.IntersectAttBox(s_colBox1)) {
                    m_x += m_vX;
                } else {
                    isXChange = false;
                }
            } else {
                m_x += m_vX;
            }
        }
        if (!isPhyType(2)) {
            m_y += m_vY;
        }

        m_vX += m_aX;
        m_vY += m_aY;

        if (m_y < 61440) {
            addPhyType(64);
        } else {
            if (m_state != 19) {
                RemovePhyType(64);
                m_isCanJump_ATT = true;
            }
        }

        if (m_y > 61440) {
            m_y = 61440;
        }

        if (isPhyType(2097152) == true || isPhyType(4194304) == true) {
            isXChange = false;
        }
        if (isXChange) {
            updateCamera(enemy_player);
        }
        updatePlayerPhy(enemy_player);
        if (!isPhyType(32)) {
            if (m_x < enemy_player.m_x) {
                m_isFlagFlipX = false;
            } else {
                m_isFlagFlipX = true;
            }
        }

        if (isPhyType(8) || (isPhyType(16384) == true)) {
            m_z = 14;
            if (this == s_player_server) {
                s_player_client.m_z = 13;
            } else {
                s_player_server.m_z = 13;
            }
        }
        allocActionSmoke();
    }
}
