/*
 * Shows a dialog that lists saved setups as a read-only two-column table built from the parallel
 * entries and dates vectors, next to a pane that previews the selected row on request. Selecting a
 * row enables Load and Delete and resets the preview pane. The Preview button asks the parent
 * Sanmgr, through getIPaddress, for the row's preview lines and lists them. Load and Delete both
 * rebuild the row's key as name or name=date, and the caller reads the outcome afterwards from the
 * public entryLoaded, loadedSetup, entryDeleted and deletedSetups fields.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

public class dlg_OpenSetup extends JDialog{

	/**
	 * Names of the saved setups. The constructor keeps the caller's Vector itself, so rows deleted
	 * here also disappear from the caller's vector.
	 */
	Vector      entries;
	/**
	 * Date strings index-aligned with entries; an empty string means the key has no =date suffix.
	 * The constructor replaces this initial empty Vector with the caller's one.
	 */
	Vector		dates	= new Vector();
	public boolean entryDeleted = false;
	public boolean entryLoaded 	= false;
	/**
	 * Keys removed by Delete, each in the same name or name=date form that Load produces.
	 */
	public Vector deletedSetups = new Vector();
	/**
	 * Key of the row chosen with Load; it only carries a value when entryLoaded is true.
	 */
	public String loadedSetup	= new String();
	/**
	 * Lines last returned by the parent for the preview; null marks a failed lookup.
	 */
	Vector		preview_entries = new Vector();
	Sanmgr		parent;
	/**
	 * Row index used for the last preview; -1 when no row was selected.
	 */
	int			selectedIndex 	= 0;

	/**
	 * Message label inside initialPanel, shown in the preview pane until a preview list replaces
	 * it.
	 */
	JLabel		initialL = new JLabel("");	//4 preview panel
	JButton		previewButton = new JButton("Preview");
	JButton		openButton    = new JButton("Load");

	JButton		deleteButton  = new JButton("  Delete  ");
	JButton		closeButton   = new JButton("Close");
	
	JTable			table;
	DefaultTableModel tableModel;
	
	JScrollPane 	scPreview = new JScrollPane();
	JScrollPane		scTable	  = new JScrollPane();
	JPanel			initialPanel = new JPanel(new GridBagLayout()); //4 initial view of preview pnl

	//=========================================================================
	// constructor
	//=========================================================================
	public dlg_OpenSetup(Frame aFrame, boolean modal, Vector input_entries, Vector input_dates, Sanmgr parent){
		super (aFrame, modal);
		entries = input_entries;
		dates	= input_dates;
		this.parent  = parent;

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		setSize(400, 300);
		setTitle("Saved Views");
		Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
		// The position is computed from the size set above, so setSize must come first; a 400x300
		// dialog on a 1920x1080 screen lands at 760,390.
		Rectangle r = getBounds();
		setLocation(d.width /2 - r.width/2, d.height /2 - r.height/2);


		JLabel      instructionL;
		
		JPanel      instructionP;
		JPanel 		listPanel;
		JPanel 		sepButtonPanel;
		JPanel 		buttonPanel;
		JPanel      buttonBackPanel;

		instructionL = new JLabel("Select:");
		instructionP = new JPanel(new FlowLayout(FlowLayout.LEFT));
		
		listPanel		= new JPanel(new GridLayout(1, 2, 10, 0));
		sepButtonPanel	= new JPanel(new BorderLayout());
		buttonPanel		= new JPanel(new GridLayout(1, 3, 10, 0));
		buttonBackPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		//empty insets around instructions, list and buttons
		instructionP.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		listPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		sepButtonPanel.setBorder(BorderFactory.createEmptyBorder(5,10,10,10));
		buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(5,10,0,10));
		
		instructionP.add(instructionL);

		sepButtonPanel.add(new JSeparator(), BorderLayout.NORTH);
		sepButtonPanel.add(buttonBackPanel,  BorderLayout.CENTER);
		
		contentPane.add(instructionP, 	BorderLayout.NORTH);
		contentPane.add(listPanel, 		BorderLayout.CENTER);
		contentPane.add(sepButtonPanel, BorderLayout.SOUTH);

		// read-only table model with "Name" and "Date" columns
		Vector colNames = new Vector();
		colNames.addElement("Name");
		colNames.addElement("Date");    

		// The model starts with one empty row per entry, so the loop below can fill cells with
		// setValueAt; returning false from isCellEditable keeps names and dates from being edited
		// in place.
		tableModel = new DefaultTableModel(colNames,entries.size()){
			public boolean isCellEditable(int r, int c){
				return false;
			}
		};

		for(int i = 0; i < entries.size(); i++){
			String record[] = new String[2];
			record[0] = ((String)entries.elementAt(i));
			// Requires dates to hold at least as many elements as entries, since row i reads both
			// vectors at the same index.
			record[1] = ((String)dates.elementAt(i));
			
			tableModel.setValueAt(record[0], i, 0);		// table column 0 = first element
			tableModel.setValueAt(record[1], i, 1);
			 
		}
		
		table = new JTable(tableModel);
		// Single selection lets getSelectedRow name the one row that Load, Delete and Preview act
		// on.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); 
   		table.setColumnSelectionAllowed(false); 
 		table.setRowSelectionAllowed(true); 
		table.setCellSelectionEnabled(false); 
		table.getTableHeader().setReorderingAllowed(false);

		// Any selection change enables Load and Delete and puts the placeholder back in the
		// preview pane, so a preview built for one row is cleared when another row is picked.
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
			public void valueChanged(ListSelectionEvent le){
					openButton.setEnabled(true);
					deleteButton.setEnabled(true);
					activate_preview();
			}
		});
				
		scTable.setViewportView(table);
		listPanel.add(scTable);

		previewButton.setBorder(BorderFactory.createRaisedBevelBorder());
		previewButton.setForeground(new Color(0, 21, 118));
		// The Preview button sits in the scroll pane's column header, so it stays visible above
		// the preview list while that list scrolls.
		scPreview.setColumnHeaderView(previewButton);
		initialPanel.setBackground(new Color(254, 240, 157));
		initialPanel.add(initialL);
		scPreview.setViewportView(initialPanel);
		previewButton.setEnabled(false);
		listPanel.add(scPreview);
		
		buttonBackPanel.add(buttonPanel);

		openButton.setBorder(BorderFactory.createRaisedBevelBorder());
		deleteButton.setBorder(BorderFactory.createRaisedBevelBorder());
		closeButton.setBorder(BorderFactory.createRaisedBevelBorder());

		buttonPanel.add(openButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(closeButton);

		// Load and Delete stay disabled until the first row selection enables them.
		openButton.setEnabled(false);
		deleteButton.setEnabled(false);

		// One listener serves all four buttons and dispatches on the event source.
		MyAction actionListener = new MyAction();
		openButton.addActionListener(actionListener);
		deleteButton.addActionListener(actionListener);
		closeButton.addActionListener(actionListener);
		previewButton.addActionListener(actionListener);


	} // end of constructor															
	
	//=========================================================================
	//	Action Listener
	//=========================================================================
	class MyAction implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
			Object object1 = evt.getSource();

			if (object1 == dlg_OpenSetup.this.openButton){
				dlg_OpenSetup.this.butLoad_Selected();				}
			else if (object1 == dlg_OpenSetup.this.deleteButton){
						dlg_OpenSetup.this.butDelete_Selected();		}
			else if (object1 == dlg_OpenSetup.this.closeButton){
						dlg_OpenSetup.this.butClose_Selected();			}
			else if (object1 == dlg_OpenSetup.this.previewButton){
						dlg_OpenSetup.this.update_preview();            
			}
		}
	} // end of "Action" listener	
	//-------------------------------------------------------------------------------
	private void activate_preview(){
		previewButton.setEnabled(true);
		initialL.setText("Click preview button...");
		initialL.invalidate();
		scPreview.setViewportView(initialPanel);
		return;
	}
	//-------------------------------------------------------------------------------
	void butClose_Selected(){
		// Closing this way leaves entryLoaded false, so the caller treats the dialog as closed
		// without a load.
		dispose();	}

	
	//-------------------------------------------------------------------------------
	void butDelete_Selected(){
		// dlg.yes is read right after construction, so the confirmation dialog must have its
		// answer set by the time its constructor returns.
		dlg_AttentionUser dlg = new dlg_AttentionUser((java.awt.Frame)getParent(), true,
													"Delete a View",
                      	 	 	 	 	 	 	    "Are you sure you want to delete this entry?",
													null, true);
   	
   		if(dlg.yes){
			entryDeleted = true;
			int idx = table.getSelectedRow();
			if( idx > -1){	
				String x = ((String) entries.elementAt( idx ));
				String y = ((String) dates.elementAt(idx));
				// Example: entry Alpha with date D is recorded as Alpha=D; with an empty date it
				// is recorded as Alpha.
				if(!y.equals(""))        			
        			x = x + "=" + ((String) dates.elementAt(idx));
				deletedSetups.addElement(x);
				// Removing the same index from entries, dates and the table model keeps all three
				// aligned for later row lookups.
				entries.removeElementAt( idx );
				dates.removeElementAt(   idx );
				tableModel.removeRow( idx );
				}
			}
		return;
	}
	//-------------------------------------------------------------------------------
	void butLoad_Selected(){
		int idx = table.getSelectedRow();
		
		if( idx > -1){
			// Builds the same key as Delete: Alpha with date D gives Alpha=D, and Alpha with an
			// empty date gives Alpha.
			loadedSetup = ((String) entries.elementAt(idx));
			String y = ((String) dates.elementAt(idx));
			if(!y.equals(""))
				loadedSetup += "=" + ((String) dates.elementAt(idx));
			entryLoaded = true;
			// The flag and key are set before dispose so the caller can read them once the dialog
			// closes.
			dispose();
			}
		return;
	}
	//-------------------------------------------------------------------------------
	private void update_preview(){
		initialL.setText("Loading...");
		initialL.invalidate();
		previewButton.setEnabled(false);
		// Row selection is switched off while the preview is built and switched back on at the end
		// of this method.
		table.setRowSelectionAllowed(false);

		JPanel previewPanel = new JPanel();
		previewPanel.setBackground(new Color(254, 240, 157));
		BoxLayout box = new BoxLayout(previewPanel, BoxLayout.Y_AXIS);
		previewPanel.setLayout(box);

		// With no selected row the preview list is empty, which shows an empty yellow panel rather
		// than the failure message.
		selectedIndex = table.getSelectedRow();
		if( selectedIndex != -1){
			String selectedEntry = new String("");

			if(((String)dates.elementAt(selectedIndex)).equals(""))
				selectedEntry = (String)entries.elementAt(selectedIndex);
			else
        		selectedEntry = (String)(entries.elementAt(selectedIndex)) + "=" + (String)dates.elementAt(selectedIndex);

			// The key is trimmed before the lookup; each returned line becomes one label indented
			// by two spaces.
			preview_entries = parent.getIPaddress(selectedEntry.trim());
			}
		else
			preview_entries = new Vector();
		// A null result keeps the placeholder panel and only changes its text to the failure
		// message.
		if( preview_entries != null ){		
			for(int i = 0; i < preview_entries.size(); i++){
				JLabel label = new JLabel("  " +((String)preview_entries.elementAt(i)));
  				previewPanel.add(label);
				}
			scPreview.setViewportView(previewPanel);
		}else{
          	initialL.setText("Loading preview failed.");
			initialL.invalidate();
			}
		table.setRowSelectionAllowed(true);
	return;
	}
	//-------------------------------------------------------------------------------
} // end of class
