/*
 * Builds each level from 1 to 74 except 29 and 50 by entering it through the canvas, copies its 50
 * by 50 tile map, and checks walking, repeatability and connectivity. A tile is walkable when its
 * code is from 10 to 19. regions labels the 4-connected walkable areas with a breadth-first fill.
 * The largest test gathers arrival cells from fixed starts, exits and edge tiles, adds the exits
 * and objects that must be reached, and requires every point of a level to fall in one region.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The maps that the generator builds, as the canvas builds, draws and walks them. */
public class WorldTest {

	Phone phone;

	@Before
	public void start() throws Exception {
		phone = new Phone();
	}

	@After
	public void stop() {
		phone.close();
	}

	/**
	 * With 29 and 50 left out, LEVELS holds 72 levels.
	 */
	static final int[] LEVELS;
	static {
		List<Integer> levels = new ArrayList<Integer>();
		for (int level = 1; level <= 74; level++) {
			if (level != 29 && level != 50) levels.add(level);
		}
		LEVELS = new int[levels.size()];
		for (int i = 0; i < LEVELS.length; i++) LEVELS[i] = levels.get(i);
	}

	static boolean walkable(byte[][] map, int x, int y) {
		// Bounds are checked first, so a neighbour off the grid counts as not walkable instead of
		// throwing.
		return x >= 0 && y >= 0 && x < 50 && y < 50 && map[x][y] >= 10 && map[x][y] < 20;
	}

	/** Labels the walkable regions of a map, 4-connected, 0 where it cannot be walked. */
	static int[][] regions(byte[][] map) {
		int[][] region = new int[50][50];
		int next = 0;
		// A cell is labelled as it is queued, so it enters the queue at most once and 2500 slots
		// suffice; a cell is packed as x * 50 + y, for example (3, 7) as 157.
		int[] queue = new int[2500];
		for (int x = 0; x < 50; x++) {
			for (int y = 0; y < 50; y++) {
				if (region[x][y] != 0 || !walkable(map, x, y)) continue;
				// Labels start at 1, so 0 marks a cell that cannot be walked.
				next++;
				int head = 0, tail = 0;
				queue[tail++] = x * 50 + y;
				region[x][y] = next;
				while (head < tail) {
					int c = queue[head++];
					int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
					for (int[] s : steps) {
						int nx = c / 50 + s[0], ny = c % 50 + s[1];
						if (walkable(map, nx, ny) && region[nx][ny] == 0) {
							region[nx][ny] = next;
							queue[tail++] = nx * 50 + ny;
						}
					}
				}
			}
		}
		return region;
	}

	byte[][] build(int level) throws Exception {
		synchronized (phone.canvas) {
			// The build runs under the canvas's lock, so no code synchronized on the canvas runs
			// during it.
			phone.canvas._enterNewMapBBV((byte) level, (byte) 25, (byte) 25);
		}
		byte[][] map = (byte[][]) phone.get("m_landkarteaaB");
		// Each column is cloned, so a later build cannot change this copy.
		byte[][] copy = new byte[50][];
		for (int x = 0; x < 50; x++) copy[x] = map[x].clone();
		return copy;
	}

	@Test
	public void aNewGameBuildsMap15AndTheHeroWalksOnIt() throws Exception {
		phone.newGame(2);
		assertEquals(15, phone.num("m_worldmapB"));
		assertEquals(17, phone.num("m_xI"));
		assertEquals(30, phone.num("m_yI"));
		byte[][] map = (byte[][]) phone.get("m_landkarteaaB");
		assertTrue(walkable(map, 16, 30));
		phone.walk(Phone.KEY_4);
		assertEquals(16, phone.num("m_xI"));
	}

	@Test
	public void anEdgePassageLeadsToTheNeighbourAndBack() throws Exception {
		phone.newGame(2);
		// Two steps left from (2, 35) on map 15 lead to map 14 at (47, 25), and two steps right
		// lead back to (2, 35).
		phone.enter(15, 2, 35);
		phone.walk(Phone.KEY_4);
		phone.walk(Phone.KEY_4);
		assertEquals(14, phone.num("m_worldmapB"));
		phone.goOn();
		assertEquals(47, phone.num("m_xI"));
		assertEquals(25, phone.num("m_yI"));
		phone.walk(Phone.KEY_6);
		phone.walk(Phone.KEY_6);
		assertEquals(15, phone.num("m_worldmapB"));
		phone.goOn();
		assertEquals(2, phone.num("m_xI"));
		assertEquals(35, phone.num("m_yI"));
	}

	@Test
	public void aLevelBuiltTwiceIsTheSame() throws Exception {
		byte[][] first = build(34);
		// The object rows are copied deeply before the second build, because the canvas's table is
		// read again afterwards.
		byte[][] rows = ((byte[][]) phone.get("m_kartenobjectaaB")).clone();
		for (int i = 0; i < rows.length; i++) rows[i] = rows[i].clone();
		byte[][] second = build(34);
		for (int x = 0; x < 50; x++) assertArrayEquals(first[x], second[x]);
		byte[][] again = (byte[][]) phone.get("m_kartenobjectaaB");
		// Only the first 50 object rows are compared.
		for (int i = 0; i < 50; i++) assertArrayEquals(rows[i], again[i]);
	}

