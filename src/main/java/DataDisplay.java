/*
 * Draws a text summary of one selected tree node onto a Swing panel, with a small faceplate
 * picture for channel and device nodes. A caller stores the node with setCurrentTreeNode, and
 * Swing later calls paintComponent. paintComponent reads the node's NodeData user object and, by
 * node type, draws label/value rows for an agent or router, a channel, or a device, moving a
 * running y position down one font height per row. For channels and most devices it calls
 * showChannelConnection, which draws a jumper image for every channel under the agent and then the
 * current channel's highlighted image on top. After a completed paint the final y position becomes
 * the preferred height that getPreferredSize reports, so the size always follows the most recent
 * paint.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * GUI component to display details of a device or channel/node card. 
 */
public class DataDisplay extends JPanel
{
    /*
     * Current node being displayed
     */
    private NodeData nd;
    
    /*
     * Pointer to the current tree node being displayed.
     */
    private static DefaultMutableTreeNode tn = null;
    
    /*
     * Pointer to the agent node and to the channel node, if they exist.
     */
    private static DefaultMutableTreeNode an, cn, dn;
    
    /**
     * This attribute is used to indicate if a front panel display is 
     * being generated.
     */
    private boolean frontPanelDisplay = false;    

    /** 
      *This variable represents the
      * column (x screen position) where the data 
      * items will line up 
      */
    private int datacol = 180;
    
    private static int upTimeLine = 0;
        
    /**
     * The current screen position where the last drawing was placed.
     */
    private int curpos = 0;
    
    /**
     * * Font inforamtion*
     */
    private FontMetrics fm;
     
    /**
     * String holding RAID Manager 'GatewayManager' or 'ChannelManager' name.
     */
    private String gatewayname, routername; 
    
    /**
     * Components height and width. Data is sized to
     * fit completely within the given height and width.
     */
    private int displayHeight = 400;
    /**
     * Only used for the initial setSize call in the constructor; the drawing code itself never
     * clips rows to this width.
     */
    private int displayWidth = 300;
    /**
     * Starts at the fixed 400 but is overwritten with curpos + 10 when paintComponent completes,
     * so it only reflects content after a first paint; prefWidth is never reassigned and stays
     * 300.
     */
    private int prefHeight = displayHeight;
    private int prefWidth = displayWidth;
    
    /**
     * Font instances.
     */
    private Font font1 = new Font("Helvetica", Font.PLAIN, 12);
    /**
     * Bold 12 point is used for the "Current <name>:" heading rows, the SRS and member
     * descriptions and the FC host heading; rows still advance by the height of font1, not of this
     * font.
     */
    private Font font2 = new Font("Helvetica", Font.BOLD, 12);
    /**
     * The larger bold font is used only for the channel description drawn beside or below the
     * faceplate picture, yet it shares the same row step as the plain font.
     */
    private Font font3 = new Font("Helvetica", Font.BOLD, 14);
    
    /**
     * Instance variable for the main frame controller.
     */
    private Sanmgr sanmgr;
    
    /**
     * Images.
     */
     private Image backPanel;
     private int backPanelUL_X;
     private int backPanelUL_Y;

     /**
      * SCSI jumper images for slots 1 to 4; showChannelConnection uses the unselected one for
      * every sibling channel and the selected one for the channel being shown.
      */
     private Image scsiChUnselected;
     private Image scsiChSelected;
     
     /**
      * The four selected ultra images: left/right for a selected fibre channel whose media code is
      * outside 1..3, upper/lower for a selected SCSI channel in the upper or lower group of slots.
      */
     private Image ultraLeft;
     private Image ultraRight;
     private Image ultraUpper;
     private Image ultraLower;
     
     /**
      * Used for SSA channels and for fibre channels whose media code is 1, 2 or 3, with the
      * selected version drawn for the current channel.
      */
     private Image ultraSingleSelected;
     private Image ultraSingleUnselected;
     
     /**
      * The side-by-side image marks unselected fibre channels with other media codes; the plain
      * one marks unselected SCSI channels in slots 5 to 10.
      */
     private Image ultraUnselectedSbyS;
     private Image ultraUnselected;
 
    //---------------------------------------------------------------------------
    // NAME:    DataDisplay
    //    Parameterized constructor. 
    //
    // PARAMETERS:
    //     string gateway, name of product eg. "GatewayManager"
    //     string router, name of product eg. "ChannelManager"
    //     mainFrame, the main frame controller
    //-----------------------------------------------------------------------------
    public DataDisplay(String gateway, String router, Sanmgr mainFrame)
    {
     super();
     
     // Both names only feed the "Current <name>:" heading; ROUTER nodes use the router name and
     // every other agent type uses the gateway name. new String throws NullPointerException if
     // either argument is null.
     gatewayname = new String(gateway);
     routername = new String(router);
     sanmgr = mainFrame;
    
     // Gives the panel an initial 300 by 400 size; a layout manager may replace it later using
     // getPreferredSize.
     this.setSize(displayWidth, displayHeight);
        
     // Create images
     Toolkit tk = this.getToolkit();
     // Toolkit.getImage resolves each file name relative to the working directory and returns at
     // once, before the pixels exist; the MediaTracker below is what makes the constructor wait
     // for them.
     backPanel = tk.getImage("blankpanel.gif");
     
     scsiChUnselected = tk.getImage("scsiChUnselected.gif");
     scsiChSelected = tk.getImage("scsiChSelected.gif");
     
     ultraLeft = tk.getImage("ultraLeft.gif");
     ultraRight = tk.getImage("ultraRight.gif");
     ultraUpper = tk.getImage("ultraUpper.gif");
     ultraLower = tk.getImage("ultraLower.gif");
     
     ultraSingleSelected = tk.getImage("ultraSingleSelected.gif"); 
     ultraSingleUnselected = tk.getImage("ultraSingleUnselected.gif"); 
     
     ultraUnselectedSbyS = tk.getImage("ultraUnselectedSbyS.gif");
     ultraUnselected = tk.getImage("ultraUnselected.gif");
     
     // Each of the 11 images gets its own ID from 0 to 10 and is waited for one after another, so
     // the constructor blocks until every image has finished loading or failed. A missing file
     // does not throw here; waitForID simply returns when that image ends in error.
     MediaTracker mt = new MediaTracker(this);
     try
     {
        mt.addImage(backPanel, 0);
        mt.waitForID(0);
        mt.addImage(scsiChSelected, 1);
        mt.waitForID(1);
        mt.addImage(scsiChUnselected, 2);
        mt.waitForID(2);
        mt.addImage(ultraLeft, 3);
        mt.waitForID(3);
        mt.addImage(ultraRight, 4);
        mt.waitForID(4);
        mt.addImage(ultraUpper, 5);
        mt.waitForID(5);
        mt.addImage(ultraLower, 6);
        mt.waitForID(6);           
        mt.addImage(ultraSingleSelected, 7);
        mt.waitForID(7);              
        mt.addImage(ultraSingleUnselected, 8);
        mt.waitForID(8);           
        mt.addImage(ultraUnselectedSbyS, 9);
        mt.waitForID(9);
        mt.addImage(ultraUnselected, 10);
        mt.waitForID(10);        
     }
     catch (InterruptedException e)
        {
           // An interrupt stops the waiting partway, prints a message and still lets the
           // constructor return; later drawImage calls pass this panel as observer, so images that
           // finish afterwards trigger a repaint through the usual Component image update.
           System.out.println("Exception with MediaTracker in DataDisplay");
        }  
    }
    
    //--------------------------------------------------------------------------
    // NAME:  
    //     getPreferredSize
    //        Override of the JPanel method. 
    //
    // RETURNS:
    //     Dimension - the preferred display size of the panel
    //-------------------------------------------------------------------------
    public Dimension getPreferredSize() 
    {
        // The height is whatever the last completed paintComponent stored, so a layout done before
        // the first paint sees 400 and later layouts see the content height.
        return new Dimension(prefWidth, prefHeight);
    }
            
