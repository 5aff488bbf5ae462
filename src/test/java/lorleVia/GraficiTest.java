/*
 * Prove dei quattro grafici: ogni finestra mostra i valori del suo file di dati, letti dalla
 * cartella di lavoro (la radice del progetto). Le regole di lettura sono provate in una JVM figlia
 * avviata in una cartella temporanea, perché i file sono aperti per nome relativo.
 */
package lorleVia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Frame;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYZDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import primitive.JvmFiglia;

/**
 * Each single-chart test runs one program's main and then checks its window; the combined test
 * reuses the same four check helpers after a single Grafici.main, so a change in how a chart reads
 * its data must be mirrored in one helper only.
 */
class GraficiTest {

	@AfterEach
	void chiudiFinestre() {
		// Every frame is disposed after each test, so grafo never finds a window left visible by
		// an earlier test with the same title.
		for (Frame f : Frame.getFrames())
			f.dispose();
	}

	//righe di dati del file, divise sui tab
	static List<String[]> righe(String nomeFile) throws IOException {
		// Lines that are empty or start with '#' are skipped, the same rule the loaders are held
		// to by righeVuoteECommentiSonoSaltati; for example "1\t-2\t6" becomes the cells {"1",
		// "-2", "6"}.
		List<String[]> righe = new ArrayList<>();
		for (String r : Files.readAllLines(Path.of(nomeFile)))
			if (r.length() > 0 && r.charAt(0) != '#')
				righe.add(r.split("\t"));
		return righe;
	}

	/**
	 * A cell that is not a number throws NumberFormatException here, which fails the test instead
	 * of comparing.
	 */
	static double num(String s) {
		return Double.parseDouble(s);
	}

