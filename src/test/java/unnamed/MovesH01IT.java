package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static unnamed.Emulator.*;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Heroes 0 and 1 in a training fight (specials always charged, no damage): each skill ('7', '9') and
 * special ('*', '0', '#') starts a move and gives control back (the hero idle again, then it punches on FIRE);
 * the opponent, hit or thrown, gets back on its feet too.
 */
public class MovesH01IT {
	static final int[] KEYS = { '7', '9', STAR, '0', POUND };

	@Test
	public void hero0() throws Exception {
		moves(0);
	}

	@Test
	public void hero1() throws Exception {
		moves(1);
	}

	/** Training with the hero (the save unlocks the heroes), then every skill and special key in turn. */
	static void moves(int hero) throws Exception {
		startWithSave("12,1,5000,0", "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		menu(0);
		enter(67);
		pressUntilField(DOWN, "ChooseGameMode", 0);
		press(FIRE);
		waitFor(107, 10000);
		sleep(1000);
		pressUntilField(DOWN, "server_animation_id", hero);
		press(FIRE);
		waitFor(10, 40000);
		Object player = get("CActor", "s_player_server");
		assertEquals(hero, field(player, "m_animationID"));
		for (int key : KEYS) {
			move(player, key, 15000);
		}
		move(player, FIRE, 3000);
	}

	/** Presses the key in idle: the hero must leave idle (the move starts) and come back within ms. */
	static void move(Object player, int key, long ms) {
		waitIdle(player, key, "is not idle before", ms);
		display().keyPressed(key);
		for (int i = 0; idle(player); i++) {
			if (i > 100) {
				fail("key " + key + " starts no move");
			}
			sleep(20);
		}
		int state = field(player, "m_state"), action = field(player, "m_actionIDNow");
		display().keyReleased(key);
		waitIdle(player, key, "never gives control back from state " + state + ", action " + action + ":", ms);
		waitIdle(get("CActor", "s_player_client"), key, "leaves the opponent down:", ms);
		System.out.println("hero " + field(player, "m_animationID") + " key " + key + ": state " + state + ", action "
			+ action + ", back in idle");
	}

	static void waitIdle(Object player, int key, String what, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!idle(player)) {
			if (System.currentTimeMillis() > end) {
				fail("key " + key + " " + what + " now state " + field(player, "m_state") + ", action "
					+ field(player, "m_actionIDNow"));
			}
			sleep(20);
		}
	}

	static boolean idle(Object player) {
		int state = field(player, "m_state");
		return state == 0 || state == 1 || state == 2;
	}

	static int field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return ((Number) f.get(o)).intValue();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
