/*
 * Draws a line chart of integer (x, y) pairs read from a tab-separated file onto a green canvas.
 * The constructor loads the file into an AsseX and an AsseY holding each column's bounds and
 * values. paint then draws axes, labels, and the series as red dots joined by blue lines. Plot
 * coordinates start at a 40-pixel bottom-left margin and are flipped against the canvas height to
 * get canvas coordinates.
 */
package primitive;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

//--------------------------------------------------------------------------------------
public class PianoXY extends Canvas
{
	/**
	 * Margin in pixels on each side, so the plot area is the canvas size minus twice this.
	 */
	static final int OFFSET_ASSE_X = 40;
    static final int OFFSET_ASSE_Y = 40;    
    static final int OFFSET_LABEL_ASSE_X = 20;    
    static final int OFFSET_LABEL_ASSE_Y = 30;    
    
    private AsseX asseX;
    private AsseY asseY;
    
	public PianoXY(String nomeFile)
	{
		setBackground(Color.green);
        
		caricaDati(nomeFile);
	}
    
    @Override
    public void paint(Graphics g)
	{
        // Each helper draws with the Graphics given to paint; the series is drawn last, on top.
        disegnaAssi(g);
        disegnaEtichette(g);
        disegnaValori(g);
		
	} //paint
    
    private void disegnaValori(Graphics g)
    {
        //calcolo step per la x
        int totale = asseX.max - asseX.min;
        int lenX = getWidth() - 2*OFFSET_ASSE_X;
        // With a 570-pixel plot width and x from 1 to 8, stepX is 570/7 = 81; points are spaced by
        // their index i, not by their x value. With a zero x range all points stand on the y axis.
        int stepX = (totale == 0) ? 0 : (int)Math.floor(lenX / totale);
        
        //calcolo step per la y
        int lenY = getHeight() - 2*OFFSET_ASSE_Y;
        
        //ESEMPIO: 100  -  (-10)  facendo abs(-10) poi sommato è come sottraggo
        //100 a -(-10) = -(10)
        // Shifting by -min puts the lowest y on the x axis, where the y labels start.
        int shift = -asseY.min;
        int valMax = asseY.max + shift;
                
        int v = 0;
        Point p = null;
        Point origineAssi = new Point(OFFSET_ASSE_X, OFFSET_ASSE_Y);
        Point prevP = null;
        for (int i = 0; i < asseX.serie.length; i++)
        {
            // With lenY 400 and y from -10 to 100, valMax is 110, so -10 maps to 0 pixels and 100
            // to 400.
            v = (int)normalizza(lenY, valMax, asseY.serie[i]+shift);
                        
            // prevP trails p by one iteration, so each segment joins a point to the one before it.
            if (p != null)
            {
                prevP = p;
            }
            p = convertiPlot2Canvas(stepX*i, v, origineAssi);
            
            //disegno singolo punto come cerchietto di diametro 5
            g.setColor(Color.red);
            g.fillOval(p.x, p.y, 5,5);
            
            //se il punto è il secondo elemento inizio a disegnare la linea
            if (prevP != null)
            {
                g.setColor(Color.blue);
                g.drawLine(prevP.x, prevP.y, p.x, p.y);  
            }
        }
    }
    
    private void disegnaEtichette(Graphics g)
    {
        double ASSEY_LABELS = 10;
        
        //calcolo step per la x
        int totale = asseX.max - asseX.min;
        int lenX = getWidth() - 2*OFFSET_ASSE_X;
        int stepX = (totale == 0) ? 0 : (int)Math.floor(lenX / totale);
        
        //calcolo step per la y
        int lenY = getHeight() - 2*OFFSET_ASSE_Y;
        // ASSEY_LABELS is a double, so this and stepVal use floating division, and the loop below
        // draws 11 labels, for i from 0 to 10.
        int stepY = (int)Math.floor(lenY / ASSEY_LABELS);
        
        //calcolo step per i valori di y
        totale = asseY.max - asseY.min;
        double stepVal = totale / ASSEY_LABELS;
        
        // Unlike the other methods, this origin is already in canvas coordinates: the plot area's
        // bottom-left corner.
        Point origineAssi = new Point(OFFSET_ASSE_X, getHeight() - OFFSET_ASSE_Y);
        
        //disegno le etichette di valori per l'asse x
        for (int i=0; i < asseX.serie.length; i++)
        {
            Point p = new Point(origineAssi.x+(stepX*i), origineAssi.y+OFFSET_LABEL_ASSE_X);
            g.drawString(Integer.toString(asseX.serie[i]), p.x, p.y);
        }
        
        //disegno le etichette di valori y
        for (int i=0; i < (ASSEY_LABELS +1); i++)
        {
            Point p = new Point(origineAssi.x-OFFSET_LABEL_ASSE_Y, origineAssi.y-(stepY*i));
            // With y from -10 to 100, stepVal is 11.0, so labels read -10.0, 1.0, 12.0 up to
            // 100.0.
            double v = asseY.min + (stepVal * i);
            g.drawString(Double.toString(v), p.x, p.y);
        }
    }
    
