/*
 * Builds a Swing message dialog: the public constructors gather their lines into a Vector and
 * delegate to the private one. That constructor lays out one label per non-null line above a row
 * of buttons, sizes and centres the window, and shows it. With yesNo there are Yes and No buttons,
 * otherwise a single OK. One shared listener records the answer in yes and disposes the dialog.
 * For a modal dialog show() blocks, so callers read yes once the constructor returns.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

/**
 * Modal message box: shows its lines and waits in the constructor until
 * a button is pressed. With yesNo it asks a question (Yes / No) and
 * <code>yes</code> holds the answer; otherwise it only has OK.
 */
public class dlg_AttentionUser extends JDialog
{
	/**
	 * True only when Yes was pressed in a yes/no dialog. OK, No or closing the window leave it
	 * false.
	 */
	public boolean yes = false;
	JButton but_Yes;
	JButton but_No;

	public dlg_AttentionUser(Frame parent, boolean modal, String title,
		String line1, String line2, boolean yesNo)
	{
		this(parent, modal, title, lines(line1, line2, null), yesNo);
	}

	public dlg_AttentionUser(Frame parent, boolean modal, String title,
		String line1, String line2, String line3, boolean yesNo)
	{
		this(parent, modal, title, lines(line1, line2, line3), yesNo);
	}

	public dlg_AttentionUser(Frame parent, boolean modal, String title, Vector lines)
	{
		this(parent, modal, title, lines, false);
	}

	private dlg_AttentionUser(Frame parent, boolean modal, String title,
		Vector lines, boolean yesNo)
	{
		super(parent, modal);
		setTitle(title);

		JPanel mesP = new JPanel(new GridLayout(0, 1));
		mesP.setBorder(BorderFactory.createEmptyBorder(10, 15, 5, 15));
		for (int i = 0; i < lines.size(); i++)
		{
			// Null entries, such as the unused third line from the two-line constructor, are
			// skipped so they leave no empty row.
			if (lines.elementAt(i) != null)
				mesP.add(new JLabel(lines.elementAt(i).toString()));
		}

		SymAction lSymAction = new SymAction();
		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 30, 0));
		but_Yes = new JButton(yesNo ? " Yes " : "  OK  ");
		but_Yes.setBorder(BorderFactory.createCompoundBorder(
			new LineBorder(Color.black),
			BorderFactory.createRaisedBevelBorder()));
		but_Yes.addActionListener(lSymAction);
		buttonPanel.add(but_Yes);
		if (yesNo)
		{
			but_No = new JButton("  No  ");
			but_No.setBorder(BorderFactory.createRaisedBevelBorder());
			but_No.addActionListener(lSymAction);
			buttonPanel.add(but_No);
		}
		buttonBackPanel.add(buttonPanel);
		buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 7, 0));

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(mesP, "Center");
		getContentPane().add(buttonBackPanel, "South");
		// Enter presses Yes or OK, because that button is the default.
		getRootPane().setDefaultButton(but_Yes);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);

		pack();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle r = getBounds();
		// Widths under 250 pixels are widened to 250 and the height is kept. For example, a packed
		// 180x90 window becomes 250x90 and on a 1920x1080 screen is placed at 835, 495.
		if (r.width < 250)
			setSize(250, r.height);
		r = getBounds();
		setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);

		// show comes last, after layout and placement. For a modal dialog it blocks here until the
		// listener hides it.
		show();
	}

	private static Vector lines(String line1, String line2, String line3)
	{
		Vector v = new Vector();
		v.addElement(line1);
		v.addElement(line2);
		v.addElement(line3);
		return v;
	}

	class SymAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			// but_No is null unless yesNo was set, so pressing OK in a plain message never sets
			// yes.
			yes = (event.getSource() == but_Yes && but_No != null);
			setVisible(false);
			dispose();
		}
	}
}
