/*
 * Builds a fixed-layout modal dialog that edits a device's caching options and chooses which
 * parameter pages to reset to defaults, all seeded from a CacheParameter. User actions only set
 * the dialog's boolean flags (changeData, the *_changed flags and the set_pageXX_defaults flags);
 * nothing is written back to the CacheParameter. The checkbox listener records each toggle. The
 * mouse and key handlers send the four buttons to the select_* methods. OK validates the
 * cache-segments field and disposes only on success, while Cancel clears every flag before
 * disposing, so a caller reading the flags afterwards sees all false.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

/********************************************************************************************
*	dlg_DeviceParams.java
*********************************************************************************************/
public class dlg_DeviceParams extends JDialog {

//Define Variables...
	boolean changeData						= false;
	boolean wce_changed						= false;
	boolean rcd_changed						= false;
	boolean cache_segs_changed				= false;
	boolean set_page00_defaults				= false;
	boolean set_page01_defaults				= false;
	boolean set_page02_defaults				= false;
	boolean set_page04_defaults				= false;
	boolean set_page07_defaults				= false;
	boolean set_page08_defaults				= false;
	boolean set_page0A_defaults				= false;
	JCheckBox		chkbox_wce;
	JCheckBox		chkbox_rcd;
	JCheckBox		chkbox_Page00;
	JCheckBox		chkbox_Page01;
	JCheckBox		chkbox_Page02;
	JCheckBox		chkbox_Page04;
	JCheckBox		chkbox_Page07;
	JCheckBox		chkbox_Page08;
	JCheckBox		chkbox_Page0A;
	JLabel			label4;
	JLabel			label7;
	JLabel			label8;
	/**
	 * Holds 4 after the cache-segments field fails validation on OK, and 0 otherwise;
	 * butOK_FocusGained reads it to send focus back to that field.
	 */
	int				txtfldGetsFocus							= 0;
	JTextField		txtfld_cache_segs;
	/**
	 * Text of the field as first shown; OK compares the current text against it to decide whether
	 * the field was edited.
	 */
	String			cache_segs_orig;
	JButton			but_CheckAll;
	JButton			but_UNCheckAll;
	JButton			but_OK;
	JButton			but_Cancel;

//Constructor...
	public dlg_DeviceParams(Frame parent, boolean modal, CacheParameter cp){
		super(parent,modal);
		// A null layout means every component is placed only by its setBounds call, so sizes and
		// positions below are absolute pixels inside the 500x460 window.
		getContentPane().setLayout(null);
		setSize(500, 460);
		Integer value;
		Font font1 = new Font("Helvetica", Font.PLAIN, 12);
		Toolkit tk = this.getToolkit();
		Dimension dim = tk.getScreenSize();
		this.getPreferredSize();
		// Centres the window on the screen using the fixed 500x460 size; on a 1920x1080 screen it
		// lands at x = 960 - 250 = 710, y = 540 - 230 = 310.
		this.setLocation((dim.width/2)-(500/2),(dim.height/2)-(460/2));

		chkbox_wce = new JCheckBox("Write Cache Enable (return before writing data to medium)");
		chkbox_wce.setBounds(20,25,450,25);
		chkbox_wce.setFont(font1);
		getContentPane().add(chkbox_wce);
		// Both cache checkboxes start in the device's current state, so a later click always marks
		// a change from that state.
		if (cp.wce){
			chkbox_wce.setSelected(true);
		}
		else{
			chkbox_wce.setSelected(false);
		}

		chkbox_rcd = new JCheckBox("Read Cache Disable (do not read from cache)");
		chkbox_rcd.setBounds(20,65,450,25);
		chkbox_rcd.setFont(font1);
		getContentPane().add(chkbox_rcd);
		if (cp.rcd){
			chkbox_rcd.setSelected(true);
		}
		else{
			chkbox_rcd.setSelected(false);
		}

//Number of cache segments (unsigned byte)...
		value = new Integer(cp.cachesegs & 0xFF);

		txtfld_cache_segs = new JTextField();
		txtfld_cache_segs.setBounds(20,105,50,25);
		txtfld_cache_segs.setFont(font1);
		// The mask keeps only the low eight bits, so a stored value with bit pattern 0xF0 (-16 as
		// a signed byte) is shown as 240, within the 0-255 range stated in the label.
		txtfld_cache_segs.setText(value.toString());
		cache_segs_orig = value.toString();
		getContentPane().add(txtfld_cache_segs);

		label4 = new JLabel("(0-255) Number of Cache Segments");
		label4.setBounds(75,105,400,25);
		label4.setFont(font1);
		label4.setForeground(java.awt.Color.black);
		getContentPane().add(label4);	


		label7 = new JLabel("The following check boxes will set their respective pages");
		label7.setForeground(java.awt.Color.black);
		label8 = new JLabel("to their default values.");
		label8.setForeground(java.awt.Color.black);
		label7.setBounds(20,145,450,25);
		label8.setBounds(20,170,450,25);
		label7.setFont(font1);
		label8.setFont(font1);
		getContentPane().add(label7);
		getContentPane().add(label8);

		chkbox_Page00 = new JCheckBox("Vendor Page (0)");
		chkbox_Page00.setBounds(20,200,200,25);
		chkbox_Page00.setFont(font1);
		// Page checkboxes always start cleared: a page is reset to defaults only when the user
		// selects it in this session.
		chkbox_Page00.setSelected(false);
		getContentPane().add(chkbox_Page00);

		chkbox_Page01 = new JCheckBox("Read-Write Error recovery Page (1)");
		chkbox_Page01.setBounds(20,245,210,25);
		chkbox_Page01.setFont(font1);
		chkbox_Page01.setSelected(false);
		getContentPane().add(chkbox_Page01);

		chkbox_Page02 = new JCheckBox("Disconnect-Reconnect Page (2)");
		chkbox_Page02.setBounds(20,290,200,25);
		chkbox_Page02.setFont(font1);
		chkbox_Page02.setSelected(false);
		getContentPane().add(chkbox_Page02);

		chkbox_Page04 = new JCheckBox("Rigid Disk Geometry Page (4)");
		chkbox_Page04.setBounds(20,335,200,25);
		chkbox_Page04.setFont(font1);
		chkbox_Page04.setSelected(false);
		getContentPane().add(chkbox_Page04);

		chkbox_Page07 = new JCheckBox("Verify Error Recovery Page (7)");
		chkbox_Page07.setBounds(270,200,200,25);
		chkbox_Page07.setFont(font1);
		chkbox_Page07.setSelected(false);
		getContentPane().add(chkbox_Page07);

		chkbox_Page08 = new JCheckBox("Caching Page (8)");
		chkbox_Page08.setBounds(270,245,200,25);
		chkbox_Page08.setFont(font1);
		chkbox_Page08.setSelected(false);
		getContentPane().add(chkbox_Page08);

		chkbox_Page0A = new JCheckBox("Control Page (10)");
		chkbox_Page0A.setBounds(270,290,200,25);
		chkbox_Page0A.setFont(font1);
		chkbox_Page0A.setSelected(false);
		getContentPane().add(chkbox_Page0A);


//Disable unsupported by device checkboxes...
		if (cp.availPages[CacheParameter.PAGE00]){
			chkbox_Page00.setEnabled(true);
		}
		else{
			chkbox_Page00.setEnabled(false);
		}

		if (cp.availPages[CacheParameter.PAGE01]){
			chkbox_Page01.setEnabled(true);
		}
		else{
			chkbox_Page01.setEnabled(false);
		}

		if (cp.availPages[CacheParameter.PAGE02]){
			chkbox_Page02.setEnabled(true);
		}
		else{
			chkbox_Page02.setEnabled(false);
		}

		if (cp.availPages[CacheParameter.PAGE04]){
			chkbox_Page04.setEnabled(true);
		}
		else{
			chkbox_Page04.setEnabled(false);
		}

		if (cp.availPages[CacheParameter.PAGE07]){
			chkbox_Page07.setEnabled(true);
		}
		else{
			chkbox_Page07.setEnabled(false);
		}

		// The write-cache, read-cache and segment controls belong to the caching page, so they
		// follow page 8's availability; when it is missing, the field and its label are also
		// hidden, not just disabled.
		if (cp.availPages[CacheParameter.PAGE08]){
			chkbox_Page08.setEnabled(true);
			chkbox_wce.setEnabled(true);
			chkbox_rcd.setEnabled(true);
			txtfld_cache_segs.setEnabled(true);
			label4.setVisible(true);
		}
		else{
			chkbox_Page08.setEnabled(false);
			chkbox_wce.setEnabled(false);
			chkbox_rcd.setEnabled(false);
			txtfld_cache_segs.setEnabled(false);
			txtfld_cache_segs.setVisible(false);
			label4.setVisible(false);
		}

		if (cp.availPages[CacheParameter.PAGE0A]){
			chkbox_Page0A.setEnabled(true);
		}
		else{
			chkbox_Page0A.setEnabled(false);
		}

//Check all button...
		but_CheckAll = new JButton();
		but_CheckAll.setText("Select All");
		but_CheckAll.setBounds(270,335,80,25);
		but_CheckAll.setFont(font1);
		but_CheckAll.setBackground(new Color(0xC0C0C0));
		but_CheckAll.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_CheckAll);


//UNcheck all button...
		but_UNCheckAll = new JButton();
		but_UNCheckAll.setText("Deselect All");
		but_UNCheckAll.setBounds(390,335,80,25);
		but_UNCheckAll.setFont(font1);
		but_UNCheckAll.setBackground(new Color(0xC0C0C0));
		but_UNCheckAll.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_UNCheckAll);

