/*
 * Ascoltatore degli eventi della finestra di Esempio: la chiusura dal bottone della finestra
 * termina il programma, come la voce File > Esci.
 */
package primitive;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AscoltatoreEventiWindow extends WindowAdapter
{
    //chiusura della finestra: termino il programma
    @Override
    public void windowClosing(WindowEvent e)
    {
        System.exit(0);
    }
}
