/*
 * Starts training mode with empty stores and locks the hero under the cursor to reach a fight. One
 * test drives the pause menu in state 11: resume, the community item, the items that open states
 * 71, 22 and 18, then quitting, which writes one record. The other pauses through the host.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** The pause menu of a fight (training mode), and a pause by the host. */
public class PauseIT {
	@Before
	public void toFight() {
		start();
		toMainMenu();
		mode(0);
		waitFor(107, 10000);
		sleep(1500);
		pressUntilField(FIRE, "isChooseOver", true);
		waitFor(10, 40000);
	}

	@Test
	public void everyPauseItemAndBackToTheMainMenu() throws Exception {
		pause();
		press(FIRE);
		waitFor(10, 5000);
		pause();
		pauseItem(1);
		assertEquals("com.tencent.mbox.MBoxClient$1", display().getCurrent().getClass().getName());
		press(RSK);
		press(FIRE);
		until("back in the pause menu", () -> Boolean.FALSE.equals(get("CGame", "m_bIsInterrupt")));
		int[] items = { 2, 3, 4 };
		int[] states = { 71, 22, 18 };
		for (int i = 0; i < items.length; i++) {
			pauseItem(items[i]);
			enter(states[i]);
			press(RSK);
			enter(11);
		}
		pauseItem(5);
		assertEquals(Boolean.TRUE, get("CGame", "isOverGameToMenu"));
		// RSK declines the quit question; FIRE asks again and LSK confirms.
		press(RSK);
		assertEquals(Boolean.FALSE, get("CGame", "isOverGameToMenu"));
		press(FIRE);
		press(LSK);
		waitFor(121, 5000);
		assertEquals(1, RecordStore.openRecordStore("xyjN73", true).getNumRecords());
		waitFor(7, 15000);
	}

	@Test
	public void hostPauseShowsGoOnScreenAndResumesOnFire() throws Exception {
		sleep(3000);
		// A pause from the host must move the fight into state 11 at once; after startApp, the
		// interrupt flag stays set until FIRE is pressed.
		MIDletBridge.getMIDletAccess().pauseApp();
		assertEquals(11, status());
		MIDletBridge.getMIDletAccess().startApp();
		sleep(500);
		assertEquals(Boolean.TRUE, get("CGame", "m_bIsInterrupt"));
		press(FIRE);
		assertEquals(Boolean.FALSE, get("CGame", "m_bIsInterrupt"));
		enter(11);
		press(FIRE);
		waitFor(10, 5000);
	}

	static void pause() {
		press(RSK);
		enter(11);
	}

	static void pauseItem(int item) {
		pressUntilField(DOWN, "pauseChooseIndex", item);
		press(FIRE);
	}
}
