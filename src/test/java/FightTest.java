/*
 * Fight tests on map 14, each starting with the hero at (25, 25) with 1000 hit points. They find a
 * live enemy by scanning object rows 1 to 49 for kinds 1 to 9 and stand beside it. A blow counts
 * when a damage message shows over that enemy's cell or its row has turned into a corpse (kind
 * 31). The helpers share the field enemy, which besideAnEnemy sets and hit reads.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The bow, the fire spells, the mage menu and the level-up, on map 14 among its bats. */
public class FightTest extends InGame {

	int enemy;

	@Before
	public void onMap14() throws Exception {
		phone.enter(14, 25, 25);
		phone.set("m_hitpointsI", 1000);
	}

	byte[] row(int r) throws Exception {
		return ((byte[][]) phone.get("m_kartenobjectaaB"))[r];
	}

	/** Stands beside a live enemy, and returns the key that steps into it. */
	int besideAnEnemy() throws Exception {
		// Row 0 is skipped; an enemy with no free cell beside it makes besides throw, and the next
		// enemy is tried. Hit points are refilled after the walk there.
		for (enemy = 1; enemy < 50; enemy++) {
			if (row(enemy)[2] < 1 || row(enemy)[2] > 9) continue;
			try {
				int key = phone.besides(row(enemy)[0], row(enemy)[1]);
				phone.set("m_hitpointsI", 1000);
				return key;
			} catch (AssertionError crowded) {
			}
		}
		throw new AssertionError("no enemy to stand beside");
	}

	/** Whether a damage message ("+N") stands over the enemy. */
	boolean hit() throws Exception {
		// Ten message slots are searched, matched by text and by the enemy row's current x and y.
		String[] texts = (String[]) phone.get("m_sMessageaString");
		byte[] xs = (byte[]) phone.get("m_sMessageXaB"), ys = (byte[]) phone.get("m_sMessageYaB");
		for (int i = 0; i < 10; i++) {
			if (texts[i] != null && texts[i].startsWith("+") && xs[i] == row(enemy)[0] && ys[i] == row(enemy)[1]) return true;
		}
		return false;
	}

	@Test
	public void theBowAimsTakesTheNextTargetAndShoots() throws Exception {
		phone.give(29, 0, 0, 0);
		// Item 70 starts with 50 in its third column; after the shot that value must have dropped.
		phone.give(70, 0, 50, 0);
		phone.inventory();
		phone.choose(phone.item(29));
		phone.choose(7);
		phone.choose(1);
		besideAnEnemy();
		// The first press of key 1 sets the bow state to 1, the second to 2.
		phone.press(Phone.KEY_1);
		assertEquals(1, phone.num("m_player_use_bowB"));
		phone.press(Phone.KEY_1);
		assertEquals(2, phone.num("m_player_use_bowB"));
		// On round to a target (the list ends with the entry that cancels), then shoot.
		byte[] targets = (byte[]) phone.get("m_bow_attack_listaB");
		while (targets[phone.num("m_player_use_bowB")] == 126) phone.press(Phone.KEY_1);
		phone.press(Phone.KEY_5);
		// Key 5 fires, which moves the bow state to 60 or above; the sleep gives the animation
		// thread time to finish the shot.
		assertTrue(phone.num("m_player_use_bowB") >= 60);
		Thread.sleep(1500);
		assertTrue(((byte[][]) phone.get("m_itemsaaB"))[phone.item(70) - 10][2] < 50);
	}

	@Test
	public void anEquippedFireFistAlwaysHitsAndCostsMana() throws Exception {
		((int[]) phone.get("m_skillsaI"))[15] = 1;
		phone.inventory();
		phone.choose(95);
		phone.choose(7);
		phone.choose(1);
		phone.goOn();
		// After choosing the item and confirming, equipment slot 0 must hold item 95.
		assertEquals(95, ((byte[]) phone.get("m_equippedaB"))[0]);
		int key = besideAnEnemy();
		int mana = phone.num("m_manapointsI");
		// Stepping into the enemy attacks it and must cost mana; the enemy may also die from the
		// blow, leaving a corpse.
		phone.walk(key);
		assertTrue(phone.num("m_manapointsI") < mana);
		assertTrue(hit() || row(enemy)[2] == 31);
	}

	@Test
	public void theMageMenuHealsShieldsAndStrikesAround() throws Exception {
		int[] skills = (int[]) phone.get("m_skillsaI");
		skills[10] = skills[12] = skills[13] = skills[19] = 1;
		phone.set("m_manapointsI", 20);
		phone.set("m_hitpointsI", 5);
		phone.mageMenu();
		phone.choose(593);
		assertTrue(phone.num("m_hitpointsI") > 5);
		assertTrue(phone.num("m_manapointsI") < 20);
		// Waits until the hero may act again before the next spell.
		phone.await("m_must_waitI", 0);
		phone.set("m_manapointsI", 20);
		phone.mageMenu();
		phone.choose(592);
		phone.choose(601);
		assertEquals(1, phone.num("m_manashieldI"));
		assertTrue(phone.num("m_manashieldanimI") > 0);
		besideAnEnemy();
		phone.set("m_manapointsI", 30);
		phone.mageMenu();
		phone.choose(599);
		// Spell 599 cast with 30 mana must leave exactly 5, a cost of 25.
		assertEquals(5, phone.num("m_manapointsI"));
		assertTrue(hit() || row(enemy)[2] == 31);
		phone.await("m_must_waitI", 0);
		besideAnEnemy();
		// Old messages are cleared so that hit sees only the new one.
		for (int i = 0; i < 10; i++) ((String[]) phone.get("m_sMessageaString"))[i] = null;
		int mana = phone.num("m_manapointsI");
		phone.mageMenu();
		phone.choose(590);
		// Spell 590 must cost no mana at all.
		assertEquals(mana, phone.num("m_manapointsI"));
		assertTrue(hit() || row(enemy)[2] == 31);
	}

	@Test
	public void enoughExperienceRaisesTheLevelOnItsOwnScreen() throws Exception {
		int hp = phone.num("m_maxhitpointsI");
		phone.set("m_experienceI", 50);
		// Experience 50 brings up the level-up screen, where the level becomes 2 and 20 skill
		// points are given.
		phone.await("m_showstatsI", 100);
		assertEquals(2, phone.num("m_levelI"));
		assertEquals(20, phone.num("m_skillpointsI"));
		assertTrue(phone.num("m_maxhitpointsI") > hp);
		phone.press(Phone.KEY_5);
		phone.goOn();
		assertEquals(0, phone.num("m_showstatsI"));
	}
}
