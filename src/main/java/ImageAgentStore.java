import java.util.Vector;

/**
 * Define a class to hold data parameters that are associated with an image
 * agent in the running environment.
 * This class contains specific methods for manipulating the
 * data of an agent and not the agent's data structurer (which is contained
 * in an ImageAgentData class.
 */

public class ImageAgentStore
{
    private static final String VERSIONSTRING = "$Id: ImageAgentStore.java 1.6 2000/10/12 22:53:27Z user2 Exp $";

    private static final String CNAME = "ImageAgentStore";

    /* DATA ITEMS */

    private ImageAgentData data;
    // Store the information Object that deals with SNMP-related issues
    // for this agent.

    private ImageAgentCom com;

    // Store a list of information about those objects that
    // are connected to this agent.
    // The actual element type for this Vector will be
    // an Integer and will be the actual token.
    private Vector tokenList;

    // group: <width>
    // Store the "row-width" of the relevant tables in the agent MIB.
    // Set the initial values to negative numbers until they are known.
    private int logWidth = -1;
    private int pdWidth = -1;
    private int pcWidth = -1;
    private int fcWidth = -1;
    private int ssaWidth = -1;
    private int scsiWidth = -1;
    private int hostWidth = -1;
    private int scsiChanMapWidth = -1;
    private int deviceMapWidth = -1;

    // group: <index>
    // Store the "first-row" value of the relevant tables in the agent MIB.
    // Set the initial values to negative numbers until they are known.
    private int logFirstRow = -1;
    private int pdFirstRow = -1;
    private int pcFirstRow = -1;
    private int fcFirstRow = -1;
    private int ssaFirstRow = -1;
    private int scsiFirstRow = -1;
    private int hostFirstRow = -1;
    private int deviceMapFirstRow = -1;

 // Log pointer database.
    private BasicDictionary logPtrDbase;
    // Agent connection state information.
    // If the agent is not responding then increment the heartbeat failure
    // count and set the agentState to BAD (3).
    // group: <State>
    private int agentState  = CuiConstant.STATE_UP;
    // group: <connData>
    private int heartFail;
    // group: <connData>
    private int bootFail;
    // group: <connData>
    private static final int gracePeriod = 3;
    // Create and store a queue which will hold information about previously
    // seen events received from this agent so that we don't log them twice.
    private IntRingBuffer receivedEventBuffer;
    private static final int RECEIVED_EVENT_BUFFER_SIZE = 32;

    // SRS Resource lock stuff.
    // 20 minutes by default for lock lifetime.
    // group: <srsLock>
    long srsLockDuration = 1000 * 20 * 60;
    // Have a crude locking mechanism.
    PathlightResourceLock srsLock = null;


    // Attach error handlers....
    private static PathlightError error;


    /* METHODS FOR CONSTRUCTION DELETION */
    /**
     * Constructor.
     *
     * @param ipName the IP name (address) of the image agent to be contacted.
     * @param needSNMPRead the SNMP "read" community for the image agent in question, string.
     * @param needSNMPWrite the SNMP "write" community for the image agent in question, string.
     */
    ImageAgentStore(String ipName, String needSNMPRead, String needSNMPWrite)
    {
        String METHOD_NAME = "ImageAgentStore (constructor)";
        String addInfo = "IP " + ipName + " ReadCommunity " +needSNMPRead;
        addInfo = addInfo +" WriteCommunity " + needSNMPWrite;
        try
        {
            data = new ImageAgentData(ipName);
            // Create and initialize containers for common snmp comms
            com = new ImageAgentCom(ipName,needSNMPRead, needSNMPWrite);
            tokenList = new Vector(12);
            logPtrDbase = new BasicDictionary();
            receivedEventBuffer = new IntRingBuffer(RECEIVED_EVENT_BUFFER_SIZE);
            heartFail = 0;
        } // End of Try clause.
        catch (Exception e)
        {
            error.exceptionReport(e,CNAME,METHOD_NAME,addInfo,"General Exception");
        } // End of exception handler.
        // Reset the cached parameters, such as tableWidth, firstRowIndex, etc.
        resetCachedParameters();
        // Create and initialize a 20 minute srs resource lock.
        srsLock = new PathlightResourceLock(srsLockDuration, true, false);
    }
    // End of ImageAgentStore constructor.


    /* START REGION:state managers. */
    /**
    * Set the agent state to alive and reset the heartbeat failure count.
    */
    public void alive()
    {
          agentState = CuiConstant.STATE_UP;
           heartFail = 0;
    }

