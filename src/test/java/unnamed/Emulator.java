package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.util.MemoryRecordStoreManager;

/** Runs the built suite jar in MicroEmulator without a window, presses keys and reads the game's statics. */
final class Emulator {
	/**
	 * The negatives are the device's arrow, fire and soft keys; 42 and 35 are the codes of '*' and
	 * '#'.
	 */
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LSK = -6, RSK = -7, STAR = 42, POUND = 35;
	/**
	 * The system property suite.jar can name another jar; the host gets it as a file URI.
	 */
	static final String JAR = new File(System.getProperty("suite.jar", "target/xyj-1.0.0.jar")).toURI().toString();

	/**
	 * The host is started once per JVM; every later start ends the MIDlet and starts it again.
	 */
	static boolean running;
	static ClassLoader loader;

	/** The game started anew with empty record stores. */
	static void start() {
		// The first start launches the host; later ones empty the in-memory stores, then restart,
		// so the game finds no save.
		if (!running) {
			Headless.main(new String[] { "--device", "org/microemu/device/large/device.xml", JAR });
			running = true;
			started();
		} else {
			((MemoryRecordStoreManager) MIDletBridge.getRecordStoreManager()).init();
			restart();
		}
	}

	/** The game started anew with a record store that holds the given saved game: props, equipment, state. */
	static void startWithSave(String props, String equipment, String state) throws Exception {
		if (!running) {
			start();
		}
		((MemoryRecordStoreManager) MIDletBridge.getRecordStoreManager()).init();
		// Stores are emptied first and the save is written before the restart, so the game reads
		// it as it starts.
		RecordStore rs = RecordStore.openRecordStore("xyjN73", true);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The layout savedGame reads back: one byte, then the three strings in order.
		out.writeByte(3);
		out.writeUTF(props);
		out.writeUTF(equipment);
		out.writeUTF(state);
		rs.addRecord(bytes.toByteArray(), 0, bytes.size());
		rs.closeRecordStore();
		restart();
	}

	/** Ends the game and starts it again in the same emulator, keeping the record stores. */
	static void restart() {
		try {
			// getInstance is not public; initMIDlet(true) starts the suite's MIDlet again in the
			// running host.
			Method common = Common.class.getDeclaredMethod("getInstance");
			common.setAccessible(true);
			((Common) common.invoke(null)).initMIDlet(true);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		started();
	}

	/** Takes the game just started; the host sometimes fails to start it after ending the last one: then again. */
	static void started() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		// The game's classes come from the MIDlet's own loader; it is taken again after every
		// start so reflection reaches the running game.
		loader = midlet.getClass().getClassLoader();
		// Up to 5 s (250 × 20 ms) for the game class to reach state 130; otherwise another
		// restart.
		for (int i = 0; i < 250; i++) {
			if ("unnamed.Main".equals(midlet.getClass().getName()) && status() == 130) {
				return;
			}
			sleep(20);
		}
		restart();
	}

