import java.util.Vector;

// This utility class extracts like devices from ImageAgentData objects

public class FormatChange
{

        public static final int ANYINTERFACE = -1;
	public static final int NONEINTERFACE = 0;
	public static final int SNAINTERFACE = 1;
	public static final int SSAINTERFACE = 2;
	public static final int FIBRECHANNELINTERFACE = 3;
	public static final int SCSIINTERFACE = 4;
	public static final int ETHERNETINTERFACE = 5;
	public static final int UNKNOWNINTERFACE = 6;
	public static final int SRSINTERFACE = 8;
  
  private static final String CNAME = "FormatChange";
  
  private static PathlightError error;
  
  public FormatChange(){
  }
  
  //this method extracts Fiber Channel devices and returns them in a Vector of FibreChannelElements 
  
  public Vector extractFibre(ImageAgentStore imageAgentStoreData){
    String mName = "extractFibre";
    String ip = imageAgentStoreData.getCom().getIpNameString();
    
    //create the Vector to return to the caller, start it up with 32 addresses
    Vector header = new Vector(32);
    ImageAgentData data = imageAgentStoreData.getData();
    if (data == null) {
       return null;
     }
    
    //get the device vector to elementAt() the devices out from
    Vector deviceVector = data.getPhysicalDevices();
    
    //set up variable to store entries into  
    ControllerDevice controllerDevice = null;
    FibreChannelDevice fibreChannelDevice = null;
    PhysicalDevice physicalDevice = null;
    
    //get the controller entry vector
    Vector controllerVector = data.getControllers();
    
    //get it's length for the traversal loop
    int controllerVectorLength = controllerVector.size();
    int fibreChannelVectorLength;
    int physicalDeviceVectorLength;
    for (int index1=0;index1<controllerVectorLength;index1++){
      
      //get the Fibre Controller at the top of the Vector
      controllerDevice = (ControllerDevice)controllerVector.elementAt(index1);
      
      //convert some types to int
      int id = (int)controllerDevice.getPcIndex();
      int type = (int)controllerDevice.getPcType();
      
      innerLoop:{
	
	//create the database object for it's own use
	fibreChannelDevice = new FibreChannelDevice();
	
	
	//cook up a FibreChannelElement
	FibreChannelElement element = new FibreChannelElement();
      
      
	//check to see if this controller is indeed a Fibre Controller
	if (type == FIBRECHANNELINTERFACE){
	  //put in in the element
	  element.setController(controllerDevice);
      
      	  //get Fibre Channel Device Vector() to do an elementAt
	  Vector fibreChannelVector = data.getFibreChannel();
	  
	  //get it's length for the loop
	  fibreChannelVectorLength = fibreChannelVector.size();
	  
	  //check to see if there are any devices
	  if (fibreChannelVectorLength == 0){
	    error.errorReport(CuiConstant.GENERALERROR,CNAME, mName,ip,"zero length FC Vector");
	    return null;
	  }
	  
	  //entry index
	  int index2 = -1;
	  
	  int index3 = 0;
	  for(;index3<fibreChannelVectorLength;index3++){
	    fibreChannelDevice = (FibreChannelDevice)fibreChannelVector.elementAt(index3);
	    if (fibreChannelDevice.getFcIndex() == id) {
	      index2 = index3;
	      //index the Fibre Channel Device into the element
	      element.setFibreChannelDevice(fibreChannelDevice);
	      break;
	    }
	  }
	
	  if (index2 == -1){
	    error.errorReport(CuiConstant.GENERALERROR,CNAME, mName,ip,"Fibre Channel controller entry without Fibre Channel Device entry");
	    return null;
	  }
	  
	  //get the size of Physical Device Vector from the ImageAgentData
	  physicalDeviceVectorLength = deviceVector.size();
	  
	  //set up to store the physical device data
	  physicalDevice = new PhysicalDevice();
	  
	  //traverse and copy into the device Vector
	  int index4=0;
	  for (;index4<physicalDeviceVectorLength;index4++){
	    physicalDevice = (PhysicalDevice)deviceVector.elementAt(index4);
	    if (physicalDevice.getPdCtlrIndex() == id){
	      //add it to the elements device Vector
	      element.getDevice().addElement(physicalDevice);
	    }
	  } 
	  element.getDevice().trimToSize();
	  //add element to vector
	  header.addElement(element);
	}
      }//end innerLoop
    }//end outer for loop
  
  header.trimToSize();
  return header;
    
 }//end extractFibre Channel method
  
