/*
 * Asks for the old password, a new one and its confirmation, and records in passwordChanged
 * whether the change was confirmed. The constructor lays out three password fields and two buttons
 * in a GridBagLayout, attaches one shared mouse listener and one shared key listener, and shows
 * the dialog. Both listeners route OK and Cancel to butOK_Pressed and butCancel_Pressed, which set
 * the flag and dispose, or on a mismatch ask through dlg_AttentionUser whether to retry.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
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
import javax.swing.JPasswordField;
import javax.swing.border.LineBorder;

public class dlg_ChgPW extends JDialog
{
	/**
	 * Result the caller reads after the dialog closes; it becomes true only when the old password
	 * matched and new equalled confirm, and every other exit path sets it false.
	 */
	boolean passwordChanged = false;
	/**
	 * butOK_Pressed calls compareTo on this value, so it must not be null. The new password is
	 * kept in no field and stays only in txtfld_New.
	 */
	String oldPassword = new String();

	JPasswordField txtfld_Old;
	JPasswordField txtfld_New;
	JPasswordField txtfld_Confirm;
	JButton but_Cancel;
	JButton but_OK;
	JLabel label1;
	JLabel label2;
	JLabel label3;

public dlg_ChgPW( Frame parent, boolean modal, String oldPW )
{
	super( parent, modal );

	oldPassword = oldPW;

	// Use the Grid Bag Layout for the content pane.
	Container contentPane = getContentPane();
	contentPane.setLayout( new GridBagLayout() );

	setSize( 400,190 );

	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	Rectangle r = getBounds();
	// Centering uses the size set just above, so setSize must come first; on a 1920x1080 screen
	// the 400x190 dialog lands at (760, 445).
	setLocation(( d.width - r.width ) / 2, ( d.height - r.height ) / 2 );

	setTitle( "Change Password" );

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.WEST;
	gbc.fill = GridBagConstraints.HORIZONTAL;

	// Labels, placed to the left of their password fields.
	label1 = new JLabel( "Old Password:" );
	label2 = new JLabel( "New Password:" );
	label3 = new JLabel( "Confirm New Password:" );

	txtfld_New = new JPasswordField( 15 );
	txtfld_New.setEchoChar( '*' );

	txtfld_Old = new JPasswordField( 15 );
	txtfld_Old.setEchoChar( '*' );

	txtfld_Confirm = new JPasswordField( 15 );
	txtfld_Confirm.setEchoChar( '*' );

	but_OK = new JButton( "OK" );
	but_OK.setBorder(BorderFactory.createCompoundBorder( new LineBorder( Color.black ), BorderFactory.createRaisedBevelBorder()));

	but_Cancel = new JButton( "  Cancel  " );
	but_Cancel.setBorder( BorderFactory.createRaisedBevelBorder());

	JPanel buttonPanel = new JPanel( new GridLayout( 1, 2, 40, 0 ) );
	buttonPanel.add( but_OK );
	buttonPanel.add( but_Cancel );

	gbc.gridwidth = 1;
	contentPane.add( label1, gbc );
	contentPane.add( Box.createHorizontalStrut( 10 ), gbc );

	// Each row is the label and a 10-pixel strut at gridwidth 1, then the field with REMAINDER to
	// end the row; the vertical strut also takes REMAINDER and so forms its own spacer row.
	gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
	contentPane.add( txtfld_Old, gbc );
	contentPane.add( Box.createVerticalStrut( 7 ), gbc );

	gbc.gridwidth = 1; //reset to default
	contentPane.add( label2, gbc );
	contentPane.add( Box.createHorizontalStrut( 10 ), gbc );

	gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
	contentPane.add( txtfld_New, gbc );
	contentPane.add( Box.createVerticalStrut( 7 ), gbc );

	gbc.gridwidth = 1; //reset to default
	contentPane.add( label3, gbc );
	contentPane.add( Box.createHorizontalStrut( 10 ), gbc );

	gbc.gridwidth = GridBagConstraints.REMAINDER; //end row
	contentPane.add( txtfld_Confirm, gbc );
	contentPane.add( Box.createVerticalStrut( 15 ), gbc );

	// Spanning three columns covers the label, strut and field columns, and with fill NONE the
	// button panel keeps its preferred width and sits centered.
	gbc.gridwidth = 3;
	gbc.anchor = GridBagConstraints.CENTER;
	gbc.fill = GridBagConstraints.NONE;
	contentPane.add( buttonPanel, gbc );

	SymMouse aSymMouse = new SymMouse( this );
	but_Cancel.addMouseListener( aSymMouse );
	but_OK.addMouseListener( aSymMouse );

	KeyEntry keyInput = new KeyEntry( this );
	txtfld_Old.addKeyListener( keyInput );
	txtfld_New.addKeyListener( keyInput );
	txtfld_Confirm.addKeyListener(keyInput);
	but_Cancel.addKeyListener(keyInput);
	but_OK.addKeyListener( keyInput );

// When modal is true, setVisible blocks until dispose, so the constructor returns only after the
// dialog closes and passwordChanged is then settled.
setVisible(true);
}

