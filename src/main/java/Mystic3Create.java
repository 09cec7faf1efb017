import java.util.Random;

/**
 * The level generator. The canvas creates one per level build (_createWorldIV), drives it with
 * the layout and object calls of that level and copies out its map (m_karteaaB, indexed [x][y]),
 * its object rows and the enemy list. Every method starts from its own seed, so a level comes out
 * the same each time it is built, and twin levels (n and n + 16) are the same island.
 *
 * Terrain codes: 10-14 ground, 15 planks, 17 road (10-19 can be walked on), 3 walls, 5 water,
 * 20 rocks, 25 trees, 40-45 portals and exits (set by the canvas), 46-49 map-edge passages.
 * Object rows: [0] x, [1] y, [2] kind, [3] level or id, [4] and [5] hit points or value.
 */
class Mystic3Create {

	// While not 0, daemons (type 8) come back even when killed. The canvas clears it once the
	// portal they come from is closed.
	public int			 m_daemon_respawnI	= 1;
	// Two bits per (level, row), packed as in the canvas: 1 untouched, 2 killed, 0 gone.
	public byte[]		 m_enemylistaB		= new byte[1500];
	/**
	 * 50 by 50, indexed [x][y]; x 0 and 49 and y 0 and 49 are the border, which no repair opens.
	 */
	public byte[][]		 m_karteaaB			= new byte[50][50];
	/**
	 * 50 rows of 12 bytes; a row whose [0] is 99 is empty.
	 */
	public byte[][]		 m_kartenobjectaaB	= new byte[50][12];
	// The next free object row.
	public int			 m_objectzaehlerI	= 0;

	// Base hit points of enemy types 1-9, the first column of the canvas's enemy table.
	private static final int[]	 m_enemyhpaI	= {0, 10, 15, 20, 40, 55, 65, 75, 100, 100};
	// The hunting grounds: the levels of NPC 104, whose text says there is new prey at every
	// return, so their enemies always come back.
	private static final int[]	 m_huntingaI	= {6, 10, 12, 16, 26, 28, 32};

	private final int	 m_schwierigkeitI;
	private final int	 m_levelI;
	private final Random m_randomRandom;
	// Cells that a repair must not open: the map border and every cell the canvas wrote.
	private final boolean[][] m_fixedaaZ	= new boolean[50][50];
	// Cells that an object row holds or would hold; an empty row keeps its cell, so the rows after
	// it come out in the same places whatever the enemy list says.
	private final boolean[][] m_takenaaZ	= new boolean[50][50];
	/**
	 * The cell each row holds, with -1 in x while the row has none yet.
	 */
	private final int[]	 m_rowxaI			= new int[50];
	private final int[]	 m_rowyaI			= new int[50];
	// Cells where the player arrives over a map edge; no object is put there.
	private final int[]	 m_arrivalaI		= new int[8];
	private int			 m_arrivalsI		= 0;
	// The start room of an underground dungeon, kept free of enemies: x1, y1, x2, y2.
	private final int[]	 m_startroomaI		= {-1, -1, -1, -1};
	// Set by _regionsaI: how many walkable regions there are, and which is the largest.
	private int			 m_regionsI;
	private int			 m_largestI;
	// Set by _costaI: the next cell on the cheapest way from each cell to the largest region.
	private int[]		 m_costprevaI;

	Mystic3Create(int schwierigkeit, byte level) {
		m_schwierigkeitI = schwierigkeit;
		m_levelI = level;
		m_randomRandom = new Random(level);
		for (int i = 0; i < 50; i++) {
			m_kartenobjectaaB[i][0] = 99;
			m_rowxaI[i] = -1;
		}
	}

	public void _randomizeFIV(int seed) {
		m_randomRandom.setSeed(seed);
	}

	/**
	 * A number in [0, n), 0 for n <= 0. The high bits of the generator are used, so every value
	 * comes up for small n.
	 */
	public int _zufallFII(int n) {
		if (n <= 0) return 0;
		// The unsigned shift clears the sign bit, so the remainder is never negative.
		return (m_randomRandom.nextInt() >>> 1) % n;
	}

