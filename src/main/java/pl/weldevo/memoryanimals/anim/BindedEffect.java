/*
 * Binds one Effect to a single MenuStripItem property (alpha, text size, X position or color).
 * Callers check isInRange; apply then evaluates the effect at the item's own time and writes the
 * result into that property.
 */
package pl.weldevo.memoryanimals.anim;

import pl.weldevo.memoryanimals.ui.menu.MenuStripItem;

// efekt zwiazany bezposrednio z obiektem
public class BindedEffect
{
    public enum Type
	{
		ALPHA, TEXT_SIZE, POS_X, COLOR
	}

	private Type type;
	private Effect effect;

	public BindedEffect(Type type, float timeStart, float timeEnd,
			float valStart, float valEnd)
	{
		this.type = type;
		effect = new Effect(timeStart, timeEnd, valStart, valEnd);
	}

	public float getEndTime()
	{
		return effect.getEndTime();
	}

	public boolean isInRange(float time)
	{
		return effect.isInRange(time);
	}

	// zastosuj efekt na obiekcie
	public void apply(MenuStripItem target)
	{
		// Effect.apply yields 0 outside its range, so calling apply out of range sets the property
		// to 0. COLOR interpolates the value as one number and truncates it to int.
		switch (type)
		{
		case ALPHA:
			target.setAlpha(effect.apply(target.getTime()));
			break;

		case TEXT_SIZE:
			target.setTextSize(effect.apply(target.getTime()));
			break;

		case POS_X:
			target.setX(effect.apply(target.getTime()));
			break;

		case COLOR:
			target.setColor((int) effect.apply(target.getTime()));
			break;
		}

	}
}
