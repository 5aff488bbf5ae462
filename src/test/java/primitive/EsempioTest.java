/*
 * Prove della finestra di Esempio: il piano disegna i punti di esempio1.dat, anche con minimo
 * positivo o senza file, e sia File > Esci sia la chiusura della finestra terminano il programma,
 * provato in una JVM figlia.
 */
package primitive;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EsempioTest {

	//pixel di questo colore nell'immagine
	static int conta(BufferedImage img, Color colore) {
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) == colore.getRGB())
					n++;
		return n;
	}

	//immagine del piano sullo schermo, a finestra disegnata
	static BufferedImage cattura(Esempio e) throws Exception {
		Robot robot = new Robot();
		robot.waitForIdle();
		robot.delay(500);
		return robot.createScreenCapture(new Rectangle(e.piano.getLocationOnScreen(), e.piano.getSize()));
	}

	@Test
	void finestraConPianoEMenuEsci() throws Exception {
		Esempio e = new Esempio("esempio1.dat");
		try {
			assertEquals(650, e.getWidth());
			assertEquals(550, e.getHeight());
			assertEquals("File", e.getMenuBar().getMenu(0).getLabel());
			assertEquals("Esci", e.getMenuBar().getMenu(0).getItem(0).getLabel());

			BufferedImage piano = cattura(e);
			//8 righe in esempio1.dat: 8 punti rossi uniti da linee blu
			assertTrue(conta(piano, Color.red) >= 8 * 10);
			assertTrue(conta(piano, Color.blue) > 0);
		} finally {
			e.dispose();
		}
	}

	@Test
	void minimoPositivoStaSullAsseX(@TempDir Path cartella) throws Exception {
		Path dati = cartella.resolve("esempio1.dat");
		Files.writeString(dati, "1\t10\n2\t20\n");
		Esempio e = new Esempio(dati.toString());
		try {
			BufferedImage piano = cattura(e);
			//il minimo 10 va sull'asse x, dove parte l'etichetta 10.0, non a metà altezza
			int basso = PianoXY.OFFSET_ASSE_Y + 5;
			assertTrue(conta(piano.getSubimage(0, piano.getHeight() - basso, piano.getWidth(), basso), Color.red) > 0);
		} finally {
			e.dispose();
		}
	}

	@Test
	void fileMancanteDisegnaAssiVuoti(@TempDir Path cartella) {
		Esempio e = new Esempio(cartella.resolve("manca.dat").toString());
		try {
			assertDoesNotThrow(() -> e.piano.paint(e.piano.getGraphics()));
		} finally {
			e.dispose();
		}
	}

	//avviata nella JVM figlia: apre la finestra, poi sceglie Esci o chiude la finestra
	public static void main(String[] args) {
		Esempio e = new Esempio("esempio1.dat");
		Runtime.getRuntime().addShutdownHook(new Thread(() -> System.out.println("stato " + e.labelStato.getText())));
		if (args[0].equals("esci"))
			e.fileEsci.dispatchEvent(new ActionEvent(e.fileEsci, ActionEvent.ACTION_PERFORMED, e.fileEsci.getActionCommand()));
		else
			e.dispatchEvent(new WindowEvent(e, WindowEvent.WINDOW_CLOSING));
	}

	static String avvia(Path cartella, String azione) throws Exception {
		//righe vuote e commenti vengono saltati anche dal piano
		Files.writeString(cartella.resolve("esempio1.dat"), "#giorno\tminima\n\n1\t-2\t6\n\n2\t3\t5\n");
		return JvmFiglia.avvia(cartella, EsempioTest.class, azione);
	}

	@Test
	void esciTerminaIlProgramma(@TempDir Path cartella) throws Exception {
		assertTrue(avvia(cartella, "esci").contains("stato Esci"));
	}

	@Test
	void chiusuraFinestraTerminaIlProgramma(@TempDir Path cartella) throws Exception {
		assertTrue(avvia(cartella, "chiudi").contains("stato Stato"));
	}
}
