/*
 * Asks the user for a single line of text in a modal dialog and records whether a non-blank entry
 * was accepted. The constructor lays out a label, a text field and OK/Cancel buttons, then calls
 * show(). For a modal dialog, show() returns only after OK or Cancel disposes the window. Mouse
 * releases and key presses on the field and buttons all lead to butOK_Pressed or
 * butCancel_Pressed. The caller then reads textentered and, when it is true, the text in
 * txtfld_Name.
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
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class dlg_EnterString extends JDialog
{

	/**
	 * Becomes true only when OK is pressed with non-blank text. Cancel sets it back to false.
	 */
	public boolean textentered = false;
	JLabel label1;
	JTextField txtfld_Name;
	JButton but_OK;
	JButton but_Cancel;

	public dlg_EnterString(Frame parent, boolean modal,
      String ptitlestr, String pstringtolabel)
	{
		super(parent, modal);

		setSize(350,130);
		setTitle(ptitlestr);
		getContentPane().setLayout(new GridBagLayout());

		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		// getBounds already reflects the 350x130 size set above, so the dialog is centred on the
		// screen. On a 1024x768 screen it lands at (337, 319).
		setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);

      label1 = new JLabel(pstringtolabel);
		pstringtolabel.indexOf('L');
		txtfld_Name = new JTextField(20);

		but_OK = new JButton("OK");
		but_OK.setBorder(BorderFactory.createCompoundBorder(
            new LineBorder(Color.black),
				BorderFactory.createRaisedBevelBorder()));
		but_Cancel = new JButton("  Cancel  ");
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());

		Container contentPane = getContentPane();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// The five rows (label, 7 px gap, text field, 10 px gap, button row) are stacked by
		// incrementing gridy while reusing one constraints object; HORIZONTAL fill stretches each
		// to the column width.
		contentPane.add(label1, gbc);
		gbc.gridy = 1;
		contentPane.add(Box.createVerticalStrut(7), gbc);
		gbc.gridy = 2;
		contentPane.add(txtfld_Name, gbc);
		gbc.gridy = 3;
		contentPane.add(Box.createVerticalStrut(10), gbc);
		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
		buttonPanel.add(but_OK);
		buttonPanel.add(but_Cancel);
		buttonBackPanel.add(buttonPanel);
		gbc.gridy = 4;
		contentPane.add(buttonBackPanel, gbc);

      // One listener serves both buttons and tells them apart by event source; it acts on mouse
      // release.
      SymMouse aSymMouse = new SymMouse(this);
      but_OK.addMouseListener(aSymMouse);
      but_Cancel.addMouseListener(aSymMouse);

      // Tab and Enter are handled by hand on all three components, so focus order and
      // default-button behaviour come from KeyEntry below.
      KeyEntry keyInput = new KeyEntry(this);
      txtfld_Name.addKeyListener(keyInput);
      but_OK.addKeyListener(keyInput);
      but_Cancel.addKeyListener(keyInput);

		// When the dialog is modal, this blocks until dispose() is called, so the constructor
		// returns only after the user has finished.
		show();
	}

   void butCancel_Pressed()
   {
      textentered = false;
      dispose();
   }

   void butOK_Pressed()
   {
      // Trimming means input made only of spaces counts as empty.
      String name = new String(txtfld_Name.getText().trim());

      // On a blank entry a nested attention dialog is shown and the method returns without
      // disposing, so the user can try again.
      if (name.length() <= 0)
      {
          // user didn't type name
          new dlg_AttentionUser((Frame)this.getParent(), true, "Attention!",
              "Invalid Entry!", null, false);
          return;
      }

      textentered = true;
      dispose();
   }

	static class SymMouse extends MouseAdapter
	{

		private final dlg_EnterString outer;

		SymMouse(dlg_EnterString outer)
		{
			this.outer = outer;
		}
		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();
			if (object == outer.but_OK)
				outer.butOK_Pressed();
			else if (object == outer.but_Cancel)
				outer.butCancel_Pressed();
		}
	}

	static class KeyEntry extends KeyAdapter
	{

		private final dlg_EnterString outer;

		KeyEntry(dlg_EnterString outer)
		{
			this.outer = outer;
		}
		public void keyPressed(KeyEvent event)
		{
			Object object = event.getSource();
			// Tab cycles focus from the text field to OK, then to Cancel, then back to the field.
			if (event.getKeyCode() == KeyEvent.VK_TAB)
         { // tab key
				if (object == outer.txtfld_Name)
					outer.but_OK.requestFocus();
				else if (object == outer.but_OK)
				   outer.but_Cancel.requestFocus();
				else if (object == outer.but_Cancel)
               outer.txtfld_Name.requestFocus();
			}
			else if (event.getKeyCode() == KeyEvent.VK_ENTER)
         { // ENTER key
            // Enter confirms from every component except Cancel, so pressing Enter while typing in
            // the field acts as OK.
            if (object == outer.but_Cancel)
               outer.butCancel_Pressed();
            else
               outer.butOK_Pressed();
         }
		}
	}
}
