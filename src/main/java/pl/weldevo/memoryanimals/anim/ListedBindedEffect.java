/*
 * Group of effects that share one time range and run together. Each added BindedEffect copies the
 * group's start and end. apply runs all of them only while the item's time is inside the range.
 */
package pl.weldevo.memoryanimals.anim;

import java.util.ArrayList;
import java.util.List;

import pl.weldevo.memoryanimals.ui.menu.MenuStripItem;

//zbior efektow dzialajacych w tym samym czasie
public class ListedBindedEffect
{
	List<BindedEffect> groupEffects;
	private float startTime;
	private float endTime;

	public ListedBindedEffect(float startTime, float endTime) {
		groupEffects = new ArrayList<>();
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public float getEndTime()
	{
		return endTime;
	}

	/**
	 * Returns this so several properties can be chained onto one group.
	 */
	public ListedBindedEffect addEffect(BindedEffect.Type type, float valStart, float valEnd)
	{
		groupEffects.add(new BindedEffect(type, startTime, endTime, valStart,
				valEnd));
		return this;
	}

	public boolean isInRange(float time)
	{
		return (time >= startTime) && (time <= endTime);
	}

	public void apply(MenuStripItem item)
	{
		if (!isInRange(item.getTime()))
			return;

		for (BindedEffect e : groupEffects)
		{
			e.apply(item);
		}
	}
}
