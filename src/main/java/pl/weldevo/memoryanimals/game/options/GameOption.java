/*
 * Common contract for selectable game settings, each of which exposes a display name.
 */
package pl.weldevo.memoryanimals.game.options;

public interface GameOption {
   
    String getName();
}
