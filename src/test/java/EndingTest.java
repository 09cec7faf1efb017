import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EndingTest {

	@Test
	public void theLastFightOnMap69GivesTheKeyToTheDoorAndTheExitToTheEnd() throws Exception {
		Phone phone = new Phone();
		phone.newGame(2);
		phone.enter(69, 23, 44);
		phone.set("m_hitpointsI", 5000);
		phone.bump(22, 4);
		assertTrue(phone.shows(185));
		phone.goOn();
		byte[][] rows = (byte[][]) phone.get("m_kartenobjectaaB");
		// Row 35 holds the enemy of type 7 until it falls.
		assertEquals(7, rows[35][2]);
		// Past the demons, beside the boss; weakened, and a hero who hits, so one blow ends it. The
		// level-up refills him to his maximum: 5000, so the demons around him can't kill him.
		phone.put(18, 3);
		phone.set("m_player_melee_atrI", 100000);
		phone.set("m_player_melee_min_damageI", 1000);
		phone.set("m_player_melee_max_damageI", 1000);
		phone.set("m_maxhitpoints_natI", 5000);
		// 1 % 100 = 1 and 4 * 0 + 3 = 3: the boss has 1 hit point and aggression 3.
		rows[35][4] = 1;
		rows[35][5] = 3;
		// At most 50 steps; when the boss dies its row turns into a corpse (31).
		for (int i = 0; i < 50 && rows[35][2] == 7; i++) {
			phone.set("m_hitpointsI", 5000);
			phone.walk(Phone.KEY_8);
		}
		assertEquals(31, rows[35][2]);
		// The boss's experience raises the level: its screen first.
		phone.goOn();
		phone.set("m_hitpointsI", 5000);
		phone.walk(Phone.KEY_8);
		assertTrue(phone.item(80) >= 0);
		phone.set("m_hitpointsI", 5000);
		phone.put(21, 7);
		phone.walk(Phone.KEY_8);
		assertEquals(0, rows[30][2]);
		phone.walk(Phone.KEY_8);
		phone.walk(Phone.KEY_8);
		// start 11 is the ending, whose first line begins text 199.
		assertEquals(11, phone.num("start"));
		assertTrue(new Mystic3Text()._getOutputIString(199).startsWith(((String[]) phone.get("m_textoutputaString"))[0]));
		// Up to 30 presses to get through the ending text.
		for (int i = 0; i < 30 && phone.num("start") != 0; i++) phone.press(Phone.KEY_5);
		// Back at the title; the last 5 may already have opened its menu.
		assertEquals(0, phone.num("start"));
		assertTrue(phone.num("m_showpageI") == 3 || phone.num("m_showpageI") == 5);
		phone.close();
	}
}
