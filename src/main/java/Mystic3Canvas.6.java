import javax.microedition.lcdui.Canvas;

class Mystic3Canvas extends Canvas implements Runnable
{
	// messages
	private Mystic3Text		m_textMystic3Text;

	// pointer to the midlet
	private final MysticIslands3MIDlet m_midletMysticIslands3MIDlet;

	private int				start;
	// move
	private int				m_movexI;
	private int				m_moveyI;

	// pressed key
	private int				m_pressedI;

	// waittime after fight
	private int				m_must_waitI;

	// player position
	private int				m_xI;
	private int				m_yI;

	// map offset while moving
	private int				m_xoffsetI;
	private int				m_yoffsetI;

	// menu / status screen state
	private int				m_showstatsI;
	// current menu page
	private int				m_showpageI;
	// first list entry shown
	private int				m_showitempageI;
	// cursor in the list
	private int				m_showitemcursorI;
	// for the page return
	private int				m_last_showitempageI;
	private int				m_last_showitemcursorI;
	private int				m_maxlistitemsI;

	// gold cost of the selected entry
	private int				m_goldcostI;
	private int				m_goldcost_fixI;
	// skill point cost of the selected entry
	private int				m_spcostI;
	private int				m_spcost_fixI;

	// difficulty
	private int				m_schwierigkeitI;

	// player attributes
	private int				m_hitpointsI;
	private int				m_maxhitpointsI;
	private int				m_maxhitpoints_natI;
	private int				m_manapointsI;
	private int				m_maxmanapointsI;
	private int				m_maxmanapoints_natI;
	private int				m_strengthI;
	private int				m_dexterityI;
	private int				m_intelligenceI;
	private int				m_enduranceI;
	private int				m_charismaI;

	// mana shield type and remaining time
	private int				m_manashieldI;
	private int				m_manashieldanimI;

	private int				m_player_melee_min_damageI;
	private int				m_player_melee_max_damageI;
	private int				m_player_bow_min_damageI;
	private int				m_player_bow_max_damageI;
	private int				m_player_add_damageI;
	private int				m_player_add_undead_damageI;
	private int				m_player_add_daemon_damageI;
	private int				m_player_melee_atrI;
	private int				m_player_bow_atrI;

	private int				m_last_spell_in_useI;

	// skills
	private int				m_skillpointsI;
	private int[]			m_skillsaI;

	// spells (mana, mana per skill level, min dmg, max dmg, min dmg per level, max dmg per level)
	private int[][]			m_spellsaaI;

	// rune attributes
	private int[][]			m_runeattribsaaI;

	// inventory (id, value, property 1, property 2)
	private byte[][]		m_itemsaaB;

	// trader stock
	private byte[][][]		m_traderitemsaaaB;

	// equipped items (0 melee, 1 ranged, 2-5 armor, 6 ammunition)
	private byte[]			m_equippedaB;

	// level
	private int				m_levelI;

	private byte			m_worldmapB;

	// experience
	private int				m_experienceI;

	// gold
	private int				m_goldI;

	private int				m_engageI;
	private int				m_engagenrI;

	private int				m_damagemadeI;

	private int				m_xmapsizeI;
	private int				m_ymapsizeI;

	// walking animation step
	private int				m_goxI;
	private int				m_goyI;

	// last direction: 0 x+, 1 x-, 2 y+, 3 y-
	private int				m_lastmoveI;

	// chestanim
	private int				m_truhenanimI;
	private int				m_truhenstelleI;

	// spell animation
	private int				m_spellanimI;
	private int				m_spellanimkindI;

	public byte[][]			m_kartenobjectaaB;

	// enemy types
	private int[][]			m_enemyaaI;
	// weapon data, [4] = weapon class
	private int[][]			m_weaponsaaI;
	private String[]		m_weaponnamesaString;
	private String[]		m_weaponnames_addaString;
	// armor
	private String[]		m_armornamesaString;
	private String[]		m_armornames_addaString;
	// item names
	private String[]		m_itemnamesaString;
	// current message
	public String			m_showmessageString;

	// messages shown on the map
	public String[]			m_sMessageaString;
	public int[]			m_sMessageColoraI;
	// remaining display time
	public byte[]			m_sMessageDaueraB;
	public byte[]			m_sMessageXaB;
	public byte[]			m_sMessageYaB;
	public byte[]			m_sMessageAnimaB;

	public int				m_showkillI;

	// map exits (x, y, target map, target x, target y)
	public byte[][]			m_exitsaaB;
	public byte				m_number_of_exitsB;

	// length of the current menu list
	public int				m_outputlistlengthI;

	// auto potions
	// 0 - 4 hit points
	// 5 - 9 mana
	public byte[]			m_autopotionaB;

	// quest triggers
	public byte[]			m_gtriggeraB;

	// info panel state
	public int				m_infoshowI;
	// selected menu entry
	public int				m_selectitemI;
	public int				m_previous_selectitemI;

	public byte				m_player_attackedB;

	public byte				m_player_use_bowB;		// 0 none, 1..59 target selection, 60+ attacking the selected target
	public byte[]			m_bow_attack_listaB;
	public byte				m_bow_attack_list_lengthB;

	// 1 normal
	// 2 fast
	public int				m_gamespeedI;
	public boolean			m_invertcontrolsZ;

