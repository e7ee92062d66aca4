/*
 * Lets the user map the target/LUN slots of one SCSI port to LUN numbers 0–255. A left table lists
 * every target ID from 0 to 15 except 7, each with LUNs 0–7 and the LUN assigned to that slot. A
 * right table lists all 256 LUNs with descriptions built from the AssignedLunData. The constructor
 * loads the existing mappings into the left table and newAssignments, marks used LUNs in
 * isAssigned, and builds the right table's text. When privilege is true, both tables are DNDTable
 * instances whose drop handler edits the models and arrays through the dialog's shared drag
 * fields. OK converts every filled slot into a ScsiHostDeviceMapping in finalAssignments and sets
 * yes; Cancel leaves yes false.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The two-space string "  " marks an unassigned Assigned LUN cell; initialization writes it and
 * the drop handler compares against it to decide whether a slot is free.
 */
public class dlg_AssignLUNs extends JDialog {

    /**
     * 15 target IDs times 8 LUNs gives 120 left rows; row = position of the tid among IDs without
     * 7, times 8, plus lun, so tid 8 LUN 0 is row 56 and tid 15 LUN 7 is row 119.
     */
    final int TID_LUN_PAIRS = 120;
    /**
     * Becomes true only when OK is pressed; it stays false for Cancel or any other way the dialog
     * closes.
     */
    public boolean yes = false;
    /**
     * One entry per left row, holding the assigned LUN number (which equals its right-table row)
     * or -1 when the slot is empty.
     */
    public int[] newAssignments;
    /**
     * Filled only by the OK handler, with one mapping per filled slot in row order.
     */
    public Vector finalAssignments = new Vector();

    /**
     * Drag state shared by both tables: the row the drag started on, the dragged cell value, and
     * the name of the source table. They are set by dragGestureRecognized on the source table and
     * read by drop on the target table.
     */
    int selectedIdx = 0;
    Object selected;
    /**
     * Null means no drag from these tables is in progress; dragDropEnd resets it, and drop rejects
     * everything while it is null.
     */
    String sourceTable = null;

    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("  Cancel  ");
    /**
     * Indexed by LUN 0–255, which is also the right-table row. True while that LUN sits in some
     * left slot; this blocks a second assignment of the same LUN and makes the renderer gray it
     * out.
     */
    boolean[] isAssigned;
    DefaultTableModel rightTableModel;
    DefaultTableModel leftTableModel;
    /**
     * Copied into every mapping built when OK is pressed.
     */
    private int     scsiPort;
    
    class MyAction implements ActionListener {
        public void actionPerformed(ActionEvent ae) {
            Object object = ae.getSource();

            // Walks tid and lun in the same order the constructor filled rows, and advances idx
            // only for tid != 7, so idx stays aligned with the 120 left rows.
            if (object == okButton) {
                yes = true;
                int idx=0;
                for (int tid = 0; tid <= 15; tid++) {

                    for (int lun = 0; lun < 8; lun++) {
                        if (tid != 7) {
                            // The empty marker is -1, so a slot assigned LUN 0 still produces a
                            // mapping.
                            if (newAssignments[idx] > -1) {
                                ScsiHostDeviceMapping shdm = new ScsiHostDeviceMapping();
                                shdm.setScsiMapTid(tid);
                                shdm.setScsiMapLun(lun);
                                shdm.setScsiMapAssignedLun(newAssignments[idx]);
                                shdm.setScsiMapPort(scsiPort);
                                finalAssignments.addElement(shdm);
                            }
                            idx++;
                        }
                    }
                }
                // Disposing ends a modal show() in the constructor, so the caller sees yes and
                // finalAssignments only after this point.
                dispose();
            } else if (object == cancelButton) {
                yes = false;
                dispose();
            }
        }
    }

