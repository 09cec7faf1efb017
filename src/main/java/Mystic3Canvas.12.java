import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

class Mystic3Canvas extends Canvas implements Runnable{

	private Mystic3Text m_textMystic3Text;
	private Mystic3Sound m_soundMystic3Sound;

	private RecordStore m_recordStoreRecordStore;

	private int m_wI;
	private int m_xI;
	private int m_yI;

	//Playerposition in the world
	private int m_xmapI;
	private int m_ymapI;

	//Show Stats - If it's more than 0 showStats gives back the number of the page that the user wants to see
	private int m_showstatsI;
	//The status screen has many pages, so we have to pass also the page that we're on
	private int m_showpageI;
	//PC Stats
	private int m_schwierigkeitI;
	private int m_hitpointsI;
	private int m_maxhitpoints_natI;
	private int m_manapointsI;
	private int m_maxmanapoints_natI;
	private int m_strengthI;
	private int m_dexterityI;
	private int m_intelligenceI;
	private int m_enduranceI;
	private int m_charismaI;
	private int m_skillpointsI;
	private int[] m_skillsaI;
	private byte[][] m_itemsaaB;
	private byte[][][] m_traderitemsaaaB;
	private byte[] m_equippedaB;
	private int m_levelI;
	private byte m_worldmapB;
	private int m_experienceI;
	private int m_goldI;
	private int m_xmapsizeI;
	private int m_ymapsizeI;
	public byte[][] m_landkarteaaB;
	public byte[][] m_kartenobjectaaB;
	public int m_temperaturI;
	public int m_mintemperaturI;
	public int m_maxtemperaturI;
	public int m_niederschlag_chanceI;

	public Font m_fFont;

	private String[] m_textoutputaString;
	private int m_lines_of_textI;
	private int m_lines_of_text_remainI;

	private byte[] m_bbaB;

	//Enemy info:
	public byte[] m_enemylistaB;
	//Exits
	public byte[][] m_exitsaaB;
	public byte m_number_of_exitsB;
	public byte[] m_autopotionaB;

	//Gametriggers
	public byte[] m_gtriggeraB;

	//Ingame settings:
	public int m_gamespeedI;
	public boolean m_invertcontrolsZ;
	//startup screen
	public int m_loadprocessI;



	/**
	 * Opening the stats screen always starts at page 0. Pressing again closes it, whatever page
	 * was showing.
	 */
	private void _showmystatsvV(){
		if(m_showstatsI==0){
			m_showstatsI=1;
			m_showpageI=0;
		}else{
			m_showstatsI=0;
		}
	}


	/**
	 * Equipped values are item index plus 10. For example, slot value 25 means m_itemsaaB[15].
	 * Types 29 to 34 in slot 1 need a type 70 item in slot 6, and type 35 needs type 71.
	 */
	private void _autoammovV(){
		if (m_equippedaB[1]<80 && m_equippedaB[1]>0){
			// Slot 6 is only changed when it is empty or holds the wrong type. When several items
			// match, the loop keeps the last one, so the highest index wins. With no match, slot 6
			// stays as it was.
			if (m_itemsaaB[m_equippedaB[1]-10][0]>=29 && m_itemsaaB[m_equippedaB[1]-10][0]<=34){
				if (m_equippedaB[6]>0){
					if(m_itemsaaB[m_equippedaB[6]-10][0]==70){
					}else{
						for(int l1I=0;l1I<=69;l1I++){
							if(m_itemsaaB[l1I][0]==70){
								m_equippedaB[6]=(byte)(l1I+10);
							}
						}
					}
				}else{
					for(int l1I=0;l1I<=69;l1I++){
						if (m_itemsaaB[l1I][0]==70){
							m_equippedaB[6]=(byte)(l1I+10);
						}
					}
				}
			}
			if (m_itemsaaB[m_equippedaB[1]-10][0]>=35 && m_itemsaaB[m_equippedaB[1]-10][0]<=35){
				if (m_equippedaB[6]>0){
					if(m_itemsaaB[m_equippedaB[6]-10][0]==71){
					}else{
						for(int l1I=0;l1I<=69;l1I++){
							if(m_itemsaaB[l1I][0]==71){
								m_equippedaB[6]=(byte)(l1I+10);
							}
						}
					}
				}else{
					for(int l1I=0;l1I<=69;l1I++){
						if(m_itemsaaB[l1I][0]==71){
							m_equippedaB[6]=(byte)(l1I+10);
						}
					}
				}
			}
		}
	}






