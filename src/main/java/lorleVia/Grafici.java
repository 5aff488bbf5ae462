/*
 * Gathers the four chart demos in one class. Each creaGrafo method, and esercizio, builds a chart
 * from the dataset returned by its paired loader and opens it in its own 400 by 350 frame. Each
 * loader reads a tab-separated file from the working directory and skips empty lines and lines
 * starting with #. On an IOException a loader prints the message and returns whatever it had
 * loaded, possibly nothing. main opens the four windows in turn: line, bar, bubble and pie.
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
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.xy.DefaultXYZDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/*
 * 
 * Esempi funzionanti con relativi dataset
 * 
 * Esercizio sotto
 * 
 * NB: gli esempi possono essere tranquillamente separati in 4 classi
 * differenti
 */

public class Grafici {

	/*
	 *  Esempio di una funzione per generare un grafo
	 *  questo esempio genera il grafo di tipo "Line" (linea)
	 */
	static void creaGrafo1() {
		// caricaDati1 runs while the arguments are evaluated, so esempio1.dat is read before the
		// chart exists.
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
	 * TAG: esempio1.dat
	 * 
	 *  Esempio di funzione per caricare i dati
	 *  in questo caso provenienti dal file esempio1.dat
	 *  funziona tramite la lettura riga per riga fino all'EOF
	 */
	static XYSeriesCollection caricaDati1() {
		XYSeries s1 = new XYSeries("Massima");
		XYSeries s2 = new XYSeries("Minima");
		
		try {
			
			FileReader f = new FileReader("esempio1.dat");
			BufferedReader br = new BufferedReader(f);
			
			String r;
			// One line is read per pass while the reader reports ready. Each line must hold at
			// least three tab-separated numbers, or an unchecked exception escapes the IOException
			// handler.
			while(br.ready()) {
				r=br.readLine();
				
				// The length test guards charAt(0) against empty lines.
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
		// Massima is added first, so it is series 0 in the collection.
		ds1.addSeries(s1);
		ds1.addSeries(s2);
		return ds1;
	}
	
	
	
	/*
	 * TAG: esempio2.dat
	 * 
	 * Stessa cosa dell'esempio1 ma per un altro grafo che utilizza un altro dataset
	 */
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
				
				if (r2.length() > 0 && r2.charAt(0)!='#') {
	
					String[] spl2 = r2.split("\t");
					// Column 0 becomes the category, and columns 1 and 2 become the Entrate and
					// Uscite bars. A repeated category overwrites its earlier values.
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
	 * TAG: esempio3.dat
	 * 
	 * Stessa cosa dell'esempio1 ma per un altro grafo che utilizza un altro dataset
	 */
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
		
		// max must be fixed by the first pass before any radius is computed, which is why the file
		// is opened twice. It starts at 0, so if no sum is positive every radius is 0/0, which is
		// NaN.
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

					// When max is above 0 this equals the sum over 5: Italia 30 and Estero 20 with
					// max 100 give (100/5)*50/100 = 10.
					double r = ((max/5.0) * (temp[0][0] + temp[1][0]) / max);
					temp[2][0] = r;
					
					// Every line is a separate one-point series named by column 0, so each bubble
					// gets its own legend entry. A repeated name replaces the earlier series.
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
	 * TAG: esercizio.dat
	 * 
	 * Stessa cosa dell'esempio1 ma per un altro grafo che utilizza un altro dataset
	 */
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
					// Slice keys join the name with the raw value text plus %, so Solare 12 gives
					// Solare 12% with weight 12. The label is not a computed share.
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
	
	
	/*
	 * Main
	 */
	public static void main(String[] args) {
		
		// Each call builds its chart and shows its frame before the next call starts, so the four
		// files are read in this order.
		creaGrafo1();
		creaGrafo2();
		creaGrafo3();
		esercizio();
		
	}
	
}
