import javax.microedition.lcdui.Canvas;

class Mystic3Canvas extends Canvas implements Runnable {
	private Mystic3Create	m_mapcrMystic3Create;
	private byte[][][]		m_traderitemsaaaB;
	private int[][]			m_weaponsaaI, m_weapons_addaaI, m_armorsaaI,
			m_armors_addaaI;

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
}
