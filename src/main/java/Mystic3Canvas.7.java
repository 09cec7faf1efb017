import javax.microedition.lcdui.Canvas;

class Mystic3Canvas extends Canvas implements Runnable {
	private Mystic3Text	m_textMystic3Text;

	private int m_xI;
	private int m_yI;
	private int m_showstatsI;
	private int m_showpageI;
	private int m_schwierigkeitI;
	private int m_hitpointsI;
	private int m_maxhitpointsI;
	private int m_manashieldI;
	private int m_manashieldanimI;
	private int m_player_defenseI;
	private int m_player_absorbsI;
	private int m_player_fire_absorbsI;
	private int[] m_skillsaI;
	private int m_levelI;
	private byte m_worldmapB;
	private int m_experienceI;
	private int m_engageI;
	private int m_damagetakenI;
	public byte[][] m_kartenobjectaaB;
	private int[][] m_enemyaaI;
	public String m_showmessageString;
	public String[] m_sMessageaString;
	public int[] m_sMessageColoraI;
	public byte[] m_sMessageDaueraB;
	public byte[] m_sMessageXaB;
	public byte[] m_sMessageYaB;
	public byte[] m_sMessageAnimaB;
	public int m_showkillI;
	public int m_gamespeedI;

	/**
	 * Runs one enemy tick over all 60 slots of m_kartenobjectaaB. Slot fields: 0/1 cell x/y, 2
	 * type (0 empty, 1-14 normal, 15-20 boss), 3 level, 4 hit points below 100, 5 pursuit mode in
	 * bits 0-1 plus hundreds of hit points from bit 2 up, 6/7 per-tick pixel step, 8 attack frames
	 * left, 9/10 pixel offset, 11 facing. Only enemies that are not walking or attacking (6, 7 and
	 * 8 all 0) attack or start a move.
	 */
	public void _moveEnemysvV()
	{
		int enemycharI	= 0;
		int roundsicherI = 0;

		int enemydistanceviewxI = 0;
		int enemydistanceviewyI = 0;

		int tempenemyattackI = 0;
		int hitchanceI = 0;
		
		int newenemyxI = 0;
		int newenemyyI = 0;

		int enemymovetoxI = 0; 
		int enemymovetoyI = 0;
		int mapentryI = 0;
		int enemyjustmovedI = 0;
		m_damagetakenI = 0;		
		for (enemycharI = 0; enemycharI <= 59; enemycharI++)
		{
			//vv Feld mit Gegner belegt?
			if (m_kartenobjectaaB[enemycharI][2] != 0)
			{
				//vv Gegner bewegt sich gerade nicht und greift nicht an?
				if (m_kartenobjectaaB[enemycharI][6] == 0 && 
					m_kartenobjectaaB[enemycharI][7] == 0 &&
					m_kartenobjectaaB[enemycharI][8] == 0){
					//vv Steht der Spieler nebendran? Dann wird zugeschlagen
					if ((m_kartenobjectaaB[enemycharI][0] == m_xI - 1 || m_kartenobjectaaB[enemycharI][0] == m_xI + 1) &&
						m_kartenobjectaaB[enemycharI][1] == m_yI ||
						((m_kartenobjectaaB[enemycharI][1] == m_yI - 1 || m_kartenobjectaaB[enemycharI][1] == m_yI + 1) &&
						m_kartenobjectaaB[enemycharI][0] == m_xI))
					{
						//vv Gegner ist noch nicht tot?
						if (m_kartenobjectaaB[enemycharI][2] < 21 && m_kartenobjectaaB[enemycharI][2] > 0)
						{
							if (m_kartenobjectaaB[enemycharI][0] == m_xI - 1) m_kartenobjectaaB[enemycharI][11] = 8;
							if (m_kartenobjectaaB[enemycharI][0] == m_xI + 1) m_kartenobjectaaB[enemycharI][11] = 9;
							if (m_kartenobjectaaB[enemycharI][1] == m_yI - 1) m_kartenobjectaaB[enemycharI][11] = 10;
							if (m_kartenobjectaaB[enemycharI][1] == m_yI + 1) m_kartenobjectaaB[enemycharI][11] = 11;
							//vv Attack Animation = 6 Frames
							m_kartenobjectaaB[enemycharI][8] = 6;
							//vv Enemylevel berechnen
							int enemylevelI = m_kartenobjectaaB[enemycharI][3] - 1;
							//vv Hit-Wahrscheinlichkeit des Gegners(tempenemyattackI)
							tempenemyattackI = m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][4];
							//vv Nur normale Gegner werden pro Level stärker, Bosse nicht
							if (m_kartenobjectaaB[enemycharI][2] < 15)
							{
								//vv Pro level steigt die Angriffschance
								tempenemyattackI += enemylevelI * m_kartenobjectaaB[enemycharI][2] + ((m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][4] * enemylevelI) / 3);
							}
							//vv Trefferwurf, skaliert nach Schwierigkeitsgrad
							tempenemyattackI = _zufallII(tempenemyattackI * (75 + m_schwierigkeitI * 25) / 100);
							 
							//vv Manaschild erhöht die Verteidigung abhängig vom skill
							hitchanceI = 0;
							// Mana shield mode 1 raises the defense roll by 20 per point of
							// m_skillsaI[12], only while its animation runs.
							if (m_manashieldanimI > 0)
							{
								if (m_manashieldI == 1)
								{
									hitchanceI = 20 * m_skillsaI[12];
								}								
							}
							// A hit lands only if the enemy roll beats the player's defense roll.
							// With difficulty 2, an attack value of 40 rolls against 40*125/100 =
							// 50.
							if (tempenemyattackI > _zufallII(m_player_defenseI + hitchanceI))
							{
								//vv Normaler Gegner?
								if (m_kartenobjectaaB[enemycharI][2] < 15)
								{
									//vv Attackwert: geringsterwert + random(schwerster - geringsterwert) +
									tempenemyattackI = m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][1] + _zufallII(m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][2] - m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][1]) +
									//vv Zuschlag pro Gegnerlevel
									((enemylevelI * (m_kartenobjectaaB[enemycharI][2] + 2)) / 3) +
									//vv +1/8 des geringsten Werts pro Gegnerlevel
										((m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][1]) * enemylevelI) / 8;
								}
								//vv Boss?
								if (m_kartenobjectaaB[enemycharI][2] >= 15)
								{
									//vv Attackwert: geringsterwert + random(schwerster - geringsterwert) +
									tempenemyattackI =  m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][1] + _zufallII(m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][2] - m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][1]) +
									//vv +1/8 des geringsten Werts pro Gegnerlevel
										((m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][1]) * enemylevelI) / 8;
								}
								//vv Schaden nach Schwierigkeitsgrad skalieren
								tempenemyattackI = (tempenemyattackI * (75 + m_schwierigkeitI * 25)) / 100;
								//vv Normaler gegner?
								if (m_kartenobjectaaB[enemycharI][2] < 15)
								{
									// Normal enemies are reduced by the plain absorb value, bosses
									// by the fire absorb value.
									tempenemyattackI = tempenemyattackI - m_player_absorbsI;
								}
								//vv Boss?
								if (m_kartenobjectaaB[enemycharI][2] >= 15)
								{
									tempenemyattackI = tempenemyattackI - m_player_fire_absorbsI;
									//vv Manaschild mindert den Schaden abhängig vom skill
									if (m_manashieldanimI > 0)
									{
										if (m_manashieldI == 2)
										{
											// Mana shield mode 2 takes 4 damage per skill point,
											// and only from bosses.
											tempenemyattackI -= 4 * m_skillsaI[12];
										}
									}
								}
								//vv Negativer schaden?
								if (tempenemyattackI < 0)
								{
									tempenemyattackI =  0;
								}
								// Damage from every adjacent enemy is summed here and applied once
								// after the loop, so a single message shows the total.
								m_damagetakenI += tempenemyattackI;
							}
							//vv Boss?
							if (m_kartenobjectaaB[enemycharI][2] >= 15 && m_kartenobjectaaB[enemycharI][2] < 21)
							{
								//vv Position leeren
								m_kartenobjectaaB[enemycharI][5] = 0;
								// A boss slot is emptied after its one attack, whether it hit or
								// not. Type 0 frees the slot for later spawns.
								m_kartenobjectaaB[enemycharI][2] = 0;
								m_kartenobjectaaB[enemycharI][0] = 99;
							}
						}

					}
					//vv Spieler steht nicht nebendran
					else
					{
						//vv Gegner ist noch nicht tot?
						if (m_kartenobjectaaB[enemycharI][2] < 21 && m_kartenobjectaaB[enemycharI][2] > 0)
						{
							//vv Typ und Chance eines neu erzeugten Gegners
							int spawnmobI = 0;
							int spawnchanceI = 0;
							//vv Verfolgt der Gegner?
							if ((m_kartenobjectaaB[enemycharI][5] & 3) == 1)
							{
								// The pursuit mode (bits 0-1 of field 5) sets the view box: 1
								// gives 4x3, 2 gives 5x5, 3 gives 7x7. The comparisons below are
								// strict, so mode 1 follows only within 3 cells in x and 2 in y.
								enemydistanceviewxI = 4;
								enemydistanceviewyI = 3;
							}
							if ((m_kartenobjectaaB[enemycharI][5] & 3) == 2)
							{
								enemydistanceviewxI = 5;
								enemydistanceviewyI = 5;
							}
							if ((m_kartenobjectaaB[enemycharI][5] & 3) == 3)
							{
								enemydistanceviewxI = 7;
								enemydistanceviewyI = 7;
							}
							//vv Gegner, die neue Gegner erzeugen können
							if (m_kartenobjectaaB[enemycharI][2] == 5 && m_kartenobjectaaB[enemycharI][3] > 5){
								spawnmobI = 16;
								spawnchanceI = 10;
							}
							if (m_kartenobjectaaB[enemycharI][2] == 7){
								spawnmobI = 17;
								spawnchanceI = 15;
							}
							if (m_kartenobjectaaB[enemycharI][2] == 8){
								spawnmobI = 18;
								spawnchanceI = 20;
							}
							if (spawnchanceI > 0)
							{
								//vv Ohne Verfolgung halbe Chance
								if ((m_kartenobjectaaB[enemycharI][5] & 3) == 0)
								{
									// Example: type 7 at level 3 gets 15 + 2 = 17 while pursuing,
									// and 15/2 + 2 = 9 while idle.
									spawnchanceI = spawnchanceI / 2;
								}
								//vv pro Levelstufe steigt die Chance
								spawnchanceI += m_kartenobjectaaB[enemycharI][3] - 1;
							}
							
							//vv Zufallswert: unter der Chance entsteht ein neuer Gegner
							enemyjustmovedI = _zufallII(250 - m_schwierigkeitI * 25);
							
							// Enemies enter here either when pursuing or when the spawn roll fell
							// below the spawn chance. The roll's range narrows as m_schwierigkeitI
							// grows.
							if ((m_kartenobjectaaB[enemycharI][5] & 3) >= 1 && (m_kartenobjectaaB[enemycharI][5] & 3) <= 3 || enemyjustmovedI < spawnchanceI)
							{
								enemymovetoxI = m_xI - m_kartenobjectaaB[enemycharI][0];
								enemymovetoyI = m_yI - m_kartenobjectaaB[enemycharI][1];
								newenemyxI = m_kartenobjectaaB[enemycharI][0];
								newenemyyI = m_kartenobjectaaB[enemycharI][1];
								//vv soll der spieler verfolgt werden ?
								if (enemymovetoxI < enemydistanceviewxI && enemymovetoxI > -enemydistanceviewxI &&
									enemymovetoyI < enemydistanceviewyI && enemymovetoyI > -enemydistanceviewyI ||
									
( enemyjustmovedI < spawnchanceI && enemymovetoxI < 5 && enemymovetoyI < 5 && enemymovetoxI > -5 && enemymovetoyI > -5)
								)							
								{
									//vv Ein Feld in Richtung Spieler
									if (enemymovetoxI < 0)
										newenemyxI = m_kartenobjectaaB[enemycharI][0] - 1;
									if (enemymovetoxI > 0)
										newenemyxI = m_kartenobjectaaB[enemycharI][0] + 1;
									if (enemymovetoyI < 0)
										newenemyyI = m_kartenobjectaaB[enemycharI][1] - 1;
									if (enemymovetoyI > 0)
										newenemyyI = m_kartenobjectaaB[enemycharI][1] + 1;
								
									//vv zu durchquerendes stueck:
									mapentryI = 0;
									
									// Enemies may only step onto map values 10 to 19.
									if (_readmapIII(newenemyxI,m_kartenobjectaaB[enemycharI][1]) > 9 && _readmapIII(newenemyxI,m_kartenobjectaaB[enemycharI][1]) < 20)
										mapentryI = 1;
									
									//vv Feld schon von einem Gegner besetzt?
									for (roundsicherI = 0; roundsicherI <= 59; roundsicherI++)
									{
										// With no x distance, newenemyxI is the enemy's own x.
										// This loop then matches the enemy itself, which blocks
										// the x step and falls through to the y attempt.
										if (m_kartenobjectaaB[roundsicherI][0] == newenemyxI && 
											m_kartenobjectaaB[roundsicherI][1] == m_kartenobjectaaB[enemycharI][1]) mapentryI = 0;
									}
									if (mapentryI == 1)
									{
										//vv Bewegung nach X beginnen
										if (enemyjustmovedI >= spawnchanceI)
										{
											// Example with m_gamespeedI 1 and a step of +1: field
											// 6 = -1 and field 9 = 3. Field 9 then counts 2, 1, 0.
											// With speed 2 it is -2 and 2, so it reaches 0 after
											// one more tick.
											m_kartenobjectaaB[enemycharI][6] = (byte) -((newenemyxI - m_kartenobjectaaB[enemycharI][0]) * m_gamespeedI);
											m_kartenobjectaaB[enemycharI][7] = 0;
											m_kartenobjectaaB[enemycharI][8] = 0;
											m_kartenobjectaaB[enemycharI][9] = (byte) ((newenemyxI - m_kartenobjectaaB[enemycharI][0]) * 4 + m_kartenobjectaaB[enemycharI][6]);
											m_kartenobjectaaB[enemycharI][10] = 0;
											if ((newenemyxI - m_kartenobjectaaB[enemycharI][0]) > 0)
											{
												m_kartenobjectaaB[enemycharI][11] = 0;
											}
											else
												m_kartenobjectaaB[enemycharI][11] = 1;

											// The cell coordinate jumps right away, while field 9
											// carries the drawn offset. Enemies checked later in
											// this loop then see the cell as occupied.
											m_kartenobjectaaB[enemycharI][0] = (byte) newenemyxI;
										}
										//vv  soll ein ganz neuer Gegner entstehen?
										if (enemyjustmovedI < spawnchanceI)
										{
											// Spawned enemies only use slots 50 to 59. Slot 59 is
											// taken only if it is free.
											roundsicherI=50;
											while (m_kartenobjectaaB[roundsicherI][2] != 0 && roundsicherI < 59) roundsicherI++;
											//vv Wurde ein freier Monsterplatz gefunden?
											if (roundsicherI < 59 || m_kartenobjectaaB[roundsicherI][2] == 0)
											{
												//vv   Neuen Monsterposition zuordnen
												m_kartenobjectaaB[roundsicherI][2] = (byte)spawnmobI;
												// The child inherits the parent's level. Field 5 = 2
												// starts it in pursuit mode 2 with no hundreds of
												// hit points.
												m_kartenobjectaaB[roundsicherI][3] = m_kartenobjectaaB[enemycharI][3];
												m_kartenobjectaaB[roundsicherI][4] = (byte)(m_enemyaaI[spawnmobI][0] % 100);
												m_kartenobjectaaB[roundsicherI][5] =  (byte)2;
												// The parent stays where it is. The child takes the
												// target cell. The parent's field 6 is 0 here,
												// because only idle enemies reach this branch.
												m_kartenobjectaaB[roundsicherI][6] = (byte) -((newenemyxI - m_kartenobjectaaB[enemycharI][0]) * m_gamespeedI);
												m_kartenobjectaaB[roundsicherI][7] = 0;
												m_kartenobjectaaB[roundsicherI][8] = 0;
												m_kartenobjectaaB[roundsicherI][9] = (byte) ((newenemyxI - m_kartenobjectaaB[enemycharI][0]) * 4 + m_kartenobjectaaB[enemycharI][6]);
												m_kartenobjectaaB[roundsicherI][10] = 0;
												//vv Position beziehen
												m_kartenobjectaaB[roundsicherI][0] = (byte) newenemyxI;
												m_kartenobjectaaB[roundsicherI][1] = (byte) m_kartenobjectaaB[enemycharI][1];
											}						
										}
									}
									//vv Bewegung über Y, falls über X nichts geschah
									if (mapentryI == 0 &&
										_readmapIII(m_kartenobjectaaB[enemycharI][0],newenemyyI) > 9 && _readmapIII(m_kartenobjectaaB[enemycharI][0],newenemyyI) < 20)
									{
										// A y step is tried only when no x step or x spawn
										// happened.
										mapentryI = 1;
										
										for (roundsicherI = 0; roundsicherI <= 59; roundsicherI++)
										{
											if (m_kartenobjectaaB[roundsicherI][0] == m_kartenobjectaaB[enemycharI][0] && 
												m_kartenobjectaaB[roundsicherI][1] == newenemyyI) mapentryI= 0;
										}
										if (mapentryI == 1)
										{
											if (enemyjustmovedI >= spawnchanceI)
											{
												//vv Bewegung nach Y beginnen
												m_kartenobjectaaB[enemycharI][7] = (byte) -((newenemyyI - m_kartenobjectaaB[enemycharI][1]) * m_gamespeedI);
												m_kartenobjectaaB[enemycharI][6] = 0;
												m_kartenobjectaaB[enemycharI][8] = 0;
												m_kartenobjectaaB[enemycharI][10] = (byte) ((newenemyyI - m_kartenobjectaaB[enemycharI][1]) * 4 + m_kartenobjectaaB[enemycharI][7]);
												
												m_kartenobjectaaB[enemycharI][9] = 0;

												if ((newenemyyI - m_kartenobjectaaB[enemycharI][1]) > 0)
												{
													m_kartenobjectaaB[enemycharI][11] = 2;
												}
												else
												{
													m_kartenobjectaaB[enemycharI][11] = 3;
												}

												m_kartenobjectaaB[enemycharI][1] = (byte) newenemyyI;
											}
											//vv  soll ein ganz neuer Gegner entstehen?
											if (enemyjustmovedI < spawnchanceI)
											{
												roundsicherI=50;
												while (m_kartenobjectaaB[roundsicherI][2] != 0 && roundsicherI < 59) roundsicherI++;
												//vv Wurde ein freier Monsterplatz gefunden?
												if (roundsicherI < 59 || m_kartenobjectaaB[roundsicherI][2] == 0)
												{
													//vv  Neuen Monsterposition zuordnen
													m_kartenobjectaaB[roundsicherI][2] = (byte)spawnmobI;
													m_kartenobjectaaB[roundsicherI][3] = m_kartenobjectaaB[enemycharI][3];
													m_kartenobjectaaB[roundsicherI][4] = (byte)m_enemyaaI[spawnmobI][0];
													m_kartenobjectaaB[roundsicherI][5] =  (byte)2;
													m_kartenobjectaaB[roundsicherI][7] = (byte) -((newenemyyI - m_kartenobjectaaB[enemycharI][1]) * m_gamespeedI);
													m_kartenobjectaaB[roundsicherI][6] = 0;
													m_kartenobjectaaB[roundsicherI][8] = 0;
													m_kartenobjectaaB[roundsicherI][10] = (byte) ((newenemyyI - m_kartenobjectaaB[enemycharI][1]) * 4 + m_kartenobjectaaB[enemycharI][7]);
													m_kartenobjectaaB[roundsicherI][9] = 0;
													//vv Position beziehen
													m_kartenobjectaaB[roundsicherI][1] = (byte) newenemyyI;
													m_kartenobjectaaB[roundsicherI][0] = (byte) m_kartenobjectaaB[enemycharI][0];
												}						
											}
										}
									}
									//vv Ende Bewegung über Y
									
								}
								//vv Ende Verfolgung
								
							}
						}
					}
				}
				else if (m_kartenobjectaaB[enemycharI][8] > 0)
					{
					//vv Laufende Attack-Animation
					m_kartenobjectaaB[enemycharI][8]--;
					// Turns attack facings back into walk facings, for example 8 & 3 = 0 and 11 &
					// 3 = 3. Attack facing 8 matches walk facing 0 (+x), and 10 matches 2 (+y).
					m_kartenobjectaaB[enemycharI][11] = (byte)((int)m_kartenobjectaaB[enemycharI][11] & 3);
				}
				else
				{
					//vv Gegner läuft weiter
					m_kartenobjectaaB[enemycharI][9] += m_kartenobjectaaB[enemycharI][6];
					m_kartenobjectaaB[enemycharI][10] += m_kartenobjectaaB[enemycharI][7];
					// The move ends only when both pixel offsets are back at 0.
					if (m_kartenobjectaaB[enemycharI][9] == 0 && m_kartenobjectaaB[enemycharI][10] == 0)
					{
						//vv Bewegung beendet
						m_kartenobjectaaB[enemycharI][6] = 0;
						m_kartenobjectaaB[enemycharI][7] = 0;
					}
				}
				
			}
		}
		
		m_hitpointsI -= m_damagetakenI;
		
		//vv Damage messagebox
		if (m_damagetakenI > 0)
		{
			// A message slot with duration 0 is free. Up to 10 are scanned.
			roundsicherI=0;
			
			while (roundsicherI < 10 && m_sMessageDaueraB[roundsicherI] != 0) roundsicherI++;
			
			m_sMessageaString[roundsicherI] = "-" + m_damagetakenI; 
			m_sMessageXaB[roundsicherI] = (byte) m_xI;
			m_sMessageYaB[roundsicherI] = (byte) m_yI;
			// 16711680 is 0xFF0000, red as 24-bit RGB.
			m_sMessageColoraI[roundsicherI] = 16711680;
			m_sMessageAnimaB[roundsicherI] = (byte) 0;
			m_sMessageDaueraB[roundsicherI] = (byte) 7;
		}
		
		//vv Game over && refresh stats
		if (m_hitpointsI < 0)
		{
			// Only a negative total ends the game. The value is clamped to 0.
			m_hitpointsI = 0;

			m_showstatsI = 102;
			m_showpageI = 0;
			m_maxhitpointsI = 1;
			m_levelI = 1;
			m_experienceI = 1;
		}
	}
	
	/**
	 * Deals random damage between dmgmin and dmgmax to every enemy whose cell lies inside the
	 * inclusive rectangle left..right by top..bottom. Slots with type 30 or more and slots at x 0
	 * are skipped.
	 */
	private void _massenschadenIIIIV(int left, int top, int right, int bottom, int dmgmin, int dmgmax)
	{
		int stati = left;
		int statj = top;
		int statx = right;
		int staty = bottom;
		
		
		int enemycharI	= 0;
		int roundsicherI = 0;
		int tempenemyattackI = 0;
		int enemylevelI = 0;
		
		for (enemycharI = 0; enemycharI < 60; enemycharI++){ 
			//vv Alle Gegner im Bereich
			if (m_kartenobjectaaB[enemycharI][0] >= stati && 
				m_kartenobjectaaB[enemycharI][0] <= statx &&
				m_kartenobjectaaB[enemycharI][1] >= statj &&
				m_kartenobjectaaB[enemycharI][1] <= staty &&
				m_kartenobjectaaB[enemycharI][2] < 30 && 
				m_kartenobjectaaB[enemycharI][0] > 0){
					m_showmessageString = "---";
					
					//vv Enemycombatstate: 11 = Der gegner ist auf den spieler aufmerksam geworden
					m_kartenobjectaaB[enemycharI][5] = (byte) (m_kartenobjectaaB[enemycharI][5] | 3);
					//vv Damage messagebox
					roundsicherI=0;
					while (roundsicherI < 10 && m_sMessageDaueraB[roundsicherI] != 0) roundsicherI++;
					m_sMessageXaB[roundsicherI] = m_kartenobjectaaB[enemycharI][0];
					m_sMessageYaB[roundsicherI] = m_kartenobjectaaB[enemycharI][1];
					//vv Enemylevel berechnen
					enemylevelI = m_kartenobjectaaB[enemycharI][3] - 1;
					// Enemy level is stored from 1, so level 1 gives no extra reduction below.
					m_sMessageAnimaB[roundsicherI] = (byte) 0;
					//vv Random Schaden
					tempenemyattackI = dmgmin + _zufallII(dmgmax - dmgmin);
					//vv Abzug je nach Gegnertyp und Schwierigkeitsgrad
					tempenemyattackI -= (75 + m_schwierigkeitI * 25) * m_enemyaaI[m_kartenobjectaaB[enemycharI][2]][3] / 100;
					//vv Monsterreduktion bei niederstufigem Zauber
					if (m_engageI < 20)
					{
						tempenemyattackI -= enemylevelI  * (m_kartenobjectaaB[enemycharI][2] + 3) / 4;
					}

					if (m_engageI == 9)
					{
						tempenemyattackI -= enemylevelI * 10;
					}
					//vv Manaschild verstärkt den Schaden abhängig vom skill
					if (m_manashieldanimI > 0)
					{
						if (m_manashieldI == 3)
						{
							// Mana shield mode 3 adds 3 damage per skill point to area damage.
							tempenemyattackI += 3 * m_skillsaI[12];
						}
					}

					//vv Negativer schaden?
					if (tempenemyattackI < 0)
					{
						tempenemyattackI =  0;
					}
					m_showmessageString = "+" + tempenemyattackI;
					
					// 255 is 0x0000FF, blue.
					m_sMessageColoraI[roundsicherI] = 255;
					// Full hit points are field 4 + 100 * (field 5 / 4). Example: 30 + 100*1 =
					// 130. After 45 damage it becomes 85, stored as field 4 = 85 and field 5 = 2.
					// Field 5 is a byte, so the hundreds part stops at 31.
					tempenemyattackI = (m_kartenobjectaaB[enemycharI][4] + 100 * (m_kartenobjectaaB[enemycharI][5] / 4)) - tempenemyattackI;
					if (tempenemyattackI < 0){tempenemyattackI =  0;}
					//vv zp 
					m_kartenobjectaaB[enemycharI][4] = (byte) (tempenemyattackI % 100);
					
					//vv attackstate
					m_kartenobjectaaB[enemycharI][5] = (byte) (2 + (tempenemyattackI / 100) * 4);
					//vv er stirbt
					if (m_kartenobjectaaB[enemycharI][4] < 1 && m_kartenobjectaaB[enemycharI][5] / 4 == 0){
						//vv Nun beginnen animation, erfahrungspunkte und co

						_enemydeadIIV(m_kartenobjectaaB[enemycharI][2],enemycharI,roundsicherI);
					}
					
					m_sMessageaString[roundsicherI] = m_showmessageString;
					
					m_sMessageDaueraB[roundsicherI] = (byte) 7;

			}	

		}
		
	}

	/**
	 * Grants experience for a killed enemy. A normal enemy becomes type 31 and keeps its type in
	 * field 4 and its level in field 5. A boss slot is emptied.
	 */
	private void _enemydeadIIV(int enemymobI, int enemycharI, int roundsicherI)
	{
				int enemyxpI = 0;
				int enemycoinI = 0;
				//vv Todesanimation beginnen
				//vv  Experience werden auf den Spieler addiert (Grundwert * (Level + 1) / 2)
				enemyxpI = m_enemyaaI[enemymobI][6] * (m_kartenobjectaaB[enemycharI][3] + 1) / 2;
				// Example: type 2 at level 3 gives a threshold of (3 + 6 - 2) * 2 = 14. Experience
				// is halved above player level 19 and is 0 above 24.
				if (m_levelI > (m_kartenobjectaaB[enemycharI][3] + m_kartenobjectaaB[enemycharI][2] * 3 - 2) * 2 + 5){
					//vv Spieler über Gegnerniveau: halbe Erfahrung
					enemyxpI = enemyxpI / 2;
				}
				//vv Spieler weit über Gegnerniveau: keine experience mehr
				if (m_levelI > (m_kartenobjectaaB[enemycharI][3] + m_kartenobjectaaB[enemycharI][2] * 3 - 2) * 2 +10){
					enemyxpI = 0;
				}
				// Bosses also add enemyxpI here, although their message shows 0.
				m_experienceI += enemyxpI;
				//vv Monster, keine Boss
				if (enemymobI < 15){
					//vv Coinanzahl wird dem Spieler nicht gutgeschrieben
					enemycoinI = (m_enemyaaI[enemymobI][7] + _zufallII(m_enemyaaI[enemymobI][8] - m_enemyaaI[enemymobI][7]));
					//vv Münzen pro Level
					enemycoinI = enemycoinI * (m_kartenobjectaaB[enemycharI][3] + 1) / 2;
					
					m_showmessageString = enemyxpI + (" " + m_textMystic3Text._getOutputIString(401));
					// 65535 is 0x00FFFF, cyan.
					m_sMessageColoraI[roundsicherI] = 65535;
					//vv zp 
					m_kartenobjectaaB[enemycharI][4] = (byte)m_kartenobjectaaB[enemycharI][2];
					
					//vv attackstate
					m_kartenobjectaaB[enemycharI][5] = (byte)m_kartenobjectaaB[enemycharI][3];
					
					//vv artstemp
					m_kartenobjectaaB[enemycharI][2] = (byte)31;
					
					_setEnemyBBV(m_worldmapB,(byte)enemycharI,(byte)2);
				}
				//vv Boss
				if (enemymobI >= 15 && enemymobI < 21){
					
					
					//vv artstemp
					m_kartenobjectaaB[enemycharI][5] = (byte)0;
					m_kartenobjectaaB[enemycharI][2] = (byte)0;
					m_kartenobjectaaB[enemycharI][0] = (byte)99;
					//vv showgametext
					m_showkillI = 1;
					
					m_showmessageString = "0 " + m_textMystic3Text._getOutputIString(401);
					// 16777215 is 0xFFFFFF, white.
					m_sMessageColoraI[roundsicherI] = 16777215;
					
				}

				enemymobI = 0;
				enemycoinI = 0;
			
	}

}
