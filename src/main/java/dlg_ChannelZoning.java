/*
 * Builds a dialog that shows channel-to-channel access as a grid of checkboxes, with one row and
 * one column per enabled channel. The constructor turns the 19-slot rows and columns flags into
 * row and column labels, fills a Boolean table model from the caller's checked matrix, and copies
 * that matrix into newStates and oriChecked. Custom renderers draw two-line column headers, iconed
 * row headers and checkmark cells, while the editor allows edits only when changePrivilege is set.
 * On OK the table is copied into newStates and changeAccess reports whether any cell differs from
 * the start; Cancel leaves newStates as loaded and changeAccess false.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class dlg_ChannelZoning extends JDialog {
   /**
    * Exclusive upper bounds of the channel slot ranges: 0-9 are SCSI, 10-15 Fibre and 16-18 SSA,
    * so the flag arrays need at least 19 entries.
    */
   protected int SCSI = 10;
   protected int FIBRE = 16;
   protected int SSA = 19;
   /**
    * Row height in pixels, shared by the table and the row header so their rows line up.
    */
   protected int MAX_HEI = 35;
   /**
    * Replaced by the caller's arrays in the constructor; slot i is shown as a row when rows[i] is
    * true and as a column when columns[i] is true.
    */
   protected boolean[] rows = new boolean[19];
   protected boolean[] columns = new boolean[19];
   private Vector rowHead = new Vector();
   private Vector colHead = new Vector();
   private JTable table;
   private DefaultTableModel tableModel;
   /**
    * Result fields read by the caller after the dialog closes; newStates is indexed by shown row
    * and column, not by channel slot.
    */
   public boolean changeAccess = false;
   public boolean[][] newStates;
   /**
    * Starting matrix that OK compares against and the mouse adapter restores from.
    */
   private boolean[][] oriChecked;
   private JButton okButton = new JButton("OK");
   private JButton cancelButton = new JButton("  Cancel  ");
   private boolean changePrivilege;
   JList rowHeader =  new JList();
   int rowCount;
   int colCount;

   public  dlg_ChannelZoning(Frame parent, boolean modal,  boolean[] rr,
                             boolean[] cc, boolean[][] checked, boolean priv) {
      super(parent, modal);

      rows = rr;
      columns = cc;
      changePrivilege = priv;

      Container contentPane = getContentPane();
      contentPane.setLayout(new BorderLayout());
      
      setTitle("Channel Zoning Settings");
      setSize(400, 300);

      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      Rectangle r = getBounds();
      setLocation((d.width - r.width) / 2, (d.height - r.height) / 2);

      // Column headers hold "type=Channel n" and are split at '=' by the header renderer
      for (int i = 0; i < SCSI; i++) {
         // Slots 0-3 are plain SCSI channels 1-4, and slots 4-9 become Ultra2 SCSI channels 1-6
         // (slot 4 gives 4-3 = 1).
         if (i <= 3) {
            if (columns[i]) {
               String s = new String( "SCSI=Channel " + (i+1));
               colHead.addElement(s);
            }
            if (rows[i]) {
               String s = new String("SCSI Channel " + (i+1));
               rowHead.addElement(s);
            }
          } else {
            if (columns[i]) {
               String s = new String( "Ultra2 SCSI=Channel " + (i-3));
               colHead.addElement(s);
            }
            if (rows[i]) {
               String s = new String("Ultra2 SCSI Channel " + (i-3));
               rowHead.addElement(s);
            }
        }
      }
      // Slots 10-15 map to Fibre channels 1-6; slot 12, for example, gives the column header
      // Fibre=Channel 3 and the row label Fibre Channel 3.
      for (int i = SCSI; i < FIBRE; i++) {   
         if (columns[i]) {
            String s = new String( "Fibre=Channel " + (i-9));
            colHead.addElement(s);
         }
         if (rows[i]) {
            String s = new String("Fibre Channel " + (i-9));
            rowHead.addElement(s);
         }
      }

      // Slots 16-18 map to SSA channels 1-3 through i-15.
      for (int i = FIBRE; i < SSA; i++) {   
         if (columns[i]) {
            String s = new String( "SSA=Channel " + (i-15));
            colHead.addElement(s);
         }
         if (rows[i]) {
            String s = new String("SSA Channel " + (i-15));
            rowHead.addElement(s);
         }
      }

      rowCount = rowHead.size();
      colCount = colHead.size();

      // Sized by the shown channels rather than by 19; checked must be at least rowCount by
      // colCount and uses the same compacted indices, so row i is the i-th enabled row slot.
      newStates = new boolean[rowCount][colCount];
      oriChecked = new  boolean[rowCount][colCount];
      // Starts with rowCount rows of null cells under the '='-joined column names; every cell is
      // then set to a Boolean, which the renderers cast to.
      tableModel = new DefaultTableModel(colHead, rowHead.size()); 


      for (int i = 0; i < rowCount; i++) {
        for (int j = 0; j < colCount; j++) {
          if (checked[i][j]) {
            newStates[i][j] = true;
            oriChecked[i][j] = true;
            tableModel.setValueAt(new Boolean(true), i, j);
          } else {
            newStates[i][j] =false;
            oriChecked[i][j] = false;
            tableModel.setValueAt(new Boolean(false), i, j);
          }
        }
      }


      table = new JTable(tableModel);
      // Columns keep their widths, and the scroll pane scrolls sideways when there are many
      // channels.
      table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      table.setRowSelectionAllowed(false);
      table.setRowHeight(MAX_HEI);
      // A fixed column order keeps view column indices equal to model indices, which the mouse
      // adapter relies on when it writes through columnAtPoint.
      table.getTableHeader().setReorderingAllowed(false);

      ColumnHeaderRenderer renderer = new ColumnHeaderRenderer(this);
       // Get a column enumeration object for this table.
      Enumeration columns = table.getColumnModel().getColumns();
      // Iterate through the columns.
      while (columns.hasMoreElements()) {
         // Get the next column from the enumeration.
         TableColumn column = (TableColumn)columns.nextElement();
         // Set the header renderer for that column.
         column.setHeaderRenderer(renderer);
      }
  
      rowHeader = new JList(rowHead);
      rowHeader.setFixedCellWidth(150);
      // The row header is a separate list beside the table, so its cell height must match the
      // table row height for each label to sit level with its row.
      rowHeader.setFixedCellHeight(table.getRowHeight());
      rowHeader.setCellRenderer(new RowHeaderRenderer(this, table));
      
      JScrollPane scroll = new JScrollPane(table);
      scroll.setRowHeaderView(rowHeader);

      rowHeader.setBackground(UIManager.getColor("TableHeader.background"));

      // checkbox
      CheckBoxRenderer myRenderer = new CheckBoxRenderer(this);

      CheckBoxEditor myEditor = new CheckBoxEditor(this, new JCheckBox());
         // Renderer and editor apply to the class of the table's cell values.
      table.setDefaultRenderer(table.getColumnClass(0), myRenderer);
      table.setDefaultEditor(table.getColumnClass(0), myEditor);

       /// CORNER OF TABLE  /////
      JPanel cornerP = new JPanel(new GridLayout(2,1));
      JLabel label1 = new JLabel(" ", null, JLabel.RIGHT);
      label1.setHorizontalTextPosition(JLabel.LEFT);
      // A two-row corner matches the two-line column headers; the icon is loaded from a file path
      // relative to the working directory.
      JLabel label2 = new JLabel("SAN Connections", new ImageIcon("initiator.gif"), JLabel.LEFT);
      label1.setForeground(Color.black);
      label2.setForeground(Color.black);
      cornerP.add(label1);
      cornerP.add(label2);
      cornerP.setBorder(UIManager.getBorder("TableHeader.cellBorder"));

      scroll.setCorner(JScrollPane.UPPER_LEFT_CORNER, cornerP);

      JPanel centerPanel = new JPanel(new BorderLayout());
      JPanel buttonBackPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 20, 0));

      centerPanel.add(scroll, BorderLayout.CENTER);
      centerPanel.setBorder(BorderFactory.createEmptyBorder(20,10,10,10));
      
      okButton.setBorder(BorderFactory.createCompoundBorder(
                         new LineBorder(Color.black),
                         BorderFactory.createRaisedBevelBorder()));

      cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
      buttonPanel.add(okButton);
      buttonPanel.add(cancelButton);
      buttonBackPanel.add(buttonPanel);
      buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));

      JPanel mesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
      JLabel label = new JLabel("Check the channel box to allow access");
      mesP.add(label);
      mesP.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));

      // Replaces the border set earlier on centerPanel, so the table has no top gap below the
      // message label.
      centerPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));

      contentPane.add(mesP, BorderLayout.NORTH);
      contentPane.add(centerPanel, BorderLayout.CENTER);
      contentPane.add(buttonBackPanel, BorderLayout.SOUTH);


    // BUTTON LISTENERS 
      MyAction actionListener =  new MyAction();
      okButton.addActionListener(actionListener);
      cancelButton.addActionListener(actionListener);

     new MyMouseAdapter(this);

     // For a modal dialog setVisible blocks until dispose, so the result fields are settled by the
     // time the constructor returns.
     setVisible(true);

  }