//OK...
		but_OK = new JButton();
		but_OK.setText("OK");
		but_OK.setBounds(270,380,80,25);
		but_OK.setFont(font1);
		but_OK.setBackground(new Color(0xC0C0C0));
		but_OK.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_OK);

//Cancel...
		but_Cancel = new JButton();
		but_Cancel.setText("Cancel");
		but_Cancel.setBounds(390,380,80,25);
		but_Cancel.setFont(font1);
		but_Cancel.setBackground(new Color(0xC0C0C0));
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_Cancel);


		setTitle("Set Device Parameters ");


//Register listeners...
		SymMouse aSymMouse = new SymMouse(this);
		but_Cancel.addMouseListener(aSymMouse);
		but_OK.addMouseListener(aSymMouse);
		but_CheckAll.addMouseListener(aSymMouse);
		but_UNCheckAll.addMouseListener(aSymMouse);

		SymKey aSymKey = new SymKey(this);
        // Key handling lets Enter or Space on a focused button trigger the same action as a mouse
        // release.
        but_OK.addKeyListener(aSymKey);
		but_Cancel.addKeyListener(aSymKey);
		but_CheckAll.addKeyListener(aSymKey);
		but_UNCheckAll.addKeyListener(aSymKey);

//Register focus goodies...
		SymFocus aSymFocus = new SymFocus(this);
        // Only the OK button reports focus, which is enough to bounce focus back to a field that
        // failed validation.
        but_OK.addFocusListener(aSymFocus);

