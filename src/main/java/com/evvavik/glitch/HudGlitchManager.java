/*
 * Works out, once per client tick, the health, food, armor, air and hotbar values the HUD should
 * show, and keeps them in static fields that the getters hand to InGameHudMixin. tick records real
 * health and food into bounded histories and rolls a random mood whenever moodTimer runs out. The
 * current mood then builds each displayed value from the real one, a delayed history entry or a
 * random drift from last tick's value. While hudGlitching is off, tick returns at once and the
 * getters return fixed defaults, so the fields only matter while tick keeps running.
 */
package com.evvavik.glitch;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Random;

import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3532;

public class HudGlitchManager {

    /**
     * Displayed values, seeded with the getters' defaults. They persist between ticks because
     * DESYNC and HALLUCINATING drift from the previous displayed value rather than from the real
     * one.
     */
    private static int renderHealth = 20;
    private static int renderLastHealth = 20;
    private static int renderFood = 20;
    private static int renderAir = 300;
    private static int renderArmor = 0;

    /**
     * Shift for the highlighted hotbar slot. tick resets it to 0 before rolling, so a nonzero
     * shift lasts only until the next tick.
     */
    private static int hotbarOffset = 0;

    /**
     * Histories are ordered oldest first and hold at most 200 entries, because tick drops the head
     * once a 201st is added; getHistory counts back from the tail.
     */
    private static final Queue<Integer> healthHistory = new LinkedList<>();
    private static final Queue<Integer> foodHistory = new LinkedList<>();

    private enum Mood { NORMAL, LAGGY, INVERSE, DESYNC, HALLUCINATING }
    /**
     * Counts down once per tick. Starting at 0 makes the first tick roll a mood.
     */
    private static int moodTimer = 0;
    private static Mood currentMood = Mood.NORMAL;

    /**
     * Set to 10..39 only when LAGGY is rolled; it is the number of history entries LAGGY looks
     * back.
     */
    private static int lagDelay = 0;

    /**
     * Ticks left in which displayed health climbs. lastRealHealth holds the previous tick's real
     * health so a drop can be detected.
     */
    private static int inverseTrendTimer = 0;
    private static int lastRealHealth = 20;

    public static void tick(class_310 client) {
        // These guards return before any state changes, so histories and timers freeze while a
        // guard holds.
        if (!GlitchConfig.getInstance().hudGlitching) return;
        if (client.field_1724 == null) return;
        if (client.method_1493()) return;

        class_1657 player = client.field_1724;
        // A new Random is created on every call, so no sequence is shared between ticks.
        Random rng = new Random();
        int ticks = player.field_6012;

        // Health is rounded up, so 19.1 becomes 20 and 0.5 becomes 1.
        int realHealth = (int) Math.ceil(player.method_6032());
        int realFood = player.method_7344().method_7586();

        healthHistory.add(realHealth);
        foodHistory.add(realFood);
        if (healthHistory.size() > 200) healthHistory.poll();
        if (foodHistory.size() > 200) foodHistory.poll();

        // While inverted, taking damage makes the displayed health climb instead
        if (realHealth < lastRealHealth && currentMood == Mood.INVERSE) {
            inverseTrendTimer = 15;
        }
        // Updated every tick, whatever the mood, so the comparison always covers exactly one tick.
        lastRealHealth = realHealth;

        // Post-decrement means a timer of 0 rerolls on this tick and then restarts at 200..599.
        // Roll bands: 0-29 NORMAL, 30-49 LAGGY, 50-69 INVERSE, 70-89 DESYNC, 90-99 HALLUCINATING.
        if (moodTimer-- <= 0) {
            moodTimer = 200 + rng.nextInt(400);
            int roll = rng.nextInt(100);
            if (roll < 30) currentMood = Mood.NORMAL;
            else if (roll < 50) {
                currentMood = Mood.LAGGY;
                lagDelay = 10 + rng.nextInt(30);
            }
            else if (roll < 70) currentMood = Mood.INVERSE;
            else if (roll < 90) currentMood = Mood.DESYNC;
            else currentMood = Mood.HALLUCINATING;
        }

        // Takes precedence over the climb and the mood switch. Roughly once per 6000 HALLUCINATING
        // ticks, health jumps to 1..4 and a phantom hit plays.
        if (currentMood == Mood.HALLUCINATING && rng.nextInt(6000) == 0) {
            renderHealth = rng.nextInt(4) + 1;
            simulatePhantomPain(player);
        }
        else if (inverseTrendTimer > 0) {
            // While the timer runs the mood switch is skipped, even after a mood change. From 12,
            // health reaches the cap of 20 after 8 of the 15 ticks.
            inverseTrendTimer--;
            if (renderHealth < 20) renderHealth++;
        }
        else {
            switch (currentMood) {
                case NORMAL -> renderHealth = realHealth;
                // Because the current value was already appended, a delay of d shows health from
                // d-1 ticks ago; until enough entries exist, the real health is shown.
                case LAGGY -> renderHealth = getHistory(healthHistory, lagDelay, realHealth);
                case INVERSE -> renderHealth = getHistory(healthHistory, 5, realHealth);
                case DESYNC -> {
                    // Only every 15th tick drifts by one point from the previous displayed value,
                    // so the shown health can wander away from the truth.
                    if (ticks % 15 == 0) {
                        int drift = rng.nextBoolean() ? 1 : -1;
                        renderHealth = class_3532.method_15340(renderHealth + drift, 1, 20);
                    }
                }
                case HALLUCINATING -> {
                    // On every 10th tick, with a one in three chance, the value shifts by -2..+2.
                    if (ticks % 10 == 0 && rng.nextInt(3) == 0) {
                        renderHealth = class_3532.method_15340(renderHealth + (rng.nextInt(5) - 2), 1, 20);
                    }
                }
            }
        }

        switch (currentMood) {
            case LAGGY -> renderFood = getHistory(foodHistory, lagDelay, realFood);
            // HALLUCINATING picks 0..19 on every 20th tick and otherwise holds the last pick;
            // moods without a case show the real food.
            case HALLUCINATING -> renderFood = (ticks % 20 == 0) ? rng.nextInt(20) : renderFood;
            default -> renderFood = realFood;
        }

        // Last health is set from renderHealth itself, so it trails by exactly one point or
        // matches: displayed 12 after 15 gives 13.
        if (renderHealth < renderLastHealth) renderLastHealth = renderHealth + 1;
        else if (renderHealth > renderLastHealth) renderLastHealth = renderHealth - 1;
        else renderLastHealth = renderHealth;

        int realArmor = player.method_6096();
        // One DESYNC tick in 50 shows armor 5 lower, floored at 0; the next tick restores it.
        if (currentMood == Mood.DESYNC && rng.nextInt(50) == 0) {
            renderArmor = Math.max(0, realArmor - 5);
        } else {
            renderArmor = realArmor;
        }

        int realAir = player.method_5669();
        int maxAir = player.method_5748();
        // When player.method_5869() is false and air is at or above maxAir, full air is shown
        // regardless of mood.
        if (player.method_5869() || realAir < maxAir) {
            if (currentMood == Mood.INVERSE) {
                // INVERSE flashes full air on one tick in 20 while air is being lost.
                if (realAir < maxAir && rng.nextInt(20) == 0) renderAir = maxAir;
                else renderAir = realAir;
            } else if (currentMood == Mood.DESYNC) {
                // DESYNC refreshes air only on every 40th tick, freezing the previous value in
                // between.
                if (ticks % 40 == 0) renderAir = realAir;
            } else {
                renderAir = realAir;
            }
        } else {
            renderAir = maxAir;
        }

        hotbarOffset = 0;
        if (GlitchConfig.getInstance().hotbarGlitch) {
            if (rng.nextInt(3000) == 0) {
                // Roughly one tick in 3000 shifts the highlight one slot left or right.
                hotbarOffset = rng.nextBoolean() ? 1 : -1;
            }
        }
    }

