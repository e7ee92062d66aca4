/*
 * Builds a dialog, modal or not and owned by a parent frame, that shows one text label under a
 * title.
 */
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JLabel;

public class TestDialog extends JDialog
{
	public TestDialog(Frame parent, boolean modal, String titlestr,
	                  String labelstr)
	{
		super(parent, titlestr, modal);
		this.setTitle(titlestr);
		this.getContentPane().add(new JLabel(labelstr));
	}
}
