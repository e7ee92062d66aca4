/*
 * Swing dialog that collects an administrator's name and password and a new user's name, password
 * and confirmation, and reports through userAdded whether the entry was accepted. The constructor
 * builds a GridBagLayout form, wires the listeners and shows itself last. SymMouse and KeyEntry
 * route button releases and Enter presses to butNewUserOK_Pressed or butNewUserCancel_Pressed, and
 * both of those dispose the dialog. When the dialog is modal, show() blocks, so the caller can
 * read userAdded and the fields as soon as the constructor returns.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class dlg_AddUser extends JDialog
		{
	/**
	 * Set to true only after the OK checks pass; cancel forces it back to false.
	 */
	public boolean userAdded = false;

	JLabel label1 = new JLabel();

	JTextField txtfld_AdminsName = new JTextField(10);

	JLabel label2 = new JLabel();

	JPasswordField txtfld_AdminsPW = new JPasswordField(10);

	JCheckBox chkbox_NewAdministrator = new JCheckBox();

	JLabel label3 = new JLabel();

	JTextField txtfld_NewUsersName = new JTextField(10);

	JLabel label4 = new JLabel();

	JPasswordField txtfld_NewUsersPW = new JPasswordField(10);

	JLabel label5 = new JLabel();

	JPasswordField txtfld_NewUserPWConfirm = new JPasswordField(10);

	JButton but_NewUserOK = new JButton();

	JButton but_NewUserCancel = new JButton();

	public dlg_AddUser(Frame parent, boolean modal)
			{
			super(parent, modal);

			Container contentPane = getContentPane();
			contentPane.setLayout(new GridBagLayout());

			setSize(440, 280);
			setTitle("Add New User");
			Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
			Rectangle r = getBounds();
			// The size must be set first so getBounds reports it; on a 1920x1080 screen the
			// 440x280 dialog lands at (740, 400), centred.
			setLocation(d.width / 2 - r.width / 2, d.height / 2 - r.height / 2);

			// Set the values for the premade objects.
			label1.setText("Administrator's Name:");

			label2.setText("Administrator's Password:");
			txtfld_AdminsPW.setEchoChar('*');

			chkbox_NewAdministrator.setText("As a New Administrator");

			label3.setText("New User's Name:");

			label4.setText("New User's Password:");
			txtfld_NewUsersPW.setEchoChar('*');

			label5.setText("Confirm Password:");
			txtfld_NewUserPWConfirm.setEchoChar('*');

			but_NewUserOK.setText("OK");
			but_NewUserOK.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),
					BorderFactory.createRaisedBevelBorder()));

			but_NewUserCancel.setText("  Cancel  ");
			but_NewUserCancel.setBorder(BorderFactory.createRaisedBevelBorder());

			// Add the objects to the contentPane in the proper locations.
			GridBagConstraints gbc = new GridBagConstraints();
			// One constraints object is reused for every add, so each setting carries over to
			// later components until it is changed again.
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;

			// Add the administrator's name.
			gbc.gridwidth = 1;
			contentPane.add(label1, gbc);
			contentPane.add(Box.createHorizontalStrut(10), gbc);

			// REMAINDER ends the current row, so label, strut and field share one row, and the
			// vertical strut after it fills a row of its own as spacing.
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			contentPane.add(txtfld_AdminsName, gbc);
			contentPane.add(Box.createVerticalStrut(7), gbc);

			// Add the administrator's password.
			gbc.gridwidth = 1;
			contentPane.add(label2, gbc);
			contentPane.add(Box.createHorizontalStrut(10), gbc);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			contentPane.add(txtfld_AdminsPW, gbc);
			contentPane.add(Box.createVerticalStrut(7), gbc);

			// Add a separator line between the administrator information and the
			// new user information.
			JSeparator sep1 = new JSeparator();
			gbc.anchor = GridBagConstraints.NORTH;
			gbc.insets = new Insets(10, 0, 10, 0);
			contentPane.add(sep1, gbc);

			// Add the new users name line.
			gbc.insets = new Insets(0, 0, 0, 0);
			gbc.gridwidth = 1;
			contentPane.add(label3, gbc);
			contentPane.add(Box.createHorizontalStrut(10), gbc);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			contentPane.add(txtfld_NewUsersName, gbc);
			contentPane.add(Box.createVerticalStrut(7), gbc);

			// Add the new users password.
			gbc.gridwidth = 1;
			contentPane.add(label4, gbc);
			contentPane.add(Box.createHorizontalStrut(10), gbc);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			contentPane.add(txtfld_NewUsersPW, gbc);
			contentPane.add(Box.createVerticalStrut(7), gbc);

			// Add the confirm new user password to make sure there are no typos.
			gbc.gridwidth = 1;
			contentPane.add(label5, gbc);
			contentPane.add(Box.createHorizontalStrut(10), gbc);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			contentPane.add(txtfld_NewUserPWConfirm, gbc);
			contentPane.add(Box.createVerticalStrut(7), gbc);

			// Add the is this user an admin checkbox.
			gbc.gridwidth = 1;
			// The empty label fills the label column so the checkbox lines up under the text
			// fields.
			contentPane.add(new JLabel(""), gbc);
			contentPane.add(Box.createHorizontalStrut(10), gbc);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			contentPane.add(chkbox_NewAdministrator, gbc);
			contentPane.add(Box.createVerticalStrut(7), gbc);

			// Add the OK and Cancel buttons.
			JPanel buttonBackPanel = new JPanel(new FlowLayout());

			// GridLayout gives both buttons equal width with a 40-pixel gap; wrapping it in a
			// FlowLayout panel keeps the pair at its preferred size instead of stretched by the
			// horizontal fill.
			JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
			buttonBackPanel.add(buttonPanel);
			buttonPanel.add(but_NewUserOK);
			buttonPanel.add(but_NewUserCancel);

			// A width of 3 spans the label, strut and field columns.
			gbc.gridwidth = 3;
			contentPane.add(buttonBackPanel, gbc);

			// Setup all the listeners for mouse clicks and key presses.
			SymMouse aSymMouse = new SymMouse(this);
			but_NewUserOK.addMouseListener(aSymMouse);
			but_NewUserCancel.addMouseListener(aSymMouse);

			KeyEntry keyInput = new KeyEntry(this);
			txtfld_AdminsName.addKeyListener(keyInput);
			txtfld_AdminsPW.addKeyListener(keyInput);
			txtfld_NewUsersName.addKeyListener(keyInput);
			txtfld_NewUsersPW.addKeyListener(keyInput);
			txtfld_NewUserPWConfirm.addKeyListener(keyInput);
			but_NewUserOK.addKeyListener(keyInput);
			but_NewUserCancel.addKeyListener(keyInput);

			// Everything must be built and wired before this call, since for a modal dialog it
			// blocks until dispose.
			show();
			}// end constructor

	static class SymMouse

	extends java.awt.event.MouseAdapter
			{
		private final dlg_AddUser dialog;

		SymMouse(dlg_AddUser dialog)
				{
				this.dialog = dialog;
				}

		/**
		 * The source is compared by identity with the two button fields; a release on any other
		 * component does nothing.
		 */
		public void mouseReleased(java.awt.event.MouseEvent event)
			{
			Object object = event.getSource();
			if (object == dialog.but_NewUserOK)
				dialog.butNewUserOK_Pressed();
			else if (object == dialog.but_NewUserCancel)
				dialog.butNewUserCancel_Pressed();
			}
		}

	void butNewUserCancel_Pressed()
		{
		userAdded = false;

		dispose();
		}

	void butNewUserOK_Pressed()
		{
		String str = new String("");

		// Checks run in order, and the first failure shows a notice and returns, leaving this
		// dialog open and userAdded unchanged.
		if (txtfld_NewUsersName.getText().trim().length() == 0)
			{
			str = new String("You must enter a user name");
			new dlg_AttentionUser((Frame) getParent(), true, "Attention!", str, null, false);
			return;
			}

		// Check the password. Must be something and match the confirm password.
		if (txtfld_NewUsersPW.getText().trim().length() == 0)
			{
			str = new String("Invalid password");
			new dlg_AttentionUser((Frame) getParent(), true, "Attention!", str, null, false);
			return;
			}

		// Both values are trimmed before comparing, so "abc " and "abc" count as a match.
		if (!txtfld_NewUsersPW.getText().trim().equals(txtfld_NewUserPWConfirm.getText().trim()))
			{
			str = new String("Incorrect password");
			new dlg_AttentionUser((Frame) getParent(), true, "Attention!", str, null, false);
			return;
			}

		// Only the new-user fields are checked; the administrator fields and the checkbox are left
		// for the caller to read.
		userAdded = true;

		dispose();
		}

	/**
	 *  Respond to Key press events. This method will insure any TAB or RETURN key
	 *  presses are intercepted and handled to simulate keyboard navigation within
	 *  the dialog.
	 */
	static class KeyEntry

	extends java.awt.event.KeyAdapter
			{
		private final dlg_AddUser dialog;

		KeyEntry(dlg_AddUser dialog)
				{
				this.dialog = dialog;
				}

		public void keyPressed(java.awt.event.KeyEvent event)
			{
			Object object = event.getSource();
			// Tab cycles through the five text fields in a fixed order and wraps from the confirm
			// field back to the administrator's name; Tab on a button moves nothing here.
			if (event.getKeyCode() == event.VK_TAB)
				{
				if (object == dialog.txtfld_AdminsName)
					dialog.txtfld_AdminsPW.requestFocus();
				else if (object == dialog.txtfld_AdminsPW)
					dialog.txtfld_NewUsersName.requestFocus();
				else if (object == dialog.txtfld_NewUsersName)
					dialog.txtfld_NewUsersPW.requestFocus();
				else if (object == dialog.txtfld_NewUsersPW)
					dialog.txtfld_NewUserPWConfirm.requestFocus();
				else if (object == dialog.txtfld_NewUserPWConfirm)
					dialog.txtfld_AdminsName.requestFocus();
				}
			else if (event.getKeyCode() == event.VK_ENTER)
				{
				// Enter on any listened component other than the Cancel button, text fields
				// included, runs the OK handler, so pressing Enter in a field submits the form.
				if (object == dialog.but_NewUserCancel) // User pressed 'Enter' on the 'Cancel'
					// button.
					dialog.butNewUserCancel_Pressed(); // Call the cancel button handler.
				else
					dialog.butNewUserOK_Pressed(); // Call the OK button handler.
				}
			}
		}
		}
