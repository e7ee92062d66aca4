/*
 * Shows a small yes or no quit confirmation and records the answer in the public field quitting.
 * The constructor sets the size, builds the icon, message and two buttons, wires the listeners and
 * ends by calling show(), so creating the dialog displays it; when modal, that call blocks until
 * the user answers. Yes sets quitting to true, while No and closing the window set it to false;
 * each then hides and disposes the dialog, after which the caller reads quitting.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class QuitDialog extends JDialog {
  /**
   * Stays false unless Yes is clicked, so a caller reading it after the dialog closes treats any
   * other exit as not quitting.
   */
  public boolean quitting = false;
	JButton  yesButton   = new JButton();
  JButton  noButton    = new JButton();
	JLabel   label1      = new JLabel();

	public QuitDialog (Frame parent, String title, boolean modal) {
		this(parent, modal);
		setTitle(title);
	}


	public QuitDialog (Frame parent, boolean modal) {
		super(parent, modal);

		// The size must be set before getBounds below so that centering uses 300 by 90; on a 1024
		// by 768 screen the dialog lands at 362, 339.
		setSize(300,90);
		setTitle("Quit");

		// center dialog on the screen.
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		setLocation(dim.width/2 - r.width/2, dim.height/2 - r.height/2);

		Container contentPane = this.getContentPane();
		yesButton.setText(" Yes ");
		yesButton.setActionCommand(" Yes ");
		yesButton.setBorder(BorderFactory.createCompoundBorder(
						new LineBorder(Color.black),
						BorderFactory.createRaisedBevelBorder()));
		noButton.setText("  No  ");
		noButton.setActionCommand("  No  ");
		noButton.setBorder(BorderFactory.createRaisedBevelBorder());
		label1.setText("Do you really want to quit?");
		label1.setForeground(java.awt.Color.black);
		contentPane.setLayout(new BorderLayout());

		SymWindow aSymWindow = new SymWindow( this );
		this.addWindowListener(aSymWindow);

		SymAction lSymAction = new SymAction();
		noButton.addActionListener(lSymAction);
		yesButton.addActionListener(lSymAction);

		JPanel imagePanel = new JPanel(new BorderLayout());
    ImageIcon icon = new ImageIcon("question.gif");
    imagePanel.add(new JLabel(icon),"Center");
    imagePanel.setBorder(BorderFactory.createEmptyBorder(10,10,0,0));
    JPanel mesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		mesP.setBorder(BorderFactory.createEmptyBorder(10,10,0,0));
		mesP.add(label1);
		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		JPanel buttonPanel = new JPanel(new GridLayout(1,2,30,0));
    buttonPanel.add(yesButton);
		buttonPanel.add(noButton);
    buttonBackPanel.add(buttonPanel);
		buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0,0,7,0));
    contentPane.add(imagePanel,"West");
		contentPane.add(mesP,"Center");
		contentPane.add(buttonBackPanel,"South");

		show();
	}

	void QuitDialog_WindowClosing(WindowEvent event)
	{
	  quitting = false;
    setVisible(false);
    dispose();
	}

	public void addNotify()
	{
		// Let dialog resize itself based on peer's size requirements
		Dimension d = getSize();
		super.addNotify();

		// Runs only once per dialog, because later calls would otherwise add the insets again; the
		// size read before super.addNotify grows by the insets, so 300 by 90 with insets of 4, 4,
		// 23 and 4 becomes 308 by 117, and each child shifts by the left and top insets.
		if (fComponentsAdjusted)
			return;

		// compensate for insets.
		setSize(insets().left + insets().right + d.width, insets().top +
				insets().bottom + d.height);

		// Adjust the components locations to compensate for the insets
		Component[] components = getComponents();

		for (int i = 0; i < components.length; i++)
		{
			Point p = components[i].getLocation();

			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}

		fComponentsAdjusted = true;
	}

	// Used for addNotify check.
	boolean fComponentsAdjusted = false;

	void noButton_Clicked(ActionEvent event)
	{
		quitting =  false;
		setVisible(false);
		dispose();
	}
  /**
   * When shown, recenters on the parent: a 300 by 90 dialog over a parent at 100, 50 sized 800 by
   * 600 goes to 350, 305. Hiding skips this and only calls the superclass.
   */
  public void setVisible(boolean b) {
    if (b) {
      Rectangle bounds = getParent().getBounds();
      Rectangle abounds = getBounds();

      setLocation(bounds.x + (bounds.width - abounds.width)/ 2,
                  bounds.y + (bounds.height - abounds.height)/2);
    }

    super.setVisible(b);
  }

	void yesButton_Clicked(ActionEvent event)
	{
		quitting = true;
		setVisible(false);
		dispose();
	}

	/**
	 * Closing through the window frame counts as a No answer; the source check ignores events from
	 * any other window.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private final QuitDialog dialog;

		 SymWindow( QuitDialog adaptee )
		{
			dialog = adaptee;
		}

		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == dialog)
				dialog.QuitDialog_WindowClosing(event);
		}
	}

	/**
	 * Dispatch compares the event source with the button objects, so the padded action command
	 * strings play no part in choosing the handler.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == noButton)
				noButton_Clicked(event);
			else if (object == yesButton)
				yesButton_Clicked(event);
		}
	}
}