//Checkbox listeners...
		ChkBoxListener chkboxListener	= new ChkBoxListener();
		chkbox_wce.addActionListener(chkboxListener);
		chkbox_rcd.addActionListener(chkboxListener);
		chkbox_Page00.addActionListener(chkboxListener);
		chkbox_Page01.addActionListener(chkboxListener);
		chkbox_Page02.addActionListener(chkboxListener);
		chkbox_Page04.addActionListener(chkboxListener);
		chkbox_Page07.addActionListener(chkboxListener);
		chkbox_Page08.addActionListener(chkboxListener);
		chkbox_Page0A.addActionListener(chkboxListener);

		TextEnteredListener tel			= new TextEnteredListener();
		// The field fires its action on Enter, which validates the entry at once instead of
		// waiting for OK.
		txtfld_cache_segs.addActionListener(tel);

//Show thyself...
		show();
	}


//OK button got focus: hand it back to the text field that failed validation...
	void butOK_FocusGained(FocusEvent event){
		// Because txtfldGetsFocus stays 4 until the next OK attempt resets it, every focus gain on
		// OK moves focus back to the field, with the caret after the last character, until the
		// entry passes.
		if (txtfldGetsFocus==4){
			String cache_str = new String(txtfld_cache_segs.getText());
			txtfld_cache_segs.setCaretPosition(cache_str.length());
			txtfld_cache_segs.requestFocus();
		}
	}


//Check all text fields for valid entries...
	boolean checkAllTextFields(){
		// Reset first, so a earlier failure no longer redirects focus unless this check fails
		// again.
		txtfldGetsFocus = 0;
		// Text that differs from the original marks the field as edited. A field already marked by
		// Enter stays marked even if the text is later restored, so it is validated again here.
		if (!txtfld_cache_segs.getText().equals(cache_segs_orig)){
			changeData = true;
			cache_segs_changed = true;
		}
		if (changeData){
			if (cache_segs_changed){
				if (!checkCacheSegsText()){
					txtfldGetsFocus = 4;
					return false;
				}
			}
		}
		return true;
	}

