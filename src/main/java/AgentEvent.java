/*
 * Holds one event record's fields as plain values for serialization: six longs that start at 0 and
 * a variables string that starts as "default". Each setter stores its argument with no checks;
 * setPaEventVars copies the text through new String(value), which throws NullPointerException for
 * null.
 */
import java.io.Serializable;

class AgentEvent implements Serializable {

    private static final String VERSIONSTRING = "Pathlight MIB 1.7, Class Rev 1.4";

    private long paIndex = 0;
    private long paTime = 0;
    private long paProducer = 0;
    private long paEventClass = 0;
    private long paEventCode = 0;
    private long paSeq = 0;
    private String paEventVars = new String("default");

    public AgentEvent() {
    }

    public long getPaEventClass() {
        return paEventClass;
    }

    public long getPaEventCode() {
        return paEventCode;
    }

    public String getPaEventVars() {
        return paEventVars;
    }

    public long getPaIndex() {
        return paIndex;
    }

    public long getPaProducer() {
        return paProducer;
    }

    public long getPaSeq() {
        return paSeq;
    }

    public long getPaTime() {
        return paTime;
    }

    /**
     * Always returns true, so the result never signals a rejected value; the other setters here
     * behave the same.
     */
    public boolean setPaEventClass(long paEventClass) {
        this.paEventClass = paEventClass;
        return true;
    }

    public boolean setPaEventCode(long paEventCode) {
        this.paEventCode = paEventCode;
        return true;
    }

    public boolean setPaEventVars(String value) {
        this.paEventVars = new String(value);
        return true;
    }

    public boolean setPaIndex(long paIndex) {
        this.paIndex = paIndex;
        return true;
    }

    public boolean setPaProducer(long paProducer) {
        this.paProducer = paProducer;
        return true;
    }

    public boolean setPaSeq(long paSeq) {
        this.paSeq = paSeq;
        return true;
    }

    public boolean setPaTime(long paTime) {
        this.paTime = paTime;
        return true;
    }



}
