import java.io.Serializable;
import java.util.Vector;

// This is the class for the by-value structure of the global data and state
// of this agent.

public class ImageAgentData implements Serializable
{
    private static final String VERSIONSTRING = "$Id: ImageAgentData.java 1.4 2001/03/02 20:33:15Z user1 Exp $";

    // String describing the entity.
    private String nameString = "";
    // Constants indicating what kind of interface is associated with the
    // controller type for each rocker letter.
    // NONEINTERFACE means that no controller is present for this rocker letter.
    public static final int ANYINTERFACE = -1;
    public static final int NONEINTERFACE = 0;
    public static final int SNAINTERFACE = 1;
    public static final int SSAINTERFACE = 2;
    public static final int FIBRECHANNELINTERFACE = 3;
    public static final int SCSIINTERFACE = 4;
    public static final int ETHERNETINTERFACE = 5;
    public static final int UNKNOWNINTERFACE = 6;
    // This indicates the maximum number of scsi host channels.
    public static final int SCSIMAP_MAX_CHANS = 10;

     // These are the containers for the snmp data..
     // All of these represent snmp tables and as such are ordered by index
     //  just as those MIB tables are ordered by their index.
     private AgentScalars scalars;
     private PanelLED lights;
     private Vector physical;
     private Vector controller;
     private Vector fibre;
     private Vector ssa;
     private Vector scsi;
     private Vector hosts;
     // This is intended to represent a map of target device number -to- LUN
     // on the image agent.
     private Vector deviceMap;
    // This data element is in fact an array since there is a seperate
    // channel mask for each channel supported by the SCSI channel mapping table.
    private Vector scsiChanMap[];
    // This is the table which contains information about srs devices.
    private  Vector srsDevices;

    public ImageAgentData()
    {
        nameString = "Acme Storage Systems";
        scalars = new AgentScalars();
        lights = new PanelLED();
        physical = new Vector(10);
        controller = new Vector(10);
        fibre = new Vector(10);
        ssa = new Vector(10);
        scsi = new Vector(10);
        hosts = new Vector(0);
        deviceMap = new Vector(0);
        scsiChanMap = new Vector[SCSIMAP_MAX_CHANS];
        for (int i=0; i<SCSIMAP_MAX_CHANS; i++)
        {
            scsiChanMap[i] = null;
        }
    }
    public ImageAgentData(String nameIn)
    {
         nameString = new String(nameIn);
         scalars = new AgentScalars();
         lights = new PanelLED();
         physical = new Vector(10);
         controller = new Vector(10);
         fibre = new Vector(10);
         ssa = new Vector(10);
         scsi = new Vector(10);
         hosts = new Vector(0);
         deviceMap = new Vector(0);
         scsiChanMap = new Vector[SCSIMAP_MAX_CHANS];
         for (int i=0; i<SCSIMAP_MAX_CHANS; i++)
         {
             scsiChanMap[i] = null;
         }
     }

    // Code for clearing all the change pending information for all
    // of the action-commands.
    // group: <getter/setter>
    void clearAllChangesPending()
    {
        for(int i=0; i<controller.size(); i++)
        {
            // MUST call the generic version since each entry in the
            // controller vector corresponds to an entry in the fibre, or
            // scsi vector depending upon the controller type found for that
            // interface.
            clearGenericChangesPendingByIndex(i+1,1);  // Make sure to clear the lock request.
        }
    }

    // Search through the fibrechannel vector, and clear the changes pending for
    // any entry found.
    // group: <getter/setter>
    void clearAllFcChangesPending()
    {
        FibreChannelDevice fc;
        // Scan the entire table..
        for(int i=0; i<fibre.size(); i++)
        {
            fc = (FibreChannelDevice)fibre.elementAt(i);
            if (fc == null) continue;
            fc.clearAllChangesPending();
        }
    }

    // Search through the scsi vector, and clear the changes pending for
    // any entry found. The resetChannelMode parameter is not used.
    // group: <getter/setter>
    void clearAllScsiChangesPending(int resetChannelMode)
    {
        ScsiDevice device;
        for (int i=0; i<scsi.size(); i++)
        {
            device = (ScsiDevice)scsi.elementAt(i);
            if (device == null) continue;
            device.clearAllChangesPending();
         }
    }

