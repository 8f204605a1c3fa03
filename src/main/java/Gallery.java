import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

public class Gallery extends JPanel implements Observer{
	private Model model;
	private ArrayList<Item> items;
	//model.getGrid returns whether it is in grid layout
	//Grid uses a FlowLayout, list uses a single-column GridLayout
	//child will be items
	public Gallery(Model model) {
		super();
		this.model = model;
		setLayout(new FlowLayout(10));
		setBackground(Color.cyan);
		items = new ArrayList<Item>();
		reList();
		reFill();
		model.addObserver(this);
	}
	//Rebuilds the items from the model and redraws
	public void update(Object observable) {
		reList();
		reFill();
		revalidate();
		repaint();
	}
	//In grid layout the items wrap at the scroll pane's width, so every row is held and can be scrolled to
	public Dimension getPreferredSize() {
		if(!model.getGrid() || items.isEmpty() || getParent() == null || getParent().getWidth() == 0) {
			return super.getPreferredSize();
		}
		FlowLayout flow = (FlowLayout)getLayout();
		Dimension item = items.get(0).getPreferredSize();
		int width = getParent().getWidth();
		// With gaps of 5, a 1280-wide parent and 200-wide items give (1280-5)/205 = 6 per row.
		// Fourteen items then need 3 rows, so the height is 3*(240+5)+5 = 740.
		int perRow = Math.max(1, (width - flow.getHgap()) / (item.width + flow.getHgap()));
		int rows = (items.size() + perRow - 1) / perRow;
		return new Dimension(width, rows * (item.height + flow.getVgap()) + flow.getVgap());
	}
	private void reList() {
		items.clear();
		for(PicData p : model.getPics()) {
			// Unrated pictures (0) show only while the filter is 0.
			if(p.getRating() >= model.getFilter()) {
				items.add(new Item(p, model));
			}
		}
	}
	private void reFill() {
		if(model.getGrid()) {
			// A new layout is set on every rebuild so a layout switch takes effect. removeAll
			// follows so the old children are dropped.
			setLayout(new FlowLayout(10));
		}else {
			setLayout(new GridLayout(0,1));
		}
		removeAll();
		for(Item i : items) {
			add(i);
		}
	}
}
