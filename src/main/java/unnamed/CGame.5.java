package unnamed;

import com.tencent.mbox.cp.InfoListener;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame extends Canvas implements InfoListener, Runnable {

        public static GMessage s_GMsg;
        public static CGLI[] s_animationsGLI;                       //GAME所有动画所有的GLI
        static CAnimation[] m_anims;		    //与 s_animationsGLI 对应，指向 GAME 所有的 CAnimation

        //血气相关图片
        private Image img_interface_hp1;
        private Image img_interface_hp2;
        private Image img_interface_hp3;
        private int hp_image_width;

        private Image img_interface_sp;
        private int sp_image_width;

        private Image img_interface_tp;
        private int tp_image_width;

        //所有的数字都在这些里面
        private static Image img_interface_number_special_kill;
        private Image img_interface_number_time;
        private Image img_interface_number_lianji;
        
        private static Image img_interface_kill_back; //击杀画面的背景图片
        static short img_interface_kill_back_H;

        //各种血气的背景图片
        private Image img_hpback;
        private Image img_spback;
        private Image img_tpback;

        //界面顶部和底部的装饰条
        private Image img_gameTopBar;

        //界面的黑色背景条
        private Image img_gameBlackBar;
        private Image[] img_hpshan;
        private int TempLeftHpWidth;
        private int TempLeftsanCount;
        private int TempRightHpWidht;
        private int TempRightsanCount;

        //正在绘制游戏内的界面（血、魔法、时间等）时为 true
        static boolean isDrawInterFace;

        private static short[] cur_canYing_pos_x;
        private static short[] cur_spcanying_pox_x;
        private static short[] cur_tpcanying_pox_x;

        private static short cur_decrease_frame_count_left;
        private static short cur_decrease_frame_count_right;

        private static short cur_decrease_SPframe_count_left;			//魔法值left
        private static short cur_decrease_SPframe_count_right;			//魔法值right
        private static short cur_decrease_TPframe_count_left;			//最大力量值left
        private static short cur_decrease_TPframe_count_right;			//最大力量值right

        private int temp_img_hp_left;				//上一次左侧所用的 hp 图类型
        private int temp_img_hp_Right;

        static boolean[] isSpecialKillCountChanged;	//标志绝技杀死的次数是否改变了

        private static short[] WIN_DOU_POS_X;
        private static short[] WIN_DOU_POS_Y;

        private static int cur_zhan_dis_frame_id;
        private static int lastDisLianji_count;
        private static int imageNumLastX;

        static int s_tickCount;
        static Graphics s_g;
        public static int STR_HEIGTH_HELP_SPACE;
        static byte[][][] s_fonts;

        private void DrawInterface() {
                isDrawInterFace = true;
                //画顶部的血气背景条
                s_g.drawImage(img_gameBlackBar, 0, 0, 0);
                if (CActor.isTalkOver) {
                        s_g.drawImage(img_gameBlackBar, 0, 301, 20);
                }
                s_g.drawImage(img_hpback, 4, 31, 0);
                drawRegion(img_hpback, 0, 0, img_hpback.getWidth(), img_hpback.getHeight(), 0, 150, 31, 0);
                s_g.drawImage(img_tpback, 3, 47, 0);
                drawRegion(img_tpback, 0, 0, img_tpback.getWidth(), img_tpback.getHeight(), 0, 158, 47, 0);
                if (!isLevelFlag(4) || !s_GMsg.isShowMessage()) {
                        if (CActor.isTalkOver) {
                                s_g.drawImage(img_spback, 0, 284, 0);
                                drawRegion(img_spback, 0, 0, img_spback.getWidth(), img_spback.getHeight(), 0, 170, 284, 0);
                        }
                }

                m_anims[16].DrawFrame(0, 0, 120, 13, false, false);

                // 左侧力量条
                int TpHeight = img_interface_tp.getHeight() >> 1;
                int dis_width = CActor.GAME_PROPERTIES[13] * tp_image_width / CActor.PLAYER_STRENGTH_MAX;
                int Tp_left_pox_x = 3 + (tp_image_width - dis_width);

                s_g.setClip(cur_tpcanying_pox_x[0], 47, tp_image_width, TpHeight);
                drawRegion(img_interface_tp, 0, TpHeight, img_interface_tp.getWidth(), TpHeight, 0, 3, 47, 0);
                if (cur_tpcanying_pox_x[0] < Tp_left_pox_x) {
                        if (++cur_decrease_TPframe_count_left > 0) {
                                cur_tpcanying_pox_x[0] += 3;
                                cur_decrease_TPframe_count_left = 0;
                        }
                } else {
                        cur_tpcanying_pox_x[0] = (short) Tp_left_pox_x;
                        cur_decrease_TPframe_count_left = 0;
                }
                s_g.setClip(Tp_left_pox_x, 47, dis_width, TpHeight);
                drawRegion(img_interface_tp, 0, 0, img_interface_tp.getWidth(), TpHeight, 0, 3, 47, 0);
                dis_width = CActor.GAME_PROPERTIES[14] * tp_image_width / CActor.PLAYER_STRENGTH_MAX;
                s_g.setClip(158, 47, cur_tpcanying_pox_x[1], TpHeight);
                drawRegion(img_interface_tp, 0, TpHeight, img_interface_tp.getWidth(), TpHeight, 0, 158, 47, 0);
                if (cur_tpcanying_pox_x[1] < dis_width) {
                        if (++cur_decrease_TPframe_count_right > 0) {
                                cur_tpcanying_pox_x[1] += 3;
                                cur_decrease_TPframe_count_right = 0;
                        }
                } else {
                        cur_tpcanying_pox_x[1] = (short) dis_width;
                        cur_decrease_TPframe_count_right = 0;
                }
                s_g.setClip(158, 47, dis_width, TpHeight);
                drawRegion(img_interface_tp, 0, 0, img_interface_tp.getWidth(), TpHeight, 2, 158, 47, 0);

                //画出表示顶部sp tp血量的背景图
                int TpHeight1 = 0;
                s_g.setClip(0, 57 - img_gameTopBar.getHeight(), img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 0, 0, 57, 36);
                s_g.setClip(240 - img_gameTopBar.getWidth(), 57 - img_gameTopBar.getHeight(), img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 2, 240, 57, 40);
                s_g.setClip(0, 0, img_gameTopBar.getWidth(), 6);
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), 6, 0, 0, 0, 20);
                s_g.setClip(240 - img_gameTopBar.getWidth(), 0, img_gameTopBar.getWidth(), 6);
                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), 6, 2, 240, 0, 24);

                //显示左侧血气
                int HpHeight = img_interface_hp1.getHeight() >> 1;
                int img_hp_left_type = 0;
                int len_MaxHP = CActor.PLAYER_MAX_HP >> 1;
                int serverHP;
                serverHP = CActor.GAME_PROPERTIES[0];

                if (serverHP < len_MaxHP) {
                        img_hp_left_type = 1;
                } else {
                        serverHP -= len_MaxHP;
                }
                if (temp_img_hp_left != img_hp_left_type) {
                        cur_canYing_pos_x[0] = 4;
                        temp_img_hp_left = img_hp_left_type;
                }
                if (img_hp_left_type == 0) {
                        s_g.setClip(4, 31, img_interface_hp1.getWidth(), img_interface_hp1.getWidth());
                        drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                }
                s_g.setClip(cur_canYing_pos_x[0], 31, hp_image_width, HpHeight);

                if (img_hp_left_type == 0) {
                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                } else {
                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                }
                if (TempLeftsanCount < 6) {
                        if (TempLeftsanCount < 4) {
                                s_g.drawImage(img_hpshan[0], 4, 31, 0);
                        } else {
                                s_g.drawImage(img_hpshan[TempLeftsanCount - 4], 4, 31, 0);
                        }
                }
                if (serverHP <= 0) {
                        serverHP = 0;
                }
                len_MaxHP = Math.abs(serverHP) * hp_image_width / len_MaxHP;
                int hp_left_pos_x = 4 + (hp_image_width - len_MaxHP);
                s_g.setClip(hp_left_pos_x, 31, len_MaxHP, HpHeight);
                if (len_MaxHP < img_interface_hp3.getWidth() && img_hp_left_type == 1) {
                        if (s_tickCount % 2 == 0) {
                                s_g.drawImage(img_interface_hp3, hp_left_pos_x, 31, 0);
                        } else {
                                if (img_hp_left_type == 0) {
                                        // 0 hp1
                                        drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                } else if (img_hp_left_type == 1) {
                                        // 1 hp2
                                        drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                }
                        }
                } else {
                        if (img_hp_left_type == 0) {
                                // 0 hp1
                                drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                        } else if (img_hp_left_type == 1) {
                                // 1 hp2
                                drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                        }
                }
                if (TempLeftHpWidth != len_MaxHP) {
                        TempLeftsanCount = 0;
                        TempLeftHpWidth = len_MaxHP;
                }
                TempLeftsanCount++;
                if (TempLeftsanCount >= 6) {
                        TempLeftsanCount = 6;
                }
                if (TempLeftsanCount == 6) {
                        if (cur_canYing_pos_x[0] < hp_left_pos_x) {
                                if (++cur_decrease_frame_count_left > 0) {
                                        cur_canYing_pos_x[0] += 3;
                                        cur_decrease_frame_count_left = 0;
                                }
                        } else {
                                cur_canYing_pos_x[0] = (short) hp_left_pos_x;
                                cur_decrease_frame_count_left = 0;
                        }
                }
                if (CActor.s_player_server != null && CActor.s_player_server.isGPropsType(32)) {
                        s_g.setClip(4, 31, img_interface_hp1.getWidth(), HpHeight);
                        if (s_tickCount % 2 == 0) {
                                if (img_hp_left_type == 0) {
                                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                } else if (img_hp_left_type == 1) {
                                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 0, 4, 31, 0);
                                }
                        }
                }
                //显示右侧血气
                int img_hp_Right_type = 0;
                len_MaxHP = CActor.PLAYER_MAX_HP >> 1;

                int ClientHP;
                ClientHP = CActor.GAME_PROPERTIES[1];
                if (ClientHP < len_MaxHP) {
                        img_hp_Right_type = 1;
                } else {
                        ClientHP -= len_MaxHP;
                }
                if (temp_img_hp_Right != img_hp_Right_type) {
                        cur_canYing_pos_x[1] = (short) hp_image_width;
                        temp_img_hp_Right = img_hp_Right_type;
                }
                int X = 150;
                if (img_hp_Right_type == 0) {
                        int width = hp_image_width;
                        s_g.setClip(X, 31, width, img_interface_hp1.getHeight());
                        drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                }
                s_g.setClip(X, 31, cur_canYing_pos_x[1], img_interface_hp1.getHeight());
                if (img_hp_Right_type == 0) {
                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                } else if (img_hp_Right_type == 1) {
                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                }
                if (TempRightsanCount <= 6) {
                        if (TempRightsanCount < 4) {
                                s_g.drawImage(img_hpshan[0], X, 31, 0);
                        } else {
                                s_g.drawImage(img_hpshan[TempRightsanCount - 4], X, 31, 0);
                        }
                }

                if (ClientHP <= 0) {
                        ClientHP = 0;
                }
                len_MaxHP = Math.abs(ClientHP) * hp_image_width / len_MaxHP;
                s_g.setClip(X, 31, len_MaxHP, HpHeight);
                if (len_MaxHP < img_interface_hp3.getWidth() && img_hp_Right_type == 1) {
                        if (s_tickCount % 2 == 0) {
                                drawRegion(img_interface_hp3, 0, 0, img_interface_hp3.getWidth(), img_interface_hp3.getHeight(), 2, X, 31, 0);
                        } else if (img_hp_Right_type == 0) {
                                drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        } else {
                                drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        }
                } else {
                        if (img_hp_Right_type == 0) {
                                drawRegion(img_interface_hp1, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        } else {
                                drawRegion(img_interface_hp2, 0, 0, img_interface_hp1.getWidth(), HpHeight, 2, X, 31, 0);
                        }
                }
                if (TempRightHpWidht != len_MaxHP) {
                        TempRightsanCount = 0;
                        TempRightHpWidht = len_MaxHP;
                }
                TempRightsanCount++;
                if (TempRightsanCount >= 6) {
                        TempRightsanCount = 6;
                }
                if (TempRightsanCount == 6) {
                        if (cur_canYing_pos_x[1] > len_MaxHP) {
                                if (++cur_decrease_frame_count_right > 0) {
                                        cur_canYing_pos_x[1] -= 3;
                                        cur_decrease_frame_count_right = 0;
                                }
                        } else {
                                cur_canYing_pos_x[1] = (short) len_MaxHP;
                        }
                }
                if (CActor.s_player_client != null && CActor.s_player_client.isGPropsType(32)) {
                        s_g.setClip(150, 31, img_interface_hp1.getWidth(), HpHeight);
                        if (s_tickCount % 2 == 0) {
                                if (img_hp_Right_type == 0) {
                                        drawRegion(img_interface_hp1, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, 150, 31, 0);
                                } else {
                                        drawRegion(img_interface_hp2, 0, HpHeight, img_interface_hp1.getWidth(), HpHeight, 2, 150, 31, 0);
                                }
                        }
                }


                //显示战斗时间
                drawImageNum(img_interface_number_time, CActor.GAME_PROPERTIES[8] / 12, 120, 23, 0, 2, s_g);

                if (!isLevelFlag(4) || !s_GMsg.isShowMessage()) {//显示 sp值
                        if (CActor.isTalkOver) {
                                m_anims[16].DrawFrame(0, 1, 120, 264, false, false);
                                s_g.setClip(0, 280, img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 0, 0, 280, 20);
                                s_g.setClip(240 - img_gameTopBar.getWidth(), 280, img_gameTopBar.getWidth(), img_gameTopBar.getHeight());
                                drawRegion(img_gameTopBar, 0, 0, img_gameTopBar.getWidth(), img_gameTopBar.getHeight(), 2, 240, 280, 24);
                                //画左侧sp能量
                                int i = CActor.GAME_PROPERTIES[6] * sp_image_width / CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL;
                                int spHeight = img_interface_sp.getHeight() >> 1;
                                s_g.setClip(0, 284, i, spHeight);
                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 0, 0, 284, 0);

                                s_g.setClip(0, 284, cur_spcanying_pox_x[0], spHeight);
                                drawRegion(img_interface_sp, 0, 0, img_interface_sp.getWidth(), spHeight, 0, 0, 284, 0);
                                if (cur_spcanying_pox_x[0] < i) {
                                        if (++cur_decrease_SPframe_count_left > 0) {
                                                cur_spcanying_pox_x[0] += 3;
                                                cur_decrease_SPframe_count_left = 0;
                                        }
                                } else {
                                        cur_spcanying_pox_x[0] = (short) i;
                                        cur_decrease_SPframe_count_left = 0;
                                }
                                if (CActor.s_player_server != null && CActor.s_player_server.isGPropsType(64)) {
                                        if (s_tickCount % 2 == 0) {
                                                s_g.setClip(0, 284, img_interface_sp.getWidth(), spHeight);
                                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 0, 0, 284, 0);
                                        }
                                }
                                //画右侧sp能量
                                int i1 = CActor.GAME_PROPERTIES[7] * sp_image_width / CActor.PLAYER_POWER_VALUES_TOBE_SPECIAL;
                                s_g.setClip((170) + (sp_image_width - i1), 284, i1, spHeight);
                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 2, 170, 284, 0);
                                int Tp_left_pox_x1 = i1;
                                s_g.setClip((170) + (sp_image_width - cur_spcanying_pox_x[1]), 284, cur_spcanying_pox_x[1], spHeight);
                                drawRegion(img_interface_sp, 0, 0, img_interface_sp.getWidth(), spHeight, 2, 170, 284, 0);
                                if (cur_spcanying_pox_x[1] < Tp_left_pox_x1) {
                                        if (++cur_decrease_SPframe_count_right > 0) {
                                                cur_spcanying_pox_x[1] += 3;
                                                cur_decrease_SPframe_count_right = 0;
                                        }
                                } else {
                                        cur_spcanying_pox_x[1] = (short) Tp_left_pox_x1;
                                        cur_decrease_SPframe_count_right = 0;
                                }
                                if (CActor.s_player_client != null && CActor.s_player_client.isGPropsType(64)) {
                                        if (s_tickCount % 2 == 0) {
                                                s_g.setClip(170, 284, img_interface_sp.getWidth(), spHeight);
                                                drawRegion(img_interface_sp, 0, spHeight, img_interface_sp.getWidth(), spHeight, 2, 170, 284, 0);
                                        }
                                }

                                //地图上显示对战胜利次数
                                s_g.setClip(0, 0, 240, 320);
                                int i2;
                                if (!isLevelFlag(8)) {
                                        for (i2 = 0; i2 < CActor.GAME_PROPERTIES[15]; i2++) {
                                                m_anims[16].DrawFrame(0, 2, WIN_DOU_POS_X[i2], WIN_DOU_POS_Y[i2], false, false);
                                        }
                                        for (i2 = 0; i2 < CActor.GAME_PROPERTIES[16]; i2++) {
                                                m_anims[16].DrawFrame(0, 2, WIN_DOU_POS_X[i2 + 2], WIN_DOU_POS_Y[i2], false, false);
                                        }
                                } else {
                                        for (i2 = 0; i2 < CTask.s_ClientLeveCount; i2++) {
                                                m_anims[16].DrawFrame(0, 2, WIN_DOU_POS_X[0] + i2 * (WIN_DOU_POS_X[1] - WIN_DOU_POS_X[0]), WIN_DOU_POS_Y[0], false, false);
                                        }
                                }

                                //显示必杀次数,两边的数字
                                {
                                        Image imgTemp;
                                        if (isSpecialKillCountChanged[0]) {
                                                imgTemp = img_interface_number_special_kill;
                                                isSpecialKillCountChanged[0] = false;
                                        } else {
                                                imgTemp = img_interface_number_special_kill;
                                        }
                                        drawImageNum(imgTemp, CActor.GAME_PROPERTIES[4], 5, 257, 0, 0, s_g);

                                        if (isSpecialKillCountChanged[1]) {
                                                imgTemp = img_interface_number_special_kill;
                                                isSpecialKillCountChanged[1] = false;
                                        } else {
                                                imgTemp = img_interface_number_special_kill;
                                        }
                                        drawImageNum(imgTemp, CActor.GAME_PROPERTIES[5], 238, 257, 0, 1, s_g);
                                }
                        }
                }

                s_GMsg.drawGameMsg(s_g, 120, 303);

                //显示连击数
                CGame game = this;
                if (CActor.GAME_PROPERTIES[22] > 1) {
                        drawImageNum(game.img_interface_number_lianji, CActor.GAME_PROPERTIES[22], 10, 75, 0, 0, s_g);
                        s_g.setClip(0, 0, 240, 320);
                        m_anims[9].m_gli = s_animationsGLI[9];
                        m_anims[9].DrawFrame(0, cur_zhan_dis_frame_id, imageNumLastX + 5, 70, false, false);
                        if (lastDisLianji_count != CActor.GAME_PROPERTIES[22]) {
                                if (cur_zhan_dis_frame_id == 38) {
                                        cur_zhan_dis_frame_id = 36;
                                } else if (cur_zhan_dis_frame_id != 36) {
                                        //设置战(斗)字的动画动作
                                        cur_zhan_dis_frame_id = 38;
                                } else {
                                        cur_zhan_dis_frame_id = 37;
                                }
                        } else {
                                cur_zhan_dis_frame_id = 37;
                        }
                        lastDisLianji_count = CActor.GAME_PROPERTIES[22];
                }

                isDrawInterFace = false;
                CActor.drawKillFace(s_g);
        }

        static void drawKillFaceBack(Graphics g, int x, int y, int showH) {
                int img_width = img_interface_kill_back.getWidth();
                g.setClip(0, y + (img_interface_kill_back_H >> 1) - (showH >> 1), 240, showH >> 1);
                for (byte i = 0; i < 240 / img_width + 1; i++) {
                        drawRegion(img_interface_kill_back, 0, 0, img_width, img_interface_kill_back_H >> 1, 0, 0 + i * img_width, y, 0);
                }
                g.setClip(0, y + (img_interface_kill_back_H >> 1), 240, showH >> 1);
                for (byte i = 0; i < 240 / img_width + 1; i++) {
                        drawRegion(img_interface_kill_back, 0, img_interface_kill_back_H >> 1, img_width, img_interface_kill_back_H >> 1, 0, 0 + i * img_width, y + (img_interface_kill_back_H >> 1), 0);
                }
        }

        private void drawGameOverBlack(Graphics g) {
                m_anims[19].m_gli = s_animationsGLI[19];
                m_anims[19].DrawFrame(0, 6, 120, 176, false, false);
                drawFontString(s_fonts[23], g, 120, 156, 320, STR_HEIGTH_HELP_SPACE, 2, 0);
                drawFontString(s_fonts[24], g, 120, 182, 320, STR_HEIGTH_HELP_SPACE, 2, 0);
                drawIsOkorNO(0);
        }
}