    // Set the agent state to indicate that it is booting.
    public void booting()
    {
        // Kick out the most sensitive cached values.
        resetCachedParameters();

        agentState = CuiConstant.STATE_BOOT;
          heartFail = 0;
          bootFail = 0;
    }
    /**
    * Register the fact that a particular class instance has "registered" with
    * with this class instance.
    * In the event that you
    * intend to have multiple class instances in the same environment calling
    * on this class, make sure that each one registers in order to have a unique
    * token to be used for future disconnections.
    *
    * @param token A number that is associated with a particular class instance
    * used to uniquely identify it.
    *
    * @return An integer. Right now it always returns 0;
    */
    public int connect(int token)
    {
        Integer intToken = new Integer(token);
        // Connection.. Check to see if the token is already in the list.
        if (!tokenList.contains(intToken))
        {
            // Ensure that we aren't already booked.
            tokenList.addElement(intToken);
            // Reduce the vector to the most compact relative size possible.
            tokenList.trimToSize();
        }
            LogPointer lp = new LogPointer(-1, -1);
            logPtrDbase.put(intToken, lp);
        return 0;
    }
    //    End of class method "connect()"

         /**
         * Set the agent state to dead. An agent that is booting gets a few
         * retries first; otherwise the agent is set into a BAD state.
         */
          public void dead()
          {
              // First reset the cached parameters.
              resetCachedParameters();
              // Now ponder what to do..
              if (agentState == CuiConstant.STATE_BOOT)
              {
                   bootFail++;
                   // Try extra hard to get the agent booted ....
                   if (bootFail > gracePeriod)
                   {
                       // An agent that keeps dying while booting is set to BAD.
                       agentState = CuiConstant.STATE_FAIL;
                       // Bump up the overall heartbeat failures just to document how
                       // screwed up the agent is.
                       heartFail++;
                   }
              }  else {
                  // For any other state, just set the agent state to BAD.
                  agentState = CuiConstant.STATE_FAIL;
                  // Bump up the overall heartbeat failures just to document how
                  // screwed up the agent is.
                  heartFail++;
              }
          }

    /**
    * Remove a particular token from the list of class instances that are
    * associated with this class instance..
    *
    * @param token A number that is associated with a particular class instance
    * used to uniquely identify it.
    *
    * @return An integer.  Right now it always returns 0;
    */
    public int disconnect(int token)
    {
        // First try to remove the token from the list of connections.
        Integer intToken = new Integer(token);
        while (tokenList.removeElement(intToken));
        // Next try to remove the token from the log pointer data base.
        while (logPtrDbase.remove(intToken) != null);
        return 0;
    }
    //    End of class method "disconnect()"

    // Put the agent back into a clean state.
    public void doneRebooting()
    {
        // Kick out the most sensitive cached values.
        resetCachedParameters();
        // Finally, re-synchronize all of the data.
        refresh();
        // Clear out all queued details .
        receivedEventBuffer.clear();
        agentState = CuiConstant.STATE_UP;
          heartFail = 0;
          bootFail = 0;
    }
    /* END REGION:state managers. */


     /* START REGION:getters. */

    // Get methods...
    public ImageAgentCom getCom()
    {
        return com;
    }
    public ImageAgentData getData()
    {
        return data;
    }

    // group: <index>
    public int getDeviceMapFirstRow()
    {
        // Always return this to be -1 since the device group is not indexed,
        //pragmatically speaking.
        return -1;
    }
    // group: <width>
    public int getDeviceMapWidth()
    {
            return deviceMapWidth;
    }

     // Return the number of heartbeat failures.
    public int getFailures()
    {
        return heartFail;
    }
   // group: <index>
      public int getFcFirstRow()
      {
               return fcFirstRow;
      }
      // group: <width>
    public int getFcWidth()
    {
        return fcWidth;
    }

    // group: <index>
    public int getHostFirstRow()
    {
             return hostFirstRow;
    }
    // group: <width>
    public int getHostWidth()
    {
        return hostWidth;
    }

    // group: <index>
    public int getLogFirstRow()
    {
             return logFirstRow;
    }

    // group: <connData>
    public int getLogPtrFirst(int token)
    {
        String METHOD_NAME = "getLogPtrFirst";
        Integer intToken = new Integer(token);
        int first;
        LogPointer lp = (LogPointer) logPtrDbase.get(intToken);
        if (lp != null)
        {
            first = lp.getFirst();
        } else {
            // We were sent some sort of bogus Object.
            // Report this with the token.
            String errMsg = "Lookup returned null Object";
            error.errorReport(CuiConstant.LOG_DICTIONARY_ERROR, CNAME,
                           METHOD_NAME, "",errMsg);
            // Set first to the error signal value.....
            first = CuiConstant.LOG_DICTIONARY_ERROR;
        }
        return first;
    }

