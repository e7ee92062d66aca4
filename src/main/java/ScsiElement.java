/*
 * Groups the data for one SCSI controller: a generic ControllerDevice, the SCSI-specific
 * ScsiDevice and a Vector of attached devices. dump prints the three parts in that order under
 * section headings. Getters return the held objects themselves and setters replace them.
 */
import java.io.Serializable;
import java.util.Vector;

public class ScsiElement
	implements Serializable {

	//
	// DATA ITEMS HERE
	//

	// Controller attributes
	// ---------------------
	private ControllerDevice controller;

	// SCSI specific controller info
	// --------------------------------------------------------
	private ScsiDevice scsi;

	// Array of all of the other physical devices
	// ------------------------------------------
	private Vector device;

	//
	// METHODS HERE
	//

	public ScsiElement()
	{
		controller	= new ControllerDevice();
		scsi		= new ScsiDevice();

		// initially dimension the Vector to 16 entries
		device = new Vector(16);
	}

	public void dump() {

	int i;

	System.out.println("*** SCSI Controller Dump ***");
	System.out.println();

	System.out.println("*** Generic Controller Information ***");
	System.out.println();
	controller.dump();

	System.out.println();
	System.out.println("*** SCSI Specific Controller Information ***");
	System.out.println();
	scsi.dump();

	System.out.println();
	System.out.println("*** Attached Device Information ***");
	System.out.println();

	// An empty Vector prints a single no-devices line instead of numbered entries.
	if (device.size() != 0) {

		for(i = 0; i < device.size(); i ++) {

			System.out.println("Device # " + String.valueOf(i));
			System.out.println();
			((PhysicalDevice) device.elementAt(i)).dump();
			System.out.println();

		}

	} else {

		System.out.println("No attached devices");
		System.out.println();

	}

	System.out.println("*** DONE ***");
	System.out.println();

	}

	public ControllerDevice getController() {
		return (controller);
	}

	/**
	 * The live Vector is returned, so adding to it changes this element's device list.
	 */
	public Vector getDevice() {
		return (device);
	}

	public ScsiDevice getScsiDevice() {
		return (scsi);
	}

	public void setController(ControllerDevice cont) {
		controller = cont;
	}

	public void setDevice(Vector dev) {
		device = dev;
	}	

	public void setScsiDevice(ScsiDevice dev) {
		scsi = dev;
	}	
}
