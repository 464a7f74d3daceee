package com.altevik.sleepmods;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.client.main.Main;

/** The example game, started once per test JVM through the loader and fabric.mod.json. */
final class Game {

    /** Performs the words as the example does; returns what the game printed. */
    static String play(String... words) {
        // Output is restored in the finally, so a failing word does not leave printing captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            for (String word : words) Main.act(word);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    /** Back in the overworld, awake, with this paranoia on server and client. */
    static class_3222 reset(int paranoia) throws ReflectiveOperationException {
        Main.start();
        // Any dream is left first, so the test starts in the overworld.
        if (DreamManager.isDreamDimension(world(Main.player))) DreamManager.wakeUp(Main.player, Main.server, 0);
        // Paranoia is cut by 100 before adding, so the level comes from the argument alone.
        ParanoiaManager.reduceParanoia(Main.player, 100);
        if (paranoia > 0) ParanoiaManager.addParanoia(Main.player, paranoia);
        return Main.player;
    }

    /** Sleeps at night until the dream chosen is this one. */
    static class_3222 dream(class_5321<class_1937> key, int paranoia) throws ReflectiveOperationException {
        // The dream is chosen at random, so up to 500 nights are slept.
        for (int tries = 0; tries < 500; tries++) {
            reset(paranoia);
            play("time:14000", "sleep");
            if (world(Main.player) == key) return Main.player;
        }
        throw new AssertionError("never dreamt of " + key.method_29177());
    }

    static class_5321<class_1937> world(class_3222 player) {
        return player.method_37908().method_27983();
    }
}
