/*
 * Per le prove: avvia il main di una classe di prova in una JVM figlia, nella cartella data, e
 * restituisce ciò che ha stampato dopo che è terminata con codice 0.
 */
package primitive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class JvmFiglia {

	public static String avvia(Path cartella, Class<?> classe, String... argomenti) throws Exception {
		Path uscita = cartella.resolve("uscita.txt");
		ProcessBuilder pb = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), classe.getName());
		pb.command().addAll(List.of(argomenti));
		Process p = pb.directory(cartella.toFile()).redirectErrorStream(true).redirectOutput(uscita.toFile()).start();
		boolean finito = p.waitFor(60, TimeUnit.SECONDS);
		p.destroyForcibly();
		String testo = Files.readString(uscita);
		assertTrue(finito, "il programma non termina: " + testo);
		assertEquals(0, p.exitValue(), testo);
		return testo;
	}
}
