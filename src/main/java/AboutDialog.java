import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class AboutDialog extends JDialog
{
	/**
	 * Starting size in pixels; addNotify later grows it by the frame insets so the content area
	 * keeps roughly this size.
	 */
	private int     dlgwidth = 400;
	private int     dlgheight = 185;
	Sanmgr sanmgr;

	JLabel label1;
	JLabel label2;
	JLabel label3;
	JLabel label4;
	/**
	 * The OK button.
	 */
	JButton okButton;

	/**
	  * Constructs a new dialog based on JDialog. Places the dialog in the center
	  * of the screen.
	  * @param parent the parent frame
	  * @param modal true if the dialog is modal
	  */
	public AboutDialog(Frame parent, boolean modal, String otherCopyright, String prodName, String prodVer
	, int prodBuild,  String jVer, int jBld, String gwyVersion){
		super( parent, modal );
		// The cast requires the parent to be a Sanmgr; any other Frame makes the constructor throw
		// ClassCastException before anything is shown.
		sanmgr = (Sanmgr)parent;

		getContentPane().setLayout( new BorderLayout() );
		setSize( dlgwidth, dlgheight );
		setTitle( "About " + prodName );

		// get dimension of screen
		Toolkit tk  = getToolkit();
		Dimension dim = tk.getScreenSize();

		// get dimension of dialog
		Rectangle r = this.getBounds();

		// Centers using the size just set: a 1024x768 screen and a 400x185 dialog give
		// x=512-200=312 and y=384-92=292, with integer division.
		setLocation( dim.width/2 - r.width/2, dim.height/2 - r.height/2 );

		String version = "Server Version:";
		JLabel aboutLabel1 = new JLabel( version );
		JLabel aboutLabel2;
		if ((prodVer.indexOf("No Server")) > -1)
			aboutLabel2 = new JLabel( prodVer );
		else
			aboutLabel2 = new JLabel( prodVer );
		JLabel aboutLabel3 = new JLabel( "Client Version:" );
		JLabel aboutLabel4 = new JLabel( jVer );



		// Starts empty and gets text only when otherCopyright is non-null; the bottom panel adds
		// it under the same condition.
		JLabel aboutLabel51 = new JLabel( "" );
		if( otherCopyright != null )
			aboutLabel51.setText( "\u00A9 Copyright " + otherCopyright + " 2001" );
		JLabel aboutLabel5 = new JLabel( "\u00A9 Copyright ADIC 2001" );
		JLabel aboutLabel6 = new JLabel( "   All Rights Reserved." );

			okButton = new JButton( "    OK    " );
		// A black line around a raised bevel gives the button its outlined look.
		okButton.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),BorderFactory.createRaisedBevelBorder()));

		Font sLabelFont = new Font( "Dialog",Font.PLAIN,13 );
		aboutLabel1.setForeground( Color.black );
		aboutLabel2.setForeground( Color.black );
		aboutLabel3.setForeground( Color.black );
		aboutLabel4.setForeground( Color.black );

		Font smallFont = new Font( "Dialog",Font.PLAIN,10 );
		aboutLabel51.setFont( smallFont );
		aboutLabel51.setForeground( Color.black );
		aboutLabel5.setFont( smallFont );
		aboutLabel5.setForeground( Color.black );
		aboutLabel6.setFont( smallFont );
		aboutLabel6.setForeground( Color.black );

		// add center panel items
		JPanel centerPanel = new JPanel( new GridBagLayout() );

			// One constraints object is reused for every add; GridBagLayout copies it on each add,
			// so changing gridwidth between adds only affects later components.
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			// A gridwidth of 1 puts the caption and its spacer in consecutive cells of the current
			// row.
			gbc.gridwidth = 1;
		centerPanel.add(aboutLabel1, gbc);
		centerPanel.add(Box.createHorizontalStrut(5), gbc);
			// REMAINDER makes the value label end the row, and the vertical strut added after it
			// becomes a spacer row of its own.
			gbc.gridwidth = GridBagConstraints.REMAINDER;
		centerPanel.add(aboutLabel2, gbc);
		centerPanel.add(Box.createVerticalStrut(3), gbc);
			gbc.gridwidth = 1;
		centerPanel.add(aboutLabel3, gbc);
		centerPanel.add(Box.createHorizontalStrut(5), gbc);
			gbc.gridwidth = GridBagConstraints.REMAINDER;
		centerPanel.add(aboutLabel4, gbc);
		centerPanel.add(Box.createVerticalStrut(3), gbc);

		JPanel buttonPanel = new JPanel( new FlowLayout() );
		buttonPanel.add( okButton );
			// After the last REMAINDER row the button panel starts a new row spanning three
			// columns (caption, spacer and value), and fill HORIZONTAL stretches it so FlowLayout
			// centers the button under both.
			gbc.gridwidth = 3;
		centerPanel.add( buttonPanel, gbc );

		// add bottom panel items
		JPanel bottomP = new JPanel();
		if( otherCopyright != null )
		{
			bottomP.setLayout( new GridLayout( 3,1 ) );
			bottomP.add( aboutLabel51 );
		}
		else
			bottomP.setLayout( new GridLayout( 2,1 ) );
		bottomP.add( aboutLabel5 );
		bottomP.add( aboutLabel6 );

		getContentPane().add( centerPanel,"Center" );
		getContentPane().add( bottomP,"South" );

		// add window listener
		SymWindow aSymWindow = new SymWindow( this );
		this.addWindowListener( aSymWindow );

		// add action listener
		SymAction lSymAction = new SymAction();
		okButton.addActionListener( lSymAction );

		// Displays the dialog only after all components and listeners are in place; for a modal
		// dialog this call blocks until it is closed.
		show();
	}

	/**
	  * Closes the dialog by making it invisible and disposing of itself.
	  */
	void AboutDialog_WindowClosing(){
		// Hides first, then releases the native window resources; the OK button path does the
		// same.
		setVisible( false );
		dispose();
	}

	/**
	 * Set once addNotify has grown the dialog, so a later addNotify, as when a disposed dialog is
	 * shown again, does not add the insets a second time.
	 */
	boolean fComponentsAdjusted = false;

		/**
	 * Adjusts the size and location of the components for border and insets.
	 */
	public void addNotify(){
		// The size is read before super.addNotify creates the peer, because only after that do
		// insets hold real values for the adjustment below.
		Dimension d = getSize();
		super.addNotify();
		if (fComponentsAdjusted)
			return;

		// Grows the window by its insets so the requested size becomes the inner area; insets of 4
		// left, 4 right, 23 top and 4 bottom turn 400x185 into 408x212.
		setSize(insets().left + insets().right + d.width, insets().top + insets().bottom + d.height);

		Component components[] = getComponents();
		// Shifts every direct child by the left and top insets so it moves out from under the
		// frame border.
		for( int i = 0; i < components.length; i++ ){
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}

	/**
	  * Closes the dialog clicking on the OK button.
	  */
	void okButton_Clicked(){
		setVisible( false );
		dispose();
	}


	/**
	 * Centers the dialog over its parent when it is made visible.
	 */
	public void setVisible(boolean b){
		if( b ){
			// Uses the parent's current bounds, so the dialog follows the frame if it has moved
			// since construction.
			Rectangle bounds = getParent().bounds();
			Rectangle abounds = bounds();
			// For a parent at (100,50) sized 800x600 and a 400x185 dialog this gives
			// x=100+400/2=300 and y=50+415/2=257.
			move(bounds.x + (bounds.width - abounds.width) / 2,
					bounds.y + (bounds.height - abounds.height) / 2);
		}
		super.setVisible( b );
	}



	/**
	  * Handles the window closing event
	  */
	static class SymWindow extends WindowAdapter{
		/**
		 * The dialog this listener closes; the class is static, so the reference is passed in
		 * explicitly.
		 */
		private final AboutDialog dialog;
		SymWindow(AboutDialog dialog) {
			this.dialog = dialog;
		}

		public void windowClosing(WindowEvent event){
			Object  object = event.getSource();

			// Only closing events whose source is this dialog are acted on.
			if( object == dialog)
				dialog.AboutDialog_WindowClosing();
		}
	}

	/**
	  * Handles the action event.
	  */
	class SymAction implements ActionListener {
	/**
	 * As an inner class it compares the source with the enclosing dialog's okButton at event time
	 * and ignores events from any other source.
	 */
	public void actionPerformed(ActionEvent event){
			Object object = event.getSource();
			if( object == okButton )
				okButton_Clicked();
		}
	}
}
