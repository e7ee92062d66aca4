import java.io.Serializable;
import java.util.Vector;

/**
 * <p>This class is a Java representation of a Fibre Channel controller
 * object. It includes the generic controller device information as well
 * as controller-specific data.</p>
 */

public class FibreChannelElement implements Serializable  {

    // generic controller information

    private ControllerDevice controller =
                new ControllerDevice();

    // fibre-specific information

    private FibreChannelDevice fibre =
                new FibreChannelDevice();

    // attached device information

    private Vector device =
                new Vector(16);


    /**
     * Constructs a <code>Fibre Channel</code> object. Note that all of the
     * member data objects are already instantiated.
     */
    FibreChannelElement()  {}


    /**
     * Dump a <code>FibreChannelElement</code> object to standard output.
     */
    public void dump()  {

	int i;

	System.out.println("*** Fibre Channel Controller Dump ***");
	System.out.println();
	System.out.println("*** Generic Controller Information ***");
	System.out.println();

	controller.dump();

	System.out.println();
	System.out.println("*** Fibre Channel Specific Controller " +
			    "Information ***");
	System.out.println();

	fibre.dump();

	System.out.println();
	System.out.println("*** Attached Device Information ***");
	System.out.println();

	if (device.size() != 0)  {

	    for (i = 0; i < device.size(); i++)  {

		System.out.println("Device # " + String.valueOf(i));
		System.out.println();
 
		((PhysicalDevice)device.elementAt(i)).dump();

		System.out.println();

	    }

	} else  {

	    System.out.println("No attached devices");
	    System.out.println();

	}

	System.out.println("*** DONE ***");
	System.out.println();

    }


    /**
     * Retrieve the data for a <code>ControllerDevice</code> object.
     *
     * @return    The data for a <code>ControllerDevice</code> object for this 
     controller.
     */
    public ControllerDevice getController() {

        return controller;
    }


    /**
     * Retrieve this object's <code>Vector</code> of attached devices.
     *
     * @return    This object's <code>Vector</code> of attached devices.
     */
    public Vector getDevice() {

        return device;
    }


    /**
     * Retrieve the data for a <code>FibreChannelDevice</code> object.
     *
     * @return    The data for a <code>FibreChannelDevice</code> object of
     this controller.
     */
    public FibreChannelDevice getFibreChannel() {

        return fibre;
    }


    /**
     * Set the value of a <code>ControllerDevice</code> object.
     */
    public void setController(ControllerDevice controller) {

        this.controller = controller;
    }


    /**
     * Set the value of a <code>FibreChannelDevice</code> object.
     */
    public void setFibreChannelDevice(FibreChannelDevice fibre) {

        this.fibre = fibre;
    }


    /**
     * Set the <code>Vector</code> of attached devices.
     */
    public void setDevice(Vector device) {

        this.device = device;
    }

}
