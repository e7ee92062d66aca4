/*
 * Asks for one host entry, either a dotted numeric address checked by IPchecker or a host name,
 * and reports the outcome through validIP, validName and okPressed. A non-null agent list makes
 * the entry an editable combo box, otherwise it is a text field, and the comboBox flag tells later
 * code which one to read. Action, key, item and mouse listeners funnel into butOK_Selected or
 * butCancel_Selected. OK classifies and validates the text, then disposes or shows a warning and
 * sets warningSent, which makes the next entry event only clear the flag instead of validating
 * again.
 */
import java.awt.Color;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.LineBorder;

public class dlg_EnterAddress extends JDialog
{
	/**
	 * validIP and validName exclude each other: butOK_Selected clears both, then sets at most one
	 * before disposing.
	 */
	boolean	validIP			= false;
	boolean	validName			= false;
	boolean	okPressed			= false;
	private Sanmgr sanmgr;
	boolean	comboBox			= false;
	/**
	 * Set each time a warning is shown; cleared by the next entry event or by a combo selection
	 * change.
	 */
	boolean	warningSent		= false;
	JLabel		 label1;
	JTextField	txtfld_Address;
	JComboBox	cb_Address;
	JButton		but_OK;
	JButton		but_Cancel;

	//-----------------------------------
	public dlg_EnterAddress( Frame parent, boolean modal, String titlestr, String labelstr, Vector agentList )
	{
		super( parent, modal );
		setModal( modal );

		// The parent frame must be a Sanmgr, otherwise this cast throws ClassCastException.
		sanmgr = (Sanmgr)parent;

		getContentPane().setLayout( new GridBagLayout() );

		setSize( 350, 130 );
		setTitle( titlestr );

		// Centers dialog on screen
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		setLocation( dim.width/2 - r.width/2, dim.height/2 - r.height/2 );

		label1 = new JLabel( labelstr );
		labelstr.indexOf( 'S' );

		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = gbc.WEST;
		gbc.fill = gbc.HORIZONTAL;

		getContentPane().add( label1, gbc );
		// Rows are placed by gridy: label 0, spacer 1, entry 2, spacer 3, buttons 4.
		gbc.gridy = 1;
		getContentPane().add( Box.createVerticalStrut(7), gbc );

		gbc.gridy = 2;
		if ( agentList != null )
		{
			cb_Address = new JComboBox( agentList );
			cb_Address.setBackground( Color.white );
			cb_Address.setEditable( true );
			cb_Address.setVisible( true );
			getContentPane().add( cb_Address, gbc );
			comboBox = true;
		}
		else
		{
			txtfld_Address = new JTextField(20);
			getContentPane().add( txtfld_Address, gbc );
		}

		gbc.gridy = 3;
		getContentPane().add( Box.createVerticalStrut(7), gbc );

		gbc.gridy = 4;
		but_OK = new JButton( "OK" );
		but_OK.setBorder( BorderFactory.createCompoundBorder( new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder() ) );

		but_Cancel = new JButton( "  Cancel  " );
		but_Cancel.setBorder( BorderFactory.createRaisedBevelBorder() );

		JPanel buttonBackPanel = new JPanel( new FlowLayout() );
		JPanel buttonPanel = new JPanel( new GridLayout( 1,2,40,0 ) );
		buttonPanel.add( but_OK );
		buttonPanel.add( but_Cancel );
		buttonBackPanel.add( buttonPanel );

		getContentPane().add( buttonBackPanel, gbc );

		MyAction actionListener = new MyAction();
		// Button clicks reach the dialog through this action listener; the mouse adapter below is
		// added only to Cancel.
		but_Cancel.addActionListener( actionListener );
		but_OK.addActionListener( actionListener );

		MyMouseAdapter myAdapter = new MyMouseAdapter(this);
		but_Cancel.addMouseListener( myAdapter );

		KeyEntry keyInput = new KeyEntry(this);

		MyItem itemListener = new MyItem();

		if ( comboBox )
		{
			cb_Address.addActionListener( actionListener );
			cb_Address.addItemListener( itemListener );
		}
		else
		{
			txtfld_Address.addKeyListener( keyInput );
		}

		but_OK.addKeyListener( keyInput );
		but_Cancel.addKeyListener( keyInput );

		if ( comboBox )
		{
			//Action for the <Enter> key
			cb_Address.registerKeyboardAction( actionListener, KeyStroke.getKeyStroke( KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED );
		}
		else
		{
			txtfld_Address.addActionListener( actionListener );
		}
		show();

		if ( comboBox )
			cb_Address.requestFocus();
		else
			txtfld_Address.requestFocus();
	}

	//-----------------------------------
	void butCancel_Selected()
	{
		validIP		= false;
		validName	= false;
		okPressed	= false;
		dispose();
	}


	//-----------------------------------
	void butOK_Selected()
	{
		char ch;
		boolean possiblyAname = false;

		validName = false;
		validIP = false;
		String entryString = new String( "" );

		if ( comboBox )
		{
			Object item = cb_Address.getEditor().getItem();
			entryString = new String( item == null ? "" : (String)item );
			int j = entryString.indexOf( "(" );
			if ( j > -1 )
				entryString = entryString.substring( 0, j );
		}
		else
		{
			entryString = new String( txtfld_Address.getText() );
		}
		//------------------------------------------------------------------
		if ( entryString.length() < 1)
		{
			// Empty input is rejected before any classification; warningSent is set and the dialog
			// stays open.
			dlg_AttentionUser attentionUser = new dlg_AttentionUser(
				(Frame) this.getParent(), true,
				"Invalid entry!",                   //title
				"Invalid IP or Name entered.",      //line 1
				null, false );                      //line 2 (can be null)

			warningSent = true;
			return;
		}

		//------------------------------------------------------------------
		// If any character is not a digit or '.', then it may be a name.
		for ( int i = 0; i < entryString.length(); i++ )
		{
			ch = entryString.charAt( i );
			if ( (ch < '0' | ch > '9') & ( ch != '.' ) )
			{
				possiblyAname = true;
				break;
			}
		}

		//------------------------------------------------------------------
		// A name may only contain letters, digits, '-' and '.'
		if ( possiblyAname )
		{
			for ( int i = 0; i < entryString.length(); i++ )
			{
				ch = entryString.charAt( i );
				// For example "db-2.lab" passes every character, while "db_2" fails at '_'.
				if (
					( ( ch >= 'A' & ch <= 'Z' ) |
						( ch >= 'a' & ch <= 'z' ) |
						( ch >= '0' & ch <= '9' ) |
						( ch == '-' ) |
						( ch == '.' ) ) == false )
				{
					dlg_AttentionUser attentionUser = new dlg_AttentionUser(
						(Frame) this.getParent(), true,
						"Invalid entry!",           //title
						"Invalid Name entered.",    //line 1
						null,                   //line 2 (can be null)
						false );
					warningSent = true;
					return;
				}
			}

			// A name is accepted with no further check; validIP stays false.
			validName		= true;
			okPressed		= true;
			dispose();
			return;
		}
		//------------------------------------------------------------------
		// If we got here, the string has only digits and dots in it, and should be numeric.
		IPchecker chkIP = new IPchecker( entryString );
		validIP = chkIP.isFormatValid();

		//------------------------------------------------------------------
		if ( validIP )
		{
			okPressed = true;
			if ( comboBox == false )
				txtfld_Address.setText( chkIP.newIPstr );
			dispose();
		}
		else
		{
			dlg_AttentionUser attentionUser = new dlg_AttentionUser(
				(Frame) this.getParent(), true,
				"Invalid entry!",                   //title
				"Invalid IP entered.",              //line 1
				null, false );                      //line 2 (can be null)

			warningSent = true;
		}
	}

	// -------------------------------------------
	public Dimension getPreferredSize()
	{
		// A fixed preferred size; the window itself is sized by setSize in the constructor.
		return new Dimension( 320, 140 );
	}


	//-----------------------------------
	class MyAction implements ActionListener
	{
		public void actionPerformed( ActionEvent event )
		{
		Object object = event.getSource();

		if ( object == but_Cancel )
			butCancel_Selected();
		else if ( object == but_OK )
			butOK_Selected();
		else if ( object == cb_Address )
		{
			// For combo events the first action after a warning only clears the flag, and a later
			// one validates again.
			if ( warningSent )
				warningSent = false;
			else
				butOK_Selected();
		}
		else if ( ( object == txtfld_Address ) && ( warningSent ) )
			warningSent = false;
		}
	}

	// -----------------------------------
	static class KeyEntry extends KeyAdapter
	{
		private final dlg_EnterAddress dialog;

		KeyEntry( dlg_EnterAddress dialog )
		{
			this.dialog = dialog;
		}

		public void keyPressed( KeyEvent event )
		{
			Object object = event.getSource();

			if ( event.getKeyCode() == KeyEvent.VK_ENTER )
			{
				if ( object == dialog.but_Cancel )
					dialog.butCancel_Selected();
				else if ( object == dialog.but_OK )
					dialog.butOK_Selected();
				else if ( object == dialog.txtfld_Address )
				{
					// One Enter after a warning only clears the flag, and the next Enter
					// validates.
					if ( dialog.warningSent )
						dialog.warningSent = false;
					else
						dialog.butOK_Selected();
				}
			}
		}
	}

	//-----------------------------------
	class MyItem implements ItemListener
	{
		public void itemStateChanged( ItemEvent e )
		{
			// Choosing another combo item clears the flag so the following Enter is not swallowed.
			if ( warningSent )
				warningSent = false;
		}
	}

	// -----------------------------------
	static class MyMouseAdapter extends MouseAdapter
	{
		private final dlg_EnterAddress dialog;

		MyMouseAdapter( dlg_EnterAddress dialog )
		{
			this.dialog = dialog;
		}

		/**
		 * Acts on mouse press rather than release, and is added only to Cancel.
		 */
		public void mousePressed( MouseEvent event )
		{
			Object object = event.getSource();

			if ( object == dialog.but_Cancel )
				dialog.butCancel_Selected();
			else if ( object == dialog.but_OK )
				dialog.butOK_Selected();
		}
	}
}
