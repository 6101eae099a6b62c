package pl.weldevo.memoryanimals.net;

/**
 * One entry of a player's score list, as User holds it.
 */
public class UserEntry {
}
