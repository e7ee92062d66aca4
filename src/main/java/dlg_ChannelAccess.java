/*
 * Shows a grid of checkboxes for editing channel access: one row for each SAN connection that
 * exists (up to six) and one column for each SCSI channel (four, or two when the agent is a
 * router). The constructor places every component at fixed pixel positions, loads each box from
 * the caller's state matrix, and enables either every box, none, or a single row or column,
 * depending on the privilege flag and activeRow. The item listener sets changeAccess once any box
 * changes while edits are allowed. OK copies the boxes into the public newStates matrix only when
 * edits were both allowed and made; Cancel clears changeAccess. Callers read newStates and
 * changeAccess after the dialog is disposed.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * A dialog that is built, shown and wired up entirely in its constructor; its results live in two
 * public fields.
 */
public class dlg_ChannelAccess extends JDialog {
    // ~ Instance fields
	
    public boolean newStates[][] = new boolean[6][4];
    /**
     * True only after a privileged user has toggled at least one box and has not cancelled;
     * callers should check it before trusting newStates.
     */
    public boolean changeAccess = false;

    /**
     * Copied from the constructor argument; gates the item listener and the copy into newStates on
     * OK.
     */
    private boolean changePrivilege = false;
    /**
     * Indexed by channel number minus one; each row's labels and checkboxes are created only when
     * its flag is true, so the fields of missing rows stay null.
     */
    private boolean FCexist[] = new boolean[6];

    /**
     * The parent frame cast to Sanmgr, kept so OK can put curAgentName into its notice.
     */
    private Sanmgr sanmgr;
    /**
     * label_num3 and label_num4 stay null for a router agent; label__FCn is null whenever channel
     * n does not exist.
     */
    JLabel label_SCSI, label_num1, label_num2, label_num3, label_num4,
	label__FC1, label__FC2, label__FC3, label__FC4, label__FC5, label__FC6, label_Instruc;
    JButton but_OK, but_Cancel;
    /**
     * Named cb_SCSI<column>_FC<row>; each row of four is created together, so all four are null or
     * all four exist.
     */
    JCheckBox cb_SCSI1_FC1, cb_SCSI2_FC1, cb_SCSI3_FC1, cb_SCSI4_FC1,
		cb_SCSI1_FC2, cb_SCSI2_FC2, cb_SCSI3_FC2, cb_SCSI4_FC2,
		cb_SCSI1_FC3, cb_SCSI2_FC3, cb_SCSI3_FC3, cb_SCSI4_FC3,
		cb_SCSI1_FC4, cb_SCSI2_FC4, cb_SCSI3_FC4, cb_SCSI4_FC4,
		cb_SCSI1_FC5, cb_SCSI2_FC5, cb_SCSI3_FC5, cb_SCSI4_FC5,
		cb_SCSI1_FC6, cb_SCSI2_FC6, cb_SCSI3_FC6, cb_SCSI4_FC6;
    // ~ Constructors
	
