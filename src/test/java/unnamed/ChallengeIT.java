/*
 * Plays challenge mode from a save holding 500 money: it pays to enter, wins a fight from 50 HP,
 * and drives the result screen through sign-in and the score upload. The next fight must start one
 * level higher with HP still below 100; after leaving, the leaderboard's top row must read score 1
 * for player.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Test;

/** Challenge mode behind the purchase gate: entry fee, rising fights, the score upload and the leaderboard. */
public class ChallengeIT {
	@Test
	public void payFightSignInUploadAndSeeTheBestScore() throws Exception {
		startWithSave("500,0", "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		mode(3);
		enter(124);
		press(FIRE);
		waitFor(108, 5000);
		// The save's 500 minus the entry fee leaves 400.
		assertEquals(400, money());
		pickHero();
		waitFor(10, 40000);
		fighters()[0] = 50;
		winRound();
		waitFor(76, 15000);
		sleep(1000);
		press(FIRE);
		assertEquals("not signed in", Boolean.FALSE, get("CGame", "isUpDate"));
		press(LSK);
		assertEquals("com.tencent.mbox.MBoxClient$1", display().getCurrent().getClass().getName());
		press(RSK);
		press(FIRE);
		until("back in the game", () -> Boolean.FALSE.equals(get("CGame", "m_bIsInterrupt")));
		press(FIRE);
		until("score uploaded", () -> ((Number) get("CGame", "isExceedScore")).intValue() == 0
				&& Boolean.FALSE.equals(get("CGame", "isUpDateScore")));
		int level = ((Number) get("CGame", "s_tiaozhanLevel")).intValue();
		press(LSK);
		waitFor(10, 40000);
		assertEquals(level + 1, ((Number) get("CGame", "s_tiaozhanLevel")).intValue());
		assertTrue("HP carried over", fighters()[0] < 100);
		winRound();
		waitFor(76, 15000);
		sleep(1000);
		press(RSK);
		press(FIRE);
		waitFor(121, 10000);
		waitFor(67, 15000);
		enter(67);
		press(RSK);
		enter(7);
		menu(2);
		enter(137);
		assertTrue(((String[]) get("CGame", "heightScoreStr"))[0].startsWith("1|player"));
	}
}
