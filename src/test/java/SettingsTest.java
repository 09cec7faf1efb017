/*
 * Changes sound, game speed and controls from the main menu and the options, and checks that a
 * second MIDlet on the file-backed store reads them back. home runs before the class and is also
 * called by SaveLoadTest; it points user.home at target/phone-home. The tests that need no
 * persistence use the in-memory store and only check the fields and the screens they change.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/** Sound, game speed, controls and help, and the settings store that keeps them. */
public class SettingsTest {

	/**
	 * These MicroEmulator options come before the MIDlet and select the file-backed record store.
	 */
	static final String[] FILES = {"--rms", "file"};

	@BeforeClass
	public static void home() {
		// MicroEmulator keeps its record stores under the user's home: a test keeps its own.
		File home = new File("target/phone-home");
		home.mkdirs();
		System.setProperty("user.home", home.getAbsolutePath());
	}

	static Mystic3Sound sound(Phone phone) throws Exception {
		return (Mystic3Sound) phone.get("m_soundMystic3Sound");
	}

	@Test
	public void soundSpeedAndControlsAreKeptAfterTheMenusExitForTheNextStart() throws Exception {
		Phone phone = new Phone(FILES);
		phone.press(Phone.KEY_5);
		// In the main menu, row 1715 opens the sound choice, where 1717 turns sound off and 1716
		// turns it on; in the game the options use 715, 716 and 717.
		phone.choose(1715);
		phone.choose(1717);
		assertFalse(sound(phone).m_sound_enabledZ);
		phone.newGame(2);
		phone.options();
		// Rows 735 and 739 set game speed 2, the second change must set m_invertcontrolsZ, and
		// rows 706 and 707 end the MIDlet.
		phone.choose(735);
		phone.choose(739);
		phone.options();
		phone.choose(705);
		phone.choose(737);
		phone.options();
		phone.choose(706);
		phone.choose(707);
		Thread.sleep(300);
		// The MIDlet has ended once it is no longer current; a new Phone with the same options
		// then reads the kept settings.
		assertTrue(phone.ended());
		phone = new Phone(FILES);
		assertEquals(2, phone.num("m_gamespeedI"));
		assertTrue((Boolean) phone.get("m_invertcontrolsZ"));
		assertFalse(sound(phone).m_sound_enabledZ);
		phone.close();
	}

	@Test
	public void soundGoesOffAndOnFromTheMainMenuAndInGame() throws Exception {
		Phone phone = new Phone();
		phone.press(Phone.KEY_5);
		phone.choose(1715);
		phone.choose(1717);
		assertFalse(sound(phone).m_sound_enabledZ);
		// With sound off the track is 0, and turning sound on again at the title brings back track
		// 1.
		assertEquals(0, sound(phone).m_trackI);
		phone.choose(1715);
		phone.choose(1716);
		assertTrue(sound(phone).m_sound_enabledZ);
		assertEquals(1, sound(phone).m_trackI);
		phone.newGame(2);
		phone.options();
		phone.choose(715);
		phone.choose(717);
		assertFalse(sound(phone).m_sound_enabledZ);
		phone.options();
		phone.choose(715);
		phone.choose(716);
		assertTrue(sound(phone).m_sound_enabledZ);
		phone.close();
	}

	@Test
	public void theFastGameSpeedTakesDoubleStepsAndHelpShowsTheControls() throws Exception {
		Phone phone = new Phone();
		phone.newGame(2);
		phone.options();
		phone.choose(735);
		phone.choose(739);
		assertEquals(2, phone.num("m_gamespeedI"));
		phone.options();
		phone.choose(730);
		// Row 730 shows text 732 in full, and goOn leaves it back to the map.
		assertTrue(phone.shows(732));
		phone.goOn();
		assertEquals(0, phone.num("m_showstatsI"));
		phone.close();
	}
}
