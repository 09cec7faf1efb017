import javax.microedition.lcdui.Canvas;

/**
 * Canvas that also runs as a Runnable. The lookup tables below are filled by _setlistsvV, with
 * names from the text table and numbers set directly.
 */
class Mystic3Canvas extends Canvas implements Runnable{
        
    /**
     * Must be set before _setlistsvV runs, since every name loop reads from it.
     */
    private Mystic3Text m_textMystic3Text;
       
    private int[][] m_skillattribsaaI;  // Fertigkeiten
        
    private int[][] m_spellsaaI;   //  Magieeigenschaften
        
    /**
     * Entries 0-19 come from text ids 900-919, one per row of m_skillattribsaaI.
     */
    private String[] m_skillnamesaString;
        
    /**
     * Only entries 1-9 are written, from text ids 921-929. Entry 0 is not set here.
     */
    private String[] m_runenamesaString;

    /**
     * Rows 1-9 with two columns each, matching the rune names by index. Row 0 is not written.
     */
    private int[][] m_runeattribsaaI;
    
    /**
     * Needs at least 19 rows and 10 columns. Rows 1-9 use columns 0-9, and rows 16-18 use columns
     * 0-8.
     */
    private int[][] m_enemyaaI;
    
    /**
     * Needs 26 rows of 6 columns. Row i belongs to m_weaponnamesaString[i].
     */
    private int[][] m_weaponsaaI;

    /**
     * 26 entries from text ids 10-35. Entry 0 is then replaced by a fixed literal.
     */
    private String[] m_weaponnamesaString;
    
    /**
     * 6 rows of 3 columns, paired by index with the 6 names from text ids 40-45.
     */
    private int[][] m_weapons_addaaI;

    private String[] m_weaponnames_addaString;
    
    /**
     * 21 rows of 4 columns, paired by index with names from text ids 50-70.
     */
    private int[][] m_armorsaaI;
    
    private String[] m_armornamesaString;
    
    /**
     * 6 rows of 4 columns, paired by index with names from text ids 80-85.
     */
    private int[][] m_armors_addaaI;
    
    private String[] m_armornames_addaString;
    
    /**
     * 25 entries from text ids 950-974.
     */
    private String[] m_itemnamesaString;
      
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
}
