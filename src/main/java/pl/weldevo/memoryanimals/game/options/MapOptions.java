/*
 * Enumerates the board sizes a game can offer, each storing a width and height in cells plus a
 * display label built from them.
 */
package pl.weldevo.memoryanimals.game.options;

public enum MapOptions implements GameOption {
	MAP2x3(2, 3),
	MAP2x4(2, 4),
	MAP3x4(3, 4),
	MAP4x4(4, 4),
	MAP4x5(4, 5),
	MAP4x6(4, 6),
	MAP5x6(5, 6),
	MAP6x6(6, 6);
	
	private int width;
	private int height;
	private String name;
	
	private MapOptions(int width, int height) {
	    this.width = width;
	    this.height = height;
	    // For MAP4x5 the label becomes "   Map  4 x 5", keeping the leading spaces.
	    name = "   Map  " + width + " x " + height;
	}
	
	public String getName() {
	    return name;
	}
	
	public int getWidth() {
	    return width;
	}
	
	public int getHeight() {
	    return height;
	}
	
}
