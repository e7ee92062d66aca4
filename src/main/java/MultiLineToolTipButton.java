/*
 * A JButton whose createToolTip returns the owning dlg_VPS's MultiLineToolTip bound to this
 * button, instead of Swing's default tooltip.
 */
import javax.swing.JButton;
import javax.swing.JToolTip;

final class MultiLineToolTipButton extends JButton 
{
  MultiLineToolTipButton(dlg_VPS owner, String str)
    {
      super(str);
      this.outer = owner;
    }

  public JToolTip createToolTip()
    {
      dlg_VPS.MultiLineToolTip tip = new dlg_VPS.MultiLineToolTip(outer);
      tip.setComponent(this);
      return tip;
    }

  private final dlg_VPS outer;
}
