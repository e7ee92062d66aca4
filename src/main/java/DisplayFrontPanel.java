import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JPanel;
import javax.swing.tree.DefaultMutableTreeNode;

/**
*  This class is responsible for the display, animation and initialization of the front panel.
*/
public class DisplayFrontPanel extends JPanel
{
   private Image gatewayimage;                    // used to display gateway front panel
   private Image routerimage;                     // used to display router front panel
   private Image buckhornimages[] = new Image[16]; // used to display Buckhorn front panel

   private NodeData nd;

   private static DefaultMutableTreeNode agentNode;
   private static DefaultMutableTreeNode cachedNode;

   private boolean displaygateway = true;       // indicates display of gateway front panel, default
   private boolean displaybuckhorn = false;     // indicates display of Buckhorn front panel
   private int buckhorntype = 0;                // indicates the Buckhorn product
   private static int left = 20;                  // distance from left margin to draw panel
   private static int top = 20;                   // distance from top margin to draw panel
   private static int panelwidth = 750;           // determines the panel width
   private static int panelheight = 150;          // determines the panel height

   /** array for storing the state of the lights */
   private static boolean[] lightOn = new boolean[20];

   // Net Activity 1,2,3 are the lights under the Network Port
   static final int NET_ACTIVITY_1 = 0;
   static final int NET_ACTIVITY_2 = 1;
   static final int NET_ACTIVITY_3 = 2;
   // Net Status 1,2,3 are the lights under the Network Port
   static final int NET_STATUS_1 = 3;
   static final int NET_STATUS_2 = 4;
   static final int NET_STATUS_3 = 5;
   // SCSI Activity 1,2,3,4 are the 4 Green Lights under the SCSI Port
   static final int SCSI_ACTIVITY_1 = 6;
   static final int SCSI_ACTIVITY_2 = 7;
   static final int SCSI_ACTIVITY_3 = 8;
   static final int SCSI_ACTIVITY_4 = 9;
   // Ethernet Collision, Transmit and Link are the lights under the Mgmnt Port 
   static final int ENET_COLLISION = 10;
   static final int ENET_TRANSMIT = 11;
   static final int ENET_LINK = 12;
   // Temperature Warning and Temperature Alarm
   static final int TEMP_WARN = 13;
   static final int TEMP_ALARM = 14;
   // Green Light marked Pwr can be on when the Aux Pwr Light is off
   static final int POWER_MAIN = 15;
   static final int POWER_AUX = 16;
   // Green Light Marked Ready
   static final int READY = 17;
   // Extra Buckhorn status lights
   static final int ERROR_LIGHT = 18;
   static final int ENET_LINK_SPEED = 19;

   //  Description of front panel
   //  PATHLIGHT   : default state
   //  IBM         : no aux power light
   //  ADIC
   static final int PATHLIGHT_AGENT = 0;
   static final int IBM = 1;
   static final int ADIC = 2;

   private int frontPanelType = 0;              // indicates the front panel mode

   /**
    * Constructor -- does housekeeping initialization particular to current instance
    * @param gatewayimage - image representing the front panel of the gateway
    * @param routerimage - image representing the front panel of router
    * @param buckhornimages - array of gifs representing the front panels of the Buckhorns
    * @param panelType - indicates the mode of the frontpanel
    */
   public DisplayFrontPanel(Image gatewayimage, Image routerimage, Image buckhornimages[],int panelType)
   {
      frontPanelType = panelType;
      this.gatewayimage = gatewayimage;
      this.routerimage = routerimage;
      this.buckhornimages = buckhornimages;

      // Start with all the lights off
      for (int i = 0; i <= 17; i++)
      {
         lightOn[i] = false;
      }
      // Wait for the images to load
      MediaTracker mt = new MediaTracker(this);
      try 
      {
         mt.addImage(gatewayimage,0);
         mt.waitForID(0);
         mt.addImage(routerimage,1);
         mt.waitForID(1);
         for (int i = 4,j = 2;i < 16; i++,j++)
         {
            mt.addImage(buckhornimages[i],j);
            mt.waitForID(j);
         }
      }
      catch (InterruptedException e) 
      {
         System.out.println("Exception with MediaTracker");
      }
   }

