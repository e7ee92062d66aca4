/*
 * Lets a user map storage devices onto 256 LUN slots by drag and drop, then reports the result
 * back through public fields. The constructor fills a left table with one row per LUN (0–255) and
 * a right table with one row per incoming device, copies the entries into newMap and shows the
 * dialog. Drags between the tables, drops on the recycle label and the Add button all edit shared
 * state. assignedListIndex maps each LUN to a right-table row or -1. isAssigned marks which rows
 * currently sit on a LUN, and newMap holds the entries in right-table row order. On OK each
 * entry's LUN is rewritten from assignedListIndex, and yes and doReboot tell the caller whether
 * the mapping changed.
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The caller reads yes, doReboot and newMap once construction returns; show() at the end of the
 * constructor blocks for a modal dialog until OK or Cancel calls dispose().
 */
public class dlg_DeviceMap extends JDialog {
//---------------------
// Event-handling class
//---------------------
    class MyAction implements ActionListener {
        /**
         * Handles OK, Cancel and Add; Add only gets this listener when at least one channel type
         * is allowed.
         */
        public void actionPerformed(ActionEvent ae) {
            Object object = ae.getSource();

            if (object == okButton) {
                // OK is refused while any right-table row sits on no LUN, since the loop below
                // would leave such an entry's newLun at -1.
                for (int i=0; i < isAssigned.length; i++) {
                    if (!isAssigned[i]) {
		      String str = new String ("you must assign all devices");
		      dlg_AttentionUser dlg = new dlg_AttentionUser((Frame) getParent(), true, "Attention!", str, null, false);
                      return;
                    }
                }
                // Right-table rows and newMap elements share indices, so the LUN holding row i is
                // the slot j with assignedListIndex[j] == i; e.g. if assignedListIndex[5] is 2,
                // entry 2 gets LUN 5.
                for (int i=0; i< newMap.size(); i++) {
                   DeviceMapEntry dme = (DeviceMapEntry) newMap.elementAt(i);
                   int assignedLun = dme.getDmAssignedLun();
		   int newLun = -1;
		   for (int j=0; j<256; j++) {
                    if (assignedListIndex[j] == i) {
			newLun = j;
			break;
		    }
		   }
		   dme.setDmAssignedLun(newLun);
                }
		//look for changes
		boolean isChanged = false;
                // Any slot whose row index differs from the constructor's snapshot counts as a
                // change, including index shifts caused by deleting a row.
                for (int i=0; i<256; i++) {
	    	    if (assignedListIndex[i] != origAssignedListIndex[i]) {
			isChanged = true;
			break;
		    }
		}
		// yes is true whenever the mapping changed, even if the reboot prompt is declined;
		// doReboot follows that prompt's yes flag.
		if (isChanged) {
		   dlg_AttentionUser dlg = new dlg_AttentionUser((Frame) getParent(), true, "Attention!", "You must Reboot before any changes take effect", "Reboot now?", true );
		   if (dlg.yes) doReboot = true;
		   yes = true;
		} else {
			yes = false;
			doReboot = false;
		}
                dispose();
            }
            else if (object == cancelButton) {
                // Cancel clears both flags, but newMap still holds any rows added or removed
                // during the session, so yes is the caller's signal to use it.
                yes = false;
		doReboot = false;
                dispose();
	    } else 	if (object == addButton) {
			// The new-device dialog receives channelAllowed, and its fields are read only after
			// setVisible(true) returns.
			dlg_NewDevice dlgnew = new dlg_NewDevice((Frame) getParent(), true, channelAllowed);
			dlgnew.setVisible(true);
			if (dlgnew.yes) {
			    DeviceMapEntry entry = new DeviceMapEntry();
			    String str = new String("");
			    String item = ((String)dlgnew.channelType.getSelectedItem());
			    // Type codes set here are 4 for SCSI, 3 for Fibre and 2 for SSA, the same codes
			    // the label text below and the constructor switch on; any other item sets no type.
			    if (item.equals("SCSI")) {
			    	entry.setDmType(4);
			    	entry.setDmTargetId(dlgnew.targetID.getSelectedIndex());
			    	entry.setDmTargetLun(dlgnew.targetLUN.getSelectedIndex());
				} else {
			  		if (item.equals("Fibre")) {	
			    		entry.setDmType(3);
						// The Fibre LUN is typed as text and parsed, while the SCSI target ID and
						// LUN come from combo-box indices.
						int lun = Integer.parseInt(dlgnew.fibre_targetLUN.getText());
			    		entry.setDmTargetLun(lun);
						entry.setDmUidStr(dlgnew.deviceUID.getText());
					} else {
			  			if (item.equals("SSA")) {	
			    			entry.setDmType(2);
							entry.setDmUidStr(dlgnew.deviceUID.getText());
						}
					}
				}
		 		// Port numbers are one-based: combo index 0 becomes port 1.
		 		entry.setDmPort(dlgnew.portNumber.getSelectedIndex()+1);
		 		//new entry gets next sequential lun #
				entry.setDmAssignedLun(rightTableModel.getRowCount());
				// The LUN set just above is the new row's index, e.g. 3 when three rows exist; OK
				// replaces it with whatever slot the row is dropped on.
				newMap.addElement(entry);
				// isAssigned grows by one through a copy; the new last slot is false, so the new
				// row draws black and can be dragged to a LUN or dropped on the recycle label.
				boolean isAssignedNew[] = new boolean [isAssigned.length + 1];
				for (int i=0; i<isAssigned.length; i++) {
		    		isAssignedNew[i] = isAssigned[i];
				}
				isAssigned = new boolean [isAssigned.length + 1];
		   		for (int i=0; i < isAssigned.length; i++) {
		    		isAssigned[i] = isAssignedNew[i];
		   		}
			    isAssigned[isAssigned.length-1] = false;
				// The added row's text has no product, vendor or serial lines, because only type,
				// port, target and UID are set on the new entry.
				int x = entry.getDmType();
		   		if (x ==4){
		     			str = new String("SCSI - " + entry.getDmPort() + " [" +entry.getDmTargetId()+":"+entry.getDmTargetLun()+" ]");
		   		} else if (x == 3) {
					String wwid = new String(entry.getDmUidStr());
		     		str = new String("Fibre - " + entry.getDmPort() + " " +entry.getDmTargetLun() + "\n" + wwid);
		   		} else if (x == 2) {
					String uid = new String(entry.getDmUidStr());
		     		str = new String("SSA - " + entry.getDmPort() + "\n" + uid);
		   		}
				String values[] = new String[1];
				values[0] = str;
				// addRow keeps the right table in step with newMap and isAssigned, which each
				// gained one element above.
				rightTableModel.addRow(values);
			}
		}	
	}
    }
//--------------
// DND Label
//-------------
class DNDLabel extends JLabel implements DropTargetListener
{
    DropTarget dropTarget = null;
    ImageIcon trash;

