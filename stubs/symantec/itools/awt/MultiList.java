/*
 * Stand-in for the Visual Cafe component symantec.itools.awt.MultiList (a
 * multi-column AWT list), which is not to be had. It replaces that component
 * with a small working one that has only the members EventLogTable calls:
 * headings, column sizes and alignments given as ";"-separated strings, and
 * text cells added by row and column. The rows are drawn under a heading line
 * in a scroll pane.
 */
package symantec.itools.awt;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.ScrollPane;
import java.beans.PropertyVetoException;
import java.util.Vector;

public class MultiList extends Panel
{
	private String[] headings = new String[0];
	private int[] sizes = new int[0];
	private String[] aligns = new String[0];
	private Vector rows = new Vector();      // of Vector of String, one per row
	private Cells cells = new Cells();

	public MultiList()
	{
		super(new BorderLayout());
		ScrollPane sp = new ScrollPane();
		sp.add(cells);
		add(sp, "Center");
	}

	public void setColumnAlignments(String[] a) throws PropertyVetoException
	{
		aligns = split(a);
		cells.repaint();
	}

	public void setColumnSizes(String[] s) throws PropertyVetoException
	{
		String[] t = split(s);
		sizes = new int[t.length];
		for (int i = 0; i < t.length; i++)
			sizes[i] = Integer.parseInt(t[i].trim());
		cells.invalidate();
		validate();
	}

	public void setHeadings(String[] h) throws PropertyVetoException
	{
		headings = split(h);
		cells.invalidate();
		validate();
	}

	public synchronized void addTextCell(int row, int col, String text)
	{
		while (rows.size() <= row)
			rows.addElement(new Vector());
		Vector r = (Vector)rows.elementAt(row);
		while (r.size() <= col)
			r.addElement("");
		r.setElementAt(text == null ? "" : text, col);
		cells.invalidate();
		validate();
		cells.repaint();
	}

	private static String[] split(String[] a)
	{
		Vector v = new Vector();
		for (int i = 0; i < a.length; i++)
		{
			String[] p = a[i].split(";");
			for (int j = 0; j < p.length; j++)
				v.addElement(p[j]);
		}
		String[] s = new String[v.size()];
		v.copyInto(s);
		return s;
	}

	private int columns()
	{
		return Math.max(headings.length, sizes.length);
	}

	private int width(int col)
	{
		return col < sizes.length ? sizes[col] : 100;
	}

	class Cells extends java.awt.Canvas
	{
		public Dimension getPreferredSize()
		{
			int w = 0;
			for (int i = 0; i < columns(); i++)
				w += width(i);
			int h = 18 * (rows.size() + 1) + 4;
			return new Dimension(w, h);
		}

		public void paint(Graphics g)
		{
			FontMetrics fm = g.getFontMetrics();
			int lh = 18;
			int x = 0;
			g.setColor(Color.lightGray);
			g.fillRect(0, 0, getSize().width, lh);
			for (int c = 0; c < columns(); c++)
			{
				int w = width(c);
				g.setColor(Color.black);
				if (c < headings.length)
					text(g, fm, headings[c], c, x, w, lh - 4);
				g.setColor(Color.gray);
				g.drawLine(x + w - 1, 0, x + w - 1, lh);
				g.setColor(Color.black);
				synchronized (MultiList.this)
				{
					for (int r = 0; r < rows.size(); r++)
					{
						Vector row = (Vector)rows.elementAt(r);
						if (c < row.size())
							text(g, fm, (String)row.elementAt(c), c, x, w, lh * (r + 2) - 4);
					}
				}
				x += w;
			}
		}

		private void text(Graphics g, FontMetrics fm, String s, int c, int x, int w, int y)
		{
			int tx = x + 3;
			String a = c < aligns.length ? aligns[c] : "Left";
			if (a.equalsIgnoreCase("Right"))
				tx = x + w - 3 - fm.stringWidth(s);
			else if (a.equalsIgnoreCase("Center"))
				tx = x + (w - fm.stringWidth(s)) / 2;
			g.setClip(x, 0, w - 2, getSize().height);
			g.drawString(s, tx, y);
			g.setClip(null);
		}
	}
}
