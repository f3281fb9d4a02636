/*
 * Turns a level file from the assets into a list of children by pulling through its XML events,
 * one child per object element in document order; any other element is passed over.
 */
package manager;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import naveen.ashvamedharun.Ashvamedha;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsing.Child;

/**
 * Reads the level files: each object element is one child, with its type, x (local to the level),
 * y and rotation.
 */
public class LevelManager {

	private Ashvamedha activity;

	public LevelManager(Ashvamedha activity) {
		this.activity = activity;
	}

	public ArrayList<Child> loadLevel(String path) {
		ArrayList<Child> children = new ArrayList<Child>();
		try {
			InputStream in = activity.getAssets().open(path);
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("object")) {
					// A missing x, y or rotation attribute gives null, and parseFloat then throws
					// an unchecked exception that leaves this method.
					children.add(new Child(parser.getAttributeValue(null, "type"),
							Float.parseFloat(parser.getAttributeValue(null, "x")),
							Float.parseFloat(parser.getAttributeValue(null, "y")),
							Float.parseFloat(parser.getAttributeValue(null, "rotation"))));
				}
			}
			in.close();
		} catch (IOException e) {
			// Read and parse failures come out unchecked and name the path, so a caller gets
			// either the full list or an exception.
			throw new IllegalStateException("Failed loading level " + path, e);
		} catch (XmlPullParserException e) {
			throw new IllegalStateException("Failed reading level " + path, e);
		}
		return children;
	}
}
