/*
 * Holds the state of a fixed set of panel LEDs (ready, power, temperature, Ethernet, SCSI,
 * activity and status), each as its own byte array that starts two bytes long. Callers read and
 * replace whole arrays through paired getters and setters, and nothing else acts on them. The
 * class is Serializable, so the whole set can move as one object.
 */
import java.io.Serializable;

public class PanelLED implements Serializable
{
    /**
     * Each LED field starts as a new zero-filled array two bytes long, the same length as LEDSIZE.
     * A setter may later replace it with an array of any length, or with null, since no setter
     * checks its argument.
     */
    private byte[] LEDReady      = new byte[2];
    private byte[] LEDAuxPower   = new byte[2];
    private byte[] LEDMainPower  = new byte[2];
    private byte[] LEDTempAlarm  = new byte[2];
    private byte[] LEDTempWarn   = new byte[2];

    private byte[] LEDEtherCollision = new byte[2];
    private byte[] LEDEtherTransmit  = new byte[2];
    private byte[] LEDEtherLink      = new byte[2];

    private byte[] LEDScsi1  = new byte[2];
    private byte[] LEDScsi2  = new byte[2];
    private byte[] LEDScsi3  = new byte[2];
    private byte[] LEDScsi4  = new byte[2];

    private byte[] LEDActivity1  = new byte[2];
    private byte[] LEDActivity2  = new byte[2];
    private byte[] LEDActivity3  = new byte[2];

    private byte[] LEDStatus1  = new byte[2];
    private byte[] LEDStatus2  = new byte[2];
    private byte[] LEDStatus3  = new byte[2];

    private final static String VERSIONSTRING =
        "$Id: PanelLED.java 1.1 2000/07/18 17:54:07Z devuser Exp $";
    /**
     * Equals the length every LED array starts with.
     */
    private final static int    LEDSIZE       = 2;

//---------------------------------------------------------------------------

    public byte[] getLEDActivity1 () { return LEDActivity1; }
    public byte[] getLEDActivity2 () { return LEDActivity2; }
    public byte[] getLEDActivity3 () { return LEDActivity3; }

    public byte[] getLEDAuxPower () { return LEDAuxPower; }

    public byte[] getLEDEtherCollision () { return LEDEtherCollision; }
    public byte[] getLEDEtherLink () { return LEDEtherLink; }
    public byte[] getLEDEtherTransmit () { return LEDEtherTransmit; }

    public byte[] getLEDMainPower () { return LEDMainPower; }

    public byte[] getLEDReady () { return LEDReady; }

    public byte[] getLEDScsi1 () { return LEDScsi1; }
    public byte[] getLEDScsi2 () { return LEDScsi2; }
    public byte[] getLEDScsi3 () { return LEDScsi3; }
    public byte[] getLEDScsi4 () { return LEDScsi4; }

    public byte[] getLEDStatus1 () { return LEDStatus1; }
    public byte[] getLEDStatus2 () { return LEDStatus2; }
    public byte[] getLEDStatus3 () { return LEDStatus3; }

    public byte[] getLEDTempAlarm () { return LEDTempAlarm; }
    public byte[] getLEDTempWarn () { return LEDTempWarn; }

//---------------------------------------------------------------------------

    public boolean setLEDActivity1 (byte[] t) { LEDActivity1 = t; return true; }
    public boolean setLEDActivity2 (byte[] t) { LEDActivity2 = t; return true; }
    public boolean setLEDActivity3 (byte[] t) { LEDActivity3 = t; return true; }

    public boolean setLEDAuxPower (byte[] t) { LEDAuxPower = t; return true; }

    public boolean setLEDEtherCollision (byte[] t) { LEDEtherCollision = t;
                                                 return true; }
    public boolean setLEDEtherLink (byte[] t) { LEDEtherLink = t;
                                                 return true; }
    public boolean setLEDEtherTransmit (byte[] t) { LEDEtherTransmit = t;
                                                 return true; }

    public boolean setLEDMainPower (byte[] t) { LEDMainPower = t; return true; }

    public boolean setLEDReady (byte[] t) { LEDReady = t; return true; }

    public boolean setLEDScsi1 (byte[] t) { LEDScsi1 = t; return true; }
    public boolean setLEDScsi2 (byte[] t) { LEDScsi2 = t; return true; }
    public boolean setLEDScsi3 (byte[] t) { LEDScsi3 = t; return true; }
    public boolean setLEDScsi4 (byte[] t) { LEDScsi4 = t; return true; }

    public boolean setLEDStatus1 (byte[] t) { LEDStatus1 = t; return true; }
    public boolean setLEDStatus2 (byte[] t) { LEDStatus2 = t; return true; }
    public boolean setLEDStatus3 (byte[] t) { LEDStatus3 = t; return true; }

    public boolean setLEDTempAlarm (byte[] t) { LEDTempAlarm = t; return true; }
    public boolean setLEDTempWarn (byte[] t) { LEDTempWarn = t; return true; }

}
