/*
 * Saves and loads a game through the options and the main menu, and checks that a save which
 * cannot be written changes nothing.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class SaveLoadTest {

	@Test
	public void aGameSavedInASlotLoadsFromTheOptionsAndFromTheMainMenu() throws Exception {
		Phone phone = new Phone();
		phone.newGame(2);
		// The step left puts the hero at (16, 30), which the final check expects after loading.
		phone.walk(Phone.KEY_4);
		phone.options();
		phone.choose(704);
		assertArrayEquals(new int[] {1, 810, 811, 812}, phone.list());
		// Save rows 810 to 812 and load rows 800 to 802 name slots 1 to 3, so 812 saves slot 3 and
		// 802 loads it.
		phone.choose(812);
		phone.await("m_showstatsI", 0);
		// Gold is changed after the save, so a load must bring back 200.
		phone.set("m_goldI", 5);
		phone.options();
		phone.choose(703);
		phone.choose(802);
		phone.await("m_showstatsI", 0);
		assertEquals(200, phone.num("m_goldI"));
		phone.set("m_goldI", 5);
		phone.die();
		// From the title, 5 opens the main menu, where row 1703 leads to the load list.
		phone.press(Phone.KEY_5);
		phone.choose(1703);
		phone.choose(802);
		phone.await("start", 1);
		phone.await("m_showstatsI", 0);
		assertArrayEquals(new int[] {15, 16, 30, 200}, new int[] {phone.num("m_worldmapB"), phone.num("m_xI"), phone.num("m_yI"), phone.num("m_goldI")});
		phone.close();
	}

	@Test
	public void aSaveThatCannotBeWrittenLeavesTheHeroAsHeWasAndTheSlotListOpen() throws Exception {
		SettingsTest.home();
		// Part 3 of slot 3 cannot be written: a folder stands where its store's file goes.
		File blocked = new File("target/phone-home/.microemulator/suite-null/mi4eversave23.rs");
		blocked.mkdirs();
		Phone phone = new Phone(SettingsTest.FILES);
		phone.newGame(2);
		phone.options();
		phone.choose(704);
		phone.choose(812);
		Thread.sleep(500);
		// Half a second after the failed save, hit points are still 40 and the slot list is still
		// open.
		assertEquals(40, phone.num("m_hitpointsI"));
		assertEquals(1, phone.num("m_showstatsI"));
		assertArrayEquals(new int[] {1, 810, 811, 812}, phone.list());
		phone.close();
		// The folder is removed after close, so later file-backed runs can write part 3 of slot 3.
		blocked.delete();
	}
}
