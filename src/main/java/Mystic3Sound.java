import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Music through JSR-135. Track n is the MIDI resource /music_n.mid: 1 title, 2 town, 3 outdoors,
 * 4 dungeon (these loop), 6 fanfare and 7 quest jingle (played once). The canvas reaches it only
 * through _playmusicIZ. A phone without a synthesizer stays silent and the game goes on.
 */
class Mystic3Sound {

	// Sound is on at the first start, before any settings are saved.
	boolean				 m_sound_enabledZ	= true;
	// The track asked for while sound was on; 0 once stopped.
	int					 m_trackI			= 0;
	private Player		 m_playerPlayer;

	/**
	 * Starts track n in place of whatever plays, but only while sound is enabled: _playmusicIZ
	 * calls this whether sound is on or not.
	 */
	synchronized void play(int n) {
		if (!m_sound_enabledZ) return;
		// stop clears m_trackI, so the new track is recorded after it.
		stop();
		m_trackI = n;
		try {
			InputStream in = getClass().getResourceAsStream("/music_" + n + ".mid");
			// A missing track plays nothing, but m_trackI still names it.
			if (in == null) return;
			m_playerPlayer = Manager.createPlayer(in, "audio/midi");
			m_playerPlayer.realize();
			// Tracks 1-4 loop without end (-1); higher numbers play once.
			m_playerPlayer.setLoopCount(n <= 4 ? -1 : 1);
			m_playerPlayer.start();
		} catch (Exception e) {
			// No synthesizer or a refused player: the game goes on without music.
			m_playerPlayer = null;
		}
	}

	synchronized void stop() {
		m_trackI = 0;
		if (m_playerPlayer != null) {
			try {
				m_playerPlayer.stop();
			} catch (Exception e) {
			}
			m_playerPlayer.close();
			m_playerPlayer = null;
		}
	}
}
