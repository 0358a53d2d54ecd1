package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static unnamed.Emulator.*;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Job 7, heroes 4 and 5 in training (specials always charged): each skill (7, 9), special (*, 0, #) and the attack
 * starts its state, throws its skill actor, and both fighters come back to idle with the thrown actors gone.
 */
public class MovesH45IT {
	static final int[] KEYS = { '7', '9', STAR, '0', POUND, FIRE };

	@Test
	public void hero4() throws Exception {
		moves(4, 5, new int[] { 60, 61, 62, 63, 64, 28 }, new int[] { 4, 4, 7, 4, 4, -1 });
	}

	@Test
	public void hero5() throws Exception {
		moves(5, 4, new int[] { 65, 66, 67, 69, 68, 28 }, new int[] { 22, 23, 21, 20, 23, -1 });
	}

	/** Picks the hero in training against the enemy, then per key: its state, its thrown animation (-1: none). */
	static void moves(int hero, int enemy, int[] states, int[] thrown) throws Exception {
		startWithSave("5000,0", "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		menu(0);
		enter(67);
		press(FIRE);
		waitFor(107, 10000);
		sleep(1500);
		pressUntilField(DOWN, "server_animation_id", hero);
		press(FIRE);
		waitFor(9, 20000);
		set("CGame", "client_animation_id", enemy);
		waitFor(10, 40000);
		for (int i = 0; i < KEYS.length; i++) {
			String move = "hero " + hero + " key " + "79*0#F".charAt(i) + ": ";
			boolean started = false, threw = thrown[i] < 0;
			display().keyPressed(KEYS[i]);
			for (long end = System.currentTimeMillis() + 2000; !started && System.currentTimeMillis() < end; sleep(10)) {
				started = state("s_player_server") == states[i];
				threw |= actors(thrown[i]) > (thrown[i] == hero ? 1 : 0);
			}
			display().keyReleased(KEYS[i]);
			assertTrue(move + "state " + states[i] + " never started", started);
			long end = System.currentTimeMillis() + 15000;
			while (!(state("s_player_server") <= 2 && state("s_player_client") <= 2 && actors(-1) == 2)) {
				threw |= actors(thrown[i]) > (thrown[i] == hero ? 1 : 0);
				if (System.currentTimeMillis() > end) {
					fail(move + "no control back: states " + state("s_player_server") + "/" + state("s_player_client")
						+ ", fighters and thrown actors " + actors(-1));
				}
				sleep(10);
			}
			assertTrue(move + "anim " + thrown[i] + " never thrown", threw);
		}
	}

	static int state(String player) {
		return (Integer) field(get("CActor", player), "m_state");
	}

	/** Active actors of the animation; -1: of every fighter and skill animation (not effects, words, HUD). */
	static int actors(int anim) {
		int count = 0;
		short[] next = (short[]) get("CGame", "s_nextActorShellID");
		Object[] shells = (Object[]) get("CGame", "s_actorShells");
		for (int s = ((Number) get("CGame", "s_activeActorsListHead")).intValue(); s >= 0; s = next[s]) {
			int a = (Integer) field(shells[s], "m_animationID");
			count += anim == a || anim < 0 && (a >= 0 && a <= 7 || a == 14 || a == 15 || a == 18 || a >= 20 && a <= 24) ? 1 : 0;
		}
		return count;
	}

	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
