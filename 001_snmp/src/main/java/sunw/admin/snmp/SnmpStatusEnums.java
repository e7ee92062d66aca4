/*
 * Status codes shared by the SNMP library: the v1 PDU error status, the library's own request
 * status codes (224 and up; 240 and up are internal errors) and the command bytes.
 */
package sunw.admin.snmp;

public interface SnmpStatusEnums {

    // PDU error status (SNMP v1)
    public static final int SnmpStatusNO_ERROR = 0;
    public static final int SnmpStatusTOO_BIG = 1;
    public static final int SnmpStatusNO_SUCH_NAME = 2;
    public static final int SnmpStatusBAD_VALUE = 3;
    public static final int SnmpStatusREAD_ONLY = 4;
    public static final int SnmpStatusGEN_ERR = 5;

    // Library request status
    public static final int SnmpStatusTIMEOUT = 224;
    public static final int SnmpStatusCANCELLED = 225;
    public static final int SnmpStatusPARSE_ERROR = 226;
    public static final int SnmpStatusENCODING_ERROR = 227;
    public static final int SnmpStatusPACKET_OVERFLOW = 228;
    public static final int SnmpStatusEND_OF_TABLE = 229;
    public static final int SnmpStatusPDU_FIXED = 230;
    public static final int SnmpStatusTRY_SPLIT = 231;
    public static final int SnmpStatusTOO_BIG_NO_SPLIT = 232;
    public static final int SnmpStatusINTERNAL_ERROR = 240;
    public static final int SnmpStatusIO_ERROR = 241;
    public static final int SnmpStatusEXCEPTION = 242;

    // Command bytes
    public static final byte SnmpCmdGET = -96;
    public static final byte SnmpCmdGETNEXT = -95;
    public static final byte SnmpCmdRESPONSE = -94;
    public static final byte SnmpCmdSET = -93;
    public static final byte SnmpCmdTRAP = -92;
    public static final byte SnmpCmdGETBULK = -91;
    public static final byte SnmpCmdINFORM = -90;
    public static final byte SnmpCmdWALK = -3;
}