    // Attempts to clear all the changes pending for a particular FibreChannelDevice via it's
    // embedded fcIndex element.
    // group: <getter/setter>
    void clearFcChangesPendingByIndex(int rockerIndex)
    {
        FibreChannelDevice fc;
        // Scan the entire table..
        for(int i=0; i<fibre.size(); i++)
        {
            fc = (FibreChannelDevice)fibre.elementAt(i);
             if (fc.getFcIndex() != rockerIndex) {
                 // Set up for the next iteration.
                 continue;
             }
             // Found a match ...
             fc.clearAllChangesPending();
             break;
        }
    }

    // Pass this function both the rockerletter and the channel mode reset flag
    // for the corresponding interface, and it will then clear the changes pending
    // flags in whatever corresponds to that interface type.
    // group: <getter/setter>
    void clearGenericChangesPendingByIndex(int rockerIndex, int resetChannelMode)
    {
        int pcType;
        ControllerDevice cdev;
        int rIndex = rockerIndex - 1;

        // Validate the input.
        if (rIndex<0 || rIndex>=controller.size()) return;
        cdev = (ControllerDevice)controller.elementAt(rIndex);
        if (cdev == null) return;
        pcType = (int)cdev.getPcType();
        switch (pcType)
        {
            case FIBRECHANNELINTERFACE:
            clearFcChangesPendingByIndex(rockerIndex);
            break;
            case SCSIINTERFACE:
            clearScsiChangesPendingByIndex(rockerIndex, resetChannelMode);
            break;
            case ANYINTERFACE:
            case NONEINTERFACE:
            case SNAINTERFACE:
            default:
            break;
        }
    }

    // Try to clear the change pending information for a particular ScsiDevice.
    // This function allows a you to indicate if you want the channelModeChanged
    // flag reset or not, hence the param <bool resetChannelMode>
    // group: <getter/setter>
    void clearScsiChangesPendingByIndex(int rockerIndex, int resetChannelMode)
    {
        ScsiDevice device;
        ScsiChannelDeviceChangesPending scsiChanges;
        for (int i=0; i<scsi.size(); i++)
        {
            device = (ScsiDevice)scsi.elementAt(i);
            if (device.getScsiIndex() == rockerIndex)
            {
                // Found a matching rocker-letter.
                if (resetChannelMode == 1)
                {
                     // Reset regardless of what the channelModeChanged says.
                     device.clearAllChangesPending();
               } else {
                     // Reset only if the channel mode has not changed.
                      scsiChanges = device.getChangesPending();
                      if ((scsiChanges != null) &&
                          (scsiChanges.getChannelModeChanged() == false))
                      {
                          // Change allowed.
                          device.clearAllChangesPending();
                      }
                }
                // Once a matching rocker letter is found, there is no point
                // in stewing around in the loop.
                break;
            }
        }
    }
    // End Region: Data methods.

 //  START REGION:basic getters.
  // Get methods...Have the net effect of returning basic references to their corresponding
  // items.
  // group: <getter/setter>
    public Vector getControllers()
    {
        return controller;
    }


    public Vector getDeviceMap()
    {
        return deviceMap;
    }

    /* Called with the "rocker" letter of the controller so as to return
       the FibreChannelDevice whose fcIndex matches it.

       group: <getter/setter>
    */
    FibreChannelDevice getFcDeviceByIndex(int rockerAssoc)
    {
        FibreChannelDevice fc = null;
        for (int i=0; i<fibre.size(); i++)
        {
            fc = (FibreChannelDevice)fibre.elementAt(i);
            if (fc.getFcIndex() == rockerAssoc)
            {
                // Found the matching rocker letter index, so return the
                // reference pointing to this entry.
                 return fc;
            }
        }
        // No matching rocker letter was found.
       return null;
    }
    public Vector getFibreChannel()
    {
        return fibre;
    }
    public Vector getHosts()
    {
        return hosts;
    }
    public PanelLED getLights()
    {
        return lights;
    }
    public String getNameString()
    {
        return nameString;
    }

