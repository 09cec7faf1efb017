/*
 * Opens screens from the options and checks which page and list the canvas shows, then checks
 * precipitation on a surface map and on a map below.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The status sheet, the local map, the world map and the weather. */
public class MapsTest extends InGame {

	@Test
	public void theStatusSheetTheLocalMapAndTheWorldMap() throws Exception {
		phone.options();
		phone.choose(701);
		int[] sheet = phone.list();
		// The status sheet has 34 rows, and its second row is code 900; choose(1) leaves it.
		assertEquals(34, sheet.length);
		assertEquals(900, sheet[1]);
		phone.choose(1);
		phone.choose(702);
		assertEquals(7, phone.num("m_showpageI"));
		phone.press(Phone.KEY_5);
		assertEquals(0, phone.num("m_showstatsI"));
		phone.options();
		phone.choose(731);
		assertEquals(8, phone.num("m_showpageI"));
		phone.press(Phone.KEY_5);
		assertEquals(0, phone.num("m_showstatsI"));
	}

	@Test
	public void rainOrSnowFallsOnASurfaceMapAndNotBelow() throws Exception {
		// Map 15 is entered at (17, 30) and map 34 at (44, 4); with the chance forced to 100, only
		// map 15 has a positive amount after a second.
		for (int level : new int[] {15, 34}) {
			phone.enter(level, level == 15 ? 17 : 44, level == 15 ? 30 : 4);
			phone.set("m_niederschlag_chanceI", 100);
			phone.set("m_niederschlag_wechsel_zaehlerI", 0);
			Thread.sleep(1000);
			assertEquals(level == 15, phone.num("m_niederschlag_addI") > 0);
		}
	}
}
