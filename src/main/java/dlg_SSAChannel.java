/*
 * Shows a dialog for an SSA channel's maximum targets, maximum hosts and pathing mode, with its
 * starting values taken from a NodeData. The constructor builds and lays out the controls,
 * attaches one shared MyAction listener, and calls show() last, so every listener is in place
 * before the dialog appears. Edits set changeData. Pressing Enter in a text field sets it only
 * when that field passes its range check, and clicking either pathing button always sets it. OK
 * re-validates both fields only when changeData is set and stays open if a check fails, while
 * Cancel clears the flag and closes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/*
Title	      : dlg_SSAChannel
Description   : This is the dialog box that will allow the user to 
                view and set the SSA Channel Params
*/
public class dlg_SSAChannel extends JDialog
{  
	/**
	 * Set by MyAction when the user makes an accepted edit, or by OK when a field's text differs
	 * from its starting value. OK skips validation while this is false, and Cancel resets it.
	 */
	boolean	changeData = false;

	private String initMaxTargets;
	private String initMaxHosts;

	JPanel		rbpanel_Pathing;
	
	JTextField txtfld_MaxTargets;
	JTextField txtfld_MaxHosts;
	
	JLabel label1;
	JLabel label2;
	JLabel label3;
	JLabel label4;
	JLabel label5;
	
	ButtonGroup Group1;
	
	JRadioButton rbut_PathingDefault;
	JRadioButton rbut_PathingSkip;

	JButton but_SSAFlashLED;
	JButton but_OK;
	JButton but_Cancel;
	
	public dlg_SSAChannel(Frame parent, boolean modal, NodeData nd)
	{
		super(parent, modal);
		getContentPane().setLayout(new BorderLayout());
		// The size is set before centering because getBounds below reads it.
		setSize(350,220);
		setTitle("Set SSA Channel Parameters");
		
		// Put the dialog box to the center of the screen
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		// On a 1024x768 screen the 350x220 dialog lands at x = 512 - 175 = 337 and y = 384 - 110 =
		// 274.
		setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);

		// Create the Labels, TextFields, RadioButtons and Buttons
		label1 = new JLabel("Max Targets:");
		label1.setForeground(Color.black);
		label1.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		txtfld_MaxTargets = new JTextField(10);
		// The fields start with NodeData's text values. Nothing is parsed here, so a non-numeric
		// starting value only shows up when the field is validated.
		txtfld_MaxTargets.setText(nd.getsSsaMaxTargets());
		initMaxTargets = txtfld_MaxTargets.getText();

		// The range text matches the inclusive bounds checked in checkMaxTargetsField.
		label2 = new JLabel ("(8-48)");	 
		label2.setForeground(Color.black);
		label2.setFont(new Font("Dialog", Font.PLAIN, 12));

		label3 = new JLabel("Max Hosts:");
		label3.setForeground(Color.black);
		label3.setFont(new Font("Dialog", Font.PLAIN, 12));
		
		txtfld_MaxHosts = new JTextField(10);
		txtfld_MaxHosts.setText(nd.getsSsaMaxHosts());
		initMaxHosts = txtfld_MaxHosts.getText();

		label4 = new JLabel ("(1-8)");	 
		label4.setForeground(Color.black);
		label4.setFont(new Font("Dialog", Font.PLAIN, 12));

		Group1 = new ButtonGroup();
		// Both buttons start unselected, and the ButtonGroup keeps at most one selected once the
		// pathing value picks one below.
		rbut_PathingDefault = new JRadioButton("Default", false);
		Group1.add(rbut_PathingDefault);
		
		rbut_PathingSkip = new JRadioButton("Skip Initiators", false);
		Group1.add(rbut_PathingSkip);
		
		// A pathing value of 2 selects Skip Initiators. Every other value, including 0 and any
		// unknown code, falls back to Default, so exactly one button always starts selected.
		if (nd.getSsaPathing() == 2)
		     rbut_PathingSkip.setSelected(true);
		else rbut_PathingDefault.setSelected(true);
		
		but_SSAFlashLED = new JButton();
		but_SSAFlashLED.setText("  Identify Channel  ");
		but_SSAFlashLED.setBorder(BorderFactory.createRaisedBevelBorder());  

		but_OK = new JButton("  OK  ");
		but_OK.setBorder(BorderFactory.createCompoundBorder( new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder()));
		