   /**
    * Regulates display of lights
    * @param newlights the status bits
    * @param g the Graphics object to use for drawing
    */
   public void displayLights(byte[] newlights, Graphics g)
   {
      // Turn on and off specific lights
      if (newlights[0] > 0)
      {
         lightOn[READY] = true;
      }
      else
      {
         lightOn[READY] = false;
      }
      if (frontPanelType != IBM)
      {
         if (newlights[1] > 0)
         {
            lightOn[POWER_AUX] = true;
         }
         else
         {
            lightOn[POWER_AUX] = false;
         }
      }
      if (newlights[2] > 0)
      {
         lightOn[POWER_MAIN] = true;
      }
      else
      {
         lightOn[POWER_MAIN] = false;
      }
      if (newlights[3] > 0)
      {
         lightOn[TEMP_ALARM] = true;
      }
      else
      {
         lightOn[TEMP_ALARM] = false;
      }
      if (newlights[4] > 0)
      {
         lightOn[TEMP_WARN] = true;
      }
      else
      {
         lightOn[TEMP_WARN] = false;
      }
      if (newlights[5] > 0)
      {
         lightOn[ENET_COLLISION] = true;
      }
      else
      {
         lightOn[ENET_COLLISION] = false;
      }
      if (newlights[6] > 0)
      {
         lightOn[ENET_TRANSMIT] = true;
      }
      else
      {
         lightOn[ENET_TRANSMIT] = false;
      }
      if (newlights[7] > 0)
      {
         lightOn[ENET_LINK] = true;
      }
      else
      {
         lightOn[ENET_LINK] = false;
      }
      if (newlights[8] > 0)
      {
         lightOn[SCSI_ACTIVITY_1] = true;
      }
      else
      {
         lightOn[SCSI_ACTIVITY_1] = false;
      }
      if (newlights[9] > 0)
      {
         lightOn[SCSI_ACTIVITY_2] = true;
      }
      else
      {
         lightOn[SCSI_ACTIVITY_2] = false;
      }
      if (newlights[10] > 0)
      {
         lightOn[SCSI_ACTIVITY_3] = true;
      }
      else
      {
         lightOn[SCSI_ACTIVITY_3] = false;
      }
      if (newlights[11] > 0)
      {
         lightOn[SCSI_ACTIVITY_4] = true;
      }
      else
      {
         lightOn[SCSI_ACTIVITY_4] = false;
      }
      if (newlights[12] > 0)
      {
         lightOn[NET_ACTIVITY_1] = true;
      }
      else
      {
         lightOn[NET_ACTIVITY_1] = false;
      }
      if (newlights[13] > 0)
      {
         lightOn[NET_ACTIVITY_2] = true;
      }
      else
      {
         lightOn[NET_ACTIVITY_2] = false;
      }
      if (newlights[14] > 0)
      {
         lightOn[NET_ACTIVITY_3] = true;
      }
      else
      {
         lightOn[NET_ACTIVITY_3] = false;
      }
      if (newlights[15] > 0)
      {
         lightOn[NET_STATUS_1] = true;
      }
      else
      {
         lightOn[NET_STATUS_1] = false;
      }
      if (newlights[16] > 0) 
      {
         lightOn[NET_STATUS_2] = true;
      }
      else
      {
         lightOn[NET_STATUS_2] = false;
      }
      if (newlights[17] > 0)
      {
         lightOn[NET_STATUS_3] = true;
      }
      else
      {
         lightOn[NET_STATUS_3] = false;
      }

      if (displaybuckhorn) // extra buckhorn lights to display
      {
         if (newlights[18] > 0)
         {
            lightOn[ERROR_LIGHT] = true;
         }
         else
         {
            lightOn[ERROR_LIGHT] = false;
         }
         if (newlights[19] > 0)
         {
            lightOn[ENET_LINK_SPEED] = true; 
         }
         else
         {
            lightOn[ENET_LINK_SPEED] = false;
         }
         for (int light = NET_ACTIVITY_1; light <= 19; light++)
         {
            drawSingleLight(g,light);
         }
      }
      else
      {
         for (int light = NET_ACTIVITY_1; light <= 17; light++)
         {
            drawSingleLight(g,light);
         }
      }
   }

