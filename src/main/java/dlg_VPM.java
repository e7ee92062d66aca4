/*
 * Shows a dialog for editing which LUN each host target ID and LUN pair on one SCSI port maps to,
 * with a 120-row left table of ID/LUN pairs and a 256-row right table of available LUNs. The
 * constructor fills both tables from the passed mappings and LUN data, keeping newAssignments,
 * originalAssignments and isAssigned in step with what the cells show. When the access flag is
 * true both tables are DNDTable instances, whose drop handler moves LUN labels between and within
 * the tables and updates those arrays through the shared sourceTable, selectedIdx and selected
 * fields. Pressing OK compares the two assignment arrays and, if any slot changed, rebuilds
 * finalAssignments as ScsiHostDeviceMapping objects for the caller to read together with yes.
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
import java.awt.Point;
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
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class dlg_VPM  extends JDialog 
{
  /**
   * Number of left-table rows: target IDs 0 to 15 without 7 give 15 IDs, times 8 LUNs each, so 15
   * × 8 = 120.
   */
  final         int TID_LUN_PAIRS       = 120;
  /**
   * Set true only when OK is pressed and at least one slot differs from its starting value; stays
   * false on Cancel or on an unchanged OK.
   */
  public        boolean yes = false;
  /**
   * Per left-table row, the LUN number (also a right-table row index, 0 to 255) now mapped there,
   * or -1 when the row has none; the drop handler edits it.
   */
  public        int [] newAssignments;
  /**
   * Snapshot of newAssignments as loaded by the constructor; OK compares the two arrays slot by
   * slot to decide whether anything changed.
   */
  public        int [] originalAssignments;
  /**
   * Filled by OK with one ScsiHostDeviceMapping per row whose new assignment is not -1; rows left
   * empty produce no entry.
   */
  public        Vector finalAssignments = new Vector();
  /**
   * Row index where the current drag began, in whichever table sourceTable names; the drop handler
   * uses it as the source row.
   */
  int                   selectedIdx     = 0;
  /**
   * Cell value being dragged: the Assigned LUN text from the left table or the entry text from the
   * right table.
   */
  Object                selected;
  /**
   * Name of the table a drag started in, shared by both DNDTable instances; drop rejects
   * everything while it is null, and dragDropEnd resets it after each drag.
   */
  String                sourceTable     = null;

  JButton               okButton        = new JButton("OK");
  JButton               cancelButton    = new JButton("  Cancel  ");

  /**
   * Indexed by LUN number 0 to 255, which is also the right-table row; true means that LUN is
   * already placed in some left row, so the renderer greys it and right-to-left drops of it are
   * refused.
   */
  boolean[]             isAssigned;

  DefaultTableModel     rightTableModel;
  DefaultTableModel     leftTableModel;
  /**
   * Port number written into every mapping that OK builds.
   */
  private       int     scsiPort;

  JTable                leftTable;
  JTable                rightTable;

  /**
   * Table model whose cells cannot be edited by typing, so cell text changes only through
   * setValueAt calls in the code.
   */
  static class MyTableModel extends DefaultTableModel
  {
    public MyTableModel(Vector colNames, int size)
    {
      super(colNames, size);
    }

    public boolean isCellEditable(int r, int c)
    {
      return false;
    }
  }

  /**
   * Handles both buttons; each path ends in dispose(), which for a modal dialog lets the
   * constructor's show() call return to the caller.
   */
  class MyAction implements ActionListener
  {
    public void actionPerformed(ActionEvent ae)
    {
      Object object = ae.getSource();
      boolean changed = false;

      if (object == okButton)
        {
          // Stops at the first slot that differs; both arrays hold TID_LUN_PAIRS entries.
          for (int i=0; i<newAssignments.length; i++ )
            {
              if (newAssignments[i] != originalAssignments[i] )
                {
                  changed = true;
                  break;
                }
            }

          if (changed == false)
            {
              yes = false;
              dispose();
            }
          else
            {
              yes     = true;
              int idx = 0;

              // Walks target IDs and LUNs in the same order the constructor filled the left table,
              // skipping ID 7 and advancing idx only for kept pairs, so idx matches the row: for
              // ID 8, LUN 3, idx is 7 × 8 + 3 = 59.
              for (int tid=0; tid<=15; tid++)
                {
                  for (int lun=0; lun<8; lun++)
                    {
                      if (tid!=7)
                        {
                          // Empty rows (-1) are left out, so a mapping cleared in the dialog is
                          // simply absent from finalAssignments.
                          if (newAssignments[idx] > -1)
                            {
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

              dispose();
            }
        }

      if (object == cancelButton)
        {
          yes = false;
          dispose();
        }
    }
  }

  /**
   * Draws each cell as a wrapping JTextArea so labels containing a newline span the doubled row
   * height the constructor sets.
   */
  class MultiLineCellRenderer extends JTextArea implements TableCellRenderer
  {
    public MultiLineCellRenderer()
    {
      setLineWrap(true);
      setWrapStyleWord(true);
      setOpaque(true);
    }

    // This method is called each time a cell in a column using this renderer needs to be rendered.

    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int column)
    {
      if (isSelected)
        {
          setForeground(table.getSelectionForeground());
          // Selected cells get a fixed light blue background rather than the table's own selection
          // color.
          setBackground(new Color(181,196,225));
        }
      else
        {
          setForeground(table.getForeground());
          setBackground(table.getBackground());
        }

      setFont(new Font("Dialog", Font.BOLD, 12));

      if (hasFocus)
        {
          setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));

          if (table.isCellEditable(row, column))
            {
              setForeground( UIManager.getColor("Table.focusCellForeground") );
              setBackground( UIManager.getColor("Table.focusCellBackground") );
            }
        }

      else
        {
          setBorder(new EmptyBorder(1, 2, 1, 2));
        }

      setText((value == null) ? "" : value.toString());

      // Runs last, so it overrides any foreground chosen above: in the right table, whose row
      // number equals the LUN number, a LUN marked in isAssigned turns light gray and every other
      // cell is black.
      if( ((table.getName()).equals("RIGHT")) && (isAssigned[row]==true))
        {
          setForeground( Color.lightGray);
        }
      else
        {
          setForeground( Color.black);
        }


      return this;
    }
  }

  /**
   * One shared instance draws every column header of both tables in blue bold serif text, centred.
   */
  static class ColumnHeaderRenderer extends JLabel implements TableCellRenderer
  {
    public ColumnHeaderRenderer()
    {
      setOpaque(true);
      setForeground(Color.blue);
      setBackground(UIManager.getColor("TableHeader.background"));
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent( JTable   table,
                                                    Object   value,
                                                    boolean  isSelected,
                                                    boolean  hasFocus,
                                                    int      row,
                                                    int      column)
    {
      setFont(new Font("Serif", Font.BOLD, 13));

      String str = (value == null) ? "" : value.toString();
      setText(str);

      return this;
    }
  }

  /**
   * JTable that is both drag source and drop target for itself; the two instances share state only
   * through the dialog's sourceTable, selectedIdx, selected, isAssigned and newAssignments fields
   * and both table models.
   */
  class DNDTable extends JTable implements DropTargetListener, DragSourceListener, DragGestureListener
  {
    DropTarget   dropTarget      = null;
    DragSource   dragSource      = null;


    public DNDTable()
    {
      dropTarget = new DropTarget( this, this );
      dragSource = new DragSource();

      // Only move gestures start a drag, and the recognizer calls back into dragGestureRecognized.
      dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_MOVE, this);
    }

    // DragSourceListener methods
    public void dragDropEnd(DragSourceDropEvent event){ sourceTable = null; }
    public void dragEnter(DragSourceDragEvent event){}

    // DropTargetListener methods
    public void dragEnter(DropTargetDragEvent event)
    {
      // Accepts every drag entering either table as a move; whether it is kept is decided in drop.
      event.acceptDrag(DnDConstants.ACTION_MOVE);
    }

    public void dragExit(DragSourceEvent event){}
    public void dragExit(DropTargetEvent event){}

    // For the DragGestureListener interface
    public void dragGestureRecognized(DragGestureEvent event)
    {
      // Records the origin before starting the drag, since drop reads these fields rather than the
      // transferred string to learn the source table and row.
      sourceTable = getName();
      selectedIdx = getSelectedRow();

      // Left rows carry the label in column 2, Assigned LUN; the right table has only column 0.
      if (sourceTable.equals("LEFT"))
        {
          selected = getValueAt(selectedIdx,2);
        }
      else
        {
          selected = getValueAt(selectedIdx,0);
        }

      // The dragged text is wrapped as a plain string so the drop target can test for
      // stringFlavor.
      if( selected != null)
        {
          StringSelection text = new StringSelection(selected.toString());
          dragSource.startDrag(event, DragSource.DefaultMoveDrop, text, this);
        }
    }


    public void dragOver(DragSourceDragEvent event){}
    public void dragOver(DropTargetDragEvent event){}


    // DropTargetListener methods
    public void drop(DropTargetDropEvent event){

      try
        {
          Transferable tr = event.getTransferable();

          // A null sourceTable means the drag did not start in a table of this dialog, so such
          // drops are rejected without touching any state.
          if( sourceTable != null && tr.isDataFlavorSupported(DataFlavor.stringFlavor) )
            {
              event.acceptDrop(DnDConstants.ACTION_MOVE );
              // s is read only to test for the empty marker; the values written below come from
              // selected.
              String s = (String)tr.getTransferData(DataFlavor.stringFlavor);

              Point   dropPoint = event.getLocation();
              int     draggingIdx;

              // Row under the drop point in the target table; used only by drops landing in the
              // left table.
              draggingIdx = rowAtPoint(dropPoint);


              if ( (sourceTable.equals("LEFT")) )
                {
                  // This is a left-to-right copy > drag&drop operation

                  if ((this.getName()).equals("RIGHT"))
                    {

                      // Two spaces is the empty-cell marker, so dragging an empty left cell to the
                      // right is refused.
                      if (	(s.equals("  ")) )
                        {
                          event.getDropTargetContext().dropComplete(false);
                          return;
                        }
                      else
                        {

                          // For left->right drop, drop item in the left table gets deleted
                          leftTableModel.setValueAt(new String("  "), selectedIdx, 2);

                          // For left->right drop, the item goes back to its own slot
                          // in the right-hand-side table
                          isAssigned[newAssignments[selectedIdx]] = false;
                          // Puts the label back in the right row whose index is the LUN held for
                          // the source row, after unmarking that LUN so it renders black again;
                          // the slot is cleared to -1 only afterwards because its value is needed
                          // as the index. Example: row 59 holding LUN 12 writes into right row 12
                          // and then sets newAssignments[59] to -1.
                          rightTableModel.setValueAt(selected, newAssignments[selectedIdx], 0);

                          newAssignments[selectedIdx] = -1;

                          // Clear the original selections that was highlighted when left->right copy is done.
                          leftTable.getSelectionModel().clearSelection();
                          rightTable.getSelectionModel().clearSelection();
                        }
                    }

                  // This is a left-to-left copy > drag&drop operation

                  else
                    {
                      // Left-to-left move: the target row must hold the empty marker, so dropping
                      // onto an occupied row, including a filled source row itself, fails.
                      String okToDrop = (String)leftTableModel.getValueAt(draggingIdx, 2);

                      if( okToDrop.equals("  ") )
                        {
                          leftTableModel.setValueAt(new String("  "), selectedIdx, 2);
                          leftTableModel.setValueAt(selected, draggingIdx, 2);
                          // The LUN moves with its label and isAssigned is left alone, since the
                          // LUN stays placed.
                          newAssignments[draggingIdx] = newAssignments[selectedIdx];
                          newAssignments[selectedIdx] = -1;

                          // Clear the original selections that was highlighted when left->left copy is done.
                          leftTable.getSelectionModel().clearSelection();
                          rightTable.getSelectionModel().clearSelection();
                        }
                      else
                        {
                          event.getDropTargetContext().dropComplete(false);
                          return;
                        }
                    }
                }



              /////////////////////////////////////////////////////////////////////////
              // The following events are gauranteed to be right-to-left drag & drop //
              // operations only:                                                    //
              /////////////////////////////////////////////////////////////////////////
              else
                {
                  // This is a right-to-right drag&drop operation

                  if ((this.getName()).equals("RIGHT"))
                    {
                      // Rearranging rows within the right table is refused.
                      event.getDropTargetContext().dropComplete(false);
                      return;
                    }

                  // This is a right-to-left re-association drop operation
                  else
                    {
                      String okToDrop = (String)leftTableModel.getValueAt(draggingIdx, 2);

                      // A right-to-left drop needs an empty target row and a LUN not yet placed;
                      // here selectedIdx is the right row, which is the LUN number.
                      if( !okToDrop.equals("  ") || (isAssigned[selectedIdx]==true) )
                        {
                          event.getDropTargetContext().dropComplete(false);
                          return;
                        }
                      else
                        {
                          leftTableModel.setValueAt(selected, draggingIdx, 2);
                          isAssigned[selectedIdx] = true;
                          // Example: dragging right row 12 onto left row 59 sets
                          // newAssignments[59] to 12 and isAssigned[12] to true.
                          newAssignments[draggingIdx] = selectedIdx;

                          // Writes the same text back into the right row so the model fires a cell
                          // update and the renderer repaints that row in light gray.
                          rightTableModel.setValueAt(selected, selectedIdx, 0);

                          // Clear the original selections that was highlighted when right->left copy is done.
                          leftTable.getSelectionModel().clearSelection();
                          rightTable.getSelectionModel().clearSelection();
                        }
                    }
                }

              // Reached only by the three accepted branches; each refusal above returns right
              // after dropComplete(false).
              event.getDropTargetContext().dropComplete(true);

            }
          else
            {
              // Drops from outside this dialog, or carrying no string, end here.
              event.rejectDrop();
            }
        }
      catch ( IOException exception )
        {
          // Transfer errors are logged and the drop refused; getTransferData is the only call that
          // throws them, so no model or array has changed yet.
          exception.printStackTrace();
          System.err.println( "Exception" + exception.getMessage());
          event.rejectDrop();
        }
      catch ( UnsupportedFlavorException ufException )
        {
          ufException.printStackTrace();
          System.err.println( "Exception" + ufException.getMessage());
          event.rejectDrop();
        }
    }

    public void dropActionChanged(DragSourceDragEvent event){}
    public void dropActionChanged(DropTargetDragEvent event){}


  }

  /**
   * Builds both tables from origAssignments and assignedLunData, lays out the dialog and then
   * shows it; for a modal dialog show() blocks, so yes and finalAssignments are set by the time
   * the constructor returns.
   */
  public dlg_VPM(Frame parentFrame,
                 boolean modal,
                 int scsiPort,
                 AssignedLunData assignedLunData,
                 Vector origAssignments,
                 boolean vpmAccessPrivilege,
                 boolean[] srsMemberLunsSelected
  )
  {
    super(parentFrame, modal);

    // Size is set before reading bounds so the centring uses 500 by 500: on a 1920 by 1080 screen
    // the corner lands at (710, 290).
    setSize(500,500);
    setTitle("Virtual Private Map");

    Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
    Rectangle r = getBounds();

    setLocation( ((d.width - r.width)/2), ((d.height - r.height)/2));


    this.scsiPort = scsiPort;

    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    String tempString;

    //////////////////////////////////////////////////////////
    // Create four major objects: two tables and two models //
    //////////////////////////////////////////////////////////

    if (vpmAccessPrivilege == true)
      {
        // Drag and drop exists only with the access flag; with plain JTables nothing changes the
        // arrays, so OK then always finds no change.
        leftTable		= new DNDTable();
        rightTable		= new DNDTable();
      }
    else
      {
        leftTable		= new JTable();
        rightTable		= new JTable();
      }

    Vector leftColNames		= new Vector();
    Vector rightColNames	= new Vector();

    leftColNames.addElement("ID");
    leftColNames.addElement("LUN");
    leftColNames.addElement("Assigned LUN");

    rightColNames.addElement("Available LUN");

    Integer lun;
    Integer tid;
    Integer AssignedLun;
    String assignedLunString = "  ";

    leftTableModel	= new MyTableModel(leftColNames,TID_LUN_PAIRS);
    newAssignments	= new int[TID_LUN_PAIRS];
    originalAssignments	= new int[TID_LUN_PAIRS];
    int idx=0;

    // One flag per LUN number 0 to 255, matching the right table's rows.
    isAssigned = new boolean[256];

    // Every row starts empty, with the marker and -1, so rows with no mapping in origAssignments
    // stay unassigned.
    for (int i=0; i<TID_LUN_PAIRS; i++)
      {
        leftTableModel.setValueAt(new String("  "), i, 2);
        newAssignments[i]               = -1;
        originalAssignments[i]          = -1;
      }

    idx=0;

    ////////////////////////////////////////////////////////////////////////////////////
    // get hosts ID/LUN mapping from the table origAssignments - start                //
    ////////////////////////////////////////////////////////////////////////////////////

    for (int i=0; i<=15; i++)
      {
        // Skipping ID 7 gives 15 IDs and the 120 rows; idx advances once per kept ID and LUN pair.
        if (i != 7)
          {
            for (int j=0; j<=7; j++)
              {
                tid = new Integer(i);
                lun = new Integer(j);

                leftTableModel.setValueAt(tid.toString(), idx, 0);
                leftTableModel.setValueAt(lun.toString(), idx, 1);

                // Each row scans every mapping; if several match the same ID and LUN, the last one
                // sets the cell and both arrays.
                for (int k=0; k<origAssignments.size(); k++ )
                  {
                    ScsiHostDeviceMapping shdm = (ScsiHostDeviceMapping)origAssignments.elementAt(k);

                    tid = new Integer(shdm.getScsiMapTid() );
                    lun = new Integer(shdm.getScsiMapLun() );
                    AssignedLun = new Integer(shdm.getScsiMapAssignedLun() );

                    if ( (tid.intValue() == i) && (lun.intValue() == j))
                      {

                        // A LUN flagged by getSet gets a label by port type; Fibre and SSA labels
                        // add a second line with the UID.
                        if(assignedLunData.getSet(AssignedLun.intValue()) == true)
                          {
                            int temp = AssignedLun.intValue();

                            if( (assignedLunData.getPortType(temp).equals("SCSI")) )
                              {
                                assignedLunString = new String( AssignedLun.toString() +
                                                                "  " +
                                                                "SCSI" +
                                                                " - " +
                                                                assignedLunData.getPortNum(temp) +
                                                                " [" +
                                                                assignedLunData.getTid(temp) +
                                                                ":" +
                                                                assignedLunData.getLun(temp) +
                                                                " ]");
                              }

                            else if( (assignedLunData.getPortType(temp).equals("Fibre")) )
                              {
                                assignedLunString = new String( AssignedLun.toString() +
                                                                "  " +
                                                                "Fibre" +
                                                                " - " +
                                                                assignedLunData.getPortNum(temp) +
                                                                " [" +
                                                                assignedLunData.getTid(temp) +
                                                                ":" +
                                                                assignedLunData.getLun(temp) +
                                                                " ]" +
                                                                "\n" +
                                                                "  " +
                                                                assignedLunData.getUID(temp) );

                              }

                            else if( (assignedLunData.getPortType(temp).equals("SSA")) )
                              {
                                assignedLunString = new String( AssignedLun.toString() +
                                                                "  " +
                                                                "SSA" +
                                                                " - " +
                                                                assignedLunData.getPortNum(temp) +
                                                                "\n" +
                                                                "   " +
                                                                assignedLunData.getUID(temp) );
                              }

                            else if(assignedLunData.getControlLUN() == temp)
                              {
                                assignedLunString = AssignedLun.toString() + new String(" Control LUN");
                              }

                            else
                              {
                                assignedLunString = AssignedLun.toString();
                              }

                            // Marks the LUN as placed so the right table greys it and refuses to
                            // drop it again.
                            isAssigned[temp]=true;
                          }

                        else
                          {
                            // An unflagged LUN is labelled only if it is the control LUN;
                            // otherwise the cell stays blank though both arrays below still record
                            // the LUN number.
                            if(assignedLunData.getControlLUN() == AssignedLun.intValue())
                              {
                                assignedLunString = AssignedLun.toString() + new String(" Control LUN");
                                isAssigned[AssignedLun.intValue()]=true;
                              }
                            else
                              {
                                assignedLunString = new String("  ");
                              }
                          }

                        leftTableModel.setValueAt(assignedLunString, idx, 2);

                        newAssignments[idx]             = shdm.getScsiMapAssignedLun();
                        originalAssignments[idx]        = shdm.getScsiMapAssignedLun();
                      }
                  }

                idx++;

              }
          }
      }

    ////////////////////////////////////////////////////////////////////////////////////
    // get hosts ID/LUN mapping from the table origAssignments - end                  //
    ////////////////////////////////////////////////////////////////////////////////////

    Vector entries = new Vector();
    // Right table: one label per LUN 0 to 255, the control LUN checked first, then flagged LUNs by
    // port type, else the bare number.
    int ccl = assignedLunData.getControlLUN();

    tempString = new String("  ");

    for (int i=0; i<256; i++)
      {
        lun = new Integer(i);

        if (i==ccl)
          {
            tempString = lun.toString() + new String(" Control LUN");
          }

        else if(assignedLunData.getSet(i) == true)
          {
            if( (assignedLunData.getPortType(i).equals("SCSI")) )
              {
                tempString = new String(  lun.toString() +
                                          "  " +
                                          "SCSI" +
                                          " - " +
                                          assignedLunData.getPortNum(i) +
                                          " [" +
                                          assignedLunData.getTid(i) +
                                          ":" +
                                          assignedLunData.getLun(i) +
                                          " ]");
              }

            else if( (assignedLunData.getPortType(i).equals("Fibre")) )
              {
                tempString = new String(  lun.toString() +
                                          "  " +
                                          "Fibre" +
                                          " - " +
                                          assignedLunData.getPortNum(i) +
                                          " [" +
                                          assignedLunData.getTid(i) +
                                          ":" +
                                          assignedLunData.getLun(i) +
                                          " ]" +
                                          "\n" +
                                          "   " +
                                          assignedLunData.getUID(i) );

              }

            else if( (assignedLunData.getPortType(i).equals("SSA")) )
              {
                tempString = new String(  lun.toString() +
                                          "  " +
                                          "SSA" +
                                          " - " +
                                          assignedLunData.getPortNum(i) +
                                          "\n" +
                                          "   " +
                                          assignedLunData.getUID(i) );
              }

            else if( (assignedLunData.getPortType(i).startsWith("AGENT")) )
              {
                // The port type begins with the five characters AGENT; the rest of it becomes the
                // label.
                String tempStr = assignedLunData.getPortType(i);

                tempString = new String(  lun.toString() +
                                          "  " +
                                          tempStr.substring(5,tempStr.length()) );
              }

            // This is SRS type
            else if( (assignedLunData.getPortType(i).equals("SRS")) )
              {
                // The description is split just before "State" so the state part goes on a second
                // line.
                String tempStr = assignedLunData.getSRSDescription(i);

                int stateIndex = tempStr.indexOf("State");

                tempString = new String(  lun.toString() +
                                          "  " +
                                          tempStr.substring(0,stateIndex) +
                                          "\n" +
                                          "   " +
                                          tempStr.substring(stateIndex,tempStr.length()) );
              }

          }

        else
          {
            tempString = new String(lun.toString() );
          }

        entries.addElement(tempString);
      }

    // create the right table and its model

    rightTableModel	= new MyTableModel(rightColNames,256);

    // Row i holds LUN i, which is why right-table row indexes double as LUN numbers in isAssigned
    // and newAssignments.
    for (int i=0; i<256; i++)
      {
        rightTableModel.setValueAt( (String)entries.elementAt(i), i, 0);
      }

    //Connect tables to their models

    leftTable.setModel(leftTableModel);
    rightTable.setModel(rightTableModel);

    // The renderer and the drag and drop code compare against these names, so they must stay LEFT
    // and RIGHT.
    leftTable.setName("LEFT");
    rightTable.setName("RIGHT");

    int numOfLines = 2;

    // Two text lines per row fit the labels that contain a newline.
    leftTable.setRowHeight(leftTable.getRowHeight() * numOfLines);
    rightTable.setRowHeight(rightTable.getRowHeight() * numOfLines);

    //Set rendering for cells

    leftTable.setDefaultRenderer(leftTable.getColumnClass(0), new MultiLineCellRenderer());
    // Both models report Object for every column, so these renderers draw all cells; each table
    // gets its own instance.
    rightTable.setDefaultRenderer(rightTable.getColumnClass(0), new MultiLineCellRenderer());

    // Set up column headers for each table:

    TableCellRenderer tableCellRenderer = new ColumnHeaderRenderer();

    TableColumn idColumn = leftTable.getColumn(leftColNames.elementAt(0));
    TableColumn lunColumn = leftTable.getColumn(leftColNames.elementAt(1));
    TableColumn assignedLunColumn = leftTable.getColumn(leftColNames.elementAt(2));


    // ID and LUN columns are pinned at 30 and 40 pixels so the remaining width goes to the
    // Assigned LUN column.
    idColumn.setMinWidth(30);
    idColumn.setMaxWidth(30);
    lunColumn.setMinWidth(40);
    lunColumn.setMaxWidth(40);


    idColumn.setHeaderRenderer(tableCellRenderer);
    lunColumn.setHeaderRenderer(tableCellRenderer);
    assignedLunColumn.setHeaderRenderer(tableCellRenderer);

    leftTable.sizeColumnsToFit(0);
    // Disallow the tablel's column in the left table to be re-ordered:
    leftTable.getTableHeader().setReorderingAllowed(false);

    TableColumn LUNColumn = rightTable.getColumn(rightColNames.elementAt(0));

    LUNColumn.setHeaderRenderer(tableCellRenderer);

    JPanel leftPanel		= new JPanel( new BorderLayout() );
    JPanel rightPanel	= new JPanel( new BorderLayout() );

    leftPanel.add( new JScrollPane(leftTable), BorderLayout.CENTER);
    rightPanel.add( new JScrollPane(rightTable), BorderLayout.CENTER);

    // The tables sit side by side in two equal columns with a 30-pixel gap.
    JPanel centerPanel = new JPanel(new GridLayout(1,2,30,0));
    centerPanel.add(leftPanel);
    centerPanel.add(rightPanel);

    // add an empty border to the center panel these tables
    centerPanel.setBorder(BorderFactory.createEmptyBorder(20,10,10,10));

    // Set up the two buttons in a panel:
    JPanel buttonBackPanel = new JPanel( new FlowLayout(FlowLayout.RIGHT));
    JPanel buttonPanel = new JPanel( new GridLayout(1,2,20,0));

    okButton.setBorder(BorderFactory.createCompoundBorder
                                     (new LineBorder(Color.black), BorderFactory.createRaisedBevelBorder()));
    cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());

    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);

    buttonBackPanel.add(buttonPanel);
    buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));

    contentPane.add(centerPanel, BorderLayout.CENTER);
    contentPane.add(buttonBackPanel, BorderLayout.SOUTH);

    // One listener serves both buttons, telling them apart by event source.
    MyAction ml = new MyAction();

    okButton.addActionListener(ml);
    cancelButton.addActionListener(ml);

    // Must come last, since a modal dialog blocks here until dispose() runs in MyAction.
    show();

  }

}
