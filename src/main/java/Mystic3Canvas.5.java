import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// This is the main canvas of the game.  Animation and input are done
// by this class.
// Messages are also shown in this class.

class Mystic3Canvas extends Canvas implements Runnable {

private int m_weaponsaaI[][];
    
private int m_weapons_addaaI[][];

private int m_armorsaaI[][];
    
private int m_armors_addaaI[][];

private Mystic3Text m_textMystic3Text;
private int start;
private int m_pressedI;

private int m_must_waitI;
private int m_new_key_allowedI;

private volatile Thread m_animationThreadThread; // animation thread

private int m_show_xI;
private int m_show_yI;

private int m_xI; // map x-position of player
private int m_yI; // map y-position of player

private int m_xoffsetI; // current x-offset
private int m_yoffsetI; // current y-offset

private int m_xoffsetmapI;
private int m_yoffsetmapI;
private int m_xmapI;
private int m_ymapI;

private int m_showstatsI;
private int m_showpageI;

private int m_hitpointsI;
private int m_maxhitpointsI;
private int m_maxhitpoints_natI;
private int m_manapointsI;
private int m_maxmanapointsI;
private int m_maxmanapoints_natI;// maxhitpoints and mana without any bonus from runes
private int m_manashieldanimI; // counter for animation of manashield


private int m_player_defenseI;
private int m_player_absorbsI;
private int m_player_fire_absorbsI;

private int m_player_melee_min_damageI;
private int m_player_melee_max_damageI;
private int m_player_bow_min_damageI;
private int m_player_bow_max_damageI;

private int m_player_add_damageI;
private int m_player_add_undead_damageI;
private int m_player_add_daemon_damageI;

private int m_player_melee_atrI;
private int m_player_bow_atrI;


private int m_runeattribsaaI[][];

private byte m_itemsaaB[][];//type,modifier,runes

private byte m_equippedaB[];


private int m_xmapsizeI;
private int m_ymapsizeI;

private int m_goxI,m_goyI;

private int m_startanimI;
private int m_monsteranimI;

public byte m_sMessageDaueraB[];
public byte m_sMessageAnimaB[];
public byte m_player_use_bowB;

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
          wait((int)(timeout - elapsed));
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
public void _updateMapPostionvV(){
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


}
