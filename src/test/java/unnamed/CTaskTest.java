package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** A task's conditions after its last fight is won: drawn rounds (CActor.GAME_PROPERTIES[17]) and combos. */
public class CTaskTest {

	/** Fields: id, type, win state, HP, time, combo, fee, before, opponent, opponents, name, help, AI, money, gifts. */
	static CTask task(int winState, int combo) {
		// Only the third field (win state) and the sixth (combo) vary; every other field stays
		// fixed.
		return new CTask("0,1," + winState + ",-1,-1," + combo + ",0,-1,3,3,0,0,2,0,0&100&1&10,1&100&2&30&3&40");
	}

	@Test
	public void unrestrictedOrMetConditionsPassAndUnmetOnesFail() {
		// All zeros: no drawn round at index 17, so any win state above 0 fails.
		CActor.GAME_PROPERTIES = new short[25];
		CGame.max_lianJi_count = 3;
		assertTrue("win state -1 and combo 0 are no restriction", task(-1, 0).chackTask());
		assertTrue("a plain win", task(0, 0).chackTask());
		assertFalse("one drawn round wanted, none drawn", task(1, 0).chackTask());
		// -1 allows no combo, and the longest chain here is 3.
		assertFalse("a combo of 3, none allowed", task(0, -1).chackTask());
		assertFalse("a combo of 5 wanted", task(0, 5).chackTask());
		CActor.GAME_PROPERTIES[17] = 1;
		// A longest chain of 1 meets the -1 rule, and one drawn round is now recorded.
		CGame.max_lianJi_count = 1;
		assertTrue("one drawn round, no combo", task(1, -1).chackTask());
		// One drawn round does not meet a wish for two.
		assertFalse("two drawn rounds wanted", task(2, 0).chackTask());
	}
}
