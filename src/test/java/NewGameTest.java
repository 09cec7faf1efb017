/*
 * Runs one fresh MIDlet for each of the five difficulty rows and closes it at the end of its pass,
 * so each pass starts from the title.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NewGameTest {

	@Test
	public void eachDifficultyStartsOnMap15WithTheIntroTheHelpTheTravelScreenAndTheKit() throws Exception {
		// Row r sets m_schwierigkeitI to difficulties[r - 1], so row 5 gives 5, not 4.
		int[] difficulties = {0, 1, 2, 3, 5};
		for (int row = 1; row <= 5; row++) {
			Phone phone = new Phone();
			phone.press(Phone.KEY_5);
			phone.press(Phone.KEY_5);
			assertArrayEquals(new int[] {1, 720, 721, 722, 723, 724}, phone.list());
			// The difficulty rows carry codes 720 to 724, so row 1 is code 720.
			phone.choose(719 + row);
			// The intro (start 12), the help (10), the travel screen (3), then the map (1).
			List<Integer> seen = new ArrayList<Integer>();
			seen.add(phone.num("start"));
			// There are at most 40 presses, and seen records only a value of start that differs
			// from the last one, so several presses on one screen add one entry.
			for (int i = 0; i < 40 && phone.num("start") != 1; i++) {
				phone.press(Phone.KEY_5);
				if (seen.get(seen.size() - 1) != phone.num("start")) seen.add(phone.num("start"));
			}
			assertEquals("[12, 10, 3, 1]", seen.toString());
			assertEquals(difficulties[row - 1], phone.num("m_schwierigkeitI"));
			assertEquals(15, phone.num("m_worldmapB"));
			assertArrayEquals(new int[] {17, 30}, new int[] {phone.num("m_xI"), phone.num("m_yI")});
			byte[] equipped = (byte[]) phone.get("m_equippedaB");
			// equipped[0] holds a row code, so subtracting 10 gives the entry whose kind byte must
			// be 11.
			assertEquals(11, ((byte[][]) phone.get("m_itemsaaB"))[equipped[0] - 10][0]);
			// The last value is byte 2, the count, of the first kind-1 item, expected to be 3.
			assertArrayEquals(new int[] {200, 10, 40, 20, 3}, new int[] {phone.num("m_goldI"), phone.num("m_skillpointsI"),
					phone.num("m_hitpointsI"), phone.num("m_manapointsI"), ((byte[][]) phone.get("m_itemsaaB"))[phone.item(1) - 10][2]});
			phone.close();
		}
	}
}
