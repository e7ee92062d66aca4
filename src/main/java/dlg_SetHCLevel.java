/*
 * Lets the user pick a health check level from 0 to 4 with radio buttons and reports whether it
 * changed. The constructor stores the current level, preselects the matching button, lays out the
 * dialog and calls show(). For a modal dialog, show() blocks until dispose(). OK copies the
 * selected button's number into the static newhcLevel and sets levelChange when it differs from
 * the starting level; Cancel leaves levelChange false. The caller reads levelChange and newhcLevel
 * after the constructor returns.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.LineBorder;

public class dlg_SetHCLevel extends JDialog {

    /**
     * Static, so the starting level is shared by all instances and the latest constructor
     * overwrites it.
     */
    private static int hcLevel = 0;
    /**
     * Public static result shared across instances; it keeps its previous value when OK finds no
     * button selected.
     */
    public static int newhcLevel = 0;
    /**
     * Per-instance flag that starts false; only OK can set it true.
     */
    public boolean levelChange = false;

    JPanel rbpanel;
    JRadioButton rb_0;
    JRadioButton rb_1;
    JRadioButton rb_2;
    JRadioButton rb_3;
    JRadioButton rb_4;
    ButtonGroup Group1;

    JLabel label1;
    JButton but_HCLevelOK;

    JButton but_HCLevelCancel;

    public dlg_SetHCLevel(Frame parent, boolean modal, long curlevel)
    {
        super(parent, modal);
        getContentPane().setLayout(new BorderLayout());
        setSize(300, 140);
        setTitle("Set Health Check Level");
        Toolkit tk = getToolkit();
        Dimension dim = tk.getScreenSize();
        Rectangle r = getBounds();
        setLocation(dim.width / 2 - r.width / 2, dim.height / 2 - r.height / 2);
        // The long is narrowed with a plain cast; a value outside 0 to 4 selects no button below.
        hcLevel = (int) curlevel;

        // label and text fields
        label1 = new JLabel("Health Check Level");

        // Radio Buttons
        Group1 = new ButtonGroup();
        // Adding every button to Group1 makes the choice exclusive, so at most one is selected
        // when OK reads them.
        rb_0 = new JRadioButton("0", false);
        rb_0.setSelected(false);
        Group1.add(rb_0);
        rb_1 = new JRadioButton("1", false);
        rb_1.setSelected(false);
        Group1.add(rb_1);
        rb_2 = new JRadioButton("2", false);
        rb_2.setSelected(false);
        Group1.add(rb_2);
        rb_3 = new JRadioButton("3", false);
        rb_3.setSelected(false);
        Group1.add(rb_3);
        rb_4 = new JRadioButton("4", false);
        rb_4.setSelected(false);
        Group1.add(rb_4);

        // Only levels 0 to 4 match a button; any other level leaves all five unselected until the
        // user clicks one.
        if (hcLevel == 0)
            rb_0.setSelected(true);
        else if (hcLevel == 1)
            rb_1.setSelected(true);
        else if (hcLevel == 2)
            rb_2.setSelected(true);
        else if (hcLevel == 3)
            rb_3.setSelected(true);
        else if (hcLevel == 4)
            rb_4.setSelected(true);

        // buttons
        but_HCLevelOK = new JButton("OK");
        but_HCLevelOK.setBorder(BorderFactory.createCompoundBorder(
                new LineBorder(Color.black),
                BorderFactory.createRaisedBevelBorder()));
        but_HCLevelCancel = new JButton("  Cancel  ");
        but_HCLevelCancel.setBorder(BorderFactory.createRaisedBevelBorder());

        // layout

        // label
        JPanel labelPanel = new JPanel(new FlowLayout());
        labelPanel.add(label1);
        labelPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));

        // radio buttons
        JPanel rPanel = new JPanel(new FlowLayout());
        rPanel.add(rb_0);
        rPanel.add(Box.createHorizontalStrut(5));
        rPanel.add(rb_1);
        rPanel.add(Box.createHorizontalStrut(5));
        rPanel.add(rb_2);
        rPanel.add(Box.createHorizontalStrut(5));
        rPanel.add(rb_3);
        rPanel.add(Box.createHorizontalStrut(5));
        rPanel.add(rb_4);

        // buttons
        JPanel buttonBackPanel = new JPanel(new FlowLayout());
        JPanel buttonPanel = new JPanel(new GridLayout(1, 2, 40, 0));
        buttonPanel.add(but_HCLevelOK);
        buttonPanel.add(but_HCLevelCancel);
        buttonBackPanel.add(buttonPanel);
        buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

        // The label goes on top, the radio row in the middle and OK/Cancel at the bottom of the
        // BorderLayout.
        getContentPane().add(labelPanel, "North");
        getContentPane().add(rPanel, "Center");
        getContentPane().add(buttonBackPanel, "South");

        // add listeners
        SymAction aSymAction = new SymAction();
        // One SymAction serves both buttons and routes by event source.
        but_HCLevelOK.addActionListener(aSymAction);
        but_HCLevelCancel.addActionListener(aSymAction);
        this.show();
    }

    class SymAction implements java.awt.event.ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();

            if (object == but_HCLevelOK)

                butHCLevelOK_actionPerformed(event);
            else if (object == but_HCLevelCancel)

                butHCLevelCancel_actionPerformed(event);

        }
    }

    /**
     * handler
     */
    void butHCLevelCancel_actionPerformed(ActionEvent event)
    {
        levelChange = false;
        dispose();
    }

    /**
     * handler
     */
    void butHCLevelOK_actionPerformed(ActionEvent event)
    {
        // Example: with starting level 2 and button 4 selected, newhcLevel becomes 4 and
        // levelChange true. If 2 stays selected, newhcLevel is 2 and levelChange stays false.
        if (rb_0.isSelected())
            newhcLevel = 0;
        else if (rb_1.isSelected())
            newhcLevel = 1;
        else if (rb_2.isSelected())
            newhcLevel = 2;
        else if (rb_3.isSelected())
            newhcLevel = 3;
        else if (rb_4.isSelected())
            newhcLevel = 4;

        if (newhcLevel != hcLevel)
            levelChange = true;

        dispose();
        return;
    }

    /**
     * Requests focus for the starting level's button on each repaint, so the keyboard starts
     * there. No request is made when that level is outside 0 to 4.
     */
    public void paint(Graphics g)
    {
        // give focus to the radio button of the current level
        if (hcLevel == 0)
            rb_0.requestFocus();
        else if (hcLevel == 1)
            rb_1.requestFocus();
        else if (hcLevel == 2)
            rb_2.requestFocus();
        else if (hcLevel == 3)
            rb_3.requestFocus();
        else if (hcLevel == 4)
            rb_4.requestFocus();
        super.paint(g);
    } // end paint

}