//////////////////////////////////////
  class MyAction implements ActionListener {
    public void actionPerformed(ActionEvent event) {
        Object object = event.getSource();
        if (object == okButton) {
          // These locals shadow the fields but hold the same counts, because the model was built
          // with those sizes.
          int rowCount = tableModel.getRowCount();
          int colCount = tableModel.getColumnCount();

          for (int i = 0; i < rowCount; i++) {
             for (int j = 0; j < colCount; j++) {
                boolean value = ((Boolean) tableModel.getValueAt(i, j)).booleanValue();
                if (value) {
                  newStates[i][j] = true;
                } else { 
                  newStates[i][j] = false;
                }
              }
          }
          // changeAccess ends true only if at least one cell differs from the start; ticking and
          // then unticking the same cell leaves it false.
          changeAccess = false;
          for (int i = 0; i < rowCount; i++) {
            for (int j=0; j< colCount; j++) {
                   if (newStates[i][j] != oriChecked[i][j]) { 
                     changeAccess = true;
                   }
                }
          }   
        dispose();
      }
      else if (object == cancelButton) { 
         // newStates still holds the starting matrix here, since only OK copies the table into it.
         changeAccess = false;
         dispose();
      }
    }
  }     

//////////////////////////////////////////////////////
  static class MyMouseAdapter extends MouseAdapter {
  private final dlg_ChannelZoning owner;

   MyMouseAdapter(dlg_ChannelZoning owner) {
      this.owner = owner;
    }

    /**
     * Puts the original value from oriChecked back into the cell under the pointer when the user
     * lacks change privilege.
     */
    public void mouseReleased(MouseEvent me) {
      int row = owner.table.rowAtPoint(me.getPoint());
      int col = owner.table.columnAtPoint(me.getPoint());
      boolean oriValue = owner.oriChecked[row][col];
 
      if (!owner.changePrivilege) { 
        // restore original value in tableModel
        owner.tableModel.setValueAt(new Boolean(oriValue), row, col);
      }
    }
  }


