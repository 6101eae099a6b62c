package pl.weldevo.memoryanimals;

import java.util.LinkedList;
import java.util.List;

/**
 * Hands out the numbers 0..size-1 in random order, each one at most once.
 */
public class MemoRandom {
	private List<Integer> liczby;
	private Integer size;
	private Integer initialSize;
	
	public MemoRandom(Integer size){
		if (size <= 0) throw new IllegalArgumentException("Wielko\u015b\u0107 musi by\u0107 wi\u0119ksza od 0");
		this.size = size;
		this.initialSize = size;
		init();
	}

	public void init(){
		size = initialSize;
		liczby = new LinkedList<Integer>();
		for (int i = 0; i< getSize(); i++)
		{
			liczby.add(i);
		}
	}
	
	/**
	 * Returns -1 once every number has been taken.
	 */
	public Integer get(){
		Integer wynik;
		if (liczby.size() == 0) wynik = -1; 
		else{
			// The size is kept equal to the list length, so the index always falls in the range
			// 0..length-1.
			// remove by index, not by value
			wynik = liczby.remove((int)(Math.random() * size));
			this.size = liczby.size();
		}
		return wynik;
	}
	
	/**
	 * If elim is not in the list, indexOf gives -1 and remove throws IndexOutOfBoundsException.
	 */
	public Integer elminate(Integer elim){
		Integer wynik;
		int wyn = liczby.indexOf(elim);
		wynik = liczby.remove(wyn);
		this.size = liczby.size();
		return wynik;
	}
	
	
	private Integer getSize() {
		return size;
	}
	
	
}
