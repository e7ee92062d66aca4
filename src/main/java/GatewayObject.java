/*
 * Draws a schematic of a gateway box, its ports and an optional attached device icon onto a
 * caller-supplied Graphics. Callers set the public layout flags, port existence and selection
 * flags, PMC types, device_type and color_deviceLine, then call paintGateway. paintGateway picks
 * one of three layouts: an SRS text label only, a Buckhorn box with two fibre ports and four SCSI
 * ports, or an SMC box with SCSI channels and up to three PMC slots. If deviceDrawing is set, it
 * then maps device_type to one of the icons loaded in the constructor, and drawBuckhornDevice or
 * drawDevice draws a connector line and that icon under the selected port.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JPanel;

public class GatewayObject extends JPanel {

		// corners
		int x = 60;
		/**
		 * Every drawing offset in this class is added to x and y, so these two values place the
		 * whole gateway. They are in unscaled units, because paintGateway applies scaleFactor to
		 * the Graphics before drawing.
		 */
		int y = 10;

		// length & height
		int width = 240;
		/**
		 * width is used as-is only by the SMC box; the Buckhorn box is width / 2 + 40 wide. Both
		 * device-drawing methods start their connector line at y + height, the bottom edge of the
		 * box.
		 */
		int height = 55;

		// GAP between channels
		int GAP = 10;

		// Vertical GAP from the top of GW box
		int VERT_GAP = 5;

		/**
		 * drawPMC compares pmc*_type against these codes. A type outside 0–3 gets only the label
		 * and the light gray base, with no port shapes.
		 */
		final int SCSI = 0;
		final int DUAL = 1;
		final int SINGLE = 2;
		final int SSA = 3;

		/**
		 * Changed through setScale. g2.scale alters the transform of the Graphics passed to
		 * paintGateway, so anything drawn on that Graphics afterwards is scaled too.
		 */
		public int scaleFactor = 1;

		// showing if devices are drawing or not
		public boolean deviceDrawing = false;

		// router layout: only SCSI channels 1 & 2
		public boolean isRouter = false;

		// label only for SAN Replication Services
		public boolean isSRS = false;
		
		// no GBIC for Buckhorn
		public boolean noGBIC = false;
		
		// Buckhorn layout
		public boolean isBuckhorn = false;

		// line width
		BasicStroke fineStroke = new BasicStroke(2.0f);
		/**
		 * The device methods use mediumStroke for a highlighted connector line and fineStroke
		 * otherwise.
		 */
		BasicStroke mediumStroke = new BasicStroke(4.0f);
		
		
		// if PMCs of selected type are empty
		public boolean isEmpty = false;

		// pmc (1 -- 3) type:
		// 0: SCSI; 1: dual FC; 2: single FC; 3: SSA;
		public int pmc1_type = 0;
		public int pmc2_type = 0;
		public int pmc3_type = 0;

		// pmc existence
		public boolean pmc1_existed = false;
		public boolean pmc2_existed = false;
		public boolean pmc3_existed = false;

		// the entry for pmc is selected or not
		public boolean pmc11_selected = false;
		/**
		 * In drawDevice the PMC 3 pair is checked before PMC 2, and PMC 2 before PMC 1. If several
		 * pairs are set, the device is drawn under the first match.
		 */
		public boolean pmc12_selected = false;
		public boolean pmc21_selected = false;
		public boolean pmc22_selected = false;
		public boolean pmc31_selected = false;
		public boolean pmc32_selected = false;
		
		// fibre1 & fibre2 (Buckhorns only)
		public boolean fibre1_selected = false;
		/**
		 * In drawBuckhornDevice a selected fibre port overrides any SCSI selection, and fibre2 is
		 * checked before fibre1.
		 */
		public boolean fibre2_selected = false;

		// 4 scsi interfaces
		public boolean[] scsi_existed = new boolean[4];

		// showing if each scsi interface is selected or not
		public boolean[] scsi_selected = new boolean[4];

		// type of device object
		public int device_type;

		// color for device line
		public int color_deviceLine;

		/**
		 * paintGateway sets this from device_type. A device_type outside 0–11 leaves it at
		 * whatever it held before, which is null until a valid type has been drawn once.
		 */
		private Image deviceImage = null;

		/**
		 * Each icon is loaded by a bare file name through Toolkit.getImage, so it is looked up
		 * relative to the process working directory.
		 */
		private Image tarponImg;
		private Image sharkImg;
		private Image hdImg;
		private Image medchrImg;
		private Image tape3494Img;
		private Image tape3570Img;
		private Image tape3575Img;
		private Image tape3590Img;
		private Image tapeImg;
		private Image cdImg;
		private Image switchImg;
		private Image fchostImg;

		/**
		 * Colour and font used only for the SRS label drawn in paintGateway.
		 */
		Color srsColor = Color.black;
		Font srsBigFont = new Font("Serif", Font.BOLD, 22);
		
		
		public GatewayObject() {

				Toolkit tk = Toolkit.getDefaultToolkit();

				tarponImg = tk.getImage("icon_tarpon_large.gif");
				sharkImg = tk.getImage("icon_shark_large.gif");
				hdImg = tk.getImage("icon_hd_large.gif");
				medchrImg = tk.getImage("icon_medchgr_large.gif");
				tape3494Img = tk.getImage("icon_3494tape_dr_large.gif");
				tape3570Img = tk.getImage("icon_3570tape_dr_large.gif");
				tape3575Img = tk.getImage("icon_3575tape_dr_large.gif");
				tape3590Img = tk.getImage("icon_3590tape_dr_large.gif");
				tapeImg = tk.getImage("icon_tape_dr_large.gif");
				cdImg = tk.getImage("icon_cd_large.gif");
				switchImg = tk.getImage("icon_switch_large.gif");
				fchostImg = tk.getImage("icon_fchost_large.gif");

				// Each image is registered under its own ID and waited on right away, so the
				// constructor blocks until every icon has finished loading or failed. An interrupt
				// ends the waiting for the remaining icons, which may then still be loading when
				// drawn, with this panel as the observer.
				MediaTracker mt = new MediaTracker(this);
				try {
						mt.addImage(tarponImg, 0);
						mt.waitForID(0);
						mt.addImage(sharkImg, 1);
						mt.waitForID(1);
						mt.addImage(hdImg, 2);
						mt.waitForID(2);
						mt.addImage(medchrImg, 3);
						mt.waitForID(3);
						mt.addImage(tape3494Img, 4);
						mt.waitForID(4);
						mt.addImage(tape3570Img, 5);
						mt.waitForID(5);
						mt.addImage(tape3575Img, 6);
						mt.waitForID(6);
						mt.addImage(tape3590Img, 7);
						mt.waitForID(7);
						mt.addImage(tapeImg, 8);
						mt.waitForID(8);
						mt.addImage(cdImg, 9);
						mt.waitForID(9);
						mt.addImage(switchImg, 10);
						mt.waitForID(10);
						mt.addImage(fchostImg, 11);
						mt.waitForID(11);
				}
				catch (InterruptedException e) {
						// The interrupt is only printed; construction carries on with whichever
						// icons have loaded.
						System.out.println("Exception with MediaTracker in DataDisplay");
				}

		}

		
		// draw device for Buckhorns
		public void drawBuckhornDevice(Graphics g) {
		    
			Graphics2D g2 = (Graphics2D) g;
		    
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			int xPos = 0;
			// The icon row starts 15 units below the box, matching the end of the connector line.
			// With the defaults this is 10 + 55 + 15 = 80.
			int yPos = y + height + 15;

			// Each case gives the centre of a SCSI port: x + 40 + offset is the port's left edge,
			// as passed in paintGateway, and + 15 is half its 30-unit width. Example with x = 60:
			// SCSI 2 gives 60 + 40 + 45 + 15 = 160. If nothing is selected, xPos stays 0.
			if (scsi_selected[0]) {
			    xPos = x + 40 + 5 + 15;
			}
			else if (scsi_selected[1])
			    {
				xPos = x + 40 + 45 + 15;
			}
			else if (scsi_selected[2])
			    {
				xPos = x + 40 + 85 + 15;
			}
			else if (scsi_selected[3])
			    {
				xPos = x + 40 + 125 + 15;
			}
		    
		    // Fibre ports are drawn at x + 90 and x + 125 and are 24 wide, so + 12 gives the
		    // centre. FC 2 with x = 60 gives 197.
		    if (fibre2_selected) {
			xPos = x + 125 + 12;		
		    }
		    else if (fibre1_selected)
			{
			    xPos = x + 90 + 12;
		    }
		    
			// draw line
			if (color_deviceLine == 0) {// highlight
				g2.setStroke(mediumStroke);
				g.setColor(Color.black);
			}
			else if (color_deviceLine == 1) {// normal
				g2.setStroke(fineStroke);
				g.setColor(Color.orange);
			}
			else if (color_deviceLine == 2) {// non-expanded
				g2.setStroke(fineStroke);
				g.setColor(Color.black);
			}

    		g2.draw(new Line2D.Double(xPos, y + height, xPos, y + height + 15));

			// The icon is placed 15 units left of the line, which centres a 30-unit-wide icon
			// under it.
			g.drawImage(deviceImage, xPos - 15, yPos, this);
		}

		// for SMCs
		void drawChannel(Graphics g, int xPos, int yPos, String text, boolean selected) {

				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				g.setColor(Color.white);
				g.setFont(new Font("Dialog", Font.PLAIN, 8));
				g.drawString(text, xPos, yPos + 4);

				g.setColor(Color.gray);
				g2.fill(new Rectangle2D.Double(xPos + 4, yPos + 7, 22, 12));
				g2.fill(new RoundRectangle2D.Double(xPos, yPos + 11, 4, 4, 2, 2));
				g2.fill(new RoundRectangle2D.Double(xPos + 26, yPos + 11, 4, 4, 2, 2));

				if (selected)
						g.setColor(Color.green);
				else
						g.setColor(Color.black);

				g2.fill(new Rectangle2D.Double(xPos + 6, yPos + 11, 18, 4));

		}

		// draw device for SMCs
		public void drawDevice(Graphics g) {

				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				int xPos = 0;
				int yPos = y + height + 15;

				// A router shows only SCSI-1 and SCSI-2, and both sit in the left column, x + GAP.
				// The centre is + 15, which gives x + 25.
				if (isRouter) {
						if (scsi_selected[0] || scsi_selected[1])
								xPos = x + GAP + 15;
				}
				else if (scsi_selected[0] || scsi_selected[2])
						xPos = x + GAP + 15;
				else if (scsi_selected[1] || scsi_selected[3])
						xPos = x + GAP + 15 + 30 + GAP;

				// These values are the centres of the 40-unit-wide PMC slots drawn in
				// paintGateway. Example with x = 60 and GAP = 10: PMC 3 starts at 150, so its
				// centre is 170 = 60 + 30 + 60 + 20. PMC 2's centre is 220 and PMC 1's is 270.
				if (pmc31_selected || pmc32_selected)
						xPos = x + 3 * GAP + 60 + 20;
				else if (pmc21_selected || pmc22_selected)
						xPos = x + 4 * GAP + 90 + 30;
				else if (pmc11_selected || pmc12_selected)
						xPos = x + 5 * GAP + 120 + 40;

				// draw line
				if (color_deviceLine == 0) {// highlight
						g2.setStroke(mediumStroke);
						g.setColor(Color.black);
				}
				else if (color_deviceLine == 1) {// normal
						g2.setStroke(fineStroke);
						g.setColor(Color.orange);
				}
				else if (color_deviceLine == 2) {// non-expanded
						g2.setStroke(fineStroke);
						g.setColor(Color.black);
				}

				g2.draw(new Line2D.Double(xPos, y + height, xPos, y + height + 15));

				g.drawImage(deviceImage, xPos - 15, yPos, this);
		}

		// Fibre (for Buckhorns only)
		public void drawFibreForBuckhorn(Graphics g, int xPos, int yPos, String text, boolean selected) {
		    
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    
			g.setColor(Color.black);
			g.setFont(new Font("Dialog", Font.PLAIN, 8));
		    g.drawString(text, xPos + 3, yPos + 4);

		    g.setColor(Color.lightGray);
		    g2.fill(new Rectangle2D.Double(xPos, yPos + 6, 24, 16));
		    
		    g.setColor(Color.black);
		    g2.draw(new Rectangle2D.Double(xPos, yPos + 6, 24, 16));

			if (selected)
			    {
				if (noGBIC) {
				    g.setColor(Color.black);
				    g2.fill(new Rectangle2D.Double(xPos + 3, yPos + 9, 18, 10));
				    g.setColor(Color.red);
				    g2.setStroke(fineStroke);
				    g2.draw(new Line2D.Double(xPos + 3, yPos + 9, xPos + 3 + 18, yPos + 9 + 10));
				    g2.draw(new Line2D.Double(xPos + 3, yPos + 9 + 10, xPos + 3 + 18, yPos + 9));
				    // Puts back the default 1-unit stroke so later outlines on the same Graphics
				    // are not drawn 2 units wide.
				    g2.setStroke(new BasicStroke());
				}
				else {
				    g.setColor(Color.green);
				    g2.fill(new Rectangle2D.Double(xPos + 3, yPos + 9, 18, 10));
				}
				}
				else {
				    g.setColor(Color.gray);
				    g2.fill(new Rectangle2D.Double(xPos + 3, yPos + 9, 18, 10));
				    
				    g.setColor(Color.black);
				    g2.draw(new Rectangle2D.Double(xPos + 3, yPos + 9, 18, 10));
				    
				    g2.fill(new Rectangle2D.Double(xPos + 6, yPos + 11, 4, 6));
				    g2.fill(new Rectangle2D.Double(xPos + 11, yPos + 9, 2, 10));
				    g2.fill(new Rectangle2D.Double(xPos + 15, yPos + 11, 4, 6));
				}		    
		}


		// PMCs (for SMCs only)
		void drawPMC(Graphics g, int xPos, int type, String text,
					 boolean firstSelected, boolean secondSelected) {

				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				// Every PMC slot shares one row: the label sits at yPos and the 40×15 base at yPos
				// + 8. With y = 10 and VERT_GAP = 5, the base starts at 28.
				int yPos = y + VERT_GAP + 5;

				g.setColor(Color.white);
				g.setFont(new Font("Dialog", Font.PLAIN, 8));
				g.drawString(text, xPos + 4, yPos + 4);

				g.setColor(Color.lightGray);
				g2.fill(new Rectangle2D.Double(xPos, yPos + 8, 40, 15));

				// SCSI draws two bars, one per selection flag. SINGLE draws one centred connector
				// and reads only firstSelected. DUAL draws two connectors side by side. SSA draws
				// two link shapes, both coloured by firstSelected.
				if (type == SCSI) {

						g.setColor(Color.gray);
						if (firstSelected)
								g.setColor(Color.green);
						else
								g.setColor(Color.black);
						g2.fill(new Rectangle2D.Double(xPos + 8, yPos + 10, 22, 4));

						g.setColor(Color.gray);
						if (secondSelected)
								g.setColor(Color.green);
						else
								g.setColor(Color.black);
						g2.fill(new Rectangle2D.Double(xPos + 8, yPos + 17, 22, 4));
				}
				else if (type == SINGLE) {

						if (firstSelected) {

								g.setColor(Color.green);
								g2.fill(new Rectangle2D.Double(xPos + 12, yPos + 10, 16, 11));
						}
						else {
								g.setColor(Color.gray);
								g2.fill(new Rectangle2D.Double(xPos + 12, yPos + 10, 16, 11));
								g.setColor(Color.black);
								g2.fill(new Rectangle2D.Double(xPos + 14, yPos + 12, 4, 7));
								g2.draw(new Line2D.Double(xPos + 20, yPos + 10, xPos + 20, yPos + 20));
								g2.fill(new Rectangle2D.Double(xPos + 22, yPos + 12, 4, 7));
						}
				}
				else if (type == DUAL) {

						if (firstSelected) {

								g.setColor(Color.green);
								g2.fill(new Rectangle2D.Double(xPos + 3, yPos + 10, 16, 11));
						}
						else {

								g.setColor(Color.gray);
								g2.fill(new Rectangle2D.Double(xPos + 3, yPos + 10, 16, 11));
								g.setColor(Color.black);
								g2.fill(new Rectangle2D.Double(xPos + 5, yPos + 12, 4, 7));
								g2.draw(new Line2D.Double(xPos + 11, yPos + 10, xPos + 11, yPos + 20));
								g2.fill(new Rectangle2D.Double(xPos + 13, yPos + 12, 4, 7));
						}

						if (secondSelected) {

								g.setColor(Color.green);
								g2.fill(new Rectangle2D.Double(xPos + 21, yPos + 10, 16, 11));
						}
						else {
								g.setColor(Color.gray);
								g2.fill(new Rectangle2D.Double(xPos + 21, yPos + 10, 16, 11));
								g.setColor(Color.black);
								g2.fill(new Rectangle2D.Double(xPos + 23, yPos + 12, 4, 7));
								g2.draw(new Line2D.Double(xPos + 29, yPos + 10, xPos + 29, yPos + 20));
								g2.fill(new Rectangle2D.Double(xPos + 31, yPos + 12, 4, 7));
						}
				}
				else if (type == SSA) {

						if (firstSelected)
								g.setColor(Color.green);
						else
								g.setColor(Color.black);

						g2.fill(new Ellipse2D.Double(xPos + 4, yPos + 14, 2, 2));
						g2.fill(new Rectangle2D.Double(xPos + 7, yPos + 13, 8, 5));
						g2.fill(new Ellipse2D.Double(xPos + 16, yPos + 14, 2, 2));

						g2.fill(new Ellipse2D.Double(xPos + 22, yPos + 14, 2, 2));
						g2.fill(new Rectangle2D.Double(xPos + 25, yPos + 13, 8, 5));
						g2.fill(new Ellipse2D.Double(xPos + 34, yPos + 14, 2, 2));
				}
		}

		// SCSI (for Buckhorns only)
		public void drawSCSIForBuckhorn(Graphics g, int xPos, int yPos, String text, boolean selected) {

				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

				g.setColor(Color.black);
				g.setFont(new Font("Dialog", Font.PLAIN, 8));
				g.drawString(text, xPos + 2, yPos + 28);

				g.setColor(Color.gray);
				g2.fill(new Rectangle2D.Double(xPos + 4, yPos + 7, 22, 12));

		    g.setColor(Color.black);
				g2.draw(new Rectangle2D.Double(xPos + 4, yPos + 7, 22, 12));

				g.setColor(Color.gray);
				g2.fill(new RoundRectangle2D.Double(xPos, yPos + 11, 4, 4, 2, 2));

		    g.setColor(Color.black);
		    g2.fill(new RoundRectangle2D.Double(xPos, yPos + 11, 4, 4, 2, 2));

				g.setColor(Color.gray);
				g2.fill(new RoundRectangle2D.Double(xPos + 26, yPos + 11, 4, 4, 2, 2));

				g.setColor(Color.black);
				g2.fill(new RoundRectangle2D.Double(xPos + 26, yPos + 11, 4, 4, 2, 2));

				if (selected)
						g.setColor(Color.green);
				else
						g.setColor(Color.black);

				g2.fill(new Rectangle2D.Double(xPos + 6, yPos + 11, 18, 4));
		}

		
		/**
		 * Covers a fixed 400×120 area with the panel colour that paintGateway also uses to clear
		 * the Buckhorn and SRS layouts.
		 */
		public void paintBackground(Graphics g) {

				Graphics2D g2 = (Graphics2D) g;

				// clean Gateway object panel
				g.setColor(new Color(181, 196, 225));
				g2.fill(new Rectangle2D.Double(0, 0, 400, 120));
		}

		
		// draw Gateway
		public void paintGateway(Graphics g) {

			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

			// Coordinates from here on are multiplied by scaleFactor, so the 400×120 clears below
			// also grow with it.
			g2.scale(scaleFactor, scaleFactor);

			// for SRS
			if (isSRS) {
				// The SRS layout draws only this label and returns early, so no ports and no
				// device are drawn even if deviceDrawing is set.
				String str = new String ("SAN Replication Services\u2122");

				g.setColor(new Color(181, 196, 225));
				g2.fill(new Rectangle2D.Double(0, 0, 400, 120));
				
				g.setColor(srsColor);
				g.setFont(srsBigFont);
				g.drawString(str, x - 30, y + 50);
				
				return;
			}
	
			// for Buckhorns
			if (isBuckhorn)
			    {
				// clean Gateway object panel
				g.setColor(new Color(181, 196, 225));
				g2.fill(new Rectangle2D.Double(0, 0, 400, 120));

				g.setColor(new Color(234, 241, 239));
				// With width = 240 the box is 160 wide, spanning x + 40 to x + 200. The fourth
				// SCSI port, at x + 165 and 30 wide, ends at x + 195, inside the box.
				int boxWid = width / 2 + 40;
				g2.fill(new Rectangle2D.Double(x + 40, y, boxWid, height));
			    
			    // box
			    g.setColor(Color.black);
		 		g2.draw(new Rectangle2D.Double(x + 40, y, boxWid, height));

				// fibres
				drawFibreForBuckhorn(g, x + 90, y + 5, new String("FC 1"), fibre1_selected);
		    drawFibreForBuckhorn(g, x + 125, y + 5, new String("FC 2"), fibre2_selected);

				// draw scsi's
		    drawSCSIForBuckhorn(g, x + 40 + 5, y + 24, new String("SCSI 1"), scsi_selected[0]);
		    drawSCSIForBuckhorn(g, x + 40 + 45, y + 24, new String("SCSI 2"), scsi_selected[1]);
		    drawSCSIForBuckhorn(g, x + 40 + 85, y + 24, new String("SCSI 3"), scsi_selected[2]);
		    drawSCSIForBuckhorn(g, x + 40 + 125, y + 24, new String("SCSI 4"), scsi_selected[3]);
			    
			    
			}
			else
			    {
				g2.fill(new Rectangle2D.Double(x, y, width, height));

				g.setColor(Color.black);
				g2.draw(new Rectangle2D.Double(x, y, width, height));

				// draw scsi channels
				if (isRouter) {
						if (scsi_existed[0]) {
								drawChannel(g, x + GAP, y + VERT_GAP + 26,
											new String("SCSI-1"), scsi_selected[0]);
						}
						if (scsi_existed[1]) {
								drawChannel(g, x + GAP, y + VERT_GAP, new String("SCSI-2"),
											scsi_selected[1]);
						}
				}
				else {
						if (scsi_existed[2]) {
								drawChannel(g, x + GAP, y + VERT_GAP, new String("SCSI-3"),
											scsi_selected[2]);
						}

						if (scsi_existed[3]) {
								drawChannel(g, x + GAP + 30 + GAP, y + VERT_GAP, new String("SCSI-4"),
											scsi_selected[3]);
						}

						if (scsi_existed[0]) {
								drawChannel(g, x + GAP, y + VERT_GAP + 26,
											new String("SCSI-1"), scsi_selected[0]);
						}
						if (scsi_existed[1]) {
								drawChannel(g, x + GAP + 30 + GAP, y + VERT_GAP + 26, new String("SCSI-2"), scsi_selected[1]);
						}
				}

				// draw pmc 3 & 2 & 1
				if (pmc3_existed)
						drawPMC(g, x + 3 * GAP + 60, pmc3_type, new String("PMC 3"), pmc31_selected, pmc32_selected);
				if (pmc2_existed)
						drawPMC(g, x + 4 * GAP + 90 + 10, pmc2_type, new String("PMC 2"), pmc21_selected, pmc22_selected);
				if (pmc1_existed)
						drawPMC(g, x + 5 * GAP + 120 + 20, pmc1_type, new String("PMC 1"), pmc11_selected, pmc12_selected);
			    }
			
			// draw device
			if (deviceDrawing) {

					// device_type indexes the icons in the order they are loaded in the
					// constructor.
					if (device_type == 0)
							deviceImage = tarponImg;
					else if (device_type == 1)
							deviceImage = sharkImg;
					else if (device_type == 2)
							deviceImage = hdImg;
					else if (device_type == 3)
							deviceImage = medchrImg;
					else if (device_type == 4)
							deviceImage = tape3494Img;
					else if (device_type == 5)
							deviceImage = tape3570Img;
					else if (device_type == 6)
							deviceImage = tape3575Img;
					else if (device_type == 7)
							deviceImage = tape3590Img;
					else if (device_type == 8)
							deviceImage = tapeImg;
					else if (device_type == 9)
							deviceImage = cdImg;
					else if (device_type == 10)
							deviceImage = switchImg;
					else if (device_type == 11)
							deviceImage = fchostImg;
					
					// Picks the position rules to match the layout drawn above: fibre and SCSI
					// port centres for Buckhorn, channel and PMC centres otherwise.
					if (isBuckhorn) {
					    drawBuckhornDevice(g);
					}
					else {					
					    drawDevice(g);
					}
			}
		}

		/**
		 * Only stores the value. It takes effect on the next paintGateway call and does not
		 * trigger a repaint itself.
		 */
		public void setScale(int scale) {

				scaleFactor = scale;
		}
}