    public static int getGlitchedHotbarSlot(int realSlot) {
        // Like the getters below, this ignores an offset left stale while glitching is off.
        if (hotbarOffset == 0 || !GlitchConfig.getInstance().hudGlitching) return realSlot;
        // Wraps within 0..8: slot 8 plus 1 gives 0, and slot 0 minus 1 gives -1, which the next
        // line turns into 8.
        int fake = (realSlot + hotbarOffset) % 9;
        if (fake < 0) fake += 9;
        return fake;
    }

    /**
     * Same field writes and sound call as GameRendererMixin.triggerFakeHurt, but with 0.5f where
     * that uses 1.0f, plus a call on field_42108.
     */
    private static void simulatePhantomPain(class_1657 player) {
        player.field_6235 = 10;
        player.field_6254 = 10;
        player.field_42108.method_48567(1.5f);
        player.method_5783(class_3417.field_15115, 0.5f, 1.0f);
    }

    // Returns the value recorded 'delay' entries before the end of the history, or the fallback if not enough is recorded
    private static int getHistory(Queue<Integer> history, int delay, int fallback) {
        // Delay 0 makes target equal the size, so the loop never matches and the fallback is
        // returned. Example: size 4, delay 1 gives target 3, the newest entry. The walk is linear
        // in the queue size.
        if (history.size() <= delay) return fallback;
        int target = history.size() - delay;
        int i = 0;
        for (int val : history) {
            if (i == target) return val;
            i++;
        }
        return fallback;
    }

    /**
     * With hudGlitching off these return fixed defaults, not the real values; the HUD mixin checks
     * the flag first and never reaches them in that case.
     */
    public static int getRenderHealth() { return GlitchConfig.getInstance().hudGlitching ? renderHealth : 20; }
    public static int getRenderLastHealth() { return GlitchConfig.getInstance().hudGlitching ? renderLastHealth : 20; }
    public static int getRenderFood() { return GlitchConfig.getInstance().hudGlitching ? renderFood : 20; }
    public static int getRenderAir() { return GlitchConfig.getInstance().hudGlitching ? renderAir : 300; }
    public static int getRenderArmor() { return GlitchConfig.getInstance().hudGlitching ? renderArmor : 0; }
}
