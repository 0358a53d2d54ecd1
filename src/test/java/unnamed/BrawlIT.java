/*
 * Plays brawl mode from a save with no money and no equipment: five matches in a row, each won by
 * repeated winRound calls, with the money checked to rise after every one. The collected opponent
 * ids must be five distinct ones, none of them 0, before the completion flag and the way back are
 * checked.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/** Brawl mode, behind the purchase gate: every other hero in turn. */
public class BrawlIT {
	@Test
	public void beatEveryOtherHeroForMoneyThenBackToTheMenu() throws Exception {
		startWithSave("0,0", "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		mode(2);
		waitFor(108, 10000);
		pickHero();
		Set<Object> opponents = new HashSet<Object>();
		for (int fight = 0; fight < 5; fight++) {
			waitFor(10, 40000);
			opponents.add(get("CGame", "client_animation_id"));
			int before = money();
			while (status() != 76) {
				winRound();
				// At fighters()[15] of 2 or more the match should end in state 76; below that, the
				// loop waits for state 61 and wins another round.
				waitFor(fighters()[15] >= 2 ? 76 : 61, 20000);
			}
			sleep(1000);
			press(FIRE);
			assertTrue("money after the win", money() > before);
		}
		assertEquals(5, opponents.size());
		assertFalse(opponents.contains(0));
		assertEquals(Boolean.TRUE, get("CGame", "s_isTongguan"));
		press(FIRE);
		waitFor(121, 10000);
		waitFor(67, 15000);
	}
}