	/**
	 * The canvas's own writes: walls beside doors, openings, water, portals and exits. They stay as
	 * written; an exit or portal gets a free walkable neighbour, and a write that cuts a way is
	 * worked around.
	 */
	public void _writemapIIV(int x, int y, int code) {
		m_karteaaB[x][y] = (byte) code;
		m_fixedaaZ[x][y] = true;
		// A walkable code needs no repair.
		if (_walkableIIZ(x, y)) return;
		// No object may stay on a wall or water the canvas put there, so it is moved off first.
		_vacateIIV(x, y);
		// Exits and portals are not walkable, so such a cell needs only a walkable neighbour, not
		// a join of regions.
		if (code >= 40 && code <= 45) _exitIIV(x, y);
		else _unifyvV();
	}

	/**
	 * The whole surface of an island: ground with lakes, rocks and woods, roads from the edge
	 * passages to the middle, water on the border and a passage towards each neighbouring map.
	 */
	public void _createmapIV(int seed) {
		_randomizeFIV(seed);
		for (int x = 0; x < 50; x++) {
			for (int y = 0; y < 50; y++) {
				int ground = 10;
				// About one cell in six gets ground 12, 13 or 14.
				if (_zufallFII(6) == 0) ground = 12 + _zufallFII(3);
				m_karteaaB[x][y] = (byte) ground;
				if (x == 0 || y == 0 || x == 49 || y == 49) {
					m_karteaaB[x][y] = 5;
					m_fixedaaZ[x][y] = true;
				}
			}
		}
		// Lakes, rocks and woods keep off the three rows inside the border, so the way round the
		// island and the cells where the player arrives stay open.
		int clusters = 14 + _zufallFII(6);
		for (int c = 0; c < clusters; c++) {
			int kind = _zufallFII(3);
			int x = 5 + _zufallFII(40);
			int y = 5 + _zufallFII(40);
			int size = 8 + _zufallFII(30);
			for (int s = 0; s < size; s++) {
				// Kind 0 makes a lake, 1 rocks 20-24, 2 trees 25-29; each step moves one cell in a
				// random direction.
				m_karteaaB[x][y] = (byte) (kind == 0 ? 5 : kind == 1 ? 20 + _zufallFII(5) : 25 + _zufallFII(5));
				int d = _zufallFII(4);
				x += d == 0 ? 1 : d == 1 ? -1 : 0;
				y += d == 2 ? 1 : d == 3 ? -1 : 0;
				if (x < 4) x = 4;
				if (x > 45) x = 45;
				if (y < 4) y = 4;
				if (y > 45) y = 45;
			}
		}
		for (int side = 0; side < 4; side++) {
			int at = _passageII(side);
			if (at < 0) continue;
			// side 0 north, 1 south, 2 west, 3 east; the passage code is 46 + side.
			int px = side < 2 ? at : side == 2 ? 0 : 49;
			int py = side < 2 ? (side == 0 ? 0 : 49) : at;
			for (int k = -1; k <= 1; k++) {
				// The passage is three cells wide, centred on at, and written over the border
				// water.
				m_karteaaB[side < 2 ? px + k : px][side < 2 ? py : py + k] = (byte) (46 + side);
			}
			int ax = side < 2 ? px : side == 2 ? 2 : 47;
			int ay = side < 2 ? (side == 0 ? 2 : 47) : py;
			// Kept as x * 50 + y, the form _freeIIZ compares against.
			m_arrivalaI[m_arrivalsI++] = ax * 50 + ay;
			// A road from the arrival cell to the middle of the island.
			for (int x = ax, y = ay; x != 25 || y != 25; ) {
				m_karteaaB[x][y] = 17;
				if (side < 2 && y != 25) y += y < 25 ? 1 : -1;
				else if (x != 25) x += x < 25 ? 1 : -1;
				else y += y < 25 ? 1 : -1;
			}
		}
		// Clusters may have cut off ground, so every region is joined to the largest.
		_unifyvV();
	}

