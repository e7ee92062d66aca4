/*
 * Builds and runs a modal Fibre Channel settings dialog that shows a channel's current values
 * beside its editable pending values and records the user's choices in public fields. The
 * constructor takes pending values from the FibreChannelDeviceChangesPending argument and current
 * values from the NodeData argument. It uses the bcFlags bits to decide which controls may be
 * edited and lays out one or two columns depending on the pending argument. It attaches listeners
 * only after every initial selection is made, then calls show(). Edit listeners set changeData and
 * copy the loop ID, host type and speed choices into newLoopID, newHostType and
 * newCurrentSpeedSetting. Button handlers set resetChannel or rescanChannel after confirmation and
 * dispose the dialog.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The parent Frame passed to the constructor must be a Sanmgr, because the constructor casts it.
 */
public class dlg_FibreChannel extends JDialog {

   /**
    * Set true by any edit listener. Cleared by Cancel, and by declining to apply changes before a
    * rescan. OK only offers a reset when it is true.
    */
   public boolean changeData = false;
   /**
    * Set only after the user confirms two successive warnings, from either OK (when there are
    * changes) or Reset.
    */
   public boolean resetChannel = false;
   /**
    * Set by the Re-scan button just before the dialog closes, whatever the user answers to the
    * follow-up prompt.
    */
   public boolean rescanChannel = false;
   private boolean portmodeChanges = false;
   /**
    * Index selected in cb_LoopID. The items are 0 through 125 in order, so the index equals the
    * loop ID value.
    */
   public int newLoopID;
   /**
    * Chip number taken from the pending values' port type; the constructor replaces this default.
    * Values below 2200 get the three-button port mode layout. Values of 2200 and above add
    * Private/Public and connection options.
    */
   public int isp  = 2200;

   private Sanmgr sanmgr;
   /**
    * Defaults only; the constructor replaces both according to chip number, the pending flag and
    * whether the Speed section is shown.
    */
   private int dlgwidth = 400;
   private int dlgheight = 420;

   /**
    * Starts as the pending host type, or a fixed placeholder when that is null. It then follows
    * the host combo box, including typed text, since the box is editable.
    */
   public String newHostType;
   /**
    * Stays 1 when the Speed section is hidden, or when the pending setting is none of 0, 1 or 2.
    */
   public int newCurrentSpeedSetting = 1;  // 0=>Auto, 1=>1Gb/sec, 2=>2Gb/sec

   /**
    * Group1 holds frame size and Group2 port role. Group3 holds Private/Public and is created only
    * for chips from 2200 up. Group4 holds connection options and is created only when bcFlags also
    * allows them. Each group makes its radio buttons mutually exclusive.
    */
   ButtonGroup Group1;
   ButtonGroup Group2;
   ButtonGroup Group3;
   ButtonGroup Group4;

   JRadioButton rbut_FrameSize512 = new JRadioButton("512",false);
   JRadioButton rbut_FrameSize1024 = new JRadioButton("1024",false);
   JRadioButton rbut_FrameSize2048 = new JRadioButton("2048",false);

   JRadioButton rbut_Target = new JRadioButton("Target",false);
   JRadioButton rbut_Initiator = new JRadioButton("Initiator",false);
   JRadioButton rbut_TargetAndInitiator = new JRadioButton("Target and Initiator",false);

   JRadioButton rbut_Private = new JRadioButton("Private",false);
   JRadioButton rbut_Public = new JRadioButton("Public",false);

   JRadioButton rbut_ConnLoopOnly = new JRadioButton("Loop",false);
   JRadioButton rbut_ConnPPOnly = new JRadioButton("Point to Point",false);
   JRadioButton rbut_ConnLoopPref = new JRadioButton("Loop Preferred",false);
   JRadioButton rbut_ConnPPPref = new JRadioButton("Point to Point Preferred",false);

   JButton but_FlashLED;
   JButton but_OK;
   JButton but_Cancel;
   JButton but_Reset;
   JButton but_Rescan = new JButton("  Re-scan  ");

   JCheckBox chkbox_LoopIDSoft = new JCheckBox("Soft");
   JCheckBox chkbox_TapeSupport = new JCheckBox("FC-Tape");

   JComboBox<String> cb_LoopID = new JComboBox<>();
   JComboBox<String> cb_HostOS = new JComboBox<>();
   JCheckBox chkbox_speed = new JCheckBox("Auto");
   JComboBox<String> cb_speed = new JComboBox<>();    // "1 Gb/sec", "2 Gb/sec" ...

