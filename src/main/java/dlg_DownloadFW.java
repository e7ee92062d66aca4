/*
 * Lists firmware file names handed in by the caller and lets the user pick one to download. The
 * constructor copies the entries into a single-selection list, adds Download and Cancel buttons to
 * a null-layout content pane and calls show(), while paint() positions everything from the current
 * window size. Mouse and key listeners call butDownload_Pressed or butCancel_Pressed, which set
 * fileSelected and selectedFile for the caller to read once the dialog is disposed.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class dlg_DownloadFW extends JDialog
{
	/**
	 * True only after Download is pressed with a row selected; selectedFile keeps its initial
	 * single space until then.
	 */
	public boolean	fileSelected  = false;
	public String	 selectedFile  = new String( " " );

	private DefaultListModel model	= new DefaultListModel();
	private JList	list		= new JList();
	private JScrollPane sp	 = new JScrollPane( list );

	JButton but_Cancel;
	JButton but_Download;

	// -----------------------------------
	public dlg_DownloadFW( Frame parent, boolean modal, Vector entries )
	{
		super( parent, modal );
		// With no layout manager the components get no bounds until paint() sets them.
		getContentPane().setLayout( null );
		setSize( 350,335 );

		Font font1 = new Font( "Helvetica", Font.PLAIN, 12 );

		//-----------------------------------
		// Centers dialog on screen
		Toolkit tk = getToolkit();
		Dimension dim = tk.getScreenSize();
		getPreferredSize();
		// The fixed offsets are half of the 350x335 size set above; on a 1280x1024 screen the
		// dialog's corner is at (465, 345).
		setLocation( dim.width/2 - 175, dim.height/2 - 167 );

		//-----------------------------------
		int x = entries.size();

		for ( int i = 0; i < x; i++ )
		{
			// Each element must be a String; any other type makes this cast throw
			// ClassCastException.
			model.addElement( (String) entries.elementAt( i ) );
		}

		//-----------------------------------
		list.setModel( model );
		list.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		list.setFont( font1 );
		list.setBackground( new Color( 0x00FFFFFF ) );
		list.setVisible( true );

		getContentPane().add( sp );

		//-----------------------------------
		but_Download = new JButton();
		but_Download.setText( "Download" );
		but_Download.setFont( font1 );
		but_Download.setBorder( BorderFactory.createRaisedBevelBorder() );
		getContentPane().add( but_Download );

		but_Cancel = new JButton();
		but_Cancel.setText( "Cancel" );
		but_Cancel.setFont( font1 );
		but_Cancel.setBorder( BorderFactory.createRaisedBevelBorder() );
		getContentPane().add( but_Cancel );

		//-----------------------------------

		setTitle( "Select a Firmware File to Download" );

		SymMouse aSymMouse = new SymMouse(this);
		but_Cancel.addMouseListener( aSymMouse );
		but_Download.addMouseListener( aSymMouse );

		SymKey aSymKey = new SymKey(this);
		but_Cancel.addKeyListener( aSymKey );
		but_Download.addKeyListener( aSymKey );

		show();
	}


	//-----------------------------------
	void butCancel_Pressed()
	{
		fileSelected = false;
		dispose();
	}


	//-----------------------------------
	void butDownload_Pressed()
	{
		int idx = list.getSelectedIndex();
		// With no row selected the index is -1 and nothing happens, so the dialog stays open.
		if ( idx > -1 )
		{
			selectedFile = (String) list.getSelectedValue();
			fileSelected = true;
			dispose();
		}
	}


	//-----------------------------------
	public void paint( Graphics g )
	{
		Dimension dim2 = this.getSize();
		// Bounds are recomputed on each paint so the list and buttons follow resizing; at 350x335
		// the list is 300x250 at (25,12), x is 75, Download sits at (75,270) and Cancel at
		// (205,270).
		sp.setBounds( 25, 12, dim2.width - 50, dim2.height - 85 );

		int x = ((dim2.width - 200) / 2 );
		but_Download.setBounds( x, dim2.height - 65, 70, 24 );
		but_Cancel.setBounds( x + 130, dim2.height - 65, 70, 24 );

		paintComponents(g);
		super.paint( g );
	}

	// -----------------------------------
	static class SymMouse extends MouseAdapter
	{
		private final dlg_DownloadFW dialog;

		SymMouse( dlg_DownloadFW dialog )
		{
			this.dialog = dialog;
		}

		public void mouseReleased( MouseEvent event )
		{
			Object object = event.getSource();
			if ( object == dialog.but_Cancel )
				dialog.butCancel_Pressed();
			else if ( object == dialog.but_Download )
				dialog.butDownload_Pressed();
		}
	}

	static class SymKey extends KeyAdapter
	{
		private final dlg_DownloadFW dialog;

		SymKey( dlg_DownloadFW dialog )
		{
			this.dialog = dialog;
		}

		public void keyPressed( KeyEvent event )
		{
			int key = event.getKeyCode();
			// Only Enter and Space act, and only while a button has focus, since this listener is
			// attached to the two buttons alone.
			if ( key != KeyEvent.VK_ENTER && key != KeyEvent.VK_SPACE )
				return;
			Object object = event.getSource();
			if ( object == dialog.but_Download )
				dialog.butDownload_Pressed();
			else if ( object == dialog.but_Cancel )
				dialog.butCancel_Pressed();
		}
	}
}
