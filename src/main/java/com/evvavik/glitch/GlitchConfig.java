package com.evvavik.glitch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's settings, stored as glitch.json in the config folder. Every toggle starts on.
 */
public class GlitchConfig {

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve(Glitch.MOD_ID + ".json");

	/**
	 * Loaded once and then shared; later edits to glitch.json are not read again in this process.
	 */
	private static GlitchConfig instance;

	// The first seed is drawn the same way as a reglitch draws a new one.
	public long currentSeed = System.nanoTime();
	public boolean glitchOnWorldJoin = true;
	public boolean visualGlitching = true;
	public boolean audioGlitching = true;
	public boolean falseDecayVisuals = true;
	public boolean fakeItemBreak = true;
	public boolean hudGlitching = true;
	public boolean hotbarGlitch = true;
	public boolean chatGaslighting = true;
	public boolean treacherousBridging = true;
	public boolean deadClicks = true;
	public boolean vertigo = true;

	/**
	 * Reads the file on first use. A missing file gives the defaults, which are written at once.
	 */
	public static GlitchConfig getInstance() {
		if (instance != null) return instance;
		if (Files.exists(FILE)) {
			try (Reader reader = Files.newBufferedReader(FILE)) {
				// Gson builds the object with the no-argument constructor, so a key missing from
				// the file keeps its default; an empty file gives null and so all the defaults.
				instance = GSON.fromJson(reader, GlitchConfig.class);
			} catch (IOException | JsonParseException e) {
				System.err.println("[Glitch] Could not read " + FILE + ", using the defaults: " + e);
			}
		}
		if (instance == null) {
			instance = new GlitchConfig();
			// A file that exists but could not be read is left as it is, not overwritten with the
			// defaults.
			if (!Files.exists(FILE)) save();
		}
		return instance;
	}

	public static void save() {
		try {
			Files.createDirectories(FILE.getParent());
			// getInstance() has already set instance before it calls save(), so this call neither
			// loads again nor recurses.
			Files.writeString(FILE, GSON.toJson(getInstance()));
		} catch (IOException e) {
			System.err.println("[Glitch] Could not write " + FILE + ": " + e);
		}
	}
}
