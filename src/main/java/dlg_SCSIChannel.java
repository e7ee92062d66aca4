/*
 * Shows a modal dialog for one SCSI channel's settings and collects the user's edits in public
 * fields, which the caller reads after the constructor returns. The constructor takes the pending
 * values from a ScsiChannelDeviceChangesPending and the current values from a NodeData, then
 * builds a grid. When pending changes exist, the grid has an extra Current column. Listeners are
 * attached only after every control has its initial state, and the dialog then blocks in show()
 * until a button disposes it. The handlers update newHostID, newAltHostID, pwrUpReset, termEnabled
 * and the changeData, resetChannel and rescanChannel flags. An alternate host ID of -1 means
 * automatic and is reconciled with the Automatic checkbox when OK, Reset or Re-scan closes the
 * dialog.
 */
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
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

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.LineBorder;

/**
 * Because show() on a modal JDialog blocks until dispose(), the public fields already hold the
 * final choices when the constructor returns to the caller.
 */
public class dlg_SCSIChannel extends JDialog
{	
	/**
	 * Set by every edit handler. OK, Reset and Re-scan also set it when the Automatic box is
	 * checked or has just been unchecked. Cancel clears it, and so does answering No to the
	 * Re-scan prompt.
	 */
	public boolean changeData = false;
	/**
	 * Set only by the Reset button or by a reset chosen in the advanced options dialog; both paths
	 * also close this dialog.
	 */
	public boolean resetChannel = false;
	public boolean rescanChannel = false;
	/**
	 * Holds a host ID from 0 to 15 as chosen in cb_HostID. It starts at the pending value and is
	 * changed only through the combo listener.
	 */
	public int newHostID;
	/**
	 * -1 means automatic; otherwise a combo index from 0 to 15.
	 */
	public int newAltHostID;
	/**
	 * Both max values are copied from the pending object, and no control in this dialog edits
	 * them.
	 */
	public int newMaxBusID;
	public int newMaxLUNsPerID;
	public boolean pwrUpReset = true;
	/**
	 * 0 means termination off and 1 means on. A pending value of 2 leaves the termination checkbox
	 * disabled.
	 */
	public int termEnabled;
	private long request = 0;

	/**
	 * Gives 16 combo entries, 0 through 15, so each entry's index equals its ID; the code relies
	 * on this when it mixes setSelectedIndex(id) with parsing the selected string.
	 */
	private static int MAX_HOST_ID = 15;
	
	String productType;

	/**
	 * The current* values come from the NodeData. They fill the Current column and are passed to
	 * the advanced options dialog, but they are never edited here.
	 */
	int currentHostID;
	int currentAltHostID;
	boolean currentpwrUpReset;
	/**
	 * Chooses both the dialog size and whether the Current column is built.
	 */
	boolean pending;
	int currentTermination;

	Sanmgr		sanmgr;

	JPanel		rbpanel_SCSIChMode; 


	JComboBox	cb_HostID;
	/**
	 * Index 0 is Initiator and index 1 is Target; both the constructor and MyAction depend on this
	 * order.
	 */
	JComboBox	channelType_cb = new JComboBox( new Object[]{"Initiator", "Target"} );
	ButtonGroup	Group1;
	JRadioButton	rbut_SCSIChModeTarget, rbut_SCSIChModeInitiator;

	JLabel		label2;
	JLabel		label3;
	JLabel		label4, label4a;
	JLabel		label5;
	JLabel		label6, label6a;
	JLabel		label7;
	JButton		but_SCSIBusRescan, but_SCSIFlashLED;
	JButton		but_SCSIChannelOK, but_SCSIChannelCancel;
	JButton		but_AdvOptions;
	JButton		but_SCSIChannelReset;
	JLabel maxLUNsPerID;
	
	JLabel label8, label9, label10;
	JCheckBox chkbox_PwrUpReset;
	JCheckBox chkbox_TerminEnabled;
	JComboBox cb_AltHostID;
	
	JCheckBox altHost_cbx = new JCheckBox("Automatic");
	/**
	 * True when the node reports any of the three advanced capability bits. When false, the
	 * power-up reset, termination and alternate ID rows show "Unavailable" instead of controls.
	 */
	boolean showAdvancedOptions = false; 
	
	/**
	 * Each panel uses a CardLayout: card "First" is a placeholder for Target mode and card
	 * "Second" is the editable control for Initiator mode.
	 */
	JPanel hostPanel = new JPanel();
	JPanel altHostPanel = new JPanel();
	JPanel altHostPanel2 = new JPanel();
	
