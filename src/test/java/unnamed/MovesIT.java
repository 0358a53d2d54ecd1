package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Test;

/**
 * Each hero in a training fight (specials always charged): every skill ('7', '9'), special ('*', '0', '#')
 * and the attack starts a move, and both fighters come back to idle with the thrown skill actors gone.
 */
public class MovesIT {
	/**
	 * '7', '9' and '0' act as key codes because MIDP number keys use their character codes.
	 */
	static final int[] KEYS = { '7', '9', STAR, '0', POUND, FIRE };

	@Test
	public void hero0() throws Exception {
		moves(0);
	}

	@Test
	public void hero1() throws Exception {
		moves(1);
	}

	@Test
	public void hero2() throws Exception {
		moves(2);
	}

	@Test
	public void hero3() throws Exception {
		moves(3);
	}

	@Test
	public void hero4() throws Exception {
		moves(4);
	}

	@Test
	public void hero5() throws Exception {
		moves(5);
	}

	/** Training with the hero (the save unlocks the heroes) against the next hero, then every key in turn. */
	static void moves(int hero) throws Exception {
		startWithSave("5000,0", "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		mode(0);
		waitFor(107, 10000);
		sleep(1500);
		// server_animation_id follows the cursor in hero select.
		pressUntilField(DOWN, "server_animation_id", hero);
		press(FIRE);
		// The opponent is set while in state 9, before the fight, and wraps from 5 to 0.
		waitFor(9, 20000);
		set("CGame", "client_animation_id", (hero + 1) % 6);
		waitFor(10, 40000);
		for (int key : KEYS) {
			String move = "hero " + hero + " key " + (char) key + ": ";
			until(move + "idle before", () -> idle("s_player_server"));
			// The key stays down until the move has started and, for hero 0's '0', until the hold
			// is checked.
			display().keyPressed(key);
			until(move + "no move starts", () -> !idle("s_player_server"));
			if (hero == 0 && key == '0') {
				until(move + "the finishing kill never holds the opponent", () -> state("s_player_client") == 77);
				sleep(20);
				// Read 20 ms after the opponent enters state 77, while the key is still down.
				assertEquals(move + "the held opponent's flags", 0x1020, of(get("CActor", "s_player_client"), "m_phy_type"));
			}
			display().keyReleased(key);
			// A count of 2 means only the two fighters' actors remain, with every thrown skill
			// actor gone.
			until(move + "no control back", () -> idle("s_player_server") && idle("s_player_client") && actorsOut() == 2);
		}
		display().keyPressed(RIGHT);
		until("hero " + hero + " walks after the moves", () -> state("s_player_server") == 1);
		display().keyReleased(RIGHT);
	}

	static int state(String player) {
		return (Integer) of(get("CActor", player), "m_state");
	}

	static boolean idle(String player) {
		// States 0 to 2 count as idle; walking is state 1.
		return state(player) <= 2;
	}

	/** Active actors of the fighters' and skill animations (not effects, words or the HUD). */
	static int actorsOut() {
		int count = 0;
		short[] next = (short[]) get("CGame", "s_nextActorShellID");
		Object[] shells = (Object[]) get("CGame", "s_actorShells");
		// The active actors form a list through s_nextActorShellID, ended by a negative index.
		for (int s = ((Number) get("CGame", "s_activeActorsListHead")).intValue(); s >= 0; s = next[s]) {
			int a = (Integer) of(shells[s], "m_animationID");
			count += a <= 7 || a == 14 || a == 15 || a == 18 || a >= 20 && a <= 24 ? 1 : 0;
		}
		return count;
	}
}
