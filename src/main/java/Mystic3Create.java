import java.util.Random;

/**
 * The level generator. The canvas creates one per level build, drives it with the calls of
 * _createWorldIV and copies its map, object rows and enemy list out.
 */
class Mystic3Create {

	public int			 m_daemon_respawnI	= 1;
	public byte[]		 m_enemylistaB		= new byte[1500];
	public byte[][]		 m_karteaaB			= new byte[50][50];
	public byte[][]		 m_kartenobjectaaB	= new byte[50][12];
	public int			 m_objectzaehlerI	= 0;

	private final Random m_randomRandom		= new Random();

	Mystic3Create(int schwierigkeit, byte level) {
	}

	public void _randomizeFIV(int seed) {
		m_randomRandom.setSeed(seed);
	}

	public int _zufallFII(int n) {
		if (n <= 0) return 0;
		return (m_randomRandom.nextInt() >>> 1) % n;
	}

	public void _writemapIIV(int x, int y, int code) {
		m_karteaaB[x][y] = (byte) code;
	}

	public void _createmapIV(int seed) {
	}

	public void _createdungeonIIIIIIV(int seed, int x0, int y0, int nx, int ny, int under,
			int sx, int sy, int ex, int ey, int style) {
	}

	public void _buildhouseIIIV(int x1, int y1, int x2, int y2, int style) {
	}

	public void _createcitymapIIIIIV(int seed, int x1, int y1, int x2, int y2, int n, int a, int b) {
	}

	public void _createNPCBBBV(byte kind, byte id, byte x, byte y) {
	}

	public void _createDoorIIV(int x, int y, int key) {
	}

	public void _createAllEnemysIIIIIV(int seed, int count, int levelMin, int levelMax,
			int typeA, int typeB, int typeC, int focusX, int focusY) {
	}

	public void _createEnemyIIIIV(int x, int y, int row, int type, int level, int aggression) {
	}

	public void _createBeutesackIIIIV(int x, int y, int row, int lock, int value, int extra) {
	}
}
