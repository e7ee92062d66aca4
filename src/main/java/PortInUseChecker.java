public class PortInUseChecker {

    private int     firstRmiPort;
    private int     lastRmiPort;
    private String  host;
    private String  appName;
    private long    sleepTime = 1;
    private int     numRmiPorts = 0;
    private int     appPort = -1;
    private boolean checkOff[];
    
    public PortInUseChecker(final int firstRmiPort, final int lastRmiPort, final String host, final String appName) {
    
        this.firstRmiPort = firstRmiPort;
        this.lastRmiPort  = lastRmiPort;
        this.host         = new String(host);
        this.appName      = new String(appName);
        numRmiPorts  = this.lastRmiPort - this.firstRmiPort + 1;
        
        checkOff = new boolean[numRmiPorts];
        
    }
    
    public void check() {

        int         lastNumCheckOff;
        int         intervalCheckOff;
        int         numCheckOff;
        Thread      t[];
        String      url;
        boolean     done;
        
        lastNumCheckOff  = 0;
        intervalCheckOff = 0;
         
        for ( int i = 0; i < numRmiPorts; i++ ) checkOff[i] = false;
        
        // Create a thread and start to actively check each port in the RMI port range.
        t = new Thread[numRmiPorts];
        for ( int i = firstRmiPort; i <= lastRmiPort; i++ ) {
            
            url  = new String(new StringBuffer("rmi://").append(host).append(":").append(i).append("/").append(appName).toString());
            t[i - firstRmiPort] = new CheckPortForRmi_server(this,url,i);
            t[i - firstRmiPort].start();
            
        }
        
        done = false;
        while ( done == false ) {            
            
            // Allow a little time for the threads to make some progress
            try { Thread.sleep(sleepTime * 1000); } catch (Throwable ex) { }
            
            if ( foundApplication() == true ) {
                
                // We found it. Stop checking. Jump out of this loop.
                for ( int i = 0;i < numRmiPorts; i++ ) t[i].stop();
                done = true;
                
            } else {
                
                // We didn't find the application and all ports are checked off.
                // Stop checking. Jump out of this loop.
                numCheckOff = 0;
                for ( int i = 0; i < numRmiPorts; i++ ) {
                    if ( checkOff[i] == true ) numCheckOff++;
                }                    
                if ( numCheckOff == numRmiPorts ) done = true;
                
                else {
                    
                    // Count the intervals without progress; give up after 3 seconds of no progress.
                    if ( numCheckOff == lastNumCheckOff ) intervalCheckOff++;
                    else intervalCheckOff = 0;
                    
                    if ( intervalCheckOff * sleepTime >= 3 ) {
                        for ( int i = 0;i < numRmiPorts; i++ ) t[i].stop();
                        done = true;
                    }
                    
                    lastNumCheckOff = numCheckOff;
                    
                }
                
            }
            
        }  // END WHILE
        
    }  // check
    
    public synchronized boolean foundApplication() {
        
        return getApplicationPort() > -1;
        
    }
    
    public synchronized int getApplicationPort() {

        return appPort;
        
    }
    
    public synchronized boolean getCheckOff(int port) {

        return checkOff[port - firstRmiPort];
        
    }
    
    public synchronized void setApplicationPort(final int appPort) {

        this.appPort = appPort;
        
    }
    
    public synchronized void threadResults(final int port, final boolean off) {
        
        checkOff[port - firstRmiPort] = off;
        
    }
    
}  // class PortInUseChecker
