package pl.weldevo.memoryanimals.anim;

// efekt sam w sobie
public class Effect
{
	/**
	 * Fields are package-visible; duration is never assigned here.
	 */
	float duration, timeStart, timeEnd, valStart, valEnd, valChange;

	public Effect(float timeStart, float timeEnd, float valStart, float valEnd)
	{
		// efekt moze zaczac zadzialac, gdy czas bedzie w przedziale
		this.timeStart = timeStart;
		this.timeEnd = timeEnd;
		// powinien zaczac zmieniac wartosc z poczatkowej na koncowa
		this.valStart = valStart;
		this.valEnd = valEnd;
		// Precomputed so apply only scales it, e.g. 0 to 255 gives a change of 255.
		valChange = valEnd - valStart;
	}

	public float getEndTime()
	{
		return timeEnd;
	}

	public boolean isInRange(float time)
	{
		return (time >= timeStart) && (time <= timeEnd);
	}

	/**
	 * Outside the time range this returns 0, not the nearest end value, so callers must check the
	 * range first.
	 */
	public float apply(float time)
	{
		if (isInRange(time))
			return Interpolator.calculateLinear(time - timeStart, valStart,
					valChange, timeEnd - timeStart);
		else
			return 0;
	}
}
