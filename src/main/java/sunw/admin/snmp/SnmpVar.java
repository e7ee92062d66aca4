/*
 * A variable binding: an OID, its value and the status of that value (unspecified until a
 * response or a setter fills it; the v2 exceptions and the library's punctures mark it as having
 * no usable value).
 */
package sunw.admin.snmp;

public class SnmpVar {

    // value status
    static final int vsUnspecified = 1;
    /**
     * vsValid is set only through setValue. The three statuses after it always go with a null
     * value.
     */
    static final int vsValid = 2;
    static final int vsNoSuchObject = 3;
    static final int vsNoSuchInstance = 4;
    static final int vsEndOfMibView = 5;

    public SnmpVar(String name) throws SnmpException {
	oid = new SnmpOid(name);
    }

    public SnmpVar(SnmpOid aoid) {
	oid = aoid;
    }

    /**
     * Extends the OID through addToOid by one sub-identifier; the value and status are left as
     * they are.
     */
    public void addInstance(int sub) {
	oid.addToOid(sub);
    }

    public SnmpOid getOid() { return oid; }

    /**
     * Package-private so that SnmpTooBig can put in the OID a GetNext part returned.
     */
    final void setOid(SnmpOid aoid) { oid = aoid; }

    public int getValueStatus() { return valueStatus; }

    public boolean hasVbException() {
	return valueStatus == vsNoSuchObject || valueStatus == vsNoSuchInstance
	    || valueStatus == vsEndOfMibView;
    }

    /**
     * Decodes the value of this binding; the OID is already parsed.
     */
    public void decode(SnmpInputStream is) throws SnmpException {
	// poke reads the tag without consuming it, so each value constructor and skipEmpty parse the
	// whole encoding, tag included.
	byte tag = is.poke();
	switch (tag) {
	case SnmpDataTypeEnums.snmpdtInteger32:
	    setValue(new SnmpInteger32(is)); break;
	case SnmpDataTypeEnums.snmpdtOctet:
	    setValue(new SnmpOctet(is)); break;
	case SnmpDataTypeEnums.snmpdtObjid:
	    setValue(new SnmpOid(is)); break;
	case SnmpDataTypeEnums.snmpdtIpAddress:
	    setValue(new SnmpIpAddress(is)); break;
	case SnmpDataTypeEnums.snmpdtCounter32:
	    setValue(new SnmpCounter32(is)); break;
	case SnmpDataTypeEnums.snmpdtGauge32:
	    setValue(new SnmpGauge32(is)); break;
	case SnmpDataTypeEnums.snmpdtTimeTicks:
	    setValue(new SnmpTimeTicks(is)); break;
	// Null and the three exception tags carry no value: skipEmpty consumes them and leaves value
	// null. A Null keeps the status unspecified.
	case SnmpDataTypeEnums.snmpdtNullObj:
	    skipEmpty(is, vsUnspecified); break;
	case SnmpDataTypeEnums.snmpdtNoSuchObject:
	    skipEmpty(is, vsNoSuchObject); break;
	case SnmpDataTypeEnums.snmpdtNoSuchInstance:
	    skipEmpty(is, vsNoSuchInstance); break;
	case SnmpDataTypeEnums.snmpdtEndOfMibView:
	    skipEmpty(is, vsEndOfMibView); break;
	// Unknown tags still set a value and the status valid, so getStringValue works on them through
	// SnmpOctet.
	default:
	    // other types are kept as their raw bytes
	    setValue(new SnmpOctet(is.asnParseAddress()));
	}
    }

    private void skipEmpty(SnmpInputStream is, int status) throws SnmpException {
	is.asnParseType();
	int len = is.asnParseLength();
	// The content is skipped by its length. For example, a Null of length 0 leaves the position
	// just after its length byte.
	is.setCurrPosition(is.getCurrPosition() + len);
	value = null;
	valueStatus = status;
    }

