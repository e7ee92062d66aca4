/*
 * Shows received trap events in a read-only four-column table (IP address, time, code,
 * description) and lets the user view, copy, delete, print or save them. Each call to add() splits
 * the first string of a vector into one table row and keeps the rest of the vector in trapText.
 * The table row and the trapText entry stay at the same index, because add, trim and delete all
 * change both lists together. Menu items reach their handlers through SymAction, and
 * MyCellRenderer colours each row from its numeric code column. add() sets a trap icon on
 * sanmgr.trapLabel, and clicks or iconify/deiconify events clear it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolTip;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalToolTipUI;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Index i of tableModel and index i of trapText describe the same event, so any code that removes
 * a row must also remove the matching trapText element.
 */
public class TrapFrame extends JFrame {

	private JMenuBar menuBar= new JMenuBar();
	private JMenu mi_File= new JMenu("File");
	private JMenu mi_Edit= new JMenu("Edit");
	private JMenuItem mi_SaveAll= new JMenuItem("Save All");
	private JMenuItem mi_PrintAll= new JMenuItem("Print All");
	private JMenuItem mi_SelectAll= new JMenuItem("Select All");
	private JMenuItem mi_Copy= new JMenuItem("Copy");
	private JMenuItem mi_Delete= new JMenuItem("Delete");
	private JMenuItem mi_DeleteAll= new JMenuItem("Delete All");
	private JMenuItem mi_View= new JMenuItem("View Item");

	Sanmgr sanmgr;

	/**
	 * Limit on stored events: once a 501st row is added, the oldest row and its detail vector are
	 * dropped.
	 */
	private static int LISTSIZE= 500;
	private DefaultListModel model = new DefaultListModel();  
	private JList list = new JList();
	private JScrollPane sp = new JScrollPane(list);
	private int pop= 0; 
	/**
	 * Each element is a Vector passed to add(), held by reference with its first string removed.
	 * It always has at least one element.
	 */
	Vector trapText= new Vector();
	private String noTraps= new String("    No Traps Received.");
	/**
	 * True until the first call to add().
	 */
	private boolean listempty= true;
	private JViewport HdrVP = new JViewport();
	private FrameHeader frameHdr= new FrameHeader(this);
	private int frameWidth= 580;
	private int frameHeight= 200;

	private JTable table = new JTable();
	private DefaultTableModel tableModel;
	private JScrollPane scroll;

