/*
 * Mouse listener that forwards each click, press and release event unchanged to the shared
 * Sanmgr's showPopup.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SanmgrTreePopupListener extends MouseAdapter {
	private final Sanmgr sanmgr;
	
	SanmgrTreePopupListener(Sanmgr sanmgr) {
		this.sanmgr	= sanmgr;
	}
	
	public void mouseClicked(MouseEvent event) {
		sanmgr.showPopup(event);
	}

	public void mousePressed(MouseEvent event) {
		sanmgr.showPopup(event);
	}

	public void mouseReleased(MouseEvent event) {
		sanmgr.showPopup(event);
	}
}
