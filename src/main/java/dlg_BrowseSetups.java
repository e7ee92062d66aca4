/*
 * Shows a dialog listing saved setup names, where the user can delete entries or pick one to load.
 * The constructor fills the list, builds the buttons and ends by showing the dialog. Selecting a
 * row enables Load and Delete, and one shared action listener routes each click to its handler
 * method. The handlers record the outcome in the public fields entryDeleted, deletedSetups,
 * entryLoaded and loadedSetup, which the caller reads once the dialog closes.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
Lets user browse different settings.
**/
public class dlg_BrowseSetups extends JDialog {

   /** Indicates if user made a deletion. **/
   public boolean entryDeleted = false;
   /** Indicates if user loaded a setup. **/
   public boolean entryLoaded = false;
   /** Names of setups deleted. **/
   public Vector deletedSetups = new Vector();
   /** Name of the setup to be loaded. **/
   public String loadedSetup = new String();

   /** List with all the data. **/
   private DefaultListModel model =  new DefaultListModel();
   private JList list = new JList();


/** Constructor. **/
  public dlg_BrowseSetups(Frame parent, boolean modal, Vector entries) { 
    super(parent, modal);

     ///////// FRAME SETTINGS ///////////////////

    getContentPane().setLayout(new BorderLayout());

    setSize(270,270);
    setTitle("Saved Views");


     /// Set location
      Toolkit tk = this.getToolkit();
      Dimension dim = tk.getScreenSize();
      // getBounds already reflects setSize(270,270), so on a 1024x768 screen the dialog is placed
      // at (377, 249), centred.
      Rectangle r = this.getBounds();
      setLocation(dim.width/2 - r.width/2, dim.height/2 - r.height/2);

      ///////// LIST SETTINGS ///////////////////

      int x = entries.size();
      // Each entry must be a String, or the cast throws ClassCastException; rows appear in the
      // order of entries.
      for (int i=0; i< x; i++)  { 
        String name = (String) entries.elementAt(i);
        model.addElement(name);
      } 

      list.setModel(model);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ListSelectionModel listSelectionModel = list.getSelectionModel();
 
      // Any selection change enables both buttons; they start disabled further down, so nothing
      // can be loaded or deleted before the user picks a row.
      listSelectionModel.addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            but_Load.setEnabled(true); 
            but_Delete.setEnabled(true);
         }
      });

     //////// BUTTONS SETTINGS //////////////////

     but_Close = new JButton();
     but_Close.setText("Close");
     but_Close.setBorder(BorderFactory.createRaisedBevelBorder());
     but_Delete = new JButton();
     but_Delete.setText("  Delete  ");
     but_Delete.setBorder(BorderFactory.createRaisedBevelBorder());
     but_Load = new JButton();
     but_Load.setText("Load");
     but_Load.setBorder(BorderFactory.createCompoundBorder(new LineBorder(Color.black),
                             BorderFactory.createRaisedBevelBorder()));

     //////// LABEL SETTINGS ////////////

     JPanel mesP = new JPanel(new FlowLayout(FlowLayout.LEFT));
     mesP.add(new JLabel(" Select: "));
     JPanel centerPanel = new JPanel(new BorderLayout());
     
        // placing things in frame panel
     centerPanel.add(new JScrollPane(list), "Center");
    
     JPanel buttonBackPanel = new JPanel(new FlowLayout());
     // Three equal-width cells 20 pixels apart; the FlowLayout wrapper keeps them at preferred
     // size instead of stretching across the bottom edge.
     JPanel buttonPanel = new JPanel(new GridLayout(1, 3, 20, 0));
     buttonPanel.add(but_Load);
     buttonPanel.add(but_Delete);
     buttonPanel.add(but_Close);
     buttonBackPanel.add(buttonPanel);

     mesP.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
     centerPanel.setBorder(BorderFactory.createEmptyBorder(0,15,10,15));
     buttonBackPanel.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));

     getContentPane().add(mesP, BorderLayout.NORTH);
     getContentPane().add(centerPanel, BorderLayout.CENTER);
     getContentPane().add(buttonBackPanel, BorderLayout.SOUTH);

     but_Load.setEnabled(false);
     but_Delete.setEnabled(false);

    //////// ACTION LISTENERS ////////////
        MyAction actionListener = new MyAction();
        but_Close.addActionListener(actionListener);
        but_Delete.addActionListener(actionListener);
        but_Load.addActionListener(actionListener);

   // When modal is true, show() blocks until dispose() is called, so the constructor returns only
   // after the dialog has closed and the result fields are settled.
   show();
  }

  
   /**
    * Closes without touching any result field, so deletions made earlier stay recorded.
    */
   void butClose_Selected() {   
      dispose();
   }

  
   /** Asks for confirmation, then removes the selected entry. **/
   void butDelete_Selected() {   
     // Created modal, and its yes field is read as soon as the constructor returns.
     dlg_AttentionUser dlg = new dlg_AttentionUser((Frame) this.getParent(), true, "Delete a View", "Are you sure you want to delete this entry?", null, true);
     if (dlg.yes)  { 
       // Set on confirmation and never reset, so several deletions in one session leave it true.
       entryDeleted = true;
       int idx = list.getSelectedIndex();
       if (idx > -1) {
         String name = (String) list.getSelectedValue();
         // Names accumulate in deletion order, giving the caller every setup removed in this
         // session.
         deletedSetups.addElement(name); 
         model.removeElementAt(idx);
       }
       // Disabled after the removal so that a selection event raised by removing the row cannot
       // leave the buttons enabled.
       but_Load.setEnabled(false);
       but_Delete.setEnabled(false);
     }
   }
   
   /**
    * Only a valid selection records the name and closes; otherwise nothing changes. Both
    * entryLoaded and entryDeleted can end up true if entries were deleted before loading.
    */
   void butLoad_Selected() {   
     int idx = list.getSelectedIndex();
     if (idx > -1) {
      loadedSetup = (String) list.getSelectedValue();
      entryLoaded = true;
      dispose();
    }
   }

/** Actions for this frame. **/
   class MyAction implements ActionListener {
      /**
       * Dispatches by comparing the event source with the three button fields by reference.
       */
      public void actionPerformed(ActionEvent event) {
          Object object = event.getSource();
          if (object == but_Close) {
            butClose_Selected();
         } else
          if (object == but_Delete) {
            butDelete_Selected();
         } else
          if (object == but_Load) {
            butLoad_Selected();
         } 
        
       }
   } 


JButton but_Close;
JButton but_Delete;
JButton but_Load;

 }
