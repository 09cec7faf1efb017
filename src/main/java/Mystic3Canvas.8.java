import java.util.Random;

import javax.microedition.lcdui.Canvas;

class Mystic3Canvas extends Canvas implements Runnable {

    private Mystic3Create m_mapcrMystic3Create;
    private int start;
    private int m_movexI;
    private int m_moveyI;
    private int m_pressedI;
    private int m_new_key_allowedI;
    private final Random m_randomRandom = new Random();
    private int m_showstatsI;
    private int m_showpageI;
    private int m_showitempageI;
    private int m_showitemcursorI;
    private int m_last_showitempageI;
    private int m_last_showitemcursorI;
    private int m_maxtextitemsI;
    /**
     * Each row is [category, kind, units, hundreds]; 70 rows, and category 0 means empty.
     */
    private byte[][] m_itemsaaB;
    private byte[] m_equippedaB;
    private int m_monsteranimI;
    public byte[][] m_landkarteaaB;
    public byte[][] m_kartenobjectaaB;
    private int m_lines_of_textI;
    private int m_lines_of_text_remainI;
    public int m_previous_selectitemI;
    public boolean m_invertcontrolsZ;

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
                int j = keyCode;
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
            int j = 0;
            int k = 0;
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
                    hundreds = (byte) (1 + (m_itemsaaB[i][3] - 99));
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
label0:
        {
            do {
                // The scan stops at row 69, the last row. 100 and 101 lie outside 0..69, so
                // callers can tell them from an index.
                if (m_itemsaaB[i][0] == category && m_itemsaaB[i][1] == kind || i >= 69) {
                    if (m_itemsaaB[i][0] != category || m_itemsaaB[i][1] != kind) {
                        i = 100;
                    } else if (amount != 1 && m_itemsaaB[i][2] + m_itemsaaB[i][3] * 100 < amount) {
                        i = 101;
                    }
                    break label0;
                }
                i++;
            } while (true);
        }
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

}
