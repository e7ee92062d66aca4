/*
 * Lets a user pick names from a multi-select list and mark them for removal, collecting the picked
 * names in deletedNames while dropping them from the list model. Names containing a fixed marker
 * substring are left out of the list. Mouse releases and Enter presses on OK, Remove and Cancel
 * are routed through the two nested adapters to the matching handler, and Tab moves focus between
 * the name field, the password field and the list. The constructor ends by calling show(), so with
 * modal true it blocks until OK or Cancel disposes the dialog, after which the caller reads
 * userRemoved and deletedNames.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class dlg_RemoveUser extends JDialog{


   /**
    * Set to true by OK and Remove and to false by Cancel and Restore; OK sets it even when nothing
    * was removed.
    */
   public  boolean  	userRemoved = false;
   /**
    * Accumulates names across several Remove presses until the dialog closes.
    */
   public  Vector       deletedNames = new Vector();
   /**
    * Holds only the names shown in the list, so list indices refer to this model, not to nameList.
    */
   private DefaultListModel model= new DefaultListModel();
   private JList 		list = new JList();
   /**
    * The caller's vector is read only in the constructor and never changed here.
    */
   private Vector 		nameList = new Vector();

   JLabel label1;
   JLabel label2;

   JTextField txtfld_AdminsName;
   JPasswordField txtfld_AdminsPW;

   JButton but_OK;
   JButton but_Remove;
   JButton but_Cancel;
   JButton but_Restore;

   //-------------------------------------------------------------------------------
   public dlg_RemoveUser(java.awt.Frame aFrame, boolean modal, Vector nameList){
      super (aFrame, modal);
      this.nameList = nameList;
      
	  Container contentPane = getContentPane();
      contentPane.setLayout(new BorderLayout());
      this.setSize(400, 250);
      this.setTitle("Remove User");

      Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
      Rectangle r = this.getBounds();
      // Centering uses the size set above: a 400x250 dialog on a 1920x1080 screen lands at
      // 760,415.
      this.setLocation( (d.width / 2 - r.width / 2), (d.height / 2 - r.height / 2) );

		if(nameList != null){
			int x = nameList.size();
			for(int i=0; i<x; i++){
				String str = (String)nameList.elementAt(i);
				// Names containing the marker never enter the model, so they can't be selected or
				// removed in this dialog.
				if(str.indexOf("IBMPE") == -1){     // exclude IBMPE entries
					model.addElement((String)nameList.elementAt(i));
					}
				}
			}

 	  list.setModel(model);
      // Multiple-interval selection lets one Remove press take several, possibly non-adjacent,
      // names.
      this.list.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	  // The listener refers to but_Remove before the field is assigned further down, which works
	  // because valueChanged only runs after the constructor has created the button.
	  this.list.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
									public void valueChanged(ListSelectionEvent le){
   									   but_Remove.setEnabled(true);
									} });

      label1 = new JLabel("Administrator's Name:");
      txtfld_AdminsName= new JTextField(12);

      label2 = new JLabel("Administrator's Password:");
      txtfld_AdminsPW= new JPasswordField(12);
      txtfld_AdminsPW.setEchoChar('*');

      but_Remove  = new JButton("  Remove  ");
      but_Remove .setBorder(BorderFactory.createRaisedBevelBorder());
      but_OK    = new JButton("OK");
      // Only OK gets a black line outside its bevel, setting it apart from the other buttons.
      but_OK    .setBorder(BorderFactory.createCompoundBorder(
                          new LineBorder(Color.black),
                          BorderFactory.createRaisedBevelBorder()));
      but_Cancel= new JButton("Cancel");
      but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
      
	  but_Restore  = new JButton("  Restore  ");
      but_Restore .setBorder(BorderFactory.createRaisedBevelBorder());


      // Each row is a label, a 10-pixel strut and a field whose REMAINDER width ends the row; the
      // vertical struts added with REMAINDER take rows of their own as 7-pixel gaps.
      JPanel adminPanel = new JPanel(new GridBagLayout());
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.anchor = GridBagConstraints.WEST;
      gbc.fill   = GridBagConstraints.HORIZONTAL;
      gbc.gridwidth  = 1;
      adminPanel.add(label1, gbc);
      adminPanel.add(Box.createHorizontalStrut(10), gbc); // invisible separator (horizontal)
      gbc.gridwidth  = GridBagConstraints.REMAINDER;		// last element
      adminPanel.add(txtfld_AdminsName, gbc);

      adminPanel.add(Box.createVerticalStrut(7), gbc); // invisible separator (vertical)      
      gbc.gridwidth  = 1;
      adminPanel.add(label2, gbc);
      adminPanel.add(Box.createHorizontalStrut(10), gbc); // invisible separator (horizontal)      
      gbc.gridwidth  = GridBagConstraints.REMAINDER;		// last element
      adminPanel.add(txtfld_AdminsPW, gbc);

      adminPanel.add(Box.createVerticalStrut(7), gbc); // invisible separator (vertical)      
      JSeparator sep1 = new JSeparator();
      gbc.anchor = GridBagConstraints.NORTH;
      // The 10-pixel insets above and below apply only to the separator; they are reset right
      // after so later constraints don't inherit them.
      gbc.insets = new Insets(10, 0, 10, 0);
      adminPanel.add(sep1, gbc);

	  gbc.insets = new Insets(0, 0, 0, 0);


	  JPanel controlPanel       = new JPanel(new BorderLayout());

      JPanel buttonBackPanel = new JPanel(new GridBagLayout());
      // Three rows in one column with a 5-pixel vertical gap stack OK, Remove and Cancel.
      JPanel buttonPanel = new JPanel(new GridLayout(3, 1, 0, 5));

      JScrollPane sp = new JScrollPane(list);


      buttonPanel.add(  but_OK);
      buttonPanel.add(  but_Remove);
      buttonPanel.add(  but_Cancel);

      gbc.fill   = GridBagConstraints.NONE;
      buttonBackPanel.add(buttonPanel);
	  buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0,23,0,0));

      controlPanel.add(new JLabel("Select:"), BorderLayout.NORTH);
      controlPanel.add(sp,         			  BorderLayout.CENTER);
      controlPanel.add(buttonBackPanel,       BorderLayout.EAST);
      controlPanel.setBorder(BorderFactory.createEmptyBorder(0,23,20,23));
      adminPanel.setBorder(BorderFactory.createEmptyBorder(20,0,0,0));

      contentPane.add(adminPanel,  	 BorderLayout.NORTH);
      contentPane.add(controlPanel,  BorderLayout.CENTER);

      // Button clicks are handled on mouse release through SymMouse, and Enter on a focused button
      // through KeyEntry.
      SymMouse aSymMouse = new SymMouse(this);
      this.but_OK.addMouseListener(aSymMouse);
      this.but_Remove .addMouseListener(aSymMouse);
      this.but_Cancel   .addMouseListener(aSymMouse);

      KeyEntry keyInput = new KeyEntry(this);
      this.txtfld_AdminsName.addKeyListener(keyInput);
      this.txtfld_AdminsPW.addKeyListener(keyInput);
      this.but_OK.addKeyListener(keyInput);
      this.but_Remove .addKeyListener(keyInput);
      this.but_Cancel   .addKeyListener(keyInput);
     
	  // show() runs last because with modal true it blocks until dispose; every listener has to be
	  // attached before this line.
	  this.show();
    }
    //-------------------------------------------------------------------------------
    void butCancel_Pressed(){
		this.userRemoved = false;
		dispose();
	}
    //------------------------------------------------
    void butOK_Pressed(){
	   this.userRemoved = true;
	   dispose();
	}
	//---------------------------------------------------------------------------
	void butRemove_Pressed(){

		this.userRemoved = true;
		
		// getSelectedIndices returns indices in ascending order, which the removal loop below
		// depends on.
		int[] selected = list.getSelectedIndices();

 		// Names are copied out first because removing rows shifts the indices of the rows after
 		// them.
 		for(int i=0; i < selected.length; i++){ // get all the names to be deleted
			String name = (String)model.elementAt( selected[i]);
			deletedNames.addElement(name);
			}
		// Each earlier removal shifts later rows up by one, so the i-th index drops by i: a
		// selection of 1, 3, 4 removes rows 1, 2 and 2.
		for(int i=0; i < selected.length; i++){
        	model.removeElementAt( selected[i] - i );
			}
	}
	//-----------------------------------------------------
	void butRestore_Pressed(){
		// Restored names are appended to the end of the model rather than put back at their former
		// positions, then the record of deletions is cleared.
		for(int i=0; i <deletedNames.size(); i++){
			model.addElement((String)deletedNames.elementAt(i));
			}
		deletedNames = new Vector();        // clear the list of deleted names
		this.userRemoved = false;
	}

	//------------------------------------------------
    static class SymMouse extends java.awt.event.MouseAdapter{
      /**
       * Holds the dialog whose buttons are compared with the event source and whose handlers are
       * called.
       */
      SymMouse(dlg_RemoveUser adaptee) {this.adaptee = adaptee;}
      public void mouseReleased(MouseEvent event){
         Object object = event.getSource();
         if(object == adaptee.but_OK)				adaptee.butOK_Pressed();
         else if (object == adaptee.but_Remove) 		adaptee.butRemove_Pressed();
         else if (object == adaptee.but_Cancel)    	adaptee.butCancel_Pressed();
      }
      private final dlg_RemoveUser adaptee;
    } // end of class

    //------------------------------------------------
    static class KeyEntry extends KeyAdapter{
      KeyEntry(dlg_RemoveUser adaptee){ this.adaptee = adaptee;}
      public void keyPressed(KeyEvent event){
         Object object = event.getSource();
         // Tab cycles focus from the name field to the password field, then to the list, then back
         // to the name field.
         if(event.getKeyCode() == KeyEvent.VK_TAB){
             if(object == adaptee.txtfld_AdminsName) 	adaptee.txtfld_AdminsPW.requestFocus();
            else if(object == adaptee.txtfld_AdminsPW) 	adaptee.list.requestFocus();
			else if(object == adaptee.list) 			adaptee.txtfld_AdminsName.requestFocus();
			}
         else if(event.getKeyCode() == KeyEvent.VK_ENTER){
              // Enter on a focused button triggers the same handler as a mouse release on it.
              if(object == adaptee.but_Cancel) adaptee.butCancel_Pressed();
              else if(object == adaptee.but_Remove) adaptee.butRemove_Pressed();
              else if(object == adaptee.but_OK) adaptee.butOK_Pressed();
         }
      }
      private final dlg_RemoveUser adaptee;

    } // end of class
    //-------------------------------------------------------------------------------
} // end of dlg_RemoveUser