    // group: <connData>
    public int getLogPtrLast(int token)
    {
        String METHOD_NAME = "getLogPtrLast";
        Integer intToken = new Integer(token);
        int last;
        LogPointer lp = (LogPointer) logPtrDbase.get(intToken);
        if (lp != null)
        {
            last = lp.getLast();
        } else {
            // We were sent some sort of bogus Object.
            // Report this with the token.
            String errMsg = "Lookup returned null Object";
            error.errorReport(CuiConstant.LOG_DICTIONARY_ERROR, CNAME,
                           METHOD_NAME, "",errMsg);
            // Set last to the error signal value.....
            last = CuiConstant.LOG_DICTIONARY_ERROR;
        }
        return last;
    }


    // group: <width>
    public int getLogWidth()
    {
        return logWidth;
    }

    // group: <index>
    public int getPcFirstRow()
    {
             return pcFirstRow;
    }
    // group: <width>
    public int getPcWidth()
    {
        return pcWidth;
    }

    // group: <index>
    public int getPdFirstRow()
    {
             return pdFirstRow;
    }
    // group: <width>
    public int getPdWidth()
    {
        return pdWidth;
    }

    // group: <width>
    public int getScsiChanMapWidth()
    {
        return scsiChanMapWidth;
    }

    // group: <index>
    public int getScsiFirstRow()
    {
             return scsiFirstRow;
    }
    // group: <width>
    public int getScsiWidth()
    {
        return scsiWidth;
    }

    // group: <srsLock>
    public  PathlightResourceLock getSrsResourceLock()
    {
        return srsLock;
    }

    // group: <index>
    public int getSsaFirstRow()
    {
             return ssaFirstRow;
    }
    // group: <width>
    public int getSsaWidth()
    {
        return ssaWidth;
    }


    public int getState()
    {
        return agentState;
    }

    // This will return the tokens of the instances which are
    // associated with this class instance.
    public Vector getTokenList()
    {
        return tokenList;
    }

    /* END REGION:getters. */



    /* START REGION:more state manipulators. */

    public void goodHeartbeat()
    {
        agentState = CuiConstant.STATE_UP;
        heartFail = 0;
    }

   /**
   * Method which returns true if an agent event has alraedy been processed at
   * one point or another. To determine this the method will take the event
   * number and compare it against the list of previously seen (i.e. received) events
   * to see if anything matches. If the event has already been processed, this
   * method will return true, otherwise it will return false.
   *
   * @param trapIndex Integer -- the number (or index) of the particular trap which
   * is/was sent/received. This is equivalent to the index that is attached to an
   * agent's agentTrap Object.
   *
   * @return Boolean - true if we have successfully handled a trap previously,
   * otherwise false.
   */
    public boolean hasTrapBeenProcessed(int trapIndex)
    {
        boolean rtnval;
        int index;
        // The ring buffer's contains() method returns the index of the match,
        // if any. So if it returns < zero then it means
        // "trap not previously been seen", and thus return false.
        index = receivedEventBuffer.contains(trapIndex);
        rtnval = ((index < 0) ? false : true);
        return rtnval;
    }

    /**
    * Pass an integer to this method representing a particular trapIndex,
    * and the method will then record trapIndex as received.
    * This prevents future events with this trapIndex received from being logged.
    *
    * @param trapIndex Integer -- the number (or index) of the particular trap which
    * is/was sent/received. This is equivalent to the index that is attached to an
    * agent's agentTrap Object.
    *
    * @return Nothing
    */
    public void receivedTrap(int trapIndex)
    {
        receivedEventBuffer.add(trapIndex);
    }

    /* END REGION:more state manipulators. */


    /**
     * Retrieve all of the data of interest from the image agent, by-value.
     * Return the possible SANAgentTable error code, which may simply mean that
     * the agent is not reachable or the data is out of sync.
     *
     * @return Integer--possible SANAgentTable error code.
     */
    public int refresh()
    {
        // Just return the bottom-line error indicator...
        return (new AgentSnmpTable().getAgentData(this));
    }

    // Reset All "cached" Parameters to their defaults.
    public synchronized void resetCachedParameters()
    {
        // Store the "row-width" of the relevant tables in the agent MIB.
        // Set the initial values to negative numbers until they are known.
        logWidth = -1;
        pdWidth = -1;
        pcWidth = -1;
        fcWidth = -1;
        ssaWidth = -1;
        scsiWidth = -1;
        hostWidth = -1;

        // Store the "first-row" value of the relevant tables in the agent MIB.
        // Set the initial values to negative numbers until they are known.
        logFirstRow = -1;
        pdFirstRow = -1;
        pcFirstRow = -1;
        fcFirstRow = -1;
        ssaFirstRow = -1;
        scsiFirstRow = -1;
        hostFirstRow = -1;
    } // End of resetCachedParameters()