		but_Cancel = new JButton("  Cancel  ");
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());

		// Add the Labels to the current dialog box
		JPanel centerPanel = new JPanel(new GridBagLayout());
		
		// Setup the Constraints
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 1;
		
		centerPanel.add(label1, gbc);
		centerPanel.add(Box.createHorizontalStrut(30), gbc);
		centerPanel.add(txtfld_MaxTargets, gbc);
		centerPanel.add(Box.createHorizontalStrut(15), gbc);
		// REMAINDER makes the range label the last cell of its row. The vertical strut added with
		// the same constraint fills a row of its own as a 7-pixel gap.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		centerPanel.add(label2, gbc);
		centerPanel.add(Box.createVerticalStrut(7), gbc);
		gbc.gridwidth = 1;
		
		centerPanel.add(label3, gbc);
		centerPanel.add(Box.createHorizontalStrut(30), gbc);
		centerPanel.add(txtfld_MaxHosts, gbc);
		centerPanel.add(Box.createHorizontalStrut(15), gbc);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		centerPanel.add(label4, gbc);
		centerPanel.add(Box.createVerticalStrut(7), gbc);
		
		// Five columns covers the label, strut, field, strut and range label of the rows above, so
		// the pathing panel spans the full width.
		gbc.gridwidth = 5;
		
		JPanel radioP = new JPanel(new GridLayout(1, 2, 20, 0));
		radioP.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," Pathing ", TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12), Color.black));
		radioP.add(rbut_PathingDefault);
		radioP.add(rbut_PathingSkip);
        centerPanel.add(radioP, gbc);

		// Create a panel at the buttom for the buttons
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.add(but_OK);
		buttonPanel.add(Box.createHorizontalStrut(10));
		buttonPanel.add(but_Cancel);
		buttonPanel.setBorder(BorderFactory.createEmptyBorder(0,0,10,0));
		
		getContentPane().add(centerPanel, "Center");
		getContentPane().add(buttonPanel, "South");

		// One listener serves every control and tells them apart by the event source.
		MyAction actionListener = new MyAction();
		but_OK.addActionListener(actionListener);
		but_Cancel.addActionListener(actionListener);
		but_SSAFlashLED.addActionListener(actionListener);
		txtfld_MaxTargets.addActionListener(actionListener);
		txtfld_MaxHosts.addActionListener(actionListener);
		rbut_PathingDefault.addActionListener(actionListener);
		rbut_PathingSkip.addActionListener(actionListener);
		
		// For a modal dialog show() blocks until dispose, so code that runs after the constructor
		// runs only once the dialog closes.
		show();
	}

	void butCancel_actionPerformed(ActionEvent event)
	{
		changeData = false;
		dispose();
	}

	void butOK_actionPerformed(ActionEvent event)
	{
		// A field whose text differs from its starting value counts as an edit even without Enter.
		if (!txtfld_MaxTargets.getText().equals(initMaxTargets) || !txtfld_MaxHosts.getText().equals(initMaxHosts))
			changeData = true;
		// When no edit was made, OK closes without checking the fields.
		if (changeData)
		{
			// The || short-circuits. If the targets check fails, its message is shown and the
			// hosts field is not checked, so the user sees one error at a time.
			if (!checkMaxTargetsField() || !checkMaxHostsField())
				return;
		}
		
		dispose();
	}

	void butSSAFlashLED_actionPerformed(ActionEvent event)
	{
		// Opens a modal LED dialog on this dialog's parent frame. No result from it is read here.
		new dlg_FlashLED((Frame)this.getParent(), true, "Flash SSA Channel LED", "Turn LED On", false);
	}
	
	// Make sure the data entered is valid
	boolean checkMaxHostsField()
	{
		// The numeric check comes first so the Integer parse below only sees text that
		// NumericChecker accepted.
		NumericChecker nc = new NumericChecker(txtfld_MaxHosts.getText());
		if (!nc.isNum())
		{
			new dlg_AttentionUser((Frame)this.getParent(),
								  true,
								  "Invalid entry!",
								  "Max # of Hosts must be numeric!",
								  null,
								  false);
			return	false;
		}
		else
		{
			Integer iobj = new Integer(txtfld_MaxHosts.getText());
			int i = iobj.intValue(); 
			// The bounds are inclusive: "1" and "8" pass, while "0" and "9" show the range message
			// and return false.
			if ((i >= 1) && (i <= 8))
			{
				return	true;
			}
			else
			{
				new dlg_AttentionUser((Frame)this.getParent(),
									  true,
									  "Invalid entry!",
									  "Invalid Maximum # of Hosts.",									  
									  null,
									  false);
				return	false;
			}
		}
	}
	
	// Make sure the data entered is valid
	boolean checkMaxTargetsField()
	{
		NumericChecker nc = new NumericChecker(txtfld_MaxTargets.getText());
		if (!nc.isNum())
		{
			new dlg_AttentionUser((Frame)this.getParent(),
								  true,
								  "Invalid entry!",
								  "Max # of Targets must be numeric!",
								  null,
								  false);
			return	false;
		}
		else
		{
			Integer iobj = new Integer(txtfld_MaxTargets.getText());
			int i = iobj.intValue(); 
			// The bounds are inclusive: "8" and "48" pass, while "7" and "49" are rejected with
			// the range message.
			if ((i >= 8) && (i <= 48))
			{
				return	true;
			}
			else
			{
				new dlg_AttentionUser((Frame)this.getParent(),
									  true,
									  "Invalid entry!",
									  "Invalid # of Max Targets.",									  
									  null,
									  false);
				return	false;
			}
		}
	}
	
	class MyAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == but_OK)
			{
				butOK_actionPerformed(event);
			}
			else if (object == but_Cancel)
			{
				butCancel_actionPerformed(event);
			}
			else if (object == but_SSAFlashLED)
			{
				butSSAFlashLED_actionPerformed(event);
			}
			else if (object == txtfld_MaxTargets)
			{
				// Enter sets changeData only when validation passes. A failed check leaves the
				// flag as it was, so an earlier accepted edit still forces validation at OK.
				if (checkMaxTargetsField())
					changeData = true;
			}
			else if (object == txtfld_MaxHosts)
			{
				if (checkMaxHostsField())
					changeData = true;
			}
			else if (object == rbut_PathingDefault)
			{
				// A click counts as a change even if it reselects the mode that was already
				// chosen.
				changeData = true;
			}
			else if (object == rbut_PathingSkip)
			{
				changeData = true;
			}
		}
	}
}