	/**
	 * nx by ny rooms of 5 by 5 cells from (x0, y0): walls round each room, 3 by 3 floor inside, and
	 * 3 wide openings between linked rooms. The links form a maze that reaches every room from the
	 * start room (sx, sy), with a few more links (more for a higher style) so that there are
	 * loops. On a surface map (under = 0) the start room has its entrance in the middle of its
	 * bottom wall. The goal room (ex, ey) is reached through the maze like any other; underground
	 * it holds a chest with lock 1 + style in row 49, which no level's own calls reach.
	 */
	public void _createdungeonIIIIIIV(int seed, int x0, int y0, int nx, int ny, int under,
			int sx, int sy, int ex, int ey, int style) {
		_randomizeFIV(seed);
		for (int x = x0; x < x0 + 5 * nx; x++) {
			for (int y = y0; y < y0 + 5 * ny; y++) {
				int dx = (x - x0) % 5;
				int dy = (y - y0) % 5;
				// Each room has its own walls, so two neighbouring rooms are separated by two wall
				// cells.
				m_karteaaB[x][y] = (byte) (dx == 0 || dy == 0 || dx == 4 || dy == 4 ? 3 : 10);
				if (m_karteaaB[x][y] == 10 && _zufallFII(5) == 0) m_karteaaB[x][y] = (byte) (12 + _zufallFII(3));
			}
		}
		// Maze by a random depth-first walk from the start room.
		boolean[] seen = new boolean[nx * ny];
		int[] stack = new int[nx * ny];
		int top = 0;
		// Room (i, j) is numbered i * ny + j.
		stack[top++] = sx * ny + sy;
		seen[sx * ny + sy] = true;
		while (top > 0) {
			int room = stack[top - 1];
			int i = room / ny;
			int j = room % ny;
			int[] next = new int[4];
			int n = 0;
			if (i > 0 && !seen[room - ny]) next[n++] = room - ny;
			if (i < nx - 1 && !seen[room + ny]) next[n++] = room + ny;
			if (j > 0 && !seen[room - 1]) next[n++] = room - 1;
			if (j < ny - 1 && !seen[room + 1]) next[n++] = room + 1;
			if (n == 0) {
				top--;
				continue;
			}
			// A random unseen neighbour is linked and entered; a room with none is left, so every
			// room is reached once.
			int to = next[_zufallFII(n)];
			_linkIIIIIIV(x0, y0, i, j, to / ny, to % ny);
			seen[to] = true;
			stack[top++] = to;
		}
		// Example: 4 by 4 rooms at style 1 give 16 / 8 + 1 = 3 extra links. A pick in the last
		// column and row adds none, and a link may repeat an existing one.
		for (int k = nx * ny / 8 + style; k > 0; k--) {
			int i = _zufallFII(nx);
			int j = _zufallFII(ny);
			if (_zufallFII(2) == 0 && i < nx - 1) _linkIIIIIIV(x0, y0, i, j, i + 1, j);
			else if (j < ny - 1) _linkIIIIIIV(x0, y0, i, j, i, j + 1);
		}
		if (under == 0) {
			// The bottom wall of the start room; the cell below is opened too, unless it is the
			// border row.
			int y = y0 + 5 * sy + 4;
			for (int x = x0 + 5 * sx + 1; x <= x0 + 5 * sx + 3; x++) {
				m_karteaaB[x][y] = 10;
				if (y < 48 && !_walkableIIZ(x, y + 1)) m_karteaaB[x][y + 1] = 10;
			}
			_unifyvV();
		} else {
			// The room's outer corners, walls included.
			m_startroomaI[0] = x0 + 5 * sx;
			m_startroomaI[1] = y0 + 5 * sy;
			m_startroomaI[2] = x0 + 5 * sx + 4;
			m_startroomaI[3] = y0 + 5 * sy + 4;
			// Example: style 2 gives lock 3 and value 300, stored as 0 and 3.
			_createBeutesackIIIIV(x0 + 5 * ex + 2, y0 + 5 * ey + 2, 49, 1 + style, 100 * (1 + style), 0);
		}
	}

