package sunw.admin.snmp;

/**
 * Base Snmp protocol packet data unit. This is the defines the basic
 * format of the protocol packet, consisting of protocol version, 
 * command and variable lists. Extra features like security is handled
 * by its derived classes. Packet version files are abstracted here,
 * so that other versions like Snmpv2 can be introduced in future.
 * Currently, it is version 1 that is handled by <code>SnmpPduPacket</code>.
 *
 * @see         sunw.admin.snmp.SnmpPeer
 * @see         sunw.admin.snmp.SnmpSession
 * @see         sunw.admin.snmp.SnmpSecurityParameters
 * @see         sunw.admin.snmp.SnmpVone
 */
public abstract class SnmpPduPacket implements SnmpStatusEnums {

    /**
     * I/O stream of the pdu packet.
     */
    protected Object  iostream;
    /**
     * The exact time when the PDU packet is created.
     */
    long createTime;

   /**
    * the snmp command that will be put inside the snmp protocol data unit (pdu)
    */
   protected int cmd;
   /**
    * the raw request id
    */
   protected int requestId;

   /**
    * the error status from the agent response.
    */
   protected int errorStatus;
   /**
    * the offset `1' of the variable binding that caused the error.
    */
   protected int errorIndex;

    //
    // Abstract methods.
    //

    public abstract int getVersion();
    public abstract Object getAuthentication();

    public abstract void constructInitialFrame(SnmpParameters params, int nnonr, int maxrep)
        throws SnmpException;

    public abstract void encodeVarbinds(SnmpVar[] vblist) throws SnmpException;

    /**
     * Parse up to varbindlist. This brings the parsing to the
     * varbind list. Subsequent to this, <code>parseVarbindList</code>
     * is meant to be called to do VALUE decoding.
     *
     * @return the request id this pdu has to repond.
     */
    public abstract int parseRequestId() throws SnmpException;

    /**
      * Parse up to varbindlist. This brings the parsing to the
      * varbind list. Subsequent to this, <code>parseVarbindList</code>
      * is meant to be called to do VALUE decoding.
      */
    public abstract void parseUntilVarbind() throws SnmpException;

    /**
      * Parse the varbind list as a unparsed SnmpVar.
      * Note that SnmpVar is an encapsulation of both oid and value.
      */
    public abstract int parseVarbindList(int count, SnmpVar[] vblist) throws SnmpException;
    public abstract void makePduReady()throws SnmpException;
   
    // 
    // Constructors
    //

    /**
     * Protected constructor.
     */
    protected
    SnmpPduPacket(Object ios) {
        iostream = ios;
        createTime = System.currentTimeMillis();
    }

    /**
     * Get an input stream representation of the object.
     */
    SnmpInputStream getInputStream() {
        return (SnmpInputStream) iostream;
    }

    /**
     * Get an output stream representation of the object.
     */
    SnmpOutputStream getOutputStream() {
        return (SnmpOutputStream) iostream;
    }

   /**
    * get the request id of this pdu.
    *
    * @return the request id of this pdu. 
    */
   final public int getRequestId() {
      return requestId;
   }

   /**
    * get the index `1' of the variable binding that generate error
    * in agent. The position of the variable binding will be returned.
    *
    * @return the error index of this pdu.
    */
   final public int getErrorIndex() {
      return errorIndex;
   }

   /** 
    * get the error status of this pdu.
    *
    * @return the error status of this pdu.
    */
   final public int getErrorStatus() {
      return errorStatus;
   }

   /**
    * get the command of this pdu.
    * 
    * @return the command of this pdu.
    */
   final public int getCommand() {
      return cmd;
   }

   /**
     * Factory service method.
     */
    public static
    SnmpPduPacket
    snmpVersionFactory(SnmpOutputStream os, int version)
        throws SnmpException
    {
        switch (version) {
        case 2:
            throw new SnmpException("Snmp version 2 not supported as yet.");
        case 0:
            return new SnmpVone(os);
        default:
            throw new SnmpException("Invalid Snmp version. ");
        }
    }

    //
    // Get the snmp version of this pdu and cast it to
    // the appropriate derived class.
    //
    public static
    SnmpPduPacket
    snmpVersionFactory(SnmpInputStream is, int version)
        throws SnmpException
    {
        is.asnParseSequence();
        version = is.asnParseInteger();
        switch (version) {
        case 2:
            throw new SnmpException("Snmp version 2 not supported as yet.");
        case 0:
            return new SnmpVone(is);
        default:
            throw new SnmpException("Invalid Snmp version. ");
        }
    }


   /**
    * Encode the vb list. 
    * Encode all list of SnmpVar to the output streax.
    * @param vblist a list of SnmpVar to be encoded to the 
    * output stream.
    */
    public void encodeVarbindList(SnmpVar vblist[])
        throws SnmpException
    {
        SnmpOutputStream os = getOutputStream();
        int recoverPoint = os.getCurrPosition();
        int i = 0;
        try {
            switch (cmd) {
            // get and get-next requests carry null values
            case -96:
            case -95:
                for (i = 0; i < vblist.length; i++) {
                    SnmpVar avar = vblist[i];
                    if (avar != null)
                        avar.encodeWithNull(os);
                }
                break;
            // set request
            case -93:
                for (i = 0; i < vblist.length; i++) {
                    SnmpVar avar = vblist[i];
                    if (avar != null)
                        avar.encodeWithValue(os);
                }
                break;
            default:
                throw new SnmpException("Unsupported snmp command " + cmd);
            }
        }
        catch (ArrayIndexOutOfBoundsException ar) {
            os.setCurrPosition(recoverPoint);
            errorStatus = 228;
            errorIndex = i;
            throw ar;
        }
        catch (SnmpException se) {
           errorStatus = 227;
           errorIndex = i;
           throw se;
        }
    }

   /**
    * Parse and snag the SnmpVar from the input stream.
    * The conventional SnmpVar(SnmpOid, SnmpValue) is then
    * constructed and returned. This avoid numerous creation
    * of SnmpValue. 
    *
    * @return a fully constructed SnmpVar.
    */
   final public SnmpVar parseAndGetSnmpVar() throws SnmpException {
      SnmpInputStream is = getInputStream();
      is.asnParseSequence();

      //
      // poke() operation has to be called after the
      // asnParseObjectId() stuff not before.
      //
      int[] oidBuf = is.asnParseObjectId();
      is.poke();
        
      SnmpOid aoid = new SnmpOid(oidBuf);
      SnmpVar avar = new SnmpVar(aoid);
      avar.decode(is);
      return avar;
   }

    public void finalize() {
	iostream = null;
    }
}