	public void _checkActionvV()
	{
		int ls = 0;

		// levelup
		if (m_experienceI >= ((m_levelI + 1) * m_levelI * (50) / 2))
		{
			// The threshold is 25 * level * (level + 1) experience: 50 for level 2, 150 for level
			// 3 and 300 for level 4. Only one level is gained per call.
			m_levelI++;

			m_skillpointsI = m_skillpointsI + 10;

			// The natural maximum grows from current attributes. For example, endurance 20,
			// strength 12, dexterity 10 and intelligence 15 give 6 + 5 + 2 + 1 + 1 = 15.
			m_maxhitpoints_natI += 6 + m_enduranceI / 4 + m_strengthI / 6 + m_dexterityI / 10 + m_intelligenceI / 15;
			m_maxmanapoints_natI += 3 + m_intelligenceI / 8 + m_charismaI / 8;

			_updatePlayerStatsvV();

			// The refill reads the maximum values after they were recalculated by the call above.
			m_hitpointsI = m_maxhitpointsI;
			m_manapointsI = m_maxmanapointsI;

			m_engageI = 0;
			m_engagenrI = 0;
			m_movexI = 0;
			m_moveyI = 0;

			// 100 is the level-up screen. It is closed by key 5 in the block near the end.
			m_showstatsI = 100;

			_playmusicIZ(6);
		}

		// Any movement or key press hides the kill display.
		if (m_movexI != 0 || m_moveyI != 0 || m_pressedI != 0)
		{
			m_showkillI = 0;
		}

		// show statistics
		if (m_pressedI == 5 && m_showstatsI == 0 && m_must_waitI == 0 && m_goxI == 0 && m_goyI == 0 && m_player_use_bowB == 0)
		{
			m_selectitemI = 0;
			m_previous_selectitemI = 0;

			_createOutputlistIV(0);
			m_showstatsI = 1;
			m_showpageI = 5;
			m_pressedI = 0;
			m_infoshowI = 0;
		}
		if (m_pressedI == 5 && m_showstatsI == 0 && m_must_waitI == 0 && m_goxI == 0 && m_goyI == 0 && m_player_use_bowB > 0
				&& m_player_use_bowB < 60)
		{
			// Adding 60 marks the attack as armed while keeping the list index, which is recovered
			// as value - 60 everywhere below.
			m_player_use_bowB += 60; // attack with the bow begin
			if (m_bow_attack_listaB[m_player_use_bowB - 60] == 126)
				m_player_use_bowB = 0;
		}

		if (m_showstatsI == 0)
		{

			for (int ip = 0; ip < 10; ip++)
			{
				if (m_autopotionaB[ip] > 0)
				{

					// The potion value for slot ip is 1..5 for hit point slots 0..4 and 11..15 for
					// mana slots 5..9. A result of 100 or more means the item was not found.
					ls = _hasitemBBI((byte) 1, (byte) (ip % 5 + 1 + ip / 5 * 10), (byte) 1);

					// Threshold 1 drinks at 10% of the maximum, 2 at 25% and 3 at 50%. The break
					// allows at most one potion per tick, checking the lowest slot first.
					if (m_autopotionaB[ip] == 1 && ip < 5 && m_hitpointsI <= m_maxhitpointsI / 10 && ls < 100)
					{
						_usePotionIV(ls);
						break;
					}
					if (m_autopotionaB[ip] == 2 && ip < 5 && m_hitpointsI <= m_maxhitpointsI / 4 && ls < 100)
					{
						_usePotionIV(ls);
						break;
					}
					if (m_autopotionaB[ip] == 3 && ip < 5 && m_hitpointsI <= m_maxhitpointsI / 2 && ls < 100)
					{
						_usePotionIV(ls);
						break;
					}
					if (m_autopotionaB[ip] == 1 && ip > 4 && m_manapointsI <= m_maxmanapointsI / 10 && ls < 100)
					{
						_usePotionIV(ls);
						break;
					}
					if (m_autopotionaB[ip] == 2 && ip > 4 && m_manapointsI <= m_maxmanapointsI / 4 && ls < 100)
					{
						_usePotionIV(ls);
						break;
					}
					if (m_autopotionaB[ip] == 3 && ip > 4 && m_manapointsI <= m_maxmanapointsI / 2 && ls < 100)
					{
						_usePotionIV(ls);
						break;
					}
				}
			}

			// Skill 6 regenerates below (50 + 5 * level) % of maximum hit points. The maximum must
			// not be 0 here, or the integer division throws.
			if (m_hitpointsI * 100 / m_maxhitpointsI < 50 + m_skillsaI[6] * 5 && _zufallII(20) < m_skillsaI[6])
			{
				m_hitpointsI += _zufallII(m_skillsaI[6] + 1) + 1;
				if (m_hitpointsI > m_maxhitpointsI)
				{
					m_hitpointsI = m_maxhitpointsI;
				}
			}
			// Skill 7 works like skill 6 with 4% per level and a roll against 25. The gain is
			// halved, so it is smaller.
			if (m_manapointsI * 100 / m_maxmanapointsI < 50 + m_skillsaI[7] * 4 && _zufallII(25) < m_skillsaI[7])
			{
				m_manapointsI += _zufallII(m_skillsaI[7] + 1) / 2 + 1;
				if (m_manapointsI > m_maxmanapointsI)
				{
					m_manapointsI = m_maxmanapointsI;
				}
			}

			// The attacked counter drops once per tick outside menus and stops at 0.
			--m_player_attackedB;
			if (m_player_attackedB < 0)
				m_player_attackedB = 0;
		}

		if (m_showstatsI == 0 && m_goxI == 0 && m_goyI == 0 && m_must_waitI == 0)
		{

			// engage ranged attack
			if (m_pressedI == 1)
			{
				m_showstatsI = 0;
				m_pressedI = 0;

				// Without a ranged slot the list is not built. An active selection still cycles.
				if ((m_player_use_bowB != 0 && m_player_use_bowB < 60) || m_equippedaB[1] <= 0)
				{
					if (m_player_use_bowB > 0)
					{
						// Cycles through the targets, wrapping to index 1. The terminator slot can
						// be selected, and confirming it cancels the bow attack.
						m_player_use_bowB++;
						if (m_player_use_bowB >= m_bow_attack_list_lengthB)
							m_player_use_bowB = 1;
					}
				}
				else
				{
					m_player_use_bowB = 1;

					m_bow_attack_list_lengthB = 1;
					for (int l = 0; l <= 59; l++)
					{

						if (m_kartenobjectaaB[l][0] > m_xI - 5 && m_kartenobjectaaB[l][1] > m_yI - 5
								&& m_kartenobjectaaB[l][0] < m_xI + 5 && m_kartenobjectaaB[l][1] < m_yI + 5
								&& m_kartenobjectaaB[l][2] > 0 && m_kartenobjectaaB[l][2] < 10)
						{
							// check line of sight

							int lx = m_kartenobjectaaB[l][0];
							int ly = m_kartenobjectaaB[l][1];

							// Line of sight walks from the target toward the player, one step on
							// each axis per iteration. It succeeds only if every tile passed,
							// including the target tile, reads 5 to 19; the player's own tile is
							// not read.
							while ((lx != m_xI || ly != m_yI) && _readmapIII(lx, ly) > 4 && _readmapIII(lx, ly) < 20)
							{
								if (lx < m_xI)
									lx++;
								if (lx > m_xI)
									lx--;
								if (ly < m_yI)
									ly++;
								if (ly > m_yI)
									ly--;
							}

							if (lx == m_xI && ly == m_yI)
							{
								m_bow_attack_listaB[m_bow_attack_list_lengthB] = (byte) l;
								m_bow_attack_list_lengthB++;
							}
						}
					}
					// 126 terminates the target list. Index 0 is unused, so a length of 2 or less
					// means only the terminator was added.
					m_bow_attack_listaB[m_bow_attack_list_lengthB] = 126;
					m_bow_attack_list_lengthB++;
					// no enemy in range
					if (m_bow_attack_list_lengthB <= 2)
					{
						m_player_use_bowB = 0;

						// message finden
						int lan = 0;
						// Finds the first message slot whose display time is zero. If all ten are
						// busy the index ends at 10, so the message arrays must be able to hold
						// that index.
						while (lan < 10 && m_sMessageDaueraB[lan] != 0)
							lan++;

						m_sMessageXaB[lan] = (byte) m_xI;
						m_sMessageYaB[lan] = (byte) m_yI;
						m_sMessageColoraI[lan] = 16777215;
						m_sMessageAnimaB[lan] = 0;

						m_sMessageaString[lan] = m_textMystic3Text._getOutputIString(553);
						m_sMessageDaueraB[lan] = 10;
					}
				}

				// The hint for no ranged slot also shows after the branch above.
				if (m_equippedaB[1] == 0)
				{
					// message finden
					int lan = 0;
					while (lan < 10 && m_sMessageDaueraB[lan] != 0)
						lan++;

					m_sMessageXaB[lan] = (byte) m_xI;
					m_sMessageYaB[lan] = (byte) m_yI;
					m_sMessageColoraI[lan] = 16777215;
					m_sMessageAnimaB[lan] = 0;

					m_sMessageaString[lan] = m_textMystic3Text._getOutputIString(555);
					m_sMessageDaueraB[lan] = 10;
				}
			}

			// search
			if (m_pressedI == 3)
			{
				m_selectitemI = 0;
				m_previous_selectitemI = 0;

				_createOutputlistIV(1000);
				m_showstatsI = 1;
				m_showpageI = 5;
				m_pressedI = 0;
				m_infoshowI = 0;
			}

			// Any movement cancels bow targeting.
			if (m_movexI != 0 || m_moveyI != 0)
			{
				m_player_use_bowB = 0;
			}

			// If both axes are set, the y direction wins.
			if (m_movexI > 0)
				m_lastmoveI = 0;
			if (m_movexI < 0)
				m_lastmoveI = 1;
			if (m_moveyI > 0)
				m_lastmoveI = 2;
			if (m_moveyI < 0)
				m_lastmoveI = 3;

			// bounds
			if (m_yI + m_moveyI >= m_ymapsizeI)
				m_moveyI = 0;
			// Each axis is clamped separately, so a diagonal at the border keeps its inner
			// component.
			if (m_yI + m_moveyI < 0)
				m_moveyI = 0;
			if (m_xI + m_movexI >= m_xmapsizeI)
				m_movexI = 0;
			if (m_xI + m_movexI < 0)
				m_movexI = 0;

			// map edge: change to the neighbouring map
			if (_readmapIII(m_xI + m_movexI, m_yI + m_moveyI) > 45 && _readmapIII(m_xI + m_movexI, m_yI + m_moveyI) < 50
					&& (m_movexI != 0 || m_moveyI != 0))
			{

				// The target map's entry arguments are (map, x, y), as in the exit table. Leaving
				// by tile 46 lands on row 47, and tile 47 lands on row 2.
				if (_readmapIII(m_xI + m_movexI, m_yI + m_moveyI) == 46)
				{
					if (m_worldmapB < 70)
					{
						// The entry coordinate is ((k * 17) % 3 + 1) * 10 + 5, with k = (map - 1)
						// % 16 + 51, so it is always 15, 25 or 35. For example, map 5 gives k 55,
						// 935 % 3 = 2, and 35. Below map 70, maps form rows where ±4 is the
						// vertical neighbour and ±1 the horizontal one.
						_enterNewMapBBV((byte) (m_worldmapB - 4), (byte) ((((m_worldmapB - 1) % 16 + 1 + 50) * 17 % 3 + 1) * 10 + 5),
								(byte) 47);
					}
					else
					{
						// From map 70 upward, vertical edges step the map number by one and arrive
						// at a fixed column.
						_enterNewMapBBV((byte) (m_worldmapB + 1), (byte) 25, (byte) 47);
					}
				}
				if (_readmapIII(m_xI + m_movexI, m_yI + m_moveyI) == 47)
				{
					if (m_worldmapB < 70)
					{
						_enterNewMapBBV((byte) (m_worldmapB + 4), (byte) ((((m_worldmapB - 1) % 16 + 1 + 50) * 17 % 3 + 1) * 10 + 5),
								(byte) 2);
					}
					else
					{
						_enterNewMapBBV((byte) (m_worldmapB - 1), (byte) 20, (byte) 2);
					}
				}

				if (_readmapIII(m_xI + m_movexI, m_yI + m_moveyI) == 48)
				{
					_enterNewMapBBV((byte) (m_worldmapB - 1), (byte) 47, (byte) ((((m_worldmapB - 1) % 16 + 1 + 50) * 17 % 3 + 1) * 10 + 5));
				}
				if (_readmapIII(m_xI + m_movexI, m_yI + m_moveyI) == 49)
				{
					_enterNewMapBBV((byte) (m_worldmapB + 1), (byte) 2, (byte) ((((m_worldmapB - 1) % 16 + 1 + 50) * 17 % 3 + 1) * 10 + 5));
				}
			}

			// map exits
			if (_readmapIII(m_xI + m_movexI, m_yI + m_moveyI) > 40 && _readmapIII(m_xI + m_movexI, m_yI + m_moveyI) < 46
					&& (m_movexI != 0 || m_moveyI != 0))
			{

				int lx = 0;
				while (lx < m_number_of_exitsB)
				{

					if (m_exitsaaB[lx][0] == m_xI + m_movexI && m_exitsaaB[lx][1] == m_yI + m_moveyI)
					{
						_enterNewMapBBV(m_exitsaaB[lx][2], m_exitsaaB[lx][3], m_exitsaaB[lx][4]);
						// Setting the index to the count ends the search after the first matching
						// exit.
						lx = m_number_of_exitsB;
						m_movexI = 0;
						m_moveyI = 0;
					}
					lx++;
				}
			}

			if ((_readmapIII(m_xI + m_movexI, m_yI + m_moveyI) > 9 && _readmapIII(m_xI + m_movexI, m_yI + m_moveyI) < 20 && (m_movexI != 0 || m_moveyI != 0))
					|| m_player_use_bowB >= 60)
			{
				m_engageI = 0;

				if (m_player_use_bowB == 0)
				{
					// search the object on the target tile
					for (int l = 0; l <= 59; l++)
					{
						// Scans all 60 objects. If several share the tile, the last one found
						// wins.
						if (m_kartenobjectaaB[l][0] == m_xI + m_movexI && m_kartenobjectaaB[l][1] == m_yI + m_moveyI)
						{
							m_engageI = m_kartenobjectaaB[l][2];
							m_engagenrI = l;
							// ls carries the object's byte 3 minus 1 into the defence and armour
							// bonuses below.
							ls = m_kartenobjectaaB[l][3] - 1;
						}
					}
				}
				else if (m_kartenobjectaaB[m_bow_attack_listaB[m_player_use_bowB - 60]][2] < 30
						&& m_kartenobjectaaB[m_bow_attack_listaB[m_player_use_bowB - 60]][2] > 0)
				{
					m_engageI = m_kartenobjectaaB[m_bow_attack_listaB[m_player_use_bowB - 60]][2];
					m_engagenrI = m_bow_attack_listaB[m_player_use_bowB - 60];
					ls = m_kartenobjectaaB[m_bow_attack_listaB[m_player_use_bowB - 60]][3] - 1;
				}
				else
				{
					m_player_use_bowB = 0;
				}

				// The step is applied provisionally with its walking animation. Enemy, chest,
				// character and barrier branches undo it, while loot keeps it, so the player walks
				// onto the loot tile.
				m_xI += m_movexI;
				m_yI += m_moveyI;

				m_goxI = m_movexI * m_gamespeedI;
				m_goyI = m_moveyI * m_gamespeedI;

				// The offset starts 4 units against the move direction.
				m_xoffsetI = -m_movexI * 4;
				m_yoffsetI = -m_moveyI * 4;

				// enemies
				if (m_engageI > 0 && m_engageI < 30)
				{

					int bowhit = 0;
					byte goaround = 0;
					// Sets the two flag bits in byte 5 of the target. The hundreds of its hit
					// points sit above them (value / 4), so they must stay out of the low two
					// bits.
					m_kartenobjectaaB[m_engagenrI][5] = (byte) (m_kartenobjectaaB[m_engagenrI][5] | 3);

					m_showmessageString = m_textMystic3Text._getOutputIString(550);

					// message finden
					int lan = 0;
					while (lan < 10 && m_sMessageDaueraB[lan] != 0)
						lan++;

					m_sMessageXaB[lan] = m_kartenobjectaaB[m_engagenrI][0];
					m_sMessageYaB[lan] = m_kartenobjectaaB[m_engagenrI][1];
					m_sMessageAnimaB[lan] = 0;

					// wait time depends on the weapon class
					if (m_player_use_bowB == 0)
					{

						// The wait time depends on weapon class: below 20 adds 5, 20-29 adds 7,
						// 30-39 adds 3.
						if (m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
						{

							if (m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] < 20)
							{
								m_must_waitI += (5);
							}
							if (m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] >= 20
									&& m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] < 30)
							{
								m_must_waitI += (7);
							}
							if (m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] >= 30
									&& m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] < 40)
							{
								m_must_waitI += (3);
							}
						}
					}
					else
					{

						if (m_equippedaB[1] < 80 && m_equippedaB[1] > 9)
						{
							if (m_weaponsaaI[m_itemsaaB[m_equippedaB[1] - 10][0] - 10][4] >= 40
									&& m_weaponsaaI[m_itemsaaB[m_equippedaB[1] - 10][0] - 10][4] < 50)
							{
								m_must_waitI += (5);
							}
							if (m_weaponsaaI[m_itemsaaB[m_equippedaB[1] - 10][0] - 10][4] >= 50
									&& m_weaponsaaI[m_itemsaaB[m_equippedaB[1] - 10][0] - 10][4] < 60)
							{
								m_must_waitI += (2);

								bowhit = 1;
							}

							// ammunition check
							if (m_equippedaB[6] > 0)
							{

								// Ammunition only fits when its id minus 70 equals (weapon class -
								// 40) / 10. Class 40-49 takes id 70 and class 50-59 takes id 71.
								if ((m_itemsaaB[m_equippedaB[6] - 10][0] - 70) == (m_weaponsaaI[m_itemsaaB[m_equippedaB[1] - 10][0] - 10][4] - 40) / 10)
								{
									// The arrow bonus is the ammunition item's value times 2. One
									// unit is used up per shot.
									goaround = (byte) (m_itemsaaB[m_equippedaB[6] - 10][1] * 2);
									_removeitemIIV(m_equippedaB[6] - 10, 1);
								}
								else
								{
									// -99 marks missing or wrong ammunition. The hit test requires
									// goaround >= 0, so the shot always misses, and the bow mode
									// is cancelled in the miss branch.
									goaround = (byte) (-99);
									m_showmessageString = m_textMystic3Text._getOutputIString(551);
								}
							}
							else
							{
								goaround = (byte) (-99);
								m_showmessageString = m_textMystic3Text._getOutputIString(552);
							}
						}
					}

					// The attacked counter is half the accumulated wait time.
					m_player_attackedB = (byte) (m_must_waitI / 2);

					// restore position
					m_xI -= m_movexI;
					m_yI -= m_moveyI;
					m_xoffsetI = 0;
					m_yoffsetI = 0;
					m_goxI = 0;
					m_goyI = 0;

					int m_zufatrI = 0;
					int m_zufddI = 0;

					// attack rating
					int m_genatrI = 0;
					if (m_player_use_bowB == 0)
						m_genatrI = m_player_melee_atrI;
					else
						m_genatrI = m_player_bow_atrI;

