/*
 * Drives SCSI devices through a remote agent over one TCP socket. Each command is a 22-byte
 * request holding a two-byte LUN and a CDB, and the agent answers with 40-byte blocks carrying
 * status, flags, sense bytes and transfer lengths. sendSCSIcmd dispatches a command index to a
 * private method that fills the shared request array, writes it and calls getResponse, which reads
 * the status block and, for INQUIRY, MODE SENSE and READ BUFFER, the data that follows into the
 * matching public buffer. Commands that carry host data (WRITE BUFFER, MODE SELECT) take several
 * rounds: a reply names how many bytes the agent wants, the bytes are sent, and another status
 * block is read. The socket, the request, response and data arrays, and the 'sent' and
 * 'waitingForResponse' flags are shared instance state, so connectSCSIcom must succeed first and
 * two commands in progress at once would overwrite each other's buffers.
 */
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;

//
// The Class 'SCSIcom' handles communication with the Remote Tape Server
//
public class SCSIcom {
	/**
	 * getResponse sets this socket's read timeout at the start of each call: 90 seconds when a
	 * status block is awaited first, and 10 seconds when a data command begins in the data path.
	 */
	private Socket agentSocket;
	/**
	 * Every request, firmware chunk and parameter list goes through this buffered stream, so each
	 * write is followed by flush() before a reply is awaited; otherwise the bytes could sit in the
	 * buffer while getResponse blocks.
	 */
	private BufferedOutputStream outToAgent;
	private BufferedInputStream inFromAgent;
	/**
	 * When true, getResponse starts by reading one status block with the 90-second timeout, and
	 * callers set it just before calling. Commands that return data (INQUIRY, MODE SENSE, READ
	 * BUFFER) leave it false, so getResponse reads their first status block inside its data path
	 * instead. getResponse always leaves it false when it returns after a read.
	 */
	private boolean waitingForResponse = false;
	/**
	 * Length announced in the status block of the last data command. It is reset to 0 at the start
	 * of every getResponse call, and getGatewayCfg and setPageDefaults read it afterwards as the
	 * number of bytes received.
	 */
	private int xferLen = 0;
	/**
	 * Filled by getCachingParams from the caching mode page and from the list of page codes the
	 * device reported.
	 */
	public CacheParameter curCacheParameters = new CacheParameter();
	/**
	 * Markers kept in 'sent' alongside real opcodes. They are all negative, and no opcode used
	 * here casts to any of them; 0xC0, for example, becomes -64.
	 */
	static final byte SENT_NOTHING = -1;
	static final byte SENT_DATA = -2;
	static final byte SENT_FORMAT = -3;
	static final byte SENT_ERROR = -10;
	/**
	 * Holds either the opcode of the command last sent or one of the SENT_ markers. getResponse
	 * branches on it to decide whether data follows the status block. It overwrites it with
	 * SENT_NOTHING after a completed transfer or with SENT_ERROR on failure, and callers test for
	 * that after getResponse returns.
	 */
	private byte sent = SENT_NOTHING;
	//
	// Command Index
	static final byte CONNECT = 1;
	/**
	 * The command indexes from CONNECT to DO_RESET are the values sendSCSIcmd switches on; any
	 * other value yields ERR_BAD_CMD.
	 */
	static final byte DISCONNECT = 2;
	static final byte SEND_INQUIRY = 3;
	static final byte SEND_FIRMWARE = 4;
	static final byte FORMAT_DEVICE = 5;
	static final byte CHECK_FORMAT = 6;
	static final byte GET_CACHING_PARAMS = 7;
	static final byte SET_CACHING_PARAMS = 8;
	static final byte SET_PAGE_DEFAULTS = 9;
	static final byte GET_GATEWAY_CFG = 10;
	static final byte SET_GATEWAY_CFG = 11;
	static final byte DO_TEST_UNIT_READY = 12;
	static final byte DO_RESET = 13;

	//
	// SCSI Command (CDB)
	static final byte SCSI_CMD_TESTUNITREADY = (byte) 0x00;
	/**
	 * CDB opcode bytes; each is placed in REQUEST_CDB_0 and, in most methods, also recorded in
	 * 'sent'.
	 */
	static final byte SCSI_CMD_SENSE = (byte) 0x03;
	static final byte SCSI_CMD_FORMAT = (byte) 0x04;
	static final byte SCSI_CMD_INQUIRY = (byte) 0x12;
	static final byte SCSI_CMD_MODE_SELECT = (byte) 0x15;
	static final byte SCSI_CMD_RESERVE = (byte) 0x16;
	static final byte SCSI_CMD_RELEASE = (byte) 0x17;
	static final byte SCSI_CMD_MODE_SENSE = (byte) 0x1A;
	static final byte SCSI_CMD_LOAD_UNLOAD = (byte) 0x1B;
	static final byte SCSI_CMD_WRITEBUF = (byte) 0x3B;
	static final byte SCSI_CMD_READBUF = (byte) 0x3C;
	static final byte SCSI_CMD_MODE_SENSE_10 = (byte) 0x5A;
	static final byte SCSI_CMD_RESET = (byte) 0xC0;
	//
	// Return values of functions
	static final byte OK = 0;
	/**
	 * Result codes returned by the command methods and by sendSCSIcmd. OK is 0, so the rc0 | rc1
	 * checks elsewhere compare an OR of two 0/1 error flags against it.
	 */
	static final byte ERR_CONNECTING = 1;
	static final byte FORMAT_NOT_DONE = 2;
	//
	static final byte ERR_NO_FILE = 10;
	static final byte ERR_ALREADY_RESERVED = 11;
	static final byte ERR_FORMATTING = 12;
	static final byte ERR_DOWNLOADING_FW = 13;
	static final byte ERR_BAD_CACHEPG = 14;
	static final byte ERR_DOWNLOADING_FILE = 15;
	static final byte ERR_OPENING_DOWNLOAD_FILE = 16;
	// 
	// Firmware download error-codes
	static final byte ERR_FWDOWNLOAD_FSE = 17; static final byte ERR_FWDOWNLOAD_FRS = 18;
	/**
	 * sendFirmware returns these when the last reply carries sense key 0x04. ASC 0x73 with ASCQ
	 * 0x04 gives the first code, and ASC 0x83 with ASCQ 0x01 to 0x08 gives the rest in declaration
	 * order.
	 */
	static final byte ERR_FWDOWNLOAD_NSP = 19; static final byte ERR_FWDOWNLOAD_FOP = 20;
	static final byte ERR_FWDOWNLOAD_FWR = 21; static final byte ERR_FWDOWNLOAD_BTL = 22;
	static final byte ERR_FWDOWNLOAD_BCS = 23; static final byte ERR_FWDOWNLOAD_MAF = 24;
	static final byte ERR_FWDOWNLOAD_DTH = 25;
	//
	static final byte ERR_UNIT_NOT_READY = 26;
	static final byte ERR_UNIT_NOT_RESET = 27;
	static final byte DEVICE_IS_GATEWAY = 28;
	static final byte DEVICE_IS_ROUTER = 29;
	static final byte DEVICE_IS_OURS = 30;
	//
	static final byte ERR_BAD_CMD = 100;
	static final byte ERR_SEND_INQUIRY = 101;
	static final byte ERR_SEND_WRITE_BUF = 102;
	static final byte ERR_SEND_FORMAT = 103;
	static final byte ERR_SEND_RESERVE = 104;
	static final byte ERR_SEND_SENSE = 105;
	static final byte ERR_SEND_RELEASE = 106;
	static final byte ERR_SEND_MODESENSE = 107;
	static final byte ERR_SEND_MODESELECT = 108;
	static final byte ERR_SEND_CACHEPARAMS = 109;
	static final byte ERR_SEND_READ_BUF = 110;
	static final byte ERR_SEND_FWDOWNLOAD_CDB = 111;
	static final byte ERR_SEND_NO_FW = 112;
	static final byte ERR_SEND_TUR_CDB = 113;
	static final byte ERR_SEND_LUL_CDB = 114;
	static final byte ERR_TAPE_DEV_LOADED = 115;
	static final byte ERR_SEND_RESET_CDB = 116;
	//
	//
	static final int REQUEST_STRUCTURE_SIZE = 22;

