/*
 * Follows the sound object's m_trackI through one game: title, new game, two map entries, the
 * screen with showstats 100, a bump at (19, 32), and then sound switched off in the options.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MusicTest {

	@Test
	public void eachSituationPlaysItsTrackAndNoneWhileSoundIsOff() throws Exception {
		Phone phone = new Phone();
		Mystic3Sound sound = (Mystic3Sound) phone.get("m_soundMystic3Sound");
		assertEquals(1, sound.m_trackI);
		phone.newGame(2);
		assertEquals(2, sound.m_trackI);
		phone.enter(14, 30, 11);
		assertEquals(3, sound.m_trackI);
		phone.enter(34, 44, 4);
		assertEquals(4, sound.m_trackI);
		// Fifty experience brings up showstats 100, while track 6 plays.
		phone.set("m_experienceI", 50);
		phone.await("m_showstatsI", 100);
		assertEquals(6, sound.m_trackI);
		phone.goOn();
		phone.enter(15, 17, 30);
		phone.bump(19, 32);
		assertEquals(7, sound.m_trackI);
		phone.goOn();
		phone.options();
		phone.choose(715);
		phone.choose(717);
		assertEquals(0, sound.m_trackI);
		// With sound off, entering map 14 again leaves the track at 0.
		phone.enter(14, 30, 11);
		assertEquals(0, sound.m_trackI);
		phone.close();
	}
}