    /**
     * The icon loads from recycle.gif relative to the working directory, and the label registers
     * itself as its own drop target.
     */
    public DNDLabel() {
	super();
        trash = new ImageIcon("recycle.gif");
	setIcon(trash);
        dropTarget = new DropTarget(this,this);
    }

    public void dragEnter(DropTargetDragEvent event) {
    }

    public void dragExit(DropTargetEvent event) {
    }

    public void dragOver(DropTargetDragEvent event) {
    }

    /**
     * Dropping on the label deletes a right-table row, and only when that row sits on no LUN;
     * drags from the left table or of an assigned device complete with failure.
     */
    public void drop(DropTargetDropEvent event) {
        try {
            Transferable tr = event.getTransferable();

            // sourceTable is null unless a drag started in one of this dialog's DNDTables, so text
            // dropped from elsewhere is rejected.
            if (sourceTable != null && tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                event.acceptDrop(DnDConstants.ACTION_MOVE);
		String s = (String)tr.getTransferData(DataFlavor.stringFlavor);
		if (sourceTable.equals("RIGHT")) {
			// Example of the shrink below: isAssigned [true,false,true] with selectedIdx 1 becomes
			// [true,true], and entries past the removed one move down by one.
			if (!isAssigned[selectedIdx]) {
				//remove from right table
		     		boolean isAssignedNew[] = new boolean [isAssigned.length - 1];
				int x = 0;
		     		for (int i=0; i<isAssigned.length; i++) {
					if (i != selectedIdx) {
						if (i < selectedIdx)
							x = i;	
						else	
							x = i-1;
		    					isAssignedNew[x] = isAssigned[i];
					}
		     		}
		     		isAssigned = new boolean [isAssigned.length - 1];
		     		for (int i=0; i < isAssigned.length; i++) {
		    			isAssigned[i] = isAssignedNew[i];
		     		}
				//reassign LUN's
				for (int i=0; i<256; i++) {
					// Slots pointing past the removed row are decremented so they still name the
					// same device; e.g. with row 1 removed, a slot holding 2 becomes 1, while
					// slots holding 0 or -1 stay unchanged.
					int temp = assignedListIndex[i];
					if (temp > selectedIdx)
						assignedListIndex[i] = temp - 1;
				}
				// Removing at the same index from the table model and from newMap keeps both
				// aligned with the shrunk isAssigned.
				rightTableModel.removeRow(selectedIdx);
                                //Remove from newmap
				newMap.removeElementAt(selectedIdx);
			} else {
                        	event.getDropTargetContext().dropComplete(false);
                        	return;
		    	}
		} else {
                       	event.getDropTargetContext().dropComplete(false);
                       	return;
		}
                event.getDropTargetContext().dropComplete(true);
	    }
	    else {
                event.rejectDrop();
            }

        }
        catch (IOException exception) {
            exception.printStackTrace();
            System.err.println("Exception" + exception.getMessage());
            event.rejectDrop();
        } catch (UnsupportedFlavorException ufException ) {
            ufException.printStackTrace();
            System.err.println("Exception" + ufException.getMessage());
            event.rejectDrop();
        }

    }

