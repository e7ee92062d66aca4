/*
 * Shows a dialog for editing a routing table held as a list of text rows, each with a net address,
 * mask and gateway padded with spaces to fixed pixel column widths. The dialog switches between a
 * table mode, where rows can be deleted or the dialog closed, and an entry mode, where the three
 * text fields take a new route. Mouse releases and Enter presses on the buttons feed the same
 * handler methods. A validated route goes through enterInTable, which uses getGreaterIP to keep
 * rows ordered by net address, and routesChanged tells the caller whether rows were added or
 * deleted.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class dlg_Routes extends JDialog
{
    /**
     * Set true by each successful add or delete and reset to false by the table Cancel button;
     * table OK leaves it as it is.
     */
    public  boolean routesChanged    = false;
    /**
     * Holds one padded string per route; it starts empty, rows enter only through enterInTable and
     * leave through butTblDelete_Selected.
     */
    private DefaultListModel model   = new DefaultListModel();
    private JList            list    = new JList();
    /**
     * The header gets this dialog so it can measure text with the same font1 the rows use, keeping
     * header labels aligned with row columns.
     */
    private ListHeader       listhdr = new ListHeader(this);
    private JScrollPane      sp      = new JScrollPane(list);
    private Font             font1   = new Font("Helvetica",Font.PLAIN,12);

    /**
     * Pixel widths of the three columns; dialog width, list bounds, header size, row padding and
     * net extraction in enterInTable all derive from them. With 110 each, the dialog is 330+70 =
     * 400 pixels wide and the list 330.
     */
    static int ADDR_COL_WIDTH    = 110;
    static int MASK_COL_WIDTH    = 110;
    static int GATE_COL_WIDTH    = 110;

    JLabel       label1;
    JLabel       label2;
    JLabel       label3;
    JTextField   txtfld_Net;
    JTextField   txtfld_Mask;
    JTextField   txtfld_Gateway;
    JButton      but_TblAdd;
    JButton      but_TblDelete;
    JButton      but_TblCancel;
    JButton      but_TblOK;
    JButton      but_OK;
    JButton      but_Cancel;

    /**
     * Builds every component and then shows the dialog itself; when modal is true, show blocks, so
     * the constructor returns only after a table button disposes the dialog and routesChanged can
     * be read.
     */
    public dlg_Routes(Frame parent, boolean modal)
    {
    	super(parent, modal);
	   	// Null layout: every component is placed by absolute setBounds, so moving one means
	   	// editing its coordinates by hand.
	   	getContentPane().setLayout(null);
    	int dlgwidth = (ADDR_COL_WIDTH+MASK_COL_WIDTH+GATE_COL_WIDTH)+70;
    	setSize(dlgwidth,450);
    	Toolkit tk = this.getToolkit();
        Dimension dim = tk.getScreenSize();
        getPreferredSize();
        // Centers the dialog horizontally by half its width and vertically by 225, half of its 450
        // pixel height.
        setLocation(dim.width/2 - dlgwidth/2, dim.height/2-225);
		setBackground(new Color(0xC0C0C0));

    	list.setModel(model);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		list.setBounds(10,20,dlgwidth-70,250);
    	list.setFont(font1);
		list.setBackground(new Color(0xffffff));
		list.setVisible(true);
		sp.setColumnHeaderView(listhdr);
		// The scroll pane, not the list, is added to the content pane, so these bounds decide
		// where the list appears.
		sp.setBounds(10,20,dlgwidth-70,250);
		getContentPane().add(sp);

		// Place the table buttons
		but_TblAdd = new JButton();
		but_TblAdd.setText("Add");
		but_TblAdd.setFont(font1);
		// The four table buttons sit in a row 80 pixels apart just below the list, which ends at
		// y=270.
		but_TblAdd.setBounds(20,280,60,25);
		but_TblAdd.setBackground(new Color(0xC0C0C0));
		but_TblAdd.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_TblAdd);
		but_TblDelete = new JButton();
		but_TblDelete.setText("Delete");
		but_TblDelete.setFont(font1);
		but_TblDelete.setBounds(100,280,60,25);
		but_TblDelete.setBackground(new Color(0xC0C0C0));
		but_TblDelete.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_TblDelete);
		but_TblOK = new JButton();
		but_TblOK.setText("OK");
		but_TblOK.setFont(font1);
		but_TblOK.setBounds(180,280,60,25);
		but_TblOK.setBackground(new Color(0xC0C0C0));
		but_TblOK.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_TblOK);
		but_TblCancel = new JButton();
		but_TblCancel.setText("Cancel");
		but_TblCancel.setFont(font1);
		but_TblCancel.setBounds(260,280,60,25);
		but_TblCancel.setBackground(new Color(0xC0C0C0));
		but_TblCancel.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_TblCancel);

		// Display net entry
        label1 = new JLabel();
		label1.setText("Enter Net Addr:");
		label1.setBounds(10,325,85,25);
		label1.setFont(font1);
		label1.setForeground(Color.black);
		getContentPane().add(label1);
		txtfld_Net = new JTextField();
		txtfld_Net.setBounds(100,325,125,25);
		txtfld_Net.setFont(font1);
		// Entry fields and the entry OK and Cancel buttons start disabled and dark gray;
		// butTblAdd_Selected enables them.
		txtfld_Net.setEnabled(false);
		txtfld_Net.setBackground(Color.gray);
		getContentPane().add(txtfld_Net);

		// Display mask entry
        label2 = new JLabel();
		label2.setText("Enter Mask:");
		label2.setBounds(25,370,70,25);
		label2.setFont(font1);
		label2.setForeground(Color.black);
		getContentPane().add(label2);
		txtfld_Mask = new JTextField();
		txtfld_Mask.setBounds(100,370,125,25);
		txtfld_Mask.setFont(font1);
		txtfld_Mask.setEnabled(false);
		txtfld_Mask.setBackground(Color.gray);
		getContentPane().add(txtfld_Mask);

		// Display gateway entry
        label3 = new JLabel();
		label3.setText("Enter Gateway:");
		label3.setBounds(10,415,85,25);
		label3.setFont(font1);
		label3.setForeground(Color.black);
		getContentPane().add(label3);
		txtfld_Gateway = new JTextField();
		txtfld_Gateway.setBounds(100,415,125,25);
		txtfld_Gateway.setFont(font1);
		txtfld_Gateway.setEnabled(false);
		txtfld_Gateway.setBackground(Color.gray);
		getContentPane().add(txtfld_Gateway);

		// Dialog box buttons
		but_OK = new JButton();
		but_OK.setText("OK");
		but_OK.setFont(font1);
		but_OK.setBounds(250,347,60,25);
		but_OK.setEnabled(false);
		but_OK.setBackground(Color.gray);
		but_OK.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_OK);
		but_Cancel = new JButton();
		but_Cancel.setText("Cancel");
		but_Cancel.setFont(font1);
		but_Cancel.setBounds(250,392,60,25);
		but_Cancel.setEnabled(false);
		but_Cancel.setBackground(Color.gray);
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_Cancel);

		// Set the dialog title
    	setTitle("Network Routing Table");

		// Add symantic MOUSE listener.
		SymMouse aSymMouse = new SymMouse();
		// One listener serves all six buttons and dispatches by event source in mouseReleased.
		but_TblCancel.addMouseListener(aSymMouse);
		but_TblOK.addMouseListener(aSymMouse);
		but_TblAdd.addMouseListener(aSymMouse);
		but_TblDelete.addMouseListener(aSymMouse);
		but_OK.addMouseListener(aSymMouse);
		but_Cancel.addMouseListener(aSymMouse);

		// Add symantic KEY listener.
		KeyEntry keyInput = new KeyEntry();
		// A single key listener on the buttons and the three fields handles Tab and Enter; see
		// KeyEntry.
		but_TblCancel.addKeyListener(keyInput);
		but_TblOK.addKeyListener(keyInput);
		but_TblAdd.addKeyListener(keyInput);
		but_TblDelete.addKeyListener(keyInput);
		but_OK.addKeyListener(keyInput);
		but_Cancel.addKeyListener(keyInput);
		txtfld_Net.addKeyListener(keyInput);
		txtfld_Mask.addKeyListener(keyInput);
		txtfld_Gateway.addKeyListener(keyInput);

    	// Show the dialog
    	show();
    }

    /**
     * Acts on release rather than click, comparing the event source by identity against each
     * button field.
     */
    class SymMouse extends MouseAdapter
    {
    	public void mouseReleased(MouseEvent event)
    	{
    		Object object = event.getSource();
			if(object == but_TblCancel)
				butTblCancel_Selected(); else
			if(object == but_TblOK)
				butTblOK_Selected(); else
			if(object == but_TblAdd)
				butTblAdd_Selected(); else
			if(object == but_TblDelete)
				butTblDelete_Selected(); else
			if(object == but_OK)
				butOK_Selected(); else
			if(object == but_Cancel)
				butCancel_Selected();
    	}
    }

	class KeyEntry extends KeyAdapter
    {
    	public void keyPressed(KeyEvent event)
    	{
    		Object object = event.getSource();
    		// Tab cycles focus Net, Mask, Gateway, then back to Net; Tab on a button is not
    		// handled here.
    		if(event.getKeyCode() == KeyEvent.VK_TAB)
    		{
    			if(object == txtfld_Net)
    				txtfld_Mask.requestFocus();
    			else if(object == txtfld_Mask)
    				txtfld_Gateway.requestFocus();
    			else if(object == txtfld_Gateway)
    				txtfld_Net.requestFocus();
    		}
    		else if(event.getKeyCode() == KeyEvent.VK_ENTER)
    		{
			    // Enter on a focused button runs that button's handler, the same as a mouse
			    // release.
			    if(object == but_TblCancel)
				    butTblCancel_Selected(); else
			    if(object == but_TblOK)
				    butTblOK_Selected(); else
			    if(object == but_TblAdd)
				    butTblAdd_Selected(); else
			    if(object == but_TblDelete)
				    butTblDelete_Selected(); else
			    if(object == but_OK)
				    butOK_Selected(); else
			    if(object == but_Cancel)
				    butCancel_Selected();
			    else if((object == txtfld_Net) |
					    (object == txtfld_Mask) |
					    (object == txtfld_Gateway))
			    {
				    // Enter in any of the three entry fields submits the route, the same as the
				    // entry OK button.
				    butOK_Selected();
			    }
    		}
    	}
    }

    /**
     * Leaves entry mode without adding, undoing exactly the enable and color changes made by
     * butTblAdd_Selected. Field text is kept, so the next Add starts with it.
     */
    void butCancel_Selected()
	{
		// Re-enable the table controls and disable the entry fields.
		but_TblAdd.setBackground(new Color(0xC0C0C0));
		but_TblDelete.setBackground(new Color(0xC0C0C0));
		but_TblCancel.setBackground(new Color(0xC0C0C0));
		but_TblOK.setBackground(new Color(0xC0C0C0));
		list.setEnabled(true);
		but_TblAdd.setEnabled(true);
		but_TblDelete.setEnabled(true);
		but_TblCancel.setEnabled(true);
		but_TblOK.setEnabled(true);
		txtfld_Net.setEnabled(false);
		txtfld_Net.setBackground(Color.gray);
		txtfld_Mask.setEnabled(false);
		txtfld_Mask.setBackground(Color.gray);
		txtfld_Gateway.setEnabled(false);
		txtfld_Gateway.setBackground(Color.gray);
		but_OK.setEnabled(false);
		but_OK.setBackground(Color.gray);
		but_Cancel.setEnabled(false);
		but_Cancel.setBackground(Color.gray);
		list.requestFocus();
	}

	/**
	 * Checks the fields in order: net format and route-net check, mask format and route-mask
	 * check, net and mask as a pair, then gateway format, stopping at the first failure. A failure
	 * shows a message and returns focus to the offending field with the caret at its end, staying
	 * in entry mode; success inserts the row, sets routesChanged and returns to table mode.
	 */
	void butOK_Selected()
	{
		// Validate the IP addresses & mask as best we can.
		IPchecker netIP = new IPchecker(txtfld_Net.getText());
		if(netIP.isFormatValid() && netIP.isValidRouteNet())
		{
			IPchecker maskIP = new IPchecker(txtfld_Mask.getText());
			if(maskIP.isFormatValid() && maskIP.isValidRouteMask())
			{	// Look for illegal combinations of Net & Mask.
				// The pair check runs on the net checker with the raw mask text, apart from each
				// value's own check.
				if(netIP.areNetAndMaskOK(txtfld_Mask.getText()))
				{
					IPchecker gatewayIP = new IPchecker(txtfld_Gateway.getText());
					if(gatewayIP.isFormatValid())
					{	// Add the new network addr to the list.
						// Passes the field text as typed, so rows keep the user's spelling of each
						// address.
						enterInTable(txtfld_Net.getText(),
								txtfld_Mask.getText(),
								txtfld_Gateway.getText());
						// Re-enable the list controls & disable the text fields.
						routesChanged = true;
						but_TblAdd.setBackground(new Color(0xC0C0C0));
						but_TblDelete.setBackground(new Color(0xC0C0C0));
						but_TblCancel.setBackground(new Color(0xC0C0C0));
						but_TblOK.setBackground(new Color(0xC0C0C0));
						list.setEnabled(true);
						but_TblAdd.setEnabled(true);
						but_TblDelete.setEnabled(true);
						but_TblCancel.setEnabled(true);
						but_TblOK.setEnabled(true);
						txtfld_Net.setEnabled(false);
						txtfld_Net.setBackground(Color.gray);
						txtfld_Mask.setEnabled(false);
						txtfld_Mask.setBackground(Color.gray);
						txtfld_Gateway.setEnabled(false);
						txtfld_Gateway.setBackground(Color.gray);
						but_OK.setEnabled(false);
						but_OK.setBackground(Color.gray);
						but_Cancel.setEnabled(false);
						but_Cancel.setBackground(Color.gray);
						list.requestFocus();
					}
					else
					{
						// The message dialog is created with this dialog's parent frame and no
						// reference to it is kept.
						new dlg_AttentionUser((Frame)this.getParent(),true,
											  "Invalid entry!",
											  "Invalid Gateway entered.",
											  null,null,false);
						String s = new String(txtfld_Gateway.getText());
						txtfld_Gateway.setCaretPosition(s.length());
					    txtfld_Gateway.requestFocus();
					}
				}
				else
				{
					new dlg_AttentionUser((Frame)this.getParent(),true,
											 "Invalid entry!",
											 "Net & Mask 'together' are invalid.",
											 null,null,false);
					String s = new String(txtfld_Net.getText());
					txtfld_Net.setCaretPosition(s.length());
				    txtfld_Net.requestFocus();
				}
			}
			else
			{
				new dlg_AttentionUser((Frame)this.getParent(),true,
											 "Invalid entry!",
											 "Invalid Mask entered.",
											 null,null,false);
				String s = new String(txtfld_Mask.getText());
				txtfld_Mask.setCaretPosition(s.length());
			    txtfld_Mask.requestFocus();
			}
		}
		else
		{
			new dlg_AttentionUser((Frame)this.getParent(),true,
											 "Invalid entry!",
											 "Invalid IP entered.",
											 null,null,false);
			String s = new String(txtfld_Net.getText());
			txtfld_Net.setCaretPosition(s.length());
		    txtfld_Net.requestFocus();
		}
	}

    /**
     * Enters entry mode: grays out and disables the list and table buttons, enables the fields and
     * entry buttons, and focuses the net field with the caret after any leftover text.
     */
    void butTblAdd_Selected()
	{
		// Disable all input not related to table entry.
		but_TblAdd.setBackground(Color.gray);
		but_TblDelete.setBackground(Color.gray);
		but_TblCancel.setBackground(Color.gray);
		but_TblOK.setBackground(Color.gray);
		list.setEnabled(false);
		but_TblAdd.setEnabled(false);
		but_TblDelete.setEnabled(false);
		but_TblCancel.setEnabled(false);
		but_TblOK.setEnabled(false);
		txtfld_Net.setEnabled(true);
		txtfld_Net.setBackground(new Color(0xC0C0C0));
		txtfld_Mask.setEnabled(true);
		txtfld_Mask.setBackground(new Color(0xC0C0C0));
		txtfld_Gateway.setEnabled(true);
		txtfld_Gateway.setBackground(new Color(0xC0C0C0));
		but_OK.setEnabled(true);
		but_OK.setBackground(new Color(0xC0C0C0));
		but_Cancel.setEnabled(true);
		but_Cancel.setBackground(new Color(0xC0C0C0));
		String s = new String(txtfld_Net.getText());
		txtfld_Net.setCaretPosition(s.length());
	    txtfld_Net.requestFocus();
	}

	/**
	 * Clears routesChanged before closing, so no change is reported even if rows were added or
	 * deleted earlier while the dialog was open.
	 */
	void butTblCancel_Selected()
	{
		routesChanged = false;
		dispose();
	}

	void butTblDelete_Selected()
	{
		// getSelectedIndex gives -1 with no selection, so Delete then only refocuses the list.
		int row = list.getSelectedIndex();
		if(row >= 0)
		{	// Remove selected list entry.
			model.removeElementAt(row);
			routesChanged = true;
		}
		list.requestFocus();
	}

	void butTblOK_Selected()
	{	// This is OK.  The list will have been changed as needed already.
		dispose();
	}

    void enterInTable(String newnet,String newmask,String newgway)
    {
    	int		numrows = model.getSize();
    	String  entry;
        String  net;
    	int     insertrow = numrows;		// default
    	FontMetrics fm    = this.getFontMetrics(font1);

    	entry = new String("");
    	net   = new String("");
    	for(int row=0; row<numrows; row++)
    	{
        	entry = (String)model.getElementAt(row);
        	net   = "";
        	// List fields are width space justified.
        	int i = 0;
        	// Rebuilds the net column by taking characters until their pixel width reaches
        	// ADDR_COL_WIDTH, the same test used to pad it, then trims the padding spaces.
        	while(fm.stringWidth(net) < ADDR_COL_WIDTH)
        	{
        		net = net + entry.charAt(i);
        		i++;
        	}
        	net = net.trim();
        	if(getGreaterIP(net,newnet) == 1)
        	{	// This is the insert point.  Allow list items to scroll up
        		// and get lower items placed in progressive order.
        		insertrow = row;
        		break;
        	}
        }

    	// Make change fit into list by padding each column with spaces.
    	String news = new String(newnet);
    	// Each column is padded until its pixel width reaches the column width, so it may
    	// overshoot by up to one space; text already wider than its column gets no padding and
    	// shifts the next column right.
    	while(fm.stringWidth(news) < ADDR_COL_WIDTH)
    		news = news + " ";
    	newnet = news;
    	news = new String(newmask);
    	while(fm.stringWidth(news) < MASK_COL_WIDTH)
    		news = news + " ";
    	newmask = news;
    	news = new String(newgway);
    	while(fm.stringWidth(news) < GATE_COL_WIDTH)
    		news = news + " ";
    	newgway = news;

    	// Row text is the three padded columns joined; the scan above and the header painting both
    	// depend on this layout.
    	model.insertElementAt(newnet+newmask+newgway,insertrow);
    }

    /**
     * @return 0 if network numbers are same
     * @return 1 if network 1 is greater than network 2
     * @return 2 if network 2 is greater than network 1
     *
     */
    int getGreaterIP(String ip1,String ip2)
    {
    	// Network numbers presented in dotted-decimal format.
    	int idx_1 = -1;
    	int idx_2 = -1;
    	int strlen_1 = ip1.length();
    	int strlen_2 = ip2.length();
    	int start_idx_1 = 0;
    	int start_idx_2 = 0;
    	int octetcntr = 0;
    	char ch = ' ';
    	while(octetcntr < 3)
    	{
    		while((ch != '.') & (idx_1 < strlen_1))
    		{
    			idx_1++;
    			ch = ip1.charAt(idx_1);
    		}
        	Integer ip1_oct   = new Integer(ip1.substring(start_idx_1,idx_1));
        	// Masking with 0xff keeps only the low eight bits, so an octet written as 256 compares
        	// as 0.
        	int     ip1_octet = ip1_oct.intValue() & 0xff;
        	// Reset so the second scan does not stop at once on the dot the first scan ended on.
        	ch = ' ';
    		while((ch != '.') & (idx_2 < strlen_2))
    		{
    			idx_2++;
    			ch = ip2.charAt(idx_2);
    		}
        	Integer ip2_oct   = new Integer(ip2.substring(start_idx_2,idx_2));
        	int     ip2_octet = ip2_oct.intValue() & 0xff;
        	if(ip1_octet > ip2_octet)
        		return 1;		// ip1 greater than ip2
        	else if(ip2_octet > ip1_octet)
        		return 2;		// ip2 greater than ip1;
    		octetcntr++;
        	// The next octet starts just past the dot each scan stopped on.
        	start_idx_1 = idx_1 + 1;
        	start_idx_2 = idx_2 + 1;
    		// Reset again so the first scan of the next round starts fresh.
    		ch = ' ';
    	}
    	// Last octet ...
    	Integer last_1    = new Integer(ip1.substring(start_idx_1));
    	int     ip1_octet = last_1.intValue() & 0xff;
    	Integer last_2    = new Integer(ip2.substring(start_idx_2));
    	int     ip2_octet = last_2.intValue() & 0xff;
    	if(ip1_octet > ip2_octet)
    		return 1;		// ip1 greater than ip2
    	else if(ip2_octet > ip1_octet)
    		return 2;		// ip2 greater than ip1;

    	return 0;			// ip1 and ip2 are the same
    }

    /**
     * Column header for the scroll pane, painted with the same space padding as rows so each label
     * starts where its column does.
     */
    public static class ListHeader extends JLabel
    {
    	private final dlg_Routes dialog;
    	Dimension mySize;

    	public ListHeader(dlg_Routes dialog)
    	{
    		super();
    		this.dialog = dialog;
    		// 350 by 25 pixels with 110-pixel columns; getPreferredSize returns this so the scroll
    		// pane sizes the header row to it.
    		mySize = new Dimension(ADDR_COL_WIDTH+MASK_COL_WIDTH+GATE_COL_WIDTH+10,25);
    		setSize(mySize);
    	}

        public Dimension getPreferredSize()
        {
            return mySize;
        }

        public void paint(Graphics g)
        {
        	if(g == null)
        		return;
        	g.setColor(Color.lightGray);
        	g.fillRect(0,0,ADDR_COL_WIDTH+MASK_COL_WIDTH+GATE_COL_WIDTH+10,25);
        	g.setColor(Color.black);
        	FontMetrics fm = this.getFontMetrics(dialog.font1);
        	String hdr = new String("Net Address");
        	// Built like a row: each label is padded until the running width reaches the next
        	// column boundary, so Mask starts once the width reaches 110 and Gateway once it
        	// reaches 220.
        	while(fm.stringWidth(hdr) < ADDR_COL_WIDTH)
        		hdr = hdr + " ";
        	hdr = hdr + "Mask";
        	while(fm.stringWidth(hdr) < (ADDR_COL_WIDTH+MASK_COL_WIDTH))
        		hdr = hdr + " ";
        	hdr = hdr + "Gateway";
        	while(fm.stringWidth(hdr) < (ADDR_COL_WIDTH+MASK_COL_WIDTH+GATE_COL_WIDTH))
        		hdr = hdr + " ";
        	// A baseline at y=24 puts the text at the bottom of the 25-pixel strip.
        	g.drawString(hdr,1,24);
        }
    }
}
