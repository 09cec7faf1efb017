/*
 * Drives the inventory of a game that InGame has started, choosing rows by their codes through
 * Phone and reading canvas fields to check each effect. Items come from the starting kit or from
 * the loot path, given by give. The item helper maps a row code back to its entry in m_itemsaaB,
 * and byte 2 of that entry is checked as the item's count. Some choices close the inventory, so
 * the tests open it again before the next choice.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The inventory, equipment, potions and runes. */
public class InventoryTest extends InGame {

	/**
	 * Item rows start at code 10, so code 10 is index 0 and code 13 is index 3.
	 */
	byte[] item(int row) throws Exception {
		return ((byte[][]) phone.get("m_itemsaaB"))[row - 10];
	}

	@Test
	public void theInventoryListsTheKitAndShowsAnItemsInfo() throws Exception {
		phone.inventory();
		// After rows 1 and 700, the starting kit fills item rows 10 to 13.
		assertArrayEquals(new int[] {1, 700, 10, 11, 12, 13}, phone.list());
		phone.press(Phone.KEY_8, 2);
		phone.press(Phone.KEY_4);
		Thread.sleep(500);
		// After the half-second wait the counter must lie from 15 to 49, and KEY_6 must then take
		// it to 50 or more.
		int info = phone.num("m_infoshowI");
		assertTrue(info >= 15 && info <= 49);
		phone.press(Phone.KEY_6);
		assertTrue(phone.num("m_infoshowI") >= 50);
		phone.choose(1);
		assertEquals(0, phone.num("m_showstatsI"));
	}

	@Test
	public void equippingAWeaponArmourAndAmmunitionChangesTheStats() throws Exception {
		phone.set("m_enduranceI", 20);
		phone.give(23, 0, 0, 0);
		phone.give(42, 0, 0, 0);
		phone.give(29, 0, 0, 0);
		phone.give(70, 0, 50, 0);
		// This is the canvas's own array, read once, so the later checks see the slots that the
		// menu fills.
		byte[] equipped = (byte[]) phone.get("m_equippedaB");
		int defence = phone.num("m_player_defenseI");
		phone.inventory();
		phone.choose(phone.item(23));
		// choose(7) on a selected item equips it: kind 23 goes to slot 0, 42 to slot 2, 29 to slot
		// 1 and 70 to slot 6, each compared with the item's row code.
		phone.choose(7);
		assertEquals(phone.item(23), equipped[0]);
		assertEquals(2, phone.num("m_player_melee_min_damageI"));
		phone.choose(phone.item(42));
		phone.choose(7);
		assertEquals(phone.item(42), equipped[2]);
		assertTrue(phone.num("m_player_defenseI") > defence);
		phone.choose(phone.item(29));
		phone.choose(7);
		assertEquals(phone.item(29), equipped[1]);
		assertEquals(1, phone.num("m_player_bow_min_damageI"));
		// Slot 6 is emptied directly, so the equip of kind 70 can be seen to fill it.
		equipped[6] = 0;
		phone.choose(phone.item(70));
		phone.choose(7);
		assertEquals(phone.item(70), equipped[6]);
	}

	@Test
	public void aPotionHealsByHandAndTheAutoPotionDrinksBelowItsMark() throws Exception {
		int potion = phone.item(1);
		phone.set("m_hitpointsI", 5);
		phone.inventory();
		phone.choose(potion);
		// Row 510 closes the inventory, raises hit points from 5 and lowers the potion count from
		// the kit's 3 to 2.
		phone.choose(510);
		assertEquals(0, phone.num("m_showstatsI"));
		assertTrue(phone.num("m_hitpointsI") > 5);
		assertEquals(2, item(potion)[2]);
		phone.inventory();
		phone.choose(potion);
		// After row 514, choose(1) leaves the list; hit points put at 15 then rise within half a
		// second, and the count falls to 1.
		phone.choose(514);
		phone.choose(1);
		phone.set("m_hitpointsI", 15);
		Thread.sleep(500);
		assertTrue(phone.num("m_hitpointsI") > 15);
		assertEquals(1, item(potion)[2]);
	}

	@Test
	public void aRuneGoesIntoAFreeSocketOrIsSacrificed() throws Exception {
		// The rune's list offers this cap as row 300 plus its code, for example 312 for code 12.
		int cap = phone.item(49);
		int hp = phone.num("m_maxhitpointsI");
		phone.give(81, 1, 0, 0);
		phone.inventory();
		phone.choose(phone.item(81));
		phone.choose(5);
		phone.choose(300 + cap);
		// Socketing sets byte 2 of the cap to 1, raises maximum hit points and removes the rune,
		// so item(81) gives -1.
		assertEquals(1, item(cap)[2]);
		assertTrue(phone.num("m_maxhitpointsI") > hp);
		assertEquals(-1, phone.item(81));
		phone.choose(1);
		phone.give(81, 1, 0, 0);
		int now = phone.num("m_hitpointsI");
		phone.inventory();
		phone.choose(phone.item(81));
		// Row 797 also removes the rune, but instead adds exactly one hit point.
		phone.choose(797);
		assertEquals(-1, phone.item(81));
		assertEquals(now + 1, phone.num("m_hitpointsI"));
	}
}
