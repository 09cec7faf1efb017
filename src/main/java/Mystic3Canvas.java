import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The main canvas of the game: animation, input and messages are done by this class. It is the
 * game screen on the MIDP Canvas, and owns the images, the player's stats and items, the map
 * objects, the weather and the message slots. _drawGraphicsV paints whatever screen the fields
 * start, m_showstatsI and m_showpageI select. Painting is not free of side effects: weather,
 * facing, animation counters and m_engageI all change while a frame is drawn.
 */
class Mystic3Canvas extends Canvas
                       implements Runnable {
	
	
	// pointer to the midlet
	private final MysticIslands3MIDlet	 m_midletMysticIslands3MIDlet;
	private final Display 		 m_displayDisplay;
	// messages
	/**
	 * Must be set before _setlistsvV runs, since every name loop reads from it.
	 */
	private Mystic3Text			 m_textMystic3Text;
	private Mystic3Create		 m_mapcrMystic3Create;
	private Mystic3Sound		 m_soundMystic3Sound;
	
	private Image				 m_roundedImage;
	private Image                m_backgroundImage;
	private Image                m_backfixImage;
	private Image				 m_objectsImage;
	private Image				 m_objects2Image;
	
	private Image[]				 m_monsteraImage;
	private Image				 m_heroImage;
	private Image				 m_hero_aImage;
	private Image				 m_feuer_aImage;
	
	private Image				 m_portal_gImage;
	private Image 				 m_people_gImage;
	private Image				 m_icons_gImage;
	private Image				 m_karte_gImage;
	
	private Image				 m_schriftzug_gImage;
	private Image				 m_wald1_gImage;
	private Image				 m_wasser1_gImage;
	private Image				 m_wasser2_gImage;
	private Image 				 m_wand1_gImage;
	private Image 				 m_wand2_gImage;
	private Image 				 m_wand3_gImage;
	private Image 				 m_wand4_gImage;
	private Image 				 m_wand5_gImage;
	private Image 				 m_steine1_gImage;
	private Image 				 m_baum1_gImage;
	private Image 				 m_boden1_gImage;
	private Image 				 m_boden_var1_gImage;
	private Image 				 m_boden_var2_gImage;
	private Image 				 m_boden_var4_gImage;
	private Image 				 m_boden_var3_gImage;
	private Image 				 m_boden_var5_gImage;
	private Image 				 m_detail1_gImage;
	private Image 				 m_detail2_gImage;
	private Image 				 m_detail3_gImage;
	private Image 				 m_detail4_gImage;
	private Image 				 m_detail5_gImage;
	private Image 				 m_boden2_gImage;
	private Image 				 m_boden_var11_gImage;
	private Image 				 m_boden_var12_gImage;
	private Image 				 m_potion_gImage;
	private Image 				 m_holz_gImage;
	
	private int 			 	 start				= -99;
	// move
	private int 				 m_movexI			= 0;
	private int 				 m_moveyI			= 0;
	// pressed key
	private int 				 m_pressedI				= 0;
	// waittime after fight
	private int 				 m_must_waitI			= 0;
	private int 				 m_new_key_allowedI		= 1;
	// animation thread
	/**
	 * Volatile, so a new value stored from one thread is seen by other threads without locking.
	 */
	private volatile Thread      m_animationThreadThread;
	
	private final Random   		 m_randomRandom	= new Random();
	
	private RecordStore 		 m_recordStoreRecordStore = null;
	
	private int 	 	  		 m_wI;
	private int 	 	     	 m_hI;

	private int 		  		 m_show_xI;
	private int 		  		 m_show_yI;
	private     String  		 m_stringString	= "";
    //player x,y on map
    // map x-position of player
    private int     	 	 	 m_xI;
    // map y-position of player
    private int     	 		 m_yI;
    private int     	 	 	 m_x_aI;
    private int     	 		 m_y_aI;
    //view
    // map offset while moving
    // current x-offset
    private int     	 	 	 m_xoffsetI;
    // current y-offset
    private int     	 		 m_yoffsetI;
    private int     	 	 	 m_xoffsetmapI;
    private int     	 		 m_yoffsetmapI;
    //Playerposition in the world
    private int     	 		 m_xmapI;
    private int     	 		 m_ymapI;
    // menu / status screen state
    //Show Stats - If it's more than 0 showStats gives back the number of the page that the user wants to see
    private int 				 m_showstatsI			= 0;
    // current menu page
    //The status screen has many pages, so we have to pass also the page that we're on
    private int 				 m_showpageI			= 3;
    private int 				 m_showrunepageI		= 0;
    // first list entry shown
    private int 				 m_showitempageI		= 0;
    // cursor in the list
    private int 				 m_showitemcursorI		= 0;
    // for the page return
    private int 				 m_last_showitempageI	= 0;
    private int 				 m_last_showitemcursorI	= 0;
    private int 				 m_maxlistitemsI		= 1;
    private int 				 m_maxtextitemsI		= 1;
    // gold cost of the selected entry
    private int 				 m_goldcostI			= 0;
    private int 				 m_goldcost_fixI		= 0;
    // skill point cost of the selected entry
    private int 				 m_spcostI				= 0;
    private int 				 m_spcost_fixI			= 0;
    private int 				 m_req_strI				= 0;
    private int 				 m_req_intI				= 0;
    private int 				 m_req_dexI				= 0;
    private int 				 m_req_endI				= 0;
    private int 				 m_req_chaI				= 0;
    //PC Stats
    // difficulty
    private int 			 	 m_schwierigkeitI		= 1;
    // player attributes
    private int 		 		 m_hitpointsI			= 40;
	private int 				 m_maxhitpointsI		= 40;
	private int 				 m_maxhitpoints_natI	= 40;
	private int 		 		 m_manapointsI			= 10;
	private int 				 m_maxmanapointsI		= 10;
	// maxhitpoints and mana without any bonus from runes
	private int 				 m_maxmanapoints_natI	= 10;
	private int 				 m_strengthI			= 10;
	private int 				 m_dexterityI			= 10;
	private int 				 m_intelligenceI		= 10;
	private int 				 m_enduranceI			= 10;
	private int 				 m_charismaI			= 10;
	// mana shield type and remaining time
	private int 				 m_manashieldI			= 0;
	// counter for animation of manashield
	private int 				 m_manashieldanimI		= 0;
	private int 				 m_player_defenseI		= 0;
	private int 				 m_player_absorbsI		= 0;
	private int 				 m_player_fire_absorbsI	= 0;
	private int 				 m_player_melee_min_damageI	= 0;
	private int 				 m_player_melee_max_damageI	= 0;
	private int 				 m_player_bow_min_damageI	= 0;
	private int 				 m_player_bow_max_damageI	= 0;
	private int 				 m_player_add_damageI		= 0;
	private int 				 m_player_add_undead_damageI	= 0;
	private int 				 m_player_add_daemon_damageI	= 0;
	private int 				 m_player_melee_atrI		= 0;
	private int 				 m_player_bow_atrI			= 0;
	
	private int					 m_spell_in_useI		= 0;
	private int					 m_last_spell_in_useI	= 0;
	// skills
	private int 				 m_skillpointsI			= 0;
	private int 				 m_startlevelI			= 1;
	// level
	private int 				 m_levelI				= 1;
	private byte				 m_worldmapB			= 0;
	private byte				 m_old_worldmapB		= 0;
	// experience
	private int 				 m_experienceI			= 0;
	// gold
	private int         		 m_goldI				= 100;
    private int 				 m_engageI				= 0;
    private int 				 m_engagenrI			= 0;
    private int 		 		 m_damagemadeI			= 0;
    private int 				 m_damagetakenI			= 0;
	private int 				 m_xmapsizeI			= 50;
	private int 				 m_ymapsizeI			= 50;
	
    private int     			 m_strHeightI			= 0;
    // walking animation step
    private int 		 		 m_goxI					= 0;
    private int 		 		 m_goyI					= 0;
    // last direction: 0 x+, 1 x-, 2 y+, 3 y-
    private int			 		 m_lastmoveI			= 0;
    private int 	 	 		 m_startanimI			= 0;
    private int 	 	 		 m_monsteranimI			= 0;
    // chestanim
    private	int					 m_truhenanimI			= 0;
    private int					 m_truhenstelleI		= 0;
    // spell animation
    private int					 m_spellanimI			= 0;
    private int 	 	 		 m_spellanimkindI		= 0;
    private int 	 	 		 m_spellengagenrI		= 0;
    public	byte[][] 			 m_landkarteaaB;
    /**
     * Occupancy bit map, rebuilt on every map repaint. Byte [x / 5][y] holds one m_potenzaB bit
     * per x % 5, so 10 bytes cover the 50 columns of a row.
     */
    public	byte[][] 			 m_objectkarteaaB;
    public  int[][] 			 m_checkkarteaaI;
    /**
     * Map objects; the map view needs at least 60 rows. Columns read while drawing: [0] x, [1] y,
     * [2] kind, [3] level for monsters or marker id for kinds 40 to 49, [4] and [5] health, [6]
     * and [7] movement sign in x and y, [9] and [10] step offsets, [11] facing and walk phase.
     */
    public 	byte[][] 			 m_kartenobjectaaB;
    /**
     * Particle rows [x, y, phase] for the precipitation. Rows 1 to 28 are used and row 0 never is,
     * so at least 29 rows are needed.
     */
    public  int[][] 			 m_niederschlagaaI;
    /**
     * Number of live particles, kept between 0 and 28. It grows by one per repaint while
     * precipitation is on and shrinks by one while it is off.
     */
    public  int		 	 		 m_niederschlag_addI		= 0;
    public  int 			 	 m_is_niederschlagI			= 0;
    /**
     * Accumulated amount below zero, clamped to 0..5000. It gains m_niederschlag_addI per repaint
     * at or below zero and loses 30 per repaint above zero.
     */
    public  int 				 m_niederschlag_summeI		= 0;
    public  int 			 	 m_temperaturI				= 20;
    public  int 			 	 m_mintemperaturI			= -5;
    public  int 				 m_maxtemperaturI			= 5;
    public  int 				 m_niederschlag_chanceI		= 60;
    public  int 				 m_temperatur_wechselI		= 100;
    public  int 				 m_niederschlag_wechselI	= 50;
    public  int 			 	 m_temperatur_wechsel_zaehlerI		= 0;
    public  int 				 m_niederschlag_wechsel_zaehlerI 	= 0;
    public  int 			 	 m_water_add1I	= 0;
    public  int 				 m_water_add2I	= 0;
    
    public  int					 m_objectzaehlerI		= 0;
    
    private int    				 m_fwI;
    private int    				 m_fhI;
    
    // enemy types
    /**
     * Needs at least 19 rows and 10 columns. Rows 1-9 use columns 0-9, and rows 16-18 use columns
     * 0-8.
     */
    private int[][] 			 m_enemyaaI;
    // weapon data, [4] = weapon class
    /**
     * Needs 26 rows of 6 columns. Row i belongs to m_weaponnamesaString[i].
     */
    private int[][] 			 m_weaponsaaI;
    /**
     * 26 entries from text ids 10-35. Entry 0 is then replaced by a fixed literal.
     */
    private String[] 			 m_weaponnamesaString;
    /**
     * 6 rows of 3 columns, paired by index with the 6 names from text ids 40-45.
     */
    private int[][] 			 m_weapons_addaaI;
    private String[] 			 m_weaponnames_addaString;
    /**
     * 21 rows of 4 columns, paired by index with names from text ids 50-70.
     */
    private int[][] 			 m_armorsaaI;
    // armor
    private String[] 			 m_armornamesaString;
    /**
     * 6 rows of 4 columns, paired by index with names from text ids 80-85.
     */
    private int[][] 			 m_armors_addaaI;
    private String[] 			 m_armornames_addaString;
    // item names
    /**
     * 25 entries from text ids 950-974.
     */
    private String[] 			 m_itemnamesaString;
    
    public String				 m_ausgabestringString;
    // current message
    public String				 m_showmessageString;
    //heading of the current output list
    public String				 m_ueberschriftString;
    // messages shown on the map
    /**
     * Ten floating message slots. A slot is drawn while its m_sMessageDaueraB entry is above zero,
     * at map field (m_sMessageXaB, m_sMessageYaB), lifted by m_sMessageAnimaB.
     */
    public String[]				 m_sMessageaString;
    public int[]				 m_sMessageColoraI;
    // remaining display time
    public byte[]				 m_sMessageDaueraB;
    public byte[]				 m_sMessageXaB;
    public byte[]				 m_sMessageYaB;
    public byte[]				 m_sMessageAnimaB;
    public int					 m_showkillI			= 0;
    /**
     * Repaint counter for the water offsets. They are re-rolled when it passes 10, and the weather
     * code both resets and advances it.
     */
    public int					 m_showwasserI			= 0;
    public Font					 m_fFont;
    private byte[]				 m_testvaraB;
    private String[] 			 m_textoutputaString;
    private int 				 m_lines_of_textI		= 0;
    private int 				 m_lines_of_text_remainI= 0;
    private byte[] 				 m_settingsaB;
    //Enemy info:
    /**
     * Three 2-bit enemy numbers per byte; see _setEnemyBBV.
     */
    public byte[]				 m_enemylistaB;
    //Exits
    // map exits (x, y, target map, target x, target y)
    public byte[][]				 m_exitsaaB;
    public byte					 m_number_of_exitsB;
    //save what items are in the outputlist.
    public int[] 				 m_outputlistitemsaI;
    // length of the current menu list
    /**
     * Number of valid entries at the front of m_outputlistitemsaI.
     */
    public int 					 m_outputlistlengthI;
    public byte[]				 m_potenzaB;
    // auto potions
    // 0 - 4 hit points
    // 5 - 9 mana
    public byte[]				 m_autopotionaB;
    //global trigger for game actions
    // quest triggers
    public byte[]				 m_gtriggeraB;
    
    private int[] 				 m_skillsaI;
    // Fertigkeiten
    private int[][] 			 m_skillattribsaaI;
    // spells (mana, mana per skill level, min dmg, max dmg, min dmg per level, max dmg per level)
    //  Magieeigenschaften
    private int[][] 			 m_spellsaaI;
    /**
     * Entries 0-19 come from text ids 900-919, one per row of m_skillattribsaaI.
     */
    private String[] 			 m_skillnamesaString;
    /**
     * Only entries 1-9 are written, from text ids 921-929. Entry 0 is not set here.
     */
    private String[] 			 m_runenamesaString;
    // rune attributes
    /**
     * Rows 1-9 with two columns each, matching the rune names by index. Row 0 is not written.
     */
    private int[][] 			 m_runeattribsaaI;
    // inventory (id, value, property 1, property 2)
    //type,modifier,runes
    /**
     * Each row is [category, kind, units, hundreds]; 70 rows, and category 0 means empty.
     * Item rows read by the list screen. [0] is the kind and [1] the variant. [2] and [3] are two
     * more bytes: for weapons and armour they are the rune slots, and for kinds below 10 or above
     * 69 they combine as [2] + [3] * 100 into an amount.
     */
    private byte[][]			 m_itemsaaB;
    /**
     * Trader stock, addressed as [(code - 200) / 15][(code - 200) % 15], so each trader holds 15
     * slots. Each slot has the same four bytes as an m_itemsaaB row. Example: list code 232 reads
     * trader 2, slot 2.
     */
    private byte[][][]			 m_traderitemsaaaB;
    // equipped items (0 melee, 1 ranged, 2-5 armor, 6 ammunition)
    /**
     * Needs at least 10 slots. The list screen marks a row as equipped when a slot holds its code
     * or its code minus 100.
     */
    private byte[]				 m_equippedaB;
    
    // info panel state
    public int					 m_infoshowI			= 0;
    // selected menu entry
    public int					 m_selectitemI;
    public int					 m_previous_selectitemI;
    public byte					 m_player_attackedB;
    // 0 none, 1..59 target selection, 60+ attacking the selected target
    public byte					 m_player_use_bowB;
    public byte[] 				 m_bow_attack_listaB;
    public byte					 m_bow_attack_list_lengthB;
    
    public int					 m_debugI			= 0;
    //Ingame settings:
    // 1 normal
    // 2 fast
    public int 					 m_gamespeedI		= 1;
    public boolean				 m_invertcontrolsZ	= false;
    //true or false audio support.
    public boolean				 m_soundversionZ	= true;

    //startup screen
    public int					 m_loadprocessI		= 0;
    
    
    
    Mystic3Canvas(                             final MysticIslands3MIDlet 	 	 mainclass,
    	                                       final Display 	 				 display,
    							     		   String 							 hsstring) 
    {
    	
    	// This runs before getWidth and getHeight below, so m_wI and m_hI are read with
    	// full-screen mode already requested.
    	this.setFullScreenMode(true);

    	m_midletMysticIslands3MIDlet = mainclass;
		m_displayDisplay      = display;
		m_stringString        = "";

	  	m_wI = this.getWidth();
        m_hI = this.getHeight();
        
        // These are fixed at 14 rather than taken from m_fFont, so they do not follow the device's
        // medium font size.
        m_fwI = 14;
        m_fhI = 14;
        m_fFont =  Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
        
        // Integer division by 16 drops any remainder, e.g. a 240 by 320 screen gives 15 by 20.
        m_show_xI = m_wI / 16;
        m_show_yI = m_hI / 16;
        
        m_monsteraImage = new Image[10];
        // 50 by 50 matches the default m_xmapsizeI and m_ymapsizeI. Larger map sizes would run
        // past this array.
        m_landkarteaaB  = new byte[50][50];
        m_objectkarteaaB= new byte[10][50];
        m_checkkarteaaI  = new int[10][10];
        m_kartenobjectaaB = new byte[60][12];
        m_enemyaaI 		= new int[21][10];
        m_weaponsaaI 	= new int[31][7];
        m_weaponnamesaString = new String[31];
        m_weapons_addaaI	= new int[6][5];
        m_weaponnames_addaString = new String[6];
        m_armorsaaI 	= new int[25][4];
        m_armornamesaString = new String[25];
        m_armors_addaaI	= new int[6][5];
        m_armornames_addaString = new String[6];
        
        m_skillsaI			= new int[20];
        m_skillnamesaString	= new String[20];
        m_skillattribsaaI	= new int[20][4];
        m_spellsaaI			= new int[8][7];
        m_runenamesaString	= new String[10];
        m_runeattribsaaI	= new int[10][2];
        m_enemylistaB		= new byte[1500];
        m_exitsaaB			= new byte[10][5];
        
        // These six arrays are parallel: slot i of each describes the same message, and all hold
        // 15 slots.
        m_sMessageaString   = new String[15];
        m_sMessageColoraI   = new int[15];
        m_sMessageAnimaB	= new byte[15];
        m_sMessageXaB		= new byte[15];
        m_sMessageYaB		= new byte[15];
        m_sMessageDaueraB	= new byte[15];
        
        // Forty rows of three ints each.
        m_niederschlagaaI   = new int[40][3];
        m_textoutputaString= new String[40];
        m_settingsaB		= new byte[10];
        // Seventy item rows of four bytes each; _initPlayervV clears all four bytes of every row.
        m_itemsaaB			= new byte[70][4];
        // Four groups of 15 rows, each row four bytes wide like m_itemsaaB.
        m_traderitemsaaaB	= new byte[4][15][4];
        m_equippedaB		= new byte[10];
        m_itemnamesaString	= new String[30];
        m_outputlistitemsaI	= new int[100];
        m_potenzaB			= new byte[8];
        m_autopotionaB		= new byte[10];
        // One single-bit mask per index, bit i at index i, e.g. index 3 is 0x08.
        m_potenzaB[0]		= 0x01;
        m_potenzaB[1]		= 0x02;
        m_potenzaB[2]		= 0x04;
        m_potenzaB[3]		= 0x08;
        m_potenzaB[4]		= 0x10;
        m_potenzaB[5]		= 0x20;
        m_potenzaB[6]		= 0x40;
        // 0x80 is 128, which is out of byte range, so it needs the cast and is stored as -128.
        // Mask tests still see only the top bit.
        m_potenzaB[7]		= (byte)0x80;
        m_gtriggeraB		= new byte[50];
        m_bow_attack_listaB	= new byte[50];

        
        // Kept last so it runs with every array above already allocated.
        _startAnimationvV();
    }
    
    /**
     * Puts the player back to a fresh start. The lists are cleared before items are added, so
     * nothing carries over from a previous game.
     */
    private void _initPlayervV(){
    	m_last_spell_in_useI	=  0;
    	for (int i = 0; i < 20;i++){
    		m_skillsaI[i] 	= 0;
    	}
    	for (int i = 0; i < 8;i++){
    		m_equippedaB[i] = 0;
    	}
    	for (int i = 0; i < 10;i++){
    		m_autopotionaB[i] = 0;
    	}
    	for (int i = 0; i < 50;i++){
    		m_gtriggeraB[i]    = 0;
    	}
    	for (int i = 0; i < 70;i++){
    		m_itemsaaB[i][0]    = 0;
    		m_itemsaaB[i][1]    = 0;
    		m_itemsaaB[i][2]    = 0;
    		m_itemsaaB[i][3]    = 0;
    	}
    	
    	// Enemies are reset before the player's stats and items.
    	_setAllEnemysvV();
    	
    	// These override the field initialisers. Mana starts at 20 and gold at 200 here, against
    	// 10 and 100 in the declarations.
    	m_hitpointsI	    	= 40;
        m_maxhitpointsI			= 40;
        // The _nat values keep the base maximum without items, so equipment bonuses can be added
        // on top of them.
        m_maxhitpoints_natI		= 40;	// natural, ohne items
    	m_manapointsI			= 20;
    	m_maxmanapointsI		= 20;
    	m_maxmanapoints_natI	= 20;	// natural, ohne items
    	m_strengthI				= 10;
    	m_dexterityI			= 10;
    	m_intelligenceI			= 10;
    	m_enduranceI			= 10;
    	m_charismaI				= 10;
    	m_manashieldI			= 0;
    	m_manashieldanimI		= 0;
    	m_player_defenseI		= 0;
    	m_player_absorbsI		= 0;
    	m_player_fire_absorbsI	= 0;
    	m_skillpointsI			= 10;
    	m_levelI				= 1;
    	m_experienceI			= 0;
    	m_goldI					= 200;
    	m_worldmapB				= 15;
    	
    	// Items go into the list first; the equipment slots are filled only afterwards.
    	_additemBBBV((byte)0x0b, (byte)0, (byte)0, (byte)0);
    	_additemBBBV((byte)0x29, (byte)0, (byte)0, (byte)0);
    	_additemBBBV((byte)0x31, (byte)0, (byte)127, (byte)0);
    	_additemBBBV((byte)0x01, (byte)1, (byte)3, (byte)0);
    	m_equippedaB[0] 		= 0x0b;
    	m_equippedaB[2] 		= 0x0c;
    	m_equippedaB[3] 		= 0x0d;
    }
    
    /**
     * Releases every image that _loadGraphicsvV loads, so that it loads them again. The world map
     * stays, because the map-build screens draw it while the others are gone.
     */
    private void _setGraphicsNullvV(){
    	m_schriftzug_gImage		= null;
    	m_heroImage				= null;
    	m_hero_aImage			= null;
    	m_feuer_aImage			= null;
    	for (int i = 0; i < 9; i++){
    		m_monsteraImage[i]	= null;
    	}
    	m_objectsImage			= null;
    	m_icons_gImage			= null;
    	m_wand1_gImage			= null;
    	m_wand2_gImage			= null;
    	m_wand3_gImage			= null;
    	m_wand4_gImage			= null;
    	m_wand5_gImage			= null;
    	m_baum1_gImage			= null;
    	m_boden1_gImage			= null;
    	m_steine1_gImage		= null;
    	m_wasser1_gImage		= null;
    	m_wasser2_gImage		= null;
    	m_boden_var1_gImage		= null;
    	m_boden_var2_gImage		= null;
    	m_boden_var3_gImage		= null;
    	m_boden_var4_gImage		= null;
    	m_boden_var5_gImage		= null;
    	m_people_gImage			= null;
    	m_portal_gImage			= null;
    	m_detail1_gImage		= null;
    	m_detail2_gImage		= null;
    	m_detail3_gImage		= null;
    	m_detail4_gImage		= null;
    	m_detail5_gImage		= null;
    	m_boden_var11_gImage	= null;
    	m_boden_var12_gImage	= null;
    	m_boden2_gImage			= null;
    	m_potion_gImage			= null;
    	m_holz_gImage			= null;
    }
    
    /**
     * The whole batch runs only while m_heroImage is null, so later calls do nothing until that
     * image is cleared.
     */
    private void _loadGraphicsvV(){
    	
    	if ( m_heroImage == null){
    		m_karte_gImage			= createImage("/worldmap.png");
    		m_schriftzug_gImage		= createImage("/schriftzug.png");
    		m_heroImage				= createImage("/hero_01.png");
    		m_hero_aImage			= createImage("/hero_02.png");
    		m_feuer_aImage			= createImage("/feuer_01.png");
    		// _processloadvV is called after each of the first four groups, four times in all; the
    		// last group has no call after it.
    		_processloadvV();
    	    // Only slots 0 to 8 are filled; slot 9 of the 10-slot array stays null.
    	    m_monsteraImage[0]		= createImage("/enemy_01.png");
    	    m_monsteraImage[1]		= createImage("/enemy_02.png");
    	    m_monsteraImage[2]		= createImage("/enemy_03.png");
    	    m_monsteraImage[3]		= createImage("/enemy_04.png");
    	    m_monsteraImage[4]		= createImage("/enemy_05.png");
    	    m_monsteraImage[5]		= createImage("/enemy_06.png");
    	    m_monsteraImage[6]		= createImage("/enemy_07.png");
    	    m_monsteraImage[7]		= createImage("/enemy_08.png");
    	    m_monsteraImage[8]		= createImage("/enemy_09.png");
    	    _processloadvV();
    		m_objectsImage			= createImage("/objects_1.png");
    		m_icons_gImage			= createImage("/icons_01.png");
    		m_wand1_gImage			= createImage("/object_wand1.png");
    		m_wand2_gImage			= createImage("/object_wand2.png");
    		m_wand3_gImage			= createImage("/object_wand3.png");
    		m_wand4_gImage			= createImage("/object_wand4.png");
    		m_wand5_gImage			= createImage("/object_wand5.png");
    		m_baum1_gImage			= createImage("/object_baum1.png");
    		m_boden1_gImage			= createImage("/object_boden1.png");
    		m_steine1_gImage		= createImage("/object_felsen1.png");
    		m_wasser1_gImage		= createImage("/object_wasser1.png");
    		m_wasser2_gImage		= createImage("/object_wasser2.png");
    		_processloadvV();
    		m_boden_var1_gImage		= createImage("/boden_var1.png");
    		m_boden_var2_gImage		= createImage("/boden_var2.png");
    		m_boden_var3_gImage		= createImage("/boden_var3.png");
    		m_boden_var4_gImage		= createImage("/boden_var4.png");
    		m_boden_var5_gImage		= createImage("/boden_var5.png");
    		m_people_gImage			= createImage("/people_01.png");
    		m_portal_gImage			= createImage("/portal_01.png");
    		_processloadvV();
    		m_detail1_gImage		= createImage("/detail_01.png");
    		m_detail2_gImage		= createImage("/detail_02.png");
    		m_detail3_gImage		= createImage("/detail_03.png");
    		m_detail4_gImage		= createImage("/detail_04.png");
    		m_detail5_gImage		= createImage("/detail_05.png");
    		m_boden_var11_gImage	= createImage("/boden_var11.png");
    		m_boden_var12_gImage	= createImage("/boden_var12.png");
    		m_boden2_gImage			= createImage("/object_boden2.png");
    		m_potion_gImage			= createImage("/potion.png");
    		m_holz_gImage			= createImage("/holzgrid.png");
    	}
    } 
    
    /**
     * Appends one exit row at index m_number_of_exitsB. m_exitsaaB has 10 rows, so an eleventh
     * call without resetting the counter throws ArrayIndexOutOfBoundsException. exit2maptype is
     * not kept in the row; it only goes into the map cells.
     */
    private void _setExitIIIIV(int x1,int y1,int kind,int exitx,int exity,int exit2maptype){
    	
    	// Each value is cast to byte, so anything above 127 wraps, e.g. 200 is stored as -56. The
    	// 50 by 50 map stays inside that range.
    	m_exitsaaB[m_number_of_exitsB][0] = (byte)x1;
    	m_exitsaaB[m_number_of_exitsB][1] = (byte)y1;
    	m_exitsaaB[m_number_of_exitsB][2] = (byte)kind;
    	m_exitsaaB[m_number_of_exitsB][3] = (byte)exitx;
    	m_exitsaaB[m_number_of_exitsB][4] = (byte)exity;
    	// The same cell is written into the creator's map when one is attached, and always into
    	// this canvas's own map, so the two stay in step.
    	if (m_mapcrMystic3Create != null) m_mapcrMystic3Create._writemapIIV(x1, y1, exit2maptype);
    	_writemapIIV(x1, y1, exit2maptype);
    	// The counter is raised only after every write, so a throw above leaves it pointing at the
    	// same free row.
    	m_number_of_exitsB++;
    }


	// Create World:

	private void _createWorldIV(int level) {
		// Builds the given level from scratch. A temporary Mystic3Create does all of the
		// generation, and its results are copied into this canvas at the end. The progress values
		// 201 to 204 mark the stages of this method.
		int i = 0;
		int j = 0;
		int l = 0;
		int i1 = 0;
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


public void _checkGTriggervV()
{
  // An exit is set only while the tile there still reads 40.
  if ((m_worldmapB == 14) || (m_worldmapB == 30)) {
      // Maps come in pairs 16 apart, and the exit target keeps to the same half. Map 14 gives
      // 15+0=15 and map 30 gives 15+16=31. The exit at (18,5) leads to (18,34) there, which map 15
      // and 31 link back to.
      if ((m_gtriggeraB[ 0] > 1) && (_readmapIII( 18,  5) == 40)) {_setExitIIIIV( 18,  5, 15+(m_worldmapB-14), 18, 34, 43);} 
  }
  if ((m_worldmapB == 10) || (m_worldmapB == 26)) {
      if ((m_gtriggeraB[ 0] > 2) && (_readmapIII( 39,  9) == 40)) {_setExitIIIIV( 39,  9, 15+(m_worldmapB-10), 18, 30, 43);}
  }
  if ((m_worldmapB ==  5) || (m_worldmapB == 21)) {
      if ((m_gtriggeraB[ 0] > 3) && (_readmapIII( 19, 40) == 40)) {_setExitIIIIV( 19, 40, 15+(m_worldmapB- 5), 22, 30, 43);}
  }
  if ((m_worldmapB ==  7) || (m_worldmapB == 23)) {
      if ((m_gtriggeraB[ 0] > 4) && (_readmapIII( 19,  6) == 40)) {_setExitIIIIV( 19,  6, 15+(m_worldmapB- 7), 22, 34, 43);}
  }
  
  if ((m_worldmapB ==  1) && (m_gtriggeraB[20] > 2)) {_writemapIIV( 28, 25, 10);}
  
  // Each exit here mirrors one set on maps 14, 10, 5 and 7. The required trigger 0 level rises
  // from above 1 to above 4, so exits open one by one.
  if   (m_worldmapB == 15) {
    if ((m_gtriggeraB[ 0] > 1) && (_readmapIII( 18, 34)  == 40)) {_setExitIIIIV( 18, 34, 14, 18, 5,  43);}
    if ((m_gtriggeraB[ 0] > 2) && (_readmapIII( 18, 30)  == 40)) {_setExitIIIIV( 18, 30, 10, 39, 9,  43);}
    if ((m_gtriggeraB[ 0] > 3) && (_readmapIII( 22, 30)  == 40)) {_setExitIIIIV( 22, 30, 5,  19, 40, 43);}
    if ((m_gtriggeraB[ 0] > 4) && (_readmapIII( 22, 34)  == 40)) {_setExitIIIIV( 22, 34, 7,  19, 6,  43);}
    if ((m_gtriggeraB[ 0] > 4) && (_readmapIII( 20, 32)  == 40)) {_setExitIIIIV( 20, 32, 31, 20, 32, 43);}
    if  ( m_gtriggeraB[ 1] > 0 ) {m_kartenobjectaaB[ 7][0] = 35;}
    // The check on 43 keeps this exit from being set again once (18,32) reads 43.
    if  ( m_gtriggeraB[20] == 5) { if(_readmapIII(18, 32)!= 43) { _setExitIIIIV(18,32,70, 18,32,43);} }
  }
  if   (m_worldmapB == 17) {
    if  ( m_gtriggeraB[20] > 2) {  _writemapIIV(28,25,10); }
    // Trigger 20 at 2 or 3 puts object 49 at (30,25) or (28,25). At 4 it gets the same three
    // writes used for objects 6 and 43 to 45.
    if  ( m_gtriggeraB[20] ==2) { m_kartenobjectaaB[49][0]=30; m_kartenobjectaaB[49][1]=25; m_kartenobjectaaB[49][2]=43; m_kartenobjectaaB[49][3]=30;}
    if  ( m_gtriggeraB[20] ==3) { m_kartenobjectaaB[49][0]=28; m_kartenobjectaaB[49][1]=25; m_kartenobjectaaB[49][2]=43; m_kartenobjectaaB[49][3]=30;}
    if  ( m_gtriggeraB[20] ==4) {  m_kartenobjectaaB[49][0]=99; m_kartenobjectaaB[49][2]=0; m_kartenobjectaaB[49][5]=0;
    } 
  }
  // Unlike map 15, map 31 sets all exits without checking trigger 0. Targets are the +16
  // counterparts of map 15's targets.
  if   (m_worldmapB == 31) {
    if  (_readmapIII( 18, 34)  == 40) {_setExitIIIIV( 18, 34, 30, 18,  5, 43);}
    if  (_readmapIII( 18, 30)  == 40) {_setExitIIIIV( 18, 30, 26, 39,  9, 43);}
    if  (_readmapIII( 22, 30)  == 40) {_setExitIIIIV( 22, 30, 21, 19, 40, 43);}
    if  (_readmapIII( 22, 34)  == 40) {_setExitIIIIV( 22, 34, 23, 19,  6, 43);}
    if  (_readmapIII( 20, 32)  == 40) {_setExitIIIIV( 20, 32, 15, 20, 32, 43);} 
    if ((m_gtriggeraB[20] == 2) || ( m_gtriggeraB[20] == 3)) {
      m_kartenobjectaaB[ 6][5] = 0;
      m_kartenobjectaaB[ 6][2] = 0;        
      m_kartenobjectaaB[ 6][0] = 99;
    }
  }
  if ((m_worldmapB == 56) && ( m_gtriggeraB[ 9] > 1) ) {
    for(int sperreI = 43; sperreI <= 45; sperreI++ ) {
      m_kartenobjectaaB[sperreI][5] = 0;
      m_kartenobjectaaB[sperreI][2] = 0;        
      m_kartenobjectaaB[sperreI][0] = 99;
    }
  }
}

//******************************************************************************************
// Draw Small Detailmap 
//******************************************************************************************

public void _drawDetailsvV()
{

  if ((m_worldmapB == 3) || (m_worldmapB == 19)) {
    _writemapIIV( 41, 6, 34);  _writemapIIV( 41, 7, 34);  _writemapIIV( 41, 8, 34);  _writemapIIV( 41, 9, 34);
    _writemapIIV( 45, 7, 33);  _writemapIIV( 45, 8, 31);
  }


  if ((m_worldmapB == 6) || (m_worldmapB == 22)) {
    _writemapIIV( 22, 24, 32);   _writemapIIV(22, 25, 32);
    _writemapIIV( 22, 27, 32);   _writemapIIV(21, 27, 32);
    _writemapIIV( 24, 26, 33);   _writemapIIV(24, 27, 31);
    _writemapIIV( 26, 26, 33);   _writemapIIV(26, 27, 31);
  }

  if ((m_worldmapB == 7) || (m_worldmapB == 23)) {
    _writemapIIV( 12, 30, 34);   _writemapIIV( 12, 33, 34);
    _writemapIIV( 12, 34, 34);   _writemapIIV( 14, 31, 31);
    _writemapIIV( 14, 30, 33);   _writemapIIV( 16, 30, 32);
    _writemapIIV( 17, 30, 32);   _writemapIIV( 17, 34, 35);
    _writemapIIV( 20, 30, 33);   _writemapIIV( 21, 30, 31);
    _writemapIIV( 22, 30, 33);   _writemapIIV( 23, 30, 33);
    _writemapIIV( 20, 32, 34);   _writemapIIV( 20, 33, 35);
    _writemapIIV( 25, 30, 32);   _writemapIIV( 27, 21, 34);
    _writemapIIV( 27, 20, 34);   _writemapIIV( 29, 20, 35);
    _writemapIIV( 30, 20, 35);   _writemapIIV( 31, 22, 33);
    _writemapIIV( 32, 22, 31);   _writemapIIV( 32, 21, 33);
    _writemapIIV( 18, 19, 34);   _writemapIIV( 18, 17, 34);
    _writemapIIV( 20, 17, 31);   _writemapIIV( 21, 17, 31);
    _writemapIIV( 22, 17, 31);   _writemapIIV( 23, 16, 32);
    _writemapIIV( 23, 17, 32);   _writemapIIV(  9, 16, 32);
    _writemapIIV(  9, 17, 32);   _writemapIIV(  9, 18, 32);
    _writemapIIV( 12, 18, 32);   _writemapIIV( 13, 18, 32);
    _writemapIIV( 14, 18, 32);   _writemapIIV( 14, 14, 32);
    _writemapIIV( 14, 15, 32);   _writemapIIV( 18, 20, 34);
    _writemapIIV( 20, 18, 32);   _writemapIIV( 21, 18, 32);
    _writemapIIV( 22, 18, 32);   _writemapIIV( 23, 18, 32);
    _writemapIIV( 32, 23, 31);   _writemapIIV( 32, 24, 31);
  }

  if ((m_worldmapB == 9) || (m_worldmapB == 25)) {
    _writemapIIV( 14, 25, 32);  _writemapIIV( 14, 26, 32);
    _writemapIIV( 11, 28, 32);  _writemapIIV( 12, 41, 32);
    _writemapIIV( 14, 42, 32);  _writemapIIV( 12, 45, 32);
    _writemapIIV( 14, 45, 32);
  }

  if ((m_worldmapB == 11) || (m_worldmapB == 27)) {
    _writemapIIV( 26, 42, 33);    _writemapIIV( 26, 43, 31);
    _writemapIIV( 24, 44, 32);
    // Map 27 always gets these tiles. Map 11 gets them only once trigger 5 is above 0.
    if ( (m_worldmapB == 27) || (m_gtriggeraB[5]>0) ) { 
      _writemapIIV(  9,  9, 31);    _writemapIIV( 10,  9, 31);
      _writemapIIV( 11,  9, 31);    _writemapIIV( 12,  9, 31);
      _writemapIIV( 12,  8, 33);    _writemapIIV( 11,  8, 33);
      _writemapIIV( 10,  8, 33);    _writemapIIV(  9,  8, 33);
      _writemapIIV(  7,  8, 35);    _writemapIIV(  7,  9, 35);
      _writemapIIV(  7, 10, 34);    _writemapIIV(  7, 11, 34);
      _writemapIIV( 10, 11, 32);   _writemapIIV( 11, 11, 32);
      _writemapIIV( 12, 11, 32);
    }
  }
  // Map 23 always gets these tiles. Map 7 gets them only from trigger 22 level 2 on.
  if ((m_worldmapB == 23) || ((m_worldmapB == 7 ) && (m_gtriggeraB[22]>=2))) {
    _writemapIIV( 12, 31, 34);  _writemapIIV( 27, 22, 35);
    _writemapIIV( 12, 32, 34);
  }

  if ((m_worldmapB == 14) || (m_worldmapB == 30)) {
    _writemapIIV( 13, 44, 34);   _writemapIIV(13, 43, 34);
    _writemapIIV( 13, 42, 34);   _writemapIIV(13, 41, 34);
    _writemapIIV( 15, 41, 35);   _writemapIIV(16, 41, 33);
    _writemapIIV( 16, 44, 32);   _writemapIIV(15, 44, 32);
    for (int j = 47; j<=48; j++) {_writemapIIV(j, 25, 17);}
  }

  if ((m_worldmapB == 15) || (m_worldmapB == 31)) {
    _writemapIIV(15, 24, 35);   _writemapIIV(17, 24, 32);
    _writemapIIV(12, 26, 31);   _writemapIIV(12, 25, 33);
    _writemapIIV(17, 22, 32);   _writemapIIV(16, 22, 35);
    _writemapIIV(24, 24, 35);   _writemapIIV(24, 27, 34);
    _writemapIIV(24, 28, 34);   _writemapIIV(28, 27, 31);
    _writemapIIV(28, 26, 33);   _writemapIIV(27, 27, 33);
    _writemapIIV(35, 31, 34);   _writemapIIV(37, 31, 35);
    _writemapIIV(37, 33, 33);   _writemapIIV(37, 34, 31);
    _writemapIIV(33, 35, 32);
    _writemapIIV(21, 16, 34);    _writemapIIV(21, 15, 34);
    _writemapIIV(21, 14, 34);    _writemapIIV(21, 13, 34);
    _writemapIIV(21, 12, 34);    _writemapIIV(24, 12, 32);
    _writemapIIV(25, 12, 32);    _writemapIIV(26, 12, 32);
    _writemapIIV(26, 15, 33);    _writemapIIV(26, 16, 31);
    _writemapIIV(29, 20, 34);    _writemapIIV(29, 19, 34);
    _writemapIIV(29, 18, 34);    _writemapIIV(29, 17, 32);
    _writemapIIV(29, 16, 32);    _writemapIIV(30, 16, 32);
    _writemapIIV(32, 16, 32);    _writemapIIV(34, 19, 33);
    _writemapIIV(33, 19, 32);

    // Order matters here: the later runs of tile 17 at row 30 and row 20 overwrite (4,30) and
    // (45,20), so those two tiles end as 17, not 10. Moving these loops after those runs would
    // change the map.
    for (int k = 29; k<=31; k++) {_writemapIIV( 4, k, 10);}
    for (int k = 19; k<=21; k++) {_writemapIIV(45, k, 10);}

    // All runs from here on write the same tile 17, so where they overlap, such as (24,40) or
    // column 2 around row 35, their order among themselves does not matter.
    for (int k = 32; k<=40; k++) {_writemapIIV(24, k, 17);}  
    for (int k = 24; k<=47; k++) {_writemapIIV(k, 40, 17);}  
    for (int k = 15; k<=40; k++) {_writemapIIV(47, k, 17);}  
    _writemapIIV(48,15,17);  
    for (int k = 11; k<=24; k++) {_writemapIIV(k, 40, 17);}  
    for (int k =  2; k<=11; k++) {_writemapIIV(k, 39, 17);}  
    for (int k = 35; k<=39; k++) {_writemapIIV(2, k, 17);}  
    _writemapIIV(1,35,17);  
    for (int k =  2; k<=17; k++) {_writemapIIV(k, 30, 17);}  
    for (int k = 21; k<=23; k++) {_writemapIIV(k, 32, 17);}  
    for (int k = 39; k<=46; k++) {_writemapIIV(k, 20, 17);}  
    for (int k = 20; k<=28; k++) {_writemapIIV(39, k, 17);}  
    for (int k = 31; k<=39; k++) {_writemapIIV(k, 28, 17);}  
    for (int k = 28; k<=31; k++) {_writemapIIV(31, k, 17);}  
    for (int k = 24; k<=31; k++) {_writemapIIV(k, 31, 17);}  
    for (int k = 30; k<=35; k++) {_writemapIIV(2, k, 17);}  
    _writemapIIV(26,20,17);  
    _writemapIIV(14,28,17);  _writemapIIV(14,29,17);  
    for (int k = 19; k<=31; k++) {_writemapIIV(20, k, 17);}  
    for (int k = 20; k<=26; k++) {_writemapIIV(k, 19, 17);}  
    _writemapIIV(23,18,17);  
    for (int k = 19; k<=22; k++) {_writemapIIV(26, k, 17);}  
    for (int k = 26; k<=31; k++) {_writemapIIV(k, 22, 17);}  
    for (int k = 25; k<=29; k++) {_writemapIIV(k, 34, 17);}  
    for (int k = 34; k<=37; k++) {_writemapIIV(29, k, 17);}  
    for (int k = 29; k<=35; k++) {_writemapIIV(k, 37, 17);}  
    _writemapIIV(26,30,17);  
    for (int k = 19; k<=21; k++) {_writemapIIV(k, 30, 17);}  
    for (int k = 31; k<=33; k++) {_writemapIIV(22, k, 17);}  
    for (int k = 19; k<=21; k++) {_writemapIIV(k, 34, 17);}  
    for (int k = 31; k<=33; k++) {_writemapIIV(18, k, 17);}  
    _writemapIIV(20,33,17);  
    _writemapIIV(19,32,17);  
  }

  if (m_worldmapB == 31) {
    _writemapIIV( 12, 22, 33);    _writemapIIV( 13, 22, 31);
    _writemapIIV( 14, 22, 33);    _writemapIIV( 15, 22, 31);
  }

  if ((m_worldmapB == 16)||(m_worldmapB == 32)) { for(int j = 1; j <= 2; j++) {_writemapIIV(j, 25, 17);} } 

}

public void _showAndAddGoldIV(int goldI)
{
  int messageI = 0;
  // Takes the first slot whose duration is 0. A slot is in use while its duration is nonzero.
  while((messageI < 10) && (m_sMessageDaueraB[messageI] != 0)) {messageI++;} 
  m_sMessageColoraI[messageI] = 0xffff;
  // The player position is cast to byte, so it must lie in 0..127 to show at the right place.
  m_sMessageXaB[messageI] = (byte) m_xI;
  m_sMessageYaB[messageI] = (byte) m_yI;
  m_goldI     += goldI;
  // Gold is capped at 179999. The message still shows goldI as passed, even when the cap cut the
  // addition short.
  if (m_goldI > 179999) {m_goldI = 179999;}
  m_sMessageaString[messageI] = goldI + " Gold";
  m_sMessageAnimaB[messageI]  = 0;
  // A duration of 15 marks the slot as taken for the next search.
  m_sMessageDaueraB[messageI] = 15;
}

public void _showAndAddItemBBBV(byte schluesselB, byte wertB, byte exp1B, byte exp2B)
{
  int messageI = 0;
  while((messageI < 10) && (m_sMessageDaueraB[messageI] != 0)) {messageI++;} 
  // Cleared so codes from 120 up other than 125 to 127 show an empty text instead of the previous
  // message.
  m_showmessageString = "";
  m_sMessageColoraI[messageI] = 0xffff;
  m_sMessageXaB[messageI] = (byte) m_xI;
  m_sMessageYaB[messageI] = (byte) m_yI;

  if  (schluesselB < 120) {
    _additemBBBV(schluesselB, wertB, exp1B, exp2B); 
    // The cap is applied again after _additemBBBV, since gold is checked only here on this path.
    if (m_goldI > 179999) {m_goldI = 179999;} 
    if ((schluesselB == 1) && (wertB < 10))   {m_showmessageString = m_itemnamesaString[0];}
    if ((schluesselB == 1) && (wertB > 10))   {m_showmessageString = m_itemnamesaString[1];}
    // Codes 10..39 index weapon names from 0, so code 12 gives name 2. wertB picks the suffix.
    // Codes 40..69 work the same for armor, so 45 gives armor name 5.
    if ((schluesselB >  9 ) && (schluesselB < 40 )) {m_showmessageString = m_weaponnamesaString[schluesselB-10]+"("+m_weaponnames_addaString[wertB]+")" ; }
    if ((schluesselB > 39 ) && (schluesselB < 70 )) {m_showmessageString = m_armornamesaString [schluesselB-40]+"("+m_armornames_addaString[wertB]+")" ;  }
    if ((schluesselB == 70)) {m_showmessageString = m_itemnamesaString[3]+" ("+m_weaponnames_addaString[wertB]+")"  ; }
    if ((schluesselB == 80)) {m_showmessageString = m_itemnamesaString[2]+" ("+m_weaponnames_addaString[wertB]+")"  ; }
    if ((schluesselB > 80) && (schluesselB <  91)) {m_showmessageString = m_itemnamesaString[4]  ; } 
    // Codes 91..119 map to item names 11..39, so 95 gives name 15. Codes 81..90 all share name 4.
    if  (schluesselB >  90) {  m_showmessageString = m_itemnamesaString[schluesselB-80];}
  } else {m_sMessageColoraI[messageI] = 0xFF9664;}
  if (schluesselB == 125) {m_hitpointsI  += wertB; m_showmessageString = "+"+wertB+" "+m_textMystic3Text._getOutputIString(616);}
  if (schluesselB == 126) {m_manapointsI += wertB; m_showmessageString = "+"+wertB+" "+m_textMystic3Text._getOutputIString(617);}
  if (schluesselB == 127) {m_skillpointsI+= wertB; m_showmessageString = "+"+wertB+" "+m_textMystic3Text._getOutputIString(618);}
  m_sMessageaString[messageI] = m_showmessageString;
  m_sMessageAnimaB[messageI]  = 0;
  m_sMessageDaueraB[messageI] = 15;
}


    public void _enterNewMapBBV(byte worldmapB, byte position_xB, byte position_yB){
        
        // Values of 100 and above enter no map: movement stops and text 199 is prepared with start
        // 11.
        if(worldmapB < 100){
            m_showstatsI = 200;
            
            // Maps 33 and above get track 4 except 70 to 72; 70 and 72 then get track 2 and 71
            // falls through to track 3.
            if(worldmapB >=33 && (worldmapB < 70 || worldmapB > 72))
            {
                _playmusicIZ(4);
            }
            else if(
                    worldmapB ==  15 ||
                    worldmapB ==  7  ||
                    worldmapB ==  31 ||
                    worldmapB ==  23 ||
                    worldmapB ==  70 ||
                    worldmapB ==  72
                    )
            {
                _playmusicIZ(2);
            }
            else
            {
                _playmusicIZ(3);
            }
            
            // Must be saved before m_worldmapB changes, so the 31/15 transition texts below can
            // tell where the player came from.
            m_old_worldmapB = m_worldmapB;
			
			m_worldmapB = worldmapB;
			
			m_pressedI = 0; //no key pressed
			start = 3;
			
			m_xI = position_xB;
			m_yI = position_yB;
			
			m_xoffsetI = 0;
			m_yoffsetI = 0;
			m_xmapsizeI = 50;
			m_ymapsizeI = 50;

			// Puts the player in the middle of the view: m_xI=20 with m_show_xI=11 gives 20-5=15.
			// Nothing clamps this, so it can go negative near the map edge.
			m_xmapI = m_xI-(m_show_xI/2);
			m_ymapI = m_yI-(m_show_yI/2);
		
			m_yoffsetmapI = 0;
			m_xoffsetmapI = 0;
		
			m_movexI = 0;
			m_moveyI = 0;
			
			//create new map
			_createWorldIV(m_worldmapB);
			
            // On the first entry into 31 from 15, both 278 and 260 are prepared, in that order.
            if(m_gtriggeraB[46] == 0 && m_worldmapB != 15){
                _prepareTextoutputIV(278);//shown once, on the first map other than 15
                
                m_gtriggeraB[46] = 1; // remember that text 278 was shown
                start = 10;
            }
    	    
    	    if(m_worldmapB == 31 && m_old_worldmapB == 15){
                _prepareTextoutputIV(260);
                start = 10;
    	    }
    	    if(m_worldmapB == 15 && m_old_worldmapB == 31){
                _prepareTextoutputIV(261);
                start = 10;
    	    }
    	    
    	}
    	
    	else{

    	    _playmusicIZ(2);
                
            //no chance to move around
			m_movexI = 0;
			m_moveyI = 0;
			
			m_pressedI = 0; //no key pressed
			start = 11;
			_prepareTextoutputIV(199);//this is string 199
			
        }
	}

    public void _setAllEnemysvV()
	{
         // The array must hold at least 1500 bytes.
         for(int i = 0;i < 1500; i++)
         {
              m_enemylistaB[i] = 21;//value 1 in each of the three 2-bit slots
         }
    }

    public void _setEnemyBBV(byte position_xB, byte position_yB, byte enemynumberB)
    {

          // Three 2-bit enemy numbers share one byte, so 17 bytes hold one column of 51 y values
          // (0 to 50). Example: x=2, y=7 gives byte 2*17+7/3=36, slot 7%3=1, bits 2-3. Both
          // coordinates must be non-negative or the index goes below zero.
          int position = position_xB*17+(position_yB/3);

          //bits 0-1
          if(position_yB%3==0) m_enemylistaB[position] = (byte)((m_enemylistaB[position]&(60)));
          if(position_yB%3==0) m_enemylistaB[position] = (byte)((m_enemylistaB[position]|(enemynumberB)));

          //bits 2-3
          if(position_yB%3==1) m_enemylistaB[position] = (byte)((m_enemylistaB[position]&(51)));
          if(position_yB%3==1) m_enemylistaB[position] = (byte)((m_enemylistaB[position]|(enemynumberB*4)));

          //bits 4-5
          if(position_yB%3==2) m_enemylistaB[position] = (byte)((m_enemylistaB[position]&(15)));
          if(position_yB%3==2) m_enemylistaB[position] = (byte)((m_enemylistaB[position]|(enemynumberB*16)));

    }

    public byte _getEnemyBBB(byte position_xB, byte position_yB)
    {

          byte enemynumberB = 0;

          // Same packing as _setEnemyBBV; the masks keep the result within 0 to 3.
          int position = position_xB*17+(position_yB/3);

          //bits 0-1
          if(position_yB%3==0)
          {
                enemynumberB = (byte)((m_enemylistaB[position]&(3)));
          }

          //bits 2-3
          if(position_yB%3==1)
          {
                enemynumberB = (byte)(((m_enemylistaB[position]&(12))/4));
          }

          //bits 4-5
          if(position_yB%3==2)
          {
                enemynumberB = (byte)(((m_enemylistaB[position]&(48))/16));
          }


          return enemynumberB;

    }


    
     /**
      * Fills m_outputlistitemsaI with entry codes for the menu chosen by markselectitem_ and sets
      * m_outputlistlengthI and, for most modes, the heading. Every list starts as the single code
      * 1; a mode not handled below leaves only that entry.
      */
     void _createOutputlistIV(int markselectitem_){
        
        // Mode 0 phase: 0 before the first skill group, 1 before the second, 2 after both.
        int i_pintI = 0;
        
        // A new list always opens at the first page and entry. The clear below covers 100 entries,
        // so the array needs at least that length; mode 0, the longest list, reaches at most 77.
        m_showitemcursorI = 0;
        m_showitempageI = 0;
        
        //init array
        for(int i=0; i<100; i++){
            //all numbers to 0
            m_outputlistitemsaI[i] = 0;
        }
        
        //first element is 1
        m_outputlistitemsaI[0] = 1; 
        m_outputlistlengthI = 1;
        
        // Modes 2 and 4 also run the item loop but keep the previous heading.
        if(markselectitem_ < 5){
        
          if(markselectitem_ == 1){
            m_outputlistitemsaI[m_outputlistlengthI] = 2; m_outputlistlengthI++;
            m_ueberschriftString = m_textMystic3Text._getOutputIString(518);
          }
          if(markselectitem_ == 0){
            m_outputlistitemsaI[m_outputlistlengthI] = 700; m_outputlistlengthI++;
            m_ueberschriftString = m_textMystic3Text._getOutputIString(756);
          }
          if(markselectitem_ == 3){
            m_ueberschriftString = m_textMystic3Text._getOutputIString(514);
          }  
        
  
          //go through all items; for 3 only items of type 10..69 with slot 2 or 3 at 127
          for(int i=0; i<70; i++){
              
              //items of type 90 and above only for 0
              if((m_itemsaaB[i][0] < 90) || (markselectitem_ == 0)){
              
                
                if(markselectitem_ == 0){
                
                  //skill entries before the first item above type 28
                  if(i_pintI == 0 && (m_itemsaaB[i][0] > 28 || m_itemsaaB[i][0] == 0)){
                      if(m_skillsaI[15] > 0){
                        m_outputlistitemsaI[m_outputlistlengthI] = 95; m_outputlistlengthI++;
                      }
                      if(m_skillsaI[18] > 0){
                        m_outputlistitemsaI[m_outputlistlengthI] = 98; m_outputlistlengthI++;
                      }
                      if(m_skillsaI[14] > 0){
                        m_outputlistitemsaI[m_outputlistlengthI] = 94; m_outputlistlengthI++;
                      }
                        
                      // Stepping i back makes the loop look at the same item again, so it is
                      // listed after the skill entries just added. The same item can also trigger
                      // the next block: a type above 39 inserts both skill groups before it is
                      // listed.
                      i_pintI = 1;i--;
                  }  
                  //skill entries before the first item above type 39
                  else if(i_pintI == 1 && (m_itemsaaB[i][0] > 39 || m_itemsaaB[i][0] == 0)){
                      
                      if(m_skillsaI[16] > 0){
                        m_outputlistitemsaI[m_outputlistlengthI] = 96; m_outputlistlengthI++;
                      }
                      if(m_skillsaI[17] > 0){
                        m_outputlistitemsaI[m_outputlistlengthI] = 97; m_outputlistlengthI++;
                      }
                        
                      i_pintI = 2;i--;
                  } 
                  else if(m_itemsaaB[i][0] != 0 && markselectitem_ < 5){
                          // Item codes are index+10 plus 100 per mode: item 5 gives 15 in mode 0,
                          // 115 in mode 1 and 315 in mode 3. Modes 30, 32 and 33 decode
                          // m_previous_selectitemI this way.
                          m_outputlistitemsaI[m_outputlistlengthI] = i+10+markselectitem_*100; m_outputlistlengthI++;
                  }
                }
                
                else if((m_itemsaaB[i][0] != 0 && markselectitem_ < 5)){
                  if(markselectitem_ != 3 || (m_itemsaaB[i][0] > 9 && m_itemsaaB[i][0] < 70 && (m_itemsaaB[i][2] == 127 || m_itemsaaB[i][3] == 127))){

                     //save which word with what number we will print in the menu
                     m_outputlistitemsaI[m_outputlistlengthI] = i+10+markselectitem_*100; m_outputlistlengthI++;
                  }
                }

            }
        
        }
               
        
        }
        
        if(markselectitem_ > 10 && markselectitem_ < 15){
            
            m_ueberschriftString = m_textMystic3Text._getOutputIString(517);
        
            m_outputlistitemsaI[m_outputlistlengthI] = 3; m_outputlistlengthI++;
            
            //15 entries per page
            for(int i=0; i<15; i++){
                // Mode 11 gives 200 to 214, mode 14 gives 245 to 259.
                m_outputlistitemsaI[m_outputlistlengthI] = i+200+(markselectitem_-11)*15;
                m_outputlistlengthI ++;
            }

        } 
      
        if(markselectitem_ == 20){
          
          m_ueberschriftString = m_textMystic3Text._getOutputIString(513);
        
          for(int i=0; i<5; i++){
              m_outputlistitemsaI[m_outputlistlengthI] = i+500; m_outputlistlengthI++;
          }
          
          for(int i=0; i<20; i++){
              m_outputlistitemsaI[m_outputlistlengthI] = i+480; m_outputlistlengthI++;
          }
          
       }    
       
       if(markselectitem_ == 30){
       
            m_ueberschriftString = m_textMystic3Text._getOutputIString(756);
    
            m_outputlistitemsaI[m_outputlistlengthI] = 6; m_outputlistlengthI++;
            
            if(m_previous_selectitemI > 9 && m_previous_selectitemI < 80){
                                     
                // Codes 10 to 79 come from mode 0, so subtracting 10 gives the item index 0 to 69.
                if(m_itemsaaB[m_previous_selectitemI-10][0] == 1){
                    m_outputlistitemsaI[m_outputlistlengthI] = 510; m_outputlistlengthI++;
                    m_outputlistitemsaI[m_outputlistlengthI] = 511; m_outputlistlengthI++;
                    
                    //three entries per step of ten in slot 1
                    m_outputlistitemsaI[m_outputlistlengthI] = 512+(m_itemsaaB[m_previous_selectitemI-10][1]/10)*3; m_outputlistlengthI++;
                    m_outputlistitemsaI[m_outputlistlengthI] = 513+(m_itemsaaB[m_previous_selectitemI-10][1]/10)*3; m_outputlistlengthI++;
                    m_outputlistitemsaI[m_outputlistlengthI] = 514+(m_itemsaaB[m_previous_selectitemI-10][1]/10)*3; m_outputlistlengthI++;
                }                    
               
                //only if all requirements are met
                if(m_itemsaaB[m_previous_selectitemI-10][0] > 9 && m_itemsaaB[m_previous_selectitemI-10][0] < 70 && (m_strengthI >= m_req_strI && m_dexterityI >= m_req_dexI && m_intelligenceI >= m_req_intI && m_enduranceI >= m_req_endI && m_charismaI >= m_req_chaI)){
                    m_outputlistitemsaI[m_outputlistlengthI] = 7; m_outputlistlengthI++;
                }
              
                // Type 80 gets neither entry; types 81 to 90 get 5 and 797 instead.
                if(m_itemsaaB[m_previous_selectitemI-10][0] > 69 && m_itemsaaB[m_previous_selectitemI-10][0] < 80){
                    m_outputlistitemsaI[m_outputlistlengthI] = 7; m_outputlistlengthI++;
                }
              
                if(m_itemsaaB[m_previous_selectitemI-10][0] > 80 && m_itemsaaB[m_previous_selectitemI-10][0] < 91){
                    m_outputlistitemsaI[m_outputlistlengthI] = 5; m_outputlistlengthI++;
                    m_outputlistitemsaI[m_outputlistlengthI] = 797; m_outputlistlengthI++;
                }
            }
            
            // 80 to 99 covers the skill entries 94 to 98 added in mode 0.
            if(m_previous_selectitemI > 79 && m_previous_selectitemI < 100){
            
                m_outputlistitemsaI[m_outputlistlengthI] = 7; m_outputlistlengthI++;
            
            }
            
          
            
       }
            
       // Modes 31 and 32 do not set the heading, so the previous one stays.
       if(markselectitem_ == 31){
       
            m_outputlistitemsaI[m_outputlistlengthI] = 6; m_outputlistlengthI++;
            
            //we have enough gold and fewer than 50 items
            if(m_goldcostI <= m_goldI){
                if(_numberofitemsvI() < 50){
                  m_outputlistitemsaI[m_outputlistlengthI] = 8; m_outputlistlengthI++;
                }
            }
       
       }
           
       if(markselectitem_ == 32){
       
            m_outputlistitemsaI[m_outputlistlengthI] = 6; m_outputlistlengthI++;
            
            if(m_goldcostI > 0){
              m_outputlistitemsaI[m_outputlistlengthI] = 9; m_outputlistlengthI++;
              
              //item types below 10 or above 69
              if(m_itemsaaB[m_previous_selectitemI-110][0] < 10 || m_itemsaaB[m_previous_selectitemI-110][0] > 69){
                m_outputlistitemsaI[m_outputlistlengthI] = 799; m_outputlistlengthI++;
              }
            }
       
       }
        
       if(markselectitem_ == 33){
       
        m_ueberschriftString = m_textMystic3Text._getOutputIString(513);
        
        m_outputlistitemsaI[m_outputlistlengthI] = 6; m_outputlistlengthI++;
        
        // Codes whose last two digits are 80 to 99, which in mode 0 are the skill entries.
        if(m_previous_selectitemI%100 > 79){
          m_outputlistitemsaI[m_outputlistlengthI] = 798; m_outputlistlengthI++;
        }
        
        //we have enough gold/skill points/req
        if(m_goldcostI <= m_goldI && m_spcostI <= m_skillpointsI && m_req_strI <= m_strengthI && m_req_dexI <= m_dexterityI &&  m_req_endI <= m_enduranceI &&  m_req_intI <= m_intelligenceI &&  m_req_chaI <= m_charismaI){
            m_outputlistitemsaI[m_outputlistlengthI] = 4; m_outputlistlengthI++;
        }
       
       }
       
       if(markselectitem_ == 1000){
         
         m_ueberschriftString = m_textMystic3Text._getOutputIString(757);
        
          //list starts empty
          m_outputlistlengthI = 0;
          
          //last spell in use comes first
          if(m_last_spell_in_useI != 0){
              // The last spell is listed without checking its skill; the checks below skip it so
              // it never appears twice. Spell n is code 580+n, so 12 gives 592.
              m_outputlistitemsaI[m_outputlistlengthI] = 580+m_last_spell_in_useI; m_outputlistlengthI++;
          }
          
          if(m_last_spell_in_useI != 13 && m_skillsaI[13] > 0){
            m_outputlistitemsaI[m_outputlistlengthI] = 593; m_outputlistlengthI++;
          }
            
          if(m_last_spell_in_useI != 12 && m_skillsaI[12] > 0){
            m_outputlistitemsaI[m_outputlistlengthI] = 592; m_outputlistlengthI++;
          }
        
          if(m_last_spell_in_useI != 19 && m_skillsaI[19] > 0){
            m_outputlistitemsaI[m_outputlistlengthI] = 599; m_outputlistlengthI++;
          }
            
          if(m_last_spell_in_useI != 10 && m_skillsaI[10] > 0){
            m_outputlistitemsaI[m_outputlistlengthI] = 590; m_outputlistlengthI++;
          }
            
          m_outputlistitemsaI[m_outputlistlengthI] = 1; m_outputlistlengthI++;
        
       }
       
       if(markselectitem_ == 1001){
        
          m_ueberschriftString = m_textMystic3Text._getOutputIString(624);
    
          for(int i=1; i<=3; i++){
                  m_outputlistitemsaI[m_outputlistlengthI] = i+600; m_outputlistlengthI++;
          }
          
       }
       
       if(markselectitem_ == 1010){
         
         m_ueberschriftString = m_textMystic3Text._getOutputIString(700);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;

          for(int i=1; i<=5; i++){
            m_outputlistitemsaI[m_outputlistlengthI] = 700+i;
            m_outputlistlengthI++;
          }
          
          m_outputlistitemsaI[m_outputlistlengthI] = 735;
          m_outputlistlengthI++;
          
          //only with audio support
          if(m_soundversionZ){
            m_outputlistitemsaI[m_outputlistlengthI] = 715;
            m_outputlistlengthI++;
          }        
          
          m_outputlistitemsaI[m_outputlistlengthI] = 731;
          m_outputlistlengthI++;
          
          m_outputlistitemsaI[m_outputlistlengthI] = 730;
          m_outputlistlengthI++;
          
          m_outputlistitemsaI[m_outputlistlengthI] = 706;
          m_outputlistlengthI++;
          
       
       }
       
       if(markselectitem_ == 1011){
         
          m_ueberschriftString = m_textMystic3Text._getOutputIString(701);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;

          for(int i=0; i<=7; i++){
            m_outputlistitemsaI[m_outputlistlengthI] = 900+i;
            m_outputlistlengthI++;
          }
          
          for(int i=0; i<=4; i++){
            m_outputlistitemsaI[m_outputlistlengthI] = 100+i;
            m_outputlistlengthI++;
          }
          
          for(int i=0; i<20; i++){
            m_outputlistitemsaI[m_outputlistlengthI] = 180+i;
            m_outputlistlengthI++;
          }
         
       }
       
       if(markselectitem_ == 1012){
         
          m_ueberschriftString = m_textMystic3Text._getOutputIString(705);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;
                    
          m_outputlistitemsaI[m_outputlistlengthI] = 736;
          m_outputlistlengthI++;
          
          m_outputlistitemsaI[m_outputlistlengthI] = 737;
          m_outputlistlengthI++;
          
       
       }
       
       if(markselectitem_ == 1013){
         
          m_ueberschriftString = m_textMystic3Text._getOutputIString(735);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;
                    
          m_outputlistitemsaI[m_outputlistlengthI] = 738;
          m_outputlistlengthI++;
          
          m_outputlistitemsaI[m_outputlistlengthI] = 739;
          m_outputlistlengthI++;
          
       
       }
       
       if(markselectitem_ == 1014){
         
          m_ueberschriftString = m_textMystic3Text._getOutputIString(715);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;
                    
          m_outputlistitemsaI[m_outputlistlengthI] = 716;
          m_outputlistlengthI++;
          
          m_outputlistitemsaI[m_outputlistlengthI] = 717;
          m_outputlistlengthI++;
          
       
       }
       
       if(markselectitem_ == 1015){
         
          m_ueberschriftString = m_textMystic3Text._getOutputIString(715);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;
                    
          m_outputlistitemsaI[m_outputlistlengthI] = 1716;
          m_outputlistlengthI++;
          
          m_outputlistitemsaI[m_outputlistlengthI] = 1717;
          m_outputlistlengthI++;
          
       
       }
       
       
       if(markselectitem_ == 500){
          
          m_ueberschriftString = m_textMystic3Text._getOutputIString(1);
    
          //fixed list of four entries
          m_outputlistitemsaI[0] = 1711;
          m_outputlistitemsaI[1] = 1703;
          m_outputlistitemsaI[2] = 1715;
          m_outputlistitemsaI[3] = 1706;
          
          m_outputlistlengthI = 4;
       
       }  
       
       if(markselectitem_ == 501){
          
          m_ueberschriftString = m_textMystic3Text._getOutputIString(725);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;
          for(int i=0; i<5; i++){
              m_outputlistitemsaI[m_outputlistlengthI] = 720+i;
              m_outputlistlengthI++;
          }
       
       }
       
       if(markselectitem_ == 521){
          
          m_ueberschriftString = m_textMystic3Text._getOutputIString(703);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;
          for(int i=0; i<3; i++){
              m_outputlistitemsaI[m_outputlistlengthI] = 800+i;
              m_outputlistlengthI++;
          }
          
       
       }
       
       if(markselectitem_ == 522){
          
          m_ueberschriftString = m_textMystic3Text._getOutputIString(704);
    
          m_outputlistitemsaI[0] = 1;
          m_outputlistlengthI = 1;
          for(int i=0; i<3; i++){
              m_outputlistitemsaI[m_outputlistlengthI] = 810+i;
              m_outputlistlengthI++;
          }
          
       
       }
        
       if(markselectitem_ == 523){
          
          m_ueberschriftString = m_textMystic3Text._getOutputIString(706);
        
          m_outputlistitemsaI[0] = 1;
          m_outputlistitemsaI[1] = 707;
          m_outputlistlengthI = 2;
       
       }
        
        
    }


void _updatePlayerStatsvV(){
    int i;
    m_maxmanapointsI = m_maxmanapoints_natI;
    m_maxhitpointsI = m_maxhitpoints_natI;

    m_player_defenseI=0;
    m_player_absorbsI=0;
    m_player_fire_absorbsI=0;
    m_player_add_damageI=0;
    m_player_add_undead_damageI=0;
    m_player_add_daemon_damageI=0;

    // take care about weapons
    
    if (m_equippedaB[0]>9 && m_equippedaB[0]<80){
        // Equipped values 10..79 refer to item m_itemsaaB[value-10]. The item's type minus 10
        // indexes the weapon table, and its modifier scales by percent with integer division, e.g.
        // base 20 * 115 / 100 = 23.
        m_player_melee_min_damageI=
            m_weaponsaaI[m_itemsaaB[m_equippedaB[0]-10][0]-10][0]*
            m_weapons_addaaI[m_itemsaaB[m_equippedaB[0]-10][1]][0]/100;
        m_player_melee_max_damageI=
            m_weaponsaaI[m_itemsaaB[m_equippedaB[0]-10][0]-10][1]*
            m_weapons_addaaI[m_itemsaaB[m_equippedaB[0]-10][1]][0]/100;
        m_player_melee_atrI=
            m_weaponsaaI[m_itemsaaB[m_equippedaB[0]-10][0]-10][2]*
            m_weapons_addaaI[m_itemsaaB[m_equippedaB[0]-10][1]][1]/100;
    }else{
        m_player_melee_min_damageI=0;
        m_player_melee_max_damageI=0;
        m_player_melee_atrI=0;
    }

    if (m_equippedaB[1]>9 && m_equippedaB[1]<80){
        m_player_bow_min_damageI=
            m_weaponsaaI[m_itemsaaB[m_equippedaB[1]-10][0]-10][0]*
            m_weapons_addaaI[m_itemsaaB[m_equippedaB[1]-10][1]][0]/100;
        m_player_bow_max_damageI=
            m_weaponsaaI[m_itemsaaB[m_equippedaB[1]-10][0]-10][1]*
            m_weapons_addaaI[m_itemsaaB[m_equippedaB[1]-10][1]][0]/100;
        m_player_bow_atrI=
            m_weaponsaaI[m_itemsaaB[m_equippedaB[1]-10][0]-10][2]*
            m_weapons_addaaI[m_itemsaaB[m_equippedaB[1]-10][1]][1]/100;
    }else{
        m_player_bow_min_damageI=0;
        m_player_bow_max_damageI=0;
        m_player_bow_atrI=0;
    }
    
    // take care about armory

    for(i=0;i<=5;i++) {
        if (m_equippedaB[i]>9 && m_equippedaB[i]<80){
            if (i>=2 && i<=5){
                // Armor types start at 40. Defense is scaled by modifier column 1 and absorbs by
                // column 0.
                m_player_defenseI+=
                    m_armorsaaI[m_itemsaaB[m_equippedaB[i]-10][0]-40][0]*
                    m_armors_addaaI[m_itemsaaB[m_equippedaB[i]-10][1]][1]/100;
                m_player_absorbsI+=
                    m_armorsaaI[m_itemsaaB[m_equippedaB[i]-10][0]-40][1]*
                    m_armors_addaaI[m_itemsaaB[m_equippedaB[i]-10][1]][0]/100;
            }

            // take care about runes
            for(int i2=2;i2<=3;i2++) {
                byte b=m_itemsaaB[m_equippedaB[i]-10][i2];
                // Each rune code falls in a band of 12; the offset within the band (1..12)
                // multiplies that band's attribute. For example, code 27 adds 3 *
                // m_runeattribsaaI[3][0] to both melee and bow attack.
                if (b>0 && b<=12) {
                    m_maxhitpointsI+=m_runeattribsaaI[1][0]*b;
                }
                if (b>12 && b<=24) {
                    m_maxmanapointsI+=m_runeattribsaaI[2][0]*(b-12);
                }
                if (b>24 && b<=36) {
                    m_player_melee_atrI+=m_runeattribsaaI[3][0]*(b-24);
                    m_player_bow_atrI+=m_runeattribsaaI[3][0]*(b-24);
                }
                if (b>36 && b<=48) {
                    m_player_add_undead_damageI+=m_runeattribsaaI[4][0]*(b-36);
                }
                if (b>48 && b<=60) {
                    m_player_defenseI+=m_runeattribsaaI[5][0]*(b-48);
                }
                if (b>60 && b<=72) {
                    m_player_absorbsI+=m_runeattribsaaI[6][0]*(b-60);
                }
                if (b>72 && b<=84) {
                    m_player_fire_absorbsI+=m_runeattribsaaI[7][0]*(b-72);
                }
                if (b>84 && b<=96) {
                    m_player_add_damageI+=m_runeattribsaaI[8][0]*(b-84);
                }
                if (b>96 && b<=108) {
                    m_player_add_daemon_damageI+=m_runeattribsaaI[9][0]*(b-96);
                }
            }
        }
    }
    
    // The maximums are rebuilt from the natural values on every call, so they can drop when a rune
    // is removed. Current points are cut back to match.
    if (m_hitpointsI>m_maxhitpointsI) {
        m_hitpointsI=m_maxhitpointsI;
    }

    if (m_manapointsI>m_maxmanapointsI) {
        m_manapointsI=m_maxmanapointsI;
    }
}



void _startAnimationvV(){
  m_animationThreadThread = new Thread(this);
  m_animationThreadThread.start();
}


// load an image; returns null if it cannot be loaded
private static Image createImage(String resource) {
  // Stays null when the resource cannot be read, so callers must check for null.
  Image image = null;
  try {
    image = Image.createImage(resource);
  } catch (IOException ioe) {
  }
  return image;
}

void _stopAnimationvV() {
  m_animationThreadThread = null;
}

public void run() {
  // 100 ms per frame, about 10 frames per second.
  int timeout=1000/10;

  // Acquire animThread.
  Thread thisThread = Thread.currentThread();
  try {
    // The loop ends once _stopAnimationvV clears the field or another thread is started.
    while (thisThread == m_animationThreadThread) {

      // Calculate the next frame and draw it
      long startTime = System.currentTimeMillis();
      _tickvV();
      repaint(0, 0, this.getWidth(), this.getHeight());
      serviceRepaints(); // make the picture visible

      // Loading runs in the animation thread after the first frame has been painted, so the blue
      // loading background shows first. Setting start to 0 makes it run only once.
      if (start==-99){
          _processloadvV();
          m_textMystic3Text= new Mystic3Text();
          _processloadvV();
          _setAllEnemysvV();
          _processloadvV();
          _playmusicIZ(0);
          _loadsettingsvZ();
          _setlistsvV();
          _processloadvV();
          _loadGraphicsvV();
          _processloadvV();
          _playmusicIZ(1);
          start=0;
       }

      // Delay depending on how far we are behind.
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed < timeout) {
        // wait releases the monitor, so the synchronized _tickvV is not blocked during the delay.
        synchronized (this) {
          // This is the easy way to sleep...
          wait(timeout - elapsed);
        }
      }
    }
  } catch (InterruptedException ie) {
    // An interrupted wait ends the animation loop.
  }
}

public void paint(Graphics g) {
  g.setColor(150,130,20); // display background color
  if (start==-99){
      g.setColor(0,0,255); // display background color
  }
  g.fillRect(0,0, this.getWidth(),this.getHeight());
  _drawGraphicsV(g);
}

// centers the visible map section on the player, clamped to the map borders
public void _updateMapPositionvV(){
    m_xmapI=m_xI-m_show_xI/2;
    m_ymapI=m_yI-m_show_yI/2;
    
    // The upper bound is clamped before the lower one, so a map smaller than the view ends at 0.
    // For example, x=3 with a view of 10 gives -2, which becomes 0.
    if (m_xmapI>m_xmapsizeI-m_show_xI){
        m_xmapI=m_xmapsizeI-m_show_xI;
    }

    if (m_ymapI>m_ymapsizeI-m_show_yI){
        m_ymapI=m_ymapsizeI-m_show_yI;
    }
    
    if (m_xmapI<0) {
        m_xmapI=0;
    }

    if (m_ymapI<0) {
        m_ymapI=0;
    }
  
    m_xoffsetmapI=0;
    m_yoffsetmapI=0;
}

// time relevant processing
private synchronized void _tickvV() {
  
  // animation for monsters and display startscreen
  m_monsteranimI++;
  // Keeps the counter in 0..999.
  if(m_monsteranimI==1000) {
      m_monsteranimI=0;
  }

  // calculate offset to animate the player
  if (m_goxI!=0 || m_goyI!=0){
      m_xoffsetI+=m_goxI;
      m_yoffsetI+=m_goyI;
      
      // Movement ends only when both offsets reach exactly 0.
      if (m_xoffsetI==0 && m_yoffsetI==0){
          m_goxI=0;
          m_goyI=0;
      }
  }

  if(start==0 && m_showpageI<5) {
      _checkStartupvV();
  }
  
  // change flow of action --- flow 1  ( main )
  if(start==1 || (start==0 && m_showpageI==5)) {
      _checkActionvV();
      for(int i=0;i<10;i++){
          // A message's animation value drops by 3 per tick only while its duration is still
          // positive. The duration never goes below 0.
          m_sMessageDaueraB[i]--;
          if (m_sMessageDaueraB[i]<=0){
              m_sMessageDaueraB[i]=0;
          } else{
              m_sMessageAnimaB[i]-=3;
          }
      }
  }

  // leave the text display after a while or on key press
  if(start==3 && m_showstatsI==204 &&
     (m_monsteranimI>30 || m_pressedI==5) )  {
      start=1;
      m_showstatsI=0;
      m_pressedI=0;
  }

  // move enemys only if menue is not displayed
  if (m_showstatsI==0 && start==1 &&
      (m_player_use_bowB==0 || m_player_use_bowB>=60) ){
      if(m_manashieldanimI>0) {
          m_manashieldanimI--;
      }
      _moveEnemysvV();
  }
          
  // Another key is accepted only after a tick has run.
  m_new_key_allowedI=1;
}

// startup screen: animate and wait for the key press
public void _checkStartupvV() {
        m_startanimI++;
        // Wraps to 200 rather than 0, so the first 200 start frames play only once.
        if(m_startanimI>999) {
            m_startanimI=200;
        }
        if(m_pressedI==5) {
            _createOutputlistIV(500);
            m_showstatsI=1;
            m_showpageI=5;
            m_pressedI=0;
        }
}

public void _usePotionIV(int i){
    m_must_waitI=4;
    // A modifier with tens digit 0 heals hit points, any other tens digit restores mana. The units
    // digit times 30 is the amount, e.g. 3 gives +90 hit points and 13 gives +90 mana.
    if(m_itemsaaB[i][1]/10==0) {
        m_hitpointsI+=m_itemsaaB[i][1]%10*30;
        if (m_hitpointsI>m_maxhitpointsI){
            m_hitpointsI = m_maxhitpointsI;
        }
        
    } else {
        m_manapointsI+=m_itemsaaB[i][1]%10*30;
        if (m_manapointsI>m_maxmanapointsI){
            m_manapointsI = m_maxmanapointsI;
        }
        
    }
    _removeitemIIV(i,1);
}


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
									goaround = -99;
									m_showmessageString = m_textMystic3Text._getOutputIString(551);
								}
							}
							else
							{
								goaround = -99;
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

					int attackrollI = 0;
					int damageI = 0;

					// attack rating
					int attackratingI = 0;
					if (m_player_use_bowB == 0)
						attackratingI = m_player_melee_atrI;
					else
						attackratingI = m_player_bow_atrI;

					// Weapon class / 10 - 1 selects the weapon skill: class 10-19 uses skill 0,
					// 20-29 uses skill 1 and 30-39 uses skill 2. Each level adds 15% to the
					// rating; for example, 40 at level 2 becomes 52.
					if (m_player_use_bowB == 0 && m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
						attackratingI = attackratingI
								* ((m_skillsaI[m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] / 10 - 1] * 15 + 100)) / 100;
					else if (m_player_use_bowB > 59 && m_equippedaB[1] < 80 && m_equippedaB[1] > 9)
						attackratingI = attackratingI * ((m_skillsaI[3] * 15 + 100)) / 100;

					if (m_engageI == 4 || m_engageI == 5)
						attackratingI = attackratingI * ((m_player_add_undead_damageI + 100)) / 100;
					if (m_engageI == 8)
						attackratingI = attackratingI * ((m_player_add_daemon_damageI + 100)) / 100;

					// The rating is only rolled when positive. Otherwise the attack roll stays 0
					// and only a spell can hit.
					if (attackratingI > 0)
						attackrollI = _zufallII(attackratingI);

					// enemy defense roll
					int defenserollI = _zufallII(m_enemyaaI[m_engageI][5]);

					// Enemies of type below 20 get ls * type * 3 extra defence. ls comes from byte
					// 3 of the object minus 1.
					if (m_engageI < 20)
						defenserollI = _zufallII(m_enemyaaI[m_engageI][5] + m_engageI * (ls) * 3);
					// A hit needs the attack roll to exceed the defence roll scaled by (75 + 25 *
					// difficulty) %. That is 75% at difficulty 0, 100% at 1 and 200% at 5. An
					// equipped spell (slot value above 79) always counts as a hit.
					m_damagemadeI = 0;

					// hit
					if ((attackrollI > defenserollI * (75 + m_schwierigkeitI * 25) / 100 && goaround >= 0) || (m_player_use_bowB > 59 && m_equippedaB[1] > 79)
							|| (m_player_use_bowB == 0 && m_equippedaB[0] > 79))
					{

						if (m_player_use_bowB == 0 && m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
							damageI = _zufallII(m_player_melee_max_damageI - m_player_melee_min_damageI) + m_player_melee_min_damageI;
						else if (m_player_use_bowB > 59 && m_equippedaB[1] < 80 && m_equippedaB[1] > 9)
							damageI = _zufallII(m_player_bow_max_damageI - m_player_bow_min_damageI) + m_player_bow_min_damageI;

						damageI += m_player_add_damageI + goaround;

						if (m_player_use_bowB == 0 && m_equippedaB[0] < 80 && m_equippedaB[0] > 9)
							damageI = damageI
									* ((m_skillsaI[m_weaponsaaI[m_itemsaaB[m_equippedaB[0] - 10][0] - 10][4] / 10 - 1] * 10 + 100)) / 100;
						else if (m_player_use_bowB > 59 && m_equippedaB[1] < 80 && m_equippedaB[1] > 9)
							damageI = damageI * ((m_skillsaI[3] * 10 + 100)) / 100;

						// Skill 4 adds 10% per level on top of the weapon skill bonus. For
						// example, 20 with weapon skill 3 becomes 26, and with skill 4 at 2 it
						// becomes 31.
						damageI = damageI * ((m_skillsaI[4] * 10 + 100)) / 100;

						// This is a critical hit. At skill 3, damage is multiplied by 2.3, so 26
						// becomes 59.
						if (_zufallII(20) < m_skillsaI[5] + 1 && m_skillsaI[5] > 0)
						{
							damageI = damageI * ((200 + m_skillsaI[5] * 10)) / 100;
						}

						// Writes skill 11 / 2 + 5 into byte 8 of the target object.
						if (_zufallII(20) < m_skillsaI[11] + 1 && m_skillsaI[11] > 0)
						{
							m_kartenobjectaaB[m_engagenrI][8] = (byte) (m_skillsaI[11] / 2 + 5);

						}

						// melee spell
						if (m_player_use_bowB == 0 && m_equippedaB[0] > 79)
						{
							damageI = 0;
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

								damageI = _zufallII(lg - ld) + ld;

								m_spellanimI = 4;
								m_spellanimkindI = m_equippedaB[0];

								// spell 94 only hurts enemy types 4 and 5
								if (m_equippedaB[0] == 94 && m_engageI != 4 && m_engageI != 5)
								{
									damageI = 0;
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

									damageI /= 2;
								}
							}
						}

						// ranged spell
						if (m_player_use_bowB >= 59 && m_equippedaB[1] > 79)
						{
							damageI = 0;
							m_must_waitI += 5;
							if (m_manapointsI >= m_spellsaaI[m_equippedaB[1] - 92][0] + m_skillsaI[(m_equippedaB[1]) - 80] * m_spellsaaI[m_equippedaB[1] - 92][1])
							{
								m_manapointsI -= m_spellsaaI[m_equippedaB[1] - 92][0] + m_skillsaI[(m_equippedaB[1]) - 80] * m_spellsaaI[m_equippedaB[1] - 92][1];

								int ld = m_spellsaaI[m_equippedaB[1] - 92][2] + m_spellsaaI[m_equippedaB[1] - 92][4] * m_skillsaI[m_equippedaB[1] - 80] + (m_intelligenceI + m_charismaI)
										/ 6;
								int lg = m_spellsaaI[m_equippedaB[1] - 92][3] + m_spellsaaI[m_equippedaB[1] - 92][5] * m_skillsaI[m_equippedaB[1] - 80] + (m_intelligenceI + m_charismaI)
										/ 3;

								damageI = _zufallII(lg - ld) + ld;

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

									damageI /= 2;
								}

							}
							else
							{
								m_player_use_bowB = 0;
							}
						}

						if (m_engageI >= 4 && m_engageI <= 5)
							damageI = damageI * ((m_player_add_undead_damageI + 100)) / 100;
						if (m_engageI == 8)
							damageI = damageI * ((m_player_add_daemon_damageI + 100)) / 100;

						// subtract the enemy defense
						if (bowhit == 0)
						{
							// Armour is scaled by the same difficulty factor as defence. Enemy
							// types below 20 additionally lose ls * (type + 3) / 4, and type 9
							// loses ls * 10 more.
							damageI -= m_enemyaaI[m_engageI][3] * (75 + m_schwierigkeitI * 25) / 100;

							if (m_engageI < 20)
								damageI -= (ls) * (m_engageI + 3) / 4;
							if (m_engageI == 9)
								damageI -= (ls) * 10;
						}

						// A class 50-59 bow replaces the whole damage value with a fresh roll plus
						// the flat bonus. Skill multipliers, critical hit, ammunition bonus and
						// spell results computed above are all dropped, and enemy armour is not
						// subtracted.
						if (bowhit == 1)
							damageI = _zufallII(m_player_bow_max_damageI - m_player_bow_min_damageI) + m_player_bow_min_damageI + m_player_add_damageI;

						// manashield bonus damage
						if (m_manashieldanimI > 0 && m_manashieldI == 3)
						{
							damageI += m_skillsaI[12] * 3;
						}

						// The clamp keeps the stored hit points from growing when armour exceeds
						// the damage.
						if (damageI < 0)
							damageI = 0;

						m_damagemadeI = (damageI);

						m_showmessageString = "+" + damageI;

						m_sMessageColoraI[lan] = 255;

						if (m_kartenobjectaaB[m_engagenrI][2] < 30 && m_kartenobjectaaB[m_engagenrI][2] > 0)
						{

							// Enemy hit points are split across two bytes: byte 4 holds the value
							// mod 100, and byte 5 holds the hundreds times 4, with its two low
							// bits kept as flags. For example, 250 points is byte 4 = 50 and byte
							// 5 = flags + 8. Because byte 5 tops out at 127, the most this layout
							// can hold is 31 hundreds plus 99.
							int zdez = m_kartenobjectaaB[m_engagenrI][4] + m_kartenobjectaaB[m_engagenrI][5] / 4 * 100 - damageI;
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

						// A save that fails keeps the slot list open, as a failed load does.
						if (_savegameIZ(m_selectitemI - 810))
						{
							m_movexI = 0;
							m_moveyI = 0;
							m_showstatsI = 0;
						}
						else
						{
							m_showstatsI = 1;
							m_showpageI = 5;
						}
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
					_savegameIZ(0);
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
		int slotI = 0;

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
									for (slotI = 0; slotI <= 59; slotI++)
									{
										// With no x distance, newenemyxI is the enemy's own x.
										// This loop then matches the enemy itself, which blocks
										// the x step and falls through to the y attempt.
										if (m_kartenobjectaaB[slotI][0] == newenemyxI && 
											m_kartenobjectaaB[slotI][1] == m_kartenobjectaaB[enemycharI][1]) mapentryI = 0;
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
											slotI=50;
											while (m_kartenobjectaaB[slotI][2] != 0 && slotI < 59) slotI++;
											//vv Wurde ein freier Monsterplatz gefunden?
											if (slotI < 59 || m_kartenobjectaaB[slotI][2] == 0)
											{
												//vv   Neuen Monsterposition zuordnen
												m_kartenobjectaaB[slotI][2] = (byte)spawnmobI;
												// The child inherits the parent's level. Field 5 = 2
												// starts it in pursuit mode 2 with no hundreds of
												// hit points.
												m_kartenobjectaaB[slotI][3] = m_kartenobjectaaB[enemycharI][3];
												m_kartenobjectaaB[slotI][4] = (byte)(m_enemyaaI[spawnmobI][0] % 100);
												m_kartenobjectaaB[slotI][5] =  2;
												// The parent stays where it is. The child takes the
												// target cell. The parent's field 6 is 0 here,
												// because only idle enemies reach this branch.
												m_kartenobjectaaB[slotI][6] = (byte) -((newenemyxI - m_kartenobjectaaB[enemycharI][0]) * m_gamespeedI);
												m_kartenobjectaaB[slotI][7] = 0;
												m_kartenobjectaaB[slotI][8] = 0;
												m_kartenobjectaaB[slotI][9] = (byte) ((newenemyxI - m_kartenobjectaaB[enemycharI][0]) * 4 + m_kartenobjectaaB[enemycharI][6]);
												m_kartenobjectaaB[slotI][10] = 0;
												//vv Position beziehen
												m_kartenobjectaaB[slotI][0] = (byte) newenemyxI;
												m_kartenobjectaaB[slotI][1] = m_kartenobjectaaB[enemycharI][1];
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
										
										for (slotI = 0; slotI <= 59; slotI++)
										{
											if (m_kartenobjectaaB[slotI][0] == m_kartenobjectaaB[enemycharI][0] && 
												m_kartenobjectaaB[slotI][1] == newenemyyI) mapentryI= 0;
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
												slotI=50;
												while (m_kartenobjectaaB[slotI][2] != 0 && slotI < 59) slotI++;
												//vv Wurde ein freier Monsterplatz gefunden?
												if (slotI < 59 || m_kartenobjectaaB[slotI][2] == 0)
												{
													//vv  Neuen Monsterposition zuordnen
													m_kartenobjectaaB[slotI][2] = (byte)spawnmobI;
													m_kartenobjectaaB[slotI][3] = m_kartenobjectaaB[enemycharI][3];
													m_kartenobjectaaB[slotI][4] = (byte)(m_enemyaaI[spawnmobI][0] % 100);
													m_kartenobjectaaB[slotI][5] =  2;
													m_kartenobjectaaB[slotI][7] = (byte) -((newenemyyI - m_kartenobjectaaB[enemycharI][1]) * m_gamespeedI);
													m_kartenobjectaaB[slotI][6] = 0;
													m_kartenobjectaaB[slotI][8] = 0;
													m_kartenobjectaaB[slotI][10] = (byte) ((newenemyyI - m_kartenobjectaaB[enemycharI][1]) * 4 + m_kartenobjectaaB[enemycharI][7]);
													m_kartenobjectaaB[slotI][9] = 0;
													//vv Position beziehen
													m_kartenobjectaaB[slotI][1] = (byte) newenemyyI;
													m_kartenobjectaaB[slotI][0] = m_kartenobjectaaB[enemycharI][0];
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
					m_kartenobjectaaB[enemycharI][11] = (byte)(m_kartenobjectaaB[enemycharI][11] & 3);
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
			slotI=0;
			
			while (slotI < 10 && m_sMessageDaueraB[slotI] != 0) slotI++;
			
			m_sMessageaString[slotI] = "-" + m_damagetakenI; 
			m_sMessageXaB[slotI] = (byte) m_xI;
			m_sMessageYaB[slotI] = (byte) m_yI;
			// 16711680 is 0xFF0000, red as 24-bit RGB.
			m_sMessageColoraI[slotI] = 16711680;
			m_sMessageAnimaB[slotI] = 0;
			m_sMessageDaueraB[slotI] = 7;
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
		int enemycharI	= 0;
		int slotI = 0;
		int tempenemyattackI = 0;
		int enemylevelI = 0;
		
		for (enemycharI = 0; enemycharI < 60; enemycharI++){ 
			//vv Alle Gegner im Bereich
			if (m_kartenobjectaaB[enemycharI][0] >= left && 
				m_kartenobjectaaB[enemycharI][0] <= right &&
				m_kartenobjectaaB[enemycharI][1] >= top &&
				m_kartenobjectaaB[enemycharI][1] <= bottom &&
				m_kartenobjectaaB[enemycharI][2] < 30 && 
				m_kartenobjectaaB[enemycharI][0] > 0){
					m_showmessageString = "---";
					
					//vv Enemycombatstate: 11 = Der gegner ist auf den spieler aufmerksam geworden
					m_kartenobjectaaB[enemycharI][5] = (byte) (m_kartenobjectaaB[enemycharI][5] | 3);
					//vv Damage messagebox
					slotI=0;
					while (slotI < 10 && m_sMessageDaueraB[slotI] != 0) slotI++;
					m_sMessageXaB[slotI] = m_kartenobjectaaB[enemycharI][0];
					m_sMessageYaB[slotI] = m_kartenobjectaaB[enemycharI][1];
					//vv Enemylevel berechnen
					enemylevelI = m_kartenobjectaaB[enemycharI][3] - 1;
					// Enemy level is stored from 1, so level 1 gives no extra reduction below.
					m_sMessageAnimaB[slotI] = 0;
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
					m_sMessageColoraI[slotI] = 255;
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

						_enemydeadIIV(m_kartenobjectaaB[enemycharI][2],enemycharI,slotI);
					}
					
					m_sMessageaString[slotI] = m_showmessageString;
					
					m_sMessageDaueraB[slotI] = 7;

			}	

		}
		
	}

	/**
	 * Grants experience for a killed enemy. A normal enemy becomes type 31 and keeps its type in
	 * field 4 and its level in field 5. A boss slot is emptied.
	 */
	private void _enemydeadIIV(int enemymobI, int enemycharI, int slotI)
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
					m_sMessageColoraI[slotI] = 65535;
					//vv zp 
					m_kartenobjectaaB[enemycharI][4] = m_kartenobjectaaB[enemycharI][2];
					
					//vv attackstate
					m_kartenobjectaaB[enemycharI][5] = m_kartenobjectaaB[enemycharI][3];
					
					//vv artstemp
					m_kartenobjectaaB[enemycharI][2] = 31;
					
					_setEnemyBBV(m_worldmapB,(byte)enemycharI,(byte)2);
				}
				//vv Boss
				if (enemymobI >= 15 && enemymobI < 21){
					
					
					//vv artstemp
					m_kartenobjectaaB[enemycharI][5] = 0;
					m_kartenobjectaaB[enemycharI][2] = 0;
					m_kartenobjectaaB[enemycharI][0] = 99;
					//vv showgametext
					m_showkillI = 1;
					
					m_showmessageString = "0 " + m_textMystic3Text._getOutputIString(401);
					// 16777215 is 0xFFFFFF, white.
					m_sMessageColoraI[slotI] = 16777215;
					
				}

				enemymobI = 0;
				enemycoinI = 0;
			
	}


    public void keyPressed(int keyCode) {
        // Only one key is handled per allowance. The flag is cleared here, and keys are ignored
        // until it is set to 1 again.
        if (m_new_key_allowedI == 1) {
            m_new_key_allowedI = 0;
            int gameAction = getGameAction(keyCode);
            // 35 is the MIDP code for '#', which is ignored entirely.
            if (keyCode != 35) {
                m_movexI = 0;
                m_moveyI = 0;
                switch (keyCode) {
                    case 49: // '1'
                        m_pressedI = 1;
                        break;

                    case 50: // '2'
                        // With inverted controls on the map (start 1, no stats screen), the axes
                        // swap: up/down move along x, right/left along y.
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_movexI = -1;
                        else
                            m_moveyI = -1;
                        m_pressedI = 2;
                        break;

                    case 51: // '3'
                        m_pressedI = 3;
                        break;

                    case 52: // '4'
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_moveyI = 1;
                        else
                            m_movexI = -1;
                        break;

                    case 53: // '5'
                        m_pressedI = 5;
                        break;

                    case 54: // '6'
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_moveyI = -1;
                        else
                            m_movexI = 1;
                        break;

                    case 55: // '7'
                        m_pressedI = 7;
                        break;

                    case 56: // '8'
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_movexI = 1;
                        else
                            m_moveyI = 1;
                        break;

                    case 57: // '9'
                        m_pressedI = 9;
                        break;

                    case 42: // '*'
                        break;

                    case 48: // '0'
                        break;

                    // Keys outside the digits fall back to game actions; FIRE counts as '5'.
                    default:
                        switch (gameAction) {
                            case 1: // UP
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_movexI = -1;
                                else
                                    m_moveyI = -1;
                                break;

                            case 6: // DOWN
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_movexI = 1;
                                else
                                    m_moveyI = 1;
                                break;

                            case 5: // RIGHT
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_moveyI = -1;
                                else
                                    m_movexI = 1;
                                break;

                            case 2: // LEFT
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_moveyI = 1;
                                else
                                    m_movexI = -1;
                                break;

                            case 8: // FIRE
                                m_pressedI = 5;
                                break;
                        }
                        break;
                }
                // '5' pages through pending text; when it runs out, leave the text screen
                if (m_lines_of_text_remainI > 0 && m_pressedI == 5) {
                    // Example: 10 pending lines at 4 per page leave 6, then 2, then -2, which is
                    // clamped to 0 and ends the text.
                    m_lines_of_text_remainI -= m_maxtextitemsI;
                    m_lines_of_textI += m_maxtextitemsI;
                    if (m_lines_of_text_remainI <= 0) {
                        m_lines_of_text_remainI = 0;
                        // Ending a text screen (start 10) returns to state 1. When m_showstatsI is
                        // 204 it goes to state 3 instead, with the monster animation restarted.
                        if (start == 10) {
                            if (m_showstatsI != 204)
                                start = 1;
                            else
                            {
                                start = 3;
                                m_monsteranimI = 0;
                            }
                            // When m_previous_selectitemI is 798, the saved item page and cursor
                            // are put back.
                            if (m_previous_selectitemI == 798) {
                                m_showitemcursorI = m_last_showitemcursorI;
                                m_showitempageI = m_last_showitempageI;
                                m_previous_selectitemI = 0;
                            }
                        } else
                        if (start == 1 && m_showstatsI > 0)
                            m_showstatsI = 0;
                        else
                        if (start == 11)
                            _restartvV();
                        else
                        if (start == 12)
                        {
                            _prepareTextoutputIV(732);
                            start = 10;
                        }
                    }
                    m_pressedI = 0;
                }
                // While text is still pending, other presses are swallowed, except when
                // m_showstatsI is 99.
                if (m_lines_of_text_remainI > 0 && m_showstatsI != 99)
                    m_pressedI = 0;
                if (m_pressedI == 5) {
                    _tickvV();
                    m_pressedI = 0;
                }
                // In state 1 with a stats screen shown, any key runs one tick and its movement is
                // discarded.
                if (m_showstatsI > 0 && start == 1) {
                    _tickvV();
                    m_pressedI = 0;
                    m_movexI = 0;
                    m_moveyI = 0;
                }
            }
        }
    }

    private void _restartvV() {
        start = 0;
        m_showstatsI = 0;
        m_showpageI = 3;
        _playmusicIZ(1);
    }

    /**
     * Same key mapping as keyPressed, but without the text paging or ticks, so a held key only
     * updates move and press state.
     */
    protected void keyRepeated(int keyCode) {
        if (m_new_key_allowedI == 1) {
            m_new_key_allowedI = 0;
            int gameAction = getGameAction(keyCode);
            if (keyCode != 35) {
                m_movexI = 0;
                m_moveyI = 0;
                switch (keyCode) {
                    case 49: // '1'
                        m_pressedI = 1;
                        break;

                    case 50: // '2'
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_movexI = -1;
                        else
                            m_moveyI = -1;
                        m_pressedI = 2;
                        break;

                    case 51: // '3'
                        m_pressedI = 3;
                        break;

                    case 52: // '4'
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_moveyI = 1;
                        else
                            m_movexI = -1;
                        break;

                    case 53: // '5'
                        m_pressedI = 5;
                        break;

                    case 54: // '6'
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_moveyI = -1;
                        else
                            m_movexI = 1;
                        break;

                    case 55: // '7'
                        m_pressedI = 7;
                        break;

                    case 56: // '8'
                        if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                            m_movexI = 1;
                        else
                            m_moveyI = 1;
                        break;

                    case 57: // '9'
                        m_pressedI = 9;
                        break;

                    case 42: // '*'
                        break;

                    case 48: // '0'
                        break;

                    default:
                        switch (gameAction) {
                            case 1: // UP
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_movexI = -1;
                                else
                                    m_moveyI = -1;
                                break;

                            case 6: // DOWN
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_movexI = 1;
                                else
                                    m_moveyI = 1;
                                break;

                            case 5: // RIGHT
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_moveyI = -1;
                                else
                                    m_movexI = 1;
                                break;

                            case 2: // LEFT
                                if (start == 1 && m_showstatsI == 0 && m_invertcontrolsZ)
                                    m_moveyI = 1;
                                else
                                    m_movexI = -1;
                                break;

                            case 8: // FIRE
                                m_pressedI = 5;
                                break;
                        }
                        break;
                }
                int i1 = keyCode;
            }
        }
    }

    protected void keyReleased(int i) {
        // Releasing any key stops movement and clears the press.
        m_movexI = 0;
        m_moveyI = 0;
        m_pressedI = 0;
    }

    // Random number in [0, max), or 0 when max is not positive
    private int _zufallII(int max) {
        int value = 0;
        value = m_randomRandom.nextInt();
        if (value < 0)
            value *= -1;
        value = max <= 0 ? 0 : value % max;
        return value;
    }

    private void _copyCreateobjectsvV() {
        int i = 0;
        int j = 0;
        // Rows 0..49 of the first 7 columns are taken from the create object table and zeroed
        // there, so they are moved, not shared. Rows 50..59 start empty.
        for (int k = 0; k < 60; k++) {
            for (int l = 0; l < 7; l++)
                if (k < 50) {
                    m_kartenobjectaaB[k][l] = m_mapcrMystic3Create.m_kartenobjectaaB[k][l];
                    m_mapcrMystic3Create.m_kartenobjectaaB[k][l] = 0;
                } else {
                    m_kartenobjectaaB[k][l] = 0;
                }

            // Columns 7..11 are cleared in every row, so nothing held there carries over.
            for (int i1 = 7; i1 < 12; i1++)
                m_kartenobjectaaB[k][i1] = 0;

        }

    }

    private void _copyCreatemapsvV() {
        int i = 0;
        int j = 0;
        int k = 0;
        // Copies the 50x50 terrain grid. Unlike the objects, the source is left as it was.
        for (int l = 0; l < 50; l++)
            for (int i1 = 0; i1 < 50; i1++) {
                k = m_mapcrMystic3Create.m_karteaaB[l][i1];
                m_landkarteaaB[l][i1] = (byte) k;
            }

    }

    // Inserts an item into the sorted list; stackable kinds are merged, the count held as units plus hundreds
    private void _additemBBBV(byte category, byte kind, byte units, byte hundreds) {
        int i = 0;
        int j = 0;
        boolean flag = false;
        // Finds the insertion point. Rows are sorted by category, then kind, and a row with
        // category 0 ends the list. The scan stops at the first row not below the new item, or at
        // the first empty row.
        for (; category > m_itemsaaB[i][0] || category >= m_itemsaaB[i][0] && kind > m_itemsaaB[i][1]; i++)
            if (m_itemsaaB[i][0] == 0)
                break;

        // Only categories below 10 or from 70 up stack. Any other item always gets a row of its
        // own, even when that kind is already held.
        if ((category < 10 || category >= 70) && category == m_itemsaaB[i][0] && kind == m_itemsaaB[i][1]) {
            // Once a stack is full, several rows of one kind can exist, so the amount goes onto
            // the last of them.
            for (; category == m_itemsaaB[i + 1][0] && kind == m_itemsaaB[i + 1][1]; i++);
            flag = true;
            if (m_itemsaaB[i][2] == 99 && m_itemsaaB[i][3] == 99) {
                flag = false;
            } else {
                // The count is units + 100 * hundreds. For example, 3 hundreds 50 units plus 70
                // units gives 120 units, which carries to 4 hundreds 20 units (420).
                m_itemsaaB[i][2] += units;
                for (m_itemsaaB[i][3] += hundreds; m_itemsaaB[i][2] >= 100; m_itemsaaB[i][3]++)
                    m_itemsaaB[i][2] -= 100;

                // A stack is pinned at 99/99 once hundreds passes 99, and flag is cleared so a new
                // row of this kind is inserted.
                if (m_itemsaaB[i][3] > 99) {
                    flag = false;
                    units = (byte) (m_itemsaaB[i][2] + 1);
                    m_itemsaaB[i][2] = 99;
                    hundreds = (byte) (m_itemsaaB[i][3] - 100);
                    m_itemsaaB[i][3] = 99;
                }
            }
        }
        if (!flag) {
            // Shifts rows i..68 down one place to open row i. Row 69 is overwritten, so a full
            // list loses its last row.
            j = 68;
            do {
                if (j < i)
                    break;
                m_itemsaaB[j + 1][0] = m_itemsaaB[j][0];
                m_itemsaaB[j + 1][1] = m_itemsaaB[j][1];
                m_itemsaaB[j + 1][2] = m_itemsaaB[j][2];
                m_itemsaaB[j + 1][3] = m_itemsaaB[j][3];
                j--;
            } while (true);
            m_itemsaaB[i][0] = category;
            m_itemsaaB[i][1] = kind;
            m_itemsaaB[i][2] = units;
            m_itemsaaB[i][3] = hundreds;
            j = 0;
            do {
                if (j >= 10)
                    break;
                // Equipment slots holding 10..79 point at item row (value - 10). Rows at or after
                // i moved down, so those references follow them.
                if (m_equippedaB[j] >= i + 10 && m_equippedaB[j] < 80)
                    m_equippedaB[j]++;
                j++;
            } while (true);
            if (category >= 70 && category <= 79)
                _autoammovV();
        }
    }

    // Returns the item's index, 100 if it is missing, or 101 if fewer than amount are held
    private int _hasitemBBI(byte category, byte kind, byte amount) {
        int i = 0;
        do {
            // The scan stops at row 69, the last row. 100 and 101 lie outside 0..69, so
            // callers can tell them from an index.
            if (m_itemsaaB[i][0] == category && m_itemsaaB[i][1] == kind || i >= 69) {
                if (m_itemsaaB[i][0] != category || m_itemsaaB[i][1] != kind) {
                    i = 100;
                } else if (amount != 1 && m_itemsaaB[i][2] + m_itemsaaB[i][3] * 100 < amount) {
                    i = 101;
                }
                break;
            }
            i++;
        } while (true);
        return i;
    }

    private void _removeitemIIV(int i, int amount) {
        int k = 0;
        if (m_itemsaaB[i][0] <= 9 || m_itemsaaB[i][0] >= 70) {
            int l = m_itemsaaB[i][2];
            // Borrows 100 from hundreds while units are negative. For example, 3 hundreds 20 units
            // minus 50 gives -30, then 70 units with 2 hundreds (270).
            l -= amount;
            for (; l < 0 && m_itemsaaB[i][3] > 0; m_itemsaaB[i][3]--)
                l += 100;

            m_itemsaaB[i][2] = (byte) l;
            // A stack that reaches 0, or goes below 0 with no hundreds left to borrow, loses its
            // row.
            if (m_itemsaaB[i][2] <= 0 && m_itemsaaB[i][3] <= 0) {
                k = i;
                // Moves later rows up and clears row 69, keeping filled rows contiguous for the
                // end-of-list scans.
                do {
                    if (k >= 69)
                        break;
                    m_itemsaaB[k][0] = m_itemsaaB[k + 1][0];
                    m_itemsaaB[k][1] = m_itemsaaB[k + 1][1];
                    m_itemsaaB[k][2] = m_itemsaaB[k + 1][2];
                    m_itemsaaB[k][3] = m_itemsaaB[k + 1][3];
                    k++;
                } while (true);
                m_itemsaaB[69][0] = 0;
                m_itemsaaB[69][1] = 0;
                m_itemsaaB[69][2] = 0;
                m_itemsaaB[69][3] = 0;
                k = 0;
                // A slot pointing at the removed row is set to 0, which fails the > 9 test, so it
                // is not decremented as well. Slots pointing further down are decremented to
                // follow their rows.
                do {
                    if (k >= 10)
                        break;
                    if (m_equippedaB[k] == i + 10)
                        m_equippedaB[k] = 0;
                    if (m_equippedaB[k] > 9 && m_equippedaB[k] < 80 && m_equippedaB[k] >= i + 10)
                        m_equippedaB[k]--;
                    k++;
                } while (true);
            }
        } else {
            // Non-stacking items lose their whole row, whatever amount was asked.
            k = i;
            do {
                if (k >= 69)
                    break;
                m_itemsaaB[k][0] = m_itemsaaB[k + 1][0];
                m_itemsaaB[k][1] = m_itemsaaB[k + 1][1];
                m_itemsaaB[k][2] = m_itemsaaB[k + 1][2];
                m_itemsaaB[k][3] = m_itemsaaB[k + 1][3];
                k++;
            } while (true);
            m_itemsaaB[69][0] = 0;
            m_itemsaaB[69][1] = 0;
            m_itemsaaB[69][2] = 0;
            m_itemsaaB[69][3] = 0;
            for (k = 0; k < 10; k++) {
                if (m_equippedaB[k] == i + 10)
                    m_equippedaB[k] = 0;
                if (m_equippedaB[k] > 9 && m_equippedaB[k] < 80 && m_equippedaB[k] >= i + 10)
                    m_equippedaB[k]--;
            }

        }
    }

    private int _numberofitemsvI() {
        int i = 0;
        // Counts rows up to the first empty one, at most 69. This relies on filled rows being
        // contiguous from row 0.
        for (i = 0; m_itemsaaB[i][0] != 0 && i < 69; i++);
        return i;
    }


    // Fills the data tables: names come from the text table, values are set directly
    private void _setlistsvV(){
         //Feinde 
       m_enemyaaI[1][0]=10; m_enemyaaI[1][1]=1; m_enemyaaI[1][2]=3; m_enemyaaI[1][3]=1; m_enemyaaI[1][4]=20; m_enemyaaI[1][5]=10; m_enemyaaI[1][6]=3; m_enemyaaI[1][7]=2; m_enemyaaI[1][8]=5; m_enemyaaI[1][9]=28;
       // In every enemy row set here, column 1 is no larger than column 2. For example, row 4
       // holds 7 and 14.
       m_enemyaaI[2][0]=15; m_enemyaaI[2][1]=3; m_enemyaaI[2][2]=5; m_enemyaaI[2][3]=0; m_enemyaaI[2][4]=40; m_enemyaaI[2][5]=20; m_enemyaaI[2][6]=5; m_enemyaaI[2][7]=4; m_enemyaaI[2][8]=8; m_enemyaaI[2][9]=16;
       m_enemyaaI[3][0]=20; m_enemyaaI[3][1]=6; m_enemyaaI[3][2]=9; m_enemyaaI[3][3]=2; m_enemyaaI[3][4]=60; m_enemyaaI[3][5]=30; m_enemyaaI[3][6]=8; m_enemyaaI[3][7]=6; m_enemyaaI[3][8]=12; m_enemyaaI[3][9]=16;
       m_enemyaaI[4][0]=40; m_enemyaaI[4][1]=7; m_enemyaaI[4][2]=14; m_enemyaaI[4][3]=5; m_enemyaaI[4][4]=100;m_enemyaaI[4][5]=50; m_enemyaaI[4][6]=12;m_enemyaaI[4][7]=12; m_enemyaaI[4][8]=25; m_enemyaaI[4][9]=35;
       m_enemyaaI[5][0]=55; m_enemyaaI[5][1]=10; m_enemyaaI[5][2]=15; m_enemyaaI[5][3]=10; m_enemyaaI[5][4]=150;m_enemyaaI[5][5]=75; m_enemyaaI[5][6]=16;m_enemyaaI[5][7]=20; m_enemyaaI[5][8]=32; m_enemyaaI[5][9]=35;
       m_enemyaaI[6][0]=65; m_enemyaaI[6][1]=15; m_enemyaaI[6][2]=20; m_enemyaaI[6][3]=12; m_enemyaaI[6][4]=200;m_enemyaaI[6][5]=125;m_enemyaaI[6][6]=20;m_enemyaaI[6][7]=22; m_enemyaaI[6][8]=40; m_enemyaaI[6][9]=35;
       m_enemyaaI[7][0]=75; m_enemyaaI[7][1]=20; m_enemyaaI[7][2]=30; m_enemyaaI[7][3]=20; m_enemyaaI[7][4]=300;m_enemyaaI[7][5]=150;m_enemyaaI[7][6]=26;m_enemyaaI[7][7]=30; m_enemyaaI[7][8]=60; m_enemyaaI[7][9]=35;
       m_enemyaaI[8][0]=100;m_enemyaaI[8][1]=30; m_enemyaaI[8][2]=40; m_enemyaaI[8][3]=30; m_enemyaaI[8][4]=400;m_enemyaaI[8][5]=200;m_enemyaaI[8][6]=30;m_enemyaaI[8][7]=40; m_enemyaaI[8][8]=75; m_enemyaaI[8][9]=35;
       m_enemyaaI[9][0]=100;m_enemyaaI[9][1]=40; m_enemyaaI[9][2]=60; m_enemyaaI[9][3]=200;m_enemyaaI[9][4]=600;m_enemyaaI[9][5]=350;m_enemyaaI[9][6]=35;m_enemyaaI[9][7]=70; m_enemyaaI[9][8]=100;m_enemyaaI[9][9]=30;
       
       // Rows 10-15 are not written here. Rows 16-18 stop at column 8, so their column 9 keeps
       // whatever the array already held.
       m_enemyaaI[16][0]=5;  m_enemyaaI[16][1]=15; m_enemyaaI[16][2]=25; m_enemyaaI[16][3]=0; m_enemyaaI[16][4]=250; m_enemyaaI[16][5]=1; m_enemyaaI[16][6]=0; m_enemyaaI[16][7]=1; m_enemyaaI[16][8]=2;
       m_enemyaaI[17][0]=5;  m_enemyaaI[17][1]=20; m_enemyaaI[17][2]=30; m_enemyaaI[17][3]=0; m_enemyaaI[17][4]=400; m_enemyaaI[17][5]=1; m_enemyaaI[17][6]=0; m_enemyaaI[17][7]=1; m_enemyaaI[17][8]=2;
       m_enemyaaI[18][0]=5;  m_enemyaaI[18][1]=30; m_enemyaaI[18][2]=45; m_enemyaaI[18][3]=0; m_enemyaaI[18][4]=550; m_enemyaaI[18][5]=1; m_enemyaaI[18][6]=0; m_enemyaaI[18][7]=1; m_enemyaaI[18][8]=2;
             
       //Waffen
       for (int i = 0; i <= 25; i++) m_weaponnamesaString[i] = m_textMystic3Text._getOutputIString(10+i);
       // This has to follow the loop above, which also wrote entry 0 (from text id 10). Moving it
       // earlier would let the text-table name win.
       m_weaponnamesaString[0] ="Fäuste";
       // In every weapon row, column 0 is no larger than column 1. For example, row 3 holds 12 and
       // 20.
       m_weaponsaaI[0][0]=1;m_weaponsaaI[0][1]=2;m_weaponsaaI[0][2]=20;m_weaponsaaI[0][3]=0;m_weaponsaaI[0][4]=10;m_weaponsaaI[0][5]=0; 
       // Rows run in blocks 1-6, 7-12, 13-18 and 19-24. Column 4 shares its tens digit within a
       // block (11-12, 21-22, 31-32, 41-42), and column 5 rises inside each block.
       m_weaponsaaI[1][0]=4;m_weaponsaaI[1][1]=8;m_weaponsaaI[1][2]=20;m_weaponsaaI[1][3]=10;m_weaponsaaI[1][4]=11; m_weaponsaaI[1][5]=25;
       m_weaponsaaI[2][0]=7;m_weaponsaaI[2][1]=12;m_weaponsaaI[2][2]=40;m_weaponsaaI[2][3]=16;m_weaponsaaI[2][4]=11; m_weaponsaaI[2][5]=100;
       m_weaponsaaI[3][0]=12;m_weaponsaaI[3][1]=20;m_weaponsaaI[3][2]=60;m_weaponsaaI[3][3]=24;m_weaponsaaI[3][4]=12; m_weaponsaaI[3][5]=250; 
       m_weaponsaaI[4][0]=16;m_weaponsaaI[4][1]=25;m_weaponsaaI[4][2]=100;m_weaponsaaI[4][3]=32;m_weaponsaaI[4][4]=12; m_weaponsaaI[4][5]=750;
       m_weaponsaaI[5][0]=24;m_weaponsaaI[5][1]=30;m_weaponsaaI[5][2]=150;m_weaponsaaI[5][3]=45;m_weaponsaaI[5][4]=12; m_weaponsaaI[5][5]=1500;
       m_weaponsaaI[6][0]=30;m_weaponsaaI[6][1]=45;m_weaponsaaI[6][2]=200;m_weaponsaaI[6][3]=55;m_weaponsaaI[6][4]=12; m_weaponsaaI[6][5]=4000;
       // A new block starts here, so column 5 drops back from 4000 to 30.
       m_weaponsaaI[7][0]=6;m_weaponsaaI[7][1]=10;m_weaponsaaI[7][2]=20;m_weaponsaaI[7][3]=14;m_weaponsaaI[7][4]=21;  m_weaponsaaI[7][5]=30;
       m_weaponsaaI[8][0]=10;m_weaponsaaI[8][1]=18;m_weaponsaaI[8][2]=35;m_weaponsaaI[8][3]=20;m_weaponsaaI[8][4]=21; m_weaponsaaI[8][5]=125;
       m_weaponsaaI[9][0]=16;m_weaponsaaI[9][1]=26;m_weaponsaaI[9][2]=50;m_weaponsaaI[9][3]=28;m_weaponsaaI[9][4]=22; m_weaponsaaI[9][5]=300;
       m_weaponsaaI[10][0]=25;m_weaponsaaI[10][1]=35;m_weaponsaaI[10][2]=90;m_weaponsaaI[10][3]=36;m_weaponsaaI[10][4]=22; m_weaponsaaI[10][5]=900;
       m_weaponsaaI[11][0]=30;m_weaponsaaI[11][1]=50;m_weaponsaaI[11][2]=125;m_weaponsaaI[11][3]=48;m_weaponsaaI[11][4]=22;m_weaponsaaI[11][5]=2000;
       m_weaponsaaI[12][0]=40;m_weaponsaaI[12][1]=70;m_weaponsaaI[12][2]=175;m_weaponsaaI[12][3]=60;m_weaponsaaI[12][4]=22; m_weaponsaaI[12][5]=5000;
       // Third block: column 4 moves to 31-32.
       m_weaponsaaI[13][0]=2;m_weaponsaaI[13][1]=6;m_weaponsaaI[13][2]=30;m_weaponsaaI[13][3]=10;m_weaponsaaI[13][4]=31; m_weaponsaaI[13][5]=20;
       m_weaponsaaI[14][0]=4;m_weaponsaaI[14][1]=10;m_weaponsaaI[14][2]=50;m_weaponsaaI[14][3]=18;m_weaponsaaI[14][4]=31; m_weaponsaaI[14][5]=80;
       m_weaponsaaI[15][0]=8;m_weaponsaaI[15][1]=15;m_weaponsaaI[15][2]=75;m_weaponsaaI[15][3]=24;m_weaponsaaI[15][4]=31; m_weaponsaaI[15][5]=200;
       m_weaponsaaI[16][0]=12;m_weaponsaaI[16][1]=20;m_weaponsaaI[16][2]=100;m_weaponsaaI[16][3]=32;m_weaponsaaI[16][4]=32; m_weaponsaaI[16][5]=500;
       m_weaponsaaI[17][0]=16;m_weaponsaaI[17][1]=24;m_weaponsaaI[17][2]=175;m_weaponsaaI[17][3]=40;m_weaponsaaI[17][4]=32; m_weaponsaaI[17][5]=1200;
       m_weaponsaaI[18][0]=22;m_weaponsaaI[18][1]=30;m_weaponsaaI[18][2]=250;m_weaponsaaI[18][3]=50;m_weaponsaaI[18][4]=32; m_weaponsaaI[18][5]=3000;
       // Fourth block: column 4 moves to 41-42.
       m_weaponsaaI[19][0]=1;m_weaponsaaI[19][1]=4;m_weaponsaaI[19][2]=30;m_weaponsaaI[19][3]=10;m_weaponsaaI[19][4]=41; m_weaponsaaI[19][5]=25;
       m_weaponsaaI[20][0]=3;m_weaponsaaI[20][1]=8;m_weaponsaaI[20][2]=50;m_weaponsaaI[20][3]=20;m_weaponsaaI[20][4]=41; m_weaponsaaI[20][5]=100;
       m_weaponsaaI[21][0]=6;m_weaponsaaI[21][1]=12;m_weaponsaaI[21][2]=75;m_weaponsaaI[21][3]=26;m_weaponsaaI[21][4]=41; m_weaponsaaI[21][5]=250;
       m_weaponsaaI[22][0]=8;m_weaponsaaI[22][1]=16;m_weaponsaaI[22][2]=100;m_weaponsaaI[22][3]=34;m_weaponsaaI[22][4]=42; m_weaponsaaI[22][5]=700;
       m_weaponsaaI[23][0]=12;m_weaponsaaI[23][1]=22;m_weaponsaaI[23][2]=175;m_weaponsaaI[23][3]=44;m_weaponsaaI[23][4]=42; m_weaponsaaI[23][5]=1500;
       m_weaponsaaI[24][0]=18;m_weaponsaaI[24][1]=30;m_weaponsaaI[24][2]=250;m_weaponsaaI[24][3]=56;m_weaponsaaI[24][4]=42; m_weaponsaaI[24][5]=3500;
       // Row 25 stands alone, with column 4 at 51 and column 5 at 10000, the largest in the table.
       m_weaponsaaI[25][0]=20;m_weaponsaaI[25][1]=30;m_weaponsaaI[25][2]=2000;m_weaponsaaI[25][3]=10;m_weaponsaaI[25][4]=51; m_weaponsaaI[25][5]=10000;
             
       // Waffenzusätze
       for (int i = 0; i <= 5; i++) m_weaponnames_addaString[i] = m_textMystic3Text._getOutputIString(40+i);
       // Row 0 is 100 in every column. Each later row is at least as large as the row before it in
       // every column.
       m_weapons_addaaI[0][0]=100;m_weapons_addaaI[0][1]=100;m_weapons_addaaI[0][2]=100;
       m_weapons_addaaI[1][0]=125;m_weapons_addaaI[1][1]=120;m_weapons_addaaI[1][2]=150;
       m_weapons_addaaI[2][0]=140;m_weapons_addaaI[2][1]=150;m_weapons_addaaI[2][2]=200;
       m_weapons_addaaI[3][0]=175;m_weapons_addaaI[3][1]=175;m_weapons_addaaI[3][2]=300;
       m_weapons_addaaI[4][0]=200;m_weapons_addaaI[4][1]=225;m_weapons_addaaI[4][2]=450;
       m_weapons_addaaI[5][0]=225;m_weapons_addaaI[5][1]=300;m_weapons_addaaI[5][2]=700;
             
       // Rüstungen
       for (int i = 0; i <= 20; i++) m_armornamesaString[i] = m_textMystic3Text._getOutputIString(50+i);
       // Row 0 is all zeros. Row 0 is also the index whose weapon name is set to the fixed
       // literal.
       m_armorsaaI[0][0]=0;m_armorsaaI[0][1]=0;m_armorsaaI[0][2]=0;m_armorsaaI[0][3]=0;
       // Rows run in blocks 1-8, 9-12, 13-16 and 17-20. Column 3 rises inside each block, for
       // example 50, 150, 300 … 6000 for rows 1-8.
       m_armorsaaI[1][0]=20;m_armorsaaI[1][1]=1;m_armorsaaI[1][2]=10;m_armorsaaI[1][3]=50;
       m_armorsaaI[2][0]=40; m_armorsaaI[2][1]=2;m_armorsaaI[2][2]=14;m_armorsaaI[2][3]=150;
       m_armorsaaI[3][0]=75; m_armorsaaI[3][1]=4;m_armorsaaI[3][2]=20;m_armorsaaI[3][3]=300;
       m_armorsaaI[4][0]=100; m_armorsaaI[4][1]=7;m_armorsaaI[4][2]=28;m_armorsaaI[4][3]=500;
       m_armorsaaI[5][0]=125; m_armorsaaI[5][1]=12;m_armorsaaI[5][2]=34;m_armorsaaI[5][3]=1000;
       m_armorsaaI[6][0]=175; m_armorsaaI[6][1]=16;m_armorsaaI[6][2]=38;m_armorsaaI[6][3]=2000;
       m_armorsaaI[7][0]=225; m_armorsaaI[7][1]=20;m_armorsaaI[7][2]=52;m_armorsaaI[7][3]=3500;
       m_armorsaaI[8][0]=275; m_armorsaaI[8][1]=26;m_armorsaaI[8][2]=60;m_armorsaaI[8][3]=6000;
       // A new block starts here, so column 3 drops back to 50.
       m_armorsaaI[9][0]=10;m_armorsaaI[9][1]=0;m_armorsaaI[9][2]=10;m_armorsaaI[9][3]=50;
       m_armorsaaI[10][0]=20; m_armorsaaI[10][1]=1;m_armorsaaI[10][2]=15;m_armorsaaI[10][3]=100;
       m_armorsaaI[11][0]=35; m_armorsaaI[11][1]=3;m_armorsaaI[11][2]=25;m_armorsaaI[11][3]=300;
       m_armorsaaI[12][0]=45; m_armorsaaI[12][1]=5;m_armorsaaI[12][2]=40;m_armorsaaI[12][3]=1000;
       // Third block, again starting at 50.
       m_armorsaaI[13][0]=10;m_armorsaaI[13][1]=1;m_armorsaaI[13][2]=12;m_armorsaaI[13][3]=50;
       m_armorsaaI[14][0]=20; m_armorsaaI[14][1]=2;m_armorsaaI[14][2]=16;m_armorsaaI[14][3]=150;
       m_armorsaaI[15][0]=30; m_armorsaaI[15][1]=2;m_armorsaaI[15][2]=22;m_armorsaaI[15][3]=400;
       m_armorsaaI[16][0]=40; m_armorsaaI[16][1]=3;m_armorsaaI[16][2]=34;m_armorsaaI[16][3]=1200;
       // Fourth block, again starting at 50.
       m_armorsaaI[17][0]=10;m_armorsaaI[17][1]=1;m_armorsaaI[17][2]=14;m_armorsaaI[17][3]=50;
       m_armorsaaI[18][0]=25; m_armorsaaI[18][1]=2;m_armorsaaI[18][2]=22;m_armorsaaI[18][3]=200;
       m_armorsaaI[19][0]=35; m_armorsaaI[19][1]=4;m_armorsaaI[19][2]=38;m_armorsaaI[19][3]=500;
       m_armorsaaI[20][0]=55; m_armorsaaI[20][1]=6;m_armorsaaI[20][2]=54;m_armorsaaI[20][3]=1500;
             
       // Rüstungszusätze
       for (int i = 0; i <= 5; i++) m_armornames_addaString[i] = m_textMystic3Text._getOutputIString(80+i);
       // Row 0 is 100 in all four columns. Row 3 column 3 is 75, the only addition value below
       // 100.
       m_armors_addaaI[0][0]=100;m_armors_addaaI[0][1]=100;m_armors_addaaI[0][2]=100;m_armors_addaaI[0][3]=100;
       m_armors_addaaI[1][0]=125; m_armors_addaaI[1][1]=100;m_armors_addaaI[1][2]=150;m_armors_addaaI[1][3]=100;
       m_armors_addaaI[2][0]=125; m_armors_addaaI[2][1]=125;m_armors_addaaI[2][2]=115;m_armors_addaaI[2][3]=150;
       m_armors_addaaI[3][0]=125; m_armors_addaaI[3][1]=125;m_armors_addaaI[3][2]=200;m_armors_addaaI[3][3]=75;
       m_armors_addaaI[4][0]=150; m_armors_addaaI[4][1]=150;m_armors_addaaI[4][2]=300;m_armors_addaaI[4][3]=125;
       m_armors_addaaI[5][0]=175; m_armors_addaaI[5][1]=175;m_armors_addaaI[5][2]=450;m_armors_addaaI[5][3]=100;

      //Skillnamen
      for (int i = 0; i <= 19; i++) m_skillnamesaString[i] = m_textMystic3Text._getOutputIString(900+i);
                   
       // Skillattribute
       m_skillattribsaaI[0][0]=15;m_skillattribsaaI[0][1]=3;m_skillattribsaaI[0][2]=1;m_skillattribsaaI[0][3]=25;
       // Every skill row has column 1 equal to 3 or 4 and column 2 between 1 and 4.
       m_skillattribsaaI[1][0]=15;m_skillattribsaaI[1][1]=3;m_skillattribsaaI[1][2]=1;m_skillattribsaaI[1][3]=25;
       m_skillattribsaaI[2][0]=15;m_skillattribsaaI[2][1]=3;m_skillattribsaaI[2][2]=2;m_skillattribsaaI[2][3]=30;
       m_skillattribsaaI[3][0]=20;m_skillattribsaaI[3][1]=3;m_skillattribsaaI[3][2]=2;m_skillattribsaaI[3][3]=30;
       m_skillattribsaaI[4][0]=25;m_skillattribsaaI[4][1]=3;m_skillattribsaaI[4][2]=1;m_skillattribsaaI[4][3]=50;
       m_skillattribsaaI[5][0]=30;m_skillattribsaaI[5][1]=3;m_skillattribsaaI[5][2]=2;m_skillattribsaaI[5][3]=65;
       m_skillattribsaaI[6][0]=30;m_skillattribsaaI[6][1]=4;m_skillattribsaaI[6][2]=1;m_skillattribsaaI[6][3]=75;
       m_skillattribsaaI[7][0]=10;m_skillattribsaaI[7][1]=4;m_skillattribsaaI[7][2]=4;m_skillattribsaaI[7][3]=50;
       m_skillattribsaaI[8][0]=20;m_skillattribsaaI[8][1]=3;m_skillattribsaaI[8][2]=2;m_skillattribsaaI[8][3]=50;
       m_skillattribsaaI[9][0]=15;m_skillattribsaaI[9][1]=3;m_skillattribsaaI[9][2]=4;m_skillattribsaaI[9][3]=50;
       m_skillattribsaaI[10][0]=40;m_skillattribsaaI[10][1]=3;m_skillattribsaaI[10][2]=1;m_skillattribsaaI[10][3]=100;
       m_skillattribsaaI[11][0]=35;m_skillattribsaaI[11][1]=3;m_skillattribsaaI[11][2]=2;m_skillattribsaaI[11][3]=125;
       m_skillattribsaaI[12][0]=20;m_skillattribsaaI[12][1]=3;m_skillattribsaaI[12][2]=4;m_skillattribsaaI[12][3]=40;
       m_skillattribsaaI[13][0]=25;m_skillattribsaaI[13][1]=3;m_skillattribsaaI[13][2]=4;m_skillattribsaaI[13][3]=50;
       m_skillattribsaaI[14][0]=30;m_skillattribsaaI[14][1]=3;m_skillattribsaaI[14][2]=4;m_skillattribsaaI[14][3]=50;
       m_skillattribsaaI[15][0]=15;m_skillattribsaaI[15][1]=3;m_skillattribsaaI[15][2]=3;m_skillattribsaaI[15][3]=25;
       m_skillattribsaaI[16][0]=20;m_skillattribsaaI[16][1]=3;m_skillattribsaaI[16][2]=3;m_skillattribsaaI[16][3]=35;
       m_skillattribsaaI[17][0]=30;m_skillattribsaaI[17][1]=4;m_skillattribsaaI[17][2]=3;m_skillattribsaaI[17][3]=75;
       m_skillattribsaaI[18][0]=35;m_skillattribsaaI[18][1]=3;m_skillattribsaaI[18][2]=3;m_skillattribsaaI[18][3]=125;
       m_skillattribsaaI[19][0]=40;m_skillattribsaaI[19][1]=4;m_skillattribsaaI[19][2]=3;m_skillattribsaaI[19][3]=200;
             
       //Spelleigenschaften
       m_spellsaaI[0][0]=10;m_spellsaaI[0][1]=5;m_spellsaaI[0][2]=0;m_spellsaaI[0][3]=0;m_spellsaaI[0][4]=0;m_spellsaaI[0][5]=0;
       // Row 0 has zeros in columns 2-5, unlike rows 1-7. In rows 1-7, column 3 is never below
       // column 2 and column 5 is never below column 4. For example, row 6 holds 15/25 and 10/25.
       m_spellsaaI[1][0]=6; m_spellsaaI[1][1]=4;m_spellsaaI[1][2]=12;m_spellsaaI[1][3]=14;m_spellsaaI[1][4]=10;m_spellsaaI[1][5]=12;
       m_spellsaaI[2][0]=4;m_spellsaaI[2][1]=3;m_spellsaaI[2][2]=20;m_spellsaaI[2][3]=26;m_spellsaaI[2][4]=10;m_spellsaaI[2][5]=14;
       m_spellsaaI[3][0]=2; m_spellsaaI[3][1]=2;m_spellsaaI[3][2]=5;m_spellsaaI[3][3]=8;m_spellsaaI[3][4]=5;m_spellsaaI[3][5]=6;
       m_spellsaaI[4][0]=2; m_spellsaaI[4][1]=3;m_spellsaaI[4][2]=6;m_spellsaaI[4][3]=10;m_spellsaaI[4][4]=6;m_spellsaaI[4][5]=8;
       m_spellsaaI[5][0]=6; m_spellsaaI[5][1]=6;m_spellsaaI[5][2]=10;m_spellsaaI[5][3]=15;m_spellsaaI[5][4]=6;m_spellsaaI[5][5]=10;
       m_spellsaaI[6][0]=8; m_spellsaaI[6][1]=6;m_spellsaaI[6][2]=15;m_spellsaaI[6][3]=25;m_spellsaaI[6][4]=10;m_spellsaaI[6][5]=25;
       m_spellsaaI[7][0]=15;m_spellsaaI[7][1]=10;m_spellsaaI[7][2]=10;m_spellsaaI[7][3]=20;m_spellsaaI[7][4]=10;m_spellsaaI[7][5]=20;
       //Runennamen
       for (int i = 1; i <= 9; i++) m_runenamesaString[i] = m_textMystic3Text._getOutputIString(920+i);

       // Runeneigenschaften
       m_runeattribsaaI[1][0]=5; m_runeattribsaaI[1][1]=5;
       // Row 1 is written just above. Across rows 1-9, column 1 strictly rises from 5 to 60 while
       // column 0 does not follow any order.
       m_runeattribsaaI[2][0]=3; m_runeattribsaaI[2][1]=7;
       m_runeattribsaaI[3][0]=15; m_runeattribsaaI[3][1]=10;
       m_runeattribsaaI[4][0]=10; m_runeattribsaaI[4][1]=15;
       m_runeattribsaaI[5][0]=15; m_runeattribsaaI[5][1]=20;
       m_runeattribsaaI[6][0]=1; m_runeattribsaaI[6][1]=30;
       m_runeattribsaaI[7][0]=2; m_runeattribsaaI[7][1]=40;
       m_runeattribsaaI[8][0]=2; m_runeattribsaaI[8][1]=50;
       m_runeattribsaaI[9][0]=10; m_runeattribsaaI[9][1]=60;
       
       // Item Namen
       for (int i = 0; i <= 24; i++) m_itemnamesaString[i] = m_textMystic3Text._getOutputIString(950+i);
    }


	/**
	 * Fills the trade list of save slot p_iFirmen_SaveIndex: 15 entries, or 14 plus a fixed one
	 * when flag 256 is set. Flags 1 to 128 enable goods types 0 to 7.
	 */
	private void _createTraderlistIIIV(int p_iShop, int p_iFirmen_SaveIndex,
			int p_iEigenschaften, int p_iPriceMin, int p_iPriceMax) {
		int iAddPriceProz = 0, iIndex_Add = 0, iWareArt = 0, iPreis = 0, iIndex = 0;

		m_mapcrMystic3Create._randomizeFIV(p_iShop);

		int iLimit = 15;

		// Flag 256 reserves the last slot for a fixed item
		if ((p_iEigenschaften & 256) == 256)
			iLimit--;

		for (int iZaehler = 0; iZaehler < iLimit; iZaehler++) {
			iPreis = 0;
			iWareArt = m_mapcrMystic3Create._zufallFII(8);
			if ((iWareArt == 0 && (p_iEigenschaften & 1) == 1)
					|| (iWareArt == 1 && (p_iEigenschaften & 2) == 2)
					|| (iWareArt == 2 && (p_iEigenschaften & 4) == 4)
					|| (iWareArt == 3 && (p_iEigenschaften & 8) == 8)) {

				iIndex = m_mapcrMystic3Create._zufallFII(6) + iWareArt * 6 + 1;
				// The base price times 5 may reach p_iPriceMin, since modifiers can raise it. If
				// no index in the group fits, this never ends.
				while (m_weaponsaaI[iIndex][5] * 5 < p_iPriceMin
						|| m_weaponsaaI[iIndex][5] > p_iPriceMax) {
					iIndex = m_mapcrMystic3Create._zufallFII(6) + iWareArt * 6
							+ 1;
				}

				// iPreis is reset per slot, so this draws at least once whenever p_iPriceMin is
				// above 0.
				while (iPreis < p_iPriceMin || iPreis > p_iPriceMax) {
					iIndex_Add = m_mapcrMystic3Create._zufallFII(6);
					iAddPriceProz = m_mapcrMystic3Create._zufallFII(3);
					// Integer order matters: base 200, modifier 150, two steps gives
					// 200*150/100=300, then 300*140/100=420.
					iPreis = (m_weaponsaaI[iIndex][5]
							* m_weapons_addaaI[iIndex_Add][2] / 100 * (100 + iAddPriceProz * 20)) / 100;
				}

				// Codes are 10+index for weapons, 40+index for armor, and 70 for the fixed item.
				m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][0] = (byte) (10 + iIndex);
				m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][1] = (byte) iIndex_Add;
				if (iAddPriceProz > 0) {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][2] = 127;
				} else {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][2] = 0;
				}
				if (iAddPriceProz > 1) {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][3] = 127;
				} else {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][3] = 0;
				}

			} else if ((iWareArt == 4 && (p_iEigenschaften & 16) == 16)
					|| (iWareArt == 5 && (p_iEigenschaften & 32) == 32)
					|| (iWareArt == 6 && (p_iEigenschaften & 64) == 64)
					|| (iWareArt == 7 && (p_iEigenschaften & 128) == 128)) {

				if (iWareArt == 4) {
					iIndex = m_mapcrMystic3Create._zufallFII(8) + 1;
				} else {
					// Type 5 gives draw + 9, type 7 draw + 17.
					iIndex = m_mapcrMystic3Create._zufallFII(4) + 1 + (iWareArt - 3)
							* 4;
				}

				while (m_armorsaaI[iIndex][3] * 4 < p_iPriceMin
						|| m_armorsaaI[iIndex][3] > p_iPriceMax) {
					if (iWareArt == 4)
						iIndex = m_mapcrMystic3Create._zufallFII(8) + 1;
					else
						iIndex = m_mapcrMystic3Create._zufallFII(4) + 1
								+ (iWareArt - 3) * 4;
				}

				while (iPreis < p_iPriceMin || iPreis > p_iPriceMax) {
					iIndex_Add = m_mapcrMystic3Create._zufallFII(6);
					if (iWareArt == 4)
						iAddPriceProz = m_mapcrMystic3Create._zufallFII(3);
					if (iWareArt == 5)
						iAddPriceProz = m_mapcrMystic3Create._zufallFII(2);
					// Types 6 and 7 never get a surcharge.
					if (iWareArt > 5)
						iAddPriceProz = 0;
					iPreis = (m_armorsaaI[iIndex][3]
							* m_armors_addaaI[iIndex_Add][2] / 100 * (100 + iAddPriceProz * 20)) / 100;
				}

				m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][0] = (byte) (40 + iIndex);
				m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][1] = (byte) iIndex_Add;
				if (iAddPriceProz > 0) {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][2] = 127;
				} else {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][2] = 0;
				}
				if (iAddPriceProz > 1) {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][3] = 127;
				} else {
					m_traderitemsaaaB[p_iFirmen_SaveIndex][iZaehler][3] = 0;
				}
			} else {
				// Retries this slot when the drawn type is disabled. At least one of flags 1 to
				// 128 must be set, or the loop never ends.
				iZaehler--;
			}
		}
		if ((p_iEigenschaften & 256) == 256) {
			m_traderitemsaaaB[p_iFirmen_SaveIndex][iLimit][0] = 70;
			m_traderitemsaaaB[p_iFirmen_SaveIndex][iLimit][1] = 0;
			m_traderitemsaaaB[p_iFirmen_SaveIndex][iLimit][2] = 0;
			m_traderitemsaaaB[p_iFirmen_SaveIndex][iLimit][3] = 1;
		}
	}


    /**
     * Paints one frame. The outer branches are separate ifs, not else-ifs, so several can draw in
     * one call, in source order: game view or lists, title, map travel, loading bar, gradients,
     * then the text overlay on top. Weather, facing and counters advance here, so every extra
     * repaint speeds them up.
     */
    private void _drawGraphicsV(Graphics graphics_drawgraph)
    {
        // One-time layout, done while m_strHeightI is still unset. m_maxlistitemsI comes from the
        // height at that moment and is not recomputed when m_hI is re-read on the title screen
        // later.
        if (this.m_strHeightI <= 0)
        {
            graphics_drawgraph.setFont(this.m_fFont);
            this.m_strHeightI = this.m_fFont.getHeight();
            // List rows fit in the height left after a 10 px top margin, the title row, 5 px, and
            // the footer row. Example: height 208 with a 14 px font gives (208 - 10 - 14 - 5 - 14)
            // / 14 = 11 rows.
            this.m_maxlistitemsI = ((this.m_hI - 10 - this.m_strHeightI - 5 - this.m_strHeightI)
                    / this.m_strHeightI);
            this.m_maxtextitemsI = this.m_maxlistitemsI;
        }

        this.m_showwasserI++;
        if (this.m_showwasserI > 10)
        {
            this.m_showwasserI = 0;
            // Both offsets are negated results of _zufallII(2), re-rolled only once every 11
            // repaints.
            this.m_water_add1I = (-_zufallII(2));
            this.m_water_add2I = (-_zufallII(2));
        }

        // Game screens only: either start is above zero, or start is zero and the page has moved
        // past 4.
        if ((this.start > 0)
                || ((this.start == 0) && (this.m_showpageI > 4)))
        {
            if (this.m_showstatsI == 0)
            {
                int mapOffXadd = 0;
                int mapOffYadd = 0;
                int objOffX = 0;
                int objOffY = 0;

                // One map field steps 14 px across and 7 px down on screen. Every sprite position
                // below is built from m_fwI and m_fwI / 2.
                this.m_fhI = 14;

                this.m_fwI = 14;
                // Scroll offset while the hero is between fields. Offsets count quarters of a
                // field: an offset of 4 gives 14 * 4 / 4 = 14 px across and 14 * 4 / 8 = 7 px
                // down, one full step. Each later block overwrites the earlier ones, so a y move
                // wins over an x move when both are set. x moves shift across and down with the
                // same sign; y moves shift them with opposite signs.
                if ((this.m_goxI > 0)
                        && (this.m_xoffsetI != 0))
                {
                    // The double negation gives the same value as m_fwI * m_xoffsetI / 4, because
                    // Java integer division truncates toward zero for either sign. Example: an
                    // offset of -2 gives -7 px across and -3 px down; the 3.5 is truncated to 3.
                    mapOffXadd = -(this.m_fwI * -this.m_xoffsetI / 4);
                    mapOffYadd = -(this.m_fwI * -this.m_xoffsetI / 8);
                }

                if ((this.m_goxI < 0)
                        && (this.m_xoffsetI != 0))
                {
                    mapOffXadd = this.m_fwI * this.m_xoffsetI / 4;
                    mapOffYadd = this.m_fwI * this.m_xoffsetI / 8;
                }

                if ((this.m_goyI > 0)
                        && (this.m_yoffsetI != 0))
                {
                    mapOffXadd = -(this.m_fwI * this.m_yoffsetI / 4);
                    mapOffYadd = this.m_fwI * this.m_yoffsetI / 8;
                }

                if ((this.m_goyI < 0)
                        && (this.m_yoffsetI != 0))
                {
                    mapOffXadd = this.m_fwI * -this.m_yoffsetI / 4;
                    mapOffYadd = -(this.m_fwI * -this.m_yoffsetI / 8);
                }

                // view centre: the player, or the bow target while shooting
                int view_x = this.m_xI;
                int view_y = this.m_yI;
                // While the hero walks toward lower x or y, these move its draw turn one field
                // later in loop order. The pixel position subtracts them again, so only the
                // overdraw order changes.
                int heroShiftX = 0;
                int heroShiftY = 0;
                // walls inside this area are drawn transparent so the hero stays visible
                int seeThroughX1 = view_x;
                int seeThroughX2 = view_x;
                int seeThroughY1 = view_y;
                int seeThroughY2 = view_y;

                // Values 1 to 59 index m_bow_attack_listaB. An entry of 126 leaves the view on the
                // player.
                if ((this.m_player_use_bowB > 0)
                        && (this.m_player_use_bowB < 60))
                {
                    if (this.m_bow_attack_listaB[this.m_player_use_bowB] != 126)
                    {
                        // The target's field becomes the view centre. From here on every field
                        // position is relative to the target, not the hero.
                        view_x = this.m_kartenobjectaaB[this.m_bow_attack_listaB[this.m_player_use_bowB]][0];
                        view_y = this.m_kartenobjectaaB[this.m_bow_attack_listaB[this.m_player_use_bowB]][1];
                        // Facing codes used throughout: 0 is +x, 1 is -x, 2 is +y, 3 is -y. The
                        // four tests overlap on diagonals, and the last one that matches wins.
                        if ((view_x <= this.m_xI)
                                && (view_y < this.m_yI))
                        {
                            this.m_lastmoveI = 3;
                        }

                        if ((view_x >= this.m_xI)
                                && (view_y > this.m_yI))
                        {
                            this.m_lastmoveI = 2;
                        }

                        if ((view_x > this.m_xI)
                                && (view_y >= this.m_yI))
                        {
                            this.m_lastmoveI = 0;
                        }

                        if ((view_x < this.m_xI)
                                && (view_y <= this.m_yI))
                        {
                            this.m_lastmoveI = 1;
                        }
                    }

                }
                else
                {
                    // Only without a bow target. Wall fields inside the box
                    // seeThroughX1..seeThroughX2 by seeThroughY1..seeThroughY2 get m_wand5_gImage
                    // instead of their own image. For facing 0 and 2 the box reaches 3 fields
                    // forward in both x and y.
                    if (this.m_lastmoveI == 2)
                    {
                        seeThroughX1 = view_x;
                        seeThroughX2 = view_x + 3;
                        seeThroughY1 = view_y;
                        seeThroughY2 = view_y + 3;
                    }

                    if (this.m_lastmoveI == 0)
                    {
                        seeThroughX1 = view_x;
                        seeThroughY1 = view_y;
                        seeThroughY2 = view_y + 3;
                        seeThroughX2 = view_x + 3;
                    }

                    // Facing -x: the box is one column wide at the hero's x and 4 rows deep. It
                    // widens toward lower x only while each next field reads above 4, and stops at
                    // the first field of 4 or less or at the map edge. The view_x > n tests keep
                    // _readmapIII from being asked for a negative x.
                    if (this.m_lastmoveI == 1)
                    {
                        if (this.m_goxI < 0)
                        {
                            heroShiftX = 1;
                        }

                        seeThroughX1 = view_x;
                        seeThroughY1 = view_y;
                        seeThroughY2 = view_y + 3;
                        seeThroughX2 = view_x;
                        if ((view_x > 0) && (_readmapIII(view_x - 1, view_y) > 4))
                        {
                            seeThroughX1 = view_x - 1;
                            if ((view_x > 1) && (_readmapIII(view_x - 2, view_y) > 4))
                            {
                                seeThroughX1 = view_x - 2;
                                if ((view_x > 2) && (_readmapIII(view_x - 3, view_y) > 4))
                                {
                                    seeThroughX1 = view_x - 3;
                                }
                            }
                        }
                    }
                    // Mirror of the -x case along y: one row wide and 4 columns deep, widening
                    // toward lower y through fields that read above 4.
                    if (this.m_lastmoveI == 3)
                    {
                        if (this.m_goyI < 0)
                        {
                            heroShiftY = 1;
                        }

                        seeThroughX1 = view_x;
                        seeThroughY1 = view_y;
                        seeThroughX2 = view_x + 3;
                        seeThroughY2 = view_y;
                        if ((view_y > 0) && (_readmapIII(view_x, view_y - 1) > 4))
                        {
                            seeThroughY1 = view_y - 1;
                            if ((view_y > 1) && (_readmapIII(view_x, view_y - 2) > 4))
                            {
                                seeThroughY1 = view_y - 2;
                                if ((view_y > 2) && (_readmapIII(view_x, view_y - 3) > 4))
                                {
                                    seeThroughY1 = view_y - 3;
                                }
                            }
                        }
                    }
                }

                int screenH = this.m_hI;
                int screenW = this.m_wI;

                // Default window: a 5 px border, with 40 px below kept for the status bars.
                // Example 176 x 208: the window is 166 x 168.
                int mapOffX = 5;
                int mapOffY = 5;
                int windowW = screenW - mapOffX * 2;
                int windowH = screenH - 40;
                // Screens too short for the bars use the whole display with no border.
                if (windowH < 80)
                {
                    mapOffX = 0;
                    mapOffY = 0;
                    windowW = screenW;
                    windowH = screenH;
                }

                // Large screens get a 10 px border and 55 px below. Example 176 x 208: both sides
                // of the default window exceed 128, so it becomes 156 x 153 at (10, 10).
                if ((windowW > 128)
                        && (windowH > 128))
                {
                    mapOffX = 10;
                    mapOffY = 10;
                    windowW = screenW - mapOffX * 2;
                    windowH = screenH - 55;
                }

                // Screen point of the centre field: the window middle, moved back by half a tile
                // sprite.
                int xDrawStart = windowW / 2 - 15;
                int yDrawStart = windowH / 2 - 7;
                // Corners of the visible diamond in field units, relative to the centre; 14 and 28
                // are the pixel steps of one field. Example for a 156 x 153 window: xDrawStart 63
                // and yDrawStart 69. (153 - 69) / 14 = 6 and (156 - 63) / 28 = 3, so k = -3, z =
                // -9, x = 9.
                int k = (windowH - yDrawStart) / 14 * -1 + (windowW - xDrawStart) / 28 * 1;
                int z = (windowH - yDrawStart) / 14 * -1 + (windowW - xDrawStart) / 28 * -1;
                int x = (windowH - yDrawStart) / 14 * 1 + (windowW - xDrawStart) / 28 * 1;

                // Full-screen clip first, so the frame can be drawn outside the window.
                graphics_drawgraph.setClip(0, 0, screenW, screenH);
                // Six nested rectangles, darkest at the window edge and brighter outward.
                for (int r = 0; r <= 5; r++)
                {
                    graphics_drawgraph.setColor(0 + r * 30, 0 + r * 25, 0 + r * 5);
                    graphics_drawgraph.drawRect(mapOffX - r, mapOffY - r, windowW + r * 2, windowH + r * 2);
                }

                // From here drawing is limited to the window. clipRect only ever shrinks the clip,
                // so later code uses setClip to get back to the full window.
                graphics_drawgraph.clipRect(mapOffX, mapOffY, windowW, windowH);
                // Background colour by m_worldmapB: 1 to 3 and 17 to 19 pale, 13 yellow, every
                // other value below 33 (0 included) green. 33 to 69 brown, 70 to 72 olive, above
                // 72 grey.
                if (this.m_worldmapB < 33)
                {
                    if (((this.m_worldmapB > 0) && (this.m_worldmapB < 4))
                            || ((this.m_worldmapB > 16) && (this.m_worldmapB < 20)))
                    {
                        graphics_drawgraph.setColor(255, 255, 220);
                    }
                    else if (this.m_worldmapB == 13)
                    {
                        graphics_drawgraph.setColor(255, 255, 0);
                    }
                    else
                    {
                        graphics_drawgraph.setColor(0, 255, 0);
                    }
                }

                if ((this.m_worldmapB > 32)
                        && (this.m_worldmapB < 70))
                {
                    graphics_drawgraph.setColor(63, 31, 0);
                }

                if ((this.m_worldmapB > 69)
                        && (this.m_worldmapB < 73))
                {
                    graphics_drawgraph.setColor(60, 80, 0);
                }

                if (this.m_worldmapB > 72)
                {
                    graphics_drawgraph.setColor(90, 90, 70);
                }

                graphics_drawgraph.fillRect(0, 0, screenW, screenH);
                // Clear, then rebuild the bits from all 60 objects on every repaint, so an object
                // that moved leaves no stale bit.
                for (int ky = 0; ky < 50; ky++)
                {
                    for (int kx = 0; kx < 10; kx++)
                    {
                        this.m_objectkarteaaB[kx][ky] = 0;
                    }
                }
                // bit map of occupied fields, five fields per byte
                for (int oi = 0; oi < 60; oi++)
                {
                    int oix = this.m_kartenobjectaaB[oi][0] / 5;
                    int oi2 = this.m_kartenobjectaaB[oi][0] % 5;
                    byte oiy = this.m_kartenobjectaaB[oi][1];
                    // Objects at x or y of 50 or more get no bit and are never drawn on the map
                    // view. Example: an object at (23, 7) sets m_potenzaB[3] in byte [4][7].
                    if ((oix < 10)
                            && (oiy < 50))
                    {
                        this.m_objectkarteaaB[oix][oiy] = ((byte) (this.m_objectkarteaaB[oix][oiy] | this.m_potenzaB[oi2]));
                    }
                }
                // Rows run from z to x + 1. drawrange grows by one per row while drawy is at most
                // (x + 1 - z) / 2, and shrinks after that. With k = -3, z = -9, x = 9 it reaches
                // 19 at drawy 9. The pixel test below drops fields outside the window, so a wide
                // range only costs loop time.
                int drawrange = 0;
                // Rows go in increasing y and each row in increasing x, so later fields overdraw
                // earlier ones. Taller sprites cover the fields behind them only because of this
                // order.
                for (int drawy = z; drawy <= x + 1; drawy++)
                {
                    if (drawy > (x + 1 - z) / 2)
                    {
                        drawrange--;
                    }
                    else
                    {
                        drawrange++;
                    }
                    for (int drawx = k - drawrange; drawx <= k + drawrange; drawx++)
                    {
                        // The map is 50 x 50 fields. Fields outside it get no tile, hero or
                        // object.
                        if ((drawx + view_x >= 0)
                                && (drawy + view_y >= 0)
                                && (drawx + view_x < 50)
                                && (drawy + view_y < 50))
                        {
                            // Pixel cull with a 28 px margin on the left and 30 px below, so
                            // partly visible tall sprites are still drawn.
                            if ((-drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + xDrawStart < windowW)
                                    && (-drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + xDrawStart > -28)
                                    && (drawx * (this.m_fwI / 2) + drawy * 7 - mapOffYadd + yDrawStart < windowH + 30)
                                    && (drawx * (this.m_fwI / 2) + drawy * 7 - mapOffYadd + yDrawStart > -14))
                            {
                                // Tile code of the field. Each range picks an image and a vertical
                                // lift that puts the sprite's foot on the field. Anchor 20 is TOP
                                // | LEFT.
                                int tileCode = _readmapIII(drawx + view_x, drawy + view_y);
                                if ((tileCode > 1)
                                        && (tileCode < 5))
                                {
                                    if ((drawx + view_x >= seeThroughX1)
                                            && (drawx + view_x <= seeThroughX2)
                                            && (drawy + view_y >= seeThroughY1)
                                            && (drawy + view_y <= seeThroughY2))
                                    {
                                        // Inside the box around the hero, all three wall codes
                                        // share one image.
                                        graphics_drawgraph.drawImage(this.m_wand5_gImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                20);
                                    }
                                    else
                                    {
                                        if (tileCode == 2)
                                        {
                                            graphics_drawgraph.drawImage(this.m_wand4_gImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                    20);
                                        }
                                        if (tileCode == 3)
                                        {
                                            graphics_drawgraph.drawImage(this.m_wand1_gImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                    20);
                                        }
                                        if (tileCode == 4)
                                        {
                                            graphics_drawgraph.drawImage(this.m_wand2_gImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                    20);
                                        }
                                    }
                                }
                                if ((tileCode > 4)
                                        && (tileCode < 10))
                                {
                                    // m_wasser2_gImage shows only on 2 of every 4 m_monsteranimI
                                    // steps and only above zero. At or below zero the field always
                                    // shows m_wasser1_gImage.
                                    if ((this.m_monsteranimI % 4 >= 2)
                                            && (this.m_temperaturI > 0))
                                    {
                                        graphics_drawgraph.drawImage(this.m_wasser2_gImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                                20);
                                    }
                                    else
                                    {
                                        graphics_drawgraph.drawImage(this.m_wasser1_gImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                                20);
                                    }
                                }
                                if ((tileCode > 19)
                                        && (tileCode < 25))
                                {
                                    graphics_drawgraph.drawImage(this.m_steine1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 27 + yDrawStart,
                                            20);
                                }
                                if ((tileCode > 24)
                                        && (tileCode < 30))
                                {
                                    graphics_drawgraph.drawImage(this.m_baum1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 36 + yDrawStart,
                                            20);
                                }

                                if (tileCode == 11)
                                {
                                    // The variant comes from _zufallII(3) on every repaint; it is
                                    // not stored per field.
                                    if (_zufallII(3) > 0)
                                    {
                                        graphics_drawgraph.drawImage(this.m_boden_var1_gImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                                20);
                                    }
                                    else
                                    {
                                        graphics_drawgraph.drawImage(this.m_boden_var11_gImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd + yDrawStart,
                                                20);
                                    }

                                }
                                if (tileCode == 12)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var2_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 13)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var3_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 14)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var4_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if ((tileCode == 16) || (tileCode == 15))
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var5_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 17)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var12_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 30)
                                {
                                    graphics_drawgraph.drawImage(this.m_portal_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 21 + yDrawStart,
                                            20);
                                }

                                if (tileCode == 31)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 12 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 32)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail2_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 16 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 33)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail3_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 16 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 34)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail4_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                            20);
                                }
                                if (tileCode == 35)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail5_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 21 + yDrawStart,
                                            20);
                                }

                                // Codes 40 and 43 draw a 16 x 19 cell of m_objectsImage. The clip
                                // selects the cell, and the whole sheet is drawn shifted (68 px
                                // here) so the wanted cell lands in it. The four tests skip cells
                                // that lie fully outside the window.
                                if (((tileCode == 40) || (tileCode == 43))
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart + 19 > mapOffY)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + windowW)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart < mapOffY + windowH))
                                {
                                    graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart,
                                            16,
                                            19);
                                    graphics_drawgraph.drawImage(this.m_objectsImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 68 + yDrawStart,
                                            20);
                                    if ((tileCode == 43)
                                            && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                            && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 10 + yDrawStart + 16 > mapOffY)
                                            && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + windowW)
                                            && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 10 + yDrawStart < mapOffY + windowH))
                                    {
                                        // setClip back to the window is required before the next
                                        // clipRect. Otherwise the new cell would be intersected
                                        // with the 16 x 19 cell set above.
                                        graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                                        graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 10 + yDrawStart,
                                                16,
                                                16);

                                        graphics_drawgraph.drawImage(this.m_objectsImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 10 - 87 + yDrawStart,
                                                20);
                                        // Code 43 blinks six blue lines from its cell up to the
                                        // window top on 5 of every 25 m_monsteranimI steps. The
                                        // blue drops by 24 per step across those 5.
                                        if (this.m_monsteranimI % 25 < 5)
                                        {
                                            graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                                            for (int l = 0; l <= 5; l++)
                                            {
                                                graphics_drawgraph.setColor(l * 16, l * 16, 255 - this.m_monsteranimI % 25 * 24);
                                                graphics_drawgraph.drawLine(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 11 + xDrawStart + l,
                                                        mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 10 + yDrawStart,
                                                        mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 11 + xDrawStart + l,
                                                        mapOffY);
                                            }
                                        }
                                    }
                                }
                                if ((tileCode == 41)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 12 + yDrawStart + 20 > mapOffY)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + windowW)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 12 + yDrawStart < mapOffY + windowH))
                                {
                                    graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 12 + yDrawStart,
                                            16,
                                            20);
                                    graphics_drawgraph.drawImage(this.m_objectsImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 12 + yDrawStart,
                                            20);
                                }
                                if ((tileCode == 42)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart + 20 > mapOffY)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + windowW)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart < mapOffY + windowH))
                                {
                                    // Drawn only when the field at y + 1 reads 15. It comes before
                                    // the clipRect, so it is not cut down to the 16 x 20 cell.
                                    if (_readmapIII(view_x + drawx, view_y + drawy + 1) == 15)
                                    {
                                        graphics_drawgraph.drawImage(this.m_boden_var5_gImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                                20);
                                    }

                                    graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart,
                                            16,
                                            20);
                                    graphics_drawgraph.drawImage(this.m_objectsImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 20 - 8 + yDrawStart,
                                            20);
                                }
                                // Codes 46 to 49 get their overlay only on 4 of every 8
                                // m_monsteranimI steps, so it flashes.
                                if ((tileCode > 47)
                                        && (tileCode < 50)
                                        && (this.m_monsteranimI % 8 < 4))
                                {
                                    graphics_drawgraph.drawImage(this.m_boden1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if ((tileCode > 45)
                                        && (tileCode < 48)
                                        && (this.m_monsteranimI % 8 < 4))
                                {
                                    graphics_drawgraph.drawImage(this.m_boden2_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                // Codes above 30 may have narrowed the clip to a sprite cell, so
                                // reset it before the next field. Codes 30 and below never clip.
                                if (tileCode > 30)
                                {
                                    graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                                }

                            }

                            // The hero is drawn when the loop reaches its field (one field later
                            // with heroShiftX or heroShiftY). Fields after it in loop order can
                            // cover it, which is why walls near it get the box image.
                            if ((drawy == this.m_yI - view_y + heroShiftY)
                                    && (drawx == this.m_xI - view_x + heroShiftX))
                            {
                                // Hero sheets are cut into 16 x 35 cells. The column is set by
                                // facing: +x at 0, +y at -16, -x at -32, -y at -48. The row is set
                                // by the frame.
                                graphics_drawgraph.clipRect(mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart,
                                        mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart,
                                        16,
                                        35);
                                // The moving direction wins. When standing still (m_goxI and
                                // m_goyI both zero), m_lastmoveI decides. The nested tests fall
                                // through to -x, +y, -y and +x in that order.
                                if ((this.m_goxI >= 0)
                                        && ((this.m_goxI != 0) || (this.m_goyI != 0) || (this.m_lastmoveI != 1)))
                                {
                                    if ((this.m_goyI <= 0)
                                            && ((this.m_goxI != 0) || (this.m_goyI != 0) || (this.m_lastmoveI != 2)))
                                    {
                                        if ((this.m_goyI >= 0)
                                                && ((this.m_goxI != 0) || (this.m_goyI != 0) || (this.m_lastmoveI != 3)))
                                        {
                                            if ((this.m_goxI > 0)
                                                    || ((this.m_goxI == 0) && (this.m_goyI == 0) && (this.m_lastmoveI == 0)))
                                            {
                                                // facing right
                                                int k2 = -(this.m_xoffsetI / this.m_gamespeedI % 2);
                                                // Attack frame while engaged with codes 1 to 9 or
                                                // while spell kind 90 runs, and only when
                                                // m_player_attackedB is above zero. In melee (no
                                                // bow) the cell is re-clipped and shifted 2 px
                                                // across and 1 px down. With a bow, the second row
                                                // of m_hero_aImage is used instead.
                                                if ((((this.m_engageI > 0)
                                                        && (this.m_engageI < 10))
                                                        || ((this.m_spellanimkindI == 90)
                                                        && (this.m_spellanimI > 0)))
                                                        && (this.m_player_attackedB > 0))
                                                {
                                                    if (this.m_player_use_bowB == 0)
                                                    {
                                                        graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                                                        graphics_drawgraph.clipRect(mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart + 2,
                                                                mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                                16,
                                                                35);
                                                        graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                                mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart + 2,
                                                                mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                                20);
                                                    }
                                                    else
                                                    {
                                                        graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                                mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart,
                                                                mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
                                                                20);
                                                    }
                                                }
                                                else
                                                {
                                                    // Walk frame: k2 is 0 or 1 and picks the row 35 px
                                                    // down. Java's % keeps the dividend's sign, so the
                                                    // minus on the +x and +y branches turns a negative
                                                    // offset into row 1. Example: offset -3 with
                                                    // m_gamespeedI 1 gives -3 % 2 = -1, so k2 = 1.
                                                    // m_gamespeedI must not be zero.
                                                    graphics_drawgraph.drawImage(this.m_heroImage,
                                                            mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart,
                                                            mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart
                                                            - k2 * 35,
                                                            20);
                                                }
                                            }
                                        }
                                        else
                                        {
                                            // facing up
                                            int k2 = this.m_yoffsetI / this.m_gamespeedI % 2;
                                            if ((((this.m_engageI > 0)
                                                    && (this.m_engageI < 10))
                                                    || ((this.m_spellanimkindI == 90)
                                                    && (this.m_spellanimI > 0)))
                                                    && (this.m_player_attackedB > 0))
                                            {
                                                if (this.m_player_use_bowB == 0)
                                                {
                                                    graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                                                    graphics_drawgraph.clipRect(mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart + 2,
                                                            mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                            16,
                                                            35);
                                                    // Attack cells use the same facing columns as
                                                    // walking, with -y 48 px into the sheet.
                                                    graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                            mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 48 + 2,
                                                            mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                            20);
                                                }
                                                else
                                                {
                                                    graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                            mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 48,
                                                            mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
                                                            20);
                                                }
                                            }
                                            else
                                            {
                                                graphics_drawgraph.drawImage(this.m_heroImage,
                                                        mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 48,
                                                        mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart
                                                        - k2 * 35,
                                                        20);
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // facing down
                                        int hero_kind = -(this.m_yoffsetI / this.m_gamespeedI % 2);
                                        if ((((this.m_engageI > 0)
                                                && (this.m_engageI < 10))
                                                || ((this.m_spellanimkindI == 90)
                                                && (this.m_spellanimI > 0)))
                                                && (this.m_player_attackedB > 0))
                                        {
                                            if (this.m_player_use_bowB == 0)
                                            {
                                                graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                                                graphics_drawgraph.clipRect(mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 2,
                                                        mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                        16,
                                                        35);
                                                graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                        mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 16 - 2,
                                                        mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                        20);
                                            }
                                            else
                                            {
                                                graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                        mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 16,
                                                        mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
                                                        20);
                                            }
                                        }
                                        else
                                        {
                                            graphics_drawgraph.drawImage(this.m_heroImage,
                                                    mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 16,
                                                    mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart
                                                    - hero_kind * 35,
                                                    20);
                                        }
                                    }
                                }
                                else
                                {
                                    // facing left
                                    int k2 = this.m_xoffsetI / this.m_gamespeedI % 2;
                                    if ((((this.m_engageI > 0)
                                            && (this.m_engageI < 10))
                                            || ((this.m_spellanimkindI == 90)
                                            && (this.m_spellanimI > 0)))
                                            && (this.m_player_attackedB > 0))
                                    {
                                        if (this.m_player_use_bowB == 0)
                                        {
                                            graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                                            graphics_drawgraph.clipRect(mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 2,
                                                    mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                    16,
                                                    35);
                                            graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                    mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 32 - 2,
                                                    mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                    20);
                                        }
                                        else
                                        {
                                            graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                    mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 32,
                                                    mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
                                                    20);
                                        }
                                    }
                                    else
                                    {
                                        graphics_drawgraph.drawImage(this.m_heroImage,
                                                mapOffX - (drawy - heroShiftY) * this.m_fwI + (drawx - heroShiftX) * this.m_fwI + 6 + xDrawStart - 32,
                                                mapOffY + (drawx - heroShiftX) * (this.m_fwI / 2) + (drawy - heroShiftY) * (this.m_fwI / 2) - 25 + yDrawStart
                                                - k2 * 35,
                                                20);
                                    }

                                }

                                // Back to the window clip after the hero's 16 x 35 cell.
                                graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                            }
                            // Cheap bit test first. The object list is searched only for fields
                            // whose bit is set.
                            if ((this.m_objectkarteaaB[((drawx + view_x) / 5)][(drawy + view_y)] & this.m_potenzaB[((drawx + view_x) % 5)]) == this.m_potenzaB[((drawx + view_x) % 5)])
                            {
                                int oi = 0;
                                // Linear search, capped at index 59. If two objects share a field,
                                // only the lowest index is drawn. The match is checked again below
                                // because the cap can stop on a row that does not match.
                                while (((this.m_kartenobjectaaB[oi][0] != drawx + view_x)
                                        || (this.m_kartenobjectaaB[oi][1] != drawy + view_y))
                                        && (oi < 59))
                                {
                                    oi++;
                                }

                                objOffX = 0;
                                objOffY = 0;
                                if ((this.m_kartenobjectaaB[oi][0] == drawx + view_x)
                                        && (this.m_kartenobjectaaB[oi][1] == drawy + view_y))
                                {
                                    // The object's own step offset between fields. The formulas
                                    // and override order are the same as the view scroll, so y
                                    // movement wins over x.
                                    if ((this.m_kartenobjectaaB[oi][6] > 0)
                                            && (this.m_kartenobjectaaB[oi][9] != 0))
                                    {
                                        objOffX = -(this.m_fwI * -this.m_kartenobjectaaB[oi][9] / 4);
                                        objOffY = -(this.m_fwI * -this.m_kartenobjectaaB[oi][9] / 8);
                                    }
                                    if ((this.m_kartenobjectaaB[oi][6] < 0)
                                            && (this.m_kartenobjectaaB[oi][9] != 0))
                                    {
                                        objOffX = this.m_fwI * this.m_kartenobjectaaB[oi][9] / 4;
                                        objOffY = this.m_fwI * this.m_kartenobjectaaB[oi][9] / 8;
                                    }
                                    if ((this.m_kartenobjectaaB[oi][7] > 0)
                                            && (this.m_kartenobjectaaB[oi][10] != 0))
                                    {
                                        objOffX = -(this.m_fwI * this.m_kartenobjectaaB[oi][10] / 4);
                                        objOffY = this.m_fwI * this.m_kartenobjectaaB[oi][10] / 8;
                                    }
                                    if ((this.m_kartenobjectaaB[oi][7] < 0)
                                            && (this.m_kartenobjectaaB[oi][10] != 0))
                                    {
                                        objOffX = this.m_fwI * -this.m_kartenobjectaaB[oi][10] / 4;
                                        objOffY = -(this.m_fwI * -this.m_kartenobjectaaB[oi][10] / 8);
                                    }
                                    byte objKind = this.m_kartenobjectaaB[oi][2];
                                    if ((objKind > 0)
                                            && (objKind < 10))
                                    {
                                        // Monsters are culled using their sprite height,
                                        // m_enemyaaI[kind][9]. Kinds 1 to 9 index
                                        // m_monsteraImage[kind - 1].
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + windowW)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - this.m_enemyaaI[objKind][9] + yDrawStart < mapOffY + windowH)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 + yDrawStart > mapOffY))
                                        {
                                            // Facing codes 8 to 11 nudge the sprite by 4 px across
                                            // and 2 px down, in one of four sign combinations.
                                            if (this.m_kartenobjectaaB[oi][11] == 8)
                                            {
                                                objOffX += 4;
                                                objOffY += 2;
                                            }
                                            if (this.m_kartenobjectaaB[oi][11] == 9)
                                            {
                                                objOffX -= 4;
                                                objOffY -= 2;
                                            }
                                            if (this.m_kartenobjectaaB[oi][11] == 10)
                                            {
                                                objOffX += 4;
                                                objOffY -= 2;
                                            }
                                            if (this.m_kartenobjectaaB[oi][11] == 11)
                                            {
                                                objOffX -= 4;
                                                objOffY += 2;
                                            }
                                            graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - this.m_enemyaaI[objKind][9] + yDrawStart,
                                                    16,
                                                    this.m_enemyaaI[objKind][9]);
                                            // Kinds 1, 2, 4, 6 and 7 have four facing columns,
                                            // chosen by [11] % 4 with the hero's mapping: 0 at 0,
                                            // 1 at -32, 2 at -16, 3 at -48.
                                            if ((objKind == 1)
                                                    || (objKind == 2)
                                                    || (objKind == 4)
                                                    || (objKind == 6)
                                                    || (objKind == 7))
                                            {
                                                if (this.m_kartenobjectaaB[oi][11] % 4 == 0)
                                                {
                                                    // Walk frame: (5 + [9] + [10] + [11] / 8) % (2 *
                                                    // speed) / speed is 0 or 1 for a non-negative sum,
                                                    // and shifts the sheet by one sprite height.
                                                    // Example: speed 2, [9] = -2, [10] = 0, [11] = 0
                                                    // gives 3 % 4 / 2 = 1.
                                                    graphics_drawgraph.drawImage(this.m_monsteraImage[(objKind - 1)],
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10
                                                            - this.m_enemyaaI[objKind][9] + yDrawStart
                                                            - (5 + this.m_kartenobjectaaB[oi][9]
                                                            + this.m_kartenobjectaaB[oi][10]
                                                            + this.m_kartenobjectaaB[oi][11] / 8) % (2 * this.m_gamespeedI)
                                                            / this.m_gamespeedI * this.m_enemyaaI[objKind][9],
                                                            20);
                                                }
                                                if (this.m_kartenobjectaaB[oi][11] % 4 == 1)
                                                {
                                                    graphics_drawgraph.drawImage(this.m_monsteraImage[(objKind - 1)],
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart - 32,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10
                                                            - this.m_enemyaaI[objKind][9] + yDrawStart
                                                            - (5 + this.m_kartenobjectaaB[oi][9]
                                                            + this.m_kartenobjectaaB[oi][10]
                                                            + this.m_kartenobjectaaB[oi][11] / 8) % (2 * this.m_gamespeedI)
                                                            / this.m_gamespeedI * this.m_enemyaaI[objKind][9],
                                                            20);
                                                }
                                                if (this.m_kartenobjectaaB[oi][11] % 4 == 2)
                                                {
                                                    graphics_drawgraph.drawImage(this.m_monsteraImage[(objKind - 1)],
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart - 16,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10
                                                            - this.m_enemyaaI[objKind][9] + yDrawStart
                                                            - (5 + this.m_kartenobjectaaB[oi][9]
                                                            + this.m_kartenobjectaaB[oi][10]
                                                            + this.m_kartenobjectaaB[oi][11] / 8) % (2 * this.m_gamespeedI)
                                                            / this.m_gamespeedI * this.m_enemyaaI[objKind][9],
                                                            20);
                                                }
                                                if (this.m_kartenobjectaaB[oi][11] % 4 == 3)
                                                {
                                                    graphics_drawgraph.drawImage(this.m_monsteraImage[(objKind - 1)],
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart - 48,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10
                                                            - this.m_enemyaaI[objKind][9] + yDrawStart
                                                            - (5 + this.m_kartenobjectaaB[oi][9]
                                                            + this.m_kartenobjectaaB[oi][10]
                                                            + this.m_kartenobjectaaB[oi][11] / 8) % (2 * this.m_gamespeedI)
                                                            / this.m_gamespeedI * this.m_enemyaaI[objKind][9],
                                                            20);
                                                }
                                            }
                                            else if ((objKind == 3)
                                                    || (objKind == 5)
                                                    || (objKind == 8)
                                                    || (objKind == 9))
                                            {
                                                // Kinds 3, 5, 8 and 9 have a single column. They
                                                // start the walk cycle one step later, 6 instead of
                                                // 5.
                                                graphics_drawgraph.drawImage(this.m_monsteraImage[(objKind - 1)],
                                                        mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                        mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10
                                                        - this.m_enemyaaI[objKind][9] + yDrawStart
                                                        - (6 + this.m_kartenobjectaaB[oi][9]
                                                        + this.m_kartenobjectaaB[oi][10]
                                                        + this.m_kartenobjectaaB[oi][11] / 8) % (2 * this.m_gamespeedI)
                                                        / this.m_gamespeedI * this.m_enemyaaI[objKind][9],
                                                        20);
                                            }

                                        }

                                    }
                                    else if ((objKind >= 15)
                                            && (objKind < 21))
                                    {
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + windowW)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 18 + yDrawStart < mapOffY + windowH)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 18 + 16 + yDrawStart > mapOffY))
                                        {
                                            graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - 16 + yDrawStart,
                                                    16,
                                                    16);
                                            // Three frames 16 px apart, cycling with
                                            // m_monsteranimI % 3.
                                            graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - 16 + yDrawStart
                                                    - this.m_monsteranimI % 3 * 16,
                                                    20);
                                        }

                                    }
                                    else if ((objKind > 29)
                                            && (objKind < 32))
                                    {
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + windowW)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + yDrawStart < mapOffY + windowH)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 12 + yDrawStart > mapOffY))
                                        {
                                            graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 0 + yDrawStart,
                                                    16,
                                                    12);
                                            graphics_drawgraph.drawImage(this.m_objectsImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 40 + yDrawStart,
                                                    20);
                                        }

                                    }
                                    else if (objKind == 32)
                                    {
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + windowW)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 4 + yDrawStart < mapOffY + windowH)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 4 + 16 + yDrawStart > mapOffY))
                                        {
                                            graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 4 + yDrawStart,
                                                    16,
                                                    16);
                                            graphics_drawgraph.drawImage(this.m_objectsImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 4 - 52 + yDrawStart,
                                                    20);
                                        }

                                    }
                                    else if ((objKind > 39)
                                            && (objKind < 50))
                                    {
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 25 + yDrawStart + 35 > mapOffY)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + windowW)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 25 + yDrawStart < mapOffY + windowH))
                                        {
                                            graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 25 + yDrawStart,
                                                    16,
                                                    35);

                                            // People sheet: one 16 px column per kind from 40 to
                                            // 49.
                                            graphics_drawgraph.drawImage(this.m_people_gImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart - (objKind - 40) * 16,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 25 + yDrawStart,
                                                    20);

                                            // Restore the window clip before the marker, so the
                                            // marker is not cut to the person's cell.
                                            graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);

                                            // hovering marker above the person
                                            if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 + xDrawStart + 8 > mapOffX)
                                                    && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 + yDrawStart - this.m_monsteranimI % 3 + 8 > mapOffY)
                                                    && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 + xDrawStart < mapOffX + windowW)
                                                    && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 + yDrawStart - this.m_monsteranimI % 3 < mapOffY + windowH))
                                            {
                                                // 8 x 8 icon cell that bobs 0 to 2 px with
                                                // m_monsteranimI % 3.
                                                graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 + xDrawStart,
                                                        mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 + yDrawStart - this.m_monsteranimI % 3,
                                                        8,
                                                        8);
                                                // [3] is a byte, so 127 is the highest marker id.
                                                // Each id range maps to a fixed cell of
                                                // m_icons_gImage.
                                                if ((this.m_kartenobjectaaB[oi][3] > 99)
                                                        && (this.m_kartenobjectaaB[oi][3] < 128))
                                                {
                                                    graphics_drawgraph.drawImage(this.m_icons_gImage,
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 - 24 + xDrawStart,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 - 16 + yDrawStart - this.m_monsteranimI % 3,
                                                            20);
                                                }
                                                // Some ids show their icon only while a given
                                                // m_gtriggeraB entry is below its threshold. Once
                                                // the entry reaches that threshold, the marker
                                                // disappears.
                                                if ((this.m_kartenobjectaaB[oi][3] > 9)
                                                        && (this.m_kartenobjectaaB[oi][3] < 100)
                                                        && ((this.m_kartenobjectaaB[oi][3] == 10)
                                                        || ((this.m_kartenobjectaaB[oi][3] == 11)
                                                        && (this.m_gtriggeraB[1] < 2))
                                                        || ((this.m_kartenobjectaaB[oi][3] == 12)
                                                        && (this.m_gtriggeraB[2] < 2))
                                                        || ((this.m_kartenobjectaaB[oi][3] == 13)
                                                        && (this.m_gtriggeraB[3] < 1))
                                                        || (this.m_kartenobjectaaB[oi][3] == 14)
                                                        || ((this.m_kartenobjectaaB[oi][3] == 15)
                                                        && (this.m_gtriggeraB[5] < 50))
                                                        || (this.m_kartenobjectaaB[oi][3] == 16)
                                                        || (this.m_kartenobjectaaB[oi][3] == 17)
                                                        || (this.m_kartenobjectaaB[oi][3] == 18)
                                                        || ((this.m_kartenobjectaaB[oi][3] == 19)
                                                        && (this.m_gtriggeraB[9] < 2))
                                                        || ((this.m_kartenobjectaaB[oi][3] == 20)
                                                        && (this.m_gtriggeraB[10] < 10))
                                                        || ((this.m_kartenobjectaaB[oi][3] == 21)
                                                        && (this.m_gtriggeraB[11] < 1))
                                                        || (this.m_kartenobjectaaB[oi][3] == 30)
                                                        || ((this.m_kartenobjectaaB[oi][3] == 31)
                                                        && (this.m_gtriggeraB[21] < 12))
                                                        || ((this.m_kartenobjectaaB[oi][3] == 32)
                                                        && (this.m_gtriggeraB[22] < 2))
                                                        || ((this.m_kartenobjectaaB[oi][3] == 33)
                                                        && (this.m_gtriggeraB[23] < 2))
                                                        || ((this.m_kartenobjectaaB[oi][3] == 34)
                                                        && (this.m_gtriggeraB[24] < 2))
                                                        || (this.m_kartenobjectaaB[oi][3] == 36)))
                                                {
                                                    graphics_drawgraph.drawImage(this.m_icons_gImage,
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 - 24 + xDrawStart,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 - 24 + yDrawStart - this.m_monsteranimI % 3,
                                                            20);
                                                }
                                                if ((this.m_kartenobjectaaB[oi][3] > 0)
                                                        && (this.m_kartenobjectaaB[oi][3] < 5))
                                                {
                                                    graphics_drawgraph.drawImage(this.m_icons_gImage,
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 - 24 + xDrawStart,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 - 8 + yDrawStart - this.m_monsteranimI % 3,
                                                            20);
                                                }
                                                if (this.m_kartenobjectaaB[oi][3] == 5)
                                                {
                                                    graphics_drawgraph.drawImage(this.m_icons_gImage,
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 - 8 + xDrawStart,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 - 24 + yDrawStart - this.m_monsteranimI % 3,
                                                            20);
                                                }
                                                if (this.m_kartenobjectaaB[oi][3] == 6)
                                                {
                                                    graphics_drawgraph.drawImage(this.m_icons_gImage,
                                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 - 8 + xDrawStart,
                                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 + yDrawStart - this.m_monsteranimI % 3,
                                                            20);
                                                }
                                            }
                                        }
                                    }
                                    else if (objKind == 50)
                                    {
                                        // Kind 50 draws a full wall image over the field instead
                                        // of a sprite cell.
                                        graphics_drawgraph.drawImage(this.m_wand3_gImage,
                                                mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                20);
                                    }

                                    graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);

                                    // Level pips: a blue box 2n + 1 px wide with a white pixel
                                    // every 2 px, where n is [3]. Example n = 3: the box runs from
                                    // base + 3 to base + 9, with pips at base + 4, + 6 and + 8.
                                    // Each drawLine has equal endpoints, so it sets one pixel.
                                    if ((objKind > 0)
                                            && (objKind < 10))
                                    {
                                        // level pips above the monster
                                        graphics_drawgraph.setColor(0, 0, 255);
                                        graphics_drawgraph.fillRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart - this.m_kartenobjectaaB[oi][3] + 6,
                                                mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - this.m_enemyaaI[objKind][9] + yDrawStart - 4,
                                                this.m_kartenobjectaaB[oi][3] * 2 + 1,
                                                3);

                                        graphics_drawgraph.setColor(255, 255, 255);
                                        for (int h2 = 1; h2 <= this.m_kartenobjectaaB[oi][3]; h2++)
                                        {
                                            graphics_drawgraph.drawLine(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart - this.m_kartenobjectaaB[oi][3] + 5 + h2 * 2,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - this.m_enemyaaI[this.m_kartenobjectaaB[oi][2]][9] + yDrawStart - 4 + 1,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart - this.m_kartenobjectaaB[oi][3] + 5 + h2 * 2,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - this.m_enemyaaI[this.m_kartenobjectaaB[oi][2]][9] + yDrawStart - 4 + 1);
                                        }
                                    }
                                }

                            }

                        }

                    }

                }

                // Weather only advances on maps below 33, once per repaint.
                if (this.m_worldmapB < 33)
                {
                    if (this.m_temperaturI > 0)
                    {
                        graphics_drawgraph.setColor(0, 0, 255);
                    }

                    if (this.m_temperaturI <= 0)
                    {
                        graphics_drawgraph.setColor(255, 255, 255);
                    }

                    // A large accumulated amount at or below zero keeps resetting m_showwasserI,
                    // which holds back the water offset re-roll at the top.
                    if ((this.m_temperaturI <= 0)
                            && (this.m_niederschlag_summeI > 500))
                    {
                        this.m_showwasserI = 0;
                    }

                    // While precipitation is on, m_showwasserI gets an extra step, so the water
                    // offsets re-roll sooner.
                    if (this.m_is_niederschlagI == 1)
                    {
                        this.m_niederschlag_addI += 1;
                        this.m_showwasserI += 1;
                    }

                    if (this.m_is_niederschlagI == 0)
                    {
                        this.m_niederschlag_addI -= 1;
                    }

                    // Clamped to 0..28 to match the particle rows in m_niederschlagaaI.
                    if (this.m_niederschlag_addI > 28)
                    {
                        this.m_niederschlag_addI = 28;
                    }

                    if (this.m_niederschlag_addI < 0)
                    {
                        this.m_niederschlag_addI = 0;
                    }

                    if (this.m_temperaturI <= 0)
                    {
                        this.m_niederschlag_summeI += this.m_niederschlag_addI;
                    }

                    if (this.m_temperaturI > 0)
                    {
                        this.m_niederschlag_summeI -= 30;
                    }

                    if (this.m_niederschlag_summeI > 5000)
                    {
                        this.m_niederschlag_summeI = 5000;
                    }

                    if (this.m_niederschlag_summeI < 0)
                    {
                        this.m_niederschlag_summeI = 0;
                    }

                    // Both counters tick once per repaint. When one drops below zero, its value is
                    // re-rolled and the counter reloaded from m_niederschlag_wechselI or
                    // m_temperatur_wechselI.
                    this.m_niederschlag_wechsel_zaehlerI -= 1;
                    this.m_temperatur_wechsel_zaehlerI -= 1;
                    if (this.m_niederschlag_wechsel_zaehlerI < 0)
                    {
                        int chance = _zufallII(100);
                        // Precipitation starts when m_niederschlag_chanceI is above the
                        // _zufallII(100) roll, and stops otherwise.
                        if (this.m_niederschlag_chanceI > chance)
                        {
                            this.m_is_niederschlagI = 1;
                        }
                        else
                        {
                            this.m_is_niederschlagI = 0;
                        }

                        this.m_niederschlag_wechsel_zaehlerI = this.m_niederschlag_wechselI;
                    }

                    if (this.m_temperatur_wechsel_zaehlerI < 0)
                    {
                        // The new temperature is m_mintemperaturI plus _zufallII(m_maxtemperaturI
                        // - m_mintemperaturI).
                        this.m_temperaturI = (_zufallII(this.m_maxtemperaturI - this.m_mintemperaturI) + this.m_mintemperaturI);
                        this.m_temperatur_wechsel_zaehlerI = this.m_temperatur_wechselI;
                    }

                }

                if ((this.m_worldmapB < 33)
                        && (this.m_niederschlag_addI > 0))
                {
                    // Particle phases: 0 respawns at a random point, 1 to 3 fall, and 4 parks at
                    // the bottom until the next repaint. A fresh particle goes 0, 1, 2 in a single
                    // repaint, so each one is drawn at three positions. Above zero it falls 4 px
                    // per repaint, otherwise 1 px.
                    for (int p = 1; p <= this.m_niederschlag_addI; p++)
                    {
                        if (this.m_niederschlagaaI[p][2] == 4)
                        {
                            this.m_niederschlagaaI[p][2] = 0;
                        }

                        if (this.m_niederschlagaaI[p][2] == 0)
                        {
                            this.m_niederschlagaaI[p][0] = (_zufallII(screenW) + 0);
                            this.m_niederschlagaaI[p][1] = (_zufallII(screenH - 8) + 0);

                            this.m_niederschlagaaI[p][2] = 1;
                        }

                        if (this.m_niederschlagaaI[p][2] < 4)
                        {
                            this.m_niederschlagaaI[p][2] += 1;
                            this.m_niederschlagaaI[p][1] += 1;
                            if (this.m_temperaturI > 0)
                            {
                                this.m_niederschlagaaI[p][1] += 3;
                            }

                            // Keep particles 2 px from the left edge and 4 px from the right edge.
                            if (this.m_niederschlagaaI[p][0] < 2)
                            {
                                this.m_niederschlagaaI[p][0] = 2;
                            }

                            if (this.m_niederschlagaaI[p][0] > this.m_wI - 4)
                            {
                                this.m_niederschlagaaI[p][0] = (this.m_wI - 4);
                            }

                            // Reaching the bottom band parks the particle in phase 4.
                            if (this.m_niederschlagaaI[p][1] > this.m_hI - 7)
                            {
                                this.m_niederschlagaaI[p][1] = (this.m_hI - 7);
                                this.m_niederschlagaaI[p][2] = 4;
                            }

                        }

                        // Above zero, a 4 px vertical line. Otherwise drawRect with size 1 covers
                        // a 2 x 2 square.
                        if (this.m_temperaturI > 0)
                        {
                            graphics_drawgraph.drawLine(this.m_niederschlagaaI[p][0], this.m_niederschlagaaI[p][1], this.m_niederschlagaaI[p][0], this.m_niederschlagaaI[p][1] + 4);
                        }

                        if (this.m_temperaturI <= 0)
                        {
                            graphics_drawgraph.drawRect(this.m_niederschlagaaI[p][0], this.m_niederschlagaaI[p][1], 1, 1);
                        }

                    }

                }

                // Aim marker around the view centre, which is the target while aiming. It grows 2
                // px per step over 4 m_monsteranimI steps.
                if ((this.m_player_use_bowB < 60)
                        && (this.m_player_use_bowB > 0))
                {
                    graphics_drawgraph.setColor(255, 255, 255);
                    graphics_drawgraph.drawRect(mapOffX + xDrawStart + 8 - this.m_monsteranimI % 4, mapOffY + yDrawStart - 16 - this.m_monsteranimI % 4, 10 + this.m_monsteranimI % 4 * 2, 16 + this.m_monsteranimI % 4 * 2);
                }

                if (this.m_spellanimI > 0)
                {
                    // Decremented before drawing, so a spell started at 1 shows no frame for the
                    // kinds that test m_spellanimI > 0. The fire sheet row is 3 - m_spellanimI, so
                    // a start of 4 draws rows 0, 1 and 2.
                    this.m_spellanimI -= 1;
                    if ((this.m_spellanimkindI == 97)
                            && (this.m_spellanimI > 0))
                    {
                        // Kind 97: 3 x 3 flames around the engaged object. They are pushed out by
                        // (4 - m_spellanimI) * 8 px across and * 4 px down per field, so the ring
                        // spreads as the counter falls.
                        for (int spx = this.m_kartenobjectaaB[this.m_engagenrI][0] - 1; spx <= this.m_kartenobjectaaB[this.m_engagenrI][0] + 1; spx++)
                        {
                            for (int spy = this.m_kartenobjectaaB[this.m_engagenrI][1] - 1; spy <= this.m_kartenobjectaaB[this.m_engagenrI][1] + 1; spy++)
                            {
                                graphics_drawgraph.clipRect(mapOffX - (this.m_kartenobjectaaB[this.m_engagenrI][1] - view_y) * this.m_fwI + (this.m_kartenobjectaaB[this.m_engagenrI][0] - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 8)
                                        - (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 8),
                                        mapOffY + (this.m_kartenobjectaaB[this.m_engagenrI][0] - view_x) * (this.m_fwI / 2)
                                        + (this.m_kartenobjectaaB[this.m_engagenrI][1] - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 4 + yDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 4)
                                        + (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 4),
                                        16,
                                        16);

                                graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                        mapOffX - (this.m_kartenobjectaaB[this.m_engagenrI][1] - view_y) * this.m_fwI + (this.m_kartenobjectaaB[this.m_engagenrI][0] - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 8)
                                        - (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 8),
                                        mapOffY + (this.m_kartenobjectaaB[this.m_engagenrI][0] - view_x) * (this.m_fwI / 2)
                                        + (this.m_kartenobjectaaB[this.m_engagenrI][1] - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 4
                                        - (3 - this.m_spellanimI) * 16 + yDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 4)
                                        + (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 4),
                                        20);
                                graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                            }

                        }

                    }

                    // Kinds 95 and 96: one flame on the engaged object.
                    if (((this.m_spellanimkindI == 95)
                            || (this.m_spellanimkindI == 96))
                            && (this.m_spellanimI > 0))
                    {
                        byte spx = this.m_kartenobjectaaB[this.m_engagenrI][0];
                        byte spy = this.m_kartenobjectaaB[this.m_engagenrI][1];
                        graphics_drawgraph.clipRect(mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9 + yDrawStart,
                                16,
                                16);

                        graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9
                                - (3 - this.m_spellanimI) * 16 + yDrawStart,
                                20);
                        graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                    }

                    if ((this.m_spellanimkindI == 98)
                            && (this.m_spellanimI > 0))
                    {
                        // Kind 98: four flames on the line from the hero through the engaged
                        // object, at 1 to 4 times its distance. Example: a target one field toward
                        // +x gives flames at x + 1 to x + 4.
                        for (int spi = 1; spi < 5; spi++)
                        {
                            int spx = this.m_xI + spi * (this.m_kartenobjectaaB[this.m_engagenrI][0] - this.m_xI);
                            int spy = this.m_yI + spi * (this.m_kartenobjectaaB[this.m_engagenrI][1] - this.m_yI);

                            graphics_drawgraph.clipRect(mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9 + yDrawStart,
                                    16,
                                    16);

                            graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                    mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9
                                    - (3 - this.m_spellanimI % 4) * 16 + yDrawStart,
                                    20);
                            graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                        }

                    }

                    // Kind 99: a row of 7 flames from x - 3 to x + 3, whose y follows
                    // m_spellanimI. Steps where m_spellanimI % 4 is 0 draw nothing.
                    if ((this.m_spellanimkindI == 99)
                            && (this.m_spellanimI % 4 > 0))
                    {
                        for (int spx = this.m_xI - 3; spx <= this.m_xI + 3; spx++)
                        {
                            int spy = this.m_yI - 3 + this.m_spellanimI;

                            graphics_drawgraph.clipRect(mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9 + yDrawStart,
                                    16,
                                    16);

                            graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                    mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9
                                    - (3 - this.m_spellanimI % 4) * 16 + yDrawStart,
                                    20);
                            graphics_drawgraph.setClip(mapOffX, mapOffY, windowW, windowH);
                        }

                    }

                    // Kind 93 is centred on the hero, 94 on the engaged object: 9 horizontal lines
                    // from blue to white that spread apart as m_spellanimI falls.
                    if (((this.m_spellanimkindI == 93) || (this.m_spellanimkindI == 94))
                            && (this.m_spellanimI > 0))
                    {
                        int spx;
                        int spy;
                        if (this.m_spellanimkindI == 93)
                        {
                            spx = this.m_xI;
                            spy = this.m_yI;
                        }
                        else
                        {
                            spx = this.m_kartenobjectaaB[this.m_engagenrI][0];
                            spy = this.m_kartenobjectaaB[this.m_engagenrI][1];
                        }

                        for (int j2 = 0; j2 < 9; j2++)
                        {
                            graphics_drawgraph.setColor(j2 * 30, j2 * 30, 255);
                            graphics_drawgraph.drawLine(mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY + 4
                                    - j2 * (4 - this.m_spellanimI) + yDrawStart,
                                    mapOffX - (spy - view_y) * this.m_fwI + (spx - view_x) * this.m_fwI - mapOffXadd - objOffX + 22 + xDrawStart,
                                    mapOffY + (spx - view_x) * (this.m_fwI / 2) + (spy - view_y) * (this.m_fwI / 2) - mapOffYadd - objOffY + 4
                                    - j2 * (4 - this.m_spellanimI) + yDrawStart);
                        }

                    }

                    // spin the hero while the spell runs
                    if ((this.m_spellanimkindI == 90)
                            && (this.m_spellanimI > 0)
                            && (this.m_spellanimI % 2 == 0))
                    {
                        // The order 0, 2, 1, 3 visits +x, +y, -x, -y, stepping round the four
                        // screen diagonals in one direction. A full turn takes 8 counter steps.
                        if (this.m_lastmoveI == 0)
                        {
                            this.m_lastmoveI = 2;
                        }
                        else if (this.m_lastmoveI == 2)
                        {
                            this.m_lastmoveI = 1;
                        }
                        else if (this.m_lastmoveI == 1)
                        {
                            this.m_lastmoveI = 3;
                        }
                        else if (this.m_lastmoveI == 3)
                        {
                            this.m_lastmoveI = 0;
                        }
                    }

                }

                // Messages are drawn after all map content with anchor 17 (TOP | HCENTER), centred
                // 16 px right of the field's tile origin.
                for (int fa2 = 0; fa2 < 10; fa2++)
                {
                    if (this.m_sMessageDaueraB[fa2] > 0)
                    {
                        graphics_drawgraph.setColor(this.m_sMessageColoraI[fa2]);
                        graphics_drawgraph.drawString(this.m_sMessageaString[fa2],
                                mapOffX - (this.m_sMessageYaB[fa2] - view_y) * this.m_fwI + (this.m_sMessageXaB[fa2] - view_x) * this.m_fwI - mapOffXadd - 2 + xDrawStart + 16,
                                mapOffY + (this.m_sMessageXaB[fa2] - view_x) * (this.m_fwI / 2)
                                + (this.m_sMessageYaB[fa2] - view_y) * (this.m_fwI / 2) + this.m_sMessageAnimaB[fa2] - mapOffYadd - 0 + yDrawStart,
                                17);
                    }
                }

                // The status bars lie outside the view window, so the full-screen clip is needed.
                graphics_drawgraph.setClip(0, 0, this.m_wI, this.m_hI);

                // Each bar is a potion shape: a 30 x 25 body and a 6 x 20 neck above it, 45 px of
                // fill in all. m_potion_gImage is drawn over all three afterwards.
                graphics_drawgraph.setColor(92, 0, 0);
                graphics_drawgraph.fillRect(mapOffX - 2, screenH - 27, 30, 25);
                graphics_drawgraph.fillRect(mapOffX + 10, screenH - 47, 6, 20);

                // Fill is value * 45 / max, so m_maxhitpointsI must be above zero. Example: 30 of
                // 60 gives 22, the bottom 22 px of the body. 50 of 60 gives 37: a full body, with
                // the neck filled from screenH - 39.
                int hpBar = this.m_hitpointsI * 45 / this.m_maxhitpointsI;

                graphics_drawgraph.setColor(255, 0, 0);
                if (hpBar <= 25)
                {
                    graphics_drawgraph.fillRect(mapOffX - 2, screenH - 27 + (25 - hpBar), 30, hpBar);
                }
                else
                {
                    graphics_drawgraph.fillRect(mapOffX - 2, screenH - 27, 30, 25);
                    graphics_drawgraph.fillRect(mapOffX + 10, screenH - 47 + (20 - (hpBar - 25)), 6, hpBar);
                }

                graphics_drawgraph.setColor(0, 0, 92);
                graphics_drawgraph.fillRect(mapOffX + 30, screenH - 27, 30, 25);
                graphics_drawgraph.fillRect(mapOffX + 42, screenH - 47, 6, 20);

                // Same scale as the hit point bar. m_maxmanapointsI must be above zero.
                int manaBar = this.m_manapointsI * 45 / this.m_maxmanapointsI;

                graphics_drawgraph.setColor(0, 0, 255);
                if (manaBar <= 25)
                {
                    graphics_drawgraph.fillRect(mapOffX + 30, screenH - 27 + (25 - manaBar), 30, manaBar);
                }
                else
                {
                    graphics_drawgraph.fillRect(mapOffX + 30, screenH - 27, 30, 25);
                    graphics_drawgraph.fillRect(mapOffX + 42, screenH - 47 + (20 - (manaBar - 25)), 6, manaBar);
                }

                graphics_drawgraph.setColor(92, 92, 92);
                graphics_drawgraph.fillRect(mapOffX + 62, screenH - 27, 30, 25);
                graphics_drawgraph.fillRect(mapOffX + 74, screenH - 47, 6, 20);

                // Level L starts at 25 * L * (L - 1) experience and spans L * 50. Example L = 3:
                // start 150, span 150, so 225 experience gives 75 * 45 / 150 = 22. m_levelI must
                // be at least 1.
                int expBar = (this.m_experienceI - this.m_levelI * (this.m_levelI - 1) * 50 / 2) * 45 / (this.m_levelI * 50);

                graphics_drawgraph.setColor(255, 255, 255);
                if (expBar <= 25)
                {
                    graphics_drawgraph.fillRect(mapOffX + 62, screenH - 27 + (25 - expBar), 30, expBar);
                }
                else
                {
                    graphics_drawgraph.fillRect(mapOffX + 62, screenH - 27, 30, 25);
                    graphics_drawgraph.fillRect(mapOffX + 74, screenH - 47 + (20 - (expBar - 25)), 6, expBar);
                }

                graphics_drawgraph.drawImage(this.m_potion_gImage, mapOffX - 2, screenH - 47, 20);
                graphics_drawgraph.drawImage(this.m_potion_gImage, mapOffX + 30, screenH - 47, 20);
                graphics_drawgraph.drawImage(this.m_potion_gImage, mapOffX + 62, screenH - 47, 20);
                // Shield icon: steady above 100, blinking on 2 of every 4 steps from 1 to 99,
                // hidden at exactly 100 and at 0 or below.
                if ((this.m_manashieldanimI > 100)
                        || ((this.m_manashieldanimI > 0)
                        && (this.m_manashieldanimI < 100)
                        && (this.m_monsteranimI % 4 < 2)))
                {
                    graphics_drawgraph.setColor(0, 0, 0);
                    graphics_drawgraph.fillRect(mapOffX + windowW - 14, mapOffY + 2, 12, 12);
                    graphics_drawgraph.setColor(255, 255, 0);
                    graphics_drawgraph.fillRect(mapOffX + windowW - 13, mapOffY + 3, 10, 10);
                    graphics_drawgraph.clipRect(mapOffX + windowW - 12, mapOffY + 4, 8, 8);
                    // m_manashieldI 1 to 3 selects one 8 x 8 cell of m_icons_gImage; any other
                    // value leaves the yellow square empty.
                    if (this.m_manashieldI == 1)
                    {
                        graphics_drawgraph.drawImage(this.m_icons_gImage, mapOffX + windowW - 12 - 16, mapOffY + 4, 20);
                    }
                    if (this.m_manashieldI == 2)
                    {
                        graphics_drawgraph.drawImage(this.m_icons_gImage, mapOffX + windowW - 12, mapOffY + 4 - 24, 20);
                    }
                    if (this.m_manashieldI == 3)
                    {
                        graphics_drawgraph.drawImage(this.m_icons_gImage, mapOffX + windowW - 12, mapOffY + 4, 20);
                    }
                    graphics_drawgraph.setClip(0, 0, screenW, screenH);
                }
                // Health bar of the engaged object, only for kinds 1 to 29 while m_engageI is 1 to
                // 9.
                if ((this.m_kartenobjectaaB[this.m_engagenrI][2] > 0)
                        && (this.m_kartenobjectaaB[this.m_engagenrI][2] < 30)
                        && (this.m_engageI > 0)
                        && (this.m_engageI < 10))
                {
                    graphics_drawgraph.setColor(255, 0, 0);
                    graphics_drawgraph.fillRect(mapOffX + windowW - 30 + 20, screenH - 3 - 35, 12, 35);
                    graphics_drawgraph.setColor(31, 0, 0);
                    graphics_drawgraph.fillRect(mapOffX + windowW - 30 + 21, screenH - 2 - 35, 10, 33);

                    // Current health is [4] + [5] / 4 * 100, so values 0 to 3 in [5] add nothing.
                    // The maximum is m_enemyaaI[m_engageI][0] * (2 * level + 3 + 2 * difficulty) /
                    // 6. Example: base 60, level 2, difficulty 1 gives a maximum of 90, and [4] =
                    // 45 fills 33 * 45 / 90 = 16 px.
                    int enemyBar = 33 * (this.m_kartenobjectaaB[this.m_engagenrI][4] + this.m_kartenobjectaaB[this.m_engagenrI][5] / 4 * 100)
                            / (this.m_enemyaaI[this.m_engageI][0]
                            * (this.m_kartenobjectaaB[this.m_engagenrI][3] * 2 + 3 + this.m_schwierigkeitI * 2) / 6);

                    graphics_drawgraph.setColor(255, 0, 0);
                    graphics_drawgraph.fillRect(mapOffX + windowW - 30 + 21, screenH - 2 - 35 + (33 - enemyBar), 10, enemyBar);

                    // Portrait: the top cell of the monster sheet, clipped by the sprite height.
                    graphics_drawgraph.clipRect(mapOffX + windowW - 30 + 2, screenH - 3 - 35 + (35 - this.m_enemyaaI[this.m_engageI][9]), 16, this.m_enemyaaI[this.m_engageI][9]);

                    graphics_drawgraph.drawImage(this.m_monsteraImage[(this.m_engageI - 1)], mapOffX + windowW - 30 + 4, screenH - 3 - 35 + (35 - this.m_enemyaaI[this.m_engageI][9]), 20);

                    graphics_drawgraph.setClip(0, 0, screenW, screenH);
                }
            }
            if (this.m_showstatsI == 1)
            {
                // A list screen clears m_engageI on every repaint.
                this.m_engageI = 0;

                graphics_drawgraph.setColor(255, 255, 255);

                if (this.m_showpageI == 5)
                {
                    graphics_drawgraph.setClip(0, 0, this.m_wI, this.m_hI);

                    // Wood texture tiled in 90 x 24 steps, over the row area only.
                    graphics_drawgraph.clipRect(0, this.m_strHeightI + 10, this.m_wI, this.m_maxlistitemsI * this.m_strHeightI);
                    for (int ix2 = 0; ix2 <= this.m_wI / 90; ix2++)
                    {
                        for (int iy2 = 0; iy2 <= this.m_strHeightI * this.m_maxlistitemsI / 24; iy2++)
                        {
                            graphics_drawgraph.drawImage(this.m_holz_gImage, ix2 * 90, iy2 * 24 + this.m_strHeightI + 10, 20);
                        }
                    }
                    graphics_drawgraph.setClip(0, 0, this.m_wI, this.m_hI);

                    // Five lines above and below the row area, lighter with distance.
                    for (int c = 0; c < 5; c++)
                    {
                        graphics_drawgraph.setColor(140 + c * 20, 120 + c * 17, 30 + c * 4);

                        graphics_drawgraph.drawLine(0, this.m_strHeightI + 10 - c, this.m_wI, this.m_strHeightI + 10 - c);
                        graphics_drawgraph.drawLine(0, this.m_strHeightI + 10 + this.m_maxlistitemsI * this.m_strHeightI + c, this.m_wI, this.m_strHeightI + 10 + this.m_maxlistitemsI * this.m_strHeightI + c);
                    }

                    graphics_drawgraph.setColor(255, 255, 255);
                    graphics_drawgraph.drawString(this.m_ueberschriftString, this.m_wI / 2, 5, 17);
                    // start 1 shows gold and skill points in the footer; any other value shows the
                    // key hint.
                    if (this.start == 1)
                    {
                        graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(400) + ": " + this.m_goldI + " " + this.m_textMystic3Text._getOutputIString(618) + ": " + this.m_skillpointsI, this.m_wI / 2, this.m_hI - 2 - this.m_strHeightI, 17);
                    }
                    else
                    {
                        graphics_drawgraph.drawString("5: " + this.m_textMystic3Text._getOutputIString(752), this.m_wI / 2, this.m_hI - 2 - this.m_strHeightI, 17);
                    }
                    graphics_drawgraph.setColor(0, 0, 255);

                    // Cursor bar. Row i starts at m_strHeightI + 11 + i * m_strHeightI.
                    graphics_drawgraph.fillRect(0, this.m_strHeightI + 11 + this.m_showitemcursorI * this.m_strHeightI, this.m_wI, this.m_strHeightI);

                    // Here m_lines_of_textI counts info box lines. It is cleared only while
                    // m_previous_selectitemI is 0; otherwise the cursor row below sets it.
                    if (this.m_previous_selectitemI == 0)
                    {
                        this.m_lines_of_textI = 0;
                    }

                    // Requirements and costs are rebuilt on every repaint, and only the row under
                    // the cursor fills them.
                    this.m_req_strI = 0;
                    this.m_req_dexI = 0;
                    this.m_req_intI = 0;
                    this.m_req_endI = 0;
                    this.m_req_chaI = 0;
                    this.m_goldcostI = 0;
                    this.m_spcostI = 0;
                    // Every visible row is read, so m_outputlistitemsaI must hold at least
                    // m_showitempageI + m_maxlistitemsI entries.
                    this.m_selectitemI = this.m_outputlistitemsaI[this.m_showitemcursorI + this.m_showitempageI];
                    for (int iitems = this.m_showitempageI; iitems < this.m_showitempageI + this.m_maxlistitemsI; iitems++)
                    {
                        // Baseline row of the entry; row 0 sits one line below the title.
                        int rowY = (iitems - this.m_showitempageI + 1) * this.m_strHeightI + 11;

                        // Row codes: 1 to 9 menu entries; 10 to 99 and 110 to 179 m_itemsaaB rows;
                        // 200 to 309 trader slots; 80 to 99, 180 to 199, 480 to 499 and 580 to 599
                        // skills; 100 to 104 and 500 to 504 stats; 601 to 603 skill bonuses; 510
                        // to 517 and 700 to 799 plain texts; 800 to 819 numbered entries; 900 to
                        // 907 the status sheet.
                        if (((this.m_outputlistitemsaI[iitems] > 9)
                                && (this.m_outputlistitemsaI[iitems] < 100))
                                || ((this.m_outputlistitemsaI[iitems] > 109)
                                && (this.m_outputlistitemsaI[iitems] < 180)))
                        {
                            for (int ic5 = 0; ic5 < 10; ic5++)
                            {
                                // A slot matching either the code or the code minus 100 marks the
                                // row, so codes 10 to 99 and 110 to 179 for the same item both
                                // show green.
                                if ((this.m_equippedaB[ic5] == this.m_outputlistitemsaI[iitems])
                                        || (this.m_equippedaB[ic5] == this.m_outputlistitemsaI[iitems] - 100))
                                {
                                    graphics_drawgraph.setColor(0, 180, 0);
                                    graphics_drawgraph.fillRect(1, this.m_strHeightI + 2 + (iitems - this.m_showitempageI) * this.m_strHeightI + 10, this.m_wI - 2, this.m_strHeightI - 2);
                                }
                            }
                        }

                        if ((this.m_outputlistitemsaI[iitems] < 10)
                                && (this.m_outputlistitemsaI[iitems] > 0))
                        {
                            if (this.m_outputlistitemsaI[iitems] == 1)
                            {
                                graphics_drawgraph.setColor(200, 200, 200);
                            }
                            else
                            {
                                graphics_drawgraph.setColor(225, 225, 225);
                            }
                            // Menu entries 1 to 9 use texts 510 to 518.
                            this.m_ausgabestringString = this.m_textMystic3Text._getOutputIString(509 + this.m_outputlistitemsaI[iitems]);

                            // Entry 9 shows a step size. m_previous_selectitemI - 110 must be a
                            // valid m_itemsaaB row here. The amount is [2] + [3] * 100; the step
                            // is 100 above 200, 10 above 20, otherwise 1. Example: an amount of
                            // 150 gives step 10.
                            if ((this.m_outputlistitemsaI[iitems] == 9)
                                    && ((this.m_itemsaaB[(this.m_previous_selectitemI - 110)][0] < 10)
                                    || (this.m_itemsaaB[(this.m_previous_selectitemI - 110)][0] > 69)))
                            {
                                int amount = this.m_itemsaaB[(this.m_previous_selectitemI - 110)][2] + this.m_itemsaaB[(this.m_previous_selectitemI - 110)][3] * 100;
                                int step;

                                if (amount > 200)
                                {
                                    step = 100;
                                }
                                else if (amount > 20)
                                {
                                    step = 10;
                                }
                                else
                                {
                                    step = 1;
                                }

                                this.m_ausgabestringString = (this.m_ausgabestringString + " (" + step + ")");
                            }

                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                        }

                        // Icon for codes below 600, cut 8 x 8 from m_icons_gImage at the left edge
                        // of the row.
                        if (this.m_outputlistitemsaI[iitems] < 600)
                        {
                            graphics_drawgraph.clipRect(1, rowY + (this.m_strHeightI - 8) / 2, 8, 8);

                            if ((this.m_outputlistitemsaI[iitems] % 100 > 79)
                                    && (this.m_outputlistitemsaI[iitems] % 100 < 92))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -7, rowY + (this.m_strHeightI - 8) / 2 - 24, 20);
                            }
                            if ((this.m_outputlistitemsaI[iitems] % 100 > 91)
                                    && (this.m_outputlistitemsaI[iitems] % 100 < 100))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, 1, rowY + (this.m_strHeightI - 8) / 2 - 24, 20);
                            }
                            if ((this.m_outputlistitemsaI[iitems] % 100 == 94)
                                    || (this.m_outputlistitemsaI[iitems] % 100 == 95)
                                    || (this.m_outputlistitemsaI[iitems] % 100 == 98))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, 1, rowY + (this.m_strHeightI - 8) / 2, 20);
                            }
                            if ((this.m_outputlistitemsaI[iitems] % 100 == 96)
                                    || (this.m_outputlistitemsaI[iitems] % 100 == 97))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, 1, rowY + (this.m_strHeightI - 8) / 2 - 8, 20);
                            }
                            if ((this.m_outputlistitemsaI[iitems] % 100 == 96)
                                    || (this.m_outputlistitemsaI[iitems] % 100 == 97))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, 1, rowY + (this.m_strHeightI - 8) / 2 - 8, 20);
                            }
                            if (((this.m_outputlistitemsaI[iitems] > 99)
                                    && (this.m_outputlistitemsaI[iitems] < 105))
                                    || ((this.m_outputlistitemsaI[iitems] > 499)
                                    && (this.m_outputlistitemsaI[iitems] < 505)))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -23, rowY + (this.m_strHeightI - 8) / 2 - 16, 20);
                            }
                            graphics_drawgraph.setClip(0, 0, this.m_wI, this.m_hI);

                        }

                        if (((this.m_outputlistitemsaI[iitems] > 9)
                                && (this.m_outputlistitemsaI[iitems] < 80))
                                || ((this.m_outputlistitemsaI[iitems] > 109)
                                && (this.m_outputlistitemsaI[iitems] < 180))
                                || ((this.m_outputlistitemsaI[iitems] > 309)
                                && (this.m_outputlistitemsaI[iitems] < 380))
                                || ((this.m_outputlistitemsaI[iitems] > 199)
                                && (this.m_outputlistitemsaI[iitems] < 260)))
                        {
                            graphics_drawgraph.setColor(255, 255, 255);
                            byte jx;
                            byte jy;
                            byte jr;
                            byte jr2;
                            // Codes 200 to 309 read a trader slot. Other item codes read
                            // m_itemsaaB[(code - 10) % 100], so 10, 110 and 310 all read row 0.
                            if ((this.m_outputlistitemsaI[iitems] >= 200)
                                    && (this.m_outputlistitemsaI[iitems] <= 309))
                            {
                                jx = this.m_traderitemsaaaB[((this.m_outputlistitemsaI[iitems] - 200) / 15)][((this.m_outputlistitemsaI[iitems] - 200) % 15)][0];

                                jy = this.m_traderitemsaaaB[((this.m_outputlistitemsaI[iitems] - 200) / 15)][((this.m_outputlistitemsaI[iitems] - 200) % 15)][1];

                                jr = this.m_traderitemsaaaB[((this.m_outputlistitemsaI[iitems] - 200) / 15)][((this.m_outputlistitemsaI[iitems] - 200) % 15)][2];

                                jr2 = this.m_traderitemsaaaB[((this.m_outputlistitemsaI[iitems] - 200) / 15)][((this.m_outputlistitemsaI[iitems] - 200) % 15)][3];
                            }
                            else
                            {
                                jx = this.m_itemsaaB[((this.m_outputlistitemsaI[iitems] - 10) % 100)][0];

                                jy = this.m_itemsaaB[((this.m_outputlistitemsaI[iitems] - 10) % 100)][1];

                                jr = this.m_itemsaaB[((this.m_outputlistitemsaI[iitems] - 10) % 100)][2];

                                jr2 = this.m_itemsaaB[((this.m_outputlistitemsaI[iitems] - 10) % 100)][3];
                            }

                            graphics_drawgraph.clipRect(1, rowY + (this.m_strHeightI - 8) / 2, 8, 8);

                            // Icon by kind jx; each range maps to one 8 x 8 cell of the sheet.
                            if ((jx > 0)
                                    && (jx < 10))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -7, rowY + (this.m_strHeightI - 8) / 2 - jy / 10 * 8, 20);
                            }

                            if ((jx > 9)
                                    && (jx < 29))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, 1, rowY + (this.m_strHeightI - 8) / 2, 20);
                            }

                            if ((jx > 28)
                                    && (jx < 40))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, 1, rowY + (this.m_strHeightI - 8) / 2 - 8, 20);
                            }

                            if ((jx > 39)
                                    && (jx < 49))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -15, rowY + (this.m_strHeightI - 8) / 2, 20);
                            }

                            if ((jx > 48)
                                    && (jx < 53))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -15, rowY + (this.m_strHeightI - 8) / 2 - 8, 20);
                            }

                            if ((jx > 52)
                                    && (jx < 57))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -15, rowY + (this.m_strHeightI - 8) / 2 - 16, 20);
                            }

                            if ((jx > 56)
                                    && (jx < 61))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -15, rowY + (this.m_strHeightI - 8) / 2 - 24, 20);
                            }

                            if ((jx > 69)
                                    && (jx < 80))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, 1, rowY + (this.m_strHeightI - 8) / 2 - 16, 20);
                            }

                            if (jx == 80)
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -23, rowY + (this.m_strHeightI - 8) / 2, 20);
                            }

                            if ((jx > 80)
                                    && (jx < 91))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -7, rowY + (this.m_strHeightI - 8) / 2 - 16, 20);
                            }

                            if ((jx > 90)
                                    && (jx < 128))
                            {
                                graphics_drawgraph.drawImage(this.m_icons_gImage, -23, rowY + (this.m_strHeightI - 8) / 2 - 24, 20);
                            }

                            graphics_drawgraph.setClip(0, 0, this.m_wI, this.m_hI);

                            if ((jx > 0)
                                    && (jx < 10))
                            {
                                // Kinds 1 to 9: name m_itemnamesaString[jy / 10] and the number jy
                                // % 10 * 30. Example jy 23: name 2, shown as 90', and a price of
                                // 150 when priced.
                                this.m_ausgabestringString = (this.m_itemnamesaString[(jy / 10)] + " " + jy % 10 * 30 + "'");
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = (this.m_textMystic3Text._getOutputIString(500 + jy / 10) + (jy % 10 * 30));

                                    this.m_lines_of_textI = 1;
                                    // Only codes above 100 get a price.
                                    if (this.m_outputlistitemsaI[iitems] > 100)
                                    {
                                        this.m_goldcostI = (jy % 10 * 50);
                                    }
                                }
                            }
                            if ((jx > 9)
                                    && (jx < 40))
                            {
                                this.m_ausgabestringString = this.m_weaponnamesaString[(jx - 10)];
                                // Weapon kinds 10 to 22 need strength and 23 to 39 dexterity. The
                                // requirement is m_weaponsaaI[jx - 10][3] + jy, and the row is
                                // orange while it is not met.
                                if (jx < 23)
                                {
                                    if (this.m_strengthI < this.m_weaponsaaI[(jx - 10)][3] + jy)
                                    {
                                        graphics_drawgraph.setColor(255, 150, 100);
                                    }
                                    else
                                    {
                                        graphics_drawgraph.setColor(255, 255, 255);
                                    }
                                }
                                else if (jx > 22)
                                {
                                    if (this.m_dexterityI < this.m_weaponsaaI[(jx - 10)][3] + jy)
                                    {
                                        graphics_drawgraph.setColor(255, 150, 100);
                                    }
                                    else
                                    {
                                        graphics_drawgraph.setColor(255, 255, 255);
                                    }
                                }
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_weaponnames_addaString[jy];

                                    // Damage range and second value are m_weaponsaaI scaled by
                                    // m_weapons_addaaI[jy] as percentages.
                                    this.m_textoutputaString[1] = (this.m_weaponsaaI[(jx - 10)][0] * this.m_weapons_addaaI[jy][0] / 100 + "-" + this.m_weaponsaaI[(jx - 10)][1] * this.m_weapons_addaaI[jy][0] / 100 + ", " + this.m_textMystic3Text._getOutputIString(606) + ": " + this.m_weaponsaaI[(jx - 10)][2] * this.m_weapons_addaaI[jy][1] / 100);
                                    if (jx < 23)
                                    {
                                        this.m_req_strI = (this.m_weaponsaaI[(jx - 10)][3] + jy);
                                    }
                                    else if (jx > 22)
                                    {
                                        this.m_req_dexI = (this.m_weaponsaaI[(jx - 10)][3] + jy);
                                    }
                                    this.m_lines_of_textI = 2;
                                    if (this.m_outputlistitemsaI[iitems] > 100)
                                    {
                                        this.m_goldcostI = (this.m_weaponsaaI[(jx - 10)][5] * this.m_weapons_addaaI[jy][2] / 100);

                                        // jr / 127 is 1 only for 127, the byte maximum, and 0 for
                                        // 0 to 126. So each rune slot holding 127 adds 20 %.
                                        // Example: a base of 100 with both slots at 127 gives 140.
                                        this.m_goldcostI = (this.m_goldcostI * (100 + jr / 127 * 20 + jr2 / 127 * 20) / 100);
                                    }
                                }
                            }
                            if ((jx > 39)
                                    && (jx < 70))
                            {
                                this.m_ausgabestringString = this.m_armornamesaString[(jx - 40)];
                                // Armour kinds 40 to 69 need endurance of m_armorsaaI[jx - 40][2]
                                // * m_armors_addaaI[jy][3] / 100.
                                if (this.m_enduranceI < this.m_armorsaaI[(jx - 40)][2] * this.m_armors_addaaI[jy][3] / 100)
                                {
                                    graphics_drawgraph.setColor(255, 150, 100);
                                }
                                else
                                {
                                    graphics_drawgraph.setColor(255, 255, 255);
                                }
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_armornames_addaString[jy];

                                    this.m_textoutputaString[1] = (this.m_armorsaaI[(jx - 40)][1] * this.m_armors_addaaI[jy][0] / 100 + ", " + this.m_textMystic3Text._getOutputIString(607) + ": " + this.m_armorsaaI[(jx - 40)][0] * this.m_armors_addaaI[jy][1] / 100);

                                    this.m_req_endI = this.m_armorsaaI[(jx - 40)][2] * this.m_armors_addaaI[jy][3] / 100;
                                    this.m_lines_of_textI = 2;
                                    if (this.m_outputlistitemsaI[iitems] > 100)
                                    {
                                        this.m_goldcostI = (this.m_armorsaaI[(jx - 40)][3] * this.m_armors_addaaI[jy][2] / 100);

                                        this.m_goldcostI = (this.m_goldcostI * (100 + jr / 127 * 20 + jr2 / 127 * 20) / 100);
                                    }
                                }
                            }
                            if ((jx > 9)
                                    && (jx < 70)
                                    && (this.m_showitemcursorI == iitems - this.m_showitempageI))
                            {
                                // Rune slot values: 127 shows text 605. Values 1 to 126 encode
                                // type (v - 1) / 12 + 1 and strength (v - 1) % 12 + 1. Example 30:
                                // type 3, strength 6, shown as 6 * m_runeattribsaaI[3][0].
                                if (jr == 127)
                                {
                                    this.m_textoutputaString[this.m_lines_of_textI] = this.m_textMystic3Text._getOutputIString(605);

                                    this.m_lines_of_textI += 1;
                                }
                                if ((jr > 0)
                                        && (jr < 127))
                                {
                                    this.m_textoutputaString[this.m_lines_of_textI] = ("+ " + this.m_runeattribsaaI[((jr - 1) / 12 + 1)][0] * ((jr - 1) % 12 + 1) + " " + this.m_runenamesaString[((jr - 1) / 12 + 1)]);

                                    this.m_lines_of_textI += 1;
                                }
                                if (jr2 == 127)
                                {
                                    this.m_textoutputaString[this.m_lines_of_textI] = this.m_textMystic3Text._getOutputIString(605);

                                    this.m_lines_of_textI += 1;
                                }
                                if ((jr2 > 0)
                                        && (jr2 < 127))
                                {
                                    this.m_textoutputaString[this.m_lines_of_textI] = ("+ " + this.m_runeattribsaaI[((jr2 - 1) / 12 + 1)][0] * ((jr2 - 1) % 12 + 1) + " " + this.m_runenamesaString[((jr2 - 1) / 12 + 1)]);

                                    this.m_lines_of_textI += 1;
                                }
                            }
                            if ((jx > 69)
                                    && (jx < 80))
                            {
                                if (jx == 70)
                                {
                                    this.m_ausgabestringString = this.m_itemnamesaString[3];
                                }
                                if (jx == 71)
                                {
                                    this.m_ausgabestringString = this.m_itemnamesaString[5];
                                }
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_weaponnames_addaString[jy];

                                    // Bonus of jy * 2; when priced, the price is jy.
                                    this.m_textoutputaString[1] = ("+ " + jy * 2 + " " + this.m_textMystic3Text._getOutputIString(600));

                                    this.m_lines_of_textI = 2;
                                    if (this.m_outputlistitemsaI[iitems] > 100)
                                    {
                                        this.m_goldcostI = jy;
                                    }
                                }
                            }
                            if (jx == 80)
                            {
                                this.m_ausgabestringString = this.m_itemnamesaString[2];
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_weaponnames_addaString[jy];

                                    this.m_textoutputaString[1] = this.m_textMystic3Text._getOutputIString(601);

                                    this.m_lines_of_textI = 2;
                                }
                            }
                            if ((jx > 80)
                                    && (jx < 91))
                            {
                                this.m_ausgabestringString = this.m_itemnamesaString[4];
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    // Kinds 81 to 90: rune type jx - 80 with strength jy. The
                                    // price is m_runeattribsaaI[jx - 80][1] * jy.
                                    this.m_textoutputaString[0] = ("+" + this.m_runeattribsaaI[(jx - 80)][0] * jy + " " + this.m_runenamesaString[(jx - 80)]);

                                    this.m_textoutputaString[1] = this.m_textMystic3Text._getOutputIString(603);

                                    this.m_lines_of_textI = 2;
                                    if (this.m_outputlistitemsaI[iitems] > 100)
                                    {
                                        this.m_goldcostI = (this.m_runeattribsaaI[(jx - 80)][1] * jy);
                                    }
                                }
                            }
                            if ((jx > 90)
                                    && (jx < 128))
                            {
                                // Kinds 91 to 127 use names 11 to 47, so m_itemnamesaString needs
                                // at least 48 entries.
                                this.m_ausgabestringString = this.m_itemnamesaString[(jx - 80)];
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_textMystic3Text._getOutputIString(602);

                                    this.m_lines_of_textI = 1;
                                }
                            }
                            if ((jx < 10)
                                    || (jx > 69))
                            {
                                // Kinds below 10 or above 69 show jr + jr2 * 100, the same sum
                                // that entry 9 reads as the amount.
                                this.m_ausgabestringString = (this.m_ausgabestringString + " (" + (jr + jr2 * 100) + ")");
                            }
                            // Red replaces the colour, on the cursor row only, when any
                            // requirement set for it is above the matching stat.
                            if (((this.m_req_strI > this.m_strengthI)
                                    || (this.m_req_dexI > this.m_dexterityI)
                                    || (this.m_req_intI > this.m_intelligenceI)
                                    || (this.m_req_endI > this.m_enduranceI)
                                    || (this.m_req_chaI > this.m_charismaI))
                                    && (this.m_showitemcursorI == iitems - this.m_showitempageI))
                            {
                                graphics_drawgraph.setColor(255, 0, 0);
                            }
                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                            graphics_drawgraph.setColor(255, 255, 255);
                        }

                        if (((this.m_outputlistitemsaI[iitems] > 79)
                                && (this.m_outputlistitemsaI[iitems] < 100))
                                || ((this.m_outputlistitemsaI[iitems] > 179)
                                && (this.m_outputlistitemsaI[iitems] < 200))
                                || ((this.m_outputlistitemsaI[iitems] > 479)
                                && (this.m_outputlistitemsaI[iitems] < 500))
                                || ((this.m_outputlistitemsaI[iitems] > 579)
                                && (this.m_outputlistitemsaI[iitems] < 600)))
                        {
                            // out5 is the skill index, 0 to 19. Indices above 11 are yellow, and
                            // 13 and up read m_spellsaaI[out5 - 12].
                            int out5 = this.m_outputlistitemsaI[iitems] % 100 - 80;
                            if (out5 > 11)
                            {
                                graphics_drawgraph.setColor(255, 255, 0);
                            }
                            else
                            {
                                graphics_drawgraph.setColor(255, 255, 255);
                            }
                            // skills offered for learning show the next level
                            int out6 = 0;
                            if ((this.m_outputlistitemsaI[iitems] > 479)
                                    && (this.m_outputlistitemsaI[iitems] < 500))
                            {
                                out6 = 1;
                            }
                            this.m_ausgabestringString = (this.m_skillnamesaString[out5] + " (" + this.m_skillsaI[out5] + ")");

                            if ((this.m_outputlistitemsaI[iitems] > 479)
                                    && (this.m_outputlistitemsaI[iitems] < 500))
                            {
                                // Rows 480 to 499: m_skillattribsaaI[s][2] picks the stat (1
                                // strength, 2 dexterity, 3 intelligence, 4 charisma), which must
                                // reach [0] + level * [1]. Example: [0] 10, [1] 5, level 2 needs
                                // 20.
                                if (((this.m_skillattribsaaI[out5][2] == 1)
                                        && (this.m_strengthI >= this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1]))
                                        || ((this.m_skillattribsaaI[out5][2] == 2)
                                        && (this.m_dexterityI >= this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1]))
                                        || ((this.m_skillattribsaaI[out5][2] == 3)
                                        && (this.m_intelligenceI >= this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1]))
                                        || ((this.m_skillattribsaaI[out5][2] == 4)
                                        && (this.m_charismaI >= this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1])))
                                {
                                    graphics_drawgraph.setColor(255, 255, 255);
                                }
                                else
                                {
                                    graphics_drawgraph.setColor(255, 150, 100);
                                }
                            }
                            if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                            {
                                if (out5 == 10)
                                {
                                    this.m_textoutputaString[0] = this.m_textMystic3Text._getOutputIString(623);

                                    this.m_lines_of_textI = 1;
                                }
                                if (out5 == 12)
                                {
                                    this.m_textoutputaString[0] = this.m_textMystic3Text._getOutputIString(624);

                                    this.m_lines_of_textI = 1;
                                }
                                if (out5 > 12)
                                {
                                    if (out6 > 0)
                                    {
                                        // Rows 480 to 499 show values for the next level (out6 is
                                        // 1); all other rows show the current level.
                                        this.m_textoutputaString[0] = (this.m_textMystic3Text._getOutputIString(402) + " " + (this.m_skillsaI[out5] + out6) + ": ");
                                    }
                                    else
                                    {
                                        this.m_textoutputaString[0] = "";
                                    }
                                    // Damage runs from [2] + [4] * L to [3] + [5] * L, and mana is
                                    // [0] + [1] * L, where L is the level shown.
                                    this.m_textoutputaString[0] = (this.m_textoutputaString[0]
                                            + (this.m_spellsaaI[(out5 - 12)][2] + this.m_spellsaaI[(out5 - 12)][4] * (this.m_skillsaI[out5] + out6))
                                            + "-" + (this.m_spellsaaI[(out5 - 12)][3] + this.m_spellsaaI[(out5 - 12)][5] * (this.m_skillsaI[out5] + out6)));

                                    this.m_textoutputaString[1] = ((this.m_spellsaaI[(out5 - 12)][0] + this.m_spellsaaI[(out5 - 12)][1] * (this.m_skillsaI[out5] + out6))
                                            + " " + this.m_textMystic3Text._getOutputIString(617));

                                    this.m_lines_of_textI = 2;

                                    if ((out5 == 14)
                                            || (out5 == 15)
                                            || (out5 == 18)
                                            || (out5 == 19))
                                    {
                                        this.m_textoutputaString[this.m_lines_of_textI] = this.m_textMystic3Text._getOutputIString(620);

                                        this.m_lines_of_textI += 1;
                                    }
                                    if ((out5 == 16)
                                            || (out5 == 17))
                                    {
                                        this.m_textoutputaString[this.m_lines_of_textI] = this.m_textMystic3Text._getOutputIString(621);

                                        this.m_lines_of_textI += 1;
                                    }
                                    if ((out5 == 14)
                                            || (out5 == 15)
                                            || (out5 == 16))
                                    {
                                        this.m_textoutputaString[this.m_lines_of_textI] = this.m_textMystic3Text._getOutputIString(622);

                                        this.m_lines_of_textI += 1;
                                    }
                                    if ((out5 == 17)
                                            || (out5 == 18)
                                            || (out5 == 19))
                                    {
                                        this.m_textoutputaString[this.m_lines_of_textI] = this.m_textMystic3Text._getOutputIString(623);

                                        this.m_lines_of_textI += 1;
                                    }
                                }

                                if ((this.m_outputlistitemsaI[iitems] > 479)
                                        && (this.m_outputlistitemsaI[iitems] < 500))
                                {
                                    // The next level costs (level + 1) * [3] gold and level + 1
                                    // skill points.
                                    this.m_goldcostI = ((this.m_skillsaI[out5] + 1) * this.m_skillattribsaaI[out5][3]);
                                    this.m_spcostI = (this.m_skillsaI[out5] + 1);

                                    if (this.m_skillattribsaaI[out5][2] == 1)
                                    {
                                        this.m_req_strI = (this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1]);
                                    }

                                    if (this.m_skillattribsaaI[out5][2] == 2)
                                    {
                                        this.m_req_dexI = (this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1]);
                                    }

                                    if (this.m_skillattribsaaI[out5][2] == 3)
                                    {
                                        this.m_req_intI = (this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1]);
                                    }

                                    if (this.m_skillattribsaaI[out5][2] == 4)
                                    {
                                        this.m_req_chaI = (this.m_skillattribsaaI[out5][0] + this.m_skillsaI[out5] * this.m_skillattribsaaI[out5][1]);
                                    }
                                }
                            }

                            if (((this.m_req_strI > this.m_strengthI)
                                    || (this.m_req_dexI > this.m_dexterityI)
                                    || (this.m_req_intI > this.m_intelligenceI)
                                    || (this.m_req_endI > this.m_enduranceI)
                                    || (this.m_req_chaI > this.m_charismaI))
                                    && (this.m_showitemcursorI == iitems - this.m_showitempageI))
                            {
                                graphics_drawgraph.setColor(255, 0, 0);
                            }

                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                            graphics_drawgraph.setColor(255, 255, 255);
                        }

                        if ((this.m_outputlistitemsaI[iitems] > 600)
                                && (this.m_outputlistitemsaI[iitems] < 604))
                        {
                            if (this.m_outputlistitemsaI[iitems] == 601)
                            {
                                this.m_ausgabestringString = this.m_textMystic3Text._getOutputIString(607);
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_textMystic3Text._getOutputIString(607);

                                    // Skill 12 gives 20, 4 and 3 per level for the three entries.
                                    this.m_textoutputaString[1] = ("+ " + this.m_skillsaI[12] * 20);

                                    this.m_lines_of_textI = 2;
                                }
                            }
                            if (this.m_outputlistitemsaI[iitems] == 602)
                            {
                                this.m_ausgabestringString = this.m_textMystic3Text._getOutputIString(608);
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_textMystic3Text._getOutputIString(608);

                                    this.m_textoutputaString[1] = ("+ " + this.m_skillsaI[12] * 4);

                                    this.m_lines_of_textI = 2;
                                }
                            }
                            if (this.m_outputlistitemsaI[iitems] == 603)
                            {
                                this.m_ausgabestringString = this.m_textMystic3Text._getOutputIString(600);
                                if (this.m_showitemcursorI == iitems - this.m_showitempageI)
                                {
                                    this.m_textoutputaString[0] = this.m_textMystic3Text._getOutputIString(600);

                                    this.m_textoutputaString[1] = ("+ " + this.m_skillsaI[12] * 3);

                                    this.m_lines_of_textI = 2;
                                }
                            }

                            graphics_drawgraph.setColor(255, 255, 255);
                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                        }

                        if (((this.m_outputlistitemsaI[iitems] > 99)
                                && (this.m_outputlistitemsaI[iitems] < 105))
                                || ((this.m_outputlistitemsaI[iitems] > 499)
                                && (this.m_outputlistitemsaI[iitems] < 505)))
                        {
                            int out5 = this.m_outputlistitemsaI[iitems] % 100;
                            if (out5 == 0)
                            {
                                this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(611) + " (" + this.m_strengthI + ")");
                            }
                            if (out5 == 1)
                            {
                                this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(612) + " (" + this.m_dexterityI + ")");
                            }
                            if (out5 == 2)
                            {
                                this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(613) + " (" + this.m_enduranceI + ")");
                            }
                            if (out5 == 3)
                            {
                                this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(614) + " (" + this.m_intelligenceI + ")");
                            }
                            if (out5 == 4)
                            {
                                this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(615) + " (" + this.m_charismaI + ")");
                            }
                            if ((this.m_showitemcursorI == iitems - this.m_showitempageI)
                                    && (this.m_outputlistitemsaI[iitems] > 499)
                                    && (this.m_outputlistitemsaI[iitems] < 505))
                            {
                                if (out5 == 0)
                                {
                                    // Raising a stat costs its value rounded down to tens in gold,
                                    // and a tenth of it in skill points. Example 37: 30 gold and 3
                                    // points.
                                    this.m_goldcostI = (this.m_strengthI / 10 * 10);
                                    this.m_spcostI = this.m_strengthI / 10;
                                }
                                if (out5 == 1)
                                {
                                    this.m_goldcostI = (this.m_dexterityI / 10 * 10);
                                    this.m_spcostI = this.m_dexterityI / 10;
                                }
                                if (out5 == 2)
                                {
                                    this.m_goldcostI = (this.m_enduranceI / 10 * 10);
                                    this.m_spcostI = this.m_enduranceI / 10;
                                }
                                if (out5 == 3)
                                {
                                    this.m_goldcostI = (this.m_intelligenceI / 10 * 10);
                                    this.m_spcostI = this.m_intelligenceI / 10;
                                }
                                if (out5 == 4)
                                {
                                    this.m_goldcostI = (this.m_charismaI / 10 * 10);
                                    this.m_spcostI = this.m_charismaI / 10;
                                }
                            }
                            graphics_drawgraph.setColor(255, 255, 255);
                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                        }

                        if ((this.m_outputlistitemsaI[iitems] > 509)
                                && (this.m_outputlistitemsaI[iitems] < 518))
                        {
                            // Codes 510 to 517 show texts 630 to 637.
                            this.m_ausgabestringString = this.m_textMystic3Text._getOutputIString(120 + this.m_outputlistitemsaI[iitems]);
                            graphics_drawgraph.setColor(255, 255, 255);
                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                        }

                        // Only the last three digits are tested, so 1700 to 1799 and the higher
                        // thousands show the same texts as 700 to 799.
                        if ((this.m_outputlistitemsaI[iitems] % 1000 > 699)
                                && (this.m_outputlistitemsaI[iitems] % 1000 < 800))
                        {
                            this.m_ausgabestringString = this.m_textMystic3Text._getOutputIString(this.m_outputlistitemsaI[iitems] % 1000);

                            graphics_drawgraph.setColor(255, 255, 255);
                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                        }

                        if ((this.m_outputlistitemsaI[iitems] > 799)
                                && (this.m_outputlistitemsaI[iitems] < 820))
                        {
                            // The number is code % 10 + 1, so 800 and 810 both show 1.
                            this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(710) + " " + (this.m_outputlistitemsaI[iitems] % 10 + 1));
                            graphics_drawgraph.setColor(255, 255, 255);
                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);
                        }

                        if ((this.m_outputlistitemsaI[iitems] > 899)
                                && (this.m_outputlistitemsaI[iitems] < 910))
                        {
                            if (this.m_outputlistitemsaI[iitems] == 900)
                            {
                                // Difficulties 0 to 3 have their own texts, 720 to 723. 4 and
                                // above share 724.
                                if (this.m_schwierigkeitI < 4)
                                {
                                    this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(402) + " " + this.m_levelI + " (" + this.m_textMystic3Text._getOutputIString(720 + this.m_schwierigkeitI) + ")");
                                }

                                else
                                {
                                    this.m_ausgabestringString = (this.m_textMystic3Text._getOutputIString(402) + " " + this.m_levelI + " (" + this.m_textMystic3Text._getOutputIString(724) + ")");
                                }

                            }

                            if (this.m_outputlistitemsaI[iitems] == 901)
                            {
                                this.m_ausgabestringString = (this.m_experienceI + " " + this.m_textMystic3Text._getOutputIString(401));
                            }

                            if (this.m_outputlistitemsaI[iitems] == 902)
                            {
                                this.m_ausgabestringString = (this.m_hitpointsI + " / " + this.m_maxhitpointsI + " " + this.m_textMystic3Text._getOutputIString(616));
                            }

                            if (this.m_outputlistitemsaI[iitems] == 903)
                            {
                                this.m_ausgabestringString = (this.m_manapointsI + " / " + this.m_maxmanapointsI + " " + this.m_textMystic3Text._getOutputIString(617));
                            }

                            if (this.m_outputlistitemsaI[iitems] == 904)
                            {
                                this.m_ausgabestringString = (this.m_skillpointsI + " " + this.m_textMystic3Text._getOutputIString(619));
                            }

                            if (this.m_outputlistitemsaI[iitems] == 905)
                            {
                                this.m_ausgabestringString = (this.m_player_defenseI + " " + this.m_textMystic3Text._getOutputIString(607));
                            }

                            if (this.m_outputlistitemsaI[iitems] == 906)
                            {
                                this.m_ausgabestringString = (this.m_player_absorbsI + " " + this.m_textMystic3Text._getOutputIString(609));
                            }

                            if (this.m_outputlistitemsaI[iitems] == 907)
                            {
                                this.m_ausgabestringString = (this.m_player_fire_absorbsI + " " + this.m_textMystic3Text._getOutputIString(608));
                            }

                            graphics_drawgraph.setColor(255, 255, 255);
                            graphics_drawgraph.drawString(this.m_ausgabestringString, 10, rowY, 20);

                        }

                    }

                    // Scrollbar only when the list is longer than a page, which also keeps the
                    // divisor above zero. Thumb length is visible px * visible rows / total.
                    // Example: 11 rows of 14 px and 22 entries give 154 * 11 / 22 = 77 px, and
                    // page 11 places it (154 - 77) * 11 / 11 = 77 px down.
                    if (this.m_outputlistlengthI > this.m_maxlistitemsI)
                    {
                        graphics_drawgraph.setColor(240, 180, 70);
                        graphics_drawgraph.fillRect(this.m_wI - 10, 11 + this.m_strHeightI, 11, this.m_maxlistitemsI * this.m_strHeightI - 1);

                        graphics_drawgraph.setColor(200, 160, 40);

                        int width_sMessageI = this.m_maxlistitemsI * this.m_strHeightI * this.m_maxlistitemsI / this.m_outputlistlengthI;

                        graphics_drawgraph.fillRect(this.m_wI - 10, 10 + this.m_strHeightI + (this.m_maxlistitemsI * this.m_strHeightI - width_sMessageI) * this.m_showitempageI / (this.m_outputlistlengthI - this.m_maxlistitemsI), 10, width_sMessageI);

                        graphics_drawgraph.setColor(0, 0, 0);

                        graphics_drawgraph.drawRect(this.m_wI - 10, 10 + this.m_strHeightI + (this.m_maxlistitemsI * this.m_strHeightI - width_sMessageI) * this.m_showitempageI / (this.m_outputlistlengthI - this.m_maxlistitemsI), 10, width_sMessageI);
                    }

                    // Codes 100 to 199 are priced at 25 % plus 2 % per level of m_skillsaI[9].
                    // Codes 200 and up lose 4 % per level. Example: 200 gold at level 5 gives 70
                    // and 160.
                    if (this.m_goldcostI > 0)
                    {
                        if ((this.m_outputlistitemsaI[(this.m_showitemcursorI + this.m_showitempageI)] < 200)
                                && (this.m_outputlistitemsaI[(this.m_showitemcursorI + this.m_showitempageI)] > 99))
                        {
                            this.m_goldcostI = (this.m_goldcostI * (25 + this.m_skillsaI[9] * 2) / 100);
                        }

                        if (this.m_outputlistitemsaI[(this.m_showitemcursorI + this.m_showitempageI)] > 199)
                        {
                            this.m_goldcostI = (this.m_goldcostI * (100 - this.m_skillsaI[9] * 4) / 100);
                        }

                        this.m_textoutputaString[this.m_lines_of_textI] = (this.m_goldcostI + " " + this.m_textMystic3Text._getOutputIString(400));

                        this.m_lines_of_textI += 1;
                    }

                    // The skill point cost is appended to the last line written, which is the gold
                    // line whenever a gold cost was set.
                    if (this.m_spcostI > 0)
                    {
                        this.m_textoutputaString[(this.m_lines_of_textI - 1)] = (this.m_textoutputaString[(this.m_lines_of_textI - 1)] + " + " + this.m_spcostI + " " + this.m_textMystic3Text._getOutputIString(618));
                    }

                    if (this.m_req_strI > 0)
                    {
                        this.m_textoutputaString[this.m_lines_of_textI] = (this.m_textMystic3Text._getOutputIString(610) + " " + this.m_textMystic3Text._getOutputIString(611) + " : " + this.m_req_strI);

                        this.m_lines_of_textI += 1;
                    }

                    if (this.m_req_dexI > 0)
                    {
                        this.m_textoutputaString[this.m_lines_of_textI] = (this.m_textMystic3Text._getOutputIString(610) + " " + this.m_textMystic3Text._getOutputIString(612) + " : " + this.m_req_dexI);

                        this.m_lines_of_textI += 1;
                    }

                    if (this.m_req_endI > 0)
                    {
                        this.m_textoutputaString[this.m_lines_of_textI] = (this.m_textMystic3Text._getOutputIString(610) + " " + this.m_textMystic3Text._getOutputIString(613) + " : " + this.m_req_endI);

                        this.m_lines_of_textI += 1;
                    }

                    if (this.m_req_intI > 0)
                    {
                        this.m_textoutputaString[this.m_lines_of_textI] = (this.m_textMystic3Text._getOutputIString(610) + " " + this.m_textMystic3Text._getOutputIString(614) + " : " + this.m_req_intI);

                        this.m_lines_of_textI += 1;
                    }

                    if (this.m_req_chaI > 0)
                    {
                        this.m_textoutputaString[this.m_lines_of_textI] = (this.m_textMystic3Text._getOutputIString(610) + " " + this.m_textMystic3Text._getOutputIString(615) + " : " + this.m_req_chaI);

                        this.m_lines_of_textI += 1;
                    }

                    // The info box shows while m_infoshowI is 15 to 54 and the cursor row is code
                    // 6 or 10 to 604.
                    if ((this.m_lines_of_textI > 0)
                            && (this.m_infoshowI > 14)
                            && (this.m_infoshowI < 55)
                            && (((this.m_outputlistitemsaI[(this.m_showitempageI + this.m_showitemcursorI)] > 9)
                            && (this.m_outputlistitemsaI[(this.m_showitempageI + this.m_showitemcursorI)] < 605))
                            || (this.m_outputlistitemsaI[(this.m_showitempageI + this.m_showitemcursorI)] == 6)))
                    {
                        // the info box slides in and out horizontally
                        int slideX = 0;

                        // Slide in over 15 to 19 with offset m_wI / (m_infoshowI - 14): 15 gives
                        // the full width, 19 a fifth. 20 to 49 rest at 0, and 50 to 54 slide out,
                        // with 54 back at full width.
                        if ((this.m_infoshowI > 14)
                                && (this.m_infoshowI < 20))
                        {
                            slideX = this.m_wI / (this.m_infoshowI - 14);
                        }

                        if ((this.m_infoshowI > 49)
                                && (this.m_infoshowI < 55))
                        {
                            slideX = this.m_wI / (55 - this.m_infoshowI);
                        }

                        graphics_drawgraph.setColor(0, 0, 127);

                        // The box is centred vertically for the number of lines.
                        graphics_drawgraph.fillRect(0 + slideX, this.m_hI / 2 - (this.m_lines_of_textI * this.m_strHeightI - 2) / 2 - 2, this.m_wI, this.m_lines_of_textI * this.m_strHeightI + 6);

                        graphics_drawgraph.setColor(0, 0, 255);
                        graphics_drawgraph.fillRect(2 + slideX, this.m_hI / 2 - (this.m_lines_of_textI * this.m_strHeightI - 2) / 2, this.m_wI - 4, this.m_lines_of_textI * this.m_strHeightI + 2);

                        graphics_drawgraph.setColor(255, 255, 255);
                        for (int i1 = 0; i1 < this.m_lines_of_textI; i1++)
                        {
                            graphics_drawgraph.drawString(this.m_textoutputaString[i1], 4 + slideX, this.m_hI / 2 - (this.m_lines_of_textI * this.m_strHeightI - 2) / 2 + i1 * this.m_strHeightI, 20);
                        }
                    }
                }
                if (this.m_showpageI != 6)
                {
                }
                // Overview map: 50 x 50 fields at 2 px each, in a 100 x 100 square. The colour
                // tests cascade and the last match wins, so 15 and 16 override the colour for 10
                // to 19.
                if (this.m_showpageI == 7)
                {
                    graphics_drawgraph.setColor(63, 63, 0);

                    graphics_drawgraph.fillRect((this.m_wI - 100) / 2, (this.m_hI - 100) / 2, 100, 100);

                    for (int i3 = 0; i3 < 50; i3++)
                    {
                        for (int i2 = 0; i2 < 50; i2++)
                        {
                            if ((_readmapIII(i3, i2) == 3)
                                    || (_readmapIII(i3, i2) == 2))
                            {
                                graphics_drawgraph.setColor(220, 220, 220);
                            }

                            if (_readmapIII(i3, i2) == 4)
                            {
                                graphics_drawgraph.setColor(192, 150, 50);
                            }

                            if ((_readmapIII(i3, i2) > 4)
                                    && (_readmapIII(i3, i2) < 10))
                            {
                                graphics_drawgraph.setColor(0, 0, 255);
                            }

                            if ((_readmapIII(i3, i2) > 9)
                                    && (_readmapIII(i3, i2) < 20)
                                    && ((this.m_worldmapB < 33)
                                    || ((this.m_worldmapB >= 70)
                                    && (this.m_worldmapB <= 72))))
                            {
                                graphics_drawgraph.setColor(0, 255, 0);
                            }

                            if ((_readmapIII(i3, i2) > 9)
                                    && (_readmapIII(i3, i2) < 20)
                                    && (((this.m_worldmapB > 32)
                                    && (this.m_worldmapB < 70))
                                    || (this.m_worldmapB > 72)))
                            {
                                graphics_drawgraph.setColor(63, 63, 63);
                            }

                            if ((_readmapIII(i3, i2) == 15)
                                    || (_readmapIII(i3, i2) == 16))
                            {
                                graphics_drawgraph.setColor(230, 160, 30);
                            }

                            if ((_readmapIII(i3, i2) > 19)
                                    && (_readmapIII(i3, i2) < 25))
                            {
                                graphics_drawgraph.setColor(127, 127, 127);
                            }

                            if ((_readmapIII(i3, i2) > 24)
                                    && (_readmapIII(i3, i2) < 30))
                            {
                                graphics_drawgraph.setColor(0, 127, 0);
                            }

                            if (_readmapIII(i3, i2) > 29)
                            {
                                graphics_drawgraph.setColor(0, 0, 0);
                            }

                            graphics_drawgraph.fillRect((this.m_wI - 100) / 2 + i3 * 2, (this.m_hI - 100) / 2 + i2 * 2, 2, 2);

                            // Codes 41 to 44 get a 6 x 6 red marker centred on the 2 x 2 field.
                            if ((_readmapIII(i3, i2) >= 41)
                                    && (_readmapIII(i3, i2) < 45))
                            {
                                graphics_drawgraph.setColor(255, 0, 0);

                                graphics_drawgraph.fillRect((this.m_wI - 100) / 2 + i3 * 2 - 2, (this.m_hI - 100) / 2 + i2 * 2 - 2, 6, 6);
                            }

                        }

                    }

                    graphics_drawgraph.setColor(255, 0, 0);
                    // Only the first 50 objects appear here, against 60 on the map view.
                    for (int ni = 0; ni < 50; ni++)
                    {
                        if ((this.m_kartenobjectaaB[ni][0] < 50)
                                && (this.m_kartenobjectaaB[ni][1] < 50)
                                && (this.m_kartenobjectaaB[ni][2] > 0))
                        {
                            graphics_drawgraph.fillRect((this.m_wI - 100) / 2 + this.m_kartenobjectaaB[ni][0] * 2, (this.m_hI - 100) / 2 + this.m_kartenobjectaaB[ni][1] * 2, 2, 2);
                        }

                    }

                    graphics_drawgraph.setColor(255, 255, 255);
                    // The hero is a 6 x 6 white square centred on its field.
                    graphics_drawgraph.fillRect((this.m_wI - 100) / 2 + this.m_xI * 2 - 2, (this.m_hI - 100) / 2 + this.m_yI * 2 - 2, 6, 6);
                }

                if (this.m_showpageI == 8)
                {
                    graphics_drawgraph.setColor(9, 5, 171);

                    graphics_drawgraph.fillRect(0, 0, this.m_wI, this.m_hI);

                    // The marker math below assumes m_karte_gImage is 128 x 128, centred on the
                    // screen.
                    graphics_drawgraph.drawImage(this.m_karte_gImage, this.m_wI / 2 - 64, this.m_hI / 2 - 64, 20);

                    byte mapIndex = this.m_worldmapB;
                    // Maps 70, 71 and 72 are marked on cells 15, 11 and 7.
                    if (this.m_worldmapB == 70)
                    {
                        mapIndex = 15;
                    }
                    if (this.m_worldmapB == 71)
                    {
                        mapIndex = 11;
                    }
                    if (this.m_worldmapB == 72)
                    {
                        mapIndex = 7;
                    }
                    if ((mapIndex > 0)
                            && (mapIndex < 33))
                    {
                        // 4 x 4 grid of 32 px cells. (index - 1) % 16 gives the column as % 4 and
                        // the row as / 4, so 17 to 32 reuse the cells of 1 to 16. Example index 6:
                        // column 1, row 1, at offset (32, 32).
                        int markX = ((mapIndex - 1) % 16 % 4) * 32 + this.m_wI / 2 - 64;
                        int markY = ((mapIndex - 1) % 16 / 4) * 32 + this.m_hI / 2 - 64;
                        for (int r = 0; r <= 2; r++)
                        {
                            graphics_drawgraph.setColor(255 - r * 64, 255 - r * 64, 0);
                            graphics_drawgraph.drawRect(markX + r, markY + r, 31 - r * 2, 31 - r * 2);
                        }
                    }

                }

            }

            if (this.m_showstatsI == 20)
            {
                // Gradient from dark at the top to brown at the bottom.
                for (int r = 0; r <= this.m_hI; r++)
                {
                    graphics_drawgraph.setColor(200 * r / this.m_hI + 20, 170 * r / this.m_hI, 50 * r / this.m_hI);
                    graphics_drawgraph.drawLine(0, r, this.m_wI, r);
                }

                graphics_drawgraph.setColor(255, 255, 255);
                graphics_drawgraph.drawString(this.m_skillnamesaString[8], this.m_wI / 2, 5, 17);

                graphics_drawgraph.drawString("5: " + this.m_textMystic3Text._getOutputIString(755), this.m_wI / 2, this.m_hI - this.m_strHeightI - 2, 17);
                graphics_drawgraph.setColor(190, 110, 20);
                graphics_drawgraph.fillRect(this.m_wI / 2 - 39 - 2, this.m_strHeightI * 2 + 12, 79, 30);
                graphics_drawgraph.setColor(0, 0, 0);
                graphics_drawgraph.drawRect(this.m_wI / 2 - 39 - 2, this.m_strHeightI * 2 + 12, 79, 30);
                graphics_drawgraph.fillRect(this.m_wI / 2 - 39 - 2, this.m_strHeightI * 2 + 2, 80, 10);
                graphics_drawgraph.setColor(0, 0, 0);
                graphics_drawgraph.fillRect(this.m_wI / 2 - 39 - 2, this.m_strHeightI * 2 + 45, this.m_strHeightI, this.m_strHeightI);
                graphics_drawgraph.fillRect(this.m_wI / 2 - 39 - 2, this.m_strHeightI * 3 + 47, this.m_strHeightI, this.m_strHeightI);
                graphics_drawgraph.setColor(0, 255, 0);
                graphics_drawgraph.fillRect(this.m_wI / 2 - 39 - 1, this.m_strHeightI * 2 + 46, this.m_strHeightI - 2, this.m_strHeightI - 2);
                graphics_drawgraph.setColor(255, 0, 0);
                graphics_drawgraph.fillRect(this.m_wI / 2 - 39 - 1, this.m_strHeightI * 3 + 48, this.m_strHeightI - 2, this.m_strHeightI - 2);
                graphics_drawgraph.setColor(255, 255, 255);
                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(754), this.m_wI / 2 - 39 - 1 + this.m_strHeightI + 2, this.m_strHeightI * 2 + 46, 20);
                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(753), this.m_wI / 2 - 39 - 1 + this.m_strHeightI + 2, this.m_strHeightI * 3 + 48, 20);
                for (int c = 0; c < 5; c++)
                {
                    graphics_drawgraph.setColor(200, 200, 200);
                    graphics_drawgraph.fillRect(this.m_wI / 2 - 38 + c * 15, this.m_strHeightI * 2 + 25, 12, 12);
                    // Before m_truhenstelleI the boxes are green, after it grey. The current one
                    // turns green once m_truhenanimI passes 9 + [3] of the engaged object - 3 *
                    // m_skillsaI[8], and is red until then. Example: [3] 4 with skill 1 turns
                    // green above 10.
                    if (c < this.m_truhenstelleI)
                    {
                        graphics_drawgraph.setColor(0, 255, 0);
                    }

                    if (c > this.m_truhenstelleI)
                    {
                        graphics_drawgraph.setColor(70, 70, 70);
                    }

                    if ((c == this.m_truhenstelleI)
                            && (this.m_truhenanimI > 9 + this.m_kartenobjectaaB[this.m_engagenrI][3] - this.m_skillsaI[8] * 3))
                    {
                        graphics_drawgraph.setColor(0, 255, 0);
                    }

                    if ((c == this.m_truhenstelleI)
                            && (this.m_truhenanimI <= 9 + this.m_kartenobjectaaB[this.m_engagenrI][3] - this.m_skillsaI[8] * 3))
                    {
                        graphics_drawgraph.setColor(255, 0, 0);
                    }

                    graphics_drawgraph.fillRect(this.m_wI / 2 - 38 + c * 15 + 1, this.m_strHeightI * 2 + 25 + 1, 10, 10);
                }
            }
            if (this.m_showstatsI == 100)
            {
                for (int r = 0; r <= this.m_hI; r++)
                {
                    // setColor(int) takes 0xRRGGBB, so 255 * r / m_hI sets only blue: a gradient
                    // from black to blue.
                    graphics_drawgraph.setColor(255 * r / this.m_hI);
                    graphics_drawgraph.drawLine(0, r, this.m_wI, r);
                }

                graphics_drawgraph.setColor(255, 255, 0);

                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(402) + " " + this.m_levelI + " !", this.m_wI / 2, 5, 17);

                // The old values are derived, not stored: a hit point gain of 6 + endurance / 4 +
                // strength / 6 + dexterity / 10 + intelligence / 15, a mana gain of 3 +
                // intelligence / 8 + charisma / 8, and 10 skill points. Example: endurance 20,
                // strength 18, dexterity 10, intelligence 15 give 16 hit points. The old figure is
                // right only while these match the amounts actually added.
                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(616) + ": " + (this.m_maxhitpoints_natI - 6 - this.m_enduranceI / 4 - this.m_strengthI / 6 - this.m_dexterityI / 10 - this.m_intelligenceI / 15) + " -> " + this.m_maxhitpoints_natI, this.m_wI / 2, this.m_strHeightI * 1 + 10, 17);

                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(617) + ": " + (this.m_maxmanapoints_natI - 3 - this.m_intelligenceI / 8 - this.m_charismaI / 8) + " -> " + this.m_maxmanapoints_natI, this.m_wI / 2, this.m_strHeightI * 2 + 10, 17);

                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(619), this.m_wI / 2, this.m_strHeightI * 4 + 10, 17);

                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(618) + ": " + (this.m_skillpointsI - 10) + " -> " + this.m_skillpointsI, this.m_wI / 2, this.m_strHeightI * 5 + 15, 17);

                graphics_drawgraph.setColor(255, 255, 255);
                graphics_drawgraph.drawLine(2, 6 + this.m_strHeightI, this.m_wI - 2, 6 + this.m_strHeightI);
                graphics_drawgraph.drawLine(2, 11 + this.m_strHeightI * 5, this.m_wI - 2, 11 + this.m_strHeightI * 5);
                graphics_drawgraph.drawString("5: " + this.m_textMystic3Text._getOutputIString(751), this.m_wI / 2, this.m_hI - this.m_strHeightI - 2, 17);
            }
            if (this.m_showstatsI == 102)
            {
                for (int r = 0; r <= this.m_hI; r++)
                {
                    graphics_drawgraph.setColor(255 * r / this.m_hI, 0, 0);
                    graphics_drawgraph.drawLine(0, r, this.m_wI, r);
                }

                graphics_drawgraph.setColor(255, 255, 255);
                graphics_drawgraph.fillRect(this.m_wI / 4, this.m_hI / 4, this.m_wI / 2, this.m_hI / 8);
                graphics_drawgraph.fillRect(this.m_wI / 2 - this.m_wI / 16, 2, this.m_wI / 8, this.m_hI - this.m_strHeightI * 3);

                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(741), this.m_wI / 2, this.m_hI - this.m_strHeightI * 2 - 2, 17);
                graphics_drawgraph.drawString("5: " + this.m_textMystic3Text._getOutputIString(751), this.m_wI / 2, this.m_hI - this.m_strHeightI - 2, 17);
            }

            // Fade over m_showstatsI 150 to 170. The background red falls 12 per step from 255 to
            // 15, while the text red rises from 0 to 240 and the text moves 1 px right per step.
            if ((this.m_showstatsI >= 150)
                    && (this.m_showstatsI <= 170))
            {
                graphics_drawgraph.setColor(255 - (this.m_showstatsI - 150) * 12, 0, 0);
                graphics_drawgraph.fillRect(0, 0, this.m_wI, this.m_hI);
                graphics_drawgraph.setColor((this.m_showstatsI - 150) * 12, 0, 0);
                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(740), 2 + (this.m_showstatsI - 150), this.m_hI / 2, 20);
            }

        }

        // Title screen, also shown when start is 2.
        if (((this.start == 0)
                || (this.start == 2))
                && (this.m_showpageI < 4)
                && (this.m_showstatsI < 100))
        {
            graphics_drawgraph.setColor(9, 5, 171);
            graphics_drawgraph.fillRect(0, 0, this.m_wI, this.m_hI);
            graphics_drawgraph.drawImage(this.m_karte_gImage, this.m_wI / 2 - 64, this.m_hI / 2 - 64, 20);
            graphics_drawgraph.drawImage(this.m_schriftzug_gImage, this.m_wI / 2 - 64, 2, 20);

            graphics_drawgraph.setColor(255, 255, 255);
            graphics_drawgraph.drawString("\u0418\u0433\u0440\u0430 \u043e\u0442 Northwind/Quill", this.m_wI / 2, this.m_hI - this.m_strHeightI - 2, 17);

            // The prompt blinks on 5 of every 10 steps once m_startanimI reaches 50.
            if ((this.m_startanimI >= 50)
                    && (this.m_startanimI % 10 < 5))
            {
                graphics_drawgraph.setColor(0, 0, 255);
                graphics_drawgraph.fillRect(10, this.m_hI / 2 - 2, this.m_wI - 20, this.m_strHeightI + 4);

                graphics_drawgraph.setColor(255, 255, 255);
                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(734), this.m_wI / 2, this.m_hI / 2, 17);
            }

            // Screen size is re-read only here, on the title screen, when the height differs from
            // getHeight().
            if (this.m_hI != getHeight())
            {
                this.m_hI = getHeight();
                this.m_wI = getWidth();
            }

        }
        // Map travel screen. It marks the current map and draws a line from the centre (16 px in)
        // of the old map's cell. Both indices must be 1 to 32.
        if (this.start == 3)
        {
            graphics_drawgraph.setColor(9, 5, 171);
            graphics_drawgraph.fillRect(0, 0, this.m_wI, this.m_hI);

            byte mapIndex = this.m_worldmapB;
            if (this.m_worldmapB == 70)
            {
                mapIndex = 15;
            }

            if (this.m_worldmapB == 71)
            {
                mapIndex = 11;
            }

            if (this.m_worldmapB == 72)
            {
                mapIndex = 7;
            }

            graphics_drawgraph.drawImage(this.m_karte_gImage, this.m_wI / 2 - 64, this.m_hI / 2 - 64, 20);
            if ((mapIndex > 0)
                    && (mapIndex < 33))
            {
                int markX = ((mapIndex - 1) % 16 % 4) * 32 + this.m_wI / 2 - 64;
                int markY = ((mapIndex - 1) % 16 / 4) * 32 + this.m_hI / 2 - 64;
                for (int r = 0; r <= 2; r++)
                {
                    graphics_drawgraph.setColor(255 - r * 64, 255 - r * 64, 0);
                    graphics_drawgraph.drawRect(markX + r, markY + r, 31 - r * 2, 31 - r * 2);
                }

                byte oldMapIndex = this.m_old_worldmapB;
                if (this.m_old_worldmapB == 70)
                {
                    oldMapIndex = 15;
                }

                if (this.m_old_worldmapB == 71)
                {
                    oldMapIndex = 11;
                }

                if (this.m_old_worldmapB == 72)
                {
                    oldMapIndex = 7;
                }

                if ((oldMapIndex > 0)
                        && (oldMapIndex < 33))
                {
                    int oldX = ((oldMapIndex - 1) % 16 % 4) * 32 + this.m_wI / 2 - 64 + 16;
                    int oldY = ((oldMapIndex - 1) % 16 / 4) * 32 + this.m_hI / 2 - 64 + 16;

                    markX += 16;
                    markY += 16;
                    graphics_drawgraph.setColor(255, 255, 0);
                    graphics_drawgraph.drawLine(markX, markY, oldX, oldY);
                }
            }

            // The bar width is (m_wI - 2) / (204 - m_showstatsI): 200 gives a quarter, 203 the
            // full width. Rows past 16 keep the darkest red.
            if ((this.m_showstatsI > 199)
                    && (this.m_showstatsI < 204))
            {
                for (int r = 0; r < this.m_strHeightI; r++)
                {
                    if (r < 16)
                    {
                        graphics_drawgraph.setColor(255 - r * 16, 0, 0);
                    }
                    else
                    {
                        graphics_drawgraph.setColor(16, 0, 0);
                    }

                    graphics_drawgraph.drawLine(2, this.m_hI - this.m_strHeightI - 2 + r, (this.m_wI - 2) / (204 - this.m_showstatsI), this.m_hI - this.m_strHeightI - 2 + r);
                }

                graphics_drawgraph.setColor(255, 255, 255);

                graphics_drawgraph.drawString(this.m_textMystic3Text._getOutputIString(740), this.m_wI / 2, this.m_hI - this.m_strHeightI - 2, 17);
            }

        }

        if (this.start == -99)
        {
            graphics_drawgraph.setColor(127, 0, 0);
            graphics_drawgraph.fillRect(0, this.m_hI - 10, this.m_wI, 10);
            graphics_drawgraph.setColor(255, 0, 0);
            // Loading bar in ninths: m_loadprocessI 9 fills m_wI / 9 * 9, so up to m_wI % 9 px
            // stay empty. Example width 176: 19 px per step and 171 px at 9.
            graphics_drawgraph.fillRect(1, this.m_hI - 10, this.m_wI / 9 * this.m_loadprocessI, 8);
        }

        if ((this.start == 10)
                || (this.start == 11)
                || (this.start == 12))
        {
            for (int r = 0; r <= this.m_hI; r++)
            {
                // Same black-to-blue gradient as the level-up screen.
                graphics_drawgraph.setColor(255 * r / this.m_hI);
                graphics_drawgraph.drawLine(0, r, this.m_wI, r);
            }
        }

        // Overlay text on top of everything painted above. Here m_lines_of_textI is the index of
        // the first visible line, not a count, and m_textoutputaString must hold m_lines_of_textI
        // + m_maxtextitemsI entries.
        if (this.m_lines_of_text_remainI > 0)
        {
            graphics_drawgraph.setColor(200, 200, 200);
            for (int ia = this.m_lines_of_textI; ia < this.m_lines_of_textI + this.m_maxtextitemsI; ia++)
            {
                graphics_drawgraph.drawString(this.m_textoutputaString[ia], this.m_wI / 2, this.m_strHeightI * (ia - this.m_lines_of_textI + 1), 17);
            }

            graphics_drawgraph.setColor(255, 255, 255);
            // Hint 750 while more lines remain than fit; 751 on the last page.
            if (this.m_lines_of_text_remainI > this.m_maxtextitemsI)
            {
                graphics_drawgraph.drawString("5: " + this.m_textMystic3Text._getOutputIString(750), this.m_wI / 2, this.m_hI - this.m_strHeightI - 2, 17);
            }
            else
            {
                graphics_drawgraph.drawString("5: " + this.m_textMystic3Text._getOutputIString(751), this.m_wI / 2, this.m_hI - this.m_strHeightI - 2, 17);
            }
        }
    }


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
		return m_landkarteaaB[readmapxI][readmapyI];
	}

	/**
	 * Wraps the text into at most 40 lines that fit m_wI-10 pixels. An empty text gives zero
	 * lines.
	 */
	public void _prepareTextoutputIV(int prepareTextoutputTextNumberI){
		int prepareTextoutputtext_remainI=0;
		int prepareTextoutputlaengeI=0;
		int prepareTextoutputlastSpaceI=0;

		String prepareTextoutputvalueString=m_textMystic3Text._getOutputIString(prepareTextoutputTextNumberI);
		//Array Clear
		for(int l1I=0;l1I<40;l1I++){
			m_textoutputaString[l1I]="";
		}
		int prepareTextoutputzeilennummerI=0;

		int l1I=0;
		// l1I is incremented before use, so the first width measured covers one character.
		while(l1I<prepareTextoutputvalueString.length()){
			l1I++;
			prepareTextoutputlaengeI=m_fFont.stringWidth(prepareTextoutputvalueString.substring(prepareTextoutputtext_remainI,l1I));
			if (l1I<prepareTextoutputvalueString.length() && prepareTextoutputvalueString.charAt(l1I)==' '){
				// The break point is just after the space, so the space ends the current line and
				// the next line starts on a word.
				prepareTextoutputlastSpaceI=l1I+1;
			}

			//Break the line when it is full or the text ends
			if(prepareTextoutputlaengeI >= m_wI-10 || l1I==prepareTextoutputvalueString.length()){
				// No space since the line start, so the word is cut at the current character. A
				// text that ends before the line is full ends the line with it.
				if (prepareTextoutputlastSpaceI==prepareTextoutputtext_remainI || prepareTextoutputlaengeI < m_wI-10){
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

	//Save game; false when a part could not be written
	private boolean _savegameIZ(int savegamenumberI){
		boolean savegamereturnZ=true;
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
						savegamerecordaB[50+l1IB]=m_equippedaB[l1IB];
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
							savegamerecordaB[l2I]=m_kartenobjectaaB[l2IB][l3IB];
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
                // is added instead. It then becomes record 1. The store is closed either way.
                try{
                    m_recordStoreRecordStore.setRecord(1,savegamerecordaB,0,l2I);
                }catch(RecordStoreException e){
                    //if record not exists, create it
                    m_recordStoreRecordStore.addRecord(savegamerecordaB,0,l2I);
                }finally{
                    m_recordStoreRecordStore.closeRecordStore();
                }
                m_recordStoreRecordStore=null;
            }catch(RecordStoreException e){
                //Savegame was not correctly! The other parts are not written.
                savegamereturnZ=false;
                break;
            }
        }
        savegamerecordaB=null;
        m_showstatsI=0;
        return savegamereturnZ;
    }

    //Load game
    private boolean _loadgameIZ(int loadgamenumberI){
        boolean loadgamereturnZ=true;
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
                // throws, the store is closed, and the load reports false.
                m_recordStoreRecordStore=RecordStore.openRecordStore("mi4eversave"+(l1I+loadgamenumberI*10)+"",true);
                //Load data
                try{
                    m_recordStoreRecordStore.getRecord(1, loadgamerecordaB, 0);
                }finally{
                    m_recordStoreRecordStore.closeRecordStore();
                }
                m_recordStoreRecordStore=null;

                //Mystic 3 savegameformat
                //Load partial records -> 1st part
                if(l1I==0){
                    //Player stats
                    m_strengthI=loadgamerecordaB[0];
                    m_dexterityI=loadgamerecordaB[1];
                    m_intelligenceI=loadgamerecordaB[2];
                    m_enduranceI=loadgamerecordaB[3];
                    // This rebuilds the base-100 pairs written by _savegameIZ.
                    m_experienceI=loadgamerecordaB[4]*10000+loadgamerecordaB[5]*100+loadgamerecordaB[6];
                    m_maxmanapoints_natI=loadgamerecordaB[7]*100+loadgamerecordaB[8];
                    m_manapointsI=loadgamerecordaB[9]*100+loadgamerecordaB[10];
                    m_maxhitpoints_natI=loadgamerecordaB[11]*100+loadgamerecordaB[12];
                    m_hitpointsI=loadgamerecordaB[13]*100+loadgamerecordaB[14];
                    m_skillpointsI=loadgamerecordaB[15]+loadgamerecordaB[69]*100;
                    m_goldI=loadgamerecordaB[16]*10000+loadgamerecordaB[17]*100+loadgamerecordaB[18];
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
		m_settingsaB[0]=(byte)m_gamespeedI;
		m_settingsaB[1]=0;
		if(_playmusicIZ(-2)){
			m_settingsaB[2]=1;
		}else{
			m_settingsaB[2]=0;
		}
		if(m_invertcontrolsZ){
			m_settingsaB[3]=1;
		}else{
			m_settingsaB[3]=0;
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
				m_recordStoreRecordStore.setRecord(1,m_settingsaB,0,4);
			}catch(RecordStoreException e){
				//if record not exists, create it
				m_recordStoreRecordStore.addRecord(m_settingsaB,0,4);
			}finally{
				m_recordStoreRecordStore.closeRecordStore();
			}
		}catch(RecordStoreException e){
		}
	}

	public boolean _loadsettingsvZ(){
		boolean loadsettingszreturnZ=true;
		try{
			// When no settings store exists, getRecord fails, the new empty store is closed and
			// the current settings are left unchanged.
			m_recordStoreRecordStore=RecordStore.openRecordStore("mi4everset",true);
			try{
				m_recordStoreRecordStore.getRecord(1, m_settingsaB,0);
			}finally{
				m_recordStoreRecordStore.closeRecordStore();
			}
		}catch(RecordStoreException e){
			loadsettingszreturnZ=false;
		}
		if(loadsettingszreturnZ){
			m_gamespeedI=m_settingsaB[0];
			//Sound
			if(m_settingsaB[2]==1){
				_playmusicIZ(99);
			}else{
				_playmusicIZ(-1);
			}
			//invertcontrols
			if(m_settingsaB[3]==1){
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
