/*
 * Reads the object table m_kartenobjectaaB of maps that the canvas builds, where bytes 0 and 1 of
 * a row are its cell and byte 2 is the value the tests watch change. The tests act through Phone
 * by bumping, walking, entering a map again, saving and loading, and then check the rows. A row
 * that is gone reads x 99 and byte 2 of 0, and must stay that way after the map is entered again.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The people, monsters, doors and loot that the generator places, and what the enemy list keeps. */
public class ObjectsTest extends InGame {

	byte[] row(int r) throws Exception {
		return ((byte[][]) phone.get("m_kartenobjectaaB"))[r];
	}

	@Test
	public void theNpcsOfMap15StandWhereTheLevelPutsThemAndATraderSells() throws Exception {
		// Rows 0 to 13 hold the fourteen people of map 15 in this order, as x, y, byte 2 and byte
		// 3.
		int[][] npcs = {{26, 24, 40, 5}, {16, 24, 43, 6}, {30, 17, 40, 1}, {32, 17, 44, 2}, {22, 13, 41, 3},
				{24, 13, 41, 4}, {19, 32, 43, 10}, {33, 32, 41, 11}, {14, 24, 41, 12}, {24, 26, 42, 13},
				{25, 32, 40, 100}, {7, 34, 40, 101}, {8, 9, 40, 102}, {17, 7, 40, 103}};
		for (int r = 0; r < npcs.length; r++) {
			byte[] o = row(r);
			assertArrayEquals(npcs[r], new int[] {o[0], o[1], o[2], o[3]});
		}
		// Row 14 is the door at (12, 23) and row 25 the enemy at (12, 22), whose byte 2 is 2.
		assertArrayEquals(new int[] {12, 23, 50, 0}, new int[] {row(14)[0], row(14)[1], row(14)[2], row(14)[4]});
		assertArrayEquals(new int[] {12, 22, 2, 2}, new int[] {row(25)[0], row(25)[1], row(25)[2], row(25)[3]});
		// Bumping (30, 17) opens a list whose rows 1 and 2 are codes 3 and 200.
		phone.bump(30, 17);
		assertEquals(1, phone.num("m_showstatsI"));
		int[] list = phone.list();
		assertEquals(3, list[1]);
		assertEquals(200, list[2]);
	}

	@Test
	public void aKilledEnemyStaysACorpseAndOnceLootedStaysGoneAlsoAfterSaveAndLoad() throws Exception {
		phone.set("m_hitpointsI", 1000);
		int key = phone.besides(12, 22);
		// With 1000 hit points the hero keeps stepping into the enemy for up to 200 steps and
		// stops once byte 2 is no longer 2.
		for (int i = 0; i < 200 && row(25)[2] == 2; i++) phone.walk(key);
		assertEquals(31, row(25)[2]);
		assertTrue(phone.num("m_experienceI") > 0);
		phone.enter(15, 17, 30);
		// Entering the map again keeps the corpse at 31, with bytes 4 and 5 still 2.
		assertArrayEquals(new int[] {12, 22, 31, 2, 2}, new int[] {row(25)[0], row(25)[1], row(25)[2], row(25)[4], row(25)[5]});
		// Bumping the corpse sets byte 2 to 0, and after re-entry the row reads x 99.
		phone.bump(12, 22);
		assertEquals(0, row(25)[2]);
		phone.enter(15, 17, 30);
		assertEquals(0, row(25)[2]);
		assertEquals(99, row(25)[0]);
		// Save into slot 1 from the options; a new game's fresh enemy list; load slot 1.
		phone.options();
		phone.choose(704);
		phone.choose(810);
		phone.await("m_showstatsI", 0);
		// The save goes to row 810 and the load comes from row 800; the reset between them means
		// only the loaded state can keep the enemy gone.
		phone.canvas._setAllEnemysvV();
		phone.options();
		phone.choose(703);
		phone.choose(800);
		phone.await("m_showstatsI", 0);
		phone.enter(15, 17, 30);
		assertEquals(0, row(25)[2]);
		assertEquals(99, row(25)[0]);
	}

