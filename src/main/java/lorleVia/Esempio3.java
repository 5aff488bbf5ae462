/*
 * Builds a bubble chart from esempio3.dat by reading the file twice. The first pass finds the
 * largest sum of columns 1 and 2. The second pass turns each line into a one-point series, scaling
 * that line's sum into a radius. main calls creaGrafo3, which runs both passes before the frame is
 * shown.
 */
package lorleVia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.DefaultXYZDataset;

public class Esempio3 {

	static void creaGrafo3() {
		JFreeChart chart3 = ChartFactory.createBubbleChart(
				"Vendite",  //Titolo
				"Italia",   //Etichetta asse X
				"Estero",  // Etichetta asse Y
				caricaDati3(),  //Dati che riempiono il Grafo
				PlotOrientation.VERTICAL,   //Orientamento del grafo
				true,  //Visualizza legenda
				false,  //Visualizza tooltips
				false //Altro (di solito False)
				);
		
		ChartFrame frame3 = new ChartFrame("Esempio3",chart3);
		frame3.setSize(400, 350);
		frame3.setVisible(true);
	}
	
	static DefaultXYZDataset caricaDati3() {
		DefaultXYZDataset ds3 = new DefaultXYZDataset();
		
		// max starts at 0, so if no line has a positive sum it stays 0 and every radius becomes
		// 0/0, which is NaN.
		double max=0;
		try {
			FileReader f3 = new FileReader("esempio3.dat");
			BufferedReader br3 = new BufferedReader(f3);
			
			String r3;
			while(br3.ready()) {
				r3=br3.readLine();
				
				if (r3.length() > 0 && r3.charAt(0)!='#') {
					String[] spl3 = r3.split("\t");
					double temp = Double.parseDouble(spl3[1]) + Double.parseDouble(spl3[2]);
					
					if(temp > max)
						max = temp;
					
				}
			}
			
			br3.close();
			f3.close();

			// Seconda lettura: il raggio delle bolle dipende dal massimo trovato sopra
			FileReader f3b = new FileReader("esempio3.dat");
			BufferedReader br3b = new BufferedReader(f3b);

			while(br3b.ready()) {
				r3=br3b.readLine();
				
				if (r3.length() > 0 && r3.charAt(0)!='#') {
					double[][] temp = new double[3][1];
					String[] spl3 = r3.split("\t");
					temp[0][0] = Double.parseDouble(spl3[1]);
					temp[1][0] = Double.parseDouble(spl3[2]);

					// When max is above 0 this reduces to sum/5: for 30 and 20 with max 100,
					// (100/5)*50/100 = 10.
					double r = ((max/5.0) * (temp[0][0] + temp[1][0]) / max);
					temp[2][0] = r;
					
					// Each line becomes its own series keyed by column 0, holding x, y and radius
					// in a 3 by 1 array. A repeated key replaces the earlier series.
					ds3.addSeries(spl3[0], temp);
				}
			}
			
			br3b.close();
			f3b.close();
		}catch (IOException e) {
			System.out.println(e.getMessage());
		}
		
		return ds3;
	}
	
	
	/*
	 * Main
	 */
	public static void main(String[] args) {
		
		creaGrafo3();
		
	}

}