//Parse the cache segments field and check it...
	private boolean checkCacheSegsText(){
		Integer check_me;
		try{
			// Non-numeric text such as "abc" throws here and is reported before any range check;
			// text such as "300" parses and goes on to checkForNumeric.
			check_me = new Integer(txtfld_cache_segs.getText());
		}
		catch (NumberFormatException e){
			new dlg_AttentionUser((Frame)this.getParent(),true,"Invalid entry!","Entry must be numeric!",null,null,false);
			return false;
		}
		// 0xFF is 255, the upper bound of the unsigned-byte range shown in the label.
		return checkForNumeric(0xFF, check_me);
	}

//Check for Numeric and within limits...
	boolean checkForNumeric(int limit, Integer check_me){
//Is it numeric...
		NumericChecker nc = new NumericChecker(check_me.toString());			
		if (!nc.isNum()){			
			new dlg_AttentionUser((Frame)this.getParent(),true,"Invalid entry!","Entry must be numeric!",null,null,false);		
			return false;
		}
//Is numeric entry within bounds...
		else{			
			int value = check_me;			
			// Bounds are inclusive: with limit 255, 0 and 255 pass, while 256 or -1 show the
			// out-of-limits message and return false.
			if ((value<0)||(value>limit)){
				new dlg_AttentionUser((Frame)this.getParent(),true,"Invalid entry!","Entry is out of limits.",null,null,false);
				return false;
			}
		}
		return true;
	}


//Check which text field has data...
	void checkTextObject(Object object) {
            // Only a valid entry marks the field as changed; an invalid one shows its message and
            // leaves the flags as they were.
            if (object == txtfld_cache_segs){
				if (checkCacheSegsText()){
					changeData = true;
					cache_segs_changed = true;
				}
			}			
	}


//Cancel...
	void select_Cancel_Button(){
		// Clears every result flag before closing, so edits made before Cancel cannot be mistaken
		// for accepted changes.
		changeData						= false;
		wce_changed						= false;
		rcd_changed						= false;
		cache_segs_changed				= false;
		set_page00_defaults				= false;
		set_page01_defaults				= false;
		set_page02_defaults				= false;
		set_page04_defaults				= false;
		set_page07_defaults				= false;
		set_page08_defaults				= false;
		set_page0A_defaults				= false;
		dispose();
	}

//Command: "Click to Check All Page Boxes"...
	void select_CheckAll_Button() {
		// Each box and its flag are set together, so the flags match the boxes without waiting for
		// action events, which setSelected does not fire.
		changeData = true;
		chkbox_Page00.setSelected(true);
		set_page00_defaults = true;
		chkbox_Page01.setSelected(true);
		set_page01_defaults = true;
		chkbox_Page02.setSelected(true);
		set_page02_defaults = true;
		chkbox_Page04.setSelected(true);
		set_page04_defaults = true;
		chkbox_Page07.setSelected(true);
		set_page07_defaults = true;
		chkbox_Page08.setSelected(true);
		set_page08_defaults = true;
		chkbox_Page0A.setSelected(true);
		set_page0A_defaults = true;
	}


//Command: "Click OK Button to Submit Changes"...

	void select_OK_Button(){
		// On a failed check the dialog stays open, and txtfldGetsFocus is left at 4 for the focus
		// handoff.
		if (checkAllTextFields()){
			dispose();
		}
	}


//Command: "Click to UNCheck All Page Boxes"...
	void select_UNCheckAll_Button() {
		// Clears both the boxes and their flags but leaves changeData and the cache flags
		// untouched, so earlier cache edits are still reported.
		chkbox_Page00.setSelected(false);
		set_page00_defaults = false;
		chkbox_Page01.setSelected(false);
		set_page01_defaults = false;
		chkbox_Page02.setSelected(false);
		set_page02_defaults = false;
		chkbox_Page04.setSelected(false);
		set_page04_defaults = false;
		chkbox_Page07.setSelected(false);
		set_page07_defaults = false;
		chkbox_Page08.setSelected(false);
		set_page08_defaults = false;
		chkbox_Page0A.setSelected(false);
		set_page0A_defaults = false;
	}