    public dlg_ChannelAccess(Frame parent, boolean modal, boolean newHostStates[][], boolean ChangePrivileges, int activeRow, boolean[] bFCExists, boolean agentIsRouter ) {
		// bFCExists must have at least 6 entries and newHostStates at least 6 rows of 4, because
		// entries are read by fixed index.
		super(parent, modal);
		
		// The parent must be a Sanmgr, or this cast throws ClassCastException before anything is
		// built.
		sanmgr = (Sanmgr)parent;

		// With a null layout every component needs explicit setBounds, and nothing moves when the
		// dialog is resized.
		getContentPane().setLayout(null);

		// One plain 12-point font shared by every label, box and button.
		Font boldF = new Font("Helvetica", Font.PLAIN, 12);
		
		// Vertical cursor that starts below the two header lines at y=10 and y=25; each existing
		// channel row takes 25 px.
		int linePos = 40;

		changePrivilege = ChangePrivileges;

		// Record which FC channels exist
		if (bFCExists[0]) FCexist[0] = true; else FCexist[0] = false;
		if (bFCExists[1]) FCexist[1] = true; else FCexist[1] = false;
		if (bFCExists[2]) FCexist[2] = true; else FCexist[2] = false;
		if (bFCExists[3]) FCexist[3] = true; else FCexist[3] = false;
		if (bFCExists[4]) FCexist[4] = true; else FCexist[4] = false;
		if (bFCExists[5]) FCexist[5] = true; else FCexist[5] = false;
		
		// Caption above the checkbox columns.
		label_SCSI = new JLabel("SCSI Channel");
		label_SCSI.setBounds(150,10,80,15);
		label_SCSI.setFont(boldF);
		label_SCSI.setForeground(Color.black);
		getContentPane().add(label_SCSI);
		
		// Each column number sits 4 px right of its checkbox's x (139 against 135, 169 against
		// 165, and so on), so it lines up over the box.
		label_num1 = new JLabel("1");
		label_num1.setBounds(139,25,10,15);
		label_num1.setForeground(Color.black);
		label_num1.setFont(boldF);
		getContentPane().add(label_num1);
		
		label_num2 = new JLabel("2");
		label_num2.setBounds(169,25,10,15);
		label_num2.setForeground(Color.black);
		label_num2.setFont(boldF);
		getContentPane().add(label_num2);
		
		// For a router these two labels are never created, so any later use of them must check
		// agentIsRouter first.
		if (!agentIsRouter)		// If agent is a router, do not show 3,4 channels
		{	label_num3 = new JLabel("3");
			label_num3.setBounds(199,25,10,15);
			label_num3.setForeground(Color.black);
			label_num3.setFont(boldF);
			getContentPane().add(label_num3);
	
			label_num4 = new JLabel("4");
			label_num4.setBounds(229,25,10,15);
			label_num4.setForeground(Color.black);
			label_num4.setFont(boldF);
			getContentPane().add(label_num4);
		}

		
		
		
		// Rows exist only for present channels, so gaps close up; with only channels 1 and 3
		// present, "SAN Connection 3" lands at y=65 rather than y=90.
		if ( FCexist[0] )
		{
			label__FC1 = new JLabel("SAN Connection 1");
			label__FC1.setBounds(20,linePos,110,25);
			label__FC1.setForeground(Color.black);
			label__FC1.setFont(boldF);
			getContentPane().add(label__FC1);
			linePos += 25;
		}
		
		if ( FCexist[1] )
		{
			label__FC2 = new JLabel("SAN Connection 2");
			label__FC2.setBounds(20,linePos,110,25);
			label__FC2.setForeground(Color.black);
			label__FC2.setFont(boldF);
			getContentPane().add(label__FC2);
			linePos += 25;
		}		

		if ( FCexist[2] )
		{
			label__FC3 = new JLabel("SAN Connection 3");
			label__FC3.setBounds(20,linePos,110,25);
			label__FC3.setForeground(Color.black);
			label__FC3.setFont(boldF);
			getContentPane().add(label__FC3);
			linePos += 25;
		}		

		if ( FCexist[3] )
		{
			label__FC4 = new JLabel("SAN Connection 4");
			label__FC4.setBounds(20,linePos,110,25);
			label__FC4.setForeground(Color.black);
			label__FC4.setFont(boldF);
			getContentPane().add(label__FC4);
			linePos += 25;
		}		

		if ( FCexist[4] )
		{
			label__FC5 = new JLabel("SAN Connection 5");
			label__FC5.setBounds(20,linePos,110,25);
			label__FC5.setForeground(Color.black);
			label__FC5.setFont(boldF);
			getContentPane().add(label__FC5);
			linePos += 25;
		}		

		// No increment after the last row, because linePos is reset to 40 before the checkboxes
		// are placed.
		if ( FCexist[5] )
		{
			label__FC6 = new JLabel("SAN Connection 6");
			label__FC6.setBounds(20,linePos,110,25);
			label__FC6.setForeground(Color.black);
			label__FC6.setFont(boldF);
			getContentPane().add(label__FC6);
		}	
		
		// Set all states initially unchecked.
		for (int i=0; i<6; i++) {
		    for (int j=0; j<4; j++) {
		    	newStates[i][j] = false;
		    }
		}
		
		// Restarting at 40 and applying the same FCexist checks in the same order puts each
		// checkbox row at the same y as its label.
		linePos = 40;
		if ( FCexist[0] )
		{
			// All four boxes are created even for a router, then columns 3 and 4 are hidden, so
			// the later code can treat every existing row alike.
			cb_SCSI1_FC1 = new JCheckBox("");
			cb_SCSI1_FC1.setBounds(135,linePos,15,25);
			cb_SCSI1_FC1.setFont(boldF);
			getContentPane().add(cb_SCSI1_FC1);
			
			
			cb_SCSI2_FC1 = new JCheckBox("");
			cb_SCSI2_FC1.setBounds(165,linePos,15,25);
			cb_SCSI2_FC1.setFont(boldF);
			getContentPane().add(cb_SCSI2_FC1);
			
			cb_SCSI3_FC1 = new JCheckBox("");
			cb_SCSI3_FC1.setBounds(195,linePos,15,25);
			cb_SCSI3_FC1.setFont(boldF);
			getContentPane().add(cb_SCSI3_FC1);
			
			cb_SCSI4_FC1 = new JCheckBox("");
			cb_SCSI4_FC1.setBounds(225,linePos,15,25);
			cb_SCSI4_FC1.setFont(boldF);
			getContentPane().add(cb_SCSI4_FC1);
			
			// linePos ends at 40 + 25 × (number of existing channels), which positions the
			// instructions and buttons below.
			linePos += 25;
			// The state row index is the channel index, not the visual position, so
			// newHostStates[0] always feeds channel 1's row.
			if (newHostStates[0][0] == true)
			    cb_SCSI1_FC1.setSelected(true);
			else
			    cb_SCSI1_FC1.setSelected(false);
			
			if (newHostStates[0][1] == true)
			    cb_SCSI2_FC1.setSelected(true);
			else
			    cb_SCSI2_FC1.setSelected(false);
			
			if (newHostStates[0][2] == true)
			    cb_SCSI3_FC1.setSelected(true);
			else
			    cb_SCSI3_FC1.setSelected(false);
			
			if (newHostStates[0][3] == true)
			    cb_SCSI4_FC1.setSelected(true);
			else
			    cb_SCSI4_FC1.setSelected(false);		
			
			// Hidden boxes keep the selection loaded from newHostStates and the user cannot change
			// them, so on OK their values pass straight through into newStates.
			if (agentIsRouter) {
				cb_SCSI3_FC1.setVisible(false);
				cb_SCSI4_FC1.setVisible(false);
			}
		}

		// Channels 2 to 6 repeat the channel 1 pattern, each with its own row of newHostStates.
		if ( FCexist[1] )
		{
			cb_SCSI1_FC2 = new JCheckBox("");
			cb_SCSI1_FC2.setBounds(135,linePos,15,25);
			cb_SCSI1_FC2.setFont(boldF);
			getContentPane().add(cb_SCSI1_FC2);
			cb_SCSI2_FC2 = new JCheckBox("");
			cb_SCSI2_FC2.setBounds(165,linePos,15,25);
			cb_SCSI2_FC2.setFont(boldF);
			getContentPane().add(cb_SCSI2_FC2);
			cb_SCSI3_FC2 = new JCheckBox("");
			cb_SCSI3_FC2.setBounds(195,linePos,15,25);
			cb_SCSI3_FC2.setFont(boldF);
			getContentPane().add(cb_SCSI3_FC2);
			cb_SCSI4_FC2 = new JCheckBox("");
			cb_SCSI4_FC2.setBounds(225,linePos,15,25);
			cb_SCSI4_FC2.setFont(boldF);
			getContentPane().add(cb_SCSI4_FC2);
			linePos += 25;
			if (newHostStates[1][0] == true)
			    cb_SCSI1_FC2.setSelected(true);
			else
			    cb_SCSI1_FC2.setSelected(false);
			if (newHostStates[1][1] == true)
			    cb_SCSI2_FC2.setSelected(true);
			else
			    cb_SCSI2_FC2.setSelected(false);
			if (newHostStates[1][2] == true)
			    cb_SCSI3_FC2.setSelected(true);
			else
			    cb_SCSI3_FC2.setSelected(false);
			if (newHostStates[1][3] == true)
			    cb_SCSI4_FC2.setSelected(true);
			else
			    cb_SCSI4_FC2.setSelected(false);		
			if (agentIsRouter) {
				cb_SCSI3_FC2.setVisible(false);
				cb_SCSI4_FC2.setVisible(false);
			}
		}

		if ( FCexist[2] )
		{
			cb_SCSI1_FC3 = new JCheckBox("");
			cb_SCSI1_FC3.setBounds(135,linePos,15,25);
			cb_SCSI1_FC3.setFont(boldF);
			getContentPane().add(cb_SCSI1_FC3);
			cb_SCSI2_FC3 = new JCheckBox("");
			cb_SCSI2_FC3.setBounds(165,linePos,15,25);
			cb_SCSI2_FC3.setFont(boldF);
			getContentPane().add(cb_SCSI2_FC3);
			cb_SCSI3_FC3 = new JCheckBox("");
			cb_SCSI3_FC3.setBounds(195,linePos,15,25);
			cb_SCSI3_FC3.setFont(boldF);
			getContentPane().add(cb_SCSI3_FC3);
			cb_SCSI4_FC3 = new JCheckBox("");
			cb_SCSI4_FC3.setBounds(225,linePos,15,25);
			cb_SCSI4_FC3.setFont(boldF);
			getContentPane().add(cb_SCSI4_FC3);
			linePos += 25;
			if (newHostStates[2][0] == true)
			    cb_SCSI1_FC3.setSelected(true);
			else
			    cb_SCSI1_FC3.setSelected(false);
			if (newHostStates[2][1] == true)
			    cb_SCSI2_FC3.setSelected(true);
			else
			    cb_SCSI2_FC3.setSelected(false);
			if (newHostStates[2][2] == true)
			    cb_SCSI3_FC3.setSelected(true);
			else
			    cb_SCSI3_FC3.setSelected(false);
			if (newHostStates[2][3] == true)
			    cb_SCSI4_FC3.setSelected(true);
			else
			    cb_SCSI4_FC3.setSelected(false);		
			if (agentIsRouter) {
				cb_SCSI3_FC3.setVisible(false);
				cb_SCSI4_FC3.setVisible(false);
			}
		}
	
		if ( FCexist[3] )
		{
			cb_SCSI1_FC4 = new JCheckBox("");
			cb_SCSI1_FC4.setBounds(135,linePos,15,25);
			cb_SCSI1_FC4.setFont(boldF);
			getContentPane().add(cb_SCSI1_FC4);
			cb_SCSI2_FC4 = new JCheckBox("");
			cb_SCSI2_FC4.setBounds(165,linePos,15,25);
			cb_SCSI2_FC4.setFont(boldF);
			getContentPane().add(cb_SCSI2_FC4);
			cb_SCSI3_FC4 = new JCheckBox("");
			cb_SCSI3_FC4.setBounds(195,linePos,15,25);
			cb_SCSI3_FC4.setFont(boldF);
			getContentPane().add(cb_SCSI3_FC4);
			cb_SCSI4_FC4 = new JCheckBox("");
			cb_SCSI4_FC4.setBounds(225,linePos,15,25);
			cb_SCSI4_FC4.setFont(boldF);
			getContentPane().add(cb_SCSI4_FC4);
			linePos += 25;
			if (newHostStates[3][0] == true)
			    cb_SCSI1_FC4.setSelected(true);
			else
			    cb_SCSI1_FC4.setSelected(false);
			if (newHostStates[3][1] == true)
			    cb_SCSI2_FC4.setSelected(true);
			else
			    cb_SCSI2_FC4.setSelected(false);
			if (newHostStates[3][2] == true)
			    cb_SCSI3_FC4.setSelected(true);
			else
			    cb_SCSI3_FC4.setSelected(false);
			if (newHostStates[3][3] == true)
			    cb_SCSI4_FC4.setSelected(true);
			else
			    cb_SCSI4_FC4.setSelected(false);	
			if (agentIsRouter) {
				cb_SCSI3_FC4.setVisible(false);
				cb_SCSI4_FC4.setVisible(false);
			}
		}

		if ( FCexist[4] )
		{
			cb_SCSI1_FC5 = new JCheckBox("");
			cb_SCSI1_FC5.setBounds(135,linePos,15,25);
			cb_SCSI1_FC5.setFont(boldF);
			getContentPane().add(cb_SCSI1_FC5);
			cb_SCSI2_FC5 = new JCheckBox("");
			cb_SCSI2_FC5.setBounds(165,linePos,15,25);
			cb_SCSI2_FC5.setFont(boldF);
			getContentPane().add(cb_SCSI2_FC5);
			cb_SCSI3_FC5 = new JCheckBox("");
			cb_SCSI3_FC5.setBounds(195,linePos,15,25);
			cb_SCSI3_FC5.setFont(boldF);
			getContentPane().add(cb_SCSI3_FC5);
			cb_SCSI4_FC5 = new JCheckBox("");
			cb_SCSI4_FC5.setBounds(225,linePos,15,25);
			cb_SCSI4_FC5.setFont(boldF);
			getContentPane().add(cb_SCSI4_FC5);
			linePos += 25;
			if (newHostStates[4][0] == true)
			    cb_SCSI1_FC5.setSelected(true);
			else
			    cb_SCSI1_FC5.setSelected(false);
			if (newHostStates[4][1] == true)
			    cb_SCSI2_FC5.setSelected(true);
			else
			    cb_SCSI2_FC5.setSelected(false);
			if (newHostStates[4][2] == true)
			    cb_SCSI3_FC5.setSelected(true);
			else
			    cb_SCSI3_FC5.setSelected(false);
			if (newHostStates[4][3] == true)
			    cb_SCSI4_FC5.setSelected(true);
			else
			    cb_SCSI4_FC5.setSelected(false);		
			if (agentIsRouter) {
				cb_SCSI3_FC5.setVisible(false);
				cb_SCSI4_FC5.setVisible(false);
			}
		}

		if ( FCexist[5] )
		{
			cb_SCSI1_FC6 = new JCheckBox("");
			cb_SCSI1_FC6.setBounds(135,linePos,15,25);
			cb_SCSI1_FC6.setFont(boldF);
			getContentPane().add(cb_SCSI1_FC6);
			cb_SCSI2_FC6 = new JCheckBox("");
			cb_SCSI2_FC6.setBounds(165,linePos,15,25);
			cb_SCSI2_FC6.setFont(boldF);
			getContentPane().add(cb_SCSI2_FC6);
			cb_SCSI3_FC6 = new JCheckBox("");
			cb_SCSI3_FC6.setBounds(195,linePos,15,25);
			cb_SCSI3_FC6.setFont(boldF);
			getContentPane().add(cb_SCSI3_FC6);
			cb_SCSI4_FC6 = new JCheckBox("");
			cb_SCSI4_FC6.setBounds(225,linePos,15,25);
			cb_SCSI4_FC6.setFont(boldF);
			getContentPane().add(cb_SCSI4_FC6);
			linePos += 25;
			if (newHostStates[5][0] == true)
			    cb_SCSI1_FC6.setSelected(true);
			else
			    cb_SCSI1_FC6.setSelected(false);
			if (newHostStates[5][1] == true)
			    cb_SCSI2_FC6.setSelected(true);
			else
			    cb_SCSI2_FC6.setSelected(false);
			if (newHostStates[5][2] == true)
			    cb_SCSI3_FC6.setSelected(true);
			else
			    cb_SCSI3_FC6.setSelected(false);
			if (newHostStates[5][3] == true)
			    cb_SCSI4_FC6.setSelected(true);
			else
			    cb_SCSI4_FC6.setSelected(false);	
			if (agentIsRouter) {
				cb_SCSI3_FC6.setVisible(false);
				cb_SCSI4_FC6.setVisible(false);
			}
		}

		// Everything is greyed unless edits are privileged and activeRow is 0 or below. Example:
		// changePrivilege=true, activeRow=0 gives false|(true&false) = false, so all boxes stay
		// editable; changePrivilege=false gives a read-only view.
		if (!changePrivilege | ((changePrivilege) & (activeRow>0)))
		{
			// Gray out all items, and activate only one in the column.
			if (FCexist[0])
			{
				cb_SCSI1_FC1.setEnabled(false);
				cb_SCSI2_FC1.setEnabled(false);
				cb_SCSI3_FC1.setEnabled(false);
				cb_SCSI4_FC1.setEnabled(false);
				// label__FC1 is non-null here because it was created under the same FCexist[0]
				// check.
				label__FC1.setForeground(Color.gray);
			}
			if (FCexist[1])
			{
				cb_SCSI1_FC2.setEnabled(false);
				cb_SCSI2_FC2.setEnabled(false);
				cb_SCSI3_FC2.setEnabled(false);
				cb_SCSI4_FC2.setEnabled(false);
				label__FC2.setForeground(Color.gray);
			}
			if (FCexist[2])
			{
				cb_SCSI1_FC3.setEnabled(false);
				cb_SCSI2_FC3.setEnabled(false);
				cb_SCSI3_FC3.setEnabled(false);
				cb_SCSI4_FC3.setEnabled(false);
				label__FC3.setForeground(Color.gray);
			}
			if (FCexist[3])
			{
				cb_SCSI1_FC4.setEnabled(false);
				cb_SCSI2_FC4.setEnabled(false);
				cb_SCSI3_FC4.setEnabled(false);
				cb_SCSI4_FC4.setEnabled(false);
				label__FC4.setForeground(Color.gray);
			}
			if (FCexist[4])
			{
				cb_SCSI1_FC5.setEnabled(false);
				cb_SCSI2_FC5.setEnabled(false);
				cb_SCSI3_FC5.setEnabled(false);
				cb_SCSI4_FC5.setEnabled(false);
				label__FC5.setForeground(Color.gray);
			}
			if (FCexist[5])
			{
				cb_SCSI1_FC6.setEnabled(false);
				cb_SCSI2_FC6.setEnabled(false);
				cb_SCSI3_FC6.setEnabled(false);
				cb_SCSI4_FC6.setEnabled(false);
				label__FC6.setForeground(Color.gray);
			}
			
			// The column headers are greyed too; the switch below turns only the chosen row label
			// or column number back to black.
			label_SCSI.setForeground(Color.gray);
			label_num1.setForeground(Color.gray);
			label_num2.setForeground(Color.gray);
			// Labels 3 and 4 are not created for a router
			if (!agentIsRouter)
			{
				label_num3.setForeground(Color.gray);
				label_num4.setForeground(Color.gray);
			}
		}
		
		// Re-enables one slice of the grid: 1 to 6 select a channel row by channel number, and
		// 1001 to 1004 select a SCSI column across every existing channel. Any other positive
		// value, such as 7, leaves the whole grid greyed and read-only.
		if (changePrivilege & (activeRow>0))
		{
			// Allow only one active row and one column row.
			switch (activeRow)
			{
				// FC channels
				case 1:		if ( FCexist[0] )
							{
								// If the chosen channel does not exist, nothing is re-enabled and
								// the grid stays fully greyed.
								label__FC1.setForeground(Color.black);
								cb_SCSI1_FC1.setEnabled(true);
								cb_SCSI2_FC1.setEnabled(true);
								cb_SCSI3_FC1.setEnabled(true);
								cb_SCSI4_FC1.setEnabled(true);
							}
							break;
				case 2:		if ( FCexist[1] )
							{
							label__FC2.setForeground(Color.black);
							cb_SCSI1_FC2.setEnabled(true);
							cb_SCSI2_FC2.setEnabled(true);
							cb_SCSI3_FC2.setEnabled(true);
							cb_SCSI4_FC2.setEnabled(true);
							}
							break;
				case 3:		if ( FCexist[2] )
							{
							label__FC3.setForeground(Color.black);
							cb_SCSI1_FC3.setEnabled(true);
							cb_SCSI2_FC3.setEnabled(true);
							cb_SCSI3_FC3.setEnabled(true);
							cb_SCSI4_FC3.setEnabled(true);
							}
							break;
				case 4:		if ( FCexist[3] )
							{
							label__FC4.setForeground(Color.black);
							cb_SCSI1_FC4.setEnabled(true);
							cb_SCSI2_FC4.setEnabled(true);
							cb_SCSI3_FC4.setEnabled(true);
							cb_SCSI4_FC4.setEnabled(true);
							}
							break;
				case 5:		if ( FCexist[4] )
							{
							label__FC5.setForeground(Color.black);
							cb_SCSI1_FC5.setEnabled(true);
							cb_SCSI2_FC5.setEnabled(true);
							cb_SCSI3_FC5.setEnabled(true);
							cb_SCSI4_FC5.setEnabled(true);
							}
							break;
				case 6:		if ( FCexist[5] )
							{
							label__FC6.setForeground(Color.black);
							cb_SCSI1_FC6.setEnabled(true);
							cb_SCSI2_FC6.setEnabled(true);
							cb_SCSI3_FC6.setEnabled(true);
							cb_SCSI4_FC6.setEnabled(true);
							}
							break;
				// Column mode enables only the boxes in this column for the rows that exist, and
				// skips null boxes of missing channels.
				case 1001:	
							label_num1.setForeground(Color.black);
							if ( FCexist[0] )	cb_SCSI1_FC1.setEnabled(true);
							if ( FCexist[1] )	cb_SCSI1_FC2.setEnabled(true);
							if ( FCexist[2] )	cb_SCSI1_FC3.setEnabled(true);
							if ( FCexist[3] )	cb_SCSI1_FC4.setEnabled(true);
							if ( FCexist[4] )	cb_SCSI1_FC5.setEnabled(true);
							if ( FCexist[5] )	cb_SCSI1_FC6.setEnabled(true);
							break;

				case 1002:	
							label_num2.setForeground(Color.black);
							if ( FCexist[0] )	cb_SCSI2_FC1.setEnabled(true);
							if ( FCexist[1] )	cb_SCSI2_FC2.setEnabled(true);
							if ( FCexist[2] )	cb_SCSI2_FC3.setEnabled(true);
							if ( FCexist[3] )	cb_SCSI2_FC4.setEnabled(true);
							if ( FCexist[4] )	cb_SCSI2_FC5.setEnabled(true);
							if ( FCexist[5] )	cb_SCSI2_FC6.setEnabled(true);
							break;
							
				// label_num3 and label_num4 exist only when agentIsRouter is false, so the 1003
				// and 1004 column choices apply only to such agents.
				case 1003:	
							label_num3.setForeground(Color.black);
							if ( FCexist[0] )	cb_SCSI3_FC1.setEnabled(true);
							if ( FCexist[1] )	cb_SCSI3_FC2.setEnabled(true);
							if ( FCexist[2] )	cb_SCSI3_FC3.setEnabled(true);
							if ( FCexist[3] )	cb_SCSI3_FC4.setEnabled(true);
							if ( FCexist[4] )	cb_SCSI3_FC5.setEnabled(true);
							if ( FCexist[5] )	cb_SCSI3_FC6.setEnabled(true);
							break;
							
				case 1004:	
							label_num4.setForeground(Color.black);
							if ( FCexist[0] )	cb_SCSI4_FC1.setEnabled(true);
							if ( FCexist[1] )	cb_SCSI4_FC2.setEnabled(true);
							if ( FCexist[2] )	cb_SCSI4_FC3.setEnabled(true);
							if ( FCexist[3] )	cb_SCSI4_FC4.setEnabled(true);
							if ( FCexist[4] )	cb_SCSI4_FC5.setEnabled(true);
							if ( FCexist[5] )	cb_SCSI4_FC6.setEnabled(true);
							break;
							
			}
			
		}
		
		// Placed 10 px below the last checkbox row.
		label_Instruc = new JLabel("'Check' the SCSI Channel box to allow Access.");
		label_Instruc.setBounds(20,linePos+10,275,25);
		label_Instruc.setFont(boldF);
		label_Instruc.setForeground(Color.black);
		getContentPane().add(label_Instruc);
	
		but_OK = new JButton();
		but_OK.setText("OK");	
		// Example with three channels: linePos is 115, so the instructions sit at y=125, the
		// buttons at y=165, and the dialog height is 235.
		but_OK.setBounds(70,linePos+50,60,25);
		but_OK.setFont(boldF);
		but_OK.setBackground(Color.lightGray);
		but_OK.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_OK);
		