	/**
	 * The map is indexed [x][y]. The value is cast to byte, so only -128..127 survive unchanged.
	 */
	public void _writemapIIV(int writemapxI, int writemapyI, int writemapcharI){
		m_landkarteaaB[writemapxI][writemapyI]=(byte)writemapcharI;
	}


	/**
	 * The byte is sign-extended, so stored values above 127 come back negative.
	 */
	public int _readmapIII(int readmapxI, int readmapyI){
		int readmapreturnI=0;
		readmapreturnI=m_landkarteaaB[readmapxI][readmapyI];
		return readmapreturnI;
	}

	/**
	 * Wraps the text into at most 40 lines that fit m_wI-10 pixels. Texts shorter than two
	 * characters give zero lines.
	 */
	public void _prepareTextoutputIV(int prepareTextoutputTextNumberI){
		int prepareTextoutputbortI=0;
		int prepareTextoutputtext_remainI=0;
		int prepareTextoutputlaengeI=0;
		int prepareTextoutputlastSpaceI=0;
		int prepareTextoutputschrittI=0;

		String prepareTextoutputvalueString=m_textMystic3Text._getOutputIString(prepareTextoutputTextNumberI);
		//Array Clear
		for(int l1I=0;l1I<40;l1I++){
			m_textoutputaString[l1I]="";
		}
		int prepareTextoutputzeilennummerI=0;

		int l1I=0;
		// l1I is incremented before use, so the first width measured covers one character.
		while(l1I<prepareTextoutputvalueString.length()-1){
			l1I++;
			prepareTextoutputlaengeI=m_fFont.stringWidth(prepareTextoutputvalueString.substring(prepareTextoutputtext_remainI,l1I));
			if (prepareTextoutputvalueString.charAt(l1I)==' '){
				// The break point is just after the space, so the space ends the current line and
				// the next line starts on a word.
				prepareTextoutputlastSpaceI=l1I+1;
			}

			//Break the line when it is full or the text ends
			if(prepareTextoutputlaengeI >= m_wI-10 || l1I==prepareTextoutputvalueString.length()-1){
				// No space since the line start, so the word is cut at the current character.
				if (prepareTextoutputlastSpaceI==prepareTextoutputtext_remainI){
					prepareTextoutputlastSpaceI=l1I;
				}
				//Copy Text
				m_textoutputaString[prepareTextoutputzeilennummerI]=prepareTextoutputvalueString.substring(prepareTextoutputtext_remainI,prepareTextoutputlastSpaceI);
				l1I=prepareTextoutputlastSpaceI;
				prepareTextoutputtext_remainI=prepareTextoutputlastSpaceI;

				prepareTextoutputzeilennummerI++;
				//security query
				if(prepareTextoutputzeilennummerI>39){
					prepareTextoutputzeilennummerI=39;
				}
			}
		}
		// The line count goes to m_lines_of_text_remainI and m_lines_of_textI starts again at 0.
		m_lines_of_textI=0;
		m_lines_of_text_remainI=prepareTextoutputzeilennummerI;
	}

