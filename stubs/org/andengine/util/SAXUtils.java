// Stand-in for AndEngine's SAXUtils: reads XML attributes.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	public static float getFloatAttributeOrThrow(Attributes pAttributes, String pAttributeName) {
		String value = pAttributes.getValue(pAttributeName);
		if (value == null) {
			throw new IllegalArgumentException("No value found for attribute: '" + pAttributeName + "'");
		}
		return Float.parseFloat(value);
	}
}
