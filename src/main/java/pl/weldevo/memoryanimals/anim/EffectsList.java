/*
 * Empty class in the anim package; it declares no members.
 */
package pl.weldevo.memoryanimals.anim;

public class EffectsList
{
}