	//
	private byte[] request = new byte[REQUEST_STRUCTURE_SIZE];
	//
	static final int REQUEST_LUN_HI = 0;
	/**
	 * The request is 22 bytes: the LUN big-endian in bytes 0 and 1 (LUN 0x0102 gives 0x01, 0x02),
	 * then 16 CDB bytes, then 4 reserved bytes. One request array serves every command, and each
	 * builder sets only the CDB bytes its command uses, so later CDB bytes keep whatever an
	 * earlier command wrote.
	 */
	static final int REQUEST_LUN_LO = 1;
	//
	static final int REQUEST_CDB_0 = 2;
	static final int REQUEST_CDB_1 = 3;
	static final int REQUEST_CDB_2 = 4;
	static final int REQUEST_CDB_3 = 5;
	static final int REQUEST_CDB_4 = 6;
	static final int REQUEST_CDB_5 = 7;
	static final int REQUEST_CDB_6 = 8;
	static final int REQUEST_CDB_7 = 9;
	static final int REQUEST_CDB_8 = 10;
	static final int REQUEST_CDB_9 = 11;
	static final int REQUEST_CDB_10 = 12;
	static final int REQUEST_CDB_11 = 13;
	static final int REQUEST_CDB_12 = 14;
	static final int REQUEST_CDB_13 = 15;
	static final int REQUEST_CDB_14 = 16;
	static final int REQUEST_CDB_15 = 17;
	//
	static final int REQUEST_RSVD_0 = 18;
	static final int REQUEST_RSVD_1 = 19;
	static final int REQUEST_RSVD_2 = 20;
	static final int REQUEST_RSVD_3 = 21;
	//
	//
	static final int RESPONSE_SIZE = 40;
	/**
	 * Holds the latest status block from the agent. After a data command it holds the block read
	 * after the data, not the one before it.
	 */
	public byte[] response = new byte[RESPONSE_SIZE];
	//
	static final int RESPONSE_STATUS = 0;
	/**
	 * A status block has the SCSI status in byte 0 and flag bits in byte 1. From byte 8 it holds
	 * either a 4-byte transfer length, whose top bit is masked off when read, or sense data.
	 */
	static final int RESPONSE_FLAGS = 1;
	static final int RESPONSE_SENSELEN = 2;
	static final int RESPONSE_UNUSED = 3;
	static final int RESPONSE_RSVD = 4;
	static final int RESPONSE_DATA = 8;
	/**
	 * The sense key, ASC and ASCQ sit 2, 12 and 13 bytes past RESPONSE_DATA, which are their
	 * places in fixed-format SCSI sense data. getFormatProgress masks the sense-key byte with
	 * 0x0f, while sendFirmware compares the whole byte.
	 */
	static final int RESPONSE_DATA_SENSEKEY = 10;
	static final int RESPONSE_DATA_ASC = 20;
	static final int RESPONSE_DATA_ASCQ = 21;
	// 
	// Response Status Values
	static final byte RESPSTAT_GOOD = 0x00;
	/**
	 * Standard SCSI status byte values. GOOD is checked by comparing against OK (0), and CHECK
	 * CONDITION and RESERVATION CONFLICT are tested by name.
	 */
	static final byte RESPSTAT_CHK_CONDITION = 0x02;
	static final byte RESPSTAT_CONDITION_MET = 0x04;
	static final byte RESPSTAT_BUSY = 0x08;
	static final byte RESPSTAT_INTERMED_COND = 0x14;
	static final byte RESPSTAT_RESERVE_CONFLICT = 0x18;
	static final byte RESPSTAT_QUEUE_FULL = 0x28;
	// 
	// Response flag Values
	static final byte RESPFLAG_STATVALID = 0x01;
	static final byte RESPFLAG_SENSEDATA = 0x02;
	/**
	 * DATATOHOST means the agent will send, after this block, the number of bytes given at
	 * RESPONSE_DATA. DATAFROMHOST means it expects that many bytes from the host before its next
	 * block.
	 */
	static final byte RESPFLAG_DATATOHOST = 0x10;
	static final byte RESPFLAG_DATAFROMHOST = 0x20;
	//
	public byte[] mode_parameter_list = new byte[40];
	//
	// MODE_PARAMETER_LIST structure
	static final byte MPLIST_HDR_LEN = 4;
	/**
	 * A mode parameter list starts with a 4-byte header. The fixed offsets in setCachingParams and
	 * setPageDefaults assume one 8-byte block descriptor follows it, which puts the first page at
	 * byte 12.
	 */
	static final byte MPLIST_DATABLK_LEN = 8;
	static final byte MPLIST_CACHEPAGE_LEN = 20;
	// List Header Structure
	static final byte MPLIST_HDR_DATALEN = 0;
	static final byte MPLIST_HDR_MEDTYPE = 1;
	static final byte MPLIST_HDR_WPDPOUA = 2;
	static final byte MPLIST_HDR_BLKDESCLEN = 3;
	// Cache Page
	static final byte MPLIST_PAGE_CODE = 0;
	static final byte MPLIST_PAGE_LEN = 1;
	/**
	 * These offsets count from the cache page's page-code byte. WCE, MF and RCD share byte 2 as
	 * bits 0x04, 0x02 and 0x01, and DRRP is the high nibble and WRP the low nibble of byte 3. Each
	 * two-byte field is stored most significant byte first.
	 */
	static final byte MPLIST_CACHE_WCE = 2;
	static final byte MPLIST_CACHE_MF = 2;
	static final byte MPLIST_CACHE_RCD = 2;

	static final byte MPLIST_CACHE_DRRP = 3;
	static final byte MPLIST_CACHE_WRP = 3;

	static final byte MPLIST_CACHE_DPFTL_MSB = 4;
	static final byte MPLIST_CACHE_DPFTL_LSB = 5;
	static final byte MPLIST_CACHE_MINPF_MSB = 6;
	static final byte MPLIST_CACHE_MINPF_LSB = 7;
	static final byte MPLIST_CACHE_MAXPF_MSB = 8;
	static final byte MPLIST_CACHE_MAXPF_LSB = 9;
	static final byte MPLIST_CACHE_MPFC_MSB = 10;
	static final byte MPLIST_CACHE_MPFC_LSB = 11;

	static final byte MPLIST_CACHE_NUM_SEGS = 13;

	//
	static final int INQUIRY_RESPONSE_SIZE = 157;
	/**
	 * Receives INQUIRY data. Its 157-byte size matches the 0x9d allocation length that sendInquiry
	 * requests, and it caps the transfer in getResponse.
	 */
	public byte[] inquiryResponse = new byte[INQUIRY_RESPONSE_SIZE];
	static final int INQRESP_DEVICE_TYPE = 0;
	static final int INQRESP_RBM_DTM = 1;
	static final int INQRESP_VERSION = 2;
	static final int INQRESP_RDF = 3;

	static final int INQRESP_ADDLEN = 4;

	static final int INQRESP_RSVD_0 = 5;
	static final int INQRESP_RSVD_1 = 6;

	static final int INQRESP_OPTIONS = 7;

	/**
	 * Byte offsets into inquiryResponse; only INQRESP_DEVICE_TYPE is read, in sendSCSIcmd.
	 */
	static final int INQRESP_VENDOR_ID = 8;
	static final int INQRESP_PRODUCT_ID = 16;
	static final int INQRESP_PROD_REV_LEVEL = 32;

	//
	static final int XFER_BUFFER_SIZE = 32768;
	/**
	 * Shared by the gateway configuration transfers and the firmware download, which streams file
	 * chunks through it, so a download overwrites any configuration held here.
	 */
	public byte[] xferBuf = new byte[XFER_BUFFER_SIZE];
	/**
	 * Number of valid bytes in xferBuf. getGatewayCfg sets it to the length received, and
	 * setGatewayCfg uses it as the WRITE BUFFER parameter list length.
	 */
	public int fileLenInXferBuf = 0;

	// This method establishes the socket the server is Listening on,
	public int connectSCSIcom(String agentIP) {
		// Any exception, such as an unknown host or a refused connection, is printed and mapped to
		// ERR_CONNECTING. The streams that every later command writes and reads are created only
		// after the socket connects.
		try {
			agentSocket = new Socket(agentIP, 52787);
			if (agentSocket.getPort() != 52787) {
				return ERR_CONNECTING;
			}
			outToAgent = new BufferedOutputStream(agentSocket.getOutputStream());
			inFromAgent = new BufferedInputStream(agentSocket.getInputStream());
			return OK;
		} catch (Exception e) {
			System.out.println("Error in connectSCSIcom():\n" + e);
			return ERR_CONNECTING;
		}
	}

	// Close the streams and the socket to the Tape Agent
	public void disconnectSCSIcom() {
		// Needs a prior successful connectSCSIcom, since the stream and socket fields are assigned
		// only there. Close errors are printed, not returned.
		try {
			outToAgent.close();
			inFromAgent.close();
			agentSocket.close();
		} catch (IOException e) {
			System.out.println("Error in disconnectSCSIcom():\n" + e);
		}
	}

