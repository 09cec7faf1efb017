import org.junit.After;
import org.junit.Before;

/** Each test starts the MIDlet and a new game ("обычно") on map 15, and ends the MIDlet after. */
public abstract class InGame {

	Phone phone;

	@Before
	public void start() throws Exception {
		phone = new Phone();
		// Row 2 of the difficulty list; goOn leaves the hero standing on map 15.
		phone.newGame(2);
	}

	@After
	public void stop() {
		phone.close();
	}
}
