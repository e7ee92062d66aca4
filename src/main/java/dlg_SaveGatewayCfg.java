/*
 * Lets the user name a configuration and save it either locally or on the server through the
 * owning Sanmgr frame. The constructor lists the names in the entries Vector in a read-only,
 * single-selection table, and selecting a row copies its name into the name field. Two listeners
 * drive the same handlers: MyAction for button clicks and KeyEntry for Tab and Enter on the field
 * and buttons. Both save handlers reject a blank trimmed name, otherwise pass it to Sanmgr, and
 * then move focus to Close. Close disposes of the dialog, as does a finished local save.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/*
Title	      : dlg_SaveGatewayCfg
Description   : This is the dialog box that will allow the user to 
                save the configuration locally or on the server
*/
public class dlg_SaveGatewayCfg extends JDialog
{
    /**
     * This is the parent frame, cast once in the constructor, and both save handlers delegate to
     * it.
     */
    private Sanmgr sanmgr;
    private DefaultListModel model = new DefaultListModel();
    private JTable table;
    private MyTableModel tableModel;
    private JList list = new JList();

	String    productType;
    
	JLabel label2;
	JTextField txtfld_Name;
	JButton but_SaveLocally;
	JButton but_SaveOnServer;
	JButton but_Close;
	
	public dlg_SaveGatewayCfg(Frame parent, boolean modal, Vector entries)
	{
		super(parent, modal);
		getContentPane().setLayout(new BorderLayout());
		setSize(550,180);
		
		// Put the dialog box to the center of the screen
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		Rectangle r = getBounds();
		setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);
		
		// Create the Labels and Buttons
		sanmgr = (Sanmgr)parent;
		productType = new String(sanmgr.curAgentName);
		// The title embeds the current agent name, so an agent named X gives "Save X
		// Configuration".
		setTitle(new StringBuffer("Save ").append(productType).append(" Configuration").toString());
	
 	    label2 = new JLabel ("Enter Configuration Name(without path):");	 
 	    
	    txtfld_Name = new JTextField(7);
 	    
		but_SaveLocally = new JButton();
		but_SaveLocally.setText(" Save Locally ");
		but_SaveLocally.setBorder(BorderFactory.createRaisedBevelBorder());
		
		but_SaveOnServer = new JButton();
		but_SaveOnServer.setText(" Save on Server ");
		but_SaveOnServer.setBorder(BorderFactory.createRaisedBevelBorder());

		but_Close = new JButton();
		but_Close.setText("  Close  ");
		but_Close.setBorder(BorderFactory.createCompoundBorder( new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder()));
		
		// Add the Labels to the current dialog box
		JPanel eastPanel = new JPanel(new GridBagLayout());
		
		// Setup the Constraints
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		// Each item in the right-hand panel gets its own gridy while gridx stays at its default,
		// which stacks the label, spacers, field and buttons in one column.
		gbc.gridy = 0;
		
		eastPanel.add(label2, gbc);
		
		gbc.gridy = 1;
		eastPanel.add(Box.createVerticalStrut(7), gbc);
		
		// Add the name field
		gbc.gridy = 2;
		eastPanel.add(txtfld_Name, gbc);
				
		gbc.gridy = 3;
		eastPanel.add(Box.createVerticalStrut(7), gbc);

		gbc.gridy = 4;
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.add(but_SaveLocally);
		buttonPanel.add(Box.createHorizontalStrut(5));
		buttonPanel.add(but_SaveOnServer);
		buttonPanel.add(Box.createHorizontalStrut(5));
		buttonPanel.add(but_Close);

		// Row 6 leaves rows 4 and 5 empty. GridBagLayout gives empty rows no height, so the
		// buttons sit right below the second spacer.
		gbc.gridy = 6;
		eastPanel.add(buttonPanel, gbc);
		
		// Create a table model to hold the data
		Vector colNames = new Vector();
		colNames.addElement("Configurations on Server");
		
		// A null entries Vector gives a table with no rows. Otherwise the model is pre-sized to
		// one empty row per entry, so setValueAt below fills each row in place.
		tableModel = new MyTableModel(this, colNames, entries == null ? 0 : entries.size());

		// Add the file name into the table model
		if (entries != null)
		{
			// Fill the table and setup the table model
			int x = entries.size();
			for (int i=0; i<x; i++)
			{
				// Each entry must be a String or the cast throws, and the rows follow the Vector's
				// order.
				tableModel.setValueAt((String)entries.elementAt(i), i, 0);
			}
		}

		// Create a new table and add the table model to it
		table = new JTable(tableModel);
		
		// Set the selection mode
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// Add the table model to a new panel
		JPanel centerPanel = new JPanel(new BorderLayout());

