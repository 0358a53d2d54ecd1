/*
 * Each test reaches state 10 from a fresh brawl save. One then checks the fight itself (a punch
 * lowers HP, the timer runs, the computer moves) and that two won rounds end with money. The other
 * loses twice on time, continuing the first time with the left soft key and leaving the second
 * time with the right.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Before;
import org.junit.Test;

/** The fight itself, in brawl mode behind the purchase gate. */
public class FightIT {
	@Before
	public void toFight() throws Exception {
		startWithSave("0,0", "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		mode(2);
		waitFor(108, 10000);
		pickHero();
		waitFor(64, 40000);
		waitFor(10, 10000);
	}

	@Test
	public void punchesLowerHpAndTwoWonRoundsEndInTheResultWithMoney() {
		int time = ((Number) get("CGame", "cur_game_time")).intValue();
		for (int i = 0; fighters()[1] == 100; i++) {
			assertTrue("no hit landed", i < 40);
			attack();
		}
		assertTrue("the timer runs", ((Number) get("CGame", "cur_game_time")).intValue() < time);
		assertTrue("the computer walked", (Integer) of(get("CActor", "s_player_client"), "m_x") != 76288);
		winRound();
		waitFor(65, 5000);
		until("the round word shows", () -> !(Boolean) get("CActor", "is_can_alloc_game_over_word"));
		waitFor(61, 15000);
		winRound();
		waitFor(76, 15000);
		sleep(1000);
		press(FIRE);
		waitFor(9, 5000);
		assertTrue(money() > 0);
	}

	@Test
	public void twoRoundsLostOnTimeOfferContinueOrTheMenu() {
		loseMatch();
		press(LSK);
		waitFor(61, 5000);
		assertEquals(0, fighters()[16]);
		loseMatch();
		press(RSK);
		waitFor(121, 5000);
	}

	/** Two rounds that end on time with the player behind. */
	static void loseMatch() {
		for (int round = 0; round < 2; round++) {
			waitFor(10, 30000);
			// Leaving the player at 1 HP with 1 on the clock makes the round end on time with the
			// player behind, which leads into state 65.
			fighters()[0] = 1;
			set("CGame", "cur_game_time", 1);
			waitFor(65, 5000);
		}
		waitFor(66, 15000);
		sleep(3000);
	}
}
