package unnamed;
import com.tencent.mbox.cp.InfoListener;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class CGame
        extends Canvas
        implements InfoListener, Runnable {
    static int s_cameraLeft;
    static int client_animation_id;


    static int cur_game_time;


    private static int time_bonus;
    private static int hp_bonus;
    static boolean isGameOver;
    static int game_over_state;
    static boolean[] isGameOverActionOver;
    static int screen_color_r;
    static int screen_color_g;
    static int screen_color_b;

    static boolean isDisScreenColor;
    static boolean isDrawGameOverSlow;

    static short[][] GAME_OVER_SLOW;


    static short[][] GAME_OVER_SLOW_SHINE;

    private static int cur_game_slow_id;

    private static int cur_game_slow_index;

    private static int cur_game_slow_delay_count;
    private static boolean is_CanNextFrame;



    private static int imageNumLastX;
    static int cur_black_height;
    static boolean isLastGameDraw;
    static boolean[] isStartActionOver;
    static boolean isTrainingOver;
    static int cur_training_id;
    private static CActor actor_training;



    private static int level_type;
    static short[][] training_properties;
    static int per_training_count;

    private CTask[] m_task;
    static int s_gameStatus;
    static int s_tickCount;
    static Graphics s_g;

    private static int dis_result_count;
    private Vector TempTask;
    private int m_ncurrentRandomActor;
    private static short[][] properties;


    private void UpdateInterface() {
        updateTime();

        if(isGameOverActionOver[0] && isGameOverActionOver[1] && !isDrawGameOverSlow) {

            initLianJi();
            ChangeStatus(65);
            dis_result_count = 0;
        }



        // Slow-motion game over: each stage holds frames for a number of ticks
        if(isDrawGameOverSlow) {
            if(cur_game_slow_id < GAME_OVER_SLOW.length) {
                if(cur_game_slow_delay_count < GAME_OVER_SLOW[cur_game_slow_id][1]) {

                    if(cur_game_slow_index < GAME_OVER_SLOW[cur_game_slow_id][0]) {
                        cur_game_slow_index++;
                        is_CanNextFrame = false;
                    } else {
                        is_CanNextFrame = true;
                        cur_game_slow_index = 0;
                        cur_game_slow_delay_count++;
                    }
                } else {
                    cur_game_slow_id++;
                    cur_game_slow_index = 0;
                    cur_game_slow_delay_count = 0;
                    if(cur_game_slow_id >= GAME_OVER_SLOW.length) {
                        isDrawGameOverSlow = false;
                        is_CanNextFrame = true;
                    }
                }
            }
            if(isDrawGameOverSlow) {
                isDisScreenColor = true;
                screen_color_r = GAME_OVER_SLOW_SHINE[cur_game_slow_id][0];
                screen_color_g = GAME_OVER_SLOW_SHINE[cur_game_slow_id][1];
                screen_color_b = GAME_OVER_SLOW_SHINE[cur_game_slow_id][2];
            }
        }
    }















    private static void initGameOverText() {
        switch(game_over_state) {
            case 0:
                if(CActor.isActionWin(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {


                    playSound(2, 1);
                    CActor.AllocActor(9, 7, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;

                    time_bonus += CActor.GAME_PROPERTIES[8] / 12;
                    hp_bonus += CActor.GAME_PROPERTIES[0];
                    return;
                }
                break;
            case 1:
                if(CActor.isActionWin(CActor.s_player_client) && CActor.s_player_client.m_isActionOver) {


                    playSound(3, 1);
                    CActor.AllocActor(9, 9, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                    return;
                }
                break;

            case 2:
                if(CActor.isActionLose(CActor.s_player_client) && CActor.s_player_client.m_isActionOver && CActor.isActionLose(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {


                    CActor.AllocActor(9, 8, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                    return;
                }
                break;
            case 3:
                if(CActor.isActionWin(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {


                    CActor.AllocActor(9, 7, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                    return;
                }
                break;
            case 4:
                if(CActor.isActionLose(CActor.s_player_server) && CActor.s_player_server.m_isActionOver) {



                    CActor.AllocActor(9, 9, 120 + s_cameraLeft << 8, 48640, false);

                    CActor.is_can_alloc_game_over_word = false;
                }
                break;
        }
    }


    private static void updateTime() {
        if(!isLevelFlag(2) && !isGameOver && s_gameStatus == 10) {

            if(--cur_game_time <= 0) {
                cur_game_time = 0;
                if(CActor.GAME_PROPERTIES[0] == CActor.GAME_PROPERTIES[1]) {
                    isLastGameDraw = true;
                    game_over_state = 2;

                } else if(CActor.GAME_PROPERTIES[0] >= CActor.GAME_PROPERTIES[1]) {
                    game_over_state = 0;
                    CActor.GAME_PROPERTIES[15]++;
                } else if(CActor.GAME_PROPERTIES[0] < CActor.GAME_PROPERTIES[1]) {
                    game_over_state = 1;
                    CActor.GAME_PROPERTIES[16]++;
                }

                isDrawGameOverSlow = false;

                isGameOver = true;
            }
        }
    }



























    static void gameOver() {
        isGameOver = true;
        isDrawGameOverSlow = true;
        cur_game_slow_id = 0;
        cur_game_slow_index = 0;
        cur_game_slow_delay_count = 0;
        is_CanNextFrame = true;
    }


    static void setScreenColor(int color_r, int color_g, int color_b) {
        isDisScreenColor = true;
        screen_color_r = color_r;
        screen_color_g = 0;
        screen_color_b = 0;
    }


    static boolean CanNextFrame() {
        if(isDrawGameOverSlow) {
            return is_CanNextFrame;
        }
        return true;
    }



    // Draws a number from a strip image of ten digit glyphs; align 0 = left, 1 = right, 2 = center
    static void drawImageNum(Image img, int number, int x, int y, int space, int align, Graphics g) {
        int i;
        int perNumWidth = img.getWidth() / 10;
        int imgHeight = img.getHeight();
        String str = Integer.toString(number);
        if(align == 0)
        {
            for(i = 0; i < str.length(); i++) {
                int numID = str.charAt(i) - 48;
                g.setClip(x, y, perNumWidth, imgHeight);
                g.drawImage(img, x + -numID * perNumWidth, y, 0);
                x += perNumWidth + space;
            }
        } else if(align == 1) {
            for(i = str.length() - 1; i >= 0; i--) {
                x -= perNumWidth;
                int numID = str.charAt(i) - 48;
                g.setClip(x, y, perNumWidth, imgHeight);
                g.drawImage(img, x + -numID * perNumWidth, y, 0);
                x -= space;
            }
        } else if(align == 2) {
            x -= str.length() * perNumWidth / 2;
            for(i = 0; i < str.length(); i++) {
                int numID = str.charAt(i) - 48;
                g.setClip(x, y, perNumWidth, imgHeight);
                g.drawImage(img, x + -numID * perNumWidth, y, 0);
                x += perNumWidth + space;
            }
        }

        imageNumLastX = x;
        g.setClip(0, 0, 240, 320);
    }










    private static void initGameStart() {
        cur_black_height = 20 << 3;
        isStartActionOver = new boolean[2];
        s_tickCount = 0;
        if(CActor.s_player_client != null)
            CActor.s_player_client.clearGPropsType();
        if(CActor.s_player_server != null) {
            CActor.s_player_server.clearGPropsType();
        }
    }


    private static void updateGameStartBlack() {
        if(cur_black_height <= 0) {
            if(s_gameStatus == 123) {
                ChangeStatus(113);
                return;
            }
            ChangeStatus(62);
            return;
        }
        cur_black_height -= 15 + (s_tickCount << 1);
    }


    private static void drawGameStartBlack() {
        s_g.setColor(0);
        s_g.fillRect(0, 0, 240, cur_black_height);
        s_g.fillRect(0, 320 - cur_black_height, 240, cur_black_height);



        int AlpabarWidth = IMGManager.getImgWidth(1);
        int AlpabarHeight = IMGManager.getImgHeight(1);
        IMGManager.drawImage(1, s_g, 0, cur_black_height, 0);

        IMGManager.drawRegion(1, 0, 0, AlpabarWidth, AlpabarHeight, 3, 0, 320 - cur_black_height, 36);
    }








    private void updateGameOverBlack() {
        if(cur_black_height >= 320) {


            if(!isLastGameDraw)
                CActor.GAME_PROPERTIES[10]++;
            if(CActor.GAME_PROPERTIES[15] >= 2 || CActor.GAME_PROPERTIES[16] >= 2) {

                stopSound();

                if(CActor.GAME_PROPERTIES[15] >= 2) {

                    releaseGameRes();

                    ChangeStatus(9);

                    removeActorID(m_ncurrentRandomActor);
                    client_animation_id = getActorRandomID();
                    m_ncurrentRandomActor = client_animation_id;

                }
            } else {
                InitKey();
                LevelRestore();
                initLevel();
                InitInterface();
                initGameStart();
                ChangeStatus(61);
            }
        } else {
            cur_black_height += 15;
        }
    }


    static void initServerStartAction() {
        CActor.s_player_server.m_state = 39;

        switch(CActor.s_player_server.m_animationID) {
            case 0:
                CActor.s_player_server.m_x = s_cameraLeft + 240 + 110 << 8;
                CActor.s_player_server.m_isFlagFlipX = true;
                break;
            case 1:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 2:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 3:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 4:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
            case 5:
                CActor.s_player_server.m_isFlagFlipX = false;
                break;
        }
        CActor.ActionKaiShi(CActor.s_player_server);
    }


    static void initClientStartAction() {
        CActor.s_player_client.m_state = 39;

        switch(CActor.s_player_client.m_animationID) {
            case 0:
                CActor.s_player_client.m_x = s_cameraLeft - 110 << 8;
                CActor.s_player_client.m_isFlagFlipX = false;
                break;
            case 1:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 2:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 3:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 4:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
            case 5:
                CActor.s_player_client.m_isFlagFlipX = true;
                break;
        }
        CActor.ActionKaiShi(CActor.s_player_client);
    }

    private static void setLevelFlag(int flag) {
        level_type = 0;
        addLevelFlag(flag);
    }

    private static void addLevelFlag(int flag) {
        level_type |= flag;
    }

    static boolean isLevelFlag(int flag) {
        if((level_type & flag) != 0) {
            return true;
        }
        return false;
    }



    private static void RemoveLevelFlag(int flag) {
        level_type &= ~0x20;
    }








    static void loadTrainingProperties() {
        per_training_count = properties[4][0];
        training_properties = Common.LoadArrayProperties(5, per_training_count * CActor.player_count);
    }

    private static void nextTraining() {
        cur_training_id++;
        actor_training.ChangeAction(17, true);
        if(cur_training_id >= per_training_count) {
            isTrainingOver = true;
        }
    }

    private void initTask() {
        String[] str = {
                "0,1,0,100,10,0,0,-1,3,3,0,0,2,0,0&100&1&10,1&100&2&30&3&40",
                "1,1,0,100,10,0,0,1,3,3,1,1,2,0,0&100&1&10,1&100&2&30&3&40",
                "2,1,0,100,10,0,0,1,3,3,2,2,2,100,0&100&1&10,1&100&2&30&3&40",
                "3,1,0,100,10,0,0,1,3,3,3,3,2,100,0&100&1&10,1&100&2&30&3&40",
                "4,2,0,100,10,0,100,-1,3,3,4,4,2,10,0&100&1&10,1&100&2&30&3&40",
                "5,2,0,100,10,0,100,1,3,3,5,5,2,100,0&100&1&10,1&100&2&30&3&40",
                "6,2,0,100,10,0,1000,1,3,3,6,6,2,5000,0&100&1&10,1&100&2&30&3&40",
                "7,3,0,100,10,0,0,-1,3,3,7,7,2,100,0&100&1&10,1&100&2&30&3&40",
                "8,3,0,100,10,0,0,1,3,3,8,8,2,500,0&100&1&10,1&100&2&30&3&40",
                "9,3,0,100,10,0,0,1,3,3,9,9,2,1000,0&100&1&10,1&100&2&30&3&40"
        };
        this.m_task = new CTask[str.length];
        for(byte i = 0; i < this.m_task.length; i = (byte)(i + 1)) {
            this.m_task[i] = new CTask(str[i]);
        }
        this.TempTask = new Vector();
        new Vector();

    }

    private CTask getTask(int taskID) {
        for(byte i = 0; i < this.m_task.length; i = (byte)(i + 1)) {
            if(this.m_task[i].getM_TaskID() == taskID) {
                return this.m_task[i];
            }
        }
        return null;
    }

    private void upTaskType(int TaskType) {
        this.TempTask.removeAllElements();
        for(int i = 0; i < this.m_task.length; i++) {
            if(this.m_task[i].getM_TaskType() == TaskType) {
                this.TempTask.addElement("" + this.m_task[i].getM_TaskID());
            }
        }
    }

    private void updateTask() {
        boolean isTaskOK = true;
        if(game_over_state == 0) {
            if(this.m_task[0].updateTask()) {
                if(this.m_task[0].chackTask()) {


                    ChangeStatus(116);
                    this.m_task[0].updateGift();
                } else {
                    isTaskOK = false;
                }
            } else {
                CTask.TaskNext();

                addLevelFlag(32);
                reSetGame();
                RemoveLevelFlag(32);
            }
        } else {
            isTaskOK = false;
        }
        if(!isTaskOK) {


            ChangeStatus(115);
        }
    }

    private void TaskReSet() {
        LevelPaint(s_g);
        DrawInterface();
        if(IsKeyPressed(1114624)) {

            CTask.ResetTask();
            RemoveLevelFlag(32);
            reSetGame();
        }
    }

    private void Task1() {
        LevelPaint(s_g);
        DrawInterface();
    }

    private void reSetGame() {
        InitKey();
        LevelRestore();
        initLevel();
        InitInterface();
        initGameStart();
        ChangeStatus(61);
    }


}
