import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

class Mystic3Canvas extends Canvas
                       implements Runnable {
	
	
	private final MysticIslands3MIDlet	 m_midletMysticIslands3MIDlet;
	private final Display 		 m_displayDisplay;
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
	private int 				 m_movexI			= 0;
	private int 				 m_moveyI			= 0;
	private int 				 m_pressedI				= 0;
	private int 				 m_must_waitI			= 0;
	private int 				 m_new_key_allowedI		= 1;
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
    private int     	 	 	 m_xI;
    private int     	 		 m_yI;
    private int     	 	 	 m_x_aI;
    private int     	 		 m_y_aI;
    private int     	 	 	 m_xoffsetI;
    private int     	 		 m_yoffsetI;
    private int     	 	 	 m_xoffsetmapI;
    private int     	 		 m_yoffsetmapI;
    private int     	 		 m_xmapI;
    private int     	 		 m_ymapI;
    private int 				 m_showstatsI			= 0;
    private int 				 m_showpageI			= 3;
    private int 				 m_showrunepageI		= 0;
    private int 				 m_showitempageI		= 0;
    private int 				 m_showitemcursorI		= 0;
    private int 				 m_last_showitempageI	= 0;
    private int 				 m_last_showitemcursorI	= 0;
    private int 				 m_maxlistitemsI		= 1;
    private int 				 m_maxtextitemsI		= 1;
    private int 				 m_goldcostI			= 0;
    private int 				 m_goldcost_fixI		= 0;
    private int 				 m_spcostI				= 0;
    private int 				 m_spcost_fixI			= 0;
    private int 				 m_req_strI				= 0;
    private int 				 m_req_intI				= 0;
    private int 				 m_req_dexI				= 0;
    private int 				 m_req_endI				= 0;
    private int 				 m_req_chaI				= 0;
    private int 			 	 m_schwierigkeitI		= 1;
    private int 		 		 m_hitpointsI			= 40;
	private int 				 m_maxhitpointsI		= 40;
	private int 				 m_maxhitpoints_natI	= 40;
	private int 		 		 m_manapointsI			= 10;
	private int 				 m_maxmanapointsI		= 10;
	private int 				 m_maxmanapoints_natI	= 10;
	private int 				 m_strengthI			= 10;
	private int 				 m_dexterityI			= 10;
	private int 				 m_intelligenceI		= 10;
	private int 				 m_enduranceI			= 10;
	private int 				 m_charismaI			= 10;
	private int 				 m_manashieldI			= 0;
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
	private int 				 m_skillpointsI			= 0;
	private int 				 m_startlevelI			= 1;
	private int 				 m_levelI				= 1;
	private byte				 m_worldmapB			= 0;
	private byte				 m_old_worldmapB		= 0;
	private int 				 m_experienceI			= 0;
	private int         		 m_goldI				= 100;
    private int 				 m_engageI				= 0;
    private int 				 m_engagenrI			= 0;
    private int 		 		 m_damagemadeI			= 0;
    private int 				 m_damagetakenI			= 0;
	private int 				 m_xmapsizeI			= 50;
	private int 				 m_ymapsizeI			= 50;
	
    private int     			 m_strHeightI			= 0;
    private int 		 		 m_goxI					= 0;
    private int 		 		 m_goyI					= 0;
    private int			 		 m_lastmoveI			= 0;
    private int 	 	 		 m_startanimI			= 0;
    private int 	 	 		 m_monsteranimI			= 0;
    private	int					 m_truhenanimI			= 0;
    private int					 m_truhenstelleI		= 0;
    private int					 m_spellanimI			= 0;
    private int 	 	 		 m_spellanimkindI		= 0;
    private int 	 	 		 m_spellengagenrI		= 0;
    public	byte[][] 			 m_landkarteaaB;
    public	byte[][] 			 m_objectkarteaaB;
    public  int[][] 			 m_checkkarteaaI;
    public 	byte[][] 			 m_kartenobjectaaB;
    public  int[][] 			 m_niederschlagaaI;
    public  int		 	 		 m_niederschlag_addI		= 0;
    public  int 			 	 m_is_niederschlagI			= 0;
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
    
    private int[][] 			 m_enemyaaI;
    private int[][] 			 m_weaponsaaI;
    private String[] 			 m_weaponnamesaString;
    private int[][] 			 m_weapons_addaaI;
    private String[] 			 m_weaponnames_addaString;
    private int[][] 			 m_armorsaaI;
    private String[] 			 m_armornamesaString;
    private int[][] 			 m_armors_addaaI;
    private String[] 			 m_armornames_addaString;
    private String[] 			 m_itemnamesaString;
    
    public String				 m_ausgabestringString;
    public String				 m_showmessageString;
    public String				 m_ueberschriftString;
    public String[]				 m_sMessageaString;
    public int[]				 m_sMessageColoraI;
    public byte[]				 m_sMessageDaueraB;
    public byte[]				 m_sMessageXaB;
    public byte[]				 m_sMessageYaB;
    public byte[]				 m_sMessageAnimaB;
    public int					 m_showkillI			= 0;
    public int					 m_showwasserI			= 0;
    public Font					 m_fFont;
    private byte[]				 m_testvaraB;
    private String[] 			 m_textoutputaString;
    private int 				 m_lines_of_textI		= 0;
    private int 				 m_lines_of_text_remainI= 0;
    private byte[] 				 m_bbaB;
    public byte[]				 m_enemylistaB;
    public byte[][]				 m_exitsaaB;
    public byte					 m_number_of_exitsB;
    public int[] 				 m_outputlistitemsaI;
    public int 					 m_outputlistlengthI;
    public byte[]				 m_potenzaB;
    public byte[]				 m_autopotionaB;
    public byte[]				 m_gtriggeraB;
    
    private int[] 				 m_skillsaI;
    private int[][] 			 m_skillattribsaaI;
    private int[][] 			 m_spellsaaI;
    private String[] 			 m_skillnamesaString;
    private String[] 			 m_runenamesaString;
    private int[][] 			 m_runeattribsaaI;
    private byte[][]			 m_itemsaaB;
    private byte[][][]			 m_traderitemsaaaB;
    private byte[]				 m_equippedaB;
    
    public int					 m_infoshowI			= 0;
    public int					 m_selectitemI;
    public int					 m_previous_selectitemI;
    public byte					 m_player_attackedB;
    public byte					 m_player_use_bowB;
    public byte[] 				 m_bow_attack_listaB;
    public byte					 m_bow_attack_list_lengthB;
    
    public int					 m_debugI			= 0;
    public int 					 m_gamespeedI		= 1;
    public boolean				 m_invertcontrolsZ	= false;
    public boolean				 m_soundversionZ	= true;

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

    	final int height = this.getHeight();

	  	m_wI = this.getWidth();
        m_hI = height;
        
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
        m_bbaB				= new byte[10];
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
    	m_spell_in_useI		=  0;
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
    
    private void _setGraphicsNullvV(){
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
    
    
    
  
}
