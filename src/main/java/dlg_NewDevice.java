/*
 * Collects the channel type, port and addressing fields for a new device. The channel-type list
 * holds only the types enabled in the caller's three-flag array, and the first of them decides
 * which ports and fields the center panel shows; choosing another type rebuilds both. On OK the
 * entries are checked for the selected type, with warnings shown through dlg_AttentionUser; only a
 * passing entry sets the public yes flag and disposes the window, while Cancel clears yes. The
 * constructor does not make the dialog visible, so the caller shows it and reads yes and the input
 * fields afterwards.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class dlg_NewDevice extends JDialog
{
    /**
     * Kept as a field because the channel-type handler clears and refills it; each layout fills
     * its 2x2 grid with two label/field pairs.
     */
    JPanel centerPanel = new JPanel(new GridLayout(2,2,0,10));

	JComboBox channelType = new JComboBox();
	JComboBox portNumber = new JComboBox();
    
    JComboBox targetID  = new JComboBox();
    JComboBox targetLUN = new JComboBox();
    
    JTextField fibre_targetLUN = new JTextField(10);
    JTextField deviceUID = new JTextField(10);
    
    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton("  Cancel  ");
    
    public boolean yes = false;
    /**
     * Replaced by the constructor argument; index 0 enables SCSI, 1 Fibre and 2 SSA, so the array
     * needs at least three entries.
     */
    boolean[] channelAllowed = new boolean[3];
    
    public dlg_NewDevice(	Frame f,
    										boolean modal,
    										boolean channelAllowed[]	)
    {
        super(f, modal);
        setSize(300, 250);
        setTitle("New Device");
        
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        Rectangle r = this.getBounds();
        setLocation((d.width - r.width)/2, (d.height - r.height)/2);
        
        this.channelAllowed = channelAllowed;
	
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        // The adding order sets the default: the first enabled type becomes the selected item and
        // decides the initial layout below.
        if ( channelAllowed[0] ) channelType.addItem(new String("SCSI"));	// if SCSI allowed
        if ( channelAllowed[1] ) channelType.addItem(new String("Fibre"));	// if Fibre allowed
        if ( channelAllowed[2] ) channelType.addItem(new String("SSA"));	// if SSA allowed

        JPanel northPanel   = new JPanel(new GridLayout(2, 2, 0, 10));
        northPanel.add(new JLabel("Channel Type:"));
        northPanel.add(channelType);
        northPanel.add(new JLabel("Port Number:"));
        northPanel.add(portNumber);
        
        // Target IDs and LUNs 0 to 15 are filled once and reused whenever SCSI is chosen.
        for ( int i = 0; i < 16; i++ ) {
            Integer aInt = new Integer(i);
            targetID.addItem(aInt.toString());
            targetLUN.addItem(aInt.toString());
        }
        
        // At least one flag must be true; with none, getItemAt(0) returns null and the equals call
        // throws NullPointerException.
        String item = (String)channelType.getItemAt(0);
		if (item.equals("SCSI" ))			// is SCSI allowed
		{
        	// Port ranges differ by type: 1 to 10 for SCSI, 1 to 6 for Fibre and 1 to 3 for SSA,
        	// and the channel-type handler repeats the same ranges.
        	for ( int i = 1; i < 11; i++ )
        	{
            	Integer aInt = new Integer(i);
            	portNumber.addItem(aInt.toString());
        	}
			
        	centerPanel.add(new JLabel("Target ID:"));
        	centerPanel.add(targetID);
        	centerPanel.add(new JLabel("Target LUN:"));
        	centerPanel.add(targetLUN);
		}	/*  end of if	*/
		else if ( item.equals( "Fibre" ) )		// is Fibre allowed
		{
        	for ( int i = 1; i < 7; i++ )
        	{
            	Integer aInt = new Integer(i);
            	portNumber.addItem(aInt.toString());
        	}
        	
        	centerPanel.add(new JLabel("Target LUN:"));
        	
        	centerPanel.add(fibre_targetLUN);
        	centerPanel.add(new JLabel("WWN:"));
        	centerPanel.add(deviceUID);
		}	/*	end of	else if	*/     
		else if ( item.equals( "SSA" ) )		// is SSA allowed
		{
        	for ( int i = 1; i < 4; i++ )
        	{
            	Integer aInt = new Integer(i);
            	portNumber.addItem(aInt.toString());
        	}
        	
        	centerPanel.add(new JLabel("Device UID:"));
        	centerPanel.add(deviceUID);
            // Two empty labels fill the second row so the 2x2 grid keeps the same cell layout as
            // the other types.
            centerPanel.add(new JLabel(""));
            centerPanel.add(new JLabel(""));
		}	/*	end of	else if	*/
        
        JPanel buttonBackPanel = new JPanel(new FlowLayout());
        JPanel buttonPanel     = new JPanel(new GridLayout(1, 2, 30, 0));
         okButton.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),BorderFactory.createRaisedBevelBorder()));
         cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());

        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        buttonBackPanel.add(buttonPanel);
        
        northPanel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
        centerPanel.setBorder(BorderFactory.createEmptyBorder(0, 20, 20, 20));
        
        contentPane.add(northPanel, BorderLayout.NORTH);
        contentPane.add(centerPanel, BorderLayout.CENTER);
        contentPane.add(buttonBackPanel, BorderLayout.SOUTH);
        
        MyAction listener = new MyAction();
        okButton.addActionListener(listener);
        cancelButton.addActionListener(listener);
        // Listeners are attached after the lists are filled, so the initial addItem calls do not
        // trigger the rebuild in MyAction.
        channelType.addActionListener(listener);
    }
    
    /**
     * Checks the Fibre LUN text in three steps: not empty, accepted by NumericChecker, then parsed
     * and kept within 0 to 255, so "300" fails the last step. Each failure shows its own
     * dlg_AttentionUser warning and returns false, leaving the dialog open for correction.
     */
    private boolean isValidLUN()
    {
    	if ( fibre_targetLUN.getText().length() == 0 )
    	{
    		new	dlg_AttentionUser(	(Frame)this.getParent(),
    								true,
    								"Warning!",
    								"You must enter a valid LUN number!",
    								null,
    								false	);
    		return	false;
    	}	/*	end	of	if	*/
    	
    	NumericChecker nc = new NumericChecker(fibre_targetLUN.getText());
		if (!nc.isNum())
		{
			new dlg_AttentionUser(	(Frame)this.getParent(),
									true,
									"Invalid entry!",
									"LUN must be numeric!",
									null,
									false	);
			return	false;
		}
     
        Integer iobj= new Integer(fibre_targetLUN.getText());
        int i=iobj.intValue();

        if ( i < 0 || i > 255 )
    	{
    		new	dlg_AttentionUser(	(Frame)this.getParent(),
    								true,
    								"Invalid entry!",
    								"Invalid LUN.",
    								null,
    								false	);
    		return	false;	
    	}	/*	end	of	if	*/
    	
    	return	true;
    }	/*	end	of	boolean	isValidLUN	*/
    
     /**
      * Requires exactly 17 characters with ':' at index 8, as in two 8-character groups such as
      * "0123ABCD:89ABCDEF"; because of the short-circuit ||, charAt(8) is read only when the
      * length is 17, so short input cannot throw.
      */
     private boolean isValidUID()
    {
    	if ( deviceUID.getText().length() != 17 || deviceUID.getText().charAt(8) != ':' )
    	{
    		new	dlg_AttentionUser(	(Frame)this.getParent(),
    								true,
    								"Attention",
    								"You must enter a valid UID!",
    								null,
    								false	);
    		return	false;
    	}	/*	end	of	if	*/
    	
    	// One reserved value is rejected with its own message before the character check.
    	if ( deviceUID.getText().compareTo("00000000:00000000") == 0 )
    	{
    		new	dlg_AttentionUser(	(Frame)this.getParent(),
    								true,
    								"Attention",
    								"UID 00000000:00000000 is reserved!",
    								null,
    								false	);
    		return	false;
    	}	/*	end	of	if	*/
    	
      // every character except the ':' separator must be an uppercase hex digit
      char strinit[] = deviceUID.getText().toCharArray();
    
       // Index 8 is the separator and is skipped; lowercase hex fails here, so "0123abcd:89ABCDEF"
       // is rejected.
       for (int q=0; q < 17; q++)
       {
         if (q!=8)
         {
           if( strinit[q] != '0' && strinit[q] != '1' && strinit[q] != '2' &&
               strinit[q] != '3' && strinit[q] != '4' && strinit[q] != '5' &&
               strinit[q] != '6' && strinit[q] != '7' && strinit[q] != '8' &&
               strinit[q] != '9' && strinit[q] != 'A' && strinit[q] != 'B' &&
               strinit[q] != 'C' && strinit[q] != 'D' && strinit[q] != 'E' &&
               strinit[q] != 'F') 
            {
                new dlg_AttentionUser( (Frame)(this.getParent()),
                                    true,
                                    "Attention",
                                    "You must enter a valid UID!",
                                    null,
                                    false  );
              return false;
            } //end if 
          }//end if 
        }//end for loop  
    	return	true;
    }	/*	end	of	boolean	isValidUID	*/
    
    class MyAction	implements	ActionListener
    {
    	/**
    	 * One listener serves the OK and Cancel buttons and the channel-type list, which it tells
    	 * apart by the event source.
    	 */
    	public	void actionPerformed(ActionEvent e)
    	{
    		Object	object = e.getSource();
    		
    		if	( object == okButton )			// OK clicked
    		{
    			String item = (String)channelType.getSelectedItem();
    			
    			// Fibre checks the LUN before the UID, so only the first failing check shows a
    			// warning; SCSI takes its values from fixed lists and is accepted without checks.
    			if ( item.equals( "Fibre" ) )	// is fibre selected
    			{
    				if ( !isValidLUN() )
    					return;
    					
    				if ( !isValidUID() )
    					return;
    					
    				yes = true;        			
    				dispose();
    			}   /*  end of    if 	*/
    			else if ( item.equals( "SSA" ) )		// is SSA selected
    			{
    				  				
    				if ( !isValidUID() )
    					return;
    					
    				yes = true;        			
    				dispose();
    			}	/*	end	of	else if	*/             
    			else
    			{
    				yes = true;
    				dispose();
    			}	/*	end	of	else		*/
    		}	/*	end	of	if	*/
    		else if	( object == cancelButton )
    		{
    			yes = false;
    			dispose();
    		}	/*	end	of	else if	*/
    		else if	( object == channelType )
    		{
    			// Each branch empties and refills the port list, then swaps the center panel's
    			// components and calls revalidate so the new fields are laid out.
    			String item = (String)channelType.getSelectedItem();			
    			if   ( item.equals( "SCSI" ) )
    			{
    				portNumber.removeAllItems();
    				
    				for ( int i = 1; i < 11; i++ )
    				{
            			Integer aInt = new Integer(i);
            			portNumber.addItem(aInt.toString());
        			}	/*	end	of	for	*/
    				
    				centerPanel.removeAll();
        			centerPanel.add(new JLabel("Target ID:"));
       				centerPanel.add(targetID);
    		     	centerPanel.add(new JLabel("Target LUN:"));
        			centerPanel.add(targetLUN);
        		
        			centerPanel.revalidate();
    			}   /*  end of   if  */
    	
				else if	( item.equals( "Fibre" ) )		// if they selected Fibre
				{
					portNumber.removeAllItems();
					
					for ( int i = 1; i < 7; i++ )
					{
           				Integer aInt = new Integer(i);
           				portNumber.addItem(aInt.toString());
					}	/*	end	of	for	*/
					
					// deviceUID is the same field in the Fibre and SSA layouts, so text typed
					// under one type is still there after switching to the other.
					centerPanel.removeAll();		// redraw the center panel
        			centerPanel.add(new JLabel("Target LUN:"));
					centerPanel.add(fibre_targetLUN);
        			centerPanel.add(new JLabel("WWN:"));
        			centerPanel.add(deviceUID);
        		
        			centerPanel.revalidate();
				}	/*	end	of	else if	*/
    		     
				else if	( item.equals( "SSA" ) )		// if they selected SSA
				{
					portNumber.removeAllItems();
					
					for ( int i = 1; i < 4; i++ )
					{
           				Integer aInt = new Integer(i);
           				portNumber.addItem(aInt.toString());
					}	/*	end	of	for	*/
					
					centerPanel.removeAll();		// redraw the center panel
        			centerPanel.add(new JLabel("Device UID:"));
					centerPanel.add(deviceUID);
        			centerPanel.add(new JLabel(""));
        			centerPanel.add(new JLabel(""));
        		
        			centerPanel.revalidate();
				}	/*	end	of	else if	*/
			}	/*	end	of	else if	*/
    	}	/*	end	of	action performed	*/
    }	/*	end	of	class	MyAction	*/
}
