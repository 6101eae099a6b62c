/*
 * Serializable result row holding a name, czas and punkty that also serves as its own Comparator.
 * compare ignores the receiver, so any instance can sort a list of them.
 */
package pl.weldevo.memoryanimals;

import java.io.Serializable;
import java.util.Comparator;

public class Wynik implements Serializable, Comparator<Wynik> {
	String name = "";
	long czas = 0;
	long punkty = 0;

	public Wynik(String n, long cz, long pkt) {
		name = n;
		czas = cz;
		punkty = pkt;
	}

	public Wynik() {
		name = "";
		czas = 0;
		punkty = 0;
	}

	/**
	 * Orders by points descending, then by time ascending; equal points and time give 0.
	 */
	@Override
	public int compare(Wynik o1, Wynik o2) {
		int wynik;
		if (o1.punkty > o2.punkty)
			wynik = -1;
		else if (o1.punkty == o2.punkty) {
			// Example: with punkty 10 on both sides, czas 30 against 45 gives -1, so the first row
			// sorts ahead.
			if (o1.czas < o2.czas) {
				wynik = -1;
			} else if (o1.czas == o2.czas) {
				wynik = 0;
			} else
				wynik = 1;
		} else
			wynik = 1;
		return wynik;
	}

}
