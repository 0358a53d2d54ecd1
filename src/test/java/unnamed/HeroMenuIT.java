package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.Test;

/** The hero menu's status screen with its equip slots, and the backpack. */
public class HeroMenuIT {
	@Test
	public void equippedItemsAreSavedAndUsedInTheFight() throws Exception {
		// owned: HP tonic (1 use), special-power tonic, revive (the pig), a status item
		toHeroMenu("1,1,2,3,10,3,6,3,1000,0");
		pressUntilField(LEFT, "ChooseSystemMenu", 0);
		press(FIRE);
		enter(102);
		press(FIRE);                          // slot 0: the tonics are listed
		// Owned pairs are id, durability; slot 0 lists only tonics 1 and 2.
		assertEquals(Arrays.asList(1, 2), listed());
		press(FIRE);                          // the first one
		press(RIGHT);                         // slot 1
		press(FIRE);
		press(FIRE);
		press(DOWN);                          // slot 2: the status items
		press(FIRE);
		assertEquals(Arrays.asList(10, 6), listed());
		press(FIRE);
		// Slot 0 holds 1 with 1 use, slot 1 holds 2 with 3, slot 2 holds 10 with 3, and slot 3 is
		// empty.
		assertEquals("[1/1, 2/3, 10/3, -]", worn());
		press(RSK);
		enter(71);
		press(RSK);
		waitFor(107, 5000);
		// readyChoose 0 starts the fight from hero select.
		pressUntilField(UP, "readyChoose", 0);
		press(FIRE);
		waitFor(10, 40000);
		// The special tonic loses one use (3 to 2) once index 6 is charged to 50 or more.
		until("special-power tonic used once", () -> "[1/1, 2/2, 10/3, -]".equals(worn()) && fighters()[6] >= 50);
		// At its last use the HP tonic leaves slot 0 empty.
		fighters()[0] = 30;                   // at the HP tonic's threshold: +30
		until("HP tonic used up", () -> "[-, 2/2, 10/3, -]".equals(worn()) && fighters()[0] > 30);
		// At HP 1 the next hit knocks the hero out; the revive drops from 3 to 2, within 30 s
		// (1500 × 20 ms).
		fighters()[0] = 1;
		for (int i = 0; !"[-, 2/2, 10/2, -]".equals(worn()); i++) {
			assertTrue("knocked out and revived", i < 1500);
			sleep(20);
		}
		until("back on his feet", () -> status() == 10 && fighters()[0] == 100 && fighters()[16] == 0);
		quitToMenu();
		String[] saved = savedGame();
		// Equipped items are saved in the slots string, so only item 6 is left in the owned list
		// before money and score.
		assertEquals("6,3,1000,0", saved[0]);
		// Four slots as id, durability; -1,-1 is an empty slot.
		assertEquals("-1,-1,2,2,10,2,-1,-1", saved[1]);
	}

	@Test
	public void backpackListsOwnedItemsByTypeAndPages() throws Exception {
		StringBuilder owned = new StringBuilder();
		for (int i = 0; i < 17; i++) {
			owned.append(1 + i % 5).append(",3,");    // 17 tonics: four rows of five
		}
		toHeroMenu(owned + "6,3,7,3,11,1,13,1,14,1,500,0");
		pressUntilField(LEFT, "ChooseSystemMenu", 1);
		press(FIRE);
		enter(103);
		assertEquals(17, listed().size());
		// Sets compare only which ids are listed, not their order.
		assertEquals(new TreeSet<Integer>(Arrays.asList(1, 2, 3, 4, 5)), new TreeSet<Integer>(listed()));
		press(FIRE);                          // into the grid
		// Each DOWN moves one row of five: cells 0 to 14 are on page 1, cell 15 opens page 2, and
		// a further DOWN stays at 15 because no row follows.
		int[] pages = { 1, 1, 2, 2 }, selected = { 5, 10, 15, 15 };
		for (int i = 0; i < pages.length; i++) {
			press(DOWN);
			assertEquals(pages[i], num("ChoosePropsPage"));
			assertEquals(selected[i], num("selectBuyindex"));
		}
		// Back on page 1 before leaving the grid.
		pressUntilField(UP, "ChoosePropsPage", 1);
		press(RSK);                           // back to the tabs
		press(RIGHT);
		assertEquals(Arrays.asList(6, 7), listed());
		press(RIGHT);
		assertEquals(Arrays.asList(11, 13, 14), listed());
		press(RIGHT);
		// There is no fourth tab, so index 2 is kept.
		assertEquals(2, num("ChooseBackPack"));
		press(RSK);
		enter(71);
	}

	static int num(String field) {
		return ((Number) get("CGame", field)).intValue();
	}

	/** Item ids (1-based) of the list on screen, in order. */
	static List<Integer> listed() {
		Object play = get("CGame", "s_userPlay");
		Vector<?> owned = (Vector<?>) of(play, "HeroProps_ID");
		List<Integer> ids = new ArrayList<Integer>();
		for (Object i : (Vector<?>) of(play, "TempPropsID")) {
			// TempPropsID holds string indexes into the owned vector, not item ids.
			ids.add(((Number) of(owned.elementAt(Integer.parseInt((String) i)), "PropsID")).intValue());
		}
		return ids;
	}

	/** The four slots as id/durability. */
	static String worn() {
		List<String> slots = new ArrayList<String>();
		for (Object p : (Object[]) of(get("CGame", "s_userPlay"), "ZBPROPSID")) {
			slots.add(p == null ? "-" : of(p, "PropsID") + "/" + of(p, "JianRendu"));
		}
		return slots.toString();
	}
}
