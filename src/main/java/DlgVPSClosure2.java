import javax.swing.JButton;
import javax.swing.JToolTip;

final class DlgVPSClosure2 extends JButton 
{
  DlgVPSClosure2(dlg_VPS owner, String str)
    {
      super(str);
      this.outer = owner;
    }

  public JToolTip createToolTip()
    {
      dlg_VPS.MultiLineToolTip as = new dlg_VPS.MultiLineToolTip(outer);
      as.setComponent(this);
      return as;
    }

  private final dlg_VPS outer;
}