    public void dropActionChanged(DropTargetDragEvent event) {
    }
}

//---------------------------------
// DND Composite class extends JTable
//--------------------------------
class DNDTable extends JTable implements DropTargetListener, DragSourceListener, DragGestureListener
{   
    DropTarget dropTarget = null;
    DragSource dragSource = null;
    /**
     * Each table is both a drop target and a drag source, and only move drags are recognized.
     */
    public DNDTable() {
        super();    
        dropTarget = new DropTarget(this,this);
        dragSource = new DragSource();
        dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);
    }

    /**
     * Clearing sourceTable after every drag, successful or not, makes later drops without a fresh
     * gesture get rejected.
     */
    public void dragDropEnd(DragSourceDropEvent event) {
	sourceTable = null;
    }
   
    public void dragEnter(DragSourceDragEvent event) {
    }

    public void dragEnter(DropTargetDragEvent event) { 
        event.acceptDrag(DnDConstants.ACTION_MOVE);
    }
        
    public void dragExit(DragSourceEvent event) {
    }
        
    public void dragExit(DropTargetEvent event) {
    }
        
    /**
     * Stores the source table's name, row and dragged value in the dialog's shared fields; drop()
     * in the target table reads these and uses the transferred string only to spot an empty slot.
     * The left table drags its Device column, the right table its only column.
     */
    public void dragGestureRecognized(DragGestureEvent event) {
	sourceTable = getName();
	selectedIdx = getSelectedRow();
    if (sourceTable.equals("LEFT"))
		selected = getValueAt(selectedIdx, 1);
    else
		selected = getValueAt(selectedIdx, 0);
    if (selected != null) {
        StringSelection text = new StringSelection(selected.toString());
	    dragSource.startDrag(event, DragSource.DefaultMoveDrop, text, this);	
	} else {
		System.out.println("nothing was selected");
		}
    }
        
    public void dragOver(DragSourceDragEvent event) {
    }
        
    public void dragOver(DropTargetDragEvent event) {
    }
    
