import java.awt.Frame;

import javax.swing.JDialog;

public class TestDialog extends JDialog
{
	public TestDialog(Frame parent, boolean modal, String titlestr,
	                  String labelstr)
	{
		this.setTitle(titlestr);
	}
}
