/*
 * Builds a timeline of effects for one MenuStripItem and plays it back at the item's current time.
 * Each add call starts where the previous one ended, so currTime holds the end of the timeline.
 * apply applies at most one entry per call: the first group whose range covers the time, otherwise
 * the first single effect.
 */
package pl.weldevo.memoryanimals.anim;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.memoryanimals.ui.menu.MenuStripItem;

// ta klasa przechowuje efekty dla jednego obiektu
public class EffectsCollection
{
	List<BindedEffect> singleEffects;
	private List<ListedBindedEffect> groupEffects;
	/**
	 * End time of the last added effect; the next effect starts here.
	 */
	private float currTime;
    private float startTime;
	private EffectFinishListener listener;

	public EffectsCollection(float startTime)
	{
		currTime = startTime;
        this.startTime = startTime;
        singleEffects = new ArrayList<>();
		groupEffects = new ArrayList<>();
	}

	public void setFinishListener(EffectFinishListener listener)
	{
		this.listener = listener;
	}

	// dodanie zbioru efektow, zaczyna sie po zakonczeniu poprzedniego
	public ListedBindedEffect addListBindedEffect(float endTime)
	{
		// Example: built with start 0, addListBindedEffect(1) covers [0,1] and a following
		// addBindedEffect(2, ...) covers [1,2]. Returns the group so the caller can chain
		// addEffect.
		ListedBindedEffect ef = new ListedBindedEffect(currTime, endTime);
		groupEffects.add(ef);
		currTime = endTime;
		return ef;
	}

	public float getCurrentEndTime()
	{
		return currTime;
	}

	// dodanie efektu, zaczyna sie po poprzednim i konczy sie wczesniej niz
	// nastepny
	public void addBindedEffect(float endTime, BindedEffect.Type type, float valStart,
			float valEnd)
	{
		BindedEffect ef = new BindedEffect(type, currTime, endTime, valStart,
				valEnd);
		singleEffects.add(ef);
		currTime = endTime;
	}

	// inicjuje zeby nastawic parametry obiektu na koncowe wartosci efektow
	public void initialize(MenuStripItem item)
	{
		// Applies every effect at its own end time, groups first and then singles, so the last
		// applied value wins for each property. The item's time is restored afterwards.
		float tmp = item.getTime();
		for (ListedBindedEffect e : groupEffects)
		{
			item.setTime(e.getEndTime());
			e.apply(item);
		}
		for (BindedEffect e : singleEffects)
		{
			item.setTime(e.getEndTime());
			e.apply(item);
		}
		item.setTime(tmp);
	}

	public void apply(MenuStripItem item)
	{
        // Outside [startTime, currTime] the listener fires on every such call. Ranges are
        // inclusive, so at a shared boundary like time 1 the group found first takes effect.
        if (item.getTime() > currTime || item.getTime() < startTime) {
            if(listener!=null) listener.onFinish(item);
            return;
        }
		for (ListedBindedEffect e : groupEffects)
		{
			if (e.isInRange(item.getTime()))
			{
				e.apply(item);
				return;
			}
		}
		for (BindedEffect e : singleEffects)
		{
			if (e.isInRange(item.getTime()))
			{
				e.apply(item);
				return;
			}
		}
	}
}
