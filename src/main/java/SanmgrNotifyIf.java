import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Vector;

/**
  * Remote callback interface through which notifications are delivered to Sanmgr.
  */
public interface SanmgrNotifyIf extends Remote  {

	boolean sanmgrNotify (String fromIP,int fromInstId,String mirNotifyTag,String attr,String msg,Vector notifyParams)
		throws RemoteException;
}