   /**
    * Regulates display of lights. Displays a different set of lights for a gateway,
    * than for a router.
    * @param g the Graphics object to use for drawing
    * @param light the light to display
    */
   private void drawSingleLight(Graphics g, int light)
   {
      // don't draw the aux light
      if (light == POWER_AUX)
      {
         return;
      }

      // reduced set of lights for a router
      if (!displaygateway && !displaybuckhorn)
      {
         if (light == NET_ACTIVITY_2 || light == NET_ACTIVITY_3 || light == NET_STATUS_2 || light == NET_STATUS_3)
         {
            return;
         }
         if (light ==  SCSI_ACTIVITY_2)
         {
            return;
         }
         else if (light == SCSI_ACTIVITY_3) // SCSI activity 3 is shown at the SCSI activity 4 position
         {
            lightOn[SCSI_ACTIVITY_4] = lightOn[SCSI_ACTIVITY_3]; // move value to new loc
            light = SCSI_ACTIVITY_4;
         }
         else if (light == SCSI_ACTIVITY_4)
         {
            return;
         }
      }

      Color green = new Color(60, 251, 74);     // light green for lights
      Color amber = new Color(237, 84, 33);     // amber for lights
      Color yellow = new Color(248, 242, 50);   // yellow for buckhorn status
      Color onColor = new Color(130, 124, 123); // default color for light

      int x = 0;     // x coord of light on image
      int y = 0;     // y coord of light on image

      if (displaybuckhorn)
      {
         if (light == NET_ACTIVITY_1)
         {
            x = left + 213;
            y = top + 52;
            onColor = green;
         }
               else if (light == NET_ACTIVITY_2)
               {
         x = left + 229;
         y = top + 52;
         onColor = green;
               }
               else if (light == SCSI_ACTIVITY_1)
               {
         x = left + 213;
         y = top + 63;
         onColor = green;
               }
               else if (light == SCSI_ACTIVITY_2)
               {
         x = left + 229;
         y = top + 63;
         onColor = green;
               }
               else if (light == SCSI_ACTIVITY_3)
               {
         x = left + 213;
         y = top + 74;
         onColor = green;
               }
               else if (light == SCSI_ACTIVITY_4)
               {
         x = left + 229;
         y = top + 74;
         onColor = green;
               }
               else if (light == POWER_MAIN)
               {
         x = left + 189;
         y = top + 52;
         onColor = green;
               }
               else if (light == READY)
               {
         x = left + 189;
         y = top + 64;
         onColor = green;
               }
               else if (light == ENET_LINK_SPEED)
               {
         x = left + 483;
         y = top + 60;
         onColor = yellow;
               }
         else if (light == ERROR_LIGHT)
   {
      x = left + 189;
         y = top + 76;
         onColor = yellow;
            }
            else if (light == ENET_LINK)
            {
               x = left + 513;
               y = top + 60;
               onColor = green;
            }
            else // none of the lights for buckhorn 
            {
               return;
            }
      }
      else
      {
         if (light == NET_ACTIVITY_1)
         {
            x = left + 57;
            y = top + 44;
            onColor = green;
         }
                  else if (light == NET_ACTIVITY_2)
                  {
         x = left + 79;
         y = top + 44;
         onColor = green;
                  }
               else if (light == NET_ACTIVITY_3)
               {
         x = left + 104;
         y = top + 44;
         onColor = green;
               }
               else if (light == NET_STATUS_1)
               {
         x = left + 57;
         y = top + 55;
         onColor = green;
               }
               else if (light == NET_STATUS_2)
               {
      x = left + 79;
         y = top + 55;
         onColor = green;
            }
               else if (light == NET_STATUS_3)
               {
         x = left + 104;
         y = top + 55;
         onColor = green;
               }
            else if (light == SCSI_ACTIVITY_1)
            {
               x = left + 199;
               y = top + 50;
               onColor = green;
            }
            else if (light == SCSI_ACTIVITY_2)
            {
               x = left + 221;
               y = top + 50;
               onColor = green;
            }
         else if (light == SCSI_ACTIVITY_3)
         {
            x = left + 244;
            y = top + 50;
            onColor = green;
         } 
            else if (light == SCSI_ACTIVITY_4)
            {
               x = left + 267;
               y = top + 50;
               onColor = green;
            }
         else if (light == ENET_COLLISION)
         {
            x = left + 374;
            y = top + 50;
            onColor = amber;
         } 
         else if (light == ENET_TRANSMIT)
         {
            x = left + 358;
            y = top + 50;
            onColor = green;
         }
            else if (light == ENET_LINK)
            {
               x = left + 343;
               y = top + 50;
               onColor = green;
            }
      else if (light == TEMP_WARN)
      {
         x = left + 434;
         y = top + 50;
         onColor = amber;
      }  
      else if (light == TEMP_ALARM)
      {
         x = left + 459;
         y = top + 50;
         onColor = amber;
      }
               else if (light == POWER_MAIN)
               {
         x = left + 499;
         y = top + 50;
         onColor = green;
               }
         else if (light == POWER_AUX)
         {
            if (frontPanelType == IBM)
            {
               return;  // no aux light on an IBM
            }
            x = left + 527;
            y = top + 50;
            onColor = green;
         }
         else if (light == READY)
         {
            x = left + 565;
            y = top + 50;
            onColor = green;
         }
      }
      // Draw the light in the appropriate color with black edge if on
        if (displaybuckhorn && (light == ENET_LINK || light == ENET_LINK_SPEED))
        {
           if (lightOn[light])
           {
              g.setColor(Color.black);
              g.drawRect(x-1,y-1,10,7);
              g.setColor(onColor);
           }
           else
           {
              g.setColor(new Color(130, 124, 123));
           }
           g.fillRect(x,y,9,6);
        }
   else
         {
            if (lightOn[light])
            {
               g.setColor(Color.black);
               g.drawOval(x-1,y-1,11,11);
               g.setColor(onColor);
            }
            else
            {
               g.setColor(new Color(130, 124, 123));
            }
            g.fillOval(x,y,10,10);
         }
   }

