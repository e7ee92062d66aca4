package sunw.admin.snmp;

import java.io.UnsupportedEncodingException;

/**
 * The class <code>SnmpOutputStream</code> implements methods 
 * to encode/build Java native data into ASN.1 tagged ByteArray. 
 * They consists of the marshalling part of asn.1 marshall/unmarshall
 * of the SNMP executing code.
 *
 * 
 * @version     1.7 97/08/05
 * @see         sunw.admin.snmp.SnmpOctet
 * @see         sunw.admin.snmp.SnmpInputStream
 * @see         sunw.admin.snmp.SnmpDebug
 */
public final class SnmpOutputStream implements SnmpDataTypeEnums {
    private byte[] buf;
    private int pos;
    SnmpOutputStream tmp;

    /**
     * Allocate an octet stream of the given length.
     */
    public
    SnmpOutputStream(int len) {
        buf = new byte[len];
        pos = 0;
    }

    /**
     * Get octet stream byte buffer.
     */
    final public byte[] getBuffer() {
        return buf;
    }

    /**
     * Get current stream length.
     */
    final public int getBufferLen() {
        return pos;
    }

    /**
     * get the extra number of bytes left after encoding.
     * a negative return value indicates that the buffer overflowed.
     */
    final public int getBytesLeft() {
        return buf.length - pos;
    }

    /**
     * Reset
     */
    final public void reset() {
        pos = 0;
    }

    // functions to reset buffer pos for variable binding encoding.
    // so that we can resume the encoding from certain pos.
    final public int getCurrPosition() {
        return pos;
    }

    final public void setCurrPosition(int p) {
        pos = p;
    }

    /**
     * Write a single byte to the octet stream at the curr slot.
     *
     * @param bval The byte value to write
     */
    private final void write(byte bval) throws ArrayIndexOutOfBoundsException {
       try {
          buf[pos++] = bval;
       }
       catch (ArrayIndexOutOfBoundsException e) {
          throw e;
       }
    }
    //---------------------------------------------------------
    // encode routines to encode TLV (Type, Length , Value)
    //---------------------------------------------------------
    /**
     * Encode the ASN.1 Type field to the octet stream.
     *
     * @param type The data type to encode
     */
    public final void asnEncodeType(byte type) throws SnmpException {
       write(type);	
    }

   /**
    * Encode the passed-in length in ASN.1 to the octet stream.
    *
    * @param length The length to encode
    */
    public final void asnEncodeLength(int length) throws SnmpException {

       if (length < 128) {
          write((byte)(length & 0xFF));
       }
       else if (length <= 255) { //255
          write((byte)0x81);
          write((byte)(length & 0xFF));
       }
       else { //2^16 bytes
          write((byte)0x82);
          write((byte)((length >> 8) & 0xFF));
          write((byte)(length & 0xFF));
       }	
    }

   /**
    * Encode a sequence header in ASN.1 to the octet stream.
    *
    * @param type The type of the sequence to encode
    * @param length The length of the sequence to encode
    */
    public final void asnEncodeSequence(byte type, int length) throws SnmpException {
       write(type);
       write((byte)(0x82));
       write((byte)((length >> 8) & 0xFF));
       write((byte)(length & 0xFF));
    }
   //------------------------------------------------------------------
   // encode routines to build TLV (Type, Length , Value) -- TLV Tupple
   //------------------------------------------------------------------
    /**
     * Encode the length in ASN.1 to the octet stream.
     *
     * @param type The type of the sequence to encode
     * @param len The length of the sequence to encode
     */
    public void asnBuildHeader(byte type, int len) throws SnmpException {
        asnEncodeType(type);
        asnEncodeLength(len);
    }

    /**
     * Build a tagged integer as its smallest possible ASN.1 value.
     *
     * @param val The integer value to encode
     */
    public void asnBuildInteger(int val) throws SnmpException {
        int             intsize = 4; //1 bit is for sign

        int             mask = 0xff800000;

        while (((val & mask) == 0x00000000 || ((val & mask) == mask)) &&
            intsize > 1) {
            intsize--;
            val = val << 8;
        }

        // ASN.1 INTEGER tag
        asnBuildHeader(ASN_INTEGER, intsize);
        mask = 0xff000000;
        while (intsize-- > 0) {
            write((byte)((val & mask) >> 24));
            val = val << 8;
        }
    }

    /**
     * Build an unsigned tagged integer as its smallest possible ASN.1 value.
     */
    public void asnBuildUnsignedInteger(byte type, int val)
        throws SnmpException
    {

        int             intsize = 4;

        int             mask = 0xff000000;

        boolean         add_null_byte = false;

        /* see if we need another leading null byte to make
         * the value unsigned.
         */

        if (((byte)((val & mask) >> 24)& 0x80) != 0) {
            intsize++;
            add_null_byte = true;
        }

        /* We can strip out leading bits. */

        mask = 0xff800000;

        while (!add_null_byte &&
            ((val & mask) == 0x00000000 || ((val & mask) == mask)) &&
            intsize > 1) {
            intsize--;
            val = val << 8;
        }

        /* calculate the encoding length */

        asnBuildHeader(type, intsize);

        if (add_null_byte == true) {
            write((byte)0);
            intsize--;
        }

        mask = 0xff000000; 
        while (intsize-- > 0) {
            write((byte)((val & mask) >> 24));
            val = val << 8;
        }
    }

