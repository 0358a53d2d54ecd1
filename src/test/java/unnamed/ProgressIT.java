/*
 * Seeds the save store with known strings, exits through main menu item 7 and checks that the
 * record written back equals them. A restart must then read the record back into money,
 * s_SaveScore, m_DramaCount, the two flags, the owned items and the equipment slots.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Test;

/** Progress saved in the record store xyjN73 and restored at the next start. */
public class ProgressIT {
	/**
	 * EQUIPMENT holds id and durability pairs, as the checks show: slot 0 gets id 2, slot 1 is
	 * empty and slot 2 has durability 2. PROPS lists two owned items before money 750 and score 4.
	 */
	static final String PROPS = "1,3,6,2,750,4", EQUIPMENT = "2,3,-1,-1,7,2,-1,-1", STATE = "1,1,1,2,0,1,0";

	@Test
	public void exitSavesEverythingAndTheNextStartRestoresIt() throws Exception {
		startWithSave(PROPS, EQUIPMENT, STATE);
		toMainMenu();
		menu(7);
		press(FIRE);
		until("the game ended", () -> get("Main", "m_game") == null);
		assertArrayEquals(new String[] { PROPS, EQUIPMENT, STATE }, savedGame());

		restart();
		assertEquals(750, money());
		assertEquals(4, ((Number) get("CGame", "s_SaveScore")).intValue());
		assertEquals(2, ((Number) get("CGame", "m_DramaCount")).intValue());
		assertEquals(1, ((Number) get("UserPlay", "m_isOpenTask")).intValue());
		assertEquals(1, ((Number) get("UserPlay", "ActivGameRms")).intValue());
		Object play = get("CGame", "s_userPlay");
		assertEquals(2, ((java.util.Vector<?>) of(play, "HeroProps_ID")).size());
		Object[] slots = (Object[]) of(play, "ZBPROPSID");
		assertEquals(2, ((Number) of(slots[0], "PropsID")).intValue());
		assertEquals(2, ((Number) of(slots[2], "JianRendu")).intValue());
		assertNull(slots[1]);
	}
}