    /**
     * Four cases: left to right frees a LUN, left to left moves a device to an empty LUN, right to
     * left puts an unassigned device on an empty LUN, and right to right is refused; any drag from
     * or onto the Control LUN row is refused first.
     */
    public void drop(DropTargetDropEvent event) {
        try {
            Transferable tr = event.getTransferable();

            if (sourceTable != null && tr.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                event.acceptDrop(DnDConstants.ACTION_MOVE);
		String s = (String)tr.getTransferData(DataFlavor.stringFlavor);
		// idx is the row under the drop point, or -1 when the point is below the last row.
		int idx = rowAtPoint(event.getLocation());
		if ((sourceTable.equals("LEFT") && (selectedIdx == ccl)) || (getName().equals("LEFT") && (idx == ccl))) {
			event.getDropTargetContext().dropComplete(false);
		} else {
		if (sourceTable.equals("LEFT")) {	// moving from left to right
 		    if (getName().equals("RIGHT")) {	//try to drop in right
			// Two spaces mark an empty LUN slot everywhere in this dialog, so dragging an empty
			// slot to the right table does nothing.
			if (s.equals("  ")) {
                            event.getDropTargetContext().dropComplete(false);
                            return;
			} else {
			// The device's right-table row is read from assignedListIndex before that slot is set
			// to -1; e.g. LUN 7 holding row 2 clears isAssigned[2] and rewrites row 2's text.
			leftTableModel.setValueAt(new String("  "), selectedIdx, 1);
			isAssigned[assignedListIndex[selectedIdx]] = false; // mark as free
			rightTableModel.setValueAt(selected, assignedListIndex[selectedIdx], 0);
			assignedListIndex[selectedIdx] = -1;
			leftTable.getSelectionModel().clearSelection();
			rightTable.getSelectionModel().clearSelection();
			}
		    } else { 	//moving from left to left
			if (selectedIdx == ccl) {
                            event.getDropTargetContext().dropComplete(false);
			} else {
			// Only an empty slot accepts the move; the row index is copied to the target slot and
			// the source slot becomes -1, so isAssigned needs no change.
			String obj = (String)leftTableModel.getValueAt(idx, 1);
			if (obj.equals("  ")) {
			leftTableModel.setValueAt(new String("  "), selectedIdx, 1);
			leftTableModel.setValueAt(selected, idx, 1); 
			assignedListIndex[idx] = assignedListIndex[selectedIdx];
			assignedListIndex[selectedIdx] = -1;
			leftTable.getSelectionModel().clearSelection();
			rightTable.getSelectionModel().clearSelection();
			} else {
                            event.getDropTargetContext().dropComplete(false);
                            return;
			}
			}
		  	}
		} else { // moving from right to right or left
		  if (getName().equals("RIGHT")) {	//moving from right to right
                     	event.getDropTargetContext().dropComplete(false);
                     	return;
		  } else {
			// The target must be an empty slot and the dragged device must sit on no LUN, so this
			// drop cannot put a device on a second slot.
			String obj = (String)((DefaultTableModel)getModel()).getValueAt(idx, 1);
			if (obj.equals("  ") && (isAssigned[selectedIdx] == false)) {
			assignedListIndex[idx] = selectedIdx;
			isAssigned[selectedIdx] = true; //mark as assigned
			leftTableModel.setValueAt(selected, idx, 1);
			// Rewriting the right cell with its own value fires a table update, which repaints the
			// row grey through the renderer's isAssigned check.
			rightTableModel.setValueAt(selected, selectedIdx, 0);
			leftTable.getSelectionModel().clearSelection();
			rightTable.getSelectionModel().clearSelection();
			} else {
                           event.getDropTargetContext().dropComplete(false);
                           return;
			}
			}
		}	
		event.getDropTargetContext().dropComplete(true);
		}
	    }
	    else {
                event.rejectDrop();
            }
	    
        } catch (IOException exception) {
            exception.printStackTrace();
            System.err.println("Exception" + exception.getMessage());
            event.rejectDrop();
        } catch (UnsupportedFlavorException ufException ) {
            ufException.printStackTrace();
            System.err.println("Exception" + ufException.getMessage());
            event.rejectDrop();
        }
    }
    
    public void dropActionChanged(DragSourceDragEvent event) {
    }
    
    public void dropActionChanged(DropTargetDragEvent event) {
    }
}
//-----------------------------------------
// Class to render cells as multiline text
//-----------------------------------------
class MultiLineCellRenderer extends JTextArea implements TableCellRenderer  
{      
        /**
         * Word wrapping lets the multi-line device text fit the five-line rows.
         */
        public MultiLineCellRenderer() {      
        setLineWrap(true);      
        setWrapStyleWord(true);      
        setOpaque(true);  
    }   
            
