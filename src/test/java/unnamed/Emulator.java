package unnamed;

import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/** Runs the built suite jar in MicroEmulator without a window, presses keys and reads the game's statics. */
final class Emulator {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LSK = -6, RSK = -7, STAR = 42, POUND = 35;
	static final String JAR = new File(System.getProperty("suite.jar", "target/xyj-1.0.0.jar")).toURI().toString();

	/** A fresh emulator (empty record stores) running the game. */
	static void start() {
		Headless.main(new String[] { "--device", "org/microemu/device/large/device.xml", JAR });
		waitFor(135, 10000);
	}

	/** Ends the game and starts it again in the same emulator, keeping the record stores. */
	static void restart() {
		Common.openMIDletUrlSafe(JAR);
		waitFor(135, 10000);
	}

	/** A fresh emulator whose record store holds the given saved game: props, equipment, game state. */
	static void startWithSave(String props, String equipment, String state) throws Exception {
		start();
		RecordStore rs = RecordStore.openRecordStore("xyjN73", true);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte(3);
		out.writeUTF(props);
		out.writeUTF(equipment);
		out.writeUTF(state);
		rs.addRecord(bytes.toByteArray(), 0, bytes.size());
		rs.closeRecordStore();
		restart();
	}

	/** From the start to the main menu: sound off, then a key at the title. */
	static void toMainMenu() {
		waitFor(100, 10000);
		press(RSK);
		waitFor(126, 20000);
		pressUntil(FIRE, 7, 10000);
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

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

	/** A static field of one of the game's classes, as loaded by MicroEmulator. */
	static Object get(String cls, String name) {
		try {
			return field(cls, name).get(null);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void set(String cls, String name, Object value) {
		try {
			field(cls, name).set(null, value);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static Field field(String cls, String name) throws Exception {
		ClassLoader loader = MIDletBridge.getCurrentMIDlet().getClass().getClassLoader();
		Class<?> c = loader.loadClass(cls.indexOf('.') < 0 ? "unnamed." + cls : cls);
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