	/**
	 * A house: walls on the border of the rectangle, planks inside, the entrance at
	 * ((x1 + x2) / 2, y2). The style is not used.
	 */
	public void _buildhouseIIIV(int x1, int y1, int x2, int y2, int style) {
		_houseIIIIV(x1, y1, x2, y2);
		_unifyvV();
	}

	/**
	 * A town: a wall on the border of the rectangle with a 3 wide gate in the middle of each side,
	 * ground and streets inside, and n houses. a and b are not used.
	 */
	public void _createcitymapIIIIIV(int seed, int x1, int y1, int x2, int y2, int n, int a, int b) {
		_randomizeFIV(seed);
		for (int x = x1; x <= x2; x++) {
			for (int y = y1; y <= y2; y++) {
				boolean wall = x == x1 || x == x2 || y == y1 || y == y2;
				// Streets run every 8 cells, 4 in from the wall; the town wall is code 2.
				boolean street = (x - x1) % 8 == 4 || (y - y1) % 8 == 4;
				m_karteaaB[x][y] = (byte) (wall ? 2 : street ? 17 : 10);
			}
		}
		for (int k = -1; k <= 1; k++) {
			m_karteaaB[(x1 + x2) / 2 + k][y1] = 17;
			m_karteaaB[(x1 + x2) / 2 + k][y2] = 17;
			m_karteaaB[x1][(y1 + y2) / 2 + k] = 17;
			m_karteaaB[x2][(y1 + y2) / 2 + k] = 17;
		}
		// Houses stand on ground between the streets, two cells clear of the wall and of each
		// other.
		for (int h = 0, tries = 0; h < n && tries < 200; tries++) {
			int w = 5 + _zufallFII(3);
			int d = 4 + _zufallFII(2);
			// Width 5-7 and depth 4-5, walls included; in a small town the range is 0 or less and
			// the house stands 3 in from the wall.
			int hx = x1 + 3 + _zufallFII(x2 - x1 - w - 5);
			int hy = y1 + 3 + _zufallFII(y2 - y1 - d - 5);
			boolean free = true;
			for (int x = hx - 2; x <= hx + w + 1 && free; x++) {
				for (int y = hy - 2; y <= hy + d + 1 && free; y++) {
					// && binds before ||: ground may lie anywhere in the margin, a street only
					// outside the house itself, so a house may touch a street but never cover it.
					free = m_karteaaB[x][y] == 10 || m_karteaaB[x][y] == 17
							&& (x < hx || x > hx + w - 1 || y < hy || y > hy + d - 1);
				}
			}
			if (!free) continue;
			_houseIIIIV(hx, hy, hx + w - 1, hy + d - 1);
			h++;
		}
		_unifyvV();
	}

	public void _createNPCBBBV(byte kind, byte id, byte x, byte y) {
		_placeIIIIIIIIIV(m_objectzaehlerI, x, y, kind, id, 0, 0, 1);
		m_objectzaehlerI++;
	}

	public void _createDoorIIV(int x, int y, int key) {
		// Only status 0 leaves the door out.
		_placeIIIIIIIIIV(m_objectzaehlerI, x, y, 50, 0, key, 0, _statusII(m_objectzaehlerI));
		m_objectzaehlerI++;
	}

	/**
	 * A loot bag worth value in the given row, or a locked chest when lock is above 0 (the
	 * underground dungeons make one). The caller raises the row counter. extra is not used.
	 */
	public void _createBeutesackIIIIV(int x, int y, int row, int lock, int value, int extra) {
		// For a bag, killed (2) counts as still there; only 0 removes it.
		int status = _statusII(row) == 0 ? 0 : 1;
		// Example: value 250 is stored as 50 in [4] and 2 in [5].
		_placeIIIIIIIIIV(row, x, y, lock > 0 ? 32 : 30, lock, value % 100, value / 100, status);
	}

