/*
 * Keeps the player's owned props, four equipped slots, money and per-hero skill keys, and saves
 * them with several story and task flags as three comma-separated strings in one record store.
 * intiHeroProps reads that record and rebuilds the inventory Vector, the equipped slots and the
 * hero unlock table. SaveHeroProps writes the same three strings back in the same field order.
 * Menu code fills TempPropsID with getTypeProps, draws from it, and swaps items between inventory
 * and slots with addZBPropsID. Static helpers apply consumable and status props to actors during
 * play, but not once the game is over or level flag 65 is set.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Mixes per-instance inventory state with static flags that both the load and save paths read and
 * write directly.
 */
public final class UserPlay
{
    /**
     * Saved and restored as the sixth value of the game-state string.
     */
    static byte ActivGameRms;
    /**
     * The constructor leaves HeroProps_ID null, so intiHeroProps must run before this or any other
     * inventory method.
     */
    public final void addHeroProps(GProps props)
    {
        this.HeroProps_ID.addElement(props);
    }
    
    public final void intiHeroProps() {
        // Reads the saved record, then rebuilds the inventory, the equipped slots, the unlock
        // table and the static flags. Money is added to the current balance rather than replacing
        // it.
        GProps props;
        CGameRMS.openRecordStore("xyjN73");
        String[] list;
        // record layout: owned props, equipped props, game state
        if ((list = CGameRMS.readData()) != null) {
            // UserPropsList is static, so the last value loaded or saved is shared by every
            // instance.
            UserPropsList = list[0];
            this.UserZBlist = list[1];
            GameState = list[2];
        }
        // Always starts from an empty Vector, so loading twice does not duplicate items.
        this.HeroProps_ID = null;
        this.HeroProps_ID = new Vector();
        this.HeroProps_ID.removeAllElements();
        if (UserPropsList != null && !UserPropsList.equals("")) {
            int[] propsArray;
            // Layout is id,durability pairs, then money, then score. For "5,3,7,-1,100,20" the
            // length is 6, the loop visits i = 0 and 2, money gains 100 and the score becomes 20.
            if ((propsArray = Common.ParseArrayPropertiesint(UserPropsList)).length > 1) {
                for (int i = 0; i < propsArray.length - 2; i += 2) {
                    (props = CGame.getGProps(propsArray[i] - 1)).setJianRendu(propsArray[i + 1]);
                    this.addHeroProps(props);
                }
            }
            this.addMoney(propsArray[propsArray.length - 2]);
            CGame.s_SaveScore = propsArray[propsArray.length - 1];
        }
        if (this.UserZBlist == null || this.UserZBlist.equals("")) {
            for (byte i = 0; i < this.ZBPROPSID.length; ++i) {
                this.ZBPROPSID[i] = null;
            }
        }
        else {
            int[] zbArray;
            // Four id,durability pairs, one per slot. Pair j lands in slot j >> 1, and id -1 marks
            // an empty slot.
            if ((zbArray = Common.ParseArrayPropertiesint(this.UserZBlist)).length > 1) {
                for (int j = 0; j < zbArray.length; j += 2) {
                    if (zbArray[j] != -1) {
                        (props = CGame.getGProps(zbArray[j] - 1)).setJianRendu(zbArray[j + 1]);
                        // Each slot holds its own GProps built from the looked-up prop, so it does
                        // not share that object.
                        this.ZBPROPSID[j >> 1] = new GProps(props);
                    }
                    else {
                        this.ZBPROPSID[j >> 1] = null;
                    }
                }
            }
        }
        // Must come after the inventory is rebuilt, because the unlock table is derived from owned
        // type-3 props.
        this.RefreshPlayeOpen();
        if (!GameState.equals("")) {
            // Seven byte values, in the order SaveHeroProps appends them.
            final byte[] byteData = Common.ParseArrayPropertiesint(GameState, ",");
            UserPlay.m_DramaAddPig = byteData[0];
            UserPlay.m_DramaShowOpenTask = byteData[1];
            UserPlay.m_isOpenTask = byteData[2];
            CGame.m_DramaCount = byteData[3];
            Const.isDoubleMoney = byteData[4];
            UserPlay.ActivGameRms = byteData[5];
            UserPlay.isFirstKaiGame = byteData[6];
        }
    }
    
