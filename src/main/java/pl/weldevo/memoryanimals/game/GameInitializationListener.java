/*
 * Callback fired once a new map has been built and locked.
 */
package pl.weldevo.memoryanimals.game;

public abstract class GameInitializationListener {
    public abstract void onMapInitialized();
}