	/**
	 * count enemies from the row counter on, each of type tA, tB or tC and of a level from levelMin
	 * to levelMax. The first stands on the free cell nearest the focus point (fx, fy), the rest on
	 * free floor anywhere.
	 */
	public void _createAllEnemysIIIIIV(int seed, int count, int levelMin, int levelMax,
			int tA, int tB, int tC, int fx, int fy) {
		_randomizeFIV(seed);
		for (int k = 0; k < count; k++) {
			int pick = _zufallFII(3);
			int type = pick == 0 ? tA : pick == 1 ? tB : tC;
			int level = levelMin + _zufallFII(levelMax - levelMin + 1);
			int aggression = _zufallFII(4);
			int cell = -1;
			// The rest get 300 random tries; after that, and for the first, the free cell nearest
			// the focus or the middle is taken.
			if (k > 0) {
				for (int tries = 0; tries < 300 && cell < 0; tries++) {
					int x = 1 + _zufallFII(48);
					int y = 1 + _zufallFII(48);
					if (_freeIIZ(x, y)) cell = x * 50 + y;
				}
			}
			if (cell < 0) cell = _nearestfreeIII(k > 0 ? 25 : fx, k > 0 ? 25 : fy);
			if (cell >= 0) _createEnemyIIIIV(cell / 50, cell % 50, m_objectzaehlerI, type, level, aggression);
			// The counter rises even without a cell, so later rows keep their numbers and stay in
			// step with the enemy list.
			m_objectzaehlerI++;
		}
	}

	/**
	 * One enemy in the given row (the caller raises the row counter), as the enemy list has it:
	 * alive, a corpse where it was killed, or empty once its corpse is looted. Daemons while they
	 * respawn, and everything on a hunting ground, come back alive.
	 */
	public void _createEnemyIIIIV(int x, int y, int row, int type, int level, int aggression) {
		int status = _statusII(row);
		// These overrides turn a kill (2) or a removal (0) back into alive.
		if (type == 8 && m_daemon_respawnI != 0) status = 1;
		for (int i = 0; i < m_huntingaI.length; i++) {
			if (m_huntingaI[i] == m_levelI) status = 1;
		}
		// Example: type 4 at level 3 on difficulty 1 gives 40 * 11 / 6 = 73; type 8 at level 5 on
		// difficulty 2 gives 1700 / 6 = 283, stored as 83 and 4 * 2 + aggression.
		int hp = m_enemyhpaI[type] * (2 * level + 3 + 2 * m_schwierigkeitI) / 6;
		if (status == 2) {
			// A corpse keeps type and level in [4] and [5] and is always shown.
			_placeIIIIIIIIIV(row, x, y, 31, 0, type, level, 1);
		} else {
			_placeIIIIIIIIIV(row, x, y, type, level, hp % 100, 4 * (hp / 100) + aggression, status);
		}
	}

	/** Fills a row, or leaves it empty (kind 0 at x 99) while keeping its cell, for status 0. */
	private void _placeIIIIIIIIIV(int row, int x, int y, int kind, int b3, int b4, int b5, int status) {
		// The row's old cell is released first, so the next step never moves the row itself.
		if (m_rowxaI[row] >= 0) m_takenaaZ[m_rowxaI[row]][m_rowyaI[row]] = false;
		// Any other row on the cell moves; the cell is still marked taken, so the search can't
		// pick it.
		_vacateIIV(x, y);
		_standIIV(x, y);
		m_rowxaI[row] = x;
		m_rowyaI[row] = y;
		m_takenaaZ[x][y] = true;
		byte[] o = m_kartenobjectaaB[row];
		for (int i = 0; i < 12; i++) o[i] = 0;
		o[0] = 99;
		// An empty row keeps its reserved cell.
		if (status == 0) return;
		o[0] = (byte) x;
		o[1] = (byte) y;
		o[2] = (byte) kind;
		o[3] = (byte) b3;
		o[4] = (byte) b4;
		o[5] = (byte) b5;
	}

