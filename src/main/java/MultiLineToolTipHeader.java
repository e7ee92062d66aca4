/*
 * A table header, built as the enclosing dlg_VPS's inner ToolTipHeader over the given column
 * model, whose tooltips are the owner's MultiLineToolTip bound to this header.
 */
import javax.swing.JToolTip;
import javax.swing.table.TableColumnModel;

final class MultiLineToolTipHeader extends dlg_VPS.ToolTipHeader 
{
  MultiLineToolTipHeader(dlg_VPS owner, dlg_VPS enclosing, TableColumnModel tcm)
    {
      enclosing.super(tcm);
      this.outer = owner;
    }

  public JToolTip createToolTip()
    {
      dlg_VPS.MultiLineToolTip colHeaderTip = new dlg_VPS.MultiLineToolTip(outer);
      colHeaderTip.setComponent(this);
      return colHeaderTip;
    }

  private final dlg_VPS outer;
}
