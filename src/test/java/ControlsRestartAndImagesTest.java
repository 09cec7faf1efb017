/*
 * Tests that drive the game canvas through the shared phone harness, reading and writing its
 * fields by name. One test opens the options menu by key presses to invert the controls, then
 * checks that each movement key shifts the hero by one cell along a single axis. Another sets
 * spell skill 13, casts from the mage menu, dies and starts a new game to check that the spell
 * list no longer offers it. The last enters two levels in turn and checks that the hero image is
 * replaced and every loaded image field is set.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Inverted keys, the mage menu after a death, and the images on a level change. */
public class ControlsRestartAndImagesTest extends InGame {

	/** Enters map 15 on a cell whose four neighbours can be walked and hold no object. */
	void openGround() throws Exception {
		// The scan keeps x and y within 5 to 44, so x ± 1 and y ± 1 always stay inside the 50 by
		// 50 map.
		byte[][] map = (byte[][]) phone.get("m_landkarteaaB");
		byte[][] objects = (byte[][]) phone.get("m_kartenobjectaaB");
		for (int x = 5; x < 45; x++) {
			for (int y = 5; y < 45; y++) {
				boolean open = true;
				for (int i = -1; i <= 1; i++) {
					for (int j = -1; j <= 1; j++) {
						open &= map[x + i][y + j] >= 10 && map[x + i][y + j] < 20;
						// The whole 3 by 3 block is checked, centre and diagonals included; a row
						// whose kind byte [2] is 0 is empty and blocks nothing.
						for (byte[] o : objects) open &= o[2] == 0 || o[0] != x + i || o[1] != y + j;
					}
				}
				if (open) {
					phone.enter(15, x, y);
					return;
				}
			}
		}
		throw new AssertionError("no open ground");
	}

	/**
	 * Presses the key once and expects the hero to move exactly by (dx, dy); a blocked step fails
	 * here, which is why openGround looks for a clear block.
	 */
	void step(int key, int dx, int dy) throws Exception {
		int x = phone.num("m_xI"), y = phone.num("m_yI");
		phone.walk(key);
		assertArrayEquals(new int[] {x + dx, y + dy}, new int[] {phone.num("m_xI"), phone.num("m_yI")});
	}

	@Test
	public void withInvertedControlsEachKeyMovesAlongOneAxis() throws Exception {
		// Inventory, ">>>опции", "управление", "инверсия".
		phone.press(Phone.KEY_5);
		phone.press(Phone.KEY_8);
		phone.press(Phone.KEY_5);
		phone.press(Phone.KEY_8, 5);
		phone.press(Phone.KEY_5);
		phone.press(Phone.KEY_8, 2);
		phone.press(Phone.KEY_5);
		// Waits for the menu to close before the flag is read.
		phone.await("m_showstatsI", 0);
		assertTrue((Boolean) phone.get("m_invertcontrolsZ"));
		openGround();
		// Each pair of steps undoes the one before, so the hero never leaves the clear block: key
		// 2 moves x by -1, 8 by +1, 6 moves y by -1, 4 by +1.
		step(Phone.KEY_2, -1, 0);
		step(Phone.KEY_8, 1, 0);
		step(Phone.KEY_6, 0, -1);
		step(Phone.KEY_4, 0, 1);
	}

	@Test
	public void afterADeathTheNewHeroIsOfferedNoSpell() throws Exception {
		((int[]) phone.get("m_skillsaI"))[13] = 1;
		phone.mageMenu();
		assertEquals(593, phone.list()[0]);
		phone.press(Phone.KEY_5);
		assertEquals(13, phone.num("m_last_spell_in_useI"));
		phone.await("m_showstatsI", 0);
		phone.die();
		phone.newGame(2);
		phone.mageMenu();
		// After the new game the list holds only entry 1, so skill 13 is not carried over.
		assertArrayEquals(new int[] {1}, phone.list());
	}

	@Test
	public void eachLevelChangeDrawsTheNewMapWithItsImages() throws Exception {
		for (int level : new int[] {14, 34}) {
			Object hero = phone.get("m_heroImage");
			phone.enter(level, level == 14 ? 30 : 44, level == 14 ? 11 : 4);
			// Each level entry must replace the hero image with a new object.
			assertNotSame(hero, phone.get("m_heroImage"));
			for (Field f : Mystic3Canvas.class.getDeclaredFields()) {
				// Every image that _loadGraphicsvV loads; m_wald1_gImage is declared but never loaded.
				boolean loaded = f.getName().endsWith("gImage") && !f.getName().equals("m_wald1_gImage")
						|| f.getName().startsWith("m_hero") || f.getName().equals("m_objectsImage");
				// Only fields of type Image that match the name rules are checked.
				if (f.getType() != Image.class || !loaded) continue;
				f.setAccessible(true);
				assertNotNull(f.getName(), f.get(phone.canvas));
			}
			for (int i = 0; i < 9; i++) assertNotNull(((Image[]) phone.get("m_monsteraImage"))[i]);
		}
	}
}