/////////////////////////////////////////
  static class RowHeaderRenderer extends JLabel implements ListCellRenderer {
  private final dlg_ChannelZoning owner;
    private  ImageIcon scsi ;
    private  ImageIcon fibre;
    private  ImageIcon ssa;
    JTableHeader header;

   RowHeaderRenderer(dlg_ChannelZoning owner, JTable table) {
      this.owner = owner;

      scsi =  new ImageIcon("icon_scsi_ch_dif.gif");   
      fibre = new ImageIcon("icon_fc_sun.gif");
      ssa =  new ImageIcon("icon_ssa_ch.gif");
      header = table.getTableHeader();

      // Takes the table header's colours, font and border so row labels look like the column
      // headers.
      setOpaque(true);
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));
      setHorizontalAlignment(CENTER);;
      setForeground(header.getForeground());
      setBackground(header.getBackground());
      setFont(header.getFont());
    }


    public Component getListCellRendererComponent(JList list, Object value,
        int index, boolean isSelected, boolean cellHasFocus) {
      String s = new String("");

      if (value != null) {
         s = value.toString();
         // Prefix tests pick the icon: SCSI and Ultra2 SCSI labels get the SCSI icon, Fibre labels
         // the fibre icon, and the remaining SSA labels the SSA icon.
         if (s.startsWith("SC") || s.startsWith("Ultra2 SCSI"))
           setIcon(scsi);
         else if (s.startsWith("F"))
           setIcon(fibre);
         else 
           setIcon(ssa);
      }
      // The leading space separates text from icon; a null value shows only the space and keeps
      // whatever icon was set last.
      setText(" " + s);
      return this;
    }
  }

