import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * This class enforces read-only table cells.
 */
final class ReadOnlyTableModel extends DefaultTableModel
{
   /**
    * Constructs a ReadOnlyTableModel object.
    * @param columnNames - the table column names
    * @param rowCount - the number of rows
    */
   ReadOnlyTableModel( Vector columnNames, int rowCount )
   {
      super(columnNames, rowCount);
   }   
   
   /**
    * Returns true if the cell at (r,c) is editable.
    * @param r - the row
    * @param c - the column
    * @return false
    */
   public boolean isCellEditable(int r, int c)
   {
      return false;
   }
}
