/*
 * Lets the user light an LED through the parent Sanmgr and turns it off again when the dialog is
 * closed. The ledtype flag chooses between the agent-ready LED and the channel LED for both the on
 * and off calls. The light button switches the LED on and records that it did. Cancel, Enter on
 * Cancel, and the window close box all run butCancel_Selected, which turns the LED off only if it
 * was lit and then disposes the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

public class dlg_FlashLED extends JDialog
{
	/**
	 * The constructor casts the parent frame to Sanmgr, so any other parent throws
	 * ClassCastException.
	 */
	private Sanmgr sanmgr;
	/**
	 * Set by the light button and read only on close, so the off call is made only after an on
	 * call.
	 */
	private boolean lighton = false;
	/**
	 * True selects the agent-ready LED and false the channel LED. It is fixed for the life of the
	 * dialog.
	 */
	private boolean gatewayLED = true;
	JButton but_LightOn;
	JButton but_Cancel;

	public dlg_FlashLED(Frame parent, boolean modal, String titlestr,
		String buttonstr, boolean ledtype)
	{
		super(parent, modal);

		getContentPane().setLayout(new BorderLayout());
		setSize(460,70);
		setTitle(titlestr);

      Toolkit tk = getToolkit();
      Dimension dim = tk.getScreenSize();
      Rectangle r = getBounds();
      setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);

		sanmgr = (Sanmgr) parent;
		gatewayLED = ledtype;
		but_Cancel = new JButton("  Cancel ");
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
		but_LightOn = new JButton();
		but_LightOn.setText("  " + buttonstr + "  ");
		but_LightOn.setBorder(BorderFactory.createCompoundBorder(
            new LineBorder(Color.black),
			BorderFactory.createRaisedBevelBorder()));

		JPanel centerPanel = new JPanel(new FlowLayout());
		centerPanel.setBorder(BorderFactory.createEmptyBorder(5, 0, 10, 0));
		centerPanel.add(but_LightOn);
		centerPanel.add(Box.createHorizontalStrut(40));
		centerPanel.add(but_Cancel);
		getContentPane().add(centerPanel, BorderLayout.CENTER);

      SymMouse aSymMouse = new SymMouse(this);
      but_LightOn.addMouseListener(aSymMouse);
      but_Cancel.addMouseListener(aSymMouse);

      SymKey aSymKey = new SymKey(this);
      but_LightOn.addKeyListener(aSymKey);
      but_Cancel.addKeyListener(aSymKey);

      // Closing with the title-bar button goes through the same path as Cancel, so a lit LED is
      // still turned off.
      addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent event) {
              butCancel_Selected();
          }
      });

      show();
	}

	static class SymMouse extends MouseAdapter
	{

		private final dlg_FlashLED outer;

		SymMouse(dlg_FlashLED outer)
		{
			this.outer = outer;
		}
		public void mouseReleased(MouseEvent event)
		{
			// Event source determination.
			Object object = event.getSource();
			if (object == outer.but_LightOn)
				outer.butLightOn_Selected();
			else if (object == outer.but_Cancel)
				outer.butCancel_Selected();
		}
	}

	static class SymKey extends KeyAdapter
	{

		private final dlg_FlashLED outer;

		SymKey(dlg_FlashLED outer)
		{
			this.outer = outer;
		}
		public void keyPressed(KeyEvent event)
		{
			// Event source determination.
			Object object = event.getSource();
			// Only Enter is handled. It triggers whichever button has focus, the same as a mouse
			// release on it.
			if (event.getKeyCode() == KeyEvent.VK_ENTER)
			{ // ENTER key
				if (object == outer.but_LightOn)
					outer.butLightOn_Selected();
				else if (object == outer.but_Cancel)
					outer.butCancel_Selected();
			}
		}
	}

	void butCancel_Selected()
	{
		if (lighton) { // led was lighted so turn off.
			if (gatewayLED) {
				sanmgr.turnoffAgentReadyLED();
			}
			else {
				sanmgr.turnoffChannelLED();
			}
		}
		dispose();
	}

    /**
     * Pressing the button again repeats the on call; lighton simply stays true.
     */
    void butLightOn_Selected() {
	if (gatewayLED) {
            sanmgr.turnonAgentReadyLED();
	}
	else {
		sanmgr.turnonChannelLED();
	}
	lighton = true;
    }
}
