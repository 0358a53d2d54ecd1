package unnamed;

public final class CActor {
    static CActor s_player_server;
    static CActor s_player_client;
    int m_actionIDNow;
    int m_state;
    int m_x;
    int m_y;
    int m_animationID;
    private int m_aiStateTick;
    public static short[] GAME_PROPERTIES;
    static int PLAYER_MAX_SPECIAL;
    static int PLAYER_STRENGTH_MAX;
    static int PLAYER_POWER_VALUES_TOBE_SPECIAL;
    private static int PLAYER_POWER_UP_AFTER_SPECIAL;
    private static short[][] addHeroProperties;
    private static short[] player_auto_power_up_value;
    private static short[] player_auto_strength_up_value;
    private static short[][] s_SpecialSkillValue = null;
    private int m_nRecord_M_x;
    private int m_nRecord_M_y;
    private int m_actorType;
    private int m_phy_type;
    static final int[] PLAYER_STATE_PHY;
    private int m_GProps_type;
    private static int ai_flag;

    // Each row per hero: action id, then groups of (tick, r, g, b).
    private void setScreenShine(short[][][] screen_shine) {
        int i;
        int j;
        int spcial_action_id;
        int hero_ID = this.m_animationID;
        for (i = 0; i < screen_shine[hero_ID].length; i++) {
            if ((spcial_action_id = screen_shine[hero_ID][i][0]) == this.m_actionIDNow) {
                for (j = 0; j < (screen_shine[hero_ID][i].length - 1) / 4; j++) {
                    if (this.m_aiStateTick == screen_shine[hero_ID][i][1 + (j << 2)]) {
                        CGame.isDisScreenColor = true;
                        CGame.screen_color_r = screen_shine[hero_ID][i][2 + (j << 2)];
                        CGame.screen_color_g = screen_shine[hero_ID][i][3 + (j << 2)];
                        CGame.screen_color_b = screen_shine[hero_ID][i][4 + (j << 2)];
                        return;
                    }
                }
            }
        }
    }

    static boolean isActionWin(CActor actor) {
        if (actor.m_actionIDNow == 30) {
            return true;
        }
        return false;
    }

    static boolean isActionLose(CActor actor) {
        if (actor.m_actionIDNow == 31) {
            return true;
        }
        return false;
    }

    static void ActionKaiShi(CActor actor) {
        int actionID = 62;
        if (actor.m_animationID == 1) {
            actionID = 61;
        } else if (actor.m_animationID == 2) {
            actionID = 61;
        } else if (actor.m_animationID == 3) {
            actionID = 61;
        } else if (actor.m_animationID == 4) {
            actionID = 61;
        } else if (actor.m_animationID == 5) {
            actionID = 61;
        }
        actor.ChangeAction(actionID, true);
    }

    private boolean isHaveSpecialSKill(byte type) {
        int Skillvalue;
        int special_line;
        int special_Count;
        if (CGame.isLevelFlag(2)) {
            return true;
        }
        if (isGPropsType(64)) {
            return true;
        }
        Skillvalue = s_SpecialSkillValue[this.m_animationID][type];
        special_line = GAME_PROPERTIES[6];
        special_Count = GAME_PROPERTIES[4];
        if (this == s_player_server) {
            if (Skillvalue <= special_line) {
                GAME_PROPERTIES[6] -= Skillvalue;
                return true;
            } else if (special_Count > 0) {
                GAME_PROPERTIES[4]--;
                GAME_PROPERTIES[6] = (short) (PLAYER_POWER_VALUES_TOBE_SPECIAL + special_line - Skillvalue);
                return true;
            }
        } else if (this == s_player_client) {
            special_line = GAME_PROPERTIES[7];
            special_Count = GAME_PROPERTIES[5];
            if (Skillvalue <= special_line) {
                GAME_PROPERTIES[7] -= Skillvalue;
                return true;
            } else if (special_Count > 0) {
                GAME_PROPERTIES[5]--;
                GAME_PROPERTIES[7] = (short) (PLAYER_POWER_VALUES_TOBE_SPECIAL + special_line - Skillvalue);
                return true;
            }
        }
        return false;
    }