   /**
    * fcdVals supplies the pending, editable values. nd supplies the current values, shown in a
    * left column when pending is true. bcFlags bits gate editing of loop ID, host type and
    * connection options.
    */
   public dlg_FibreChannel (Frame parent, boolean modal,
                      FibreChannelDeviceChangesPending fcdVals, NodeData nd, int bcFlags, boolean pending) {

      super (parent, modal);

      // Throws ClassCastException unless the parent is a Sanmgr.
      sanmgr = (Sanmgr) parent;
      this.getContentPane().setLayout (new BorderLayout());
      // This port type decides the layout. The Speed check below uses the chip number in nd
      // instead.
      isp = (int) fcdVals.getFcPortType();

      // Adjust the original size of the parent dialog
      //
      if (isp == 2100) {
         // Pending mode needs extra width for the Current column on the left. For example, ISP2100
         // grows from 370 to 520 pixels.
         if (pending) {
            dlgwidth = 520;
         }
         else {
            dlgwidth = 370;
         }
         dlgheight = 370;
      }
      else {
         if (pending) {
            dlgwidth = 560;
         }
         else {
            dlgwidth = 460;
         }
         dlgheight = 420;
      }

      // The SPEED section is shown only for an ISP2300 with a known current speed
      // and a media value of 14-19
      //
      boolean speed = false;
      long media = nd.getFChnlMedia();
      if ((nd.getFChnlISPnum() == 2300) && (nd.getFChnlCurrentSpeed() != -1) &&
          (media >= 14) && (media <= 19)) {
        speed = true;
      }
      // The extra row of controls raises the height to 470, whatever height the chip branch chose.
      if (speed) dlgheight = 470;

      this.setTitle("Fibre Channel Parameters");
      this.setSize(dlgwidth, dlgheight);
      // Center this dialog
      Toolkit tk = getToolkit();
      Dimension dim = tk.getScreenSize();
      this.getPreferredSize();
      // Centers by subtracting half the dialog size from the screen midpoint. For example, a
      // 1920x1080 screen and a 460x420 dialog give a location of (730, 330).
      this.setLocation((dim.width/2) - (dlgwidth/2), (dim.height/2) - (dlgheight/2));

      // temp1 to temp6 are captions for the Current column. temp11 to temp66, plus temp555, hold
      // the matching current values, filled in further down from nd.
      JLabel temp1 = new JLabel("  Host Type:");
      JLabel temp2 = new JLabel("  Loop ID:");
      JLabel temp3 = new JLabel("  FC-Tape Support:");
      JLabel temp4 = new JLabel("  Frame Size:");
      JLabel temp5 = new JLabel("  Port Mode:");
      JLabel temp6 = new JLabel("  Connection:");

      JLabel temp11 = new JLabel("");
      JLabel temp22= new JLabel("");
      JLabel temp33= new JLabel("");
      JLabel temp44= new JLabel("");
      JLabel temp55= new JLabel("");
      // Port mode uses two value labels: temp55 for Private/Public and temp555 for the port role.
      JLabel temp555= new JLabel("");
      JLabel temp66= new JLabel("");

      temp1.setForeground(Color.black);
      temp1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
      temp11.setForeground(Color.black);

      temp2.setForeground(Color.black);
      temp2.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
      temp22.setForeground(Color.black);

      temp3.setForeground(Color.black);
      temp3.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
      temp33.setForeground(Color.black);

      temp4.setForeground(Color.black);
      temp4.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
      temp44.setForeground(Color.black);

      temp5.setForeground(Color.black);
      temp5.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
      temp55.setForeground(Color.black);
      temp555.setForeground(Color.black);

      temp6.setForeground(Color.black);
      temp6.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
      temp66.setForeground(Color.black);

      // Add the SPEED line on current and set up the pending speed controls
      //
      JLabel tempSpeed = new JLabel("  Speed:");
      JLabel tempSpeed_value = new JLabel("");
      if (speed) {
         // A current speed of 1 or 2 maps to a label; any other value shows Unknown.
         if (nd.getFChnlCurrentSpeed() == 1) {
            tempSpeed_value.setText("    1 Gb/sec");
         }
         else if (nd.getFChnlCurrentSpeed() == 2) {
            tempSpeed_value.setText("    2 Gb/sec");
         }
         else {
            tempSpeed_value.setText("    Unknown");
         }
      }
      if (speed) {
         tempSpeed.setForeground(Color.black);
      }
      else {
         tempSpeed.setForeground(Color.gray);
      }
      tempSpeed_value.setForeground(Color.black);
      tempSpeed.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
      // Set before any item listener is attached, so this initial state does not count as a
      // change.
      chkbox_speed.setSelected (false);
      cb_speed.setBackground (Color.white);
      cb_speed.setEditable (false);
      cb_speed.addItem (new String ("1 Gb/sec"));
      cb_speed.addItem (new String ("2 Gb/sec"));
      // Preselects the combo from the pending setting. With Auto, the combo is disabled and shows
      // the currently negotiated speed. If that speed is neither 1 nor 2, the combo keeps its
      // first item.
      if (speed) {
         if (fcdVals.getFcCurrentSpeedSetting() == 0) {  // Auto is chosen
            if (nd.getFChnlCurrentSpeed() == 1) {
               cb_speed.setSelectedIndex (0);
            }
            else if (nd.getFChnlCurrentSpeed() == 2) {
               cb_speed.setSelectedIndex (1);
            }
            cb_speed.setEnabled (false);
            chkbox_speed.setSelected(true);
            newCurrentSpeedSetting = 0;
         }
         else if (fcdVals.getFcCurrentSpeedSetting() == 1) {  // 1 Gb
            cb_speed.setSelectedIndex(0);
            newCurrentSpeedSetting = 1;
         }
         else if (fcdVals.getFcCurrentSpeedSetting() == 2) {  // 2 Gb
            cb_speed.setSelectedIndex(1);
            newCurrentSpeedSetting = 2;
         }
      }

      // Check for SOFT LOOP ID
      //
      chkbox_LoopIDSoft.setSelected (false);
      cb_LoopID.setBackground(Color.white);
      cb_LoopID.setEditable(false);
      try {
          // Items are the strings 0 to 125, so an item's index equals its loop ID.
          for (int i = 0; i <= 125; i++) {
             Integer loopIdValue = new Integer(i);
             cb_LoopID.addItem(loopIdValue.toString());
          }
          cb_LoopID.setVisible(true);
      }
      catch (Exception e) {
          // A failure is only logged; the dialog still builds with whatever items were added.
          System.out.println("CB_LoopID creation - " + e.toString());
      }

      long x = fcdVals.getFcLoopID();
      // A pending loop ID of 0 means soft addressing: the box is checked, the hard ID combo is
      // disabled and the current label reads Soft.
      if (x == 0) {
          chkbox_LoopIDSoft.setSelected(true);
          cb_LoopID.setEnabled(false);
          temp22.setText("    Soft");
      }
      else {
          chkbox_LoopIDSoft.setSelected(false);
          cb_LoopID.setEnabled(true);
      }
      // The hard ID is used directly as an index. A value outside 0..125 makes setSelectedIndex
      // throw IllegalArgumentException, which is swallowed. The combo then keeps its earlier
      // selection, and for a hard ID the current loop ID label stays empty.
      try {
          cb_LoopID.setSelectedIndex((int) fcdVals.getHardID());
          if (x != 0) {
             // The displayed current ID comes from nd, while the combo index comes from the
             // pending values.
             temp22.setText("    " + String.valueOf(nd.getFChnlHardID()));
          }
      }
      catch (Exception e) {}

      // Allow changes if the channel permits them
      if ((bcFlags & NodeData.BC_FC_LOOP_ID_MODE) > 0) {
         // Re-derives combo enablement from the check box so the two agree. Without the loop ID
         // mode bit, both controls are locked whatever the soft state.
         chkbox_LoopIDSoft.setEnabled(true);
         if (chkbox_LoopIDSoft.isSelected()) {
            cb_LoopID.setEnabled(false);
         }
         else {
            cb_LoopID.setEnabled(true);
         }
      }
      else {
         chkbox_LoopIDSoft.setEnabled(false);
         cb_LoopID.setEnabled(false);
      }
      // Seeds newLoopID with the preselected index, so pressing OK without touching the combo
      // still reports it.
      newLoopID = cb_LoopID.getSelectedIndex();

      // Tape support is configured only for chips from 2200 up. When the pending values lack the
      // feature, the box is grayed out and locked unchecked.
      if (isp >= 2200) {
         if (fcdVals.getFcTapeFeature()) {
            chkbox_TapeSupport.setSelected(true);
         }
         else {
            chkbox_TapeSupport.setSelected(false);
            chkbox_TapeSupport.setForeground(Color.gray);
            chkbox_TapeSupport.setEnabled(false);
         }
      }

      Group1 = new ButtonGroup();
      Group1.add(rbut_FrameSize512);
      Group1.add(rbut_FrameSize1024);
      Group1.add(rbut_FrameSize2048);

      // A frame size other than 512, 1024 or 2048 leaves no button selected.
      x = fcdVals.getFcFrameSize();
      if (x == 512) {
         rbut_FrameSize512.setSelected(true);
      }
      else if (x == 1024) {
         rbut_FrameSize1024.setSelected(true);
      }
      else if (x == 2048) {
         rbut_FrameSize2048.setSelected(true);
      }

      Group2 = new ButtonGroup();
      Group2.add(rbut_Target);
      Group2.add(rbut_Initiator);
      Group2.add(rbut_TargetAndInitiator);

      if (isp >= 2200) {
         Group3 = new ButtonGroup();
         Group3.add(rbut_Private);
         Group3.add(rbut_Public);
      }

      // Port mode packs two things. 1 to 3 mean private and 17 to 19 mean public. Within each
      // range, 1 or 17 is target, 2 or 18 initiator, 3 or 19 both. For example, 18 selects Public
      // and Initiator; any other value selects nothing.
      x = fcdVals.getFcPortMode();
      if (isp >= 2200) {
         if ((x >= 1) & (x <= 3)) {
            rbut_Private.setSelected(true);
         }
         else if ((x >= 17) & (x <= 19)) {
            rbut_Public.setSelected(true);
         }
      }
      // Role selection runs for every chip, so 17 to 19 still pick a role below 2200, even though
      // no Private/Public button is placed there.
      if ((x == 1) | (x == 17)) {
         rbut_Target.setSelected(true);
      }
      else if ((x == 2) | (x == 18)) {
         rbut_Initiator.setSelected(true);
      }
      else if ((x == 3) | (x == 19)) {
         rbut_TargetAndInitiator.setSelected(true);
      }

      // Both are enabled for all chips but are placed in a panel only from 2200 up.
      rbut_Private.setEnabled(true);
      rbut_Public.setEnabled(true);

      // Connection options exist only for ISP2200 and later when the channel allows them
      //
      if ((isp >= 2200) && ((bcFlags & NodeData.BC_FC_CONNECTION_OPT) != 0)) {
         Group4 = new ButtonGroup();
         Group4.add(rbut_ConnLoopOnly);
         Group4.add(rbut_ConnPPOnly);
         Group4.add(rbut_ConnLoopPref);
         Group4.add(rbut_ConnPPPref);

         // Connection codes 0 to 3 are Loop, Point to Point, Loop Preferred and Point to Point
         // Preferred. The same codes label the current value further down.
         x = fcdVals.getFcConnOptions();
         if (x == 0) {
            rbut_ConnLoopOnly.setSelected(true);
         }
         else if (x == 1) {
            rbut_ConnPPOnly.setSelected(true);
         }
         else if (x == 2) {
            rbut_ConnLoopPref.setSelected(true);
         }
         else if (x == 3) {
            rbut_ConnPPPref.setSelected(true);
         }
      }

      // Fixed host type list. The box is editable, so any other string may also be typed.
      cb_HostOS.addItem ("NT");
      cb_HostOS.addItem ("AIX");
      cb_HostOS.addItem ("SOLARIS");
      cb_HostOS.addItem ("HP-UX");
      cb_HostOS.addItem ("NETWARE");
      cb_HostOS.addItem ("GATEWAY");
      cb_HostOS.addItem ("GENERIC");
      cb_HostOS.addItem ("AS400");
      cb_HostOS.addItem ("UNISYS");
      cb_HostOS.addItem ("LINUX");
      cb_HostOS.addItem ("ADIC SNC");
      cb_HostOS.addItem ("PV-136T-FC");
      cb_HostOS.addItem ("AUTOSENSE/NT");
      cb_HostOS.setEditable (true);

      String oriHost = fcdVals.getFcHostType();
      if (oriHost == null) {
         oriHost = new String ("Test OS");
      }
      // Declare attr and init to current value
      newHostType = new String(oriHost);
      String hostCopy = new String(oriHost);
      boolean foundit = false;
      int cursel = 0;
      int numsel = cb_HostOS.getItemCount();
      int bestlen = -1;
      // Selects the longest list item that occurs anywhere inside the pending host string. For
      // AUTOSENSE/NT, both NT (length 2) and AUTOSENSE/NT (length 12) match, and the latter wins.
      // Only a strictly longer match replaces the choice, so among equal lengths the earlier item
      // stays.
      while (cursel < numsel) {
         String item = cb_HostOS.getItemAt(cursel);
         if ((hostCopy.indexOf(item) > -1) && (item.length() > bestlen)) {
            cb_HostOS.setSelectedIndex (cursel);
            bestlen = item.length();
            foundit = true;
         }
         cursel++;
      }
      // With no match, the pending string itself is inserted as the first item and selected, so
      // the value is shown as it came in.
      if (!foundit) {
         cb_HostOS.insertItemAt (hostCopy, 0);
         cb_HostOS.setSelectedIndex (0);
      }

      // northBackPanel stacks host type, loop ID and the optional speed row. centerPanel holds
      // frame size, port mode and connection options. Both go either straight into the content
      // pane or into the Pending column.
      JPanel northPanel = new JPanel(new GridLayout(1, 3, 20, 0));
      JPanel hostInfoPanel = new JPanel(new GridLayout(1,3,20,0));
      JPanel northBackPanel = new JPanel(new BorderLayout());
      JPanel centerPanel = new JPanel(new BorderLayout());
      JPanel buttonPanel = new JPanel(new FlowLayout());
      JPanel framePanel = new JPanel(new GridLayout(1,3,10,0));
      JPanel portModePanel = new JPanel();
      JPanel connectionPanel = new JPanel(new GridLayout(2,2));

      JLabel hostLabel = new JLabel("  Host Type:");
      hostLabel.setForeground (Color.black);

      // Allow the host type to be changed only if the channel permits it
      if ((bcFlags & NodeData.BC_FC_HOST_TYPE) == 0) {
         cb_HostOS.setEnabled (false);
         hostLabel.setForeground (Color.gray);
      }

      hostInfoPanel.add(hostLabel);
      hostInfoPanel.add(cb_HostOS);
      hostInfoPanel.add(new JLabel(""));

      northPanel.add(chkbox_LoopIDSoft);
      northPanel.add(cb_LoopID);

      // The third grid column gets an empty label, so the check box and combo each keep one third
      // of the width.
      if ((isp == 2200) | (isp == 2201)) {
         northPanel.add(new JLabel(""));
      }
      else {
         northPanel.add(new JLabel(""));
      }

      northPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," Loop ID: ", TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));

      JPanel speedPanel = new JPanel(new GridLayout(1,3,20,0));
      speedPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," Speed: ", TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));
      speedPanel.add(chkbox_speed);
      speedPanel.add(cb_speed);
      speedPanel.add(new JLabel(""));

      northBackPanel.add(hostInfoPanel, BorderLayout.NORTH);
      northBackPanel.add(northPanel, BorderLayout.CENTER);
      // The Speed panel is built in every case but is only added when the section applies.
      if (speed) {
         northBackPanel.add(speedPanel, BorderLayout.SOUTH);
      }
      northBackPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

      framePanel.add(rbut_FrameSize512);
      framePanel.add(rbut_FrameSize1024);
      framePanel.add(rbut_FrameSize2048);
      framePanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," Frame Size: ", TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));

      centerPanel.add(framePanel, BorderLayout.NORTH);

      // Need to determine ISP type for flexible settings trees

      if (isp < 2200) {
         // Chips below 2200 get a single column of the three role buttons. The FlowLayout wrapper
         // keeps that group at its preferred size instead of stretching it across the center area.
         portModePanel.setLayout(new GridLayout(3,1));
         portModePanel.add(rbut_Target);
         portModePanel.add(rbut_Initiator);
         portModePanel.add(rbut_TargetAndInitiator);
         JPanel portModeBackPanel = new JPanel(new FlowLayout());
         portModeBackPanel.add(portModePanel);
         portModeBackPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," ISP2100 Port Mode: ",TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));
         centerPanel.add(portModeBackPanel, BorderLayout.CENTER);
      }
      else {
         // A 3x2 grid puts the roles in the left column and Private/Public in the right, with a
         // blank cell at top right.
         portModePanel.setLayout(new GridLayout(3,2));
         portModePanel.add(rbut_Target);
         portModePanel.add(new JLabel(""));
         portModePanel.add(rbut_Initiator);
         portModePanel.add(rbut_Private);
         portModePanel.add(rbut_TargetAndInitiator);
         portModePanel.add(rbut_Public);
         // Chips 2200, 2201 and 2300 get titled borders. Any other number of 2200 or more gets the
         // grid without a title.
         if (isp == 2200) {
            portModePanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," ISP2200 Port Mode: ",TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));
         }
         else if (isp == 2201) {
            portModePanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," ISP2200A Port Mode: ",TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));
         }
         else if (isp == 2300) {
            portModePanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," ISP2300 Port Mode: ",TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));
         }

         // Without the connection option bit, the panel holds no buttons and only its title says
         // the options are unavailable. In that case the buttons are also never grouped or
         // listened to.
         if ((bcFlags & NodeData.BC_FC_CONNECTION_OPT) == 0) {
            connectionPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," Connection Options: NOT available ",TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));
         }
         else {
            connectionPanel.add(rbut_ConnLoopOnly);
            connectionPanel.add(rbut_ConnLoopPref);
            connectionPanel.add(rbut_ConnPPOnly);
            connectionPanel.add(rbut_ConnPPPref);
            connectionPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED)," Connection Options: ",TitledBorder.LEFT, TitledBorder.TOP,new Font("Dialog", Font.PLAIN, 12),Color.black));
         }
         centerPanel.add(portModePanel, BorderLayout.CENTER);
         centerPanel.add(connectionPanel, BorderLayout.SOUTH);
      }

      centerPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));

      but_FlashLED = new JButton();
      but_FlashLED.setText ("  Identify Channel  ");
      but_FlashLED.setBorder(BorderFactory.createRaisedBevelBorder());
      but_Reset = new JButton();
      but_Reset.setText ("  Reset  ");
      but_Reset.setBorder(BorderFactory.createRaisedBevelBorder());
      but_OK = new JButton();
      but_OK.setText ("  OK  ");
      but_OK.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),BorderFactory.createRaisedBevelBorder()));
      but_Cancel = new JButton();
      but_Cancel.setText ("  Cancel  ");
      but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
      but_Rescan.setBorder(BorderFactory.createRaisedBevelBorder());

      buttonPanel.add(but_OK);
      buttonPanel.add(Box.createHorizontalStrut(10));
      buttonPanel.add(but_Reset);
      buttonPanel.add(Box.createHorizontalStrut(10));
      buttonPanel.add(but_Rescan);
      buttonPanel.add(Box.createHorizontalStrut(10));
      buttonPanel.add(but_Cancel);

      // From here on, the Current column values come from nd, not from the pending values.
      temp11.setText("    "+nd.getsFChnlHostType());

      if (nd.getFChnlTapeSupport()) {
         temp33.setText("    Available");
      }
      else {
         temp33.setText("    Not Available");
      }

      temp44.setText("    "+nd.getsFChnlFrameSize());
      // Uses the same 0 to 3 connection codes as the pending radio buttons; other codes leave the
      // label empty.
      x = nd.getFChnlConnections();
      if (x == 0) {
         temp66.setText("    Loop");
      }
      else if (x == 1) {
         temp66.setText("    Point to Point");
      }
      else if (x == 2) {
         temp66.setText("    Loop Preferred");
      }
      else if (x == 3) {
         temp66.setText("    Point to Point Preferred");
      }

      x = nd.getFChnlPortMode();
      // Private/Public is decided by nd's own chip number, which may differ from isp taken from
      // the pending values.
      if (nd.getFChnlISPnum() >= 2200) {
         if ((x >= 1) & (x <= 3)) {
            temp55.setText("    Private");
         }
         else if ((x >= 17) & (x <= 19)) {
            temp55.setText("    Public");
         }
      }
      // Role text ignores the private/public range, so 1 and 17 both read Target Only.
      if (x == 1) {
         temp555.setText("    Target Only");
      }
      else if (x == 2) {
         temp555.setText("    Initiator Only");
      }
      else if (x == 3) {
         temp555.setText("    Target and Initiator");
      }
      else if (x == 17) {
         temp555.setText("    Target Only");
      }
      else if (x == 18) {
         temp555.setText("    Initiator Only");
      }
      else if (x == 19) {
         temp555.setText("    Target and Initiator");
      }

      // Now build up the CURRENT and PENDING labels, but fill the labels based on the incoming
      // args.  The 'pending' arg controls the looper for setting up the right side of the dlg.
      //
      if (pending) {
         // Row counts are 18 for chips from 2200 up, 21 with the speed rows, and 15 below 2200.
         // Each is three more than the labels added, so spare rows stay blank at the bottom. The
         // later setLayout calls override the first, and the below-2200 count wins when both
         // apply.
         JPanel labelPanel = new JPanel (new GridLayout(18, 1));
         if (speed) labelPanel.setLayout (new GridLayout(21, 1));
         if (isp < 2200) labelPanel.setLayout (new GridLayout(15, 1));
         labelPanel.add(temp1);
         labelPanel.add(temp11);
         labelPanel.add(new JLabel(""));

         labelPanel.add(temp2);
         labelPanel.add(temp22);
         labelPanel.add(new JLabel(""));

         if (speed) {
           labelPanel.add(tempSpeed);
           labelPanel.add(tempSpeed_value);
           labelPanel.add(new JLabel(""));
         }

         labelPanel.add(temp4);
         labelPanel.add(temp44);
         labelPanel.add(new JLabel(""));

         labelPanel.add(temp5);

         // Chips below 2200 show only the role line and no connection line.
         if (isp < 2200) {
            labelPanel.add(temp555);
            labelPanel.add(new JLabel(""));
         }
         else {
            labelPanel.add(temp55);
            labelPanel.add(temp555);
            labelPanel.add(new JLabel(""));

            labelPanel.add(temp6);
            labelPanel.add(temp66);
         }

         // Set up both sides with both cur and pend labels
         //
         JPanel currentPanel = new JPanel(new GridBagLayout());
         // With default weights, GridBagLayout keeps the label column at its preferred height,
         // centered inside the Current border, rather than stretching it.
         GridBagConstraints gbc = new GridBagConstraints();
         gbc.anchor = GridBagConstraints.CENTER;
         gbc.fill = GridBagConstraints.HORIZONTAL;
         JPanel pendingPanel = new JPanel(new BorderLayout());
         currentPanel.add(labelPanel, gbc);

         pendingPanel.add(northBackPanel, BorderLayout.NORTH);
         pendingPanel.add(centerPanel, BorderLayout.CENTER);

         currentPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED), " Current ", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black));
         pendingPanel.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(EtchedBorder.LOWERED), " Pending ", TitledBorder.LEFT, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black));

         // Current goes WEST at its preferred width, and Pending takes the remaining CENTER space.
         getContentPane().add(currentPanel, BorderLayout.WEST);
         getContentPane().add(pendingPanel, BorderLayout.CENTER);
         getContentPane().add(buttonPanel, BorderLayout.SOUTH);
      }
      else {
         // Without pending mode, only the editable controls are shown, filling the whole dialog.
         getContentPane().add(northBackPanel, BorderLayout.NORTH);
         getContentPane().add(centerPanel, BorderLayout.CENTER);
         getContentPane().add(buttonPanel, BorderLayout.SOUTH);
      }

      // One listener instance serves all five buttons and dispatches by event source.
      SymMouse aSymMouse = new SymMouse(this);
      but_Cancel.addMouseListener(aSymMouse);
      but_OK.addMouseListener(aSymMouse);
      but_FlashLED.addMouseListener(aSymMouse);
      but_Reset.addMouseListener(aSymMouse);
      but_Rescan.addMouseListener(aSymMouse);

      // Radio buttons report through ActionListener, which fires on user clicks but not on the
      // setSelected calls above.
      RBGroupListener rbGroupListener = new RBGroupListener();
      rbut_FrameSize512.addActionListener(rbGroupListener);
      rbut_FrameSize1024.addActionListener(rbGroupListener);
      rbut_FrameSize2048.addActionListener(rbGroupListener);

      rbut_Target.addActionListener(rbGroupListener);
      rbut_Initiator.addActionListener(rbGroupListener);
      rbut_TargetAndInitiator.addActionListener(rbGroupListener);
      // Private/Public and connection buttons get listeners only where they were grouped above.
      if (isp >= 2200) {
         rbut_Private.addActionListener(rbGroupListener);
         rbut_Public.addActionListener(rbGroupListener);
      }
      if ((isp >= 2200) && ((bcFlags & NodeData.BC_FC_CONNECTION_OPT) != 0)) {
         rbut_ConnLoopOnly.addActionListener(rbGroupListener);
         rbut_ConnPPOnly.addActionListener(rbGroupListener);
         rbut_ConnLoopPref.addActionListener(rbGroupListener);
         rbut_ConnPPPref.addActionListener(rbGroupListener);
      }
      // Point to Point Preferred is not offered on the ISP2300
      if (isp == 2300) {
         // Disabled after its initial selection. A pending value of 3 on ISP2300 still shows as
         // selected, but once changed it cannot be chosen again.
         rbut_ConnPPPref.setEnabled(false);
      }

      // Check box ItemListeners fire on setSelected, so attaching them only now keeps the initial
      // states from setting changeData.
      SymItem lSymItem = new SymItem();
      chkbox_LoopIDSoft.addItemListener(lSymItem);
      chkbox_speed.addItemListener(lSymItem);
      // The tape listener is added only for chips where the tape check box was configured.
      if (isp >= 2200) {
         chkbox_TapeSupport.addItemListener(lSymItem);
      }

      // JComboBox fires action events on setSelectedIndex and insertItemAt selection. Attaching
      // listeners after the preselection above keeps those calls from setting changeData or
      // overwriting the result fields.
      ComboboxListener comboboxListener = new ComboboxListener();
      cb_LoopID.addActionListener(comboboxListener);
      cb_HostOS.addActionListener(comboboxListener);
      cb_speed.addActionListener(comboboxListener);

      // For a modal dialog, show() blocks here until a button handler calls dispose(). The public
      // result fields are therefore complete when the constructor returns.
      show();
   }

   /**
    * Abandons the edits by clearing changeData and resetChannel before closing.
    */
   void butCancel_MousePressed (MouseEvent event) {
      changeData = false;
      resetChannel = false;
      dispose();
   }

   /**
    * Opens a separate modal dialog for flashing the LED. This dialog stays open and no result
    * field changes.
    */
   void butFlashLED_MousePressed (MouseEvent event) {
      new dlg_FlashLED ((Frame) getParent(), true, "Flash Fibre Channel LED", "Turn LED On",false);
      return;
   }

   /**
    * With pending changes, OK asks whether to reset now and then asks again; resetChannel is set
    * only if both answers are yes. changeData stays true in every case, so the changes are still
    * reported without a reset. With no changes, OK just closes.
    */
   void butOK_MousePressed (MouseEvent event) {
      if (changeData) {
         dlg_AttentionUser dlg = new dlg_AttentionUser ((Frame) getParent(), true, "Attention!", "You must Reset the Fibre Channel  before any changes take effect", "Reset now?", true);
         if (dlg.yes) {
            // Now post another level of warning to the user for THIS particular operation

            String warning = new String("Resetting the Fibre Channel may disrupt other user activity.");
            String question = new String("Are you really sure you want to continue anyway?");
            dlg_AttentionUser dlg2 = new dlg_AttentionUser ((Frame) getParent(), true, "Attention!", warning, question, true);
            if (dlg2.yes) {
               resetChannel = true;
            }
            else {
               // do nothing
            }
         }
         else {
            // do nothing
         }
      }
      dispose();
   }

   /**
    * Same two-step confirmation as OK, but applied regardless of changeData and leaving changeData
    * as it was. The dialog closes whatever the answers.
    */
   void butReset_MousePressed (MouseEvent event) {

      String warning = new String("Resetting the Fibre Channel may disrupt other user activity.");
      String question = new String("Do you want to continue anyway?");
      dlg_AttentionUser dlg = new dlg_AttentionUser ((Frame) getParent(), true, "Attention!", warning, question, true);
      if (dlg.yes) {
         // Now post another level of warning to the user for THIS particular operation

         warning = new String("Are you really sure you want to continue anyway?");
         // The second prompt passes null for the question line.
         dlg_AttentionUser dlg2 = new dlg_AttentionUser ((Frame) getParent(), true, "Attention!", warning, null, true);
         if (dlg2.yes) {
            resetChannel = true;
         }
         else {
            // do nothing
         }
      }
      else {
         // do nothing
      }
      dispose ();
   }

   /**
    * Any toggle counts as a change, even toggling back. Checking Soft locks and grays the hard ID
    * combo. newLoopID is not changed here, so soft addressing is carried only by the check box
    * state.
    */
   void chkboxLoopIDSoft_ItemStateChanged (ItemEvent event) {

      changeData = true;
      if (chkbox_LoopIDSoft.isSelected()) {
         cb_LoopID.setEnabled(false);
         cb_LoopID.setBackground(Color.gray);
      }
      else {
         cb_LoopID.setEnabled(true);
         cb_LoopID.setBackground(Color.white);
      }
   }

   /**
    * Checked means Auto (0). Unchecking returns to the combo's choice, with index 0 or 1 mapping
    * to setting 1 or 2.
    */
   void chkboxSpeed_ItemStateChanged (ItemEvent event) {

      changeData = true;
      if (chkbox_speed.isSelected()) {
         cb_speed.setEnabled(false);
         cb_speed.setBackground(Color.gray);
         newCurrentSpeedSetting = 0;
      }
      else {
         cb_speed.setEnabled(true);
         cb_speed.setBackground(Color.white);
         newCurrentSpeedSetting = cb_speed.getSelectedIndex() + 1;
      }
   }

   /**
    * Records only that something changed; the tape state itself stays in the check box.
    */
   void chkboxTapeSupport_ItemStateChanged (ItemEvent event) {
      changeData = true;
   }

   void rbConnection_Selected() {
      changeData = true;
   }

   /**
    * Frame size, port mode and connection choices only raise flags; the selected buttons
    * themselves hold the values.
    */
   void rbFrameSize_Selected() {
      changeData = true;
   }

   /**
    * Also sets portmodeChanges, which is kept separate from changeData.
    */
   void rbPortMode_Selected() {
      portmodeChanges = true;
      changeData = true;
   }

   /**
    * Static nested class, so it reaches the dialog through owner. It reacts on mouseReleased, so a
    * button activated from the keyboard does not reach these handlers.
    */
   static class SymMouse extends MouseAdapter {

      private final dlg_FibreChannel owner;

      SymMouse (dlg_FibreChannel owner) {
         this.owner = owner;
      }

      public void mouseReleased (MouseEvent event) {
         Object object = event.getSource();
         if (object == owner.but_Cancel)
            owner.butCancel_MousePressed(event);
         else if (object == owner.but_OK)
            owner.butOK_MousePressed(event);
         else if (object == owner.but_Reset)
            owner.butReset_MousePressed(event);
         else if (object == owner.but_FlashLED)
            owner.butFlashLED_MousePressed(event);
         else if (object == owner.but_Rescan) {
            // rescanChannel is set before the prompt, so the rescan is reported whatever the
            // answer. A no only drops the pending changes.
            owner.rescanChannel = true;
            if (owner.changeData) {
               dlg_AttentionUser dlg99 = new dlg_AttentionUser ((Frame) owner.getParent(), true, "Attention!", "Make changes before 'rescanning'?", null, true);
               if (!dlg99.yes) {
                  owner.changeData = false;
               }
            }
            owner.dispose();
         }
      }
   }

   /**
    * Maps each radio button to its flag setter; any source not listed is ignored.
    */
   class RBGroupListener implements ActionListener {
      public void actionPerformed (ActionEvent event) {
         Object object = event.getSource();
         if (object == rbut_FrameSize512) {
            rbFrameSize_Selected();
         }
         else if (object == rbut_FrameSize1024) {
            rbFrameSize_Selected();
         }
         else if (object == rbut_FrameSize2048) {
            rbFrameSize_Selected();
         }
         else if (object == rbut_Target) {
            rbPortMode_Selected();
         }
         else if (object == rbut_Initiator) {
            rbPortMode_Selected();
         }
         else if (object == rbut_TargetAndInitiator) {
            rbPortMode_Selected();
         }
         else if (object == rbut_Private) {
            rbPortMode_Selected();
         }
         else if (object == rbut_Public) {
            rbPortMode_Selected();
         }
         else if (object == rbut_ConnLoopOnly) {
             rbConnection_Selected();
         }
         else if (object == rbut_ConnPPOnly) {
             rbConnection_Selected();
         }
         else if (object == rbut_ConnLoopPref) {
             rbConnection_Selected();
         }
         else if (object == rbut_ConnPPPref) {
             rbConnection_Selected();
         }
      }
   }

   /**
    * Routes check box changes by source. It is called for both selection and deselection, so every
    * toggle marks a change.
    */
   class SymItem implements ItemListener {
      public void itemStateChanged (ItemEvent event) {
         Object object = event.getSource();
         if (object == chkbox_LoopIDSoft)
            chkboxLoopIDSoft_ItemStateChanged(event);
         else if (object == chkbox_TapeSupport)
            chkboxTapeSupport_ItemStateChanged(event);
         else if (object == chkbox_speed)
            chkboxSpeed_ItemStateChanged(event);
      }
   }

   /**
    * Copies combo choices into the public result fields. For the editable host box,
    * getSelectedItem also returns text the user typed.
    */
   class ComboboxListener implements ActionListener {
      public void actionPerformed (ActionEvent event) {
         Object object = event.getSource();
         if (object == cb_LoopID) {
           newLoopID = cb_LoopID.getSelectedIndex();
           changeData = true;
         }
         else if (object == cb_HostOS) {
           newHostType = (String) cb_HostOS.getSelectedItem();
           changeData = true;
         }
         else if (object == cb_speed) {
           // 1=1Gb/sec, 2=2Gb/sec
           newCurrentSpeedSetting = cb_speed.getSelectedIndex() + 1;
           changeData = true;
         }
      }
   }
}