  //this method extracts Host devices 
  public Vector extractHosts(ImageAgentStore imageAgentStoreData){
    String methodName = "extractHosts";
    String ipNameString = imageAgentStoreData.getCom().getIpNameString();
    
    Vector hostDevices = new Vector(32);
    ImageAgentData deviceData = imageAgentStoreData.getData();
    if (deviceData == null){
      return null;
    }

    Vector hosts = deviceData.getHosts();
    if (hosts == null) {
      return null;
    }

    int index;
    for(index=0;index<hosts.size();index++){
      hostDevices.addElement(hosts.elementAt(index));
    }
    hostDevices.trimToSize();
    return hostDevices;
  }
  
  //this method extracts each scsi interface, each with it's own set of physical devices associated
  //it returns a Vector of the intersection (object) called a ScsiElement
  //made up of the Scsi Controller (no.4) device entry and an vector of physical devices 
  //associated with it
  
  public Vector extractScsi(ImageAgentStore imageAgentStoreData){
    String mName = "extractScsi";
    String ip = imageAgentStoreData.getCom().getIpNameString();
    
    Vector temp = new Vector(32);
    ImageAgentData data = imageAgentStoreData.getData();
    if (data == null) {
       return null;
     }
    
    Vector deviceVector = data.getPhysicalDevices();
    
    //set up variable to store entries into  
    ControllerDevice controllerDevice = null;
    ScsiDevice scsiDevice = null;
    PhysicalDevice physicalDevice = null;
    Vector controllerVector = data.getControllers();
    int controllerVectorLength = controllerVector.size();
    int scsiVectorLength;
    int physicalDeviceVectorLength;
    
    for (int index1=0;index1<controllerVectorLength;index1++){
      //get the controller at the top of the Vector
      controllerDevice = (ControllerDevice)controllerVector.elementAt(index1);
      
      //convert some types to int
      int id = (int)controllerDevice.getPcIndex();
      int type = (int)controllerDevice.getPcType();
      
      innerLoop:{
	//create the database object for it's own use
	scsiDevice = new ScsiDevice();
	
	//cook up a ScsiElement
	ScsiElement header = new ScsiElement();
      
      
	//check to see if this controller is indeed a SCSI Controller
	if (type == SCSIINTERFACE){
	  //put in in the element
	  header.setController(controllerDevice);
      
	  Vector scsiVector = data.getScsi();
	  scsiVectorLength = scsiVector.size();
	  
	  if (scsiVectorLength == 0){
	    error.errorReport(CuiConstant.GENERALERROR,CNAME, mName,ip,"zero length SCSI Vector");
	    return null;
	  }
	  
	  //entry index
	  int index2 = -1;
	  
	  int index3 = 0;
	  for(;index3<scsiVectorLength;index3++){
	    scsiDevice = (ScsiDevice)scsiVector.elementAt(index3);
	    if (scsiDevice.getScsiIndex() == id) {
	      index2 = index3;
	      //index the scsi device into the element
	      header.setScsiDevice(scsiDevice);
	      break;
	    }
	  }
	
	  if (index2 == -1){
	    error.errorReport(CuiConstant.GENERALERROR,CNAME, mName,ip,"SCSI controller entry without Fibre Channel Device entry");
	    return null;
	  }
	  
	  //got the controller and the scsi
	  //now to march through the physicals and pick off the ones with the set controller index 
	  physicalDeviceVectorLength = deviceVector.size();
	  physicalDevice = new PhysicalDevice();
	  int index4=0;
	  for (;index4<physicalDeviceVectorLength;index4++){
	    physicalDevice = (PhysicalDevice) deviceVector.elementAt(index4);
	    if (physicalDevice.getPdCtlrIndex() == id){
	      //add it to the elements device Vector
	      header.getDevice().addElement(physicalDevice);
	    }
	  } 
	  header.getDevice().trimToSize();
	  //add element to vector
	  temp.addElement(header);
	}
      }//end innerLoop
    }//end outer for loop
  
  temp.trimToSize();
  return temp;
    
 }//end extractScsi Channel method
  
  
  //this method extracts each ssa interface, each with it's own set of physical devices associated
  //it returns a Vector of the intersection (object) called an SsaElement
  //made up of the SSA Controller (no.2) device entry and an vector of physical devices 
  //associated with it
  