	//Save game
	private void _savegameIV(int savegamenumberI){
		int savegameminimapcounterI=0;
		// 901 bytes covers the largest part, the 750 enemy bytes. The buffer is reused, and only
		// the first l2I bytes of each part are written.
		byte[] savegamerecordaB = new byte[901];

		//The savegame has 10 parts, each will listed on a record of the recordstore

		for(int l1I=0;l1I<10;l1I++){
			int l2I=0;
			//Show the number of the recordstore on screen
			m_showstatsI=150+l1I;
			repaint(0, 0, getWidth(), getHeight());
			serviceRepaints();
			try{
				//Save partial records - Part 1
				if(l1I==0){
					//Player stats
					savegamerecordaB[0]=(byte)m_strengthI;
					savegamerecordaB[1]=(byte)m_dexterityI;
					savegamerecordaB[2]=(byte)m_intelligenceI;
					savegamerecordaB[3]=(byte)m_enduranceI;
					// Large values are split into base-100 byte pairs. For example, 123456
					// experience becomes 12, 34, 56. The top byte is signed, so experience and
					// gold must stay below 1,280,000, and the two-byte values below 12,800.
					savegamerecordaB[4]=(byte)(m_experienceI/10000);
					savegamerecordaB[5]=(byte)(m_experienceI%10000/100);
					savegamerecordaB[6]=(byte)(m_experienceI%100);
					savegamerecordaB[7]=(byte)(m_maxmanapoints_natI/100);
					savegamerecordaB[8]=(byte)(m_maxmanapoints_natI%100);
					savegamerecordaB[9]=(byte)(m_manapointsI/100);
					savegamerecordaB[10]=(byte)(m_manapointsI%100);
					savegamerecordaB[11]=(byte)(m_maxhitpoints_natI/100);
					savegamerecordaB[12]=(byte)(m_maxhitpoints_natI%100);
					savegamerecordaB[13]=(byte)(m_hitpointsI/100);
					savegamerecordaB[14]=(byte)(m_hitpointsI%100);
					// The low two digits of the skill points go here, and the hundreds go to byte
					// 240.
					savegamerecordaB[15]=(byte)(m_skillpointsI%100);
					savegamerecordaB[16]=(byte)(m_goldI/10000);
					savegamerecordaB[17]=(byte)(m_goldI%10000/100);
					savegamerecordaB[18]=(byte)(m_goldI%100);
					savegamerecordaB[19]=(byte)m_charismaI;

					for(int l2IB=0;l2IB<20;l2IB++){
						savegamerecordaB[20+l2IB]=(byte)m_skillsaI[l2IB];
					}

					for(int l2IB=0;l2IB<10;l2IB++){
						savegamerecordaB[40+l2IB]=m_autopotionaB[l2IB];
					}

					for(int l1IB=0;l1IB<7;l1IB++){
						savegamerecordaB[50+l1IB]=(byte)m_equippedaB[l1IB];
					}
					savegamerecordaB[69]=(byte)(m_skillpointsI/100);
					savegamerecordaB[70]=m_worldmapB;
					savegamerecordaB[77]=(byte)m_xI;
					savegamerecordaB[78]=(byte)m_yI;
					savegamerecordaB[79]=(byte)m_xmapI;
					savegamerecordaB[80]=(byte)m_ymapI;
					savegamerecordaB[82]=(byte)m_levelI;
					savegamerecordaB[83]=(byte)m_temperaturI;
					savegamerecordaB[84]=(byte)m_mintemperaturI;
					savegamerecordaB[85]=(byte)m_maxtemperaturI;
					savegamerecordaB[86]=(byte)m_niederschlag_chanceI;
					savegamerecordaB[87]=(byte)m_xmapsizeI;
					savegamerecordaB[88]=(byte)m_ymapsizeI;
					savegamerecordaB[91]=(byte)m_schwierigkeitI;
					savegamerecordaB[92]=m_number_of_exitsB;

					//item array
					for(int l2IB=0;l2IB<70;l2IB++){
						savegamerecordaB[100+l2IB*4]=m_itemsaaB[l2IB][0];
						savegamerecordaB[101+l2IB*4]=m_itemsaaB[l2IB][1];
						savegamerecordaB[102+l2IB*4]=m_itemsaaB[l2IB][2];
						savegamerecordaB[103+l2IB*4]=m_itemsaaB[l2IB][3];
					}

					//triggers
					for(int l2IB=0;l2IB<50;l2IB++){
						savegamerecordaB[400+l2IB]=m_gtriggeraB[l2IB];
					}

					//Exits
					for(int l2IB=0;l2IB<10;l2IB++){
						for(int l3IB=0;l3IB<5;l3IB++){
							savegamerecordaB[500+l2IB*5+l3IB]=m_exitsaaB[l2IB][l3IB];
						}
					}

					// Part 0 is stored as its first 600 bytes. The exits end at byte 549.
					l2I=600;
				}

				//Enemy infos - part 2 and 3
				if(l1I>=1 && l1I<=2){
					for(int l2IB=0;l2IB<750;l2IB++){
						savegamerecordaB[l2I]=m_enemylistaB[l2IB+(l1I-1)*750];
						l2I++;
					}
				}

				//Save Map - part 4,5,6,7,8
				if(l1I>=3 && l1I<=7){
					// Each map part holds 10 rows of 50 cells. For example, part 5 covers y
					// 20..29.
					for(int l2IB=0+(l1I-3)*10;l2IB<10+(l1I-3)*10;l2IB++){
						for(int l3IB=0;l3IB<50;l3IB++){
							savegamerecordaB[l2I]=(byte)_readmapIII(l3IB,l2IB);
							l2I++;
						}
					}
				}

				//Map objects - part 9
				if(l1I==8){
					for(int l2IB=0;l2IB<60;l2IB++){
						for(int l3IB=0;l3IB<7;l3IB++){
							savegamerecordaB[l2I]=(byte)m_kartenobjectaaB[l2IB][l3IB];
							l2I++;
						}
					}
				}

				//TRADERITEMS
				if(l1I==9){
					for(int l2IB=0;l2IB<4;l2IB++){
						for(int l3IB=0;l3IB<15;l3IB++){
							savegamerecordaB[l2I]=m_traderitemsaaaB[l2IB][l3IB][0];
							savegamerecordaB[l2I+1]=m_traderitemsaaaB[l2IB][l3IB][1];
							savegamerecordaB[l2I+2]=m_traderitemsaaaB[l2IB][l3IB][2];
							savegamerecordaB[l2I+3]=m_traderitemsaaaB[l2IB][l3IB][3];
							l2I+=4;
						}
					}
				}

				//Open & save record store
				m_recordStoreRecordStore=RecordStore.openRecordStore("mi4eversave"+(l1I+savegamenumberI*10)+"",true);
                // On a new store, record 1 does not exist yet and setRecord throws, so the record
                // is added instead. It then becomes record 1.
                try{
                    m_recordStoreRecordStore.setRecord(1,savegamerecordaB,0,l2I);
                }catch(RecordStoreException e){
                    //if record not exists, create it
                    m_recordStoreRecordStore.addRecord(savegamerecordaB,0,l2I);
                }
                m_recordStoreRecordStore.closeRecordStore();
                m_recordStoreRecordStore=null;
            }catch(RecordStoreException e){
                //Savegame was not correctly!
                m_hitpointsI=1;
            }
        }
        savegamerecordaB=null;
        m_showstatsI=0;
    }

