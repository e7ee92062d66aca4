/*
 * Lets the user pick an event reporting level from four radio buttons mapped to the codes 1
 * through 4, and hands the choice back through public fields. The constructor preselects the
 * button for the current level, remembers that level in origlevel, and, for a modal dialog, blocks
 * in show() until OK or Cancel disposes of it. The caller then reads OKselected, newlevel and
 * levelChange. paint keeps moving focus to the button for the original level.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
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
import javax.swing.border.LineBorder;

/*
Title	      : dlg_SetEventViewingParams
Description   : This is the dialog box that will allow the user to 
                view and set the Event Viewing Level
*/
public class dlg_SetEventViewingParams extends JDialog
{ 
	/**
	 * Written only by OK: 1 for Notice, 2 for Warning, 3 for Information, 4 for All Events, or 0
	 * when no button is selected.
	 */
	public	 long newlevel;
	/**
	 * True only when OK was pressed and the chosen level differs from the starting one. Cancel
	 * leaves it false.
	 */
	public	 boolean levelChange = false;
	/**
	 * Stays false if the dialog closes through Cancel, so a caller can tell Cancel apart from an
	 * OK that left the level unchanged.
	 */
	public	 boolean OKselected = false;

	private long	 origlevel;
	
	JLabel label1;
	
	JButton but_LevelOK;
	JButton but_LevelCancel;

	JPanel rbPanel;
	
	ButtonGroup Group1;
	
	JRadioButton rb_Notice;
	JRadioButton rb_Warning;
	JRadioButton rb_Info;
	JRadioButton rb_All;
	
	public dlg_SetEventViewingParams(Frame parent, boolean modal, long curlevel) 
	{
		super(parent, modal);
		Container contentPane = getContentPane();
		contentPane.setLayout(new GridBagLayout());
		setSize(420,120);
		setTitle("Event Reporting Level");
		
		// Put the dialog box to the center of the screen
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);
		
		// Setup the Constraints
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		// Create the Label, RadioButtons and Buttons
		label1 = new JLabel("Current Level:");
		
		rb_Notice = new JRadioButton("Notice", false);
		rb_Warning = new JRadioButton("Warning", false);
		rb_Info = new JRadioButton("Information", false);
		rb_All = new JRadioButton("All Events", false);
		
		but_LevelOK = new JButton("OK");
		but_LevelOK.setBorder(BorderFactory.createCompoundBorder( new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder()));
		
		but_LevelCancel = new JButton("  Cancel  ");
		but_LevelCancel.setBorder(BorderFactory.createRaisedBevelBorder());
		
		// Put the RadioButtons in a single row
		gbc.gridwidth = 1;
		
		contentPane.add(rb_Notice, gbc);
		contentPane.add(Box.createHorizontalStrut(10), gbc);
		contentPane.add(rb_Warning, gbc);
		contentPane.add(Box.createHorizontalStrut(10), gbc);
		contentPane.add(rb_Info, gbc);
		contentPane.add(Box.createHorizontalStrut(10), gbc);
		
		// REMAINDER ends the row at the last radio button. The vertical strut added with the same
		// constraint forms a separate gap row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(rb_All, gbc);
		contentPane.add(Box.createVerticalStrut(10), gbc);
		
		// Create a panel at the buttom for the buttons
		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
		buttonPanel.add(but_LevelOK);
		buttonPanel.add(but_LevelCancel);
		buttonBackPanel.add(buttonPanel);
		// Seven columns covers the four radio buttons and three struts of the row above, so the
		// button panel spreads across that whole row.
		gbc.gridwidth = 7;
		contentPane.add(buttonBackPanel, gbc);
		
		Group1 = new ButtonGroup();
		
		Group1.add(rb_Notice);
		Group1.add(rb_Warning);
		Group1.add(rb_Info);
		Group1.add(rb_All);
		// Select the button for the current level
		origlevel = curlevel;
		// A level outside 1 to 4 leaves every button unselected.
		if (curlevel == 1L)
			rb_Notice.setSelected(true);
		else if (curlevel == 2L)
			rb_Warning.setSelected(true);
		else if (curlevel == 3L)
			rb_Info.setSelected(true);
		else if (curlevel == 4L)
			rb_All.setSelected(true);
		
		MyAction actionListener = new MyAction();
		but_LevelOK.addActionListener(actionListener);
		but_LevelCancel.addActionListener(actionListener);
	
		show();
	}
	
	void butLevelCancel_actionPerformed(ActionEvent event) 
	{
		levelChange = false;
		dispose();
	}
	
	void butLevelOK_actionPerformed(ActionEvent event) 
	{
	 	OKselected = true;
	 	if (rb_Notice.isSelected())
	 		newlevel = 1L;
	 	else if (rb_Warning.isSelected())
	 		newlevel = 2L;
	 	else if (rb_Info.isSelected())
	 		newlevel = 3L;
	 	else if (rb_All.isSelected())
	 		newlevel = 4L;
	 	else
	 		newlevel = 0L;
	 	
	 	// If the starting level was outside 1 to 4 and the user picked nothing, then, for example,
	 	// curlevel 5 gives newlevel 0. That differs from 5, so levelChange becomes true.
	 	if (newlevel != origlevel)
	 		levelChange = true;
	 	
		dispose();	
	}

	public void paint(Graphics g)
	{
		// Focus is requested before the children are painted, on every repaint, so it keeps going
		// back to the original level's button.
		if (origlevel == 1L)
			rb_Notice.requestFocus();
		else if (origlevel == 2L)
			rb_Warning.requestFocus();
		else if (origlevel == 3L)
			rb_Info.requestFocus();
		else if (origlevel == 4L)
			rb_All.requestFocus();
		
		super.paint(g);
	}
	
	class MyAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == but_LevelOK)
			{
				butLevelOK_actionPerformed(event);
			}
			else if (object == but_LevelCancel)
			{
				butLevelCancel_actionPerformed(event);
			}
		}
	}
}
