/*
 * Starts the MIDlet and checks the title at page 3 and the main menu at page 5 with its four rows.
 * It then moves down to row 1706 and chooses 707 in its two-row list, which ends the MIDlet.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void loadsToTheTitleOpensTheMainMenuAndExits() throws Exception {
		Phone phone = new Phone();
		assertEquals(3, phone.num("m_showpageI"));
		phone.press(Phone.KEY_5);
		assertEquals(5, phone.num("m_showpageI"));
		assertArrayEquals(new int[] {1711, 1703, 1715, 1706}, phone.list());
		phone.press(Phone.KEY_8, 3);
		phone.press(Phone.KEY_5);
		assertArrayEquals(new int[] {1, 707}, phone.list());
		phone.press(Phone.KEY_8);
		phone.press(Phone.KEY_5);
		Thread.sleep(300);
		assertTrue(phone.ended());
	}
}
