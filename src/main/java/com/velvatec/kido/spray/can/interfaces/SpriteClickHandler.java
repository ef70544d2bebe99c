package com.velvatec.kido.spray.can.interfaces;

import com.velvatec.kido.spray.can.spritetouch.GameAnimatedSprite;
import com.velvatec.kido.spray.can.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * Receives the touches of GameSprite and GameAnimatedSprite, each tagged with the sprite's name.
 */
public interface SpriteClickHandler {
	void identifyClickButton(TouchEvent event, String distinguish);

	void stopDesireFunction(String distinguish);

	void moveParticularSprite(TouchEvent event, GameSprite shape, String distinguish);

	void moveParticularSprite(TouchEvent event, GameAnimatedSprite shape, String distinguish);
}
