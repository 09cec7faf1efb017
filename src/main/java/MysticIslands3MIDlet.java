import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet of the suite. It creates the game canvas once, which starts its own loading and
 * animation thread, and makes it current.
 */
public class MysticIslands3MIDlet extends MIDlet {

	private Mystic3Canvas		 m_canvasMystic3Canvas;

	protected void startApp() {
		Display display = Display.getDisplay(this);
		// startApp runs again after a pause, so the canvas is created only the first time.
		if (m_canvasMystic3Canvas == null) {
			m_canvasMystic3Canvas = new Mystic3Canvas(this, display, "");
		}
		// Made current again on every start, also after a pause.
		display.setCurrent(m_canvasMystic3Canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}

	/**
	 * Called by the menu's exit confirmation on the canvas's animation thread, after the settings
	 * are saved and the animation is stopped. It must not wait for that thread.
	 */
	void _exitRequestedvV() {
		destroyApp(true);
		// The platform does not call destroyApp after notifyDestroyed, so it is called here first.
		notifyDestroyed();
	}
}