	public dlg_SCSIChannel( Frame parent, boolean modal, ScsiChannelDeviceChangesPending vals, NodeData nd, int bcFlags, boolean pending ) 
	{
    		super(parent, modal);
		getContentPane().setLayout(new BorderLayout());
		
		this.pending = pending;
		
		// The pending layout adds a Current column, so it needs the wider size.
		if(pending) {
			setSize(550,245);
		}
		else {
			setSize(440,210);
		}
		// Positioning the window in centre of the screen
		setTitle("SCSI Channel Parameters ");
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		// getBounds() already reflects the setSize above, so this centres the dialog on the screen
		// before it is shown.
		setLocation(dim.width/2 - r.width/2, dim.height/2 - r.height/2);

		// The parent must be a Sanmgr; any other Frame makes this cast throw ClassCastException.
		sanmgr = (Sanmgr) parent;
		this.productType = new String(sanmgr.curAgentName);

		if( ( (bcFlags & NodeData.BC_SCSI_ALT_HOST_ID) > 0) || ( (bcFlags & NodeData.BC_SCSI_RESET_ON_PWRUP) > 0) || ( (bcFlags & NodeData.BC_SCSI_MULTI_INIT) > 0) ) {
			showAdvancedOptions = true;
		}

		label8 = new JLabel("Bus Reset On Power Up:");
		label8.setForeground(showAdvancedOptions?Color.black:Color.gray);
    		label8.setFont( new Font("Dialog", Font.PLAIN , 12));

		label9 = new JLabel("Enable Termination:");
		label9.setForeground(showAdvancedOptions?Color.black:Color.gray);
    		label9.setFont( new Font("Dialog", Font.PLAIN , 12));

		label10 = new JLabel("Alternate Initiator ID:");
		label10.setForeground(showAdvancedOptions?Color.black:Color.gray);
    		label10.setFont( new Font("Dialog", Font.PLAIN , 12));

		label7 = new JLabel("Max LUNs per ID:");
		label7.setForeground(Color.black);
    		label7.setFont( new Font("Dialog", Font.PLAIN , 12));

		maxLUNsPerID = new JLabel();
		maxLUNsPerID.setText( Long.toString(vals.getScsiMaxLunsPerID()) );
		maxLUNsPerID.setForeground(Color.black);
    		maxLUNsPerID.setFont( new Font("Dialog", Font.PLAIN , 12));
		// The long value is narrowed to int for the public result field.
		newMaxLUNsPerID = (int) vals.getScsiMaxLunsPerID();
		
		label3 = new JLabel("Host ID:");
		label3.setForeground(Color.black);
    		label3.setFont( new Font("Dialog", Font.PLAIN , 12));

		cb_HostID = new JComboBox();
		cb_HostID.setEditable( false );
		cb_HostID.setBackground(Color.white);
		
		try {
			for (int i=0; i<=MAX_HOST_ID; i++) {
				Integer istr = new Integer(i);
				cb_HostID.addItem(istr.toString());
			}
			// The pending host ID must be between 0 and 15. Any other value makes setSelectedIndex
			// throw IllegalArgumentException, which is caught here, and newHostID then keeps its
			// default of 0 because the assignment below is skipped.
			cb_HostID.setSelectedIndex( (int) vals.getScsiHostID() );
			newHostID = (int) vals.getScsiHostID();
		}
		catch(Exception e) {
			System.out.println("CB_HostID creation - "+e.toString());
		}

		Group1 = new ButtonGroup();
		rbut_SCSIChModeInitiator = new JRadioButton("Initiator", false);
		rbut_SCSIChModeInitiator.setSelected(false);
		Group1.add(rbut_SCSIChModeInitiator);
		rbut_SCSIChModeTarget = new JRadioButton("Target", false);
		rbut_SCSIChModeTarget.setSelected(false);
		Group1.add(rbut_SCSIChModeTarget);		
		boolean pendingIsTarget = false;
		// Channel mode 0 means Target and 1 means Initiator. Any other value leaves both radio
		// buttons unselected and the combo on its default first item (Initiator), with
		// pendingIsTarget false.
		long x = vals.getScsiChMode();
		request = x;
		
		if(x==0) {
			rbut_SCSIChModeTarget.setSelected(true);	
			// The action listener is not attached yet, so this selection does not set changeData.
			channelType_cb.setSelectedIndex(1);
			cb_HostID.setEnabled(false);
			label3.setForeground(Color.gray);
			pendingIsTarget = true;
		} 
		else if(x==1) {
			rbut_SCSIChModeInitiator.setSelected(true);
			channelType_cb.setSelectedIndex(0);
		}

		x = nd.getScsiMaxSpeed();
		String maxSpeed;
		// Speed codes 0, 1 and 2 map to the three named rates; any other code shows "unknown".
		if(x==0) {
			maxSpeed = new String("Async");
		}
		else if(x==1) {
			maxSpeed = new String("Fast(10Mhz)");
		}
		else if(x==2) {
			maxSpeed = new String("Ultra(20Mhz)");
		}
		else {
			maxSpeed = new String("unknown");
		}

		label4 = new JLabel("Max Speed: ");
		label4.setForeground(Color.black);
    		label4.setFont( new Font("Dialog", Font.PLAIN , 12));

		label4a = new JLabel( maxSpeed );
		label4a.setForeground(Color.black);
    		label4a.setFont( new Font("Dialog", Font.PLAIN , 12));

		label6 = new JLabel("Max IDs per bus: ");
		label6.setForeground(Color.black);
    		label6.setFont( new Font("Dialog", Font.PLAIN , 12));

		label6a = new JLabel( Long.toString(vals.getScsiMaxIDperBus()) );
		label6a.setForeground(Color.black);
    		label6a.setFont( new Font("Dialog", Font.PLAIN , 12));
		newMaxBusID = (int) vals.getScsiMaxIDperBus();

		but_SCSIBusRescan = new JButton("  Re-scan SCSI Bus  ");
		but_SCSIBusRescan.setBorder(BorderFactory.createRaisedBevelBorder());
		but_SCSIFlashLED = new JButton("Identify Channel");
		but_SCSIFlashLED.setBorder(BorderFactory.createRaisedBevelBorder());
		but_SCSIChannelOK = new JButton("OK");
		but_SCSIChannelOK.setBorder(BorderFactory.createCompoundBorder(
				new LineBorder(Color.black),
				BorderFactory.createRaisedBevelBorder()));
		but_SCSIChannelCancel = new JButton("Cancel");
		but_SCSIChannelCancel.setBorder(BorderFactory.createRaisedBevelBorder());
		but_AdvOptions = new JButton("  Advanced Options...  ");
		but_AdvOptions.setBorder(BorderFactory.createRaisedBevelBorder());
		but_SCSIChannelReset = new JButton("  Reset  ");
		but_SCSIChannelReset.setBorder(BorderFactory.createRaisedBevelBorder());

		// This is the same three-flag test that sets showAdvancedOptions above.
		boolean advOptAvailable = ( ((bcFlags & NodeData.BC_SCSI_ALT_HOST_ID) > 0) | ((bcFlags & NodeData.BC_SCSI_RESET_ON_PWRUP) > 0) | 
			((bcFlags & NodeData.BC_SCSI_MULTI_INIT) > 0) ) ? true:false;
		if(advOptAvailable) {
			but_AdvOptions.setEnabled(true);
		}
		else {
			but_AdvOptions.setEnabled(false);
		}

		newAltHostID = (int)(vals.getScsiAltHostID());
		pwrUpReset = vals.getScsiResetOnPowerUp();
		termEnabled = (int)(vals.getScsiTermination());
		
		currentHostID = (int)(nd.getHostID());
		currentAltHostID = nd.getScsiAltHostID();
		currentTermination = nd.getTermination();
		currentpwrUpReset = nd.getScsiPwrUpReset();
		

		// Checkboxes for power-up reset and termination
		chkbox_PwrUpReset = new JCheckBox();
		chkbox_PwrUpReset.setSelected(pwrUpReset);

		chkbox_TerminEnabled = new JCheckBox();
		// A value of 2 disables the checkbox, 1 checks it and 0 unchecks it. Any other value
		// leaves it enabled and unchecked.
		if(termEnabled == 0x02) {
			chkbox_TerminEnabled.setEnabled(false);
		}
		else if(termEnabled == 0x01) {
			chkbox_TerminEnabled.setSelected(true);
		}
		else if(termEnabled == 0x00) {
			chkbox_TerminEnabled.setSelected(false);
		}

		// Combobox for the alternate host ID
		cb_AltHostID = new JComboBox();
		try {
			cb_AltHostID.setBackground(Color.white);
			for (int i = 0; i<=MAX_HOST_ID; i++) {
				Integer istr = new Integer(i);
				cb_AltHostID.addItem(istr.toString());
			}
			// With automatic pending (-1), the combo shows the current alternate ID when it is
			// above 0, otherwise entry 0. For example, current 7 selects 7, and current -1 selects
			// 0.
			if(newAltHostID == -1) {
			        cb_AltHostID.setSelectedIndex( (currentAltHostID>0) ? currentAltHostID:0 );
			    }
		    else {
			    cb_AltHostID.setSelectedIndex(newAltHostID);
			}
			cb_AltHostID.setVisible(true);
			cb_AltHostID.setEnabled(true);
		}
		catch (Exception e) {
			System.out.println("cb_AltHostID creation - "+e.toString());
		}

		// Layout
		Container contentPane = getContentPane();
		// Each row adds cells of width 1 separated by 20-pixel struts, then a REMAINDER cell that
		// ends the row, then a REMAINDER vertical strut that forms its own spacer row. In pending
		// mode the columns are label, Current, Pending and button; otherwise they are label,
		// Pending and button.
		contentPane.setLayout(new GridBagLayout());
		JPanel panel1 = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		JLabel temp1 = new JLabel("Channel Mode:");
		JLabel temp2 = new JLabel("Host ID:");
		JLabel temp3 = new JLabel("Current");
		JLabel temp4 = new JLabel("Pending");
		temp1.setForeground(Color.black);
		temp1.setFont( new Font("Dialog", Font.PLAIN , 12));
		temp2.setForeground(Color.black);
		temp2.setFont( new Font("Dialog", Font.PLAIN , 12));
		temp3.setForeground(Color.black);
		temp4.setForeground(Color.black);
		
		// The heading row exists only in pending mode, so the column titles line up with the extra
		// Current column.
		if(pending) {

			// Heading Top Row
			gbc.gridwidth = 1;
			contentPane.add(new JLabel(""), gbc);
			contentPane.add(Box.createHorizontalStrut(20), gbc);

			contentPane.add(temp3, gbc);
			contentPane.add(Box.createHorizontalStrut(20), gbc);

			contentPane.add(temp4, gbc);
			contentPane.add(Box.createHorizontalStrut(20), gbc);

			gbc.gridwidth = GridBagConstraints.REMAINDER;
			contentPane.add(new JLabel(""), gbc);
			contentPane.add(Box.createVerticalStrut(10), gbc);
		}
		
		// Row 1;
		gbc.gridwidth = 1;
		contentPane.add(temp1, gbc);
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		// isTarget describes the current mode taken from NodeData, while pendingIsTarget describes
		// the pending mode; the Current and Pending columns use them separately.
		boolean isTarget = true;
		if(pending) {
			long temp = nd.getChannelMode();
			JLabel chType = new JLabel("Target ");
			chType.setFont( new Font("Dialog", Font.PLAIN , 12));
			chType.setForeground(Color.black);
			// A current mode of 0 keeps the "Target " text; any other value shows Initiator.
			if(temp == 0) {
				// TARGET
			}
			else {
				chType.setText("Initiator ");
				isTarget = false;
			}
			contentPane.add(chType, gbc);
			contentPane.add(Box.createHorizontalStrut(20), gbc);
		}
		
		channelType_cb.setBackground(Color.white);
		contentPane.add(channelType_cb, gbc);
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(but_SCSIChannelOK, gbc);
		contentPane.add(Box.createVerticalStrut(7), gbc);
		
		// Row 2:
		gbc.gridwidth = 1;
		contentPane.add(temp2, gbc);
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		if(pending) {
			JLabel hostIDLabel = new JLabel( nd.getsHostID() );
			// The host ID does not apply to a channel that is currently a target, so the current
			// value is replaced by greyed text.
			if(isTarget) {
				hostIDLabel.setText("Not Applicable");
				hostIDLabel.setForeground(Color.gray);
			}
			else {
				hostIDLabel.setForeground(Color.black);
			}
			
			hostIDLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
			contentPane.add(hostIDLabel, gbc);
			contentPane.add(Box.createHorizontalStrut(20), gbc);
		}

		JLabel tempHostLabel = new JLabel("Not Applicable");
		tempHostLabel.setForeground(Color.gray);
    		tempHostLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
		hostPanel.setLayout(new CardLayout());
		hostPanel.add(tempHostLabel, "First");
		hostPanel.add(cb_HostID, "Second");
		// The pending mode picks the initial card; MyAction switches it later when the channel
		// type changes.
		if(pendingIsTarget) {
			((CardLayout)hostPanel.getLayout()).show( hostPanel, "First");
		}
		else {
			((CardLayout)hostPanel.getLayout()).show( hostPanel, "Second");
		}
		contentPane.add(hostPanel, gbc);
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(but_SCSIBusRescan, gbc);
		contentPane.add(Box.createVerticalStrut(7), gbc);

		// Row 3:
		gbc.gridwidth = 1;
		contentPane.add(label8, gbc);
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		if(pending) {
			// The Current column shows the NodeData state only when advanced options are
			// available.
			JLabel pwrUpResetLabel = new JLabel(currentpwrUpReset?"Enabled":"Disabled");
			pwrUpResetLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
			pwrUpResetLabel.setForeground(Color.black);
			if(showAdvancedOptions) {
				contentPane.add(pwrUpResetLabel, gbc);
			}
			else {
				JLabel unavailableLabel = new JLabel("Unavailable");
				unavailableLabel.setForeground(Color.gray);
    		 			unavailableLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
				contentPane.add(unavailableLabel, gbc);
			}
			contentPane.add(Box.createHorizontalStrut(20), gbc);
			chkbox_PwrUpReset.setText("");
		}
		
		if(showAdvancedOptions) {
			contentPane.add(chkbox_PwrUpReset, gbc);	
		}
		else {
			JLabel unavailableLabel = new JLabel("Unavailable");
			unavailableLabel.setForeground(Color.gray);
    		 		unavailableLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
			contentPane.add(unavailableLabel, gbc);
		}
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(but_SCSIChannelReset, gbc);
		contentPane.add(Box.createVerticalStrut(7), gbc);
		
		// Row 4:
		gbc.gridwidth = 1;
		contentPane.add(label9, gbc);
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		if(pending) {
			// Only a current termination of 1 reads as Enabled; 0, 2 and any other value read as
			// Disabled.
			JLabel enableTermLabel = new JLabel( (currentTermination==1)?"Enabled":"Disabled" );
			enableTermLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
			enableTermLabel.setForeground(Color.black);
			if(showAdvancedOptions) {
				contentPane.add(enableTermLabel, gbc);
			}
			else {
				JLabel unavailableLabel = new JLabel("Unavailable");
				unavailableLabel.setForeground(Color.gray);
    		 			unavailableLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
				contentPane.add(unavailableLabel, gbc);
			}
			contentPane.add(Box.createHorizontalStrut(20), gbc);
			chkbox_TerminEnabled.setText("");
		}
		if(showAdvancedOptions) {
			contentPane.add(chkbox_TerminEnabled, gbc);
		}
		else {
			JLabel unavailableLabel = new JLabel("Unavailable");
			unavailableLabel.setForeground(Color.gray);
    		 		unavailableLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
			contentPane.add(unavailableLabel, gbc);
		}
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		contentPane.add(but_SCSIChannelCancel, gbc);
		contentPane.add(Box.createVerticalStrut(7), gbc);
		
		// Row 5:
		gbc.gridwidth = 1;
		contentPane.add(label10, gbc);
		contentPane.add(Box.createHorizontalStrut(20), gbc);
		
		if(pending) {
			if(showAdvancedOptions) {
				// -1 is shown as "Auto", and a current Target mode overrides either text with "Not
				// Applicable". Values below -1 add an empty label in place of this one.
				JLabel currentAlt = new JLabel(String.valueOf(currentAltHostID));
				if(currentAltHostID == -1) currentAlt.setText("Auto");
				currentAlt.setForeground(Color.black);
				if(isTarget) {
					currentAlt.setText("Not Applicable");
					currentAlt.setForeground(Color.gray);
				}
				currentAlt.setFont( new Font("Dialog", Font.PLAIN , 12));
				contentPane.add(currentAltHostID>=-1? currentAlt : new JLabel(""), gbc);
			}
			else {	
				JLabel unavailableLabel = new JLabel("Unavailable");
				unavailableLabel.setForeground(Color.gray);
    		 			unavailableLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
				contentPane.add(unavailableLabel, gbc);
			}
			contentPane.add(Box.createHorizontalStrut(20), gbc);
		}

		if(showAdvancedOptions) {
			JLabel tempAltHostLabel = new JLabel("Not Applicable");
			tempAltHostLabel.setForeground(Color.gray);
    		 		tempAltHostLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
			altHostPanel.setLayout(new CardLayout());
			altHostPanel.add(tempAltHostLabel, "First");
			altHostPanel.add(cb_AltHostID, "Second");
			if(pendingIsTarget) {
				((CardLayout)altHostPanel.getLayout()).show( altHostPanel, "First");
			}
			else {
				((CardLayout)altHostPanel.getLayout()).show( altHostPanel, "Second");
			}
			contentPane.add(altHostPanel, gbc);	
		}
		else {
			JLabel unavailableLabel = new JLabel("Unavailable");
			unavailableLabel.setForeground(Color.gray);
    		 		unavailableLabel.setFont( new Font("Dialog", Font.PLAIN , 12));
			contentPane.add(unavailableLabel, gbc);
		}
		contentPane.add(Box.createHorizontalStrut(20), gbc);

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		// The empty REMAINDER label ends row 5 without putting a button in the right-hand column.
		contentPane.add(new JLabel(""), gbc);

		// Row 6: "Automatic" checkbox for the alternate host ID
		gbc.gridwidth = 1;
		if(pending) {
			JLabel currentAlt = new JLabel( String.valueOf(newAltHostID) );
			currentAlt.setFont( new Font("Dialog", Font.PLAIN , 12));
			currentAlt.setForeground(Color.black);
			contentPane.add(new JLabel(""), gbc);	// Left column
			contentPane.add(Box.createHorizontalStrut(20), gbc);
			// Both branches put an empty-text label in the middle column, which keeps the row
			// aligned with the Current column.
			if(showAdvancedOptions && (currentAltHostID<0) ) {
				currentAlt.setText("");
				contentPane.add(currentAlt, gbc);
			}
			else {
				contentPane.add(new JLabel(""), gbc);	// Middle column
			}
			contentPane.add(Box.createHorizontalStrut(20), gbc);
		}
		else {
			contentPane.add(new JLabel(""), gbc);
			contentPane.add(Box.createHorizontalStrut(20), gbc);
		}
		
		// The Automatic checkbox is shown only in Initiator mode, in step with the alternate ID
		// combo above it.
		if(showAdvancedOptions) {
			altHostPanel2.setLayout(new CardLayout());
			altHostPanel2.add(new JLabel(), "First");
			altHostPanel2.add(altHost_cbx, "Second");
			if(pendingIsTarget) {
				((CardLayout)altHostPanel2.getLayout()).show( altHostPanel2, "First");
			}
			else {
				((CardLayout)altHostPanel2.getLayout()).show( altHostPanel2, "Second");
			}
			contentPane.add(altHostPanel2, gbc);	
		}
		else {
			 contentPane.add(new JLabel(""), gbc);	// Ignored if Advanced Options button is grayed
		}
		
		// This runs before the item listener is attached, so the combo is disabled but keeps its
		// white background, and changeData stays false.
		if(vals.getScsiAltHostID() == -1) {
			cb_AltHostID.setEnabled(false);
			altHost_cbx.setSelected(true);
		}

		// Listeners are attached only now, so the setup selections above do not set changeData or
		// raise the termination warning.
		MyAction actionListener = new MyAction();
		but_SCSIChannelOK.addActionListener(actionListener);
        	but_SCSIChannelCancel.addActionListener(actionListener);
        	but_SCSIFlashLED.addActionListener(actionListener);
		but_SCSIBusRescan.addActionListener(actionListener);
		channelType_cb.addActionListener(actionListener);
		but_SCSIChannelReset.addActionListener(actionListener);

		ComboboxListener comboboxListener = new ComboboxListener();
		cb_AltHostID.addActionListener(comboboxListener);
		cb_HostID.addActionListener(comboboxListener);

		// add Listeners
		SymItem lSymItem = new SymItem();
		chkbox_PwrUpReset.addItemListener(lSymItem);
		chkbox_TerminEnabled.addItemListener(lSymItem);
		altHost_cbx.addItemListener(lSymItem);

		// show
		show();
		
	}

