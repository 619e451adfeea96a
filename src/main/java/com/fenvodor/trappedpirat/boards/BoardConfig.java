/*
 * Holds the settings and running counters a board is set up with, as public fields that callers
 * read and overwrite directly. The constructor only assigns defaults: one player, five lives, a
 * timer of 2, score thresholds of 5000, 10000 and 15000, and null for the entity list, tile list,
 * rules and layout, which stay null until a caller assigns them.
 */
package com.fenvodor.trappedpirat.boards;

import com.fenvodor.trappedpirat.objects.values.ValueBase;

import java.util.ArrayList;

public final class BoardConfig {
    public float timer;
    public Board.SIZE size;
    public int score;
    public float elapsed;
    public int moves;
    public int combo;
    public boolean soundEnabled;
    public float extraTime;
    public int stage;
    public ArrayList entities;
    public ArrayList tiles;
    public int playerCount;
    public int bronzeScore;
    public int silverScore;
    public int goldScore;
    public int bonusCount;
    public float speedMultiplier;
    public int maxLives;
    public boolean paused;
    public int frozenTurns;
    public int musicTrack;
    public int[] spriteIds;
    public float frameRate;
    public BoardRules rules;
    public int selectedIndex;
    public float tickRate;
    public ValueBase boardLayout;

    public BoardConfig(BoardFactory factory) {
        this.boardLayout = null;
        this.timer = 2.0f;
        this.size = Board.SIZE.SIZE_1;
        this.score = 0;
        this.elapsed = 0.0f;
        this.moves = 0;
        this.combo = 0;
        this.soundEnabled = true;
        this.extraTime = 0.0f;
        this.stage = 0;
        this.entities = null;
        this.tiles = null;
        this.playerCount = 1;
        this.bronzeScore = 5000;
        this.silverScore = 10000;
        this.goldScore = 15000;
        this.bonusCount = 0;
        // Auto-played opponents act at this rate.
        this.speedMultiplier = 1.0f;
        this.maxLives = 5;
        this.paused = false;
        this.frozenTurns = 0;
        this.musicTrack = 103;
        // A one-element array holding a single sprite id.
        this.spriteIds = new int[]{33};
        this.frameRate = 60.0f;
        this.rules = null;
        // Starts at -1, outside any valid array index.
        this.selectedIndex = -1;
        this.tickRate = 0.2f;
    }
}
