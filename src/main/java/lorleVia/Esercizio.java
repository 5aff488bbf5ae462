/*
 * Builds a pie chart from the name and value pairs in esercizio.dat and shows it in a 400 by 350
 * frame. main calls esercizio, which reads the file through caricaDatiEsercizio.
 */
package lorleVia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.data.general.DefaultPieDataset;

public class Esercizio {

	static void esercizio() {
		JFreeChart chart4 = ChartFactory.createPieChart(
				"Fonti energetiche",  //Titolo
				caricaDatiEsercizio(),  //Dati che riempiono il Grafo
				true,  //Visualizza legenda
				false,  //Visualizza tooltips
				false //Altro (di solito False)
				);
		
		ChartFrame frame4 = new ChartFrame("Esercizio",chart4);
		frame4.setSize(400, 350);
		frame4.setVisible(true);
	}
	
	static DefaultPieDataset caricaDatiEsercizio() {
		DefaultPieDataset ds4 = new DefaultPieDataset();
		
		try {
			
			FileReader f4 = new FileReader("esercizio.dat");
			BufferedReader br4 = new BufferedReader(f4);
			
			String r4;
			while(br4.ready()) {
				r4=br4.readLine();
				
				if (r4.length() > 0 && r4.charAt(0)!='#') {
	
					String[] spl4 = r4.split("\t");
					// The slice key joins the name with the raw value text, so Solare 12 yields a
					// slice named Solare 12% with weight 12. The percent is the file's text, not a
					// computed share, and an identical key replaces its earlier value.
					ds4.setValue(spl4[0] + " "+spl4[1]+"%", Double.parseDouble(spl4[1]));
				}
			}
					
			br4.close();
			f4.close();

		} catch (IOException e) {
			// ATTENZIONE: Da non fare mai questo poi nel programma
			System.out.println(e.getMessage());
		}
		
		return ds4;
	}
	
	
	public static void main(String[] args) {
		esercizio();
	}
	
}