	private int _statusII(int row) {
		// Three rows per byte, 17 bytes per level; example: row 49 on level 6 is byte 118, bits
		// 2-3.
		int shift = 2 * (row % 3);
		return (m_enemylistaB[m_levelI * 17 + row / 3] >> shift) & 3;
	}

	/** Moves whatever row holds or would hold (x, y) to the nearest free cell. */
	private void _vacateIIV(int x, int y) {
		if (!m_takenaaZ[x][y]) return;
		for (int row = 0; row < 50; row++) {
			if (m_rowxaI[row] != x || m_rowyaI[row] != y) continue;
			int cell = _nearestfreeIII(x, y);
			// With no free cell anywhere the row stays where it is.
			if (cell < 0) return;
			m_takenaaZ[x][y] = false;
			m_rowxaI[row] = cell / 50;
			m_rowyaI[row] = cell % 50;
			m_takenaaZ[cell / 50][cell % 50] = true;
			// An empty row only moves its reserved cell.
			if (m_kartenobjectaaB[row][0] != 99) {
				m_kartenobjectaaB[row][0] = (byte) (cell / 50);
				m_kartenobjectaaB[row][1] = (byte) (cell % 50);
			}
			return;
		}
	}

	/**
	 * A free cell for an enemy: walkable but not the planks of a house or jetty, held by no row,
	 * not where the player arrives.
	 */
	private boolean _freeIIZ(int x, int y) {
		if (x < 1 || y < 1 || x > 48 || y > 48 || !_walkableIIZ(x, y) || m_takenaaZ[x][y]) return false;
		// Codes 15 and 16 are refused even though they are walkable.
		if (m_karteaaB[x][y] == 15 || m_karteaaB[x][y] == 16) return false;
		for (int i = 0; i < m_arrivalsI; i++) {
			if (m_arrivalaI[i] == x * 50 + y) return false;
		}
		// With no start room set (all -1), x > -1 always holds, so no cell is refused here.
		return x < m_startroomaI[0] || x > m_startroomaI[2] || y < m_startroomaI[1] || y > m_startroomaI[3];
	}

	/** The free cell nearest (x, y), searched ring by ring, as x * 50 + y; -1 if there is none. */
	private int _nearestfreeIII(int x, int y) {
		// Rings of growing distance; within a ring x, then y, run from low to high, which decides
		// ties.
		for (int d = 0; d < 50; d++) {
			for (int i = -d; i <= d; i++) {
				for (int j = -d; j <= d; j++) {
					if ((i == -d || i == d || j == -d || j == d) && _freeIIZ(x + i, y + j)) return (x + i) * 50 + y + j;
				}
			}
		}
		return -1;
	}

	/** The coordinate of the passage on one side (0 north, 1 south, 2 west, 3 east), or -1. */
	private int _passageII(int side) {
		int m = m_levelI;
		// Maps 70 and up: a north passage at 20 on 70 and 71, a south one at 25 from 71 on.
		if (m >= 70) {
			if (side == 0 && m < 72) return 20;
			if (side == 1 && m > 70) return 25;
			return -1;
		}
		// Sixteen islands in a 4 by 4 grid, twins sharing a place; example: map 6 is row 1, column
		// 1, with 2 north, 10 south, 5 west and 7 east.
		int row = (m - 1) % 16 / 4;
		int col = (m - 1) % 4;
		int n = side == 0 ? (row > 0 ? m - 4 : -1) : side == 1 ? (row < 3 ? m + 4 : -1)
				: side == 2 ? (col > 0 ? m - 1 : -1) : (col < 3 ? m + 1 : -1);
		// Island 13 is reached only by boat, and its twin 29 has no map. The ruins of island 5 fill
		// its north edge, where the way from island 1 would land.
		if (n < 0 || m % 16 == 13 || n % 16 == 13 || m % 16 == 1 && n % 16 == 5
				|| m % 16 == 5 && n % 16 == 1) return -1;
		// Where the player lands when coming from n, as the canvas works it out.
		return (((n - 1) % 16 + 1 + 50) * 17 % 3 + 1) * 10 + 5;
	}