	/** Waits up to 15 s for the condition. */
	static void until(String what, BooleanSupplier condition) {
		// The condition is checked before each sleep, so one that already holds costs no wait.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i > 750) {
				fail(what);
			}
			sleep(20);
		}
	}

	/** Waits for the state and for its screen to finish sliding in. */
	static void enter(int status) {
		waitFor(status, 10000);
		// Up to 4 s (200 × 20 ms) for the slide-in flag, then 100 ms more before keys are sent.
		for (int i = 0; !Boolean.TRUE.equals(get("CGame", "m_bIsMoveOverFlag")); i++) {
			if (i > 200) {
				fail("state " + status + " never settles");
			}
			sleep(20);
		}
		sleep(100);
	}

	/** The saved game's three strings: owned items with money and score, the equip slots, the game state. */
	static String[] savedGame() throws Exception {
		RecordStore rs = RecordStore.openRecordStore("xyjN73", true);
		// The save is the store's only record, and the first record id in a store is 1.
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
		rs.closeRecordStore();
		in.readByte();
		return new String[] { in.readUTF(), in.readUTF(), in.readUTF() };
	}

	/** From the start to the main menu: sound off, then a key at the title. */
	static void toMainMenu() {
		waitFor(100, 10000);
		press(RSK);
		waitFor(126, 20000);
		// FIRE is sent again and again rather than once, until the main menu or 10 s.
		pressUntil(FIRE, 7, 10000);
		enter(7);
	}

	/** In the main menu: moves the cursor to the item and chooses it. */
	static void menu(int item) {
		pressUntilField(DOWN, "ChooseMainMenu", item);
		press(FIRE);
	}

	/** Presses the key until the game's static field holds the value. */
	static void pressUntilField(int key, String field, Object value) {
		// Compared as strings, so a short, int or Boolean field matches the value whatever its
		// boxed type; at most 21 presses.
		for (int i = 0; !String.valueOf(get("CGame", field)).equals(String.valueOf(value)); i++) {
			if (i > 20) {
				fail(field + " never became " + value);
			}
			press(key);
		}
	}

	/** From the main menu to a mode of the mode menu: 0 training, 1 story, 2 brawl, 3 challenge. */
	static void mode(int mode) {
		menu(0);
		enter(67);
		pressUntilField(DOWN, "ChooseGameMode", mode);
		press(FIRE);
	}

	/** In hero select: locks the hero under the cursor, lets the opponent be drawn, and starts. */
	static void pickHero() {
		lockHero();
		press(FIRE);
	}

	static void lockHero() {
		// FIRE repeats until the hero is locked; the opponent is drawn after that.
		pressUntilField(FIRE, "isChooseOver", true);
		until("the opponent is drawn", () -> Boolean.TRUE.equals(get("CGame", "isReadyChoose")));
	}

	/** Brawl behind the gate with the given owned items and money; hero select, then its 战备 item: the hero menu. */
	static void toHeroMenu(String owned) throws Exception {
		startWithSave(owned, "-1,-1,-1,-1,-1,-1,-1,-1", "0,1,1,0,0,1,0");
		toMainMenu();
		mode(2);
		waitFor(108, 10000);
		lockHero();
		pressUntilField(DOWN, "readyChoose", 1);
		press(FIRE);
		enter(71);
	}

	/** In a fight: the pause menu's 主菜单, confirmed: back towards the main menu. */
	static void quitToMenu() {
		press(RSK);
		enter(11);
		// Item 5 is the main menu item; the left soft key confirms leaving the fight.
		pressUntilField(DOWN, "pauseChooseIndex", 5);
		press(FIRE);
		press(LSK);
		waitFor(121, 5000);
	}

	/** HP, special charges and round wins of both fighters (CActor.GAME_PROPERTIES). */
	static short[] fighters() {
		return (short[]) get("CActor", "GAME_PROPERTIES");
	}

	static int money() {
		// Money is a field of the player object, not of CGame.
		return ((Number) of(get("CGame", "s_userPlay"), "Money")).intValue();
	}

	/** Holds the direction towards the opponent a moment, then punches. */
	static void attack() {
		// Comparing the two x positions gives the direction of the opponent, so 200 ms of walking
		// brings a punch within reach.
		int way = (Integer) of(get("CActor", "s_player_server"), "m_x") < (Integer) of(get("CActor", "s_player_client"), "m_x")
				? RIGHT : LEFT;
		display().keyPressed(way);
		sleep(200);
		display().keyReleased(way);
		press(FIRE);
	}

	/** In a fight: leaves the opponent one hit point and attacks until the round is over. */
	static void winRound() {
		waitFor(10, 30000);
		// Index 1 is the opponent's HP; at 1 the next hit ends the round, within 101 attacks.
		fighters()[1] = 1;
		for (int i = 0; status() == 10; i++) {
			if (i > 100) {
				fail("round not won");
			}
			attack();
		}
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	/**
	 * A press is held 120 ms and followed by 120 ms, so each takes 240 ms.
	 */
	static void press(int key) {
		display().keyPressed(key);
		sleep(120);
		display().keyReleased(key);
		sleep(120);
	}

	/** Presses the key again and again until the game reaches the state. */
	static void pressUntil(int key, int status, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (status() != status) {
			if (System.currentTimeMillis() > end) {
				fail("state " + status + " not reached, still in " + status());
			}
			press(key);
		}
	}

	static void waitFor(int status, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (status() != status) {
			if (System.currentTimeMillis() > end) {
				fail("state " + status + " not reached, still in " + status());
			}
			sleep(20);
		}
	}

	static int status() {
		return ((Number) get("CGame", "s_gameStatus")).intValue();
	}

	/** A field of one of the game's classes as MicroEmulator loaded them; CGame's instance fields on the game. */
	static Object get(String cls, String name) {
		try {
			Field f = field(cls, name);
			return f.get(owner(f));
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void set(String cls, String name, Object value) {
		try {
			Field f = field(cls, name);
			f.set(owner(f), value);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static Object owner(Field f) throws Exception {
		// Static fields need no owner; instance fields are read on the game object held in
		// Main.m_game.
		return Modifier.isStatic(f.getModifiers()) ? null : field("Main", "m_game").get(null);
	}

	/** A field of one of the game's objects. */
	static Object of(Object obj, String name) {
		try {
			Field f = obj.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(obj);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static Field field(String cls, String name) throws Exception {
		// A name without a dot is taken from the package unnamed; a dotted one such as
		// Tencent.tencent is used as it stands.
		Field f = loader.loadClass(cls.indexOf('.') < 0 ? "unnamed." + cls : cls).getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// An interrupted wait becomes a test failure.
			throw new AssertionError(e);
		}
	}
}