	@Test
	public void aDoorOpensWithItsKeyAndStaysOpen() throws Exception {
		// The talk at (14, 24) comes first and goOn clicks through it; after that, bumping the
		// door sets row 14's byte 2 to 0.
		phone.bump(14, 24);
		phone.goOn();
		phone.bump(12, 23);
		assertEquals(0, row(14)[2]);
		phone.enter(15, 17, 30);
		assertEquals(0, row(14)[2]);
		assertEquals(99, row(14)[0]);
	}

	@Test
	public void daemonsComeBackUntilThePortalClosesAndHuntingGroundsRefill() throws Exception {
		// After this call, entering map 1 puts 8 in row 0; with trigger 20 at 3, a second entry
		// gives 31 instead.
		phone.canvas._setEnemyBBV((byte) 1, (byte) 0, (byte) 2);
		phone.enter(1, 25, 25);
		assertEquals(8, row(0)[2]);
		((byte[]) phone.get("m_gtriggeraB"))[20] = 3;
		phone.enter(1, 25, 25);
		assertEquals(31, row(0)[2]);
		phone.canvas._setEnemyBBV((byte) 10, (byte) 1, (byte) 2);
		phone.enter(10, 25, 25);
		// Map 10 refills row 1 to a value from 1 to 9, while on map 11 row 0 reads 31.
		assertTrue(row(1)[2] > 0 && row(1)[2] < 10);
		phone.canvas._setEnemyBBV((byte) 11, (byte) 0, (byte) 2);
		phone.enter(11, 25, 25);
		assertEquals(31, row(0)[2]);
	}

	/** On the lock screen, one press of 5 timed so that the next tick's box is green or not. */
	void pick(boolean green) throws Exception {
		// The press is made when m_truhenanimI reads 7 for a green box or 2 for another.
		int before = green ? 7 : 2;
		for (int i = 0; i < 200; i++) {
			// The check and the press happen under the canvas's lock, so no code synchronized on
			// it runs between them.
			synchronized (phone.canvas) {
				if (phone.num("m_truhenanimI") == before) {
					phone.canvas.keyPressed(Phone.KEY_5);
					break;
				}
			}
			Thread.sleep(5);
		}
		// The key is held for 250 ms so that a tick sees it before it is released.
		Thread.sleep(250);
		phone.canvas.keyReleased(Phone.KEY_5);
		Thread.sleep(150);
	}

	@Test
	public void aDungeonChestOpensOnTheLockScreenAndOnceLootedStaysGone() throws Exception {
		phone.set("m_hitpointsI", 1000);
		phone.enter(41, 44, 43);
		// On map 41, row 49 is the chest at (44, 44) with byte 2 at 32.
		assertArrayEquals(new int[] {44, 44, 32, 1}, new int[] {row(49)[0], row(49)[1], row(49)[2], row(49)[3]});
		phone.bump(44, 44);
		// Without skill 8 the bump shows text 275 and the chest stays at 32.
		assertTrue(phone.shows(275));
		phone.goOn();
		assertEquals(32, row(49)[2]);
		((int[]) phone.get("m_skillsaI"))[8] = 1;
		phone.bump(44, 44);
		// With skill 8 at 1 the bump opens the lock screen at showstats 20; a missed pick closes
		// it and leaves the chest shut.
		assertEquals(20, phone.num("m_showstatsI"));
		pick(false);
		assertEquals(0, phone.num("m_showstatsI"));
		assertEquals(32, row(49)[2]);
		int key = phone.besides(44, 44);
		phone.walk(key);
		// Five green picks take byte 2 from 32 to 30.
		for (int i = 0; i < 5; i++) pick(true);
		assertEquals(0, phone.num("m_showstatsI"));
		assertEquals(30, row(49)[2]);
		// item(0) is the row of the first empty entry, so it moves up by one when the loot is an
		// item; otherwise gold rises by 100.
		int gold = phone.num("m_goldI"), items = phone.item(0);
		phone.walk(key);
		// The next step onto the opened chest sets byte 2 to 0.
		assertEquals(0, row(49)[2]);
		assertTrue(phone.item(0) == items + 1 || phone.num("m_goldI") == gold + 100);
		phone.enter(41, 44, 43);
		assertEquals(99, row(49)[0]);
	}
}