    /**
     * Set the agent state to alive and reset the heartbeat failure count,
     * leaving bootFail untouched.
     */
    public void revive()
    {
          // State is running.
        agentState = CuiConstant.STATE_UP;
        heartFail = 0;
    }
    /* END REGION:state manipulators. */



/* MISC METHODS */
     /* START REGION:Basic setters */

    // Set methods...
    // group: <width>
    public void setChanMapWidth(int argChanMapWidth)
    {
        scsiChanMapWidth = argChanMapWidth;
    }
    // group: <all>
    public void setCom(ImageAgentCom argCom)
    {
        com = argCom;
    }
    // group: <all>
    public void setData(ImageAgentData argData)
    {
        data = argData;
    }
    // group: <index>
    public void setDeviceMapFirstRow(int argDeviceMapFirstRow)
    {
        deviceMapFirstRow = argDeviceMapFirstRow;
    }
    // group: <width>
    public void setDeviceMapWidth(int argDeviceMapWidth)
    {
        deviceMapWidth = argDeviceMapWidth;
    }
    /* END REGION:Basic setters */
    // group: <error>
    public static void setErrorHandler(PathlightError eh)
    {
        ImageAgentStore.error = eh;
    }

    /* START REGION:Basic setters */
    // group: <index>
    public void setFcFirstRow(int rowNum)
    {
        fcFirstRow = rowNum;
    }
    // group: <width>
    public void setFcWidth(int fcWidthIn)
    {
        this.fcWidth = fcWidthIn;
    }

    // group: <index>
    public void setHostFirstRow(int rowNum)
    {
        hostFirstRow = rowNum;
    }
    // group: <width>
    public void setHostWidth(int hostWidthIn)
    {
        this.hostWidth = hostWidthIn;
    }

    // group: <index>
    public void setLogFirstRow(int rowIn)
    {
        this.logFirstRow = rowIn;
    }

    // group: <connData>
    public void setLogPtrFirst(int token, int first)
    {
        String METHOD_NAME = "setLogPtrFirst";
        Integer intToken = new Integer(token);
        LogPointer lp = (LogPointer) logPtrDbase.get(intToken);
        if (lp != null)
        {
            lp.setFirst(first);
            // And put it back into the database.
            logPtrDbase.put(intToken, lp);
        } else {
            // We were sent some sort of bogus Object.
            // Report this with the token.
            String errMsg = "Lookup returned null Object";
            error.errorReport(CuiConstant.LOG_DICTIONARY_ERROR, CNAME,
                           METHOD_NAME, "",errMsg);
        }
    }
    // group: <connData>
    public void setLogPtrLast(int token, int last)
    {
        String METHOD_NAME = "setLogPtrLast";
        Integer intToken = new Integer(token);
        LogPointer lp = (LogPointer) logPtrDbase.get(intToken);
        if (lp != null)
        {
            lp.setLast(last);
            // And put it back into the database.
            logPtrDbase.put(intToken, lp);

        } else {
            // We were sent some sort of bogus Object.
            // Report this with the token.
            String errMsg = "Lookup returned null Object";
            error.errorReport(CuiConstant.LOG_DICTIONARY_ERROR, CNAME,
                           METHOD_NAME, "",errMsg);
        }
    }

    // group: <width>
    public void setLogWidth(int logWidthIn)
    {
        this.logWidth = logWidthIn;
    }

    // group: <index>
    public void setPcFirstRow(int rowNum)
    {
        pcFirstRow = rowNum;
    }
    // group: <width>
    public void setPcWidth(int pcWidthIn)
    {
        this.pcWidth = pcWidthIn;
    }
    // group: <index>
    public void setPdFirstRow(int rowNum)
    {
        pdFirstRow = rowNum;
    }
    // group: <width>
    public void setPdWidth(int pdWidthIn)
    {
        this.pdWidth = pdWidthIn;
    }
    // group: <index>
    public void setScsiFirstRow(int rowNum)
    {
        scsiFirstRow = rowNum;
    }
    // group: <width>
    public void setScsiWidth(int scsiWidthIn)
    {
        this.scsiWidth = scsiWidthIn;
    }

    // group: <index>
    public void setSsaFirstRow(int rowNum)
    {
        ssaFirstRow = rowNum;
    }
    // group: <width>
    public void setSsaWidth(int ssaWidthIn)
    {
        this.ssaWidth = ssaWidthIn;
    }

    public void setState(int stateIn)
    {
        agentState = stateIn;
    }
    /* END REGION:Basic setters */



} // End of class ImageAgentstore