static class SymMouse extends MouseAdapter
{
private dlg_ChgPW dialog;
SymMouse( dlg_ChgPW dlg )
{
	dialog = dlg;
}
public void mouseReleased(MouseEvent event)
{
	Object object = event.getSource();
	if (object == dialog.but_Cancel)
		dialog.butCancel_Pressed();
	else if (object == dialog.but_OK)
		dialog.butOK_Pressed();
}
}

static class KeyEntry extends KeyAdapter
{
private dlg_ChgPW dialog;
KeyEntry( dlg_ChgPW dlg )
{
	super();
	dialog = dlg;
}
public void keyPressed( KeyEvent event )
{
	Object object = event.getSource();
	// Tab cycles focus Old, New, Confirm and back to Old, with the buttons outside the cycle;
	// Enter on a field moves forward, from Confirm to OK, and Enter on a button triggers that
	// button.
	if ( event.getKeyCode() == KeyEvent.VK_TAB )
	{
		if ( object == dialog.txtfld_Old )
			dialog.txtfld_New.requestFocus();
		else if ( object == dialog.txtfld_New )
			dialog.txtfld_Confirm.requestFocus();
		else if ( object == dialog.txtfld_Confirm )
			dialog.txtfld_Old.requestFocus();
	}
	else if ( event.getKeyCode() == KeyEvent.VK_ENTER )
	{
		if ( object == dialog.but_Cancel )
			dialog.butCancel_Pressed();
		else if ( object == dialog.but_OK )
			dialog.butOK_Pressed();
		else if ( object == dialog.txtfld_Old )
			dialog.txtfld_New.requestFocus();
		else if ( object == dialog.txtfld_New )
			dialog.txtfld_Confirm.requestFocus();
		else if ( object == dialog.txtfld_Confirm )
			dialog.but_OK.requestFocus();
	}
}
} // end KeyEntry class

void butCancel_Pressed()
{
	passwordChanged = false;
	this.dispose();
}
/**
 * The old password is checked first, and new against confirm only after it matches; compareTo
 * returns 0 only for identical strings, so case and spaces count, and an empty new password with
 * an empty confirm is accepted.
 */
void butOK_Pressed()
{
	// Make sure old password matches.
	if ( oldPassword.compareTo( txtfld_Old.getText() ) == 0 )
	{
		// Make sure new and confirm match.
		String newPW = new String( txtfld_New.getText() );
		if ( newPW.compareTo( txtfld_Confirm.getText() ) == 0 )
		{
			passwordChanged = true;
			this.dispose();
		}
		else
		{
			passwordChanged = false;
			String str1 = new String( "The new password does not match the confirm." );
			String str2 = new String( "Do you want to try again? " );
			dlg_AttentionUser dlg = new dlg_AttentionUser( ( Frame )this.getParent(), true, "Attention!", str1, str2, true );

			// A yes answer leaves this dialog open with the fields as typed so the user can edit
			// and press OK again; any other answer closes it with passwordChanged false.
			if ( !dlg.yes )
				this.dispose();
		}
	}
	else
	{
		passwordChanged = false;
		String str3 = new String( "The old password is incorrect." );
		String str4 = new String( "Do you want to try again? " );
		dlg_AttentionUser dlg2 = new dlg_AttentionUser( ( Frame )this.getParent(), true, "Attention!", str3, str4, true );

		if ( !dlg2.yes )
			this.dispose();
	}
}
}
