/*
 * Static sprite with the same touch routing as the animated variant: presses, releases and drags
 * are passed to the assigned SpriteClickHandler along with the current object tag. It also carries
 * a fruit type string and a boolean deleted flag that other code reads and writes through
 * accessors.
 */
package com.velvatec.kido.spray.can.spritetouch;

import com.velvatec.kido.spray.can.Game;
import com.velvatec.kido.spray.can.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class GameSprite extends Sprite {

	private SpriteClickHandler clickHandler;
	private String currentObject;
	private String fruitType;
	/**
	 * Looked up from the Game singleton when each sprite is constructed, so it holds whatever
	 * instance exists at that moment.
	 */
	Game activity = Game.getGameInstance();
	private boolean isDeleted;

	public GameSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject);
	}

	public GameSprite(final float pX, final float pY, final TextureRegion pTextureRegion,
			final VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
	}

	/**
	 * Down, up and move are checked in that order, and only one branch runs. Any other action is
	 * ignored yet still returns true. setClickHandler must be called first to avoid a null
	 * dereference.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent event, float spriteTouchX,
			float spriteTouchY) {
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


	public void setFruitType(String fruitType) {
		this.fruitType = fruitType;
	}

	public String getFruitType() {
		return fruitType;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
}