//////////////////////////////////////////////////////

  // Shows a column header split at '=' as two centered lines.
  static class ColumnHeaderRenderer extends JList implements TableCellRenderer {
  private final dlg_ChannelZoning owner;

  /**
   * One instance is shared by every column; it is a JList so that each header can show two stacked
   * lines.
   */
  public ColumnHeaderRenderer(dlg_ChannelZoning owner) {
      this.owner = owner;
      // is the background of this component completely opaque
      setOpaque(true);
      setForeground(UIManager.getColor("TableHeader.foreground"));
      setBackground(UIManager.getColor("TableHeader.background"));
      setBorder(UIManager.getBorder("TableHeader.cellBorder"));

      // The default list cell renderer is a JLabel, so centring it centres each header line.
      ListCellRenderer renderer = this.getCellRenderer();
      ((JLabel)renderer).setHorizontalAlignment(JLabel.CENTER);
      this.setCellRenderer(renderer);
  }


  public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus,
      int row, int column) {
      setFont(table.getFont());

     String str = (value == null) ? "": value.toString();
     // Fibre=Channel 3, for example, becomes the two lines Fibre and Channel 3; the list data is
     // replaced on each call, so the shared instance shows the current column's text.
     int idx = str.indexOf("=");
     if (idx > -1) {
       Vector v = new  Vector();
       v.addElement(str.substring(0,idx));
       v.addElement(str.substring(idx+1, str.length()));
       setListData(v);
     }
    return this;
  }
}

//////////////////////////////////////////////////////

static class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
  private final dlg_ChannelZoning owner;
   private ImageIcon selectedIcon;
  private ImageIcon deselectedIcon;
  CheckBoxRenderer(dlg_ChannelZoning owner) {
      this.owner = owner;

    selectedIcon = new ImageIcon("checkmark.gif");
    deselectedIcon = new ImageIcon("checkmark_des.gif");
    setHorizontalAlignment(CENTER);
  }

 public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    if (isSelected) {
      setForeground(table.getSelectionForeground());
      setBackground(table.getSelectionBackground());
    } else {
      setForeground(table.getForeground());
      setBackground(table.getBackground());
    }

    // The value must be a Boolean; the two icons replace the plain checkbox look, and a null value
    // keeps the state this shared renderer last drew.
    if (value != null) {
      boolean selected = ((Boolean)value).booleanValue();
      setSelected(selected);
      if (selected) 
        setIcon(selectedIcon);
      else 
        setIcon(deselectedIcon);
    }
    return this;
  }
}



//////////////////////////////////////////////////////
//Editor for checkbox

static class CheckBoxEditor extends DefaultCellEditor {
 private final dlg_ChannelZoning owner;
private ImageIcon icon;
 public CheckBoxEditor(dlg_ChannelZoning owner, JCheckBox cb) {
        // DefaultCellEditor reads the box's selected state back as a Boolean, so cell values stay
        // Booleans after an edit.
        super(cb);
      this.owner = owner;

      icon = new ImageIcon("checkmark.gif");
      cb.setSelectedIcon(icon);
      cb.setHorizontalAlignment(JCheckBox.CENTER);
 }

 /*  Cells are editable only with change privilege.
    @param e  the event that characterizes the user's request.
 */
 public boolean isCellEditable(EventObject e) {
    // Without change privilege no edit ever starts, so every cell keeps the value loaded from
    // checked and OK reports no change.
    if (owner.changePrivilege) {
      return true;
    } else {
      return false;
    }
 }

}

}