    /**
     * This method handles the drawing of the device or node card 
     * display. It determines which type is being requested and draws
     * the matching display.
     */
    public void paintComponent(Graphics g)
    {
        // Just present blank panel if no tree node
        Dimension dim = this.getSize();
        // The full current size is filled white first because super.paintComponent is not called,
        // so nothing from an earlier paint shows through.
        g.setColor(Color.white);
        g.fillRect(0, 0, dim.width, dim.height);
        int nodetyp;
    
        // Set color and select default font
        g.setColor(Color.black);
        // All rows are measured with the plain font's metrics; the heading rows drawn in font2 and
        // font3 step by this same fontHeight.
        g.setFont(font1);
        fm = this.getFontMetrics(font1);
        // fontHeight is the single row step for the whole layout; for example with a height of 15
        // the first baseline lands at y = 20 and each later row adds 15.
        int fontHeight = fm.getHeight();
              
        // The first string will be displayed below the start position 
        // and will begin at the left side of the panel.
        curpos = fontHeight + 5;
        // One String is reused for every label and value; each row draws the label at x = 20 and
        // the value at datacol (180) on the same baseline, then advances curpos.
        String lot;
       
        // No current tree node
        if (tn == null) {
          // With no node stored the panel shows a single row, and the preferred height becomes
          // that row's baseline plus 10.
          lot = new String("No Data");
          g.drawString(lot, 20, curpos);
        }
        else 
        {  
           // No data
           nd = (NodeData)(tn.getUserObject());
           // A null user object and a node flagged empty both produce the same single "No Data"
           // row.
           if ((nd == null)  ||
           nd.getEmpty()) {
             lot = new String("No Data");
             g.drawString(lot, 20, curpos);
           }
           else {      
              // Display data based on node type
              nodetyp = nd.getNodeType();

              //--------------------------------------------------------
              // Agent data will be displayed for selected agent and
              // router nodes.
              //--------------------------------------------------------
              if ( (nodetyp == NodeData.AGENT) 
                || (nodetyp == NodeData.ROUTER)) {
              
                 // Draw 'Current Manager:  name' string
                 g.setFont(font2);
                 
                 // The heading names the product from the node's own type here, while the channel
                 // and device views decide it from their agent node's type.
                 if (nodetyp == NodeData.ROUTER) {
                    lot = new String("Current " + routername + ":  ");
                 }
                 else
                 {
                    lot = new String("Current " + gatewayname + ":  ");
                 }
                 // getAgentName must return a non-null string because length is called on it; an
                 // empty name leaves the heading as just "Current <name>:  ".
                 if (nd.getAgentName().length() > 0) {
                    lot += nd.getAgentName();
                 }
                 // The heading is drawn in bold and the font is switched back to plain right
                 // after, so every value row below uses font1.
                 g.drawString(lot, 20, curpos);
                 curpos += fontHeight;
                 g.setFont(font1);   
                 
                 // Description if provided
                 if (nd.getDescription().length() > 0) {
                    // The description row is skipped when empty, which moves every later row up by
                    // one font height.
                    lot = new String("Description:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getDescription();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                 }

                 // World Wide Name.
                 lot = new String("World Wide Node Name:");
                 g.drawString(lot, 20, curpos);
                 // Graphics.drawString throws NullPointerException for a null string, so every
                 // getter whose value is drawn directly, here and in the rows below, must return
                 // non-null.
                 lot = nd.getAgentWWN();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;                 
    
                 // IP address.
                 lot = new String("IP Address:");
                 g.drawString(lot, 20, curpos);
                 lot = nd.getAgentIP();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
   
                 // Serial number.
                 lot = new String("Serial Number:");
                 g.drawString(lot, 20, curpos);
                 lot = nd.getAgentSerialNum();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
                 
                 // Firmware revision.
                 lot = new String("Firmware Revision:");
                 
                 g.drawString(lot, 20, curpos);
                 // Getters with an "s" after "get" are the ones whose values are drawn directly as
                 // text.
                 lot = nd.getsAgentFWrev();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;  
                 
                 // Health Check Level
                 lot = new String("Health Check Level:");
                 g.drawString(lot, 20, curpos);
                 lot = nd.getsHClevel();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
                 
                 // Health Check Interval
                 lot = new String("Health Check Interval:");
                 g.drawString(lot, 20, curpos);
                 lot = nd.getsHCinterval();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;                
                 
                 // Agent Log Size
                 lot = new String("Log Size:");
                 g.drawString(lot, 20, curpos);
                 lot = nd.getsAgentLogSize();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
                 
                 // Receive Event Traps
                 lot = new String("Receive Event Traps:");
                 g.drawString(lot, 20, curpos);
                 // The trap flag is a boolean, shown as Enabled or Disabled rather than as a raw
                 // value.
                 if (nd.getReceiveEventTraps())
                 {
                    lot = "Enabled";
                 }
                 else
                 {
                    lot = "Disabled";
                 }
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;                                
                 
                 // Serial Baud Rate
                 lot = new String("Serial Baud Rate:");
                 g.drawString(lot, 20, curpos);
                 lot = nd.getsSerialBaudRate();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
                 
		 // RID tag
		 if (nd.getsRidTag() != null)
                 if (nd.getsRidTag().length() > 0)
                 {
                    // The RID tag row appears only when the tag is both non-null and non-empty;
                    // the two nested ifs check those in that order, so a null never reaches
                    // length.
                    lot = new String("RID Tag:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsRidTag();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                 } 
                 
                 
                 //---------------------------------------------------------
                 // Return if the front panel display is enabled.
                 //---------------------------------------------------------
                 if (frontPanelDisplay) {
                          
                    // Returning here ends the paint after the agent rows and also skips the final
                    // preferred height update, so getPreferredSize keeps the value from the
                    // previous full paint.
                    return;
                 }
              }  
              
              //-----------------------------------------------------
              // Show channel node data here.
              //-----------------------------------------------------  
              if ((nodetyp > NodeData.CHANNELS) && (nodetyp < NodeData.DEVICES)) {
                
                 // Get pointer to agent node so data can be 
                 // retreived.
                 an = nd.getAgentNode();
                 // A channel node reaches its agent through getAgentNode, and the agent's NodeData
                 // supplies the heading and the short agent section; serial number, health check
                 // and log rows are not repeated here.
                 NodeData ad = (NodeData)(an.getUserObject());
                     
                 // Draw 'Current Manager:  name' string
                 g.setFont(font2);
                 // The product name comes from the agent's type, so a channel under a ROUTER agent
                 // shows the router name.
                 if (ad.getNodeType() == NodeData.ROUTER) {
                    lot = new String("Current " + routername + ":  ");
                 }
                 else
                 {
                    lot = new String("Current " + gatewayname + ":  ");
                 }
                 // Same rules as the agent view: the agent name must be non-null and is appended
                 // only when non-empty.
                 if (ad.getAgentName().length() > 0) {
                    lot += ad.getAgentName();
                 }
                 g.drawString(lot, 20, curpos);
                 curpos += fontHeight;
                 g.setFont(font1);
   
                 // Description if provided
                 if (ad.getDescription().length() > 0) {
                    lot = new String("Description:");
                    g.drawString(lot, 20, curpos);
                    lot = ad.getDescription();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                 }
                 
                 // World Wide Name.
                 lot = new String("World Wide Node Name:");
                 g.drawString(lot, 20, curpos);
                 lot = ad.getAgentWWN();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
                 
                 // IP address.
                 lot = new String("IP Address:");
                 g.drawString(lot, 20, curpos);
                 lot = ad.getAgentIP();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
                 
                 // Firmware revision.
                 lot = new String("Firmware Revision:");
                 g.drawString(lot, 20, curpos);
                 lot = ad.getsAgentFWrev();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;                                           
   
                 // Dashed line (Agent info)
                 lot = new String("        ________________________");
                 // The separator is ordinary text made of spaces and underscores, so it takes up
                 // one full row.
                 g.drawString(lot, 20, curpos);
                 curpos += fontHeight;
                 
                 //------------------------------------------
                 // Show channel type, connections, etc.
                 // Dont do this on S/R Regions.
                 //------------------------------------------ 
                 int imgHt = 0;
                 
                 // imgHt stays 0 for SRS nodes, so their later "curpos += imgHt" steps add nothing
                 // and no faceplate is drawn.
                 if (!nd.getIsSRSNode()) {
                     
                     // The picture's top edge is placed at the current baseline; curpos itself is
                     // not changed by the call, and each channel branch below adds the returned
                     // height (always 40) after drawing its description.
                     imgHt = showChannelConnection(curpos, nd.getSlotNum(), nd, g);
                }


                 //--------------------------------------
                 // Display SCSI channel data.
                 //--------------------------------------
                 if (nodetyp == NodeData.SCSI_CHANNEL) {
                    
                    // Draw description
                    g.setFont(font3);
                    // The description sits one row below the picture's top at x = datacol, to the
                    // right of the faceplate; then curpos jumps by imgHt. For example, with curpos
                    // 140, fontHeight 15 and imgHt 40, the description baseline is 155 and the
                    // next row is at 180.
                    lot = nd.getDescription();
                    g.drawString(lot, this.datacol, curpos + fontHeight);
                    curpos += imgHt;
                    g.setFont(font1);

                    // SCSI IO card type
                    lot = new String("Channel Type:");
                    g.drawString(lot, 20, curpos);
                    // I/O card codes 1 and 2 share one text, as do 3 and 4; 6, 7 and 8 each get
                    // their own; 5 and any other unlisted code show "unknown".
                    long x = nd.getScsiIOcard();
                    if (x == 0) {
                       lot = "No I/O card";
                    }
                    else if (x == 1 || x == 2) {
                       lot = "Differential";
                    }
                    else if (x == 3 || x == 4) {
                       lot = "Single-Ended";
                    }
                    else if (x == 6) {
                       lot = "Low Voltage, Singe-Ended";
                    }
                    else if (x == 7) {
                       lot = "Low Voltage, Differential";
                    }
                    else if (x == 8) {
                       lot = "Low Voltage, Multi-Function";
                    }
                    else {
                       lot = "unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Termination
                    lot = new String("Termination:");
                    g.drawString(lot, 20, curpos);
                    // Termination depends on the same card code: for 2, 4 and 6 to 8 the
                    // termination flag decides (1 Enabled, 0 Disabled, anything else None), codes
                    // 1 and 3 always show None, and 0 repeats "No I/O card".
                    x = nd.getScsiIOcard();
                    if (x == 0) {
                       lot = "No I/O card";
                    }
                    else if (x == 2 || x == 4) {
                       if (nd.getTermination() == 1) {
                          lot = "Enabled";
                       }
                       else if (nd.getTermination() == 0) {
                          lot = "Disabled";
                       }
                       else {
                          lot = "None";
                       }
                    }
                    else if (x == 1 || x == 3) {
                       lot = "None";   
                    }
                    else if (x >= 6 &&  x <= 8) {
                       if (nd.getTermination() == 1) {
                          lot = "Enabled";
                       }
                       else if (nd.getTermination() == 0) {
                          lot = "Disabled";
                       }
                       else {
                          lot = "None";
                       }
                    }
                    else {
                       lot = "unknown";
                    }
                    
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Channel mode
                    lot = new String("Channel Mode:");
                    g.drawString(lot, 20, curpos);
                    // Mode 0 is Target and 1 is Initiator; any other value is shown as "unknown".
                    x = nd.getChannelMode();
                    if (x == 0) {
                       lot = "Target";
                    }
                    else if (x == 1) {
                       lot = "Initiator";
                    }
                    else {
                       lot = "unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Host ID
                    if (nd.getChannelMode() != 0) {  
                       // The Host ID row appears for every non-zero mode, including values that
                       // the row above shows as "unknown".
                       lot = new String("Host ID:");
                       g.drawString(lot, 20, curpos);
                       lot = nd.getsHostID();
                       g.drawString(lot, datacol, curpos);
                       curpos += fontHeight;
                    } 
                    
                    // Blank line
                    lot = new String(" ");
                    // Drawing a single space leaves the row visibly blank; its only effect is the
                    // extra font height added to curpos.
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight;
                    
                    // Max width
                    lot = new String("Max Width:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsScsiMaxWidth();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Max speed
                    lot = new String("Max Speed:");
                    g.drawString(lot, 20, curpos);
                    // Speed codes 0 to 4 each have a name; negative or larger codes show
                    // "unknown".
                    x = nd.getScsiMaxSpeed();
                    if (x == 0) {
                       lot = "async";
                    }
                    else if (x == 1) {
                       lot = "Fast (10Mhz)";
                    }
                    else if (x == 2) {
                       lot = "Ultra (20Mhz)";
                    }
                    else if (x == 3) {
                       lot = "Ultra2 (40Mhz)";
                    }
                    else if (x == 4) {
                       lot = "Ultra160 (80Mhz)";
                    }
                    else {
                       lot = "unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;

                    // Status
                    lot = new String("Status:");
                    g.drawString(lot, 20, curpos);
                    // Status codes 1 to 4 are named; 0 and anything above 4 fall to "unknown".
                    x = nd.getScsiStatus();
                    if (x == 1) {
                       lot = "Failed";
                    }
                    else if (x == 2) {
                       lot = "Not Operational";
                    }
                    else if (x == 3) {
                       lot = "Testing";
                    }
                    else if (x == 4) {
                       lot = "Operational";
                    }                       
                    else {
                       lot = "unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Blank line
                    lot = new String(" ");
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight;
                    
                    // Skip the IDs and LUNs if we are dealing with a 
                    // target channel.
                    if (nd.getChannelMode() != 0) {
                    
                       // Max id's
                       lot = new String("Max ID's per Bus:");
                       // Bus limits are shown only when the mode is non-zero, the same condition
                       // as the Host ID row.
                       g.drawString(lot, 20, curpos);
                       lot = nd.getsMaxIDsPerBus();
                       g.drawString(lot, datacol, curpos);
                       curpos += fontHeight;                    
                       
                       // Max LUN's
                       lot = new String("Max LUN's per ID:");
                       g.drawString(lot, 20, curpos);
                       lot = nd.getsMaxLUNsPerID();
                       g.drawString(lot, datacol, curpos);
                       curpos += fontHeight; 
                    }
                 }    
                 //--------------------------------------
                 // Display fibre channel data.
                 //--------------------------------------
                 else if (nodetyp == NodeData.FIBRE_CHANNEL) {
                 
                    // Draw description
                    g.setFont(font3);
                    // Same layout as the SCSI view: description beside the picture, then curpos
                    // drops by the picture height.
                    lot = nd.getDescription();
                    g.drawString(lot, this.datacol, curpos + fontHeight);
                    curpos += imgHt;
                    g.setFont(font1);
     
                    // WWPort Name (err, number)
                    lot = new String("World Wide Port Name:");
                    g.drawString(lot, 20, curpos);
                    // The port name getter's value is drawn as given, so it must be non-null like
                    // the other direct values.
                    lot = nd.getsFChnlWWID();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;

                    // Serial Number
                    if (nd.getsFChnlSerialNumber() != null && nd.getsFChnlSerialNumber().length() > 0)
                    {
                       // Unlike most rows, this one checks for null and empty first, so a missing
                       // serial number removes the row entirely.
                       lot = new String("Serial Number:");
                       g.drawString(lot, 20, curpos);
                       lot = nd.getsFChnlSerialNumber();
                       g.drawString(lot, datacol, curpos);
                       curpos += fontHeight;
                    }

                    // Media
                    lot = new String("Media:");
                    g.drawString(lot, 20, curpos);
                    // Media codes 1 to 5 are named; 0 and any unlisted code both show "Unknown".
                    // The same media code also chooses the jumper image in showChannelConnection.
                    long x = nd.getFChnlMedia();
                    if (x == 0) {
                       lot = "Unknown";
                    }
                    else if (x == 1) {
                       lot = "Copper";
                    }
                    else if (x == 2) {
                       lot = "Short Wave Optical";
                    }
                    else if (x == 3) {
                       lot = "Long Wave Optical";
                    }
                    else if (x == 4) {
                       lot = "Short Wave Optical Dual";
                    }
                    else if (x == 5) {
                       lot = "Long Wave Optical Dual";
                    }
                    
                    else {
                       lot = "Unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;

                    // Firmware revision.
                    lot = new String("Firmware Revision:");
                    
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsFChnlFWrev();
                                    
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;

                    // Blank line
                    lot = new String(" ");
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight;
                                        
                    // Port type
                    lot = new String("Port Type:");
                    // Only works if port is up
                    if (nd.getFChnlStatus() == 3) {
                       // A port type value is shown only when the fibre status is 3, the value the
                       // Status row below names "Ready". The label is drawn again inside each
                       // branch at the same spot, which leaves the output unchanged.
                       g.drawString(lot, 20, curpos);
                       x = nd.getFChnlPortType();
                       if (x == 0) {
                          g.drawString(lot, 20, curpos);
                          lot = "node loop (NL_Port)";
                       }
                       else if (x == 1) {
                          g.drawString(lot, 20, curpos);
                          lot = "point-to-point (N_Port)";
                       }
                       else if (x == 3) {
                          g.drawString(lot, 20, curpos);
                          lot = "fabric loop (NL_Port)";
                       }
                       else if (x == 6) {
                          g.drawString(lot, 20, curpos);
                          lot = "fabric attached (N_Port)";
                       }
                       else if (x == 0xff) {
                          // Code 0xff grays both label and value and shows "none"; the color goes
                          // back to black after the value is drawn.
                          g.setColor(Color.gray);
                          g.drawString(lot, 20, curpos);
                          lot = "none";
                       }                                              
                       else {
                          g.drawString(lot, 20, curpos);
                          // Any code not listed above is shown with the same text as code 1.
                          lot = "point-to-point (N_Port)";
                       }
                       g.drawString(lot, datacol, curpos);
                       g.setColor(Color.black);
                    }
                    else
                    {
                       // Dim the port type line if port is down
                       g.setColor(Color.gray);
                       // When the port is not ready only the grayed label is drawn, with no value;
                       // the curpos step for this row comes right after, so the row still takes
                       // its space.
                       g.drawString(lot, 20, curpos);
                       g.setColor(Color.black);
                    }
                    
                    // Loop Id (if applicable)
                    curpos += fontHeight;
                    // The Loop ID label is grayed and its value left out when the ID is 0xff or
                    // -1, or when the port is not in status 3.
                    lot = new String("Loop ID:");

                    if (nd.getFChnlLoopID() == 0xff ||
                        nd.getFChnlLoopID() == -1   || 
                        nd.getFChnlStatus() != 3) {
                          g.setColor(Color.gray);
                          g.drawString(lot, 20, curpos);
                          g.setColor(Color.black);
                    }
                    else
                    {
                       g.drawString(lot, 20, curpos);
                       if (nd.getFChnlLoopID() == -1) {
                          lot = "soft";
                       }
                       else {
                          // Otherwise the value comes from the string getter for the loop ID.
                          lot = nd.getsFChnlLoopID();
                       }
                       g.drawString(lot, datacol, curpos);
                    }                  

                    // Frame size
                    curpos += fontHeight;
                    lot = new String("Frame Size:");
                    g.drawString(lot, 20, curpos);
                    // Frame size is drawn as the string getter returns it, with no unit added.
                    lot = nd.getsFChnlFrameSize();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;                    
                    
                    // Port mode
                    lot = new String("Port Mode:");
                    g.drawString(lot, 20, curpos);
                    // The mode text is built in pieces: ISP numbers 2200 and 2201 get a "Private "
                    // or "Public " prefix, then the role is appended. For example, ISP 2200 with
                    // mode 0x12 gives "Public Initiator Only", and another ISP number with mode
                    // 0x12 gives just "Initiator Only".
                    x = nd.getFChnlPortMode();
                    lot = new String("");
                    if(nd.getFChnlISPnum() == 2200 || nd.getFChnlISPnum() == 2201)
                    {
                         // The single & on two booleans evaluates both sides; the result equals &&
                         // because neither side has side effects.
                         if( x >= 1 & x <= 3)
                         {
                             lot += new String("Private ");
                         }
                         else if( x >= 0x11 & x <= 0x13)
                         {
                             lot += new String("Public ");
                         }
                    }
                    if (x == 1) { lot += new String("Target Only"); }
                    else if (x == 2) { lot += new String("Initiator Only"); }
                    else if (x == 3) { lot += new String("Target and Initiator"); }
                    else if (x == 0x11) { lot += new String("Target Only"); }
                    else if (x == 0x12) { lot += new String("Initiator Only"); }
                    else if (x == 0x13) { lot += new String("Target and Initiator"); }
                    else {
                       // An unlisted mode code replaces the whole text with a blank, so the row
                       // shows only its label.
                       lot = new String(" ");
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Dim the address line if the port is not ready
                    if (nd.getFChnlStatus() != 3) {
                       // The gray set here stays in effect for whichever address row is drawn
                       // below and is reset to black after it.
                       g.setColor(Color.gray);
                    }
                    
                    // The AL_PA row replaces the address identifier only for ISP 2200 or 2201 in a
                    // private mode (1 to 3) whose connection code is 0 ("Loop Only") or 2 ("Loop
                    // Preferred"); in every other case alpa stays false and the full address is
                    // shown.
                    boolean alpa = false;
                    
                    if(nd.getFChnlISPnum() == 2200 || nd.getFChnlISPnum() == 2201)
                    {
                         x = nd.getFChnlPortMode();
                         if( x >= 1 & x <= 3)
                         {      
                             x = nd.getFChnlConnections();
                             if ( x==0 | x==2) 
                             {
                                  alpa = true;
                                  lot = new String("AL_PA:");
                                  g.drawString(lot, 20, curpos);
                                  Integer alpaValue = new Integer(nd.getFChnlALPA());
                                  // Integer.toHexString gives lowercase hex with no padding, so a
                                  // value of 1 shows as "1" and 0xE8 as "e8".
                                  lot = Integer.toHexString(alpaValue.intValue()); 
                                  g.drawString(lot, datacol, curpos);
                             }
                         }
                    }
                    if (!alpa)
                    {   
                        // Address Identifier
                        lot = new String("Address Identifier:");
                        g.drawString(lot, 20, curpos);
                                          
                        Integer hiByte = new Integer(nd.getFChnlPortAddressHi());
                        Integer midByte = new Integer(nd.getFChnlPortAddressMid());
                        Integer alpaValue = new Integer(nd.getFChnlALPA());
                        // Each part is masked to its low 8 bits and formatted as two lowercase hex
                        // digits, then the three are joined into a six-digit identifier. For
                        // example hi 0x01, mid 0x02 and AL_PA 0xEF give "0102ef", and a value of
                        // -1 becomes "ff".
                        lot = String.format("%02x", hiByte.intValue() & 0xff) + 
                              String.format("%02x", midByte.intValue() & 0xff) +
                              String.format("%02x", alpaValue.intValue() & 0xff);
                                       
                        g.drawString(lot, datacol, curpos);
                    }
                         
                    g.setColor(Color.black); 

                    // Connection(s) allowed
                                        
                    curpos += fontHeight;
                    // Neither address row advances curpos itself; the step just above this line
                    // moves past that row before the Connection row.
                    lot = new String("Connection:");
                    g.drawString(lot, 20, curpos);
                    // Connection codes 0 to 3 are named; any other code leaves the value blank.
                    // Codes 0 and 2 are the same ones that enable the AL_PA row above.
                    x = nd.getFChnlConnections();
                    if (x == 0) {
                       lot = new String("Loop Only");
                    }
                    else if (x == 1) {
                       lot = new String("Point to Point Only");
                    }
                    else if (x == 2) {
                       lot = new String("Loop Preferred");
                    }
                    else if (x == 3) {
                       lot = new String("Point to Point Preferred");
                    }
                    else {
                       lot = new String(" ");
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;                                                                               
    
                    // Max speed
                    lot = new String("Max Speed:");
                    g.drawString(lot, 20, curpos);
                    // The string getter supplies only the number; the unit is appended here.
                    lot = nd.getsFChnlMaxSpeed() +  " Mb/sec";
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;                    
    
                    // Host type, only if the fibre channel flags allow it
                    if ( (Sanmgr.bc_FIBRE_CHNL_FLAGS & NodeData.BC_FC_HOST_TYPE) > 0) 
                    {
                        // The Host Type row appears only when the global fibre channel flags on
                        // Sanmgr have the BC_FC_HOST_TYPE bit set; when the agent reports VPS
                        // enabled, the row is grayed and a note is appended to the value.
                        if (ad.getVPSenabled()) {
                            g.setColor(Color.gray);
                        }
                        else
                        {
                            g.setColor(Color.black);
                        }
                        lot = new String("Host Type:");
                        g.drawString(lot, 20, curpos);
                        lot = nd.getsFChnlHostType();
                        if (ad.getVPSenabled()) {
                            lot += "  (VPS is enabled)";
                        }
                        g.drawString(lot, datacol, curpos);
                        g.setColor(Color.black);
                        curpos += fontHeight;
                    }   
                    
                    // FC-Tape support
                    lot = new String("FC-Tape Support:");
                    g.drawString(lot, 20, curpos);
                    // The tape flag is a boolean, so the row always shows either "Available" or
                    // "Not Available".
                    if (nd.getFChnlTapeSupport()) 
                    {
                        lot = "Available";
                    }
                    else
                    {
                        lot = "Not Available";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
    
                    // Status
                    lot = new String("Status:");
                    g.drawString(lot, 20, curpos);
                    // Codes 0 to 8 are named; code 3 ("Ready") is the value tested above to decide
                    // whether the port type, loop ID and address rows are drawn normally or
                    // grayed.
                    x = nd.getFChnlStatus();
                    if (x == 0) {
                       lot = "Wait";
                    }
                    else if (x == 1) {
                       lot = "Loop Init";   
                    }
                    else if (x == 2) {
                       lot = "Login";
                    }
                    else if (x == 3) {
                       lot = "Ready";
                    }
                    else if (x == 4) {
                       lot = "Lost Sync";
                    }
                    else if (x == 5) {
                       lot = "Error";
                    }
                    else if (x == 6) {
                       lot = "Re-Init";
                    }
                    else if (x == 7) {
                       lot = "Non-Part";
                    }
                    else if (x == 8) {
                       lot = "Failed";
                    }
                    else {
                       lot = "Unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                 }
                 //--------------------------------------
                 // Display SSA channel data.
                 //--------------------------------------
                 else if (nodetyp == NodeData.SSA_CHANNEL) {
                 
                    // Draw description
                    g.setFont(font3);
                    // SSA channels use the same picture and description layout as SCSI and fibre
                    // channels.
                    lot = nd.getDescription();
                    g.drawString(lot, this.datacol, curpos + fontHeight);
                    curpos += imgHt;
                    g.setFont(font1);
                 
                    // UID
                    lot = new String("UID:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsSsaUID();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Status 1
                    lot = new String("Status 1:");
                    g.drawString(lot, 20, curpos);
                    // Both SSA status rows map 1 to 4 the same way; 0 and any other code show
                    // "Unknown".
                    long x = nd.getSsaStatus1();
                    if (x == 1) {
                       lot = "Failed";
                    }
                    else if (x == 2) {
                       lot = "Down";
                    }
                    else if (x == 3) {
                       lot = "Testing";   
                    }
                    else if (x == 4) {
                       lot = "Up";
                    }
                    else {
                       lot = "Unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Status 2
                    lot = new String("Status 2:");
                    g.drawString(lot, 20, curpos);
                    x = nd.getSsaStatus2();
                    if (x == 1) {
                       lot = "Failed";
                    }
                    else if (x == 2) {
                       lot = "Down";
                    }
                    else if (x == 3) {
                       lot = "Testing";   
                    }
                    else if (x == 4) {
                       lot = "Up";
                    }
                    else {
                       lot = "Unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Speed
                    lot = new String("Speed:");
                    g.drawString(lot, 20, curpos);
                    // The speed is a fixed text for every SSA channel and is not read from the
                    // node.
                    lot = "SSA80";
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                                        
                    // Firmware revision
                    lot = new String("Firmware Revision:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsSsaFWrev();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;    
                    
                    // Hardware revision
                    lot = new String("Hardware Revision:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsSsaHWrev();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                    
                    // Maximum targets per loop  
                    lot = new String("Maximum Targets:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsSsaMaxTargets();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;          
                    
                    // Maximum hosts per loop  
                    lot = new String("Maximum Hosts:");
                    g.drawString(lot, 20, curpos);
                    lot = nd.getsSsaMaxHosts();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;             
                    
                    // Pathing
                    lot = new String("Pathing:");
                    g.drawString(lot, 20, curpos);
                    // Only pathing codes 0 and 1 are named; 2 and every other value show
                    // "unknown".
                    x = nd.getSsaPathing();
                    if (x == 0) {
                       lot = "Default";   
                    }
                    else if (x== 1) {
                       lot = "Skip Initiators";
                    }
                    else if (x == 2) {
                       lot = "unknown";
                    }
                    else
                    {
                      lot = "unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                                   
                 }
                 else if (nodetyp == NodeData.SRS_CHANNEL) {
                    // Draw description
                    g.setFont(font3);
                    // SRS channels have no picture, so the description goes at x = 20, one row
                    // below curpos, and curpos moves by a single row.
                    lot = nd.getDescription();
                    g.drawString(lot, 20, curpos + fontHeight);
                    curpos += fontHeight;  
                    g.setFont(font1);
                 }
                 else
                 {
                    // Should never get here
                    lot = "Unknown";
                    // Reached by any node type in the channel range other than the four handled
                    // above; it prints one "Unknown" row.
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight;  
                 }

              }  
              
              
              //--------------------------------------------
              // Show device node data here 
              //--------------------------------------------
              else if ((nodetyp > NodeData.DEVICES) && (nodetyp < NodeData.END_OF_TYPES)) {               
              
                 // Get pointer to agent and channel nodes for 
                 // device. Retrieve their data.
                 an = nd.getAgentNode();
                 // Device nodes reach both their agent (through getAgentNode) and their channel
                 // (through getChannelNode); the agent supplies the top section with the same
                 // rules as the channel view.
                 NodeData ad = (NodeData)(an.getUserObject());

                 // Draw 'Current Manager:  name' string
                 g.setFont(font2);
                 // The product name is chosen from the agent's type, as in the channel view.
                 if (ad.getNodeType() == NodeData.ROUTER) {
                    lot = new String("Current " + routername + ":  ");
                 }
                 else
                 {
                    lot = new String("Current " + gatewayname + ":  ");
                 }
                 if (ad.getAgentName().length() > 0) {
                    lot += ad.getAgentName();
                 }
                 g.drawString(lot, 20, curpos);
                 curpos += fontHeight;
                 g.setFont(font1);

                 // Description if provided
                 if (ad.getDescription().length() > 0) {
                    lot = new String("Description:");
                    g.drawString(lot, 20, curpos);
                    lot = ad.getDescription();
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;
                 }
 
                 // World Wide Name
                 lot = new String("World Wide Node Name:");
                 g.drawString(lot, 20, curpos);
                 lot = ad.getAgentWWN();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;

                 // IP address.
                 lot = new String("IP Address:");
                 g.drawString(lot, 20, curpos);
                 lot = ad.getAgentIP();
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;
             
                 // Firmware revision
                 lot = new String("Firmware Revision:");
                 
                 g.drawString(lot, 20, curpos);
                 lot = ad.getsAgentFWrev();
                                 
                 g.drawString(lot, datacol, curpos);
                 curpos += fontHeight;

                 // Dashed line (Channel info)
                 lot = new String("        ________________________");
                 // This separator divides the agent rows from the channel section below.
                 g.drawString(lot, 20, curpos);
                 curpos += fontHeight;

                 //
                 // Show channel data 
                 //
                 cn = nd.getChannelNode();
                 // The channel's NodeData (cd) is used for the picture, for the channel
                 // description, to choose the bus and ID labels, and to cap the device speed
                 // further down.
                 NodeData cd = (NodeData)(cn.getUserObject());
                   
                 // Show channel connection image but only
                 // if not dealing with an SRS
                 int imgHt = 0;
                 if (!cd.getIsSRSNode()) {
                     // In the device view curpos moves one extra row before the channel
                     // description, so the description baseline is two rows below the picture top;
                     // after adding imgHt, curpos stands at old + fontHeight + 40.
                     imgHt = showChannelConnection(curpos, cd.getSlotNum(), cd, g);
                     
                     curpos += fontHeight;

                     // Draw channel description
                     g.setFont(font3);
                     lot = cd.getDescription();
                     g.drawString(lot, datacol, curpos + fontHeight);
                     if (!cd.getIsSRSNode()) {
                        curpos += imgHt;
                     }
                     else
                     {
                        curpos += fontHeight;
                     }
                     g.setFont(font1);
                }
                else
                {
                    imgHt = 0;
                    // SRS channels have no picture: the channel description goes at x = 20 one row
                    // down, and curpos advances two rows in total.
                    g.setFont(font3);
                    lot = cd.getDescription();
                    g.drawString(lot, 20, curpos + fontHeight);
                    curpos += fontHeight;
                    curpos += fontHeight;
                    g.setFont(font1);
                 }
                                         
                 // Dashed line (Channel info)
                 lot = new String("        ________________________");
                 // The separator is followed by a two-row step, which leaves one blank row before
                 // the device section.
                 g.drawString(lot, 20, curpos);
                 curpos += fontHeight;
                 curpos += fontHeight;
          
                 // If this device is part of a storage region, then 
                 // we need to display the S/R information here.
                 if (nd.getIsSRSNode()) {   
                 
                    // Get pointer to SRS Device node and retrieve its
                    // data.
                    DefaultMutableTreeNode srsDevNode = null;
                    NodeData srsDevData = null;
                    // An SRS_DEVICE node supplies its own data; any other SRS node reads the data
                    // of its SRS device node through getSRSDeviceNode, so that node must exist.
                    if (nodetyp == NodeData.SRS_DEVICE) 
                    {
                        // Use the current node
                        srsDevData = nd;
                    }
                    else
                    {
                        srsDevNode = nd.getSRSDeviceNode();
                        srsDevData = (NodeData)(srsDevNode.getUserObject());
                    }
                    
                    // Draw description
                    g.setFont(font2);
                    // The SRS device's description, assigned LUN, block size and block count are
                    // shown first, whether the selected node is the SRS device itself or one of
                    // its members.
                    lot = srsDevData.getDescription();
                    g.drawString(lot, 20, curpos);  
                    curpos += fontHeight;    
                    g.setFont(font1);                
                    
                    // Assigned LUN
                    lot = new String("Assigned LUN:");
                    g.drawString(lot, 20, curpos);  
                    lot = srsDevData.getsDevAssignLUN();
                    g.drawString(lot, datacol, curpos);  
                    curpos += fontHeight;

                    // block size
                    lot = new String("Block Size:");
                    g.drawString(lot, 20, curpos);                     
                    lot = srsDevData.getsDevBlockSize();
                    g.drawString(lot, datacol, curpos);  
                    curpos += fontHeight; 
                    
                    //Number of blocks
                    lot = new String("Number of Blocks:");
                    g.drawString(lot, 20, curpos);                     
                    lot = srsDevData.getsSRSDevNumBlks();
                    g.drawString(lot, datacol, curpos);  
                    curpos += fontHeight;                     
                                                    
                    // if this is a SRS device and not part of a 
                    // region, we need to display some additional info.
                    if (nodetyp == NodeData.SRS_DEVICE) {

                        //Draw Member (partition) Info
                        if (tn.getChildCount() > 0) 
                        {
                            // The member list appears only when the stored tree node has children;
                            // each child is treated as a member and its user object must be a
                            // NodeData.
                            g.setFont(font2);
                            curpos += fontHeight;
                            lot = new String("Member Information:");
                            // This heading starts at x = 100 rather than 20, so it sits further
                            // right than the rows below it.
                            g.drawString(lot, 100, curpos);                     
                            curpos += fontHeight; 
                            g.setFont(font1);
                            curpos += fontHeight;

                            // roll through each member and draw info on it
                            for (int mem = 0; mem < tn.getChildCount(); mem++) 
                            {
                            
                                // Get pointer to storage member node and retreive
                                // its data.
                                DefaultMutableTreeNode srsMemNode = (DefaultMutableTreeNode)tn.getChildAt(mem);
                                // Each member takes four rows (description, class, state and one
                                // blank row), so two members add eight font heights.
                                NodeData memData = (NodeData)(srsMemNode.getUserObject());
                                    
                                // Draw description
                                g.setFont(font2);
                                lot = memData.getDescription();
                                g.drawString(lot, 20, curpos);  
                                curpos += fontHeight;    
                                g.setFont(font1);         
                                
                                // Class
                                lot = new String("Class:");
                                g.drawString(lot, 20, curpos);                     
                                // Class 0 is Primary and 1 is Secondary.
                                int intx = memData.getSRSMemClass();
                                if (intx == 0) {
                                    lot = "Primary";
                                }
                                else if (intx == 1) {
                                    lot = "Secondary";
                                }
                                g.drawString(lot, datacol, curpos);    
                                curpos += fontHeight;  
                                
                                // State
                                lot = new String("State:");
                                g.drawString(lot, 20, curpos);                     
                                // States 1 to 3 are named; 0 and any other value show "On Line".
                                intx = memData.getSRSMemState();
                                if (intx == 1) {
                                    lot = "Synhronized";
                                }
                                else if (intx == 2) {
                                    lot = "Synchronizing";
                                }
                                else if (intx == 3) {
                                    lot = "Suspended";
                                }
                                else 
                                {
                                    lot = "On Line";
                                }
                                g.drawString(lot, datacol, curpos);    
                                curpos += fontHeight; 
                                
                                curpos += fontHeight; 
                                
                            }  // end for
                        }   // end if       
                        
                        // Set form size 
                        prefHeight = curpos + 10;
                        // The SRS device view ends here with the preferred height already set, so
                        // none of the ordinary device rows below are drawn for it.
                        return;
                    }
                    
                    // Report status, etc 
                    //Dashed line (SRS Info)
                    lot = new String("        ________________________");
                    // A member's own section starts with a separator and a blank row, then the
                    // member's description in bold.
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight;
                    curpos += fontHeight;   
                    g.setFont(font2);         
                    
                    lot = nd.getDescription();
                    g.drawString(lot, 20, curpos);  
                    curpos += fontHeight;    
                    g.setFont(font1);         
            
                    // Class
                    lot = new String("Class:");
                    g.drawString(lot, 20, curpos);                     
                    // Class and state use the same mappings as the member list above.
                    int intx = nd.getSRSMemClass();
                    if (intx == 0) {
                        lot = "Primary";
                    }
                    else if (intx == 1) {
                        lot = "Secondary";
                    }
                    g.drawString(lot, datacol, curpos);    
                    curpos += fontHeight;  
                    
                    // State
                    lot = new String("State:");
                    g.drawString(lot, 20, curpos);                     
                    intx = nd.getSRSMemState();
                    if (intx == 1) {
                        lot = "Synhronized";
                    }
                    else if (intx == 2) {
                        lot = "Synchronizing";
                    }
                    else if (intx == 3) {
                        lot = "Suspended";
                    }
                    else
                    {
                        lot = "On Line";
                    }
                    g.drawString(lot, datacol, curpos);    
                    curpos += fontHeight; 
                    
                    // Read
                    lot = new String("Read:");
                    g.drawString(lot, 20, curpos);                     
                    // For read, 0 is Enabled and 1 is Disabled; for write below, 0 is Synchronized
                    // and 1 is Asynchronized.
                    intx = nd.getSRSMemRead();
                    if (intx == 0) {
                        lot = "Enabled";
                    }
                    else if (intx == 1) {
                        lot = "Disabled";
                    }
                    g.drawString(lot, datacol, curpos);    
                    curpos += fontHeight;                     
                    
                    // Write
                    lot = new String("Write:");
                    g.drawString(lot, 20, curpos);                     
                    intx = nd.getSRSMemWrite();
                    if (intx == 0) {
                        lot = "Synchronized";
                    }
                    else if (intx == 1) {
                        lot = "Asynchronized";
                    }
                    g.drawString(lot, datacol, curpos);    
                    curpos += fontHeight;     
                    
                    //Dashed line (SRS Info)
                    lot = new String("        ________________________");
                    // The closing separator and a two-row step end the SRS section before the
                    // device rows.
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight; 
                    curpos += fontHeight;                   
                 }
                 
                 //
                 // Show FibreChannel Host info here
                 //
	             if (nodetyp == NodeData.FC_HOST)
                 {
	                  // FC_HOST nodes show four host rows and then return with the preferred
	                  // height set, so none of the ordinary device rows below apply to them.
	                  g.setFont(font2);
   	                  lot = "Fibre Channel Host:";
   	                  g.drawString(lot, 20, curpos);
                      // The host getters' values are drawn directly, so each must be non-null.
                      lot = nd.getFChnlHostWWID();
                      g.drawString(lot, datacol, curpos);
   	                  curpos += fontHeight;
   	                  g.setFont(font1);
   	                  
   	                  // Host name
                   	  lot = new String("Host Name:");
                   	  g.drawString(lot, 20, curpos);
                   	  lot = nd.getFChnlHostName();
                   	  g.drawString(lot, datacol, curpos);
                   	  curpos += fontHeight;
   	                  
                      // Host type
                      lot = new String("Host Type:");
                      g.drawString(lot, 20, curpos);
                      lot = nd.getFChnlHostOStype();
                      g.drawString(lot, datacol, curpos);
                      curpos += fontHeight;
		
   	                  // Host Connection
                   	  lot = new String("Host Connection:");
                   	  g.drawString(lot, 20, curpos);
                   	  lot = nd.getFChnlHostPortId();
                   	  g.drawString(lot, datacol, curpos);
                   	  curpos += fontHeight;
                   	  
                 	  // Set form size 
                      prefHeight = curpos + 10;
                      // This early return updates prefHeight first, unlike the front panel return
                      // in the agent view.
                      return;
                  }
                 
                 //
                 // Show non-storage region device data. If is it displaying and
                 // SRS Member, then this should not be displayed.
                 //
                 if (!nd.getIsSRSNode())
                 {
                    // Report device type
                    g.setFont(font2);
                    // SRS nodes already showed their description in the SRS section, so this row
                    // is drawn only for other devices.
                    lot = new String("Device Description:");
                    g.drawString(lot, 20, curpos);  
                    lot = nd.getDescription();
                    g.drawString(lot, datacol, curpos);  
                    curpos += fontHeight;                                        
                    g.setFont(font1);
                 }
                 
                 // Assigned LUN
                 lot = new String("Assigned LUN:");
                 g.drawString(lot, 20, curpos);  
                 // Assigned LUN is shown for every device that reaches this point, SRS members
                 // included.
                 lot = nd.getsDevAssignLUN();
                 g.drawString(lot, datacol, curpos);  
                 curpos += fontHeight;     

                 //
                 // Show data identifiers
                 //
                 // UID
                 if (cd.getNodeType() == NodeData.SSA_CHANNEL) {
                    // Devices on an SSA channel show a UID instead of bus, ID and LUN.
                    lot = new String("Device UID:");
                    g.drawString(lot, 20, curpos);                     
                    lot = nd.getsDevUID();
                    g.drawString(lot, datacol, curpos);    
                    curpos += fontHeight;   
                 }
                 // Channel
                 else 
                 {
                    // Channel type
                    if (cd.getNodeType() == NodeData.FIBRE_CHANNEL) {
                       // Any channel type other than fibre (SSA is already handled) gets the SCSI
                       // labels, both for the bus row and for the ID row below.
                       lot = new String("Fibre Channel:");
                    }
                    else
                    {
                       lot = new String("SCSI Channel:");
                    }
                    g.drawString(lot, 20, curpos);  
                    lot = nd.getsDevBus();
                    g.drawString(lot, datacol, curpos);  
                    curpos += fontHeight;
                
                    // ID
                    if (cd.getNodeType() == NodeData.FIBRE_CHANNEL) {
                       lot = new String("Loop ID:");
                    }
                    else
                    {
                       lot = new String("Target ID:");
                    }
                    g.drawString(lot, 20, curpos);  
                    lot = nd.getsDevID();
                    g.drawString(lot, datacol, curpos);  
                    curpos += fontHeight;

                    // LUN
                    lot = new String("Device LUN:");
                    g.drawString(lot, 20, curpos);  
                    lot = nd.getsDevLUN();
                    g.drawString(lot, datacol, curpos);  
                    curpos += fontHeight;     
                    
                    // Blank line
                    lot = new String(" ");
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight;
                 }             
          
                 // Vendor ID
                 lot = new String("Vendor ID:");
                 g.drawString(lot, 20, curpos);  
                 // Vendor and product strings are drawn as given and must be non-null.
                 lot = nd.getsDevVendor();
                 g.drawString(lot, datacol, curpos);  
                 curpos += fontHeight;
    
                 // Product ID
                 lot = new String("Product ID:");
                 g.drawString(lot, 20, curpos);                     
                 lot = nd.getsDevProduct();
                 g.drawString(lot, datacol, curpos);    
                 
                 // Update curpos
                 curpos += fontHeight;      

                 // Revision
                    // only display if this field is not empty, and to have any
                    // real significance, must have a length > 1
                    if (nd.getsDevRevision().length() > 1) {
                      // A revision of 0 or 1 characters hides the row; getsDevRevision must not
                      // return null because length is called on it.
                      lot = new String("Revision:");
                      g.drawString(lot, 20, curpos);                                   
                      lot = nd.getsDevRevision();
                      g.drawString(lot, datacol, curpos);    
                         
                      // Update curpos
                      curpos += fontHeight;   
                   }   
                    
                 // Serial Number
                 if (nd.getsDevSerial() != null) 
                 {
                    // Only null hides the serial row; an empty string still draws the label with
                    // an empty value.
                    lot = new String("Serial Number:");
                    g.drawString(lot, 20, curpos);                                   
                    lot = nd.getsDevSerial();
                    g.drawString(lot, datacol, curpos);    
                         
                    // Update curpos
                    curpos += fontHeight;   
                 }                     

         
                 // Show capacity and block size for disks.
                 if (nd.getNodeType() == NodeData.HD_DEVICE) {
                 
                     // Capacity
                     lot = new String("Capacity:");
                     // Capacity and block size rows appear only for HD_DEVICE nodes.
                     g.drawString(lot, 20, curpos);  
                     
                     // The capacity string is expected to be a plain run of digits; it is
                     // regrouped below with commas every three digits from the right.
                     String num = new String(nd.getsDevCapacity());
                 
                 // Insert comma separators every three digits
                    byte[] newstr = new byte[40];
                    // The output length adds one comma per full group of three digits, minus one
                    // when the digits split evenly: "1234567" gives 7 + 2 = 9, while "123456"
                    // gives 6 + 2 - 1 = 7.
                    int oldlen = num.length();
                    int newlen = oldlen + (oldlen/3);
                    // The input must have at least one character: for an empty string newlen
                    // becomes -1, and building the String from the buffer then throws
                    // StringIndexOutOfBoundsException.
                    if (oldlen % 3 == 0) {
                        newlen = newlen - 1;
                    }
                    // The buffer is filled from its last position backwards while the input is
                    // read from its last character, so the commas count from the right end.
                    int idx = newlen - 1;
                    int cntr = 0;
                      
                    // The 40-byte buffer holds results of up to 40 characters, meaning inputs of
                    // at most 30 digits; 31 digits need 41 positions and the first write goes past
                    // the array.
                    for (int i = (oldlen - 1); i > -1; i--) {
                          
                        // cntr counts the digits copied; when the fourth digit of a run is reached
                        // it resets to 1 and a comma goes in first. For "1234567" the commas land
                        // before "4" and "1", giving "1,234,567".
                        if (++cntr ==4) {
                            cntr = 1;
                            newstr[idx] = (byte)(',');
                            idx--;
                        }
                        // Each char is narrowed to one byte, which keeps ASCII digits unchanged.
                        newstr[idx] = (byte)(num.charAt(i));
                        idx--;
                    }
                      
                     // The bytes are decoded with the platform default charset, which leaves ASCII
                     // digits and commas as they are.
                     String capacity = new String(newstr, 0, newlen);
                     
                     lot = capacity + " Blocks";
                     g.drawString(lot, datacol, curpos);    
                     curpos += fontHeight;                        
                    
                     // block size
                     lot = new String("Block Size:");
                     g.drawString(lot, 20, curpos);                     
                     // Block size is shown only alongside capacity, for disk devices.
                     lot = nd.getsDevBlockSize();
                     g.drawString(lot, datacol, curpos);    
                     curpos += fontHeight; 
                 } 
                
                 // Removable
                 lot = new String("Removable :");
                 g.drawString(lot, 20, curpos);                     
                 // The removable flag is a boolean, so this row always reads Yes or No.
                 if (nd.getDevRemovable()) {
                    lot = "Yes";
                 }
                 else 
                 {
                   lot = "No";
                 }
                 g.drawString(lot, datacol, curpos);    
                 curpos += fontHeight;                       
                     
                 // Non-fibre only:  Speed, width and status                        
                 if (cd.getNodeType() != NodeData.FIBRE_CHANNEL) 
                 {
                 
                    // Blank line
                    lot = new String(" ");
                    // Fibre devices skip this blank row and everything below; SSA devices still
                    // get the Status row, and SCSI devices also get Width and Max Speed.
                    g.drawString(lot, 20, curpos);
                    curpos += fontHeight;                
                    
                    // Width and speed rows are drawn only for devices whose channel is neither
                    // fibre nor SSA.
                    if (cd.getNodeType() != NodeData.SSA_CHANNEL) 
                    {
                        // Current width
                        lot = new String("Width:");
                        g.drawString(lot, 20, curpos);                  
                        lot = nd.getsDevWidth();
                        g.drawString(lot, datacol, curpos);                      
                        curpos += fontHeight;                
                                         
                        // Max speed
                        lot = new String("Max Speed:");
                        g.drawString(lot, 20, curpos);
                                             
                        // The device speed is capped at its channel's maximum: a device code of 4
                        // on a channel with maximum 2 is shown as "Ultra (20MHz)".
                        long x = nd.getDevSpeed();
                        if (x > cd.getScsiMaxSpeed()) {
                           x = cd.getScsiMaxSpeed();
                        }
                                             
                        // Speed codes 0 to 4 match the SCSI channel table; anything else shows
                        // "Unknown".
                        if (x == 0) {
                           lot = "Async";
                        }
                        else if (x == 1) {
                           lot = "Fast (10MHz)";
                        }
                        else if (x == 2) {
                           lot = "Ultra (20MHz)";
                        }
                        else if (x == 3) {
                           lot = "Ultra2 (40MHz)";
                        }
                        else if (x == 4) {
                           lot = "Ultra160 (80MHz)";
                        }
                        else {
                           lot = "Unknown";
                        }
                        g.drawString(lot, datacol, curpos);
                        curpos += fontHeight;                        
                    }
                                             
                    // Status
                    lot = new String("Status:");
                    g.drawString(lot, 20, curpos);
                    // Status codes 1 to 4 are named; 0 and higher codes show "Unknown".
                    long x = nd.getDevStatus();
                    if (x == 1) {
                       lot = "Failed";
                    }
                    else if (x == 2) {
                       lot = "Not Operational";
                    }
                    else if (x == 3) {
                       lot = "Testing";
                    }
                    else if (x == 4) {
                       lot = "Operational";
                    }
                    else {
                       lot = "Unknown";
                    }
                    g.drawString(lot, datacol, curpos);
                    curpos += fontHeight;                
                 }
              }
           }    // end else part of if no data test
         
        }     // end else part of tn != null

       // Set form size 
       prefHeight = curpos + 10;
    }

    //-------------------------------------------------------------------------
    // NAME:    setCurrentTreeNode
    //  Sets pointer to the current tree node. Used when this component is
    //  displaying agent, scsi or fibre channel nodes, or device nodes.
    //    
    // PARAMETERS: 
    //    treenode -- pointer to the current tree node.
    //-------------------------------------------------------------------------
    public void setCurrentTreeNode(DefaultMutableTreeNode treenode)
    {
       // The node is kept in a static field, so setting it on one DataDisplay changes what every
       // instance paints; no repaint is requested here, so the new node appears at the next paint.
       tn = treenode;    
    }
        
    //-------------------------------------------------------------------------
    // setFrontPanel
    // Turns physical front panel display on or off
    //-------------------------------------------------------------------------
    public void setFrontPanel(boolean set)
    {
       // The flag is read only in the agent/router branch; when it is true the paint ends after
       // the agent rows and leaves the preferred height unchanged.
       frontPanelDisplay = set;    
    }
    
    //-------------------------------------------------------------------------
    // NAME:    showChannelConnection
    //   Displays the graphical depiction of the agent card with
    //   jumpers showing where the channel attaches.
    // 
    // RETURNS:
    //  Height of the depiction, used to place the next text item.
    // 
    // PARAMETERS: 
    //    - ypos     -- current y position of the components displayed
    //    - slot     -- slot (position) of the channel being depicted
    //    - nd       -- data of the channel being depicted
    //    - graphic context
    //-------------------------------------------------------------------------
    public int showChannelConnection(int ypos, int slot, NodeData nd, Graphics g)
    {
        // The faceplate is drawn at x = 20 with its top at ypos; every channel under the agent
        // gets an unselected jumper image, then the current channel's selected image is drawn on
        // top, all placed by offsets from that same corner.
        boolean router = false;
        Image connection = null;
        int connect_ULX = 0;
        int connect_ULY = 0;
        
        // Display the blank faceplate covering
        g.drawImage(backPanel, 20, ypos, this);
        
        // Pointer to upper tree node information.
        DefaultMutableTreeNode an = nd.getAgentNode();
        // The nd parameter hides the field of the same name, so this method works only on the
        // channel passed in and its agent.
        NodeData ad = (NodeData)(an.getUserObject());
        
        // Test of is router or not
        if (ad.getNodeType() == NodeData.ROUTER) {
           // For a router, a channel in slot 2 is drawn in slot 3's position, both in the loop
           // over siblings and for the selected channel below.
           router = true;
        }
        
        // Roll through each of the channels already in place
        // relative to this agent node.
        for (int chCnt = 0; chCnt < an.getChildCount(); chCnt++)
        {
            // Pointer to channel tree node information.
           DefaultMutableTreeNode cn = (DefaultMutableTreeNode)an.getChildAt(chCnt);
            // The loop visits every child of the agent, including the selected channel itself,
            // whose unselected image is then covered by the selected one drawn after the loop.
            NodeData cd = (NodeData)(cn.getUserObject());
              
            int nodeType = cd.getNodeType();
            int chSlot = cd.getSlotNum();
            if (router) {
               if (chSlot == 2) {
                  chSlot = 3;
               }
            }
              
            // SCSI Channel
            if (nodeType == NodeData.SCSI_CHANNEL) {
            
               // Default y position for scsi jumpers
               connect_ULY = 3;
                     
               // Select which depiction based on the slot.   
               if (chSlot == 1) { 
                  // SCSI slots 1 and 2 sit 15 pixels down, at x offsets 2 and 19; slots 3 and 4
                  // use the same x offsets at the default 3-pixel y offset.
                  connection = scsiChUnselected;
                  connect_ULX = 2;
                  connect_ULY = 15;
               }
               else if (chSlot == 2) {
                  connection = scsiChUnselected;
                  connect_ULX = 19;
                  connect_ULY = 15;
               }
               else if (chSlot == 3) {
                  connection = scsiChUnselected;
                  connect_ULX = 2;
               }
               else if (chSlot == 4) {
                  connection = scsiChUnselected;
                  connect_ULX = 19;
               }
               else if (chSlot >= 5 && chSlot <= 10)  {
                  // Slots 5 to 10 share three x positions in pairs, 5 and 8 at 73, 6 and 9 at 54,
                  // 7 and 10 at 35, so a slot 6 jumper is drawn at (20 + 54, ypos + 3).
                  connection = ultraUnselected;
                  if (chSlot == 5 || chSlot == 8) {
                     connect_ULX = 73;
                  }
                  else if (chSlot == 6 || chSlot == 9) {
                     connect_ULX = 54;
                  }
                  else if (chSlot == 7 || chSlot == 10) {
                     connect_ULX = 35;
                  }
               }                   
            }    
            // Fibre Channel   
            else if (nodeType == NodeData.FIBRE_CHANNEL) {
                        
               // Media codes 1 to 3 use the single jumper image; any other code uses the
               // side-by-side image.
               int x = (int) cd.getFChnlMedia();               
               if (x >= 1 && x <= 3) {
                  connection = ultraSingleUnselected;
               }
               else
               {
                  connection = ultraUnselectedSbyS;
               }
                            
               // Fixed y position for fibre jumpers
               connect_ULY = 3;
                  
               // Select which depiction based on the location
               if (chSlot == 1 || chSlot == 4) { 
                  // Fibre positions pair slots 1 and 4 at x 73 and slots 2 and 5 at x 54; every
                  // other slot falls to x 35.
                  connect_ULX = 73;
               }
               else if (chSlot == 2 || chSlot == 5) {
                  connect_ULX = 54;
               }
               else
               {
                 connect_ULX = 35;
               }
            }
            // SSA Channel
            else if (nodeType == NodeData.SSA_CHANNEL) {
               // SSA channels always use the single jumper image, with the same slot-to-position
               // pairing as fibre channels.
               connection = ultraSingleUnselected;
               
               // Fixed y position for SSA jumpers
               connect_ULY = 3;
                  
               // Select which depiction based on the location
               if (chSlot == 1 || chSlot == 4) { 
                  connect_ULX = 73;
               }
               else if (chSlot == 2 || chSlot == 5) {
                  connect_ULX = 54;
               }
               else
               {
                 connect_ULX = 35;
               }              
            }  
            // Each sibling's image is drawn in the same loop iteration that chose it, with the
            // same top-left origin as the faceplate plus that channel's offsets.
            g.drawImage(connection, 20 + connect_ULX, ypos + connect_ULY, this);
        }
        
        // Render the image for the currently selected channel on top of the
        // others.

        // SCSI Channels
        int nodeType = nd.getNodeType();
        if (nodeType == NodeData.SCSI_CHANNEL) {        
            
           // Translate slot if this is a router.
           if (router) {
              if (slot == 2) {
                 slot = 3;
              }
           }
        
           // Fixed y position for scsi jumpers
           connect_ULY = 3;
                
           // Select which depiction based on the slot.   
           if (slot == 1) { 
              // The selected SCSI image for slots 1 to 4 uses the same positions as the unselected
              // one, so it covers the sibling image drawn there.
              connection = scsiChSelected;
              connect_ULX = 2;
              connect_ULY = 15;
           }
           else if (slot == 2) {
              connection = scsiChSelected;
              connect_ULX = 19;
              connect_ULY = 15;
           }
           else if (slot == 3) {
              connection = scsiChSelected;
              connect_ULX = 2;
           }
           else if (slot == 4) {
              connection = scsiChSelected;
              connect_ULX = 19;
           }
           else if (slot >= 5 && slot <= 7) {      
              // Slots 5 to 7 use the lower image and every other slot above 4 the upper one; the x
              // offset is then chosen by the same 73/54/35 pairing as in the loop.
              connection = ultraLower;
           }
           else
           {
              connection = ultraUpper;
           }
           
           if (slot == 5 || slot == 8) {
              connect_ULX = 73;
           }
           else if (slot == 6 || slot == 9) {
              connect_ULX = 54;
           }
           else if (slot == 7 || slot == 10) {
              connect_ULX = 35;
           }
           
        }    
        // Fibre Channel   
        else if (nodeType == NodeData.FIBRE_CHANNEL) {
        
           // select which image based on media
           int x = (int) nd.getFChnlMedia();               
           if (x >= 1 && x <= 3) {
              // A selected fibre channel with media 1 to 3 gets the single selected image; other
              // media get the right image for slots 1 to 3 and the left image otherwise.
              connection = ultraSingleSelected;
           }
           else if (slot >= 1 && slot <= 3) {
              connection = ultraRight;
           }   
           else
           {
              connection = ultraLeft;
           }
          
           // Fixed y position for fibre jumpers
           connect_ULY = 3;
           
           // Select which depiction based on the location
           if (slot == 1 || slot == 4) { 
              connect_ULX = 73;
           }
           else if (slot == 2 || slot == 5) {
              connect_ULX = 54;
           }
           else
           {
             connect_ULX = 35;
           }
        }   
        // SSA Channels
        else if (nodeType == NodeData.SSA_CHANNEL) {
        
           // SSA always uses the single selected image at the shared fibre/SSA positions.
           connection = ultraSingleSelected;                             
          
           // Fixed y position for SSA jumpers
           connect_ULY = 3;
           
           // Select which depiction based on the location
           if (slot == 1 || slot == 4) { 
              connect_ULX = 73;
           }
           else if (slot == 2 || slot == 5) {
              connect_ULX = 54;
           }
           else
           {
             connect_ULX = 35;
           }           
        }
        // The selected image is drawn last so it sits on top of the sibling images drawn in the
        // loop.
        g.drawImage(connection, 20 + connect_ULX, ypos + connect_ULY, this);
        
        // The height is a fixed 40 pixels, not measured from the images; callers add it to curpos
        // to move below the picture.
        return 40;
    }  
}