    /**
     * When set, the next save stores the drama count minus one. Every save clears it again.
     */
    boolean isSaveDrama = false;
    
    /**
     * Builds the three strings that intiHeroProps parses and writes them as one record. The
     * returned string is always empty.
     */
    public final String SaveHeroProps() {
        this.UserPropsList = "";
        if (this.HeroProps_ID != null && this.HeroProps_ID.size() > 0) {
            for (int i = 0; i < this.HeroProps_ID.size(); ++i) {
                final GProps props = (GProps)this.HeroProps_ID.elementAt(i);
                // Each owned prop adds "id,durability,", so the text already ends with a comma
                // before the money is appended.
                this.UserPropsList = new StringBuffer(String.valueOf(this.UserPropsList)).append(props.getPropsID()).append(",").append(props.getJianRendu()).append(",").toString();
            }
        }
        this.UserPropsList = new StringBuffer(String.valueOf(this.UserPropsList)).append(this.Money).toString();
        this.UserPropsList = new StringBuffer(String.valueOf(this.UserPropsList)).append(",").append(CGame.s_SaveScore).toString();
        // Example: slot 0 holds id 3 with durability 5 and the rest are empty, giving
        // "3,5,-1,-1,-1,-1,-1,-1" once the trailing comma is cut.
        String ZBID = "";
        for (byte i = 0; i < this.ZBPROPSID.length; ++i) {
            if (this.ZBPROPSID[i] != null) {
                ZBID = new StringBuffer(String.valueOf(ZBID)).append(this.ZBPROPSID[i].getPropsID()).append(",").append(this.ZBPROPSID[i].getJianRendu()).append(",").toString();
            }
            else {
                ZBID = new StringBuffer(String.valueOf(ZBID)).append("-1,-1,").toString();
            }
        }
        // Removes the comma left by the last slot. ZBPROPSID always has four slots, so the string
        // is never empty here.
        ZBID = ZBID.substring(0, ZBID.length() - 1);
        String GameState = "";
        GameState = new StringBuffer(String.valueOf(GameState)).append(UserPlay.m_DramaAddPig).append(",").toString();
        GameState = new StringBuffer(String.valueOf(GameState)).append(UserPlay.m_DramaShowOpenTask).append(",").toString();
        GameState = new StringBuffer(String.valueOf(GameState)).append(UserPlay.m_isOpenTask).append(",").toString();
        byte DCount;
        if (this.isSaveDrama) {
            // Example: m_DramaCount 0 gives -1, which is clamped to 0.
            if ((DCount = (byte) (CGame.m_DramaCount - 1)) < 0) {
                DCount = 0;
            }
            GameState = new StringBuffer(String.valueOf(GameState)).append(DCount).append(",").toString();
        }
        else {
            GameState = new StringBuffer(String.valueOf(GameState)).append(CGame.m_DramaCount).append(",").toString();
        }
        this.isSaveDrama = false;
        GameState = new StringBuffer(String.valueOf(GameState)).append(Const.isDoubleMoney).append(",").toString();
        GameState = new StringBuffer(String.valueOf(GameState)).append(UserPlay.ActivGameRms).append(",").toString();
        GameState = new StringBuffer(String.valueOf(GameState)).append(UserPlay.isFirstKaiGame).toString();
        // The order must match the indices that intiHeroProps reads back.
        final String[] list = { this.UserPropsList, ZBID, GameState };
        CGameRMS.openRecordStore("xyjN73");
        CGameRMS.writeData(list);
        return "";
    }
    
    /**
     * index is a position in HeroProps_ID. TempPropsID stores these positions as strings.
     */
    public final GProps getHeroProps(final int index) {
        return (GProps)this.HeroProps_ID.elementAt(index);
    }
    
    /**
     * Shifts later items down by one, so TempPropsID entries taken before this call no longer
     * match.
     */
    public final void removeProps(final int id) {
        this.HeroProps_ID.removeElementAt(id);
    }
    
    /**
     * PlayID selects one of the six HeroValue entries, and SKillNum must be 0 or 1.
     */
    public final void setHeroSKill(final int PlayID, final int SKillNum, final int SKillkey) {
        this.Herovalue[PlayID].setH_SKill(SKillNum, SKillkey);
    }
    
