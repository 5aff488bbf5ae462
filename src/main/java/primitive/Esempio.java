/*
 * Opens a 650 by 550 window with a PianoXY canvas in the centre, built from a data file name, a
 * status label at the bottom and a File menu holding one item. Construction stores the file name,
 * builds the components, attaches listeners, then sizes, centres and shows the frame. Menu
 * selections come back through actionPerformed.
 */
package primitive;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Esempio extends Frame implements ActionListener
{	
	//controlli
    MenuBar barraMenu;
    Menu menuFile;
    MenuItem fileEsci;
    PianoXY piano;
    
    Panel pannelloBase;
    Label labelStato;
    
    private String fileDati;
    
    //costruttore con creazione e visualizzazioni programma
    public Esempio(String nomeFile)
    {
        // Must be set before inizializzaComponenti, because the canvas is built there from this
        // name and reads the file in its own constructor.
        fileDati = nomeFile;
        
    	inizializzaComponenti();
    	inizializzaAscoltatoriEventi();
        
        //imposto larghezza e altezza finestra       
        setSize ( 650, 550 );
        //posiziona al centro
        setLocationRelativeTo(null);
        //rende visibile la finestra
        setVisible( true );
    }
        
	//funzione che crea i componenti necessari
    private void inizializzaComponenti()
    {
    	//creo la barra dei menu
        barraMenu = new MenuBar();
        menuFile = new Menu("File");
        fileEsci = new MenuItem("Esci");
        
		piano = new PianoXY(fileDati);
        //creo il pannello principale
        pannelloBase = new Panel(new BorderLayout());
        
        //creo la label di stato
        labelStato = new Label ("Stato");

        //aggiungo al menu file la voce Esci
        menuFile.add(fileEsci);

        //aggiungo il menu file alla barra dei menu
        barraMenu.add(menuFile);
        
        //imposto la barra dei menu sulla finestra
        setMenuBar(barraMenu);

        //aggiungo alla finestra il pannello base
        add(pannelloBase);
                
        pannelloBase.add(piano, BorderLayout.CENTER);
        pannelloBase.add(labelStato, BorderLayout.SOUTH);
    }
    
    //funzione che aggiunge ascoltatore di eventi (listeners)
    private void inizializzaAscoltatoriEventi()
    {
    	this.addWindowListener( new AscoltatoreEventiWindow() );
		
    	//associo ai singoli oggetti menu un ascoltatore di eventi 
    	//che gestisca le selezioni
        fileEsci.addActionListener(this);
    }
    
    //funzione che gestisce eventi riguardanti bottoni, menu-item (selezione), ...
    //NOTA: per tutti i controlli viene utilizzato lo stesso ascoltatore
    //dal parametro (ActionEvent e) ottengo il comando associato al componente
    @Override
    public void actionPerformed(ActionEvent e)
    {
		// The command defaults to the item's label, so "Esci" here matches the text given to
		// fileEsci when it was created.
		String cmd = e.getActionCommand();
		
		// Every command is echoed to the status bar before being acted on.
		labelStato.setText(cmd);
		if (cmd.equals("Esci"))
		{
			System.exit(0);
		}
    }
	
	public static void main(String[] args)
	{
		// FileReader receives this as a relative path, so it is resolved against the working
		// directory.
		new Esempio("esempio1.dat");
	}
}
