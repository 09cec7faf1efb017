import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the real MysticIslands3MIDlet on MicroEmulator's headless device and presses keys on the
 * canvas that it makes current, as the phone does. Headless keeps the record stores in memory, so
 * a test never touches a player's own.
 */
class Phone {

	/**
	 * MIDP's numeric key codes are the character codes of '1'-'8'.
	 */
	static final int KEY_1 = 49, KEY_2 = 50, KEY_3 = 51, KEY_4 = 52, KEY_5 = 53, KEY_6 = 54,
			KEY_8 = 56;

	final MIDlet midlet;
	final Mystic3Canvas canvas;

	Phone() throws Exception {
		this(new String[0]);
	}

	/** With more of MicroEmulator's options before the MIDlet, such as "--rms", "file". */
	Phone(String[] options) throws Exception {
		String[] args = new String[options.length + 2];
		System.arraycopy(options, 0, args, 0, options.length);
		// The system class loader loads the MIDlet, so its canvas is the same Mystic3Canvas class
		// the tests cast to and reflect on.
		args[options.length] = "--usesystemclassloader";
		// The MIDlet's class must be the last argument, after every option.
		args[options.length + 1] = "MysticIslands3MIDlet";
		Headless.main(args);
		midlet = MIDletBridge.getCurrentMIDlet();
		Mystic3Canvas found = null;
		// Polls for up to 10 s (200 × 50 ms). If no canvas appears, it stays null and later calls
		// fail.
		for (int i = 0; i < 200 && found == null; i++) {
			Object current = Display.getDisplay(midlet).getCurrent();
			if (current instanceof Mystic3Canvas) found = (Mystic3Canvas) current;
			else Thread.sleep(50);
		}
		canvas = found;
		// Start 0 is the title, which the game reaches only after loading.
		await("start", 0);
	}

	/** Reads a canvas field, whatever its access. */
	Object get(String name) throws Exception {
		return field(canvas, name).get(canvas);
	}

	int num(String name) throws Exception {
		return ((Number) get(name)).intValue();
	}

	void set(String name, Object value) throws Exception {
		field(canvas, name).set(canvas, value);
	}

