/*
 * A Swing dialog for editing a SCSI channel's bus reset on power up, termination and alternate
 * initiator ID. The caller reads the results from public fields after the dialog closes. The
 * constructor stores the given values, builds one of two GridBag layouts, registers listeners and
 * then calls show(); for a modal dialog that call blocks, so the caller's fields are ready when
 * the constructor returns. Checkbox and combo listeners write pwrUpReset, termEnabled and
 * newAltHostID and raise changeData. OK, Reset, Cancel and window closing settle changeData and
 * resetChannel and then dispose the dialog. An alternate ID of -1 stands for automatic selection.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class dlg_AdvSCSIOptions extends JDialog
{

    /**
     * Host ID passed in; used only to reject an alternate ID equal to it.
     */
    public int     newHostID;
    /**
     * Result alternate ID: -1 when Automatic is checked at OK or Reset, otherwise a combo index
     * from 0 to 15.
     */
    public int     newAltHostID;
    public boolean pwrUpReset;
    /**
     * Raised by any control change and by OK or Reset resolving the alternate ID; Cancel and
     * window closing force it back to false.
     */
    public boolean changeData       = false;
    /**
     * Set only by the Reset button, which exists only in the non-pending layout.
     */
    public boolean resetChannel     = false;
    /**
     * Starts as the given code; the checkbox listener writes only 0 or 1, so a 2 survives only if
     * the checkbox stays untouched.
     */
    public int     termEnabled;

    /**
     * Values now in effect, shown beside the editable ones only when pending is true; a negative
     * currentAltID means automatic, with its absolute value being the ID in use.
     */
    int            currentHostID, currentAltID, currentAltID2;
    boolean        currentpwrup;
    int            currentTerm;
    boolean        pending;

    JLabel         label1;
    JLabel         label2;
    JCheckBox      chkbox_PwrUpReset;
    JCheckBox      chkbox_TerminEnabled;
    JComboBox      cb_AltHostID;
    JCheckBox      altHost_cbx = new JCheckBox("Automatic");
    JButton        but_SCSIChannelReset;
    JButton        but_OK;
    JButton        but_Cancel;

    boolean        isAutomatic;


    /**
     * The first group of values (hostid through termination) seeds the editable controls and
     * result fields; the current* group is display-only. pending selects the wider Current/Pending
     * comparison layout.
     */
    public dlg_AdvSCSIOptions(Frame parent, boolean modal,
				int hostid, int altid, boolean pwrup, int termination,
				int currentHostID, int currentAltID, boolean currentpwrup,
				int currentTerm, boolean pending )
    {
	super(parent,modal);

	this.currentHostID = currentHostID; 
	this.currentAltID =  currentAltID;
	this.currentpwrup = currentpwrup;
	this.currentTerm  = currentTerm;
	this.pending = pending;

	getContentPane().setLayout(new GridBagLayout());

	setTitle("Advanced SCSI Channel Options");

	// The pending layout has three columns plus buttons, so it needs the wider window.
	if( pending )
	    setSize(450,200);
	else
	    setSize(300,200);

	// Centering uses the bounds set by setSize above, so it must follow it.
	Toolkit tk = getToolkit();
	Dimension dim = tk.getScreenSize();
	Rectangle r = getBounds();
	setLocation(dim.width/2 - r.width/2, dim.height/2 - r.height/2);

	pwrUpReset     = pwrup;
	newHostID      = hostid;
	newAltHostID   = altid;

	if( altid > 0 )
	    isAutomatic = false;
	else
	    isAutomatic = true;

    	chkbox_PwrUpReset = new JCheckBox("Bus Reset On Power Up");
    	chkbox_PwrUpReset.setSelected( pwrup );

    	cb_AltHostID = new JComboBox();
    	try
    	{
    	    cb_AltHostID.setBackground(Color.white);
    	    // Items are "0" to "15" in order, so an item's index equals its ID; this lets
    	    // setSelectedIndex(newAltHostID) and parseInt of the selected item agree, e.g. index 9
    	    // is "9".
    	    for (int i=0; i<=15; i++)
    	    {
    		Integer istr = new Integer(i);
    		cb_AltHostID.addItem(istr.toString());
    	    }

    	    // Automatic (-1) shows item 0; an index below -1 or above 15 makes setSelectedIndex
    	    // throw, which the catch below only prints. No listener is attached yet, so this
    	    // selection raises no event.
    	    if (newAltHostID == -1)
		cb_AltHostID.setSelectedIndex(0);
	    else
		cb_AltHostID.setSelectedIndex(newAltHostID);

    	    cb_AltHostID.setVisible(true);
    	    cb_AltHostID.setEnabled(true);
    	}
    	catch (java.lang.Exception e)
    	{
    	    System.out.println("cb_AltHostID creation - "+e.toString());
    	}
    	label1 = new JLabel("Alternate Initiator ID");
    	label1.setForeground( Color.black );
    	label1.setFont(new Font("Dialog", Font.PLAIN, 12));

    	chkbox_TerminEnabled = new JCheckBox("Enable Termination");
    	termEnabled = termination;

	// The item listener is added later, so setting the initial state neither shows the termination
	// warning nor sets changeData.
	if( termEnabled == 2 )	// Terminator is disabled: disable checkbox
	    chkbox_TerminEnabled.setEnabled( false );
    	else if( termEnabled == 1 )
    	    chkbox_TerminEnabled.setSelected( true );
    	else if( termEnabled == 0 )
    	    chkbox_TerminEnabled.setSelected( false );

    	but_SCSIChannelReset = new JButton("  Reset  ");
    	but_SCSIChannelReset.setBorder( BorderFactory.createRaisedBevelBorder() );

    	but_OK = new JButton("OK");
    	but_OK.setBorder( BorderFactory.createCompoundBorder(
    		new LineBorder(Color.black),
    		BorderFactory.createRaisedBevelBorder() ) );

    	but_Cancel = new JButton("Cancel");
    	but_Cancel.setBorder( BorderFactory.createRaisedBevelBorder() );

    	Container contentPane = this.getContentPane();
	GridBagConstraints gbc = new GridBagConstraints();
	gbc.anchor = GridBagConstraints.WEST;
	gbc.fill   = GridBagConstraints.HORIZONTAL;

	// Each row is built from gridwidth 1 cells and closed by a REMAINDER cell: row label, strut,
	// current value, strut, pending control, strut, then a button or filler.
	if( pending )
	{
	    JLabel temp1  = new JLabel("Bus Reset On Power Up:");
	    JLabel temp2  = new JLabel("Enable Termination:");
	    JLabel temp3  = new JLabel("Alternate Initiator ID:");
	    JLabel temp4  = new JLabel( "Current" );
	    JLabel temp5  = new JLabel( "Pending" );
	    JLabel currentPwr = new JLabel( String.valueOf(currentpwrup) );

	    temp1.setForeground( Color.black );
	    temp1.setFont(new Font("Dialog", Font.PLAIN, 12));
	    temp2.setForeground( Color.black );
	    temp2.setFont(new Font("Dialog", Font.PLAIN, 12));
	    temp3.setForeground( Color.black );
	    temp3.setFont(new Font("Dialog", Font.PLAIN, 12));
	    currentPwr.setForeground( Color.black );
	    currentPwr.setFont(new Font("Dialog", Font.PLAIN, 12));

	    temp4.setForeground( Color.black );
	    temp5.setForeground( Color.black );

	    // The row labels temp1 and temp2 carry the captions, so the checkboxes keep only their
	    // boxes.
	    chkbox_PwrUpReset.setText("");
	    chkbox_TerminEnabled.setText("");

	    gbc.gridwidth = 1;

	    // Header row: an empty caption cell, then the "Current" and "Pending" column titles.
	    contentPane.add( new JLabel(""), gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );

	    contentPane.add( temp4, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );

	    contentPane.add( temp5, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );

	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( new JLabel(""), gbc );
	    contentPane.add( Box.createVerticalStrut(10), gbc );

	    gbc.gridwidth = 1;	// =========== sync ==========

	    contentPane.add( temp1, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    // Shows Enabled/Disabled instead of the true/false text the label was created with.
	    currentPwr.setText("Disabled");
	    if( currentpwrup )
		currentPwr.setText("Enabled");
	    contentPane.add( currentPwr, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    contentPane.add( chkbox_PwrUpReset, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );

	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( but_OK, gbc );
	    contentPane.add( Box.createVerticalStrut(10), gbc );

	    gbc.gridwidth = 1;	// ================ sync =============

	    contentPane.add( temp2, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    JLabel termLabel = new JLabel("Disabled");
	    termLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
	    termLabel.setForeground( Color.black );
	    // Only code 1 reads Enabled; 0 and 2 both show Disabled.
	    if( currentTerm == 1 )
		termLabel.setText("Enabled");
	    contentPane.add( termLabel, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    contentPane.add( chkbox_TerminEnabled, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );

	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( but_Cancel, gbc );
	    contentPane.add( Box.createVerticalStrut(10), gbc );

	    gbc.gridwidth = 1;	// ================ sync =============

	    contentPane.add( temp3, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    JLabel currentAlt = new JLabel( String.valueOf(currentAltID) );
	    currentAlt.setFont(new Font("Dialog", Font.PLAIN, 12));
	    currentAlt.setForeground( Color.black );
	    // A non-negative current ID goes on this row; a negative one goes on the next row beside
	    // Automatic. The two tests exclude each other, so the one label is added only once.
	    if( currentAltID >= 0 )
		 contentPane.add( currentAlt, gbc );
	    else
		contentPane.add( new JLabel(""), gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    contentPane.add( cb_AltHostID, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );

	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( Box.createVerticalStrut(10), gbc );

	    gbc.gridwidth = 1;	// ================ sync =============

	    contentPane.add( new JLabel(""), gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    // Shows the automatic ID by magnitude, e.g. -5 is displayed as 5.
	    if( currentAltID < 0 )	// automatic on ?
	    {
		currentAlt.setText( String.valueOf(Math.abs(currentAltID)) );
		contentPane.add( currentAlt, gbc );
	    }
	    else
		contentPane.add( new JLabel(""), gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    contentPane.add( altHost_cbx, gbc );
	    contentPane.add( Box.createHorizontalStrut(20), gbc );
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( new JLabel(""), gbc );
	    contentPane.add( Box.createVerticalStrut(10), gbc );
	}
	else
	{
    	    // Non-pending layout: two columns, with a control on the left and OK, Reset or Cancel
    	    // on the right.
    	    gbc.gridwidth = 1;
    	    contentPane.add( chkbox_PwrUpReset, gbc );
    	    contentPane.add( Box.createHorizontalStrut(40), gbc );

	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( but_OK, gbc );
	    contentPane.add( Box.createVerticalStrut(10), gbc );

	    gbc.gridwidth = 1;
	    contentPane.add( chkbox_TerminEnabled, gbc );
	    contentPane.add( Box.createHorizontalStrut(40), gbc );
	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( but_SCSIChannelReset, gbc );
	    contentPane.add( Box.createVerticalStrut(10), gbc );

	    // Groups the Automatic checkbox with the ID combo under one titled border.
	    JPanel comboP = new JPanel( new FlowLayout(FlowLayout.LEFT) );
	    comboP.add( altHost_cbx );
	    comboP.add( Box.createHorizontalStrut(5) );
	    comboP.add( cb_AltHostID );

    	    comboP.setBorder( BorderFactory.createTitledBorder(
    		new EtchedBorder(EtchedBorder.LOWERED)," Alternate InitiatorID ",
    		TitledBorder.LEFT, TitledBorder.TOP, 
    		new Font("Dialog", Font.PLAIN, 12), Color.black
    	    ) );

    	    gbc.gridwidth = 1;
    	    contentPane.add(comboP, gbc );
	    contentPane.add( Box.createHorizontalStrut(40), gbc );

	    gbc.gridwidth = GridBagConstraints.REMAINDER;
	    contentPane.add( but_Cancel, gbc );
	    contentPane.add( Box.createVerticalStrut(10), gbc );
	}

	// Uses altid < 0, whereas isAutomatic above used altid > 0. SymItem is not registered yet, so
	// only the enabled state is set here and the background set in the try block stays.
	if( altid < 0 )	// automatic mode pending
	{
	    altHost_cbx.setSelected(true);
	    cb_AltHostID.setEnabled( false );
	}
	else
	    altHost_cbx.setSelected(false);

    	//{{REGISTER_LISTENERS
    	SymMouse aSymMouse     = new SymMouse();
    	// Buttons act on mouse release and, through SymKey, on Enter; no ActionListener is
    	// attached to them.
    	but_SCSIChannelReset.addMouseListener(aSymMouse);
    	but_OK.addMouseListener(aSymMouse);
    	but_Cancel.addMouseListener(aSymMouse);

    	SymKey aSymKey = new SymKey();
    	but_SCSIChannelReset.addKeyListener(aSymKey);
    	but_OK.addKeyListener(aSymKey);
    	but_Cancel.addKeyListener(aSymKey);

	ComboboxListener comboboxListener = new ComboboxListener();
	cb_AltHostID.addActionListener(comboboxListener);

	SymItem lSymItem = new SymItem();
	chkbox_PwrUpReset.addItemListener(lSymItem);
	chkbox_TerminEnabled.addItemListener(lSymItem);
	altHost_cbx.addItemListener(lSymItem);

	addWindowListener(new SymWindow());
    	//}}

	this.show();

    }	// end dlg_AdvSCSIOptions CONSTRUCTOR


    /**
     * Discards the session by clearing changeData, even if listeners already set it; the edited
     * fields keep their values, but the caller is told not to use them.
     */
    void dlgAdvSCSIOptions_WindowClosing(java.awt.event.WindowEvent event)
    {
	changeData = false;	// don't get data but just quit
	dispose();
    } // end dlgAdvSCSIOptions_WindowClosing


    /**
     * Routes closing of this dialog only to the discard path above.
     */
    class SymWindow extends java.awt.event.WindowAdapter
    {
    	public void windowClosing(java.awt.event.WindowEvent event)
    	{
    	    Object object = event.getSource();
    	    if (object == dlg_AdvSCSIOptions.this)
    		dlgAdvSCSIOptions_WindowClosing(event);
    	}
    }


    /**
     * Same outcome as closing the window: changeData is false.
     */
    void butCancel_Selected()
    {
	changeData = false;	// don't get data but just quit
	dispose();
    }


    /**
     * Resolves the alternate ID. If Automatic is checked, the result is -1. If newAltHostID is
     * still -1, automatic was set at open and the combo never gave a valid pick, so the displayed
     * item is taken, e.g. "0" gives 0. Otherwise the listener's value stands. Power-up and
     * termination choices were already stored by their listeners.
     */
    void butOK_Selected()
    {
	if( altHost_cbx.isSelected() ) 		// automatic selection
	{
	    changeData = true;
	    newAltHostID = -1;
	}
	else if( newAltHostID == -1 )		// the ID shown is taken
	{
	    changeData = true;
	    newAltHostID = Integer.parseInt( (String)cb_AltHostID.getSelectedItem() );
	}
	dispose();
    }


    /**
     * Resolves the alternate ID exactly as OK does, then also asks the caller for a channel reset.
     */
    void butSCSIChannelReset_Selected()
    {
	if( altHost_cbx.isSelected() ) 		// automatic selection
	{
	    changeData = true;
	    newAltHostID = -1;
	}
	else if( newAltHostID == -1 )		// the ID shown is taken
	{
	    changeData = true;
	    newAltHostID = Integer.parseInt( (String)cb_AltHostID.getSelectedItem() );
	}
	resetChannel = true;
	dispose();
    }


    /**
     * Dispatches by source, so one instance serves all three buttons.
     */
    class SymMouse extends java.awt.event.MouseAdapter
    {
    	public void mouseReleased(java.awt.event.MouseEvent event)
    	{
    	    Object object = event.getSource();
    	    if (object == but_OK)
    		butOK_Selected();
    	    else if (object == but_Cancel)
    		butCancel_Selected();
    	    else if (object == but_SCSIChannelReset)
    		butSCSIChannelReset_Selected();
    	}
    }


    class SymKey extends java.awt.event.KeyAdapter
    {
    	public void keyPressed(java.awt.event.KeyEvent event)
    	{
    	    // Only Enter on a focused button triggers its action; other keys are ignored.
    	    if (event.getKeyCode() != KeyEvent.VK_ENTER)
    		return;
    	    Object object = event.getSource();
    	    if (object == but_OK)
    		butOK_Selected();
    	    else if (object == but_Cancel)
    		butCancel_Selected();
    	    else if (object == but_SCSIChannelReset)
    		butSCSIChannelReset_Selected();
    	}
    }


    /**
     * The modal warning blocks each time the box is unchecked, until the user dismisses it; both
     * branches mark the data changed.
     */
    void chkboxTerminEnabled_itemStateChanged(java.awt.event.ItemEvent event)
    {
	if( chkbox_TerminEnabled.isSelected() )
	    termEnabled = 1;		// Enabled
	else
	{
	    termEnabled = 0;		// Disabled
	    new dlg_AttentionUser(
		(Frame)this.getParent(),	// parent
		true,				// modal
		"Warning!",			// title
		"Failure to properly terminate BOTH ends of the SCSI Bus",	// text
		"may result in I/O failure.",	// text
		false				// OK only
	    );
	}
	changeData = true;
    }


    /**
     * Stores the new state directly; no validation is needed for a boolean.
     */
    void chkbox_PwrUpReset_itemStateChanged(java.awt.event.ItemEvent event)
    {
	pwrUpReset = chkbox_PwrUpReset.isSelected();
	changeData = true;
    }


    /**
     * Accepts a combo pick unless it equals the host ID. For example, with host ID 7, choosing "7"
     * shows an error and restores the earlier selection: item 0 when automatic was pending,
     * otherwise index newAltHostID.
     */
    class ComboboxListener implements java.awt.event.ActionListener
    {
    	public void actionPerformed( java.awt.event.ActionEvent event )
    	{
    	    Object object = event.getSource();
    	    if (object == cb_AltHostID)
	    {
		// Items are all numeric strings built in the constructor, so this parse cannot fail on
		// them.
		Integer i = new Integer(
		    (String)cb_AltHostID.getSelectedItem() );

		if( i.intValue() == newHostID )
		{
		    String str1 = new String(
			"Invalid Alternate Host ID value! This value cannot"
		    );
		    String str2 = new String(
			"be the same as the Host ID value. Please re-enter a new value."
		    );
		    new dlg_AttentionUser(
			(Frame)dlg_AdvSCSIOptions.this.getParent(),
			true, "Error!",
			str1, str2, false
		    );

		    // The restore goes through setSelectedIndex, which can throw for an index outside 0 to
		    // 15; the exception is only printed.
		    try
		    {
			// restore back to ORIGINAL default
			if( newAltHostID == -1 )
			    cb_AltHostID.setSelectedIndex(0);
			else
			    cb_AltHostID.setSelectedIndex(newAltHostID);
		    }
		    catch (java.lang.Exception e)
		    {
			System.out.println("cb_AltHostID creation - "+e.toString());
		    }

		}
		else
		{
		    // Records the pick, so OK keeps it unless Automatic is checked.
		    newAltHostID = i.intValue();
		    changeData = true;
		}
	    }
	}
    }


    /**
     * Routes checkbox changes. Toggling Automatic only enables or disables the combo and shades
     * it; newAltHostID is left for OK or Reset to resolve.
     */
    class SymItem implements java.awt.event.ItemListener
    {
    	public void itemStateChanged(java.awt.event.ItemEvent event)
    	{
    	    Object object = event.getSource();
    	    if (object == chkbox_PwrUpReset)
    		chkbox_PwrUpReset_itemStateChanged(event);
    	    else if (object == chkbox_TerminEnabled)
    		chkboxTerminEnabled_itemStateChanged(event);
	    else if( object == altHost_cbx )
	    {
		if( altHost_cbx.isSelected() )
		{
		    cb_AltHostID.setEnabled( false );
		    cb_AltHostID.setBackground( Color.gray );
		}
		else
		{
		    cb_AltHostID.setEnabled( true );
		    cb_AltHostID.setBackground( Color.white );
		}
	    }
    	}
    }


}	// end of DLG_ADVSCSIOPTIONS
