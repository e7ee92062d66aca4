/*
 * Collects a network address, a netmask and a timeout in milliseconds, validates them, and records
 * in okbutton whether the user accepted. The constructor builds a GridBagLayout form, wires one
 * mouse listener and one key listener to the fields and buttons, then calls show(), so for a modal
 * dialog it returns only after dispose(). Both listeners route into butOK_Pressed or
 * butCancel_Pressed. Validation runs in the order address, mask, timeout and stops at the first
 * failure with a warning, leaving the dialog open; a caller reads okbutton and the three text
 * fields afterwards.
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

public class dlg_DiscoverNet extends    JDialog
{
	//--------------------------------------
	boolean  okbutton = false;

	JLabel      label1;
	JLabel      label2;
	JLabel      label3;
	JLabel      label4;
	JTextField  txtfld_IP;
	JTextField  txtfld_Mask;
	JTextField  txtfld_Timeout;
	JButton     but_OK;
	JButton     but_Cancel;

	// -----------------------------------
	public dlg_DiscoverNet (  Frame parent, boolean modal )
	{
		super( parent, modal );
		getContentPane().setLayout( new GridBagLayout() );

		// The size must be set before getBounds below, because the centering math reads width and
		// height back; with 350x200 on a 1920x1080 screen the dialog lands at (785, 440).
		setSize(350,200);
		setTitle("Discover Net");

		//-----------------------------------
		// Centers dialog on screen
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		setLocation(
			dim.width/2 - r.width/2,
			dim.height/2 - r.height/2 );

		//------------------------------------

		label1 = new JLabel( "Network Address:" );
		txtfld_IP = new JTextField(10);

		label2 = new JLabel( "Network Mask:" );
		txtfld_Mask = new JTextField(10);
		txtfld_Mask.setText( "255.255.255.0" );

		label3 = new JLabel("Timeout:");
		txtfld_Timeout = new JTextField(10);
		txtfld_Timeout.setText( "1000" );

		label4 = new JLabel("msec.");

		//------------------------------------
		Container contentPane = getContentPane();
		GridBagConstraints gbc = new GridBagConstraints();
		// One constraints object is shared, and each add uses its values at that moment, so
		// changing gridwidth only affects the components added after it.
		gbc.anchor = gbc.WEST;
		gbc.fill = gbc.HORIZONTAL;

		//pt 1
		gbc.gridwidth =  1;
		contentPane.add( label1, gbc );
		contentPane.add( Box.createHorizontalStrut(10),gbc );
		contentPane.add( txtfld_IP, gbc );
		contentPane.add( Box.createHorizontalStrut(5), gbc );
		// REMAINDER closes the row after label, strut, field and strut; the vertical strut added
		// next with the same setting takes a row of its own, giving 7 pixels between rows.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add( new JLabel( "" ), gbc );
		contentPane.add( Box.createVerticalStrut(7), gbc );

		//pt 2
		gbc.gridwidth =  1;
		contentPane.add( label2, gbc );
		contentPane.add( Box.createHorizontalStrut(10),gbc );
		contentPane.add( txtfld_Mask, gbc );
		contentPane.add( Box.createHorizontalStrut(5), gbc );
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add( new JLabel( "" ), gbc );
		contentPane.add( Box.createVerticalStrut(7), gbc );

		//pt 3
		gbc.gridwidth =  1;
		contentPane.add( label3, gbc );
		contentPane.add( Box.createHorizontalStrut(10),gbc );
		contentPane.add( txtfld_Timeout, gbc );
		contentPane.add( Box.createHorizontalStrut(5), gbc );
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add( label4, gbc );
		contentPane.add( Box.createVerticalStrut(15), gbc );

		//-----------------------------------------------------------
		//pt 4
		but_OK = new JButton("OK");
		but_OK.setBorder( BorderFactory.createCompoundBorder(
			new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder()));

		but_Cancel = new JButton("  Cancel  ");
		but_Cancel.setBorder( BorderFactory.createRaisedBevelBorder() );

		JPanel buttonBackPanel = new JPanel( new FlowLayout() );
		// One row of two equal cells with a 40-pixel gap makes OK and Cancel the same width; the
		// FlowLayout wrapper keeps the pair at its preferred size instead of being stretched by
		// the HORIZONTAL fill.
		JPanel buttonPanel = new JPanel( new GridLayout(1,2,40,0) );
		buttonPanel.add( but_OK );
		buttonPanel.add( but_Cancel );
		buttonBackPanel.add( buttonPanel );

		gbc.gridwidth = 5;
		contentPane.add( buttonBackPanel, gbc );

		//-----------------------------------
		SymMouse aSymMouse = new SymMouse(this);
		but_OK.addMouseListener( aSymMouse );
		but_Cancel.addMouseListener( aSymMouse );

		KeyEntry keyInput = new KeyEntry(this);
		txtfld_IP.addKeyListener( keyInput );
		txtfld_Mask.addKeyListener( keyInput );
		txtfld_Timeout.addKeyListener( keyInput );
		but_OK.addKeyListener( keyInput );
		but_Cancel.addKeyListener( keyInput );		
		
		show();
	}

	//-----------------------------------
	void butCancel_Pressed()
	{
		okbutton = false;
		dispose();
	}

	//-----------------------------------
	void butOK_Pressed()
	{
		char ch;

		// First check IP
		IPchecker chkIP = new IPchecker( txtfld_IP.getText() );
		// IPchecker decides the format, and the mask goes through the same checker, so the mask
		// must also be written as a dotted address.
		if ( chkIP.isFormatValid() )
		{
			// Now check NetMask
			chkIP = new IPchecker( txtfld_Mask.getText() );
			if ( chkIP.isFormatValid() )
			{
				// All set now check Timeout
				String to = txtfld_Timeout.getText().trim();
				// Writing the trimmed text back means a caller reading the field after OK gets it
				// without surrounding spaces.
				txtfld_Timeout.setText( to );
				// The i == 0 term forces one pass even for an empty string, where ch becomes a
				// space and fails the digit test; "1500" passes, "15a0" fails at index 2, and "-5"
				// fails at index 0. Only characters are checked; the value is not parsed here.
				for ( int i = 0; i < to.length() || i == 0; i++ )
				{
					ch = ( i < to.length() ) ? to.charAt(i) : ' ';	// an empty Timeout is no number
					if ( ch < '0' ||
						ch > '9' )
					{
						okbutton = false;
						dlg_AttentionUser attentionUser = new dlg_AttentionUser(
							(Frame) this.getParent(), true, "Invalid entry!",   //title
							"Invalid Timeout entered.",                         //line 1
							null, false );                                //line 2 (can be null)
						return;
					}
				}

				okbutton = true;
				dispose();
			}
			else
			{
				okbutton = false;
				dlg_AttentionUser attentionUser = new dlg_AttentionUser(
					(Frame) this.getParent(), true, "Invalid entry!",   //title
					"Invalid Mask entered.",                         //line 1
					null, false );                                //line 2 (can be null)
			}
		}
		else
		{
			okbutton = false;
			dlg_AttentionUser attentionUser = new dlg_AttentionUser(
				(Frame) this.getParent(), true, "Invalid entry!",   //title
				"Invalid IP entered.",                         //line 1
				null, false );                                //line 2 (can be null)
		}
	}

	// -----------------------------------
	static class SymMouse extends MouseAdapter
	{
		private final dlg_DiscoverNet dialog;

		SymMouse( dlg_DiscoverNet dialog )
		{
			this.dialog = dialog;
		}

		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();
			if ( object == dialog.but_OK )
				dialog.butOK_Pressed();
			else if ( object == dialog.but_Cancel )
				dialog.butCancel_Pressed();
		}
	}

	static class KeyEntry extends KeyAdapter
	{
		private final dlg_DiscoverNet dialog;

		KeyEntry( dlg_DiscoverNet dialog )
		{
			this.dialog = dialog;
		}

		public void keyPressed( KeyEvent event )
		{
			Object object = event.getSource();

			// Tab cycles focus from address to mask to timeout and back to address; Tab on a
			// button does nothing here.
			if ( event.getKeyCode() == KeyEvent.VK_TAB )
			{
				if ( object == dialog.txtfld_IP )
					dialog.txtfld_Mask.requestFocus();
				else if ( object == dialog.txtfld_Mask )
					dialog.txtfld_Timeout.requestFocus();
				else if ( object == dialog.txtfld_Timeout )
					dialog.txtfld_IP.requestFocus();
			}
			else if ( event.getKeyCode() == KeyEvent.VK_ENTER )
			{
				// Enter on Cancel cancels, while Enter on anything else, including each text
				// field, runs the full OK validation.
				if ( object == dialog.but_Cancel )
					dialog.butCancel_Pressed();
				else
					dialog.butOK_Pressed();
			}
	 	}
  	}
}