  public Vector extractSsa(ImageAgentStore imageAgentStoreData){
    String mName = "extractSsa";
    String ip = imageAgentStoreData.getCom().getIpNameString();
    
    Vector temp = new Vector(32);
    ImageAgentData data = imageAgentStoreData.getData();
    if (data == null) {
       return null;
     }
    
    Vector deviceVector = data.getPhysicalDevices();
    
    // set up variable to store entries into  
    ControllerDevice controllerDevice = null;
    SsaDevice ssaDevice = null;
    PhysicalDevice physicalDevice = null;
    Vector controllerVector = data.getControllers();
    int controllerVectorLength = controllerVector.size();
    int ssaVectorLength;
    int physicalDeviceVectorLength;
    
    for (int index1=0;index1<controllerVectorLength;index1++){
      
      //get the controller at the top of the Vector
      controllerDevice = (ControllerDevice)controllerVector.elementAt(index1);
      
      //convert some types to int
      int id = (int)controllerDevice.getPcIndex();
      int type = (int)controllerDevice.getPcType();
      
      innerLoop:{
	//create the database object for it's own use
	ssaDevice = new SsaDevice();
	
	//cook up an SsaElement element
	SsaElement header = new SsaElement();
      
      
	//check to see if this controller is indeed an SSA Controller
	if (type == SSAINTERFACE){
	  //put in in the element
	  header.setController(controllerDevice);
      
	  Vector ssaVector = data.getSsa();
	  ssaVectorLength = ssaVector.size();
	  
	  if (ssaVectorLength == 0){
	    error.errorReport(CuiConstant.GENERALERROR,CNAME, mName,ip,"zero length SSA Vector");
	    return null;
	  }
	

	  int index2 = -1;
	  
	  int index3 = 0;
	  for(;index3<ssaVectorLength;index3++){
	    ssaDevice = (SsaDevice)ssaVector.elementAt(index3);
	    if (ssaDevice.getSsaIndex()	 == id) {
	      index2 = index3;
	      //index the SSA device into the element
	      header.setSsaDevice(ssaDevice);
	      break;
	    }
	  }
	
	  if (index2 == -1){
	    error.errorReport(CuiConstant.GENERALERROR,CNAME, mName,ip,"SSA controller entry without Fibre Channel Device entry");
	    return null;
	  }
	  
	  //got the controller and the ssa device
	  //now to march through the physicals and pick off the ones with the put controller index 
	  physicalDeviceVectorLength = deviceVector.size();
	  physicalDevice = new PhysicalDevice();
	  int index4=0;
	  for (;index4<physicalDeviceVectorLength;index4++){
	    physicalDevice = (PhysicalDevice) deviceVector.elementAt(index4);
	    if (physicalDevice.getPdCtlrIndex() == id){
	      //add it to the element device Vector
	      header.getDevice().addElement(physicalDevice);
	    }
	  } 
	  header.getDevice().trimToSize();
	  //add element to vector
	  temp.addElement(header);
	}
      }//end innerLoop
    }//end outer for loop
  
  temp.trimToSize();
  return temp;
    
 }//end extractSsa method
  
 //this method extracts all SRS devices and puts them in a vector
  
  public Vector extractSrs(ImageAgentStore imageAgentStoreData){
    String mName = "extractSrs";
    String ip = imageAgentStoreData.getCom().getIpNameString();
    PhysicalDevice physicalDevice = null;
    Vector header = new Vector(32);
    ImageAgentData data = imageAgentStoreData.getData();
    if (data == null) {
       return null;
     }
    
    Vector deviceVector = data.getPhysicalDevices();
    
    for (int index=0; index<deviceVector.size(); index++){
      physicalDevice = (PhysicalDevice)deviceVector.elementAt(index);
      
      if (physicalDevice.getPdInterfaceType() == SRSINTERFACE){
	header.addElement(physicalDevice);
      }
    }//end for
    
    header.trimToSize();
    return header;
    
  }//end extractSrs method

  public static void setErrorHandler(PathlightError pe) {
    error = pe;
  }
  
}//end class
