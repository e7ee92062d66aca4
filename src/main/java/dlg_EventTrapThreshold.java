/*
 * Shows a table of event numbers, descriptions and threshold levels, and lets a user with
 * privilege level 2 change one level at a time. The constructor copies the caller's 256 thresholds
 * and turns the undocumented event numbers into Integers. It then walks event numbers 1 to 99
 * alongside descriptions from EventDescReader and fills the table, skipping undocumented events
 * and, without SSA, events below 8. Change opens dlg_SetThresholdLevel for the selected row and
 * writes the result both to the table and to thresholdLevels. To do that it maps the row index
 * back to an event number by undoing the same skips. After the dialog closes, the caller reads
 * changeLevel and thresholdLevels.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class dlg_EventTrapThreshold extends JDialog
{
	private int usersPrivilege = 0;
   public boolean changeLevel = false;
	/**
	 * Indexed by event number. The constructor copies entries 0 to 255 from the caller's array, so
	 * that array needs at least 256 elements. Levels are stored as signed bytes and read back with
	 * & 0xff.
	 */
	public byte[] thresholdLevels = new byte[256];
	/**
	 * Undocumented event numbers in the caller's order. They are used both to skip rows when
	 * building the table and to map a row back to its event.
	 */
	private Vector unDocEventInt = new Vector();
	/**
	 * When false, events 1 to 7 are left out of the table, and the row-to-event mapping adds 7 to
	 * compensate.
	 */
	private boolean ssa = true;

	JTable table;
	MyTableModel tableModel;
	JButton but_Change;
	JButton but_Cancel;

   public dlg_EventTrapThreshold(Frame parent, boolean modal, int privilegeLevel,
	   byte[] eventthresholds, boolean supportSSA, Vector unDocEvents)
   {
		super(parent, modal);

		usersPrivilege = privilegeLevel;
   	getContentPane().setLayout(new BorderLayout());
		setSize(430, 410);
      setTitle("Event Trap Thresholds");

      Toolkit tk = getToolkit();
      Dimension dim = tk.getScreenSize();
      Rectangle r = getBounds();
      setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);

		ssa = supportSSA;
		//event trap descriptions table
		String eventDescription = new String();
		// The descriptions come one per call from getEventDescr in the loop below, so they are
		// consumed in step with event numbers.
		EventDescReader eventDesc = new EventDescReader();
		eventDescription = eventDesc.findDescriptions();
		if (eventDescription != null) {
			eventDescription = "Cannot read Event Descriptions file.";
			new dlg_AttentionUser((Frame)this.getParent(),
				       true, "Attention!", eventDescription, null, false);
		}

		//copy the currently configured threshold levels
	  	for (int i = 0; i <= 255; i++)
		   this.thresholdLevels[i] = eventthresholds[i];

		// undocevent is the next undocumented number to skip, and currentUnDoc is its position in
		// unDocEventInt. With an empty list undocevent stays 0, which no event number from 1
		// upward equals.
		int undocevent = 0;
		int currentUnDoc = 0;
		int numUnDoc = unDocEvents.size();
      if (numUnDoc > 0) {
			for (int i = 0; i < numUnDoc; ++i) {
				// Each entry is expected to be a decimal string; new Integer throws
				// NumberFormatException otherwise.
				unDocEventInt.addElement(new Integer((String) unDocEvents.elementAt(i)));
			}
			undocevent = ((Integer)unDocEventInt.elementAt(currentUnDoc)).intValue();
		}

		String numstr = new String("");
		String descstr = new String("");
		String levelstr = new String("");
		Vector numVector = new Vector();
		Vector desVector = new Vector();
		Vector levelVector = new Vector();

      // A description is read for every event number, including skipped ones, so that descriptions
      // stay aligned with their numbers. The loop stops at the first empty description or after
      // event 99.
      for (int event = 1; event < 100; event++) {
   		eventDescription = eventDesc.getEventDescr().trim();
			// Moves to the next undocumented number once the current event has passed it. With
			// undocumented {3, 5}, event 4 advances undocevent from 3 to 5. The last entry is
			// never passed, so it stays the comparison value for all later events.
			while ((event > undocevent) && (currentUnDoc < (unDocEventInt.size()-1))) {
				undocevent = ((Integer)unDocEventInt.elementAt(++currentUnDoc)).intValue();
			}
			if (event != undocevent) {
   			if ((eventDescription.length() == 0) || (eventDescription == null))
	   			break;
				if (ssa || event >= 8) // if not ssa, skip the events below 8
				{ // starting message number is 8

					// build event number string
					Integer num = new Integer(event);
					numstr = num.toString();
					numVector.addElement(numstr);
					// build description string
					descstr = eventDescription;
					desVector.addElement(eventDescription);
					// The mask turns the signed byte into 0..255. A stored byte of -1 is shown as
					// 255.
					int x = eventthresholds[event] & 0xff;
					// build level string
					num = new Integer(x);
					levelstr = num.toString();
					levelVector.addElement(levelstr);
				}
			}
		}

      Vector colNames = new Vector();
		colNames.addElement(" No.  ");
		colNames.addElement(" Description");
      colNames.addElement(" Level  ");

		// The model is created with exactly as many rows as were collected, so the three parallel
		// vectors fill rows 0 to n-1 in event order.
		tableModel = new MyTableModel(colNames, numVector.size());

		for (int i = 0; i < numVector.size(); ++i)
		{
	      tableModel.setValueAt((String)numVector.elementAt(i), i, 0);
	      tableModel.setValueAt((String)desVector.elementAt(i), i, 1);
	      tableModel.setValueAt((String)levelVector.elementAt(i), i, 2);
      }

      table = new JTable(tableModel);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      table.getTableHeader().setReorderingAllowed(false);

      // The Change button is enabled on the first selection only for privilege level 2. It is
      // created further down, but selection events arrive only after show(), when it already
      // exists.
      table.getSelectionModel().addListSelectionListener(new ListSelectionListener()
      {
			public void valueChanged(ListSelectionEvent le)
			{
	         if (usersPrivilege == 2)
				   but_Change.setEnabled(true);
      	}
      });

      // Header renderers must be installed before the widths are measured, because
      // columnHeaderWidth asks each column for its header renderer.
      Enumeration columns = table.getColumnModel().getColumns();
      TableCellRenderer renderer =
      		new ColumnHeaderRenderer(table);
      while (columns.hasMoreElements())
      {
      	((TableColumn) columns.nextElement()).setHeaderRenderer(renderer);
      }

      TableColumn first = table.getColumn(colNames.elementAt(0));
      TableColumn middle = table.getColumn(colNames.elementAt(1));
      TableColumn last = table.getColumn(colNames.elementAt(2));
      int firstWidth = getPreferredWidthForColumn(first);
      int midWidth = getPreferredWidthForColumn(middle);
      int lastWidth = getPreferredWidthForColumn(last);

      // The number and description columns get the same minimum and maximum, which fixes their
      // width at the widest content plus 5 px. The level column only gets a minimum.
      first.setMinWidth(firstWidth + 5);
      first.setMaxWidth(firstWidth + 5);
      middle.setMinWidth(midWidth + 5);
      middle.setMaxWidth(midWidth + 5);
      last.setMinWidth(lastWidth + 5);

      // With auto-resize off, a description column wider than the viewport produces a horizontal
      // scroll bar instead of squeezing the columns.
      table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      table.sizeColumnsToFit(0);

      JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.setBorder(BorderFactory.createEmptyBorder(10, 18, 10, 18));

		tablePanel.add(new JLabel("Select:"), BorderLayout.NORTH);

      JScrollPane sc = new JScrollPane(table);
      tablePanel.add(sc, BorderLayout.CENTER);
      getContentPane().add(tablePanel, BorderLayout.CENTER);

      but_Change = new JButton();
		but_Change.setText("  Change  ");
		but_Change.setBorder(BorderFactory.createRaisedBevelBorder());
		but_Change.setEnabled(false); // disabled until an item is selected

      but_Cancel = new JButton();
		but_Cancel.setText("  Close  ");
		but_Cancel.setBorder(BorderFactory.createCompoundBorder(
          new LineBorder(Color.black),
			 BorderFactory.createRaisedBevelBorder()));

		JPanel buttonBackPanel = new JPanel(new FlowLayout());
		buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));
		JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
		buttonPanel.add(but_Change);
		buttonPanel.add(but_Cancel);
		buttonBackPanel.add(buttonPanel);
		getContentPane().add(buttonBackPanel, BorderLayout.SOUTH);

      MyAction actionListener = new MyAction();
      but_Cancel.addActionListener(actionListener);
      but_Change.addActionListener(actionListener);

      show();
   }

   class MyAction implements ActionListener
   {

      public void actionPerformed(ActionEvent event) {
         Object object = event.getSource();

         if (object == but_Cancel) {
            butCancel_actionPerformed(event);
         }
         else if (object == but_Change) {
            butChange_actionPerformed(event);
         }
      }
   }

   void butCancel_actionPerformed(ActionEvent event)
   {
      dispose();
   }

   void butChange_actionPerformed(ActionEvent event)
   {
      // getSelectedRow returns -1 when nothing is selected, so Change then does nothing except
      // move focus.
      int idx = table.getSelectedRow();

      if (idx > -1)
      {
			String num = (String)tableModel.getValueAt(idx, 0);
			String desc = (String)tableModel.getValueAt(idx, 1);
			String level = (String)tableModel.getValueAt(idx, 2);
			// The level dialog is modal, so its changeLevel flag and text field are read only
			// after the user has closed it.
			dlg_SetThresholdLevel dlg = new
				  dlg_SetThresholdLevel((Frame)this.getParent(), true,
													 num, desc, level);
      	if (dlg.changeLevel == true)
      	{
	         changeLevel = true;

			   // The table shows the new text as entered, while thresholdLevels stores the parsed
			   // value. new Integer throws NumberFormatException if the text is not a decimal
			   // integer.
			   String levelChanged = dlg.txtfld_ThresholdLevel.getText();
				tableModel.setValueAt(levelChanged, idx, 2);

				// map the table row back to its event number
				Integer intlevel = new Integer(dlg.txtfld_ThresholdLevel.getText());
				idx++;
				if (!ssa) idx += 7; // if not ssa, the events below 8 are not listed

				// Each undocumented number at or below the running event number pushes it up by
				// one. With SSA and undocumented {3}, row 2 gives 3, then 4, which is the event
				// shown in that row. The count comes out right when the list is in ascending
				// order.
				for (int i = 0; i < unDocEventInt.size(); i++) {
					if (((Integer)unDocEventInt.elementAt(i)).intValue() <= idx) idx++;
				}
				// The narrowing cast wraps values above 127, for example 200 is stored as -56,
				// which & 0xff reads back as 200.
				thresholdLevels[idx] = (byte)intlevel.intValue();
			}
      }
      // Focus returns to Close whether or not a level was changed.
      but_Cancel.requestFocus();
   } // endof butChange_actionPerformed()

	static class MyTableModel extends DefaultTableModel
	{

      public MyTableModel(Vector colNames, int size)
      {
      	super(colNames, size);
      }

      /**
       * The cells are read-only; levels change only through the Change button and its dialog.
       */
      public boolean isCellEditable(int row, int col) { return false; }
   }

   /////////////////////////////////////////////////////////////////////////
   //implement ColumnHeaderRenderer
	   static class ColumnHeaderRenderer extends JLabel
	   		implements TableCellRenderer
	   {

			/**
			 * Copies the table header's colours and the look-and-feel header border, so that the
			 * shared renderer looks like the default header while aligning text to the left.
			 */
			ColumnHeaderRenderer(JTable table)
	      {
	         JTableHeader header = table.getTableHeader();
	         setOpaque(true);
	         setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	         setHorizontalAlignment(JLabel.LEFT);
	         setForeground(header.getForeground());
	         setBackground(header.getBackground());
	      }

	      public Component getTableCellRendererComponent(JTable table,
	                                                     Object value,
	                                                     boolean isSelected,
	                                                     boolean hasFocus,
	                                                     int row, int col)
	      {
				// A null header value is shown as a single space rather than an empty label.
				String str = new String(" ");

				if (value != null)
				 str = value.toString();

	         setText(str);

	         return this;
	      }
   }

   /**
    * Measures a column's header by asking its header renderer for a component holding the header
    * value and reading that component's preferred width.
    */
   public int columnHeaderWidth(TableColumn col)
   {
      TableCellRenderer rend = col.getHeaderRenderer();
      Component comp = rend.getTableCellRendererComponent(table,
            col.getHeaderValue(), false, false, 0, 0);

      return comp.getPreferredSize().width;
   }

   /**
    * Column width is the wider of the header and the widest cell, so neither the title nor any row
    * is cut off.
    */
   public int getPreferredWidthForColumn(TableColumn col)
   {
      int hw = columnHeaderWidth(col);
      int cw = widestCellInColumn(col);

      return hw > cw ? hw : cw;
   }

   /**
    * Renders every row of the column through the table's cell renderer and keeps the largest
    * preferred width. It returns 0 when the table has no rows.
    */
   public int widestCellInColumn(TableColumn col)
   {
      int c = col.getModelIndex();
      int width = 0;
      int maxWidth = 0;

      for (int i = 0; i < table.getRowCount(); i++)
      {
         TableCellRenderer rend = table.getCellRenderer(i, c);
         Component comp = rend.getTableCellRendererComponent(table,
                               table.getValueAt(i, c), false, false, 0, 0);
         width = comp.getPreferredSize().width;
         maxWidth = width > maxWidth ? width : maxWidth;
      }

      return maxWidth;
   }
}
