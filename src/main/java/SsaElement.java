/*
 * Serializable container for one controller device, one SSA device and a list of further devices;
 * the constructor creates empty instances, and the setters replace them outright.
 */
import java.io.Serializable;
import java.util.Vector;

public class SsaElement implements Serializable
{
	private ControllerDevice controller;
	private SsaDevice ssa;
	private Vector device;

	SsaElement()
	{
		controller = new ControllerDevice();
		ssa = new SsaDevice();
		// The capacity of 16 only presizes storage, and the Vector still grows past it.
		device = new Vector(16);
	}

	public ControllerDevice getController()			{ return controller; }
	public Vector getDevice()					{ return device; }
	public SsaDevice getSsaDevice()				{ return ssa; }

	public void setController(ControllerDevice c)		{ controller = c; }
	public void setDevice(Vector d)			{ device = d; }
	public void setSsaDevice(SsaDevice s)	{ ssa = s; }
}
