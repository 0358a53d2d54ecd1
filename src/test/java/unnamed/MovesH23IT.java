package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.Emulator.*;

import java.lang.reflect.Field;

import org.junit.Test;

/** Heroes 2 and 3 in training: each skill ('7', '9') and special ('*', '0', '#') starts and gives control back. */
public class MovesH23IT {
	static final int[] KEYS = { '7', '9', STAR, '0', POUND };

	@Test
	public void hero2() throws Exception {
		moves(2, 50, 51, 52, 54, 53);
	}

	@Test
	public void hero3() throws Exception {
		moves(3, 55, 56, 57, 59, 58);
	}

	/** Training with the hero (unlocked save), then each key of KEYS must enter its state and come back to idle. */
	static void moves(int hero, int... states) throws Exception {
		startWithSave("5000,0", "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		menu(0);
		enter(67);
		press(FIRE);                                   // mode 0: training
		waitFor(107, 10000);
		pressUntilField(DOWN, "server_animation_id", hero);
		for (int i = 0; i < 20 && status() == 107; i++) {
			press(FIRE);                               // pick the hero, then start
			sleep(500);
		}
		waitFor(10, 40000);
		Object player = get("CActor", "s_player_server");
		assertEquals(hero, state(player, "m_animationID"));
		until("hero " + hero + " idle at the start", () -> idle(player));
		for (int k = 0; k < KEYS.length; k++) {
			int key = KEYS[k], state = states[k];
			((short[]) get("CActor", "GAME_PROPERTIES"))[4] = 3;   // special charge
			display().keyPressed(key);
			until("hero " + hero + " key " + key + " starts state " + state, () -> state(player, "m_state") == state);
			display().keyReleased(key);
			until("hero " + hero + " key " + key + " gives control back", () -> idle(player));
		}
		display().keyPressed(RIGHT);                   // and the hero still walks
		until("hero " + hero + " walks after the moves", () -> state(player, "m_state") == 1);
		display().keyReleased(RIGHT);
	}

	static boolean idle(Object player) {
		int s = state(player, "m_state");
		return s == 0 || s == 1 || s == 2;
	}

	static int state(Object actor, String name) {
		try {
			Field f = actor.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return ((Number) f.get(actor)).intValue();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
