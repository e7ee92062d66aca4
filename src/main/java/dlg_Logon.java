/*
 * Collects a user name and password in a dialog with OK and Cancel buttons. The constructor
 * centers the window and stacks the two label/field rows and the button row with GridBagLayout. It
 * then wires mouse, action and key listeners and shows itself, so a modal caller resumes only
 * after the dialog is disposed. The textentered flag is the result: OK, Enter anywhere but the
 * Cancel button, or Enter in either field sets it true, and Cancel sets it false. The caller then
 * reads the entered text from the two fields.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class dlg_Logon extends JDialog
{
	/**
	 * Stays false if the window is closed through its frame, since only the handlers below change
	 * it.
	 */
	boolean textentered			=	false;

	JLabel	label1;
	JLabel	label2;
	JTextField	txtfld_UserName;
	JPasswordField	txtfld_Password;
	JButton but_OK;

	JButton but_Cancel;

	public dlg_Logon(Frame parent, boolean modal, String header)
	{
		super(parent, modal);
		getContentPane().setLayout(new GridBagLayout());
		setSize(350, 150);
		setTitle(header);

		// Center the dialog on screen
		Toolkit toolkit = getToolkit();
		Dimension size = toolkit.getScreenSize();
		// Bounds already reflect setSize(350,150), so on a 1920x1080 screen the dialog is placed
		// at (785, 465).
		Rectangle rectangle = this.getBounds();
		this.setLocation(size.width / 2 - rectangle.width / 2,
						 size.height / 2 - rectangle.height / 2);


		// labels
		label1 = new JLabel("Enter User Name:");
		label2 = new JLabel("Enter Password:");
		// text fields
		txtfld_UserName = new JTextField(15);
		txtfld_Password = new JPasswordField(15);
		txtfld_Password.setEchoChar('*');
		// buttons
		but_OK = new JButton("OK");
		but_OK.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),BorderFactory.createRaisedBevelBorder()));
		but_Cancel = new JButton("  Cancel  ");
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());

		// now lay them out in the dialog's content pane
		Container contentPane = this.getContentPane();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.WEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;

		// Row 0
		constraints.gridwidth = 1;  // non-terminal
		contentPane.add(label1, constraints);
		contentPane.add(Box.createHorizontalStrut(10), constraints);
		constraints.gridwidth = GridBagConstraints.REMAINDER;  // terminal
		contentPane.add(txtfld_UserName, constraints);

		// Added while gridwidth is still REMAINDER, so this strut forms a spacer row of its own
		// between the two input rows.
		contentPane.add(Box.createVerticalStrut(7), constraints);

		// Row 1
		constraints.gridwidth = 1;  // non-terminal
		contentPane.add(label2, constraints);
		contentPane.add(Box.createHorizontalStrut(10), constraints);
		constraints.gridwidth = GridBagConstraints.REMAINDER;  // terminal
		contentPane.add(txtfld_Password, constraints);

		contentPane.add(Box.createVerticalStrut(10), constraints);

		// Subpanel with buttons
		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		// GridLayout gives OK and Cancel equal cells with a 40-pixel gap; the FlowLayout wrapper
		// keeps the pair at its preferred width instead of stretching it across the row.
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
		buttonPanel.add(but_OK);
		buttonPanel.add(but_Cancel);
		buttonBackPanel.add(buttonPanel);
		// Spans three cells, matching the label, strut and field columns of the rows above.
		constraints.gridwidth = 3;
		contentPane.add(buttonBackPanel, constraints);

		//----------------------------------------------------------
		SymMouse aSymMouse = new SymMouse(this);

		but_OK.addMouseListener(aSymMouse);
		but_Cancel.addMouseListener(aSymMouse);

		//----------------------------------------------------------
		TextEnteredListener tel = new TextEnteredListener();
		txtfld_UserName.addActionListener(tel);
		txtfld_Password.addActionListener(tel);

		//----------------------------------------------------------
		KeyEntry keyInput = new KeyEntry(this);

		but_OK.addKeyListener(keyInput);
		but_Cancel.addKeyListener(keyInput);

		txtfld_UserName.addKeyListener(keyInput);
		txtfld_Password.addKeyListener(keyInput);
		//----------------------------------------------------------
		this.show();
		
	}

	void butCancel_Pressed()
	{
		textentered=false;
		this.dispose();
	}

	void butOK_Pressed()
	{
		textentered=true;
		this.dispose();
	}

	/**
	 * Reports a fixed 370x170 whatever the content, while the constructor sets the actual size to
	 * 350x150 directly.
	 */
	public Dimension getPreferredSize()
	{
		return new Dimension(370, 170);
	}
	static class SymMouse extends MouseAdapter
	{
		private final dlg_Logon owner;

		SymMouse(dlg_Logon owner)
		{ this.owner = owner; }

		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();

			if (object == owner.but_OK)
				owner.butOK_Pressed();
			else if (object == owner.but_Cancel)
				owner.butCancel_Pressed();
		}
	}

	/**
	 * Not static because it compares against this dialog's own text fields; it sets the flag on
	 * Enter but leaves the dialog open, and closing is done by KeyEntry.
	 */
	class TextEnteredListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			Object object = e.getSource();
			boolean correct = (object == txtfld_UserName);
			correct |= (object == txtfld_Password);
			if (correct)
				textentered = true;
		}
	}

	static class KeyEntry extends KeyAdapter
	{
		private final dlg_Logon owner;

		KeyEntry(dlg_Logon owner)
		{
			this.owner = owner;
		}

		public void keyPressed(KeyEvent event)
		{
			Object object = event.getSource();
			// Tab cycles from user name to password, OK, Cancel and back to user name.
			if (event.getKeyCode() == KeyEvent.VK_TAB)
			{
                if (object == owner.txtfld_UserName) {
                	owner.txtfld_Password.requestFocus();
                }
                else if (object == owner.txtfld_Password) {
                	owner.but_OK.requestFocus();
                }
                else if (object == owner.but_OK) {
                	owner.but_Cancel.requestFocus();
                }
                else if (object == owner.but_Cancel) {
                	owner.txtfld_UserName.requestFocus();
                }
            }
            else if (event.getKeyCode() == KeyEvent.VK_ENTER) {
                // Enter counts as OK from every source except the Cancel button, so pressing it in
                // either text field submits the dialog.
                if (object == owner.but_Cancel)
                	owner.butCancel_Pressed();
	            else
	                owner.butOK_Pressed();
            }
        }
    }
}
