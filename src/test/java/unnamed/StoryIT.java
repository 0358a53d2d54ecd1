package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Before;
import org.junit.Test;

/** Story mode, its activation gate and, behind it, the later chapters and the ending. */
public class StoryIT {
	/**
	 * Runs before each test, so both start from state 133, reached by playing the first fight, and
	 * answer it with a soft key.
	 */
	@Before
	public void toFirstFightsEnd() {
		start();
		toMainMenu();
		mode(1);
		enter(129);
		press(FIRE);
		waitFor(72, 5000);
		playUntil(133);
	}

	@Test
	public void unpaidActivationFailsAndDecliningLocksEveryMode() {
		press(LSK);
		// 2 is the stub's failed send, given whenever paid was not set; the game stays in 133.
		assertEquals(2, ((Number) get("Tencent.tencent", "sms_Status")).intValue());
		assertEquals(133, status());
		press(RSK);
		waitFor(7, 15000);
		assertEquals(0, ((Number) get("UserPlay", "ActivGameRms")).intValue());
		// Once activation was declined, mode 0 also comes back to state 133.
		enter(7);
		mode(0);
		waitFor(133, 5000);
	}

	@Test
	public void paidActivationGrantsAndTheStoryGoesOnToTheEnding() {
		set("Tencent.tencent", "paid", true);
		press(LSK);
		assertEquals(1, ((Number) get("UserPlay", "ActivGameRms")).intValue());
		// Checked before any further fight, whose earnings would change the amount.
		assertEquals(20000, money());
		playUntil(125);
		waitFor(121, 60000);
		waitFor(67, 15000);
		assertEquals(1, ((Number) get("UserPlay", "m_isOpenTask")).intValue());
	}

	/** Plays the story: wins its fights, pages its talk and result screens, until the state. */
	static void playUntil(int target) {
		// One 10-minute limit (600000 ms) for the whole walk, not per state.
		long end = System.currentTimeMillis() + 600000;
		while (status() != target) {
			assertTrue("state " + target + " not reached, still in " + status(), System.currentTimeMillis() < end);
			int s = status();
			// Any state not listed is left to run; the 50 ms sleep keeps the loop from spinning.
			if (s == 10) {
				winRound();
			} else if (s == 16 || s == 72 || s == 76) {
				press(FIRE);
			} else {
				sleep(50);
			}
		}
	}
}