    private void disegnaAssi(Graphics g)
    {   
        Point origineAssi = new Point(OFFSET_ASSE_X, OFFSET_ASSE_Y);
		
    	//disegno asse y
    	final int XMAX = getWidth() - 2*OFFSET_ASSE_X;
    	final int YMAX = getHeight() - 2*OFFSET_ASSE_Y;
        
    	// With origin (40, 40), plot point (0, 0) becomes canvas (40, height - 40) and (0, YMAX)
    	// becomes (40, 40).
    	Point p1 = convertiPlot2Canvas(0, 0, origineAssi);
    	Point p2 = convertiPlot2Canvas(0, YMAX, origineAssi);
    	g.drawLine(p1.x, p1.y, p2.x, p2.y);
		
    	//disegno asse x
    	p1 = convertiPlot2Canvas(0, 0, origineAssi);
    	p2 = convertiPlot2Canvas(XMAX, 0, origineAssi);
    	g.drawLine(p1.x, p1.y, p2.x, p2.y);
    }
    
    public void caricaDati(String fileDati)
    {
        int minX = 0;
        int maxX = 0;
        int minY = 0;
        int maxY = 0;
        boolean primaIter = true;
        int conta = 0;
        
        try
        {
            FileReader in = new FileReader(fileDati);
            BufferedReader reader = new BufferedReader(in);
            
            // First pass counts data lines and tracks each column's min and max, so the second
            // pass can size its arrays exactly.
            while(reader.ready())
            {
                String riga = reader.readLine();
                // Empty lines and lines starting with '#' are skipped; others need two
                // tab-separated integers, and a NumberFormatException is not caught here.
                if (riga.length() > 0 && riga.charAt(0) != '#')
                {
                    String colonne[] = riga.split("\t");
                    conta++;
                    int col1 = Integer.parseInt(colonne[0]);
                    int col2 = Integer.parseInt(colonne[1]);
                    // The first data line seeds all four bounds; with no data lines they stay 0.
                    if (primaIter)
                    {
                    	maxX = col1;
                    	minX = col1;
                    	maxY = col2;
                    	minY = col2;                        
                        
                        primaIter = false;
                    }
                    else
                    {
                        if (col1 > maxX)
                        {
                            maxX = col1;
                        }
                        if (col1 < minX)
                        {
                            minX = col1;
                        }
                        
                        if (col2 > maxY)
                        {
                            maxY = col2;
                        }
                        if (col2 < minY)
                        {
                            minY = col2;
                        }
                    }
                }
                
            }
            reader.close();
            in.close();
            
            //ora dimensiono e carico i dati nell'array per la successiva memorizzazione in memoria
            in = new FileReader(fileDati);
            reader = new BufferedReader(in);
            
            int [] mySerieX = new int[conta];
            int [] mySerieY = new int[conta];
            conta = 0;
            while(reader.ready())
            {
                String riga = reader.readLine();
                if (riga.length() > 0 && riga.charAt(0) != '#')
                {
                    String colonne[] = riga.split("\t");

                    mySerieX[conta] = Integer.parseInt(colonne[0]);
                    mySerieY[conta] = Integer.parseInt(colonne[1]);
                    conta++;
                }
                
            }            
            reader.close();
            in.close();
            
            asseX = new AsseX(maxX, minX, mySerieX);
            asseY = new AsseY(maxY, minY, mySerieY);
        }
        catch (IOException ioe)
        {
            // Without the file the axes are empty, as for a file with no data lines.
            System.out.println(ioe.getMessage());
            asseX = new AsseX(0, 0, new int[0]);
            asseY = new AsseY(0, 0, new int[0]);
        }
    }
    
    
    private Point convertiPlot2Canvas(Point punto, Point origine)
    {
        int x = punto.x + origine.x;
        // Canvas y grows downward, so plot y plus the origin offset is subtracted from the height.
        int y = getHeight() - (punto.y + origine.y);
        return new Point (x, y);
    }
    
    
    private Point convertiPlot2Canvas(int x, int y, int xo, int yo)
    {
        int xx = x + xo;
        int yy = getHeight() - (y + yo);        
        return new Point (xx, yy);
    }
    
    private Point convertiPlot2Canvas(int x, int y, Point o)
    {
        int xx = x + o.x;
        int yy = getHeight() - (y + o.y);        
        return new Point (xx, yy);
    }
        
    private double normalizza(double rangeMax, double valueMax, double v)
    {
        // Maps valueMax to rangeMax and 0 to 0; 55 of 110 in a 400-pixel range gives 200.
        return (v*(rangeMax/valueMax));
    }
}