	// Issue an initiator Hard reset and ensure the device is reset
	private int doReset(int lun) {
		// Builds a 10-byte CDB with opcode 0xC0 and all other bytes zero; the agent's status block
		// alone carries the outcome.
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_RESET;
		request[REQUEST_CDB_1] = 0x00; // Reserved
		request[REQUEST_CDB_2] = 0x00; // Reserved
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = 0x00;
		request[REQUEST_CDB_5] = 0x00;
		request[REQUEST_CDB_6] = 0x00;
		request[REQUEST_CDB_7] = 0x00;
		request[REQUEST_CDB_8] = 0x00;
		request[REQUEST_CDB_9] = 0x00;
		//
		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, Sending Reset CDB:\n" + e);
			return ERR_SEND_RESET_CDB;
		}
		// Recording the opcode makes getResponse return right after the status block, because 0xC0
		// is not one of its data commands. The flag makes getResponse read that block first.
		sent = SCSI_CMD_RESET;
		waitingForResponse = true;
		getResponse();
		if (sent == SENT_ERROR) {
			System.out.println("Error, Incorrect Reset CDB");
			return ERR_SEND_RESET_CDB;
		}
		// Status 0 is SCSI GOOD; any other status, such as CHECK CONDITION, means the reset was
		// not confirmed.
		if (response[RESPONSE_STATUS] == OK) {
			return OK;
		} else
			return ERR_UNIT_NOT_RESET;
	}

	// Returns ERR_UNIT_NOT_READY if doTestUnitReady command does not return a GOOD status
	private int doTestUnitReady(int lun) {
		// Same exchange as doReset with opcode 0x00. A GOOD status gives OK, any other status
		// gives ERR_UNIT_NOT_READY, and a read failure gives ERR_SEND_TUR_CDB.
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_TESTUNITREADY;
		request[REQUEST_CDB_1] = 0x00; // Reserved
		request[REQUEST_CDB_2] = 0x00; // Reserved
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = 0x00;
		request[REQUEST_CDB_5] = 0x00;
		request[REQUEST_CDB_6] = 0x00;
		request[REQUEST_CDB_7] = 0x00;
		request[REQUEST_CDB_8] = 0x00;
		request[REQUEST_CDB_9] = 0x00;
		//
		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, Sending Test Unit Ready CDB:\n" + e);
			return ERR_SEND_TUR_CDB;
		}
		sent = SCSI_CMD_TESTUNITREADY;
		waitingForResponse = true;
		getResponse();
		if (sent == SENT_ERROR) {
			System.out.println("Error, Incorrect Test Unit Read CDB");
			return ERR_SEND_TUR_CDB;
		}
		if (response[RESPONSE_STATUS] == OK) {
			return OK;
		} else
			return ERR_UNIT_NOT_READY;
	}

	// Tell the tape drive to perform a format operation
	private int formatDevice(int lun) {
		// Runs two exchanges in order: RESERVE the unit, then FORMAT it. The reservation is not
		// released here; getFormatProgress releases it once the sense data no longer reports the
		// format as running or failed.
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_RESERVE;
		request[REQUEST_CDB_1] = 0x00; // Reserved
		request[REQUEST_CDB_2] = 0x00; // Reserved
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = 0x00;
		request[REQUEST_CDB_5] = 0x00;

		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, RESERVE:\n" + e);
			return ERR_SEND_RESERVE;
		}
		waitingForResponse = true;
		getResponse();
		// RESERVATION CONFLICT (0x18) means another initiator holds the unit; it is reported
		// separately, before the general check.
		if (response[RESPONSE_STATUS] == RESPSTAT_RESERVE_CONFLICT) {
			return ERR_ALREADY_RESERVED;
		}
		// rc0 is 1 unless the status is GOOD, and rc1 is 1 unless the status-valid flag is set.
		// Their OR is 0, equal to OK, only when both hold.
		int rc0 = ((response[RESPONSE_STATUS] == OK) ? 0 : 1);
		int rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_STATVALID) != 0) ? 0 : 1;
		if ((rc0 | rc1) != OK)
			return ERR_SEND_RESERVE;
		//
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		// FORMAT UNIT with all option bytes zero, so no parameter list follows. Only the reply's
		// status and status-valid flag are checked, and getFormatProgress reports later progress.
		request[REQUEST_CDB_0] = SCSI_CMD_FORMAT;
		request[REQUEST_CDB_1] = 0x00; // Reserved
		request[REQUEST_CDB_2] = 0x00; // Reserved
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = 0x00;
		request[REQUEST_CDB_5] = 0x00;

		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, send Format:\n" + e);
			return ERR_SEND_FORMAT;
		}
		waitingForResponse = true;
		getResponse();
		rc0 = ((response[RESPONSE_STATUS] == OK) ? 0 : 1);
		rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_STATVALID) != 0) ? 0 : 1;
		if ((rc0 | rc1) != OK)
			return ERR_SEND_FORMAT;
		//
		return OK;
	}

	// Perform an SCSI MODE SENSE command to retrieve the cache parameters from the device
	private int getCachingParams(int lun) {
		// A fresh 300-byte list is allocated on every call, and getResponse checks the announced
		// length against this size. The new array replaces the public field, so references taken
		// earlier still see the old contents.
		mode_parameter_list = new byte[300];
		// 255 is the largest value the one-byte allocation length of the 6-byte MODE SENSE CDB can
		// hold.
		int paramListLen = 255;
		//
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_MODE_SENSE;
		request[REQUEST_CDB_1] = 0x00;
		// Page code 0x3f with page control 0 asks for the current values of all pages.
		request[REQUEST_CDB_2] = 0x3f;
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = (byte) (paramListLen & 0xff);
		request[REQUEST_CDB_5] = 0x00;
		//
		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error sending MODE SENSE:\n" + e);
			return ERR_SEND_MODESENSE;
		}
		sent = SCSI_CMD_MODE_SENSE;
		// waitingForResponse stays false, so getResponse reads the status block, the mode data
		// into mode_parameter_list and the closing status, all in its data path.
		getResponse();
		if (sent == SENT_ERROR)
			return ERR_SEND_MODESENSE;
		//
		// Parse the MODE_PARAMETER_LIST and get the Cache Page information
		//
		int datalen = 0;
		// Mode data length from header byte 0, read as unsigned 0 to 255; the page scan stops once
		// its offset reaches this value.
		datalen = (datalen | (mode_parameter_list[MPLIST_HDR_DATALEN] & 0xff));
		int blkdesclen = mode_parameter_list[MPLIST_HDR_BLKDESCLEN];
		// Pages start after the 4-byte header and the block descriptors; with one 8-byte
		// descriptor the first page is at byte 12.
		int pageOffset = MPLIST_HDR_LEN + blkdesclen;
		int i;
		// Entries 0 to 10 of availPages are cleared first, so only the pages present in this reply
		// end up marked.
		for (i = 0; i <= 10; i++)
			curCacheParameters.availPages[i] = false;
		byte pagecode;
		while (pageOffset < datalen) {
			// The low 6 bits of a page's first byte hold its page code; the top two bits are flags
			// and are dropped.
			pagecode = (byte) (mode_parameter_list[pageOffset] & 0x3f);
			if (pagecode == CacheParameter.PAGE00)
				curCacheParameters.availPages[CacheParameter.PAGE00] = true;
			else if (pagecode == CacheParameter.PAGE01)
				curCacheParameters.availPages[CacheParameter.PAGE01] = true;
			else if (pagecode == CacheParameter.PAGE02)
				curCacheParameters.availPages[CacheParameter.PAGE02] = true;
			else if (pagecode == CacheParameter.PAGE04)
				curCacheParameters.availPages[CacheParameter.PAGE04] = true;
			else if (pagecode == CacheParameter.PAGE07)
				curCacheParameters.availPages[CacheParameter.PAGE07] = true;
			else if (pagecode == CacheParameter.PAGE0A)
				curCacheParameters.availPages[CacheParameter.PAGE0A] = true;
			else if (pagecode == CacheParameter.PAGE08) {
				// Caching page fields are decoded relative to pageOffset. For example, a byte 2 of
				// 0x05 gives wce true, mf false and rcd true.
				curCacheParameters.availPages[CacheParameter.PAGE08] = true;
				if ((mode_parameter_list[pageOffset + MPLIST_CACHE_WCE] & 0x04) > 0)
					curCacheParameters.wce = true;
				else
					curCacheParameters.wce = false;
				if ((mode_parameter_list[pageOffset + MPLIST_CACHE_MF] & 0x02) > 0)
					curCacheParameters.mf = true;
				else
					curCacheParameters.mf = false;
				if ((mode_parameter_list[pageOffset + MPLIST_CACHE_RCD] & 0x01) > 0)
					curCacheParameters.rcd = true;
				else
					curCacheParameters.rcd = false;
				// Byte 3 packs two 4-bit priorities: 0x32 gives drrp 3 and wrp 2.
				curCacheParameters.drrp = (byte) ((mode_parameter_list[pageOffset + MPLIST_CACHE_DRRP] >>> 4) & 0x0f);
				curCacheParameters.wrp = (byte) (mode_parameter_list[pageOffset + MPLIST_CACHE_WRP] & 0x0f);
				curCacheParameters.dpftl_msb = mode_parameter_list[pageOffset + MPLIST_CACHE_DPFTL_MSB] & 0xff;
				curCacheParameters.dpftl_lsb = mode_parameter_list[pageOffset + MPLIST_CACHE_DPFTL_LSB] & 0xff;
				curCacheParameters.minpf_msb = mode_parameter_list[pageOffset + MPLIST_CACHE_MINPF_MSB];
				curCacheParameters.minpf_lsb = mode_parameter_list[pageOffset + MPLIST_CACHE_MINPF_LSB];
				curCacheParameters.maxpf_msb = mode_parameter_list[pageOffset + MPLIST_CACHE_MAXPF_MSB];
				curCacheParameters.maxpf_lsb = mode_parameter_list[pageOffset + MPLIST_CACHE_MAXPF_LSB];
				curCacheParameters.maxpfc_msb = mode_parameter_list[pageOffset + MPLIST_CACHE_MPFC_MSB];
				curCacheParameters.maxpfc_lsb = mode_parameter_list[pageOffset + MPLIST_CACHE_MPFC_LSB];
				curCacheParameters.cachesegs = mode_parameter_list[pageOffset + MPLIST_CACHE_NUM_SEGS];
			}
			// Each page is a code byte, a length byte, then that many bytes, so the next page
			// begins length + 2 bytes further on. A page at 12 with length 0x12 (18) is followed
			// by one at 32.
			pageOffset = pageOffset + (mode_parameter_list[pageOffset + 1] & 0xff) + 2;
		}
		// OK is returned even when no caching page was found; availPages then shows the caching
		// page as absent.
		return OK;
	} // end getCachingParams()

	// Issue a REQUEST SENSE command to get the Format Progress
	private int getFormatProgress(int lun) {
		// Sends REQUEST SENSE and reads the sense bytes out of the status block; any status other
		// than GOOD gives ERR_SEND_SENSE.
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_SENSE;
		request[REQUEST_CDB_1] = 0x00; // Reserved
		request[REQUEST_CDB_2] = 0x00; // Reserved
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = 0x00;
		request[REQUEST_CDB_5] = 0x00;

		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, REQUEST SENSE:\n" + e);
			return ERR_SEND_SENSE;
		}
		waitingForResponse = true;
		getResponse();
		byte senseKey;
		if (response[RESPONSE_STATUS] == OK) {
			// Sense key 2 (NOT READY) with ASC/ASCQ 04/04 returns FORMAT_NOT_DONE, and with 31/01
			// returns ERR_FORMATTING. Both return at once and keep the reservation taken by
			// formatDevice.
			if ((response[RESPONSE_DATA_SENSEKEY] & 0x0f) == 0x02) {
				if ((response[RESPONSE_DATA_ASC] == 0x04) && (response[RESPONSE_DATA_ASCQ] == 0x04))
					return FORMAT_NOT_DONE;
				if ((response[RESPONSE_DATA_ASC] == 0x31) && (response[RESPONSE_DATA_ASCQ] == 0x01))
					return ERR_FORMATTING;
			} else
				senseKey = response[RESPONSE_DATA_SENSEKEY];
			//
			// Lastly, we need to RELEASE the device
			request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
			// Any other sense, including NOT READY with other codes, arrives here, and the
			// reservation taken by formatDevice is released. OK then needs GOOD status and the
			// status-valid flag on the release reply.
			request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
			request[REQUEST_CDB_0] = SCSI_CMD_RELEASE;
			request[REQUEST_CDB_1] = 0x00; // Reserved
			request[REQUEST_CDB_2] = 0x00; // Reserved
			request[REQUEST_CDB_3] = 0x00;
			request[REQUEST_CDB_4] = 0x00;
			request[REQUEST_CDB_5] = 0x00;
			try {
				outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
				outToAgent.flush();
			} catch (IOException e) {
				System.out.println("Error, RELEASE:\n" + e);
				return ERR_SEND_RELEASE;
			}
			waitingForResponse = true;
			getResponse();
			int rc0 = response[RESPONSE_STATUS] == OK ? 0 : 1;
			int rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_STATVALID) != 0) ? 0 : 1;
			if ((rc0 | rc1) != OK)
				return ERR_SEND_RELEASE;
			//
			// If we made it this far without error then the Format is presumably done
			//
			return OK;
		} else
			return ERR_SEND_SENSE;
	}

	// Request up to XFER_BUFFER_SIZE bytes from the Gateway.
	private int getGatewayCfg(int lun) {
		// The allocation length 0x008000, split over three CDB bytes, equals 32768, the size of
		// xferBuf.
		byte allocLen_msb = (byte) 0x00;
		byte allocLen_mid = (byte) 0x80;
		byte allocLen_lsb = (byte) 0x00;
		//
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_READBUF;
		// READ BUFFER in mode 2 (data) from buffer 0 at offset 0.
		request[REQUEST_CDB_1] = 0x02; // Mode: data
		request[REQUEST_CDB_2] = 0x00; // Buffer ID == 0
		request[REQUEST_CDB_3] = 0x00; // Buffer offset
		request[REQUEST_CDB_4] = 0x00;
		request[REQUEST_CDB_5] = 0x00;
		request[REQUEST_CDB_6] = allocLen_msb;
		request[REQUEST_CDB_7] = allocLen_mid;
		request[REQUEST_CDB_8] = allocLen_lsb;
		request[REQUEST_CDB_9] = 0x00;
		//
		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, Sending Read Buffer CDB:\n" + e);
			return ERR_SEND_READ_BUF;
		}
		sent = SCSI_CMD_READBUF;
		// With waitingForResponse false, the status, the data into xferBuf and the closing status
		// are all read in getResponse's data path. 'response' then holds the closing block that is
		// checked below.
		getResponse();
		if (sent == SENT_ERROR)
			return ERR_SEND_READ_BUF;
		int rc0 = response[RESPONSE_STATUS] == OK ? 0 : 1;
		int rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_STATVALID) > 0) ? 0 : 1;
		if ((rc0 | rc1) != OK)
			return ERR_SEND_READ_BUF;
		// An empty transfer counts as a failure; otherwise the received length becomes the valid
		// size of xferBuf.
		if (xferLen == 0)
			return ERR_SEND_READ_BUF;
		fileLenInXferBuf = xferLen;
		return OK;
	} // end getGatewayCfg()

	//
	// Reads the 'response' array and, for INQUIRY, MODE SENSE and READ BUFFER, the data
	// transfer that follows it. After a successful data transfer 'sent' is set to '-1';
	// for other commands it is left unchanged. On read errors or a bad status 'sent' is
	// set to 'SENT_ERROR'.
	//
	private void getResponse() {
		// Per-exchange state: firstResponse is set once the status block before the data is read,
		// gotData while a read has just returned bytes, and finalResponse once the closing status
		// block is read.
		boolean firstResponse = false;
		boolean finalResponse = false;
		boolean gotData = false;

		// Set by whichever branch runs first in this call, so the timeout is applied once per call
		// rather than before every read.
		boolean setTimeout = false;
		// bufidx is where the next piece of data lands, and bytesLeftToRead counts down from the
		// announced length; partial reads are joined by advancing bufidx.
		int retsz = 0, bufidx = 0;
		int bytesLeftToRead = 0;
		//
		xferLen = 0;
		//
		while (true) {
			// Each pass does at most one read. The loop ends through the returns inside the
			// branches, the final else below, or the finalResponse/SENT_ERROR check at the bottom.
			if (waitingForResponse == true) {
				if (setTimeout == false) {
					try {
						agentSocket.setSoTimeout(90 * 1000); // Set initial read timeout to 90 secs
						setTimeout = true;
					} catch (IOException e) {
						waitingForResponse = false;
						System.out.println("Error setting 'read' timeout");
						sent = SENT_ERROR;
						return;
					}
				}
				// Start reading the Response after a Request has been sent.
				try {
					// Any positive count ends this wait. End of stream is turned into an
					// IOException, so it is handled like any other read error.
					int rd = inFromAgent.read(response, 0, RESPONSE_SIZE);
					if (rd > 0)
						waitingForResponse = false;
					else if (rd < 0)
						throw new IOException("End of stream from agent");
				} catch (IOException e) {
					waitingForResponse = false;
					System.out.println("Error, reading Server Response:\n" + e);
					sent = SENT_ERROR;
					return;
				}
			} else if ((sent == SCSI_CMD_INQUIRY) | (sent == SCSI_CMD_MODE_SENSE) | (sent == SCSI_CMD_READBUF)) {
				if (setTimeout == false) {
					try {
						// Data commands wait at most 10 seconds per read, unless a timeout was
						// already set earlier in this call.
						agentSocket.setSoTimeout(10 * 1000); // Set subsequent read timeout to 10 secs
						setTimeout = true;
					} catch (IOException e) {
						System.out.println("Error setting 'Thread read' timeout");
						return;
					}
				}
				try {
					if (!firstResponse) {
						// This is the status block before the data; a non-GOOD status marks the
						// exchange as failed.
						int rd = inFromAgent.read(response, 0, RESPONSE_SIZE);
						if (rd < 0)
							throw new IOException("End of stream from agent");
						if (rd > 0) {
							if (response[RESPONSE_STATUS] == OK) {
								if ((response[RESPONSE_FLAGS] & RESPFLAG_DATATOHOST) > 0) {
									xferLen = 0;
									// The transfer length is the 4 bytes at RESPONSE_DATA, most
									// significant first, with the top bit cleared so the int stays
									// non-negative. For example, bytes 00 00 80 00 give 32768.
									xferLen = (xferLen | ((response[RESPONSE_DATA + 0] & 0x7f) << 24));
									xferLen = (xferLen | ((response[RESPONSE_DATA + 1] & 0xff) << 16));
									xferLen = (xferLen | ((response[RESPONSE_DATA + 2] & 0xff) << 8));
									xferLen = (xferLen | (response[RESPONSE_DATA + 3] & 0xff));
									bytesLeftToRead = xferLen;
									// A length larger than the destination buffer is rejected
									// before any data is read, because the reads below write
									// straight into that array.
									if (xferLen > dataBufferCapacity()) {
										System.out.println("Error, data transfer length exceeds buffer size: " + xferLen);
										sent = SENT_ERROR;
									}
								}
								// Set even when DATATOHOST is absent. In that case bytesLeftToRead
								// stays 0 and the check below fails the exchange, so these
								// commands always need a data phase.
								firstResponse = true;
							} else
								sent = SENT_ERROR;
						}
					}
				} catch (IOException e) {
					System.out.println("Error, reading Response before data transfer:\n" + e);
					sent = SENT_ERROR;
					return;
				}
				//
				if (sent != SENT_ERROR) {
					if (firstResponse) {
						if (!gotData) {
							retsz = 0;
							// Reads up to the remaining count into the buffer that matches 'sent',
							// starting at bufidx; a short read is finished on later passes.
							if (bytesLeftToRead > 0) {
								// Read the responses Data Transfer
								try {
									if ((sent == SCSI_CMD_INQUIRY)
											&& ((retsz = inFromAgent.read(inquiryResponse, bufidx, bytesLeftToRead)) > 0)) {
										gotData = true;
									} else if ((sent == SCSI_CMD_MODE_SENSE)
											&& ((retsz = inFromAgent.read(mode_parameter_list, bufidx, bytesLeftToRead)) > 0)) {
										gotData = true;
									} else if ((sent == SCSI_CMD_READBUF) && ((retsz = inFromAgent.read(xferBuf, bufidx, bytesLeftToRead)) > 0)) {
										gotData = true;
									}
									// retsz is -1 only at end of stream, which is treated as a
									// read error.
									if (retsz < 0)
										throw new IOException("End of stream from agent");
								} catch (IOException e) {
									System.out.println("Error, Receiving Data:\n" + e);
									sent = SENT_ERROR;
									return;
								}
							} else {
								// Reached when the agent announced no data or a zero length.
								System.out.println("Error, bytes left to read from Agent <= 0");
								sent = SENT_ERROR;
								return;
							}
						}
					}
				}
				//
				if (sent != SENT_ERROR) {
					if (gotData) {
						if (!finalResponse) {
							// Example: 157 bytes announced and the first read returns 100, so 57
							// remain and the next read starts at index 100.
							bytesLeftToRead = bytesLeftToRead - retsz;
							if (bytesLeftToRead > 0) {
								bufidx = bufidx + retsz;
								gotData = false;
							} else {
								// Read the repsonses last completion
								try {
									// With all data in, the closing status block is read. GOOD
									// completes the exchange and replaces the opcode in 'sent'
									// with SENT_NOTHING.
									int rd = inFromAgent.read(response, 0, RESPONSE_SIZE);
									if (rd < 0)
										throw new IOException("End of stream from agent");
									if (rd > 0) {
										if ((response[RESPONSE_STATUS] == OK)) {
											finalResponse = true;
											sent = SENT_NOTHING;
										} else
											sent = SENT_ERROR;
									}
								} catch (IOException e) {
									System.out.println("Error, reading Response after Data Transfer:\n" + e);
									sent = SENT_ERROR;
									return;
								}
							}
						}
					}
				}
			} // else
			else if (sent == SENT_FORMAT) {
				if (setTimeout == false) {
					try {
						agentSocket.setSoTimeout(10 * 1000); // Set subsequent read timeout to 10 secs
						setTimeout = true;
					} catch (IOException e) {
						System.out.println("Error setting 'Thread read' timeout");
						return;
					}
				}
			} else {
				// Any other 'sent' value, such as TEST UNIT READY, WRITE BUFFER or MODE SELECT,
				// has no data phase, so the call ends once the status block has been read.
				setTimeout = false;
				return;
			}
			// Clears the per-call flags and leaves waitingForResponse false on the way out.
			if (finalResponse || (sent == SENT_ERROR)) {
				firstResponse = false;
				finalResponse = false;
				gotData = false;
				waitingForResponse = false;
				return;
			}
		} // while(true)...
	}

	// Size of the buffer that receives the data transfer of the command in 'sent'
	private int dataBufferCapacity() {
		// Chooses the limit by 'sent', matching the buffer getResponse reads into; READ BUFFER and
		// any other value map to xferBuf.
		if (sent == SCSI_CMD_INQUIRY)
			return inquiryResponse.length;
		else if (sent == SCSI_CMD_MODE_SENSE)
			return mode_parameter_list.length;
		else
			return xferBuf.length;
	}

	// Close the firmware file stream, reporting any close error
	private void closeFirmwareStream(FileInputStream in) {
		// Used on sendFirmware's error paths so the file is closed before returning; a close
		// failure is only printed.
		try {
			in.close();
		} catch (IOException e) {
			System.out.println("Error, closing input stream:\n" + e);
		}
	}

	//
	// Used to download a host resident firmware file to the LTO drive.
	//
	//
	private int sendFirmware(int lun, String fylname, int deviceType, SCSISense ss) {
		// Download flow: first wait out a power-on/reset unit attention with TEST UNIT READY. Then
		// send WRITE BUFFER with the file size, and send file chunks as large as each reply
		// requests until the file is used up or a reply stops asking for data. A failing reply's
		// sense data is finally mapped to a result code. Sense bytes from the replies are copied
		// into ss.
		int bytesread;
		File fwfyl = new File(fylname);
		if (fwfyl.exists()) {
			// The whole file length is announced up front; fylBytesRemaining then counts down as
			// chunks are sent.
			long fylBytesRemaining = fwfyl.length();
			int xferBytesRemaining = 0;
			bytesread = 0;
			//
			// The file size is sent as the parameter list length of the WRITE BUFFER command
			int paramLL_msb = 0, paramLL_mid = 0, paramLL_lsb = 0;
			// Three big-endian length bytes for CDB bytes 6 to 8, and only bits 0 to 23 survive
			// the byte casts. For example, a 128000-byte file (0x01F400) gives 0x01, 0xF4, 0x00.
			paramLL_msb = (int) ((fylBytesRemaining >>> 16) & 0x00ffffff);
			paramLL_mid = (int) ((fylBytesRemaining >>> 8) & 0x000000ff);
			paramLL_lsb = (int) ((fylBytesRemaining) & 0x000000ff);
			FileInputStream fwInStream;
			try {
				fwInStream = new FileInputStream(fwfyl);
			} catch (IOException e) {
				System.out.println("Error, opening download file:\n" + e);
				return ERR_OPENING_DOWNLOAD_FILE;
			}

			// Repeat TEST UNIT READY while the device reports a power on / reset unit attention
			boolean moreTUR = true;
			// Loops while the TEST UNIT READY sense is key 0x06, ASC 0x29, ASCQ 0x00, and any
			// other sense ends the wait. With deviceType below 1 no TEST UNIT READY is sent, and
			// the values already in ss decide.
			while (moreTUR) {
				if (deviceType >= 1) {
					request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
					request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
					request[REQUEST_CDB_0] = SCSI_CMD_TESTUNITREADY;
					request[REQUEST_CDB_1] = 0x00; // Reserved
					request[REQUEST_CDB_2] = 0x00; // Reserved
					request[REQUEST_CDB_3] = 0x00;
					request[REQUEST_CDB_4] = 0x00;
					request[REQUEST_CDB_5] = 0x00;
					request[REQUEST_CDB_6] = 0x00;
					request[REQUEST_CDB_7] = 0x00;
					request[REQUEST_CDB_8] = 0x00;
					request[REQUEST_CDB_9] = 0x00;
					//
					try {
						outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
						outToAgent.flush();
					} catch (IOException e) {
						System.out.println("Error, Sending Test Unit Ready CDB:\n" + e);
						closeFirmwareStream(fwInStream);
						return ERR_SEND_TUR_CDB;
					}
					sent = SCSI_CMD_TESTUNITREADY;
					waitingForResponse = true;
					getResponse();
					// The sense bytes are read as unsigned 0 to 255 from the status block, whether
					// or not the status carried sense data.
					Integer sk = new Integer(response[RESPONSE_DATA_SENSEKEY] & 0x000000ff);
					Integer asc = new Integer(response[RESPONSE_DATA_ASC] & 0x000000ff);
					Integer ascq = new Integer(response[RESPONSE_DATA_ASCQ] & 0x000000ff);
					ss.sk = sk;
					ss.asc = asc;
					ss.asq = ascq;
				}
				if ((ss.sk == 0x06) && (ss.asc == 0x29) && (ss.asq == 0x00)) {
					// keep polling
				} else {
					moreTUR = false;
				}
			}

			request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
			request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
			request[REQUEST_CDB_0] = SCSI_CMD_WRITEBUF;
			// deviceType 2 uses mode 0x04 and every other type mode 0x05; deviceType 1 addresses
			// buffer ID 1 and every other type buffer 0. In SCSI, mode 4 downloads microcode and
			// mode 5 downloads and saves it.
			if (deviceType == 2) {
				request[REQUEST_CDB_1] = 0x04;
			} else {
				request[REQUEST_CDB_1] = 0x05;
			}
			if (deviceType == 1) {
				request[REQUEST_CDB_2] = 0x01;
			} else {
				request[REQUEST_CDB_2] = 0x00;
			}
			request[REQUEST_CDB_3] = 0x00;
			request[REQUEST_CDB_4] = 0x00;
			request[REQUEST_CDB_5] = 0x00;
			request[REQUEST_CDB_6] = (byte) paramLL_msb;
			request[REQUEST_CDB_7] = (byte) paramLL_mid;
			request[REQUEST_CDB_8] = (byte) paramLL_lsb;
			request[REQUEST_CDB_9] = 0x00;
			//
			try {
				outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
				outToAgent.flush();
			} catch (IOException e) {
				System.out.println("Error, Sending Write Buffer CDB:\n" + e);
				closeFirmwareStream(fwInStream);
				return ERR_SEND_FWDOWNLOAD_CDB;
			}
			sent = SCSI_CMD_WRITEBUF;
			waitingForResponse = true;
			getResponse();
			if (sent == SENT_ERROR) {
				closeFirmwareStream(fwInStream);
				return ERR_SEND_WRITE_BUF;
			}
			// The first reply must be GOOD with DATAFROMHOST set. Its transfer field then gives
			// how many bytes the device wants in the first chunk, and 0 means nothing can be sent.
			int rc0 = response[RESPONSE_STATUS] == OK ? 0 : 1;
			int rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_DATAFROMHOST) > 0) ? 0 : 1;
			if ((rc0 | rc1) != OK) {
				closeFirmwareStream(fwInStream);
				return ERR_SEND_FWDOWNLOAD_CDB;
			}
			xferBytesRemaining = 0;
			xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 0] & 0x7f) << 24));
			xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 1] & 0xff) << 16));
			xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 2] & 0xff) << 8));
			xferBytesRemaining = (xferBytesRemaining | (response[RESPONSE_DATA + 3] & 0xff));
			if (xferBytesRemaining == 0) {
				closeFirmwareStream(fwInStream);
				return ERR_SEND_NO_FW;
			}
			Integer sk;
			Integer asc;
			Integer ascq;
			// Each pass either finishes, once the file is used up, or sends one requested chunk
			// and reads the reply that sets the next chunk size.
			while (true) {
				if (fylBytesRemaining <= 0L) {
					// The whole file has been sent
					if (deviceType == 2) {
						// HP drives get a final WRITE BUFFER command after the download
						try {
							// For deviceType 2, one more status block is read first. A zero-length
							// WRITE BUFFER in mode 5 is then sent and its status read, and only a
							// read failure on that last exchange counts as an error.
							sent = SCSI_CMD_WRITEBUF;
							waitingForResponse = true;
							getResponse();
							request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
							request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
							request[REQUEST_CDB_0] = SCSI_CMD_WRITEBUF;
							request[REQUEST_CDB_1] = 0x05;
							request[REQUEST_CDB_2] = 0x00;
							request[REQUEST_CDB_3] = 0x00;
							request[REQUEST_CDB_4] = 0x00;
							request[REQUEST_CDB_5] = 0x00;
							request[REQUEST_CDB_6] = 0x00;
							request[REQUEST_CDB_7] = 0x00;
							request[REQUEST_CDB_8] = 0x00;
							request[REQUEST_CDB_9] = 0x00;
							outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
							outToAgent.flush();
						} catch (IOException e) {
							System.out.println("Error, Sending Write Buffer CDB to HP:\n" + e);
							closeFirmwareStream(fwInStream);
							return ERR_SEND_FWDOWNLOAD_CDB;
						}
						sent = SCSI_CMD_WRITEBUF;
						waitingForResponse = true;
						getResponse();
						if (sent == SENT_ERROR) {
							closeFirmwareStream(fwInStream);
							return ERR_SEND_WRITE_BUF;
						}
					}
					// On the success path the stream is closed here, and a close failure turns
					// into ERR_DOWNLOADING_FW.
					try {
						fwInStream.close();
						return OK;
					} catch (IOException e) {
						System.out.println("Error, closing input stream:\n" + e);
						return ERR_DOWNLOADING_FW;
					}
				}
				try {
					// Sends exactly the requested count, with at most 32768 bytes per file read; a
					// request of 65536 takes two full reads. If the file ends before the requested
					// count is sent, an IOException is raised and the method returns
					// ERR_DOWNLOADING_FW.
					while (xferBytesRemaining > 0) {
						if (xferBytesRemaining > XFER_BUFFER_SIZE) {
							bytesread = fwInStream.read(xferBuf, 0, XFER_BUFFER_SIZE);
						} else {
							bytesread = fwInStream.read(xferBuf, 0, xferBytesRemaining);
						}
						if (bytesread < 0) {
							throw new IOException("Unexpected end of firmware file");
						}
						outToAgent.write(xferBuf, 0, bytesread);
						xferBytesRemaining = xferBytesRemaining - bytesread;
						fylBytesRemaining = fylBytesRemaining - bytesread;
					}
					// Flushing once per chunk hands the whole chunk to the socket before the reply
					// is awaited.
					outToAgent.flush();
				} catch (IOException e) {
					System.out.println("Error, Exception sending Firmware:\n" + e);
					closeFirmwareStream(fwInStream);
					return ERR_DOWNLOADING_FW;
				}
				// The reply to each chunk is read with the 90-second timeout, and its sense bytes
				// go to ss before any check.
				waitingForResponse = true;
				getResponse();
				sk = new Integer(response[RESPONSE_DATA_SENSEKEY] & 0x000000ff);
				asc = new Integer(response[RESPONSE_DATA_ASC] & 0x000000ff);
				ascq = new Integer(response[RESPONSE_DATA_ASCQ] & 0x000000ff);
				ss.sk = sk;
				ss.asc = asc;
				ss.asq = ascq;
				if (sent == SENT_ERROR) {
					closeFirmwareStream(fwInStream);
					return ERR_SEND_WRITE_BUF;
				}
				// A reply asking for more data (GOOD plus DATAFROMHOST) sets the next chunk size.
				// A GOOD reply with status-valid but no request ends the download by zeroing
				// fylBytesRemaining, so the next pass takes the completion path. Any other reply
				// leaves the loop for sense decoding.
				rc0 = response[RESPONSE_STATUS] == OK ? 0 : 1;
				rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_DATAFROMHOST) > 0) ? 0 : 1;
				if ((rc0 | rc1) != OK) {
					rc0 = response[RESPONSE_STATUS] == OK ? 0 : 1;
					rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_STATVALID) > 0) ? 0 : 1;
					if ((rc0 | rc1) != OK)
						break;
					else
						fylBytesRemaining = 0;
				} else {
					xferBytesRemaining = 0;
					xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 0] & 0x7f) << 24));
					xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 1] & 0xff) << 16));
					xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 2] & 0xff) << 8));
					xferBytesRemaining = (xferBytesRemaining | (response[RESPONSE_DATA + 3] & 0xff));
				}
			}
			// Reached only after a failing reply. Sense key 0x04 with one of the listed ASC/ASCQ
			// pairs selects a specific download error, and anything else gives ERR_DOWNLOADING_FW.
			closeFirmwareStream(fwInStream);
			if (sk.intValue() == 0x04) {
				if (asc.intValue() == 0x73) {
					if (response[RESPONSE_DATA_ASCQ] == 0x04)
						return ERR_FWDOWNLOAD_FSE;
				} else if (asc.intValue() == 0x83) {
					if (ascq.intValue() == 0x01)
						return ERR_FWDOWNLOAD_FRS;
					else if (ascq.intValue() == 0x02)
						return ERR_FWDOWNLOAD_NSP;
					else if (ascq.intValue() == 0x03)
						return ERR_FWDOWNLOAD_FOP;
					else if (ascq.intValue() == 0x04)
						return ERR_FWDOWNLOAD_FWR;
					else if (ascq.intValue() == 0x05)
						return ERR_FWDOWNLOAD_BTL;
					else if (ascq.intValue() == 0x06)
						return ERR_FWDOWNLOAD_BCS;
					else if (ascq.intValue() == 0x07)
						return ERR_FWDOWNLOAD_MAF;
					else if (ascq.intValue() == 0x08)
						return ERR_FWDOWNLOAD_DTH;
				}
			}
			// We were to download the file but some other error occurred!!
			return ERR_DOWNLOADING_FW;
		} else // No Firmware File
		{
			return ERR_NO_FILE;
		}
	} // end sendFirmware()

	//
	// For LTO devices this code performs an INQUIRY command and returns the data
	// to the caller in an global byte buffer (inquiryResponse).
	//
	//
	private int sendInquiry(int lun) {
		// Requests 0x9d (157) bytes of INQUIRY data, matching the size of inquiryResponse.
		// waitingForResponse is left false, so getResponse handles the status, the data and the
		// closing status in its data path.
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_INQUIRY;
		request[REQUEST_CDB_1] = 0x00;
		request[REQUEST_CDB_2] = 0x00;
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = (byte) 0x9d;
		request[REQUEST_CDB_5] = 0x00;
		//
		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, send Inquiry:\n" + e);
			return ERR_SEND_INQUIRY;
		}
		sent = SCSI_CMD_INQUIRY;
		getResponse();
		if (sent == SENT_ERROR)
			return ERR_SEND_INQUIRY;
		else
			return OK;
	} // end sendInquiry()

	//
	// Main handler for sending all SCSI Commands
	//
	//
	public int sendSCSIcmd(byte cmd, int lun, String id, CacheParameter cacheparam, int val, SCSISense ss) {
		// 'id' is the agent address for CONNECT and the firmware file path for SEND_FIRMWARE.
		// 'val' is the device type for SEND_FIRMWARE and the page bit mask for SET_PAGE_DEFAULTS.
		// 'cacheparam' is used only by SET_CACHING_PARAMS and 'ss' only by SEND_FIRMWARE.
		// DISCONNECT reports OK, since close errors are only printed.
		int retval = OK;
		switch (cmd) {
		case DO_RESET:
			retval = doReset(lun);
			break;
		case DO_TEST_UNIT_READY:
			retval = doTestUnitReady(lun);
			break;
		case CONNECT:
			retval = connectSCSIcom(id);
			break;
		case DISCONNECT:
			disconnectSCSIcom();
			break;
		case SEND_INQUIRY:
			retval = sendInquiry(lun);
			if (retval == OK) {
				String text = "";
				// The low 5 bits of INQUIRY byte 0 are the peripheral device type. 0x0c is
				// reported as DEVICE_IS_OURS, and any other type leaves OK.
				Integer devtype = new Integer(inquiryResponse[INQRESP_DEVICE_TYPE] & 0x0000001f);
				if (devtype.intValue() == 0x0c) {
					retval = DEVICE_IS_OURS;
				}
			}
			break;
		case SEND_FIRMWARE:
			retval = sendFirmware(lun, id, val, ss);
			break;
		case FORMAT_DEVICE:
			retval = formatDevice(lun);
			break;
		case CHECK_FORMAT:
			retval = getFormatProgress(lun);
			break;
		case GET_CACHING_PARAMS:
			retval = getCachingParams(lun);
			break;
		case SET_CACHING_PARAMS:
			retval = setCachingParams(lun, cacheparam);
			break;
		case SET_PAGE_DEFAULTS:
			retval = setPageDefaults(lun, val);
			break;
		case GET_GATEWAY_CFG:
			retval = getGatewayCfg(lun);
			break;
		case SET_GATEWAY_CFG:
			retval = setGatewayCfg(lun);
			break;
		default:
			retval = ERR_BAD_CMD;
		}
		return retval;
	} // end sendSCSIcmd()

	//
	// This method is used to update the Cache Page in the drive. First, it gets the
	// current Cache Page. Secondly, it uses member values to set parameters.
	//
	//
	private int setCachingParams(int lun, CacheParameter newCacheParams) {
		//
		int ret, i;
		// The list sent by MODE SELECT is a 4-byte header, one 8-byte block descriptor and the
		// 20-byte cache page, 32 bytes in all, with the page starting at byte 12.
		int paramListLen = MPLIST_HDR_LEN + MPLIST_DATABLK_LEN
				+ MPLIST_CACHEPAGE_LEN; /* 4+8+20 */
		int pageOffset = MPLIST_HDR_LEN + MPLIST_DATABLK_LEN; /* 4+8 */
		//
		ret = getCachingParams(lun);
		// getCachingParams first refreshes mode_parameter_list from the device, so fields the
		// caller did not flag keep the values read by that MODE SENSE. Its error code is passed
		// through.
		if (ret != OK)
			return ret;
		//
		byte[] paramlist = new byte[paramListLen];
		for (i = 0; i < paramListLen; i++)
			paramlist[i] = mode_parameter_list[i];
		//
		// Clear the Data Length and the WP/DPOFUA byte in the List Header
		paramlist[MPLIST_HDR_DATALEN] = (byte) 0x00;
		// The mode data length byte and the WP/DPOFUA byte are zeroed in the copy before it is
		// sent back.
		paramlist[MPLIST_HDR_WPDPOUA] = (byte) 0x00;
		// Update "Page Code of Cache Page"
		paramlist[pageOffset] = (byte) 0x08;
		//
		if (newCacheParams.changeflgs[CacheParameter.WCE_FLAG] == true) {
			// Each field is written only when its changeflgs entry is set. Bits are set with OR
			// and cleared with AND on the inverse mask: with byte 2 at 0x10, wce true gives 0x14,
			// and wce false turns 0x14 back into 0x10.
			if (newCacheParams.wce == true) { // Write Cache
				paramlist[pageOffset + MPLIST_CACHE_WCE] = (byte) (paramlist[pageOffset + MPLIST_CACHE_WCE] | 0x04);
			} else {
				paramlist[pageOffset + MPLIST_CACHE_WCE] = (byte) (paramlist[pageOffset + MPLIST_CACHE_WCE] & 0xfb);
			}
		}
		if (newCacheParams.changeflgs[CacheParameter.MF_FLAG] == true) {
			if (newCacheParams.mf == true) { // Multiplication Factor
				paramlist[pageOffset + MPLIST_CACHE_MF] = (byte) (paramlist[pageOffset + MPLIST_CACHE_MF] | 0x02);
			} else {
				paramlist[pageOffset + MPLIST_CACHE_MF] = (byte) (paramlist[pageOffset + MPLIST_CACHE_MF] & 0xfd);
			}
		}
		if (newCacheParams.changeflgs[CacheParameter.RCD_FLAG] == true) {
			if (newCacheParams.rcd == true) { // READ CACHE DISABLED
				paramlist[pageOffset + MPLIST_CACHE_RCD] = (byte) (paramlist[pageOffset + MPLIST_CACHE_RCD] | 0x01);
			} else {
				paramlist[pageOffset + MPLIST_CACHE_RCD] = (byte) (paramlist[pageOffset + MPLIST_CACHE_RCD] & 0xfe);
			}
		}
		if (newCacheParams.changeflgs[CacheParameter.DRRP_FLAG] == true) {
			// Demand Read Retension Priority
			paramlist[pageOffset + MPLIST_CACHE_DRRP] = (byte) (paramlist[pageOffset + MPLIST_CACHE_DRRP] & 0x0f);
			// Keeps the low nibble (WRP) and puts drrp in the high nibble: drrp 3 with byte 0x52
			// gives 0x32.
			paramlist[pageOffset + MPLIST_CACHE_DRRP] = (byte) ((newCacheParams.drrp & 0x000f) << 4 | paramlist[pageOffset + MPLIST_CACHE_DRRP] & 0x0f);
		}
		if (newCacheParams.changeflgs[CacheParameter.WRP_FLAG] == true) {
			// Write Retension Priority
			paramlist[pageOffset + MPLIST_CACHE_WRP] = (byte) (paramlist[pageOffset + MPLIST_CACHE_WRP] & 0xf0);
			// Clears the low nibble and ORs in wrp, leaving DRRP intact: wrp 5 with 0x32 gives
			// 0x35.
			paramlist[pageOffset + MPLIST_CACHE_WRP] = (byte) (paramlist[pageOffset + MPLIST_CACHE_WRP] | newCacheParams.wrp & 0x0f);
		}
		if (newCacheParams.changeflgs[CacheParameter.DPFTL_FLAG] == true) {
			// Two-byte fields are written as separate MSB and LSB bytes, each cut to 8 bits by the
			// cast.
			paramlist[pageOffset + MPLIST_CACHE_DPFTL_MSB] = (byte) (newCacheParams.dpftl_msb & 0x00ff);
			paramlist[pageOffset + MPLIST_CACHE_DPFTL_LSB] = (byte) (newCacheParams.dpftl_lsb & 0x00ff);
		}
		if (newCacheParams.changeflgs[CacheParameter.MINPF_FLAG] == true) {
			paramlist[pageOffset + MPLIST_CACHE_MINPF_MSB] = (byte) newCacheParams.minpf_msb;
			paramlist[pageOffset + MPLIST_CACHE_MINPF_LSB] = (byte) newCacheParams.minpf_lsb;
		}
		if (newCacheParams.changeflgs[CacheParameter.MAXPF_FLAG] == true) {
			paramlist[pageOffset + MPLIST_CACHE_MAXPF_MSB] = (byte) newCacheParams.maxpf_msb;
			paramlist[pageOffset + MPLIST_CACHE_MAXPF_LSB] = (byte) newCacheParams.maxpf_lsb;
		}
		if (newCacheParams.changeflgs[CacheParameter.MAXPFC_FLAG] == true) {
			paramlist[pageOffset + MPLIST_CACHE_MPFC_MSB] = (byte) newCacheParams.maxpfc_msb;
			paramlist[pageOffset + MPLIST_CACHE_MPFC_LSB] = (byte) newCacheParams.maxpfc_lsb;
		}
		if (newCacheParams.changeflgs[CacheParameter.CACHESEGS_FLAG] == true) {
			paramlist[pageOffset + MPLIST_CACHE_NUM_SEGS] = (byte) newCacheParams.cachesegs;
		}
		// Now, there should be a temporary parameter list containing values from the
		// last 'getCachingParams' command, and updates from the caller.
		// Now issue the 'Mode Select' request to the Tape Agent
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_MODE_SELECT;
		// MODE SELECT(6) with the page-format bit (0x10) set and a parameter list length of 32.
		request[REQUEST_CDB_1] = 0x10;
		request[REQUEST_CDB_2] = 0x00;
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = (byte) (paramListLen & 0xff);
		request[REQUEST_CDB_5] = 0x00;
		//
		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error sending 'Mode Select':\n" + e);
			return ERR_SEND_MODESELECT;
		}
		sent = SCSI_CMD_MODE_SELECT;
		waitingForResponse = true;
		getResponse();
		// MODE SELECT takes two phases: the agent answers the CDB first, and only CHECK CONDITION
		// stops the method before the list is sent.
		if (response[RESPONSE_STATUS] == RESPSTAT_CHK_CONDITION)
			return ERR_SEND_MODESELECT;
		// Send the 'temporary parameter list' to the TapeServer
		try {
			outToAgent.write(paramlist, 0, paramListLen);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error sending 'Cache Parameter List':\n" + e);
			return ERR_SEND_CACHEPARAMS;
		}
		waitingForResponse = true;
		getResponse();
		int error = (response[RESPONSE_STATUS] == OK) ? 0 : 1;
		// Here the flag byte must equal RESPFLAG_STATVALID exactly, so a reply that also sets any
		// other flag bit fails.
		error |= (response[RESPONSE_FLAGS] == RESPFLAG_STATVALID) ? 0 : 1;
		if (error != OK)
			return ERR_SEND_MODESELECT;
		else
			return OK;
	} // end setCachingParams()

	//
	// This method is used to Write upto XFER_BUFFER_SIZE bytes to the Gateway.
	//
	//
	private int setGatewayCfg(int lun) {
		int xferBytesRemaining = 0;
		// fileLenInXferBuf becomes three big-endian bytes for the WRITE BUFFER parameter list
		// length; for example, 1000 (0x0003E8) gives 0x00, 0x03, 0xE8.
		byte paramLL_msb = (byte) ((fileLenInXferBuf >>> 16) & 0x000000ff);
		byte paramLL_mid = (byte) ((fileLenInXferBuf >>> 8) & 0x000000ff);
		byte paramLL_lsb = (byte) ((fileLenInXferBuf) & 0x000000ff);
		//
		request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
		request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
		request[REQUEST_CDB_0] = SCSI_CMD_WRITEBUF;
		// Mode 0x05 to buffer ID 0.
		request[REQUEST_CDB_1] = (byte) 0x05;
		request[REQUEST_CDB_2] = 0x00;
		request[REQUEST_CDB_3] = 0x00;
		request[REQUEST_CDB_4] = 0x00;
		request[REQUEST_CDB_5] = 0x00;
		request[REQUEST_CDB_6] = paramLL_msb;
		request[REQUEST_CDB_7] = paramLL_mid;
		request[REQUEST_CDB_8] = paramLL_lsb;
		request[REQUEST_CDB_9] = (byte) 0x00;
		//
		try {
			outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
			outToAgent.flush();
		} catch (IOException e) {
			System.out.println("Error, Sending Write Buffer CDB:\n" + e);
			return ERR_SEND_WRITE_BUF;
		}
		// The agent's first reply states how many bytes it wants. WRITE BUFFER has no data phase
		// in getResponse, so only that status block is read.
		sent = SCSI_CMD_WRITEBUF;
		waitingForResponse = true;
		getResponse();
		if (sent == SENT_ERROR) {
			return ERR_SEND_WRITE_BUF;
		}
		int rc0 = response[RESPONSE_STATUS] == OK ? 0 : 1;
		int rc1 = ((response[RESPONSE_FLAGS] & RESPFLAG_DATAFROMHOST) > 0) ? 0 : 1;
		if ((rc0 | rc1) != OK) {
			return ERR_SEND_WRITE_BUF;
		} else { // command-descriptor data received from response OK
			xferBytesRemaining = 0;
			xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 0] & 0x7f) << 24));
			xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 1] & 0xff) << 16));
			xferBytesRemaining = (xferBytesRemaining | ((response[RESPONSE_DATA + 2] & 0xff) << 8));
			xferBytesRemaining = (xferBytesRemaining | (response[RESPONSE_DATA + 3] & 0xff));
			// The requested count must be between 1 and the size of xferBuf, since it is sent
			// straight from that array. It can differ from fileLenInXferBuf, and the agent's count
			// is what gets sent.
			if (xferBytesRemaining == 0 || xferBytesRemaining > xferBuf.length) {
				return ERR_SEND_WRITE_BUF;
			}
			try {
				outToAgent.write(xferBuf, 0, xferBytesRemaining);
				outToAgent.flush();
			} catch (IOException e) {
				System.out.println("Error, Exception sending file:\n" + e);
				return ERR_DOWNLOADING_FILE;
			}
			waitingForResponse = true;
			getResponse();
			if (sent == SENT_ERROR) {
				return ERR_SEND_WRITE_BUF;
			}
			// The closing block must be GOOD with status-valid set; a failure here yields
			// ERR_DOWNLOADING_FILE rather than ERR_SEND_WRITE_BUF.
			rc0 = (response[RESPONSE_STATUS] == OK ? 0 : 1);
			rc1 = (((response[RESPONSE_FLAGS] & RESPFLAG_STATVALID) > 0) ? 0 : 1);
			if ((rc0 | rc1) != OK) {
				return ERR_DOWNLOADING_FILE;
			} else {
				return OK;
			} // response[] from transmission of file contents
		} // response[] from 'writebuffer cmd/descriptor' stage
	} // end setGatewayCfg()

	//
	// Resets each mode page selected in 'flags' to its default values.
	//
	//
	private int setPageDefaults(int lun, int flags) {
		//
		int page = 0, paramListLen = 0;
		// Each selected page is reset separately: MODE SENSE reads its default values, then MODE
		// SELECT sends those values back. Both steps assume the page sits at byte 12, after one
		// 8-byte block descriptor.
		int pageOffset = MPLIST_HDR_LEN + MPLIST_DATABLK_LEN; /* 4+8 */
		//
		while (flags > 0) {
			// Handles the lowest selected bit first and clears it, so flags shrinks on each pass.
			// Bits 0, 1, 2, 3, 4, 7, 8 and 10 map to pages 0, 1, 2, 3, 4, 7, 8 and 10, with list
			// lengths of 12 plus 4, 12, 16, 24, 24, 12, 20 and 12 bytes. For example, flags 0x0101
			// resets page 0 and then page 8.
			if ((flags & 0x0001) > 0) {
				page = 0;
				paramListLen = pageOffset + 4;
				flags = flags & 0x0ffe;
			} else if ((flags & 0x0002) > 0) {
				page = 1;
				paramListLen = pageOffset + 12;
				flags = flags & 0x0ffd;
			} else if ((flags & 0x0004) > 0) {
				page = 2;
				paramListLen = pageOffset + 16;
				flags = flags & 0x0ffb;
			} else if ((flags & 0x0008) > 0) {
				page = 3;
				paramListLen = pageOffset + 24;
				flags = flags & 0x0ff7;
			} else if ((flags & 0x0010) > 0) {
				page = 4;
				paramListLen = pageOffset + 24;
				flags = flags & 0x0fef;
			} else if ((flags & 0x0080) > 0) {
				page = 7;
				paramListLen = pageOffset + 12;
				flags = flags & 0x0f7f;
			} else if ((flags & 0x0100) > 0) {
				page = 8;
				paramListLen = pageOffset + 20;
				flags = flags & 0x0eff;
			} else if ((flags & 0x0400) > 0) {
				page = 10;
				paramListLen = pageOffset + 12;
				flags = flags & 0x0bff;
			}

			// Page control 10b in the top two bits asks for default values; page 8 gives 0x88.
			int tmp = (page | 0x80) & 0x00ff;
			// First, use flags to determine which Page to request from the Agent;
			// the page control field is set to request the 'default values'
			request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
			request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
			request[REQUEST_CDB_0] = SCSI_CMD_MODE_SENSE;
			request[REQUEST_CDB_1] = 0x00;
			request[REQUEST_CDB_2] = (byte) tmp;
			request[REQUEST_CDB_3] = 0x00;
			// The allocation length is the expected list size. The data lands in
			// mode_parameter_list, whose length at that time (40 bytes, or 300 after a
			// getCachingParams) limits the transfer in getResponse.
			request[REQUEST_CDB_4] = (byte) (paramListLen & 0xff);
			request[REQUEST_CDB_5] = 0x00;
			//
			try {
				outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
				outToAgent.flush();
			} catch (IOException e) {
				System.out.println("Error sending MODE SENSE:\n" + e);
				return ERR_SEND_MODESENSE;
			}
			sent = SCSI_CMD_MODE_SENSE;
			getResponse();
			if (sent == SENT_ERROR)
				return ERR_SEND_MODESENSE;
			//
			// Make sure the Page_Code is == requested Page
			//
			Byte code = new Byte((byte) (mode_parameter_list[pageOffset] & 0x3f));
			// A reply whose page code differs from the one requested is skipped without error, and
			// the loop moves on to the next selected page.
			if (code.intValue() == page) {
				// Clear the Data Length and the WP/DPOFUA byte in the List Header
				paramListLen = xferLen;
				// The list is sent back at the length actually received (xferLen), not the length
				// requested, after zeroing its header's data-length and WP/DPOFUA bytes.
				mode_parameter_list[MPLIST_HDR_DATALEN] = (byte) 0x00;
				mode_parameter_list[MPLIST_HDR_WPDPOUA] = (byte) 0x00;
				// Update "Page Code"
				mode_parameter_list[pageOffset] = (byte) ((byte) page & 0x3f);

				request[REQUEST_LUN_HI] = (byte) ((lun >>> 8) & 0xff);
				request[REQUEST_LUN_LO] = (byte) ((lun) & 0xff);
				request[REQUEST_CDB_0] = SCSI_CMD_MODE_SELECT;
				//
				request[REQUEST_CDB_1] = 0x10;
				request[REQUEST_CDB_2] = 0x00;
				request[REQUEST_CDB_3] = 0x00;
				request[REQUEST_CDB_4] = (byte) (paramListLen & 0x00ff);
				request[REQUEST_CDB_5] = 0x00;
				//
				try {
					outToAgent.write(request, 0, REQUEST_STRUCTURE_SIZE);
					outToAgent.flush();
				} catch (IOException e) {
					System.out.println("Error sending 'Mode Select':\n" + e);
					return ERR_SEND_MODESELECT;
				}
				sent = SCSI_CMD_MODE_SELECT;
				waitingForResponse = true;
				getResponse();
				// Only CHECK CONDITION on the MODE SELECT CDB stops the method before the list is
				// written.
				if (response[RESPONSE_STATUS] == RESPSTAT_CHK_CONDITION)
					return ERR_SEND_MODESELECT;
				// Now, send the default 'temporary parameter list'
				// for this page to the TapeServer
				try {
					// The page's first byte was rewritten with only its 6-bit code, dropping any
					// flag bits the MODE SENSE reply carried there.
					outToAgent.write(mode_parameter_list, 0, paramListLen);
					outToAgent.flush();
				} catch (IOException e) {
					System.out.println("Error sending 'Default Page values', page:" + page + "\n" + e);
					return ERR_SEND_CACHEPARAMS;
				}
				waitingForResponse = true;
				getResponse();
				// A failing page ends the method with an error, leaving the remaining selected
				// pages unreset.
				int error = response[RESPONSE_STATUS] == OK ? 0 : 1;
				error |= (response[RESPONSE_FLAGS] & RESPFLAG_STATVALID) != 0 ? 0 : 1;
				if (error != OK)
					return ERR_SEND_MODESELECT;
			}
		}
		// Also OK when flags was 0 or negative on entry, since the loop then never runs.
		return OK;
	}

}
