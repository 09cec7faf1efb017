/*
 * Bumps into the people of map 15 at their cells and works their lists through Phone, then checks
 * gold, points, attributes, texts and items on the canvas. has looks for a code in the open list,
 * and items counts the entries of m_itemsaaB whose kind byte is not 0.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The people of the town on map 15: the trainer, the inn, a trader and two quests. */
public class TownTest extends InGame {

	boolean has(int code) throws Exception {
		for (int row : phone.list()) {
			if (row == code) return true;
		}
		return false;
	}

	int items() throws Exception {
		int n = 0;
		for (byte[] item : (byte[][]) phone.get("m_itemsaaB")) {
			if (item[0] != 0) n++;
		}
		return n;
	}

	@Test
	public void theTrainerTrainsAnAttributeAndASkillForGoldAndPoints() throws Exception {
		phone.bump(26, 24);
		// Rows 500 and then 4 raise strength from 10 to 11 for 10 gold and one skill point,
		// starting from 200 gold and 10 points.
		phone.choose(500);
		phone.choose(4);
		assertEquals(11, phone.num("m_strengthI"));
		assertEquals(190, phone.num("m_goldI"));
		assertEquals(9, phone.num("m_skillpointsI"));
		int[] skills = (int[]) phone.get("m_skillsaI");
		// Skill rows are 480 to 499; a skill is trained when its list offers row 4, otherwise
		// choose(1) goes back and the next skill is tried.
		for (int k = 0; k < 20; k++) {
			phone.choose(480 + k);
			if (has(4)) {
				phone.choose(4);
				assertEquals(1, skills[k]);
				assertTrue(phone.num("m_goldI") < 190);
				assertTrue(phone.num("m_skillpointsI") < 9);
				return;
			}
			phone.choose(1);
		}
		throw new AssertionError("no skill to train");
	}

	@Test
	public void theInnRestoresHitPointsAndMana() throws Exception {
		phone.set("m_hitpointsI", 5);
		phone.set("m_manapointsI", 0);
		phone.bump(16, 24);
		// Bumping (16, 24) shows text 205 and fills hit points and mana to their maximum.
		assertTrue(phone.shows(205));
		assertEquals(phone.num("m_maxhitpointsI"), phone.num("m_hitpointsI"));
		assertEquals(phone.num("m_maxmanapointsI"), phone.num("m_manapointsI"));
	}

	@Test
	public void aTraderBuysSellsAndSellsAll() throws Exception {
		phone.bump(30, 17);
		int bought = -1;
		// The trader's slots are codes 200 to 214, and the first slot that offers row 8 is bought,
		// which ends the loop.
		for (int slot = 200; slot < 215 && bought < 0; slot++) {
			phone.choose(slot);
			if (has(8)) {
				int gold = phone.num("m_goldI");
				bought = items();
				phone.choose(8);
				assertEquals(bought + 1, items());
				assertTrue(phone.num("m_goldI") < gold);
			} else {
				phone.choose(1);
			}
		}
		assertTrue(bought >= 0);
		// Row 3 opens selling, where an item row is 100 plus its inventory code, so subtracting
		// 110 gives its index.
		phone.choose(3);
		int potions = 100 + phone.item(1);
		int gold = phone.num("m_goldI");
		phone.choose(potions);
		phone.choose(9);
		assertEquals(2, ((byte[][]) phone.get("m_itemsaaB"))[potions - 110][2]);
		assertTrue(phone.num("m_goldI") > gold);
		phone.choose(potions);
		// Row 799 sells all that is left of the kind, so item(1) gives -1.
		phone.choose(799);
		assertEquals(-1, phone.item(1));
	}

	@Test
	public void theElderTellsHisFirstTextAndQuest12PaysWithAKeyAndThanksForTheMushroom() throws Exception {
		phone.bump(19, 32);
		assertTrue(phone.shows(100));
		phone.goOn();
		phone.bump(14, 24);
		assertTrue(phone.shows(112));
		assertTrue(phone.item(80) >= 0);
		phone.goOn();
		// After this call the second talk at (14, 24) shows text 113 and sets trigger 2 to 2.
		phone.canvas._setEnemyBBV((byte) 15, (byte) 25, (byte) 2);
		phone.bump(14, 24);
		assertTrue(phone.shows(113));
		assertEquals(2, ((byte[]) phone.get("m_gtriggeraB"))[2]);
	}
}
