/*
 * Builds an XY line chart from the tab-separated lines of esempio1.dat and shows it in a 400 by
 * 350 frame. main calls creaGrafo1, which calls caricaDati1 to read the file before the frame is
 * created.
 */
package lorleVia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class Esempio1 {
	
	/*
	 *  Esempio di una funzione per generare un grafo
	 *  questo esempio genera il grafo di tipo "Line" (linea)
	 */
	static void creaGrafo1() {
		JFreeChart chart1 = ChartFactory.createXYLineChart(
				"Grafo1",  //Titolo
				"Giorni di Gennaio",   //Etichetta asse X
				"Gradi (C°)",  // Etichetta asse Y
				caricaDati1(),  //Dati che riempiono il Grafo
				PlotOrientation.VERTICAL,   //Orientamento del grafo
				true,  //Visualizza legenda
				false,  //Visualizza tooltips
				false //Altro (di solito False)
				);
		
		ChartFrame frame = new ChartFrame("Esempio1",chart1);
		frame.setSize(400, 350);
		frame.setVisible(true);
	}
	
	
	/*
	 *  Esempio di funzione per caricare i dati
	 *  in questo caso provenienti dal file esempio1.dat
	 *  funziona tramite la lettura riga per riga fino all'EOF
	 */
	static XYSeriesCollection caricaDati1() {
		XYSeries s1 = new XYSeries("Massima");
		XYSeries s2 = new XYSeries("Minima");
		
		try {
			
			// The name is resolved against the working directory. A missing file raises
			// FileNotFoundException, which is caught below, so both series stay empty.
			FileReader f = new FileReader("esempio1.dat");
			BufferedReader br = new BufferedReader(f);
			
			String r;
			while(br.ready()) {
				r=br.readLine();
				
				// The length test must come before charAt(0), which would throw on an empty line.
				// Lines beginning with # are skipped.
				if (r.length() > 0 && r.charAt(0)!='#') {
					String[] spl = r.split("\t");
					s2.add(Double.parseDouble(spl[0]), Double.parseDouble(spl[1]));
					s1.add(Double.parseDouble(spl[0]), Double.parseDouble(spl[2]));
				}
			}
					
			br.close();
			f.close();

		} catch (IOException e) {
			// ATTENZIONE: Da non fare mai questo poi nel programma
			System.out.println(e.getMessage());
		}
		
		//Devo restituire un tipo particolare di Serie
		XYSeriesCollection ds1 = new XYSeriesCollection();
		ds1.addSeries(s1);
		ds1.addSeries(s2);
		return ds1;
	}
	
	/*
	 * Main
	 */
	public static void main(String[] args) {
		
		creaGrafo1();
		
	}

}
