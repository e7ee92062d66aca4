/*
 * Asks the user for a new event threshold level from 0 to 255 and records whether it differs from
 * the current one. The constructor parses the starting level, builds the field and buttons,
 * registers one MyAction listener on all three and calls show(). For a modal dialog, show() blocks
 * until dispose(). OK, or Enter in the field, validates the text and closes only on a valid entry.
 * An invalid entry raises an error dialog and leaves this one open.
 */
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class dlg_SetThresholdLevel extends JDialog {

    /**
     * Result the caller reads after closing; it is true only when OK accepted a level different
     * from origLevel.
     */
    boolean changeLevel = false;

    int origLevel;

    JLabel label1;
    JLabel label2;

    JTextField txtfld_ThresholdLevel;

    JButton but_OK;
    JButton but_Cancel;

    public dlg_SetThresholdLevel(Frame parent, boolean modal, String event,
            String desc, String level)
    {
        super(parent, modal);
        Container contentPane = this.getContentPane();
        contentPane.setLayout(new GridBagLayout());
        setSize(400, 120);
        setTitle("Event Threshold");
        Toolkit tk = getToolkit();
        Dimension dim = tk.getScreenSize();
        Rectangle r = getBounds();
        // Centres the 400x120 dialog; e.g. on a 1920x1080 screen its corner goes to (760, 480).
        setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);

        // label and text fields
        label1 = new JLabel("Enter a new Threshold Level:");
        // The trimmed level must parse as an int, or new Integer throws NumberFormatException
        // before the dialog is shown.
        origLevel = new Integer(level.trim()).intValue();
        txtfld_ThresholdLevel = new JTextField(5);
        txtfld_ThresholdLevel.setText(level.trim());

        label2 = new JLabel("(0 - 255)");

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;

        gbc.gridwidth = 1;
        contentPane.add(label1, gbc);
        contentPane.add(Box.createHorizontalStrut(10), gbc);
        contentPane.add(txtfld_ThresholdLevel, gbc);
        contentPane.add(Box.createHorizontalStrut(10), gbc);
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        contentPane.add(label2, gbc);
        contentPane.add(Box.createVerticalStrut(10), gbc);

        // buttons
        but_OK = new JButton("OK");
        but_OK.setBorder(BorderFactory.createCompoundBorder(
                new LineBorder(Color.black),
                BorderFactory.createRaisedBevelBorder()));
        but_Cancel = new JButton("  Cancel  ");
        but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());

        JPanel buttonBackPanel = new JPanel(new FlowLayout());
        JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
        buttonPanel.add(but_OK);
        buttonPanel.add(but_Cancel);
        buttonBackPanel.add(buttonPanel);

        // Width 5 spans the button row under the five cells of the row above: label, strut, field,
        // strut, label.
        gbc.gridwidth = 5;
        contentPane.add(buttonBackPanel, gbc);

        // add listeners
        MyAction actionListener = new MyAction();
        but_OK.addActionListener(actionListener);
        but_Cancel.addActionListener(actionListener);
        // Registering the field makes Enter behave like OK.
        txtfld_ThresholdLevel.addActionListener(actionListener);

        this.show();
    }

    /**
     * handler
     */
    void butCancel_actionPerformed(ActionEvent event)
    {
        // Clearing the flag before closing makes the caller see no change.
        changeLevel = false;
        this.dispose();
    }

    /**
     * handler
     */
    void butOK_actionPerformed(ActionEvent event)
    {
        int level;

        // Two checks run in order: NumericChecker must accept the text before it is parsed, then
        // the value must lie in 0 to 255.
        NumericChecker nc = new NumericChecker(txtfld_ThresholdLevel.getText());
        if (!nc.isNum())
        {
            new dlg_AttentionUser((Frame) this.getParent(), true,
                    "Invalid entry!", "Threshold Level must be numeric!", null,
                    false);
            return;
        }
        // validate data
        Integer intLevel = new Integer(txtfld_ThresholdLevel.getText());
        level = intLevel.intValue();

        // The single | evaluates both comparisons, and either one true rejects the entry; e.g. 300
        // or -1 shows the range error and returns without closing.
        if (((level < 0) | (level > 255)))
        {
            new dlg_AttentionUser((Frame) this.getParent(), true,
                    "Invalid entry!", "Threshold Level must be 0 - 255!", null,
                    false);
            return;
        }
        // Example: with origLevel 10, entry 25 sets changeLevel true and entry 10 sets it false;
        // both then close.
        if (level != origLevel)
            changeLevel = true;
        else
            changeLevel = false;
        dispose();
    }

    class MyAction implements ActionListener {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            // The field and OK share one handler, so Enter and a click validate the same way.
            if (object == txtfld_ThresholdLevel)
            {
                butOK_actionPerformed(event);
            } else if (object == but_OK)
            {
                butOK_actionPerformed(event);
            } else if (object == but_Cancel)
            {
                butCancel_actionPerformed(event);
            }
        }
    }

}