	private void _houseIIIIV(int x1, int y1, int x2, int y2) {
		for (int x = x1; x <= x2; x++) {
			for (int y = y1; y <= y2; y++) {
				m_karteaaB[x][y] = (byte) (x == x1 || x == x2 || y == y1 || y == y2 ? 3 : 15);
			}
		}
		// The entrance is the middle of the bottom wall; the cell below is opened unless it is the
		// border row.
		m_karteaaB[(x1 + x2) / 2][y2] = 15;
		if (y2 < 48 && !_walkableIIZ((x1 + x2) / 2, y2 + 1)) m_karteaaB[(x1 + x2) / 2][y2 + 1] = 10;
	}

	private void _linkIIIIIIV(int x0, int y0, int i, int j, int i2, int j2) {
		// Ordered so the lower room comes first.
		if (i2 < i || j2 < j) {
			_linkIIIIIIV(x0, y0, i2, j2, i, j);
			return;
		}
		// Both rooms' walls are opened, three cells wide, across the middle of the shared side.
		for (int k = 1; k <= 3; k++) {
			if (i2 != i) {
				m_karteaaB[x0 + 5 * i + 4][y0 + 5 * j + k] = 10;
				m_karteaaB[x0 + 5 * i2][y0 + 5 * j + k] = 10;
			} else {
				m_karteaaB[x0 + 5 * i + k][y0 + 5 * j + 4] = 10;
				m_karteaaB[x0 + 5 * i + k][y0 + 5 * j2] = 10;
			}
		}
	}

	private boolean _walkableIIZ(int x, int y) {
		return x >= 0 && y >= 0 && x < 50 && y < 50 && m_karteaaB[x][y] >= 10 && m_karteaaB[x][y] < 20;
	}

	/** Makes (x, y) walkable, unless the canvas wrote it, and joins it to the rest. */
	private void _standIIV(int x, int y) {
		if (_walkableIIZ(x, y) || m_fixedaaZ[x][y]) return;
		m_karteaaB[x][y] = 10;
		_unifyvV();
	}

	/** Gives an exit or portal cell a walkable neighbour joined to the rest. */
	private void _exitIIV(int x, int y) {
		// A walkable neighbour already gives a way in.
		if (_walkableIIZ(x - 1, y) || _walkableIIZ(x + 1, y) || _walkableIIZ(x, y - 1) || _walkableIIZ(x, y + 1)) return;
		// The exit cell is fixed, so no way passes through it; only its neighbours are tried.
		int[] cost = _costaI(_regionsaI());
		int best = -1;
		for (int d = 0; d < 4; d++) {
			int n = _stepII(x * 50 + y, d);
			if (n >= 0 && cost[n] >= 0 && (best < 0 || cost[n] < cost[best])) best = n;
		}
		if (best >= 0) _carveIaIV(cost, best);
	}

	/**
	 * Joins every walkable region to the largest one, each by the cheapest way through trees,
	 * rocks, water or walls that the canvas did not write.
	 */
	private void _unifyvV() {
		int[] region = _regionsaI();
		// With one region or none there is nothing to join.
		if (m_regionsI < 2) return;
		// Costs are taken once, before any carving, so a later region's way counts cells an
		// earlier carve opened at their old cost.
		int[] cost = _costaI(region);
		for (int r = 1; r <= m_regionsI; r++) {
			if (r == m_largestI) continue;
			int best = -1;
			for (int c = 0; c < 2500; c++) {
				// The cheapest cell of region r, the lowest index on a tie.
				if (region[c] == r && cost[c] >= 0 && (best < 0 || cost[c] < cost[best])) best = c;
			}
			if (best >= 0) _carveIaIV(cost, best);
		}
	}