	@Test
	public void everyFixedPointIsWalkableAndReachableFromTheArrivals() throws Exception {
		// Arrival cells per level, from the exits and map edges of all levels.
		List<int[]> arrivals = new ArrayList<int[]>();
		// Each arrival is level, x, y; the first is the new game's start on map 15.
		arrivals.add(new int[] {15, 17, 30});
		arrivals.add(new int[] {13, 25, 2});
		arrivals.add(new int[] {9, 14, 44});
		arrivals.add(new int[] {15, 35, 32});
		arrivals.add(new int[] {17, 30, 25});
		byte[][][] maps = new byte[75][][];
		List<String> faults = new ArrayList<String>();
		List<int[]> points = new ArrayList<int[]>();
		for (int level : LEVELS) {
			byte[][] map = maps[level] = build(level);
			byte[][] objects = (byte[][]) phone.get("m_kartenobjectaaB");
			byte[][] exits = (byte[][]) phone.get("m_exitsaaB");
			int n = phone.num("m_number_of_exitsB");
			for (int i = 0; i < n; i++) {
				// An exit's bytes 0 and 1 are a point that is checked through its neighbours, and
				// bytes 2 to 4 are an arrival when the target level is below 100.
				if (exits[i][2] < 100) arrivals.add(new int[] {exits[i][2], exits[i][3], exits[i][4]});
				points.add(new int[] {level, exits[i][0], exits[i][1], 1});
			}
			for (int r = 0; r < 60; r++) {
				// Object rows with byte 2 of 30 or more must stand on a walkable cell themselves.
				if (objects[r][2] >= 30) points.add(new int[] {level, objects[r][0], objects[r][1], 0});
			}
			for (int x = 0; x < 50; x++) {
				for (int y = 0; y < 50; y++) {
					int code = map[x][y];
					if (code == 40) points.add(new int[] {level, x, y, 1});
					if (code < 46 || code > 49) continue;
					// f is the cross position on the far edge, 15, 25 or 35; for level 15 it is
					// (14 + 1 + 50) * 17 = 1105, and 1105 % 3 = 1, so 1 * 10 + 15 = 25.
					int f = ((level - 1) % 16 + 1 + 50) * 17 % 3 * 10 + 15;
					// Below level 70, tiles 46 and 47 lead four levels back or ahead; from 70 on
					// they lead one level. Tiles 48 and 49 lead one level back or ahead, so tile
					// 48 on level 15 arrives at (14, 47, 25).
					int[] to = code == 46 ? (level < 70 ? new int[] {level - 4, f, 47} : new int[] {level + 1, 25, 47})
							: code == 47 ? (level < 70 ? new int[] {level + 4, f, 2} : new int[] {level - 1, 20, 2})
							: code == 48 ? new int[] {level - 1, 47, f} : new int[] {level + 1, 2, f};
					arrivals.add(to);
				}
			}
		}
		for (int[] a : arrivals) {
			byte[][] map = maps[a[0]];
			// A target that was not built, such as 29 or 50, has no map and is recorded as a
			// fault.
			if (map == null) {
				faults.add("way to level " + a[0] + " that has no map");
				continue;
			}
			// An arrival on a tile from 40 to 45 is checked through its neighbours, and any other
			// arrival by its own cell.
			boolean exit = map[a[1]][a[2]] >= 40 && map[a[1]][a[2]] <= 45;
			points.add(new int[] {a[0], a[1], a[2], exit ? 1 : 0});
		}
		// Every point of a level lies in the region of its first arrival.
		int[] home = new int[75];
		for (int[] p : points) {
			byte[][] map = maps[p[0]];
			int[][] region = regions(map);
			int at = 0;
			if (p[3] == 0) {
				at = region[p[1]][p[2]];
			} else {
				int[][] steps = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
				for (int[] s : steps) {
					// The first walkable neighbour sets at, and a later one replaces it only if it
					// lies in the home region; before home is set, the first neighbour decides.
					if (walkable(map, p[1] + s[0], p[2] + s[1]) && (at == 0 || region[p[1] + s[0]][p[2] + s[1]] == home[p[0]])) {
						at = region[p[1] + s[0]][p[2] + s[1]];
					}
				}
			}
			// The first point of a level that can be walked fixes its home region, and a later
			// point in another region counts as cut off.
			if (at == 0) faults.add("level " + p[0] + " (" + p[1] + "," + p[2] + ") cannot be walked: " + map[p[1]][p[2]]);
			else if (home[p[0]] == 0) home[p[0]] = at;
			else if (home[p[0]] != at) faults.add("level " + p[0] + " (" + p[1] + "," + p[2] + ") is cut off");
		}
		// Faults are gathered before this single assertion, so its message lists all of them.
		assertEquals(faults.toString(), 0, faults.size());
	}
}
