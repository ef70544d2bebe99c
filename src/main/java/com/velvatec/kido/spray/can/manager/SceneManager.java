/*
 * A singleton that sets a scene on the running game's engine and remembers it, so getCurrentScene
 * returns whatever setScene last received, or null before the first call.
 */
package com.velvatec.kido.spray.can.manager;

import com.velvatec.kido.spray.can.Game;

import org.andengine.entity.scene.Scene;

/**
 * Hands scenes to the engine and keeps the current one.
 */
public class SceneManager {

	private static final SceneManager INSTANCE = new SceneManager();
	private Scene currentScene;

	public static SceneManager getInstance() {
		return INSTANCE;
	}

	public void setScene(Scene scene) {
		Game.getGameInstance().getEngine().setScene(scene);
		currentScene = scene;
	}

	public Scene getCurrentScene() {
		return currentScene;
	}
}
