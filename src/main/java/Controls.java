/*
 * Builds the toolbar above the gallery: two layout radio buttons, a rating slider and a folder
 * button. Each widget passes user input to the shared Model through switchLayout, changeFilter or
 * newPic, and the Model then notifies its observers. The panel registers as one of those
 * observers, but on update it only revalidates and repaints, since its widgets hold their own
 * state.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Controls extends JPanel implements Observer{
	private Model model;
	private JSlider rating;
	private JRadioButton grid;
	private JRadioButton list;
	private customListener customlistener;
	private ButtonGroup layouts;
	private Image starImg;
	private Image gridImg;
	private Image listImg;
	private Image folderImg;
	
	private ImageIcon starIcon;
	private ImageIcon gridIcon;
	private ImageIcon listIcon;
	private ImageIcon folderIcon;
	
	private JButton fileButton;
	private JFileChooser fileChooser;
	
	/**
	 * Both radio buttons share this listener, and any source other than grid is treated as the
	 * list button. Model.switchLayout ignores a request for the layout already in use, so clicking
	 * the selected button again sends no notification.
	 */
	private class customListener implements ActionListener{
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() == grid) {
				grid.setSelected(true);
				list.setSelected(false);
				model.switchLayout(true);
			}else {
				list.setSelected(true);
				grid.setSelected(false);
				model.switchLayout(false);
			}
		}
	}
	
	public Controls(Model model) {
		super();
		this.model = model;
		customlistener = new customListener();
		setBackground(new Color(255,75,50));
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setPreferredSize(new Dimension(1280,75));
		setMinimumSize(new Dimension(320,75));
		//Initialize Icons (blank where a file can't be read), scale images, set images as icons
		try {
			// These paths resolve against the working directory, so the icons load only when the
			// program is started from the project root.
			starImg = ImageIO.read(new File("src/main/resources/star.png"));
		}catch(IOException e) {starImg = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);}
		try {
			gridImg = ImageIO.read(new File("src/main/resources/grid.png"));
		}catch(IOException e) {gridImg = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);}
		try {	
			listImg = ImageIO.read(new File("src/main/resources/list.png"));
		}catch(IOException e) {listImg = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);}
		try {
			folderImg = ImageIO.read(new File("src/main/resources/folder.jpg"));
		}catch(IOException e) {folderImg = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);}
		
		// Every image, loaded or blank, is scaled to 50x50 so that all buttons have the same size.
		starImg = starImg.getScaledInstance(50, 50, Image.SCALE_SMOOTH);
		gridImg = gridImg.getScaledInstance(50, 50, Image.SCALE_SMOOTH);
		listImg = listImg.getScaledInstance(50, 50, Image.SCALE_SMOOTH);
		folderImg = folderImg.getScaledInstance(50, 50, Image.SCALE_SMOOTH);
		
		starIcon = new ImageIcon(starImg);
		gridIcon = new ImageIcon(gridImg);
		listIcon = new ImageIcon(listImg);
		folderIcon = new ImageIcon(folderImg);
		//Set up buttons & listeners
		grid = new JRadioButton(gridIcon, true);
		grid.addActionListener(customlistener);
		list = new JRadioButton(listIcon, false);
		list.addActionListener(customlistener);
		layouts = new ButtonGroup();
		layouts.add(grid);
		layouts.add(list);
		//Set default selected
		grid.setSelected(true);
		list.setSelected(false);
		fileChooser = new JFileChooser();
		fileButton = new JButton(folderIcon);
		fileButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                // With a null parent the dialog is centred on the screen rather than over the
                // window.
                int retval = fileChooser.showOpenDialog(null);
                if (retval == JFileChooser.APPROVE_OPTION){
                    File file = fileChooser.getSelectedFile();
                    // Directories and paths that don't exist fail this check, so only an existing
                    // file reaches Model.newPic.
                    if (file.isFile()){
                    	//filepath, name, size, lastmod
                    	model.newPic(file.getAbsolutePath(),file.getName(),file.length(),file.lastModified());
                    }
                }
			}
		});
		//Create Slider
		rating = new JSlider(0, 5, 0);
		// The slider runs from 0 to 5 and starts at 0. Gallery shows pictures rated at or above
		// this value, so 0 shows all of them and 3 hides those rated 0 to 2. The listener fires on
		// every value change, including while the knob is dragged.
		rating.addChangeListener(new ChangeListener(){
			public void stateChanged(ChangeEvent e) {
				model.changeFilter(rating.getValue());
			}	
		});
		rating.setPreferredSize(new Dimension(280,75));
		add(grid);
		add(list);
		add(rating);
		add(fileButton);
		// Observers are notified in the order they register, and Main builds the Gallery first, so
		// the gallery updates before this panel.
		model.addObserver(this);
	}
	public void update(Object observable) {
		revalidate();
		repaint();
	}
}
