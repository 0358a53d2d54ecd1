/*
 * Boots the emulated game and steps through its start-up states, each named by a status number,
 * until the main menu is in state 7.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Logos, sound prompt, loading, title, main menu. */
public class StartIT {
	@Test
	public void startReachesTheMainMenu() {
		Emulator.start();
		Emulator.waitFor(130, 10000);
		Emulator.waitFor(100, 10000);
		Emulator.press(Emulator.LSK);
		Emulator.waitFor(122, 5000);
		// After the left soft key, the volume field must read 5.
		assertEquals(5, ((Number) Emulator.get("CGame", "SOUND_VOLUME")).intValue());
		Emulator.waitFor(126, 20000);
		Emulator.pressUntil(Emulator.FIRE, 7, 10000);
	}
}
