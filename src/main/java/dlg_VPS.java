import javax.swing.JDialog;
import javax.swing.JToolTip;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/*
 The VPS dialog: what its table header (MultiLineToolTipHeader) and its two buttons
 (both MultiLineToolTipButton) use, a header with tool tips and a tool tip
 of several lines.
*/
public class dlg_VPS extends JDialog
{
	// the table header; MultiLineToolTipHeader gives it its multi-line tool tip
	class ToolTipHeader extends JTableHeader {

		public ToolTipHeader(TableColumnModel model) {
			super(model);
		}
	}

	static class MultiLineToolTip extends JToolTip {

		public MultiLineToolTip(dlg_VPS target) {
			setUI( new TrapFrame.MultiLineToolTipUI(target) );
		}
	}
}
