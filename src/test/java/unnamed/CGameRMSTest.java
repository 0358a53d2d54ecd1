/*
 * Checks CGameRMS against a headless host: the store starts empty, and the test reopens it before
 * every read or write.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/** The record store round trip that saving progress rests on, inside MicroEmulator's record store. */
public class CGameRMSTest {

	@BeforeClass
	public static void startHost() {
		// A device but no suite jar is started here, since the test needs only the host's record
		// stores.
		org.microemu.app.Headless.main(new String[] { "--device", "org/microemu/device/large/device.xml" });
	}

	@Test
	public void writeThenReadReplacesTheOneRecord() {
		assertNotNull(CGameRMS.openRecordStore("rmsTest"));
		assertNull(CGameRMS.readData());
		assertNotNull(CGameRMS.openRecordStore("rmsTest"));
		assertTrue(CGameRMS.writeData(new String[] { "1,2,0,0", "-1,-1" }));
		assertNotNull(CGameRMS.openRecordStore("rmsTest"));
		// A second write of three strings must replace the first record, so the read below returns
		// only these strings.
		assertTrue(CGameRMS.writeData(new String[] { "3,4,500,9", "-1,-1", "0,1" }));
		assertNotNull(CGameRMS.openRecordStore("rmsTest"));
		assertArrayEquals(new String[] { "3,4,500,9", "-1,-1", "0,1" }, CGameRMS.readData());
	}
}