	/** Numbers the walkable regions 1, 2, ... cell by cell (0 for a cell that is not walkable). */
	private int[] _regionsaI() {
		int[] region = new int[2500];
		int[] queue = new int[2500];
		int largestsize = 0;
		m_regionsI = 0;
		m_largestI = 0;
		for (int c = 0; c < 2500; c++) {
			if (region[c] != 0 || !_walkableIIZ(c / 50, c % 50)) continue;
			m_regionsI++;
			int head = 0, tail = 0;
			queue[tail++] = c;
			region[c] = m_regionsI;
			// A breadth-first fill; tail ends as the region's size because the queue restarts for
			// each region.
			while (head < tail) {
				int at = queue[head++];
				for (int d = 0; d < 4; d++) {
					int n = _stepII(at, d);
					if (n >= 0 && region[n] == 0 && _walkableIIZ(n / 50, n % 50)) {
						region[n] = m_regionsI;
						queue[tail++] = n;
					}
				}
			}
			// Strictly larger, so on a tie the region found first stays the largest.
			if (tail > largestsize) {
				largestsize = tail;
				m_largestI = m_regionsI;
			}
		}
		return region;
	}

	/** The cheapest cost from each cell to the largest region, -1 where there is no way. */
	private int[] _costaI(int[] region) {
		int[] cost = new int[2500];
		int[] queue = new int[2500];
		boolean[] queued = new boolean[2500];
		m_costprevaI = new int[2500];
		int head = 0, size = 0;
		for (int c = 0; c < 2500; c++) {
			cost[c] = -1;
			// region[c] != 0 keeps a map without walkable cells from seeding every cell as region
			// 0.
			if (region[c] == m_largestI && region[c] != 0) {
				cost[c] = 0;
				m_costprevaI[c] = -1;
				queue[size++] = c;
				queued[c] = true;
			}
		}
		// Relaxed in a ring queue until nothing gets cheaper.
		while (size > 0) {
			int at = queue[head];
			head = (head + 1) % 2500;
			size--;
			queued[at] = false;
			for (int d = 0; d < 4; d++) {
				int n = _stepII(at, d);
				if (n < 0) continue;
				int step = _stepcostII(n);
				// Skips cells that must stay shut and cells already as cheap.
				if (step < 0 || cost[n] >= 0 && cost[n] <= cost[at] + step) continue;
				cost[n] = cost[at] + step;
				m_costprevaI[n] = at;
				if (!queued[n]) {
					queue[(head + size++) % 2500] = n;
					queued[n] = true;
				}
			}
		}
		return cost;
	}

	/** Opens the cells on the way from cell c back to the largest region. */
	private void _carveIaIV(int[] cost, int c) {
		// Follows m_costprevaI back until a cost-0 cell of the largest region.
		for (int at = c; at >= 0 && cost[at] > 0; at = m_costprevaI[at]) {
			if (!_walkableIIZ(at / 50, at % 50)) m_karteaaB[at / 50][at % 50] = 10;
		}
	}

	/** What opening a cell costs: -1 where it must stay shut. */
	private int _stepcostII(int c) {
		int x = c / 50, y = c % 50;
		int code = m_karteaaB[x][y];
		if (_walkableIIZ(x, y)) return 0;
		// Fixed, code-0 and border cells are never opened.
		if (m_fixedaaZ[x][y] || code == 0 || x == 0 || y == 0 || x == 49 || y == 49) return -1;
		// Example: two trees and a lake cell cost 1 + 1 + 3 = 5 and beat two rocks and a wall, 2 +
		// 2 + 4 = 8.
		if (code >= 25 && code <= 29) return 1;
		if (code >= 20 && code <= 24) return 2;
		if (code >= 5 && code <= 9) return 3;
		return 4;
	}

	/**
	 * Direction 0 is x - 1, 1 is x + 1, 2 is y - 1, 3 is y + 1; -1 off the map.
	 */
	private int _stepII(int c, int d) {
		int x = c / 50 + (d == 0 ? -1 : d == 1 ? 1 : 0);
		int y = c % 50 + (d == 2 ? -1 : d == 3 ? 1 : 0);
		return x < 0 || y < 0 || x > 49 || y > 49 ? -1 : x * 50 + y;
	}
}