					// Weapon class / 10 - 1 selects the weapon skill: class 10-19 uses skill 0,
					// 20-29 uses skill 1 and 30-39 uses skill 2. Each level adds 15% to the
					// rating; for example, 40 at level 2 becomes 52.
					if (m_player_use_bowB == 0 && m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
						m_genatrI = m_genatrI
								* ((m_skillsaI[m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] / 10 - 1] * 15 + 100)) / 100;
					else if (m_player_use_bowB > 59 && m_equippedaB[1] < 80 && m_equippedaB[1] > 9)
						m_genatrI = m_genatrI * ((m_skillsaI[3] * 15 + 100)) / 100;

					if (m_engageI == 4 || m_engageI == 5)
						m_genatrI = m_genatrI * ((m_player_add_undead_damageI + 100)) / 100;
					if (m_engageI == 8)
						m_genatrI = m_genatrI * ((m_player_add_daemon_damageI + 100)) / 100;

					// The rating is only rolled when positive. Otherwise the attack roll stays 0
					// and only a spell can hit.
					if (m_genatrI > 0)
						m_zufatrI = _zufallII(m_genatrI);

					// enemy defense roll
					int m_zufdefI = _zufallII(m_enemyaaI[m_engageI][5]);

					// Enemies of type below 20 get ls * type * 3 extra defence. ls comes from byte
					// 3 of the object minus 1.
					if (m_engageI < 20)
						m_zufdefI = _zufallII(m_enemyaaI[m_engageI][5] + m_engageI * (ls) * 3);
					// A hit needs the attack roll to exceed the defence roll scaled by (75 + 25 *
					// difficulty) %. That is 75% at difficulty 0, 100% at 1 and 200% at 5. An
					// equipped spell (slot value above 79) always counts as a hit.
					m_damagemadeI = 0;

