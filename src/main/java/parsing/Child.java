package parsing;

/**
 * One object of a level file: its type, and where it stands in the level.
 */
public class Child {

	private String type;
	private float x;
	private float y;
	private float rotation;

	public Child(String type, float x, float y, float rotation) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
	}

	public String getType() {
		return type;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getRotation() {
		return rotation;
	}
}
