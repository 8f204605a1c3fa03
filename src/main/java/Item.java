/*
 * Shows one picture as a vertical stack of thumbnail, name, rating and date/size labels. Pressing
 * the thumbnail opens a separate window with the image. Pressing the rating asks the Model to
 * change it, and the Model then notifies the Gallery, which discards every Item and builds new
 * ones from the pictures.
 */
import java.awt.Dimension;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

//Holds one pic and its metadata
class Item extends JPanel{
	private PicData data;
	private ImageIcon picture;
	private JLabel pic;
	private JLabel name;
	private JLabel rating;
	private JLabel dateSize;
	private clickListener clicklistener;

	private class clickListener extends MouseInputAdapter{
		public void mousePressed(MouseEvent e) {
			JFrame tempFrame = new JFrame(data.getName());
			// getPic returns the 200x200 scaled copy made in PicData, so the window shows that
			// size rather than the original.
			JLabel tempLabel = new JLabel(new ImageIcon(data.getPic()), SwingConstants.CENTER);
			tempLabel.setMinimumSize(new Dimension(800, 600));
			tempFrame.getContentPane().add(tempLabel);
			tempFrame.pack();
			tempFrame.setVisible(true);
		}
	}
	public Item(PicData p, Model model) {
		data = p;
		clicklistener = new clickListener();
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setPreferredSize(new Dimension(200, 240));
		
		//create image icon & label
		picture = new ImageIcon(data.getPic());
		pic = new JLabel(picture, SwingConstants.CENTER);	
		pic.addMouseListener(clicklistener);
		pic.setPreferredSize(new Dimension(200,200));
		//Create name label
		name = new JLabel(data.getName(), SwingConstants.CENTER);
		name.setPreferredSize(new Dimension(200,10));
		
		//Create rating label
		rating = new JLabel(Integer.toString(data.getRating()), SwingConstants.CENTER);
		rating.setPreferredSize(new Dimension(200,20));
		//Pressing the rating raises it by one, from 5 back to 0
		rating.addMouseListener(new MouseInputAdapter() {
			public void mousePressed(MouseEvent e) {
				model.changeRating(data, (data.getRating()+1)%6);
			}
		});
		
		//Create Date/Size label
		dateSize = new JLabel(Long.toString(data.getLastmod())+" "+Long.toString(data.getSize()) , SwingConstants.CENTER);
		// The label shows lastmod as raw milliseconds since the epoch and the size in kilobytes,
		// so a 2048-byte file shows 2.
		dateSize.setPreferredSize(new Dimension(200,10));
		
		//build item
		add(pic);
		add(name);
		add(rating);
		add(dateSize);
	}

}
