/*
 * Shows a dialog where the user edits a health check interval in minutes, then confirms or cancels
 * it. The constructor builds the layout, wires the listeners and calls show(). For a modal dialog,
 * show() returns only after dispose(), so the caller then reads intervalChange. A mouse release on
 * OK validates and closes on success, and Cancel closes with intervalChange false. Enter in the
 * field moves focus to OK, whose focus handler hands it straight back to the field.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class dlg_SetHCInterval extends JDialog {

	/**
	 * Result flag the caller reads once the dialog closes; it is true only when OK accepted a
	 * value different from the starting one.
	 */
	boolean intervalChange = false;
	/**
	 * Starting interval kept as a number so OK compares numeric values rather than text.
	 */
	private Long origIntervalValue;

	JLabel label1;
	JLabel label2;
	JTextField txtfld_Interval;
	JButton but_OK;
	JButton but_Cancel;

	public dlg_SetHCInterval(Frame parent, boolean modal, String origInterval) {
		super(parent, modal);
		getContentPane().setLayout(new GridBagLayout());
		setSize(300, 110);
		setTitle("Set Health Check Interval");
		Font font1 = new Font("Helvetica", Font.PLAIN, 12);
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		// getBounds already reflects setSize(300, 110), so the dialog is centred; e.g. on a
		// 1920x1080 screen its corner goes to (810, 485).
		Rectangle r = getBounds();
		setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);
		// new Long throws NumberFormatException for a non-numeric origInterval, so the caller must
		// pass digits.
		origIntervalValue = new Long(origInterval);

		// label and text fields
		label1 = new JLabel("Current Interval:");
		txtfld_Interval = new JTextField(7);
		txtfld_Interval.setText(origInterval);
		txtfld_Interval.setFont(font1);
		label2 = new JLabel("mins.");

		// buttons
		but_OK = new JButton();
		but_OK.setText("OK");
		but_OK.setBorder(BorderFactory.createCompoundBorder(
				new LineBorder(Color.black), BorderFactory
						.createRaisedBevelBorder()));
		but_Cancel = new JButton();
		but_Cancel.setText("  Cancel  ");
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());

		// add components

		Container contentPane = this.getContentPane();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		gbc.gridwidth = 1;
		contentPane.add(label1, gbc);
		contentPane.add(Box.createHorizontalStrut(10), gbc);
		contentPane.add(txtfld_Interval, gbc);
		contentPane.add(Box.createHorizontalStrut(5), gbc);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(label2, gbc);
		contentPane.add(Box.createVerticalStrut(7), gbc);

		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
		buttonPanel.add(but_OK);
		buttonPanel.add(but_Cancel);
		buttonBackPanel.add(buttonPanel);

		gbc.gridwidth = 5;

		contentPane.add(buttonBackPanel, gbc);

		// The buttons react to mouse release through SymMouse rather than to action events, so
		// keyboard activation of OK or Cancel does not reach these handlers.
		SymMouse aSymMouse = new SymMouse(this);
		but_OK.addMouseListener(aSymMouse);
		but_Cancel.addMouseListener(aSymMouse);

		SymFocus aSymFocus = new SymFocus(this);
		but_OK.addFocusListener(aSymFocus);

		// add listeners
		TextEnteredListener tel = new TextEnteredListener();
		// Two listeners on the same field: one clears intervalChange and the other moves focus to
		// OK. Neither validates, so Enter never closes the dialog.
		txtfld_Interval.addActionListener(tel);
		SymAction lSymAction = new SymAction();
		txtfld_Interval.addActionListener(lSymAction);
		this.show();
	}

	/**
	 * Clearing the flag before closing makes the caller see no change.
	 */
	void butCancel_MousePressed(MouseEvent event) {
		intervalChange = false;
		dispose();
	}

	/**
	 * Runs whenever OK gains focus, e.g. after Enter or tabbing, and returns focus to the field
	 * with the caret after the last character.
	 */
	void butOK_FocusGained(FocusEvent event) {

		// keep the caret at the end and hand focus back to the text field
		String s = new String(txtfld_Interval.getText());
		txtfld_Interval.setCaretPosition(s.length());
		txtfld_Interval.requestFocus();

	}

	void butOK_MousePressed(MouseEvent event) {
		//
		// validate data
		//
		NumericChecker nc = new NumericChecker(txtfld_Interval.getText());
		// Input must pass NumericChecker and be at most 65535. E.g. original 30 and entry 45 sets
		// intervalChange true and closes, entry 30 closes with it false, and 70000 shows an error.
		boolean valid = true;
		if (nc.isNum()) {
			Long val = new Long(txtfld_Interval.getText());
			if (val.longValue() <= 65535) {
				intervalChange = val.longValue() != origIntervalValue.longValue();
			} else
				valid = false;
		} else
			valid = false;

		// The error dialog opens on this dialog's parent, and this dialog stays open for another
		// try.
		if (!valid) {
			new dlg_AttentionUser((Frame) this.getParent(), true,
					"Invalid entry!", "Invalid Interval value.", null, false);
		} else {
			dispose();
		}

	}

	/**
	 * Puts the caret at the end of the field on every repaint, before drawing.
	 */
	public void paint(Graphics g) {
		String s = new String(txtfld_Interval.getText());
		txtfld_Interval.setCaretPosition(s.length());
		super.paint(g);
	}

	class SymMouse extends java.awt.event.MouseAdapter {
		SymMouse(dlg_SetHCInterval adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * Dispatches on the event source so one adapter serves both buttons.
		 */
		public void mouseReleased(MouseEvent event) {
			Object object = event.getSource();
			if (object == adaptee.but_OK)
				adaptee.butOK_MousePressed(event);
			else if (object == adaptee.but_Cancel)
				adaptee.butCancel_MousePressed(event);

		}

		private dlg_SetHCInterval adaptee;
	}

	class SymFocus extends java.awt.event.FocusAdapter {
		SymFocus(dlg_SetHCInterval adaptee) {
			this.adaptee = adaptee;
		}

		public void focusGained(FocusEvent event) {
			Object object = event.getSource();
			if (object == adaptee.but_OK)
				adaptee.butOK_FocusGained(event);
		}

		private dlg_SetHCInterval adaptee;
	}

	/**
	 * EventListener
	 */
	class TextEnteredListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Object object = e.getSource();

			if (object == txtfld_Interval) {
				intervalChange = false;
			}
		}
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();

			if (object == txtfld_Interval) {
				but_OK.requestFocus();
			}
		}
	}
}