    /**
     * SKillNum must be 0 to 2 here, because H_Kill has three entries.
     */
    public final void setHeroKill(final int PlayID, final int SKillNum, final int SKillkey) {
        this.Herovalue[PlayID].setH_Kill(SKillNum, SKillkey);
    }
    
    private HeroValue[] Herovalue;
    
    /**
     * Zeroes both the kill and special-skill keys of one hero.
     */
    public final void intiHeroKill(final int PlayID) {
        final HeroValue herovalue;
        (herovalue = this.Herovalue[PlayID]).intiKill();
        herovalue.intiSKill();
    }
    
    public final int getHeroKill(final int PlayID, final int SKillNum) {
        return this.Herovalue[PlayID].getH_Kill(SKillNum);
    }
    
    public final int getHeroSKill(final int PlayID, final int SKillNum) {
        return this.Herovalue[PlayID].getH_SKill(SKillNum);
    }
    
    /**
     * Only m_isOpenTask equal to 1 passes. Otherwise system message 25 is shown and isReturnGame
     * is cleared.
     */
    static boolean isGameStart() {
        if (UserPlay.m_isOpenTask != 1) {
            UserPlay.isReturnGame = false;
            CGame.s_GMsg.setSystemMessage(25, (byte)2);
            return false;
        }
        UserPlay.isReturnGame = true;
        return true;
    }
    
    /**
     * Only 0 is rejected, so any other stored value counts as open.
     */
    static boolean isOpenTask() {
        if (UserPlay.m_isOpenTask == 0) {
            CGame.s_GMsg.setSystemMessage(4, (byte)2);
            return false;
        }
        return true;
    }
    
    final boolean isOpenLuandou() {
        return isOpenTask();
    }
    
    /**
     * Per-hero key table with three kill entries and two special-skill entries. All start at zero.
     */
    public final class HeroValue
    {
        public final void setH_SKill(final int SKillNum, final int SKillkey) {
            this.H_SKill[SKillNum] = SKillkey;
        }
        
        public final void setH_Kill(final int SKillNum, final int SKillkey) {
            this.H_Kill[SKillNum] = SKillkey;
        }
        
        public final void intiKill() {
            for (byte i = 0; i < this.H_Kill.length; ++i) {
                this.H_Kill[i] = 0;
            }
        }
        
        public final void intiSKill() {
            for (byte i = 0; i < this.H_SKill.length; ++i) {
                this.H_SKill[i] = 0;
            }
        }
        
        public final int getH_Kill(final int SkillNum) {
            return this.H_Kill[SkillNum];
        }
        
        public final int getH_SKill(final int SkillNum) {
            return this.H_SKill[SkillNum];
        }
        
        private int[] H_Kill = new int[3];
        private int[] H_SKill = new int[2];
    }
    
    public final int getMoney() {
        return Money;
    }
    
    public final void addMoney(final int addMoney) {
        this.Money += addMoney;
    }
    
    public final void minusMoney(final int minusMoney) {
        this.Money -= minusMoney;
    }
    
    /**
     * Refills TempPropsID with the inventory positions, as strings, of matching props. Types 0 to
     * 4 match props of that same type that also report isWear(). Type 5 matches props whose type
     * is neither 0 nor 1, with no isWear check. Any other Type value matches every worn prop.
     */
    public final void getTypeProps(final byte Type) {
        if (this.TempPropsID == null) {
            this.TempPropsID = new Vector();
        }
        this.TempPropsID.removeAllElements();
        for (int i = 0; i < this.HeroProps_ID.size(); ++i) {
            final GProps props = (GProps)this.HeroProps_ID.elementAt(i);
            if (((Type == 0) ? (props.getType() == Type) : ((Type == 1) ? (props.getType() == Type) : ((Type == 2) ? (props.getType() == Type) : ((Type == 3) ? (props.getType() == Type) : ((Type == 4) ? (props.getType() == Type) : (Type != 5 || props.getType() != 0 && props.getType() != 1)))))) && (props.isWear() || Type == 5)) {
                this.TempPropsID.addElement(new StringBuffer().append(i).toString());
            }
        }
    }
    