    public Component getTableCellRendererComponent(JTable table, Object value,      
    boolean isSelected, boolean hasFocus, int row, int column) {  
        
        // Selected cells get a fixed light-blue background instead of the table's selection
        // colour.
        if (isSelected) {      
            setForeground(table.getSelectionForeground());      
            setBackground(new Color(181,196,225));      
        }      
        else {      
            setForeground(table.getForeground());      
            setBackground(table.getBackground());      
        }
        setFont(new Font("Dialog",Font.BOLD,12));
          
        // Embedded line breaks in the device text render as separate lines.
        setText((value ==null) ? "" : value.toString());     
        
        // Right-table rows whose device sits on a LUN are drawn light grey and all others black;
        // this check overrides the foreground set above, including for selected cells.
        if (table.getName().equals("RIGHT") && isAssigned[row] )
	    setForeground(Color.lightGray);
	else
	    setForeground(Color.black);         
        return this;      
    }   
}
//------------------------------------
// Class to render column header cells
//------------------------------------
class ColumnHeaderRenderer extends JLabel implements TableCellRenderer {
    /**
     * Takes the look-and-feel header background and border, so only the blue bold text differs
     * from a normal header.
     */
    public ColumnHeaderRenderer() {
        setOpaque(true);
        setForeground(Color.blue);
        setBackground(UIManager.getColor("TableHeader.background"));
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row,
        int column)
    {
        setFont(new Font("Serif",Font.BOLD, 13));
        String str = (value == null) ? "" : value.toString();
        setText(str);
        return this;
    }
}
//-------------------------------------
// Class to make tables un-editable
//-------------------------------------
class MyTableModel extends DefaultTableModel {
    public MyTableModel(Vector colNames, int size) {
	super(colNames, size);
    }

    /**
     * No cell can be edited, so table contents change only through the setValueAt, addRow and
     * removeRow calls in this dialog.
     */
    public boolean isCellEditable(int r, int c) {       
        return false;
    }
}
//------------
//Variables
//------------
 public boolean yes = false;
 public boolean doReboot = false;
 /**
  * Entries in right-table row order; on OK each receives its final LUN.
  */
 public Vector newMap;
 /**
  * Name of the table a drag started in, "LEFT" or "RIGHT", or null when no drag from a DNDTable is
  * active.
  */
 String sourceTable = null;
 JButton okButton = new JButton("OK");
 JButton cancelButton = new JButton("  Cancel  ");
 JButton addButton = new JButton(" Add a new device ");
 /**
  * Row of the dragged cell in the source table.
  */
 int selectedIdx = 0;
 /**
  * 256 display strings, one per LUN, used only to fill the left table.
  */
 Vector mappings;
 Vector deviceList = new Vector(); // to hold device descriptions
 int controlLun;
 /**
  * One flag per right-table row, true while some LUN slot holds that row.
  */
 boolean[] isAssigned;
 /**
  * Indexed by LUN 0–255; each element holds a right-table row and newMap index, or -1 for an empty
  * slot.
  */
 int[] assignedListIndex;
 /**
  * Snapshot of assignedListIndex taken in the constructor and compared on OK to detect changes.
  */
 int[] origAssignedListIndex;
 DefaultTableModel leftTableModel, rightTableModel;
 /**
  * Value of the dragged cell, written into the target cell on drop.
  */
 Object selected;
 /**
  * Left-table row of the Control LUN; drags from or onto it are refused.
  */
 int ccl;
 /**
  * Three flags handed to the new-device dialog; when all are false the Add button is disabled.
  */
 boolean[] channelAllowed = new boolean[3];
 JTable leftTable;
 JTable rightTable;
 
