/*
 * Lists the game modes, each with a display name that fromString maps back to its constant.
 */
package pl.weldevo.memoryanimals.game.options;

public enum ModeOptions implements GameOption {
	BEST_TIME("Best time"),
	NORMAL("Normal");
	
	private String name;
	
	private ModeOptions(String name) {
	    this.name = name;
	}
	
	/**
	 * Compares case-insensitively with each display name, so "best TIME" returns BEST_TIME; null
	 * or an unmatched name ends in IllegalArgumentException.
	 */
	public static ModeOptions fromString(String name) {
	    if (name != null) {
	        try {
	            for (ModeOptions p : ModeOptions.values()) {
	                if (name.equalsIgnoreCase(p.getName())) {
	                    return p;
	                }
	            }
	        } catch (Exception e) {
	            // nothing to do
	        }
	    }
	    throw new IllegalArgumentException("Wrong parameter for " + ModeOptions.class + ": " + name);
	}
	
	public String getName() {
	    return name;
	}
	
}