   /**
    * Paints the front panel image and calls drawSingleLight()
    * @param g the Graphics object to use for drawing
    */
   public void paintComponent(Graphics g)
   {
      Dimension dim = getSize();

      g.setColor(Color.white);
      g.fillRect(0,0,dim.width,dim.height);

      Image frontpanel;
      if (displaybuckhorn)
      {
         frontpanel = buckhornimages[buckhorntype];
      }
      else if (displaygateway)
      {
         frontpanel = gatewayimage;
      }
      else
      {
         frontpanel = routerimage;
      }

      // draw agent front panel image
      if (frontpanel != null)
      {
         setSize();
         g.drawImage(frontpanel,left-2,top-2,this);

         // draw lights if panel off screen this will return false.
         if (isShowing())
         {
            for (int i = 0; i <= (displaybuckhorn ? 19 : 17); i++)
            {
                drawSingleLight(g,i);
            }
         }
      }    
   }

   /**
    * Selects the agent for viewing front panel
    * @param treenode is the selected agent node in the jtree
    */
   public void setSelectedAgent(DefaultMutableTreeNode treenode)
   {
      displaybuckhorn = false;
      buckhorntype = 0;
      agentNode = treenode;
      NodeData nd = (NodeData) agentNode.getUserObject();

      if (nd != null)
      {
         if (nd.getNodeType() == NodeData.AGENT)
         {
            displaygateway = true;
         }
         else if (nd.getNodeType() == NodeData.ROUTER
               || nd.getNodeType() == NodeData.BRIDGE
               || nd.getNodeType() >= NodeData.END_OF_AGENTS)
         {
            displaygateway= false;
         }   
         else
         {
            displaybuckhorn = true;
            buckhorntype = nd.getNodeType();
         }
      }
   }

   /**
    * Sets the panel size and where to begin drawing the image
    */
   public void setSize()
   {
        Dimension dim = getParent().getSize();
        if (displaybuckhorn)
        {
           panelwidth = 720;
        }
        else
        {
         panelwidth = 750;
        }

        //  center the image in the panel
        if (dim.width > (panelwidth+10))
        {
            left = (dim.width - panelwidth) / 2;
        }
        else
        {
            left = 5;
        }
    }
}
