import javax.microedition.lcdui.Canvas;

/**
 * Canvas run as a Runnable that keeps the player, map, enemy and menu state.
 */
class Mystic3Canvas extends Canvas implements Runnable{
    
    private Mystic3Text m_textMystic3Text;
    
    private int start;

    private int m_movexI;
    private int m_moveyI;
    private int m_pressedI;
    private int m_show_xI;
    private int m_show_yI;
    private int m_xI;//player x,y on map
    private int m_yI;
    private int m_xoffsetI;//view
    private int m_yoffsetI;
    private int m_xoffsetmapI;
    private int m_yoffsetmapI;
    private int m_xmapI;
    private int m_ymapI;
    private int m_showstatsI;
    private int m_showitempageI;
    private int m_showitemcursorI;
    private int m_goldcostI;
    private int m_spcostI;
    private int m_req_strI;
    private int m_req_intI;
    private int m_req_dexI;
    private int m_req_endI;
    private int m_req_chaI;
    private int m_strengthI;
    private int m_dexterityI;
    private int m_intelligenceI;
    private int m_enduranceI;
    private int m_charismaI;
    private int m_last_spell_in_useI;
    private int m_skillpointsI;
    private int[] m_skillsaI;
    private byte[][] m_itemsaaB;
    private byte m_worldmapB;
    private byte m_old_worldmapB;
    private int m_goldI;
    private int m_xmapsizeI;
    private int m_ymapsizeI;
    
    //heading of the current output list
    public String m_ueberschriftString;
    /**
     * Three 2-bit enemy numbers per byte; see _setEnemyBBV.
     */
    public byte[] m_enemylistaB;
    
    //save what items are in the outputlist.
    public int[] m_outputlistitemsaI;
    /**
     * Number of valid entries at the front of m_outputlistitemsaI.
     */
    public int   m_outputlistlengthI;

    //global trigger for game actions
    public byte[] m_gtriggeraB; 
    
    public int m_previous_selectitemI;
    
    //true or false audio support.
    public boolean m_soundversionZ;
    
        
    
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
    
    
}