//-----------
// Constructor
//-----------
public dlg_DeviceMap(Frame f, boolean modal, Vector amaps, int ccl, boolean privilege, boolean[] channelAllowed) {
    	super(f, modal);
    	setSize(600,500);
    	setTitle("Device Mapping");
	// getBounds returns the size set above, so the dialog is centred; e.g. on a 1280x1024 screen
	// it lands at (340, 262).
	Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
	Rectangle r = getBounds();
	setLocation((d.width - r.width)/2, (d.height - r.height)/2);
	Container contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout());

	this.ccl = ccl; // index in mapping that holds control lun
	this.channelAllowed = channelAllowed;
	String str = new String("  ");
	int totalNumDevices = amaps.size();
	assignedListIndex = new int[256];
	origAssignedListIndex = new int[256];
	// Every incoming device starts flagged as assigned, since each one already names a LUN.
	isAssigned = new boolean [totalNumDevices];
	for (int i=0; i<totalNumDevices; i++) {
	    isAssigned[i] = true; // assume all devices will be assigned to luns!
	}
	// fill mappings vector with 256 entries to hold devices
	mappings = new Vector();
        // Every slot starts as the two-space empty marker with row -1.
        for (int i=0; i<256; i++) {
	    	mappings.addElement(new String("  "));
	    	assignedListIndex[i] = -1;
	    	origAssignedListIndex[i] = -1;
	}
	for (int i=0; i<totalNumDevices; i++) { //Put devices in maps to luns they are currently assigned to
	    DeviceMapEntry dme = (DeviceMapEntry) amaps.elementAt(i);
	    // getDmAssignedLun must be 0–255, since it indexes the 256-element vector and arrays
	    // below.
	    int assignedToLun = dme.getDmAssignedLun();
		int x = dme.getDmType();
	    if (x ==4){
	     	str = new String("SCSI - " + dme.getDmPort() + " [" +dme.getDmTargetId()+":"+dme.getDmTargetLun()+" ]"
				+ "\n" + "Product ID = " + dme.getDmProductID() + "\n" + "Vendor ID = " + dme.getDmVendorID()
				+ "\n" + "Serial Number = " + dme.getDmSerialNum());
	    } else if (x == 3) {
		String wwid = new String(dme.getDmUidStr());
	     	str = new String("Fibre - " + dme.getDmPort() + " " +dme.getDmTargetLun() + "\n" + wwid
				+ "\n" + "Product ID = " + dme.getDmProductID() + "\n" + "Vendor ID = " + dme.getDmVendorID()
				+ "\n" + "Serial Number = " + dme.getDmSerialNum());
	    } else if (x == 2) {
		String uid = new String(dme.getDmUidStr());
	     	str = new String("SSA - " + dme.getDmPort() + "\n" + uid
				+ "\n" + "Product ID = " + dme.getDmProductID() +"\n" + "Vendor ID = " + dme.getDmVendorID()
				+ "\n" + "Serial Number = " + dme.getDmSerialNum());
	    } else {	// a type without a port (SRS device)
	     	str = new String("Product ID = " + dme.getDmProductID() + "\n" + "Vendor ID = " + dme.getDmVendorID()
				+ "\n" + "Serial Number = " + dme.getDmSerialNum());
	    }
	    mappings.setElementAt(str, assignedToLun);
	    assignedListIndex[assignedToLun] = i; // hold index into device vector for each lun
	    // The snapshot takes the same value so OK can detect changes later.
	    origAssignedListIndex[assignedToLun] = i; // hold index into device vector for each lun
    	deviceList.addElement(str); 
	}
	// The Control LUN label replaces any device text placed at row ccl, while that row's
	// assignedListIndex entry is left as set.
	mappings.setElementAt(new String("Control LUN"), ccl);
	newMap = new Vector();
    // fill newMap with the entries from the incoming amaps
    for (int i=0; i < totalNumDevices; i++) {
        // newMap holds references to the caller's entry objects, so setDmAssignedLun on OK changes
        // those same objects.
        DeviceMapEntry dme = (DeviceMapEntry) amaps.elementAt(i);
	    newMap.addElement(dme);
    }

