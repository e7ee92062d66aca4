/*
 * Shows a dialog prefilled with three SNMP community strings, lets the user edit them, and records
 * in stringsChanged whether OK was chosen. The constructor builds a BorderLayout content pane,
 * with a GridBagLayout panel of labelled text fields in the center and a button row in the south,
 * then wires shared mouse and key listeners and shows itself. The edited values are copied nowhere
 * and stay in txtfld_Read, txtfld_Write and txtfld_Trap.
 */
import java.awt.BorderLayout;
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

public class dlg_CommunityStrings extends JDialog
{
	/**
	 * True after OK even if no text was edited; Cancel sets it false but leaves any edits in the
	 * fields.
	 */
	boolean stringsChanged = false;
	JLabel label1;
	JLabel label2;
	JLabel label3;
	JTextField txtfld_Read;
	JTextField txtfld_Write;
	JTextField txtfld_Trap;
	JButton but_OK;
	JButton but_Cancel;

public dlg_CommunityStrings( Frame parent, boolean modal, String oldread, String oldwrite, String oldtrap )
{
	super( parent, modal );

	// Set the layout of the content pane.
	getContentPane().setLayout( new BorderLayout() );

	// Set the size of the window.
	setSize( 340,220 );

	// Set Title of window.
	setTitle( "Change SNMP Community Strings" );

	// Center the window.
	Toolkit tk = getToolkit();
	Dimension dim = tk.getScreenSize();
	Rectangle r = getBounds();
	// Each half is taken separately with integer division, so on a 1920x1080 screen the 340x220
	// dialog lands at (790, 430); setSize must run before getBounds is read.
	setLocation( dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2 );

	label1 = new JLabel( "Read String:" );
	txtfld_Read = new JTextField( 15 );
	txtfld_Read.setText( oldread );

	label2 = new JLabel( "Write String:" );
	txtfld_Write = new JTextField( 15 );
	txtfld_Write.setText( oldwrite );

	label3 = new JLabel( "Trap String:" );
	txtfld_Trap = new JTextField( 15 );
	txtfld_Trap.setText( oldtrap );

	// BUTTONS!!
	but_OK = new JButton( "OK" );
	but_OK.setBorder( BorderFactory.createCompoundBorder( new LineBorder( Color.black ), BorderFactory.createRaisedBevelBorder()));

	but_Cancel = new JButton( "  Cancel  " );
	but_Cancel.setBorder( BorderFactory.createRaisedBevelBorder());

	// Create the content and panels.
	Container contentPane = getContentPane();

	// Center panel, for labels and text fields.
	// Use GridBagLayout for panel.
	JPanel centerPanel = new JPanel( new GridBagLayout() );
	// Set constraints panel.
	GridBagConstraints gbc = new GridBagConstraints();

	// Position panel items
	gbc.anchor = GridBagConstraints.WEST;
	// Make it be respectable and fill horizontally
	gbc.fill = GridBagConstraints.HORIZONTAL;

	// Start with first row.
	gbc.gridwidth = 1;
	// Each row follows one pattern: the label and a 20-pixel strut at gridwidth 1, the field
	// ending the row with REMAINDER, then a vertical strut that forms a spacer row.
	centerPanel.add( label1, gbc );

	centerPanel.add( Box.createHorizontalStrut( 20 ), gbc );

	// Last item on line.
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	centerPanel.add( txtfld_Read, gbc );

	centerPanel.add( Box.createVerticalStrut( 7 ), gbc );

	// Second Row
	// reset to default
	gbc.gridwidth = 1;
	centerPanel.add( label2, gbc );

	centerPanel.add( Box.createHorizontalStrut( 20 ), gbc );
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	centerPanel.add( txtfld_Write, gbc );

	centerPanel.add( Box.createVerticalStrut( 7 ), gbc );

	// Third Row
	gbc.gridwidth = 1;
	centerPanel.add( label3, gbc );

	centerPanel.add( Box.createHorizontalStrut( 20 ), gbc );
	gbc.gridwidth = GridBagConstraints.REMAINDER;
	centerPanel.add( txtfld_Trap, gbc );
	
	centerPanel.add( Box.createVerticalStrut( 10 ), gbc );

	// South Panel (holds buttons)
	// Use flow layout (horizontal alignment).
	JPanel buttonBackPanel = new JPanel( new FlowLayout());
	// This has GridLayout
	JPanel buttonPanel = new JPanel( new GridLayout( 1, 2, 40, 0 ) );

	// Add the two buttons. (Panel is GridLayout)
	buttonPanel.add( but_OK );
	buttonPanel.add( but_Cancel );
	// Wrapping the GridLayout panel in a FlowLayout panel keeps the two equal-width buttons at
	// their preferred size, centered, instead of stretched across the south area.
	buttonBackPanel.add( buttonPanel );

	centerPanel.setBorder(BorderFactory.createEmptyBorder( 15, 0, 0 , 0 ));
	// These empty borders add 15 pixels above the fields and 10 below the buttons.
	buttonBackPanel.setBorder(BorderFactory.createEmptyBorder( 0, 0, 10, 0 ));
	
	contentPane.add( centerPanel, BorderLayout.CENTER );
	contentPane.add( buttonBackPanel, BorderLayout.SOUTH );

	// Handle Cancel and OK buttons.
	SymMouse aSymMouse = new SymMouse( this );
	but_Cancel.addMouseListener( aSymMouse );
	but_OK.addMouseListener( aSymMouse );

	KeyEntry keyInput = new KeyEntry( this );
	txtfld_Read.addKeyListener( keyInput );
	txtfld_Write.addKeyListener( keyInput );
	txtfld_Trap.addKeyListener( keyInput );
	but_OK.addKeyListener( keyInput );
	but_Cancel.addKeyListener( keyInput );

// show blocks like setVisible(true) when modal is true, so stringsChanged is settled once the
// constructor returns.
show();
}

static class SymMouse extends MouseAdapter
{
private dlg_CommunityStrings dialog;
SymMouse( dlg_CommunityStrings dlg )
{
	dialog = dlg;
}
public void mouseReleased(MouseEvent event)
{
	Object object = event.getSource();
	if (object == dialog.but_Cancel)
		dialog.butCancel_Selected();
	else if (object == dialog.but_OK)
		dialog.butOK_Selected();
}
}

static class KeyEntry extends KeyAdapter
{
private dlg_CommunityStrings dialog;
KeyEntry( dlg_CommunityStrings dlg )
{
	super();
	dialog = dlg;
}
public void keyPressed( KeyEvent event )
{
	Object object = event.getSource();
	// Tab cycles focus Read, Write, Trap and back to Read; the buttons are outside this cycle.
	if ( event.getKeyCode() == KeyEvent.VK_TAB )
	{
		if ( object == dialog.txtfld_Read )
			dialog.txtfld_Write.requestFocus();
		else if ( object == dialog.txtfld_Write )
			dialog.txtfld_Trap.requestFocus();
		else if ( object == dialog.txtfld_Trap )
			dialog.txtfld_Read.requestFocus();
	}
	else if ( event.getKeyCode() == KeyEvent.VK_ENTER )
	{
		// Enter on any source except Cancel counts as OK, so pressing Enter in any text field
		// accepts the dialog at once.
		if ( object == dialog.but_Cancel )
			dialog.butCancel_Selected();
		else
			dialog.butOK_Selected();
	}
}
} // end of KeyEntry class

void butCancel_Selected()
{
	stringsChanged = false;
	this.dispose();
}
/**
 * No check is made on the text, so empty or unchanged strings are accepted.
 */
void butOK_Selected()
{
	stringsChanged = true;
	this.dispose();
}
}
