/*
 * Drives training mode from end to end: it picks a hero, presses each instructor step's key and
 * checks the step counter rises, then checks ten attacks leave fighter 1 at 100 before quitting by
 * the pause menu.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import org.junit.Test;

/** Training mode: hero select, the instructor's steps without damage, leaving by the pause menu. */
public class TrainingIT {
	@Test
	public void stepsAdvanceOnTheKeysAskedWithoutDamage() {
		start();
		toMainMenu();
		mode(0);
		waitFor(107, 10000);
		sleep(1500);
		press(DOWN);
		press(FIRE);
		// Pressing fire on the hero below must not finish the choice.
		assertEquals("only hero 0 until unlocked", Boolean.FALSE, get("CGame", "isChooseOver"));
		press(FIRE);
		press(UP);
		pressUntilField(FIRE, "isChooseOver", true);
		waitFor(10, 40000);
		assertEquals(0, ((Number) get("CGame", "server_animation_id")).intValue());
		// 55 is the MIDP key code of '7', the third step.
		int[] keys = { FIRE, UP, 55 };
		for (int step = 0; step < keys.length; step++) {
			assertEquals(step, ((Number) get("CGame", "cur_training_id")).intValue());
			sleep(1500);
			press(keys[step]);
			int done = step + 1;
			until("step " + step + " done", () -> ((Number) get("CGame", "cur_training_id")).intValue() == done);
		}
		until("training over", () -> Boolean.TRUE.equals(get("CGame", "isTrainingOver")));
		for (int i = 0; i < 10; i++) {
			attack();
		}
		assertEquals(100, fighters()[1]);
		quitToMenu();
		waitFor(7, 15000);
	}
}