		but_Cancel = new JButton();
		but_Cancel.setText("Cancel");
		but_Cancel.setBounds(170,linePos+50,60,25);
		but_Cancel.setFont(boldF);
		but_Cancel.setBackground(Color.lightGray);
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_Cancel);
		
		// Center and size dialog
		setSize(300,linePos+120);
		// Centring uses fixed offsets: 150 is half the 300 px width, while 125 does not follow the
		// computed height, so dialogs with many rows sit a little below true centre.
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		getPreferredSize();
	    setLocation(dim.width/2 -150, dim.height/2 -125);
		    
		    // Set dialog title and show it
		    setTitle("Channel Zoning Setting");
		    
		    // Add event Listeners
			SymMouse mouseListener = new SymMouse(this);
			// The buttons respond only through mouseReleased; no action listener is attached.
			but_Cancel.addMouseListener(mouseListener);
			but_OK.addMouseListener(mouseListener);
		

			
			// One shared listener for all boxes, registered only after the initial setSelected
			// calls, so loading the saved states does not set changeAccess.
			SymItem itemListener = new SymItem();
			if ( FCexist[0] )
			{
				cb_SCSI1_FC1.addItemListener(itemListener);
				cb_SCSI2_FC1.addItemListener(itemListener);
				cb_SCSI3_FC1.addItemListener(itemListener);
				cb_SCSI4_FC1.addItemListener(itemListener);
			}
			if ( FCexist[1] )
			{
				cb_SCSI1_FC2.addItemListener(itemListener);
				cb_SCSI2_FC2.addItemListener(itemListener);
				cb_SCSI3_FC2.addItemListener(itemListener);
				cb_SCSI4_FC2.addItemListener(itemListener);
			}
			if ( FCexist[2] )
			{
				cb_SCSI1_FC3.addItemListener(itemListener);
				cb_SCSI2_FC3.addItemListener(itemListener);
				cb_SCSI3_FC3.addItemListener(itemListener);
				cb_SCSI4_FC3.addItemListener(itemListener);
			}
			if ( FCexist[3] )
			{
				cb_SCSI1_FC4.addItemListener(itemListener);
				cb_SCSI2_FC4.addItemListener(itemListener);
				cb_SCSI3_FC4.addItemListener(itemListener);
				cb_SCSI4_FC4.addItemListener(itemListener);
			}
			if ( FCexist[4] )
			{
				cb_SCSI1_FC5.addItemListener(itemListener);
				cb_SCSI2_FC5.addItemListener(itemListener);
				cb_SCSI3_FC5.addItemListener(itemListener);
				cb_SCSI4_FC5.addItemListener(itemListener);
			}
			if ( FCexist[5] )
			{
				cb_SCSI1_FC6.addItemListener(itemListener);
				cb_SCSI2_FC6.addItemListener(itemListener);
				cb_SCSI3_FC6.addItemListener(itemListener);
				cb_SCSI4_FC6.addItemListener(itemListener);
			}			
		    // For a modal dialog this call blocks until dispose(), so the constructor returns with
		    // newStates and changeAccess already final.
		    show();
    }

    // ~ Inner classes
	
	// Windows Events
	
    // MOUSE EVENT
    static class SymMouse extends MouseAdapter {
    	/**
    	 * The owning dialog, used to tell which button was released and to call its handlers.
    	 */
    	private final dlg_ChannelAccess dialog;
		
		SymMouse(dlg_ChannelAccess dialog) {
		    this.dialog = dialog;
		}
	
		/**
		 * Dispatch is by object identity; releases on any other component are ignored.
		 */
		public void mouseReleased(MouseEvent event) {
		    Object object = event.getSource();
		    if (object == dialog.but_Cancel)
		    	dialog.butCancel_Selected();
		    else if (object == dialog.but_OK)
		    	dialog.butOK_Selected();
		}
    }

    // Item EVENT
    class SymItem implements ItemListener {
		/**
		 * Any privileged toggle counts, even one that is later toggled back, and this listener
		 * never sets changeAccess back to false. The boxes of missing channels are null, and an
		 * event source is never null, so those comparisons are simply false; every registered box
		 * matches one of the 24 fields.
		 */
		public void itemStateChanged(ItemEvent event) {
		    // Check if changes are allowed, then changes were made.
		    if (changePrivilege) {
			Object object = event.getSource();
			if (object == cb_SCSI1_FC1 | object == cb_SCSI2_FC1 | object == cb_SCSI3_FC1 | object == cb_SCSI4_FC1 | 
				object == cb_SCSI1_FC2 | object == cb_SCSI2_FC2 | object == cb_SCSI3_FC2 | object == cb_SCSI4_FC2 |
				object == cb_SCSI1_FC3 | object == cb_SCSI2_FC3 | object == cb_SCSI3_FC3 | object == cb_SCSI4_FC3 |
				object == cb_SCSI1_FC4 | object == cb_SCSI2_FC4 | object == cb_SCSI3_FC4 | object == cb_SCSI4_FC4 |
				object == cb_SCSI1_FC5 | object == cb_SCSI2_FC5 | object == cb_SCSI3_FC5 | object == cb_SCSI4_FC5 |
				object == cb_SCSI1_FC6 | object == cb_SCSI2_FC6 | object == cb_SCSI3_FC6 | object == cb_SCSI4_FC6)
					changeAccess = true;
		    }
		}
    }    
    
    // ~ Methods

    void butCancel_Selected() {
		// Clearing the flag tells the caller to ignore the grid; newStates keeps the all-false
		// values from construction.
		changeAccess = false;
		dispose();
    }

    /**
     * The states are copied only for a privileged user who changed something. In every other case
     * newStates stays all false, which is why callers need changeAccess to tell "no change" apart
     * from "all access removed".
     */
    void butOK_Selected() {
    	if (changePrivilege) {
			if (changeAccess) {
			    // The reboot notice is constructed before the copy, using the agent name held by
			    // the parent Sanmgr.
			    new dlg_AttentionUser(sanmgr, true,  "Channel Zoning", "The "+sanmgr.curAgentName+" must be re-booted before changes take effect.", null, null, false);
			    // Each existing channel's row is copied by channel index; rows for missing
			    // channels stay false, matching the constructor's reset.
			    if ( FCexist[0] )
			    {
				    if (cb_SCSI1_FC1.isSelected())
						newStates[0][0] = true;
				    else
						newStates[0][0] = false;
				    if (cb_SCSI2_FC1.isSelected())
						newStates[0][1] = true;
				    else
						newStates[0][1] = false;
				    if (cb_SCSI3_FC1.isSelected())
						newStates[0][2] = true;
				    else
						newStates[0][2] = false;
				    if (cb_SCSI4_FC1.isSelected())
						newStates[0][3] = true;
				    else
						newStates[0][3] = false;
			    }

			    if ( FCexist[1] )
			    {
				    if (cb_SCSI1_FC2.isSelected())
						newStates[1][0] = true;
				    else
						newStates[1][0] = false;
				    if (cb_SCSI2_FC2.isSelected())
						newStates[1][1] = true;
				    else
						newStates[1][1] = false;
				    if (cb_SCSI3_FC2.isSelected())
						newStates[1][2] = true;
				    else
						newStates[1][2] = false;
				    if (cb_SCSI4_FC2.isSelected())
						newStates[1][3] = true;
				    else
						newStates[1][3] = false;
				}

			    if ( FCexist[2] )
			    {
				    if (cb_SCSI1_FC3.isSelected())
						newStates[2][0] = true;
				    else
						newStates[2][0] = false;
				    if (cb_SCSI2_FC3.isSelected())
						newStates[2][1] = true;
				    else
						newStates[2][1] = false;
				    if (cb_SCSI3_FC3.isSelected())
						newStates[2][2] = true;
				    else
						newStates[2][2] = false;
				    if (cb_SCSI4_FC3.isSelected())
						newStates[2][3] = true;
				    else
						newStates[2][3] = false;
				}
			    if ( FCexist[3] )
			    {
				    if (cb_SCSI1_FC4.isSelected())
						newStates[3][0] = true;
				    else
						newStates[3][0] = false;
				    if (cb_SCSI2_FC4.isSelected())
						newStates[3][1] = true;
				    else
						newStates[3][1] = false;
				    if (cb_SCSI3_FC4.isSelected())
						newStates[3][2] = true;
				    else
						newStates[3][2] = false;
				    if (cb_SCSI4_FC4.isSelected())
						newStates[3][3] = true;
				    else
						newStates[3][3] = false;
				}
			    if ( FCexist[4] )
			    {
				    if (cb_SCSI1_FC5.isSelected())
						newStates[4][0] = true;
				    else
						newStates[4][0] = false;
				    if (cb_SCSI2_FC5.isSelected())
						newStates[4][1] = true;
				    else
						newStates[4][1] = false;
				    if (cb_SCSI3_FC5.isSelected())
						newStates[4][2] = true;
				    else
						newStates[4][2] = false;
				    if (cb_SCSI4_FC5.isSelected())
						newStates[4][3] = true;
				    else
						newStates[4][3] = false;
				}
			    if ( FCexist[5] )
			    {
				    if (cb_SCSI1_FC6.isSelected())
						newStates[5][0] = true;
				    else
						newStates[5][0] = false;
				    if (cb_SCSI2_FC6.isSelected())
						newStates[5][1] = true;
				    else
						newStates[5][1] = false;
				    if (cb_SCSI3_FC6.isSelected())
						newStates[5][2] = true;
				    else
						newStates[5][2] = false;
				    if (cb_SCSI4_FC6.isSelected())
						newStates[5][3] = true;
				    else
						newStates[5][3] = false;

				}

			    
			}
    	}
    	else
    	{
    		// Without edit rights the result is always "no change", whatever the listener saw.
    		changeAccess = false;
    	}
		// Every path disposes the dialog, which releases the modal show() in the constructor.
		dispose();
    }
}
