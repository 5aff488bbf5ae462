/*
 * Builds a vertical bar chart with two series per month from esempio2.dat and shows it in a 400 by
 * 350 frame. main calls creaGrafo2, whose chart construction reads the file through caricaDati2.
 */
package lorleVia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class Esempio2 {

	static void creaGrafo2() {
		JFreeChart chart2 = ChartFactory.createBarChart(
				"Entrate/Uscite",  //Titolo
				"Mesi",   //Etichetta asse X
				"Euro",  // Etichetta asse Y
				caricaDati2(),  //Dati che riempiono il Grafo
				PlotOrientation.VERTICAL,   //Orientamento del grafo
				true,  //Visualizza legenda
				false,  //Visualizza tooltips
				false //Altro (di solito False)
				);
		
		ChartFrame frame2 = new ChartFrame("Esempio2",chart2);
		frame2.setSize(400, 350);
		frame2.setVisible(true);
	}

	static DefaultCategoryDataset caricaDati2() {
		DefaultCategoryDataset ds2 = new DefaultCategoryDataset();
		
		try {
			
			FileReader f2 = new FileReader("esempio2.dat");
			BufferedReader br2 = new BufferedReader(f2);
			
			String r2;
			while(br2.ready()) {
				r2=br2.readLine();
				
				// Empty lines and lines starting with # are skipped, and the length test guards
				// charAt(0).
				if (r2.length() > 0 && r2.charAt(0)!='#') {
	
					String[] spl2 = r2.split("\t");
					// Each line adds one bar per series under the category in column 0, so Gen
					// 1200 900 gives Entrate 1200 and Uscite 900. Categories keep the order in
					// which they first appear, and a repeated month overwrites its earlier values.
					ds2.addValue(Double.parseDouble(spl2[1]), 
							"Entrate", spl2[0]);
					ds2.addValue(Double.parseDouble(spl2[2]), 
							"Uscite", spl2[0]);
				}
			}
					
			br2.close();
			f2.close();

		} catch (IOException e) {
			// ATTENZIONE: Da non fare mai questo poi nel programma
			System.out.println(e.getMessage());
		}
		return ds2;
	}
	
	/*
	 * Main
	 */
	public static void main(String[] args) {
		
		creaGrafo2();
		
	}
	
}