	/**
	 * Folds the Automatic checkbox into newAltHostID before closing. If the box is checked, the
	 * result is -1. If it was unchecked but newAltHostID is still -1, the combo's current entry is
	 * taken. For example, pending -1, combo showing 7, box unchecked gives 7.
	 */
	void butSCSIBusRescan_MousePressed() {
		if(altHost_cbx.isSelected()) {
		    changeData = true;		//note change data
			newAltHostID = -1;		//set new data to -1 (automatic)
		}
		else if(newAltHostID == -1) {
		    changeData = true;
			newAltHostID = Integer.parseInt((String)cb_AltHostID.getSelectedItem());
		}
		
	    rescanChannel = true;
		// A checked Automatic box always sets changeData above, so the prompt appears whenever the
		// box is checked, even if nothing else was edited.
		if(changeData) {
			dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)this.getParent(),
			true, "Attention!", "Make changes before 'rescanning'?", null, true);
			if(!dlg.yes) {				// pressing 'No' discards unsaved data changes
				changeData = false;
			}
		}
		dispose();
	}

	/**
	 * Clears the three flags but leaves the new* fields as edited; changeData false tells the
	 * caller to ignore them.
	 */
	void butSCSIChannelCancel_MousePressed() {
		changeData = false;
		resetChannel = false;
		rescanChannel = false;
		dispose();
	}

	/**
	 * Applies the same Automatic reconciliation as Re-scan and Reset, then closes. The flags keep
	 * whatever the edit handlers set.
	 */
	void butSCSIChannelOK_MousePressed() {
	    
		if(altHost_cbx.isSelected()) {
		    changeData = true;		//note change data
			newAltHostID = -1;		//set new data to -1 (automatic)
		}
		else if(newAltHostID == -1) {
		    changeData = true;
			newAltHostID = Integer.parseInt((String)cb_AltHostID.getSelectedItem());
		}
		
		dispose();
	}

	/**
	 * Performs the same reconciliation, then marks the channel for reset and closes.
	 */
	void butSCSIChannelReset_Selected() {
		if(altHost_cbx.isSelected()) {
		    changeData = true;		//note change data
			newAltHostID = -1;		//set new data to -1 (automatic)
		}
		else if(newAltHostID == -1) {
		    changeData = true;
			newAltHostID = Integer.parseInt((String)cb_AltHostID.getSelectedItem());
		}
		resetChannel = true;
		dispose();
	}
	
	/**
	 * Opens the modal LED dialog; this method reads nothing back from it.
	 */
	void butSCSIFlashLED_MousePressed() {
		dlg_FlashLED dlg;
		dlg = new dlg_FlashLED((Frame)this.getParent(), true, 
							"Flash SCSI Channel LED", "Turn LED On", false);
	}

	/**
	 * Passes both pending and current values to the advanced dialog. Only the alternate ID,
	 * power-up reset and termination are copied back, and only when that dialog reports a change;
	 * newHostID is passed but not read back.
	 */
	void but_AdvOptions_MousePressed() {
		dlg_AdvSCSIOptions dlg = new dlg_AdvSCSIOptions(
		(Frame) this.getParent(), true,
		newHostID, newAltHostID, pwrUpReset, termEnabled, 
		currentHostID, currentAltHostID, currentpwrUpReset, currentTermination, pending
		);

		if(dlg.changeData) {
			changeData = true;
			newAltHostID = dlg.newAltHostID;
			pwrUpReset = dlg.pwrUpReset;
			termEnabled = dlg.termEnabled;
		}
		// A reset chosen in the advanced dialog also closes this dialog, just as the Reset button
		// does.
		if(dlg.resetChannel) {
			resetChannel = true;
			dispose();
		}
	}

	/******************************************************************
	 * checkbox
	 *****************************************************************/
	void chkboxTerminEnabled_itemStateChanged (ItemEvent event) {
	        // A checked box stores 1 and an unchecked box stores 0. Either way the earlier value
	        // 2, which disabled the box, is no longer kept.
	        if(chkbox_TerminEnabled.isSelected()) {
				termEnabled = 0x01;
			}
			else {
				termEnabled = 0x00;
				// The warning is modal and only informs; the unchecked state and changeData stand
				// whatever the user answers.
				dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)this.getParent(),
					true, "Warning!", "Failure to properly terminate BOTH ends of the SCSI Bus"
					, "may result in I/O failure."
					, false);

			}
			changeData = true;
	}
	
	void chkbox_PwrUpReset_itemStateChanged(ItemEvent event) {
		// The field mirrors the checkbox directly, and any toggle counts as a change even if the
		// box is toggled back.
		pwrUpReset = chkbox_PwrUpReset.isSelected(); 
		changeData = true;
	}

	/******************************************************************
	 * SymItem
	 *****************************************************************/
	class SymItem implements ItemListener
	{
		/**
		 * Routes each item event by its source: the two settings checkboxes go to their handlers,
		 * and the Automatic box is handled inline.
		 */
		public void itemStateChanged(ItemEvent event)
		{
			Object object = event.getSource();
			if (object == chkbox_PwrUpReset)
				chkbox_PwrUpReset_itemStateChanged(event);
			else if (object == chkbox_TerminEnabled)
				chkboxTerminEnabled_itemStateChanged(event);
			else if (object == altHost_cbx) {
				// While Automatic is checked, the combo is disabled and greyed; its entry is only
				// read again if the box is unchecked before closing.
				if(altHost_cbx.isSelected()) {
					cb_AltHostID.setEnabled(false);
					cb_AltHostID.setBackground(Color.gray);
				}
				else {
					cb_AltHostID.setEnabled(true);
					cb_AltHostID.setBackground(Color.white);
				}
			}
		}
	}

	/******************************************************************
	 * Combobox Listener
	 *****************************************************************/
	class ComboboxListener implements ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			// Rejects an alternate ID equal to the host ID. For example, with host 3, picking 3
			// shows an error and restores the previous alternate entry, or entry 0 when the
			// alternate is automatic (-1). Any other pick is stored and marks a change.
			if (object == cb_AltHostID) {
				Integer i = new Integer((String)cb_AltHostID.getSelectedItem());
				//Checking Alt. Host ID value for 'validity'
				//Both host ID values cannot be the same.
				if( i.intValue() == newHostID ) {
					String str1 = new String("Invalid Alternate Host ID value! This value cannot");
					String str2 = new String("be the same as the Host ID value. Please re-enter a new value.");
					dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)dlg_SCSIChannel.this.getParent(),
						true, "Error!", str1, str2, false);
					try {
						if(newAltHostID == -1) {
						     cb_AltHostID.setSelectedIndex( 0 );
						}
						else {
				                   cb_AltHostID.setSelectedIndex(newAltHostID);
						}
					}
					catch (Exception e) {
						System.out.println("cb_AltHostID creation - "+e.toString());
					}
				}
				else {
					newAltHostID = i.intValue();
					changeData = true;
				}
			}

			// if new Host ID is entered and its value is same as Alternate Host ID
			else if ( object == cb_HostID ) {
				// Rejects a host ID equal to the alternate ID. When the alternate is -1
				// (automatic), no entry from 0 to 15 can match it, so every host ID is accepted.
				Integer i = new Integer( (String) cb_HostID.getSelectedItem() );
				//Both host ID values cannot be the same.
				if( i.intValue() == newAltHostID ) {
					String str1 = new String("Invalid Host ID value! This value cannot");
					String str2 = new String("be the same as the Alternate Host ID value. Please re-enter a new value.");
					dlg_AttentionUser dlg = new dlg_AttentionUser((Frame)dlg_SCSIChannel.this.getParent(),
						 true, "Error!", str1, str2, false);
					try {
						// newHostID is never set to -1 anywhere in this class, so a rejected pick
						// restores the previous host ID entry.
						if(newHostID == -1) {
						     cb_HostID.setSelectedIndex( 0 );
						}
						else {
				                   cb_HostID.setSelectedIndex(newHostID);
						}
					}
					catch (Exception e) {
						System.out.println("cb_HostID creation - "+e.toString());
					}
				}
				else {
					newHostID = i.intValue();
					changeData = true;
				}
			}
		}
	}

	/******************************************************************
	 * My Action
	 *****************************************************************/
	class MyAction implements ActionListener {
		/**
		 * One listener serves the buttons and the channel type combo, dispatching on the event
		 * source.
		 */
		public void actionPerformed(ActionEvent event) {

			Object object = event.getSource();
			if (object == but_SCSIChannelCancel) {
				butSCSIChannelCancel_MousePressed();
			}
			else if (object == but_SCSIChannelOK) {
				butSCSIChannelOK_MousePressed();
			}
			else if (object == but_SCSIFlashLED) {
				butSCSIFlashLED_MousePressed();
			}
			else if (object == but_SCSIBusRescan) {
				butSCSIBusRescan_MousePressed();
			}
			else if (object == but_AdvOptions) {
				but_AdvOptions_MousePressed();
			}
			else if (object == channelType_cb) {
				// Switching to Initiator (index 0) enables the host ID combo and shows the
				// editable cards. Switching to Target shows the placeholders. The alternate ID
				// cards are switched only when they were built, that is, when advanced options are
				// available.
				changeData = true;
				if(channelType_cb.getSelectedIndex() == 0) {
					cb_HostID.setEnabled(true);
					
					((CardLayout)hostPanel.getLayout()).show( hostPanel, "Second");
					if(showAdvancedOptions) {
						((CardLayout)altHostPanel.getLayout()).show( altHostPanel, "Second");
						((CardLayout)altHostPanel2.getLayout()).show( altHostPanel2, "Second");
					}
				}
				else {
					cb_HostID.setEnabled(false);
					
					((CardLayout)hostPanel.getLayout()).show( hostPanel, "First");
					if(showAdvancedOptions) {
						((CardLayout)altHostPanel.getLayout()).show( altHostPanel, "First");
						((CardLayout)altHostPanel2.getLayout()).show( altHostPanel2, "First");
					}
				}
			}
			else if (object == but_SCSIChannelReset) {
				butSCSIChannelReset_Selected();
			}
		}
	}

};