    /**
     * A selectBuyindex past the end of TempPropsID means unequip, so the slot's prop goes back to
     * the inventory. Otherwise a copy of the chosen prop fills the slot and the original leaves
     * the inventory. The slot's previous prop is appended first, and because appending does not
     * move earlier items, id stays valid.
     */
    final void addZBPropsID(final int selectBuyindex, final int index) {
        if (selectBuyindex >= this.TempPropsID.size()) {
            if (this.ZBPROPSID[index] != null) {
                this.addHeroProps(this.ZBPROPSID[index]);
                this.ZBPROPSID[index] = null;
            }
        }
        else {
            final String s = (String)this.TempPropsID.elementAt(selectBuyindex);
            if (this.ZBPROPSID[index] == null) {
                final int id = Integer.parseInt(s);
                final GProps hp = this.getHeroProps(id);
                this.ZBPROPSID[index] = new GProps(hp);
                this.removeProps(id);
            }
            else {
                this.addHeroProps(this.ZBPROPSID[index]);
                final int id = Integer.parseInt(s);
                final GProps hp = this.getHeroProps(id);
                this.ZBPROPSID[index] = new GProps(hp);
                this.removeProps(id);
            }
        }
        // Slots 0 and 1 list type-0 props, and slots 2 and 3 list type-1 props. The rebuild also
        // replaces indices made stale by the removal.
        if (index == 0 || index == 1) {
            this.getTypeProps((byte)0);
        }
        else {
            this.getTypeProps((byte)1);
        }
    }
    
    /**
     * Draws the four slots as a 2x2 grid with slot = row*2 + column. Example: slot 3 is row 1,
     * column 1, at x 53+108 = 161 and y 104+31 = 135.
     */
    final void drawZBProps(final Graphics g, final int nOffsetX) {
        for (byte i = 0; i < 2; ++i) {
            for (byte j = 0; j < 2; ++j) {
                final int id = (i << 1) + j;
                if (this.ZBPROPSID[id] != null) {
                    this.ZBPROPSID[id].drawGProps(53 + j * 108, 104 + i * 31, nOffsetX);
                }
            }
        }
    }
    
    /**
     * Spends one use of an equipped prop. Durability -1 is never decremented, so that prop is
     * never used up. Otherwise the slot empties when durability falls to 0 or below, so durability
     * 1 empties after one use.
     */
    public final void UseZBProps(final int index) {
        if (this.ZBPROPSID[index] != null) {
            if (this.ZBPROPSID[index].getJianRendu() == -1) {
                return;
            }
            this.ZBPROPSID[index].setJianRendu(this.ZBPROPSID[index].getJianRendu() - 1);
            if (this.ZBPROPSID[index].getJianRendu() <= 0) {
                this.ZBPROPSID[index] = null;
            }
        }
    }
    
    public final GProps getZBProps(final byte index) {
        if (this.ZBPROPSID[index] != null) {
            return this.ZBPROPSID[index];
        }
        return null;
    }
    
