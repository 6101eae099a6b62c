/*
 * Lists the player-count choices, pairing a display name with the number of players; fromString
 * turns a display name back into its constant.
 */
package pl.weldevo.memoryanimals.game.options;

public enum PlayersOptions implements GameOption {
	ONE_PLAYER("1 player", 1),
	TWO_PLAYERS("2 players", 2);
	
	private String name;
	private int count;
	
	private PlayersOptions(String name, int count) {
	    this.name = name;
	    this.count = count;
	}
	
	/**
	 * Checks each constant's display name ignoring case, e.g. "2 PLAYERS" returns TWO_PLAYERS; a
	 * null or unknown name falls through to an IllegalArgumentException naming the class and the
	 * input.
	 */
	public static PlayersOptions fromString(String name) {
	    if (name != null) {
            try {
                for (PlayersOptions p : PlayersOptions.values()) {
                    if (name.equalsIgnoreCase(p.getName())) {
                        return p;
                    }
                }
            } catch (Exception e) {
                // nothing to do
            }
	    }
        throw new IllegalArgumentException("Wrong parameter for " + PlayersOptions.class + ": " + name);
	}
	
	public String getName() {
	    return name;
	}
	
	public int getCount() {
	    return count;
	}
	
}
