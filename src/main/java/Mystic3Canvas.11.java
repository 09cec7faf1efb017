import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game screen on the MIDP Canvas. It owns the images, the player's stats and items, the map
 * objects, the weather and the message slots. _drawGraphicsV paints whatever screen the fields
 * start, m_showstatsI and m_showpageI select. Painting is not free of side effects: weather,
 * facing, animation counters and m_engageI all change while a frame is drawn.
 */
class Mystic3Canvas
extends Canvas
implements Runnable
{
    private Mystic3Text m_textMystic3Text;

    private Image m_objectsImage;

    private Image[] m_monsteraImage;

    private Image m_heroImage;

    private Image m_hero_aImage;

    private Image m_feuer_aImage;

    private Image m_portal_gImage;

    private Image m_people_gImage;

    private Image m_icons_gImage;

    private Image m_karte_gImage;

    private Image m_schriftzug_gImage;

    private Image m_wasser1_gImage;

    private Image m_wasser2_gImage;

    private Image m_wand1_gImage;

    private Image m_wand2_gImage;

    private Image m_wand3_gImage;

    private Image m_wand4_gImage;

    private Image m_wand5_gImage;

    private Image m_steine1_gImage;

    private Image m_baum1_gImage;

    private Image m_boden1_gImage;

    private Image m_boden_var1_gImage;

    private Image m_boden_var2_gImage;

    private Image m_boden_var4_gImage;

    private Image m_boden_var3_gImage;

    private Image m_boden_var5_gImage;

    private Image m_detail1_gImage;

    private Image m_detail2_gImage;

    private Image m_detail3_gImage;

    private Image m_detail4_gImage;

    private Image m_detail5_gImage;

    private Image m_boden2_gImage;

    private Image m_boden_var11_gImage;

    private Image m_boden_var12_gImage;

    private Image m_potion_gImage;

    private Image m_holz_gImage;

    private int start;

    private int m_wI;

    private int m_hI;

    private int m_xI;

    private int m_yI;

    private int m_xoffsetI;

    private int m_yoffsetI;

    private int m_showstatsI;

    private int m_showpageI;

    private int m_showitempageI;

    private int m_showitemcursorI;

    private int m_maxlistitemsI;

    private int m_maxtextitemsI;

    private int m_goldcostI;

    private int m_spcostI;

    private int m_req_strI;

    private int m_req_intI;

    private int m_req_dexI;

    private int m_req_endI;

    private int m_req_chaI;

    private int m_schwierigkeitI;

    private int m_hitpointsI;

    private int m_maxhitpointsI;

    private int m_maxhitpoints_natI;

    private int m_manapointsI;

    private int m_maxmanapointsI;

    private int m_maxmanapoints_natI;

    private int m_strengthI;

    private int m_dexterityI;

    private int m_intelligenceI;

    private int m_enduranceI;

    private int m_charismaI;

    private int m_manashieldI;

    private int m_manashieldanimI;

    private int m_player_defenseI;

    private int m_player_absorbsI;

    private int m_player_fire_absorbsI;

    private int m_skillpointsI;

    private int[] m_skillsaI;

    private int[][] m_skillattribsaaI;

    private int[][] m_spellsaaI;

    private String[] m_skillnamesaString;

    private String[] m_runenamesaString;

    private int[][] m_runeattribsaaI;

    /**
     * Item rows read by the list screen. [0] is the kind and [1] the variant. [2] and [3] are two
     * more bytes: for weapons and armour they are the rune slots, and for kinds below 10 or above
     * 69 they combine as [2] + [3] * 100 into an amount.
     */
    private byte[][] m_itemsaaB;

    /**
     * Trader stock, addressed as [(code - 200) / 15][(code - 200) % 15], so each trader holds 15
     * slots. Each slot has the same four bytes as an m_itemsaaB row. Example: list code 232 reads
     * trader 2, slot 2.
     */
    private byte[][][] m_traderitemsaaaB;

    /**
     * Needs at least 10 slots. The list screen marks a row as equipped when a slot holds its code
     * or its code minus 100.
     */
    private byte[] m_equippedaB;

    private int m_levelI;

    private byte m_worldmapB;

    private byte m_old_worldmapB;

    private int m_experienceI;

    private int m_goldI;

    private int m_engageI;

    private int m_engagenrI;

    private int m_strHeightI;

    private int m_goxI;

    private int m_goyI;

    private int m_lastmoveI;

    private int m_startanimI;

    private int m_monsteranimI;

    private int m_truhenanimI;

    private int m_truhenstelleI;

    private int m_spellanimI;

    private int m_spellanimkindI;

    /**
     * Occupancy bit map, rebuilt on every map repaint. Byte [x / 5][y] holds one m_potenzaB bit
     * per x % 5, so 10 bytes cover the 50 columns of a row.
     */
    public byte[][] m_objectkarteaaB;

    /**
     * Map objects; the map view needs at least 60 rows. Columns read while drawing: [0] x, [1] y,
     * [2] kind, [3] level for monsters or marker id for kinds 40 to 49, [4] and [5] health, [6]
     * and [7] movement sign in x and y, [9] and [10] step offsets, [11] facing and walk phase.
     */
    public byte[][] m_kartenobjectaaB;

    /**
     * Particle rows [x, y, phase] for the precipitation. Rows 1 to 28 are used and row 0 never is,
     * so at least 29 rows are needed.
     */
    public int[][] m_niederschlagaaI;

    /**
     * Number of live particles, kept between 0 and 28. It grows by one per repaint while
     * precipitation is on and shrinks by one while it is off.
     */
    public int m_niederschlag_addI;

    public int m_is_niederschlagI;

    /**
     * Accumulated amount below zero, clamped to 0..5000. It gains m_niederschlag_addI per repaint
     * at or below zero and loses 30 per repaint above zero.
     */
    public int m_niederschlag_summeI;

    public int m_temperaturI;

    public int m_mintemperaturI;

    public int m_maxtemperaturI;

    public int m_niederschlag_chanceI;

    public int m_temperatur_wechselI;

    public int m_niederschlag_wechselI;

    public int m_temperatur_wechsel_zaehlerI;

    public int m_niederschlag_wechsel_zaehlerI;

    public int m_water_add1I;

    public int m_water_add2I;

    private int m_fwI;

    private int m_fhI;

    private int[][] m_enemyaaI;

    private int[][] m_weaponsaaI;

    private String[] m_weaponnamesaString;

    private int[][] m_weapons_addaaI;

    private String[] m_weaponnames_addaString;

    private int[][] m_armorsaaI;

    private String[] m_armornamesaString;

    private int[][] m_armors_addaaI;

    private String[] m_armornames_addaString;

    private String[] m_itemnamesaString;

    public String m_ausgabestringString;

    public String m_ueberschriftString;

    /**
     * Ten floating message slots. A slot is drawn while its m_sMessageDaueraB entry is above zero,
     * at map field (m_sMessageXaB, m_sMessageYaB), lifted by m_sMessageAnimaB.
     */
    public String[] m_sMessageaString;

    public int[] m_sMessageColoraI;

    public byte[] m_sMessageDaueraB;

    public byte[] m_sMessageXaB;

    public byte[] m_sMessageYaB;

    public byte[] m_sMessageAnimaB;

    /**
     * Repaint counter for the water offsets. They are re-rolled when it passes 10, and the weather
     * code both resets and advances it.
     */
    public int m_showwasserI;

    public Font m_fFont;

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
                int player_x = this.m_xI;
                int player_y = this.m_yI;
                // While the hero walks toward lower x or y, these move its draw turn one field
                // later in loop order. The pixel position subtracts them again, so only the
                // overdraw order changes.
                int m_xIconTemp = 0;
                int m_yIconTemp = 0;
                // walls inside this area are drawn transparent so the hero stays visible
                int m_mapZoom1 = player_x;
                int m_mapZoom2 = player_x;
                int m_mapZoom3 = player_y;
                int m_mapZoom4 = player_y;

                // Values 1 to 59 index m_bow_attack_listaB. An entry of 126 leaves the view on the
                // player.
                if ((this.m_player_use_bowB > 0)
                        && (this.m_player_use_bowB < 60))
                {
                    if (this.m_bow_attack_listaB[this.m_player_use_bowB] != 126)
                    {
                        // The target's field becomes the view centre. From here on every field
                        // position is relative to the target, not the hero.
                        player_x = this.m_kartenobjectaaB[this.m_bow_attack_listaB[this.m_player_use_bowB]][0];
                        player_y = this.m_kartenobjectaaB[this.m_bow_attack_listaB[this.m_player_use_bowB]][1];
                        // Facing codes used throughout: 0 is +x, 1 is -x, 2 is +y, 3 is -y. The
                        // four tests overlap on diagonals, and the last one that matches wins.
                        if ((player_x <= this.m_xI)
                                && (player_y < this.m_yI))
                        {
                            this.m_lastmoveI = 3;
                        }

                        if ((player_x >= this.m_xI)
                                && (player_y > this.m_yI))
                        {
                            this.m_lastmoveI = 2;
                        }

                        if ((player_x > this.m_xI)
                                && (player_y >= this.m_yI))
                        {
                            this.m_lastmoveI = 0;
                        }

                        if ((player_x < this.m_xI)
                                && (player_y <= this.m_yI))
                        {
                            this.m_lastmoveI = 1;
                        }
                    }

                }
                else
                {
                    // Only without a bow target. Wall fields inside the box m_mapZoom1..m_mapZoom2
                    // by m_mapZoom3..m_mapZoom4 get m_wand5_gImage instead of their own image. For
                    // facing 0 and 2 the box reaches 3 fields forward in both x and y.
                    if (this.m_lastmoveI == 2)
                    {
                        m_mapZoom1 = player_x;
                        m_mapZoom2 = player_x + 3;
                        m_mapZoom3 = player_y;
                        m_mapZoom4 = player_y + 3;
                    }

                    if (this.m_lastmoveI == 0)
                    {
                        m_mapZoom1 = player_x;
                        m_mapZoom3 = player_y;
                        m_mapZoom4 = player_y + 3;
                        m_mapZoom2 = player_x + 3;
                    }

                    // Facing -x: the box is one column wide at the hero's x and 4 rows deep. It
                    // widens toward lower x only while each next field reads above 4, and stops at
                    // the first field of 4 or less or at the map edge. The player_x > n tests keep
                    // _readmapIII from being asked for a negative x.
                    if (this.m_lastmoveI == 1)
                    {
                        if (this.m_goxI < 0)
                        {
                            m_xIconTemp = 1;
                        }

                        m_mapZoom1 = player_x;
                        m_mapZoom3 = player_y;
                        m_mapZoom4 = player_y + 3;
                        m_mapZoom2 = player_x;
                        if ((player_x > 0) && (_readmapIII(player_x - 1, player_y) > 4))
                        {
                            m_mapZoom1 = player_x - 1;
                            if ((player_x > 1) && (_readmapIII(player_x - 2, player_y) > 4))
                            {
                                m_mapZoom1 = player_x - 2;
                                if ((player_x > 2) && (_readmapIII(player_x - 3, player_y) > 4))
                                {
                                    m_mapZoom1 = player_x - 3;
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
                            m_yIconTemp = 1;
                        }

                        m_mapZoom1 = player_x;
                        m_mapZoom3 = player_y;
                        m_mapZoom2 = player_x + 3;
                        m_mapZoom4 = player_y;
                        if ((player_y > 0) && (_readmapIII(player_x, player_y - 1) > 4))
                        {
                            m_mapZoom3 = player_y - 1;
                            if ((player_y > 1) && (_readmapIII(player_x, player_y - 2) > 4))
                            {
                                m_mapZoom3 = player_y - 2;
                                if ((player_y > 2) && (_readmapIII(player_x, player_y - 3) > 4))
                                {
                                    m_mapZoom3 = player_y - 3;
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
                int m_middow_size1 = screenW - mapOffX * 2;
                int m_middow_size2 = screenH - 40;
                // Screens too short for the bars use the whole display with no border.
                if (m_middow_size2 < 80)
                {
                    mapOffX = 0;
                    mapOffY = 0;
                    m_middow_size1 = screenW;
                    m_middow_size2 = screenH;
                }

                // Large screens get a 10 px border and 55 px below. Example 176 x 208: both sides
                // of the default window exceed 128, so it becomes 156 x 153 at (10, 10).
                if ((m_middow_size1 > 128)
                        && (m_middow_size2 > 128))
                {
                    mapOffX = 10;
                    mapOffY = 10;
                    m_middow_size1 = screenW - mapOffX * 2;
                    m_middow_size2 = screenH - 55;
                }

                // Screen point of the centre field: the window middle, moved back by half a tile
                // sprite.
                int xDrawStart = m_middow_size1 / 2 - 15;
                int yDrawStart = m_middow_size2 / 2 - 7;
                // Corners of the visible diamond in field units, relative to the centre; 14 and 28
                // are the pixel steps of one field. Example for a 156 x 153 window: xDrawStart 63
                // and yDrawStart 69. (153 - 69) / 14 = 6 and (156 - 63) / 28 = 3, so k = -3, z =
                // -9, x = 9.
                int k = (m_middow_size2 - yDrawStart) / 14 * -1 + (m_middow_size1 - xDrawStart) / 28 * 1;
                int z = (m_middow_size2 - yDrawStart) / 14 * -1 + (m_middow_size1 - xDrawStart) / 28 * -1;
                int x = (m_middow_size2 - yDrawStart) / 14 * 1 + (m_middow_size1 - xDrawStart) / 28 * 1;

                // Full-screen clip first, so the frame can be drawn outside the window.
                graphics_drawgraph.setClip(0, 0, screenW, screenH);
                // Six nested rectangles, darkest at the window edge and brighter outward.
                for (int r = 0; r <= 5; r++)
                {
                    graphics_drawgraph.setColor(0 + r * 30, 0 + r * 25, 0 + r * 5);
                    graphics_drawgraph.drawRect(mapOffX - r, mapOffY - r, m_middow_size1 + r * 2, m_middow_size2 + r * 2);
                }

                // From here drawing is limited to the window. clipRect only ever shrinks the clip,
                // so later code uses setClip to get back to the full window.
                graphics_drawgraph.clipRect(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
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
                        if ((drawx + player_x >= 0)
                                && (drawy + player_y >= 0)
                                && (drawx + player_x < 50)
                                && (drawy + player_y < 50))
                        {
                            // Pixel cull with a 28 px margin on the left and 30 px below, so
                            // partly visible tall sprites are still drawn.
                            if ((-drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + xDrawStart < m_middow_size1)
                                    && (-drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + xDrawStart > -28)
                                    && (drawx * (this.m_fwI / 2) + drawy * 7 - mapOffYadd + yDrawStart < m_middow_size2 + 30)
                                    && (drawx * (this.m_fwI / 2) + drawy * 7 - mapOffYadd + yDrawStart > -14))
                            {
                                // Tile code of the field. Each range picks an image and a vertical
                                // lift that puts the sprite's foot on the field. Anchor 20 is TOP
                                // | LEFT.
                                int mapOffsetAdd = _readmapIII(drawx + player_x, drawy + player_y);
                                if ((mapOffsetAdd > 1)
                                        && (mapOffsetAdd < 5))
                                {
                                    if ((drawx + player_x >= m_mapZoom1)
                                            && (drawx + player_x <= m_mapZoom2)
                                            && (drawy + player_y >= m_mapZoom3)
                                            && (drawy + player_y <= m_mapZoom4))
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
                                        if (mapOffsetAdd == 2)
                                        {
                                            graphics_drawgraph.drawImage(this.m_wand4_gImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                    20);
                                        }
                                        if (mapOffsetAdd == 3)
                                        {
                                            graphics_drawgraph.drawImage(this.m_wand1_gImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                    20);
                                        }
                                        if (mapOffsetAdd == 4)
                                        {
                                            graphics_drawgraph.drawImage(this.m_wand2_gImage,
                                                    mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                                    mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                                    20);
                                        }
                                    }
                                }
                                if ((mapOffsetAdd > 4)
                                        && (mapOffsetAdd < 10))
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
                                if ((mapOffsetAdd > 19)
                                        && (mapOffsetAdd < 25))
                                {
                                    graphics_drawgraph.drawImage(this.m_steine1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 27 + yDrawStart,
                                            20);
                                }
                                if ((mapOffsetAdd > 24)
                                        && (mapOffsetAdd < 30))
                                {
                                    graphics_drawgraph.drawImage(this.m_baum1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 36 + yDrawStart,
                                            20);
                                }

                                if (mapOffsetAdd == 11)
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
                                if (mapOffsetAdd == 12)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var2_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 13)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var3_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 14)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var4_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if ((mapOffsetAdd == 16) || (mapOffsetAdd == 15))
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var5_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 17)
                                {
                                    graphics_drawgraph.drawImage(this.m_boden_var12_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 30)
                                {
                                    graphics_drawgraph.drawImage(this.m_portal_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 21 + yDrawStart,
                                            20);
                                }

                                if (mapOffsetAdd == 31)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 12 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 32)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail2_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 16 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 33)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail3_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 16 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 34)
                                {
                                    graphics_drawgraph.drawImage(this.m_detail4_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 31 + yDrawStart,
                                            20);
                                }
                                if (mapOffsetAdd == 35)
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
                                if (((mapOffsetAdd == 40) || (mapOffsetAdd == 43))
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart + 19 > mapOffY)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + m_middow_size1)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart < mapOffY + m_middow_size2))
                                {
                                    graphics_drawgraph.clipRect(mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart,
                                            16,
                                            19);
                                    graphics_drawgraph.drawImage(this.m_objectsImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 68 + yDrawStart,
                                            20);
                                    if ((mapOffsetAdd == 43)
                                            && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                            && (mapOffY + drawx * (this.m_fwI / 2) + drawy + this.m_fwI / 2 - mapOffYadd - 8 - 10 + yDrawStart + 16 > mapOffY)
                                            && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + m_middow_size1)
                                            && (mapOffY + drawx * (this.m_fwI / 2) + drawy + this.m_fwI / 2 - mapOffYadd - 8 - 10 + yDrawStart < mapOffY + m_middow_size2))
                                    {
                                        // setClip back to the window is required before the next
                                        // clipRect. Otherwise the new cell would be intersected
                                        // with the 16 x 19 cell set above.
                                        graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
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
                                            graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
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
                                if ((mapOffsetAdd == 41)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 12 + yDrawStart + 20 > mapOffY)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + m_middow_size1)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 - 12 + yDrawStart < mapOffY + m_middow_size2))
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
                                if ((mapOffsetAdd == 42)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart + 16 > mapOffX)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart + 20 > mapOffY)
                                        && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd + 6 + xDrawStart < mapOffX + m_middow_size1)
                                        && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 8 + yDrawStart < mapOffY + m_middow_size2))
                                {
                                    // Drawn only when the field at y + 1 reads 15. It comes before
                                    // the clipRect, so it is not cut down to the 16 x 20 cell.
                                    if (_readmapIII(player_x + drawx, player_y + drawy + 1) == 15)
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
                                if ((mapOffsetAdd > 47)
                                        && (mapOffsetAdd < 50)
                                        && (this.m_monsteranimI % 8 < 4))
                                {
                                    graphics_drawgraph.drawImage(this.m_boden1_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                if ((mapOffsetAdd > 45)
                                        && (mapOffsetAdd < 48)
                                        && (this.m_monsteranimI % 8 < 4))
                                {
                                    graphics_drawgraph.drawImage(this.m_boden2_gImage,
                                            mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - 2 + xDrawStart,
                                            mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - 0 + yDrawStart,
                                            20);
                                }
                                // Codes above 30 may have narrowed the clip to a sprite cell, so
                                // reset it before the next field. Codes 30 and below never clip.
                                if (mapOffsetAdd > 30)
                                {
                                    graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
                                }

                            }

                            // The hero is drawn when the loop reaches its field (one field later
                            // with the icon temps). Fields after it in loop order can cover it,
                            // which is why walls near it get the box image.
                            if ((drawy == this.m_yI - player_y + m_yIconTemp)
                                    && (drawx == this.m_xI - player_x + m_xIconTemp))
                            {
                                // Hero sheets are cut into 16 x 35 cells. The column is set by
                                // facing: +x at 0, +y at -16, -x at -32, -y at -48. The row is set
                                // by the frame.
                                graphics_drawgraph.clipRect(mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart,
                                        mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart,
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
                                                        graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
                                                        graphics_drawgraph.clipRect(mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart + 2,
                                                                mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                                16,
                                                                35);
                                                        graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                                mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart + 2,
                                                                mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                                20);
                                                    }
                                                    else
                                                    {
                                                        graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                                mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart,
                                                                mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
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
                                                            mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart,
                                                            mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart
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
                                                    graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
                                                    graphics_drawgraph.clipRect(mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart + 2,
                                                            mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                            16,
                                                            35);
                                                    // Attack cells use the same facing columns as
                                                    // walking, with -y 48 px into the sheet.
                                                    graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                            mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 48 + 2,
                                                            mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                            20);
                                                }
                                                else
                                                {
                                                    graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                            mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 48,
                                                            mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
                                                            20);
                                                }
                                            }
                                            else
                                            {
                                                graphics_drawgraph.drawImage(this.m_heroImage,
                                                        mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 48,
                                                        mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart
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
                                                graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
                                                graphics_drawgraph.clipRect(mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 2,
                                                        mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                        16,
                                                        35);
                                                graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                        mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 16 - 2,
                                                        mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart + 1,
                                                        20);
                                            }
                                            else
                                            {
                                                graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                        mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 16,
                                                        mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
                                                        20);
                                            }
                                        }
                                        else
                                        {
                                            graphics_drawgraph.drawImage(this.m_heroImage,
                                                    mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 16,
                                                    mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart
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
                                            graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
                                            graphics_drawgraph.clipRect(mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 2,
                                                    mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                    16,
                                                    35);
                                            graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                    mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 32 - 2,
                                                    mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 1,
                                                    20);
                                        }
                                        else
                                        {
                                            graphics_drawgraph.drawImage(this.m_hero_aImage,
                                                    mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 32,
                                                    mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart - 35,
                                                    20);
                                        }
                                    }
                                    else
                                    {
                                        graphics_drawgraph.drawImage(this.m_heroImage,
                                                mapOffX - (drawy - m_yIconTemp) * this.m_fwI + (drawx - m_xIconTemp) * this.m_fwI + 6 + xDrawStart - 32,
                                                mapOffY + (drawx - m_xIconTemp) * (this.m_fwI / 2) + (drawy - m_yIconTemp) * (this.m_fwI / 2) - 25 + yDrawStart
                                                - k2 * 35,
                                                20);
                                    }

                                }

                                // Back to the window clip after the hero's 16 x 35 cell.
                                graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
                            }
                            // Cheap bit test first. The object list is searched only for fields
                            // whose bit is set.
                            if ((this.m_objectkarteaaB[((drawx + player_x) / 5)][(drawy + player_y)] & this.m_potenzaB[((drawx + player_x) % 5)]) == this.m_potenzaB[((drawx + player_x) % 5)])
                            {
                                int oi = 0;
                                // Linear search, capped at index 59. If two objects share a field,
                                // only the lowest index is drawn. The match is checked again below
                                // because the cap can stop on a row that does not match.
                                while (((this.m_kartenobjectaaB[oi][0] != drawx + player_x)
                                        || (this.m_kartenobjectaaB[oi][1] != drawy + player_y))
                                        && (oi < 59))
                                {
                                    oi++;
                                }

                                objOffX = 0;
                                objOffY = 0;
                                if ((this.m_kartenobjectaaB[oi][0] == drawx + player_x)
                                        && (this.m_kartenobjectaaB[oi][1] == drawy + player_y))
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
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + m_middow_size1)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + 10 - this.m_enemyaaI[objKind][9] + yDrawStart < mapOffY + m_middow_size2)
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
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + m_middow_size1)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 18 + yDrawStart < mapOffY + m_middow_size2)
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
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + m_middow_size1)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY + yDrawStart < mapOffY + m_middow_size2)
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
                                        if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + m_middow_size1)
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart + 16 > mapOffX)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 4 + yDrawStart < mapOffY + m_middow_size2)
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
                                                && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart < mapOffX + m_middow_size1)
                                                && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 25 + yDrawStart < mapOffY + m_middow_size2))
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
                                            graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);

                                            // hovering marker above the person
                                            if ((mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 + xDrawStart + 8 > mapOffX)
                                                    && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 + yDrawStart - this.m_monsteranimI % 3 + 8 > mapOffY)
                                                    && (mapOffX - drawy * this.m_fwI + drawx * this.m_fwI - mapOffXadd - objOffX + 10 + xDrawStart < mapOffX + m_middow_size1)
                                                    && (mapOffY + drawx * (this.m_fwI / 2) + drawy * (this.m_fwI / 2) - mapOffYadd - objOffY - 37 + yDrawStart - this.m_monsteranimI % 3 < mapOffY + m_middow_size2))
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

                                    graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);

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
                                graphics_drawgraph.clipRect(mapOffX - (this.m_kartenobjectaaB[this.m_engagenrI][1] - player_y) * this.m_fwI + (this.m_kartenobjectaaB[this.m_engagenrI][0] - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 8)
                                        - (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 8),
                                        mapOffY + (this.m_kartenobjectaaB[this.m_engagenrI][0] - player_x) * (this.m_fwI / 2)
                                        + (this.m_kartenobjectaaB[this.m_engagenrI][1] - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 4 + yDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 4)
                                        + (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 4),
                                        16,
                                        16);

                                graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                        mapOffX - (this.m_kartenobjectaaB[this.m_engagenrI][1] - player_y) * this.m_fwI + (this.m_kartenobjectaaB[this.m_engagenrI][0] - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 8)
                                        - (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 8),
                                        mapOffY + (this.m_kartenobjectaaB[this.m_engagenrI][0] - player_x) * (this.m_fwI / 2)
                                        + (this.m_kartenobjectaaB[this.m_engagenrI][1] - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 4
                                        - (3 - this.m_spellanimI) * 16 + yDrawStart
                                        + (spx - this.m_kartenobjectaaB[this.m_engagenrI][0]) * ((4 - this.m_spellanimI) * 4)
                                        + (spy - this.m_kartenobjectaaB[this.m_engagenrI][1]) * ((4 - this.m_spellanimI) * 4),
                                        20);
                                graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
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
                        graphics_drawgraph.clipRect(mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9 + yDrawStart,
                                16,
                                16);

                        graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9
                                - (3 - this.m_spellanimI) * 16 + yDrawStart,
                                20);
                        graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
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

                            graphics_drawgraph.clipRect(mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9 + yDrawStart,
                                    16,
                                    16);

                            graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                    mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9
                                    - (3 - this.m_spellanimI % 4) * 16 + yDrawStart,
                                    20);
                            graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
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

                            graphics_drawgraph.clipRect(mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9 + yDrawStart,
                                    16,
                                    16);

                            graphics_drawgraph.drawImage(this.m_feuer_aImage,
                                    mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY - 9
                                    - (3 - this.m_spellanimI % 4) * 16 + yDrawStart,
                                    20);
                            graphics_drawgraph.setClip(mapOffX, mapOffY, m_middow_size1, m_middow_size2);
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
                            graphics_drawgraph.drawLine(mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 6 + xDrawStart,
                                    mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY + 4
                                    - j2 * (4 - this.m_spellanimI) + yDrawStart,
                                    mapOffX - (spy - player_y) * this.m_fwI + (spx - player_x) * this.m_fwI - mapOffXadd - objOffX + 22 + xDrawStart,
                                    mapOffY + (spx - player_x) * (this.m_fwI / 2) + (spy - player_y) * (this.m_fwI / 2) - mapOffYadd - objOffY + 4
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
                                mapOffX - (this.m_sMessageYaB[fa2] - player_y) * this.m_fwI + (this.m_sMessageXaB[fa2] - player_x) * this.m_fwI - mapOffXadd - 2 + xDrawStart + 16,
                                mapOffY + (this.m_sMessageXaB[fa2] - player_x) * (this.m_fwI / 2)
                                + (this.m_sMessageYaB[fa2] - player_y) * (this.m_fwI / 2) + this.m_sMessageAnimaB[fa2] - mapOffYadd - 0 + yDrawStart,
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
                    graphics_drawgraph.fillRect(mapOffX + m_middow_size1 - 14, mapOffY + 2, 12, 12);
                    graphics_drawgraph.setColor(255, 255, 0);
                    graphics_drawgraph.fillRect(mapOffX + m_middow_size1 - 13, mapOffY + 3, 10, 10);
                    graphics_drawgraph.clipRect(mapOffX + m_middow_size1 - 12, mapOffY + 4, 8, 8);
                    // m_manashieldI 1 to 3 selects one 8 x 8 cell of m_icons_gImage; any other
                    // value leaves the yellow square empty.
                    if (this.m_manashieldI == 1)
                    {
                        graphics_drawgraph.drawImage(this.m_icons_gImage, mapOffX + m_middow_size1 - 12 - 16, mapOffY + 4, 20);
                    }
                    if (this.m_manashieldI == 2)
                    {
                        graphics_drawgraph.drawImage(this.m_icons_gImage, mapOffX + m_middow_size1 - 12, mapOffY + 4 - 24, 20);
                    }
                    if (this.m_manashieldI == 3)
                    {
                        graphics_drawgraph.drawImage(this.m_icons_gImage, mapOffX + m_middow_size1 - 12, mapOffY + 4, 20);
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
                    graphics_drawgraph.fillRect(mapOffX + m_middow_size1 - 30 + 20, screenH - 3 - 35, 12, 35);
                    graphics_drawgraph.setColor(31, 0, 0);
                    graphics_drawgraph.fillRect(mapOffX + m_middow_size1 - 30 + 21, screenH - 2 - 35, 10, 33);

                    // Current health is [4] + [5] / 4 * 100, so values 0 to 3 in [5] add nothing.
                    // The maximum is m_enemyaaI[m_engageI][0] * (2 * level + 3 + 2 * difficulty) /
                    // 6. Example: base 60, level 2, difficulty 1 gives a maximum of 90, and [4] =
                    // 45 fills 33 * 45 / 90 = 16 px.
                    int enemyBar = 33 * (this.m_kartenobjectaaB[this.m_engagenrI][4] + this.m_kartenobjectaaB[this.m_engagenrI][5] / 4 * 100)
                            / (this.m_enemyaaI[this.m_engageI][0]
                            * (this.m_kartenobjectaaB[this.m_engagenrI][3] * 2 + 3 + this.m_schwierigkeitI * 2) / 6);

                    graphics_drawgraph.setColor(255, 0, 0);
                    graphics_drawgraph.fillRect(mapOffX + m_middow_size1 - 30 + 21, screenH - 2 - 35 + (33 - enemyBar), 10, enemyBar);

                    // Portrait: the top cell of the monster sheet, clipped by the sprite height.
                    graphics_drawgraph.clipRect(mapOffX + m_middow_size1 - 30 + 2, screenH - 3 - 35 + (35 - this.m_enemyaaI[this.m_engageI][9]), 16, this.m_enemyaaI[this.m_engageI][9]);

                    graphics_drawgraph.drawImage(this.m_monsteraImage[(this.m_engageI - 1)], mapOffX + m_middow_size1 - 30 + 4, screenH - 3 - 35 + (35 - this.m_enemyaaI[this.m_engageI][9]), 20);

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
                    graphics_drawgraph.drawLine(0, this.m_hI - r, this.m_wI, this.m_hI - r);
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

}