    /**
     * Returns true only when a type-0 tonic takes effect. Types 2, 3 and 4, a null prop, or a
     * condition not being met all return false and consume nothing here.
     */
    public static boolean UseGameTonicProps(final CActor playe, final GProps Props) {
        if (CGame.isGameOver) {
            return false;
        }
        if (CGame.isLevelFlag(65)) {
            return false;
        }
        if (Props != null && Props.getType() != 2 && Props.getType() != 3 && Props.getType() != 4) {
            if (Props.getType() == 0 && Props.tonic.Type == 0) {
                final int D = Props.tonic.DHP;
                final int Add = Props.tonic.ADDHP;
                // Index 0 of GAME_PROPERTIES is the server player's HP and index 1 is the other
                // player's.
                final int player_Value = (playe == CActor.s_player_server) ? 0 : 1;
                // Heals only when HP is at or below D percent of max, then adds Add percent of
                // max. Example: max 1000, D 50, Add 30, HP 400 gives 40000 <= 50000, so HP becomes
                // 700.
                if (CActor.GAME_PROPERTIES[player_Value] * 100 <= CActor.PLAYER_MAX_HP * D) {
                    CActor.GAME_PROPERTIES[player_Value] += CActor.PLAYER_MAX_HP * Add / 100;
                    CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                    CActor.AllocActor(25, 1, playe.m_x, playe.m_y, false).m_parent_shell_id = playe.m_shellID;
                    return true;
                }
            }
            else if (Props.getType() == 0 && Props.tonic.Type == 1) {
                final int D = Props.tonic.DMP;
                final int Add = Props.tonic.ADDMP;
                int player_Value = 7;
                int player_SPCount = 5;
                if (playe == CActor.s_player_server) {
                    player_Value = 6;
                    player_SPCount = 4;
                }
                if (CActor.GAME_PROPERTIES[player_Value] * 100 <= CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL * D) {
                    // The gain P*Add/100, where P is PLAYER_POWER_VALUES_TOBE_SPECIAL, is split
                    // into whole P units added to the special count and a remainder added to the
                    // gauge. Example: P 100 and Add 150 give a gain of 150, so the count rises by
                    // 1 and the gauge by 50.
                    final int addCount = CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL * Add / 100 / CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL;
                    CActor.GAME_PROPERTIES[player_SPCount] += addCount;
                    CActor.GAME_PROPERTIES[player_Value] += CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL * Add / 100 % CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL;
                    CActor.AllocActor(25, 2, playe.m_x, playe.m_y, false).m_parent_shell_id = playe.m_shellID;
                    CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                    return true;
                }
            }
            else if (Props.getType() == 0 && Props.tonic.Type == 2) {
                // Flag 32 is added only once. Using this while the flag is already set returns
                // false.
                if (!playe.isGPropsType(32)) {
                    playe.addGPropsType(32);
                    CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                    return true;
                }
            }
            else if (Props.getType() == 0 && Props.tonic.Type == 3) {
                if (!playe.isGPropsType(64)) {
                    playe.addGPropsType(64);
                    CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                    return true;
                }
            }
            else if (Props.getType() == 0 && Props.tonic.Type == 4 && !playe.isGPropsType(128)) {
                playe.addGPropsType(128);
                CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                return true;
            }
            return false;
        }
        return false;
    }
    