    public Vector getPhysicalDevices()
    {
        return physical;
    }

    public AgentScalars getScalars()
    {
        return this.scalars;
    }
    // group: <getter/setter>
    public Vector getScsi()
    {
        return scsi;
    }

    /* Called with the "rocker" letter of the controller so as to return
       the ScsiDevice whose scsiIndex matches it.
    */
    // group: <getter/setter>
    ScsiDevice getScsiDeviceByIndex(int rockerAssoc)
    {
        ScsiDevice device = null;
        for (int i=0; i<scsi.size(); i++)
        {
            device = (ScsiDevice)scsi.elementAt(i);
            if (device.getScsiIndex() == rockerAssoc)
            {
                // Found the matching rocker letter index, so return the
                // reference pointing to this entry.
                 return device;
            }
        }
        // No matching rocker letter was found.
        return null;
    }

    public Vector getScsiHostMap(int channel)
    {
        Vector rtnval = null;
        if ((channel < 1) || (channel > SCSIMAP_MAX_CHANS)) return rtnval;
        rtnval = scsiChanMap[channel-1]; // Ugly but necessary kludge since MIB has 1..10 instead of 0..9
        return rtnval;
    }

    public SRS_DeviceElement getSrsDeviceByDevId(int devId)
    {
        SRS_DeviceElement rtnval = null;
        SRS_DeviceElement srsel;
        for (int i=0; srsDevices != null && i<srsDevices.size(); i++)
        {
            srsel = (SRS_DeviceElement)srsDevices.elementAt(i);
            if (srsel.getDeDeviceID() == devId)
            {
                // located a matching device Id...
                rtnval = srsel;
                break;
            }
        }
        return rtnval;
    }

    public Vector getSrsDeviceTable()
    {
        return this.srsDevices;
    }


    public Vector getSsa()
    {
        return ssa;
    }

    // Input: SSA rocker letter(index) -- the index from the point of view of the SSA controller.
    // (NOT the overall agent rocker letter)
    // Output: Pointer to Entry in the SSA table associated with the SSA controller which the
    // SSA rocker letter refers to.
    // group: <getter/setter>
    SsaDevice getSsaDeviceByIndex(int rockerAssoc)
    {
       SsaDevice device;
    // Scan the entire table..
    for(int i=0; i<ssa.size(); i++)
    {
        device = (SsaDevice)ssa.elementAt(i);
        if (device.getSsaIndex() == rockerAssoc)
        {
            // Found the matching ssaIndex entry..
            return device;
        }
    }
    // Made it here, but never located a matching ssaIndex...
    // So in as much as the ssaIndex is just like the rockerletter, this means
    // that SsaController with index of rockerAssoc does not exist.
    return null;
    }
    public void setControllers(Vector controllerIn)
    {
        controller = controllerIn;
    }

    public void setDeviceMap(Vector deviceMapIn)
    {
        deviceMap = deviceMapIn;
    }

    public void setFibreChannel(Vector fibreIn)
    {
        fibre = fibreIn;
    }

    public void setHosts(Vector hostsIn)
    {
        hosts = hostsIn;
    }

    public void setLights(PanelLED lightsIn)
    {
        lights = lightsIn;
    }

    public void setPhysicalDevices(Vector physicalIn)
    {
        physical = physicalIn;
    }

    public void setScalars(AgentScalars scalarsIn)
    {
        this.scalars = scalarsIn;
    }

    public void setScsi(Vector scsiIn)
    {
        scsi = scsiIn;
    }

    public boolean setScsiHostMap(Vector map, int channel)
    {
        boolean rtnval = false;
        if ((channel < 1) || (channel > SCSIMAP_MAX_CHANS)) return rtnval;
        scsiChanMap[channel-1] = map;   // Ugly but necessary kludge since MIB has 1..10 instead of 0..9
        rtnval = true;
        return rtnval;
    }
    public void setSrsDeviceTable(Vector srsVector)
    {
        srsDevices = srsVector;
    }

    public void setSsa(Vector ssaIn)
    {
        ssa = ssaIn;
    }

  // END REGION:basic setters/getters.
}