	/**
	 * getDeclaredField sees only a class's own fields, so the search walks up through the
	 * superclasses.
	 */
	static Field field(Object o, String name) throws Exception {
		for (Class c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * Holds a key long enough for the next tick to see it, then lets it go. As on the phone, the
	 * key goes through MicroEmulator's event thread, so it never runs in the middle of a paint.
	 * Where that thread or the tick is held up, the key is let go only once the press has been
	 * handled and a tick has run since, so that a step or a cursor move is not lost.
	 */
	void press(int key) throws Exception {
		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		Display events = Display.getDisplay(midlet);
		display.keyPressed(key);
		// 200 ms of holding lets at least one tick see the key down.
		Thread.sleep(200);
		final CountDownLatch handled = new CountDownLatch(1);
		// callSerially runs after the events already queued, so its count-down shows that the
		// press has been handled.
		events.callSerially(new Runnable() {
			public void run() {
				handled.countDown();
			}
		});
		// A press that ends the MIDlet is let go at once.
		for (int i = 0; i < 100 && !ended() && (handled.getCount() > 0 || num("m_new_key_allowedI") == 0); i++) {
			// Waits up to 5 s (100 × 50 ms) until the game takes keys again.
			Thread.sleep(50);
		}
		display.keyReleased(key);
		Thread.sleep(150);
	}

	void press(int key, int times) throws Exception {
		for (int i = 0; i < times; i++) press(key);
	}

	/**
	 * From the title or the main menu: "новая игра", the difficulty in row 1-5 of list 501, then 5 through the
	 * intro, the help and the travel screen until the hero stands on the map.
	 */
	void newGame(int difficultyRow) throws Exception {
		// The title is page 3 and the main menu page 5, so from the title one extra 5 is needed.
		if (num("m_showpageI") != 5) press(KEY_5);
		press(KEY_5);
		// The cursor starts on back row 1, so n presses of 8 land on difficulty row n.
		press(KEY_8, difficultyRow);
		press(KEY_5);
		goOn();
	}

	/** Presses 5 through texts and the travel screen until the map is shown. */
	void goOn() throws Exception {
		// Stops once the map (start 1) shows with no screen open, or after 60 presses.
		for (int i = 0; i < 60 && (num("start") != 1 || num("m_showstatsI") != 0); i++) press(KEY_5);
		await("start", 1);
	}

	/** Enters a map as the game does on travel, and goes on to it. */
	void enter(int level, int x, int y) throws Exception {
		// Built under the canvas's lock, so game code that locks the canvas never sees a
		// half-built map.
		synchronized (canvas) {
			canvas._enterNewMapBBV((byte) level, (byte) x, (byte) y);
		}
		goOn();
	}

	/** One step on the map, once a fight's wait is over: the key, then the step's animation. */
	void walk(int key) throws Exception {
		// During a fight's wait a key would be ignored, so this waits up to 2 s first.
		for (int i = 0; i < 100 && num("m_must_waitI") != 0; i++) Thread.sleep(20);
		press(key);
		// m_goxI and m_goyI are nonzero while the step animates.
		for (int i = 0; i < 100 && (num("m_goxI") != 0 || num("m_goyI") != 0); i++) Thread.sleep(20);
		Thread.sleep(100);
	}

	/**
	 * Enters the current map again beside (x, y), on a walkable cell that no object holds, and
	 * returns the key that steps from there onto (x, y).
	 */
	int besides(int x, int y) throws Exception {
		byte[][] map = (byte[][]) get("m_landkarteaaB");
		byte[][] objects = (byte[][]) get("m_kartenobjectaaB");
		// An offset to a neighbour and the key that steps back from there onto (x, y). For
		// example, from x + 1 the hero moves left with 4.
		int[][] sides = {{1, 0, KEY_4}, {-1, 0, KEY_6}, {0, 1, KEY_2}, {0, -1, KEY_8}};
		for (int[] side : sides) {
			int nx = x + side[0], ny = y + side[1];
			// Tile codes 10-19 can be walked on. Neighbours are not bounds-checked, so (x, y) must
			// not lie on the map's border.
			boolean free = map[nx][ny] >= 10 && map[nx][ny] < 20;
			// An object row whose byte 2 is 0 does not hold its cell.
			for (byte[] o : objects) free &= o[2] == 0 || o[0] != nx || o[1] != ny;
			if (!free) continue;
			enter(num("m_worldmapB"), nx, ny);
			return side[2];
		}
		throw new AssertionError("no free cell beside " + x + "," + y);
	}

	/** Steps from beside (x, y) into it: a talk, a fight, a door or loot. */
	void bump(int x, int y) throws Exception {
		walk(besides(x, y));
	}

	/** Moves the cursor of the open list to the row with this code and chooses it with 5. */
	void choose(int code) throws Exception {
		int[] rows = list();
		int at = -1;
		for (int i = 0; i < rows.length; i++) {
			// If a code appears twice, its last row is chosen.
			if (rows[i] == code) at = i;
		}
		if (at < 0) throw new AssertionError(code + " is not in " + java.util.Arrays.toString(rows));
		// The list's absolute cursor is the cursor plus the page offset. 8 moves down and 2 moves
		// up.
		int cursor = num("m_showitemcursorI") + num("m_showitempageI");
		press(at > cursor ? KEY_8 : KEY_2, Math.abs(at - cursor));
		press(KEY_5);
	}

	/** The inventory, opened with 5 on the map (again, while a fight's wait holds the key back). */
	void inventory() throws Exception {
		open(KEY_5);
	}

	/** The mage menu, opened with 3 on the map. */
	void mageMenu() throws Exception {
		open(KEY_3);
	}

	private void open(int key) throws Exception {
		// A fight's wait can swallow the key, so it is pressed up to 20 times. Only screen 1
		// counts as open.
		for (int i = 0; i < 20 && num("m_showstatsI") == 0; i++) press(key);
		await("m_showstatsI", 1);
	}

	/** The options: the inventory's row ">>>опции". */
	void options() throws Exception {
		inventory();
		choose(700);
	}

	/** The inventory row of the first item of this kind, 10 + its index; -1 if there is none. */
	int item(int kind) throws Exception {
		// Kind 0 marks an empty row, so item(0) is the first free row.
		byte[][] items = (byte[][]) get("m_itemsaaB");
		for (int i = 0; i < items.length; i++) {
			if (items[i][0] == kind) return 10 + i;
		}
		return -1;
	}

	/** Gives the hero an item as loot does. */
	void give(int kind, int value, int units, int hundreds) {
		canvas._showAndAddItemBBBV((byte) kind, (byte) value, (byte) units, (byte) hundreds);
	}

	/** Puts the hero on a cell of the current map, as the map entry does. */
	void put(int x, int y) throws Exception {
		set("m_xI", x);
		set("m_yI", y);
		set("m_xmapI", x - num("m_show_xI") / 2);
		set("m_ymapI", y - num("m_show_yI") / 2);
	}

	/** The hero dies; 5 on the death screen goes back to the title. */
	void die() throws Exception {
		set("m_hitpointsI", -1);
		// 102 is the death screen.
		await("m_showstatsI", 102);
		press(KEY_5);
		await("start", 0);
	}

	/** Whether the text screen shows the whole text with this id, down to its last character. */
	boolean shows(int id) throws Exception {
		String lines = "";
		// Lines are joined without separators to match the text as one string.
		for (String line : (String[]) get("m_textoutputaString")) lines += line;
		// Start 10 is the text screen. An empty text never counts as shown.
		return num("start") == 10 && lines.length() > 0 && new Mystic3Text()._getOutputIString(id).equals(lines);
	}

	/** Waits up to 20 s for a numeric canvas field to reach a value. */
	void await(String name, int value) throws Exception {
		// 400 × 50 ms is the 20 s limit.
		for (int i = 0; i < 400 && num(name) != value; i++) Thread.sleep(50);
		if (num(name) != value) throw new AssertionError(name + " is " + num(name) + ", not " + value);
	}

	/** The rows of the list that is open now. */
	int[] list() throws Exception {
		int[] rows = new int[num("m_outputlistlengthI")];
		// The canvas's array can be longer than the list, so only m_outputlistlengthI rows are
		// copied.
		System.arraycopy((int[]) get("m_outputlistitemsaI"), 0, rows, 0, rows.length);
		return rows;
	}

	/** Stops the canvas's thread and ends the MIDlet, so the next test starts afresh. */
	void close() {
		// The animation thread is stopped first, so no tick runs on after the MIDlet is destroyed.
		canvas._stopAnimationvV();
		midlet.notifyDestroyed();
	}

	boolean ended() {
		// Once this MIDlet has ended, MIDletBridge no longer returns it as current.
		return MIDletBridge.getCurrentMIDlet() != midlet;
	}
}
