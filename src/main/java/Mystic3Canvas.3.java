import javax.microedition.lcdui.Canvas;

class Mystic3Canvas extends Canvas implements Runnable{

private Mystic3Text m_textMystic3Text;
private int m_xI;
private int m_yI;
private int m_hitpointsI;
private int m_manapointsI;
private int m_skillpointsI;
private byte m_worldmapB;
private int m_goldI;
public byte[][] m_kartenobjectaaB;

private String[] m_weaponnamesaString;
private String[] m_weaponnames_addaString;
private String[] m_armornamesaString;
private String[] m_armornames_addaString;

private String[] m_itemnamesaString;

public String m_showmessageString;
public String[] m_sMessageaString;
public int[]  m_sMessageColoraI;
public byte[] m_sMessageDaueraB;
public byte[] m_sMessageXaB;
public byte[] m_sMessageYaB;
public byte[] m_sMessageAnimaB;
public byte[] m_gtriggeraB;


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

}