    public void encodeWithNull(SnmpOutputStream os) throws SnmpException {
	oid.encodeWithNull(os);
    }

    public void encodeWithValue(SnmpOutputStream os) throws SnmpException {
	// Only a binding with a value can be encoded. One holding an exception status, or never set,
	// throws here instead of writing Null.
	if (value == null)
	    throw new SnmpException("No value for " + oid);
	int startmark = os.getCurrPosition();
	// The header is written first with length 0 and rewritten once the OID and value are in place.
	// The minus 4 counts the header as 4 bytes, so both writes must take the same size for the
	// content to stay put. For example, start 10 and end 30 give length 16.
	os.asnBuildSequence(0);
	oid.encode(os);
	value.encode(os);
	int endmark = os.getCurrPosition();
	os.setCurrPosition(startmark);
	os.asnBuildSequence(endmark - startmark - 4);
	os.setCurrPosition(endmark);
    }

    public int getIntegerValue() throws SnmpException {
	return checkedValue().getIntValue();
    }

    public String getStringValue() throws SnmpException {
	return checkedValue().toString();
    }

    /**
     * A missing value throws in checkedValue first; a value of another type gets its own message.
     */
    public SnmpOctet getOctet() throws SnmpException {
	SnmpValue v = checkedValue();
	if (!(v instanceof SnmpOctet))
	    throw new SnmpException(oid + " is not an octet string");
	return (SnmpOctet) v;
    }

    public SnmpTimeTicks getTimeTicks() throws SnmpException {
	SnmpValue v = checkedValue();
	if (!(v instanceof SnmpTimeTicks))
	    throw new SnmpException(oid + " is not TimeTicks");
	return (SnmpTimeTicks) v;
    }

    public void setIntegerValue(long v) { setValue(new SnmpInteger32(v)); }
    public void setGauge32Value(long v) { setValue(new SnmpGauge32(v)); }
    public void setIpAddressValue(SnmpIpAddress v) { setValue(v); }
    public void setOctetValue(SnmpOctet v) { setValue(v); }

    /**
     * Clearing value makes every typed getter throw, and toString shows the status name instead.
     */
    public void setValueNoSuchInstance() {
	value = null;
	valueStatus = vsNoSuchInstance;
    }

    public void setValueEndOfMibView() {
	value = null;
	valueStatus = vsEndOfMibView;
    }

    public String toString() {
	if (value != null)
	    return oid + " = " + value;
	return oid + " (" + statusName() + ")";
    }

    /** A copy with its own OID; the value too when withValue. */
    final SnmpVar copy(boolean withValue) {
	// The copy gets a cloned OID. Without withValue it starts unspecified with no value.
	SnmpVar v = new SnmpVar((SnmpOid) oid.clone());
	if (withValue) {
	    v.value = (value == null) ? null : value.duplicate();
	    v.valueStatus = valueStatus;
	}
	return v;
    }

    /** Takes a copy of the value and status of src. */
    final void copyValueFrom(SnmpVar src) {
	// The value is duplicated, not shared. A source with no value passes on null together with its
	// exception status.
	value = (src.value == null) ? null : src.value.duplicate();
	valueStatus = src.valueStatus;
    }

    private void setValue(SnmpValue v) {
	value = v;
	valueStatus = vsValid;
    }

    /**
     * Every typed getter goes through here. A binding without a value raises SnmpException naming
     * its OID and status rather than returning null.
     */
    private SnmpValue checkedValue() throws SnmpException {
	if (value == null)
	    throw new SnmpException(oid + " has no value (" + statusName() + ")");
	return value;
    }

    private String statusName() {
	switch (valueStatus) {
	case vsNoSuchObject: return "noSuchObject";
	case vsNoSuchInstance: return "noSuchInstance";
	case vsEndOfMibView: return "endOfMibView";
	default: return "unspecified";
	}
    }

    private SnmpOid oid;
    private SnmpValue value;
    private int valueStatus = vsUnspecified;
}
