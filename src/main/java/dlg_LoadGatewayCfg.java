/*
 * Asks the user where to load a configuration file from: a local file, the server, or cancel. The
 * constructor lays out three fixed-position buttons and titles the window with the parent Sanmgr's
 * current agent name. It attaches one shared mouse listener and one shared key listener, then
 * shows itself. Each choice records its answer in the public local and server flags and disposes
 * the window, so a caller that built it modal reads those flags right after the constructor
 * returns.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;

public class dlg_LoadGatewayCfg extends JDialog
{
	/**
	 * Both stay false on Cancel or when the window is closed without a choice; each button
	 * disposes at once, so at most one of them becomes true.
	 */
	public  boolean local	=	false;
	public  boolean server	=	false;

	Sanmgr sanmgr;

	String productType;

	JButton but_Server;
	JButton but_Local;
	JButton but_Cancel;

	public dlg_LoadGatewayCfg(Frame parent, boolean modal)
	{
		super (parent,modal);

		getContentPane().setLayout(null);
		setSize(500,80);

		Font font1=new Font("Helvetica",Font.PLAIN,12);

		Toolkit tk=this.getToolkit();
		Dimension dim=tk.getScreenSize();
		getPreferredSize();
		// Centers using half of the setSize(500,80) dimensions written as constants, so on a
		// 1920x1080 screen the corner lands at (710, 510).
		this.setLocation(dim.width/2-250, dim.height/2-30);

		// The parent frame must be a Sanmgr; any other Frame makes this cast throw
		// ClassCastException.
		sanmgr=(Sanmgr)parent;
	//-------------- Load Local File ---------------------------
		but_Local=new JButton();
		but_Local.setText("Load a Local File");
		but_Local.setBounds(20,20,130,25);
		but_Local.setFont(font1);
		but_Local.setBackground(Color.lightGray);
		but_Local.setBorder(BorderFactory.createRaisedBevelBorder());

		getContentPane().add(but_Local);
	//-------------- Load Server File --------------------------
		but_Server=new JButton();
		but_Server.setText("Load From Server");
		but_Server.setBounds(170,20,130,25);
		but_Server.setFont(font1);
		but_Server.setBackground(Color.lightGray);
		but_Server.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_Server);

		but_Cancel=new JButton();
		but_Cancel.setText("Cancel");
		but_Cancel.setBounds(320,20,130,25);
		but_Cancel.setFont(font1);
		but_Cancel.setBackground(Color.lightGray);
		but_Cancel.setBorder(BorderFactory.createRaisedBevelBorder());
		getContentPane().add(but_Cancel);

		productType=new String(sanmgr.curAgentName);

		this.setTitle(new StringBuffer("Load ").append(productType).append(" Configuration File").toString());
		//----------------------------------------------------------
		SymMouse aSymMouse = new SymMouse(this);

		but_Local.addMouseListener(aSymMouse);
		but_Server.addMouseListener(aSymMouse);
		but_Cancel.addMouseListener(aSymMouse);

		//----------------------------------------------------------
		KeyEntry keyInput = new KeyEntry(this);

		but_Local.addKeyListener(keyInput);
		but_Server.addKeyListener(keyInput);
		but_Cancel.addKeyListener(keyInput);

		// With modal set, show() blocks here until one of the handlers below disposes the dialog.
		this.show();

	}

	void butCancel_Pressed()
	{
		this.local=false;
		this.server=false;
		this.dispose();
	}

	void butLocal_Pressed()
	{
		this.local=true;
		this.dispose();
	}

	void butServer_Pressed()
	{
		this.server=true;
		this.dispose();
	}

	static class SymMouse extends MouseAdapter
	{
		private final dlg_LoadGatewayCfg owner;

		SymMouse(dlg_LoadGatewayCfg owner)
		{ this.owner = owner; }

		public void mouseReleased(MouseEvent event)
		{
			Object object = event.getSource();

			if(object==owner.but_Local)
				owner.butLocal_Pressed();
			else if(object==owner.but_Server)
				owner.butServer_Pressed();
			else if(object==owner.but_Cancel)
				owner.butCancel_Pressed();
		}
	}

	static class KeyEntry extends KeyAdapter
	{
		private final dlg_LoadGatewayCfg owner;

		KeyEntry(dlg_LoadGatewayCfg owner)
		{
			this.owner = owner;
		}

		public void keyPressed(KeyEvent event)
		{
			Object object = event.getSource();
			// Tab moves focus from Local to Server to Cancel and back to Local; Enter triggers
			// whichever of the three buttons has focus.
			if(event.getKeyCode()==KeyEvent.VK_TAB)
			{
				if(object==owner.but_Local)
					owner.but_Server.requestFocus();
				else if(object==owner.but_Server)
					owner.but_Cancel.requestFocus();
				else if(object==owner.but_Cancel)
					owner.but_Local.requestFocus();
			} else if(event.getKeyCode()==KeyEvent.VK_ENTER)
			{
				 if(object==owner.but_Cancel)
				 	owner.butCancel_Pressed();
				 else if(object==owner.but_Local)
				 	owner.butLocal_Pressed();
				 else if(object==owner.but_Server)
				 	owner.butServer_Pressed();
			 }
		}
	}
}