	/**
	 * The frame is 580x200 and sits near the bottom-right corner: on a 1920x1080 screen the
	 * location is (1920-580-50, 1080-300) = (1290, 780).
	 */
	public TrapFrame(String title, Sanmgr frame_ptr) {
		super(title);
		sanmgr= frame_ptr;

		setSize(frameWidth,frameHeight);
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		setLocation(dim.width-frameWidth-50, dim.height-(frameHeight+100));

		setJMenuBar(menuBar);
		mi_SaveAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
		mi_PrintAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, Event.CTRL_MASK));
		mi_Copy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
		mi_SelectAll.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, Event.CTRL_MASK));
		mi_File.add(mi_SaveAll);
		mi_File.add(mi_PrintAll);
		mi_Edit.add(mi_View);
		mi_Edit.add(mi_SelectAll);
		mi_Edit.add(mi_Copy);
		mi_Edit.add(mi_Delete);
		mi_Edit.add(mi_DeleteAll);
		menuBar.add(mi_File);
		menuBar.add(mi_Edit);

		TrapFrame.SymAction lSymAction = new TrapFrame.SymAction();
		mi_SaveAll.addActionListener(lSymAction);
		mi_PrintAll.addActionListener(lSymAction);
		mi_SelectAll.addActionListener(lSymAction);
		mi_Copy.addActionListener(lSymAction);
		mi_Delete.addActionListener(lSymAction);
		mi_DeleteAll.addActionListener(lSymAction);
		mi_View.addActionListener(lSymAction);

		/*------------------
      JTABLE Stuff
		- ------------------
		 */
		Vector colNames = new Vector();
		colNames.addElement("  IP Address ");
		colNames.addElement("  Time ");
		colNames.addElement("  Code ");
		colNames.addElement("  Description");

		// Because no cell is editable, double-clicks open the detail dialog instead of starting an
		// edit.
		tableModel= new DefaultTableModel(colNames,0) {
			public boolean isCellEditable(int r, int c) { return false; }
		};
		table= new JTable(tableModel);


		// A single header renderer instance is shared by all four columns.
		ColumnHeaderRenderer renderer = new ColumnHeaderRenderer(this,table);
		Enumeration columns= table.getColumnModel().getColumns();
		while (columns.hasMoreElements()) {
			((TableColumn)columns.nextElement()).setHeaderRenderer(renderer);
		}

		// getColumn looks columns up by identifier, so these lookups must use the exact colNames
		// strings, including their padding spaces.
		TableColumn first= table.getColumn(colNames.elementAt(0));
		TableColumn middle1= table.getColumn(colNames.elementAt(1));
		TableColumn middle2= table.getColumn(colNames.elementAt(2));
		TableColumn last= table.getColumn(colNames.elementAt(3));
		first.setCellRenderer(new MyCellRenderer(this,0));
		middle1.setCellRenderer(new MyCellRenderer(this,1));
		middle2.setCellRenderer(new MyCellRenderer(this,2));
		last.setCellRenderer(new MyCellRenderer(this,3));      
		first.setMinWidth(100);
		middle1.setMinWidth(200);
		middle2.setMinWidth(60);
		// Equal minimum and maximum widths fix the code column at 60 pixels.
		middle2.setMaxWidth(60);
		last.setMinWidth(400);

		// With auto-resize off, the minimum widths add up to 760 pixels. That is wider than the
		// 580-pixel frame, so the scroll pane shows a horizontal bar.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());
		contentPane.setBackground(Color.white);
		setBackground(Color.white);
		scroll= new JScrollPane(table);
		scroll.getViewport().setBackground(Color.white);

		contentPane.add(scroll,"Center");

		// Any click clears the new-trap icon. A double-click opens the detail vector of the lead
		// selected row, which is valid because trapText is indexed like the table rows.
		MouseAdapter ml = new MouseAdapter () {
			public void mouseClicked (MouseEvent e) { 
				sanmgr.trapLabel.setIcon(null);
				if ( e.getClickCount() == 2 ) {
					JTable theTable= (JTable)e.getSource();
					int index = theTable.getSelectionModel().getLeadSelectionIndex();
					dlg_AttentionUser dlg = new dlg_AttentionUser(sanmgr,true,"Received Event",(Vector)trapText.elementAt(index));
					show();
				}
			}
		};         

		table.addMouseListener(ml);

		// The close button does nothing on its own; WindowHandler only reacts to iconify and
		// deiconify.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowHandler(this));

	} 


	public void add(Vector vec) {

		// first, clear any/all selections
		table.getSelectionModel().clearSelection();

		// Both branches build the row the same way; only the else branch also appends the raw
		// string to model, which has its own LISTSIZE cap.
		if (listempty) {
			listempty= false;
			String[] entries= new String[4];
			int firstIndex;
			int lastIndex;
			int indexOfSemiCol;
			String code;
			String oneTrap= (String) vec.elementAt(0);
			firstIndex=0;
			lastIndex= oneTrap.indexOf("-",firstIndex);
			entries[0]= new StringBuffer(" ").append(oneTrap.substring(firstIndex,lastIndex)).toString();
			firstIndex=lastIndex+1;
			lastIndex= oneTrap.indexOf("-",firstIndex);
			entries[1]= oneTrap.substring(firstIndex,lastIndex);
			firstIndex=lastIndex+1;
			lastIndex= oneTrap.indexOf("-",firstIndex);
			code= oneTrap.substring(firstIndex,lastIndex);
			// Keeps only the text after the first ':'. With no colon, indexOf gives -1 and the
			// whole code field is kept.
			indexOfSemiCol= code.indexOf(":");
			entries[2]= code.substring(indexOfSemiCol+1,code.length());
			entries[3]= oneTrap.substring(lastIndex+1,oneTrap.length());
			tableModel.addRow(entries);
		}
		else {
			model.addElement((String)vec.elementAt(0));
			if (model.size() > LISTSIZE) model.removeElementAt(0);
			String[] entries= new String[4];
			int firstIndex;
			int lastIndex;
			int indexOfSemiCol;
			String code;
			String oneTrap= (String) vec.elementAt(0);
			firstIndex=0;
			lastIndex= oneTrap.indexOf("-",firstIndex);
			entries[0]= new StringBuffer(" ").append(oneTrap.substring(firstIndex,lastIndex)).toString();
			firstIndex=lastIndex+1;
			lastIndex= oneTrap.indexOf("-",firstIndex);
			entries[1]= oneTrap.substring(firstIndex,lastIndex);
			firstIndex=lastIndex+1;
			lastIndex= oneTrap.indexOf("-",firstIndex);
			code= oneTrap.substring(firstIndex,lastIndex);
			indexOfSemiCol= code.indexOf(":");
			entries[2]= code.substring(indexOfSemiCol+1,code.length());
			entries[3]= oneTrap.substring(lastIndex+1,oneTrap.length());
			tableModel.addRow(entries);
		}

		// The remaining elements are the event details. An empty remainder gets a placeholder so
		// the detail dialog always has a line to show.
		vec.removeElementAt(0);
		if (vec.size() <= 0) vec.addElement(new String("No Additional Data."));
		trapText.addElement(vec);

		// Each add inserts exactly one row, so removing one row at most keeps the count at
		// LISTSIZE.
		pop= tableModel.getRowCount();
		if (pop > LISTSIZE) {
			tableModel.removeRow(0);
			trapText.removeElementAt(0);
		}

		// Moves the vertical scroll bar to its maximum; the model clamps the value to maximum
		// minus extent, which scrolls toward the newest row.
		JScrollBar sb= scroll.getVerticalScrollBar();
		DefaultBoundedRangeModel sbModel= (DefaultBoundedRangeModel)sb.getModel();
		sbModel.setValue(sbModel.getMaximum());

		// Marks the new event on the main window's label until a click or iconify/deiconify clears
		// it.
		sanmgr.trapLabel.setIcon(sanmgr.trap_icon);

	}

	/**
	 * Joins the four columns of each selected row with two spaces, one line per row, and puts the
	 * text on the system clipboard through a temporary JTextArea's copy(). With no rows selected
	 * the text is empty.
	 */
	void miCopy_Selected() {
		int[] selectedIndices= table.getSelectedRows();
		String txt= new String("");
		for (int i=0; i<selectedIndices.length; i++) {
			txt= new StringBuffer(txt).append(tableModel.getValueAt(selectedIndices[i],0)).append("  ").append(tableModel.getValueAt(selectedIndices[i],1)).append("  ").append(tableModel.getValueAt(selectedIndices[i],2)).append("  ").append(tableModel.getValueAt(selectedIndices[i],3)).append("\n").toString();
		}
		JTextArea ta= new JTextArea(txt);
		ta.selectAll();
		ta.copy();
	}

	/**
	 * Selects every row, then runs the normal delete pass over the full selection.
	 */
	void miDeleteAll_Selected() {
		miSelectAll_Selected();
		miDelete_Selected();
	}

	/**
	 * After removeRow(i), the next row moves into index i, and JTable shifts its selection down
	 * with it, so the inner loop keeps removing at i until the row there is unselected. For
	 * example, with rows 1 and 2 selected: at i=1 it removes row 1, then removes the former row 2
	 * (now at 1), then stops at the former row 3. getRowCount() is re-read on each pass.
	 */
	void miDelete_Selected() {

		for (int i=0; i<tableModel.getRowCount(); i++) {
			boolean deleted= false;
			while (!deleted) {
				if (table.getSelectionModel().isSelectedIndex(i)) {
					tableModel.removeRow(i);
					trapText.removeElementAt(i);
				} else {
					deleted= true;
				}
			}
		}

	}

	/**
	 * Prints every row, not just the selection, through an AWT PrintJob. Each page has a centred
	 * title with its page number, column headings and then rows until the page is full. Column x
	 * offsets come from the widths of sample strings measured with this frame's font metrics in
	 * 8-point Helvetica.
	 */
	void miPrint_Selected() {
		String jobName= "Event Traps Listing";
		PrintJob pj= getToolkit().getPrintJob(this,jobName,null);

		Font font1= new Font("Helvetica",Font.PLAIN,8);
		Font font2= new Font("Helvetica",Font.BOLD,14);
		Font font3= new Font("Helvetica",Font.BOLD,10);

		int maxWidth1= getFontMetrics(font1).stringWidth("192.168.300.175")+20;
		int maxWidth2= getFontMetrics(font1).stringWidth("December 31, 2000 13:11:12 PM")+10;
		int maxWidth3= getFontMetrics(font1).stringWidth("Code ")+10;

		int pageNumber= 1;
		// getPrintJob returns null when the print dialog is cancelled, and then nothing is
		// printed.
		if (pj != null) {
			Dimension pageSize= pj.getPageDimension();

			int i=0;
			int numEntries= tableModel.getRowCount();
			boolean finished= false;
			int ypos= 0;
			int xpos= 20;
			while(!finished) {
				// while there's data to be printed,...

				boolean done= false;
				// Each getGraphics call on the job starts a new page.
				Graphics g= pj.getGraphics();
				if (g != null) {
					g.setFont(font2);
					g.setColor(Color.black);
					int fontHeight= getFontMetrics(font2).getHeight();
					jobName= new String(new StringBuffer("Event Traps Listing").append(" - Page ").append(pageNumber).toString());
					ypos= 2*fontHeight;
					xpos= pageSize.width/2 - getFontMetrics(font2).stringWidth(jobName)/2;
					g.drawString(jobName,xpos,ypos);

					g.setFont(font3);
					// Row spacing uses the 8-point font's height, even though the headings are
					// drawn in the 10-point bold font.
					fontHeight= getFontMetrics(font1).getHeight();
					ypos+=2*fontHeight;
					xpos= 20;
					g.drawString(" IP Address",xpos,ypos);
					xpos+=maxWidth1;
					g.drawString(" Time",xpos,ypos);
					xpos+=maxWidth2;
					g.drawString(" Code",xpos,ypos);
					xpos+=maxWidth3;
					g.drawString(" Description",xpos,ypos);

					g.setFont(font1);
					ypos+=fontHeight;

					String theTrap= new String("");
					while (!done) {

						// With zero rows, a single page is still printed, holding only the title
						// and headings.
						if (i >= numEntries ) {
							// then there's no data left to print; finish
							finished= true;
							g.dispose();
							break;
						}

						xpos= 20;
						g.drawString((String)tableModel.getValueAt(i,0),xpos,ypos);
						xpos+=maxWidth1;
						g.drawString((String)tableModel.getValueAt(i,1),xpos,ypos);
						xpos+=maxWidth2;
						g.drawString((String)tableModel.getValueAt(i,2),xpos,ypos);
						xpos+=maxWidth3;
						g.drawString((String)tableModel.getValueAt(i,3),xpos,ypos);
						ypos+=fontHeight;
						i++;
						// Stops the page once the next baseline would fall within one line height
						// of the bottom edge.
						if (ypos >= (pageSize.height-fontHeight)) {
							// page is full
							done= true;
							pageNumber++;
							g.dispose();
						}

					}  
				}                       
			}                   

			pj.end();
			pj.finalize();
		}

	}

	/**
	 * Writes every row to a user-chosen file, one line per row, in the same two-space format as
	 * Copy.
	 */
	void miSave_Selected() {
		int numEntries= tableModel.getRowCount();
		if (numEntries <= 0) {
			// No data to save
			dlg_AttentionUser dlg = new dlg_AttentionUser(sanmgr,true,"Save Event Traps",
					"There are no Event Traps to save!",null,false);
			return;
		}

		Properties  prop    = System.getProperties();
		String curPath = prop.getProperty("user.dir");
		FileDialog saveFileDialog1 = 
				new FileDialog(this,
						"Save Event Traps to a File",FileDialog.SAVE);
		saveFileDialog1.setDirectory(curPath);
		saveFileDialog1.setVisible(true);
		// FileDialog returns null for the file and directory when the user cancels.
		if ((saveFileDialog1.getFile()==null)|(saveFileDialog1.getDirectory()==null)) {
			saveFileDialog1.dispose();
			return;
		}
		String fylname= new String(new StringBuffer(saveFileDialog1.getDirectory()).append(saveFileDialog1.getFile()).toString());
		saveFileDialog1.dispose();
		RandomAccessFile outstream= null;
		File outfile= new File(fylname);
		// RandomAccessFile in "rw" mode does not truncate, so an existing file is deleted first.
		// Otherwise a longer old file would leave stale bytes after the new text.
		if (outfile.exists()) {
			outfile.delete();
		}
		try {
			outstream= new RandomAccessFile(outfile,"rw");
			String entry= new String("");
			for (int i=0; i<numEntries; i++) {
				entry= new StringBuffer(String.valueOf(tableModel.getValueAt(i,0))).append("  ").append(tableModel.getValueAt(i,1)).append("  ").append(tableModel.getValueAt(i,2)).append("  ").append(tableModel.getValueAt(i,3)).append("\n").toString();
				// writeBytes writes only the low byte of each char, so characters above U+00FF
				// lose their high bits.
				outstream.writeBytes(entry);
			}
			outstream.close();
		} catch (Exception e) {
			if (outstream != null) {
				try { outstream.close(); } catch (IOException ioe) { }
			}
			dlg_AttentionUser dlg = new dlg_AttentionUser(sanmgr,true,"Save Event Traps",
					new StringBuffer("Exception Occurred while saving file ").append(fylname).toString(),null,false);
			System.out.println(e.toString());
		}
	}


	void miSelectAll_Selected() {

		int numEntries= tableModel.getRowCount();
		int indices[]= new int[numEntries];
		for (int i=0; i<numEntries; i++) {
			indices[i]=i;
		}
		// Selects every row, which miDeleteAll_Selected relies on.
		table.selectAll();

	}

	void miView_Selected() {

		// The lead selection index is -1 when nothing has been selected, and then nothing is
		// shown.
		int index= table.getSelectionModel().getLeadSelectionIndex();
		if (index > -1) {
			dlg_AttentionUser dlg = new dlg_AttentionUser(sanmgr,true,"Received Event",(Vector)trapText.elementAt(index));
			// show() makes this frame visible and brings it forward again once the dialog
			// constructor returns.
			show();
		}

	}

	/**
	 * Routes each menu command by comparing the event source with the menu item fields by
	 * identity.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if      ( object == mi_SaveAll       ) miSave_Selected();
			else if ( object == mi_PrintAll      ) miPrint_Selected();
			else if ( object == mi_SelectAll     ) miSelectAll_Selected();
			else if ( object == mi_Copy          ) miCopy_Selected();
			else if ( object == mi_Delete        ) miDelete_Selected();
			else if ( object == mi_DeleteAll     ) miDeleteAll_Selected();
			else if ( object == mi_View          ) miView_Selected();
		}
	}



	/**
	 * Clears the main window's trap icon whenever this frame is minimised or restored.
	 */
	public static class WindowHandler extends java.awt.event.WindowAdapter {
		private final TrapFrame frame;

		public WindowHandler(TrapFrame target) {
			frame= target;
		}
		public void windowDeiconified(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == frame)
				frame.sanmgr.trapLabel.setIcon(null);
		}
		public void windowIconified(java.awt.event.WindowEvent event) {
			Object object = event.getSource();
			if (object == frame)
				frame.sanmgr.trapLabel.setIcon(null);
		}
	}

	/**
	 * A fixed-size label that paints column heading text as one dark-gray string, with its
	 * baseline at y=12.
	 */
	public static class FrameHeader extends JLabel {
		private final TrapFrame frame;
		Dimension mySize;

		public FrameHeader(TrapFrame target) {
			frame= target;
			mySize= new Dimension(frame.frameWidth*2,15);
			this.setSize(mySize);
		}

		public Dimension getPreferredSize() {
			return mySize;
		}

		public void paint(Graphics g) {
			if (g != null) {
				g.setColor(Color.darkGray);
				g.drawString(" IP Address        Time                                               Code           Description", 0, 12);
			}   
		}

	}


	/**
	 * Colours every cell of a row by that row's code column, so the whole row shares one colour.
	 * The row's code is parsed with Integer.parseInt on each paint, so a non-numeric code throws
	 * NumberFormatException. Selected rows keep the selection background, but their foreground is
	 * still overridden by the code.
	 */
	static class MyCellRenderer extends JLabel implements TableCellRenderer {

		private final TrapFrame frame;

		public MyCellRenderer(TrapFrame target, int col) {
			frame= target;

			setHorizontalAlignment(CENTER);
			setOpaque(true);

			setForeground(Color.black);
			setBackground(Color.white);

			// frame.table is already the JTable built on tableModel here, since the renderers are
			// created after it.
			setFont(frame.table.getFont());
			setHorizontalAlignment(LEFT);
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
			if (isSelected) {
				setForeground(table.getSelectionForeground());
				setBackground(table.getSelectionBackground());
			} else {
				setForeground(table.getForeground());
				setBackground(table.getBackground());
			}   

			String code= (String)frame.tableModel.getValueAt(row,2);
			int codeNum= Integer.parseInt(code.trim());

			// Each later check can override an earlier one. For example, code " 63" trims to 63
			// and is drawn red.
			if ((codeNum==59) || (codeNum==62) || (codeNum==64) || (codeNum==64) || (codeNum==67)) {
				setForeground(new Color(255,214,0));
			}
			if ((codeNum==60) || (codeNum==63) || (codeNum==65) || (codeNum==68)) {
				setForeground(Color.red);
			}
			if ((codeNum==58) || (codeNum==61) || (codeNum==66)) {
				setForeground(new Color(0,204,0));
			}
			// Codes 112 to 115 are amber if the description contains "warning" in any case, and
			// red otherwise.
			if ((codeNum>=112) && (codeNum<=115)) {
				String desc= (String)frame.tableModel.getValueAt(row,3);
				if (desc.toUpperCase().indexOf("WARNING") > -1) {
					setForeground(new Color(255,214,0));
				}
				else {
					setForeground(Color.red);
				}
			}

			// A null value is drawn as a single space so the cell keeps its height.
			setText(((value == null) ? " " : value.toString()));

			return this;
		}
	}

	/**
	 * Copies the table header's colours and the look-and-feel header border once, at construction,
	 * and left-aligns the header text.
	 */
	static class ColumnHeaderRenderer extends JLabel implements TableCellRenderer {
		private final TrapFrame frame;

		ColumnHeaderRenderer(TrapFrame target, JTable table) {
			frame= target;

			JTableHeader header = table.getTableHeader();
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(LEFT);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
		}

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
			String str= new String(" ");
			if (value != null) {
				str= value.toString();
			}

			setText(str);
			return this;
		}
	}



	static class MultiLineToolTip extends JToolTip {

		private final TrapFrame frame;

		/**
		 * Installs MultiLineToolTipUI so tip text containing line breaks is drawn on several
		 * lines.
		 */
		public MultiLineToolTip(TrapFrame target) {
			frame= target;
			setUI( new MultiLineToolTipUI(frame) );
		}
	}

	/**
	 * getPreferredSize splits the tip text into lines and stores them in strs, and paint draws
	 * strs. So paint shows the lines from the most recent size calculation.
	 */
	static class MultiLineToolTipUI extends MetalToolTipUI {

		private final Component frame;
		private String strs[];
		private int maxWidth = 0;

		MultiLineToolTipUI(Component target) {
			frame= target;
		}

		public Dimension getPreferredSize(JComponent c) {
			// Needs the target component to be displayable, because getGraphics returns null
			// otherwise and setFont would then throw.
			Graphics g= frame.getGraphics();
			g.setFont( new Font("Dialog", Font.BOLD, 12) );
			FontMetrics metrics = g.getFontMetrics();
			String tipText = ((JToolTip)c).getTipText();
			if (tipText == null) {
				tipText = "";
			}
			BufferedReader br = new BufferedReader(new StringReader(tipText));
			String line; 
			// This local shadows the field, which is only updated at the end of the method.
			int maxWidth = 0;
			Vector v = new Vector();
			try {
				while ( (line = br.readLine()) != null ) {
					int width = SwingUtilities.computeStringWidth(metrics,line);
					maxWidth = (maxWidth < width) ? width : maxWidth;
					v.addElement(line);
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}

			int lines = v.size();
			if (lines >= 1) {
				strs = new String[lines];
				int i = 0;
				for (Enumeration e = v.elements(); e.hasMoreElements(); i++) {
					strs[i] = (String)e.nextElement();
				}
			} else {
				// Empty tip text leaves nothing to draw but still reserves the height of one line.
				strs = null;
				lines = 1;
			}
			int height = metrics.getHeight() * lines;
			this.maxWidth = maxWidth;
			// The size adds 6 pixels of width and 4 of height. For example, three lines with a
			// 15-pixel font height give a height of 49.
			return new Dimension(maxWidth + 6 , height + 4);

		}

		public void paint(Graphics g, JComponent c) {
			g.setFont( new Font("Dialog", Font.BOLD, 12) );
			FontMetrics metrics = g.getFontMetrics();
			Dimension size = c.getSize();
			g.setColor(c.getBackground());
			g.fillRect(0, 0, size.width, size.height);
			g.setColor(c.getForeground());
			if (strs != null) {
				for (int i = 0 ; i < strs.length ; i++) {
					// Each baseline is one font height below the previous one, starting at one
					// font height, and the x offset of 3 matches half the 6-pixel width padding.
					g.drawString(strs[i], 3, (metrics.getHeight()) * (i+1));
				}
			}
		}
	}

}
