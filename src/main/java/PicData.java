import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

class PicData{
	private int rating;
	private Image pic;
	private long size;
	private long lastmod;
	private String name;
	//Creating the image object here will allow us to scale now rather than later
	public PicData(String filepath, String name, long size, long lastmod) {
		try {
			pic = ImageIO.read(new File(filepath));
		}catch(IOException e) {}
		// Scaled to a fixed 200x200, so the aspect ratio is not kept.
		pic = pic.getScaledInstance(200,200,Image.SCALE_SMOOTH);
		//size is given in bytes, stored in kilobytes
		this.size = (size/1024);
		this.lastmod = lastmod;
		this.name = name;
		// New pictures start unrated.
		rating = 0;
	}
	public void setRating(int x) {
		rating = x;
	}
	public Image getPic() {
		return pic;
	}
	public int getRating() {
		return rating;
	}
	public long getSize() {
		return size;
	}
	public long getLastmod() {
		return lastmod;
	}
	public String getName() {
		return name;
	}
}
