/**
 * Collects up to 128 labelled wall-clock intervals. Each startTiming records a label and a start
 * time at slot nMarkers; the matching stopTiming records the stop time and advances to the next
 * slot. report prints every interval, plus the span from the first start to the last stop. Calls
 * must alternate start then stop, and running tracks which half is pending.
 */
public class SimpleProfiler {

    public static final int MAX_MARKERS = 128;
    String   title = "";
    long   startMarker[] = new long[MAX_MARKERS];
    long   stopMarker[] = new long[MAX_MARKERS];
    String   label[] = new String[MAX_MARKERS];
    int    nMarkers = 0;
    boolean running = false;
    boolean enabled = true;
    
    private static boolean   classVerbose     = false;
    
	// Constructor
    public SimpleProfiler() {
    
        nMarkers = 0;
        running = false;
        
        // The arrays are already zero-filled on creation; this loop mainly replaces the null
        // labels with empty strings.
        for (int i=0;i<MAX_MARKERS;i++) {
            startMarker[i] = 0l;
            stopMarker[i] = 0l;
            label[i] = "";
        }
        
        enabled = true;
        
    }  // SimpleProfiler
    
	public SimpleProfiler(String s) {
    
        title = new String(s);
        nMarkers = 0;
        running = false;
        
        for (int i=0;i<MAX_MARKERS;i++) {
            startMarker[i] = 0l;
            stopMarker[i] = 0l;
            label[i] = "";
        }
        
        enabled = true;
        
    }  // SimpleProfiler
    
    public void disable() {
        
        enabled = false;
        
    }
    
    public void report() {
        
        long elapsedTime;
        
        if (!enabled) return;
        
        // With no completed interval, only this message is printed, and the total below is never
        // computed.
        if (nMarkers == 0) {
            System.out.println("SimpleProfiler ERROR: stopTiming never called");
            return;
        }
        
        if (title.length() > 0) System.out.println("Simple Profiler Results for: " + title);
        
        for (int i=0;i<nMarkers;i++) {
            elapsedTime = stopMarker[i] - startMarker[i];
            System.out.println(i + " " + label[i] + " = " + elapsedTime + " mSec");
        }
        
        // The total includes the gaps between intervals: starts at 1000 and 1100 with stops at
        // 1040 and 1250 give lines of 40 and 150 but a total of 250.
        elapsedTime = stopMarker[nMarkers-1] - startMarker[0];
        System.out.println("Total elapsed time = " + elapsedTime + " mSec");
        
    }
    
    public void reset() {
        
        // Only the count is cleared: old marks and labels stay in the arrays until overwritten,
        // and running is left as it was.
        nMarkers = 0;
        
    }
    
    public void startTiming(String s) {
        
        if (!enabled) return;
    
        // Once 128 intervals are complete, further timing calls are silently ignored.
        if (nMarkers >= MAX_MARKERS) return;
        label[nMarkers] = new String(s);
        if (classVerbose) {
            if (title.length() > 0) System.out.print(title + " ");
            System.out.print(nMarkers + " " + s + " start ... ");
        }
        
        running = true;
        startMarker[nMarkers] = System.currentTimeMillis();
        
    }
    
    public void stopTiming() {
        
        long elapsedTime;
        
        if (!enabled) return;
        
        if (nMarkers >= MAX_MARKERS) return;
        // The stop time is written even when no start is pending, but then nMarkers does not
        // advance, and the next pair overwrites the value.
        stopMarker[nMarkers] = System.currentTimeMillis();
        if (!running) return;
        
        elapsedTime = stopMarker[nMarkers] - startMarker[nMarkers];
        if (classVerbose) {                
            if (title.length() > 0) System.out.print(title + " ");
            System.out.println(nMarkers + " stop ... elapsed time = " + elapsedTime);
        }
        
        running = false;
        nMarkers++;
    } 

    public void stopTiming(String s) {
        
        long elapsedTime;
        
        if (!enabled) return;
        if (!running) return;
        
        stopMarker[nMarkers] = System.currentTimeMillis();
        
        elapsedTime = stopMarker[nMarkers] - startMarker[nMarkers];

        if (classVerbose) {
            // The label check runs only when verbose output is on; otherwise s is never examined.
            if (!(s.equals(label[nMarkers]))) {
                System.out.println("SimpleProfiler WARNING: label text does not match");
                System.out.println(label[nMarkers] + " != " + s);
            }
                
            if (title.length() > 0) System.out.print(title + " ");
            System.out.println(nMarkers + " stop ... elapsed time = " + elapsedTime);
        }
        
        running = false;
        nMarkers++;

    }
    
    // Set the level of verbosity for debugging purposes. Turn on with
    // a value of true, turn off with a value of false.
    public static void verbose(boolean verbose) {

	if (verbose == true)
	    System.out.println("SimpleProfiler : verbose ON");
	else if (classVerbose == true)
	    System.out.println("SimpleProfiler : verbose OFF");

	classVerbose = verbose;
    }
}
