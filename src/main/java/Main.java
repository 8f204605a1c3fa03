/*
 * Creates one Model, attaches the Gallery and Controls to it, and shows them in a 1280x720 window
 * with the controls above a vertically scrolling gallery.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

public class Main {
	public static void main(String[] args) {
		JFrame window = new JFrame("Fotag!");
		Model model = new Model();
		Gallery gallery = new Gallery(model);
		Controls controls = new Controls(model);
		//Notify observers to initialize everything
		model.notifyObservers();
		JPanel mainpanel = new JPanel(new BorderLayout(0,0));
		window.getContentPane().add(mainpanel);
		JScrollPane scrollGallery = new JScrollPane(gallery);
		// Without a horizontal bar the viewport width stays fixed, and Gallery.getPreferredSize
		// wraps its grid rows to that width.
		scrollGallery.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scrollGallery.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		mainpanel.add(scrollGallery, BorderLayout.CENTER);
		mainpanel.add(controls, BorderLayout.PAGE_START);
		window.setPreferredSize(new Dimension(1280, 720));
		window.setMinimumSize(new Dimension(320, 180));
		window.pack();
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        window.setVisible(true);
	}
}
