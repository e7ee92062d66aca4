import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SanmgrClosure2 extends MouseAdapter {
	private final Sanmgr sanmgr;
	
	SanmgrClosure2(Sanmgr sanmgr) {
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