    /**
     * Draws cells as word-wrapping text areas so the Fibre and SSA descriptions, which contain a
     * line break, appear on two lines within the doubled row height.
     */
    static class MultiLineCellRenderer extends JTextArea implements
            TableCellRenderer {

        private final dlg_AssignLUNs dialog;

        public MultiLineCellRenderer(dlg_AssignLUNs dialog) {
            this.dialog = dialog;
            setLineWrap(true);
            setWrapStyleWord(true);
            setOpaque(true);
        }

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            // Colors come first from the selection state, then focus may replace them; the
            // foreground is decided again at the end.
            if (isSelected) {
                setForeground(table.getSelectionForeground());
                setBackground(table.getSelectionBackground());
            } else {
                setForeground(table.getForeground());
                setBackground(table.getBackground());
            }
            setFont(new Font("Dialog", Font.BOLD, 12));
            if (hasFocus) {
                setBorder(UIManager
                        .getBorder("Table.focusCellHighlightBorder"));
                if (table.isCellEditable(row, column)) {
                    setForeground(UIManager
                            .getColor("Table.focusCellForeground"));
                    setBackground(UIManager
                            .getColor("Table.focusCellBackground"));
                }
            } else {
                setBorder(new EmptyBorder(1, 2, 1, 2));
            }
            // A null cell value renders as empty text.
            setText(value == null ? "" : value.toString());
            // In the right table the row number is the LUN itself, so isAssigned[row] tells
            // whether that LUN is in use; used LUNs are drawn light gray and everything else
            // black, overriding the foreground chosen above.
            if ((table.getName().equals("RIGHT")) && dialog.isAssigned[row]) {
                setForeground(Color.lightGray);
            } else {
                setForeground(Color.black);
            }
            return this;
        }
    }

    /**
     * One instance draws the headers of all columns in both tables as centered blue bold serif
     * text on the look-and-feel header background and border.
     */
    static class ColumnHeaderRenderer extends JLabel implements
            TableCellRenderer {

        public ColumnHeaderRenderer(dlg_AssignLUNs dialog) {
            this.dialog = dialog;
            setOpaque(true);
            setForeground(Color.blue);
            setBackground(UIManager.getColor("TableHeader.background"));
            setBorder(UIManager.getBorder("TableHeader.cellBorder"));
            setHorizontalAlignment(CENTER);
        }

        public Component getTableCellRendererComponent(JTable table,
                Object value, boolean isSelected, boolean hasFocus, int row,
                int column) {
            setFont(new Font("Serif", Font.BOLD, 13));
            String str = (value == null) ? "" : value.toString();
            setText(str);
            return this;
        }
        private final dlg_AssignLUNs dialog;
    }

    /**
     * A table that is its own drag source, drag listener and drop target; the two instances share
     * one dialog and exchange drag state only through its sourceTable, selectedIdx and selected
     * fields.
     */
    static class DNDTable extends JTable implements DropTargetListener,
            DragSourceListener, DragGestureListener {

        private final dlg_AssignLUNs dialog;

        public DNDTable(dlg_AssignLUNs dialog) {
            this.dialog = dialog;

            dropTarget = null;
            dragSource = null;
            // Registers this table as a drop target handled by itself and installs a recognizer
            // that starts move-only drags from it.
            dropTarget = new DropTarget(this, this);
            dragSource = new DragSource();
            dragSource.createDefaultDragGestureRecognizer(this,
                    DnDConstants.ACTION_MOVE, this);
        }

        /**
         * Runs on the source table when any drag ends, dropped or not, so a later drop cannot act
         * on stale drag state.
         */
        public void dragDropEnd(DragSourceDropEvent event) {
            dialog.sourceTable = null;
        }

        public void dragEnter(DragSourceDragEvent event) {
        }

        public void dragEnter(DropTargetDragEvent event) {
            // Accepting the move on entry lets the drag cursor show that a drop is allowed over
            // either table.
            event.acceptDrag(DnDConstants.ACTION_MOVE);
        }

        public void dragExit(DragSourceEvent event) {
        }

        public void dragExit(DropTargetEvent event) {
        }

        /**
         * Records where the drag began; the left table offers its Assigned LUN text (column 2) and
         * the right table its LUN description (column 0). The drop handler relies mainly on these
         * stored fields rather than on the transferred string.
         */
        public void dragGestureRecognized(DragGestureEvent event) {
            dialog.sourceTable = getName();                // set global

            dialog.selectedIdx = getSelectedRow();         // set global

            if (dialog.sourceTable.equals("LEFT")) {
                dialog.selected = getValueAt(dialog.selectedIdx, 2);

            } else {
                dialog.selected = getValueAt(dialog.selectedIdx, 0);
            }

            // A null cell starts no drag.
            if (dialog.selected != null) {
                StringSelection text = new StringSelection(dialog.selected.toString());

                dragSource.startDrag(event, DragSource.DefaultMoveDrop, text,
                        this);
            }
        }

        public void dragOver(DragSourceDragEvent event) {
        }

        public void dragOver(DropTargetDragEvent event) {
        }

        /**
         * The outcome depends on source and target. LEFT to RIGHT unassigns a slot, LEFT to LEFT
         * moves an assignment, RIGHT to LEFT assigns a LUN, and RIGHT to RIGHT is refused. Each
         * refusal calls dropComplete(false) and returns before the success report at the end.
         */
        public void drop(DropTargetDropEvent event) {
            try {
                Transferable transferable = event.getTransferable();
                if (dialog.sourceTable != null && transferable.isDataFlavorSupported(
                        DataFlavor.stringFlavor)) {
                    event.acceptDrop(DnDConstants.ACTION_MOVE);

                    String s = (String) transferable.getTransferData(
                            DataFlavor.stringFlavor);

                    // idx is the left or right row under the drop point, used only when the target
                    // is the left table.
                    int idx = rowAtPoint(event.getLocation());
                    if (dialog.sourceTable.equals("LEFT")) {
                        if (getName().equals("RIGHT")) {
                            // Dragging an empty slot onto the LUN list changes nothing.
                            if (s.equals("  ")) {
                                // nothing to drag
                                event.getDropTargetContext().dropComplete(false);
                                return;
                            } else {
                                // Unassign: clear the source slot, free its LUN, write the dragged
                                // text into that LUN's right row, then set the slot to -1. The -1
                                // must come last because the two steps before it use the old value
                                // as an index.
                                dialog.leftTableModel.setValueAt(
                                        new String("  "),
                                        dialog.selectedIdx,
                                        2);
                                dialog.isAssigned[dialog.newAssignments[dialog.selectedIdx]] = false;
                                dialog.rightTableModel.setValueAt(
                                        dialog.selected,
                                        dialog.newAssignments[dialog.selectedIdx],
                                        0);
                                dialog.newAssignments[dialog.selectedIdx] = -1;
                            }
                        } else { // dest is LEFT:
                            // Move between slots only into an empty target. For example, dragging
                            // row 3 holding LUN 12 onto empty row 10 ends with newAssignments[10]
                            // = 12 and newAssignments[3] = -1; isAssigned is untouched because the
                            // LUN stays in use.
                            String obj = (String) dialog.leftTableModel.getValueAt(
                                    idx, 2);
                            if (obj.equals("  ")) {
                                dialog.leftTableModel.setValueAt(
                                        new String("  "),
                                        dialog.selectedIdx,
                                        2);
                                dialog.leftTableModel.setValueAt(dialog.selected, idx, 2);
                                dialog.newAssignments[idx] = dialog.newAssignments[dialog.selectedIdx];
                                dialog.newAssignments[dialog.selectedIdx] = -1;
                            } else {
                                // assignment already set
                                event.getDropTargetContext().dropComplete(false);
                                return;
                            }
                        }
                    } else { // source is RIGHT
                        if (getName().equals("RIGHT")) {
                            // can't move RIGHT to RIGHT
                            event.getDropTargetContext().dropComplete(false);
                            return;
                        } else { // dest is LEFT
                            // Assign only when the target slot is empty and the LUN is unused. For
                            // example, dragging right row 12 onto left row 56 (tid 8, LUN 0) puts
                            // its text in row 56, sets isAssigned[12] and newAssignments[56] = 12.
                            // Rewriting right row 12 with the same value fires a cell update, so
                            // it repaints gray.
                            String obj = (String) dialog.leftTableModel.getValueAt(
                                    idx, 2);
                            if (obj.equals("  ")
                                    && !dialog.isAssigned[dialog.selectedIdx]) {
                                dialog.leftTableModel.setValueAt(dialog.selected, idx, 2);
                                dialog.isAssigned[dialog.selectedIdx] = true;
                                dialog.newAssignments[idx] = dialog.selectedIdx;
                                dialog.rightTableModel.setValueAt(dialog.selected, dialog.selectedIdx,
                                        0);
                            } else {
                                event.getDropTargetContext().dropComplete(false);
                                return;
                            }
                        }
                    }

                    // Success is reported only after the models and arrays are updated.
                    event.getDropTargetContext().dropComplete(true);
                } else {
                    // Drops that did not start in these tables, or carry no string, are rejected.
                    event.rejectDrop();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
                System.err.println("Exception" + exception.getMessage());
                event.rejectDrop();
            } catch (UnsupportedFlavorException ufException) {
                ufException.printStackTrace();
                System.err.println("Exception" + ufException.getMessage());
                event.rejectDrop();
            }
        }

        public void dropActionChanged(DragSourceDragEvent event) {
        }

        public void dropActionChanged(DropTargetDragEvent event) {
        }

        DropTarget dropTarget;
        DragSource dragSource;
    }

    /**
     * No cell is editable by the user; the tables change only through the drop handler's
     * setValueAt calls, which this override does not block.
     */
    static class MyTableModel extends DefaultTableModel {

        private final dlg_AssignLUNs dialog;

        public MyTableModel(dlg_AssignLUNs dialog, Vector colNames, int size) {
            super(colNames, size);
            this.dialog = dialog;
        }

        public boolean isCellEditable(int r, int c) {
            return false;
        }
    }

    /**
     * thisPortNum becomes scsiPort, ald supplies LUN descriptions, origAssignments holds
     * ScsiHostDeviceMapping objects already in place, and privilege decides whether drag-and-drop
     * editing is available.
     */
    public  dlg_AssignLUNs(Frame f, boolean modal, int thisPortNum, AssignedLunData ald, Vector origAssignments, boolean privilege) {
        super(f, modal);
        setSize(500, 500);
        setTitle("Virtual Private Map");

        // Center the dialog box
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // The bounds already reflect setSize(500, 500), so on a 1920×1080 screen the dialog is
        // placed at (710, 290).
        Rectangle r = getBounds();
        setLocation((d.width - r.width) / 2, (d.height - r.height) / 2);

        scsiPort = thisPortNum;
        
        // Dialog setup
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        /** tables **/
        JTable leftTable;
        JTable rightTable;

        // Without privilege the tables are plain JTables and only display; OK then returns the
        // loaded assignments unchanged.
        if(privilege){
            leftTable = new DNDTable(this);
            rightTable = new DNDTable(this);
        }else{
            leftTable = new JTable();
            rightTable = new JTable();
        }

        Vector leftColNames = new Vector();
        Vector rightColNames = new Vector();

        leftColNames.addElement("ID");
        leftColNames.addElement("LUN");
        leftColNames.addElement("Assigned LUN");
        rightColNames.addElement("Available LUN");

        /*******************************
         * setup left (configure) table
         *******************************/
        leftTableModel = new MyTableModel(this, leftColNames, TID_LUN_PAIRS);

        newAssignments = new int[TID_LUN_PAIRS]; // indices are table rows
        int idx=0;

        isAssigned = new boolean[256]; // indices are LUNs (true = assigned) 

        /*** default initialization will be the case where we have no current assignments **/
        for (int i = 0; i < TID_LUN_PAIRS; i++) {  
            leftTableModel.setValueAt(new String("  "), i, 2);
            newAssignments[i] = -1;
        }

        // Fills rows in the same tid/lun order that the OK handler walks.
        for (int tid = 0; tid <= 15; tid++) {
            if (tid != 7) {
                for (int lun = 0; lun <= 7; lun++) {

                    Integer tidInt = new Integer(tid);
                    Integer lunInt = new Integer(lun);

                    leftTableModel.setValueAt(tidInt.toString(), idx, 0);
                    leftTableModel.setValueAt(lunInt.toString(), idx, 1);

                    // checks to see if ALD struct has the corresponding array number
                    // and sets value[idx] to this LUN name if set, else empty
                    for(int i=0;i<origAssignments.size();i++){
                        ScsiHostDeviceMapping shdm = (ScsiHostDeviceMapping) origAssignments.elementAt(i);
                        tidInt = new Integer(shdm.getScsiMapTid());
                        lunInt = new Integer(shdm.getScsiMapLun());
                        Integer assignLunInt = new Integer(shdm.getScsiMapAssignedLun());
                        if((tidInt.intValue() == tid) && (lunInt.intValue() == lun)){

                            String assignStr;

                            // For a set LUN, SCSI, Fibre and SSA ports get the same text format as
                            // the right table. Other set LUNs show the Control LUN label if they
                            // are the control LUN, otherwise only the number. A mapping to an
                            // unset LUN other than the control LUN shows the empty marker but
                            // still records its number in newAssignments.
                            if (ald.getSet(assignLunInt.intValue())) {
                                int temp = assignLunInt.intValue();
                                    if(ald.getPortType(temp).equals("SCSI")){
                                        assignStr = new String(
                                                assignLunInt.toString() + "  " +
                                                "SCSI - " +
                                                ald.getPortNum(temp)+" [" +
                                                ald.getTid(temp)+":"+
                                                ald.getLun(temp)+" ]");
                                    }else if(ald.getPortType(temp).equals("Fibre")){
                                        assignStr = new String(
                                                assignLunInt.toString() + "  " +
                                                "Fibre - " +
                                                ald.getPortNum(temp)+" "+
                                                ald.getLun(temp)+"\n" +
                                                "   "+ald.getWWN(temp));
                                    }else if(ald.getPortType(temp).equals("SSA")){
                                        assignStr = new String(
                                                assignLunInt.toString() + "  " +
                                                "SSA - "+
                                                ald.getPortNum(temp)+"\n" +
                                                "   "+ald.getUID(temp));
                                    }else if(ald.getControlLUN() == temp){
                                        assignStr = assignLunInt.toString() + new String(" Control LUN");
                                    }else{
                                        assignStr = assignLunInt.toString();
                                    }
                                    isAssigned[temp] = true;
                            } else { // array[assignLun] isn't set, so either ControlLUN is assigned here
                                if(ald.getControlLUN() == assignLunInt.intValue()){
                                    assignStr = assignLunInt.toString() + new String(" Control LUN");
                                    isAssigned[assignLunInt.intValue()] = true;
                                }else{
                                    assignStr = new String("  ");
                                }
                            }
                            leftTableModel.setValueAt(assignStr, idx, 2);
                            newAssignments[idx] = shdm.getScsiMapAssignedLun();
                        }
                    }
                    idx++;
                }
            }
        }

        /* Now setup the right table with the correct values */
        Vector entries = new Vector(); // keeps track of annotated LUN names
        String str;

        // this is where we will set the values for the annotated lun names
        int ccl = ald.getControlLUN(); // Control LUN

        // for each LUN, link it to its formatted name
        str = new String("  ");
        // Builds one string per LUN so that right row i is LUN i; only here do SRS ports get a
        // description, and unset LUNs show just their number.
        for(int i=0;i<256;i++){
            Integer lunInt = new Integer(i);
            if(i == ccl){
                str = lunInt.toString() + new String(" Control LUN");
            }else if(ald.getSet(i)){
                if(ald.getPortType(i).equals("SCSI")){
                    str = new String(
                            lunInt.toString() + "  " +
                            "SCSI - " +
                            ald.getPortNum(i)+" [" +
                            ald.getTid(i)+":"+
                            ald.getLun(i)+" ]");
                }else if(ald.getPortType(i).equals("Fibre")){
                    str = new String(
                            lunInt.toString() + "  " +
                            "Fibre - " +
                            ald.getPortNum(i)+" "+
                            ald.getLun(i)+"\n" +
                            "   "+ald.getWWN(i));
                }else if(ald.getPortType(i).equals("SSA")){
                    str = new String(
                            lunInt.toString() + "  " +
                            "SSA - "+
                            ald.getPortNum(i)+"\n" +
                            "   "+ald.getUID(i));
                }else if(ald.getPortType(i).equals("SRS")){
                    str = lunInt.toString() + "  " + ald.getSRSDescription(i);
                }
            }else{
                str = new String(lunInt.toString());
            }
            entries.addElement(str);
        }

        // 256 rows, matching the 256 strings in entries and the size of isAssigned.
        rightTableModel = new MyTableModel(this, rightColNames, 256);

        for (int i = 0; i < 256; i++) {
            rightTableModel.setValueAt((String) entries.elementAt(i), i, 0);
        }

        /* Set the model that contains the data */
        leftTable.setModel(leftTableModel);
        rightTable.setModel(rightTableModel);

        /* Used to tell tables apart for moving rows in the dragGestureRecognizer */
        leftTable.setName("LEFT");
        rightTable.setName("RIGHT");

        leftTable.setRowSelectionAllowed(false);   // don't highlight rows
        rightTable.setRowSelectionAllowed(false);

        /* Table renders overides */
        int lines = 2;
        // Row height is doubled so the two-line descriptions fit.
        leftTable.setRowHeight(lines * leftTable.getRowHeight());
        rightTable.setRowHeight(lines * rightTable.getRowHeight());

        // DefaultTableModel reports Object for every column, so this single renderer covers all
        // columns of each table.
        leftTable.setDefaultRenderer(
                leftTable.getColumnClass(0),
                new MultiLineCellRenderer(this));

        rightTable.setDefaultRenderer(
                rightTable.getColumnClass(0),
                new MultiLineCellRenderer(this));

        ColumnHeaderRenderer renderer = new ColumnHeaderRenderer(this);

        // Columns are looked up by their header text, which must match the names added to
        // leftColNames.
        TableColumn col1 = leftTable.getColumn(leftColNames.elementAt(0));
        TableColumn col2 = leftTable.getColumn(leftColNames.elementAt(1));
        TableColumn col3 = leftTable.getColumn(leftColNames.elementAt(2));

        // The ID and LUN columns are fixed at 30 and 40 pixels, leaving the remaining width to
        // Assigned LUN.
        col1.setMinWidth(30);
        col1.setMaxWidth(30);
        col2.setMinWidth(40);
        col2.setMaxWidth(40);
        col1.setHeaderRenderer(renderer);
        col2.setHeaderRenderer(renderer);
        col3.setHeaderRenderer(renderer);

        leftTable.sizeColumnsToFit(0);
        leftTable.getTableHeader().setReorderingAllowed(false); // don't move columns

        col1 = rightTable.getColumn(rightColNames.elementAt(0));
        col1.setHeaderRenderer(renderer);

        /* create left and right desciption panels */
        JPanel tPL = new JPanel(new BorderLayout());
        JPanel tPR = new JPanel(new BorderLayout());

        tPL.add(new JScrollPane(leftTable), BorderLayout.CENTER);
        tPR.add(new JScrollPane(rightTable), BorderLayout.CENTER);

        /* 'tableP' add both panels side by side */
        JPanel tableP = new JPanel(new GridLayout(1, 2, 30, 0));

        // The grid gives both table panels equal width with a 30-pixel gap.
        tableP.add(tPL);
        tableP.add(tPR);
        tableP.setBorder(BorderFactory.createEmptyBorder(20, 10, 10, 10));

        /* 'buttonP' add buttons to panel */
        JPanel buttonP = new JPanel(new FlowLayout(FlowLayout.RIGHT));

        JPanel buttonP2 = new JPanel(new GridLayout(1, 2, 20, 0));

        okButton.setBorder(BorderFactory.createCompoundBorder(
                new LineBorder(Color.black),
                BorderFactory.createRaisedBevelBorder()));

        cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());

        buttonP2.add(okButton);
        buttonP2.add(cancelButton);

        buttonP.add(buttonP2);
        buttonP.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

        /* Lay 'tableP' in the center, buttons at the bottom */
        contentPane.add(tableP, BorderLayout.CENTER);
        contentPane.add(buttonP, BorderLayout.SOUTH);

        /* Add listeners */
        MyAction actionListener = new MyAction();
        okButton.addActionListener(actionListener);
        cancelButton.addActionListener(actionListener);

        // With modal true, this call blocks until OK or Cancel disposes the dialog, so the
        // constructor returns only after the user's choice.
        show();
    }
}
