import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.plaf.metal.MetalToolTipUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/*
 The VPS dialog: what its table header (DlgVPSClosure) and its two buttons
 (DlgVPSClosure2, DlgVPSClosure3) use, a header with tool tips and a tool tip
 of several lines.
*/
public class dlg_VPS extends JDialog
{
	// the table header; DlgVPSClosure gives it its multi-line tool tip
	class ToolTipHeader extends JTableHeader {

		public ToolTipHeader(TableColumnModel model) {
			super(model);
		}
	}

	static class MultiLineToolTip extends JToolTip {

		private final dlg_VPS dialog;

		public MultiLineToolTip(dlg_VPS target) {
			dialog= target;
			setUI( new MultiLineToolTipUI(dialog) );
		}
	}

	static class MultiLineToolTipUI extends MetalToolTipUI {

		private final dlg_VPS dialog;
		private String strs[];
		private int maxWidth = 0;

		MultiLineToolTipUI(dlg_VPS target) {
			dialog= target;
		}

		public Dimension getPreferredSize(JComponent c) {
			Graphics g= dialog.getGraphics();
			g.setFont( new Font("Dialog", Font.BOLD, 12) );
			FontMetrics metrics = g.getFontMetrics();
			String tipText = ((JToolTip)c).getTipText();
			if (tipText == null) {
				tipText = "";
			}
			BufferedReader br = new BufferedReader(new StringReader(tipText));
			String line;
			int maxWidth = 0;
			Vector v = new Vector();
			try {
				while ( (line = br.readLine()) != null ) {
					int width = SwingUtilities.computeStringWidth(metrics,line);
					maxWidth = (maxWidth < width) ? width : maxWidth;
					v.addElement(line);
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}

			int lines = v.size();
			if (lines >= 1) {
				strs = new String[lines];
				int i = 0;
				for (Enumeration e = v.elements(); e.hasMoreElements(); i++) {
					strs[i] = (String)e.nextElement();
				}
			} else {
				strs = null;
				lines = 1;
			}
			int height = metrics.getHeight() * lines;
			this.maxWidth = maxWidth;
			return new Dimension(maxWidth + 6 , height + 4);

		}

		public void paint(Graphics g, JComponent c) {
			g.setFont( new Font("Dialog", Font.BOLD, 12) );
			FontMetrics metrics = g.getFontMetrics();
			Dimension size = c.getSize();
			g.setColor(c.getBackground());
			g.fillRect(0, 0, size.width, size.height);
			g.setColor(c.getForeground());
			if (strs != null) {
				for (int i = 0 ; i < strs.length ; i++) {
					g.drawString(strs[i], 3, (metrics.getHeight()) * (i+1));
				}
			}
		}
	}
}