    private void ActionKeyNum7() {
        if (isCanAllocSkill(this) && this == s_player_server && !isHaveSpecialSKill((byte) 0)) {
            CGame.s_GMsg.setGameMsg((byte) 3, 6);
            return;
        }
        switch (this.m_animationID) {
            case 0:
                this.m_state = 40;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(64, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 1:
                this.m_state = 45;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 2:
                this.m_state = 50;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 3:
                this.m_state = 55;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 4:
                this.m_state = 60;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 5:
                this.m_state = 65;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(63, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            default:
                return;
        }
    }

    private void ActionKeyNum9() {
        if (isCanAllocSkill(this) && this == s_player_server && !isHaveSpecialSKill((byte) 1)) {
            CGame.s_GMsg.setGameMsg((byte) 3, 6);
            return;
        }
        switch (this.m_animationID) {
            case 0:
                if (isCanAllocSkill(this)) {
                    this.m_state = 41;
                    setPhyType(PLAYER_STATE_PHY[this.m_state]);
                    ChangeAction(67, true);
                    upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                    return;
                }
                return;
            case 1:
                this.m_state = 46;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(64, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 2:
                this.m_state = 51;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(64, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 3:
                this.m_state = 56;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 4:
                this.m_state = 61;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                return;
            case 5:
                if (isCanAllocSkill(this)) {
                    this.m_state = 66;
                    setPhyType(PLAYER_STATE_PHY[this.m_state]);
                    ChangeAction(64, true);
                    upSpecialLine(PLAYER_POWER_UP_AFTER_SPECIAL);
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void ActionKeySTAR() {
        switch (this.m_animationID) {
            case 0:
                this.m_state = 42;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(80, true);
                decreaseSpecialKill();
                return;
            case 1:
                this.m_state = 47;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(69, true);
                decreaseSpecialKill();
                return;
            case 2:
                this.m_state = 52;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(73, true);
                decreaseSpecialKill();
                return;
            case 3:
                this.m_state = 57;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(77, true);
                decreaseSpecialKill();
                return;
            case 4:
                this.m_state = 62;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(82, true);
                decreaseSpecialKill();
                return;
            case 5:
                this.m_state = 67;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(67, true);
                decreaseSpecialKill();
                return;
            default:
                return;
        }
    }

    private void ActionKeyPound() {
        switch (this.m_animationID) {
            case 0:
                if (!isCanAllocSkill(this)) {
                    return;
                }
                break;
            case 1:
                this.m_state = 48;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(67, true);
                decreaseSpecialKill();
                return;
            case 2:
                this.m_state = 53;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(71, true);
                decreaseSpecialKill();
                return;
            case 3:
                this.m_state = 58;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(73, true);
                decreaseSpecialKill();
                return;
            case 4:
                this.m_state = 64;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(74, true);
                decreaseSpecialKill();
                return;
            case 5:
                this.m_state = 68;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(69, true);
                decreaseSpecialKill();
                return;
            default:
                return;
        }
        this.m_state = 44;
        setPhyType(PLAYER_STATE_PHY[this.m_state]);
        ChangeAction(77, true);
        decreaseSpecialKill();
    }

    private void ActionKeyNum0() {
        switch (this.m_animationID) {
            case 0:
                this.m_state = 43;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(69, true);
                this.m_nRecord_M_x = this.m_x;
                this.m_nRecord_M_y = this.m_y;
                decreaseSpecialKill();
                return;
            case 1:
                this.m_state = 49;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                decreaseSpecialKill();
                return;
            case 2:
                this.m_state = 54;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(66, true);
                decreaseSpecialKill();
                return;
            case 3:
                this.m_state = 59;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(66, true);
                decreaseSpecialKill();
                return;
            case 4:
                this.m_state = 63;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(67, true);
                decreaseSpecialKill();
                return;
            case 5:
                this.m_state = 69;
                setPhyType(PLAYER_STATE_PHY[this.m_state]);
                ChangeAction(65, true);
                decreaseSpecialKill();
                return;
            default:
                return;
        }
    }

    final void player_server_Init() {
        s_player_server = this;
        this.m_actorType = 0;
        if (!CGame.isLevelFlag(1)) {
            CGame.initServerStartAction();
        } else {
            this.m_state = 0;
        }
    }

    final void player_client_Init() {
        s_player_client = this;
        this.m_actorType = 1;
        if (!CGame.isLevelFlag(1)) {
            CGame.initClientStartAction();
        } else {
            this.m_state = 0;
        }
        ai_flag = 0;
    }

    final void setPhyType(int type) {
        CActor actor = this;
        actor.m_phy_type = 0;
        addPhyType(type);
    }

    private void addPhyType(int type) {
        this.m_phy_type |= type;
    }

    final boolean isPhyType(int type) {
        if ((type == 256 || type == 16) && isGPropsType(1)) {
            return false;
        }
        if ((this.m_phy_type & type) != 0) {
            return true;
        }
        return false;
    }

    private void RemovePhyType(int type) {
        this.m_phy_type = (~type) & this.m_phy_type;
    }

    final void addGPropsType(int type) {
        this.m_GProps_type |= type;
    }

    final boolean isGPropsType(int type) {
        if ((this.m_GProps_type & type) != 0) {
            return true;
        }
        return false;
    }

    private void RemoveGPropsType(int type) {
        this.m_GProps_type = (~type) & this.m_GProps_type;
    }

    final void clearGPropsType() {
        this.m_GProps_type = 0;
    }

    private void autoUpSpecialLine() {
        if (CGame.s_tickCount % player_auto_power_up_value[0] == 0) {
            upSpecialLine(player_auto_power_up_value[1]);
        }
        if (this == s_player_server) {
            if (!(addHeroProperties[0][2] == 0 || addHeroProperties[0][3] == 0 || CGame.s_tickCount % addHeroProperties[0][2] != 0)) {
                upSpecialLine(addHeroProperties[0][3]);
            }
        } else if (!(addHeroProperties[1][2] == 0 || addHeroProperties[1][3] == 0 || CGame.s_tickCount % addHeroProperties[1][2] != 0)) {
            upSpecialLine(addHeroProperties[1][3]);
        }
    }

    private void autoUpStrength() {
        if (CGame.s_tickCount % player_auto_strength_up_value[0] == 0) {
            int temp;
            if (this == s_player_server) {
                temp = 13;
            } else {
                temp = 14;
            }
            short[] sArr = GAME_PROPERTIES;
            sArr[temp] = (short) (sArr[temp] + player_auto_strength_up_value[1]);
            if (GAME_PROPERTIES[temp] > PLAYER_STRENGTH_MAX) {
                GAME_PROPERTIES[temp] = (short) PLAYER_STRENGTH_MAX;
            }
        }
    }

    private boolean isHaveSpecialKill() {
        if (CGame.isLevelFlag(2)) {
            return true;
        }
        if (CGame.isLevelFlag(4) && !CGame.s_isJUQINGKILL) {
            if (this == s_player_server) {
                CGame.s_GMsg.setGameMsg((byte) 3, 8);
            }
            return false;
        } else if (isGPropsType(64)) {
            return true;
        } else {
            if (this == s_player_server) {
                if (GAME_PROPERTIES[4] > 0) {
                    return true;
                }
            } else if (this == s_player_client && GAME_PROPERTIES[5] > 0) {
                return true;
            }
            if (this == s_player_server) {
                CGame.s_GMsg.setGameMsg((byte) 3, 6);
            }
            return false;
        }
    }

    private void decreaseSpecialKill() {
        if (CGame.isLevelFlag(1)) {
            return;
        }
        if (this == s_player_server) {
            if (!isGPropsType(64)) {
                GAME_PROPERTIES[4]--;
                if (GAME_PROPERTIES[4] < 0) {
                    GAME_PROPERTIES[4] = (short) 0;
                }
            }
            CGame.isSpecialKillCountChanged[0] = true;
        } else if (this == s_player_client) {
            GAME_PROPERTIES[5]--;
            CGame.isSpecialKillCountChanged[1] = true;
            if (GAME_PROPERTIES[5] < 0) {
                GAME_PROPERTIES[5] = (short) 0;
            }
        }
    }

    private void upSpecialLine(int value) {
        if (this == s_player_server) {
            if (GAME_PROPERTIES[6] < PLAYER_POWER_VALUES_TOBE_SPECIAL && GAME_PROPERTIES[4] < PLAYER_MAX_SPECIAL) {
                GAME_PROPERTIES[6] += value;
            }
            if (GAME_PROPERTIES[6] >= PLAYER_POWER_VALUES_TOBE_SPECIAL) {
                if (GAME_PROPERTIES[4] < PLAYER_MAX_SPECIAL) {
                    GAME_PROPERTIES[4]++;
                    CGame.isSpecialKillCountChanged[0] = true;
                }
                GAME_PROPERTIES[6] = (short) 0;
            }
        } else {
            if (GAME_PROPERTIES[7] < PLAYER_POWER_VALUES_TOBE_SPECIAL && GAME_PROPERTIES[5] < PLAYER_MAX_SPECIAL) {
                GAME_PROPERTIES[7] += value;
            }
            if (GAME_PROPERTIES[7] >= PLAYER_POWER_VALUES_TOBE_SPECIAL) {
                if (GAME_PROPERTIES[5] < PLAYER_MAX_SPECIAL) {
                    GAME_PROPERTIES[5]++;
                    CGame.isSpecialKillCountChanged[1] = true;
                }
                GAME_PROPERTIES[7] = (short) 0;
            }
        }
    }
}
