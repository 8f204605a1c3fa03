/*
 * JUnit tests that attach a Gallery and Controls to a fresh Model and add real PNG files from a
 * temporary folder. They then check what the gallery shows after layout clicks, slider moves and
 * mouse presses. The helpers find each gallery item by index as a JPanel: component 0 is the
 * thumbnail that opens a window, 1 the name, 2 the rating, and 3 the date and size.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.ScrollPaneConstants;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

//Uses each feature through Model, Gallery and Controls as Main joins them
public class FotagTest {
	@TempDir
	Path dir;
	private Model model;
	private Gallery gallery;
	private Controls controls;

	@BeforeEach
	public void join() {
		model = new Model();
		gallery = new Gallery(model);
		controls = new Controls(model);
		model.notifyObservers();
	}
	//Writes a noisy image, so that its size is some KB, and adds it as the folder button does
	private File addPic(String name) throws IOException {
		BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		// Seeding with the name's hash gives the same pixels for a name on every run, and random
		// pixels barely compress, so the file keeps its size.
		Random random = new Random(name.hashCode());
		for(int x = 0; x < 64; x++) {
			for(int y = 0; y < 64; y++) {
				img.setRGB(x, y, random.nextInt());
			}
		}
		File file = dir.resolve(name).toFile();
		ImageIO.write(img, "png", file);
		model.newPic(file.getAbsolutePath(), file.getName(), file.length(), file.lastModified());
		return file;
	}
	private String label(int item, int label) {
		// Label indices follow the item layout above: 1 name, 2 rating, 3 date and size.
		return ((JLabel)((JPanel)gallery.getComponent(item)).getComponent(label)).getText();
	}
	private void press(int item, int label) {
		Component c = ((JPanel)gallery.getComponent(item)).getComponent(label);
		// The arguments are when 0, modifiers 0, x 1, y 1 and one click. dispatchEvent delivers
		// the event on this thread, so its effects show before press returns.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
	}
	private JFrame shownFrame(String title) {
		// getFrames also returns disposed frames, so only visible ones are matched. Null means no
		// such window is shown.
		for(Frame f : Frame.getFrames()) {
			if(f.isVisible() && title.equals(f.getTitle())) {
				return (JFrame)f;
			}
		}
		return null;
	}

	@Test
	public void startOpensWindowWithControlsAndGallery() throws IOException {
		Main.main(new String[0]);
		JFrame window = shownFrame("Fotag!");
		// The content pane holds one JPanel whose BorderLayout places Controls at the top and the
		// scrolled Gallery in the centre.
		BorderLayout layout = (BorderLayout)((JPanel)window.getContentPane().getComponent(0)).getLayout();
		assertTrue(layout.getLayoutComponent(BorderLayout.PAGE_START) instanceof Controls);
		assertTrue(((JScrollPane)layout.getLayoutComponent(BorderLayout.CENTER)).getViewport().getView() instanceof Gallery);
		window.dispose();
		//A missing icon leaves its button blank
		Path icon = Path.of("src/main/resources/grid.png");
		Path away = dir.resolve("grid.png");
		Files.move(icon, away);
		try {
			assertEquals(4, new Controls(model).getComponentCount());
		}finally {
			Files.move(away, icon);
		}
	}

	@Test
	public void addedPicturesShowNameRatingDateAndSize() throws IOException {
		File[] files = {addPic("a.png"), addPic("b.png")};
		assertEquals(2, gallery.getComponentCount());
		for(int i = 0; i < 2; i++) {
			assertEquals(files[i].getName(), label(i, 1));
			assertEquals("0", label(i, 2));
			// For example, a 12300-byte file shows its lastModified milliseconds, then a space,
			// then 12, since integer division drops the remainder.
			assertEquals(files[i].lastModified() + " " + files[i].length() / 1024, label(i, 3));
		}
	}

	@Test
	public void layoutButtonsSwitchListAndGrid() throws IOException {
		((JRadioButton)controls.getComponent(1)).doClick();
		GridLayout list = (GridLayout)gallery.getLayout();
		assertEquals(1, list.getColumns());
		((JRadioButton)controls.getComponent(0)).doClick();
		assertTrue(gallery.getLayout() instanceof FlowLayout);
		//The grid wraps at the width of the scroll pane, as Main joins them
		JScrollPane scroll = new JScrollPane(gallery);
		scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setSize(500, 600);
		addPic("a.png");
		addPic("b.png");
		addPic("c.png");
		// No frame validates this tree, so each level is laid out by hand from the outside in. The
		// gallery then sees the viewport's width.
		scroll.doLayout();
		scroll.getViewport().doLayout();
		gallery.doLayout();
		Component first = gallery.getComponent(0);
		Component third = gallery.getComponent(2);
		assertEquals(first.getX(), third.getX());
		assertTrue(third.getY() > first.getY());
		// The gallery must be tall enough to hold the wrapped row, or the scroll pane could not
		// reach it.
		assertTrue(gallery.getHeight() >= third.getY() + third.getHeight());
	}

	@Test
	public void pressingThumbnailOpensPictureWindow() throws IOException {
		addPic("view.png");
		press(0, 0);
		JFrame view = shownFrame("view.png");
		assertNotNull(view);
		view.dispose();
	}

	@Test
	public void sliderShowsOnlyPicturesRatedAtLeastIt() throws IOException {
		addPic("two.png");
		addPic("one.png");
		addPic("none.png");
		model.getPics().get(0).setRating(2);
		model.getPics().get(1).setRating(1);
		JSlider slider = (JSlider)controls.getComponent(2);
		// Order is kept: "two" (2) and "one" (1) pass at 1, so "one.png" is item 1.
		slider.setValue(1);
		assertEquals(2, gallery.getComponentCount());
		assertEquals("one.png", label(1, 1));
		slider.setValue(0);
		assertEquals(3, gallery.getComponentCount());
	}

	@Test
	public void pressingRatingRaisesItAndWrapsFromFive() throws IOException {
		addPic("first.png");
		addPic("second.png");
		// Two presses take the rating from 0 to 1 to 2 and leave the other item unchanged.
		press(0, 2);
		press(0, 2);
		assertEquals(2, model.getPics().get(0).getRating());
		assertEquals("2", label(0, 2));
		assertEquals("0", label(1, 2));
		model.getPics().get(1).setRating(5);
		press(1, 2);
		assertEquals(0, model.getPics().get(1).getRating());
	}
}