    /**
     * Build an ASN.1 sequence header.
     *
     * @param len The length of the sequence
     */
    public void asnBuildSequence(int len) throws SnmpException {
        // ASN.1 SEQUENCE tag
        asnEncodeSequence((byte) 0x30, len);
    }

    /**
     * Build a tagged String
     *
     * @param str The string value to encode
     */
    public void asnBuildString(String str) throws SnmpException {
      try {
         byte[] bstr = str.getBytes("8859_1");
         // ASN.1 OCTET STRING tag
         asnBuildOctet(ASN_OCTET_STR, bstr);
      }
      catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          throw new SnmpException();
      }
    }

    public void asnBuildOctet(byte type, byte[] str) throws SnmpException
    {
        asnBuildHeader(type, str.length);
        concat(str, str.length);
    }

    /**
     * Build a tagged Oid
     *
     * @param aoid The object Id value to encode
     */
    public void asnBuildObjectId(SnmpOid aoid) throws SnmpException {
       if (tmp == null)
          tmp = new SnmpOutputStream(MAX_OID_LEN);
       int[] oid = aoid.getOidDots();
       int   oidlen = aoid.getOidDotsLength();
       int   oidpos = 0;
       tmp.reset();

       if (oidlen < 2) {
          tmp.write((byte) 0);
          oidlen = 0;
       }
       else {
          tmp.write((byte) (oid[1] + (oid[0] * 40)));
          oidlen -= 2;
          oidpos++;
          oidpos++;
       }

       while (oidlen-- > 0)
        addSubid2Oid(tmp, oid[oidpos++]);

       // ASN.1 OBJECT IDENTIFIER tag
       asnBuildHeader(ASN_OBJECT_ID, tmp.getBufferLen());
       concat(tmp.getBuffer(), tmp.getBufferLen());
    }

   /**
    * add subimated oid value to the oid.
    */
    void addSubid2Oid(SnmpOutputStream os, int subid) throws SnmpException {
        if (subid >= 127) {

            int     len = 0;

            byte    bval = (byte) ((subid >> 28) & 0x7f);

            if (bval != 0) {
                os.write((byte) (bval | 0xffffff80));
                len++;
            }

            for (int i = 4; i > 0; i--) {
                bval = (byte) ((subid >> ((i - 1) * 7)) & 0x7f);
                if (bval != 0 || len != 0 || i == 1) {
                    if (i != 1)
                        os.write((byte) (bval | 0xffffff80));
                    else
                        os.write(bval);
                    len++;
                }
            }
        } else {
            os.write((byte) subid);
        }
   }

    void tmpaddSubid2Oid(SnmpOutputStream os, int subid)
        throws SnmpException
    {
        if (subid >= 127) {
            int mask = 0x0000007F;
            int bits = 0;
            int testmask = 0x0000007F;
            int testbits = 0;
            
            /* find the most signifigant bit set */
            
            while (testmask != 0) {
                if ((subid & testmask) != 0) {
                    mask = testmask;
                    bits = testbits;
                }
                testmask <<= 7;
                testbits += 7;
            }
            while (mask != 0x0000007F) {
                if (mask == 0x01E00000)
                    mask = 0x0FE00000;
                byte b = (byte) (((subid & mask) >> bits) | 0xffffff80);
                os.write(b);
                mask >>= 7;
                bits -= 7;
            }
            os.write((byte) (subid & mask));
        }
        else {
            os.write((byte)subid);
        }
    }

   //------------------------------------
   // encoding routines
   //------------------------------------

    public void concat(byte[] b, int len) throws SnmpException {
       System.arraycopy(b, 0, buf, pos, len);
       pos += len;
    }

   public void buildNullVar(SnmpOid oid) throws SnmpException {
       int startmark = pos;
       asnBuildSequence(0);
       asnBuildObjectId(oid);
       // ASN.1 NULL tag
       asnBuildHeader(ASN_NULL, 0);
       int endmark = pos;
       pos = startmark;
       asnBuildSequence(endmark - startmark - 4);
       pos = endmark;
   }

   public String dumpBuffer(int startIdx) {
      return SnmpDebug.dumpHexBuffer(buf, startIdx, (getBufferLen() - startIdx));
   }

   public void finalize() {
      buf = null;
   }


    // Class constants:
    // - types of object id
    // - constants used to encode/decode objectId.
   public static final byte
       OBJID_MORE = (byte) 0x80,
       OBJID_DATA = (byte) 0x7F;

   public static final int OBJID_MULT = 0x80;
   public static final int OBJID_SHIFT = 7;
   public static final int MAX_OID_LEN = 64;    
   public static final int MAX_SUBID = 0x7FFFFFFF;

   private static final String sccs_id =
           "@(#)SnmpOutputStream.java 1.7 97/08/05 SMI";
   public String getClassVersion() { return sccs_id; }
}