					// hit
					if ((m_zufatrI > m_zufdefI * (75 + m_schwierigkeitI * 25) / 100 && goaround >= 0) || (m_player_use_bowB > 59 && m_equippedaB[1] > 79)
							|| (m_player_use_bowB == 0 && m_equippedaB[0] > 79))
					{

						if (m_player_use_bowB == 0 && m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
							m_zufddI = _zufallII(m_player_melee_max_damageI - m_player_melee_min_damageI) + m_player_melee_min_damageI;
						else if (m_player_use_bowB > 59 && m_equippedaB[1] < 80 && m_equippedaB[1] > 9)
							m_zufddI = _zufallII(m_player_bow_max_damageI - m_player_bow_min_damageI) + m_player_bow_min_damageI;

						m_zufddI += m_player_add_damageI + goaround;

						if (m_player_use_bowB == 0 && m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
							m_zufddI = m_zufddI
									* ((m_skillsaI[m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] / 10 - 1] * 10 + 100)) / 100;
						else if (m_player_use_bowB > 59 && m_equippedaB[1] < 80 && m_equippedaB[1] > 9)
							m_zufddI = m_zufddI * ((m_skillsaI[3] * 10 + 100)) / 100;

						// Skill 4 adds 10% per level on top of the weapon skill bonus. For
						// example, 20 with weapon skill 3 becomes 26, and with skill 4 at 2 it
						// becomes 31.
						m_zufddI = m_zufddI * ((m_skillsaI[4] * 10 + 100)) / 100;

						// This is a critical hit. At skill 3, damage is multiplied by 2.3, so 26
						// becomes 59.
						if (_zufallII(20) < m_skillsaI[5] + 1 && m_skillsaI[5] > 0)
						{
							m_zufddI = m_zufddI * ((200 + m_skillsaI[5] * 10)) / 100;
						}

						// Writes skill 11 / 2 + 5 into byte 8 of the target object.
						if (_zufallII(20) < m_skillsaI[11] + 1 && m_skillsaI[11] > 0)
						{
							m_kartenobjectaaB[m_engagenrI][8] = (byte) (m_skillsaI[11] / 2 + 5);

						}

						// melee spell
						if (m_player_use_bowB == 0 && m_equippedaB[0] > 79)
						{
							m_zufddI = 0;
							m_must_waitI += 4;
							// Spell slots hold the item code: code - 92 indexes the spell table
							// and code - 80 indexes the skill. The mana cost is base + skill level
							// * per-level cost. Without enough mana the hit still lands with 0
							// damage, and the wait time is still added.
							if (m_manapointsI >= m_spellsaaI[m_equippedaB[0] - 92][0] + m_skillsaI[(m_equippedaB[0]) - 80] * m_spellsaaI[m_equippedaB[0] - 92][1])
							{
								m_manapointsI -= m_spellsaaI[m_equippedaB[0] - 92][0] + m_skillsaI[(m_equippedaB[0]) - 80] * m_spellsaaI[m_equippedaB[0] - 92][1];

								// The minimum damage adds (intelligence + charisma) / 6 and the
								// maximum adds the same sum / 3. For example, with intelligence 30
								// and charisma 18, a base of 4..10 becomes 12..26.
								int ld = m_spellsaaI[m_equippedaB[0] - 92][2] + m_spellsaaI[m_equippedaB[0] - 92][4] * m_skillsaI[m_equippedaB[0] - 80] + (m_intelligenceI + m_charismaI)
										/ 6;
								int lg = m_spellsaaI[m_equippedaB[0] - 92][3] + m_spellsaaI[m_equippedaB[0] - 92][5] * m_skillsaI[m_equippedaB[0] - 80] + (m_intelligenceI + m_charismaI)
										/ 3;

								m_zufddI = _zufallII(lg - ld) + ld;

								m_spellanimI = 4;
								m_spellanimkindI = m_equippedaB[0];

								// spell 94 only hurts enemy types 4 and 5
								if (m_equippedaB[0] == 94 && m_engageI != 4 && m_engageI != 5)
								{
									m_zufddI = 0;
								}
								// area damage in the last move direction
								if (m_equippedaB[0] == 98)
								{
									m_sMessageDaueraB[lan] = 10;
									m_sMessageAnimaB[lan] = -9;
									// Spell 98 hits a strip of five tiles from the player in the
									// last move direction. The engaged target then takes only half
									// of its own roll.
									if (m_lastmoveI == 0)
										_massenschadenIIIIV(m_xI, m_yI, m_xI + 4, m_yI, ld, lg);
									if (m_lastmoveI == 1)
										_massenschadenIIIIV(m_xI - 4, m_yI, m_xI, m_yI, ld, lg);
									if (m_lastmoveI == 2)
										_massenschadenIIIIV(m_xI, m_yI, m_xI, m_yI + 4, ld, lg);
									if (m_lastmoveI == 3)
										_massenschadenIIIIV(m_xI, m_yI - 4, m_xI, m_yI, ld, lg);

									m_zufddI /= 2;
								}
							}
						}

						// ranged spell
						if (m_player_use_bowB >= 59 && m_equippedaB[1] > 79)
						{
							m_zufddI = 0;
							m_must_waitI += 5;
							if (m_manapointsI >= m_spellsaaI[m_equippedaB[1] - 92][0] + m_skillsaI[(m_equippedaB[1]) - 80] * m_spellsaaI[m_equippedaB[1] - 92][1])
							{
								m_manapointsI -= m_spellsaaI[m_equippedaB[1] - 92][0] + m_skillsaI[(m_equippedaB[1]) - 80] * m_spellsaaI[m_equippedaB[1] - 92][1];

								int ld = m_spellsaaI[m_equippedaB[1] - 92][2] + m_spellsaaI[m_equippedaB[1] - 92][4] * m_skillsaI[m_equippedaB[1] - 80] + (m_intelligenceI + m_charismaI)
										/ 6;
								int lg = m_spellsaaI[m_equippedaB[1] - 92][3] + m_spellsaaI[m_equippedaB[1] - 92][5] * m_skillsaI[m_equippedaB[1] - 80] + (m_intelligenceI + m_charismaI)
										/ 3;

								m_zufddI = _zufallII(lg - ld) + ld;

								m_spellanimI = 4;
								m_spellanimkindI = m_equippedaB[1];

								if (m_equippedaB[1] == 97)
								{
									m_sMessageDaueraB[lan] = 10;
									m_sMessageAnimaB[lan] = -9;

									// Spell 97 hits the 5x5 square centred on the target, and the
									// target itself takes half damage.
									_massenschadenIIIIV(m_kartenobjectaaB[m_engagenrI][0] - 2, m_kartenobjectaaB[m_engagenrI][1] - 2,
											m_kartenobjectaaB[m_engagenrI][0] + 2, m_kartenobjectaaB[m_engagenrI][1] + 2, ld, lg);

									m_zufddI /= 2;
								}

							}
							else
							{
								m_player_use_bowB = 0;
							}
						}

						if (m_engageI >= 4 && m_engageI <= 5)
							m_zufddI = m_zufddI * ((m_player_add_undead_damageI + 100)) / 100;
						if (m_engageI == 8)
							m_zufddI = m_zufddI * ((m_player_add_daemon_damageI + 100)) / 100;

						// subtract the enemy defense
						if (bowhit == 0)
						{
							// Armour is scaled by the same difficulty factor as defence. Enemy
							// types below 20 additionally lose ls * (type + 3) / 4, and type 9
							// loses ls * 10 more.
							m_zufddI -= m_enemyaaI[m_engageI][3] * (75 + m_schwierigkeitI * 25) / 100;

							if (m_engageI < 20)
								m_zufddI -= (ls) * (m_engageI + 3) / 4;
							if (m_engageI == 9)
								m_zufddI -= (ls) * 10;
						}

						// A class 50-59 bow replaces the whole damage value with a fresh roll plus
						// the flat bonus. Skill multipliers, critical hit, ammunition bonus and
						// spell results computed above are all dropped, and enemy armour is not
						// subtracted.
						if (bowhit == 1)
							m_zufddI = _zufallII(m_player_bow_max_damageI - m_player_bow_min_damageI) + m_player_bow_min_damageI + m_player_add_damageI;

						// manashield bonus damage
						if (m_manashieldanimI > 0 && m_manashieldI == 3)
						{
							m_zufddI += m_skillsaI[12] * 3;
						}

						// The clamp keeps the stored hit points from growing when armour exceeds
						// the damage.
						if (m_zufddI < 0)
							m_zufddI = 0;

						m_damagemadeI = (m_zufddI);

						m_showmessageString = "+" + m_zufddI;

						m_sMessageColoraI[lan] = 255;

						if (m_kartenobjectaaB[m_engagenrI][2] < 30 && m_kartenobjectaaB[m_engagenrI][2] > 0)
						{

							// Enemy hit points are split across two bytes: byte 4 holds the value
							// mod 100, and byte 5 holds the hundreds times 4, with its two low
							// bits kept as flags. For example, 250 points is byte 4 = 50 and byte
							// 5 = flags + 8. Because byte 5 tops out at 127, the most this layout
							// can hold is 31 hundreds plus 99.
							int zdez = m_kartenobjectaaB[m_engagenrI][4] + m_kartenobjectaaB[m_engagenrI][5] / 4 * 100 - m_zufddI;
							if (zdez < 0)
								zdez = 0;

							m_kartenobjectaaB[m_engagenrI][4] = (byte) (zdez % 100);
							// The low two bits of byte 5 are kept, so the flags set when the fight
							// started survive the hit point update.
							m_kartenobjectaaB[m_engagenrI][5] = (byte) ((m_kartenobjectaaB[m_engagenrI][5] & 3) + (zdez / 100) * 4);

							// An enemy is dead only when both parts are zero. Damage below zero
							// was clamped above, so the value cannot wrap.
							if (m_kartenobjectaaB[m_engagenrI][4] < 1 && m_kartenobjectaaB[m_engagenrI][5] / 4 == 0)
							{
								_enemydeadIIV(m_engageI, m_engagenrI, lan);
							}
						}
					}
					else
					{

						m_sMessageColoraI[lan] = 8355711;
						if (goaround < 0 && m_player_use_bowB > 0)
							m_player_use_bowB = 0;
					}

					m_sMessageaString[lan] = m_showmessageString;
					m_sMessageDaueraB[lan] = 10;

				}
				// loot
				else if (m_engageI == 30 || m_engageI == 31)
				{

					byte itid = 0;
					byte itwert = 0;
					int itprop1 = 0;
					int itprop2 = 0;

					// message finden
					int lan = 0;
					while (lan < 10 && m_sMessageDaueraB[lan] != 0)
						lan++;

					m_showmessageString = "";

					m_sMessageColoraI[lan] = 255;
					m_sMessageXaB[lan] = m_kartenobjectaaB[m_engagenrI][0];
					m_sMessageYaB[lan] = m_kartenobjectaaB[m_engagenrI][1];
					m_sMessageAnimaB[lan] = 0;

					// fixed items at fixed places
					int itemfound = 0;

					if (m_worldmapB == 11 && m_engagenrI == 13 || m_worldmapB == 10 && m_engagenrI == 7)
					{
						itid = 80;
						itwert = 1;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 1 && m_engagenrI == 0)
					{
						itid = 80;
						itwert = 5;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 7 && m_engagenrI == 0)
					{
						itid = 80;
						itwert = 4;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 15 && m_engagenrI == 25)
					{
						itid = 94;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 33 && m_engagenrI == 12)
					{
						itid = 11;
						itwert = 2;
						itprop1 = 2;
						itprop2 = 26;
						itemfound = 1;
					}
					if (m_worldmapB == 34 && (m_engagenrI == 16 || m_engagenrI == 21 || m_engagenrI == 23) || m_worldmapB == 35
							&& (m_engagenrI == 19 || m_engagenrI == 44))
					{
						itid = 98;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 35 && m_engagenrI == 0 || m_worldmapB == 46 && m_engagenrI == 0 || m_worldmapB == 54 && m_engagenrI == 0
							|| m_worldmapB == 56 && m_engagenrI == 0)
					{
						itid = 91;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 36 && m_engagenrI == 0)
					{
						itid = 50;
						itwert = 4;
						itprop1 = 10;
						itprop2 = 22;
						itemfound = 1;
					}
					if (m_worldmapB == 37 && m_engagenrI == 0)
					{
						itid = 54;
						itwert = 3;
						itprop1 = 12;
						itprop2 = 77;
						itemfound = 1;
					}
					if (m_worldmapB == 38 && m_engagenrI == 0)
					{
						itid = 20;
						itwert = 2;
						itprop1 = 12;
						itprop2 = 34;
						itemfound = 1;
					}
					if (m_worldmapB == 39 && m_engagenrI == 0)
					{
						itid = 14;
						itwert = 3;
						itprop1 = 44;
						itprop2 = 36;
						itemfound = 1;
					}
					if (m_worldmapB == 40 && m_engagenrI == 13)
					{
						itid = 26;
						itwert = 4;
						itprop1 = 48;
						itprop2 = 34;
						itemfound = 1;
					}
					if (m_worldmapB == 46 && m_engagenrI == 1 || m_worldmapB == 48 && m_engagenrI == 12 || m_worldmapB == 49 && m_engagenrI == 22)
					{
						itid = 80;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 47 && m_engagenrI == 0)
					{
						itid = 70;
						itwert = 5;
						itprop1 = 0;
						itprop2 = 1;
						itemfound = 1;
					}
					if (m_worldmapB == 47 && m_engagenrI == 30)
					{
						itid = 46;
						itwert = 3;
						itprop1 = 24;
						itprop2 = 70;
						itemfound = 1;
					}

					if (m_worldmapB == 49 && m_engagenrI == 0)
					{
						itid = 50;
						itwert = 3;
						itprop1 = 82;
						itprop2 = 24;
						itemfound = 1;
					}
					if (m_worldmapB == 49 && m_engagenrI == 1)
					{
						itid = 55;
						itwert = 2;
						itprop1 = 82;
						itprop2 = 12;
						itemfound = 1;
					}
					if (m_worldmapB == 49 && m_engagenrI == 2)
					{
						itid = 59;
						itwert = 5;
						itprop1 = 82;
						itprop2 = 55;
						itemfound = 1;
					}

					if (m_worldmapB == 52 && m_engagenrI == 0)
					{
						itid = 80;
						itwert = 3;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (m_worldmapB == 54 && m_engagenrI == 32)
					{
						itid = 45;
						itwert = 1;
						itprop1 = 58;
						itprop2 = 84;
						itemfound = 1;
					}

					if (m_worldmapB == 55 && m_engagenrI == 1)
					{
						itid = 80;
						itwert = 4;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (m_worldmapB == 56 && m_engagenrI == 39)
					{
						itid = 70;
						itwert = 3;
						itprop1 = 0;
						itprop2 = 5;
						itemfound = 1;
					}

					if (m_worldmapB == 62 && m_engagenrI == 14)
					{
						itid = 70;
						itwert = 5;
						itprop1 = 0;
						itprop2 = 2;
						itemfound = 1;
					}
					if (m_worldmapB == 62 && m_engagenrI == 11)
					{
						itid = 21;
						itwert = 5;
						itprop1 = 36;
						itprop2 = 108;
						itemfound = 1;
					}
					if (m_worldmapB == 62 && m_engagenrI == 0)
					{
						itid = 33;
						itwert = 5;
						itprop1 = 84;
						itprop2 = 108;
						itemfound = 1;
					}
					if (m_worldmapB == 73 && m_engagenrI == 17)
					{
						itid = 71;
						itwert = 0;
						itprop1 = 0;
						itprop2 = 1;
						itemfound = 1;
					}
					if (m_worldmapB == 73 && m_engagenrI == 12)
					{
						itid = 35;
						itwert = 0;
						itprop1 = 86;
						itprop2 = 86;
						itemfound = 1;
					}
					if (m_worldmapB == 74
							&& (m_engagenrI == 16 || m_engagenrI == 17 || m_engagenrI == 23 || m_engagenrI == 30 || m_engagenrI == 31 || m_engagenrI == 44))
					{
						itid = 71;
						itwert = 0;
						itprop1 = 0;
						itprop2 = 1;
						itemfound = 1;
					}
					if (m_worldmapB == 74
							&& (m_engagenrI == 0 || m_engagenrI == 14 || m_engagenrI == 19 || m_engagenrI == 33 || m_engagenrI == 42))
					{
						itid = 104;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (m_worldmapB == 8 && m_engagenrI == 26)
					{
						itid = 71;
						itwert = 0;
						itprop1 = 0;
						itprop2 = 1;
						itemfound = 1;
					}
					if (m_worldmapB == 21 && m_engagenrI % 5 == 0 || m_worldmapB == 25 && m_engagenrI % 5 == 0)
					{
						itid = 101;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 19 && m_engagenrI % 9 == 0 || m_worldmapB == 61 && m_engagenrI % 6 == 0)
					{
						itid = 102;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_worldmapB == 18 && m_engagenrI % 6 == 0 || m_worldmapB == 60 && m_engagenrI % 4 == 0)
					{
						itid = 103;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (m_worldmapB == 23 && m_engagenrI == 10)
					{
						itid = 52;
						itwert = 5;
						itprop1 = 84;
						itprop2 = 12;
						itemfound = 1;
					}

					if (m_worldmapB == 23 && m_engagenrI == 13)
					{
						itid = 56;
						itwert = 4;
						itprop1 = 60;
						itprop2 = 72;
						itemfound = 1;
					}
					if (m_worldmapB == 23 && m_engagenrI == 16)
					{
						itid = 47;
						itwert = 3;
						itprop1 = 24;
						itprop2 = 12;
						itemfound = 1;
					}

					// These blocks run in sequence, and a later match overrides an earlier one.
					// Map 61 object 0 also matches the item-102 rule above, but ends up as item
					// 89.
					if ((m_worldmapB == 60 || m_worldmapB == 61) && m_engagenrI == 0)
					{
						itid = 89;
						itwert = 10;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (m_worldmapB >= 63 && m_worldmapB <= 66 && m_engagenrI == 0)
					{
						itid = 92;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (m_worldmapB == 69 && m_engagenrI == 35)
					{
						itid = 80;
						itwert = 4;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					// The fanfare is only for the fixed placements. Random drops and rewards found
					// below do not play it.
					if (itemfound == 1)
					{
						_playmusicIZ(6);
					}

					// random drops of enemy type 31
					if (m_engageI == 31 && m_kartenobjectaaB[m_engagenrI][4] == 2 && m_kartenobjectaaB[m_engagenrI][5] < 5 && itemfound == 0 && _zufallII(3) == 0)
					{
						itid = 94;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_engageI == 31 && m_kartenobjectaaB[m_engagenrI][4] == 2 && m_kartenobjectaaB[m_engagenrI][5] > 4 && itemfound == 0 && _zufallII(4) == 0)
					{
						itid = 95;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (m_engageI == 31 && m_kartenobjectaaB[m_engagenrI][4] == 3 && m_kartenobjectaaB[m_engagenrI][5] < 6 && itemfound == 0 && _zufallII(4) == 0)
					{
						itid = 96;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}
					if (m_engageI == 31 && m_kartenobjectaaB[m_engagenrI][4] == 3 && m_kartenobjectaaB[m_engagenrI][5] > 5 && itemfound == 0 && _zufallII(5) == 0)
					{
						itid = 97;
						itwert = 0;
						itprop1 = 1;
						itprop2 = 0;
						itemfound = 1;
					}

					if (itemfound == 1)
					{
						m_sMessageColoraI[lan] = 16776960;
					}

					// random item or reward
					if (itemfound == 0)
					{
						int it2id;

						if (m_engageI == 30)
						{
							// A type-30 object stores its value as byte 4 + byte 5 * 100.
							it2id = m_kartenobjectaaB[m_engagenrI][4] + m_kartenobjectaaB[m_engagenrI][5] * 100;
						}
						else
						{
							// A type-31 object uses byte 4 as the enemy row and rolls between that
							// row's values 7 and 8. The roll is scaled by (75 + byte 5 * 25) %;
							// for example, a roll of 20 with byte 5 = 2 gives 25.
							it2id = (m_enemyaaI[m_kartenobjectaaB[m_engagenrI][4]][7] + _zufallII(m_enemyaaI[m_kartenobjectaaB[m_engagenrI][4]][8]
									- m_enemyaaI[m_kartenobjectaaB[m_engagenrI][4]][7]))
									* (75 + m_kartenobjectaaB[m_engagenrI][5] * 25) / 100;
						}

						int zufis = _zufallII(20 + m_levelI / 10);
						// With 50 or more items the roll is forced to 19, so only gold can drop.
						if (_numberofitemsvI() > 49)
							zufis = 19;

						// potion reward
						if (zufis < 4)
						{
							itid = 1;
							itprop1 = 1;
							itprop2 = 0;
							// Potion strength is value / 40 + 1, capped at 5; a value of 100 gives
							// strength 3. Adding 10 switches to the 11..15 range used by the mana
							// slots.
							itwert = (byte) (it2id / 40 + 1);
							if (itwert > 5)
								itwert = 5;

							// chance of the second potion kind
							if (_zufallII(200) < m_intelligenceI * 2 + m_charismaI)
							{
								itwert += 10;
							}

						}

						// runes reward
						if (zufis == 4 && it2id > 5)
						{
							int i = _zufallII(9) + 1;

							// Re-rolls a rune type from 1 to 9 until its base value is at most
							// it2id and at least a tenth of it; rune 9 has no upper limit. The
							// loop ends only if some rune with base at most it2id can be drawn,
							// which it2id > 5 is required to allow.
							while ((m_runeattribsaaI[i][1] > it2id) || (m_runeattribsaaI[i][1] * 10 < it2id && i != 9))
							{
								i = _zufallII(9) + 1;
							}
							itid = (byte) (i + 80);
							// The rune level is value / base, capped at 7. For example, it2id 90
							// with base 20 gives level 4.
							itwert = (byte) (it2id / m_runeattribsaaI[i][1]);
							if (itwert > 7)
								itwert = 7;
							itprop1 = 1;
							itprop2 = 0;

						}

						// gold reward
						if (zufis > 4 || (zufis == 4 && it2id <= 5))
						{
							itid = 0;

							// Gold is capped at 179999.
							m_goldI += it2id;
							if (m_goldI > 179999)
								m_goldI = 179999;

							m_showmessageString = "" + it2id + " Gold";

							// Moving the object to x = 99 with type 0 takes it off the map.
							// _setEnemyBBV records the removal for this map.
							m_kartenobjectaaB[m_engagenrI][0] = 99;
							m_kartenobjectaaB[m_engagenrI][2] = 0;
							m_kartenobjectaaB[m_engagenrI][5] = 0;
							_setEnemyBBV(m_worldmapB, (byte) m_engagenrI, (byte) 0);

						}

					}

					if (itid > 0)
					{

						// A full inventory refuses the item but keeps the object, so it can be
						// collected later. Item 80 and ids above 90 are still accepted.
						if (_numberofitemsvI() >= 50 && itid != 80 && itid <= 90)
						{
							m_showmessageString = m_textMystic3Text._getOutputIString(554);
						}
						else
						{

							_additemBBBV(itid, itwert, (byte) itprop1, (byte) itprop2);

							if (itid == 1 && itwert < 10)
								m_showmessageString = m_itemnamesaString[0];
							if (itid == 1 && itwert > 10)
								m_showmessageString = m_itemnamesaString[1];

							if (itid > 9 && itid < 40)
								m_showmessageString = m_weaponnamesaString[itid - 10] + "(" + m_weaponnames_addaString[itwert] + ")";
							if (itid > 39 && itid < 70)
								m_showmessageString = m_armornamesaString[itid - 40] + "(" + m_armornames_addaString[itwert] + ")";
							if (itid == 70)
								m_showmessageString = m_itemnamesaString[3] + " (" + m_weaponnames_addaString[itwert] + ")";
							if (itid == 71)
								m_showmessageString = m_itemnamesaString[5] + " (" + m_weaponnames_addaString[itwert] + ")";
							if (itid == 80)
								m_showmessageString = m_itemnamesaString[2] + " (" + m_weaponnames_addaString[itwert] + ")";
							if (itid > 80 && itid < 91)
							{
								m_showmessageString = m_itemnamesaString[4];
								if (m_gtriggeraB[47] == 0)
								{
									m_gtriggeraB[47] = 1;
									_prepareTextoutputIV(277);
									start = 10;
								}
							}
							if (itid > (90))
								m_showmessageString = m_itemnamesaString[itid - 80];

							// The object is removed only after the item was actually added.
							m_kartenobjectaaB[m_engagenrI][0] = 99;
							m_kartenobjectaaB[m_engagenrI][2] = 0;
							m_kartenobjectaaB[m_engagenrI][5] = 0;
							_setEnemyBBV(m_worldmapB, (byte) m_engagenrI, (byte) 0);

						}
					}

					m_sMessageaString[lan] = m_showmessageString;
					m_sMessageDaueraB[lan] = 10;
				}
				// chest
				else if (m_engageI == 32)
				{
					m_xI -= m_movexI;
					m_yI -= m_moveyI;
					m_xoffsetI = 0;
					m_yoffsetI = 0;
					m_goxI = 0;
					m_goyI = 0;

					// The first chest without skill 8 only shows a hint and stays shut. After that
					// the chest opens the lock screen.
					if (m_gtriggeraB[49] == 0 && m_skillsaI[8] == 0)
					{
						m_gtriggeraB[49] = 1;
						_prepareTextoutputIV(275);
						start = 10;
					}
					else
					{
						m_showstatsI = 20;
						m_truhenanimI = 0;
						m_truhenstelleI = 0;
					}
				}

				if (m_engageI >= 40 && m_engageI <= 49)
				{

					m_xI -= m_movexI;
					m_yI -= m_moveyI;
					m_movexI = 0;
					m_moveyI = 0;

					m_xoffsetI = 0;
					m_yoffsetI = 0;
					m_goxI = 0;
					m_goyI = 0;

					m_showpageI = 0;

					// Byte 3 selects the role: 1-4 shop list 10 + n, 5 trainer, 6 inn, 10-99 quest
					// text, 100-127 plain text n + 100.
					if (m_kartenobjectaaB[m_engagenrI][3] < 10)
					{

						// shop
						if (m_kartenobjectaaB[m_engagenrI][3] > 0 && m_kartenobjectaaB[m_engagenrI][3] < 5)
						{
							m_selectitemI = 0;
							m_previous_selectitemI = 0;

							_createOutputlistIV(10 + m_kartenobjectaaB[m_engagenrI][3]);
							m_showstatsI = 1;
							m_showpageI = 5;
							m_pressedI = 0;
							m_infoshowI = 0;
						}

						// trainer
						if (m_kartenobjectaaB[m_engagenrI][3] == 5)
						{
							m_selectitemI = 0;
							m_previous_selectitemI = 0;

							_createOutputlistIV(20);
							m_showstatsI = 1;
							m_showpageI = 5;
							m_pressedI = 0;
							m_infoshowI = 0;
						}

						// inn: restore hit points and mana
						if (m_kartenobjectaaB[m_engagenrI][3] == 6)
						{
							_prepareTextoutputIV(205);
							m_manapointsI = m_maxmanapointsI;
							m_hitpointsI = m_maxhitpointsI;
							start = 10;
							m_pressedI = 0;
						}
					}

					if (m_kartenobjectaaB[m_engagenrI][3] > 99 && m_kartenobjectaaB[m_engagenrI][3] < 128)
					{
						_prepareTextoutputIV(m_kartenobjectaaB[m_engagenrI][3] + 100);
						start = 10;
						m_pressedI = 0;
					}

					// quest characters
					if (m_kartenobjectaaB[m_engagenrI][3] > 9 && m_kartenobjectaaB[m_engagenrI][3] < 100 && start == 1)
					{

						int textes = 90;

						if (m_kartenobjectaaB[m_engagenrI][3] == 10)
						{

							ls = _hasitemBBI((byte) 91, (byte) 0, (byte) 1);

							if (ls < 100 && m_gtriggeraB[0] > 0)
							{
								_removeitemIIV(ls, 1);
								m_gtriggeraB[0]++;
							}

							textes = 100 + m_gtriggeraB[0];

							if (m_gtriggeraB[0] == 12)
							{
								textes = 108;
							}

							if (m_gtriggeraB[0] == 11)
							{
								textes = 107;

								if (_hasitemBBI((byte) 35, (byte) 0, (byte) 1) < 100)
								{

									if (_hasitemBBI((byte) 80, (byte) 5, (byte) 2) > 99)
									{
										_showAndAddItemBBBV((byte) 80, (byte) 5, (byte) 1, (byte) 0);
									}

									textes = 108;
									m_gtriggeraB[0] = 12;

								}
							}

							// A quest 20 result of 5 also jumps this quest to state 11. That
							// state's item check only runs on the next visit, because it is tested
							// earlier in the code.
							if (m_gtriggeraB[0] == 10 || (m_gtriggeraB[0] < 10 && m_gtriggeraB[20] == 5))
							{
								textes = 106;

								m_gtriggeraB[0] = 11;
							}

							if (m_gtriggeraB[0] == 1)
								textes = 101;

							if (m_gtriggeraB[0] == 0)
							{
								textes = 100;
								m_gtriggeraB[0]++;
							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 11)
						{

							if (m_gtriggeraB[1] == 1)
							{
								textes = 110;

								if (_getEnemyBBB((byte) 33, (byte) 0) != 1)
								{
									m_gtriggeraB[1] = 2;
									textes = 111;
									_showAndAddGoldIV(100);
								}
							}

							if (m_gtriggeraB[1] == 0)
							{
								textes = 110;
								m_gtriggeraB[1] = 1;
							}

						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 12)
						{
							if (m_gtriggeraB[2] == 1)
							{
								if (_getEnemyBBB((byte) 15, (byte) 25) != 1)
								{
									m_gtriggeraB[2]++;

									textes = 113;
								}
							}

							if (m_gtriggeraB[2] == 0)
							{
								m_gtriggeraB[2] = 1;
								textes = 112;
								_showAndAddItemBBBV((byte) 80, (byte) 0, (byte) 1, (byte) 0);
							}

						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 13 && m_gtriggeraB[3] == 0)
						{
							ls = _hasitemBBI((byte) 98, (byte) 0, (byte) 5);

							if (ls < 100)
							{
								_removeitemIIV(ls, 5);
								m_gtriggeraB[3]++;
								textes = 115;

								_showAndAddGoldIV(500);
							}
							else
							{
								textes = 114;
							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 14)
						{

							if (m_gtriggeraB[4] < 3)
								textes = 116;
							if (m_gtriggeraB[4] > 2)
								textes = 119;

							// The first two batches of 10 item 94 lead to item 99 at state 3. Only
							// after that are batches of item 95 accepted, counting up to 9.
							ls = _hasitemBBI((byte) 94, (byte) 0, (byte) 10);

							if (ls < 100)
							{
								_removeitemIIV(ls, 10);

								if (m_gtriggeraB[4] < 2)
									m_gtriggeraB[4]++;

								if (m_gtriggeraB[4] == 2)
								{
									textes = 118;

									_showAndAddItemBBBV((byte) 99, (byte) 0, (byte) 1, (byte) 0);
									m_gtriggeraB[4] = 3;
								}
								else
								{
									textes = 117;

									_showAndAddGoldIV(200);
								}
							}
							else
							{
								ls = _hasitemBBI((byte) 95, (byte) 0, (byte) 10);

								if (ls < 100 && m_gtriggeraB[4] > 2)
								{
									_removeitemIIV(ls, 10);

									if (m_gtriggeraB[4] < 9)
										m_gtriggeraB[4]++;

									if (m_gtriggeraB[4] == 5)
									{
										_showAndAddItemBBBV((byte) 31, (byte) 2, (byte) 34, (byte) 46);
									}
									else if (m_gtriggeraB[4] == 8)
									{
										_showAndAddItemBBBV((byte) 87, (byte) 10, (byte) 1, (byte) 0);
									}
									else
									{
										_showAndAddGoldIV(400);
									}

									textes = 120;
								}
							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 15)
						{
							if (m_gtriggeraB[5] == 0 && m_worldmapB == 11)
								textes = 121;
							if (m_gtriggeraB[5] == 0 && m_gtriggeraB[22] == 2)
								m_gtriggeraB[5] = 1;
							if (m_gtriggeraB[5] > 0 && m_gtriggeraB[5] < 50 && m_worldmapB == 11)
							{
								textes = 123;
								if (_zufallII(5) == 0)
								{
									_showAndAddGoldIV(10);
									m_gtriggeraB[5]++;
								}
							}
							if (m_worldmapB == 27)
								textes = 122;
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 16)
						{
							if (m_gtriggeraB[6] == 1)
							{
								m_gtriggeraB[6] = 0;
								textes = 127;

								_enterNewMapBBV((byte) 13, (byte) 25, (byte) 2);
							}
							else if (m_gtriggeraB[6] == 0)
							{
								if (_hasitemBBI((byte) 99, (byte) 0, (byte) 1) < 100)
								{
									m_gtriggeraB[6]++;
									textes = 125;
								}
								else
								{
									textes = 124;
								}
							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 17)
						{
							if (m_gtriggeraB[7] == 1)
							{
								m_gtriggeraB[7] = 0;
								textes = 127;
								_enterNewMapBBV((byte) 9, (byte) 14, (byte) 44);

							}
							else if (m_gtriggeraB[7] == 0)
							{
								m_gtriggeraB[7]++;
								textes = 126;

							}

						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 18)
						{

							textes = 128;

							if (m_gtriggeraB[8] > 11)
								m_gtriggeraB[8] = 11;

							if (m_gtriggeraB[8] > 0)
							{

								ls = _hasitemBBI((byte) 96, (byte) 0, (byte) 10);

								if (ls < 100)
								{
									_removeitemIIV(ls, 10);
									m_gtriggeraB[8]++;
									_showAndAddGoldIV(250 + m_gtriggeraB[8] * 25);
									textes = 129;
								}
								else
								{
									ls = _hasitemBBI((byte) 97, (byte) 0, (byte) 10);

									if (ls < 100)
									{
										_removeitemIIV(ls, 10);
										m_gtriggeraB[8]++;
										_showAndAddGoldIV(350 + m_gtriggeraB[8] * 25);
										textes = 129;
									}

								}

							}
							if (m_gtriggeraB[8] == 0)
								m_gtriggeraB[8]++;
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 19)
						{
							if (m_gtriggeraB[9] == 1)
							{
								m_gtriggeraB[9] = 2;
								textes = 132;

							}

							if (m_gtriggeraB[9] == 0)
							{
								m_gtriggeraB[9]++;
								textes = 131;
								_showAndAddItemBBBV((byte) 100, (byte) 0, (byte) 1, (byte) 0);
							}

						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 20)
						{
							if (m_gtriggeraB[10] == 0)
								textes = 133;

							if (m_gtriggeraB[10] > 0 && m_gtriggeraB[10] < 10)
								textes = 134;

							if (m_gtriggeraB[10] > 9)
								textes = 135;

						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 21 && m_gtriggeraB[11] == 0)
						{
							textes = 136;

							m_gtriggeraB[11]++;
							_showAndAddItemBBBV((byte) 80, (byte) 2, (byte) 1, (byte) 0);
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 30)
						{
							// The quest steps are tested in descending order, so each visit
							// advances exactly one step. In ascending order, a single visit would
							// run straight through from 0 to 5.
							if (m_gtriggeraB[20] == 5)
								textes = 156;
							if (m_gtriggeraB[20] == 4)
							{
								m_gtriggeraB[20] = 5;
								m_gtriggeraB[0] = 10;
								_showAndAddItemBBBV((byte) 80, (byte) 5, (byte) 1, (byte) 0);
								textes = 155;
							}
							if (m_gtriggeraB[20] == 3)
							{
								m_gtriggeraB[20] = 4;
								textes = 154;
							}
							if (m_gtriggeraB[20] == 2)
							{
								m_gtriggeraB[20] = 3;
								textes = 153;
								ls = _hasitemBBI((byte) 93, (byte) 0, (byte) 1);
								if (ls < 100)
									_removeitemIIV(ls, 1);
							}
							if (m_gtriggeraB[20] == 1)
							{
								m_gtriggeraB[20] = 2;
								_showAndAddItemBBBV((byte) 93, (byte) 0, (byte) 1, (byte) 0);
								textes = 152;
							}
							if (m_gtriggeraB[20] == 0)
							{

								ls = _hasitemBBI((byte) 92, (byte) 0, (byte) 4);
								if (ls < 100)
								{
									m_gtriggeraB[20] = 1;
									_removeitemIIV(ls, 4);
									textes = 151;
								}
								else
								{
									textes = 150;
								}
							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 31)
						{
							if (m_gtriggeraB[21] > 0)
							{
								ls = _hasitemBBI((byte) 101, (byte) 0, (byte) 1);
								if (ls < 100)
								{
									_removeitemIIV(ls, 1);
									m_gtriggeraB[10]++;
									_showAndAddGoldIV(100);
									textes = 162;
								}
								else
								{
									textes = 161;
								}
							}

							if (m_gtriggeraB[21] == 0)
							{
								textes = 160;
								m_gtriggeraB[21]++;
							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 32)
						{

							ls = _hasitemBBI((byte) 100, (byte) 0, (byte) 1);
							if (m_gtriggeraB[22] == 1)
							{

								// State 1 is tested before state 0 on purpose. The step taken at
								// state 0 only shows effect on the next visit.
								if (m_gtriggeraB[23] > 1 && m_gtriggeraB[24] > 1)
								{
									m_gtriggeraB[22] = 2;
									m_gtriggeraB[5] = 1;
									textes = 167;
									_showAndAddItemBBBV((byte) 80, (byte) 4, (byte) 1, (byte) 0);
								}
								else
								{
									textes = 166;
								}
							}

							if (m_gtriggeraB[22] == 0 && ls < 100)
							{

								m_gtriggeraB[22] = 1;
								textes = 165;
								_showAndAddItemBBBV((byte) 80, (byte) 3, (byte) 1, (byte) 0);

							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 33)
						{

							if (m_gtriggeraB[23] > 1)
							{
								ls = _hasitemBBI((byte) 102, (byte) 0, (byte) 1);
								if (ls < 100)
								{
									_removeitemIIV(ls, 1);
									_showAndAddGoldIV(500);
									textes = 169;
								}
								else
								{
									textes = 170;
								}

							}
							if (m_gtriggeraB[23] == 1)
							{
								ls = _hasitemBBI((byte) 102, (byte) 0, (byte) 5);
								if (ls < 100)
								{
									_removeitemIIV(ls, 5);
									m_gtriggeraB[23] = 2;
									textes = 170;
								}
								else
								{
									textes = 168;
								}

							}

							// State 0 is tested last. Receiving the task and handing in the items
							// therefore take two separate visits.
							if (m_gtriggeraB[23] == 0)
							{
								textes = 168;

								m_gtriggeraB[23]++;
								_showAndAddItemBBBV((byte) 80, (byte) 2, (byte) 1, (byte) 0);
							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 34)
						{

							if (m_gtriggeraB[24] > 1)
							{
								ls = _hasitemBBI((byte) 103, (byte) 0, (byte) 1);
								if (ls < 100)
								{
									_removeitemIIV(ls, 1);
									_showAndAddGoldIV(250);
									textes = 176;
								}
								else
								{
									textes = 177;
								}
							}
							if (m_gtriggeraB[24] == 1)
							{
								ls = _hasitemBBI((byte) 103, (byte) 0, (byte) 10);
								if (ls < 100)
								{
									_removeitemIIV(ls, 10);
									m_gtriggeraB[24] = 2;
									textes = 177;
								}
								else
								{
									textes = 175;
								}

							}
							if (m_gtriggeraB[24] == 0)
							{
								textes = 175;

								m_gtriggeraB[24]++;
								_showAndAddItemBBBV((byte) 80, (byte) 2, (byte) 1, (byte) 0);

							}
						}

						if (m_kartenobjectaaB[m_engagenrI][3] == 36)
						{

							ls = _hasitemBBI((byte) 35, (byte) 0, (byte) 1);

							if (ls < 100)
							{

								if (m_itemsaaB[ls][2] == 96)
								{
									textes = 183;

								}
								else
								{
									textes = 181;
								}

								if (_hasitemBBI((byte) 104, (byte) 0, (byte) 1) < 100)
								{
									m_itemsaaB[ls][2] += 2;
									m_itemsaaB[ls][3] += 2;

									_removeitemIIV(_hasitemBBI((byte) 104, (byte) 0, (byte) 1), 1);
									_updatePlayerStatsvV();

									textes = 182;
								}
							}
							else
							{
								textes = 180;
							}
						}

						// ending: spawn the final enemies
						if (m_kartenobjectaaB[m_engagenrI][3] == 37)
						{
							m_kartenobjectaaB[m_engagenrI][5] = 0;
							m_kartenobjectaaB[m_engagenrI][2] = 0;
							m_kartenobjectaaB[m_engagenrI][0] = 0;

							m_kartenobjectaaB[35][0] = 18;
							m_kartenobjectaaB[35][1] = 4;

							m_kartenobjectaaB[35][2] = 7;
							m_kartenobjectaaB[35][3] = 9;
							// Final enemy hit points are enemy[0] * (21 + 2 * difficulty) / 6,
							// split as described for byte 4 and byte 5, with flags 3 set. For
							// example, 60 at difficulty 1 gives 230, so bytes 30 and 11.
							m_kartenobjectaaB[35][4] = (byte) ((m_enemyaaI[7][0] * (21 + m_schwierigkeitI * 2)) / 6 % 100);
							m_kartenobjectaaB[35][5] = (byte) (3 + ((m_enemyaaI[7][0] * (21 + m_schwierigkeitI * 2)) / 6 / 100) * 4);

							ls = 36;

							// Fills objects 36 to 45 with two columns of type 9 at x 19 and 20,
							// rows 3 to 7.
							for (int ly = 3; ly <= 7; ly++)
							{
								m_kartenobjectaaB[ls][0] = 19;
								m_kartenobjectaaB[ls][1] = (byte) ly;

								m_kartenobjectaaB[ls][2] = 9;
								m_kartenobjectaaB[ls][3] = 9;

								m_kartenobjectaaB[ls][4] = (byte) ((m_enemyaaI[9][0] * (21 + m_schwierigkeitI * 2)) / 6 % 100);
								m_kartenobjectaaB[ls][5] = (byte) (3 + ((m_enemyaaI[9][0] * (21 + m_schwierigkeitI * 2)) / 6 / 100) * 4);
								ls++;
								m_kartenobjectaaB[ls][0] = 20;
								m_kartenobjectaaB[ls][1] = (byte) ly;

								m_kartenobjectaaB[ls][2] = 9;
								m_kartenobjectaaB[ls][3] = 9;

								m_kartenobjectaaB[ls][4] = (byte) ((m_enemyaaI[9][0] * (21 + m_schwierigkeitI * 2)) / 6 % 100);
								m_kartenobjectaaB[ls][5] = (byte) (3 + ((m_enemyaaI[9][0] * (21 + m_schwierigkeitI * 2)) / 6 / 100) * 4);

								ls++;
							}

							textes = 185;

						}

						// Only quest texts play music 7; the default value 90 does not.
						if (textes > 99)
						{
							_playmusicIZ(7);
						}

						_checkGTriggervV();
						_prepareTextoutputIV(textes);
						start = 10;
						m_pressedI = 0;
					}

				}

				// object that is removed with item 80 of the matching kind
				if (m_engageI == 50)
				{
					// message finden
					int lan = 0;
					while (lan < 10 && m_sMessageDaueraB[lan] != 0)
						lan++;

					m_showmessageString = "";

					m_sMessageColoraI[lan] = 65535;
					// The message is placed before the step is undone, so it appears on the
					// barrier's tile.
					m_sMessageXaB[lan] = (byte) m_xI;
					m_sMessageYaB[lan] = (byte) m_yI;
					m_sMessageAnimaB[lan] = 0;

					m_xI -= m_movexI;
					m_yI -= m_moveyI;
					m_xoffsetI = 0;
					m_yoffsetI = 0;
					m_goxI = 0;
					m_goyI = 0;

					// The barrier opens with one item 80 whose value equals byte 4 of the object.
					ls = _hasitemBBI((byte) 80, m_kartenobjectaaB[m_engagenrI][4], (byte) 1);
					if (ls < 100)
					{
						m_kartenobjectaaB[m_engagenrI][0] = 99;
						m_kartenobjectaaB[m_engagenrI][2] = 0;
						m_kartenobjectaaB[m_engagenrI][5] = 0;
						_removeitemIIV(ls, 1);
						_setEnemyBBV(m_worldmapB, (byte) m_engagenrI, (byte) 0);

						m_showmessageString = m_textMystic3Text._getOutputIString(520);

					}

					if (ls > 99)
					{
						m_showmessageString = m_textMystic3Text._getOutputIString(521) + " (" + m_weaponnames_addaString[m_kartenobjectaaB[m_engagenrI][4]] + ")";
					}
					m_sMessageaString[lan] = m_showmessageString;
					m_sMessageDaueraB[lan] = 10;
					m_must_waitI = 4;
				}

			}
		}

		// menu screens
		if (m_showstatsI == 1)
		{

			// back
			if (m_showpageI < 10 && m_showpageI != 5 && m_pressedI == 5)
			{
				m_showpageI = 0;
				m_pressedI = 0;
				start = 1;
				m_showstatsI = 0;
			}

			// list page
			if (m_showpageI == 5)
			{

				// The cursor stays within one page of m_maxlistitemsI lines. Moving past an edge
				// scrolls m_showitempageI instead, and entry = page offset + cursor.
				if (m_moveyI == -1)
				{
					m_infoshowI = 0;
					m_showitemcursorI--;
					if (m_showitemcursorI + m_showitempageI < 0)
						m_showitemcursorI++;
					if (m_showitemcursorI < 0)
					{
						m_showitemcursorI++;
						m_showitempageI--;
					}
				}

				if (m_moveyI == 1)
				{
					m_infoshowI = 0;
					m_showitemcursorI++;
					if (m_showitemcursorI + m_showitempageI >= m_outputlistlengthI)
						m_showitemcursorI--;
					if (m_showitemcursorI >= m_maxlistitemsI)
					{
						m_showitempageI++;
						m_showitemcursorI--;
					}
				}

				if (m_movexI == 1 && m_infoshowI > 20)
					m_infoshowI = 50;
				if (m_movexI == -1)
					m_infoshowI = 20;

				// A value below 49 climbs to 49 and stays there. A value from 50 climbs to 100,
				// then settles at 99.
				if (m_infoshowI < 49)
					m_infoshowI++;
				if (m_infoshowI > 49)
					m_infoshowI++;
				if (m_infoshowI > 99)
					m_infoshowI--;

				if (m_pressedI == 5)
				{

					m_showpageI = 6;

					if (m_selectitemI == 2)
					{
						m_previous_selectitemI = 0;

						_createOutputlistIV(10 + m_kartenobjectaaB[m_engagenrI][3]);
					}

					if (m_selectitemI == 3)
					{
						m_previous_selectitemI = 0;
						_createOutputlistIV(1);
					}

					// buy attribute or skill
					if (m_selectitemI == 4)
					{
						// Uses the costs copied when the entry was selected, not the current list
						// values.
						m_goldI -= m_goldcost_fixI;
						m_skillpointsI -= m_spcost_fixI;

						if (m_previous_selectitemI == 500)
							m_strengthI++;
						if (m_previous_selectitemI == 501)
							m_dexterityI++;
						if (m_previous_selectitemI == 502)
							m_enduranceI++;
						if (m_previous_selectitemI == 503)
							m_intelligenceI++;
						if (m_previous_selectitemI == 504)
							m_charismaI++;

						// Codes 480-499 are skills, indexed by code - 480. Codes 500-504 are the
						// five attributes.
						if (m_previous_selectitemI > 479 && m_previous_selectitemI < 500)
						{
							m_skillsaI[m_previous_selectitemI - 480]++;
						}
						_updatePlayerStatsvV();

						m_previous_selectitemI = 0;
						_createOutputlistIV(20);
						m_showitemcursorI = m_last_showitemcursorI;
						m_showitempageI = m_last_showitempageI;
					}

					if (m_selectitemI == 5)
					{
						_createOutputlistIV(3);
					}

					if (m_selectitemI == 6)
					{
						m_infoshowI = 20;
					}

					// equip item
					if (m_selectitemI == 7)
					{

						// Codes 10-79 are inventory index + 10. The item id range decides the
						// slot: 10-28 melee, 29-39 ranged, 40-60 armour parts, 70-79 ammunition.
						if (m_previous_selectitemI > 9 && m_previous_selectitemI < 80)
						{

							if (m_itemsaaB[m_previous_selectitemI - 10][0] > 9 && m_itemsaaB[m_previous_selectitemI - 10][0] < 29)
								m_equippedaB[0] = (byte) (m_previous_selectitemI);
							if (m_itemsaaB[m_previous_selectitemI - 10][0] > 28 && m_itemsaaB[m_previous_selectitemI - 10][0] < 40)
							{
								m_equippedaB[1] = (byte) (m_previous_selectitemI);
								_autoammovV();
							}
							if (m_itemsaaB[m_previous_selectitemI - 10][0] > 39 && m_itemsaaB[m_previous_selectitemI - 10][0] < 49)
								m_equippedaB[2] = (byte) (m_previous_selectitemI);
							if (m_itemsaaB[m_previous_selectitemI - 10][0] > 48 && m_itemsaaB[m_previous_selectitemI - 10][0] < 53)
								m_equippedaB[3] = (byte) (m_previous_selectitemI);
							if (m_itemsaaB[m_previous_selectitemI - 10][0] > 52 && m_itemsaaB[m_previous_selectitemI - 10][0] < 57)
								m_equippedaB[4] = (byte) (m_previous_selectitemI);
							if (m_itemsaaB[m_previous_selectitemI - 10][0] > 56 && m_itemsaaB[m_previous_selectitemI - 10][0] < 61)
								m_equippedaB[5] = (byte) (m_previous_selectitemI);
							if (m_itemsaaB[m_previous_selectitemI - 10][0] > 69 && m_itemsaaB[m_previous_selectitemI - 10][0] < 80)
								m_equippedaB[6] = (byte) (m_previous_selectitemI);
						}
						// Only spell codes 94, 95 and 98 go to the melee slot, and 96 and 97 to
						// the ranged slot.
						if (m_previous_selectitemI > 79 && m_previous_selectitemI < 100)
						{

							if (m_previous_selectitemI == 94)
								m_equippedaB[0] = (byte) (m_previous_selectitemI);
							if (m_previous_selectitemI == 95)
								m_equippedaB[0] = (byte) (m_previous_selectitemI);
							if (m_previous_selectitemI == 98)
								m_equippedaB[0] = (byte) (m_previous_selectitemI);

							if (m_previous_selectitemI == 96)
								m_equippedaB[1] = (byte) (m_previous_selectitemI);
							if (m_previous_selectitemI == 97)
								m_equippedaB[1] = (byte) (m_previous_selectitemI);
						}

						_updatePlayerStatsvV();

						m_previous_selectitemI = 0;
						_createOutputlistIV(0);
						m_showitemcursorI = m_last_showitemcursorI;
						m_showitempageI = m_last_showitempageI;

					}

					// buy from trader
					if (m_selectitemI == 8)
					{
						// Code - 200 selects the trader as (code - 200) / 15 and the slot as (code
						// - 200) % 15.
						_additemBBBV(m_traderitemsaaaB[(m_previous_selectitemI - 200) / 15][(m_previous_selectitemI - 200) % 15][0],
								m_traderitemsaaaB[(m_previous_selectitemI - 200) / 15][(m_previous_selectitemI - 200) % 15][1], m_traderitemsaaaB[(m_previous_selectitemI - 200)
										/ 15][(m_previous_selectitemI - 200) % 15][2], m_traderitemsaaaB[(m_previous_selectitemI - 200) / 15][(m_previous_selectitemI - 200) % 15][3]);
						m_goldI -= m_goldcost_fixI;

						m_previous_selectitemI = 0;
						_createOutputlistIV(10 + m_kartenobjectaaB[m_engagenrI][3]);
					}

					// sell
					if (m_selectitemI == 9)
					{
						int anz = 1;

						// Weapons and armour sell one at a time. For stacks, a count of [2] + [3]
						// * 100 above 200 sells 100, above 20 sells 10, otherwise 1; for example,
						// 35 sells 10.
						if (m_itemsaaB[m_previous_selectitemI - 110][0] > 9 && m_itemsaaB[m_previous_selectitemI - 110][0] < 70)
							anz = 1;
						else
						{
							int lxx = m_itemsaaB[m_previous_selectitemI - 110][2] + m_itemsaaB[m_previous_selectitemI - 110][3] * 100;
							if (lxx > 200)
								anz = 100;
							else if (lxx > 20)
								anz = 10;
							else
								anz = 1;
						}

						_removeitemIIV(m_previous_selectitemI - 110, anz);
						m_goldI += m_goldcost_fixI * anz;
						_updatePlayerStatsvV();

						m_previous_selectitemI = 0;
						_createOutputlistIV(1);

					}

					if (m_selectitemI == 797)
					{

						// The rune value is base * level, and it is traded for item 125, 126 or
						// 127 according to the bands below.
						ls = m_runeattribsaaI[m_itemsaaB[m_previous_selectitemI - 10][0] - 80][1] * m_itemsaaB[m_previous_selectitemI - 10][1]; // full value

						if (ls < 20)
							_showAndAddItemBBBV((byte) 125, (byte) 1, (byte) 0, (byte) 0);
						if (ls > 19 && ls < 40)
							_showAndAddItemBBBV((byte) 125, (byte) 2, (byte) 0, (byte) 0);
						if (ls > 39 && ls < 70)
							_showAndAddItemBBBV((byte) 126, (byte) 1, (byte) 0, (byte) 0);
						if (ls > 69 && ls < 110)
							_showAndAddItemBBBV((byte) 125, (byte) 3, (byte) 0, (byte) 0);
						if (ls > 109 && ls < 150)
							_showAndAddItemBBBV((byte) 126, (byte) 2, (byte) 0, (byte) 0);
						if (ls > 149 && ls < 300)
							_showAndAddItemBBBV((byte) 127, (byte) 1, (byte) 0, (byte) 0);
						if (ls > 299 && ls < 500)
							_showAndAddItemBBBV((byte) 127, (byte) 2, (byte) 0, (byte) 0);
						if (ls > 499)
							_showAndAddItemBBBV((byte) 127, (byte) 3, (byte) 0, (byte) 0);

						_removeitemIIV(m_previous_selectitemI - 10, 1);

						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					// sell all
					if (m_selectitemI == 799)
					{
						int anz = 1;

						if (m_itemsaaB[m_previous_selectitemI - 110][0] > 9 && m_itemsaaB[m_previous_selectitemI - 110][0] < 70)
							anz = 1;
						else
						{
							anz = m_itemsaaB[m_previous_selectitemI - 110][2] + m_itemsaaB[m_previous_selectitemI - 110][3] * 100;
						}

						_removeitemIIV(m_previous_selectitemI - 110, anz);
						m_goldI += m_goldcost_fixI * anz;

						m_previous_selectitemI = 0;
						_createOutputlistIV(1);
					}

					if (m_selectitemI > (9) && m_selectitemI < 100)
					{
						m_last_showitemcursorI = m_showitemcursorI;
						m_last_showitempageI = m_showitempageI;

						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(30);
					}

					// selected item
					if (m_selectitemI > 199 & m_selectitemI < 260)
					{
						m_goldcost_fixI = m_goldcostI;
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(31);

					}

					// selected object
					if (m_selectitemI > 109 & m_selectitemI < 180)
					{
						m_goldcost_fixI = m_goldcostI;
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(32);

					}

					// selected item for upgrade
					if (m_selectitemI > 309 && m_selectitemI < 380)
					{

						if (m_itemsaaB[m_selectitemI - 310][2] == 127)
						{
							// 127 marks a free first socket. The rune is stored as (id - 81) * 12
							// + level, so rune 83 at level 4 gives 28.
							m_itemsaaB[m_selectitemI - 310][2] = (byte) ((m_itemsaaB[m_previous_selectitemI - 10][0] - 81) * 12 + m_itemsaaB[m_previous_selectitemI - 10][1]);
							_removeitemIIV(m_previous_selectitemI - 10, 1);

						}
						else
						{
							m_itemsaaB[m_selectitemI - 310][3] = (byte) ((m_itemsaaB[m_previous_selectitemI - 10][0] - 81) * 12 + m_itemsaaB[m_previous_selectitemI - 10][1]);
							_removeitemIIV(m_previous_selectitemI - 10, 1);
						}

						_updatePlayerStatsvV();
						m_previous_selectitemI = 0;
						_createOutputlistIV(0);
					}

					// selected attribute or skill
					if (m_selectitemI > 479 && m_selectitemI < 505)
					{
						m_goldcost_fixI = m_goldcostI;
						m_spcost_fixI = m_spcostI;
						m_last_showitemcursorI = m_showitemcursorI;
						m_last_showitempageI = m_showitempageI;
						m_previous_selectitemI = m_selectitemI;

						_createOutputlistIV(33);
					}

					// use potion
					if (m_selectitemI == 510)
					{
						_usePotionIV(m_previous_selectitemI - 10);
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					// auto potion off
					if (m_selectitemI == 511)
					{
						// Potion values 1..5 map to slots 0..4, and 11..15 map to slots 5..9.
						if (m_itemsaaB[m_previous_selectitemI - 10][1] < 10)
							m_autopotionaB[m_itemsaaB[m_previous_selectitemI - 10][1] - 1] = 0;
						if (m_itemsaaB[m_previous_selectitemI - 10][1] > (9))
							m_autopotionaB[m_itemsaaB[m_previous_selectitemI - 10][1] - 11 + 5] = 0;

						m_previous_selectitemI = 0;
						_createOutputlistIV(0);
					}

					// auto potion threshold
					if (m_selectitemI > 511 && m_selectitemI < 518)
					{
						// Codes 512-517 give thresholds 1, 2, 3, 1, 2, 3.
						if (m_itemsaaB[m_previous_selectitemI - 10][1] < 10)
							m_autopotionaB[m_itemsaaB[m_previous_selectitemI - 10][1] - 1] = (byte) (1 + (m_selectitemI - 512) % 3);
						if (m_itemsaaB[m_previous_selectitemI - 10][1] > (9))
							m_autopotionaB[m_itemsaaB[m_previous_selectitemI - 10][1] - 11 + 5] = (byte) (1 + (m_selectitemI - 512) % 3);

						m_previous_selectitemI = 0;
						_createOutputlistIV(0);
					}

					// area attack around the player
					if (m_selectitemI == 590)
					{

						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;

						// Without a melee weapon the area attack rolls 0..2. Skill 10 adds 20% per
						// level on top of the weapon skill bonus.
						int ld = 0;
						int lg = 2;
						if (m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
						{
							ld = m_player_melee_min_damageI * ((m_skillsaI[m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] / 10 - 1] * 10 + 100)) / 100;
							lg = m_player_melee_max_damageI * ((m_skillsaI[m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] / 10 - 1] * 10 + 100)) / 100;
						}
						ld = ld * ((100 + m_skillsaI[10] * 20)) / 100;
						lg = lg * ((100 + m_skillsaI[10] * 20)) / 100;

						_massenschadenIIIIV(m_xI - 1, m_yI - 1, m_xI + 1, m_yI + 1, ld, lg);

						m_spellanimI = 10;
						m_spellanimkindI = 90;
						m_player_attackedB = 9;
						m_last_spell_in_useI = 10;

						m_must_waitI += 9;

					}

					if (m_selectitemI == 592)
					{
						m_pressedI = 0;

						m_previous_selectitemI = (1000);

						_createOutputlistIV(1001);
					}

					// heal spell
					if (m_selectitemI == 593)
					{

						if (m_manapointsI >= m_spellsaaI[1][0] + m_skillsaI[13] * m_spellsaaI[1][1])
						{
							m_manapointsI -= m_spellsaaI[1][0] + m_skillsaI[13] * m_spellsaaI[1][1];

							int ld = m_spellsaaI[1][2] + m_spellsaaI[1][4] * m_skillsaI[13] + (m_intelligenceI + m_charismaI) / 6;
							int lg = m_spellsaaI[1][3] + m_spellsaaI[1][5] * m_skillsaI[13] + (m_intelligenceI + m_charismaI) / 3;

							ls = _zufallII(lg - ld) + ld;

							m_hitpointsI += ls;

							if (m_hitpointsI > m_maxhitpointsI)
								m_hitpointsI = m_maxhitpointsI;

							m_spellanimI = 4;
							m_spellanimkindI = 93;
							m_last_spell_in_useI = 13;
							m_must_waitI += 4;
						}

						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					// area spell
					if (m_selectitemI == 599)
					{

						if (m_manapointsI >= m_spellsaaI[7][0] + m_skillsaI[19] * m_spellsaaI[7][1])
						{
							m_manapointsI -= m_spellsaaI[7][0] + m_skillsaI[19] * m_spellsaaI[7][1];

							int ld = m_spellsaaI[7][2] + m_spellsaaI[7][4] * m_skillsaI[19] + (m_intelligenceI + m_charismaI) / 6;
							int lg = m_spellsaaI[7][3] + m_spellsaaI[7][5] * m_skillsaI[19] + (m_intelligenceI + m_charismaI) / 3;

							_massenschadenIIIIV(m_xI - 3, m_yI - 3, m_xI + 3, m_yI + 3, ld, lg);

							m_spellanimI = 8;
							m_spellanimkindI = 99;
							m_last_spell_in_useI = 19;
							m_must_waitI += 7;
						}

						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					// manashield
					if (m_selectitemI >= 601 && m_selectitemI <= 603)
					{
						if (m_manapointsI >= m_spellsaaI[0][0] + m_skillsaI[12] * m_spellsaaI[0][1])
						{
							// The shield lasts 200 + 100 * skill 12 ticks; its type is code - 600,
							// from 1 to 3.
							m_manashieldanimI = 200 + m_skillsaI[12] * 100;
							m_manashieldI = m_selectitemI - 600;
							m_manapointsI -= m_spellsaaI[0][0] + m_skillsaI[12] * m_spellsaaI[0][1];
						}
						// Recorded even when the mana was too low.
						m_last_spell_in_useI = 12;

						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					if (m_selectitemI == 700)
					{
						m_previous_selectitemI = 0;
						_createOutputlistIV(1010);
					}

					if (m_selectitemI == 701)
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(1011);
					}

					if (m_selectitemI == 711 || m_selectitemI == (1711))
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(501);
					}

					if (m_selectitemI == 703 || m_selectitemI == (1703))
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(521);
					}
					if (m_selectitemI == 704 || m_selectitemI == (1704))
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(522);
					}
					if (m_selectitemI == 706 || m_selectitemI == (1706))
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(523);
					}

					if (m_selectitemI == 715)
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(1014);
					}

					// load game
					if (m_selectitemI > 799 && m_selectitemI < 810)
					{

						if (_loadgameIZ(m_selectitemI - 800))
						{

							// Graphics are released before loading and loaded again afterwards.
							// The repaint is forced so page 2 shows at once.
							_setGraphicsNullvV();

							m_showpageI = 2;
							_loadGraphicsvV();

							repaint(0, 0, getWidth(), getHeight());
							serviceRepaints();
							_updatePlayerStatsvV();

							start = 1;
							m_showstatsI = 0;
						}
						else
						{
							m_showstatsI = 1;
							m_showpageI = 5;

						}
						m_pressedI = 0;
					}

					// save game
					if (m_selectitemI > 809 && m_selectitemI < 820)
					{

						_savegameIV(m_selectitemI - 810);

						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					// new game with the chosen difficulty
					if (m_selectitemI > 719 && m_selectitemI < 725)
					{

						// Player data is reset before the difficulty is set. Codes 720-723 give
						// difficulty 0-3, and 724 gives 5.
						_initPlayervV();
						m_schwierigkeitI = m_selectitemI - 720;
						if (m_selectitemI == 724)
						{
							m_schwierigkeitI = 5;
						}

						m_showpageI = 2;
						repaint(0, 0, getWidth(), getHeight());
						serviceRepaints();
						_enterNewMapBBV(m_worldmapB, (byte) 17, (byte) 30);
						_updatePlayerStatsvV();
						_prepareTextoutputIV(733);
						start = 12;
						m_pressedI = 0;
					}

					// exit
					if (m_selectitemI == 707)
					{
						_savesettingsvV();
						_stopAnimationvV();
						m_midletMysticIslands3MIDlet._exitRequestedvV();
					}

					if (m_selectitemI == 705)
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(1012);
					}
					if (m_selectitemI == 736)
					{
						m_invertcontrolsZ = false;
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}
					if (m_selectitemI == 737)
					{
						m_invertcontrolsZ = true;
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}
					if (m_selectitemI == 738)
					{
						m_gamespeedI = 1;
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}
					if (m_selectitemI == 739)
					{
						m_gamespeedI = 2;
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}
					if (m_selectitemI == 735)
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(1013);
					}

					// sound in game menu
					if (m_selectitemI == 716)
					{
						_playmusicIZ(99);
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}
					if (m_selectitemI == 717)
					{
						_playmusicIZ(-1);
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					// sound in main menu
					if (m_selectitemI == 1715)
					{
						m_previous_selectitemI = m_selectitemI;
						_createOutputlistIV(1015);
					}
					if (m_selectitemI == 1716)
					{

						_playmusicIZ(99);
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_previous_selectitemI = 0;
						_createOutputlistIV(500);

						_playmusicIZ(1);

					}
					if (m_selectitemI == 1717)
					{
						_playmusicIZ(-1);
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_previous_selectitemI = 0;
						_createOutputlistIV(500);
					}

					// back to the previous list
					if (m_selectitemI == 1)
					{

						if (m_previous_selectitemI == 0)
						{
							m_pressedI = 0;
							m_movexI = 0;
							m_moveyI = 0;
							m_showstatsI = 0;

							if (m_gtriggeraB[48] == 0 && (m_skillsaI[10] > 0 || m_skillsaI[12] > 0 || m_skillsaI[13] > 0 || m_skillsaI[19] > 0))
							{
								m_gtriggeraB[48] = 1;
								_prepareTextoutputIV(276);
								start = 10;
							}

							if (m_gtriggeraB[44] == 0 && (m_skillsaI[15] > 0 || m_skillsaI[18] > 0))
							{
								m_gtriggeraB[44] = 1;
								_prepareTextoutputIV(271);
								start = 10;
							}

							if (m_gtriggeraB[45] == 0 && (m_skillsaI[16] > 0 || m_skillsaI[17] > 0))
							{
								m_gtriggeraB[45] = 1;
								_prepareTextoutputIV(272);
								start = 10;
							}
						}

						if (m_previous_selectitemI > 9 && m_previous_selectitemI < 100)
						{
							m_previous_selectitemI = 0;
							_createOutputlistIV(0);
						}

						if (m_previous_selectitemI > 109 && m_previous_selectitemI < 180)
						{
							m_previous_selectitemI = 0;
							_createOutputlistIV(1);
						}

						if (m_previous_selectitemI > 309 && m_previous_selectitemI < 380)
						{
							m_previous_selectitemI = 0;
							_createOutputlistIV(3);
						}

						if (m_previous_selectitemI > 199 && m_previous_selectitemI < 260)
						{
							m_previous_selectitemI = 0;
							_createOutputlistIV(10 + m_kartenobjectaaB[m_engagenrI][3]);
						}

						if (m_previous_selectitemI > 479 && m_previous_selectitemI < 505)
						{
							m_previous_selectitemI = 0;
							_createOutputlistIV(20);
						}

						if (m_previous_selectitemI == (1000))
						{

							m_previous_selectitemI = 0;
							_createOutputlistIV(1000);
						}

						if (m_previous_selectitemI == 1711 || m_previous_selectitemI == 1715 || m_previous_selectitemI == 1703 || m_previous_selectitemI == 1704
								|| m_previous_selectitemI == 1706)
						{
							m_previous_selectitemI = 0;
							_createOutputlistIV(500);
						}

						if (m_previous_selectitemI == 711 || m_previous_selectitemI == 701 || m_previous_selectitemI == 715 || m_previous_selectitemI == 703 || m_previous_selectitemI == 704
								|| m_previous_selectitemI == 705 || m_previous_selectitemI == 706 || m_previous_selectitemI == 735)
						{
							m_previous_selectitemI = 0;
							_createOutputlistIV(1010);
						}
					}

					// This returns to the list page. The 702 and 731 branches below must stay
					// after it, or their page change would be overwritten.
					m_showpageI = 5;
					m_pressedI = 0;

					if (m_selectitemI == 798)
					{
						_prepareTextoutputIV(m_previous_selectitemI % 100 + 200);
						start = 10;

						m_previous_selectitemI = 798;
						_createOutputlistIV(20);
					}

					if (m_selectitemI == (730))
					{
						_prepareTextoutputIV(732);
						start = 10;
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showstatsI = 0;
					}

					if (m_selectitemI == 702)
					{
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showpageI = 7;
					}

					if (m_selectitemI == (731))
					{
						m_pressedI = 0;
						m_movexI = 0;
						m_moveyI = 0;
						m_showpageI = 8;
					}

				}
				// Movement is cleared on the list page so that it does not carry over to the map.
				m_movexI = 0;
				m_moveyI = 0;
			}

			if (m_showpageI == 10)
			{
				if (m_pressedI == 1)
				{
					m_showpageI = 5;
					m_pressedI = 0;
				}

				if (m_pressedI == 3)
				{
					m_showpageI = 2;
					m_pressedI = 0;
				}
			}

			if (m_showpageI == 12)
			{
				if (m_pressedI == 1)
				{
					_setGraphicsNullvV();
					_loadgameIZ(0);
					_loadGraphicsvV();
				}

				if (m_pressedI == 2)
				{
					_savegameIV(0);
				}

				if (m_pressedI == 9)
				{
					_savesettingsvV();

					_stopAnimationvV();

					m_midletMysticIslands3MIDlet._exitRequestedvV();
				}

				if (m_pressedI == 3)
					m_showpageI = 0;
				m_pressedI = 0;
			}

			if (m_showpageI != 15)
			{

			}

		}

		if (m_showstatsI > 0)
		{
			// Any open screen cancels the walking animation.
			m_goxI = 0;
			m_goyI = 0;

			m_engagenrI = m_engagenrI;

			// close the level up screen
			if (m_pressedI == 5 && m_showstatsI == 100)
			{

				m_showstatsI = 0;

				if (m_levelI == 2)
				{
					_prepareTextoutputIV(279);
					m_pressedI = 0;
					start = 10;
				}

				// hint when no skill has been learned yet
				if (m_levelI == 3)
				{
					int ag = 1;
					for (int l = 0; l < 20; l++)
					{
						if (m_skillsaI[l] > 0)
							ag = 0;
					}
					if (ag == 1)
					{
						_prepareTextoutputIV(274);
						m_pressedI = 0;
						start = 10;
					}
				}

				// The hint shows only when exactly 40 skill points are unspent.
				if (m_levelI == 4 && m_skillpointsI == 40)
				{
					_prepareTextoutputIV(273);
					m_pressedI = 0;
					start = 10;
				}
			}

			// opening a chest
			if (m_showstatsI == 20)
			{
				m_truhenanimI++;
				if (m_truhenanimI > 9)
					m_truhenanimI = 0;

				if (m_pressedI == 5)
				{

					// A press succeeds only when the cycling counter (0..9) exceeds 9 + chest
					// difficulty - 3 * skill 8. For example, difficulty 5 with skill 2 needs 9. A
					// failure closes the screen.
					if (m_truhenanimI > 9 + m_kartenobjectaaB[m_engagenrI][3] - m_skillsaI[8] * 3)
					{
						m_truhenstelleI++;
						m_truhenanimI = 0;
						// Five successful presses open the chest. It then becomes loot of type 30
						// with byte 3 cleared.
						if (m_truhenstelleI == 5)
						{
							// chest opened, turns into loot
							m_truhenstelleI = 0;
							m_truhenanimI = 0;
							m_kartenobjectaaB[m_engagenrI][2] = 30;
							m_kartenobjectaaB[m_engagenrI][3] = 0;

							m_showstatsI = 0;
							m_pressedI = 0;
						}
					}
					else
					{
						// failed
						m_pressedI = 0;
						m_showstatsI = 0;
					}

					m_pressedI = 0;
				}
			}
		}

		if (m_showstatsI == 102 && m_pressedI > 0)
			_restartvV();

		// count down the wait time
		m_must_waitI--;
		// The wait time counts down once per call and never goes below zero.
		if (m_must_waitI < 0)
			m_must_waitI = 0;

		// The key is consumed every call, whether or not a branch used it.
		m_pressedI = 0;

	}

}