//--------------------------------
// Construct Lun mapping table
//--------------------------------
	if (privilege) {
    	// Only privileged users get drag-and-drop tables; plain JTables show the mapping
    	// read-only, though the recycle label and Add button are still built.
    	leftTable = new DNDTable();
    	rightTable = new DNDTable();
  	} else {
    	leftTable = new JTable();
    	rightTable = new JTable();
	}
	Vector leftColNames = new Vector();
  	Vector rightColNames = new Vector();
  	leftColNames.addElement(" LUN ");
  	leftColNames.addElement("Device");
  	rightColNames.addElement("Device");
	// MyTableModel(names, n) creates n empty rows, which the loops below fill.
	leftTableModel = new MyTableModel(leftColNames, 256);
	rightTableModel = new MyTableModel(rightColNames, totalNumDevices);

  	for (int i=0; i<256; i++) {
    	leftTableModel.setValueAt(String.valueOf(i), i, 0);
    	leftTableModel.setValueAt((String) mappings.elementAt(i), i, 1);
  	}
	// Also, fill right table with devices
	for (int i=0; i<totalNumDevices; i++) {
    	rightTableModel.setValueAt((String) deviceList.elementAt(i), i, 0); 
	}

    leftTable.setModel(leftTableModel);
    rightTable.setModel(rightTableModel);
    leftTable.setName("LEFT");
    rightTable.setName("RIGHT");
    
    
    // Resize cell height
    int lines = 5; 
    // Rows become five lines tall; e.g. a 16-pixel row with a 1-pixel margin becomes (16+1)*5 = 85
    // pixels.
    leftTable.setRowHeight((leftTable.getRowHeight() + leftTable.getRowMargin()) * lines);
    rightTable.setRowHeight((rightTable.getRowHeight() + rightTable.getRowMargin()) * lines);
    // DefaultTableModel reports Object for every column, so this renderer covers all columns of
    // each table.
    leftTable.setDefaultRenderer(leftTable.getColumnClass(0), new MultiLineCellRenderer());      
    rightTable.setDefaultRenderer(rightTable.getColumnClass(0), new MultiLineCellRenderer());      

    // Resize column headers
    ColumnHeaderRenderer renderer = new ColumnHeaderRenderer();  
  	TableColumn first = leftTable.getColumn(leftColNames.elementAt(0));      
    TableColumn second = leftTable.getColumn(leftColNames.elementAt(1));
	// The LUN column is fixed at 60 pixels, and sizeColumnsToFit gives the remaining width to the
	// Device column.
	first.setMinWidth(60);
    first.setMaxWidth(60);
    first.setHeaderRenderer(renderer);      
    second.setHeaderRenderer(renderer);      
    leftTable.sizeColumnsToFit(0);
    leftTable.getTableHeader().setReorderingAllowed(false);
    TableColumn rightCol = rightTable.getColumn(rightColNames.elementAt(0));      
    rightCol.setHeaderRenderer(renderer);      
    
	JPanel leftPanel = new JPanel(new BorderLayout());
    JPanel rightPanel = new JPanel(new BorderLayout());
    leftPanel.add(new JScrollPane(leftTable), "Center");
  	rightPanel.add(new JScrollPane(rightTable), "Center");
  	JPanel controlButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,10,0));
    // The recycle label sits beside Add under the right table, which is where deletable rows are
    // dragged from.
    DNDLabel dropLabel = new DNDLabel();
    controlButtonPanel.add(dropLabel);
    controlButtonPanel.add(addButton);
    addButton.setBorder(BorderFactory.createRaisedBevelBorder());
    controlButtonPanel.setBorder(BorderFactory.createEmptyBorder(10,0,0,0));
    rightPanel.add(controlButtonPanel, "South");
	//Center 2 sub panels
	JPanel centerPanel = new JPanel(new GridLayout(1,2,40,0));
    centerPanel.add(leftPanel);
    centerPanel.add(rightPanel);
  	centerPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    JPanel buttonBackPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    JPanel buttonPanel = new JPanel(new GridLayout(1,4,20,0));
  	//Ok and Cancel buttons
	okButton.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),BorderFactory.createRaisedBevelBorder()));
    cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    buttonBackPanel.add(buttonPanel);
    buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
    contentPane.add(centerPanel, "Center"); 
    contentPane.add(buttonBackPanel, "South");

    MyAction actionListener = new MyAction();
    okButton.addActionListener(actionListener);
    cancelButton.addActionListener(actionListener);
	// When no channel type is allowed, Add is disabled and never gets the listener.
	if (!channelAllowed[0] &&
		!channelAllowed[1] &&
				!channelAllowed[2])
    	addButton.setEnabled(false);
	else
	    addButton.addActionListener(actionListener);
  	// show() comes last so every table and listener is ready; for a modal dialog it returns only
  	// after OK or Cancel disposes it.
  	show();
 }
}