		// Add the table to a scroll pane and into the panel
		centerPanel.add(new JScrollPane(table), "Center");
		centerPanel.setBorder(BorderFactory.createEmptyBorder(15, 10, 10, 10));
		eastPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 10));
		
		getContentPane().add(centerPanel, "Center");
		getContentPane().add(eastPanel, "East");
	    
		MyAction actionListener = new MyAction();
		but_SaveLocally.addActionListener(actionListener);
		but_SaveOnServer.addActionListener(actionListener);
		but_Close.addActionListener(actionListener);
		
		KeyEntry keyInput = new KeyEntry(this);
		// The key listener goes on the field and all three buttons, so the Tab and Enter handling
		// applies wherever focus sits.
		txtfld_Name.addKeyListener(keyInput);
		but_SaveLocally.addKeyListener(keyInput);
		but_SaveOnServer.addKeyListener(keyInput);
		but_Close.addKeyListener(keyInput);
		
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent le)
			{
				ListSelectionModel sm = (ListSelectionModel)le.getSource();
				// Clearing the selection also fires this listener. The empty check skips that
				// case, so the field keeps its text.
				if (!sm.isSelectionEmpty())
				{
					int selectedIndex = sm.getMinSelectionIndex();
					// The chosen name overwrites whatever was typed, so a save then reuses an
					// existing name.
					String selectedItem = (String)tableModel.getValueAt(selectedIndex, 0);
					txtfld_Name.setText(selectedItem);
				}
			}
		});
		
		// All listeners are attached before show(), which blocks while the dialog is modal.
		show();
	}

	void butClose_Pressed()
	{
		dispose();
	}

	void butSaveLocally_Pressed()
	{
		String name = new String(txtfld_Name.getText().trim());
		// The name is trimmed, so a name made only of spaces counts as empty and brings up the
		// warning instead of saving.
		if (name.length() <= 0)
		{
			new dlg_AttentionUser((Frame)this.getParent(),
								  true,
								  "Attention!", 
								  "Invalid Configuration Name!",
								  null,
								  false);
			return;
		}
		
		// Hide the dialog before saving locally
		this.setVisible(false);
		// setVisible(false) hides the dialog without disposing of it, so its fields keep their
		// values.
		sanmgr.saveConfigLocally(name);
		but_Close.requestFocus();
		dispose();
	}

	void butSaveOnServer_Pressed()
	{
		String name = new String(txtfld_Name.getText().trim());
		if (name.length() <= 0)
		{
			new dlg_AttentionUser((Frame)this.getParent(),
								  true,
								  "Attention!", 
								  "Invalid Configuration Name!",
								  null,
								  false);
			return;
		}
		
		// Unlike saving locally, the dialog stays visible during the server save.
		sanmgr.saveConfigOnServer(name);
		but_Close.requestFocus();
	}
	
	class MyAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			Object object = event.getSource();
			if (object == but_SaveLocally)
			{
				butSaveLocally_Pressed();
			}
			else if (object == but_SaveOnServer)
			{
				butSaveOnServer_Pressed();
			}
			else if (object == but_Close)
			{
				butClose_Pressed();
			}
		}
	}
	
	/**
	 * This is a static nested class, so it reaches the dialog's fields through the owner reference
	 * passed in.
	 */
	static class KeyEntry extends KeyAdapter
	{
		private final dlg_SaveGatewayCfg owner;
		
		KeyEntry(dlg_SaveGatewayCfg owner)
		{
			this.owner = owner;
		}
		
		public void keyPressed(KeyEvent event)
		{
			Object object = event.getSource();
			
			// Tab moves the focus to the next field or button,
			// Enter activates the focused button
			if (event.getKeyCode() == KeyEvent.VK_TAB)
			{
				// Tab cycles from the name field to Save Locally, then Save on Server, then Close,
				// and back to the name field.
				if (object == owner.txtfld_Name)
				{
					owner.but_SaveLocally.requestFocus();
				}
				else if (object == owner.but_SaveLocally)
				{
					owner.but_SaveOnServer.requestFocus();
				}
				else if (object == owner.but_SaveOnServer)
				{
					owner.but_Close.requestFocus();
				}
				else if (object == owner.but_Close)
				{
					owner.txtfld_Name.requestFocus();
				}
			}
			else if (event.getKeyCode() == KeyEvent.VK_ENTER)
			{
				// Enter in the name field matches none of these branches and does nothing. Only a
				// focused button acts on Enter.
				if (object == owner.but_Close)
				{
					owner.butClose_Pressed();
				}
				else if (object == owner.but_SaveLocally)
				{
					owner.butSaveLocally_Pressed();
				}
				else if (object == owner.but_SaveOnServer)
				{
					owner.butSaveOnServer_Pressed();
				}
			}
		}
	}
	
	// Create a custom model for the table using DefaultTableModel
	static class MyTableModel extends DefaultTableModel
	{
		private final dlg_SaveGatewayCfg owner;

		public MyTableModel(dlg_SaveGatewayCfg owner, Vector colNames, int size)
		{
			// Create the model with the column names and the given
			// number of empty rows
			super(colNames, size);
			this.owner = owner;
		}

		/**
		 * Always returns false, so the listed names can be selected but never edited in place.
		 */
		public boolean isCellEditable(int row, int col)
		{
			return false;
		}
	}
}