    //Load game
    private boolean _loadgameIZ(int loadgamenumberI){
        boolean loadgamereturnZ=true;
        int loadgameminimapcounterI=0;
        byte[] loadgamerecordaB = new byte[901];
        //The savegame has 10 parts, each will listed on a record of the recordstore
        for(int l1I=0;l1I<10;l1I++){
            //Show the number of the recordstore on screen
            m_showstatsI=150+l1I;
            repaint(0, 0, getWidth(), getHeight());
            serviceRepaints();
            int l2I=0;
            try{
                // With create set to true, a missing slot gives an empty store. getRecord then
                // throws, and the load reports false.
                m_recordStoreRecordStore=RecordStore.openRecordStore("mi4eversave"+(l1I+loadgamenumberI*10)+"",true);
                //Load data
                m_recordStoreRecordStore.getRecord(1, loadgamerecordaB, 0);
                m_recordStoreRecordStore.closeRecordStore();
                m_recordStoreRecordStore=null;

                //Mystic 3 savegameformat
                //Load partial records -> 1st part
                if(l1I==0){
                    //Player stats
                    m_strengthI=loadgamerecordaB[0];
                    m_dexterityI=loadgamerecordaB[1];
                    m_intelligenceI=loadgamerecordaB[2];
                    m_enduranceI=loadgamerecordaB[3];
                    // This rebuilds the base-100 pairs written by _savegameIV.
                    m_experienceI=(int)loadgamerecordaB[4]*10000+(int)loadgamerecordaB[5]*100+loadgamerecordaB[6];
                    m_maxmanapoints_natI=(int)loadgamerecordaB[7]*100+(int)loadgamerecordaB[8];
                    m_manapointsI=(int)loadgamerecordaB[9]*100+(int)loadgamerecordaB[10];
                    m_maxhitpoints_natI=(int)loadgamerecordaB[11]*100+(int)loadgamerecordaB[12];
                    m_hitpointsI=(int)loadgamerecordaB[13]*100+(int)loadgamerecordaB[14];
                    m_skillpointsI=(int)loadgamerecordaB[15]+(int)loadgamerecordaB[69]*100;
                    m_goldI=(int)loadgamerecordaB[16]*10000+(int)loadgamerecordaB[17]*100+loadgamerecordaB[18];
                    m_charismaI=loadgamerecordaB[19];
                    for(int savskillsI=0;savskillsI<20;savskillsI++){
                        m_skillsaI[savskillsI]=loadgamerecordaB[20+savskillsI];
                    }
                    for(int savautopotionI=0;savautopotionI<10;savautopotionI++){
                        m_autopotionaB[savautopotionI]=loadgamerecordaB[40+savautopotionI];
                    }

                    for(int savequippedI=0;savequippedI<7;savequippedI++){
                        m_equippedaB[savequippedI]=(byte)loadgamerecordaB[50+savequippedI];
                    }
                    m_worldmapB=loadgamerecordaB[70];

                    m_xI=loadgamerecordaB[77];
                    m_yI=loadgamerecordaB[78];
                    m_xmapI=loadgamerecordaB[79];
                    m_ymapI=loadgamerecordaB[80];
                    m_levelI=loadgamerecordaB[82];

                    m_temperaturI=loadgamerecordaB[83];
                    m_mintemperaturI=loadgamerecordaB[84];
                    m_maxtemperaturI=loadgamerecordaB[85];
                    m_niederschlag_chanceI=loadgamerecordaB[86];
                    m_xmapsizeI=loadgamerecordaB[87];
                    m_ymapsizeI=loadgamerecordaB[88];
                    m_schwierigkeitI=loadgamerecordaB[91];
                    m_number_of_exitsB=loadgamerecordaB[92];
                    //item array
                    for(int longrI=0;longrI<70;longrI++){
                        m_itemsaaB[longrI][0]=loadgamerecordaB[100+longrI*4];
                        m_itemsaaB[longrI][1]=loadgamerecordaB[101+longrI*4];
                        m_itemsaaB[longrI][2]=loadgamerecordaB[102+longrI*4];
                        m_itemsaaB[longrI][3]=loadgamerecordaB[103+longrI*4];
                    }

                    //gtriggers
                    for(int gtriggerI=0;gtriggerI<50;gtriggerI++){
                        m_gtriggeraB[gtriggerI]=loadgamerecordaB[400+gtriggerI];
                    }

                    //exits
                    for(int exitsaaB1=0;exitsaaB1<10;exitsaaB1++){
                        for(int exitsaaB2=0;exitsaaB2<5;exitsaaB2++){
                            m_exitsaaB[exitsaaB1][exitsaaB2]=loadgamerecordaB[500+exitsaaB1*5+exitsaaB2];
                        }
                    }
                    // Part 0 reads at fixed offsets, so this value is not read later.
                    l2I=550;
                }

                //Enemy
                if(l1I>=1 && l1I<=2){
                    for(int l2IB=0;l2IB<750;l2IB++){
                        m_enemylistaB[l2IB+(l1I-1)*750]=loadgamerecordaB[l2I];
                        l2I++;
                    }
                }

                //Map
                if(l1I>=3 && l1I<=7){
                    //Load part of the Map (5 parts)
                    for(int l2IB=0+(l1I-3)*10;l2IB<10+(l1I-3)*10;l2IB++){
                        for(int l3IB=0;l3IB<50;l3IB++){
                            _writemapIIV(l3IB,l2IB,loadgamerecordaB[l2I]);
                            l2I++;
                        }
                    }
                }

                //Map objects
                if(l1I==8){
                    for(int l2IB=0;l2IB<60;l2IB++){
                        for(int l3IB=0;l3IB<7;l3IB++){
                            m_kartenobjectaaB[l2IB][l3IB]=loadgamerecordaB[l2I];
                            l2I++;
                        }
                    }
                }

                //TRADERITEMS
                if(l1I==9){
                    for(int l2IB=0;l2IB<4;l2IB++){
                        for(int l3IB=0;l3IB<15;l3IB++){
                            m_traderitemsaaaB[l2IB][l3IB][0]=loadgamerecordaB[l2I];
                            m_traderitemsaaaB[l2IB][l3IB][1]=loadgamerecordaB[l2I+1];
                            m_traderitemsaaaB[l2IB][l3IB][2]=loadgamerecordaB[l2I+2];
                            m_traderitemsaaaB[l2IB][l3IB][3]=loadgamerecordaB[l2I+3];
                            l2I+=4;
                        }
                    }
                }
            }catch(RecordStoreException e){
                //Something went wrong ...
                l1I=19;
                loadgamereturnZ=false;
            }
        }
	    _updatePlayerStatsvV();
	    loadgamerecordaB=null;
	    return loadgamereturnZ;
	}

