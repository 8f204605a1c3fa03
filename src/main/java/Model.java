import java.util.ArrayList;
import java.util.Observable;

/**
 * Keeps its own observer list. addObserver takes the local Observer type, and notifyObservers
 * calls each observer on every call, whether or not setChanged ran.
 */
public class Model extends Observable{
	//ArrayList of observers (Controls and Gallery)
	private ArrayList<Observer> observers; 
	//ArrayList of PicData
	private ArrayList<PicData> pics;
	//filter will be 0(all), 1-5 for filtering 
	private int filter;
	//true = grid; false = list
	private boolean grid; 
	
	public Model() {
		observers = new ArrayList<Observer>();
		pics = new ArrayList<PicData>();
		filter = 0;
		setChanged();
		grid = true;
	}
	
	public void newPic(String filepath, String name, long size, long lastmod) {
		pics.add(new PicData(filepath, name, size, lastmod));
		setChanged();
		notifyObservers();
	}
	public ArrayList<PicData> getPics(){
		return pics;
	}
	public boolean getGrid() {
		return grid;
	}
	public int getFilter() {
		return filter;
	}
	//Filter changing (is called by Controls when slider is adjusted)
	//Notifies after it's set
	public void changeFilter(int x) {
		// Expected range 0-5, taken straight from the slider.
		filter = x;
		setChanged();
		notifyObservers();
	}
	//Rating changing (is called by an Item when its rating is pressed)
	public void changeRating(PicData p, int x) {
		p.setRating(x);
		setChanged();
		notifyObservers();
	}
	public void switchLayout(boolean flag) {
		// Only a real change notifies, so reselecting the current layout does nothing.
		if(grid != flag) {
			grid = flag;
			System.out.println("Layout Toggled!");
			setChanged();
			notifyObservers();
		}
	}
	
    public void addObserver(Observer observer) {
        observers.add(observer);
    }
 
    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
    
    public void notifyObservers() {
        for (Observer observer : observers) {
            observer.update(this);
        }
    }
}