	//grafico della finestra aperta con questo titolo
	static JFreeChart grafo(String titoloFinestra, String titoloGrafo) {
		// The first visible frame with a matching title wins; it must be a ChartFrame, otherwise
		// the cast throws.
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().equals(titoloFinestra)) {
				assertEquals(400, f.getWidth());
				JFreeChart chart = ((ChartFrame) f).getChartPanel().getChart();
				assertEquals(titoloGrafo, chart.getTitle().getText());
				return chart;
			}
		// fail always throws, so this return is reached only to satisfy the compiler.
		return fail("finestra " + titoloFinestra + " non aperta");
	}

	static void controllaLinea() throws IOException {
		XYDataset ds = grafo("Esempio1", "Grafo1").getXYPlot().getDataset();
		List<String[]> righe = righe("esempio1.dat");
		// Series 0 is "Massima" from column 2 and series 1 is "Minima" from column 1; the x value
		// from column 0 is checked on series 1 only, so the row "1\t-2\t6" gives Minima (1, -2)
		// and Massima y 6.
		assertEquals("Massima", ds.getSeriesKey(0));
		assertEquals("Minima", ds.getSeriesKey(1));
		assertEquals(righe.size(), ds.getItemCount(0));
		assertEquals(righe.size(), ds.getItemCount(1));
		for (int i = 0; i < righe.size(); i++) {
			String[] r = righe.get(i);
			assertEquals(num(r[0]), ds.getXValue(1, i));
			assertEquals(num(r[1]), ds.getYValue(1, i));
			assertEquals(num(r[2]), ds.getYValue(0, i));
		}
	}

	static void controllaBarre() throws IOException {
		CategoryDataset ds = grafo("Esempio2", "Entrate/Uscite").getCategoryPlot().getDataset();
		List<String[]> righe = righe("esempio2.dat");
		// Column keys are the row labels in column 0: the row "Gen\t1200\t900" must give Entrate
		// 1200 and Uscite 900 under "Gen".
		assertEquals(righe.size(), ds.getColumnCount());
		for (String[] r : righe) {
			assertEquals(num(r[1]), ds.getValue("Entrate", r[0]).doubleValue());
			assertEquals(num(r[2]), ds.getValue("Uscite", r[0]).doubleValue());
		}
	}

	static void controllaBolle() throws IOException {
		XYZDataset ds = (XYZDataset) grafo("Esempio3", "Vendite").getXYPlot().getDataset();
		List<String[]> righe = righe("esempio3.dat");
		// Each row is its own series holding one item, so item index 0 is used throughout:
		// "Scarpe\t30\t20" gives x 30, y 20 and z (30+20)/5 = 10.
		assertEquals(righe.size(), ds.getSeriesCount());
		for (int i = 0; i < righe.size(); i++) {
			String[] r = righe.get(i);
			assertEquals(r[0], ds.getSeriesKey(i));
			assertEquals(num(r[1]), ds.getXValue(i, 0));
			assertEquals(num(r[2]), ds.getYValue(i, 0));
			//il raggio è la somma delle vendite diviso 5
			assertEquals((num(r[1]) + num(r[2])) / 5, ds.getZValue(i, 0), 1e-9);
		}
	}

	static void controllaTorta() throws IOException {
		PieDataset<?> ds = ((PiePlot<?>) grafo("Esercizio", "Fonti energetiche").getPlot()).getDataset();
		List<String[]> righe = righe("esercizio.dat");
		assertEquals(righe.size(), ds.getItemCount());
		for (int i = 0; i < righe.size(); i++) {
			String[] r = righe.get(i);
			// The key joins name and percentage, so "Gas\t45" must appear as "Gas 45%" with value
			// 45.
			assertEquals(r[0] + " " + r[1] + "%", ds.getKey(i));
			assertEquals(num(r[1]), ds.getValue(i).doubleValue());
		}
	}

	@Test
	void graficoALinee() throws IOException {
		Esempio1.main(new String[0]);
		controllaLinea();
	}

	@Test
	void graficoABarre() throws IOException {
		Esempio2.main(new String[0]);
		controllaBarre();
	}

	@Test
	void graficoABolle() throws IOException {
		Esempio3.main(new String[0]);
		controllaBolle();
	}

	@Test
	void graficoATorta() throws IOException {
		Esercizio.main(new String[0]);
		controllaTorta();
	}

	@Test
	void graficiApreTutteLeFinestre() throws IOException {
		// All four windows are open together here, so each needs a distinct title for grafo to
		// pick the right one.
		Grafici.main(new String[0]);
		controllaLinea();
		controllaBarre();
		controllaBolle();
		controllaTorta();
	}

	//avviata nella JVM figlia: stampa quante voci ha letto ogni caricatore
	public static void main(String[] args) {
		// The eight counts are printed in a fixed order, which the child-JVM tests match as one
		// string.
		System.out.println("voci " + Esempio1.caricaDati1().getItemCount(1)
				+ " " + Esempio2.caricaDati2().getColumnCount()
				+ " " + Esempio3.caricaDati3().getSeriesCount()
				+ " " + Esercizio.caricaDatiEsercizio().getItemCount()
				+ " " + Grafici.caricaDati1().getItemCount(1)
				+ " " + Grafici.caricaDati2().getColumnCount()
				+ " " + Grafici.caricaDati3().getSeriesCount()
				+ " " + Grafici.caricaDatiEsercizio().getItemCount());
	}

	@Test
	void righeVuoteECommentiSonoSaltati(@TempDir Path cartella) throws Exception {
		String[][] file = { { "esempio1.dat", "1\t-2\t6" }, { "esempio2.dat", "Gen\t1200\t900" },
				{ "esempio3.dat", "Scarpe\t30\t20" }, { "esercizio.dat", "Gas\t45" } };
		for (String[] f : file)
			Files.writeString(cartella.resolve(f[0]), "# intestazione\n\n" + f[1] + "\n\n#\tfine\n");
		assertTrue(JvmFiglia.avvia(cartella, GraficiTest.class).contains("voci 1 1 1 1 1 1 1 1"));
	}

	@Test
	void fileMancanteSegnalatoEDatiVuoti(@TempDir Path cartella) throws Exception {
		// The temporary folder is empty, so every loader must fail to open its file, print the
		// error naming it, and still return an empty dataset.
		String uscita = JvmFiglia.avvia(cartella, GraficiTest.class);
		assertTrue(uscita.contains("voci 0 0 0 0 0 0 0 0"), uscita);
		for (String nome : new String[] { "esempio1.dat", "esempio2.dat", "esempio3.dat", "esercizio.dat" })
			assertTrue(uscita.contains(nome + " (No such file or directory)"), uscita);
	}
}