	//Save Settings
	public void _savesettingsvV(){
		m_bbaB[0]=(byte)m_gamespeedI;
		m_bbaB[1]=0;
		if(_playmusicIZ(-2)){
			m_bbaB[2]=1;
		}else{
			m_bbaB[2]=0;
		}
		if(m_invertcontrolsZ){
			m_bbaB[3]=1;
		}else{
			m_bbaB[3]=0;
		}
		try{
			//Try to delete old records
			try{
				// The store is deleted first, so setRecord fails and addRecord writes a fresh
				// record 1. Errors from the delete and the write are ignored.
				RecordStore.deleteRecordStore("mi4everset");
			}catch(RecordStoreException e){
			}
			m_recordStoreRecordStore=RecordStore.openRecordStore("mi4everset",true);
			try{
				m_recordStoreRecordStore.setRecord(1,m_bbaB,0,4);
			}catch(RecordStoreException e){
				//if record not exists, create it
				m_recordStoreRecordStore.addRecord(m_bbaB,0,4);
			}
			m_recordStoreRecordStore.closeRecordStore();
		}catch(RecordStoreException e){
		}
	}

	public boolean _loadsettingsvZ(){
		boolean loadsettingszreturnZ=true;
		try{
			// When no settings store exists, getRecord fails and the current settings are left
			// unchanged.
			m_recordStoreRecordStore=RecordStore.openRecordStore("mi4everset",true);
			m_recordStoreRecordStore.getRecord(1, m_bbaB,0);
			m_recordStoreRecordStore.closeRecordStore();
		}catch(RecordStoreException e){
			loadsettingszreturnZ=false;
		}
		if(loadsettingszreturnZ){
			m_gamespeedI=(int)m_bbaB[0];
			//Sound
			if(m_bbaB[2]==1){
				_playmusicIZ(99);
			}else{
				_playmusicIZ(-1);
			}
			//invertcontrols
			if(m_bbaB[3]==1){
				m_invertcontrolsZ=true;
			}else{
				m_invertcontrolsZ=false;
			}
		}
		return loadsettingszreturnZ;
	}

  	/**
  	 * The codes are: -1 stops and disables, 0 creates the player, 99 enables, other positives
  	 * play, and -2 returns the enabled flag. Every other call returns true. Every code except 0
  	 * needs code 0 to have run first.
  	 */
  	boolean _playmusicIZ(int soundparameterI){
		boolean soundreturnZ=true;
		if(soundparameterI==-1){
			m_soundMystic3Sound.stop();
			m_soundMystic3Sound.m_sound_enabledZ=false;
		}else if(soundparameterI==0){
			m_soundMystic3Sound=new Mystic3Sound();
		}else if(soundparameterI==99){
			m_soundMystic3Sound.m_sound_enabledZ=true;
		}else if (soundparameterI>0){
			m_soundMystic3Sound.play(soundparameterI);
		}else if (soundparameterI==-2){
			soundreturnZ=m_soundMystic3Sound.m_sound_enabledZ;
		}
		return soundreturnZ;
	}

	/**
	 * Counts one startup step and paints at once, so progress shows during long loading work.
	 */
	public void _processloadvV(){
		m_loadprocessI++;
		//Paint new & Keep the system alive
		repaint(0, 0, getWidth(), getHeight());
		serviceRepaints();
	}


}
