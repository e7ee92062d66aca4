/*
 * Opens a modal help browser sized to three quarters of the screen and loads page1.htm from the
 * working directory into a read-only editor pane. Clicking a link loads the target page into the
 * same pane. The content pane has no layout manager, so paint() places the scroller and OK button
 * from the dialog's current size on every repaint. If the first page cannot be loaded, the dialog
 * is disposed before it is shown. The OK button, by mouse release or Enter, disposes it.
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
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class dlg_Help extends JDialog
{
  JButton but_OK;
  /**
   * Both scroll bars are always shown, so the viewport does not change size as pages of different
   * widths are loaded.
   */
  JScrollPane helpScroller = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
  JEditorPane helpPane = new JEditorPane( );
  public dlg_Help(Frame parent, boolean modal)
  {
    super(parent, modal);

    // A null layout leaves all positioning to paint(), which sets explicit bounds.
    getContentPane().setLayout(null);
    Font font1 = new Font("Helvetica", Font.PLAIN, 12);

    Toolkit tk = getToolkit();
    Dimension dim = tk.getScreenSize();
    // On a 1024x768 screen the dialog is 768x576 and sits at (128, 96).
    int dialogWidth = dim.width * 3 / 4;
    int dialogHeight = dim.height * 3 / 4;
    setSize(dialogWidth, dialogHeight);
    setLocation(dim.width / 2 - dialogWidth / 2,
                dim.height / 2 - dialogHeight / 2);

    getContentPane().setLayout(null );
    String pathsep = System.getProperty("file.separator");
    String userdir = System.getProperty("user.dir");
    // The help file is looked up in the JVM's working directory using the platform's separator;
    // for example a working directory of /opt/app gives file:/opt/app/page1.htm.
    String url = new StringBuffer("file:").append(userdir)
        .append(pathsep).append("page1.htm").toString();
		try {
        	helpPane.setPage( url );
        	helpPane.setEditable(false);
		} catch ( Exception e1 ) {
			System.out.println("Did not successfully load 'page1.htm'.");
			dispose();
			return;
		}
    helpPane.addHyperlinkListener( new HyperlinkListener() {
          public void hyperlinkUpdate( HyperlinkEvent e ) {
            // Only clicks are followed; hover enter and exit events are ignored.
            if ( e.getEventType( ) == HyperlinkEvent.EventType.ACTIVATED ) {
              try {
                helpPane.setPage( e.getURL( ) );
              } catch ( IOException e1 ) {
              	// A link that fails to load is only reported on standard output, and the pane
              	// keeps showing the current page.
              	System.out.println(new StringBuffer("Hyperlink Exception: ") 
                   .append(e1.toString()).toString());
              }
            }
          }
        });

    helpScroller.setMinimumSize( new Dimension(100, 100));
    helpScroller.setViewportView(helpPane);

    getContentPane( ).add( helpScroller );

    but_OK = new JButton();
    but_OK.setText("OK");
    but_OK.setFont(font1);
    but_OK.setForeground(Color.black);
    but_OK.setBackground(Color.lightGray);
    but_OK.setBorder(BorderFactory.createRaisedBevelBorder());
    getContentPane().add(but_OK);

    setTitle("User's Guide to SAN Management");

    SymMouse aSymMouse;
    aSymMouse = new SymMouse(this);
    but_OK.addMouseListener(aSymMouse);


    SymKey aSymKey;
    aSymKey = new SymKey(this);
    but_OK.addKeyListener(aSymKey);

    show();
  }

	void butOK_Selected() {
		dispose();
	}
  /**
   * Repositions the children on each repaint so that they follow resizing: the scroller keeps 10
   * px side margins and leaves 75 px at the bottom for the button.
   */
  public void paint(Graphics g)
  {
    int hlpPaneWidth = 0;
    int hlpPaneHeight = 0;
    Dimension dim = getSize();

    hlpPaneWidth = dim.width - 20;
    hlpPaneHeight = dim.height - 75;
    helpScroller.setBounds(10, 10, hlpPaneWidth, hlpPaneHeight);
    // In the 768x576 dialog above, the scroller is 748x501 and the OK button sits at y = 521, 30
    // px from the bottom edge.
    but_OK.setBounds(50, dim.height - 55, 60, 25);

    helpScroller.setVisible(true);
    but_OK.setVisible(true);
    super.paint(g);
  }

  static class SymMouse extends MouseAdapter
  {

    private final dlg_Help outer;

    SymMouse(dlg_Help outer)
    {
      this.outer = outer;
    }
    public void mouseReleased(MouseEvent event)
    {
      // Event source determination.
      Object object = event.getSource();
      if (object == outer.but_OK)
        outer.butOK_Selected();
    }
  }

  static class SymKey extends KeyAdapter
  {

    private final dlg_Help outer;

    SymKey(dlg_Help outer)
    {
      this.outer = outer;
    }
    public void keyPressed(KeyEvent event)
    {
      // Event source determination.
      Object object = event.getSource();
      // The button is closed only on Enter; other keys on it are ignored.
      if (object == outer.but_OK && event.getKeyCode() == KeyEvent.VK_ENTER)
        outer.butOK_Selected();
    }
  }
}
