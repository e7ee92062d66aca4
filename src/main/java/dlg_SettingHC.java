/*
 * Shows a Swing dialog for editing a health-check interval, given in minutes in a text field, and
 * a level from 0 to 4, picked with radio buttons. The constructor builds two tabs, preselects the
 * radio button for the given level, sends every button and field event to one shared MyAction, and
 * then shows itself. Radio clicks only record the choice in newhcLevel. OK checks the interval and
 * sets the public change flags before closing, and Cancel clears both flags. Callers read
 * intervalChange, levelChange and the static newhcLevel once the dialog has closed.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class dlg_SettingHC extends JDialog {
  String ori_interval;
  /**
   * Static, so every instance shares it, and each new dialog overwrites it with its own starting
   * level.
   */
  private static int ori_level;
  public boolean intervalChange=false,levelChange=false;
  /**
   * Static and shared across instances; it starts at the original level and is updated by each
   * radio click, so after Cancel it may still hold an unconfirmed choice.
   */
  public static int newhcLevel;
    
  JTextField txtfld_Interval;
  JButton but_OK, but_Cancel;
  JRadioButton rb_0,rb_1,rb_2,rb_3,rb_4;
  ButtonGroup Group1;
    
  public dlg_SettingHC(Frame f, boolean modal, String interval, long level) {
    super(f, modal);
    ori_interval=interval;
    // The cast keeps only the low 32 bits of the long; a level outside 0 to 4 leaves no radio
    // button selected by the chain below.
    ori_level=(int)level;
    newhcLevel=ori_level;
    setSize(300,250);
    setTitle("Health Check Setting");
    Toolkit tk = getToolkit();
    Dimension dim = tk.getScreenSize();
    // After setSize the bounds are 300x250, so on a 1920x1080 screen the dialog lands at (810,
    // 415).
    Rectangle r = getBounds();
    setLocation(dim.width/2 - r.width/2, dim.height/2 - r.height/2);
        
    JLabel label1=new JLabel("Current Interval:");
    txtfld_Interval=new JTextField(7);
    
    txtfld_Interval.setText(ori_interval);
    JLabel label2=new JLabel("mins.");
        
    Group1=new ButtonGroup();
    rb_0=new JRadioButton("None",false);
    Group1.add(rb_0);
    rb_1=new JRadioButton("Basic Function",false);
    Group1.add(rb_1);
    rb_2=new JRadioButton("Interface Test",false);
    Group1.add(rb_2);
    rb_3=new JRadioButton("Device Test",false);
    Group1.add(rb_3);
    rb_4=new JRadioButton("Device Ready",false);
    Group1.add(rb_4);
    if (ori_level==0) {
      rb_0.setSelected(true);
    }
    else if (ori_level==1) {
      rb_1.setSelected(true);
    }
    else if (ori_level==2) {
      rb_2.setSelected(true);
    }
    else if (ori_level==3) {
      rb_3.setSelected(true);
    }
    else if (ori_level==4) {
      rb_4.setSelected(true);
    }
    getContentPane().setLayout(new BorderLayout());
    JTabbedPane tb = new JTabbedPane();
    JPanel intervalP=new JPanel(new GridBagLayout());
    JPanel levelBP = new JPanel(new FlowLayout());
    tb.addTab("Level",  levelBP);
    tb.addTab("Interval",  intervalP);
    tb.setForegroundAt(0,Color.blue);
    tb.setForegroundAt(1,Color.magenta);
    //levelPanel
    JPanel levelPanel=new JPanel(new GridLayout(5,1));
    levelPanel.add(rb_0);
    levelPanel.add(rb_1);
    levelPanel.add(rb_2);
    levelPanel.add(rb_3);
    levelPanel.add(rb_4);
    levelBP.add(levelPanel);
    //intervalP
    GridBagConstraints gbc=new GridBagConstraints();
    gbc.anchor=GridBagConstraints.WEST;
    gbc.fill=GridBagConstraints.HORIZONTAL;
    gbc.gridwidth=1;
    intervalP.add(label1,gbc);
    intervalP.add(Box.createHorizontalStrut(10),gbc);
    intervalP.add(txtfld_Interval,gbc);
    intervalP.add(Box.createHorizontalStrut(5),gbc);
    // REMAINDER makes the "mins." label the last cell of the row.
    gbc.gridwidth=GridBagConstraints.REMAINDER;
    intervalP.add(label2,gbc);
    //buttonPanel
    but_OK = new JButton();
    but_OK.setText("OK");
    but_OK.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),BorderFactory.createRaisedBevelBorder()));
    but_Cancel = new JButton();
    but_Cancel.setText("  Cancel  ");
    but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
    JPanel buttonBackPanel = new JPanel(new FlowLayout());
    // Two equal cells with a 40-pixel horizontal gap, so OK and Cancel get the same width despite
    // their different label text.
    JPanel buttonPanel = new JPanel(new GridLayout(1,2,40,0));
    buttonPanel.add(but_OK);
    buttonPanel.add(but_Cancel);
    buttonBackPanel.add(buttonPanel);
        
    JPanel centerPanel=new JPanel(new BorderLayout());
    centerPanel.add(tb,BorderLayout.CENTER);
    centerPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    getContentPane().add(centerPanel,BorderLayout.CENTER);
    getContentPane().add(buttonBackPanel,BorderLayout.SOUTH);
    // on tab switch, focus the radio button of the currently chosen level
    tb.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        // Reads newhcLevel rather than ori_level, so focus follows the latest click, not the
        // starting level.
        if (newhcLevel==0)
          rb_0.requestFocus();
        else if (newhcLevel==1)
          rb_1.requestFocus();
        else if (newhcLevel==2)
          rb_2.requestFocus();
        else if (newhcLevel==3)
          rb_3.requestFocus();
        else if (newhcLevel==4)
          rb_4.requestFocus();
      }
    });
        
    MyAction actionListener = new MyAction();
    rb_0.addActionListener(actionListener);
    rb_1.addActionListener(actionListener);
    rb_2.addActionListener(actionListener);
    rb_3.addActionListener(actionListener);
    rb_4.addActionListener(actionListener);
    but_OK.addActionListener(actionListener);
    but_Cancel.addActionListener(actionListener);
    txtfld_Interval.addActionListener(actionListener);
    // For a modal dialog this call blocks until dispose, so the constructor returns only after OK
    // or Cancel. All listeners must be registered before this line.
    setVisible(true);
  }

  void but_Cancel_actionPerformed() {
    intervalChange=false;
    levelChange=false;
    dispose();
  }
    
  void but_OK_actionPerformed() {
    // The text is parsed only when NumericChecker reports it as numeric.
    NumericChecker nc=new NumericChecker(txtfld_Interval.getText());
    if (nc.isNum()) {
      Long val=new Long(txtfld_Interval.getText());
      // There is only an upper limit. For example, "90" is accepted, while "70000" shows the
      // warning, restores the original text and keeps the dialog open.
      if (val<=65535) {
        // This is a numeric comparison, so an original of "30" and an entry of "030" both parse to
        // 30 and give no change.
        intervalChange = val.longValue()!=new Long(ori_interval).longValue();
        // Only ever set to true here; Cancel is the one path that clears it.
        if (newhcLevel!=ori_level)
          levelChange=true;
        dispose();
      }
      else {
        new dlg_AttentionUser((Frame)getParent(),true, "Invalid entry!",
         "Invalid Interval value.", null, false);
        txtfld_Interval.setText(ori_interval);
        txtfld_Interval.setCaretPosition(ori_interval.length());
      }
    }
    else {
      new dlg_AttentionUser((Frame)getParent(),true, "Invalid entry!",
       "Invalid Interval value.", null, false);
      txtfld_Interval.setText(ori_interval);
      txtfld_Interval.setCaretPosition(ori_interval.length());
    }
  }
    
  /**
   * Runs when Enter is pressed in the field. Unlike OK, it never closes the dialog, leaves
   * levelChange alone and can only turn intervalChange on. On false the caller restores the
   * original text.
   */
  private boolean isValidInterval() {
    NumericChecker nc=new NumericChecker(txtfld_Interval.getText());
    if (nc.isNum()) {
      Long val=new Long(txtfld_Interval.getText());
      if (val<=65535) { 
        if (val.longValue()!=new Long(ori_interval).longValue())
          intervalChange = true;
        return true;
      }
      else {
        new dlg_AttentionUser((Frame)getParent(),true, "Invalid entry!",
        "Invalid Interval value.", null, false);
        return false;
      }
    }
    else {
      new dlg_AttentionUser((Frame)getParent(),true, "Invalid entry!",
        "Invalid Interval value.", null, false);
      return false;
    }
    
  } 
  /**
   * On every repaint the caret moves to the end of the text and focus goes to the radio button for
   * ori_level, not the current choice. Only after that does the normal painting run.
   */
  public void paint(Graphics g) {
    String s=new String(txtfld_Interval.getText());
    txtfld_Interval.setCaretPosition(s.length());
    if (ori_level==0)
      rb_0.requestFocus();
    else if (ori_level==1)
      rb_1.requestFocus();
    else if (ori_level==2)
      rb_2.requestFocus();
    else if (ori_level==3)
      rb_3.requestFocus();
    else if (ori_level==4)
      rb_4.requestFocus();
    super.paint(g);
  }
    
  /**
   * One listener serves all components and tells them apart by the identity of the event source.
   */
  class MyAction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      Object object=e.getSource();
      // Radio clicks only store the level; nothing is committed until OK.
      if (object==rb_0) {
        newhcLevel=0;
      }
      else if (object==rb_1) {
        newhcLevel=1;
      }
      else if (object==rb_2) {
        newhcLevel=2;
      }
      else if (object==rb_3) {
        newhcLevel=3;
      }
      else if (object==rb_4) {
        newhcLevel=4;
      }
      else if (object==but_OK)
        but_OK_actionPerformed();
      else if (object==but_Cancel)
        but_Cancel_actionPerformed();
      else if (object==txtfld_Interval)
        if (!isValidInterval()) {
          txtfld_Interval.setText(ori_interval);
          txtfld_Interval.setCaretPosition(ori_interval.length());
        }
    }
  }   	
}
