/*
 * Each test starts the game with empty record stores, goes to the main menu and opens one item:
 * settings, help, about, the leaderboard, the community screen, the game centre or exit. The
 * checks read the game's statics by reflection, or look at which displayable the emulator shows.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Emulator.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** The main menu's items. */
public class MainMenuIT {
	@Before
	public void toMenu() {
		start();
		toMainMenu();
	}

	@Test
	public void settingsSwitchSoundAndHoldTheChoice() {
		menu(4);
		enter(18);
		// With empty stores the volume starts at 0; UP sets 5 and starts music, and DOWN returns
		// to 0 and stops it.
		assertEquals(0, ((Number) get("CGame", "SOUND_VOLUME")).intValue());
		press(UP);
		assertEquals(5, ((Number) get("CGame", "SOUND_VOLUME")).intValue());
		until("music started", () -> get("CGame", "currentSound") != null);
		press(DOWN);
		assertEquals(0, ((Number) get("CGame", "SOUND_VOLUME")).intValue());
		until("music stopped", () -> get("CGame", "currentSound") == null);
		// The volume is left at 5 on leaving, so the check after state 7 shows that the choice is
		// kept.
		press(UP);
		press(RSK);
		waitFor(7, 5000);
		assertEquals(5, ((Number) get("CGame", "SOUND_VOLUME")).intValue());
	}

	@Test
	public void helpScrollsAndGoesBack() {
		menu(5);
		enter(22);
		press(DOWN);
		assertTrue(((Number) get("CGame", "stringMoveH")).intValue() > 0);
		press(RSK);
		waitFor(7, 5000);
	}

	@Test
	public void aboutShowsAndGoesBack() {
		menu(6);
		enter(6);
		press(RSK);
		waitFor(7, 5000);
	}

	@Test
	public void leaderboardShowsUploadedScoresHighestFirst() throws Exception {
		// The scores are written lowest first, so the rows in reverse order show that the list is
		// sorted highest first.
		keepScore("ann", 300);
		keepScore("bob", 900);
		menu(2);
		enter(137);
		String[] ranks = (String[]) get("CGame", "heightScoreStr");
		assertTrue(ranks[0].startsWith("900|bob"));
		assertTrue(ranks[1].startsWith("300|ann"));
		press(LSK);
		// LSK must switch away from the game's canvas; RSK then comes back to the leaderboard in
		// state 137.
		assertFalse(display().getCurrent() instanceof Canvas && display().getCurrent().getClass().getName().equals("unnamed.CGame"));
		press(RSK);
		waitFor(137, 1000);
		press(FIRE);
		press(RSK);
		waitFor(7, 5000);
	}

	@Test
	public void qqCommunityOpensAndReturns() {
		menu(1);
		sleep(300);
		assertEquals("com.tencent.mbox.MBoxClient$1", display().getCurrent().getClass().getName());
		press(RSK);
		assertEquals("unnamed.CGame", display().getCurrent().getClass().getName());
		press(FIRE);
		sleep(300);
		assertEquals(Boolean.FALSE, get("CGame", "m_bIsInterrupt"));
		assertEquals(7, status());
	}

	@Test
	public void gameCentreHandsTheSuiteUrlToTheHost() {
		final Vector<String> shown = new Vector<String>();
		// Collects the text of every message the host shows; the game centre's URL is expected
		// among them.
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable throwable) {
				shown.addElement(text);
			}
		});
		menu(3);
		sleep(500);
		assertTrue(shown.toString(), shown.toString().contains("http://localhost/gamecenter"));
	}

	@Test
	public void exitAsksThenSavesAndEnds() throws Exception {
		menu(7);
		assertEquals(Boolean.TRUE, get("CGame", "isExitGame"));
		// RSK cancels the question and writes nothing. Two FIREs then choose exit again and
		// confirm it, which writes one record and clears Main.m_game.
		press(RSK);
		assertEquals(Boolean.FALSE, get("CGame", "isExitGame"));
		assertEquals(0, RecordStore.openRecordStore("xyjN73", true).getNumRecords());
		press(FIRE);
		press(FIRE);
		sleep(1500);
		assertNull(get("Main", "m_game"));
		assertEquals(1, RecordStore.openRecordStore("xyjN73", true).getNumRecords());
	}

	/** A score kept by the MBox stand-in's record store, as its upload writes it. */
	static void keepScore(String uid, int score) throws Exception {
		RecordStore rs = RecordStore.openRecordStore("mboxScores", true);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeUTF(uid);
		out.writeInt(score);
		rs.addRecord(bytes.toByteArray(), 0, bytes.size());
		rs.closeRecordStore();
	}
}
