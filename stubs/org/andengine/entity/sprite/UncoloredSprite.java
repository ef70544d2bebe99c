// Stand-in for AndEngine's UncoloredSprite: here only the particle type argument.
package org.andengine.entity.sprite;

public class UncoloredSprite {
}