    /**
     * Applies only a type-1 prop with status type 1, and only once while flag 2 is unset.
     */
    public static boolean UseGameMonKeyGod(final CActor playe, final GProps Props) {
        if (CGame.isLevelFlag(65)) {
            return false;
        }
        if (Props != null && Props.getType() != 2 && Props.getType() != 3 && Props.getType() != 4) {
            if (Props.getType() == 1 && Props.getStatus_type() == 1) {
                if (!playe.isGPropsType(2)) {
                    playe.addGPropsType(2);
                    CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                    // The effect is placed 18432 fixed-point units above the actor, which is 72 <<
                    // 8. Elsewhere these coordinates are shifted right by 8 to get pixels.
                    CActor.AllocActor(25, 0, playe.m_x, playe.m_y - 18432, false).m_parent_shell_id = playe.m_shellID;
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * Draws one page of TempPropsID as list rows by row columns. Entry = (i + listPage)*row + j +
     * rowPage. Example: row 4, listPage 1, rowPage 0 makes cell (0,0) show entry 4.
     */
    public final void drawUserZBProps(final Graphics g, final int boxX, final int boxY, final int list, final int row, final int width, final int height, final int interval, final int rowPage, final int listPage, final int nOffsetX) {
        for (int i = 0; i < list; ++i) {
            for (int j = 0; j < row; ++j) {
                final int Countid;
                if ((Countid = (i + listPage) * row + (j + rowPage)) < this.TempPropsID.size()) {
                    final int id = Integer.parseInt((String)this.TempPropsID.elementAt(Countid));
                    final GProps hp = this.getHeroProps(id);
                    hp.drawGProps(boxX + 2 + j * width + 0, i * height + boxY + 2 + 0, nOffsetX);
                }
            }
        }
    }
    
    /**
     * Same grid as drawUserZBProps, but the entry index ignores rowPage and each prop is drawn
     * with drawGProps2.
     */
    public final void drawUserZBProps2(final Graphics g, final int boxX, final int boxY, final int list, final int row, final int width, final int height, final int interval, final int rowPage, final int listPage, final int nOffsetX) {
        for (int i = 0; i < list; ++i) {
            for (int j = 0; j < row; ++j) {
                final int Countid;
                if ((Countid = (i + listPage) * row + j) < this.TempPropsID.size()) {
                    final int id = Integer.parseInt((String)this.TempPropsID.elementAt(Countid));
                    final GProps hp = this.getHeroProps(id);
                    hp.drawGProps2(boxX + 2 + j * width + 0, i * height + boxY + 2 + 0, nOffsetX);
                }
            }
        }
    }
    
    /**
     * Tries to put a type-1 status prop's effect on the enemy. Each effect fires only when
     * Common.random returns one exact value, and never while the enemy has phy type 256 or 16, or
     * already carries that flag. Status type 2 also requires the user to be in state 28.
     */
    public static boolean UseGameStatusProps(final CActor playe, final CActor enemy_player, final GProps Props) {
        if (CGame.isGameOver) {
            return false;
        }
        if (CGame.isLevelFlag(65)) {
            return false;
        }
        if (Props != null && Props.getType() != 0 && Props.getType() != 2 && Props.getType() != 3 && Props.getType() != 4) {
            if (enemy_player.isPhyType(256) || enemy_player.isPhyType(16)) {
                return false;
            }
            if (Props.getType() == 1) {
                if (Props.getStatus_type() == 0) {
                    if (!enemy_player.isGPropsType(1)) {
                        if (Common.random(0, 100) == 2) {
                            enemy_player.addGPropsType(1);
                            CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                            enemy_player.P_NoDefend_Count = 0;
                            enemy_player.GetActorBoxInfo(0, CActor.s_colBox1);
                            CActor.AllocActor(25, 3, enemy_player.m_x, CActor.s_colBox1[1] << 8, false).m_parent_shell_id = enemy_player.m_shellID;
                            return true;
                        }
                    }
                }
                else if (Props.getStatus_type() == 2) {
                    if (!enemy_player.isGPropsType(4) && playe.m_state == 28 && Common.random(0, 100) == 10) {
                        enemy_player.addGPropsType(4);
                        enemy_player.m_state = 70;
                        enemy_player.setPhyType(CActor.PLAYER_STATE_PHY[enemy_player.m_state]);
                        enemy_player.ChangeAction(55, true);
                        // The effect position goes through s_colBox1 in pixels, which is the
                        // fixed-point position shifted right by 8.
                        CActor.s_colBox1[0] = (short)(enemy_player.m_x >> 8);
                        CActor.s_colBox1[1] = (short)(enemy_player.m_y >> 8);
                        playe.createLightSkill(enemy_player, 10, 17, (byte)1);
                        CActor.NotDefEdCount = 0;
                        CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                        return true;
                    }
                }
                else if (Props.getStatus_type() == 3) {
                    if (!enemy_player.isGPropsType(8) && Common.random(0, 100) == 2) {
                        enemy_player.addGPropsType(8);
                        enemy_player.m_state = 72;
                        enemy_player.setPhyType(CActor.PLAYER_STATE_PHY[enemy_player.m_state]);
                        enemy_player.ChangeAction(39, true);
                        CActor.s_colBox1[0] = (short)(enemy_player.m_x >> 8);
                        CActor.s_colBox1[1] = (short)(enemy_player.m_y >> 8);
                        playe.createLightSkill(enemy_player, 10, 14, (byte)2);
                        CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                        return true;
                    }
                }
                else {
                    if (Props.getStatus_type() == 4 && Common.random(0, 100) == 2 && !enemy_player.isGPropsType(16)) {
                        enemy_player.addGPropsType(16);
                        CGame.s_GMsg.setGameMsg((byte)1, Props.getPropsNameID());
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }
    
    /**
     * True when RefreshPlayeOpen left the entry at -1, meaning no owned type-3 prop marked that
     * index and it is not index 0.
     */
    static boolean isPlayeOpen(final int playerID) {
        return UserPlay.OpenPlayeList[playerID] == -1;
    }
    
    /**
     * Checks whether a prop can be added. Types 0 and 1 need fewer than 30 owned props of the same
     * type. Type 4 is refused with message 12 if its target index is already marked or already
     * used by an owned prop. It also needs fewer than 30 owned type-1 props. Every other refusal
     * and every other type shows message 11.
     */
    public final boolean chackBuyProps(final GProps oprops) {
        if (oprops.getType() == 0) {
            byte PropsCount = 0;
            for (int i = 0; i < this.HeroProps_ID.size(); ++i) {
                if (((GProps)this.HeroProps_ID.elementAt(i)).getType() == 0) {
                    ++PropsCount;
                }
            }
            if (PropsCount < 30) {
                return true;
            }
        }
        else if (oprops.getType() == 1) {
            byte PropsCount = 0;
            for (int i = 0; i < this.HeroProps_ID.size(); ++i) {
                if (((GProps)this.HeroProps_ID.elementAt(i)).getType() == 1) {
                    ++PropsCount;
                }
            }
            if (PropsCount < 30) {
                return true;
            }
        }
        else if (oprops.getType() == 4) {
            final int playerID;
            if (!isPlayeOpen(playerID = oprops.getHecheng_type())) {
                CGame.s_GMsg.setSystemMessage(12, (byte)1);
                return false;
            }
            byte PropsCount = 0;
            for (int i = 0; i < this.HeroProps_ID.size(); ++i) {
                final GProps props;
                if ((props = (GProps)this.HeroProps_ID.elementAt(i)).getType() == 1) {
                    ++PropsCount;
                }
                if (props.getHecheng_type() == playerID) {
                    CGame.s_GMsg.setSystemMessage(12, (byte)1);
                    return false;
                }
            }
            if (PropsCount < 30) {
                return true;
            }
        }
        CGame.s_GMsg.setSystemMessage(11, (byte)1);
        return false;
    }
    
    /**
     * Resets all six entries to -1, marks the index of each owned type-3 prop with 1, and always
     * marks index 0. getOpenHero_type must stay within 0 to 5.
     */
    final void RefreshPlayeOpen() {
        for (byte i = 0; i < UserPlay.OpenPlayeList.length; ++i) {
            UserPlay.OpenPlayeList[i] = -1;
        }
        System.out.println("开启角色");
        for (short j = 0; j < this.HeroProps_ID.size(); ++j) {
            final GProps oprops;
            if ((oprops = (GProps)this.HeroProps_ID.elementAt(j)).getType() == 3) {
                UserPlay.OpenPlayeList[oprops.getOpenHero_type()] = 1;
            }
        }
        UserPlay.OpenPlayeList[0] = 1;
    }
    
    static {
        // Static flags survive across instances and hold these defaults until the first load.
        UserPlay.ActivGameRms = 0;
        UserPlay.m_DramaAddPig = 0;
        UserPlay.m_DramaShowOpenTask = 0;
        UserPlay.m_isOpenTask = 0;
        UserPlay.isFirstKaiGame = 0;
        UserPlay.isReturnGame = true;
        UserPlay.OpenPlayeList = new byte[6];
    }
    
    /**
     * Creates four empty equipment slots and six zeroed HeroValue entries. The inventory stays
     * null until intiHeroProps runs.
     */
    UserPlay() {
        this.HeroProps_ID = null;
        this.UserZBlist = "";
        this.GameState = "";
        this.ZBPROPSID = new GProps[4];
        this.Herovalue = new HeroValue[6];
        for (byte i = 0; i < this.Herovalue.length; ++i) {
            this.Herovalue[i] = new HeroValue();
        }
    }
    
    /**
     * Owned-prop save string: id,durability pairs followed by money and score.
     */
    private static String UserPropsList;
    /**
     * Starts at 0 and changes only through addMoney and minusMoney. No lower bound is checked
     * here.
     */
    private int Money;
    private Vector HeroProps_ID;
    /**
     * Equipped-slot save string as last loaded. It is empty until a record is read.
     */
    private String UserZBlist;
    /**
     * Game-state save string as last loaded. It holds seven comma-separated byte values.
     */
    private String GameState;
    static byte m_DramaAddPig;
    static byte m_DramaShowOpenTask;
    static byte m_isOpenTask;
    static byte isFirstKaiGame;
    static boolean isReturnGame;
    /**
     * Positions in HeroProps_ID, stored as decimal strings and rebuilt by getTypeProps.
     */
    Vector TempPropsID;
    /**
     * Four equipment slots, where null means empty. Slot contents are separate copies, not
     * inventory elements.
     */
    GProps[] ZBPROPSID;
    /**
     * Six entries indexed by hero. -1 means unmarked and 1 means marked.
     */
    private static byte[] OpenPlayeList;
}