//Check checkboxes that were clicked on....
	class ChkBoxListener implements ActionListener{
		/**
		 * The action fires after Swing has toggled the box, so isSelected() already gives the new
		 * state and each page flag copies it. The write-cache and read-cache boxes only mark that
		 * they were clicked; their selected state is not copied into a flag here.
		 */
		public void actionPerformed(ActionEvent event){
			Object object = event.getSource();

			if (object == chkbox_wce) {
				changeData = true;
				wce_changed = true;
			}
			else{
				if (object == chkbox_rcd) {
					changeData = true;
					rcd_changed = true;
				}
				else{
					if (object == chkbox_Page00){
						changeData = true;
						if(chkbox_Page00.isSelected()){
							set_page00_defaults = true;
						}
						else{ 
							set_page00_defaults = false;
						}
					}
					else{
						if (object == chkbox_Page01){
						changeData = true;
							if(chkbox_Page01.isSelected()){
								set_page01_defaults = true;
							}
							else{
								set_page01_defaults = false;
							}
						}
						else{
							if (object == chkbox_Page02){
								changeData = true;
								if(chkbox_Page02.isSelected()){
									set_page02_defaults = true;
								}
								else{
									set_page02_defaults = false;
								} 
							}
							else{
								if (object == chkbox_Page04){
									changeData = true;
									if(chkbox_Page04.isSelected()){
										set_page04_defaults = true;
									}
									else{
										set_page04_defaults = false;
									}
								}
								else{
									if (object == chkbox_Page07){
										changeData = true;
										if(chkbox_Page07.isSelected()){
											set_page07_defaults = true;
										}
										else{
											set_page07_defaults = false;
										}
									}
									else{
										if (object == chkbox_Page08){
											changeData = true;
											if(chkbox_Page08.isSelected()){
												set_page08_defaults = true;
											}
											else{
												set_page08_defaults = false;
											}
										}
										else {
											if(object == chkbox_Page0A){
												changeData = true;
												if(chkbox_Page0A.isSelected()){
													set_page0A_defaults = true;
												}
												else{
													set_page0A_defaults = false;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

// Handler for text entered event
	class TextEnteredListener implements ActionListener{
		public void actionPerformed(ActionEvent event){
			// Only the cache-segments field has this listener, so the source is always that field.
			checkTextObject(event.getSource());
		}
	}


// Handler for mouse release events
	static class SymMouse extends MouseAdapter {
        private final dlg_DeviceParams dialog;

        SymMouse(dlg_DeviceParams dialog) {
            this.dialog = dialog;
        }

        /**
         * The release event picks the action, and the source is compared by identity with each
         * button held by the dialog.
         */
        public void mouseReleased(MouseEvent event) {
            // get the source of the event
            Object object = event.getSource();

            // call the method to execute the actual mouse command
            if (object == dialog.but_Cancel) {
                dialog.select_Cancel_Button();
            } else if (object == dialog.but_OK) {
                dialog.select_OK_Button();
            } else if (object == dialog.but_CheckAll) {
                dialog.select_CheckAll_Button();
            } else if (object == dialog.but_UNCheckAll) {
                dialog.select_UNCheckAll_Button();
            }
        }
    }



// Handler for key pressed event
	static class SymKey extends KeyAdapter {
        private final dlg_DeviceParams dialog;

        SymKey(dlg_DeviceParams dialog) {
            this.dialog = dialog;
        }

        public void keyPressed(KeyEvent event) {
            int key = event.getKeyCode();
            // Any other key is ignored, so only Enter and Space on a focused button act as a
            // press.
            if (key != KeyEvent.VK_ENTER && key != KeyEvent.VK_SPACE) {
                return;
            }
            // get the source of the event
            Object object = event.getSource();

            if (object == dialog.but_OK) {
                dialog.select_OK_Button();
            } else if (object == dialog.but_Cancel) {
                dialog.select_Cancel_Button();
            } else if (object == dialog.but_CheckAll) {
                dialog.select_CheckAll_Button();
            } else if (object == dialog.but_UNCheckAll) {
                dialog.select_UNCheckAll_Button();
            }
        }
    }


// Handler for focus gained event
	static class SymFocus extends FocusAdapter {
        private final dlg_DeviceParams dialog;

        SymFocus(dlg_DeviceParams dialog) {
            this.dialog = dialog;
        }

        /**
         * Only OK registers this listener, so the check on the source just guards the call that
         * may redirect focus.
         */
        public void focusGained(FocusEvent event) {
            // get the source of the event
            Object object = event.getSource();

            // call the method to handle the focus change
            if (object == dialog.but_OK) {
                dialog.butOK_FocusGained(event);
            }
        }
    }

}//End dlg_DeviceParams...
