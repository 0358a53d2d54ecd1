/*
 * Game MIDlet. The constructor publishes the instance and the Display, and startApp builds and
 * initialises the game once and afterwards only resumes it. Pause and destroy stop sound before
 * returning control to the platform.
 */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet {
	// to midlet
	public static Main m_midlet = null;

	// game instance.
	private static CGame m_game = null;

	public Main() {
		m_midlet = this;
		display = Display.getDisplay(this);

	}

	public void startApp() {
		// m_game is static, so a restart after a pause reuses the existing game.
		if (m_game == null) {
			m_game = new CGame();
			m_game.GameInit();

		}
		else {
			m_game.showNotify();// show notify()方法是唤醒或绘制在view的组件
		}
		display.setCurrent(m_game);
	}

	public void pauseApp() {
		if (m_game != null) {
			m_game.hideNotify();// 隐藏组件
			if (CGame.s_gameStatus == 10) {
				CGame.ChangeStatus(11);
			}
			CGame.stopSound();
		}
	}

	/**
	 * 销毁MIDlet
	 */
	public void destroyApp(boolean unconditional) {
		if (m_game != null) {
			// Flags the exit to the game before the reference is dropped.
			CGame.s_bGameWillExit = true;
			CGame.stopSound();
			m_game = null;
		}

		// 休息一秒，确保系统资源能释放掉
		try {
			Thread.sleep(1000);
		} catch (InterruptedException ie) {
		}
		notifyDestroyed();
	}

	public static Display display;
}
