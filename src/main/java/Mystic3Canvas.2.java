import javax.microedition.lcdui.Canvas;

class Mystic3Canvas extends Canvas implements Runnable {

	public byte m_number_of_exitsB;

	private Mystic3Create m_mapcrMystic3Create;

	private int m_monsteranimI;

	private int m_showpageI;

	private int m_showstatsI;

	public byte[] m_gtriggeraB;

	public int m_mintemperaturI;

	public int m_maxtemperaturI;

	public int m_temperatur_wechselI;

	public int m_temperaturI;

	public int m_niederschlag_chanceI;

	public int m_niederschlag_wechselI;

	public int m_niederschlag_summeI;

	public int m_niederschlag_addI;

	private int m_schwierigkeitI;

	public byte[] m_enemylistaB;

	private int start;

	// Create World:

	private void _createWorldIV(int level) {
		// Builds the given level from scratch. A temporary Mystic3Create does all of the
		// generation, and its results are copied into this canvas at the end. The progress values
		// 201 to 204 mark the stages of this method.
		int i = 0;
		int j = 0;
		int l = 0;
		int i1 = 0;
		int j1 = 0;
		start = 3;
		m_showpageI = 0;
		// Each progress value is set just before a repaint, so that stage is what gets painted.
		m_showstatsI = 201;
		// serviceRepaints blocks until the queued repaint has been painted. Without it the
		// progress screen would not appear, because this method keeps the thread busy until the
		// world is done.
		repaint(0, 0, getWidth(), getHeight());
		serviceRepaints();
		// Cleared before any _setExitIIIIV call of this level.
		m_number_of_exitsB = 0;
		// The graphics are released here and reloaded only after the generator is set to null at
		// the end, so the two are never held at the same time.
		_setGraphicsNullvV();
		// The level is passed as a byte, and every level number handled below (up to 74) fits.
		m_mapcrMystic3Create = new Mystic3Create(
				m_schwierigkeitI,
				(byte) level);
		// A trigger 20 value above 2 turns daemon respawning off in this generator.
		if (m_gtriggeraB[20] > 2) {
			m_mapcrMystic3Create.m_daemon_respawnI = 0;
		}
		// The generator gets the canvas's enemy list before any generation call and hands it back
		// at the end. Both arrays must have at least 1500 entries.
		for (int k3 = 0; k3 < 1500; k3++) {
			m_mapcrMystic3Create.m_enemylistaB[k3] = m_enemylistaB[k3];
		}
		m_showstatsI = 202;
		repaint(0, 0, getWidth(), getHeight());
		serviceRepaints();
		// Weather for the new level: the change intervals are a random part on top of a base of 50
		// for precipitation and 300 for temperature.
		m_niederschlag_wechselI = _zufallII(110) + 50;
		m_temperatur_wechselI = _zufallII(400) + 300;
		m_maxtemperaturI = 10;
		m_mintemperaturI = 1;
		// && binds tighter than ||, so this picks levels 1 to 3 and 17 to 19. Those levels get the
		// range -11 to -1 instead of 1 to 10.
		if (level < 4 && level > 0 || level < 20 && level > 16) {
			m_maxtemperaturI = -1;
			m_mintemperaturI = -11;
		}
		m_niederschlag_chanceI = 50 + _zufallII(50);
		// The start value is min plus _zufallII(max - min). That is 1 + _zufallII(9) on the
		// default range and -11 + _zufallII(10) on the cold one.
		m_temperaturI = _zufallII(m_maxtemperaturI - m_mintemperaturI)
				+ m_mintemperaturI;

		// Surface layouts. Each starts with _createmapIV, and most branches serve a level together
		// with the one 16 higher. 71 reuses the layout of 11 and 27, and 72 that of 7 and 23.
		// Level 70 builds its map in its own branch further down. Levels 33 and up (other than 70
		// to 72) get their map only from _createdungeonIIIIIIV.
		if (level < 33 || level == 70 || level == 71 || level == 72) {
			if (level == 1 || level == 17) {
				m_mapcrMystic3Create._createmapIV(1122);
				m_mapcrMystic3Create._writemapIIV(28, 25, 30);
			}
			if (level == 2 || level == 18) {
				m_mapcrMystic3Create._createmapIV(1377);
				m_mapcrMystic3Create._createdungeonIIIIIIV(
						777,
						24, 12,
						4, 5,
						0, 0,
						4,
						3, 0,
						5);
			}
			if (level == 3 || level == 19) {
				m_mapcrMystic3Create._createmapIV(588);
				m_mapcrMystic3Create._createdungeonIIIIIIV(
						224,
						4, 22,
						6, 4,
						0, 0,
						3,
						5, 0,
						5);
				m_mapcrMystic3Create._buildhouseIIIV(
						40, 5,
						47, 10,
						0);
				m_mapcrMystic3Create._writemapIIV(22, 42, 10);
				m_mapcrMystic3Create._writemapIIV(23, 42, 10);
			}
			if (level == 4 || level == 20) {
				m_mapcrMystic3Create._createmapIV(1155);
				m_mapcrMystic3Create._buildhouseIIIV(
						10, 11,
						17, 16,
						0);
				m_mapcrMystic3Create._writemapIIV(34, 47, 10);
				m_mapcrMystic3Create._writemapIIV(35, 47, 10);
			}
			if (level == 5 || level == 21) {
				m_mapcrMystic3Create._createmapIV(1198);
				m_mapcrMystic3Create._createdungeonIIIIIIV(50,
						4, 2,
						4, 7,
						0, 3,
						6,
						0, 0,
						4);
				m_mapcrMystic3Create._createdungeonIIIIIIV(53,
						24, 2,
						4, 7,
						0, 0,
						6,
						3, 0,
						4);
				m_mapcrMystic3Create._writemapIIV(19, 40, 40);
			}
			if (level == 6 || level == 22) {
				m_mapcrMystic3Create._createmapIV(1890);
				m_mapcrMystic3Create._buildhouseIIIV(
						20, 23,
						27, 28,
						0);
			}
			// Level 72 shares this town layout but skips the write at 19,6.
			if (level == 7 || level == 23 || level == 72) {
				m_mapcrMystic3Create._createmapIV(469);
				m_mapcrMystic3Create._createcitymapIIIIIV(
						1521, 4, 4,
						45, 38,
						6,
						1,
						0);
				for (int j4 = 12; j4 <= 16; j4++) {
					m_mapcrMystic3Create._writemapIIV(j4, 36, 10);
				}
				m_mapcrMystic3Create._writemapIIV(35, 47, 10);
				m_mapcrMystic3Create._writemapIIV(36, 47, 10);
				for (int k4 = 14; k4 <= 18; k4++) {
					m_mapcrMystic3Create._writemapIIV(16, k4, 10);
				}
				for (int l4 = 3; l4 <= 7; l4++) {
					m_mapcrMystic3Create._writemapIIV(23, l4, 10);
					m_mapcrMystic3Create._writemapIIV(24, l4, 10);
					m_mapcrMystic3Create._writemapIIV(25, l4, 10);
				}
				if (level != 72) {
					m_mapcrMystic3Create._writemapIIV(19, 6, 40);
				}
				m_mapcrMystic3Create._writemapIIV(11, 25, 10);
				m_mapcrMystic3Create._writemapIIV(12, 26, 10);
			}
			if (level == 8 || level == 24) {
				m_mapcrMystic3Create._createmapIV(939);
				m_mapcrMystic3Create._createdungeonIIIIIIV(
						930, 12,
						10, 6,
						5, 0,
						0, 4,
						5, 0,
						5);
			}
			if (level == 9 || level == 25) {
				m_mapcrMystic3Create._createmapIV(800);
				// This fills x 8 to 17, y 40 to 48 with 5, then overwrites the strip x 12 to 14, y
				// 40 to 45 with 15. The second write has to stay after the first.
				for (int i5 = 8; i5 <= 17; i5++) {
					for (int i6 = 40; i6 <= 48; i6++) {
						m_mapcrMystic3Create._writemapIIV(i5, i6, 5);
						if (i6 < 46 && i5 > 11 && i5 < 15) {
							m_mapcrMystic3Create._writemapIIV(i5, i6, 15);
						}
					}
				}
				m_mapcrMystic3Create._buildhouseIIIV(
						10, 24,
						15, 29,
						0);
			}
			if (level == 10 || level == 26) {
				m_mapcrMystic3Create._createmapIV(444);
				m_mapcrMystic3Create._writemapIIV(39, 9, 40);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)44,
						(byte)104,
						(byte)18,
						(byte)44);
				m_mapcrMystic3Create._writemapIIV(35, 47, 10);
			}
			if (level == 11 || level == 27 || level == 71) {
				m_mapcrMystic3Create._createmapIV(549);
				m_mapcrMystic3Create._buildhouseIIIV(
						23, 40,
						28, 45,
						0);
				m_mapcrMystic3Create._buildhouseIIIV(
						6, 7,
						13, 12,
						0);
			}
			if (level == 12 || level == 28) {
				m_mapcrMystic3Create._createmapIV(1821);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)44,
						(byte)104,
						(byte)17,
						(byte)44);
			}
			// Level 13 has no partner level, so it is set up entirely in this branch, enemies and
			// exit included.
			if (level == 13) {
				m_mapcrMystic3Create._createmapIV(344);
				m_mapcrMystic3Create._createdungeonIIIIIIV(443,
						15, 15,
						4, 4,
						0, 0,
						3,
						3, 0,
						4);
				m_mapcrMystic3Create._createAllEnemysIIIIIV(
						166,
						35, 10, 14,
						4, 4, 5,
						30, 15);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)42,
						(byte)17,
						(byte)27,
						(byte)2);
				// Exits come in mirror pairs. The first two arguments are the spot on this level,
				// the third is the level reached, and the next two are the spot arrived at there.
				// Level 13's exit at 31,17 leads to level 48 at 5,5, and level 48's exit at 5,5
				// leads back to 31,17. Moving one end means changing both calls.
				_setExitIIIIV(
						31, 17, 48,
						5, 5,
						42);
			}
			if (level == 14 || level == 30) {
				m_mapcrMystic3Create._createmapIV(256);
				m_mapcrMystic3Create._createdungeonIIIIIIV(
						350, 10,
						10, 5,
						5, 0,
						0, 4,
						4, 0,
						4);
				m_mapcrMystic3Create._buildhouseIIIV(
						12, 40,
						17, 45,
						0);
				for (int j5 = 14; j5 < 18; j5++) {
					m_mapcrMystic3Create._writemapIIV(j5, 46, 10);
				}
				m_mapcrMystic3Create._writemapIIV(18, 5, 40);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)40,
						(byte)1,
						(byte)14,
						(byte)42);
			}
			if (level == 15 || level == 31) {
				m_mapcrMystic3Create._createmapIV(817);
				m_mapcrMystic3Create._createcitymapIIIIIV(
						625, 4, 4,
						45, 38,
						5,
						1,
						0);
				m_mapcrMystic3Create._writemapIIV(18, 34, 40);
				m_mapcrMystic3Create._writemapIIV(22, 34, 40);
				m_mapcrMystic3Create._writemapIIV(18, 30, 40);
				m_mapcrMystic3Create._writemapIIV(22, 30, 40);
				m_mapcrMystic3Create._writemapIIV(20, 32, 40);
				m_mapcrMystic3Create._writemapIIV(48, 6, 10);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)40,
						(byte)5,
						(byte)26,
						(byte)24);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)43,
						(byte)6,
						(byte)16,
						(byte)24);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)40,
						(byte)1,
						(byte)30,
						(byte)17);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)44,
						(byte)2,
						(byte)32,
						(byte)17);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)41,
						(byte)3,
						(byte)22,
						(byte)13);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)41,
						(byte)4,
						(byte)24,
						(byte)13);
				// Both levels fill the same trader slots 0 to 3; level 31 passes larger values in
				// the last two arguments.
				if (level == 15) {
					_createTraderlistIIIV(119, 0, 3, 50, 500);
					_createTraderlistIIIV(123, 1, 268, 50, 500);
					_createTraderlistIIIV(127, 2, 16, 50, 1500);
					_createTraderlistIIIV(111, 3, 224, 50, 500);
				}
				if (level == 31) {
					_createTraderlistIIIV(119, 0, 3, 500, 3500);
					_createTraderlistIIIV(123, 1, 268, 500, 3500);
					_createTraderlistIIIV(127, 2, 16, 1000, 5000);
					_createTraderlistIIIV(111, 3, 224, 500, 2500);
				}
			}
			if (level == 16 || level == 32) {
				m_mapcrMystic3Create._createmapIV(1621);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)44,
						(byte)104,
						(byte)4,
						(byte)18);
			}
		}
		// Per-level enemies, NPCs, traders, doors and exits. These run only after the layout calls
		// above for the same level.
		if (level == 1) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					288,
					45, 30, 32,
					8, 8, 8,
					25, 25);
			// Another mirrored pair: 26,24 here leads to level 67 at 4,4, and level 67's exit at
			// 4,4 returns to 26,24.
			_setExitIIIIV(
					26, 24, 67,
					4, 4,
					42);
		}
		if (level == 2) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					591,
					45, 16, 24,
					3, 4, 5,
					10, 10);
			_setExitIIIIV(
					38, 33, 47,
					44, 43,
					42);
		}
		if (level == 3) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1323,
					45, 19, 21,
					7, 7, 7,
					25, 30);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)43,
					(byte)106,
					(byte)37,
					(byte)10);
			_setExitIIIIV(
					42, 7, 57,
					4, 4,
					42);
		}
		if (level == 4) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1400,
					20, 4, 9,
					2, 2, 3,
					25, 25);
			_setExitIIIIV(
					15, 12, 59,
					4, 4,
					42);
		}
		if (level == 5) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					876,
					40, 16, 22,
					4, 5, 5,
					5, 3);
			_setExitIIIIV(
					5, 5, 53,
					3, 43,
					42);
			_setExitIIIIV(
					29, 3, 51,
					3, 43,
					42);
			// Wall cells on both sides with the door between them, here 20 and 22 around 21.
			// Levels 18, 19, 40, 46 and 56 use the same pattern for their doors.
			m_mapcrMystic3Create._writemapIIV(20, 36, 3);
			m_mapcrMystic3Create._writemapIIV(22, 36, 3);
			m_mapcrMystic3Create._createDoorIIV(21, 36, 3);
		}
		if (level == 6) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					200,
					40, 13, 17,
					3, 3, 3,
					25, 28);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)44,
					(byte)104,
					(byte)16,
					(byte)42);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)44,
					(byte)18,
					(byte)18,
					(byte)32);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)42,
					(byte)20,
					(byte)21,
					(byte)24);
			// Trigger 10 unlocks these NPCs cumulatively. A value of 3 gives the first two, 6 the
			// first three, and 10 all four. Only the first three come with trader lists.
			if (m_gtriggeraB[10] > 0) {
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)40,
						(byte)1,
						(byte)23,
						(byte)24);
				_createTraderlistIIIV(444, 0, 255, 1500, 5000);
			}
			if (m_gtriggeraB[10] > 2) {
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)41,
						(byte)2,
						(byte)24,
						(byte)24);
				_createTraderlistIIIV(544, 1, 255, 2000, 10000);
			}
			if (m_gtriggeraB[10] > 5) {
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)40,
						(byte)3,
						(byte)26,
						(byte)25);
				_createTraderlistIIIV(644, 2, 255, 3000, 35000);
			}
			if (m_gtriggeraB[10] > 9) {
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)42,
						(byte)21,
						(byte)26,
						(byte)24);
			}
		}
		if (level == 7) {
			// A trigger 22 value below 2 gives the version with enemies, a door and two exits.
			// From 2 on, the same town gets only NPCs and traders and has no exits.
			if (m_gtriggeraB[22] < 2) {
				m_mapcrMystic3Create._createAllEnemysIIIIIV(
						1245,
						45, 16, 20,
						6, 6, 6,
						9, 14);
				m_mapcrMystic3Create._createDoorIIV(29, 25, 4);
				_setExitIIIIV(12, 31, 55, 5, 3, 42);
				_setExitIIIIV(27, 22, 56, 3, 3, 42);
			} else {
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)43,
						(byte)32,
						(byte)29,
						(byte)22);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)43,
						(byte)6,
						(byte)21,
						(byte)31);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)40,
						(byte)5,
						(byte)23,
						(byte)31);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)41,
						(byte)1,
						(byte)18,
						(byte)16);
				_createTraderlistIIIV(662, 0, 15, 10000, 30000);
				m_mapcrMystic3Create._createNPCBBBV(
						(byte)40,
						(byte)2,
						(byte)18,
						(byte)18);
				_createTraderlistIIIV(144, 1, 16, 10000, 35000);
			}
		}
		if (level == 8) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					222,
					30, 25, 31,
					7, 8, 9,
					36, 11);
			_setExitIIIIV(
					38, 12, 68,
					44, 44,
					42);
		}
		if (level == 9) {
			m_mapcrMystic3Create._createDoorIIV(12, 29, 2);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					111,
					35, 10, 16,
					3, 4, 5,
					20, 30);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)42,
					(byte)16,
					(byte)13,
					(byte)44);
			_setExitIIIIV(12, 26, 62, 4, 4, 42);
		}
		if (level == 10) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					651,
					47, 7, 11,
					3, 3, 3,
					20, 30);
			_setExitIIIIV(27, 18, 41, 5, 5, 42);
		}
		if (level == 11) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					671,
					45, 4, 12,
					1, 2, 3,
					30, 20);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)42,
					(byte)15,
					(byte)8,
					(byte)8);
			_setExitIIIIV(24, 42, 40, 30, 5, 42);
			m_mapcrMystic3Create._createDoorIIV(25, 45, 1);
		}
		if (level == 12) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					651,
					47, 8, 13,
					2, 2, 2,
					25, 25);
			_setExitIIIIV(16, 27, 39, 5, 5, 42);
		}
		if (level == 14) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1355,
					46, 1, 4,
					1, 1, 1,
					32, 13);
			_createTraderlistIIIV(255, 0, 15, 150, 1000);
			_setExitIIIIV(30, 11, 34, 44, 4, 42);
		}
		if (level == 15) {
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)43,
					(byte)10,
					(byte)19,
					(byte)32);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)41,
					(byte)11,
					(byte)33,
					(byte)32);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)41,
					(byte)12,
					(byte)14,
					(byte)24);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)42,
					(byte)13,
					(byte)24,
					(byte)26);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)100,
					(byte)25,
					(byte)32);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)101,
					(byte)7,
					(byte)34);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)102,
					(byte)8,
					(byte)9);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)103,
					(byte)17,
					(byte)7);
			m_mapcrMystic3Create._createDoorIIV(12, 23, 0);
			m_mapcrMystic3Create._createEnemyIIIIV(12, 22, 25,
					2, 2, 2);
			m_mapcrMystic3Create._writemapIIV(34, 31, 3);
			for (int k5 = 13; k5 <= 17; k5++) {
				m_mapcrMystic3Create._writemapIIV(k5, 23, 3);
			}
			_setExitIIIIV(33, 31, 33, 12, 31, 42);
		}
		if (level == 16) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					552,
					40, 4, 7, 2,
					2, 2,
					25, 25);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)44,
					(byte)14,
					(byte)7,
					(byte)23);
			_setExitIIIIV(13, 6, 36, 12, 2, 42);
			_setExitIIIIV(14, 23, 37, 5, 35, 42);
			_setExitIIIIV(37, 44, 38, 35, 35, 42);
		}
		if (level == 17) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					496,
					45, 22, 28,
					8, 8, 8,
					25, 25);
		}
		if (level == 18) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					466,
					45, 22, 28,
					6, 6, 6,
					25, 25);
			m_mapcrMystic3Create._writemapIIV(25, 36, 3);
			m_mapcrMystic3Create._writemapIIV(27, 36, 3);
			m_mapcrMystic3Create._createDoorIIV(26, 36, 2);
			_setExitIIIIV(33, 18, 60, 4, 4, 42);
		}
		if (level == 19) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					464,
					45, 20, 26,
					6, 6, 6,
					25, 25);
			m_mapcrMystic3Create._writemapIIV(5, 41, 3);
			m_mapcrMystic3Create._writemapIIV(7, 41, 3);
			m_mapcrMystic3Create._createDoorIIV(6, 41, 2);
			_setExitIIIIV(11, 29, 61, 4, 4, 42);
			_setExitIIIIV(8, 17, 66, 4, 4, 42);
		}
		if (level == 21) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					503,
					40, 17, 27,
					5, 7, 7,
					25, 40);
		}
		if (level == 22) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					509,
					40, 16, 24,
					3, 6, 6,
					7, 34);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)42,
					(byte)31,
					(byte)21,
					(byte)24);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)1,
					(byte)23,
					(byte)24);
			_createTraderlistIIIV(444, 0, 3, 1500, 10000);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)41,
					(byte)2,
					(byte)24,
					(byte)24);
			_createTraderlistIIIV(544, 1, 12, 1500, 10000);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)3,
					(byte)26,
					(byte)25);
			_createTraderlistIIIV(644, 2, 15, 1500, 10000);
			_setExitIIIIV(7, 34, 65, 4, 4, 42);
		}
		if (level == 23) {
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)33,
					(byte)13,
					(byte)31);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)34,
					(byte)15,
					(byte)31);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)43,
					(byte)32,
					(byte)29,
					(byte)22);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)43,
					(byte)6,
					(byte)21,
					(byte)31);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)41,
					(byte)5,
					(byte)23,
					(byte)31);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)1,
					(byte)18,
					(byte)16);
			_createTraderlistIIIV(142, 0, 15, 1500, 6000);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)41,
					(byte)2,
					(byte)18,
					(byte)18);
			_createTraderlistIIIV(742, 1, 240, 1500, 6000);
			m_mapcrMystic3Create._createDoorIIV(14, 35, 3);
			m_mapcrMystic3Create._createDoorIIV(11, 19, 4);
			// Ten loot bags on x 9 to 13, rows y 14 and 15. The object counter is passed as each
			// bag's number and incremented right after, so no two bags share a number.
			for (int i7 = 9; i7 < 14; i7++) {
				m_mapcrMystic3Create._createBeutesackIIIIV(
						i7, 14,
						m_mapcrMystic3Create.m_objectzaehlerI, 0,
						100,
						0);
				m_mapcrMystic3Create.m_objectzaehlerI++;
				m_mapcrMystic3Create._createBeutesackIIIIV(
						i7, 15,
						m_mapcrMystic3Create.m_objectzaehlerI, 0,
						100,
						0);
				m_mapcrMystic3Create.m_objectzaehlerI++;
			}

		}
		if (level == 25) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					514,
					45, 15, 24,
					3, 5, 7,
					25, 25);
			_setExitIIIIV(5, 27, 64, 4, 4, 42);
		}
		if (level == 26) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					544,
					45, 13, 19,
					3, 3, 3,
					25, 25);
		}
		if (level == 27) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					561,
					45, 20, 25,
					7, 7, 7,
					20, 10);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)42,
					(byte)15,
					(byte)8,
					(byte)8);
		}
		if (level == 28) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					601,
					45, 11, 22,
					2, 7, 7,
					10, 20);
		}
		if (level == 30) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					607,
					45, 17, 23,
					4, 4, 7,
					20, 20);
			_createTraderlistIIIV(255, 0, 15, 1500, 3000);
			_setExitIIIIV(43, 8, 63, 4, 4, 42);
		}
		if (level == 31) {
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)43,
					(byte)30,
					(byte)16,
					(byte)31);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)110,
					(byte)25,
					(byte)30);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)111,
					(byte)7,
					(byte)34);
		}
		if (level == 32) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					608,
					45, 9, 20,
					2, 2, 7,
					20, 20);
		}
		if (level == 33) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(350,
					10, 10, 5,
					5, 1, 0,
					4,
					4, 0,
					5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1319,
					25, 1, 3,
					1, 1, 1,
					32, 13);
			m_mapcrMystic3Create.m_kartenobjectaaB[9][2] = 30;
			_setExitIIIIV(
					12, 31, 15,
					33, 31,
					41);
		}
		if (level == 34) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(
					415, 2, 2, 9,
					9, 1, 8, 0,
					0, 8, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1323,
					45, 2, 5,
					1, 1, 1,
					4, 43);
			_setExitIIIIV(
					44, 4, 14,
					30, 11,
					41);
			_setExitIIIIV(
					4, 43, 35,
					4, 43,
					42);
		}
		if (level == 35) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(
					422, 2, 2, 9,
					9, 1, 0, 8, 8,
					0, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1327,
					45, 4, 7,
					1, 1, 1,
					43, 4);
			_setExitIIIIV(
					4, 43, 34,
					4, 43,
					41);
		}
		if (level == 36) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(450,
					2, 2, 7, 7, 1,
					0, 0, 6, 6, 1);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					885,
					35, 1, 6,
					2, 2, 1,
					28, 28);
			_setExitIIIIV(
					12, 2, 16,
					13, 6,
					41);
		}
		if (level == 37) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(452,
					2, 2, 7, 7, 1,
					0, 6, 6, 0, 1);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					885,
					35, 4, 8,
					2, 2, 2,
					33, 3);
			_setExitIIIIV(
					5, 35, 16,
					14, 23,
					41);
		}
		if (level == 38) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(454,
					2, 2, 7, 7, 1,
					6, 6, 0, 0, 1);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					887,
					35, 5, 10,
					2, 2, 2,
					3, 3);
			_setExitIIIIV(
					35, 35, 16,
					37, 44,
					41);
		}
		if (level == 39) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(461,
					2, 2, 8, 8, 1,
					0, 0, 7, 7, 2);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					887,
					35, 6, 14,
					2, 2, 4,
					33, 37);
			_setExitIIIIV(
					5, 5, 12,
					16, 27,
					41);
		}
		if (level == 40) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(712,
					2, 2, 6, 6, 1,
					0, 5, 5, 0, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					892,
					35, 10, 16,
					4, 4, 4,
					17, 17);
			_setExitIIIIV(
					30, 5, 11,
					24, 42,
					41);
			for (int j6 = 22; j6 <= 26; j6++) {
				m_mapcrMystic3Create._writemapIIV(22, j6, 3);
			}
			m_mapcrMystic3Create._writemapIIV(23, 16, 3);
			m_mapcrMystic3Create._writemapIIV(25, 16, 3);
			m_mapcrMystic3Create._createDoorIIV(24, 16, 1);
		}
		if (level == 41) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(520,
					2, 2, 9, 9, 1,
					0, 0, 8, 8, 0);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					991,
					45, 7, 9,
					3, 3, 3,
					42, 42);
			_setExitIIIIV(
					5, 5, 10,
					27, 18,
					41);
			_setExitIIIIV(
					44, 42, 42,
					45, 45,
					42);
		}
		if (level == 42) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(525,
					2, 2, 9, 9, 1,
					8, 8, 0, 0, 0);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					992,
					45, 8, 11,
					3, 3, 3,
					2, 2);
			_setExitIIIIV(
					45, 45, 41,
					44, 42,
					41);
			_setExitIIIIV(
					4, 4, 43,
					5, 5,
					42);
		}
		if (level == 43) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(530,
					2, 2, 9, 9, 1,
					0, 0, 8, 8, 2);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					993,
					45, 9, 13,
					3, 3, 3,
					42, 42);
			_setExitIIIIV(
					5, 5, 42,
					4, 4,
					41);
			_setExitIIIIV(
					43, 44, 44,
					45, 45,
					42);
		}
		if (level == 44) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(535,
					2, 2, 9, 9, 1,
					8, 8, 0, 0, 2);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					994,
					45, 10, 14,
					3, 3, 3,
					2, 2);
			_setExitIIIIV(
					45, 45, 43,
					43, 44,
					41);
			_setExitIIIIV(
					3, 5, 45,
					5, 5,
					42);
		}
		if (level == 45) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(540,
					2, 2, 9, 9, 1,
					0, 0, 8, 8, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					993,
					45, 11, 14,
					3, 3, 3,
					42, 42);
			_setExitIIIIV(
					5, 5, 44,
					3, 5,
					41);
			_setExitIIIIV(
					43, 43, 46,
					45, 45,
					42);
		}
		if (level == 46) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(545,
					2, 2, 9, 9, 1,
					8, 8, 0, 0, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					993,
					45, 13, 15,
					3, 3, 3,
					2, 2);
			_setExitIIIIV(
					45, 45, 45,
					43, 43,
					41);
			_setExitIIIIV(
					14, 3, 10,
					27, 18,
					41);
			m_mapcrMystic3Create._writemapIIV(11, 3, 3);
			m_mapcrMystic3Create._writemapIIV(11, 5, 3);
			m_mapcrMystic3Create._createDoorIIV(11, 4, 0);
			for (int k6 = 3; k6 < 6; k6++) {
				m_mapcrMystic3Create._writemapIIV(17, k6, 3);
			}
		}
		if (level == 47) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(545,
					2, 2, 9, 9, 1,
					8, 8, 0, 0, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1441,
					45, 17, 20,
					3, 4, 7,
					2, 2);
			_setExitIIIIV(
					44, 43, 2,
					38, 33,
					41);
		}
		if (level == 48) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(581,
					2, 2, 6, 6, 1,
					0, 0, 5, 5, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					993,
					45, 14, 16,
					4, 4, 5,
					30, 30);
			_setExitIIIIV(
					5, 5, 13,
					31, 17,
					41);
			_setExitIIIIV(
					28, 26, 49,
					27, 28,
					42);
		}
		if (level == 49) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(581,
					2, 2, 6, 6, 1,
					5, 5, 0, 0, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					993,
					45, 15, 18,
					4, 5, 5,
					1, 1);
			_setExitIIIIV(
					27, 28, 48,
					28, 26,
					41);
			// k7 = 0 and 1 gives rows y 10 and 12. Each row has walls at x 12, 13 and 15 and a
			// door at x 14.
			for (int k7 = 0; k7 <= 1; k7++) {
				m_mapcrMystic3Create._writemapIIV(12, 10 + k7 * 2, 3);
				m_mapcrMystic3Create._writemapIIV(13, 10 + k7 * 2, 3);
				m_mapcrMystic3Create._writemapIIV(15, 10 + k7 * 2, 3);
				m_mapcrMystic3Create._createDoorIIV(14, 10 + k7 * 2, 0);
			}
			for (int l7 = 0; l7 <= 2; l7++) {
				m_mapcrMystic3Create._writemapIIV(8 + l7, 12, 3);
			}
		}
		if (level == 51) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(337,
					2, 2, 9, 9, 1,
					0, 8, 8, 0, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1101,
					35, 13, 20,
					4, 5, 5,
					25, 25);
			_setExitIIIIV(
					3, 43, 5,
					29, 3,
					41);
			_setExitIIIIV(
					43, 4, 52,
					43, 3,
					42);
		}
		if (level == 52) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(339,
					2, 2, 9, 9, 1,
					8, 0, 0, 8, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1101,
					45, 13, 20,
					4, 5, 5,
					2, 42);
			_setExitIIIIV(
					43, 3, 51,
					43, 4,
					41);
		}
		if (level == 53) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(347,
					2, 2, 9, 9, 1,
					0, 8, 8, 0, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1133,
					40, 18, 20,
					4, 5, 5,
					15, 35);
			_setExitIIIIV(
					3, 43, 5,
					5, 5,
					41);
			_setExitIIIIV(
					43, 4, 54,
					43, 2,
					42);
		}
		if (level == 54) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(339,
					2, 2, 9, 9, 1,
					8, 0, 4, 6, 2);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1101,
					45, 20, 24,
					5, 5, 5,
					22, 22);
			_setExitIIIIV(
					43, 2, 53,
					43, 4,
					41);
		}
		if (level == 55) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(822,
					2, 2, 6, 6, 1,
					0, 0, 5, 5, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1111,
					45, 19, 22,
					6, 6, 6,
					27, 27);
			_setExitIIIIV(
					5, 3, 7,
					12, 31,
					41);
		}
		if (level == 56) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(836,
					2, 2, 8, 5, 1,
					0, 0, 7, 4, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					1137,
					42, 17, 22,
					6, 6, 6,
					26, 16);
			_setExitIIIIV(
					3, 3, 7,
					27, 22,
					41);
			m_mapcrMystic3Create._writemapIIV(32, 18, 3);
			m_mapcrMystic3Create._writemapIIV(32, 20, 3);
			m_mapcrMystic3Create._createDoorIIV(32, 19, 4);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)19,
					(byte)34,
					(byte)23);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)41,
					(byte)19,
					(byte)34,
					(byte)22);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)40,
					(byte)19,
					(byte)37,
					(byte)23);
		}
		if (level == 57) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1020,
					2, 2, 3, 9, 1,
					0, 0, 2, 8, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					534,
					35, 19, 24,
					7, 7, 7,
					12, 42);
			_setExitIIIIV(
					4, 4, 3,
					42, 7,
					41);
			_setExitIIIIV(
					14, 43, 58,
					4, 4,
					42);
		}
		if (level == 58) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1020,
					2, 2, 9, 3, 1,
					0, 0, 8, 2, 5);
			for (int l6 = 3; l6 <= 5; l6++) {
				m_mapcrMystic3Create._writemapIIV(27, l6, 3);
			}
			// i8 = 0 and 1 gives doors at x 24 and 29 on y 14, with walls directly above and below
			// at y 13 and 15.
			for (int i8 = 0; i8 <= 1; i8++) {
				m_mapcrMystic3Create._writemapIIV(
						24 + i8 * 5,
						13,
						3);
				m_mapcrMystic3Create._writemapIIV(
						24 + i8 * 5,
						15,
						3);
				m_mapcrMystic3Create._createDoorIIV(
						24 + i8 * 5,
						14,
						5);
			}

			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					536,
					35, 22, 27,
					7, 7, 7,
					22, 12);
			_setExitIIIIV(
					4, 4, 57,
					14, 43,
					41);
			_setExitIIIIV(
					44, 14, 59,
					14, 43,
					41);
		}
		if (level == 59) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1020,
					2, 2, 3, 9, 1,
					0, 0, 2, 8, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					534,
					35, 24, 29,
					7, 7, 9,
					3, 3);
			_setExitIIIIV(
					4, 4, 4,
					15, 12,
					41);
			_setExitIIIIV(
					14, 43, 58,
					44, 14,
					42);
		}
		if (level == 60) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1414,
					2, 2, 8, 6, 1,
					0, 0, 7, 4, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					577,
					45, 22, 26,
					6, 6, 6,
					37, 22);
			_setExitIIIIV(
					4, 4, 18,
					33, 18,
					41);
		}
		if (level == 61) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1416,
					2, 2, 6, 9, 1,
					0, 0, 3, 8, 3);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					584,
					45, 24, 27,
					6, 6, 6,
					17, 42);
			_setExitIIIIV(
					4, 4, 19,
					11, 29,
					41);
		}
		if (level == 62) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1122,
					2, 2, 8, 8, 1,
					0, 0, 7, 7, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					678,
					45, 27, 30,
					5, 7, 7,
					37, 37);
			_setExitIIIIV(
					4, 4, 9,
					12, 26,
					41);
		}
		if (level == 63) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1466,
					2, 2, 7, 7, 1,
					0, 0, 5, 6, 2);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					120,
					40, 22, 24,
					7, 8, 8,
					27, 32);
			_setExitIIIIV(
					4, 4, 30,
					43, 8,
					41);
		}
		if (level == 64) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1506,
					2, 2, 9, 9, 1,
					0, 0, 8, 5, 2);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					125,
					40, 22, 25,
					7, 8, 8,
					42, 27);
			_setExitIIIIV(
					4, 4, 25,
					5, 27,
					41);
		}
		if (level == 65) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1516,
					2, 2, 7, 7, 1,
					0, 0, 6, 4, 3);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					130,
					40, 22, 26,
					7, 8, 8,
					32, 22);
			_setExitIIIIV(
					4, 4, 22,
					7, 34,
					41);
		}
		if (level == 66) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(1526,
					2, 2, 6, 6, 1,
					0, 0, 4, 4, 4);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					135,
					40, 24, 28,
					7, 8, 8,
					22, 22);
			_setExitIIIIV(
					4, 4, 19,
					8, 17,
					41);
		}
		if (level == 67) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(717,
					2, 2, 9, 9, 1,
					0, 0, 6, 8, 3);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					334,
					45, 26, 32,
					7, 7, 8,
					22, 22);
			_setExitIIIIV(
					4, 4, 1,
					26, 24,
					41);
		}
		if (level == 68) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(666,
					2, 2, 9, 9, 1,
					8, 8, 0, 0, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					447,
					45, 31, 37,
					9, 9, 9,
					3, 3);
			_setExitIIIIV(
					44, 44, 8,
					38, 12,
					41);
			_setExitIIIIV(
					4, 4, 69,
					23, 44,
					43);
		}
		if (level == 69) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(676,
					17, 2, 2, 9, 1,
					1, 8, 1, 0, 4);
			for (int j8 = 20; j8 <= 22; j8++) {
				m_mapcrMystic3Create._writemapIIV(j8, 6, 10);
				m_mapcrMystic3Create._writemapIIV(j8, 7, 10);
			}
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					427,
					30, 35, 38,
					9, 9, 9,
					17, 3);
			m_mapcrMystic3Create._writemapIIV(21, 8, 10);
			m_mapcrMystic3Create._writemapIIV(21, 9, 10);
			// The door is placed on 21,8 only after that cell has been written with 10 above.
			m_mapcrMystic3Create._createDoorIIV(21, 8, 4);
			m_mapcrMystic3Create._writemapIIV(20, 8, 3);
			m_mapcrMystic3Create._writemapIIV(20, 9, 3);
			m_mapcrMystic3Create._writemapIIV(20, 10, 3);
			_setExitIIIIV(
					21, 9, 100,
					0, 0,
					43);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)43,
					(byte)37,
					(byte)22,
					(byte)4);
		}
		if (level == 70) {
			// Level 70 repeats the map and city calls of levels 15 and 31 but gets its own NPCs
			// and exits. Its exit at 23,13 pairs with level 73's exit at 4,4.
			m_mapcrMystic3Create._createmapIV(817);
			m_mapcrMystic3Create._createcitymapIIIIIV(
					625, 4, 4,
					45, 38,
					5,
					1,
					0);
			m_mapcrMystic3Create._writemapIIV(48, 6, 10);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)45,
					(byte)5,
					(byte)26,
					(byte)24);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)45,
					(byte)6,
					(byte)16,
					(byte)24);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)45,
					(byte)107,
					(byte)22,
					(byte)13);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)45,
					(byte)108,
					(byte)18,
					(byte)28);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)45,
					(byte)36,
					(byte)20,
					(byte)32);
			_setExitIIIIV(
					23, 13, 73,
					4, 4,
					42);
			_setExitIIIIV(
					18, 32, 15,
					18, 32,
					43);
			for (int k8 = 18; k8 <= 20; k8++) {
				m_mapcrMystic3Create._writemapIIV(k8, 4, 10);
			}
		}
		if (level == 71) {
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					255,
					10, 25, 26,
					9, 9, 9,
					25, 25);
		}
		if (level == 72) {
			for (int l8 = 24; l8 <= 27; l8++) {
				m_mapcrMystic3Create._writemapIIV(l8, 47, 10);
			}
			m_mapcrMystic3Create._writemapIIV(22, 37, 10);
			m_mapcrMystic3Create._writemapIIV(22, 36, 10);
			m_mapcrMystic3Create._createNPCBBBV(
					(byte)45,
					(byte)109,
					(byte)28,
					(byte)21);
			// This pairs with level 74's exit at 4,4, which leads back to 29,21.
			_setExitIIIIV(
					29, 21, 74,
					4, 4,
					42);
		}
		if (level == 73) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(402,
					2, 2, 9, 9, 1,
					0, 0, 8, 8, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					557,
					25, 4, 6,
					2, 2, 2,
					42, 42);
			_setExitIIIIV(
					4, 4, 70,
					23, 13,
					41);
		}
		if (level == 74) {
			m_mapcrMystic3Create._createdungeonIIIIIIV(402,
					2, 2, 9, 9, 1,
					0, 0, 8, 8, 5);
			m_mapcrMystic3Create._createAllEnemysIIIIIV(
					900,
					45, 25, 30,
					9, 9, 9,
					42, 42);
			_setExitIIIIV(
					4, 4, 72,
					29, 21,
					41);
		}

		// Copy-out. Maps, objects and the enemy list are read from the generator here, so all of
		// these calls must stay before it is set to null.
		m_showstatsI = 203;
		repaint(0, 0, getWidth(), getHeight());
		serviceRepaints();
		_copyCreatemapsvV();
		_copyCreateobjectsvV();
		_drawDetailsvV();
		_checkGTriggervV();
		// Precipitation totals start again from zero for the new level.
		m_niederschlag_summeI = 0;
		m_niederschlag_addI = 0;
		// Same 1500-entry bound as the copy-in at the start.
		for (int i7 = 0; i7 < 1500; i7++) {
			m_enemylistaB[i7] = m_mapcrMystic3Create.m_enemylistaB[i7];
		}

		// The generator is released before the graphics are reloaded.
		m_mapcrMystic3Create = null;
		_loadGraphicsvV();
		m_showstatsI = 204;
		m_monsteranimI = 0;

	}
}
