/*
 * Animated sprite that forwards each touch it receives to a pluggable SpriteClickHandler, tagging
 * the call with a string set through updateCurrentObject. Press, release and drag go to three
 * separate handler methods, and a counter lets callers mark the sprite as deleted.
 */
package com.velvatec.kido.spray.can.spritetouch;

import com.velvatec.kido.spray.can.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameAnimatedSprite extends AnimatedSprite {
	private SpriteClickHandler clickHandler;
	private String currentObject;
	/**
	 * Deletion counter starting at 0. Each setDeleted call adds one, so any nonzero value means
	 * the sprite has been marked at least once.
	 */
	private int isDeleted = 0;

	public GameAnimatedSprite(float pX, float pY, float pWidth, float pHeight,
			ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion,
				vertexBufferObjectManager);
	}

	public GameAnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
	}

	/**
	 * A handler must be set before touches arrive, since a null handler makes each branch throw
	 * NullPointerException. Returning true on every action reports the touch as consumed.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float animatedSpriteTouchX,
			float animatedSpriteTouchY) {
		if (event.isActionDown()) {
			getClickHandler().identifyClickButton(event, getCurrentObject());
		} else if (event.isActionUp()) {
			getClickHandler().stopDesireFunction(getCurrentObject());
		} else if (event.isActionMove()) {
			getClickHandler().moveParticularSprite(event, this,
					getCurrentObject());
		}
		return true;
	}

	public void updateCurrentObject(String object) {
		setCurrentObject(object);
	}

	public String getCurrentObject() {
		return currentObject;
	}

	private void setCurrentObject(String object) {
		currentObject = object;
	}

	public SpriteClickHandler getClickHandler() {
		return clickHandler;
	}

	public void setClickHandler(SpriteClickHandler clickHandler) {
		this.clickHandler = clickHandler;
	}

	public int isDeleted() {
		return isDeleted;
	}

	public void setDeleted() {
		isDeleted++;
	}
}
